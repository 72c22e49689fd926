/*
 * Checks the combo box's edge colour before and after focus, and that the selected value is
 * painted.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboBoxTest
{
    @BeforeAll
    static void install()
    {
        installLookAndFeel();
    }

    @Test
    void showsSelectedValueWithFocusColouredEdgeWhileFocused()
    {
        JComboBox<String> combo = inRootPane(new JComboBox<>(new String[] {"Alpha", "Beta"}), 120, 26);
        assertTrue(combo.getUI() instanceof PureComboBoxUI);
        assertEquals(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), pixel(paint(combo), 0, 13));

        // Calls the focus listeners directly, so the delegate's focus flag is set without a real
        // focused window.
        for (FocusListener listener : combo.getFocusListeners())
            listener.focusGained(new FocusEvent(combo, FocusEvent.FOCUS_GAINED));
        assertEquals(PureLookAndFeel.getCurrentTheme().getFocusColor(), pixel(paint(combo), 0, 13));

        Color text = combo.getForeground();
        int withValue = count(paint(combo), text);
        // With no selection, fewer pixels have the text colour, so withValue must be the larger
        // count.
        combo.setSelectedIndex(-1);
        assertTrue(withValue > count(paint(combo), text), "selected value");
    }
}
