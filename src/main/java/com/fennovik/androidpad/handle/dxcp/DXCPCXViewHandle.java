/*
 * Queries all consignment products on bind and on pull-down, and fills the list through JJRespone.
 * On a row tap it offers subscription or purchase by writing jjCode and TRADE_MENU_ID into the
 * bundle and rebinding the left frame. The last reply is kept in mDXCPCXMsg and cleared at each
 * request and on error, so taps while loading or after a failure do nothing.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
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
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 代销产品 -> 查询业务：列出全部代销产品（状态、净值、公司、风险等级、最低金额）；点一行可转去认购或申购该产品。
 */
public class DXCPCXViewHandle extends BaseJYListViewHandle {

	/**
	 * The length of titles is the column count passed to respDXCPCX, and ids goes with it; both
	 * come from resources.
	 */
	private final String[] titles = Res.getStringArray("dxcp_cx");
	private final int[] ids = Res.getIntArray("dxcp_cx_id");
	private INetMsgOwner owner = this;
	private ListNetListener mNetListener = new ListNetListener();
	private DXCPCXMsg mDXCPCXMsg = null;
	int cmdversion_dxcpcx = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("dxcp_cx_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/** 产品代码为空：全部产品；查询标志为空：不按认购期、申购期过滤 */
	private void req() {
		// The reply and the shared list data are cleared before requesting, so a tap while waiting
		// finds no message.
		mDXCPCXMsg = null;
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqDXCPCX(mNetListener, cmdversion_dxcpcx, false, owner, null, "", "");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// Position 0 is treated as a header row, so tapping position 3 reads product index 2.
		int row = position - 1;
		if (mDXCPCXMsg == null || row < 0 || row >= mDXCPCXMsg.resp_wCount) {
			return;
		}
		final String code = mDXCPCXMsg.Cpdm[row];
		// The dialog's which indexes menuIds: option 0 maps to DXCP_RG and option 1 to DXCP_SG.
		final String[] menuIds = { "DXCP_RG", "DXCP_SG" };
		new AlertDialog.Builder(CA.getActivity())
				.setTitle(mDXCPCXMsg.Cpmc[row] + "(" + code + ")")
				.setItems(new String[] { "认购", "申购" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Choosing an option updates the last trade activity time.
						TimerInterval.updateLastTradeTime();
						dialog.dismiss();
						// The trade left list opens TRADE_MENU_ID when it is bound again.
						bundle.putString("jjCode", code);
						bundle.putString("TRADE_MENU_ID", menuIds[which]);
						ViewGuide.reBindView("base_frame_content_left", bundle);
					}
				}).setNegativeButton("取消", null).show();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Runs first so the pull indicator stops even when the reply is of another type.
			refreshingComplete();
			if (msg instanceof DXCPCXMsg) {
				mDXCPCXMsg = (DXCPCXMsg) msg;
				// A false return shows the empty view instead of the rows.
				if (JJRespone.getInstance().respDXCPCX(mDXCPCXMsg, titles.length, ids)) {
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
			// false is passed for bShowSysMessage; the error is shown through the confirm dialog
			// below, with a fixed text when the base returns none.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "代销产品查询失败！";
			}
			mDXCPCXMsg = null;
			setEmptyView();
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
}
