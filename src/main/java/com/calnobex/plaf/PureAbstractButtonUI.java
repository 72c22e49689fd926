package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;
import com.calnobex.utils.StyleConstants;

import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Pure style abstract button UI.
 */
public class PureAbstractButtonUI extends BasicButtonUI
{
    protected PureComponentMouseAdapter adapter;

    protected void installDefaults(final AbstractButton b)
    {
        super.installDefaults(b);
       adapter = new PureComponentMouseAdapter(b);
       adapter.installAdapter();
    }

    protected void uninstallDefaults(final AbstractButton b)
    {
        adapter.uninstallAdapter();
        super.uninstallDefaults(b);
    }

    /**
     * Paints focus rect for the component.
     * @param g Graphics context.
     * @param b button instance.
     * @param viewRect View rectangle.
     * @param textRect text rectangle.
     * @param iconRect icon rectangle.
     */
    protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
    {
        if (!adapter.pressed && b.getModel().isEnabled()) paintFocusRing(g, b);
    }

    /**
     * Paint pressed state background of the button.
     * @param g Graphics context.
     * @param b button instance.
     */
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        if (b.isContentAreaFilled()) {
            Graphics2D g2 = (Graphics2D)g;
            g2.setPaint(getPressedPaint(b));
            g2.fillRect(0, 0, b.getWidth(), b.getHeight());
        }
    }

    /**
     * Overrides update method. Paints button rollover and normal states.
     * @param g Graphics context.
     * @param c button instance.
     */
    public void update(Graphics g, JComponent c) {

        boolean normalizeEnabledState = LookAndFeelProxy.alternateStyle;
        Graphics2D g2 = (Graphics2D)g;
        final AbstractButton button = (AbstractButton) c;

        if (button.isOpaque()) {

           Paint gradientPaint;
           if (adapter.rollover) {
               gradientPaint = getButtonGradientHover(c);
               if (normalizeEnabledState) gradientPaint = getButtonGradientNormal(c);
           } else {
               gradientPaint = getButtonGradientNormal(c);
           }

           g2.setPaint(gradientPaint);
           g2.fillRect(0, 0, button.getWidth(), button.getHeight());
           g2.setPaint(PureLookAndFeel.getCurrentTheme().getPrimaryControl());

           drawButtonRect(g2, button);
        }

        paint(g, c);

        if (button.getModel().isEnabled() && c.getRootPane() != null && c.getRootPane().getDefaultButton() == button) {
            paintFocusRing(g, button);
        }
    }

    /**
     * Returns hovered button gradient {@link java.awt.Paint} object.
     * @param c button instance.
     * @return hovered button gradient paint.
     */
    protected Paint getButtonGradientHover(JComponent c) {
        return StyleConstants.createButtonGradientHover(0, c.getHeight());
    }

    /**
     * Returns normal state button gradient {@link java.awt.Paint} object.
     * @param c button instance
     * @return normal state button gradient paint.
     */
    protected Paint getButtonGradientNormal(JComponent c) {
        return StyleConstants.createButtonGradientNormal(0, c.getHeight());
    }

    /**
     * Returns pressed state button gradient {@link java.awt.Paint} object.
     * @param c button instance.
     * @return pressed state button gradient paint.
     */
    protected Paint getPressedPaint(JComponent c) {
        return getPressedGradient(c);
    }

    /**
     * Draws a button rect.
     * @param g2 {@link Graphics2D} object.
     * @param b button instance.
     */
    protected void drawButtonRect(Graphics2D g2, AbstractButton b) {
        g2.drawRect(0, 0, b.getWidth() - LafUtils.scalingInt(1), b.getHeight() - LafUtils.scalingInt(1));
    }

    /**
     * Returns pressed gradient {@link java.awt.Paint} object for the component.
     * @param c button instance
     * @return pressed paint object.
     */
    public static Paint getPressedGradient(JComponent c) {
        return new GradientPaint(0.0F, 0.0F, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor(), 0.0F, c.getHeight(), PureLookAndFeel.getCurrentTheme().getGradientLightColor());
    }

    /**
     * Draws focus ring for the component.
     * @param g Graphics context.
     * @param b button instance.
     */
    private void paintFocusRing(Graphics g, AbstractButton b) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(PureLookAndFeel.getCurrentTheme().getFocusColor());
        g2.drawRect(0, 0, b.getWidth() - LafUtils.scalingInt(1), b.getHeight() - LafUtils.scalingInt(1));
    }

    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
        final AbstractButton b = (AbstractButton) c;
        boolean normalizedEnabledState = LookAndFeelProxy.alternateStyle;

        ButtonModel model = b.getModel();
        FontMetrics fm  = c.getFontMetrics(c.getFont());
        int mnemonicIndex = b.getDisplayedMnemonicIndex();

        if (model.isEnabled()) {
            g.setColor(b.getForeground());
            LafUtils.drawStringUnderlineCharAt(c, g, text, mnemonicIndex,
                    textRect.x + getTextShiftOffset(),
                    textRect.y + fm.getAscent() + getTextShiftOffset());
            if (normalizedEnabledState) {
                // fall through to disabled drawing
            } else {
                return;
            }
        }

        g.setColor(b.getBackground().darker());

        LafUtils.drawStringUnderlineCharAt( c, g, text, mnemonicIndex, textRect.x,
                                           textRect.y + fm.getAscent());
    }
}
