/*
 * Gives trade query screens one table setup. dealView builds the adapter through the overridable
 * setListAdapter, attaches it, and routes pull-down, pull-up and item clicks to reqPullDownData,
 * reqPullUpData and itemClick. The autoRefreshing flag links showRefreshing to the refresh
 * callbacks, and refreshingComplete resets it. rowItemTXT and rowItemTXTColor mirror what the
 * adapter holds and are replaced or extended together.
 */
package com.fennovik.androidpad.handle.jy;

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
 * 交易查询类页面的基类：表头（HeadHorLayout）加可下拉刷新、上拉翻页的表格（PullToRefreshListView）。
 * 子类在 initListViews 中取得 jy_list_header 和 mPullRefreshListView 后调用 dealView、setTitle，
 * 再把 JYResponse 加工出的行用 setListData 加到表格（翻页时追加，重新查询前先 clearData）。
 * 表格第一项是刷新头，所以 itemClick 的 position 减 1 才是数据行号。
 */
public class BaseJYListViewHandle extends ADefaultViewHandle {

	protected HeadHorLayout jy_list_header;
	protected PullToRefreshListView mPullRefreshListView;
	/**
	 * The inner ListView taken from mPullRefreshListView; the adapter and the item-click listener
	 * are attached to it.
	 */
	protected ListView jy_lv;
	/**
	 * Created by setListAdapter during dealView. Until dealView runs it is unset, and setTitle,
	 * setListData and itemClick would all use it.
	 */
	protected BaseQueryAdapter adapter;
	/** 表格当前显示的行（setListData 追加，clearData 清空） */
	protected String[][] rowItemTXT;
	protected int[][] rowItemTXTColor;
	/** 每页记录数 */
	protected short wCount = 20;
	/** 翻页的起始记录 */
	protected int wFrom = 0;
	/** showRefreshing 打开的刷新头：其间到来的下拉回调不再重复查询 */
	private boolean autoRefreshing = false;

	/** 取得表头和表格，调用 dealView 和 setTitle */
	public void initListViews() {
	}

	/** 创建表格的适配器，子类可换成别的适配器 */
	public void setListAdapter() {
		adapter = new BaseQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/** 建适配器并接好表格的刷新、翻页和点击 */
	public void dealView() {
		// Rebinding starts from an empty row set, so a later setListData does not append to rows
		// from an earlier bind.
		rowItemTXT = null;
		rowItemTXTColor = null;
		autoRefreshing = false;
		setListAdapter();
		jy_lv = mPullRefreshListView.getRefreshableView();
		jy_lv.setAdapter(adapter);
		// Both pull directions are turned on here; subclasses that do not page narrow this back to
		// PULL_DOWN_TO_REFRESH after dealView.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// setRefreshing from showRefreshing can fire this callback. The flag stops that
				// from starting a second query on top of the one already sent.
				if (!autoRefreshing) {
					reqPullDownData();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (!autoRefreshing) {
					reqPullUpData();
				}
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
		// A null titles array leaves both the header and the adapter untouched.
		if (titles == null) {
			return;
		}
		jy_list_header.setTitle(titles);
		adapter.setTitle(titles);
	}

	/** 把行追加到表格；rows 为 null 时不变 */
	public void setListData(String[][] rows, int[][] colors) {
		// If either array is null, the current rows stay and the adapter is only told to redraw.
		if (rows == null || colors == null) {
			adapter.notifyDataSetChanged();
			return;
		}
		// Appends to the existing rows. For example, 3 rows shown plus 2 new rows gives a 5-row
		// array, with the new rows last. If nothing is held yet, the incoming arrays are used as
		// they are.
		if (rowItemTXT != null && rowItemTXTColor != null && rowItemTXT.length > 0) {
			String[][] allRows = new String[rowItemTXT.length + rows.length][];
			int[][] allColors = new int[rowItemTXTColor.length + colors.length][];
			System.arraycopy(rowItemTXT, 0, allRows, 0, rowItemTXT.length);
			System.arraycopy(rows, 0, allRows, rowItemTXT.length, rows.length);
			System.arraycopy(rowItemTXTColor, 0, allColors, 0, rowItemTXTColor.length);
			System.arraycopy(colors, 0, allColors, rowItemTXTColor.length, colors.length);
			rows = allRows;
			colors = allColors;
		}
		rowItemTXT = rows;
		rowItemTXTColor = colors;
		adapter.setData(rows, colors);
		adapter.notifyDataSetChanged();
	}

	/** 清空表格的行和选中行 */
	public void clearData() {
		// The fields are reset even when no adapter exists yet, so a clear before dealView still
		// drops stale rows.
		rowItemTXT = null;
		rowItemTXTColor = null;
		if (adapter == null) {
			return;
		}
		adapter.clearData();
		// -1 means no row is highlighted; itemClick later sets it to the clicked data row.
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
			// The flag is set before setRefreshing so that any refresh callback it triggers is
			// ignored. It stays set until refreshingComplete.
			autoRefreshing = true;
			mPullRefreshListView.setRefreshing();
		}
	}

	/** 收起刷新头 */
	public void refreshingComplete() {
		// Reset even when there is no list, so later user pulls are handled again.
		autoRefreshing = false;
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	/** 下拉刷新，子类重新查询 */
	public void reqPullDownData() {
		TimerInterval.updateLastTradeTime();
	}

	/** 上拉翻页，子类查询下一页；不翻页的子类只收起刷新头 */
	public void reqPullUpData() {
		TimerInterval.updateLastTradeTime();
		// Subclasses that page override this. Without an override, a pull-up just closes the
		// header and loads nothing.
		refreshingComplete();
	}

	/** 点击行：高亮该行 */
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		TimerInterval.updateLastTradeTime();
		// Position 0 is the refresh header, so position 1 highlights data row 0.
		adapter.selectedPos = position - 1;
		adapter.notifyDataSetChanged();
	}
}
