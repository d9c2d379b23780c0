/*
 * Lists bond-allotment information in a pull-to-refresh table. Binding sets up the views and sends
 * the query, and pull-down sends it again with no extra parameters. On success, fields gathers the
 * reply's parallel per-field arrays in a fixed order. show builds each row by taking, for column
 * k, field ids[k] at the row's index, with empty cells for any missing data. A reply with no rows
 * shows the empty view, and an error shows a dialog with a fallback message.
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
import com.fennovik.commons.mobileprotocol.jj.JJYDGHPZXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 登记过户（约定购回）- 配债信息查询：各证券的配债代码、配售比例、登记日、缴款日和可配数量。
 * 表格各列取应答的哪个字段由 ydghPZXXCXIds 给出（字段号见 fields）。
 */
public class YDGHPZXXCXHandle extends BaseJYListViewHandle {

	private String[] titles = Res.getStringArray("ydghPZXXCXTitles");
	/**
	 * ids[k] is the field number (index into fields) for column k; a missing or out-of-range entry
	 * yields an empty cell.
	 */
	private int[] ids = Res.getIntArray("ydghPZXXCXIds");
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
		// The query carries no filter, so each request reloads the full list.
		request.reqYDGHPZXXCX(mListNetListener, owner, cmdVersion);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 应答的各字段（下标即字段号）：0 证券代码、1 证券名称、2 配债代码、3 配债名称、4 配售比例、5 股权登记日、6 缴款日期、7 可配数量 */
	private static String[][] fields(JJYDGHPZXXCXMsg m) {
		// The order of this array defines the field numbers used by ids; reordering it changes
		// what every column shows.
		return new String[][] { m.resp_zqdm_s, m.resp_zqmc_s, m.resp_pzdm_s, m.resp_pzmc_s, m.resp_pzbl_s, m.resp_djr_s, m.resp_jkr_s,
				m.resp_kpsl_s };
	}

	/** 按 ids 把字段排成表格的行 */
	private void show(JJYDGHPZXXCXMsg m, int count) {
		String[][] f = fields(m);
		// One row per reply record and one cell per title, so the column count follows titles, not
		// ids.
		String[][] rows = new String[count][titles.length];
		int[][] colors = new int[count][titles.length];
		for (int i = 0; i < count; i++) {
			for (int k = 0; k < titles.length; k++) {
				// Columns past the end of ids get j = -1 and stay blank; for example, with 8
				// titles and ids of length 7, the last column is "".
				int j = k < ids.length ? ids[k] : -1;
				// Guards a bad field number, a null field array, and a field array shorter than
				// count; for example, ids[k] = 8 is beyond the 8 fields (0 to 7), so the cell is
				// "".
				rows[i][k] = j >= 0 && j < f.length && f[j] != null && i < f[j].length ? f[j][i] : "";
				// Every cell is given the ARGB colour 0xffffffff (opaque white).
				colors[i][k] = 0xffffffff;
			}
		}
		// Clears the old rows so the new ones replace them rather than append.
		clearData();
		setListData(rows, colors);
	}

	/** 配债信息查询应答 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JJYDGHPZXXCXMsg) {
				JJYDGHPZXXCXMsg m = (JJYDGHPZXXCXMsg) msg;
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
				errorMsg = "配债信息查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
