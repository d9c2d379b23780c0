/*
 * Shows account fund-flow rows for a begin/end date range in a pull-to-refresh list. onBind
 * reveals the date row, fills both boxes through Sys.initWeekDate, wires the date picker and the
 * OK button, builds the list, and sends the first query. Every query goes through req, which
 * empties the shared JYResponse rows and the visible list before sending. ListNetListener then
 * fills the list from response.rowItemTXT and rowItemTXTColor, or shows the empty view or an error
 * dialog. Only the OK button checks the date range; a pull-down reruns req without that check.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 资金流水（JYZJLSCX）：按起止日期查询资金变动，默认最近一周，下拉刷新。
 */
public class JYZiJinLiuShuiHandle extends BaseJYListViewHandle {

	/**
	 * Its length is passed to respZJLSQuery as the column count, alongside ids, so the two
	 * resources must describe the same columns.
	 */
	private final String[] titles = Res.getStringArray("jyZJLSQuery");
	private final int[] ids = Res.getIntArray("jyZJLSQueryIds");
	/**
	 * Sent unchanged with every query of this screen.
	 */
	private int cmdVersion = 1;

	private EditText edit_jy_zjls_begin_date;
	private EditText edit_jy_zjls_end_date;
	private Button btn_jy_zjls_date_ok;

	private JYRequest request = JYRequest.getInstance();
	/**
	 * Singleton that keeps parsed rows between calls; ListNetListener reads rowItemTXT and
	 * rowItemTXTColor from it after respZJLSQuery returns true.
	 */
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		CA.getView("lLayout_jy_zjls_date").setVisibility(View.VISIBLE);
		edit_jy_zjls_begin_date = (EditText) CA.getView("edit_jy_zjls_begin_date");
		edit_jy_zjls_end_date = (EditText) CA.getView("edit_jy_zjls_end_date");
		Sys.initWeekDate(edit_jy_zjls_begin_date, edit_jy_zjls_end_date, true);
		View.OnTouchListener dateTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 日期只能在日期框中选择
				Sys.hideInputMethod();
				// Both boxes open the same picker for the begin/end pair, so touching either box
				// edits the whole range.
				Dialogs.showDateDialog("日期选择", edit_jy_zjls_begin_date, edit_jy_zjls_end_date, 1);
				// Returning true consumes the touch, so the box does not take focus for typing.
				return true;
			}
		};
		edit_jy_zjls_begin_date.setOnTouchListener(dateTouch);
		edit_jy_zjls_end_date.setOnTouchListener(dateTouch);
		btn_jy_zjls_date_ok = (Button) CA.getView("btn_jy_zjls_date_ok");
		btn_jy_zjls_date_ok.setOnClickListener(mOnClickListener);

		// initListViews must run before req, because req calls showRefreshing and clearData on the
		// list set up there.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_zjls_list);
		// Runs only after jy_list_header and mPullRefreshListView are assigned, since the base
		// class works on those fields.
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 先清掉旧行，空应答或失败时不留上次的结果 */
	private void req() {
		// Both the response cache and the screen rows are cleared first, so an empty or failed
		// answer leaves no stale rows behind.
		response.clearListDatas();
		clearData();
		showRefreshing();
		// Both dates go through Sys.getInputDate with mode 0 before they are sent; empty text is
		// passed through as returned.
		String beginDate = Sys.getInputDate(edit_jy_zjls_begin_date.getText().toString().trim(), 0);
		String endDate = Sys.getInputDate(edit_jy_zjls_end_date.getText().toString().trim(), 0);
		request.reqZiJinLiuShuiQuery(listener, owner, cmdVersion, beginDate, endDate);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_jy_zjls_date_ok)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// 0 表示不限制查询天数；day 为开始日期减结束日期
				int maxDays = Res.getDimen("jyHistoryDays");
				long day = Sys.getTimeIntervalDay(edit_jy_zjls_begin_date.getText().toString().trim(),
						edit_jy_zjls_end_date.getText().toString().trim(), "-");
				// Example with maxDays 30: begin 31 days before end gives day -31, which is below
				// -30 and rejected. Exactly 30 days is accepted. Begin one day after end gives day
				// 1, which fails the next check. A same-day range (day 0) is queried.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期间隔超出" + maxDays + "天！");
				} else if (day > 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "查询日期选择错误：开始日期应小于结束日期！");
				} else {
					req();
				}
			}
		}
	};

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Called before the type check, so the refresh indicator stops for any reply.
			refreshingComplete();
			if (msg instanceof JYZJLSCXMsg) {
				// A false return, meaning nothing usable was parsed, shows the empty view instead
				// of rows.
				if (response.respZJLSQuery((JYZJLSCXMsg) msg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "资金流水查询失败！";
			}
			// Drops rows left from an earlier answer, so the shared response holds nothing after a
			// failure.
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
