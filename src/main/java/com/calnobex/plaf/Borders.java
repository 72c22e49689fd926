/*
 * Supplies the borders this look and feel puts on tables, text fields, focused components and
 * right-edge separators. The two table borders are built once when the class loads, so they keep
 * the theme's primary control color from that moment. The other four are created on first request
 * by package-level getters and then cached in static fields, so every caller shares one instance.
 * The text field and focus frame borders read their colors from the current theme each time they
 * paint, while the separator draws a single vertical line at the right edge.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.text.JTextComponent;

public class Borders
{
    /**
     * Outer empty padding around a line border one scaled pixel thick; it differs from the footer
     * variant below only in the third padding value, 15 here and 0 there, so no gap is left where
     * a footer follows.
     */
    public static final Border MAIN_TABLE_BORDER = BorderFactory.createCompoundBorder(LafUtils.createEmptyBorder(0, 20, 15, 20), BorderFactory.createLineBorder(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), LafUtils.scalingInt(1)));

    public static final Border MAIN_TABLE_BORDER_WITH_FOOTER = BorderFactory.createCompoundBorder(LafUtils.createEmptyBorder(0, 20, 0, 20), BorderFactory.createLineBorder(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), LafUtils.scalingInt(1)));

    private static Border separatorBorder;

    private static Border textFieldCompoundBorder;

    private static Border emptyBorder;

    private static Border focusBorder;

    static Border getRightSeparatorBorder()
    {
        if (separatorBorder == null)
            separatorBorder = new RightSeparatorBorder();
        return separatorBorder;
    }

    static Border getEmptyBorder()
    {
        if (emptyBorder == null)
            emptyBorder = new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
        return emptyBorder;
    }

    static Border getTextFieldCompoundBorder()
    {
        // TextFieldBorder is the outer part and MarginBorder the inner one, so the component's own
        // margin sits between the painted line and the content.
        if (textFieldCompoundBorder == null)
            textFieldCompoundBorder = new BorderUIResource.CompoundBorderUIResource(
                    new TextFieldBorder(), new BasicBorders.MarginBorder());
        return textFieldCompoundBorder;
    }

    static Border getFocusFrameBorder() {

        if (focusBorder == null)
            focusBorder = new BorderUIResource(new FocusFrameBorder());

        return focusBorder;

    }

    /**
     * Focus frame border
     */
    private final static class FocusFrameBorder extends AbstractBorder {

        /**
         * One Insets object is returned to every caller, so code that changes its fields changes
         * them for all focus frames.
         */
        private static final Insets insets = LafUtils.createInsets(2,2,2,2);

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            g.setColor(c.isEnabled() ? PureLookAndFeel.getCurrentTheme().getPrimaryControl()
                    : PureLookAndFeel.getCurrentTheme().getInactiveControlTextColor());
            // Subtracting one scaled pixel from the width and height keeps the right and bottom
            // lines within the painted area.
            LafUtils.drawRect(g, x, y, width - LafUtils.scalingInt(1), height - LafUtils.scalingInt(1));
        }

        @Override
        public Insets getBorderInsets(Component c) {
            return insets;
        }
    }

    /**
     * Border for text field components
     */
    public final static class TextFieldBorder extends AbstractBorder {

        private Color focusColor;

        private Color primaryControlColor;

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            // The focus color is used only for an enabled, editable JTextComponent that owns
            // focus; disabled, read-only or non-text components always get the primary control
            // color.
            boolean isTextComponent = c instanceof JTextComponent && c.isEnabled() && ((JTextComponent)c).isEditable();
            boolean isFocusOwner =  isTextComponent && c.isFocusOwner();

            g.setColor(isFocusOwner ? getFocusColorOrDefault() : getPrimaryControlColorOrDefault());
            LafUtils.drawRect(g, x , y, width - LafUtils.scalingInt(1), height - LafUtils.scalingInt(1));
        }

        @Override
        public Insets getBorderInsets(Component c) {
            // A new Insets is created on each call, so the two-argument overload can copy from it
            // without changing a shared object.
            return LafUtils.createInsets(3, 1, 2, 1);
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            Insets margin = getBorderInsets(c);
            insets.top = margin.top;
            insets.left = margin.left;
            insets.bottom = margin.bottom;
            insets.right = margin.right;
            return insets;
        }

        public void setFocusColor(Color focusColor) {
            this.focusColor = focusColor;
        }

        public void setPrimaryControlColor(Color primaryControlColor) {
            this.primaryControlColor = primaryControlColor;
        }

        /**
         * A null color, which is the value until a setter is called, falls back to the theme at
         * paint time, so theme changes show without building a new border.
         */
        private Color getFocusColorOrDefault() {
            return focusColor == null ? PureLookAndFeel.getCurrentTheme().getFocusColor() : focusColor;
        }

        private Color getPrimaryControlColorOrDefault() {
            return primaryControlColor == null ? PureLookAndFeel.getCurrentTheme().getPrimaryControl() :
                    primaryControlColor;
        }
    }

    /**
     * Right separator border
     */
    private final static class RightSeparatorBorder implements Border
    {
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
        {
            g.setColor(PureLookAndFeel.getCurrentTheme().getMenuColorScheme().getBackground());
            // The line sits one scaled pixel inside the right edge and spans the full height.
            g.drawLine(x + width - LafUtils.scalingInt(1), y, x + width - LafUtils.scalingInt(1), y + height);
        }

        public Insets getBorderInsets(Component c)
        {
            return LafUtils.createInsets( 0, 10, 0, 10 );
        }

        /**
         * Only the line is painted, not the whole border area, so the component must fill the
         * space behind it.
         */
        public boolean isBorderOpaque()
        {
            return false;
        }
    }
}
