/*
 * Queries new-share subscription quota and shows it in a list that only supports pull-down
 * refresh. onBind builds the list and sends the query at once, and each pull-down sends it again.
 * ListNetListener replaces the list with the parsed rows, or shows the empty view or an error
 * dialog.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class JYXGSGEDQueryHandle extends BaseJYListViewHandle {
	/**
	 * Header titles and column ids load from resources when the handler is created. titles.length
	 * and ids go to the parser so the rows match the header.
	 */
	private String[] titles = Res.getStringArray("jy_xgsgedcx");
	private int[] ids = Res.getIntArray("jy_xgsgedcx_ids");
	
	private int cmdVersion = 1;
	
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner =  this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);	
		initListViews();
		req();
	}
	
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_zzchaxun_list);

		super.dealView();
		setTitle(titles); //设置表头
		// Only pull-down is enabled, so every load is a full reload with no paging offset.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);//只允许下拉刷新
	}
	
	private void req(){
		response.clearListDatas();
		showRefreshing();
		// Clears the shared rows, shows the indicator, then asks with command version 1 and the
		// fixed arguments "", "0" and "".
		request.reqXGSGEDQuery(mListNetListener, owner, cmdVersion, "", "0", "");
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}
	
	/** 新股申购额度查询应答回调  */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override 
		public void onSuccess(ANetMsg msg)
		{
			refreshingComplete();
			if(msg instanceof JYXGSGEDCXMsg){
				JYXGSGEDCXMsg mJYYZZZCXMsg = (JYXGSGEDCXMsg)msg;
				if(response.respXGSGEDQuery(mJYYZZZCXMsg, titles.length, ids)){
					// Old rows are cleared before the new set is shown, since each reply replaces
					// the whole list.
					clearData(); // 清空原有ListView数据
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}		
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage){
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if(StringUtils.isEmpty(errorMsg)) {
				errorMsg = "新股申购额度查询失败！";
			}	
			// On failure the shared response rows are also cleared before the error dialog
			// appears, with a fixed text when the base returns no message.
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
