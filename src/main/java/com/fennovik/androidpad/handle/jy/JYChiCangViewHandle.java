/*
 * Shows A-share holdings: a cash summary, a bar chart and a pull-to-refresh table of positions.
 * onBind finds the views, draws an all-zero chart, sets up the list and calls req. ListNetListener
 * stores the JYCCCX reply, fills the summary and chart from the RMB cash row, and has JYResponse
 * build the table rows. A row tap copies that holding into the shared bundle and opens the
 * QuickAction menu, whose handler reads the stock back from the bundle to open the buy or sell
 * page or to add it to the watchlist.
 */
package com.fennovik.androidpad.handle.jy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.view.widgets.BarChartLinearLayout;
import com.fennovik.androidpad.view.widgets.QuickAction;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 持仓查询（JYCCCX）：人民币资金汇总、柱状图和股票持仓表格；点击持仓行弹出买入、卖出、加入自选。
 * 与港股通持仓 GGTJYChiCangViewHandle 相同的布局元素，但没有币种切换，行点击转到 A 股委托页面。
 */
public class JYChiCangViewHandle extends BaseJYListViewHandle {
	protected TextView txt_jy_chicang_zongzichan;        // 总资产
	protected TextView txt_jy_chicang_zijinyue;          // 资金余额
	protected TextView txt_jy_chicang_keyongjine;        // 可用金额
	protected TextView txt_jy_chicang_zuixinshizhi;      // 最新市值
	protected TextView txt_jy_chicang_erjizhijinkeyong;  // 二级资金可用
	protected TextView txt_jy_chicang_yingkui;           // 盈亏
	protected BarChartLinearLayout bar_chart_layout;

	/** 持仓查询的命令版本（与委托页面的持仓表格相同） */
	protected int cmdVersion = 5;
	/**
	 * Null until a reply arrives and again while refreshing or after an error, which makes row
	 * taps do nothing.
	 */
	protected JYCCCXMsg mJYCCCXMsg = null;
	protected JSONArray moneyData = new JSONArray();

