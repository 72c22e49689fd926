/*
 * Paints a toggle-style button in a fixed order: the background chosen by button state, an
 * optional border, the icon, the text, then the focus mark. paint computes icon and text
 * rectangles with LafUtils.layoutCompoundLabel and passes each part to a protected hook.
 * Subclasses supply the background paints and the two policy flags, and may override the
 * foreground and wrap hooks. paintText draws each line centred, and for a disabled button draws a
 * lighter pass plus an offset shadow pass. Many branches read LookAndFeelProxy.alternateStyle:
 * when it is false the first matching state decides, and when true the later branches run as well.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.text.View;

public abstract class PureAbstractToggleButtonUI extends PureAdapterToggleButtonUI {
    private static final String viewProperty;

    static {
        // each character is xor-ed with a repeating 7-value key
        char[] chars = "".toCharArray();
        int index = 0;
        // A do-while runs its body before testing, so without this length guard an empty array
        // would be indexed at 0 and throw.
        if (chars.length > 0)
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 55;
                    break;
                case 4:
                    key = 58;
                    break;
                case 5:
                    key = 106;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        viewProperty = new String(chars).intern();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton)c;
        boolean alternate = LookAndFeelProxy.alternateStyle;
        ButtonModel model = b.getModel();
        Dimension size = b.getSize();
        // The layout area is made LafUtils.scalingInt(2) wider than the component, so centred
        // content sits slightly right of the true centre.
        Dimension d = new Dimension(size.width + LafUtils.scalingInt(2), size.height);
        FontMetrics fm = g.getFontMetrics();
        Insets i = c.getInsets();
        Rectangle viewRect = new Rectangle(d);
        viewRect.x += i.left;
        viewRect.y += i.top;
        // Because viewRect.x already holds the left inset, this leaves width minus both insets.
        // For example, with size 100x30, insets of 5 and scalingInt(2) returning 2, the rectangle
        // becomes x=5, y=5, w=92, h=20.
        viewRect.width -= i.right + viewRect.x;
        viewRect.height -= i.bottom + viewRect.y;
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        g.setFont(c.getFont());
        // With null text the icon-text gap is 0, so a lone icon is not pushed aside by an unused
        // gap.
        String text = LafUtils.layoutCompoundLabel(c, fm, b.getText(), b.getIcon(), b.getVerticalAlignment(), b.getHorizontalAlignment(), b.getVerticalTextPosition(), b.getHorizontalTextPosition(), viewRect, iconRect, textRect, b.getText() == null?0:b.getIconTextGap());
        g.setColor(b.getBackground());
        background: {
            // Background precedence when alternateStyle is false: rollover-while-pressed (only if
            // the subclass allows it), then pressed or selected, then rollover, then the plain
            // background. Each earlier match skips the rest of the block.
            if(paintRolloverPressed() && this.adapter.rollover && model.isEnabled()) {
                this.paintRollover((Graphics2D)g, b);
                if(!alternate) {
                    break background;
                }
            }

            // A press counts only while the mouse is still over the button (armed), while the
            // selected state shows the pressed look on its own.
            if(model.isArmed() && model.isPressed() || model.isSelected()) {
                this.paintButtonPressed(g, b);
                if(!alternate) {
                    break background;
                }
            }

            if(this.adapter.rollover && model.isEnabled()) {
                this.paintRollover((Graphics2D)g, b);
                if(alternate) {
                    this.paintBackground((Graphics2D)g, b, this.getBackground(c));
                }
            } else {
                this.paintBackground((Graphics2D)g, b, this.getBackground(c));
            }
        }

        // The default border is skipped while pressed or selected, because the selected fill
        // already marks those states.
        if(paintBorderDefault() && b.isBorderPainted() && !model.isPressed() && !model.isSelected()) {
            this.paintBorder((Graphics2D)g, b);
        }

        if(b.getIcon() != null) {
            this.paintIcon(g, b, iconRect);
        }

        if(text != null && !text.equals("")) {
            // If the client property under viewProperty holds a text View, that View renders the
            // text in place of paintText.
            View view = (View)c.getClientProperty(viewProperty);
            if(view != null) {
                view.paint(g, textRect);
                if(alternate) {
                    this.paintText(g, b, textRect, text);
                }
            } else {
                this.paintText(g, b, textRect, text);
            }
        }

        // Focus is drawn last so that it sits on top of the background, icon and text.
        if(b.isFocusPainted() && b.hasFocus()) {
            this.paintFocus(g, b, viewRect, textRect, iconRect);
        }
    }

    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
        boolean alternate = LookAndFeelProxy.alternateStyle;
        AbstractButton b = (AbstractButton)c;
        ButtonModel model = b.getModel();
        FontMetrics fm = c.getFontMetrics(c.getFont());
        int mnemIndex = b.getDisplayedMnemonicIndex();
        Color color;
        foreground: {
            // Selected or pressed buttons take the selected foreground, and its rollover variant
            // while hovered. Otherwise the rollover or normal foreground is used.
            if(model.isSelected() || model.isPressed()) {
                color = this.adapter.rollover?this.getSelectedRolloverForeground(c):this.getSelectedForeground(c);
                if(!alternate) {
                    break foreground;
                }
            }

            if(this.adapter.rollover) {
                color = this.getRolloverForeground(c);
                if(alternate) {
                    color = this.getForeground(c);
                }
            } else {
                color = this.getForeground(c);
            }
        }

        if(model.isEnabled()) {
            // With wrapping on, each newline starts a new line. With an empty delimiter set the
            // whole text is one token.
            StringTokenizer tokens = new StringTokenizer(text, this.isWrapText()?"\n":"");
            int lineHeight = fm.getHeight();
            int y = textRect.y + fm.getAscent();
            g.setColor(color);

            while(tokens.hasMoreTokens()) {
                String lineText = tokens.nextToken();
                LafUtils.drawStringUnderlineCharAt(c, g, lineText, mnemIndex, textRect.x + (textRect.width - fm.stringWidth(lineText)) / 2, y);
                y += lineHeight;
                if(alternate) {
                    break;
                }
            }

            // An enabled button stops here when alternateStyle is false. Otherwise control reaches
            // the disabled embossed rendering below.
            if(!alternate) {
                return;
            }
        }

        StringTokenizer tokens = new StringTokenizer(text, this.isWrapText()?"\n":"");
        int lineHeight = fm.getHeight();
        int y = textRect.y + fm.getAscent();
        // The first disabled pass uses a brighter version of the chosen foreground.
        g.setColor(color.brighter());

        while(tokens.hasMoreTokens()) {
            String lineText = tokens.nextToken();
            LafUtils.drawStringUnderlineCharAt(c, g, lineText, mnemIndex, textRect.x + (textRect.width - fm.stringWidth(lineText)) / 2, y);
            y += lineHeight;
            if(alternate) {
                break;
            }
        }

        // The shadow colour is taken from the button background, not the foreground, so it stays
        // darker than the surface.
        g.setColor(b.getBackground().darker());
        // the shadow pass starts again from the first line
        tokens = new StringTokenizer(text, this.isWrapText()?"\n":"");
        y = textRect.y + fm.getAscent();

        do {
            if(!tokens.hasMoreTokens()) {
                break;
            }

            String lineText = tokens.nextToken();
            // The shadow is drawn LafUtils.scalingInt(1) up and to the left of the bright pass.
            LafUtils.drawStringUnderlineCharAt(c, g, lineText, mnemIndex, textRect.x + (textRect.width - fm.stringWidth(lineText)) / 2 - LafUtils.scalingInt(1), y - LafUtils.scalingInt(1));
            y += lineHeight;
        } while(!alternate);
    }

    /**
     * Defaults to true, so a newline in the text always splits lines unless a subclass overrides
     * this.
     */
    protected boolean isWrapText() {
        return true;
    }

    protected abstract Paint getBackground(JComponent c);

    protected Color getSelectedForeground(JComponent c) {
        return Color.WHITE;
    }

    protected abstract Paint getSelectedBackground(JComponent c);

    protected Color getRolloverForeground(JComponent c) {
        return c.getForeground();
    }

    protected abstract Paint getRolloverBackground(JComponent c);

    /**
     * Defaults to the plain rollover paint, so hovering looks the same whether or not the button
     * is selected.
     */
    protected Paint getSelectedRolloverBackground(JComponent c) {
        return this.getRolloverBackground(c);
    }

    protected Color getSelectedRolloverForeground(JComponent c) {
        return this.getSelectedForeground(c);
    }

    protected Color getForeground(JComponent c) {
        return c.getForeground();
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        this.paintBackground((Graphics2D)g, b, this.getSelectedBackground(b));
    }

    protected abstract boolean paintRolloverPressed();

    protected abstract boolean paintBorderDefault();

    protected void paintBorder(Graphics2D g2, AbstractButton b) {
        g2.setPaint(PureLookAndFeel.getCurrentTheme().getPrimaryControl());
        // Width and height are reduced by one scaled pixel because drawRect covers one pixel
        // beyond its size.
        g2.drawRect(0, 0, b.getWidth() - LafUtils.scalingInt(1), b.getHeight() - LafUtils.scalingInt(1));
    }

    protected void paintRollover(Graphics2D g2, AbstractButton b) {
        // The selected state chooses which rollover paint is used.
        this.paintBackground(g2, b, b.isSelected()?this.getSelectedRolloverBackground(b):this.getRolloverBackground(b));
    }

    protected void paintBackground(Graphics2D g2, AbstractButton b, Paint color) {
        // When the content area is not filled, nothing is painted, so a transparent button shows
        // its parent through.
        if(b.isContentAreaFilled()) {
            g2.setPaint(color);
            g2.fillRect(0, 0, b.getWidth(), b.getHeight());
        }
    }
}
