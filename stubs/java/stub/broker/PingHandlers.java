/*
 * Stand-in broker server: site speed test (main function 7, package commons.mobileprotocol.ping).
 * Part of the stand-in in stubs/, not the broker's software; the handler mirrors the message's coder.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.ping.PingSiteTestSpeedMsg;

/**
 * PingSiteTestSpeed: the coder writes no request body and reads no reply body (the measure is the round
 * trip itself), so the handler answers at once with an empty body. It counts the pings it answered
 * (counter "ping.count") and nothing else.
 */
final class PingHandlers {

	private PingHandlers() {
	}

	static void register(BrokerServer s) {
		s.on(7, PingSiteTestSpeedMsg.PING_SITETESTSPEED, (req, reply) -> s.state.next("ping.count", 1));
	}
}
