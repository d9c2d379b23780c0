/*
 * A LinearLayout that opens and closes itself by showing, sliding and hiding. setOpen is the
 * single entry point. It records the new state, bumps a generation counter and cancels any running
 * slide. It then either finishes at once or starts a TranslateAnimation whose end calls finish.
 * finish sets the final visibility and tells the listener. The generation counter makes sure only
 * the latest request's animation can finish the panel.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 滑动面板（在线客服、消息盒子、用户注册登录）。面板就是它自己：打开时显示并从一侧滑入，关闭时滑出后隐藏（GONE），
 * 不占位置也不挡住下面的界面。开合只由代码经 setOpen 控制，面板内没有拖动把手。
 * <p>
 * 布局中按普通 LinearLayout 写（orientation 等照常），滑入的方向写在 android:tag 中：left（默认）、right、top、bottom。
 * 刚填充出来时总是关闭的，与布局中的 visibility 无关。
 */
public class Panel extends LinearLayout {

	/** 开合结束（有动画时在动画结束后）时回调 */
	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	/**
	 * Slide length in milliseconds.
	 */
	private static final int DURATION = 300;

	private boolean open = false;
	private OnPanelListener listener;
	private Interpolator interpolator;
	/** 每次开合加一；动画结束时不等于当时的值说明已被新的开合取代，忽略 */
	private int generation = 0;

	public Panel(Context context) {
		super(context);
		// Matches the initial open == false.
		super.setVisibility(GONE);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setVisibility(GONE);
	}

	public void setOnPanelListener(OnPanelListener listener) {
		this.listener = listener;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * 打开或关闭面板。状态不变时只保证显示与状态一致，不回调。
	 *
	 * @param animate 是否滑动（面板不在屏幕上时不滑动）
	 * @return 状态是否改变
	 */
	public boolean setOpen(boolean open, boolean animate) {
		if (this.open == open) {
			Animation running = getAnimation();
			// While a slide is still running, visibility is left alone so that the slide's own end
			// sets it.
			if (running == null || running.hasEnded()) {
				setVisibility(open ? VISIBLE : GONE);
			}
			return false;
		}
		this.open = open;
		// Any animation still running captured an older value, so its end handler will do nothing.
		final int gen = ++generation;
		// Cancels a slide in progress; an old listener that still fires is stopped by the
		// generation check.
		clearAnimation();
		// 不在屏幕上时动画不会运行，直接到位
		boolean onScreen = getWindowToken() != null && getParent() instanceof View
				&& ((View) getParent()).isShown();
		if (!animate || !onScreen) {
			// In this path the listener is called synchronously, before setOpen returns.
			finish(open);
			return true;
		}
		final boolean toOpen = open;
		Animation anim = slide(toOpen);
		anim.setDuration(DURATION);
		if (interpolator != null) {
			anim.setInterpolator(interpolator);
		}
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (gen == generation) {
					finish(toOpen);
				}
			}
		});
		// Made visible first so that the slide is drawn, including while closing, until finish
		// hides it.
		setVisibility(VISIBLE);
		startAnimation(anim);
		return true;
	}

	private void finish(boolean opened) {
		setVisibility(opened ? VISIBLE : GONE);
		if (listener != null) {
			if (opened) {
				listener.onPanelOpened(this);
			} else {
				listener.onPanelClosed(this);
			}
		}
	}

	/** 打开时从 tag 所指的一侧滑到原位，关闭时反过来 */
	private Animation slide(boolean toOpen) {
		float dx = 0, dy = 0;
		Object tag = getTag();
		// A null tag, or any text other than right, top or bottom, slides from the left.
		String side = tag == null ? "left" : tag.toString();
		if ("right".equals(side)) {
			dx = 1;
		} else if ("top".equals(side)) {
			dy = -1;
		} else if ("bottom".equals(side)) {
			dy = 1;
		} else {
			dx = -1;
		}
		// Offsets are fractions of the panel's own size. Example: with tag "right", opening moves
		// X from 1 to 0, starting one panel width to the right; closing moves X from 0 to 1.
		float fromX = toOpen ? dx : 0, toX = toOpen ? 0 : dx;
		float fromY = toOpen ? dy : 0, toY = toOpen ? 0 : dy;
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		// 关闭时停在滑出的位置直到隐藏，避免结束时闪回原位；下次打开前 clearAnimation 去掉它
		anim.setFillAfter(!toOpen);
		return anim;
	}
}
