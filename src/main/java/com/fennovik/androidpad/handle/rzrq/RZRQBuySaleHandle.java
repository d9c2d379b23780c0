/*
 * Order entry for four credit trades, chosen by rzrq_buysale_flag. Entering a 6-digit code picks
 * the shareholder account for its exchange, queries the buyable or sellable quantity with the five
 * price levels, and requests the intraday chart. Each quantity reply goes through setQuote, which
 * fills in the name, funds, quantity and a default price, and switches the order-type list by
 * market. A timer repeats the query and the chart during trading time. Submitting validates the
 * form, asks for confirmation and sends the order; the success dialog then rebinds the left frame
 * to today's orders. The lower list shows credit holdings, and tapping a row writes its code into
 * the code field, so it follows the same path as typing.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.RZRQMenuConst;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleWuDangHandle;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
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

/**
 * 融资融券委托：bundle 中 rzrq_buysale_flag 为 FLAG_DBPMR 担保品买入、FLAG_DBPMC 担保品卖出、FLAG_RZMR 融资买入、
 * FLAG_RQMC 融券卖出。输入 6 位代码后查询可买卖数量和五档（JYKMGSCX，市价委托为 JYSJKMGSCX）及分时，
 * 限价委托用 JYWTQR（版本 RZRQWT_cmdVersion），市价委托用 JYSJWTQR（版本 RZRQSJWT_cmdVersion）。
 * 下方列出信用账户持仓，点一行带入代码。交易时间内定时刷新行情和可买卖数量。
 */
public class RZRQBuySaleHandle extends BaseRZRQListViewHandle {

	/**
	 * These values index MMLBS and NAMES; onBind falls back to FLAG_DBPMR for anything out of
	 * range.
	 */
	public static final int FLAG_DBPMR = 0;
	public static final int FLAG_DBPMC = 1;
	public static final int FLAG_RZMR = 2;
	public static final int FLAG_RQMC = 3;

	/** 各委托的买卖类别，下标为 rzrq_buysale_flag：担保品买入、担保品卖出、融资买入、融券卖出 */
	public static final String[] MMLBS = { "B", "S", "RZB", "RQS" };
	private static final String[] NAMES = { "担保品买入", "担保品卖出", "融资买入", "融券卖出" };

	private int flag = FLAG_DBPMR;
	private String mmlb = "B";
	/**
	 * True for FLAG_DBPMR and FLAG_RZMR. It selects the labels, which quantity is shown (KMSL or
	 * GFKYS), which best price is used as the default, and whether leaving the price field
	 * re-queries.
	 */
	private boolean isBuy = true;

	private final String[] titles = Res.getStringArray("rzrqChiCangQuery");
	private final int[] ids = Res.getIntArray("rzrqChiCangQueryIds");

	private TextView tv_trade_title, tv_trade_stockname, tv_trade_jg, tv_trade_kyje, tv_trade_kmsl_label, tv_trade_kmsl,
			tv_trade_sl, tv_trade_dw;
	private Spinner snr_trade_gddm, snr_trade_bjfs;
	private EditText et_trade_stockcode, et_trade_jg, et_trade_sl;
	private ImageView iv_trade_jg_add, iv_trade_jg_del, iv_trade_sl_add, iv_trade_sl_del;
	private Button btn_trade_submit;

	/** 委托方式（限价、各种市价）的名称和 id，下标 0 深圳、1 上海、2 其他；id 为空为限价 */
	private String[][] wtTypes, wtTypesIds;
	/**
	 * -1 guarantees that the first setBjfsType call installs an adapter whatever index it is
	 * given.
	 */
	private int wtTypesIndex = -1;
	/**
	 * Market id from the last quote reply, passed to hq_fs. A change triggers a fresh chart
	 * request.
	 */
	private short wMarketID = 0;
	/** 用户自己输入了价格时，行情不再覆盖价格 */
	private boolean isUserInputPrice = false;
	/**
	 * Trimmed copy of the code field. afterTextChanged compares against it to skip a repeated
	 * query.
	 */
	private String stockCode = "";
	/** 股东代码已选为该证券所在市场的（否则查询时不带市场，由应答的市场代码选定） */
	private boolean marketKnown = false;

