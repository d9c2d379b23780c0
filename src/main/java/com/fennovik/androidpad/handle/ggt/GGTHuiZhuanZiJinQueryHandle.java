/*
 * Shows one of seven query lists in a pull-to-refresh table, chosen by the integer query_flag from
 * the bind bundle. onBind loads the column titles and field ids for that flag, builds the list
 * views, then sends the matching request; a pull-down sends the same request again. Replies arrive
 * in NetListListener, which picks a parser on the response object by message class. It passes the
 * column count and ids so the parser fills response.rowItemTXT and rowItemTXTColor, then hands
 * those rows to the list or shows the empty view. Each request first clears the response's list
 * data and shows the refreshing indicator.
 */
package com.fennovik.androidpad.handle.ggt;

import android.os.Bundle;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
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
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

//港股通回转资金、价差、汇率等查询列表，按query_flag区分
public class GGTHuiZhuanZiJinQueryHandle extends BaseJYListViewHandle {

	/**
	 * Column header texts and the matching field ids for the current flag; only the switch in
	 * onBind assigns them.
	 */
	private String[] titles = null;
	private int[] ids = null;
	/**
	 * This handle is passed as the message owner on every request it sends.
	 */
	private INetMsgOwner owner = this;
	/**
	 * After each successful reply, parsed rows are read back from this object's rowItemTXT and
	 * rowItemTXTColor.
	 */
	private JYResponse response = JYResponse.getInstance();	
	private JYRequest request = JYRequest.getInstance();	
	private NetListListener mListNetListener = new NetListListener();
	/**
	 * Set from the bundle in onBind and read again by reqPullDownData, so a refresh repeats the
	 * query that was first shown.
	 */
	protected int query_flag = 0;
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);

		// A missing key reads as 0, which matches no case in either switch, so titles and ids stay
		// null and no request is sent.
		query_flag = bundle.getInt("query_flag");

		switch (query_flag) {
		case 1:
			titles = Res.getStringArray("ggtHuiZhuanZiJinQuery");
			ids = Res.getIntArray("ggtHuiZhuanZiJinQueryIds");
			break;
		case 2:
			titles = Res.getStringArray("ggtJiaChaQuery");
			ids = Res.getIntArray("ggtJiaChaQueryIds");
			break;
		case 3:
			titles = Res.getStringArray("ggtHuiLvQuery");
			ids = Res.getIntArray("ggtHuiLvQueryIds");
			break;
		case 4:
			titles = Res.getStringArray("ggtBiaoDeQuery");
			ids = Res.getIntArray("ggtBiaoDeQueryIds");
			break;
		case 5:
			titles = Res.getStringArray("ggtEDuQuery");
			ids = Res.getIntArray("ggtEDuQueryIds");
			break;
		case 6:
			titles = Res.getStringArray("ggtFuZhaiQuery");
			ids = Res.getIntArray("ggtFuZhaiQueryIds");
			break;
		case 7:
			titles = Res.getStringArray("ggtWeiJiaoShouMingXiQuery");
			ids = Res.getIntArray("ggtWeiJiaoShouMingXiQueryIds");
			break;
		}

		// Must run after titles is set, because initListViews passes titles to setTitle for the
		// header row.
		initListViews();
		
		switch (query_flag) {
		case 1:
			req_hzzj();
			break;
		case 2:
			req_jccx();
			break;
		case 3:
			req_hlcx();
			break;
		case 4:
			req_bdcx();
			break;
		case 5:
			req_edcx();
			break;
		case 6:
			req_fzcx();
			break;
		case 7:
			req_wjsmxcx();
			break;
		}
	}

	//初始化列表视图
	@Override
	public void initListViews() {		
		// Both the header and the list must be assigned before dealView in the base class runs.
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		super.dealView();
		setTitle(titles);
		// Only pull-down is enabled, and a pull-down ends in reqPullDownData.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	//请求回转资金查询
	private void req_hzzj() {
		response.clearListDatas();
		showRefreshing();
		// The command version is read from the resource named here and passed to the request; the
		// rate query reads its own key the same way.
		int cmdversion = Res.getDimen("ggt_zjcx_CmdVersion");
		request.reqHuiZhuanZiJinQuery(mListNetListener, owner, cmdversion);
	}
	
	//请求额度查询
	private void req_edcx() {
		response.clearListDatas();
		showRefreshing();
		// Unlike the other queries, this one passes 1 rather than 0 as the third argument,
		// followed by two nulls.
		request.reqEDUQuery(mListNetListener, owner, 1, null, null);
	}

	//请求价差查询
	private void req_jccx() {
		response.clearListDatas();
		showRefreshing();
		request.reqJiaChaQuery(mListNetListener, owner, 0);
	}
	
	//请求汇率查询
	private void req_hlcx() {
		response.clearListDatas();
		showRefreshing();
		int cmdversion = Res.getDimen("ggt_hlcx_CmdVersion");
		request.reqHuiLvQuery(mListNetListener, owner, cmdversion, null, null);
	}
	
	//请求标的查询
	private void req_bdcx() {
		response.clearListDatas();
		showRefreshing();
		request.reqBiaoDeQuery(mListNetListener, owner, 0);
	}
	
	//请求负债查询
	private void req_fzcx() {
		response.clearListDatas();
		showRefreshing();
		request.reqFUZHAIQuery(mListNetListener, owner, 0);
	}
	
	//请求未交收明细查询
	private void req_wjsmxcx() {
		response.clearListDatas();
		showRefreshing();
		request.reqWeiJiaoShouMingXiQuery(mListNetListener, owner, 0, null,null,null,"999",null,"1");
	}

	//下拉获取数据
	@Override
	public void reqPullDownData() {
		// Base behaviour runs first, then the request chosen by query_flag is sent again, which
		// clears the previous rows.
		super.reqPullDownData();
		switch (query_flag) {
		case 1:
			req_hzzj();
			break;
		case 2:
			req_jccx();
			break;
		case 3:
			req_hlcx();
			break;
		case 4:
			req_bdcx();
			break;
		case 5:
			req_edcx();
			break;
		case 6:
			req_fzcx();
			break;
		case 7:
			req_wjsmxcx();
			break;
		}
	}

	/**
	 * func 列表的网络监听器 	
	 */
	private class NetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Stops the refreshing indicator before any type check, so it also stops for a reply
			// that matches none of the branches below.
			refreshingComplete();
			if (msg instanceof JYHGTZJZCCXMsg) {
				JYHGTZJZCCXMsg mJYHGTZJZCCXMsg = (JYHGTZJZCCXMsg) msg;//JYHGTZJZCCXMsg为港股通资金查询
				// titles.length tells the parser how many columns to fill and ids picks the
				// fields. On true the old list is cleared and replaced with the new rows, on false
				// the empty view is shown. Each branch below follows the same pattern with its own
				// parser.
				boolean bSuccess = response.respJYHGTZJZCCXCanvas(mJYHGTZJZCCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTJCCXMsg) {
				JYHGTJCCXMsg mJYHGTJCCXMsg = (JYHGTJCCXMsg) msg;//返回体为价差查询
				boolean bSuccess = response.respJYHGTJCCXCanvas(mJYHGTJCCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTHVCXMsg) {
				JYHGTHVCXMsg mJYHGTHVCXMsg = (JYHGTHVCXMsg) msg;//返回体为汇率查询
				boolean bSuccess = response.respJYHGTHLCXCanvas(mJYHGTHVCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTBDZQCXMsg) {
				JYHGTBDZQCXMsg mJYHGTBDZQCXMsg = (JYHGTBDZQCXMsg) msg;//返回体为标的查询
				boolean bSuccess = response.respJYHGTBDCXCanvas(mJYHGTBDZQCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTJYZTCXMsg) {//返回体为额度查询
				JYHGTJYZTCXMsg mJYHGTJYZTCXMsg =(JYHGTJYZTCXMsg)msg;
				boolean bSuccess = response.respJYHGTEDCXCanvas(mJYHGTJYZTCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTFZCXMsg) {//返回体为负债查询
				JYHGTFZCXMsg mJYHGTFZCXMsg =(JYHGTFZCXMsg)msg;
				boolean bSuccess = response.respJYHGTFZCXCanvas(mJYHGTFZCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}else if (msg instanceof JYHGTWJSMXCXMsg) {
				JYHGTWJSMXCXMsg mJYHGTWJSMXCXMsg =(JYHGTWJSMXCXMsg)msg;
				boolean bSuccess = response.respJYHGTWJSMXCXCanvas(mJYHGTWJSMXCXMsg,titles.length,ids);				
				if (bSuccess) {
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				}else {
					setEmptyView();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Calls the base with false instead of the caller's flag, then clears the response's
			// list data and shows the returned text in a confirm dialog here.
			String errorMsg = super.onError(msg, false);
			response.clearListDatas();
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	}
}
