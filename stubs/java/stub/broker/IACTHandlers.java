/*
 * Stand-in broker server: customer-service chat handlers (main function 6, package
 * commons.mobileprotocol.iact). Part of the stand-in in stubs/, not the broker's software; each
 * handler mirrors the coder of its message.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.iact.IACTAgentDataMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginOutMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTSendMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTShortcutDataMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IACTLogin (a chat session for a trading account), IACTAgentData (agents per service), IACTSend
 * (heartbeat / send / offline messages: every reply carries the online agents and the messages waiting
 * for the customer), IACTShortcutData (phrases), IACTLoginOut.
 *
 * Tables (info.tsv): [iact_services], [iact_agents], [iact_customers], [iact_shortcuts], [iact_autoreplies];
 * shared: [accounts]; created by requests: iact_sessions, iact_messages.
 */
final class IACTHandlers {

	private IACTHandlers() {
	}

	private static final int MAIN = 6;

	/** The app's text for a session another login replaced (it then logs out). */
	static final String REPLACED = "该账号可能在别处登录,请重新登录";

	private static final int SERVICE_COLOR = 1;

	static void register(BrokerServer s) {
		s.on(MAIN, IACTLoginMsg.IACT_LOGIN, (req, reply) -> login(s.state, req, reply));
		s.on(MAIN, IACTLoginOutMsg.IACT_LOGINOUT, (req, reply) -> logout(s.state, req, reply));
		s.on(MAIN, IACTAgentDataMsg.IACT_AGENTDATA, (req, reply) -> agents(s.state, req, reply));
		s.on(MAIN, IACTSendMsg.IACT_SEND, (req, reply) -> send(s.state, req, reply));
		s.on(MAIN, IACTShortcutDataMsg.IACT_SHORTCUTDATA, (req, reply) -> shortcuts(s.state, req, reply));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A message's time: the time of day only (the app adds the date to the copies it keeps). */
	private static String clock() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	// ------------------------------------------------------------------ sessions

	/** The active session of that customer id and session id; refuses a replaced, closed or unknown one. */
	private static Map<String, String> session(State state, String khid, String sessionId) {
		Map<String, String> s = state.find("iact_sessions", "khid", khid, "sessionId", sessionId);
		if (s == null) {
			throw new BrokerServer.Refusal(-502, "在线客服会话不存在，请重新登录");
		}
		if ("replaced".equals(s.get("status"))) {
			throw new BrokerServer.Refusal(-503, REPLACED);
		}
		if (!"active".equals(s.get("status"))) {
			throw new BrokerServer.Refusal(-504, "在线客服会话已结束，请重新登录");
		}
		// Nothing here compares lastSeen with the ping interval, so an idle session stays active
		// until a logout or a newer login for the same customer replaces it.
		s.put("lastSeen", now());
		return s;
	}

	/** The agent answering for a service: the first online agent, else the first agent, else null. */
	private static Map<String, String> agentOf(State state, String serviceId) {
		List<Map<String, String>> agents = state.select("iact_agents", "serviceId", serviceId);
		for (Map<String, String> a : agents) {
			if ("1".equals(a.get("online"))) {
				return a;
			}
		}
		return agents.isEmpty() ? null : agents.get(0);
	}

	private static void queue(State state, String khid, String sessionId, Map<String, String> agent, String text) {
		state.insert("iact_messages", "khid", khid, "sessionId", sessionId, "direction", "out", "serviceId",
				agent.get("serviceId"), "agentId", agent.get("agentId"), "agentName", agent.get("name"), "time", clock(),
				"color", String.valueOf(SERVICE_COLOR), "text", text, "delivered", "0");
	}

	// ------------------------------------------------------------------ IACTLogin

	private static void login(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String account = b.getString().trim();
		String password = b.getString();
		Map<String, String> a = Rules.account(state, account, null);
		Map<String, String> customer = state.find("iact_customers", "zjzh", a.get("zjzh"));
		String expected = customer != null ? customer.get("password") : a.get("password");
		if (!expected.equals(password)) {
			throw new BrokerServer.Refusal(-501, "在线客服登录密码错误");
		}
		String khid = "IACT" + a.get("zjzh");
		for (Map<String, String> old : state.select("iact_sessions", "khid", khid, "status", "active")) {
			old.put("status", "replaced");
		}
		// Session ids are sequential numbers from the state's counter (70001 on a fresh state,
		// then 70002 and so on); they carry no random or signed part.
		String sessionId = String.valueOf(state.next("iact.session", 70001));
		state.insert("iact_sessions", "khid", khid, "sessionId", sessionId, "account", a.get("zjzh"), "name", a.get("name"),
				"status", "active", "login", now(), "lastSeen", now());
		List<Map<String, String>> services = state.table("iact_services");
		// A greeting from the first service's agent waits for the customer (fetched as an offline message).
		if (!services.isEmpty()) {
			Map<String, String> agent = agentOf(state, services.get(0).get("serviceId"));
			if (agent != null && "1".equals(agent.get("online"))) {
				queue(state, khid, sessionId, agent, a.get("name") + "您好，我是" + services.get(0).get("name") + agent.get("name")
						+ "，很高兴为您服务，请问有什么可以帮您？");
			}
		}
		reply.addString(khid, false);
		reply.addShort((short) (customer == null ? 1 : Integer.parseInt(customer.get("idType"))));
		reply.addString(sessionId, false);
		String ping = DLHandlers.system(state, "iact_ping");
		// An empty iact_ping setting gives the constant 15.
		reply.addShort((short) (ping.isEmpty() ? 15 : Integer.parseInt(ping)));
		reply.addString(DLHandlers.system(state, "iact_prompt"), true);
		reply.addShort((short) services.size());
		for (Map<String, String> sv : services) {
			reply.addString(sv.get("name"), true);
			reply.addString(sv.get("serviceId"), false);
		}
	}

	// ------------------------------------------------------------------ IACTLoginOut

	private static void logout(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khid = b.getString();
		String sessionId = b.getString();
		Map<String, String> s = session(state, khid, sessionId);
		s.put("status", "closed");
		s.put("logout", now());
		int sent = state.select("iact_messages", "khid", khid, "sessionId", sessionId, "direction", "in").size();
		reply.addString(s.get("name") + "（" + s.get("account") + "）已退出在线客服，本次会话共发送" + sent + "条消息，感谢您的使用", true);
	}

	// ------------------------------------------------------------------ IACTAgentData

	private static void agents(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khid = b.getString();
		String sessionId = b.getString();
		// The request type is read only to keep the decoder in step; every type gets the same
		// answer.
		b.getShort(); // 请求类型
		int n = b.getShort();
		List<String> serviceIds = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			serviceIds.add(b.getString().trim());
		}
		session(state, khid, sessionId);
		if (serviceIds.isEmpty()) {
			for (Map<String, String> sv : state.table("iact_services")) {
				serviceIds.add(sv.get("serviceId"));
			}
		}
		List<String> online = onlineAgents(state, serviceIds);
		reply.addShort((short) online.size());
		for (String id : online) {
			reply.addString(id, false);
		}
		// One record per service asked about, in the order asked (the app pairs them with its services).
		reply.addShort((short) serviceIds.size());
		for (String serviceId : serviceIds) {
			Map<String, String> agent = agentOf(state, serviceId);
			reply.addString(serviceId, false);
			reply.addString(agent == null ? "" : agent.get("agentId"), false);
			reply.addString(agent == null ? "" : agent.get("name"), true);
			reply.addString(agent == null ? "" : agent.get("phone"), false);
			reply.addString(agent == null ? "暂无坐席" : agent.get("expand"), true);
		}
	}

