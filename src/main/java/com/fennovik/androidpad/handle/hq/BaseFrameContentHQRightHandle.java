/*
 * Shows the quote pages of one stock and keeps them updated. onBind takes the stock from the
 * bundle, or a fallback when none is given, restores the page and K-line period from the bundle,
 * builds or reuses the charts and starts a timer. showPage switches frames and tabs and calls
 * request. request sends the requests for the current page, tagged "hq_right_" plus the code.
 * NetListener drops replies whose tag does not match the current stock; it passes the rest to the
 * top child handle and draws them into the chart or detail list. Tabs, flings and the F10 child
 * all change page through onViewChangeListener or showPage.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.JYTimer;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.ViewZoomMgr;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.view.DgtlKXianView;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 个股行情右栏（baseframe_content_hq_right）：当前股票（bundle 的 STOCK_CODE、STOCK_MARKET、STOCK_TYPE）的分时、K线、
 * 明细、F10 四页。本控制器按当前页请求行情（分时综合 HQFSZH、K线综合 HQKXZH、分笔 HQFB；期货用 HQQHFSZH、HQQHKXZH），
 * 把应答交给行情头（hq_right_top_layout 中的 HQRightContentTopHandle），在各页的框架中画分时图、K线图和明细表；
 * F10 页由 hq_right_f10_layout 中的 HQRightContentF10Handle 自己请求。
 * <p>
 * 页签或在图上左右滑动换页（页号存在 bundle 的 HQ_VIEW_TYPE），双击图放大/还原右栏；交易时间内定时刷新。
 * 看过的股票记入最新浏览。
 */
public class BaseFrameContentHQRightHandle extends ADefaultViewHandle {

	/** 子页面左右滑动时通知右栏换页 */
	public interface OnViewChangeListener {
		void onViewChange(Const.ViewType currentViewType, Const.FangXiangType fxType);
	}

	/**
	 * PAGES, TAB_IDS and FRAMES are parallel arrays: a page's index selects its tab and frame, and
	 * the same index is stored in the bundle as HQ_VIEW_TYPE.
	 */
	private static final Const.ViewType[] PAGES = { Const.ViewType.FENSHI, Const.ViewType.KXIAN,
			Const.ViewType.MINGXI, Const.ViewType.F10 };
	private static final String[] TAB_IDS = { "tv_hq_tab_fenshi", "tv_hq_tab_kxian", "tv_hq_tab_mingxi",
			"tv_hq_tab_f10" };
	private static final String[] FRAMES = { "hq_right_fenshi_layout", "hq_right_kxian_layout",
			"hq_right_mingxi_layout", "hq_right_f10_layout" };
	/**
	 * KX_IDS and KX_TYPES are parallel: kxIndex selects the period button and the dimen resource
	 * read as the K-line type in request.
	 */
	private static final String[] KX_IDS = { "tv_kx_day", "tv_kx_week", "tv_kx_month", "tv_kx_min60" };
	private static final String[] KX_TYPES = { "hq_kx_type_day", "hq_kx_type_week", "hq_kx_type_month",
			"hq_kx_type_min60" };

	private String stockCode = "";
	private short wMarketID = 0;
	private short wType = 0;
	private Const.ViewType viewType = Const.ViewType.FENSHI;
	private int kxIndex = 0;

	private JYFenShiView.FenShiChart fenShiChart;
	private DgtlKXianView.KXianChart kXianChart;
	private ListView mingxiList;
	private MingXiAdapter mingxiAdapter;
	private View ll_kx_period;

	private final NetTimer timer = NetTimer.createTimer(this, JYTimer.TIMER_FLAG_MINUTE, TimerInterval.HQ_TIME_INTERVAL,
			false);
	private final NetListener mNetListener = new NetListener();
	private GestureDetector gestureDetector;
	private final Handler handler = new Handler();

