/*
 * Paints a flat toggle button: white with a light grey one-pixel border when off, green with a
 * matching border when selected, and darker variants of each for rollover. installUI sets a plain
 * font of scaled size 12. The paint hooks choose colours from MaterializedColor by the model's
 * selected state, and paintBackground and paintRollover each draw the border after the superclass
 * fill.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureMaterializedToggleButtonUI extends PureAbstractToggleButtonUI {
	
	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return new PureMaterializedToggleButtonUI();		
	}
	
	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		// Set after super.installUI, so it overrides any font set during the parent's install.
		c.setFont(c.getFont().deriveFont(Font.PLAIN, LafUtils.scalingFloat(12)));
	}
	
	@Override
	protected Paint getBackground(JComponent c) {
		return MaterializedColor.background;
	}

	@Override
	protected Paint getSelectedBackground(JComponent c) {
		return MaterializedColor.selectedBackground;
	}

	@Override
	protected Paint getRolloverBackground(JComponent c) {
		AbstractButton b = (AbstractButton) c;
		return b.getModel().isSelected() ? MaterializedColor.rolloverSelectedBackground : MaterializedColor.rolloverBackground;
	}
	
	@Override
	protected boolean paintBorderDefault() {
		return false;
	}
	
	@Override
	protected boolean paintRolloverPressed() {
		return true;
	}
	
	@Override
	protected void paintText(Graphics g,
			JComponent c, Rectangle textRect, String text) {
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		FontMetrics fm = c.getFontMetrics(c.getFont());
		int mnemonicIndex = b.getDisplayedMnemonicIndex();

		/* Draw the Text */
		Color textColor;
		
		// Selected buttons get white text to stand out on the green fill; all others get
		// near-black.
		if (model.isSelected()) {
			textColor = MaterializedColor.selectedText;				
		} else {
			textColor = MaterializedColor.unselectedText;
		}
	
		if(model.isEnabled()) {
				
			/** paint the text normally */
			g.setColor(textColor);
			LafUtils.drawStringUnderlineCharAt(c, g,text, mnemonicIndex, 
					textRect.x + getTextShiftOffset(),
					textRect.y + fm.getAscent() + getTextShiftOffset());
			
			// Enabled buttons in the normal style stop after one pass; disabled buttons, and the
			// alternate style, continue to the two shadow passes.
			if(!alternateStyle) {
				return;
			}			
		}
		
		/** paint the shadow text */
		g.setColor(b.getBackground());
		LafUtils.drawStringUnderlineCharAt(c, g,text, mnemonicIndex, textRect.x, textRect.y + fm.getAscent());
		
		g.setColor(b.getBackground().darker());
		// The darker copy is shifted one scaled pixel up and left of the background-coloured copy,
		// so the two show a one-pixel offset.
		LafUtils.drawStringUnderlineCharAt(c, g,text, mnemonicIndex, 
				textRect.x - LafUtils.scalingInt(1), 
				textRect.y + fm.getAscent() -  LafUtils.scalingInt(1));
	}
	
	@Override
	protected void paintRollover(Graphics2D g2, AbstractButton b) {
		super.paintRollover(g2, b);
		g2.setColor(b.getModel().isSelected() ? MaterializedColor.rolloverSelectedBorder : MaterializedColor.rolloverBorder);
		// Graphics.drawRect covers width plus one pixels, so subtracting one scaled pixel keeps
		// the right and bottom edges inside: an 80-wide button at scale 1 spans columns 0 to 79.
		g2.drawRect(0, 0, b.getWidth() - LafUtils.scalingInt(1), b.getHeight() - LafUtils.scalingInt(1));
	}
	
	protected void paintBackground(Graphics2D g2, AbstractButton b, Paint color) {
		super.paintBackground(g2, b, color);

		g2.setColor(b.getModel().isSelected() ? MaterializedColor.selectedBorder : MaterializedColor.COLOR_BORDER);
		g2.drawRect(0, 0, b.getWidth() - LafUtils.scalingInt(1), b.getHeight() - LafUtils.scalingInt(1));
	}

	public static class MaterializedColor {
		
		static final Color selectedBackground = new Color(0x64a531);
		static final Color background = new Color(0xffffff);
		/**
		 * In the selected states each border matches its background, so a selected button shows no
		 * separate border against its fill.
		 */
		static final Color selectedBorder = selectedBackground;
		static final Color selectedText = new Color(0xffffff);
		static final Color unselectedText = new Color(0x1b1b1b);
		public static final Color COLOR_BORDER = new Color(0xe3e3e3);
		
		static final Color rolloverSelectedBackground = new Color(0x4e9132);
		static final Color rolloverSelectedBorder = rolloverSelectedBackground;
		static final Color rolloverBackground = new Color(0xfbfbfb);
		static final Color rolloverBorder = new Color(0xdddddd);
	}
}
