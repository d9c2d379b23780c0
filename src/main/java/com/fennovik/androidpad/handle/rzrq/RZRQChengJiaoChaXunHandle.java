/*
 * Lists credit-account trades: today's trades when the flag is 0, or history between two dates for
 * any other flag. onBind picks the column titles and ids, sets up the date pickers and OK button
 * only for history, then calls req. req resets the paging state and asks reqPage for the first
 * page. ListNetListener turns each reply into rows through the shared RzrqResponse and keeps the
 * reply, so reqPullUpData can read its position strings. The paging state (wFrom, sPoststr,
 * sQryflag and the last reply) is shared by req, reqPage, the listener and reqPullUpData, and req
 * must run first so page one starts from an empty position string.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 融资融券成交查询：bundle 中 rzrq_cjcx_flag 为 0 时查当日成交，为 1 时按日期区间查历史成交。
 * 与委托查询共用布局 rzrq_weituo，分页方式也相同（按上一页最后一条的定位串继续）。
 */
public class RZRQChengJiaoChaXunHandle extends BaseRZRQListViewHandle {

	/**
	 * Read from the bundle in onBind. 0 selects today's trades and any other value selects
	 * history; it also decides which reply reqPullUpData reads.
	 */
	private int rzrq_cjcx_flag = 0;

	private LinearLayout lLayout_rzrq_chengjiao_date;
	private EditText edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date;
	private Button btn_rzrq_chengjiao_date_ok;

	/**
	 * Chosen in onBind. titles.length is passed as the column count when rows are built, so both
	 * arrays must come from the same query variant.
	 */
	private String[] titles = null;
	private int[] ids = null;
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;

