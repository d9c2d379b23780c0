/*
 * Drives a Hong Kong Connect buy or sell order screen. onBind binds the widgets, reads a preset
 * code, name, price and side from the bundle, and starts a repeating timer. When the user enters a
 * 5-digit code, a quantity-and-quote query (jy_kmgscx) and an intraday request (hq_fs) are sent.
 * NetListener fills the form from the replies and keeps the tick, lot and rate text for later
 * validation. It also feeds the five-level quote and intraday child pages, which swap with
 * animations. An order passes confirmTrade, a confirmation dialog and tradeSubmit; a holdings list
 * below loads through ListNetListener, and tapping a row fills the code.
 */
package com.fennovik.androidpad.handle.ggt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.view.JYGGTFenShiView;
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
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.EMsgStatus;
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
 * 港股通买卖
 */
public class JYGGTBuySaleHandle extends BaseJYListViewHandle {

	/**
	 * snr_trade_stockname takes the place of tv_trade_stockname only while a code matches several
	 * markets; snr_trade_bjfs holds the order types of the current side.
	 */
	private Spinner			snr_trade_gddm, snr_trade_stockname, snr_trade_bjfs;
	private EditText		et_trade_stockcode, et_trade_jg, et_trade_sl;
	private ImageView		iv_trade_jg_add, iv_trade_jg_del,iv_trade_sl_add, iv_trade_sl_del;
	private TextView		tv_trade_stockname, tv_trade_jg, tv_trade_kyje, tv_trade_kmsl_label, tv_trade_kmsl, tv_trade_sz,
							tv_trade_sl, tv_trade_dw, tv_trade_kmdw, tv_trade_zxjc, tv_trade_msgs, tv_trade_ckhl;
	private Button			btn_trade_submit, btn_trade_shuaxin;

	/**
	 * Starts at 33 and is copied into TimerInterval.marketId in onBind. Every hq_fs request sends
	 * it. It is replaced by the market ID of a JYSJKMGSCXMsg reply or of the entry chosen in
	 * itemSelected.
	 */
	private short			wMarketID									= 33;
	/**
	 * Set when a key is pressed in the price field or a price is set as the user's. setJG clears
	 * it when a reply's price is skipped because of it, and initStartDataView clears it as well.
	 */
	private boolean			isUserInputPrice							= false;
	private AdapterView.OnItemSelectedListener	onSelectedLinstener		= new TradeSaleBuyOnItemSelectedListener();
	private NetListener		listener									= new NetListener();
	/**
	 * Registered with NetTimerMgr in onBind and passed to every jy_kmgscx query. TimerListener
	 * re-queries on each tick during trading hours.
	 */
	private NetTimer		timer										= NetTimer.createTimer(this, "TradeSaleBuyHandle", TimerInterval.HQ_TIME_INTERVAL, true);

	/**
	 * mmlb is the order category sent with the quantity query and with the order. initView sets it
	 * by side, and the order-type spinner changes it. Codes ending in "S" make the replies use
	 * their sell-side fields.
	 */
	private String			mmType, mmlb;
	private String			stockCode, stockName;				// 用户输入框中的股票代码

	private KFloat kfZrsp, kfZgcj, kfZdcj, kfMaxVol;
	/**
	 * zxjc (price tick), sCKHL and sMSGS (quantity step) come only from a JYKMGSCXMsg reply. While
	 * zxjc or sMSGS is empty, the step buttons do nothing.
	 */
	private String zxjc, sCKHL, sMSGS;
	/**
	 * These are captured in confirmTrade, so tradeSubmit sends exactly what the confirmation
	 * dialog showed, even if the fields change while the dialog is open.
	 */
	private String			submitTradeJYSDM, submitTradeGDDM, submitTradeStockCode, submitTradePrice, submitTradeSl, submitTradeMmlb;
	private int				submitTradeBjfsIndex;
	/**
	 * Reset for each new confirmation and set just before jy_wtqr is sent, so a second tradeSubmit
	 * for the same confirmation is refused.
	 */
	private boolean			submitTraded;

	/**
	 * Each child page keeps its ViewInfo, its root view (tagged with that ViewInfo in addView) and
	 * its handle.
	 */
	private ViewInfo			wudangInfo;
	private View				wudangView;
	private GGTJYBuySaleWuDangHandle	wudangHandle;

	private ViewInfo			fenshiInfo;
	private View				fenshiView;
	private JYGGTFenShiView	fenshiHandle;

	private ViewFlow			viewFlow;
	/**
	 * Counts 5-digit entries, and starts at 1 for a preset code. While it is non-zero, the first
	 * edit that leaves the code at a length other than 5 resets the form once and sets it back to
	 * 0.
	 */
	private int				isInput										= 0;

	/**
	 * Read from "TRADE_BUY_SALE" in initView. Here true selects the buy labels, the buy order
	 * types and "3B"; false selects the sell ones.
	 */
	private boolean			isSale										= true;
	private String			submitTradeBjfsTitle						= "";

	/**
	 * The column titles and matching field IDs of the holdings list; titles.length and ids are
	 * passed to respChiCangQuery.
	 */
	private final String[]	titles										= Res.getStringArray("ggtjyChiCangQuery");
	private final int[]		ids											= Res.getIntArray("ggtjyChiCangQueryIds");

	private FrameLayout		trade_buy_sale_2;
	
	/**
	 * Shared request and response singletons. response also holds the row text and colours of the
	 * holdings list.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	
	/**
	 * Set on a touch-up of the account spinner, so that only a user-made selection re-queries.
	 * setGDDM skips its automatic account choice while this is set, and both setMarketID and
	 * setGDDM clear it.
	 */
	private boolean isUserChangeGDDMReRequest		= false;	//用户是否选中spinner，重新填充历史数据时不需要再次请求
	private boolean isChicangSrc = false;
	
	/**
	 * Index 0 is the five-level page and index 1 the intraday page; nextViewIndex uses the same
	 * numbering and is stored as "JY_PAGE_INDEX".
	 */
	private List<View> viewList		= null;
	private int nextViewIndex		= 0;
	
	/**
	 * Loaded in addView with a duration of 600 ms. The right-out/left-in pair is used for RIGHT
	 * swipes and the left-out/right-in pair for all other swipes.
	 */
	Animation pushRightOutAnim = null;
	Animation pushLeftInAnim      = null;
	Animation pushLeftOutAnim = null;
	Animation pushRightInAnim   = null;
	
	private int[]			nZjcj_s;
	private int[]			nCjjj_s;
	private int[]			nCjss_s;
	/**
	 * Created on the thread that builds this handle, so the delayed runnables run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Holdings replies go to this separate listener, so NetListener only sees order-form traffic.
	 */
	private ListNetListener mListNetListener = new ListNetListener();
	
