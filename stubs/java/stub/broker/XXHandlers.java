/*
 * Stand-in broker server: news and information handlers (main function 4, package
 * commons.mobileprotocol.xx). Part of the stand-in in stubs/, not the broker's software; each
 * handler mirrors the coder of its message.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.xx.XXDILEIDetailMsg;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQCD2Msg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQXXMsg;
import com.fennovik.commons.mobileprotocol.xx.XXPMDMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * XXHQLB (resource lists), XXHQWB (resource text), XXHQCD2 (F10 menu and text), XXHQXX (per-stock news),
 * XXPMD (marquee), XXDILEI / XXDILEIDetail (information mines), XXTZGW (investment adviser).
 *
 * Resource keys are the app's own ("NEWS?MENU_ID=1&CUSTOMER_LEVEL=0", "F10?StockCode=600000&MENU_ID=0",
 * "NEWSORT?MarketID=3&...", see XXHQLBResourceKey). Tables (info.tsv): [news], [stocknews], [dilei], [f10],
 * [ipos], [advisers]; shared: [quotes], [accounts], [positions]. An HK Connect stock's F10 is a web page
 * (f10Page) with the same sections.
 */
final class XXHandlers {

	private XXHandlers() {
	}

	private static final int MAIN = 4;

	/** XXTZGWMsg.XX_TZGW (private in the message class). */
	private static final int XX_TZGW = 2006;

	/** Records per page of XXHQXX (the request carries no count). */
	private static final int HQXX_PAGE = 20;

	static void register(BrokerServer s) {
		s.on(MAIN, XXHQLBMsg.XX_HQLB, (req, reply) -> resourceList(s.state, req, reply));
		s.on(MAIN, XXHQWBMsg.XX_HQWB, (req, reply) -> resourceText(s.state, req, reply));
		s.on(MAIN, XXHQCD2Msg.XX_HQCD2, (req, reply) -> menu(s.state, req, reply));
		s.on(MAIN, XXHQXXMsg.XX_HQXX, (req, reply) -> stockNews(s.state, req, reply));
		s.on(MAIN, XXPMDMsg.XX_PMD, (req, reply) -> marquee(s.state, req, reply));
		s.on(MAIN, XXDILEIMsg.XX_DILEI, (req, reply) -> mines(s.state, req, reply));
		s.on(MAIN, XXDILEIDetailMsg.XX_DILEI_DETAIL, (req, reply) -> mineDetail(s.state, req, reply));
		s.on(MAIN, XX_TZGW, (req, reply) -> adviser(s.state, req, reply));
	}

	// ------------------------------------------------------------------ resource keys

	static String path(String key) {
		int q = key.indexOf('?');
		return (q < 0 ? key : key.substring(0, q)).trim();
	}

	static Map<String, String> params(String key) {
		Map<String, String> p = new LinkedHashMap<String, String>();
		int q = key.indexOf('?');
		if (q >= 0) {
			for (String pair : key.substring(q + 1).split("&")) {
				int e = pair.indexOf('=');
				if (e > 0) {
					p.put(pair.substring(0, e).trim(), pair.substring(e + 1).trim());
				}
			}
		}
		return p;
	}

	/** A request key matches a pattern key when the paths agree and every non-empty pattern parameter agrees. */
	static boolean matches(String pattern, String key) {
		if (!path(pattern).equalsIgnoreCase(path(key))) {
			return false;
		}
		Map<String, String> k = params(key);
		for (Map.Entry<String, String> e : params(pattern).entrySet()) {
			if (!e.getValue().isEmpty() && !e.getValue().equals(k.get(e.getKey()))) {
				return false;
			}
		}
		return true;
	}

	private static int toInt(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static String digits(String s) {
		return s == null ? "" : s.replaceAll("\\D", "");
	}

	private static final Comparator<Map<String, String>> NEWEST_FIRST = (a, b) -> digits(b.get("time")).compareTo(digits(a.get("time")));

	private static <T> List<T> page(List<T> rows, int offset, int count) {
		int from = Math.max(0, Math.min(offset, rows.size()));
		int to = count <= 0 ? rows.size() : Math.min(rows.size(), from + count);
		return new ArrayList<T>(rows.subList(from, to));
	}

	/** An item of a list reply. */
	private static Map<String, String> item(String key, String title, String type, String source, String time) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("key", key);
		m.put("title", title);
		m.put("type", type);
		m.put("source", source);
		m.put("time", time);
		return m;
	}

