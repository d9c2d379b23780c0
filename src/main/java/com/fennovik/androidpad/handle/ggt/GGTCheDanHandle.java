/*
 * Lists pending orders that can be cancelled and sends cancel requests for them. onBind reads
 * "weituocd_flag" from the bundle to choose column titles and ids, command version and the
 * product, query and cancel type strings, then sets up the list and calls req(). req clears paging
 * and selection state and sends the order query through JYRequest with the shared ListNetListener.
 * onSuccess stores the query reply and its row count and fills the list through JYResponse; a
 * cancel reply shows a dialog whose confirm button reloads through req. Row taps set select, which
 * the cancel button uses to build its confirmation text and the cancel request.
 */
package com.fennovik.androidpad.handle.ggt;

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
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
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
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.ArrayList;

public class GGTCheDanHandle extends BaseJYListViewHandle{
	
	
	
	protected Button btn_jy_wtcd_cancle;
	protected Button btn_jy_wtcd_cancle_buy;
	protected Button btn_jy_wtcd_cancle_sale;
	protected Button btn_jy_wtcd_all_select;
	/**
	 * onBind sets it to 1..5; any other value keeps the defaults below: jyWeiTuoCheDanQuery
	 * titles, cmdVersion 1 and empty type strings.
	 */
	protected int trade_flag = 0;
	/**
	 * titles.length is passed as the column count to respWeiTuoQuery, so titles and ids must stay
	 * the same length.
	 */
	protected String[] titles = Res.getStringArray("jyWeiTuoCheDanQuery");
	protected int[] ids = Res.getIntArray("jyWeiTuoCheDanQueryIds");
	
	/**
	 * Taken from the query reply's resp_wCount; reBackShowMessage blocks cancel-buy and
	 * cancel-sell while it is zero or less.
	 */
	protected int count = 0;
	protected int cmdVersion = 1;
	protected int wFrom = 0;
	protected String sPoststr = "";
	/**
	 * req resets sPoststr to "" and sQryflag to "1" before every query, so each reload sends the
	 * same paging inputs.
	 */
	protected String sQryflag = "1";
	protected JYRequest request = JYRequest.getInstance();
	protected JYResponse response = JYResponse.getInstance();
	protected INetMsgOwner owner = this;
	/**
	 * Last query reply. The cancel button reads its arrays at index select, and no confirm dialog
	 * is shown while it is null.
	 */
	protected JYDRWTCXMsg mJYDRWTCXMsg = null;

	protected boolean isChooseAll = false;
	protected String sProType = "";
	protected String sQueryType = "";
	protected String sCD_QueryType = "";
	/**
	 * Index into the reply arrays of the tapped row; -1 means no row is chosen.
	 */
	int select = -1;
	
