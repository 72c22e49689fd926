/*
 * Checks three menu delegates after installing PureLookAndFeel once for the class. A JMenu nested
 * in another menu gets PureMenuUI, a scaled height and painted text. A PureScrollableMenuItemUI
 * fires an action on a mouse release. PureMenuBarButtonUI paints its configured rollover and
 * pressed colours.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenusTest
{
    @BeforeAll
    static void install()
    {
        installLookAndFeel();
    }

    @Test
    void submenuIsSizedAndPaintedThroughMenuItemRenderer()
    {
        JMenu top = new JMenu("File");
        JMenu submenu = new JMenu("Recent");
        // Adding the menu to another menu makes it a submenu, the case whose delegate and size are
        // checked next.
        top.add(submenu);
        assertTrue(submenu.getUI() instanceof PureMenuUI);
        assertEquals(com.calnobex.utils.LafUtils.scalingInt(30), submenu.getPreferredSize().height);

        submenu.setSize(120, submenu.getPreferredSize().height);
        BufferedImage image = paint(submenu);
        // The pixel at (1,1) stands for the background; more than 20 pixels of any other colour
        // count as painted text.
        Color background = pixel(image, 1, 1);
        assertTrue(image.getWidth() * image.getHeight() - count(image, background) > 20, "text painted");
    }

    @Test
    void scrollableMenuItemClicksThroughItsOwnListener()
    {
        JMenuItem item = inRootPane(new JMenuItem("Open"), 100, 24);
        item.setUI(new PureScrollableMenuItemUI());
        AtomicInteger clicks = new AtomicInteger();
        item.addActionListener(e -> clicks.incrementAndGet());
        // Painting.mouse sends a left-button release at (2,2) with no press before it, and exactly
        // one action must still fire.
        mouse(item, MouseEvent.MOUSE_RELEASED);
        assertEquals(1, clicks.get());
    }

    @Test
    void menuBarButtonPaintsItsPressedAndRolloverColours()
    {
        JButton button = inRootPane(new JButton("Go"), 100, 30);
        PureMenuBarButtonUI ui = new PureMenuBarButtonUI();
        button.setUI(ui);
        ui.setPressedBackground(Color.RED);
        ui.setRolloverBackground(Color.BLUE);
        button.getModel().setRollover(true);
        assertEquals(Color.BLUE, pixel(paint(button), 4, 4));
        // Rollover stays on, so the red pixel shows that the pressed colour wins over the rollover
        // colour.
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertEquals(Color.RED, pixel(paint(button), 4, 4));
    }
}
