/*
 * Exponential easing for the panel slides, in the style chosen at construction. getInterpolation
 * clamps its ends first. It then uses the in curve, the out curve, or for INOUT both curves on
 * halves of the time range.
 */
package com.fennovik.androidpad.iact.interpolator;

import android.view.animation.Interpolator;

/**
 * 指数缓动插值器（面板滑出、收回用）。输入 0..1 的时间进度，输出 0..1 的位移进度，两端精确为 0 和 1。
 */
public class ExpoInterpolator implements Interpolator {

	private final EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	@Override
	public float getInterpolation(float t) {
		// The clamps are needed because in(0) is 2^-10, about 0.001, not 0, and out(1) is 1 -
		// 2^-10.
		if (t <= 0f) {
			return 0f;
		}
		if (t >= 1f) {
			return 1f;
		}
		switch (type) {
		case IN:
			return in(t);
		case OUT:
			return out(t);
		default:
			// 前半段按 IN 走到一半，后半段按 OUT 走完
			return t < 0.5f ? in(t * 2) / 2 : 0.5f + out(t * 2 - 1) / 2;
		}
	}

	private static float in(float t) {
		return (float) Math.pow(2, 10 * (t - 1));
	}

	private static float out(float t) {
		return 1f - (float) Math.pow(2, -10 * t);
	}
}
