/*
 * Drives a new-share subscription screen. It binds the order form and fills a shareholder-account
 * spinner and a quote-type spinner from RzrqAccounts or TradeAccounts static data, depending on a
 * bundle flag. It also loads a new-stock list into the inherited pull-to-refresh list. A six-digit
 * stock code triggers a buyable-quantity query. Its reply fills the name, price, funds and
 * quantity fields and re-selects the account and quote list for the reply's market. Submitting
 * validates the form, asks for a yes/no confirmation, then sends a limit or market order. Every
 * request here names mListNetListener, which dispatches replies and errors by message type.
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
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.handle.rzrq.RzrqResponse;
import com.fennovik.androidpad.handle.sgb.NewStockContent;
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
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;
import com.fennovik.commons.services.XXServices;

import java.text.DecimalFormat;

/**
 * 新股申购Handle
 */
public class XGSGHandle extends BaseJYListViewHandle {
	
	// 新股申购所用到的变量
	protected Spinner snr_trade_gddm;
	/**
	 * Quote-type spinner. Its position indexes a column of wtTypes_ids[wtTypesIndex], and position
	 * 0 is treated as a limit order by reqKMGS, confirmTrade and tradeSubmit.
	 */
	protected Spinner snr_trade_bjfs;
	/**
	 * Stock-code box. Reaching exactly six characters fires the quantity query through the watcher
	 * installed in initView or rzrqInitView.
	 */
	protected EditText et_trade_stockcode;
	protected TextView tv_trade_stockname;
	/**
	 * Price box, bound to view id et_sgjg. It is cleared and disabled whenever a quote type with a
	 * non-empty id is chosen.
	 */
	protected EditText et_trade_jg;
	protected TextView tv_trade_kyje;
	protected TextView tv_trade_kmsl;
	protected EditText et_trade_sl;
	protected Button btn_zrtcj_submit;

	/**
	 * Snapshot of the form taken in confirmTrade, so tradeSubmit sends what the confirm dialog
	 * showed even if the form changes while the dialog is open.
	 */
	protected String submitTradeJYSDM;// 交易所代码
	protected String submitTradeGDDM;// 交易所股东代码
	protected String submitTradeStockCode;// 提交交易股票代码
	protected String submitTradePrice;// 提交交易价格

	protected String submitTradeSl;// 提交交易数量
	protected int submitTradeBjfsIndex;// 提交报价方式索引
	/**
	 * Read from the bound bundle. When true, the spinner setup, list request, quantity queries and
	 * order credentials in tradeSubmit use RzrqAccounts instead of TradeAccounts.
	 */
	private boolean rzrq_xgsg_flag = false;
	
	/**
	 * Quote-type labels and ids in three rows. When wt_type is 1, rows 0 and 1 are
	 * market-specific; row 2 is the default. An empty id marks a limit type, and a non-empty id is
	 * sent as the market-order type.
	 */
	private String[][] wtTypes;
	private String[][] wtTypes_ids;
	/**
	 * Row of wtTypes currently loaded into snr_trade_bjfs. It is -1 before setup, so the first
	 * setBjfsType(0) always builds the adapter.
	 */
	private int wtTypesIndex = -1;

	private int wt_type = 0;
	private AdapterView.OnItemSelectedListener onSelectedLinstener = new TradeSaleBuyOnItemSelectedListener();
	/**
	 * Reset by confirmTrade and set by the first tradeSubmit, so repeated positive clicks for one
	 * confirmation send only one order.
	 */
	protected boolean submitTraded;

	/**
	 * Market id from the last quantity reply, passed to setMarketID.
	 */
	protected short wMarketID = 0;
	/**
	 * True once the user typed into the price box. setJG uses it to spare a typed price from one
	 * quoted overwrite. Losing focus while it is set re-runs the quantity query.
	 */
	protected boolean isUserInputPrice = false;//用户是否手动输入了价格
	/**
	 * Counts six-character code entries. When nonzero, a later shorter code resets the form once
	 * through reBind and drops this back to 0.
	 */
	protected int isInput = 0;
	/**
	 * Last six-character code typed. stopTimers blanks it, and initView writes it back into the
	 * code box.
	 */
	protected String stockCode;// 股票代码
	protected String stockName;// 股票名称

