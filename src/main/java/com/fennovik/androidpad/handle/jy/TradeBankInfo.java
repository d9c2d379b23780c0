/*
 * A singleton that queries the logged-in account's depository banks and stores the answer in its
 * public fields and in TradeAccounts.bankInfo. reqBankInfo records toPage and bundle, then sends
 * either the multi-account or the single-account query, chosen by the jy_multiAccounts dimension;
 * both replies reach the same NetListener. A non-empty answer replaces the bank arrays, recomputes
 * yhye, and with toPage 1 rebinds the left trade menu on the menu stored in
 * TradeAccounts.forward_transfer. An empty answer clears bankInfo and shows a message.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;

/**
 * 已登录交易账号的存管银行列表，由银证转账-银行查询（JYYZZZYHCX；配置 jy_multiAccounts 为 1 时用
 * 多存管银行查询 JYDZHYHCX）的应答填写。各数组按银行一一对应，标志为 "1" 表示需要/可以。
 * 查到后 TradeAccounts.bankInfo 不再为 null，其各行依次为：银行代码、银行名称、货币代码、
 * 银转证需资金密码、银转证需银行密码、证转银需资金密码、证转银需银行密码、可查银行余额、
 * 查余额需资金密码、查余额需银行密码（多账户时再加对应资金账号、资金账号名称两行）。
 */
public class TradeBankInfo {

	private static final TradeBankInfo instance = new TradeBankInfo();

	/** forward_transfer（0 到 7）对应的交易左侧菜单 */
	private static final String[] TRANSFER_MENU_IDS = { "jy_yhzzq", "jy_zqzyh", "jy_zzcx", "jy_yhye",
			"jy_zjye", "jy_zjgj", "jy_zjdb", "jy_dbls" };

	public String[] yhdm;// 银行代码
	public String[] yhmc;// 银行名称
	public String[] hbdm;// 货币代码
	/** 1：至少一家银行可查银行余额 */
	public int yhye = 0;

	/**
	 * Unlike yhdm, yhmc and hbdm, these arrays are static; each non-empty answer replaces them.
	 */
	public static String[] yhye_zjmm;// 查银行余额是否需资金密码
	public static String[] yhye_yhmm;// 查银行余额是否需银行密码
	/** 以下三项只在多资金账户时有值，否则为 null */
	public static String[] multi_dyzjzh;// 对应资金账号
	public static String[] multi_dyzjzhmc;// 对应资金账号名称
	public static String[] multi_yhye;// 是否可查银行余额

	/**
	 * Remembered from the latest reqBankInfo call; if a second call comes before the first answer,
	 * that answer uses the second call's values.
	 */
	private Bundle bundle;
	private int toPage;
	private final NetListener listener = new NetListener();

	public static TradeBankInfo getInstance() {
		return instance;
	}

	/**
	 * 查询银行列表。
	 *
	 * @param owner 请求的所有者，可为 null
	 * @param toPage 1：查到后打开 TradeAccounts.forward_transfer 记下的页面（重新绑定交易左侧菜单并选中该菜单）；0：只查询
	 * @param bundle 共用的 bundle
	 */
	public void reqBankInfo(INetMsgOwner owner, int toPage, Bundle bundle) {
		this.bundle = bundle;
		this.toPage = toPage;
		// Only the value 1 selects the multi-account query; any other value uses the
		// single-account one.
		if (Res.getDimen("jy_multiAccounts") == 1) {
			JYServices.jy_dzhyhcx(TradeAccounts.zjzh, TradeAccounts.jymm, listener, EMsgLevel.normal, "jy_dzhyhcx", 0,
					false, owner, null);
		} else {
			JYServices.jy_YZZZYHCX(TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.khh,
					listener, EMsgLevel.normal, "jy_YZZZYHCX", 0, owner, null);
		}
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			String[][] info;
			if (msg instanceof JYDZHYHCXMsg) {
				JYDZHYHCXMsg m = (JYDZHYHCXMsg) msg;
				// A count of zero or less clears only bankInfo; yhdm and the other fields keep
				// values from an earlier answer.
				if (m.resp_wCount <= 0) {
					noBank();
					return;
				}
				// The row order must match the layout described on the class, because readers
				// index bankInfo by row; the single-account branch builds the first ten rows in
				// the same order.
				info = new String[][] { m.resp_sYHDM_s, m.resp_wsYHMC_s, m.resp_sHBDM_s, m.resp_sYHZQ_ZJMM_s,
						m.resp_sYHZQ_YHMM_s, m.resp_sZQYH_ZJMM_s, m.resp_sZQYH_YHMM_s, m.resp_sYHYE_s,
						m.resp_sYHYE_ZJMM_s, m.resp_sYHYE_YHMM_s, m.resp_sZJZH_s, m.resp_wsZJZHMC_s };
				multi_dyzjzh = m.resp_sZJZH_s;
				multi_dyzjzhmc = m.resp_wsZJZHMC_s;
				multi_yhye = m.resp_sYHYE_s;
			} else if (msg instanceof JYYZZZYHCXMsg) {
				JYYZZZYHCXMsg m = (JYYZZZYHCXMsg) msg;
				if (m.resp_wCount <= 0) {
					noBank();
					return;
				}
				info = new String[][] { m.resp_sYHDM_s, m.resp_wsYHMC_s, m.resp_sHBDM_s, m.resp_sYHZQ_ZJMM_s,
						m.resp_sYHZQ_YHMM_s, m.resp_sZQYH_ZJMM_s, m.resp_sZQYH_YHMM_s, m.resp_sYHYE_s,
						m.resp_sYHYE_ZJMM_s, m.resp_sYHYE_YHMM_s };
				multi_dyzjzh = null;
				multi_dyzjzhmc = null;
				multi_yhye = null;
			} else {
				return;
			}
			yhdm = info[0];
			yhmc = info[1];
			hbdm = info[2];
			yhye = 0;
			// Example: info[7] of {"0","1"} sets yhye to 1, while all "0" or an empty array leaves
			// it 0.
			for (String flag : info[7]) {
				if ("1".equals(flag)) {
					yhye = 1;
				}
			}
			yhye_zjmm = info[8];
			yhye_yhmm = info[9];
			// Stored last, after the other fields are set, so a non-null bankInfo comes with
			// matching yhdm, yhmc and hbdm.
			TradeAccounts.bankInfo = info;

			// toPage 0, a null bundle, or a page outside 0 to 7 skips navigation; the bank data is
			// still stored.
			int page = TradeAccounts.forward_transfer;
			if (toPage == 1 && bundle != null && page >= 0 && page < TRANSFER_MENU_IDS.length) {
				// 左侧菜单重新绑定时选中该菜单，并因 bankInfo 已有而直接打开右侧页面
				bundle.putString("TRADE_MENU_ID", TRANSFER_MENU_IDS[page]);
				ViewGuide.reBindView("base_frame_content_left", bundle);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Failures go to the base listener with true; bankInfo and the bank fields are left as
			// they were.
			return super.onError(msg, true);
		}

		/** 没有存管银行：bankInfo 保持 null，下次进入转账页面时再查 */
		private void noBank() {
			// Left null so that the next entry to a transfer page queries again.
			TradeAccounts.bankInfo = null;
			Sys.showMessage("没有查询到存管银行信息！");
		}
	}
}