	private static List<String> onlineAgents(State state, List<String> serviceIds) {
		Set<String> ids = new LinkedHashSet<String>();
		for (Map<String, String> a : state.table("iact_agents")) {
			if ("1".equals(a.get("online")) && (serviceIds == null || serviceIds.contains(a.get("serviceId")))) {
				ids.add(a.get("agentId"));
			}
		}
		return new ArrayList<String>(ids);
	}

	// ------------------------------------------------------------------ IACTSend

	private static void send(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khid = b.getString();
		String sessionId = b.getString();
		short type = b.getShort();
		String serviceId = b.getString().trim();
		String agentId = b.getString().trim();
		int color = b.getInt();
		String text = b.getUnicodeString();
		session(state, khid, sessionId);
		if (type == 1) {
			if (text.trim().isEmpty()) {
				throw new BrokerServer.Refusal(-505, "消息内容不能为空");
			}
			Map<String, String> agent = agentId.isEmpty() ? agentOf(state, serviceId) : state.find("iact_agents", "agentId", agentId);
			if (agent == null) {
				throw new BrokerServer.Refusal(-506, "所选客服不存在");
			}
			state.insert("iact_messages", "khid", khid, "sessionId", sessionId, "direction", "in", "serviceId",
					serviceId.isEmpty() ? agent.get("serviceId") : serviceId, "agentId", agent.get("agentId"), "agentName", "",
					"time", clock(), "color", String.valueOf(color), "text", text, "delivered", "1");
			// No agent ever types here: each customer text gets an immediate generated answer,
			// queued undelivered so that the next IACTSend of any type returns it.
			queue(state, khid, sessionId, agent, acknowledgement(state, agent, text));
		} else if (type != 0 && type != 2) {
			throw new BrokerServer.Refusal(-507, "不支持的消息类型：" + type);
		}
		// Every type answers the online agents and the messages still waiting for this customer.
		List<String> online = onlineAgents(state, null);
		List<Map<String, String>> waiting = state.select("iact_messages", "khid", khid, "direction", "out", "delivered", "0");
		reply.addShort(type);
		reply.addShort((short) online.size());
		for (String id : online) {
			reply.addString(id, false);
		}
		reply.addShort((short) waiting.size());
		for (Map<String, String> m : waiting) {
			reply.addString(m.get("serviceId"), false);
			reply.addString(m.get("agentId"), false);
			reply.addString(m.get("agentName"), true);
			reply.addString(m.get("time"), false);
			reply.addInt32(Integer.parseInt(m.get("color")));
			reply.addString(m.get("text"), true);
			// A message counts as delivered as soon as it is written into a reply; nothing waits
			// for the app to confirm receipt.
			m.put("delivered", "1");
		}
	}