	/**
	 * Column titles; titles.length is passed to the response parsers as the column count,
	 * alongside the matching ids.
	 */
	protected String[] titles = Res.getStringArray("jy_xgsgedcx");// 列表标题
	protected int[] ids = Res.getIntArray("jy_xgsgedcx_ids");
	protected JYRequest request = JYRequest.getInstance();
	/**
	 * Instance from JYResponse.getInstance(); its rowItemTXT and rowItemTXTColor are fed to
	 * setListData after a successful parse.
	 */
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that built
	 * this handle; used for the delayed resets and queries.
	 */
	protected Handler handler = new Handler();
	protected ListNetListener mListNetListener = new ListNetListener();
	/**
	 * Last quota-query reply, set to null when that query fails.
	 */
	protected JYXGSGEDCXMsg mJYYZZZCXMsg;
	
	protected int xgsgcx_cmdversion = 0;
	protected int xgsg_cmdversion = 0;
	/**
	 * One listener instance is reused for every order-result dialog.
	 */
	private ConfirmListener confirmListener = new ConfirmListener();
	
	/*新股list*/
	NewStockContent content;
	
	
	/**
	 * Order matters here. The widgets are looked up first, emptyData clears them before any text
	 * watcher exists, the flag is read before choosing the setup path, and only then is the list
	 * prepared and the first list request sent.
	 */
	public void onBind(IContext context, Bundle data, ViewInfo viewInfo) {
		super.onBind(context, data, viewInfo);
		this.bundle = data;
		snr_trade_gddm = ((Spinner) CA.getView("snr_trade_gddm"));
		et_trade_stockcode = ((EditText) CA.getView("et_trade_stockcode"));
		tv_trade_stockname = ((TextView) CA.getView("tv_trade_stockname"));
		snr_trade_bjfs = ((Spinner) CA.getView("snr_trade_bjfs"));
		et_trade_jg = ((EditText) CA.getView("et_sgjg"));
		tv_trade_kyje = ((TextView) CA.getView("tv_trade_kyje"));
		tv_trade_kmsl = ((TextView) CA.getView("tv_trade_kmsl"));
		et_trade_sl = ((EditText) CA.getView("et_trade_sl"));
		btn_zrtcj_submit = ((Button) CA.getView("btn_zrtcj_submit"));
		// The submit button refreshes the trade activity time and hides the keyboard before
		// validating and confirming.
		btn_zrtcj_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		// Runs while no watcher is attached yet, so blanking the code box cannot trigger a query
		// or reBind.
		emptyData();
		// Bundle.getBoolean yields false for a missing key, so the ordinary-account path is the
		// default.
		rzrq_xgsg_flag = data.getBoolean("rzrq_xgsg_flag");
		if( rzrq_xgsg_flag ){
			rzrqInitView();
		}else {
			initView();
		}
		
		//悬浮头部
		initListViews();
		//初始化请求
		req();
	}
	
	
	/**
	 * 悬浮头部
	 */
	public void initListViews() {
		// The header and list views are stored in inherited fields before super.dealView() and
		// setTitle are called. Only pull-down refresh is enabled, and it arrives through
		// reqPullDownData.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jj_rengou_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	
	/**
	 * 请求新股列表
	 */
	protected void req(){
		// Both branches send the same list query and differ only in which response instance is
		// cleared first. When neither margin mode nor TradeAccounts.isLogined holds, nothing is
		// sent and the list stays as it was.
		if( rzrq_xgsg_flag ){
			RzrqResponse.getInstance().clearListDatas();
			showRefreshing();
			// The reply comes back to ListNetListener.onSuccess as an XXHQWBMsg.
			XXServices.xx_hqwb("NEWSORT?MarketID=3&Type=0&Sort=0&Direct=0&From=0&Count=18", 0, 10000, SysConfig.cpid, 
					mListNetListener, EMsgQueueType.background, EMsgLevel.normal, "new_right_hqwb", 0, this, null);
		}else if( TradeAccounts.isLogined ){
			response.clearListDatas();
			showRefreshing();//首刷
			XXServices.xx_hqwb("NEWSORT?MarketID=3&Type=0&Sort=0&Direct=0&From=0&Count=18", 0, 10000, SysConfig.cpid, 
					mListNetListener, EMsgQueueType.background, EMsgLevel.normal, "new_right_hqwb", 0, this, null);
		}
	}
	
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void reqPullDownData(){
		// Runs the base pull-down handling, then re-sends the list query through req.
		super.reqPullDownData();
		req();
	}

	/**
	 * 委托结果确认框的按钮监听
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener{
		private boolean isGotoWeituoChaxun = false;
		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Dismissing an order-result dialog clears the whole form, including the stock code,
			// ready for another order.
			dialog.dismiss();
			initStartDataView();
		}
	}
	
	/**
	 * 委托确认框
	 * @param msg
	 * @param gotoWeituoChaxun
	 */
	private void showConfirmDialog(String msg,boolean gotoWeituoChaxun){
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null,msg,"确认",confirmListener,null);
	}
	
