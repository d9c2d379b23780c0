/*
 * Binds a funds account to this device and unbinds it, switching between a bind form and an unbind
 * panel depending on whether SysUserInfo holds a bound account. Binding runs in two network steps:
 * the form's account and password are first verified with a customer check, then the customer
 * number from that reply is sent in a bind request with flag 1. Unbinding sends the stored account
 * with flag 2 after a confirmation dialog. Both replies come back to one shared NetListener, which
 * tells them apart by message type and request flag. It then updates SysUserInfo, the two layouts
 * and the progress hint.
 */
package com.fennovik.androidpad.handle.systemset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.iact.IACTRequest;
import com.fennovik.androidpad.view.widgets.NUDropTextView;
import com.fennovik.androidpad.view.widgets.NUListAdapter;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.dl.DLZJZHBDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.util.KUtils;
import com.fennovik.commons.services.DLServices;
import com.fennovik.commons.services.JYServices;

/**
 * 资金账号绑定
 */

public class SetZhiJinZhangHaoBDViewHandle extends ADefaultViewHandle implements NUListAdapter.AdapterListener {

	/**
	 * Bind form, shown while no account is bound; layout_zjzhjb below is the unbind panel, shown
	 * when one is bound.
	 */
	private LinearLayout layout_zjzhbd = null;// layout
	private LinearLayout layout_zjzhjb = null;// layout

	private TextView tv_zjzh_info = null;
	private TextView tv_tishi = null; //正在进行身份验证，请稍后...

	private BaseActivity activity = null;
	private NUDropTextView snr_trade_zhlx = null;

	private TextView account_type_label = null;
	private NUDropTextView et_trade_account = null;
	private EditText et_trade_passwd = null;
	private EditText et_trade_vcode = null;
	private TextView txt_trade_login_authCode = null;
	private Button btn_login_submit = null;
	private Button btn_zjzhjb = null; //解绑

	/**
	 * Parallel arrays: the drop-down's selected position indexes both, so the label at index 0
	 * sends the type code at index 0.
	 */
	String[] mAccountList = { "资金账号" };
	String[] mAccountIDs = { "Z" };

	private boolean isShowVCode = false;
	/**
	 * Customer number from the verification reply, kept so the bind reply handler can store it
	 * once the server accepts the binding.
	 */
	private String sendKHH = "";

