/*
 * Header scroll view that passes each scroll change to its listeners so they can follow its
 * position. A newly added listener is called once right away with the current offset.
 */
package com.fennovik.androidpad.view.widgets.jyhorlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易列表表头的横向滚动部分：滚动时通知各行（ItemHorScrollView）跟着滚到同一位置。
 */
public class HeadHorScrollView extends HorizontalScrollView {

	/** 滚动位置变化的监听器 */
	public interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	private final List<OnScrollChangedListener> listeners = new ArrayList<OnScrollChangedListener>();

	public HeadHorScrollView(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
	}

	public HeadHorScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Null is ignored. The same listener added twice is called twice, and no method here removes
	 * listeners.
	 */
	public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
		if (listener != null) {
			listeners.add(listener);
			// 新加入的行从当前位置开始
			listener.onScrollChanged(getScrollX(), 0, getScrollX(), 0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Iterates over a copy, so a listener that adds another listener during the callback does
		// not break the loop.
		for (OnScrollChangedListener listener : new ArrayList<OnScrollChangedListener>(listeners)) {
			listener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
