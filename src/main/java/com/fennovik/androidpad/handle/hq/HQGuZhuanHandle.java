/*
 * Shows one page of quote rows for the market and type in the bundle, 20 rows from beginIndex,
 * sorted by pxField through HQServices.hq_px. Replies arrive in ZSHQNetListener, which fills
 * hqData and colors and selects the first stock when none was chosen. On the first empty reply it
 * asks once more before showing an empty list. onBind starts the load and registers a timer that
 * re-requests only during trade time. Clicks and onResume update the bundle or the request state
 * and ask again.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.view.adapter.SysInfo;
import com.fennovik.androidpad.widget.HQListActivity;
import com.fennovik.androidpad.widget.HQViewControl;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 股转
 */
public class HQGuZhuanHandle extends HQListActivity {

	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private ZSHQNetListener mNetListener = new ZSHQNetListener();
	private HQPXMsg hqpx;
	private int temp;
	private NetTimer timer = NetTimer.createTimer(this,"TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL,false);
	private int codeIndex = 0;
	private int zsIndex = -1;
	private String selectedCode = "";
	/**
	 * Counts retries after an empty reply. It is never reset, so only the first empty reply in
	 * this instance's life triggers a retry.
	 */
	private int reqIndex = 0;
	
	private boolean mTimerIsABCLinkage = true;	
	
	@Override
	public void onBind(IContext oContext, Bundle bundle, ViewInfo curView) {
		super.onBind(oContext, bundle, curView);
		// MAIN_FLAG is not assigned here, so the title lookups below use whatever value it already
		// holds.
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		mTitleCurrentClickIndexStatus = 1;
		selectedCode = "";
		beginIndex = 0;
		String[] tagString = HQViewControl.getDataTitles(MAIN_FLAG);
		dataLen = tagString.length + 1;
		showDataLen = dataLen; 
		TimerInterval.marketId = wMarketId;
		pxField = 8;
		
		// A null timer sends this first request on the foreground queue.
		reqPX(null);
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);// 添加定时任务
		int[] titleIndexs = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		// Records the columns holding field ids 2 and 4. zsIndex stays -1 if there is no column
		// for field 4.
		for(int i = 0; i < titleIndexs.length; i++){
			if(titleIndexs[i] == 2){
				codeIndex = i;
			}else if(titleIndexs[i] == 4){
				zsIndex = i;
			}
		}
	}
	
