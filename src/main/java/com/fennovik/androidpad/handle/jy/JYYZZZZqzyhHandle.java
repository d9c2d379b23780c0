/*
 * Subclass of the bank-to-securities transfer page that overrides only four values: direction "2",
 * its title, 1 for getForwardTransfer, and row 5 for getFundPswRow.
 */
package com.fennovik.androidpad.handle.jy;

/**
 * 银证转账 - 证券转银行（JYYZZJHB，划拨方向 2）。页面与银行转证券相同，密码标志取 bankInfo 中
 * 证转银需资金密码、需银行密码两行。
 */
public class JYYZZZZqzyhHandle extends JYYZZZYhzzqHandle {

	/** bankInfo 中证转银需资金密码的行，下一行为需银行密码 */
	private static final int ROW_ZQZYH_ZJMM = 5;

	@Override
	protected String getTransferDirection() {
		return "2";
	}

	@Override
	protected String getTitle() {
		return "证券转银行";
	}

	@Override
	protected int getForwardTransfer() {
		return 1;
	}

	@Override
	protected int getFundPswRow() {
		return ROW_ZQZYH_ZJMM;
	}
}
