/*
 * Runs a margin-trading order screen in one of two modes, picked by the bundle flag. Flag 0 sets
 * mmlb to "BQ" and lists contract query rows, and flag 1 sets "SQ" and lists holdings rows. onBind
 * wires the form and registers a repeating timer. Typing a six-digit code posts delayed requests
 * for the amount query and the intraday chart. NetListener fills the form from the replies, picks
 * the account and price-type row by market id, and feeds the five-level child handle.
 * CXListNetListener fills the list, whose tapped rows load a code back into the form. Orders go
 * confirmTrade, then the dialog, then tradeSubmit.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleWuDangHandle;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.androidpad.view.drawer.TradeViewDrawer;
import com.fennovik.androidpad.view.widgets.ViewFlow;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.ViewProxy;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;
import com.fennovik.commons.services.JYServices;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the order form, the two-page quote area (five-level and intraday) and the list below it;
 * most state lives in fields shared by the listeners declared inside it.
 */
public class RZRQBuySaleQuanHandle extends BaseRZRQListViewHandle {
	
	// 五档视图和分时视图
	private View wudangView = null, fenshiView = null;
	private ViewInfo wudangInfo = null, fenshiInfo = null;
	// 五档和分时视图的处理类
	private JYBuySaleWuDangHandle wudangHandle = null;
	private JYFenShiView fenshiHandle = null;
	private KFloat kfZrsp;
	private KFloat kfZgcj, kfZdcj, kfMaxVol;
	private int[] nCjjj_s;
	private int[] nCjss_s;
	private int[] nZjcj_s;
	
	/**
	 * Market id from the latest amount-query reply, passed to the chart request and to
	 * setMarketID; it stays 0 until the first reply arrives.
	 */
	private short wMarketID = 0;
	private int rzrq_buysalequan_flag; // 0: 买券; 1: 卖券
	// 持仓查询结果
	private JYGFCXMsg mJYGFCXMsg;

	/**
	 * Row index into wtTypes and wtTypes_ids; it stays -1 until setBjfsType runs, and every
	 * handler that indexes those arrays with it relies on initView having called setBjfsType(0)
	 * first.
	 */
	private int wtTypesIndex = -1;
	private ImageView iv_trade_jg_add, iv_trade_jg_del, iv_trade_sl_add, iv_trade_sl_del;
	private EditText et_trade_stockcode, et_trade_jg, et_trade_sl, et_trade_hybh;
	private TextView tv_trade_stockname, tv_trade_kyje, tv_trade_kmsl_label, tv_trade_kmsl, tv_trade_sz, tv_trade_sl, tv_trade_dw, tv_trade_kmdw; 

	private TextView tv_trade_jg;
	private Button btn_trade_submit, btn_trade_shuaxin;
	private Spinner snr_trade_gddm, snr_trade_bjfs, snr_trade_hkfs;
	/**
	 * Column ids that go with titles; onBind picks both arrays together from the mode flag so the
	 * list response helper gets matching lengths.
	 */
	private int[] ids;
	/**
	 * Once true, setJG called with isUserSet false will not overwrite a non-empty price box;
	 * initStartDataView clears it so the next reply can fill the price again.
	 */
	private boolean isUserInputPrice = false;//用户是否主动输入了价格
	private AdapterView.OnItemSelectedListener onSelectedLinstener = new TradeSaleBuyOnItemSelectedListener();
	private NetListener listener = new NetListener();
	// 循环执行的定时器
	private NetTimer timer = NetTimer.createTimer(this, "TradeSaleBuyHandle", TimerInterval.HQ_TIME_INTERVAL, true);
	private boolean mTimerIsABCLinkage = true;
	/**
	 * Counts code loads; any non-zero value means the form holds data, so the next edit that
	 * leaves a code that is not six characters resets the form once and sets this back to 0.
	 */
	private int isInput = 0; //0表示未输入股票代码
	/**
	 * The submitTrade* fields are a snapshot taken in confirmTrade, so tradeSubmit sends exactly
	 * what the confirmation dialog showed even if the form changes while the dialog is open.
	 */
	private String stockCode, stockName, stockHybh, mmlb, submitTradeStockCode, submitTradeJYSDM, submitTradeGDDM, submitTradePrice, submitTradeSl;
	/**
	 * Price taken from the last amount-query reply; the price step buttons use it as their base
	 * when the price box is empty.
	 */
	private String mDefaultPrice;
	private int submitTradeBjfsIndex;
	/**
	 * Set when an order is sent and cleared by each confirmTrade, so one snapshot can be submitted
	 * only once.
	 */
	private boolean submitTraded = false;
	/**
	 * Rows run parallel: wtTypes holds spinner labels and wtTypes_ids the matching codes, and an
	 * empty code marks a price-entry (limit) choice. With rzrq_wt_type 1 the rows are the
	 * Shenzhen, Shanghai and default sets; otherwise all three rows are the default set.
	 */
	private String[][] wtTypes, wtTypes_ids;
	private int wt_type = 1;
	private int hk_type = 0;
	private String[] titles;
	private final String[] chiCangTitles = Res.getStringArray("rzrqChiCangQuery");
	private final int[] chiCangIds      = Res.getIntArray("rzrqChiCangQueryIds");
	private final String[] rqfzTitles = Res.getStringArray("rzrqRqfzQuery");
	private final int[] rqfzIds = Res.getIntArray("rzrqRqfzQueryIds");

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private CXListNetListener cxListener = new CXListNetListener();
	
	private JYHYCXMsg mJYHYCXMsg;
	private INetMsgOwner owner = this;

	private List<View> viewList = null; // 视图列表，当前显示的.

	private ViewFlow viewFlow;
	private int nextViewIndex = 0;
	Animation pushRightOutAnim = null;
	Animation pushLeftInAnim = null;
	Animation pushLeftOutAnim = null;
	Animation pushRightInAnim = null;

	private Handler handler = new Handler();
	
