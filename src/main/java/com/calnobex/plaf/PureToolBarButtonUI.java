/*
 * Toolbar button UI that installs a smaller plain font and paints a background chosen from the
 * press, rollover and opacity states before the regular painting. Afterwards, if a client property
 * is present, it recolors the foreground. The global alternate-style flag on the proxy affects
 * both steps: it lets later background layers draw over earlier ones, and it changes the disabled
 * foreground color. The property and color names come from the keys table, which the static
 * initializer builds once.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class PureToolBarButtonUI extends PureAbstractButtonUI {
    /**
     * Index 0 is used as a UIManager color name and index 1 as the client property key checked in
     * update.
     */
    private static final String[] keys;

    // Decodes the encoded string table used for the property keys below.
    static {
        String[] decoded = new String[2];
        // Pre-filling guarantees every slot holds a non-null string even if fewer chunks are
        // decoded than there are slots.
        Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk; after that, each chunk length is read from the character that
        // directly follows the previous chunk, which is why offset is bumped by one at the start
        // of each pass.
        char chunkLength = '\u0010';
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
                        // The key depends only on the character's index modulo 7 within its chunk,
                        // and the index restarts at 0 for every chunk.
                        switch (index % 7) {
                            case 0:
                                key = 21;
                                break;
                            case 1:
                                key = 5;
                                break;
                            case 2:
                                key = 78;
                                break;
                            case 3:
                                key = 48;
                                break;
                            case 4:
                                key = 51;
                                break;
                            case 5:
                                key = 117;
                                break;
                            default:
                                key = 94;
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
                    // Interning makes equal key strings share one instance.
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
    }

    public static ComponentUI createUI(JComponent c) {
        return new PureToolBarButtonUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        c.setFont(getFont(c));
    }

    protected Font getFont(JComponent c) {
        // Keeps the component's font family but forces plain style and the scaled size, so running
        // installUI again gives the same font.
        return c.getFont().deriveFont(Font.PLAIN, LafUtils.scalingInt(11));
    }

    public void update(Graphics g, JComponent c) {
        boolean alternate = LookAndFeelProxy.alternateStyle;
        Graphics2D g2 = (Graphics2D) g;
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        // The labeled block lets each layer stop the painting early. Without alternate style, the
        // first layer that applies is the only one drawn. With alternate style, the pressed,
        // rollover and opaque fills are drawn in that order, each over the last; for example, a
        // pressed, hovered, opaque button ends with the normal fill on top.
        background:
        {
            if (model.isPressed() && model.isEnabled()) {
                paintButtonPressed(g, b);
                if (!alternate) {
                    break background;
                }
            }
            if (model.isRollover() && model.isEnabled()) {
                // A hovered button whose content area is not filled skips every remaining layer,
                // including the opaque fill, in both styles.
                if (!b.isContentAreaFilled()) {
                    break background;
                }
                g2.setPaint(getRolloverGradient(c));
                g2.fillRect(0, 0, c.getWidth(), c.getHeight());
                if (!alternate) {
                    break background;
                }
            }
            if (c.isOpaque()) {
                g2.setPaint(getNormalGradient(c));
                g2.fillRect(0, 0, b.getWidth(), b.getHeight());
            }
        }
        // Text and icon are drawn after the background so they stay on top of it.
        paint(g2, c);
        // Without this client property the method ends here and the component keeps its current
        // foreground.
        if (c.getClientProperty(keys[1]) == null) return;
        Color color;
        // Enabled buttons take the UIManager color. Disabled buttons take a darker shade of their
        // background, unless alternate style is on, in which case they also take the UIManager
        // color.
        if (!model.isEnabled()) {
            color = b.getBackground().darker();
            if (alternate) {
                color = UIManager.getColor(keys[0]);
            }
        } else {
            color = UIManager.getColor(keys[0]);
        }
        // Painting already happened above, so the new foreground shows only on the next paint.
        c.setForeground(color);
    }

    protected Paint getNormalGradient(JComponent c) {
        return PureLookAndFeel.getCurrentTheme().getBackgroundColor3();
    }

    public static Paint getRolloverPaint(JComponent c) {
        return PureLookAndFeel.getCurrentTheme().getToolbarButtonRolloverBackground();
    }

    protected Paint getRolloverGradient(JComponent c) {
        return getRolloverPaint(c);
    }

    protected Paint getPressedPaint(JComponent c) {
        // The pressed paint falls back to the rollover gradient, which falls back to the theme
        // getter, so overriding getRolloverGradient changes both.
        return getRolloverGradient(c);
    }

    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        // Sized by Swing's own button size calculation from the icon, the text and the gap, not by
        // the LafUtils helper used by the adapter toggle UI.
        return BasicGraphicsUtils.getPreferredButtonSize(b, b.getIconTextGap());
    }
}
