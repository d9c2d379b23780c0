/*
 * Lists short-term wealth-management products in a read-only pull-to-refresh list. onBind sets up
 * the list and sends the query, and a pull-down repeats it through req(). ListNetListener turns
 * the reply into rows or an empty view; a failure also shows an error dialog.
 */
package com.fennovik.androidpad.handle.jj;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 短期理财：列出短期理财产品（预期收益率、期限、起购金额、募集和到期日期、状态）。
 */
public class JJDuanQiLiCaiViewHandle extends BaseJYListViewHandle {

	/**
	 * Column titles, whose count is passed as the column count when the reply becomes rows; ids
	 * holds the field id for each column.
	 */
	private final String[] titles = Res.getStringArray("fund_dqlc");
	private final int[] ids = Res.getIntArray("fund_dqlc_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_dqlc_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// The shared row buffers are emptied before each query so rows from an earlier reply are
		// not shown again.
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqJJDQLCCX(mNetListener, 0, false, owner, null, "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The spinner is stopped for any reply, before the type check.
			refreshingComplete();
			if (msg instanceof JJDQLCCXMsg) {
				// A false result means there are no rows, so the empty view is shown instead of
				// the list.
				if (JJRespone.getInstance().respJJDQLCCX((JJDQLCCXMsg) msg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			// Falls back to a fixed text when the base listener returns none, and the list is left
			// empty.
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "短期理财产品查询失败！";
			}
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
