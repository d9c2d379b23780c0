/*
 * Runs the trading login dialog. onBind fills the account-type, saved-account and optional branch
 * dropdowns from resources and preferences, and wires every click to one listener. A submit click
 * runs request(), which checks the input and the local verification code and sends a jy_khjy login
 * to one of two network listeners. On success those listeners copy the response into the static
 * TradeAccounts or RzrqAccounts fields, rewrite the remembered-account preference strings, start a
 * timer and call forward(), which routes by TradeAccounts.mTradeLoginTag. The three dropdowns read
 * their rows back through the NUListAdapter callbacks, keyed by mode.
 */
package com.fennovik.androidpad.handle.jy;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.JYTimer;
import com.fennovik.androidpad.LoginProgressBar;
import com.fennovik.androidpad.RZRQTimer;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.iact.IACTAccounts;
import com.fennovik.androidpad.iact.IACTRequest;
import com.fennovik.androidpad.view.widgets.NUDropTextView;
import com.fennovik.androidpad.view.widgets.NUListAdapter;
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
import com.fennovik.commons.android.base.view.DoubleClick;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.mobileprotocol.xt.XTQSLBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.util.KUtils;
import com.fennovik.commons.services.JYServices;
import com.fennovik.commons.services.XTServices;

/**
 * Acts as the AdapterListener for each NUListAdapter it creates, so getCount, getItem and getView
 * answer for mode 0 (branch), 1 (account type) and 2 (saved account).
 */
public class TradeLoginDialogHandle extends ADefaultViewHandle implements NUListAdapter.AdapterListener
{
	/**
	 * The context passed to onBind, cast to BaseDialog; every navigation path and the cancel
	 * button finish by dismissing it.
	 */
	private BaseDialog dialog;

	private NUDropTextView et_trade_account;
	private NUDropTextView snr_trade_zhlx;
	private NUDropTextView snr_trade_yyb;
	private EditText et_trade_passwd;

	/**
	 * Passed as the command version to both jy_khjy calls in request().
	 */
	private int cmdVersion = 5;
	/**
	 * Set by request() after the optional branch-code padding, so saveAccount and
	 * saveRZRQJYAccount store the account exactly as it was sent.
	 */
	public String mInputAccount;
	public String mInputPass;
	/**
	 * Position picked in the account-type dropdown; saved as the third field of a remembered
	 * record and used later to restore the type.
	 */
	public int mAccountTypeIndex;
	/**
	 * Snapshot of the matching save-status preference, taken in request(); it decides whether the
	 * save methods put the new record at the front or only drop old copies.
	 */
	public boolean isRemember;
	private Button btn_login_cancel;
	private Button btn_login_submit;

	/**
	 * Parallel to mAccountIDs: the index picked in the type dropdown shows mAccountList[i] and
	 * sends mAccountIDs[i].
	 */
	String[] mAccountList;
	String[] mAccountIDs;
	/**
	 * Static, so it outlives a single dialog. Each row is one remembered record split on commas:
	 * [0] account, [1] empty, [2] type index, [3] remember flag as 1 or 0, [4] branch id. It is
	 * null when the stored string is empty.
	 */
	public static String[][] mInputInfos;
	private Button tgeBtn_trade_savepasswd;

	private NetRZRQListener mRZRQNetListener = new NetRZRQListener();
	private NetListener mNetListener = new NetListener();

	/**
	 * Parity counter for the save toggle. onBind resets it to 0, so the first tap after binding
	 * always writes true, whatever the stored flag was.
	 */
	private int save_count = 0;

	private LinearLayout linearlayout_trade_login_vcode;// 验证码
	private EditText et_trade_vcode;// 输入验证码
	private TextView txt_trade_login_authCode;// 验证码
	private TextView account_type_label;
	/**
	 * Set by createVCode and cleared by clearVCode; request() checks the code only when this is
	 * true and the code row is visible.
	 */
	private boolean isShowVCode = false;
	private View mBtnacountDropdown;
	private LinearLayout llayout_yyb;
	private LinearLayout linearlayout_trade_login_saveaccount;

