/*
 * Lists new-share number allocations or winning lots for a chosen date range. onBind picks the
 * mode from the bundle and loads the matching column titles and ids. It then sets up the date
 * fields and the list, and sends the first query. req clears the shared JYResponse and the list,
 * shows the refreshing state and sends the query with the mode's winning flag. Pull-to-refresh and
 * the date OK button both go through req. ListNetListener turns the reply into rows through
 * JYResponse, passing titles.length, ids and trade_flag so the rows match the chosen columns.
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
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 新股配号查询 / 新股中签查询（JYXGPHCX），按起止日期查询。bundle 中 peihao_zhongqian_flag
 * 为 1 时查配号（未中签的配号记录），为 2 时查中签（中签标志为 1 的记录）。
 */
public class JYPeiHaoZhongQianHandle extends BaseJYListViewHandle {

	public static final int FLAG_PEIHAO = 1;
	public static final int FLAG_ZHONGQIAN = 2;

	/** 版本 1 起应答带成交价格 */
	private int cmdVersion = 1;
	/**
	 * Defaults to allocation mode until onBind overwrites it from the bundle.
	 */
	private int trade_flag = FLAG_PEIHAO;
	private String[] titles = null;
	private int[] ids = null;

	private EditText edit_jy_xgph_begin_date;
	private EditText edit_jy_xgph_end_date;
	private Button btn_xgph_date_ok;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Any flag other than 2 falls back to allocation mode, including a missing key, for which
		// Bundle.getInt returns 0.
		trade_flag = bundle.getInt("peihao_zhongqian_flag") == FLAG_ZHONGQIAN ? FLAG_ZHONGQIAN : FLAG_PEIHAO;
		if (trade_flag == FLAG_ZHONGQIAN) {
			titles = Res.getStringArray("jyZhongQianQuery");
			ids = Res.getIntArray("jyZhongQianQueryIds");
		} else {
			titles = Res.getStringArray("jyPeiHaoQuery");
			ids = Res.getIntArray("jyPeiHaoQueryIds");
		}

		// Makes the shared date-range row visible for this page.
		CA.getView("lLayout_jy_xgph_date").setVisibility(View.VISIBLE);
		edit_jy_xgph_begin_date = (EditText) CA.getView("edit_jy_xgph_begin_date");
		edit_jy_xgph_end_date = (EditText) CA.getView("edit_jy_xgph_end_date");
		// Must run before req, which reads both date fields for the first query.
		Sys.initWeekDate(edit_jy_xgph_begin_date, edit_jy_xgph_end_date, true);
		// Touching either date field opens the date picker instead of the keyboard. Returning true
		// consumes the touch, so the field is not edited by typing.
		View.OnTouchListener dateTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_jy_xgph_begin_date, edit_jy_xgph_end_date, 1);
				return true;
			}
		};
		edit_jy_xgph_begin_date.setOnTouchListener(dateTouch);
		edit_jy_xgph_end_date.setOnTouchListener(dateTouch);
		btn_xgph_date_ok = (Button) CA.getView("btn_xgph_date_ok");
		btn_xgph_date_ok.setOnClickListener(mOnClickListener);

		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_peihaozhongqian_list);
		super.dealView();
		setTitle(titles);
		// Only pull-down is enabled, so reqPullDownData is the only reload the list itself
		// triggers.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Clearing the shared response buffers and the list first means rows from a previous query
		// do not stay visible if this reply is empty or fails.
		response.clearListDatas();
		clearData();
		showRefreshing();
		// Both dates are read from the fields as shown and converted by Sys.getInputDate before
		// sending.
		String beginDate = Sys.getInputDate(edit_jy_xgph_begin_date.getText().toString().trim(), 0);
		String endDate = Sys.getInputDate(edit_jy_xgph_end_date.getText().toString().trim(), 0);
		// 中签标志：0 配号，1 中签
		request.reqJYXGPHQuery(mListNetListener, owner, cmdVersion, beginDate, endDate,
				trade_flag == FLAG_ZHONGQIAN ? "1" : "0");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_xgph_date_ok)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// day is negative when the begin date is before the end date, which the checks
				// below rely on. For example, begin ten days before end gives -10.
				long day = Sys.getTimeIntervalDay(edit_jy_xgph_begin_date.getText().toString().trim(),
						edit_jy_xgph_end_date.getText().toString().trim(), "-");
				// A configured limit of 0 turns the range-length check off.
				int maxDays = Res.getDimen("jyHistoryDays");
				// With maxDays 30, a 31-day range (day -31) is rejected, while a 30-day range (day
				// -30) passes.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("温馨提示", "确   定", "查询日期间隔超出" + maxDays + "天！");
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
			// The refresh indicator is stopped first, for any reply type.
			refreshingComplete();
			if (msg instanceof JYXGPHCXMsg) {
				// A true result replaces the list with response.rowItemTXT and its colours. A
				// false result shows the empty view instead.
				if (response.respXGPHQuery((JYXGPHCXMsg) msg, titles.length, ids, trade_flag)) {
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
			// Passing false keeps the base listener from showing its own message, so only the
			// dialog below appears.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = trade_flag == FLAG_ZHONGQIAN ? "中签查询失败！" : "配号查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