	/**
	 * Only name, price, funds and quantity reach the views. The price goes through setJG with
	 * isUserSet false, so a typed price can survive one quoted refresh.
	 */
	private void setViewValue(String stockName,String jg,String kyje,String kmsl,String sz,String dw){
		tv_trade_stockname.setText(stockName);
		setJG(jg,false);
		tv_trade_kyje.setText(kyje);
		tv_trade_kmsl.setText(kmsl);
	}
	
	/**
	 * Writes a price into the box unless the selected quote type is a market type, which it
	 * enforces by blanking and locking the box. It needs setBjfsType to have run, since it indexes
	 * wtTypes_ids[wtTypesIndex] when the position is not 0.
	 */
	private void setJG(String jg,boolean isUserSet){
		// When the position is 0, short-circuit evaluation skips the array lookup entirely.
		if (snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) {
			et_trade_jg.setText("");
			et_trade_jg.setHint("市价委托");
			et_trade_jg.setEnabled(false);
		} else {
			// Example: the user typed 10.50, so isUserInputPrice is true. A reply with 10.60 gives
			// toSet false and clears the flag, so 10.50 stays. The next reply with 10.62 gives
			// toSet true and replaces it.
			boolean toSet = false;
			//如果是用户写的值，则都可以先写
			if( isUserSet ){
				toSet = true;
				isUserInputPrice = true;
			}else{
				//如果不是用户设置的，先清空一次的时候不设置值，之后设置的时候才设置值
				if( isUserInputPrice ){
					toSet = false;
					isUserInputPrice = false;
				}else{
					toSet = true;
				}
			}
			final String nowJG = et_trade_jg.getText().toString();
			// An empty box always takes jg, even an empty string or a "---" placeholder.
			if( StringUtils.isEmpty(nowJG) ){//当前若无值直接给入
				et_trade_jg.setText(jg);
			}else{//当前有值
				//如果查询的价格不是---，并且当前可设值、
				//并且当前有值不等于要设置的值，则赋值
				if( ! "---".equals(jg) && toSet && !TextUtils.equals(jg, nowJG)  ){
					et_trade_jg.setText(jg);
				}
			}
		}
	}

