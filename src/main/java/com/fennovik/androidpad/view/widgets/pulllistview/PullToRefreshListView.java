/*
 * Supplies a ListView as the refreshable child of the pull-to-refresh base and tells the base when
 * the list sits at its top or bottom, so that a pull can start there. createRefreshableView builds
 * the list from the layout attributes. addRefreshableView wraps the list with the base's header
 * and footer frames. The two readiness checks compare the edges of the visible rows with the list
 * padding.
 */
package com.fennovik.androidpad.view.widgets.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView。布局中的属性（分隔线等）交给内部的 ListView；
 * 刷新提示作为 ListView 的头部、尾部视图加入，所以列表项的 position 比数据下标大 1（头部占第 0 项）。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// Building with attrs passes the layout's list attributes, such as dividers, to the inner
		// list; with null it gets plain defaults.
		ListView lv = attrs == null ? new ListView(context) : new ListView(context, attrs);
		// 布局中的 id、边距和背景属于外层视图
		lv.setId(android.R.id.list);
		lv.setPadding(0, 0, 0, 0);
		lv.setBackground(null);
		return lv;
	}

	@Override
	protected void addRefreshableView(ListView lv) {
		// The header and footer are added as unselectable rows, and the header takes position 0,
		// so every data row's position is its index plus 1.
		lv.addHeaderView(mHeaderFrame, null, false);
		lv.addFooterView(mFooterFrame, null, false);
		addView(lv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView lv = mRefreshableView;
		// A list with no adapter or no rows counts as being at both ends, so a pull still works on
		// an empty list.
		if (isEmptyList(lv)) {
			return true;
		}
		if (lv.getFirstVisiblePosition() > 0) {
			return false;
		}
		View first = lv.getChildAt(0);
		// Ready only when the first row has not scrolled above the top padding: a first row with
		// top -3 and padding 0 is partly hidden, so this returns false.
		return first == null || first.getTop() >= lv.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView lv = mRefreshableView;
		if (isEmptyList(lv)) {
			return true;
		}
		// getCount includes the header and footer rows, so last is the footer's position.
		int last = lv.getCount() - 1;
		if (lv.getLastVisiblePosition() < last) {
			return false;
		}
		View lastChild = lv.getChildAt(lv.getChildCount() - 1);
		return lastChild == null || lastChild.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
	}

	private static boolean isEmptyList(AbsListView lv) {
		ListAdapter adapter = lv.getAdapter();
		return adapter == null || adapter.isEmpty();
	}
}
