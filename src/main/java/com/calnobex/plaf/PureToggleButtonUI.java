/*
 * Toggle button UI that fills pressed buttons with the button's own background color. It supplies
 * gradient paints sized to the component height for the normal, selected and rollover states. The
 * methods are overrides of hooks consumed by the parent class.
 */
package com.calnobex.plaf;

import com.calnobex.utils.StyleConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureToggleButtonUI extends PureAbstractToggleButtonUI {
    public static ComponentUI createUI(JComponent c) {
        return new PureToggleButtonUI();
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton abstractButton) {
        Graphics2D g2 = (Graphics2D) g;
        // The fill covers the whole button rectangle from the origin; subclasses change its color
        // by overriding getPressedColor.
        g2.setPaint(getPressedColor(abstractButton));
        g2.fillRect(0, 0, abstractButton.getWidth(), abstractButton.getHeight());
    }

    protected Color getPressedColor(AbstractButton abstractButton) {
        return abstractButton.getBackground();
    }

    @Override
    protected Paint getBackground(JComponent c) {
        // Each call builds a new gradient from y 0 to the current height, so the paint follows
        // resizing.
        return StyleConstants.createButtonGradientNormal(0f, c.getHeight());
    }

    @Override
    protected Paint getSelectedBackground(JComponent c) {
        // Selected and rollover both use the hover gradient, so a selected button looks the same
        // as a hovered one.
        return StyleConstants.createButtonGradientHover(0f, c.getHeight());
    }

    @Override
    protected Paint getRolloverBackground(JComponent c) {
        return StyleConstants.createButtonGradientHover(0f, c.getHeight());
    }

    @Override
    protected boolean paintBorderDefault() {
        return true;
    }

    @Override
    protected boolean paintRolloverPressed() {
        return false;
    }
}
