/*
 * A Swing button UI that paints flat rectangular fills behind an AbstractButton for its pressed
 * and rollover states, then lets BasicButtonUI draw the icon and text on top. installDefaults
 * reads the state colors from UIManager, each under getPropertyPrefix() joined to a suffix from
 * resourceKeys, and caches a background rectangle sized to the button. Each paint refreshes that
 * rectangle from the current bounds, fills the base, then the state fill, then calls super.paint,
 * which calls back into paintText to pick the text colour. The static
 * LookAndFeelProxy.alternateStyle flag is read on every paint and switches between two layering
 * paths in both paint and paintText.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

public class PureMenuBarButtonUI extends BasicButtonUI {

    private Color pressedBackground;
    private Color pressedForeground;
    private Color rolloverForeground;
    private Color rolloverBackground;
    private Color disabledForeground;
    private Color background;
    /**
     * Fill area in the component's own coordinates, starting at (0,0) and sized to the button.
     * updateBounds rebuilds it only when lastBounds no longer matches.
     */
    private Shape backgroundShape;
    /**
     * Starts null, so the first comparison in updateBounds always fails and builds the shape.
     */
    private Shape lastBounds;
    /**
     * Seven strings: index 1 is the property prefix, and the others are appended to it in
     * installDefaults. 0 is background, 2 rollover background, 3 pressed background, 4 pressed
     * foreground, 5 rollover foreground, 6 disabled foreground.
     */
    private static final String[] resourceKeys;

    // Decodes the UI default keys used by this class
    static {
        // The array is prefilled so no slot is null when read. Both branches below end by
        // assigning resourceKeys, as a static final field needs.
        String[] keys = new String[7];
        Arrays.fill(keys, "");
        int count = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\u0012';
        int index = -1;
        if (length > 0)
        outer: while (true) {
            index++;
            String chunk = encoded.substring(index, index + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int remaining = charCount;
                char[] buffer = chars;
                int decoded;
                if (charCount <= 1) {
                    decoded = 0;
                } else {
                    decoded = 1;
                }
                while (true) {
                    if (decoded != 0) {
                        if (remaining <= position) {
                            String key = new String(buffer).intern();
                            switch (currentPass) {
                                case 0:
                                    keys[count++] = key;
                                    if ((index += chunkLength) < length) {
                                        chunkLength = encoded.charAt(index);
                                        break;
                                    }
                                    resourceKeys = keys;
                                    break outer;
                                default:
                                    keys[count++] = key;
                                    if ((index += chunkLength) < length) {
                                        chunkLength = encoded.charAt(index);
                                        continue outer;
                                    }
                                    encoded = "";
                                    length = "".length();
                                    chunkLength = '\u0012';
                                    index = -1;
                                    break;
                            }
                            index++;
                            chunk = encoded.substring(index, index + chunkLength);
                            pass = 0;
                            break;
                        }
                        decoded = 0;
                        continue;
                    }
                    char[] target = buffer;
                    int charIndex = position;
                    while (true) {
                        char current = target[charIndex];
                        int mask;
                        switch (position % 7) {
                            case 0:
                                mask = 25;
                                break;
                            case 1:
                                mask = 27;
                                break;
                            case 2:
                                mask = 124;
                                break;
                            case 3:
                                mask = 30;
                                break;
                            case 4:
                                mask = 83;
                                break;
                            case 5:
                                mask = 30;
                                break;
                            default:
                                mask = 63;
                                break;
                        }
                        target[charIndex] = (char) (current ^ mask);
                        position++;
                        if (remaining != 0) {
                            decoded = 1;
                            break;
                        }
                        target = buffer;
                        charIndex = remaining;
                    }
                }
            }
        }
        else resourceKeys = keys;
    }

    /**
     * Every UIManager lookup in installDefaults is built from this prefix, so overriding it
     * changes all the colour keys at once.
     */
    @Override
    protected String getPropertyPrefix() {
        return resourceKeys[1];
    }

    @Override
    protected void installDefaults(final AbstractButton button) {
        super.installDefaults(button);
        // Without this the model never reports rollover, so the rollover fill and rollover text
        // colour would never appear.
        button.setRolloverEnabled(true);
        // UIManager.getColor returns null for an absent key, leaving that state colour null until
        // a setter supplies one.
        this.pressedBackground = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[3]);
        this.pressedForeground = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[4]);
        this.rolloverForeground = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[5]);
        this.rolloverBackground = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[2]);
        this.background = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[0]);
        this.disabledForeground = UIManager.getColor(this.getPropertyPrefix() + resourceKeys[6]);
        // Builds backgroundShape at install time. paint also refreshes it before every use.
        this.updateBounds(button);
    }

    @Override
    protected void uninstallDefaults(final AbstractButton button) {
        // Colours are dropped but backgroundShape and lastBounds stay cached for a later install.
        super.uninstallDefaults(button);
        this.background = null;
        this.pressedBackground = null;
        this.pressedForeground = null;
        this.rolloverForeground = null;
        this.rolloverBackground = null;
        this.disabledForeground = null;
    }

    @Override
    public void update(final Graphics graphics, final JComponent component) {
        if (component.isOpaque()) {
            // Uses the parent's background when there is a parent, so the button's full rectangle
            // blends with its container before paint draws over it.
            graphics.setColor(component.getParent() != null ? component.getParent().getBackground() : component.getBackground());
            graphics.fillRect(0, 0, component.getWidth(), component.getHeight());
        }
        this.paint(graphics, component);
    }

    @Override
    public void paint(final Graphics graphics, final JComponent component) {
        // Read on every call, so changing the flag takes effect on the next repaint.
        final boolean alternate = LookAndFeelProxy.alternateStyle;
        final Graphics2D graphics2D = (Graphics2D) graphics;
        final AbstractButton button = (AbstractButton) component;
        final ButtonModel model = button.getModel();
        this.updateBounds(button);
        if (button.isOpaque()) {
            // This base fill ignores isContentAreaFilled, unlike the state fills in paintFill.
            fillShape(graphics2D, this.backgroundShape, button.getBackground());
        }

        // Layering trace: pressed and rollover together with alternate false gives only
        // pressedBackground, because of the early return. With alternate true, rolloverBackground
        // is painted over the pressed fill.
        if (model.isPressed()) {
            this.paintFill(graphics, button, this.pressedBackground);
            if (!alternate) {
                super.paint(graphics2D, component);
                return;
            }
        }

        if (model.isRollover()) {
            this.paintFill(graphics, button, this.rolloverBackground);
        }

        // super.paint draws icon and text last, so they sit above every fill.
        super.paint(graphics2D, component);
    }

    @Override
    protected void paintText(Graphics graphics, JComponent component, Rectangle textRect, String text) {
        boolean alternate = LookAndFeelProxy.alternateStyle;
        AbstractButton button = (AbstractButton) component;
        ButtonModel model = button.getModel();
        FontMetrics fontMetrics = component.getFontMetrics(component.getFont());
        int mnemonicIndex = button.getDisplayedMnemonicIndex();
        // Enabled text is drawn shifted by getTextShiftOffset on both axes. The baseline is
        // textRect.y plus the font ascent.
        if (model.isEnabled()) {
            Color textColor;
            // Rollover takes precedence over pressed when alternate is false. With alternate true,
            // control falls through to the pressed check instead.
            if (model.isRollover()) {
                textColor = this.rolloverForeground;
                if (!alternate) {
                    graphics.setColor(textColor);
                    LafUtils.drawStringUnderlineCharAt(component, graphics, text, mnemonicIndex, textRect.x + this.getTextShiftOffset(), textRect.y + this.getTextShiftOffset() + fontMetrics.getAscent());
                    return;
                }
            }

            if (model.isPressed()) {
                textColor = this.pressedForeground;
                if (alternate) {
                    // Under the alternate style, pressed text keeps the component's own
                    // foreground.
                    textColor = component.getForeground();
                }
            } else {
                textColor = component.getForeground();
            }

            graphics.setColor(textColor);
            LafUtils.drawStringUnderlineCharAt(component, graphics, text, mnemonicIndex, textRect.x + this.getTextShiftOffset(), textRect.y + this.getTextShiftOffset() + fontMetrics.getAscent());
            if (!alternate) {
                return;
            }
        }

        // Disabled text uses disabledForeground at the unshifted position.
        graphics.setColor(this.disabledForeground);
        LafUtils.drawStringUnderlineCharAt(component, graphics, text, mnemonicIndex, textRect.x, textRect.y + fontMetrics.getAscent());
    }

    private void paintFill(Graphics graphics, AbstractButton button, Color color) {
        // Buttons with content-area filling turned off get no pressed or rollover fill at all.
        if (button.isContentAreaFilled()) {
            Graphics2D graphics2D = (Graphics2D) graphics;
            fillShape(graphics2D, this.backgroundShape, color);
        }

    }

    private void updateBounds(JComponent component) {
        // Compares the full bounds, location included. A button moved from (10,0,80,24) to
        // (90,0,80,24) rebuilds the shape even though its size is the same.
        if (!component.getBounds().equals(this.lastBounds)) {
            // getBounds returns a new Rectangle, so the stored value is not changed by later moves
            // of the component.
            this.lastBounds = component.getBounds();
            this.backgroundShape = new Rectangle2D.Float(0.0F, 0.0F, component.getWidth(), component.getHeight());
        }

    }

    /**
     * Each setter only lasts until the next installDefaults, which reloads every colour from
     * UIManager. uninstallDefaults clears them all.
     */
    public void setPressedBackground(Color color) {
        this.pressedBackground = color;
    }

    public void setPressedForeground(Color color) {
        this.pressedForeground = color;
    }

    public void setRolloverForeground(Color color) {
        this.rolloverForeground = color;
    }

    public void setRolloverBackground(Color color) {
        this.rolloverBackground = color;
    }

    private static void fillShape(Graphics2D graphics2D, Shape shape, Color color) {
        // Antialiasing is switched off afterwards rather than restored to its earlier value. Later
        // drawing on the same Graphics, such as the text from super.paint, therefore runs with it
        // off.
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The colour stays set on the Graphics after the fill returns.
        graphics2D.setColor(color);
        graphics2D.fill(shape);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }
}
