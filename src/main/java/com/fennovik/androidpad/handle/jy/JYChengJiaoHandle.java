/*
 * Shows a paged list of trade fills for one of twelve query kinds chosen by a bundle flag. In the
 * switches, odd flags are same-day queries and even flags are history queries over a date range.
 * onBind reads the flag, shows the date pickers for history kinds, and picks the column titles,
 * ids, command version and product and query types. It then builds the list and sends the first
 * request through the shared request singleton. ListNetListener hands each reply to the response
 * singleton to build rows. Pull-down restarts from the first page, pull-up continues from the
 * previous reply's last cursor, and the date button re-checks the range before querying again.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class JYChengJiaoHandle extends BaseJYListViewHandle {

	protected Button btn_jy_chengjiao_date_ok;
	protected LinearLayout lLayout_jy_chengjiao_date_select1;
	protected EditText edit_jy_chengjiao_begin_date, edit_jy_chengjiao_end_date;

	/**
	 * Query kind from the bundle. It stays 0 until onBind, and values outside the listed cases
	 * match no branch in either switch, so no request is sent.
	 */
	protected int trade_flag = 0;
	protected ViewGroup fLayout_jy_chengjiao = null;
	protected Logger log = Logger.getLogger();

	/**
	 * Column labels and matching field ids loaded from resources. titles.length is passed to the
	 * response as the column count.
	 */
	protected String[] titles = null;
	protected int[] ids = null;
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;

	/**
	 * Command versions for same-day and history requests, overwritten per case in onBind.
	 */
	protected int mTCmdVersion = 4;
	protected int mHCmdVersion = 3;
	/**
	 * wFrom is the row offset of the next page. wCount is the page size and also the divisor in
	 * the full-page test in reqPullUpData.
	 */
	protected int wFrom = 0;
	protected short wCount = 100;
	/**
	 * Continuation cursor sent with each request; it is empty for the first page. In the shown
	 * code the flag is always "1".
	 */
	protected String sPoststr = "";
	protected String sQryflag = "1";
	protected String sProType = "";
	protected String sQueryType = "";

	/**
	 * The last reply of each kind is kept so that reqPullUpData can read its resp_sPoststr cursor.
	 */
	protected JYDRCJCXMsg mJYDRCJCXMsg = null;
	protected JYLSCJCXMsg mJYLSCJCXMsg = null;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// getInt returns 0 when the key is absent, which selects no case.
		trade_flag = bundle.getInt("chengjiao_flag");
		fLayout_jy_chengjiao = (ViewGroup) CA.getView("fLayout_jy_chengjiao");
		lLayout_jy_chengjiao_date_select1 = (LinearLayout) CA.getView("lLayout_jy_chengjiao_date_select1");
		// The date fields are bound only for history kinds, and reqHChengJiao and the date button
		// read them, so only these kinds may reach those paths.
		if (trade_flag == 2
				|| trade_flag == 6
				|| trade_flag == 4
				|| trade_flag == 8
				|| trade_flag == 12
				|| trade_flag == 14) {
			lLayout_jy_chengjiao_date_select1.setVisibility(View.VISIBLE);

			LinearLayout lcrj = (LinearLayout) CA
					.getView("lLayout_jy_chengjiao_jiange");
			lcrj.setVisibility(View.VISIBLE);
			edit_jy_chengjiao_begin_date = (EditText) CA
					.getView("edit_jy_chengjiao_begin_date");
			edit_jy_chengjiao_end_date = (EditText) CA
					.getView("edit_jy_chengjiao_end_date");
			// Fills both date fields before req() runs, because reqHChengJiao reads them straight
			// away for the first history request.
			Sys.initWeekDate(edit_jy_chengjiao_begin_date,
					edit_jy_chengjiao_end_date, true);
			btn_jy_chengjiao_date_ok = (Button) CA
					.getView("btn_jy_chengjiao_date_ok");
			edit_jy_chengjiao_begin_date
					.setOnTouchListener(new View.OnTouchListener() {
						// Opens the date dialog instead of the soft keyboard. Returning true
						// consumes the touch, so the field is not edited by typing.
						public boolean onTouch(View v, MotionEvent event) {
							Sys.hideInputMethod();
							Dialogs.showDateDialog("日期选择",
									edit_jy_chengjiao_begin_date,
									edit_jy_chengjiao_end_date,
									1);
							return true;
						}
					});
			edit_jy_chengjiao_end_date
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View v, MotionEvent event) {
							Sys.hideInputMethod();
							Dialogs.showDateDialog("日期选择",
									edit_jy_chengjiao_begin_date,
									edit_jy_chengjiao_end_date,
									1);
							return true;
						}
					});
		}

		// Each case sets the columns plus either the same-day or the history command version; the
		// other version keeps its field default.
		switch (trade_flag) {
		case 1:// 当日成交查询

			titles = Res.getStringArray("jyChengJiaoQuery");
			ids = Res.getIntArray("jyChengJiaoQueryIds");
			mTCmdVersion = 4;
			sProType = "";
			sQueryType = "";
			break;
		case 2:// 历史成交查询

			titles = Res.getStringArray("jyChengJiaoHisQuery");
			ids = Res.getIntArray("jyChengJiaoHisQueryIds");
			mHCmdVersion = 3;
			sProType = "";
			sQueryType = "";
			break;
		case 3:// 报价回购成交查询

			titles = Res.getStringArray("bjhgCJCXTitles");
			ids = Res.getIntArray("bjhgCJCXIds");
			mTCmdVersion = 5;
			sProType = "1";
			sQueryType = "";
			break;
		case 4:// 报价回购历史成交查询

			titles = Res.getStringArray("bjhgLSCJCXTitles");
			ids = Res.getIntArray("bjhgLSCJCXIds");
			mHCmdVersion = 4;
			sProType = "1";
			sQueryType = "";
			break;
		case 5:// 报价质押当日成交查询

			titles = Res.getStringArray("bjzrChengJiaoQuery");
			ids = Res.getIntArray("bjzrChengJiaoQueryIds");
			mTCmdVersion = 4;
			sProType = "";
			sQueryType = "2"; // 为智能质押式回购
			break;
		case 6:// 报价质押历史成交查询

			titles = Res.getStringArray("bjzrChengJiaoHisQuery");
			ids = Res.getIntArray("bjzrChengJiaoHisQueryIds");
			mHCmdVersion = 3;
			sProType = "";
			sQueryType = "2"; // 为智能质押式回购
			break;
		case 7: // 协议质押当日成交查询

			titles = Res.getStringArray("bjzrChengJiaoQuery");
			ids = Res.getIntArray("bjzrChengJiaoQueryIds");
			mTCmdVersion = 4;
			sProType = "";
			sQueryType = "3"; // 为协议交易式回购
			break;
		case 8:// 协议质押历史成交查询

			titles = Res.getStringArray("bjzrChengJiaoHisQuery");
			ids = Res.getIntArray("bjzrChengJiaoHisQueryIds");
			mHCmdVersion = 3;
			sProType = "";
			sQueryType = "3"; // 为协议交易式回购
			break;

		case 11: // 深圳报价质押当日成交查询

			titles = Res.getStringArray("szbjzrChengJiaoTodayQuery");
			ids = Res.getIntArray("szbjzrChengJiaoTodayQueryIds");
			mTCmdVersion = 5;
			sProType = "10";
			sQueryType = "";
			break;

		case 12: // 深圳报价质押历史成交查询

			titles = Res.getStringArray("szbjzrChengJiaoTodayQuery");
			ids = Res.getIntArray("szbjzrChengJiaoHisQueryIds");
			mHCmdVersion = 5;
			sProType = "10";
			sQueryType = "";
			break;

		case 13:// 港股通当日成交查询

			titles = Res.getStringArray("ggtdrchengjiaoQuery");
			ids = Res.getIntArray("ggtdrchengjiaoQueryIds");
			mTCmdVersion = 5;
			sProType = "";
			sQueryType = "5";
			break;
		case 14:// 港股通历史成交查询

			titles = Res.getStringArray("ggtlschengjiaoQuery");
			ids = Res.getIntArray("ggtlschengjiaoQueryIds");
			mHCmdVersion = 5;
			sProType = "";
			sQueryType = "5";
			break;

		default:
			break;
		}

		// Order matters: initListViews needs titles from the switch, and req() needs the list
		// views it binds.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		// The header and list must be bound before dealView runs in the base class.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);

		super.dealView();

		setTitle(titles);
	}

	/**
	 * 按 trade_flag 从第一页发起当日或历史成交查询
	 */
	private void req() {
		// 清空列表数据
		showRefreshing();
		// Clears the previous results so the first page replaces them rather than appending.
		clearListDatas();

		// Resets paging so the query starts at row 0 with no cursor.
		wFrom = 0;
		sPoststr = "";
		sQryflag = "1";
		switch (trade_flag) {
		case 1:// 当日成交查询
		case 3:// 报价回购成交查询
		case 5:// 报价质押当日成交查询
		case 7:// 协议质押当日成交查询
		case 11:// 深圳报价质押当日成交查询
		case 13:// 港股通当日成交
			reqTChengJiao(sPoststr, sQryflag);
			break;
		case 2:// 历史成交查询
		case 4:// 报价回购历史成交查询
		case 6:// 报价质押历史成交查询
		case 8:// 协议质押历史成交查询
		case 12:// 深圳报价质押历史成交查询
		case 14:// 港股通历史成交
			// The button listener is attached here, so it is set again on every pull-down refresh;
			// it is the same listener each time.
			btn_jy_chengjiao_date_ok.setOnClickListener(mOnClickListener);
			reqHChengJiao(sPoststr, sQryflag);
			break;
		default:
			break;
		}
	}

	// 查询结果处理与listview布局刷新
	private class ListNetListener extends BaseNetReceiveListener {
		/**
		 * Dispatches by reply type. The response fills rowItemTXT and rowItemTXTColor when it
		 * returns true, and a false result shows the empty view.
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			// 成交查询当日查询
			if (msg instanceof JYDRCJCXMsg) {
				mJYDRCJCXMsg = (JYDRCJCXMsg) msg;
				if (response.respChengJiao5Query(mJYDRCJCXMsg, sQryflag, wCount,
						titles.length, ids)) {
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else
					setEmptyView();

			} else if (msg instanceof JYLSCJCXMsg) {
				// 成交查询历史查询
				mJYLSCJCXMsg = (JYLSCJCXMsg) msg;
				if (response.respChengJiaoHis5Query(mJYLSCJCXMsg, sQryflag,
						wCount, titles.length, ids)) {
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else
					setEmptyView();
			}

			// Stops the refresh indicator whether rows were found or not.
			refreshingComplete();

		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Gets the base error text without the base class's own dialog. If that text is empty
			// it falls back to a message by reply type, then shows it in one confirm dialog.
			refreshingComplete();
			String errorMsg = "";
			errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				if (msg instanceof JYDRCJCXMsg) {
					errorMsg = "当日成交查询失败！";
				} else if (msg instanceof JYLSCJCXMsg) {
					errorMsg = "历史成交查询失败！";
				}
			}

			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * Resets the response's buffers, this handler's row arrays and the adapter together so no
	 * stale rows survive.
	 */
	private void clearListDatas() {
		response.clearListDatas();
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}

	/**
	 * One listener instance serves every request from this handler.
	 */
	private ListNetListener mListNetListener = new ListNetListener();

	private void reqTChengJiao(String sPoststr, String sQryflag) {
		// The offset is narrowed to short, so values above 32767 wrap.
		request.reqChengJiaoQuery(mListNetListener, owner, mTCmdVersion,
				wCount, (short) wFrom, sQueryType, sPoststr, sQryflag,
				sProType);
	}

	private void reqHChengJiao(String sPoststr, String sQryflag) {
		// Both dates come from the edit fields at call time, so paging reuses whatever range is
		// currently shown.
		String beginDate = Sys.getInputDate(edit_jy_chengjiao_begin_date
				.getText().toString().trim(), 0);
		String endDate = Sys.getInputDate(edit_jy_chengjiao_end_date.getText()
				.toString().trim(), 0);
		request.reqChengJiaoHisQuery(mListNetListener, owner, mHCmdVersion,
				beginDate, endDate, wCount, (short) wFrom, sQueryType,
				sPoststr, sQryflag, sProType);

	}

	/** 手动刷新响应下拉刷新 */
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 重载实现翻页请求 */
	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		try {
			// A next page is requested only when count is a non-zero multiple of wCount. With 100
			// rows, 100/100 = 1 and 100%100 = 0, so it fetches from wFrom = 100. With 150 rows the
			// remainder is 50, and with 40 rows the quotient is 0, so both stop.
			int count = adapter.getCount();
			if (count / wCount == 0) {
				refreshingComplete();
			} else {
				if (count % wCount > 0) {
					refreshingComplete();
				} else {
					sQryflag = "1";
					wFrom = adapter.getCount();
					switch (trade_flag) {
					case 1:// 当日成交查询
					case 3:// 报价回购成交查询
					case 5:// 报价质押当日成交查询
					case 7:// 协议质押当日成交查询
					case 11:// 深圳报价质押当日成交查询
					case 13:// 港股通当日成交
						// The cursor is the last element of the previous reply's resp_sPoststr.
						// With no reply or an empty array, no request is sent.
						if (mJYDRCJCXMsg != null
								&& mJYDRCJCXMsg.resp_sPoststr.length > 0) {
							sPoststr = mJYDRCJCXMsg.resp_sPoststr[mJYDRCJCXMsg.resp_sPoststr.length - 1];
							reqTChengJiao(sPoststr, sQryflag);
						}
						break;
					case 2:// 历史成交查询
					case 4:// 报价回购历史成交查询
					case 6:// 报价质押历史成交查询
					case 8:// 协议质押历史成交查询
					case 12:// 深圳报价质押历史成交查询
					case 14:// 港股通历史成交
						if (mJYLSCJCXMsg != null
								&& mJYLSCJCXMsg.resp_sPoststr.length > 0) {
							sPoststr = mJYLSCJCXMsg.resp_sPoststr[mJYLSCJCXMsg.resp_sPoststr.length - 1];
							reqHChengJiao(sPoststr, sQryflag);
						}
						break;
					default:
						break;
					}
				}
			}

		} catch (Exception e) {
			// Any exception here is printed and swallowed, so a pull-up never crashes the screen.
			e.printStackTrace();
		}

	}

	// 历史查询日期确认按钮：校验日期区间后重新查询
	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_jy_chengjiao_date_ok)) {
				TimerInterval.updateLastTradeTime();

				Sys.hideInputMethod();
				clearListDatas();
				// maxDays comes from a resource, and 0 disables the range limit.
				int maxDays = Res.getDimen("jyHistoryDays");
				// A negative day means the begin date is earlier than the end date. With maxDays
				// 90, day -91 is rejected as too wide, -30 is accepted, and 1 is rejected as
				// reversed.
				long day = Sys.getTimeIntervalDay(edit_jy_chengjiao_begin_date
						.getText().toString().trim(),
						edit_jy_chengjiao_end_date.getText().toString().trim(),
						"-");
				if (maxDays != 0) {
					if (day < -maxDays) {
						Dialogs.showConfirmDialog("提示", "确   定", "查询日期间隔超出"
								+ maxDays + "天！");
					} else if (day > 0) {
						Dialogs.showConfirmDialog("提示", "确  定",
								"查询日期：开始日期应小于结束日期！");
					} else {
						// A valid range restarts paging from the first page before querying.
						wFrom = 0;
						sPoststr = "";
						sQryflag = "1";
						reqHChengJiao(sPoststr, sQryflag);
					}
				} else if (day > 0) {
					Dialogs.showConfirmDialog("提示", "确  定",
							"查询日期：开始日期应小于结束日期！");
				} else {
					wFrom = 0;
					sPoststr = "";
					sQryflag = "1";
					reqHChengJiao(sPoststr, sQryflag);
				}
			}
		}
	};

}
