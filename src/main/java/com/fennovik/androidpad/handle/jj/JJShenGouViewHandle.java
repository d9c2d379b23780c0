/*
 * Reuses the parent subscription page and changes only its hooks: the page name, trade type SG,
 * market-query flag "2" and the minimum amount read from resp_xzsgje.
 */
package com.fennovik.androidpad.handle.jj;

import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;

/**
 * 场外基金 -> 基金申购：与认购页面相同，列出处于申购期的基金，业务类型为 SG。
 */
public class JJShenGouViewHandle extends JJRenGouViewHandle {

	@Override
	protected String getYwName() {
		return "申购";
	}

	/** 交易类型：SG 申购 */
	@Override
	protected String getJylx() {
		return "SG";
	}

	/** 基金行情查询的认购申购标志：2 申购期 */
	@Override
	protected String getRgsgbz() {
		return "2";
	}

	/** 最低申购金额 */
	@Override
	protected String getMinMoney(JJMMXXCXMsg msg) {
		return msg.resp_xzsgje;
	}
}
