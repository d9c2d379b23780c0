/*
 * Shows lendable terms and fee rates as a paged list. req fetches the first page, pull-down
 * repeats it, and pull-up fetches the following page using the locator from the last answer held
 * in mMsg. ListNetListener either replaces or extends the rows. Unlike ZRTCJHeYueNewHandle it
 * keeps only the newest page, since rows are never mapped back to messages.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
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
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通出借期限费率查询（ZRTCJQXFLCXMsg）：可出借的期限和费率，下拉刷新，上拉按定位串加载下一页
 */
public class ZRTCJQXFLCXHandle extends BaseJYListViewHandle {

	protected String[] titles = Res.getStringArray("zrtcjQXFLTitles");
	protected int[] ids = Res.getIntArray("zrtcjQXFLIds");
	protected int cmdVersion = 0;
	protected String sPoststr = "";
	/**
	 * Holds the newest page only; its resp_poststr supplies the locator for the next pull-up. Null
	 * means nothing has arrived since the last req.
	 */
	protected ZRTCJQXFLCXMsg mMsg = null;

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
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
		response.clearListDatas();
		clearData();
		mMsg = null;
		sPoststr = "";
		request.reqZRTCJQXFLQuery(mListNetListener, this, cmdVersion, wCount, sPoststr);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		int count = adapter == null ? 0 : adapter.getCount();
		// 只有已加载的都是整页时才可能还有下一页
		if (mMsg == null || count == 0 || count % wCount != 0 || StringUtils.isEmpty(ZRTResponse.lastPoststr(mMsg.resp_poststr))) {
			refreshingComplete();
			return;
		}
		// Example: wCount 20 with 40 rows shown and a non-empty locator sends a second-page
		// request; 30 rows would have stopped above.
		sPoststr = ZRTResponse.lastPoststr(mMsg.resp_poststr);
		request.reqZRTCJQXFLQuery(mListNetListener, this, cmdVersion, wCount, sPoststr);
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof ZRTCJQXFLCXMsg) {
				mMsg = (ZRTCJQXFLCXMsg) msg;
				if (response.respZRTCJQXFLCX(mMsg, titles.length, ids)) {
					// An empty locator means this answer is a first page, so it replaces the rows;
					// otherwise the rows are appended.
					if (StringUtils.isEmpty(sPoststr)) {
						clearData();
					}
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else if (adapter == null || adapter.getCount() == 0) {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// The base error text is taken without the base dialog, so only the single dialog
			// below appears, with a fixed text when the server gives none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "出借期限费率查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
