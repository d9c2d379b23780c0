/*
 * Drives a screen for redeeming shares of a consignment-sold product. onBind prefills the form
 * from the bundle, builds the holdings list and sends a holdings query. Three listener objects
 * route the replies: jjHQListNetListener fills the list and, after a row click, the per-product
 * detail; netListener handles detail queries triggered by editing the product code; mNetListener
 * handles the redemption reply. The submit button validates the fields and shows a confirmation
 * dialog, whose confirm button calls onSubmit. stopTimers blanks the bundle keys so a later onBind
 * does not prefill again.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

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
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds on the shared list handle, which supplies the header, the pull-to-refresh list, the
 * bundle and the row-click hook used below.
 */
public class DXCPShuHuiViewHandle extends BaseJYListViewHandle {
	/** 初始化从上一页面传过来的数据信息 **/
	private EditText et_cpdm = null;
	private EditText et_cpmc = null;
	private EditText et_cpjz = null;
	private EditText et_kymoney = null;
	private EditText et_ksfene = null;
	private EditText et_fene = null;
	private EditText et_minfene = null;
	private Spinner sp_jefs = null;

	private Button btn_submit = null;

	private NetListener mNetListener = new NetListener();

	/**
	 * The length of titles is also passed to the response parser as the column count, so titles
	 * and ids must stay the same length.
	 */
	private String titles[] = Res.getStringArray("dxcp_fecx");
	private int ids[] = Res.getIntArray("dxcp_fecx_id");
	/**
	 * Passed as the owner of every request sent from this screen.
	 */
	private INetMsgOwner owner = this;
	private String opCode = "0";

	// ----------------
	private String jjCode = "";// 初始化传过来的基金代码相关信息

	// 网络请求响应
	DXCPFenECXMsg mJJHQCXMsg = null;

	// 命令字
	int cmdversion_dxcpfecx = 0;
	int cmdversion_jjsh = 1;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Both getViews and the setText calls below rely on this key; if it is empty or missing,
		// the form is left blank.
		this.jjCode = bundle.getString("jjCode");
		// Must run before the fields are filled. Setting et_cpdm fires the watcher added there,
		// which sends a detail query for that code through netListener.
		getViews();
		if (!StringUtils.isEmpty(jjCode)) {
			et_cpdm.setText(jjCode);
			et_cpmc.setText(bundle.getString("dx_cpmc"));
			et_cpjz.setText(bundle.getString("dx_Zxjz"));
			et_ksfene.setText(bundle.getString("dx_Kyfe"));
		}

		// The redemption-share field always starts blank, even when a product is prefilled.
		et_fene.setText("");

