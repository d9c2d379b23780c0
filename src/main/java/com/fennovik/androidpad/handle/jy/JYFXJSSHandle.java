/*
 * Shows the risk-disclosure agreement with its signing state, and lets the user sign it or revoke
 * a signature. onBind wires the button and calls req. req clears qyzt, disables the button and
 * queries the signing state. The query reply fills qyzt, the content text and the button label,
 * then re-enables the button. A click opens a confirm dialog chosen by qyzt, and confirming sends
 * the sign or revoke request. One NetListener handles both replies, and a successful sign or
 * revoke reply calls req again so the page shows the new state.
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
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 风险揭示书签署：查询风险揭示书（协议类型 jy_fxjss_xylx）的签约情况并显示其内容；
 * 未签署时可点“签署”提交（操作类型 "A"），已签署时可撤销（"D"）。
 */
public class JYFXJSSHandle extends ADefaultViewHandle {

	private TextView tv_jy_fxjss_zt;
	private TextView tv_jy_fxjss_content;
	private Button btn_jy_fxjss_submit;

	/**
	 * Agreement type is read from resources once, when the handle is created. The same value goes
	 * into the state query and into every sign or revoke request.
	 */
	private String xylx = Res.getString("jy_fxjss_xylx");
	/** 当前签约状态："0" 未签署，"1" 已签署 */
	private String qyzt = null;
	private JYRequest request = JYRequest.getInstance();
	/**
	 * One listener serves both the state query and the sign or revoke request. It tells the
	 * replies apart by message class.
	 */
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_jy_fxjss_zt = (TextView) CA.getView("tv_jy_fxjss_zt");
		tv_jy_fxjss_content = (TextView) CA.getView("tv_jy_fxjss_content");
		btn_jy_fxjss_submit = (Button) CA.getView("btn_jy_fxjss_submit");
		btn_jy_fxjss_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				submit();
			}
		});
		// The first query is sent at bind time, so the button stays disabled until a reply
		// arrives.
		req();
	}

	private void req() {
		// Clearing qyzt makes submit do nothing while a query is outstanding, on top of the
		// disabled button.
		qyzt = null;
		tv_jy_fxjss_zt.setText("正在查询风险揭示书...");
		btn_jy_fxjss_submit.setEnabled(false);
		request.reqXYQYQKCX(mNetListener, this, 0, xylx);
	}

	private void submit() {
		// Any qyzt other than "0" or "1", including null before the first reply, shows no dialog.
		if ("0".equals(qyzt)) {
			Dialogs.showConfirmDialogYesNo("风险揭示书", "本人已阅读并理解风险揭示书的全部内容，确认签署？", "取消", null, "确认签署",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog, int which) {
							dialog.dismiss();
							// Operation "A" signs the agreement. The account type and fund account
							// come from the logged-in TradeAccounts.
							request.reqXYQSCX(mNetListener, JYFXJSSHandle.this, 1, "", "A", xylx, TradeAccounts.khbslx,
									TradeAccounts.zjzh);
						}
					});
		} else if ("1".equals(qyzt)) {
			Dialogs.showConfirmDialogYesNo("风险揭示书", "是否要撤销已签署的风险揭示书？", "返回", null, "确定撤销",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog, int which) {
							dialog.dismiss();
							// Operation "D" revokes the existing signature, with the same
							// agreement type and accounts as signing.
							request.reqXYQSCX(mNetListener, JYFXJSSHandle.this, 1, "", "D", xylx, TradeAccounts.khbslx,
									TradeAccounts.zjzh);
						}
					});
		}
	}

	/** 签约情况和签署的应答 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYXYQYQKCXMsg) {
				JYXYQYQKCXMsg m = (JYXYQYQKCXMsg) msg;
				qyzt = m.resp_sQYZT;
				// A null content field is shown as empty text.
				tv_jy_fxjss_content.setText(m.resp_wsXX == null ? "" : m.resp_wsXX);
				if ("1".equals(qyzt)) {
					tv_jy_fxjss_zt.setText("签约状态：已签署");
					btn_jy_fxjss_submit.setText("撤销签署");
				} else {
					tv_jy_fxjss_zt.setText("签约状态：未签署");
					btn_jy_fxjss_submit.setText("签  署");
				}
				btn_jy_fxjss_submit.setEnabled(true);
			} else if (msg instanceof JJXJBXYQSCXMsg) {
				String message = ((JJXJBXYQSCXMsg) msg).resp_xx_s;
				// An empty server message falls back to a generic success text. req then
				// re-queries, so qyzt and the button follow the new state.
				Dialogs.showConfirmDialog("温馨提示", "确  定", StringUtils.isEmpty(message) ? "提交成功！" : message);
				req();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false keeps the base listener from showing its own message; this method
			// shows exactly one dialog.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// The default text depends on which request failed, judged by the message class.
				errorMsg = msg instanceof JJXJBXYQSCXMsg ? "风险揭示书签署失败！" : "风险揭示书查询失败！";
			}
			// Only a failed state query overwrites the status label. After a failed sign request,
			// the label and button keep their last state.
			if (msg instanceof JYXYQYQKCXMsg) {
				tv_jy_fxjss_zt.setText(errorMsg);
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
