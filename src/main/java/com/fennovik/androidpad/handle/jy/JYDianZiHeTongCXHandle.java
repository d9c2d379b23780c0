/*
 * Reuses the signing list, but any selected row, whatever its status, fetches the contract text
 * and shows it in a plain OK dialog, so nothing is signed.
 */
package com.fennovik.androidpad.handle.jy;

import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.lang.StringUtils;

/**
 * 电子合同查询：与电子合同签署同一张合同列表（产品、签约状态、签署日期），点一行只查看合同内容，不签署。
 */
public class JYDianZiHeTongCXHandle extends JYDianZiHeTongQSHandle {

	@Override
	protected void onContractSelected() {
		request.reqQYHTNR(mListNetListener, owner, 0, cpdm, 0, 0);
	}

	@Override
	protected void onContractText(String htnr) {
		Dialogs.showConfirmDialog(cpmc + " 电子合同", "确  定", StringUtils.isEmpty(htnr) ? "（无合同内容）" : htnr);
	}
}
