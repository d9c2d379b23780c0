/*
 * Lists short-selling stock sources, eligible underlying stocks, or collateral stocks, chosen by
 * rzrq_cx_flag from the bundle, through a pull-to-refresh list. Rows load in pages of wCount. req
 * restarts from the first page and clears every cache. Pull-up fetches the next page with wFrom
 * set to the rows already shown. The listener turns each reply into rows through RzrqResponse and
 * records each row's code and name in rowStocks, which stays aligned with the adapter rows.
 * Tapping a row rebinds the left pane to the matching order page for that stock.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.RZRQMenuConst;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 融券券源、标的证券、担保品证券查询（bundle 中 rzrq_cx_flag：0 融券券源，1 标的证券，2 担保品证券），
 * 可按证券代码过滤，按 wCount 条分页。点一行打开对应的委托页面（融券卖出、融资买入、担保品买入）并带入该证券。
 */
public class RZRQQYBDDBPChaXunHandle extends BaseRZRQListViewHandle {

	public static final int FLAG_RQQY = 0;
	public static final int FLAG_BDZQ = 1;
	public static final int FLAG_DBPZQ = 2;

	private int rzrq_cx_flag = FLAG_RQQY;
	private String[] titles;
	private int[] ids;
	private TextView tv_rzrq_cx_title;
	private EditText et_rzrq_cx_zqdm;
	private Button btn_rzrq_cx_query;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();
	/** 已显示各行的证券代码、名称（点击带入委托页面用） */
	private List<String[]> rowStocks = new ArrayList<String[]>();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Any value other than 1 or 2, including a missing key read as 0, falls back to the
		// stock-source query.
		rzrq_cx_flag = bundle.getInt("rzrq_cx_flag");
		tv_rzrq_cx_title = (TextView) CA.getView("tv_rzrq_cx_title");
		et_rzrq_cx_zqdm = (EditText) CA.getView("et_rzrq_cx_zqdm");
		btn_rzrq_cx_query = (Button) CA.getView("btn_rzrq_cx_query");
		et_rzrq_cx_zqdm.setText("");
		if (rzrq_cx_flag == FLAG_BDZQ) {
			tv_rzrq_cx_title.setText("标的证券查询");
			titles = Res.getStringArray("rzrqBDZQQuery");
			ids = Res.getIntArray("rzrqBDZQQueryIds");
		} else if (rzrq_cx_flag == FLAG_DBPZQ) {
			tv_rzrq_cx_title.setText("担保品证券查询");
			titles = Res.getStringArray("rzrqDBPZQQuery");
			ids = Res.getIntArray("rzrqDBPZQQueryIds");
		} else {
			rzrq_cx_flag = FLAG_RQQY;
			tv_rzrq_cx_title.setText("融券券源查询");
			titles = Res.getStringArray("rzrqRQQYQuery");
			ids = Res.getIntArray("rzrqRQQYQueryIds");
		}
		btn_rzrq_cx_query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();
				req();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_cx_list);
		super.dealView();
		setTitle(titles);
	}

	/** 从第一页重新查询 */
	private void req() {
		// Resets the offset, the row-stock cache, the shared response buffers and the adapter
		// together, so a new search never mixes with earlier pages.
		wFrom = 0;
		rowStocks.clear();
		response.clearListDatas();
		clearData();
		reqPage();
	}

	private void reqPage() {
		showRefreshing();
		// An empty code is sent as is. The offset is narrowed to short for the request.
		String zqdm = et_rzrq_cx_zqdm.getText().toString().trim();
		int version = Res.getDimen("RZRQCX_cmdVersion");
		if (rzrq_cx_flag == FLAG_BDZQ) {
			request.reqBDZQQuery(listener, owner, version, zqdm, "", wCount, (short) wFrom);
		} else if (rzrq_cx_flag == FLAG_DBPZQ) {
			request.reqDBPZQQuery(listener, owner, version, zqdm, wCount, (short) wFrom);
		} else {
			request.reqRQZQQuery(listener, owner, version, zqdm, wCount, (short) wFrom);
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 已有的行是整页时查下一页 */
	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		int count = adapter.getCount();
		// A page is assumed to be full when the row count is a multiple of wCount. With wCount 20,
		// 40 rows request from offset 40, but 35 rows or 0 rows stop here and only end the
		// refresh.
		if (count == 0 || count % wCount != 0) {
			refreshingComplete();
			return;
		}
		wFrom = count;
		reqPage();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// List positions are shifted by one, so position 1 is row 0. Out-of-range taps, such as
		// the header row, are ignored.
		int row = position - 1;
		if (row < 0 || row >= rowStocks.size()) {
			return;
		}
		// Underlying stocks open margin buy, collateral opens collateral buy, and stock sources
		// open short sell. The price is left empty for the order page to fill.
		String menuId = rzrq_cx_flag == FLAG_BDZQ ? RZRQMenuConst.RZRQ_RONGZIMAIRU
				: rzrq_cx_flag == FLAG_DBPZQ ? RZRQMenuConst.RZRQ_DANBAOPINMAIRU : RZRQMenuConst.RZRQ_RONGQUANMAICHU;
		bundle.putString("TRADE_STOCK_CODE", rowStocks.get(row)[0]);
		bundle.putString("TRADE_STOCK_NAME", rowStocks.get(row)[1]);
		bundle.putString("TRADE_STOCK_PRICE", "");
		bundle.putString("rzrq_menu_id", menuId);
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	private void addRowStocks(int count, String[] codes, String[] names) {
		for (int i = 0; i < count; i++) {
			// Codes and names are read by the same index for count rows. A missing array gives ""
			// for that column.
			rowStocks.add(new String[] { codes == null ? "" : codes[i], names == null ? "" : names[i] });
		}
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			boolean hasRows = false;
			// The reply type, not the current flag, picks the parser. titles.length and ids pass
			// the column count and field mapping chosen in onBind.
			if (msg instanceof JYRQZHCTCXMsg) {
				JYRQZHCTCXMsg m = (JYRQZHCTCXMsg) msg;
				hasRows = response.respRQZQQuery(m, titles.length, ids);
				if (hasRows) {
					addRowStocks(m.resp_wCount, m.resp_sZQDM_s, m.resp_wsZQMC_s);
				}
			} else if (msg instanceof JYBDZQCXMsg) {
				JYBDZQCXMsg m = (JYBDZQCXMsg) msg;
				hasRows = response.respBDZQQuery(m, titles.length, ids);
				if (hasRows) {
					addRowStocks(m.resp_wCount, m.resp_sZQDM_s, m.resp_wsZQMC_s);
				}
			} else if (msg instanceof JYDBPZQCXMsg) {
				JYDBPZQCXMsg m = (JYDBPZQCXMsg) msg;
				hasRows = response.respDBPZQQuery(m, titles.length, ids);
				if (hasRows) {
					addRowStocks(m.resp_wCount, m.resp_sZQDM_s, m.resp_wsZQMC_s);
				}
			} else {
				return;
			}
			// An empty page keeps the rows already loaded and shows the empty view only when
			// nothing has been loaded at all.
			if (hasRows) {
				setListData(response.rowItemTXT, response.rowItemTXTColor);
			} else if (adapter.getCount() == 0) {
				setEmptyView();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
