/*
 * Shows the history of transfers between fund accounts as a pull-to-refresh list. onBind sets up
 * the list, clears it and calls req, and a pull-down also clears the list and calls req. The reply
 * is turned into rows by the shared JYResponse, using the column ids and the title count so each
 * row matches the header.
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
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 银证转账 - 调拨流水：多个资金账号之间资金调拨（含一键归集）的流水。子类可以换掉 req() 的请求。
 */
public class JYYZZZDBLSHandle extends BaseJYListViewHandle {

	/**
	 * Column titles and ids come from resources. They are protected, so a subclass can supply
	 * other columns.
	 */
	protected String[] titles = Res.getStringArray("jyDBLSTitles");
	protected int[] ids = Res.getIntArray("jyDBLSIds");
	protected int cmdVersion = 1;

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		clearData();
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

	/** 查询调拨流水 */
	protected void req() {
		// Clears the shared response buffers before the request. The callers clear the list
		// itself.
		response.clearListDatas();
		showRefreshing();
		request.reqDZHZJDBLSCX(mListNetListener, owner, cmdVersion, null, null);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		clearData();
		req();
	}

	/** 调拨流水应答 */
	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The refresh indicator is stopped for any reply, even one of another message class.
			refreshingComplete();
			if (msg instanceof JYDZHZJDBLSCXMsg) {
				// A true result replaces the list with response.rowItemTXT and its colours. A
				// false result shows the empty view.
				if (response.respJYDZHZJDBLSCXCanvas((JYDZHZJDBLSCXMsg) msg, titles.length, ids)) {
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
				errorMsg = "调拨流水查询失败！";
			}
			// Buffers are cleared on failure, so rows from an earlier reply are not reused.
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
