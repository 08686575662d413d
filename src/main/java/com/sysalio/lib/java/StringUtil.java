package com.sysalio.lib.java;

public class StringUtil {

	/**
	 * @return el text amb la primera lletra en majúscula
	 */
	public static String firtsCapital(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}
