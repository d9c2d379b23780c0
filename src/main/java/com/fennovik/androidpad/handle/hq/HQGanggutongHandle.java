/*
 * Shows one page of quote rows for the market and type taken from the bundle, and keeps it
 * refreshed. Each request asks HQServices.hq_px for 20 rows starting at beginIndex, sorted by
 * pxField. PMHQNetListener turns the reply into hqData and colors and picks the highlighted row.
 * If no stock has been chosen yet, it writes the first row's stock into the bundle and rebinds the
 * right-hand pane. onBind sends the first request and registers a timer that re-requests only
 * during trade time. Row clicks and onResume update the bundle or the request state and ask again.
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
import com.fennovik.androidpad.view.adapter.GGTHQStockSLVAdapter;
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
 * 港股通 -- 港股
 */
public class HQGanggutongHandle extends HQListActivity {

	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private PMHQNetListener mNetListener = new PMHQNetListener();
	private HQPXMsg hqpx;
	private int temp;
	/**
	 * Shared by req, onResume and TimerListener; passing it to reqPX makes that request go to the
	 * background queue.
	 */
	private NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL, false);
	/**
	 * Column positions found in onBind: codeIndex is where title field 2 sits, and zsIndex is
	 * where field 4 sits. zsIndex stays -1 when no column has field 4.
	 */
	private int codeIndex = 0;
	private int zsIndex = -1;
	/**
	 * Empty means no stock chosen yet, which lets the first reply select row 0.
	 */
	private String selectedCode = "";
	
	private boolean mTimerIsABCLinkage = true;	
	
	@Override
	public void onBind(IContext oContext, Bundle bundle, ViewInfo curView) {
		super.onBind(oContext, bundle, curView);
		
		// Must be set before the HQViewControl title lookups below, because it picks the column
		// layout they return.
		MAIN_FLAG = 43;
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		hqSLVAdapter = (GGTHQStockSLVAdapter)super.hqSLVAdapter;
		selectedCode = "";
		beginIndex = 0;
		String[] tagString = HQViewControl.getDataTitles(MAIN_FLAG);
		// Each row array holds one slot more than there are titles, so 10 titles give rows of 11.
		dataLen = tagString.length + 1;
		showDataLen = dataLen; 
		TimerInterval.marketId = wMarketId;
		mTitleCurrentClickIndexStatus = 1;
		pxField = 8;
		// Sent with a null timer, so this first load uses the foreground queue.
		reqPX(null);
		timer.setListener(new TimerListener());
		NetTimerMgr.getInstance().addTimer(timer);// 添加定时任务
		int[] titleIndexs = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		// If a field id appears twice, the last matching column wins.
		for(int i = 0; i < titleIndexs.length; i++){
			if(titleIndexs[i] == 2){
				codeIndex = i;
			}else if(titleIndexs[i] == 4){
				zsIndex = i;
			}
		}
	}
	
	private class PMHQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg netMsg) {
			mProgressBar.isStop = true;
			hqpx = (HQPXMsg) netMsg;
			int lenght = hqpx.resp_wCount;
			if (lenght > 0) {
				// The total is updated only for a non-empty page with a positive total, so an
				// empty reply keeps the old total.
				if(hqpx.resp_wTotalCount > 0){
					setTotoalCount(hqpx.resp_wTotalCount);
				}
			}
			if (lenght <= 0) {
				// On an empty page, paging falls back to the previous start and the list is
				// cleared.
				beginIndex = lastBeginIndex;
				setDatas(new String[0][], new int[0][], 0);
				
				Sys.showMessages("没有行情数据!");
			} else {
				// Starts from the offset echoed back by the server rather than the local value.
				beginIndex = hqpx.req_wFrom;
				temp = lenght;
				hqData = new String[lenght][dataLen];
				colors = new int[lenght][showDataLen];
				// Fills hqData and colors, and returns the row whose code equals selectedCode, or
				// -1 if there is none.
				int clickIndex = HQViewControl.respHQPXQuery(hqpx,HQViewControl.getDataTitles(MAIN_FLAG).length,HQViewControl.getTitleIndexFields(MAIN_FLAG),(short)beginIndex,codeIndex,zsIndex,selectedCode,hqData, colors);
				// The first row is used only when nothing was ever selected. A selected code
				// missing from this page leaves clickIndex at -1.
				if(clickIndex == -1 && "".equals(selectedCode)){
					clickIndex = 0;
					selectedCode = hqpx.resp_pszCode_s[0];
					bundle.putShort("STOCK_MARKET", hqpx.resp_wMarketID_s[0]);
					bundle.putShort("STOCK_TYPE", hqpx.resp_wType_s[0]);
					bundle.putString("STOCK_CODE", hqpx.resp_pszCode_s[0]);
					// Full-width spaces are removed from the name before trimming.
					bundle.putString("STOCK_NAME", hqpx.resp_pszName_s[0].toString().replaceAll("　", "").trim());
					bundle.putString("STOCK_PRICE", "");
					ViewGuide.reBindView("base_frame_content_right", mBundle);
				}
				hqSLVAdapter = (GGTHQStockSLVAdapter)hqSLVAdapter;
				hqSLVAdapter.setSelectedPosition(clickIndex);
				setDatas(hqData, colors, beginIndex);
				notifyStockChange();
			}
		}

		@Override
		public String onError(ANetMsg netMsg, boolean isReturnDataNull) {
			String respCode = super.onError(netMsg, isReturnDataNull);
			// The progress flag is cleared on failure too, so the indicator does not keep running.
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
					// Each tick outside trade time pauses the timer, and a later tick during trade
					// time restarts it before requesting.
					if (TimerInterval.duringTradeTime()) {		
						timer.start();
						reqPX(timer);
					} else {
						timer.pause();
					}					
		}
	}

	/**真实的请求
	 * @param timer
	 */
	private void reqPX(NetTimer timer) {
		EMsgQueueType queueType = EMsgQueueType.foreground;
		if (timer != null) {
			queueType = EMsgQueueType.background;
		}else{
			queueType = EMsgQueueType.foreground;
		}
		// The progress bar is shown only when its window is absent or hidden, so repeated requests
		// do not stack it.
		if (mProgressBar != null && (mProgressBar.mPWindow == null || !mProgressBar.mPWindow.isShowing())) {
			mProgressBar.showProgressBar(mBundle, CA.getView("base_frame_left_content"), 100,
					CA.getScreenHeight() - 120);
		}	
		pSZBKCode = "";
		// Always asks for 20 rows from beginIndex, sending mTitleCurrentClickIndexStatus as a
		// byte.
		HQServices.hq_px(wMarketId, wType, pxField, (byte) mTitleCurrentClickIndexStatus, (short) beginIndex, (short) 20, pSZBKCode, mNetListener, queueType,
				EMsgLevel.normal, "hq_px", cmdVersion, this, timer);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		super.onItemClick(arg0, arg1, arg2, arg3);
		mTimerIsABCLinkage = false;		
		
		if (this.hqpx != null) {
			// The list's tag holds the last highlighted row view, whose background is restored
			// before the new row is marked.
			if(slv_hq.lv.getTag()!= null){
				((View)slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
			}
			arg1.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
			slv_hq.lv.setTag(arg1);
			// arg2 indexes the arrays of the latest reply, so it holds only while the list shows
			// that reply's rows.
			selectedCode = hqpx.resp_pszCode_s[arg2];
			bundle.putShort("STOCK_MARKET",hqpx.resp_wMarketID_s[arg2]);
			bundle.putShort("STOCK_TYPE",hqpx.resp_wType_s[arg2]);
			bundle.putString("STOCK_CODE",hqpx.resp_pszCode_s[arg2]);
			bundle.putString("STOCK_NAME",hqpx.resp_pszName_s[arg2].toString().replaceAll("　", "").trim());
			bundle.putString("STOCK_PRICE", "");
			// The right pane is rebound 60 ms later rather than inside the click.
			handler.postDelayed(new Runnable() {
				public void run() {
					ViewGuide.reBindView("base_frame_content_right",mBundle);
					notifyStockChange();
				}
			}, 60);
		}

	}

	/**
	 * 重写基类
	 */
	protected void req() {
		reqPX(timer);
	}

	/**
	 * 重写基类
	 */
	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		// Old market and type are kept so that a change in the bundle triggers reSet before the
		// new request.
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

	/**
	 * 重写基类
	 */
	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
}
