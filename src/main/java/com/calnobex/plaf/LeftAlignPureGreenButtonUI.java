/*
 * Paints a green-styled button whose background is a filled and outlined shape with rounded
 * corners on the right side and square corners on the left. In both the normal and the pressed
 * state it takes the fill, border and top-line colors from the parent class, chosen by the
 * default-button flag and, when not pressed, by the rollover and enabled state. It then draws the
 * shape and a one-pixel line along the top that stops before the rounded corner. When
 * LookAndFeelProxy.alternateStyle is set, enabled buttons are painted with the disabled colors.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class LeftAlignPureGreenButtonUI extends PureGreenButtonUI {

    public LeftAlignPureGreenButtonUI() {
        super(LafUtils.scalingInt(7), LafUtils.scalingInt(7));
    }

    protected void paintButton(Graphics g, JComponent c) {
        Graphics2D g2 = (Graphics2D)g;
        boolean normalizedEnabledState =  LookAndFeelProxy.alternateStyle;

        final AbstractButton button = (AbstractButton) c;

        // A button that is not opaque gets no background from this method.
        if (button.isOpaque()) {

            boolean isDefaultButton = isDefaultButton(button);

            Color borderBackground;
            Color fillBackground;
            Color lineColor;

            if (button.getModel().isEnabled()) {
                borderBackground = getBorderBackground(isDefaultButton);
                fillBackground = isRollover() ? getRolloverBackground(isDefaultButton) : getBackground(isDefaultButton);
                lineColor = isRollover() ? getRolloverLineColor(isDefaultButton) : getLineColor(isDefaultButton);
                // alternateStyle replaces the enabled colors chosen just above, so rollover makes
                // no visible difference while it is set.
                if (normalizedEnabledState) {
                    borderBackground = getDisabledBorderBackground(isDefaultButton);
                    fillBackground = getDisableBackground(isDefaultButton);
                    lineColor = getDisableLineColor(isDefaultButton);
                }
            } else {
                borderBackground = getDisabledBorderBackground(isDefaultButton);
                fillBackground = getDisableBackground(isDefaultButton);
                lineColor = getDisableLineColor(isDefaultButton);
            }

            // The background and border are drawn first, then the top line just inside the top
            // edge.
            paintRoundedBackground(g2, button, fillBackground, borderBackground);
            drawTopLine(g2, lineColor, button);

            g.setColor(fillBackground);

        }
    }

    /**
     * Overrides paintButtonPressed to add rounded corners to pressed button state.
     * @param g Graphics object.
     * @param b pressed button.
     */
    protected void paintButtonPressed(Graphics g, AbstractButton b) {

        // The pressed state ignores alternateStyle and rollover; only the default-button flag
        // selects its colors.
        if (b.isContentAreaFilled()) {

            Graphics2D g2 = (Graphics2D)g;
            boolean isDefaultButton  = isDefaultButton(b);

            Color pressedColor = getBackgroundPressed(isDefaultButton);

            paintRoundedBackground(g2, b, pressedColor, getBorderBackground(isDefaultButton));
            drawTopLine(g2, getLineColor(isDefaultButton), b);

            g.setColor(pressedColor);
        }
    }

    /**
     * Paint rounded background and border
     * @param graphics {@link java.awt.Graphics}
     * @param c button instance
     * @param background background color
     * @param borderLineColor border color
     */
    private void paintRoundedBackground(final Graphics2D graphics, final AbstractButton c, final Color background,
                                        final Color borderLineColor) {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        final int lineWidth = LafUtils.scalingInt(1);
        final int buttonWidth = c.getWidth();
        final int buttonHeight = c.getHeight();
        // getArcWidth and getArcHeight return ints, so halving truncates: with an arc of 7, both
        // halves become 3, not 3.5.
        final float arcWidth = getArcWidth() / 2;
        final float arcHeight = getArcHeight() / 2;

        GeneralPath path = new GeneralPath();

        // Traced for a 100 by 30 button with a line width of 1 and halves of 3: the top runs from
        // (0,0) to (97,0), curves to (99,3), goes down to (99,26), curves to (96,29) and runs left
        // to (0,29); closePath then goes straight up the left edge, which is why only the right
        // corners are round.
        path.moveTo(0, 0);

        path.lineTo(buttonWidth - arcWidth, 0);
        path.curveTo(buttonWidth - arcWidth, 0, buttonWidth - lineWidth, 0, buttonWidth - lineWidth, arcHeight);

        // Stopping one line width short of the right and bottom edges keeps the stroked outline
        // inside the component.
        path.lineTo(buttonWidth - lineWidth, buttonHeight - arcHeight - lineWidth);
        path.curveTo(buttonWidth - lineWidth, buttonHeight - arcHeight - lineWidth, buttonWidth - lineWidth, buttonHeight-lineWidth,
                buttonWidth - arcWidth - lineWidth, buttonHeight-lineWidth);

        path.lineTo(0, buttonHeight-lineWidth);

        path.closePath();

        graphics.setPaint(background);
        graphics.fill(path);


        graphics.setPaint(borderLineColor);
        graphics.draw(path);

        graphics.setColor(background);

        // Antialiasing is set to off rather than restored, so later drawing on this Graphics,
        // including the top line, is not antialiased.
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /**
     * Draws the top border line
     * @param g2 graphics context
     * @param lineColor line color
     * @param b button instance
     */
    protected void drawTopLine(Graphics2D g2, Color lineColor, AbstractButton b) {

        final int lineWidth = LafUtils.scalingInt(1);
        g2.setColor(lineColor);
        // With the 100-pixel example and a half-arc of 3, the line runs from x=1 to x=96 at y=1,
        // ending before the top-right curve that starts at 97.
        g2.drawLine(lineWidth, lineWidth, b.getWidth() - (getArcWidth() / 2) - lineWidth, lineWidth);

    }

}
