/*
 * Stand-in broker server: HK Stock Connect (港股通, package commons.mobileprotocol.ggt) handlers.
 * Not the broker's software. Each handler reads the request in the order its message's coder
 * writes it and writes the reply in the order the coder's decode reads it. Market tables
 * (connect securities status, quota, tick sizes, exchange rates, calendar, corporate actions,
 * votes, notices, agreements, HK fills, risk questionnaire) come from stubs/data/ggt_zrt.tsv;
 * the account, its exchange-6 shareholder code and holdings come from broker.tsv.
 * Daily quota: an HK order (JYHandlers.placeOrder, {@link #useQuota}) changes today's used amount of
 * [ggt_quota]: a buy takes price x quantity, a sell gives it back, a cancel undoes what its order did.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Handlers of the ggt package (main number 2, sub numbers 3983..4002). */
public final class GGTHandlers {

	private GGTHandlers() {
	}

	/** Exchange code of HK Stock Connect in [shareholders] and [positions]. */
	static final String HK = "6";
	/** Quote market of HK Stock Connect securities in [quotes]. */
	static final String HK_MARKET = "33";

	static void register(BrokerServer s) {
		resolveRelativeDates(s.state);

		s.on(2, JYHGTZJZCCXMsg.HGT_ZJZCCX, (req, reply) -> funds(s.state, req, reply));
		s.on(2, JYHGTZQZHFJSCXMsg.HGT_ZQZHFJSCX, (req, reply) -> portfolioFees(s.state, req, reply));
		s.on(2, JYHGTFZCXMsg.HGT_FZCX, (req, reply) -> debts(s.state, req, reply));
		s.on(2, JYHGTJCCXMsg.HGT_JCCX, (req, reply) -> spreads(s.state, req, reply));
		s.on(2, JYHGTHVCXMsg.HGT_HVCX, (req, reply) -> rates(s.state, req, reply));
		s.on(2, JYHGTBDZQCXMsg.HGT_BDZQCX, (req, reply) -> securities(s.state, req, reply));
		s.on(2, JYHGTJYZTCXMsg.HGT_JYZTCX, (req, reply) -> quota(s.state, req, reply));
		s.on(2, JYHGTDZDCXMsg.HGT_DZDCX, (req, reply) -> statement(s.state, req, reply));
		s.on(2, JYHGTJGDCXMsg.HGT_JGDCX, (req, reply) -> deliveries(s.state, req, reply));
		s.on(2, JYHGTWJSMXCXMsg.HGT_WJSMXCX, (req, reply) -> unsettled(s.state, req, reply));
		s.on(2, JYHGTZQDJYWXXMsg.HGT_ZQDJYWXX, (req, reply) -> declarations(s.state, req, reply));
		s.on(2, JYHGTTZXXWJCXMsg.HGT_TZXXWJCX, (req, reply) -> notices(s.state, req, reply));
		s.on(2, JYHGTTPSBMsg.HGT_TPSB, (req, reply) -> vote(s.state, req, reply));
		s.on(2, JYHGTXWSBMsg.HGT_XWSB, (req, reply) -> corporateAction(s.state, req, reply));
		s.on(2, JYHGTJYRLCXMsg.HGT_JYRLCX, (req, reply) -> calendar(s.state, req, reply));
		s.on(2, JYHGTKHXYCXMsg.HGT_KHXYCX, (req, reply) -> agreements(s.state, req, reply));
		s.on(2, JYTYZHFXCPJGCXMsg.JY_TYZH_FXCPJGCX, (req, reply) -> riskResult(s.state, req, reply));
		s.on(2, JYTYZHHQFXCPSTMsg.JY_TYZH_HQFXCPST, (req, reply) -> riskQuestions(s.state, req, reply));
		s.on(2, JYTYZHFXCPDTMsg.JY_TYZH_FXCPDT, (req, reply) -> riskAnswers(s.state, req, reply));
	}

	// ------------------------------------------------------------------ small shared helpers

	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final Pattern RELATIVE = Pattern.compile("T([+-]\\d+)?");

	/**
	 * Seed dates of the ggt_, zrt_ and tyzh_ tables may be written relative to the day the server
	 * starts ("T", "T-3", "T+2"); they are turned into yyyyMMdd once here.
	 */
	static void resolveRelativeDates(State state) {
		String[] tables = {"ggt_securities", "ggt_quota", "ggt_rates", "ggt_holidays", "ggt_agreements", "ggt_fills",
				"ggt_corpactions", "ggt_meetings", "ggt_notices", "ggt_debts", "tyzh_results", "zrt_cj_contracts",
				"zrt_cj_orders", "zrt_jr_contracts", "zrt_jr_orders", "zrt_repayments", "zrt_position_funds",
				"zrt_position_stocks"};
		for (String t : tables) {
			for (Map<String, String> row : state.table(t)) {
				for (Map.Entry<String, String> e : row.entrySet()) {
					String col = e.getKey();
					if (!(col.endsWith("rq") || col.equals("dqr") || col.startsWith("date"))) {
						continue;
					}
					Matcher m = RELATIVE.matcher(e.getValue());
					if (m.matches()) {
						int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
						e.setValue(LocalDate.now().plusDays(days).format(YMD));
					}
				}
			}
		}
	}

	static String nz(String v) {
		return v == null ? "" : v;
	}

	static boolean empty(String v) {
		return v == null || v.trim().isEmpty();
	}

	/** True when the filter is empty or equals the value. */
	static boolean match(String filter, String value) {
		return empty(filter) || filter.trim().equals(value);
	}

	/** True when the yyyyMMdd date lies within [from, to]; an empty or non-date bound is open. */
	static boolean inRange(String date, String from, String to) {
		if (empty(date)) {
			return false;
		}
		if (isDate(from) && date.compareTo(from.trim()) < 0) {
			return false;
		}
		return !(isDate(to) && date.compareTo(to.trim()) > 0);
	}

	static boolean isDate(String v) {
		return v != null && v.trim().matches("\\d{8}");
	}

	static LocalDate date(String yyyyMMdd) {
		return LocalDate.parse(yyyyMMdd, YMD);
	}

	static String ymd(LocalDate d) {
		return d.format(YMD);
	}

