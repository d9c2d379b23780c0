/*
 * Runs a screen for placing a scheduled fund subscription order next to a pull-to-refresh list of
 * fund quotes. onBind reads any fund code from the bundle, wires the views and requests the quote
 * list. Typing a six-character code, or tapping a quote row, sends a trade-info query whose reply
 * fills the fund name, net value, available funds and minimum amount. Submit validates those
 * fields, shows a confirmation and sends a request with trade type "YYRG". A non-"0" reply status
 * is kept in opCode and can be resubmitted with it, while status "0" clears the form and forwards
 * to the order query.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 基金预约委托认购
 * 
 */
public class JJYYWTRenGouViewHandle extends BaseJYListViewHandle {

	private EditText et_jjdm = null;
	private TextView tv_jjmc = null;
	private EditText et_jjjz = null;
	private EditText et_kymoney = null;
	private EditText et_jine = null;
	private EditText et_minmoney = null;
	private Spinner sp_zdrq = null;
	private EditText et_date = null;
	private View layout_date = null;
	private Button btn_submit = null;
	
	/**
	 * Shared by the trade-info query and the subscription request; its callbacks tell the two
	 * apart by message type.
	 */
	private NetListener					mNetListener = new NetListener();
	/**
	 * The length of titles is the column count passed to the quote parser, and ids gives the
	 * matching field id for each column.
	 */
	private String[] titles = Res.getStringArray("fund_kyyjjxxcx");
	private int[] ids = Res.getIntArray("fund_kyyjjxxcx_id");
	
