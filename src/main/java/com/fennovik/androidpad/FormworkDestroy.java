/*
 * On exit, stops the singleton NetTimerRunnerProxy, which halts the shared net timer runner.
 */
package com.fennovik.androidpad;

import com.fennovik.commons.android.base.destroy.IFormworkDestroy;
import com.fennovik.commons.netformwork.timer.NetTimerRunnerProxy;

/**
 * 退出时销毁框架：停止定时器
 */
public class FormworkDestroy implements IFormworkDestroy {

	@Override
	public void destroy() {
		NetTimerRunnerProxy.getInstance().stop();
	}
}
