package com.calnobex.utils;

import com.calnobex.plaf.PureLookAndFeel;

import java.awt.GradientPaint;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Paints and icons shared by the UI delegates.
 */
public final class StyleConstants
{
    private static final int ARROW_SIZE = 8;

    private StyleConstants() {}

    /**
     * Vertical gradient from the light to the less light theme colour
     */
    public static GradientPaint createButtonGradientNormal(float y1, float y2)
    {
        return new GradientPaint(0f, y1, PureLookAndFeel.getCurrentTheme().getGradientLightColor(),
                0f, y2, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor());
    }

    /**
     * Vertical gradient from the less light to the light theme colour
     */
    public static GradientPaint createButtonGradientHover(float y1, float y2)
    {
        return new GradientPaint(0f, y1, PureLookAndFeel.getCurrentTheme().getGradientLessLightColor(),
                0f, y2, PureLookAndFeel.getCurrentTheme().getGradientLightColor());
    }

    public static Icon arrowLeft()
    {
        return Arrows.LEFT;
    }

    public static Icon arrowRight()
    {
        return Arrows.RIGHT;
    }

    /**
     * The arrow icons, rendered once, when an arrow is first asked for
     */
    private static final class Arrows
    {
        private static final Icon LEFT = svgIcon("arrow-left.svg");
        private static final Icon RIGHT = svgIcon("arrow-right.svg");
    }

    /**
     * Renders an SVG resource of this package at the scaled arrow size
     */
    private static Icon svgIcon(String name)
    {
        float size = LafUtils.scalingFloat(ARROW_SIZE);
        try (InputStream in = StyleConstants.class.getResourceAsStream(name))
        {
            return new ImageIcon(new BufferedImageTranscoder(size, size, null).getImage(in));
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
