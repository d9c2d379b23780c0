/*
 * Turns the shared contract screen into direct return of securities: only securities contracts are
 * listed, a whole share count up to the unpaid quantity must be typed, and the entrust request
 * carries "ZJHQ" with the direction fixed to "2".
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;

/**
 * 转融通约定直接还券（信用账户）：列出未了结的融券借入合约，选中后输入还券数量，提交 JYWTQRMsg
 * （jy_wtqr_zrt 版本 5，买卖类别 "ZJHQ"，业务类型 "2" 融券，带合约编号）。
 */
public class ZRTJRYDZJHQHandle extends ZRTJRYDTQGHHandle {

	@Override
	protected String getHYFX() {
		return "2";
	}

	@Override
	protected String getPageTitle() {
		return "直接还券";
	}

	@Override
	protected void submit(final int row) {
		final String sl = inputAmount(row, true);
		if (sl == null) {
			return;
		}
		confirm(row, "还券数量：" + sl, new Runnable() {
			@Override
			public void run() {
				request.reqZRTJRWTQR(mListNetListener, ZRTJRYDZJHQHandle.this, WTQR_VERSION, ZRTResponse.at(mMsg.resp_sJYSDM, row),
						ZRTResponse.at(mMsg.resp_sGDDM, row), "ZJHQ", ZRTResponse.at(mMsg.resp_sZQDM, row), sl, "", "", "", "2",
						ZRTResponse.at(mMsg.resp_sHYBH, row));
			}
		});
	}
}
