/*
 * Runs cancel-order messages through the real queue, sender and coder against an HTTP server in
 * this process, whose reply depends on the contract number in the request. startServer points the
 * default server info for type 8 at that server and installs the queue and sender implementations.
 * After that, each cancel call only has to queue a message: the sender thread posts it, and the
 * decoded reply reaches results through the message's listener. Contract 404 gets an error frame,
 * hold parks the handler on shared latches, and any other contract gets a success text.
 */
package com.fennovik.commons.netformwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsgCoder;
import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.sender.NetMsgSendersProxy;
import com.fennovik.commons.netfwk.singlesender.queue.DefaultNetMsgQueuesImpl;
import com.fennovik.commons.netfwk.singlesender.sender.DefaultNetMsgSendersImpl;
import com.fennovik.commons.netfwk.singlesender.sender.SocketPostConnection;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A cancel request goes the way the app sends it: built like JYServices builds it, queued, sent by
 * the sender thread as an HTTP POST to a server on this machine, its reply decoded by its coder.
 */
public class NetMsgFlowTest {

	private static HttpServer server;
	/**
	 * These latches are shared by all tests and by the class teardown: the held request's handler
	 * counts down the first and then waits on the second.
	 */
	private static final CountDownLatch heldRequestArrived = new CountDownLatch(1);
	private static final CountDownLatch releaseHeldRequest = new CountDownLatch(1);
	/**
	 * Each test gets its own queue, because JUnit makes a new instance per test; the listener adds
	 * a tag together with the message.
	 */
	private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the server
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Handlers run on pool threads, so a handler parked on the latch does not hold up the
		// server's dispatcher.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			ByteBuffer req = ByteBuffer.wrap(exchange.getRequestBody().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
			// The short at offset 4 is the sub function number in the frame layout the replies
			// use; it is echoed back in the reply.
			short funcNo = req.getShort(4);
			ResponseDecoder body = new ResponseDecoder(java.util.Arrays.copyOfRange(req.array(), KCodeEngine.REQUEST_HEAD_LENGTH, req.limit()));
			// The cancel coder writes nine strings here; the third carries req_sGDDM and the fifth
			// carries req_sHTXH, as the asserted success text shows.
			String[] fields = new String[9];
			for (int i = 0; i < fields.length; i++) {
				fields[i] = body.getString();
			}
			String contract = fields[4];
			if ("hold".equals(contract)) {
				heldRequestArrived.countDown();
				try {
					// The wait is bounded, so a test that never releases the latch cannot block
					// this thread for good.
					releaseHeldRequest.await(30, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			RequestCoder reply = new RequestCoder();
			byte[] frame;
			if ("404".equals(contract)) {
				reply.addString("委托不存在", true);
				frame = replyFrame(funcNo, -101, false, reply.getData());
			} else {
				reply.addString(funcNo + " 撤单成功 " + fields[2] + "/" + contract, true);
				frame = replyFrame(funcNo, 0, true, reply.getData());
			}
			exchange.sendResponseHeaders(200, frame.length);
			OutputStream out = exchange.getResponseBody();
			out.write(frame);
			out.close();
		});
		server.start();
		ServerInfoMgr.getInstance().setDefaultServerInfo(new ServerInfo(8,
				"http://127.0.0.1:" + server.getAddress().getPort(), "test", "", false));
		NetMsgCoderMgr.getInstance().putCoder(JYWTCDMsg.class, new JYWTCDMsgCoder());
		NetMsgQueuesProxy.getInstance().setQueues(new DefaultNetMsgQueuesImpl());
		NetMsgSendersProxy.getInstance().setSenders(new DefaultNetMsgSendersImpl());
	}

	@AfterClass
	public static void stopServer() {
		releaseHeldRequest.countDown();
		server.stop(0);
	}

	/**
	 * Builds a little-endian reply frame in this order: KC, main 2, the function number, version 0
	 * (which getCmdServerVersion then reports), the compression flag, one more byte, then the
	 * error number, the body length and the body.
	 */
	private static byte[] replyFrame(short funcNo, int errorNo, boolean compress, byte[] body) {
		if (compress) {
			body = KCodeEngine.compress(body);
		}
		ByteBuffer b = ByteBuffer.allocate(KCodeEngine.RESPONSE_HEAD_LENGTH + body.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'K').put((byte) 'C').putShort((short) 2).putShort(funcNo);
		b.put((byte) 0).put((byte) (compress ? 1 : 0)).put((byte) 1);
		b.putInt(errorNo).putInt(body.length).put(body);
		return b.array();
	}

	private JYWTCDMsg cancel(String contract) {
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, false);
		JYWTCDMsg msg = new JYWTCDMsg(null, null, connInfo, EMsgLevel.normal, "jy_wtcd", 0);
		msg.req_sGDDM = "A123456789";
		msg.req_sHTXH = contract;
		msg.setListener(new ANetReceiveListener() {
			@Override
			public void onSuccess(ANetMsg m) {
				results.add(new Object[] { "success", m });
			}

			@Override
			public String onError(ANetMsg m, boolean bShowSysMessage) {
				results.add(new Object[] { "error", m });
				return m.getServerMsg();
			}
		});
		// The listener is set before the message is queued, because the sender thread may answer
		// at once.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	@Test
	public void replyIsDecodedByItsCoderAndReachesOnSuccess() throws Exception {
		JYWTCDMsg msg = cancel("123");
		Object[] r = results.poll(30, TimeUnit.SECONDS);
		assertEquals("success", r[0]);
		assertSame(msg, r[1]);
		assertEquals(JYWTCDMsg.JY_WTCD + " 撤单成功 A123456789/123", msg.resp_sXX);
		assertEquals(0, msg.getCmdServerVersion());
	}

	@Test
	public void errorReplyReachesOnErrorWithServerNumberAndText() throws Exception {
		JYWTCDMsg msg = cancel("404");
		Object[] r = results.poll(30, TimeUnit.SECONDS);
		assertEquals("error", r[0]);
		assertEquals(EMsgStatus.serverError, msg.getMsgStatus());
		assertEquals(-101, msg.getServerErrNo());
		assertEquals("委托不存在", msg.getServerMsg());
		// An error reply leaves the response fields unset.
		assertNull(msg.resp_sXX);
	}

	@Test
	public void droppedMessageNeverReachesItsListener() throws Exception {
		JYWTCDMsg held = cancel("hold");
		assertTrue(heldRequestArrived.await(30, TimeUnit.SECONDS));
		// The drop comes only after the server holds the request, so the sender is already waiting
		// on this reply.
		held.getConnectionInfo().getNetConnection().drop();
		releaseHeldRequest.countDown();
		// The single sender handles messages in order, so once the next one is answered the
		// dropped one has been through the receiver. A drop that comes before the sender reads
		// (the request just written) does not end the read: the held one then waits out its read
		// timeout first.
		JYWTCDMsg next = cancel("124");
		Object[] r = results.poll(SocketPostConnection.DEFAULT_TIMEOUT + 30000, TimeUnit.MILLISECONDS);
		assertSame(next, r[1]);
		// Nothing else is in the queue, so the held message reported neither success nor error.
		assertNull(results.poll());
		assertNull(held.resp_sXX);
	}
}
