/*
 * Menu UI that reports menu and submenu property prefixes unpacked once from one literal in the
 * static initializer, and uses the plain selection background as its hover paint whatever the
 * height.
 */
package com.calnobex.plaf;

import java.awt.Paint;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PureMainMenuUI extends PureMenuUI {

	private final static String[] propertyPrefixes;
	static {
		String string = 
		"" +
		"" + "";
		String[] result = new String[2];
		Arrays.fill(result, "");
		// The first part is 8 characters; after each part one character gives the next part's
		// length, so a 5 there means the next part is the five characters after it. Only two slots
		// exist, so a third part would throw ArrayIndexOutOfBoundsException.
		int offset = 0, count = 0, chunkLength = 8;
		if (string.length() > 0)
		do {
			char[] chars = string.substring(offset, offset + chunkLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				switch(i % 7) {
					case 0:
						chars[i] ^= 0x72; break;
					case 1:
						chars[i] ^= 0x2e; break;
					case 2:
						chars[i] ^= 0x7d; break;
					case 3:
						chars[i] ^= 0x4e; break;
					case 4:
						chars[i] ^= 0x16; break;
					case 5:
						chars[i] ^= 0x4e; break;
					default:
						chars[i] ^= 0x1c; 
				}
			}
			result[count++] = new String(chars).intern();
			offset += chunkLength;
			// the character after each part holds the length of the next part
			if (offset < string.length()) {
				chunkLength = string.charAt(offset++);
			} else {
				break;
			}
		} while (true);
		propertyPrefixes = result;
	}
	
	public static ComponentUI createUI(JComponent c) {
		return new PureMainMenuUI();		
	}
	
	@Override
	protected String getPropertyPrefix() {
		return propertyPrefixes[0];
	}

	@Override
	protected String getSubmenuPropertyPrefix() {
		return propertyPrefixes[1];
	}
	
	@Override
	protected Paint getMenuHoverColor(float height) {
		return selectionBackground;
	}
}
