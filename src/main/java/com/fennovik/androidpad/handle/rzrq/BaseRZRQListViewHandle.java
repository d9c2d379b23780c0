/*
 * Base class for the margin-trading list screens: a HeadHorLayout header above a pull-to-refresh
 * table. A subclass's initListViews assigns jy_list_header and mPullRefreshListView, then calls
 * dealView. dealView builds the adapter through the overridable setListAdapter and routes
 * pull-down, pull-up and row clicks to reqPullDownData, reqPullUpData and itemClick. setListData
 * appends to the rows the adapter already holds, so a fresh query has to call clearData first.
 * Every user-driven callback here calls TimerInterval.updateLastRzrqTime.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.adapter.BaseQueryAdapter;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;

/**
 * 融资融券查询类页面的基类：表头（HeadHorLayout）加可下拉刷新、上拉翻页的表格（PullToRefreshListView）。
 * 子类在 initListViews 中取得 jy_list_header 和 mPullRefreshListView 后调用 dealView、setTitle，
 * 再把 RzrqResponse 加工出的行用 setListData 加到表格（翻页时追加，重新查询前先 clearData）。
 * 表格第一项是刷新头，所以 itemClick 的 position 减 1 才是数据行号。
 */
public abstract class BaseRZRQListViewHandle extends ADefaultViewHandle {

	protected HeadHorLayout jy_list_header;
	protected PullToRefreshListView mPullRefreshListView;
	/**
	 * Inner ListView taken from the pull-to-refresh wrapper in dealView; it stays null until then.
	 */
	protected ListView jy_lv;
	/**
	 * Created only by setListAdapter inside dealView. setTitle, setListData and itemClick
	 * dereference it without a check, so they need dealView to have run; clearData alone tolerates
	 * null.
	 */
	protected BaseQueryAdapter adapter;
	/** 每页记录数 */
	protected short wCount = 20;
	/** 翻页的起始记录 */
	protected int wFrom = 0;

	/** 取得表头和表格，调用 dealView 和 setTitle */
	public abstract void initListViews();

	/** 创建表格的适配器，子类可换成别的适配器 */
	public void setListAdapter() {
		adapter = new BaseQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/** 建适配器并接好表格的刷新、翻页和点击 */
	public void dealView() {
		// Runs before setAdapter so that a subclass override, such as a checkbox adapter, is the
		// one attached to the list.
		setListAdapter();
		jy_lv = mPullRefreshListView.getRefreshableView();
		jy_lv.setAdapter(adapter);
		// BOTH turns on the pull-up paging gesture as well; subclasses that do not page reset the
		// mode after calling dealView.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				reqPullDownData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				reqPullUpData();
			}
		});
		jy_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				itemClick(parent, view, position, id);
			}
		});
	}

	/** 表头文字；列宽由适配器按标题和数据计算 */
	public void setTitle(String[] titles) {
		if (titles == null) {
			return;
		}
		// Header and adapter receive the same titles so that the column count and widths line up.
		jy_list_header.setTitle(titles);
		adapter.setTitle(titles);
	}

	/** 把行追加到表格；rows 为 null 时不变 */
	public void setListData(String[][] rows, int[][] colors) {
		// If either array is null, the existing rows stay and only a redraw is requested.
		if (rows == null || colors == null) {
			adapter.notifyDataSetChanged();
			return;
		}
		String[][] oldRows = adapter.rowItemTXT;
		int[][] oldColors = adapter.rowItemTXTColor;
		// Appends to the current rows, keeping rows and colours in parallel so row i keeps colour
		// row i. Example: 20 old rows plus 20 new rows give 40-entry arrays. When the adapter is
		// empty, the new arrays are used as they are.
		if (oldRows != null && oldColors != null && oldRows.length > 0) {
			String[][] allRows = new String[oldRows.length + rows.length][];
			int[][] allColors = new int[oldRows.length + rows.length][];
			System.arraycopy(oldRows, 0, allRows, 0, oldRows.length);
			System.arraycopy(rows, 0, allRows, oldRows.length, rows.length);
			System.arraycopy(oldColors, 0, allColors, 0, oldColors.length);
			System.arraycopy(colors, 0, allColors, oldColors.length, colors.length);
			rows = allRows;
			colors = allColors;
		}
		adapter.setData(rows, colors);
		adapter.notifyDataSetChanged();
	}

	/** 清空表格的行和选中行 */
	public void clearData() {
		if (adapter == null) {
			return;
		}
		adapter.clearData();
		// -1 means no row is highlighted.
		adapter.selectedPos = -1;
		adapter.notifyDataSetChanged();
	}

	/** 表格显示为空（查询前或查询失败） */
	public void setEmptyData() {
		clearData();
	}

	/** 没有查到数据：表格为空 */
	public void setEmptyView() {
		setEmptyData();
	}

	/** 显示刷新头 */
	public void showRefreshing() {
		if (mPullRefreshListView != null) {
			mPullRefreshListView.setRefreshing();
		}
	}

	/** 收起刷新头 */
	public void refreshingComplete() {
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	/** 下拉刷新，子类重新查询 */
	public void reqPullDownData() {
		TimerInterval.updateLastRzrqTime();
	}

	/** 上拉翻页，子类查询下一页；不翻页的子类只收起刷新头 */
	public void reqPullUpData() {
		TimerInterval.updateLastRzrqTime();
		// The default pull-up closes the refresh header at once, so a subclass that does not
		// override this is not left with a spinning footer.
		refreshingComplete();
	}

	/** 点击行：高亮该行 */
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		TimerInterval.updateLastRzrqTime();
		// List position 0 is the refresh header, so a tap at position 3 highlights data row 2.
		adapter.selectedPos = position - 1;
		adapter.notifyDataSetChanged();
	}
}
