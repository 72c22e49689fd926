package com.calnobex.plaf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Test helper: installs the look and feel, places components in a root pane and paints them into images.
 */
final class Painting
{
    private Painting() {}

    static void installLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(new PureLookAndFeel());
        } catch (UnsupportedLookAndFeelException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the component to the content pane of a new root pane, at the given size. */
    static <T extends JComponent> T inRootPane(T c, int width, int height)
    {
        JRootPane root = new JRootPane();
        root.getContentPane().setLayout(null);
        root.getContentPane().add(c);
        root.setSize(width, height);
        c.setBounds(0, 0, width, height);
        c.doLayout();
        return c;
    }

    static BufferedImage paint(JComponent c)
    {
        RepaintManager.currentManager(c).setDoubleBufferingEnabled(false);
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    static Color pixel(BufferedImage image, int x, int y)
    {
        return new Color(image.getRGB(x, y));
    }

    /** Sends a mouse event of the given id to the component's listeners: a press or release with the left button, others with none held. */
    static void mouse(JComponent c, int id)
    {
        boolean left = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED;
        c.dispatchEvent(new MouseEvent(c, id, 0, left ? MouseEvent.BUTTON1_DOWN_MASK : 0, 2, 2, 1, false,
                left ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON));
    }

    static boolean contains(BufferedImage image, Color color)
    {
        return count(image, color) > 0;
    }

    static int count(BufferedImage image, Color color)
    {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (image.getRGB(x, y) == color.getRGB())
                    n++;
        return n;
    }
}
