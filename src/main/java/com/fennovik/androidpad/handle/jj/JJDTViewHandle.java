/*
 * Shows the customer's fund auto-investment agreements in a pull-to-refresh list and lets them
 * start a new one or cancel the selected one. onBind wires the two buttons, sets up the list and
 * sends the query. ListNetListener fills the list from the query reply and keeps that reply in
 * mJJDTCXMsg, which the cancel button reads together with selectedRow. A cancel goes through a
 * confirm dialog, and when it succeeds the list is reloaded through req(). Every reload first
 * drops the kept reply and the selection, so a cancel never acts on a row from an older list.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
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
import com.fennovik.commons.mobileprotocol.jj.JJDTCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 场外基金 -> 基金定投：列出定投协议，可新增定投（转到定投申请页面）或撤销选中的协议。
 * JJDTNewViewHandle 继承本类，只换申请页面。
 */
public class JJDTViewHandle extends BaseJYListViewHandle {

	private Button btn_add = null;
	private Button btn_cancel = null;
	/**
	 * Column titles. Their count is passed as the column count when the reply is turned into rows,
	 * and ids gives the matching field id for each column.
	 */
	private final String[] titles = Res.getStringArray("fund_dtcx");
	private final int[] ids = Res.getIntArray("fund_dtcx_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();
	private JJDTCXMsg mJJDTCXMsg = null;
	/** 选中的数据行，-1 为未选 */
	private int selectedRow = -1;

	/** 定投申请页面 */
	protected String getApplyKey() {
		// Subclasses override getApplyKey to open a different apply screen from the add button;
		// the shared bundle is passed along unchanged.
		return "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING";
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_add = (Button) CA.getView("btn_add");
		btn_cancel = (Button) CA.getView("btn_cancel");
		btn_add.setOnClickListener(mOnClickListener);
		btn_cancel.setOnClickListener(mOnClickListener);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_plan_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		// Cleared first, so the cancel button rejects every row until the new reply arrives.
		mJJDTCXMsg = null;
		selectedRow = -1;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqJJDTCX(mNetListener, 0, false, owner, null, "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// The list's first position is taken by the refresh header, so position 1 is data row 0.
		selectedRow = position - 1;
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			if (v == btn_add) {
				ViewGuide.replaceViewToOther("base_frame_content_right", getApplyKey(), bundle);
			} else if (v == btn_cancel) {
				// Rejects the cancel when there is no reply yet, no selection, or a selection
				// beyond the reply's row count.
				if (mJJDTCXMsg == null || selectedRow < 0 || selectedRow >= mJJDTCXMsg.resp_wCount) {
					Dialogs.showConfirmDialog("提示", "确  定", "请先选择要撤销的定投协议！");
					return;
				}
				// Copied to a final local so the dialog callback uses the row checked here.
				final int row = selectedRow;
				// Only status "0" may be cancelled; for any other status the user is shown the
				// status description.
				if (!"0".equals(mJJDTCXMsg.resp_zt_s[row])) {
					Dialogs.showConfirmDialog("提示", "确  定", "该定投协议" + mJJDTCXMsg.resp_ztsm_s[row] + "，不能撤销！");
					return;
				}
				// Kept as finals so the request sends the agreement shown in the dialog, even if
				// the list reloads while the dialog is open.
				final String xyh = mJJDTCXMsg.resp_xyh_s[row];
				final String jjdm = mJJDTCXMsg.resp_jjdm_s[row];
				String text = "协议号：" + xyh + "\n基金名称：" + mJJDTCXMsg.resp_jjmc_s[row] + "\n基金代码：" + jjdm + "\n每期金额："
						+ mJJDTCXMsg.resp_mqje_s[row] + "(元)";
				Dialogs.showConfirmDialogYesNo("撤销定投确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						JJRequest.getInstance().reqJJDTCD(mNetListener, 0, false, owner, null, xyh, jjdm);
						dialog.dismiss();
					}
				});
			}
		}
	};

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJDTCXMsg) {
				// Only the query reply stops the refresh spinner; a cancel reply starts a new
				// query instead.
				refreshingComplete();
				mJJDTCXMsg = (JJDTCXMsg) msg;
				// A false result means there are no rows to show, so the empty view replaces the
				// list.
				if (JJRespone.getInstance().respJJDTCX(mJJDTCXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JJDTCDMsg) {
				JJDTCDMsg dtcd = (JJDTCDMsg) msg;
				// Reloading after a cancel shows the agreement's new state. The server's message
				// is shown when present, otherwise a fixed text.
				req();
				Dialogs.showConfirmDialog("温馨提示", "确  定", StringUtils.isEmpty(dtcd.resp_sXX) ? "定投协议已撤销！" : dtcd.resp_sXX);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Uses the base listener's text, with a fallback for each request type when it is
			// empty. A failed query also clears the kept reply, so cancel is refused.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JJDTCXMsg) {
				refreshingComplete();
				mJJDTCXMsg = null;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金定投查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "撤销定投失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
