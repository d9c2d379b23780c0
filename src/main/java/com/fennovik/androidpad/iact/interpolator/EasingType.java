package com.fennovik.androidpad.iact.interpolator;

/**
 * 缓动方式：IN 先慢后快，OUT 先快后慢，INOUT 两头慢中间快。
 */
public class EasingType {

	public enum Type {
		IN, OUT, INOUT
	}
}
