/*
 * Cancels the credit account's open orders of the day. req resets the selection and list, then
 * queries the orders; the reply is stored together with its row count. Selected rows live in the
 * static list CheckBoxQueryAdapter.chooseIndex, which row taps and the select-all button toggle.
 * cancel collects contract numbers and exchange codes either from that selection or by buy/sell
 * direction, and sends JYWTCDNEW after confirmation. Pressing OK on any result or error dialog
 * calls req again, so the list reloads after each attempt.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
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
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券委托撤单：列出信用账户可撤的当日委托，勾选后撤单，或全撤买入 / 全撤卖出（JYWTCDNEW）。
 * 做法与交易的 JYCheDanHandle 相同，选中行记在 CheckBoxQueryAdapter.chooseIndex。
 */
public class RZRQCheDanHandle extends BaseRZRQListViewHandle {

	private Button btn_rzrq_wtcd_cancle, btn_rzrq_wtcd_cancle_buy, btn_rzrq_wtcd_cancle_sale, btn_rzrq_wtcd_all_select;

	private final String[] titles = Res.getStringArray("rzrqWeiTuoCheDanQuery");
	private final int[] ids = Res.getIntArray("rzrqWeiTuoCheDanQueryIds");
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private INetMsgOwner owner = this;
	/**
	 * Latest order reply. cancel reads its per-row arrays using indices from chooseIndex or
	 * 0..count-1.
	 */
	private JYDRWTCXMsg mJYDRWTCXMsg = null;
	/** 应答的记录数 */
	private int count = 0;
	/**
	 * Select-all state. It is reset to false after every query reply because chooseIndex is
	 * cleared there.
	 */
	private boolean isChooseAll = false;

