/*
 * Paints an AbstractButton as a link: the outline and focus ring are not drawn, and the hover,
 * normal and pressed fills are all white, so only the text reacts to the mouse. paintText draws
 * the caption with a dotted underline, in green while the model reports rollover. Disabled
 * buttons, and enabled ones in the alternate style, also get a copy of the text in a darker
 * background colour at the unshifted position.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureLinkButtonUI extends PureAbstractButtonUI {
	
	private static final Color whitePaint = Color.WHITE;
	private static final Color normalPaint = Color.WHITE;
	
	public static ComponentUI createUI(JComponent c) {
		return new PureLinkButtonUI();
	}
	

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) { 
		//do nothing
	}

	@Override
	protected void drawButtonRect(Graphics2D g2d, AbstractButton b) {
		// do nothing
		
	}

	@Override
	protected Paint getButtonGradientHover(JComponent c) {
		return whitePaint;
	}

	@Override
	protected Paint getButtonGradientNormal(JComponent c) {
		return normalPaint;
	}

	@Override
	protected Paint getPressedPaint(JComponent c) {
		return normalPaint;
	}

	public static final Color GREEN_TEXT = new Color(0x519C1C);

	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		FontMetrics fm = c.getFontMetrics(c.getFont());
		
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		int mnemonicIndex = b.getDisplayedMnemonicIndex();
		/* Draw the Text */
		
		if(model.isEnabled()) { 
			
			int underlineWidth = LafUtils.scalingInt(1);
			int gapWidth = LafUtils.scalingInt(2);
			
			/** paint the text normally */
			g.setColor(model.isRollover() ? getRolloverTextColor(c) :b.getForeground());
			int pressedOffset = pressedOffset(model.isPressed());
			LafUtils.drawStringUnderlineCharAt(c, g,text, mnemonicIndex, 
					textRect.x + getTextShiftOffset(),
					textRect.y + fm.getAscent() + getTextShiftOffset() + pressedOffset);
			
			// dotted underline below the text
			int lineY = textRect.y + fm.getAscent() + underlineWidth;
			// The dotted line sits one underline width below the baseline and extends one
			// underline width past the text's right edge; with textRect.y 4, ascent 12 and a
			// scaled width of 1 it is drawn at y 17, moved by pressedOffset like the text.
			Line2D line = new Line2D.Double(textRect.x, lineY + pressedOffset, textRect.x + textRect.width + underlineWidth, lineY + pressedOffset);
			Graphics2D g2d = (Graphics2D)g;
			float[] dottedStyle = new float[]{gapWidth, gapWidth};
			// Dash and gap both measure gapWidth and start at phase 0 from textRect.x.
			g2d.setStroke(new BasicStroke(underlineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, dottedStyle, 0));
			g2d.draw(line);
			// Enabled buttons in the normal style stop here; the alternate style goes on to draw
			// the shadow copy too.
			if(!alternateStyle) {
				return;
			}
			
		}

		/** paint the shadow text */
		g.setColor(b.getBackground().darker());
		LafUtils.drawStringUnderlineCharAt(c, g,text, mnemonicIndex, textRect.x, textRect.y + fm.getAscent());
	
	}
	
	/**
	 * Returns 0 here, so pressing moves neither text nor underline; an override returning a
	 * positive value shifts both down by that amount.
	 */
	protected int pressedOffset(boolean isPressed) {
		return 0;
	}
	
	protected Color getRolloverTextColor(JComponent c) {
		return GREEN_TEXT;
	}
	
}
