/*
 * Fund query list page: the columns, the request and the parser are all chosen by the
 * jj_chaxun_flag value read in onBind, and unknown values fall back to same-day orders. onBind
 * picks the matching title and id resource arrays. getViews then shows the date or code bar,
 * initListViews sets up the header and the pull-to-refresh list, and req sends the request through
 * the JJRequest singleton. ListNetListener passes each reply to the matching JJRespone parser and
 * then fills the table from that singleton's rows. Pulling down and both query buttons run req
 * again.
 */
package com.fennovik.androidpad.handle.jj;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金查询：委托、历史委托、成交、历史成交、基金账号和基金代码共用本页面，由 bundle 的
 * "jj_chaxun_flag"（1-6）区分。历史查询显示起止日期栏，基金代码查询显示代码过滤栏。
 */
public class JJChaXunViewHandle extends BaseJYListViewHandle {

	/** 当日委托 */
	public static final int FLAG_DRWT = 1;
	/** 历史委托 */
	public static final int FLAG_LSWT = 2;
	/** 当日成交 */
	public static final int FLAG_DRCJ = 3;
	/** 历史成交 */
	public static final int FLAG_LSCJ = 4;
	/** 基金账号 */
	public static final int FLAG_JJZH = 5;
	/** 基金代码 */
	public static final int FLAG_JJDM = 6;

	/**
	 * Date and code filter bars; which one is visible depends on flag.
	 */
	private View layout_date = null;
	private EditText et_begin_date = null;
	private EditText et_end_date = null;
	private Button btn_date_query = null;
	private View layout_code = null;
	private EditText et_query_code = null;
	private Button btn_code_query = null;

	/**
	 * Column headers and their matching field ids; titles.length is passed to every parser as the
	 * column count.
	 */
	private String[] titles = null;
	private int[] ids = null;
	private int flag = FLAG_DRWT;
	/**
	 * Owner passed with every request made by req.
	 */
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();

