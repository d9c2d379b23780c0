/*
 * Stand-in broker server: login and registration handlers (main function 5, package
 * commons.mobileprotocol.dl). Part of the stand-in in stubs/, not the broker's software; each
 * handler mirrors the coder of its message (request read as getRequestBody writes it, reply
 * written as decode reads it).
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCUserCheckMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZJZHBDMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Login (DLRZ), identity check (DLSFRZ), SMS registration (DLSMSZC), registration (DLZC, DLZCUserCheck),
 * fund-account binding (DLZJZHBD) and watch-list cloud sync (DLRZZXTB: a delete removes the sent codes
 * only, or with groups the sent groups).
 *
 * Tables: [users] (shared seed; registration adds rows), [services], [system], [versions], [zhcz] (info.tsv);
 * created by requests: sessions, devices, sms, bindings, watchlists.
 */
final class DLHandlers {

	private DLHandlers() {
	}

	private static final int MAIN = 5;

	private static volatile String ownHost;
	private static volatile int ownPort;

	/**
	 * The address the login reply's server list points at. BrokerServer.start(port) should call
	 * DLHandlers.setOwnAddress("127.0.0.1", port); until then the address is read from the app's
	 * config.xml (BrokerServer.configuredAddress) in the working directory.
	 */
	static void setOwnAddress(String host, int port) {
		ownHost = host;
		ownPort = port;
	}

	/** {host, port} of this server. */
	static String[] ownAddress() {
		if (ownHost != null) {
			return new String[] { ownHost, String.valueOf(ownPort) };
		}
		String address;
		try {
			address = BrokerServer.configuredAddress(new File("."));
		} catch (IOException e) {
			throw new BrokerServer.Refusal(-199, "服务器地址未配置，无法下发站点列表");
		}
		String a = address.replaceFirst("^[a-zA-Z]+://", "");
		int slash = a.indexOf('/');
		if (slash >= 0) {
			a = a.substring(0, slash);
		}
		int colon = a.lastIndexOf(':');
		return colon < 0 ? new String[] { a, "80" } : new String[] { a.substring(0, colon), a.substring(colon + 1) };
	}

	static void register(BrokerServer s) {
		s.on(MAIN, DLRZMsg.RZ_DL, (req, reply) -> login(s.state, req, reply));
		s.on(MAIN, DLSFRZMsg.RZ_SFRZ, (req, reply) -> identityCheck(s.state, req, reply));
		s.on(MAIN, DLSMSZCMsg.RZ_SMSZC, (req, reply) -> smsRegister(s.state, req, reply));
		s.on(MAIN, DLZCMsg.RZ_ZC, (req, reply) -> registerUser(s.state, req, reply));
		s.on(MAIN, DLZCUserCheckMsg.RZ_ZC_USERCHECK, (req, reply) -> userCheck(s.state, req, reply));
		s.on(MAIN, DLZJZHBDMsg.RZ_BDYJB, (req, reply) -> bind(s.state, req, reply));
		s.on(MAIN, DLRZZXTBMsg.RZ_ZXTB, (req, reply) -> watchListSync(s.state, req, reply));
	}

	// ------------------------------------------------------------------ users

	/** The user whose phone or name is that text, or null. */
	static Map<String, String> findUser(State state, String phoneOrName) {
		if (phoneOrName == null || phoneOrName.isEmpty()) {
			return null;
		}
		Map<String, String> u = state.find("users", "phone", phoneOrName);
		return u != null ? u : state.find("users", "name", phoneOrName);
	}

	/** The user with that kdsId, or null. */
	static Map<String, String> userByKdsId(State state, String kdsId) {
		return kdsId == null || kdsId.isEmpty() ? null : state.find("users", "kdsId", kdsId);
	}

