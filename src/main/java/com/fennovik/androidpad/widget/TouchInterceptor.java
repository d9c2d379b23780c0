/*
 * Lets rows be reordered by dragging. On a press over a row's visible grabber icon,
 * onInterceptTouchEvent calls startDrag and claims the rest of the gesture. onTouchEvent then
 * moves a bitmap copy of the row, which dispatchDraw paints above the children, and scrolls the
 * list near its edges. On release it finds the target row with dropPosition, clears the drag with
 * stopDrag, and then calls DropListener. dragFrom also serves as the flag for whether a drag is in
 * progress.
 */
package com.fennovik.androidpad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennovik.commons.android.base.Res;

/**
 * 可拖动排序的 ListView（自选股编辑）。按住行中可见的拖动图标（id 名 img_zx_edit_move）上下拖动，
 * 该行的影像跟着手指移动；松手时若落在另一行上，DropListener.drop(原位置, 新位置) 通知调用者，
 * 由调用者调整数据并刷新 adapter。没有设 DropListener 时与普通 ListView 相同。
 */
public class TouchInterceptor extends ListView {

	/** 拖动结束时调用；from、to 为 adapter 中的位置，且不相同 */
	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener mDropListener;

	private int dragFrom = INVALID_POSITION;// 被拖动的行
	private View dragView;// 被拖动的行视图，拖动中半透明
	private Bitmap dragBitmap;// 跟着手指画的行影像
	private int dragY;// 影像顶部的 y
	private int touchOffset;// 按下点到行顶部的距离
	private final Paint dragPaint = new Paint();

	public TouchInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Alpha 180 of 255 makes the dragged image partly transparent.
		dragPaint.setAlpha(180);
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mDropListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int pos = pointToPosition(x, y);
			if (pos != INVALID_POSITION) {
				// getChildAt takes an index among visible children, e.g. position 12 with first
				// visible position 10 gives child 2.
				View item = getChildAt(pos - getFirstVisiblePosition());
				if (item != null && onGrabber(item, x)) {
					startDrag(item, pos, y);
					// 之后的事件都交给 onTouchEvent，行中的控件收不到
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragFrom == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Keeps the same distance between the finger and the image top as at the press.
			dragY = y - touchOffset;
			// 拖到上下边缘时滚动列表
			int edge = getHeight() / 5;
			int step = Math.max(dragView.getHeight() / 4, 1);
			if (y < edge) {
				scrollListBy(-step);
			} else if (y > getHeight() - edge) {
				scrollListBy(step);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			int from = dragFrom;
			int to = dropPosition(y);
			// Drag state is cleared before drop so the listener's data change and refresh run with
			// no drag image or dimmed row left.
			stopDrag();
			if (to != INVALID_POSITION && to != from) {
				mDropListener.drop(from, to);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag();
			break;
		default:
			break;
		}
		// While dragging, every event is consumed here and none reach the ListView's own handling.
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			// Drawn after the children, so the image appears on top, at x 0 and the current dragY.
			canvas.drawBitmap(dragBitmap, 0, dragY, dragPaint);
		}
	}

	/** x 是否落在该行可见的拖动图标的横向范围内 */
	private boolean onGrabber(View item, int x) {
		View grabber = item.findViewById(Res.getID("img_zx_edit_move"));
		if (grabber == null || grabber.getVisibility() != View.VISIBLE || !(item instanceof ViewGroup)) {
			return false;
		}
		Rect r = new Rect();
		grabber.getDrawingRect(r);
		((ViewGroup) item).offsetDescendantRectToMyCoords(grabber, r);
		// The rectangle is moved into item coordinates and then offset by the item's left edge
		// into list coordinates; only x is tested against it.
		r.offset(item.getLeft(), 0);
		return x >= r.left && x < r.right;
	}

	private void startDrag(View item, int pos, int y) {
		dragFrom = pos;
		dragView = item;
		touchOffset = y - item.getTop();
		dragY = item.getTop();
		// A row with zero width or height gets no image, but the drag still runs.
		if (item.getWidth() > 0 && item.getHeight() > 0) {
			dragBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
			item.draw(new Canvas(dragBitmap));
		}
		item.setAlpha(0.3f);
		if (getParent() != null) {
			// Stops parent scroll containers from taking over the gesture during the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		invalidate();
	}

	private void stopDrag() {
		if (dragView != null) {
			dragView.setAlpha(1f);
		}
		if (dragBitmap != null) {
			// Recycling frees the bitmap's pixels, and the null that follows stops dispatchDraw
			// from drawing it.
			dragBitmap.recycle();
		}
		dragBitmap = null;
		dragView = null;
		dragFrom = INVALID_POSITION;
		invalidate();
	}

	/** 松手处的行；在所有行之上为第一个可见行，之下为最后一个可见行 */
	private int dropPosition(int y) {
		// The hit test uses the horizontal middle, so only y decides the row. A release between or
		// beyond rows falls back to the first visible row if above the first child, otherwise the
		// last visible row; with no children INVALID_POSITION is returned and no drop happens.
		int pos = pointToPosition(getWidth() / 2, y);
		if (pos != INVALID_POSITION || getChildCount() == 0) {
			return pos;
		}
		return y < getChildAt(0).getTop() ? getFirstVisiblePosition() : getLastVisiblePosition();
	}
}
