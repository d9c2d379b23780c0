/*
 * Lists unsettled lending contracts filtered by security code and contract number, pages through
 * them, and shows all fields of one contract in a dialog when its row is tapped. req starts over
 * from the first page, and reqPullUpData asks for the next page using the locator from the last
 * page received. ListNetListener appends each answer both to the list widget and to pages.
 * itemClick maps a list position back to a page and a row by walking pages in order, so pages must
 * stay in the same order as the rows shown.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 转融通出借合约查询（新）：按证券代码、合约编号（可空）查未了结的出借合约（ZRTCJWLJHYCXMsg），
 * 点一行显示该合约的全部信息。下拉刷新，上拉按定位串加载下一页。
 */
public class ZRTCJHeYueNewHandle extends BaseJYListViewHandle {

	protected String[] titles = Res.getStringArray("zrtcjHYNewTitles");
	protected int[] ids = Res.getIntArray("zrtcjHYNewIds");
	protected int cmdVersion = 0;
	/**
	 * Empty while the first page is being fetched; ListNetListener relies on that to decide
	 * whether an answer replaces the list or extends it.
	 */
	protected String sPoststr = "";
	/**
	 * Filters captured by req. Later pages reuse these rather than the current field text, so
	 * every page belongs to the same query even if the user edits the fields in between.
	 */
	protected String sZQDM = "";
	protected String sHYBH = "";

	protected EditText et_zrt_zqdm = null;
	protected EditText et_zrt_hybh = null;
	protected Button btn_zrt_query = null;

	/** 已加载的各页，行号按页顺序连续 */
	protected List<ZRTCJWLJHYCXMsg> pages = new ArrayList<ZRTCJWLJHYCXMsg>();

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// The input fields must be found before req runs at the end of onBind, because req reads
		// their text.
		et_zrt_zqdm = (EditText) CA.getView("et_zrt_zqdm");
		et_zrt_hybh = (EditText) CA.getView("et_zrt_hybh");
		btn_zrt_query = (Button) CA.getView("btn_zrt_query");
		btn_zrt_query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				req();
			}
		});
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jy_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	/** 按输入的条件从第一页重新查询 */
	protected void req() {
		showRefreshing();
		response.clearListDatas();
		clearData();
		pages.clear();
		sZQDM = et_zrt_zqdm.getText().toString().trim();
		sHYBH = et_zrt_hybh.getText().toString().trim();
		sPoststr = "";
		request.reqZRTWLJHYQuery(mListNetListener, this, cmdVersion, sZQDM, sHYBH, wCount, sPoststr);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		// The next locator comes only from the newest page. With nothing loaded it is empty, and
		// the check below stops.
		String next = pages.isEmpty() ? "" : ZRTResponse.lastPoststr(pages.get(pages.size() - 1).resp_poststr);
		int count = adapter == null ? 0 : adapter.getCount();
		// A short page means the server has no more rows. With wCount 20, 35 rows loaded gives 35
		// % 20 = 15 and stops, while 40 rows asks for more. refreshingComplete is still called so
		// the pull indicator closes.
		if (count == 0 || count % wCount != 0 || StringUtils.isEmpty(next)) {
			refreshingComplete();
			return;
		}
		sPoststr = next;
		request.reqZRTWLJHYQuery(mListNetListener, this, cmdVersion, sZQDM, sHYBH, wCount, sPoststr);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		TimerInterval.updateLastTradeTime();
		// 列表的第 0 项是刷新提示的头部
		int row = position - 1;
		// Example: with two pages of 20 rows, position 25 gives row 24. The first page does not
		// hold it, so row becomes 4 and the second page shows its row 4. A row past all pages
		// shows nothing.
		for (ZRTCJWLJHYCXMsg m : pages) {
			int n = m.resp_wCount;
			if (row < n) {
				showDetail(m, row);
				return;
			}
			row -= n;
		}
	}

	/** 显示一个合约的全部信息 */
	protected void showDetail(ZRTCJWLJHYCXMsg m, int i) {
		StringBuilder text = new StringBuilder();
		text.append("合约编号：").append(ZRTResponse.at(m.resp_sHYBH, i))
				.append("\n开仓日期：").append(ZRTResponse.at(m.resp_sKCRQ, i))
				.append("\n证券代码：").append(ZRTResponse.at(m.resp_sZQDM, i))
				.append("\n证券名称：").append(ZRTResponse.at(m.resp_wsZQMC, i))
				.append("\n业务名称：").append(ZRTResponse.at(m.resp_wsYWMC, i))
				.append("\n合约日期：").append(ZRTResponse.at(m.resp_sHYRQ, i))
				.append("\n出借数量：").append(ZRTResponse.at(m.resp_sRQSL, i))
				.append("\n合约利率：").append(ZRTResponse.at(m.resp_sHYLL, i)).append("%")
				.append("\n预计收益：").append(ZRTResponse.at(m.resp_sYJLX, i))
				.append("\n合约市值：").append(ZRTResponse.at(m.resp_sRZJE, i))
				.append("\n到期日：").append(ZRTResponse.at(m.resp_sDQR, i))
				.append("\n展期状态：").append(ZRTResponse.at(m.resp_wsTYZQBZSM, i))
				.append("\n股东代码：").append(ZRTResponse.at(m.resp_sGDDM, i))
				.append("\n交易所：").append(ZRTResponse.at(m.resp_wsJYSMC, i));
		Dialogs.showConfirmDialog("出借合约", "确  定", text.toString());
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof ZRTCJWLJHYCXMsg) {
				ZRTCJWLJHYCXMsg m = (ZRTCJWLJHYCXMsg) msg;
				if (response.respZRTCJWLJHYCX(m, titles.length, ids)) {
					// An empty locator marks a first-page answer, which replaces all loaded pages;
					// a later page is only appended.
					if (StringUtils.isEmpty(sPoststr)) {
						clearData();
						pages.clear();
					}
					pages.add(m);
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else if (adapter == null || adapter.getCount() == 0) {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passing false keeps the base listener from showing its own message. This method
			// shows a single dialog itself, with a fixed text when the server gives none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "出借合约查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
