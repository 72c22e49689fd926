/*
 * Tree UI that draws no connecting lines between nodes. It paints expand and collapse icons
 * centered on a point shifted one scaled pixel to the left.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

public class PureTreeUI extends BasicTreeUI {
    public static ComponentUI createUI(JComponent c) {
        return new PureTreeUI();
    }

    @Override
    protected void paintVerticalLine(Graphics g, JComponent c, int x, int top,
                                     int bottom) {
    }

    @Override
    protected void paintHorizontalLine(Graphics g, JComponent c, int y,
                                       int left, int right) {
    }

    @Override
    protected void drawCentered(Component c, Graphics graphics, Icon icon,
                                int x, int y) {
        // Subtracts half the icon size from the point, rounding down. For example, a 9-pixel icon
        // at x 20, with a scaled offset of 1, lands at 20 - 4 - 1 = 15.
        icon.paintIcon(c, graphics, x - icon.getIconWidth() / 2 - LafUtils.scalingInt(1), y - icon.getIconHeight() / 2);
    }
}
