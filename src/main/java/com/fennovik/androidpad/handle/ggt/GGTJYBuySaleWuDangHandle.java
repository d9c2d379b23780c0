/*
 * Five-level quote panel for the GGT buy/sell screen that sends swipes and price taps to listeners
 * of JYGGTBuySaleHandle when they are set. When a listener is null, the parent class's handling
 * runs instead.
 */
package com.fennovik.androidpad.handle.ggt;

import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.handle.jy.JYBuySaleWuDangHandle;
import com.fennovik.commons.mobileprotocol.util.KFloat;

/**
 * 港股通买卖页面的五档盘口：与 A 股的五档相同，只是回调的是 JYGGTBuySaleHandle 的监听接口。
 */
public class GGTJYBuySaleWuDangHandle extends JYBuySaleWuDangHandle {

	private JYGGTBuySaleHandle.OnViewChangeListener ggtViewChangeListener;
	private JYGGTBuySaleHandle.OnWuDangClickListener ggtWuDangClickListener;

	public void setOnViewChangeListener(JYGGTBuySaleHandle.OnViewChangeListener listener) {
		this.ggtViewChangeListener = listener;
	}

	public void setOnWuDangClickListener(JYGGTBuySaleHandle.OnWuDangClickListener listener) {
		this.ggtWuDangClickListener = listener;
	}

	@Override
	protected void onSwipe(Const.FangXiangType fx) {
		// Stays null until setOnViewChangeListener is called; once set, the parent's onSwipe is
		// skipped and WUDANG is reported as the current view.
		if (ggtViewChangeListener != null) {
			ggtViewChangeListener.onViewChange(Const.JY_ViewType.WUDANG, fx);
		} else {
			super.onSwipe(fx);
		}
	}

	@Override
	protected void onPriceClick(KFloat price) {
		// With a listener set, the tapped price goes only to it; the parent's onPriceClick runs
		// only while the listener is null.
		if (ggtWuDangClickListener != null) {
			ggtWuDangClickListener.onWuDangClick(price);
		} else {
			super.onPriceClick(price);
		}
	}
}
