/*
 * Extends the cash subscription form with a constituent stock code and the holder account that
 * owns that stock. The parent's hook methods are overridden to set up the extra views, validate
 * them, add them to the confirmation text and clear them. sendOrder calls JJServices.jj_etfxdrg
 * directly with the constituent fields and the ETF code.
 */
package com.fennovik.androidpad.handle.jy;

import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JJServices;

/**
 * ETF 网下股票认购（JJETFSQ，委托类别 2、买卖类别 B）：在现金认购表单上加成份股代码和成份股所在的股东代码，
 * 数量为用来认购的成份股股数。成份股的交易所和股东代码作为成份股、关联股东字段发出，ETF 代码作为 ETF代码字段发出。
 */
public class ETFWXGPRGHandle extends ETFWXXJRGHandle {

	protected EditText et_etf_cfgdm;
	/**
	 * Spinner of holder accounts from which the constituent stock comes; its position indexes the
	 * TradeAccounts arrays.
	 */
	protected Spinner snr_etf_glgddm;

	@Override
	protected String getWtlb() {
		return WTLB_WXGPRG;
	}

	@Override
	protected String getTitleText() {
		return "网下股票认购";
	}

	@Override
	protected String getAmountLabel() {
		return "成份股数量:";
	}

	@Override
	protected void initExtraViews() {
		et_etf_cfgdm = (EditText) CA.getView("et_etf_cfgdm");
		snr_etf_glgddm = (Spinner) CA.getView("snr_etf_glgddm");
		setGddmAdapter(snr_etf_glgddm);
	}

	@Override
	protected void clearInput() {
		super.clearInput();
		et_etf_cfgdm.setText("");
	}

	@Override
	protected String checkExtraInput() {
		// Returning a non-null text blocks the order and is the message shown. null means the
		// extra fields passed.
		if (et_etf_cfgdm.getText().toString().trim().length() != 6) {
			return "请输入6位成份股代码！";
		}
		// -1 means no holder account is selected in the spinner.
		if (gddmIndex(snr_etf_glgddm) == -1) {
			return "请选择成份股股东代码！";
		}
		return null;
	}

	@Override
	protected String getExtraConfirmText() {
		int gl = gddmIndex(snr_etf_glgddm);
		// The -1 case shows an empty holder; normally checkExtraInput has already refused it.
		return "\n成份股代码：" + et_etf_cfgdm.getText().toString().trim() + "\n成份股股东：" + (gl == -1 ? "" : TradeAccounts.sGDDM[gl]);
	}

	@Override
	protected void sendOrder(String jysdm, String gddm, String code, String amount) {
		int gl = gddmIndex(snr_etf_glgddm);
		// The index comes from the constituent holder spinner, not the ETF holder. The exchange
		// taken from it is passed both as the constituent's exchange and as the linked holder's
		// exchange.
		String gljysdm = TradeAccounts.sJYSDM[gl];
		String glgddm = TradeAccounts.sGDDM[gl];
		// JYRequest.reqETFXDRG 不带 ETF代码：直接调用带 ETF代码的 JJServices.jj_etfxdrg
		JJServices.jj_etfxdrg(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, jysdm, gddm,
				getWtlb(), getMmlb(), amount, gljysdm, et_etf_cfgdm.getText().toString().trim(), gljysdm, glgddm,
				TradeAccounts.tradeMark, code, mNetListener, EMsgLevel.normal, "jy_etfxdrg", 0, false, owner, null);
	}
}
