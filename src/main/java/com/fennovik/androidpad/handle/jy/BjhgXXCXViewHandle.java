/*
 * Lists query results and lets a tapped row start a buy through a popup menu. onBind reads
 * bjhg_cx_flag from the bundle, which selects the title and id resources and the query arguments.
 * It then builds the popup and the list and sends the request. ListNetListener parses replies
 * through the shared JYResponse into the list and keeps the reply message. itemClick indexes that
 * message to copy the row's codes and names into the inherited bundle before showing the popup.
 * Choosing the buy item copies those values into TRADE_ keys and rebinds base_frame_content_left,
 * so it relies on itemClick having run first.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.ActionItem;
import com.fennovik.androidpad.view.widgets.QuickAction;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 报价回购信息查询
 * 
 */
public class BjhgXXCXViewHandle extends BaseJYListViewHandle {

	/**
	 * Action id of the only popup item, matched again in onItemClick.
	 */
	private static final int ID_BUY = 1;
	private int[] ids;
	private String[] titles;
	private ViewGroup fLayout_xxcx = null;
	private Logger log = Logger.getLogger();
	private int cmdVersion = 0;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	/**
	 * Created at construction and replaced in initPopupActionMenu, so the popup that is shown is
	 * the one carrying the buy item and its listener.
	 */
	private QuickAction mQuickAction = new QuickAction(CA.getActivity());
	private ListNetListener mListNetListener = new ListNetListener();
	/**
	 * Last reply of the query; it is null while a request is pending, and itemClick reads its
	 * arrays.
	 */
	private JYBJHGXXCXMsg mJYBJHGXXCXMsg;
	private int bjhg_cx_flag = 1;

