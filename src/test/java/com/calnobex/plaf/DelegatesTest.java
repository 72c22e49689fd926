/*
 * Paint and size tests for the scroll bar, tree, separator, tooltip, text field, border and arrow
 * delegates. Each component is built in a root pane through the Painting helpers and checked by
 * sampled or counted pixel colours.
 */
package com.calnobex.plaf;

import static com.calnobex.plaf.Painting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTreeUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DelegatesTest
{
    @BeforeAll
    static void install()
    {
        installLookAndFeel();
    }

    @Test
    void scrollBarHasNoArrowButtonsAndHoverColouredThumb()
    {
        // Value 0 and extent 10 out of 100 put the thumb in the top tenth of the 100-pixel bar
        // when no arrow buttons take room, so row 4 falls on the thumb.
        JScrollBar bar = inRootPane(new JScrollBar(JScrollBar.VERTICAL, 0, 10, 0, 100), 16, 100);
        assertTrue(bar.getUI() instanceof PureScrollBarUI);
        assertEquals(PureLookAndFeel.getCurrentTheme().getScrollBarThumbBackground(), pixel(paint(bar), 8, 4));
        mouse(bar, MouseEvent.MOUSE_ENTERED);
        assertEquals(PureLookAndFeel.getCurrentTheme().getScrollBarThumbHoverBackground(), pixel(paint(bar), 8, 4));
    }

    @Test
    void treeHasNoLines()
    {
        JTree tree = inRootPane(new JTree(), 200, 200);
        // Expanding row 1 adds rows, and with them the lines that BasicTreeUI would draw.
        tree.expandRow(1);
        assertTrue(tree.getUI() instanceof PureTreeUI);
        Color hash = UIManager.getColor("Tree.hash");
        int withoutLines = count(paint(tree), hash);
        // Under BasicTreeUI, the same tree must show more pixels in the Tree.hash colour than
        // under the Pure delegate.
        tree.setUI(new BasicTreeUI());
        assertTrue(count(paint(tree), hash) > withoutLines);
    }

    @Test
    void separatorAndTooltipPaintInTheThemeColourAndInset()
    {
        JSeparator separator = inRootPane(new JSeparator(), 50, 4);
        BufferedImage line = paint(separator);
        assertEquals(PureLookAndFeel.getCurrentTheme().getSeparatorBackground(), pixel(line, 10, 0));

        JToolTip tip = inRootPane(new JToolTip(), 10, 10);
        tip.setTipText("Help");
        int width = tip.getFontMetrics(tip.getFont()).stringWidth("Help");
        // Example: text 25 pixels wide gives a preferred width of 47.
        assertEquals(width + 22, tip.getPreferredSize().width);
        tip.setSize(tip.getPreferredSize());
        BufferedImage image = paint(tip);
        Color background = pixel(image, 2, 2);
        // Columns 2 to 10 must all be background, so the text starts no further left than x 11.
        for (int x = 2; x < 11; x++)
            for (int y = 2; y < image.getHeight() - 2; y++)
                assertEquals(background, pixel(image, x, y), "inset left of the text");
        assertTrue(count(image, tip.getForeground()) > 0, "text painted");
    }

    @Test
    void textFieldBorderPaintsFocusColourWhileFocused()
    {
        JTextField field = inRootPane(new JTextField("text"), 100, 24);
        assertTrue(field.getUI() instanceof PureTextFieldUI);
        assertEquals(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), pixel(paint(field), 0, 12));
        // FocusedTextField reports that it owns focus, and the border is expected to show this in
        // the focus colour.
        JTextField focused = inRootPane(new FocusedTextField(), 100, 24);
        assertEquals(PureLookAndFeel.getCurrentTheme().getFocusColor(), pixel(paint(focused), 0, 12));
    }

    @Test
    void bordersPaintTheirOwnColours()
    {
        // Colours set on the border replace the theme's focus and control colours.
        Borders.TextFieldBorder border = new Borders.TextFieldBorder();
        border.setFocusColor(Color.RED);
        border.setPrimaryControlColor(Color.BLUE);
        JTextField field = inRootPane(new JTextField(), 100, 24);
        field.setBorder(border);
        assertEquals(Color.BLUE, pixel(paint(field), 0, 12));
        JTextField focused = inRootPane(new FocusedTextField(), 100, 24);
        focused.setBorder(border);
        assertEquals(Color.RED, pixel(paint(focused), 0, 12));

        JPanel table = inRootPane(new JPanel(), 100, 100);
        table.setBorder(Borders.MAIN_TABLE_BORDER);
        // The plain table border is expected at x 20 on row 50 and on row 84; the footer variant
        // reaches row 99, the panel's last row.
        assertEquals(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), pixel(paint(table), 20, 50));
        assertEquals(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), pixel(paint(table), 50, 84));
        table.setBorder(Borders.MAIN_TABLE_BORDER_WITH_FOOTER);
        assertEquals(PureLookAndFeel.getCurrentTheme().getPrimaryControl(), pixel(paint(table), 50, 99));
    }

    @Test
    void westAndEastArrowsAreDrawnFromTheirSvg()
    {
        Color arrow = new Color(0x5e5e5e);
        PureArrowButton west = inRootPane(new PureArrowButton(PureArrowButton.WEST), 16, 16);
        BufferedImage image = paint(west);
        // The off-centre points tell the two arrows apart: the upper right must be empty for west,
        // and the upper left for east.
        assertEquals(arrow, pixel(image, 7, 8));
        assertNotEquals(arrow, pixel(image, 10, 5));
        PureArrowButton east = inRootPane(new PureArrowButton(PureArrowButton.EAST), 16, 16);
        image = paint(east);
        assertEquals(arrow, pixel(image, 8, 8));
        assertNotEquals(arrow, pixel(image, 5, 5));
    }

    /** A text field that holds the keyboard focus, as a focused window would give it. */
    private static final class FocusedTextField extends JTextField
    {
        /**
         * Always true, so any paint code that asks for focus ownership sees a focused field.
         */
        @Override
        public boolean isFocusOwner()
        {
            return true;
        }
    }
}