	private class ZSHQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg netMsg) {
			mProgressBar.isStop = true;
			hqpx = (HQPXMsg) netMsg;
			int lenght = hqpx.resp_wCount;
			if (lenght > 0) {
				if (hqpx.resp_wTotalCount > 0) {
					setTotoalCount(hqpx.resp_wTotalCount);
				}
			}
			if (lenght <= 0) {
				// The start falls back to the previous offset. The first empty reply re-requests
				// through req, and later ones clear the list.
				beginIndex = lastBeginIndex;
				if(reqIndex == 0){
					reqIndex++;
					req();
				}else{
					setDatas(new String[0][], new int[0][], 0);
					Sys.showMessages("暂无股转行情列表数据!");
				}
			} else {
				beginIndex = hqpx.req_wFrom;
				temp = lenght;
				hqData = new String[lenght][dataLen];
				colors = new int[lenght][showDataLen];
				// Fills hqData and colors, and returns the row index matching selectedCode, or -1.
				int clickIndex = HQViewControl.respHQPXQuery(hqpx, HQViewControl.getDataTitles(MAIN_FLAG).length, HQViewControl.getTitleIndexFields(MAIN_FLAG), (short) beginIndex, codeIndex, zsIndex, selectedCode, hqData, colors);
				// Only when no stock was ever chosen does the first row's stock go into the
				// bundle, with its name unstripped.
				if(clickIndex == -1 && "".equals(selectedCode)){
					selectedCode = hqpx.resp_pszCode_s[0];
					bundle.putShort("STOCK_MARKET", hqpx.resp_wMarketID_s[0]);
					bundle.putShort("STOCK_TYPE", hqpx.resp_wType_s[0]);
					bundle.putString("STOCK_CODE", hqpx.resp_pszCode_s[0]);
					bundle.putString("STOCK_NAME", hqpx.resp_pszName_s[0]);
					bundle.putString("STOCK_PRICE", "");
					ViewGuide.reBindView("base_frame_content_right", mBundle);
				}
				// Clears the adapter's selected position after each successful reply.
				hqSLVAdapter.setSelectedPosition(-1);
				hqSLVAdapter.setSelectedPosition(-1);
				setDatas(hqData, colors, beginIndex);
				notifyStockChange();
			}
		}

		@Override
		public String onError(ANetMsg netMsg, boolean isReturnDataNull) {
			String respCode = super.onError(netMsg, isReturnDataNull);
			// The progress flag is cleared on failure as well as on success.
			mProgressBar.isStop = true;
			refreshComplete();
			return respCode;
		}
	}

	/**
	 * 定时刷新
	 */
	private class TimerListener implements INetTimerListener {
		@Override
		public void onTime() {
			// Outside trade time each tick pauses the timer; during trade time it is restarted and
			// a background request is sent.
			if (TimerInterval.duringTradeTime()) {
				timer.start();
				reqPX(timer);
			} else {
			timer.pause();
		}
		}
	}

	private void reqPX(NetTimer timer) {
		EMsgQueueType queueType = EMsgQueueType.foreground;
		if (timer != null) {
			queueType = EMsgQueueType.background;
		} else {
			queueType = EMsgQueueType.foreground;
		}
		// Shown only when no progress window is visible, so overlapping requests reuse one
		// indicator.
		if (mProgressBar != null
				&& (mProgressBar.mPWindow == null || !mProgressBar.mPWindow
						.isShowing())) {
			mProgressBar.showProgressBar(mBundle,
					CA.getView("base_frame_left_content"),
					100,
					CA.getScreenHeight() - 120);
		}
		pSZBKCode = "";
		// Page size is fixed at 20 rows, starting at beginIndex.
		HQServices.hq_px(wMarketId, wType, pxField,
				(byte) mTitleCurrentClickIndexStatus, (short) beginIndex,
				(short) 20, pSZBKCode, mNetListener, queueType,
				EMsgLevel.normal, "hq_px", cmdVersion, this, timer);
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Unlike the base class path, super.onItemClick is not called, and any exception is
		// printed and swallowed.
		try {
			mTimerIsABCLinkage = false;		
			
			if (this.hqpx != null) {
				// The tag keeps the previously highlighted row view so its background can be
				// restored.
				if(slv_hq.lv.getTag()!= null){
					((View)slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
				}
				arg1.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				slv_hq.lv.setTag(arg1);
				// arg2 indexes the latest reply's arrays and matches the list only while it shows
				// that reply.
				selectedCode = hqpx.resp_pszCode_s[arg2];
				bundle.putShort("STOCK_MARKET",hqpx.resp_wMarketID_s[arg2]);
				bundle.putShort("STOCK_TYPE",hqpx.resp_wType_s[arg2]);
				bundle.putString("STOCK_CODE",hqpx.resp_pszCode_s[arg2]);
				bundle.putString("STOCK_NAME",hqpx.resp_pszName_s[arg2]);
				bundle.putString("STOCK_PRICE", "");
				// The right-hand pane is rebound and listeners are notified 60 ms after the click.
				handler.postDelayed(new Runnable() {
					public void run() {
						ViewGuide.reBindView("base_frame_content_right",mBundle);
						notifyStockChange();
					}
				}, 60);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void req() {
		// Passing the timer puts refreshes on the background queue.
		reqPX(timer);
	}

	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		// Previous values are kept so that a change of market or type in the bundle calls reSet
		// before requesting again.
		int tempMarketId = wMarketId;
		int tempType = wType;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		SysInfo.closePopupWindow();
		super.onResume();
		if (tempMarketId != wMarketId || tempType != wType) {
			reSet();
		}
		reqPX(timer);
	}

	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
}
