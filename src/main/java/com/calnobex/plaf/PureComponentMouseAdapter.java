/*
 * Tracks rollover and pressed state for one component through a private mouse listener that sets
 * the flags and repaints on each enter, exit, press and release. Nothing is tracked until
 * installAdapter registers the listener, and uninstallAdapter removes that same instance.
 */
package com.calnobex.plaf;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class PureComponentMouseAdapter {

	/**
	 * No public getter; subclasses read it directly.
	 */
	protected boolean pressed;
	protected boolean rollover;

	private Component component;
	private MouseHandler listener;
	
	protected PureComponentMouseAdapter(Component component){
		this.component = component;
		listener = new MouseHandler();
	}
	
	private class MouseHandler extends MouseAdapter {
		@Override
		public void mouseEntered(MouseEvent e) {
			rollover = true;
			component.repaint();
		}

		@Override
		public void mouseExited(MouseEvent e) {
			rollover = false;
			component.repaint();
		}

		@Override
		public void mousePressed(MouseEvent e) {
			pressed = true;
			component.repaint();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			pressed = false;
			component.repaint();
		}
	}
	
	public void installAdapter(){
		component.addMouseListener(listener);
	}
	
	public void uninstallAdapter(){
		component.removeMouseListener(listener);
	}
	public boolean isRollover() {
		return rollover;
	}
}
