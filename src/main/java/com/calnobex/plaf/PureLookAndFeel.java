/*
 * Delegates to a MetalLookAndFeel target after installing one shared ColorScheme as Metal's
 * current theme. It then overrides Metal's defaults with Pure delegate class names, a text field
 * border, rollover flags and the toggle button background.
 */
package com.calnobex.plaf;

import com.calnobex.plaf.scheme.ColorScheme;
import com.calnobex.utils.LafUtils;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Pure look and feel: Metal with the Pure colour scheme and UI delegates.
 */
public class PureLookAndFeel extends LookAndFeelProxy
{
    /**
     * Static, so every PureLookAndFeel instance and every caller of getCurrentTheme share the same
     * scheme.
     */
    private static final ColorScheme currentTheme = new ColorScheme();

    public PureLookAndFeel()
    {
        // Metal's current theme is global to the JVM, so it is set before the Metal target builds
        // any defaults from it.
        MetalLookAndFeel.setCurrentTheme(currentTheme);
        setTarget(new MetalLookAndFeel());
    }

    public static ColorScheme getCurrentTheme()
    {
        return currentTheme;
    }

    public static int getListRowHeight()
    {
        // Gives 24 pixels at 96 dpi or less; at 144 dpi the scale is 1.5, so this returns 36.
        return LafUtils.scalingInt(24);
    }

    @Override
    public UIDefaults getDefaults()
    {
        UIDefaults defaults = target.getDefaults();
        String prefix = "com.calnobex.plaf.";
        // Each UI key maps to a class name, and UIManager loads that class and calls its static
        // createUI for each component; this is why every delegate declares one.
        defaults.putDefaults(new Object[] {
                "ButtonUI", prefix + "PureButtonUI",
                "CheckBoxUI", prefix + "PureCheckBoxUI",
                "CheckBoxMenuItemUI", prefix + "PureCheckBoxMenuItemUI",
                "ComboBoxUI", prefix + "PureComboBoxUI",
                "ListUI", prefix + "PureListUI",
                "MenuUI", prefix + "PureMenuUI",
                "MenuItemUI", prefix + "PureMenuItemUI",
                "PopupMenuSeparatorUI", prefix + "PurePopupMenuSeparatorUI",
                "RadioButtonUI", prefix + "PureRadioButtonUI",
                "ScrollBarUI", prefix + "PureScrollBarUI",
                "ScrollPaneUI", prefix + "PureScrollPaneUI",
                "SeparatorUI", prefix + "PureSeparatorUI",
                "SliderUI", prefix + "PureSliderUI",
                "SpinnerUI", prefix + "PureSpinnerUI",
                "TextFieldUI", prefix + "PureTextFieldUI",
                "ToggleButtonUI", prefix + "PureToggleButtonUI",
                "ToolBarUI", prefix + "PureToolBarUI",
                "ToolTipUI", prefix + "PureTooltipUI",
                "TreeUI", prefix + "PureTreeUI",
                "TextField.border", Borders.getTextFieldCompoundBorder(),
                "Button.rollover", Boolean.TRUE,
                "ToolBar.isRollover", Boolean.TRUE,
                "ToggleButton.background", currentTheme.getPrimaryControlShadow()
        });
        return defaults;
    }
}
