/*
 * Handles LOF fund subscription-in-offer, subscription and redemption on a single form. The flag
 * from the bundle indexes four parallel arrays for the business code, operation label, amount
 * label and available label. Each edit of the code box calls queryFund: at six characters, with a
 * valid shareholder account, it sends a fund-info query; otherwise it clears the fetched fields.
 * The fund-info answer can switch the spinner to the account of the returned exchange and query
 * again before it fills name, status and available amount. Submitting validates account, code and
 * amount, asks for confirmation, and sends one order per confirmation; closing the reply dialog
 * clears the whole form.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 交易 - LOF 基金认购 / 申购 / 赎回（JJLOFYW）。bundle 中 lof_rgsgsh_flag 为 0 认购、1 申购、2 赎回。
 * 输入满 6 位基金代码后查询基金信息（JJMMXXCX，场内基金 606），显示名称、状态和可用资金（赎回为可用份额），
 * 确认后按业务代码提交；认购、申购输入金额，赎回输入份额。与合并分拆 JYLOFJJHbFcHandle 同样的表单。
 */
public class LOFJJRGSGSHHandle extends ADefaultViewHandle {

	/**
	 * These values are also indexes into LOF_WTLB, LOF_CZLB, LOF_AMOUNT and LOF_KY, so all four
	 * arrays must keep this order.
	 */
	public static final int FLAG_LOF_RG = 0;
	public static final int FLAG_LOF_SG = 1;
	public static final int FLAG_LOF_SH = 2;

	/** 业务代码（委托类别），按 flag 取：LOF 认购、申购、赎回（货币基金申购、赎回为 S2、H2） */
	private static final String[] LOF_WTLB = { "R1", "S1", "H1" };
	private static final String[] LOF_CZLB = { "LOF认购", "LOF申购", "LOF赎回" };
	private static final String[] LOF_AMOUNT = { "认购金额:", "申购金额:", "赎回份额:" };
	private static final String[] LOF_KY = { "可用资金:", "可用资金:", "可用份额:" };

	/**
	 * After onBind it is always one of the three FLAG constants, so every array lookup by flag
	 * stays in range.
	 */
	private int flag = FLAG_LOF_RG;

	private Spinner snr_lof_rgsgsh_gddm;
	private EditText et_lof_rgsgsh_code;
	private EditText et_lof_rgsgsh_name;
	private EditText et_lof_rgsgsh_ztsm;
	private TextView tv_lof_rgsgsh_ky;
	private EditText et_lof_rgsgsh_ky;
	private TextView tv_lof_rgsgsh_amount;
	private EditText et_lof_rgsgsh_amount;
	private Button btn_lof_rgsgsh_submit;

	/**
	 * Trimmed code text as of the last edit; queryFund and confirmTrade read this field rather
	 * than the box.
	 */
	private String str_lof_code = "";
	/**
	 * Cleared each time a confirmation dialog is built and set by the first send from it, so one
	 * confirmation sends at most one order.
	 */
	private boolean submitTraded = false;

	private JJRequest jjrequest = JJRequest.getInstance();
	private JYRequest jyrequest = JYRequest.getInstance();
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		int f = bundle.getInt("lof_rgsgsh_flag");
		// Any other value falls back to subscription-in-offer, including a missing key, for which
		// getInt returns 0.
		flag = (f == FLAG_LOF_SG || f == FLAG_LOF_SH) ? f : FLAG_LOF_RG;

		snr_lof_rgsgsh_gddm = (Spinner) CA.getView("snr_lof_rgsgsh_gddm");
		et_lof_rgsgsh_code = (EditText) CA.getView("et_lof_rgsgsh_code");
		et_lof_rgsgsh_name = (EditText) CA.getView("et_lof_rgsgsh_name");
		et_lof_rgsgsh_ztsm = (EditText) CA.getView("et_lof_rgsgsh_ztsm");
		tv_lof_rgsgsh_ky = (TextView) CA.getView("tv_lof_rgsgsh_ky");
		et_lof_rgsgsh_ky = (EditText) CA.getView("et_lof_rgsgsh_ky");
		tv_lof_rgsgsh_amount = (TextView) CA.getView("tv_lof_rgsgsh_amount");
		et_lof_rgsgsh_amount = (EditText) CA.getView("et_lof_rgsgsh_amount");
		btn_lof_rgsgsh_submit = (Button) CA.getView("btn_lof_rgsgsh_submit");

