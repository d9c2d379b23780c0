/*
 * Handles a borrowing application form. On bind it fills the shareholder and term spinners, then
 * reset queries how much can be borrowed, and NetListener stores that limit in kjsl. submit checks
 * the inputs against kjsl and the term tables, then after confirmation sends the order; a
 * successful reply clears the amount and queries the limit again. The hooks isStock,
 * bindStockViews, getStockCode, getStockName, onCodeChanged and onStockName are fixed or empty
 * here, so the securities subclass can add a code field without changing this flow.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通约定融资借入申请（信用账户）：选股东代码和借入期限（zrtjrJRQXNames / zrtjrJRQXDays），输入借入金额，
 * 显示专用头寸的可用资金（ZRTZYTCZJCXMsg 各头寸可用之和），提交借入委托（JYWTQRMsg，jy_wtqr_zrt 版本 5）：
 * 买卖类别 "JR"，委托数量为金额、价格 1，截止日期为到期日，开始日期为今天，业务类型 "1"（融资）。
 * 融券借入申请（子类）改为输入证券代码和数量。
 */
public class ZRTJRYDRZJRSQHandle extends ADefaultViewHandle {

	/** 借入申请的买卖类别 */
	protected static final String MMLB_JR = "JR";
	/** 委托的版本：5 起发送开始日期、业务类型、合约编号 */
	protected static final int WTQR_VERSION = 5;
	/** 查证券名称的版本：3 起发送 ZRT 字段 */
	protected static final int KMMGS_VERSION = 3;

	/**
	 * termNames and termDays are read as parallel arrays: spinner position qx picks the label from
	 * one and the day count from the other, and submit rejects a qx beyond termDays.
	 */
	protected String[] termNames = Res.getStringArray("zrtjrJRQXNames");
	protected int[] termDays = Res.getIntArray("zrtjrJRQXDays");

	protected Spinner snr_zrt_gddm = null, snr_zrt_qx = null;
	protected EditText et_zrt_sl = null;
	protected TextView tv_zrt_kjsl = null;
	protected Button btn_zrt_submit = null, btn_zrt_reset = null;

	/** 可借的数量（金额），未查到时为 -1 */
	protected double kjsl = -1;

	protected JYRequest request = JYRequest.getInstance();
	protected NetListener listener = new NetListener();

	/** 借入证券（融券）时为 true */
	protected boolean isStock() {
		return false;
	}

	/** 业务类型：1 融资借入、2 融券借入 */
	protected String getYWLX() {
		return isStock() ? "2" : "1";
	}

	protected String getPageTitle() {
		return isStock() ? "融券借入申请" : "融资借入申请";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_zrt_gddm = (Spinner) CA.getView("snr_zrt_gddm");
		snr_zrt_qx = (Spinner) CA.getView("snr_zrt_qx");
		et_zrt_sl = (EditText) CA.getView("et_zrt_sl");
		tv_zrt_kjsl = (TextView) CA.getView("tv_zrt_kjsl");
		btn_zrt_submit = (Button) CA.getView("btn_zrt_submit");
		btn_zrt_reset = (Button) CA.getView("btn_zrt_reset");
		ZRTResponse.fillGDDMSpinner(snr_zrt_gddm, RzrqAccounts.sJYSJC, RzrqAccounts.sGDDM);
		ZRTResponse.fillSpinner(snr_zrt_qx, termNames);
		btn_zrt_submit.setOnClickListener(mOnClickListener);
		btn_zrt_reset.setOnClickListener(mOnClickListener);
		// bindStockViews must run before reset, because the subclass's reqKJSL reads the code that
		// bindStockViews clears.
		bindStockViews();
		reset();
	}

	/** 证券代码等输入框（融券借入用） */
	protected void bindStockViews() {
	}

	/** 清空输入，重查可借数量 */
	protected void reset() {
		et_zrt_sl.setText("");
		kjsl = -1;
		tv_zrt_kjsl.setText("");
		reqKJSL();
	}

	/** 查可借资金：专用头寸资金可用 */
	protected void reqKJSL() {
		request.reqZRTZYTCZJQuery(listener, this, 0, (short) 0, "");
	}

	/** 证券代码（融券借入用），融资借入为 "" */
	protected String getStockCode() {
		return "";
	}

