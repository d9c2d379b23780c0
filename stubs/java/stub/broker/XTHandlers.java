/*
 * Stand-in broker server: system handlers (main function 3, package commons.mobileprotocol.xt):
 * login-password change, device info, version check, broker branches and price alerts. Part of the
 * stand-in in stubs/, not the broker's software; each handler mirrors the coder of its message.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.xt.XTDLMMMsg;
import com.fennovik.commons.mobileprotocol.xt.XTGetImeiInfoMsg;
import com.fennovik.commons.mobileprotocol.xt.XTNewBBCXMsg;
import com.fennovik.commons.mobileprotocol.xt.XTQSLBMsg;
import com.fennovik.commons.mobileprotocol.xt.YJCXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZCXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * XTDLMM, XTGetImeiInfo, XTNewBBCX, XTQSLB, YJDZ (set/cancel alerts), YJDZCX (list alerts), YJCX (fired alerts).
 *
 * Tables: [users] (shared), [versions], [depts], [alert_services] (info.tsv), devices (written by the login),
 * [quotes] (shared, read when alerts are checked); created by requests: alerts, alerts_fired.
 */
final class XTHandlers {

	private XTHandlers() {
	}

	private static final int MAIN = 3;

	static void register(BrokerServer s) {
		s.on(MAIN, XTDLMMMsg.XT_DLMM, (req, reply) -> changePassword(s.state, req, reply));
		s.on(MAIN, XTGetImeiInfoMsg.XT_GETIMEIINFO, (req, reply) -> imeiInfo(s.state, req, reply));
		s.on(MAIN, XTNewBBCXMsg.XT_NEWBBCX, (req, reply) -> newVersion(s.state, req, reply));
		s.on(MAIN, XTQSLBMsg.XT_QSLB, (req, reply) -> branches(s.state, req, reply));
		s.on(MAIN, YJDZMsg.YJ_DZ, (req, reply) -> setAlerts(s.state, req, reply));
		s.on(MAIN, YJDZCXMsg.YJ_DZCX, (req, reply) -> listAlerts(s.state, req, reply));
		s.on(MAIN, YJCXMsg.YJ_CX, (req, reply) -> firedAlerts(s.state, req, reply));
	}

	// ------------------------------------------------------------------ XTDLMM

	private static void changePassword(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String name = b.getString().trim();
		String old = b.getString();
		String fresh = b.getString();
		Map<String, String> user = DLHandlers.findUser(state, name);
		if (user == null) {
			answer(reply, 1, "用户" + name + "不存在");
		} else if (!old.equals(user.get("password"))) {
			answer(reply, 2, "原登录密码错误");
		} else if (fresh.length() < 6) {
			answer(reply, 3, "新密码至少6位");
		} else if (fresh.equals(old)) {
			answer(reply, 4, "新密码不能与原密码相同");
		} else {
			user.put("password", fresh);
			answer(reply, 0, "用户" + name + "的登录密码修改成功，请使用新密码登录");
		}
	}

	private static void answer(RequestCoder reply, int flag, String text) {
		reply.addShort((short) flag);
		reply.addString(text, true);
	}

	// ------------------------------------------------------------------ XTGetImeiInfo

	private static void imeiInfo(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 产品号
		String imei = b.getString();
		String imsi = b.getString();
		Map<String, String> device = imei.isEmpty() ? null : state.find("devices", "imei", imei);
		if (device == null && !imsi.isEmpty()) {
			device = state.find("devices", "imsi", imsi);
		}
		reply.addString(device == null ? "" : device.get("check"), false);
		reply.addString(device == null ? "" : device.get("phone"), false);
	}

	// ------------------------------------------------------------------ XTNewBBCX

	private static void newVersion(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khdbb = b.getString();
		b.getString(); // 厂商
		b.getString(); // 设备类型
		String rjid = b.getString();
		String rjlx = b.getString();
		Map<String, String> newer = DLHandlers.newerVersion(state, rjid, rjlx, khdbb);
		if (newer == null) {
			reply.addByte((byte) 1);
			reply.addString("", false);
			reply.addString("", false);
			reply.addString("", true);
		} else {
			reply.addByte((byte) ("1".equals(newer.get("force")) ? 0 : 1));
			reply.addString(newer.get("version"), false);
			reply.addString(newer.get("url"), false);
			reply.addString(newer.get("notes"), true);
		}
	}

	// ------------------------------------------------------------------ XTQSLB

