/*
 * Gives a toggle button a mouse adapter that is installed and removed along with the UI defaults.
 * It exposes the adapter's rollover flag and sizes the button through a shared layout helper.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToggleButtonUI;

class PureAdapterToggleButtonUI extends BasicToggleButtonUI {
    protected PureComponentMouseAdapter adapter;

    protected void installDefaults(AbstractButton button) {
        super.installDefaults(button);
        // Each install builds a new adapter, so uninstallDefaults must follow installDefaults;
        // before that the field is still null.
        this.adapter = new PureComponentMouseAdapter(button);
        this.adapter.installAdapter();
    }

    protected void uninstallDefaults(AbstractButton button) {
        super.uninstallDefaults(button);
        this.adapter.uninstallAdapter();
    }

    public boolean isAdapterRollover() {
        return this.adapter.rollover;
    }

    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        return LafUtils.getPreferredButtonSize(b, b.getIconTextGap());
    }
}
