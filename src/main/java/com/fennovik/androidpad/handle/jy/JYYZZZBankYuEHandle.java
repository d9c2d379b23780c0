/*
 * Runs a bank-balance query screen for bank–securities transfers. onBind reads config switches and
 * TradeBankInfo arrays, fills the bank and currency spinners, and calls initView, which shows or
 * hides the password rows for the selected bank index. The OK button checks any visible password
 * field, then sends a CXYHYE request. NetListener handles the reply in one of two ways. When
 * balance display is on, the returned serial number drives up to three transfer-record queries,
 * counted through the "transferCount" preference, and the third reply fills the balance field.
 * Otherwise a dialog points the user to the transfer-record screen.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 银证转账 - 银行余额查询
 */
public class JYYZZZBankYuEHandle extends ADefaultViewHandle {
	/**
	 * Static, so it is shared by every instance; holds the record count of the latest
	 * transfer-query reply and is reset to 0 on error when balance display is on.
	 */
	public static int count;

	//UI组件
	private Spinner spinner_bankyue_bank;//银行名称
	private Spinner spinner_currency_type;//币种
	private LinearLayout linearLayout_bankyue_bankpsw;//银行密码外层布局
	private EditText edit_bankyue_bankpsw;//银行密码
	private LinearLayout linearLayout_bankyue_zijinpsw;//资金密码外层布局
	private EditText edit_bankyue_zijinpsw;//资金密码
	private LinearLayout linearLayout_bankyue_price;//银行余额外层布局
	private EditText edit_bankyue_price;//银行余额
	private Button btn_bankyue_ok;// 确定
	private EditText edit_bankyue_zjzh;// 指定资金账号
	private ArrayAdapter<String> adapter;

	/**
	 * Parallel arrays indexed by the bank spinner position; dyzjzh and dyzjzhmc only have values
	 * in multi-account mode.
	 */
	private String[] needZJMM = null;
	private String[] needYHMM = null;
	private String[] moneyTypeID = null;
	private String[] bankCode = null;
	private String[] bankName = null;
	private String[] dyzjzh = null;
	private String[] dyzjzhmc = null;

	/**
	 * Holds View.VISIBLE or View.GONE as recomputed by initView; the click handler requires a
	 * password only when its flag is VISIBLE.
	 */
	private int bankBalanceZJFlag = View.GONE;// 银行余额资金密码标志
	private int bankBalanceYHFlag = View.GONE;// 银行余额银行密码标志
	/**
	 * 0 hides both password rows whatever the per-bank arrays say.
	 */
	private int yhye = 0;//银行余额查询是否需要密码

	private Logger log = Logger.getLogger();
	private NetListener mNetListener = new NetListener();// 网络协议返回

	/**
	 * Serial number from the CXYHYE reply, resent as htxh on every repeated transfer query.
	 */
	private String cqklsh = "";
	private int transferCount = 0;

	private TradeBankInfo mBankInfo = TradeBankInfo.getInstance();
	private int multiAccounts = 0;                  // 是否支持多资金账户操作
	private int isShowBankYE = 0;                   // 是否需要在查询返回时显示银行余额

