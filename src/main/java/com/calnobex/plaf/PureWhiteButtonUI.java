/*
 * Button look with fixed colors: a white fill, light gray on hover, a darker gray when pressed, a
 * gray border and dark gray text. Lines are white so they blend into the fill. Every getter
 * ignores the defaultButton flag, so default buttons look the same as others. The top line is
 * never drawn.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;

public class PureWhiteButtonUI extends PureShapeButtonUI {
    static final Color foregroundColor = new Color(48, 48, 48);
    static final Color whiteColor = Color.WHITE;
    static final Color lightBackgroundColor = new Color(240, 240, 240);
    static final Color pressedColor = new Color(220, 220, 220);
    static final Color borderColor = new Color(203, 203, 203);

    public PureWhiteButtonUI() {
        // Both arguments to the parent shape UI get the same value, LafUtils.scalingInt(7).
        super(LafUtils.scalingInt(7), LafUtils.scalingInt(7));
    }

    @Override
    protected Color getBackground(boolean defaultButton) {
        return whiteColor;
    }

    @Override
    protected Color getRolloverBackground(boolean defaultButton) {
        return lightBackgroundColor;
    }

    @Override
    protected Color getLineColor(boolean defaultButton) {
        // Line colors are white in the normal, rollover and disabled states, the same as the
        // normal fill.
        return Color.WHITE;
    }

    @Override
    protected Color getRolloverLineColor(boolean defaultButton) {
        return Color.WHITE;
    }

    @Override
    protected Color getDisableLineColor(boolean defaultButton) {
        return Color.WHITE;
    }

    @Override
    protected void drawTopLine(Graphics2D g2, Color lineColor,
                               AbstractButton b) {
    }

    @Override
    protected Color getDisabledBorderBackground(boolean defaultButton) {
        return borderColor;
    }

    @Override
    protected Color getDisableBackground(boolean defaultButton) {
        return whiteColor;
    }

    @Override
    protected Color getBorderBackground(boolean defaultButton) {
        return borderColor;
    }

    @Override
    protected Color getBackgroundPressed(boolean defaultButton) {
        return pressedColor;
    }

    @Override
    protected Color getForeground(boolean defaultButton) {
        return foregroundColor;
    }

    @Override
    protected Color getDisabledForeground(boolean defaultButton) {
        // Disabled text keeps the enabled color, and getDisableBackground keeps the white fill, so
        // a disabled button differs only in what the parent does with the disabled border color.
        return foregroundColor;
    }
}
