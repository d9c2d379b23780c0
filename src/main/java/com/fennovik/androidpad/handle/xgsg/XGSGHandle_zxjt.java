/*
 * Drives a buy-entry form alongside a pull-to-refresh list that is filled from a quota query. The
 * bundle flag rzrq_xgsg_flag, read in onBind, picks the data source: the credit accounts
 * (RzrqAccounts, RzrqRequest) or the ordinary trade accounts (TradeAccounts, JYRequest). Typing a
 * six-character code schedules a quantity query; its response, routed through ListNetListener,
 * fills the name, price, funds and buyable quantity, and setMarketID realigns the account spinner
 * and order-type list. Submitting runs confirmTrade (validate and snapshot), a yes/no dialog, then
 * tradeSubmit, which sends a limit request at order-type position 0 and a market request
 * otherwise. All requests share mListNetListener, and setBjfsType must have set wtTypesIndex
 * before any wtTypes_ids lookup.
 */
package com.fennovik.androidpad.handle.xgsg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.handle.rzrq.RzrqRequest;
import com.fennovik.androidpad.handle.rzrq.RzrqResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.androidpad.zhongxinjiantou.R;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;

import java.text.DecimalFormat;

public class XGSGHandle_zxjt extends BaseJYListViewHandle
{

	/**
	 * Account spinner; its position indexes the parallel sJYSDM, sGDDM and sJYSJC arrays of the
	 * account class that built its adapter.
	 */
	protected Spinner snr_trade_gddm;
	protected EditText et_trade_stockcode;
	protected TextView	tv_trade_stockname;
	/**
	 * Order-type spinner backed by wtTypes[wtTypesIndex]; confirmTrade and tradeSubmit treat
	 * position 0 as a limit order with a typed price.
	 */
	protected Spinner snr_trade_bjfs;
	protected EditText et_trade_jg;
	protected TextView  tv_trade_kyje;
	protected TextView  tv_trade_kmsl;
	protected EditText et_trade_sl;
	protected Button btn_zrtcj_submit;
	
	/**
	 * Last six-character code seen by the code watcher; the init methods write it back into the
	 * code field and stopTimers blanks it.
	 */
	protected String stockCode;
	protected String stockName;
	
	/**
	 * Set true by tradeSubmit and reset by confirmTrade, so one confirmation sends at most one
	 * request.
	 */
	protected boolean submitTraded;
	/**
	 * These submitTrade fields are captured in confirmTrade, so edits made while the dialog is
	 * open do not change what tradeSubmit sends.
	 */
	protected String submitTradeGDDM;
	protected String submitTradeJYSDM;
	protected String submitTradeStockCode;
	protected int submitTradeBjfsIndex;
	protected String submitTradePrice;
	protected String submitTradeSl;
	
	//---------------------------------------------------
	private boolean rzrq_xgsg_flag = false;
	
