/*
 * Gives view handles a base that keeps the host context, shared Bundle and ViewInfo node passed to
 * onBind. The key, resume, pause and destroy hooks do nothing, so subclasses override only what
 * they need.
 */
package com.fennovik.commons.android.base;

import android.os.Bundle;
import android.view.KeyEvent;

import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;

/**
 * 界面控制器的缺省实现：onBind 记下宿主、共用的 Bundle 和节点；stopTimers 把本界面创建的定时器从 NetTimerMgr 移除（暂停停不了它们）
 */
public abstract class ADefaultViewHandle implements IViewHandle, INetMsgOwner {

	protected IContext context;

	protected Bundle bundle;

	protected ViewInfo viewInfo;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		this.context = context;
		this.bundle = bundle;
		this.viewInfo = viewInfo;
	}

	@Override
	public void stopTimers() {
		for (NetTimer timer : NetTimerMgr.getInstance().getTimers()) {
			// Timers are matched by identity of their owner, so only timers whose owner is this
			// handle are removed.
			if (timer.getOwner() == this) {
				NetTimerMgr.getInstance().removeTimer(timer);
			}
		}
	}

	@Override
	public boolean onDispatchKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}
}
