/*
 * Shows a list of pending orders that the user can tick and cancel. onBind reads a flag from the
 * bundle that picks the column titles, ids and query parameters, wires the four buttons, and then
 * calls req(), which sends a query through the shared JYRequest with mListNetListener as the
 * callback. A query reply is cached in mJYDRWTCXMsg and count, and JYResponse turns it into rows.
 * The click listener reads the static CheckBoxQueryAdapter.chooseIndex and the cached reply arrays
 * to build contract lists, asks for confirmation, then sends a cancel request. Confirming the
 * result dialog runs the query again.
 */
package com.fennovik.androidpad.handle.jy;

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

public class JYCheDanHandle extends BaseJYListViewHandle {

	/**
	 * Read from the bundle key "weituocd_flag"; Bundle.getInt gives 0 when the key is absent, and
	 * any value outside 1 to 5 keeps the field defaults below. Values 2 and 5 also change the
	 * confirmation text built in the click listener.
	 */
	protected int trade_flag = 0;
	protected Button btn_jy_wtcd_cancle, btn_jy_wtcd_cancle_buy, btn_jy_wtcd_cancle_sale, btn_jy_wtcd_all_select;
	
	/**
	 * The defaults match case 1, but cmdVersion keeps 1 here, while every case in onBind sets 3 or
	 * 4.
	 */
	protected String[] titles = Res.getStringArray("jyWeiTuoCheDanQuery");
	protected int[] ids = Res.getIntArray("jyWeiTuoCheDanQueryIds");
	/**
	 * Row count from the last query reply (resp_wCount), reset to 0 by req(); select-all and the
	 * cancel-all-buys and cancel-all-sells buttons refuse to act while it is 0 or below.
	 */
	protected int count = 0;
	protected int cmdVersion = 1;
	protected int wFrom = 0;
	/**
	 * Paging values that req() resets to "" and "1" before passing them to reqTWeiTuo.
	 */
	protected String sPoststr = "";
	protected String sQryflag = "1";
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	/**
	 * Last query reply, null until one arrives and again after each req(); the cancel paths read
	 * its parallel resp_* arrays by row index.
	 */
	protected JYDRWTCXMsg mJYDRWTCXMsg = null;
	protected boolean isChooseAll = false;
	protected String sProType = "";
	protected String sQueryType = "";
	protected String sCD_QueryType = "";
	/**
	 * Scratch state filled by a button click and read later by the confirmation callback: type is
	 * "B" or "S" for cancel-all-buys or cancel-all-sells and "" for ticked rows.
	 */
	protected String type = "";
	protected String text = "";
	protected String[] contractIDs = null;
	protected String[] jysdms = null;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.trade_flag = bundle.getInt("weituocd_flag");
		btn_jy_wtcd_cancle = (Button)CA.getView("btn_jy_wtcd_cancle");
		btn_jy_wtcd_cancle_buy = (Button)CA.getView("btn_jy_wtcd_cancle_buy");
		btn_jy_wtcd_cancle_sale = (Button)CA.getView("btn_jy_wtcd_cancle_sale");
		btn_jy_wtcd_all_select = (Button)CA.getView("btn_jy_wtcd_all_select");
		btn_jy_wtcd_cancle.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_cancle_buy.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_cancle_sale.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_all_select.setOnClickListener(mOnClickListener);
		// Flags 3 and 4 set identical values; flag 5 also hides the buy and sell cancel buttons.
		switch (this.trade_flag) {
		case 1:
			this.titles = Res.getStringArray("jyWeiTuoCheDanQuery");
			this.ids = Res.getIntArray("jyWeiTuoCheDanQueryIds");
			this.cmdVersion = 3;
			this.sProType = "0";
			this.sQueryType = "";
			this.sCD_QueryType = "";
			break;
		case 2:
			this.titles = Res.getStringArray("bjhgWTCDTitles");
			this.ids = Res.getIntArray("bjhgWTCDIds");
			this.cmdVersion = 4;
			this.sProType = "1";
			this.sQueryType = "";
			this.sCD_QueryType = "";
			break;
		case 3:
			this.titles = Res.getStringArray("bjzrWeiTuoCheDanQuery");
			this.ids = Res.getIntArray("bjzrWeiTuoCheDanQueryIds");
			this.cmdVersion = 3;
			this.sProType = "0";
			this.sQueryType = "2";
			this.sCD_QueryType = "2";
			break;
		case 4:
			this.titles = Res.getStringArray("bjzrWeiTuoCheDanQuery");
			this.ids = Res.getIntArray("bjzrWeiTuoCheDanQueryIds");
			this.cmdVersion = 3;
			this.sProType = "0";
			this.sQueryType = "2";
			this.sCD_QueryType = "2";
			break;
		case 5:
			btn_jy_wtcd_cancle_buy.setVisibility(View.GONE);
			btn_jy_wtcd_cancle_sale.setVisibility(View.GONE);
			this.titles = Res.getStringArray("ggtWeiTuoCheDanQuery");
			this.ids = Res.getIntArray("ggtWeiTuoCheDanQueryIds");
			this.cmdVersion = 3;
			this.sProType = "0";
			this.sQueryType = "5";
			this.sCD_QueryType = "7";
			break;
		}
		isChooseAll = false;
		// The list views must exist before req(), because req() shows the refreshing indicator on
		// them.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout)CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView)CA.getView(R.id.jy_chedan_list);
		// dealView runs after both views are looked up and before the titles are set on the
		// header.
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}


	/**
	 * Clears the count, the cached rows and the cached reply, so the cancel actions stop until a
	 * new reply arrives.
	 */
	protected void req() {
		this.count = 0;
		this.response.clearListDatas();
		this.mJYDRWTCXMsg = null;
		this.sPoststr = "";
		this.sQryflag = "1";
		this.showRefreshing();
		reqTWeiTuo(this.sPoststr, this.sQryflag);
	}
	public void reqTWeiTuo(String sPoststr, String sQryflag ){
		// Uses the query parameters chosen in onBind, together with wCount from the base handler,
		// with wFrom narrowed to short.
		this.request.reqWeiTuoQuery2(this.mListNetListener, this.owner, this.cmdVersion, "1", sQueryType, this.wCount, (short) this.wFrom, sPoststr, sQryflag, sProType);
	}
	
	@Override
	public void setListAdapter() {
		this.adapter = new CheckBoxQueryAdapter(CA.getActivity(), this.jy_list_header);
	}

	@Override
	public void setEmptyView() {
		// Inflates a full-size empty layout and sets it as the list's empty view.
		setEmptyData();
		View view_empty = LayoutInflater.from(CA.getActivity()).inflate(R.layout.jy_list_empty_view, null);
		view_empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		this.jy_lv.setEmptyView(view_empty);
	}

	@Override
	public void itemClick(AdapterView<?> adapter, View view, int position, long id) {
		super.itemClick(adapter, view, position, id);
		try {
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
			// Converts the list position to a data index by subtracting one, so position 1 toggles
			// row 0; failures such as a missing ViewHolder tag are caught and printed.
			holder.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		this.req();
	}
	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			try {
				TimerInterval.updateLastTradeTime();
				List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
				int selectCount;
				int temp;
				StringBuffer tempStr;
				// Clears the scratch state so values from an earlier click do not reach the new
				// dialog.
				JYCheDanHandle.this.type = "";
				JYCheDanHandle.this.text = "";
				JYCheDanHandle.this.contractIDs = null;
				JYCheDanHandle.this.jysdms = null;

				if (view.equals(btn_jy_wtcd_all_select)) {
					// The flag flips even when there are no rows, so the button label still
					// changes then. With count 3, select-all fills chooseIndex with 0, 1 and 2.
					JYCheDanHandle.this.isChooseAll = !JYCheDanHandle.this.isChooseAll;
					if(JYCheDanHandle.this.count > 0) {
						if (JYCheDanHandle.this.isChooseAll) {
							chooseIndex.clear();
							for (int i = 0; i < JYCheDanHandle.this.count; i++) {
								chooseIndex.add(Integer.valueOf(i));
							}
						} else {
							chooseIndex.clear();
						}
						JYCheDanHandle.this.adapter.notifyDataSetChanged();
					}else {
						Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
					}
					
					if (JYCheDanHandle.this.isChooseAll) {
						btn_jy_wtcd_all_select.setText("全部取消");
					} else {
						btn_jy_wtcd_all_select.setText("全部选中");
					}
					return;
				} else if(view.equals(btn_jy_wtcd_cancle_buy)) {
					// reBackShowMessage shows an error and returns true when there are no rows.
					if(reBackShowMessage(JYCheDanHandle.this.count, "全撤买")) return;
					JYCheDanHandle.this.type = "B";
				} else if(view.equals(btn_jy_wtcd_cancle_sale)) {
					if(reBackShowMessage(JYCheDanHandle.this.count, "全撤卖")) return;
					JYCheDanHandle.this.type = "S";
				} else if(view.equals(btn_jy_wtcd_cancle)) {
					// Maps each ticked index to its contract number and exchange code; for
					// example, chooseIndex [2, 0] gives contractIDs [HTXH[2], HTXH[0]]. The arrays
					// are built before the zero check, so they are empty when nothing is ticked.
					selectCount = chooseIndex.size();
					JYCheDanHandle.this.contractIDs = new String[selectCount];
					JYCheDanHandle.this.jysdms = new String[selectCount];
					for (int i = 0; i < selectCount; i++) {
						temp = chooseIndex.get(i);
						JYCheDanHandle.this.contractIDs[i] = JYCheDanHandle.this.mJYDRWTCXMsg.resp_sHTXH_s[temp];
						JYCheDanHandle.this.jysdms[i] = JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[temp];
					}
					
					if (selectCount == 0) {
						String msg = "您还没选择要撤单的记录!";
						if(JYCheDanHandle.this.count <= 0) {
							msg = "没有满足条件的数据!";
						}
						Dialogs.showConfirmDialog("错误提示", "确  定", msg);
						return;
					}
					
					JYCheDanHandle.this.text = "共有" + selectCount + "笔委托需要撤单，请确认！";
					// Only a single ticked row adds detail lines. Flag 2 labels it as a product
					// with an amount, and flag 5 adds currency and share units.
					if (selectCount == 1) {
						temp = chooseIndex.get(0);
						if (trade_flag == 2) {
							JYCheDanHandle.this.text += "\n" + "产品名称：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQMC_s[temp];
							JYCheDanHandle.this.text += "\n" + "产品代码：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQDM_s[temp];
							JYCheDanHandle.this.text += "\n" + "委托金额：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTJG_s[temp];
							JYCheDanHandle.this.text += "\n" + "委托日期：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTRQ_s[temp];
						}else {
							if (trade_flag == 5) {
								JYCheDanHandle.this.text += "\n" + "证券名称：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQMC_s[temp];
								JYCheDanHandle.this.text += "\n" + "证券代码：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQDM_s[temp];
								JYCheDanHandle.this.text += "\n" + "委托价格：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTJG_s[temp] + " 港元";
								JYCheDanHandle.this.text += "\n" + "委托数量：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTSL_s[temp] + " 股";
								JYCheDanHandle.this.text += "\n" + "委托编号：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sHTXH_s[temp];
							}else {
								JYCheDanHandle.this.text += "\n" + "证券名称：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQMC_s[temp];
								JYCheDanHandle.this.text += "\n" + "证券代码：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sZQDM_s[temp];
								JYCheDanHandle.this.text += "\n" + "委托价格：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTJG_s[temp];
								JYCheDanHandle.this.text += "\n" + "委托数量：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sWTSL_s[temp];
								JYCheDanHandle.this.text += "\n" + "委托编号：" + JYCheDanHandle.this.mJYDRWTCXMsg.resp_sHTXH_s[temp];
							}
						}
					}
				} else {
					// Clicks from any other view are ignored.
					return;
				}
				
				// With no cached reply nothing is sent; for the buy and sell buttons this is
				// checked before the reply arrays are read.
				if (JYCheDanHandle.this.mJYDRWTCXMsg == null) {
					return;
				}
				
				if(!StringUtils.isEmpty(JYCheDanHandle.this.type)) {
					if("B".equalsIgnoreCase(JYCheDanHandle.this.type) || "S".equalsIgnoreCase(JYCheDanHandle.this.type)) {
						ArrayList<String> listStr = new ArrayList<String>();
						ArrayList<String> listStrJysdm = new ArrayList<String>();
						// Collects the rows whose trade side matches type, ignoring case. For
						// sides [B, S, B] with type "B", rows 0 and 2 are taken. The summary text
						// is then replaced with a cancel-all question.
						for (int i = 0; i < JYCheDanHandle.this.mJYDRWTCXMsg.resp_sMMLB_s.length; i++) {
							if(JYCheDanHandle.this.type.equalsIgnoreCase(JYCheDanHandle.this.mJYDRWTCXMsg.resp_sMMLB_s[i])) {
								listStr.add(JYCheDanHandle.this.mJYDRWTCXMsg.resp_sHTXH_s[i]);
								listStrJysdm.add(JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[i]);
							}
						}
						JYCheDanHandle.this.contractIDs = listStr.toArray(new String[listStr.size()]);
						JYCheDanHandle.this.jysdms = listStrJysdm.toArray(new String[listStrJysdm.size()]);
					}
					if ("B".equalsIgnoreCase(JYCheDanHandle.this.type)) {
						JYCheDanHandle.this.text = "\n您是否撤消所有的买入委托!";
					}else if("S".equalsIgnoreCase(JYCheDanHandle.this.type)) {
						JYCheDanHandle.this.text = "\n您是否撤消所有的卖出委托!";
					}
				}
				tempStr = new StringBuffer();
				tempStr.append(JYCheDanHandle.this.text + "\n");
				// Only the confirm button gets a listener; the listener passed for the other
				// button is null.
				Dialogs.showConfirmDialogYesNo("撤单确认", tempStr.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends request mode "1" for all buys, "2" for all sells, "3" when the
						// ticked count equals count, and "0" otherwise. With count 4, ticking 4
						// rows gives "3" and ticking 2 gives "0". The exchange and holder codes
						// always come from row 0 of the reply.
						if("B".equalsIgnoreCase(JYCheDanHandle.this.type)) {
							JYCheDanHandle.this.request.req_JYWTCDNEW(mListNetListener, owner, 0, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[0]
									, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sGDDM_s[0], "1", JYCheDanHandle.this.contractIDs, JYCheDanHandle.this.jysdms);
						}else if("S".equalsIgnoreCase(JYCheDanHandle.this.type)) {
							JYCheDanHandle.this.request.req_JYWTCDNEW(mListNetListener, owner, 0, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[0]
									, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sGDDM_s[0], "2", JYCheDanHandle.this.contractIDs, JYCheDanHandle.this.jysdms);
						}else {
							if(JYCheDanHandle.this.contractIDs != null && JYCheDanHandle.this.contractIDs.length == JYCheDanHandle.this.count) {
								JYCheDanHandle.this.request.req_JYWTCDNEW(mListNetListener, owner, 0, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[0]
										, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sGDDM_s[0], "3", JYCheDanHandle.this.contractIDs, JYCheDanHandle.this.jysdms);
							}else {
								JYCheDanHandle.this.request.req_JYWTCDNEW(mListNetListener, owner, 0, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sJYSDM_s[0]
										, JYCheDanHandle.this.mJYDRWTCXMsg.resp_sGDDM_s[0], "0", JYCheDanHandle.this.contractIDs, JYCheDanHandle.this.jysdms);
							}
						}
						dialog.dismiss();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Returns true after showing an error that names the operation when count is 0 or less;
	 * callers then return without building a request.
	 */
	protected boolean reBackShowMessage(int count, String text){
		boolean flag=false;
		if(count <= 0) {
			
			Dialogs.showConfirmDialog("错误提示", "确定", "没有符合条件数据,不能进行'"+text+"'操作!");
			flag=true;
		}
		return flag;
	}

	/**
	 * Shared by query and cancel requests; onSuccess tells them apart by message type.
	 */
	public ListNetListener mListNetListener = new ListNetListener();

	public class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				JYCheDanHandle.this.refreshingComplete();
				if (msg instanceof JYDRWTCXMsg) {
					JYCheDanHandle.this.mJYDRWTCXMsg = (JYDRWTCXMsg)msg;
					// respWeiTuoQuery fills response.rowItemTXT and rowItemTXTColor, using the
					// title count and ids. On true the list is replaced with those rows; on false
					// the empty view is shown. Either way, select-all is reset to match the new
					// rows.
					JYCheDanHandle.this.count = JYCheDanHandle.this.mJYDRWTCXMsg.resp_wCount;
					if(JYCheDanHandle.this.response.respWeiTuoQuery(JYCheDanHandle.this.mJYDRWTCXMsg, JYCheDanHandle.this.titles.length, JYCheDanHandle.this.ids)) {
						JYCheDanHandle.this.clearData();
						JYCheDanHandle.this.setListData(JYCheDanHandle.this.response.rowItemTXT, JYCheDanHandle.this.response.rowItemTXTColor);
					}else {
						JYCheDanHandle.this.setEmptyView();
					}
					JYCheDanHandle.this.isChooseAll = false;
					JYCheDanHandle.this.btn_jy_wtcd_all_select.setText("全部选中");
				} else if (msg instanceof JYWTCDNEWMsg) {
					JYWTCDNEWMsg mJYWTCDNEWMsg = (JYWTCDNEWMsg) msg;
					// Shows the server's text, or a default success message when it is empty;
					// confirming through confirmListener triggers a new query.
					String message = mJYWTCDNEWMsg.resp_sXX;
					if (StringUtils.isEmpty(message)) {
						message = "委托撤单提交成功！";
					}
					Dialogs.showConfirmDialog("温馨提示", message, "确认", confirmListener, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passes false instead of the caller's flag and shows its own dialog instead. When the
			// base returns no text, cancel failures and query failures each get their own fallback
			// message.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
				if (msg instanceof JYWTCDNEWMsg) {
					errorMsg = "委托撤单失败！";
				}
			}
			JYCheDanHandle.this.refreshingComplete();
			Dialogs.showConfirmDialog("错误提示", errorMsg, "确  定", confirmListener, null);
			return errorMsg;
		}
	}
	
	/**
	 * Used by both the success and the error dialogs. On confirm it dismisses the dialog,
	 * re-queries through req(), which clears count and the cached reply, and resets the select-all
	 * label.
	 */
	protected ConfirmListener confirmListener = new ConfirmListener();
	/**
	 * 提示对话框的确定按钮
	 */
	protected class ConfirmListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
			JYCheDanHandle.this.isChooseAll = false;
			JYCheDanHandle.this.btn_jy_wtcd_all_select.setText("全部选中");
		}
	}
}
