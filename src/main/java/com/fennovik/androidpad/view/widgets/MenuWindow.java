/*
 * Pop-up column of icon buttons shown above an anchor view. Items are added in order, and each
 * becomes an ImageView in a vertical layout. These views are kept in actionViews, so callers can
 * reach them by index. show measures the layout without limits to learn its height, then moves the
 * drop-down up by that height plus the anchor height, which places the window above the anchor.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 主菜单图标上方弹出的二级菜单：一列图标（MenuItem），显示在 anchor（被点的主菜单图标）上方。
 * getActionView(i) 为第 i 项的图标视图，显示前可以换图（高亮上次选的项）。
 */
public class MenuWindow {

	/** 二级菜单的一项：图标和点击监听器（不依赖建立它的 MenuWindow） */
	public class MenuItem {
		private Drawable icon;
		private View.OnClickListener clickListener;

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public Drawable getIcon() {
			return icon;
		}

		public void setClickListener(View.OnClickListener listener) {
			this.clickListener = listener;
		}

		public View.OnClickListener getClickListener() {
			return clickListener;
		}
	}

	private final View anchor;
	private final LinearLayout content;
	private final List<ImageView> actionViews = new ArrayList<ImageView>();
	private final PopupWindow window;

	public MenuWindow(View anchor) {
		this.anchor = anchor;
		Context c = anchor.getContext();
		content = new LinearLayout(c);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xee222222);
		// Four density-independent pixels, for example 8 px at density 2.
		int pad = (int) (4 * c.getResources().getDisplayMetrics().density);
		content.setPadding(pad, pad, pad, pad);
		// Focusable popup; with the transparent background and the outside-touchable flag, a touch
		// outside the popup closes it.
		window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
	}

	/** 加一项（按加入的先后排列，序号从 0 起） */
	public void addMenuItem(MenuItem item) {
		Context c = anchor.getContext();
		ImageView iv = new ImageView(c);
		iv.setImageDrawable(item.getIcon());
		iv.setClickable(true);
		// The listener is read once, when the item is added; later changes to the MenuItem do not
		// reach this view.
		iv.setOnClickListener(item.getClickListener());
		int pad = (int) (4 * c.getResources().getDisplayMetrics().density);
		iv.setPadding(pad, pad, pad, pad);
		content.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		actionViews.add(iv);
	}

	/** 第 index 项的图标视图，没有时为 null */
	public ImageView getActionView(int index) {
		return index >= 0 && index < actionViews.size() ? actionViews.get(index) : null;
	}

	public boolean isShow() {
		return window.isShowing();
	}

	/** 在 anchor 上方显示 */
	public void show() {
		// A second show while the menu is visible is ignored, so the position is not recomputed.
		if (window.isShowing()) {
			return;
		}
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		content.measure(spec, spec);
		int h = content.getMeasuredHeight();
		// y offset example: a 60 px anchor and 200 px of content give -260, which moves the
		// popup's top from the anchor's bottom to 200 px above the anchor's top.
		window.showAsDropDown(anchor, 0, -(anchor.getHeight() + h));
	}

	public void dismiss() {
		if (window.isShowing()) {
			window.dismiss();
		}
	}
}
