/*
 * Stand-in broker server: refinancing (转融通, package commons.mobileprotocol.zrt) handlers.
 * Not the broker's software. Each handler reads the request in the order its message's coder
 * writes it and writes the reply in the order the coder's decode reads it. Lending (出借) and
 * borrowing (借入) contracts and orders, the term/rate table, the dedicated positions and the
 * repayments are tables of stubs/data/ggt_zrt.tsv; lend and borrow orders themselves go through
 * JYWTQR (another family), which adds rows to the same tables.
 */
package stub.broker;

import static stub.broker.GGTHandlers.empty;
import static stub.broker.GGTHandlers.inRange;
import static stub.broker.GGTHandlers.isDate;
import static stub.broker.GGTHandlers.match;
import static stub.broker.GGTHandlers.n;
import static stub.broker.GGTHandlers.num;
import static stub.broker.GGTHandlers.nz;
import static stub.broker.GGTHandlers.s;
import static stub.broker.GGTHandlers.u;

import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTHYCHMXCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTJRDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Handlers of the zrt package (main number 2, sub numbers 4501..4511). */
public final class ZRTHandlers {

	private ZRTHandlers() {
	}

	static void register(BrokerServer s) {
		GGTHandlers.resolveRelativeDates(s.state);

		s.on(2, ZRTCJHYTYZQMsg.ZRT_CJHYTYZQ, (req, reply) -> extendOrRecall(s.state, req, reply));
		s.on(2, ZRTCJWLJHYCXMsg.ZRT_CJWLJHYCX, (req, reply) -> openLendings(s.state, req, reply));
		s.on(2, ZRTCJDRWTCXMsg.ZRT_CJDRWTCX, (req, reply) -> todayLendOrders(s.state, req, reply));
		s.on(2, ZRTCJLSWTCXMsg.ZRT_CJLSWTCX, (req, reply) -> pastLendOrders(s.state, req, reply));
		s.on(2, ZRTCJLSYLJHYCXMsg.ZRT_CJLSYLJHYCX, (req, reply) -> closedLendings(s.state, req, reply));
		s.on(2, ZRTCJQXFLCXMsg.ZRT_CJQXFLCX, (req, reply) -> termRates(s.state, req, reply));
		s.on(2, ZRTYDJRHYCXMsg.ZRT_YDJRHYCX, (req, reply) -> borrowings(s.state, req, reply));
		s.on(2, ZRTJRDRWTCXMsg.ZRT_JRDRWTCX, (req, reply) -> todayBorrowOrders(s.state, req, reply));
		s.on(2, ZRTZYTCZJCXMsg.ZRT_ZYTCZJCX, (req, reply) -> positionFunds(s.state, req, reply));
		s.on(2, ZRTZYTCCCCXMsg.ZRT_ZYTCCCCX, (req, reply) -> positionStocks(s.state, req, reply));
		s.on(2, ZRTHYCHMXCXMsg.ZRT_HYCHMXCX, (req, reply) -> repayments(s.state, req, reply));
	}

	// ------------------------------------------------------------------ helpers

	/** Latest price of an A-share security: the [quotes] row of its exchange (1 or 2). */
	static BigDecimal price(State state, String jysdm, String zqdm) {
		Map<String, String> q = state.find("quotes", "market", JYHandlers.quoteMarket(nz(jysdm)), "code", nz(zqdm));
		if (q == null) {
			q = state.find("quotes", "code", nz(zqdm));
		}
		return q == null ? BigDecimal.ZERO : num(q.get("zjcj"));
	}

	static String money(BigDecimal v) {
		return Rules.money(v);
	}

