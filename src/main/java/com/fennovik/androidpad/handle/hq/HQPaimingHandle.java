/*
 * Ranking list base class. onBind resolves the market, type, sort field and column layout from the
 * bundle and the subclass hooks. It then clears the list, sends a foreground hq_px request and
 * starts a refresh timer. Each reply goes through onPXData, which fills the rows and sets the
 * selected position; when nothing is selected yet, it picks row 0 for the right pane. Row clicks
 * copy that row's stock into the bundle through putStock and rebind a right-side frame.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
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
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 排名列表（listview_hq，MAIN_FLAG 4）：按 bundle 的 STOCK_MARKET、STOCK_TYPE、STOCK_SORT 请求行情排序（HQServices.hq_px），
 * 每页 20 行，点表头换排序，交易时间内定时刷新；点一行把该股票显示到右边（base_frame_content_right）。
 * <p>
 * 指数、港股、全球指数、外汇、板块成分、期货列表继承本类，只换 MAIN_FLAG、缺省市场和请求。
 */
public class HQPaimingHandle extends HQListActivity {

	protected ProgressBar mProgressBar = ProgressBar.getInstance(true);
	protected final NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL, false);
	private final PXNetListener mNetListener = new PXNetListener();
	/** 本页的应答 */
	protected HQPXMsg hqpx;
	/**
	 * Column positions of the code and change-percent fields, found in onBind. A zsIndex of -1
	 * means there is no change-percent column.
	 */
	protected int codeIndex = 0;
	protected int zsIndex = -1;
	/**
	 * Code of the row shown on the right. "" means nothing is selected yet, which lets onPXData
	 * auto-select row 0.
	 */
	protected String selectedCode = "";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// MAIN_FLAG decides the titles and fields read below, so it must be set first.
		MAIN_FLAG = getMainFlag();
		// STOCK_MARKET may hold an int or a short, depending on which handle wrote it, which is
		// why the value is converted.
		wMarketId = bundle.containsKey("STOCK_MARKET") ? CommonUtil.toShort(bundle.get("STOCK_MARKET"))
				: getDefaultMarket();
		wType = bundle.containsKey("STOCK_TYPE") ? CommonUtil.toShort(bundle.get("STOCK_TYPE")) : getDefaultType();
		// 其他页面留在 bundle 中、不属于本列表的市场换成缺省市场
		if ((wMarketId == 0 && wType == 0) || !acceptMarket(wMarketId, wType)) {
			wMarketId = getDefaultMarket();
			wType = getDefaultType();
		}
		int sort = bundle.getInt("STOCK_SORT");
		// A missing or zero STOCK_SORT gives sort field 8.
		pxField = (byte) (sort > 0 ? sort : 8);
		mTitleCurrentClickIndexStatus = 1;
		selectedCode = "";
		hqpx = null;
		reSet();
		String[] titles = HQViewControl.getDataTitles(MAIN_FLAG);
		dataLen = showDataLen = titles.length + 1;
		// This is a static shared field, so the most recently bound list sets it.
		TimerInterval.marketId = wMarketId;
		int[] fields = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		codeIndex = 0;
		zsIndex = -1;
		// If a field appears twice, the later position wins. Without a code field, codeIndex stays
		// 0.
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] == HQViewControl.FIELD_CODE) {
				codeIndex = i;
			} else if (fields[i] == HQViewControl.FIELD_ZDF) {
				zsIndex = i;
			}
		}
		// 没有右边个股行情的页面让列表占满内容区
		ViewZoomMgr.getInstance().setLeftView(!hasRightView());
		setDatas(new String[0][], new int[0][], 0);
		reqPX(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				if (TimerInterval.duringTradeTime()) {
					timer.start();
					reqPX(timer);
				} else {
					timer.pause();
				}
			}
		});
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
	}

	/** 表头类型 */
	protected int getMainFlag() {
		// A missing or 0 MAIN_FLAG means the plain ranking list, flag 4.
		int flag = mBundle.getInt("MAIN_FLAG");
		return flag == 0 ? 4 : flag;
	}

	/** bundle 中没有市场时的缺省市场：沪深 */
	protected short getDefaultMarket() {
		return 3;
	}

	/** bundle 中没有类别时的缺省类别：A 股 */
	protected short getDefaultType() {
		return 1;
	}

	/** bundle 中的市场和类别是否属于本列表 */
	protected boolean acceptMarket(short marketId, short type) {
		return true;
	}

	/** 板块代码，空串为不按板块 */
	protected String getBKCode() {
		return "";
	}

	/** 页面右边是否有个股行情 */
	protected boolean hasRightView() {
		return true;
	}

	/** 没有数据时的提示 */
	protected String getEmptyMessage() {
		return "没有行情数据!";
	}

	private void showProgress() {
		if (mProgressBar != null && (mProgressBar.mPWindow == null || !mProgressBar.mPWindow.isShowing())) {
			mProgressBar.showProgressBar(mBundle, CA.getView("base_frame_left_content"), 100,
					CA.getScreenHeight() - 120);
		}
	}

	/** 请求一页；有定时器时走后台队列 */
	protected void reqPX(NetTimer t) {
		// Passing a timer marks a refresh: it uses the background queue and shows no progress bar.
		EMsgQueueType queueType = t == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		if (t == null) {
			showProgress();
		}
		pSZBKCode = getBKCode();
		// The order byte comes from mTitleCurrentClickIndexStatus, which is reset to 1 on each
		// bind. beginIndex and PAGE_SIZE select the page.
		HQServices.hq_px(wMarketId, wType, pxField, (byte) mTitleCurrentClickIndexStatus, (short) beginIndex,
				(short) PAGE_SIZE, pSZBKCode, mNetListener, queueType, EMsgLevel.normal, "hq_px", cmdVersion, this, t);
	}

	/** 显示一页排序应答 */
	protected void onPXData(HQPXMsg msg) {
		mProgressBar.isStop = true;
		int count = msg.resp_wCount;
		// An empty reply undoes the page move by restoring lastBeginIndex. The empty message
		// appears only when no reply has been shown since the last bind.
		if (count <= 0) {
			beginIndex = lastBeginIndex;
			if (hqpx == null) {
				setDatas(new String[0][], new int[0][], 0);
				Sys.showMessages(getEmptyMessage());
			} else {
				refreshComplete();
			}
			return;
		}
		hqpx = msg;
		// A zero total leaves the previously set total in place.
		if (msg.resp_wTotalCount > 0) {
			setTotoalCount(msg.resp_wTotalCount);
		}
		// The row offset is taken from the request echoed in the reply, not from the current
		// beginIndex.
		beginIndex = msg.req_wFrom;
		String[][] data = new String[count][dataLen];
		int[][] color = new int[count][showDataLen];
		int clickIndex = HQViewControl.respHQPXQuery(msg, HQViewControl.getDataTitles(MAIN_FLAG).length,
				HQViewControl.getTitleIndexFields(MAIN_FLAG), (short) beginIndex, codeIndex, zsIndex, selectedCode,
				data, color);
		// 还没有选中的股票时选第一行，并把它显示到右边
		if (clickIndex == -1 && "".equals(selectedCode) && hasRightView()) {
			// Row 0 is written into the bundle before the right pane is rebound, so the pane shows
			// this stock.
			clickIndex = 0;
			putStock(0);
			ViewGuide.reBindView("base_frame_content_right", mBundle);
		}
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setSelectedPosition(clickIndex);
		}
		setDatas(data, color, beginIndex);
		notifyStockChange();
	}

	/** 把本页第 i 行的股票写入 bundle */
	protected void putStock(int i) {
		// Requires hqpx to be set and i to be below resp_wCount. onItemClick checks this; onPXData
		// passes 0 only after a non-empty reply.
		selectedCode = hqpx.resp_pszCode_s[i];
		bundle.putShort("STOCK_MARKET", hqpx.resp_wMarketID_s[i]);
		bundle.putShort("STOCK_TYPE", hqpx.resp_wType_s[i]);
		bundle.putString("STOCK_CODE", hqpx.resp_pszCode_s[i]);
		// Full-width spaces are removed and the ends trimmed before the name is stored.
		bundle.putString("STOCK_NAME", hqpx.resp_pszName_s[i].replaceAll("　", "").trim());
		bundle.putString("STOCK_PRICE", "");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Clicks before the first reply, or outside the current page's rows, are ignored.
		if (hqpx == null || position < 0 || position >= hqpx.resp_wCount) {
			return;
		}
		// The list's tag holds the last highlighted row view, so its background is restored before
		// the new row is marked.
		if (slv_hq != null && slv_hq.lv.getTag() != null) {
			((View) slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
		}
		view.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
		if (slv_hq != null) {
			slv_hq.lv.setTag(view);
		}
		putStock(position);
		// 没有右边个股行情时只让右侧菜单（买卖、加自选）指向这只股票
		final String frame = hasRightView() ? "base_frame_content_right" : "base_frame_content_right_menu";
		// The rebind and the stock-change notice run on the handler 60 ms after the click.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewGuide.reBindView(frame, mBundle);
				notifyStockChange();
			}
		}, 60);
	}

	@Override
	protected void req() {
		reqPX(null);
	}

	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Returning to the list refreshes quietly through the background queue, without the
		// progress bar.
		reqPX(timer);
	}

	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class PXNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQPXMsg) {
				onPXData((HQPXMsg) msg);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Stopping the progress bar and ending the refresh keeps the list from staying in a
			// loading state after a failed reply.
			String err = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			refreshComplete();
			return err;
		}
	}
}
