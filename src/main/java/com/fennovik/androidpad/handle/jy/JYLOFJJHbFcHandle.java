/*
 * Runs an order form that merges or splits LOF fund shares, with the operation picked once by the
 * bundle's lof_flag. Typing a six-character fund code sends a fund-info query through jjrequest,
 * and the submit button checks the fields, shows a confirmation dialog and then sends one order
 * through jyrequest. Both replies reach the shared NetListener. It fills in the name and status
 * fields, selects the matching shareholder account, and reports the order result in a dialog that
 * clears the form once it is acknowledged. The flag value indexes three parallel arrays for the
 * operation code, category label and amount label.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 交易处理框架拆分
 * 交易-LOF基金合并/分拆
 */
public class JYLOFJJHbFcHandle extends ADefaultViewHandle 
{
	private Logger log = Logger.getLogger();
	private static final String STR_CZLX_HB = "B";
	private static final String STR_CZLX_FC = "F";

	/**
	 * Operation code sent with both the query and the order, picked by flag: flag 0 sends "B" and
	 * flag 1 sends "F".
	 */
	private static final String[] array_lof_czlx = {
		STR_CZLX_HB,
		STR_CZLX_FC	
	};

	/**
	 * Display labels picked by the same flag index, so lof_flag must be a valid index into both
	 * resource arrays as well as array_lof_czlx.
	 */
	private static final String[] array_lof_czlb = Res.getStringArray("lof_czlb");
	private static final String[] array_lof_amount = Res.getStringArray("lof_amount");

	private static final int FLAG_LOF_HB = 0;
	private static final int FLAG_LOF_FC = 1;

	/**
	 * Overwritten in onBind; Bundle.getInt returns 0 when lof_flag is absent, which selects
	 * FLAG_LOF_HB.
	 */
	private int flag = FLAG_LOF_HB;
	
	private JJRequest jjrequest = JJRequest.getInstance();
	private JYRequest jyrequest = JYRequest.getInstance();
	
	
	private String str_lof_code;	//基金代码
	private String str_trade_gddm;	//股东代码
	private String str_trade_jysdm;	//交所代码
	
	private EditText et_lof_code;
	private EditText et_lof_name;
	private EditText et_lof_ztsm;
	private TextView tv_lof_amount;
	private EditText et_lof_amount;
	private Spinner snr_trade_gddm;
	private Button btn_submit;
	
	private JJMMXXCXMsg mJJMMXXCXMsg;
	private JJLOFYWMsg mJJLOFYWMsg;
	
	private String str_lof_amount;
	private String str_lof_name;
	/**
	 * Reset by confirmTrade and set by tradeSubmit, so a second send is refused unless a new
	 * confirmation pass comes first.
	 */
	private boolean submitTraded;

