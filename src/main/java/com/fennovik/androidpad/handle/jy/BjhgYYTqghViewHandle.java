/*
 * Shows a checkbox list of records returned by reqWDQBJHGCX, lets the user pick rows and a date,
 * and submits the picked rows in one batch through reqBJHGZZ2. onBind reads trade_flag from the
 * bundle, and that flag sets the titles, ids, page title, action and queryType that req() and the
 * submit use. ListNetListener handles both the query reply, which fills the list through
 * JYResponse, and the submit reply, whose confirm button runs req() again. Submitting runs in a
 * fixed order: the cancel button copies the chosen rows into parallel arrays, showDateDialog
 * writes the picked date into them, and a yes/no dialog sends them.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.adapter.CheckBoxQueryAdapter;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.Calendar;
import java.util.List;

public class BjhgYYTqghViewHandle extends BaseJYListViewHandle {
	/**
	 * Read from the bundle key "bjhg_flag" in onBind. The value 1 sends the picked date in yyzxrq
	 * and 2 sends it in yyjzrq; any other value leaves both date entries null and keeps action and
	 * queryType at their defaults.
	 */
	public int trade_flag = 0;// 1：预约提前终止 2：预约不再续作
	private FrameLayout fLayout_jy_query;
	protected Button btn_jy_cancle,btn_jy_all_select;
	/**
	 * Defaults that onBind replaces for flag 1 or 2; titles.length is passed to respWDQBJHGCX as
	 * the column count, with ids giving the columns.
	 */
	private String[] titles = Res.getStringArray("bjhgWDQCXTitles");
	private int[] ids = Res.getIntArray("bjhgWDQCXIds");
	/**
	 * Row count taken from resp_wCount; select-all adds every index from 0 to count-1 to
	 * chooseIndex.
	 */
	private int count = 0;
	private int cmdVersion = 2; // 2: the reply carries 到期日期 (id 24), which the list titles show
	private String sProType = "0"; //协议类型
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private Logger log = Logger.getLogger();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();
	private JYWDQBJHGCXMsg mJYWDQBJHGCXMsg = null;
	protected String pageTitle= null;
	private String action = "";
	private String queryType = null;
	private String dateType = null;
	private boolean isCancelAll = false;
	/**
	 * Size of chooseIndex when the cancel button was pressed; it sizes the parallel arrays below
	 * and bounds the loop in the date dialog.
	 */
	private int selectCount = 0;
	private StringBuffer text = null;
	/**
	 * Parallel arrays: entry i holds a field of reply row chooseIndex.get(i), and all of them are
	 * sent together by reqBJHGZZ2.
	 */
	private String[] orderdatas =null;
	private String[] matchcodes =null;
	private String[] jysdm =null;
	private String[] gddm =null;
	private String[] zqdm =null;
	private String[] jyxw =null;
	private String[] jg =null;
	private String[] sl =null;
	private String[] yyzxrq =null;
	private String[] yyjzrq =null;
	private String[] yybz =null;
	//监听确定
	private View.OnClickListener mOnClickListener =new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			// The cast holds because setListAdapter always creates a CheckBoxQueryAdapter.
			CheckBoxQueryAdapter adapter = (CheckBoxQueryAdapter)BjhgYYTqghViewHandle.this.adapter;
			List<Integer> chooseIndex = adapter.chooseIndex;
			text = new StringBuffer();
			if(v.equals(btn_jy_all_select)){
				// The flag flips even when count is 0, so the label changes while the error is
				// shown. With count 3, a first press selects [0,1,2] and shows "全部取消"; a second
				// press clears the selection.
				isCancelAll = !isCancelAll;
				if(count > 0){
					if(isCancelAll){
						//当第一次按下全选的时候
						chooseIndex.clear();
						for(int i=0;i<count;i++){
							chooseIndex.add(i);
						}
					}else{
						//再按一次按下全选的时候
						chooseIndex.clear();
					}
					adapter.notifyDataSetChanged();
				}else{
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
				}
				if(isCancelAll){
					btn_jy_all_select.setText("全部取消");
				}else{
					btn_jy_all_select.setText("全部选中");
				}
			}else if(v.equals(btn_jy_cancle)){
				selectCount =chooseIndex.size();

				orderdatas =new String[selectCount];
				matchcodes =new String[selectCount];
				jysdm =new String[selectCount];
				gddm =new String[selectCount];
				zqdm =new String[selectCount];
				jyxw =new String[selectCount];
				jg =new String[selectCount];
				sl =new String[selectCount];
				yyzxrq =new String[selectCount];
				yyjzrq =new String[selectCount];
				yybz =new String[selectCount];		
				// Without a query reply (before one arrives or after an error), the arrays are
				// sized but nothing is filled and no dialog opens.
				if(mJYWDQBJHGCXMsg != null){
					for (int i = 0; i < selectCount; i++) {
						int index = chooseIndex.get(i);
						orderdatas[i]=mJYWDQBJHGCXMsg.resp_sOrderdate_s[index];
						matchcodes[i]=mJYWDQBJHGCXMsg.resp_sMatchcode_s[index];
						jysdm[i]=mJYWDQBJHGCXMsg.resp_sJYSDM_s[index];
						gddm[i]=mJYWDQBJHGCXMsg.resp_sSecuId_s[index];
						zqdm[i]=mJYWDQBJHGCXMsg.resp_sCPDM_s[index];
						jyxw[i]=mJYWDQBJHGCXMsg.resp_sHYJYXWBZ_s[index];
						jg[i]=mJYWDQBJHGCXMsg.resp_sMatchamt_s[index];
						sl[i]=mJYWDQBJHGCXMsg.resp_sMatchqty_s[index];	
						//业务处理日期，1：预约提前终止 2：不再继续
						if (trade_flag==2){
							yyzxrq[i]="" ;
							yyjzrq[i]=strDateDialog ;
						} else if (trade_flag==1){
							yyzxrq[i]=strDateDialog ;
							yyjzrq[i]="" ;
						}
						yybz[i]="1" ;
					}
					if(selectCount > 0){
					    // initDate puts today into strDate as yyyyMMdd, so the picker opens on
					    // today.
					    initDate();
					    showDateDialog("日期选择", strDate, 0);
						// show() returns without waiting for the user, so this reads
						// Dialogs.strDateDialog as it was before any pick. The date actually sent
						// comes from the dialog's confirm handler.
						strDate = Dialogs.strDateDialog;
						System.out.print(strDate);
					}else{
						String msg = "您还没选择要处理的记录!";
						// When the query returned no rows, this message replaces "nothing
						// selected".
						if(count <= 0){
							msg = "没有满足条件的数据!" ;	
						}
						Dialogs.showConfirmDialog("错误提示", "确  定", msg);
					}
				}
			}
		}		
	};
	private ConfirmListener confirmListener = new ConfirmListener();
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		//上个页面传递参数
		trade_flag = bundle.getInt("bjhg_flag");	
		//绑定对象
		fLayout_jy_query = (FrameLayout) CA.getView("fLayout_jy_wtcd_query");
		btn_jy_cancle = (Button) CA.getView("btn_jy_cancle");
		btn_jy_all_select = (Button) CA.getView("btn_jy_all_select");
		// Both flags use the same titles and ids and differ only in page title, action and
		// queryType; dateType stays empty.
		if (trade_flag==2){
            titles = Res.getStringArray("bjhgTQHGBZXZTitles");
            ids = Res.getIntArray("bjhgTQHGBZXZIds");
            pageTitle = "预约不再续作";  
            action = "1";  //0：预约提前终止 1：不在继续
            queryType = "2" ;  //0：全部 1：预约提前终止 2：不在继续
            dateType = "";  //申报日期
		} else if (trade_flag==1){
            titles = Res.getStringArray("bjhgTQHGBZXZTitles");
            ids = Res.getIntArray("bjhgTQHGBZXZIds");
            pageTitle = "预约提前终止";  
            action = "0";  //0：预约提前终止 1：不在继续
            queryType = "1" ;  //0：全部 1：预约提前终止 2：不在继续
            dateType = "";  //申报日期
        } 
		btn_jy_cancle.setText(pageTitle);
		//加载ListView组件
		initListViews();
		//请求数据
		req(); 
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		//设置滚动监听
		super.dealView();
		super.setTitle(titles);
		// Only pull-down refresh is allowed; it reaches reqPullDownData, which runs req() again.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	@Override
	public void setListAdapter() {
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}
	
	
	/**
	 * Resets select-all, empties the list and drops the old reply, so the cancel button does
	 * nothing until a new reply arrives. Only dateType, queryType and cmdVersion carry values in
	 * the request.
	 */
	private void req(){
		showRefreshing();
		isCancelAll = false;
		btn_jy_all_select.setText("全部选中");
		clearListDatas();
		mJYWDQBJHGCXMsg = null;
		btn_jy_cancle.setOnClickListener(mOnClickListener);
		btn_jy_all_select.setOnClickListener(mOnClickListener);
		//请求数据
		request.reqWDQBJHGCX(mListNetListener,owner,null,cmdVersion,null,null,null,dateType,null,null,queryType);	
	}
	private void clearListDatas() {
		response.clearListDatas();
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
        TimerInterval.updateLastTradeTime();
		try {
			//点击后选择checkbox
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder)view.getTag();
			// position - 1 turns the list position into the data index stored in chooseIndex. A
			// tag that is not a ViewHolder throws, and the exception is printed and swallowed.
			holder.toggleCheckStatus(position-1);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {		
		super.reqPullDownData();
		req();	
	}
	
	/** 获取当前日期年月日，到字段中 */
	 private String strDate;
	 /**
	  * Builds yyyyMMdd; Calendar months start at 0, hence the +1.
	  */
	 private void initDate() {
		 final Calendar c = Calendar.getInstance();
		 String syear = c.get(Calendar.YEAR) + "";
		 String smonth = initDate(c.get(Calendar.MONTH) + 1);
		 String sday = initDate(c.get(Calendar.DAY_OF_MONTH));
		 strDate = syear + smonth + sday;
	 }
     public String initDate(int num) 
     {
    	 // Pads to two digits: 7 gives "07", 12 gives "12".
    	 return num < 10 ? ("0" + num) : num + ""; 
     }
     public String strDateDialog;
	 /**
	  * date must be yyyyMMdd with at least eight characters; the month is lowered by one because
	  * DatePicker counts months from 0. The "now" values read first are overwritten by the parsed
	  * date.
	  */
	 public void showDateDialog(String title, String date, int dateStyle) {
			View inputview = LayoutInflater.from(CA.getActivity()).inflate(Res.getLayoutID("dialog_dateinput"), null);
			final LinearLayout linearlayout_end_date = (LinearLayout)inputview.findViewById(Res.getID("linearlayout_end_date"));
			final DatePicker dpBegin = (DatePicker)inputview.findViewById(Res.getID("king_date_begin"));
					
			final Calendar rightNow = Calendar.getInstance();
			int year = rightNow.get(Calendar.YEAR);
			int month = rightNow.get(Calendar.MONTH);
			int day = rightNow.get(Calendar.DAY_OF_MONTH);
			String beginText = date;
			year = Integer.valueOf(beginText.substring(0,4));
			month = Integer.valueOf(beginText.substring(4,6));
			day = Integer.valueOf(beginText.substring(6,8));
			month = month - 1;
			dpBegin.init(year, month, day, null);
			// Only one date is needed, so the end-date row of the shared layout is hidden.
			linearlayout_end_date.setVisibility(View.GONE);

			AlertDialog.Builder dateBuilder = new AlertDialog.Builder(CA.getActivity());
			// The button labelled "取消" has no listener and only closes the dialog; the one
			// labelled "确定" does the work.
			dateBuilder.setView(inputview)
					   .setTitle(title)
					   .setCancelable(false)
					   .setPositiveButton("取消", null)
					   .setNegativeButton("确定",new DialogInterface.OnClickListener(){
			   			public void onClick(DialogInterface dialog, int which) {
			   				dpBegin.clearFocus();
			   				// Packs the date as a number: month index 2 and day 5 add 300 + 5,
			   				// giving YYYY0305. Cutting at 4 and 6 works only for four-digit years.
			   				int begin = dpBegin.getYear() * 10000 + (dpBegin.getMonth() + 1) * 100+ dpBegin.getDayOfMonth();
			   				String begins = Integer.toString(begin);
			   				String bYear = begins.substring(0,4);
			   				String bMonth = begins.substring(4,6);
			   				String bDay = begins.substring(6,8);
			   				begins = bYear + bMonth + bDay;
			   				strDateDialog = begins;				
			   				// 将选择的日期写入待提交的业务处理日期
			   				for (int i = 0; i < selectCount; i++) {
			   					if (trade_flag==2){
			   						yyjzrq[i]=strDateDialog ;
			   					} else if (trade_flag==1){
			   						yyzxrq[i]=strDateDialog ;
			   					}
			   				}
			   				dialog.dismiss();
			   				CheckBoxQueryAdapter adapter = (CheckBoxQueryAdapter)BjhgYYTqghViewHandle.this.adapter;
			   		        List<Integer> chooseIndex = adapter.chooseIndex;
			   		        // One selected row shows its name, code, quantity, date and match
			   		        // number; more rows show only the count. text was created fresh when
			   		        // the cancel button was pressed.
			   		        if(selectCount == 1){
								int index = chooseIndex.get(0);
								text.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
									.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
									.append("\n成交数量：").append(mJYWDQBJHGCXMsg.resp_sMatchqty_s[index]+"(张)")
									.append("\n成交日期：").append(mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
									.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index]+"\n");																
							}else{
								text.append("共有").append(selectCount).append("笔委托需要").append(pageTitle).append("，请确认！");
							}
							Dialogs.showConfirmDialogYesNo(new StringBuilder(String.valueOf(pageTitle)).append("确认").toString(), 
									new StringBuffer().append(text+"\n").toString(), "取消", null,
											"确定",new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {	
													// orderdatas.length equals selectCount and is sent
													// as a short for both record counts.
													request.reqBJHGZZ2(mListNetListener,owner,null,action,(short)orderdatas.length,orderdatas,matchcodes,(short)orderdatas.length,jysdm,gddm,zqdm,jyxw,jg,sl,yyzxrq,yyjzrq,yybz,2);
													dialog.dismiss();
												}
											});
			              }
		});	
		Dialogs.setDateAlertDialog(dateBuilder.create());
		Dialogs.getDateAlertDialog().show();
	 }
		//确认框
		private class ConfirmListener implements DialogInterface.OnClickListener {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	dialog.dismiss();
		    	req();
		    	isCancelAll = false;
		    	btn_jy_all_select.setText("全部选中");
		    }
		}
	

	private class ListNetListener extends BaseNetReceiveListener {		
		@Override
		public void onSuccess(ANetMsg msg) {
			if(msg instanceof JYWDQBJHGCXMsg){
				mJYWDQBJHGCXMsg = (JYWDQBJHGCXMsg)msg;
				// count is taken before parsing, so select-all uses the server's count even when
				// parsing yields an empty list.
				count = mJYWDQBJHGCXMsg.resp_wCount;
				//处理数据
				if(response.respWDQBJHGCX(mJYWDQBJHGCXMsg,titles.length,ids)){
					clearData();
					setListData(response.rowItemTXT,response.rowItemTXTColor);			
				}else{   //数据为空
					setEmptyView();	
				}
				refreshingComplete();
				}else if(msg instanceof JYBJHGZZMsg){
				JYBJHGZZMsg mJYBJHGZZMsg = (JYBJHGZZMsg) msg;
	            String message = mJYBJHGZZMsg.resp_wsRetInfo;
	            if(StringUtils.isEmpty(message))message = pageTitle + "提交成功！";
				Dialogs.showConfirmDialog("温馨提示", message, "确认",confirmListener, null);
				}
			}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {			
			refreshingComplete();
			// Passing false keeps the base listener from showing its own message, so this method
			// picks the text.
			String errorMsg = super.onError(msg, false);
			
			if(StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有满足条件的数据！";
		         if (msg instanceof JYWTCDNEWMsg){
					errorMsg = pageTitle + "失败！";
				     }	
		     }
			
			// A failed submit reloads the list on confirm. Any other failure drops the stored
			// reply, so the cancel button does nothing until a query succeeds.
			if (msg instanceof JYBJHGZZMsg){
			Dialogs.showConfirmDialog("错误提示", errorMsg, "确认",confirmListener, null);
			}else{
			// 标记未获取到数据  
			mJYWDQBJHGCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);}
		    return errorMsg;  
		}  			  						
	}
}
