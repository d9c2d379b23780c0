/*
 * Shows a ten-level order book on the buy/sell page. The table is built in code and hung inside
 * the bound node view; it is rebuilt when the activity changes and moved when the parent changes.
 * One GestureDetector serves both the table and every row: a horizontal fling calls onSwipe, and a
 * tap on a row with a price calls onPriceClick. The three setData variants turn their reply fields
 * into arrays in NAMES order and pass them to show. show stores the prices that row clicks later
 * read and colours each price against the previous close.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;

/**
 * 买卖页面的五档盘口（jy_wudang_layout 框架中的节点）：卖五到卖一、买一到买五十行，价格按昨收着色。
 * 点一档价格回调 OnWuDangClickListener（买卖页面把它填入委托价格），左右滑动回调 OnViewChangeListener
 * 切换到分时页。盘口数据来自可买卖股数查询的应答（setData / setData2 / setData3）。
 */
public class JYBuySaleWuDangHandle extends ADefaultViewHandle {

	/**
	 * The rows run from the top, sell five to sell one and then buy one to buy five, so index 5 is
	 * the first buy row.
	 */
	private static final String[] NAMES = { "卖五", "卖四", "卖三", "卖二", "卖一", "买一", "买二", "买三", "买四", "买五" };

	/**
	 * Set by the buy/sell page; while a listener is null, swipes or price taps are dropped.
	 */
	private JYBuySaleHandle.OnViewChangeListener onViewChangeListener;
	private JYBuySaleHandle.OnWuDangClickListener onWuDangClickListener;

