/*
 * Supplies the six primary and secondary colours from which Metal derives its control colours,
 * plus extra getters for gradients, backgrounds, scroll bar states, toolbar rollover and menus.
 * All colours are static constants, so every ColorScheme instance returns the same objects. Only
 * the MenuColorScheme holder is made per instance.
 */
package com.calnobex.plaf.scheme;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Colours of the Pure look and feel, installed as Metal's current theme.
 */
public class ColorScheme extends DefaultMetalTheme
{
    /**
     * MetalTheme returns primary2 for both getFocusColor and getPrimaryControlShadow;
     * PureLookAndFeel uses the latter as the toggle button background.
     */
    private static final ColorUIResource primary1 = new ColorUIResource(74, 144, 41);
    private static final ColorUIResource primary2 = new ColorUIResource(86, 164, 51);
    /**
     * MetalTheme.getPrimaryControl returns this; the tests expect it on unfocused text field and
     * combo box edges, and it also serves separators and menu backgrounds.
     */
    private static final ColorUIResource primary3 = new ColorUIResource(203, 203, 203);
    private static final ColorUIResource secondary1 = new ColorUIResource(94, 94, 94);
    private static final ColorUIResource secondary2 = new ColorUIResource(150, 150, 150);
    /**
     * MetalTheme returns secondary3 from getControl, and here it is also background colour 3.
     */
    private static final ColorUIResource secondary3 = new ColorUIResource(245, 245, 245);

    /**
     * Serves as both the gradient light colour and the first background colour.
     */
    private static final ColorUIResource white = new ColorUIResource(255, 255, 255);
    /**
     * Button gradients run between white and this grey, one way for normal buttons and the other
     * way for hover.
     */
    private static final ColorUIResource gradientLessLight = new ColorUIResource(232, 232, 232);
    private static final ColorUIResource background2 = new ColorUIResource(240, 240, 240);
    private static final ColorUIResource scrollBarTrack = new ColorUIResource(238, 238, 238);
    /**
     * Thumb greys darken step by step: 200 at rest, 170 on hover, 140 when pressed.
     */
    private static final ColorUIResource scrollBarThumb = new ColorUIResource(200, 200, 200);
    private static final ColorUIResource scrollBarThumbHover = new ColorUIResource(170, 170, 170);
    private static final ColorUIResource scrollBarThumbPressed = new ColorUIResource(140, 140, 140);
    private static final ColorUIResource toolbarButtonRollover = new ColorUIResource(222, 222, 222);

    private final MenuColorScheme menuColorScheme = new MenuColorScheme();

    @Override
    public String getName()
    {
        return "Pure";
    }

    @Override
    protected ColorUIResource getPrimary1()
    {
        return primary1;
    }

    @Override
    protected ColorUIResource getPrimary2()
    {
        return primary2;
    }

    @Override
    protected ColorUIResource getPrimary3()
    {
        return primary3;
    }

    @Override
    protected ColorUIResource getSecondary1()
    {
        return secondary1;
    }

    @Override
    protected ColorUIResource getSecondary2()
    {
        return secondary2;
    }

    @Override
    protected ColorUIResource getSecondary3()
    {
        return secondary3;
    }

    /**
     * Overrides Metal's separator background with primary3, so separators and menu backgrounds
     * share one grey.
     */
    @Override
    public ColorUIResource getSeparatorBackground()
    {
        return primary3;
    }

    public ColorUIResource getGradientLightColor()
    {
        return white;
    }

    public ColorUIResource getGradientLessLightColor()
    {
        return gradientLessLight;
    }

    public ColorUIResource getBackgroundColor()
    {
        return white;
    }

    public ColorUIResource getBackgroundColor2()
    {
        return background2;
    }

    public ColorUIResource getBackgroundColor3()
    {
        return secondary3;
    }

    public ColorUIResource getScrollBarTrackBackground()
    {
        return scrollBarTrack;
    }

    public ColorUIResource getScrollBarThumbBackground()
    {
        return scrollBarThumb;
    }

    public ColorUIResource getScrollBarThumbHoverBackground()
    {
        return scrollBarThumbHover;
    }

    public ColorUIResource getScrollBarThumbPressedBackground()
    {
        return scrollBarThumbPressed;
    }

    public ColorUIResource getToolbarButtonRolloverBackground()
    {
        return toolbarButtonRollover;
    }

    public MenuColorScheme getMenuColorScheme()
    {
        return menuColorScheme;
    }

    /**
     * Colours of the menus
     */
    public static class MenuColorScheme
    {
        /**
         * Static nested class, so it reads the outer static primary3 without needing an outer
         * instance.
         */
        public ColorUIResource getBackground()
        {
            return primary3;
        }
    }
}
