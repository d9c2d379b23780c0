/*
 * Lists the collateral securities behind repo contracts in a table that only supports pull-down
 * refresh. req clears the shared JYResponse data and the table, shows the refresh header, and
 * sends one query. ListNetListener turns the reply into rows with respBJHGDYZYWCX and shows them,
 * or shows a dialog on error.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 报价回购 - 对应质押物查询：列出报价回购合约对应的质押证券（与信息查询共用 bjhg_xxcx 布局），只有下拉刷新。
 */
public class BjhgDYZYWCXViewHandle extends BaseJYListViewHandle {

	private String[] titles = Res.getStringArray("bjhgDYZYWCXTitles");
	private int[] ids = Res.getIntArray("bjhgDYZYWCXIds");
	/**
	 * Command version passed to reqBJHGDYZYWCX on every query.
	 */
	private int cmdVersion = 1;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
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

	private void req() {
		response.clearListDatas();
		clearData();
		showRefreshing();
		// The inherited wCount (20 unless changed) is sent as the record count. Pull-up is turned
		// off in initListViews, so only this one page is ever requested.
		request.reqBJHGDYZYWCX(mListNetListener, owner, cmdVersion, "", "", "", "", "", wCount, "", "1");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 对应质押物查询应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYBJHGDYZYWCXMsg) {
				// A false result means there is nothing to show, and setEmptyView leaves the table
				// empty.
				if (response.respBJHGDYZYWCX((JYBJHGDYZYWCXMsg) msg, titles.length, ids)) {
					// Needed because setListData appends to the rows already held.
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "对应质押物查询失败！";
			}
			// req emptied the table before sending, so after a failure it stays empty.
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
