/*
 * Builds a table header with one fixed title and a horizontally scrolling strip of column titles.
 * ensureViews runs once after inflation and again before each public call. It adopts the first
 * TextView and the first HeadHorScrollView among the children, or creates them, plus a
 * LinearLayout inside the scroll view to hold the columns. Column title views are reused by index
 * and created when needed. Extra ones are hidden, so calling setTitle again with fewer titles
 * keeps the views but sets them to gone.
 */
package com.fennovik.androidpad.view.widgets.jyhorlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 交易列表的表头：左边一个固定的标题，右边是可横向滚动的各列标题（HeadHorScrollView），各行跟着它滚动。
 * 布局中不写子视图时自己建立：固定标题 TextView，HeadHorScrollView 内放一个横向 LinearLayout 装各列标题；
 * 布局中写了子视图时取第一个 TextView 为固定标题、HeadHorScrollView 中的第一个子视图为各列标题的容器。
 * setTitle 设标题文字，setColumnWidth 设各列宽度（第 0 个为固定列）。
 */
public class HeadHorLayout extends LinearLayout {

	private TextView fixTitle;
	private HeadHorScrollView headSv;
	private LinearLayout columns;

	public HeadHorLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public HeadHorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ensureViews();
	}

	/** 找到或建立固定标题和滚动部分 */
	private void ensureViews() {
		// Every run of this method ends with all three parts present, so a non-null headSv means
		// the views are ready.
		if (headSv != null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (fixTitle == null && child instanceof TextView) {
				fixTitle = (TextView) child;
			} else if (headSv == null && child instanceof HeadHorScrollView) {
				headSv = (HeadHorScrollView) child;
				if (headSv.getChildCount() > 0 && headSv.getChildAt(0) instanceof LinearLayout) {
					columns = (LinearLayout) headSv.getChildAt(0);
				}
			}
		}
		if (fixTitle == null) {
			fixTitle = newTitle();
			// Index 0 puts a created fixed title before the scrolling part.
			addView(fixTitle, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		if (headSv == null) {
			headSv = new HeadHorScrollView(getContext());
			// Zero width with weight 1 lets the scroll part take the space left over after the
			// fixed title.
			addView(headSv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		if (columns == null) {
			columns = new LinearLayout(getContext());
			columns.setOrientation(HORIZONTAL);
			headSv.addView(columns, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private TextView newTitle() {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setSingleLine(true);
		tv.setTextColor(Color.WHITE);
		return tv;
	}

	/** 表头的滚动部分 */
	public HeadHorScrollView getHeadSv() {
		ensureViews();
		return headSv;
	}

	/** 设置标题：titles[0] 为固定列，其余为滚动列 */
	public void setTitle(String[] titles) {
		ensureViews();
		int n = titles == null ? 0 : titles.length;
		fixTitle.setText(n > 0 ? titles[0] : "");
		for (int i = 1; i < n; i++) {
			TextView tv;
			// titles[i] goes to column child i-1 because titles[0] is the fixed title; for
			// example, 4 titles fill children 0 to 2.
			if (i - 1 < columns.getChildCount() && columns.getChildAt(i - 1) instanceof TextView) {
				tv = (TextView) columns.getChildAt(i - 1);
			} else {
				tv = newTitle();
				columns.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			}
			tv.setText(titles[i]);
			tv.setVisibility(VISIBLE);
		}
		// Hides children from n-1 onward. For example, 3 titles after an earlier 5 hide children 2
		// to 4, and no titles hide every column.
		for (int i = Math.max(0, n - 1); i < columns.getChildCount(); i++) {
			columns.getChildAt(i).setVisibility(GONE);
		}
	}

	/** 设置各列宽度（像素），第 0 个为固定列，第 i 个为第 i 个滚动列 */
	public void setColumnWidth(List<Integer> widths) {
		ensureViews();
		if (widths == null || widths.isEmpty()) {
			return;
		}
		setWidth(fixTitle, widths.get(0));
		// Stops at the shorter of the width list and the existing columns, so widths take effect
		// only for columns already created by setTitle.
		for (int i = 1; i < widths.size() && i - 1 < columns.getChildCount(); i++) {
			setWidth(columns.getChildAt(i - 1), widths.get(i));
		}
	}

	private static void setWidth(View v, Integer width) {
		if (width == null) {
			return;
		}
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Comparing an Integer with an int unboxes it, so this compares values; views without
		// layout params are skipped.
		if (lp != null && lp.width != width) {
			lp.width = width;
			v.setLayoutParams(lp);
		}
	}
}
