/*
 * Sends a bank-to-securities transfer. The four small getters let another transfer direction reuse
 * this page. onBind binds the form. If TradeAccounts.bankInfo is not loaded, it records the page
 * index, asks TradeBankInfo to fetch the data and returns without filling the bank list; otherwise
 * setBanks fills it. bankInfo holds rows of per-bank values: row 0 goes into the transfer call,
 * row 1 holds names, row 2 a currency code, and two adjacent rows from getFundPswRow flag the
 * passwords. confirmTransfer validates, confirms and sends JYServices.jy_YZZJHB.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 银证转账 - 银行转证券（JYYZZJHB，划拨方向 1）。存管银行列表来自 TradeBankInfo（TradeAccounts.bankInfo），
 * 按所选银行的标志显示要输入的资金密码、银行密码；多资金账户时显示该银行对应的资金账号。
 * 证券转银行 JYYZZZZqzyhHandle 只换划拨方向和密码标志所在的行。
 */
public class JYYZZZYhzzqHandle extends ADefaultViewHandle {

	/** bankInfo 中银转证需资金密码、需银行密码两行的起始行 */
	private static final int ROW_YHZZQ_ZJMM = 3;

	protected TextView tv_jy_yzzz_title;
	protected Spinner spinner_jy_yzzz_bank;
	protected TextView tv_jy_yzzz_currency;
	protected LinearLayout ll_jy_yzzz_zjzh;
	protected TextView tv_jy_yzzz_zjzh;
	protected EditText et_jy_yzzz_amount;
	protected LinearLayout ll_jy_yzzz_fundpsw;
	protected EditText et_jy_yzzz_fundpsw;
	protected LinearLayout ll_jy_yzzz_bankpsw;
	protected EditText et_jy_yzzz_bankpsw;
	protected Button btn_jy_yzzz_ok;
	protected TextView tv_jy_yzzz_result;

	/**
	 * One listener instance receives every transfer reply from this page.
	 */
	protected NetListener mNetListener = new NetListener();
	/** 防止同一次确认重复提交 */
	protected boolean submitTraded = false;

	/** 划拨方向：1 银行转证券，2 证券转银行 */
	protected String getTransferDirection() {
		return "1";
	}

	protected String getTitle() {
		return "银行转证券";
	}

	/** 左侧菜单的转账页面序号（TradeAccounts.forward_transfer） */
	protected int getForwardTransfer() {
		return 0;
	}

