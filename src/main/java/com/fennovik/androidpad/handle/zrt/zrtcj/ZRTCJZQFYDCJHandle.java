/*
 * Runs the securities-lending order screen. Binding loads the term and rate table. Typing a
 * six-digit code, or changing the term, asks for the stock name and the lendable quantity. Submit
 * checks the input, shows a confirmation and sends the lending order. State shared between the
 * callbacks: stockCode (the accepted code), kcjsl (the last lendable quantity, -1 when unknown),
 * and mRates with termRows, which map term spinner positions to rate rows. All replies come to one
 * NetListener, which acts by message type. Terms and submit only work once the rate reply has
 * arrived, because termRow gives -1 until fillTerms has run with mRates set.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 转融通出借申报（证券出借）：选股东代码、输入证券代码（查名称和可出借数量，JYKMMGSMsg，jy_kmmgs_zrt 版本 3），
 * 选出借期限（来自期限费率表 ZRTCJQXFLCXMsg），输入数量后提交出借委托（JYWTQRMsg，jy_wtqr_zrt 版本 5）：
 * 买卖类别 "CJ"，委托价格为费率，截止日期为到期日，开始日期为今天，业务类型为费率表的业务标志。
 */
public class ZRTCJZQFYDCJHandle extends ADefaultViewHandle {

	/** 出借申报的买卖类别 */
	protected static final String MMLB_CJ = "CJ";
	/** 可出借数量查询的版本：3 起发送期限、开始日期、业务类型、合约编号 */
	protected static final int KMMGS_VERSION = 3;
	/** 委托的版本：5 起发送开始日期、业务类型、合约编号 */
	protected static final int WTQR_VERSION = 5;

	protected Spinner snr_zrt_gddm = null, snr_zrt_qx = null;
	protected EditText et_zrt_zqdm = null, et_zrt_sl = null;
	protected TextView tv_zrt_zqmc = null, tv_zrt_kcjsl = null;
	protected Button btn_zrt_submit = null, btn_zrt_reset = null;

	/** 期限费率表 */
	protected ZRTCJQXFLCXMsg mRates = null;
	/** 期限下拉框各项在费率表中的行 */
	protected List<Integer> termRows = new ArrayList<Integer>();
	/** 当前证券的可出借数量，未查到时为 -1 */
	protected long kcjsl = -1;
	/**
	 * Only ever "" or a six-character code. afterTextChanged compares the trimmed text with it so
	 * it does not repeat work.
	 */
	protected String stockCode = "";

	protected JYRequest request = JYRequest.getInstance();
	protected NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_zrt_gddm = (Spinner) CA.getView("snr_zrt_gddm");
		snr_zrt_qx = (Spinner) CA.getView("snr_zrt_qx");
		et_zrt_zqdm = (EditText) CA.getView("et_zrt_zqdm");
		et_zrt_sl = (EditText) CA.getView("et_zrt_sl");
		tv_zrt_zqmc = (TextView) CA.getView("tv_zrt_zqmc");
		tv_zrt_kcjsl = (TextView) CA.getView("tv_zrt_kcjsl");
		btn_zrt_submit = (Button) CA.getView("btn_zrt_submit");
		btn_zrt_reset = (Button) CA.getView("btn_zrt_reset");

