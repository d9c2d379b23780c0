/*
 * Puts a KXianChart inside the bound node's container and feeds it HQKX replies. onBind builds the
 * chart for the current activity and moves it into the container. setData unpacks the price and
 * volume arrays, and sets the header with DgtlFenShiView's text and color, using the last close as
 * the current price. The chart keeps its own double arrays, and onDraw redraws from them, showing
 * only the newest bars that fit the width.
 */
package com.fennovik.androidpad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsg;

/**
 * 多股同列中一格的日K线（hq_dgtl_4 中 hq_row1_1_kxian 等容器）：HQKX 应答画成K线、均线和成交量，
 * 图上方显示名称和最新价。
 */
public class DgtlKXianView extends ADefaultViewHandle {

	/** K线图 */
	protected KXianChart chart;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		View v = viewInfo.getView();
		// A chart whose context is not the current activity is replaced with a new one built for
		// that activity.
		if (chart == null || chart.getContext() != CA.getActivity()) {
			chart = new KXianChart(CA.getActivity());
		}
		// The chart is detached from any earlier parent first, because Android lets a View have
		// only one parent and addView would otherwise throw.
		if (v instanceof ViewGroup && chart.getParent() != v) {
			if (chart.getParent() != null) {
				((ViewGroup) chart.getParent()).removeView(chart);
			}
			((ViewGroup) v).addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** K线应答 */
	public void setData(HQKXMsg msg) {
		if (chart == null || msg == null) {
			return;
		}
		int n = msg.resp_wKXDataCount;
		chart.setData(msg.resp_nOpen_s, msg.resp_nZgcj_s, msg.resp_nZdcj_s, msg.resp_nClose_s, msg.resp_nCjss_s, n);
		// Uses the last close as the latest price. When the array is missing or shorter than n it
		// uses 0, for which color() returns white.
		int last = n > 0 && msg.resp_nClose_s != null && msg.resp_nClose_s.length >= n ? msg.resp_nClose_s[n - 1] : 0;
		chart.setHeader(DgtlFenShiView.header(msg.resp_pszName, msg.resp_pszCode, last, msg.resp_nZrsp),
				DgtlFenShiView.color(last, msg.resp_nZrsp));
	}

	/** 清空K线图 */
	public void resetData() {
		if (chart != null) {
			chart.reset();
		}
	}

	/**
	 * K线图：蜡烛线（阳线红、阴线绿），三条均线（周期见 TimerInterval.JX_MA1/2/3_INTERVAL），下部成交量柱。
	 */
	public static class KXianChart extends View {

		private static final int[] MA_COLORS = { Colors.COLOR_WHITE, Colors.COLOR_YELLOW, 0xffff00ff };

		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private double[] opens = new double[0], highs = new double[0], lows = new double[0], closes = new double[0],
				vols = new double[0];
		private int count;
		private String header;
		private int headerColor = Colors.COLOR_WHITE;

		public KXianChart(Context context) {
			super(context);
			setBackgroundColor(0xff000000);
		}

		/** 各数组为打包的 KFloat，n 为K线根数（最后一根最新） */
		public void setData(int[] open, int[] high, int[] low, int[] close, int[] vol, int n) {
			// The count is clamped to the length of the close array and to at least 0. The other
			// arrays may be shorter and are read through at().
			count = close == null ? 0 : Math.max(0, Math.min(n, close.length));
			opens = new double[count];
			highs = new double[count];
			lows = new double[count];
			closes = new double[count];
			vols = new double[count];
			for (int i = 0; i < count; i++) {
				closes[i] = JYFenShiView.value(close[i]);
				// A missing or non-positive open falls back to the close. High and low fall back
				// to the larger and smaller of open and close, so a bar with only a close draws as
				// a flat mark at that price.
				opens[i] = at(open, i, closes[i]);
				highs[i] = at(high, i, Math.max(opens[i], closes[i]));
				lows[i] = at(low, i, Math.min(opens[i], closes[i]));
				vols[i] = vol != null && i < vol.length ? JYFenShiView.value(vol[i]) : 0;
			}
			invalidate();
		}

		private static double at(int[] values, int i, double def) {
			if (values == null || i >= values.length) {
				return def;
			}
			double v = JYFenShiView.value(values[i]);
			// Non-positive values count as missing. For example, a packed value that unpacks to 0
			// returns def.
			return v > 0 ? v : def;
		}

		public void setHeader(String text, int color) {
			header = text;
			headerColor = color;
			invalidate();
		}

		/**
		 * The arrays are kept, but with count 0 onDraw draws only the two empty frames.
		 */
		public void reset() {
			count = 0;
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
			// Text size is h/18, clamped to 10..18; for example h=270 gives 15.
			float textSize = Math.max(10f, Math.min(18f, h / 18f));
			paint.setTextSize(textSize);
			float top = 2;
			if (header != null) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(headerColor);
				canvas.drawText(header, 4, textSize + 2, paint);
				top = textSize + 6;
			}
			float left = 2, right = w - 2, bottom = h - 2;
			// The price box takes the top 72% of the area below the header, and the volume box
			// starts 4px lower.
			float priceBottom = top + (bottom - top) * 0.72f;
			float volTop = priceBottom + 4;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setColor(0xff7a1a1a);
			canvas.drawRect(left, top, right, priceBottom, paint);
			canvas.drawRect(left, volTop, right, bottom, paint);
			if (count == 0) {
				return;
			}
			// 每根至少 6 像素，最多 Const.KXIAN_MAX_NUM 根，取最新的若干根
			int shown = Math.min(count, Math.min(Const.KXIAN_MAX_NUM, Math.max(1, (int) ((right - left) / 6))));
			// Example: with a width of 304 the drawable span is 300, which fits up to 50 bars.
			// With count 120 and KXIAN_MAX_NUM of at least 50, shown is 50 and from is 70.
			int from = count - shown;
			double max = 0, min = Double.MAX_VALUE, maxVol = 0;
			for (int i = from; i < count; i++) {
				max = Math.max(max, highs[i]);
				// Zero lows are left out of the minimum; max starts at 0.
				if (lows[i] > 0) {
					min = Math.min(min, lows[i]);
				}
				maxVol = Math.max(maxVol, vols[i]);
			}
			// An empty or flat range is widened. For example, all prices at 10 give min 9.9 and
			// max 10.11, so y() never divides by zero.
			if (min == Double.MAX_VALUE || max <= min) {
				min = max * 0.99;
				max = max * 1.01 + 0.01;
			}
			float step = (right - left) / shown;
			float body = Math.max(1, step * 0.7f);
			for (int i = from; i < count; i++) {
				float cx = left + step * (i - from) + step / 2;
				// Rising bars are drawn as red outlines; falling bars are filled green.
				boolean up = closes[i] >= opens[i];
				paint.setColor(up ? Colors.COLOR_RED : Colors.COLOR_GREEN);
				paint.setStyle(up ? Paint.Style.STROKE : Paint.Style.FILL);
				float yHigh = y(highs[i], max, min, top, priceBottom);
				float yLow = y(lows[i], max, min, top, priceBottom);
				float yOpen = y(opens[i], max, min, top, priceBottom);
				float yClose = y(closes[i], max, min, top, priceBottom);
				canvas.drawLine(cx, yHigh, cx, Math.min(yOpen, yClose), paint);
				canvas.drawLine(cx, Math.max(yOpen, yClose), cx, yLow, paint);
				// The body is kept at least 1px tall when open equals close.
				canvas.drawRect(cx - body / 2, Math.min(yOpen, yClose), cx + body / 2,
						Math.max(Math.max(yOpen, yClose), Math.min(yOpen, yClose) + 1), paint);
				if (maxVol > 0) {
					paint.setStyle(Paint.Style.FILL);
					// Bar height is scaled to the largest volume among the shown bars only, and
					// uses the candle's color.
					float vy = (float) (bottom - (bottom - volTop) * vols[i] / maxVol);
					canvas.drawRect(cx - body / 2, vy, cx + body / 2, bottom, paint);
				}
			}
			int[] periods = { TimerInterval.JX_MA1_INTERVAL, TimerInterval.JX_MA2_INTERVAL,
					TimerInterval.JX_MA3_INTERVAL };
			for (int m = 0; m < periods.length; m++) {
				drawMA(canvas, periods[m], MA_COLORS[m], from, left, step, top, priceBottom, max, min);
			}
			paint.setStyle(Paint.Style.FILL);
			// Decimal places depend on size: one when the value is 1000 or more, three below 1,
			// otherwise two.
			int digits = max >= 1000 ? 1 : max < 1 ? 3 : 2;
			String fmt = "%." + digits + "f";
			paint.setColor(Colors.COLOR_RED);
			canvas.drawText(String.format(fmt, max), left + 3, top + textSize, paint);
			paint.setColor(Colors.COLOR_GREEN);
			canvas.drawText(String.format(fmt, min), left + 3, priceBottom - 3, paint);
		}

		private void drawMA(Canvas canvas, int period, int color, int from, float left, float step, float top,
				float bottom, double max, double min) {
			if (period <= 0) {
				return;
			}
			Path path = new Path();
			boolean started = false;
			double sum = 0;
			// The running sum starts at index 0, so the average at the first shown bar includes
			// closes to the left of the view. Points begin at the later of from and period-1.
			for (int i = 0; i < count; i++) {
				sum += closes[i];
				if (i >= period) {
					sum -= closes[i - period];
				}
				if (i < from || i < period - 1) {
					continue;
				}
				float x = left + step * (i - from) + step / 2;
				float y = y(sum / period, max, min, top, bottom);
				if (started) {
					path.lineTo(x, y);
				} else {
					path.moveTo(x, y);
					started = true;
				}
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(color);
			canvas.drawPath(path, paint);
		}

		private static float y(double v, double max, double min, float top, float bottom) {
			// Values are clamped into [min, max] so the lines stay inside the price box. max maps
			// to top and min maps to bottom.
			double c = Math.max(min, Math.min(max, v));
			return (float) (top + (bottom - top) * (max - c) / (max - min));
		}
	}
}
