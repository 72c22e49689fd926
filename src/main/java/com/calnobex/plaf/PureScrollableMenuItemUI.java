/*
 * Supplies a Swing menu-item UI delegate that replaces the inherited mouse, menu-drag and property
 * listeners with one shared inner listener, and keeps the item's accelerator bound in a
 * WHEN_IN_FOCUSED_WINDOW input map. Installing keyboard actions calls updateAcceleratorBinding,
 * and later property changes whose names match some of the decoded entries call it again, so the
 * binding follows the item's current accelerator. Mouse releases inside the item's bounds call
 * doClick, while drags and events outside go to the menu selection manager. No menu key listener
 * is created.
 */
package com.calnobex.plaf;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentInputMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;

public class PureScrollableMenuItemUI extends PureMainMenuItemUI
{
    /**
     * Each call returns a new delegate, so the lazily created listener below belongs to one menu
     * item only; the component argument is not used.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new PureScrollableMenuItemUI();
    }

    // Action key bound to the accelerator, stored encoded
    private static final String acceleratorActionKey = decodeActionKey("");

    /**
     * Reverses the encoding by XOR-ing each char with a seven-entry key cycled by position, so
     * char i uses keys[i % 7]; for example char 9 uses keys[2]. Interning makes the result the
     * same object as any equal interned string.
     */
    private static String decodeActionKey(String encoded) {
        int[] keys = {113, 107, 112, 88, 13, 91, 33};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ keys[i % 7]);
        }
        return new String(chars).intern();
    }

    /**
     * Runs the inherited installation first and then writes the accelerator binding, so the
     * binding reflects the accelerator present at install time.
     */
    protected void installKeyboardActions() {
        super.installKeyboardActions();
        updateAcceleratorBinding();
    }

    /**
     * Returns the same lazily created object as the drag and property factories, so one listener
     * handles all three kinds of event for this delegate.
     */
    protected MouseInputListener createMouseInputListener(JComponent c) {
        return getListener();
    }

    protected MenuDragMouseListener createMenuDragMouseListener(JComponent c){
        return getListener();
    }

    /**
     * Returns null, so this delegate supplies no menu key listener.
     */
    protected MenuKeyListener createMenuKeyListener(JComponent c){
        return null;
    }

    protected PropertyChangeListener createPropertyChangeListener(JComponent c){
        return getListener();
    }

    /**
     * Creates the listener on first request and returns that same instance afterwards; the three
     * create*Listener methods rely on this to share one object.
     */
    MenuItemListener getListener() {
        if (listener == null) {
            listener = new MenuItemListener();
        }
        return listener;
    }
    private MenuItemListener listener;

    /**
     * Clearing any existing map before re-adding makes a replaced or removed accelerator stop
     * firing. A new map is created and installed only when an accelerator exists; with a null
     * accelerator an existing map is left empty and no map is created.
     */
    void updateAcceleratorBinding() {
        KeyStroke accelerator = menuItem.getAccelerator();

        InputMap km = SwingUtilities.getUIInputMap(
                menuItem, JComponent.WHEN_IN_FOCUSED_WINDOW);
        if(km != null)
            km.clear();

        if (accelerator != null) {
            if (km == null) {
                km = createInputMap
                        (JComponent.WHEN_IN_FOCUSED_WINDOW);
                SwingUtilities.replaceUIInputMap(menuItem,
                        JComponent.WHEN_IN_FOCUSED_WINDOW, km);
            }
            km.put(accelerator, acceleratorActionKey);
        }
    }

    /**
     * Only WHEN_IN_FOCUSED_WINDOW gets a map, a ComponentInputMapUIResource tied to menuItem; any
     * other condition returns null. The UIResource type marks the map as one installed by the look
     * and feel.
     */
    InputMap createInputMap(int condition) {
        if (condition == JComponent.WHEN_IN_FOCUSED_WINDOW) {
            return new ComponentInputMapUIResource(menuItem);
        }
        return null;
    }

    /**
     * Being an inner class, it reads menuItem and defaultTextIconGap of the enclosing delegate and
     * calls its doClick and updateAcceleratorBinding.
     */
    class MenuItemListener implements MenuDragMouseListener,
            MouseInputListener,
            PropertyChangeListener {
        // Watched property names, stored encoded
        private static final String[] PROPERTY_NAMES = decodePropertyNames();

        /**
         * Each packed part holds entries back to back: the first entry's length comes from
         * firstLengths, and every later entry is preceded by one char whose code is its length.
         * For example, with first length 11, chars 0 to 10 form name one, char 11 might hold code
         * 5, and chars 12 to 16 then form name two. Slots that no entry reaches keep the fill
         * value.
         */
        private static String[] decodePropertyNames() {
            String[] names = new String[7];
            Arrays.fill(names, "");
            int count = 0;
            String[] packedParts = {"", ""};
            int[] firstLengths = {11, 10};
            for (int part = 0; part < packedParts.length; part++) {
                String packed = packedParts[part];
                int length = firstLengths[part];
                int index = 0;
                // A part with no chars contributes no names, so the loop never reads a substring
                // from it.
                if (packed.length() > 0)
                while (true) {
                    // count keeps running across parts, so the second part's names follow the
                    // first's; the seven-slot array allows at most seven names in total.
                    names[count++] = decodePropertyName(packed.substring(index, index + length));
                    index += length;
                    if (index >= packed.length()) {
                        break;
                    }
                    // each following entry is prefixed by its length
                    length = packed.charAt(index);
                    // Skips the length char so the next substring starts at the entry's first
                    // char.
                    index++;
                }
            }
            return names;
        }

        /**
         * Uses the same cycled XOR scheme as decodeActionKey with its own key; interning matters
         * because propertyChange compares names with ==.
         */
        private static String decodePropertyName(String encoded) {
            int[] keys = {53, 67, 69, 28, 16, 12, 72};
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ keys[i % 7]);
            }
            return new String(chars).intern();
        }

        public void mouseClicked(MouseEvent e) {}
        public void mousePressed(MouseEvent e) {}

        /**
         * The point is in item coordinates, so the test asks whether the release fell inside
         * 0..width-1 and 0..height-1; with width 120, x = 120 counts as outside. Outside releases
         * go to the shared selection manager, which can route them to another menu element.
         */
        public void mouseReleased(MouseEvent e) {
            MenuSelectionManager manager =
                    MenuSelectionManager.defaultManager();
            Point p = e.getPoint();
            if(p.x >= 0 && p.x < menuItem.getWidth() &&
                    p.y >= 0 && p.y < menuItem.getHeight()) {
                doClick(manager);
            } else {
                manager.processMouseEvent(e);
            }
        }

        /**
         * A held button means the enter is part of a drag, so the selection manager handles it;
         * otherwise the item is only armed, without touching the selected path.
         */
        public void mouseEntered(MouseEvent e) {
            int modifiers = e.getModifiers();
            if ((modifiers & (InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK
                    | InputEvent.BUTTON3_MASK)) != 0) {

                MenuSelectionManager.defaultManager().processMouseEvent(e);
            } else {
                menuItem.setArmed(true);
            }
        }

        /**
         * Mirrors mouseEntered: during a drag the manager handles the exit, otherwise the item is
         * disarmed.
         */
        public void mouseExited(MouseEvent e) {
            int modifiers = e.getModifiers();
            if ((modifiers & (InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK
                    | InputEvent.BUTTON3_MASK)) != 0) {

                MenuSelectionManager.defaultManager().processMouseEvent(e);
            } else {
                menuItem.setArmed(false);
            }
        }

        /**
         * Drags are always forwarded so the selection manager can track the pointer across menus.
         */
        public void mouseDragged(MouseEvent e) {
            MenuSelectionManager.defaultManager().processMouseEvent(e);
        }

        public void mouseMoved(MouseEvent e) {}

        /**
         * While a menu drag passes over the item, the event's path becomes the selected path, so
         * the item stays selected as long as the button is down.
         */
        public void menuDragMouseEntered(MenuDragMouseEvent e) {
            MenuSelectionManager manager = e.getMenuSelectionManager();
            MenuElement path[] = e.getPath();
            manager.setSelectedPath(path);
        }
        public void menuDragMouseDragged(MenuDragMouseEvent e) {
            MenuSelectionManager manager = e.getMenuSelectionManager();
            MenuElement path[] = e.getPath();
            manager.setSelectedPath(path);
        }

        public void menuDragMouseExited(MenuDragMouseEvent e) {}

        /**
         * Same bounds test as mouseReleased, but a release outside clears the whole selected path
         * instead of forwarding the event.
         */
        public void menuDragMouseReleased(MenuDragMouseEvent e) {
            MenuSelectionManager manager = e.getMenuSelectionManager();
            Point p = e.getPoint();
            if(p.x >= 0 && p.x < menuItem.getWidth() &&
                    p.y >= 0 && p.y < menuItem.getHeight()) {
                doClick(manager);
            } else {
                manager.clearSelectedPath();
            }
        }

        /**
         * Names are compared by reference, which relies on both sides being interned. Entries 6, 1
         * and 3 rebuild the accelerator binding; 2, 4 and 5 refresh the HTML renderer from the
         * item's text; 0 stores the new value, which must be a Number, as the text-icon gap.
         * Because the branches are chained with else-if, a name that equals entries in several
         * groups takes only the first matching branch.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            String prop = evt.getPropertyName();
            if(prop == PROPERTY_NAMES[6]
                    || prop == PROPERTY_NAMES[1]
                    || prop == PROPERTY_NAMES[3]) {
                updateAcceleratorBinding();
            } else if(prop == PROPERTY_NAMES[2]
                    || PROPERTY_NAMES[4] == prop
                    || PROPERTY_NAMES[5] == prop) {
                // The cast requires that this listener is registered only on JMenuItem sources.
                JMenuItem mi = (JMenuItem)evt.getSource();
                BasicHTML.updateRenderer(mi, mi.getText());
            } else if (prop == PROPERTY_NAMES[0]) {
                defaultTextIconGap = ((Number) evt.getNewValue()).intValue();
            }
        }
    }


}
