/*
 * Requests the advisor text for the current funds account and shows it in one text view, hiding
 * the loading layout once the reply arrives.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.xx.XXTZGWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.XXServices;

public class XXTZGWHandle extends ADefaultViewHandle {

	private TextView     tv_tzgw            = null;
	private LinearLayout xx_loading_layout = null;
	private LinearLayout xx_tzgw_layout    = null;

	@Override public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Keeps the bundle passed to this bind in the handle's field.
		this.bundle = bundle;
		xx_loading_layout = (LinearLayout) CA.getView("xx_loading_layout");
		tv_tzgw = (TextView) CA.getView("tv_tzgw");
		xx_tzgw_layout = (LinearLayout) CA.getView("xx_tzgw_layout");
		xx_tzgw_layout.setVisibility(View.VISIBLE);
		req();
	}

	private void req() {
		// Uses the account held in TradeAccounts.zjzh and the tag "xx_tzgw", and each call gets a
		// new listener.
		XXServices.xx_tzge(TradeAccounts.zjzh, new NetListListener(),
				EMsgLevel.normal, "xx_tzgw",  0, this, null);
	}

	private class NetListListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof XXTZGWMsg) {
				// The loading layout is hidden only on success, so after an error it stays
				// visible.
				xx_loading_layout.setVisibility(View.GONE);
				XXTZGWMsg mXXTZGWMsg = (XXTZGWMsg) msg;
				String temp = mXXTZGWMsg.resp_sContent;
				// Each carriage return becomes a line break, so "a\r\nb" turns into "a\n\nb" and
				// shows a blank line.
				temp = temp.replaceAll("\r", "\n");
				tv_tzgw.setText(temp);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false stops the base class from showing its own system message, and this
			// dialog shows the returned text instead.
			String errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确   定",
					errorMsg);
			return errorMsg;
		}
	}
}
