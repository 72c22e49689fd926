package com.calnobex.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureGreenButtonUI extends PureShapeButtonUI {

	static final Color textColor = Color.WHITE;
	
	static final Color backgroundColor = new Color( 86, 164, 51 );
	static final Color rolloverBackgroundColor = new Color( 103, 184, 71 );
	static final Color pressedBackgroundColor = new Color(74, 144, 41);
	
	static final Color disabledLineColor = new java.awt.Color( 86, 164, 51, 80 );
	static final Color lineColor = new java.awt.Color( 146, 192, 111 );
	
	public PureGreenButtonUI() {
	}
	
	public PureGreenButtonUI(int arcWidth, int arcHeight){
		super(arcWidth, arcHeight);
	}
	
	public static ComponentUI createUI( final JComponent b ) {
		return new PureGreenButtonUI();
	}

	@Override
	protected Color getBackground( boolean isEnabled ) {
		return backgroundColor;
	}

	@Override
	protected Color getRolloverBackground( boolean isEnabled ) {
		return rolloverBackgroundColor;
	}

	@Override
	protected Color getLineColor( boolean isEnabled ) {
		return lineColor;
	}
	
	@Override
	protected Color getDisableLineColor(boolean isEnabled) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getRolloverLineColor(boolean isEnabled) {
		return lineColor;
	}
	
	@Override
	protected Color getDisabledBorderBackground(boolean isEnabled) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getDisableBackground(boolean isEnabled) {
		return disabledLineColor;
	}
	
	@Override
	protected Color getBorderBackground(boolean isEnabled) {
		return pressedBackgroundColor;
	}
	
	@Override
	protected Color getBackgroundPressed(boolean isEnabled) {
		return pressedBackgroundColor;
	}
	
	@Override
	protected Color getForeground(boolean isEnabled) {
		return textColor;
	}
	
	@Override
	protected Color getDisabledForeground(boolean isEnabled) {
		return textColor;
	}
}
