/*
 * Lists today's orders on the credit account that can still be cancelled, and cancels the checked
 * ones in one batch. onBind wires the two buttons, builds the list and calls req, which resets the
 * selection and sends the query. ListNetListener keeps the reply in mJYDRWTCXMsg and its row count
 * in count. The click handler reads both to build the arrays for the cancel request. After a
 * cancel succeeds or fails, the result dialog runs reloadListener, which calls req again, so the
 * list and the selection are rebuilt after every cancel.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.handle.jy.adapter.CheckBoxQueryAdapter;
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
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.List;

/**
 * 转融通借入执行融资融券的委托撤单（信用账户）：列出当日可撤的委托（JYDRWTCXMsg，撤单模式 "1"，版本 3），勾选后批量撤单
 * （JYWTCDNEWMsg，撤单标识 "3" 全部、"0" 所选）。撤单后重新查询。
 */
public class ZRTJRZXRZRQWTCDHandle extends BaseJYListViewHandle {

	protected String[] titles = Res.getStringArray("zrtjrWTCDTitles");
	protected int[] ids = Res.getIntArray("zrtjrWTCDIds");
	protected int cmdVersion = 3;
	/**
	 * Row count of the last query reply. It is 0 before the first reply and after a query error,
	 * and both buttons refuse to act while it is 0 or less.
	 */
	protected int count = 0;
	/**
	 * State of the select-all toggle. It drives the button label, and req resets it to false
	 * together with that label.
	 */
	protected boolean isChooseAll = false;

	protected Button btn_zrt_cd = null, btn_zrt_all_select = null;
	/**
	 * Last query reply. Both the cancel arrays and the confirmation text read from it by selected
	 * row index, so it is null until a reply arrives and again after a query error.
	 */
	protected JYDRWTCXMsg mJYDRWTCXMsg = null;

	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_zrt_cd = (Button) CA.getView("btn_zrt_cd");
		btn_zrt_all_select = (Button) CA.getView("btn_zrt_all_select");
		btn_zrt_cd.setOnClickListener(mOnClickListener);
		btn_zrt_all_select.setOnClickListener(mOnClickListener);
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

	@Override
	public void setListAdapter() {
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/** 查全部可撤的委托，清空勾选 */
	protected void req() {
		showRefreshing();
		response.clearListDatas();
		clearData();
		// chooseIndex is static. It is cleared here so that checks left from the previous reply do
		// not point at rows of the new one.
		CheckBoxQueryAdapter.chooseIndex.clear();
		mJYDRWTCXMsg = null;
		count = 0;
		isChooseAll = false;
		btn_zrt_all_select.setText("全部选中");
		// Passes 0 for both the count and the start and no position string. The list is set to
		// pull-down only, so this screen never asks for a next page.
		request.reqZRTJRWeiTuoQuery(mListNetListener, this, cmdVersion, "1", (short) 0, (short) 0, null, "1");
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastRzrqTime();
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			if (v == btn_zrt_all_select) {
				if (count <= 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				// Each press flips the state. For example, with count 5 the first press fills
				// indices 0 to 4 and shows 全部取消, and the next press leaves the list empty and
				// shows 全部选中.
				isChooseAll = !isChooseAll;
				chooseIndex.clear();
				if (isChooseAll) {
					for (int i = 0; i < count; i++) {
						chooseIndex.add(Integer.valueOf(i));
					}
				}
				adapter.notifyDataSetChanged();
				btn_zrt_all_select.setText(isChooseAll ? "全部取消" : "全部选中");
			} else if (v == btn_zrt_cd) {
				if (mJYDRWTCXMsg == null || count <= 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				int n = chooseIndex.size();
				if (n == 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "您还没选择要撤单的记录!");
					return;
				}
				final String[] htxhs = new String[n];
				final String[] jysdms = new String[n];
				for (int k = 0; k < n; k++) {
					int row = chooseIndex.get(k);
					// Each selected index is a row position in the current reply. It picks that
					// row's contract number and exchange code for the batch.
					htxhs[k] = ZRTResponse.at(mJYDRWTCXMsg.resp_sHTXH_s, row);
					jysdms[k] = ZRTResponse.at(mJYDRWTCXMsg.resp_sJYSDM_s, row);
				}
				// The exchange code and GDDM sent with the whole batch come from the first
				// selected row. Each row's own exchange code still travels in jysdms.
				final int first = chooseIndex.get(0);
				String text = "共有" + n + "笔委托需要撤单，请确认！";
				// Only a single-row cancel shows the security, price, quantity and order number. A
				// batch shows just the count.
				if (n == 1) {
					text += "\n证券名称：" + ZRTResponse.at(mJYDRWTCXMsg.resp_sZQMC_s, first) + "\n证券代码："
							+ ZRTResponse.at(mJYDRWTCXMsg.resp_sZQDM_s, first) + "\n委托价格："
							+ ZRTResponse.at(mJYDRWTCXMsg.resp_sWTJG_s, first) + "\n委托数量："
							+ ZRTResponse.at(mJYDRWTCXMsg.resp_sWTSL_s, first) + "\n委托编号：" + htxhs[0];
				}
				// Flag "3" when every row is checked and "0" otherwise. For example, with count 4,
				// checking all 4 rows sends "3" and checking 2 rows sends "0".
				final String cdbs = n == count ? "3" : "0";
				Dialogs.showConfirmDialogYesNo("撤单确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Sent only after the user confirms. The reply comes back to the same
						// ListNetListener as a JYWTCDNEWMsg.
						request.reqZRTJRXYWTCD(mListNetListener, ZRTJRZXRZRQWTCDHandle.this, 0,
								ZRTResponse.at(mJYDRWTCXMsg.resp_sJYSDM_s, first), ZRTResponse.at(mJYDRWTCXMsg.resp_sGDDM_s, first),
								cdbs, htxhs, jysdms);
					}
				});
			}
		}
	};

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			// 列表的第 0 项是刷新提示的头部
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
			// Subtracting 1 turns the list position into the reply row index that chooseIndex
			// stores.
			holder.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/** 撤单结果的提示框关闭后重新查询 */
	protected DialogInterface.OnClickListener reloadListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
		}
	};

	protected class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYDRWTCXMsg) {
				refreshingComplete();
				mJYDRWTCXMsg = (JYDRWTCXMsg) msg;
				// count is taken from the reply before parsing, so the buttons see the server's
				// count even when no rows could be shown.
				count = mJYDRWTCXMsg.resp_wCount;
				// On true, JYResponse has filled rowItemTXT and rowItemTXTColor for the rows. On
				// false, the empty view is shown instead.
				if (response.respWeiTuoQuery(mJYDRWTCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYWTCDNEWMsg) {
				// An empty server message falls back to a fixed success text.
				String message = ((JYWTCDNEWMsg) msg).resp_sXX;
				if (StringUtils.isEmpty(message)) {
					message = "委托撤单提交成功！";
				}
				// Closing this dialog runs reloadListener, so the list is queried again after the
				// cancel.
				Dialogs.showConfirmDialog("温馨提示", message, "确  定", reloadListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// false keeps the base class from showing its own message, because this method shows
			// the dialog itself.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYWTCDNEWMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "委托撤单失败！";
				}
				Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", reloadListener, null);
			} else {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到条件内的数据！";
				}
				// A failed query drops the old reply and count, so later button presses report
				// that there is no data.
				mJYDRWTCXMsg = null;
				count = 0;
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}
}
