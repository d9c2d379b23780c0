/*
 * Runs the landscape start-up screen from first launch to the main watchlist view. It shows an
 * agreement dialog on first use, then site setup, then an init request, and if the server asks for
 * it, a phone login; after login it sends a second init. While requests run, one Handler loops a
 * progress bar and swaps two ad images. The screen leaves only when the ad timer (over six
 * seconds) and init have both finished, or when isActionToRoot is 1. NetListener handles init, SMS
 * registration and identity replies, and InitNetListener handles the second init. The step field
 * tells HanderDelayTimer which phase to retry six seconds after a network error.
 */
package com.fennovik.androidpad.handle;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennovik.androidpad.AuthServerInfoUtils;
import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ServerInfoUtil;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.push.PushServiceControler;
import com.fennovik.androidpad.search.StockDatas;
import com.fennovik.androidpad.utils.MyStockCodeTongBuUtil;
import com.fennovik.androidpad.view.widgets.DialogNoBg;
import com.fennovik.androidpad.zhongxinjiantou.R;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.view.DoubleClick;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.ServerInfoMgr;
import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.timer.NetTimerRunnerProxy;
import com.fennovik.commons.services.DLServices;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * View handle bound to a BaseActivity through onBind; every screen state lives in its fields and
 * is changed only from UI callbacks, Handler runnables and the two network listeners.
 */
public class AppFirstViewHandle_zxjt extends ADefaultViewHandle {

	private BaseActivity activity;
	private Button btn_auto_login, btn_first_login_ok, btn_reg_ok,
			btn_first_goto_reg, btn_back_ok;
	private Button btn_site_set_hand;
	private CheckBox chb_first_bind_phone;
	private EditText et_first_login_phone, et_first_login_psw,
			et_first_reg_name, et_first_reg_psw, et_first_reg_repsw,
			et_first_reg_email, et_first_reg_phone, et_first_reg_code;

	/**
	 * Receives the first init (DLRZMsg), SMS registration, registration and identity-check
	 * replies; the init sent after a successful identity check goes to initListener instead.
	 */
	private NetListener listener = new NetListener();
	/**
	 * Created with the handle, so it posts retries to the looper of the thread that built this
	 * object; any message it gets triggers a new init request.
	 */
	private HanderDelayTimer handerDelayTimer = new HanderDelayTimer();

	private LinearLayout linearLayout_first_login, linearLayout_first_reg,
			llayout_reg_phone, llayout_reg_code, siteset_layout;

	private LinearLayout relativeLayout_first_login_all_bg,
			linearLayout_first_login_progress;

	private TextView tv_try_login_ok, tv_setsite, tv_desc;

	/**
	 * Shared by the progress and ad runnables, so toView can cancel both with removeCallbacks on
	 * this one Handler.
	 */
	private Handler mHandler;
	/**
	 * With mProgressDelayedTime the bar moves one unit every 100 ms, about ten seconds for a full
	 * sweep.
	 */
	private int mProgressAdd = 1;
	private boolean isInitFinish = false;
	private int mProgressDelayedTime = 100;
	private Animation fadeOutAnimation = null;
	private Animation fadeInAnimation = null;
	/**
	 * Set by guanggaoRun once more than six seconds have passed since start; toView needs it
	 * together with isInitFinish before it navigates.
	 */
	boolean isGuangGaoFinish = false;
	/**
	 * Timestamp taken after the ad bitmaps load; guanggaoRun measures the six-second minimum from
	 * here.
	 */
	long start = 0;

	private ProgressBar start_progress;
	private TextView start_tv;
	private ImageView guanggao_iv1, guanggao_iv2;
	private Bitmap guanggaoBitmap1, guanggaoBitmap2;

	/**
	 * State of the auto-login toggle; read only after a successful identity check to store
	 * PRES_SYS_INIT_AUTOLOGIN as 1 or 0.
	 */
	private boolean autologin_flag = true;

	private String inputUser = null, inputPsw = null;
	/**
	 * Loaded from preferences, then replaced by the user id in each init or identity reply, and
	 * sent back in later requests.
	 */
	private long userID = 0;
	/**
	 * When true, retries and site resets use the stored guest account instead of the typed phone
	 * number.
	 */
	private boolean isTry = false;
	/**
	 * Stored auto-login choice; when it is 0, next() clears the loaded password before the first
	 * init.
	 */
	private int isAutoLogin = 0;
	private int isActionToRoot = 0;
	/**
	 * True while the manual site dialog is open; NetListener ignores successful init and identity
	 * replies during that time.
	 */
	private boolean isSetSite = false;

	private int step = 0;// 1--初始化，2--获取站点，3--登录

