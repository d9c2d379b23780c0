/*
 * Shows a pull-to-refresh list of the day's appointment orders. onBind sets up the list and sends
 * the query, and each pull-down sends it again. ListNetListener either fills the rows or shows the
 * empty view.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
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
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 基金预约委托 -> 委托查询：当日的预约认购、申购、赎回委托及其状态。预约下单成功后也转到本页面。
 */
public class JJYYWTWeiTuoCXViewHandle extends BaseJYListViewHandle {

	/**
	 * Column titles and ids; titles.length is passed as the column count when the reply is turned
	 * into rows.
	 */
	private final String[] titles = Res.getStringArray("fund_jjyywtcx");
	private final int[] ids = Res.getIntArray("fund_jjyywtcx_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();
	/** 委托查询的版本号（业务类别版本2起发送） */
	int cmdversion_jjyywtcx = 2;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jjyywt_wtcx_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 委托查询类型 "0"：当日委托；业务类别 "1"：预约委托（与预约撤单相同） */
	private void req() {
		// The shared list data is cleared before each request, so no rows from an earlier answer
		// are carried into this one.
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		// Replies arrive in mNetListener.
		JJRequest.getInstance().reqJJWTCX_2(mNetListener, "jj_wtcx", cmdversion_jjyywtcx, false, owner, null, null, null, "0", "1");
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
			if (msg instanceof JJWTCXMsg) {
				// resqJJWTCX returning false shows the empty view. A reply of any other type only
				// stops the refresh indicator.
				if (JJRespone.getInstance().resqJJWTCX((JJWTCXMsg) msg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The refresh indicator is stopped before the error is handled.
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金预约委托查询失败！";
			}
			// After an error the list is emptied, not left showing old rows.
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
