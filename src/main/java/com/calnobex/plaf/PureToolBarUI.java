/*
 * Toolbar UI that adds only its own factory method to Swing's basic toolbar behavior.
 */
package com.calnobex.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarUI;

public class PureToolBarUI extends BasicToolBarUI {
    public static ComponentUI createUI(JComponent c) {
        return new PureToolBarUI();
    }
}