	/**
	 * Position string sent with each page request. It is empty for the first page, then holds the
	 * last entry of the previous reply's resp_sPoststr.
	 */
	private String sPoststr = "";
	private String sQryflag = "1";
	/**
	 * Last reply of each kind, kept for its position strings. req sets both to null, so a pull-up
	 * before the first reply ends without paging.
	 */
	private JYDRCJCXMsg mJYDRCJCXMsg = null;
	private JYLSCJCXMsg mJYLSCJCXMsg = null;

	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo vi) {
		super.onBind(context, bundle, vi);
		rzrq_cjcx_flag = bundle.getInt("rzrq_cjcx_flag");
		lLayout_rzrq_chengjiao_date = (LinearLayout) CA.getView("lLayout_rzrq_chengjiao_date");
		edit_rzrq_chengjiao_begin_date = (EditText) CA.getView("edit_rzrq_chengjiao_begin_date");
		edit_rzrq_chengjiao_end_date = (EditText) CA.getView("edit_rzrq_chengjiao_end_date");
		btn_rzrq_chengjiao_date_ok = (Button) CA.getView("btn_rzrq_chengjiao_date_ok");

		// Today's query has no date range, so the date row is hidden and only history installs the
		// pickers.
		if (rzrq_cjcx_flag == 0) {
			lLayout_rzrq_chengjiao_date.setVisibility(View.GONE);
			titles = Res.getStringArray("rzrqDRChengJiaoQuery");
			ids = Res.getIntArray("rzrqDRChengJiaoQueryIds");
		} else {
			lLayout_rzrq_chengjiao_date.setVisibility(View.VISIBLE);
			titles = Res.getStringArray("rzrqLSChengJiaoQuery");
			ids = Res.getIntArray("rzrqLSChengJiaoQueryIds");
			// Fills both date boxes with a starting range before the first history request reads
			// them.
			Sys.initWeekDate(edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date, true);
			View.OnTouchListener dateTouch = new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();
					Dialogs.showDateDialog("日期选择", edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date, 1);
					return true;
				}
			};
			edit_rzrq_chengjiao_begin_date.setOnTouchListener(dateTouch);
			edit_rzrq_chengjiao_end_date.setOnTouchListener(dateTouch);
			btn_rzrq_chengjiao_date_ok.setOnClickListener(mOnClickListener);
		}
		// The list must be set up before req, because req clears it and starts the refresh
		// indicator on it.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_weituo_list);
		super.dealView();
		setTitle(titles);
	}

	/** 从第一页重新查询 */
	private void req() {
		// Clears both the shared response rows and the adapter, so the next reply is treated as
		// page one. A new date range and a pull-down both come through here.
		response.clearListDatas();
		clearData();
		mJYDRCJCXMsg = null;
		mJYLSCJCXMsg = null;
		wFrom = 0;
		sPoststr = "";
		sQryflag = "1";
		reqPage();
	}

	private void reqPage() {
		showRefreshing();
		// Response rows are cleared before each page, so they hold only the page just requested.
		response.clearListDatas();
		int version = Res.getDimen("RZRQCJCX_cmdVersion");
		if (rzrq_cjcx_flag == 0) {
			request.reqChengJiaoQuery(mListNetListener, owner, version, wCount, (short) wFrom, sPoststr, sQryflag);
		} else {
			// Dates are read at request time, so a later history page uses whatever the boxes hold
			// at that moment.
			String beginDate = Sys.getInputDate(edit_rzrq_chengjiao_begin_date.getText().toString().trim(), 0);
			String endDate = Sys.getInputDate(edit_rzrq_chengjiao_end_date.getText().toString().trim(), 0);
			request.reqChengJiaoHisQuery(mListNetListener, owner, version, beginDate, endDate, wCount, (short) wFrom,
					sPoststr, sQryflag);
		}
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			boolean hasRows = false;
			// A reply of any other type is ignored once the refresh indicator has stopped.
			if (msg instanceof JYDRCJCXMsg) {
				mJYDRCJCXMsg = (JYDRCJCXMsg) msg;
				hasRows = response.respChengJiao5Query(mJYDRCJCXMsg, sQryflag, wCount, titles.length, ids);
			} else if (msg instanceof JYLSCJCXMsg) {
				mJYLSCJCXMsg = (JYLSCJCXMsg) msg;
				hasRows = response.respChengJiaoHis5Query(mJYLSCJCXMsg, sQryflag, wCount, titles.length, ids);
			} else {
				return;
			}
			// An empty page shows the empty view only when nothing is listed yet; rows from
			// earlier pages stay in place.
			if (hasRows) {
				setListData(response.rowItemTXT, response.rowItemTXTColor);
			} else if (adapter.getCount() == 0) {
				setEmptyView();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// super.onError is called with false, and its text is shown in this class's own
			// dialog. An empty text falls back to a message naming the current query type.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = rzrq_cjcx_flag == 0 ? "当日成交查询失败！" : "历史成交查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_rzrq_chengjiao_date_ok)) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				// Example: with rzrqHistoryDays at 90, a 100-day range gives day -100, which is
				// below -90, so it is rejected. A 30-day range gives -30 and runs req. A start
				// date after the end date gives a positive day and is rejected, while equal dates
				// give 0 and are accepted.
				int maxDays = Res.getDimen("rzrqHistoryDays");
				long day = Sys.getTimeIntervalDay(edit_rzrq_chengjiao_begin_date.getText().toString().trim(),
						edit_rzrq_chengjiao_end_date.getText().toString().trim(), "-");
				// day 为负表示开始日期在前；maxDays 为 0 时不限区间
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期间隔超出" + maxDays + "天！");
				} else if (day > 0) {
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期选择错误：开始日期应小于结束日期！");
				} else {
					req();
				}
			}
		}
	};

	@Override
	public void reqPullDownData() {
		// Pull-down always restarts from page one through req.
		super.reqPullDownData();
		req();
	}

	/** 上一页满 wCount 条时，按上一页最后一条的定位串取下一页 */
	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		// Example: with wCount 20, a list of 40 rows asks for the page from position 40, using the
		// last position string of the last reply. A list of 35 rows means the last page was short,
		// so paging stops and only the refresh indicator is cleared. A missing or empty position
		// string also stops paging.
		int count = adapter.getCount();
		String[] poststr = null;
		if (rzrq_cjcx_flag == 0 && mJYDRCJCXMsg != null) {
			poststr = mJYDRCJCXMsg.resp_sPoststr;
		} else if (rzrq_cjcx_flag != 0 && mJYLSCJCXMsg != null) {
			poststr = mJYLSCJCXMsg.resp_sPoststr;
		}
		if (count == 0 || count % wCount != 0 || poststr == null || poststr.length == 0
				|| TextUtils.isEmpty(poststr[poststr.length - 1])) {
			refreshingComplete();
			return;
		}
		wFrom = count;
		sPoststr = poststr[poststr.length - 1];
		sQryflag = "1";
		reqPage();
	}
}
