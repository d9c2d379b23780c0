/*
 * Shows orders on the credit account, either today's or, when the bundle flag is 2, those within a
 * chosen date range, in a list that pages with pull-down and pull-up. req resets the paging state
 * and the stored replies. reqPage then sends either the today or the history request, depending on
 * trade_flag. reqPullUpData takes wFrom from the rows already shown and sPoststr from the last
 * reply, then calls reqPage. ListNetListener keeps each reply and turns it into rows through
 * JYResponse, clearing the list only on the first page.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通借入执行融资融券的委托查询（信用账户）。bundle 的 zrtjr_weituo_flag：1 当日委托（JYDRWTCXMsg，版本 3），
 * 2 历史委托（JYLSWTCXMsg，版本 4，显示起止日期栏）。下拉刷新，上拉按定位串加载下一页。
 */
public class ZRTJRZXRZRQWTCXHandle extends BaseJYListViewHandle {

	/**
	 * Set once in onBind. Any bundle value other than 2, including a missing one, gives 1.
	 */
	protected int trade_flag = 1;
	protected String[] titles = Res.getStringArray("zrtjrWeiTuoTitles");
	protected int[] ids = Res.getIntArray("zrtjrWeiTuoIds");
	protected int mTCmdVersion = 3;
	protected int mHCmdVersion = 4;
	/**
	 * Position string of the next page. It is empty for the first page and taken from the last
	 * reply on pull-up.
	 */
	protected String sPoststr = "";
	/**
	 * Reset only in req. The same value goes to the request and to the JYResponse parser.
	 */
	protected String sQryflag = "1";

	protected View lLayout_zrt_date = null;
	protected EditText edit_zrt_begin_date = null;
	protected EditText edit_zrt_end_date = null;
	protected Button btn_zrt_date_ok = null;

	protected JYDRWTCXMsg mJYDRWTCXMsg = null;
	protected JYLSWTCXMsg mJYLSWTCXMsg = null;

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		trade_flag = bundle.getInt("zrtjr_weituo_flag") == 2 ? 2 : 1;
		lLayout_zrt_date = CA.getView("lLayout_zrt_date");
		if (trade_flag == 2) {
			lLayout_zrt_date.setVisibility(View.VISIBLE);
			edit_zrt_begin_date = (EditText) CA.getView("edit_zrt_begin_date");
			edit_zrt_end_date = (EditText) CA.getView("edit_zrt_end_date");
			btn_zrt_date_ok = (Button) CA.getView("btn_zrt_date_ok");
			// The date fields are filled before req runs at the end of onBind, because reqPage
			// reads them immediately in history mode.
			Sys.initWeekDate(edit_zrt_begin_date, edit_zrt_end_date, true);
			View.OnTouchListener dateTouch = new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();
					Dialogs.showDateDialog("日期选择", edit_zrt_begin_date, edit_zrt_end_date, 1);
					// Returning true consumes the touch, so the date dialog opens instead of the
					// keyboard.
					return true;
				}
			};
			edit_zrt_begin_date.setOnTouchListener(dateTouch);
			edit_zrt_end_date.setOnTouchListener(dateTouch);
			btn_zrt_date_ok.setOnClickListener(mOnClickListener);
		} else {
			// In today mode the date views are never looked up and stay null. reqPage reads them
			// only when trade_flag is 2.
			lLayout_zrt_date.setVisibility(View.GONE);
		}
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jy_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	/** 从第一页重新查询 */
	protected void req() {
		showRefreshing();
		response.clearListDatas();
		clearData();
		mJYDRWTCXMsg = null;
		mJYLSWTCXMsg = null;
		// wFrom comes from the base class. A value of 0 marks the first page, which is the only
		// case where onSuccess clears the list.
		wFrom = 0;
		sPoststr = "";
		sQryflag = "1";
		reqPage();
	}

	protected void reqPage() {
		if (trade_flag == 2) {
			String beginDate = Sys.getInputDate(edit_zrt_begin_date.getText().toString(), 0);
			String endDate = Sys.getInputDate(edit_zrt_end_date.getText().toString(), 0);
			request.reqZRTJRWeiTuoHisQuery(mListNetListener, this, mHCmdVersion, beginDate, endDate, wCount, (short) wFrom, sPoststr,
					sQryflag);
		} else {
			request.reqZRTJRWeiTuoQuery(mListNetListener, this, mTCmdVersion, "0", wCount, (short) wFrom, sPoststr, sQryflag);
		}
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == btn_zrt_date_ok) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				// Longest allowed range in days. A value of 0 turns the length check off.
				int maxDays = Res.getDimen("zrtHistoryDays");
				long day = Sys.getTimeIntervalDay(edit_zrt_begin_date.getText().toString().trim(),
						edit_zrt_end_date.getText().toString().trim(), "-");
				// As these checks read it, day is negative when the begin date is earlier. For
				// example, with maxDays 30 a 31-day span gives -31 and is rejected, while a 30-day
				// span passes.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("提示", "确  定", "查询日期间隔超出" + maxDays + "天！");
				} else if (day > 0) {
					Dialogs.showConfirmDialog("提示", "确  定", "查询日期：开始日期应小于结束日期！");
				} else {
					req();
				}
			}
		}
	};

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		int count = adapter == null ? 0 : adapter.getCount();
		// Takes the last position string of the stored reply for the current mode. It is empty
		// before any reply.
		String next = trade_flag == 2 ? (mJYLSWTCXMsg == null ? "" : ZRTResponse.lastPoststr(mJYLSWTCXMsg.resp_sPoststr))
				: (mJYDRWTCXMsg == null ? "" : ZRTResponse.lastPoststr(mJYDRWTCXMsg.resp_sPoststr));
		// Stops when nothing is shown, when the last page came back short, or when there is no
		// position string. For example, with wCount 20, 40 rows ask for the page from row 40, and
		// 35 rows stop.
		if (count == 0 || count % wCount != 0 || StringUtils.isEmpty(next)) {
			refreshingComplete();
			return;
		}
		wFrom = count;
		sPoststr = next;
		reqPage();
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			boolean ok;
			if (msg instanceof JYDRWTCXMsg) {
				mJYDRWTCXMsg = (JYDRWTCXMsg) msg;
				ok = response.respWeiTuo5Query(mJYDRWTCXMsg, sQryflag, wCount, titles.length, ids);
			} else if (msg instanceof JYLSWTCXMsg) {
				mJYLSWTCXMsg = (JYLSWTCXMsg) msg;
				ok = response.respWeiTuoHis5QueryCanvas(mJYLSWTCXMsg, sQryflag, wCount, titles.length, ids);
			} else {
				return;
			}
			if (ok) {
				// Later pages are appended to the rows already shown.
				if (wFrom == 0) {
					clearData();
				}
				setListData(response.rowItemTXT, response.rowItemTXTColor);
			} else if (adapter == null || adapter.getCount() == 0) {
				setEmptyView();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// The fallback text depends on which query failed.
				errorMsg = msg instanceof JYLSWTCXMsg ? "历史委托查询失败！" : "当日委托查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