	static String rate(String hyll) {
		return num(hyll).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Fee or interest of a value at a yearly percent rate for some days (360-day year). */
	static BigDecimal interest(BigDecimal value, String percent, long days) {
		return value.multiply(num(percent)).multiply(BigDecimal.valueOf(Math.max(0, days)))
				.divide(new BigDecimal("36000"), 2, RoundingMode.HALF_UP);
	}

	static long days(String from, String to) {
		if (!isDate(from) || !isDate(to)) {
			return 0;
		}
		return GGTHandlers.date(to).toEpochDay() - GGTHandlers.date(from).toEpochDay();
	}

	private static <T> GGTHandlers.Page<T> page(List<T> rows, String poststr, short count) {
		return new GGTHandlers.Page<T>(rows, poststr, count);
	}

	/**
	 * Lending contracts past their maturity date are settled when next looked at: closed (zt 1)
	 * on their maturity date, the whole quantity returned at today's price, the lending fee of
	 * rate x days earned.
	 */
	static void settleExpiredLendings(State state) {
		String today = Rules.today();
		for (Map<String, String> c : state.table("zrt_cj_contracts")) {
			if (!"0".equals(c.get("zt")) || nz(c.get("dqr")).compareTo(today) >= 0) {
				continue;
			}
			long days = days(c.get("kcrq"), c.get("dqr"));
			BigDecimal spj = price(state, c.get("jysdm"), c.get("zqdm"));
			BigDecimal value = num(c.get("rqsl")).multiply(spj);
			BigDecimal fee = interest(value, c.get("hyll"), days);
			c.put("zt", "1");
			c.put("jsrq", c.get("dqr"));
			c.put("qszq", String.valueOf(days));
			c.put("jssl", c.get("rqsl"));
			c.put("spj", spj.toPlainString());
			c.put("jsbj", money(value));
			c.put("jslx", money(fee));
			c.put("jsfx", "0.00");
			c.put("jswyj", "0.00");
			c.put("jsqtfy", "0.00");
			c.put("jsje", money(fee));
		}
	}

	private static Map<String, String> account(State state, String khbs, String jymm) {
		return Rules.account(state, khbs, jymm);
	}

	// ------------------------------------------------------------------ lending (出借)

	/** 2-4506 出借期限费率查询: the [zrt_rates] table. */
	private static void termRates(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		account(state, khbs, jymm);
		GGTHandlers.Page<Map<String, String>> page = page(state.table("zrt_rates"), poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> r : page.rows) {
			s(reply, r.get("ywbz"));
			u(reply, r.get("ywmc"));
			s(reply, r.get("hyqx"));
			s(reply, r.get("zqdm"));
			u(reply, empty(r.get("zqdm")) ? "全部证券" : r.get("zqmc"));
			s(reply, rate(r.get("hyll")));
			u(reply, r.get("bz"));
			s(reply, r.get("qmcs"));
			s(reply, r.get("jysdm"));
			u(reply, empty(r.get("jysdm")) ? "沪深" : GGTHandlers.exchangeName(state, r.get("jysdm")));
			s(reply, String.valueOf(++pos));
		}
	}

	/** 2-4502 出借未了结合约查询: the account's open lending contracts. */
	private static void openLendings(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String hybh = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		settleExpiredLendings(state);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : state.select("zrt_cj_contracts", "zjzh", a.get("zjzh"), "zt", "0")) {
			if (match(zqdm, c.get("zqdm")) && match(hybh, c.get("hybh"))) {
				rows.add(c);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> c : page.rows) {
			BigDecimal value = num(c.get("rqsl")).multiply(price(state, c.get("jysdm"), c.get("zqdm")));
			String tyzqbz = empty(c.get("tyzqbz")) ? "0" : c.get("tyzqbz");
			s(reply, c.get("hybh"));
			s(reply, c.get("kcrq"));
			s(reply, c.get("zqdm"));
			u(reply, c.get("zqmc"));
			s(reply, c.get("xwdm"));
			s(reply, c.get("ywbz"));
			u(reply, c.get("ywmc"));
			s(reply, c.get("hyrq"));
			s(reply, c.get("rqsl"));
			s(reply, money(interest(value, c.get("hyll"), days(c.get("kcrq"), c.get("dqr")))));
			s(reply, c.get("dqr"));
			s(reply, money(value));
			s(reply, tyzqbz);
			u(reply, "1".equals(tyzqbz) ? "已同意展期" : "2".equals(tyzqbz) ? "已申请提前收回" : "未同意展期");
			s(reply, rate(c.get("hyll")));
			s(reply, c.get("qmcs"));
			s(reply, c.get("gddm"));
			s(reply, c.get("jysdm"));
			u(reply, GGTHandlers.exchangeName(state, c.get("jysdm")));
			s(reply, String.valueOf(++pos));
		}
	}

	/** 2-4505 历史已了结出借合约查询: the account's closed lending contracts settled within the dates. */
	private static void closedLendings(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String hybh = b.getString();
		String from = b.getString();
		String to = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		settleExpiredLendings(state);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : state.select("zrt_cj_contracts", "zjzh", a.get("zjzh"), "zt", "1")) {
			if (match(zqdm, c.get("zqdm")) && match(hybh, c.get("hybh"))
					&& (inRange(c.get("jsrq"), from, to) || (!isDate(from) && !isDate(to)))) {
				rows.add(c);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> c : page.rows) {
			s(reply, c.get("qszq"));
			s(reply, c.get("hyrq"));
			s(reply, c.get("hybh"));
			s(reply, c.get("kcrq"));
			s(reply, c.get("ywbz"));
			u(reply, c.get("ywmc"));
			s(reply, c.get("xwdm"));
			s(reply, c.get("hyqx"));
			s(reply, c.get("rqsl"));
			s(reply, c.get("zqdm"));
			u(reply, c.get("zqmc"));
			s(reply, c.get("jssl"));
			s(reply, c.get("jsje"));
			s(reply, c.get("jsbj"));
			s(reply, c.get("jslx"));
			s(reply, c.get("jsfx"));
			s(reply, c.get("jswyj"));
			s(reply, c.get("jsqtfy"));
			s(reply, c.get("spj"));
			u(reply, "人民币");
			s(reply, c.get("jsrq"));
			s(reply, c.get("gddm"));
			s(reply, c.get("jysdm"));
			u(reply, GGTHandlers.exchangeName(state, c.get("jysdm")));
			s(reply, String.valueOf(++pos));
		}
	}

	private static String orderState(String ztbz) {
		switch (nz(ztbz)) {
		case "0":
			return "未报";
		case "1":
			return "已报";
		case "2":
			return "已确认";
		case "3":
			return "已撤单";
		case "4":
			return "废单";
		default:
			return ztbz;
		}
	}

	private static void lendOrder(State state, RequestCoder reply, Map<String, String> o, int pos, boolean today) {
		s(reply, o.get("wtbh"));
		s(reply, o.get("wtrq"));
		s(reply, o.get("zqdm"));
		u(reply, o.get("zqmc"));
		s(reply, o.get("xwdm"));
		s(reply, o.get("rqsl"));
		s(reply, o.get("hyqx"));
		s(reply, o.get("ywbz"));
		u(reply, o.get("ywmc"));
		s(reply, o.get("dfgddm"));
		s(reply, o.get("dfxwdm"));
		s(reply, o.get("dfwtbh"));
		s(reply, o.get("ztbz"));
		u(reply, orderState(o.get("ztbz")));
		s(reply, empty(o.get("hfbz")) ? "0" : o.get("hfbz"));
		u(reply, "1".equals(o.get("hfbz")) ? "证金公司已回复" : "证金公司未回复");
		s(reply, o.get("sbxh"));
		if (today) {
			s(reply, o.get("ydxh"));
			s(reply, o.get("qmcs"));
		}
		s(reply, o.get("gddm"));
		s(reply, o.get("jysdm"));
		u(reply, GGTHandlers.exchangeName(state, o.get("jysdm")));
		s(reply, String.valueOf(pos));
	}

	/** Whether an order may still be cancelled (not yet confirmed, cancelled or rejected). */
	private static boolean cancellable(Map<String, String> o) {
		return "0".equals(o.get("ztbz")) || "1".equals(o.get("ztbz"));
	}

	/** 2-4503 出借当日委托查询: today's lending orders; query mode "1" keeps the cancellable ones. */
	private static void todayLendOrders(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String wtbh = b.getString();
		String cxms = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : state.select("zrt_cj_orders", "zjzh", a.get("zjzh"), "wtrq", Rules.today())) {
			if (match(zqdm, o.get("zqdm")) && match(wtbh, o.get("wtbh")) && (!"1".equals(nz(cxms).trim()) || cancellable(o))) {
				rows.add(o);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> o : page.rows) {
			lendOrder(state, reply, o, ++pos, true);
		}
	}

	/** 2-4504 历史出借委托查询: the account's lending orders dated within the dates. */
	private static void pastLendOrders(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String wtbh = b.getString();
		String from = b.getString();
		String to = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : state.select("zrt_cj_orders", "zjzh", a.get("zjzh"))) {
			if (match(zqdm, o.get("zqdm")) && match(wtbh, o.get("wtbh"))
					&& (inRange(o.get("wtrq"), from, to) || (!isDate(from) && !isDate(to)))) {
				rows.add(o);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> o : page.rows) {
			lendOrder(state, reply, o, ++pos, false);
		}
	}

	/**
	 * 2-4501 出借合约同意展期 / 提前收回. The contract is found by exchange, shareholder code,
	 * contract number (and opening date when given). YWLX "2" (command version 1) asks to recall
	 * the quantity early: that part of the contract matures on the next settlement day (split
	 * off as its own contract when partial). Otherwise the lender agrees to extend: the contract
	 * runs another term from its maturity date. Either way an order row is recorded and its
	 * number answered.
	 */
	private static void extendOrRecall(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String jysdm = nz(b.getString()).trim();
		String gddm = nz(b.getString()).trim();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String hybh = nz(b.getString()).trim();
		String dfzjbh = b.getString();
		String tyzqsl = b.getString();
		String ywlx = "";
		String kcrq = "";
		String reason = "";
		if (req.cmdVersion >= 1) {
			ywlx = nz(b.getString()).trim();
			kcrq = b.getString();
			reason = b.getUnicodeString();
		}
		Map<String, String> sh = state.find("shareholders", "jysdm", jysdm, "gddm", gddm);
		if (sh == null) {
			throw new BrokerServer.Refusal(-301, "股东代码不存在");
		}
		Map<String, String> a = account(state, sh.get("zjzh"), jymm);
		settleExpiredLendings(state);
		Map<String, String> c = null;
		for (Map<String, String> x : state.select("zrt_cj_contracts", "zjzh", a.get("zjzh"), "gddm", gddm, "hybh", hybh)) {
			if (match(kcrq, x.get("kcrq")) && match(zqdm, x.get("zqdm"))) {
				c = x;
			}
		}
		if (c == null) {
			throw new BrokerServer.Refusal(-302, "出借合约" + hybh + "不存在");
		}
		if (!"0".equals(c.get("zt"))) {
			throw new BrokerServer.Refusal(-303, "出借合约" + hybh + "已了结");
		}
		long held = num(c.get("rqsl")).longValue();
		long qty = empty(tyzqsl) ? held : GGTHandlers.quantity(tyzqsl, "数量");
		if (qty <= 0 || qty > held) {
			throw new BrokerServer.Refusal(-304, "数量须在1到" + held + "之间");
		}
		boolean recall = "2".equals(ywlx);
		if ("2".equals(c.get("tyzqbz"))) {
			throw new BrokerServer.Refusal(-306, "出借合约" + hybh + "已申请提前收回");
		}
		Map<String, String> target = c;
		String text;
		if (recall) {
			String due = GGTHandlers.ymd(GGTHandlers.settlementAfter(state, LocalDate.now(), 1));
			if (qty < held) {
				c.put("rqsl", String.valueOf(held - qty));
				target = state.insert("zrt_cj_contracts");
				target.putAll(c);
				target.put("hybh", hybh + "-" + state.next("zrt_split", 1));
				target.put("rqsl", String.valueOf(qty));
			}
			target.put("dqr", due);
			target.put("tyzqbz", "2");
			target.put("tqshsl", String.valueOf(qty));
			target.put("tqshyy", reason);
			text = "提前收回申请已提交，合约" + target.get("hybh") + "将于" + due + "到期了结";
		} else {
			if ("1".equals(c.get("tyzqbz"))) {
				throw new BrokerServer.Refusal(-305, "出借合约" + hybh + "已同意展期");
			}
			String due = GGTHandlers.ymd(GGTHandlers.date(c.get("dqr")).plusDays((long) num(c.get("hyqx")).longValue()));
			c.put("tyzqbz", "1");
			c.put("tyzqsl", String.valueOf(qty));
			c.put("dqr", due);
			text = "同意展期已提交，合约" + hybh + "到期日延至" + due;
		}
		String wtbh = String.valueOf(state.next("zrt_wtbh", 700001));
		state.insert("zrt_cj_orders", "zjzh", a.get("zjzh"), "gddm", gddm, "jysdm", jysdm, "wtbh", wtbh, "wtrq",
				Rules.today(), "wtsj", Rules.now(), "zqdm", c.get("zqdm"), "zqmc", c.get("zqmc"), "xwdm", c.get("xwdm"),
				"rqsl", String.valueOf(qty), "hyqx", c.get("hyqx"), "ywbz", recall ? "TQSH" : "TYZQ", "ywmc",
				recall ? "提前收回" : "同意展期", "dfgddm", "", "dfxwdm", "", "dfwtbh", nz(dfzjbh), "ztbz", "2", "hfbz", "1",
				"sbxh", wtbh, "ydxh", target.get("hybh"), "qmcs", c.get("qmcs"), "hybh", target.get("hybh"));
		s(reply, wtbh);
		u(reply, text);
	}

	// ------------------------------------------------------------------ borrowing (借入)

	/** A borrowing contract with its repayments summed: whsl, whje, yflx, hyzt filled in a copy. */
	static Map<String, String> borrowing(State state, Map<String, String> c) {
		Map<String, String> x = new LinkedHashMap<String, String>(c);
		BigDecimal chsl = BigDecimal.ZERO;
		BigDecimal chje = BigDecimal.ZERO;
		BigDecimal chlx = BigDecimal.ZERO;
		String paidUntil = c.get("hyrq");
		for (Map<String, String> r : state.select("zrt_repayments", "hybh", c.get("hybh"))) {
			chsl = chsl.add(num(r.get("chsl")));
			chje = chje.add(num(r.get("chje")));
			chlx = chlx.add(num(r.get("chlx")));
			if (num(r.get("chlx")).signum() > 0 && nz(r.get("chrq")).compareTo(nz(paidUntil)) > 0) {
				paidUntil = r.get("chrq");
			}
		}
		boolean stock = "2".equals(c.get("hyfx"));
		BigDecimal whsl = stock ? num(c.get("hysl")).subtract(chsl).max(BigDecimal.ZERO) : BigDecimal.ZERO;
		BigDecimal whje = stock ? whsl.multiply(price(state, c.get("jysdm"), c.get("zqdm")))
				: num(c.get("hyje")).subtract(chje).max(BigDecimal.ZERO);
		String today = Rules.today();
		String until = nz(c.get("dqr")).compareTo(today) < 0 ? c.get("dqr") : today;
		// interest is paid up to the last repayment that paid interest; what accrues since is owed
		BigDecimal yflx = interest(whje, c.get("hyll"), days(paidUntil, until));
		boolean closed = stock ? whsl.signum() == 0 : whje.signum() == 0;
		x.put("whsl", whsl.toPlainString());
		x.put("whje", money(whje));
		x.put("yflx", money(closed ? BigDecimal.ZERO : yflx));
		x.put("hyzt", closed ? "1" : nz(c.get("dqr")).compareTo(today) < 0 ? "2" : "0");
		x.put("hyztsm", closed ? "已了结" : nz(c.get("dqr")).compareTo(today) < 0 ? "逾期未了结" : "未了结");
		x.put("chlx_total", money(chlx));
		return x;
	}

	static String direction(String hyfx) {
		return "2".equals(hyfx) ? "融券借入" : "融资借入";
	}

	/** 2-4507 约定借入合约查询: the account's borrowing contracts of the state, direction, dates and code. */
	private static void borrowings(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String hyzt = b.getString();
		String hyfx = b.getString();
		String from = b.getString();
		String to = b.getString();
		String zqdm = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : state.select("zrt_jr_contracts", "zjzh", a.get("zjzh"))) {
			Map<String, String> x = borrowing(state, c);
			if (match(hyzt, x.get("hyzt")) && match(hyfx, x.get("hyfx")) && match(zqdm, x.get("zqdm"))
					&& (inRange(x.get("hyrq"), from, to) || (!isDate(from) && !isDate(to)))) {
				rows.add(x);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> x : page.rows) {
			s(reply, x.get("hybh"));
			s(reply, x.get("hyrq"));
			s(reply, x.get("hyfx"));
			u(reply, direction(x.get("hyfx")));
			s(reply, x.get("zqdm"));
			u(reply, x.get("zqmc"));
			s(reply, x.get("hysl"));
			s(reply, x.get("hyje"));
			s(reply, x.get("hyqx"));
			s(reply, rate(x.get("hyll")));
			s(reply, x.get("dqr"));
			s(reply, x.get("whsl"));
			s(reply, x.get("whje"));
			s(reply, x.get("yflx"));
			s(reply, x.get("hyzt"));
			u(reply, x.get("hyztsm"));
			s(reply, x.get("gddm"));
			s(reply, x.get("jysdm"));
			u(reply, GGTHandlers.exchangeName(state, x.get("jysdm")));
			s(reply, String.valueOf(++pos));
		}
	}

	/** 2-4508 借入当日委托查询: today's borrowing orders; query mode "1" keeps the cancellable ones. */
	private static void todayBorrowOrders(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String wtbh = b.getString();
		String cxms = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : state.select("zrt_jr_orders", "zjzh", a.get("zjzh"), "wtrq", Rules.today())) {
			if (match(zqdm, o.get("zqdm")) && match(wtbh, o.get("wtbh")) && (!"1".equals(nz(cxms).trim()) || cancellable(o))) {
				rows.add(o);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> o : page.rows) {
			s(reply, o.get("wtbh"));
			s(reply, o.get("wtrq"));
			s(reply, o.get("wtsj"));
			s(reply, o.get("zqdm"));
			u(reply, o.get("zqmc"));
			s(reply, o.get("ywbz"));
			u(reply, empty(o.get("ywmc")) ? direction(o.get("ywbz")) : o.get("ywmc"));
			s(reply, o.get("wtsl"));
			s(reply, o.get("wtje"));
			s(reply, o.get("hyqx"));
			s(reply, rate(o.get("hyll")));
			s(reply, o.get("ztbz"));
			u(reply, orderState(o.get("ztbz")));
			s(reply, cancellable(o) ? "1" : "0");
			s(reply, o.get("gddm"));
			s(reply, o.get("jysdm"));
			u(reply, GGTHandlers.exchangeName(state, o.get("jysdm")));
			s(reply, String.valueOf(++pos));
		}
	}

	/** 2-4509 专用头寸资金查询: the account's fund positions; used = what open financing borrowings of the position owe. */
	private static void positionFunds(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String khh = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (match(khh, a.get("khh"))) {
			rows.addAll(state.select("zrt_position_funds", "zjzh", a.get("zjzh")));
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> t : page.rows) {
			BigDecimal used = BigDecimal.ZERO;
			for (Map<String, String> c : state.select("zrt_jr_contracts", "zjzh", a.get("zjzh"), "tcbh", t.get("tcbh"), "hyfx", "1")) {
				used = used.add(num(borrowing(state, c).get("whje")));
			}
			BigDecimal total = num(t.get("tcze"));
			s(reply, t.get("tcbh"));
			s(reply, t.get("zjzh"));
			s(reply, t.get("hbdm"));
			u(reply, GGTHandlers.currencyName(t.get("hbdm")));
			s(reply, money(total));
			s(reply, money(total.subtract(used).max(BigDecimal.ZERO)));
			s(reply, money(used));
			s(reply, t.get("ksrq"));
			s(reply, t.get("jsrq"));
			s(reply, String.valueOf(++pos));
		}
	}

	/** 2-4510 专用头寸持仓查询: the account's securities positions; used = unreturned securities borrowings. */
	private static void positionStocks(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String zqdm = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : state.select("zrt_position_stocks", "zjzh", a.get("zjzh"))) {
			if (match(jysdm, t.get("jysdm")) && match(zqdm, t.get("zqdm"))) {
				rows.add(t);
			}
		}
		GGTHandlers.Page<Map<String, String>> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> t : page.rows) {
			long used = 0;
			for (Map<String, String> c : state.select("zrt_jr_contracts", "zjzh", a.get("zjzh"), "tcbh", t.get("tcbh"), "hyfx", "2",
					"zqdm", t.get("zqdm"))) {
				used += num(borrowing(state, c).get("whsl")).longValue();
			}
			long total = num(t.get("tcsl")).longValue();
			s(reply, t.get("tcbh"));
			s(reply, t.get("jysdm"));
			u(reply, GGTHandlers.exchangeName(state, t.get("jysdm")));
			s(reply, t.get("gddm"));
			s(reply, t.get("zqdm"));
			u(reply, t.get("zqmc"));
			s(reply, String.valueOf(total));
			s(reply, String.valueOf(Math.max(0, total - used)));
			s(reply, String.valueOf(used));
			s(reply, String.valueOf(++pos));
		}
	}

	/**
	 * 2-4511 合约偿还明细查询: one row per [zrt_repayments] row of the account's borrowing
	 * contracts (repaid within the dates), with what was still owed after it; a contract with no
	 * repayment yet gives one row with empty repayment fields.
	 */
	private static void repayments(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String zqdm = b.getString();
		String rzrqfx = b.getString();
		String from = b.getString();
		String to = b.getString();
		String hybh = b.getString();
		short cnt = b.getShort();
		String poststr = b.getString();
		Map<String, String> a = account(state, khbs, jymm);
		boolean dated = isDate(from) || isDate(to);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map<String, String> c : state.select("zrt_jr_contracts", "zjzh", a.get("zjzh"))) {
			if (!match(jysdm, c.get("jysdm")) || !match(zqdm, c.get("zqdm")) || !match(rzrqfx, c.get("hyfx"))
					|| !match(hybh, c.get("hybh"))) {
				continue;
			}
			boolean stock = "2".equals(c.get("hyfx"));
			List<Map<String, String>> paid = new ArrayList<Map<String, String>>(state.select("zrt_repayments", "hybh", c.get("hybh")));
			paid.sort((x, y) -> nz(x.get("chrq")).compareTo(nz(y.get("chrq"))));
			BigDecimal leftSl = num(c.get("hysl"));
			BigDecimal leftJe = num(c.get("hyje"));
			BigDecimal px = price(state, c.get("jysdm"), c.get("zqdm"));
			for (Map<String, String> r : paid) {
				leftSl = leftSl.subtract(num(r.get("chsl"))).max(BigDecimal.ZERO);
				leftJe = stock ? leftSl.multiply(px) : leftJe.subtract(num(r.get("chje"))).max(BigDecimal.ZERO);
				if (dated && !inRange(r.get("chrq"), from, to)) {
					continue;
				}
				rows.add(repaymentRow(state, c, r.get("chrq"), r.get("chsl"), r.get("chje"), r.get("chlx"),
						stock ? leftSl.toPlainString() : "0", money(leftJe)));
			}
			if (paid.isEmpty() && (!dated || inRange(c.get("hyrq"), from, to))) {
				Map<String, String> x = borrowing(state, c);
				rows.add(repaymentRow(state, c, "", "0", "0.00", "0.00", x.get("whsl"), x.get("whje")));
			}
		}
		GGTHandlers.Page<String[]> page = page(rows, poststr, cnt);
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (String[] r : page.rows) {
			for (int i = 0; i < r.length; i++) {
				if (i == 3 || i == 5 || i == 8) {
					u(reply, r[i]);
				} else {
					s(reply, r[i]);
				}
			}
			s(reply, String.valueOf(++pos));
		}
	}

	private static String[] repaymentRow(State state, Map<String, String> c, String chrq, String chsl, String chje, String chlx,
			String whsl, String whje) {
		return new String[] {c.get("hybh"), c.get("hyrq"), c.get("hyfx"), direction(c.get("hyfx")), c.get("jysdm"),
				GGTHandlers.exchangeName(state, c.get("jysdm")), c.get("gddm"), c.get("zqdm"), c.get("zqmc"), c.get("hysl"),
				c.get("hyje"), chrq, chsl, chje, chlx, whsl, whje};
	}
}