	/**
	 * One listener takes the replies to both the fund-info query and the order, and tells them
	 * apart by message type.
	 */
	private NetListener mNetListener = new NetListener();
	private INetMsgOwner owner = this;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) 
	{
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		
		// The flag is read before tv_lof_amount is labelled below, because the label depends on
		// it.
		this.flag = this.bundle.getInt("lof_flag");

		snr_trade_gddm = (Spinner)CA.getView("snr_jy_lof_gddm");

        et_lof_code = (EditText) CA.getView("et_jy_lof_code");
        et_lof_name = (EditText) CA.getView("et_jy_lof_name");
        et_lof_ztsm = (EditText) CA.getView("et_jy_lof_ztsm");
        
        et_lof_amount = (EditText) CA.getView("et_jy_lof_amount");
        tv_lof_amount = (TextView) CA.getView("tv_jy_lof_amount");
        tv_lof_amount.setText(array_lof_amount[flag]);
        
        et_lof_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
        		// sJYSDM and sGDDM are parallel arrays indexed by the spinner position, so the
        		// exchange code and the account always come from the same row.
        		str_trade_jysdm = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
        		str_trade_gddm  = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
        		str_lof_code    = et_lof_code.getText().toString().trim();
        		
        		// 输入满6位基金代码后查询基金信息
        		if(str_lof_code != null && str_lof_code.length() == 6)
        		{
        			// The reply arrives in NetListener.onSuccess, which fills the name and status
        			// fields and may move the spinner.
        			jjrequest.reqJJMMXXCX(
        					mNetListener,
	        				3,
	        				false,
        					owner,
	        				null,
	        				str_lof_code,
	        				"0",
	        				"606",
	        				str_trade_jysdm,
	        				str_trade_gddm,
	        				array_lof_czlx[flag],
	        				"",//资产账户
	        				""//基金子账户
	        				);
        		}
        		else
        		{
        			// Runs on every edit that leaves a code length other than six, so the name,
        			// status and account selection reset while the user is still typing.
        			clearData();
        		}
			}
        });

        btn_submit = (Button) CA.getView("btn_jy_lof_submit");
        btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trade timestamp is refreshed and the keyboard hidden before validation, even
				// if validation then fails.
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
        
        // The adapter is set here, after the listeners are attached; the text watcher and
        // confirmTrade both read the spinner position.
        initView();
	}
	private void initView()
	{
		// With no accounts loaded, the spinner is left without an adapter.
		if(TradeAccounts.sGDDM != null)
		{
	        String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
	        for(int index=0; index<gddm_titles.length; index++)
	        {
	        	// Labels read "exchange abbreviation + space + account". If sJYSJC is null or
	        	// shorter, the label is "[NULL]" plus the account, e.g. three accounts and two
	        	// abbreviations give "[NULL]" on the third.
	        	if(TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > index)
	        		gddm_titles[index] = TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
	        	else
	        		gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
	        }
	
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        snr_trade_gddm.setAdapter(adapter);
		}
	}
	
	private void confirmTrade()
	{
		submitTraded = false;
		// The account is read again here, because the user may have changed the spinner since the
		// last keystroke.
		str_trade_jysdm = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		str_trade_gddm  = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
		str_lof_amount  = et_lof_amount.getText().toString();
		str_lof_name    = et_lof_name.getText().toString();
		// str_lof_code is the last value stored by the text watcher.
		if(StringUtils.isEmpty(str_lof_code) || str_lof_code.length() != 6)
		{
			Dialogs.showConfirmDialog(
	        		"错误提示",
	        		"确定",
	        		"请输入基金代码！"
					);
		}
		else if(StringUtils.isEmpty(str_lof_amount) || !NumberUtils.isDigits(str_lof_amount))
		{
			// The amount must be non-empty and pass NumberUtils.isDigits before any dialog asks
			// for confirmation.
			Dialogs.showConfirmDialog(
	        		"错误提示",
	        		"确定",
	        		"请输入份额！"
					);
		}
		else 
		{
			String czlb = array_lof_czlb[flag];
			String str_lof_code = this.str_lof_code;
			String str_lof_name = this.str_lof_name;
			String str_trade_gddm = this.str_trade_gddm;
			// The amount label, e.g. array_lof_amount[1] for flag 1, starts its own line in the
			// confirmation text.
			String amount_title = "\n" + array_lof_amount[flag];
			Dialogs.showConfirmDialogYesNo(
	        		"委托确认",
	        		"操作类别：" + czlb + 
	        		"\n基金代码：" + str_lof_code + 
	        		"\n基金名称：" + str_lof_name + 
	        		"\n股东代码：" + str_trade_gddm + amount_title + str_lof_amount + " 份", 
	        		"取消",
	        		null,
	        		"确定",
	        		new DialogInterface.OnClickListener()
	        		{
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The order is sent only from the positive button; the cancel button
							// has no listener.
							tradeSubmit();
						}
	        		});
		}
	}
	private void tradeSubmit()
	{
		TimerInterval.updateLastTradeTime();
		if(submitTraded)
		{

			Dialogs.showConfirmDialog(
	        		"温馨提示",
	        		"确认",
	        		"此委托己提交，不可重复提交"
					);
		}
		else 
		{
			// The flag is set before the request goes out, so a repeated call shows the
			// already-submitted notice instead of sending again.
			submitTraded = true;

			jyrequest.reqLOFYW(
					mNetListener,
					owner,
					0,
					str_trade_jysdm,
					str_trade_gddm,
					array_lof_czlx[flag],
					str_lof_code,
					str_lof_amount
					);
			// The amount field is cleared right after sending, so confirming again needs a new
			// amount to pass the digit check.
			et_lof_amount.setText("");
		}
	}
	/**
	 * Attached to the order-result dialog; acknowledging that dialog wipes the whole form for the
	 * next order.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			dialog.dismiss();
			clearHandleView();
		}
	}
	
	/**
	 * Keeps the code and amount fields; only the query-derived fields and the account selection
	 * reset.
	 */
	private void clearData()
	{
		et_lof_name.setText("");
		et_lof_ztsm.setText("");
		snr_trade_gddm.setSelection(0);
	}
	private void clearHandleView()
	{
		// Clearing the code also fires the text watcher, which calls clearData again because the
		// length is no longer six.
		et_lof_code.setText("");
		et_lof_amount.setText("");
		clearData();
	}
	
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun)
	{
		// The dialog has no title and no listener, so acknowledging this message leaves the form
		// as it is.
		Dialogs.showConfirmDialog(
				null,
				msg, 
				"确认",
				null,
				null
				);
	}
	
	private class NetListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(ANetMsg msg) 
		{
			// Stops the scan at the first matching exchange code; with no match or a null code the
			// spinner stays where it was.
			boolean isSelected = false;
			if(msg instanceof JJMMXXCXMsg)
			{
				mJJMMXXCXMsg = (JJMMXXCXMsg)msg;
				
				et_lof_name.setText(mJJMMXXCXMsg.resp_jjmc);
				et_lof_ztsm.setText(mJJMMXXCXMsg.resp_ztsm_s);
				
				// 按返回的交易所代码选中对应的股东代码
				String str_jysdm = mJJMMXXCXMsg.resp_jysdm_s;
				for(int i=0, len=TradeAccounts.sJYSDM.length; i<len && !isSelected; i++)
				{
					if(str_jysdm!=null && str_jysdm.equals(TradeAccounts.sJYSDM[i]))
					{
						snr_trade_gddm.setSelection(i);
						isSelected= true;
					}
				}
			}
			else if(msg instanceof JJLOFYWMsg)
			{
				// The server's resp_cwxx_s text is shown as the result, whether or not the order
				// succeeded.
				mJJLOFYWMsg = (JJLOFYWMsg)msg;
				String message = mJJLOFYWMsg.resp_cwxx_s;
				Dialogs.showConfirmDialog(
		        		"温馨提示",
		        		message,
		        		"确认",
		        		confirmListener,
		        		null
		        		);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) 
		{
			String errorMsg = msg.getServerMsg();
			// The timeout branch is tried only when the server sent no text; a server message
			// always goes to the generic dialog below.
			if(StringUtils.isEmpty(errorMsg))
			{
				EMsgStatus eMsgStatus = msg.getMsgStatus();
				switch (eMsgStatus) 
				{
				case netErrorTimeout:
				// A timeout on the order message shows its own dialog and returns the empty text.
				// A timeout on the fund-info query falls through to default and the generic path.
				case sentTimeout: if(msg instanceof JJLOFYWMsg){
					showConfirmDialog("数据请求发送超时！", true);
					return errorMsg;
				}
				default:
				}
			}
			if(msg instanceof JJLOFYWMsg)
			{
				log.e("onError", String.format("JJLOFYWMsg::::[%s]", "error"));
			}
			// The displayed text is whatever BaseNetReceiveListener.onError returns with false,
			// replacing the empty server text.
			errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog(
	        		"错误提示",
	        		"确定",
	        		errorMsg
					);
			return errorMsg;
		}
	}
	/**
	 * Instance initialisers run at construction, so this is set before any network callback can
	 * use it.
	 */
	private ConfirmListener confirmListener = new ConfirmListener();
	
}
