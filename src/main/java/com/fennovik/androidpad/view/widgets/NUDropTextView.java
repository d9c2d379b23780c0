/*
 * Auto-complete box that never opens its list while typing and records the position of the last
 * clicked item. Its own item listener is installed once in init and forwards to the listener set
 * by the caller, so setting a listener never replaces the index tracking.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * 带下拉列表的输入框（账号、账号类型、营业部）：下拉列表只在 showDropDown 时出现（如点旁边的下拉按钮），
 * 选中一项后文字换成该项，并记下其序号（getItemSelection）。
 */
public class NUDropTextView extends AutoCompleteTextView {

	private int mSelectedIndex = 0;
	private AdapterView.OnItemClickListener userItemClickListener;

	public NUDropTextView(Context context) {
		super(context);
		init();
	}

	public NUDropTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSelectedIndex = position;
				if (userItemClickListener != null) {
					userItemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		// Stores the caller's listener instead of passing it to the base class, which would
		// replace the tracking listener.
		userItemClickListener = l;
	}

	/** 输入时不自动弹出下拉列表 */
	@Override
	public boolean enoughToFilter() {
		// Returning false means typed text never triggers filtering, so the list opens only
		// through showDropDown.
		return false;
	}

	@Override
	public void showDropDown() {
		// Without an adapter there is nothing to show, so the call is ignored.
		if (getAdapter() == null) {
			return;
		}
		super.showDropDown();
	}

	/** 选中项的序号 */
	public int getItemSelection() {
		return mSelectedIndex;
	}

	/** 设置选中项的序号（文字由调用者设置） */
	public void setmSelectedIndex(int index) {
		mSelectedIndex = index;
	}
}