	/**
	 * titles.length is passed as the column count, and ids selects the reply fields JYResponse
	 * puts in each column.
	 */
	protected final String[] titles = Res.getStringArray("jyChiCangQuery");
	protected final int[] ids = Res.getIntArray("jyChiCangQueryIds");
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	protected QuickAction mQuickAction;
	/**
	 * The action ids given to the menu items, checked again in the menu's click handler.
	 */
	protected static final int ID_BUY = 1;
	protected static final int ID_SELL = 2;
	protected static final int ID_ADD_ZIXUAN = 3;
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(final IContext context, final Bundle bundle, final ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		getViews();
		// Draws zero bars with a white P&L bar until the first reply arrives.
		setChartData(0, 0, 0, 0, 0, 0, Res.getColor("white_color"));
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	protected void req() {
		// 刷新期间没有应答，行点击什么也不做
		mJYCCCXMsg = null;
		response.clearListDatas();
		showRefreshing();
		request.reqChiCangQuery(mListNetListener, owner, null, cmdVersion, null);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			// List position 1 is the first holding (row 0); positions past resp_GF_count are
			// ignored.
			if (mJYCCCXMsg == null || position < 1 || position > mJYCCCXMsg.resp_GF_count) {
				return;
			}
			int row = position - 1;
			// 菜单的监听器从同一个 bundle 读回代码和名称
			bundle.putString("STOCK_CODE", mJYCCCXMsg.resp_iZQDM[row]);
			bundle.putString("STOCK_NAME", mJYCCCXMsg.resp_iZQMC[row]);
			// A market code that is not a number makes Short.valueOf throw, and the catch below
			// drops the tap.
			bundle.putInt("STOCK_MARKET", Short.valueOf(mJYCCCXMsg.resp_iJYSDM[row]));
			bundle.putInt("STOCK_TYPE", 1);
			bundle.putString("STOCK_PRICE", "");
			mQuickAction.show(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void getViews() {
		txt_jy_chicang_zongzichan = (TextView) CA.getView("txt_jy_chicang_zongzichan");
		txt_jy_chicang_zijinyue = (TextView) CA.getView("txt_jy_chicang_zijinyue");
		txt_jy_chicang_keyongjine = (TextView) CA.getView("txt_jy_chicang_keyongjine");
		txt_jy_chicang_zuixinshizhi = (TextView) CA.getView("txt_jy_chicang_zuixinshizhi");
		txt_jy_chicang_yingkui = (TextView) CA.getView("txt_jy_chicang_yingkui");
		txt_jy_chicang_erjizhijinkeyong = (TextView) CA.getView("txt_jy_chicang_erjizhijinkeyong");
		bar_chart_layout = (BarChartLinearLayout) CA.getView("bar_chart_layout");
		// An empty BitmapDrawable is set as the chart's background.
		bar_chart_layout.setBackgroundDrawable(new BitmapDrawable());

		txt_jy_chicang_zongzichan.setTextColor(Res.getColor("blue2_color"));
		txt_jy_chicang_zijinyue.setTextColor(Res.getColor("yellow_color"));
		txt_jy_chicang_keyongjine.setTextColor(Res.getColor("blue_color"));
		txt_jy_chicang_zuixinshizhi.setTextColor(Res.getColor("gray2_color"));
		txt_jy_chicang_erjizhijinkeyong.setTextColor(Res.getColor("gray2_color"));
		txt_jy_chicang_zongzichan.setText("");
		txt_jy_chicang_zijinyue.setText("");
		txt_jy_chicang_keyongjine.setText("");
		txt_jy_chicang_zuixinshizhi.setText("");
		txt_jy_chicang_erjizhijinkeyong.setText("");
		txt_jy_chicang_yingkui.setText("");
		// The menu is built once per bind, and its listener reads the bundle that itemClick fills.
		initPopupActionMenu();
	}

	protected void initPopupActionMenu() {
		mQuickAction = new QuickAction(CA.getActivity());
		mQuickAction.addActionItem(new ActionItem(ID_BUY, "买入股票", null));
		mQuickAction.addActionItem(new ActionItem(ID_SELL, "卖出股票", null));
		mQuickAction.addActionItem(new ActionItem(ID_ADD_ZIXUAN, "加入自选", null));
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				if (actionId == ID_BUY || actionId == ID_SELL) {
					// 重新绑定交易左侧菜单并选中买入/卖出，委托页面带出所点的股票。
					// 登录标识不能是 1，否则菜单会清掉带过去的股票。
					boolean buy = actionId == ID_BUY;
					TradeAccounts.mTradeLoginTag = buy ? TradeAccounts.mTradeLoginTag_V2 : TradeAccounts.mTradeLoginTag_V3;
					// Chooses the left-menu entry the rebind opens: the buy page or the sell page.
					bundle.putString("TRADE_MENU_ID", buy ? "jy_wtmr" : "jy_wtmc");
					bundle.putString("TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
					bundle.putString("TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
					bundle.putString("TRADE_STOCK_PRICE", "");
					ViewGuide.reBindView("base_frame_content_left", bundle);
				} else if (actionId == ID_ADD_ZIXUAN) {
					// Adds the tapped code to the watchlist through the watchlist helper.
					MyStockCodesUtil.getInstance().addCodeWithShowMsg(bundle.getString("STOCK_CODE"));
				}
			}
		});
		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	/** 资金汇总：取人民币（货币代码 0 或空）那一行，没有时取第一行 */
	protected void setTopValue() {
		if (mJYCCCXMsg == null || mJYCCCXMsg.resp_ZJ_count <= 0) {
			return;
		}
		// k stays 0 when no row has an empty or "0" currency code, and the break keeps the first
		// matching row.
		int k = 0;
		for (int i = 0; i < mJYCCCXMsg.resp_ZJ_count; i++) {
			String hbdm = mJYCCCXMsg.resp_sHBDM[i];
			if (StringUtils.isEmpty(hbdm) || "0".equals(hbdm)) {
				k = i;
				break;
			}
		}
		// Missing or null fields become empty strings, so the text views and parsing below never
		// get null.
		String zzc = value(mJYCCCXMsg.resp_zzc, k);
		String zjye = value(mJYCCCXMsg.resp_sZJYE, k);
		String kyje = value(mJYCCCXMsg.resp_sZJKYS, k);
		String zqsz = value(mJYCCCXMsg.resp_sZQSZ, k);
		String ejky = value(mJYCCCXMsg.resp_sEJZJKYJE, k);
		String yk = value(mJYCCCXMsg.resp_sCKYK, k);
		txt_jy_chicang_zongzichan.setText(zzc);
		txt_jy_chicang_zijinyue.setText(zjye);
		txt_jy_chicang_keyongjine.setText(kyje);
		txt_jy_chicang_zuixinshizhi.setText(zqsz);
		txt_jy_chicang_erjizhijinkeyong.setText(ejky);
		txt_jy_chicang_yingkui.setText(yk);

		// 亏损绿色，盈利红色，整数部分为 0 时白色
		int ykColor;
		// Any minus sign gives green, e.g. "-12.50". "0.35" has integer part "0" and stays white,
		// an empty value is white too, and "12.00" is red.
		if (yk.indexOf("-") != -1) {
			ykColor = Res.getColor("fskx_color_green");
		} else if ("0".equals(yk.split("\\.")[0]) || yk.length() == 0) {
			ykColor = Res.getColor("white_color");
		} else {
			ykColor = Res.getColor("fskx_color_red");
		}
		txt_jy_chicang_yingkui.setTextColor(ykColor);
		// The chart gets the absolute P&L, e.g. "-1234.56" becomes 1234, while the bar colour
		// carries the sign.
		setChartData(toLong(zzc), toLong(zjye), toLong(kyje), toLong(zqsz), Math.abs(toLong(yk)), toLong(ejky), ykColor);
	}

	private static String value(String[] values, int i) {
		// A null array, an index past its end or a null entry all give "".
		if (values == null || i >= values.length || values[i] == null) {
			return "";
		}
		return values[i].trim();
	}

	private static long toLong(String s) {
		try {
			// The cast truncates toward zero, e.g. "99.9" gives 99; empty or unparsable text gives
			// 0.
			return (long) Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	/** 柱状图：总资产、余额、可用、市值、盈亏（取绝对值，符号由颜色表示）、二级可用 */
	protected void setChartData(long zzc, long zjye, long kyje, long zqsz, long yk, long ejky, int ykColor) {
		try {
			// A fresh array is built each time, with six bars in a fixed order, so old bars never
			// carry over.
			moneyData = new JSONArray();
			moneyData.put(bar("总资产", zzc, Res.getColor("blue2_color")));
			moneyData.put(bar("余额", zjye, Res.getColor("yellow_color")));
			moneyData.put(bar("可用", kyje, Res.getColor("blue_color")));
			moneyData.put(bar("市值", zqsz, Res.getColor("gray2_color")));
			moneyData.put(bar("盈亏", yk, ykColor));
			moneyData.put(bar("二级…", ejky, Res.getColor("blue2_color")));
			bar_chart_layout.setData(moneyData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static JSONObject bar(String name, long value, int color) throws Exception {
		JSONObject o = new JSONObject();
		o.put("name", name);
		o.put("value", value);
		o.put("color", color);
		return o;
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// Refreshing stops before parsing, so the indicator ends even if parsing throws.
				refreshingComplete();
				if (msg instanceof JYCCCXMsg) {
					mJYCCCXMsg = (JYCCCXMsg) msg;
					setTopValue();
					// respChiCangQuery fills rowItemTXT and rowItemTXTColor; false means there are
					// no rows to show, so the empty view is shown.
					if (response.respChiCangQuery(mJYCCCXMsg, titles.length, ids)) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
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
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "持仓查询失败！";
			}
			// Dropping the reply makes row taps do nothing after a failed query.
			mJYCCCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
