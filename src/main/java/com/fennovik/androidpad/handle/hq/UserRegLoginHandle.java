/*
 * Runs a slide-out panel with a login tab and a registration tab. Taps on its views all go through
 * one click listener, which switches tabs, flips the auto-login choice or submits a form. A submit
 * checks the fields, shows the progress bar and sends a login or registration request through
 * DLServices, with the shared NetListener as the callback. On a login reply, NetListener stores
 * the kds id and user data, starts push and code sync, rebinds the base menu and toggles the
 * panel; on a registration reply it returns to the login tab. The reply handler reads
 * autologin_flag, userID and the alert data that setYJXX stores, so those must be set before the
 * reply arrives.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.AuthServerInfoUtils;
import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.LoginProgressBar;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.ServerInfoUtil;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.handle.baseframe.MessageBoxViewHandle;
import com.fennovik.androidpad.iact.Panel;
import com.fennovik.androidpad.iact.interpolator.EasingType;
import com.fennovik.androidpad.iact.interpolator.ExpoInterpolator;
import com.fennovik.androidpad.push.PushServiceControler;
import com.fennovik.androidpad.utils.MyGGTStockCodeTongBuUtil;
import com.fennovik.androidpad.utils.MyStockCodeTongBuUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.ServerInfoMgr;
import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.services.DLServices;

import java.util.List;

/**
 * 包含用户注册、自动登录、用户登录
 */