	/**
	 * wtTypes[g] holds the labels for group g (0, 1 or 2, chosen by setMarketID);
	 * wtTypes_ids[g][p] is the id sent for position p, where an empty id marks a price-entry
	 * position.
	 */
	private String[][] wtTypes;
	private String[][] wtTypes_ids;
	/**
	 * Stays -1 until setBjfsType loads a group; indexing wtTypes_ids with -1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int wtTypesIndex = -1;
	
	private int wt_type = 0;//进入应用的委托方式 wt_shenzhen wt_shanghai wt_default
	
	private AdapterView.OnItemSelectedListener onSelectedLinstener = new TradeSaleBuyOnItemSelectedListener();  
	protected short wMarketID=0;//记录当前市场
	protected boolean isUserInputPrice = false;//记录是否用户输入的委托价格（这个时候若进行查询，不更新价格，否则根据查询结果更新）
	/**
	 * Counts full-length code entries since the last reset; while it is non-zero, shortening the
	 * code triggers reBind.
	 */
	protected int isInput = 0;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo vi) 
	{
		super.onBind(context, bundle, vi);
		this.bundle = bundle;
		snr_trade_gddm = (Spinner)CA.getView("snr_trade_gddm");
		et_trade_stockcode =(EditText) CA.getView("et_trade_stockcode");
		tv_trade_stockname =(TextView) CA.getView("tv_trade_stockname");
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");
		et_trade_jg = (EditText)CA.getView("et_sgjg");
		tv_trade_kyje = (TextView) CA.getView("tv_trade_kyje");
		tv_trade_kmsl  =(TextView) CA.getView("tv_trade_kmsl");
		et_trade_sl = (EditText)CA. getView("et_trade_sl");
		btn_zrtcj_submit = (Button)CA.getView("btn_zrtcj_submit");
		// Refreshes the activity timer and hides the keyboard before validation, so an error
		// dialog is not covered by the keyboard.
		btn_zrtcj_submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		
		//----------------------------------------
		emptyData();
		
		// The flag fixes the account source for the whole screen; the init method attaches the
		// input listeners and loads the order-type lists, so it must run before any query.
		rzrq_xgsg_flag = bundle.getBoolean("rzrq_xgsg_flag");
		if(rzrq_xgsg_flag){
			rzrqInitView();
		}else{ 
			initView();
		}
		// The list views are bound before req so that showRefreshing has a list to act on.
		initListViews();
		req();
	}
	
	// ----------------------------------------------------
	protected String[] titles = Res.getStringArray("jy_xgsgedcx");
	protected int[] ids = Res.getIntArray("jy_xgsgedcx_ids");
	@Override
	public void  initListViews(){
		jy_list_header = (HeadHorLayout)CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView)CA.getView(R.id.jj_rengou_list);
		super.dealView();
		this.setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		
	}
	// ----------------------------------------------------
	protected void req(){
		// Credit mode always sends the query; ordinary mode sends it only when logged in and
		// otherwise leaves the list untouched.
		if(rzrq_xgsg_flag){
			RzrqResponse.getInstance().clearListDatas();
			showRefreshing();
			RzrqRequest.getInstance().reqRZRQXGSGEDQuery(mListNetListener, owner, xgsgcx_cmdversion,"", "0", "");
		}else{
			if(TradeAccounts.isLogined){
				response.clearListDatas();
				showRefreshing();
				request.reqXGSGEDQuery(mListNetListener, owner, xgsgcx_cmdversion, "", "0", "");
			}
		}
		
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
	}

	// ----------------------------------------------------
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	//====================================================
	protected Handler handler = new Handler();
	
	protected ListNetListener mListNetListener = new ListNetListener();
	protected int xgsgcx_cmdversion=0;
	protected int xgsg_cmdversion=0;
	/**
	 * Last successful quota response, kept so that an XXHQWBMsg arrival can rebuild the list from
	 * it; onError nulls it on a failed quota query.
	 */
	protected JYXGSGEDCXMsg mJYYZZZCXMsg;
	/**
	 * Single callback for every request on this screen; it dispatches on the concrete message
	 * type.
	 */
	protected class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
				// Called first, so the refresh indicator stops for every response type, including
				// those that do not touch the list.
				refreshingComplete();
				if(msg instanceof JYXGSGEDCXMsg){
					mJYYZZZCXMsg = (JYXGSGEDCXMsg)msg;
					
					if(response.respXGSGEDQuery(mJYYZZZCXMsg, titles.length, ids)){
						clearData();
						setListData(response.rowItemTXT,response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
				else if( msg instanceof XXHQWBMsg ){
					XXHQWBMsg xxhqwbMsg = (XXHQWBMsg)msg;
					// The XXHQWBMsg payload is not read; the rows are rebuilt from the stored
					// quota message.
					if(response.respXGSGEDQuery(mJYYZZZCXMsg, titles.length, ids)){
						clearData();
						setListData(response.rowItemTXT,response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
				else if(msg instanceof JYKMGSCXMsg){
					JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg)msg;
					
					stockName = jykmgscxMsg.resp_pszName;
					
					String kyje = jykmgscxMsg.resp_sZJKYS;
					String kmsl = jykmgscxMsg.resp_sKMSL;
					// Price fallback: if Sjg1 renders "---", Bjg1 is tried, then Zrsp; if all
					// three are "---" the price becomes "", so an empty field stays blank.
					String jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();
					if(jg.equals("---")){
						jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString();
						if(jg.equals("---")){
							jg = new KFloat(jykmgscxMsg.resp_nZrsp).toString();
						}
					}
					if(jg.equals("---")){
						jg = "";
					}
					String sz = "0.0";
					
					// The market is applied before setViewValue so that setJG checks the spinner
					// against the order-type list for this market.
					wMarketID = jykmgscxMsg.resp_wMarketID;
					setMarketID(wMarketID);
					setViewValue(stockName,jg,kyje,kmsl,sz,jykmgscxMsg.resp_sWTDW);
				}
				else if(msg instanceof JYSJKMGSCXMsg){
					JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg)msg;
					
					stockName = jysjkmgscxMsg.resp_pszName;
					bundle.putString("CUR_STOCK_CODE", stockCode);
					bundle.putString("CUR_STOCK_NAME", stockName);
					
					String kyje = jysjkmgscxMsg.resp_sZJKYS;
					String kmsl = jysjkmgscxMsg.resp_sKMSL;
					
					// Unlike the branch above, there is no fallback here; a "---" price reaches
					// setJG, which writes it only into an empty field.
					String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();
					String sz = "1.0"; 
					wMarketID = jysjkmgscxMsg.resp_wMarketID;
					setMarketID(wMarketID);
					setViewValue(stockName, jg, kyje, kmsl, sz, jysjkmgscxMsg.resp_sWTDW);
				}
				else if(msg instanceof JYWTQRMsg){
					JYWTQRMsg jywtqrMsg = (JYWTQRMsg)msg;
					// The server's confirmation text is shown; pressing its button clears the form
					// through ConfirmListener.
					showConfirmDialog(jywtqrMsg.resp_sXX,true);
				}
				else if(msg instanceof JYSJWTQRMsg){
					JYSJWTQRMsg jysjwtqrMsg = (JYSJWTQRMsg)msg;
					showConfirmDialog(jysjwtqrMsg.resp_sXX,true);
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false so the base class shows no notice of its own; this method shows one
			// dialog for every error type.
			String errorMsg = super.onError(msg, false);//不用网络提示，自己定义提示消息
			
			if(msg instanceof JYXGSGEDCXMsg){
				// A failed quota query clears the list and drops the stored message so that the
				// stale rows are not rebuilt.
				response.clearListDatas();
				mJYYZZZCXMsg=null;
				if( StringUtils.isEmpty(errorMsg)){
					errorMsg = "新股申购额度查询失败！";
				}
			}
			else if(msg instanceof JYKMGSCXMsg){
				
			}
			else if(msg instanceof JYSJKMGSCXMsg){
				
			}			
			// Shown for every error type; only quota errors get a fallback text when the base
			// message is empty.
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}// onError
		
	}// class ListNetListener

	@Override
	public void reqPullDownData() {
		// Pull-down reruns req, which picks the request by mode.
		super.reqPullDownData();
		req();
	}
	
	//-----------------------------------------------------------
	private class TradeSaleBuyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			// Only the order-type spinner is handled by this listener.
			if (parent.equals(snr_trade_bjfs)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// An empty id marks a limit position, so the price field is editable; otherwise
				// the field is cleared, hinted as a market order and disabled. The re-query then
				// uses the new type, because reqKMGS sends the market query for any position other
				// than 0 or -1.
				if ("".equals(wtTypes_ids[wtTypesIndex][position])) {
					et_trade_jg.setHint("请输入价格");
					et_trade_jg.setEnabled(true);

				}else{
					et_trade_jg.setText("");
					et_trade_jg.setHint("市价委托");
					et_trade_jg.setEnabled(false);
				}
				onQuery5Data(false);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	//-----------------------------------------------------------
	private ConfirmListener confirmListener = new ConfirmListener();
	private class ConfirmListener implements DialogInterface.OnClickListener{
		private boolean isGotoWeituoChaxun = false;
		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Clearing the form also empties the code field, which fires the code watcher and, if
			// a code had been entered, reBind.
			dialog.dismiss();
			initStartDataView();
		}

	}

	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun){
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认", confirmListener, null);
	}

	/**
	 * The price goes through setJG rather than straight into the field, so a user-typed price can
	 * survive a query result.
	 */
	private void setViewValue(String stockName,String jg,String kyje,String kmsl ,String sz,String dw) {
		tv_trade_stockname.setText(stockName);
		setJG(jg, false);
		tv_trade_kyje.setText(kyje);
		tv_trade_kmsl.setText(kmsl);
	}
	
	/**
	 * A market order is detected as a position other than 0 with a non-empty id in wtTypes_ids.
	 */
	private void setJG(String jg, boolean isUserSet) {
		//市价委托，价格为空，并且不能输入
		if (snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) {
			et_trade_jg.setText("");					
			et_trade_jg.setHint("市价委托");
			et_trade_jg.setEnabled(false);

		}else {//限价委托
			//如果是用户点击，或者是用户进行过输入价格的情况，才进行刷新
			boolean toSet = false;
			if(isUserSet) {
				toSet = true;
				isUserInputPrice = true;
			}
			else if(isUserInputPrice) {
				toSet = false;
				isUserInputPrice = false;
			}
			else {
				toSet = true;
			}
			String nowJG = et_trade_jg.getText().toString();
			// An empty field is filled regardless of toSet and even with "---"; a non-empty field
			// changes only for a real, different price when toSet is true.
			if (StringUtils.isEmpty(nowJG)) {//如果空，才进行查询设置
				et_trade_jg.setText(jg);
			}else if(!"---".equals(jg) && toSet && !TextUtils.equals(jg, nowJG)) {//查询到的价格为“---”不设置
				et_trade_jg.setText(jg);
			}
		}
	}

	protected void emptyData() {
		initStartDataView();
	}


	/**
	 * After 200 ms this clears every field and selects the first account, if the account adapter
	 * has any entries.
	 */
	protected void reBind(String inputCode) {

		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				initStartDataView();
				if (snr_trade_gddm.getAdapter().getCount() != 0) {
					snr_trade_gddm.setSelection(0);
				}
				snr_trade_gddm.getAdapter().getCount();
				
			}
		}, 200);
	}

	
	/**
	 * Uses three decimals when sNowPrice has more than two digits after its dot. For example,
	 * "12.345" gives "#0.000" and 12.3456 formats as "12.346"; "12.3" or "12" gives "#0.00".
	 */
	protected String format(Float f, String sNowPrice) {
		boolean isThree = false;
		DecimalFormat format;
		if (sNowPrice.indexOf(".")> -1 && sNowPrice.substring(sNowPrice.indexOf(".") + 1).length()>2) {
			isThree = true;
		}
		if (isThree) 
			format = new DecimalFormat("#0.000");
		else
			format = new DecimalFormat("#0.00");
		String s_format = format.format(f);
		return s_format;
	}

	protected void confirmTrade()
	{
		submitTraded = false;
		
		// The exchange and account codes are read from the TradeAccounts arrays at the account
		// spinner's position.
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		
		String sBjfs=snr_trade_bjfs.getSelectedItem().toString();
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();  //股票数量
		
		// Checks run in order and the first failure shows its dialog. The code must be exactly six
		// characters; a price is required only at position 0; the quantity must be digits only, so
		// "12a" is rejected.
		if (StringUtils.isEmpty(submitTradeStockCode) || submitTradeStockCode.length()!=6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的" + Res.getString("txt_stock_code")+"！");
		}else if (StringUtils.isEmpty(submitTradePrice) && submitTradeBjfsIndex == 0){
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
		}else if (StringUtils.isEmpty(submitTradeSl) || !NumberUtils.isDigits(submitTradeSl)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
		}else {
			StringBuilder sb = new StringBuilder();
			sb.append("\n股东代码：").append(submitTradeGDDM);
			sb.append("\n证券代码：").append(submitTradeStockCode);
			sb.append("\n证券名称：").append(submitTradeStockName);
			if (submitTradeBjfsIndex == 0) {
				sb.append("\n申购价格：").append(submitTradePrice).append("(元)");
				
			}else {
				sb.append("\n申购价格：").append("市价委托");
			}
			sb.append("\n申购数量：").append(submitTradeSl).append("(股)");
			sb.append("\n您确认委托此单吗？");

			// Only the confirm button leads to tradeSubmit; cancel just closes the dialog.
			Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					tradeSubmit();
				}
			});
		}
	}
	
	protected void tradeSubmit()
	{
		TimerInterval.updateLastTradeTime();
		
		// A repeat call for the same confirmation is refused here; confirmTrade is the only place
		// that clears the flag.
		if (submitTraded)
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
		else{
			submitTraded = true;
			// A limit order sends the typed price; a market order sends an empty price plus the id
			// from wtTypes_ids for the snapshotted position.
			if (submitTradeBjfsIndex == 0) {// 限价委托
				if(rzrq_xgsg_flag){
					JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM,
							RzrqAccounts.jymm, "B", submitTradeStockCode, 
							submitTradeSl, submitTradePrice, "", 
							RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, "", "", 
							"", mListNetListener, EMsgLevel.normal, "jy_wtqr", 0, this, null);
				}else{
					JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM,
							TradeAccounts.jymm, "B", submitTradeStockCode, 
							submitTradeSl, submitTradePrice, "", 
							TradeAccounts.tradeMark, TradeAccounts.deptID, TradeAccounts.customerId, "", "", 
							"", mListNetListener, EMsgLevel.normal, "jy_wtqr", 0, this, null);
				}
			}else{//市价委托
				if(rzrq_xgsg_flag){
					JYServices.jy_sjwtqr(submitTradeJYSDM, submitTradeGDDM,
							RzrqAccounts.jymm, "B", submitTradeStockCode, 
							submitTradeSl, "", wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], 
							"", RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, 
							mListNetListener, EMsgLevel.normal, "jy_sjwtqr", 0, this, null); 

				}else{
					JYServices.jy_sjwtqr(submitTradeJYSDM, submitTradeGDDM,
							TradeAccounts.jymm, "B", submitTradeStockCode, 
							submitTradeSl, "", wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], 
							"", TradeAccounts.tradeMark, TradeAccounts.deptID, TradeAccounts.customerId, 
							mListNetListener, EMsgLevel.normal, "jy_sjwtqr", 0, this, null); 
				}
			}
			// The quantity is cleared as soon as the request is sent, before any response arrives.
			et_trade_sl.setText("");
		}
	}
	
	/**
	 * Emptying the code field fires the code watcher, which calls reBind when isInput is non-zero;
	 * reBind then calls this again once isInput is 0, so the chain stops there.
	 */
	protected void initStartDataView()
	{
		et_trade_stockcode.setText("");
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("");
		tv_trade_kmsl.setText("");
		et_trade_sl.setText("");
		
		isUserInputPrice = false;
	}
	
	/**
	 * Keeps the code and name, so clearing the dependent fields does not retrigger the code
	 * watcher while a query for that code is being scheduled.
	 */
	protected void initStartDataView2()
	{
		et_trade_jg.setText("");
		tv_trade_kyje.setText("");
		tv_trade_kmsl.setText("");
		et_trade_sl.setText("");
		
		isUserInputPrice = false;
	}
	
	/**
	 * Everything here depends on RzrqAccounts.sGDDM being non-null; otherwise no listeners are
	 * attached and wtTypesIndex is left unchanged.
	 */
	protected void rzrqInitView()
	{
		//股东代码设置初始化
		if(RzrqAccounts.sGDDM != null){
			String[] gddm_titles;
			gddm_titles= new String[RzrqAccounts.sGDDM.length];
			// Each label is the exchange name and account code joined by a space; when sJYSJC is
			// missing or shorter than sGDDM, the entry is "[NULL]" followed by the code.
			for(int index=0; index < gddm_titles.length; index++){
				if(RzrqAccounts.sJYSJC != null && RzrqAccounts.sJYSJC.length > index){
					gddm_titles[index] = RzrqAccounts.sJYSJC[index]+" "+RzrqAccounts.sGDDM[index];
				}else{
					gddm_titles[index] = "[NULL]"+RzrqAccounts.sGDDM[index];
				}
			}

			//股东代码设置适配器
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_gddm.setAdapter(adapter);
			
			//证券输入变化反应
  			et_trade_stockcode.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				@Override
				public void afterTextChanged(final Editable s) {
					TimerInterval.updateLastRzrqTime();
					final String stockCode = et_trade_stockcode.getText().toString().trim();
					// The raw length of the Editable is checked; exactly six characters schedules
					// a query 50 ms later that first clears the dependent fields.
					if(s.toString().length()==6){
						XGSGHandle_zxjt.this.stockCode = s.toString();
						handler.postDelayed(new Runnable(){
							@Override
							public void run() {
								initStartDataView2();//重置后面几个控件的输入信息
								onQuery5Data(true);
							}
						}, 50);
						isInput++;
					}
					else{
						// Example: after "600000" has been entered, deleting one digit leaves five
						// characters while isInput is 1, so isInput resets to 0 and reBind clears
						// the whole form 200 ms later.
						if(isInput != 0){
							isInput = 0;
							reBind("");
						}
					}
				}
			});
			
			//监听价格value
			et_trade_jg.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Any key event marks the price as user-entered; returning false leaves the
					// key for the EditText to handle normally.
					isUserInputPrice = true;
					return false;
				}
			});
			et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Leaving the price field after typing re-queries, so the buyable quantity
					// reflects the typed price.
					if(!hasFocus && isUserInputPrice) {
						onQuery5Data(true);
					}
				}
			});
			
			//清空
			initStartDataView();
			// Restores the previous code and name; because the watcher is already attached, a
			// six-character code here schedules a query.
			et_trade_stockcode.setText(stockCode);
			tv_trade_stockname.setText(stockName);
			
			//委托类型设置初始化
			wtTypesIndex = -1;
			// Resetting wtTypesIndex to -1 just before this guarantees that setBjfsType(0)
			// rebuilds the adapter. A wt_type of 1 loads three distinct lists; any other value
			// loads the default list into all three groups.
			wt_type = Res.getDimen("wt_type");
			
			if(wt_type == 1){
				wtTypes = new String[][]{Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"), Res.getStringArray("wt_default")};
				wtTypes_ids = new String[][]{Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"), Res.getStringArray("wt_default_ids")};
			}else {
				wtTypes = new String[][]{Res.getStringArray("wt_default"), Res.getStringArray("wt_default"), Res.getStringArray("wt_default")};
				wtTypes_ids = new String[][]{Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids")};
			}
			
			//默认设置 深圳
			setBjfsType(0);
			//委托类型选择监听
			snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
		}
	}
	
	/**
	 * Same setup as rzrqInitView, but it uses TradeAccounts and refreshes the ordinary trade
	 * timer.
	 */
	protected void initView()
	{
		//股东代码设置初始化
		if (TradeAccounts.sGDDM != null) {
			String[] gddm_titles;
			gddm_titles= new String[TradeAccounts.sGDDM.length];
			for (int index = 0; index < gddm_titles.length; index++){
				if(TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > index){
					gddm_titles[index] = TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
				}else{
					gddm_titles[index] = "[NULL]"+TradeAccounts.sGDDM[index];
				}
			}

			//股东代码设置适配器
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_gddm.setAdapter(adapter);
			
			//证券输入变化反应
  			et_trade_stockcode.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				@Override
				public void afterTextChanged(final Editable s) {
					TimerInterval.updateLastTradeTime();
					final String stockCode = et_trade_stockcode.getText().toString().trim();
					// Exactly six raw characters schedules the query; the trimmed copy above is
					// not what is checked.
					if (s.toString().length() == 6) {
						XGSGHandle_zxjt.this.stockCode = s.toString();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								initStartDataView2();//重置后面几个控件的输入信息
								onQuery5Data(true);
							}
						}, 50);
						isInput++;
					}
					else{
						if (isInput != 0) {
							isInput = 0;
							reBind("");
						}
					}
				}
			});
			
			//监听价格value
			et_trade_jg.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					isUserInputPrice = true;
					return false;
				}
			});
			et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus && isUserInputPrice) {
						onQuery5Data(true);
					}
				}
			});
			
			//清空
			initStartDataView();
			et_trade_stockcode.setText(stockCode);
			tv_trade_stockname.setText(stockName);
			
			//委托类型设置初始化
			wtTypesIndex = -1;
			wt_type = Res.getDimen("wt_type");
			if (wt_type == 1) { 
				wtTypes = new String[][]{Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"), Res.getStringArray("wt_default")};
				wtTypes_ids = new String[][]{Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"), Res.getStringArray("wt_default_ids")};
			}else {
				wtTypes = new String[][]{Res.getStringArray("wt_default"), Res.getStringArray("wt_default"), Res.getStringArray("wt_default")};
				wtTypes_ids = new String[][]{Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids")};
			}
			
			//默认设置 深圳
			setBjfsType(0);
			//委托类型选择监听
			snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
		}
	}
	
	/**
	 * Only a six-digit code is queried; the current price text is passed along, and no request is
	 * sent if the exchange-code array is null.
	 */
	private void onQuery5Data(boolean chgGddm) {
		
		String code = et_trade_stockcode.getText().toString().trim();
		if( StringUtils.isEmpty(code) || code.length() != 6 || !NumberUtils.isDigits(code)){
			return;
		}
		if(rzrq_xgsg_flag){
			if(RzrqAccounts.sJYSDM != null){
				reqRZRQKMGS(code, et_trade_jg.getText().toString());
			}
		}else{
			if(TradeAccounts.sJYSDM != null){
				reqKMGS(code, et_trade_jg.getText().toString());
			}
		}
		
		}

	private void reqKMGS(String stockCode, String wtjg) {
		int gddmIndex = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex=snr_trade_bjfs.getSelectedItemPosition();;
		String mmlb = "B";
		String sJYSDM = TradeAccounts.sJYSDM[ gddmIndex];
		String sGDDM = TradeAccounts.sGDDM[ gddmIndex];
		// Position 0 and -1 (no selection) both send the limit query with the price; any other
		// position sends the market query with its type id.
		if (bjfsIndex==0 || bjfsIndex==-1) {
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, TradeAccounts.zjzh, TradeAccounts.jymm, stockCode, wtjg, TradeAccounts.deptID, TradeAccounts.customerId, mListNetListener, EMsgLevel.normal, "jy_kmgscx", 4, this, null);
		}else {
			JYServices.jy_sjkmgscx(sJYSDM, sGDDM, TradeAccounts.zjzh, stockCode, wtTypes_ids[wtTypesIndex][bjfsIndex], TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm, null, mListNetListener, EMsgLevel.normal, "jy_sjkmgscx", 4, this, null);
		} 
	} 

	
	/**
	 * 可买卖数量信息查询 融资融券
	 * @param stockCode 证券代码
	 * @param wtjg 委托价格
	 */
	protected void reqRZRQKMGS(String stockCode, String wtjg) {
		// Credit variant: the limit query uses xyzjzh and xykhh, while the market query uses
		// xyzjzh and customerId and passes the buy flag.
		String mmlb = "B";
		int index = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex=snr_trade_bjfs.getSelectedItemPosition();;
		String sJYSDM = RzrqAccounts.sJYSDM[index];
		String sGDDM = RzrqAccounts.sGDDM[index];
		if(bjfsIndex==0 || bjfsIndex==-1){
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, stockCode, wtjg, RzrqAccounts.deptID, RzrqAccounts.xykhh, mListNetListener, EMsgLevel.normal, "jy_kmgscx", 4, this, null);
		}else{
			JYServices.jy_sjkmgscx(sJYSDM, sGDDM, RzrqAccounts.xyzjzh, stockCode, wtTypes_ids[wtTypesIndex][bjfsIndex], RzrqAccounts.deptID, RzrqAccounts.customerId, RzrqAccounts.jymm, mmlb, mListNetListener, EMsgLevel.normal, "jy_sjkmgscx", 4, this, null);
		}
	}

	private void setBjfsType(int i) {
		// The adapter is rebuilt only when the group changes, so repeated responses for the same
		// market keep the current order-type selection.
		if (wtTypesIndex != i) {
			wtTypesIndex = i;
			ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, wtTypes[i]);
			bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bsAdapter);
		}
	}
	/**
	 * 设置交易圈		
	 * @param marketid
	 */
	protected void setMarketID(int marketid)
	{
		
     	// Example with marketid 2 and the current account's exchange code "1": keep is false, so
     	// the loop selects the first account whose numeric exchange code is 2.
     	int selectindex = snr_trade_gddm.getSelectedItemPosition();
		// 当前已是本市场的股东代码则保持
		String[] jysdm = rzrq_xgsg_flag ? RzrqAccounts.sJYSDM : TradeAccounts.sJYSDM;
		// A non-numeric or out-of-range entry counts as not matching.
		boolean keep = selectindex >= 0 && selectindex < jysdm.length && NumberUtils.isDigits(jysdm[selectindex])
				&& NumberUtils.toInt(jysdm[selectindex]) == marketid;
		
		if (rzrq_xgsg_flag) {
			for (int i=0; !keep && i<RzrqAccounts.sJYSDM.length; i++) {
				if (NumberUtils.isDigits(RzrqAccounts.sJYSDM[i]) && 
					NumberUtils.toInt(RzrqAccounts.sJYSDM[i])==marketid && selectindex!=i) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}
		}else {
			for (int i=0; !keep && i<TradeAccounts.sJYSDM.length; i++) {
				if (NumberUtils.isDigits(TradeAccounts.sJYSDM[i]) && 
					NumberUtils.toInt(TradeAccounts.sJYSDM[i])==marketid && selectindex!=i) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}	
		}
		
		// Maps the market to a group: 0 or 2 gives 0, 1 or 3 gives 1, and 4 or more gives 2 (the
		// default list).
		setBjfsType((marketid < 4) ? marketid % 2 : 2);
	}
	
	/**
	 * 停止Timer
	 */
	@Override
	public void stopTimers()
	{
		// Blanking these means the next init does not restore the previous code into the field.
		super.stopTimers();
		
		stockCode="";
		stockName ="";
	}
	
	protected void setGDDM(int marketid, String gddm){
		// Selects the first TradeAccounts entry whose account code equals gddm; nothing changes if
		// none match or the match is already selected.
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		for(int i = 0; i < TradeAccounts.sGDDM.length; i++){
			if(TradeAccounts.sGDDM[i].equals(gddm) && selectindex != i){
				snr_trade_gddm.setSelection(i);
				break;
			}
		}
	}

	//----------------------------------------------------------
}