	/** The items of a list key: F10 sections, information mines, or the [news] rows under it (newest first). */
	static List<Map<String, String>> listItems(State state, String key) {
		String path = path(key).toUpperCase();
		Map<String, String> p = params(key);
		if ("F10".equals(path)) {
			// MENU_ID 0 (or none) is the list of a stock's sections; any other MENU_ID is one section's text.
			String menu = p.getOrDefault("MENU_ID", "");
			return menu.isEmpty() || "0".equals(menu) ? f10Sections(state, p.getOrDefault("StockCode", ""))
					: new ArrayList<Map<String, String>>();
		}
		if ("XXDL".equals(path) || "LSDL".equals(path)) {
			List<Map<String, String>> items = new ArrayList<Map<String, String>>();
			String code = p.getOrDefault("StockCode", "");
			for (Map<String, String> d : mineRows(state, code, p.getOrDefault("sBeginTime", ""), p.getOrDefault("sEndTime", ""))) {
				items.add(item("DILEI?StockCode=" + code + "&Index=" + d.get("idx"), d.get("title"), "0", "信息地雷", d.get("time")));
			}
			int max = toInt(p.getOrDefault("max_count", ""), 0);
			return max > 0 ? page(items, 0, max) : items;
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> n : state.table("news")) {
			if (matches(n.get("parent"), key)) {
				rows.add(n);
			}
		}
		Collections.sort(rows, NEWEST_FIRST);
		return rows;
	}

	/** F10 sections of a stock: the computed quote overview (MENU_ID=Q), then its [f10] rows. */
	private static List<Map<String, String>> f10Sections(State state, String code) {
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		if (XTHandlers.quote(state, code) != null) {
			items.add(item("F10?StockCode=" + code + "&MENU_ID=Q", "行情概要", "0", "本机行情", Rules.today()));
		}
		for (Map<String, String> f : state.select("f10", "code", code)) {
			items.add(item("F10?StockCode=" + code + "&MENU_ID=" + f.get("section"), f.get("title"), "0", "本机F10", ""));
		}
		return items;
	}