	private static void branches(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 客户端版本号
		String broker = b.getString();
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> d : state.table("depts")) {
			if ("*".equals(d.get("broker")) || d.get("broker").equals(broker)) {
				rows.add(d);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> d : rows) {
			reply.addString(d.get("deptCode"), false);
			reply.addString(d.get("deptId"), false);
			reply.addString(d.get("shortName"), true);
		}
	}

	// ------------------------------------------------------------------ alerts

	/** The [quotes] row of a code: a stock before an index of the same code. */
	static Map<String, String> quote(State state, String code) {
		Map<String, String> any = null;
		for (Map<String, String> q : state.select("quotes", "code", code)) {
			if (!"16".equals(q.get("type"))) {
				return q;
			}
			any = any == null ? q : any;
		}
		return any;
	}

	private static String identity(String id) {
		if (id == null || id.trim().isEmpty()) {
			throw new BrokerServer.Refusal(-401, "请先登录后再使用预警功能");
		}
		return id.trim();
	}

	private static void setAlerts(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 产品号
		String idType = b.getString();
		String id = b.getString();
		int n = b.getShort();
		int[] orderIds = new int[n];
		short[] orderTypes = new short[n];
		int[] serviceIds = new int[n];
		String[][] params = new String[n][];
		short[] channels = new short[n];
		for (int i = 0; i < n; i++) {
			orderIds[i] = b.getInt();
			orderTypes[i] = b.getShort();
			serviceIds[i] = b.getInt();
			params[i] = new String[] { b.getString().trim(), b.getString().trim(), b.getString().trim() };
			b.getString(); // 预警订制类型
			b.getInt(); // 预警明细ID
			channels[i] = b.getShort();
		}
		// Nothing to set (the app sends that after deleting watch-list codes without alerts): no login needed.
		String identity = n == 0 ? "" : identity(id);
		// Check every record first, so a refused request changes nothing.
		for (int i = 0; i < n; i++) {
			if (orderTypes[i] == 1) {
				if (state.find("alert_services", "serviceId", String.valueOf(serviceIds[i])) == null) {
					throw new BrokerServer.Refusal(-402, "不支持的预警服务：" + serviceIds[i]);
				}
				if (quote(state, params[i][0]) == null) {
					throw new BrokerServer.Refusal(-403, "证券代码不存在：" + params[i][0]);
				}
				try {
					if (new BigDecimal(params[i][1]).signum() < 0) {
						throw new NumberFormatException();
					}
				} catch (NumberFormatException e) {
					throw new BrokerServer.Refusal(-404, "预警阈值无效：" + params[i][1]);
				}
			}
			if (orderTypes[i] == 0 && orderIds[i] == 0) {
				throw new BrokerServer.Refusal(-405, "取消预警需要订制ID");
			}
			if (orderIds[i] != 0 && state.find("alerts", "orderId", String.valueOf(orderIds[i]), "identity", identity) == null) {
				throw new BrokerServer.Refusal(-405, "预警订制不存在：" + orderIds[i]);
			}
			if (orderTypes[i] != 0 && orderTypes[i] != 1) {
				throw new BrokerServer.Refusal(-406, "不支持的订制类别：" + orderTypes[i]);
			}
		}
		int[] result = new int[n];
		for (int i = 0; i < n; i++) {
			if (orderTypes[i] == 0) {
				Map<String, String> a = state.find("alerts", "orderId", String.valueOf(orderIds[i]), "identity", identity);
				if (a != null) {
					state.table("alerts").remove(a);
					state.table("alerts_fired").removeAll(state.select("alerts_fired", "orderId", a.get("orderId")));
				}
				result[i] = orderIds[i];
				continue;
			}
			Map<String, String> a = orderIds[i] == 0 ? null
					: state.find("alerts", "orderId", String.valueOf(orderIds[i]), "identity", identity);
			if (a == null) {
				a = state.insert("alerts", "orderId", String.valueOf(state.next("yj.order", 1001)), "identity", identity,
						"idType", idType);
			} else {
				// Changed conditions fire anew.
				state.table("alerts_fired").removeAll(state.select("alerts_fired", "orderId", a.get("orderId")));
			}
			a.put("serviceId", String.valueOf(serviceIds[i]));
			a.put("param1", params[i][0]);
			a.put("param2", params[i][1]);
			a.put("param3", params[i][2]);
			a.put("channel", String.valueOf(channels[i]));
			a.put("created", Rules.today() + Rules.now());
			result[i] = Integer.parseInt(a.get("orderId"));
		}
		reply.addShort((short) n);
		for (int r : result) {
			reply.addInt32(r);
		}
	}

