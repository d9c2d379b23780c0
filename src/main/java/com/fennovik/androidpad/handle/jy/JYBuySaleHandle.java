/*
 * Runs a buy-or-sell order form for one stock: a six-character code in the code field triggers a
 * quote query, and NetListener fills the name, price, amount and quantity fields from the reply.
 * The handle then submits a limit or market order from a snapshot taken when the confirm dialog
 * opens. The quote query is one of three kinds, chosen by the jy_duoshichang setting and the
 * selected pricing mode. Replies also feed two child pages, the wudang and fenshi views, which
 * swap with animations, and a ChiCang list under the form fills the code and shareholder code when
 * a row is tapped. A repeating NetTimer re-sends the quote during trading time once a reply has
 * succeeded. Shared fields such as stockCode, wtTypesIndex, isUserInputPrice and isThread carry
 * state between the listeners, and initView must fill the shareholder spinner before any query
 * reads TradeAccounts arrays at its position.
 */
package com.fennovik.androidpad.handle.jy;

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
 * Extends BaseJYListViewHandle, from which bundle, context, wFrom, jy_list_header and
 * mPullRefreshListView are inherited rather than declared here.
 */
public class JYBuySaleHandle extends BaseJYListViewHandle {

	/**
	 * Set by initView to "B" when TRADE_BUY_SALE is true and to "S" otherwise, and passed
	 * unchanged to every quote and order request. It stays null if TradeAccounts.sGDDM was null
	 * during initView, and confirmTrade, itemSelected and NetListener all call equals on it.
	 */
	private String mmlb;
	private String stockCode;
	private String stockName;
	/**
	 * Market id from the latest quote reply. hq_fs receives it, so it is 0 until the first reply
	 * arrives.
	 */
	private short wMarketID = 0;
	/**
	 * Row of wtTypes and wtTypes_ids bound to snr_trade_bjfs. It is -1 until setBjfsType runs, and
	 * later becomes 0 for even market ids below 4, 1 for odd ones below 4, and 2 for ids of 4 and
	 * above.
	 */
	private int wtTypesIndex = -1;

	/**
	 * True once the price has been typed, stepped or picked from the wudang page. setJG then keeps
	 * reply prices out of the field until initStartDataView clears the flag.
	 */
	private boolean isUserInputPrice = false;

	/**
	 * All views are looked up by name through CA.getView in onBind. Each listener and reply
	 * handler here assumes that lookup has run.
	 */
	private Spinner snr_trade_gddm;
	private Spinner snr_trade_stockname;
	private Spinner snr_trade_bjfs;

	private TextView tv_trade_stockname;
	private TextView tv_trade_jg;
	private TextView tv_trade_kyje;
	private TextView tv_trade_kmsl_label;
	private TextView tv_trade_kmsl;
	private TextView tv_trade_sz;
	private TextView tv_trade_sl;
	private TextView tv_trade_dw;
	private TextView tv_trade_kmdw;

	private EditText et_trade_stockcode;
	private EditText et_trade_jg;
	private EditText et_trade_sl;
	private Button btn_trade_submit;
	private Button btn_trade_shuaxin;

	private ImageView iv_trade_jg_add;
	private ImageView iv_trade_jg_del;
	private ImageView iv_trade_sl_add;
	private ImageView iv_trade_sl_del;

	/**
	 * Attached to snr_trade_bjfs by initView, and it re-queries whenever the pricing-mode position
	 * changes.
	 */
	private AdapterView.OnItemSelectedListener onSelectedLinstener = new TradeSaleBuyOnItemSelectedListener();

	/**
	 * Snapshot taken by confirmTrade and sent by tradeSubmit, so edits made while the confirm
	 * dialog is open do not reach the order.
	 */
	private String submitTradeJYSDM;
	private String submitTradeGDDM;
	private String submitTradeStockCode;
	private int submitTradeBjfsIndex;
	private String submitTradePrice;
	private String submitTradeSl;

	/**
	 * Cleared by confirmTrade and set by the first tradeSubmit, so a repeated OK on the same
	 * snapshot shows a notice instead of sending again.
	 */
	private boolean submitTraded;

	private KFloat kfZrsp;
	private KFloat kfZgcj;
	private KFloat kfZdcj;
	private KFloat kfMaxVol;

	private int nCjjj_s[];
	private int nCjss_s[];
	private int nZjcj_s[];

	private FrameLayout trade_buy_sale_2;

	private NetListener listener = new NetListener();

	/**
	 * Passed as the owning timer to each quote query. TimerListener.onTime restarts or pauses it
	 * depending on TimerInterval.duringTradeTime.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "TradeSaleBuyHandle",
			TimerInterval.HQ_TIME_INTERVAL, true);

	/**
	 * Non-zero once a six-character code has been entered; shortening the code then calls reBind
	 * and resets it to 0. Example: a bundle code gives 1 in onBind, and setting it into the field
	 * in initView raises it to 2, so the first deletion clears the form.
	 */
	private int isInput = 0;

	/**
	 * Three pricing-mode rows of titles and ids, indexed by wtTypesIndex. An empty id enables
	 * price entry, and a non-empty id at a non-zero position is treated as a market mode whose id
	 * is sent to the server.
	 */
	private String[][] wtTypes;
	private String[][] wtTypes_ids;

	private int wt_type = 0;

	/**
	 * Price chosen from the latest quote reply. The price step buttons start from it when the
	 * price field is empty.
	 */
	private String mDefaultPrice;

	/**
	 * Read from TRADE_BUY_SALE in initView; true selects mmlb "B" and the 买入 labels. It also gates
	 * the risk note in confirmTrade and the re-query when the price field loses focus.
	 */
	private boolean isSale = true;

	/**
	 * Column titles and ids for the ChiCang list; titles.length is passed to respChiCangQuery as
	 * the column count.
	 */
	private final String[] titles = Res.getStringArray("jyChiCangQuery");
	private final int[] ids = Res.getIntArray("jyChiCangQueryIds");

	/**
	 * Both come from getInstance, so the ChiCang request and its parsed rows are shared objects
	 * rather than owned by this handle.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();

	private INetMsgOwner owner = this;

	/**
	 * Set when a touch is released over the shareholder spinner, so the next selection callback
	 * re-queries. setGDDM and setMarketID clear it, which keeps their own setSelection calls from
	 * re-querying, and setGDDM does not change the selection while it is set.
	 */
	private boolean isUserChangeGDDMReRequest = false;

	/**
	 * Set by a ChiCang row tap so the next jy_kmmgs query sends the selected exchange and
	 * shareholder codes even though the code has just changed. reqKMGS clears it.
	 */
	private boolean isChicangSrc = false;

	private List<View> viewList = null;
	private ViewFlow viewFlow;

	private View wudangView;
	private View fenshiView;
	/**
	 * Index into viewList shown after a swipe: 0 is the wudang page and 1 the fenshi page,
	 * matching JY_PAGE_INDEX in the bundle.
	 */
	private int nextViewIndex = 0;
	private ViewInfo wudangInfo;
	private ViewInfo fenshiInfo;
	private JYBuySaleWuDangHandle wudangHandle;
	private JYFenShiView fenshiHandle;
	Animation pushRightOutAnim = null;
	Animation pushLeftInAnim = null;
	Animation pushLeftOutAnim = null;
	Animation pushRightInAnim = null;

	/**
	 * Created on the thread that builds the handle. It runs the delayed resets and requests that
	 * keep the quote and fenshi requests apart.
	 */
	private Handler handler = new Handler();
	private ListNetListener mListNetListener = new ListNetListener();
	private JYCCCXMsg mJYCCCXMsg;

