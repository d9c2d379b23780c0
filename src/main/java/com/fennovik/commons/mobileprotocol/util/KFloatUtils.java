package com.fennovik.commons.mobileprotocol.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * KFloat 的运算
 */
public class KFloatUtils {

	/** 除法结果至少保留的小数位数 */
	public static final int DIV_DIGITS = 3;

	/** result = a + b */
	public static void add(KFloat result, KFloat a, KFloat b) {
		set(result, a.toBigDecimal().add(b.toBigDecimal()));
	}

	/** a = a - b */
	public static void sub(KFloat a, KFloat b) {
		set(a, a.toBigDecimal().subtract(b.toBigDecimal()));
	}

	/** a = a * n */
	public static void mul(KFloat a, int n) {
		set(a, a.toBigDecimal().multiply(BigDecimal.valueOf(n)));
	}

	/** result = a / b，舍去多余的小数位；b 为 0 时结果没有值 */
	public static void div(KFloat result, KFloat a, KFloat b) {
		if (b.mantissa == 0) {
			result.set(0, 0);
			return;
		}
		int digits = Math.max(DIV_DIGITS, Math.max(a.digits, b.digits));
		set(result, a.toBigDecimal().divide(b.toBigDecimal(), digits, RoundingMode.DOWN));
	}

	/** a 与 b 比较，返回 -1、0 或 1 */
	public static int compare(KFloat a, KFloat b) {
		return a.toBigDecimal().compareTo(b.toBigDecimal());
	}

	private static void set(KFloat k, BigDecimal v) {
		k.set(v.unscaledValue().longValue(), v.scale());
	}
}