	private final OnViewChangeListener onViewChangeListener = new OnViewChangeListener() {
		@Override
		public void onViewChange(Const.ViewType currentViewType, Const.FangXiangType fxType) {
			int i = indexOf(currentViewType);
			// Moves with wrap-around: LEFT from KXIAN (1) gives (1+1)%4 = 2, MINGXI; RIGHT from
			// FENSHI (0) gives (0+4-1)%4 = 3, F10.
			i = fxType == Const.FangXiangType.LEFT ? (i + 1) % PAGES.length : (i + PAGES.length - 1) % PAGES.length;
			showPage(PAGES[i]);
		}
	};

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		stockCode = bundle.getString("STOCK_CODE");
		wMarketID = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		if (stockCode == null) {
			// 没有选中的股票时与行情头一样取第一只自选股，没有自选股时为上证指数
			String codes = MyStockCodesUtil.getInstance().getMyCodes();
			if (!TextUtils.isEmpty(codes)) {
				stockCode = codes.split(",")[0];
				String markets = MyStockCodesUtil.getInstance().getMyMarkets();
				wMarketID = TextUtils.isEmpty(markets) ? 0 : CommonUtil.toShort(markets.split(",")[0]);
			} else {
				stockCode = "999999";
				wMarketID = 2;
			}
			wType = 16;
		} else {
			// Only a stock passed in the bundle is added to the browsing history; the fallback
			// stock is not.
			LishiliulanStockCodesUtil.getInstance().addCode(stockCode);
			// 右侧菜单（买卖、加自选）对显示的这只股票操作
			ViewGuide.reBindView("base_frame_content_right_menu", bundle);
		}
		// getInt yields 0 when the key is absent, so the first page is the default; an
		// out-of-range value such as 7 is clamped to 3, the F10 page.
		viewType = PAGES[Math.max(0, Math.min(PAGES.length - 1, bundle.getInt("HQ_VIEW_TYPE")))];
		kxIndex = Math.max(0, Math.min(KX_IDS.length - 1, bundle.getInt("HQ_KX_INDEX")));

