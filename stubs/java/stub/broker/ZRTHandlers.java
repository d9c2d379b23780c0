/*
 * Stand-in broker server: refinancing (转融通, package commons.mobileprotocol.zrt) handlers.
 * Not the broker's software. Each handler reads the request in the order its message's coder
 * writes it and writes the reply in the order the coder's decode reads it. Lending (出借) and
 * borrowing (借入) contracts and orders, the term/rate table, the dedicated positions and the
 * repayments are tables of stubs/data/ggt_zrt.tsv; lend and borrow orders themselves go through
 * JYWTQR (another family), which adds rows to the same tables.
 *
 * Orders of the refinancing screens (claimed from JYWTQR through JYHandlers.ORDER_HOOKS by their
 * 买卖类别, and from JYWTCDNEW / JYZJHK when they name a refinancing order or contract):
 * - CJ 出借申报: [zrt_rates] must have the term (到期日 - 开始日期) for the security (or for all);
 *   the lent shares are taken from the account's sellable shares (djsl) and the order stays 已报
 *   (the CSF answers no order the same day), so it can be cancelled, which gives them back.
 * - JR 借入申请 (YWLX 1 funds: WTGS is the amount; 2 securities: WTGS shares of ZQDM): at most
 *   what the dedicated positions have free; the order stays 已报 until cancelled. Its rate is
 *   the all-securities [zrt_rates] rate of the term plus 1.00.
 * - ZQ 展期: the contract (HYBH) matures on EndDate instead, its term grows by the days added.
 * - TQGH 提前归还, ZJHQ 直接还券, and JYZJHK naming a borrowing contract (直接还款): one
 *   [zrt_repayments] row. Securities come out of the credit account's holdings, cash out of its
 *   cash; each repayment also pays the interest owed so far.
 * - B/S with YWLX MQHQ 买券还券 / MQHK 卖券还款 and HYBH: an ordinary order of the credit
 *   account (JYHandlers.placeOrder); when it fills, the bought shares (or the sale's proceeds)
 *   repay that contract. B/S with YWLX 1/2 (约定融资买入 / 融券卖出) are ordinary orders.
 * Every other claimed order adds a [zrt_cj_orders] / [zrt_jr_orders] row: CJ and JR ones 已报, the
 * rest 已确认 at once.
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
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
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
		synchronized (JYHandlers.ORDER_HOOKS) {
			if (!JYHandlers.ORDER_HOOKS.contains(ORDER_HOOK)) {
				JYHandlers.ORDER_HOOKS.add(ORDER_HOOK);
			}
		}
		claim(s, JYWTCDNEWMsg.JY_WTCDNEW, (req, reply) -> cancel(s.state, req, reply));
		claim(s, JYZJHKMsg.JY_ZJHK, (req, reply) -> repayCash(s.state, req, reply));
	}

	// ------------------------------------------------------------------ orders (JYWTQR, JYWTCDNEW, JYZJHK)

	private static final JYHandlers.OrderHook ORDER_HOOK = ZRTHandlers::order;

	/** Answers a request of another family when {@code mine} does (returns true), else lets that family's handler answer it. */
	private interface Claim {
		boolean answer(BrokerServer.Request req, RequestCoder reply);
	}

	private static void claim(BrokerServer s, int sub, Claim mine) {
		try {
			Field f = BrokerServer.class.getDeclaredField("handlers");
			f.setAccessible(true);
			@SuppressWarnings("unchecked")
			BrokerServer.Handler other = ((Map<Integer, BrokerServer.Handler>) f.get(s)).get((2 << 16) | sub);
			Field buffer = ResponseDecoder.class.getDeclaredField("buffer");
			buffer.setAccessible(true);
			s.on(2, sub, (req, reply) -> {
				byte[] body;
				try {
					body = ((ByteBuffer) buffer.get(req.body)).array();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				req.body = new ResponseDecoder(body);
				if (!mine.answer(req, reply)) {
					req.body = new ResponseDecoder(body);
					other.handle(req, reply);
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static long qty(String v) {
		return GGTHandlers.quantity(v, "数量");
	}

	/** JYWTQR orders of the refinancing screens (see the rules at the top). */
	static boolean order(State state, Map<String, String> f, RequestCoder reply) {
		String mmlb = nz(f.get("MMLB")).trim();
		String ywlx = nz(f.get("YWLX")).trim();
		String hybh = nz(f.get("HYBH")).trim();
		boolean trade = ("B".equals(mmlb) || "S".equals(mmlb)) && ("MQHQ".equals(ywlx) || "MQHK".equals(ywlx));
		if (!trade && !"CJ".equals(mmlb) && !"JR".equals(mmlb) && !"ZQ".equals(mmlb) && !"TQGH".equals(mmlb) && !"ZJHQ".equals(mmlb)) {
			return false;
		}
		Map<String, String> a = JYHandlers.orderAccount(state, f.get("khh"), f.get("JYSDM"), f.get("GDDM"), f.get("ZQDM"), f.get("JYMM"));
		String zjzh = a.get("zjzh");
		String wtbh;
		String text;
		if ("CJ".equals(mmlb)) {
			String jysdm = nz(f.get("JYSDM"));
			String zqdm = nz(f.get("ZQDM"));
			long sl = qty(f.get("WTGS"));
			String term = String.valueOf(days(f.get("KSRQ"), f.get("EndDate")));
			Map<String, String> r = state.find("zrt_rates", "hyqx", term, "zqdm", zqdm);
			if (r == null) {
				r = state.find("zrt_rates", "hyqx", term, "zqdm", "");
			}
			if (r == null) {
				throw new BrokerServer.Refusal(-311, "没有" + term + "天的出借期限");
			}
			Map<String, String> p = JYHandlers.position(state, zjzh, jysdm, zqdm);
			long can = p == null ? 0 : num(p.get("gfkys")).longValue();
			if (sl <= 0 || sl > can) {
				throw new BrokerServer.Refusal(-312, "出借数量须在1到" + can + "之间");
			}
			p.put("gfkys", String.valueOf(can - sl));
			wtbh = String.valueOf(state.next("zrt_cj_wtbh", 600201));
			state.insert("zrt_cj_orders", "zjzh", zjzh, "gddm", nz(f.get("GDDM")), "jysdm", jysdm, "wtbh", wtbh, "wtrq", Rules.today(),
					"wtsj", Rules.now(), "zqdm", zqdm, "zqmc", p.get("zqmc"), "xwdm", "", "rqsl", String.valueOf(sl), "hyqx", term,
					"ywbz", "CJ", "ywmc", "证券出借", "dfgddm", "", "dfxwdm", "", "dfwtbh", "", "ztbz", "1", "hfbz", "0", "sbxh", wtbh,
					"ydxh", "", "qmcs", r.get("qmcs"), "hybh", "", "djsl", String.valueOf(sl));
			text = "出借申报已提交";
		} else if ("JR".equals(mmlb)) {
			boolean stock = "2".equals(ywlx);
			String zqdm = stock ? nz(f.get("ZQDM")) : "";
			BigDecimal want = num(f.get("WTGS"));
			String term = String.valueOf(days(f.get("KSRQ"), f.get("EndDate")));
			Map<String, String> r = state.find("zrt_rates", "hyqx", term, "zqdm", "");
			if (r == null) {
				throw new BrokerServer.Refusal(-311, "没有" + term + "天的借入期限");
			}
			BigDecimal free = BigDecimal.ZERO;
			String zqmc = "";
			for (Map<String, String> t : state.select(stock ? "zrt_position_stocks" : "zrt_position_funds", "zjzh", zjzh)) {
				if (stock && !zqdm.equals(t.get("zqdm"))) {
					continue;
				}
				zqmc = nz(t.get("zqmc"));
				BigDecimal used = BigDecimal.ZERO;
				for (Map<String, String> c : state.select("zrt_jr_contracts", "zjzh", zjzh, "tcbh", t.get("tcbh"), "hyfx", stock ? "2" : "1")) {
					used = used.add(num(borrowing(state, c).get(stock ? "whsl" : "whje")));
				}
				free = free.add(num(t.get(stock ? "tcsl" : "tcze")).subtract(used).max(BigDecimal.ZERO));
			}
			if (want.signum() <= 0 || want.compareTo(free) > 0) {
				throw new BrokerServer.Refusal(-313, "借入" + (stock ? "数量" : "金额") + "须大于0且不超过可借的" + free.toPlainString());
			}
			wtbh = String.valueOf(state.next("zrt_jr_wtbh", 610101));
			state.insert("zrt_jr_orders", "zjzh", zjzh, "gddm", nz(f.get("GDDM")), "jysdm", nz(f.get("JYSDM")), "wtbh", wtbh, "wtrq",
					Rules.today(), "wtsj", Rules.now(), "zqdm", zqdm, "zqmc", zqmc, "ywbz", stock ? "2" : "1", "ywmc", direction(ywlx),
					"wtsl", stock ? want.toPlainString() : "0", "wtje", stock ? "0.00" : money(want), "hyqx", term, "hyll",
					num(r.get("hyll")).add(BigDecimal.ONE).toPlainString(), "ztbz", "1");
			text = direction(ywlx) + "申请已提交";
		} else {
			Map<String, String> c = state.find("zrt_jr_contracts", "zjzh", zjzh, "hybh", hybh);
			if (c == null) {
				throw new BrokerServer.Refusal(-302, "约定借入合约" + hybh + "不存在");
			}
			Map<String, String> x = borrowing(state, c);
			if ("1".equals(x.get("hyzt"))) {
				throw new BrokerServer.Refusal(-303, "约定借入合约" + hybh + "已了结");
			}
			boolean stock = "2".equals(c.get("hyfx"));
			if ("ZQ".equals(mmlb)) {
				long added = days(c.get("dqr"), f.get("EndDate"));
				if (added <= 0) {
					throw new BrokerServer.Refusal(-314, "展期后的到期日须晚于原到期日" + c.get("dqr"));
				}
				c.put("dqr", f.get("EndDate"));
				c.put("hyqx", String.valueOf(num(c.get("hyqx")).longValue() + added));
				text = "展期申请已受理，合约" + hybh + "到期日延至" + c.get("dqr");
			} else if (trade) {
				Map<String, String> o = JYHandlers.placeOrder(state, a, nz(f.get("JYSDM")), f.get("GDDM"), f.get("ZQDM"), mmlb,
						num(f.get("WTJG")), qty(f.get("WTGS")), "0", "", null);
				if ("filled".equals(o.get("status"))) {
					if ("MQHQ".equals(ywlx)) {
						repay(state, a, c, o.get("cjsl"), null);
					} else {
						repay(state, a, c, null, num(o.get("cjje")).min(num(x.get("whje"))));
					}
				}
				reply.addString(o.get("htxh"), false);
				reply.addString(money(JYHandlers.available(a)), false);
				reply.addString(String.valueOf(JYHandlers.sellable(state, zjzh, o.get("jysdm"), o.get("zqdm"))), false);
				reply.addString(("MQHQ".equals(ywlx) ? "买券还券" : "卖券还款") + "委托已提交" + ("filled".equals(o.get("status")) ? "并成交，已归还合约" + hybh : ""), true);
				return true;
			} else {
				if ("ZJHQ".equals(mmlb) && !stock) {
					throw new BrokerServer.Refusal(-315, "合约" + hybh + "不是融券借入合约");
				}
				String amount = nz(f.get("WTGS")).trim();
				text = "归还已受理，合约" + hybh + " "
						+ repay(state, a, c, stock ? (amount.isEmpty() ? x.get("whsl") : amount) : null,
								stock ? null : amount.isEmpty() ? num(x.get("whje")) : num(amount));
			}
			wtbh = String.valueOf(state.next("zrt_jr_wtbh", 610101));
			state.insert("zrt_jr_orders", "zjzh", zjzh, "gddm", c.get("gddm"), "jysdm", c.get("jysdm"), "wtbh", wtbh, "wtrq",
					Rules.today(), "wtsj", Rules.now(), "zqdm", nz(c.get("zqdm")), "zqmc", nz(c.get("zqmc")), "ywbz", mmlb, "ywmc",
					"ZQ".equals(mmlb) ? "展期" : "ZJHQ".equals(mmlb) ? "直接还券" : "提前归还", "wtsl", stock ? x.get("whsl") : "0",
					"wtje", stock ? "0.00" : x.get("whje"), "hyqx", c.get("hyqx"), "hyll", c.get("hyll"), "ztbz", "2");
		}
		reply.addString(wtbh, false);
		reply.addString(money(JYHandlers.available(a)), false);
		reply.addString("0", false);
		reply.addString(text + "，委托编号" + wtbh, true);
		return true;
	}

	/**
	 * Repays a borrowing contract: shares (returned out of the credit account's holdings) or cash
	 * (out of its cash), plus the interest owed so far; adds the [zrt_repayments] row. Returns the
	 * text of what was repaid.
	 */
	private static String repay(State state, Map<String, String> a, Map<String, String> c, String shares, BigDecimal cash) {
		Map<String, String> x = borrowing(state, c);
		BigDecimal lx = num(x.get("yflx"));
		long sl = 0;
		if (shares != null) {
			sl = qty(shares);
			if (sl <= 0 || sl > num(x.get("whsl")).longValue()) {
				throw new BrokerServer.Refusal(-316, "数量须大于0且不超过未还的" + x.get("whsl"));
			}
			Map<String, String> p = JYHandlers.position(state, a.get("zjzh"), c.get("jysdm"), c.get("zqdm"));
			long can = p == null ? 0 : num(p.get("gfkys")).longValue();
			if (can < sl) {
				throw new BrokerServer.Refusal(-317, "可用股份不足: 可还 " + can + " 股");
			}
			p.put("gfkys", String.valueOf(can - sl));
			p.put("gfye", String.valueOf(num(p.get("gfye")).longValue() - sl));
			cash = BigDecimal.ZERO;
		} else if (cash.signum() <= 0 || cash.compareTo(num(x.get("whje"))) > 0) {
			throw new BrokerServer.Refusal(-316, "金额须大于0且不超过未还的" + x.get("whje"));
		}
		BigDecimal pay = cash.add(lx);
		if (pay.compareTo(JYHandlers.available(a)) > 0) {
			throw new BrokerServer.Refusal(-318, "可用资金不足: 需要 " + money(pay) + " 元");
		}
		a.put("cash", money(num(a.get("cash")).subtract(pay)));
		state.insert("zrt_repayments", "hybh", c.get("hybh"), "chrq", Rules.today(), "chsl", String.valueOf(sl), "chje", money(cash),
				"chlx", money(lx));
		return (sl > 0 ? "归还" + sl + "股" : "归还" + money(cash) + "元") + "，利息" + money(lx) + "元";
	}

	/** JYWTCDNEW naming refinancing orders of the account: 已报 ones become 已撤单 (a lending order gives its shares back). */
	private static boolean cancel(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String jysdm = b.getString();
		String gddm = b.getString();
		String jymm = b.getString();
		b.getString();
		b.getString();
		String khh = b.getString();
		b.getString();
		List<String> wtbhs = new ArrayList<String>();
		for (int i = b.getShort(); i > 0; i--) {
			wtbhs.add(nz(b.getString()).trim());
		}
		Map<String, String> a = JYHandlers.orderAccount(state, khh, jysdm, gddm, "", jymm);
		List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
		for (String wtbh : wtbhs) {
			Map<String, String> o = state.find("zrt_cj_orders", "zjzh", a.get("zjzh"), "wtbh", wtbh);
			if (o == null) {
				o = state.find("zrt_jr_orders", "zjzh", a.get("zjzh"), "wtbh", wtbh);
			}
			if (o == null) {
				return false;
			}
			orders.add(o);
		}
		if (orders.isEmpty()) {
			return false;
		}
		for (Map<String, String> o : orders) {
			if (!cancellable(o)) {
				throw new BrokerServer.Refusal(-307, "委托" + o.get("wtbh") + orderState(o.get("ztbz")) + "，不能撤单");
			}
		}
		for (Map<String, String> o : orders) {
			o.put("ztbz", "3");
			Map<String, String> p = JYHandlers.position(state, a.get("zjzh"), o.get("jysdm"), o.get("zqdm"));
			if (p != null && !empty(o.get("djsl"))) {
				p.put("gfkys", String.valueOf(num(p.get("gfkys")).longValue() + num(o.get("djsl")).longValue()));
			}
		}
		u(reply, "撤单成功，共撤销 " + orders.size() + " 笔委托");
		return true;
	}

	/** JYZJHK (version 1) naming a borrowing contract of the account: a cash repayment of it. */
	private static boolean repayCash(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		b.getString();
		b.getString();
		String bz = b.getString();
		String hkje = b.getString();
		b.getString();
		b.getString();
		if (req.cmdVersion < 1) {
			return false;
		}
		b.getString();
		String hybh = nz(b.getString()).trim();
		Map<String, String> a = account(state, khbs, jymm);
		Map<String, String> c = state.find("zrt_jr_contracts", "zjzh", a.get("zjzh"), "hybh", hybh);
		if (c == null) {
			return false;
		}
		if (!"1".equals(c.get("hyfx")) || !match(bz, "0")) {
			throw new BrokerServer.Refusal(-315, "合约" + hybh + "不是人民币融资借入合约");
		}
		u(reply, "直接还款成功，合约" + hybh + " " + repay(state, a, c, null, num(hkje)));
		return true;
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
