/*
 * Draws a row of dots, one per page, with the current page in white and the others in gray.
 * Measuring and drawing use the same radius and gap, so the measured size fits the dots and onDraw
 * centres the row across the view's width.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面指示器：一排圆点，当前页的圆点高亮（买卖界面的五档 / 分时两页）。
 */
public class ViewFlow extends View {

	private int totalCount = 0;
	private int curPoint = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float gap;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Radius 3 dp and gap 8 dp, for example 6 px and 16 px at density 2.
		radius = 3 * density;
		gap = 8 * density;
	}

	/** 页数 */
	public void setTotalCount(int count) {
		totalCount = Math.max(0, count);
		// Shrinking the count to or below the current page resets it to the first page.
		if (curPoint >= totalCount) {
			curPoint = 0;
		}
		invalidate();
	}

	/** 当前页（0 起），超出范围时不变 */
	public void setCurPoint(int index) {
		if (index >= 0 && index < totalCount) {
			curPoint = index;
			invalidate();
		}
	}

	public int getCurPoint() {
		return curPoint;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width of n dots and n-1 gaps; for example, 2 pages at density 2 give 2*12+16 = 40 px
		// plus padding.
		int w = (int) (totalCount * 2 * radius + Math.max(0, totalCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
		int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (totalCount <= 0) {
			return;
		}
		float width = totalCount * 2 * radius + (totalCount - 1) * gap;
		// x is the centre of the first dot: the row's left edge, with the row centred in the view,
		// plus one radius.
		float x = (getWidth() - width) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < totalCount; i++) {
			paint.setColor(i == curPoint ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + gap;
		}
	}
}
