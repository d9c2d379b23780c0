/*
 * Draws items from an ArrayWheelAdapter as centred text rows 2.2 × textSize tall, with currentItem
 * in the middle and its neighbours above and below, all shifted by scrollingOffset during a drag.
 * onTouchEvent adds finger movement to scrollingOffset. Each time the offset passes half a row,
 * setCurrentKeepOffset steps currentItem; it notifies listeners through setCurrentItem while
 * keeping the partial offset. On release an undragged touch selects the tapped row, and justify
 * clears the offset.
 */
package com.fennovik.androidpad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.androidpad.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖排显示 visibleItems 项，中间一项为当前项（高亮）；上下拖动换项，松手对齐到最近的一项，
 * 单击中间以外的项把它选为当前项。当前项变化时通知 OnWheelChangedListener。
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private int textSize;
	/** 拖动中未满一项的偏移（像素，向下为正） */
	private float scrollingOffset = 0;
	private float lastY, downY;
	private boolean dragged;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 18 sp in pixels, e.g. scaledDensity 2 gives 36 px text and rows int(79.2) = 79 px tall.
		textSize = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.GRAY);
		setClickable(true);
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		scrollingOffset = 0;
		// A new, shorter adapter would leave currentItem out of range, so it restarts at 0.
		if (currentItem >= count()) {
			currentItem = 0;
		}
		requestLayout();
		invalidate();
	}

	public ArrayWheelAdapter<?> getAdapter() {
		return adapter;
	}

	/** 文字大小（像素），不大于 0 时不变 */
	public void setTextSize(int size) {
		if (size > 0) {
			textSize = size;
			requestLayout();
			invalidate();
		}
	}

	/** 显示的项数，不大于 0 时不变 */
	public void setVisibleItems(int count) {
		if (count > 0) {
			visibleItems = count;
			requestLayout();
			invalidate();
		}
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		if (listener != null) {
			changingListeners.add(listener);
		}
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 选定第 index 项（超出范围时不变） */
	public void setCurrentItem(int index) {
		if (index < 0 || index >= count()) {
			return;
		}
		scrollingOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Iterating a copy lets a listener add or remove listeners during its callback without
			// breaking the loop.
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				l.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	/** 对齐：去掉拖动留下的半项偏移 */
	public void justify() {
		scrollingOffset = 0;
		invalidate();
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int itemHeight() {
		return (int) (textSize * 2.2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		textPaint.setTextSize(textSize);
		int maxWidth = 0;
		for (int i = 0; i < count(); i++) {
			String s = adapter.getItem(i);
			maxWidth = Math.max(maxWidth, (int) textPaint.measureText(s == null ? "" : s));
		}
		// Width is the widest item plus one textSize on each side plus padding; height is
		// visibleItems rows plus padding.
		int w = maxWidth + textSize * 2 + getPaddingLeft() + getPaddingRight();
		int h = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = count();
		if (n == 0) {
			return;
		}
		textPaint.setTextSize(textSize);
		int ih = itemHeight();
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		// One extra item beyond each edge is drawn so neighbours can slide in during a drag, e.g.
		// visibleItems 5 gives half 3 and offsets -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int d = -half; d <= half; d++) {
			int index = currentItem + d;
			if (index < 0 || index >= n) {
				continue;
			}
			float y = centerY + d * ih + scrollingOffset;
			textPaint.setColor(d == 0 ? Color.WHITE : Color.GRAY);
			textPaint.setFakeBoldText(d == 0);
			String s = adapter.getItem(index);
			// Subtracting half of ascent plus descent centres the text vertically on y.
			canvas.drawText(s == null ? "" : s, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
		// The two lines frame the centre row, half a row height above and below the middle.
		canvas.drawLine(0, centerY - ih / 2f, getWidth(), centerY - ih / 2f, linePaint);
		canvas.drawLine(0, centerY + ih / 2f, getWidth(), centerY + ih / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || count() == 0) {
			return false;
		}
		int ih = itemHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = downY = event.getY();
			dragged = false;
			if (getParent() != null) {
				// Keeps parent scroll containers from taking the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE: {
			float y = event.getY();
			// Moving more than a quarter of a row from the press point turns the touch into a
			// drag, so release will not select by tap.
			if (Math.abs(y - downY) > ih / 4f) {
				dragged = true;
			}
			scrollingOffset += y - lastY;
			lastY = y;
			// 满一项即换项：往下拖看到前面的项
			while (scrollingOffset > ih / 2f && currentItem > 0) {
				scrollingOffset -= ih;
				setCurrentKeepOffset(currentItem - 1);
			}
			while (scrollingOffset < -ih / 2f && currentItem < count() - 1) {
				scrollingOffset += ih;
				setCurrentKeepOffset(currentItem + 1);
			}
			invalidate();
			return true;
		}
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				// 单击某一项：选为当前项
				int d = Math.round((event.getY() - getHeight() / 2f) / ih);
				int index = Math.max(0, Math.min(count() - 1, currentItem + d));
				setCurrentItem(index);
				performClick();
			}
			// After a drag the leftover offset is under half a row, so clearing it snaps to the
			// item already chosen.
			justify();
			return true;
		case MotionEvent.ACTION_CANCEL:
			justify();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	private void setCurrentKeepOffset(int index) {
		// setCurrentItem zeroes the offset, so it is saved and restored to keep a drag smooth.
		float offset = scrollingOffset;
		setCurrentItem(index);
		scrollingOffset = offset;
	}
}
