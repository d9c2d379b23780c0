/*
 * Looks up an int array element with bounds checking and returns the caller's default instead of
 * throwing.
 */
package com.fennovik.commons.lang;

/**
 * 数组工具
 */
public class ArrayUtils {

	/** a[index]；数组为空或下标越界时返回默认值 */
	public static int getValue(int[] a, int index, int defaultValue) {
		if (a == null || index < 0 || index >= a.length) {
			return defaultValue;
		}
		return a[index];
	}
}
