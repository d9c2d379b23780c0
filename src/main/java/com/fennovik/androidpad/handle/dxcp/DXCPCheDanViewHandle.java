/*
 * Lists cancellable orders for agency-sold products and cancels the ones the user ticks. onBind
 * wires the two buttons, builds the pull-to-refresh list with a checkbox adapter and sends the
 * first query. ListNetListener fills the list from a query reply, and after a cancel reply it
 * shows the result and queries again. Ticked rows live in the adapter's static chooseIndex list,
 * whose entries index the arrays of the last query reply in mJJWTCXMsg, so cancelling relies on a
 * query reply having arrived.
 */
package com.fennovik.androidpad.handle.dxcp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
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
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.List;

public class DXCPCheDanViewHandle extends BaseJYListViewHandle {
	private Button btn_fund_withdrawals_one = null;// 撤单
	private Button btn_fund_withdrawals_all = null;// 全部选中

	// 列表表头
	private final String titles[] = Res.getStringArray("dxcp_cdcx");
	/**
	 * Passed with titles.length to respDXCPWTCX, which builds the row text from the reply.
	 */
	private final int ids[] = Res.getIntArray("dxcp_cdcx_id");

	private INetMsgOwner owner = this;
	/**
	 * Taken from resp_wCount of each query reply; bounds the select-all loop, and zero or less
	 * turns the error dialogs into the no-data message.
	 */
	private int count = 0; // 撤单列表数据数量
	/**
	 * Last query reply, read by the cancel button; req sets it back to null until the next reply
	 * arrives.
	 */
	private DXCPWTCXMsg mJJWTCXMsg = null;
	private ListNetListener mNetListener = new ListNetListener();

	/**
	 * Flipped by the select-all button; set back to false after every query or cancel reply so the
	 * button label starts at select-all again.
	 */
	private boolean isChooseAll = false;

	/**
	 * Passed as the request version to the query, while cmdversion_dxcpwtcd goes to the cancel
	 * request.
	 */
	int cmdversion_dxcpcdcx = 0;// 代销产品委托撤单查询
	int cmdversion_dxcpwtcd = 1;// 代销产品委托撤单

	/*********** 程序初始化，绑定事件处理函数 ***********/
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		btn_fund_withdrawals_one = (Button) CA
				.getView("btn_fund_withdrawals_one");// 撤单
		btn_fund_withdrawals_all = (Button) CA
				.getView("btn_fund_withdrawals_all");// 全部选中

		btn_fund_withdrawals_one.setOnClickListener(mOnClickListener);
		btn_fund_withdrawals_all.setOnClickListener(mOnClickListener);

		// 列表初始化
		initListViews();

