/*
 * Runs a credit-account direct-repayment screen. Binding clears any cached asset/liability result,
 * wires the list and form views, and sends an asset/liability query; NetListener caches the reply
 * and builds a currency spinner. Picking a currency copies that row's payable and available
 * amounts into the form and prefills the repayment with the smaller one. Submit validates the
 * amounts, asks for confirmation, then sends a repayment with the chosen currency code and a
 * mode/contract pair that depends on the repayment-method spinner. When the selected method id is
 * 1, a contract list is queried, and tapping a row fills the contract number.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 信用交易直接还款
 */
public class RZRQZhiJieHuanKuanHandle extends BaseRZRQListViewHandle {
	
	//还款方式
	private LinearLayout layout_hkfs;
	/**
	 * Container for the contract-number row. It is shown or hidden together with the method
	 * spinner and list header, according to hk_type and the selected method id.
	 */
	private LinearLayout layout_htbh;
	/**
	 * hkfsNames and hkfsIds are parallel arrays indexed by the method spinner position. The id at
	 * the selected position decides whether contract mode (id 1) is used.
	 */
	private String hkfsNames[]= Res.getStringArray("array_rzrqMQHQHkfsNames");
	private final int hkfsIds[] = Res.getIntArray("array_rzrqMQHQKhfsIds");
	private Spinner snr_trade_hkfs;

