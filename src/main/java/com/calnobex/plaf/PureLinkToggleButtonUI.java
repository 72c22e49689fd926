/*
 * Paints a toggle button as a link-style label. paint fits icon and text inside the insets, draws
 * the icon, then either a View stored as a client property or the text through paintText, and
 * finally the focus. paintText colours text green while the button is selected, pressed or rolled
 * over (plain foreground in the alternate style) and centres each newline-separated line. Disabled
 * buttons, and the alternate style, also get a brighter copy and a darker shadow shifted up and
 * left.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.text.View;

public class PureLinkToggleButtonUI extends PureAdapterToggleButtonUI {

	/**
	 * Calls the superclass paint directly rather than the paint defined below, so repaints routed
	 * through update use the inherited painting.
	 */
	public void update(Graphics g, JComponent c) {
		super.paint(g, c);
	}

	/**
	 * Client-property key read in paint to find a prepared View for the text; each character of
	 * the literal is XORed with one of seven values chosen by its index modulo 7, then interned.
	 */
	private final static String viewPropertyKey;
	
	static {
		String string = "";
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch(i % 7) {
				case 0:
					chars[i] ^= 0x50; break;
				case 1:
					chars[i] ^= 0x6b; break;
				case 2:
					chars[i] ^= 0xb; break;
				case 3:
					chars[i] ^= 0x30; break;
				case 4:
					chars[i] ^= 0x69; break;
				case 5:
					chars[i] ^= 0x29; break;
				default:
					chars[i] ^= 0x6e; 
			}
		}
		viewPropertyKey = new String(chars).intern();
	}	

    /**
     * Paints the icon, the text and the focus of the button.
     * 
     * @param g
     *            the Graphics context in which to paint
     * @param c
     *            the component being painted (Button)
     */
    public void paint(Graphics g, JComponent c) {
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		AbstractButton b = (AbstractButton) c;

		Dimension size = b.getSize();
		FontMetrics fm = g.getFontMetrics();

		Insets i = c.getInsets();
		Rectangle viewRect = new Rectangle(size);
		
		viewRect.x += i.left;
		viewRect.y += i.top;
		// x already holds the left inset, so width becomes size.width minus both side insets: 100
		// wide with insets 5 and 3 gives x 5 and width 92.
		viewRect.width -= (i.right + viewRect.x);
		viewRect.height -= (i.bottom + viewRect.y);

		Rectangle iconRect = new Rectangle();
		Rectangle textRect = new Rectangle();

		g.setFont(c.getFont());

		// layout the text and icon
		String text = handleText(b, fm, viewRect, iconRect, textRect);

		g.setColor(b.getBackground());

		// Paint the Icon
		if (b.getIcon() != null)
			paintIcon(g, b, iconRect);

		if (text != null && !text.equals("")) {
			// A View found under the key paints the text itself; paintText then runs only in the
			// alternate style, layering its copies on top.
			View v = (View) c.getClientProperty(viewPropertyKey);
			if (v != null) {
				v.paint(g, textRect);
				if (alternateStyle) {
					paintText(g, b, textRect, text);
				}
			} else {
				paintText(g, b, textRect, text);
			}
		}

		if (b.isFocusPainted() && b.hasFocus()) {
			// paint UI specific focus
			paintFocus(g, b, viewRect, textRect, iconRect);
		}		
	}    
	
    /**
     * Lays out the text and icon of the button.
     * 
     * @return the layout string value.
     */
    protected String handleText(AbstractButton b, FontMetrics fm, Rectangle viewRect, Rectangle iconRect, Rectangle textRect) {
		// The icon-text gap is 0 when there is no text, so an icon alone is not offset.
		return LafUtils.layoutCompoundLabel(b, fm, b.getText(), b.getIcon(), b.getVerticalAlignment(), b
						.getHorizontalAlignment(), b.getVerticalTextPosition(), b
						.getHorizontalTextPosition(), viewRect, iconRect, textRect,
						b.getText() == null ? 0 : b.getIconTextGap());
	}

	
	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
		AbstractButton b = (AbstractButton) c;
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		ButtonModel model = b.getModel();
		FontMetrics fm = c.getFontMetrics(c.getFont());
		int mnemonicIndex = b.getDisplayedMnemonicIndex();

		/* Draw the Text */
		Color textColor;
		
		if (model.isSelected() || model.isPressed() || adapter.rollover) {
			textColor = PureLinkButtonUI.GREEN_TEXT;
			
			if(alternateStyle) {
				textColor = c.getForeground();
			}
		} else {
			textColor = c.getForeground();
		}
		
		paintHighlight(g, b, textRect);
				
		if(model.isEnabled()) {
			
			// StringTokenizer skips empty tokens, so repeated newlines add no blank line; a
			// 50-pixel line in an 80-pixel rect starts at textRect.x + 15, and lines step down by
			// the font height.
			StringTokenizer tk = new StringTokenizer(text, "\n");
			int height = fm.getHeight();
			int sy = textRect.y + fm.getAscent();
			g.setColor(textColor);
			
			while (tk.hasMoreTokens()) {	
				String line = tk.nextToken();
				LafUtils.drawStringUnderlineCharAt(c, g, line, mnemonicIndex, textRect.x +  (textRect.width - fm.stringWidth(line)) / 2 , sy);
				sy += height;
				if(alternateStyle) {
					break;
				}
			}
			
			if(!alternateStyle) {
		    	return;
			}
		}

		StringTokenizer tk = new StringTokenizer(text, "\n");
		int height = fm.getHeight();
		int sy = textRect.y + fm.getAscent();
		// Reached for disabled buttons, or after the first pass in the alternate style, where only
		// the first line is drawn in each pass.
		g.setColor(textColor.brighter());
				
		while (tk.hasMoreTokens()) {	
			String line = tk.nextToken();
			LafUtils.drawStringUnderlineCharAt(c, g, line, mnemonicIndex, textRect.x +  (textRect.width - fm.stringWidth(line)) / 2 , sy);
			sy += height;
			if(alternateStyle) {
				break;
			}
		}
		
		/** paint the shadow text */
		g.setColor(b.getBackground().darker());
		tk = new StringTokenizer(text, "\n");
		sy = textRect.y + fm.getAscent();
		while (tk.hasMoreTokens()) {	
			String line = tk.nextToken();
			int x = textRect.x +  (textRect.width - fm.stringWidth(line)) / 2;
			int offset = LafUtils.scalingInt(1);
			// Drawn last, the shadow lies over the brighter copy, shifted one scaled pixel up and
			// left.
			LafUtils.drawStringUnderlineCharAt(c, g, line, mnemonicIndex, x - offset, sy - offset);
			sy += height;
			if(alternateStyle) {
				break;
		    }
		}				
	}
	
	void paintHighlight(Graphics g, AbstractButton b, Rectangle textRect) {
	}
	
}