	@Override
	public void onBind(IContext context, Bundle savedInstanceState, ViewInfo viewInfo) {
		super.onBind(context, savedInstanceState, viewInfo);
		// Bundle.getInt returns 0 for a missing key, and 0 matches no case, so the field defaults
		// stay.
		trade_flag = savedInstanceState.getInt("weituocd_flag");
		btn_jy_wtcd_cancle = (Button) CA.getView("btn_jy_wtcd_cancle");
		btn_jy_wtcd_cancle_buy = (Button) CA.getView("btn_jy_wtcd_cancle_buy");
		btn_jy_wtcd_cancle_sale = (Button) CA.getView("btn_jy_wtcd_cancle_sale");
		btn_jy_wtcd_all_select = (Button) CA.getView("btn_jy_wtcd_all_select");
		btn_jy_wtcd_cancle.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_cancle_buy.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_cancle_sale.setOnClickListener(mOnClickListener);
		btn_jy_wtcd_all_select.setOnClickListener(mOnClickListener);
		// Cases 3 and 4 set identical values. Case 5 also hides the buy, sell and select-all
		// buttons, which leaves only the selected-row cancel.
		switch (trade_flag) {
		case 1:
			titles = Res.getStringArray("jyWeiTuoCheDanQuery");
			ids = Res.getIntArray("jyWeiTuoCheDanQueryIds");
			cmdVersion = 3;
			sProType = "0";
			sQueryType = "";
			sCD_QueryType = "";
			break;
		case 2:
			titles = Res.getStringArray("bjhgWTCDTitles");
			ids = Res.getIntArray("bjhgWTCDIds");
			cmdVersion = 4;
			sProType = "1";
			sQueryType = "";
			sCD_QueryType = "";
			break;
		case 3:
			titles = Res.getStringArray("bjzrWeiTuoCheDanQuery");
			ids = Res.getIntArray("bjzrWeiTuoCheDanQueryIds");
			cmdVersion = 3;
			sProType = "0";
			sQueryType = "2";
			sCD_QueryType = "2";
			break;
		case 4:
			titles = Res.getStringArray("bjzrWeiTuoCheDanQuery");
			ids = Res.getIntArray("bjzrWeiTuoCheDanQueryIds");
			cmdVersion = 3;
			sProType = "0";
			sQueryType = "2";
			sCD_QueryType = "2";
			break;
		case 5:  //港股通
			btn_jy_wtcd_cancle_buy.setVisibility(View.GONE);
			btn_jy_wtcd_cancle_sale.setVisibility(View.GONE);
			btn_jy_wtcd_all_select.setVisibility(View.GONE);
			titles = Res.getStringArray("ggtWeiTuoCheDanQuery");
			ids = Res.getIntArray("ggtWeiTuoCheDanQueryIds");
			cmdVersion = 3;
			sProType = "0";
			sQueryType = "5";
			sCD_QueryType = "7";
			break;
		}
		isChooseAll = false;
		// Must run after the switch, because setTitle uses the titles chosen there; req in turn
		// shows the refreshing state on the list set up here.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_chedan_list);
		super.dealView();
		setTitle(titles);
		// Only pull-down is enabled; a pull calls reqPullDownData, which reloads through req.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}
	
	/**
	 * The stored reply and select are cleared together with the list data, so an index from the
	 * old rows is never applied to a new reply.
	 */
	protected void req() {
		count = 0;
		response.clearListDatas();
		mJYDRWTCXMsg = null;
		select = -1;
		sPoststr = "";
		sQryflag = "1";
		showRefreshing();
		reqTWeiTuo(sPoststr, sQryflag);
	}
	
	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {	
		public void onClick(View v) {
			try {
				TimerInterval.updateLastTradeTime(); // 记录最后一次交易操作时间
				// Per-click state is cleared so text or contract ids from an earlier click cannot
				// reach this dialog.
				type = "";
				text = "";
				contractIDs = null;
				jysdms = null;
				// 全选
				if (v.equals(btn_jy_wtcd_all_select)) {
				}
				// 全撤买
				else if (v.equals(btn_jy_wtcd_cancle_buy)) {
					if (reBackShowMessage(count, "全撤买"))
						return;
					type = "B";
				}
				// 全撤卖
				else if (v.equals(btn_jy_wtcd_cancle_sale)) {
					if (reBackShowMessage(count, "全撤卖"))
						return;
					type = "S";
				}
				// 勾选撤单
				else if (v.equals(btn_jy_wtcd_cancle)) {
					// select starts at -1 and is reset on every reload, so a row must be tapped first.
					if (select<0) {
						String msg = "您还没选择要撤单的记录!";
						Dialogs.showConfirmDialog("错误提示", "确  定", msg);
						return;
					}
					// The dialog shows one order, read from the stored reply at index select; for
					// example, select 2 reads element 2 of each name, code, price, quantity and
					// contract array.
					text = "共有"+1+"笔委托需要撤单，请确认！";
					text += ("\n证券名称：" + mJYDRWTCXMsg.resp_sZQMC_s[select]);
					text += ("\n证券代码：" + mJYDRWTCXMsg.resp_sZQDM_s[select]);
					text += ("\n委托价格：" + mJYDRWTCXMsg.resp_sWTJG_s[select] + " 港元");
					text += ("\n委托数量：" + mJYDRWTCXMsg.resp_sWTSL_s[select] + " 股");
					text += ("\n委托编号：" + mJYDRWTCXMsg.resp_sHTXH_s[select]);
				}
				else {
					return;
				}
				// If no query reply has arrived yet, the click ends without a dialog.
				if (mJYDRWTCXMsg != null) {
					if (!StringUtils.isEmpty(type)) {
						if ("B".equalsIgnoreCase(type)
								|| "S".equalsIgnoreCase(type)) {
							ArrayList<String> listStr = new ArrayList<String>();
							ArrayList<String> listStrJysdm = new ArrayList<String>();
							// Collects the contract numbers and exchange codes of rows whose trade
							// side matches type, ignoring case. For sides ["B","S","b"] and type
							// "B", rows 0 and 2 are taken.
							for (int i = 0; i < mJYDRWTCXMsg.resp_sMMLB_s.length; i++) {
								if (type.equalsIgnoreCase(mJYDRWTCXMsg.resp_sMMLB_s[i])) {
									listStr.add(mJYDRWTCXMsg.resp_sHTXH_s[i]);
									listStrJysdm.add(mJYDRWTCXMsg.resp_sJYSDM_s[i]);
								}
							}
							contractIDs = listStr.toArray(new String[listStr
									.size()]);
							jysdms = listStrJysdm
									.toArray(new String[listStrJysdm.size()]);
						}
						// For cancel-all, the row text is replaced by a single question about all
						// buy or all sell orders.
						if ("B".equalsIgnoreCase(type)) {
							text = "\n"+ "您是否撤消所有的买入委托!";
						} else if ("S".equalsIgnoreCase(type)) {
							text = "\n"+ "您是否撤消所有的卖出委托!";
						}
					}
					// The "取消" button has no listener; only "确定" sends the request.
					Dialogs.showConfirmDialogYesNo("撤单确认",
							new StringBuffer().append(text + "\n").toString(),
							"取消", null, "确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Sends a single cancel for the contract at select, with the
									// exchange and holder codes of that row and the cancel query
									// type chosen in onBind.
									request.req_JYWTCD(
											mListNetListener,
											owner,
											1,
											mJYDRWTCXMsg.resp_sJYSDM_s[select],
											mJYDRWTCXMsg.resp_sGDDM_s[select],
											mJYDRWTCXMsg.resp_sHTXH_s[select],
											sCD_QueryType);
									dialog.dismiss();
								}
							});
				}
			} catch (Exception e) {
				// Exceptions in the click handler are only printed, so the dialog is not shown.
				e.printStackTrace();
			}
		}
	};
	
	public void reqTWeiTuo(String sPoststr, String sQryflag) {
		// wFrom is always 0 and is cast to short; wCount comes from the base class.
		request.reqWeiTuoQuery2(mListNetListener, owner, cmdVersion, "1",
				sQueryType, wCount, (short)wFrom, sPoststr, sQryflag, sProType);
	}
	


	/**
	 * type is "B" or "S" for cancel-all and "" for the single-row cancel; text is the confirm
	 * dialog body.
	 */
	protected String type = "";
	protected String text = "";
	protected String[] contractIDs = null;
	protected String[] jysdms = null;
	public ListNetListener mListNetListener = new ListNetListener();
	public class ListNetListener extends BaseNetReceiveListener{

		@Override
		public void onSuccess(ANetMsg aNetMsg) {
			try {
				refreshingComplete();
				if (aNetMsg instanceof JYDRWTCXMsg) {// 查询
					mJYDRWTCXMsg = (JYDRWTCXMsg) aNetMsg;
					// Count of orders in this reply, used later by reBackShowMessage.
					count = mJYDRWTCXMsg.resp_wCount;
					// respWeiTuoQuery fills rowItemTXT and rowItemTXTColor from the reply using
					// the column count and ids; a false result shows the empty view instead.
					if(response.respWeiTuoQuery(mJYDRWTCXMsg, titles.length, ids)){
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					}else 
						setEmptyView();
					isChooseAll = false;
					btn_jy_wtcd_all_select.setText("全部选中");
				} else if (aNetMsg instanceof JYWTCDMsg) {// 撤单
					JYWTCDMsg mJYWTCDMsg = (JYWTCDMsg) aNetMsg;
					String message = mJYWTCDMsg.resp_sXX;
					if (StringUtils.isEmpty(message))
						message = "委托撤单提交成功！";
					Dialogs.showConfirmDialog("温馨提示", message, "确认",
							confirmListener, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		@Override
		public String onError(ANetMsg aNetMsg, boolean bShowSysMessage) {
			// False is passed up whatever bShowSysMessage was, and the dialog shown below reports
			// the error.
			String strMsg = super.onError(aNetMsg, false);
			if (StringUtils.isEmpty(strMsg)) {
				strMsg = "没有找到条件内的数据！";
				// An empty error text falls back to "no data found", or to a cancel-failure text
				// when the message is a JYWTCDNEWMsg.
				if (aNetMsg instanceof JYWTCDNEWMsg) 
					strMsg = "委托撤单失败！";
			}
			refreshingComplete();
			Dialogs.showConfirmDialog("错误提示", strMsg, "确  定",
					confirmListener, null);
			return strMsg;
		}
	}

	@Override
	public void setEmptyView() {
		setEmptyData();
		View emptyView = LayoutInflater.from(CA.getActivity()).inflate(R.layout.jy_list_empty_view, null);
		// -1 for both width and height is MATCH_PARENT, so the empty view fills the list area.
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		jy_lv.setEmptyView(emptyView);
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		// 选中
		int p = position - 1;
		try {
			select = p;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}
	
	/**
	 * Returns true, after showing an error naming the action, when count is zero or less; callers
	 * then stop.
	 */
	protected boolean reBackShowMessage(int count, String message) {
		boolean flag = false;
		if (count <= 0) {
			Dialogs.showConfirmDialog("错误提示", "确定", "没有符合条件数据,不能进行"+"'"+ message + "'操作!");
			flag = true;
		}
		return flag;
	}
	
	protected ConfirmListener confirmListener = new ConfirmListener();
	/**
	 * Dismisses the dialog and reloads through req, then resets the select-all flag and its button
	 * label.
	 */
	protected class ConfirmListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog,int i) {
			dialog.dismiss();
			req();
			isChooseAll = false;
			btn_jy_wtcd_all_select.setText("全部选中");
		}
	}
}