	private ListNetListener mListNetListener = new ListNetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_rzrq_wtcd_cancle = (Button) CA.getView("btn_rzrq_wtcd_cancle");
		btn_rzrq_wtcd_cancle_buy = (Button) CA.getView("btn_rzrq_wtcd_cancle_buy");
		btn_rzrq_wtcd_cancle_sale = (Button) CA.getView("btn_rzrq_wtcd_cancle_sale");
		btn_rzrq_wtcd_all_select = (Button) CA.getView("btn_rzrq_wtcd_all_select");
		btn_rzrq_wtcd_cancle.setOnClickListener(mOnClickListener);
		btn_rzrq_wtcd_cancle_buy.setOnClickListener(mOnClickListener);
		btn_rzrq_wtcd_cancle_sale.setOnClickListener(mOnClickListener);
		btn_rzrq_wtcd_all_select.setOnClickListener(mOnClickListener);
		isChooseAll = false;
		btn_rzrq_wtcd_all_select.setText("全部选中");
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_chedan_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		// The checkbox adapter is required because itemClick casts the row's tag to its
		// ViewHolder.
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	private void req() {
		count = 0;
		mJYDRWTCXMsg = null;
		// chooseIndex is static, so it has to be cleared here; otherwise indices from an earlier
		// list would survive a reload.
		CheckBoxQueryAdapter.chooseIndex.clear();
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqWeiTuoCheDanQuery(mListNetListener, owner, Res.getDimen("RZRQWTCX_cmdVersion"));
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
			// Position minus 1 skips the refresh header. A tag that is not this ViewHolder throws,
			// is only logged, and leaves the selection unchanged.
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

	/** 撤单：type 为 B / S 时撤全部买入 / 卖出，否则撤勾选的委托 */
	private void cancel(final String type) {
		// Nothing can be cancelled before a reply arrives or when it has no rows.
		if (mJYDRWTCXMsg == null || count <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
			return;
		}
		final List<String> htxhs = new ArrayList<String>();
		final List<String> jysdms = new ArrayList<String>();
		String text;
		if (StringUtils.isEmpty(type)) {
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			// Each chosen index is a row of the reply. htxhs and jysdms stay parallel, with
			// element k of each taken from the same row.
			for (Integer i : chooseIndex) {
				htxhs.add(mJYDRWTCXMsg.resp_sHTXH_s[i]);
				jysdms.add(mJYDRWTCXMsg.resp_sJYSDM_s[i]);
			}
			if (htxhs.isEmpty()) {
				Dialogs.showConfirmDialog("错误提示", "确  定", "您还没选择要撤单的记录!");
				return;
			}
			text = "共有" + htxhs.size() + "笔委托需要撤单，请确认！";
			// Full order details are shown only when exactly one order is selected.
			if (htxhs.size() == 1) {
				int i = chooseIndex.get(0);
				text += "\n证券名称：" + mJYDRWTCXMsg.resp_sZQMC_s[i] + "\n证券代码：" + mJYDRWTCXMsg.resp_sZQDM_s[i]
						+ "\n委托价格：" + mJYDRWTCXMsg.resp_sWTJG_s[i] + "\n委托数量：" + mJYDRWTCXMsg.resp_sWTSL_s[i]
						+ "\n委托编号：" + mJYDRWTCXMsg.resp_sHTXH_s[i];
			}
		} else {
			for (int i = 0; i < count; i++) {
				// Collects every row whose RzrqResponse.direction of its buy/sell type equals
				// type.
				if (type.equals(RzrqResponse.direction(mJYDRWTCXMsg.resp_sMMLB_s[i]))) {
					htxhs.add(mJYDRWTCXMsg.resp_sHTXH_s[i]);
					jysdms.add(mJYDRWTCXMsg.resp_sJYSDM_s[i]);
				}
			}
			if (htxhs.isEmpty()) {
				Dialogs.showConfirmDialog("错误提示", "确  定", "没有可撤的" + ("B".equals(type) ? "买入" : "卖出") + "委托!");
				return;
			}
			text = "B".equals(type) ? "您是否撤消所有的买入委托!" : "您是否撤消所有的卖出委托!";
		}
		// 撤单标识：1 全部买入、2 全部卖出、3 全部、0 所选
		final String cdbs = "B".equals(type) ? "1" : "S".equals(type) ? "2" : htxhs.size() == count ? "3" : "0";
		Dialogs.showConfirmDialogYesNo("撤单确认", text + "\n", "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				request.req_JYWTCDNEW(mListNetListener, owner, 0, mJYDRWTCXMsg.resp_sJYSDM_s[0],
						mJYDRWTCXMsg.resp_sGDDM_s[0], cdbs, htxhs.toArray(new String[htxhs.size()]),
						jysdms.toArray(new String[jysdms.size()]));
			}
		});
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			TimerInterval.updateLastRzrqTime();
			if (view.equals(btn_rzrq_wtcd_all_select)) {
				isChooseAll = !isChooseAll;
				List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
				chooseIndex.clear();
				if (isChooseAll) {
					// Select-all fills chooseIndex with 0..count-1.
					for (int i = 0; i < count; i++) {
						chooseIndex.add(Integer.valueOf(i));
					}
				}
				adapter.notifyDataSetChanged();
				btn_rzrq_wtcd_all_select.setText(isChooseAll ? "全部取消" : "全部选中");
			} else if (view.equals(btn_rzrq_wtcd_cancle_buy)) {
				cancel("B");
			} else if (view.equals(btn_rzrq_wtcd_cancle_sale)) {
				cancel("S");
			} else if (view.equals(btn_rzrq_wtcd_cancle)) {
				cancel("");
			}
		}
	};

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Every reply closes the refresh header, whatever its type.
			refreshingComplete();
			if (msg instanceof JYDRWTCXMsg) {
				mJYDRWTCXMsg = (JYDRWTCXMsg) msg;
				// count drives the select-all range, the cancel-all scan and the "3" flag.
				count = mJYDRWTCXMsg.resp_wCount;
				CheckBoxQueryAdapter.chooseIndex.clear();
				if (response.respWeiTuoCheDanQuery(mJYDRWTCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
				// The label is reset because the selection was cleared above.
				isChooseAll = false;
				btn_rzrq_wtcd_all_select.setText("全部选中");
			} else if (msg instanceof JYWTCDNEWMsg) {
				String message = ((JYWTCDNEWMsg) msg).resp_sXX;
				if (StringUtils.isEmpty(message)) {
					message = "委托撤单提交成功！";
				}
				// confirmListener re-queries once the user presses OK.
				Dialogs.showConfirmDialog("温馨提示", message, "确认", confirmListener, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// Fallback text when the base listener returns none: "cancel failed" for the
				// cancel request, "no matching data" for the query.
				errorMsg = msg instanceof JYWTCDNEWMsg ? "委托撤单失败！" : "没有找到条件内的数据！";
			}
			Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", confirmListener, null);
			return errorMsg;
		}
	}

	/** 提示框确定后重新查询 */
	private DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// The reload shows the orders that remain, and its reply clears the selection.
			req();
		}
	};
}
