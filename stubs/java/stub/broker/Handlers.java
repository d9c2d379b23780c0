/*
 * Stand-in broker server: registers the handlers of every message family it answers.
 */
package stub.broker;

/** All handler families of the stand-in server. */
final class Handlers {

	private Handlers() {
	}

	static void registerAll(BrokerServer server) {
		JYHandlers.register(server);
		JYOtherHandlers.register(server);
		DLHandlers.register(server);
		XTHandlers.register(server);
		XXHandlers.register(server);
		IACTHandlers.register(server);
		PingHandlers.register(server);
		HQHandlers.register(server);
		GGTHandlers.register(server);
		ZRTHandlers.register(server);
		JJHandlers.register(server);
	}
}
