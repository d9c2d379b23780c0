/*
 * Lists e-contract sign-up status per product and drives signing. req clears the state and
 * requests the list. ListNetListener sends each of the three reply types to its own step: the list
 * goes into the table, contract text goes to onContractText, and a sign result opens a dialog
 * whose listener calls req again. Row taps set cpdm/cpmc/ztbz before the overridable
 * onContractSelected runs, and submitTraded allows one signing per displayed contract.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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

/**
 * 电子合同签署：列出各产品的电子合同及签约状态；点未签约（状态标志 "0"）的一行，取回该产品的合同内容，
 * 用户同意后提交签署（操作类型 "A"），签署结果确认后重新查询。
 */
public class JYDianZiHeTongQSHandle extends BaseJYListViewHandle {

	/**
	 * titles.length is the column count and ids chooses the reply fields for each column.
	 */
	protected String[] titles = Res.getStringArray("jyDZHTTitles");
	protected int[] ids = Res.getIntArray("jyDZHTIds");
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	/**
	 * Null while refreshing, so taps during a reload are ignored.
	 */
	protected JJXJBXYQYQKCXMsg mQyqkMsg;
	/** 选中行的产品 */
	protected String cpdm, cpmc, ztbz;
	private boolean submitTraded = false;
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	protected void req() {
		// Clears the selection so a stale product cannot be used after a reload.
		cpdm = null;
		mQyqkMsg = null;
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqXYQYQKQuery(mListNetListener, owner, 1, "", "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			if (mQyqkMsg != null) {
				// Position 1 maps to index 0; an index outside the reply arrays throws, and the
				// catch ignores the tap.
				int index = position - 1;
				cpdm = mQyqkMsg.resp_cpdm_s[index];
				cpmc = mQyqkMsg.resp_cpmc_s[index];
				ztbz = mQyqkMsg.resp_ztbz_s[index];
				onContractSelected();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 选中一份合同：未签约的取合同内容准备签署，已签约的提示 */
	protected void onContractSelected() {
		// Only status "0" goes on to fetch the contract; any other status shows the already-signed
		// notice.
		if ("0".equals(ztbz)) {
			request.reqQYHTNR(mListNetListener, owner, 0, cpdm, 0, 0);
		} else {
			Dialogs.showConfirmDialog("温馨提示", "确  定", cpmc + "：合同已签署");
		}
	}

	/** 合同内容到达 */
	protected void onContractText(String htnr) {
		// Reset each time a contract is shown, so accepting it submits once.
		submitTraded = false;
		Dialogs.showConfirmDialogYesNo(cpmc + " 电子合同", StringUtils.isEmpty(htnr) ? "（无合同内容）" : htnr, "我不同意签署", null,
				"我同意签署", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						submit();
					}
				});
	}

	private void submit() {
		TimerInterval.updateLastTradeTime();
		// After one submit, further calls are refused until a new contract is shown.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认", "此合同己提交签署，不可重复提交");
			return;
		}
		submitTraded = true;
		// Signs cpdm with operation "A", using the account type and fund account from
		// TradeAccounts.
		request.reqXYQSCX(mListNetListener, owner, 0, cpdm, "A", "0", TradeAccounts.khbslx, TradeAccounts.zjzh);
	}

	/**
	 * Reloads the list when the sign result dialog is acknowledged, so the new status appears.
	 */
	private DialogInterface.OnClickListener reloadListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
		}
	};

	/** 合同列表、合同内容、签署的应答 */
	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Refreshing stops for every reply type, not only for the list.
			refreshingComplete();
			if (msg instanceof JJXJBXYQYQKCXMsg) {
				mQyqkMsg = (JJXJBXYQYQKCXMsg) msg;
				if (response.respXyQyqkQuery(mQyqkMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JJXJBQYHTNRMsg) {
				onContractText(((JJXJBQYHTNRMsg) msg).resp_htnr_s);
			} else if (msg instanceof JJXJBXYQSCXMsg) {
				String message = ((JJXJBXYQSCXMsg) msg).resp_xx_s;
				if (StringUtils.isEmpty(message)) {
					message = "电子合同签署成功！";
				}
				Dialogs.showConfirmDialog("温馨提示", message, "确认", reloadListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// The default message depends on whether the failed request was the signing or a
				// query.
				errorMsg = msg instanceof JJXJBXYQSCXMsg ? "电子合同签署失败！" : "电子合同查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