	private JYBuySaleWuDangHandle wudangHandle = null;
	private JYFenShiView fenshiHandle = null;
	private NetTimer timer = null;
	/**
	 * Bound to the looper of the thread that constructs this handle. TimerListener posts through
	 * it so that queryKMGS and reqFs, which read views, run on that thread.
	 */
	private final Handler handler = new Handler();

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private final NetListener listener = new NetListener();
	/**
	 * Latest holdings reply, which itemClick indexes by row. It is null while reloading or after
	 * an error, so taps on stale rows are ignored.
	 */
	private JYGFCXMsg mJYGFCXMsg = null;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Bundle.getInt returns 0 when the key is missing, which gives FLAG_DBPMR.
		flag = bundle.getInt("rzrq_buysale_flag");
		if (flag < FLAG_DBPMR || flag > FLAG_RQMC) {
			flag = FLAG_DBPMR;
		}
		mmlb = MMLBS[flag];
		isBuy = flag == FLAG_DBPMR || flag == FLAG_RZMR;
		// Mode 1 gives separate lists for Shenzhen, Shanghai and other markets. Otherwise one
		// default list fills all three slots, and a market change still reinstalls the adapter,
		// which resets the selection.
		if (Res.getDimen("rzrq_wt_type") == 1) {
			wtTypes = new String[][] { Res.getStringArray("wt_shenzhen"), Res.getStringArray("wt_shanghai"),
					Res.getStringArray("wt_default") };
			wtTypesIds = new String[][] { Res.getStringArray("wt_shenzhen_ids"), Res.getStringArray("wt_shanghai_ids"),
					Res.getStringArray("wt_default_ids") };
		} else {
			String[] names = Res.getStringArray("wt_default");
			String[] typeIds = Res.getStringArray("wt_default_ids");
			wtTypes = new String[][] { names, names, names };
			wtTypesIds = new String[][] { typeIds, typeIds, typeIds };
		}
		wtTypesIndex = -1;
		// findViews must come first because every later step writes to these views and relies on
		// the listeners it registers.
		findViews();
		initGddm();
		setBjfsType(0);
		initStartDataView();
		tv_trade_title.setText(NAMES[flag]);
		tv_trade_jg.setText(isBuy ? "买入价格:" : "卖出价格:");
		tv_trade_kmsl_label.setText(isBuy ? "可买数量:" : "可卖数量:");
		tv_trade_sl.setText(isBuy ? "买入数量:" : "卖出数量:");
		btn_trade_submit.setText(NAMES[flag]);
		findQuoteHandles();

		// 从持仓、合约等页面带入的证券
		String code = bundle.getString("TRADE_STOCK_CODE");
		stockCode = StringUtils.isEmpty(code) ? "" : code;
		// This setText fires the code watcher. The stock name was just cleared by
		// initStartDataView, so the watcher queries and also resets the price. The price is
		// therefore written only afterwards.
		et_trade_stockcode.setText(stockCode);
		if (stockCode.length() == 6) {
			String price = bundle.getString("TRADE_STOCK_PRICE");
			if (!StringUtils.isEmpty(price)) {
				et_trade_jg.setText(price);
				// Marks the passed-in price as user input so that quote replies do not overwrite
				// it.
				isUserInputPrice = true;
			}
		}

