/*
 * Installs the Pure look and feel and builds one demo window on the Swing event thread. The window
 * holds default and explicitly styled buttons, toggles, radio buttons, a combo box, a text field
 * with a tooltip, arrow buttons, a list, a tree and a menu. main installs the look and feel before
 * any component exists, so every component made later takes its delegate from the Pure defaults.
 * styled then swaps a chosen delegate onto single buttons and returns the same button so it can be
 * added inline.
 */
import com.calnobex.plaf.LeftAlignPureGreenButtonUI;
import com.calnobex.plaf.PureArrowButton;
import com.calnobex.plaf.PureGreenButtonUI;
import com.calnobex.plaf.PureGreyButtonUI;
import com.calnobex.plaf.PureLinkButtonUI;
import com.calnobex.plaf.PureLinkToggleButtonUI;
import com.calnobex.plaf.PureLookAndFeel;
import com.calnobex.plaf.PureMainMenuItemUI;
import com.calnobex.plaf.PureMaterializedToggleButtonUI;
import com.calnobex.plaf.PureSimpleToggleButtonUI;
import com.calnobex.plaf.PureToolBarButtonUI;
import com.calnobex.plaf.PureWhiteButtonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * Example: installs the Pure look and feel and shows what a program uses of it in one window.
 */
public class PureExample
{
    public static void main(String[] args) throws Exception
    {
        // Must run before show builds any component, because each component asks UIManager for its
        // delegate when it is constructed; a component made earlier would keep the previous look.
        UIManager.setLookAndFeel(new PureLookAndFeel());
        // Swing components are built and shown on the event dispatch thread, so main only queues
        // that work and returns.
        SwingUtilities.invokeLater(PureExample::show);
    }

    private static void show()
    {
        JFrame frame = new JFrame("Pure look and feel");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JMenu menu = new JMenu("File");
        JMenu submenu = new JMenu("Recent");
        submenu.add(new JMenuItem("notes.txt"));
        menu.add(submenu);
        menu.add(new JMenuItem("Open"));
        menu.add(new JCheckBoxMenuItem("Autosave"));
        menu.addSeparator();
        JMenuItem exit = new JMenuItem("Exit");
        // Replaces the delegate on this item only; the other menu items keep the one registered
        // under MenuItemUI.
        exit.setUI(new PureMainMenuItemUI());
        exit.addActionListener(e -> System.exit(0));
        menu.add(exit);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        frame.setJMenuBar(menuBar);

        JToolBar toolBar = new JToolBar();
        toolBar.add(styled(new JButton("Refresh"), new PureToolBarButtonUI()));

        JButton ok = new JButton("OK");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(ok);
        buttons.add(new JButton("Cancel"));
        buttons.add(styled(new JButton("Green"), new PureGreenButtonUI()));
        buttons.add(styled(new JButton("Grey"), new PureGreyButtonUI()));
        buttons.add(styled(new JButton("White"), new PureWhiteButtonUI()));
        buttons.add(styled(new JButton("Left aligned"), new LeftAlignPureGreenButtonUI()));
        buttons.add(styled(new JButton("Link"), new PureLinkButtonUI()));

        JPanel toggles = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toggles.add(new JToggleButton("Toggle"));
        toggles.add(styled(new JToggleButton("Simple"), new PureSimpleToggleButtonUI()));
        // Starts selected, so the materialized style is first seen in its selected state.
        toggles.add(styled(new JToggleButton("Materialized", true), new PureMaterializedToggleButtonUI()));
        toggles.add(styled(new JToggleButton("Link toggle"), new PureLinkToggleButtonUI()));
        // The group keeps at most one radio selected, and Daily, matched by its text, is the
        // initial choice.
        ButtonGroup group = new ButtonGroup();
        for (String text : new String[] {"Daily", "Weekly"})
        {
            JRadioButton radio = new JRadioButton(text, text.equals("Daily"));
            group.add(radio);
            toggles.add(radio);
        }

        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JComboBox<>(new String[] {"Alpha", "Beta", "Gamma"}));
        JTextField field = new JTextField("Text field", 12);
        field.setToolTipText("A tooltip");
        fields.add(field);
        fields.add(new PureArrowButton(PureArrowButton.WEST));
        fields.add(new PureArrowButton(PureArrowButton.EAST));

        // One row of two equal columns, with an 8-pixel horizontal gap between the list and the
        // tree.
        JPanel views = new JPanel(new GridLayout(1, 2, 8, 0));
        views.add(new JScrollPane(new JList<>(new String[] {"One", "Two", "Three", "Four", "Five", "Six", "Seven",
                "Eight", "Nine", "Ten"})));
        views.add(new JScrollPane(new JTree()));

        // Zero rows means any number of rows in a single column, and each row gets the same
        // height.
        JPanel top = new JPanel(new GridLayout(0, 1));
        top.add(buttons);
        top.add(toggles);
        top.add(fields);
        top.add(new JSeparator());

        JPanel content = new JPanel(new BorderLayout());
        content.add(top, BorderLayout.NORTH);
        content.add(views, BorderLayout.CENTER);

        frame.add(toolBar, BorderLayout.NORTH);
        frame.add(content, BorderLayout.CENTER);
        // Pressing Enter in the window fires OK; ButtonsTest expects a default button to be
        // painted in the green style's background.
        frame.getRootPane().setDefaultButton(ok);
        frame.setSize(720, 480);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Sets the delegate and hands back the same button with its own type, so the call can sit
     * inside add(...). A later updateUI on the button, such as from
     * SwingUtilities.updateComponentTreeUI, resets it to the delegate from UIManager.
     */
    private static <T extends AbstractButton> T styled(T button, ButtonUI ui)
    {
        button.setUI(ui);
        return button;
    }
}
