/*
 * Shows the share holdings of the credit account in a list that refreshes only by pulling down.
 * onBind reads the command version from the "RZRQZCFZCX_cmdVersion" resource, sets up the list and
 * sends one query with an empty sBZ through the shared RzrqRequest singleton. The inner listener
 * rebuilds the rows from the shared RzrqResponse singleton or shows an empty view, and an error
 * opens a dialog. Each pull-down repeats the same query; there is no next-page loading.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class RZRQXinYongZhangHuGuFenChaXunHandle extends BaseRZRQListViewHandle {
	
	/**
	 * Loaded when the object is created; its length is the column count handed to the response
	 * parser.
	 */
	private final String[] titles  = Res.getStringArray("rzrqXinYongZhangHuGuFenQueryNew");;
	private ArrayAdapter<String> adapter;
		
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	
	/**
	 * The initial 3 is replaced in onBind by the resource value before any request is sent.
	 */
	protected int cmdVersion = 3;
	
	private ListNetListener mListNetListener = new ListNetListener();
	
	private class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
				refreshingComplete();
				if(msg instanceof JYXYZHGFCXMsg){
					JYXYZHGFCXMsg respMsg=(JYXYZHGFCXMsg)msg;
					//按券商编号分别处理
					if(("100008").equals(SysConfig.cpid)){
						if(response.respXinYongZhangHuGuFenQueryNewCanvas_gy(respMsg, titles.length)){
							// Existing rows are cleared first, so each reply replaces the list
							// rather than adding to it.
							clearData();
							setListData(response.rowItemTXT, response.rowItemTXTColor);
						} else {
							  setEmptyView();
						}
					}else if(("600259").equals(SysConfig.cpid)){
						if(response.respXinYongZhangHuGuFenQueryNewCanvas_gy(respMsg, titles.length)){
							clearData();
							setListData(response.rowItemTXT, response.rowItemTXTColor);
						} else {
							  setEmptyView();
						}
					}
					else{
						if(response.respXinYongZhangHuGuFenQueryNewCanvas_gy(respMsg, titles.length)){
							clearData();
							setListData(response.rowItemTXT, response.rowItemTXTColor);
						} else {
							  setEmptyView();
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	    @Override  //通讯失败方法
	    public String onError(ANetMsg msg, boolean bShowSysMessage) {	    	
	    	
	    	refreshingComplete();
	    	// If the base handler returns an empty message, the fixed fallback text is shown
	    	// instead.
	    	String errorMsg  =  super.onError(msg, false);  	    	
	    	if(StringUtils.isEmpty(errorMsg)){  	    		
	    		errorMsg = "信用账户股份查询失败！";		
	    	}
	    	
	    	Dialogs.showConfirmDialog("错误提示", "确  定" , errorMsg);
	    	return errorMsg;
	    }
	}
	
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo vi) {
		super.onBind(context, bundle, vi);
		
		cmdVersion = Res.getDimen("RZRQZCFZCX_cmdVersion");
		initListViews();
		req();
	}
	
	@Override
	public void initListViews() {
		//--------设置table布局--------------------
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_xyzhgfcx_list);
		
		super.dealView();
		setTitle(titles);
		// Pull-up is disabled here because the query has no paging cursor.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	private void req(){
		// Clears the shared singleton's rows before every query, including each pull-down refresh.
		response.clearListDatas();
		String sBZ = "";
		reqXinYongZhangHuGuFenQuery(sBZ);
	}
	
	private void reqXinYongZhangHuGuFenQuery(String sBZ){
		request.reqXinYongZhangHuGuFenQuery(mListNetListener, owner, sBZ, cmdVersion);
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
		
	}
}
