package com.fennovik.androidpad.view.config;

/**
 * 行情、交易界面用的颜色（ARGB）。涨红跌绿，平盘为白色。
 */
public class Colors {

	public static final int COLOR_WHITE = 0xffffffff;
	public static final int COLOR_RED = 0xffff0000;
	public static final int COLOR_GREEN = 0xff00ff00;
	public static final int COLOR_YELLOW = 0xffffff00;
	/** 停牌 */
	private static final int COLOR_GRAY = 0xff808080;

	/**
	 * 涨跌色，下标为 KFloatUtils.compare(a, b) + 1：0 跌（绿）、1 平（白）、2 涨（红）。
	 */
	public static final int[] COLORS_ZD = { COLOR_GREEN, COLOR_WHITE, COLOR_RED };

	/**
	 * 分时、K线顶部行情的颜色，下标与 zd_0 到 zd_3 图标相同：0 平（白）、1 涨（红）、2 跌（绿）、
	 * 3 停牌（灰）。
	 */
	public static final int[] COLORS_FS_KX_TOP = { COLOR_WHITE, COLOR_RED, COLOR_GREEN, COLOR_GRAY };

	private Colors() {
	}
}
