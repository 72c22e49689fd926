package com.calnobex.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Arrays;

import javax.swing.UIManager;

/**
 * Spinner layout manager for pure theme
 */
final public class PureSpinnerLayout implements LayoutManager {
	
	
	/** Size used for an absent component. */
	private static final Dimension emptySize = new Dimension();
	
	private Component nextButton = null;
	
	private Component previousButton = null;
	
	private Component editor = null;
	
	//
	// LayoutManager
	//
	
	public void addLayoutComponent(final String name, final Component c) {
		if (layoutKeys[3].equals(name)) {
			nextButton = c;
			if (! LookAndFeelProxy.alternateStyle) { return; }
		}
		if (layoutKeys[2].equals(name)) {
			previousButton = c;
			if (! LookAndFeelProxy.alternateStyle) { return; }
		}
		if (layoutKeys[0].equals(name)) { editor = c; }
	}
	
	public void removeLayoutComponent(final Component c) {
		if (c == nextButton) {
			nextButton = null;
			if (! LookAndFeelProxy.alternateStyle) { return; }
		}
		if (c == previousButton) {
			previousButton = null;
			if (! LookAndFeelProxy.alternateStyle) { return; }
		}
		if (c == editor) { editor = null; }
	}
	
	/**
	 * Preferred size is the editor's size widened by the wider button, plus the insets
	 *
	 * @see #preferredSizeOf
	 */
	public Dimension preferredLayoutSize(final Container c) {
		final Dimension nextBD = preferredSizeOf(nextButton);
		final Dimension previousBD = preferredSizeOf(previousButton);
		final Dimension editorD = preferredSizeOf(editor);
		final Dimension res = new Dimension(editorD.width, editorD.height);
		
		res.width += Math.max(nextBD.width, previousBD.width);
		final Insets insets = c.getInsets();
		res.width += insets.left + insets.right;
		res.height += insets.top + insets.bottom;
		return res;
	}
	
	/**
	 * Equals to preferred size
	 *
	 * @see #preferredLayoutSize
	 */
	public Dimension minimumLayoutSize(final Container c) {
		return preferredLayoutSize(c);
	}
	
	private static Dimension preferredSizeOf(final Component c) {
		return (c == null ? emptySize : c.getPreferredSize());
	}
	
	private static void setComponentBounds(final Component c, final int x, final int y, final int w, final int h) {
		if(c != null) { c.setBounds(x, y, w, h); }
	}
	
	public void layoutContainer(final Container c) {
		final int maxWidth = c.getWidth();
		final int maxHeight = c.getHeight();
		final Insets insets = c.getInsets();
		
		final Dimension nextD = preferredSizeOf(nextButton);
		final Dimension previousD = preferredSizeOf(previousButton);
		
		int buttonX;
		int editorX;
		int editorWidth;
		
		final int buttonsWidth = Math.max(nextD.width, previousD.width);
		
		int editorHeight = maxHeight - (insets.top + insets.bottom);
		
		// Button insets come from the UI defaults, falling back to the container's insets
		Insets customInsets = UIManager.getInsets(layoutKeys[1]);
		if(customInsets == null) customInsets = insets;
		if (c.getComponentOrientation().isLeftToRight()) {
			buttonX = maxWidth - buttonsWidth - customInsets.right;
			editorX = insets.left;
			editorWidth = maxWidth - insets.left - buttonsWidth - customInsets.right;
			if(LookAndFeelProxy.alternateStyle) { buttonX = customInsets.left; editorX = buttonX + buttonsWidth; editorWidth = maxWidth - customInsets.left - buttonsWidth - insets.right; }
		} else {
			buttonX = customInsets.left;
			editorX = buttonX + buttonsWidth;
			editorWidth = maxWidth - customInsets.left - buttonsWidth - insets.right;
		}
		final int nextY = customInsets.top;
		final int nextHeight = maxHeight / 2 + maxHeight % 2 - nextY;
		final int previousY = customInsets.top + nextHeight;
		final int previousHeight = maxHeight - previousY - customInsets.bottom;
		
		// Set the bounds for the editor, buttons
		setComponentBounds(editor, editorX, insets.top, editorWidth, editorHeight);
		setComponentBounds(nextButton, buttonX, nextY, buttonsWidth, nextHeight);
		setComponentBounds(previousButton, buttonX, previousY, buttonsWidth, previousHeight);
	}

	private static final String[] layoutKeys;

	// Layout keys are stored XOR-encoded in two parts and decoded at class load
	static {
		String[] strings = new String[4];
		Arrays.fill(strings, "");
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0006';
		int offset = -1;
		boolean readingSecondPart = false;
		if (dataLength > 0)
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
					case 0:
						key = 6;
						break;
					case 1:
						key = 114;
						break;
					case 2:
						key = 111;
						break;
					case 3:
						key = 74;
						break;
					case 4:
						key = 31;
						break;
					case 5:
						key = 113;
						break;
					default:
						key = 87;
						break;
				}
				chars[index] = (char) (chars[index] ^ key);
			}
			strings[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset < dataLength) {
				chunkLength = data.charAt(offset);
				continue;
			}
			if (readingSecondPart) {
				break;
			}
			readingSecondPart = true;
			data = "";
			dataLength = "".length();
			chunkLength = '\b';
			offset = -1;
		}
		layoutKeys = strings;
	}
}
