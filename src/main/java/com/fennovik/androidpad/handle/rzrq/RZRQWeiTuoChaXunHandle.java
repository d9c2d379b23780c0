/*
 * Shows a paged list of margin-trading entrusted orders, either same-day or historical, chosen by
 * the "rzrq_wtcx_flag" int in the bind bundle. onBind reads the flag, shows or hides the
 * date-range row, picks the column titles, ids and command version, then builds the list and calls
 * req(). Requests go through the shared RzrqRequest singleton. The inner listener fills the list
 * from the shared RzrqResponse singleton or opens an error dialog. Pull-up asks for the next page,
 * passing the last resp_sPoststr of the previous reply as the cursor. The date button checks the
 * range and then reruns the history query.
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
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class RZRQWeiTuoChaXunHandle extends BaseRZRQListViewHandle { 

    /**
     * Flags 0 and 7 give a same-day query and 1 and 8 a history query; 7 and 8 also switch the
     * column set and command version, and any other value sends no request.
     */
    private int rzrq_wtcx_flag = 0;//0:当日委托，1.历史委托

	private LinearLayout lLayout_rzrq_chengjiao_date;
	private EditText edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date;
	private Button btn_rzrq_chengjiao_date_ok;
	
    //业务
    private String [] titles = null;
    private int [] ids = null;
    private RzrqRequest request = RzrqRequest.getInstance();
    private RzrqResponse response = RzrqResponse.getInstance();
    private INetMsgOwner owner = this;	
    
    /**
     * Passed to the same-day and history requests; onBind raises them to 5 and 6 for flags 7 and
     * 8.
     */
    private int mTCmdVersion = 3;
    private int mHCmdVersion = 4;
    //联动
    private int wFrom = 0;
    private String sPoststr = "";
    private String sQryflag = "1";//查询方向
    
    /**
     * The last reply of each kind is kept so reqPullUpData can read its resp_sPoststr cursor.
     */
    private JYDRWTCXMsg mJYDRWTCXMsg = null;
    private JYLSWTCXMsg mJYLSWTCXMsg = null;
    private int pagination = 1; //页码数
	
	private ListNetListener mListNetListener = new ListNetListener();
	
	private class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
				refreshingComplete();
				if(msg instanceof JYDRWTCXMsg){
					mJYDRWTCXMsg = (JYDRWTCXMsg)msg;
					// The parser fills response.rowItemTXT and rowItemTXTColor; when it returns
					// false, the empty view appears only if the list has no rows yet, so a failed
					// later page keeps the rows already shown.
					if(response.respDRWeiTuo5QueryCanvas(mJYDRWTCXMsg, sQryflag, wCount, titles.length, ids)){
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						int count = adapter.getCount();
						if(count==0)
							setEmptyView();//空视图
					}
				}else if(msg instanceof JYLSWTCXMsg){
					mJYLSWTCXMsg = (JYLSWTCXMsg)msg;
					if(response.respWeiTuoHis5QueryCanvas(mJYLSWTCXMsg, sQryflag, wCount, titles.length, ids)){
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						int count = adapter.getCount();
						if(count==0)
							setEmptyView();//空视图
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}		
		}
	    @Override  //通讯失败方法
	    public String onError(ANetMsg msg, boolean bShowSysMessage) {	    	
	    	refreshingComplete();//结束刷新状态
	    	// The base handler is asked for the message with false; if it returns empty, a
	    	// fallback chosen by message type is used, and this method shows the dialog either
	    	// way.
	    	String errorMsg  =  super.onError(msg, false); 	    	
	    	if(StringUtils.isEmpty(errorMsg)){ //为空
	    		if(msg instanceof JYDRWTCXMsg){
		    		errorMsg = "当日委托查询失败！";		       		
	    		}
	    		else if(msg instanceof JYLSWTCXMsg){		       		
	    			errorMsg = "历史委托查询失败！";
	    		}
	    	}
	    	Dialogs.showConfirmDialog("错误提示", "确  定" , errorMsg);
	    	return errorMsg;
	    }
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo vi) {
		super.onBind(context, bundle, vi);	
		
		//--------------获取上页面选择的功能项flag--------------
		rzrq_wtcx_flag = bundle.getInt("rzrq_wtcx_flag");
		////////////////////设置查询日期布局
		lLayout_rzrq_chengjiao_date = (LinearLayout)CA.getView("lLayout_rzrq_chengjiao_date");
		
		//日期选择插件
		edit_rzrq_chengjiao_begin_date = (EditText)CA.getView("edit_rzrq_chengjiao_begin_date");
		edit_rzrq_chengjiao_end_date = (EditText)CA.getView("edit_rzrq_chengjiao_end_date");
		btn_rzrq_chengjiao_date_ok = (Button)CA.getView("btn_rzrq_chengjiao_date_ok");
		// The date row is hidden for the same-day flags 0 and 7 and shown for every other flag,
		// with both fields prefilled by Sys.initWeekDate.
		if(rzrq_wtcx_flag == 0 || rzrq_wtcx_flag == 7)//当日
			lLayout_rzrq_chengjiao_date.setVisibility(View.GONE);
		
		else{//历史
			lLayout_rzrq_chengjiao_date.setVisibility(View.VISIBLE);
			Sys.initWeekDate(edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date, true);
			//点击时弹出日期选择框
			edit_rzrq_chengjiao_begin_date.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();
					//选择日期
					Dialogs.showDateDialog("日期选择", edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date, 1);
					return true;
				}
			});
			
			
			edit_rzrq_chengjiao_end_date.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Sys.hideInputMethod();
					//选择日期
					Dialogs.showDateDialog("日期选择", edit_rzrq_chengjiao_begin_date, edit_rzrq_chengjiao_end_date , 1);
					return true;
				}
			});
				
		}

		//-----------根据flag标志设置title--------------
		if(rzrq_wtcx_flag == 0){
			titles = Res.getStringArray("rzrqDRWeiTuoQuery");
			ids = Res.getIntArray("rzrqDRWeiTuoQueryIds");
			
		}else if(rzrq_wtcx_flag == 1){	
			titles = Res.getStringArray("rzrqLSWeiTuoQuery");
			ids = Res.getIntArray("rzrqLSWeiTuoQueryIds");
			
		}else if(rzrq_wtcx_flag == 7){	
			titles = Res.getStringArray("sgbWeiTuoQuery");
			ids = Res.getIntArray("sgbWeiTuoQueryIds");
			mTCmdVersion = 5;
		}else if(rzrq_wtcx_flag == 8){	
			titles = Res.getStringArray("sgbWeiTuoHisQuery");
			ids = Res.getIntArray("sgbWeiTuoHisQueryIds");
			mHCmdVersion = 6;
		}	
		//--------设置table布局--------------------
	  	initListViews();
		//--------请求数据-----------------------------
	    req();	
	}	
	
    /************************************************实现父类方法***********************************************************************/
	/*初始化表格布局*/
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_weituo_list);
		super.dealView();
		setTitle(titles);
		
	}
	 
	/*根据上页面选择的flag标志，决定执行哪种请求*/
	private void req() {
		// Clears the rows and resets the cursor, so a pull-down always restarts from the first
		// page; the date button listener is attached only on the history branch.
		clearListDatas();
		wFrom=0;
		sPoststr = "";
		sQryflag = "1";
		if((rzrq_wtcx_flag == 0)|| (rzrq_wtcx_flag == 7))//当日委托
			reqTWeiTuo(sPoststr, sQryflag);
		
		else if((rzrq_wtcx_flag == 1) || (rzrq_wtcx_flag == 8)){//历史委托
			btn_rzrq_chengjiao_date_ok.setOnClickListener(mOnClickListener);		
			reqHWeiTuo(sPoststr, sQryflag);
		}
	}
	
	/*请求当日委托报文*/
	private void reqTWeiTuo(String sPoststr, String sQryflag) {
		showRefreshing();//加载中效果
		response.clearListDatas();	
		request.reqWeiTuoQuery(mListNetListener, owner, mTCmdVersion, "0", "", wCount, (short) wFrom, sPoststr, sQryflag);
	}
	/*请求历史委托报文*/
	private void reqHWeiTuo(String sPoststr, String sQryflag) {
		showRefreshing();//加载中效果
		response.clearListDatas();	
		// Dates are read from the fields on every call, so a history next page uses whatever range
		// is currently shown.
		String beginDate = Sys.getInputDate(edit_rzrq_chengjiao_begin_date.getText().toString().trim(),0); 
		String endDate = Sys.getInputDate(edit_rzrq_chengjiao_end_date.getText().toString().trim(),0);
		request.reqWeiTuoHisQuery(mListNetListener, owner, mHCmdVersion, beginDate,endDate, wCount, (short) wFrom, null, sPoststr, sQryflag);
	}
	/*清空列表数据*/
	private void clearListDatas() {
		response.clearListDatas();
		clearData();
	}
	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.equals(btn_rzrq_chengjiao_date_ok)){
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();//隐藏输入键盘
				// The list is cleared before validation, so an invalid range leaves it empty until
				// a valid query succeeds.
				clearListDatas();
				setEmptyData();
				//日期查询
				int maxDays = Res.getDimen("rzrqHistoryDays");
				long day = Sys.getTimeIntervalDay(
						edit_rzrq_chengjiao_begin_date.getText().toString().trim(),
						edit_rzrq_chengjiao_end_date.getText().toString().trim(), "-");  //查询时间间隔 或 间距天数
				 // Going by the checks, day is positive when the begin date is after the end date.
				 // With maxDays 90, a 100-day range gives -100 < -90 and is rejected. A maxDays of
				 // 0 turns off the limit, and equal dates (day 0) are accepted.
				 if( (maxDays != 0 && day < - maxDays)  ) {
					 Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期间隔超出"+maxDays+"天！"); 
				}else if(day > 0){
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期选择错误：开始日期应小于结束日期！");
				} else {
					sPoststr = "";
					sQryflag = "1";
					reqHWeiTuo(sPoststr, sQryflag);
				}
			}
			
		}
	};
	
	
	//--------------滚动控制方法---------------------------------------	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();//重新请求
		
	}
	
	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		try{
			int count = adapter.getCount();//总数
			Logger.getLogger().e("RZRQ", "count:"+count + ", wCount:"+wCount);
			// With wCount 20: a count of 15 gives 15/20 = 0, so loading ends. A count of 45 leaves
			// 45%20 = 5, a short last page, so loading ends. Only an exact multiple such as 40
			// requests another page.
			if(count/wCount ==0){//第1页没数据  直接提示加载完毕
				refreshingComplete();
			}else if(count%wCount > 0){//当前页小于wCount条数，提示加载完毕
				refreshingComplete();
			}else{
				sQryflag = "1";
				// A next page is requested only for flags 0 and 1, using the last entry of the
				// previous reply's resp_sPoststr as the cursor. An absent or empty cursor ends
				// loading instead.
				if(rzrq_wtcx_flag == 0){//当日委托
					Logger.getLogger().e("RZRQ", "get count:"+mJYDRWTCXMsg.resp_wCount);
					if(mJYDRWTCXMsg != null && mJYDRWTCXMsg.resp_sPoststr != null && mJYDRWTCXMsg.resp_sPoststr.length > 0){
						sPoststr = mJYDRWTCXMsg.resp_sPoststr[mJYDRWTCXMsg.resp_sPoststr.length -1 ];
						if(!TextUtils.isEmpty(sPoststr))
							reqTWeiTuo(sPoststr, sQryflag);
						else
							refreshingComplete();//提示加载完毕
					}else{
						refreshingComplete();//提示加载完毕
					}
				}else if(rzrq_wtcx_flag == 1){//历史委托
					if(mJYLSWTCXMsg != null && mJYLSWTCXMsg.resp_sPoststr != null && mJYLSWTCXMsg.resp_sPoststr.length > 0){
						sPoststr = mJYLSWTCXMsg.resp_sPoststr[mJYLSWTCXMsg.resp_sPoststr.length -1 ];
						if(!TextUtils.isEmpty(sPoststr))
							reqHWeiTuo(sPoststr, sQryflag);
						else
							refreshingComplete();//提示加载完毕
					}else{
						refreshingComplete();//提示加载完毕
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