	private static void listAlerts(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 产品号
		b.getString(); // 用户标识类型
		// A guest (no identity) has no alerts: the watch list asks for them whether a user is logged in or not.
		String identity = b.getString().trim();
		int orderId = b.getInt();
		int serviceId = b.getInt();
		String[] filters = { b.getString(), b.getString(), b.getString(), b.getString(), b.getString() };
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> a : state.select("alerts", "identity", identity)) {
			boolean match = (orderId == 0 || String.valueOf(orderId).equals(a.get("orderId")))
					&& (serviceId == 0 || String.valueOf(serviceId).equals(a.get("serviceId")));
			for (int i = 0; i < 3; i++) {
				match &= filters[i].isEmpty() || filters[i].equals(a.get("param" + (i + 1)));
			}
			if (match) {
				rows.add(a);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> a : rows) {
			reply.addInt32(Integer.parseInt(a.get("orderId")));
			reply.addInt32(Integer.parseInt(a.get("serviceId")));
			reply.addString(a.get("param1"), false);
			reply.addString(a.get("param2"), false);
			reply.addString(a.get("param3"), false);
		}
	}

	private static void firedAlerts(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 产品号
		b.getString(); // 用户标识类型
		String identity = identity(b.getString());
		String code = b.getString().trim();
		checkAlerts(state, identity);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> f : state.select("alerts_fired", "identity", identity)) {
			if (code.isEmpty() || code.equals(f.get("code"))) {
				rows.add(0, f); // newest first
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> f : rows) {
			reply.addInt32(Integer.parseInt(f.get("orderId")));
			reply.addInt32(Integer.parseInt(f.get("serviceId")));
			reply.addString(f.get("code"), false);
			reply.addString(f.get("time"), false);
			reply.addString(f.get("content"), true);
		}
	}

	/** Fires (once) every alert of the identity whose condition the current [quotes] price meets. */
	static void checkAlerts(State state, String identity) {
		for (Map<String, String> a : state.select("alerts", "identity", identity)) {
			if (state.find("alerts_fired", "orderId", a.get("orderId")) != null) {
				continue;
			}
			Map<String, String> service = state.find("alert_services", "serviceId", a.get("serviceId"));
			Map<String, String> q = quote(state, a.get("param1"));
			if (service == null || q == null || q.get("zjcj") == null || q.get("zjcj").isEmpty()) {
				continue;
			}
			BigDecimal last = new BigDecimal(q.get("zjcj"));
			BigDecimal close = new BigDecimal(q.get("zrsp"));
			BigDecimal threshold = new BigDecimal(a.get("param2"));
			String measure = service.get("measure");
			boolean up = "up".equals(service.get("direction"));
			String p3 = a.get("param3");
			if ("1".equals(p3) || ">".equals(p3) || ">=".equals(p3)) {
				up = true;
			} else if ("<".equals(p3) || "<=".equals(p3)) {
				up = false;
			}
			BigDecimal value;
			String shown;
			if ("price".equals(measure)) {
				value = last;
				shown = "最新价" + last.toPlainString() + "元";
			} else if (close.signum() == 0) {
				continue;
			} else if ("amp".equals(measure)) {
				value = new BigDecimal(q.get("zgcj")).subtract(new BigDecimal(q.get("zdcj"))).multiply(BigDecimal.valueOf(100))
						.divide(close, 2, RoundingMode.HALF_UP);
				shown = "振幅" + value.toPlainString() + "%";
			} else {
				value = last.subtract(close).multiply(BigDecimal.valueOf(100)).divide(close, 2, RoundingMode.HALF_UP);
				shown = "涨跌幅" + value.toPlainString() + "%";
			}
			boolean fired;
			if ("pct".equals(measure) && !up) {
				fired = value.compareTo(threshold.negate()) <= 0; // a fall of at least threshold percent
			} else {
				fired = up ? value.compareTo(threshold) >= 0 : value.compareTo(threshold) <= 0;
			}
			if (fired) {
				String content = q.get("name") + "(" + q.get("code") + ")" + shown + "，达到预警条件：" + service.get("name")
						+ threshold.toPlainString() + service.get("unit");
				state.insert("alerts_fired", "orderId", a.get("orderId"), "identity", identity, "serviceId",
						a.get("serviceId"), "code", a.get("param1"), "time",
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "content", content);
			}
		}
	}
}
