package com.calnobex.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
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

    public boolean isFocused() {
        return hasFocus;
    }
}