	/** The F10 page of an HK Connect stock (GET /f10/hk?code=..., the login reply's F10HKURL): its sections. */
	static String f10Page(State state, String query) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
		for (Map<String, String> item : f10Sections(state, params("?" + query).getOrDefault("code", ""))) {
			html.append("<h3>").append(item.get("title")).append("</h3><p>")
					.append(resolveText(state, item.get("key")).replace("\n", "<br>")).append("</p>");
		}
		return html.append("</body></html>").toString();
	}

	/** The text of a resource key, or null when it has none (unknown, or a list). */
	static String resolveText(State state, String key) {
		String path = path(key).toUpperCase();
		Map<String, String> p = params(key);
		switch (path) {
		case "NEWSORT":
			return ipoText(state, p);
		case "F10": {
			String code = p.getOrDefault("StockCode", "");
			String menu = p.getOrDefault("MENU_ID", "");
			if ("Q".equals(menu)) {
				return quoteOverview(state, code);
			}
			Map<String, String> f = state.find("f10", "code", code, "section", menu);
			return f == null ? null : f.get("content");
		}
		case "DILEI": {
			Map<String, String> d = state.find("dilei", "code", p.getOrDefault("StockCode", ""), "idx", p.getOrDefault("Index", ""));
			return d == null ? null : d.get("content");
		}
		case "INFO": {
			Map<String, String> n = state.find("stocknews", "id", p.getOrDefault("ID", ""));
			return n == null ? null : n.get("content");
		}
		default:
			Map<String, String> exact = state.find("news", "key", key);
			if (exact == null) {
				for (Map<String, String> n : state.table("news")) {
					if (matches(n.get("key"), key)) {
						exact = n;
						break;
					}
				}
			}
			return exact == null || "1".equals(exact.get("type")) ? null : exact.get("content");
		}
	}

	private static String quoteOverview(State state, String code) {
		Map<String, String> q = XTHandlers.quote(state, code);
		if (q == null) {
			return null;
		}
		BigDecimal last = new BigDecimal(q.get("zjcj"));
		BigDecimal close = new BigDecimal(q.get("zrsp"));
		String change = close.signum() == 0 ? "---"
				: last.subtract(close).multiply(BigDecimal.valueOf(100)).divide(close, 2, RoundingMode.HALF_UP).toPlainString() + "%";
		return q.get("name") + "(" + q.get("code") + ")\n最新价：" + q.get("zjcj") + "  涨跌幅：" + change + "\n昨收：" + q.get("zrsp")
				+ "  今开：" + q.get("jrkp") + "\n最高：" + q.get("zgcj") + "  最低：" + q.get("zdcj") + "\n成交量：" + q.get("cjsl")
				+ "  成交额：" + q.get("cjje");
	}

	/**
	 * The new-share list as NewStockContent parses it: rows separated by ';', fields KEY=value separated by
	 * ','. MarketID 1 or 2 keeps that market (others: all); From and Count page the rows. PURCHASEFLAG is 1
	 * on the subscription day.
	 */
	private static String ipoText(State state, Map<String, String> p) {
		String market = p.getOrDefault("MarketID", "");
		String today = Rules.today();
		List<Map<String, String>> all = new ArrayList<Map<String, String>>(state.table("ipos"));
		// New shares the trade side takes subscriptions for today ([ipo]: jysdm, zqdm, zqmc, price, max)
		// are listed too, unless [ipos] already names their subscription code.
		for (Map<String, String> t : state.table("ipo")) {
			String code = t.get("zqdm");
			if (code == null || code.isEmpty() || state.find("ipos", "sgdm", code) != null) {
				continue;
			}
			Map<String, String> r = new LinkedHashMap<String, String>();
			r.put("market", JYHandlers.quoteMarket(t.getOrDefault("jysdm", "")));
			r.put("type", "1");
			r.put("code", code);
			r.put("name", t.getOrDefault("zqmc", ""));
			r.put("sgdm", code);
			r.put("fxjg", t.getOrDefault("price", ""));
			r.put("sgrq", today);
			r.put("fxsl", "");
			r.put("syl", "");
			r.put("sgsx", t.getOrDefault("max", ""));
			r.put("ssrq", "");
			r.put("bzxx", "今日申购");
			all.add(r);
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : all) {
			if (!("1".equals(market) || "2".equals(market)) || market.equals(r.get("market"))) {
				rows.add(r);
			}
		}
		rows = page(rows, toInt(p.getOrDefault("From", "0"), 0), toInt(p.getOrDefault("Count", "0"), 0));
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> r : rows) {
			sb.append(sb.length() == 0 ? "" : ";");
			sb.append("MARKETID=").append(r.get("market")).append(",TYPE=").append(r.get("type")).append(",CODE=").append(r.get("code"))
					.append(",NAME=").append(r.get("name")).append(",SGDM=").append(r.get("sgdm")).append(",FXJG=").append(r.get("fxjg"))
					.append(",SGRQ=").append(r.get("sgrq")).append(",FXSL=").append(r.get("fxsl")).append(",SYL=").append(r.get("syl"))
					.append(",SGSX=").append(r.get("sgsx")).append(",SSRQ=").append(r.get("ssrq")).append(",BZXX=").append(r.get("bzxx"))
					.append(",PURCHASEFLAG=").append(today.equals(r.get("sgrq")) ? "1" : "0");
		}
		return rows.isEmpty() ? null : sb.toString();
	}

	// ------------------------------------------------------------------ XXHQLB

	private static void resourceList(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		int v = req.cmdVersion;
		String key = b.getString().trim();
		int offset = b.getInt();
		int count = b.getInt();
		b.getString(); // 产品号
		if (v >= 1) {
			b.getLong(); // 客户号
		}
		if (v >= 3) {
			b.getShort(); // 列表个数
		}
		if (v >= 4) {
			b.getString(); // 加载内容描述
		}
		if (v >= 5) {
			b.getString(); // 手机号
			b.getString(); // 账户类型
			b.getString(); // 账户
		}
		List<Map<String, String>> all = listItems(state, key);
		List<Map<String, String>> items = page(all, offset, count);
		reply.addInt32(all.size()); // 总数 (the app skips this field)
		reply.addShort((short) items.size());
		for (Map<String, String> it : items) {
			reply.addString(it.get("key"), false);
			reply.addString(it.get("title"), true);
			reply.addByte((byte) toInt(it.getOrDefault("type", "0"), 0));
			if (v >= 1) {
				reply.addString(it.getOrDefault("expand", ""), true);
			}
			if (v >= 2) {
				reply.addString(it.getOrDefault("source", ""), true);
				reply.addString(it.getOrDefault("time", ""), false);
			}
			if (v >= 3) {
				reply.addShort((short) toInt(it.getOrDefault("level", "1"), 1));
			}
			if (v >= 4) {
				reply.addString(it.getOrDefault("restype", ""), false);
				reply.addString(it.getOrDefault("contdec", ""), true);
			}
			if (v >= 5) {
				reply.addString(it.getOrDefault("access", "0"), false);
				reply.addString(it.getOrDefault("notice", ""), true);
			}
		}
	}

	// ------------------------------------------------------------------ XXHQWB

	private static void resourceText(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String key = b.getString().trim();
		int offset = b.getInt();
		int count = b.getInt();
		b.getString(); // 产品号
		String text = resolveText(state, key);
		if (text == null) {
			reply.addInt32(0);
			reply.addString("", true);
			return;
		}
		int from = Math.max(0, Math.min(offset, text.length()));
		int to = count <= 0 ? text.length() : Math.min(text.length(), from + count);
		reply.addInt32(text.length());
		reply.addString(text.substring(from, to), true);
	}

	// ------------------------------------------------------------------ XXHQCD2

	private static void menu(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String key = b.getString().trim();
		b.getString(); // 客户级别
		String stockCode = b.getString().trim();
		b.getString(); // 产品号
		List<Map<String, String>> items;
		String memo = "";
		String menu = params(key).getOrDefault("MENU_ID", "");
		if (key.isEmpty() || "f".equalsIgnoreCase(key) || ("F10".equalsIgnoreCase(path(key)) && (menu.isEmpty() || "0".equals(menu)))) {
			// The F10 root of a stock: its sections.
			String code = params(key).getOrDefault("StockCode", stockCode);
			items = f10Sections(state, code.isEmpty() ? stockCode : code);
		} else {
			items = listItems(state, key);
			if (items.isEmpty()) {
				String text = resolveText(state, key);
				memo = text == null ? "" : text;
			}
		}
		reply.addString(memo, true);
		reply.addShort((short) items.size());
		for (Map<String, String> it : items) {
			reply.addString(it.get("key"), false);
			reply.addString(it.get("title"), true);
		}
	}

	// ------------------------------------------------------------------ XXHQXX

	private static void stockNews(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String infoType = b.getString().trim();
		String market = b.getString().trim();
		String code = b.getString().trim();
		String direction = b.getString().trim();
		String anchor = b.getString().trim();
		b.getString(); // 产品号
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> n : state.table("stocknews")) {
			boolean match = (code.isEmpty() || code.equals(n.get("code")))
					&& (market.isEmpty() || n.get("market").isEmpty() || market.equals(n.get("market")))
					&& (infoType.isEmpty() || n.get("infotype").isEmpty() || infoType.equalsIgnoreCase(n.get("infotype")));
			if (match) {
				rows.add(n);
			}
		}
		Collections.sort(rows, NEWEST_FIRST);
		// "" or "0": the newest page; "1": the page after (older than) the anchor; "2": the page before it.
		int at = -1;
		String anchorId = params(anchor).getOrDefault("ID", anchor);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).get("id").equals(anchorId)) {
				at = i;
			}
		}
		List<Map<String, String>> pageRows;
		if ("1".equals(direction) && at >= 0) {
			pageRows = page(rows, at + 1, HQXX_PAGE);
		} else if ("2".equals(direction) && at >= 0) {
			pageRows = page(rows, Math.max(0, at - HQXX_PAGE), Math.min(at, HQXX_PAGE));
		} else {
			pageRows = page(rows, 0, HQXX_PAGE);
		}
		reply.addShort((short) pageRows.size());
		for (Map<String, String> n : pageRows) {
			reply.addString("INFO?ID=" + n.get("id"), false);
			reply.addString(n.get("title"), true);
			reply.addString(n.get("source"), true);
			reply.addString(n.get("time"), false);
		}
	}

	// ------------------------------------------------------------------ XXPMD

	private static void marquee(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String key = b.getString().trim();
		int offset = b.getInt();
		int count = b.getInt();
		b.getString(); // 手机号
		b.getString(); // 账户类型
		String account = b.getString().trim();
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		// Personal first: the latest news of every stock the account holds.
		Map<String, String> a = account.isEmpty() ? null : state.find("accounts", "zjzh", account);
		if (a == null && !account.isEmpty()) {
			a = state.find("accounts", "khh", account);
		}
		if (a != null) {
			for (Map<String, String> pos : state.select("positions", "zjzh", a.get("zjzh"))) {
				List<Map<String, String>> news = state.select("stocknews", "code", pos.get("zqdm"));
				if (!news.isEmpty()) {
					Collections.sort(news, NEWEST_FIRST);
					Map<String, String> n = news.get(0);
					items.add(item("INFO?ID=" + n.get("id"), "【持仓】" + pos.get("zqmc") + "：" + n.get("title"), "0", n.get("source"),
							n.get("time")));
				}
			}
		}
		List<Map<String, String>> general = key.isEmpty() ? new ArrayList<Map<String, String>>() : listItems(state, key);
		if (general.isEmpty()) {
			general = listItems(state, "PMD");
		}
		items.addAll(general);
		items = page(items, offset, count);
		reply.addShort((short) items.size());
		for (Map<String, String> it : items) {
			reply.addString(it.get("key"), false);
			reply.addString(it.get("title"), true);
			reply.addString(it.get("time"), false);
		}
	}

	// ------------------------------------------------------------------ XXDILEI, XXDILEIDetail

	/** The mines of a stock between two dates (yyyyMMdd, or any text whose digits start so), newest first. */
	private static List<Map<String, String>> mineRows(State state, String code, String begin, String end) {
		String from = digits(begin);
		String to = digits(end);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> d : state.select("dilei", "code", code)) {
			String day = digits(d.get("time"));
			day = day.length() >= 8 ? day.substring(0, 8) : day;
			if ((from.length() < 8 || day.compareTo(from.substring(0, 8)) >= 0) && (to.length() < 8 || day.compareTo(to.substring(0, 8)) <= 0)) {
				rows.add(d);
			}
		}
		Collections.sort(rows, NEWEST_FIRST);
		return rows;
	}

	private static void mines(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String code = b.getString().trim();
		String begin = b.getString();
		String end = b.getString();
		int start = toInt(b.getString(), 0);
		int count = toInt(b.getString(), 0);
		List<Map<String, String>> rows = page(mineRows(state, code, begin, end), start, count);
		reply.addShort((short) rows.size());
		for (Map<String, String> d : rows) {
			reply.addString(d.get("idx"), false);
			reply.addString(d.get("title"), true);
			reply.addString(d.get("time"), false);
		}
	}

	private static void mineDetail(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String code = b.getString().trim();
		String index = b.getString().trim();
		Map<String, String> d = state.find("dilei", "code", code, "idx", index);
		if (d == null) {
			throw new BrokerServer.Refusal(-301, "没有找到" + code + "的信息地雷" + index);
		}
		reply.addString(d.get("title"), true);
		reply.addString(d.get("time"), false);
		reply.addString(d.get("content"), true);
	}

	// ------------------------------------------------------------------ XXTZGW

	private static void adviser(State state, BrokerServer.Request req, RequestCoder reply) {
		String account = req.body.getString().trim();
		Map<String, String> a = account.isEmpty() ? null : state.find("accounts", "zjzh", account);
		if (a == null && !account.isEmpty()) {
			a = state.find("accounts", "khh", account);
		}
		if (a == null) {
			throw new BrokerServer.Refusal(-302, account.isEmpty() ? "请先登录交易账户" : "客户号" + account + "不存在");
		}
		Map<String, String> adv = state.find("advisers", "yybdm", a.get("yybdm"));
		if (adv == null) {
			adv = state.find("advisers", "yybdm", "*");
		}
		if (adv == null) {
			throw new BrokerServer.Refusal(-303, "您所在营业部暂未配备投资顾问");
		}
		String branch = "";
		for (Map<String, String> d : state.table("depts")) {
			if (d.get("deptCode").equals(a.get("yybdm"))) {
				branch = d.get("shortName");
			}
		}
		String content = "尊敬的" + a.get("name") + "：\r您好！我是您的专属投资顾问" + adv.get("name")
				+ (branch.isEmpty() ? "" : "（" + branch + "）") + "。" + adv.get("intro") + "\r联系电话：" + adv.get("mobile")
				+ "\r服务时间：" + adv.get("hours") + "\r欢迎随时与我联系。";
		reply.addString(content, true);
		reply.addString(adv.get("mobile"), false);
		reply.addString(adv.get("hours"), false);
	}
}
