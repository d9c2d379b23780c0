/*
 * Throttles repeated taps with one timestamp shared by all callers, and updates it on every call,
 * so a burst of rapid calls all report too soon.
 */
package com.fennovik.commons.android.base.view;

/**
 * 防止连续点击：距上一次调用不到 interval 毫秒时返回 true
 */
public class DoubleClick {

	private static long lastTime;

	public static synchronized boolean onDoubleClick(int interval) {
		long now = System.currentTimeMillis();
		boolean tooSoon = now - lastTime < interval;
		lastTime = now;
		return tooSoon;
	}
}
