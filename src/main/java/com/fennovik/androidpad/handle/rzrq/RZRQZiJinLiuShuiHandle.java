/*
 * Runs a date-bounded query through the shared RzrqRequest singleton and shows the reply rows in a
 * pull-to-refresh list. onBind fills and wires the two date fields and the confirm button, builds
 * the list, then calls req for a first load. req clears the old rows, shows the refreshing header
 * and sends the query. ListNetListener parses each reply into the shared RzrqResponse singleton
 * and copies its row text and colours into the list. The confirm button reruns req after checking
 * the date range, and a pull-down reruns it without any check.
 */
package com.fennovik.androidpad.handle.rzrq;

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
 * 资金流水
 */
public class RZRQZiJinLiuShuiHandle extends BaseRZRQListViewHandle {

	private Button btn_rzrq_zjls_date_ok1;
	/**
	 * titles.length is passed to respZJLSQuery as the column count together with ids, and titles
	 * also feed the list header, so both arrays describe the same columns.
	 */
	private String[] titles 			= Res.getStringArray("rzrqZJLSQueryTitles");
	private int[] ids				= Res.getIntArray("rzrqZJLSQueryIndexs");

	private int cmdVersion 			= 1;
	private RzrqRequest request 	= RzrqRequest.getInstance();
	private RzrqResponse response 	= RzrqResponse.getInstance();
	private INetMsgOwner owner 		= this;
	
	private ListNetListener listener = new ListNetListener();
	
	private EditText edit_rzrq_zjls_begin_date1;
	private EditText edit_rzrq_zjls_end_date1;	

	@Override
	public void onBind(IContext mContext, Bundle bundle, ViewInfo mViewInfo) {
		super.onBind(mContext, bundle, mViewInfo);
		
		edit_rzrq_zjls_begin_date1 = (EditText) CA.getView("edit_rzrq_zjls_begin_date1");
		edit_rzrq_zjls_end_date1 = (EditText) CA.getView("edit_rzrq_zjls_end_date1");
		// The fields must hold a starting range here, because req at the end of onBind reads them
		// for the first query.
		Sys.initWeekDate(edit_rzrq_zjls_begin_date1, edit_rzrq_zjls_end_date1, true);
		// Returning true consumes the touch, so the EditText's own touch handling does not run.
		// Both fields open the same dialog bound to the begin and end fields.
		edit_rzrq_zjls_begin_date1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_rzrq_zjls_begin_date1, edit_rzrq_zjls_end_date1, 1);
				return true;
			}
		});
		edit_rzrq_zjls_end_date1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_rzrq_zjls_begin_date1, edit_rzrq_zjls_end_date1, 1);
				return true;
			}
		});
		
		btn_rzrq_zjls_date_ok1 = (Button) CA.getView("btn_rzrq_zjls_date_ok1");
		btn_rzrq_zjls_date_ok1.setOnClickListener(mOnClickListener);
		
		// initListViews must run before req, since req clears and refreshes the list view that is
		// assigned there.
		initListViews();
		req();
 	}
	
	@Override
	public void initListViews() {
		jy_list_header 			= (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView 	= (PullToRefreshListView)CA.getView(R.id.rzrq_zjls_list);
		
		super.dealView();
		setTitle(titles);
		// Only pull-down is enabled; it arrives in reqPullDownData, which re-sends the query.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		
	}
	
 	private void req() {
		
		clearListDatas(); //清理数据 
		showRefreshing(); //刷新头
		reqZiJinLiuShuiQuery(); //发起资金流水查询
	}
 	
 	

 	/**
 	 * Clears the shared response rows, the list's own data and then the display, so the list is
 	 * blank while a new query is pending.
 	 */
 	private void clearListDatas() {
		response.clearListDatas();
		clearData();
		setEmptyData();
	}
	
	private void reqZiJinLiuShuiQuery() {
		
		// Both dates are trimmed and converted with style 0; the last request argument is always
		// null here.
		String beginDate = Sys.getInputDate(edit_rzrq_zjls_begin_date1.getText().toString().trim() , 0);
		String endDate = Sys.getInputDate(edit_rzrq_zjls_end_date1.getText().toString().trim(), 0);
		
		request.reqZJLSQuery(listener , owner, cmdVersion, beginDate, endDate, null);
	}
 	
	private class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			// The header is stopped before the type check, so a reply of any other message type
			// still ends the refresh, but it changes nothing else.
			refreshingComplete();
			if (msg instanceof JYZJLSCXMsg) {
				JYZJLSCXMsg mJYZJLSCXMsg = (JYZJLSCXMsg)msg;
				// On true, respZJLSQuery has filled rowItemTXT and rowItemTXTColor; on false the
				// empty view is shown instead.
				if (response.respZJLSQuery(mJYZJLSCXMsg, titles.length, ids)) {
					//先删除原有的数据，再设置新获取的数据
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}
		}
		
		@Override
		public String onError(ANetMsg msg , boolean bShowSysMessage) {
			refreshingComplete();
			// The base handler is always called with false, whatever bShowSysMessage says, and its
			// text is shown in this dialog instead; a blank result falls back to the fixed
			// message.
			String errorMsg = super.onError(msg , false);
			
			if(StringUtils.isEmpty(errorMsg)) {
				errorMsg = "资金流水查询失败！";
			}
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
		
	};


	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			//确定查询
			if (v.equals(btn_rzrq_zjls_date_ok1)) {
				// The timestamp is updated on every click, even when the range is then rejected.
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				int maxDays = Res.getDimen("rzrqHistoryDays");
				long day = Sys.getTimeIntervalDay(edit_rzrq_zjls_begin_date1.getText().toString().trim(), edit_rzrq_zjls_end_date1.getText().toString().trim(), "-");
				// A negative day count means the begin date is earlier. With maxDays 90, a count
				// of -100 fails the limit, while -30 or 0 (the same day) runs the query. A
				// positive count fails the order check. When maxDays is 0, there is no length
				// limit.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期间隔超出"+maxDays+"天！");
				}else if (day > 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "查询日期选择错误：开始日期应小于结束日期！");
				}else {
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
}
