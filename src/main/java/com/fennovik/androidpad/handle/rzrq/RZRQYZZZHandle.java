/*
 * Runs bank-securities transfers for the credit account in one of three modes chosen by the bundle
 * flag: bank to securities, securities to bank, or a bank balance query. On bind, the bank list is
 * fetched into the shared RzrqAccounts.bankInfo table unless it is already cached, and the spinner
 * is filled from the table's name row. Each bank selection shows or hides the fund and bank
 * password rows according to that table's flags. submit validates the input, then sends either the
 * balance query or, after a confirmation dialog, the transfer. The balance arrives in two steps:
 * the query reply carries a serial number, which is then used to look up the transfer record that
 * holds the balance.
 */
package com.fennovik.androidpad.handle.rzrq;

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
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 信用账户银证转账：bundle 中 rzrq_yzzz_flag 为 0 银行转证券、1 证券转银行、2 查银行余额。
 * 存管银行列表（JYYZZZYHCX）查到后存在 RzrqAccounts.bankInfo，各行依次为：银行代码、银行名称、货币代码、
 * 银转证需资金密码、银转证需银行密码、证转银需资金密码、证转银需银行密码、可查余额、查余额需资金密码、查余额需银行密码
 * （"1" 为需要）；按所选银行和业务显示要输入的密码。查余额先发查询请求，再按返回的流水号查转账记录取得余额。
 */
public class RZRQYZZZHandle extends ADefaultViewHandle {

	/**
	 * Values of the rzrq_yzzz_flag bundle entry. They also decide the title, whether the amount
	 * row shows, and which flag rows of bankInfo apply.
	 */
	public static final int FLAG_YHZZQ = 0;
	public static final int FLAG_ZQZYH = 1;
	public static final int FLAG_YHYE = 2;

	private int flag = FLAG_YHZZQ;
	private TextView tv_rzrq_yzzz_title, tv_rzrq_yzzz_result;
	private Spinner snr_rzrq_yzzz_bank;
	private LinearLayout ll_rzrq_yzzz_amount, ll_rzrq_yzzz_bankpsw, ll_rzrq_yzzz_fundpsw;
	private EditText et_rzrq_yzzz_amount, et_rzrq_yzzz_bankpsw, et_rzrq_yzzz_fundpsw;
	private Button btn_rzrq_yzzz_ok;

	private RzrqRequest request = RzrqRequest.getInstance();
	private final NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Bundle.getInt yields 0 when the key is absent, so a missing flag means bank to
		// securities. Any other unknown value is reset to that mode below.
		flag = bundle.getInt("rzrq_yzzz_flag");
		tv_rzrq_yzzz_title = (TextView) CA.getView("tv_rzrq_yzzz_title");
		tv_rzrq_yzzz_result = (TextView) CA.getView("tv_rzrq_yzzz_result");
		snr_rzrq_yzzz_bank = (Spinner) CA.getView("snr_rzrq_yzzz_bank");
		ll_rzrq_yzzz_amount = (LinearLayout) CA.getView("ll_rzrq_yzzz_amount");
		ll_rzrq_yzzz_bankpsw = (LinearLayout) CA.getView("ll_rzrq_yzzz_bankpsw");
		ll_rzrq_yzzz_fundpsw = (LinearLayout) CA.getView("ll_rzrq_yzzz_fundpsw");
		et_rzrq_yzzz_amount = (EditText) CA.getView("et_rzrq_yzzz_amount");
		et_rzrq_yzzz_bankpsw = (EditText) CA.getView("et_rzrq_yzzz_bankpsw");
		et_rzrq_yzzz_fundpsw = (EditText) CA.getView("et_rzrq_yzzz_fundpsw");
		btn_rzrq_yzzz_ok = (Button) CA.getView("btn_rzrq_yzzz_ok");

