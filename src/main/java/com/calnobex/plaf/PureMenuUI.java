package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;
import com.calnobex.utils.MenuItemRenderer;
import com.calnobex.utils.StyleConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicMenuUI;

public class PureMenuUI extends BasicMenuUI {
    private final int defaultGap = LafUtils.scalingInt(5);
    private final int menuItemHeight = LafUtils.scalingInt(30);
    private MenuItemRenderer renderer;
    private MouseListener mouseListener;
    private String propertyPrefix = PureMenuUI.resourceKeys[1];
    private static final String[] resourceKeys;

    // Decodes the UI default keys used by this class
    static {
        String[] keys = new String[5];
        Arrays.fill(keys, "");
        int count = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\u0007';
        int index = -1;
        if (length > 0)
        outer: while (true) {
            index++;
            String chunk = encoded.substring(index, index + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int remaining = charCount;
                char[] buffer = chars;
                int decoded;
                if (charCount <= 1) {
                    decoded = 0;
                } else {
                    decoded = 1;
                }
                while (true) {
                    if (decoded != 0) {
                        if (remaining <= position) {
                            String key = new String(buffer).intern();
                            switch (currentPass) {
                                case 0:
                                    keys[count++] = key;
                                    if ((index += chunkLength) < length) {
                                        chunkLength = encoded.charAt(index);
                                        break;
                                    }
                                    resourceKeys = keys;
                                    break outer;
                                default:
                                    keys[count++] = key;
                                    if ((index += chunkLength) < length) {
                                        chunkLength = encoded.charAt(index);
                                        continue outer;
                                    }
                                    encoded = "";
                                    length = "".length();
                                    chunkLength = '\n';
                                    index = -1;
                                    break;
                            }
                            index++;
                            chunk = encoded.substring(index, index + chunkLength);
                            pass = 0;
                            break;
                        }
                        decoded = 0;
                        continue;
                    }
                    char[] target = buffer;
                    int charIndex = position;
                    while (true) {
                        char current = target[charIndex];
                        int mask;
                        switch (position % 7) {
                            case 0:
                                mask = 110;
                                break;
                            case 1:
                                mask = 43;
                                break;
                            case 2:
                                mask = 50;
                                break;
                            case 3:
                                mask = 9;
                                break;
                            case 4:
                                mask = 120;
                                break;
                            case 5:
                                mask = 37;
                                break;
                            default:
                                mask = 51;
                                break;
                        }
                        target[charIndex] = (char) (current ^ mask);
                        position++;
                        if (remaining != 0) {
                            decoded = 1;
                            break;
                        }
                        target = buffer;
                        charIndex = remaining;
                    }
                }
            }
        }
        else resourceKeys = keys;
    }

    public static ComponentUI createUI(final JComponent c) {
        return new PureMenuUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        if (this.arrowIcon == null || this.arrowIcon instanceof UIResource) {
            this.arrowIcon = UIManager.getIcon(this.getPropertyPrefix() + resourceKeys[3]);
        }
        this.renderer = new MenuItemRenderer(this.menuItem, false, this.acceleratorFont, this.selectionForeground, this.disabledForeground, this.acceleratorForeground, this.acceleratorSelectionForeground);
        Integer i = (Integer) UIManager.get(this.getPropertyPrefix() + resourceKeys[4]);
        this.defaultTextIconGap = i != null ? i : this.defaultGap;
        LookAndFeel.installBorder(this.menuItem, this.getPropertyPrefix() + resourceKeys[0]);
    }

    @Override
    protected void uninstallDefaults() {
        super.uninstallDefaults();
        this.renderer = null;
    }

    @Override
    protected String getPropertyPrefix() {
        return this.propertyPrefix;
    }

    protected String getSubmenuPropertyPrefix() {
        return resourceKeys[2];
    }

