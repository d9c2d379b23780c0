/*
 * Changes the trading password or the fund password. onBind fills the type spinner and binds the
 * button. submit validates the three inputs, stores the chosen type and the new password in
 * fields, and sends JYServices.jy_xgjymm. On a successful reply, NetListener reads those fields to
 * update TradeAccounts.jymm or zjmm, so later requests use the new value. Because the reply
 * handler reads the fields, it always applies whatever the most recent submit stored.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 修改密码（JYJYMM）：选密码类型（交易密码 / 资金密码），输入原密码、新密码和确认密码。
 * 修改成功后，之后的交易请求使用新密码（TradeAccounts.jymm / zjmm）。
 */
public class JYUpdatePasswordHandle extends ADefaultViewHandle {

	/**
	 * Display names, indexed in parallel with TYPE_IDS by spinner position.
	 */
	private static final String[] TYPE_NAMES = { "交易密码", "资金密码" };
	/** 密码类型：1 交易密码、2 资金密码 */
	private static final String[] TYPE_IDS = { "1", "2" };

	private Spinner snr_password_type;
	private EditText et_old_password, et_new_password, et_confirm_password;
	private Button btn_update_password_ok;
	/**
	 * Holds the new password between submit and the success reply, which copies it into
	 * TradeAccounts.
	 */
	private String newPassword = "";
	private String passwordType = "1";
	private final NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_password_type = (Spinner) CA.getView("snr_password_type");
		et_old_password = (EditText) CA.getView("et_old_password");
		et_new_password = (EditText) CA.getView("et_new_password");
		et_confirm_password = (EditText) CA.getView("et_confirm_password");
		btn_update_password_ok = (Button) CA.getView("btn_update_password_ok");

		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, TYPE_NAMES);
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_password_type.setAdapter(typeAdapter);
		clearInput();
		btn_update_password_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				submit();
			}
		});
	}

	private void clearInput() {
		et_old_password.setText("");
		et_new_password.setText("");
		et_confirm_password.setText("");
	}

	private void submit() {
		// Inputs are trimmed, so leading or trailing spaces are never part of a password that is
		// sent.
		String oldPassword = et_old_password.getText().toString().trim();
		String newPwd = et_new_password.getText().toString().trim();
		String confirm = et_confirm_password.getText().toString().trim();
		// The checks run in order and only the first failure is shown. An empty confirmation fails
		// only at the mismatch check.
		if (StringUtils.isEmpty(oldPassword)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入原密码！");
		} else if (StringUtils.isEmpty(newPwd)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入新密码！");
		} else if (!newPwd.equals(confirm)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "两次输入的新密码不一致！");
		} else if (newPwd.equals(oldPassword)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "新密码不能与原密码相同！");
		} else {
			// Position -1, meaning no selection, is clamped to 0, which gives the trading password
			// type.
			int pos = Math.max(0, snr_password_type.getSelectedItemPosition());
			passwordType = TYPE_IDS[pos];
			newPassword = newPwd;
			JYServices.jy_xgjymm(TradeAccounts.khbslx, TradeAccounts.zjzh, oldPassword, newPwd, TradeAccounts.tradeMark,
					TradeAccounts.deptID, TradeAccounts.customerId, passwordType, listener, EMsgLevel.normal, "jy_xgjymm", 0,
					this, null);
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYJYMMMsg) {
				// "1" updates the trading password, and any other stored type, here "2", updates
				// the fund password.
				if ("1".equals(passwordType)) {
					TradeAccounts.jymm = newPassword;
				} else {
					TradeAccounts.zjmm = newPassword;
				}
				clearInput();
				String text = ((JYJYMMMsg) msg).resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确定", StringUtils.isEmpty(text) ? "密码修改成功！" : text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false stops the base listener from showing its own message. The inputs are
			// kept so the user can correct them.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "密码修改失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
