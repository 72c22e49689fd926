/*
 * Loads and statically initializes each listed class through the test's own class loader, so any
 * exception raised while a class sets up its static state fails the test.
 */
package com.calnobex.plaf;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

class HiddenStringsTest
{
    @Test
    void classesWithEmptiedHiddenStringsLoad()
    {
        // Nested classes use the binary name with a dollar sign, which Class.forName requires.
        String[] classes = {"com.calnobex.utils.CornerImageBorder", "com.calnobex.plaf.LazyActionMap",
                "com.calnobex.plaf.PureAbstractToggleButtonUI", "com.calnobex.plaf.PureArrowButton",
                "com.calnobex.plaf.PureCheckBoxMenuItemUI", "com.calnobex.plaf.PureCheckBoxThreeStateUI",
                "com.calnobex.plaf.PureCheckBoxUI", "com.calnobex.plaf.PureComboBoxButton",
                "com.calnobex.plaf.PureMainMenuUI", "com.calnobex.plaf.PureMenuBarButtonUI",
                "com.calnobex.plaf.PureMenuUI", "com.calnobex.plaf.PureScrollBarUI",
                "com.calnobex.plaf.PureScrollableMenuItemUI$MenuItemListener", "com.calnobex.plaf.PureSliderUI",
                "com.calnobex.plaf.PureSpinnerLayout", "com.calnobex.plaf.PureSpinnerUI",
                "com.calnobex.plaf.PureTooltipUI", "com.calnobex.plaf.PureToolBarButtonUI",
                "com.calnobex.plaf.RadioButtonMenuItemIcon"};
        for (String name : classes)
            assertDoesNotThrow(() -> Class.forName(name, true, getClass().getClassLoader()), name);
    }
}
