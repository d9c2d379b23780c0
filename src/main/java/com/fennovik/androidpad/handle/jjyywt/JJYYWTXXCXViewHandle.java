/*
 * Shows a list of funds from a fund quote query, and lets the user pick a row to start a reserved
 * subscription order for that fund. Binding first wires the query button and the list. It then
 * sends a query with an empty code. The reply is parsed by the shared JJRespone singleton into
 * rows and colours that go into the table, and the reply is kept in mJJHQCXMsg for row clicks. A
 * clicked row opens a two-item dialog, puts the fund code and menu id into the bundle, and rebinds
 * the left frame.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.JJMenuConst;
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
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 基金预约委托 -> 基金信息查询：按代码（可为空，即全部）列出基金的净值、状态和最低金额；点一行可转去预约认购或
 * 预约申购该基金。
 */
public class JJYYWTXXCXViewHandle extends BaseJYListViewHandle {

	private EditText et_query_code = null;
	private Button btn_code_query = null;
	private final String[] titles = Res.getStringArray("fund_jjxxcx");
	private final int[] ids = Res.getIntArray("fund_jjxxcx_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();
	/**
	 * Last successful reply; itemClick reads fund codes and names from it. It is set to null
	 * whenever a query starts or fails, so clicks made in between do nothing.
	 */
	private JJHQCXMsg mJJHQCXMsg = null;
	/**
	 * Command version passed to reqJJHQCX_6 on every query from this screen.
	 */
	int cmdversion_jjhqxx = 6; // 基金行情查询

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		et_query_code = (EditText) CA.getView("et_query_code");
		btn_code_query = (Button) CA.getView("btn_code_query");
		btn_code_query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				req();
			}
		});
		// The code box is emptied on every bind, so the first query always goes out with an empty
		// code.
		et_query_code.setText("");
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jjyywt_xxcx_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Cleared before sending so that rows from an older reply cannot be clicked while the new
		// query is pending.
		mJJHQCXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		String code = et_query_code.getText().toString().trim();
		// The code is trimmed, so input made only of spaces is sent the same as an empty box.
		JJRequest.getInstance().reqJJHQCX_6(mNetListener, cmdversion_jjhqxx, false, owner, null, code, 0, 0, null, "4", null, null, "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// Position 0 is the pull-to-refresh header, so position 3 is data row 2. The check also
		// rejects rows at or past resp_wCount and clicks while no reply is held.
		int row = position - 1;
		if (mJJHQCXMsg == null || row < 0 || row >= mJJHQCXMsg.resp_wCount) {
			return;
		}
		final String code = mJJHQCXMsg.resp_jjdm_s[row];
		// The array is ordered like the dialog items, so which = 0 (预约认购) maps to JJYYWT_RENGOU
		// and which = 1 maps to JJYYWT_SHENGOU.
		final String[] menuIds = { JJMenuConst.JJYYWT_RENGOU, JJMenuConst.JJYYWT_SHENGOU };
		new AlertDialog.Builder(CA.getActivity())
				.setTitle(mJJHQCXMsg.resp_jjmc_s[row] + "(" + code + ")")
				.setItems(new String[] { "预约认购", "预约申购" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TimerInterval.updateLastTradeTime();
						dialog.dismiss();
						// The left list opens "jjyywt_menu_id" when it is bound again, and the order
						// screen fills in "jjCode".
						bundle.putString("jjCode", code);
						bundle.putString("jjyywt_menu_id", menuIds[which]);
						ViewGuide.reBindView("base_frame_content_left", bundle);
					}
				}).setNegativeButton("取消", null).show();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JJHQCXMsg) {
				mJJHQCXMsg = (JJHQCXMsg) msg;
				// respJJHQCXCanvas fills rowItemTXT and rowItemTXTColor on the shared JJRespone
				// instance. A false result means there is nothing to show, and the table is
				// emptied.
				if (JJRespone.getInstance().respJJHQCXCanvas(mJJHQCXMsg, titles.length, ids)) {
					// setListData appends to the rows already shown, so the table is cleared first
					// to replace them.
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
			// The message comes from the base listener with false passed in. When it is empty, a
			// fixed query-failed text is shown instead.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金信息查询失败！";
			}
			mJJHQCXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
