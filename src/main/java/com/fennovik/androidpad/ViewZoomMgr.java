/*
 * Keeps one zoom state for the two content columns. zoomTo first restores any earlier zoom, then
 * hides one column, widens the other to MATCH_PARENT and saves that column's width and weight.
 * restore writes the saved width and weight back. The state is tied to the exact View object:
 * isCurrent compares it with a fresh lookup by id, so after a layout rebuild restore only drops
 * the state and touches no views.
 */
package com.fennovik.androidpad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennovik.commons.android.base.CA;

/**
 * 主框架内容区左右两栏（base_frame_content_left / base_frame_content_right）的放大管理：
 * 一栏占满整个宽度时另一栏隐藏，还原时两栏都按布局原来的宽度显示。
 * <p>
 * 换界面时两栏随新布局重新生成，旧的放大状态随之失效，isFullViewRight 只对当前显示的栏有效。
 */
public class ViewZoomMgr {
	private static final String FRAME_LEFT = "base_frame_content_left";
	private static final String FRAME_RIGHT = "base_frame_content_right";

	private static final int ZOOM_NONE = 0;
	private static final int ZOOM_LEFT = 1;
	private static final int ZOOM_RIGHT = 2;

	private static ViewZoomMgr instance = new ViewZoomMgr();

	private int zoom = ZOOM_NONE;
	/** 被放大的栏及其原来的宽度、权重 */
	private View zoomView;
	private int oldWidth;
	private float oldWeight;

	private ViewZoomMgr() {}

	public static ViewZoomMgr getInstance() {
		return instance;
	}

	/** 还原：左右两栏都显示，被放大的栏恢复原来的宽度 */
	public void initZoom_all() {
		restore();
		setVisible(CA.getActivityView(FRAME_LEFT), true);
		setVisible(CA.getActivityView(FRAME_RIGHT), true);
	}

	/** 右栏是否正占满整个内容区 */
	public boolean isFullViewRight() {
		// After a screen change the old view fails isCurrent, so this returns false and
		// setRightView zooms instead of restoring.
		return zoom == ZOOM_RIGHT && isCurrent();
	}

	/**
	 * @param full true：左栏占满内容区，右栏隐藏；false：还原两栏
	 */
	public void setLeftView(boolean full) {
		if (full) {
			zoomTo(ZOOM_LEFT);
		} else {
			initZoom_all();
		}
	}

	/** 切换右栏：占满内容区（左栏隐藏）与还原两栏之间切换 */
	public void setRightView() {
		if (isFullViewRight()) {
			initZoom_all();
		} else {
			zoomTo(ZOOM_RIGHT);
		}
	}

	private void zoomTo(int mode) {
		// Restoring first lets a left zoom switch straight to a right zoom without leaving the
		// left column at full width.
		restore();
		View left = CA.getActivityView(FRAME_LEFT);
		View right = CA.getActivityView(FRAME_RIGHT);
		View keep = mode == ZOOM_LEFT ? left : right;
		View hide = mode == ZOOM_LEFT ? right : left;
		// If the column to keep is missing, nothing changes and the state stays cleared by
		// restore.
		if (keep == null) {
			return;
		}
		setVisible(keep, true);
		setVisible(hide, false);
		ViewGroup.LayoutParams lp = keep.getLayoutParams();
		if (lp != null) {
			oldWidth = lp.width;
			// The weight is saved but not changed here; restore writes it back along with the
			// width.
			oldWeight = lp instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) lp).weight : 0;
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			keep.setLayoutParams(lp);
		}
		zoomView = keep;
		zoom = mode;
	}

	/** 被放大的栏仍在当前界面中时恢复其宽度，并清除放大状态 */
	private void restore() {
		if (zoom != ZOOM_NONE && isCurrent()) {
			ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
			if (lp != null) {
				lp.width = oldWidth;
				if (lp instanceof LinearLayout.LayoutParams) {
					((LinearLayout.LayoutParams) lp).weight = oldWeight;
				}
				zoomView.setLayoutParams(lp);
			}
			View other = CA.getActivityView(zoom == ZOOM_LEFT ? FRAME_RIGHT : FRAME_LEFT);
			setVisible(other, true);
		}
		// The state is cleared even when the zoomed view is gone, so a stale view is never
		// restored later.
		zoom = ZOOM_NONE;
		zoomView = null;
	}

	private boolean isCurrent() {
		if (zoomView == null) {
			return false;
		}
		return zoomView == CA.getActivityView(zoom == ZOOM_LEFT ? FRAME_LEFT : FRAME_RIGHT);
	}

	private static void setVisible(View v, boolean visible) {
		if (v != null) {
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