	private IACTRequest iactRequest = IACTRequest.getInstance();
	private ButtonOnClickListener clickListener = new ButtonOnClickListener();
	private NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle data, ViewInfo info) {
		super.onBind(context, data, info);
		activity = (BaseActivity) context;

		//布局
		layout_zjzhbd = (LinearLayout) CA.getView("layout_zjzhbd");
		layout_zjzhjb = (LinearLayout) CA.getView("layout_zjzhjb");

		//显示已绑定的资金账号
		tv_zjzh_info = (TextView) CA.getView("tv_zjzh_info");
		// An empty stored value means nothing is bound, so the bind form is shown; otherwise the
		// masked account is shown with the unbind panel.
		if(SysUserInfo.getZjzhbd().equals("")){
			layout_zjzhbd.setVisibility(View.VISIBLE);
			layout_zjzhjb.setVisibility(View.GONE);
		}else{
			tv_zjzh_info.setText(showPhone(SysUserInfo.getZjzhbd()));
			
			layout_zjzhjb.setVisibility(View.VISIBLE);
			layout_zjzhbd.setVisibility(View.GONE);
		}

		snr_trade_zhlx = (NUDropTextView) CA.getView("snr_trade_zhlx");
		snr_trade_zhlx.setText(mAccountList[0]);
		snr_trade_zhlx.setFocusable(false);

		account_type_label = (TextView) CA.getView("account_type_label");
		account_type_label.setText(mAccountList[0]);

		// Mode 1 routes the drop-down's rows through this class's adapter callbacks at the end of
		// the file.
		NUListAdapter typeAdapter = new NUListAdapter();
		typeAdapter.setModeID(1);
		typeAdapter.setAdapterListener(this);

		snr_trade_zhlx.setAdapter(typeAdapter);
		snr_trade_zhlx.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				account_type_label.setText(snr_trade_zhlx.getText());
			}
		});

		// 输入框设置
		et_trade_account = (NUDropTextView) CA.getView("et_trade_account");// 账号
		et_trade_passwd = (EditText) CA.getView("et_trade_passwd");// 密码
		et_trade_account.setAdapter(null);

		et_trade_vcode = (EditText) CA.getView("et_trade_vcode");// 验证码
		txt_trade_login_authCode = (TextView) CA.getView("txt_trade_login_authCode");

		// 登陆按钮设置
		btn_login_submit = (Button) CA.getView("btn_login_submit");
		btn_login_submit.setOnClickListener(clickListener);
		
		btn_zjzhjb = (Button) CA.getView("btn_zjzhjb");
		btn_zjzhjb.setOnClickListener(clickListener);
		
		//正在进行身份验证，请稍后...
		tv_tishi = (TextView) CA.getView("tv_tishi");
		tv_tishi.setVisibility(View.GONE);

		// 验证码
		createVCode();
	}

	// 解除绑定
	private void requestjb(){
		String ACCOUNT = SysUserInfo.getZjzhbd();
		DLServices.dl_zjzh_bd((short)2,
				SysUserInfo.kdsId,
				ACCOUNT, 
				listener,EMsgLevel.normal, "rz_zjzhbd", 0, true, this,
				null);
	}
	
	
	/**
	 * Validates account, password and captcha in that order, showing one message for the first
	 * failure. Only when all pass does it start the customer check.
	 */
	private void request() {
		// 获取账户类型
		int KHBSLX_POS = snr_trade_zhlx.getItemSelection();
		// The selected position must be a valid index into mAccountIDs, which has one entry.
		String KHBSLX = mAccountIDs[KHBSLX_POS];

		// 获取账户名称
		String ACCOUNT = et_trade_account.getText().toString().trim();
		// 获取密码
		String PASSWORD = et_trade_passwd.getText().toString().trim();// 密码

		if (StringUtils.isEmpty(ACCOUNT)) {
			Sys.showMessage("请输入您的账号！");
		} else if (StringUtils.isEmpty(PASSWORD)) {
			Sys.showMessage("请输入您的密码！");
		} else {
			String input_vcode = et_trade_vcode.getText().toString().trim();
			if (StringUtils.isEmpty(input_vcode)) {
				Sys.showMessage("请输入验证码！");
			} else if (!input_vcode.equalsIgnoreCase(KUtils.validateCode)) {
				Sys.showMessage("验证码输入错误！");
				createVCode();
			} else {
				//正在进行身份验证，请稍后...
				tv_tishi.setVisibility(View.VISIBLE);
				tv_tishi.setText("正在进行身份验证，请稍后...");
				btn_login_submit.setVisibility(View.GONE);
				// 客户校验
				JYServices.jy_khjy(KHBSLX,
						ACCOUNT,
						PASSWORD,
						"2",TradeAccounts.tradeMark, TradeAccounts.deptID, TradeAccounts.customerId, "", "0",
						listener,EMsgLevel.normal, "jy_khjy", 5, this,
						null);
			}
		}
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public String onError(ANetMsg netMsg, boolean bShowSysMessage) {
			// Passes false so the base class does not show its own message; the returned text is
			// shown in this class's dialog instead.
			String s = super.onError(netMsg, false);

			if (netMsg instanceof JYKHJYMsg) {
				tv_tishi.setVisibility(View.GONE);
				btn_login_submit.setVisibility(View.VISIBLE);
				Dialogs.showConfirmDialog("错误提示", "确  定", s);
			} else {
				// Any reply that is not the customer check is cast as a binding reply, so this
				// listener must only receive those two message types.
				DLZJZHBDMsg msg = (DLZJZHBDMsg) netMsg;
				if(msg.req_wFlag == (short)1){
					tv_tishi.setVisibility(View.GONE);
					layout_zjzhbd.setVisibility(View.VISIBLE);
					btn_login_submit.setVisibility(View.VISIBLE);
				}else if(msg.req_wFlag == (short)2){//解绑
					tv_tishi.setVisibility(View.GONE);
					layout_zjzhbd.setVisibility(View.GONE);
				}
				Dialogs.showConfirmDialog("错误提示", "确  定", s);
			}

			return s;
		}

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYKHJYMsg) {
				JYKHJYMsg jMsg = (JYKHJYMsg) msg;
				// Takes the first customer number in the reply and immediately sends the bind
				// request for it.
				sendKHH = jMsg.resp_sKHH_s[0];

				DLServices.dl_zjzh_bd((short)1,
						SysUserInfo.kdsId,
						sendKHH, listener,EMsgLevel.normal,
						"rz_zjzhbd", 0, true,
						SetZhiJinZhangHaoBDViewHandle.this, null);
			} else if (msg instanceof DLZJZHBDMsg) {
				DLZJZHBDMsg dmsg = (DLZJZHBDMsg)msg;
				
				// A return flag of 0 means the server accepted the request; any other value shows
				// the server message and restores the submit button.
				if(dmsg.resp_wRetFlag == 0){
					if(dmsg.req_wFlag == (short)1){//绑定
						// Stored before the masked text is built, because showPhone reads the
						// bound account from SysUserInfo.
						SysUserInfo.setZjzhbd(sendKHH);
						tv_tishi.setVisibility(View.GONE);
						//显示已绑定的资金账号
						tv_zjzh_info.setText(showPhone(SysUserInfo.getZjzhbd()));
						layout_zjzhjb.setVisibility(View.VISIBLE);
						layout_zjzhbd.setVisibility(View.GONE);
						
						
						Dialogs.showConfirmDialog("温馨提示","确认",dmsg.resp_wsRetMsg);
						
					}else if(dmsg.req_wFlag == (short)2){//解绑
						// The stored account is cleared at once, but the bind form only returns
						// when the user confirms the dialog.
						SysUserInfo.setZjzhbd("");
						Dialogs.showConfirmDialogYesNo("温馨提示",
								dmsg.resp_wsRetMsg+"\n如需再次绑定，请返回设置界面选择：资金账号绑定；",
								null, null, "确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,int which) {

										dialog.dismiss();
										layout_zjzhjb.setVisibility(View.GONE);
										btn_login_submit.setVisibility(View.VISIBLE);
										layout_zjzhbd.setVisibility(View.VISIBLE);
										
										// Empties the inputs so the earlier credentials are not
										// left in the returned bind form.
										clear();
									}
								});
					}
				}else{
					Dialogs.showConfirmDialogYes("温馨提示",dmsg.resp_wsRetMsg,"确认",new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							tv_tishi.setVisibility(View.GONE);
							btn_login_submit.setVisibility(View.VISIBLE);
						}
					});
					
				}
				
			}
		}
	}

	private class ButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Sys.hideInputMethod(v);
			
			if (v.equals(btn_login_submit)) {
				request();
			}
			
			// Unbinding needs confirmation; "取消" has no listener, so cancelling sends nothing.
			if(v.equals(btn_zjzhjb)){
				Dialogs.showConfirmDialogYesNo("温馨提示",
							"您的资金账号与本机设备号已绑定，请确认是否解除绑定？", "取消", null, "确定", new DialogInterface.OnClickListener() {
		
								@Override
								public void onClick(DialogInterface dialog, int which) {
									requestjb();
								}
							});
			}
		}
	}

	/**
	 * Generates a new code into KUtils.validateCode, which request compares against, and displays
	 * it.
	 */
	private void createVCode() {
		isShowVCode = true;

		KUtils.codeGenerator();
		txt_trade_login_authCode.setText(KUtils.validateCode);
	}

	/**
	 * These adapter callbacks supply no row data: no items, zero count and no views.
	 */
	@Override
	public Object getItem(int position, int modeid) {
		return null;
	}

	@Override
	public int getCount(int mode) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent, int modeid) {
		return null;
	}
	
	
	/**
	 * Resets only the text inputs; the captcha code and the layouts are left as they are.
	 */
	public void clear(){
		et_trade_passwd.setText("");
		et_trade_vcode.setText("");
		et_trade_account.setText("");
	}
	
	/*** 
	* @Description:显示前三位与后四位，中间以*号遮盖
	*/
	public String showPhone(String phone){
		// Stays empty unless masking succeeds, so short values and exceptions both return "".
		String showPhone = "";
		try {
			// For an 11-character value such as 12345678901, the middle is characters 3 to 6,
			// giving four stars and 123****8901. A 7-character value gets no stars. Values of 4 to
			// 6 characters make substring throw, and the catch returns "".
			if (phone.length() > 3) {
				String middle = phone.substring(3, phone.length() - 4);
				int length = middle.length();
				StringBuffer str = new StringBuffer();
				for (int i = 0; i < length; i++) {
					str.append("*");
				}
				// The prefix and suffix come from SysUserInfo's bound account rather than the
				// parameter. Both callers pass that same value.
				showPhone = SysUserInfo.getZjzhbd().substring(0, 3) + str.toString() + SysUserInfo.getZjzhbd().substring(phone.length() - 4, phone.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return showPhone;
	}
}