public class UserRegLoginHandle extends ADefaultViewHandle implements
		Panel.OnPanelListener {
	/**
	 * Holds the last DLRZMsg login reply received by onSuccess.
	 */
	protected DLRZMsg dlrzMsg;

	/**
	 * One listener serves both login and registration requests; its callbacks tell the replies
	 * apart by their message class.
	 */
	protected NetListener mNetListener = new NetListener();

	protected TextView tv_user_login = null;
	protected TextView tv_user_reg = null;
	protected LinearLayout llayout_login = null;
	protected LinearLayout llayout_reg = null;
	protected EditText et_login_username = null;
	protected EditText et_login_password = null;
	protected EditText et_reg_username = null;
	protected EditText et_reg_password = null;
	protected EditText et_reg_repassword = null;
	protected Button btn_auto_login = null;
	protected Button btn_user_login = null;
	protected Button btn_user_reg = null;
	protected TextView tv_loginreg = null;

	/**
	 * Both submit methods show this bar only when its window is absent or not showing, so a second
	 * tap does not open another window; the reply handlers stop it through isStop.
	 */
	protected LoginProgressBar mProgressBar = LoginProgressBar.getInstance(true);
	/**
	 * Starts true and is reset to true on every onBind. The button flips it, and a successful
	 * login stores it as 1 or 0 under PRES_SYS_INIT_AUTOLOGIN.
	 */
	protected boolean autologin_flag = true;

	/**
	 * Set true by setYJXX and reset by setTipTxt. When it is true at login success, the
	 * alert-setting view is opened and given stockCode, stockName and yjdzList.
	 */
	protected boolean isYjsz = false;
	protected String stockCode;
	protected String stockName;

	/**
	 * Loaded from preferences in onBind with a default of 0 and sent with each login request. A
	 * DLSFRZMsg reply replaces it and writes it back.
	 */
	protected long userID = 0;
	protected List<String[]> yjdzList;

	protected Panel userreg_login_panel;
	protected ImageView img_userreg_login_handle;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		autologin_flag = true;
		// Falls back to 0 when no user id has been saved yet.
		userID = (Long) Sys.getPreference("mf_user_data",
				"PRES_SYS_LOGIN_USERID", 4,
				new Long(0));
		initView();
	}

	private void initView() {
		userreg_login_panel = (Panel) CA.getView(R.id.userreg_login_panel);
		// Sets the easing used when the panel animates open or closed.
		userreg_login_panel
				.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
		tv_user_login = (TextView) CA.getView("tv_user_login");
		tv_user_reg = (TextView) CA.getView("tv_user_reg");
		tv_loginreg = (TextView) CA.getView("tv_loginreg");
		llayout_login = (LinearLayout) CA.getView("llayout_login");
		llayout_reg = (LinearLayout) CA.getView("llayout_reg");
		et_login_username = (EditText) CA.getView("et_login_username");
		et_login_password = (EditText) CA.getView("et_login_password");
		et_reg_username = (EditText) CA.getView("et_reg_username");
		et_reg_password = (EditText) CA.getView("et_reg_password");
		et_reg_repassword = (EditText) CA.getView("et_reg_repassword");

		btn_auto_login = (Button) CA.getView("btn_auto_login");
		btn_user_login = (Button) CA.getView("btn_user_login");
		btn_user_reg = (Button) CA.getView("btn_user_reg");
		img_userreg_login_handle = (ImageView) CA
				.getView("img_userreg_login_handle");

		// Six views share one listener, which tells them apart by comparing view ids.
		tv_user_login.setOnClickListener(clickListener);
		tv_user_reg.setOnClickListener(clickListener);
		btn_auto_login.setOnClickListener(clickListener);
		btn_user_login.setOnClickListener(clickListener);
		btn_user_reg.setOnClickListener(clickListener);
		img_userreg_login_handle.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (tv_user_login.getId() == v.getId()) {
				showLoginTab();
			} else if (tv_user_reg.getId() == v.getId()) {
				showRegTab();
			} else if (btn_auto_login.getId() == v.getId()) { // 自动登录
				// The drawable is picked from the old value before the flip: if the flag was true,
				// save_off is shown and the flag becomes false, so the image always matches the
				// new state.
				if (autologin_flag)
					btn_auto_login.setBackgroundDrawable(Res
							.getDrawable("save_off"));
				else
					btn_auto_login.setBackgroundDrawable(Res
							.getDrawable("save_on"));
				autologin_flag = !autologin_flag;
			} else if (btn_user_login.getId() == v.getId()) {
				submitLogin();
			} else if (btn_user_reg.getId() == v.getId()) { // 用户注册
				submitReg();
			} else if (img_userreg_login_handle.getId() == v.getId()) {
				// An empty flag only flips the panel and leaves the current tab as it is.
				togglePanel("");
			}
		}
	};

	/**
	 * An empty username or password shows a message and sends nothing. Otherwise the progress bar
	 * is shown and request sends the login.
	 */
	public void submitLogin() {
		String inputUser = et_login_username.getText().toString();
		String inputPsw = et_login_password.getText().toString();
		if (StringUtils.isEmpty(inputUser) || StringUtils.isEmpty(inputPsw)) {
			Sys.showMessages("用户名和密码不能为空！");
			return;
		}
		if (mProgressBar != null) {
			if (mProgressBar.mPWindow == null
					|| !mProgressBar.mPWindow.isShowing()) {
				mProgressBar.showProgressBar(bundle, CA.getView("linearlayout_trade_login_all"), 170, 150);
			}
		}
		request(inputUser, inputPsw);
	}

	/**
	 * The password is checked for emptiness, then compared with the confirmation. An empty
	 * confirmation therefore fails the equality test, because the password is already known to be
	 * non-empty. Phone and email are sent as empty strings.
	 */
	public void submitReg() {
		String inputUser = et_reg_username.getText().toString();
		String inputPsw = et_reg_password.getText().toString();
		String inputRePsw = et_reg_repassword.getText().toString();

		if (StringUtils.isEmpty(inputUser) || StringUtils.isEmpty(inputPsw)) {
			Sys.showMessages(Res.getString("txt_register_tip_null"));
			return;
		}
		if (!(inputPsw.equals(inputRePsw))) {
			Sys.showMessages("密码和确认密码不一致，请重新输入！");
			return;
		}
		if (mProgressBar != null) {
			if (mProgressBar.mPWindow == null
					|| !mProgressBar.mPWindow.isShowing()) {
				mProgressBar.showProgressBar(bundle, CA.getView("linearlayout_trade_login_all"), 170, 150);
			}
		}
		requestReg(inputUser, inputPsw, "", "");
	}

	/**
	 * Always clears a pending alert setup. With false, the label is hidden but still gets the
	 * guest text, so the text appears once showLoginTab makes the label visible.
	 */
	public void setTipTxt(boolean switchingUser) {
		isYjsz = false;
		if (switchingUser) {
			tv_loginreg.setText("您可以切换用户：");
			tv_loginreg.setVisibility(View.VISIBLE);
		} else {
			tv_loginreg.setVisibility(View.GONE);
			tv_loginreg
					.setText("您现在还是游客身份，不能使用预警功能，请先登录再使用预警功能，如果没有账号请先“用户注册”。");
		}
	}

	/**
	 * Highlights the login tab, shows the login form and button, and clears all three registration
	 * inputs.
	 */
	protected void showLoginTab() {
		tv_user_login.setBackgroundResource(R.drawable.user_tab_sel);
		tv_user_reg.setBackgroundResource(R.drawable.user_tab_normal);

		tv_user_login.setTextColor(Color.WHITE);
		tv_user_reg.setTextColor(Color.BLACK);

		llayout_login.setVisibility(View.VISIBLE);
		llayout_reg.setVisibility(View.GONE);
		tv_loginreg.setVisibility(View.VISIBLE);

		et_reg_username.setText("");
		et_reg_password.setText("");
		et_reg_repassword.setText("");

		btn_user_login.setVisibility(View.VISIBLE);
		btn_user_reg.setVisibility(View.GONE);
	}

	/**
	 * Mirror of showLoginTab: hides the tip label and clears the login inputs, so the hidden form
	 * keeps no typed text.
	 */
	protected void showRegTab() {
		tv_user_login.setBackgroundResource(R.drawable.user_tab_normal);
		tv_user_reg.setBackgroundResource(R.drawable.user_tab_sel);

		tv_user_login.setTextColor(Color.BLACK);
		tv_user_reg.setTextColor(Color.WHITE);

		tv_loginreg.setVisibility(View.GONE);
		llayout_login.setVisibility(View.GONE);
		llayout_reg.setVisibility(View.VISIBLE);

		et_login_username.setText("");
		et_login_password.setText("");

		btn_user_login.setVisibility(View.GONE);
		btn_user_reg.setVisibility(View.VISIBLE);
	}

	protected void request(String user, String psw) {
		// Six comma-joined device fields: phone id, IMEI, app type, version text, IMSI and Wi-Fi
		// MAC.
		String equipInfo = String.format("%s,%s,%s,%s,%s,%s",
				TradeAccounts.phoneID, AndroidSystemInfo.IMEI, SysConfig.apptype, Res.getString("about_txt_version"), 
				AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC);

		// The username is passed as both of the first two arguments. The reply comes back to
		// mNetListener.
		DLServices.rz_dl(user, user, "4", psw,
				userID, SysConfig.config_version, "g1", "gpad",
				SysConfig.cpid, SysConfig.apptype, "",
				AndroidSystemInfo.IMEI, AndroidSystemInfo.IMSI, "", "0", "",
				equipInfo, mNetListener, EMsgLevel.normal, "rz_dl", 8,
				true, this, null);
		// Built after the request is sent, with eight fields. It adds the version date to the
		// version after a dot, then appends the Android id and the local IP.
		TradeAccounts.tradeMark = String.format("%s,%s,%s,%s,%s,%s,%s,%s", 
				TradeAccounts.phoneID, AndroidSystemInfo.IMEI, SysConfig.apptype, 
				Res.getString("about_txt_version") + "." + Res.getString("version_date"), 
				AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC, 
				AndroidSystemInfo.ANDROID_ID, AndroidSystemInfo.getLocalIp());
	}

	protected void requestReg(String user, String psw, String phone,
			String email) {
		// The reply to this registration request is tagged "rz_zc" and goes to the same listener
		// as login replies.
		DLServices.dl_zc(user, psw, phone, email, mNetListener,
				EMsgLevel.normal, "rz_zc", 0, false, this, null);
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false stops the base class from showing its own message. This method appends
			// a suffix and shows the result instead. For any other message type, it returns the
			// base text and shows nothing.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof DLRZMsg) { // 登录失败
				errorMsg += ",登录失败！";
				mProgressBar.isStop = true;
				Sys.showMessage(errorMsg);
			} else if (msg instanceof DLZCMsg) { // 注册失败
				mProgressBar.isStop = true;
				errorMsg += ",用户注册失败！";
				Sys.showMessage(errorMsg);
			} else if (msg instanceof DLSFRZMsg) { // 登录失败
				errorMsg += ",登录失败！";
				mProgressBar.isStop = true;
				Sys.showMessage(errorMsg);
			}
			return errorMsg;
		}

		@Override
		public void onSuccess(ANetMsg msg) {
			// An exception in any step is printed, and the remaining steps for that reply are
			// skipped.
			try {
				if (msg instanceof DLRZMsg) {
					/**
					 * 用户登录成功 1，关闭登录窗口
					 * 2，分发用户ID、KDSID、同步套码、注册推送等等。 3，最后还需要刷新登陆状态的页面。
					 */
					dlrzMsg = (DLRZMsg) msg;
					// 保存kdsIp地址
					ServerInfoMgr.getInstance().clearAllServerInfo();
					// The server list is cleared first and then refilled from the reply, so only
					// the servers in this reply remain, and those are saved.
					ServerInfoUtil.addServerInfoFromNetMsg(dlrzMsg);
					AuthServerInfoUtils.save();

					// 取得当前kds站点
					SysUserInfo.kdsId = dlrzMsg.resp_sKdsId; // 登录获取kdsid
					Sys.setPreference("mf_system_data",
							"PRES_SYS_LAST_KDSID", SysUserInfo.kdsId);
					// Later messages carry the session id from this reply.
					KCodeEngine.setSessionID(dlrzMsg.resp_dwSessionId);
					// The credentials are read from the fields when the reply arrives, not when
					// the form was submitted.
					String inputUser = et_login_username.getText().toString();
					String inputPsw = et_login_password.getText().toString();
					SysUserInfo.setUser(inputUser, inputPsw);
					if (autologin_flag)
						Sys.setPreference("mf_user_data",
								"PRES_SYS_INIT_AUTOLOGIN", 1);
					else
						Sys.setPreference("mf_user_data",
								"PRES_SYS_INIT_AUTOLOGIN", 0);

					// Only a value of exactly 1 marks a holiday.
					TimerInterval.isHoliday = dlrzMsg.resp_bHoliday == 1;

					// 注册推送
					PushServiceControler.start(CA.getActivity());
					// 同步套码
					MyStockCodeTongBuUtil.getInstance().dealVersion(bundle, dlrzMsg.resp_nGroupCount, dlrzMsg.resp_nDateTimeVersion);
					// 港股通同步
					if (Res.getDimen("hasGGT") == 1) {
						// Hong Kong connect code sync runs only when the hasGGT dimension equals
						// 1.
						MyGGTStockCodeTongBuUtil.getInstance().dealVersion(
								bundle, dlrzMsg.resp_nGroupCount,
								dlrzMsg.resp_nDateTimeVersion);
					}

					mProgressBar.isStop = true;
					Sys.showMessages("用户登录成功！");
					et_reg_username.setText("");
					et_reg_password.setText("");

					// The menu is rebound now. The click on the entry stored under MAIN_FLAG in
					// the bundle runs 300 ms later, on a Handler bound to the current thread's
					// looper.
					ViewGuide.reBindView(
							"base_frame_menu", bundle);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							ViewInfo menuInfo = AViewInfoMgr
									.getViewInfoByFrameName(CA.getActivity()
											.getViewProxy()
											.getRootNodeViewInfo(),
											"base_frame_menu");
							BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
									.getHandle();
							if (menuHandle != null) {
								menuHandle.performClick(bundle
										.getInt("MAIN_FLAG"));
							}
						}
					}, 300);
					// Refreshes the message box if that frame and its handle exist.
					updateMessageBox();
					
					// Opens the alert-setting view and passes it the stock data saved by setYJXX.
					if (isYjsz) {
						ViewInfo yujingsetInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "yujing_set_content_all");
						YuJingSetHandle yujingsetHandle = (YuJingSetHandle) yujingsetInfo.getHandle();
						if (yujingsetHandle != null) {
							yujingsetHandle.togglePanel();
							yujingsetHandle.setYJXX(stockCode, stockName, yjdzList);
						}
					}
					
					// Flips the panel without changing tabs.
					togglePanel("");
				} else if (msg instanceof DLZCMsg) { // 注册成功
					// Registration success only stops the bar, reports success and switches to the
					// login tab; no login is made.
					DLZCMsg zcMsg = (DLZCMsg) msg;
					mProgressBar.isStop = true;
					Sys.showMessages("用户注册成功，请登录使用！");
					showLoginTab();
				} else if (msg instanceof DLSMSZCMsg) {
					DLSMSZCMsg dlzcMsg = (DLSMSZCMsg) msg;
					String info = dlzcMsg.resp_sInfo;
					Sys.showMessages(info);
				} else if (msg instanceof DLSFRZMsg) {
					DLSFRZMsg dlsfrzMsg = (DLSFRZMsg) msg;
					userID = dlsfrzMsg.resp_qwUserID;
					Sys.setPreference("mf_user_data",
							"PRES_SYS_LOGIN_USERID", new Long(userID));
					// The static ANetMsg.userId is reassigned right after the new user id is
					// saved.
					ANetMsg.userId = SysUserInfo.longToByte();

					// 取得当前kds站点
					SysUserInfo.kdsId = dlsfrzMsg.resp_sKdsId; // 登录获取kdsid
					Sys.setPreference("mf_system_data",
							"PRES_SYS_LAST_KDSID", SysUserInfo.kdsId);

					String inputUser = et_login_username.getText().toString();
					String inputPsw = et_login_password.getText().toString();
					// When the username field is empty, the saved name, password and auto-login
					// preferences are left as they were.
					if (!StringUtils.isEmpty(inputUser)) {
						SysUserInfo.setUser(inputUser, inputPsw);
						Sys.setPreference("mf_user_data",
								"PRES_SYS_LOGIN_NAME", inputUser);
						Sys.setPreference("mf_user_data",
								"PRES_SYS_LOGIN_PASSWORD", inputPsw);
						if (autologin_flag)
							Sys.setPreference("mf_user_data",
									"PRES_SYS_INIT_AUTOLOGIN", 1);
						else
							Sys.setPreference("mf_user_data",
									"PRES_SYS_INIT_AUTOLOGIN", 0);
					}
					// 注册推送
					PushServiceControler.start(CA.getActivity());
					// 同步套码
					MyStockCodeTongBuUtil.getInstance().dealVersion2(bundle, "1", "");

					mProgressBar.isStop = true;
					Sys.showMessages("用户登录成功！");
					et_reg_username.setText("");
					et_reg_password.setText("");

					ViewGuide.reBindView(
							"base_frame_menu", bundle);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							ViewInfo menuInfo = AViewInfoMgr
									.getViewInfoByFrameName(CA.getActivity()
											.getViewProxy()
											.getRootNodeViewInfo(),
											"base_frame_menu");
							BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
									.getHandle();
							if (menuHandle != null) {
								menuHandle.performClick(bundle
										.getInt("MAIN_FLAG"));
							}
						}
					}, 300);
					updateMessageBox();
					
					if (isYjsz) {
						ViewInfo yujingsetInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "yujing_set_content_all");
						YuJingSetHandle yujingsetHandle = (YuJingSetHandle) yujingsetInfo.getHandle();
						if (yujingsetHandle != null) {
							yujingsetHandle.togglePanel();
							yujingsetHandle.setYJXX(stockCode, stockName, yjdzList);
						}
					}
					
					togglePanel("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Flips the open state with animation. "login" or "reg" then selects that tab; any other
	 * value, including an empty string, keeps the current tab.
	 */
	public void togglePanel(String flag) {
		userreg_login_panel.setOpen(!userreg_login_panel.isOpen(), true);
		if ("login".equals(flag))
			showLoginTab();
		else if ("reg".equals(flag))
			showRegTab();
	}

	@Override
	public void onPanelClosed(Panel panel) {
		// Closing the panel hides the soft keyboard.
		Sys.hideInputMethod();
	}

	@Override
	public void onPanelOpened(Panel panel) {

	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Also closes the panel at once, without animation.
		userreg_login_panel.setOpen(false, false);
	}

	/**
	 * Stores the alert target for the next successful login. Only setTipTxt clears the flag.
	 */
	public void setYJXX(String code, String name, List<String[]> list) {
		isYjsz = true;
		stockCode = code;
		stockName = name;
		yjdzList = list;
	}

	public void updateMessageBox() {
		// Looks up the message box frame by name from the root view info. If the frame or its
		// handle is missing, nothing happens.
		ViewInfo msgBoxInfo = AViewInfoMgr.getViewInfoByFrameName(CA
				.getActivity().getViewProxy().getRootNodeViewInfo(),
				"message_box_content_all");
		if (msgBoxInfo != null) {
			MessageBoxViewHandle msgBoxHandle = (MessageBoxViewHandle) msgBoxInfo
					.getHandle();
			if (msgBoxHandle != null) {
				msgBoxHandle.updateMsg();
			}
		}
	}

}