		ZRTResponse.fillGDDMSpinner(snr_zrt_gddm, TradeAccounts.sJYSJC, TradeAccounts.sGDDM);
		// Removing first means that binding this handle again does not attach the same watcher
		// twice, which would send each lookup twice.
		et_zrt_zqdm.removeTextChangedListener(codeWatcher);
		et_zrt_zqdm.addTextChangedListener(codeWatcher);
		btn_zrt_submit.setOnClickListener(mOnClickListener);
		btn_zrt_reset.setOnClickListener(mOnClickListener);
		// reqKMMGS returns at once while there is no six-digit code, so term selections made
		// before a code is typed send nothing.
		snr_zrt_qx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// 期限不同时可出借数量可能不同
				reqKMMGS();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// reset refills terms from any table left over from an earlier bind. The table is then
		// dropped and asked for again, and terms are rebuilt only when the ZRTCJQXFLCXMsg reply
		// arrives.
		reset();
		mRates = null;
		request.reqZRTCJQXFLQuery(listener, this, 0, (short) 0, "");
	}

	/** 清空证券、数量和期限 */
	protected void reset() {
		stockCode = "";
		kcjsl = -1;
		et_zrt_zqdm.setText("");
		et_zrt_sl.setText("");
		tv_zrt_zqmc.setText("");
		tv_zrt_kcjsl.setText("");
		fillTerms();
	}

	protected TextWatcher codeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String code = s.toString().trim();
			// reset's setText("") comes through here with "", equal to the cleared stockCode, so
			// it returns without another refill. Retyping the current code also sends nothing.
			if (code.equals(stockCode)) {
				return;
			}
			// For example, "60051" gives stockCode "" and clears the name and quantity with no
			// request. "600519" is kept and looked up.
			stockCode = code.length() == 6 ? code : "";
			kcjsl = -1;
			tv_zrt_zqmc.setText("");
			tv_zrt_kcjsl.setText("");
			// Rows tied to one stock depend on stockCode, so the term list must be rebuilt
			// whenever the code changes. Rebuilding also moves the selection back to the first
			// term.
			fillTerms();
			if (stockCode.length() == 6) {
				Sys.hideInputMethod();
				reqKMMGS();
			}
		}
	};

	/** 费率表中适用于当前证券的各行：证券代码为空（全部证券）或与之相同 */
	protected void fillTerms() {
		termRows.clear();
		List<String> names = new ArrayList<String>();
		int n = mRates == null ? 0 : mRates.resp_wCount;
		for (int i = 0; i < n; i++) {
			String zqdm = ZRTResponse.at(mRates.resp_sZQDM, i);
			if (zqdm.length() == 0 || zqdm.equals(stockCode)) {
				termRows.add(i);
				// Example label: a row with term "28", rate "1.5" and no code becomes "28天
				// 费率1.5%". A row for one stock also gets its name in brackets.
				names.add(ZRTResponse.at(mRates.resp_sHYQX, i) + "天  费率" + ZRTResponse.at(mRates.resp_sHYLL, i) + "%"
						+ (zqdm.length() > 0 ? "（" + ZRTResponse.at(mRates.resp_wsZQMC, i) + "）" : ""));
			}
		}
		ZRTResponse.fillSpinner(snr_zrt_qx, names.toArray(new String[names.size()]));
	}

	/** 选中期限在费率表中的行，没有时为 -1 */
	protected int termRow() {
		int pos = snr_zrt_qx.getSelectedItemPosition();
		// The range check gives -1 for an empty spinner and for a position that termRows does not
		// cover.
		return pos >= 0 && pos < termRows.size() ? termRows.get(pos) : -1;
	}

	/** 查当前证券、期限的可出借数量 */
	protected void reqKMMGS() {
		if (stockCode.length() != 6) {
			return;
		}
		// 新代码（名称未显示）时交易所和股东代码送空，应答给出代码所在的市场
		int gd = tv_zrt_zqmc.length() > 0 ? snr_zrt_gddm.getSelectedItemPosition() : -1;
		String jysdm = gd >= 0 ? ZRTResponse.at(TradeAccounts.sJYSDM, gd) : "";
		String gddm = gd >= 0 ? ZRTResponse.at(TradeAccounts.sGDDM, gd) : "";
		int row = termRow();
		String qx = row >= 0 ? ZRTResponse.at(mRates.resp_sHYQX, row) : "";
		// With no term row selected, the term is sent empty and the business type falls back to
		// "CJ".
		String ywlx = row >= 0 ? ZRTResponse.at(mRates.resp_sYWBZ, row) : MMLB_CJ;
		request.reqZRTCJKMMGS(listener, this, KMMGS_VERSION, jysdm, gddm, stockCode, MMLB_CJ, qx, ZRTResponse.dateAfter(0), ywlx, "");
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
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
		final String sl = et_zrt_sl.getText().toString().trim();
		final int row = termRow();
		String error = null;
		// Checks run in order and only the first failure is shown. The quantity limit applies only
		// after a reply has set kcjsl; for example, with kcjsl 1000 and input "1500" the message
		// ends "可出借数量1000！".
		if (gd < 0 || TradeAccounts.sGDDM == null) {
			error = "没有可用的股东代码！";
		} else if (stockCode.length() != 6) {
			error = "请输入6位证券代码！";
		} else if (row < 0) {
			error = "请选择出借期限！";
		} else if (ZRTResponse.toInt(sl) <= 0) {
			error = "请输入出借数量！";
		} else if (kcjsl >= 0 && ZRTResponse.toInt(sl) > kcjsl) {
			error = "出借数量不能大于可出借数量" + kcjsl + "！";
		}
		if (error != null) {
			Dialogs.showConfirmDialog("提示", "确  定", error);
			return;
		}
		// Values are held in final locals so the order sent from the dialog matches the text that
		// was confirmed, whatever changes on screen meanwhile.
		final String jysdm = TradeAccounts.sJYSDM[gd];
		final String gddm = TradeAccounts.sGDDM[gd];
		final String qx = ZRTResponse.at(mRates.resp_sHYQX, row);
		final String rate = ZRTResponse.at(mRates.resp_sHYLL, row);
		final String ywlx = ZRTResponse.at(mRates.resp_sYWBZ, row);
		// The maturity date is today plus the term in days. For example, term "14" gives the date
		// 14 days from now. A term that is not a number counts as 0, which gives today.
		final String dqr = ZRTResponse.dateAfter(ZRTResponse.toInt(qx));
		String text = "股东代码：" + gddm + "\n证券：" + stockCode + " " + tv_zrt_zqmc.getText() + "\n出借期限：" + qx + "天\n费率："
				+ rate + "%\n到期日：" + dqr + "\n出借数量：" + sl + "\n您确认出借吗？";
		Dialogs.showConfirmDialogYesNo("出借确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The rate goes in the price slot and the maturity date in the expiry slot, with
				// today as the start date.
				request.reqZRTCJWTQR(listener, ZRTCJZQFYDCJHandle.this, WTQR_VERSION, jysdm, gddm, MMLB_CJ, stockCode, sl, rate, dqr,
						ZRTResponse.dateAfter(0), ywlx, "");
			}
		});
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof ZRTCJQXFLCXMsg) {
				mRates = (ZRTCJQXFLCXMsg) msg;
				fillTerms();
			} else if (msg instanceof JYKMMGSMsg) {
				JYKMMGSMsg m = (JYKMMGSMsg) msg;
				// A reply whose first record is for another code is dropped. This covers the user
				// typing a new code before the old lookup answers.
				if (m.resp_wCount <= 0 || !stockCode.equals(ZRTResponse.at(m.resp_pszCode_s, 0))) {
					return;
				}
				// 多个市场时取与所选股东代码相同的一个
				int index = 0;
				int gd = snr_zrt_gddm.getSelectedItemPosition();
				String gddm = gd >= 0 ? ZRTResponse.at(TradeAccounts.sGDDM, gd) : "";
				// The last record whose account matches the selected one wins. With no match, the
				// first record (index 0) is used.
				for (int i = 0; i < m.resp_wCount; i++) {
					if (gddm.equals(ZRTResponse.at(m.resp_sGDDM_s, i))) {
						index = i;
					}
				}
				tv_zrt_zqmc.setText(ZRTResponse.at(m.resp_pszName_s, index));
				String kc = ZRTResponse.at(m.resp_sGFKYS_s, index);
				// Parsed as a double, then truncated: "1000.00" gives 1000. Unparsable text gives
				// 0, which then blocks any positive quantity at submit.
				kcjsl = (long) ZRTResponse.toDouble(kc);
				tv_zrt_kcjsl.setText(kc);
				// 股东代码跟随证券所在的市场
				String sGDDM = ZRTResponse.at(m.resp_sGDDM_s, index);
				for (int i = 0; TradeAccounts.sGDDM != null && i < TradeAccounts.sGDDM.length; i++) {
					// The spinner switches only to an account that is in the local list and
					// differs from the selected one. The break stops at the first such entry.
					if (sGDDM.length() > 0 && sGDDM.equals(TradeAccounts.sGDDM[i]) && !sGDDM.equals(gddm)) {
						snr_zrt_gddm.setSelection(i);
						break;
					}
				}
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg m = (JYWTQRMsg) msg;
				String message = StringUtils.isEmpty(m.resp_sXX) ? "出借申报已提交！" : m.resp_sXX;
				if (!StringUtils.isEmpty(m.resp_sHTXH)) {
					message += "\n委托编号：" + m.resp_sHTXH;
				}
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				// The quantity is cleared and the lookup sent again so the lendable figure
				// reflects the order just placed.
				et_zrt_sl.setText("");
				reqKMMGS();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base handler is called with false, and this method then shows its own dialog. If
			// the base gives no text, the message depends on the type; any other type gets the
			// rate-table message.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				if (msg instanceof JYWTQRMsg) {
					errorMsg = "出借申报失败！";
				} else if (msg instanceof JYKMMGSMsg) {
					errorMsg = "可出借数量查询失败！";
				} else {
					errorMsg = "出借期限费率查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
