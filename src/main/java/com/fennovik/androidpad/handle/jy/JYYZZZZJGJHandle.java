/*
 * Sweeps the available funds of one currency from the customer's capital accounts into the main
 * account held in TradeAccounts.zjzh, with the account balances listed below the form. Binding
 * sets up the form and list, then queries balances. Submitting asks for confirmation and sends the
 * sweep request, and one listener handles both the balance reply and the sweep reply. A successful
 * sweep re-runs the balance query so the list shows the new amounts.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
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
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 银证转账 - 资金归集（一键归集）：把各辅资金账号中某币种的可用资金一次归集到主资金账号。
 * 下方列出各资金账号的余额，归集成功后重新查询。
 */
public class JYYZZZZJGJHandle extends BaseJYListViewHandle {

	private TextView tv_zjgj_zrzh;
	private Spinner snr_zjgj_hbdm;
	private EditText edit_zjgj_zjmm;
	private Button btn_zjgj_submit;

	/**
	 * Column titles and field ids for the balance list; the reply is converted with titles.length
	 * columns mapped by ids.
	 */
	private String[] titles = Res.getStringArray("jyZJYETitles");
	private int[] ids = Res.getIntArray("jyZJYEIds");
	/**
	 * Currency names and codes are paired by index; confirm() uses one index for both.
	 */
	private String[] hbmc = Res.getStringArray("jy_hbdm_names");
	private String[] hbdm = Res.getStringArray("jy_hbdm_ids");

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_zjgj_zrzh = (TextView) CA.getView("tv_zjgj_zrzh");
		snr_zjgj_hbdm = (Spinner) CA.getView("snr_zjgj_hbdm");
		edit_zjgj_zjmm = (EditText) CA.getView("edit_zjgj_zjmm");
		btn_zjgj_submit = (Button) CA.getView("btn_zjgj_submit");
		// The target account is fixed to TradeAccounts.zjzh and shown only as text, not as a
		// picker.
		tv_zjgj_zrzh.setText(TradeAccounts.zjzh);
		ArrayAdapter<String> hbAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, hbmc);
		hbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_zjgj_hbdm.setAdapter(hbAdapter);
		edit_zjgj_zjmm.setText("");
		btn_zjgj_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirm();
			}
		});
		// The list views must exist before req() clears and fills them.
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

	/** 查询各资金账号余额 */
	private void req() {
		// Clears old rows and shows the refresh indicator, which the listener ends on success and
		// on error.
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqDZHZJCX(mListNetListener, owner, 1);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void confirm() {
		// A position of -1 (nothing selected) becomes 0, the first currency.
		final int index = Math.max(0, snr_zjgj_hbdm.getSelectedItemPosition());
		// Read before the dialog opens, so the value sent is the one typed when the button was
		// pressed.
		final String zjmm = edit_zjgj_zjmm.getText().toString().trim();
		Dialogs.showConfirmDialogYesNo("资金归集确认", "将各资金账号的" + hbmc[index] + "可用资金归集到主资金账号 " + TradeAccounts.zjzh
				+ "，是否确认？", "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// An empty password field falls back to TradeAccounts.zjmm; e.g. leaving
						// the field blank sends the stored password.
						request.reqYJHJ(mListNetListener, owner, 1, TradeAccounts.zjzh, hbdm[index],
								StringUtils.isEmpty(zjmm) ? TradeAccounts.zjmm : zjmm);
						// The password field is cleared immediately after the request is sent.
						edit_zjgj_zjmm.setText("");
					}
				});
	}

	/** 余额查询和一键归集的应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYDZHZJCXMsg) {
				// A false result from the converter shows the empty view instead of rows.
				if (response.respJYDZHZJCXCanvas((JYDZHZJCXMsg) msg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYYJHJMsg) {
				JYYJHJMsg m = (JYYJHJMsg) msg;
				String message = m.resp_xx;
				// Without a server message, a summary built from the swept amount and the count is
				// shown.
				if (StringUtils.isEmpty(message)) {
					message = "资金归集成功！归集金额：" + m.resp_sHJJE + "，归集笔数：" + m.resp_sHJBS;
				}
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				// Refreshes the balance list after a sweep.
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// The base gets false and this listener shows the only dialog; the fallback text names
			// the sweep or the balance query depending on the failed message type.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JYYJHJMsg ? "资金归集失败！" : "资金余额查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