	static BigDecimal num(String v) {
		if (empty(v)) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(v.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	static String money(BigDecimal v) {
		return Rules.money(v);
	}

	static String amount(BigDecimal v) {
		return v.setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	/** The whole quantity in a request text; refuses a non-number. */
	static long quantity(String v, String what) {
		if (empty(v)) {
			return 0;
		}
		try {
			return Long.parseLong(v.trim());
		} catch (NumberFormatException e) {
			throw new BrokerServer.Refusal(-201, what + "格式错误");
		}
	}

	/** A count field sent as text ("999"); 0 or anything not a number means no limit. */
	static int count(String v) {
		try {
			return empty(v) ? 0 : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * One page of rows: those after position poststr (1-based position of the last row already
	 * shown; empty starts at the first), at most count of them (count <= 0: all). The first
	 * returned row has position offset()+1.
	 */
	static final class Page<T> {
		final List<T> rows;
		final int offset;

		Page(List<T> all, String poststr, int count) {
			int start = 0;
			try {
				start = empty(poststr) ? 0 : Math.max(0, Integer.parseInt(poststr.trim()));
			} catch (NumberFormatException e) {
				start = 0;
			}
			start = Math.min(start, all.size());
			int end = count > 0 ? Math.min(all.size(), start + count) : all.size();
			rows = all.subList(start, end);
			offset = start;
		}
	}

	static void s(RequestCoder r, String v) {
		r.addString(nz(v), false);
	}

	static void u(RequestCoder r, String v) {
		r.addString(nz(v), true);
	}

	static short n(List<?> rows) {
		return (short) Math.min(rows.size(), Short.MAX_VALUE);
	}

	/** Name of an exchange code as [shareholders] calls it. */
	static String exchangeName(State state, String jysdm) {
		Map<String, String> sh = state.find("shareholders", "jysdm", jysdm);
		if (sh != null) {
			return sh.get("jysjc");
		}
		switch (nz(jysdm)) {
		case "1":
			return "上海A";
		case "0":
			return "深圳A";
		case "6":
			return "港股通";
		default:
			return jysdm;
		}
	}

	/** Currency name of the app's codes (0 人民币, 1 港币, 2 美元; JYResponse respJYHGTZJZCCXCanvas). */
	static String currencyName(String hbdm) {
		switch (nz(hbdm)) {
		case "1":
			return "港币";
		case "2":
			return "美元";
		default:
			return "人民币";
		}
	}

	/** The account's Stock Connect (exchange 6) shareholder code, or null. */
	static String hkShareholder(State state, String zjzh) {
		Map<String, String> sh = state.find("shareholders", "zjzh", zjzh, "jysdm", HK);
		return sh == null ? null : sh.get("gddm");
	}

	static String requireHkShareholder(State state, String zjzh) {
		String gddm = hkShareholder(state, zjzh);
		if (gddm == null) {
			throw new BrokerServer.Refusal(-210, "该资金账号未开通港股通股东账户");
		}
		return gddm;
	}

	/** The security's latest price: the market-33 quote, else the market-32 quote, else 0. */
	static BigDecimal hkPrice(State state, String zqdm) {
		Map<String, String> q = state.find("quotes", "market", HK_MARKET, "code", zqdm);
		if (q == null) {
			q = state.find("quotes", "market", "32", "code", zqdm);
		}
		return q == null ? BigDecimal.ZERO : num(q.get("zjcj"));
	}

	/** The settlement rate (RMB per HKD) in force on a day: the latest [ggt_rates] row not after it. */
	static BigDecimal settlementRate(State state, String day) {
		Map<String, String> best = null;
		for (Map<String, String> r : state.table("ggt_rates")) {
			if (!"1".equals(r.get("hbdm")) || r.get("rq").compareTo(day) > 0) {
				continue;
			}
			if (best == null || r.get("rq").compareTo(best.get("rq")) > 0) {
				best = r;
			}
		}
		if (best == null && !state.table("ggt_rates").isEmpty()) {
			best = state.table("ggt_rates").get(0);
		}
		return best == null ? BigDecimal.ONE : num(best.get("jshl"));
	}

	// ------------------------------------------------------------------ calendar

	/** A holiday row of [ggt_holidays] for the day, or null. */
	private static Map<String, String> holiday(State state, String day) {
		return state.find("ggt_holidays", "rq", day);
	}

	/** Stock Connect trading day: a weekday with no [ggt_holidays] row closing trading (jy=1). */
	static boolean tradingDay(State state, LocalDate d) {
		if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
			return false;
		}
		Map<String, String> h = holiday(state, ymd(d));
		return h == null || !"1".equals(h.get("jy"));
	}

	/** Stock Connect settlement day: a weekday with no [ggt_holidays] row closing settlement (js=1). */
	static boolean settlementDay(State state, LocalDate d) {
		if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
			return false;
		}
		Map<String, String> h = holiday(state, ymd(d));
		return h == null || !"1".equals(h.get("js"));
	}

	/** The n-th settlement day after d (T+n settlement). */
	static LocalDate settlementAfter(State state, LocalDate d, int n) {
		LocalDate x = d;
		for (int i = 0; i < n;) {
			x = x.plusDays(1);
			if (settlementDay(state, x)) {
				i++;
			}
		}
		return x;
	}

	/** 2-3997 交易日历: one row per day from req_sJYRQ (or today), at most req_sCOUNT and 31 days. */
	private static void calendar(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		String khbslx = b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		String yybdm = b.getString();
		String jyrq = b.getString();
		String cnt = b.getString();
		String poststr = b.getString();
		Rules.account(state, khbs, jymm);
		LocalDate start = isDate(jyrq) ? date(jyrq.trim()) : LocalDate.now();
		if (isDate(poststr)) {
			start = date(poststr.trim()).plusDays(1);
		}
		int days = count(cnt) <= 0 ? 31 : Math.min(31, count(cnt));
		reply.addShort((short) days);
		for (int i = 0; i < days; i++) {
			LocalDate d = start.plusDays(i);
			boolean jy = tradingDay(state, d);
			boolean js = settlementDay(state, d);
			Map<String, String> h = holiday(state, ymd(d));
			String why = h == null ? "" : "(" + h.get("name") + ")";
			s(reply, ymd(d));
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, "1");
			u(reply, currencyName("1"));
			s(reply, ymd(d));
			s(reply, jy ? "1" : "0");
			u(reply, jy ? "交易日" : "非交易日" + why);
			s(reply, js ? "1" : "0");
			u(reply, js ? "交收日" : "非交收日" + why);
		}
	}

	// ------------------------------------------------------------------ market information

	/** 2-3989 标的证券查询: the market-33 quotes, with their status from [ggt_securities]. */
	private static void securities(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String zqdm = b.getString();
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (match(jysdm, HK)) {
			for (Map<String, String> q : state.select("quotes", "market", HK_MARKET)) {
				if (match(zqdm, q.get("code"))) {
					rows.add(q);
				}
			}
		}
		reply.addShort(n(rows));
		for (Map<String, String> q : rows) {
			Map<String, String> st = state.find("ggt_securities", "zqdm", q.get("code"));
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, q.get("code"));
			u(reply, q.get("name"));
			s(reply, st == null ? "0" : st.get("zsjyzt"));
			u(reply, st == null ? "正常交易" : st.get("zsjyztsm"));
			s(reply, st == null ? "0" : st.get("lgjyzt"));
			u(reply, st == null ? "正常交易" : st.get("lgjyztsm"));
			s(reply, st == null ? Rules.today() : st.get("gxrq"));
			u(reply, st == null ? "" : st.get("bzxx"));
		}
	}

	/** 2-3987 价差查询: the tick-size table [ggt_spreads], filtered by category and price. */
	private static void spreads(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String zqlb = b.getString();
		String wtjg = b.getString();
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : state.table("ggt_spreads")) {
			if (!match(jysdm, r.get("jysdm")) || !match(zqlb, r.get("zqlb"))) {
				continue;
			}
			if (!empty(wtjg)) {
				BigDecimal p = num(wtjg);
				if (p.compareTo(num(r.get("jgxx"))) < 0 || p.compareTo(num(r.get("jgsx"))) >= 0) {
					continue;
				}
			}
			rows.add(r);
		}
		reply.addShort(n(rows));
		for (Map<String, String> r : rows) {
			s(reply, r.get("jysdm"));
			u(reply, exchangeName(state, r.get("jysdm")));
			s(reply, r.get("zqlb"));
			s(reply, r.get("jgxx"));
			s(reply, r.get("jgsx"));
			s(reply, r.get("jw"));
		}
	}