		req();
	}

	/*********** 列表的初始化 ************/
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.jj_chedan_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	private void req() {
		// Reset before sending, so until the reply arrives select-all sees no data.
		mJJWTCXMsg = null;
		count = 0;

		JJRespone.getInstance().clearListDatas();
		showRefreshing();
		JJRequest.getInstance().reqDXCPWTCX(
				mNetListener, cmdversion_dxcpcdcx, false, owner, null, "", "1");
	}

	/************ 设置空数据显示 **************/
	@Override
	public void setEmptyView() {
		// setEmptyData runs first; the inflated empty view is then sized to fill its parent.
		setEmptyData();
		View jj_list_empty = LayoutInflater.from(CA.getActivity()).inflate(
				R.layout.jy_list_empty_view, null);
		jj_list_empty.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		jy_lv.setEmptyView(jj_list_empty);
	}

	/************ 列表单选单击选中，再次点击取消 *************/
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);
		try {
			CheckBoxQueryAdapter.ViewHolder holde = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
			// Shifts the row position down by one before toggling, so a click at position 1
			// toggles data index 0.
			holde.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				TimerInterval.updateLastTradeTime();
				CheckBoxQueryAdapter holder;
				holder = ((CheckBoxQueryAdapter) adapter);
				List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
				// Cleared on every click so the arrays from an earlier click are not reused.
				text = "";
				lsh = null;
				codes = null;
				wtrqs = null;
				if (v.equals(btn_fund_withdrawals_all)) {
					// The flag and the label flip even when there is no data; only the selection
					// list waits for count > 0.
					isChooseAll = !isChooseAll;
					if (count > 0) { // 有数据
						if (isChooseAll) {
							chooseIndex.clear();
							// With count 3 this adds indexes 0, 1 and 2.
							for (int i = 0; i < count; i++) {
								chooseIndex.add(i);
							}
						} else {
							chooseIndex.clear();
						}
						adapter.notifyDataSetChanged();
					} else {
						Dialogs.showConfirmDialog("错误提示", "确  定",
								"没有满足条件的数据!");
					}

					if (isChooseAll) {
						btn_fund_withdrawals_all.setText("全部取消");
					} else {
						btn_fund_withdrawals_all.setText("全部选中");
					}
				} else if (v.equals(btn_fund_withdrawals_one)) {// 撤单
					int selectCount = chooseIndex.size();
					lsh = new String[selectCount];
					codes = new String[selectCount];
					wtrqs = new String[selectCount];
					// Copies order number, product code and order date for each ticked index, in
					// chooseIndex order, into three parallel arrays.
					for (int i = 0; i < selectCount; i++) {
						int temp = chooseIndex.get(i);
						lsh[i] = mJJWTCXMsg.wtbh[temp];
						codes[i] = mJJWTCXMsg.Cpdm[temp];
						wtrqs[i] = mJJWTCXMsg.wtrq[temp];
					}
					// Checked after the arrays are built; with nothing ticked, the message says
					// there is no data when count is 0 or less, and asks for a choice otherwise.
					if (selectCount == 0) {
						String msg = "您还没选择要撤单的记录!";
						if (count <= 0)
							msg = "没有满足条件的数据!";
						Dialogs.showConfirmDialog("错误提示",
								"确  定", msg);
						return;
					}
					text = "共有" + selectCount + "笔委托需要撤单，请确认！";

					// For one order the dialog lists its details, and the confirm action sends
					// one-element arrays built again from mJJWTCXMsg at that index.
					if (selectCount == 1) {
						final int index = chooseIndex.get(0);
						text += "\n产品名称：" + mJJWTCXMsg.Cpmc[index];
						text += "\n产品代码：" + mJJWTCXMsg.Cpdm[index];
						text += "\n委托份额：" + mJJWTCXMsg.wtfe[index] + "(份)";
						text += "\n委托金额：" + mJJWTCXMsg.Wtje[index] + "(元)";
						text += "\n业务名称：" + mJJWTCXMsg.Ywmc[index];
						text += "\n委托编号：" + mJJWTCXMsg.wtbh[index];
						Dialogs.showConfirmDialogYesNo("撤单确认",
								text, "取消", null, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										JJRequest
												.getInstance()
												.reqJJCXYW_1(
														mNetListener,
														"jj_cxyw_one",
														cmdversion_dxcpwtcd,
														false,
														owner,
														null,
														(short) 1,
														new String[] { mJJWTCXMsg.Cpdm[index] },
														new String[] { mJJWTCXMsg.wtbh[index] },
														new String[] { mJJWTCXMsg.wtrq[index] },
														"2");
										dialog.dismiss();
									}
								});
					} else {
						// Without a stored query reply no confirmation is shown.
						if (mJJWTCXMsg != null) {
							Dialogs.showConfirmDialogYesNo(
									"撤单确认", text + "\n", "取消", null,
									"确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Reads the lsh, codes and wtrqs fields when the user
											// confirms, sending lsh.length as the order count.
											JJRequest
													.getInstance()
													.reqJJCXYW_1(
															mNetListener,
															"jj_cxyw_all",
															cmdversion_dxcpwtcd,
															false,
															owner,
															null,
															(short) lsh.length,
															codes,
															lsh,
															wtrqs,
															"2");
											dialog.dismiss();
										}
									});
						}

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Filled by the cancel button and read later by the multi-order confirm listener.
	 */
	private String text = "";
	private String[] lsh = null;
	private String[] codes = null;
	private String[] wtrqs = null;

	/**************** 代销产品撤单查询及撤单的网络回调 *********************/

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				refreshingComplete();
				if (msg instanceof DXCPWTCXMsg) {
					mJJWTCXMsg = (DXCPWTCXMsg) msg;
					// The count is stored before respDXCPWTCX runs, so it is set even when the
					// list turns out empty.
					count = mJJWTCXMsg.resp_wCount;

					// A true result means rowItemTXT and rowItemTXTColor are ready for the list;
					// false shows the empty view instead.
					if (JJRespone.getInstance().respDXCPWTCX(mJJWTCXMsg,
							titles.length, ids)) {
						clearData();
						setListData(JJRespone.getInstance().rowItemTXT,
								JJRespone.getInstance().rowItemTXTColor);
					} else {
						setEmptyView();
					}
					isChooseAll = false;
					btn_fund_withdrawals_all.setText("全部选中");
				} else if (msg instanceof JJCXYWMsg) {
					JJCXYWMsg mJJCXYWMsg = (JJCXYWMsg) msg;
					String message = mJJCXYWMsg.resp_sXX;
					// An empty reply message is replaced by a fixed success text.
					if (StringUtils.isEmpty(mJJCXYWMsg.resp_sXX)) {
						message = "代销产品撤单提交成功！";
					}
					Dialogs.showConfirmDialog("温馨提示", "确  定",
							message);
					// Queries again so the list drops the cancelled orders.
					req();
					isChooseAll = false;
					btn_fund_withdrawals_all.setText("全部选中");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false instead of bShowSysMessage, and the dialog below then shows the
			// message.
			String message = super.onError(msg, false);
			// A failed query clears the stored rows and shows the empty view; a failed cancel only
			// gets a default text when the message is empty.
			if (msg instanceof JJWTCXMsg) {
				JJRespone.getInstance().clearListDatas();
				setEmptyView();
				if (StringUtils.isEmpty(message))
					message = "代销产品撤单查询失败！";
			} else if (msg instanceof JJCXYWMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "代销产品撤单失败！";
				}
			}

			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}
}
