package com.calnobex.utils;

import com.calnobex.plaf.PureLookAndFeel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;

final class CornerImageBorder extends AbstractBorder {

    private static final String[] propertyKeys;
    private static final int borderSize;
    private static CornerImageBorder instance;

	private static Image cornerImage;

    static {
        // Packed strings: the first chunk is 18 chars long, each following chunk is
        // preceded by one char holding its length; every chunk is XOR-decoded.
        String s = "";
        int j = s.length();
        String[] as = new String[3];
        Arrays.fill(as, "");
        int i = 0;
        int chunkLength = 18;
        int pos = -1;
        if (j > 0)
        for (; ; ) {
            pos++;
            as[i++] = decode(s.substring(pos, pos + chunkLength));
            pos += chunkLength;
            if (pos >= j) {
                break;
            }
            chunkLength = s.charAt(pos);
        }

        propertyKeys = as;

        borderSize = LafUtils.scalingInt(5);

        instance = new CornerImageBorder();

        cornerImage = Toolkit.getDefaultToolkit()
                .createImage(PureLookAndFeel.class.getClassLoader().getResource(propertyKeys[1]));
        if (LafUtils.needScale()) {
            ImageIcon loaded = new ImageIcon(cornerImage);
            cornerImage = cornerImage.getScaledInstance(LafUtils.scalingInt(loaded.getIconWidth()),
                    LafUtils.scalingInt(loaded.getIconHeight()), Image.SCALE_DEFAULT);
        }
    }

    private static String decode(String chunk) {
        char[] chars = chunk.toCharArray();
        for (int l = 0; l < chars.length; l++) {
            char ch2;
            switch (l % 7) {
                case 0:
                    ch2 = 'z';
                    break;
                case 1:
                    ch2 = '.';
                    break;
                case 2:
                    ch2 = 'H';
                    break;
                case 3:
                    ch2 = 'r';
                    break;
                case 4:
                    ch2 = 'N';
                    break;
                case 5:
                    ch2 = 7;
                    break;
                default:
                    ch2 = 'h';
                    break;
            }
            chars[l] = (char) (chars[l] ^ ch2);
        }
        return new String(chars).intern();
    }

    public static CornerImageBorder getInstance() {
        return instance;
    }


    @Override
    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        JComponent jc = (JComponent) component;

        Image leftImage = (Image) jc.getClientProperty(propertyKeys[0]);
        if (leftImage != null)
            g.drawImage(leftImage, x, y + height - borderSize, component);

        Image rightImage = (Image) jc.getClientProperty(propertyKeys[2]);
        if (rightImage != null)
            g.drawImage(rightImage, x + width - borderSize, y, component);

        int i = LafUtils.scalingInt(10);
        int borderSize2 = LafUtils.scalingInt(6);
        int borderSize3 = LafUtils.scalingInt(11);

        g.drawImage(cornerImage,
                x + borderSize, y + height - borderSize, x + i, y + height,
                0, borderSize2, borderSize, borderSize3, null, component);

        g.drawImage(cornerImage,
                x + i, y + height - borderSize, x + width - borderSize, y + height,
                borderSize, borderSize2, borderSize2, borderSize3, null, component);

        g.drawImage(cornerImage,
                x + width - borderSize, y + borderSize, x + width, y + i,
                borderSize2, 0, borderSize3, borderSize, null, component);

        g.drawImage(cornerImage,
                x + width - borderSize, y + i, x + width, y + height - borderSize,
                borderSize2, borderSize, borderSize3, borderSize2, null, component);

        g.drawImage(cornerImage,
                x + width - borderSize, y + height - borderSize, x + width, y + height,
                borderSize2, borderSize2, borderSize3, borderSize3, null, component);
    }


    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, borderSize, borderSize);
    }


    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.top = 0;
        insets.left = 0;
        insets.right = insets.bottom = borderSize;
        return insets;
    }
}
