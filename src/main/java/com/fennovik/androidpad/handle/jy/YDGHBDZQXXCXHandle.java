/*
 * Lists the target securities for registered transfer in a pull-to-refresh table, building the
 * rows itself rather than through JYResponse. Binding sets up the views and sends the query, and
 * pull-down sends it again. On success, fields gathers the reply's parallel per-field arrays in a
 * fixed order. show then picks, for each column k, the field number ids[k] and copies that field's
 * i-th entry into row i. A reply with no rows shows the empty view, and an error shows a dialog.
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
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 登记过户（约定购回）- 标的证券信息查询：可做登记过户的证券及其比例。
 * 表格各列取应答的哪个字段由 ydghBDZQCXIds 给出（字段号见 fields）。
 */
public class YDGHBDZQXXCXHandle extends BaseJYListViewHandle {

	private String[] titles = Res.getStringArray("ydghBDZQCXTitles");
	/**
	 * ids[k] is the field number (index into fields) for column k; a missing or out-of-range entry
	 * yields an empty cell.
	 */
	private int[] ids = Res.getIntArray("ydghBDZQCXIds");
	private int cmdVersion = 1;

	private JYRequest request = JYRequest.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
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
		// wCount is inherited from the base handle and passed through as is.
		request.reqYDGHBDZQCX(mListNetListener, owner, cmdVersion, wCount, (short) 0);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 应答的各字段（下标即字段号）：0 交易所代码、1 交易所名称、2 证券代码、3 证券名称、4 融资比例、5 融券比例 */
	private static String[][] fields(JYBDZQCXMsg m) {
		// The order of this array defines the field numbers used by ids; reordering it changes
		// what every column shows.
		return new String[][] { m.resp_sJYSDM_s, m.resp_wsJYSMC_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sRZBZJBL_s, m.resp_sRQBZJBL_s };
	}

	/** 按 ids 把字段排成表格的行 */
	private void show(JYBDZQCXMsg m, int count) {
		String[][] f = fields(m);
		// One row per reply record and one cell per title, so the column count follows titles, not
		// ids.
		String[][] rows = new String[count][titles.length];
		int[][] colors = new int[count][titles.length];
		for (int i = 0; i < count; i++) {
			for (int k = 0; k < titles.length; k++) {
				// Columns beyond the end of ids get j = -1; for example, with 4 titles and ids
				// {2,3,4}, the fourth column is blank.
				int j = k < ids.length ? ids[k] : -1;
				// Guards a bad field number, a null field array, and a field array shorter than
				// count; for example, if count is 5 but f[j] has 4 entries, row 4 gets "".
				rows[i][k] = j >= 0 && j < f.length && f[j] != null && i < f[j].length ? f[j][i] : "";
				// Every cell is given the ARGB colour 0xffffffff (opaque white).
				colors[i][k] = 0xffffffff;
			}
		}
		// Clears the old rows so the new ones replace them rather than append.
		clearData();
		setListData(rows, colors);
	}

	/** 标的证券查询应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JYBDZQCXMsg) {
				JYBDZQCXMsg m = (JYBDZQCXMsg) msg;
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
				errorMsg = "标的证券查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
