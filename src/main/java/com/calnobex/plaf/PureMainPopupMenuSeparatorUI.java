/*
 * Popup separator UI that only replaces the property prefix reported to its parent with a constant
 * built once by XORing each character of a literal with a value chosen by its index modulo 7.
 */
package com.calnobex.plaf;

public class PureMainPopupMenuSeparatorUI extends PurePopupMenuSeparatorUI {

	private final static String propertyPrefix;
	
	static {
		String string = "";
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch(i % 7) {
				case 0:
					chars[i] ^= 0x44; break;
				case 1:
					chars[i] ^= 0x79; break;
				case 2:
					chars[i] ^= 0x4d; break;
				case 3:
					chars[i] ^= 0x35; break;
				case 4:
					chars[i] ^= 0x49; break;
				case 5:
					chars[i] ^= 0x5a; break;
				default:
					chars[i] ^= 0x5a; 
			}
		}
		propertyPrefix = new String(chars).intern();
	}
	
	public PureMainPopupMenuSeparatorUI() {
	}
	
	protected String getPropertyPrefix() {
		return propertyPrefix;
	}
}
