/*
 * Shows a paged list of sector quotes for one sector code, requesting rows from the quote service
 * and filling the inherited list from each reply. onBind and onResume both read market, type and
 * sector code from the bundle, defaulting the code to "01", and then call reqPX. reqPX shows a
 * progress bar and asks for 20 rows from beginIndex with the current sort field and direction.
 * Replies arrive in BKHQNetListener, which turns them into row strings and colours; an empty reply
 * triggers one retry and then shows an empty list. Tapping a row stores that row's market, code
 * and name in the bundle and switches the main content to a sector view.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.ViewZoomMgr;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.view.adapter.SysInfo;
import com.fennovik.androidpad.widget.HQListActivity;
import com.fennovik.androidpad.widget.HQViewControl;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.mobileprotocol.hq.HQBKMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.HQServices;

public class HQBanKuaiHandle extends HQListActivity {
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private BKHQNetListener mNetListener = new BKHQNetListener();
	/**
	 * Latest reply; onItemClick reads its arrays by list position, so positions must match the
	 * rows built from this reply.
	 */
	private HQBKMsg hqpx;
	/**
	 * Position of the title whose field id is 2; if several titles match, the last one wins.
	 */
	private int codeIndex = 0;
	private String bankuaiCode = "";
	/**
	 * Counts retries after empty replies; nothing in this class resets it, so after the first
	 * retry every later empty reply clears the list.
	 */
	private int reqIndex = 0;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		bankuaiCode = bundle.getString("BANKUAI_CODE");
		if(TextUtils.isEmpty(bankuaiCode)){
			bankuaiCode = "01";
		}
		// 在初始化数据获取前必须先把标题获取了
		mTitleCurrentClickIndexStatus = 1;// 初始为1
		beginIndex = 0;

		String[] titles = HQViewControl.getDataTitles(MAIN_FLAG);
		// Each row gets one cell per title plus one extra, for both the data and the colour
		// arrays.
		dataLen = showDataLen = titles.length + 1;
		TimerInterval.marketId = wMarketId;
		ViewZoomMgr.getInstance().setLeftView(true);
		reqPX(null);
		int indexFields[] = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		for (int index_ = 0; index_ < indexFields.length; index_++) {
			if (indexFields[index_] == 2) {
				codeIndex = index_;
			}
		}
	}

	private void reqPX(NetTimer param) {
		// Shows the progress bar only when its window is absent or hidden, so repeated requests do
		// not open a second one.
		if (mProgressBar != null
				&& (mProgressBar.mPWindow == null || !mProgressBar.mPWindow
						.isShowing())) {
			mProgressBar.showProgressBar(mBundle,
					CA.getView("base_frame_left_content"), 100,
					CA.getScreenHeight() - 120);
		}
		pSZBKCode = "";
		System.out.println("beginIndex px" + beginIndex);
		// Requests 20 rows starting at beginIndex; the key string joins "HQ_BK_INIT" and the code,
		// e.g. "HQ_BK_INIT:01".
		HQServices.hq_bk(3, NumberUtils.toInt(bankuaiCode), pxField,
				(byte) mTitleCurrentClickIndexStatus, (short) beginIndex, 20,
				bankuaiCode, mNetListener, EMsgLevel.normal,
				String.format("%s:%s", "HQ_BK_INIT", bankuaiCode), 1, null,
				null);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int pos,
			long arg3) {
		// Taps that arrive before the first reply are ignored.
		if(hqpx == null){
			return;
		}
		bundle.putInt("MAIN_FLAG", 3);
		bundle.putShort("STOCK_MARKET", hqpx.resp_wMarketID_s[pos]);
		bundle.putShort("STOCK_TYPE", (short) -1);
		bundle.putString("BK_CODE", hqpx.resp_pszCode_s[pos]);
		bundle.putString("BK_NAME", hqpx.resp_pszName_s[pos]);
		bundle.putInt("cmd_verion", 5);
		// Replaces the whole "base_frame_content", not just the left pane.
		ViewGuide.replaceViewToOtherByFlag("base_frame_content",
				"KEY_VIEW_FLAG_BANKUAI", bundle);
	}

	@Override
	protected void req() {
		reqPX(null);
	}

	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		// Keeps the old market and type so the list is reset only when the bundle changed them.
		int oldMarketId = wMarketId;
		int oldType = wType;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		bankuaiCode = bundle.getString("BANKUAI_CODE");
		if(TextUtils.isEmpty(bankuaiCode)){
			bankuaiCode = "01";
		}
		SysInfo.closePopupWindow();
		super.onResume();
		if (oldMarketId != wMarketId || oldType != wType) {
			reSet();
		}
		// Requests even when nothing changed, so every resume refreshes the data.
		reqPX(null);
	}

	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class BKHQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(final ANetMsg msg) {
			// The progress bar is stopped on both success and error.
			mProgressBar.isStop = true;
			hqpx = (HQBKMsg) msg;
			int len = hqpx.resp_wCount;
			System.out.println(len);

			// The total count is updated only when rows arrived and the reported total is
			// positive.
			if (len > 0 && hqpx.resp_wTotalCount > 0) {
				setTotoalCount(hqpx.resp_wTotalCount);
			}
			System.out.println("req beginIndex" + beginIndex);
			if (len <= 0) {
				// On an empty page the start index goes back to the last one; the first time, one
				// more request is sent, and after that the list is cleared with empty arrays.
				beginIndex = lastBeginIndex;
				if(reqIndex == 0){
					reqIndex++;
					req();
				}else{
					String[][] hqData = new String[0][];
					int[][]colors = new int[0][];
					setDatas(hqData, colors, 0);
					System.out.println("暂无指数行情列表数据!");
				}
			} else {
				// Takes the start index from the request echoed in the reply, so the shown offset
				// matches what was fetched.
				beginIndex = hqpx.req_wFrom;
				hqData = new String[len][dataLen];
				colors = new int[len][showDataLen];
				HQViewControl.respHQBKQuery(hqpx,
						HQViewControl.getDataTitles(MAIN_FLAG).length,
						HQViewControl.getTitleIndexFields(MAIN_FLAG), hqData,
						colors);
				// Clears the selection because row positions now point at new data.
				hqSLVAdapter.setSelectedPosition(-1);
				setDatas(hqData, colors, beginIndex);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String onErrorMsg = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			// Ends the refresh state on error; the success path does not call refreshComplete
			// here.
			refreshComplete();
			return onErrorMsg;
		}
	}

}
