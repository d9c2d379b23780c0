/*
 * Lists order records for one of two query modes picked in the sp_cxbz spinner, in a list
 * refreshed by pulling down. onBind sets up the list and then the spinner. Each spinner selection
 * or pull-down runs req. req clears the shared JJRespone buffers and the list, shows the
 * refreshing state and sends reqDXCPWTCX with the mode flag. ListNetListener ends the refreshing
 * state and lets JJRespone build the rows. It then shows the rows, or the empty view when nothing
 * was built, and shows a dialog on error.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 代销产品 -> 委托查询：当日委托或历史委托（下拉选择）。产品赎回成功后也转到本页面。
 */
public class DXCPWeiTuoCXViewHandle extends BaseJYListViewHandle {

	private Spinner sp_cxbz = null;
	/**
	 * Header titles; their count is handed to respDXCPWTCX as the column count together with the
	 * ids array.
	 */
	private final String[] titles = Res.getStringArray("dxcp_wtcx");
	private final int[] ids = Res.getIntArray("dxcp_wtcx_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();
	/**
	 * Command version for each query; it is never changed from 0 here.
	 */
	int cmdversion_dxcpwtcx = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		sp_cxbz = (Spinner) CA.getView("sp_cxbz");
		ArrayAdapter<String> cxbzAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item,
				new String[] { "当日委托", "历史委托" });
		cxbzAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The listener is set after the adapter, so the initial selection sends the first query.
		sp_cxbz.setAdapter(cxbzAdapter);
		sp_cxbz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				req();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("dxcp_wtcx_list");
		// jy_list_header and mPullRefreshListView are set just above, before the base class's
		// dealView runs.
		super.dealView();
		setTitle(titles);
		// No pull-up mode: a query always returns the whole result, so a pull-down simply repeats
		// it.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查询标志 1：当日委托，2：历史委托 */
	private void req() {
		// JJRespone is a shared singleton, so its list data is cleared before a new query, and
		// rows of an earlier query are not kept.
		JJRespone.getInstance().clearListDatas();
		clearData();
		showRefreshing();
		// Position 1 sends "2"; any other position, including -1 for no selection, sends "1".
		String cxbz = sp_cxbz.getSelectedItemPosition() == 1 ? "2" : "1";
		JJRequest.getInstance().reqDXCPWTCX(mNetListener, cmdversion_dxcpwtcx, false, owner, null, "", cxbz);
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
			if (msg instanceof DXCPWTCXMsg) {
				// When this returns false, no rows were built and the list switches to the empty
				// view.
				if (JJRespone.getInstance().respDXCPWTCX((DXCPWTCXMsg) msg, titles.length, ids)) {
					// The list is cleared again so it holds only this reply's rows.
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
			// Passes false rather than the caller's flag; the message is shown below in a confirm
			// dialog, with a fixed text when the base returns an empty one.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "代销产品委托查询失败！";
			}
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
}