    @Override
    protected Dimension getPreferredMenuItemSize(final JComponent c, final Icon checkIcon, final Icon arrow, final int gap) {
        final boolean alternate = LookAndFeelProxy.alternateStyle;
        Dimension size;

        if (isSubmenu(this.menuItem)) {
            this.updateForSubmenu();
            size = this.renderer.getPreferredMenuItemSize(c, checkIcon, arrow, gap);
            if (alternate) {
                size = super.getPreferredMenuItemSize(c, checkIcon, arrow, gap);
            }
        } else {
            size = super.getPreferredMenuItemSize(c, checkIcon, arrow, gap);
        }

        size.height = this.menuItemHeight;
        return size;
    }

    @Override
    protected void paintMenuItem(final Graphics graphics, final JComponent c, final Icon checkIcon, final Icon arrow, final Color background, final Color foreground, final int gap) {
        final boolean alternate = LookAndFeelProxy.alternateStyle;
        if (isSubmenu(this.menuItem)) {
            this.renderer.paintMenuItem(graphics, c, checkIcon, arrow, background, foreground, gap);
            if (!alternate) {
                return;
            }
        }

        super.paintMenuItem(graphics, c, checkIcon, arrow, background, foreground, gap);
    }

    @Override
    protected void paintBackground(final Graphics graphics, final JMenuItem item, final Color selectionColor) {
        final boolean alternate = LookAndFeelProxy.alternateStyle;
        final ButtonModel model = item.getModel();
        final Color oldColor = graphics.getColor();
        final int width = item.getWidth();
        final int height = item.getHeight();
        if (item.isOpaque()) {
            if (model.isArmed() || item instanceof JMenu && model.isSelected()) {
                graphics.setColor(selectionColor);
                graphics.fillRect(0, 0, width, height);
                if (!alternate) {
                    graphics.setColor(oldColor);
                    return;
                }
            }

            if (item instanceof JMenu && model.isRollover()) {
                ((Graphics2D) graphics).setPaint(this.getMenuHoverColor(height));
                graphics.fillRect(0, 0, width, height);
                if (alternate) {
                    graphics.setColor(item.getBackground());
                    graphics.fillRect(0, 0, width, height);
                }
            } else {
                graphics.setColor(item.getBackground());
                graphics.fillRect(0, 0, width, height);
            }

            graphics.setColor(oldColor);
            if (!alternate) {
                return;
            }
        }

        if (model.isArmed() || item instanceof JMenu && model.isSelected()) {
            graphics.setColor(selectionColor);
            graphics.fillRect(0, 0, width, height);
            graphics.setColor(oldColor);
        }

    }

    protected Paint getMenuHoverColor(float height) {
        return StyleConstants.createButtonGradientNormal(0.0F, height);
    }

    private void updateForSubmenu() {
        if (!this.propertyPrefix.equals(this.getSubmenuPropertyPrefix())) {
            ButtonModel model = this.menuItem.getModel();
            boolean armed = model.isArmed();
            boolean selected = model.isSelected();
            this.uninstallMouseListener();
            this.uninstallDefaults();
            this.propertyPrefix = this.getSubmenuPropertyPrefix();
            this.installDefaults();
            model.setArmed(armed);
            model.setSelected(selected);
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        this.mouseListener = new RolloverMouseListener();
        this.menuItem.addMouseListener(this.mouseListener);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        this.uninstallMouseListener();
    }

    private void uninstallMouseListener() {
        if (this.mouseListener != null) {
            this.menuItem.removeMouseListener(this.mouseListener);
            this.mouseListener = null;
        }

    }

    private static boolean isSubmenu(JMenuItem menuItem) {
        return !((JMenu) menuItem).isTopLevelMenu();
    }

    private static final class RolloverMouseListener extends MouseAdapter {
        @Override
        public void mouseEntered(MouseEvent event) {
            AbstractButton source = (AbstractButton) event.getSource();
            source.getModel().setRollover(true);
            source.repaint();
        }

        @Override
        public void mouseExited(MouseEvent event) {
            AbstractButton source = (AbstractButton) event.getSource();
            source.getModel().setRollover(false);
            source.repaint();
        }
    }
}