	private int cmdVersion = 0;
	/**
	 * Parallel to hkfsIds; a selected id of 1 shows the contract-number row and makes tradeSubmit
	 * send the contract number.
	 */
	private String[] hkfsNames = Res.getStringArray("array_rzrqMQHQHkfsNames");
	private final int[] hkfsIds = Res.getIntArray("array_rzrqMQHQKhfsIds");
	private LinearLayout layout_hkfs, layout_htbh;
	
	private Runnable setEnableAmountRun = new Runnable() {
		@Override
		public void run() {
			onQuery5Data(true);
		}
	};
	

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		// 两融 买券，取值是0，卖券是1		
		rzrq_buysalequan_flag = bundle.getInt("rzrq_buysalequan_flag");
		if(rzrq_buysalequan_flag == 0){	
			mmlb = "BQ";											
			titles = rqfzTitles;
			ids = rqfzIds;
			mTimerIsABCLinkage = true;

		}else if(rzrq_buysalequan_flag == 1){		
			mmlb = "SQ";											
			titles = chiCangTitles;
			ids = chiCangIds;
			mTimerIsABCLinkage = true;
		}
		emptyData();
		
		wtTypesIndex = -1;
		wt_type = Res.getDimen("rzrq_wt_type");
		if(wt_type == 1){
			wtTypes = new String[][]{Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"), Res.getStringArray("wt_default")};
			wtTypes_ids = new String[][]{Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"), Res.getStringArray("wt_default_ids")};
		} else {
			wtTypes = new String[][]{Res.getStringArray("wt_default"), Res.getStringArray("wt_default"), Res.getStringArray("wt_default")};
			wtTypes_ids = new String[][]{Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids"), Res.getStringArray("wt_default_ids")};
		}
		// A code passed in from another screen counts as a load, so the first edit away from it
		// clears the form.
		stockCode = this.bundle.getString("TRADE_STOCK_CODE");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = "";
			isInput = 0; 
		} else {
			isInput++; //是买入卖出转进来
		}
		stockName = this.bundle.getString("TRADE_STOCK_NAME");
		if (StringUtils.isEmpty(stockName)) {
			stockName = "";
		}
		stockHybh = this.bundle.getString("TRADE_STOCK_HTBH");
		if(StringUtils.isEmpty(stockHybh)){ 
			stockHybh = "";
		}
		layout_hkfs = (LinearLayout) CA.getView("layout_hk_type");
		layout_htbh = (LinearLayout) CA.getView("layout_htbh");
		// A value of 1 shows the repayment-method and contract-number rows; any other value hides
		// both, but the repayment spinner is still read when an order is sent.
		hk_type = Res.getDimen("rzrq_hk_type");
		if(hk_type == 1){			
			layout_hkfs.setVisibility(View.VISIBLE);
			layout_htbh.setVisibility(View.VISIBLE);
		} else {
			layout_hkfs.setVisibility(View.GONE);
			layout_htbh.setVisibility(View.GONE);	
		}
		
		snr_trade_hkfs = (Spinner) CA.getView("snr_trade_hkfs");
		et_trade_hybh = (EditText) CA.getView("et_trade_htbh"); //合约编号
		// The contract number is filled only by code, from a tapped list row or from the stored
		// stockHybh, never typed.
		et_trade_hybh.setEnabled(false);
		
		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
				et_trade_stockcode.addTextChangedListener(new TextWatcher() {			
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
					}
					@Override
					public void afterTextChanged(Editable s) {
						// The length test below uses the raw text, not the trimmed code. Clearing
						// the form and running the amount query are posted at 50 ms and the chart
						// request at 300 ms, so the chart request is always queued after the
						// query.
						TimerInterval.updateLastRzrqTime();
						String code = et_trade_stockcode.getText().toString().trim();
						// 当输入的股票代码text发生改变时，调用接口来下载数据
						if (s.toString().length() == 6) {
							mTimerIsABCLinkage = false;
							stockCode = s.toString();
							handler.postDelayed(new Runnable() {
								public void run() {
									initStartDataView();
									// 调用查询当前可买额度
									onQuery5Data(true);
								}
							}, 50);					
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									reqFsOrKLine(timer);
								}
							}, 300);
							isInput ++;
						
						
						//在第一次请求数据之后 输入其他的股票时，让界面的数据不可用
						} else if (isInput != 0) {
							// 股票代码被手动修改之后，清空所有的数据项
							isInput = 0;
							// The argument is ignored; the reset runs after a 200 ms delay.
							reBind("");
						}
					}
				});
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");
		tv_trade_jg = (TextView) CA.getView("tv_trade_jg");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		// Any key press marks the price as typed; returning false lets the key still reach the
		// EditText.
		et_trade_jg.setOnKeyListener(new View.OnKeyListener() {			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				isUserInputPrice = true;
				return false;
			}
		});
		et_trade_jg.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The focus check tells typing apart from setJG writing the box while focus is
				// elsewhere, so only the user's edits set the flag.
				if (et_trade_jg.hasFocus()) {
					isUserInputPrice = true;
				}
			}
		});
		
		// Allows at most three decimals, the same precision confirmTrade pads prices to.
		Sys.setEditTextDecDigit(et_trade_jg, 3); //设置输入的字符精度
	
		et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When the price box loses focus after manual input in "BQ" mode, the amount query
				// is rerun with the new price; passing false keeps the chosen account.
				if (!hasFocus && rzrq_buysalequan_flag == 0 && isUserInputPrice) { // 对于卖出，没有可卖数量，去掉了这个查询
					onQuery5Data(false);
				}
			}
		});
		
		
		tv_trade_kyje = (TextView) CA.getView("tv_trade_kyje");
		tv_trade_kmsl_label = (TextView) CA.getView("tv_trade_kmsl_label");//可买/可卖
		tv_trade_kmsl = (TextView) CA.getView("tv_trade_kmsl");
		tv_trade_sz = (TextView) CA.getView("tv_trade_sz");
		tv_trade_sl = (TextView) CA.getView("tv_trade_sl"); //委托数量
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		tv_trade_kmdw = (TextView) CA.getView("tv_trade_kmdw");
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		btn_trade_shuaxin = (Button) CA.getView("btn_trade_shuaxin");
		// 刷新按钮隐藏显示
		if(Res.getDimen("jy_mmwd_sdsx") == 1){
			btn_trade_shuaxin.setVisibility(View.VISIBLE);
		}
		iv_trade_jg_add = (ImageView) CA.getView("iv_trade_jg_add");
		iv_trade_jg_del = (ImageView) CA.getView("iv_trade_jg_del");
		iv_trade_sl_add = (ImageView) CA.getView("iv_trade_sl_add");
		iv_trade_sl_del = (ImageView) CA.getView("iv_trade_sl_del");
		iv_trade_jg_add.setOnClickListener(mOnClickListener);
		iv_trade_jg_del.setOnClickListener(mOnClickListener);
		iv_trade_sl_add.setOnClickListener(mOnClickListener);
		iv_trade_sl_del.setOnClickListener(mOnClickListener);
		
		addView();
		
		btn_trade_shuaxin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				// Runs the same 50 ms and 300 ms sequence as entering a six-digit code.
				handler.postDelayed(new Runnable() {
					public void run() {
						initStartDataView();
						onQuery5Data(true);
					}
				}, 50);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						reqFsOrKLine(timer);
					}
				}, 300);
				isInput++;
			}
		});
		btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		
		// The listener must be set before the timer is registered, since the manager may fire it
		// at any time after that.
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);
		// Must come before setJG below, because setJG indexes wtTypes_ids with wtTypesIndex, which
		// initView sets through setBjfsType(0) after the account spinner is filled.
		initView();	
		if (!StringUtils.isEmpty(stockCode)) {
			// Passing true marks the handed-in price as user-set, so later query replies do not
			// replace it.
			setJG(this.bundle.getString("TRADE_STOCK_PRICE"), true);
		} else {
			// Clearing the key stops a later bind without a code from reusing an old price.
			this.bundle.putString("TRADE_STOCK_PRICE", "");
		}
		
		// 分时行情
		if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 6) {
			// Passing the repeating timer sends this chart request on the background queue.
			reqFsOrKLine(timer);
		} 
		
		// 初始化listview
		initListViews();
		// send request
		req();
		
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_buysale_list);
		// 表头显示
	    super.dealView();
		
		this.setTitle(titles); 
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		
	}

	/**
	 * Starts a fresh list load only when the margin account is logged in: it resets paging to row
	 * 0, drops cached replies and list rows, shows the refreshing state, then asks for contracts
	 * in "BQ" mode or holdings in "SQ" mode, with replies going to cxListener.
	 */
	private void req() {
		//重置数据
		wFrom = 0;
		if(RzrqAccounts.isLogined){
			//重置数据
			mJYHYCXMsg = null;
			mJYGFCXMsg = null;
			response.clearListDatas();
			// 下拉刷新的布局
			showRefreshing();
			
			if (RzrqAccounts.isLogined) {
				if ("BQ".equals(mmlb)) {
					reqRqfzQuery(null);
				} else if ("SQ".equals(mmlb)) {
					reqChiCangQuery(null);
				}
			}			
		} 
	}

	//个股持仓查询
	private void reqChiCangQuery(NetTimer timer) {
		request.reqGFCXQuery(cxListener, owner, null, 2, null, null, 
				"2", "0", (short)1000, (short)0);
	}
	
	//融资融券查询
	private void reqRqfzQuery(NetTimer timer) {
		request.reqHeYueQuery_7(cxListener, owner, 7, "1", "02", 
				null, null, 0, 
				0, "5", "");
	}
	
	private void emptyData() {
		

	}
	
	// 重置界面显示的数据和下拉选择项
	private void reBind(String inputCode) {
		// The 200 ms post lets the reset run after the current text-change callback; each spinner
		// reset is guarded by the account spinner having items.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initStartDataView();
				if(snr_trade_gddm.getAdapter().getCount() != 0){
				snr_trade_gddm.setSelection(0); // 重置股东账号
				}
				if(snr_trade_gddm.getAdapter().getCount() != 0){
				snr_trade_bjfs.setSelection(0); // 重置委托方式
				}
				if(snr_trade_gddm.getAdapter().getCount() != 0){
				snr_trade_hkfs.setSelection(0); // 重置还款方式
				}
			}
		}, 200); // post
	}
	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastRzrqTime();
			Sys.hideInputMethod();
			// The price steps act only for a limit price type (position 0 or an empty id code) and
			// a non-empty code; an empty price box steps from mDefaultPrice.
			if (v.getId() == Res.getID("iv_trade_jg_add")) {
				if ((snr_trade_bjfs.getSelectedItemPosition() == 0 || StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) 
						&& !StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim()) ) { 
					String price = et_trade_jg.getText().toString().trim();
					if(StringUtils.isEmpty(price)){
						price = mDefaultPrice;
					}
					// For example "10.25" becomes "10.26"; the result is written as user-set, so
					// replies will not overwrite it.
					price = getAddPrice(TradeViewDrawer.mMaxPrice.toString(), price);
					setJG(price, true);
				}
			} else if (v.getId() == Res.getID("iv_trade_jg_del")) {
				if ((snr_trade_bjfs.getSelectedItemPosition() == 0 || StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) 
						&& !StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim()) ) { 
					String price = et_trade_jg.getText().toString().trim();
					if(StringUtils.isEmpty(price)){
						price = mDefaultPrice;
					}
					price = getDelPrice(TradeViewDrawer.mMinPrice.toString(), price);			
					setJG(price, true);
				}
			} else if (v.getId() == Res.getID("iv_trade_sl_add")) {
				if (!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())) {
					if(StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
						// An empty quantity counts as 0, so one tap gives "100".
						et_trade_sl.setText("0");
					}
					addSL(et_trade_sl);
				}
			} else if (v.getId() == Res.getID("iv_trade_sl_del")) {
				if (!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())) {
					if(StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
						et_trade_sl.setText("0");
					}
					delSL(et_trade_sl);
				}
			}
		}
	};

	
	/**
	 * Adds 0.01 to the parsed price and formats it with the precision of the input, e.g. "0.500"
	 * gives 0.51, printed "0.510"; the step is 0.01 even for three-decimal prices.
	 */
	private String getAddPrice(String sMax, String sNowPrice){
		float addPrice = NumberUtils.toFloat(sNowPrice) + 0.01f;
		// 格式化
		return format(addPrice, sNowPrice);
	}
	
	/**
	 * Subtracts 0.01 and clamps at zero, so "0.00" stays "0.00" instead of going negative.
	 */
	private String getDelPrice(String sMin, String sNowPrice){
		float delPrice = NumberUtils.toFloat(sNowPrice) - 0.01f;
		if(delPrice <= 0){
			delPrice = 0;
		}
		// 格式化
		return format(delPrice, sNowPrice);
	}

	/**
	 * Uses three decimals only when the input has more than two digits after the point; "#0" keeps
	 * a leading zero, so 0.5 prints as "0.50".
	 */
	private String format(Float f, String sNowPrice){
		boolean isThree = false;
		if (sNowPrice.indexOf(".") > -1 && sNowPrice.substring(sNowPrice.indexOf(".") + 1).length() > 2) {
			isThree = true;
		}
		DecimalFormat format = null;
		if (isThree) {
			format = new DecimalFormat("#0.000");
		} else {
			format = new DecimalFormat("#0.00");
		}
		String s_format = format.format(f);
		return s_format;
	}
	
	/**
	 * Steps by 100, e.g. "300" gives "400".
	 */
	private void addSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		et.setText(String.valueOf(number + 100));
	}

	/**
	 * Steps down by 100 and clamps at zero, e.g. "50" gives 0.
	 */
	private void delSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		number -= 100;
		if(number <= 0){
			number = 0;
		}
		et.setText(String.valueOf(number));
	}
	
	Dialog dialog = null;
	
	// 委托前确认
	private void confirmTrade() {
		submitTraded = false;
		submitTradeJYSDM = RzrqAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeGDDM = RzrqAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
		
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String submitTradeBjfsTitle = snr_trade_bjfs.getSelectedItem().toString();
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();

		if (StringUtils.isEmpty(submitTradeStockCode) || submitTradeStockCode.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的证券代码！");
		} else if (StringUtils.isEmpty(submitTradePrice) && submitTradeBjfsIndex == 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
		} else if (StringUtils.isEmpty(submitTradeSl) || !NumberUtils.isDigits(submitTradeSl)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
		} else {
			if (submitTradePrice.indexOf(".") == -1) {
				submitTradePrice += ".000";
			} else {
				if ((submitTradePrice.substring(submitTradePrice.length() - 1, submitTradePrice.length())).
						equalsIgnoreCase(".") || submitTradePrice.substring(0, 1).equalsIgnoreCase(".")) {
					Dialogs.showConfirmDialog("错误提示", "确定", "委托价格输入格式错误！");
					return ;
				}
				String mSPrice = submitTradePrice.substring(submitTradePrice.indexOf(".") + 1, submitTradePrice.length());
				
				// 小数位补足3位
				if (!StringUtils.isEmpty(mSPrice)) {
					int len = mSPrice.length();
					if (len == 1) {
						submitTradePrice += "00";
					} else if (len == 2) {
						submitTradePrice += "0";
					}
				} else {
					submitTradePrice += "000"; 
				}
			}
			
			String alertMsg = "委托方式：" + submitTradeBjfsTitle + "\n股东代码：" + submitTradeGDDM + "\n证券名称：" + submitTradeStockName
					+ "\n证券代码：" + submitTradeStockCode + (submitTradeBjfsIndex == 0 ? "\n委托价格：" + submitTradePrice : "")
					+ "\n委托数量：" + submitTradeSl + "\n您确认委托此单吗？";
			// A tap while the dialog is still showing opens no second dialog.
			if(dialog == null || !dialog.isShowing()){				
			dialog = Dialogs.showConfirmDialogYesNo("委托确认",alertMsg, "取消", 
					null, 
					"确定",
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// 请求委托
							tradeSubmit();
						}
					});
			}
		}
	}

	/**
	 * Index 0 sends a limit order with the padded price through jy_wtqr_zrt; any other index sends
	 * a market order through jy_sjwtqr_2 with the code from wtTypes_ids. When the selected
	 * repayment id is 1, the contract number from the form is sent with it. Replies arrive in
	 * NetListener as JYWTQRMsg or JYSJWTQRMsg, and the quantity box is cleared once the request is
	 * issued.
	 */
	private void tradeSubmit() {
		TimerInterval.updateLastRzrqTime();
		// A second tap on the same confirmation only shows a notice; confirmTrade must run again
		// before another order can go out.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
		} else {
			submitTraded = true;
			
			if(submitTradeBjfsIndex == 0){
				// 限价委托
				int cmdVersion = Res.getDimen("RZRQWT_cmdVersion");
				JYServices.jy_wtqr_zrt(submitTradeJYSDM, submitTradeGDDM, RzrqAccounts.jymm, 
						mmlb, submitTradeStockCode, submitTradeSl, submitTradePrice, "", 
						RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, "", "", "", "", 
						(hkfsIds[snr_trade_hkfs.getSelectedItemPosition()] == 1?"6":"5"), (hkfsIds[snr_trade_hkfs.getSelectedItemPosition()] == 1?et_trade_hybh.getText().toString():"6"), 
								listener, EMsgLevel.normal, "jy_wtqr", cmdVersion, this, null);
			}else{
				// 市价委托
				int cmdVersion = Res.getDimen("RZRQSJWT_cmdVersion");
				JYServices.jy_sjwtqr_2(submitTradeJYSDM, submitTradeGDDM, RzrqAccounts.jymm, 
						mmlb, submitTradeStockCode, submitTradeSl, "", 
						wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], "", "", (hkfsIds[snr_trade_hkfs.getSelectedItemPosition()] == 1?"6":"5"), 
						et_trade_hybh.getText().toString(), /*合约编号*/
						RzrqAccounts.tradeMark, RzrqAccounts.deptID, RzrqAccounts.customerId, 
						listener, EMsgLevel.normal, "jy_sjwtqr", cmdVersion, this, null);
			}
			et_trade_sl.setText("");
		}
	}

	/**
	 * A market price type empties and disables the price box. Otherwise an empty box always takes
	 * jg, even "---". A non-empty box is replaced only when jg is not "---" and toSet holds. toSet
	 * is true for user-driven calls, which also set isUserInputPrice, or when the user has not
	 * typed. For example, with "10.50" typed, a reply calling setJG("10.48", false) leaves
	 * "10.50".
	 */
	private void setJG(String jg, boolean isUserSet) {
		if ((snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) ) {
			et_trade_jg.setText("");
			et_trade_jg.setHint("市价委托");
			et_trade_jg.setEnabled(false);
		} else {	
			boolean toSet;
			if (isUserSet) {
				toSet = true;
				isUserInputPrice = true;
			} else {
				if(isUserInputPrice){
					toSet  = false;
				}else{
					toSet = true;
				}
			}
			
				String nowJG = et_trade_jg.getText().toString();
				if (StringUtils.isEmpty(nowJG)){
						et_trade_jg.setText(jg);
				} else if (!"---".equals(jg)) {
					if(toSet){
				    	et_trade_jg.setText(jg);
					}
				}
			}
	}
	
	/**
	 * The unit and contract number are overwritten only when the new value is non-empty, so a
	 * reply without them keeps the last shown ones.
	 */
	private void setViewValue(String stockName, String jg, String kyje, String kmsl, String sz, String dw, String stockHybh) {
		tv_trade_stockname.setText(stockName);
		setJG(jg, false);
		tv_trade_kyje.setText(kyje);
		tv_trade_kmsl.setText(kmsl);
		tv_trade_sz.setText(sz);
		if(!StringUtils.isEmpty(dw)){
			tv_trade_dw.setText(dw);
			tv_trade_kmdw.setText(dw);
		}
		if(!StringUtils.isEmpty(stockHybh)){
			et_trade_hybh.setText(stockHybh);
		}
	}
	
	/**
	 * Also clears isUserInputPrice, so the next reply's price fills the box again.
	 */
	private void initStartDataView() {		
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("0.00");
		tv_trade_kmsl.setText("0");
		tv_trade_sz.setText("0.00");
		et_trade_sl.setText("");
		tv_trade_dw.setText("股");
		isUserInputPrice = false;
	
	}

	@SuppressWarnings("unchecked")
	private void initView() {
		ArrayAdapter<String> hkfsAdapter = new ArrayAdapter<String>(CA.getActivity(), 
				android.R.layout.simple_spinner_item, hkfsNames);
		hkfsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_hkfs.setAdapter(hkfsAdapter);
		snr_trade_hkfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only repayment id 1 needs the contract-number row.
				if(hkfsIds[position] == 1){
					layout_htbh.setVisibility(View.VISIBLE);
				} else {
					layout_htbh.setVisibility(View.GONE);
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
		if(RzrqAccounts.sGDDM == null){
			return;
		}
		
		String codes[] = RzrqAccounts.sGDDM;
		String gddm_titles[] = new String[codes.length];
		for (int index = 0; index < gddm_titles.length; index++) {
			if(RzrqAccounts.sJYSJC != null && RzrqAccounts.sJYSJC.length > index){
				gddm_titles[index] = RzrqAccounts.sJYSJC[index] + " " + RzrqAccounts.sGDDM[index];	
			}else{
				gddm_titles[index] = "[NULL]" + RzrqAccounts.sGDDM[index];
			}
		}
		// 下拉选择栏
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_gddm.setAdapter(adapter);
		snr_trade_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Changing account reruns the amount query for the current code; onQuery5Data
				// returns without a request unless the code is six digits.
				TimerInterval.updateLastRzrqTime();
				// 查询可买数量，可买金额等数据
				onQuery5Data(false);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		initStartDataView();
		
		// Labels and the submit button text follow the mode set in onBind.
		if ("BQ".equals(mmlb)) {
			tv_trade_jg.setText("买入价格:");
			tv_trade_kmsl_label.setText("可买数量: ");
			tv_trade_sl.setText("买入数量: ");
			btn_trade_submit.setText("买券还券");
		} else if ("SQ".equals(mmlb)) {
			tv_trade_jg.setText("卖出价格:");
			tv_trade_kmsl_label.setText("可卖数量: ");
			tv_trade_sl.setText("卖出数量: ");
			btn_trade_submit.setText("卖券还款");
		}
		
		// Setting the text fires the code watcher, so a six-digit code passed in posts the query
		// and chart requests just as typing it would.
		et_trade_stockcode.setText(stockCode);
		
		tv_trade_stockname.setText(stockName);
		
		// Starts with row 0 of the price types; setMarketID replaces it once a reply gives the
		// market id.
		setBjfsType(0);
	}
	
	/**
	 * The adapter is rebuilt only when the row changes, which keeps the user's chosen price type
	 * across repeated replies for the same market.
	 */
	private void setBjfsType(int bjfsIndex) {
		if(wtTypesIndex != bjfsIndex){
			wtTypesIndex = bjfsIndex;
			ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, wtTypes[bjfsIndex]);
			bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bsAdapter);
		}
	}

	// 根据交易所
	private void setMarketID(int marketid) {
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		// Selects the account whose numeric exchange code equals the market id, unless the selected
		// account already has it. Non-numeric codes are skipped, and if several match, the last
		// one stays selected.
		boolean keep = selectindex >= 0 && selectindex < RzrqAccounts.sJYSDM.length
				&& NumberUtils.isDigits(RzrqAccounts.sJYSDM[selectindex])
				&& NumberUtils.toInt(RzrqAccounts.sJYSDM[selectindex]) == marketid;
		for (int i = 0; !keep && i < RzrqAccounts.sJYSDM.length; i++) {
			if (NumberUtils.isDigits(RzrqAccounts.sJYSDM[i])) {
				if (NumberUtils.toInt(RzrqAccounts.sJYSDM[i]) == marketid) {
					if (selectindex != i) {
						snr_trade_gddm.setSelection(i);  
					}
				}
			}
		}	
		// Market ids 0 to 3 map to row id % 2, and ids from 4 up map to the default row 2; e.g. 1
		// gives row 1, 2 gives row 0, 5 gives row 2.
		setBjfsType(marketid < 4? marketid % 2: 2);	
	}
	


	/**
	 * A null timer sends the chart request on the foreground queue, and a timer sends it on the
	 * background queue; the request uses the stockCode and wMarketID fields, not the text in the
	 * box.
	 */
	private void reqFsOrKLine(NetTimer timers) {
		EMsgLevel level = EMsgLevel.normal;
		EMsgQueueType foreground = EMsgQueueType.foreground;
		EMsgQueueType queueType = timers == null ? foreground : EMsgQueueType.background;
		HQServices.hq_fs(stockCode, 0, 2, 0, wMarketID, listener, queueType, level, "hq_fs_trade", 5, this, timers);
	}	

	
	//查询当前可买信息
	private void onQuery5Data(boolean chgGddm) {
		String code = et_trade_stockcode.getText().toString().trim();
		if (StringUtils.isEmpty(code) || code.length() != 6) {
			return;
		}
		if ( !NumberUtils.isDigits(code) || RzrqAccounts.sJYSDM == null) {
			return;
		}	
		if(chgGddm){
			String exCode = TradeAccounts.getExchangerCode(code);
			for (int i = 0; exCode != null && i < RzrqAccounts.sJYSDM.length; i++) {
				if (exCode.equals(RzrqAccounts.sJYSDM[i])) {
					snr_trade_gddm.setSelection(i); 
					break;
				}
			}
		}

		reqKMGS(code, et_trade_jg.getText().toString());
	}
	

	/**
	 * A non-zero price type uses the market-order amount query with its id code. Position 0, or -1
	 * when nothing is selected, uses the limit query with the given price.
	 */
	private void reqKMGS(String stockCode, String wtjg) {
		int index = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String  sJYSDM = RzrqAccounts.sJYSDM[index];
		String  sGDDM = RzrqAccounts.sGDDM[index];
		if(bjfsIndex != 0 && bjfsIndex != -1){
			// 市价委托的可买查询
			JYServices.jy_sjkmgscx(sJYSDM, sGDDM, RzrqAccounts.xyzjzh, stockCode, 
					wtTypes_ids[wtTypesIndex][bjfsIndex], RzrqAccounts.deptID, RzrqAccounts.customerId,
					RzrqAccounts.jymm, mmlb, listener, EMsgLevel.normal, "jy_sjkmgscx",  2, this, null);
		}else{
			JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, stockCode, wtjg, RzrqAccounts.deptID, RzrqAccounts.xykhh, listener, EMsgLevel.normal, "jy_kmgscx", 2, this, null);
		}
	}
	
	/**
	 * gotoWeituoChaxun: 点击确认后是否跳转到委托查询
	 */
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun) {
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认", confirmListener, null);
	}

	private ConfirmListener confirmListener = new ConfirmListener();

	private class ConfirmListener implements DialogInterface.OnClickListener { 

		private boolean isGotoWeituoChaxun = false;

		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}

		public void onClick(DialogInterface itf, int arg1) {
			itf.dismiss();

			if (isGotoWeituoChaxun) {
				gotoWeituoChaxun();
			}
		}

	}

	private Handler mhandler = new Handler();
	
	/**
	 * Removing pending callbacks first means repeated confirmations schedule only one switch, 1000
	 * ms after the last one.
	 */
	private void gotoWeituoChaxun() {
		// 跳转到委托查询
		mhandler.removeCallbacks(toChaXun);
		mhandler.postDelayed(toChaXun, 1000);
	}
	
	
	private Runnable toChaXun = new Runnable() {

		@Override
		public void run() {
			// Writes the target menu id into this handle's own bundle, then rebinds the left
			// content frame with it.
			bundle.putString("rzrq_menu_id", "rzrq_drwt");
			ViewGuide.reBindView("base_frame_content_left", bundle);
		}
	};

	private class TradeSaleBuyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			// Acts only for the price-type spinner. An empty id code enables price entry; any
			// other code clears and disables the box. The query is rerun so the shown amount
			// matches the new type.
			if (parent.equals(snr_trade_bjfs)) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				String sValue = wtTypes_ids[wtTypesIndex][position];
				if ( "".equals(sValue)) {
					et_trade_jg.setHint("请输入价格");
					et_trade_jg.setEnabled(true);
				} else {
					et_trade_jg.setText("");
					et_trade_jg.setHint("市价委托");
					et_trade_jg.setEnabled(false);
				}
				onQuery5Data(false);//防止改变时可买数字不变	
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// Replies are dispatched by message type: the intraday chart goes to the chart page,
			// amount queries fill the form, and order results open the result dialog.
			if (msg instanceof HQFSMsg) {// 分时
				HQFSMsg hqFsMsg = (HQFSMsg)msg;
				if(fenshiHandle != null){
					fenshiHandle.setData(hqFsMsg);
				}
			} else if (msg instanceof JYKMGSCXMsg) {
				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;				
				stockName = jykmgscxMsg.resp_pszName;
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				String kyje = jykmgscxMsg.resp_sZJKYS;
				String kmsl = jykmgscxMsg.resp_sKMSL;
				String jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();
				// The price falls back from resp_nSjg1 to resp_nBjg1 to resp_nZrsp while KFloat
				// prints "---". In "SQ" and "BQ" modes that result is then replaced by resp_nBjg1
				// or resp_nSjg1, and a "---" left there becomes an empty price.
				if ("---".equals(jg)) {
					jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString();
					if ("---".equals(jg)) {
						jg = new KFloat(jykmgscxMsg.resp_nZrsp).toString();
					}
				}
				if(mmlb.equals("SQ")){
					kmsl = jykmgscxMsg.resp_sGFKYS;
					jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString();
				}else if(mmlb.equals("BQ")){
					kmsl = jykmgscxMsg.resp_sKMSL;
					jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();
				}
				if(jg.equals("---")){
					jg = "";
				}
				
				String sz = "0.0";
				
				// Stored for the next chart request, and used right away to select the matching
				// account and price-type row.
				wMarketID = jykmgscxMsg.resp_wMarketID;
				setMarketID(wMarketID);
				// Kept as the base the price step buttons use when the box is empty.
				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz, jykmgscxMsg.resp_sWTDW ,stockHybh);
				kfZrsp = new KFloat(jykmgscxMsg.resp_nZrsp);
				if(wudangHandle != null){
					
					wudangHandle.setData(jykmgscxMsg);
					
				}
			} else if (msg instanceof JYSJKMGSCXMsg) {
				JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg) msg;				
				stockName = jysjkmgscxMsg.resp_pszName;
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				String kyje = jysjkmgscxMsg.resp_sZJKYS;
				String kmsl = jysjkmgscxMsg.resp_sKMSL;
				String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();
				if ("---".equals(jg)) {
					jg = new KFloat(jysjkmgscxMsg.resp_nBjg1).toString();
					if ("---".equals(jg)) {
						jg = new KFloat(jysjkmgscxMsg.resp_nZrsp).toString();
					}
				}
				if(mmlb.equals("SQ")){
					kmsl = jysjkmgscxMsg.resp_sGFKYS;
					jg = new KFloat(jysjkmgscxMsg.resp_nBjg1).toString();
				}else if(mmlb.equals("BQ")){
					kmsl = jysjkmgscxMsg.resp_sKMSL;
					jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();
				}
				if(jg.equals("---")){
					jg = "";
				}
				
				String sz = "1.0";
				
				wMarketID = jysjkmgscxMsg.resp_wMarketID;
				setMarketID(wMarketID);
				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz, jysjkmgscxMsg.resp_sWTDW,stockHybh);
				kfZrsp = new KFloat(jysjkmgscxMsg.resp_nZrsp);
				if(wudangHandle != null){
					
					wudangHandle.setData2(jysjkmgscxMsg);
					
				}
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				
				// The server text is shown with navigation enabled, so confirming it moves to the
				// order query view.
				showConfirmDialog(jywtqrMsg.resp_sXX, true);
				
			} else if (msg instanceof JYSJWTQRMsg) {
				JYSJWTQRMsg jysjwtqrMsg = (JYSJWTQRMsg) msg;
				
				showConfirmDialog(jysjwtqrMsg.resp_sXX, true);
				
			}
			
		}
		
		@Override
		public String onError(ANetMsg msg, final boolean bShowSysMessage) {
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg)) {
				switch (msg.getMsgStatus()) {
				case netErrorTimeout:
				case sentTimeout:
					if (msg instanceof JYWTQRMsg || msg instanceof JYSJWTQRMsg) {
						showConfirmDialog("数据请求发送超时！", true);
						return errorMsg;
					}
				default:
					break;
				}
			}
			errorMsg = super.onError(msg, false);
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}

	
	private class TimerListener implements INetTimerListener {

		@Override
		public void onTime() {
			if (TimerInterval.duringTradeTime()) { // 在交易时间
				timer.start();
				// 定时更新可买数量
				onQuery5Data(false);
				
				if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 6) {
					handler.postDelayed(new Runnable() { 
						@Override
						public void run() {
							reqFsOrKLine(null);
						}
					}, 300);
				}
			} else {
				timer.pause();
			}
		}
	}
	// 股票Listview，点击之后，自动刷新数据
  	@Override
  	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
  		// List rows are offset by one, so position 1 maps to index 0 of the stored reply arrays.
  		// "BQ" mode takes the code and contract number from the contract reply, and "SQ" mode
  		// takes the code from the holdings reply. Exceptions, such as an index out of range, are
  		// only printed.
  		super.itemClick(parent, view, position, id);
  		try {  	
			String code = "";
			String hybh = "";
			if (rzrq_buysalequan_flag == 0) {
				if(mJYHYCXMsg != null){
					code = mJYHYCXMsg.resp_sZQDM_s[position -1];
					hybh = mJYHYCXMsg.resp_sHYBH_s[position -1];
	  			}
			} else if (rzrq_buysalequan_flag == 1) {
				if(mJYGFCXMsg != null){
					code = mJYGFCXMsg.resp_iZQDM[position -1];
				}
			}
			
			// The price type is reset to its first entry before the code is set, so the query the
			// code watcher posts runs as a limit query.
			snr_trade_bjfs.setSelection(0);
			
			et_trade_stockcode.setText(StringUtils.isEmpty(code) ? "" : code);
			et_trade_hybh.setText(hybh == null? "" : hybh);
  			
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
  	}
	
  	/**
	 * 初始化五档、分时分页视图
	 */
	private void addView() {
		// The two pages are wrapped with their ViewInfo objects as tags, so page switches can stop
		// one page's timers and bind the other's handle; the handles are found by frame name under
		// the root view info.
		viewList = new ArrayList<View>();
		viewFlow = (ViewFlow) CA.getView("currentIndexTitle");
		viewFlow.setTotalCount(2);
		wudangView = CA.getView("jy_wudang_layout");
		fenshiView = CA.getView("jy_fenshi_layout");
		
		// 映射模块到视图列表
		viewList.add(wudangView);
		viewList.add(fenshiView);
		
		setPageShow();
		ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		wudangInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_wudang_layout");
		wudangHandle = (JYBuySaleWuDangHandle) wudangInfo.getHandle();
		if(wudangHandle != null){
			wudangHandle.setOnViewChangeListener(onViewChangeListener);
			wudangHandle.setOnWuDangClickListener(onWuDangClickListener);
		}
		wudangView.setTag(wudangInfo);
		fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_fenshi_layout");
		fenshiHandle = (JYFenShiView) fenshiInfo.getHandle();
		if(fenshiHandle != null){
			fenshiHandle.setOnViewChangeListener(onViewChangeListener);
		}
		fenshiView.setTag(fenshiInfo);
		
		// 分页切换动画
		pushRightOutAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_right_out);
		pushRightOutAnim.setDuration(600);
		pushLeftInAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_left_in);
		pushLeftInAnim.setDuration(600);
		pushLeftOutAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_left_out);
		pushLeftOutAnim.setDuration(600);
		pushRightInAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_right_in);
		pushRightInAnim.setDuration(600);
	}
	
	
	/**
	 * Shows the page saved in the bundle, 0 when none was saved, and stops the timers of every
	 * hidden page.
	 */
	private void setPageShow() {
		int pageIndex = bundle.getInt("JY_PAGE_INDEX");
		viewFlow.setCurPoint(pageIndex);
		// 设置当前显示分页，并停止其他的timer
		for(int i = 0; i < viewList.size(); i++){
			if(i == pageIndex){
				viewList.get(i).setVisibility(View.VISIBLE);
			}else{
				viewList.get(i).setVisibility(View.GONE);
				if(viewList.get(i).getTag() != null){
					ViewProxy.toStopTimers((ViewInfo)viewList.get(i).getTag());
				}
			}
		}			
	}
  	
	// 分页切换时，停止上一个视图的timer，并绑定下一个视图
	public void viewDataDeal(View currentView, View nextView) {
		if(currentView.getTag() != null){
			ViewProxy.toStopTimers((ViewInfo)currentView.getTag());
		}
		if(nextView.getTag() != null){
			IViewHandle handle = ((ViewInfo)nextView.getTag()).getHandle();
			if(handle != null){
				handle.onBind(context, bundle, ((ViewInfo)nextView.getTag()));
				
			}
		}		
	}
	
	/**
	 * Both directions pick the same pair of pages; direction only chooses the animations. Any type
	 * other than FENSHI is treated like WUDANG. The next index is stored in the bundle so
	 * setPageShow restores that page on the next bind.
	 */
	private JYBuySaleHandle.OnViewChangeListener onViewChangeListener = new JYBuySaleHandle.OnViewChangeListener() {

		@Override
		public void onViewChange(Const.JY_ViewType cur, Const.FangXiangType fxType) {

			// 1.播放动画
			// 2.切换分页

			View curView = null;
			View curInView = null;
			// 根据方向决定动画
			if (fxType == Const.FangXiangType.RIGHT) { // 右
				if (cur == Const.JY_ViewType.WUDANG) {
					curView = wudangView;
					curInView = fenshiView;
					nextViewIndex = 1;

				} else if (cur == Const.JY_ViewType.FENSHI) {
					curView = fenshiView;
					curInView = wudangView;
					nextViewIndex = 0;

				} else {
					curView = wudangView;
					curInView = fenshiView;
					nextViewIndex = 1;
				}
			} else {
				if (cur == Const.JY_ViewType.WUDANG) {
					curView = wudangView;
					curInView = fenshiView;
					nextViewIndex = 1;

				} else if (cur == Const.JY_ViewType.FENSHI) {
					curView = fenshiView;
					curInView = wudangView;
					nextViewIndex = 0;

				} else {
					curView = wudangView;
					curInView = fenshiView;
					nextViewIndex = 1;
				}
			}
			bundle.putInt("JY_PAGE_INDEX", nextViewIndex); // 滑动的时候存起来
			
			if(fxType == Const.FangXiangType.RIGHT){
				// A start time of -1 makes the reused animation restart on its first drawn frame.
				pushRightOutAnim.setStartTime(-1);
				pushLeftInAnim.setStartTime(-1);
				curView.setAnimation(pushRightOutAnim);
				curInView.setAnimation(pushLeftInAnim);
			} else {
				pushLeftOutAnim.setStartTime(-1);
				pushRightInAnim.setStartTime(-1);
				curView.setAnimation(pushLeftOutAnim);
				curInView.setAnimation(pushRightInAnim);
			}
			
			// 立刻显示想要的界面然后播放动画
			for(int k = 0; k < viewList.size(); k++){
				if(k != nextViewIndex){
					viewList.get(k).setVisibility(View.GONE);
				}
			}
			// Other pages are hidden before the incoming one is shown, so only one page is visible
			// while the animation plays.
			curInView.setVisibility(View.VISIBLE);
			viewFlow.setCurPoint(nextViewIndex);
			viewDataDeal(curView, curInView);

		}
	};

	private JYBuySaleHandle.OnWuDangClickListener onWuDangClickListener = new JYBuySaleHandle.OnWuDangClickListener() {

		@Override
		public void onWuDangClick(KFloat kfPrice) {
			// 点击五档价格时填入委托价格
			setJG(kfPrice.toString(), true);
			TimerInterval.updateLastRzrqTime();
			Sys.hideInputMethod();
		}

	};
	
  	@Override
  	public void reqPullDownData( ) {
  		super.reqPullDownData();
  		req(); // 下拉刷新
  	}
  	
  	/**
     * 停止定时器并清空交易参数
     */
    @Override
    public void stopTimers(){
    	super.stopTimers();
    	bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
		bundle.putString("TRADE_STOCK_HTBH", "");
		if(fenshiHandle != null){
			fenshiHandle.resetData();
		}
    }
    
    /**
     * Each reply ends the refreshing state first, then is stored for itemClick and turned into
     * rows by the response helper; a false result shows the empty view. Exceptions are only
     * printed.
     */
    private class CXListNetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();

				// 解析数据
				if (msg instanceof JYGFCXMsg) {// 股份查询
					// 持仓查询
					JYGFCXMsg jygfcxMsg = (JYGFCXMsg) msg;
					mJYGFCXMsg = jygfcxMsg;
					if(response.respGFCXQuery(mJYGFCXMsg, titles.length, ids)){
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				} else if (msg instanceof JYHYCXMsg) {// 合约查询
					// 融资融券查询
					JYHYCXMsg jyhycxMsg = (JYHYCXMsg) msg;
					mJYHYCXMsg = jyhycxMsg;
					if(response.respHeYueQueryCanvas(mJYHYCXMsg, titles.length, ids)){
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
			String errorMsg = super.onError(msg, false);
			// For list queries the rows and holdings reply are cleared, and an empty error text is
			// replaced with a not-found message before the dialog is shown.
			if (msg instanceof JYGFCXMsg || msg instanceof JYHYCXMsg) {
				response.clearListDatas();
				// 数据为空
				mJYGFCXMsg = null;
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到条件内的数据！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	public interface OnViewChangeListener {
		void onViewChange(Const.JY_ViewType viewType, Const.FangXiangType fxType);
	}

	public interface OnWuDangClickListener {
		void onWuDangClick(KFloat price);
	}

}