		initListViews();
		req();
	}

	private void getViews() {
		et_cpdm = (EditText) CA.getView("et_cpdm");
		et_cpmc = (EditText) CA.getView("et_cpmc");
		et_cpjz = (EditText) CA.getView("et_cpjz");
		et_kymoney = (EditText) CA.getView("et_kymoney");
		et_minfene = (EditText) CA.getView("et_minfene");
		et_ksfene = (EditText) CA.getView("et_ksfene");
		et_fene = (EditText) CA.getView("et_fene");

		sp_jefs = (Spinner) CA.getView("sp_jefs");

		btn_submit = (Button) CA.getView("btn_submit");

		btn_submit.setOnClickListener(mOnClickListener);
		Sys.setEditTextDecDigit(et_fene, 3);

		et_cpdm.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, including the setText calls made by onBind, itemClick and
				// setDataEmpty. Each change that passes the character check sends a new detail
				// query.
				String code = et_cpdm.getText().toString().trim();
				if (CommonUtil.isConSpeCharacters(code)) {
					Sys.showMessage("请输入正确的数字或字母!");
				} else {
					JJRequest.getInstance().reqDXCPCX(netListener,
							0, false, owner, null, code,
							"");
				}
			}
		});

		// 初始化赎回方式
		String[] zdrq = { "赎回取消", "赎回顺延" };
		// The order matters: onSubmit maps position 0 to redeemType "1" and any other position to
		// "0".
		ArrayAdapter<String> cjqxadapter = new ArrayAdapter<String>(
				CA.getActivity(), android.R.layout.simple_spinner_item, zdrq);
		cjqxadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_jefs.setAdapter(cjqxadapter);
		sp_jefs.setSelection(0);
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.dxcp_list);

		// Called only after jy_list_header and mPullRefreshListView are assigned, because the
		// shared setup works on those fields.
		super.dealView();

		// 配置标题栏标题
		setTitle(titles);

		// 设置下拉刷新
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/**
	 * 下拉刷新时重新查询
	 */
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/**
	 * 发送请求
	 */
	private void req() {
		reqDXCPFECX();// 产品份额查询
	}



	/** 代销产品份额查询 **/
	private void reqDXCPFECX() {
		// Clears the shared list data and the cached reply before sending. Until the new reply
		// arrives, an item click fails inside itemClick's try block and is only printed.
		JJRespone.getInstance().clearListDatas();
		mJJHQCXMsg = null;
		showRefreshing();
		JJRequest.getInstance().reqDXCPFECX("jy_dxcpfecx", jjHQListNetListener,
				cmdversion_dxcpfecx, false, owner, null, "");
	}

	/**提交赎回委托**/
	private void onSubmit() {
		String wtsl;
		// An empty share field is sent as "0" rather than an empty string.
		if(StringUtils.isEmpty(et_fene.getText().toString().trim())){
			wtsl="0";
		}else{
			wtsl=et_fene.getText().toString().trim();
		}
		
		String tradeType="DXSH";
		// Produces the current local date as an eight-digit year-month-day string.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
		String yyrq=sdf.format(new Date());
		String redeemType;
		
		// Example: the first option ("赎回取消") sends "1", and the second option ("赎回顺延") sends "0".
		if(sp_jefs.getSelectedItemPosition()==0){
			redeemType="1";
		}else{
			redeemType="0";
		}
		
		String delayDate="1";
		String chargemode="";
		String fundCode=et_cpdm.getText().toString().trim();
		
		// The reply arrives at mNetListener, whose JJSHYWMsg branch shows the result and clears
		// the form.
		JJRequest.getInstance().reqJJSHYW(mNetListener, "sh_jj_shyw",
	    		cmdversion_jjsh,false, owner, null, fundCode,"0", wtsl, null, tradeType, redeemType,
	    		delayDate, yyrq, TradeAccounts.tradeMark, chargemode);
	}

	private void setFundCodeValue(String mText) {
		et_cpdm.setText(mText);
	}

	/** 清空输入框内容，isClearCode为true时同时清空产品代码 **/
	private void setDataEmpty(boolean isClearCode) {
		if (isClearCode) {
			et_cpdm.setText("");
			// Also removes the key from the bundle, so that onBind will not prefill again on the
			// same bundle.
			bundle.remove("jjCode");
		}

		et_cpmc.setText("");
		et_cpjz.setText("");
		et_kymoney.setText("");
		et_fene.setText("");
		et_minfene.setText("");
		et_ksfene.setText("");
		sp_jefs.setSelection(0);
	}

	/** 提交出错后清空赎回份额 **/
	private void submitErrorSetDataEmpty() {
		et_fene.setText("");
	}

	/**
	 * 份额查询列表监听
	 */
	private class JJHQNetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();// 更新成功

				// The holdings-list reply. It is cached so that itemClick can read its arrays by
				// row.
				if (msg instanceof DXCPFenECXMsg) {
					mJJHQCXMsg = (DXCPFenECXMsg) msg;
					if (JJRespone.getInstance().respDXCPFECX(mJJHQCXMsg,
							titles.length, ids)) {
						// The old rows are cleared only when the parser reports data. Otherwise
						// the empty view replaces the list.
						clearData();// 清空

						setListData(JJRespone.getInstance().rowItemTXT,
								JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
				} else if (msg instanceof DXCPCXMsg) {
					DXCPCXMsg cpcxMsg = (DXCPCXMsg) msg;
					et_kymoney.setText(cpcxMsg.Zjkys);
					if (cpcxMsg.resp_wCount > 0) {
						et_minfene.setText(cpcxMsg.Zxshfe[0]);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();

			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg))
				errorMsg = "代销产品份额查询失败！";

			setEmptyView();
			// Dropping the cache makes later row clicks fail inside itemClick's catch block
			// instead of showing stale rows.
			mJJHQCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	/**
	 * 列表底部数据联动
	 */
	private class NetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
					// Fills the form from the first record only, then chains a detail query for
					// that record's code so that the minimum redemption gets filled too.
					if (msg instanceof DXCPFenECXMsg) {
						DXCPFenECXMsg feCXMsg=(DXCPFenECXMsg) msg;
						if(feCXMsg.resp_wCount>0){//默认选中第一条记录
							et_cpmc.setText(feCXMsg.cpmc[0]);
							et_cpjz.setText(feCXMsg.Zxjz[0]);
							et_ksfene.setText(feCXMsg.Kyfe[0]);
							//查一遍最小赎回份额
							JJRequest.getInstance().reqDXCPCX(netListener, 0, false, owner,
									null,feCXMsg.cpdm[0],"");
						}		
					}else if(msg instanceof DXCPCXMsg){
						DXCPCXMsg cpcxMsg = (DXCPCXMsg) msg;
						et_kymoney.setText(cpcxMsg.Zjkys);
						if(cpcxMsg.resp_wCount>0){
							et_minfene.setText(cpcxMsg.Zxshfe[0]);
						}							
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passes false so that the base class does not show its own message; the dialog below
			// shows it instead.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg))
				errorMsg = "代销产品份额查询失败！";
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Copies name, net value, available funds and minimum redemption from a buy/sell
			// information reply into the form.
			if (msg instanceof JJMMXXCXMsg) {
				JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) msg;
				et_cpmc.setText(mJJMMXXCXMsg.resp_jjmc);
				et_cpjz.setText(mJJMMXXCXMsg.resp_jjjz);
				et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
				et_minfene.setText(mJJMMXXCXMsg.resp_zxshfe);

			} else if (msg instanceof JJSHYWMsg) {
				JJSHYWMsg mJJSHYWMsg = (JJSHYWMsg) msg;			
				Dialogs.showConfirmDialogYes("温馨提示",
						mJJSHYWMsg.resp_sXX, "确  定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();		
								//转到产品赎回委托查询界面							
								JJRequest.getInstance().forwardToDXCPWTCX(bundle);
							}
						});
				// This runs as soon as the success reply arrives, before the user closes the
				// dialog. It also clears the product code and removes jjCode from the bundle.
				setDataEmpty(true);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String message = super.onError(msg, false);

			// Every failure clears the entered share amount first. A failed information query also
			// clears the other fields but keeps the code.
			submitErrorSetDataEmpty();

			if (msg instanceof JJMMXXCXMsg) {
				if (StringUtils.isEmpty(message))
					message = "基金买卖信息查询失败！";
				setDataEmpty(false);
			} else if (msg instanceof JJSHYWMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "代销产品赎回失败！";
				}
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View btn) {
			// The view is looked up again on each click and compared, so one listener serves the
			// submit button and both step buttons.
			if (btn.equals(CA.getView("btn_submit"))) {

				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				String fundCode = et_cpdm.getText().toString().trim();

				if (StringUtils.isEmpty(fundCode)) {
					Sys.showMessage("产品代码不能为空！");
				} else if (StringUtils.isEmpty(et_cpmc.getText().toString()
						.trim())) {
					Sys.showMessage("产品代码信息不存在！");
				} else {
					String avmoney = et_ksfene.getText().toString().trim();
					// 可赎份额
					if (StringUtils.isEmpty(avmoney) || Double.valueOf(avmoney) <= 0) {
						Sys.showMessage("没有可赎份额！");
					} else {
						String buyAmoney = et_fene.getText().toString().trim();
						if (StringUtils.isEmpty(buyAmoney)) {
							Sys.showMessage("赎回份额不能为空！");
						} else if (NumberUtils.toFloat(buyAmoney) <= 0) {
							Sys.showMessage("赎回份额必须大于0份！");
						} else if (Double.valueOf(buyAmoney) > Double.valueOf(avmoney)) {
							Sys.showMessage("赎回份额不能大于可赎回份额！");
						} else {
							opCode = "0";
							StringBuffer sb = new StringBuffer();
							sb.append("\n产品名称：")
									.append(et_cpmc.getText().toString().trim())
									.append("\n产品代码：").append(fundCode)
									.append("\n可赎份额：")
									.append(avmoney + "(份)")
									.append("\n赎回份额：")
									.append(buyAmoney + "(份)");
							// The cancel button has no listener. Only the confirm button calls
							// onSubmit, which sends the request with the values the fields hold at
							// that moment.
							Dialogs.showConfirmDialogYesNo("委托确认",
									sb.toString(), "取消", null, "确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											onSubmit();
											dialog.dismiss();
										}
									});
						}
					}
				}
			} else if (btn.equals(CA.getView("iv_fund_subscribe_add"))) {
				// An empty field is treated as "0.00" before the step helper adjusts it, and the
				// result is written back into the field.
				String price = et_fene.getText().toString().trim();
				//为空加0.00处理
				if(StringUtils.isEmpty(price)){
					price="0.00";
				}
				price = Sys.getAddPrice(price);
				et_fene.setText(price);
			} else if (btn.equals(CA.getView("iv_fund_subscribe_del"))) {
				String price = et_fene.getText().toString().trim();
				if(StringUtils.isEmpty(price)){
					price="0.00";
				}
				price = Sys.getDelPrice(price);
				et_fene.setText(price);
			}
		}
	};

	/**
	 * Field initializers run before onBind, so both listeners exist before the watcher or any
	 * request can use them.
	 */
	private JJHQNetListListener jjHQListNetListener = new JJHQNetListListener();
	private NetListListener netListener = new NetListListener();

	/**
	 * 点击列表项时填入所选产品信息
	 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);

		try {
			setDataEmpty(true);
			// List positions are offset by one, so a click at position 1 reads record 0 of the
			// cached reply.
			String mText = mJJHQCXMsg.cpdm[position - 1];
			setFundCodeValue(mText);
			et_cpmc.setText(mJJHQCXMsg.cpmc[position - 1]);
			et_cpjz.setText(mJJHQCXMsg.Zxjz[position - 1]);
			et_ksfene.setText(mJJHQCXMsg.Kyfe[position - 1]);
			// Sent through jjHQListNetListener, whose DXCPCXMsg branch fills the available funds
			// and the minimum redemption.
			JJRequest.getInstance().reqDXCPCX(jjHQListNetListener,
					0, false, owner, null,mJJHQCXMsg.cpdm[position - 1],"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// The keys are overwritten with empty strings so that the next onBind with this bundle
		// finds no code and skips the prefill.
		bundle.putString("jjCode", "");

		bundle.putString("dx_cpmc", "");
		bundle.putString("dx_Zxjz", "");
		bundle.putString("dx_Kyfe", "");
	}
}