	/**
	 * Read from a resource dimension in getViews. A value of 1 shows the method row, contract row
	 * and list header; any other value hides them and empties the list.
	 */
	private int hk_type = 0;
	/**
	 * The column titles and their field ids for the contract list. titles.length is passed to the
	 * response parser as the column count.
	 */
	private final String[] titles = Res.getStringArray("rzrqRqfzQuery");
	private final int[] ids =  Res.getIntArray("rzrqRqfzQueryIds");

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the submit button is handled. Empty fields are rejected first, in the order
			// payable, available, repayment, and only then are the values parsed.
			if(v.equals(btn_rzrq_zhijiehuankuan_submit)){
				String payment = edit_rzrq_zhijiehuankuan_required_payment.getText().toString().trim();
				String amount = edit_rzrq_zhijiehuankuan_available_amount.getText().toString().trim();
				String repayment_amount = edit_rzrq_zhijiehuankuan_repayment_amount.getText().toString().trim();
				
				if("".equals(payment)){
					Dialogs.showConfirmDialog("温馨提示", "确定", "该账户暂无需还款金额！");
				}else if("".equals(amount)){
					Dialogs.showConfirmDialog("温馨提示", "确定", "该账户暂无可用金额！");
				}else if("".equals(repayment_amount)){
					Dialogs.showConfirmDialog("温馨提示", "确定", "该账户暂无还款金额！");
				}else{
					double kHKJE;
					double amountDouble;
					double repayment_amountDouble;
					try {
						// If any of the three texts fails to parse, the non-positive-amount
						// message is shown and nothing is sent.
						kHKJE = Double.valueOf(payment);
						amountDouble = Double.valueOf(amount);
						repayment_amountDouble = Double.valueOf(repayment_amount);
					} catch (NumberFormatException e) {
						Dialogs.showConfirmDialog("温馨提示", "确定", "还款金额不能为空且大于0！");
						return;
					}
					
					//应付金额为零 不允许还款
					if(kHKJE == 0){
						Dialogs.showConfirmDialog("温馨提示", "确定", "该账户暂无需还款金额！");
					}else{
						// Example: available 500, payable 1000, repayment 800 gives the error
						// dialog, and the field is reset to "500" because the payable amount
						// exceeds the available amount.
						if(amountDouble < repayment_amountDouble){
							Dialogs.showConfirmDialog("温馨提示", "确定", "还款金额不能大于可用金额！");
							// When the repayment exceeds the available amount, the field is reset
							// to the smaller of the required payment and the available amount
							// rather than being cleared.
							edit_rzrq_zhijiehuankuan_repayment_amount.setText(kHKJE > amountDouble ? amount : payment);
						}else{
							// This re-parses the same field text, so a zero such as "0.000" passes
							// the earlier checks and is rejected here.
							double sHKJE =  Double.valueOf(edit_rzrq_zhijiehuankuan_repayment_amount.getText().toString().trim());
							if(sHKJE == 0){
								Dialogs.showConfirmDialog("温馨提示", "确定", "还款金额不能为空且大于0！");
							}else{
								//结果确认
								StringBuffer sb = new StringBuffer();
								// The confirmation shows the parsed double, so typed "12.50"
								// appears as 12.5.
								sb.append("\n还款金额：").append(sHKJE);
								Dialogs.showConfirmDialogYesNo("直接还款确认", sb.toString(), "取消", null,"确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												// Without a cached asset/liability result, pressing
												// OK sends nothing, and this code does not dismiss
												// the dialog.
												if(mJYZCFZCXMsg!=null){
													int index = spinner_rzrq_zhijiehuankuan_currency.getSelectedItemPosition();
													// The currency code is taken at the spinner
													// position, which lines up because the spinner
													// adapter was built from resp_sBZ_s in the same
													// order.
													String sBZ = mJYZCFZCXMsg.resp_sBZ_s[index];
													// The amount is sent as the current field text, not
													// as the parsed double shown in the dialog.
													String sHKJE = edit_rzrq_zhijiehuankuan_repayment_amount.getText().toString().trim();
													log.e("onClick", String.format("sBZ=%s, sHKJE=%s", sBZ , sHKJE));
													int cmdVersion = Res.getDimen("RZRQZJHK_cmdVersion");
													// When the selected method id is 1, this sends "6"
													// plus the contract-number text; otherwise it sends
													// "5" and "6".
													request.reqZhiJieHuanKuan_1(mNetListener, owner, cmdVersion, sBZ, sHKJE, hkfsIds[snr_trade_hkfs.getSelectedItemPosition()]==1?"6":"5", hkfsIds[snr_trade_hkfs.getSelectedItemPosition()]==1?et_trade_hybh.getText().toString():"6");
													// The amount is cleared right after sending, so a
													// further repayment needs the amount entered again.
													edit_rzrq_zhijiehuankuan_repayment_amount.setText("");
													dialogInterface.dismiss();
												}
											}
										});
							}
						}
					}
				}
			}
		}
	};

	/**
	 * 币种 
	 * */
	private ArrayAdapter<String> adapter;
	/**
	 * 币种 选择框
	 * */
	private Spinner spinner_rzrq_zhijiehuankuan_currency;
	/***
	 * 应付金额
	 * */
	private EditText edit_rzrq_zhijiehuankuan_required_payment;
	/***
	 * 可用金额
	 * */
	private EditText edit_rzrq_zhijiehuankuan_available_amount;

	/**
	 * 合同编号
	 * */
	private EditText et_trade_hybh;
	
	/**
	 * 还款金额
	 * */
	private EditText edit_rzrq_zhijiehuankuan_repayment_amount;
	/**
	 * 还款按钮
	 * */
	private Button btn_rzrq_zhijiehuankuan_submit;
	
	/**
	 * 交易报文请求与响应
	 * */
	private RzrqRequest request = RzrqRequest.getInstance();
	/**
	 * A shared response parser that holds the contract-list rows and colours after
	 * respHeYueQueryCanvas succeeds.
	 */
	private RzrqResponse response = RzrqResponse.getInstance();
	
	/**
	 * mNetListener receives the asset/liability and repayment replies; rzfzListNetListener
	 * receives the contract-list replies.
	 */
	private NetListener mNetListener = new NetListener();
	private RZFZNetListListener rzfzListNetListener = new RZFZNetListListener();
	private Logger log = Logger.getLogger();
	private Handler handler = new Handler();
	
	//协议编号变量
	private JYHYCXMsg mJYHYCXMsg;
	
	/**
	 * A single listener is reused for every result dialog; showConfirmDialog sets its flag before
	 * each use.
	 */
	private ConfirmListener confirmListener = new ConfirmListener();

	private INetMsgOwner owner = this;
	private boolean submitTraded;
	private JYZCFZCXMsg mJYZCFZCXMsg = null;

	private String submitTradeStockCode;

	private String submitTradeSl;

	private String submitTradeGDDM;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// The cache is reset after the base bind, so a result from an earlier bind cannot feed the
		// spinner or submit before the new query answers.
		super.onBind(context, bundle, viewInfo);
		mJYZCFZCXMsg = null;
		// Must run before getViews, which changes the visibility of the jy_list_header assigned
		// here.
		initListViews();
		getViews();
		request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
	}
	
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_zjhk_list);
		
        super.dealView();
		setTitle(titles);
		// Only pull-down is enabled; pulling ends in reqPullDownData, which re-queries the
		// contract list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void getViews(){
		layout_hkfs = (LinearLayout)CA.getView("layout_hk_type");
		layout_htbh = (LinearLayout)CA.getView("layout_htbh");

		hk_type = Res.getDimen("rzrq_hk_type");
		if(hk_type == 1){
			layout_hkfs.setVisibility(View.VISIBLE);
			layout_htbh.setVisibility(View.VISIBLE);
			jy_list_header.setVisibility(View.VISIBLE);
		}else{
			layout_hkfs.setVisibility(View.GONE);
			layout_htbh.setVisibility(View.GONE);
			jy_list_header.setVisibility(View.GONE);
			// Outside contract mode the list is emptied, so no stale contracts can be tapped.
			clearData();
			setListData(null, null);
		}
		
		//hkfs
		snr_trade_hkfs = (Spinner)CA.getView("snr_trade_hkfs");
		ArrayAdapter<String> hkfsAdapter =
				new ArrayAdapter<String>(CA.getActivity(),android.R.layout.simple_spinner_item, hkfsNames);
		hkfsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_hkfs.setAdapter(hkfsAdapter);
		snr_trade_hkfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting method id 1 clears any old contract number, shows the list and queries
				// contracts; any other id hides them and empties the list.
				if(hkfsIds[position] == 1){
					layout_htbh.setVisibility(View.VISIBLE);
					et_trade_hybh.setText("");
					jy_list_header.setVisibility(View.VISIBLE);
					req();
				}else{
					layout_htbh.setVisibility(View.GONE);
					jy_list_header.setVisibility(View.GONE);
					clearData();
					setListData(null, null);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		//hytext
		et_trade_hybh = (EditText)CA.getView("et_trade_htbh");
		// The contract number is not typed; it is filled only by tapping a list row in itemClick.
		et_trade_hybh.setEnabled(false);
		
		spinner_rzrq_zhijiehuankuan_currency = (Spinner) CA.getView(Res.getID("spinner_rzrq_zhijiehuankuan_currency"));
		edit_rzrq_zhijiehuankuan_required_payment = (EditText) CA.getView(Res.getID("edit_rzrq_zhijiehuankuan_required_payment"));
		edit_rzrq_zhijiehuankuan_available_amount = (EditText) CA.getView(Res.getID("edit_rzrq_zhijiehuankuan_available_amount"));
		edit_rzrq_zhijiehuankuan_repayment_amount = (EditText) CA.getView(Res.getID("edit_rzrq_zhijiehuankuan_repayment_amount"));
		btn_rzrq_zhijiehuankuan_submit = (Button) CA.getView(Res.getID("btn_rzrq_zhijiehuankuan_submit"));
		btn_rzrq_zhijiehuankuan_submit.setText(Res.getString(R.string.rzrq_zjhk_btn_name));
		btn_rzrq_zhijiehuankuan_submit.setOnClickListener(mOnClickListener);
		
		
		// Limits the repayment amount to three decimal places and records user activity.
		edit_rzrq_zhijiehuankuan_repayment_amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit refreshes the last credit-trading activity time.
				TimerInterval.updateLastRzrqTime();
				// 小数部分最多保留三位
				String etWTPriceText = edit_rzrq_zhijiehuankuan_repayment_amount.getText().toString().trim();
				// Text such as "5." splits into one element because split drops trailing empty
				// strings, so it falls to the filter branch.
				if(etWTPriceText.indexOf(".") != -1){
					String[] priceSplit = etWTPriceText.split("\\.");
					if(priceSplit.length>1){
						if(priceSplit[1].length() > 3)
							edit_rzrq_zhijiehuankuan_repayment_amount.setText(new StringBuilder(String.valueOf(priceSplit[0])).append(".").append(priceSplit[1].substring(0,3)).toString());
						else
							edit_rzrq_zhijiehuankuan_repayment_amount.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(100)});
					} else
						edit_rzrq_zhijiehuankuan_repayment_amount.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(100)});
				} else
					edit_rzrq_zhijiehuankuan_repayment_amount.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(100)});
			}
		});
	}

	/**
	 * 设置币种spinner适配器
	 */
	private void setCurrencySpinnerAdapter() {
		// The spinner is rebuilt only when the reply reports at least one row; its entries follow
		// resp_sBZ_s index by index.
		if(mJYZCFZCXMsg!=null && mJYZCFZCXMsg.resp_wCount > 0){
			String[] bzName = new String[mJYZCFZCXMsg.resp_sBZ_s.length];
			for (int i = 0; i < mJYZCFZCXMsg.resp_sBZ_s.length; i++) {
				// Codes "0", "1" and "2" map to display names in the same index order as the
				// response arrays.
				if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("0")){
					bzName[i] = "人民币";
				}else if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("1")){
					bzName[i] = "港币";
				}else if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("2")){
					bzName[i] = "美元";
				}
			}
			adapter =
					new ArrayAdapter<String>(CA.getActivity(),android.R.layout.simple_spinner_item, bzName);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_rzrq_zhijiehuankuan_currency.setAdapter(adapter);
			spinner_rzrq_zhijiehuankuan_currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					TimerInterval.updateLastRzrqTime();
					// Payable and available amounts are read at the same position as the chosen
					// currency.
					setRequiredPayment(mJYZCFZCXMsg.resp_sZFZJEHJ_s[position]);
					setAvailableAmount(mJYZCFZCXMsg.resp_sZJKYS_s[position]);
					// Must follow the two setters, because it reads the amounts back from the
					// fields they just filled.
					setRepaymentAmount();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Selects the first currency, so the form is filled from the first response row.
			spinner_rzrq_zhijiehuankuan_currency.setSelection(0, true);
		}
	}
	
	/**
	 * 设置应付金额
	 * @param text
	 */
	private void setRequiredPayment(String text) {
		edit_rzrq_zhijiehuankuan_required_payment.setText(text);
	}

	/**
	 * 设置可用金额
	 * @param text
	 */
	private void setAvailableAmount(String text) {
		edit_rzrq_zhijiehuankuan_available_amount.setText(text);
	}

	/**
	 * 设置还款金额
	 */
	private void setRepaymentAmount() {
		// Splits each amount at the dot into integer and fraction KFloats, sums them, then
		// compares. When compare(available, payable) returns 1 the payable text is used, otherwise
		// the available text. Example: payable "1000.50" and available "800.25" give "800.25".
		try {
			KFloat intPart = new KFloat();
			KFloat floatPart = new KFloat();
			KFloat fzzje = new KFloat(); // 负债金额
			KFloat kyje = new KFloat(); // 可用余额
			String sFzzje = edit_rzrq_zhijiehuankuan_required_payment.getText().toString().trim();
			String sKyje = edit_rzrq_zhijiehuankuan_available_amount.getText().toString().trim();
			
			// A value without a dot gives index -1, so substring throws; the exception is caught
			// below and the field keeps its old text.
			int iIndex = sFzzje.indexOf("."); //$NON-NLS-1$
			String sIntpart = sFzzje.substring(0, iIndex);
			String sfloatpart = sFzzje.substring(iIndex + 1);
			intPart.init(Integer.parseInt(sIntpart), 0, 0);
			// The fraction is passed with its digit count, so "50" is read as 50 with length 2.
			floatPart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
			KFloatUtils.add(fzzje, floatPart, intPart);
			
			iIndex = sKyje.indexOf("."); //$NON-NLS-1$
			sIntpart = sKyje.substring(0, iIndex);
			sfloatpart = sKyje.substring(iIndex + 1);
			// Available amounts whose integer part has eight or more digits are parsed as long,
			// because int parsing could overflow there.
			if(iIndex >= 8){
				intPart.longInit(Long.parseLong(sIntpart), 0, 0);
			} else {
				intPart.init(Integer.parseInt(sIntpart), 0, 0);
			}
			floatPart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
			KFloatUtils.add(kyje, floatPart, intPart);
			
			edit_rzrq_zhijiehuankuan_repayment_amount.setText(KFloatUtils.compare(kyje, fzzje)==1?sFzzje:sKyje);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 显示提示框，确认后按需重新查询资产负债
	 * @param msg
	 * @param gotoWeituoChaxun
	 */
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun) {
		// The flag must be set before the dialog is shown, because OK reads it to decide whether
		// to query again.
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog("温馨提示", msg, "确认", confirmListener, null);
	}
	
	@Override
    public void reqPullDownData() {
		super.reqPullDownData();
        req();
	}
	
	private void req() {
        // Clears the list and the cached contract reply, then queries only while the credit
        // account is logged in.
        clearListDatas();
		mJYHYCXMsg = null;
		if (RzrqAccounts.isLogined)
        reqRqfzQuery(null);
	}
	
	private void clearListDatas() {
		// Clears both the shared response rows and the list view.
		response.clearListDatas();
		clearData();
		setEmptyData();
	}

	/**
	 * 融券负债请求
	 * @param timer
	 */
	private void reqRqfzQuery(NetTimer timer){
		request.reqHeYueQuery_7(rzfzListNetListener, owner, 7, "0", "02", null, null, 0, 0, "5", "");
	}
	
	private class RZFZNetListListener extends BaseNetReceiveListener{

		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// Called first, so the pull-to-refresh indicator stops even if parsing fails.
				refreshingComplete();
				if(msg instanceof JYHYCXMsg){
					mJYHYCXMsg = (JYHYCXMsg) msg;
					// When parsing yields no rows, the empty view is shown instead of the list.
					if(response.respHeYueQueryCanvas(mJYHYCXMsg, titles.length, ids)){
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}else{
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
			// Passing false suppresses the base dialog; this method shows its own dialog, with
			// fallback text when the message is empty.
			String errorMsg = super.onError(msg, false);
			if(StringUtils.isEmpty(errorMsg)){
				errorMsg = "没有找到条件内的数据！";
			}
			setEmptyView();
			// Clearing the cache makes itemClick ignore taps on the now-empty list.
			mJYHYCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
	
	/**
	 * 加数量
	 * @param et
	 */
	private void addSL(EditText et){
		int number = NumberUtils.toInt(et.getText().toString().trim());
		et.setText(String.valueOf(number + 100));
	}
	/**
	 * 减数量
	 * @param et
	 */
	private void delSL(EditText et){
		int number = NumberUtils.toInt(et.getText().toString().trim());
		number = number - 100;
		number = number<=0?0:number;
		et.setText(String.valueOf(number));
	}
	
	/**
	 * 还原融资融券
	 */
	private void clearToDefault(){
		edit_rzrq_zhijiehuankuan_required_payment.setText("");
		edit_rzrq_zhijiehuankuan_available_amount.setText("");
		edit_rzrq_zhijiehuankuan_repayment_amount.setText("");
	}
	
	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// A new asset/liability reply replaces the cache and rebuilds the currency spinner.
			if (msg instanceof JYZCFZCXMsg) {// 负债查询
				mJYZCFZCXMsg = (JYZCFZCXMsg) msg;
				setCurrencySpinnerAdapter();
				
			}else if(msg instanceof JYZJHKMsg){
				JYZJHKMsg mJYZJHKMsg = (JYZJHKMsg)msg;
				// Shows the repayment reply's message; passing true makes OK re-run the
				// asset/liability query to refresh the amounts.
				showConfirmDialog(mJYZJHKMsg.resp_wsFHXX,true);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base dialog is suppressed; fallback texts are chosen per request type when the
			// server message is empty.
			String message = super.onError(msg, false);
			if(msg instanceof JYZJHKMsg){
				if (StringUtils.isEmpty(message)){
					message = "直接还款失败！";
				}
			}else if (msg instanceof JYZCFZCXMsg) {
				if(StringUtils.isEmpty(message)){
					message = "信用客户资产负债查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确定", message);
			// A failed repayment re-issues the asset/liability query so the shown amounts are
			// reloaded.
			if (msg instanceof JYZJHKMsg) {
				request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
			}
			return message;
		}
	}

	private class ConfirmListener implements DialogInterface.OnClickListener{
		private boolean isGotoWeituoChaxun = false;

		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Dismisses first, then re-queries only when the flag was set.
			dialog.dismiss();
			if (isGotoWeituoChaxun) {
				request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
			}
		}
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		
		try {
			if(mJYHYCXMsg != null){
				//有效合同编号
				String hybh = mJYHYCXMsg.resp_sHYBH_s[position - 1];
				// The contract number is filled only while contract mode (method id 1) is
				// selected.
				if(hkfsIds[snr_trade_hkfs.getSelectedItemPosition()] == 1){
					et_trade_hybh.setText(hybh==null?"":hybh);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// After the base stops its timers, the stock code, name and price keys in the bundle are
		// set to empty strings.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
	}
}
