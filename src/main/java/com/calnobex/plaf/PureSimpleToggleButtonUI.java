/*
 * Toggle button delegate that sets a plain font of 11 scaled by LafUtils and paints the unselected
 * background in the theme's background colour. The selected and rollover states both use the same
 * hover gradient, spanning the component's height. It answers false to paintBorderDefault and true
 * to paintRolloverPressed. Enabled text is drawn in the theme's accelerator foreground, and
 * disabled text is drawn twice to look etched.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;
import com.calnobex.utils.StyleConstants;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;

public class PureSimpleToggleButtonUI extends PureAbstractToggleButtonUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new PureSimpleToggleButtonUI();
    }

    /**
     * Deriving the font after super.installUI overrides whatever font was installed there, while
     * deriveFont keeps the family.
     */
    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        c.setFont(c.getFont().deriveFont(Font.PLAIN, LafUtils.scalingFloat(11.0F)));
    }

    @Override
    protected Paint getBackground(JComponent c)
    {
        return PureLookAndFeel.getCurrentTheme().getBackgroundColor();
    }

    @Override
    protected Paint getSelectedBackground(JComponent c)
    {
        // Built from y 0 to the current height on every call, so the gradient follows resizing.
        return StyleConstants.createButtonGradientHover(0.0F, c.getHeight());
    }

    @Override
    protected Paint getRolloverBackground(JComponent c)
    {
        return StyleConstants.createButtonGradientHover(0.0F, c.getHeight());
    }

    @Override
    protected boolean paintBorderDefault()
    {
        return false;
    }

    @Override
    protected boolean paintRolloverPressed()
    {
        return true;
    }

    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text)
    {
        AbstractButton button = (AbstractButton) c;
        ButtonModel model = button.getModel();
        FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
        int mnemonicIndex = button.getDisplayedMnemonicIndex();

        ColorUIResource textColor = PureLookAndFeel.getCurrentTheme().getAcceleratorForeground();

        // Only enabled text adds the pressed text shift offset.
        if (model.isEnabled())
        {
            g.setColor(textColor);
            LafUtils.drawStringUnderlineCharAt(c, g, text, mnemonicIndex,
                                               textRect.x + getTextShiftOffset(), textRect.y + fontMetrics.getAscent() + getTextShiftOffset());
        } else
        {
            // A copy in the background colour goes at the text position, then a darker copy one
            // scaled unit up and to the left, which gives the etched look; neither copy uses the
            // shift offset.
            g.setColor(button.getBackground());
            LafUtils.drawStringUnderlineCharAt(c, g, text, mnemonicIndex,
                                               textRect.x, textRect.y + fontMetrics.getAscent());

            g.setColor(button.getBackground().darker());
            LafUtils.drawStringUnderlineCharAt(c, g, text, mnemonicIndex,
                                               textRect.x - LafUtils.scalingInt(1), textRect.y + fontMetrics.getAscent() - LafUtils.scalingInt(1));
        }
    }
}