	/**
	 * Handle创建时调用的方法
	 * 
	 * @param context
	 *            Activity上下文
	 * @param savedInstanceState
	 *            参数
	 * @param viewInfo
	 *            View的信息
	 */
	public void onBind(IContext context, Bundle savedInstanceState,
			ViewInfo viewInfo) {
		super.onBind(context, savedInstanceState, viewInfo);
		// Bundle.getInt gives 0 for a missing key, so a missing flag selects the case 0 resources
		// and query.
		bjhg_cx_flag = savedInstanceState.getInt("bjhg_cx_flag");
		// 当前界面需要使用到的信息
		fLayout_xxcx = (ViewGroup) CA.getView("fLayout_xxcx");

		switch (bjhg_cx_flag) {
		case 0:
			titles = Res.getStringArray("szbjhgXXCXTitles");
			ids = Res.getIntArray("szbjhgXXCXIds");
			break;
		case 1:
			titles = Res.getStringArray("bjhgXXCXTitles");
			ids = Res.getIntArray("bjhgXXCXIds");
			break;
		default:
			break;
		}
		// The popup is set up and titles are loaded before the list is built and the first request
		// is sent.
		initPopupActionMenu();
		initListViews();
		req();
	};

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	private void req() {
		showRefreshing();
		response.clearListDatas();
		mJYBJHGXXCXMsg = null;
		// Flag 0 sends 1 and "0" in the fourth and last argument positions; any other flag sends 0
		// and null there.
		if (bjhg_cx_flag == 0) {
			request.reqBJHGXXCX(mListNetListener, owner, null, 1, "", null,
					"0");
		} else {
			request.reqBJHGXXCX(mListNetListener, owner, null, 0, "", null,
					null);
		}
	}

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClick(parent, view, position, id);
		// 更新最后交易时间
		TimerInterval.updateLastTradeTime();
		// Arrays are indexed at position - 1, so a tap at position 1 reads index 0. If no reply is
		// stored yet, or the index falls outside the arrays, the exception is caught and printed
		// and the popup is not shown.
		try {
			// The if has no braces, so it covers only the PRODE_CODE put; the other four puts run
			// for every flag.
			if (bjhg_cx_flag == 0)
				// 产品代码
				bundle.putString("PRODE_CODE",
						mJYBJHGXXCXMsg.resp_sProdcode_s[position - 1]);
			// 当前股票代码
			bundle.putString("CUR_STOCK_CODE",
					mJYBJHGXXCXMsg.resp_sCPDM_s[position - 1]);
			// 当前股票名称
			bundle.putString("CUR_STOCK_NAME",
					mJYBJHGXXCXMsg.resp_wsCPMC_s[position - 1]);
			// 股票代码
			bundle.putString("STOCK_CODE",
					mJYBJHGXXCXMsg.resp_sCPDM_s[position - 1]);
			// 股票名称
			bundle.putString("STOCK_NAME",
					mJYBJHGXXCXMsg.resp_wsCPMC_s[position - 1]);
			// The popup is anchored to the tapped row's view.
			mQuickAction.show(view);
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
	 * 初始化弹出菜单
	 * 
	 */
	private void initPopupActionMenu() {
		// 弹出的菜单
		mQuickAction = new QuickAction(CA.getActivity());
		ActionItem buyItem = new ActionItem(ID_BUY, "报价回购买入", null);
		mQuickAction.addActionItem(buyItem);

		mQuickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						// Only the buy item is handled, using the values that the last itemClick
						// put into the shared bundle.
						if (actionId == ID_BUY) {
							TradeAccounts.mTradeLoginTag = 2;
							// Flag 0 chooses the sz_bjhg_mr menu id and forwards PRODE_CODE; any
							// other flag chooses bjhg_mr without a product code.
							if (bjhg_cx_flag == 0) {
								bundle.putString("TRADE_MENU_ID", "sz_bjhg_mr");
								bundle.putString("TRADE_PRODE_CODE",
										bundle.getString("PRODE_CODE"));
							} else {
								bundle.putString("TRADE_MENU_ID", "bjhg_mr");
							}
							bundle.putString("TRADE_STOCK_CODE",
									bundle.getString("STOCK_CODE"));
							bundle.putString("TRADE_STOCK_NAME",
									bundle.getString("STOCK_NAME"));
							bundle.putString("TRADE_STOCK_PRICE", "");
							// The same bundle, now holding the TRADE_ keys with an empty price, is
							// passed to the view rebound in base_frame_content_left.
							ViewGuide.reBindView("base_frame_content_left",
									bundle);
						}
					}
				});

		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
			}
		});
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// 1\委托查询消息返回后刷新列表
			if (msg instanceof JYBJHGXXCXMsg) {
				mJYBJHGXXCXMsg = (JYBJHGXXCXMsg) msg;
				// The row count comes from resp_wCount. With zero or less, the empty view is
				// shown and the method returns after refreshingComplete.
				int vwNum = mJYBJHGXXCXMsg.resp_wCount;
				if (vwNum <= 0) {
					setEmptyView();
					refreshingComplete();
					return;
				}
				// The column count is the number of titles, and ids pick the fields; the parsed
				// rows are read from response.rowItemTXT and rowItemTXTColor.
				boolean bIsRespSuccess = response.respBJHGXXCX(mJYBJHGXXCXMsg,
						titles.length, ids);
				if (bIsRespSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else
					setEmptyView();
				// 刷新完成
				refreshingComplete();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The refreshing state ends before the dialog opens, and passing false keeps the base
			// listener's own message from being shown.
			refreshingComplete();
			String errMsg = super.onError(msg, false);
			// Fallback texts exist only for JYDRWTCXMsg and JYLSWTCXMsg; for any other type, this
			// handle's reply type included, the text returned by the base listener is shown
			// unchanged.
			if (StringUtils.isEmpty(errMsg)) {
				if (msg instanceof JYDRWTCXMsg) {
					errMsg = "当日委托查询失败！";
				} else if (msg instanceof JYLSWTCXMsg) {
					errMsg = "历史委托查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errMsg);
			return errMsg;
		}
	}

}
