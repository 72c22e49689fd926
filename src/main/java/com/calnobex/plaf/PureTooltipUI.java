package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;
import javax.swing.text.View;

public class PureTooltipUI extends BasicToolTipUI {
    private static final int inset;
    private static final String[] keys;

    // Decodes the encoded string table used for the property keys below.
    static {
        String[] decoded = new String[2];
        Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        if (packedLength > 0)
        outer:
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int state;
            if (charCount <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char ch = target[position];
                        int key;
                        switch (index % 7) {
                            case 0:
                                key = 26;
                                break;
                            case 1:
                                key = 29;
                                break;
                            case 2:
                                key = 49;
                                break;
                            case 3:
                                key = 13;
                                break;
                            case 4:
                                key = 107;
                                break;
                            case 5:
                                key = 106;
                                break;
                            default:
                                key = 48;
                                break;
                        }
                        target[position] = (char) (ch ^ key);
                        index++;
                        if (limit != 0) {
                            break;
                        }
                        target = buffer;
                        position = limit;
                    }
                    state = 1;
                    continue;
                }
                if (limit <= index) {
                    decoded[count++] = new String(buffer).intern();
                    if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        break;
                    }
                    break outer;
                }
                state = 0;
            }
        }
        keys = decoded;
        inset = LafUtils.scalingInt(11);
    }

    public PureTooltipUI() {
    }

    public static ComponentUI createUI(JComponent c) {
        return new PureTooltipUI();
    }

    public void paint(Graphics g, JComponent c) {
        Font font = c.getFont();
        boolean alternate = LookAndFeelProxy.alternateStyle;
        FontMetrics metrics = c.getFontMetrics(font);
        Dimension size = c.getSize();
        g.setColor(c.getForeground());
        String tipText = ((JToolTip) c).getTipText();
        if (tipText == null) {
            tipText = "";
        }
        View v = (View) c.getClientProperty(keys[0]);
        if (v != null) {
            v.paint(g, new Rectangle(inset, LafUtils.scalingInt(9), size.width, size.height));
            if (!alternate) return;
        }
        g.setFont(font);
        LafUtils.drawString(c, g, tipText, inset, metrics.getAscent() + LafUtils.scalingInt(9));
    }

    public Dimension getPreferredSize(JComponent c) {
        boolean alternate = LookAndFeelProxy.alternateStyle;
        FontMetrics metrics = c.getFontMetrics(c.getFont());
        Dimension dimension = new Dimension();
        String tipText = ((JToolTip) c).getTipText();
        if (tipText == null) return dimension;
        if (tipText.isEmpty())
            return dimension;
        View v = (View) c.getClientProperty(keys[1]);
        int heightPadding = inset + LafUtils.scalingInt(8);
        int widthPadding = inset * 2;
        if (v != null) {
            dimension.width += (int) v.getPreferredSpan(View.X_AXIS) + widthPadding;
            dimension.height += (int) v.getPreferredSpan(View.Y_AXIS) + heightPadding;
            if (!alternate) return dimension;
        }
        dimension.width += metrics.stringWidth(tipText) + widthPadding;
        dimension.height += metrics.getHeight() + heightPadding;
        return dimension;
    }
}
