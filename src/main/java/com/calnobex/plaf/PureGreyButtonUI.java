/*
 * Gives PureShapeButtonUI a fixed grey palette, ignoring whether the button is the default button,
 * and overrides drawTopLine to draw nothing. The line color and background return the same grey,
 * and the disabled line, border background and background repeat it.
 */
package com.calnobex.plaf;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;

public class PureGreyButtonUI extends PureShapeButtonUI {

	private static final Color backgroundColor = new Color(222, 222, 222);
	private static final Color rolloverColor = new Color(211, 211, 211);
	private static final Color textColor = new Color(94, 94, 94);
	
	private static final Color borderColor = new Color(219, 219, 219);
	
	public PureGreyButtonUI() {
	}
	
	public PureGreyButtonUI(int arcWidth, int arcHeight){
		super(arcWidth, arcHeight);
	}
	
	@Override
	protected Color getBackground( boolean defaultButton ) {
		return backgroundColor;
	}

	@Override
	protected Color getRolloverBackground( boolean defaultButton ) {
		return rolloverColor;
	}

	@Override
	protected Color getLineColor( boolean defaultButton ) {
		return backgroundColor;
	}
	
	@Override
	protected Color getRolloverLineColor(boolean defaultButton) {
		return rolloverColor;
	}
	
	@Override
	protected Color getDisableLineColor(boolean defaultButton) {
		return backgroundColor;
	}
	
	@Override
	protected Color getDisabledBorderBackground(boolean defaultButton) {
		return backgroundColor;
	}
	
	@Override
	protected Color getDisableBackground(boolean defaultButton) {
		return backgroundColor;
	}
	
	@Override
	protected Color getBorderBackground(boolean defaultButton) {
		return borderColor;
	}
	
	@Override
	protected Color getBackgroundPressed(boolean defaultButton) {
		// Pressed reuses the rollover grey.
		return rolloverColor;
	}
	
	@Override
	protected Color getForeground(boolean defaultButton) {
		return textColor;
	}
	
	@Override
	protected Color getDisabledForeground(boolean defaultButton) {
		// Same color as enabled text.
		return textColor;
	}
	
	@Override
	protected void drawTopLine( Graphics2D g2, Color color, AbstractButton b ) {
		// do not paint
	}
}
