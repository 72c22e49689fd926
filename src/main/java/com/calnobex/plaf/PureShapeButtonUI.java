/*
 * Abstract button delegate that fills a rounded outer shape with a border colour and an inset
 * inner shape with a fill colour, draws a line across the top, and then lets BasicButtonUI paint
 * icon and text over them. Subclasses supply every colour through the abstract getters, each told
 * whether the button is its root pane's default button. The shapes are cached and rebuilt only
 * when the component bounds change. A PureComponentMouseAdapter installed with the defaults
 * provides the rollover state used to pick colours.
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
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

public abstract class PureShapeButtonUI extends BasicButtonUI
{

    /**
     * Corner arc sizes shared by both shapes; the inner shape uses them less one scaled unit.
     */
    private final int arcWidth;
    private final int arcHeight;

    private Shape innerShape;
    private Shape outerShape;
    /**
     * Cache key for the shapes: when the bounds match, outerShape and innerShape are reused.
     */
    private Shape lastBounds;

    private PureComponentMouseAdapter mouseAdapter;

    /**
     * Defaults to arcs of 6, passed through LafUtils scaling.
     */
    protected PureShapeButtonUI()
    {
        this(LafUtils.scalingInt(6), LafUtils.scalingInt(6));
    }

    protected PureShapeButtonUI(int arcWidth, int arcHeight)
    {
        super();

        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    /**
     * A new adapter is made on each install, and the shapes are built at once so
     * paintButtonPressed and drawTopLine find them set.
     */
    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);

        this.mouseAdapter = new PureComponentMouseAdapter(b);
        this.mouseAdapter.installAdapter();

        updateShapes(b);
    }

    /**
     * Assumes installDefaults ran first; otherwise mouseAdapter is still null.
     */
    @Override
    protected void uninstallDefaults(AbstractButton b)
    {
        mouseAdapter.uninstallAdapter();

        super.uninstallDefaults(b);
    }

    /**
     * BasicButtonUI.paint calls this while the model is armed and pressed, after paintButton has
     * drawn the normal state, so it overpaints the same shapes with the pressed colour. Nothing is
     * drawn when content-area filling is off.
     */
    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b)
    {
        if (b.isContentAreaFilled())
        {

            Graphics2D g2D = (Graphics2D) g;

            boolean defaultButton = isDefaultButton(b);

            fillShape(g2D, outerShape, getBorderBackground(defaultButton));

            Color backgroundPressed = getBackgroundPressed(defaultButton);

            fillShape(g2D, innerShape, backgroundPressed);
            drawTopLine(g2D, getLineColor(defaultButton), b);

            g.setColor(backgroundPressed);
        }
    }

    /**
     * An opaque button first fills its whole rectangle with the parent's background, or its own
     * when it has no parent, so the corners outside the rounded shape match the container.
     */
    @Override
    public void update(Graphics g, JComponent c)
    {
        if (c.isOpaque())
        {
            g.setColor(c.getParent() != null ? c.getParent().getBackground() : c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }

        paint(g, c);
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        paintButton(g, c);

        super.paint(g, c);
    }

    protected void paintButton(Graphics g, JComponent c)
    {

        Graphics2D g2D = (Graphics2D) g;
        AbstractButton button = (AbstractButton) c;

        // Only opaque buttons get the shaped background; for others, only what super.paint draws
        // is shown.
        if (button.isOpaque())
        {

            // Rebuilt here because the size can change between paints.
            updateShapes(c);

            boolean defaultButton = isDefaultButton(button);


            Color borderBackground, backgroundColor, lineColor;

            // A disabled button ignores rollover and uses only the disabled colours.
            if (button.getModel().isEnabled())
            {
                borderBackground = getBorderBackground(defaultButton);
                backgroundColor = isRollover() ? getRolloverBackground(defaultButton) : getBackground(defaultButton);
                lineColor = isRollover() ? getRolloverLineColor(defaultButton) : getLineColor(defaultButton);
            } else
            {
                borderBackground = getDisabledBorderBackground(defaultButton);
                backgroundColor = getDisableBackground(defaultButton);
                lineColor = getDisableLineColor(defaultButton);
            }

            fillShape(g2D, outerShape, borderBackground);
            fillShape(g2D, innerShape, backgroundColor);

            drawTopLine(g2D, lineColor, button);

            g.setColor(backgroundColor);

        }
    }


    /**
     * Antialiasing is turned on for the fill and then set to off instead of restored, so later
     * drawing on this Graphics, such as the top line, is not antialiased.
     */
    private void fillShape(Graphics2D g2D, Shape shape, Color color)
    {
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2D.setColor(color);
        g2D.fill(shape);
        g2D.setColor(color);

        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }


    /**
     * Draws at y = scaled 1, from x = scaled 2 to the inner shape's width less scaled 1. At scale
     * 1 with a 100-wide button, the inner shape is 98 wide, so the line spans x 2 to 97.
     */
    protected void drawTopLine(Graphics2D g2D, Color lineColor, AbstractButton c)
    {
        g2D.setColor(lineColor);
        g2D.drawLine(LafUtils.scalingInt(2), LafUtils.scalingInt(1), innerShape.getBounds().width - LafUtils.scalingInt(1), LafUtils.scalingInt(1));
    }


    protected abstract Color getBackground(boolean defaultButton);

    protected abstract Color getRolloverBackground(boolean defaultButton);

    protected abstract Color getLineColor(boolean defaultButton);

    protected abstract Color getRolloverLineColor(boolean defaultButton);

    protected abstract Color getDisableLineColor(boolean defaultButton);

    protected abstract Color getDisabledBorderBackground(boolean defaultButton);

    protected abstract Color getDisableBackground(boolean defaultButton);

    protected abstract Color getBorderBackground(boolean defaultButton);

    protected abstract Color getBackgroundPressed(boolean defaultButton);

    protected abstract Color getForeground(boolean defaultButton);

    protected abstract Color getDisabledForeground(boolean defaultButton);

    /**
     * On the first call lastBounds is null, so equals fails and the shapes get built. Bounds
     * include location, so moving the button also rebuilds them. At scale 1, a 100x30 button gets
     * an outer shape of 100x30 with arcs of 6 and an inner shape at (1,1) of 98x28 with arcs of 5,
     * leaving a one-unit rim on each side.
     */
    private void updateShapes(JComponent c)
    {

        if (!c.getBounds().equals(lastBounds))
        {
            lastBounds = c.getBounds();

            outerShape =
                    new RoundRectangle2D.Float(0.0f, 0.0f, c.getWidth(), c.getHeight(), arcWidth, arcHeight);

            int leftShift = LafUtils.scalingInt(1);
            int topShift = LafUtils.scalingInt(2);

            innerShape =
                    new RoundRectangle2D.Float(leftShift, leftShift, c.getWidth() - topShift, c.getHeight() - topShift,
                                               arcWidth - leftShift, arcHeight - leftShift);
        }
    }


    /**
     * The colour comes from the subclass getters for the enabled or disabled state. The baseline
     * is textRect.y plus the font ascent, and both coordinates add BasicButtonUI's text shift
     * offset; the mnemonic char is underlined.
     */
    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text)
    {

        AbstractButton button = (AbstractButton) c;
        ButtonModel model = button.getModel();
        FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
        int mnemonicIndex = button.getDisplayedMnemonicIndex();
        boolean isDefaultButton = isDefaultButton(button);

        Color foreground = model.isEnabled() ? getForeground(isDefaultButton) : getDisabledForeground(isDefaultButton);

        g.setColor(foreground);

        LafUtils.drawStringUnderlineCharAt(c, g, text, mnemonicIndex,
                                           textRect.x + getTextShiftOffset(), textRect.y + fontMetrics.getAscent() + getTextShiftOffset());
    }

    /**
     * Valid only while the adapter is installed.
     */
    protected boolean isRollover()
    {
        return mouseAdapter.isRollover();
    }

    /**
     * False when the button has no root pane.
     */
    protected boolean isDefaultButton(AbstractButton c)
    {
        return c.getRootPane() != null && c.getRootPane().getDefaultButton() == c;
    }

    protected int getArcWidth()
    {
        return arcWidth;
    }

    protected int getArcHeight()
    {
        return arcHeight;
    }
}
