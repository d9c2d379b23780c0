/*
 * Turns the shared contract screen into direct cash repayment: only financing contracts are
 * listed, an amount must be typed, and submission goes through reqZRTJRZJHK instead of the entrust
 * request, with its JYZJHKMsg reply handled by the inherited listener.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;

/**
 * 转融通约定直接还款（信用账户）：列出未了结的融资借入合约，选中后输入还款金额，提交 JYZJHKMsg
 * （jy_zjhk_1 版本 1，币种 "0" 人民币，业务类型 "1" 融资，带合约编号）。
 */
public class ZRTJRYDZJHKHandle extends ZRTJRYDTQGHHandle {

	/** 直接还款请求的版本：1 起发送业务类型和合约编号 */
	protected static final int ZJHK_VERSION = 1;

	@Override
	protected String getHYFX() {
		return "1";
	}

	@Override
	protected String getPageTitle() {
		return "直接还款";
	}

	@Override
	protected void submit(final int row) {
		final String je = inputAmount(row, true);
		if (je == null) {
			return;
		}
		confirm(row, "还款金额：" + je, new Runnable() {
			@Override
			public void run() {
				request.reqZRTJRZJHK(mListNetListener, ZRTJRYDZJHKHandle.this, ZJHK_VERSION, "0", je, "1",
						ZRTResponse.at(mMsg.resp_sHYBH, row));
			}
		});
	}
}
