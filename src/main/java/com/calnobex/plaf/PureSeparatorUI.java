/*
 * Paints a separator as a single line in the current theme's separator colour, with a stroke width
 * of LafUtils.scalingFloat(1.0F), drawn along the left edge when vertical and along the top edge
 * otherwise. installDefaults replaces the inherited border with an empty one, and preferred size
 * is left to BasicSeparatorUI.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

public class PureSeparatorUI extends BasicSeparatorUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new PureSeparatorUI();
    }

    @Override
    protected void installDefaults(JSeparator s)
    {
        super.installDefaults(s);

        s.setBorder(BorderFactory.createEmptyBorder());
    }

    @Override
    public void paint(Graphics g, JComponent c) {

        Dimension size = c.getSize();

        ((Graphics2D)g).setStroke(new BasicStroke(LafUtils.scalingFloat(1.0F)));

        // Any orientation other than VERTICAL is painted as horizontal.
        if (((JSeparator) c).getOrientation() == JSeparator.VERTICAL) {
            g.setColor(PureLookAndFeel.getCurrentTheme().getSeparatorBackground());
            g.drawLine(0, 0, 0, size.height);
            return;
        } else
        {
            g.setColor(PureLookAndFeel.getCurrentTheme().getSeparatorBackground());
            g.drawLine(0, 0, size.width, 0);
        }
    }

    @Override
    public Dimension getPreferredSize(JComponent c)
    {
        return super.getPreferredSize(c);
    }
}
