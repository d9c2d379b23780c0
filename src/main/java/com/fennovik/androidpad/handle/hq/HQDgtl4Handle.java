/*
 * Four-cell chart pane for one page of the multi-stock view. onBind picks this page's codes and
 * markets and shows either the time-share or the K-line container in each cell. It then clears
 * both chart handles, sends one request per filled cell and starts a timer that repeats the
 * requests in the background during trade time. NetListener reads the cell number embedded in each
 * reply's message flag and hands the data to that cell's chart handle.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.view.View;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.DgtlFenShiView;
import com.fennovik.androidpad.view.DgtlKXianView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 多股同列的四格（hq_dgtl_4）：按 bundle 的 DGTL_CODES、DGTL_PAGE 取本屏的四只股票，分时模式下逐只请求分时走势（HQFS），
 * K线模式（DGTL_KXIAN）下请求日K线（HQKX），应答交给格中的 DgtlFenShiView / DgtlKXianView 画出；交易时间内定时刷新。
 */
public class HQDgtl4Handle extends ADefaultViewHandle {

	/** 四格的分时容器（也是其节点的框架名），K线容器在其后加 _kxian */
	private static final String[] CELLS = { "hq_row1_1", "hq_row1_2", "hq_row2_1", "hq_row2_2" };

	/**
	 * One timer per instance; onBind installs its listener and registers it with NetTimerMgr.
	 */
	private final NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ_DGTL", TimerInterval.HQ_TIME_INTERVAL,
			false);
	private final NetListener mNetListener = new NetListener();

	/**
	 * Per-cell code and market arrays, rebuilt on each onBind. A null code marks an empty cell.
	 */
	private String[] codes = new String[CELLS.length];
	private int[] markets = new int[CELLS.length];
	/**
	 * Mode read from DGTL_KXIAN. It also decides which replies are accepted.
	 */
	private boolean kxian;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		String[] all = bundle.getStringArray("DGTL_CODES");
		int[] allMarkets = bundle.getIntArray("DGTL_MARKETS");
		int page = bundle.getInt("DGTL_PAGE");
		kxian = bundle.getBoolean("DGTL_KXIAN");
		for (int i = 0; i < CELLS.length; i++) {
			// Cell i of page p takes entry p*4+i; for example, page 1, cell 2 takes index 6.
			// Indices past the array leave the cell empty, with market 0.
			int index = page * CELLS.length + i;
			codes[i] = all != null && index < all.length ? all[index] : null;
			markets[i] = allMarkets != null && index < allMarkets.length ? allMarkets[index] : 0;
			View fs = viewOf(CELLS[i]);
			View kx = viewOf(CELLS[i] + "_kxian");
			if (fs != null) {
				fs.setVisibility(kxian ? View.GONE : View.VISIBLE);
			}
			if (kx != null) {
				kx.setVisibility(kxian ? View.VISIBLE : View.GONE);
			}
			// Both chart handles are reset, including the hidden one, so the previous page's data
			// is cleared in both modes.
			DgtlFenShiView fsHandle = fenShi(i);
			if (fsHandle != null) {
				fsHandle.resetData();
			}
			DgtlKXianView kxHandle = kXian(i);
			if (kxHandle != null) {
				kxHandle.resetData();
			}
		}
		// The first request goes on the foreground queue. Timer requests pass the timer and use
		// the background queue.
		req(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				// Outside trade time the timer pauses, and no further requests go out from it.
				if (TimerInterval.duringTradeTime()) {
					timer.start();
					req(timer);
				} else {
					timer.pause();
				}
			}
		});
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
	}

	/**
	 * Finds a node by frame name below this view's own node.
	 */
	private ViewInfo node(String frame) {
		return AViewInfoMgr.getViewInfoByFrameName(viewInfo, frame);
	}

	private View viewOf(String frame) {
		ViewInfo vi = node(frame);
		return vi == null ? null : vi.getView();
	}

	private DgtlFenShiView fenShi(int cell) {
		ViewInfo vi = node(CELLS[cell]);
		return vi != null && vi.getHandle() instanceof DgtlFenShiView ? (DgtlFenShiView) vi.getHandle() : null;
	}

	private DgtlKXianView kXian(int cell) {
		ViewInfo vi = node(CELLS[cell] + "_kxian");
		return vi != null && vi.getHandle() instanceof DgtlKXianView ? (DgtlKXianView) vi.getHandle() : null;
	}

	/** 逐格请求；消息标识带格号，应答按它放回对应的格 */
	private void req(NetTimer t) {
		EMsgQueueType queueType = t == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		for (int i = 0; i < CELLS.length; i++) {
			// Empty cells send nothing; for example, a last page holding two codes makes two
			// requests.
			if (codes[i] == null || codes[i].length() == 0) {
				continue;
			}
			short market = (short) markets[i];
			if (kxian) {
				// The flag, hq_dgtl_kx_ or hq_dgtl_fs_ plus the cell number, is what lets
				// onSuccess route the reply back to its cell.
				HQServices.hq_kx(codes[i], 0, (short) Res.getDimen("hq_kx_type_day"), (short) Res.getDimen("hq_dgtl_kx_count"),
						market, mNetListener, queueType, EMsgLevel.normal, "hq_dgtl_kx_" + i,
						Res.getDimen("hq_kx_cmdversion"), this, t);
			} else {
				HQServices.hq_fs(codes[i], 0, 2, 0, market, mNetListener, queueType, EMsgLevel.normal, "hq_dgtl_fs_" + i,
						Res.getDimen("hq_fs_cmdversion"), this, t);
			}
		}
	}

	/**
	 * Returns the number after the prefix; for example, "hq_dgtl_fs_3" gives 3. A null flag,
	 * another prefix or a non-numeric tail gives -1.
	 */
	private static int cellOf(String flag, String prefix) {
		if (flag == null || !flag.startsWith(prefix)) {
			return -1;
		}
		try {
			return Integer.parseInt(flag.substring(prefix.length()));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// A time-share reply that arrives after a switch to K-line, or the reverse, fails the
			// mode check and is dropped.
			if (msg instanceof HQFSMsg && !kxian) {
				int cell = cellOf(msg.getMsgFlag(), "hq_dgtl_fs_");
				DgtlFenShiView handle = cell < 0 ? null : fenShi(cell);
				if (handle != null) {
					handle.setData((HQFSMsg) msg);
				}
			} else if (msg instanceof HQKXMsg && kxian) {
				int cell = cellOf(msg.getMsgFlag(), "hq_dgtl_kx_");
				DgtlKXianView handle = cell < 0 ? null : kXian(cell);
				if (handle != null) {
					handle.setData((HQKXMsg) msg);
				}
			}
		}
	}
}
