/*
 * Paints toggle and radio buttons under PureLookAndFeel, installed once per class, and samples
 * pixels to check how each delegate reacts to selection, hover, multi-line text and the disabled
 * state. Most checks read one pixel or search the image for a colour. The styled helper swaps a
 * specific delegate onto a freshly placed button.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TogglesTest
{
    @BeforeAll
    static void install()
    {
        installLookAndFeel();
    }

    @Test
    void toggleButtonTurnsGradientWhenSelectedOrUnderTheMouse()
    {
        JToggleButton toggle = inRootPane(new JToggleButton("Go"), 100, 30);
        assertTrue(toggle.getUI() instanceof PureToggleButtonUI);
        Color normal = pixel(paint(toggle), 4, 4);
        mouse(toggle, MouseEvent.MOUSE_ENTERED);
        assertNotEquals(normal, pixel(paint(toggle), 4, 4));
        // The exit clears hover before selecting, so the next pixel reflects selection alone.
        mouse(toggle, MouseEvent.MOUSE_EXITED);
        toggle.setSelected(true);
        assertEquals(PureGreenButtonUI.backgroundColor, pixel(paint(toggle), 4, 4), "white text reads on green");

        JToggleButton simple = styled(new PureSimpleToggleButtonUI());
        // This delegate is sampled at (4,2), nearer the top edge, and must be white until
        // selected.
        assertEquals(Color.WHITE, pixel(paint(simple), 4, 2));
        simple.setSelected(true);
        assertNotEquals(Color.WHITE, pixel(paint(simple), 4, 2));
    }

    @Test
    void toggleButtonPaintsEveryLineOfItsText()
    {
        JToggleButton toggle = inRootPane(new JToggleButton("One\nTwo\nThree"), 130, 100);
        toggle.setVerticalAlignment(SwingConstants.TOP);
        int lineHeight = toggle.getFontMetrics(toggle.getFont()).getHeight();
        // With top alignment the third line starts below the top inset plus two line heights; for
        // example, an inset of 4 and a 16-pixel line give y = 36, and a strip one line high is
        // searched from there.
        int third = toggle.getInsets().top + 2 * lineHeight;
        assertTrue(contains(paint(toggle).getSubimage(0, third, 130, lineHeight), toggle.getForeground()));
        toggle.setEnabled(false);
        BufferedImage line = paint(toggle).getSubimage(0, third, 130, lineHeight);
        // When disabled, the text is expected in the foreground's brighter colour with a shadow in
        // the background's darker colour.
        assertTrue(contains(line, toggle.getForeground().brighter()), "disabled text");
        assertTrue(contains(line, toggle.getBackground().darker()), "its shadow");
        toggle.setEnabled(true);
        // A text of only a line break gives empty lines, which painting must survive.
        toggle.setText("\n");
        assertDoesNotThrow(() -> paint(toggle));
    }

    @Test
    void materializedToggleIsGreenWhenSelected()
    {
        JToggleButton toggle = styled(new PureMaterializedToggleButtonUI());
        assertEquals(Color.WHITE, pixel(paint(toggle), 4, 4));
        toggle.setSelected(true);
        assertEquals(new Color(0x64a531), pixel(paint(toggle), 4, 4));
        // Hovering while selected must switch to a second colour.
        mouse(toggle, MouseEvent.MOUSE_ENTERED);
        assertEquals(new Color(0x4e9132), pixel(paint(toggle), 4, 4));
    }

    @Test
    void linkToggleHasGreenTextWhenSelectedOrUnderTheMouse()
    {
        JToggleButton link = styled(new PureLinkToggleButtonUI());
        assertFalse(contains(paint(link), PureLinkButtonUI.GREEN_TEXT));
        mouse(link, MouseEvent.MOUSE_ENTERED);
        assertTrue(contains(paint(link), PureLinkButtonUI.GREEN_TEXT));
        mouse(link, MouseEvent.MOUSE_EXITED);
        link.setSelected(true);
        assertTrue(contains(paint(link), PureLinkButtonUI.GREEN_TEXT));
    }

    @Test
    void radioButtonHasInnerDotWhenSelected()
    {
        JRadioButton radio = inRootPane(new JRadioButton("Go"), 100, 30);
        assertTrue(radio.getUI() instanceof PureRadioButtonUI);
        // The point lies five pixels inside the left inset, at mid height of the 30-pixel button,
        // where the inner dot is expected.
        int x = radio.getInsets().left + 5;
        int y = 15;
        assertEquals(Color.WHITE, pixel(paint(radio), x, y));
        radio.setSelected(true);
        assertNotEquals(Color.WHITE, pixel(paint(radio), x, y));
    }

    /**
     * Places a one-line toggle in a 100 by 30 root pane first, then replaces the delegate the look
     * and feel installed.
     */
    private static JToggleButton styled(javax.swing.plaf.ButtonUI ui)
    {
        JToggleButton toggle = inRootPane(new JToggleButton("Go"), 100, 30);
        toggle.setUI(ui);
        return toggle;
    }
}
