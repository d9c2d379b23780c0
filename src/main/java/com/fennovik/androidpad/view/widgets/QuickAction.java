/*
 * Horizontal pop-up menu of action items shown under an anchor view. The window is built on show
 * from the current items and cached, and adding an item drops the cache so the next show rebuilds
 * it. A click on an entry closes the menu first, then reports the item's position and action id to
 * the listener.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.commons.android.base.CA;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表行上弹出的操作菜单：一排操作项（ActionItem），显示在被点的视图下方；点一项时回调监听器并关闭菜单。
 */
public class QuickAction {

	/** 操作项点击监听器 */
	public interface OnActionItemClickListener {
		/**
		 * @param source 菜单
		 * @param pos 项的序号
		 * @param actionId 项的编号
		 */
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private Context context;
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private OnActionItemClickListener itemClickListener;
	private PopupWindow.OnDismissListener dismissListener;
	private PopupWindow window;

	public QuickAction(Context context) {
		this.context = context;
	}

	public void addActionItem(ActionItem item) {
		items.add(item);
		window = null;// 下次显示时重建
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		dismissListener = listener;
		// A cached window gets the new listener now; a window built later gets it in createWindow.
		if (window != null) {
			window.setOnDismissListener(listener);
		}
	}

	/** 在 anchor 下方显示菜单 */
	public void show(View anchor) {
		// With no items or no anchor, nothing is shown.
		if (items.isEmpty() || anchor == null) {
			return;
		}
		if (window == null) {
			window = createWindow(anchor);
		}
		// showAsDropDown does nothing on a window that is already showing, so the window is
		// dismissed first so it can appear again at this anchor.
		if (window.isShowing()) {
			window.dismiss();
		}
		// Offset example: a 300x90 anchor puts the menu 100 px right of the anchor's left edge and
		// 30 px up over its bottom edge.
		window.showAsDropDown(anchor, anchor.getWidth() / 3, -anchor.getHeight() / 3);
	}

	public void dismiss() {
		if (window != null && window.isShowing()) {
			window.dismiss();
		}
	}

	private PopupWindow createWindow(View anchor) {
		// The constructor's context is used first. A null one falls back to the current activity,
		// then to the anchor's context, and the result is kept for later rebuilds.
		Context c = context != null ? context : (CA.getActivity() != null ? CA.getActivity() : anchor.getContext());
		context = c;
		float density = c.getResources().getDisplayMetrics().density;
		LinearLayout bar = new LinearLayout(c);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setBackgroundColor(0xee333333);
		int pad = (int) (4 * density);
		bar.setPadding(pad, pad, pad, pad);
		for (int i = 0; i < items.size(); i++) {
			// Final copies for the click listener, so each entry keeps its own position and item
			// from the moment the window is built.
			final int pos = i;
			final ActionItem item = items.get(i);
			TextView tv = new TextView(c);
			tv.setText(item.getTitle());
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
			if (item.getIcon() != null) {
				tv.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
			}
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu is closed before the listener runs, so a listener that shows this
					// menu again is not closed by this dismiss.
					dismiss();
					if (itemClickListener != null) {
						itemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
					}
				}
			});
			bar.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		PopupWindow w = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		w.setOutsideTouchable(true);
		// Uses the dismiss listener set so far; null is allowed.
		w.setOnDismissListener(dismissListener);
		return w;
	}
}
