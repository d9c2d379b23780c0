/*
 * Lists quotes for the recently viewed stock codes in viewing order, with the right panel showing
 * the selected one. onBind fixes the page flag and sort, finds the code and change-percent
 * columns, clears the table, sends a first request and starts a refresh timer that requests only
 * during trading time. Each request stamps a new flag and the listener drops replies whose flag
 * differs, so only the latest request updates the table. A row click, or when nothing is selected
 * the first row of a reply, writes that stock to the bundle and rebinds the right panel.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.view.adapter.SysInfo;
import com.fennovik.androidpad.widget.HQListActivity;
import com.fennovik.androidpad.widget.HQViewControl;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 最新浏览列表（listview_hq，MAIN_FLAG 1）：最近看过的股票（LishiliulanStockCodesUtil，右边个股行情每显示一只就记入）的行情，
 * 经自选查询（HQServices.hq_zx）一页 20 只请求，交易时间内定时刷新；点一行显示到右边。
 */
public class HQZuixinliulanHandle extends HQListActivity {

	private final ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private final NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ", TimerInterval.HQ_TIME_INTERVAL, false);
	private final HQNetListener mNetListener = new HQNetListener();
	/**
	 * Last reply that had rows; clicks read stock fields from it, so it stays null until such a
	 * reply arrives.
	 */
	private HQZXMsg hqzx;
	/**
	 * Column positions of the code and change-percent fields, found in onBind; zsIndex stays -1
	 * when no such column exists.
	 */
	private int codeIndex = 0;
	private int zsIndex = -1;
	/**
	 * Code of the stock shown on the right; empty means none, which lets the next reply select row
	 * 0.
	 */
	private String selectedCode = "";
	/** 最新请求的标识，旧请求的应答丢弃 */
	private String lastReqFlag = "hq_lsll_";

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Set after super.onBind and before the titles and fields below are looked up, since both
		// lookups are keyed by it.
		MAIN_FLAG = 1;
		// 按浏览先后，不排序
		pxField = 0;
		mTitleCurrentClickIndexStatus = 1;
		// 右边显示着的股票（看过的股票都在最新浏览中）保持选中
		String code = bundle.getString("STOCK_CODE");
		selectedCode = code == null ? "" : code;
		hqzx = null;
		// Cleared so a click before the new reply is ignored by the null check in onItemClick.
		reSet();
		String[] titles = HQViewControl.getDataTitles(MAIN_FLAG);
		// Data and color rows are one column wider than the title count.
		dataLen = showDataLen = titles.length + 1;
		int[] fields = HQViewControl.getTitleIndexFields(MAIN_FLAG);
		// If a field appears twice, its last position wins.
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] == HQViewControl.FIELD_CODE) {
				codeIndex = i;
			} else if (fields[i] == HQViewControl.FIELD_ZDF) {
				zsIndex = i;
			}
		}
		// Empties the table until the first reply arrives.
		setDatas(new String[0][], new int[0][], 0);
		reqZX(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				// During trading time the timer is restarted and a background request sent;
				// outside it the timer is paused.
				if (TimerInterval.duringTradeTime()) {
					timer.start();
					reqZX(timer);
				} else {
					timer.pause();
				}
			}
		});
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
	}

	private void reqZX(NetTimer t) {
		// The codes are comma separated; their count becomes the total used for paging.
		String codes = LishiliulanStockCodesUtil.getInstance().getCodes();
		if (TextUtils.isEmpty(codes)) {
			setDatas(new String[0][], new int[0][], 0);
			// Only user-driven requests show the empty message, so timer ticks stay silent.
			if (t == null) {
				Sys.showMessages("没有最新浏览的股票!");
			}
			return;
		}
		setTotoalCount(codes.split(",").length);
		EMsgQueueType queueType = t == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		// The progress bar appears for user-driven requests only, and not again while its window
		// is already showing.
		if (t == null && (mProgressBar.mPWindow == null || !mProgressBar.mPWindow.isShowing())) {
			mProgressBar.showProgressBar(mBundle, CA.getView("base_frame_left_content"), 100,
					CA.getScreenHeight() - 120);
		}
		// A fresh flag from the current time marks this as the latest request; replies to earlier
		// ones fail the flag check in onSuccess.
		lastReqFlag = "hq_lsll_" + CommonUtil.getTime();
		HQServices.hq_zx((short) PAGE_SIZE, codes, pxField, (byte) mTitleCurrentClickIndexStatus, (short) beginIndex,
				"-1", mNetListener, queueType, EMsgLevel.normal, lastReqFlag, cmdVersion, this, t);
	}

	private void putStock(int i) {
		// Copies row i of the last reply into the bundle and remembers it as selected; the name
		// loses full-width spaces.
		selectedCode = hqzx.resp_pszCode_s[i];
		bundle.putShort("STOCK_MARKET", hqzx.resp_wMarketID_s[i]);
		bundle.putShort("STOCK_TYPE", hqzx.resp_wType_s[i]);
		bundle.putString("STOCK_CODE", hqzx.resp_pszCode_s[i]);
		bundle.putString("STOCK_NAME", hqzx.resp_pszName_s[i].replaceAll("　", "").trim());
		bundle.putString("STOCK_PRICE", "");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Clicks before any reply or beyond the reply's row count are ignored.
		if (hqzx == null || position < 0 || position >= hqzx.resp_wCount) {
			return;
		}
		// The ListView's tag holds the previously highlighted row view; its background is reset
		// before the new row is highlighted and stored there.
		if (slv_hq != null && slv_hq.lv.getTag() != null) {
			((View) slv_hq.lv.getTag()).setBackgroundDrawable(bitmap);
		}
		view.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
		if (slv_hq != null) {
			slv_hq.lv.setTag(view);
		}
		putStock(position);
		// The right panel is rebound 60 ms later on the handler, not inside the click.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewGuide.reBindView("base_frame_content_right", mBundle);
				notifyStockChange();
			}
		}, 60);
	}

	@Override
	protected void req() {
		reqZX(null);
	}

	@Override
	public void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Resuming refreshes through the timer path, so no progress bar or empty message appears.
		reqZX(timer);
	}

	@Override
	public void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private class HQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Any reply not carrying the latest request's flag is dropped.
			if (!(msg instanceof HQZXMsg) || !TextUtils.equals(lastReqFlag, msg.getMsgFlag())) {
				return;
			}
			mProgressBar.isStop = true;
			HQZXMsg m = (HQZXMsg) msg;
			int count = m.resp_wCount;
			// An empty page restores the previous start index and keeps the current table; the
			// table is cleared only if nothing has loaded yet.
			if (count <= 0) {
				beginIndex = lastBeginIndex;
				refreshComplete();
				if (hqzx == null) {
					setDatas(new String[0][], new int[0][], 0);
				}
				return;
			}
			// hqzx is replaced only by replies that have rows.
			hqzx = m;
			beginIndex = m.req_wFrom;
			String[][] data = new String[count][dataLen];
			int[][] color = new int[count][showDataLen];
			// Fills data and color and returns the row matching selectedCode; -1 is treated as no
			// match.
			int clickIndex = HQViewControl.respHQZXQuery(m, HQViewControl.getDataTitles(MAIN_FLAG).length,
					HQViewControl.getTitleIndexFields(MAIN_FLAG), (short) beginIndex, codeIndex, zsIndex, selectedCode,
					data, color);
			// With nothing selected, row 0 is selected and shown on the right; a selected code
			// missing from this page leaves -1, so no row is highlighted.
			if (clickIndex == -1 && "".equals(selectedCode)) {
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

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String err = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			refreshComplete();
			return err;
		}
	}
}
