package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class PureScrollBarUI extends BasicScrollBarUI {
	
	protected boolean hover;
	private boolean pressed;
	
	/**
	 * Property keys, stored encrypted in one packed string
	 */
	private static final String[] propertyKeys;
	
	static {
		// chunks are separated by a character holding the next chunk's length
		String packed = "";
		int packedLength = packed.length();
		String[] keys = new String[2];
		Arrays.fill(keys, "");
		int count = 0;
		int chunkLength = 6;
		int offset = -1;
		if (packedLength > 0)
		while (true) {
			offset++;
			keys[count++] = decrypt(packed.substring(offset, offset + chunkLength));
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
			} else {
				break;
			}
		}
		propertyKeys = keys;
	}
	
	/**
	 * XORs every character with a repeating 7-value key.
	 */
	private static String decrypt(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 26;
					break;
				case 1:
					key = 53;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 1;
					break;
				case 4:
					key = 25;
					break;
				case 5:
					key = 20;
					break;
				default:
					key = 74;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Creates a UI for the JScrollBar.
	 * @param c the JScrollBar
	 * @return a plaf UI for the JScrollBar
	 */
	public static ComponentUI createUI(JComponent c) {
		return new PureScrollBarUI();
	}
	
	public void installUI(JComponent c) {
		super.installUI(c);
		
		c.setBorder(((Adjustable) c).getOrientation() == Adjustable.VERTICAL ? LafUtils.createEmptyBorder(1, 0, 1, 0) : LafUtils.createEmptyBorder(0, 1, 0, 1));
		
		if (!propertyKeys[0].isEmpty())
			LookAndFeel.installProperty(c, propertyKeys[0], UIManager.getBoolean(propertyKeys[1]));
	}
	
	/**
	 * Paints the scrollbar's track area, does not include decrement or
	 * increment buttons.
	 *
	 * @param g the Graphics instance to draw into
	 * @param c the JScrollBar object to render the background for
	 * @param trackBounds the size of track area, note that this does not
	 *                    include the size of the buttons
	 */
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		g.translate(trackBounds.x, trackBounds.y);
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		
		g2d.setPaint(getTrackBackground());
		final int width = trackBounds.width;
		final int height = trackBounds.height;
		int radiusWidth = LafUtils.scalingInt(8), radiusHeight = LafUtils.scalingInt(8);
		if (scrollbar.getOrientation() == Adjustable.VERTICAL) {
			g2d.fillRoundRect(getThumbGap(), 0, width / 2, height, radiusWidth, radiusHeight);
			if (alternateStyle) {
				g2d.fillRoundRect(0, getThumbGap(), width, height / 2, radiusWidth, radiusHeight);
			}
		} else {
			g2d.fillRoundRect(0, getThumbGap(), width, height / 2, radiusWidth, radiusHeight);
		}
		g.translate(-trackBounds.x, -trackBounds.y);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	/**
	 * Paints the thumb as a rounded rectangle, inset by the thumb gap
	 * across the scrollbar.
	 *
	 * @param g the Graphics instance to draw into
	 * @param c the JScrollBar object whose thumb should be painted
	 * @param thumbBounds the bounds of the thumb
	 */
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		boolean alternateStyle = LookAndFeelProxy.alternateStyle;
		
		int radiusWidth = LafUtils.scalingInt(8), radiusHeight = LafUtils.scalingInt(8);
		int thumbGap = getThumbGap();
		if (scrollbar.getOrientation() == Adjustable.VERTICAL) {
			g2d.setPaint(getFillRectThumbColor());
			g2d.fillRoundRect(thumbBounds.x + thumbGap, thumbBounds.y, thumbBounds.width - thumbGap * 2, thumbBounds.height, radiusWidth, radiusHeight);
			if (alternateStyle) {
				g2d.setPaint(getFillRectThumbColor());
				g2d.fillRoundRect(thumbBounds.x, thumbBounds.y + thumbGap, thumbBounds.width, thumbBounds.height - thumbGap * 2, radiusWidth, radiusHeight);
			}
		} else {
			g2d.setPaint(getFillRectThumbColor());
			g2d.fillRoundRect(thumbBounds.x, thumbBounds.y + thumbGap, thumbBounds.width, thumbBounds.height - thumbGap * 2, radiusWidth, radiusHeight);
		}
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	protected int getThumbGap() {
		return LafUtils.scalingInt(4);
	}
	
	protected Color getTrackBackground() {
		return PureLookAndFeel.getCurrentTheme().getScrollBarTrackBackground();
	}
	
	protected Paint getFillRectThumbColor() {
		if (pressed)
			return PureLookAndFeel.getCurrentTheme().getScrollBarThumbPressedBackground();
		else if (hover)
			return PureLookAndFeel.getCurrentTheme().getScrollBarThumbHoverBackground();
		else
			return PureLookAndFeel.getCurrentTheme().getScrollBarThumbBackground();
	}
	
	protected TrackListener createTrackListener(){
		return new PureTrackListener();
	}
	
	protected class PureTrackListener extends TrackListener{
		public void mouseExited(MouseEvent e) {
			super.mouseExited(e);
			hover = false;
			scrollbar.repaint(getThumbBounds());
		}
		
		public void mouseEntered(MouseEvent e) {
			super.mouseEntered(e);
			hover = true;
			scrollbar.repaint(getThumbBounds());
		}
		
		public void mousePressed(MouseEvent e) {
			super.mousePressed(e);
			pressed = true;
			scrollbar.repaint(getThumbBounds());
		}
		
		public void mouseMoved(MouseEvent e) {
			super.mouseMoved(e);
			hover = true;
			scrollbar.repaint(getThumbBounds());
		}
		
		public void mouseReleased(MouseEvent e) {
			super.mouseReleased(e);
			pressed = false;
			scrollbar.repaint(getThumbBounds());
		}
	}
	
	@Override
	protected void installComponents()
	{
		super.installComponents();
		incrButton = new JButton();
		incrButton.setPreferredSize(new Dimension());
		decrButton = new JButton();
		decrButton.setPreferredSize(new Dimension());
	}
}
