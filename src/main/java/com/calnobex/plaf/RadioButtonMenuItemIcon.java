/*
 * Menu item icon, a fixed scaled square, that paints a check image only when its menu item is
 * selected. The image is loaded once per class from a classpath resource whose path the static
 * initializer decodes. It is drawn at a fixed inset from the icon's origin.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.plaf.UIResource;

public class RadioButtonMenuItemIcon implements Icon, UIResource, Serializable {

    /**
     * Shared by all instances and loaded through the class loader when the class initializes.
     */
    private final static ImageIcon checkIcon;
    private static final int iconSize;
    /**
     * Per-instance inset applied on both axes inside the icon box.
     */
    private final int offset = LafUtils.scalingInt(5);

    // Decodes the encoded resource path of the check image.
    static {
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int state;
        if (charCount <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        // Starts in the finishing state when there are no characters, so the decode step never
        // indexes into an empty array.
        if (charCount == 0) state = 1;
        String path;
        // Alternates between decoding one character (state 0) and checking whether all characters
        // are done (state 1), so each character is handled once, in order.
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char ch = target[position];
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 92;
                            break;
                        case 1:
                            key = 127;
                            break;
                        case 2:
                            key = 75;
                            break;
                        case 3:
                            key = 37;
                            break;
                        case 4:
                            key = 8;
                            break;
                        case 5:
                            key = 42;
                            break;
                        default:
                            key = 12;
                            break;
                    }
                    target[position] = (char) (ch ^ key);
                    index++;
                    // limit is nonzero whenever this point is reached, so the inner loop always
                    // exits after one character.
                    if (limit != 0) {
                        break;
                    }
                    target = buffer;
                    position = limit;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                path = new String(buffer).intern();
                break;
            }
            state = 0;
        }
        checkIcon = new ImageIcon(RadioButtonMenuItemIcon.class.getClassLoader().getResource(path));
        iconSize = LafUtils.scalingInt(18);
    }

    public RadioButtonMenuItemIcon() {
    }

    public int getIconWidth() {
        return iconSize;
    }

    public int getIconHeight() {
        return iconSize;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The cast requires the component to be a JMenuItem; unselected items leave the area blank
        // but still reserve iconSize on both axes.
        if (((JMenuItem) c).isSelected()) {
            paintCheckmark(g, x, y);
        }
    }

    private void paintCheckmark(Graphics g, int x, int y) {
        // Moves the origin to the icon's position so the inset is measured from it; the reverse
        // translate restores the caller's coordinates.
        g.translate(x, y);
        g.drawImage(checkIcon.getImage(), offset, offset, null);
        g.translate(-x, -y);
    }
}
