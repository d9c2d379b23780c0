/*
 * Checks, without a network, the queue's take order and the coder primitives: positional writing
 * and reading of fields, frame compression and decoding, and the market IDs that quote messages
 * capture. Each test builds its own objects, except that the last test sets static market fields
 * on four quote message classes and leaves them at 1.
 */
package com.fennovik.commons.netformwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFJBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFJBMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;
import com.fennovik.commons.netfwk.singlesender.queue.DefaultNetMsgQueuesImpl;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules every request rests on: which message is sent first, and the frame and field
 * primitives that the coders write and read positionally.
 */
public class NetMsgQueueCoderTest {

	/**
	 * The messages differ only in flag and level; their connection is never used, because nothing
	 * is sent.
	 */
	private static JYWTCDMsg msg(String flag, EMsgLevel level) {
		return new JYWTCDMsg(null, null, ConnectionInfo.newConnectionInfoSockePost(8, false), level, flag, 1);
	}

	@Test
	public void foregroundGoesFirstThenHigherLevelThenArrivalOrder() throws Exception {
		DefaultNetMsgQueuesImpl queues = new DefaultNetMsgQueuesImpl();
		JYWTCDMsg refresh = msg("refresh", EMsgLevel.normal);
		JYWTCDMsg first = msg("first", EMsgLevel.normal);
		JYWTCDMsg second = msg("second", EMsgLevel.normal);
		JYWTCDMsg urgent = msg("urgent", EMsgLevel.high);
		queues.addMsg(EMsgQueueType.background, refresh);
		queues.addMsg(EMsgQueueType.foreground, first);
		queues.addMsg(EMsgQueueType.foreground, second);
		queues.addMsg(EMsgQueueType.foreground, urgent);
		// The background message was queued first but comes out last; within the foreground, the
		// high-level message comes first and the two normal ones keep their arrival order.
		assertSame(urgent, queues.takeMsg());
		assertSame(first, queues.takeMsg());
		assertSame(second, queues.takeMsg());
		assertSame(refresh, queues.takeMsg());
	}

	@Test
	public void fieldsReadBackInTheOrderAndFormatWritten() {
		RequestCoder w = new RequestCoder();
		w.addString("600000", 9);
		w.addString("浦发银行", true);
		// A null string is written in a form that reads back as an empty string.
		w.addString(null, false);
		w.addString("20261216", false);
		w.addShort((short) -2);
		w.addInt32(123456789);
		w.addLong64(-5L);
		w.addByte((byte) 7);
		// Fields carry no tags, so the reads must match the writes both in order and in kind
		// (fixed width 9, unicode, plain).
		ResponseDecoder r = new ResponseDecoder(w.getData());
		assertEquals("600000", r.getString(9));
		assertEquals("浦发银行", r.getUnicodeString());
		assertEquals("", r.getString());
		assertEquals("20261216", r.getString());
		assertEquals(-2, r.getShort());
		assertEquals(123456789, r.getInt());
		assertEquals(-5L, r.getLong());
		assertEquals(7, r.getByte());
	}

	@Test
	public void frameWithCompressedBodyOrBrokenHeader() throws Exception {
		KCodeEngine engine = KCodeEngine.create();
		byte[] body = new byte[300];
		byte[] frame = engine.encode((short) 2, JYWTCDMsg.JY_WTCD, 7, 1, (byte) 1, (byte) 1, new byte[8], body, 9L);
		// The frame length shows that the 300-byte body was stored compressed after a request
		// header of fixed length.
		assertEquals(KCodeEngine.REQUEST_HEAD_LENGTH + KCodeEngine.compress(body).length, frame.length);
		assertArrayEquals(body, KCodeEngine.decompress(KCodeEngine.compress(body)));
		// decode returns null for a frame cut shorter than a header, and it also returns null for
		// this request frame.
		assertNull(engine.decode(new byte[] { 'K', 'C', 0 }));
		assertNull(engine.decode(frame));
	}

	@Test
	public void aQuoteRequestSendsItsOwnMarketAfterTheNextOneIsBuilt() {
		ConnectionInfo conn = ConnectionInfo.newConnectionInfoSockePost(1, false);
		// Each message is built while the market field is 33 and encoded after the field is reset
		// to 1; reading 33 back shows that the ID is taken at construction.
		HQFSZHMsg.req_wMarketID = HQFBMsg.req_wMarketID = HQFJBMsg.req_wMarketID = HQQHFSZHMsg.req_wMarketID = 33;
		ANetMsg[] hk = { new HQFSZHMsg(null, null, conn, EMsgLevel.normal, "", 1),
				new HQFBMsg(null, null, conn, EMsgLevel.normal, "", 1),
				new HQFJBMsg(null, null, conn, EMsgLevel.normal, "", 1),
				new HQQHFSZHMsg(null, null, conn, EMsgLevel.normal, "", 1) };
		HQFSZHMsg.req_wMarketID = HQFBMsg.req_wMarketID = HQFJBMsg.req_wMarketID = HQQHFSZHMsg.req_wMarketID = 1;
		ANetMsgCoder[] coders = { new HQFSZHMsgCoder(), new HQFBMsgCoder(), new HQFJBMsgCoder(), new HQQHFSZHMsgCoder() };
		for (int i = 0; i < hk.length; i++) {
			coders[i].encodePad(hk[i]);
			byte[] sent = hk[i].getSendData();
			// The body after the request header is decompressed, and its first short is the market
			// ID.
			byte[] body = KCodeEngine.decompress(Arrays.copyOfRange(sent, KCodeEngine.REQUEST_HEAD_LENGTH, sent.length));
			assertEquals(33, new ResponseDecoder(body).getShort());
		}
	}
}
