/*
 * Runs the margin-trading login dialog: it validates the entered credit account and password,
 * builds the device trade mark, and sends a login request through RzrqRequest. The nested listener
 * handles the reply. On success it copies the response arrays into the static RzrqAccounts, saves
 * or clears the remembered account, marks the session logged in, and starts the inactivity timer.
 * It then closes the dialog and switches the content frame according to MAIN_FLAG. The ok button
 * is disabled while a request is in flight, and both callbacks re-enable it.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RZRQTimer;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 融资融券登录对话框：输入信用资金账号和交易密码，以信用方式（JYKHJY，交易方式 "1"）鉴权。成功后填写
 * RzrqAccounts、启动融资融券超时定时器，关闭对话框并按 bundle 中的 MAIN_FLAG 打开融资融券（12）或转融通借入（27）。
 * 勾选“记住账号”时账号保存在偏好 user_key_rzrq_trade_login（格式：账号,,类型,1）。
 */
public class RZRQLoginDialogHandle extends ADefaultViewHandle {

	/**
	 * Preference file shared by the three keys below; the account key and the remember flag are
	 * read in onBind and written back only after a successful login.
	 */
	private static final String PREF_FILE = "mf_user_data";
	private static final String PREF_ACCOUNT = "user_key_rzrq_trade_login";
	private static final String PREF_REMEMBER = "save_rzrq_account_status";

	private EditText et_rzrq_login_account;
	private EditText et_rzrq_login_password;
	private CheckBox cb_rzrq_login_save;
	private Button btn_rzrq_login_ok;
	private Button btn_rzrq_login_cancel;

	private String inputAccount = "";
	private String inputPassword = "";
	private final LoginListener listener = new LoginListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_rzrq_login_account = (EditText) CA.getView("et_rzrq_login_account");
		et_rzrq_login_password = (EditText) CA.getView("et_rzrq_login_password");
		cb_rzrq_login_save = (CheckBox) CA.getView("cb_rzrq_login_save");
		btn_rzrq_login_ok = (Button) CA.getView("btn_rzrq_login_ok");
		btn_rzrq_login_cancel = (Button) CA.getView("btn_rzrq_login_cancel");

		// The remember flag decides both the checkbox state and whether the last saved account is
		// pre-filled; the password field is always cleared on bind.
		boolean remember = (Boolean) Sys.getPreference(PREF_FILE, PREF_REMEMBER, 0);
		cb_rzrq_login_save.setChecked(remember);
		et_rzrq_login_account.setText(remember ? savedAccount() : "");
		et_rzrq_login_password.setText("");
		btn_rzrq_login_ok.setEnabled(true);

