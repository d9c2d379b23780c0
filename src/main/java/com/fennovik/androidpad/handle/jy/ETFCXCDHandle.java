/*
 * Lists ETF orders in a checkbox table and cancels the ticked ones in a single request. The screen
 * uses CheckBoxQueryAdapter, whose static chooseIndex list holds the ticked row numbers. Row
 * clicks, the select-all button and the cancel button all read or change that list. NetListener
 * handles both replies. The query reply refreshes the table and resets select-all. The cancel
 * reply shows a message and then queries again, so the list always reflects the server after a
 * cancel.
 */
package com.fennovik.androidpad.handle.jy;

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
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.List;

/**
 * ETF 申赎查询撤单：列出 ETF 认购、申购、赎回委托（JJETFCX），勾选后批量撤单（JJETFCD，按委托编号、
 * 委托日期、股东代码），撤单后重新查询。
 */
public class ETFCXCDHandle extends BaseJYListViewHandle {

	private final String[] titles = Res.getStringArray("etfCXCDQuery");
	private final int[] ids = Res.getIntArray("etfCXCDQueryIds");
	private int cmdVersion = 1;
	/**
	 * btn_etf_cxcd_all toggles select-all and btn_etf_cxcd_cancel sends the cancel. Both share
	 * mOnClickListener, which tells them apart by view.
	 */
	private Button btn_etf_cxcd_all, btn_etf_cxcd_cancel;
	/**
	 * Whether the last select-all press ticked every row. Each new query result resets it to
	 * false, together with the button text.
	 */
	private boolean isChooseAll = false;

	/**
	 * Latest query reply; getCount and the cancel button read order numbers, dates and holder
	 * codes from it by row.
	 */
	private JJETFCXMsg mJJETFCXMsg = null;
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		btn_etf_cxcd_all = (Button) CA.getView("btn_etf_cxcd_all");
		btn_etf_cxcd_cancel = (Button) CA.getView("btn_etf_cxcd_cancel");
		btn_etf_cxcd_all.setOnClickListener(mOnClickListener);
		btn_etf_cxcd_cancel.setOnClickListener(mOnClickListener);
		isChooseAll = false;
		btn_etf_cxcd_all.setText("全部选中");
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.etf_cxcd_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		// Switches the table to the checkbox adapter so rows can be ticked.
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	private void req() {
		// Cleared first so getCount returns 0 while the query is pending.
		mJJETFCXMsg = null;
		response.clearListDatas();
		clearData();
		showRefreshing();
		request.reqETFRGCX(mNetListener, owner, cmdVersion, "");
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
			// The row view's holder toggles the tick for data row position - 1. Any exception
			// here, such as a view without a holder, is printed and the click otherwise ignored.
			holder.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int getCount() {
		// Row count taken from the reply's resp_num; 0 when no reply is held.
		return mJJETFCXMsg == null ? 0 : mJJETFCXMsg.resp_num;
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			// A static list shared through CheckBoxQueryAdapter; it holds zero-based data row
			// numbers.
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			int count = getCount();
			if (v.equals(btn_etf_cxcd_all)) {
				if (count <= 0) {
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					return;
				}
				isChooseAll = !isChooseAll;
				// Select-all rebuilds the list from scratch. Ticking adds 0..count-1, and
				// unticking leaves it empty.
				chooseIndex.clear();
				if (isChooseAll) {
					for (int i = 0; i < count; i++) {
						chooseIndex.add(Integer.valueOf(i));
					}
				}
				adapter.notifyDataSetChanged();
				btn_etf_cxcd_all.setText(isChooseAll ? "全部取消" : "全部选中");
			} else if (v.equals(btn_etf_cxcd_cancel)) {
				int selectCount = chooseIndex.size();
				if (selectCount == 0) {
					// With nothing ticked, the message depends on whether the query returned any
					// rows at all.
					Dialogs.showConfirmDialog("错误提示", "确  定", count <= 0 ? "没有满足条件的数据!" : "您还没选择要撤单的记录!");
					return;
				}
				final String[] wtbh = new String[selectCount];
				final String[] wtrq = new String[selectCount];
				final String[] gddm = new String[selectCount];
				for (int i = 0; i < selectCount; i++) {
					int row = chooseIndex.get(i);
					// If any ticked row lies outside the current reply's count, the click ends
					// with no dialog and nothing sent.
					if (row < 0 || row >= count) {
						return;
					}
					wtbh[i] = mJJETFCXMsg.resp_wtbh_s[row];
					wtrq[i] = mJJETFCXMsg.resp_wtrq_s[row];
					gddm[i] = mJJETFCXMsg.resp_gddm_s[row];
				}
				// For a single order the dialog also shows its ETF code, name and quantity. For
				// more than one, it shows only the total.
				String text = "共有" + selectCount + "笔委托需要撤单，请确认！";
				if (selectCount == 1) {
					int row = chooseIndex.get(0);
					text += "\nETF代码：" + mJJETFCXMsg.resp_etfdm_s[row] + "\nETF名称：" + mJJETFCXMsg.resp_etfmc_s[row]
							+ "\n委托数量：" + mJJETFCXMsg.resp_wtsl_s[row];
				}
				Dialogs.showConfirmDialogYesNo("撤单确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						TimerInterval.updateLastTradeTime();
						// All ticked orders go in one request. The three arrays line up by index,
						// and the length is sent as the count.
						request.reqETFRGCD(mNetListener, owner, 0, (short) wtbh.length, wtbh, wtrq, gddm);
					}
				});
			}
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JJETFCXMsg) {
				// The header is closed only for a query reply; a cancel reply leads to a new
				// query, which opens it again.
				refreshingComplete();
				mJJETFCXMsg = (JJETFCXMsg) msg;
				isChooseAll = false;
				btn_etf_cxcd_all.setText("全部选中");
				if (response.respETFQuery(mJJETFCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
			} else if (msg instanceof JJETFCDMsg) {
				String text = ((JJETFCDMsg) msg).resp_xx_s;
				// When the reply text is empty, a default submitted message is shown. Pressing the
				// button queries again.
				Dialogs.showConfirmDialog("温馨提示", StringUtils.isEmpty(text) ? "撤单请求已提交！" : text, "确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								req();
							}
						}, null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				// The fallback text depends on the request: cancel failed for JJETFCDMsg, query
				// failed otherwise.
				errorMsg = msg instanceof JJETFCDMsg ? "撤单失败！" : "ETF委托查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
