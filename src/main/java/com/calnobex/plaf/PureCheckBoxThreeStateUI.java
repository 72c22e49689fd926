/*
 * Checkbox UI that replaces the button's icon with a drawn square. The square is filled with a
 * gradient while pressed or hovered and with white otherwise. It is outlined in the theme's
 * primary control colour, and the check mark is centred on it when selected. installDefaults loads
 * the check icon and a pressed-selected icon from UIManager once per install, tracked by
 * iconsLoaded. uninstallDefaults clears that flag so the next install loads them again.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

/**
 * Depends on the inherited icon field being set before the anonymous Icon is built, because the
 * square's size is derived from it.
 */
public class PureCheckBoxThreeStateUI extends MetalCheckBoxUI {
    private boolean iconsLoaded = false;
    private static final String[] iconKeys;

    static {
        // chunks of the packed text, each character xor-ed with a repeating 7-value key
        String[] decoded = new String[2];
        // Each slot starts as an empty string, so an unfilled slot never stays null.
        Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0017';
        int offset = -1;
        if (packedLength > 0)
        while (true) {
            offset++;
            // Each chunk length is read from the character just before the chunk, except the
            // first, which is fixed at the start.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 51;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 119;
                        break;
                    case 4:
                        key = 45;
                        break;
                    case 5:
                        key = 80;
                        break;
                    default:
                        key = 80;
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

    public static ComponentUI createUI(JComponent c) {
        return new PureCheckBoxThreeStateUI();
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        Icon loadedIcon = null;
        // On a repeat install with no uninstall in between, loadedIcon stays null. The
        // pressed-selected case then falls back to the regular check icon.
        if(!this.iconsLoaded) {
            this.icon = UIManager.getIcon(this.getPropertyPrefix() + iconKeys[1]);
            loadedIcon = UIManager.getIcon(iconKeys[0]);
            this.iconsLoaded = true;
        }

        final Icon selectedIcon = loadedIcon;
        b.setIcon(new Icon() {
            private int iconSize;

            {
                // The square is 3 scaled pixels larger than the check icon. This needs the icon
                // field to be non-null at this point, or the constructor throws.
                this.iconSize = PureCheckBoxThreeStateUI.this.icon.getIconHeight() + LafUtils.scalingInt(3);
            }

            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                boolean alternate = LookAndFeelProxy.alternateStyle;
                int offset = LafUtils.scalingInt(1);
                int offsetEnd = LafUtils.scalingInt(2);
                // The component passed in must be an AbstractButton, because its model decides the
                // fill and the check.
                ButtonModel bmodel = ((AbstractButton)c).getModel();
                Paint paint;
                fill: {
                    if(bmodel.isPressed()) {
                        // A pressed square shades from the lighter gradient colour at the bottom
                        // to the less light one at the top. Rollover uses the reverse.
                        paint = new GradientPaint(0.0F, y + offset, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor(), 0.0F, y + this.iconSize - offsetEnd, PureLookAndFeel.getCurrentTheme().getGradientLightColor());
                        if(!alternate) {
                            break fill;
                        }
                    }

                    if(bmodel.isRollover()) {
                        paint = new GradientPaint(0.0F, y + offset, PureLookAndFeel.getCurrentTheme().getGradientLightColor(), 0.0F, y + this.iconSize - offsetEnd, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor());
                        if(alternate) {
                            paint = Color.WHITE;
                        }
                    } else {
                        paint = Color.WHITE;
                    }
                }

                Graphics2D g2d = (Graphics2D)g;
                g2d.setPaint(paint);
                g2d.fillRect(x, y, this.iconSize, this.iconSize);
                g2d.setPaint(PureLookAndFeel.getCurrentTheme().getPrimaryControl());
                // The outline uses the same iconSize as the fill, and drawRect extends one pixel
                // past the filled area on the right and bottom.
                g2d.drawRect(x, y, this.iconSize, this.iconSize);
                if(bmodel.isSelected()) {
                    // The pressed-selected icon is shown only while the mouse is held on a
                    // selected box. Otherwise the regular check icon is drawn.
                    if(bmodel.isPressed() && selectedIcon != null) {
                        // Centring example: with iconSize 16 and an icon 10 wide, the icon starts
                        // at x + offset + 3.
                        selectedIcon.paintIcon(c, g, x + offset + (this.iconSize - selectedIcon.getIconWidth()) / 2, y + offset + (this.iconSize - selectedIcon.getIconHeight()) / 2);
                        if(!alternate) {
                            return;
                        }
                    }

                    PureCheckBoxThreeStateUI.this.icon.paintIcon(c, g, x + offset + (this.iconSize - PureCheckBoxThreeStateUI.this.icon.getIconWidth()) / 2, y + offset + (this.iconSize - PureCheckBoxThreeStateUI.this.icon.getIconHeight()) / 2);
                }

            }

            @Override
            public int getIconWidth() {
                // The reported width adds 2 scaled pixels past the square, giving room for the
                // outline and a small gap before the text.
                return this.iconSize + LafUtils.scalingInt(2);
            }

            @Override
            public int getIconHeight() {
                return this.iconSize;
            }
        });
    }

    @Override
    protected void uninstallDefaults(AbstractButton b) {
        super.uninstallDefaults(b);
        // Resetting the flag lets the next installDefaults reload both icons from UIManager.
        this.iconsLoaded = false;
    }
}