		// stopTimers removes this timer from NetTimerMgr; the timer is created on each bind.
		timer = NetTimer.createTimer(this, "RZRQBuySaleHandle", TimerInterval.HQ_TIME_INTERVAL, true);
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);

		// The list is built before reqList because reqList calls clearData and showRefreshing on
		// it.
		initListViews();
		reqList();
	}

	private void findViews() {
		tv_trade_title = (TextView) CA.getView("tv_trade_title");
		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		snr_trade_bjfs = (Spinner) CA.getView("snr_trade_bjfs");
		tv_trade_jg = (TextView) CA.getView("tv_trade_jg");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		tv_trade_kyje = (TextView) CA.getView("tv_trade_kyje");
		tv_trade_kmsl_label = (TextView) CA.getView("tv_trade_kmsl_label");
		tv_trade_kmsl = (TextView) CA.getView("tv_trade_kmsl");
		tv_trade_sl = (TextView) CA.getView("tv_trade_sl");
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
		iv_trade_jg_add = (ImageView) CA.getView("iv_trade_jg_add");
		iv_trade_jg_del = (ImageView) CA.getView("iv_trade_jg_del");
		iv_trade_sl_add = (ImageView) CA.getView("iv_trade_sl_add");
		iv_trade_sl_del = (ImageView) CA.getView("iv_trade_sl_del");
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");

		Sys.setEditTextDecDigit(et_trade_jg, 3);
		iv_trade_jg_add.setOnClickListener(stepListener);
		iv_trade_jg_del.setOnClickListener(stepListener);
		iv_trade_sl_add.setOnClickListener(stepListener);
		iv_trade_sl_del.setOnClickListener(stepListener);
		et_trade_stockcode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				TimerInterval.updateLastRzrqTime();
				String code = s.toString().trim();
				// Skips the query when the same 6-digit code is written again and the name is
				// already filled. An empty name means no reply has arrived yet, so the query is
				// retried.
				if (code.equals(stockCode) && code.length() == 6 && tv_trade_stockname.length() > 0) {
					return;
				}
				stockCode = code;
				initStartDataView();
				if (code.length() == 6) {
					// When no account matches the code's exchange, marketKnown stays false.
					// queryKMGS then sends an empty market and account, and setQuote selects the
					// account from the reply's market id.
					marketKnown = selectGddmOf(code);
					queryKMGS();
					reqFs(null);
				}
			}
		});
		et_trade_jg.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A key press marks the price as typed so that later quotes leave it alone.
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
				// Only edits made while the field has focus count; writes made when it has no
				// focus leave the flag unchanged.
				if (et_trade_jg.hasFocus()) {
					isUserInputPrice = true;
				}
			}
		});
		et_trade_jg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// 买入按输入的价格重查可买数量
				if (!hasFocus && isBuy && isUserInputPrice) {
					// reqKMGS sends the price text, so a new price can change the buyable
					// quantity.
					queryKMGS();
				}
			}
		});
		snr_trade_bjfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A market order clears and disables the price. confirmTrade skips the price check
				// for it and sends the order-type id instead.
				if (isMarketOrder()) {
					et_trade_jg.setText("");
					et_trade_jg.setHint("市价委托");
					et_trade_jg.setEnabled(false);
				} else {
					et_trade_jg.setHint("请输入价格");
					et_trade_jg.setEnabled(true);
				}
				// Re-queries because limit and market orders use different requests (reqKMGS and
				// reqSJKMGS).
				queryKMGS();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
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
	}

	/** 股东代码列表：交易所简称 + 股东代码 */
	private void initGddm() {
		String[] codes = RzrqAccounts.sGDDM == null ? new String[0] : RzrqAccounts.sGDDM;
		String[] names = new String[codes.length];
		for (int i = 0; i < codes.length; i++) {
			// sJYSJC may be null or shorter than sGDDM. Entries without a match get an empty
			// exchange name.
			String jc = RzrqAccounts.sJYSJC != null && RzrqAccounts.sJYSJC.length > i ? RzrqAccounts.sJYSJC[i] : "";
			names[i] = jc + " " + codes[i];
		}
		ArrayAdapter<String> gddmAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item,
				names);
		gddmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_gddm.setAdapter(gddmAdapter);
	}

	/** 按代码所属交易所选中股东代码；没有对应的股东代码时返回 false */
	private boolean selectGddmOf(String code) {
		String exCode = TradeAccounts.getExchangerCode(code);
		if (exCode == null || RzrqAccounts.sJYSDM == null) {
			return false;
		}
		return selectMarket(exCode);
	}

	private boolean selectMarket(String jysdm) {
		for (int i = 0; RzrqAccounts.sJYSDM != null && i < RzrqAccounts.sJYSDM.length; i++) {
			if (jysdm.equals(RzrqAccounts.sJYSDM[i])) {
				// Spinner position i is later used as index i into both sJYSDM and sGDDM by
				// gddmIndex.
				snr_trade_gddm.setSelection(i);
				return true;
			}
		}
		return false;
	}

	/** 委托方式列表随市场切换；列表不变时保留用户的选择 */
	private void setBjfsType(int index) {
		// Passing the same index keeps the current adapter and therefore the user's selection. A
		// new adapter starts again at position 0.
		if (wtTypesIndex != index) {
			wtTypesIndex = index;
			ArrayAdapter<String> bjfsAdapter = new ArrayAdapter<String>(CA.getActivity(),
					android.R.layout.simple_spinner_item, wtTypes[index]);
			bjfsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_bjfs.setAdapter(bjfsAdapter);
		}
	}

	private boolean isMarketOrder() {
		int pos = snr_trade_bjfs.getSelectedItemPosition();
		// Position 0 is never a market order. Another position counts as one only if its id exists
		// and is non-empty.
		return pos > 0 && wtTypesIndex >= 0 && pos < wtTypesIds[wtTypesIndex].length
				&& !StringUtils.isEmpty(wtTypesIds[wtTypesIndex][pos]);
	}

	private void initStartDataView() {
		tv_trade_stockname.setText("");
		et_trade_jg.setText("");
		tv_trade_kyje.setText("0.00");
		tv_trade_kmsl.setText("0");
		et_trade_sl.setText("");
		tv_trade_dw.setText("股");
		// Reset so that the next quote reply fills in a default price.
		isUserInputPrice = false;
	}

	/** 五档和分时的控制器（子节点，可能没有） */
	private void findQuoteHandles() {
		wudangHandle = null;
		fenshiHandle = null;
		// Either sibling frame may be absent; the matching handle then stays null and every later
		// use is guarded.
		ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		ViewInfo wudangInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_wudang_layout");
		if (wudangInfo != null && wudangInfo.getHandle() instanceof JYBuySaleWuDangHandle) {
			wudangHandle = (JYBuySaleWuDangHandle) wudangInfo.getHandle();
			wudangHandle.setOnWuDangClickListener(new JYBuySaleHandle.OnWuDangClickListener() {
				@Override
				public void onWuDangClick(KFloat kfPrice) {
					TimerInterval.updateLastRzrqTime();
					if (!isMarketOrder()) {
						// A clicked price level fills the price field only for limit orders.
						et_trade_jg.setText(kfPrice.toString());
						isUserInputPrice = true;
					}
				}
			});
		}
		ViewInfo fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_fenshi_layout");
		if (fenshiInfo != null && fenshiInfo.getHandle() instanceof JYFenShiView) {
			fenshiHandle = (JYFenShiView) fenshiInfo.getHandle();
		}
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_buysale_list);
		super.dealView();
		setTitle(titles);
		// Overrides the BOTH mode set by dealView because the holdings list is loaded in one
		// request with no paging.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 信用账户持仓 */
	private void reqList() {
		mJYGFCXMsg = null;
		response.clearListDatas();
		clearData();
		// When not logged in, the list stays empty and no request or spinner is started.
		if (!RzrqAccounts.isLogined) {
			return;
		}
		showRefreshing();
		request.reqGFCXQuery(listener, owner, null, Res.getDimen("RZRQGFCX_cmdVersion"), null, null, "2", "0",
				(short) 1000, (short) 0);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		reqList();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		int row = position - 1;
		if (mJYGFCXMsg != null && row >= 0 && row < mJYGFCXMsg.resp_count) {
			// Switches to a limit order before writing the code, so the query fired by the watcher
			// is a limit query.
			snr_trade_bjfs.setSelection(0);
			et_trade_stockcode.setText(mJYGFCXMsg.resp_iZQDM[row]);
		}
	}

	/** 当前股东代码所在的下标，没有股东代码时 -1 */
	private int gddmIndex() {
		int index = snr_trade_gddm.getSelectedItemPosition();
		// Returns -1 when accounts are not loaded, the spinner has no selection, or the position
		// is past the end of sGDDM.
		if (RzrqAccounts.sGDDM == null || RzrqAccounts.sJYSDM == null || index < 0 || index >= RzrqAccounts.sGDDM.length) {
			return -1;
		}
		return index;
	}

	/** 查可买卖数量和五档 */
	private void queryKMGS() {
		String code = et_trade_stockcode.getText().toString().trim();
		int index = gddmIndex();
		if (code.length() != 6 || !NumberUtils.isDigits(code) || index < 0) {
			return;
		}
		// With the market unknown, empty market and account strings are sent; the reply's market
		// id then selects the account in setQuote.
		String jysdm = marketKnown ? RzrqAccounts.sJYSDM[index] : "";
		String gddm = marketKnown ? RzrqAccounts.sGDDM[index] : "";
		if (isMarketOrder()) {
			// A market-order query passes the selected order-type id where a limit query passes
			// the price.
			request.reqSJKMGS(listener, owner, 2, mmlb, jysdm, gddm, code,
					wtTypesIds[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()]);
		} else {
			request.reqKMGS(listener, owner, 2, mmlb, jysdm, gddm, code, et_trade_jg.getText().toString().trim());
		}
	}

	/** 分时；timer 为 null 时是一次前台请求 */
	private void reqFs(NetTimer timers) {
		if (stockCode.length() != 6) {
			return;
		}
		// Timer refreshes go on the background queue; user-driven requests go on the foreground
		// queue.
		EMsgQueueType queueType = timers == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		HQServices.hq_fs(stockCode, 0, 2, 0, wMarketID, listener, queueType, EMsgLevel.normal, "hq_fs_rzrq", 5, this,
				timers);
	}

	/** 行情应答：名称、价格、可用资金、可买卖数量、市场 */
	private void setQuote(String name, short marketId, String kyje, String kmsl, String gfkys, String wtdw, int sjg1,
			int bjg1, int zrsp) {
		tv_trade_stockname.setText(name);
		boolean marketChanged = wMarketID != marketId;
		wMarketID = marketId;
		if (marketChanged) {
			// A new market id triggers an immediate foreground chart request with that id.
			reqFs(null);
		}
		if (!marketKnown) {
			marketKnown = selectMarket(String.valueOf(marketId));
		}
		// Ids below 4 map to slot id % 2 and the rest to slot 2. For example, id 1 gives 1, id 2
		// gives 0 and id 5 gives 2.
		setBjfsType(marketId < 4 ? marketId % 2 : 2);
		tv_trade_kyje.setText(kyje);
		// Buys show KMSL and sells show GFKYS.
		tv_trade_kmsl.setText(isBuy ? kmsl : gfkys);
		if (!StringUtils.isEmpty(wtdw)) {
			tv_trade_dw.setText(wtdw);
		}
		// 买入取卖一价，卖出取买一价，没有时取昨收
		String jg = new KFloat(isBuy ? sjg1 : bjg1).toString();
		// When KFloat renders the best price as "---", yesterday's close is used. If that is also
		// "---", the price field is not touched.
		if ("---".equals(jg)) {
			jg = new KFloat(zrsp).toString();
		}
		// A quote fills the price only for limit orders the user has not priced.
		if (!isMarketOrder() && !isUserInputPrice && !"---".equals(jg)) {
			et_trade_jg.setText(jg);
		}
	}

	private final View.OnClickListener stepListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastRzrqTime();
			Sys.hideInputMethod();
			// Without a code, the stepper buttons do nothing.
			if (StringUtils.isEmpty(et_trade_stockcode.getText().toString().trim())) {
				return;
			}
			if (v == iv_trade_jg_add || v == iv_trade_jg_del) {
				if (isMarketOrder()) {
					return;
				}
				String price = et_trade_jg.getText().toString().trim();
				et_trade_jg.setText(v == iv_trade_jg_add ? Sys.getAddPrice(price) : Sys.getDelPrice(price));
				isUserInputPrice = true;
			} else {
				int number = NumberUtils.toInt(et_trade_sl.getText().toString().trim());
				// Quantity steps by 100 and never goes below 0. For example, 50 minus one step
				// gives 0 and 300 plus one step gives 400.
				number = v == iv_trade_sl_add ? number + 100 : Math.max(0, number - 100);
				et_trade_sl.setText(String.valueOf(number));
			}
		}
	};

	private void confirmTrade() {
		final String code = et_trade_stockcode.getText().toString().trim();
		final String sl = et_trade_sl.getText().toString().trim();
		String price = et_trade_jg.getText().toString().trim();
		final boolean market = isMarketOrder();
		final int index = gddmIndex();
		// Checks run in order: code, account, price (limit orders only), then quantity. The first
		// failure shows a dialog and nothing is sent.
		if (code.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的证券代码！");
			return;
		}
		if (index < 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有信用账户的股东代码！");
			return;
		}
		if (!market && (StringUtils.isEmpty(price) || NumberUtils.toFloat(price) <= 0)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
			return;
		}
		// The quantity must be all digits and positive, so "100.5" and "0" are rejected.
		if (StringUtils.isEmpty(sl) || !NumberUtils.isDigits(sl) || NumberUtils.toInt(sl) <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
			return;
		}
		// These values are captured before the dialog, so changes made while it is open do not
		// alter the order that was confirmed.
		final String jysdm = RzrqAccounts.sJYSDM[index];
		final String gddm = RzrqAccounts.sGDDM[index];
		final String wtlx = market ? wtTypesIds[wtTypesIndex][snr_trade_bjfs.getSelectedItemPosition()] : "";
		final String wtjg = price;
		String text = "委托类别：" + NAMES[flag] + "\n委托方式：" + snr_trade_bjfs.getSelectedItem() + "\n股东代码：" + gddm
				+ "\n证券名称：" + tv_trade_stockname.getText() + "\n证券代码：" + code + (market ? "" : "\n委托价格：" + price)
				+ "\n委托数量：" + sl + "\n您确认委托此单吗？";
		Dialogs.showConfirmDialogYesNo("委托确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				TimerInterval.updateLastRzrqTime();
				if (market) {
					request.reqSJWTQR(listener, owner, Res.getDimen("RZRQSJWT_cmdVersion"), jysdm, gddm, mmlb, code, sl,
							wtlx);
				} else {
					request.reqWTQR(listener, owner, Res.getDimen("RZRQWT_cmdVersion"), jysdm, gddm, mmlb, code, sl, wtjg,
							"", "");
				}
				// The quantity is cleared as soon as the request is sent, before any reply
				// arrives.
				et_trade_sl.setText("");
			}
		});
	}

	/** 委托成功后到当日委托查看 */
	private void showOrderResult(String text) {
		Dialogs.showConfirmDialog(null, StringUtils.isEmpty(text) ? "委托已提交！" : text, "确认",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Reuses this bundle with a new rzrq_menu_id so that the left frame
						// rebinds to today's orders.
						bundle.putString("rzrq_menu_id", RZRQMenuConst.RZRQ_DANGRIWEITUO);
						ViewGuide.reBindView("base_frame_content_left", bundle);
					}
				}, null);
	}

	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			// Ticks outside trading time do nothing.
			if (!TimerInterval.duringTradeTime()) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					queryKMGS();
					// Passing the timer routes the chart request to the background queue.
					reqFs(timer);
				}
			});
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (timer != null) {
			NetTimerMgr.getInstance().removeTimer(timer);
			timer = null;
		}
		// Cleared so that a later onBind reading this bundle does not prefill the previous stock's
		// code or price.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
		if (fenshiHandle != null) {
			fenshiHandle.resetData();
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQFSMsg) {
				if (fenshiHandle != null) {
					fenshiHandle.setData((HQFSMsg) msg);
				}
			} else if (msg instanceof JYKMGSCXMsg) {
				JYKMGSCXMsg m = (JYKMGSCXMsg) msg;
				setQuote(m.resp_pszName, m.resp_wMarketID, m.resp_sZJKYS, m.resp_sKMSL, m.resp_sGFKYS, m.resp_sWTDW,
						m.resp_nSjg1, m.resp_nBjg1, m.resp_nZrsp);
				if (wudangHandle != null) {
					wudangHandle.setData(m);
				}
			} else if (msg instanceof JYSJKMGSCXMsg) {
				JYSJKMGSCXMsg m = (JYSJKMGSCXMsg) msg;
				setQuote(m.resp_pszName, m.resp_wMarketID, m.resp_sZJKYS, m.resp_sKMSL, m.resp_sGFKYS, m.resp_sWTDW,
						m.resp_nSjg1, m.resp_nBjg1, m.resp_nZrsp);
				if (wudangHandle != null) {
					wudangHandle.setData2(m);
				}
			} else if (msg instanceof JYGFCXMsg) {
				refreshingComplete();
				mJYGFCXMsg = (JYGFCXMsg) msg;
				// respGFCXQuery fills response.rowItemTXT. clearData runs first because
				// setListData appends to existing rows.
				if (response.respGFCXQuery(mJYGFCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYWTQRMsg) {
				showOrderResult(((JYWTQRMsg) msg).resp_sXX);
			} else if (msg instanceof JYSJWTQRMsg) {
				showOrderResult(((JYSJWTQRMsg) msg).resp_sXX);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Chart failures return without showing any dialog.
			if (msg instanceof HQFSMsg) {
				// 分时失败不提示
				return super.onError(msg, false);
			}
			if (msg instanceof JYGFCXMsg) {
				refreshingComplete();
				// Dropping the reply makes itemClick ignore rows left from the failed load.
				mJYGFCXMsg = null;
			}
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// Fallback text when the base listener returns none: orders read "order failed"
				// and everything else "query failed".
				errorMsg = msg instanceof JYWTQRMsg || msg instanceof JYSJWTQRMsg ? "委托失败！" : "查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
