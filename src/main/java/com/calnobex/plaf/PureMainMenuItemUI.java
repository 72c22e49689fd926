/*
 * Menu item UI that differs from its parent only in the property prefix it reports, built once in
 * the static initializer by XORing each character with a value picked by its index modulo 7.
 */
package com.calnobex.plaf;

public class PureMainMenuItemUI extends PureMenuItemUI {
	
	private final static String propertyPrefix;
	
	static {
		String string = "";
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch(i % 7) {
				case 0:
					chars[i] ^= 0x13; break;
				case 1:
					chars[i] ^= 0x79; break;
				case 2:
					chars[i] ^= 0x6e; break;
				case 3:
					chars[i] ^= 0x35; break;
				case 4:
					chars[i] ^= 0x61; break;
				case 5:
					chars[i] ^= 0x9; break;
				default:
					chars[i] ^= 0xd; 
			}
		}
		propertyPrefix = new String(chars).intern();
	}
	
	@Override
	protected String getPropertyPrefix() {
		return propertyPrefix;
	}
}
