/*
 * Shows the margin account's agreed-borrowing contracts in a pull list that refreshes from the top
 * and pages from the bottom. req starts a fresh query with an empty position string. reqPullUpData
 * sends the position string taken from the last reply. ListNetListener turns each reply into rows
 * through rows(). mMsg holds the latest reply and sPoststr the position string of the request in
 * flight; a blank sPoststr marks a first-page reply, which clears the list before filling it.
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
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通约定借入合约查询（ZRTYDJRHYCXMsg，全部状态和方向）：合约的数量、金额、期限、利率、到期日、未还和应付利息。
 * 下拉刷新，上拉按定位串加载下一页。
 */
public class ZRTJRYDHYCXHandle extends BaseJYListViewHandle {

	protected String[] titles = Res.getStringArray("zrtjrYDHYTitles");
	protected int[] ids = Res.getIntArray("zrtjrYDHYIds");
	protected int cmdVersion = 0;
	protected String sPoststr = "";
	protected ZRTYDJRHYCXMsg mMsg = null;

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
		// Dropping the old reply and position string makes the listener treat the answer as page
		// one, and stops a pull-up that comes before it from paging from stale data.
		mMsg = null;
		sPoststr = "";
		request.reqZRTYDJRHYQuery(mListNetListener, this, cmdVersion, "", "", "", "", "", wCount, sPoststr);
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
		// Paging stops when the list is empty, when the last page came back short, or when the
		// reply gave no position string. With wCount 20, 40 rows asks for more; 35 rows means the
		// last page was partial, so it only ends the refresh animation.
		if (count == 0 || count % wCount != 0 || StringUtils.isEmpty(next)) {
			refreshingComplete();
			return;
		}
		sPoststr = next;
		request.reqZRTYDJRHYQuery(mListNetListener, this, cmdVersion, "", "", "", "", "", wCount, sPoststr);
	}

	/** 约定借入合约的各行，字段号见 zrtjrYDHYIds */
	public static String[][] rows(ZRTYDJRHYCXMsg m, int titleLen, int[] ids) {
		return ZRTResponse.rows(m.resp_wCount, titleLen, ids, m.resp_sHYBH, m.resp_sHYRQ, m.resp_sHYFX, m.resp_wsHYFXSM, m.resp_sZQDM, m.resp_wsZQMC,
				m.resp_sHYSL, m.resp_sHYJE, m.resp_sHYQX, m.resp_sHYLL, m.resp_sDQR, m.resp_sWHSL, m.resp_sWHJE, m.resp_sYFLX,
				m.resp_sHYZT, m.resp_wsHYZTSM, m.resp_sGDDM, m.resp_sJYSDM, m.resp_wsJYSMC, m.resp_poststr);
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof ZRTYDJRHYCXMsg) {
				mMsg = (ZRTYDJRHYCXMsg) msg;
				// An empty reply on a later page keeps the rows already shown; the empty view
				// appears only when nothing is listed.
				if (mMsg.resp_wCount > 0) {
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
			// The base listener is told not to show a system message, so this dialog is the only
			// error shown, with a fixed text when the server sent none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "约定借入合约查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
