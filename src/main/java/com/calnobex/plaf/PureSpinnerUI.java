/*
 * Gives a Swing spinner a borderless look with PureArrowButton arrows and PureSpinnerLayout.
 * BasicSpinnerUI calls the create methods during install, and each button gets the base class's
 * listeners so pressing it steps the value. Both the initial editor and any replacement pass
 * through configureEditor, which puts a PureTextFieldUI on a default editor's text field and, for
 * other panels or under alternateStyle, pads the first child of a borderless panel with insets
 * taken from the UI defaults.
 */
package com.calnobex.plaf;

import java.awt.Component;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * Spinner UI delegate for Pure theme
 */
public class PureSpinnerUI extends BasicSpinnerUI {
	
	public static ComponentUI createUI(JComponent c) {
		return new PureSpinnerUI();
	}
	
	public void installUI(JComponent c) {
		super.installUI(c);
		// Replaces whatever border the base class installed.
		spinner.setBorder(BorderFactory.createEmptyBorder());
	}
	
	protected Component createNextButton() {
		PureArrowButton b = new PureArrowButton(SwingConstants.NORTH, false);
		// Attaches the base class listeners that step the spinner to the next value.
		this.installNextButtonListeners(b);
		return b;
	}
	
	protected Component createPreviousButton() {
		PureArrowButton b = new PureArrowButton(SwingConstants.SOUTH, false);
		installPreviousButtonListeners(b);
		return b;
	}
	
	protected LayoutManager createLayout() {
		return new PureSpinnerLayout();
	}
	
	protected JComponent createEditor() {
		// Reuses the spinner's current editor instead of building a new one.
		JComponent editor = spinner.getEditor();
		configureEditor(editor);
		return editor;
	}
	
	protected void replaceEditor(JComponent oldEditor, JComponent newEditor) {
		spinner.remove(oldEditor);
		configureEditor(newEditor);
		// Adds the new editor under the lookupKeys[1] constraint, which the layout receives
		// through addLayoutComponent.
		spinner.add(newEditor, lookupKeys[1]);
	}
	
	private static void configureEditor(JComponent editor) {
		if (editor instanceof JSpinner.DefaultEditor) {
			JSpinner.DefaultEditor defaultEditor = (JSpinner.DefaultEditor) editor;
			defaultEditor.getTextField().setUI(new PureTextFieldUI());
			if (! LookAndFeelProxy.alternateStyle) {
				return;
			}
		}
		// A DefaultEditor is itself a JPanel, so under alternateStyle it can reach this branch as
		// well.
		if(editor instanceof JPanel && editor.getBorder() == null && editor.getComponentCount() > 0) {
			JComponent comp = (JComponent) editor.getComponent(0);
			Insets currInsets = UIManager.getInsets(lookupKeys[0]);
			comp.setBorder(new EmptyBorder(currInsets));
		}
	}

	/**
	 * Two entries: a UI defaults key for the editor insets and the layout constraint name.
	 */
	private static final String[] lookupKeys;

	// Lookup keys are stored XOR-encoded and decoded at class load
	static {
		String[] strings = new String[2];
		Arrays.fill(strings, "");
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u001b';
		int offset = -1;
		// Unlike the slider's loop, this one reads a single part and stops when the data runs out.
		if (dataLength > 0)
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
					case 0:
						key = 103;
						break;
					case 1:
						key = 87;
						break;
					case 2:
						key = 68;
						break;
					case 3:
						key = 105;
						break;
					case 4:
						key = 84;
						break;
					case 5:
						key = 69;
						break;
					default:
						key = 83;
						break;
				}
				chars[index] = (char) (chars[index] ^ key);
			}
			strings[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset >= dataLength) {
				break;
			}
			chunkLength = data.charAt(offset);
		}
		lookupKeys = strings;
	}
}
