/*
 * Checks whether the account has signed an agreement and offers to sign it if not. onBind reads
 * the bundle flag into type, and req() queries the signing status with xylx "3" for type 2 or "4"
 * otherwise, choosing the dialog title to match. A status of "0" shows the agreement text with
 * reject and accept buttons. Accepting calls reqXYQS, and the reply message is shown in a dialog.
 * Any other status writes the message into tv_tzgw.
 */
package com.fennovik.androidpad.handle.lczx;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JJServices;
import com.fennovik.commons.services.JYServices;

public class LCZXYZLDZQSHandle extends ADefaultViewHandle {

	private LinearLayout xx_loading_layout;
	private TextView tv_tzgw;
	private LinearLayout xx_tzgw_layout;
	private String dialogTilte = "电子签名约定书签署";
	// 2：元添利协议，其他：电子签名约定书
	private int type = 0;
	/**
	 * Agreement type shared by the status query and the signing request; it is cleared on reject
	 * and after a signing request is sent.
	 */
	protected String xylx = "";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		xx_loading_layout = (LinearLayout) CA.getView("xx_loading_layout");
		tv_tzgw = (TextView) CA.getView("tv_tzgw");
		xx_tzgw_layout = (LinearLayout) CA.getView("xx_tzgw_layout");
		xx_tzgw_layout.setVisibility(LinearLayout.VISIBLE);
		// Bundle.getInt returns 0 when the key is absent, so a missing flag takes the "4" branch
		// in req().
		type = bundle.getInt("xueyiqianshu_flag");
		req();
	}

	private void req() {
		// The same zero value is passed for both paging arguments of the query.
		short offset = 0;
		if (type == 2) {
			dialogTilte = "元添利协议签署";
			xylx = "3";
			// 类型为2时设置xylx为3
			JYServices.jy_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh,
					TradeAccounts.deptID, TradeAccounts.jymm, xylx, offset,
					offset, new NetListListener(), EMsgLevel.normal,
					"jj_xyqscx", false, 0, this, null);
		} else {
			xylx = "4";
			dialogTilte = "电子签名约定书签署";
			JYServices.jy_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh,
					TradeAccounts.deptID, TradeAccounts.jymm, xylx, offset,
					offset, new NetListListener(), EMsgLevel.normal,
					"jj_xyqscx", false, 0, this, null);
		}
	}

	private class NetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYXYQYQKCXMsg) {
				// The loading view is hidden only when a status reply arrives.
				xx_loading_layout.setVisibility(LinearLayout.GONE);
				JYXYQYQKCXMsg mJYXYQYQKCXMsg = (JYXYQYQKCXMsg) msg;
				if (mJYXYQYQKCXMsg.resp_sQYZT.equals("0")) {
					Dialogs.showConfirmDialogYesNo(dialogTilte,
							mJYXYQYQKCXMsg.resp_wsXX, "不接受",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int arg1) {
									dialog.dismiss();
									// Rejecting clears xylx, so nothing is left for a later
									// signing request.
									xylx = "";
								}
							}, "接受", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int arg1) {
									// The signing request runs before the dialog is dismissed and
									// uses xylx as set by req().
									reqXYQS(xylx, "A");
									dialog.dismiss();
								}
							});
				} else {
					tv_tzgw.setText("温馨提示：" + mJYXYQYQKCXMsg.resp_wsXX);
				}

			} else if (msg instanceof JJXJBXYQSCXMsg) {
				JJXJBXYQSCXMsg mJJXJBXYQSCXMsg = (JJXJBXYQSCXMsg) msg;
				Dialogs.showConfirmDialog("提示", "确定", mJJXJBXYQSCXMsg.resp_xx_s);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Whatever message the base returns is always shown in an error dialog.
			String errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	protected void reqXYQS(String type, String czlx) {
		// 签约 解约
		JJServices.jj_xyqscx(TradeAccounts.khbslx, TradeAccounts.zjzh,
				TradeAccounts.deptID, TradeAccounts.jymm, "", czlx, xylx,
				TradeAccounts.tradeMark, new NetListListener(),
				EMsgLevel.normal, "jj_xyqscx", 1, false, this, null);
		// Cleared right after sending, so only a new req() sets the agreement type again.
		xylx = "";
	}

}
