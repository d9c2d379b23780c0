/*
 * Lists the user's product agreements with their sign status, and lets the user sign a selected
 * product's contract or cancel its agreement. Binding the view queries the list, and the list
 * reply then prefetches the contract of the first product. Clicking a row stores its code, name
 * and serial number, which both buttons need. Signing shows the cached contract if it belongs to
 * the selected product; otherwise it fetches that contract and shows it when the reply arrives.
 * After a sign or cancel reply, closing the message dialog queries the list again and clears the
 * selection.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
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
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class XJBXYQsCxHandle extends BaseJYListViewHandle{

	private Button					btn_submit;//签署
	private Button					btn_cancel;//解约

	/**
	 * The number of titles sets how many columns the list reply is parsed into, and ids pairs with
	 * these titles when the rows are built.
	 */
	private String[]				titles	= Res.getStringArray("xjbXYQSQKCXTitles");
	private int[]					ids		= Res.getIntArray("xjbXYQSQKCXIds");

	private JYRequest				request	= JYRequest.getInstance();
	private JYResponse				response= JYResponse.getInstance();
	private INetMsgOwner			owner	= this;
	private ListNetListener			mListNetListener							= new ListNetListener();

	private JJXJBXYQYQKCXMsg 		mJJXJBXYQYQKCXMsg;//现金宝协议签约情况查询
	private JJXJBQYHTNRMsg 			mJJXJBQYHTNRMsg;//现金宝签约合同内容
	private JJXJBXYQSCXMsg 		mJJXJBXYQSCXMsg;//现金宝协议提交

	private String cpdm;//产品代码
	private String cpmc;//产品名称
	private String lsh;//流水号
	private String htnr;//合同内容
	private String htnrCpdm;// the product htnr belongs to
	private boolean signPending;// 签署 waits for the selected product's contract

	@Override
	public void onBind(IContext context, Bundle savedInstanceState,
			ViewInfo viewInfo) {
		super.onBind(context, savedInstanceState, viewInfo);
		btn_submit = (Button)CA.getView("btn_jy_xjb_submit");
		btn_cancel = (Button)CA.getView("btn_jy_xjb_cancel");
		btn_submit.setOnClickListener(mOnClickListener);
		btn_cancel.setOnClickListener(mOnClickListener);

		initListViews();
		req();
	}

	//初始化listview
	@Override
	public void initListViews(){
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.xjb_xyqscx_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	//查询现金宝签约情况
	private void req(){
		// Clears the selection, so both buttons ask the user to pick a product until a row is
		// clicked again after each refresh.
		cpdm = null;
		response.clearListDatas();
		showRefreshing();
		request.reqXYQYQKQuery(mListNetListener, owner, 0,"");
	}

	//按钮响应
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();

			if(v.equals(btn_submit)){//签署
				if(StringUtils.isEmpty(cpdm)){
					Dialogs.showConfirmDialog("错误提示", "确  定", "请选择列表中的产品");
				} else if (cpdm.equals(htnrCpdm)) {
					showContract();
				} else {
					// The contract held may be another product's: fetch the selected one, its reply shows it.
					signPending = true;
					// Set before the request so that the contract reply opens the dialog; without
					// it the reply would only update the cache.
					request.reqQYHTNR(mListNetListener, owner, 0, cpdm, 0, 0);
				}
			}
			else if(v.equals(btn_cancel)){//解约
				confirmTrade();
			}
		}
	};

	/** The selected product's contract: signing it sends "A" (cancelling in tradeSubmit sends "D"). */
	private void showContract() {
		Dialogs.showConfirmDialogYesNo("温馨提示", htnr, "我不同意签署", null,
				"我同意签署", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						request.reqXYQSCX(mListNetListener, owner, 0, cpdm, "A", "0", TradeAccounts.khbslx, TradeAccounts.zjzh);
					}
				});
	}

	private boolean submitTraded;
	private void confirmTrade(){
		// Resetting the flag here means the repeat guard in tradeSubmit only blocks a second
		// submit until the next cancel attempt starts.
		submitTraded = false;
		
		if(StringUtils.isEmpty(cpdm)){
			Dialogs.showConfirmDialog("错误提示", "确  定", "请选择列表中的产品");
		} else {
			Dialogs.showConfirmDialogYesNo("委托确认", "操作类别：合约解约"
					+ "\n产品代码：" + cpdm
					+ "\n产品名称：" + cpmc,
					"取消", null, "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							tradeSubmit();
						}
					});
		}
	}

	//委托提交
	private void tradeSubmit() {
		TimerInterval.updateLastTradeTime();
		if(submitTraded){
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
		}
		else{
			submitTraded = true;
			request.reqXYQSCX(mListNetListener, owner, 0, cpdm, "D", "0", TradeAccounts.khbslx, TradeAccounts.zjzh);
		}
	}

	//下拉刷新
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	//item单击
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);
		try{
			if(mJJXJBXYQYQKCXMsg != null){
				// The click position is shifted down by one before indexing the reply arrays. A
				// position of 0 would give index -1; the catch below swallows that exception and
				// keeps the previous selection.
				cpdm = mJJXJBXYQYQKCXMsg.resp_cpdm_s[position-1];
				cpmc = mJJXJBXYQYQKCXMsg.resp_cpmc_s[position-1];
				lsh  = mJJXJBXYQYQKCXMsg.resp_lsh_s[position-1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class ListNetListener extends BaseNetReceiveListener{

		@Override
		public void onSuccess(ANetMsg msg) {
			// Every reply type ends the refresh indicator, including contract and submit replies.
			refreshingComplete();

			String showMessage = "";
			if(msg instanceof JJXJBXYQYQKCXMsg){
				mJJXJBXYQYQKCXMsg = (JJXJBXYQYQKCXMsg) msg;

				// A true result means rows were built into the response's text and colour arrays;
				// false shows the empty view instead.
				if(response.respXyQyqkQuery(mJJXJBXYQYQKCXMsg, titles.length, ids)){
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}
				else{
					setEmptyView();
				}

				//合同内容查询
				if (mJJXJBXYQYQKCXMsg.resp_cpdm_s != null && mJJXJBXYQYQKCXMsg.resp_cpdm_s.length > 0) {
					// Prefetches only the first product's contract, so signing that product can
					// show it without waiting for another request.
					request.reqQYHTNR(mListNetListener, owner, 0, mJJXJBXYQYQKCXMsg.resp_cpdm_s[0], 0, 0);
				}
			}
			else if(msg instanceof JJXJBQYHTNRMsg){//合同内容
				mJJXJBQYHTNRMsg = (JJXJBQYHTNRMsg) msg;
				htnr = mJJXJBQYHTNRMsg.resp_htnr_s;
				htnrCpdm = mJJXJBQYHTNRMsg.req_cpdm;
				// The reply must match the current selection. A reply for another product, such as
				// a late prefetch, still updates the cache but leaves signPending set, so the
				// matching reply can still open the dialog.
				if (signPending && htnrCpdm != null && htnrCpdm.equals(cpdm)) {
					signPending = false;
					showContract();
				}
			}
			else if(msg instanceof JJXJBXYQSCXMsg){//协议提交
				mJJXJBXYQSCXMsg = (JJXJBXYQSCXMsg) msg;
				showMessage = mJJXJBXYQSCXMsg.resp_xx_s;
				Dialogs.showConfirmDialog("温馨提示", showMessage, "确认", confirmListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false stops the base listener from showing its own system message, because
			// the dialog below reports the error instead.
			String errMsg = super.onError(msg, false);
			if(StringUtils.isEmpty(errMsg)){
				errMsg = "没有找到条件内的数据！";
				if(msg instanceof JJXJBXYQSCXMsg){
					errMsg = "协议签署/撤销失败";
				}
			}

			// Only submit failures refresh the list on close, as they do on success; query and
			// contract errors only dismiss the dialog.
			Dialogs.showConfirmDialog("温馨提示", errMsg, "确认", msg instanceof JJXJBXYQSCXMsg ? confirmListener : null, null);
			return errMsg;
		}

	}

	private class ConfirmListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
			// Clears the list's highlighted row to match the selection that req has just cleared.
			adapter.selectedPos = -1;
		}
	}
	private ConfirmListener confirmListener = new ConfirmListener();
}
