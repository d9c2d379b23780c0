/*
 * Single-line text view that shrinks its font to fit its width. Refitting runs when the text
 * changes, when the width changes and when the size range is set. It starts at the maximum size
 * and steps down one pixel at a time until the measured text fits or the minimum is reached.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 字号随宽度缩放的单行文字：在 setUserTextSize 给的最小、最大字号（像素）之间取能放下全部文字的最大字号。
 */
public class FontFitTextView extends TextView {

	private float minTextSize = 0;
	private float maxTextSize = 0;
	private final Paint testPaint = new Paint();

	public FontFitTextView(Context context) {
		super(context);
		setSingleLine(true);
	}

	public FontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
	}

	/**
	 * @param min 最小字号（像素），不大于 0 时为当前字号的一半
	 * @param max 最大字号（像素），不大于 0 时为当前字号
	 */
	public void setUserTextSize(int min, int max) {
		maxTextSize = max > 0 ? max : getTextSize();
		// The minimum is capped at the maximum. For example, max 0 with a current size of 24 px
		// and min 0 gives the range 12..24.
		minTextSize = min > 0 ? Math.min(min, maxTextSize) : maxTextSize / 2;
		refitText(getText().toString(), getWidth());
	}

	private void refitText(String text, int viewWidth) {
		// Nothing changes until a range is set (max 0) or the view has a width (width 0).
		if (maxTextSize <= 0 || viewWidth <= 0) {
			return;
		}
		int available = viewWidth - getPaddingLeft() - getPaddingRight();
		float size = maxTextSize;
		// A copy of the view's paint is measured, so the trial sizes do not change the drawn text.
		testPaint.set(getPaint());
		while (size > minTextSize) {
			testPaint.setTextSize(size);
			if (testPaint.measureText(text) <= available) {
				break;
			}
			size -= 1;
		}
		// Stepping can go past the minimum when the range is not whole pixels, so the result is
		// clamped.
		size = Math.max(size, minTextSize);
		// Skipping an equal size avoids a needless relayout from setTextSize.
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText(text.toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText(getText().toString(), w);
		}
	}
}
