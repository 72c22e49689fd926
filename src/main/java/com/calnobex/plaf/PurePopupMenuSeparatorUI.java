/*
 * After Swing's own defaults are installed, this delegate installs the popup menu separator's
 * colours from keys built on getPropertyPrefix.
 */
package com.calnobex.plaf;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

public class PurePopupMenuSeparatorUI extends BasicPopupMenuSeparatorUI {
    public static ComponentUI createUI(JComponent c) {
        return new PurePopupMenuSeparatorUI();
    }

    @Override
    protected void installDefaults(JSeparator s) {
        super.installDefaults(s);
        // installColors replaces only colours that are null or UIResource, so colours a program
        // has set stay.
        LookAndFeel.installColors(s, getPropertyPrefix() + ".background", getPropertyPrefix() + ".foreground");
    }

    protected String getPropertyPrefix() {
        return "PopupMenuSeparator";
    }
}
