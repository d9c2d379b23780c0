/*
 * Shows a trading-calendar query as a pull-to-refresh list with a begin and end date picker.
 * onBind wires the two date boxes to date dialogs seeded with today's date, loads column titles
 * and ids, builds the list, and sends a first query with a fixed "0" in the begin-date position.
 * Later queries, from the OK button or a pull-down, send the date taken from the begin box
 * instead. ListNetListener parses JYHGTJYRLCXMsg replies through the response object into rows for
 * the list, or shows the empty view, and reports errors in a dialog.
 */
package com.fennovik.androidpad.handle.ggt;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.Calendar;

/**
 * 交易日历查询页面
 *
 */
public class GGTJiaoYiRiLiQueryHandle extends BaseJYListViewHandle {
	

	private LinearLayout lLayout_jy_zjls_date;//日期选择区域
	private EditText edit_jy_zjls_begin_date;//日期开始编辑框
	private EditText edit_jy_zjls_end_date;//日期结束编辑框
	private Button btn_jy_zjls_date_ok;//日期确定按钮
	
	private String[] titles = null;
	private int[] ids = null;
	/**
	 * Never reassigned in this class, so every request sends 0 as the command version.
	 */
	private int cmdVersion = 0;
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();
	private int query_flag = 0;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		
		//获取查询的键值
		query_flag = bundle.getInt("query_flag");
		
		//获取日期控件
		lLayout_jy_zjls_date = (LinearLayout)CA.getView("lLayout_jy_zjls_date");
		edit_jy_zjls_begin_date = (EditText)CA.getView("edit_jy_zjls_begin_date");
		edit_jy_zjls_end_date = (EditText)CA.getView("edit_jy_zjls_end_date");
		
		//当前日期，格式为yyyy-MM-dd
		String format = "-";
		// Builds today's date as year, month and day joined by "-". Calendar.MONTH counts from
		// zero, hence the +1, and a month or day below 10 gets a leading zero, so month 3 and day
		// 7 become "03" and "07".
		Calendar rightNow = Calendar.getInstance();
		int year = rightNow.get(Calendar.YEAR);
		int month = rightNow.get(Calendar.MONTH) + 1;
		int day = rightNow.get(Calendar.DATE);
		String month_begin =  String.format(month < 10 ? "0%s": "%s", month);
		String days = String.format(day < 10 ? "0%s": "%s", day);
		date = String.format("%s" + format + "%s" + format + "%s", year, month_begin, days);		

		// Hides the soft keyboard and opens a date dialog bound to the begin box only, seeded with
		// date; returning true consumes the touch event.
		edit_jy_zjls_begin_date.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog_2("日期选择", edit_jy_zjls_begin_date, null,1,date);
				return true;
			}
		});

		edit_jy_zjls_end_date.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				// The end-box dialog receives both boxes, with the begin box first and the end box
				// second.
				Dialogs.showDateDialog_2("日期选择", edit_jy_zjls_begin_date,edit_jy_zjls_end_date,1,date);
				return true;
			}
		});
		
		btn_jy_zjls_date_ok = (Button) CA.getView("btn_jy_zjls_date_ok");
		btn_jy_zjls_date_ok.setOnClickListener(mOnClickListener);
		
		titles = Res.getStringArray("ggtJiaoYiRiLiQuery");
		ids = Res.getIntArray("ggtJiaoYiRiLiQueryIds");

		// titles must already be loaded here, since initListViews passes them to setTitle.
		initListViews();

		//首次查询
		req_ggtjyrlcx_first();
	}
	
	//初始化列表视图
	@Override
	public void initListViews() {		
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_zjls_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	//交易日历查询
	private void req_ggtjyrlcx() {
		
		clearListDatas();
		showRefreshing();
		// Only the begin date is read from the form: getBeginDate(0) passes the trimmed begin-box
		// text with style 0 to Sys.getInputDate.
		request.reqJiaoYiRiLiQuery(mListNetListener, owner, cmdVersion, getBeginDate(0),"999",null);
	}
	//第一次交易日历查询
	private void req_ggtjyrlcx_first() {
		
		clearListDatas();
		showRefreshing();
		// Same request as req_ggtjyrlcx, but with the literal "0" where the begin date goes
		// instead of a value from the begin box.
		request.reqJiaoYiRiLiQuery(mListNetListener, owner, cmdVersion, "0","999",null);
	}
	
	
	
	// 按钮点击事件
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Only the OK button is handled: it updates the last trade time through TimerInterval,
			// hides the keyboard, clears the list and queries again.
			if (view.equals(btn_jy_zjls_date_ok)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				clearListDatas();
				req_ggtjyrlcx();	
			} 
		}
	};
	
	/**
	 * The initializer runs at construction, so this holds "" until onBind overwrites it with
	 * today's date, before the touch listeners that read it are attached.
	 */
	String date = ""; // 当前日期
	
	// 得到请求开始日期
	private String getBeginDate(int isStyle) {
		return Sys.getInputDate(edit_jy_zjls_begin_date.getText().toString().trim(), isStyle);
	}

	// 得到请求结束日期
	private String getEndDate(int isStyle) {
		return Sys.getInputDate(edit_jy_zjls_end_date.getText().toString().trim(), isStyle);
	}
	
	//清空列表数据
	private void clearListDatas(){
		response.clearListDatas();
		// Besides the shared response data, this drops the rows held by the base list handle and
		// shows empty data while the request is pending.
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}
	
	//下拉获取数据
	@Override
	public void reqPullDownData() {
		// Base behaviour runs first, then the query is sent again with the current begin-box date.
		super.reqPullDownData();
		req_ggtjyrlcx();
	}
	
	/**
	 * func 列表的网络监听器 	
	 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYHGTJYRLCXMsg) {
				JYHGTJYRLCXMsg mJYHGTJYRLCXMsg = (JYHGTJYRLCXMsg) msg;
				// titles.length sets how many columns the parser fills and ids picks the fields.
				// On false the empty view is shown; otherwise the list is cleared and refilled
				// from response.rowItemTXT and rowItemTXTColor.
				boolean bSuccess = response.respJiaoYiRiLiQuery(mJYHGTJYRLCXMsg,titles.length, ids);
				if (!bSuccess) {
					setEmptyView();
				} else {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			// When the base returns no text, a fixed message is used so the dialog is never blank.
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "资金流水查询失败！";
			}
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
