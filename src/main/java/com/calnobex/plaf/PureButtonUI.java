/*
 * Supplies the colour set for a shape-painted button. Every hook takes a primary flag: a primary
 * button borrows the shared colours from PureGreenButtonUI, and any other button uses this class's
 * own grey constants or white.
 */
package com.calnobex.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureButtonUI extends PureShapeButtonUI {
    private static final Color foregroundColor = new Color(0x494949);
    private static final Color disabledForegroundColor = new Color(0x969696);
    private static final Color backgroundColor = new Color(0xF5F5F5);
    private static final Color pressedBackgroundColor = new Color(0xECECEC);
    private static final Color borderColor = new Color(0xC3C3C3);
    private static final Color lineColor = new Color(0xD3D3D3);
    private static final Color disabledLineColor = new Color(0xF1F1F1);

    /**
     * A new UI instance is returned for each component, so no per-button state is shared.
     */
    public static ComponentUI createUI(JComponent c) {
        return new PureButtonUI();
    }

    @Override
    protected Color getBackground(boolean primary) {
        return primary?PureGreenButtonUI.backgroundColor:backgroundColor;
    }

    @Override
    protected Color getDisableBackground(boolean primary) {
        return primary?PureGreenButtonUI.disabledLineColor:pressedBackgroundColor;
    }

    @Override
    protected Color getRolloverBackground(boolean primary) {
        return primary?PureGreenButtonUI.rolloverBackgroundColor:Color.WHITE;
    }

    @Override
    protected Color getBackgroundPressed(boolean primary) {
        // A non-primary button uses white for both the pressed and the rollover fill.
        return primary?PureGreenButtonUI.pressedBackgroundColor:Color.WHITE;
    }

    @Override
    protected Color getForeground(boolean primary) {
        return primary?PureGreenButtonUI.textColor:foregroundColor;
    }

    @Override
    protected Color getDisabledForeground(boolean primary) {
        return primary?PureGreenButtonUI.textColor:disabledForegroundColor;
    }

    @Override
    protected Color getLineColor(boolean primary) {
        return primary?PureGreenButtonUI.lineColor:Color.WHITE;
    }

    @Override
    protected Color getRolloverLineColor(boolean primary) {
        // Rollover reuses getLineColor, so changing the line colour also changes the hover line
        // colour.
        return this.getLineColor(primary);
    }

    @Override
    protected Color getDisableLineColor(boolean primary) {
        return primary?PureGreenButtonUI.disabledLineColor:disabledLineColor;
    }

    @Override
    protected Color getDisabledBorderBackground(boolean primary) {
        return primary?PureGreenButtonUI.disabledLineColor:lineColor;
    }

    @Override
    protected Color getBorderBackground(boolean primary) {
        // The primary border reuses PureGreenButtonUI.pressedBackgroundColor rather than a border
        // constant of its own.
        return primary?PureGreenButtonUI.pressedBackgroundColor:borderColor;
    }
}