	/**
	 * Command versions passed with the same-day order request and the fund quote request.
	 */
	int cmdversion_jjwtcx = 2; // 委托查询
	int cmdversion_jjhqxx = 6; // 基金行情查询

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Example: flag 4 loads fund_lscj and fund_lscj_id and later shows the date bar; a value
		// such as 0 or 7 is reset to FLAG_DRWT.
		flag = bundle.getInt("jj_chaxun_flag", FLAG_DRWT);
		switch (flag) {
		case FLAG_LSWT:
			titles = Res.getStringArray("fund_lswt");
			ids = Res.getIntArray("fund_lswt_id");
			break;
		case FLAG_DRCJ:
			titles = Res.getStringArray("fund_drcj");
			ids = Res.getIntArray("fund_drcj_id");
			break;
		case FLAG_LSCJ:
			titles = Res.getStringArray("fund_lscj");
			ids = Res.getIntArray("fund_lscj_id");
			break;
		case FLAG_JJZH:
			titles = Res.getStringArray("fund_jjzh");
			ids = Res.getIntArray("fund_jjzh_id");
			break;
		case FLAG_JJDM:
			titles = Res.getStringArray("fund_jjdm");
			ids = Res.getIntArray("fund_jjdm_id");
			break;
		default:
			flag = FLAG_DRWT;
			titles = Res.getStringArray("fund_drwt");
			ids = Res.getIntArray("fund_drwt_id");
			break;
		}
		// Order matters: getViews needs flag, initListViews needs titles, and req needs both the
		// views and flag.
		getViews();
		initListViews();
		req();
	}

	private void getViews() {
		layout_date = CA.getView("layout_date");
		et_begin_date = (EditText) CA.getView("et_begin_date");
		et_end_date = (EditText) CA.getView("et_end_date");
		btn_date_query = (Button) CA.getView("btn_date_query");
		layout_code = CA.getView("layout_code");
		et_query_code = (EditText) CA.getView("et_query_code");
		btn_code_query = (Button) CA.getView("btn_code_query");

		boolean isHistory = flag == FLAG_LSWT || flag == FLAG_LSCJ;
		layout_date.setVisibility(isHistory ? View.VISIBLE : View.GONE);
		layout_code.setVisibility(flag == FLAG_JJDM ? View.VISIBLE : View.GONE);
		if (isHistory) {
			// History modes fill the start and end fields with Sys.initWeekDate before the date
			// dialog is wired up.
			Sys.initWeekDate(et_begin_date, et_end_date, true);
			View.OnTouchListener dateTouch = new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Opening only on ACTION_UP gives one dialog per tap instead of one for each
					// touch event.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						Sys.hideInputMethod();
						Dialogs.showDateDialog("日期选择", (EditText) v, 1);
					}
					// The dates are set only through the dialog.
					return true;
				}
			};
			et_begin_date.setOnTouchListener(dateTouch);
			et_end_date.setOnTouchListener(dateTouch);
		}
		// The code filter starts empty on every bind, so the first fund code query sends an empty
		// code.
		et_query_code.setText("");
		btn_date_query.setOnClickListener(mOnClickListener);
		btn_code_query.setOnClickListener(mOnClickListener);
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_cx_list");
		// The header and list fields are assigned above, before dealView and setTitle use them.
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// The shared parsed rows and the table are cleared before every request, so a failed or
		// refused query leaves an empty list instead of stale rows.
		JJRespone.getInstance().clearListDatas();
		clearData();
		JJRequest request = JJRequest.getInstance();
		switch (flag) {
		case FLAG_LSWT:
		case FLAG_LSCJ:
			String begin = Sys.getInputDate(et_begin_date.getText().toString(), 0);
			String end = Sys.getInputDate(et_end_date.getText().toString(), 0);
			// The converted start and end strings are compared with compareTo. A start later than
			// the end shows a dialog, ends the refresh spinner and sends nothing.
			if (begin.compareTo(end) > 0) {
				Dialogs.showConfirmDialog("提示", "确  定", "开始日期不能晚于结束日期！");
				refreshingComplete();
				return;
			}
			// The spinner starts only after validation, so the early return above never leaves it
			// running.
			showRefreshing();
			if (flag == FLAG_LSWT) {
				request.reqJJLSWTCX(mNetListener, 0, false, owner, null, "", begin, end);
			} else {
				request.reqJJLSCJCX(mNetListener, 0, false, owner, null, "", begin, end);
			}
			break;
		case FLAG_DRCJ:
			showRefreshing();
			request.reqJJCJCX(mNetListener, 0, false, owner, null, "", "0");
			break;
		case FLAG_JJZH:
			showRefreshing();
			request.reqJJJYZHCX(mNetListener, 0, false, owner, null, "");
			break;
		case FLAG_JJDM:
			showRefreshing();
			String code = et_query_code.getText().toString().trim();
			// Only fund code mode reads the filter text; an empty code is sent as it is.
			request.reqJJHQCX_6(mNetListener, cmdversion_jjhqxx, false, owner, null, code, 0, 0, null, "4", null, null, "");
			break;
		default:
			showRefreshing();
			// 委托查询类型 "0"：当日委托；业务类别 "0"：场外基金
			request.reqJJWTCX_2(mNetListener, "jj_wtcx", cmdversion_jjwtcx, false, owner, null, null, null, "0", "0");
			break;
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A button query updates the last trade activity time and hides the keyboard before
			// running req.
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			req();
		}
	};

	/** 把应答加工成表格；没有记录时显示空表 */
	private void show(boolean hasRows) {
		// hasRows is the parser's result. The table is cleared again before rows are copied from
		// the JJRespone singleton, so they are not added twice.
		if (hasRows) {
			clearData();
			setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
		} else {
			setEmptyView();
		}
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The spinner ends first for every reply; a reply of a type not listed below is
			// otherwise ignored.
			refreshingComplete();
			JJRespone response = JJRespone.getInstance();
			if (msg instanceof JJWTCXMsg) {
				show(response.resqJJWTCX((JJWTCXMsg) msg, titles.length, ids));
			} else if (msg instanceof JJLSWTCXMsg) {
				show(response.respJJLSWTCX((JJLSWTCXMsg) msg, titles.length, ids));
			} else if (msg instanceof JJCJCXMsg) {
				show(response.respJJCJCX((JJCJCXMsg) msg, titles.length, ids));
			} else if (msg instanceof JJLSCJCXMsg) {
				show(response.respJJLSCJCX((JJLSCJCXMsg) msg, titles.length, ids));
			} else if (msg instanceof JJJYZHCXMsg) {
				show(response.respJJJYZHCX((JJJYZHCXMsg) msg, titles.length, ids));
			} else if (msg instanceof JJHQCXMsg) {
				show(response.respJJHQCXCanvas((JJHQCXMsg) msg, titles.length, ids));
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false stops the base listener from showing its own message, because the
			// dialog below shows its text or a fixed fallback.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金查询失败！";
			}
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