		tv_lof_rgsgsh_ky.setText(LOF_KY[flag]);
		tv_lof_rgsgsh_amount.setText(LOF_AMOUNT[flag]);
		if (flag == FLAG_LOF_SH) {
			// Redemption takes whole shares, so it gets a digits-only keyboard; the other two
			// modes take money amounts with decimals.
			et_lof_rgsgsh_amount.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			et_lof_rgsgsh_amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		// The spinner is filled before the watcher exists, so gddmIndex has an adapter to read
		// once queries can start.
		initGddm();
		// These resets run before the watcher is added, so they do not trigger a query.
		et_lof_rgsgsh_code.setText("");
		et_lof_rgsgsh_amount.setText("");
		clearData();
		et_lof_rgsgsh_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				str_lof_code = s.toString().trim();
				// Runs on every edit; any length other than six clears the fetched fields instead
				// of querying.
				queryFund();
			}
		});
		btn_lof_rgsgsh_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
	}

	/** 输入满6位基金代码后按选中的股东代码查询基金信息 */
	private void queryFund() {
		int index = gddmIndex();
		if (str_lof_code.length() == 6 && index != -1) {
			// The exchange code and shareholder code come from the same spinner index, and
			// LOF_WTLB[flag] sends the business code for the current mode.
			jjrequest.reqJJMMXXCX(mNetListener, 3, false, owner, null, str_lof_code, "0", "606",
					TradeAccounts.sJYSDM[index], TradeAccounts.sGDDM[index], LOF_WTLB[flag], "", "");
		} else {
			clearData();
		}
	}

	private void initGddm() {
		// With no shareholder codes the spinner gets no adapter; gddmIndex then returns -1 and
		// confirmTrade reports that no account is available.
		if (TradeAccounts.sGDDM == null) {
			return;
		}
		String[] titles = new String[TradeAccounts.sGDDM.length];
		for (int i = 0; i < titles.length; i++) {
			// The exchange short name is optional per row: if sJYSJC is null or shorter than
			// sGDDM, the title is just a space and the shareholder code.
			String jysjc = TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > i ? TradeAccounts.sJYSJC[i] : "";
			titles[i] = jysjc + " " + TradeAccounts.sGDDM[i];
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_lof_rgsgsh_gddm.setAdapter(adapter);
	}

	private int gddmIndex() {
		int index = snr_lof_rgsgsh_gddm.getSelectedItemPosition();
		// Both sGDDM and sJYSDM are read at this index, so it must be valid in both arrays;
		// callers treat -1 as no account.
		if (TradeAccounts.sGDDM == null || TradeAccounts.sJYSDM == null || index < 0 || index >= TradeAccounts.sGDDM.length
				|| index >= TradeAccounts.sJYSDM.length) {
			return -1;
		}
		return index;
	}

	/** 清掉查询得到的基金信息，代码和数量保留 */
	private void clearData() {
		et_lof_rgsgsh_name.setText("");
		et_lof_rgsgsh_ztsm.setText("");
		et_lof_rgsgsh_ky.setText("");
	}

	private void clearHandleView() {
		et_lof_rgsgsh_code.setText("");
		et_lof_rgsgsh_amount.setText("");
		clearData();
	}

	private void confirmTrade() {
		final int index = gddmIndex();
		final String amount = et_lof_rgsgsh_amount.getText().toString().trim();
		String name = et_lof_rgsgsh_name.getText().toString();
		// Redemption needs an all-digit share count ("100" passes, "100.5" fails). The other modes
		// need a positive number, such as "0.5".
		boolean amountOk = flag == FLAG_LOF_SH ? NumberUtils.isDigits(amount) : NumberUtils.toFloat(amount) > 0;
		if (index == -1) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有可用的股东代码！");
		} else if (str_lof_code.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入基金代码！");
		} else if (StringUtils.isEmpty(amount) || !amountOk || NumberUtils.toFloat(amount) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的" + LOF_AMOUNT[flag].replace(":", "") + "！");
		} else {
			submitTraded = false;
			// Captured now, so editing the code box while the dialog is open does not change what
			// gets sent.
			final String code = str_lof_code;
			Dialogs.showConfirmDialogYesNo("委托确认",
					"操作类别：" + LOF_CZLB[flag] + "\n基金代码：" + code + "\n基金名称：" + name + "\n股东代码："
							+ TradeAccounts.sGDDM[index] + "\n" + LOF_AMOUNT[flag] + amount,
					"取消", null, "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// index and amount were captured when the dialog was built, so
							// changing the spinner or the amount box before pressing OK does not
							// change the order.
							tradeSubmit(TradeAccounts.sJYSDM[index], TradeAccounts.sGDDM[index], code, amount);
						}
					});
		}
	}

	private void tradeSubmit(String jysdm, String gddm, String code, String amount) {
		TimerInterval.updateLastTradeTime();
		// A second send from the same confirmation shows this notice instead of a repeat order.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
			return;
		}
		submitTraded = true;
		jyrequest.reqLOFYW(mNetListener, owner, 0, jysdm, gddm, LOF_WTLB[flag], code, amount);
		// Only the amount is cleared at once; the code and fund info stay until the reply dialog
		// is closed.
		et_lof_rgsgsh_amount.setText("");
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg m = (JJMMXXCXMsg) msg;
				// 按返回的交易所选中对应的股东代码；换了股东代码就按它再查，可用数是该股东代码的
				if (m.resp_jysdm_s != null && TradeAccounts.sJYSDM != null) {
					// If the returned exchange matches a different spinner row, that row is
					// selected and queried again, and the return skips filling fields from this
					// answer, so the available amount belongs to the selected account. A match on
					// the current row breaks out and fills the fields. If no row matches, the
					// fields are filled as returned.
					for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
						if (m.resp_jysdm_s.equals(TradeAccounts.sJYSDM[i])) {
							if (i != snr_lof_rgsgsh_gddm.getSelectedItemPosition()) {
								snr_lof_rgsgsh_gddm.setSelection(i);
								queryFund();
								return;
							}
							break;
						}
					}
				}
				et_lof_rgsgsh_name.setText(m.resp_jjmc);
				et_lof_rgsgsh_ztsm.setText(m.resp_ztsm_s);
				// Redemption shows available shares; the other modes show available funds.
				et_lof_rgsgsh_ky.setText(flag == FLAG_LOF_SH ? m.resp_sGFKYS : m.resp_sZJKYS);
			} else if (msg instanceof JJLOFYWMsg) {
				String message = ((JJLOFYWMsg) msg).resp_cwxx_s;
				// Shows the server's message, or a default if it is empty. Closing the dialog
				// clears the code, the amount and the fetched fields.
				Dialogs.showConfirmDialog("温馨提示", StringUtils.isEmpty(message) ? "委托已提交！" : message, "确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								clearHandleView();
							}
						}, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// The default text names the failed request; an order failure in subscription
				// mode, for example, reads "LOF申购委托失败！".
				errorMsg = msg instanceof JJLOFYWMsg ? LOF_CZLB[flag] + "委托失败！" : "查询基金信息失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
