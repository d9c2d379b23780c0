/*
 * Shows the cancellable fund orders in a checkbox list and cancels the checked ones. req() clears
 * the shared selection and list data, then sends the order query. ListNetListener stores the reply
 * in mJJWTCXMsg and count and fills the list. The select-all button fills or empties the static
 * CheckBoxQueryAdapter.chooseIndex. The cancel button turns those indexes into rows of mJJWTCXMsg
 * for a confirmed cancel request, and a successful cancel queries the list again.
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
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.List;

/**
 * 场外基金 -> 基金撤单：列出可撤的基金委托，勾选一笔或多笔后撤单。
 */
public class JJCheDanViewHandle extends BaseJYListViewHandle {

	private Button btn_fund_withdrawals_one = null;
	private Button btn_fund_withdrawals_all = null;
	/**
	 * Only the length of this array is passed on, as the column count, together with ids when a
	 * query reply is turned into rows.
	 */
	private final String[] titles = Res.getStringArray("fund_jjyywtcd");
	private final int[] ids = Res.getIntArray("fund_jjyywtcdid");
	private INetMsgOwner owner = this;
	/**
	 * Record count of the last order reply, zero while no reply is held. Both buttons refuse to
	 * act while it is zero or less.
	 */
	private int count = 0;
	private JJWTCXMsg mJJWTCXMsg = null;
	private ListNetListener mNetListener = new ListNetListener();
	/**
	 * Follows the label of the select-all button; setChooseAll is the only place that sets it, so
	 * the two stay in step.
	 */
	private boolean isChooseAll = false;

