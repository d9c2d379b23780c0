/*
 * Delivers network messages on the thread of the Handler held by OriginalThreadHandlerMgr, by
 * posting the listener notification there.
 */
package com.fennovik.commons.android.base.net;

import com.fennovik.commons.android.base.handler.OriginalThreadHandlerMgr;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgMessenger;
import com.fennovik.commons.netformwork.NetMsgMessengerProxy;

/**
 * 把收到的消息送到主线程，再交给监听器（监听器都直接操作界面）
 */
public class BaseNetMsgMessenger implements INetMsgMessenger {

	@Override
	public void post(final ANetMsg msg) {
		// post only queues the call; the listeners run later on the handler's thread, not on the
		// caller's.
		OriginalThreadHandlerMgr.getInstance().getHandler().post(() -> NetMsgMessengerProxy.notifyListener(msg));
	}
}
