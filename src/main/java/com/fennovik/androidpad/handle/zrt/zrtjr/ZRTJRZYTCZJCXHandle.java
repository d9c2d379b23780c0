/*
 * Lists special-position funds for each position, including its total, available and used amounts
 * and its start and end dates, one page at a time. req clears the list and the stored reply and
 * sends the first request with an empty position string. Pull-up sends the last position string of
 * mMsg, and onSuccess appends the page, clearing first only when sPoststr is empty.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通专用头寸资金查询（ZRTZYTCZJCXMsg）：各头寸的总额、可用、已用和有效期。下拉刷新，上拉按定位串加载下一页。
 */
public class ZRTJRZYTCZJCXHandle extends BaseJYListViewHandle {

	protected String[] titles = Res.getStringArray("zrtjrZYTCZJTitles");
	protected int[] ids = Res.getIntArray("zrtjrZYTCZJIds");
	protected int cmdVersion = 0;
	protected String sPoststr = "";
	/**
	 * Last reply. req sets it back to null, and pull-up reads the next position string from it.
	 */
	protected ZRTZYTCZJCXMsg mMsg = null;

	protected JYRequest request = JYRequest.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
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

	/** 从第一页重新查询 */
	protected void req() {
		showRefreshing();
		clearData();
		mMsg = null;
		sPoststr = "";
		// Unlike the holdings query, this request takes no filter arguments, only the page size
		// and the position string.
		request.reqZRTZYTCZJQuery(mListNetListener, this, cmdVersion, wCount, sPoststr);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		String next = mMsg == null ? "" : ZRTResponse.lastPoststr(mMsg.resp_poststr);
		int count = adapter == null ? 0 : adapter.getCount();
		// Pull-up gives up when the list is empty, holds a partial page, or has no position
		// string. For example, 60 rows with wCount 20 fetch more, while 58 rows do not.
		if (count == 0 || count % wCount != 0 || StringUtils.isEmpty(next)) {
			refreshingComplete();
			return;
		}
		// Non-empty from here on, so the reply is treated as a later page and appended.
		sPoststr = next;
		request.reqZRTZYTCZJQuery(mListNetListener, this, cmdVersion, wCount, sPoststr);
	}

	/** 专用头寸资金的各行，字段号见 zrtjrZYTCZJIds */
	public static String[][] rows(ZRTZYTCZJCXMsg m, int titleLen, int[] ids) {
		// The field arrays are passed to ZRTResponse.rows in this fixed order, after the row
		// count, titleLen and ids.
		return ZRTResponse.rows(m.resp_wCount, titleLen, ids, m.resp_sTCBH, m.resp_sZJZH, m.resp_sHBDM, m.resp_wsBZ, m.resp_sTCZE, m.resp_sTCKY,
				m.resp_sTCYY, m.resp_sKSRQ, m.resp_sJSRQ, m.resp_poststr);
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof ZRTZYTCZJCXMsg) {
				mMsg = (ZRTZYTCZJCXMsg) msg;
				if (mMsg.resp_wCount > 0) {
					// Only the first page clears the rows already shown.
					if (StringUtils.isEmpty(sPoststr)) {
						clearData();
					}
					setListData(rows(mMsg, titles.length, ids),
							ZRTResponse.colors(mMsg.resp_wCount, titles.length, ZRTResponse.TEXT_COLOR));
				} else if (adapter == null || adapter.getCount() == 0) {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// Fallback text used when the server gave no message.
				errorMsg = "专用头寸资金查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
