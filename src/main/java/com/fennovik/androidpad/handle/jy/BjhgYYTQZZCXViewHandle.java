/*
 * Queries records over a chosen date range and shows them in a pull-to-refresh table. onBind looks
 * up the views, fills a default week range, wires the date pickers and the confirm button, builds
 * the list and sends a first query. req sends the formatted dates through the shared JYRequest
 * singleton. ListNetListener then has the shared JYResponse parse the reply into row text and
 * colours, and either fills the list or shows the empty view. The confirm button checks the range
 * before it calls req, and a pull-down calls req directly.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class BjhgYYTQZZCXViewHandle extends BaseJYListViewHandle {

	protected Button btn_jy_chengjiao_date_ok;
	protected EditText edit_jy_chengjiao_begin_date;
	protected EditText edit_jy_chengjiao_end_date;
	protected LinearLayout lLayout_jy_chengjiao_date_select1;
	public int trade_flag = 0;

	// headItem
	private String[] titles = Res.getStringArray("bjhgYYRQZZCXTitles");
	/**
	 * Column ids, passed to the response parser together with titles.length so it builds one cell
	 * per title.
	 */
	private int ids[] = Res.getIntArray("bjhgYYRQZZCXIds");
	private int count = 0;// 返回的记录数
	/**
	 * Sent as the protocol version of every query; nothing here changes it from 0.
	 */
	private int cmdVersion = 0;// 协议版本号

	/**
	 * Both are shared singletons, so row data parsed into response stays there until req or
	 * clearListDatas clears it.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();

	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	// View
	protected ViewGroup fLayout_jy_chengjiao = null;

	// class
	protected JYYYTQZZCXMsg mJYYYTQZZCXMsg = null;

	private int selectCount = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);

		fLayout_jy_chengjiao = (ViewGroup) CA.getView("fLayout_jy_chengjiao");

		lLayout_jy_chengjiao_date_select1 = (LinearLayout) CA
				.getView("lLayout_jy_chengjiao_date_select1");
		lLayout_jy_chengjiao_date_select1.setVisibility(View.VISIBLE);
		LinearLayout lLayout_jy_chengjiao_jiange = (LinearLayout) CA
				.getView("lLayout_jy_chengjiao_jiange");
		lLayout_jy_chengjiao_jiange.setVisibility(View.VISIBLE);

		edit_jy_chengjiao_begin_date = (EditText) CA
				.getView("edit_jy_chengjiao_begin_date");
		edit_jy_chengjiao_end_date = (EditText) CA
				.getView("edit_jy_chengjiao_end_date");
		// Fills the default range before req at the end of onBind reads both fields, so the first
		// query has valid dates.
		Sys.initWeekDate(edit_jy_chengjiao_begin_date,
				edit_jy_chengjiao_end_date, true);

		btn_jy_chengjiao_date_ok = (Button) CA
				.getView("btn_jy_chengjiao_date_ok");
		btn_jy_chengjiao_date_ok.setOnClickListener(mOnClickListener);

		// 显示日期选择对话框
		edit_jy_chengjiao_begin_date
				.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						Sys.hideInputMethod();
						Dialogs.showDateDialog("日期选择",
								edit_jy_chengjiao_begin_date,
								edit_jy_chengjiao_end_date, 1);
						// Returning true consumes the touch, so the field's own touch handling
						// does not run and dates come only from the dialog.
						return true;
					}
				});
		// 显示日期选择对话框
		edit_jy_chengjiao_end_date.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择",
						edit_jy_chengjiao_begin_date,
						edit_jy_chengjiao_end_date, 1);
				return true;
			}
		});

		// The header and list must exist before req, because req calls showRefreshing on them.
		initListViews();

		this.req();
	}

	// 选择日期后，按确定按钮，发送查询请求
	public OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_jy_chengjiao_date_ok)) {

				TimerInterval.updateLastTradeTime();

				Sys.hideInputMethod();
				// The old rows are cleared before validation, so the list is left empty even when
				// a range error dialog is shown.
				BjhgYYTQZZCXViewHandle.this.clearListDatas();

				int maxDays = Res.getDimen("bjhgTTTQZZCXDays");// 最大查询天数，0 表示不限
				long day = Sys.getTimeIntervalDay(
						edit_jy_chengjiao_begin_date.getText().toString()
								.trim(), edit_jy_chengjiao_end_date.getText()
								.toString().trim(), "-");
				// Judging from these checks, day is negative when begin is earlier than end. With
				// maxDays 31, a 45-day span gives -45 < -31 and is rejected, while a 10-day span
				// (-10) or equal dates (0) go on to req.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("提示", "确   定", "查询日期间隔超出"
							+ maxDays + "天！");
				} else if (day > 0) {
					Dialogs.showConfirmDialog("提示", "确  定",
							"查询日期：开始日期应小于结束日期！");
				} else {
					BjhgYYTQZZCXViewHandle.this.req();
				}
			}
		}
	};

	@Override
	public void initListViews() {
		// 设置表头和列表
		this.jy_list_header = (HeadHorLayout) CA
				.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
	}

	/**
	 * 按所选日期发送查询请求
	 */
	private void req() {
		showRefreshing();
		response.clearListDatas();

		// Drops the previous reply so that no stale message is held while the new query is
		// pending.
		mJYYYTQZZCXMsg = null;

		// 格式化日期
		String beginDate = Sys.getInputDate(edit_jy_chengjiao_begin_date
				.getText().toString().trim(), 0);

		// 格式化日期
		String endDate = Sys.getInputDate(edit_jy_chengjiao_end_date.getText()
				.toString().trim(), 0);
		// Only the two formatted dates and the version are set; the other filter arguments are
		// passed as null.
		request.reqYYTQZZCX(mListNetListener, owner, null, cmdVersion, null,
				null, null, beginDate, endDate, null);
	}

	private void clearListDatas() {
		response.clearListDatas();

		// Resets the inherited row arrays and shows the empty view, in addition to clearing the
		// shared response.
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}

	// ///////////////////////////////////////////////////////////////////

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any row tap also counts as trade activity, which refreshes the last trade time.
		super.itemClick(parent, view, position, id);

		// 更新最后交易时间
		TimerInterval.updateLastTradeTime();
	}

	// 下拉刷新时重新查询
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	// ///////////////////////////////////////////////////////////////////

	// 查询结果回调
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// Replies of other message types are ignored, and refreshingComplete is not called
				// for them.
				if (msg instanceof JYYYTQZZCXMsg) {
					mJYYYTQZZCXMsg = (JYYYTQZZCXMsg) msg;
					count = mJYYYTQZZCXMsg.resp_wNum;
					// A false result means no usable rows were produced, so the empty view is
					// shown instead.
					boolean check = response.respYYTQZZCX(mJYYYTQZZCXMsg,
							titles.length, ids);
					if (check) {
						// Clears the current rows before the newly parsed rows are set.
						clearData();
						// 刷新界面
						setListData(response.rowItemTXT,
								response.rowItemTXTColor);
					} else {
						setEmptyView();
					}
					refreshingComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false stops the base class from showing its own message. This method shows a
			// single dialog instead, falling back to a fixed "no data" text when the error text is
			// empty.
			String errMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errMsg)) {
				errMsg = "没有找到条件内的数据！";
			}
			mJYYYTQZZCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确  定", errMsg);
			return errMsg;
		}
	};
}
