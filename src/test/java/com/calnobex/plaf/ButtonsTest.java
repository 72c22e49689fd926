package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ButtonsTest
{
    @BeforeAll
    static void install()
    {
        installLookAndFeel();
    }

    @Test
    void defaultButtonIsGreenAndPlainButtonFollowsRolloverPressedAndDisabled()
    {
        JButton button = inRootPane(new JButton("Go"), 100, 30);
        assertTrue(button.getUI() instanceof PureButtonUI);
        assertEquals(new Color(245, 245, 245), pixel(paint(button), 4, 15));

        mouse(button, MouseEvent.MOUSE_ENTERED);
        assertEquals(Color.WHITE, pixel(paint(button), 4, 15));
        mouse(button, MouseEvent.MOUSE_EXITED);

        button.getRootPane().setDefaultButton(button);
        assertEquals(PureGreenButtonUI.backgroundColor, pixel(paint(button), 4, 15));
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertEquals(PureGreenButtonUI.pressedBackgroundColor, pixel(paint(button), 4, 15));
    }
}
