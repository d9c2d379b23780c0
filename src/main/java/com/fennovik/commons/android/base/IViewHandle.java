/*
 * Controller hooks for one tree node: only onBind is required, and the lifecycle, key and timer
 * hooks default to doing nothing.
 */
package com.fennovik.commons.android.base;

import android.os.Bundle;
import android.view.KeyEvent;

/**
 * 界面控制器：框架在界面显示或重新绑定时调 onBind，离开时调 stopTimers
 */
public interface IViewHandle {

	void onBind(IContext context, Bundle data, ViewInfo viewInfo);

	default void stopTimers() {
	}

	/** 消耗了按键时返回 true */
	default boolean onDispatchKeyEvent(KeyEvent event) {
		return false;
	}

	default void onResume() {
	}

	default void onPause() {
	}

	default void onDestroy() {
	}
}