		if (flag == FLAG_ZQZYH) {
			tv_rzrq_yzzz_title.setText("证券转银行");
			btn_rzrq_yzzz_ok.setText("转  账");
		} else if (flag == FLAG_YHYE) {
			tv_rzrq_yzzz_title.setText("银行余额");
			btn_rzrq_yzzz_ok.setText("查  询");
		} else {
			flag = FLAG_YHZZQ;
			tv_rzrq_yzzz_title.setText("银行转证券");
			btn_rzrq_yzzz_ok.setText("转  账");
		}
		// A balance query has no amount, so the amount row is hidden in that mode only.
		ll_rzrq_yzzz_amount.setVisibility(flag == FLAG_YHYE ? View.GONE : View.VISIBLE);
		clearInput();
		tv_rzrq_yzzz_result.setText("");
		btn_rzrq_yzzz_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				submit();
			}
		});
		snr_rzrq_yzzz_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showPasswordRows(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The bank table is static and is kept across binds. The server is queried only while it
		// is null, and in that case setBanks runs later from onSuccess.
		if (RzrqAccounts.bankInfo == null) {
			request.reqBankInfo(listener, this, 0);
		} else {
			setBanks();
		}
	}

	private void clearInput() {
		et_rzrq_yzzz_amount.setText("");
		et_rzrq_yzzz_bankpsw.setText("");
		et_rzrq_yzzz_fundpsw.setText("");
	}

	private void setBanks() {
		String[] names = RzrqAccounts.bankInfo[1];
		ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, names);
		bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_rzrq_yzzz_bank.setAdapter(bankAdapter);
		showPasswordRows(0);
	}

	/** bankInfo 中本业务的资金密码、银行密码标志所在的行 */
	private int fundFlagRow() {
		// Example: securities to bank gives row 5 for the fund-password flag and row 6 for the
		// bank-password flag; a balance query gives rows 8 and 9.
		return flag == FLAG_YHZZQ ? 3 : flag == FLAG_ZQZYH ? 5 : 8;
	}

	private boolean needs(int row, int bank) {
		String[][] info = RzrqAccounts.bankInfo;
		// Returns false instead of failing when the table, the row or the bank index is missing or
		// out of range. A flag row that is shorter than the bank list therefore means no password
		// is needed.
		return info != null && bank >= 0 && info[row] != null && bank < info[row].length && "1".equals(info[row][bank]);
	}

	private void showPasswordRows(int bank) {
		// Runs on each spinner selection and right after the adapter is set, so the visible rows
		// follow both the selected bank and the current mode.
		ll_rzrq_yzzz_fundpsw.setVisibility(needs(fundFlagRow(), bank) ? View.VISIBLE : View.GONE);
		ll_rzrq_yzzz_bankpsw.setVisibility(needs(fundFlagRow() + 1, bank) ? View.VISIBLE : View.GONE);
	}

	private void submit() {
		// Without a bank table, the press only reports the problem and sends the bank query again.
		if (RzrqAccounts.bankInfo == null) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有查询到存管银行信息！");
			request.reqBankInfo(listener, this, 0);
			return;
		}
		// A spinner with no selection reports -1, which is clamped to the first bank.
		final int bank = Math.max(0, snr_rzrq_yzzz_bank.getSelectedItemPosition());
		final String yhdm = RzrqAccounts.bankInfo[0][bank];
		final String hbdm = RzrqAccounts.bankInfo[2][bank];
		final String fundPsw = et_rzrq_yzzz_fundpsw.getText().toString().trim();
		final String bankPsw = et_rzrq_yzzz_bankpsw.getText().toString().trim();
		// A password is required only when the selected bank's flag for this mode is "1"; an empty
		// hidden field passes.
		if (needs(fundFlagRow(), bank) && StringUtils.isEmpty(fundPsw)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入资金密码！");
			return;
		}
		if (needs(fundFlagRow() + 1, bank) && StringUtils.isEmpty(bankPsw)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入银行密码！");
			return;
		}
		if (flag == FLAG_YHYE) {
			tv_rzrq_yzzz_result.setText("正在查询银行余额…");
			request.reqCXYHYE(listener, this, 0, hbdm, fundPsw, yhdm, bankPsw);
			return;
		}
		final String amount = et_rzrq_yzzz_amount.getText().toString().trim();
		// Rejects an empty amount and any amount of zero or below, such as "0" or "-5".
		if (StringUtils.isEmpty(amount) || NumberUtils.toFloat(amount) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的转账金额！");
			return;
		}
		String text = "转账方向：" + tv_rzrq_yzzz_title.getText() + "\n银行：" + RzrqAccounts.bankInfo[1][bank] + "\n转账金额："
				+ amount + "\n您确认转账吗？";
		// The values are captured as final locals, so the request sends what was validated even if
		// the fields change while the dialog is open.
		Dialogs.showConfirmDialogYesNo("转账确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 划拨方向：1 银行转证券、2 证券转银行
				request.reqYZZJHB(listener, RZRQYZZZHandle.this, 0, hbdm, fundPsw, yhdm, bankPsw,
						flag == FLAG_YHZZQ ? "1" : "2", amount);
			}
		});
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYYZZZYHCXMsg) {
				JYYZZZYHCXMsg m = (JYYZZZYHCXMsg) msg;
				if (m.resp_wCount <= 0) {
					// An empty reply clears the cache, so the next bind or submit queries the
					// server again.
					RzrqAccounts.bankInfo = null;
					Sys.showMessage("没有查询到存管银行信息！");
					return;
				}
				// The rows are stored in the fixed order that fundFlagRow and needs index into.
				// Each row is a per-bank array from the reply, and row 1 feeds the spinner.
				RzrqAccounts.bankInfo = new String[][] { m.resp_sYHDM_s, m.resp_wsYHMC_s, m.resp_sHBDM_s,
						m.resp_sYHZQ_ZJMM_s, m.resp_sYHZQ_YHMM_s, m.resp_sZQYH_ZJMM_s, m.resp_sZQYH_YHMM_s, m.resp_sYHYE_s,
						m.resp_sYHYE_ZJMM_s, m.resp_sYHYE_YHMM_s };
				setBanks();
			} else if (msg instanceof JYYZZJHBMsg) {
				JYYZZJHBMsg m = (JYYZZJHBMsg) msg;
				clearInput();
				String text = "转账已提交，流水号：" + m.resp_sCQKLSH + "\n资金可用数：" + m.resp_sZJBCKYS;
				tv_rzrq_yzzz_result.setText(text);
				Dialogs.showConfirmDialog("温馨提示", "确定", text);
			} else if (msg instanceof JYCXYHYEMsg) {
				// 余额在按流水号查到的转账记录中
				request.reqYZZZQuery(listener, RZRQYZZZHandle.this, 0, ((JYCXYHYEMsg) msg).resp_sCQKLSH, "0");
			} else if (msg instanceof JYYZZZCXMsg) {
				JYYZZZCXMsg m = (JYYZZZCXMsg) msg;
				clearInput();
				// The balance is taken from the last returned record. With no records, the user is
				// told to check the transfer query later.
				if (m.resp_wCount > 0 && m.resp_sYHYE_s != null) {
					tv_rzrq_yzzz_result.setText("银行余额：" + m.resp_sYHYE_s[m.resp_wCount - 1]);
				} else {
					tv_rzrq_yzzz_result.setText("银行余额查询已提交，请稍后在转账查询中查看。");
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = msg instanceof JYYZZJHBMsg ? "转账失败！" : "查询失败！";
			}
			// Clears the "querying" status text so a failed balance query leaves no stale status
			// behind.
			tv_rzrq_yzzz_result.setText("");
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
