package com.calnobex.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Lays out and paints a menu item the way Swing does, with the fonts and colours it is given.
 */
public class MenuItemRenderer
{
    private final Renderer renderer;
    private final boolean checkable;

    /**
     * @param menuItem the menu item to render
     * @param checkable whether the item shows its check icon
     * @param acceleratorFont font of the accelerator text
     * @param selectionForeground text colour of the selected item
     * @param disabledForeground accelerator colour of the disabled item
     * @param acceleratorForeground accelerator colour
     * @param acceleratorSelectionForeground accelerator colour of the selected item
     */
    public MenuItemRenderer(JMenuItem menuItem, boolean checkable, Font acceleratorFont, Color selectionForeground,
                            Color disabledForeground, Color acceleratorForeground, Color acceleratorSelectionForeground)
    {
        this.checkable = checkable;
        this.renderer = new Renderer(menuItem, acceleratorFont, selectionForeground, disabledForeground,
                acceleratorForeground, acceleratorSelectionForeground);
    }

    public Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap)
    {
        return renderer.getPreferredMenuItemSize(c, checkable ? checkIcon : null, arrowIcon, defaultTextIconGap);
    }

    public void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background,
                              Color foreground, int defaultTextIconGap)
    {
        renderer.paintMenuItem(g, c, checkable ? checkIcon : null, arrowIcon, background, foreground,
                defaultTextIconGap);
    }

    /**
     * Swing's menu item delegate, holding the renderer's fonts and colours
     */
    private static final class Renderer extends BasicMenuItemUI
    {
        private Renderer(JMenuItem menuItem, Font acceleratorFont, Color selectionForeground, Color disabledForeground,
                         Color acceleratorForeground, Color acceleratorSelectionForeground)
        {
            this.menuItem = menuItem;
            this.acceleratorFont = acceleratorFont;
            this.selectionForeground = selectionForeground;
            this.disabledForeground = disabledForeground;
            this.acceleratorForeground = acceleratorForeground;
            this.acceleratorSelectionForeground = acceleratorSelectionForeground;
            String delimiter = UIManager.getString("MenuItem.acceleratorDelimiter");
            this.acceleratorDelimiter = delimiter == null ? "+" : delimiter;
        }

        @Override
        protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int gap)
        {
            return super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, gap);
        }

        @Override
        protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background,
                                     Color foreground, int gap)
        {
            super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, gap);
        }
    }
}
