/*
 * Paints each check box as a filled square: installDefaults looks up two icons from UIManager once
 * per install cycle and gives the button an icon that draws the square. At paint time that icon
 * reads the button model and LookAndFeelProxy.alternateStyle to choose the fill and outline, then
 * centers one or both looked-up icons in the square. uninstallDefaults clears the flag so the next
 * install reloads the icons. No focus rectangle is painted.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class PureCheckBoxUI extends MetalRadioButtonUI {

	private final int scaledGap = LafUtils.scalingInt(3);
	
	private boolean defaultsInstalled = false;
	private Icon disabledIcon;
	

	public static ComponentUI createUI( final JComponent b )
	{
		return new PureCheckBoxUI();
	}
	
	@Override
	public String getPropertyPrefix() {
		// Returns an entry of the table built in the static block; installDefaults puts it in
		// front of both icon keys.
		return strings[1];
	}
	
	private static final String[] strings;
	static{
		String[] decodedStrings = new String[3];
		Arrays.fill(decodedStrings, "");
		int[] key = { 12, 14, 60, 44, 46, 119, 10 };
		String packed = "";
		int chunkLength = 12;
		int position = 0;
		int count = 0;
		
		// each chunk is prefixed by its length and XOR-ed with the key
		if (packed.length() > 0)
		while (true) {
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 7]);
			}
			decodedStrings[count++] = new String(chars).intern();
			position += chunkLength;
			if (position >= packed.length()) {
				break;
			}
			// The character after each chunk holds the next chunk's length as its char code, and
			// position then steps past it.
			chunkLength = packed.charAt(position);
			position++;
		}
		
		strings = decodedStrings;
	}
	
	@Override
	public void installDefaults( AbstractButton b ) {
		super.installDefaults( b );

		if(!defaultsInstalled){
			icon = UIManager.getIcon(getPropertyPrefix() + strings[2]);
			disabledIcon = UIManager.getIcon(getPropertyPrefix() + strings[0]);
			defaultsInstalled = true;
		}
		
		b.setIcon( new Icon() {
			// Fixed when this icon is created and taken from the check mark, so UIManager must
			// supply that icon before this line; a 10-pixel mark with scaledGap 3 gives a 13-pixel
			// square.
			private int size = icon.getIconHeight() + scaledGap;
			
			@Override
			public void paintIcon( Component c, Graphics g, int x, int y ) {
				boolean alternateStyle = LookAndFeelProxy.alternateStyle;
				
				ButtonModel model = ((AbstractButton)c).getModel();
				
				Paint background;
				ColorUIResource border; 
				// Without alternateStyle a pressed box keeps the pressed gradient and focus
				// outline; with it, control falls through and the box is styled as a rollover or
				// idle box.
				paintStyle: {
					if ( model.isPressed() ) {
						background = new GradientPaint( 0, y + LafUtils.scalingFloat( 1 ), PureLookAndFeel.getCurrentTheme().getGradientLessLightColor(), 0, y + size
								- LafUtils.scalingFloat( 2 ), PureLookAndFeel.getCurrentTheme().getGradientLightColor() );
						border = PureLookAndFeel.getCurrentTheme().getFocusColor();
						
						if(!alternateStyle){
							break paintStyle;
						}
					}
					border = PureLookAndFeel.getCurrentTheme().getPrimaryControl();
					if ( model.isRollover() ) {
						background = new GradientPaint( 0, y + LafUtils.scalingFloat( 2 ), PureLookAndFeel.getCurrentTheme().getGradientLightColor(), 0, y + size
								- LafUtils.scalingFloat( 2 ), PureLookAndFeel.getCurrentTheme().getGradientLessLightColor() );
						
						if(alternateStyle){
							background = Color.WHITE;
						}
					} else {
						background = Color.WHITE;
					}
				}

				// Draw the background
				Graphics2D g2d = (Graphics2D)g;
				g2d.setPaint( background );
				g2d.fillRect( x, y, size, size );

				g2d.setPaint( border );
				// drawRect spans size + 1 pixels, one more than the fill, so the outline ends one
				// pixel past it.
				g2d.drawRect( x, y, size, size );

				// Draw check icon
				if ( model.isSelected() ) {
					if ( model.isEnabled() ) {
						// For size 13 and a 10-pixel mark, the mark starts 1 + 3 / 2 = 2 pixels
						// from x and y.
						PureCheckBoxUI.this.icon.paintIcon(c, g, x + LafUtils.scalingInt( 1 ) + (size - PureCheckBoxUI.this.icon.getIconWidth()) / 2,
								y + LafUtils.scalingInt( 1 ) + (size - PureCheckBoxUI.this.icon.getIconHeight()) / 2);
						
						// With alternateStyle the second icon is painted over the check mark; a
						// disabled selected box gets only the second icon.
						if(!alternateStyle){
							return;
						}
					}
					PureCheckBoxUI.this.disabledIcon.paintIcon(c, g, x + LafUtils.scalingInt( 1 ) + (size - PureCheckBoxUI.this.disabledIcon.getIconWidth()) / 2,
							y + LafUtils.scalingInt( 1 ) + (size - PureCheckBoxUI.this.disabledIcon.getIconHeight()) / 2);
				}
			}

			@Override
			public int getIconHeight() {
				return size;
			}

			@Override
			public int getIconWidth() {
				// Two scaled pixels wider than tall, which also covers the outline's extra column.
				return size + LafUtils.scalingInt( 2 );
			}
		} );
	}

	@Override
	protected void paintFocus( Graphics g, Rectangle t, Dimension d ) {

	}

	@Override
	protected void uninstallDefaults( AbstractButton b ) {
		super.uninstallDefaults( b );
		defaultsInstalled = false;
	}
}
