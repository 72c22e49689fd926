/*
 * Plain Swing menu item delegate; createUI gives every menu item its own instance.
 */
package com.calnobex.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class PureMenuItemUI extends BasicMenuItemUI {
    public static ComponentUI createUI(JComponent c) {
        return new PureMenuItemUI();
    }
}
