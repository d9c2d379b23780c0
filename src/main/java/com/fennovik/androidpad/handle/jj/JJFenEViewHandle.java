/*
 * Lists the funds the customer holds and, when a row is clicked, offers redeem, convert or
 * dividend setup for that fund. req() sends the holdings query, and ListNetListener keeps the
 * reply in mJJFECXMsg and renders it. itemClick reads the clicked row from that kept reply. The
 * chosen action switches the right frame to another screen, with the fund code placed in the
 * shared bundle. Each reload clears the kept reply first, so clicks made before the new reply
 * arrives do nothing.
 */
package com.fennovik.androidpad.handle.jj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金份额：列出持有的基金份额，点一行可转去赎回、转换或设置分红方式（基金代码经 bundle 的
 * "jjCode" 带过去）。
 */
public class JJFenEViewHandle extends BaseJYListViewHandle {

	private final String[] titles = Res.getStringArray("fund_fene");
	private final int[] ids = Res.getIntArray("fund_fene_id");
	private INetMsgOwner owner = this;
	private JJFECXMsg mJJFECXMsg = null;
	private ListNetListener mNetListener = new ListNetListener();
	/** 基金份额查询的版本号（业务类别版本3起发送） */
	int cmdversion_jjfecx = 3;

	/** 点选一行后可去的页面 */
	private static final String[] ACTIONS = { "赎回", "转换", "分红设置" };
	/**
	 * Parallel to ACTIONS: the item index the dialog reports picks the screen key at the same
	 * index, so both arrays must keep the same order and length.
	 */
	private static final String[] ACTION_KEYS = { "KEY_VIEW_FLAG_JJ_JJSH", "KEY_VIEW_FLAG_JJ_JJZH", "KEY_VIEW_FLAG_JJ_FHSZ" };

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jj_fene_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Dropping the old reply makes itemClick ignore clicks until the new list is in.
		mJJFECXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		// Uses the same version and fixed arguments as the holdings query in JJFenHongViewHandle.
		JJRequest.getInstance().reqJJFECX_3(mNetListener, cmdversion_jjfecx, false, owner, null, null, "0", null, "0");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// The first list row is the refresh header, so data row = position - 1.
		final int row = position - 1;
		// Ignores clicks made before a reply arrives, on the header, or past the reply's row
		// count.
		if (mJJFECXMsg == null || row < 0 || row >= mJJFECXMsg.resp_wCount) {
			return;
		}
		// Final so the dialog callback opens the screen for the row clicked here, whichever action
		// is picked later.
		final String code = mJJFECXMsg.resp_jjdm_s[row];
		new AlertDialog.Builder(CA.getActivity())
				.setTitle(mJJFECXMsg.resp_jjmc_s[row] + "(" + code + ")")
				.setItems(ACTIONS, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TimerInterval.updateLastTradeTime();
						dialog.dismiss();
						// The target screen reads the code from the shared bundle and clears it
						// again when it is left.
						bundle.putString("jjCode", code);
						ViewGuide.replaceViewToOther("base_frame_content_right", ACTION_KEYS[which], bundle);
					}
				}).setNegativeButton("取消", null).show();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			refreshingComplete();
			if (msg instanceof JJFECXMsg) {
				mJJFECXMsg = (JJFECXMsg) msg;
				if (JJRespone.getInstance().respJJFECX(mJJFECXMsg, titles.length, ids)) {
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
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金份额查询失败！";
			}
			// A failed query leaves no kept reply, so row clicks are ignored until a later query
			// succeeds.
			mJJFECXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
