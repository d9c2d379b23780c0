/*
 * Moves funds between two of the customer's capital accounts. A balance query fills both account
 * pickers and the balance list. The submit button validates the form, asks for confirmation and
 * sends the transfer, and one listener handles both replies. The stored balance reply (mZjMsg) is
 * what the pickers' positions index into, so a successful transfer triggers a fresh query that
 * rebuilds pickers and list together. Until the first query answers, both pickers are empty and
 * submission is refused.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 银证转账 - 资金调拨：在客户名下的两个资金账号之间划转资金。转出、转入账号取自资金余额查询的应答，
 * 转出账号要输入其资金密码；调拨成功后重新查询余额。
 */
public class JYYZZZZJDBHandle extends BaseJYListViewHandle {

	private Spinner snr_zjdb_zczh;
	private EditText edit_zjdb_zcmm;
	private Spinner snr_zjdb_zrzh;
	private Spinner snr_zjdb_hbdm;
	private TextView tv_zjdb_kyzj;
	private EditText edit_zjdb_zzje;
	private Button btn_zjdb_submit;

	/**
	 * Column titles and field ids for the balance list; titles.length is passed as the column
	 * count when the reply is turned into rows.
	 */
	private String[] titles = Res.getStringArray("jyZJYETitles");
	private int[] ids = Res.getIntArray("jyZJYEIds");
	/**
	 * Currency names shown in the picker and the codes sent in the request are matched by
	 * position: the same index hb selects both.
	 */
	private String[] hbmc = Res.getStringArray("jy_hbdm_names");
	private String[] hbdm = Res.getStringArray("jy_hbdm_ids");
	/** 最近一次资金余额查询的应答 */
	private JYDZHZJCXMsg mZjMsg;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_zjdb_zczh = (Spinner) CA.getView("snr_zjdb_zczh");
		edit_zjdb_zcmm = (EditText) CA.getView("edit_zjdb_zcmm");
		snr_zjdb_zrzh = (Spinner) CA.getView("snr_zjdb_zrzh");
		snr_zjdb_hbdm = (Spinner) CA.getView("snr_zjdb_hbdm");
		tv_zjdb_kyzj = (TextView) CA.getView("tv_zjdb_kyzj");
		edit_zjdb_zzje = (EditText) CA.getView("edit_zjdb_zzje");
		btn_zjdb_submit = (Button) CA.getView("btn_zjdb_submit");
		setSpinner(snr_zjdb_hbdm, hbmc);
		// The account pickers start with empty adapters, so no account can be chosen before the
		// balance reply arrives.
		setSpinner(snr_zjdb_zczh, new String[0]);
		setSpinner(snr_zjdb_zrzh, new String[0]);
		edit_zjdb_zcmm.setText("");
		edit_zjdb_zzje.setText("");
		tv_zjdb_kyzj.setText("");
		// Picking a transfer-out account shows that account's available funds, read from the same
		// row of the stored reply.
		snr_zjdb_zczh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showKyzj(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		btn_zjdb_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirm();
			}
		});
		// The list views must be set up before req(), which clears and fills them.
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

	private void setSpinner(Spinner spinner, String[] items) {
		ArrayAdapter<String> a = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, items);
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(a);
	}

	/** 查询各资金账号余额 */
	private void req() {
		// Clears the shared response rows and the list, then shows the refresh indicator; the
		// listener ends it through refreshingComplete() on success and on error.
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

	private void showKyzj(int index) {
		// The index comes from the transfer-out picker, whose items are built one per reply row,
		// so position i maps to resp_sZJKYS_s[i]. A missing reply or any position outside
		// 0..resp_wCount-1 (e.g. -1 when nothing is selected) blanks the field.
		if (mZjMsg != null && index >= 0 && index < mZjMsg.resp_wCount) {
			tv_zjdb_kyzj.setText(mZjMsg.resp_sZJKYS_s[index]);
		} else {
			tv_zjdb_kyzj.setText("");
		}
	}

	private void confirm() {
		// At least two accounts are needed, since with one account both pickers could only hold
		// the same entry.
		if (mZjMsg == null || mZjMsg.resp_wCount < 2) {
			Dialogs.showConfirmDialog("错误提示", "确  定", "没有可以调拨的资金账号！");
			return;
		}
		// Picker positions index straight into resp_sZJZH_s because both pickers were filled from
		// the same reply in row order.
		int out = snr_zjdb_zczh.getSelectedItemPosition();
		int in = snr_zjdb_zrzh.getSelectedItemPosition();
		final String zczh = mZjMsg.resp_sZJZH_s[out];
		final String zrzh = mZjMsg.resp_sZJZH_s[in];
		final String zcmm = edit_zjdb_zcmm.getText().toString().trim();
		final String zzje = edit_zjdb_zzje.getText().toString().trim();
		// A position of -1 (nothing selected) is clamped to 0, the first currency.
		final int hb = Math.max(0, snr_zjdb_hbdm.getSelectedItemPosition());
		String err = null;
		// Checks run in order and only the first failure is shown; e.g. equal accounts together
		// with an empty password reports only the same-account error.
		if (zczh.equals(zrzh)) {
			err = "转出账号与转入账号不能相同！";
		} else if (StringUtils.isEmpty(zcmm)) {
			err = "请输入转出账号的资金密码！";
		} else if (StringUtils.isEmpty(zzje) || NumberUtils.toFloat(zzje) <= 0) {
			err = "请输入正确的调拨金额！";
		}
		if (err != null) {
			Dialogs.showConfirmDialog("错误提示", "确  定", err);
			return;
		}
		String text = "转出账号：" + zczh + "\n转入账号：" + zrzh + "\n币种：" + hbmc[hb] + "\n调拨金额：" + zzje + "\n\n您确认调拨吗？";
		Dialogs.showConfirmDialogYesNo("资金调拨确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// These values were captured as finals when the dialog was built, so edits made
				// while it is open are not sent.
				request.reqZJTZZZ(mListNetListener, owner, 1, zczh, zcmm, zrzh, hbdm[hb], zzje);
				// Password and amount are cleared right after sending; the picker selections are
				// left as they are until the follow-up query refills the pickers.
				edit_zjdb_zcmm.setText("");
				edit_zjdb_zzje.setText("");
			}
		});
	}

	/** 余额查询和资金调拨的应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYDZHZJCXMsg) {
				mZjMsg = (JYDZHZJCXMsg) msg;
				// Math.max turns a negative count into an empty array, leaving both pickers empty.
				String[] zh = new String[Math.max(0, mZjMsg.resp_wCount)];
				for (int i = 0; i < zh.length; i++) {
					// A flag of "0" labels the account （辅）; any other value, null included, labels
					// it （主）.
					zh[i] = mZjMsg.resp_sZJZH_s[i] + ("0".equals(mZjMsg.resp_sZZBZ_s[i]) ? "（辅）" : "（主）");
				}
				// Both pickers get the same labels, so one position means the same account in each
				// picker and in mZjMsg.
				setSpinner(snr_zjdb_zczh, zh);
				setSpinner(snr_zjdb_zrzh, zh);
				// With two or more accounts, transfer-in defaults to the second row so the initial
				// pair differs; transfer-out stays on the first, whose available funds are shown
				// next.
				if (zh.length > 1) {
					snr_zjdb_zrzh.setSelection(1);
				}
				showKyzj(0);
				// A false result from the row conversion leaves the list on its empty view.
				if (response.respJYDZHZJCXCanvas(mZjMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYZJTZJZZMsg) {
				JYZJTZJZZMsg m = (JYZJTZJZZMsg) msg;
				String message = m.resp_wsFHXX;
				// The server's message is shown when present; otherwise a success text with the
				// serial number is built.
				if (StringUtils.isEmpty(message)) {
					message = "资金调拨成功！流水号：" + m.resp_sLSH;
				}
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				// Re-queries so balances, pickers and available funds reflect the transfer.
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false for bShowSysMessage and shows its own dialog instead; an empty text
			// from the base falls back to a message chosen by which request failed.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JYZJTZJZZMsg ? "资金调拨失败！" : "资金余额查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