	/** 盘口表格，放在节点的视图中 */
	private LinearLayout table;
	private TextView tv_zrsp;
	private TextView[] tv_price = new TextView[10];
	private TextView[] tv_vol = new TextView[10];
	/** 十档价格（下标同 NAMES） */
	private KFloat[] prices = new KFloat[10];
	private GestureDetector gestureDetector;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// If viewInfo is null the table can still be built, but it is not attached.
		View v = viewInfo == null ? null : viewInfo.getView();
		// Views hold the activity they were created with, so the table is rebuilt when there is
		// none yet or it belongs to another activity.
		if (table == null || table.getContext() != CA.getActivity()) {
			buildTable();
		}
		// A view can have only one parent, so the table is removed from its old parent before it
		// is added here.
		if (v instanceof ViewGroup && table.getParent() != v) {
			if (table.getParent() != null) {
				((ViewGroup) table.getParent()).removeView(table);
			}
			((ViewGroup) v).addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// onDown returns true so the table's touch listener consumes ACTION_DOWN and keeps getting
		// the rest of the gesture.
		gestureDetector = new GestureDetector(CA.getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Counts as a swipe only when it is mostly horizontal and faster than
				// Const.MIN_FLING_V. For example, velocityX -1500 with velocityY 200 swipes LEFT
				// if 1500 is above the threshold.
				if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > Const.MIN_FLING_V) {
					onSwipe(velocityX < 0 ? Const.FangXiangType.LEFT : Const.FangXiangType.RIGHT);
					return true;
				}
				return false;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Taps are not consumed, so the row click listeners still fire.
				return false;
			}
		});
		table.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		View.OnTouchListener rowTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// A row consumes only an ACTION_UP that finished a fling, which stops the click
				// and clears the pressed highlight; every other event falls through to the row's
				// normal handling.
				boolean fling = gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP;
				if (fling) {
					view.setPressed(false);
				}
				return fling;
			}
		};
		// The parent of each price cell is its row.
		for (TextView tv : tv_price) {
			((View) tv.getParent()).setOnTouchListener(rowTouch);
		}
	}

	private void buildTable() {
		table = new LinearLayout(CA.getActivity());
		table.setOrientation(LinearLayout.VERTICAL);
		table.setBackgroundColor(0xff000000);
		table.setPadding(6, 4, 6, 4);
		tv_zrsp = newCell("昨收 ---", Colors.COLOR_WHITE, Gravity.LEFT);
		// The header and each row have height 0 and weight 1, so the 11 lines share the height
		// equally; the separator is a fixed 1 px.
		table.addView(tv_zrsp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		for (int i = 0; i < NAMES.length; i++) {
			// Copied into a final so the click listener keeps its own row index.
			final int index = i;
			LinearLayout row = new LinearLayout(CA.getActivity());
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.addView(newCell(NAMES[i], Colors.COLOR_WHITE, Gravity.LEFT), new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
			tv_price[i] = newCell(KFloat.NO_VALUE, Colors.COLOR_WHITE, Gravity.RIGHT);
			row.addView(tv_price[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			tv_vol[i] = newCell("", Colors.COLOR_YELLOW, Gravity.RIGHT);
			row.addView(tv_vol[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KFloat price = prices[index];
					// Rows showing no price ignore taps, so an empty level never fills the order
					// price.
					if (price != null && !KFloat.NO_VALUE.equals(price.toString())) {
						TimerInterval.updateLastTradeTime();
						onPriceClick(price);
					}
				}
			});
			// Adds the separator just before buy one, between the sell side and the buy side.
			if (i == 5) {
				View line = new View(CA.getActivity());
				line.setBackgroundColor(0xff505050);
				table.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			table.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	private TextView newCell(String text, int color, int gravity) {
		TextView tv = new TextView(CA.getActivity());
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(14);
		tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
		tv.setSingleLine(true);
		return tv;
	}

	/** 左右滑动：通知买卖页面切换 */
	protected void onSwipe(Const.FangXiangType fx) {
		if (onViewChangeListener != null) {
			onViewChangeListener.onViewChange(Const.JY_ViewType.WUDANG, fx);
		}
	}

	/** 点击一档价格 */
	protected void onPriceClick(KFloat price) {
		if (onWuDangClickListener != null) {
			onWuDangClickListener.onWuDangClick(price);
		}
	}

	public void setOnViewChangeListener(JYBuySaleHandle.OnViewChangeListener onViewChangeListener) {
		this.onViewChangeListener = onViewChangeListener;
	}

	public void setOnWuDangClickListener(JYBuySaleHandle.OnWuDangClickListener onWuDangClickListener) {
		this.onWuDangClickListener = onWuDangClickListener;
	}

	/** 限价委托可买卖股数应答的盘口 */
	public void setData(JYKMGSCXMsg msg) {
		if (msg == null) {
			return;
		}
		// The reply fields are arranged in NAMES order: sell 5 to 1, then buy 1 to 5, for both
		// prices and volumes.
		show(msg.resp_nZrsp,
				new int[] { msg.resp_nSjg5, msg.resp_nSjg4, msg.resp_nSjg3, msg.resp_nSjg2, msg.resp_nSjg1, msg.resp_nBjg1,
						msg.resp_nBjg2, msg.resp_nBjg3, msg.resp_nBjg4, msg.resp_nBjg5 },
				new int[] { msg.resp_nSss5, msg.resp_nSss4, msg.resp_nSss3, msg.resp_nSss2, msg.resp_nSss1, msg.resp_nBss1,
						msg.resp_nBss2, msg.resp_nBss3, msg.resp_nBss4, msg.resp_nBss5 });
	}

	/** 市价委托可买卖股数应答的盘口 */
	public void setData2(JYSJKMGSCXMsg msg) {
		if (msg == null) {
			return;
		}
		show(msg.resp_nZrsp,
				new int[] { msg.resp_nSjg5, msg.resp_nSjg4, msg.resp_nSjg3, msg.resp_nSjg2, msg.resp_nSjg1, msg.resp_nBjg1,
						msg.resp_nBjg2, msg.resp_nBjg3, msg.resp_nBjg4, msg.resp_nBjg5 },
				new int[] { msg.resp_nSss5, msg.resp_nSss4, msg.resp_nSss3, msg.resp_nSss2, msg.resp_nSss1, msg.resp_nBss1,
						msg.resp_nBss2, msg.resp_nBss3, msg.resp_nBss4, msg.resp_nBss5 });
	}

	/** 多市场可买卖股数应答中第 index 个市场的盘口 */
	public void setData3(JYKMMGSMsg msg, int index) {
		// Only resp_nZrsp_s is checked against index; the other per-market arrays are read at the
		// same index, so they must be at least as long.
		if (msg == null || msg.resp_nZrsp_s == null || index < 0 || index >= msg.resp_nZrsp_s.length) {
			return;
		}
		show(msg.resp_nZrsp_s[index],
				new int[] { msg.resp_nSjg5_s[index], msg.resp_nSjg4_s[index], msg.resp_nSjg3_s[index],
						msg.resp_nSjg2_s[index], msg.resp_nSjg1_s[index], msg.resp_nBjg1_s[index], msg.resp_nBjg2_s[index],
						msg.resp_nBjg3_s[index], msg.resp_nBjg4_s[index], msg.resp_nBjg5_s[index] },
				new int[] { msg.resp_nSss5_s[index], msg.resp_nSss4_s[index], msg.resp_nSss3_s[index],
						msg.resp_nSss2_s[index], msg.resp_nSss1_s[index], msg.resp_nBss1_s[index], msg.resp_nBss2_s[index],
						msg.resp_nBss3_s[index], msg.resp_nBss4_s[index], msg.resp_nBss5_s[index] });
	}

	/** 清空盘口 */
	public void resetData() {
		// Passes zero for the close, every price and every volume. Zero volumes show as blank, and
		// a zero close leaves every price white.
		show(0, new int[10], new int[10]);
	}

	private void show(int zrspPacked, int[] pricePacked, int[] vols) {
		// Before the first bind there is no table, so the data is dropped.
		if (table == null) {
			return;
		}
		KFloat zrsp = new KFloat(zrspPacked);
		tv_zrsp.setText("昨收 " + zrsp.toString());
		for (int i = 0; i < 10; i++) {
			prices[i] = new KFloat(pricePacked[i]);
			String p = prices[i].toString();
			tv_price[i].setText(p);
			int color = Colors.COLOR_WHITE;
			// A price is coloured only when it has a value and the close is not zero. The compare
			// result plus one is the index into COLORS_ZD, so a result of -1 picks entry 0.
			if (!KFloat.NO_VALUE.equals(p) && zrsp.nValue != 0) {
				color = Colors.COLORS_ZD[KFloatUtils.compare(prices[i], zrsp) + 1];
			}
			tv_price[i].setTextColor(color);
			// Volumes of zero or less show as blank.
			tv_vol[i].setText(vols[i] > 0 ? String.valueOf(vols[i]) : "");
		}
	}
}