	private static boolean isPhone(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	private static String maskPhone(String phone) {
		return isPhone(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	private static Map<String, String> addUser(State state, String phone, String password, String name, String email) {
		long max = 10000;
		for (Map<String, String> u : state.table("users")) {
			try {
				max = Math.max(max, Long.parseLong(u.get("userId")));
			} catch (RuntimeException e) {
				// not a number: ignored
			}
		}
		long id = Math.max(max + 1, state.next("dl.userId", (int) max + 1));
		return state.insert("users", "phone", phone, "password", password, "name", name, "userId", String.valueOf(id),
				"kdsId", "KDS" + id, "email", email == null ? "" : email, "registered", Rules.today() + Rules.now());
	}

	/** A guest login: the name the registration gave a guest ("guest..."), password "guest". */
	private static boolean isGuest(String name, String password) {
		return name != null && name.startsWith("guest") && "guest".equals(password);
	}

	/** Carrier of a mobile number by its prefix: CM, UN, CT or "". */
	private static String carrier(String phone) {
		if (!isPhone(phone)) {
			return "";
		}
		String p = phone.substring(0, 3);
		if (Arrays.asList("134", "135", "136", "137", "138", "139", "147", "150", "151", "152", "157", "158", "159",
				"178", "182", "183", "184", "187", "188", "198").contains(p)) {
			return "CM";
		}
		if (Arrays.asList("130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186").contains(p)) {
			return "UN";
		}
		if (Arrays.asList("133", "149", "153", "173", "177", "180", "181", "189", "199").contains(p)) {
			return "CT";
		}
		return "";
	}

	static String system(State state, String name) {
		Map<String, String> row = state.find("system", "name", name);
		return row == null ? "" : row.get("value");
	}

	// ------------------------------------------------------------------ versions

	/** The newest [versions] row above the client's version for that software, or null. */
	static Map<String, String> newerVersion(State state, String rjid, String rjlx, String clientVersion) {
		Map<String, String> best = null;
		for (Map<String, String> v : state.table("versions")) {
			String id = v.getOrDefault("rjid", "*");
			String type = v.getOrDefault("rjlx", "");
			boolean applies = ("*".equals(id) || id.equals(rjid)) && (type.isEmpty() || "*".equals(type) || type.equals(rjlx));
			if (applies && compareVersions(v.get("version"), clientVersion) > 0
					&& (best == null || compareVersions(v.get("version"), best.get("version")) > 0)) {
				best = v;
			}
		}
		return best;
	}

	/** Compares dotted versions number by number ("9.0.1" > "8.12"); non-digits separate numbers. */
	static int compareVersions(String a, String b) {
		String[] x = (a == null ? "" : a).split("\\D+");
		String[] y = (b == null ? "" : b).split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	// ------------------------------------------------------------------ DLRZ

	private static void login(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		int v = req.cmdVersion;
		int jmmsLength = b.getShort();
		for (int i = 0; i < jmmsLength; i++) {
			b.getByte(); // 加密密码串 (never used: the password also comes in clear below)
		}
		long reqUserId = b.getLong();
		String phone = b.getString();
		String dlmc = b.getString();
		String dlfs = b.getString();
		String dlmm = b.getString();
		String khdbb = b.getString();
		b.getUnicodeString(); // 手机品牌
		b.getString(); // 设备类型
		String rjid = b.getString();
		String rjlx = b.getString();
		b.getString(); // 城市代码
		String imei = b.getString();
		String imsi = "";
		String flows = "";
		if (v >= 5) {
			imsi = b.getString();
			b.getString(); // 资金账号 (the bound account is answered from the server's own record)
		}
		if (v >= 6) {
			flows = b.getString();
			b.getString(); // 流量时间
		}
		String equipInfo = v >= 11 ? b.getString() : "";

		String loginName = !dlmc.isEmpty() ? dlmc : phone;
		Map<String, String> user = findUser(state, loginName);
		if (user == null && !phone.equals(loginName)) {
			user = findUser(state, phone);
		}
		if (user == null && isGuest(loginName, dlmm)) {
			// A guest the registration named earlier (the server may have restarted since).
			user = addUser(state, "", "guest", loginName, "");
		}
		boolean authenticated = user != null && !dlmm.isEmpty() && dlmm.equals(user.get("password"));
		if ("4".equals(dlfs)) {
			// The user login panel: an explicit login, so a wrong name or password is refused.
			if (user == null) {
				throw new BrokerServer.Refusal(-201, "用户" + loginName + "不存在，请先注册");
			}
			if (!authenticated) {
				throw new BrokerServer.Refusal(-202, "登录密码错误");
			}
		}

		// Device record: the IMEI check value and the phone last used on this device.
		String imeiCheck = "";
		Map<String, String> device = imei.isEmpty() ? null : state.find("devices", "imei", imei);
		if (!imei.isEmpty()) {
			imeiCheck = String.format("%08X", (imei + "|" + imsi).hashCode());
			if (device == null) {
				device = state.insert("devices", "imei", imei, "imsi", imsi, "phone", "", "check", imeiCheck, "userId",
						String.valueOf(state.next("dl.anonymousUser", 900001)), "equip", equipInfo);
			}
			device.put("imsi", imsi);
			device.put("check", imeiCheck);
			if (!equipInfo.isEmpty()) {
				device.put("equip", equipInfo);
			}
			if (authenticated && isPhone(user.get("phone"))) {
				device.put("phone", user.get("phone"));
			}
		}

		long userId;
		if (authenticated) {
			userId = Long.parseLong(user.get("userId"));
		} else if (reqUserId != 0) {
			userId = reqUserId;
		} else if (device != null) {
			userId = Long.parseLong(device.get("userId"));
		} else {
			userId = state.next("dl.anonymousUser", 900001);
		}
		String kdsId = authenticated ? user.get("kdsId") : "";
		Map<String, String> binding = authenticated ? state.find("bindings", "kdsId", kdsId) : null;
		String boundAccount = binding == null ? "" : binding.get("account");

		int sessionId = state.next("dl.session", 10001);
		Date now = new Date();
		int date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(now));
		int time = Integer.parseInt(new SimpleDateFormat("HHmmss").format(now));
		state.insert("sessions", "sessionId", String.valueOf(sessionId), "userId", String.valueOf(userId), "kdsId", kdsId,
				"login", loginName, "authenticated", authenticated ? "1" : "0", "imei", imei, "date", String.valueOf(date),
				"time", String.valueOf(time));

		Calendar c = Calendar.getInstance();
		c.setTime(now);
		boolean weekend = c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
		Map<String, String> newer = newerVersion(state, rjid, rjlx, khdbb);
		byte bJR = newer != null ? (byte) ("1".equals(newer.get("force")) ? 0 : 1) : (byte) (weekend ? 2 : 0);

		reply.addLong64(userId);
		reply.addInt32(sessionId);
		reply.addInt32(date);
		reply.addInt32(time);
		reply.addByte((byte) (weekend ? 1 : 0));
		reply.addByte(bJR);
		reply.addString(newer == null ? "" : newer.get("version"), false);
		reply.addString(newer == null ? "" : newer.get("url"), false);
		reply.addString(newer == null ? "" : newer.get("notes"), true);
		reply.addString(system(state, "rjmc"), true);
		reply.addString(system(state, "pzxx"), false);
		if (v >= 2) {
			reply.addString(authenticated ? (boundAccount.isEmpty() ? "2" : "1") : "", false);
		}
		if (v >= 3) {
			reply.addString(system(state, "notice"), true);
		}
		String userPhone = authenticated && isPhone(user.get("phone")) ? user.get("phone") : phone;
		if (v >= 4) {
			reply.addString(carrier(userPhone), false);
			reply.addString("", true); // 实名制推荐服务: none
		}
		if (v >= 5) {
			reply.addString(authenticated ? "0" : "2", false); // 0 不需认证, 2 手机号和密码认证
			reply.addString(system(state, "auth_time"), false);
			reply.addString("", false); // 页面认证地址: no web authentication
			reply.addString("", false); // 短信认证订单号
			reply.addString("", false); // 短信认证通道号
			reply.addString("", true); // 短信认证运营商
			reply.addString(authenticated ? "" : system(state, "auth_hint"), true);
			// an address in the configuration that starts with "/" (F10HKURL) is on this server
			reply.addString(system(state, "sysconfig").replace("=/", "=http://" + String.join(":", ownAddress()) + "/"), true);
			reply.addString(imeiCheck, false);
		}
		if (v >= 1) {
			String[] address = ownAddress();
			List<Map<String, String>> services = state.table("services");
			reply.addShort((short) services.size());
			for (Map<String, String> sv : services) {
				reply.addString(String.valueOf(wireType(Integer.parseInt(sv.get("type")))), false);
				reply.addString(address[0], false);
				reply.addString(address[1], false);
				reply.addString(sv.get("csdm"), false);
				reply.addString(sv.get("name"), true);
			}
		}
		if (v >= 4) {
			List<Map<String, String>> ops = state.table("zhcz");
			reply.addShort((short) ops.size());
			for (Map<String, String> op : ops) {
				reply.addString(op.get("code"), false);
				reply.addString(op.get("name"), true);
			}
		}
		if (v >= 6) {
			String hint = "";
			try {
				long used = flows.isEmpty() ? 0 : Long.parseLong(flows.trim());
				long limit = Long.parseLong(system(state, "flow_limit_kb"));
				if (used > limit) {
					hint = "您本次已使用流量" + used + "KB，超过" + limit + "KB，请注意流量使用";
				}
			} catch (NumberFormatException e) {
				// no usable figure: no hint
			}
			reply.addString(hint, true);
		}
		if (v >= 7) {
			List<Map<String, String>> groups = authenticated ? groupsOf(state, identitiesOf(user, boundAccount))
					: new ArrayList<Map<String, String>>();
			StringBuilder versions = new StringBuilder();
			for (Map<String, String> g : groups) {
				versions.append(versions.length() == 0 ? "" : ",").append(g.get("groupCode")).append('=').append(g.get("version"));
			}
			reply.addString(String.valueOf(groups.size()), false);
			reply.addString(versions.toString(), false);
		}
		if (v >= 8) {
			reply.addString(kdsId, false);
		}
		if (v >= 9) {
			reply.addString("", false); // 基金、托管账号: none
		}
		if (v >= 10) {
			reply.addString(boundAccount, false);
		}
	}

	/**
	 * A server type as the login reply carries it, so that ServerInfoUtil.addServerInfoFromNetMsg gets the
	 * type back: up to 64 it adds 64 (1 -> 65, 18 -> 82); 256, 512, 1024, 2048 and 6000 add 64; all other
	 * types (128 among them) add 128.
	 */
	static int wireType(int type) {
		if (type <= 64 || type == 256 || type == 512 || type == 1024 || type == 2048 || type == 6000) {
			return type + 64;
		}
		return type + 128;
	}

	/** The watch-list identities of a user: kdsId, phone, name and bound account. */
	private static Set<String> identitiesOf(Map<String, String> user, String boundAccount) {
		Set<String> ids = new LinkedHashSet<String>();
		for (String id : new String[] { user.get("kdsId"), user.get("phone"), user.get("name"), boundAccount }) {
			if (id != null && !id.isEmpty()) {
				ids.add(id);
			}
		}
		return ids;
	}

	/** The watch-list groups stored under any of the identities, one per group code (the newest version). */
	private static List<Map<String, String>> groupsOf(State state, Set<String> identities) {
		Map<String, Map<String, String>> byCode = new LinkedHashMap<String, Map<String, String>>();
		for (Map<String, String> g : state.table("watchlists")) {
			if (identities.contains(g.get("identity"))) {
				Map<String, String> old = byCode.get(g.get("groupCode"));
				if (old == null || old.get("version").compareTo(g.get("version")) < 0) {
					byCode.put(g.get("groupCode"), g);
				}
			}
		}
		return new ArrayList<Map<String, String>>(byCode.values());
	}

	// ------------------------------------------------------------------ DLSFRZ

	private static void identityCheck(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // 产品号
		b.getString(); // 用户标识类型
		String yhbs = b.getString();
		String password = b.getString();
		b.getString(); // 认证类型
		String phone = b.getString();
		b.getLong(); // 手机端用户ID
		b.getString(); // 软件类型
		Map<String, String> user = findUser(state, !yhbs.isEmpty() ? yhbs : phone);
		if (user == null) {
			throw new BrokerServer.Refusal(-201, "手机号" + (!yhbs.isEmpty() ? yhbs : phone) + "尚未注册");
		}
		if (!password.equals(user.get("password"))) {
			throw new BrokerServer.Refusal(-202, "登录密码错误");
		}
		reply.addLong64(Long.parseLong(user.get("userId")));
		reply.addString(user.get("kdsId"), false);
	}

	// ------------------------------------------------------------------ DLSMSZC

	private static void smsRegister(State state, BrokerServer.Request req, RequestCoder reply) {
		String phone = req.body.getString().trim();
		if (!isPhone(phone)) {
			throw new BrokerServer.Refusal(-203, "手机号码格式不正确：" + phone);
		}
		Map<String, String> user = state.find("users", "phone", phone);
		String info;
		String sms;
		if (user == null) {
			String password = String.format("%06d", new Random().nextInt(1000000));
			user = addUser(state, phone, password, phone, "");
			sms = "您已注册成功，登录密码为" + password + "，请登录后及时修改。";
			info = "注册成功，登录密码已通过短信发送至" + maskPhone(phone);
		} else {
			sms = "您的登录密码为" + user.get("password") + "，请妥善保管。";
			info = "该手机号已注册，登录密码已重新发送至" + maskPhone(phone);
		}
		state.insert("sms", "phone", phone, "text", sms, "date", Rules.today(), "time", Rules.now());
		// No real SMS leaves this machine: the reply repeats the text that would have been sent.
		reply.addString(info + "（模拟短信：" + sms + "）", true);
	}

	// ------------------------------------------------------------------ DLZC, DLZCUserCheck

	private static void registerUser(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String name = b.getUnicodeString().trim();
		String password = b.getString();
		String phone = b.getString().trim();
		String email = b.getString().trim();
		if (password.isEmpty()) {
			throw new BrokerServer.Refusal(-204, "密码不能为空");
		}
		if ("guest".equals(name)) {
			// Trial use: the server names the guest.
			String guestName;
			do {
				guestName = "guest" + state.next("dl.guest", 100001);
			} while (findUser(state, guestName) != null);
			addUser(state, "", password, guestName, email);
			reply.addString(guestName, true);
			reply.addString("试用用户" + guestName + "注册成功", true);
			return;
		}
		if (name.isEmpty()) {
			throw new BrokerServer.Refusal(-205, "用户名不能为空");
		}
		if (phone.isEmpty() && isPhone(name)) {
			phone = name;
		}
		if (!phone.isEmpty() && !isPhone(phone)) {
			throw new BrokerServer.Refusal(-203, "手机号码格式不正确：" + phone);
		}
		if (findUser(state, name) != null) {
			throw new BrokerServer.Refusal(-206, "用户名" + name + "已被使用");
		}
		if (!phone.isEmpty() && findUser(state, phone) != null) {
			throw new BrokerServer.Refusal(-207, "手机号" + phone + "已注册");
		}
		Map<String, String> user = addUser(state, phone, password, name, email);
		reply.addString(name, true);
		reply.addString("用户" + name + "注册成功，用户编号" + user.get("userId") + (phone.isEmpty() ? "" : "，绑定手机" + maskPhone(phone)), true);
	}

	private static void userCheck(State state, BrokerServer.Request req, RequestCoder reply) {
		String name = req.body.getUnicodeString().trim();
		if (name.isEmpty()) {
			reply.addShort((short) 2);
			reply.addString("用户名不能为空", true);
		} else if (findUser(state, name) != null || "guest".equals(name)) {
			reply.addShort((short) 1);
			reply.addString("用户名" + name + "已被使用", true);
		} else {
			reply.addShort((short) 0);
			reply.addString("用户名" + name + "可以注册", true);
		}
	}

	// ------------------------------------------------------------------ DLZJZHBD

	private static void bind(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		short flag = b.getShort();
		String kdsId = b.getString();
		String account = b.getString().trim();
		Map<String, String> user = userByKdsId(state, kdsId);
		if (user == null) {
			answer(reply, 1, "请先登录后再" + (flag == 1 ? "绑定" : "解绑") + "资金账号");
			return;
		}
		Map<String, String> current = state.find("bindings", "kdsId", kdsId);
		if (flag == 1) {
			// 1 binds (the app's value); 0 and 2 unbind (0 as the message describes it, 2 as the app sends it).
			Map<String, String> a = state.find("accounts", "zjzh", account);
			if (a == null) {
				a = state.find("accounts", "khh", account);
			}
			if (a == null) {
				answer(reply, 2, "资金账号" + account + "不存在");
				return;
			}
			for (Map<String, String> other : state.table("bindings")) {
				Map<String, String> oa = accountOf(state, other.get("account"));
				if (!kdsId.equals(other.get("kdsId")) && oa != null && oa.get("zjzh").equals(a.get("zjzh"))) {
					answer(reply, 3, "资金账号" + account + "已绑定其他用户");
					return;
				}
			}
			if (current == null) {
				state.insert("bindings", "kdsId", kdsId, "account", account, "zjzh", a.get("zjzh"), "date", Rules.today());
			} else {
				current.put("account", account);
				current.put("zjzh", a.get("zjzh"));
				current.put("date", Rules.today());
			}
			answer(reply, 0, "资金账号" + account + "（" + a.get("name") + "）绑定成功");
		} else {
			if (current == null) {
				answer(reply, 4, "当前用户没有绑定资金账号");
				return;
			}
			if (!account.isEmpty() && !account.equals(current.get("account")) && !account.equals(current.get("zjzh"))) {
				answer(reply, 5, "资金账号" + account + "未与当前用户绑定");
				return;
			}
			state.table("bindings").remove(current);
			answer(reply, 0, "资金账号" + current.get("account") + "已解除绑定");
		}
	}

	private static Map<String, String> accountOf(State state, String zjzhOrKhh) {
		Map<String, String> a = state.find("accounts", "zjzh", zjzhOrKhh);
		return a != null ? a : state.find("accounts", "khh", zjzhOrKhh);
	}

	private static void answer(RequestCoder reply, int flag, String text) {
		reply.addShort((short) flag);
		reply.addString(text, true);
	}

	// ------------------------------------------------------------------ DLRZZXTB

	private static String stamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	private static void watchListSync(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String identity = b.getString().trim();
		b.getString(); // 用户标识类型
		String reqType = b.getString();
		b.getString(); // 产品号
		if (req.cmdVersion < 1) {
			String codes = b.getString();
			String markets = b.getString();
			if (identity.isEmpty()) {
				throw new BrokerServer.Refusal(-210, "用户标识为空，无法同步自选股");
			}
			flatSync(state, identity, reqType, codes, markets, reply);
			return;
		}
		int n = b.getShort();
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		for (int i = 0; i < n; i++) {
			Map<String, String> g = new LinkedHashMap<String, String>();
			g.put("codes", b.getString());
			g.put("markets", b.getString());
			g.put("version", b.getString());
			g.put("groupCode", b.getString());
			g.put("groupName", b.getUnicodeString());
			g.put("groupType", b.getString());
			g.put("incFlag", b.getString());
			groups.add(g);
		}
		if (identity.isEmpty()) {
			throw new BrokerServer.Refusal(-210, "用户标识为空，无法同步自选股");
		}
		List<Map<String, String>> answer = new ArrayList<Map<String, String>>();
		String info;
		switch (reqType) {
		case "0": // 下载
		case "3": // 获取云端
			if (groups.isEmpty()) {
				answer.addAll(state.select("watchlists", "identity", identity));
			} else {
				for (Map<String, String> g : groups) {
					Map<String, String> stored = state.find("watchlists", "identity", identity, "groupCode", g.get("groupCode"));
					if (stored != null) {
						answer.add(stored);
					} else {
						// Nothing on the server: an empty version tells the app to keep its own list.
						Map<String, String> none = new LinkedHashMap<String, String>(g);
						none.put("codes", "");
						none.put("markets", "");
						none.put("version", "");
						answer.add(none);
					}
				}
			}
			info = "已下载" + countStored(answer) + "个分组共" + countCodes(answer) + "只自选股";
			break;
		case "1": // 上传
		case "2": // 合并
			String version = stamp();
			for (Map<String, String> g : groups) {
				Map<String, String> stored = state.find("watchlists", "identity", identity, "groupCode", g.get("groupCode"));
				List<String[]> pairs = pairs(g.get("codes"), g.get("markets"));
				if (stored != null && ("2".equals(reqType) || "1".equals(g.get("incFlag")))) {
					List<String[]> merged = pairs(stored.get("codes"), stored.get("markets"));
					pairs = union(merged, pairs);
				}
				String v = "1".equals(reqType) && !g.get("version").isEmpty() && !"0".equals(g.get("version"))
						&& !"00000000000000".equals(g.get("version")) ? g.get("version") : version;
				stored = store(state, identity, g.get("groupCode"), g.get("groupName"), g.get("groupType"), pairs, v);
				answer.add(stored);
			}
			info = ("1".equals(reqType) ? "已上传" : "合并后共有") + answer.size() + "个分组共" + countCodes(answer) + "只自选股";
			break;
		case "4": // 删除云端
			int removed = 0;
			for (Iterator<Map<String, String>> it = state.table("watchlists").iterator(); it.hasNext();) {
				Map<String, String> w = it.next();
				if (identity.equals(w.get("identity")) && (groups.isEmpty() || hasGroup(groups, w.get("groupCode")))) {
					it.remove();
					removed++;
				}
			}
			info = "已删除云端" + removed + "个自选股分组";
			break;
		default:
			throw new BrokerServer.Refusal(-211, "不支持的同步类型：" + reqType);
		}
		reply.addString(info, true);
		reply.addShort((short) answer.size());
		for (Map<String, String> g : answer) {
			reply.addString(g.get("codes"), false);
			reply.addString(g.get("markets"), false);
			reply.addString(g.get("groupCode"), false);
			reply.addString(g.get("groupName"), true);
			reply.addString(g.get("version"), false);
			reply.addString(g.get("groupType"), false);
		}
	}

	/** Command version 0: one flat list per identity, kept as group "1". */
	private static void flatSync(State state, String identity, String reqType, String codes, String markets,
			RequestCoder reply) {
		Map<String, String> stored = state.find("watchlists", "identity", identity, "groupCode", "1");
		List<String[]> pairs = pairs(codes, markets);
		String info;
		switch (reqType) {
		case "0":
		case "3":
			info = stored == null ? "云端没有自选股" : "云端共有" + pairs(stored.get("codes"), stored.get("markets")).size() + "只自选股";
			break;
		case "1":
			stored = store(state, identity, "1", "我的自选", "S", pairs, stamp());
			info = "已上传" + pairs.size() + "只自选股到云端";
			break;
		case "2":
			List<String[]> merged = stored == null ? pairs : union(pairs, pairs(stored.get("codes"), stored.get("markets")));
			stored = store(state, identity, "1", "我的自选", "S", merged, stamp());
			info = "合并完成，云端共有" + merged.size() + "只自选股";
			break;
		case "4": // 只删除发来的代码
			if (stored == null) {
				info = "云端没有自选股";
				break;
			}
			List<String[]> cloud = pairs(stored.get("codes"), stored.get("markets"));
			List<String[]> kept = new ArrayList<String[]>();
			for (String[] q : cloud) {
				boolean sent = false;
				for (String[] p : pairs) {
					sent |= same(p, q);
				}
				if (!sent) {
					kept.add(q);
				}
			}
			info = "已删除云端" + (cloud.size() - kept.size()) + "只自选股";
			stored = store(state, identity, "1", stored.get("groupName"), stored.get("groupType"), kept, stamp());
			break;
		default:
			throw new BrokerServer.Refusal(-211, "不支持的同步类型：" + reqType);
		}
		reply.addString(info, true);
		reply.addString(stored == null ? "" : stored.get("codes"), false);
		reply.addString(stored == null ? "" : stored.get("markets"), false);
	}

	private static Map<String, String> store(State state, String identity, String groupCode, String groupName,
			String groupType, List<String[]> pairs, String version) {
		// The two lists stay parallel: one entry each per pair.
		StringBuilder codes = new StringBuilder();
		StringBuilder markets = new StringBuilder();
		for (int i = 0; i < pairs.size(); i++) {
			codes.append(i == 0 ? "" : ",").append(pairs.get(i)[0]);
			markets.append(i == 0 ? "" : ",").append(pairs.get(i)[1]);
		}
		Map<String, String> row = state.find("watchlists", "identity", identity, "groupCode", groupCode);
		if (row == null) {
			row = state.insert("watchlists", "identity", identity, "groupCode", groupCode);
		}
		row.put("groupName", groupName == null || groupName.isEmpty() ? (row.containsKey("groupName") ? row.get("groupName") : "我的自选")
				: groupName);
		row.put("groupType", groupType == null || groupType.isEmpty() ? "S" : groupType);
		row.put("codes", codes.toString());
		row.put("markets", markets.toString());
		row.put("version", version);
		return row;
	}

	/** Parallel code and market lists as (code, market) pairs; a missing market is "". */
	private static List<String[]> pairs(String codes, String markets) {
		List<String[]> result = new ArrayList<String[]>();
		String[] c = codes == null || codes.isEmpty() ? new String[0] : codes.split(",", -1);
		String[] m = markets == null || markets.isEmpty() ? new String[0] : markets.split(",", -1);
		for (int i = 0; i < c.length; i++) {
			if (!c[i].trim().isEmpty()) {
				result.add(new String[] { c[i].trim(), i < m.length ? m[i].trim() : "" });
			}
		}
		return result;
	}

	/** first, then the pairs of second that first does not hold. */
	private static List<String[]> union(List<String[]> first, List<String[]> second) {
		List<String[]> result = new ArrayList<String[]>(first);
		for (String[] p : second) {
			boolean found = false;
			for (String[] q : result) {
				found |= same(p, q);
			}
			if (!found) {
				result.add(p);
			}
		}
		return result;
	}

	/** The same stock: the same code, and the same market where both name one. */
	private static boolean same(String[] p, String[] q) {
		return q[0].equals(p[0]) && (q[1].equals(p[1]) || q[1].isEmpty() || p[1].isEmpty());
	}

	private static boolean hasGroup(List<Map<String, String>> groups, String code) {
		for (Map<String, String> g : groups) {
			if (g.get("groupCode").equals(code)) {
				return true;
			}
		}
		return false;
	}

	private static int countStored(List<Map<String, String>> groups) {
		int n = 0;
		for (Map<String, String> g : groups) {
			n += g.get("version").isEmpty() ? 0 : 1;
		}
		return n;
	}

	private static int countCodes(List<Map<String, String>> groups) {
		int n = 0;
		for (Map<String, String> g : groups) {
			n += pairs(g.get("codes"), g.get("markets")).size();
		}
		return n;
	}
}
