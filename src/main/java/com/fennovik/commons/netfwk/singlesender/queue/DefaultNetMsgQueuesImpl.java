/*
 * Two LevelQueues share this object's monitor. addMsg stores a message and wakes any waiting
 * takers; takeMsg empties the foreground queue before the background queue and waits while both
 * are empty. Any type other than background goes to the foreground queue.
 */
package com.fennovik.commons.netfwk.singlesender.queue;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.quque.ANetMsgQueue;
import com.fennovik.commons.netformwork.quque.INetMsgQueues;

import java.util.PriorityQueue;

/**
 * 前台、后台两个队列：先发前台的消息；同一队列中级别高的先发，同级别按加入顺序
 */
public class DefaultNetMsgQueuesImpl implements INetMsgQueues {

	private final ANetMsgQueue foreground = new LevelQueue();
	private final ANetMsgQueue background = new LevelQueue();

	@Override
	public synchronized void addMsg(EMsgQueueType type, ANetMsg msg) {
		ANetMsgQueue queue = type == EMsgQueueType.background ? background : foreground;
		msg.setQueue(queue);
		queue.addMsg(msg);
		notifyAll();
	}

	@Override
	public synchronized ANetMsg takeMsg() throws InterruptedException {
		while (true) {
			ANetMsg msg = foreground.pollMsg();
			if (msg == null) {
				msg = background.pollMsg();
			}
			if (msg != null) {
				return msg;
			}
			// Woken by notifyAll in addMsg. The loop rechecks both queues because another taker
			// may have taken the message first.
			wait();
		}
	}

	private static class LevelQueue extends ANetMsgQueue {

		/**
		 * Insertion counter that breaks ties between equal levels, giving first-in-first-out
		 * order.
		 */
		private long count;

		private final PriorityQueue<Object[]> msgs = new PriorityQueue<Object[]>(11, (a, b) -> {
			// Enum compareTo follows declaration order and poll returns the smallest element, so
			// messages with earlier EMsgLevel constants leave first.
			int c = ((ANetMsg) a[0]).getMsgLevel().compareTo(((ANetMsg) b[0]).getMsgLevel());
			return c != 0 ? c : Long.compare((Long) a[1], (Long) b[1]);
		});

		@Override
		public void addMsg(ANetMsg msg) {
			msgs.add(new Object[] { msg, count++ });
		}

		@Override
		public ANetMsg pollMsg() {
			Object[] e = msgs.poll();
			return e == null ? null : (ANetMsg) e[0];
		}
	}
}
