/*
 * Puts a FenShiChart inside the bound node's container and forwards HQFS replies to it. A
 * horizontal fling on the chart is reported to the buy/sell page through OnViewChangeListener.
 * setData first sets the number of minute slots from the market id, then loads prices, averages
 * and volumes. onDraw spreads the points across those slots with the previous close on the
 * vertical center. The static value() unpacks KFloat ints into doubles and is also used by the
 * K-line chart.
 */
package com.fennovik.androidpad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;

/**
 * 买卖页面的分时图（jy_fenshi_layout 框架中的节点）：把 HQFS 应答的分时走势画在节点的容器里，
 * 左右滑动时通知买卖页面切换到五档页。
 */
public class JYFenShiView extends ADefaultViewHandle {

	/** 分时图 */
	protected FenShiChart chart;

	private JYBuySaleHandle.OnViewChangeListener onViewChangeListener;

	private GestureDetector gestureDetector;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		View v = viewInfo.getView();
		// A chart whose context is not the current activity is replaced with one built for that
		// activity.
		if (chart == null || chart.getContext() != CA.getActivity()) {
			chart = new FenShiChart(CA.getActivity());
			// This is only the starting slot count; every setData call sets it again from the
			// reply's market.
			chart.setTotalPoints(getTotalPoints());
		}
		// 节点的视图是容器时把图放进去；每次绑定只放一次
		if (v instanceof ViewGroup && chart.getParent() != v) {
			// The chart is removed from an earlier parent first, because a View can have only one
			// parent.
			if (chart.getParent() != null) {
				((ViewGroup) chart.getParent()).removeView(chart);
			}
			((ViewGroup) v).addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// The detector is rebuilt on every bind, using the current activity.
		gestureDetector = new GestureDetector(CA.getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the chart keep receiving the later touch events of
				// the gesture, so onFling can fire.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only mostly-horizontal flings faster than MIN_FLING_V count. A negative
				// velocityX (moving left) maps to LEFT.
				if (onViewChangeListener != null && Math.abs(velocityX) > Math.abs(velocityY)
						&& Math.abs(velocityX) > Const.MIN_FLING_V) {
					onViewChangeListener.onViewChange(Const.JY_ViewType.FENSHI,
							velocityX < 0 ? Const.FangXiangType.LEFT : Const.FangXiangType.RIGHT);
					return true;
				}
				return false;
			}
		});
		chart.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	/** 一天的分钟数：沪深 240 */
	protected int getTotalPoints() {
		// Subclasses override this for a different default day length.
		return 240;
	}

	/** 分时走势应答 */
	public void setData(HQFSMsg msg) {
		if (chart == null || msg == null) {
			return;
		}
		// Example: market 32 gives 330 slots whatever getTotalPoints returns.
		chart.setTotalPoints(FenShiChart.minutesOfMarket(msg.resp_wMarketID, getTotalPoints()));
		chart.setData(msg.resp_nZrsp, msg.resp_nZjcj_s, msg.resp_nCjjj_s, msg.resp_nCjss_s, msg.resp_wCount);
	}

	/** 清空分时图 */
	public void resetData() {
		if (chart != null) {
			chart.reset();
		}
	}

	public void setOnViewChangeListener(JYBuySaleHandle.OnViewChangeListener onViewChangeListener) {
		this.onViewChangeListener = onViewChangeListener;
	}

	/** 打包的 KFloat 值，没有值时为 0 */
	public static double value(int packed) {
		// Parsed from the KFloat string form. NO_VALUE or an unparsable string gives 0, and the
		// charts treat 0 as missing.
		String s = new KFloat(packed).toString();
		if (KFloat.NO_VALUE.equals(s)) {
			return 0;
		}
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 分时走势图：上部价格线（白）与均价线（黄），以昨收为中轴；下部成交量柱。左边标价格，右边标涨跌幅。
	 */
	public static class FenShiChart extends View {

		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private int totalPoints = 240;
		private double zrsp;
		private double[] prices = new double[0];
		private double[] avgs = new double[0];
		private double[] vols = new double[0];
		private int count;
		private String header;
		private int headerColor = Colors.COLOR_WHITE;

		public FenShiChart(Context context) {
			super(context);
			setBackgroundColor(0xff000000);
		}

		/** 一天的分钟数：港股（32、33）330，其余用 def */
		public static int minutesOfMarket(int marketId, int def) {
			return marketId == 32 || marketId == 33 ? 330 : def;
		}

		public void setTotalPoints(int totalPoints) {
			// Kept at least 1 so the step division in onDraw is never by zero.
			this.totalPoints = Math.max(1, totalPoints);
			invalidate();
		}

		/**
		 * @param zrspPacked 昨收
		 * @param pricePacked 每分钟最新价
		 * @param avgPacked 每分钟均价（可为 null）
		 * @param volPacked 每分钟成交量（可为 null）
		 * @param n 分钟数
		 */
		public void setData(int zrspPacked, int[] pricePacked, int[] avgPacked, int[] volPacked, int n) {
			zrsp = value(zrspPacked);
			// The count is clamped to the price array; the average and volume arrays may be
			// shorter or null, and missing entries become 0.
			count = pricePacked == null ? 0 : Math.max(0, Math.min(n, pricePacked.length));
			prices = new double[count];
			avgs = new double[count];
			vols = new double[count];
			for (int i = 0; i < count; i++) {
				prices[i] = value(pricePacked[i]);
				avgs[i] = avgPacked != null && i < avgPacked.length ? value(avgPacked[i]) : 0;
				vols[i] = volPacked != null && i < volPacked.length ? value(volPacked[i]) : 0;
			}
			invalidate();
		}

		/** 图上方一行文字（多股同列显示名称和价格） */
		public void setHeader(String text, int color) {
			header = text;
			headerColor = color;
			invalidate();
		}

		/**
		 * With count and zrsp at 0, onDraw stops after the frames and grid.
		 */
		public void reset() {
			count = 0;
			zrsp = 0;
			header = null;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float w = getWidth();
			float h = getHeight();
			if (w <= 0 || h <= 0) {
				return;
			}
			float textSize = Math.max(10f, Math.min(18f, h / 18f));
			paint.setTextSize(textSize);
			float top = 2;
			if (header != null) {
				paint.setColor(headerColor);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawText(header, 4, textSize + 2, paint);
				top = textSize + 6;
			}
			float left = 2, right = w - 2, bottom = h - 2;
			float priceBottom = top + (bottom - top) * 0.72f;
			// Leaves a gap of textSize+4 between the price box and the volume box.
			float volTop = priceBottom + textSize + 4;

			// 边框与中轴
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setColor(0xff7a1a1a);
			canvas.drawRect(left, top, right, priceBottom, paint);
			canvas.drawRect(left, volTop, right, bottom, paint);
			float mid = (top + priceBottom) / 2;
			// The dashed effect applies to the center line and the three quarter lines only; it is
			// cleared so the data lines are solid.
			paint.setPathEffect(new DashPathEffect(new float[] { 4, 4 }, 0));
			canvas.drawLine(left, mid, right, mid, paint);
			for (int i = 1; i < 4; i++) {
				float x = left + (right - left) * i / 4;
				canvas.drawLine(x, top, x, priceBottom, paint);
			}
			paint.setPathEffect(null);

			// Nothing is plotted without a positive previous close, because the axis and the
			// percentages divide by it.
			if (count == 0 || zrsp <= 0) {
				return;
			}
			// 价格区间以昨收为中轴对称
			double diff = zrsp * 0.01;
			for (int i = 0; i < count; i++) {
				if (prices[i] > 0) {
					diff = Math.max(diff, Math.abs(prices[i] - zrsp));
				}
				if (avgs[i] > 0) {
					diff = Math.max(diff, Math.abs(avgs[i] - zrsp));
				}
			}
			double max = zrsp + diff, min = zrsp - diff;
			// The slot width comes from the full day, so a partial day fills only the left part of
			// the chart.
			float step = (right - left) / totalPoints;
			drawLine(canvas, prices, Colors.COLOR_WHITE, left, step, top, priceBottom, max, min);
			drawLine(canvas, avgs, Colors.COLOR_YELLOW, left, step, top, priceBottom, max, min);

			// 成交量
			double maxVol = 0;
			for (int i = 0; i < count; i++) {
				maxVol = Math.max(maxVol, vols[i]);
			}
			paint.setStyle(Paint.Style.FILL);
			if (maxVol > 0) {
				// Stops at totalPoints so extra minutes never draw past the right edge.
				for (int i = 0; i < count && i < totalPoints; i++) {
					// Each bar is colored against the previous minute's price; the first minute is
					// compared with the previous close.
					double prev = i == 0 ? zrsp : prices[i - 1];
					paint.setColor(prices[i] >= prev ? Colors.COLOR_RED : Colors.COLOR_GREEN);
					float x = left + step * i + step / 2;
					float y = (float) (bottom - (bottom - volTop) * vols[i] / maxVol);
					canvas.drawLine(x, bottom, x, y, paint);
				}
			}

			// 价格与涨跌幅标注
			int digits = zrsp >= 1000 ? 1 : zrsp < 1 ? 3 : 2;
			String fmt = "%." + digits + "f";
			paint.setColor(Colors.COLOR_RED);
			canvas.drawText(String.format(fmt, max), left + 3, top + textSize, paint);
			paint.setColor(Colors.COLOR_WHITE);
			canvas.drawText(String.format(fmt, zrsp), left + 3, mid - 2, paint);
			paint.setColor(Colors.COLOR_GREEN);
			canvas.drawText(String.format(fmt, min), left + 3, priceBottom - 3, paint);
			// The right labels are symmetric. Example: diff 0.3 with zrsp 10 gives 3.00% at the
			// top and -3.00% at the bottom.
			String up = String.format("%.2f%%", diff * 100 / zrsp);
			paint.setColor(Colors.COLOR_RED);
			canvas.drawText(up, right - paint.measureText(up) - 3, top + textSize, paint);
			paint.setColor(Colors.COLOR_GREEN);
			String down = "-" + up;
			canvas.drawText(down, right - paint.measureText(down) - 3, priceBottom - 3, paint);
			paint.setColor(Colors.COLOR_YELLOW);
			String v = String.format("%.0f", maxVol);
			canvas.drawText(v, left + 3, volTop + textSize, paint);
		}

		private void drawLine(Canvas canvas, double[] values, int color, float left, float step, float top,
				float bottom, double max, double min) {
			Path path = new Path();
			boolean started = false;
			for (int i = 0; i < count && i < totalPoints; i++) {
				// Non-positive values are skipped, and the path joins the points on either side of
				// a gap.
				if (values[i] <= 0) {
					continue;
				}
				float x = left + step * i + step / 2;
				float y = (float) (top + (bottom - top) * (max - values[i]) / (max - min));
				if (started) {
					path.lineTo(x, y);
				} else {
					path.moveTo(x, y);
					started = true;
				}
			}
			paint.setStyle(Paint.Style.STROKE);
			// The thicker stroke is used for this path only and is put back to 1 afterwards, which
			// the later drawing relies on.
			paint.setStrokeWidth(1.5f);
			paint.setColor(color);
			canvas.drawPath(path, paint);
			paint.setStrokeWidth(1);
		}
	}
}
