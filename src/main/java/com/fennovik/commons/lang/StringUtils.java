/*
 * Null-tolerant string helpers. stringToInt trims before parsing, so " 42 " gives 42 and "4 2"
 * gives 0.
 */
package com.fennovik.commons.lang;

/**
 * 字符串工具
 */
public class StringUtils {

	/** null 或 "" 为空；不去空格 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** 非数字时返回 0 */
	public static int stringToInt(String s) {
		return NumberUtils.toInt(s == null ? null : s.trim());
	}

	public static boolean equals(String s1, String s2) {
		return s1 == null ? s2 == null : s1.equals(s2);
	}
}
