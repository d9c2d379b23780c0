/*
 * Shows voting results in two modes over one pull-down-only list: the account's own votes or
 * per-motion totals. Each mode has its own column titles and field ids. Either mode button sets
 * showTotal, rebuilds the header and button states, and sends the matching query. The shared
 * listener only accepts a reply whose type matches the current mode, so a late reply from the
 * other mode is dropped.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 投票结果查询：“我的投票”列出本账户的投票（JYTPJGCX），“投票统计”列出各议案的同意、反对、弃权合计（JYTPJGTJ）。
 */
public class RZRQTouPiaoJieGuoHandle extends BaseRZRQListViewHandle {

	private final String[] myTitles = Res.getStringArray("rzrqTPJGQuery");
	private final int[] myIds = Res.getIntArray("rzrqTPJGQueryIds");
	private final String[] tjTitles = Res.getStringArray("rzrqTPJGTJQuery");
	private final int[] tjIds = Res.getIntArray("rzrqTPJGTJQueryIds");
	/** false 我的投票，true 投票统计 */
	private boolean showTotal = false;

	private Button btn_rzrq_tpjg_my, btn_rzrq_tpjg_tj;
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener listener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_rzrq_tpjg_my = (Button) CA.getView("btn_rzrq_tpjg_my");
		btn_rzrq_tpjg_tj = (Button) CA.getView("btn_rzrq_tpjg_tj");
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastRzrqTime();
				// The totals button selects totals; a tap on the other button selects the
				// account's own votes.
				showTotal = v.equals(btn_rzrq_tpjg_tj);
				initListViews();
				req();
			}
		};
		btn_rzrq_tpjg_my.setOnClickListener(click);
		btn_rzrq_tpjg_tj.setOnClickListener(click);
		showTotal = false;
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_tpjg_list);
		super.dealView();
		setTitle(showTotal ? tjTitles : myTitles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		// Each mode's button is disabled while that mode is shown, so only the other mode can be
		// chosen.
		btn_rzrq_tpjg_my.setEnabled(showTotal);
		btn_rzrq_tpjg_tj.setEnabled(!showTotal);
	}

	private void req() {
		// Shared response buffers and adapter rows are cleared before each request, so switching
		// modes never shows the other mode's columns with old rows.
		response.clearListDatas();
		clearData();
		showRefreshing();
		int version = Res.getDimen("RZRQTP_cmdVersion");
		if (showTotal) {
			request.reqTPJGTJQuery(listener, owner, version, "");
		} else {
			request.reqTPJGQuery(listener, owner, version, "");
		}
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
			boolean hasRows;
			// Checks both the reply type and showTotal, so a reply that arrives after the user
			// switched modes is ignored instead of filling the wrong columns.
			if (msg instanceof JYTPJGCXMsg && !showTotal) {
				hasRows = response.respTPJGQuery((JYTPJGCXMsg) msg, myTitles.length, myIds);
			} else if (msg instanceof JYTPJGTJMsg && showTotal) {
				hasRows = response.respTPJGTJQuery((JYTPJGTJMsg) msg, tjTitles.length, tjIds);
			} else {
				return;
			}
			if (hasRows) {
				clearData();
				setListData(response.rowItemTXT, response.rowItemTXTColor);
			} else {
				setEmptyView();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "投票结果查询失败！";
			}
			// Unlike the other lists, an error also shows the empty view, since req already
			// cleared the rows.
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
