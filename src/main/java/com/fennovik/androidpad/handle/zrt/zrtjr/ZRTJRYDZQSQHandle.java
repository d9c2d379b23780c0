/*
 * Turns the shared contract screen into a term-extension request for contracts of both directions.
 * bindViews fills a spinner with the term names; submit reads the chosen position and adds the
 * matching termDays entry to the contract's due date to get the new due date. It then sends the
 * full unpaid value along with both dates.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.widget.Spinner;

import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.Res;

/**
 * 转融通约定借入展期申请（信用账户）：列出未了结的约定借入合约，选中后选展期期限（zrtjrJRQXNames / zrtjrJRQXDays），
 * 提交 JYWTQRMsg（jy_wtqr_zrt 版本 5）：买卖类别 "ZQ"，委托数量为未还的数量（融券）或金额（融资），
 * 开始日期为原到期日，截止日期为展期后的到期日，业务类型为合约方向，带合约编号。
 */
public class ZRTJRYDZQSQHandle extends ZRTJRYDTQGHHandle {

	protected String[] termNames = Res.getStringArray("zrtjrJRQXNames");
	protected int[] termDays = Res.getIntArray("zrtjrJRQXDays");
	protected Spinner snr_zrt_qx = null;

	@Override
	protected String getPageTitle() {
		return "展期申请";
	}

	@Override
	protected void bindViews() {
		snr_zrt_qx = (Spinner) CA.getView("snr_zrt_qx");
		ZRTResponse.fillSpinner(snr_zrt_qx, termNames);
	}

	@Override
	protected void submit(final int row) {
		int qx = snr_zrt_qx.getSelectedItemPosition();
		// Position -1 (nothing chosen), or a position beyond termDays when the two resource arrays
		// differ in length, stops here with a prompt.
		if (qx < 0 || qx >= termDays.length) {
			Dialogs.showConfirmDialog("提示", "确  定", "请选择展期期限！");
			return;
		}
		final String dqr = ZRTResponse.at(mMsg.resp_sDQR, row);
		final String newDqr = ZRTResponse.dateAfter(dqr, termDays[qx]);
		// No amount is typed on this screen; the whole unpaid value is always extended.
		final String sl = unpaid(row);
		confirm(row, "展期期限：" + termNames[qx] + "\n展期后到期日：" + newDqr, new Runnable() {
			@Override
			public void run() {
				request.reqZRTJRWTQR(mListNetListener, ZRTJRYDZQSQHandle.this, WTQR_VERSION, ZRTResponse.at(mMsg.resp_sJYSDM, row),
						ZRTResponse.at(mMsg.resp_sGDDM, row), "ZQ", ZRTResponse.at(mMsg.resp_sZQDM, row), sl, "", newDqr, dqr,
						ZRTResponse.at(mMsg.resp_sHYFX, row), ZRTResponse.at(mMsg.resp_sHYBH, row));
			}
		});
	}
}
