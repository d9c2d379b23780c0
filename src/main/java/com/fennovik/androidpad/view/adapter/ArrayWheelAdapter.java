/*
 * Wraps an array for a wheel picker: the count comes from the array length (0 for a null array),
 * and each item's text comes from toString, with null elements shown as empty text.
 */
package com.fennovik.androidpad.view.adapter;

/**
 * 滚轮（WheelView）的数据：一个数组，每项显示其 toString()。
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	/** 项数 */
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/** 第 index 项的文字；超出范围时为 null */
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			T item = items[index];
			return item == null ? "" : item.toString();
		}
		return null;
	}
}
