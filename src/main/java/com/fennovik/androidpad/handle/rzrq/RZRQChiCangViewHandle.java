/*
 * Shows the credit account's asset-liability summary above its holdings list and refreshes both
 * together. req clears the list and, only when the credit account is logged in, sends two queries
 * through one ListNetListener. The reply type decides whether the listener fills the summary text
 * views or the holdings rows. The holdings reply is kept in mJYGFCXMsg so that itemClick can read
 * the clicked security's code and name, then rebind the left frame to collateral selling with that
 * security.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.constant.RZRQMenuConst;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 融资融券持仓：上方是信用账户的资产负债摘要（人民币），下方是信用账户的股份。点一行持仓打开担保品卖出并带入该证券。
 * 下拉刷新时两者都重新查询。
 */
public class RZRQChiCangViewHandle extends BaseRZRQListViewHandle {

	/**
	 * titles.length is passed as the column count and ids picks the columns when holdings rows are
	 * built.
	 */
	private final String[] titles = Res.getStringArray("rzrqChiCangQuery");
	private final int[] ids = Res.getIntArray("rzrqChiCangQueryIds");

	private TextView tv_rzrq_cc_zzc, tv_rzrq_cc_zfz, tv_rzrq_cc_jzc, tv_rzrq_cc_kyzj, tv_rzrq_cc_wcdbbl,
			tv_rzrq_cc_rzfz, tv_rzrq_cc_rqfz;

	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	/**
	 * Latest holdings reply. It stays null until the reply arrives and is set back to null after a
	 * failed holdings query; while it is null, item clicks do nothing.
	 */
	private JYGFCXMsg mJYGFCXMsg = null;
	private ListNetListener listener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_rzrq_cc_zzc = (TextView) CA.getView("tv_rzrq_cc_zzc");
		tv_rzrq_cc_zfz = (TextView) CA.getView("tv_rzrq_cc_zfz");
		tv_rzrq_cc_jzc = (TextView) CA.getView("tv_rzrq_cc_jzc");
		tv_rzrq_cc_kyzj = (TextView) CA.getView("tv_rzrq_cc_kyzj");
		tv_rzrq_cc_wcdbbl = (TextView) CA.getView("tv_rzrq_cc_wcdbbl");
		tv_rzrq_cc_rzfz = (TextView) CA.getView("tv_rzrq_cc_rzfz");
		tv_rzrq_cc_rqfz = (TextView) CA.getView("tv_rzrq_cc_rqfz");
		// Shows "--" in every field before any reply arrives.
		setSummary(null);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_chicang_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		mJYGFCXMsg = null;
		response.clearListDatas();
		clearData();
		// When the account is not logged in, the view stays cleared and no request or refresh
		// indicator is started.
		if (!RzrqAccounts.isLogined) {
			return;
		}
		showRefreshing();
		request.reqZiChanFuZhaiQuery(listener, owner, "0");
		request.reqGFCXQuery(listener, owner, null, Res.getDimen("RZRQGFCX_cmdVersion"), null, null, "2", "0",
				(short) 1000, (short) 0);
	}

	/** 资产负债摘要：取人民币（币种 0）那一条，没有时取第一条 */
	private void setSummary(JYZCFZCXMsg m) {
		// row stays -1 for a null or empty reply, which shows "--" everywhere. Example: currency
		// codes {"1","0"} pick row 1, while {"1","2"} fall back to row 0.
		int row = -1;
		if (m != null && m.resp_wCount > 0) {
			row = 0;
			for (int i = 0; i < m.resp_wCount; i++) {
				if ("0".equals(m.resp_sBZ_s[i])) {
					row = i;
					break;
				}
			}
		}
		tv_rzrq_cc_zzc.setText(row < 0 ? "--" : m.resp_sZZC_s[row]);
		tv_rzrq_cc_zfz.setText(row < 0 ? "--" : m.resp_sZFZJEHJ_s[row]);
		tv_rzrq_cc_jzc.setText(row < 0 ? "--" : m.resp_sJZC_s[row]);
		tv_rzrq_cc_kyzj.setText(row < 0 ? "--" : m.resp_sZJKYS_s[row]);
		// An empty ratio shows "--" rather than a bare "%"; "150" is shown as "150%".
		String ratio = row < 0 ? "" : m.resp_sWCDBBL_s[row];
		tv_rzrq_cc_wcdbbl.setText(StringUtils.isEmpty(ratio) ? "--" : ratio + "%");
		tv_rzrq_cc_rzfz.setText(row < 0 ? "--" : m.resp_sRZFZ_s[row]);
		tv_rzrq_cc_rqfz.setText(row < 0 ? "--" : m.resp_sRQFZ_s[row]);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 点持仓：打开担保品卖出，带入该证券 */
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// List positions are offset by one, so position 1 is holdings row 0. Positions past the
		// reply's count are ignored.
		int row = position - 1;
		if (mJYGFCXMsg == null || row < 0 || row >= mJYGFCXMsg.resp_count) {
			return;
		}
		bundle.putString("TRADE_STOCK_CODE", mJYGFCXMsg.resp_iZQDM[row]);
		bundle.putString("TRADE_STOCK_NAME", mJYGFCXMsg.resp_iZQMC[row]);
		bundle.putString("TRADE_STOCK_PRICE", "");
		// Only the left frame is rebound. Its onBind reads rzrq_menu_id and forwards to the
		// collateral sell page without clearing the stock fields set here.
		bundle.putString("rzrq_menu_id", RZRQMenuConst.RZRQ_DANBAOPINMAICHU);
		ViewGuide.reBindView("base_frame_content_left", bundle);
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// The summary reply does not stop the refresh indicator; only the holdings reply or an
			// error does.
			if (msg instanceof JYZCFZCXMsg) {
				setSummary((JYZCFZCXMsg) msg);
			} else if (msg instanceof JYGFCXMsg) {
				refreshingComplete();
				mJYGFCXMsg = (JYGFCXMsg) msg;
				if (response.respGFCXQuery(mJYGFCXMsg, titles.length, ids)) {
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
				errorMsg = msg instanceof JYZCFZCXMsg ? "信用客户资产负债查询失败！" : "信用账户持仓查询失败！";
			}
			// Only a holdings failure empties the list; a summary failure leaves the summary
			// fields as they were.
			if (msg instanceof JYGFCXMsg) {
				mJYGFCXMsg = null;
				setEmptyView();
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