	private INetMsgOwner	owner = this;
	/**
	 * Sent with every subscription request. A reply status that is not "0" replaces it, so the
	 * "continue" path resubmits with the status the server returned.
	 */
	private String 		opCode  = "0";
	private	String 		jjCode = "";
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo beInfo) {
		super.onBind(context, bundle, beInfo);
		// getViews must run before setText, because the text watcher is already registered then
		// and a six-character code immediately triggers the fund query.
		jjCode = bundle.getString("jjCode");
		getViews();
		if (!StringUtils.isEmpty(jjCode)) {
			et_jjdm.setText(jjCode);
		}
		et_jine.setText("");
    	initListViews();
    	req();
	}
	  
	 private void getViews() {
		et_jjdm = (EditText) CA.getView("et_jjdm");
		tv_jjmc = (TextView) CA.getView("tv_jjmc");
		et_jjjz = (EditText) CA.getView("et_jjjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_minmoney = (EditText) CA.getView("et_minmoney");
		et_jine = (EditText) CA.getView("et_jine");
		sp_zdrq = (Spinner) CA.getView("sp_zdrq");
		et_date = (EditText) CA.getView("et_date");
		// Returning true consumes the touch, so the field never takes keyboard input and the date
		// dialog is the only way to set it.
		et_date.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", et_date,1);
				return true;
			}
		});
		layout_date = CA.getView("layout_date");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_jine, 3);
		et_jjdm.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				String code = et_jjdm.getText().toString().trim();
				// Any length other than six clears the derived fields, so the previous fund's data
				// can't remain; the submit check on an empty name relies on this.
				if(code.length() != 6){
					tv_jjmc.setText("");
					et_jjjz.setText("");
					et_kymoney.setText("");
					et_minmoney.setText("");
				}
			      if(code != null&&code.length()==6){
			    	  // Codes with special characters are rejected before any request is sent.
			    	  if(CommonUtil.isConSpeCharacters(code)){
			    		  Sys.showMessage("请输入正确的数字或字母!");
			    		  return;
			    	  }
			    	  JJRequest.getInstance().reqJJMMXXCX(mNetListener, cmdversion_jjmmxx, false, owner, null,
								code, "0", "130", "", "", "YYRG", "", "");
			      }else if(code.length() == 1){
			    	  isShuRu = true;
			      }else if(code.length() == 0 && isShuRu){
			    	  isShuRu = false;
			    	  setDataEmpty(true);
			      }
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
		});
		// The date field gets a default value here, before the user ever opens the dialog.
		Sys.initTodayDate(et_date,true);
		Sys.getDateStrSub(et_date, 1);
		String[] zdrq = { "下一交易日", "指定发送日期" };
		ArrayAdapter<String> cjqxadapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, zdrq);
		cjqxadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_zdrq.setAdapter(cjqxadapter);
		// Position 0 ("下一交易日") hides the date row, and onSubmit then sends an empty date; position
		// 1 shows it.
		sp_zdrq.setSelection(0);
		sp_zdrq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				if(position == 0){
					layout_date.setVisibility(View.GONE);
				}else{
					layout_date.setVisibility(View.VISIBLE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {}
		});
	}
	 
	@Override
	public void initListViews() {
		// These base-class fields are assigned before dealView and setTitle are called.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.dxcp_list);
		super.dealView();
		this.setTitle(this.titles);
		// Only pull-down refresh is enabled; reqPullDownData re-requests the quote list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}
	
	private void req(){
		reqJJHQ();
	}
	
    /**
     * Command-word values passed to the query, quote and subscription requests respectively.
     */
    int cmdversion_jjmmxx = 4;//基金买卖信息查询 命令字
    int cmdversion_jjhqxx = 6;// 基金行情查询 命令字
    int cmdversion_jjrg = 1;// 基金认购 命令字
    
    JJHQCXMsg mJJHQCXMsg = null;
	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();
	
	/**
	 * 行情信息更新监听类
	 * 
	 */
	private class JJHQNetListListener extends BaseNetReceiveListener {

		public void onSuccess(ANetMsg aNetMsg) {
			try {
				// Refreshing is ended first, so the indicator stops even if parsing below throws.
				JJYYWTRenGouViewHandle.this.refreshingComplete();
				if (aNetMsg instanceof JJHQCXMsg) {
					mJJHQCXMsg = (JJHQCXMsg) aNetMsg;
					Log.e("",
							"基金行情*******" + (int) mJJHQCXMsg.resp_wCount);

					// The parser fills the shared rowItemTXT and color arrays; a false result
					// shows the empty view instead of list rows.
					if (JJRespone.getInstance().respJJHQCXCanvas(mJJHQCXMsg,
							titles.length, ids)) {
						JJYYWTRenGouViewHandle.this.clearData();
						JJYYWTRenGouViewHandle.this.setListData(
								JJRespone.getInstance().rowItemTXT,
								JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 处理 错误
		 */
		public String onError(ANetMsg aNetMsg, boolean bShowSysMessage) {
			JJYYWTRenGouViewHandle.this.refreshingComplete();
			// Passing false keeps the base class from showing its own message, since this method
			// shows a dialog with a default text.
			String errorMsg = super.onError(aNetMsg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金行情查询失败！";
			}
			setEmptyView();
			// Without a cached reply, a later itemClick fails on the null message and the
			// exception is caught there.
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog(
					"错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
	/**
	 * 请求基金行情
	 */
	private void reqJJHQ() {
		// The shared parse buffers and the cached reply are cleared before the request, so a
		// failed or pending request never shows old rows.
		JJRespone.getInstance().clearListDatas();
		mJJHQCXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqJJHQCX_6(jjHQListNetListener,
				cmdversion_jjhqxx, false, owner, null, null, 0, 0, null, "4",
				null, null, "1");
	}
	
	private void onSubmit(){
		 // An empty amount is sent as "0".
		 String s = StringUtils.isEmpty(et_jine.getText().toString().trim()) ? "0"
					: et_jine.getText().toString().trim();
		 String tradeType = "YYRG";
		 
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		 String yyrq = "";
		 String chargemode = "";
		 // The date is only sent for "指定发送日期": the yyyy-MM-dd text in et_date is reparsed and sent
		 // as yyyyMMdd.
		 if(sp_zdrq.getSelectedItemPosition() == 1){
			 yyrq = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText().toString()));
		 }
		 String fundCode = et_jjdm.getText().toString().trim();
		 JJRequest.getInstance().reqJJSGYW(mNetListener, "rg_jj_sgyw", cmdversion_jjrg, false, owner, null,
				 fundCode, "0", "0", s, tradeType, yyrq, TradeAccounts.tradeMark, opCode, chargemode);
	}
	
	private class NetListener extends BaseNetReceiveListener{
		public void onSuccess(ANetMsg aNetMsg) {
			if(aNetMsg instanceof JJMMXXCXMsg){
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg)aNetMsg;
				tv_jjmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_jjjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minmoney.setText(mJJMMXXCXMsg.resp_zxrgje);
			}else if(aNetMsg instanceof JJSGYWMsg){
				 JJSGYWMsg mJJSGYWMsg = (JJSGYWMsg)aNetMsg;
				 opCode = mJJSGYWMsg.resp_Status;
				 // A non-"0" status asks the user to confirm. "继续购买" calls onSubmit again, which
				 // now carries this status as opCode.
				 if(!opCode.equalsIgnoreCase("0")){
					 Dialogs.showConfirmDialogYesNo("温馨提示", mJJSGYWMsg.resp_sXX, "继续购买", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								onSubmit();
								dialog.dismiss();
							}
						}, "放弃购买", null );
				}else{
					Dialogs.showConfirmDialogYes("温馨提示", mJJSGYWMsg.resp_sXX, "确  定",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
									JJRequest.getInstance().forwardToJJYYWTCX(
											bundle);
								}
							});
					// On success the form and the bundle code are cleared, so returning to this
					// screen starts empty.
					setDataEmpty(true);
				}
			}
		}
		
		public String onError(ANetMsg aNetMsg,boolean bShowSysMessage) {
			// The amount is cleared on any error, whether from the query or the subscription.
			JJYYWTRenGouViewHandle.this.submitErrorSetDataEmpty();
			String errorMsg = super.onError(aNetMsg, false);
			if(aNetMsg instanceof JJMMXXCXMsg){
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金买卖信息查询失败！";
				}
				// A failed query clears the fund details but keeps the typed code so the user can
				// correct it.
				setDataEmpty(false);
			}else if(aNetMsg instanceof JJSGYWMsg){
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金认购失败！";
				}
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定" , errorMsg);
			return errorMsg;
		}
	}

	private boolean isShuRu = false;
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if(v.equals(CA.getView("btn_submit"))){
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				String fundCode = et_jjdm.getText().toString().trim();
				if(StringUtils.isEmpty(fundCode)){
					Sys.showMessage("基金代码不能为空！");
					return;
				}
				if(StringUtils.isEmpty(tv_jjmc.getText().toString().trim())){
					Sys.showMessage("基金代码信息不存在！");
					return;
				}
				String avmoney = et_kymoney.getText().toString().trim();
				// Zero or negative available funds block the order before the amount is checked.
				if(StringUtils.isEmpty(avmoney)||Double.valueOf(avmoney)<=0){
					Sys.showMessage("没有可用资金！");
					return;
				}
				String buyAmoney = et_jine.getText().toString().trim();
				if(StringUtils.isEmpty(buyAmoney)){
					Sys.showMessage("认购金额不能为空！");
					return;
				}
				if(NumberUtils.toFloat(buyAmoney)<=0){
					Sys.showMessage("认购金额必须大于0！");
					return;
				}
				// For example, available "1000" with amount "1500" is rejected here.
				if(Double.valueOf(buyAmoney)>Double.valueOf(avmoney)){
					Sys.showMessage("认购金额不能大于可用资金！");
					return;
				}
				
				// With a chosen date, a positive interval from today's date to the entered date
				// blocks the order.
				if(sp_zdrq.getSelectedItemPosition() == 1){
					if(Sys.getTimeIntervalDay(DateUtils.format_YYYY_MM_DD(Calendar.getInstance().getTime()), 
							et_date.getText().toString().trim(),"-")>0){
						Dialogs.showConfirmDialog("提示", "确  定" , "指定日期应大于当前日期！");
						return;
					}
				}
				
				// Each new confirmation starts from status "0", so a status kept from an earlier
				// declined prompt is not resent.
				opCode = "0";
				StringBuffer sb = new StringBuffer();
				sb.append("\n基金名称：").append(tv_jjmc.getText().toString().trim())
					.append("\n基金代码：").append(fundCode)
					.append("\n基金净值：").append(et_jjjz.getText().toString().trim())
					.append("\n可用金额：").append(avmoney+"(元)")
					.append("\n认购金额：").append(buyAmoney+"(元)");
				if(sp_zdrq.getSelectedItemPosition() == 1){
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					String s = sdf.format(DateUtils.parse_YYYY_MM_DD(et_date.getText().toString()));
					sb.append("\n指定日期：").append(s);
				}
				// The first button, "取消", has no listener and only closes the dialog; "确定" sends
				// the order.
				Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消",null,"确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						onSubmit();
						dialog.dismiss();
						
					}}  );
			}else if(v.equals(CA.getView("iv_fund_subscribe_add"))){
				// An empty amount is treated as "0.00" before the step helper increments it.
				String s = et_jine.getText().toString().trim();
				if(StringUtils.isEmpty(s)){
					s = "0.00";
				}
				s = Sys.getAddPrice(s);
				et_jine.setText(s);
			}else if(v.equals(CA.getView("iv_fund_subscribe_del"))){
				// Same empty default as the add branch, then stepped down by the helper.
				String s = et_jine.getText().toString().trim();
				if(StringUtils.isEmpty(s)){
					s = "0.00";
				}
				s = Sys.getDelPrice(s);
				et_jine.setText(s);
			}
		}
	};
	
	private void setFundCodeValue(String mText){
		et_jjdm.setText(mText);
	}
	
	/**
	 * 设置文本框数据为空
	 * @param isClearCode 是否清空代码框
	 */
	private void setDataEmpty(boolean isClearCode){
		// Removing jjCode from the bundle keeps a later onBind from refilling the code field.
		if(isClearCode){
			et_jjdm.setText("");
			bundle.remove("jjCode");
		}
		tv_jjmc.setText("");
		et_jjjz.setText("");
		et_kymoney.setText("");
		et_jine.setText("");
		et_minmoney.setText("");
		sp_zdrq.setSelection(0);
	}
	
	/**
	 * 提交后出错后再给认购金额文本框设置为空
	 */
	private void submitErrorSetDataEmpty(){
		// Only the amount is cleared, so the fund details stay on screen after a failure.
		et_jine.setText("");
	}
	
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			setDataEmpty(true);
			// The clicked position minus one indexes the quote codes. A missing reply or an
			// out-of-range index throws and is caught below. Writing the code fires the watcher,
			// which queries that fund.
			String mText = mJJHQCXMsg.resp_jjdm_s[position - 1];
			setFundCodeValue(mText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopTimers() {
		super.stopTimers();
		// The blank code makes the next onBind leave the code field empty instead of restoring the
		// last fund.
		bundle.putString("jjCode", "");
	}
}
