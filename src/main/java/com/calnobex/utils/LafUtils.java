/*
 * Static helpers that multiply pixel sizes by one screen scale, fixed when the class loads. They
 * build scaled borders, insets and sizes from unscaled numbers, and pass text and label layout
 * straight to Swing's BasicGraphicsUtils and SwingUtilities. Callers give sizes as designed for 96
 * dpi.
 */
package com.calnobex.utils;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Scaling and painting helpers shared by the UI delegates.
 */
public final class LafUtils
{
    /**
     * Screen resolution over 96 dpi, never below 1; 1 where there is no screen
     */
    private static final float scale = GraphicsEnvironment.isHeadless() ? 1f
            : Math.max(1f, Toolkit.getDefaultToolkit().getScreenResolution() / 96f);

    /**
     * Holds only static members and is never instantiated.
     */
    private LafUtils() {}

    public static int scalingInt(int value)
    {
        // Math.round rounds halves up, so at scale 1.5, 5 becomes 8 and 1 becomes 2.
        return Math.round(value * scale);
    }

    public static float scalingFloat(float value)
    {
        return value * scale;
    }

    public static double scalingDouble(double value)
    {
        return value * scale;
    }

    public static boolean needScale()
    {
        // False exactly when the scale is 1, which includes headless runs and screens at 96 dpi or
        // less.
        return scale != 1f;
    }

    public static Border createEmptyBorder(int top, int left, int bottom, int right)
    {
        return new EmptyBorder(createInsets(top, left, bottom, right));
    }

    public static Insets createInsets(int top, int left, int bottom, int right)
    {
        // Each side is scaled on its own, so at 1.5 the insets 1, 2, 3, 4 become 2, 3, 5, 6.
        return new Insets(scalingInt(top), scalingInt(left), scalingInt(bottom), scalingInt(right));
    }

    public static Dimension createScaledDimension(Dimension size)
    {
        // Returns a new Dimension and leaves the argument unchanged.
        return new Dimension(scalingInt(size.width), scalingInt(size.height));
    }

    /**
     * Draws a rectangle outline one scaled line wide
     */
    public static void drawRect(Graphics g, int x, int y, int width, int height)
    {
        // Draws scalingInt(1) nested outlines, each one pixel further in and two pixels smaller;
        // at scale 1.5 that is two outlines, giving a two-pixel line.
        for (int i = 0; i < scalingInt(1); i++)
            g.drawRect(x + i, y + i, width - 2 * i, height - 2 * i);
    }

    public static void drawString(JComponent c, Graphics g, String text, int x, int y)
    {
        BasicGraphicsUtils.drawString(c, (Graphics2D) g, text, x, y);
    }

    public static void drawStringUnderlineCharAt(JComponent c, Graphics g, String text, int underlinedIndex, int x, int y)
    {
        BasicGraphicsUtils.drawStringUnderlineCharAt(c, (Graphics2D) g, text, underlinedIndex, x, y);
    }

    public static String layoutCompoundLabel(JComponent c, FontMetrics fm, String text, Icon icon,
                                             int verticalAlignment, int horizontalAlignment,
                                             int verticalTextPosition, int horizontalTextPosition,
                                             Rectangle viewR, Rectangle iconR, Rectangle textR, int textIconGap)
    {
        return SwingUtilities.layoutCompoundLabel(c, fm, text, icon, verticalAlignment, horizontalAlignment,
                verticalTextPosition, horizontalTextPosition, viewR, iconR, textR, textIconGap);
    }

    public static Dimension getPreferredButtonSize(AbstractButton b, int textIconGap)
    {
        return BasicGraphicsUtils.getPreferredButtonSize(b, textIconGap);
    }

    public static boolean isMacOS()
    {
        // A missing os.name property reads as empty and gives false.
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }
}