	/**
	 * Fallback row size (fill width, 50 px high) for dropdown items that have no layout params
	 * yet.
	 */
	private ViewGroup.LayoutParams defaultParams = new AbsListView.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, 50, 0);
	private ButtonOnClickListener clickListener = new ButtonOnClickListener();
	private int iactAccountMode = 0;
	private int mainMenuFlag = 0;
	/**
	 * Shared progress indicator; every validation failure, response and cancel sets isStop to true
	 * so it stops.
	 */
	private LoginProgressBar mProgressBar = LoginProgressBar.getInstance(true);

	/**
	 * Order matters here: RZRQJYLOGIN and the login tag pick the lists and preference keys,
	 * dataUpdate loads mInputInfos before the account adapter is chosen, and the saved state is
	 * restored before the code row is shown.
	 */
	@Override
	public void onBind(IContext context, Bundle viewBundel, ViewInfo info)
	{
		super.onBind(context, viewBundel, info);
		this.dialog = (BaseDialog) context;
		// The resource switch that, together with mTradeLoginTag 14, switches the whole dialog to
		// the margin-trading account lists and preference keys.
		RZRQJYLOGIN = Res.getDimen("jy_login_jyrzrq");
		mainMenuFlag = viewBundel.getInt("MAIN_FLAG");
		iactAccountMode = Res.getDimen("iactAccountMode");

		isShowVCode = false;

		if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
		{
			mAccountList = Res.getStringArray("RZRQ_JY_AccountList");
			mAccountIDs = Res.getStringArray("RZRQ_JY_AccountListIDs");
		}
		else
		{
			mAccountList = Res.getStringArray("AccountList");
			mAccountIDs = Res.getStringArray("AccountListIDs");
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, mAccountList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		snr_trade_zhlx = (NUDropTextView) CA.getView("snr_trade_zhlx"); // AccountList
		// Shows the first type by default; this needs a non-empty account list.
		snr_trade_zhlx.setText(mAccountList[0]);
		snr_trade_zhlx.setFocusable(false);

		account_type_label = (TextView) CA.getView("account_type_label");
		account_type_label.setText(mAccountList[0]);

		// Mode 1 makes the type dropdown read its rows from mAccountList through getCount, getItem
		// and getView.
		NUListAdapter typeAdapter = new NUListAdapter();
		typeAdapter.setModeID(1);
		typeAdapter.setAdapterListener(this);

		snr_trade_zhlx.setAdapter(typeAdapter);

		snr_trade_zhlx.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				// Keeps the label beside the field in step with the chosen account type.
				account_type_label.setText(snr_trade_zhlx.getText());
			}
		});

		et_trade_account = (NUDropTextView) CA.getView("et_trade_account");
		et_trade_passwd = (EditText) CA.getView("et_trade_passwd");

		// dropdown 下拉按钮
		ImageButton ib_dropdown_type = (ImageButton) CA
				.getView("ib_dropdown_type");
		ImageButton ib_dropdown_acount = (ImageButton) CA
				.getView("ib_dropdown_acount");
		mBtnacountDropdown = ib_dropdown_acount;

		ib_dropdown_type.setOnClickListener(clickListener);
		ib_dropdown_acount.setOnClickListener(clickListener);

		// Must run after mBtnacountDropdown is set so it can hide or show the account dropdown
		// button, and before the adapter choice below, which reads mInputInfos.
		dataUpdate();

		NUListAdapter accountAdapter = new NUListAdapter();
		accountAdapter.setModeID(2);
		accountAdapter.setAdapterListener(this);

		// With no saved records the account field gets no adapter, so the mode 2 callbacks never
		// index a null mInputInfos.
		if (mInputInfos == null)
		{
			et_trade_account.setAdapter(null);
		}
		else
		{
			et_trade_account.setAdapter(accountAdapter);
		}

		save_count = 0;
		tgeBtn_trade_savepasswd = (Button) CA.getView("tgeBtn_trade_savepasswd");
		tgeBtn_trade_savepasswd.setOnClickListener(clickListener);

		// 融资融券交易信息持久化
		if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
		{

			// Restores the most recent record (row 0; the save methods put the newest first).
			// Example: stored "555,,1,1,D9" restores account 555 and selects mAccountList[1] in
			// the field, the dropdown and the label.
			if ((Boolean) Sys.getPreference("mf_user_data",
					"save_rzrq_account_status", 0))
			{
				tgeBtn_trade_savepasswd
						.setBackgroundDrawable(Res.getDrawable("save_on"));
				if (mInputInfos != null)
				{
					et_trade_account.setText(mInputInfos[0][0]);
					if (!StringUtils.isEmpty(mInputInfos[0][2]))
					{
						Logger.getLogger().e(
								"DL",
								"zhlx.selectedindex:" + mInputInfos[0][2]
										+ ", zhlx.text:"
										+ mAccountList[Integer
												.parseInt(mInputInfos[0][2])]);
						snr_trade_zhlx.setmSelectedIndex(Integer
								.parseInt(mInputInfos[0][2]));
						snr_trade_zhlx.setText(mAccountList[Integer
								.parseInt(mInputInfos[0][2])]);
						account_type_label.setText(mAccountList[Integer
								.parseInt(mInputInfos[0][2])]);
					}
				}
			}
			else
			{
				tgeBtn_trade_savepasswd
						.setBackgroundDrawable(Res.getDrawable("save_off"));
			}
		}
		else if ((Boolean) Sys.getPreference("mf_user_data",
				"save_account_status", 0))
		{
			tgeBtn_trade_savepasswd.setBackgroundDrawable(Res.getDrawable("save_on"));
			if (mInputInfos != null)
			{
				et_trade_account.setText(mInputInfos[0][0]);

				if (!StringUtils.isEmpty(mInputInfos[0][2]))
				{
					Logger.getLogger().e(
							"DL",
							"zhlx.selectedindex:" + mInputInfos[0][2]
									+ ", zhlx.text:"
									+ mAccountList[Integer
											.parseInt(mInputInfos[0][2])]);
					snr_trade_zhlx.setmSelectedIndex(Integer
							.parseInt(mInputInfos[0][2]));
					snr_trade_zhlx.setText(mAccountList[Integer
							.parseInt(mInputInfos[0][2])]);
					account_type_label.setText(mAccountList[Integer
							.parseInt(mInputInfos[0][2])]);
				}
			}
		}
		else
		{
			tgeBtn_trade_savepasswd
					.setBackgroundDrawable(Res.getDrawable("save_off"));
		}

		linearlayout_trade_login_vcode = (LinearLayout) CA
				.getView("linearlayout_trade_login_vcode");
		linearlayout_trade_login_saveaccount = (LinearLayout) CA
				.getView("linearlayout_trade_login_saveaccount");
		et_trade_vcode = (EditText) CA.getView("et_trade_vcode");
		txt_trade_login_authCode = (TextView) CA
				.getView("txt_trade_login_authCode");

		// 取消
		btn_login_cancel = (Button) CA.getView("trade_login_cancel");
		btn_login_cancel.setOnClickListener(clickListener);

		// 提交
		btn_login_submit = (Button) CA.getView("trade_login_ok");
		btn_login_submit.setOnClickListener(clickListener);

		// Sends raw touches on the dialog window to DialogGestureListener, which dismisses the
		// dialog on a confirmed tap outside its bounds.
		final GestureDetector gd = new GestureDetector(new DialogGestureListener());
		dialog.getWindow().getDecorView()
				.setOnTouchListener(new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						return gd.onTouchEvent(event);
					}
				});

		// When the resource flag is 1 the branch list is requested. The reply reaches NetListener
		// as an XTQSLBMsg, which fills detpList and calls setYYBView.
		isShowYYB = Res.getDimen("isYYB");
		if (isShowYYB == 1)
		{
			requestYYBLB();
		}

		// The verification row is shown and a fresh code drawn on every bind, so the first submit
		// already needs the code.
		createVCode();
		// 融资融券担保品划转进来，隐藏验证码与保存帐号
		if (TradeAccounts.mTradeLoginTag == 10)
		{
			// With tag 10 the code row is hidden, so request() skips the code check, which needs
			// the row to be visible.
			linearlayout_trade_login_vcode.setVisibility(View.GONE);
			linearlayout_trade_login_saveaccount.setVisibility(View.GONE);
		}
	}

	private int isShowYYB = 0;

	/**
	 * Fills and shows the branch dropdown from detpList row 0 (short names). It is called only
	 * after the XTQSLBMsg reply has set detpList, and it restores the saved branch when the save
	 * flag is on.
	 */
	private void setYYBView()
	{
		String[] titles = RzrqAccounts.detpList[0];

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		llayout_yyb = (LinearLayout) CA.getView("llayout_yyb");
		llayout_yyb.setVisibility(View.VISIBLE);

		snr_trade_yyb = (NUDropTextView) CA.getView("snr_trade_yyb");
		snr_trade_yyb.setText(titles[0]);
		snr_trade_yyb.setFocusable(false);
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, titles);

		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		NUListAdapter deptAdapter = new NUListAdapter();
		deptAdapter.setModeID(0);
		deptAdapter.setAdapterListener(this);
		snr_trade_yyb.setAdapter(adapter1);

		// 营业部下拉列表
		ImageButton ib_dropdown_dept = (ImageButton) CA
				.getView("ib_dropdown_dept");
		ib_dropdown_dept.setOnClickListener(clickListener);
		// 设置保存的营业部
		if ((Boolean) Sys.getPreference("mf_user_data",
				"save_account_status", 0))
		{
			// Matches the saved branch id (record field [4]) against the id row detpList[1]; on a
			// hit it selects that name and stores the id in RzrqAccounts.deptID.
			if (mInputInfos != null)
			{
				String deptId = mInputInfos[0][4];
				for (int i = 0; i < RzrqAccounts.detpList[0].length; i++)
				{
					if (deptId.equals(RzrqAccounts.detpList[1][i]))
					{
						snr_trade_yyb.setText(RzrqAccounts.detpList[0][i]);
						RzrqAccounts.deptID = deptId;
						snr_trade_yyb.setmSelectedIndex(i);
						break;
					}
				}
			}
		}
	}

	/**
	 * Sends the branch-list request with an empty first argument and SysConfig.cpid as broker
	 * code; mNetListener handles the reply.
	 */
	private void requestYYBLB()
	{
		String sKHDBB = "";
		String req_sBrokerCode_s = SysConfig.cpid;

		XTServices.xt_qslb(sKHDBB, req_sBrokerCode_s, this.mNetListener, EMsgLevel.normal, "xt_qslb", 0, this, null);
	}

	/**
	 * Reloads mInputInfos from the stored string, splitting records on "|" and fields on ",".
	 * Example: "111,,0,1,D1|222,,1,1,D2" gives two rows, with mInputInfos[1][2] equal to "1". An
	 * empty string gives null, which also hides the account dropdown button.
	 */
	void dataUpdate()
	{

		String remStr = (String) Sys.getPreference("mf_user_data",
				"user_key_trade_login", 2, "");
		// In margin-trading mode the string read from the ordinary key above is replaced by the
		// margin-trading list.
		if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
		{
			remStr = (String) Sys.getPreference("mf_user_data",
					"user_key_rzrq_jy_trade_login", 2, "");
		}

		if (StringUtils.isEmpty(remStr))
		{
			mInputInfos = null;
		}
		else
		{
			String[] arr = remStr.split("\\|");
			mInputInfos = new String[arr.length][];
			for (int i = 0; i < arr.length; i++)
			{
				mInputInfos[i] = arr[i].split(",");
			}
		}
		if (mBtnacountDropdown != null)
		{
			mBtnacountDropdown
					.setVisibility(mInputInfos == null ? View.GONE : View.VISIBLE);
		}
	}

	// 增加登陆IACT接口
	private INetMsgOwner owner = this;
	private IACTAccounts mIACTAccounts = IACTAccounts.getInstance();
	private IACTRequest iactRequest = IACTRequest.getInstance();
	private int iactLoginCmdVersion = 0;
	private int RZRQJYLOGIN = 0;

	private void requestIACT()
	{
		if (StringUtils.isEmpty(mInputAccount))
		{
			mProgressBar.isStop = true;
			Sys.showMessage("请输入您的账号！");
		}
		else if (StringUtils.isEmpty(mInputPass))
		{
			mProgressBar.isStop = true;
			Sys.showMessage("请输入您的密码！");
		}
		else
		{
			if (isShowVCode
					&& (linearlayout_trade_login_vcode.getVisibility() == View.VISIBLE))
			{
				String input_vcode = et_trade_vcode.getText().toString().trim();
				if (StringUtils.isEmpty(input_vcode))
				{
					mProgressBar.isStop = true;
					Sys.showMessage("请输入验证码！");

					return;
				}

				else if (!input_vcode.equalsIgnoreCase(KUtils.validateCode))
				{
					mProgressBar.isStop = true;
					Sys.showMessage("验证码输入错误！");
					createVCode();

					return;
				}
			}
			iactRequest.reqIACTLogin(mInputAccount, mInputPass, mNetListener,
					owner, null, iactLoginCmdVersion);
		}
	}

	/**
	 * 请求登录
	 */
	private void request()
	{
		// The selected type position picks the ID from the parallel mAccountIDs array; the
		// position must stay inside that array.
		int KHBSLX_POS = snr_trade_zhlx.getItemSelection();
		String KHBSLX = mAccountIDs[KHBSLX_POS];
		String ACCOUNT = et_trade_account.getText().toString().trim();
		String PASSWORD = et_trade_passwd.getText().toString().trim();

		// Checks run in order: account, password, then verification code. Each failure stops the
		// progress bar, shows a message and returns with no request sent.
		if (StringUtils.isEmpty(ACCOUNT))
		{
			mProgressBar.isStop = true;
			Sys.showMessage("请输入您的账号！");
		}
		else if (StringUtils.isEmpty(PASSWORD))
		{
			mProgressBar.isStop = true;
			Sys.showMessage("请输入您的密码！");
		}
		else
		{
			if (isShowVCode
					&& (linearlayout_trade_login_vcode.getVisibility() == View.VISIBLE))
			{
				String input_vcode = et_trade_vcode.getText().toString().trim();
				if (StringUtils.isEmpty(input_vcode))
				{
					mProgressBar.isStop = true;
					Sys.showMessage("请输入验证码！");

					return;
				}

				else if (!input_vcode.equalsIgnoreCase(KUtils.validateCode))
				{
					mProgressBar.isStop = true;
					Sys.showMessage("验证码输入错误！");
					createVCode();
					return;
				}
			}
			mAccountTypeIndex = KHBSLX_POS;
			// 是否显示营业部列表，1显示，0不显示
			if (isShowYYB == 1 && snr_trade_yyb != null)
			{
				// Branch padding runs only when the branch list is shown, the dropdown exists,
				// detpList has been loaded and the type ID is "Z". Row 2 of detpList holds the
				// branch codes.
				String accCheckCode = null;
				// 营业部Code
				int accType = snr_trade_yyb.getItemSelection();

				if (TradeAccounts.detpList != null)
				{
					accCheckCode = TradeAccounts.detpList[2][accType];
				}

				if ("Z".equals(KHBSLX) && accCheckCode != null)
				{
					// 账号不足营业部代码长度时，用营业部代码前缀补齐
					int len = ACCOUNT.length();
					// Example: code "001234" (6 chars) and account "56" (2 chars): substring(0, 4)
					// gives "0012", so "001256" is sent. An account at least as long as the code
					// is left unchanged.
					int srclen = accCheckCode.length();
					if (len < srclen)
					{
						ACCOUNT = accCheckCode.substring(0, srclen - len) + ACCOUNT;
					}
				}
			}
			// 交易账号类型固定传Z
			TradeAccounts.khbslx = "Z";
			// Kept in fields because the success listeners and save methods read them after the
			// reply; khbslx above is set to "Z" whatever type was picked.
			mInputAccount = ACCOUNT;
			mInputPass = PASSWORD;

			if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
			{
				isRemember = (Boolean) com.fennovik.androidpad.Sys
						.getPreference("mf_user_data", "save_rzrq_account_status", 0);
			}
			else
			{
				isRemember = (Boolean) com.fennovik.androidpad.Sys
						.getPreference("mf_user_data", "save_account_status", 0);
			}

			if (mProgressBar != null)
			{
				// The progress popup opens only when it is not already showing, anchored to the
				// dialog's root layout with the sizes 170 and 150.
				if (mProgressBar.mPWindow == null || !mProgressBar.mPWindow.isShowing())
				{
					mProgressBar.showProgressBar(bundle, CA.getView("linearlayout_trade_login_all"), 170, 150);
				}
			}

			// Margin-trading login only when the mode flags hold and type position 1 is picked: it
			// uses RzrqAccounts' branch and customer ids, passes "1" instead of "0" and replies to
			// mRZRQNetListener. Any other case uses TradeAccounts and mNetListener.
			if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1
					&& KHBSLX_POS == 1)// 融资融券交易
			{

				RzrqAccounts.khbslx = "Z";
				// Device mark of seven comma-joined fields; the third is itself built as
				// version.date.apptype from string resources.
				RzrqAccounts.tradeMark = String.format("%s,%s,%s,%s,%s,%s,%s",
						TradeAccounts.phoneID, AndroidSystemInfo.IMEI, Res
								.getString("about_txt_version") + "."
								+ Res.getString("version_date") + "."
								+ Res.getString("config_apptype"),
						AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC,
						AndroidSystemInfo.ANDROID_ID, AndroidSystemInfo.localIp);

				JYServices.jy_khjy(KHBSLX, ACCOUNT, PASSWORD, "2",
						RzrqAccounts.tradeMark, RzrqAccounts.deptID,
						RzrqAccounts.customerId, "", "1", mRZRQNetListener,
						EMsgLevel.normal, "rzrq_khjy", cmdVersion, this, null);
			}
			else
			{

				TradeAccounts.tradeMark = String.format("%s,%s,%s,%s,%s,%s,%s",
						TradeAccounts.phoneID, AndroidSystemInfo.IMEI, Res
								.getString("about_txt_version") + "."
								+ Res.getString("version_date") + "."
								+ Res.getString("config_apptype"),
						AndroidSystemInfo.IMSI, AndroidSystemInfo.WIFI_MAC,
						AndroidSystemInfo.ANDROID_ID, AndroidSystemInfo.localIp);

				JYServices.jy_khjy(KHBSLX, ACCOUNT, PASSWORD, "2",
						TradeAccounts.tradeMark, TradeAccounts.deptID,
						TradeAccounts.customerId, "", "0", this.mNetListener,
						EMsgLevel.normal, "jy_khjy", this.cmdVersion, this, null);
			}
		}
	}

	/**
	 * Records the current trade time, then starts the JYTimer with this handle's bundle; only the
	 * ordinary login success path calls it.
	 */
	private void startJYTimer()
	{
		TimerInterval.updateLastTradeTime();
		JYTimer.getInstance().initJYTimer(
				this.bundle);
	}

	/**
	 * Routes by mTradeLoginTag. Most tags set MAIN_FLAG, select the menu button with the same
	 * number, dismiss the dialog and replace base_frame_content. Tag 6 rebinds the IACT frame, tag
	 * 10 replaces the right-hand frame, and an unknown tag just hides the keyboard and dismisses.
	 */
	private void forward()
	{
		// Tags 1, 2 and 3 share one route; the menu handle may be null, in which case no button is
		// selected but navigation still happens.
		if (TradeAccounts.mTradeLoginTag == 1
				|| TradeAccounts.mTradeLoginTag == 2
				|| TradeAccounts.mTradeLoginTag == 3)
		{ // 交易
			bundle.putInt("MAIN_FLAG", 9);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(9);
			}
			dialog.dismiss();
			// Rebuilt even when already shown: after switching account it must show the new account.
			ViewGuide.replaceViewToOtherByFlag("base_frame_content",
					"KEY_VIEW_FLAG_TRADE", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 6)
		{ // IACT
			// Re-reads the raw field text, so the bundle carries what was typed, not the padded
			// mInputAccount.
			String ACCOUNT = et_trade_account.getText().toString().trim();
			String PASSWORD = et_trade_passwd.getText().toString().trim();
			bundle.putString("IACT_ACCOUNT", ACCOUNT);
			bundle.putString("IACT_ACCOUNT_PASSWORD", PASSWORD);
			bundle.putInt("MAIN_FLAG", 7);
			ViewGuide.reBindView("fl_iact_content_all", bundle);
			dialog.dismiss();
		}
		else if (TradeAccounts.mTradeLoginTag == 5)
		{ // 基金交易
			bundle.putInt("MAIN_FLAG", 10);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(10);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_JIJIN", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 7)
		{ // 币基交易
			bundle.putInt("MAIN_FLAG", 19);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(19);
			}
			dialog.dismiss();
			bundle.putInt("bjzr_buysale_flag", 0);
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_BJZR", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 8)
		{ // 现金理财
			bundle.putInt("MAIN_FLAG", 20);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(20);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_LCCP", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 9)
		{ // 产品理财管理
			bundle.putInt("MAIN_FLAG", 21);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(21);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_CLJJ", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 10)
		{// 融资融券
			dialog.dismiss();
			bundle.putString("rzrq_menu_id", "rzrq_dbphz");
			ViewGuide.replaceViewToOther("base_frame_content_right",
					"KEY_VIEW_FLAG_RZRQ_DBPHZ", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 11)
		{// 自然人托管
			bundle.putInt("MAIN_FLAG", 26);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(26);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_ZRTCJ", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 12)
		{// 基金预约委托
			bundle.putInt("MAIN_FLAG", 28);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(28);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_JJYYWT", bundle);
		}
		else if (TradeAccounts.mTradeLoginTag == 13)
		{// 新股申购
			int GO_TO_XG_SG = 30;// 新股申购
			bundle.putInt("MAIN_FLAG", GO_TO_XG_SG);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(GO_TO_XG_SG);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_XGSG", bundle);
		}
		// 融资融券交易新股申购
		else if (TradeAccounts.mTradeLoginTag == 14)
		{
			int GO_TO_XG_SG = 30;// 新股申购
			bundle.putInt("MAIN_FLAG", GO_TO_XG_SG);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(GO_TO_XG_SG);
			}
			dialog.dismiss();
			// TradeAccounts is checked first, so if both sessions are logged in the flag is false;
			// if neither is, no flag is put in the bundle.
			if (TradeAccounts.isLogined)
			{
				bundle.putBoolean("rzrq_xgsg_flag", false);
			}
			else if (RzrqAccounts.isLogined)
			{
				bundle.putBoolean("rzrq_xgsg_flag", true);
			}
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_XGSG", bundle);

		}
		else if (TradeAccounts.mTradeLoginTag == 15)
		{// 客户经理
			int GO_TO_KHJL = 37;// 客户经理
			bundle.putInt("MAIN_FLAG", GO_TO_KHJL);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(GO_TO_KHJL);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_KHJL", bundle);
		}

		else if (TradeAccounts.mTradeLoginTag == 16)
		{
			// 现金理财TWO
			int GO_TO_LCCP_TWO = 39;
			bundle.putInt("MAIN_FLAG", GO_TO_LCCP_TWO);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(GO_TO_LCCP_TWO);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_LCCP_TWO", bundle);
		}

		// 港股通交易
		else if (TradeAccounts.mTradeLoginTag == 18
				|| TradeAccounts.mTradeLoginTag == 19
				|| TradeAccounts.mTradeLoginTag == 20)
		{
			int GO_TO_GGT_TRADE = 42;
			bundle.putInt("MAIN_FLAG", GO_TO_GGT_TRADE);
			ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(
					CA.getActivity().getViewProxy().getRootNodeViewInfo(),
					"base_frame_menu");
			BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo
					.getHandle();
			if (menuHandle != null)
			{
				menuHandle.selectButton(GO_TO_GGT_TRADE);
			}
			dialog.dismiss();
			ViewGuide.replaceViewToOther("base_frame_content",
					"KEY_VIEW_FLAG_GGT_TRADE", bundle);
		}
		else
		{
			// Unlisted tags show no new view; they only close the keyboard and the dialog.
			Sys.hideInputMethod();
			dialog.dismiss();
		}
	}

	/**
	 * Marks the code as required, shows its row and asks KUtils for a new code, which request()
	 * later compares against. It runs on bind and after every failed code or login.
	 */
	private void createVCode()
	{
		isShowVCode = true;
		linearlayout_trade_login_vcode.setVisibility(View.VISIBLE);

		KUtils.codeGenerator();
		txt_trade_login_authCode.setText(KUtils.validateCode);
	}

	/**
	 * Called by both save methods after a successful login, so the next submit in this dialog
	 * needs no code.
	 */
	private void clearVCode()
	{
		isShowVCode = false;
		linearlayout_trade_login_vcode.setVisibility(View.GONE);
	}

	/**
	 * Handles the margin-trading login reply: it copies the response arrays into RzrqAccounts,
	 * picks the customer id, saves the account list, marks the session logged in, shows any
	 * notices, starts the RZRQ timer and forwards.
	 */
	private class NetRZRQListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(ANetMsg msg)
		{

			mProgressBar.isStop = true;
			if (msg instanceof JYKHJYMsg)
			{
				JYKHJYMsg khjyMsg = (JYKHJYMsg) msg;

				RzrqAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
				RzrqAccounts.sJYSJC = khjyMsg.resp_sJYSJC_s;
				RzrqAccounts.sGDDM = khjyMsg.resp_sGDDM_s;
				RzrqAccounts.sGDXM = khjyMsg.resp_sGDXM_s;
				RzrqAccounts.sZJZH = khjyMsg.resp_sZJZH_s;
				RzrqAccounts.sHBDM = khjyMsg.resp_sBZ_s;
				RzrqAccounts.sKHH = khjyMsg.resp_sKHH_s;
				RzrqAccounts.sKHXM = khjyMsg.resp_sKHXM_s;
				RzrqAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
				RzrqAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
				RzrqAccounts.sFZDM = khjyMsg.resp_sFZDM_s;
				RzrqAccounts.khfl = khjyMsg.resp_sKHFL_s;
				RzrqAccounts.hflmc = khjyMsg.resp_wsKHFLMC_s;

				RzrqAccounts.sFXTS = khjyMsg.resp_sFXTS;
				RzrqAccounts.wapURL = khjyMsg.resp_wapURL;
				RzrqAccounts.sJYTS = khjyMsg.resp_sJYTS;
				RzrqAccounts.sKHZL = khjyMsg.resp_sKHZL;
				RzrqAccounts.wGNTXZ = khjyMsg.resp_wGNTXZ;

				RzrqAccounts.wsXTZT = khjyMsg.resp_wsXTZT;
				String zjzh = null;
				String khzh = null;
				// Only the first element of each array is used. Example: sKHH {""} and sZJZH
				// {"8800"} give xykhh "" but customerId "8800", because an empty or null customer
				// number falls back to the fund account.
				if (RzrqAccounts.sZJZH != null && RzrqAccounts.sZJZH.length >= 1)
				{
					zjzh = RzrqAccounts.sZJZH[0];
				}
				if (RzrqAccounts.sKHH != null && RzrqAccounts.sKHH.length >= 1)
				{
					khzh = RzrqAccounts.sKHH[0];
				}
				RzrqAccounts.xykhh = khzh;
				if (khzh == null || khzh.length() == 0)
				{
					khzh = zjzh;
				}
				RzrqAccounts.customerId = khzh;
				RzrqAccounts.xyzjzh = zjzh;

				// Saving runs before loginIn; it also clears the verification code row.
				saveRZRQJYAccount();
				// The password is taken from the request field carried on the reply message.
				RzrqAccounts.jymm = khjyMsg.req_sJYMM;

				RzrqAccounts.loginIn();

				if (!StringUtils.isEmpty(RzrqAccounts.sJYTS))
				{
					Toast.makeText(CA.getActivity(), RzrqAccounts.sJYTS, Toast.LENGTH_LONG).show();
				}
				if (!StringUtils.isEmpty(RzrqAccounts.wsXTZT))
				{
					Dialogs.showConfirmDialog(
							"温馨提示",
							"确认",
							"当前系统处于 " + RzrqAccounts.wsXTZT + " 状态");
				}

				// Records the margin-trading time before starting its timer, then forward() routes
				// the view.
				TimerInterval.updateLastRzrqTime();
				RZRQTimer.getInstance().initRZRQTimer(bundle);

				forward();
			}
		}

		/**
		 * Passes false to the base handler and shows the text itself, so the message appears once;
		 * a new code is drawn so the retry needs the new one.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage)
		{
			String errorMsg = super.onError(msg, false);
			mProgressBar.isStop = true;
			Sys.showMessage(errorMsg);
			createVCode();// 错误 后 重置验证码
			return errorMsg;
		}

	}

	/**
	 * Rewrites the margin-trading remembered list. It builds the record
	 * "account,,typeIndex,flag,deptID", removes every stored record with the same account, and
	 * puts the new record in front only if isRemember is true. The result is also copied to
	 * user_key_rzrq_trade_login when type position 1 is picked.
	 */
	private void saveRZRQJYAccount()
	{
		clearVCode();// 成功登陆后 是否清空 带验证码提交过一次 就不需要再弹 验证码
		// update数据内容
		String nInput = String.format("%s,%s,%s,%s,%s", mInputAccount,
				"", mAccountTypeIndex, (Boolean) Sys.getPreference(
						"mf_user_data", "save_rzrq_account_status", 0) ? 1 : 0,
				RzrqAccounts.deptID);

		String inputStr = (String) com.fennovik.androidpad.Sys.getPreference(
				"mf_user_data", "user_key_rzrq_jy_trade_login", 2, "");
		String preference = (String) com.fennovik.androidpad.Sys.getPreference(
				"mf_user_data", "user_key_trade_login", 2, "");
		mLog.w("inputStr::", inputStr);

		// Example: stored "111,,1,1,D1|222,,1,1,D2" and account 111. With remember on the result
		// is the new 111 record followed by "|222,,1,1,D2"; with it off, only "222,,1,1,D2" is
		// left. With no other records the result ends in "|", which split drops when read back.
		if (!StringUtils.isEmpty(inputStr))
		{
			String[] groups = inputStr.split("\\|");
			String groupsStr = "";
			for (String group : groups)
			{
				if (!mInputAccount.equals(group.split(",")[0]))
				{
					if (StringUtils.isEmpty(groupsStr))
					{
						groupsStr = group;
					}
					else
					{
						groupsStr += ("|" + group);
					}
				}
			}
			if (isRemember)
			{
				inputStr = nInput + "|" + groupsStr;
			}
			else
			{
				inputStr = groupsStr;
			}
		}
		else
		{
			// With nothing stored and remember off, inputStr stays the empty string read above, so
			// an empty list is written.
			if (isRemember)
			{
				inputStr = nInput;
			}
		}

		if (snr_trade_zhlx.getItemSelection() == 1)// 信用
		{
			com.fennovik.androidpad.Sys.setPreference("mf_user_data",
					"user_key_rzrq_trade_login", inputStr);
		}
		Sys.setPreference("mf_user_data", "user_key_rzrq_jy_trade_login",
				inputStr);
	}

	/**************************** 保存帐号 **********************/
	private void saveAccount()
	{
		// Same merge as saveRZRQJYAccount, done twice: once on the ordinary list, using
		// save_account_status in the record, and once on the margin-trading list, using
		// save_rzrq_account_status. Both use the same isRemember and TradeAccounts.deptID, which
		// NetListener sets just before calling this.
		clearVCode();// 成功登陆后 是否清空 带验证码提交过一次 就不需要再弹 验证码
		// update数据内容

		String rzrqjynInput = String.format("%s,%s,%s,%s,%s", mInputAccount, "",
				mAccountTypeIndex, (Boolean) Sys.getPreference("mf_user_data",
						"save_rzrq_account_status", 0) ? 1
						: 0, TradeAccounts.deptID);
		String rzrqjyinputStr = (String) Sys.getPreference("mf_user_data",
				"user_key_rzrq_jy_trade_login", 2, "");

		String nInput = String.format("%s,%s,%s,%s,%s", mInputAccount, "",
				mAccountTypeIndex, (Boolean) Sys.getPreference("mf_user_data",
						"save_account_status", 0) ? 1 : 0, TradeAccounts.deptID);
		String inputStr = (String) com.fennovik.androidpad.Sys.getPreference(
				"mf_user_data", "user_key_trade_login", 2, "");

		mLog.w("inputStr::", inputStr);

		if (!StringUtils.isEmpty(inputStr))
		{
			String[] groups = inputStr.split("\\|");
			String groupsStr = "";
			for (String group : groups)
			{

				if (!mInputAccount.equals(group.split(",")[0]))
				{
					if (StringUtils.isEmpty(groupsStr))
					{
						groupsStr = group;
					}
					else
					{
						groupsStr += ("|" + group);
					}
				}
			}
			if (isRemember)
			{
				inputStr = nInput + "|" + groupsStr;
			}
			else
			{
				inputStr = groupsStr;
			}
		}
		else
		{
			if (isRemember)
			{
				inputStr = nInput;
			}
		}

		// The merged ordinary list goes to the credit key only in margin-trading mode with type
		// position 1 picked; otherwise it replaces user_key_trade_login.
		if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1
				&& snr_trade_zhlx.getItemSelection() == 1)// 信用
		{
			com.fennovik.androidpad.Sys.setPreference("mf_user_data",
					"user_key_rzrq_trade_login", inputStr);
		}
		else// 交易
		{
			com.fennovik.androidpad.Sys.setPreference("mf_user_data",
					"user_key_trade_login", inputStr);
		}

		// The margin-trading list is merged and written too, so the account stays in step with its
		// ordinary record in both lists.
		if (!StringUtils.isEmpty(rzrqjyinputStr))
		{
			String[] groups = rzrqjyinputStr.split("\\|");
			String groupsStr = "";
			for (String group : groups)
			{

				if (!mInputAccount.equals(group.split(",")[0]))
				{
					if (StringUtils.isEmpty(groupsStr))
					{
						groupsStr = group;
					}
					else
					{
						groupsStr += ("|" + group);
					}
				}
			}
			if (isRemember)
			{
				rzrqjyinputStr = rzrqjynInput + "|" + groupsStr;
			}
			else
			{
				rzrqjyinputStr = groupsStr;
			}
		}
		else
		{
			if (isRemember)
			{
				rzrqjyinputStr = rzrqjynInput;
			}
		}
		Sys.setPreference("mf_user_data", "user_key_rzrq_jy_trade_login",
				rzrqjyinputStr);

	}

	/**
	 * Handles three replies on one listener: the trading login, the IACT login that tag 6 sends
	 * after it, and the branch list. Any exception is printed and the remaining steps are skipped;
	 * the progress bar has already been stopped.
	 */
	private class NetListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(ANetMsg msg)
		{
			try
			{
				mProgressBar.isStop = true;
				if (msg instanceof JYKHJYMsg)
				{
					// The login status is refreshed before any response field is copied.
					TradeAccounts.setTradeLoginStatus();

					JYKHJYMsg khjyMsg = (JYKHJYMsg) msg;

					TradeAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
					TradeAccounts.sJYSJC = khjyMsg.resp_sJYSJC_s;
					TradeAccounts.sGDDM = khjyMsg.resp_sGDDM_s;
					TradeAccounts.sJYSGD = khjyMsg.resp_sJYSGD_s;
					TradeAccounts.sGDXM = khjyMsg.resp_sGDXM_s;
					TradeAccounts.sZJZH = khjyMsg.resp_sZJZH_s;
					TradeAccounts.sHBDM = khjyMsg.resp_sBZ_s;
					TradeAccounts.sKHH = khjyMsg.resp_sKHH_s;
					TradeAccounts.sKHXM = khjyMsg.resp_sKHXM_s;
					TradeAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
					TradeAccounts.sJYSDM = khjyMsg.resp_sJYSDM_s;
					TradeAccounts.sFZDM = khjyMsg.resp_sFZDM_s;
					// The first branch code from the reply becomes deptID, which saveAccount
					// writes as the fifth record field.
					TradeAccounts.deptID = TradeAccounts.sFZDM[0];
					TradeAccounts.khfl = khjyMsg.resp_sKHFL_s;
					TradeAccounts.hflmc = khjyMsg.resp_wsKHFLMC_s;

					TradeAccounts.sFXTS = khjyMsg.resp_sFXTS;
					TradeAccounts.wapURL = khjyMsg.resp_wapURL;
					TradeAccounts.sJYTS = khjyMsg.resp_sJYTS;
					TradeAccounts.sKHZL = khjyMsg.resp_sKHZL;
					TradeAccounts.wGNTXZ = khjyMsg.resp_wGNTXZ;
					TradeAccounts.wsXTZT = khjyMsg.resp_wsXTZT;
					String zjzh = null;
					String khzh = null;
					if (TradeAccounts.sZJZH != null
							&& TradeAccounts.sZJZH.length >= 1)
					{
						zjzh = TradeAccounts.sZJZH[0];
					}
					if (TradeAccounts.sKHH != null
							&& TradeAccounts.sKHH.length >= 1)
					{
						khzh = TradeAccounts.sKHH[0];
					}
					TradeAccounts.zjzh = zjzh;
					TradeAccounts.khh = khzh;
					// Same fallback as the margin-trading path: an empty or null customer number
					// is replaced by the first fund account.
					String cus = (khzh == null || khzh.equals("")) ? zjzh : khzh;
					TradeAccounts.customerId = cus;

					// Saving runs before loginIn, and the password stored on TradeAccounts comes
					// from the request side of the message.
					saveAccount();
					TradeAccounts.jymm = khjyMsg.req_sJYMM;
					// 登陆成功
					if (TradeAccounts.mTradeLoginTag == 10)
					{
						// Tag 10 marks the session logged in through the RZRQ variant; every other
						// tag uses the plain loginIn.
						TradeAccounts.loginInByRzrq();
					}
					else
					{
						TradeAccounts.loginIn();
					}

					if (!StringUtils.isEmpty(TradeAccounts.sJYTS))
					{
						Toast.makeText(CA.getActivity(), TradeAccounts.sJYTS, Toast.LENGTH_LONG)
								.show();
					}
					if (!StringUtils.isEmpty(TradeAccounts.wsXTZT))
					{
						Dialogs.showConfirmDialog(
								"温馨提示",
								"确认",
								"当前系统处于 " + TradeAccounts.wsXTZT + " 状态");
					}
					Sys.showMessage(null);
					startJYTimer();// 启动交易定时器
					// Tag 6 does not forward yet: it chains an IACT login using the fund account,
					// and that reply comes back here as an IACTLoginMsg.
					if (TradeAccounts.mTradeLoginTag == 6) {
						// iact
							iactRequest
									.reqIACTLogin(TradeAccounts.zjzh,
											"123456", mNetListener,
											owner, null,
											iactLoginCmdVersion);
					} else {
						forward();
					}
				}
				else if (msg instanceof IACTLoginMsg)
				{
					/** 保存IACT的用户名和密码 **/
					IACTAccounts.sKHDBB = mInputAccount;
					IACTAccounts.sPassword = mInputPass;

					// Copies the IACT session fields, marks the IACT account logged in, then
					// rebinds the IACT content frame with MAIN_FLAG 7 and closes the dialog.
					IACTLoginMsg mIACTLoginMsg = (IACTLoginMsg) msg;
					IACTAccounts.sIactKHID = mIACTLoginMsg.resp_sIactKHID_s;
					IACTAccounts.wIDType = mIACTLoginMsg.resp_wIDType;
					IACTAccounts.sIactSessionId = mIACTLoginMsg.resp_sIactSessionId_s;

					IACTAccounts.wPingTime = mIACTLoginMsg.resp_wPingTime;
					IACTAccounts.dwServiceNum = mIACTLoginMsg.resp_dwServiceNum;
					IACTAccounts.sServiceNAME = mIACTLoginMsg.resp_wsServiceNAME_s;
					IACTAccounts.sServiceID = mIACTLoginMsg.resp_sServiceID_s;
					IACTAccounts.sServicePrompt = mIACTLoginMsg.resp_wsServicePrompt_s;

					mIACTAccounts.loginIn();

					bundle.putInt("MAIN_FLAG", 7);
					mProgressBar.isStop = true;
					Sys.hideInputMethod();
					dialog.dismiss();
					TradeAccounts.setTradeLoginStatus();
					ViewGuide.reBindView("fl_iact_content_all", bundle);
				}
				else if (msg instanceof XTQSLBMsg)
				{
					// Builds a 3 by count table: row 0 short names, row 1 ids, row 2 codes.
					// Example: two branches give list[0] = {nameA, nameB}. The same array object
					// is shared by RzrqAccounts and TradeAccounts.
					XTQSLBMsg mXTQSLBMsg = (XTQSLBMsg) msg;
					String[][] list = new String[3][mXTQSLBMsg.resp_wDeptCount];
					for (int i = 0; i < mXTQSLBMsg.resp_wDeptCount; i++)
					{
						list[2][i] = mXTQSLBMsg.resp_sDeptCode_s[i];// 营业部Code
						list[1][i] = mXTQSLBMsg.resp_sDeptId_s[i];// 营业部id
						list[0][i] = mXTQSLBMsg.resp_sDeptShortName_s[i];// 营业部简称
					}
					RzrqAccounts.detpList = list;
					TradeAccounts.detpList = list;
					setYYBView();
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Same handling as the margin-trading listener: the error is shown once, the progress bar
		 * stops and a new code is drawn.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage)
		{
			String errorMsg = super.onError(msg, false);
			mProgressBar.isStop = true;
			Sys.showMessage(errorMsg);
			createVCode();// 错误 后 重置验证码
			return errorMsg;
		}

	}

	private Logger mLog = Logger.getLogger();

	/**
	 * Returns 0 for any mode other than 0, 1 or 2. Mode 2 is reached only when mInputInfos was
	 * non-null at bind, because the account field has no adapter otherwise.
	 */
	@Override
	public int getCount(int mode)
	{
		int count = 0;
		switch (mode)
		{
		case 2: // 帐号
			count = mInputInfos.length;
			break;
		case 1: // 帐号类型
			count = mAccountList.length;
			break;
		case 0: // 营业部
			count = TradeAccounts.detpList.length;
			break;
		}
		return count;
	}

	/**
	 * Mode 2 has a side effect. Each call raises a counter stored in preferences (a separate key
	 * in margin-trading mode), and when it equals the record count plus one the type dropdown is
	 * set to row pos's saved type and the counter is reset to 0.
	 */
	@Override
	public Object getItem(int pos, int mode)
	{
		Object mObject = null;
		int mRelateCount;
		switch (mode)
		{
		case 2: // 帐号
			if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1
					&& snr_trade_zhlx.getItemSelection() == 1)
			{// 融资融券交易
				mRelateCount = (Integer) Sys.getPreference("mf_user_data",
						"rzrqTradeLoginAccountOrTypeRelateCount", 1);
				mRelateCount++;
				Sys.setPreference("mf_user_data",
						"rzrqTradeLoginAccountOrTypeRelateCount", mRelateCount);

				// Example: two records, counter reset to 0 by the dropdown button. The calls raise
				// it to 1, 2 and 3; on the third call (2 + 1) the type saved in that row, say "1",
				// selects mAccountList[1].
				if (mRelateCount == mInputInfos.length + 1)
				{
					if (!StringUtils.isEmpty(mInputInfos[pos][0])
							&& !StringUtils.isEmpty(mInputInfos[pos][2]))
					{
						snr_trade_zhlx.setmSelectedIndex(Integer
								.parseInt(mInputInfos[pos][2]));
						snr_trade_zhlx.setText(mAccountList[Integer
								.parseInt(mInputInfos[pos][2])]);
						account_type_label.setText(mAccountList[Integer
								.parseInt(mInputInfos[pos][2])]);
					}
					Sys.setPreference("mf_user_data",
							"rzrqTradeLoginAccountOrTypeRelateCount", 0);
				}

				mObject = mInputInfos[pos][0];
			}
			else
			{
				mRelateCount = (Integer) Sys.getPreference("mf_user_data",
						"tradeLoginAccountOrTypeRelateCount", 1);
				mRelateCount++;
				Sys.setPreference("mf_user_data",
						"tradeLoginAccountOrTypeRelateCount", mRelateCount);
				if (mRelateCount == mInputInfos.length + 1)
				{
					if (!StringUtils.isEmpty(mInputInfos[pos][0])
							&& !StringUtils.isEmpty(mInputInfos[pos][2]))
					{
						snr_trade_zhlx.setmSelectedIndex(Integer
								.parseInt(mInputInfos[pos][2]));
						snr_trade_zhlx.setText(mAccountList[Integer
								.parseInt(mInputInfos[pos][2])]);

						account_type_label.setText(mAccountList[Integer
								.parseInt(mInputInfos[pos][2])]);
					}
					Sys.setPreference("mf_user_data",
							"tradeLoginAccountOrTypeRelateCount", 0);
				}

				mObject = mInputInfos[pos][0];
			}

			break;
		case 1: // 帐号类型
			mObject = mAccountList[pos];
			break;
		case 0: // 营业部
			mObject = TradeAccounts.detpList[pos][0];
			break;
		}
		return mObject;
	}

	/**
	 * Reuses cView when given, otherwise inflates nu_drop_item, and fills in the default params
	 * when the row has none. Only account rows show the delete icon; type and branch rows hide it.
	 */
	@Override
	public View getView(int pos, View cView, ViewGroup parent, int mode)
	{
		int nu_drop_item = Res.getLayoutID("nu_drop_item");
		int drawableID = Res.getDrawableID("nu_item_bg_a");
		int nu_item_bg_b = Res.getDrawableID("nu_item_bg_b");

		View item;

		if (cView == null)
		{
			item = LayoutInflater.from(CA.getActivity()).inflate(nu_drop_item, null);
		}
		else
		{
			item = cView;
		}

		ViewGroup.LayoutParams params = item.getLayoutParams();

		if (params == null)
			item.setLayoutParams(defaultParams);

		// Even positions get background a and odd positions background b, so the rows alternate.
		item.setBackgroundResource(pos % 2 == 0 ? drawableID : nu_item_bg_b);

		TextView text = (TextView) item.findViewById(android.R.id.text1);
		View action = item.findViewById(android.R.id.icon1);

		switch (mode)
		{
		case 2: // 帐号
			text.setText(mInputInfos[pos][0]);
			// The icon carries its row position as its tag; ButtonOnClickListener's ImageView
			// branch reads it back to delete that record.
			action.setVisibility(View.VISIBLE);
			action.setClickable(true);
			action.setTag(pos);
			action.setOnClickListener(clickListener);
			break;
		case 1: // 帐号类型
			text.setText(mAccountList[pos]);
			// Drawing a type row also changes the account field's input type: 0 when the entry
			// text is "1", 8192 otherwise.
			if (mAccountList[pos].equals("1"))
			{
				et_trade_account.setInputType(0);
			}
			else
			{
				et_trade_account.setInputType(8192);
			}
			action.setVisibility(View.INVISIBLE);
			break;
		case 0: // 营业部
			text.setText(TradeAccounts.detpList[pos][0]);
			action.setVisibility(View.INVISIBLE);
			break;
		}
		return item;
	}

	/**
	 * Matches the clicked view first by identity (cancel, submit, save toggle), then by resource
	 * id (the three dropdown buttons), then by type: an ImageView is a delete icon, and any other
	 * view's tag is taken as a type name.
	 */
	private class ButtonOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Sys.hideInputMethod(v);
			if (v.equals(btn_login_cancel))
			{
				mProgressBar.isStop = true;
				dialog.dismiss();
			}
			else if (v.equals(btn_login_submit))
			{// 提交

				// A submit that DoubleClick reports as a repeat is ignored; otherwise the current
				// trade session is logged out and its status refreshed before the new request.
				if (!DoubleClick.onDoubleClick(5001))
				{
					mProgressBar.isStop = true;

					TradeAccounts.loginOut();
					TradeAccounts.setTradeLoginStatus();
					request();
				}
			}
			else if (v.equals(tgeBtn_trade_savepasswd))
			{
				// An even count turns saving on and an odd count off, and the flag goes to the
				// margin-trading or ordinary key to match the mode.
				if (save_count % 2 == 0)
				{
					tgeBtn_trade_savepasswd
							.setBackgroundDrawable(Res.getDrawable("save_on"));
					// 判断融资融券
					if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "save_rzrq_account_status",
								true);
					}
					else
						// 交易等
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "save_account_status", true);
					}
				}
				else
				{
					tgeBtn_trade_savepasswd
							.setBackgroundDrawable(Res.getDrawable("save_off"));

					// 判断融资融券
					if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "save_rzrq_account_status",
								false);
					}
					else
					// 交易等
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "save_account_status", false);
					}
				}
				save_count++;

			}
			else if (v.getId() == Res.getID("ib_dropdown_dept"))
			{// 下拉 营业部
				snr_trade_yyb.showDropDown();
			}
			else if (v.getId() == Res.getID("ib_dropdown_type"))
			{// 下拉 账户类型
				mLog.e("::::accountType-showDropDown", "true");
				if (mAccountList.length > 1)
				{
					snr_trade_zhlx.showDropDown();
				}
			}
			else if (v.getId() == Res.getID("ib_dropdown_acount"))
			{// 下拉 账户
				mLog.e("::::account-showDropDown", "true");

				// Resetting the counter starts getItem's type sync anew for this opening of the
				// dropdown; the password is cleared because another account may be chosen.
				if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)// 融资融券交易
				{
					com.fennovik.androidpad.Sys.setPreference("mf_user_data",
							"rzrqTradeLoginAccountOrTypeRelateCount", 0);
				}
				else
				{
					com.fennovik.androidpad.Sys.setPreference("mf_user_data",
							"tradeLoginAccountOrTypeRelateCount", 0);
				}
				et_trade_account.showDropDown();
				et_trade_passwd.setText("");
			}
			else
			// 删除记录 单个
			{
				// Rebuilds the stored list without row pos. Each kept record goes in front, so the
				// order reverses: rows A, B, C with B deleted give "C|A". The rebuilt records keep
				// only four fields. dataUpdate then reloads the list and any open dropdown is
				// closed.
				if (v instanceof ImageView)
				{
					mLog.e("::: v is ImageView", String.format(":::%s", v instanceof ImageView));

					int pos = Integer.parseInt(v.getTag().toString());
					String inputStr = "";
					for (int i = 0; i < mInputInfos.length; i++)
					{
						if (i != pos)
						{
							String group = String.format("%s,%s,%s,%s",
									mInputInfos[i][0], "", mInputInfos[i][2],
									mInputInfos[i][3]);
							if ("".equals(inputStr))
							{
								inputStr = group;
							}
							else
							{
								inputStr = group + "|" + inputStr;
							}
						}
					}

					if (TradeAccounts.mTradeLoginTag == 14 && RZRQJYLOGIN == 1)// 融资融券交易
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "user_key_rzrq_jy_trade_login",
								inputStr);
					}
					else
					// 交易等
					{
						com.fennovik.androidpad.Sys.setPreference(
								"mf_user_data", "user_key_trade_login",
								inputStr);
					}

					dataUpdate();

					if (snr_trade_zhlx.isPopupShowing())
						snr_trade_zhlx.dismissDropDown();
					if (et_trade_account.isPopupShowing())
						et_trade_account.dismissDropDown();
				}
				else
				{
					// Any other clicked view supplies its tag text as the account type for the
					// field and the label; a failure is only logged.
					try
					{
						if (snr_trade_zhlx == null)
						{
							snr_trade_zhlx = (NUDropTextView) CA
									.getView("snr_trade_zhlx");
						}
						snr_trade_zhlx.setText(v.getTag().toString());

						account_type_label.setText(v.getTag().toString());
					}
					catch (Exception e)
					{
						Logger.getLogger().e("TradeLoginDialogHandle", String.format(
								"NUDropTextView:::snr_trade_zhlx.setText[%s]",
								"Exception!"));
					}
				}
			}
		}
	}

	/**
	 * Closes the dialog on a confirmed single tap outside the window. Only this listener's
	 * onTouchEvent result is passed on; the tap is never consumed here.
	 */
	private class DialogGestureListener extends
			GestureDetector.SimpleOnGestureListener
	{

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e)
		{
			boolean isDisPatch = super.onSingleTapConfirmed(e);
			View decorView = dialog.getWindow().getDecorView();
			Rect rect = new Rect();
			decorView.getLocalVisibleRect(rect);

			int[] location = new int[2];
			decorView.getLocationOnScreen(location);

			// The local visible rect is moved into screen coordinates so it can be compared with
			// raw tap positions. Example: rect (0,0,600,400) at location (100,50) becomes
			// (100,50,700,450), and a tap at (20,30) falls outside, so the dialog is dismissed.
			rect.left += location[0];
			rect.right += location[0];
			rect.top += location[1];
			rect.bottom += location[1];

			int x = (int) e.getRawX();
			int y = (int) e.getRawY();
			// 点击对话框外部时关闭
			if (!rect.contains(x, y))
			{
				Sys.hideInputMethod();
				dialog.dismiss();
			}
			return isDisPatch;
		}
	}
}
