/*
 * Keeps the limit-up and limit-down prices in two shared static fields, which start as empty
 * KFloat values and are replaced from outside.
 */
package com.fennovik.androidpad.view.drawer;

import com.fennovik.commons.mobileprotocol.util.KFloat;

/**
 * 买卖界面五档行情的绘制数据：当前证券的涨停价、跌停价，下单价格加减时作为上下限参考。
 * 五档行情收到应答后设置；没有行情时为空值（toString 为 "---"）。
 */
public class TradeViewDrawer {

	/** 涨停价 */
	public static KFloat mMaxPrice = new KFloat();
	/** 跌停价 */
	public static KFloat mMinPrice = new KFloat();

	private TradeViewDrawer() {
	}
}
