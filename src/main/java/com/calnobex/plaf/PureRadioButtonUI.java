/*
 * Keeps the Metal radio button behaviour but swaps its icon for a painted round indicator.
 * installDefaults reads the dot color from UIManager, adds a mouse listener that flips the hovered
 * flag and repaints the button, and then sets the custom icon. Each time the icon paints, it reads
 * that flag, the button model and the current theme. uninstallDefaults removes the listener again.
 * createUI returns a new delegate for each component, so each button has its own hovered flag.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class PureRadioButtonUI extends MetalRadioButtonUI {

	/**
	 * Set on mouse enter and exit and read by the icon while painting; false until the pointer
	 * first enters the button.
	 */
	private boolean hovered;
	/**
	 * Kept so that uninstallDefaults removes the same listener instance it added.
	 */
	private MouseAdapter hoverListener;
	
	/**
	 * Looked up once in installDefaults, so a later UIManager change shows only after the defaults
	 * are installed again.
	 */
	private Color dotColor;
	
	/**
	 * <code>UIManager</code> key of the dot color, stored encrypted
	 */
	private static final String colorKey = decrypt("");
	
	/**
	 * Scaled diameter of the circle; the icon size and the gradient end points are derived from
	 * it.
	 */
	static private final float iconSize = LafUtils.scalingFloat(11f);
	
	/**
	 * XORs every character with a repeating 7-value key.
	 */
	private static String decrypt(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key is chosen by position modulo 7, so character 7 reuses the key of character
			// 0.
			switch (i % 7) {
				case 0:
					key = 51;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 78;
					break;
				case 4:
					key = 10;
					break;
				case 5:
					key = 42;
					break;
				default:
					key = 13;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Creates a UI for the button component.
	 * 
	 * @param c
	 *            component to create UI
	 * @return The UI component
	 */
	public static ComponentUI createUI(JComponent c) {
		return new PureRadioButtonUI();
	}
	
	@Override
	public void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		
		dotColor = UIManager.getColor(colorKey);
		
		hoverListener = new MouseAdapter()
		{
			@Override
			public void mouseEntered(MouseEvent e)
			{
				hovered = true;
				b.repaint();
			}
			
			@Override
			public void mouseExited(MouseEvent e)
			{
				hovered = false;
				b.repaint();
			}
		};
		
		b.addMouseListener(hoverListener);
		
		// Replaces any icon already set on the button.
		b.setIcon(new Icon() {
			
			public void paintIcon(Component c, Graphics g, int x, int y) {
				// Read on every paint, so a style switch shows at the next repaint.
				boolean alternateStyle = LookAndFeelProxy.alternateStyle;
				
				ButtonModel model = ((AbstractButton) c).getModel();
				
				Paint backcolor = Color.WHITE;
				Color outlineColor;
				// in the alternate style a pressed button is painted like a released one
				if (model.isPressed() && !alternateStyle) {
					backcolor = new GradientPaint(0, y + LafUtils.scalingFloat(1f), PureLookAndFeel.getCurrentTheme().getGradientLessLightColor(), 0, y + iconSize - LafUtils.scalingFloat(2f), PureLookAndFeel.getCurrentTheme().getGradientLightColor());
					outlineColor = PureLookAndFeel.getCurrentTheme().getFocusColor();
				} else {
					outlineColor = PureLookAndFeel.getCurrentTheme().getPrimaryControl();
					if (hovered) {
						backcolor = new GradientPaint(0, y + LafUtils.scalingFloat(1f), PureLookAndFeel.getCurrentTheme().getGradientLightColor(), 0, y + iconSize - LafUtils.scalingFloat(2f), PureLookAndFeel.getCurrentTheme().getGradientLessLightColor());
						// In the alternate style, a hovered button keeps the plain white fill.
						if (alternateStyle) {
							backcolor = Color.WHITE;
						}
					}
				}
				
				Graphics2D g2d = (Graphics2D) g;
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				
				// An arc as large as the side turns the rounded rectangle into a circle.
				RoundRectangle2D.Double bounds = new RoundRectangle2D.Double(x, y, iconSize, iconSize, iconSize, iconSize);
				g2d.setPaint(backcolor);
				g2d.fill(bounds);
				g2d.setPaint(outlineColor);
				g2d.draw(bounds);
								
				if (model.isSelected()) {
					double size = LafUtils.scalingDouble(6D);
					
					// Centers the dot: at unit scale, (11 - 6) / 2 offsets it by 2.5 on each axis.
					bounds = new RoundRectangle2D.Double(x + (iconSize - size) / 2 , y + (iconSize - size) / 2, size, size, size, size);
					g2d.setPaint(dotColor);
					g2d.fill(bounds);
				}
			}
			
			public int getIconWidth() {
				// Adds 2 scaled pixels of gap to the width, giving 13 by 11 at unit scale.
				return Math.round(iconSize) + LafUtils.scalingInt(2);
			}
			
			public int getIconHeight() {
				return Math.round(iconSize);
			}
		});
	}
	
	@Override
	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
		b.removeMouseListener(hoverListener);
	}
	
}