	@Override
	public void onBind(IContext context, Bundle viewParam, ViewInfo viewInfo) {
		super.onBind(context, viewParam, viewInfo);
		// Both dimens act as 0/1 switches.
		multiAccounts = Res.getDimen("jy_multiAccounts");
		isShowBankYE = Res.getDimen("jy_isShowBankYE");

		initUI();// 初始化UI

		//判断是否显示银行余额
		if (0 == isShowBankYE) {
			linearLayout_bankyue_price.setVisibility(View.GONE);
		} else {
			linearLayout_bankyue_price.setVisibility(View.VISIBLE);
		}

		needZJMM = TradeBankInfo.yhye_zjmm;
		needYHMM = TradeBankInfo.yhye_yhmm;
		moneyTypeID = mBankInfo.hbdm;
		bankCode = mBankInfo.yhdm;
		bankName = mBankInfo.yhmc;
		dyzjzhmc = TradeBankInfo.multi_dyzjzhmc;
		dyzjzh = TradeBankInfo.multi_dyzjzh;

		// With multiple accounts, the first bank's multi_yhye entry sets the starting value; the
		// bank spinner listener updates it on each selection.
		if (0 == multiAccounts) {
			yhye = mBankInfo.yhye;
		} else {
			yhye = "1".equals(TradeBankInfo.multi_yhye[0]) ? 1 : 0;
		}

		// Must run after the arrays above are assigned, because both adapters are built from them.
		setSpinnerAdapter();// 设置银行下拉列表适配器
		setMoneySpinnerAdapter();// 设置币种下拉列表适配器
		// Sets the password rows for the initial selection before any spinner callback fires.
		initView();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_bankyue_ok)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();// 隐藏键盘后在获取值
				// Hidden fields are skipped, so only passwords the selected bank needs are
				// checked.
				if (bankBalanceYHFlag == View.VISIBLE) {
					String bankPsw = edit_bankyue_bankpsw.getText().toString().trim();
					if (StringUtils.isEmpty(bankPsw)) {
						edit_bankyue_bankpsw.setFocusable(true);
						Dialogs.showConfirmDialog("错误提示", "确定", "请您输入银行密码！");
						return;
					}
				}
				if (bankBalanceZJFlag == View.VISIBLE) {
					String zjPsw = edit_bankyue_zijinpsw.getText().toString().trim();
					if (StringUtils.isEmpty(zjPsw)) {
						edit_bankyue_zijinpsw.setFocusable(true);
						Dialogs.showConfirmDialog("错误提示", "确定", "请您输入资金密码！");
						return;
					}
				}
				req_JY_CXYHYE();
			}
		}
	};

	/** 网络请求上送 */
	private void req_JY_CXYHYE() {
		// The currency code comes from moneyTypeID at the bank index, not from the currency
		// spinner's position.
		int bankIndex = spinner_bankyue_bank.getSelectedItemPosition();
		spinner_currency_type.getSelectedItemPosition();
		// 币种
		String transfer_moneyType = moneyTypeID[bankIndex] + "";
		//银行代码
		String bankCodeValue = bankCode[bankIndex];
		// 银行密码
		String bankPSW = edit_bankyue_bankpsw.getText().toString().trim();
		// 资金密码
		String transferPSW = edit_bankyue_zijinpsw.getText().toString().trim();
		// An empty fund password, for example when its row is hidden, falls back to the stored
		// account password.
		if (StringUtils.isEmpty(transferPSW)) {
			transferPSW = TradeAccounts.zjmm;
		}

		String zjzh = "";
		// Without multi-account data an empty fund account is sent.
		if (dyzjzh != null) {
			zjzh = dyzjzh[bankIndex];
		}
		//发送查询余额请求
		JYServices.jy_CXYHYE(TradeAccounts.zjzh, transfer_moneyType, transferPSW, bankCodeValue,
				bankPSW, TradeAccounts.deptID, TradeAccounts.tradeMark,	TradeAccounts.jymm, zjzh,
				mNetListener, EMsgLevel.normal, "jy_CXYHYE", 2, this, null);
	}

	/**
     * 银证转账查询
     */
    private void reqYZZZCXQuery(String htxh) {
		// Replies arrive at mNetListener's JYYZZZCXMsg branch, which may call this again with the
		// same serial.
		JYServices.jy_YZZZCX(TradeAccounts.khbslx, TradeAccounts.zjzh,
				htxh, "0", TradeAccounts.customerId, mNetListener,
				EMsgLevel.normal, "jy_YZZZCX", 0, this, null);
    }

	/** 设置银行卡下拉列表适配器 */
	private void setSpinnerAdapter() {
		// Names follow the same order as bankCode, so a spinner position maps straight to the
		// arrays.
		adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, bankName);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bankyue_bank.setAdapter(adapter);
		spinner_bankyue_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// In multi-account mode, a bank change re-reads that bank's yhye flag, shows its
				// bound account name, and clears the passwords and balance. It also moves the
				// currency spinner to the same position, which relies on currency entries being
				// indexed by bank.
				if (multiAccounts == 1) {
					yhye = "1".equals(TradeBankInfo.multi_yhye[position]) ? 1 : 0;

					edit_bankyue_zjzh.setText(dyzjzhmc[position]);
					edit_bankyue_zijinpsw.setText("");
					edit_bankyue_bankpsw.setText("");
					edit_bankyue_price.setText("");
					spinner_currency_type.setSelection(position);
				}
				initView();
				TimerInterval.updateLastTradeTime();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/** 设置币种下拉列表适配器 */
	private void setMoneySpinnerAdapter() {
		// One name per moneyTypeID entry, keeping currency positions aligned with banks.
		String[] arr = new String[moneyTypeID.length];
		for (int i = 0; i < moneyTypeID.length; i++) {
			arr[i] = getMoneyName(moneyTypeID[i]);
		}
		adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_currency_type.setAdapter(adapter);
		spinner_currency_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				initView();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	// 币种名称
	private String getMoneyName(String moneyCode) {
		// Empty or "0" gives 人民币, "1" gives 港币, "2" gives 美元, and any other code, e.g. "5", falls
		// back to 人民币.
		return StringUtils.isEmpty(moneyCode) || moneyCode.equals("0") ? "人民币" : (moneyCode.equals("1") ? "港币" : (moneyCode.equals("2") ? "美元" : "人民币"));
	}

	// 初始化视图,根据所选银行设置密码输入框的显示
	private void initView() {
		int bankIndex = spinner_bankyue_bank.getSelectedItemPosition();
		// -1 means nothing is selected, and the layouts are left as they are.
		if (bankIndex != -1) {
			if (yhye == 0) {
				bankBalanceZJFlag = View.GONE;
				bankBalanceYHFlag = View.GONE;
			} else {
				// "1" in the per-bank arrays means the password is required.
				bankBalanceZJFlag = "1".equals(needZJMM[bankIndex]) ? View.VISIBLE : View.GONE;// 是否需要资金密码
				bankBalanceYHFlag = "1".equals(needYHMM[bankIndex]) ? View.VISIBLE : View.GONE;// 是否需要银行密码
			}
			if (bankBalanceYHFlag == View.VISIBLE)
				linearLayout_bankyue_bankpsw.setVisibility(View.VISIBLE);
			else
				linearLayout_bankyue_bankpsw.setVisibility(View.GONE);
			if (bankBalanceZJFlag == View.VISIBLE)
				linearLayout_bankyue_zijinpsw.setVisibility(View.VISIBLE);
			else
				linearLayout_bankyue_zijinpsw.setVisibility(View.GONE);
		}
	}

	// 初始化UI
	private void initUI() {
		// Views are found by their id name strings.
		spinner_bankyue_bank = (Spinner) CA.getView("spinner_bankyue_bank");
		spinner_currency_type = (Spinner) CA.getView("spinner_currency_type");
		linearLayout_bankyue_bankpsw = (LinearLayout) CA.getView("linearLayout_bankyue_bankpsw");
		edit_bankyue_bankpsw = (EditText) CA.getView("edit_bankyue_bankpsw");
		linearLayout_bankyue_zijinpsw = (LinearLayout) CA.getView("linearLayout_bankyue_zijinpsw");
		edit_bankyue_zijinpsw = (EditText) CA.getView("edit_bankyue_zijinpsw");
		linearLayout_bankyue_price = (LinearLayout) CA.getView("linearLayout_bankyue_price");
		edit_bankyue_price = (EditText) CA.getView("edit_bankyue_price");

		btn_bankyue_ok = (Button) CA.getView("btn_bankyue_ok");
		btn_bankyue_ok.setOnClickListener(mOnClickListener);

		edit_bankyue_zjzh = (EditText) CA.getView("edit_bankyue_zjzh");
	}

	/**
	 * 网络请求回来后返回的数据
	 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYCXYHYEMsg) {
				JYCXYHYEMsg jyCXYHYEMsg = (JYCXYHYEMsg) msg;
				String resp_sZJBCKYS = jyCXYHYEMsg.resp_sZJBCKYS;         //返回的信息
				cqklsh = jyCXYHYEMsg.resp_sCQKLSH;
				// Only the value 1 starts polling, while onBind shows the balance row for any
				// nonzero value.
				if (isShowBankYE == 1) {
					if (!StringUtils.isEmpty(cqklsh)) {
						Sys.showMessage("正在获取银行余额，请稍候！");
						// Resets the counter so the next polling run starts from zero.
						Sys.setPreference("mf_user_data", "transferCount", 0);
						//发送转账查询请求
						reqYZZZCXQuery(cqklsh);
					} else {
						Sys.setPreference("mf_user_data", "transferCount", 0);
						Sys.showMessage(" 暂无相关信息！");
					}
				} else {
					Dialogs.showConfirmDialogYesNo(
						"温馨提示",
						"银行余额查询请求已发送，请到转账流水查询相应结果！",
						"查看结果", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								edit_bankyue_bankpsw.setText("");
								edit_bankyue_zijinpsw.setText("");
								dialog.dismiss();
								// Without bank info, the code sets forward_transfer to 2 and
								// requests the info first; otherwise it rebinds the left content
								// with the jy_zzcx menu.
								if (null == TradeAccounts.bankInfo) {
									TradeAccounts.forward_transfer = 2;
									TradeBankInfo.getInstance().reqBankInfo(null, 1, bundle);
								} else {
									bundle.putString("TRADE_MENU_ID", "jy_zzcx");
									ViewGuide.reBindView("base_frame_content_left", bundle);
								}
							}
						},
						"确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								edit_bankyue_bankpsw.setText("");
								edit_bankyue_zijinpsw.setText("");
								dialog.dismiss();
							}
						}
					);
				}
			} else if (msg instanceof JYYZZZCXMsg) {
				JYYZZZCXMsg jyYZZZCXMsg = (JYYZZZCXMsg) msg;
				count = jyYZZZCXMsg.resp_wCount;         // 记录数
				// Trace with the counter reset to 0: the first reply gives 1, the second 2, and
				// the third 3. Only the third reply's data is used.
				transferCount = (Integer) Sys.getPreference("mf_user_data", "transferCount", 1);
				transferCount++;
				if (transferCount == 3) {
					if (count > 0) {
						Sys.setPreference("mf_user_data", "transferCount", 0);
						// 显示银行余额
						edit_bankyue_price.setEnabled(true);
						// The balance comes from the first record; the field is enabled only long
						// enough to set it.
						edit_bankyue_price.setText(jyYZZZCXMsg.resp_sYHYE_s[0]);
						edit_bankyue_price.setEnabled(false);
					} else {
						Sys.setPreference("mf_user_data", "transferCount", 0);
						Sys.showMessage("没有查询到数据！");
					}
				}
				// After the third reply the counter is 3, so polling stops; below 3 it is saved
				// and the query repeats.
				if (transferCount < 3) {
					Sys.showMessage("正在获取银行余额，请稍候！");
					Sys.setPreference("mf_user_data", "transferCount", transferCount);
					//再次发送转账查询请求
					reqYZZZCXQuery(cqklsh);
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false keeps the base from showing its own message, since a dialog is shown
			// below; the counter reset lets the next query start fresh.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYCXYHYEMsg || msg instanceof JYYZZZCXMsg) {
				if (isShowBankYE == 1) {
					count = 0;
					Sys.setPreference("mf_user_data", "transferCount", 0);
				}
			}
			Dialogs.showConfirmDialog("温馨提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