	/**
	 * The last holdings reply. List positions are one higher than the index into resp_iZQDM, hence
	 * position - 1 in itemClick.
	 */
	private JYCCCXMsg mJYCCCXMsg;
	/**
	 * sfJjts, jjtsSm and xynr are reset before each quantity query and refilled from the reply. A
	 * non-empty xynr shows the disclosure dialog, and sfJjts is sent back when it is accepted.
	 */
	private short    sfJjts  = -1;     ///< 风险揭示是否需要接受
	private String   jjtsSm  = null;
	private String   xynr    = null;
	private int duoshichang  = 0;
	
	/**
	 * Kept so that itemSelected can read any entry later, when the user picks one from the
	 * multi-market spinner.
	 */
	private JYKMMGSMsg jykmmgsMsg = null;
	/**
	 * Counts selection callbacks of the name spinner since its adapter was set. The first callback
	 * is the automatic one, so only from the second on is the spinner swapped back for the text
	 * label.
	 */
	private int countSelected = 0;
	private String mDefaultPrice;//默认价格，取买一价或卖一价
	/**
	 * Sent unchanged as a parameter of every jy_wtqr order.
	 */
	private String DDYXSJLX = "0";
	
	/**
	 * Setup order matters: fields are bound before the listeners that use them, and addView runs
	 * after this.bundle is set because it reads "JY_PAGE_INDEX". initView fills the spinners and
	 * puts the preset code into the field before the preset price is applied. The timer and the
	 * holdings request come last.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {

		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		// Shares the starting market ID with TimerInterval through a static field.
		TimerInterval.marketId = wMarketID;
		emptyData();
		
		duoshichang = Res.getDimen("jy_duoshichang");
		
		// A preset code counts as one entry, so clearing it later resets the form.
		stockCode = this.bundle.getString("TRADE_STOCK_CODE");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = "";
			isInput = 0;
		} else {
			isInput++;
		}
		stockName = this.bundle.getString("TRADE_STOCK_NAME");
		if (StringUtils.isEmpty(stockName))
			stockName = "";
		
		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
		et_trade_stockcode.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit counts as user activity for TimerInterval; the buttons and spinners do
				// the same.
				TimerInterval.updateLastTradeTime();
				et_trade_stockcode.getText().toString().trim();
				if (s.toString().length() == 5) { //港股代码为5位
					stockCode = s.toString();
					// Clears the old stock's values and queries the new code 50 ms later. The
					// intraday request is posted at 300 ms, so it is sent after the quantity
					// query.
					handler.postDelayed(new Runnable() {
						public void run() {
							initStartDataView();
							onQuery5Data(true);
						}
					}, 50);
					handler.postDelayed(new Runnable() {
						public void run() {
							reqFsOrKLine(null);//分时k线
						}
					}, 300);
					
					isInput++;
					
				} else {
					// Only the first edit after a code was entered resets the form: reBind clears
					// and reselects the account, and the five-level page is emptied.
					if(isInput != 0){
						isInput = 0;
						reBind("");
						if(wudangHandle != null){
							wudangHandle.resetData();
						}
					}
				}
			}

		});
		
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		snr_trade_stockname = (Spinner) CA.getView("snr_trade_stockname");
		snr_trade_stockname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				countSelected++;
				//如果spinner是默认选中第一个，当用户点击spinner需要触发监听事件
				if(countSelected > 1){
					snr_trade_stockname.setVisibility(View.GONE);
					tv_trade_stockname.setVisibility(View.VISIBLE);
				}
				
				// itemSelected reads jykmmgsMsg, which the JYKMMGSMsg branch stores before it sets
				// this spinner's adapter.
				itemSelected(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {// 没有选项被选中时回调
			}
		});
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");
		tv_trade_jg = (TextView) CA.getView("tv_trade_jg");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		// Any key, even a navigation key, marks the price as the user's. Returning false lets the
		// EditText still handle the key.
		et_trade_jg.setOnKeyListener(new View.OnKeyListener(){

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				isUserInputPrice = true;
				return false;
			}
			
		});
		
		// Lets the price field take at most 3 decimals, which matches the 3-decimal scaling in
		// confirmTrade.
		Sys.setEditTextDecDigit(et_trade_jg, 3);
		
		et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				// When focus leaves the price field after the user typed a price, the buy side
				// queries again with that price, because jy_kmgscx receives the price.
				if (!hasFocus ) {
					if(isSale && isUserInputPrice){
						onQuery5Data(false);
					}
					
				}
			}
		});
		
		tv_trade_kyje = (TextView) CA.getView("tv_trade_kyje");
		tv_trade_kmsl_label = (TextView) CA.getView("tv_trade_kmsl_label");
		tv_trade_kmsl = (TextView) CA.getView("tv_trade_kmsl");
		tv_trade_sz = (TextView) CA.getView("tv_trade_sz");
		tv_trade_sl = (TextView) CA.getView("tv_trade_sl");
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		tv_trade_kmdw = (TextView) CA.getView("tv_trade_kmdw");
		tv_trade_zxjc = (TextView) CA.getView("tv_trade_zxjc");
		tv_trade_msgs = (TextView) CA.getView("tv_trade_msgs");
		tv_trade_ckhl = (TextView) CA.getView("tv_trade_ckhl");
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		btn_trade_shuaxin = (Button) CA.getView("btn_trade_shuaxin");
		
		// The manual refresh button is shown only when the "jy_mmwd_sdsx" dimension equals 1.
		int mmwd_sdsx = Res.getDimen("jy_mmwd_sdsx");
		if (mmwd_sdsx == 1) {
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

		trade_buy_sale_2 = (FrameLayout) CA.getView("trade_buy_sale_2");
		addView();

		
		btn_trade_shuaxin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				onQuery5Data(true);
			}
		});
		btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				// Blocks a second confirmation flow while one is open; every path of confirmTrade
				// and both dialog buttons clear the flag again.
				if(isShowDialog == false){
					isShowDialog = true;
					confirmTrade();
				}
			}
		});
		
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);
		// Placing the code in the field here fires the text watcher, so a preset 5-digit code
		// starts its queries like a typed one.
		initView();

		// A preset price is applied as the user's own, so later replies do not replace it. Without
		// a preset code, any stale preset price is cleared from the bundle.
		if (!StringUtils.isEmpty(stockCode)) {
			setJG(this.bundle.getString("TRADE_STOCK_PRICE"),true);
		} else 
			this.bundle.putString("TRADE_STOCK_PRICE", "");
		if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 5) {
			reqFsOrKLine(null);//分时k线
		}
		
		initListViews();
		req();
	}

	/**
	 * Binds the holdings header and list through the base class and allows only pull-down refresh.
	 */
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		
		super.dealView();
		
		
		setTitle(titles);
		
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	/**
	 * Restarts from the first page of holdings, and only for a logged-in account. The previous
	 * reply and rows are dropped before the request, so a failed request leaves nothing stale
	 * behind.
	 */
	private void req() {
		wFrom = 0;
		if(TradeAccounts.isLogined) {
			mJYCCCXMsg = null;
			response.clearListDatas();
			showRefreshing();
			request.reqChiCangQuery_7(mListNetListener, owner, null, 9, null, "");
		}
	}

	
	/**
	 * A tapped row with a 6-digit code is refused with a hint to use ordinary trading. Any other
	 * code goes into the code field, whose watcher then starts the queries when it has 5 digits.
	 * Errors such as an index out of range are only printed.
	 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try{
			if(mJYCCCXMsg != null){
				String code = mJYCCCXMsg.resp_iZQDM[position - 1];
				
				if(code.length() == 6){
					Dialogs.showConfirmDialog("温馨提示", "确  定", "A股请在普通交易中下单") ;
				} else {
					isChicangSrc = true;
					et_trade_stockcode.setText(code == null ? "" : code);
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private void emptyData() {
	}

	
	
	/**
	 * After 200 ms, clears the form and selects the account whose exchange code is "6"; if several
	 * match, the last one wins. The account spinner stays disabled, and the order type goes back
	 * to the first entry. inputCode is not read.
	 */
	private void reBind(String inputCode){
		handler.postDelayed(new Runnable() {
			public void run() {
				initStartDataView();
				for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
					if (TradeAccounts.sJYSDM[i].equals("6")) {
						snr_trade_gddm.setSelection(i);
					}
					snr_trade_gddm.setEnabled(false);
				}
				if (snr_trade_gddm.getAdapter().getCount() != 0){
					snr_trade_bjfs.setSelection(0);
				}
			}
		}, 200);
			
			
	}
	
	/**
	 * Adds one tick to the current price. Callers first check that zxjc is not empty, because
	 * Float.parseFloat fails on null. Example: "10.20" plus tick "0.01" gives "10.21".
	 */
	private String getAddPrice(String sMax, String sNowPrice){
		float nowPrice = NumberUtils.toFloat(sNowPrice);
		float addPrice = nowPrice + Float.parseFloat(zxjc);
		return format(addPrice, sNowPrice);
	}
	
	/**
	 * Subtracts one tick and floors the result at zero. Example: "0.02" minus tick "0.05" gives
	 * -0.03, which becomes 0 and is returned as "0.00".
	 */
	private String getDelPrice(String sMin, String sNowPrice){
		float nowPrice = NumberUtils.toFloat(sNowPrice);
		float delPrice = nowPrice - Float.parseFloat(zxjc);
		if(delPrice <= 0){
			delPrice = 0;
		}
		return format(delPrice, sNowPrice);
	}
	
	/**
	 * The number of decimals follows the price it stepped from: more than two decimals there gives
	 * three places, otherwise two. Example: "1.234" gives "#0.000"; "12" or "12.5" gives "#0.00".
	 */
	private String format(Float f, String sNowPrice){
		boolean isThree = false;
		DecimalFormat format;
		if(sNowPrice.indexOf(".")>-1 && sNowPrice.substring(sNowPrice.indexOf(".")+1).length() > 2){
			isThree =true; 
		}
		if(isThree){
			format = new DecimalFormat("#0.000");
		} else {
			format = new DecimalFormat("#0.00");
		}
		String s_format = format.format(f);
		
		return s_format;
	}
	
	/**
	 * Adds one quantity step (sMSGS) to the field. Example: "300" with a step of "100" gives
	 * "400". Callers write "0" into an empty field first.
	 */
	private void addSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		et.setText(String.valueOf(number + Integer.parseInt(sMSGS)));
	}

	/**
	 * Subtracts one step and floors at zero. Example: "100" with a step of "200" gives -100, which
	 * is shown as "0".
	 */
	private void delSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		number = number - Integer.parseInt(sMSGS);
		if (number <= 0)
			number = 0;
		et.setText(String.valueOf(number));
	}
	private boolean isShowDialog = false;//标识弹出框是否显示
	
	/**
	 * Captures the form, then checks in order: a 5-digit code, a price, a digits-only quantity,
	 * and a price that is a whole number of ticks. The tick check scales both values by 1000.
	 * Example: tick 0.05 and price 10.23 give 10230 % 50 = 30, so the order is refused; 10.25
	 * gives 0 and passes.
	 */
	private void confirmTrade() {
		submitTraded = false;
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm
				.getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm
				.getSelectedItemPosition()];
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		submitTradeMmlb = mmlb;
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();
		
		if (StringUtils.isEmpty(submitTradeStockCode) || submitTradeStockCode.length() != 5) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的"
					+ Res.getString("txt_stock_code") + "！");
			isShowDialog = false;
		} else if (StringUtils.isEmpty(submitTradePrice)) {//委托价格不能为空
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
			isShowDialog = false;
	    } else if (StringUtils.isEmpty(submitTradeSl) || !NumberUtils.isDigits(submitTradeSl)) {//委托数量须为数字
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
			isShowDialog = false;
	    } else if(Math.round(NumberUtils.toFloat(zxjc)*1000) == 0 || Math.round(NumberUtils.toFloat(submitTradePrice)*1000) % Math.round(NumberUtils.toFloat(zxjc)*1000)!= 0 || NumberUtils.toFloat(submitTradePrice) == 0){//价格须为最小价差的整数倍且不为0；未知或为0的最小价差不放行
	    	Dialogs.showConfirmDialog("错误提示", "确定", "当前委托价格不满足最小价差！");
	    	isShowDialog = false;
	    } else {
			
			StringBuilder sb = new StringBuilder();
			sb.append("操作类别：").append(submitTradeBjfsTitle).append("\n");
			sb.append("证券代码：").append(submitTradeStockCode).append("\n");
			sb.append("证券名称：").append(submitTradeStockName).append("\n");
			sb.append("申报类型：");
			// The label follows the spinner position; only the sell list has a third entry.
			if(snr_trade_bjfs.getSelectedItemPosition() == 0){
				sb.append("增强限价盘");
			}else if(snr_trade_bjfs.getSelectedItemPosition() == 1){
				sb.append("竞价限价盘");
			}else if(snr_trade_bjfs.getSelectedItemPosition() == 2){
				sb.append("限价盘(零股卖出)");
			}
			
			sb.append("\n");
			sb.append("委托价格：").append(submitTradePrice).append(" 港元").append("\n");
			sb.append("委托数量：").append(submitTradeSl).append(" 股");
			sb.append("\n");
			sb.append("您确认委托此单吗？");
			
			// Cancel only closes the dialog and re-enables the submit button; the confirm button
			// sends the captured order.
			Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							isShowDialog = false;
						}
					}, "确定",new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							isShowDialog = false;
							tradeSubmit();
						}
					});
		}
	}

	/**
	 *提交交易 
	 */
	private void tradeSubmit(){
		TimerInterval.updateLastTradeTime();
		// A repeated confirm for the same captured order stops here without sending again.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
			return;
		}
		submitTraded = true;
		// Sends the values captured in confirmTrade together with the session's password and IDs.
		// The reply (JYWTQRMsg) or a timeout arrives in NetListener.
		JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM,
				TradeAccounts.jymm, submitTradeMmlb, submitTradeStockCode, submitTradeSl,
				submitTradePrice, "",
				TradeAccounts.tradeMark, TradeAccounts.deptID,
				TradeAccounts.customerId, "", "", "", "",
				DDYXSJLX, listener, EMsgLevel.normal, "jy_wtqr",
				8, this, null);
		// The quantity is cleared as soon as the order is sent, before any reply.
		et_trade_sl.setText("");
	}
	
	/**
	 * An empty field always takes jg, even "---". A non-empty field changes only for a user-set
	 * price that differs from it. A reply's price never overwrites a typed price; it only clears
	 * the user flag. Example: the field shows "10.20" and a reply brings "10.30", so the field
	 * stays "10.20".
	 */
	private void setJG(String jg,boolean isUserSet) {
		boolean toSet = false;
		
		if (isUserSet) {
			toSet = true;
			isUserInputPrice = true;
		} else {
			if (isUserInputPrice) {
				toSet = false;
				isUserInputPrice = false;
			} else {
				toSet = true;
			}
		}
		String nowJG = et_trade_jg.getText().toString();
		if(StringUtils.isEmpty(nowJG)){
			et_trade_jg.setText(jg);
		}else {
			if(!"---".equals(jg)){
			if(toSet){
				if(isUserSet && !TextUtils.equals(jg, nowJG)){
					et_trade_jg.setText(jg);
				}
			}
		}
		}
	}
	
	/**
	 * The tick, step and rate labels come from the fields, not from parameters, so the fields must
	 * be updated before this call. The unit labels change only when dw is not empty.
	 */
	private void setViewValue(String stockName, String jg, String kyje,
			String kmsl, String sz, String dw) {
		tv_trade_stockname.setText(stockName);
		setJG(jg,false);

		tv_trade_kyje.setText(kyje);
		tv_trade_kmsl.setText(kmsl);
		tv_trade_sz.setText(sz);
		if (!StringUtils.isEmpty(dw)) {
			tv_trade_dw.setText(dw);
			tv_trade_kmdw.setText(dw);
		}
		tv_trade_zxjc.setText(zxjc);
		tv_trade_msgs.setText(sMSGS);
		tv_trade_ckhl.setText(sCKHL);
	}

	/**
	 * Resetting the user flag lets the next reply's price fill the now-empty price field.
	 */
	private void initStartDataView() {
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("0.00");
		tv_trade_kmsl.setText("0");
		tv_trade_sz.setText("0.00");
		et_trade_sl.setText("");
		tv_trade_dw.setText("股");
		tv_trade_zxjc.setText("");
		tv_trade_msgs.setText("");

		isUserInputPrice = false;
	}

	/**
	 * sbTypes is the buy-side list (isSale true) and _sbTypes the sell-side list with its extra
	 * third entry.
	 */
	String[]				sbTypes		= { "增强限价盘","竞价限价盘" };
	String[]				_sbTypes	= { "增强限价盘", "竞价限价盘","限价盘(零股卖出)"};

	/**
	 * Without accounts this returns early, and the spinners get no adapters or listeners.
	 */
	private void initView() {
		if (TradeAccounts.sGDDM == null)
			return;

		String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
		for (int index = 0; index < gddm_titles.length; index++) {
			// Each account is labelled "abbreviation code". "[NULL]" is used when sJYSJC is
			// missing or shorter than sGDDM.
			if ((TradeAccounts.sJYSJC != null) && (TradeAccounts.sJYSJC.length > index))
				gddm_titles[index] = new StringBuilder(String.valueOf(TradeAccounts.sJYSJC[index])).append(" ").append(TradeAccounts.sGDDM[index]).toString();
			else
				gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_gddm.setAdapter(adapter);
	
		for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
			if (TradeAccounts.sJYSDM[i].equals("6")) {
				snr_trade_gddm.setSelection(i);
			}
		}
		

		if (snr_trade_gddm.getAdapter().getCount() != 0)
			snr_trade_bjfs.setSelection(0);
		// The account is chosen by code, not by the user.
		snr_trade_gddm.setEnabled(false);
		
		// Returning false keeps the touch for the spinner; the flag only marks that the next
		// selection came from the user.
		snr_trade_gddm.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(arg1.getAction() == MotionEvent.ACTION_UP) {
					isUserChangeGDDMReRequest = true;
				}
				return false;
			}
		});
		
		snr_trade_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				TimerInterval.updateLastTradeTime();
				if( isUserChangeGDDMReRequest ){
					onQuery5Data(false);
				} 
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		initStartDataView();
		

		ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, sbTypes);
		bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ArrayAdapter<String> _bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, _sbTypes);
		_bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		
		// The side sets the labels, the starting category, the order-type list and the title shown
		// in the confirmation dialog.
		isSale = bundle.getBoolean("TRADE_BUY_SALE");
		if (isSale) {
			mmlb = "3B";
			tv_trade_jg.setText("买入价格:");
			tv_trade_kmsl_label.setText("可买数量: ");
			tv_trade_sl.setText("买入数量: ");
			btn_trade_submit.setText("买入下单");

			
			snr_trade_bjfs.setAdapter(bsAdapter);
			submitTradeBjfsTitle = "港股通买入";
		} else {
			mmlb = "3S";
			tv_trade_jg.setText("卖出价格:");
			tv_trade_kmsl_label.setText("可卖数量: ");
			tv_trade_sl.setText("卖出数量: ");
			btn_trade_submit.setText("卖出下单");

			snr_trade_bjfs.setAdapter(_bsAdapter);
			submitTradeBjfsTitle = "港股通卖出";
		}
		
		et_trade_stockcode.setText(stockCode);
		tv_trade_stockname.setText(stockName);
		// The listener is attached after the adapter is set, so mmlb is initialised here by side
		// and not by a spinner callback.
		snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
	}

	/**
	 * HK Connect offers the same order types in every market; only the side picks the list (as in
	 * initView). A spinner that already holds the side's list is left alone, so the user's choice stays.
	 */
	private void setBjfsType(int i) {
		String[] types = isSale ? sbTypes : _sbTypes;
		// Example: on the buy side a spinner that already has 2 entries keeps its adapter and its
		// selection.
		if (snr_trade_bjfs.getCount() == types.length)
			return;
		ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(
				CA.getActivity(), android.R.layout.simple_spinner_item, types);
		bsAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_bjfs.setAdapter(bsAdapter);
	}
	/**
	 * Whatever the swipe direction, FENSHI moves to the five-level page (index 0) and every other
	 * page moves to the intraday page (index 1); the direction only picks the animations.
	 */
	private OnViewChangeListener onViewChangeListener = new OnViewChangeListener(){

		@Override
		public void onViewChange(Const.JY_ViewType currentViewType,Const.FangXiangType fxType) {
			View currentView;
			View nextView;
			
			if(fxType == Const.FangXiangType.RIGHT	) {
				if ( currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				} else if ( currentViewType == Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView    = wudangView;
					nextViewIndex = 0;
				}else {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				}
			} else {
				if ( currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				} else if (currentViewType == Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView    = wudangView;
					nextViewIndex = 0;
				} else {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				}
			}
			
			// Storing the index lets setPageShow reopen the same page on the next bind.
			bundle.putInt("JY_PAGE_INDEX", nextViewIndex);
			
			if(fxType == Const.FangXiangType.RIGHT	) {
				// A start time of -1 makes each animation start on its first drawn frame, so the
				// shared Animation objects can be reused.
				pushRightOutAnim.setStartTime(-1);
				pushLeftInAnim.setStartTime(-1);
				currentView.setAnimation(pushRightOutAnim);
				nextView.setAnimation(pushLeftInAnim);
			} else {
				pushLeftOutAnim.setStartTime(-1);
				pushRightInAnim.setStartTime(-1);
				currentView.setAnimation(pushLeftOutAnim);
				nextView.setAnimation(pushRightInAnim);
			}
			for(int i=0;i<viewList.size(); i++){
				if( i != nextViewIndex) {
					viewList.get(i).setVisibility(View.GONE);
				}
			}
			nextView.setVisibility(View.VISIBLE);
	
			viewFlow.setCurPoint(nextViewIndex);
			
			// Stops the timers of the page being left and re-binds the page being shown.
			viewDataDeal(currentView,nextView);
		}
	};

	/**
	 * Same switching as onViewChangeListener, typed as JYBuySaleHandle's listener for registration
	 * on the intraday view.
	 */
	private JYBuySaleHandle.OnViewChangeListener _onViewChangeListener = new JYBuySaleHandle.OnViewChangeListener(){

		@Override
		public void onViewChange(Const.JY_ViewType currentViewType,Const.FangXiangType fxType) {
			View currentView;
			View nextView;
			
			if(fxType == Const.FangXiangType.RIGHT	) {
				if ( currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				} else if ( currentViewType == Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView    = wudangView;
					nextViewIndex = 0;
				}else {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				}
			} else {
				if ( currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				} else if (currentViewType == Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView    = wudangView;
					nextViewIndex = 0;
				} else {
					currentView = wudangView;
					nextView    = fenshiView;
					nextViewIndex = 1;
				}
			}
			
			bundle.putInt("JY_PAGE_INDEX", nextViewIndex);
			
			if(fxType == Const.FangXiangType.RIGHT	) {
				pushRightOutAnim.setStartTime(-1);
				pushLeftInAnim.setStartTime(-1);
				currentView.setAnimation(pushRightOutAnim);
				nextView.setAnimation(pushLeftInAnim);
			} else {
				pushLeftOutAnim.setStartTime(-1);
				pushRightInAnim.setStartTime(-1);
				currentView.setAnimation(pushLeftOutAnim);
				nextView.setAnimation(pushRightInAnim);
			}
			for(int i=0;i<viewList.size(); i++){
				if( i != nextViewIndex) {
					viewList.get(i).setVisibility(View.GONE);
				}
			}
			nextView.setVisibility(View.VISIBLE);
	
			viewFlow.setCurPoint(nextViewIndex);
			
			viewDataDeal(currentView,nextView);
		}
	};

	/**
	 * A price tapped in the five-level quote counts as the user's price, so later replies do not
	 * overwrite it.
	 */
	private OnWuDangClickListener onWuDangClickListener = new OnWuDangClickListener() {
		@Override
		public void onWuDangClick(KFloat price) {
			setJG(price.toString(), true);
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
		}
	};
	
	/**
	 * The tags are the ViewInfo objects set in addView; views without a tag are skipped.
	 */
	public void viewDataDeal(View currentView, View nextView){
		if(currentView.getTag() != null)
			ViewProxy.toStopTimers((ViewInfo)currentView.getTag());
		if(nextView.getTag() != null) {
			IViewHandle handle = ((ViewInfo)nextView.getTag()).getHandle();
			if(handle != null)
				handle.onBind(context, bundle, (ViewInfo)nextView.getTag());
		}
	}
	
	/**
	 * The flag is cleared because this selection is made by code. The selected account stays when
	 * its numeric exchange code matches; otherwise the first matching account is chosen.
	 */
	private void setMarketID(int marketid) {
		isUserChangeGDDMReRequest = false;
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		boolean keep = selectindex >= 0 && selectindex < TradeAccounts.sJYSDM.length
				&& NumberUtils.isDigits(TradeAccounts.sJYSDM[selectindex])
				&& NumberUtils.toInt(TradeAccounts.sJYSDM[selectindex]) == marketid;
		// Example: sJYSDM {"1","2"}, market 2, selection 0: keep is false, so index 1 is selected.
		for (int i = 0; !keep && i < TradeAccounts.sJYSDM.length; i++) {
			if(NumberUtils.isDigits(TradeAccounts.sJYSDM[i])) {
				int jysdm = NumberUtils.toInt(TradeAccounts.sJYSDM[i]);
				if (jysdm == marketid) {
					if(selectindex != i) {
						snr_trade_gddm.setSelection(i);
						break;
					}
				}
			}
		}
		setBjfsType(marketid<4?(marketid%2):2);
	}
	
	/**
	 * Every call passes null, so the request goes on the foreground queue as a one-off. The
	 * HQFSMsg reply is handed to the intraday page.
	 */
	private void reqFsOrKLine(NetTimer timers) {
		EMsgLevel level                       = EMsgLevel.normal;
		EMsgQueueType foreground              = EMsgQueueType.foreground;
		EMsgQueueType queueType               = timers == null? foreground : EMsgQueueType.background; 
		
		HQServices.hq_fs(
				stockCode,
				0, 
				2,
				0,
				wMarketID,
				listener, queueType,
				level, 
				"hq_fs_trade", 5, this, timers);
	}

	
	private void onQuery5Data(boolean chgGddm) { // 查询可买卖数量及五档行情
		String zqdm = et_trade_stockcode.getText().toString().trim();
		// Only a 5-digit, all-digit code with accounts loaded is queried; the current price text
		// goes with it.
		if(!StringUtils.isEmpty(zqdm) && zqdm.length() == 5 && NumberUtils.isDigits(zqdm) && TradeAccounts.sJYSDM != null)
			reqKMGS(zqdm, et_trade_jg.getText().toString(),chgGddm);
	}

	/**
	 * The disclosure state is cleared before the reply arrives, so a stale text cannot trigger a
	 * dialog. The query uses the selected account and rides on the screen's timer.
	 */
	private void reqKMGS(String stockCode,String wtjg,boolean chgZQDM) {
		snr_trade_gddm.getSelectedItemPosition();
		snr_trade_bjfs.getSelectedItemPosition();
		sfJjts   = -1;
		jjtsSm   = null;
		xynr     = null;
		String sJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		String sGDDM = TradeAccounts.sGDDM[snr_trade_gddm
		              							.getSelectedItemPosition()];

	    //查询可卖数量
		JYServices.jy_kmgscx(mmlb, // 买卖类别
	    		sJYSDM, // 交易市场代码
	    		sGDDM, // 股东代码
	    		TradeAccounts.zjzh, // 资金帐号
	    		TradeAccounts.jymm, // 交易密码
	    		stockCode, // 证券代码
	    		wtjg, // 委托价格
	    		TradeAccounts.deptID, // 营业部代码
	    		TradeAccounts.customerId, // 客户号
	    		listener, // 回调函数
	    		EMsgLevel.normal, // 消息级别
	    		"jy_kmgscx", 6, this, timer);
		
	}
	/**
	 * Declining clears the code, which also resets the form through the watcher; accepting sends
	 * the signing request.
	 */
	private void showFXTS() {
		Dialogs.showConfirmDialogYesNo("风险揭示书", xynr, "不接受",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearForm();
						dialog.dismiss();
					}
				}, "接受", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqXYQS();
						dialog.dismiss();
					}
				});
	}

	private void clearForm() {
		et_trade_stockcode.setText("");
		initStartDataView();
	}

	/**
	 * Sends back sfJjts from the last reply together with the selected account; the JJXJBXYQSCXMsg
	 * reply shows the server's text.
	 */
	private void reqXYQS() {
		request.reqXYQSCX(listener, owner, 1, "", "A", Integer.toString(sfJjts), 
				TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()],//市场代码
				   TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()]);
	}
	

	private ConfirmListener confirmListener = new ConfirmListener();
	
	/**
	 * One shared instance whose flag is set before each dialog, so the most recent
	 * showConfirmDialog call decides the action.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener {

		private boolean isGotoWeituoChaxun = false;
		
		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
			if (isGotoWeituoChaxun)
			gotoWeituoChaxun();
		}
		
	}
	
	/**
	 *显示对话框
	 */
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun) {
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认", confirmListener, null);
	}
	
	/**
	 * Switches the left content frame to the "ggt_jy_drwt" menu through the bundle.
	 */
	private void gotoWeituoChaxun() {
		bundle.putString("TRADE_MENU_ID", "ggt_jy_drwt");
		
		ViewGuide.reBindView("base_frame_content_left",bundle);
	}
	
	/**
	 * Dispatches each reply by its message type. The quantity replies fill the form and child
	 * pages, the order replies show a result dialog, and the agreement reply shows its text.
	 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {

			if (msg instanceof HQFSMsg) {

				HQFSMsg hqFsMsg = (HQFSMsg) msg;
				
				if(fenshiHandle != null)
					fenshiHandle.setData(hqFsMsg);
				
			} else if (msg instanceof JYKMGSCXMsg) { // 可买卖数量查询

				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				stockName = jykmgscxMsg.resp_pszName;
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				
				String kyje = jykmgscxMsg.resp_sZJKYS; // 可买金额
				String kmsl = jykmgscxMsg.resp_sKMSL; // 可买数量
				// Buy side: first sell level, then first buy level, then previous close. Example:
				// sell1 "---" and buy1 "10.20" give "10.20".
				String jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();// 卖一价
				if (jg.equals("---")){																						// 展示买一价
					jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString(); 
					if(jg.equals("---")){
						jg = new KFloat(jykmgscxMsg.resp_nZrsp).toString(); 
					}
				}
				// Any category ending in "S" uses the sellable quantity and prefers the first buy
				// level instead.
				if (mmlb.equals("3S") || mmlb.equals("2S") || mmlb.equals("4S")) {
					kmsl = jykmgscxMsg.resp_sGFKYS; // 含买卖力可卖数量
					jg = new KFloat(jykmgscxMsg.resp_nBjg1).toString();
					if (jg.equals("---")) {
						jg = new KFloat(jykmgscxMsg.resp_nSjg1).toString();
						if(jg.equals("---")){					
							jg = new KFloat(jykmgscxMsg.resp_nZrsp).toString(); 
						}
					}
				}
				// When every fallback is "---", the field gets an empty price instead.
				if (jg.equals("---"))
					jg = ""; 

				String sz = "0.0";
				// The step buttons start from this price when the price field is empty.
				mDefaultPrice = jg;
				zxjc = jykmgscxMsg.resp_sZXJC;
				sCKHL = jykmgscxMsg.resp_sCKHL;
				sMSGS = jykmgscxMsg.resp_sZXDW;
				setViewValue(stockName, jg, kyje, kmsl, sz, jykmgscxMsg.resp_sWTDW);

				kfZrsp = new KFloat(jykmgscxMsg.resp_nZrsp);
				if(wudangHandle != null){
					wudangHandle.setData(jykmgscxMsg);
				}
				sfJjts           = jykmgscxMsg.resp_wSFJJTS;
				jjtsSm           = jykmgscxMsg.resp_wsFXTSSM;
				xynr             = jykmgscxMsg.resp_wsXYNR;
				// A non-empty agreement text opens the disclosure dialog on every such reply.
				if(!StringUtils.isEmpty(xynr)) {
					showFXTS();
				}
			} else if(msg instanceof JYSJKMGSCXMsg) {
				JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg) msg;
				stockName = jysjkmgscxMsg.resp_pszName;
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				
				String kyje = jysjkmgscxMsg.resp_sZJKYS; // 可买金额
				String kmsl = jysjkmgscxMsg.resp_sKMSL; // 可买数量
				String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();// 卖一价		
				// Unlike JYKMGSCXMsg, the buy side has no further fallback, and the sell side
				// falls back straight from buy1 to the previous close.
				if (mmlb.equals("3S") || mmlb.equals("2S") || mmlb.equals("4S") ) {
					kmsl = jysjkmgscxMsg.resp_sGFKYS; // 含买卖力可卖数量
					jg = new KFloat(jysjkmgscxMsg.resp_nBjg1).toString();
					if (jg.equals("---")) {
						jg = new KFloat(jysjkmgscxMsg.resp_nZrsp).toString();
					}
				}
				String sz = "1.0"; // 市值

				// The reply's market ID replaces wMarketID, and the account selection is matched
				// to it.
				wMarketID = jysjkmgscxMsg.resp_wMarketID;
				setMarketID(wMarketID);
				mDefaultPrice = jg;
				// This reply carries no tick, lot or exchange rate: the previous stock's are dropped,
				// so the step buttons wait and an order is refused until a quantity reply gives them.
				zxjc = null;
				sCKHL = null;
				sMSGS = null;
				setViewValue(stockName, jg, kyje, kmsl, sz, jysjkmgscxMsg.resp_sWTDW);
				kfZrsp = new KFloat(jysjkmgscxMsg.resp_nZrsp);
				if(wudangHandle != null){
					wudangHandle.setData2(jysjkmgscxMsg);
				}
				sfJjts      = jysjkmgscxMsg.resp_wSFJJTS;
				jjtsSm      = jysjkmgscxMsg.resp_wsFXTSSM;
				xynr        = jysjkmgscxMsg.resp_wsXYNR;
				if(!StringUtils.isEmpty(xynr)) {
					showFXTS();
				}
			} else if(msg instanceof JYKMMGSMsg) {
				jykmmgsMsg = (JYKMMGSMsg)msg;
				short count = jykmmgsMsg.resp_wCount;
				// A single match is applied at once. Several matches go to the name spinner plus a
				// chooser dialog. No match blanks the name.
				if(count == 1){
					tv_trade_stockname.setVisibility(View.VISIBLE);
					snr_trade_stockname.setVisibility(View.GONE);
					itemSelected(0);
				} else if(count > 1){
					tv_trade_stockname.setVisibility(View.GONE);
					snr_trade_stockname.setVisibility(View.VISIBLE);
					// After setAdapter the first callback is automatic, so countSelected starts
					// again from 0.
					countSelected = 0; //countSelected置为0
					String[] names = new String[count];
					for(int i=0; i< count ; i++){
						String JYSJC = "";
						for (int j = 0;j<TradeAccounts.sJYSDM.length;j++) {
							// Each entry is labelled with the exchange abbreviation whose numeric
							// code equals the entry's market ID. The label stays empty when no
							// account matches or the matching one has no abbreviation.
							if(NumberUtils.isDigits(TradeAccounts.sJYSDM[j]) && NumberUtils.toInt(TradeAccounts.sJYSDM[j]) == jykmmgsMsg.resp_wMarketID_s[i]
									&& TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > j){
								JYSJC = TradeAccounts.sJYSJC[j];
							}
						}
						names[i] = jykmmgsMsg.resp_pszName_s[i] + "（" + JYSJC + "）";
					}
					// The tip names the first entry's code.
					String tips = "您输入的证券代码“" + jykmmgsMsg.resp_pszCode_s[0] + "”在多个市场存在，请选择您要操作的证券";
					
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, names);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					snr_trade_stockname.setAdapter(adapter);
					
					//countSelected = 0 , 弹出对话框
					Dialogs.showStockMarketDialog("选择证券名称", tips, names, snr_trade_stockname, tv_trade_stockname);
				} else {
					tv_trade_stockname.setVisibility(View.VISIBLE);
					snr_trade_stockname.setVisibility(View.GONE);
					tv_trade_stockname.setText("");
				}
			} else if (msg instanceof JYWTQRMsg) {
				// 交易确认
				JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				// After the result dialog is closed, the screen moves to the order query menu.
				showConfirmDialog(jywtqrMsg.resp_sXX, true);
			} else if (msg instanceof JYSJWTQRMsg) {
				// 交易确认
				JYSJWTQRMsg jysjwtqrMsg = (JYSJWTQRMsg) msg;
				showConfirmDialog(jysjwtqrMsg.resp_sXX, true);
			} else if (msg instanceof JJXJBXYQSCXMsg) { // 协议查询及签署
				JJXJBXYQSCXMsg xyqsMsg = (JJXJBXYQSCXMsg) msg;
				
				Dialogs.showConfirmDialog("提示", "确定", xyqsMsg.resp_xx_s);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {

			// When the server gave no text, a timeout on an order shows its own note with the same
			// jump to the order query and stops here. Other timeouts fall through to the general
			// handling.
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg)) {
				EMsgStatus errorStatus = msg.getMsgStatus();
				switch (errorStatus) {
				case netErrorTimeout:
				case sentTimeout:
					if (msg instanceof JYWTQRMsg || msg instanceof JYSJWTQRMsg) {
						showConfirmDialog("数据请求发送超时！", true);
						return errorMsg;
					}
				}
			}

			// A failed quantity query empties the five-level page. Intraday errors return here
			// without any dialog.
			if (msg instanceof JYKMGSCXMsg) { 
				if(wudangHandle != null)
					wudangHandle.resetData();
			} else if(msg instanceof JYSJKMGSCXMsg) {   
			} else if(msg instanceof JYKMMGSMsg) {
			} else if(msg instanceof HQFSMsg) {
				return errorMsg;
			}           
			
			errorMsg = super.onError(msg, false);
			// Only one error dialog is open at a time; isShow is cleared when it is closed.
			if (!isShow) {
				isShow = true;
				Dialogs.showConfirmDialogYes("错误提示", errorMsg, "确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								isShow = false;
							}
						});
			}
			
			return errorMsg;
		}
	}

	private Runnable setEnableAmountRun = new Runnable() {
		@Override
		public void run() {
			onQuery5Data(true);
		}
	};

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
			if (v.equals(iv_trade_jg_add)) {
				// The price buttons act only after a code is entered and a quantity response gave
				// the tick. An empty price field steps from mDefaultPrice, and the quantity is then
				// queried again at the new price.
				if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString()
						.trim()) && !StringUtils.isEmpty(zxjc)){
				String price = et_trade_jg.getText().toString().trim();
				if(StringUtils.isEmpty(price))
					price = mDefaultPrice;
				price = getAddPrice(TradeViewDrawer.mMaxPrice.toString(),price);
				setJG(price ,true);
				onQuery5Data(false);

				}

			} else if (v.equals(iv_trade_jg_del)) {
				if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString()
						.trim()) && !StringUtils.isEmpty(zxjc)){
					String price = et_trade_jg.getText().toString().trim();
					if(StringUtils.isEmpty(price))
						price = mDefaultPrice;
					price = getDelPrice(TradeViewDrawer.mMinPrice.toString(),price);
					setJG(price,true);
					onQuery5Data(false);
				}
				
			} else if (v.equals(iv_trade_sl_add)) {
				// The quantity buttons likewise wait for the lot size of a quantity response.
				if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString()
						.trim()) && !StringUtils.isEmpty(sMSGS)){
					if (StringUtils.isEmpty(et_trade_sl.getText().toString()
							.trim()))
						et_trade_sl.setText("0");
					addSL(et_trade_sl);
				}
				
			} else if (v.equals(iv_trade_sl_del)) {
				if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString()
						.trim()) && !StringUtils.isEmpty(sMSGS)){
					if (StringUtils.isEmpty(et_trade_sl.getText().toString()
							.trim()))
						et_trade_sl.setText("0");
					delSL(et_trade_sl);
				}
				
			}
		}
	};
	
	/**
	 * True while an error dialog from NetListener is open.
	 */
	private boolean isShow = false;
	
	/**
	 * Collects both child pages in list order, restores the saved page, and wires the children's
	 * callbacks to this screen. It also loads the four 600 ms swap animations.
	 */
	private void addView() {
		viewList = new ArrayList<View>();
		viewFlow = (ViewFlow)CA.getView("currentIndexTitle");
		viewFlow.setTotalCount(2);
		wudangView = CA.getView("jy_wudang_layout");	
		fenshiView = CA.getView("jy_fenshi_layout");
		
		viewList.add(wudangView);
		viewList.add(fenshiView);
		
		setPageShow();
		
		ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		wudangInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_wudang_layout");
		// The five-level page's handle must be a GGTJYBuySaleWuDangHandle for this cast.
		wudangHandle = (GGTJYBuySaleWuDangHandle)wudangInfo.getHandle();
		if(wudangHandle != null) {
			wudangHandle.setOnViewChangeListener(onViewChangeListener);
			wudangHandle.setOnWuDangClickListener(onWuDangClickListener);
		}
		// The tags let viewDataDeal and setPageShow reach each page's ViewInfo.
		wudangView.setTag(wudangInfo);
		
		fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_fenshi_layout");
		fenshiHandle = (JYGGTFenShiView)fenshiInfo.getHandle();
		if(fenshiHandle != null) {
			fenshiHandle.setOnViewChangeListener(_onViewChangeListener);
		}
		fenshiView.setTag(fenshiInfo);
		
		pushRightOutAnim = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.push_right_out);
		pushRightOutAnim.setDuration(600);
		
		pushLeftInAnim = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.push_left_in);
		pushLeftInAnim.setDuration(600);

		pushLeftOutAnim = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.push_left_out);
		pushLeftOutAnim.setDuration(600);
		
		pushRightInAnim = AnimationUtils.loadAnimation(CA.getActivity(),
				R.anim.push_right_in);
		pushRightInAnim.setDuration(600);
	}
	
	private void setPageShow() {
		// Bundle.getInt returns 0 when the key is absent, so the five-level page shows first.
		int pageIndex = bundle.getInt("JY_PAGE_INDEX");
		viewFlow.setCurPoint(pageIndex);
		
		for(int i=0;i<viewList.size(); i++){
			if( i == pageIndex) {
				viewList.get(i).setVisibility(View.VISIBLE);
			}else {
				viewList.get(i).setVisibility(View.GONE);
				if(viewList.get(i).getTag() != null)
					ViewProxy.toStopTimers((ViewInfo)viewList.get(i).getTag());
			}
		}
	}
	
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Clearing the preset values makes the next bind start with a blank form.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
		if(fenshiHandle != null)
			fenshiHandle.resetData();
	}
	
	/**
	 * During trading time each tick restarts the timer, queries quantity and quote again, and
	 * re-requests the intraday data 300 ms later for a 5-digit code; outside it the timer is
	 * paused.
	 */
	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			if (TimerInterval.duringTradeTime()) {
				timer.start();
				onQuery5Data(false);
				if(!StringUtils.isEmpty(stockCode) && stockCode.length() == 5) {
					handler.postDelayed(new Runnable() {
						public void run() {
							reqFsOrKLine(null);//分时k线
						}
					}, 300);
				}
				
			} else {
				timer.pause();
			}
		}
	}
	
	private class TradeSaleBuyOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			// Position maps to category by side. Example: sell side position 2 gives "4S". The buy
			// list has only 2 entries.
			if (parent.equals(snr_trade_bjfs)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				
				if (isSale) {
					if (position == 0)
						mmlb = "3B";
					else if (position == 1)
						mmlb = "2B";

				} else {
					if (position == 0)
						mmlb = "3S";
					else if (position == 1)
						mmlb = "2S";
					else if (position == 2)
						mmlb = "4S";

				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Applies one entry of the multi-market reply. Price order: sell1 then buy1 for buying, buy1
	 * then sell1 for selling, then the previous close; an all-"---" result becomes empty. The
	 * entry also sets the market ID and account before the form is filled.
	 */
	private void itemSelected(int index) {
		stockName = jykmmgsMsg.resp_pszName_s[index];
		stockCode = jykmmgsMsg.resp_pszCode_s[index];
		String kyje = jykmmgsMsg.resp_sZJKYS_s[index]; // 可买金额
		String kmsl = jykmmgsMsg.resp_sKMSL_s[index]; // 可买数量
		String jg = new KFloat(jykmmgsMsg.resp_nSjg1_s[index]).toString();// 卖一价
		if (jg.equals("---")) {
			jg = new KFloat(jykmmgsMsg.resp_nBjg1_s[index]).toString();
		}
		
		if (mmlb.equals("3S") || mmlb.equals("2S") || mmlb.equals("4S")) {
			kmsl = jykmmgsMsg.resp_sGFKYS_s[index]; // 含买卖力可卖数量
			jg = new KFloat(jykmmgsMsg.resp_nBjg1_s[index]).toString();
			if (jg.equals("---")) {
				jg = new KFloat(jykmmgsMsg.resp_nSjg1_s[index]).toString();
			}
		}
		if (jg.equals("---")){
			jg = new KFloat(jykmmgsMsg.resp_nZrsp_s[index]).toString(); 
		}
		if (jg.equals("---"))
			jg = "";

		String sz = "0.0"; // 市值
		wMarketID = jykmmgsMsg.resp_wMarketID_s[index];
		setGDDM(wMarketID, jykmmgsMsg.resp_sGDDM_s[index]);
		mDefaultPrice = jg;
		setViewValue(stockName, jg, kyje, kmsl, sz, jykmmgsMsg.resp_sWTDW_s[index]);
		kfZrsp = new KFloat(jykmmgsMsg.resp_nZrsp_s[index]);
		if(wudangHandle != null){
			wudangHandle.setData3(jykmmgsMsg,index);
		}
		sfJjts           = jykmmgsMsg.resp_wSFJJTS_s[index];
		jjtsSm           = jykmmgsMsg.resp_wsFXTSSM_s[index];
		xynr             = jykmmgsMsg.resp_wsXYNR_s[index];
		if(!StringUtils.isEmpty(xynr)) {
			showFXTS();
		}
	}
	/**
	 * Unless the user touched the account spinner, selects the account whose code equals the
	 * entry's. The flag is cleared either way, so it affects only one reply.
	 */
	private void setGDDM(int marketid, String gddm) {
		if(!isUserChangeGDDMReRequest) {
			int selectindex = snr_trade_gddm.getSelectedItemPosition();
			for (int i = 0; i < TradeAccounts.sGDDM.length; i++) {
				if(TradeAccounts.sGDDM[i].equals(gddm)) {
					if(selectindex != i) {
						snr_trade_gddm.setSelection(i);
						break;
					}
				}
			}
		}
		isUserChangeGDDMReRequest =false;
		setBjfsType(marketid<4?(marketid%2):2);
	}
	
	/**
	 * Stops the refresh indicator before handling each reply. A usable holdings reply replaces the
	 * rows; otherwise the list shows its empty view.
	 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
				refreshingComplete();
				
				if(msg instanceof JYCCCXMsg) {
					mJYCCCXMsg = (JYCCCXMsg) msg;
					if(response.respChiCangQuery(mJYCCCXMsg, titles.length, ids)) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			
			String errorMsg = super.onError(msg, false);
			
			// A failed holdings query drops the old reply and rows and falls back to a default
			// message; the error dialog is shown for every failure.
			if(msg instanceof JYCCCXMsg) {
				response.clearListDatas();
				mJYCCCXMsg = null;
				if(StringUtils.isEmpty(errorMsg)) errorMsg = "没有找到满足条件的数据！";
			}
			
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg) ;
			
			return errorMsg;
		}
	}

	/**
	 * Implemented by the switching listener that the five-level page calls when it is swiped.
	 */
	public interface OnViewChangeListener {
		void onViewChange(Const.JY_ViewType currentViewType, Const.FangXiangType fxType);
	}

	/**
	 * Called by the five-level page with a tapped price, which setJG then applies as the user's
	 * price.
	 */
	public interface OnWuDangClickListener {
		void onWuDangClick(KFloat price);
	}
	
}
