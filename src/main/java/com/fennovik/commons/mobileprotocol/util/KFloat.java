package com.fennovik.commons.mobileprotocol.util;

import java.math.BigDecimal;

/**
 * 定点数：值 = 尾数 / 10^小数位数。
 * 服务器以一个 int 传送：低 3 位是小数位数（0～7），其余高位是有符号的尾数，即 (尾数 << 3) | 小数位数。
 * 尾数为 0 表示没有值，toString() 输出 "---"。
 */
public class KFloat {

	public static final String NO_VALUE = "---";

	/** 尾数（超出 int 时取边界值）；为 0 表示没有值 */
	public int nValue;

	long mantissa;
	int digits;

	public KFloat() {
	}

	public KFloat(int packed) {
		init(packed);
	}

	/** 从服务器的打包 int 取值 */
	public void init(int packed) {
		set(packed >> 3, packed & 0x7);
	}

	/**
	 * @param value 尾数
	 * @param digits 小数位数
	 * @param unit 单位，只用到 0（个）
	 */
	public void init(int value, int digits, int unit) {
		set(value, digits);
	}

	public void longInit(long value, int digits, int unit) {
		set(value, digits);
	}

	void set(long mantissa, int digits) {
		this.mantissa = mantissa;
		this.digits = digits;
		this.nValue = (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, mantissa));
	}

	BigDecimal toBigDecimal() {
		return BigDecimal.valueOf(mantissa, digits);
	}

	@Override
	public String toString() {
		return mantissa == 0 ? NO_VALUE : toBigDecimal().toPlainString();
	}

	/** 带后缀，如 "12.345%" */
	public String toString(String suffix) {
		return mantissa == 0 ? NO_VALUE : toString() + suffix;
	}
}