	// 是否需要风险披露
	private int sfJjts = -1;
	/**
	 * sfJjts, jjtsSm and xynr come from the latest quote reply, and reqKMGS resets them to -1 and
	 * null before each query. A non-empty xynr opens showFXTS, and jjtsSm is appended to the
	 * confirm text when isSale is true and sfJjts is 1.
	 */
	private String jjtsSm = null;
	private String xynr = null;

	/**
	 * From jy_duoshichang: 0 sends jy_kmgscx or jy_sjkmgscx depending on the pricing mode, and 1
	 * sends jy_kmmgs. Any other value sends no quote query at all.
	 */
	private int duoshichang = 0;
	/**
	 * Latest jy_kmmgs reply. reqKMGS nulls it right after each jy_kmmgs send, so the stock-name
	 * spinner does not read rows until the next reply arrives.
	 */
	private JYKMMGSMsg jykmmgsMsg = null;

	// 判断选中第一次
	private int countSelected = 0;

	// 选中的市场代码
	private String strGPSCDM = "";

	// 判断是否弹窗
	private boolean isShowDialog = false;

	/**
	 * Row of jykmmgsMsg picked in the stock-name spinner; -1 means no row has been chosen, so a
	 * multi-row reply builds the picker. Every edit of the code field resets it to -1.
	 */
	private int selelctSC = -1;

	// 是否需要数据请求
	private boolean isThread = false;

