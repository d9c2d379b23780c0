/*
 * Shows one list row per currency from a single asset-liability query. req() clears the list and
 * sends the query, and ListNetListener turns the reply's parallel arrays into rows through
 * ZRTResponse.rows, with each currency code replaced by its name. An error leaves the empty view
 * and a dialog. Pull-down runs req() again; there is no paging.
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
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 转融通借入（信用账户）资产负债查询（JYZCFZCXMsg，全部币种）：各币种一行，总资产、总负债、净资产、可用资金、
 * 维持担保比例、融资负债、融券负债和应付融券费用。下拉刷新。
 */
public class ZRTJRZCFZCXHandle extends BaseJYListViewHandle {

	/**
	 * titles.length fixes the column count passed to ZRTResponse.rows and colors, and ids picks
	 * the field shown in each column.
	 */
	protected String[] titles = Res.getStringArray("zrtjrZCFZTitles");
	protected int[] ids = Res.getIntArray("zrtjrZCFZIds");
	protected int cmdVersion = 0;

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
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 查全部币种 */
	protected void req() {
		showRefreshing();
		clearData();
		// cmdVersion stays 0, and the empty string is passed as the currency filter.
		request.reqZRTJRZCFZQuery(mListNetListener, this, cmdVersion, "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 币种代码的名称：0 人民币、1 港币、2 美元，其他原样 */
	protected static String currencyName(String bz) {
		if ("0".equals(bz)) {
			return "人民币";
		} else if ("1".equals(bz)) {
			return "港币";
		} else if ("2".equals(bz)) {
			return "美元";
		}
		return bz;
	}

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYZCFZCXMsg) {
				JYZCFZCXMsg m = (JYZCFZCXMsg) msg;
				int n = m.resp_wCount;
				// A zero or negative count shows the empty view instead of rows.
				if (n <= 0) {
					setEmptyView();
					return;
				}
				// The first column is built from the currency names; the other arrays are passed
				// exactly as the reply holds them.
				String[] bz = new String[n];
				for (int i = 0; i < n; i++) {
					bz[i] = currencyName(ZRTResponse.at(m.resp_sBZ_s, i));
				}
				clearData();
				// Every row uses the same text colour.
				setListData(ZRTResponse.rows(n, titles.length, ids, bz, m.resp_sZZC_s, m.resp_sZFZJEHJ_s, m.resp_sJZC_s,
						m.resp_sZJKYS_s, m.resp_sWCDBBL_s, m.resp_sRZFZ_s, m.resp_sRQFZ_s, m.resp_sYHRQHYFY_s, m.resp_sYHRQHYLX_s,
						m.resp_sYFRQSZ_s), ZRTResponse.colors(n, titles.length, ZRTResponse.TEXT_COLOR));
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "资产负债查询失败！";
			}
			// req() already cleared the list before sending, so an error switches it to the empty
			// view instead of leaving it blank.
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