		btn_rzrq_login_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		btn_rzrq_login_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Sys.hideInputMethod();
				dismiss();
			}
		});
	}

	/** 最近一次记住的账号（偏好中第一组的第一项） */
	private String savedAccount() {
		// The stored value may hold several groups separated by "|", each a comma list whose first
		// item is the account. For example, "acct1,,0,1|acct2,,0,1" yields "acct1".
		String saved = (String) Sys.getPreference(PREF_FILE, PREF_ACCOUNT, 2, "");
		if (StringUtils.isEmpty(saved)) {
			return "";
		}
		String first = saved.split("\\|")[0];
		return first.split(",")[0];
	}

	private void login() {
		Sys.hideInputMethod();
		// Both inputs are trimmed, so a value made only of spaces counts as empty and is rejected
		// below before any request is sent.
		inputAccount = et_rzrq_login_account.getText().toString().trim();
		inputPassword = et_rzrq_login_password.getText().toString().trim();
		if (StringUtils.isEmpty(inputAccount)) {
			Sys.showMessage("请输入您的信用账号！");
			return;
		}
		if (StringUtils.isEmpty(inputPassword)) {
			Sys.showMessage("请输入您的密码！");
			return;
		}
		// The account type and trade mark are written to the static RzrqAccounts before the
		// request, so they are already set even if the login then fails.
		RzrqAccounts.khbslx = "Z";
		RzrqAccounts.tradeMark = String.format("%s,%s,%s,%s,%s,%s,%s", TradeAccounts.phoneID, AndroidSystemInfo.IMEI,
				Res.getString("about_txt_version") + "." + Res.getString("version_date") + "."
						+ Res.getString("config_apptype"),
				AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC, AndroidSystemInfo.ANDROID_ID,
				AndroidSystemInfo.localIp);
		// Disabled until onSuccess or onError re-enables it, so repeated taps cannot send a second
		// login while one is pending.
		btn_rzrq_login_ok.setEnabled(false);
		RzrqRequest.getInstance().reqLogin(listener, this, Res.getDimen("RZRQLOGIN_cmdVersion"), RzrqAccounts.khbslx,
				inputAccount, inputPassword);
	}

	private void dismiss() {
		if (context instanceof BaseDialog) {
			((BaseDialog) context).dismiss();
		}
	}

	/** 记住或忘掉本次登录的账号 */
	private void saveAccount() {
		// Writes "account,,0,1" when the box is checked and an empty string otherwise. This runs
		// only from onSuccess, so a failed login never changes what is remembered.
		boolean remember = cb_rzrq_login_save.isChecked();
		Sys.setPreference(PREF_FILE, PREF_REMEMBER, remember);
		Sys.setPreference(PREF_FILE, PREF_ACCOUNT, remember ? String.format("%s,%s,%s,%s", inputAccount, "", 0, 1) : "");
	}

	/**
	 * Returns null for a null or empty array, so callers can treat a missing field and an empty
	 * reply the same way through StringUtils.isEmpty.
	 */
	private static String first(String[] values) {
		return values != null && values.length > 0 ? values[0] : null;
	}

	/** 登录应答填入 RzrqAccounts */
	private void fillAccounts(JYKHJYMsg m) {
		RzrqAccounts.sJYSDM = m.resp_sJYSDM_s;
		RzrqAccounts.sJYSJC = m.resp_sJYSJC_s;
		RzrqAccounts.sGDDM = m.resp_sGDDM_s;
		RzrqAccounts.sGDXM = m.resp_sGDXM_s;
		RzrqAccounts.sZJZH = m.resp_sZJZH_s;
		RzrqAccounts.sHBDM = m.resp_sBZ_s;
		RzrqAccounts.sKHH = m.resp_sKHH_s;
		RzrqAccounts.sKHXM = m.resp_sKHXM_s;
		RzrqAccounts.sFZDM = m.resp_sFZDM_s;
		RzrqAccounts.khfl = m.resp_sKHFL_s;
		RzrqAccounts.hflmc = m.resp_wsKHFLMC_s;
		RzrqAccounts.sFXTS = m.resp_sFXTS;
		RzrqAccounts.wapURL = m.resp_wapURL;
		RzrqAccounts.sJYTS = m.resp_sJYTS;
		RzrqAccounts.sKHZL = m.resp_sKHZL;
		RzrqAccounts.wGNTXZ = m.resp_wGNTXZ;
		RzrqAccounts.wsXTZT = m.resp_wsXTZT;

		// The fund account falls back to what the user typed when the reply has none. The customer
		// number then falls back to that fund account, so customerId is always the one or the
		// other.
		String zjzh = first(m.resp_sZJZH_s);
		if (StringUtils.isEmpty(zjzh)) {
			zjzh = inputAccount;
		}
		String khh = first(m.resp_sKHH_s);
		RzrqAccounts.xyzjzh = zjzh;
		RzrqAccounts.xykhh = StringUtils.isEmpty(khh) ? zjzh : khh;
		RzrqAccounts.customerId = RzrqAccounts.xykhh;
		RzrqAccounts.jymm = inputPassword;
	}

	/** 按 MAIN_FLAG 打开融资融券（12）或转融通借入（27） */
	private void forward() {
		// Any flag other than 27, including a missing one read as 0, becomes 12. The normalised
		// value is written back so the next view sees the same flag.
		int flag = bundle.getInt("MAIN_FLAG");
		if (flag != 27) {
			flag = 12;
		}
		bundle.putInt("MAIN_FLAG", flag);
		// Highlights the matching button in the side menu only when the menu frame is present and
		// has the expected handle type; otherwise that step is skipped.
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),
				"base_frame_menu");
		if (menuInfo != null && menuInfo.getHandle() instanceof BaseFrameMenuHandle) {
			((BaseFrameMenuHandle) menuInfo.getHandle()).selectButton(flag);
		}
		if (flag == 27) {
			ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZRTJR", bundle);
		} else {
			// Clears any earlier margin submenu choice so the margin view opens without a
			// preselected menu item.
			bundle.putString("rzrq_menu_id", "");
			ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_RZRQ", bundle);
		}
	}

	private class LoginListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Re-enabled before the type check so the button recovers even if the reply is not a
			// login message.
			btn_rzrq_login_ok.setEnabled(true);
			if (!(msg instanceof JYKHJYMsg)) {
				return;
			}
			// The order matters: accounts are filled before saveAccount and loginIn read them, and
			// the last-activity time is updated before the timer starts counting from it.
			fillAccounts((JYKHJYMsg) msg);
			saveAccount();
			RzrqAccounts.loginIn();
			RzrqAccounts.setLoginStatus();
			TimerInterval.updateLastRzrqTime();
			RZRQTimer.getInstance().initRZRQTimer(bundle);

			// The trade notice and the system-state notice are shown independently, so both may
			// appear. The dialog is then dismissed before forward swaps the content frame.
			if (!StringUtils.isEmpty(RzrqAccounts.sJYTS)) {
				Toast.makeText(CA.getActivity(), RzrqAccounts.sJYTS, Toast.LENGTH_LONG).show();
			}
			if (!StringUtils.isEmpty(RzrqAccounts.wsXTZT)) {
				Dialogs.showConfirmDialog("温馨提示", "确认", "当前系统处于 " + RzrqAccounts.wsXTZT + " 状态");
			}
			dismiss();
			forward();
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			btn_rzrq_login_ok.setEnabled(true);
			// Passing false keeps the base listener from showing its own message, so the user sees
			// exactly one message, with a default text when the reply carries none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "融资融券登录失败！";
			}
			Sys.showMessage(errorMsg);
			return errorMsg;
		}
	}
}
