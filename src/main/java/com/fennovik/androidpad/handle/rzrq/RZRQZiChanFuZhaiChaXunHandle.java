/*
 * Shows the credit account's asset and liability rows, one per currency, and refreshes them by
 * pulling down. In each reply, currency codes are replaced in place by names through currencyName.
 * RzrqResponse then turns the reply into list rows, and a reply it cannot use shows the empty
 * view.
 */
package com.fennovik.androidpad.handle.rzrq;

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
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 信用账户资产负债查询：各币种一行（总资产、总负债、净资产、可用资金、维持担保比例、融资负债、融券负债 …），
 * 下拉刷新。
 */
public class RZRQZiChanFuZhaiChaXunHandle extends BaseRZRQListViewHandle {

	private final String[] titles = Res.getStringArray("rzrqZCFZQuery");
	private final int[] ids = Res.getIntArray("rzrqZCFZQueryIds");
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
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
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_zcfz_list);
		super.dealView();
		setTitle(titles);
		// Pull-down only: each request fetches every currency again.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查全部币种 */
	private void req() {
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqZiChanFuZhaiQuery(listener, owner, "");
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
			if (msg instanceof JYZCFZCXMsg) {
				JYZCFZCXMsg m = (JYZCFZCXMsg) msg;
				// 币种代码显示为名称
				if (m.resp_sBZ_s != null) {
					for (int i = 0; i < m.resp_sBZ_s.length; i++) {
						m.resp_sBZ_s[i] = currencyName(m.resp_sBZ_s[i]);
					}
				}
				if (response.respZiChanFuZhaiQuery(m, titles.length, ids)) {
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
				errorMsg = "信用客户资产负债查询失败！";
			}
			// Clears the shared response rows as well as showing the empty view, so no rows from
			// an earlier reply stay in RzrqResponse.
			response.clearListDatas();
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}

	/** 币种代码的名称：0 人民币、1 港币、2 美元 */
	static String currencyName(String bz) {
		if ("0".equals(bz)) {
			return "人民币";
		} else if ("1".equals(bz)) {
			return "港币";
		} else if ("2".equals(bz)) {
			return "美元";
		}
		// Any other code, null included, is returned unchanged. Example: "0" gives 人民币, while "3"
		// stays "3".
		return bz;
	}
}
