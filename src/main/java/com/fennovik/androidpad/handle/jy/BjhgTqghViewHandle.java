/*
 * Shows a list of bond repo trades that qualify for one operation, lets the user check rows and
 * submits that operation for the checked rows. onBind reads the operation flag, picks the column
 * set, page title and request codes, then builds the list and calls req() to query.
 * ListNetListener gets both replies: a query reply fills the list, and a submit reply opens a
 * dialog whose confirm button queries again. The button listener reads the cached query reply and
 * the static CheckBoxQueryAdapter.chooseIndex selection. It copies the checked rows into parallel
 * arrays, and the confirm dialog sends those arrays.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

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
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.Calendar;
import java.util.List;

public class BjhgTqghViewHandle extends BaseJYListViewHandle {

	/**
	 * btn_jy_cancle is the submit button and shows pageTitle; btn_jy_all_select toggles between
	 * selecting every row and selecting none.
	 */
	protected Button btn_jy_cancle, btn_jy_all_select;

	private FrameLayout fLayout_jy_query;

	/**
	 * Set from the bundle in onBind; the code also handles 6 (reserve termination) and 7 (cancel
	 * that reservation). Any other value keeps the field defaults, so pageTitle stays null.
	 */
	public int trade_flag = 0; // 0-提前购回 3-不再续做,4-提前购回,5-提前终止

	/**
	 * Defaults, used only when onBind matches no flag; titles.length is passed as the column count
	 * when parsing the query reply.
	 */
	private String[] titles = Res.getStringArray("bjhgWDQCXTitles");
	private int[] ids = Res.getIntArray("bjhgWDQCXIds");

	// 查询记录数
	private int count = 0;

	/**
	 * onBind raises this to 3 for flags 6 and 7 and to 4 for flag 0; req uses the longer query
	 * form only when it is 4 or more.
	 */
	private int cmdVersion = 2; // 版本号

	private String sProType="0"; // [可选][String][1]品种类别

	/**
	 * Shared instances; response keeps the parsed row text that setListData displays and
	 * clearListDatas empties.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private Logger log = Logger.getLogger();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();

	// 网络请求返回数据
	private JYWDQBJHGCXMsg mJYWDQBJHGCXMsg = null;

	protected String pageTitle = null;
	/**
	 * Sent as the order method in the submit request; onBind sets it for each flag.
	 */
	private String action = ""; // [必须][String][1] 委托方式
	private String queryType = null; // [必须][String][1] 查询种类,1.可提前购回,2.不再续做，3.预约取消，4.预约取消撤销
	private String dateType = null; // [必须][String][1] 日期种类，1 委托买入日期,2 回购交收日期

	/**
	 * Select-all toggle state; req and the result dialog reset it to false together with the
	 * button text.
	 */
	private boolean isCancelAll = false;

	/**
	 * Holds the row index when exactly one row is selected for submission.
	 */
	int index_ = 0;

	/**
	 * Set only for flag 0 and sent only in the cmdVersion 4 query form.
	 */
	private String type = null;

	/**
	 * Body of the confirm dialog, rebuilt on every button click.
	 */
	private StringBuffer text = null;

	/**
	 * These arrays run parallel: entry i in each comes from the i-th checked row. They are
	 * reallocated at selectCount length on each submit click.
	 */
	private String[] orderdatas = null; // [必须][String][1] 委托日期
	private String[] matchcodes = null; // [必须][String][1] 成交编号

	private String[] secuIds = null;// [可选][String][40] 证券代码
	private String[] sCPDMs = null; // [可选][String][6] 产品代码
	private String[] sJYSDMs = null; // [必须][String][1] 交易所代码
	/**
	 * Filled only when the reply's command version is 1 or more; otherwise its entries stay null.
	 */
	private String[] sHYJYXWBZs = null; // [必须][String][1] 行业交易细分标志
	private String[] sMatchamts = null; // [必须][String][1] 成交金额
	private String[] sMatchqtys = null; // [必须][String][1] 成交数量

	private int selectCount = 0;

	/**
	 * Read once when the handle is created and not refreshed afterwards.
	 */
	Calendar rightNow = Calendar.getInstance();
	int mYear = rightNow.get(Calendar.YEAR);
	int mMonth = rightNow.get(Calendar.MONTH); // 获取当前月份
	int mDay = rightNow.get(Calendar.DAY_OF_MONTH);

	/**
	 * One listener for both buttons, told apart with equals.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastTradeTime();
			CheckBoxQueryAdapter adapter = (CheckBoxQueryAdapter) BjhgTqghViewHandle.this.adapter;
			// Static list of checked row indices, shared with the adapter's check toggles.
			List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
			text = new StringBuffer();
			if (v.equals(btn_jy_all_select)) {
				// The toggle happens first, so the first press selects all. With count 5,
				// chooseIndex becomes [0,1,2,3,4].
				isCancelAll = !isCancelAll;
				if (count > 0) {
					if (isCancelAll) {
						chooseIndex.clear();
						for (int i = 0; i < count; i++) {
							chooseIndex.add(i);
						}
					} else {
						chooseIndex.clear();
					}
					BjhgTqghViewHandle.this.adapter.notifyDataSetChanged();
				} else {
					// With no rows the error is shown, but the toggle and button text still change
					// below.
					Dialogs.showConfirmDialog("错误提示", "确  定", "没有满足条件的数据!");
				}
				if (isCancelAll) {
					BjhgTqghViewHandle.this.btn_jy_all_select.setText("全部取消");
				} else {
					BjhgTqghViewHandle.this.btn_jy_all_select.setText("全部选中");
				}
			} else if (v.equals(btn_jy_cancle)) {
				
				// The arrays are allocated even when nothing is checked, and then have length
				// zero.
				selectCount = chooseIndex.size();
				
				orderdatas = new String[selectCount];
				matchcodes = new String[selectCount];
				
				secuIds = new String[selectCount];
				sCPDMs = new String[selectCount];
				sJYSDMs = new String[selectCount];
				sHYJYXWBZs = new String[selectCount];
				
				sMatchamts = new String[selectCount];
				sMatchqtys= new String[selectCount];
				
				
				// After req or a query error this is null, so a submit click does nothing.
				if (mJYWDQBJHGCXMsg != null) {
					for (int i = 0; i < selectCount; i++) {
						// 取已选中行的数据
						int row = chooseIndex.get(i);
						orderdatas[i] = mJYWDQBJHGCXMsg.resp_sOrderdate_s[row];
						matchcodes[i] = mJYWDQBJHGCXMsg.resp_sMatchcode_s[row];
						
						secuIds[i] = mJYWDQBJHGCXMsg.resp_sSecuId_s[row];
						sCPDMs[i] = mJYWDQBJHGCXMsg.resp_sCPDM_s[row];
						sJYSDMs[i] = mJYWDQBJHGCXMsg.resp_sJYSDM_s[row];
						
						if(mJYWDQBJHGCXMsg.getCmdVersion()>=1){
							sHYJYXWBZs[i] = mJYWDQBJHGCXMsg.resp_sHYJYXWBZ_s[row];
						}
						
						sMatchamts[i] = mJYWDQBJHGCXMsg.resp_sMatchamt_s[row];
						sMatchqtys[i] = mJYWDQBJHGCXMsg.resp_sMatchqty_s[row];
					}
					// This check runs after the copy loop, which does nothing for zero rows. The
					// message depends on whether the query returned any rows.
					if (selectCount == 0) {
						String msg = "您还没选择要处理的记录!";
						if(count<=0){
							msg = "没有满足条件的数据!";
						}
						Dialogs.showConfirmDialog("错误提示", "确  定", msg);
						return;
					}
					// A single row gets a detailed summary. Flags 6 and 7 add an operation line
					// and the amount; flag 3 shows the amount; flag 4 shows neither amount nor
					// quantity; others show the quantity in 张.
					if (selectCount == 1 ) {
						int index = chooseIndex.get(0);
						index_ = index;
						if (trade_flag == 7) {
							text.append("\n操作类别：预约终止撤销")
							.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
							.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
							.append("\n成交金额：").append(
									mJYWDQBJHGCXMsg.resp_sMatchamt_s[index])
							.append("\n成交日期：").append(
									mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
							.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index])
							.append("\n");
						}else if(trade_flag == 6){
							text.append("\n操作类别：预约终止")
							.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
							.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
							.append("\n成交金额：").append(
									mJYWDQBJHGCXMsg.resp_sMatchamt_s[index])
							.append("\n成交日期：").append(
									mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
							.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index])
							.append("\n");
						}else if(trade_flag == 3){ // 不再续做
							text.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
							.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
							.append("\n成交金额：").append(
									mJYWDQBJHGCXMsg.resp_sMatchamt_s[index])
							.append("\n成交日期：").append(
									mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
							.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index])
							.append("\n");
						}else if(trade_flag == 4){ // 提前购回
							text.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
							.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
							.append("\n成交日期：").append(
									mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
							.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index])
							.append("\n");
						}
						else {
							text.append("\n产品名称：").append(mJYWDQBJHGCXMsg.resp_wsCPMC_s[index])
							.append("\n产品代码：").append(mJYWDQBJHGCXMsg.resp_sCPDM_s[index])
							.append("\n成交数量：").append(mJYWDQBJHGCXMsg.resp_sMatchqty_s[index]+"(张)")
							.append("\n成交日期：").append(mJYWDQBJHGCXMsg.resp_sOrderdate_s[index])
							.append("\n成交编号：").append(mJYWDQBJHGCXMsg.resp_sMatchcode_s[index])
							.append("\n");
						}
					} else {
						// Several rows get only a count. For example, 3 rows with title 提前购回 give
						// 共有3笔委托需要提前购回，请确认！
						text.append("共有").append(selectCount).append("笔委托需要").append(pageTitle).append("，请确认！");
					}
									
					if(mJYWDQBJHGCXMsg!=null){
						// 取消 has a null listener; only 确定 sends the request.
						Dialogs.showConfirmDialogYesNo(pageTitle + "确认",
								new StringBuffer().append(text + "\n").toString(), "取消", null, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {

										// trade_flag 0-提前购回 3-不再续做
										// 4-提前购回 5-提前终止 6-预约终止 7-预约终止撤销
										if(trade_flag == 6){
											
											// sYYBZ	[必须][String]	[3460] 预约标志 1.预约 0.撤销
											String[] YYBZ = new String[sCPDMs.length];
											// One reservation flag per selected row, all set to 1
											// (reserve).
											for (int i = 0; i < sCPDMs.length; i++) {
												YYBZ[i] ="1";
											}
											request.reqBJHGZZ(mListNetListener, owner, null, action, (short)orderdatas.length, orderdatas, matchcodes, sJYSDMs, secuIds, sCPDMs, sHYJYXWBZs, sMatchamts, sMatchqtys, YYBZ, null, 2);
										}
										else if(trade_flag == 7){
											
											// sYYBZ	[必须][String]	[3460] 预约标志 1.预约 0.撤销
											String[] YYBZ = new String[sCPDMs.length];
											for (int i = 0; i < sCPDMs.length; i++) {
												// All set to 0, which cancels the reservation.
												YYBZ[i] ="0";
											}
											request.reqBJHGZZ(mListNetListener, owner, null, action, (short)orderdatas.length, orderdatas, matchcodes, sJYSDMs, secuIds, sCPDMs, sHYJYXWBZs, sMatchamts, sMatchqtys, YYBZ, null, 2);
										}
										else if (trade_flag == 0) {
											// Flag 0 sends the full field set with no reservation
											// flags.
											request.reqBJHGZZ(
													mListNetListener, owner,
													null, action,
													(short) orderdatas.length,
													orderdatas, matchcodes,
													sJYSDMs, secuIds, sCPDMs, sHYJYXWBZs, sMatchamts, sMatchqtys, null,null,
													2);

										}else {
											// Flags 3, 4 and 5 send only the order dates and match
											// codes.
											request.reqBJHGZZ(mListNetListener,
													owner, null, action,
													(short) orderdatas.length,
													orderdatas, matchcodes);
										}
										
										// The reply comes back later through mListNetListener, not
										// here.
										dialog.dismiss();
									}
								});
					}
				}
			}
		}
	};

	/**
	 * Shared by the success and error dialogs of a submit; confirming either one reloads the list.
	 */
	private ConfirmListener confirmListener = new ConfirmListener();

	private class ConfirmListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			req();
			isCancelAll = false;
			btn_jy_all_select.setText("全部选中");
		}
	}

	/**
	 * Receives both query replies and submit replies and tells them apart by message type.
	 */
	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYWDQBJHGCXMsg) {
				mJYWDQBJHGCXMsg = (JYWDQBJHGCXMsg) msg;
				// Row count from the reply; it bounds the select-all loop and picks the
				// empty-selection message.
				count = mJYWDQBJHGCXMsg.resp_wCount;
				// Returns true when rows were parsed into response.rowItemTXT and rowItemTXTColor;
				// otherwise the empty view is shown.
				if (response.respWDQBJHGCX(mJYWDQBJHGCXMsg, titles.length, ids)) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else {
					setEmptyView();
				}
				refreshingComplete();
			} else if(msg instanceof JYBJHGZZMsg){
				JYBJHGZZMsg mJYBJHGZZMsg = (JYBJHGZZMsg) msg;
				String message = mJYBJHGZZMsg.resp_wsRetInfo;
				if(StringUtils.isEmpty(message)){
					// Used when the server sends no return text.
					message = pageTitle+"提交成功！";
				}
				Dialogs.showConfirmDialog("温馨提示", message, "确认", confirmListener,
						null);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Stops the pull-to-refresh spinner for either request type.
			refreshingComplete();
			// Asks the base listener for the error text with the flag forced to false; the dialogs
			// below are shown here.
			String errorMsg = super.onError(msg, false);
			if(StringUtils.isEmpty(errorMsg)){
				errorMsg = "没有满足条件的数据！";
				if (msg instanceof JYWTCDNEWMsg) {
					// A JYWTCDNEWMsg error falls back to the page title plus 失败.
					errorMsg = pageTitle+"失败！";
				}
			}
			if(msg instanceof JYBJHGZZMsg){
				// A submit failure still reloads the list when confirmed. A query failure drops
				// the cached reply so submit clicks do nothing.
				Dialogs.showConfirmDialog("错误提示", errorMsg, "确认", confirmListener, null);
			}else{
				mJYWDQBJHGCXMsg = null;
				Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			}
			return errorMsg;
		}
	}

	/**
	 * 执行操作，界面初始化
	 * 
	 * @param context
	 * @param viewInfo
	 * @param bundle
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);

		// Bundle.getInt returns 0 for a missing key, which selects the flag 0 setup.
		trade_flag = bundle.getInt("bjhg_flag");

		fLayout_jy_query = (FrameLayout) CA.getView("fLayout_jy_wtcd_query");
		btn_jy_cancle = (Button) CA.getView("btn_jy_cancle");
		btn_jy_all_select = (Button) CA.getView("btn_jy_all_select");

		// Each branch picks the columns, title, order method, query kind and, for some flags, the
		// command version used by req and the submit dialog.
		if (trade_flag == 3) {
			titles = Res.getStringArray("bjhgTQHGBZXZTitles");
			ids = Res.getIntArray("bjhgTQHGBZXZIds");
			pageTitle = "不再续做";
			action = "1";
			queryType = "2";
			dateType = "";
		} else if (trade_flag == 4) {
			titles = Res.getStringArray("bjhgTQHGBZXZTitles");
			ids = Res.getIntArray("bjhgTQHGBZXZIds");
			pageTitle = "提前购回";
			action = "0";
			queryType = "1";
			dateType = "";
		} else if (trade_flag == 5) {
			titles = Res.getStringArray("bjhgTQHGBZXZTitles");
			ids = Res.getIntArray("bjhgTQHGBZXZIds");
			pageTitle = "提前终止";
			action = "0";
			queryType = "1";
			dateType = "";
		}else if (trade_flag == 6) {
			titles = Res.getStringArray("bjhgYYTQHGBZXZTitles");
			ids = Res.getIntArray("bjhgYYTQHGBZXZIds");
			pageTitle = "预约终止";
			action = "2";
			queryType = "3";
			dateType = "";
			cmdVersion = 3;
		} else if (trade_flag == 7) {
			titles = Res.getStringArray("bjhgYYTQHGCXBZXZTitles");
			ids = Res.getIntArray("bjhgYYTQHGCXBZXZIds");
			pageTitle = "预约终止撤销";
			action = "2";
			queryType = "4";
			dateType = "";
			cmdVersion = 3;
		} else if (trade_flag == 0) {
			titles = Res.getStringArray("sz_bjhgTQHGBZXZTitles");
			ids = Res.getIntArray("sz_bjhgTQHGBZXZIds");
			pageTitle = "提前购回";
			action = "2";
			queryType = "1";
			dateType = "";
			cmdVersion = 4;
			type="0";
		}

		// Stays null for an unmatched flag.
		btn_jy_cancle.setText(pageTitle);

		// Must follow the flag setup, because setTitle uses the chosen titles. It must also
		// precede req, which shows refreshing and clears the list.
		initListViews();
		req();
	}

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);

		super.dealView();
		setTitle(titles);
		// Only pull-down is enabled; it leads to reqPullDownData, which queries again.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void setListAdapter() {
		// The checkbox adapter is tied to the header so its columns line up with the titles.
		adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
	}

	/**
	 * Resets selection and cached data before each query, so a stale reply can't be submitted.
	 */
	private void req() {
		showRefreshing();
		isCancelAll = false;
		btn_jy_all_select.setText("全部选中");
		clearListDatas();
		mJYWDQBJHGCXMsg = null;
		// Listeners are set on every query; setting the same listener again has no extra effect.
		btn_jy_cancle.setOnClickListener(mOnClickListener);
		btn_jy_all_select.setOnClickListener(mOnClickListener);

		// Only version 4 and above sends the type argument.
		if (cmdVersion >= 4) {
			request.reqWDQBJHGCX(mListNetListener, owner, null, cmdVersion,
					null, null, null, dateType, null, null, queryType, type,
					null, null);
		} else {
			request.reqWDQBJHGCX(mListNetListener, owner, null, cmdVersion,
					null, null, null, dateType, null, null, queryType);
		}
	}

	private void clearListDatas() {
		response.clearListDatas();
		// Also clears the copies held by the base class, so old rows don't show while loading.
		rowItemTXT = null;
		rowItemTXTColor = null;
		setEmptyData();
	}

	@Override
	public void itemClick(AdapterView<?> parent,
						  View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		TimerInterval.updateLastTradeTime();
		try {
			CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view
					.getTag();
			// The list position is shifted down by one to get the adapter row, so position 1
			// toggles row 0.
			holder.toggleCheckStatus(position - 1);
		} catch (Exception e) {
			// A failed cast or a missing tag is only printed, and the click is ignored.
			e.printStackTrace();
		}
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		// A pull-down reload runs the same reset and query as the first load.
		req();
	}
	
}
