/*
 * Shows the current fund account and a button that requests an SMS token of type "2" through
 * JYRequest.reqHQDXKL. The button is disabled while the request is out and enabled again in both
 * onSuccess and onError, so one tap sends one request. The reply message, or a default text, is
 * written under the account and also shown in a dialog, as are error texts.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 手机密令解绑：为当前资金账号申请解除手机密令，交易服务器把解绑短信口令（口令类型 "2"）发到账户登记的手机上。
 */
public class SJMLJieBangHandle extends ADefaultViewHandle {

	/** 口令类型 */
	private static final String KLLX = "2";

	private TextView tv_sjml_zjzh;
	private TextView tv_sjml_msg;
	private Button btn_sjml_submit;
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_sjml_zjzh = (TextView) CA.getView("tv_sjml_zjzh");
		tv_sjml_msg = (TextView) CA.getView("tv_sjml_msg");
		btn_sjml_submit = (Button) CA.getView("btn_sjml_submit");
		tv_sjml_zjzh.setText(TradeAccounts.zjzh);
		tv_sjml_msg.setText("点击“解绑手机密令”后，解绑短信口令将发送到您登记的手机上。");
		btn_sjml_submit.setText("解绑手机密令");
		btn_sjml_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				// Disabling before sending stops repeated taps from sending duplicate token
				// requests.
				btn_sjml_submit.setEnabled(false);
				JYRequest.getInstance().reqHQDXKL(mNetListener, SJMLJieBangHandle.this, 0, KLLX);
			}
		});
		// Enabled at every bind, so the screen always starts with a usable button.
		btn_sjml_submit.setEnabled(true);
	}

	/** 获取短信口令的应答 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Re-enabled before the type check, so any reply frees the button.
			btn_sjml_submit.setEnabled(true);
			if (msg instanceof HQDXKLMsg) {
				String message = ((HQDXKLMsg) msg).resp_sXX;
				if (StringUtils.isEmpty(message)) {
					message = "手机密令解绑申请已提交，短信口令已发送。";
				}
				tv_sjml_msg.setText(message);
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			btn_sjml_submit.setEnabled(true);
			// The base listener's error text is used when present; an empty one is replaced by the
			// default below.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "手机密令解绑失败！";
			}
			// Written to the page as well as the dialog, so the result stays visible after the
			// dialog closes.
			tv_sjml_msg.setText(errorMsg);
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
