package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;
import com.calnobex.utils.StyleConstants;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Arrays;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

public class PureArrowButton extends BasicArrowButton {
    private Icon arrowIcon;
    private boolean drawLeftEdge;
    private static final String[] iconKeys;

    static {
        // chunks of the packed text, each character xor-ed with a repeating 7-value key
        String[] decoded = new String[2];
        Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0007';
        int offset = -1;
        if (packedLength > 0)
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 58;
                        break;
                    case 1:
                        key = 110;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 75;
                        break;
                    case 4:
                        key = 66;
                        break;
                    case 5:
                        key = 77;
                        break;
                    default:
                        key = 33;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        iconKeys = decoded;
    }

    public PureArrowButton(int direction) {
        this(direction, true);
    }

    public PureArrowButton(int direction, boolean drawLeftEdge) {
        super(direction);
        boolean alternate = LookAndFeelProxy.alternateStyle;
        this.drawLeftEdge = drawLeftEdge;
        if(direction == WEST) {
            this.arrowIcon = StyleConstants.arrowLeft();
            if(!alternate) {
                return;
            }
        }

        if(direction == EAST) {
            this.arrowIcon = StyleConstants.arrowRight();
            if(!alternate) {
                return;
            }
        }

        if(direction == NORTH) {
            this.arrowIcon = UIManager.getIcon(iconKeys[0]);
            if(!alternate) {
                return;
            }
        }

        this.arrowIcon = UIManager.getIcon(iconKeys[1]);
    }

    @Override
    public void paint(Graphics g) {
        ButtonModel b = this.getModel();
        Graphics2D g2d = (Graphics2D)g;
        boolean alternate = LookAndFeelProxy.alternateStyle;
        int w = this.getWidth();
        int h = this.getHeight();
        background: {
            if(b.isPressed()) {
                g2d.setPaint(StyleConstants.createButtonGradientNormal(0.0F, h));
                if(!alternate) {
                    break background;
                }
            }

            g2d.setPaint(new GradientPaint(0.0F, h, PureLookAndFeel.getCurrentTheme().getGradientLightColor(), 0.0F, 0.0F, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor()));
        }
        g2d.fillRect(0, 0, w, h);
        g2d.setPaint(b.isPressed()?PureLookAndFeel.getCurrentTheme().getFocusColor():PureLookAndFeel.getCurrentTheme().getPrimaryControl());
        int offset = LafUtils.scalingInt(1);
        g2d.drawLine(0, 0, w - offset, 0);
        g2d.drawLine(0, h - offset, w - offset, h - offset);
        g2d.drawLine(w - offset, 0, w - offset, h - offset);
        if(this.drawLeftEdge) {
            g2d.drawLine(0, 0, 0, h - offset);
        }

        int iconW = this.arrowIcon.getIconWidth();
        int iconH = this.arrowIcon.getIconHeight();
        this.arrowIcon.paintIcon(null, g, (w - iconW) / 2, (h - iconH) / 2);
    }

    @Override
    public Dimension getPreferredSize() {
        return LafUtils.createScaledDimension(super.getPreferredSize());
    }
}