	int cmdversion_jjcdcx = 2; // 可撤委托查询
	int cmdversion_jjcd = 1; // 基金撤单

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_fund_withdrawals_one = (Button) CA.getView("btn_fund_withdrawals_one");
		btn_fund_withdrawals_all = (Button) CA.getView("btn_fund_withdrawals_all");
		btn_fund_withdrawals_one.setOnClickListener(mOnClickListener);
		btn_fund_withdrawals_all.setOnClickListener(mOnClickListener);
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView("jy_list_header");
		mPullRefreshListView = (PullToRefreshListView) CA.getView("jj_chedan_list");
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/** 查询可撤委托：委托查询类型 "1"（可撤），业务类别 "0"（场外基金） */
	private void req() {
		// Drops the previous reply, count and chosen rows before asking again, so no button can
		// act on rows of an older list while the new query is pending.
		mJJWTCXMsg = null;
		count = 0;
		CheckBoxQueryAdapter.chooseIndex.clear();
		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqJJWTCX_2(mNetListener, "jj_wtcx", cmdversion_jjcdcx, false, owner, null, null, null, "1", "0");
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
			// List positions are one ahead of data rows, so position 1 toggles row 0. A tag that
			// is null or not a ViewHolder ends in the caught exception and toggles nothing.
			holder.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setChooseAll(boolean chooseAll) {
		isChooseAll = chooseAll;
		btn_fund_withdrawals_all.setText(chooseAll ? "全部取消" : "全部选中");
	}

	/** 撤销 indexes 指向的委托 */
	private void cancel(final List<Integer> indexes) {
		// Copies the serial number, fund code and order date of each chosen row into parallel
		// arrays now. The request sent after confirmation therefore carries these values even if
		// chooseIndex changes meanwhile. For example, indexes [0, 2] give lshs with the numbers of
		// rows 0 and 2, in that order.
		final int len = indexes.size();
		final String[] lshs = new String[len];
		final String[] codes = new String[len];
		final String[] wtrqs = new String[len];
		for (int i = 0; i < len; i++) {
			int row = indexes.get(i);
			lshs[i] = mJJWTCXMsg.resp_lsh_s[row];
			codes[i] = mJJWTCXMsg.resp_jjdm_s[row];
			wtrqs[i] = mJJWTCXMsg.resp_wtrq_s[row];
		}
		String text = "共有" + len + "笔委托需要撤单，请确认！";
		// Only a single order gets the detailed confirmation text; several orders show just their
		// count.
		if (len == 1) {
			int row = indexes.get(0);
			text += "\n基金名称：" + mJJWTCXMsg.resp_jjmc_s[row];
			text += "\n基金代码：" + mJJWTCXMsg.resp_jjdm_s[row];
			text += "\n委托份额：" + mJJWTCXMsg.resp_wtsl_s[row] + "(份)";
			text += "\n委托金额：" + mJJWTCXMsg.resp_wtje_s[row] + "(元)";
			text += "\n业务名称：" + mJJWTCXMsg.resp_ywmc_s[row];
			text += "\n委托编号：" + mJJWTCXMsg.resp_lsh_s[row];
		}
		Dialogs.showConfirmDialogYesNo("撤单确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// All orders go in one request, with the record count cast to short and the three
				// arrays in the same order as indexes.
				JJRequest.getInstance().reqJJCXYW_1(mNetListener, "jj_cxyw", cmdversion_jjcd, false, owner, null, (short) len, codes,
						lshs, wtrqs, "0");
				dialog.dismiss();
			}
		});
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			// This is a static field of the adapter, the same list that req() clears.
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			if (v == btn_fund_withdrawals_all) {
				// With no rows, the button is also reset to 全部选中 before the error message.
				if (count <= 0 || mJJWTCXMsg == null) {
					setChooseAll(false);
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				// Flips the mode, then rebuilds the selection from scratch. With count 3, choosing
				// all gives [0, 1, 2]; cancelling all leaves it empty.
				setChooseAll(!isChooseAll);
				chooseIndex.clear();
				if (isChooseAll) {
					for (int i = 0; i < count; i++) {
						chooseIndex.add(i);
					}
				}
				// Redraws the rows so their checkboxes match the rebuilt selection.
				adapter.notifyDataSetChanged();
			} else if (v == btn_fund_withdrawals_one) {
				if (count <= 0 || mJJWTCXMsg == null) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
				} else if (chooseIndex.isEmpty()) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "您还没选择要撤单的记录!");
				} else {
					// Passes the live selection list; cancel copies what it needs before the
					// dialog opens.
					cancel(chooseIndex);
				}
			}
		}
	};

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Ends the pull-to-refresh state for both reply types.
			refreshingComplete();
			if (msg instanceof JJWTCXMsg) {
				mJJWTCXMsg = (JJWTCXMsg) msg;
				count = mJJWTCXMsg.resp_wCount;
				// When the converter reports no rows, the list shows its empty view instead, while
				// count is still taken from the reply.
				if (JJRespone.getInstance().resqJJWTCX(mJJWTCXMsg, titles.length, ids)) {
					clearData();
					setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
				} else {
					setEmptyView();
				}
				// The select-all label is reset for the newly loaded list.
				setChooseAll(false);
			} else if (msg instanceof JJCXYWMsg) {
				JJCXYWMsg cxyw = (JJCXYWMsg) msg;
				String message = StringUtils.isEmpty(cxyw.resp_sXX) ? "基金撤单提交成功！" : cxyw.resp_sXX;
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				// Reloads the list after a cancel, which also clears the old selection. A blank
				// resp_sXX gets the default success text.
				req();
				setChooseAll(false);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false and then shows its own dialog below. An empty text from the base call
			// is replaced by a message naming the step that failed.
			String errorMsg = super.onError(msg, false);
			if (msg instanceof JJWTCXMsg) {
				// After a failed order query nothing can be chosen: data, reply and count are
				// cleared, so both buttons report that there is no data.
				JJRespone.getInstance().clearListDatas();
				mJJWTCXMsg = null;
				count = 0;
				setEmptyView();
				if (StringUtils.isEmpty(errorMsg)) {
					errorMsg = "基金撤单查询失败！";
				}
			} else if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "基金撤单失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
