/*
 * Lists the account's agreement-signing status per product in a pull-to-refresh list and lets the
 * user sign the agreement for a product not yet signed. onBind wires the views and calls req(),
 * whose status reply fills the list and then triggers a request for the contract text, which is
 * kept in htnr. Picking a row whose status flag is "0" shows that text. Accepting sends one
 * signing request, guarded by submitTraded. Confirming the reply dialog, whether it reports
 * success or a signing failure, runs req() again and clears the adapter selection.
 */
package com.fennovik.androidpad.handle.lczx;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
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
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class LCZXJHZCGLHTHandle extends BaseJYListViewHandle {

	private Button btn_cancel, btn_submit;
	/**
	 * The titles count is passed with ids to respXyQyqkQuery as the column layout, so both
	 * resource arrays must describe the same columns.
	 */
	private String[] titles = Res.getStringArray("lczxJHZCGLCXTitles");
	private int[] ids = Res.getIntArray("lczxJHZCGLCXIds");
	private JYRequest request = JYRequest.getInstance();
	/**
	 * After respXyQyqkQuery succeeds, response holds the row texts and colours that setListData
	 * reads.
	 */
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	/**
	 * Last status reply; itemClick reads the selected row's fields from its arrays, so it must be
	 * set before any row can be used.
	 */
	private JJXJBXYQYQKCXMsg mJJXJBXYQYQKCXMsg;
	private JJXJBXYQSCXMsg mJJXJBXYQSCXMsg;
	private JJXJBQYHTNRMsg mJJXJBQYHTNRMsg;

	private ListNetListener mListNetListener = new ListNetListener();

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The last trade time is refreshed on every click, before any check.
			TimerInterval.updateLastTradeTime();
			if (v.equals(btn_submit)) {
				// cpdm is reset to null by each req(), so a submit before a row is picked after a
				// reload shows this error.
				if (StringUtils.isEmpty(cpdm)) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "请选择列表中的产品");
				} else {
					// Only flag "0" leads to signing; any other flag is reported as an already
					// signed contract.
					if (ztbz.equals("0")) {
						confirmTrade();
					} else {
						Dialogs.showConfirmDialogYesNo("温馨提示", "合同已签署", null, null, "确定", null);
					}
				}
			}
		}
	};
	
	private ConfirmListener confirmListener = new ConfirmListener();
	
	/**
	 * Used only on the signing reply dialog, for success and failure alike; it reloads the list
	 * and then clears the adapter's selected row.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
			adapter.selectedPos = -1;
		}
	}
	
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Called first so the refresh indicator stops whatever reply type arrives.
			refreshingComplete();
			if (msg instanceof JJXJBXYQYQKCXMsg) {
				mJJXJBXYQYQKCXMsg = (JJXJBXYQYQKCXMsg) msg;
				initProductcodeView();
				// When this returns true the old rows are replaced by the new ones, otherwise the
				// empty view is shown.
				if (response
						.respXyQyqkQuery(mJJXJBXYQYQKCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
				// The contract text is fetched again after every list load, so it is normally
				// ready by the time a row is picked.
				request.reqQYHTNR(mListNetListener, owner, 0, "", 0, 0);
			} else if(msg instanceof JJXJBQYHTNRMsg) {
				mJJXJBQYHTNRMsg = (JJXJBQYHTNRMsg) msg;
				// Overwrites htnr; confirmTrade shows the agreement dialog only after this has
				// stored non-empty text.
				htnr = mJJXJBQYHTNRMsg.resp_htnr_s;
			}else if (msg instanceof JJXJBXYQSCXMsg) {
				mJJXJBXYQSCXMsg = (JJXJBXYQSCXMsg) msg;
				String message = mJJXJBXYQSCXMsg.resp_xx_s;
				Dialogs.showConfirmDialog("温馨提示", message,
						"确认", confirmListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// The base message is used when non-empty; otherwise the fallback is the signing
			// failure text for a signing request and the no-data text for any other request.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
				if (msg instanceof JJXJBXYQSCXMsg) {
					errorMsg = "协议签署/撤销失败";
				}
			}
			// The reload listener is attached only for a failed signing request, so other errors
			// just show the message.
			Dialogs.showConfirmDialog("温馨提示", errorMsg,
					"确认", msg instanceof JJXJBXYQSCXMsg ? confirmListener : null, null);
			return errorMsg;
		}
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_submit = (Button) CA.getView("btn_jy_xjb_submit");
		btn_cancel = (Button) CA.getView("btn_jy_xjb_cancel");
		btn_submit.setOnClickListener(mOnClickListener);
		btn_cancel.setVisibility(View.GONE);
		btn_submit.setVisibility(View.GONE);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.xjb_xyqscx_list);
		// dealView runs after the header and list fields are assigned, so it sees both views.
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	/**
	 * cpdm through ztbz are copied from the selected row in itemClick.
	 */
	private String cpdm;
	private String cpmc;
	private String ztsm;
	private String ztbz;
	/**
	 * Set when a signing request is sent and reset by confirmTrade, so each agreement dialog can
	 * submit at most once.
	 */
	private boolean submitTraded;
	
	private void req() {
		// Clearing cpdm stops a row chosen before the reload from being signed with the new data.
		cpdm = null;
		response.clearListDatas();
		showRefreshing();
		request.reqXYQYQKQuery(mListNetListener, owner, 1, "", "1");
	}

	private String htnr = "";
	private void confirmTrade() {
		// Reset here so the dialog shown below can send exactly one request.
		submitTraded = false;
		// The reply to this request arrives asynchronously and only updates htnr. The agreement
		// dialog below is only shown once htnr has been received.
		if(StringUtils.isEmpty(htnr)){
			request.reqQYHTNR(mListNetListener, owner, 0, "", 0, 0);
			Dialogs.showConfirmDialog("温馨提示", "确认", "合同内容获取中，请稍后重试");
			return;
		}

		Dialogs.showConfirmDialogYesNo("温馨提示", htnr,
				"我不同意签署", null, "我同意签署",

					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							tradeSubmit();
						}
					});
	}
	
	private void tradeSubmit() {
		TimerInterval.updateLastTradeTime();
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认",
					"此委托己提交，不可重复提交");
		} else {
			submitTraded = true;
			// The product code comes from the selected row and the account fields from
			// TradeAccounts; the reply is handled by ListNetListener.
			request.reqXYQSCX(mListNetListener, owner, 0, cpdm, "A",
					"0", TradeAccounts.khbslx, TradeAccounts.zjzh);
		}
	}

	private void initProductcodeView() {

	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int _position,
			long id) {
		super.itemClick(parent, view, _position, id);
		try {
			if (null != mJJXJBXYQYQKCXMsg) {
				// The clicked position is one ahead of the reply array index, so position 1 reads
				// element 0.
				int position = _position - 1;
				cpdm = mJJXJBXYQYQKCXMsg.resp_cpdm_s[position];
				cpmc = mJJXJBXYQYQKCXMsg.resp_cpmc_s[position];
				ztsm = mJJXJBXYQYQKCXMsg.resp_ztsm_s[position];
				ztbz = mJJXJBXYQYQKCXMsg.resp_ztbz_s[position];
				if(ztbz.equals("0")){
					confirmTrade();
				}else{
					Dialogs.showConfirmDialogYesNo("温馨提示", "合同已签署", null, null, "确定", null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
