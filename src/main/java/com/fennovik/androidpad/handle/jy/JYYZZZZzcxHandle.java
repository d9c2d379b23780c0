/*
 * Shows the bank-securities transfer records in a pull-to-refresh list. Binding prepares the list
 * and sends the query, and each pull repeats it. The listener converts the reply into rows or the
 * empty view, and on error shows a dialog over an empty list.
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
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 银证转账 - 转账查询（JYYZZZCX）：当日的银证转账记录（含银行余额查询的结果），下拉刷新。
 */
public class JYYZZZZzcxHandle extends BaseJYListViewHandle {

	private final String[] titles = Res.getStringArray("jyZZCXQuery");
	private final int[] ids = Res.getIntArray("jyZZCXQueryIds");
	private int cmdVersion = 0;
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		// Unlike the balance screens, the list view is looked up by jy_yzzz_zzcx_list, while the
		// header id is the same.
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_yzzz_zzcx_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Clears old rows and shows the indicator; refreshingComplete() in the listener ends it on
		// both success and error.
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqYZZZQuery(listener, owner, cmdVersion);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYYZZZCXMsg) {
				// Rows are built with titles.length columns and ids; false shows the empty view.
				if (response.respYZZZQuery((JYYZZZCXMsg) msg, titles.length, ids)) {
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
			// Passing false keeps the base from showing a message; this listener shows its own,
			// falling back to a fixed text when the base returns none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "转账查询失败！";
			}
			// The list switches to the empty view on error, since req() already cleared it.
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
