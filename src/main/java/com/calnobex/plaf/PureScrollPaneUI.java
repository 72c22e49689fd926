package com.calnobex.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

public class PureScrollPaneUI extends BasicScrollPaneUI {
	/**
	 * Creates a new UI delegate for JScrollPane.
	 * @param c the JScrollPane object
	 * @return a plaf UI delegate for JScrollPane
	 */
	public static ComponentUI createUI(JComponent c) {
		return new PureScrollPaneUI();
	}
}