	/**
	 * 2-3983 汇率查询: [ggt_rates] rows of the exchange and currency dated within the request's
	 * dates (command version 1); without dates, the latest row of each currency.
	 */
	private static void rates(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String hbdm = b.getString();
		String from = b.getString();
		String to = b.getString();
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		boolean dated = isDate(from) || isDate(to);
		Map<String, Map<String, String>> latest = new LinkedHashMap<String, Map<String, String>>();
		for (Map<String, String> r : state.table("ggt_rates")) {
			if (!match(jysdm, r.get("jysdm")) || !match(hbdm, r.get("hbdm"))) {
				continue;
			}
			if (dated) {
				if (inRange(r.get("rq"), from, to)) {
					rows.add(r);
				}
			} else if (r.get("rq").compareTo(Rules.today()) <= 0) {
				String key = r.get("jysdm") + "/" + r.get("hbdm");
				Map<String, String> old = latest.get(key);
				if (old == null || r.get("rq").compareTo(old.get("rq")) > 0) {
					latest.put(key, r);
				}
			}
		}
		if (!dated) {
			rows.addAll(latest.values());
		}
		reply.addShort(n(rows));
		for (Map<String, String> r : rows) {
			s(reply, r.get("jysdm"));
			u(reply, exchangeName(state, r.get("jysdm")));
			s(reply, r.get("hbdm"));
			s(reply, r.get("mrckhl"));
			s(reply, r.get("rjmrckhl"));
			s(reply, r.get("ysmrckhl"));
			s(reply, r.get("mcckhl"));
			s(reply, r.get("rjmcckhl"));
			s(reply, r.get("ysmcckhl"));
			s(reply, r.get("zjckhl"));
			s(reply, r.get("rq"));
			s(reply, r.get("jshl"));
			if (req.cmdVersion >= 1) {
				s(reply, r.get("mrfdhl"));
				s(reply, r.get("mcfdhl"));
			}
		}
	}

