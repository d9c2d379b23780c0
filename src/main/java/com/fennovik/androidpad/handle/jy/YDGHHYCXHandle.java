/*
 * Lists registered-transfer contracts of one category in a pull-to-refresh table. The category
 * comes from the bundle in onBind and is sent with every request, including pull-down reloads. On
 * success, fields gathers the reply's parallel per-field arrays in a fixed order. show builds each
 * row by taking, for column k, field ids[k] at the row's index. Short or missing data becomes
 * empty cells. A reply with no rows shows the empty view, and an error shows a dialog.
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
import com.fennovik.commons.mobileprotocol.jj.JJYDGHHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 登记过户（约定购回）- 合约查询：bundle 的 ydghcx_flag 选待过户（0）、已签（1）、已过户（2）、结算（5）合约。
 * 表格各列取应答的哪个字段由 ydghHYCXIds 给出（字段号见 fields）。
 */
public class YDGHHYCXHandle extends BaseJYListViewHandle {

	private String[] titles = Res.getStringArray("ydghHYCXTitles");
	/**
	 * ids[k] is the field number (index into fields) for column k; a missing or out-of-range entry
	 * yields an empty cell.
	 */
	private int[] ids = Res.getIntArray("ydghHYCXIds");
	private int cmdVersion = 1;
	/** 查询类别，取自 ydghcx_flag */
	private String cxlb = "0";

	private JYRequest request = JYRequest.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Bundle.getInt returns 0 when the key is absent, so a missing flag sends category "0"; a
		// flag of 5 is sent as "5".
		cxlb = String.valueOf(bundle.getInt("ydghcx_flag"));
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
		clearData();
		showRefreshing();
		// The same cxlb is reused on every pull-down, so the category cannot change without
		// binding again.
		request.reqYDGHHYCX(mListNetListener, owner, cmdVersion, cxlb);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 应答的各字段（下标即字段号）：0 合约编号、1 证券代码、2 证券名称、3 交易所代码、4 股东代码、5 合约数量、6 合约金额、7 开始日期、8 到期日期、9 合约状态 */
	private static String[][] fields(JJYDGHHYCXMsg m) {
		// The order of this array defines the field numbers used by ids; reordering it changes
		// what every column shows.
		return new String[][] { m.resp_hybh_s, m.resp_zqdm_s, m.resp_zqmc_s, m.resp_jysdm_s, m.resp_gddm_s, m.resp_hysl_s,
				m.resp_hyje_s, m.resp_ksrq_s, m.resp_dqrq_s, m.resp_hyztsm_s };
	}

	/** 按 ids 把字段排成表格的行 */
	private void show(JJYDGHHYCXMsg m, int count) {
		String[][] f = fields(m);
		// One row per reply record and one cell per title, so the column count follows titles, not
		// ids.
		String[][] rows = new String[count][titles.length];
		int[][] colors = new int[count][titles.length];
		for (int i = 0; i < count; i++) {
			for (int k = 0; k < titles.length; k++) {
				// Columns past the end of ids get j = -1 and stay blank; for example, with 10
				// titles and 9 ids, the last column is "".
				int j = k < ids.length ? ids[k] : -1;
				// Guards a bad field number, a null field array, and a field array shorter than
				// count; for example, count 3 with f[j] of length 2 leaves row 2 blank.
				rows[i][k] = j >= 0 && j < f.length && f[j] != null && i < f[j].length ? f[j][i] : "";
				// Every cell is given the ARGB colour 0xffffffff (opaque white).
				colors[i][k] = 0xffffffff;
			}
		}
		// Clears the old rows so the new ones replace them rather than append.
		clearData();
		setListData(rows, colors);
	}

	/** 合约查询应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JJYDGHHYCXMsg) {
				JJYDGHHYCXMsg m = (JJYDGHHYCXMsg) msg;
				// resp_wCount is taken as the row count; zero or a negative value shows the empty
				// view.
				if (m.resp_wCount > 0) {
					show(m, m.resp_wCount);
				} else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false instead of bShowSysMessage; the text it returns is shown in the dialog
			// below.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "合约查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
