/*
 * Converts dip values to pixels using the screen density.
 */
package com.fennovik.androidpad.utils;

import android.content.Context;

/**
 * dip 与像素的换算。
 */
public class DisplayUtil {

	private DisplayUtil() {
	}

	/** dip 换成像素，四舍五入 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel; for example, 11 dip at density
		// 1.5 is 16.5 + 0.5, giving 17. A negative result truncates toward zero.
		return (int) (dipValue * scale + 0.5f);
	}

	/** 文字宽度（按 dip 量出的）换成像素，不取整 */
	public static float dip2pxStr(Context context, float width) {
		return dip2pxStr(context, width, 1.0f);
	}

	/** 文字宽度换成像素并乘以 factor，例如 1.3f 给长标题多留些宽度 */
	public static float dip2pxStr(Context context, float width, float factor) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Example: 100 dip at density 2 with factor 1.3 gives 260.0.
		return width * scale * factor;
	}
}
