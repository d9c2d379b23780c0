/*
 * Shows the rows returned by one list query in a pull-to-refresh list. onBind loads the column
 * titles and field ids from resources, builds the header and list, and sends the request.
 * ListNetListener receives the reply and passes it, with the column count and ids, to the shared
 * JYResponse to build row text and colours. It then fills the list or shows the empty view. Each
 * request clears the stored reply and the shared response lists first, and every reply path ends
 * the refreshing indicator; errors also raise a confirmation dialog.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.androidpad.widget.KStkListViewClear;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * 深圳报价回购质押物查询
 * 
 */
public class BjhgSZZYWCXViewHandle extends BaseJYListViewHandle {
	private ViewGroup fLayout_xxcx = null;
	private Logger log = Logger.getLogger();

	private String[] titles = null;
	private int[] ids = null;

	private int cmdVersion = 0;
	private int wFrom = 0;// 初始查询环境：0 ； 实时查询环境：1
	/**
	 * Has package access and is sent as the count argument, 1000, with every request, together
	 * with cmdVersion 0 and sPoststr.
	 */
	short wCount = 1000;
	private String sPoststr = "";// 定位串
	@SuppressWarnings("unused")
	private String sQryflag = "1";// 是否查询当日成交 1: 是 0: 否[默认]

	/**
	 * Holds the last reply of this query; it is set to null before each new request is sent.
	 */
	private JYBJHGZQCXMsg mJYBJHGZQCXMsg = null;
	/**
	 * Both are process-wide singletons that the other list handles also use, so clearListDatas
	 * here empties whatever list data the response currently holds.
	 */
	private JYRequest request = JYRequest.getInstance();
	private JYResponse response = JYResponse.getInstance();
	/**
	 * This handle is passed as the message owner with every request.
	 */
	private INetMsgOwner owner = this;

	private ListNetListener mListNetListener = new ListNetListener();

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
		fLayout_xxcx = (ViewGroup) CA.getView("fLayout_xxcx");

		titles = Res.getStringArray("bjhgSZ_ZYWCXTitles");
		ids = Res.getIntArray("bjhgSZ_ZYWCXIds");

		// Needs titles already loaded, since it hands them to setTitle.
		initListViews();

		sPoststr = "";
		reqBJHGDYZYWCX(sPoststr);
	};

	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
		// Both inherited view fields are assigned before dealView runs and before setMode uses the
		// list.
		super.dealView();
		setTitle(titles);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	/**
	 * Clears the stored reply and the shared response lists, then shows the refreshing state
	 * before sending; the reply comes back through mListNetListener.
	 */
	private void reqBJHGDYZYWCX(String sPoststr) {
		mJYBJHGZQCXMsg = null;
		response.clearListDatas();
		showRefreshing();
		request.reqSZBJHGZYWCX(mListNetListener, owner, cmdVersion,wCount,sPoststr, null);
	}

	@SuppressWarnings("unused")
	private void addFrameLayoutView() {
		// 1. 初始化FrameLayout 2. 添加FrameLayout
		if (fLayout_xxcx.getChildCount() > 0) {
			fLayout_xxcx.removeAllViews();
		}

		InternalListView tcv = new InternalListView(CA.getActivity());
		fLayout_xxcx.addView(tcv, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
	}

	/**
	 * 
	 * 内部View子类
	 */
	private class InternalListView extends KStkListViewClear {
		private InternalListView(Context context) {
			super(context);
			
			int frameTopHeight = 0, listTopHeight = 0;
			final int[] frameResult = Sys.getFrameWidthAndHeight("base_frame_right_top");
			if (frameResult != null && frameResult.length == 2)
				frameTopHeight = frameResult[1];
			final int[] listResult = Sys.getWidgetCoordinate(fLayout_xxcx);
			if (listResult != null && listResult.length == 2)
				listTopHeight = listResult[1];
			
			drawHeight = CA.getScreenHeight() - frameTopHeight
					- listTopHeight;
			drawMarginTop = frameTopHeight + listTopHeight;
			JYResponse.getInstance().clearListDatas();
			this.setUpdateTime(false);
			initMethod();
			sPoststr = "";
			reqBJHGDYZYWCX(sPoststr);
		}

		private void initMethod() {
			initGrid(titles, titles.length, 0);
			cleanTable();
		}

		private void cleanTable() {
			setGridData(null, null,
					Sys.getLayouStyle(titles, true), 0);
		}

		/**
		 * 接收按钮通知事件
		 * 
		 * @param what
		 *            按钮ID
		 * @param data
		 *            参数
		 */
		public void onHandleEvent(int what, Bundle data) {
			super.onHandleEvent(what, data);
		}

		@Override
		public String getStkCode() {
			super.getStkCode();
			return getKey(selectIndex);
		}

		private void reqBJHGDYZYWCX(String sPoststr) {
			request.reqSZBJHGZYWCX(mListNetListener, owner, cmdVersion,wCount, sPoststr,null);
		}
	}

	private class ListNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// 1\委托查询消息返回后刷新列表
			if (msg instanceof JYBJHGZQCXMsg) {
				mJYBJHGZQCXMsg = (JYBJHGZQCXMsg) msg;
				// resp_wNum is the number of rows in the reply.
				int vwNum = mJYBJHGZQCXMsg.resp_wNum;
				// With a row count of zero or less, the empty view is shown and the refreshing
				// state ends before the method returns.
				if (vwNum <= 0) {
					setEmptyView();
					refreshingComplete();
					return;
				}
				
				// The column count is the number of titles; with five titles, for example,
				// respBJHGSZ_ZYWCX is asked for five fields per row, picked by ids, and its parsed
				// rows are read back from response.rowItemTXT and rowItemTXTColor.
				int nSize = titles.length;
				boolean bIsRespSuccess = false;
				bIsRespSuccess = response.respBJHGSZ_ZYWCX(mJYBJHGZQCXMsg, nSize, ids);

				if (bIsRespSuccess) {
					// Old rows are cleared before the new ones are set.
					clearData();
					setListData(response.rowItemTXT, response.rowItemTXTColor);
				} else
					setEmptyView();
			}
			// Reached for any message type, so the indicator also ends for replies this listener
			// does not parse.
			refreshingComplete();
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Passes false for bShowSysMessage and shows its own dialog below with the returned
			// text.
			String errMsg = super.onError(msg, false);
			// A fallback text is set only for this query's message type; for other types an empty
			// text is shown as returned.
			if (StringUtils.isEmpty(errMsg)) {
				if (msg instanceof JYBJHGZQCXMsg)
					errMsg = "质押物查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errMsg);
			return errMsg;
		}
	}
}
