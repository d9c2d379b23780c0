/*
 * Runs the ETF offline cash subscription form. onBind looks up the views by name, fills the
 * shareholder spinner from TradeAccounts and wires the submit button. confirmTrade checks the
 * account, the code and the amount, then shows a yes/no confirmation. Its yes button calls
 * tradeSubmit, which sends a single request through sendOrder. NetListener reports the server's
 * answer. Subclasses change the business by overriding the getWtlb/getMmlb/label hooks and the
 * extra-input hooks, and the submitTraded flag is shared across these steps to block a repeated
 * submit.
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
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * ETF 网下现金认购（JJETFSQ，委托类别 1、买卖类别 B）：选股东代码，输入 ETF 认购代码和认购份额，确认后提交。
 * 网下股票认购 ETFWXGPRGHandle、申购赎回 ETFSGSHHandle 用同样的表单，只换委托类别、买卖类别和附加字段。
 */
public class ETFWXXJRGHandle extends ADefaultViewHandle {

	/** 委托类别：网下现金认购 */
	public static final String WTLB_WXXJRG = "1";
	/** 委托类别：网下股票认购 */
	public static final String WTLB_WXGPRG = "2";
	/** 委托类别：申购赎回 */
	public static final String WTLB_SGSH = "3";
	/** 买卖类别：认购、申购 */
	public static final String MMLB_BUY = "B";
	/** 买卖类别：赎回 */
	public static final String MMLB_SALE = "S";

	/**
	 * Found by view name in onBind; subclasses use the same fields with their own layouts.
	 */
	protected TextView tv_etf_title;
	protected Spinner snr_etf_gddm;
	protected EditText et_etf_code;
	protected TextView tv_etf_amount_label;
	protected EditText et_etf_amount;
	protected Button btn_etf_submit;

	/**
	 * owner and mNetListener go into every order request, so NetListener gets both the success and
	 * the error reply for this handle.
	 */
	protected JYRequest request = JYRequest.getInstance();
	protected INetMsgOwner owner = this;
	protected NetListener mNetListener = new NetListener();
	/**
	 * Set to false when a confirmation opens and to true on the first submit, so only one order
	 * can go out per confirmation.
	 */
	protected boolean submitTraded = false;

	/**
	 * Passed as the order's wtlb field in sendOrder; subclasses return WTLB_WXGPRG or WTLB_SGSH.
	 */
	protected String getWtlb() {
		return WTLB_WXXJRG;
	}

	protected String getMmlb() {
		return MMLB_BUY;
	}

	/** 业务名称，用作标题和确认框的操作类别 */
	protected String getTitleText() {
		return "网下现金认购";
	}

	protected String getAmountLabel() {
		return "认购份额:";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// initExtraViews runs after the shared views are found and before the labels and spinner
		// are filled, so a subclass can fetch its own views at that point.
		super.onBind(context, bundle, viewInfo);
		tv_etf_title = (TextView) CA.getView("tv_etf_title");
		snr_etf_gddm = (Spinner) CA.getView("snr_etf_gddm");
		et_etf_code = (EditText) CA.getView("et_etf_code");
		tv_etf_amount_label = (TextView) CA.getView("tv_etf_amount_label");
		et_etf_amount = (EditText) CA.getView("et_etf_amount");
		btn_etf_submit = (Button) CA.getView("btn_etf_submit");
		initExtraViews();
		tv_etf_title.setText(getTitleText());
		tv_etf_amount_label.setText(getAmountLabel());
		setGddmAdapter(snr_etf_gddm);
		clearInput();
		btn_etf_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recording the click as trade activity keeps the idle-timeout monitor from
				// logging out while the user is placing an order.
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
	}

	/** 子类取得自己布局里多出的视图 */
	protected void initExtraViews() {
	}