	/**
	 * Restores saved login data, builds the UI and starts the flow; in these getPreference calls
	 * the third argument matches the cast, 1 for Integer, 2 for String and 4 for Long.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		activity = (BaseActivity) context;

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		autologin_flag = true;

		isAutoLogin = (Integer) Sys.getPreference("mf_user_data",
				"PRES_SYS_INIT_AUTOLOGIN", 1, 0);
		inputUser = (String) Sys.getPreference("mf_user_data",
				"PRES_SYS_LOGIN_NAME", 2, "");
		inputPsw = (String) Sys.getPreference("mf_user_data",
				"PRES_SYS_LOGIN_PASSWORD", 2, "");
		userID = (Long) Sys.getPreference("mf_user_data",
				"PRES_SYS_LOGIN_USERID", 4, 0L);
		ANetMsg.userId = SysUserInfo.longToByte();

		// Must run before showFXTS or next(), because next() at once uses start_tv and the
		// progress layout that this call looks up.
		initUIView();

		// A value of 0 means first use: the agreement comes first, and next() checks the same flag
		// again to open site setup, so a first launch goes agreement, then site dialog, then init.
		if ((Integer) Sys.getPreference("mf_system_data",
				"PRES_SYS_IS_FIRST_USE_SOFTWARE", 1) == 0) {
			showFXTS();
		} else {
			next();
		}
	}

	/**
	 * Called from the ad runnable, from InitNetListener, from the skip button and from the
	 * AUTH_NONE paths; it marks init done and navigates only if the ad time has also passed, so a
	 * call before six seconds leaves the move to a later guanggaoRun tick, which calls here again.
	 */
	private void toView() {

		dealGongGao();

		MyStockCodeTongBuUtil.getInstance().downLoad(bundle);
		isInitFinish = true;

		// Both loops are stopped before the delayed switch so they do not repost against a
		// finished activity; the 300 ms delay lets the full bar and the success text show first.
		if ((isGuangGaoFinish && isInitFinish) || (isActionToRoot == 1)) {
			bundle.putInt("MAIN_FLAG", -1);
			start_progress.setProgress(100);
			start_tv.setText("登录成功...");
			mHandler.removeCallbacks(mProgressRun);
			mHandler.removeCallbacks(guanggaoRun);

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					ViewGuide.toView("KEY_VIEW_FLAG_ZIXUAN_ALL");
					activity.finish();

					// Drops the handle's references to the ad bitmaps once the activity is
					// finishing.
					guanggaoBitmap1 = null;
					guanggaoBitmap2 = null;
				}
			}, 300);
		}
	}

	/**
	 * Turns the notice from the latest init reply into the gg_* preferences. The server time is
	 * formed as resp_nDate followed by resp_nTime and parsed as YYYYMMDDHHMMSS; any parse or cast
	 * exception is printed and the remaining writes are skipped.
	 */
	public void dealGongGao() {
		try {
			if (this.dlrzMsg != null) {
				// No notice text: only the server time is stored, and gg_isshow is left as it was.
				if (TextUtils.isEmpty(this.dlrzMsg.resp_sGG)) {// 公告为空，则只更新时间参数
					Sys.setPreference("mf_system_data", "gg_servertime", ""
							+ this.dlrzMsg.resp_nDate + this.dlrzMsg.resp_nTime);

				} else {// 不为空，则根据不再提醒设置更新公告时间参数，保存设置
					boolean isTodayDontShow = (Boolean) Sys.getPreference(
							"mf_system_data", "gg_todaydontshow", 0, false);
					// The user asked not to see the notice again today, so it is shown again only
					// if the server time is on a later calendar day than the saved time.
					if (isTodayDontShow) {
						Date cur_date = DateUtils.parse_YYYYMMDDHHMMSS(""
								+ this.dlrzMsg.resp_nDate
								+ this.dlrzMsg.resp_nTime);
						Calendar cur_c = Calendar.getInstance();
						cur_c.setTime(cur_date);
						// save_c is built from the old saved time before the overwrite below, so
						// the comparison always uses the previous launch's time.
						String save_time = (String) Sys.getPreference(
								"mf_system_data", "gg_servertime", 2, "0");
						Date save_date = DateUtils
								.parse_YYYYMMDDHHMMSS(save_time);
						Calendar save_c = Calendar.getInstance();
						save_c.setTime(save_date);
						Sys.setPreference("mf_system_data", "gg_servertime", ""
								+ this.dlrzMsg.resp_nDate
								+ this.dlrzMsg.resp_nTime);
						Sys.setPreference("mf_system_data", "gg_info",
								this.dlrzMsg.resp_sGG);

						long diff = cur_c.getTimeInMillis()
								- save_c.getTimeInMillis();
						// Example: saved day 4, current day 5, same month gives curDay - saveDay =
						// 1, so show and clear the opt-out; saved day 31, current day 1 gives -30,
						// but the month differs, so show as well. A time equal to or earlier than
						// the saved one hides the notice.
						if (diff > 0) {
							int curDay = cur_c.get(Calendar.DAY_OF_MONTH);
							int saveDay = save_c.get(Calendar.DAY_OF_MONTH);
							if ((curDay - saveDay) >= 1
									|| cur_c.get(Calendar.MONTH) != save_c.get(Calendar.MONTH)
									|| cur_c.get(Calendar.YEAR) != save_c.get(Calendar.YEAR)) {
								Sys.setPreference("mf_system_data", "gg_isshow",
										true);
								Sys.setPreference("mf_system_data",
										"gg_todaydontshow", false);
							} else
								Sys.setPreference("mf_system_data", "gg_isshow",
										false);
						} else
							Sys.setPreference("mf_system_data", "gg_isshow", false);

					} else {
						// Without the opt-out, every non-empty notice is marked to show and stored
						// with its time.
						Sys.setPreference("mf_system_data", "gg_isshow", true);
						Sys.setPreference("mf_system_data", "gg_servertime", ""
								+ this.dlrzMsg.resp_nDate
								+ this.dlrzMsg.resp_nTime);
						Sys.setPreference("mf_system_data", "gg_info",
								this.dlrzMsg.resp_sGG);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans resp_sysConfig as comma-separated key=value entries and stores two of them. An entry
	 * with no '=' throws on index 1, and the catch then skips all later entries.
	 */
	protected void saveTZZBHURL() {// 保存系统配置中的提示信息和F10地址
		try {
			if (this.dlrzMsg != null && this.dlrzMsg.resp_sysConfig != null) {
				String[] temp = this.dlrzMsg.resp_sysConfig.split(",");
				for (int i = 0; i < temp.length; i++) {
					if (TextUtils.equals("MKeyHint", temp[i].split("=")[0])) {
						// The limit -1 keeps a trailing empty value, so "MKeyHint=" is read as
						// empty and skipped rather than throwing; the stored hint is only the text
						// up to the next '='.
						if (!TextUtils.isEmpty(temp[i].split("=", -1)[1])) {
							Sys.setPreference("mf_system_data", "MKeyHint",
									temp[i].split("=")[1]);
						}
					}

					if (TextUtils.equals("F10HKURL", temp[i].split("=")[0])) {
						if (!TextUtils.isEmpty(temp[i].split("=", -1)[1])) {
							// The URL is taken as everything after the first '=', so a value with
							// its own '=' stays whole: "F10HKURL=a=b" stores "a=b".
							String url = temp[i].substring(temp[i].split("=")[0]
									.length() + 1);
							Sys.setPreference("mf_system_data",
									"PREF_GGT_F10", url);

						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up every view by name or id, wires the click listeners, and starts the progress and ad
	 * runnables. Each call loads the bitmaps again and posts another pair of runnables on
	 * mHandler, and it is called again from sitedLoginAgain and after registration.
	 */
	private void initUIView() {

		// 登录
		relativeLayout_first_login_all_bg = (LinearLayout) CA
				.getView("relativeLayout_first_login_all_bg");
		linearLayout_first_login = (LinearLayout) CA
				.getView("linearLayout_first_login");
		et_first_login_phone = (EditText) CA.getView("et_first_login_phone");
		et_first_login_psw = (EditText) CA.getView("et_first_login_psw");
		btn_first_login_ok = (Button) CA.getView("btn_first_login_ok");
		tv_try_login_ok = (TextView) CA.getView("tv_try_login_ok");
		btn_first_goto_reg = (Button) CA.getView("btn_first_goto_reg");
		btn_auto_login = (Button) CA.getView("btn_auto_login");
		tv_try_login_ok = (TextView) CA.getView("tv_try_login_ok");
		// Style 2 is Typeface.ITALIC; together with the underline flag the text looks like a link.
		tv_try_login_ok.setTypeface(Typeface.MONOSPACE, 2);
		tv_try_login_ok.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_setsite = (TextView) CA.getView("tv_setsite");
		// 登录-进度条
		linearLayout_first_login_progress = (LinearLayout) CA
				.getView("progress_layout");
		// 登录--按钮事件
		btn_first_login_ok.setOnClickListener(mOnClickListener);
		tv_try_login_ok.setOnClickListener(mOnClickListener);
		btn_auto_login.setOnClickListener(mOnClickListener);
		btn_first_goto_reg.setOnClickListener(mOnClickListener);
		tv_setsite.setOnClickListener(mOnClickListener);

		// 注册界面
		linearLayout_first_reg = (LinearLayout) CA
				.getView("linearLayout_first_reg");
		llayout_reg_phone = (LinearLayout) CA.getView("llayout_reg_phone");
		llayout_reg_code = (LinearLayout) CA.getView("llayout_reg_code");
		et_first_reg_name = (EditText) CA.getView("et_first_reg_name");
		et_first_reg_psw = (EditText) CA.getView("et_first_reg_psw");
		et_first_reg_repsw = (EditText) CA.getView("et_first_reg_repsw");
		et_first_reg_email = (EditText) CA.getView("et_first_reg_email");
		chb_first_bind_phone = (CheckBox) CA.getView("chb_first_bind_phone");
		et_first_reg_phone = (EditText) CA.getView("et_first_reg_phone");
		et_first_reg_code = (EditText) CA.getView("et_first_reg_code");
		btn_reg_ok = (Button) CA.getView("btn_reg_ok");
		btn_back_ok = (Button) CA.getView("btn_back_ok");
		tv_desc = (TextView) CA.getView("tv_desc");

		// 注册界面--按钮事件
		btn_reg_ok.setOnClickListener(mOnClickListener);
		btn_back_ok.setOnClickListener(mOnClickListener);
		// Shows the phone and code rows only while phone binding is checked; INVISIBLE keeps their
		// space, so the form does not shift when they hide.
		chb_first_bind_phone
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							llayout_reg_phone.setVisibility(View.VISIBLE);
							llayout_reg_code.setVisibility(View.VISIBLE);
						} else {
							llayout_reg_phone.setVisibility(View.INVISIBLE);
							llayout_reg_code.setVisibility(View.INVISIBLE);
						}
					}
				});

		siteset_layout = (LinearLayout) CA.getView("siteset_layout");
		btn_site_set_hand = (Button) CA.getView("btn_site_set_hand");
		btn_site_set_hand.setOnClickListener(mOnClickListener);

		// 启动
		start_tv = (TextView) CA.getView(R.id.start_tv);
		start_progress = (ProgressBar) CA.getView(R.id.start_progress);
		// The first progress tick comes after 100 ms, and mProgressRun keeps reposting itself from
		// then on.
		mHandler = new Handler();
		mHandler.postDelayed(mProgressRun, mProgressDelayedTime);

		guanggao_iv1 = (ImageView) CA.getView(R.id.guanggao_iv1);
		guanggao_iv2 = (ImageView) CA.getView(R.id.guanggao_iv2);
		fadeOutAnimation = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.fade_out);
		// Each fade lasts 1500 ms, half of the 3-second swap period used by guanggaoRun.
		fadeOutAnimation.setDuration(1500);

		fadeInAnimation = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.fade_in);
		fadeInAnimation.setDuration(1500);
		AssetManager asm = CA.getActivity().getAssets();
		// If either asset fails to open, the IOException is printed and that bitmap stays null, so
		// its ImageView shows nothing.
		try {
			InputStream is = asm.open("guanggao1.png");
			guanggaoBitmap1 = BitmapFactory.decodeStream(is);
			is.close();

			is = asm.open("guanggao2.png");
			guanggaoBitmap2 = BitmapFactory.decodeStream(is);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		guanggao_iv1.setImageBitmap(guanggaoBitmap1);
		guanggao_iv2.setImageBitmap(guanggaoBitmap2);
		start = System.currentTimeMillis();
		// The first swap comes 1.5 s after start; guanggaoRun then repeats every 3 s.
		mHandler.postDelayed(guanggaoRun, 1500);

		Button btn_tiaoguo_reg = (Button) CA.getView("btn_tiaoguo_reg");
		btn_tiaoguo_reg.setOnClickListener(mOnClickListener);
	}

	/**
	 * 按钮事件监听
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		// Dispatches by comparing the clicked id with ids resolved by name through Res; buttons
		// with empty branches do nothing.
		@Override
		public void onClick(View v) {

			if (v.getId() == Res.getID("btn_first_login_ok")) {
				Sys.hideInputMethod();
				// A true result from DoubleClick with a 5000 ms window drops the click, so
				// repeated taps do not send several identity requests.
				if (DoubleClick.onDoubleClick(5000))
					return;
				// 登录
				// 获取用户名与密码
				inputUser = et_first_login_phone.getText().toString().trim();
				inputPsw = et_first_login_psw.getText().toString().trim();
				isTry = false;
				// 校验
				if (StringUtils.isEmpty(inputUser)
						|| (inputUser.length() != 11)) {
					Sys.showMessage("请输入正确的手机号码！");
				} else {
					showLoginProgressPage();
					requestSFRZ(inputUser, inputPsw);
				}
			} else if (v.getId() == Res.getID("tv_try_login_ok")) {
				// 此版本没有
			} else if (v.getId() == Res.getID("btn_auto_login")) {
				// 自动登录
				if (autologin_flag) {
					// The drawable shows the state after the toggle: while the flag is true,
					// tapping shows save_off and sets it to false.
					btn_auto_login.setBackgroundDrawable(Res
							.getDrawable("save_off"));
				} else {
					btn_auto_login.setBackgroundDrawable(Res
							.getDrawable("save_on"));
				}
				autologin_flag = autologin_flag ? false : true;

			} else if (v.getId() == Res.getID("btn_first_goto_reg")) {
				// 获取用户名与密码
				inputUser = et_first_login_phone.getText().toString().trim();
				inputPsw = et_first_login_psw.getText().toString().trim();
				isTry = false;
				// 校验
				if (StringUtils.isEmpty(inputUser)
						|| (inputUser.length() != 11)) {
					Sys.showMessage("请输入正确的手机号码！");
				} else {
					// Sends only the phone number as an SMS registration request; the reply shows
					// resp_sInfo through the DLSMSZCMsg branch.
					requestReg(inputUser, null, null, null);
				}

			} else if (v.getId() == Res.getID("btn_back_ok")) {
				hideRegPage();
				showLoginPage();

			} else if (v.getId() == Res.getID("btn_reg_ok")) {
				// 用户注册
				// 获取
				String user_name = et_first_reg_name.getText().toString(), user_psw = et_first_reg_psw
						.getText().toString(), user_repsw = et_first_reg_repsw
						.getText().toString(), email = et_first_reg_email
						.getText().toString(), phone = et_first_reg_phone
						.getText().toString();

				// 校验
				if (StringUtils.isEmpty(user_name)) {
					Sys.showMessage("请输入手机号码！");
				} else if (StringUtils.isEmpty(user_psw)) {
					Sys.showMessage("请输入密码！");
				} else if (StringUtils.isEmpty(user_repsw)) {
					Sys.showMessage("请输入确认密码！");
				} else if (!StringUtils.equals(user_psw, user_repsw)) {
					Sys.showMessage("您输入的密码和确认密码不一致，请重新输入！");
				} else {
					requestReg(user_name, user_psw, phone, email);
				}

			} else if (v.getId() == Res.getID("tv_setsite")) {
				// 不做处理
			} else if (v.getId() == Res.getID("btn_site_set_hand")) {
				isSetSite = true;
				showSiteSet(true);

			} else if (v.getId() == Res.getID("btn_tiaoguo_reg")) {// 跳过，再登录
				try {
					Dialogs.showConfirmDialogYesNo("温馨提示",
							Res.getString("txt_tiaoguo_reg_tip"), "取消", null,
							"确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialogInterface,
										int paramInt) {
									dialogInterface.dismiss();
									SysUserInfo.kdsId = dlrzMsg.resp_sKdsId;
									Sys.setPreference("mf_system_data",
											"PRES_SYS_LAST_KDSID",
											SysUserInfo.kdsId);
									KCodeEngine
											.setSessionID(dlrzMsg.resp_dwSessionId);

									start_tv.setText("正在加载数据...");
									showLoginProgressPage();
									PushServiceControler.start(CA.getActivity());
									toView();
									StockDatas.readKeyboardElfData();
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	};

	/**
	 * Moves the bar and reposts itself until both the ad and init are finished; at 99 it resets to
	 * 1 before adding 1, so the sequence is 98, 99, 2, 3 and so on, and it never stays full.
	 */
	private Runnable mProgressRun = new Runnable() {
		@Override
		public void run() {
			if (start_progress.getProgress() >= 99) {
				start_progress.setProgress(1);
			}
			start_progress.incrementProgressBy(mProgressAdd);
			if (!isGuangGaoFinish || !isInitFinish)
				mHandler.postDelayed(mProgressRun, mProgressDelayedTime);
		}
	};

	/**
	 * Runs at about 1.5 s, 4.5 s and 7.5 s after start. From the third run on the six-second mark
	 * has passed, so the screen leaves if init is done; otherwise it swaps the images and reposts
	 * for 3 s later.
	 */
	private Runnable guanggaoRun = new Runnable() {

		@Override
		public void run() {
			long temp = System.currentTimeMillis();
			if ((temp - start) > 1000 * 6) {
				isGuangGaoFinish = true;
			} else {
				isGuangGaoFinish = false;
			}

			if (isGuangGaoFinish && isInitFinish) {
				toView();
			} else {
				// Whichever image is visible fades out and the other fades in. setStartTime(-1L)
				// is Animation.START_ON_FIRST_FRAME, which restarts the shared Animation objects
				// each time they are reused.
				if (guanggao_iv1.getVisibility() == View.VISIBLE) {
					guanggao_iv1.setAnimation(fadeOutAnimation);
					fadeOutAnimation.setStartTime(-1L);
					guanggao_iv1.setVisibility(View.GONE);

					guanggao_iv2.setAnimation(fadeInAnimation);
					fadeInAnimation.setStartTime(-1L);
					guanggao_iv2.setVisibility(View.VISIBLE);

				} else {
					guanggao_iv2.setAnimation(fadeOutAnimation);
					fadeOutAnimation.setStartTime(-1L);
					guanggao_iv2.setVisibility(View.GONE);

					guanggao_iv1.setAnimation(fadeInAnimation);
					fadeInAnimation.setStartTime(-1L);
					guanggao_iv1.setVisibility(View.VISIBLE);
				}
				mHandler.postDelayed(guanggaoRun, 1000 * 3);
			}
		}
	};

	/**
	 * Handles only the init sent by requestInitAfterSFRZ; on success it stores the reply and calls
	 * toView without the server-list and auth steps in NetListener.
	 */
	private InitNetListener initListener = new InitNetListener();

	/**
	 * 站点设置完成后重新进行登录流程
	 */
	private void sitedLoginAgain() {
		if (isAutoLogin == 1) {
			// 在连接了服务器地址后，需要退回到登录页面，然后进行初始化操作
			initUIView();
			showLoginProgressPage();
			if (step == 1) {// 初始化操作
				requestInit(inputUser, inputPsw);
			} else if (step == 3) {
				requestInit(inputUser, inputPsw);
			}
		} else {
			if (isTry) {// 试用
				// Guest mode: if no guest account is stored, it first requests registration for
				// "guest"; otherwise it runs init with the stored guest credentials.
				String[] guestuser = SysUserInfo.getGuest();
				if (StringUtils.isEmpty(guestuser[0])) {
					requestReg("guest", "guest", "", "");
				} else {
					String user = guestuser[0];
					String psw = guestuser[1];
					requestInit(user, psw);
				}
			} else {// 注册用户登录
				if (step == 1) {// 初始化操作
					requestInit(inputUser, inputPsw);
				} else if (step == 3) {
					requestInit(inputUser, inputPsw);
				}
			}
		}
		showLoginProgressPage();
	}

	/**
	 * 用户初始化请求 检测更新
	 * 
	 * @param user
	 * @param psw
	 */
	private void requestInit(final String user, String psw) {
		step = 1;// 初始化操作
		start_tv.setText("正在初始化...");

		Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", user);
		Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_PASSWORD", psw);

		// Eight comma-joined device fields; the first is the phoneID from before this call,
		// because phoneID is set to user only after the request is queued.
		TradeAccounts.tradeMark = String
				.format("%s,%s,%s,%s,%s,%s,%s,%s", TradeAccounts.phoneID,
						AndroidSystemInfo.IMEI, SysConfig.apptype,
						Res.getString("about_txt_version") + "."
								+ Res.getString("version_date"),
						AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC,
						AndroidSystemInfo.ANDROID_ID,
						AndroidSystemInfo.getLocalIp());
		DLServices.rz_dl(
				user,// wsUserName
				user,// wsYybId
				"0",// wsSaleId
				psw,// wsPassword
				userID,// qwUserID
				SysConfig.config_version,// wsVersion
				"g1",// wsPszVerifyID
				"gpad",// wsModel
				SysConfig.cpid,// wsCpId
				SysConfig.apptype,
				"",// wsIP 运营商网络ip
				AndroidSystemInfo.IMEI,// 手机imei号
				AndroidSystemInfo.IMSI,// wsImsi
				"",
				"0",// wsLoginRoute 登录路由 0.不指定 1.wifi 2.网络2.3G
				"",// wsLinkID dwSessionId
				TradeAccounts.tradeMark,// sEquipInfo
				listener, EMsgLevel.normal, "rz_dl", 8,
				true, AppFirstViewHandle_zxjt.this, null);
		TradeAccounts.phoneID = user;
	}

	/**
	 * Runs the same init after a successful identity check, with a six-field device string that is
	 * not stored in tradeMark. Step is not changed here, so it stays 3 and a later retry still
	 * runs requestInit.
	 */
	private void requestInitAfterSFRZ(String user, String psw) {
		String sEquipInfo = String
				.format("%s,%s,%s,%s,%s,%s",
						TradeAccounts.phoneID, AndroidSystemInfo.IMEI,
						SysConfig.apptype,
						Res.getString("about_txt_version") + "."
								+ Res.getString("version_date"),
						AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC);
		DLServices.rz_dl(user,// wsUserName
				user,// wsYybId
				"0",// wsSaleId
				psw,// wsPassword
				userID,// qwUserID
				SysConfig.config_version,// wsVersion
				"g1",// wsPszVerifyID
				"gpad",// wsModel
				SysConfig.cpid,// wsCpId
				SysConfig.apptype,
				"",// wsIP 运营商网络ip
				AndroidSystemInfo.IMEI,// 手机imei号
				AndroidSystemInfo.IMSI,// wsImsi
				"",
				"0",// wsLoginRoute 登录路由 0.不指定 1.wifi 2.网络2.3G
				"",// wsLinkID dwSessionId
				sEquipInfo, initListener, EMsgLevel.normal, "rz_dl",
				8, true,
				AppFirstViewHandle_zxjt.this, null);
	}

	/**
	 * Starts phase 3 (identity check); a success reply goes to the DLSFRZMsg branch of
	 * NetListener, and a network-type error schedules a retry.
	 */
	private void requestSFRZ(String user, String psw) {
		step = 3;// 登录
		start_tv.setText("正在登录...");
		DLServices.dl_sfrz_hualong(SysConfig.cpid,
				"1",
				user,
				psw,
				"1",
				user,
				userID, // qwUserID
				Res.getString("config_apptype"),
				listener, EMsgLevel.normal, "rz_sfrz", 1,
				true, AppFirstViewHandle_zxjt.this, null);
	}

	/**
	 * 用户注册请求
	 * 
	 * @param user
	 *            用户名
	 * @param psw
	 *            密码
	 */
	private void requestReg(final String user, final String psw,
			final String phone, final String email) {
		DLServices.dl_smszc(
				user,// wsPhone
				listener, EMsgLevel.normal, "rz_smszc", 0,
				false, AppFirstViewHandle_zxjt.this, null);
	}

	/**
	 * Latest init reply, written by both listeners; toView, dealGongGao, saveTZZBHURL and the skip
	 * button all read from it.
	 */
	private DLRZMsg dlrzMsg;

	private void hideLoginPage() {
		linearLayout_first_login.setVisibility(View.GONE);
		linearLayout_first_login.invalidate();
	}

	private void hideRegPage() {
		linearLayout_first_reg.setVisibility(View.GONE);
		linearLayout_first_reg.invalidate();
	}

	/**
	 * The site-set layout is hidden along with the progress layout, so the manual site button is
	 * shown only during progress.
	 */
	private void hideLoginProgressPage() {
		linearLayout_first_login_progress.setVisibility(View.GONE);
		linearLayout_first_login_progress.invalidate();
		siteset_layout.setVisibility(View.GONE);
	}

	/**
	 * Shows the login form with the saved MKeyHint text, where each '|' becomes a line break, so
	 * "a|b" shows on two lines.
	 */
	private void showLoginPage() {
		hideLoginProgressPage();
		linearLayout_first_login.setVisibility(View.VISIBLE);
		info_notice = (String) Sys.getPreference("mf_system_data",
				"MKeyHint", 2);
		info_notice = info_notice.replace('|', '\n');
		tv_desc.setText(info_notice);
		linearLayout_first_login.invalidate();
	}

	private void showRegPage() {
		hideLoginProgressPage();
		linearLayout_first_reg.setVisibility(View.VISIBLE);
		linearLayout_first_reg.invalidate();
		// 清空
		et_first_reg_name.setText("");
		et_first_reg_psw.setText("");
		et_first_reg_repsw.setText("");
		et_first_reg_email.setText("");
		chb_first_bind_phone.setChecked(false);
		et_first_reg_phone.setText("");
		et_first_reg_code.setText("");

	}

	/**
	 * Opens the site setup dialog. The network timer is stopped while the dialog is open and
	 * started again on dismiss. With isAgain the login flow restarts from init; without it the
	 * user goes back to the login form.
	 */
	private void showSiteSet(final boolean isAgain) {// 站点设置
		hideLoginProgressPage();
		hideLoginPage();
		hideRegPage();
		NetTimerRunnerProxy.getInstance().stop();
		bundle.putInt("SITE_SET_TYPE", 1);
		BaseDialog dialog = new DialogNoBg(CA.getActivity(),
				"KEY_VIEW_FLAG_SITE_SET_DIALOG", false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_siteset_width"),
				Res.getDimen("dialog_siteset_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show(CA.getScreenWidth() / 2 - 170, CA.getScreenHeight() / 2
				- 260);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (isAgain) {
					isSetSite = false;
					// Setting the first-use flag to 1 here makes later launches skip the agreement
					// and site setup, and step 1 makes sitedLoginAgain run init.
					step = 1;
					Sys.setPreference("mf_system_data",
							"PRES_SYS_IS_FIRST_USE_SOFTWARE", 1);
					sitedLoginAgain();// 设置完毕后，继续登录流程
				} else {
					showLoginPage();
				}
				if (dialog != null)
					dialog.dismiss();

				NetTimerRunnerProxy.getInstance().run();
				Sys.hideInputMethod();
			}
		});
		dialog.show();

	}

	private String info_notice = "";

	/**
	 * 显示登录进度条
	 */
	private void showLoginProgressPage() {
		hideLoginPage();
		linearLayout_first_login_progress.setVisibility(View.VISIBLE);
		linearLayout_first_login_progress.invalidate();
		siteset_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化网络请求监听
	 * 
	 */
	private class InitNetListener extends BaseNetReceiveListener {

		/**
		 * 网络错误消息
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base listener builds the error text with its own system message turned off; this
			// method shows the text once and returns to the login form.
			String errorMsg = super.onError(msg, false);
			Sys.showMessage(errorMsg);
			showLoginPage();
			return errorMsg;
		}

		/**
		 * 网络成功消息
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof DLRZMsg) {
				dlrzMsg = (DLRZMsg) msg;
				toView();
			}
		}
	}

	/**
	 * 网络请求监听
	 * 
	 */
	private class NetListener extends BaseNetReceiveListener {

		/**
		 * 错误：初始化、注册、身份认证失败
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {

			String errorMsg = super.onError(msg, false);
			if (msg instanceof DLRZMsg) {// 软件初始化
				errorMsg += "软件初始化失败！";
				Sys.showMessage(errorMsg);

				EMsgStatus status = msg.getMsgStatus();
				if ((status == EMsgStatus.netError)
						|| (status == EMsgStatus.netErrorTimeout)
						|| (status == EMsgStatus.sentTimeout)) {
					handerDelayTimer.sendEmptyMessageDelayed(0, 6000);
				}

			} else if (msg instanceof DLZCMsg) {
				errorMsg += ",用户注册失败！";
				Sys.showMessage(errorMsg);
			} else if (msg instanceof DLSMSZCMsg) {
				errorMsg += ",注册失败！";
				Sys.showMessage(errorMsg);
			} else if (msg instanceof DLSFRZMsg) {
				errorMsg += ",用户身份认证失败！";
				Sys.showMessage(errorMsg);

				EMsgStatus status = msg.getMsgStatus();
				if ((status == EMsgStatus.netError)
						|| (status == EMsgStatus.netErrorTimeout)
						|| (status == EMsgStatus.sentTimeout)) {
					handerDelayTimer.sendEmptyMessageDelayed(0, 6000);
				} else {
					showLoginPage();
				}
			}
			return errorMsg;
		}

		/**
		 * 成功：初始化、注册、身份认证成功
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof DLRZMsg) {
				dlrzMsg = (DLRZMsg) msg;
				// The steps below run only when no manual site dialog is open. Server config and
				// hint are saved first, then the server list is cleared and rebuilt from this
				// reply before the auth servers and the user id are stored.
				hideLoginProgressPage();

				if (isSetSite == false) {
					saveTZZBHURL();
					step = 2;// 获取站点
					// 清除连接站点
					ServerInfoMgr.getInstance().clearAllServerInfo();
					// 增加服务器到连接站点信息中
					ServerInfoUtil.addServerInfoFromNetMsg(dlrzMsg);
					AuthServerInfoUtils.save();
					userID = dlrzMsg.resp_qwUserID;
					Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_USERID",
							new Long(userID));// 存储用户登录id
					ANetMsg.userId = SysUserInfo.longToByte();

					// Holiday mode is on only when resp_bHoliday is exactly 1.
					TimerInterval.isHoliday = (dlrzMsg.resp_bHoliday == 1);

					// A non-empty latest version triggers the upgrade prompt. resp_bJR 0 means the
					// upgrade is required: "返回" then exits the app, while any other value lets
					// "返回" continue with the normal auth branch.
					if (!StringUtils.isEmpty(dlrzMsg.resp_sZXKHDBB)) {// 有版本号，则进行更新提示
						StringBuffer sbMsg = new StringBuffer();
						sbMsg.append("您目前的版本号是：")
								.append(Res.getString("about_txt_version"))
								.append(",最新版本：")
								.append(dlrzMsg.resp_sZXKHDBB);
						if (dlrzMsg.resp_bJR == 0) {
							sbMsg.append(",只有升级到新版本才能正常使用! \n");
						} else {
							sbMsg.append(",确定升级吗? \n");
						}
						sbMsg.append(dlrzMsg.resp_sGXSM);// 更新说明

						Dialogs.showConfirmDialogYesNo("升级提示!", sbMsg.toString(),
								"返回", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialogInterface,
											int paramInt) {
										if (dlrzMsg.resp_bJR == 0) {
											dialogInterface.dismiss();
											CA.getActivity().finish();
											CA.exit();
										} else {
											if (Const.AUTH_NONE
													.equals(dlrzMsg.resp_sAuthType)) {// 不需要认证
												SysUserInfo.kdsId = dlrzMsg.resp_sKdsId;
												Sys.setPreference(
														"mf_system_data",
														"PRES_SYS_LAST_KDSID",
														SysUserInfo.kdsId);
												KCodeEngine
														.setSessionID(dlrzMsg.resp_dwSessionId);
												start_tv.setText("正在加载数据...");
												showLoginProgressPage();
												PushServiceControler
														.start(CA.getActivity());
												toView();
												StockDatas.readKeyboardElfData();
											} else if (Const.AUTH_PHONEANDPWD
													.equals(dlrzMsg.resp_sAuthType)) {// 手机号和密码认证
												showLoginPage();
												hideRegPage();
											} else if (Const.AUTH_PHONEONLY
													.equals(dlrzMsg.resp_sAuthType)) {// 手机号认证
												showLoginPage();
												hideRegPage();
											}
										}
									}
								}, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialogInterface,
											int paramInt) {
										if (!StringUtils
												.isEmpty(dlrzMsg.resp_sXZDZ)) {// 链接不为空
											if (dlrzMsg.resp_sXZDZ
													.indexOf("http://") == -1
													&& dlrzMsg.resp_sXZDZ
															.indexOf("https://") == -1)
												dlrzMsg.resp_sXZDZ = "http://"
														+ dlrzMsg.resp_sXZDZ;
											Uri uri = Uri
													.parse(dlrzMsg.resp_sXZDZ);
											Intent intent = new Intent(
													Intent.ACTION_VIEW, uri);
											CA.getActivity().startActivity(
													intent);
											CA.getActivity().finish();
										}
									}
								});
					} else {// 无版本号，则进行认证流程
						// resp_sAuthType picks the path: AUTH_NONE sets the kdsId and session and
						// goes on to the main view, the two phone auth types show the login form,
						// and any other value leaves the screen with progress hidden.
						if (Const.AUTH_NONE.equals(dlrzMsg.resp_sAuthType)) {// 不需要认证
							SysUserInfo.kdsId = dlrzMsg.resp_sKdsId;
							Sys.setPreference("mf_system_data",
									"PRES_SYS_LAST_KDSID", SysUserInfo.kdsId);
							KCodeEngine.setSessionID(dlrzMsg.resp_dwSessionId);
							start_tv.setText("正在加载数据...");
							showLoginProgressPage();
							PushServiceControler.start(CA.getActivity());
							toView();
							StockDatas.readKeyboardElfData();
						} else if (Const.AUTH_PHONEANDPWD
								.equals(dlrzMsg.resp_sAuthType)) {// 手机号和密码认证
							showLoginPage();
							hideRegPage();
						} else if (Const.AUTH_PHONEONLY
								.equals(dlrzMsg.resp_sAuthType)) {// 手机号认证
							showLoginPage();
							hideRegPage();
						}
					}
				}
			}

			// 用户注册成功
			else if (msg instanceof DLZCMsg) {
				DLZCMsg dlzcMsg = (DLZCMsg) msg;
				String user = dlzcMsg.resp_sUserName;
				// In guest mode the new account is saved with password "guest" and init runs at
				// once; otherwise the user is sent back to a freshly built login form.
				if (isTry) {// 试用
					SysUserInfo.setGuest(user, "guest");
					requestInit(user, "guest");
				} else {
					String info = dlzcMsg.resp_wsRetMsg;
					Sys.showMessages("用户注册成功，请登录使用！");
					hideRegPage();
					initUIView();
					showLoginPage();
				}
			} else if (msg instanceof DLSMSZCMsg) {// 短信注册
				DLSMSZCMsg dlzcMsg = (DLSMSZCMsg) msg;
				String info = dlzcMsg.resp_sInfo;
				Sys.showMessages(info);
			} else if (msg instanceof DLSFRZMsg) {// 身份认证请求
				DLSFRZMsg dlsfrzMsg = (DLSFRZMsg) msg;
				// Identity check passed: phoneID, device string, user id and kdsId are updated
				// from the typed number and the reply, and then the second init runs through
				// InitNetListener.
				if (isSetSite == false) {
					TradeAccounts.phoneID = inputUser;
					TradeAccounts.tradeMark = String
							.format("%s,%s,%s,%s,%s,%s,%s,%s",
									TradeAccounts.phoneID,
									AndroidSystemInfo.IMEI,
									SysConfig.apptype,
									Res.getString("about_txt_version") + "."
											+ Res.getString("version_date"),
									AndroidSystemInfo.IMSI,
									AndroidSystemInfo.WIFI_MAC,
									AndroidSystemInfo.ANDROID_ID,
									AndroidSystemInfo.getLocalIp());
					userID = dlsfrzMsg.resp_qwUserID;
					Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_USERID",
							new Long(userID));// 存储用户登录id
					ANetMsg.userId = SysUserInfo.longToByte();// 重新设置userid
					SysUserInfo.kdsId = dlsfrzMsg.resp_sKdsId;
					Sys.setPreference("mf_system_data", "PRES_SYS_LAST_KDSID",
							SysUserInfo.kdsId);
					// Credentials and the auto-login choice are stored only for a non-empty phone
					// number; with an empty one and auto-login off, the stored name is replaced by
					// that empty input and the user record is blanked.
					if (!StringUtils.isEmpty(inputUser)) {
						SysUserInfo.setUser(inputUser, inputPsw);
						Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_NAME",
								inputUser);
						Sys.setPreference("mf_user_data",
								"PRES_SYS_LOGIN_PASSWORD", inputPsw);

						if (autologin_flag)
							Sys.setPreference("mf_user_data",
									"PRES_SYS_INIT_AUTOLOGIN", 1);
						else
							Sys.setPreference("mf_user_data",
									"PRES_SYS_INIT_AUTOLOGIN", 0);

					} else {
						if (isAutoLogin == 0) {
							Sys.setPreference("mf_user_data",
									"PRES_SYS_LOGIN_NAME", inputUser);

							SysUserInfo.setUser("", "");
						}
					}

					start_tv.setText("正在加载数据...");
					showLoginProgressPage();
					PushServiceControler.start(CA.getActivity());
					StockDatas.readKeyboardElfData();
					requestInitAfterSFRZ(inputUser, inputPsw);// 初始化获取站点
				}
			}
		}
	}

	/**
	 * Retry target for network-type errors: it re-reads the typed phone number and password (or
	 * the guest account) and runs init again for either step 1 or step 3.
	 */
	class HanderDelayTimer extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (isTry) {
				String[] guestuser = SysUserInfo.getGuest();
				requestInit(guestuser[0], guestuser[1]);
			} else {
				inputUser = et_first_login_phone.getText().toString().trim();
				inputPsw = et_first_login_psw.getText().toString().trim();
				showLoginProgressPage();
				if (step == 1) {// 初始化操作
					requestInit(inputUser, inputPsw);
				} else if (step == 3) {
					requestInit(inputUser, inputPsw);
				}
			}

		}
	}

	/**
	 * 显示委托业务协议书
	 */
	private void showFXTS() {
		Dialogs.showConfirmDialogYesNo("网上证券委托业务协议书",
				Res.getString("txt_weituoyewuxieyishu"), "不接受",// 左
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int paramInt) {
						dialogInterface.dismiss();
						CA.getActivity().finish();
						CA.exit();
					}
				},
				"接受",// 右
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int paramInt) {
						dialogInterface.dismiss();
						next();
					}
				});

	}

	/**
	 * On first use it opens site setup, whose dismiss handler continues the flow; otherwise it
	 * shows progress and runs init with the saved credentials, with the password cleared when
	 * auto-login is off.
	 */
	private void next() {
		// 接受 跳向站点设置等事件
		if ((Integer) Sys.getPreference("mf_system_data",
				"PRES_SYS_IS_FIRST_USE_SOFTWARE", 1) == 0) {
			showSiteSet(true);

		} else {// 已经设置好站点
			if (isAutoLogin == 0) {// false 不保存密码
				inputPsw = "";
			}
			showLoginProgressPage();
			requestInit(inputUser, inputPsw);// 初始化
		}
	}

}
