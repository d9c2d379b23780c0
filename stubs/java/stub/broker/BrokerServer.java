/*
 * Stand-in for the broker's servers (login and registration, quotes, news, system services,
 * trading). Not the broker's software: a small HTTP server on this machine that answers every
 * function number the app sends, from its own in-memory state seeded from the data files in
 * stubs/data. It reads and writes the app's own frame format (KCodeEngine, RequestCoder,
 * ResponseDecoder; README "Wire format"); each handler mirrors the coder of its message.
 */
package stub.broker;

import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in server: one HTTP endpoint, one handler per (main, sub) function number. */
public class BrokerServer {

	/** Answers one request: reads its body in the order the message's coder writes it, writes the reply. */
	public interface Handler {
		void handle(Request request, RequestCoder reply);
	}

	/** A request frame: header fields and a reader over the body. */
	public static class Request {
		public short main;
		public short sub;
		public int sessionId;
		public int cmdVersion;
		public byte[] userId = new byte[8];
		public long sendUserId;
		public ResponseDecoder body;
	}

	/** Thrown by a handler to answer an error frame (the app reports serverError with this number and text). */
	public static class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int errorNo;

		public Refusal(int errorNo, String text) {
			super(text);
			this.errorNo = errorNo;
		}
	}

	public final State state;
	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private HttpServer http;

	public BrokerServer(State state) {
		this.state = state;
		Handlers.registerAll(this);
	}

	public void on(int main, int sub, Handler handler) {
		handlers.put(key(main, sub), handler);
	}

	private static int key(int main, int sub) {
		return (main << 16) | (sub & 0xFFFF);
	}

	public void start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);
		http.start();
		DLHandlers.setOwnAddress("127.0.0.1", port);
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	private void exchange(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if ("GET".equals(exchange.getRequestMethod()) && (path.startsWith("/ggt/xyqs") || path.startsWith("/f10/hk"))) {
			// the pages that the app opens in a web view: the Stock Connect agreement, an HK Connect stock's F10
			String page;
			synchronized (state) {
				page = path.startsWith("/f10/hk") ? XXHandlers.f10Page(state, exchange.getRequestURI().getQuery())
						: GGTHandlers.signPage(state, exchange.getRequestURI().getQuery());
			}
			byte[] html = page.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, html.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(html);
			}
			return;
		}
		byte[] frame = answer(exchange.getRequestBody().readAllBytes());
		exchange.sendResponseHeaders(200, frame.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(frame);
		}
	}

	/** One request frame in, one reply frame out. */
	byte[] answer(byte[] raw) {
		Request req = new Request();
		ByteBuffer b = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
		if (raw.length < KCodeEngine.REQUEST_HEAD_LENGTH || raw[0] != KCodeEngine.MAGIC_0 || raw[1] != KCodeEngine.MAGIC_1) {
			return error((short) 0, (short) 0, -1, "请求格式错误");
		}
		b.position(2);
		req.main = b.getShort();
		req.sub = b.getShort();
		req.sessionId = b.getInt();
		req.cmdVersion = b.getInt();
		byte compress = b.get();
		b.get(); // 加密标识
		b.get(req.userId);
		req.sendUserId = b.getLong();
		int length = b.getInt();
		if (length != b.remaining()) {
			return error(req.main, req.sub, -1, "请求长度错误");
		}
		byte[] body = Arrays.copyOfRange(raw, b.position(), raw.length);
		if (compress == 1) {
			body = KCodeEngine.decompress(body);
			if (body == null) {
				return error(req.main, req.sub, -1, "请求无法解压");
			}
		}
		req.body = new ResponseDecoder(body);
		Handler handler = handlers.get(key(req.main, req.sub));
		if (handler == null) {
			return error(req.main, req.sub, -2, "不支持的功能号 " + req.main + "/" + req.sub);
		}
		RequestCoder reply = new RequestCoder();
		try {
			synchronized (state) {
				handler.handle(req, reply);
			}
		} catch (Refusal r) {
			return error(req.main, req.sub, r.errorNo, r.getMessage());
		} catch (RuntimeException e) {
			return error(req.main, req.sub, -3, "请求无法处理: " + e);
		}
		return frame(req.main, req.sub, req.cmdVersion, 0, reply.getData());
	}

	private static byte[] error(short main, short sub, int errorNo, String text) {
		RequestCoder c = new RequestCoder();
		c.addString(text, true);
		return frame(main, sub, 0, errorNo, c.getData());
	}

	/** A reply frame; the server's command version is the request's. */
	private static byte[] frame(short main, short sub, int version, int errorNo, byte[] body) {
		ByteBuffer b = ByteBuffer.allocate(KCodeEngine.RESPONSE_HEAD_LENGTH + body.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put(KCodeEngine.MAGIC_0).put(KCodeEngine.MAGIC_1).putShort(main).putShort(sub);
		b.put((byte) version).put((byte) 0).put((byte) 0);
		b.putInt(errorNo).putInt(body.length).put(body);
		return b.array();
	}

	/** The server's address as the app is configured to use it: defaultServerAddress in the app's resources. */
	public static String configuredAddress(File projectRoot) throws IOException {
		String xml = new String(java.nio.file.Files.readAllBytes(
				new File(projectRoot, "src/main/res/values/config.xml").toPath()), "UTF-8");
		Matcher m = Pattern.compile("<string name=\"defaultServerAddress\">([^<,]+)").matcher(xml);
		if (!m.find()) {
			throw new IOException("no defaultServerAddress in config.xml");
		}
		return m.group(1).trim();
	}

	public static int configuredPort(File projectRoot) throws IOException {
		String address = configuredAddress(projectRoot);
		return Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
	}

	/** Starts the server on the configured port, with the state from stubs/data; runs until stopped. */
	public static void main(String[] args) throws Exception {
		File root = new File(args.length > 0 ? args[0] : ".");
		BrokerServer server = new BrokerServer(State.load(new File(root, "stubs/data")));
		int port = configuredPort(root);
		server.start(port);
		System.out.println("stand-in broker server on " + configuredAddress(root));
	}
}
