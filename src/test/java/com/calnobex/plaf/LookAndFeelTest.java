/*
 * Checks that installing PureLookAndFeel registers a Pure delegate class name under each standard
 * UI key, shares the Metal theme and the text field border, and sets the list row height. It also
 * checks that LookAndFeelProxy reports the ID, name and support flag of the look and feel it
 * wraps.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JList;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.Test;

class LookAndFeelTest
{
    @Test
    void installingMapsEachStandardComponentToItsPureDelegate() throws Exception
    {
        installLookAndFeel();
        String[][] delegates = {{"ButtonUI", "PureButtonUI"}, {"CheckBoxUI", "PureCheckBoxUI"},
                {"CheckBoxMenuItemUI", "PureCheckBoxMenuItemUI"}, {"ComboBoxUI", "PureComboBoxUI"},
                {"ListUI", "PureListUI"}, {"MenuUI", "PureMenuUI"}, {"MenuItemUI", "PureMenuItemUI"},
                {"PopupMenuSeparatorUI", "PurePopupMenuSeparatorUI"}, {"RadioButtonUI", "PureRadioButtonUI"},
                {"ScrollBarUI", "PureScrollBarUI"}, {"ScrollPaneUI", "PureScrollPaneUI"},
                {"SeparatorUI", "PureSeparatorUI"}, {"SliderUI", "PureSliderUI"}, {"SpinnerUI", "PureSpinnerUI"},
                {"TextFieldUI", "PureTextFieldUI"}, {"ToggleButtonUI", "PureToggleButtonUI"},
                {"ToolBarUI", "PureToolBarUI"}, {"ToolTipUI", "PureTooltipUI"}, {"TreeUI", "PureTreeUI"}};
        // UIManager.getString returns the class name stored under each key; the key is the failure
        // message, so a mismatch names the component.
        for (String[] delegate : delegates)
            assertEquals("com.calnobex.plaf." + delegate[1], UIManager.getString(delegate[0]), delegate[0]);
        // assertSame checks identity, not equality: the theme and the border must be the very
        // objects the look and feel hands out.
        assertSame(PureLookAndFeel.getCurrentTheme(), MetalLookAndFeel.getCurrentTheme());
        assertSame(Borders.getTextFieldCompoundBorder(), UIManager.getBorder("TextField.border"));

        // The cell bounds of row 1 come from the installed list delegate, so their height is the
        // row height it applied.
        JList<String> list = inRootPane(new JList<>(new String[] {"one", "two"}), 100, 100);
        assertEquals(PureLookAndFeel.getListRowHeight(), list.getCellBounds(1, 1).height);
    }

    @Test
    void proxyWrapsAnotherLookAndFeel()
    {
        // Nimbus serves as a concrete target; each assertion compares a proxied call with the same
        // call made on it directly.
        LookAndFeel target = new NimbusLookAndFeel();
        LookAndFeelProxy proxy = new LookAndFeelProxy(target);
        assertEquals(target.getID(), proxy.getID());
        assertEquals(target.getName(), proxy.getName());
        assertEquals(target.isSupportedLookAndFeel(), proxy.isSupportedLookAndFeel());
    }
}
