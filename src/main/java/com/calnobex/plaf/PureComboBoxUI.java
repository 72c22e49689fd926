/*
 * Builds on Metal's combo box delegate: it swaps in a PureComboBoxButton as the arrow button,
 * sizes the popup to the rows its list paints, and keeps the button's icon-only flag in step with
 * the editable property. That flag is set from isEditable when the button is made and again on
 * every editable change.
 */
package com.calnobex.plaf;

import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class PureComboBoxUI extends MetalComboBoxUI {
    public static ComponentUI createUI(JComponent c) {
        return new PureComboBoxUI();
    }

    @Override
    protected JButton createArrowButton() {
        return new PureComboBoxButton(comboBox, new MetalComboBoxIcon(), comboBox.isEditable(), currentValuePane, listBox, this);
    }

    @Override
    protected ComboPopup createPopup() {
        return new BasicComboPopup(comboBox) {
            // as tall as the rows that the list paints, which may have a fixed height
            @Override
            protected int getPopupHeightForRowCount(int maxRowCount) {
                // Example: with maxRowCount 8 and 3 items, rows is 3, and the height covers cells
                // 0 to 2 plus the scroller's top and bottom insets.
                int rows = Math.min(maxRowCount, comboBox.getItemCount());
                Rectangle cells = rows > 0 ? list.getCellBounds(0, rows - 1) : null;
                // When there are no items, or the list gives no bounds, this falls back to Metal's
                // row-count height.
                if (cells == null) {
                    return super.getPopupHeightForRowCount(maxRowCount);
                }
                Insets insets = scroller.getInsets();
                return cells.height + insets.top + insets.bottom;
            }
        };
    }

    @Override
    public PropertyChangeListener createPropertyChangeListener() {
        return new MetalPropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                super.propertyChange(e);
                if ("editable".equals(e.getPropertyName()) && arrowButton instanceof PureComboBoxButton) {
                    ((PureComboBoxButton) arrowButton).setIconOnly(comboBox.isEditable());
                }
            }
        };
    }

    /**
     * Exposes BasicComboBoxUI's protected focus flag, which its focus listener sets, to code
     * outside the delegate.
     */
    public boolean isFocused() {
        return hasFocus;
    }
}
