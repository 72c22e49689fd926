/*
 * Basic list UI that, once installed, fixes every JList row at the look and feel's list row height
 * instead of each renderer's preferred height.
 */
package com.calnobex.plaf;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

public class PureListUI extends BasicListUI {
	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return new PureListUI();		
	}
	
	public void installUI(JComponent c) {
		super.installUI(c);
		((JList)c).setFixedCellHeight(PureLookAndFeel.getListRowHeight());
	}
}
