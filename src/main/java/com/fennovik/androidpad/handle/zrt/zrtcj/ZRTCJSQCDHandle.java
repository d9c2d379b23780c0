/*
 * Lists today's cancellable lending orders with a checkbox per row, and cancels the checked ones
 * in one request after a confirmation dialog. The checked rows live in the static list
 * CheckBoxQueryAdapter.chooseIndex, which the adapter, itemClick and both buttons share, so req
 * empties it before each query. mMsg and count come from the last query and supply the order
 * fields for a cancel. Whatever the cancel outcome, closing the result dialog calls req, so the
 * list then shows what is still open.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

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
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.List;

/**
 * 转融通出借申请撤单：列出当日可撤的出借委托（ZRTCJDRWTCXMsg，查询模式 "1"），勾选后批量撤单
 * （JYWTCDNEWMsg，jy_wtcdnew_zrt，版本 2 带委托日期）。撤单后重新查询。
 */
public class ZRTCJSQCDHandle extends BaseJYListViewHandle {

	/** 撤单请求的版本：2 起发送委托日期 */
	protected static final int WTCD_VERSION = 2;

	protected String[] titles = Res.getStringArray("zrtcjCDTitles");
	protected int[] ids = Res.getIntArray("zrtcjCDIds");
	protected int cmdVersion = 0;
	/**
	 * Row count of the last query answer. It is 0 until an answer arrives or after a query error,
	 * which makes both buttons refuse to act.
	 */
	protected int count = 0;
	/**
	 * Tracks the select-all toggle so that the button text and chooseIndex flip together.
	 */
	protected boolean isChooseAll = false;

	protected Button btn_zrt_cd = null, btn_zrt_all_select = null;
	protected ZRTCJDRWTCXMsg mMsg = null;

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
		// Only pull-down is enabled: the whole list comes in one query, with no paging.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		// The checkbox adapter is needed because itemClick reads its ViewHolder from each row
		// view.
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/** 查全部可撤的出借委托，清空勾选 */
	protected void req() {
		showRefreshing();
		response.clearListDatas();
		clearData();
		// chooseIndex is static and outlives a query, so old row indexes would point at different
		// orders in the new list.
		CheckBoxQueryAdapter.chooseIndex.clear();
		mMsg = null;
		count = 0;
		isChooseAll = false;
		btn_zrt_all_select.setText("全部选中");
		// Query mode "1" selects this cancellable list; ZRTCJWeiTuoHandle sends "0" for its list
		// of today's orders.
		request.reqZRTCJDRWTQuery(mListNetListener, this, cmdVersion, "", "", "1", (short) 0, "");
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			if (v == btn_zrt_all_select) {
				if (count <= 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				// Selecting all adds indexes 0 to count - 1, and deselecting leaves chooseIndex
				// empty. notifyDataSetChanged then redraws the checkboxes from it.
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
				if (mMsg == null || count <= 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				int n = chooseIndex.size();
				if (n == 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "您还没选择要撤单的记录!");
					return;
				}
				final String[] wtbhs = new String[n];
				final String[] jysdms = new String[n];
				final String[] wtrqs = new String[n];
				// The three arrays stay parallel: position k in each holds the fields of the k-th
				// entry in chooseIndex.
				for (int k = 0; k < n; k++) {
					int row = chooseIndex.get(k);
					wtbhs[k] = ZRTResponse.at(mMsg.resp_sWTBH, row);
					jysdms[k] = ZRTResponse.at(mMsg.resp_sJYSDM, row);
					wtrqs[k] = ZRTResponse.at(mMsg.resp_sWTRQ, row);
				}
				// The exchange code and account of the first checked row are also sent as the
				// request-level values.
				final int first = chooseIndex.get(0);
				String text = "共有" + n + "笔出借委托需要撤单，请确认！";
				// Details are listed only for a single order; for more orders the dialog gives
				// just the count.
				if (n == 1) {
					text += "\n委托编号：" + wtbhs[0] + "\n证券：" + ZRTResponse.at(mMsg.resp_sZQDM, first) + " "
							+ ZRTResponse.at(mMsg.resp_wsZQMC, first) + "\n申报数量：" + ZRTResponse.at(mMsg.resp_sRQSL, first);
				}
				Dialogs.showConfirmDialogYesNo("撤单确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						request.reqZRTCJWTCD(mListNetListener, ZRTCJSQCDHandle.this, WTCD_VERSION, jysdms[0],
								ZRTResponse.at(mMsg.resp_sGDDM, first), wtbhs, jysdms, wtrqs);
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
			// The header shifts positions by one, so position 1 toggles row 0. Any exception, such
			// as a row view without a ViewHolder tag, is printed and the tap is ignored.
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
			if (msg instanceof ZRTCJDRWTCXMsg) {
				// refreshingComplete is called here only for query answers; a cancel answer is
				// handled by the dialog below.
				refreshingComplete();
				mMsg = (ZRTCJDRWTCXMsg) msg;
				count = mMsg.resp_wCount;
				if (response.respZRTCJDRWTCX(mMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JYWTCDNEWMsg) {
				String message = ((JYWTCDNEWMsg) msg).resp_sXX;
				if (StringUtils.isEmpty(message)) {
					message = "出借申请撤单提交成功！";
				}
				Dialogs.showConfirmDialog("温馨提示", message, "确  定", reloadListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JYWTCDNEWMsg) {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "出借申请撤单失败！";
				}
				Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", reloadListener, null);
			} else {
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "没有找到条件内的数据！";
				}
				// A failed query clears the data, so cancel and select-all report that there is
				// nothing to act on.
				mMsg = null;
				count = 0;
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}
}
