/*
 * Repaints the text field whenever keyboard focus arrives or leaves, so the field is redrawn on
 * each focus change. The listener is added in installUI and removed in uninstallUI.
 */
package com.calnobex.plaf;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

public class PureTextFieldUI extends MetalTextFieldUI {
    /**
     * Kept so uninstallUI removes the same listener instance that installUI added; createUI builds
     * one UI object per component.
     */
    private FocusListener focusListener;

    public static ComponentUI createUI(JComponent c) {
        return new PureTextFieldUI();
    }

    @Override
    public void installUI(final JComponent component) {
        super.installUI(component);
        focusListener = new FocusListener() {
            @Override
            public void focusGained(FocusEvent event) {
                component.repaint();
            }

            @Override
            public void focusLost(FocusEvent event) {
                component.repaint();
            }
        };

        component.addFocusListener(focusListener);
    }

    @Override
    public void uninstallUI(JComponent component) {
        super.uninstallUI(component);
        component.removeFocusListener(focusListener);
    }
}
