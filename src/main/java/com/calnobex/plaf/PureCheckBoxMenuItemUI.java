/*
 * Menu item UI for check-box items that handles mouse events itself. A release inside the item
 * closes the menu and fires a click, and any other event inside the item keeps the item on the
 * selection path. When the pointer is outside an armed item, the last element is removed from the
 * path so the item is no longer selected.
 */
package com.calnobex.plaf;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;

public class PureCheckBoxMenuItemUI extends PureMenuItemUI {
    private static final String propertyPrefix;

    static {
        // each character is xor-ed with a repeating 7-value key
        char[] chars = "".toCharArray();
        int index = 0;
        if (chars.length > 0)
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 123;
                    break;
                case 4:
                    key = 78;
                    break;
                case 5:
                    key = 115;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        propertyPrefix = new String(chars).intern();
    }

    /**
     * A new UI instance is returned per item.
     */
    public static ComponentUI createUI(JComponent c) {
        return new PureCheckBoxMenuItemUI();
    }

    @Override
    protected String getPropertyPrefix() {
        return propertyPrefix;
    }

    public void processMouseEvent(JMenuItem item, MouseEvent e, MenuElement[] path, MenuSelectionManager manager) {
        boolean alternate = LookAndFeelProxy.alternateStyle;
        Point p = e.getPoint();
        // The bounds test uses item-local coordinates, so 0..width-1 and 0..height-1 count as
        // inside.
        if(p.x >= 0 && p.x < item.getWidth() && p.y >= 0 && p.y < item.getHeight()) {
            if(e.getID() == MouseEvent.MOUSE_RELEASED) {
                // The selection path is cleared before the click, so the menu closes before the
                // action runs.
                manager.clearSelectedPath();
                // doClick(0) fires the click without any visible press delay.
                item.doClick(0);
                if(!alternate) {
                    return;
                }
            }

            manager.setSelectedPath(path);
            if(!alternate) {
                return;
            }
        }

        // Only an armed item drops out of the selection. For a path of length 3, the new path
        // keeps the first 2 elements and drops the last.
        if(item.getModel().isArmed()) {
            MenuElement[] newPath = new MenuElement[path.length - 1];
            int i = 0;
            int c = path.length - 1;

            while(i < c) {
                newPath[i] = path[i];
                ++i;
                if(alternate) {
                    break;
                }
            }

            manager.setSelectedPath(newPath);
        }

    }
}
