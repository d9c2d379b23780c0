/*
 * Drives a subscription form for products listed in a pull-to-refresh table. Binding fills the
 * form from bundle values, sets up the list and queries the products; tapping a row copies that
 * row's fields into the form. The submit button checks the input, shows a confirmation, and
 * onSubmit sends the order through JJRequest. NetListener handles the reply: a status other than
 * "0" is kept in opCode and offered for resending, while "0" clears the form and can open the
 * order query. The shared bundle carries a preselected product in and is blanked again by
 * stopTimers.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DXCPRenGouViewHandle extends BaseJYListViewHandle {

	private EditText et_cpdm = null;
	private EditText et_cpmc = null;
	private EditText et_cpjz = null;
	private EditText et_kymoney = null;
	private EditText et_jine = null;
	private EditText et_minmoney = null;
	private Button btn_submit = null;
	
	/**
	 * Receives both JJMMXXCXMsg and JJSGYWMsg replies; onSubmit is the only request here that uses
	 * it.
	 */
	private NetListener mNetListener = new NetListener();

	/**
	 * Resolved once at construction; titles.length is passed as the column count, together with
	 * ids, when the list reply is parsed.
	 */
	private String[] titles = Res.getStringArray("dxcp_cx");
	private int[] ids = Res.getIntArray("dxcp_cx_id");

	private INetMsgOwner owner = this;
	/**
	 * Status sent with each order: "0" for a new order, replaced by the reply's resp_Status so a
	 * confirmed resend carries it back.
	 */
	private String opCode = "0";
	private String jjCode = "";
	
	/**
	 * Holds the last successful list reply; it is null while a query is pending or after an error,
	 * and itemClick reads rows from it.
	 */
	DXCPCXMsg mJJHQCXMsg = null;
	int cmdversion_dxcpcx = 0;
	int cmdversion_jjrg = 1;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.equals(CA.getView("btn_submit"))) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// Checks run in a fixed order: code, name, available funds, amount present, amount
				// above zero, amount not above funds; the first failure shows its message and
				// stops.
				String fundCode = et_cpdm.getText().toString().trim();
				if (StringUtils.isEmpty(fundCode)) {
					Sys.showMessage("产品代码不能为空！");
				} else if (StringUtils.isEmpty(et_cpmc.getText().toString().trim())) {
					Sys.showMessage("产品代码信息不存在！");
				} else {
					String avmoney = et_kymoney.getText().toString().trim();
					if (StringUtils.isEmpty(avmoney) || Double.valueOf(avmoney)<=0) {
						Sys.showMessage("没有可用资金！");
					} else {
						String buyAmoney = et_jine.getText().toString().trim();
						if (StringUtils.isEmpty(buyAmoney)) {
							Sys.showMessage("认购金额不能为空！");
						} else {
							if (NumberUtils.toFloat(buyAmoney)<=0) {
								Sys.showMessage("认购金额必须大于0！");
							} else {
								// For example, with funds "1000.00" an amount of "1200" is refused
								// here, while "800" goes on to the confirmation.
								if (Double.valueOf(buyAmoney) > Double.valueOf(avmoney)) {
									Sys.showMessage("认购金额不能大于可用资金！");
								} else {
									// Reset so the confirmation below always submits as a new
									// order, whatever status a previous reply left.
									opCode="0";
									StringBuffer sb = new StringBuffer();
									sb.append("\n产品名称：").append(et_cpmc.getText().toString().trim())
									.append("\n产品代码：").append(fundCode)
									.append("\n产品净值：").append(et_cpjz.getText().toString().trim())
									.append("\n可用金额：").append(avmoney+"(元)")
									.append("\n认购金额：").append(buyAmoney+"(元)");
									Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null,
											"确定", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													onSubmit();
													dialog.dismiss();
												}
									});		
								}
							}
						}
					}
				}
			} else if(v.equals(CA.getView("iv_fund_subscribe_add"))){
				String price = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(price)) {
					// An empty amount is treated as "0.00" before Sys.getAddPrice steps it; the
					// minus branch below does the same with Sys.getDelPrice.
					price = "0.00";
				}
				price = Sys.getAddPrice(price);
				et_jine.setText(price);
			} else if(v.equals(CA.getView("iv_fund_subscribe_del"))){
				String price = et_jine.getText().toString().trim();
				if (StringUtils.isEmpty(price)) {
					price = "0.00";
				}
				price = Sys.getDelPrice(price);
				et_jine.setText(price);
			}
		}
	};

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// A non-empty "jjCode" in the bundle means the caller chose a product, and the "dx_" keys
		// supply its other fields.
		jjCode = bundle.getString("jjCode");
		getViews();
		if(!StringUtils.isEmpty(jjCode)){
			et_cpdm.setText(jjCode);
			et_kymoney.setText(bundle.getString("dx_Zjkys"));
			et_cpmc.setText(bundle.getString("dx_cpmc"));
			et_cpjz.setText(bundle.getString("dx_Cpjz"));
			et_minmoney.setText(bundle.getString("dx_Zxrgje"));
		}
		// The amount is cleared on every bind, even when the other fields are prefilled.
		et_jine.setText("");
		initListViews();
		req();
	}

	private void getViews() {
		et_cpdm = (EditText) CA.getView("et_cpdm");
		et_cpmc = (EditText) CA.getView("et_cpmc");
		et_cpjz = (EditText) CA.getView("et_cpjz");
		et_kymoney=(EditText) CA.getView("et_kymoney");
		et_minmoney = (EditText) CA.getView("et_minmoney");
		et_jine=(EditText)CA.getView("et_jine");
		btn_submit = (Button) CA.getView("btn_submit");
		btn_submit.setOnClickListener(mOnClickListener);
		// Limits the decimal digits typed into the amount through Sys.setEditTextDecDigit with 3.
		Sys.setEditTextDecDigit(et_jine, 3);
		et_cpdm.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Any change to the code blanks the name, so submit is refused until the name is
			// filled again from a row or a reply.
			public void afterTextChanged(Editable s) {
				et_cpmc.setText("");
			}
		});
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.dxcp_list);
		super.dealView();
		super.setTitle(titles);
		// Only pulling down triggers reqPullDownData, which repeats the product query.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void req() {
		reqDXCPCX();
	}

	private void reqDXCPCX(){
		// Shared rows and the stored reply are cleared before sending, so a row tap during the
		// request cannot read stale arrays.
		JJRespone.getInstance().clearListDatas();
		mJJHQCXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqDXCPCX(jjHQListNetListener, cmdversion_dxcpcx,
				false, owner, null, "", "1");	
	}
	
	private void onSubmit() {
		// An empty amount is sent as "0".
		String s = StringUtils.isEmpty(et_jine.getText().toString().trim()) ? "0" : et_jine.getText().toString().trim();
		String tradeType = "DXRG";			
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// The request date is the device's current date formatted as eight digits, year then month
		// then day.
		String yyrq=sdf.format(new Date());
		String chargemode="";
		String fundCode = et_cpdm.getText().toString().trim();
		JJRequest.getInstance().reqJJSGYW(mNetListener, "rg_jj_sgyw",
				cmdversion_jjrg, false, owner,
				null, fundCode, "0" , "0", s, tradeType, yyrq, TradeAccounts.tradeMark, opCode,chargemode);
	}

	private void setFundCodeValue(String mText) {
		et_cpdm.setText(mText);
	}

	/**
	 * 清空输入框，isClearCode为true时同时清除产品代码
	 * */
	private void setDataEmpty(boolean isClearCode) {
		// Passing true also drops "jjCode" from the bundle, so later code reading it gets no
		// product; false keeps the code field and key.
		if (isClearCode) {
			et_cpdm.setText("");
			// Clearing the code also removes "jjCode" from the shared bundle.
			super.bundle.remove("jjCode");
		}
		et_cpmc.setText("");
		et_cpjz.setText("");
		et_kymoney.setText("");
		et_jine.setText("");
		et_minmoney.setText("");
	}

	private void submitErrorSetDataEmpty() {
		et_jine.setText(""); 
	}

	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			// Everything is cleared first, so if the lookup below fails the form stays partly
			// empty instead of mixing products.
			setDataEmpty(true);
			et_kymoney.setText(mJJHQCXMsg.Zjkys);
			// Row positions are one ahead of the array indices: position 1 reads index 0. A null
			// reply or an index out of range ends in the catch.
			String mText = mJJHQCXMsg.Cpdm[position - 1];
			// Must precede setting the name, because changing the code triggers the TextWatcher
			// that blanks et_cpmc.
			setFundCodeValue(mText);
			et_cpmc.setText(mJJHQCXMsg.Cpmc[position - 1]);
			et_cpjz.setText(mJJHQCXMsg.Cpjz[position - 1]);
			et_minmoney.setText(mJJHQCXMsg.Zxrgje[position - 1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void stopTimers() {
		super.stopTimers();	
		// Blanking the keys makes the next onBind see an empty jjCode and skip the prefill.
		bundle.putString("jjCode", "");
		bundle.putString("dx_cpmc","");
		bundle.putString("dx_Cpjz","");
		bundle.putString("dx_Zjkys","");
		bundle.putString("dx_Zxrgje","");	
	}
	
	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();
	private class JJHQNetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();
				if (msg instanceof DXCPCXMsg) {
					mJJHQCXMsg = (DXCPCXMsg) msg;
					// respDXCPCX returns true when it built rows; then the table is replaced with
					// rowItemTXT and its colors, otherwise the empty view is shown.
					if (JJRespone.getInstance().respDXCPCX(mJJHQCXMsg,
							titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT,
								JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false suppresses the base class's own message, since this method shows its
			// own dialog with a default text when none is returned.
			String errorMsg = super.onError(msg, false);
			errorMsg = StringUtils.isEmpty(errorMsg) ? "代销产品查询失败！" : errorMsg;
			setEmptyView();
			// Dropped after an error so a row tap cannot read rows from an earlier reply.
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	private NetListListener netListener = new NetListListener();
	private class NetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();
				if (msg instanceof DXCPCXMsg) {
					DXCPCXMsg dxcpcxMsg = (DXCPCXMsg) msg;
					// Only the first entry of each array is used, filling the form for a single
					// product.
					et_cpmc.setText(dxcpcxMsg.Cpmc[0]);
					et_cpjz.setText(dxcpcxMsg.Cpjz[0]);
					et_minmoney.setText(dxcpcxMsg.Zxrgje[0]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			errorMsg = StringUtils.isEmpty(errorMsg) ? "代销产品查询失败！" : errorMsg;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) msg;
				et_cpmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_cpjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minmoney.setText(mJJMMXXCXMsg.resp_zxrgje);	
			} else if (msg instanceof JJSGYWMsg) {
				final JJSGYWMsg mJJSGYWMsg = (JJSGYWMsg) msg;
				// The reply's status replaces opCode; when it is not "0" the user is asked to
				// confirm, and onSubmit resends carrying that status.
				opCode = mJJSGYWMsg.resp_Status;
				if(!opCode.equalsIgnoreCase("0")){
					Dialogs.showConfirmDialogYesNo("温馨提示", mJJSGYWMsg.resp_sXX,"取消",
							null, "确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							onSubmit();
							dialog.dismiss();
						}
					});
				}else{
					Dialogs.showConfirmDialogYes("温馨提示", mJJSGYWMsg.resp_sXX,"确  定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();	
									// Pressing OK on the success message opens the order query
									// with the current bundle.
									JJRequest.getInstance()
									.forwardToDXCPWTCX(bundle);
								}
							});
					// The form and code are cleared as soon as the success dialog appears, without
					// waiting for OK.
					setDataEmpty(true);
				}					
			} 
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String message = super.onError(msg, false);
			// The amount is cleared on any error; a failed JJMMXXCXMsg lookup also blanks the
			// other fields but keeps the code.
			submitErrorSetDataEmpty();
			if (msg instanceof JJMMXXCXMsg) {
				message = StringUtils.isEmpty(message) ? "基金买卖信息查询失败！" : message;
				setDataEmpty(false);
			} else if(msg instanceof JJSGYWMsg){
				message = StringUtils.isEmpty(message) ? "代销产品认购失败！" : message;
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}
}
