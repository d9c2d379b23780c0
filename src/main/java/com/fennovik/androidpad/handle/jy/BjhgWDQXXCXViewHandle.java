/*
 * Lists query results in a pull-to-refresh list, requesting them on bind and again on every
 * pull-down. onBind reads zqcx_flag from the bundle to choose the query-type argument, loads
 * titles and field ids, builds the list and calls req. req clears the stored reply and the shared
 * JYResponse lists, then sends the query. ListNetListener parses the reply through JYResponse into
 * row text and colours and fills the list or shows the empty view. Errors end the refreshing state
 * and show a confirmation dialog.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 报价回购查询
 * 
 */
public class BjhgWDQXXCXViewHandle extends BaseJYListViewHandle {

	public int trade_flag = 0;
	private String[] titles = Res.getStringArray("bjhgWDQCXTitles");
	private int[] ids =Res.getIntArray("bjhgWDQCXIds");
	private int count = 0;
	/**
	 * Sent as the command version with every request.
	 */
	private int cmdVersion  = 2;

	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	private INetMsgOwner owner = this;
	private ListNetListener mListNetListener = new ListNetListener();
	private JYWDQBJHGCXMsg mJYWDQBJHGCXMsg = null;
	/**
	 * 查询方式：充许当日委托标志 0 不允许当日委托，1 允许当日委托
	 */
	private String queryType = null;
	
	/**
	 * 委托日期
	 */
	private String dateType  = null;
	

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
		// 当前界面需要使用到的信息
		trade_flag = savedInstanceState.getInt("zqcx_flag");
		titles  =  Res.getStringArray("bjhgWDQCXTitles");
		ids = Res.getIntArray("bjhgWDQCXIds");
		// Only a flag of 1 sets queryType to "0"; every other value, 0 included, sends an empty
		// queryType. dateType is empty in both cases.
		if (trade_flag ==1 ) 
		{
			queryType = "0";
			dateType = "";
		}
		else
		{
			queryType = "";
			dateType = "";
		}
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

	/**
	 * The refreshing state is shown and the shared lists and stored reply are cleared before the
	 * request goes out.
	 */
	private void req() {
		showRefreshing();
		response.clearListDatas();
		mJYWDQBJHGCXMsg = null;
		// Only cmdVersion, dateType and queryType carry values; every other argument is null.
		request.reqWDQBJHGCX(mListNetListener, owner, 
				null, 
				cmdVersion, 
				null, 
				null,  // String pc_addr, 
				null, 
				dateType, 
				null,  // String exchange_id, 
				null,   // String stock_code, 
				queryType
				);
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows open no menu here; a click only runs the base handling and records the trade time.
		super.itemClick(parent, view, position, id);
		// 更新最后交易时间
		TimerInterval.updateLastTradeTime();
	}
	
	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		// Each pull-down sends the full query again, clearing the list data first.
		req();
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Exceptions thrown while parsing or filling the list are caught and their stack
			// traces printed.
			try {
				// 1\委托查询消息返回后刷新列表
				if (msg instanceof JYWDQBJHGCXMsg) {
					mJYWDQBJHGCXMsg = (JYWDQBJHGCXMsg) msg;
					count = mJYWDQBJHGCXMsg.resp_wCount;
					
					// The number of titles is passed as the column count, and ids select the
					// fields of each row.
					boolean bIsRespSuccess = response.respWDQBJHGCX(mJYWDQBJHGCXMsg, titles.length, ids);
					if (bIsRespSuccess) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else
						setEmptyView();
					// 刷新完成
					refreshingComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			String errMsg = super.onError(msg, false);
			// When the base listener returns no text, the fallback text is used for any message
			// type, and the stored reply is dropped before the dialog opens.
			if (StringUtils.isEmpty(errMsg)) {
				{
					errMsg = "没有找到条件内的数据！";
				}
			}
			mJYWDQBJHGCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确  定", errMsg);
			return errMsg;
		}
	}
	
}
