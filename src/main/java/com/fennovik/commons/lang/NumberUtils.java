/*
 * Converts strings to numbers and returns a default instead of throwing on null, non-numeric or
 * out-of-range text.
 */
package com.fennovik.commons.lang;

/**
 * 数字工具：转换失败时返回默认值，不抛异常
 */
public class NumberUtils {

	/** 全部为数字字符（空串不算） */
	public static boolean isDigits(String s) {
		if (StringUtils.isEmpty(s)) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			// Character.isDigit accepts every Unicode decimal digit, not only ASCII 0-9.
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static int toInt(String s) {
		return toInt(s, 0);
	}

	public static int toInt(String s, int defaultValue) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static float toFloat(String s) {
		try {
			return Float.parseFloat(s);
		} catch (Exception e) {
			return 0f;
		}
	}
}
