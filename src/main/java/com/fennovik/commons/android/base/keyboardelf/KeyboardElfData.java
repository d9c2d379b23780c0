/*
 * Mutable byte holder that KeyboardElfUtils fills and saves; it starts as an empty array.
 */
package com.fennovik.commons.android.base.keyboardelf;

/**
 * 键盘精灵（证券代码检索）的一份数据
 */
public class KeyboardElfData {

	byte[] data = new byte[0];
}
