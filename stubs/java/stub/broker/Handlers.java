/*
 * Stand-in broker server: registers the handlers of every message family it answers.
 */
package stub.broker;

/** All handler families of the stand-in server. */
final class Handlers {

	private Handlers() {
	}

	static void registerAll(BrokerServer server) {
	}
}
