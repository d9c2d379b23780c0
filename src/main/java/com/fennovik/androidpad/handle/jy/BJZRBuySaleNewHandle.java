/*
 * Drives an order-entry screen whose flag picks buy (even) or sell (odd) labels. onBind wires the
 * widgets, builds the quote-type tables and registers a repeating timer. A six-character code, a
 * price edit or a timer tick queries available funds and quantity, and NetListener writes the
 * reply into the form and the quote page. confirmTrade copies the form into submit fields and
 * shows a summary, and tradeSubmit then sends a limit or market order. A two-page flow swaps the
 * quote page and a time-share chart, and flags 2 to 5 also load a list whose rows fill the form.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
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

public class BJZRBuySaleNewHandle extends BaseJYListViewHandle {
	/**
	 * Market id from the latest available-quantity reply. setMarketID uses it to pick the
	 * quote-type row, and it goes with the code in the time-share request; it stays 0 until a
	 * reply arrives.
	 */
	private short wMarketID = 0;

	private Spinner snr_trade_gddm;// 股东代码
	private EditText et_trade_stockcode;// 证券代码
	private TextView tv_trade_stockname;// 证券名称
	private Spinner snr_trade_stockname;// 证券选择
	private LinearLayout llayout_bjfs;// 报价方式
	private Spinner snr_trade_bjfs;// 报价方式
	private TextView tv_trade_jg;// 卖出价格,买入价格
	private EditText et_trade_jg;// 卖出价格,买入价格
	private EditText et_trade_sl;// 数量
	private ImageView iv_trade_jg_add;// 价格加
	private ImageView iv_trade_jg_del;// 价格减
	private ImageView iv_trade_sl_add;// 数量加
	private ImageView iv_trade_sl_del;// 数量减
	private TextView tv_trade_kyje;// 可用金额
	private TextView tv_trade_kmsl_label;// 可卖/买数量
	private TextView tv_trade_kmsl;// 最大可卖/买数量
	private TextView tv_trade_dw;// 单位
	private TextView tv_trade_kmdw;//单位
	private TextView tv_trade_sz;// 市值
	private TextView tv_trade_sl;// 买卖数量
	private LinearLayout llayout_dfxw;// 对方席位
	private TextView tv_trade_dfxw;// 对方席位
	private EditText et_trade_dfxw;// 对方席位
	private LinearLayout llayout_ydbh;// 约定编号
	private TextView tv_trade_ydbh;// 约定编号
	private EditText et_trade_ydbh;// 约定编号
	private Button btn_trade_submit;// 下单按钮
	private EditText et_trade_dfgd;// 对方股东
	private TextView tv_trade_dfgd;// 对方股东
	private LinearLayout lLayout_DFGD;// 对方股东

	private int[] nZjcj_s, nCjss_s, nCjjj_s;
	private KFloat[] kfBjg_s = null;
	private int[] kLineCjss_s;
	private KFloat[] kfBsl_s = null;
	private KFloat[] kfSjg_s = null;
	private KFloat[] kfSsl_s = null;
	private int[][] kLineDatas;
	private KFloat kfZgcj;
	private KFloat kfZdcj;
	private KFloat kfZjcj = new KFloat();
	private KFloat kfZrsp;
	private KFloat kfMaxVol;
	private String sZTJ = "---";
	private String sDTJ = "---";
	private KFloat kfZTJ = new KFloat();
	private KFloat kfDTJ = new KFloat();
	private KFloat kfKLineMaxPrice = new KFloat();
	private KFloat kfKLineMinPrice = new KFloat();
	private KFloat kfKLineMaxVol = new KFloat();


	/**
	 * Snapshot of the form taken in confirmTrade. The confirm dialog's OK button submits these
	 * values, so the order sent matches the summary that was shown.
	 */
	private String submitTradeJYSDM;
	private String submitTradeGDDM;
	private String submitTradeStockCode;
	private int submitTradeBjfsIndex;
	private String submitTradePrice;
	private String submitTradeSl;
	/**
	 * Reset to false by each confirmTrade and set true by tradeSubmit, so a second OK on the same
	 * confirmation is refused with a notice instead of sending the order again.
	 */
	private boolean submitTraded;
	private String submitTradeDfxw;
	private String submitTradeYdbh;

	/**
	 * Rows are the quote-type lists for market groups 0, 1 and 2, chosen in setMarketID, and
	 * columns follow the quote-type spinner. In wtTypes_ids an empty id means a fixed-price order,
	 * and a non-empty id is the market-order type that tradeSubmit sends.
	 */
	private String[][] wtTypes;
	private String[][] wtTypes_ids;//报价方式代码
	/**
	 * Starts at -1 so the first setBjfsType call always installs an adapter; afterwards it is the
	 * row of wtTypes and wtTypes_ids currently shown.
	 */
	private int wtTypesIndex = -1;

	private String stockCode;
	private String stockName;
	/**
	 * Once true, setJG without isUserSet no longer overwrites a non-empty price, so reply prices
	 * do not replace what the user typed. initStartDataView clears it when a new code is entered.
	 */
	private boolean isUserInputPrice = false;

	private View.OnClickListener mOnClickListener;

	private AdapterView.OnItemSelectedListener onSelectedLinstener = new TradeSaleBuyOnItemSelectedListener();
	private NetListener listener = new NetListener();
	/**
	 * Repeats at the quote interval and is registered with NetTimerMgr in onBind. TimerListener
	 * restarts or pauses it according to trading hours, and the quantity requests are tied to it.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "TradeSaleBuyHandle", TimerInterval.HQ_TIME_INTERVAL, true);

	private Handler handler = new Handler();
	/**
	 * 0 while no code has been entered; it becomes non-zero when a code comes from the bundle or
	 * reaches six characters. When the code then drops below six characters, the form is reset
	 * once through reBind and the counter returns to 0, so further deletions do not reset it
	 * again.
	 */
	private int isInput = 0;// 判断是否从handle请求过来
	/**
	 * Read from a dimension resource in onBind. 1 gives each market group its own quote-type list;
	 * any other value gives all three groups the default list.
	 */
	private int wt_type = 0;// 1：区分不同市场的委托，0：一样的委托
	private Logger log = Logger.getLogger();
	/**
	 * Values 0 to 9 select the trade kind. Even is buy and odd is sell in the labels; 2 to 5 need
	 * a counterparty seat and an agreement number; 4 and 5 also show the counterparty shareholder;
	 * 6 and 7 use the alternative quantity request; only 2 to 5 load the order list.
	 */
	public int xxzr_buysale_flag = 0;
	/**
	 * Private and only ever set to true in this class, so every re-query it guards runs.
	 */
	private boolean isSale = true;

	/**
	 * Command version passed with the order-list request in req.
	 */
	int mCmdVersion = 2;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	/**
	 * Both are cleared right after each quantity request; jykmmgsMsg is set again when the reply
	 * arrives.
	 */
	private JYKMGSCXMsg mJYKMGSCXMsg = null;
	private JYKMMGSMsg jykmmgsMsg = null;

	/**
	 * Set when the user lifts a finger on the account spinner, so its selection callback
	 * re-queries. setMarketID clears it before selecting an account itself, so a selection made by
	 * code does not trigger another query.
	 */
	private boolean isUserChangeGDDMReRequest = false;// 用户修改股东代码，则重新查询
	private boolean isChicangSrc = false;// 请求来源是持仓

	/**
	 * Counts selection callbacks of the stock-name spinner. From the second callback on, the
	 * spinner is hidden and the plain name text is shown instead.
	 */
	private int countSelected = 0;
	/**
	 * Price taken from the latest quantity reply. The price plus and minus buttons start from it
	 * when the price field is empty.
	 */
	private  String mDefaultPrice;//默认价格，推荐价格

	private boolean haskLineData;// k线图数据接收标记
	private boolean hasFsData;// 分时数据接收标记
	private boolean isShuRu=false;//此用户是否在输入,不然会被代码覆盖
	/**
	 * Trade category code chosen from the flag in initView. confirmTrade labels the quantity as
	 * bought for 1b, 1e, 1g and 1j, and the quantity reply switches to the sell-side fields for
	 * 1s, 1f, 1h and 1k.
	 */
	private String mmlb;//1e 是买,1f是卖

	/**
	 * Column titles and ids for the order list. They are loaded from resources in initView and
	 * used by initListViews and by the list reply parser.
	 */
	private String[] titles;
	private int[] ids;
	
	// region ViewPager
	private ViewFlow viewFlow;
	private List<View> viewList = null;
	private View wudangView;
	private View fenshiView;
	private ViewInfo wudangInfo;
	private ViewInfo fenshiInfo;
	/**
	 * Index of the page shown after the last swipe: 0 for the quote page, 1 for the chart. It is
	 * also stored in the bundle as JY_PAGE_INDEX.
	 */
	private int nextViewIndex = 0;
	Animation pushRightOutAnim = null;
	Animation pushLeftInAnim = null;
	Animation pushLeftOutAnim = null;
	Animation pushRightInAnim = null;
	// endregion ViewPager

	private JYBJZRYXDCXMsg mJYBJZRYXDCXMsg;
	private CXListNetListener cxListener = new CXListNetListener();

	/**
	 * Order matters here. Widgets are looked up and listeners attached before initView fills the
	 * spinners and writes the code, which fires the code watcher. The bundle's prefill values are
	 * applied after initView, and the stock keys are then cleared so the next bind with the same
	 * bundle starts empty.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;
		// A missing key reads as 0, the first buy kind.
		xxzr_buysale_flag = bundle.getInt("xxzr_buysale_flag");//偶数为买入，奇数为卖出
		emptyData();
		wtTypesIndex = -1;
		wt_type = Res.getDimen("wt_type");

		/**
		 * 当wt_type为1时，深圳、上海与其他市场分别使用各自的委托类型；
		 * 否则三者都使用默认的委托类型。
		 */
		if (wt_type == 1) {
			// Rows 0 and 1 get their own lists and row 2 the default one. setMarketID maps a
			// market id below 4 to id % 2 and any other id to 2, so ids 0 and 2 use row 0 and ids
			// 1 and 3 use row 1.
			wtTypes = new String[][] { 
					Res.getStringArray("wt_shenzhen"),
					Res.getStringArray("wt_shanghai"),
					Res.getStringArray("wt_default") 
				};
			wtTypes_ids = new String[][] { 
					Res.getStringArray("wt_shenzhen_ids"),
					Res.getStringArray("wt_shanghai_ids"),
					Res.getStringArray("wt_default_ids") 
				};
		} else {
			wtTypes = new String[][] { 
					Res.getStringArray("wt_default"),
					Res.getStringArray("wt_default"), 
					Res.getStringArray("wt_default") 
				};			
			wtTypes_ids = new String[][] { 
					Res.getStringArray("wt_default_ids"),
					Res.getStringArray("wt_default_ids"),
					Res.getStringArray("wt_default_ids") 
				};			
		}
		
		// A code passed in the bundle marks the form as prefilled. A missing or empty code is
		// stored as "", so later length checks never see null.
		stockCode = this.bundle.getString("TRADE_STOCK_CODE");
		if(StringUtils.isEmpty(stockCode)){//未赋值的，为空
			stockCode = "";
			isInput = 0;
		}else{//赋值了的，则加1
			isInput++;
		}
		stockName = this.bundle.getString("TRADE_STOCK_NAME");
		if(StringUtils.isEmpty(stockName)){//同上
			stockName = "";
		}
		log.e("BjzrSaleBuyHandle", String.format("onBind():::stockCode=[%s], stockName=[%s]", stockCode, stockName));

		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
		// Only a code of exactly six characters starts work: the form is cleared, the quantity
		// query runs after 50 ms and the chart request after 300 ms. stockCode is updated first
		// because the chart request reads it. Any other length after a prefilled or searched code
		// resets the form through reBind.
		et_trade_stockcode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastTradeTime();
				et_trade_stockcode.getText().toString().trim();
				if(s.toString().length() == 6){
					stockCode=s.toString();
					initStartDataView();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onQuery5Data(true);
						}
					}, 50);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							reqFsOrKLine(null);
						}
					}, 300);
					/* 设置为用户真正在搜索股票 */
					isInput++;
				}else{
					if(isInput != 0){
						isInput = 0;
						reBind("");//如果要改变，则应当重新来过
					}
				}
			}
		});
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		llayout_bjfs = (LinearLayout) CA.getView("LLayout_BJFS");
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");
		tv_trade_jg = (TextView) CA.getView("tv_trade_jg");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		// Any hardware key on the price field marks the price as user-entered; returning false
		// still lets the field handle the key.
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
				// The on-screen keyboard sends no key events, so a change made while the field has
				// focus counts as user-entered too.
				if (et_trade_jg.hasFocus()) {
					isUserInputPrice = true;
				}
			}
		});
		// Leaving the price field re-queries, because the quantity request sends the current price
		// text as the order price.
		et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			 	if(!hasFocus){//失去焦点时,重新查询可买卖数量
					if(isSale){
						onQuery5Data(false);
					}
				}
			}
		});
		Sys.setEditTextDecDigit(et_trade_jg, 3);

		snr_trade_stockname = (Spinner) CA.getView("snr_trade_stockname");
		snr_trade_stockname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				countSelected++;
				log.e("TradeSaleBuyHandle", "onItemSelected:" + countSelected);
				if (countSelected > 1) { 
					snr_trade_stockname.setVisibility(View.GONE);
					tv_trade_stockname.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		tv_trade_kyje = (TextView) CA.getView("tv_trade_kyje");
		tv_trade_kmsl_label = (TextView) CA.getView("tv_trade_kmsl_label");
		tv_trade_kmsl = (TextView) CA.getView("tv_trade_kmsl");
		tv_trade_sz = (TextView) CA.getView("tv_trade_sz");
		tv_trade_sl = (TextView) CA.getView("tv_trade_sl");
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		tv_trade_kmdw = (TextView)CA.getView("tv_trade_kmdw");
		lLayout_DFGD = (LinearLayout) CA.getView("LLayout_DFGD");
		tv_trade_dfgd = (TextView) CA.getView("tv_trade_dfgd");
		et_trade_dfgd = (EditText) CA.getView("et_trade_dfgd");
		llayout_dfxw = (LinearLayout) CA.getView("LLayout_DFXW");
		tv_trade_dfxw = (TextView) CA.getView("tv_trade_dfxw");
		et_trade_dfxw = (EditText) CA.getView("et_trade_dfxw");
		llayout_ydbh = (LinearLayout) CA.getView("LLayout_YDBH");
		tv_trade_ydbh = (TextView) CA.getView("tv_trade_ydbh");
		et_trade_ydbh = (EditText) CA.getView("et_trade_ydbh");
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		iv_trade_jg_add = (ImageView) CA.getView("iv_trade_jg_add");
		iv_trade_jg_del = (ImageView) CA.getView("iv_trade_jg_del");
		iv_trade_sl_add = (ImageView) CA.getView("iv_trade_sl_add");
		iv_trade_sl_del = (ImageView) CA.getView("iv_trade_sl_del");
		// One listener serves all four step buttons. The price steps act only when the quote type
		// is fixed-price (position 0 or an empty type id) and a code is present. An empty price
		// steps from mDefaultPrice, so a default of 9.99 and a plus tap give 10.00.
		mOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				if (v.equals(iv_trade_jg_add)) {//加
					//当前非固定价委托，则屏蔽加减
					if (snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) {
					}else{
						if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
							String price = et_trade_jg.getText().toString().trim();
							if(StringUtils.isEmpty(price)){
								price = mDefaultPrice;
							}
							price = getAddPrice(TradeViewDrawer.mMaxPrice.toString(),price);
							setJG(price,true);
						}
					}
				} else if (v.equals(iv_trade_jg_del)) {//减
					if (snr_trade_bjfs.getSelectedItemPosition() != 0&& !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])) {
					}else{
						if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
							String price = et_trade_jg.getText().toString().trim();
							if(StringUtils.isEmpty(price)){
								price = mDefaultPrice;
							}
							price = getDelPrice(TradeViewDrawer.mMinPrice.toString(),price);
							setJG(price,true);
						}
					}
				} else if (v.equals(iv_trade_sl_add)) {
					// An empty quantity is set to "0" first, so addSL jumps to 30000.
					if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
						if(StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
							et_trade_sl.setText("0");
						}
						addSL(et_trade_sl);					
					}
				} else if (v.equals(iv_trade_sl_del)) {
					if(!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
						if(StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
							et_trade_sl.setText("0");
						}
						delSL(et_trade_sl);					
					}
				}
			}
		};

		iv_trade_jg_add.setOnClickListener(mOnClickListener);
		iv_trade_jg_del.setOnClickListener(mOnClickListener);
		iv_trade_sl_add.setOnClickListener(mOnClickListener);
		iv_trade_sl_del.setOnClickListener(mOnClickListener);

		// addView runs before the timer starts, so wudangHandle and fenshiHandle are set before
		// any reply can reach NetListener.
		addView();
		btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		// The timer listener is attached before the timer is registered.
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);
		initView();//初始元控件的显示
		// For a passed-in code, the price, counterparty seat, agreement number and quantity come
		// from the bundle; with no code, the stored price is blanked.
		if (!StringUtils.isEmpty(stockCode)) {
			setJG(this.bundle.getString("TRADE_STOCK_PRICE"), false);
			et_trade_dfxw.setText(this.bundle.getString("YXDDFXW"));
			et_trade_ydbh.setText(this.bundle.getString("YXDYDBH"));
			et_trade_sl.setText(bundle.getString("YXDSBSL"));
		}else{//不赋值股票代码,以及价格,赋值为空
			this.bundle.putString("TRADE_STOCK_PRICE", "");
		}

		// Clearing these keys keeps a later bind with this bundle from prefilling the same stock
		// again; stopTimers clears them too.
		bundle.putString("TRADE_STOCK_CODE","");
		bundle.putString("TRADE_STOCK_NAME","");
		bundle.putString("MODE_ID","");
		// The code watcher already scheduled a chart request 300 ms out when initView wrote a
		// six-character code; this call requests the chart at once.
		if (!StringUtils.isEmpty(stockCode)) {
			if(stockCode.length() == 6){					
				reqFsOrKLine(null);
			}
		}	
					
		initListViews();
		// Flags 0, 1 and 6 to 9 have no order list, so its header is hidden and the list emptied.
		// reqPullDownData and the quantity reply also skip the list request for these flags.
		if(xxzr_buysale_flag == 0||xxzr_buysale_flag == 1||xxzr_buysale_flag == 6||xxzr_buysale_flag == 7 || xxzr_buysale_flag == 8 || xxzr_buysale_flag == 9){
			jy_list_header.setVisibility(View.GONE);
			clearData();
			setListData(null, null);
		}
		
		
	}

	/**
	 * The titles come from initView, which onBind has already run. Only pull-down refresh is
	 * enabled, and reqPullDownData decides whether that loads anything.
	 */
	@Override
	public void initListViews(){
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.bjzr_yxd_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	/**
	 * The refreshing indicator stays until CXListNetListener calls refreshingComplete on success
	 * or on error.
	 */
	private void req(){
		showRefreshing();
		request.reqBJZRYXDCX_2(cxListener, stockCode, owner, mCmdVersion);
	}
	
	 // clear data
	private void emptyData(){
		// Drops the cached quote arrays and the chart and K-line received flags before a new bind.
		hasFsData = false;
		haskLineData = false;
		kfBjg_s = null;
		kfBsl_s = null;
		kfSjg_s = null;
		kfSsl_s = null;
	}

	/**
	 * Runs 200 ms later on the main handler. It clears the form and the list and moves the account
	 * and quote-type spinners back to their first entries.
	 */
	private void reBind(final String inputCode){
		handler.postDelayed(new Runnable(){
			public void run() {
				initStartDataView();
				clearData();
				setListData(null, null);
				if(snr_trade_gddm.getAdapter().getCount() != 0){					
					snr_trade_gddm.setSelection(0);//股东代码置为0,
				}
				if (snr_trade_gddm.getAdapter().getCount() != 0) {
					snr_trade_bjfs.setSelection(0);	
				}
			}
		}, 200);
	}
	
	/**
	 * 增加订单价格
	 * @param sMax 最高价(未使用)
	 * @param sNowPrice 当前价格
	 * @return
	 */
	private String getAddPrice(String sMax , String sNowPrice){
		// Adds 0.01 as a float and formats the sum with the decimals of the current string. "10.5"
		// gives "10.51" and "1.234" gives "1.244"; the step is 0.01 for three-decimal prices too.
		float ftemp;
		ftemp = NumberUtils.toFloat(sNowPrice)+(float)0.01;
		return format(ftemp,sNowPrice);
	}
	/**
	 * 减少订单价格
	 * @param sMin 最低价(未使用)
	 * @param sNowPrice 当前价格
	 * @return
	 */
	private String getDelPrice(String sMin,String sNowPrice){
		// Subtracts 0.01 and floors the result at zero. "10.00" gives "9.99", and "0.005" gives 0,
		// formatted as "0.000".
		float ftemp;
		ftemp = NumberUtils.toFloat(sNowPrice)-(float)0.01;
		if(ftemp <= 0.00){
			ftemp = (float) 0.00;
		}

		return format(ftemp,sNowPrice);
	}
	
	/**
	 * Uses three decimals only when the current price string has more than two digits after its
	 * point, otherwise two. "12" and "12.5" get two and "12.345" gets three. DecimalFormat rounds
	 * the float sum, which hides float error such as 10.5f + 0.01f not being exactly 10.51.
	 */
	private String format(Float f , String sNowPrice){
		boolean isThree = false ;
		DecimalFormat format;
		if(sNowPrice.indexOf(".") > -1)
			if(sNowPrice.substring(sNowPrice.indexOf(".")+1).length()>2)
				isThree = true;
		
		if(isThree){
			format = new DecimalFormat("#0.000");
		}else{
			format = new DecimalFormat("#0.00");
		}
		String s_format = format.format(f);
		return s_format;
	}


	/**
	 * 增加数量
	 */
	private void addSL(EditText et) {
		// A non-positive count jumps to 30000; otherwise 100 is added. Empty or "0" gives 30000,
		// 30000 gives 30100, and -50 gives 29950.
		int number = NumberUtils.toInt(et.getText().toString().trim());
		//数量为空时直接加到30000股,否则每次加100股
		if (number <= 0) {
			number += 30000;
		}else{
			number += 100;
		}
		et.setText(String.valueOf(number));
	}

	/**
	 * 减少数量
	 */
	private void delSL(EditText et) {
		// Subtracts 100 and floors at zero, so 250 gives 150 and 50 gives 0.
		int number = NumberUtils.toInt(et.getText().toString().trim());
		number -= 100;
		if (number <= 0) {
			number = 0;
		}
		et.setText(String.valueOf(number));
	}

	/**
	 * 委托确认对话框
	 */
	private void confirmTrade() {
		// Checks in this order and stops at the first failure with a dialog: a six-character code,
		// a price when the fixed-price type is chosen, an all-digit quantity, then for flags 2 to
		// 5 the counterparty seat and agreement number. It then pads the price to three decimals
		// and shows a summary whose OK button calls tradeSubmit.
		submitTraded = false;
		// The account spinner was filled from TradeAccounts.sGDDM in the same order, so its
		// position indexes both parallel arrays.
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()];
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		snr_trade_bjfs.getSelectedItem().toString();
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();
		submitTradeDfxw = "";
		submitTradeYdbh = "";
		// The seat and agreement number are sent only for flags 2 to 5; other flags submit empty
		// strings.
		switch (xxzr_buysale_flag) {
		case 2:
		case 3:
		case 4:
		case 5:
			submitTradeDfxw = et_trade_dfxw.getText().toString();
			submitTradeYdbh = et_trade_ydbh.getText().toString();
			break;
		}


		
		if (!StringUtils.isEmpty(submitTradeStockCode) && submitTradeStockCode.length() == 6) {
			// A market-order type may leave the price empty; the fixed-price type at index 0 may
			// not.
			if (StringUtils.isEmpty(submitTradePrice) && submitTradeBjfsIndex == 0) {
				Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
			} else if (!StringUtils.isEmpty(submitTradeSl) && NumberUtils.isDigits(submitTradeSl)) {
				if (4 == xxzr_buysale_flag || 5 == xxzr_buysale_flag || 2 == xxzr_buysale_flag || 3 == xxzr_buysale_flag) {
					if (StringUtils.isEmpty(submitTradeDfxw)) {
						Dialogs.showConfirmDialog("错误提示", "确定", "请输入对方席位！");
						return;
					}
					if (StringUtils.isEmpty(submitTradeYdbh)) {
						Dialogs.showConfirmDialog("错误提示", "确定", "请输入约定编号！");
						return;
					}
				}
				// 价格补足三位小数
				if(submitTradePrice.indexOf(".") == -1){
					// Pads the price to three decimals: "12" becomes "12.000", "12.5" becomes
					// "12.500" and "12.55" becomes "12.550". A trailing or leading point, as in
					// "12." or ".5", is rejected as malformed, and three or more decimals pass
					// unchanged.
					submitTradePrice += ".000";
				}else{
					if(submitTradePrice.substring(submitTradePrice.length()-1, submitTradePrice.length()).equalsIgnoreCase(".") || submitTradePrice.substring(0, 1).equalsIgnoreCase(".")){
						Dialogs.showConfirmDialog("错误提示", "确定", "委托价格输入格式错误！");
						return;
					}else{
						String mSPrice = submitTradePrice.substring(submitTradePrice.indexOf(".")+1, submitTradePrice.length());
						if(!StringUtils.isEmpty(mSPrice)){
							int len = mSPrice.length();
							if(len == 1){
								submitTradePrice += "00";
							} else if(len == 2){
								submitTradePrice += "0";
							}
						}else{
							submitTradePrice += "000";
						}
					}
				}
					
				final StringBuilder sb = new StringBuilder();
				sb.append("\n股东代码：").append(submitTradeGDDM);
				sb.append("\n证券名称：").append(submitTradeStockName);
				sb.append("\n" + Res.getString("txt_stock_code") + "：").append(submitTradeStockCode);
				// Index 0 shows the padded price; any other quote type shows a market-order label
				// instead.
				if (submitTradeBjfsIndex == 0) {
					sb.append("\n委托价格：").append(submitTradePrice);
					sb.append(" 元");
				} else {
					sb.append("\n委托价格：").append("市价委托");
				}
				
				if(mmlb.equals("1b") || mmlb.equals("1e")|| mmlb.equals("1g")|| mmlb.equals("1j")){//买入时
					sb.append("\n买入股数：");
				}else{//卖出时
					sb.append("\n卖出股数：");
				}
				sb.append(submitTradeSl);
				sb.append(" 股");
				if (4 == xxzr_buysale_flag || 5 == xxzr_buysale_flag || 2 == xxzr_buysale_flag || 3 == xxzr_buysale_flag) {
					sb.append("\n对方席位：").append(submitTradeDfxw);
					sb.append("\n约定编号：").append(submitTradeYdbh);
				}
				sb.append("\n您确认委托此单吗？");
				// Cancel has no listener and only closes the dialog; OK dismisses it and submits
				// the snapshot.
				Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						tradeSubmit();
					}
				});
			} else {
				Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
			}
		} else {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的" + Res.getString("txt_stock_code") + "！");
		}
	}

	/**
	 * 提交委托
	 */
	private void tradeSubmit() {
		// Fixed-price orders go through jy_wtqr_xxzr with the price and the counterparty
		// shareholder. Other quote types go through jy_sjwtqr with an empty price and the type id
		// from wtTypes_ids. Replies go to NetListener, where an order reply clears the code and
		// offers the order query.
		TimerInterval.updateLastTradeTime();

		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
		} else {
			String dfgddm = et_trade_dfgd.getText().toString();
			// Marked before sending, so a repeated OK while the request is pending is refused.
			submitTraded = true;
			if (submitTradeBjfsIndex == 0) {// 限价委托
				JYServices.jy_wtqr_xxzr(//
						submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, mmlb, submitTradeStockCode,//
						submitTradeSl, submitTradePrice, "", TradeAccounts.tradeMark, TradeAccounts.deptID,//
						TradeAccounts.customerId, submitTradeDfxw, submitTradeYdbh, "", dfgddm, "1",//
						listener, EMsgLevel.normal, "jy_wtqr", 6, this, null);
			} else {// 市价委托
				JYServices.jy_sjwtqr(//
						submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, mmlb, submitTradeStockCode,// 
						submitTradeSl, "", wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex], "", TradeAccounts.tradeMark, TradeAccounts.deptID,// 
						TradeAccounts.customerId, listener, EMsgLevel.normal, "jy_sjwtqr", 0, this, null);
			}
			// The quantity field is emptied once the order is sent, so the next order starts
			// without a quantity.
			et_trade_sl.setText("");
		}

	}

	/*
	 * 设置报价
	 */
	private void setJG(String jg, boolean isUserSet) {
		//当前非固定价委托，则显示市价委托
		if(snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()])){
			// A market-order type clears and disables the price field, since such orders carry no
			// price.
			et_trade_jg.setText("");
			et_trade_jg.setHint("市价委托");
			et_trade_jg.setEnabled(false);
		}else{
			// A price is written only for flags 6 and 7 or when isUserSet is true. An empty field
			// always takes the value. A filled field takes it only when jg is not "---" and either
			// isUserSet is true or the user has not typed a price. Example: flag 6, typed 10.20,
			// reply 10.25 keeps 10.20.
			if(xxzr_buysale_flag == 6 || xxzr_buysale_flag == 7 || isUserSet){
				boolean toSet;
				if (isUserSet) {
					toSet = true;
					// A value set by a button or a quote tap counts as the user's price, so later
					// replies do not overwrite it.
					isUserInputPrice = true;
				} else toSet = isUserInputPrice ? false : true;

				String nowJG = et_trade_jg.getText().toString();
				if(StringUtils.isEmpty(nowJG)){
					// 没有输入,直接赋值
					et_trade_jg.setText(jg);
				}else{// 已经输入
					if (!"---".equals(jg)) {// 校验jg
						if (toSet) et_trade_jg.setText(jg); // 赋值
					}
				}
			}
		}
	}

	/*
	 * 设置价格，可卖数量，可用金额
	 */
	private void setViewValue(String stockName, String jg, String kyje, String kmsl, String sz, String dw) {
		// The price goes through setJG and its rules. The unit is written only when the reply has
		// one; otherwise the default set by initStartDataView stays.
		tv_trade_stockname.setText(stockName);
		setJG(jg, false);//设置价格
		tv_trade_kyje.setText(kyje);// 可用金额
		tv_trade_kmsl.setText(kmsl);// 可卖/买数量
		tv_trade_sz.setText(sz);// 市值
		if(!StringUtils.isEmpty(dw)){
			tv_trade_dw.setText(dw); // 单位
			tv_trade_kmdw.setText(dw);
		}
	}

	/** 初始化数据界面 **/
	private void initStartDataView() {
		// Resets the form for a new code, including isUserInputPrice, so the next reply may fill
		// the price. The code, account and quote type are kept.
		try {
			tv_trade_stockname.setText("");// 证券名称
			et_trade_jg.setText(""); // 卖出价格,买入价格
			tv_trade_kyje.setText("0.00");// 可用金额
			tv_trade_kmsl.setText("0");// 最大可卖/买数量
			tv_trade_sz.setText("0.00");// 市值
			et_trade_sl.setText("");
			tv_trade_dw.setText("股");
			isUserInputPrice = false;
			et_trade_dfxw.setText("");
			et_trade_ydbh.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/* 为Handle设置相应的界面信息 **/
	private void initView() {
		// Runs only when account codes are loaded. It builds account labels as the exchange
		// abbreviation plus the account code, using a "[NULL]" prefix when the abbreviation array
		// is shorter. It then sets mmlb, the buy or sell labels, which counterparty rows show and
		// the list columns, and finally writes the code, which fires the code watcher.
		if (TradeAccounts.sGDDM != null) {
			String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
			for (int index = 0; index < gddm_titles.length; index++) {
				if(TradeAccounts.sJYSJC == null || TradeAccounts.sJYSJC.length <= index){
					gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
				}else{
					gddm_titles[index] = TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_gddm.setAdapter(adapter);
			// A touch release on the account spinner marks the next selection as the user's, so
			// only user choices re-query the available quantity.
			snr_trade_gddm.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if (arg1.getAction() == MotionEvent.ACTION_UP) {
						isUserChangeGDDMReRequest = true;
					}
					return false;
				}
			});
			snr_trade_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					TimerInterval.updateLastTradeTime();
					if (isUserChangeGDDMReRequest) onQuery5Data(false);
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
			initStartDataView();
			// Flags 6 and 8 share one code, as do flags 7 and 9.
			switch (xxzr_buysale_flag) {//根据买卖标志设置买卖类别
			case 0:
				mmlb = "1e";
				break;
			case 1:
				mmlb = "1f";
				break;
			case 2:
				mmlb = "1g";
				break;
			case 3:
				mmlb = "1h";
				break;
			case 4:
				mmlb = "1j";
				break;
			case 5:
				mmlb = "1k";
				break;
			case 6:
				mmlb = "1b";
				break;
			case 7:
				mmlb = "1s";
				break;
			case 8:
				mmlb = "1b";
				break;
			case 9:
				mmlb = "1s";
				break;
			}

			//根据买卖标志设置界面文字
			switch (xxzr_buysale_flag) {
				case 0:
				case 2:
				case 4:
				case 6:
				case 8:
					tv_trade_jg.setText("买入价格:");//买入价格
					tv_trade_kmsl_label.setText("可买数量:");//可买数量
					tv_trade_sl.setText("买入数量:");	//买入数量
					btn_trade_submit.setText("买入下单");	//下单
					break;
				case 1:
				case 3:
				case 5:
				case 7:
				case 9:
					tv_trade_jg.setText("卖出价格:");	//卖出价格
					tv_trade_kmsl_label.setText("可卖数量:");	//可卖数量
					tv_trade_sl.setText("卖出数量:");	//卖出数量
					btn_trade_submit.setText("卖出下单");	//下单
					break;
			}
			// Flags 4 and 5 fall through to 2 and 3, so they show the shareholder row as well as
			// the seat and agreement rows. INVISIBLE keeps the space of the seat and agreement
			// rows, while GONE removes the shareholder row.
			switch (xxzr_buysale_flag) {
			case 0:
			case 1:
			case 6:
			case 7:
			case 8:
			case 9:
				llayout_dfxw.setVisibility(View.INVISIBLE);	//对方席位
				lLayout_DFGD.setVisibility(View.GONE);	//对方股东
				llayout_ydbh.setVisibility(View.INVISIBLE);	//约定编号
				break;
			case 4:
			case 5:
				lLayout_DFGD.setVisibility(View.VISIBLE);	//对方股东
			case 2:		
			case 3:		
				llayout_dfxw.setVisibility(View.VISIBLE);	//对方席位
				llayout_ydbh.setVisibility(View.VISIBLE);	//约定编号
				break;
			}
			// The quote-type row is always hidden here, so the user cannot pick another type, and
			// each new quote-type adapter starts on its first entry, the fixed-price one.
			llayout_bjfs.setVisibility(View.GONE);
			titles = Res.getStringArray("bjzrYXDCXTitles");
			ids = Res.getIntArray("bjzrYXDCXIds");
			et_trade_stockcode.setText(stockCode);
			tv_trade_stockname.setText(stockName);
			// Starts with row 0; setMarketID switches rows once a reply gives the market.
			setBjfsType(0);
		}
	}
	/**
	 * 填充报价方式
	 *
	 * @param i wtTypesInx
	 */
	private void setBjfsType(int i) {
		// Rebuilds the adapter only when the row changes, so replies for the same market keep the
		// current selection.
		if (wtTypesIndex != i) {
			wtTypesIndex = i;
			ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, wtTypes[i]);
			bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bsAdapter);
		}
	}
	/** 按市场代码选中股东代码,并设置报价方式 **/
	private void setMarketID(int marketid) {
		// Keeps the current account when its exchange code already equals marketid; otherwise it
		// selects the first other account whose numeric exchange code matches, skipping
		// non-numeric codes. The user flag is cleared first, so this selection does not re-query.
		// The market is then mapped to a quote-type row: 3 gives 1, 2 gives 0, and 5 gives 2.
		isUserChangeGDDMReRequest = false;
		int selectindex;
		int count;
		// 选中本marketID相同的的第一个股东代码展示
		selectindex = snr_trade_gddm.getSelectedItemPosition();
		count = TradeAccounts.sJYSDM.length;
		if (selectindex >= 0 && selectindex < count && NumberUtils.isDigits(TradeAccounts.sJYSDM[selectindex])
				&& NumberUtils.toInt(TradeAccounts.sJYSDM[selectindex]) == marketid) count = 0;// 当前已是本市场的股东代码则保持
		for (int i = 0; i < count; i++) {
			if (!NumberUtils.isDigits(TradeAccounts.sJYSDM[i])) continue;

			if (NumberUtils.toInt(TradeAccounts.sJYSDM[i]) != marketid || selectindex == i) continue;
			snr_trade_gddm.setSelection(i);
			break;
		}
		if(marketid<4){
			marketid = marketid%2;
		}else{
			marketid = 2;
		}
		setBjfsType(marketid);//设置报价方式
	}
	/** 按股东代码选中,并设置报价方式 */
	private void setGDDM(int marketid, String gddm) {
		int selectindex;
		int count;
		// 选中与gddm相同的股东代码展示
		if (!isUserChangeGDDMReRequest) {
			selectindex = snr_trade_gddm.getSelectedItemPosition();
			count = TradeAccounts.sGDDM.length;
			for (int i = 0; i < count; i++) {
				if (TradeAccounts.sGDDM[i].equals(gddm) && selectindex != i) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}
		}

		isUserChangeGDDMReRequest = false;
		if(marketid<4){
			marketid = marketid%2;
		}else{
			marketid = 2;
		}
		setBjfsType(marketid);
	}

	/**
	 * Without a timer the time-share request uses the foreground queue, and with one it uses the
	 * background queue; every call here passes null. It sends stockCode and the wMarketID of the
	 * last reply.
	 */
	private void reqFsOrKLine(NetTimer timers) {
		EMsgLevel level = EMsgLevel.normal;
		EMsgQueueType queueType = EMsgQueueType.foreground;/**发送队列类型 */
		/* 分时 */
		queueType = (timers == null ? EMsgQueueType.foreground : EMsgQueueType.background);

		HQServices.hq_fs(stockCode, 0, 2, 0, 
				wMarketID, listener, queueType, level, "hq_fs_trade", 5, this, timers);
	}

	/** 读取前五档买卖（需要计时器控制调用) */
	private void onQuery5Data(boolean chgZQDM) {
		// Returns without a request unless the code is six digits and account exchange codes are
		// loaded. Flags 6 and 7 use reqKMGS_6; all others use reqKMGS.
		String code = et_trade_stockcode.getText().toString();
		if (StringUtils.isEmpty(code) || code.length() != 6 || !NumberUtils.isDigits(code)||TradeAccounts.sJYSDM==null) return;
		if(xxzr_buysale_flag != 6 && xxzr_buysale_flag != 7){
			reqKMGS(code, et_trade_jg.getText().toString(),chgZQDM);
		}else{
			reqKMGS_6(code, et_trade_jg.getText().toString(),chgZQDM);
		}
	}
	/**
	 * Same guard as onQuery5Data, but it always uses reqKMGS_6; itemClick calls it for flags 6 and
	 * 7.
	 */
	private void onQuery5Data_6(boolean chgZQDM) {
		String code = et_trade_stockcode.getText().toString();
		if (StringUtils.isEmpty(code) || code.length() != 6 || !NumberUtils.isDigits(code)||TradeAccounts.sJYSDM==null) return;
		reqKMGS_6(code, et_trade_jg.getText().toString(),chgZQDM);
	}
	/**
	 * When the code changed or no name is shown yet, the exchange and account are sent empty, so
	 * the request is not bound to the selected account; otherwise the selected account's codes are
	 * sent. The current price text goes as the order price, and the reply is handled by
	 * NetListener.
	 */
	private void reqKMGS(String stockCode, String wtjg, boolean chgZQDM) {
		/* 请求可买卖股数 */
		int gddmIndex = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String sJYSDM = "";
		String sGDDM = "";
		boolean flag = false;

		String stockName = tv_trade_stockname.getText().toString();
		if (chgZQDM || "".equals(stockName))
			flag = true;
		if (!flag || isChicangSrc) {
			if (isChicangSrc) {// 来自持仓
				isChicangSrc = false;
			}
			sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
			sGDDM = TradeAccounts.sGDDM[gddmIndex];
		}
		if (bjfsIndex != 0 && bjfsIndex != -1) {
			JYServices.jy_kmmgs_xxzr(sJYSDM, sGDDM, TradeAccounts.zjzh, stockCode,//
					"",//
					TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm,//
					mmlb, "0",  wtjg,//
					"", "", "", "", "1", "", "", listener, EMsgLevel.normal,//
					"jy_kmmgs", 4, this, timer);
		}else{
			JYServices.jy_kmmgs_xxzr(sJYSDM, sGDDM, TradeAccounts.zjzh, stockCode, //
					"",//
					TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm,//
					mmlb, "0",  wtjg,//
					"", "", "", "", "1", "", "", listener, EMsgLevel.normal,//
					"jy_kmmgs", 4, this, timer);
		}
		mJYKMGSCXMsg = null;
		jykmmgsMsg = null;
	}
	/**
	 * Chooses the exchange and account the same way as reqKMGS; the request differs in one
	 * trailing string argument and in the numeric argument.
	 */
	private void reqKMGS_6(String stockCode, String wtjg, boolean chgZQDM) {
		/* 请求可买卖股数 */
		int gddmIndex = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String sJYSDM = "";
		String sGDDM = "";
		boolean flag = false;
		String stockName = tv_trade_stockname.getText().toString();
		if (chgZQDM || "".equals(stockName))
			flag = true;
		if (!flag || isChicangSrc) {
			if (isChicangSrc) {// 来自持仓
				isChicangSrc = false;
			}
			sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
			sGDDM = TradeAccounts.sGDDM[gddmIndex];
		}
		if (bjfsIndex != 0 && bjfsIndex != -1) {
			JYServices.jy_kmmgs_xxzr(sJYSDM, sGDDM, TradeAccounts.zjzh,stockCode, //
					"",//
					TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm,//
					mmlb, "0",  wtjg,//
					"", "", "", "", "1", "", "0", listener, EMsgLevel.normal,//
					"jy_kmmgs", 6, this, timer);
		}else{
			JYServices.jy_kmmgs_xxzr(sJYSDM, sGDDM, TradeAccounts.zjzh, stockCode, //
					"",//
					TradeAccounts.deptID, TradeAccounts.customerId, TradeAccounts.jymm,//
					mmlb, "0",  wtjg,//
					"", "", "", "", "1", "", "0", listener, EMsgLevel.normal,//
					"jy_kmmgs", 6, this, timer);
		}
		mJYKMGSCXMsg = null;
		jykmmgsMsg = null;
	}

	/**
	 * One shared ConfirmListener serves these dialogs, and each call sets whether its OK button
	 * opens the order query.
	 */
	private void showConfirmDialog(String msg,boolean gotoWeituoChaxun){
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null,msg,"确认",confirmListener,null);
	}
	
	/**
	 * Rebinds the left content frame with the order-query menu id, carrying the rest of the
	 * current bundle.
	 */
	public void gotoWeituoChaxun(){
		bundle.putString("TRADE_MENU_ID", "xxzr_drwtcx");
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	/**
	 * Sets up a two-page flow: page 0 is the five-level quote layout and page 1 the time-share
	 * chart. Each page view is tagged with its ViewInfo so setPageShow and viewDataDeal can stop
	 * its timers or rebind its handle. The handles found by frame name receive the swipe listener,
	 * and the quote handle also receives the price-tap listener.
	 */
	private void addView() {
		viewList = new ArrayList<View>();

		viewFlow = (ViewFlow) CA.getView("currentIndexTitle");
		viewFlow.setTotalCount(2);

		wudangView = CA.getView("jy_wudang_layout");
		fenshiView = CA.getView("jy_fenshi_layout");

		viewList.add(wudangView );
		viewList.add(fenshiView);

		setPageShow();

		ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		wudangInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_wudang_layout");
		wudangHandle = (JYBuySaleWuDangHandle) wudangInfo.getHandle();
		if (wudangHandle != null) {
			wudangHandle.setOnViewChangeListener(onViewChangeListener);
			wudangHandle.setOnWuDangClickListener(onWuDangClickListener);
		}
		wudangView.setTag(wudangInfo);
		fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "jy_fenshi_layout");
		fenshiHandle = (JYFenShiView) fenshiInfo.getHandle();
		if (fenshiHandle != null) {
			fenshiHandle.setOnViewChangeListener(onViewChangeListener);
		}
		fenshiView.setTag(fenshiInfo);

		// Four 600 ms slide animations, one pair per swipe direction.
		pushRightOutAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_right_out);
		pushRightOutAnim.setDuration(600L);
		pushLeftInAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_left_in);
		pushLeftInAnim.setDuration(600L);
		pushLeftOutAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_left_out);
		pushLeftOutAnim.setDuration(600L);
		pushRightInAnim = AnimationUtils.loadAnimation(CA.getActivity(), R.anim.push_right_in);
		pushRightInAnim.setDuration(600L);

	}

	/**
	 * Shows the page stored in JY_PAGE_INDEX, which is 0, the quote page, when the key is missing,
	 * and stops the timers of every hidden page.
	 */
	private void setPageShow() {
		int pageIndex = bundle.getInt("JY_PAGE_INDEX");
		viewFlow.setCurPoint(pageIndex);
		for (int i = 0; i < viewList.size(); i++) {
			if (i == pageIndex) {
				viewList.get(i).setVisibility(View.VISIBLE);
			} else {
				viewList.get(i).setVisibility(View.GONE);
				if (viewList.get(i).getTag() != null) {
					ViewProxy.toStopTimers((ViewInfo) viewList.get(i).getTag());
				}
			}
		}
	}

	// 停止当前页的计时器,并绑定下一页
	public void viewDataDeal(View currentView, View nextView) {
		// Stops the outgoing page's timers, then binds the incoming page's handle with this
		// handle's context and bundle.
		if (currentView.getTag() != null) {
			ViewProxy.toStopTimers((ViewInfo) currentView.getTag());
		}
		if (nextView.getTag() != null) {
			IViewHandle handle = ((ViewInfo) nextView.getTag()).getHandle();
			if (handle != null) {
				handle.onBind(context, bundle, (ViewInfo) nextView.getTag());
			}
		}
	}

	// ViewFlow＋WuDangViewpager＋FenShi

	private JYBuySaleHandle.OnViewChangeListener onViewChangeListener = new JYBuySaleHandle.OnViewChangeListener() {
		// With two pages, either swipe direction leads to the other page; the direction only picks
		// the animation pair. An unknown view type is treated as the quote page.
		@Override
		public void onViewChange(Const.JY_ViewType currentViewType,
								 Const.FangXiangType fxType) {
			View currentView = null;
			View nextView = null;
			if (fxType == Const.FangXiangType.RIGHT) {
				if (currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView = fenshiView;
					nextViewIndex = 1;
				} else if (currentViewType ==  Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView = wudangView;
					nextViewIndex = 0;
				} else {
					currentView = wudangView;
					nextView = fenshiView;
					nextViewIndex = 1;
				}

			} else {
				if (currentViewType == Const.JY_ViewType.WUDANG) {
					currentView = wudangView;
					nextView = fenshiView;
					nextViewIndex = 1;
				} else if (currentViewType == Const.JY_ViewType.FENSHI) {
					currentView = fenshiView;
					nextView = wudangView;
					nextViewIndex = 0;
				} else {
					currentView = wudangView;
					nextView = fenshiView;
					nextViewIndex = 1;
				}
			}

			// Stored so that setPageShow reopens the same page on the next bind.
			bundle.putInt("JY_PAGE_INDEX", nextViewIndex);

			if (fxType == Const.FangXiangType.RIGHT) {
				// -1 is Animation.START_ON_FIRST_FRAME, so each reused animation starts on the
				// next draw instead of from an old start time.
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

			for (int i = 0; i < viewList.size(); i++) {
				if (i != nextViewIndex) {
					viewList.get(i).setVisibility(View.GONE);
				}
			}
			nextView.setVisibility(View.VISIBLE);

			// 点哪页，对应的视点就显示哪个index
			viewFlow.setCurPoint(nextViewIndex);

			viewDataDeal(currentView, nextView);
		}
	};

	private JYBuySaleWuDangHandle wudangHandle;
	private JYFenShiView fenshiHandle;
	/**
	 * List positions run one ahead of the reply arrays, so position 1 reads index 0. The code is
	 * written first because its watcher clears the price, seat and agreement number for a
	 * six-character code, and the row's values are written after that. Missing data, such as a
	 * null reply after a failed load, is caught and logged.
	 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
						  long id) {
		super.itemClick(parent,view,position,id);
		int selectIndex = position - 1;
		try{
			String code = mJYBJZRYXDCXMsg.resp_sYXZQDM_s[selectIndex];
			switch (xxzr_buysale_flag) {
				case 0:
				case 8:
					et_trade_stockcode.setText((code==null)?"":code);
					// Marked as user-entered, so setJG keeps later quote replies from replacing
					// the row's price.
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data(false);
					break;
				case 1:
				case 9:
					et_trade_stockcode.setText((code==null)?"":code);
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data(false);
					break;
				case 2:
				case 4:
					et_trade_stockcode.setText((code==null)?"":code);
					et_trade_dfxw.setText(mJYBJZRYXDCXMsg.resp_sYXXWDM_s[selectIndex]);
					et_trade_ydbh.setText(mJYBJZRYXDCXMsg.resp_sYXZDYDH_s[selectIndex]);
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data(false);
					break;
				case 3:
				case 5:
					et_trade_stockcode.setText((code==null)?"":code);
					et_trade_dfxw.setText(mJYBJZRYXDCXMsg.resp_sYXXWDM_s[selectIndex]);
					et_trade_ydbh.setText(mJYBJZRYXDCXMsg.resp_sYXZDYDH_s[selectIndex]);
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data(false);
					break;
				case 6:
					et_trade_stockcode.setText((code==null)?"":code);
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data_6(false);
					break;
				case 7:
					et_trade_stockcode.setText((code==null)?"":code);
					isUserInputPrice = true;
					setJG(mJYBJZRYXDCXMsg.resp_sYXSBJG_s[selectIndex],false);
					if(isSale)
						onQuery5Data_6(false);
					break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public interface OnViewChangeListener {
		void onViewChange(Const.JY_ViewType currentViewType, Const.FangXiangType fxType);
	}

	public interface OnWuDangClickListener {
		void onWuDangClick(KFloat price);
	}

	/**
	 * Tapping a quote level sets that price as the user's and re-queries the available quantity
	 * for it.
	 */
	private JYBuySaleHandle.OnWuDangClickListener onWuDangClickListener = new JYBuySaleHandle.OnWuDangClickListener() {
		@Override
		public void onWuDangClick(KFloat price) {
			isUserInputPrice = true;
			setJG(price.toString(),true);
			if(isSale)
				onQuery5Data(false);
			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
		}
	};
	/**
	 * Only flags 2 to 5 load the order list on pull-down.
	 */
	@Override
	public void reqPullDownData() {
		if(xxzr_buysale_flag != 0&&xxzr_buysale_flag != 1&&xxzr_buysale_flag != 6&&xxzr_buysale_flag != 7 && xxzr_buysale_flag != 8 && xxzr_buysale_flag != 9){
			super.reqPullDownData();
			req();
		}
	}
	private class CXListNetListener extends BaseNetReceiveListener{
		/**
		 * When the parser returns true, the rows it prepared in response are shown; when it
		 * returns false, the empty view is shown.
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
				refreshingComplete();
				if (msg instanceof JYBJZRYXDCXMsg){
					mJYBJZRYXDCXMsg = (JYBJZRYXDCXMsg) msg;
					if(response.respYiXiangDanQueryCanvas(mJYBJZRYXDCXMsg, 20, titles.length, ids)){
						clearData();
						setListData(response.rowItemTXT , response.rowItemTXTColor);
					}else{
						setEmptyView();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}

		}
		/**
		 * Always shows a dialog. For an order-list failure, the cached rows and reply are dropped
		 * and a default text replaces an empty message.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYBJZRYXDCXMsg) {
				response.clearListDatas();
				mJYBJZRYXDCXMsg = null;
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到条件内的数据！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
	private class NetListener extends BaseNetReceiveListener {

		/**
		 * Routes replies by type: time-share data goes to the chart page, quantity replies go to
		 * the form and the quote page, and an order confirmation goes to a dialog.
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQFSMsg) {// 分时返回
				HQFSMsg hqFsMsg = (HQFSMsg) msg;
				if (fenshiHandle != null) {
					fenshiHandle.setData(hqFsMsg);
				}
			} else if (msg instanceof JYKMMGSMsg) {// 可买卖股数返回
				jykmmgsMsg = (JYKMMGSMsg) msg;
				// Only the first entry of each reply array is read.
				stockName = jykmmgsMsg.resp_pszName_s[0];
				stockCode = jykmmgsMsg.resp_pszCode_s[0];
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);

				String kyje = jykmmgsMsg.resp_sZJKYS_s[0];
				String kmsl = jykmmgsMsg.resp_sKMSL_s[0];

				// For buying, the price is the first ask, then the first bid, then the previous
				// close. A sell category reverses the first two and shows the sellable quantity
				// instead. For example, a buy with no ask and a bid of 10.20 shows 10.20.
				String jg = new KFloat(jykmmgsMsg.resp_nSjg1_s[0]).toString();
				//没有卖一价则依次取买一价、昨收价
				if (jg.equals("---")) {
					jg = new KFloat(jykmmgsMsg.resp_nBjg1_s[0]).toString();//重新获取价格
					if(jg.equals("---")){
						jg = new KFloat(jykmmgsMsg.resp_nZrsp_s[0]).toString();
					}
				}
				
				if(mmlb.equals("1s")||mmlb.equals("1f")|| mmlb.equals("1h")|| mmlb.equals("1k")){
					//卖出则改变
					kmsl = jykmmgsMsg.resp_sGFKYS_s[0];
					jg = new KFloat(jykmmgsMsg.resp_nBjg1_s[0]).toString();//重新获取价格
					if (jg.equals("---")) {
						jg = new KFloat(jykmmgsMsg.resp_nSjg1_s[0]).toString();//重新获取价格
						if(jg.equals("---")){
							jg = new KFloat(jykmmgsMsg.resp_nZrsp_s[0]).toString();
						}
					}
				}
				// A price still missing becomes empty, so the field shows nothing instead of the
				// placeholder.
				if(jg.equals("---")){
					jg = "";
				}
				String sz = "0.0";
				// setMarketID runs before setViewValue, so the quote-type row for this market is
				// in place before setJG reads wtTypes_ids.
				wMarketID = jykmmgsMsg.resp_wMarketID_s[0];
				setMarketID(wMarketID);
				/* 设置价格，可卖数量，可用金额 */
				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz, jykmmgsMsg.resp_sWTDW_s[0]);
				kfZrsp = new KFloat(jykmmgsMsg.resp_nZrsp_s[0]);
				// Flags 2 to 5 reload the order list for the current code after each quantity
				// reply.
				if(xxzr_buysale_flag != 0&&xxzr_buysale_flag != 1&&xxzr_buysale_flag != 6&&xxzr_buysale_flag != 7 && xxzr_buysale_flag != 8 && xxzr_buysale_flag != 9){
					req();
				}
				if (wudangHandle != null) {
					wudangHandle.setData3(jykmmgsMsg, 0);
				}

			} else if (msg instanceof JYSJKMGSCXMsg) {
				// In this reply each field is a single value; the name, funds, quantity and prices
				// come from it, but the code does not.
				JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg) msg;
				stockName = jysjkmgscxMsg.resp_pszName;

				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);

				String kyje = jysjkmgscxMsg.resp_sZJKYS;
				String kmsl = jysjkmgscxMsg.resp_sKMSL;

				String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1).toString();
				if (mmlb.equals("HS") || mmlb.equals("1S") || mmlb.equals("OS")) {
					kmsl = jysjkmgscxMsg.resp_sGFKYS;
					jg = new KFloat(jysjkmgscxMsg.resp_nBjg1).toString();//重新获取价格
					if (jg.equals("---")) {
						jg = new KFloat(jysjkmgscxMsg.resp_nZrsp).toString();//重新获取价格
					}
				}
				String sz = "1.0";
				wMarketID = jysjkmgscxMsg.resp_wMarketID;
				setMarketID(wMarketID);
				/* 设置价格，可卖数量，可用金额 */
				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz, jysjkmgscxMsg.resp_sWTDW);
				kfZrsp = new KFloat(jysjkmgscxMsg.resp_nZrsp);
				if (wudangHandle != null) {
					wudangHandle.setData2(jysjkmgscxMsg);
				}

			} else if (msg instanceof JYWTQRMsg) {// 委托确认返回
				// Clearing the code runs the code watcher, which resets the form through reBind;
				// OK on the dialog then opens the order query.
				JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				et_trade_stockcode.setText("");
				showConfirmDialog(jywtqrMsg.resp_sXX, true);
			} 

		}

		/**
		 * A timeout on either order message shows a notice whose OK opens the order query, instead
		 * of the generic error. Other failures take the base handler's text and show it only when
		 * bShowSysMessage is true.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg)) {
				switch (msg.getMsgStatus()) {
				case netErrorTimeout:
				case sentTimeout:
					if (msg instanceof JYWTQRMsg || msg instanceof JYSJWTQRMsg) {
						showConfirmDialog("数据请求发送超时！", true);
						return errorMsg;
					}
					break;
				default:
					break;
				}
			}
			errorMsg = super.onError(msg, false);
			if (bShowSysMessage) {
				if (!StringUtils.isEmpty(errorMsg)) {
					Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
				}
			}
			return errorMsg;
		}
	}

	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			// Outside trading time the timer is paused. During trading time it is restarted, the
			// quantity is re-queried and, for a six-character code, the chart is requested 300 ms
			// later.
			if (TimerInterval.duringTradeTime()) {
				timer.start();
				/* 查5档 */
				onQuery5Data(false);
				if (stockCode != null) {
					if ( stockCode.length() == 6) {
						handler.postDelayed(new Runnable() {
							public void run() {
								reqFsOrKLine(null);
							}
						}, 300);
					}
				}
			} else {
				timer.pause();// 非交易时间暂停计时器
			}
		}
	}

	/**
	 * Also blanks the stock keys, so returning to this screen does not prefill the previous stock.
	 */
	@Override
	public void stopTimers() {
		super.stopTimers();
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
	}

	private ConfirmListener confirmListener = new ConfirmListener();
	private class ConfirmListener implements DialogInterface.OnClickListener{
		private boolean isGotoWeituoChaxun = false;
		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}
		/**
		 * Dismisses the dialog and opens the order query when the last showConfirmDialog call
		 * asked for it.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if(isGotoWeituoChaxun)
				gotoWeituoChaxun();
		}

	}

	private class TradeSaleBuyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (parent.equals(snr_trade_bjfs)) {
				TimerInterval.updateLastTradeTime();

				Sys.hideInputMethod();
				if (!"".equals(wtTypes_ids[wtTypesIndex][position])) {
					et_trade_jg.setText("");
					et_trade_jg.setHint("市价委托");
					et_trade_jg.setEnabled(false);
				}else{
					et_trade_jg.setHint("请输入价格");
					et_trade_jg.setEnabled(true);
				}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	}

}
