/*
 * Row scroll view kept in step with a header scroll view, which it finds by walking up from the
 * enclosing list. While the user touches the row, its scroll changes are pushed to the header, and
 * flings go to the header as well. After layout, a row that is not being touched is moved to the
 * header's offset. A tap that never passes the touch slop becomes an item click on the list.
 */
package com.fennovik.androidpad.view.widgets.jyhorlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;

/**
 * 交易列表一行的横向滚动部分：跟着表头（HeadHorScrollView）滚动；用户拖动这一行时带动表头，
 * 从而带动所有行。表头为列表所在界面中的 HeadHorLayout。单击（没有拖动）当作列表项单击。
 */
public class ItemHorScrollView extends HorizontalScrollView {

	/**
	 * Cached header; it is cleared and searched for again once it is no longer attached to a
	 * window.
	 */
	private HeadHorScrollView headSv;
	private float downX, downY;
	private boolean moved, touching;
	private final int touchSlop;

	public ItemHorScrollView(Context context) {
		this(context, null);
	}

	public ItemHorScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 布局前跟随表头的滚动会被截到 0，布局后补上
		HeadHorScrollView head = findHead();
		// Skipped while the row is being touched, so layout does not fight the user's drag.
		if (!touching && head != null && getScrollX() != head.getScrollX()) {
			scrollTo(head.getScrollX(), 0);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only a touch on this row drives the header, so scrolls made to follow the header do not
		// echo back to it.
		if (touching) {
			HeadHorScrollView head = findHead();
			if (head != null && head.getScrollX() != l) {
				head.scrollTo(l, 0);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			moved = false;
			touching = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once the finger passes the touch slop on either axis, the gesture counts as a drag
			// and the release is not a click.
			if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
				moved = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			if (!moved) {
				performRowClick();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			break;
		default:
			break;
		}
		// The base class still gets every event, so dragging and flinging work as usual.
		return super.onTouchEvent(ev);
	}

	/** 松手后的惯性滚动交给表头，本行和其他行都跟着表头滚动，列保持对齐 */
	@Override
	public void fling(int velocityX) {
		HeadHorScrollView head = findHead();
		if (head != null) {
			head.fling(velocityX);
		} else {
			super.fling(velocityX);
		}
	}

	/** 把单击转给所在的列表 */
	private void performRowClick() {
		View row = this;
		ViewParent p = getParent();
		// Climbs to the direct child of the list that contains this row, since that is the view
		// the list has a position for.
		while (p instanceof View && !(p instanceof AbsListView)) {
			row = (View) p;
			p = p.getParent();
		}
		if (p instanceof AbsListView) {
			AbsListView lv = (AbsListView) p;
			int position = lv.getPositionForView(row);
			// A row the list does not currently map gives INVALID_POSITION, and no click is sent.
			if (position != AbsListView.INVALID_POSITION) {
				lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
			}
		}
	}

	/** 所在界面中离本行最近的表头 */
	private HeadHorScrollView findHead() {
		if (headSv != null && headSv.isAttachedToWindow()) {
			return headSv;
		}
		headSv = null;
		ViewParent p = getParent();
		// The search starts at the list, so a header inside the list's own rows is never found.
		while (p instanceof View && !(p instanceof AbsListView)) {
			p = p.getParent();
		}
		// 从列表往上逐层在兄弟视图中找 HeadHorLayout
		while (p instanceof ViewGroup) {
			HeadHorLayout head = find((ViewGroup) p);
			if (head != null) {
				headSv = head.getHeadSv();
				return headSv;
			}
			p = p.getParent();
		}
		return null;
	}

	private static HeadHorLayout find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof HeadHorLayout) {
				return (HeadHorLayout) child;
			}
			// The search does not enter lists, so a header inside another list's rows is skipped.
			if (child instanceof ViewGroup && !(child instanceof AbsListView)) {
				HeadHorLayout found = find((ViewGroup) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