	/** 证券名称（融券借入用） */
	protected String getStockName() {
		return "";
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastRzrqTime();
			Sys.hideInputMethod();
			if (v == btn_zrt_reset) {
				reset();
			} else if (v == btn_zrt_submit) {
				submit();
			}
		}
	};

	/** 检查输入后弹出确认框 */
	protected void submit() {
		int gd = snr_zrt_gddm.getSelectedItemPosition();
		int qx = snr_zrt_qx.getSelectedItemPosition();
		final String sl = et_zrt_sl.getText().toString().trim();
		final String zqdm = getStockCode();
		String unit = isStock() ? "数量" : "金额";
		String error = null;
		// Checks run in order and only the first failure is shown. The limit check applies only
		// once kjsl has been loaded, so while the limit query is pending or has failed, any
		// positive amount passes.
		if (gd < 0 || RzrqAccounts.sGDDM == null) {
			error = "没有可用的股东代码！";
		} else if (isStock() && zqdm.length() != 6) {
			error = "请输入6位证券代码！";
		} else if (qx < 0 || qx >= termDays.length) {
			error = "请选择借入期限！";
		} else if (ZRTResponse.toDouble(sl) <= 0 || (isStock() && ZRTResponse.toInt(sl) <= 0)) {
			error = "请输入借入" + unit + "！";
		} else if (kjsl >= 0 && ZRTResponse.toDouble(sl) > kjsl) {
			error = "借入" + unit + "不能大于可借" + unit + "！";
		}
		if (error != null) {
			Dialogs.showConfirmDialog("提示", "确  定", error);
			return;
		}
		final String jysdm = RzrqAccounts.sJYSDM[gd];
		final String gddm = RzrqAccounts.sGDDM[gd];
		// The due date is today plus the chosen term's days, computed by ZRTResponse.dateAfter;
		// the start date sent is dateAfter(0).
		final String dqr = ZRTResponse.dateAfter(termDays[qx]);
		String text = "操作：" + getPageTitle() + "\n股东代码：" + gddm + (isStock() ? "\n证券：" + zqdm + " " + getStockName() : "")
				+ "\n借入期限：" + termNames[qx] + "\n到期日：" + dqr + "\n借入" + unit + "：" + sl + "\n您确认提交吗？";
		Dialogs.showConfirmDialogYesNo("借入确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// For funding, the amount goes in the quantity slot with a price of "1". For
				// securities, the share count goes there and the price is empty.
				request.reqZRTJRWTQR(listener, ZRTJRYDRZJRSQHandle.this, WTQR_VERSION, jysdm, gddm, MMLB_JR, zqdm, sl,
						isStock() ? "" : "1", dqr, ZRTResponse.dateAfter(0), getYWLX(), "");
			}
		});
	}

	/** 证券代码输入完 6 位时查名称和头寸（融券借入用） */
	protected TextWatcher codeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the final trimmed text is passed on. The base onCodeChanged ignores it, so this
			// watcher matters only where a subclass attaches it and overrides the hook.
			onCodeChanged(s.toString().trim());
		}
	};

	protected void onCodeChanged(String code) {
	}

	/** 收到证券名称（融券借入用） */
	protected void onStockName(JYKMMGSMsg m) {
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof ZRTZYTCZJCXMsg) {
				ZRTZYTCZJCXMsg m = (ZRTZYTCZJCXMsg) msg;
				double sum = 0;
				// The funding limit is the sum of every position row's available funds; for
				// example, rows of 1000.5 and 2000 give 3000.50 on screen.
				for (int i = 0; i < m.resp_wCount; i++) {
					sum += ZRTResponse.toDouble(ZRTResponse.at(m.resp_sTCKY, i));
				}
				kjsl = sum;
				tv_zrt_kjsl.setText(String.format("%.2f", sum));
			} else if (msg instanceof ZRTZYTCCCCXMsg) {
				ZRTZYTCCCCXMsg m = (ZRTZYTCCCCXMsg) msg;
				long sum = 0;
				// The securities limit counts only rows for the current code, each cut to a whole
				// number before adding.
				for (int i = 0; i < m.resp_wCount; i++) {
					if (getStockCode().equals(ZRTResponse.at(m.resp_sZQDM, i))) {
						sum += (long) ZRTResponse.toDouble(ZRTResponse.at(m.resp_sTCKYSL, i));
					}
				}
				kjsl = sum;
				tv_zrt_kjsl.setText(String.valueOf(sum));
			} else if (msg instanceof JYKMMGSMsg) {
				onStockName((JYKMMGSMsg) msg);
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg m = (JYWTQRMsg) msg;
				String message = StringUtils.isEmpty(m.resp_sXX) ? getPageTitle() + "已提交！" : m.resp_sXX;
				if (!StringUtils.isEmpty(m.resp_sHTXH)) {
					message += "\n委托编号：" + m.resp_sHTXH;
				}
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				et_zrt_sl.setText("");
				// The limit is queried again after a successful order, so the shown figure follows
				// the server after the order.
				reqKJSL();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// Without a server message, an order failure is named after the page, and any
				// other failed reply is reported as a limit-query failure.
				errorMsg = msg instanceof JYWTQRMsg ? getPageTitle() + "失败！" : "可借数量查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