	/** bankInfo 中本业务需资金密码的行，下一行为需银行密码 */
	protected int getFundPswRow() {
		return ROW_YHZZQ_ZJMM;
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_jy_yzzz_title = (TextView) CA.getView("tv_jy_yzzz_title");
		spinner_jy_yzzz_bank = (Spinner) CA.getView("spinner_jy_yzzz_bank");
		tv_jy_yzzz_currency = (TextView) CA.getView("tv_jy_yzzz_currency");
		ll_jy_yzzz_zjzh = (LinearLayout) CA.getView("ll_jy_yzzz_zjzh");
		tv_jy_yzzz_zjzh = (TextView) CA.getView("tv_jy_yzzz_zjzh");
		et_jy_yzzz_amount = (EditText) CA.getView("et_jy_yzzz_amount");
		ll_jy_yzzz_fundpsw = (LinearLayout) CA.getView("ll_jy_yzzz_fundpsw");
		et_jy_yzzz_fundpsw = (EditText) CA.getView("et_jy_yzzz_fundpsw");
		ll_jy_yzzz_bankpsw = (LinearLayout) CA.getView("ll_jy_yzzz_bankpsw");
		et_jy_yzzz_bankpsw = (EditText) CA.getView("et_jy_yzzz_bankpsw");
		btn_jy_yzzz_ok = (Button) CA.getView("btn_jy_yzzz_ok");
		tv_jy_yzzz_result = (TextView) CA.getView("tv_jy_yzzz_result");

		tv_jy_yzzz_title.setText(getTitle());
		tv_jy_yzzz_result.setText("");
		// The amount field allows two decimal places.
		Sys.setEditTextDecDigit(et_jy_yzzz_amount, 2);
		clearInput();
		btn_jy_yzzz_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTransfer();
			}
		});

		// Without bank data the form cannot be filled. The bundle is handed to reqBankInfo, and
		// the bank list is not built in this call.
		if (TradeAccounts.bankInfo == null) {
			// 查到银行后左侧菜单重新选中本页面
			TradeAccounts.forward_transfer = getForwardTransfer();
			TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
			return;
		}
		setBanks();
	}

	protected void clearInput() {
		et_jy_yzzz_amount.setText("");
		et_jy_yzzz_fundpsw.setText("");
		et_jy_yzzz_bankpsw.setText("");
	}

	protected void setBanks() {
		ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, TradeAccounts.bankInfo[1]);
		bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_jy_yzzz_bank.setAdapter(bankAdapter);
		spinner_jy_yzzz_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				// 换银行时清掉为上一家银行输入的密码
				et_jy_yzzz_fundpsw.setText("");
				et_jy_yzzz_bankpsw.setText("");
				showBank(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Shows the first bank's details right away. onItemSelected may also fire for the initial
		// selection and show them again.
		showBank(0);
	}

	protected void showBank(int bank) {
		// The currency label comes from row 2 of this bank's column.
		tv_jy_yzzz_currency.setText(getMoneyName(valueAt(2, bank)));
		// The account row appears only when TradeBankInfo has a multi-account list. It shows this
		// bank's account name, or the account number when the name is missing or empty.
		if (TradeBankInfo.multi_dyzjzh != null) {
			ll_jy_yzzz_zjzh.setVisibility(View.VISIBLE);
			String name = TradeBankInfo.multi_dyzjzhmc != null && bank < TradeBankInfo.multi_dyzjzhmc.length
					? TradeBankInfo.multi_dyzjzhmc[bank] : "";
			tv_jy_yzzz_zjzh.setText(StringUtils.isEmpty(name) ? multiAccount(bank) : name);
		} else {
			ll_jy_yzzz_zjzh.setVisibility(View.GONE);
		}
		// Each password row is shown only when its flag row holds exactly "1" for this bank. With
		// getFundPswRow returning 3, row 3 controls the fund password and row 4 the bank password.
		ll_jy_yzzz_fundpsw.setVisibility(needs(getFundPswRow(), bank) ? View.VISIBLE : View.GONE);
		ll_jy_yzzz_bankpsw.setVisibility(needs(getFundPswRow() + 1, bank) ? View.VISIBLE : View.GONE);
	}

	/** bankInfo 第 row 行、第 bank 家银行的值；没有时为 "" */
	protected String valueAt(int row, int bank) {
		String[][] info = TradeAccounts.bankInfo;
		// A missing row, a missing column or a null entry reads as "", which needs treats as not
		// required.
		if (info == null || row >= info.length || info[row] == null || bank < 0 || bank >= info[row].length
				|| info[row][bank] == null) {
			return "";
		}
		return info[row][bank];
	}

	protected boolean needs(int row, int bank) {
		return "1".equals(valueAt(row, bank));
	}

	protected String multiAccount(int bank) {
		// An out-of-range index or a missing multi-account list gives "", which is then what the
		// transfer request sends as the account.
		if (TradeBankInfo.multi_dyzjzh == null || bank < 0 || bank >= TradeBankInfo.multi_dyzjzh.length) {
			return "";
		}
		return TradeBankInfo.multi_dyzjzh[bank];
	}

	/**
	 * Only "1" and "2" map to other currencies. Any other code, including "", shows RMB.
	 */
	protected String getMoneyName(String moneyCode) {
		if ("1".equals(moneyCode)) {
			return "港币";
		} else if ("2".equals(moneyCode)) {
			return "美元";
		}
		return "人民币";
	}

	protected void confirmTransfer() {
		// Covers the case where onBind returned early and no bank list was built.
		if (TradeAccounts.bankInfo == null) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有查询到存管银行信息！");
			return;
		}
		// A selection of -1 is clamped to the first bank.
		final int bank = Math.max(0, spinner_jy_yzzz_bank.getSelectedItemPosition());
		final String amount = et_jy_yzzz_amount.getText().toString().trim();
		String fundPsw = et_jy_yzzz_fundpsw.getText().toString().trim();
		final String bankPsw = et_jy_yzzz_bankpsw.getText().toString().trim();
		// Amount must be above zero. The password checks that follow apply only to rows flagged
		// "1" for this bank.
		if (StringUtils.isEmpty(amount) || NumberUtils.toFloat(amount) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的转账金额！");
			return;
		}
		if (needs(getFundPswRow(), bank) && StringUtils.isEmpty(fundPsw)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请您输入资金密码！");
			return;
		}
		if (needs(getFundPswRow() + 1, bank) && StringUtils.isEmpty(bankPsw)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请您输入银行密码！");
			return;
		}
		// 不需输入资金密码时用登录时保存的资金密码
		if (StringUtils.isEmpty(fundPsw)) {
			fundPsw = TradeAccounts.zjmm;
		}
		// Captured in a final local, so the dialog callback sends the password chosen here.
		final String zjmm = fundPsw;
		// Reset for each new dialog, so the guard only blocks a second confirm of this same
		// dialog.
		submitTraded = false;
		String text = "转账方向：" + getTitle() + "\n银行：" + valueAt(1, bank) + "\n币种：" + getMoneyName(valueAt(2, bank))
				+ "\n转账金额：" + amount + "\n您确认转账吗？";
		Dialogs.showConfirmDialogYesNo("转账确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				TimerInterval.updateLastTradeTime();
				if (submitTraded) {
					Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
					return;
				}
				submitTraded = true;
				// Arguments in order are the fund account, currency code from row 2, fund
				// password, row 0 value, bank password and direction. Then come amount,
				// TradeAccounts deptID, tradeMark and jymm, and the per-bank account from
				// multiAccount.
				JYServices.jy_YZZJHB(TradeAccounts.zjzh, valueAt(2, bank), zjmm, valueAt(0, bank), bankPsw,
						getTransferDirection(), amount, "", TradeAccounts.deptID, TradeAccounts.tradeMark, TradeAccounts.jymm,
						multiAccount(bank), "", "", "", "", mNetListener, EMsgLevel.normal, "jy_YZZJHB", 0,
						JYYZZZYhzzqHandle.this, null);
			}
		});
	}

	/** 打开转账查询页面（先要有银行信息） */
	protected void toTransferQuery() {
		// Follows the same pattern as onBind. Without bank data, forward_transfer 2 is recorded
		// and bank info is requested instead of opening the page.
		if (TradeAccounts.bankInfo == null) {
			TradeAccounts.forward_transfer = 2;
			TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
		} else {
			// Rebinds the left frame with the transfer-query menu id, reusing this page's bundle.
			bundle.putString("TRADE_MENU_ID", "jy_zzcx");
			ViewGuide.reBindView("base_frame_content_left", bundle);
		}
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYYZZJHBMsg) {
				JYYZZJHBMsg m = (JYYZZJHBMsg) msg;
				clearInput();
				// A null serial number shows as empty text. The available-funds line is added only
				// when present.
				String text = "转账请求已提交，流水号：" + (m.resp_sCQKLSH == null ? "" : m.resp_sCQKLSH);
				if (!StringUtils.isEmpty(m.resp_sZJBCKYS)) {
					text += "\n资金可用数：" + m.resp_sZJBCKYS;
				}
				tv_jy_yzzz_result.setText(text);
				// The first button opens the transfer query page, and the second only closes the
				// dialog.
				Dialogs.showConfirmDialogYesNo("温馨提示", text + "\n请到转账查询中查看处理结果。", "查看结果",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								toTransferQuery();
							}
						}, "确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "转账失败！";
			}
			// Both password fields are cleared on failure, while the amount stays for a retry.
			et_jy_yzzz_fundpsw.setText("");
			et_jy_yzzz_bankpsw.setText("");
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