	/** 股东代码下拉列表，顺序与 TradeAccounts.sGDDM / sJYSDM 相同 */
	protected void setGddmAdapter(Spinner spinner) {
		// With no accounts the spinner gets no adapter, so its selection is -1, gddmIndex returns
		// -1 and confirmTrade shows the no-account error.
		if (TradeAccounts.sGDDM == null) {
			return;
		}
		String[] titles = new String[TradeAccounts.sGDDM.length];
		for (int i = 0; i < titles.length; i++) {
			// The exchange short name is prefixed only when sJYSJC has an entry at this position.
			// For example, one name and two accounts give the second title a leading space and
			// then the account code.
			String jysjc = TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > i ? TradeAccounts.sJYSJC[i] : "";
			titles[i] = jysjc + " " + TradeAccounts.sGDDM[i];
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	/** 下拉列表选中的股东序号；没有股东代码时为 -1 */
	protected int gddmIndex(Spinner spinner) {
		// The position is checked against both arrays because submit reads sGDDM and sJYSDM at the
		// same index; an empty spinner gives -1 and fails the check.
		int index = spinner.getSelectedItemPosition();
		if (TradeAccounts.sGDDM == null || TradeAccounts.sJYSDM == null || index < 0 || index >= TradeAccounts.sGDDM.length
				|| index >= TradeAccounts.sJYSDM.length) {
			return -1;
		}
		return index;
	}

	protected void clearInput() {
		et_etf_code.setText("");
		et_etf_amount.setText("");
	}

	/** 检查子类的附加输入，返回错误提示；没有错误时返回 null */
	protected String checkExtraInput() {
		return null;
	}

	/** 确认框中子类附加的内容 */
	protected String getExtraConfirmText() {
		return "";
	}

	protected void confirmTrade() {
		// Captured as finals so the dialog callback sends exactly what was shown, even if the
		// fields change while the dialog is open.
		final int index = gddmIndex(snr_etf_gddm);
		final String code = et_etf_code.getText().toString().trim();
		final String amount = et_etf_amount.getText().toString().trim();
		// Evaluated up front, but its message is shown only after the built-in checks pass.
		String extraError = checkExtraInput();
		if (index == -1) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有可用的股东代码！");
		} else if (code.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入6位ETF代码！");
		} else if (StringUtils.isEmpty(amount) || !NumberUtils.isDigits(amount) || NumberUtils.toInt(amount) <= 0) {
			// The label without its colon becomes part of the error, e.g. "认购份额".
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的" + getAmountLabel().replace(":", "") + "！");
		} else if (extraError != null) {
			Dialogs.showConfirmDialog("错误提示", "确定", extraError);
		} else {
			// The reset allows one submit from the confirmation that is about to open.
			submitTraded = false;
			Dialogs.showConfirmDialogYesNo("委托确认",
					"操作类别：" + getTitleText() + "\n股东代码：" + TradeAccounts.sGDDM[index] + "\nETF代码：" + code
							+ getExtraConfirmText() + "\n" + getAmountLabel() + amount,
					"取消", null, "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The exchange and the account are read at the same index, which keeps
							// the pair matched.
							tradeSubmit(TradeAccounts.sJYSDM[index], TradeAccounts.sGDDM[index], code, amount);
						}
					});
		}
	}

	protected void tradeSubmit(String jysdm, String gddm, String code, String amount) {
		TimerInterval.updateLastTradeTime();
		// A second submit is refused until confirmTrade opens a new confirmation.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
			return;
		}
		submitTraded = true;
		sendOrder(jysdm, gddm, code, amount);
		// Only the amount is cleared now; the success reply clears the code as well.
		et_etf_amount.setText("");
	}

	/**
	 * 现金认购、申购、赎回：ETF 代码放在代码字段（cfgjysdm/cfgdm）中，交易所与 ETF 股东相同；
	 * 没有关联股东，ETF代码字段只有网下股票认购填写。
	 */
	protected void sendOrder(String jysdm, String gddm, String code, String amount) {
		// jysdm is passed twice: once for the shareholder and once as the exchange of the code
		// field that carries the ETF code. The two empty strings leave blank the fields that only
		// stock subscription fills.
		request.reqETFXDRG(mNetListener, owner, 0, jysdm, gddm, getWtlb(), getMmlb(), amount, jysdm, code, "", "",
				TradeAccounts.tradeMark);
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJETFSQMsg) {
				JJETFSQMsg m = (JJETFSQMsg) msg;
				// Uses the server's text, or a default when it is empty, and appends the order
				// number when one is returned.
				String text = StringUtils.isEmpty(m.resp_xx_s) ? "委托已提交" : m.resp_xx_s;
				if (!StringUtils.isEmpty(m.resp_wtbh)) {
					text += "\n委托编号：" + m.resp_wtbh;
				}
				clearInput();
				Dialogs.showConfirmDialog("温馨提示", "确定", text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Calls the base with bShowSysMessage false, then shows the error in a dialog itself,
			// with a default message when the base returns none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = getTitleText() + "委托失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
