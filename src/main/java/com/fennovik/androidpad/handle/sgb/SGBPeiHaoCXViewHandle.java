/*
 * Runs a date-bounded query and shows the rows in a pull-to-refresh list. A bundle flag chooses
 * whether the query is sent through RzrqRequest or JYRequest. onBind loads the column resources,
 * wires the date fields and the confirm button, builds the list, reads the flag and sends a first
 * query. Every reply that succeeds is parsed by the JYResponse singleton in ListNetListener and
 * copied into the list. The confirm button checks the date range before querying again, and a
 * pull-down queries again without a check.
 */
package com.fennovik.androidpad.handle.sgb;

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
import com.fennovik.androidpad.handle.rzrq.RzrqRequest;
import com.fennovik.androidpad.handle.rzrq.RzrqResponse;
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
 * 新股配号查询
 */
public class SGBPeiHaoCXViewHandle extends BaseJYListViewHandle{

	private LinearLayout lLayout_jy_xgph_date;
	private EditText edit_jy_xgph_begin_date;
	private EditText edit_jy_xgph_end_date;
	private Button btn_xgph_date_ok;
	/**
	 * Read from the bundle in onBind before the first req and consulted on every req. trade_flag
	 * is passed unchanged to respXGPHQuery.
	 */
	private boolean rzrq_phcx_flag = false;
	private int trade_flag = 1;
	
	/**
	 * These stay null until onBind loads them, which happens before initListViews calls setTitle
	 * and before any reply reaches onSuccess.
	 */
	private String[] titles			= null;
	private int[] ids			= null;
	private int cmdVersion = 0;
	private JYRequest request 				= JYRequest.getInstance();
	private JYResponse response 			= JYResponse.getInstance();
	private INetMsgOwner owner = this;

	@Override
	public void onBind(IContext mContext, Bundle bundle, ViewInfo mViewInfo) {
		super.onBind(mContext, bundle, mViewInfo);
		titles =Res.getStringArray("jyPeiHaoQuery");
		ids = Res.getIntArray("jyPeiHaoQueryIds");
		lLayout_jy_xgph_date = (LinearLayout) CA.getView("lLayout_jy_xgph_date");
		edit_jy_xgph_begin_date = (EditText) CA.getView("edit_jy_xgph_begin_date");
		edit_jy_xgph_end_date = (EditText) CA.getView("edit_jy_xgph_end_date");
		btn_xgph_date_ok = (Button) CA.getView("btn_xgph_date_ok");
		btn_xgph_date_ok.setOnClickListener(mOnClickListener );
		Sys.initWeekDate(edit_jy_xgph_begin_date, edit_jy_xgph_end_date,true);
		edit_jy_xgph_begin_date.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_jy_xgph_begin_date, edit_jy_xgph_end_date, 1);
				return true;
			}
		});
		edit_jy_xgph_end_date.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_jy_xgph_begin_date, edit_jy_xgph_end_date, 1);
				return true;
			}

		});
	
		initListViews();

		// Bundle.getBoolean returns false for a missing key, which selects the JYRequest branch.
		rzrq_phcx_flag = bundle.getBoolean("rzrq_phcx_flag");
		req();
 	}


	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView)CA.getView(R.id.jy_peihaozhongqian_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		
	}

	protected void req () {
		// Each branch shows the header, clears its own response singleton and sends version 0 with
		// a trailing "0". The RZRQ branch reads the dates through getBeginDate and getEndDate with
		// style 0, which give the same strings as the inline calls.
		if(rzrq_phcx_flag) {
			showRefreshing();
			RzrqResponse.getInstance().clearListDatas();
			RzrqRequest.getInstance().reqRZRQXGPHQuery(mListNetListener, owner, 0, getBeginDate(0), getEndDate(0), "0");
		}else {
			showRefreshing();
			response.clearListDatas();
			request.reqJYXGPHQuery(mListNetListener , owner, 0, Sys.getInputDate(edit_jy_xgph_begin_date.getText().toString().trim() , 0),
					Sys.getInputDate(edit_jy_xgph_end_date.getText().toString().trim() , 0) , "0");
		}
	}
	

	private void clearListDatas() {
		response.clearListDatas();
		setEmptyData();
	}

	
	private class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			// Here refreshingComplete runs after the list update. It also runs for replies of
			// other message types.
			if (msg instanceof JYXGPHCXMsg) {
				JYXGPHCXMsg mJYXGPHCXMsg = (JYXGPHCXMsg)msg;
				if (response.respXGPHQuery(mJYXGPHCXMsg, titles.length, ids, trade_flag) ) {
					//先删除原有的数据，再设置新获取的数据
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);

				}else {
					setEmptyView();
				}
			}
			refreshingComplete();
		}

		@Override
		public String onError(ANetMsg msg , boolean bShowSysMessage) {
			refreshingComplete();
			// The base handler is always called with false, and its text is shown in this dialog
			// instead; a blank result falls back to the fixed message.
			String errorMsg = super.onError(msg , false);
			if(StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	};
	
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}
	  
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
			//确定查询
			if (v.equals(btn_xgph_date_ok)) {
				// The timestamp is updated on every click, even when the range is then rejected.
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				long day = Sys.getTimeIntervalDay(edit_jy_xgph_begin_date.getText().toString().trim(), edit_jy_xgph_end_date.getText().toString().trim(), "-");
				int maxDays = Res.getDimen("sgbPHCXDays");
				// The checks run in order, and the first that matches decides. With maxDays 30, a
				// count of -400 reports the 30-day limit. With maxDays 0, the configured check is
				// skipped and -400 hits the one-year check. A positive count means the begin date
				// is after the end date, and 0 runs the query.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("温馨提示", "确   定", "查询日期间隔超出"+maxDays+"天！");
				}else if (day < -365) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "查询日期间隔超出一年！");
				}else if (day > 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "查询日期选择错误：开始日期应小于结束日期！");
				}else {
					// req does not clear the list's data, so the button empties it here first. A
					// pull-down keeps the old rows until the reply arrives.
					clearData();
					req();
				}
			}
		}
	};

	/**
	 * Field initializers run in textual order during construction, so this is set before onBind's
	 * req passes it to either request.
	 */
	private ListNetListener mListNetListener = new ListNetListener();
	

	/**
	 * isStyle goes straight to Sys.getInputDate; the only shown callers pass 0.
	 */
	private String getBeginDate(int isStyle){
		String beginDate = Sys.getInputDate(edit_jy_xgph_begin_date.getText().toString().trim(), isStyle);
		return beginDate;
	}
	
	private String getEndDate(int isStyle){
		String endDate = Sys.getInputDate(edit_jy_xgph_end_date.getText().toString().trim(), isStyle);
		return endDate;
	}

}
