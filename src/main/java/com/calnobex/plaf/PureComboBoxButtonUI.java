/*
 * Styles a button on top of PureAbstractButtonUI with a smaller plain font, fixed padding, a frame
 * whose left edge can be left out and an optional component whose preferred height it matches.
 * createUI uses the no-argument constructor, so the left edge is drawn and no height reference
 * applies.
 */
package com.calnobex.plaf;

import com.calnobex.utils.LafUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureComboBoxButtonUI extends PureAbstractButtonUI {

	public PureComboBoxButtonUI() {
	}
	
	private boolean drawLeftBorder = true;
	private JComponent heightReference;
	
	public PureComboBoxButtonUI(final boolean drawLeftBorder, final JComponent heightReference){
		this.drawLeftBorder = drawLeftBorder;
		this.heightReference = heightReference;
	}
	
	public static ComponentUI createUI( final JComponent b ) {

		return new PureComboBoxButtonUI();
	}
	
	@Override
	public void installUI( JComponent c ) {
		super.installUI( c );

		c.setFont( c.getFont().deriveFont( Font.PLAIN, LafUtils.scalingFloat(11.0f) ) );
		// Bottom padding is one less on macOS.
		c.setBorder( LafUtils.createEmptyBorder( 5, 5, LafUtils.isMacOS() ? 4 : 5, 5 ) );
	}
	
	@Override
	protected void drawButtonRect( Graphics2D g2d, AbstractButton b) {
		int footerBorderWidth = LafUtils.scalingInt( 1 );
		// Lines sit one scaled pixel inside the right and bottom edges so the frame stays within
		// the component.
		g2d.drawLine(0, 0, b.getWidth()-footerBorderWidth, 0);
		g2d.drawLine(b.getWidth()-footerBorderWidth, 0, b.getWidth()-footerBorderWidth, b.getHeight()-footerBorderWidth);
		g2d.drawLine(b.getWidth()-footerBorderWidth, b.getHeight()-footerBorderWidth, 0, b.getHeight()-footerBorderWidth );
		
		if(drawLeftBorder){
			g2d.drawLine(0, b.getHeight()-footerBorderWidth, 0, 0 );
		}
		
	}
	
	@Override
	public Dimension getPreferredSize( JComponent c) {
		Dimension defaultSize = super.getPreferredSize( c );
		if(heightReference != null){
			// The taller wins: a 20-pixel button beside a 24-pixel reference gets 24; the width
			// stays the superclass's.
			defaultSize.height = Math.max(heightReference.getPreferredSize().height, defaultSize.height);
		}
		return defaultSize;
	}
	
}
