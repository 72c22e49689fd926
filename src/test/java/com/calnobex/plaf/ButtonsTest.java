/*
 * Paint tests for the button delegates. Each test builds a button in a root pane through the
 * shared Painting helpers, paints it and compares pixel colours at fixed points. The checks follow
 * rollover, default, pressed and disabled states and delegates set by the program.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ButtonsTest
{
    @BeforeAll
    static void install()
    {
        // Runs once per class, before any component is made, so new buttons get Pure delegates.
        installLookAndFeel();
    }

    @Test
    void defaultButtonIsGreenAndPlainButtonFollowsRolloverPressedAndDisabled()
    {
        JButton button = inRootPane(new JButton("Go"), 100, 30);
        assertTrue(button.getUI() instanceof PureButtonUI);
        // The point 4,15 lies inside the 100 by 30 button, near its left edge at mid height, and
        // most colour checks here sample it.
        assertEquals(new Color(245, 245, 245), pixel(paint(button), 4, 15));

        mouse(button, MouseEvent.MOUSE_ENTERED);
        assertEquals(Color.WHITE, pixel(paint(button), 4, 15));
        // Leaves rollover so it cannot mask the default-button colour checked next.
        mouse(button, MouseEvent.MOUSE_EXITED);

        button.getRootPane().setDefaultButton(button);
        assertEquals(PureGreenButtonUI.backgroundColor, pixel(paint(button), 4, 15));
        // Armed and pressed together are what a mouse press sets on the model.
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertEquals(PureGreenButtonUI.pressedBackgroundColor, pixel(paint(button), 4, 15));

        // The default status and the press are cleared first, so the disabled colour is not mixed
        // with them.
        button.getRootPane().setDefaultButton(null);
        button.getModel().setPressed(false);
        button.setEnabled(false);
        assertEquals(new Color(15527148), pixel(paint(button), 4, 15));
    }

    @Test
    void shapeStylesSetByTheProgram()
    {
        assertEquals(PureGreenButtonUI.backgroundColor, pixel(paint(styled(new PureGreenButtonUI())), 4, 15));
        assertEquals(new Color(222, 222, 222), pixel(paint(styled(new PureGreyButtonUI())), 4, 15));
        JButton white = styled(new PureWhiteButtonUI());
        assertEquals(Color.WHITE, pixel(paint(white), 4, 15));
        mouse(white, MouseEvent.MOUSE_ENTERED);
        assertEquals(new Color(240, 240, 240), pixel(paint(white), 4, 15));

        BufferedImage leftAligned = paint(styled(new LeftAlignPureGreenButtonUI()));
        // A fresh button, used only to get the colour behind the buttons.
        Color parentBackground = styled(new PureGreenButtonUI()).getParent().getBackground();
        // The left corner is square, so the top-left pixel is painted, while the rounded right
        // corner leaves pixel 99,0 in the parent's colour.
        assertNotEquals(parentBackground, pixel(leftAligned, 0, 0), "square left corner");
        assertEquals(parentBackground, pixel(leftAligned, 99, 0), "rounded right corner");
    }

    @Test
    void gradientStyles()
    {
        JButton link = styled(new PureLinkButtonUI());
        // Link text takes the green colour only under rollover.
        assertFalse(contains(paint(link), PureLinkButtonUI.GREEN_TEXT));
        mouse(link, MouseEvent.MOUSE_ENTERED);
        BufferedImage rollover = paint(link);
        assertTrue(contains(rollover, PureLinkButtonUI.GREEN_TEXT));
        assertTrue(hasDottedRow(rollover, PureLinkButtonUI.GREEN_TEXT), "dotted underline");

        Color edge = PureLookAndFeel.getCurrentTheme().getPrimaryControl();
        assertEquals(edge, pixel(paint(styled(new PureComboBoxButtonUI())), 0, 15));
        JButton reference = new JButton("<html>1<br>2<br>3</html>");
        // The reference's three-line HTML text makes it tall; the combo button is expected to be
        // at least as tall and to lose the edge colour at x 0.
        JButton combo = styled(new PureComboBoxButtonUI(false, reference));
        assertNotEquals(edge, pixel(paint(combo), 0, 15));
        assertTrue(combo.getPreferredSize().height >= reference.getPreferredSize().height);

        JButton toolBar = styled(new PureToolBarButtonUI());
        // The button is added to a toolbar inside a root pane before its toolbar colours are
        // checked.
        inRootPane(new JToolBar(), 100, 30).add(toolBar);
        assertEquals(PureLookAndFeel.getCurrentTheme().getBackgroundColor3(), pixel(paint(toolBar), 4, 15));
        mouse(toolBar, MouseEvent.MOUSE_ENTERED);
        assertEquals(PureLookAndFeel.getCurrentTheme().getToolbarButtonRolloverBackground(),
                pixel(paint(toolBar), 4, 15));
    }

    private static JButton styled(javax.swing.plaf.ButtonUI ui)
    {
        JButton button = inRootPane(new JButton("Go"), 100, 30);
        button.setUI(ui);
        return button;
    }

    /** Whether a row holds the colour in runs of two pixels, two apart, at least four times. */
    private static boolean hasDottedRow(BufferedImage image, Color color)
    {
        for (int y = 0; y < image.getHeight(); y++)
        {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < image.getWidth(); x++)
                row.append(image.getRGB(x, y) == color.getRGB() ? '#' : '.');
            // Example: a row read as ..##..##..##..## contains the pattern, but a solid ########
            // line does not; getRGB compares alpha too, so a blended pixel never counts.
            if (row.toString().contains("##..##..##..##"))
                return true;
        }
        return false;
    }
}
