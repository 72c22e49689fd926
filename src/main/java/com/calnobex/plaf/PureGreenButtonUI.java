/*
 * Gives PureShapeButtonUI a fixed green palette with white text, returning the same colors whether
 * or not the button is the default button. createUI makes a new instance per component through the
 * no-argument constructor.
 */
package com.calnobex.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureGreenButtonUI extends PureShapeButtonUI {

	static final Color textColor = Color.WHITE;
	
	static final Color backgroundColor = new Color( 86, 164, 51 );
	static final Color rolloverBackgroundColor = new Color( 103, 184, 71 );
	static final Color pressedBackgroundColor = new Color(74, 144, 41);
	
	/**
	 * Translucent green at alpha 80 of 255, returned for the disabled line, the disabled border
	 * background and the disabled background.
	 */
	static final Color disabledLineColor = new Color( 86, 164, 51, 80 );
	static final Color lineColor = new Color( 146, 192, 111 );
	
	public PureGreenButtonUI() {
	}
	
	public PureGreenButtonUI(int arcWidth, int arcHeight){
		super(arcWidth, arcHeight);
	}
	
	public static ComponentUI createUI( final JComponent b ) {
		return new PureGreenButtonUI();
	}

	@Override
	protected Color getBackground( boolean defaultButton ) {
		return backgroundColor;
	}

	@Override
	protected Color getRolloverBackground( boolean defaultButton ) {
		return rolloverBackgroundColor;
	}

	@Override
	protected Color getLineColor( boolean defaultButton ) {
		return lineColor;
	}
	
	@Override
	protected Color getDisableLineColor(boolean defaultButton) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getRolloverLineColor(boolean defaultButton) {
		return lineColor;
	}
	
	@Override
	protected Color getDisabledBorderBackground(boolean defaultButton) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getDisableBackground(boolean defaultButton) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getBorderBackground(boolean defaultButton) {
		// The pressed shade doubles as the border background.
		return pressedBackgroundColor;
	}
	
	@Override
	protected Color getBackgroundPressed(boolean defaultButton) {
		return pressedBackgroundColor;
	}
	
	@Override
	protected Color getForeground(boolean defaultButton) {
		return textColor;
	}
	
	@Override
	protected Color getDisabledForeground(boolean defaultButton) {
		// Text stays white when disabled; only the translucent colors above differ in that state.
		return textColor;
	}
}