	/**
	 * 网络应答监听
	 */
	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg netMsg) {
			try {
				// The refresh indicator is stopped for every reply type, not only for list
				// replies.
				refreshingComplete();//刷新结束
				// 新股申购额度查询应答消息
				if (netMsg instanceof JYXGSGEDCXMsg) {
					mJYYZZZCXMsg = (JYXGSGEDCXMsg) netMsg;
					// A true result means rows were parsed into response.rowItemTXT and
					// rowItemTXTColor; false shows the empty view instead.
					if (response.respXGSGEDQuery(mJYYZZZCXMsg, titles.length, ids)) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
				// 新股列表应答消息
				else if (netMsg instanceof XXHQWBMsg) {
					XXHQWBMsg wbcx = (XXHQWBMsg) netMsg;
					//解析
					content = new NewStockContent(wbcx);
					if( response.respXGSGQuery(wbcx,content, titles.length, ids) ){
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
				// 可买股数查询
				else if (netMsg instanceof JYKMGSCXMsg) {
					JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) netMsg;
					// 设置股票名称
					stockName = jykmgscxMsg.resp_pszName;
					
					String kyje = jykmgscxMsg.resp_sZJKYS; // 可用金额
					String kmsl = jykmgscxMsg.resp_sKMSL;
					// Price fallback, treating "---" as no value: resp_nSjg1, then resp_nBjg1,
					// then resp_nZrsp, and finally an empty string. For example, if resp_nSjg1 is
					// "---" and resp_nBjg1 is 9.87, jg becomes "9.87".
					String jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();
					if (jg.equals("---")) {
						jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString();
						if (jg.equals("---")) {
							jg = new KFloat(jykmgscxMsg.resp_nZrsp).toString();
						}
					} 
					if (jg.equals("---")) {
						jg = "";
					}
					String sz = "0.0";
					// The account and quote list are switched to the reply's market before the
					// fields are written, so setJG checks the quote type of the new list.
					wMarketID = jykmgscxMsg.resp_wMarketID;
					setMarketID(wMarketID);
					
					//设置界面数据
					setViewValue(stockName, jg, kyje, kmsl, sz, jykmgscxMsg.resp_sWTDW);
				}
				// 市价委托类型可买股数查询
				else if (netMsg instanceof JYSJKMGSCXMsg) {
					JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg) netMsg;
					// 设置股票名称
					stockName = jysjkmgscxMsg.resp_pszName;
					
					// Market-type replies also record the code and name in the bound bundle. Their
					// price has no fallback chain.
					bundle.putString("CUR_STOCK_CODE", stockCode);
					bundle.putString("CUR_STOCK_NAME", stockName);
					
					String kyje = jysjkmgscxMsg.resp_sZJKYS;
					String kmsl = jysjkmgscxMsg.resp_sKMSL;
					String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();
					
					String sz = "1.0";
					wMarketID = jysjkmgscxMsg.resp_wMarketID;
					setMarketID(wMarketID);
					//设置界面数据
					setViewValue(stockName, jg, kyje, kmsl, sz, jysjkmgscxMsg.resp_sWTDW);
				}
				// 委托确认
				else if(netMsg instanceof JYWTQRMsg){
					JYWTQRMsg jywtqrMsg = (JYWTQRMsg) netMsg;
					// The server text resp_sXX is shown in a result dialog; dismissing it clears
					// the form.
					showConfirmDialog(jywtqrMsg.resp_sXX,true);
				}
				// 市价委托确认
				else if(netMsg instanceof JYSJWTQRMsg){
					JYSJWTQRMsg jysjwtqrMsg = (JYSJWTQRMsg) netMsg;
					showConfirmDialog(jysjwtqrMsg.resp_sXX,true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg netMsg,boolean bShowSysMessage) {
			refreshingComplete();//刷新结束
			// Calls the base with false for bShowSysMessage. The dialog below is then shown for
			// every failed message type, with a default text only for the quota query.
			String errorMsg = super.onError(netMsg,false);
			// 新股申购额度查询应答消息
			if (netMsg instanceof JYXGSGEDCXMsg) {
				// A failed quota query drops the parsed rows and the stored reply.
				response.clearListDatas();
				mJYYZZZCXMsg = null;
				if( StringUtils.isEmpty(errorMsg) ){
					errorMsg = "新股申购额度查询失败！";
				}
			}
			// 可买股数查询
			else if (netMsg instanceof JYKMGSCXMsg) {
			}
			// 市价可买股数查询
			else if (netMsg instanceof JYSJKMGSCXMsg) {
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
	
	/**
	 * 数据清空
	 */
	protected void emptyData(){
		initStartDataView();
	}
	
	/**
	 * 重置输入界面
	 * @param inputCode
	 */
	protected void reBind(final String inputCode) {
		// Runs 200 ms later, after the current text-change callback. Blanking the code box
		// re-enters the watcher with an empty string, but isInput is already 0, so no second
		// reBind follows.
		handler.postDelayed(new Runnable() {
			//@Override
			public void run() {
				initStartDataView();
				// 选中第一个股东代码
				if (snr_trade_gddm.getAdapter().getCount() != 0) {
					snr_trade_gddm.setSelection(0);
				}
				snr_trade_gddm.getAdapter().getCount();
			}
		}, 200);
	}
	
	/**
	 * 清空界面数据
	 */
	protected void initStartDataView() {
		// Once a code watcher is installed, blanking the code box fires it; with isInput at 0 that
		// does nothing.
		et_trade_stockcode.setText("");
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("");
		tv_trade_kmsl.setText("");
		et_trade_sl.setText("");
		isUserInputPrice = false;
	}
	
	/**
	 * 清空除股票代码和名称以外的界面数据
	 */
	protected void initStartDataView2() {
		// Leaves the code and name, so a new query starts from blank price, funds, quantity and
		// volume fields without re-triggering the code watcher.
		et_trade_jg.setText("");
		tv_trade_kyje.setText("");
		tv_trade_kmsl.setText("");
		et_trade_sl.setText("");
		isUserInputPrice = false;
	}
	
	/**
	 * Uses three decimals when sNowPrice has more than two digits after its point, otherwise two.
	 * For example, f = 10.5 with "9.876" gives "10.500", and with "9.8" gives "10.50". sNowPrice
	 * must not be null.
	 */
	protected String format(Float f,String sNowPrice){
		boolean isThree = false;
		if( sNowPrice.indexOf(".")>-1 ){
			if( sNowPrice.substring(sNowPrice.indexOf(".")+1).length()>2 ){
				isThree = true;
			}
		}
		
		DecimalFormat format;
		if( isThree ){
			format = new DecimalFormat("#0.000");
		}else{
			format = new DecimalFormat("#0.00");
		}
		String s_format = format.format(f);
		return s_format;
	}
	
	/**
	 * 融资融券新股申购界面刷新
	 */
	protected void rzrqInitView() {
		// The whole setup is skipped when RzrqAccounts.sGDDM is null, leaving both spinners
		// without adapters and wtTypes unset.
		if( RzrqAccounts.sGDDM != null ){
			String[] gddm_titles = new String[RzrqAccounts.sGDDM.length];
			for (int index = 0; index < gddm_titles.length; index++) {
				if (RzrqAccounts.sJYSJC != null && RzrqAccounts.sJYSJC.length > index) {
					// Label is the exchange short name plus the shareholder code. When sJYSJC is
					// null or too short, "[NULL]" is prefixed instead, so spinner positions map
					// one-to-one to sGDDM indexes, which the queries also use for sJYSDM.
					gddm_titles[index] = RzrqAccounts.sJYSJC[index] + " " + RzrqAccounts.sGDDM[index];
				} else {
					gddm_titles[index] = "[NULL]" + RzrqAccounts.sGDDM[index];
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_gddm.setAdapter(adapter);

			et_trade_stockcode.addTextChangedListener(new TextWatcher() {
				//@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				
				//@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				//@Override
				public void afterTextChanged(Editable s) {
					// Any edit of the code box counts as margin-trading activity for the timer.
					TimerInterval.updateLastRzrqTime();
					// 输入六位时进行处理
					if (s.toString().length() == 6) {
						stockCode = s.toString();
						// Posted 50 ms later rather than run inline, so the query runs after this
						// text-change callback returns and reads the final box text.
						handler.postDelayed(new Runnable() {
							//@Override
							public void run() {
								initStartDataView2(); // 初始化输入框
								// 查询
                                onQuery5Data(true);
							}
						}, 50);
						
						isInput++;
					} else {
						// Leaving six characters after a code was entered resets the form once.
						if( isInput != 0 ){
							isInput = 0;
							reBind("");
						}
					}
				}
			});

			et_trade_jg.setOnKeyListener(new View.OnKeyListener() {
				
				//@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Any key event marks the price as typed. Returning false still lets the
					// EditText handle the key.
					isUserInputPrice = true;
					return false;
				}
			});
			et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				//@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// When the box loses focus after typing, the quantity is re-queried with the
					// new price.
					if( ! hasFocus ){//lose
						if( isUserInputPrice ){
							// 查询
							onQuery5Data(true);
						}
					}
				}
			});
			
			// The watcher is already attached here, so writing back a six-character stockCode
			// immediately schedules a query for it.
			initStartDataView();

			//数据刷新
			et_trade_stockcode.setText(stockCode);
			tv_trade_stockname.setText(stockName);

			// -1 forces setBjfsType(0) to rebuild the quote adapter.
			wtTypesIndex = -1;
			wt_type = Res.getDimen("wt_type");
			if (wt_type == 1) {
				wtTypes = new String[][] { Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"),
						Res.getStringArray("wt_default") };
				wtTypes_ids = new String[][] { Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"),
						Res.getStringArray("wt_default_ids") };
			} else {
				wtTypes = new String[][] { Res.getStringArray("wt_default"), Res.getStringArray("wt_default"), Res.getStringArray("wt_default") };
				wtTypes_ids = new String[][] { Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids") };
			}
			setBjfsType(0);

			// The listener is attached only after the adapter is in place.
			snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
		}
	}

	
	/**
	 * 普通交易新股申购界面刷新
	 */
	protected void initView() {
		// Same setup as rzrqInitView, but driven by TradeAccounts and refreshing the trade timer
		// instead of the margin timer.
		if( TradeAccounts.sGDDM != null ){
			String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
            for (int index = 0; index < gddm_titles.length; index++) {
                if (TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > index) {
                    gddm_titles[index] = TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
                } else {
                    gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
                }
            }

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_gddm.setAdapter(adapter);

            //文本输入的时候，刷新
			et_trade_stockcode.addTextChangedListener(new TextWatcher() {
				//@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				//@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				//@Override
				public void afterTextChanged(Editable s) {
					TimerInterval.updateLastTradeTime();
					// 输入六位时进行处理
					if (s.toString().length() == 6) {
						stockCode = s.toString();
						handler.postDelayed(new Runnable() {
							//@Override
							public void run() {
								initStartDataView2(); // 初始化输入框
								// 查询
								onQuery5Data(true);
							}
						}, 50);

						isInput++;
					} else {
						if( isInput != 0 ){
							isInput = 0;
							reBind("");
						}
					}
				}
			});

			/**监听用户手动输入价格*/
			et_trade_jg.setOnKeyListener(new View.OnKeyListener() {

				//@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					isUserInputPrice = true;
					return false;
				}
			});

			/**监听价格输入完毕查询的*/
			et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				//@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if( ! hasFocus ){//lose
						if( isUserInputPrice ){
							// 查询
							onQuery5Data(true);
						}
					}
				}
			});

			initStartDataView();

			//数据刷新
			et_trade_stockcode.setText(stockCode);
			tv_trade_stockname.setText(stockName);

			wtTypesIndex = -1;
			wt_type = Res.getDimen("wt_type");
			if (wt_type == 1) {
				wtTypes = new String[][] { Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"),
						Res.getStringArray("wt_default") };
				wtTypes_ids = new String[][] { Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"),
						Res.getStringArray("wt_default_ids") };
			} else {
				wtTypes = new String[][] { Res.getStringArray("wt_default"), Res.getStringArray("wt_default"), Res.getStringArray("wt_default") };
				wtTypes_ids = new String[][] { Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids") };
			}
			setBjfsType(0);

			snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
		}
	}

	/**
	 * Sends nothing unless the box holds exactly six digits after trimming and sJYSDM exists for
	 * the active account set. The current price-box text, possibly empty, is passed as the order
	 * price.
	 */
	private void onQuery5Data(boolean refrash) {
		final String code = et_trade_stockcode.getText().toString().trim();
		if( ! StringUtils.isEmpty(code)&&code.length()==6&&NumberUtils.isDigits(code) ){
			if( rzrq_xgsg_flag ){
				if( RzrqAccounts.sJYSDM != null ){
					reqRZRQKMGS( code, et_trade_jg.getText().toString());
				}
			}else{
				if( TradeAccounts.sJYSDM != null ){
					reqKMGS( code, et_trade_jg.getText().toString());
				}
			}
		}
	}
	
	/**
	 * 请求可买股数
	 * @param stockCode 股票代码
	 */
	private void reqKMGS(String stockCode,String wtjg) {
		// Spinner positions are read at send time. The account position indexes both sJYSDM and
		// sGDDM, so a valid selection is required.
		final int gddmIndex = snr_trade_gddm.getSelectedItemPosition();
        final int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
        final String mmlb = "B";
        final String sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
        final String sGDDM = TradeAccounts.sGDDM[gddmIndex];
        
		// A quote position of -1 (nothing selected) is handled like position 0: a limit query that
		// carries the entered price.
		if (bjfsIndex == 0 || bjfsIndex == -1) {//限价时传委托价格
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, TradeAccounts.zjzh, TradeAccounts.jymm, stockCode, wtjg ,TradeAccounts.deptID, TradeAccounts.customerId, mListNetListener, EMsgLevel.normal, "jy_kmgscx", 4, XGSGHandle.this, null);
		} else {
			// Market types send the id from the current wtTypes row instead of a price; the reply
			// arrives as JYSJKMGSCXMsg.
			JYServices.jy_sjkmgscx(sJYSDM, sGDDM, TradeAccounts.zjzh, stockCode, wtTypes_ids[wtTypesIndex][bjfsIndex], TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm, null, mListNetListener, EMsgLevel.normal, "jy_sjkmgscx", 4, XGSGHandle.this, null);
		}	
	}
	
	/**
	 * 请求融资融券可买股数
	 * @param stockCode 股票代码
	 */
	protected void reqRZRQKMGS(String stockCode,String wtjg) {
		final String mmlb = "B";
		final int index = snr_trade_gddm.getSelectedItemPosition();
        final int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
        final String sJYSDM = RzrqAccounts.sJYSDM[index];
        final String sGDDM = RzrqAccounts.sGDDM[index];
		if (bjfsIndex == 0 || bjfsIndex == -1) {//限价时传委托价格
			// The limit query uses the margin fund account xyzjzh and xykhh, while the market
			// query below passes customerId and an explicit "B".
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, stockCode, wtjg,RzrqAccounts.deptID, RzrqAccounts.xykhh, mListNetListener, EMsgLevel.normal, "jy_kmgscx", 4, XGSGHandle.this, null);
		} else {
			JYServices.jy_sjkmgscx(sJYSDM, sGDDM, RzrqAccounts.xyzjzh, stockCode, wtTypes_ids[wtTypesIndex][bjfsIndex], RzrqAccounts.deptID, RzrqAccounts.customerId, RzrqAccounts.jymm, mmlb, mListNetListener, EMsgLevel.normal, "jy_sjkmgscx", 4, XGSGHandle.this, null);
		}
	}

	/**
	 * 委托
	 */
	protected void confirmTrade() {
		// Reset so that each new confirmation may submit once.
		submitTraded = false;
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		snr_trade_bjfs.getSelectedItem().toString();
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();

		// Checks stop at the first failure. The code must have six characters, a price is required
		// only at quote position 0, and the quantity must be all digits.
		if (StringUtils.isEmpty(submitTradeStockCode) || submitTradeStockCode.length() != 6) {
			Dialogs.showConfirmDialog("错误提示","确定","请输入正确的"+Res.getString("txt_stock_code")+"！");
			return;
		}

		// 判断买入规则
		String code = submitTradeStockCode;
		String price = submitTradePrice;

		if (StringUtils.isEmpty(price) && submitTradeBjfsIndex == 0) {
			Dialogs.showConfirmDialog("错误提示","确定","请输入价格！");
			return;
		}
		if (StringUtils.isEmpty(submitTradeSl) || !NumberUtils.isDigits(submitTradeSl)) {
			Dialogs.showConfirmDialog("错误提示","确定","请输入数量！");
			return;
		}

		// 成功则进行下一步
		StringBuilder builder = new StringBuilder();
		builder.append("\n股东代码：").append(submitTradeGDDM);
		builder.append("\n证券代码：").append(code);
		builder.append("\n证券名称：").append(submitTradeStockName);

		//委托价格以及委托数量
		if(submitTradeBjfsIndex==0){
			builder.append("\n申购价格：").append(price).append("(元)");
		}else{
			builder.append("\n申购价格：市价委托");
		}
		builder.append("\n申购数量：").append(submitTradeSl).append("(股)");
		builder.append("\n您确认委托此单吗？");
		// Only the confirm button submits; cancelling leaves the form and submitTraded as they
		// are.
		Dialogs.showConfirmDialogYesNo("委托确认", builder.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				tradeSubmit();
			}
		});
	}

	/**
	 * 委托提交
	 */
	protected void tradeSubmit() {
		TimerInterval.updateLastTradeTime();//更新时间
		// A second call for the same confirmation shows a notice instead of sending.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示","确定","此委托己提交，不可重复提交");
			return;
		} else {
			submitTraded = true;
		}
		// Position 0 sends a priced limit order through jy_wtqr. Other positions send jy_sjwtqr
		// with an empty price and the type id from the wtTypes row current at send time.
		if (submitTradeBjfsIndex == 0) {// 限价委托
			if(rzrq_xgsg_flag){
				JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM, RzrqAccounts.jymm, "B", submitTradeStockCode, submitTradeSl, submitTradePrice,
						"", RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, "", "", "", mListNetListener, EMsgLevel.normal, "jy_wtqr", 0, this, null);
			}else{
				JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, "B", submitTradeStockCode, submitTradeSl, submitTradePrice, "",
						TradeAccounts.tradeMark, TradeAccounts.deptID, TradeAccounts.customerId, "", "", "", mListNetListener, EMsgLevel.normal, "jy_wtqr", 0, this, null);
			}
		} else {//当前委托类型
			if(rzrq_xgsg_flag){
				JYServices.jy_sjwtqr(submitTradeJYSDM, submitTradeGDDM, RzrqAccounts.jymm, "B", submitTradeStockCode, submitTradeSl, "",
						wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], "", RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, mListNetListener, EMsgLevel.normal, "jy_sjwtqr", 0, this, null);
			}else{
				JYServices.jy_sjwtqr(submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, "B", submitTradeStockCode, submitTradeSl, "",
						wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], "", TradeAccounts.tradeMark, TradeAccounts.deptID, TradeAccounts.customerId, mListNetListener, EMsgLevel.normal, "jy_sjwtqr", 0, this, null);
			}
		}
		// The quantity box is cleared as soon as the order is sent, before any reply arrives.
		et_trade_sl.setText("");
	}
	
	/**
	 * 设置报价方式列表
	 */
	private void setBjfsType(int i) {
		// The adapter is rebuilt only when the row changes, so repeated replies for the same
		// market keep the current quote-type selection.
		if (wtTypesIndex != i) {
			wtTypesIndex = i;
			ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, wtTypes[i]);
			bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bsAdapter);
		}
	}
	
	/**
	 * 设置交易所默认[交易]
	 * @param marketid 交易所
	 */
	protected void setMarketID(int marketid) {
		// Keeps the current account when its sJYSDM is numeric and equals marketid. Otherwise it
		// selects the first other index whose numeric sJYSDM matches. If none matches, the
		// selection is unchanged.
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		// 当前已是本市场的股东代码则保持
		String[] jysdm = rzrq_xgsg_flag ? RzrqAccounts.sJYSDM : TradeAccounts.sJYSDM;
		boolean keep = selectindex >= 0 && selectindex < jysdm.length && NumberUtils.isDigits(jysdm[selectindex])
				&& NumberUtils.toInt(jysdm[selectindex]) == marketid;
		if( rzrq_xgsg_flag ){
			for( int i=0;!keep && i<RzrqAccounts.sJYSDM.length;i++ ){
				if ( NumberUtils.isDigits(RzrqAccounts.sJYSDM[i]) && NumberUtils.toInt(RzrqAccounts.sJYSDM[i]) == marketid && selectindex != i) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}
		}else{
			for( int i=0;!keep && i<TradeAccounts.sJYSDM.length;i++ ){
				if ( NumberUtils.isDigits(TradeAccounts.sJYSDM[i]) && NumberUtils.toInt(TradeAccounts.sJYSDM[i]) == marketid && selectindex != i) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}
		}
		// Market ids 0 to 3 map by parity: 0 and 2 go to row 0, 1 and 3 to row 1. Ids of 4 and
		// above use row 2; for example, 3 gives row 1 and 5 gives row 2.
		setBjfsType(marketid < 4 ? marketid % 2 : 2);
	}
	
	@Override
	public void stopTimers() {
		// Clearing code and name means the next initView refill starts with an empty form.
		super.stopTimers();

	    //清空曾经请求新股申购的股票代码和名称
		stockCode = "";
		stockName = "";
	}

	/**
	 * Selects the first TradeAccounts entry whose shareholder code equals gddm, matching by code
	 * alone. The selection is unchanged when no entry matches or the match is already selected.
	 */
	protected void setGDDM(int marketid, String gddm) {
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		
		for (int i = 0; i < TradeAccounts.sGDDM.length; i++) {
			if (TradeAccounts.sGDDM[i].equals(gddm) && selectindex != i) {
				snr_trade_gddm.setSelection(i);
				break;
			}
		}
	}
	
	/**
	 * 报价方式选择监听
	 */
	private class TradeSaleBuyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		//@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			// An empty id unlocks the price box for a limit order; otherwise the box is blanked
			// and locked. The quantity is then re-queried for the new type.
			if (adapterView.equals(snr_trade_bjfs)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				if ("".equals(wtTypes_ids[wtTypesIndex][position])) {
					et_trade_jg.setHint("请输入价格");
					et_trade_jg.setEnabled(true);
				} else {
					et_trade_jg.setText("");
					et_trade_jg.setHint("市价委托");
					et_trade_jg.setEnabled(false);
				}
				onQuery5Data(false);
			}
		}

		//@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}
}
