/*
 * Extends the funding borrow application to securities. A typed six-digit code triggers a name
 * lookup and a query of the dedicated position holdings, and the available quantity for that code
 * becomes the borrowing limit.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;

/**
 * 转融通约定融券借入申请（信用账户）：与融资借入申请相同，另输入证券代码（名称由 JYKMMGSMsg 查得），
 * 可借数量为专用头寸持仓中该证券的可用数量（ZRTZYTCCCCXMsg），借入数量为股数；业务类型 "2"（融券）。
 */
public class ZRTJRYDRQJRSQHandle extends ZRTJRYDRZJRSQHandle {

	protected EditText et_zrt_zqdm = null;
	protected TextView tv_zrt_zqmc = null;
	protected String stockCode = "";

	@Override
	protected boolean isStock() {
		return true;
	}

	@Override
	protected void bindStockViews() {
		et_zrt_zqdm = (EditText) CA.getView("et_zrt_zqdm");
		tv_zrt_zqmc = (TextView) CA.getView("tv_zrt_zqmc");
		// Removing before adding keeps a single watcher even when onBind runs again. The following
		// setText("") reaches onCodeChanged with an empty code equal to stockCode, so it queries
		// nothing.
		et_zrt_zqdm.removeTextChangedListener(codeWatcher);
		et_zrt_zqdm.addTextChangedListener(codeWatcher);
		stockCode = "";
		et_zrt_zqdm.setText("");
		tv_zrt_zqmc.setText("");
	}

	@Override
	protected String getStockCode() {
		return stockCode;
	}

	@Override
	protected String getStockName() {
		return tv_zrt_zqmc == null ? "" : tv_zrt_zqmc.getText().toString();
	}

	/** 可借数量：该证券的专用头寸可用数量 */
	@Override
	protected void reqKJSL() {
		// Without a full code there is no holding to sum, so kjsl stays -1 and submit skips the
		// limit check.
		if (stockCode.length() == 6) {
			request.reqZRTZYTCCCQuery(listener, this, 0, "", stockCode, (short) 0, "");
		}
	}

	@Override
	protected void onCodeChanged(String code) {
		// An unchanged code means the watcher fired without a real change, so the lookups are not
		// repeated.
		if (code.equals(stockCode)) {
			return;
		}
		stockCode = code.length() == 6 ? code : "";
		kjsl = -1;
		tv_zrt_kjsl.setText("");
		tv_zrt_zqmc.setText("");
		if (stockCode.length() == 6) {
			Sys.hideInputMethod();
			// 新代码：交易所和股东代码送空，应答给出代码所在的市场
			request.reqZRTJRKMMGS(listener, this, KMMGS_VERSION, "", "", stockCode, MMLB_JR, "", "", ZRTResponse.dateAfter(0),
					getYWLX(), "");
			reqKJSL();
		}
	}

	@Override
	protected void onStockName(JYKMMGSMsg m) {
		// A reply for a code that is no longer in the box is ignored.
		if (m.resp_wCount > 0 && stockCode.equals(ZRTResponse.at(m.resp_pszCode_s, 0))) {
			tv_zrt_zqmc.setText(ZRTResponse.at(m.resp_pszName_s, 0));
			// 股东代码跟随证券所在的市场
			String gddm = ZRTResponse.at(m.resp_sGDDM_s, 0);
			for (int i = 0; RzrqAccounts.sGDDM != null && i < RzrqAccounts.sGDDM.length; i++) {
				if (gddm.length() > 0 && gddm.equals(RzrqAccounts.sGDDM[i])) {
					snr_zrt_gddm.setSelection(i);
				}
			}
		}
	}
}