	public String xylx = "";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {

		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;

		emptyData();

		// Read here because reqKMGS branches on it, and queries can be scheduled from initView
		// below.
		duoshichang = Res.getDimen("jy_duoshichang");

		// Reset so the setBjfsType(0) call in initView always rebuilds the pricing adapter, even
		// when this handle is bound again.
		wtTypesIndex = -1;

		wt_type = Res.getDimen("wt_type");
		// With wt_type 1, rows 0 and 1 come from the wt_shenzhen and wt_shanghai resources and row
		// 2 from wt_default. Any other value repeats wt_default in all three rows, so market
		// changes never alter the mode list.
		if (wt_type == 1) {
			wtTypes = new String[][] {
					Res.getStringArray("wt_shenzhen"),
					Res.getStringArray("wt_shanghai"),
					Res.getStringArray("wt_default") };
			wtTypes_ids = new String[][] {
					Res.getStringArray("wt_shenzhen_ids"),
					Res.getStringArray("wt_shanghai_ids"),
					Res.getStringArray("wt_default_ids") };
		} else {
			wtTypes = new String[][] { Res.getStringArray("wt_default"),
					Res.getStringArray("wt_default"),
					Res.getStringArray("wt_default") };
			wtTypes_ids = new String[][] { Res.getStringArray("wt_default_ids"),
					Res.getStringArray("wt_default_ids"),
					Res.getStringArray("wt_default_ids") };
		}
		stockCode = this.bundle.getString("TRADE_STOCK_CODE");
		if (StringUtils.isEmpty(stockCode)) { // 为空
			stockCode = "";
			isInput = 0;
		} else {// 不为空
			isInput = isInput + 1;
		}

		stockName = this.bundle.getString("TRADE_STOCK_NAME");
		if (StringUtils.isEmpty(stockName)) { // 为空
			stockName = "";
		}

		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");

		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
		et_trade_stockcode
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						TimerInterval.updateLastTradeTime();
						String strCode = et_trade_stockcode.getText().toString().trim();
						// Any edit drops the previous market choice, so the next multi-market
						// reply shows the picker again.
						strGPSCDM = "";
						selelctSC = -1;
						// Text of exactly six characters resets the form and queries after 50 ms,
						// and sends the fenshi request after 300 ms, keeping the two requests
						// apart as TimerListener does. Any other length reverts the form once
						// through reBind, and only when isInput shows that a code had been
						// entered.
						if (s.toString().length() == 6) {
							stockCode = s.toString();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									initStartDataView();
									onQuery5Data(true);
								}
							}, 50);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reqFsOrKLine(null);
								}
							}, 300);

							isInput++;
						} else {// 查询数量若小于6位，初始化数据
							if (!(isInput == 0)) {
								isInput = 0;

								reBind("");
							} // fi
						} // fi
					}
				});
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		snr_trade_stockname = (Spinner) CA.getView("snr_trade_stockname");
		snr_trade_stockname
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// countSelected is reset to 0 when a multi-market adapter is bound. The
						// first callback after that leaves the spinner shown, and from the second
						// on the spinner is swapped for the name label.
						countSelected++;
						if (countSelected > 1) {
							snr_trade_stockname.setVisibility(View.GONE);
							tv_trade_stockname.setVisibility(View.VISIBLE);
						}
						selelctSC = pos;
						// Without a reply there are no rows to read. With one, the row fills the
						// form, and its market id becomes strGPSCDM, which the limit order sends.
						if (jykmmgsMsg != null) {
							itemSelected(pos);
							strGPSCDM = new StringBuilder("").append(jykmmgsMsg.resp_wMarketID_s[pos]).toString();
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");

		tv_trade_jg = (TextView) CA.getView("tv_trade_jg");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		et_trade_jg.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any hardware key counts as user entry. Returning false lets the field still
				// process the key.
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
		Sys.setEditTextDecDigit(et_trade_jg, 3);
		et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Leaving the field re-queries only in buy mode and only after user entry. The new
				// price text is passed to the quote query as its price argument.
				if (hasFocus == false && isSale && isUserInputPrice) {// 若价格改变
					onQuery5Data(false);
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

		btn_trade_submit = (Button) CA.getView("btn_trade_submit");
		btn_trade_shuaxin = (Button) CA.getView("btn_trade_shuaxin");

		// 根据配置判断是否显示刷新按钮
		int jy_mmwd_sdsx = Res.getDimen("jy_mmwd_sdsx"); // 刷新

		// Any value other than 1 leaves the refresh button as the layout declares it.
		if (jy_mmwd_sdsx == 1) {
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

		// 增加切换页面
		addView();

		btn_trade_shuaxin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();

				onQuery5Data(true); // 刷新查询五档数据

			}
		});

		btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				// 处理键盘拉下
				Sys.hideInputMethod();
				// isShowDialog blocks a second confirm dialog while one is open. Every early
				// return in confirmTrade and both dialog buttons clear it again.
				if (isShowDialog == false) {
					isShowDialog = true;
					confirmTrade();
				}
			}
		});

		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);

		// initView sets the code text, which fires the code watcher. A six-character bundle code
		// therefore schedules the first quote and fenshi requests from inside initView.
		initView();

		// 判断是否当有查询条件传递过来
		if (!StringUtils.isEmpty(stockCode)) {// 有查询条件传递过来
			setJG(this.bundle.getString("TRADE_STOCK_PRICE"), true);
		} else {
			this.bundle.putString("TRADE_STOCK_PRICE", "");
		}
		if (!StringUtils.isEmpty(stockCode) && stockCode.length() == 6) {// 查询条件的股票代码不为空且长度为6请求分时
			reqFsOrKLine(null);
		}
		initListViews();
		this.req();
	}

	@Override
	public void initListViews() {
		// The base class's header and list must be bound before dealView and setTitle use them.
		// The list is then limited to pull-down refresh.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.jy_list);
		super.dealView();
		super.setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

	}

	/**
	 * Restarts the ChiCang query from the first row (wFrom 0) after dropping the old rows and
	 * reply. Nothing is sent while TradeAccounts.isLogined is false, and then the refresh
	 * indicator is not started.
	 */
	private void req() {
		wFrom = 0;
		if (TradeAccounts.isLogined) {
			mJYCCCXMsg = null;
			response.clearListDatas();
			showRefreshing();
			request.reqChiCangQuery(mListNetListener, owner, null, 5, null);
		}
	}

	/**
	 * List positions are one ahead of the reply arrays: position 1 reads index 0. A five-character
	 * code only shows a notice. Any other code selects that row's shareholder code and fills the
	 * code field, whose watcher then queries. Exceptions, such as a non-numeric exchange code in
	 * Integer.parseInt, are printed and the tap is dropped.
	 */
	@Override
	public void itemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			if (mJYCCCXMsg != null) {
				String code = mJYCCCXMsg.resp_iZQDM[position - 1];
				if (code.length() == 5) {
					Dialogs.showConfirmDialog("温馨提示", "确  定", "港股请在港股交易中下单");
				} else {
					isChicangSrc = true;
					setGDDM(Integer.parseInt(mJYCCCXMsg.resp_iJYSDM[position - 1]),
							mJYCCCXMsg.resp_iGDDM[position - 1]);
					et_trade_stockcode
							.setText(code == null ? "" : code);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		this.req();
	}

	private void emptyData() {
	}

	/**
	 * Waits 200 ms, then blanks the form and selects the first shareholder code and the first
	 * pricing mode when the shareholder spinner has rows.
	 */
	private void reBind(String inputCode) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initStartDataView();
				if (snr_trade_gddm.getAdapter().getCount() != 0) {
					snr_trade_gddm.setSelection(0);
				}
				if (snr_trade_gddm.getAdapter().getCount() != 0) {
					snr_trade_bjfs.setSelection(0);
				}

			}
		}, 200);
	}

	/**
	 * Adds 0.01 as a float and keeps the current price's decimal count. Example: "1.5" becomes
	 * 1.51, formatted as "1.51", and "9.999" becomes "10.009".
	 */
	private String getAddPrice(String sMax, String sNowPrice) {
		String sNewPrice = sNowPrice;
		float addPrice = NumberUtils.toFloat(sNowPrice) + (float) 0.01;
		sNewPrice = format(addPrice, sNowPrice);
		return sNewPrice;

	}

	/**
	 * Subtracts 0.01 and clamps at 0. Example: "0.005" gives -0.005, which is clamped to 0 and
	 * formatted as "0.000" because the current price has three decimals.
	 */
	private String getDelPrice(String sMin, String sNowPrice) {
		String sNewPrice = sNowPrice;
		float delPrice = NumberUtils.toFloat(sNowPrice) - (float) 0.01;
		if (delPrice <= 0) {
			delPrice = (float) 0;
		}
		sNewPrice = format(delPrice, sNowPrice);
		return sNewPrice;
	}

	/**
	 * @param f 价格
	 * @param sNowPrice 现在的价格
	 * @return 按现价小数位数格式化后的价格
	 */
	private String format(Float f, String sNowPrice) {
		// Two decimals unless the current price has more than two digits after its point, in which
		// case three. Example: "3.1" gives "#0.00", while "3.125" and "3.1255" give "#0.000", and
		// a null price or one without a point gives two decimals.
		DecimalFormat format = new DecimalFormat("#0.00");
		boolean isThree = false;
		if (sNowPrice != null && sNowPrice.indexOf(".") > -1) {
			String price = sNowPrice.substring(sNowPrice.indexOf(".") + 1);
			if (price.length() > 2) {
				isThree = true;
			}
		}
		if (isThree) {
			format = new DecimalFormat("#0.000");
		}
		String s_format = format.format(f);
		return s_format;
	}

	/**
	 * Adds 100 to the parsed quantity. Callers first replace an empty field with "0".
	 */
	private void addSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		et.setText(String.valueOf(number + 100)); // 默认每次增加100
	}

	/**
	 * Subtracts 100 and floors the result at 0, so 50 becomes 0.
	 */
	private void delSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());

		number -= 100; // 默认每次减少100
		if (number <= 0) {
			number = 0;
		}
		et.setText(String.valueOf(number));
	}

	// 点击事件
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			TimerInterval.updateLastTradeTime();
			// 处理键盘拉下
			Sys.hideInputMethod();
			// Price steps apply only in a limit mode (position 0, or an empty id) and only when a
			// code is present. The step starts from the field, or from mDefaultPrice when the
			// field is empty, and is stored as user input. wtTypesIndex must already be set,
			// because the mode id is read from wtTypes_ids.
			if (view.equals(iv_trade_jg_add)) {// view为加号
				if (!(snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils
						.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs
								.getSelectedItemPosition()]))
						&& !StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){//if 可执行
						// 取现价，若为空，则为参考价
						String price = et_trade_jg.getText().toString()
								.trim();
						if (StringUtils.isEmpty(price)) {
							price = mDefaultPrice;
						}
						price = getAddPrice(TradeViewDrawer.mMaxPrice
								.toString(), price);

						setJG(price,true);
				}//else 不可增加
			} else if (view.equals(iv_trade_jg_del)) {// 减号
				if (!(snr_trade_bjfs.getSelectedItemPosition() != 0 && !StringUtils
						.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs
								.getSelectedItemPosition()]))
						&& !StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
						// 取现价，若为空，则为参考价
						String price = et_trade_jg.getText().toString()
								.trim();
						if (StringUtils.isEmpty(price)) {
							price = mDefaultPrice;
						}
						price = getDelPrice(TradeViewDrawer.mMinPrice
								.toString(), price);

						setJG(price,true);
				}//else 不可减少
			} else if (view.equals(iv_trade_sl_add)) {// view为加号
					// Quantity steps need only a code. An empty quantity becomes "0" first, so one
					// press gives 100 or 0.
					if (!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())){
							if (StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
								et_trade_sl.setText("0");
							}
							addSL(et_trade_sl);
					}
			} else if (view.equals(iv_trade_sl_del)) {// 减号
					if (!StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())) {
							if (StringUtils.isEmpty(et_trade_sl.getText().toString().trim())){
									et_trade_sl.setText("0");
								}
								delSL(et_trade_sl);
					}
			}
		}
	};

	/**
	 * 确认交易信息弹窗
	 */
	private void confirmTrade() {
		// Reset here so each new snapshot can be sent once.
		submitTraded = false;
		// 取委托代码，获取交易所代码和股东代码
		submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm
				.getSelectedItemPosition()];
		submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm
				.getSelectedItemPosition()];
		submitTradeStockCode = et_trade_stockcode.getText().toString();
		String submitTradeStockName = tv_trade_stockname.getText().toString();
		submitTradeBjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String submitTradeBjfsTitle = snr_trade_bjfs.getSelectedItem().toString();
		submitTradePrice = et_trade_jg.getText().toString();
		submitTradeSl = et_trade_sl.getText().toString();
		
		// Checked in order: the code must have six characters, a limit order at position 0 needs a
		// price, and the quantity must be all digits. Each failure shows its message and re-arms
		// the submit button.
		if (StringUtils.isEmpty(submitTradeStockCode)||submitTradeStockCode.length()!=6){
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的"+Res.getString("txt_stock_code")+"！");
			isShowDialog = false;
			return;
		}
		
		if (StringUtils.isEmpty(submitTradePrice)&&submitTradeBjfsIndex==0){//限价委托必须有价格
            Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
            isShowDialog = false;
            return;
        }if(StringUtils.isEmpty(submitTradeSl)  || !NumberUtils.isDigits(submitTradeSl)){
				Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
				isShowDialog = false;
				return;
		}
			StringBuilder sb = new StringBuilder();

			sb.append("委托方式：").append(submitTradeBjfsTitle);
			sb.append("\n股东代码：").append(submitTradeGDDM);
			sb.append("\n证券名称：").append(submitTradeStockName);
			sb.append("\n");
			sb.append(Res.getString("txt_stock_code"));
			sb.append("：").append(submitTradeStockCode);

			// Position 0 shows the entered price. Any other mode shows a market-order line,
			// because the order will be sent without a price.
			if (submitTradeBjfsIndex == 0) {// 限价委托
				if (isSale) {
					sb.append("\n买入价格：");
				}else{
					sb.append("\n卖出价格：");
				}
				sb.append(submitTradePrice);
			} else {
				if (isSale) {
					sb.append("\n买入价格：市价委托");
				} else {
					sb.append("\n卖出价格：市价委托");
				}
			}

			if (mmlb.equals("B")) {
				sb.append("\n委托数量：");
			} else {
				sb.append("\n委托数量：");
			}
			sb.append(submitTradeSl);

			// The risk text jjtsSm is appended only in buy mode with sfJjts equal to 1, as set by
			// the latest quote reply.
			sb.append("\n您确认委托此单吗？");

			/**
			 * 判断是否需要风险披露
			 */
			if (isSale && sfJjts == 1) {
				sb.append("\n\n");
				sb.append(jjtsSm);
			}

            //弹窗判断
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();

                    isShowDialog=false;
                }
            };

            // OK sends the snapshot and re-arms the submit button, and Cancel only re-arms it.
            DialogInterface.OnClickListener OkListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    tradeSubmit();
                    isShowDialog=false;


                }
            };

			Dialogs.showConfirmDialogYesNo("委托确认", sb.toString(), "取消", cancelListener, "确定", OkListener);
	}

	/**
	 * Position 0 sends a limit order with the snapshot price and strGPSCDM. Any other position
	 * sends a market order with an empty price and the mode id from wtTypes_ids. Replies reach
	 * NetListener as JYWTQRMsg or JYSJWTQRMsg, and the quantity field is cleared as soon as the
	 * request is sent.
	 */
	private void tradeSubmit() {
		TimerInterval.updateLastTradeTime();
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
		} else {
			submitTraded = true;
			if(submitTradeBjfsIndex == 0){
				JYServices.jy_wtqr_3(
						submitTradeJYSDM,
						submitTradeGDDM,
						TradeAccounts.jymm,
						mmlb,
						submitTradeStockCode,
						submitTradeSl,
						submitTradePrice,
						"",
						TradeAccounts.tradeMark,
						TradeAccounts.deptID,
						TradeAccounts.customerId,
				         "",
				         "",
						"",
					     strGPSCDM,
						 listener,
						EMsgLevel.normal, "jy_wtqr" ,3,this,null);
			}else{
				JYServices.jy_sjwtqr(submitTradeJYSDM, submitTradeGDDM,
						TradeAccounts.jymm, mmlb, submitTradeStockCode,
						submitTradeSl, "", wtTypes_ids[wtTypesIndex][submitTradeBjfsIndex],
						"", TradeAccounts.tradeMark, TradeAccounts.deptID,
						TradeAccounts.customerId, listener, EMsgLevel.normal,
						"jy_sjwtqr", 0, this, null);

			}

			et_trade_sl.setText("");
		}

	}

	/**
	 * In a market mode the field is cleared and disabled, and jg is ignored. isUserSet true writes
	 * jg and marks it as user input. False writes only into an empty field or when no user input
	 * is recorded. An empty field always takes jg, "---" never replaces an existing price, and an
	 * equal value is not rewritten. If the field has focus, any write here also sets
	 * isUserInputPrice through the price watcher.
	 */
	private void setJG(String jg,boolean isUserSet) {
		boolean toSet = true;
		if (snr_trade_bjfs.getSelectedItemPosition() != 0
				&& !StringUtils.isEmpty(wtTypes_ids[wtTypesIndex][snr_trade_bjfs
						.getSelectedItemPosition()])) {
			// 市价委托时不可输入价格
			et_trade_jg.setText("");
			et_trade_jg.setHint("市价委托");
			et_trade_jg.setEnabled(false);
			return;
		}
        if (isUserSet) {
			toSet = true;
			isUserInputPrice = true;
		} else {
			// 判断，如果isUserInputPrice为false，则继续set，否则不set
			if (isUserInputPrice) {
				toSet = false;
			} else {
				toSet = true;
			}
		}

		String nowJG = et_trade_jg.getText().toString();
		if (StringUtils.isEmpty(nowJG)) {
			et_trade_jg.setText(jg);
		} else {// 若不为空，修改现价时，才可修改
			if (!"---".equals(jg)) {
				if (toSet && !TextUtils.equals(jg, nowJG)) {
					et_trade_jg.setText(jg);
				}
			}
		}
	}

	/**
	 * 设置界面显示的值
	 */
	private void setViewValue(String stockName, String jg, String kyje,
			String kmsl, String sz, String dw) {
		tv_trade_stockname.setText(stockName);
		// Reply prices go in with isUserSet false, so a price the user entered survives refreshes.
		setJG(jg,false);
		tv_trade_kyje.setText(kyje);
		tv_trade_kmsl.setText(kmsl);
		tv_trade_sz.setText(sz);
		// An empty unit leaves both unit labels as they were.
		if (!StringUtils.isEmpty(dw)) {
			tv_trade_dw.setText(dw);
			tv_trade_kmdw.setText(dw);
		}
	}

	/**
	 * 初始化买卖页面的默认值
	 */
	private void initStartDataView() {
		// 设置默认值
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("0.00");
		tv_trade_kmsl.setText("0");
		tv_trade_sz.setText("0.00");
		et_trade_sl.setText("");
		tv_trade_dw.setText("股");
		// Clearing the price also clears the user-input mark, so the next reply can fill the price
		// again.
		isUserInputPrice = false;
	}

	/**
	 * 初始化页面，mmlb B:买入 S：卖出
	 */
	private void initView() {
		// The pricing listener is attached even when TradeAccounts.sGDDM is null. Everything after
		// the null check, including mmlb and the labels, runs only when shareholder codes exist.
		snr_trade_bjfs.setOnItemSelectedListener(onSelectedLinstener);
        // 构造股东代码列表
        if (TradeAccounts.sGDDM != null) {
            String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
            for (int i = 0; i < gddm_titles.length; i++) {
                // A missing or shorter sJYSJC array gives a "[NULL]" prefix instead of an index
                // error.
                if (TradeAccounts.sJYSJC == null
                        || !(TradeAccounts.sJYSJC.length > i)) {
                    // 交易所简称缺失
                    gddm_titles[i] = "[NULL]" + TradeAccounts.sGDDM[i];
                } else {
                    gddm_titles[i] = TradeAccounts.sJYSJC[i] + " "
                            + TradeAccounts.sGDDM[i];
                }
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
                    android.R.layout.simple_spinner_item, gddm_titles);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            snr_trade_gddm.setAdapter(adapter);
            // Only a touch release marks the next selection as the user's. Selections made by code
            // leave the flag false, so they do not re-query.
            snr_trade_gddm.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        isUserChangeGDDMReRequest = true;
                    }
                    return false;
                }
            });
            snr_trade_gddm
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView,
                                                   View view, int i, long l) {
                            TimerInterval.updateLastTradeTime();

                            // 用户手动切换股东代码时重新请求
                            if (isUserChangeGDDMReRequest) {
                                onQuery5Data(false);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

            initStartDataView();
            isSale = bundle.getBoolean("TRADE_BUY_SALE");
            if (isSale) {// buy
                mmlb = "B";
                tv_trade_jg.setText("买入价格:");
                tv_trade_kmsl_label.setText("可买数量: ");
                tv_trade_sl.setText("买入数量: ");
                btn_trade_submit.setText("买入下单");
            } else {// sale
                mmlb = "S";
                tv_trade_jg.setText("卖出价格:");
                tv_trade_kmsl_label.setText("可卖数量: ");
                tv_trade_sl.setText("卖出数量: ");
                btn_trade_submit.setText("卖出下单");
            }
            // Setting the code fires the code watcher, so a six-character code from the bundle
            // starts the first query here.
            et_trade_stockcode.setText(stockCode);
            tv_trade_stockname.setText(stockName);

            // Starts on row 0 of wtTypes. Replies switch rows later through setMarketID or
            // setGDDM.
            setBjfsType(0);
        }
	}

	/**
	 * 设置委托方式列表
	 * 
	 * @param i 委托方式类型的下标
	 */
	private void setBjfsType(int i) {
		// The adapter is rebuilt only when the row changes, so repeated replies for the same
		// market keep the user's chosen mode.
		if (wtTypesIndex != i) {
			wtTypesIndex = i;
			System.out.println("wtTypes" + i + wtTypes[0] + wtTypes[1]);
			ArrayAdapter<String> bsAdapter = new ArrayAdapter<String>(
					CA.getActivity(),
					android.R.layout.simple_spinner_item,
					wtTypes[i]);
			bsAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bsAdapter);
		}
	}

	/**
	 * The current selection is kept when its exchange code is all digits and parses to marketid.
	 * Otherwise the first such entry is selected, and no match leaves the selection unchanged.
	 * Example: codes {"1","2"}, selection 0 and marketid 2 select index 1.
	 */
	private void setMarketID(int marketid) {
		isUserChangeGDDMReRequest = false;
		int selectindex = snr_trade_gddm.getSelectedItemPosition();
		// Selects the first account whose exchange code parses to marketid, unless the selected
		// account already has that exchange code.
		boolean keep = selectindex >= 0 && selectindex < TradeAccounts.sJYSDM.length
				&& NumberUtils.isDigits(TradeAccounts.sJYSDM[selectindex])
				&& NumberUtils.toInt(TradeAccounts.sJYSDM[selectindex]) == marketid;
		for (int i = 0; !keep && i < TradeAccounts.sJYSDM.length; i++) {
			if (NumberUtils.isDigits(TradeAccounts.sJYSDM[i])
					&& NumberUtils.toInt(TradeAccounts.sJYSDM[i]) == marketid
					&& selectindex != i) {
				snr_trade_gddm.setSelection(i);
				break;
			}
		}
		// Example: ids 0 and 2 give row 0, ids 1 and 3 give row 1, and 4 or more give row 2.
		int typeid = marketid;
		if(typeid<4){
			typeid = typeid%2;
		}else{
			typeid = 2;
		}
		setBjfsType(typeid);
	}

	// *************************************网络请求分时开始********************
	private void reqFsOrKLine(NetTimer timers) {

		EMsgLevel level = EMsgLevel.normal;
		EMsgQueueType foreground = EMsgQueueType.foreground;
		EMsgQueueType queueType;
		if (timers == null) {
			queueType = EMsgQueueType.foreground;
		} else {
			queueType = EMsgQueueType.background;
		}
		HQServices.hq_fs(stockCode, 0, 2, 0, wMarketID, listener, queueType,
				level, "hq_fs_trade", 5, this, timers);
	}

	// *************************************网络请求分时结束****************
	/**
	 * 五档报价请求
	 */
	private void onQuery5Data(boolean chgZQDM) {
		String code = et_trade_stockcode.getText().toString().trim();
		if (StringUtils.isEmpty(code) || code.length() != 6
				|| !NumberUtils.isDigits(code) || TradeAccounts.sJYSDM == null) {
			return;
		}

		reqKMGS(code, et_trade_jg.getText().toString(), chgZQDM);

	}

	/**
	 * With duoshichang 0, the selected exchange and shareholder codes are always sent. With 1,
	 * they are sent only for a re-query on an unchanged code that already shows a name, or after a
	 * ChiCang tap. A new code sends empty ones, and the reply may then list several markets.
	 * Position 0 or -1 of the pricing spinner counts as a limit order.
	 */
	private void reqKMGS(String stockCode, String wtjg, boolean chgZQDM) {
		int gddmIndex = snr_trade_gddm.getSelectedItemPosition();
		int bjfsIndex = snr_trade_bjfs.getSelectedItemPosition();
		String sJYSDM = "";
		String sGDDM = "";

		// 重置风险提示信息
		sfJjts = -1;
		jjtsSm = null;
		xynr = null;

		if (duoshichang == 0) {
			// jy_kmgscx
			sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
			sGDDM = TradeAccounts.sGDDM[gddmIndex];
			if (bjfsIndex == 0 || bjfsIndex == -1) {// 限价委托
				JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM,
						TradeAccounts.zjzh, TradeAccounts.jymm, stockCode,
						wtjg, TradeAccounts.deptID,
						TradeAccounts.customerId, listener,
						EMsgLevel.normal, "jy_kmgscx", 4, this, timer);
			} else {// 市价委托
				JYServices.jy_sjkmgscx(sJYSDM, sGDDM,
						TradeAccounts.zjzh, stockCode,
						wtTypes_ids[wtTypesIndex][bjfsIndex],
						TradeAccounts.deptID, TradeAccounts.customerId,
						TradeAccounts.jymm, null, listener, EMsgLevel.normal,
						"jy_sjkmgscx", 4, this, timer);
			}
		} else if (duoshichang == 1) {
			// jy_kmmgs
			String stockName = tv_trade_stockname.getText().toString();
			if ((!chgZQDM && !"".equals(stockName)) || isChicangSrc) {
				if (isChicangSrc) {
					isChicangSrc = false; // 恢复标识
				}
				sJYSDM = TradeAccounts.sJYSDM[gddmIndex];
				sGDDM = TradeAccounts.sGDDM[gddmIndex];
			}
			if (bjfsIndex == 0 || bjfsIndex == -1) { // 限价委托
				JYServices.jy_kmmgs(sJYSDM, sGDDM,
						TradeAccounts.zjzh, stockCode,
						"", TradeAccounts.deptID, TradeAccounts.customerId,
						TradeAccounts.jymm, mmlb, "0", wtjg, listener,
						EMsgLevel.normal, "jy_kmmgs", 2, this, timer);
			} else {
				JYServices.jy_kmmgs(sJYSDM, sGDDM,
						TradeAccounts.zjzh, stockCode,
						wtTypes_ids[wtTypesIndex][bjfsIndex], TradeAccounts.deptID, TradeAccounts.customerId,
						TradeAccounts.jymm, mmlb, "1", wtjg, listener,
						EMsgLevel.normal, "jy_kmmgs", 2, this, timer);
			}

			jykmmgsMsg = null;
		}

	}

	/**
	 * Declining clears the code and the form. Accepting sends reqXYQS, whose JJXJBXYQSCXMsg reply
	 * shows its message. isThread is cleared so the timer does not re-query while the dialog is
	 * open, until the next successful reply sets it again.
	 */
	private void showFXTS(){
		isThread = false;
		Dialogs.showConfirmDialogYesNo(
				"风险揭示书" , xynr, "不接受",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						clearForm();
						dialog.dismiss();
					}
				}, "接受",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						reqXYQS();
						dialog.dismiss();
					}
				});
	
	}
	
	/**
	 * 清空表格内容
	 */
	private void clearForm() {
		// Emptying the code also fires the code watcher, which resets the market choice and may
		// schedule reBind.
		et_trade_stockcode.setText("");
		initStartDataView();
	}
	
	/**
	 * Sends sfJjts and the selected exchange and shareholder codes, so the shareholder spinner
	 * must have a selection.
	 */
	private void reqXYQS(){
		request.reqXYQSCX(listener, owner, 2, "", "A", 
				Integer.toString(sfJjts),
				TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()],
				TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()]);
	}

	/**
	 * The flag is stored on the one shared listener before the dialog opens, so the most recent
	 * call decides what OK does.
	 */
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun) {
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog(null, msg, "确认", confirmListener,
				null);
	}

	private ConfirmListener confirmListener = new ConfirmListener();

	/**
	 * OK closes the dialog and, when the flag is set, opens the jy_drwt menu through
	 * gotoWeituoChaxun.
	 */
	private class ConfirmListener implements DialogInterface.OnClickListener {
		private boolean isGotoWeituoChaxun = false;

		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (isGotoWeituoChaxun) {
				gotoWeituoChaxun();
			}
		}
	}

	/**
	 * Writes into this handle's bundle, so TRADE_MENU_ID stays in it for later binds.
	 */
	private void gotoWeituoChaxun() {
		bundle.putString("TRADE_MENU_ID", "jy_drwt");
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	/*
	 * 添加子界面
	 */
	private void addView() {
		viewList = new ArrayList<View>();
		viewFlow = (ViewFlow) CA.getView("currentIndexTitle");
		// The order of viewList matters: index 0 is the wudang page and 1 the fenshi page,
		// matching JY_PAGE_INDEX.
		viewFlow.setTotalCount(2);
		wudangView = CA.getView("jy_wudang_layout");
		fenshiView = CA.getView("jy_fenshi_layout");
		viewList.add(wudangView);
		viewList.add(fenshiView);

		// Runs before the tags are set, so on this first call its timer stop finds no ViewInfo
		// tags.
		setPageShow();
		ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy()
				.getRootNodeViewInfo();
		wudangInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo,
				"jy_wudang_layout");
		// getHandle is called on wudangInfo directly; only a null handle skips the listener
		// hookup.
		wudangHandle = (JYBuySaleWuDangHandle) wudangInfo.getHandle();
		if (wudangHandle != null) {
			wudangHandle.setOnViewChangeListener(onViewChangeListener);
			wudangHandle.setOnWuDangClickListener(onWuDangClickListener);
		}

		wudangView.setTag(wudangInfo);

		fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo,
				"jy_fenshi_layout");
		fenshiHandle = (JYFenShiView) fenshiInfo.getHandle();
		if (fenshiHandle != null) {
			fenshiHandle.setOnViewChangeListener(onViewChangeListener);
		}
		fenshiView.setTag(fenshiInfo);
		// The four animations are loaded once and reused on every swipe, each set to 600 ms.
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

	/**
	 * Shows the page at JY_PAGE_INDEX, which is 0 when the key is absent, and hides the others,
	 * stopping timers of hidden pages that carry a ViewInfo tag.
	 */
	private void setPageShow() {
		int pageIndex = bundle.getInt("JY_PAGE_INDEX");
		viewFlow.setCurPoint(pageIndex);
		for (int i = 0; i < viewList.size(); i++) {
			if (i == pageIndex) {
				viewList.get(i).setVisibility(View.VISIBLE);

			} else {
				viewList.get(i).setVisibility(View.GONE);
				
				//离开每个界面后，对应的计时器暂停掉
				if (viewList.get(i).getTag() != null) {
					ViewProxy.toStopTimers((ViewInfo) viewList.get(i).getTag());
				}
			}
		}
		

	}

	private OnViewChangeListener onViewChangeListener = new OnViewChangeListener() {
		@Override
		public void onViewChange(Const.JY_ViewType currentViewType,
				Const.FangXiangType fxType) {
			View currentView = null;
			View nextView = null;

			// Both directions choose the same pair: fenshi goes to wudang, and wudang or any other
			// type goes to fenshi. Direction only selects the animations. The new index is written
			// to JY_PAGE_INDEX so a later bind reopens that page.
			if (fxType == Const.FangXiangType.RIGHT) { // 向右滑动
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
			} else {// 向左滑动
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
			bundle.putInt("JY_PAGE_INDEX", nextViewIndex);

			if (fxType == Const.FangXiangType.RIGHT) {
				// -1 is Animation.START_ON_FIRST_FRAME, so each reused animation starts again on
				// the next frame its view draws.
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
			viewFlow.setCurPoint(nextViewIndex);
			viewDataDeal(currentView, nextView);

		}
	};



	/**
	 * Stops the leaving page's timers and binds the arriving page's handle again with this
	 * handle's context and bundle.
	 */
	public void viewDataDeal(View currentView, View nextView) {
		if (currentView.getTag() != null) {
			ViewProxy
					.toStopTimers((ViewInfo) (currentView.getTag()));
		}
		if (nextView.getTag() != null) {
			IViewHandle handle = ((ViewInfo) nextView
					.getTag()).getHandle();
			if (handle != null) {
				handle.onBind(context, bundle,
						((ViewInfo) nextView.getTag()));
			}
		}
	}

	// ************************************stop停止
	@Override
	public void stopTimers() {
		// Besides the base stop, empties the stock code, name and price keys so the next bind
		// starts with no stock, and resets the fenshi view.
		super.stopTimers();
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");

		if (fenshiHandle != null) {
			fenshiHandle.resetData();
		}
	}

	// ************************************stop停止结束
	/**
	 * 五档价格单击回调
	 * 
	 */
	private OnWuDangClickListener onWuDangClickListener = new OnWuDangClickListener() {

		@Override
		public void onWuDangClick(KFloat value) {
			// A tapped price becomes user input, so later replies do not overwrite it. In a market
			// mode, setJG ignores it.
			setJG(value.toString(), true);

			TimerInterval.updateLastTradeTime();
			Sys.hideInputMethod();
		}
	};


    // ********************************处理委托方式联动开始****************************
    int oldPosition = -1;

    /**
     * Reacts only to a change of position on snr_trade_bjfs. An empty id enables price entry and
     * any other id clears and disables it, and the quote is then re-queried for the new mode.
     * oldPosition survives adapter rebuilds, so a rebuild that lands on the same position sends no
     * re-query.
     */
    private class TradeSaleBuyOnItemSelectedListener implements
            AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view,
                                   int position, long l) {
            if (adapterView.equals(snr_trade_bjfs) && oldPosition != position) {
                oldPosition = position;
                TimerInterval.updateLastTradeTime();
                // 处理键盘拉下
                Sys.hideInputMethod();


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
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

	// *********************************************处理委托方式联动结束
	private void itemSelected(int index) {
		// Fills the form from one row of the jy_kmmgs reply. Unless mmlb is "S", the price is
		// taken from nSjg1, then nBjg1; for "S" it is taken from nBjg1, then nSjg1, and the
		// quantity comes from sGFKYS. Either way the price falls back to nZrsp and then to an
		// empty string whenever the previous choice is "---".
		stockName = jykmmgsMsg.resp_pszName_s[index];
		stockCode = jykmmgsMsg.resp_pszCode_s[index];
		String kyje = jykmmgsMsg.resp_sZJKYS_s[index];
		String kmsl = jykmmgsMsg.resp_sKMSL_s[index];
		String jg = (new KFloat(jykmmgsMsg.resp_nSjg1_s[index])).toString();
		if (jg.equals("---")) {
			jg = (new KFloat(jykmmgsMsg.resp_nBjg1_s[index])).toString();
		}
		if (mmlb.equals("S")) {// 如果是卖出
			kmsl = jykmmgsMsg.resp_sGFKYS_s[index];
			jg = (new KFloat(jykmmgsMsg.resp_nBjg1_s[index])).toString();
			if (jg.equals("---")) {
				jg = (new KFloat(jykmmgsMsg.resp_nSjg1_s[index])).toString();
			}
		}
		if (jg.equals("---")) {
			jg = (new KFloat(jykmmgsMsg.resp_nZrsp_s[index])).toString();
		}
		if (jg.equals("---")) {
			jg = "";
		}
		String sz = "0.0";
		wMarketID = jykmmgsMsg.resp_wMarketID_s[index];
		//选中后，同步股东代码
		setGDDM(wMarketID, jykmmgsMsg.resp_sGDDM_s[index]);

		mDefaultPrice = jg;
		setViewValue(stockName, jg, kyje, kmsl, sz,
				jykmmgsMsg.resp_sWTDW_s[index]);
		kfZrsp = new KFloat(jykmmgsMsg.resp_nZrsp_s[index]);

		if (wudangHandle != null) {
			wudangHandle.setData3(jykmmgsMsg, index);
		}

		// 风险提示信息
		sfJjts = jykmmgsMsg.resp_wSFJJTS_s[index];
		jjtsSm = jykmmgsMsg.resp_wsFXTSSM_s[index];
		xynr = jykmmgsMsg.resp_wsXYNR_s[index];
		// NetListener sets isThread before calling this method, so after a jy_kmmgs reply it ends
		// false and the timer skips its re-query.
		isThread = false;
		if(!StringUtils.isEmpty(xynr)){
		showFXTS();
		}
	}

	/**
	 * Selects the first shareholder code equal to gddm unless the user has just touched that
	 * spinner. The touch flag is then cleared, and the pricing row is chosen from marketid as in
	 * setMarketID.
	 */
	private void setGDDM(int marketid, String gddm) {
		// 点击股东代码，不进行改变模块
		if (!isUserChangeGDDMReRequest) {
			int selectindex = snr_trade_gddm.getSelectedItemPosition();
			for (int i = 0; i < TradeAccounts.sGDDM.length; i++) {
				if (TradeAccounts.sGDDM[i].equals(gddm)) {
					snr_trade_gddm.setSelection(i);
					break;
				}
			}
		}
		isUserChangeGDDMReRequest = false;
		int typeid = marketid;
		if(typeid<4){
			typeid = typeid%2;
		}else{
			typeid = 2;
		}
		setBjfsType(typeid);
	}

	/**
	 * Success fills the ChiCang list through JYResponse, or shows the empty view when
	 * respChiCangQuery returns false, and any exception is printed. An error clears the stored
	 * rows and always shows a dialog, with a default message for a ChiCang error that has no text.
	 */
	private class ListNetListener extends BaseNetReceiveListener{
		@Override
		public void onSuccess(ANetMsg msg) {
			try{
			refreshingComplete();
			if(msg instanceof JYCCCXMsg){
				mJYCCCXMsg = (JYCCCXMsg) msg;
				if (response.respChiCangQuery(mJYCCCXMsg,titles.length,ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYCCCXMsg) {
				response.clearListDatas();
				mJYCCCXMsg = null;
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到满足条件的数据！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
		
	}
	
	
	/**
	 * Routes every reply of the form's own requests by message type. Any success sets isThread,
	 * which lets the timer re-query.
	 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			isThread = true;

			if (msg instanceof HQFSMsg) {
				HQFSMsg hqFsMsg = (HQFSMsg) msg;
				
				if (fenshiHandle != null) {
					fenshiHandle.setData(hqFsMsg);
				}
			}
			else if (msg instanceof JYKMGSCXMsg) {
				// For jy_kmgscx, unless mmlb is "S" the price tries nSjg1, nBjg1, then nZrsp; for
				// "S" it tries nBjg1, nSjg1, then nZrsp, and a remaining "---" becomes empty. The
				// reply's market id re-selects the shareholder code and pricing row before the
				// form is filled.
				JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
				// 取证券名称
				stockName = jykmgscxMsg.resp_pszName;
				// Kept in the shared bundle, which is also passed to the child pages when they are
				// bound.
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				String kyje = jykmgscxMsg.resp_sZJKYS;
				String kmsl = jykmgscxMsg.resp_sKMSL;
				String jg = (new KFloat(jykmgscxMsg.resp_nSjg1)).toString();
				if (jg.equals("---")) {
					jg = (new KFloat(jykmgscxMsg.resp_nBjg1)).toString();
					if (jg.equals("---")) {
						jg = (new KFloat(jykmgscxMsg.resp_nZrsp)).toString();
					}
				}
				if (mmlb.equals("S")) {// 如果是卖出
					kmsl = jykmgscxMsg.resp_sGFKYS;
					// 取委买一，若为---则取委卖一，再为---则取昨收价
					jg = (new KFloat(jykmgscxMsg.resp_nBjg1)).toString();
					if (jg.equals("---")) {
						jg = (new KFloat(jykmgscxMsg.resp_nSjg1)).toString();
						if (jg.equals("---")) {
							jg = (new KFloat(jykmgscxMsg.resp_nZrsp)).toString();
						}
					}
				}
				if (jg.equals("---")) {
					jg = "";
				}
				String sz = "0.0";
				wMarketID = jykmgscxMsg.resp_wMarketID;
				setMarketID(wMarketID);

				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz, jykmgscxMsg.resp_sWTDW);
				kfZrsp = new KFloat(jykmgscxMsg.resp_nZrsp);

				if (wudangHandle != null) {
					wudangHandle.setData(jykmgscxMsg);
				}

				// 风险提示信息
				sfJjts = jykmgscxMsg.resp_wSFJJTS;
				jjtsSm = jykmgscxMsg.resp_wsFXTSSM;
				xynr = jykmgscxMsg.resp_wsXYNR;
				if(!StringUtils.isEmpty(xynr)&&!StringUtils.isEmpty(xynr)){
				showFXTS();
				}

			} else if (msg instanceof JYSJKMGSCXMsg) {
				// Market-mode reply: unless mmlb is "S", nSjg1 is used as is; for "S" the price
				// falls back from nBjg1 to nZrsp only. sz shows "1.0" here, and strGPSCDM takes
				// the reply's market id.
				JYSJKMGSCXMsg jysjkmgscxMsg = (JYSJKMGSCXMsg) msg;
				stockName = jysjkmgscxMsg.resp_pszName;
				bundle.putString("CUR_STOCK_CODE", stockCode);
				bundle.putString("CUR_STOCK_NAME", stockName);
				String kyje = jysjkmgscxMsg.resp_sZJKYS;
				String kmsl = jysjkmgscxMsg.resp_sKMSL;
				String jg = new KFloat(jysjkmgscxMsg.resp_nSjg1)
						.toString();
				// 卖出时取委买一，若为---则取昨收价
				if (mmlb.equals("S")) {// 如果是卖出
					kmsl = jysjkmgscxMsg.resp_sGFKYS;
					jg = new KFloat(jysjkmgscxMsg.resp_nBjg1).toString();
					if (jg.equals("---")) {
						jg = (new KFloat(jysjkmgscxMsg.resp_nZrsp)).toString();
					}

				}
				String sz = "1.0";
				wMarketID = jysjkmgscxMsg.resp_wMarketID;

				setMarketID(wMarketID);
				strGPSCDM = new StringBuilder("").append(wMarketID).toString();

				mDefaultPrice = jg;
				setViewValue(stockName, jg, kyje, kmsl, sz,
						jysjkmgscxMsg.resp_sWTDW);
				kfZrsp = new KFloat(jysjkmgscxMsg.resp_nZrsp);

				if (wudangHandle != null) {
					wudangHandle.setData2(jysjkmgscxMsg);
				}

				// 风险提示信息
				sfJjts = jysjkmgscxMsg.resp_wSFJJTS;
				jjtsSm = jysjkmgscxMsg.resp_wsFXTSSM;
				xynr = jysjkmgscxMsg.resp_wsXYNR;
				if(!StringUtils.isEmpty(xynr)&&!StringUtils.isEmpty(xynr)){
				showFXTS();
				}

			} else if (msg instanceof JYKMMGSMsg) {
				// resp_wCount decides the path: one row fills the form directly. Several rows
				// either build a picker when no market has been chosen, or reuse the chosen row.
				// Zero rows clear the name.
				jykmmgsMsg = (JYKMMGSMsg) msg;
				short count = jykmmgsMsg.resp_wCount;
				if (count == 1) {
					// 一条数据
					tv_trade_stockname.setVisibility(View.VISIBLE);
					snr_trade_stockname.setVisibility(View.GONE);
					itemSelected(0);
					strGPSCDM = new StringBuilder("").append(jykmmgsMsg.resp_wMarketID_s[0]).toString();
				} else if (count > 1) {
					if (selelctSC == -1) {
							tv_trade_stockname.setVisibility(View.GONE);
							snr_trade_stockname.setVisibility(View.VISIBLE);
						// 多条数据，需进行填写
						countSelected = 0;
						// 构造spinner
						String sJYSJC = ""; // 交易所简称
						String[] names = new String[count];
						for (int i = 0; i < count; i++) {
							sJYSJC = "";
							// Each TradeAccounts.sJYSDM entry must parse as a short here. When
							// several entries match, the last one's short name is used.
							for (int sCount = 0; sCount < TradeAccounts.sJYSDM.length; sCount++) {
								if (Short.parseShort(TradeAccounts.sJYSDM[sCount]) == jykmmgsMsg.resp_wMarketID_s[i]) {
									sJYSJC = TradeAccounts.sJYSJC[sCount];
								}
							}
							names[i] = jykmmgsMsg.resp_pszName_s[i] + "（"
									+ sJYSJC + "）";
							strGPSCDM = new StringBuilder("").append(jykmmgsMsg.resp_wMarketID_s[i]).toString();
							// After the loop, selelctSC and strGPSCDM hold the last entry until the
							// stock name spinner's selection callback records the row the user
							// picks. itemSelected then updates the rest of the form from that row.
							selelctSC = i;
						}
						String tips = "您输入的证券代码“"
								+ jykmmgsMsg.resp_pszCode_s[0]
								+ "”在多个市场存在，请选择您要操作的证券";
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								CA.getActivity(),
								android.R.layout.simple_spinner_item, names);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						snr_trade_stockname.setAdapter(adapter);
						// Returning here leaves the form untouched until a selection on
						// snr_trade_stockname calls itemSelected for the chosen row.
						Dialogs.showStockMarketDialog("选择证券名称", tips, names,
								snr_trade_stockname, tv_trade_stockname);
						return;

					}else{
							tv_trade_stockname.setVisibility(View.VISIBLE);
							snr_trade_stockname.setVisibility(View.GONE);
							// Later replies for the same code reuse the chosen row without asking
							// again.
							itemSelected(selelctSC);
							strGPSCDM = new StringBuilder("").append(jykmmgsMsg.resp_wMarketID_s[selelctSC]).toString();
					}
				} else {
					// 没有数据，清空证券名称
					tv_trade_stockname.setVisibility(View.VISIBLE);
					snr_trade_stockname.setVisibility(View.GONE);
					tv_trade_stockname.setText("");
				}

			} else if (msg instanceof JYWTQRMsg) {
				// Order replies show the server message, and OK opens the order query page.
				JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
				showConfirmDialog(jywtqrMsg.resp_sXX, true);
			} else if (msg instanceof JYSJWTQRMsg) {
				JYSJWTQRMsg jysjwtqrMsg = (JYSJWTQRMsg) msg;
				showConfirmDialog(jysjwtqrMsg.resp_sXX, true);
			}else if(msg instanceof JJXJBXYQSCXMsg){
				JJXJBXYQSCXMsg xyqsMsg = (JJXJBXYQSCXMsg) msg;
				Dialogs.showConfirmDialog("提示", "确定", xyqsMsg.resp_xx_s);
			}
		}

		/**
		 * An order submission that times out with no server text shows a timeout notice whose OK
		 * opens the order query page, then returns. Every other error except HQFSMsg shows a
		 * dialog, so fenshi failures stay silent. isThread is cleared so the timer stops
		 * re-querying until a reply succeeds.
		 */
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			
			isThread = false;
			String errorMsg = msg.getServerMsg();
			if (StringUtils.isEmpty(errorMsg)) {
				switch (msg.getMsgStatus()) {
				case netErrorTimeout:
				case sentTimeout:
					// 委托请求超时时提示并跳转到委托查询
					if (msg instanceof JYWTQRMsg || msg instanceof JYSJWTQRMsg) {
						showConfirmDialog("数据请求发送超时！", true);
						return errorMsg;
					}
					break;
				default:
					break;
				}
			}

			// 分时请求的错误不提示
			if (msg instanceof JYKMGSCXMsg || msg instanceof JYSJKMGSCXMsg
					|| msg instanceof JYKMMGSMsg || !(msg instanceof HQFSMsg)) {
				errorMsg = super.onError(msg, false);
				Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			}

			return errorMsg;
		}
	}

	/**
	 * Outside trading time the timer is paused. Inside it, the timer is restarted and, only after
	 * a successful reply, re-sends the quote query, followed 300 ms later by a fenshi request for
	 * a six-character code.
	 */
	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			if (TimerInterval.duringTradeTime()) {
				timer.start();
				if (isThread) {
					onQuery5Data(false);
					// The time-share request for six-character codes is sent 300 ms after the
					// quote query, per the note below.
					if (!StringUtils.isEmpty(stockCode)
							&& stockCode.length() == 6) {
						// ************端口发送过快导致返回错误的信息***********分开请求来解决
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								reqFsOrKLine(null);
							}
						}, 300);
						// ******************
					}
				}
			} else {
				timer.pause();
			}

		}
	}

	/**
	 * Registered on the wudang page in addView, which reports a tapped price through it.
	 */
	public interface OnWuDangClickListener {
		public void onWuDangClick(KFloat value);
	}

	/**
	 * Registered on both child pages. Each reports its own type and swipe direction so this handle
	 * can swap the pages.
	 */
	public interface OnViewChangeListener {
		public void onViewChange(Const.JY_ViewType currentViewType,
				Const.FangXiangType fxType);
	}

}