	/**
	 * 2-3988 额度及交易状态查询: per exchange of [ggt_quota], the daily quota, what is left of it
	 * today (quota minus today's used amount, which HK orders change: {@link #useQuota}) and the
	 * market state from the calendar and the clock.
	 */
	private static void quota(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		if (req.cmdVersion >= 1) {
			b.getString(); // 开始日期: the quota is a today figure
			b.getString(); // 终止日期
		}
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : state.table("ggt_quota")) {
			if (match(jysdm, r.get("jysdm"))) {
				rows.add(r);
			}
		}
		String now = Rules.now();
		boolean open = tradingDay(state, LocalDate.now());
		String scjyzt;
		String scjyztsm;
		if (!open) {
			scjyzt = "0";
			scjyztsm = "休市";
		} else if (now.compareTo("090000") < 0) {
			scjyzt = "2";
			scjyztsm = "未开市";
		} else if (now.compareTo("161000") <= 0) {
			scjyzt = "1";
			scjyztsm = "交易中";
		} else {
			scjyzt = "3";
			scjyztsm = "已收市";
		}
		reply.addShort(n(rows));
		for (Map<String, String> r : rows) {
			BigDecimal total = num(r.get("mrcsed"));
			BigDecimal used = Rules.today().equals(r.get("syrq")) ? num(r.get("used")) : BigDecimal.ZERO;
			BigDecimal left = total.subtract(used).max(BigDecimal.ZERO);
			s(reply, r.get("jysdm"));
			u(reply, exchangeName(state, r.get("jysdm")));
			s(reply, amount(total));
			s(reply, amount(left));
			s(reply, left.signum() > 0 ? "1" : "2");
			u(reply, left.signum() > 0 ? "额度可用" : "额度用完");
			s(reply, scjyzt);
			u(reply, scjyztsm);
		}
	}

	/** Adds amount (negative: gives back) to today's used quota of HK Stock Connect; never below 0. */
	static void useQuota(State state, BigDecimal amount) {
		Map<String, String> r = state.find("ggt_quota", "jysdm", HK);
		if (r != null) {
			BigDecimal used = Rules.today().equals(r.get("syrq")) ? num(r.get("used")) : BigDecimal.ZERO;
			r.put("used", used.add(amount).max(BigDecimal.ZERO).toPlainString());
			r.put("syrq", Rules.today());
		}
	}

	// ------------------------------------------------------------------ funds, fills, settlement

	/**
	 * Fee of one HK fill in HKD, from the row when it has the column, else by the stand-in's fee
	 * rules (commission 0.03% min 50, stamp duty 0.1% rounded up to a dollar, trading fee
	 * 0.00565%, SFC levy 0.0027%, settlement fee 0.002% within 2..100, system fee 0.50,
	 * mainland clearing fee 0.004%).
	 */
	static BigDecimal fee(Map<String, String> fill, String col) {
		if (!empty(fill.get(col))) {
			return num(fill.get(col));
		}
		BigDecimal cjje = fillAmount(fill);
		switch (col) {
		case "bzsxf":
			return cjje.multiply(new BigDecimal("0.0025")).setScale(2, RoundingMode.HALF_UP);
		case "sxf":
			return cjje.multiply(new BigDecimal("0.0003")).max(new BigDecimal("50")).setScale(2, RoundingMode.HALF_UP);
		case "yhs":
			return cjje.multiply(new BigDecimal("0.001")).setScale(0, RoundingMode.CEILING).setScale(2);
		case "jyf":
			return cjje.multiply(new BigDecimal("0.0000565")).setScale(2, RoundingMode.HALF_UP);
		case "jyzf":
			return cjje.multiply(new BigDecimal("0.000027")).setScale(2, RoundingMode.HALF_UP);
		case "gfjsf":
			return cjje.multiply(new BigDecimal("0.00002")).max(new BigDecimal("2")).min(new BigDecimal("100"))
					.setScale(2, RoundingMode.HALF_UP);
		case "jyxtsyf":
			return new BigDecimal("0.50");
		case "qsf":
			return cjje.multiply(new BigDecimal("0.00004")).setScale(2, RoundingMode.HALF_UP);
		default:
			return new BigDecimal("0.00");
		}
	}

	static final String[] FEES = {"sxf", "yhs", "jyf", "jyzf", "gfjsf", "jyxtsyf", "qsf", "qtfy", "qtf", "yjghf"};

	static BigDecimal fillAmount(Map<String, String> fill) {
		if (!empty(fill.get("cjje"))) {
			return num(fill.get("cjje"));
		}
		return num(fill.get("cjsl")).multiply(num(fill.get("cjjg"))).setScale(2, RoundingMode.HALF_UP);
	}

	static BigDecimal fillFees(Map<String, String> fill) {
		BigDecimal t = BigDecimal.ZERO;
		for (String f : FEES) {
			t = t.add(fee(fill, f));
		}
		return t;
	}

	static boolean isBuy(Map<String, String> fill) {
		return !"S".equalsIgnoreCase(nz(fill.get("mmbz")));
	}

	static BigDecimal fillRate(State state, Map<String, String> fill) {
		return empty(fill.get("jshl")) ? settlementRate(state, fill.get("cjrq")) : num(fill.get("jshl"));
	}

	/** RMB moved by a fill: minus amount and fees for a buy, plus amount less fees for a sell. */
	static BigDecimal fillCash(State state, Map<String, String> fill) {
		if (!empty(fill.get("zjfss"))) {
			return num(fill.get("zjfss"));
		}
		BigDecimal hkd = isBuy(fill) ? fillAmount(fill).add(fillFees(fill)).negate()
				: fillAmount(fill).subtract(fillFees(fill));
		return hkd.multiply(fillRate(state, fill)).setScale(2, RoundingMode.HALF_UP);
	}

	/** The settlement date of a fill: its jsrq, else T+2 settlement days after the trade date. */
	static String fillSettlement(State state, Map<String, String> fill) {
		if (!empty(fill.get("jsrq"))) {
			return fill.get("jsrq");
		}
		return ymd(settlementAfter(state, date(fill.get("cjrq")), 2));
	}

	/**
	 * The account's HK fills, oldest first: the [ggt_fills] rows, and the exchange-6 rows of the
	 * order family's [fills] table (JYHandlers fills HK orders 1:1 in the account's currency with
	 * no fees, so those rows carry exactly that: rate 1, no fees, cash moved = amount).
	 */
	static List<Map<String, String>> fills(State state, String zjzh) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>(state.select("ggt_fills", "zjzh", zjzh));
		for (Map<String, String> f : state.select("fills", "zjzh", zjzh, "jysdm", HK)) {
			if (state.find("ggt_fills", "zjzh", zjzh, "htxh", f.get("htxh")) != null) {
				continue;
			}
			String mmlb = nz(f.get("mmlb")).toUpperCase();
			boolean sell = mmlb.endsWith("S");
			Map<String, String> x = new LinkedHashMap<String, String>();
			for (String k : new String[] {"zjzh", "gddm", "htxh", "cjrq", "zqdm", "zqmc", "cjsl", "cjjg", "cjje", "wtsl", "wtjg"}) {
				x.put(k, nz(f.get(k)));
			}
			x.put("mmbz", sell ? "S" : "B");
			x.put("jshl", "1");
			BigDecimal cjje = fillAmount(x);
			x.put("zjfss", money(sell ? cjje : cjje.negate()));
			for (String fee : FEES) {
				x.put(fee, "0.00");
			}
			x.put("bzsxf", "0.00");
			rows.add(x);
		}
		rows.sort((x, y) -> (nz(x.get("cjrq")) + nz(x.get("htxh"))).compareTo(nz(y.get("cjrq")) + nz(y.get("htxh"))));
		return rows;
	}

	static String fillBusinessName(Map<String, String> fill) {
		return isBuy(fill) ? "港股通买入" : "港股通卖出";
	}

	/**
	 * 2-3984 资金查询 (回转资金): one row per account currency: balance, available, in-transit
	 * credits/debits (unsettled HK sells/buys), today's HK fills in and out, and what settled
	 * today into and out of the account.
	 */
	private static void funds(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zjkm = b.getString();
		String hbdm = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		String code = "RMB".equals(a.get("bz")) || empty(a.get("bz")) ? "0" : "HKD".equals(a.get("bz")) ? "1" : "2";
		boolean wanted = match(hbdm, code) && (empty(zjkm) || "0".equals(zjkm.trim()));
		BigDecimal ztrz = BigDecimal.ZERO;
		BigDecimal ztcz = BigDecimal.ZERO;
		BigDecimal ssrz = BigDecimal.ZERO;
		BigDecimal sscz = BigDecimal.ZERO;
		BigDecimal hr = BigDecimal.ZERO;
		BigDecimal hc = BigDecimal.ZERO;
		String today = Rules.today();
		for (Map<String, String> f : fills(state, a.get("zjzh"))) {
			BigDecimal cash = fillCash(state, f);
			String js = fillSettlement(state, f);
			if (js.compareTo(today) > 0) {
				if (cash.signum() >= 0) {
					ztrz = ztrz.add(cash);
				} else {
					ztcz = ztcz.add(cash.negate());
				}
			} else if (js.equals(today)) {
				if (cash.signum() >= 0) {
					hr = hr.add(cash);
				} else {
					hc = hc.add(cash.negate());
				}
			}
			if (today.equals(f.get("cjrq"))) {
				if (cash.signum() >= 0) {
					ssrz = ssrz.add(cash);
				} else {
					sscz = sscz.add(cash.negate());
				}
			}
		}
		BigDecimal cash = num(a.get("cash"));
		BigDecimal available = cash.subtract(num(a.get("frozen")));
		reply.addShort((short) (wanted ? 1 : 0));
		if (wanted) {
			s(reply, a.get("zjzh"));
			s(reply, code);
			u(reply, currencyName(code));
			s(reply, money(cash));
			s(reply, money(available));
			s(reply, money(ztrz));
			s(reply, money(ztcz));
			s(reply, money(ssrz));
			s(reply, money(sscz));
			s(reply, money(hr));
			s(reply, money(hc));
			if (req.cmdVersion > 0) {
				s(reply, "0");
				u(reply, "普通资金");
			}
		}
	}

	/**
	 * 2-3986 负债查询: the account's [ggt_debts] row of that currency and type (the first one
	 * when the request leaves them empty); none gives an all-zero record.
	 */
	private static void debts(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String hbdm = b.getString();
		String fzlx = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		Map<String, String> debt = null;
		for (Map<String, String> r : state.select("ggt_debts", "zjzh", a.get("zjzh"))) {
			if (match(hbdm, r.get("hbdm")) && match(fzlx, r.get("fzlx"))) {
				debt = r;
				break;
			}
		}
		String code = debt != null ? debt.get("hbdm") : empty(hbdm) ? "0" : hbdm.trim();
		BigDecimal yf = debt == null ? BigDecimal.ZERO : num(debt.get("yfzje"));
		BigDecimal yzf = debt == null ? BigDecimal.ZERO : num(debt.get("yzfje"));
		s(reply, code);
		u(reply, currencyName(code));
		s(reply, a.get("zjzh"));
		s(reply, debt != null ? debt.get("fzlx") : nz(fzlx));
		s(reply, money(yf.subtract(yzf)));
		s(reply, money(yzf));
		s(reply, money(yf));
	}

	/** The fills of an account traded within [from, to]. */
	private static List<Map<String, String>> fillsTraded(State state, String zjzh, String from, String to) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> f : fills(state, zjzh)) {
			if (inRange(f.get("cjrq"), from, to) || (!isDate(from) && !isDate(to))) {
				rows.add(f);
			}
		}
		return rows;
	}

	/** 2-3991 对账单查询: the account's HK fills traded within the dates, a page at a time. */
	private static void statement(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String from = b.getString();
		String to = b.getString();
		b.getString(); // 冲抵标志
		String cnt = b.getString();
		String poststr = b.getString();
		b.getString(); // 查询标识
		Map<String, String> a = Rules.account(state, khbs, jymm);
		Page<Map<String, String>> page = new Page<Map<String, String>>(fillsTraded(state, a.get("zjzh"), from, to), poststr, count(cnt));
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> f : page.rows) {
			s(reply, String.valueOf(++pos));
			s(reply, f.get("cjrq"));
			s(reply, fillSettlement(state, f));
			s(reply, isBuy(f) ? "B" : "S");
			u(reply, fillBusinessName(f));
			s(reply, "0");
			u(reply, currencyName("0"));
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, f.get("gddm"));
			s(reply, f.get("htxh"));
			s(reply, f.get("zqdm"));
			u(reply, f.get("zqmc"));
			s(reply, f.get("cjsl"));
			s(reply, f.get("cjjg"));
			s(reply, money(fillAmount(f)));
			s(reply, money(fillCash(state, f)));
			s(reply, f.get("zjbcye"));
			s(reply, f.get("gfbcye"));
			s(reply, empty(f.get("wtsl")) ? f.get("cjsl") : f.get("wtsl"));
			s(reply, empty(f.get("wtjg")) ? f.get("cjjg") : f.get("wtjg"));
			s(reply, fillRate(state, f).toPlainString());
		}
	}

	/** 2-3990 交割单查询: like the statement, with the fees of each fill. */
	private static void deliveries(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String from = b.getString();
		String to = b.getString();
		b.getString(); // 冲抵标志
		String cnt = b.getString();
		String poststr = b.getString();
		b.getString(); // 查询标识
		Map<String, String> a = Rules.account(state, khbs, jymm);
		Page<Map<String, String>> page = new Page<Map<String, String>>(fillsTraded(state, a.get("zjzh"), from, to), poststr, count(cnt));
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> f : page.rows) {
			s(reply, String.valueOf(++pos));
			s(reply, fillSettlement(state, f));
			s(reply, isBuy(f) ? "B" : "S");
			u(reply, fillBusinessName(f));
			s(reply, a.get("zjzh"));
			s(reply, "0");
			u(reply, currencyName("0"));
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, f.get("gddm"));
			s(reply, f.get("htxh"));
			s(reply, f.get("zqdm"));
			u(reply, f.get("zqmc"));
			s(reply, f.get("cjsl"));
			s(reply, f.get("cjjg"));
			s(reply, money(fillAmount(f)));
			s(reply, money(fee(f, "qsf")));
			s(reply, money(fee(f, "yhs")));
			s(reply, money(fee(f, "bzsxf")));
			s(reply, money(fee(f, "sxf")));
			s(reply, money(fee(f, "gfjsf")));
			s(reply, money(fee(f, "jyf")));
			s(reply, f.get("zjbcye"));
			s(reply, f.get("gfbcye"));
			s(reply, fillRate(state, f).toPlainString());
			s(reply, money(fee(f, "qtfy")));
			s(reply, money(fee(f, "jyxtsyf")));
			s(reply, money(fee(f, "jyzf")));
			s(reply, money(fee(f, "yjghf")));
			s(reply, money(fee(f, "qtf")));
		}
	}

	/** 2-3992 未交收明细查询: the account's HK fills that settle after today. */
	private static void unsettled(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String gddm = b.getString();
		String zqdm = b.getString();
		String cnt = b.getString();
		String poststr = b.getString();
		b.getString(); // 查询标识
		Map<String, String> a = Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (match(jysdm, HK)) {
			for (Map<String, String> f : fills(state, a.get("zjzh"))) {
				if (fillSettlement(state, f).compareTo(Rules.today()) > 0 && match(gddm, f.get("gddm"))
						&& match(zqdm, f.get("zqdm"))) {
					rows.add(f);
				}
			}
		}
		Page<Map<String, String>> page = new Page<Map<String, String>>(rows, poststr, count(cnt));
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (Map<String, String> f : page.rows) {
			s(reply, String.valueOf(++pos));
			s(reply, f.get("cjrq"));
			s(reply, isBuy(f) ? "B" : "S");
			u(reply, fillBusinessName(f));
			s(reply, "0");
			u(reply, currencyName("0"));
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, f.get("gddm"));
			s(reply, f.get("htxh"));
			s(reply, f.get("zqdm"));
			u(reply, f.get("zqmc"));
			s(reply, f.get("cjsl"));
			s(reply, f.get("cjjg"));
			s(reply, money(fillAmount(f)));
			s(reply, money(fillCash(state, f)));
			s(reply, f.get("zjbcye"));
			s(reply, f.get("gfbcye"));
			s(reply, fillRate(state, f).toPlainString());
			s(reply, money(fee(f, "yhs")));
			s(reply, money(fee(f, "bzsxf")));
			s(reply, money(fee(f, "sxf")));
			s(reply, money(fee(f, "gfjsf")));
			s(reply, money(fee(f, "jyf")));
			s(reply, money(fee(f, "qtfy")));
			s(reply, money(fee(f, "jyxtsyf")));
			s(reply, money(fee(f, "jyzf")));
		}
	}

	/**
	 * 2-3985 证券组合费结收查询: per calendar month overlapping the dates (up to yesterday), the
	 * market value of the account's HK holdings ([positions] of its exchange-6 shareholder code at
	 * the [quotes] price), the portfolio fee of 0.008% a year for the days of that month, and the
	 * fee in RMB at the settlement rate.
	 */
	private static void portfolioFees(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String jysdm = b.getString();
		String hbdm = b.getString();
		String from = b.getString();
		String to = b.getString();
		String cnt = b.getString();
		String poststr = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		String gddm = hkShareholder(state, a.get("zjzh"));
		List<String[]> rows = new ArrayList<String[]>();
		if (gddm != null && match(jysdm, HK) && match(hbdm, "1")) {
			BigDecimal value = BigDecimal.ZERO;
			for (Map<String, String> p : state.select("positions", "zjzh", a.get("zjzh"), "jysdm", HK)) {
				value = value.add(num(p.get("gfye")).multiply(hkPrice(state, p.get("zqdm"))));
			}
			LocalDate yesterday = LocalDate.now().minusDays(1);
			LocalDate start = isDate(from) ? date(from.trim()) : yesterday.withDayOfMonth(1);
			LocalDate end = isDate(to) ? date(to.trim()) : yesterday;
			if (end.isAfter(yesterday)) {
				end = yesterday;
			}
			for (LocalDate m = start; !m.isAfter(end); m = m.withDayOfMonth(1).plusMonths(1)) {
				LocalDate last = m.withDayOfMonth(m.lengthOfMonth());
				if (last.isAfter(end)) {
					last = end;
				}
				long days = last.toEpochDay() - m.toEpochDay() + 1;
				BigDecimal rate = settlementRate(state, ymd(last));
				BigDecimal hkd = value.multiply(new BigDecimal("0.00008")).multiply(BigDecimal.valueOf(days))
						.divide(new BigDecimal("365"), 2, RoundingMode.HALF_UP);
				rows.add(new String[] {"1", a.get("zjzh"), ymd(m), ymd(last), money(value), rate.toPlainString(), money(hkd),
						money(hkd.multiply(rate))});
			}
		}
		Page<String[]> page = new Page<String[]>(rows, poststr, count(cnt));
		reply.addShort(n(page.rows));
		int pos = page.offset;
		for (String[] r : page.rows) {
			s(reply, String.valueOf(++pos));
			s(reply, r[0]);
			u(reply, currencyName(r[0]));
			s(reply, r[1]);
			s(reply, HK);
			u(reply, exchangeName(state, HK));
			s(reply, r[2]);
			s(reply, r[3]);
			s(reply, r[4]);
			s(reply, r[5]);
			s(reply, r[6]);
			s(reply, r[7]);
		}
	}

	// ------------------------------------------------------------------ corporate actions and votes

	/** 2-3994 通知信息文件查询: [ggt_notices] dated within the request's dates. */
	private static void notices(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String from = b.getString();
		String to = b.getString();
		String zqdm = b.getString();
		String csdm = b.getString();
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : state.table("ggt_notices")) {
			if (match(zqdm, r.get("zqdm")) && match(csdm, r.get("csdm"))
					&& (inRange(r.get("tzrq"), from, to) || (!isDate(from) && !isDate(to)))) {
				rows.add(r);
			}
		}
		reply.addShort(n(rows));
		for (Map<String, String> r : rows) {
			s(reply, r.get("jlxh"));
			s(reply, r.get("tzlx"));
			s(reply, r.get("tzrq"));
			s(reply, r.get("zqdm"));
			s(reply, r.get("ltlx"));
			s(reply, r.get("qylb"));
			s(reply, r.get("gpnf"));
			s(reply, r.get("qycs"));
			s(reply, r.get("jg"));
			s(reply, r.get("bz"));
			s(reply, r.get("hl"));
			u(reply, r.get("by"));
			u(reply, r.get("tzlbsm"));
			u(reply, r.get("ltlxsm"));
			u(reply, r.get("bzsm"));
			if (req.cmdVersion >= 1) {
				s(reply, r.get("fzdm"));
				s(reply, r.get("date1"));
				s(reply, r.get("date2"));
				s(reply, r.get("date3"));
				u(reply, r.get("qylbsm"));
			}
			if (req.cmdVersion >= 2) {
				s(reply, r.get("jyrq"));
			}
		}
	}

	/** Shares of zqdm the account holds under its HK shareholder code ([positions] gfye). */
	private static long holding(State state, String zjzh, String gddm, String zqdm) {
		Map<String, String> p = state.find("positions", "zjzh", zjzh, "jysdm", HK, "gddm", gddm, "zqdm", zqdm);
		return p == null ? 0 : num(p.get("gfye")).longValue();
	}

	private static String newSerial(State state) {
		return Rules.today() + String.format("%06d", state.next("ggt_ywlsh", 1));
	}

	private static Map<String, String> declare(State state, Map<String, String> a, String gddm, String fwlx, String ywlx,
			String ywlxsm, String sblx, String sblxsm, String zqdm, String gsxwdm, String sqsl, String fhxx) {
		String ywlsh = newSerial(state);
		Map<String, String> d = state.insert("ggt_declarations", "zjzh", a.get("zjzh"), "jyzh", gddm, "fwlx", fwlx,
				"qsbh", a.get("yybdm"), "slbh", "SL" + ywlsh, "ywlsh", ywlsh, "ywlx", ywlx, "ywlxsm", ywlxsm, "sblx", sblx,
				"sblxsm", sblxsm, "gsxwdm", gsxwdm, "sqsl", sqsl, "slsj", Rules.today() + Rules.now(), "fhxx", fhxx,
				"zqdm", zqdm, "wtzt", "2", "wtztsm", "已受理", "fsrq", Rules.today(), "fssj", Rules.now());
		return d;
	}

	/**
	 * 2-3995 投票申报: records a vote on an open [ggt_meetings] item of a connect security the
	 * account holds; the votes may not exceed the shares held. Shows in ZQDJYWXX (service "T").
	 */
	private static void vote(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zqdm = b.getString();
		String ggbh = b.getString();
		String yabh = b.getString();
		String jyzh = b.getString();
		String isin = b.getString();
		String zcps = b.getString();
		String fdps = b.getString();
		String qqps = b.getString();
		String jgdm = b.getString();
		String cczs = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		String gddm = requireHkShareholder(state, a.get("zjzh"));
		if (!empty(jyzh) && !jyzh.trim().equals(gddm)) {
			throw new BrokerServer.Refusal(-211, "交易账号不是本账户的港股通股东账户");
		}
		Map<String, String> meeting = null;
		for (Map<String, String> m : state.select("ggt_meetings", "zqdm", nz(zqdm).trim())) {
			if (inRange(Rules.today(), m.get("ksrq"), m.get("jzrq"))) {
				meeting = m;
				break;
			}
		}
		if (meeting == null) {
			throw new BrokerServer.Refusal(-212, "证券" + nz(zqdm) + "当前没有可投票的议案");
		}
		long yes = quantity(zcps, "赞成票数");
		long no = quantity(fdps, "反对票数");
		long abstain = quantity(qqps, "弃权票数");
		if (yes < 0 || no < 0 || abstain < 0 || yes + no + abstain == 0) {
			throw new BrokerServer.Refusal(-213, "请输入有效的投票数量");
		}
		long held = holding(state, a.get("zjzh"), gddm, zqdm.trim());
		long voted = 0;
		for (Map<String, String> d : state.select("ggt_declarations", "zjzh", a.get("zjzh"), "fwlx", "T", "zqdm", zqdm.trim())) {
			if (nz(d.get("yabh")).equals(nz(yabh)) && nz(d.get("ggbh")).equals(nz(ggbh))) {
				voted += num(d.get("zcps")).longValue() + num(d.get("fdps")).longValue() + num(d.get("qqps")).longValue();
			}
		}
		if (yes + no + abstain + voted > held) {
			throw new BrokerServer.Refusal(-214, "投票总数" + (yes + no + abstain + voted) + "超过持股数量" + held);
		}
		String text = "投票申报已受理：" + meeting.get("name");
		Map<String, String> d = declare(state, a, gddm, "T", "T", "网络投票", "1", "投票申报", zqdm.trim(), "",
				String.valueOf(yes + no + abstain), text);
		d.put("isin", nz(isin));
		d.put("ggbh", nz(ggbh));
		d.put("yabh", nz(yabh));
		d.put("zcps", String.valueOf(yes));
		d.put("fdps", String.valueOf(no));
		d.put("qqps", String.valueOf(abstain));
		d.put("jgdm", nz(jgdm));
		d.put("cczs", nz(cczs));
		d.put("bz", meeting.get("name"));
		s(reply, d.get("ywlsh"));
		u(reply, text + "，业务流水号" + d.get("ywlsh"));
	}

	/**
	 * 2-3996 公司行为申报: GGSBLX "2" declares (quantity > 0) or cancels (quantity < 0) a
	 * quantity on an open [ggt_corpactions] action of a held security; "1" only reports what is
	 * declared. Declarations show in ZQDJYWXX (service "G").
	 */
	private static void corporateAction(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String ggywlx = b.getString();
		String ggsblx = b.getString();
		String zqdm = nz(b.getString()).trim();
		String gsxwdm = nz(b.getString()).trim();
		String jyzh = b.getString();
		String sbsl = b.getString();
		String jgdm = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		String gddm = requireHkShareholder(state, a.get("zjzh"));
		if (!empty(jyzh) && !jyzh.trim().equals(gddm)) {
			throw new BrokerServer.Refusal(-211, "交易账号不是本账户的港股通股东账户");
		}
		Map<String, String> action = state.find("ggt_corpactions", "gsxwdm", gsxwdm, "zqdm", zqdm);
		if (action == null) {
			throw new BrokerServer.Refusal(-215, "证券" + zqdm + "没有行为代码为" + gsxwdm + "的公司行为");
		}
		if (!empty(ggywlx) && !ggywlx.trim().equals(action.get("ywlx"))) {
			throw new BrokerServer.Refusal(-216, "业务类型与行为代码不符，该行为代码为" + action.get("ywlxsm"));
		}
		long declared = 0;
		for (Map<String, String> d : state.select("ggt_declarations", "zjzh", a.get("zjzh"), "fwlx", "G", "gsxwdm", gsxwdm)) {
			declared += num(d.get("sqsl")).longValue();
		}
		if ("1".equals(nz(ggsblx).trim())) {
			String text = action.get("name") + "：已申报数量" + declared + "股";
			s(reply, "");
			u(reply, text);
			return;
		}
		if (!inRange(Rules.today(), action.get("ksrq"), action.get("jzrq"))) {
			throw new BrokerServer.Refusal(-217, "该公司行为不在申报期内(" + action.get("ksrq") + "-" + action.get("jzrq") + ")");
		}
		long qty = quantity(sbsl, "申报数量");
		if (qty == 0) {
			throw new BrokerServer.Refusal(-218, "请输入申报数量");
		}
		if (qty > 0) {
			long held = holding(state, a.get("zjzh"), gddm, zqdm);
			if (declared + qty > held) {
				throw new BrokerServer.Refusal(-219, "申报数量超过可申报数量" + Math.max(0, held - declared));
			}
		} else if (declared + qty < 0) {
			throw new BrokerServer.Refusal(-220, "撤销数量超过已申报数量" + declared);
		}
		String text = (qty > 0 ? "公司行为申报已受理：" : "公司行为撤销已受理：") + action.get("name");
		Map<String, String> d = declare(state, a, gddm, "G", action.get("ywlx"), action.get("ywlxsm"), qty > 0 ? "1" : "2",
				qty > 0 ? "申报" : "撤销", zqdm, gsxwdm, String.valueOf(qty), text);
		d.put("jgdm", nz(jgdm));
		d.put("bz", action.get("name"));
		s(reply, d.get("ywlsh"));
		u(reply, text + "，业务流水号" + d.get("ywlsh"));
	}

	/**
	 * 2-3993 登记业务信息查询: the account's vote ("T") and corporate-action ("G") declarations
	 * of the service type, dated within the request's dates.
	 */
	private static void declarations(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String from = b.getString();
		String to = b.getString();
		String lsxh = b.getString();
		String fwlx = b.getString();
		b.getString(); // 券商编号
		String jyzh = b.getString();
		String jgdm = b.getString();
		b.getString(); // 服务码
		Map<String, String> a = Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> d : state.select("ggt_declarations", "zjzh", a.get("zjzh"))) {
			if (match(fwlx, d.get("fwlx")) && match(jyzh, d.get("jyzh")) && match(lsxh, d.get("ywlsh"))
					&& match(jgdm, d.get("jgdm")) && (inRange(d.get("fsrq"), from, to) || (!isDate(from) && !isDate(to)))) {
				rows.add(d);
			}
		}
		reply.addShort(n(rows));
		for (Map<String, String> d : rows) {
			s(reply, d.get("jyzh"));
			s(reply, d.get("qsbh"));
			s(reply, d.get("slbh"));
			s(reply, d.get("ywlsh"));
			s(reply, d.get("ywlx"));
			s(reply, d.get("sblx"));
			s(reply, d.get("gsxwdm"));
			s(reply, d.get("sqsl"));
			s(reply, d.get("slsj"));
			u(reply, d.get("fhxx"));
			s(reply, d.get("isin"));
			s(reply, d.get("ggbh"));
			s(reply, d.get("yabh"));
			s(reply, d.get("zcps"));
			s(reply, d.get("fdps"));
			s(reply, d.get("qqps"));
			s(reply, d.get("jgdm"));
			s(reply, d.get("zqdm"));
			s(reply, d.get("wtzt"));
			u(reply, d.get("bz"));
			s(reply, d.get("fsrq"));
			s(reply, d.get("fssj"));
			u(reply, d.get("ywlxsm"));
			u(reply, d.get("wtztsm"));
			if (req.cmdVersion > 0) {
				u(reply, d.get("sblxsm"));
			}
		}
	}

	// ------------------------------------------------------------------ agreements

	/**
	 * 2-3998 客户协议查询: one row per [ggt_agreement_types] row of the type: valid ("1") when the
	 * account has a signed [ggt_agreements] row not past its end date, else "0"; each with the
	 * address of the signing page (see signPage), which the app's 港股通签约 page opens.
	 */
	private static void agreements(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String khdm = b.getString();
		String xylx = b.getString();
		String djycxt = b.getString();
		String zjzh = b.getString();
		String scbk = b.getString();
		String jyzh = b.getString();
		b.getString(); // IMEI
		Map<String, String> a = Rules.account(state, empty(zjzh) ? khbs : zjzh.trim(), jymm);
		List<Map<String, String>> types = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : state.table("ggt_agreement_types")) {
			if (match(xylx, t.get("xylx")) && match(scbk, t.get("scbk"))) {
				types.add(t);
			}
		}
		reply.addShort(n(types));
		for (Map<String, String> t : types) {
			Map<String, String> signed = state.find("ggt_agreements", "zjzh", a.get("zjzh"), "xylx", t.get("xylx"));
			boolean valid = signed != null && inRange(Rules.today(), signed.get("sxrq"), signed.get("jzrq"));
			String link = nz(t.get("ljdz"));
			if (link.startsWith("/")) {
				link = String.join(":", DLHandlers.ownAddress()) + link;
			}
			if (!link.isEmpty()) {
				link += (link.contains("?") ? "&" : "?") + "zjzh=" + a.get("zjzh") + "&xylx=" + t.get("xylx");
			}
			s(reply, empty(khdm) ? a.get("khh") : khdm);
			s(reply, t.get("xylx"));
			s(reply, nz(djycxt));
			s(reply, signed == null ? "" : signed.get("sxrq"));
			s(reply, signed == null ? "" : signed.get("jzrq"));
			s(reply, signed == null ? "" : signed.get("gxrq"));
			s(reply, a.get("zjzh"));
			s(reply, t.get("scbk"));
			s(reply, empty(jyzh) ? nz(hkShareholder(state, a.get("zjzh"))) : jyzh);
			s(reply, valid ? "1" : "0");
			s(reply, link);
			u(reply, valid ? "您已签署" + t.get("name") : "您尚未签署" + t.get("name") + "，不能进行港股通交易，是否现在签署？");
		}
	}

	/**
	 * Signs (or renews) an agreement type for an account: the [ggt_agreements] row gets today as
	 * start and update date and the type's term (years column of [ggt_agreement_types]).
	 */
	public static Map<String, String> signAgreement(State state, String zjzh, String xylx) {
		Map<String, String> type = state.find("ggt_agreement_types", "xylx", xylx);
		if (type == null || state.find("accounts", "zjzh", zjzh) == null) {
			throw new BrokerServer.Refusal(-221, "协议类型或资金账号不存在");
		}
		String end = ymd(LocalDate.now().plusYears(Math.max(1, (int) num(type.get("years")).longValue())));
		Map<String, String> row = state.find("ggt_agreements", "zjzh", zjzh, "xylx", xylx);
		if (row == null) {
			row = state.insert("ggt_agreements", "zjzh", zjzh, "xylx", xylx);
		}
		row.put("sxrq", Rules.today());
		row.put("jzrq", end);
		row.put("gxrq", Rules.today());
		return row;
	}

	/**
	 * The signing page the agreement link points at ("&lt;ljdz&gt;?zjzh=..&amp;xylx=.."): signs
	 * and returns a small HTML page. BrokerServer has no GET route yet; it needs one that calls
	 * this with the query string (synchronized on the state) and answers text/html.
	 */
	public static String signPage(State state, String query) {
		String zjzh = "";
		String xylx = "";
		for (String kv : nz(query).split("&")) {
			String[] p = kv.split("=", 2);
			if (p.length == 2 && p[0].equals("zjzh")) {
				zjzh = p[1];
			} else if (p.length == 2 && p[0].equals("xylx")) {
				xylx = p[1];
			}
		}
		try {
			Map<String, String> row = signAgreement(state, zjzh, xylx);
			return "<html><body><p>已签署港股通协议(" + xylx + ")，有效期至" + row.get("jzrq") + "。</p></body></html>";
		} catch (BrokerServer.Refusal r) {
			return "<html><body><p>" + r.getMessage() + "</p></body></html>";
		}
	}

	// ------------------------------------------------------------------ risk questionnaire

	/** The customer of a request: its KHH when that is a known customer, else the one of the KHBS account. */
	private static String customer(State state, Map<String, String> a, String khh) {
		return empty(khh) || state.find("accounts", "khh", khh.trim()) == null ? a.get("khh") : khh.trim();
	}

	/** 2-4001 获取风险测评试题: the [tyzh_questions] rows (one per option) of the category. */
	private static void riskQuestions(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String tmlb = b.getString();
		b.getString(); // 试题编号: the app sends "1"; the paper holds all questions
		String yhlx = b.getString();
		Rules.account(state, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> q : state.table("tyzh_questions")) {
			if (match(tmlb, q.get("tmlb")) && match(yhlx, q.get("yhlx"))) {
				rows.add(q);
			}
		}
		reply.addShort(n(rows));
		for (Map<String, String> q : rows) {
			s(reply, q.get("stbm"));
			s(reply, q.get("stlz"));
			s(reply, q.get("stbh"));
			s(reply, q.get("xxbm"));
			u(reply, q.get("xxnr"));
			s(reply, q.get("xxfz"));
			u(reply, q.get("stnr"));
			s(reply, q.get("xxlx"));
		}
	}

	/** The option answered: by option code, else by 1-based position among the question's options. */
	private static Map<String, String> option(List<Map<String, String>> options, String xxbm) {
		for (Map<String, String> o : options) {
			if (nz(xxbm).trim().equals(o.get("xxbm"))) {
				return o;
			}
		}
		try {
			int i = Integer.parseInt(nz(xxbm).trim());
			return i >= 1 && i <= options.size() ? options.get(i - 1) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 2-4002 风险测评答题: scores the answers (question by its code STBH, else by its number TH;
	 * option by its code, else its position), finds the level in [tyzh_levels] and stores the
	 * result in [tyzh_results], valid for the years of the level row.
	 */
	private static void riskAnswers(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zdlx = b.getString();
		String khh = b.getString();
		String yylsh = b.getString();
		short num = b.getShort();
		String[][] answers = new String[20][];
		for (int i = 0; i < 20; i++) {
			answers[i] = new String[] {b.getString(), b.getString(), b.getString(), b.getString()};
		}
		Map<String, String> a = Rules.account(state, khbs, jymm);
		Map<String, List<Map<String, String>>> byCode = new LinkedHashMap<String, List<Map<String, String>>>();
		Map<String, List<Map<String, String>>> byNumber = new LinkedHashMap<String, List<Map<String, String>>>();
		for (Map<String, String> q : state.table("tyzh_questions")) {
			byCode.computeIfAbsent(q.get("stbm"), k -> new ArrayList<Map<String, String>>()).add(q);
			byNumber.computeIfAbsent(q.get("stbh"), k -> new ArrayList<Map<String, String>>()).add(q);
		}
		int asked = Math.min(20, Math.max(0, (int) num));
		if (asked < byCode.size()) {
			throw new BrokerServer.Refusal(-230, "请回答全部" + byCode.size() + "道题目");
		}
		BigDecimal score = BigDecimal.ZERO;
		java.util.Set<String> done = new java.util.HashSet<String>();
		for (int i = 0; i < asked; i++) {
			List<Map<String, String>> options = byCode.get(nz(answers[i][0]).trim());
			if (options == null) {
				options = byNumber.get(nz(answers[i][2]).trim());
			}
			Map<String, String> o = options == null ? null : option(options, answers[i][3]);
			if (o == null) {
				throw new BrokerServer.Refusal(-231, "第" + (i + 1) + "题答案无效");
			}
			if (!done.add(o.get("stbm"))) {
				throw new BrokerServer.Refusal(-232, "第" + (i + 1) + "题重复作答");
			}
			score = score.add(num(o.get("xxfz")));
		}
		Map<String, String> level = null;
		for (Map<String, String> l : state.table("tyzh_levels")) {
			if (score.compareTo(num(l.get("minf"))) >= 0 && score.compareTo(num(l.get("maxf"))) <= 0) {
				level = l;
			}
		}
		if (level == null) {
			throw new BrokerServer.Refusal(-233, "测评得分" + score + "无对应的风险等级");
		}
		String cust = customer(state, a, khh);
		String type = empty(zdlx) ? "0" : zdlx.trim();
		state.table("tyzh_results").removeIf(r -> cust.equals(r.get("khh")) && type.equals(r.get("zdlx")));
		String lsh = empty(yylsh) ? String.valueOf(state.next("tyzh_yylsh", 50001)) : yylsh.trim();
		int years = Math.max(1, (int) num(level.get("years")).longValue());
		state.insert("tyzh_results", "khh", cust, "zjzh", a.get("zjzh"), "zdlx", type, "yylsh", lsh, "stbh", "1",
				"cpdf", score.stripTrailingZeros().toPlainString(), "pjjb", level.get("pjjb"), "jbmc", level.get("jbmc"),
				"pjrq", Rules.today(), "yxjzrq", ymd(LocalDate.now().plusYears(years)));
		s(reply, score.stripTrailingZeros().toPlainString());
		s(reply, level.get("pjjb"));
		u(reply, level.get("jbmc"));
	}

	/**
	 * 2-4000 风险测评结果查询: the customer's stored result of that account type; YXBZ "1" while
	 * the result is valid (the app lets "1" through and asks for a new test on "0").
	 */
	private static void riskResult(State state, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString();
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString();
		String zdlx = b.getString();
		String stbh = b.getString();
		String khh = b.getString();
		String yylsh = b.getString();
		Map<String, String> a = Rules.account(state, khbs, jymm);
		String cust = customer(state, a, khh);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : state.select("tyzh_results", "khh", cust)) {
			if (match(empty(zdlx) ? "0" : zdlx, r.get("zdlx")) && match(yylsh, r.get("yylsh"))) {
				rows.add(r);
			}
		}
		reply.addShort(n(rows));
		boolean valid = false;
		for (Map<String, String> r : rows) {
			boolean v = nz(r.get("yxjzrq")).compareTo(Rules.today()) >= 0;
			valid |= v;
			s(reply, r.get("khh"));
			s(reply, r.get("yylsh"));
			s(reply, empty(stbh) ? r.get("stbh") : stbh);
			s(reply, r.get("cpdf"));
			s(reply, r.get("pjjb"));
			u(reply, r.get("jbmc"));
			s(reply, r.get("yxjzrq"));
			s(reply, r.get("pjrq"));
			s(reply, v ? "1" : "0");
		}
		u(reply, rows.isEmpty() ? "您尚未进行风险承受能力测评，请先完成测评。"
				: valid ? "您的风险测评结果在有效期内。" : "您的风险测评结果已过期，请重新测评。");
	}
}