	/** The agent's automatic answer to a text: names what was received, plus the answers its keywords call for. */
	private static String acknowledgement(State state, Map<String, String> agent, String text) {
		String shown = text.length() > 30 ? text.substring(0, 30) + "…" : text;
		StringBuilder sb = new StringBuilder();
		if ("1".equals(agent.get("online"))) {
			sb.append(agent.get("name")).append("已收到您的消息：“").append(shown).append("”（").append(text.length()).append("字）。");
		} else {
			sb.append("您的留言“").append(shown).append("”已记录，").append(agent.get("name")).append("上线后将第一时间回复您。");
		}
		boolean answered = false;
		for (Map<String, String> r : state.table("iact_autoreplies")) {
			if (!r.get("keyword").isEmpty() && text.contains(r.get("keyword"))) {
				sb.append(r.get("text"));
				answered = true;
			}
		}
		if (!answered && "1".equals(agent.get("online"))) {
			sb.append("请稍候，我们正在为您查询。");
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ IACTShortcutData

	private static void shortcuts(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khid = b.getString();
		String sessionId = b.getString();
		short type = b.getShort();
		String serviceId = b.getString().trim();
		session(state, khid, sessionId);
		Set<String> texts = new LinkedHashSet<String>();
		for (Map<String, String> sc : state.select("iact_shortcuts", "type", String.valueOf(type))) {
			if (serviceId.isEmpty() || sc.get("serviceId").isEmpty() || serviceId.equals(sc.get("serviceId"))) {
				texts.add(sc.get("text"));
			}
		}
		if (type == 2) {
			// Common phrases also offer the customer's own last texts, newest first.
			List<Map<String, String>> sent = state.select("iact_messages", "khid", khid, "direction", "in");
			for (int i = sent.size() - 1, added = 0; i >= 0 && added < 5; i--) {
				if (texts.add(sent.get(i).get("text"))) {
					added++;
				}
			}
		}
		reply.addShort(type);
		reply.addShort((short) texts.size());
		for (String t : texts) {
			reply.addString(t, true);
		}
	}
}
