/*
 * Paints a bottom and right border by copying slices of one corner image, stretching the middle
 * slices to fit. It also draws two optional images taken from client properties at the bottom-left
 * and top-right corners. The static block decodes three property keys, the second naming the image
 * resource, and scales the sizes and the image through LafUtils. It then builds one shared
 * instance, which getInstance returns. The insets are zero at the top and left and borderSize at
 * the bottom and right.
 */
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

    /**
     * Indexes 0 and 2 name client properties that hold optional corner images, and index 1 is the
     * class-path resource of the shared image.
     */
    private static final String[] propertyKeys;
    /**
     * Scaled from 5, this is both the bottom and right inset and the size of the unstretched
     * slices cut from the image.
     */
    private static final int borderSize;
    private static CornerImageBorder instance;

	private static Image cornerImage;

    static {
        // Packed strings: the first chunk is 18 chars long, each following chunk is
        // preceded by one char holding its length; every chunk is XOR-decoded.
        String packed = "";
        int packedLength = packed.length();
        String[] decoded = new String[3];
        Arrays.fill(decoded, "");
        int count = 0;
        int chunkLength = 18;
        int offset = -1;
        if (packedLength > 0)
        for (; ; ) {
            // offset starts at -1, so each pass first steps past a length char. For example, the
            // first chunk spans 0 to 18, the length char sits at 18, and the next chunk starts at
            // 19.
            offset++;
            decoded[count++] = decode(packed.substring(offset, offset + chunkLength));
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }

        propertyKeys = decoded;

        borderSize = LafUtils.scalingInt(5);

        instance = new CornerImageBorder();

        cornerImage = Toolkit.getDefaultToolkit()
                .createImage(PureLookAndFeel.class.getClassLoader().getResource(propertyKeys[1]));
        if (LafUtils.needScale()) {
            // ImageIcon loads the image fully, so its width and height are known before resizing
            // by the factor that also scales the slice coordinates in paintBorder.
            ImageIcon loaded = new ImageIcon(cornerImage);
            cornerImage = cornerImage.getScaledInstance(LafUtils.scalingInt(loaded.getIconWidth()),
                    LafUtils.scalingInt(loaded.getIconHeight()), Image.SCALE_DEFAULT);
        }
    }

    private static String decode(String chunk) {
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char key;
            // The XOR key cycles over seven positions, so applying decode twice gives back the
            // input.
            switch (i % 7) {
                case 0:
                    key = 'z';
                    break;
                case 1:
                    key = '.';
                    break;
                case 2:
                    key = 'H';
                    break;
                case 3:
                    key = 'r';
                    break;
                case 4:
                    key = 'N';
                    break;
                case 5:
                    key = 7;
                    break;
                default:
                    key = 'h';
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static CornerImageBorder getInstance() {
        return instance;
    }


    @Override
    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        // The border assumes a JComponent; any other component causes a ClassCastException here.
        JComponent jc = (JComponent) component;

        Image leftImage = (Image) jc.getClientProperty(propertyKeys[0]);
        if (leftImage != null)
            g.drawImage(leftImage, x, y + height - borderSize, component);

        Image rightImage = (Image) jc.getClientProperty(propertyKeys[2]);
        if (rightImage != null)
            g.drawImage(rightImage, x + width - borderSize, y, component);

        // In unscaled pixels, source columns and rows 0 to 5 are the start slice, 5 to 6 are the
        // one-pixel middle that gets stretched, and 6 to 11 are the end slice.
        int edgeStart = LafUtils.scalingInt(10);
        int farCorner = LafUtils.scalingInt(6);
        int imageSize = LafUtils.scalingInt(11);

        // The bottom edge starts at x+borderSize and the right edge at y+borderSize, which leaves
        // those corners to the optional client images.
        g.drawImage(cornerImage,
                x + borderSize, y + height - borderSize, x + edgeStart, y + height,
                0, farCorner, borderSize, imageSize, null, component);

        g.drawImage(cornerImage,
                x + edgeStart, y + height - borderSize, x + width - borderSize, y + height,
                borderSize, farCorner, farCorner, imageSize, null, component);

        g.drawImage(cornerImage,
                x + width - borderSize, y + borderSize, x + width, y + edgeStart,
                farCorner, 0, imageSize, borderSize, null, component);

        g.drawImage(cornerImage,
                x + width - borderSize, y + edgeStart, x + width, y + height - borderSize,
                farCorner, borderSize, imageSize, farCorner, null, component);

        // The bottom-right corner is copied without stretching, 5 by 5 source pixels before
        // scaling.
        g.drawImage(cornerImage,
                x + width - borderSize, y + height - borderSize, x + width, y + height,
                farCorner, farCorner, imageSize, imageSize, null, component);
    }


    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, borderSize, borderSize);
    }


    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Fills the caller's Insets in place with the same values as the one-argument form.
        insets.top = 0;
        insets.left = 0;
        insets.right = insets.bottom = borderSize;
        return insets;
    }
}