		initViews();
		// The F10 child gets the same listener, so swipes inside it change page here too.
		IViewHandle f10 = childHandle("hq_right_f10_layout");
		if (f10 instanceof HQRightContentF10Handle) {
			((HQRightContentF10Handle) f10).setOnViewChangeListener(onViewChangeListener);
		}

		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				// Each tick restarts the timer and refreshes on the background queue during trade
				// hours; outside them the timer is paused and no request goes out.
				if (TimerInterval.duringTradeTime()) {
					timer.start();
					request(timer);
				} else {
					timer.pause();
				}
			}
		});
		// 离开时定时器已移除，JYTimer 改不到它的间隔：回来时取当前的行情刷新间隔
		timer.setTimeInterval(TimerInterval.HQ_TIME_INTERVAL);
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
		// showPage also sends the first request on the foreground queue without waiting for the
		// timer.
		showPage(viewType);
	}

	private void initViews() {
		Context ctx = CA.getActivity();
		gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down makes onTouch return true, so the chart keeps receiving
				// the rest of the gesture and double taps and flings can be detected.
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				ViewZoomMgr.getInstance().setRightView();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only a mainly horizontal fling faster than MIN_FLING_V changes page; a negative
				// velocityX, a fling toward the left, maps to LEFT, the next page.
				if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > Const.MIN_FLING_V) {
					onViewChangeListener.onViewChange(viewType,
							velocityX < 0 ? Const.FangXiangType.LEFT : Const.FangXiangType.RIGHT);
					return true;
				}
				return false;
			}
		});
		View.OnTouchListener touchLis = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		// The chart views are kept across binds and rebuilt only when the activity has changed,
		// since they were created with the old context.
		if (fenShiChart == null || fenShiChart.getContext() != ctx) {
			fenShiChart = new JYFenShiView.FenShiChart(ctx);
			kXianChart = new DgtlKXianView.KXianChart(ctx);
			mingxiList = new ListView(ctx);
			mingxiAdapter = new MingXiAdapter(ctx);
			mingxiList.setAdapter(mingxiAdapter);
		}
		fenShiChart.setOnTouchListener(touchLis);
		kXianChart.setOnTouchListener(touchLis);
		// Cleared on every bind so the previous stock's data is not drawn before the first reply
		// arrives.
		fenShiChart.reset();
		kXianChart.reset();
		mingxiAdapter.setData(null, 0);
		fenShiChart.setTotalPoints(JYFenShiView.FenShiChart.minutesOfMarket(wMarketID, 240));
		place(fenShiChart, "hq_right_fenshi_layout");
		place(kXianChart, "hq_right_kxian_layout");
		place(mingxiList, "hq_right_mingxi_layout");

		for (int i = 0; i < TAB_IDS.length; i++) {
			final int page = i;
			View tab = CA.getView(TAB_IDS[i]);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPage(PAGES[page]);
				}
			});
		}
		ll_kx_period = CA.getView(R.id.ll_kx_period);
		for (int i = 0; i < KX_IDS.length; i++) {
			final int index = i;
			CA.getView(KX_IDS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The period is saved in the bundle so a later bind restores it, and the chart
					// is cleared before the request for the new period.
					kxIndex = index;
					bundle.putInt("HQ_KX_INDEX", index);
					kXianChart.reset();
					showPage(Const.ViewType.KXIAN);
				}
			});
		}
	}

	/** 把图放进框架（框架中已有子界面时放在其上面） */
	private void place(View v, String frame) {
		FrameLayout container = (FrameLayout) CA.getView(frame);
		// Does nothing when the frame is absent or already holds the view.
		if (container == null || v.getParent() == container) {
			return;
		}
		// An Android view can have only one parent, so it is detached from the frame it was placed
		// in on an earlier bind before being added here.
		if (v.getParent() != null) {
			((ViewGroup) v.getParent()).removeView(v);
		}
		container.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private IViewHandle childHandle(String frame) {
		// Returns null when the frame has no view info; callers test with instanceof, which is
		// false for null.
		ViewInfo vi = AViewInfoMgr.getViewInfoByFrameName(viewInfo, frame);
		return vi == null ? null : vi.getHandle();
	}

	private static int indexOf(Const.ViewType type) {
		for (int i = 0; i < PAGES.length; i++) {
			if (PAGES[i] == type) {
				return i;
			}
		}
		// An unknown type is treated as the first page.
		return 0;
	}

	/** 显示某页并立即请求 */
	private void showPage(Const.ViewType type) {
		viewType = type;
		int index = indexOf(type);
		// The index is stored so a rebind with this bundle reopens the same page.
		bundle.putInt("HQ_VIEW_TYPE", index);
		for (int i = 0; i < PAGES.length; i++) {
			View frame = CA.getView(FRAMES[i]);
			if (frame != null) {
				frame.setVisibility(i == index ? View.VISIBLE : View.GONE);
			}
			TextView tab = (TextView) CA.getView(TAB_IDS[i]);
			tab.setBackgroundResource(i == index ? R.drawable.hq_tab_selected : R.drawable.hq_tab_normal);
		}
		// The period button row is visible only on the K-line page, although all period buttons
		// get their highlight updated on every page.
		ll_kx_period.setVisibility(type == Const.ViewType.KXIAN ? View.VISIBLE : View.GONE);
		for (int i = 0; i < KX_IDS.length; i++) {
			CA.getView(KX_IDS[i]).setBackgroundResource(
					i == kxIndex ? R.drawable.hq_tab_selected : R.drawable.hq_tab_normal);
		}
		if (type == Const.ViewType.F10) {
			final IViewHandle f10 = childHandle("hq_right_f10_layout");
			// 港股通的 F10 是网页，只在显示 F10 页时加载；等 F10 子界面绑定完再加载
			if (f10 instanceof HQRightContentF10Handle && wMarketID == 33) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							((HQRightContentF10Handle) f10).reBind();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
		// A null timer means the request goes on the foreground queue.
		request(null);
	}

	private boolean isQiHuo() {
		return ProtocolUtils.getMarketType(wMarketID) == ProtocolUtils.MARKET_TYPE_QH;
	}

	/** 按当前页请求；无定时器时走前台队列 */
	private void request(NetTimer t) {
		// Without a stock code nothing is sent, on timer ticks as well.
		if (TextUtils.isEmpty(stockCode)) {
			return;
		}
		EMsgQueueType queueType = t == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		// Replies carry this tag; NetListener compares it with the current stock to drop late
		// replies for a previous stock.
		String flag = "hq_right_" + stockCode;
		if (viewType == Const.ViewType.KXIAN) {
			short kxType = (short) Res.getDimen(KX_TYPES[kxIndex]);
			if (isQiHuo()) {
				HQServices.hq_qhkxzh(stockCode, 0, kxType, (short) Const.KXIAN_MAX_NUM, wMarketID, mNetListener,
						queueType, EMsgLevel.normal, flag, Res.getDimen("hq_qhkxzh_cmdversion"), this, t);
			} else {
				HQServices.hq_kxzh(stockCode, 0, kxType, (short) Const.KXIAN_MAX_NUM, wMarketID, mNetListener,
						queueType, EMsgLevel.normal, flag, Res.getDimen("hq_kxzh_cmdversion"), this, t);
			}
			return;
		}
		// 分时、明细、F10 页都用分时综合更新行情头
		if (isQiHuo()) {
			HQServices.hq_qhfszh(stockCode, 0, 1, 0, wMarketID, mNetListener, queueType, EMsgLevel.normal, flag,
					Res.getDimen("hq_qhfszh_cmdversion"), this, t);
		} else {
			HQServices.hq_fszh(stockCode, 0, 1, 0, wMarketID, mNetListener, queueType, EMsgLevel.normal, flag,
					Res.getDimen("hq_fszh_cmdversion"), this, t);
		}
		// On the detail page two requests go out: the intraday one for the top handle and the
		// trade-by-trade one for the list.
		if (viewType == Const.ViewType.MINGXI) {
			HQServices.hq_fb(stockCode, (short) -1, (short) Res.getDimen("hq_mingxi_count"), wMarketID, mNetListener,
					queueType, EMsgLevel.normal, flag, Res.getDimen("hq_fb_cmdversion"), this, t);
		}
	}

	private void toTop(ANetMsg msg, Const.ViewType type) {
		IViewHandle top = childHandle("hq_right_top_layout");
		if (top instanceof HQRightContentTopHandle) {
			((HQRightContentTopHandle) top).onDataReceive(msg, type);
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// 换了股票后到达的旧应答不再显示
			if (!TextUtils.equals(msg.getMsgFlag(), "hq_right_" + stockCode)) {
				return;
			}
			if (msg instanceof HQFSZHMsg) {
				HQFSZHMsg m = (HQFSZHMsg) msg;
				toTop(m, Const.ViewType.FENSHI);
				// Both intraday reply types are passed to the top handle as FENSHI and draw the
				// same chart.
				fenShiChart.setData(m.resp_nZrsp, m.resp_nZjcj_s, m.resp_nCjjj_s, m.resp_nCjss_s, m.resp_wFSDataCount);
			} else if (msg instanceof HQQHFSZHMsg) {
				HQQHFSZHMsg m = (HQQHFSZHMsg) msg;
				toTop(m, Const.ViewType.FENSHI);
				fenShiChart.setData(m.resp_nZrsp, m.resp_nZjcj_s, m.resp_nCjjj_s, m.resp_nCjss_s, m.resp_wFSDataCount);
			} else if (msg instanceof HQKXZHMsg) {
				HQKXZHMsg m = (HQKXZHMsg) msg;
				toTop(m, Const.ViewType.KXIAN);
				kXianChart.setData(m.resp_nOpen_s, m.resp_nZgcj_s, m.resp_nZdcj_s, m.resp_nClose_s, m.resp_nCjss_s,
						m.resp_wKXDataCount);
			} else if (msg instanceof HQQHKXZHMsg) {
				HQQHKXZHMsg m = (HQQHKXZHMsg) msg;
				toTop(m, Const.ViewType.KXIAN);
				kXianChart.setData(m.resp_nOpen_s, m.resp_nZgcj_s, m.resp_nZdcj_s, m.resp_nClose_s, m.resp_nCjss_s,
						m.resp_wKXDataCount);
			} else if (msg instanceof HQFBMsg) {
				HQFBMsg m = (HQFBMsg) msg;
				// A trade-by-trade reply only refills the detail list; the top handle is not given
				// it.
				mingxiAdapter.setData(m, m.resp_nZrsp);
			}
		}
	}

	/** 明细表：时间、成交价（与昨收比着色）、成交量，最新的在上面 */
	private static class MingXiAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		/**
		 * Parallel arrays of equal length, newest trade first; getCount uses times.length.
		 */
		private int[] times = new int[0], prices = new int[0], vols = new int[0];
		private int zrsp;

		MingXiAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		void setData(HQFBMsg msg, int zrsp) {
			// The row count is the smaller of resp_wCount and the time array's length, or 0 when
			// the message or its time array is null; for example a count of 30 with 25 times gives
			// 25 rows.
			int n = msg == null || msg.resp_dwFBTime_s == null ? 0 : Math.min(msg.resp_wCount, msg.resp_dwFBTime_s.length);
			times = new int[n];
			prices = new int[n];
			vols = new int[n];
			for (int i = 0; i < n; i++) {
				// 倒序：最新的一笔在第一行
				times[i] = msg.resp_dwFBTime_s[n - 1 - i];
				prices[i] = msg.resp_nFBZjcj_s[n - 1 - i];
				vols[i] = msg.resp_nFBCjss_s[n - 1 - i];
			}
			this.zrsp = zrsp;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return times.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView != null ? convertView : inflater.inflate(R.layout.hq_mingxi_item, parent, false);
			int t = times[position];
			((TextView) v.findViewById(R.id.tv_mx_time)).setText(
					String.format("%02d:%02d:%02d", t / 10000, t / 100 % 100, t % 100));
			TextView price = (TextView) v.findViewById(R.id.tv_mx_price);
			KFloat p = new KFloat(prices[position]);
			price.setText(p.toString());
			// With zrsp 0 the price is white; otherwise the comparison result plus one indexes
			// COLORS_ZD, so the code expects -1, 0 or 1.
			price.setTextColor(zrsp == 0 ? Colors.COLOR_WHITE
					: Colors.COLORS_ZD[KFloatUtils.compare(p, new KFloat(zrsp)) + 1]);
			((TextView) v.findViewById(R.id.tv_mx_vol)).setText(new KFloat(vols[position]).toString());
			return v;
		}
	}
}
