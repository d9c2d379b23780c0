/*
 * Shows margin-trading contract queries in a paged pull-to-refresh list, with two spinners for
 * contract kind and direction and a date range used when closed contracts are chosen. A spinner
 * change or the date button leads to reqHeYue, which sends hyfx, hylb, the dates, wFrom and wCount
 * through RzrqRequest. ListNetListener passes each reply through RzrqResponse into the list and
 * appends per-row keys to mRowKeys, kept in step with the adapter rows. Pull-down restarts at
 * offset 0 and pull-up continues at the loaded row count. Tapping an open-contract row opens a
 * popup of repayment actions that rebinds the left frame with the row's data.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.androidpad.view.widgets.QuickAction;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

// 融资融券-合约查询
public class RZRQHeYueChaXunHandle extends BaseRZRQListViewHandle {
	
	private Spinner spinner_rzrq_heyue_type, spinner_rzrq_heyue_fangxiang;
	protected EditText edit_rzrq_heyue_begin_date, edit_rzrq_heyue_end_date;
	private LinearLayout lLayout_rzrq_date;
	private Button btn_rzrq_heyue_date_ok;
	private ArrayAdapter<String> arrayadapter;
	private final String[] titles1 = Res.getStringArray("rzrqHeYueQuery");
	private final int[] ids1 = Res.getIntArray("rzrqHeYueQueryIds");
	private final String[] titles2 = Res.getStringArray("rzrqHeYueQuery2");
	private final int[] ids2 = Res.getIntArray("rzrqHeYueQueryIds2");
	/**
	 * Active column set. It starts as the first set and the type spinner swaps it, so the header
	 * built in initListViews and the parse in ListNetListener always use the same titles and ids.
	 */
	private String[] titles = titles1;
	private int[] ids = ids1;

	private void getViews() {
		// 未平仓合约/已平仓合约
		spinner_rzrq_heyue_type = (Spinner) CA
				.getView(Res.getID("spinner_rzrq_heyue_type"));
		arrayadapter = new ArrayAdapter<String>(CA.getActivity(),
                                        android.R.layout.simple_spinner_item,
                                        new String[] { "未平仓合约", "已平仓合约" });
             arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_rzrq_heyue_type.setAdapter(arrayadapter);
		spinner_rzrq_heyue_type
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						TimerInterval.updateLastRzrqTime();
						// hylb is the position as text: "0" for the first item, "1" for the
						// second; itemClick offers actions only when it is "0".
						hylb = position + "";
						// Position 1 uses the second column set and shows the date row; otherwise
						// the row is hidden because reqHeYue sends empty dates for position 0.
						if( position == 1 ){
							titles = titles2;
							ids = ids2;
							lLayout_rzrq_date.setVisibility( View.VISIBLE );
						}else{
							titles = titles1;
							ids = ids1;
							lLayout_rzrq_date.setVisibility( View.GONE );
						}
						// The header is rebuilt before clearing and requesting, so the reply is
						// parsed against the new titles.length and ids.
						initListViews();
						clearData();
						req();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// 合约方向
		spinner_rzrq_heyue_fangxiang = (Spinner) CA
				.getView(Res.getID("spinner_rzrq_heyue_fangxiang"));
		arrayadapter = new ArrayAdapter<String>(CA.getActivity(),
                                         android.R.layout.simple_spinner_item,
                                         new String[] { "所有", "融资买入", "融券卖出" });
                         arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_rzrq_heyue_fangxiang.setAdapter(arrayadapter);
		spinner_rzrq_heyue_fangxiang
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						TimerInterval.updateLastRzrqTime();
						// Maps position to hyfx: 1 gives "0", 2 gives "1", and 0 gives "" for all.
						// No request is sent here; the new value takes effect on the next query.
						if (position == 1) {
							hyfx = "0";
						} else if (position == 2) {
							hyfx = "1";
						} else {// 所有
							hyfx = "";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		edit_rzrq_heyue_begin_date = (EditText) CA
				.getView("edit_rzrq_heyue_begin_date");
		edit_rzrq_heyue_end_date = (EditText) CA
				.getView("edit_rzrq_heyue_end_date");
		lLayout_rzrq_date = (LinearLayout) CA.getView("lLayout_rzrq_date");
		// Initial values come from Sys.initWeekDate; the _zxjt subclass overwrites them with
		// Sys.initMonthDate after this runs.
		Sys.initWeekDate(edit_rzrq_heyue_begin_date, edit_rzrq_heyue_end_date, true);
		// Returning true consumes the touch, so the date dialog is shown in place of normal text
		// editing.
		edit_rzrq_heyue_begin_date
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// 如果已经显示了输入法，则隐藏
						Sys.hideInputMethod();
						Dialogs.showDateDialog("日期选择",
								edit_rzrq_heyue_begin_date,
								edit_rzrq_heyue_end_date, 1);
						return true;
					}
				});
		edit_rzrq_heyue_end_date.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 如果已经显示了输入法，则隐藏
				Sys.hideInputMethod();
				Dialogs.showDateDialog("日期选择", edit_rzrq_heyue_begin_date,
						edit_rzrq_heyue_end_date, 1);
				return true;
			}
		});
		btn_rzrq_heyue_date_ok = (Button) CA
				.getView("btn_rzrq_heyue_date_ok");
		btn_rzrq_heyue_date_ok
				.setOnClickListener(mOnClickListener);
	}

	// 合约类别
	public String hylb = "0";
	/**
	 * Direction filter: "" for all, "0" or "1" for the two directions.
	 */
	public String hyfx = "";
	private JYHYCXMsg mJYHYCXMsg = null;
	// 已加载各页的证券代码、名称、方向说明、合约编号，按行序累积
	private final List<String[]> mRowKeys = new ArrayList<String[]>();
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		wFrom = 0;
		hylb = "0";
		hyfx = "";
		titles = titles1;
		ids = ids1;
		cmdVersion = Res.getDimen("RZRQHYCX_cmdVersion");
		getViews();
		initListViews();
	}
	
	@Override
	public void initListViews(){
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA
				.getView(R.id.rzrq_heyue_list);
		super.dealView();
		super.setTitle(titles);
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// Stopped first so the refresh indicator ends even if parsing below throws.
				refreshingComplete();//下拉刷新完成
				if (msg instanceof JYHYCXMsg) {
					mJYHYCXMsg = (JYHYCXMsg) msg;
					// Fills response.rowItemTXT and rowItemTXTColor from the reply using the
					// column count and ids; a false result shows the empty view.
					if (response.respHeYueQueryCanvas(mJYHYCXMsg, titles.length,ids)) {
						setListData(response.rowItemTXT,response.rowItemTXTColor);
						// wFrom 0 means this reply is the first page, so old keys are dropped;
						// later pages append, keeping mRowKeys aligned with the adapter.
						if (wFrom == 0) {
							mRowKeys.clear();
						}
						for (int i = 0; i < mJYHYCXMsg.resp_sZQDM_s.length; i++) {
							mRowKeys.add(new String[] { mJYHYCXMsg.resp_sZQDM_s[i],
									mJYHYCXMsg.resp_wsZQMC_s[i],
									mJYHYCXMsg.resp_wsRZRQFXSM_s[i],
									mJYHYCXMsg.resp_sHYBH_s[i] });
						}
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();//下拉刷新完成
			// Passing false keeps the base handler from showing its own message; this method shows
			// one dialog, falling back to a fixed text when none is returned.
			String msgString = super.onError(msg,false);

			if (StringUtils.isEmpty(msgString)) {
				msgString = "查询相关数据失败！";
			}
			// Reply, row keys and list rows are all cleared so no stale row remains to be tapped.
			mJYHYCXMsg = null;
			mRowKeys.clear();
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确  定", msgString);
			return msgString;
		}
	}

	/**
	 * 按钮事件
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.equals(btn_rzrq_heyue_date_ok)) {
				TimerInterval.updateLastRzrqTime();
				Sys.hideInputMethod();// 隐藏手机虚拟键盘
				// 天数
				int maxDays = Res.getDimen("rzrqHYDays");
				// 计算出之间间隔的天数
				long day = Sys.getTimeIntervalDay(edit_rzrq_heyue_begin_date
						.getText().toString().trim(), edit_rzrq_heyue_end_date
						.getText().toString().trim(), "-");
				// A maxDays of 0 disables the span check. The checks treat a negative day as begin
				// before end: with maxDays 90, a day of -100 is rejected as too long, a day of 1
				// is rejected as begin after end, and a day of 0 or -30 runs the query.
				if (maxDays != 0 && day < -maxDays) {
					Dialogs.showConfirmDialog("错误提示", "确   定", "查询日期间隔超出"
							+ maxDays + "天！");
				} else if( day > 0){
					Dialogs.showConfirmDialog( "错误提示", "确   定", "查询日期选择错误：开始日期应小于结束日期！");
				}else{
					clearData();
					reqHeYue();
				}
			}			
		}
	};
	
	private ListNetListener mListNetListener = new ListNetListener();
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	/**
	 * Overwritten in onBind from resources.
	 */
	private int cmdVersion = 3;
	private INetMsgOwner owner = this;
	/**
	 * Row offset of the next page to request; 0 means the first page.
	 */
	private int wFrom = 0;
	// 重新加载
	private void req() {
		wFrom = 0;
		mJYHYCXMsg = null;
		mRowKeys.clear();
		clearListDatas();
		reqHeYue();
	}
	
	private void clearListDatas() {
		response.clearListDatas();
		clearData();
	}
	
	/**
	 * 合约查询
	 */
	private void reqHeYue() {
		super.showRefreshing();
		String beginDate = Sys.getInputDate( edit_rzrq_heyue_begin_date.getText().toString().trim(), 0 );
		String endDate = Sys.getInputDate( edit_rzrq_heyue_end_date.getText().toString().trim(), 0 );
		if (spinner_rzrq_heyue_type.getSelectedItemPosition() == 0) {// 未平仓合约
			beginDate = "";
			endDate = "";
		}
		request.reqHeYueQuery(mListNetListener, owner, cmdVersion,
				hyfx, hylb, beginDate, endDate, wFrom, wCount);
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		// Pull-down always reloads from the first page.
		req();
	}
	@Override
	public void reqPullUpData() {
		super.reqPullUpData();
		try {
			// Another page is requested only when the loaded count is a nonzero exact multiple of
			// wCount. With wCount 20: 15 rows gives 15/20 = 0 and stops; 45 rows gives 45%20 = 5
			// and stops; 40 rows sets wFrom to 40 and requests the next page.
			int size = adapter.getCount();
			if (size / wCount == 0) {
				refreshingComplete();
				return;
			} else if (size % wCount > 0) {
				refreshingComplete();
				return;
			} else {
				wFrom = adapter.getCount();
				reqHeYue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			String code = "", name = "", fxsm = "", sHYBH = "";
			// List positions are one more than the row index, so position - 1 addresses both the
			// adapter row and the accumulated row keys.
			String[] temp = (String[])adapter.getItem(position - 1);
			// Keys are read only for a non-empty adapter row; otherwise the empty defaults go into
			// the bundle.
			if( temp!=null && temp.length > 0 ){
				String[] keys = mRowKeys.get(position - 1);
				code =  keys[0];// 证券代码
				name = keys[1];// 证券名称
				fxsm = keys[2];// 融资融券方向说明
				sHYBH = keys[3];// 合约编号
			}
			// These bundle entries are later copied into the TRADE_ keys by the popup actions.
			bundle.putString("STOCK_CODE", code);
			bundle.putString("STOCK_NAME", name);
			bundle.putString("STOCK_HTBH", sHYBH);
			bundle.putString("STOCK_PRICE", "");
			// Actions exist only for open contracts. A set direction filter picks the menu
			// directly; with "all", the row's direction text decides: containing 融资 gives menu 0,
			// containing 融券 gives menu 1, and neither shows no popup.
			if (hylb.equals("0")) {// 未平仓合约
				if (StringUtils.isEmpty(hyfx)) {// 全部
					if (!TextUtils.isEmpty(fxsm)) {
						if (TextUtils.equals("融资", fxsm)
								|| TextUtils.equals("融资买入", fxsm)
								|| fxsm.contains("融资")) {
							initPopupActionMenu(0);
							mQuickAction.show(view);
						} else if (TextUtils.equals("融券", fxsm)
								|| TextUtils.equals("融券卖出", fxsm)
								|| fxsm.contains("融券")) {
							initPopupActionMenu(1);
							mQuickAction.show(view);
						}
					}
				} else {
					if (hyfx.equals("0")) {// 融资
						initPopupActionMenu(0);
						mQuickAction.show(view);
					} else if (hyfx.equals("1")) {// 融券
						initPopupActionMenu(1);
						mQuickAction.show(view);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * ActionItem ID
	 */
	private static final int ID_MQHK = 1;
	private static final int ID_ZJHK = 2;
	private static final int ID_MQHQ = 3;
	private static final int ID_ZJHQ = 4;
	/**
	 * Replaced by each initPopupActionMenu call; public so the subclass can show it.
	 */
	public QuickAction mQuickAction = new QuickAction(CA.getActivity());

	/**
	 * Type 0 builds the two financing repayment actions, any other value the two securities return
	 * actions. Each action writes its rzrq_menu_id and TRADE_ fields into the shared bundle and
	 * rebinds base_frame_content_left with it.
	 */
	public void initPopupActionMenu( int type){
		mQuickAction = new QuickAction(CA.getActivity());

		// 卖券还款
		ActionItem mqhkItem = new ActionItem(ID_MQHK, "卖券还款", null);
		// 直接还款
		ActionItem zjhkItem = new ActionItem(ID_ZJHK, Res.getString(R.string.rzrq_zjhk_btn_name), null);
		// 买券还券
		ActionItem mqhqItem = new ActionItem(ID_MQHQ, "买券还券", null);
		// 直接还券
		ActionItem zjhqItem = new ActionItem(ID_ZJHQ, Res.getString(R.string.rzrq_zjhq_btn_name), null);

		if( type == 0 ){
			mQuickAction.addActionItem(mqhkItem);
			mQuickAction.addActionItem(zjhkItem);
		}else{
			mQuickAction.addActionItem(mqhqItem);
			mQuickAction.addActionItem(zjhqItem);
		}
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				if (actionId == ID_MQHK) {
					bundle.putString( "rzrq_menu_id", "rzrq_mqhk");
					bundle.putString( "TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
					bundle.putString( "TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
					// Only this action passes the contract number on.
					bundle.putString( "TRADE_STOCK_HTBH", bundle.getString("STOCK_HTBH"));
					bundle.putString( "TRADE_STOCK_PRICE", "");
					ViewGuide.reBindView( "base_frame_content_left", bundle);

				} else if (actionId == ID_ZJHK) {
					bundle.putString( "rzrq_menu_id", "rzrq_zjhk");
					bundle.putString( "TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
					bundle.putString( "TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
					bundle.putString( "TRADE_STOCK_PRICE", "");
					ViewGuide.reBindView( "base_frame_content_left", bundle);
					ViewGuide.reBindView( "base_frame_content_left", bundle);

				} else if (actionId == ID_MQHQ) {
					bundle.putString( "rzrq_menu_id", "rzrq_mqhq");
					bundle.putString( "TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
					bundle.putString( "TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
					bundle.putString( "TRADE_STOCK_PRICE", "");
					ViewGuide.reBindView( "base_frame_content_left", bundle);
				} else if (actionId == ID_ZJHQ) {
					bundle.putString( "rzrq_menu_id", "rzrq_zjhq");
					bundle.putString( "TRADE_STOCK_CODE", bundle.getString("STOCK_CODE"));
					bundle.putString( "TRADE_STOCK_NAME", bundle.getString("STOCK_NAME"));
					bundle.putString( "TRADE_STOCK_PRICE", "");
					ViewGuide.reBindView( "base_frame_content_left", bundle);
				}
			}
		});
		// 设置监听器
		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
}
