/*
 * Shows nine ranking boards side by side, each a ListView with its own BoardAdapter. onBind
 * validates the bundle's market, sets titles and adapters, sends one request at once and starts a
 * timer that repeats it only during trading time. A single reply carries the rows of all boards
 * mixed together; NetListener splits them by each row's board number and gives every adapter a
 * fresh list. Clicking a row records its code as recently viewed, writes the stock into the shared
 * bundle and replaces the content frame with the recent-view page.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQZHPMMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合排名（baseframe_content_zhpm，MAIN_FLAG 22）：九个榜单（涨幅、跌幅、振幅、5分钟涨幅、5分钟跌幅、量比、委比前、委比后、成交额），
 * 一次综合排名请求（HQServices.hq_zhpm，市场取 bundle 的 STOCK_MARKET）取回各榜前若干名，交易时间内定时刷新。
 * 点一只股票记入最新浏览并打开最新浏览页显示它。
 */
public class HQZongHePaiMingHandle extends ADefaultViewHandle {

	/** 榜单数，与布局中的 tv_zhpm_title_N、lv_zhpm_N 对应 */
	private static final int BOARDS = 9;

	private final NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_HQ_ZHPM", TimerInterval.HQ_TIME_INTERVAL,
			false);
	private final NetListener mNetListener = new NetListener();
	/**
	 * One adapter per board, indexed by the board number used in replies; all are created in
	 * onBind before the first request, since NetListener writes to every entry.
	 */
	private final BoardAdapter[] adapters = new BoardAdapter[BOARDS];
	/**
	 * Starting values only; onBind overwrites both from the bundle.
	 */
	private short wMarketId = 3;
	private short wType = 1;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// The bundle's market is kept only if it equals one of the configured market IDs.
		int[] markets = Res.getIntArray("zhpm_market_ids");
		wMarketId = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		boolean known = false;
		for (int m : markets) {
			// Becomes true once any configured market equals the bundle's market.
			known |= m == wMarketId;
		}
		if (!known) {
			// 从其他页面带来的市场不是综合排名的市场时用第一个
			wMarketId = (short) markets[0];
			bundle.putInt("STOCK_MARKET", wMarketId);
			bundle.putInt("STOCK_TYPE", Res.getIntArray("zhpm_stock_types")[0]);
		}
		// Read after the fallback so wType belongs to whichever market was chosen.
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		String[] titles = Res.getStringArray("zhpm_titles");
		for (int i = 0; i < BOARDS; i++) {
			TextView title = (TextView) CA.getView("tv_zhpm_title_" + i);
			// Boards beyond the configured titles get an empty title instead of an index error.
			title.setText(i < titles.length ? titles[i] : "");
			ListView lv = (ListView) CA.getView("lv_zhpm_" + i);
			adapters[i] = new BoardAdapter(CA.getActivity(), i);
			lv.setAdapter(adapters[i]);
			// The adapter is also the click listener, so a click resolves against the same row
			// list it displays.
			lv.setOnItemClickListener(adapters[i]);
		}
		// The first request has a null timer and therefore goes on the foreground queue.
		req(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				// During trading time the timer is restarted and a background request sent;
				// outside it the timer is paused and nothing is requested.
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

	private void req(NetTimer t) {
		// Rows per board come from the zhpm_count dimension; the command version is 0.
		HQServices.hq_zhpm(wMarketId, wType, (short) Res.getDimen("zhpm_count"), mNetListener,
				t == null ? EMsgQueueType.foreground : EMsgQueueType.background, EMsgLevel.normal, "hq_zhpm", 0, this,
				t);
	}

	/** 打开最新浏览页显示这只股票 */
	private void openStock(Row row) {
		LishiliulanStockCodesUtil.getInstance().addCode(row.code);
		// MAIN_FLAG 1 and the stock fields in the bundle describe the page to open; STOCK_PRICE is
		// cleared rather than carrying a price.
		bundle.putInt("MAIN_FLAG", 1);
		bundle.putShort("STOCK_MARKET", row.market);
		bundle.putShort("STOCK_TYPE", row.type);
		bundle.putString("STOCK_CODE", row.code);
		bundle.putString("STOCK_NAME", row.name);
		bundle.putString("STOCK_PRICE", "");
		bundle.putInt("cmd_verion", 2);
		// If the menu frame exists and its handle is a BaseFrameMenuHandle, its button 1 is
		// selected to match the page; without it the content frame is still replaced.
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(),
				"base_frame_menu");
		if (menuInfo != null && menuInfo.getHandle() instanceof BaseFrameMenuHandle) {
			((BaseFrameMenuHandle) menuInfo.getHandle()).selectButton(1);
		}
		ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_HISTORY", bundle);
	}

	/** 榜单的一行 */
	private static class Row {
		/**
		 * price and value hold the raw KFloat encodings from the reply and are formatted only in
		 * getView.
		 */
		short market, type;
		String code, name;
		int price, value;
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (!(msg instanceof HQZHPMMsg)) {
				return;
			}
			HQZHPMMsg m = (HQZHPMMsg) msg;
			// Nine empty lists are made first so a board with no rows in the reply still gets an
			// empty list and is cleared.
			List<List<Row>> boards = new ArrayList<List<Row>>();
			for (int i = 0; i < BOARDS; i++) {
				boards.add(new ArrayList<Row>());
			}
			for (int i = 0; i < m.resp_wCount; i++) {
				// Each reply row carries its board number; rows numbered outside 0 to 8 are
				// dropped.
				int board = m.resp_bPmlx_s[i];
				if (board < 0 || board >= BOARDS) {
					continue;
				}
				Row r = new Row();
				r.market = m.resp_wMarketID_s[i];
				r.type = m.resp_wType_s[i];
				// Null codes and names become empty strings; names also lose full-width spaces
				// before trimming.
				r.code = m.resp_pszCode_s[i] == null ? "" : m.resp_pszCode_s[i].trim();
				r.name = m.resp_pszName_s[i] == null ? "" : m.resp_pszName_s[i].replaceAll("　", "").trim();
				r.price = m.resp_nZjcj_s[i];
				r.value = m.resp_nValue_s[i];
				boards.get(board).add(r);
			}
			// Every adapter is replaced on every reply, so rows never accumulate across refreshes.
			for (int i = 0; i < BOARDS; i++) {
				adapters[i].setRows(boards.get(i));
			}
		}
	}

	/** 一个榜单：名称、最新价、排名值（量比、成交额不加 %） */
	private class BoardAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		private final LayoutInflater inflater;
		private final int board;
		/**
		 * Starts empty so getCount works before the first reply.
		 */
		private List<Row> rows = new ArrayList<Row>();

		BoardAdapter(Context context, int board) {
			this.inflater = LayoutInflater.from(context);
			this.board = board;
		}

		void setRows(List<Row> rows) {
			// The list is used as given, not copied; NetListener builds a new one per reply.
			this.rows = rows;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is reused when given; every shown field is set again below, so no stale
			// text remains.
			View v = convertView != null ? convertView : inflater.inflate(R.layout.hq_zhpm_item, parent, false);
			Row r = rows.get(position);
			((TextView) v.findViewById(R.id.tv_zhpm_name)).setText(r.name);
			((TextView) v.findViewById(R.id.tv_zhpm_price)).setText(new KFloat(r.price).toString());
			TextView value = (TextView) v.findViewById(R.id.tv_zhpm_value);
			KFloat k = new KFloat(r.value);
			// Boards 5 and 8 show the plain value; every other board gets a % suffix.
			boolean percent = board != 5 && board != 8;
			value.setText(percent ? k.toString("%") : k.toString());
			// signum gives -1, 0 or 1 and sign + 1 indexes COLORS_ZD, e.g. a negative value picks
			// entry 0; non-percent boards and board 2 are always yellow instead.
			int sign = Long.signum(k.nValue);
			value.setTextColor(!percent || board == 2 ? Colors.COLOR_YELLOW : Colors.COLORS_ZD[sign + 1]);
			return v;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions outside the current rows are ignored.
			if (position >= 0 && position < rows.size()) {
				openStock(rows.get(position));
			}
		}
	}
}
