/*
 * Sends a watch-list upload and download, and two pages of the sorted quote list, through
 * DLServices and HQServices over the real queue and sender to a BrokerServer loaded from
 * stubs/data. The class setup starts that server on a free port, registers its URL for server
 * types 1 and 4, and installs the coders, queue and sender. Each test then calls a service and
 * waits in reply for the listener to hand back the message.
 */
package com.fennovik.commons.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovik.commons.mobileprotocol.NetMsgCoderInit;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.EMsgStatus;
import com.fennovik.commons.netformwork.ServerInfo;
import com.fennovik.commons.netformwork.ServerInfoMgr;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.sender.NetMsgSendersProxy;
import com.fennovik.commons.netfwk.singlesender.queue.DefaultNetMsgQueuesImpl;
import com.fennovik.commons.netfwk.singlesender.sender.DefaultNetMsgSendersImpl;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.broker.BrokerServer;
import stub.broker.State;

/**
 * The request rules several jobs share, sent through the services as the app sends them, against
 * the stand-in broker server: the watch-list sync and the sorted, paged quote list.
 */
public class SharedRequestRulesTest {

	private static BrokerServer server;
	private final LinkedBlockingQueue<ANetMsg> replies = new LinkedBlockingQueue<ANetMsg>();
	/**
	 * Success and error both land in replies; reply tells them apart by the message status.
	 */
	private final ANetReceiveListener listener = new ANetReceiveListener() {
		@Override
		public void onSuccess(ANetMsg msg) {
			replies.add(msg);
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			replies.add(msg);
			return msg.getServerMsg();
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Binding port 0 and closing the socket finds a free port, because BrokerServer.start
		// takes a fixed one.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// The relative path is resolved against the working directory, which must contain
		// stubs/data.
		server = new BrokerServer(State.load(new File("stubs/data")));
		server.start(port);
		String url = "http://127.0.0.1:" + port;
		for (int type : new int[] { 1, 4 }) {
			ServerInfoMgr.getInstance().setDefaultServerInfo(new ServerInfo(type, url, "test", url, false));
		}
		NetMsgCoderInit.init();
		NetMsgQueuesProxy.getInstance().setQueues(new DefaultNetMsgQueuesImpl());
		NetMsgSendersProxy.getInstance().setSenders(new DefaultNetMsgSendersImpl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Waits up to 10 seconds for the next reply, checks that it is the message sent and that it
	 * succeeded (using the server's text as the failure message), and returns it under its own
	 * type.
	 */
	private <T extends ANetMsg> T reply(T sent) throws InterruptedException {
		ANetMsg msg = replies.poll(10, TimeUnit.SECONDS);
		assertEquals(sent, msg);
		assertEquals(sent.getServerMsg(), EMsgStatus.success, msg.getMsgStatus());
		return sent;
	}

	@Test
	public void watchListGroupUploadedIsWhatALaterDownloadReturns() throws Exception {
		reply(DLServices.rz_zxtb("13800000001", "4", "1", "androidpad", "", "", (short) 1,
				new String[] { "600000,000001" }, new String[] { "2,1" }, new String[] { "20261216090000" },
				new String[] { "1" }, new String[] { "我的自选" }, new String[] { "S" }, new String[] { "0" },
				listener, EMsgLevel.normal, "rz_zxtb", 1, false, null, null));
		// The download differs from the upload in the third argument, 0 instead of 1, and sends
		// empty code and market lists; the group it returns must hold what the upload sent.
		DLRZZXTBMsg down = reply(DLServices.rz_zxtb("13800000001", "4", "0", "androidpad", "", "", (short) 1,
				new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" },
				new String[] { "我的自选" }, new String[] { "S" }, new String[] { "0" }, listener,
				EMsgLevel.normal, "rz_zxtb", 1, false, null, null));
		assertEquals(1, down.resp_wGroupCount);
		assertEquals("600000,000001", down.resp_codelist[0]);
		assertEquals("2,1", down.resp_marketlist[0]);
	}

	@Test
	public void quoteListIsSortedByTheFieldAndPaged() throws Exception {
		// The two requests differ only in the fifth argument, 0 and then 4, with 4 in the sixth;
		// the first answer must hold four rows.
		HQPXMsg first = reply(HQServices.hq_px((short) 3, (short) 1, (byte) 8, (byte) 1, (short) 0, (short) 4, "",
				listener, EMsgQueueType.foreground, EMsgLevel.normal, "hq_px", 0, null, null));
		HQPXMsg second = reply(HQServices.hq_px((short) 3, (short) 1, (byte) 8, (byte) 1, (short) 4, (short) 4, "",
				listener, EMsgQueueType.foreground, EMsgLevel.normal, "hq_px", 0, null, null));
		assertEquals(4, first.resp_wCount);
		assertEquals(first.resp_wTotalCount, second.resp_wTotalCount);
		KFloat previous = null;
		for (HQPXMsg page : new HQPXMsg[] { first, second }) {
			for (int i = 0; i < page.resp_wCount; i++) {
				KFloat zdf = new KFloat(page.resp_nZdf_s[i]);
				// previous carries across both pages, so the resp_nZdf_s values must not rise,
				// either within a page or from page one's last row to page two's first.
				assertTrue(previous == null || KFloatUtils.compare(previous, zdf) >= 0);
				previous = zdf;
			}
		}
		// Page two must not start with the row that page one ended on.
		assertTrue(!first.resp_pszCode_s[3].equals(second.resp_pszCode_s[0]));
	}
}
