/*
 * Builds and submits a warrant exercise order. onBind binds the inputs, limits the price to three
 * decimals and fills the shareholder spinner from TradeAccounts. A button click runs confirmTrade,
 * which validates the selection and inputs and then shows a summary dialog. Confirming the dialog
 * calls tradeSubmit, which sends the order with category XQ through JYServices.jy_wtqr.
 * submitTraded is shared between the dialog and tradeSubmit to refuse a repeat send. NetListener
 * reports the contract number or the error text.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 权证行权：选股东代码，输入权证（行权）代码、行权价格和行权数量，确认后以行权委托类别
 * （买卖类别 XQ）发委托确认（JYWTQR）。
 */
public class JYQZXQHandle extends ADefaultViewHandle {

	/** 委托确认的买卖类别：行权 */
	public static final String MMLB_XQ = "XQ";

	private Spinner snr_jy_qzxq_gddm;
	private EditText et_jy_qzxq_code;
	private EditText et_jy_qzxq_price;
	private EditText et_jy_qzxq_amount;
	private Button btn_jy_qzxq_submit;

	/**
	 * Cleared each time a new confirmation dialog is built and set on the first send, so only the
	 * first confirm of a dialog reaches the server.
	 */
	private boolean submitTraded = false;
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_jy_qzxq_gddm = (Spinner) CA.getView("snr_jy_qzxq_gddm");
		et_jy_qzxq_code = (EditText) CA.getView("et_jy_qzxq_code");
		et_jy_qzxq_price = (EditText) CA.getView("et_jy_qzxq_price");
		et_jy_qzxq_amount = (EditText) CA.getView("et_jy_qzxq_amount");
		btn_jy_qzxq_submit = (Button) CA.getView("btn_jy_qzxq_submit");
		// Limits the price field to three decimal places.
		Sys.setEditTextDecDigit(et_jy_qzxq_price, 3);
		clearInput();
		initGddm();
		btn_jy_qzxq_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
	}

	/** 股东代码下拉列表，顺序与 TradeAccounts.sGDDM / sJYSDM 相同 */
	private void initGddm() {
		// With no shareholder codes the spinner gets no adapter, and confirmTrade later rejects
		// every submit.
		if (TradeAccounts.sGDDM == null) {
			return;
		}
		String[] titles = new String[TradeAccounts.sGDDM.length];
		for (int i = 0; i < titles.length; i++) {
			// A missing or shorter exchange-name array gives an empty prefix, so that entry
			// becomes a space followed by the code.
			String jysjc = TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > i ? TradeAccounts.sJYSJC[i] : "";
			titles[i] = jysjc + " " + TradeAccounts.sGDDM[i];
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_jy_qzxq_gddm.setAdapter(adapter);
	}

	private void clearInput() {
		et_jy_qzxq_code.setText("");
		et_jy_qzxq_price.setText("");
		et_jy_qzxq_amount.setText("");
	}

	private void confirmTrade() {
		// getSelectedItemPosition returns -1 when nothing is selected, such as with an empty
		// spinner, and the range check below catches it.
		final int index = snr_jy_qzxq_gddm.getSelectedItemPosition();
		final String code = et_jy_qzxq_code.getText().toString().trim();
		final String price = et_jy_qzxq_price.getText().toString().trim();
		final String amount = et_jy_qzxq_amount.getText().toString().trim();
		// The checks run in order, and only the first failure is shown.
		if (TradeAccounts.sGDDM == null || index < 0 || index >= TradeAccounts.sGDDM.length) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有可用的股东代码！");
		} else if (code.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入6位行权代码！");
		} else if (StringUtils.isEmpty(price) || NumberUtils.toFloat(price) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的行权价格！");
		} else if (StringUtils.isEmpty(amount) || !NumberUtils.isDigits(amount) || NumberUtils.toFloat(amount) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的行权数量！");
		} else {
			// The exchange and shareholder codes are captured now, so the order uses the selection
			// made when the dialog opened, even if the spinner changes later.
			final String jysdm = TradeAccounts.sJYSDM[index];
			final String gddm = TradeAccounts.sGDDM[index];
			submitTraded = false;
			Dialogs.showConfirmDialogYesNo("委托确认",
					"操作类别：权证行权\n股东代码：" + gddm + "\n行权代码：" + code + "\n行权价格：" + price + "\n行权数量：" + amount,
					"取消", null, "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							tradeSubmit(jysdm, gddm, code, price, amount);
						}
					});
		}
	}

	private void tradeSubmit(String jysdm, String gddm, String code, String price, String amount) {
		TimerInterval.updateLastTradeTime();
		// Reached only when the send path runs a second time before a new dialog resets the flag.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
			return;
		}
		submitTraded = true;
		// The trade password and account identifiers come from the logged-in TradeAccounts. Note
		// that amount is passed before price in this call.
		JYServices.jy_wtqr(jysdm, gddm, TradeAccounts.jymm, MMLB_XQ, code, amount, price, "", TradeAccounts.tradeMark,
				TradeAccounts.deptID, TradeAccounts.customerId, "", "", "", mNetListener, EMsgLevel.normal, "jy_wtqr", 2,
				this, null);
		// Only the amount is cleared right after sending. The whole form is cleared when the
		// success reply arrives.
		et_jy_qzxq_amount.setText("");
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The contract number and the server message are appended only when present.
			if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg m = (JYWTQRMsg) msg;
				String text = "行权委托已提交";
				if (!StringUtils.isEmpty(m.resp_sHTXH)) {
					text += "，合同序号：" + m.resp_sHTXH;
				}
				if (!StringUtils.isEmpty(m.resp_sXX)) {
					text += "\n" + m.resp_sXX;
				}
				clearInput();
				Dialogs.showConfirmDialog("温馨提示", "确定", text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base listener is told not to show its own message. This method shows the dialog
			// and keeps the inputs, apart from the amount already cleared on send.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "行权委托失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
