/*
 * Stand-in broker server: the quote (HQ) handlers, one per message of
 * com.fennovik.commons.mobileprotocol.hq. Each handler reads the request body in the order the
 * message's coder writes it and writes the reply in the order its decode reads it. Every reply is
 * computed from the [quotes] table (broker.tsv, extended by market.tsv) and the hq_* tables of
 * market.tsv: lists are filtered, sorted and paged; minute, tick and K-line data are a plain
 * deterministic series derived from the quote (no random numbers, no canned arrays).
 *
 * Conventions this stand-in chose (the app's own code does not fix them):
 * - Request market 3 means Shanghai and Shenzhen A (records carry 1 or 2); 31 means every futures
 *   market (17 上期所, 18 大商所, 20 郑商所, 24 中金所, each of which means itself only); -1 or 0 means
 *   every market. The minute request (HQFS) of the trade screens carries the trading exchange
 *   code (1 Shanghai A) where the quote screens carry the quote market, so a code that the asked
 *   market lacks is looked up in every market. A request type of -1 or 0 means every type, otherwise
 *   the low byte is a bit set (1 stock, 16 index) and the high byte a family (257 = HK stocks, 512 NEEQ,
 *   1031 futures).
 * - Sort field numbers (bSort) follow the HQPX record: 1 name, 2 zrsp, 3 jrkp, 4 zgcj, 5 zdcj,
 *   6 zjcj, 7 zd, 8 zdf, 9 zf, 10 cjss, 11 cjje, 12 hsj, 13 hsl, 14 syl, 15 lb, 16 bp, 17 sp,
 *   18 cjjj, 19 ccl, 20 cc, 21 zgb, 22 scb, 23 qzdf, 24 five-minute change; 0 keeps table (or
 *   request) order. bDirect 1 is descending, anything else ascending. HQDZ has its own: 1 A price,
 *   2 A change, 3 H price, 4 H change, 5 premium. HQZHPM lists: 0 gainers, 1 losers, 2 amplitude,
 *   3/4 five-minute gain/loss, 5 volume ratio, 6/7 order imbalance (委比) high/low, 8 amount.
 * - Code tables (HQNewCodeList): the table's date is [hq_settings] codelist_date, or today when that
 *   is absent; an app table older than it gets every code of the market, and [hq_delisted] codes
 *   removed after the app's date.
 * - Units: prices with the quote's decimals; volumes in hands of 100 shares (futures: contracts);
 *   amounts in 10 000 yuan; rates in percent with 2 decimals.
 * - Minute rows are HHMM (9:31..11:30, 13:01..15:00; HK to 12:00 and 16:00); req nTime (minutes
 *   since midnight) asks only for later minutes; tick times are HHMMSS; K-line dates yyyyMMdd,
 *   minute K-lines MMddHHmm. K-line types: 1, 2, 3, 4, 5 = 1, 5, 15, 30, 60 minutes, 7 week,
 *   8 month, anything else day.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.hq.HQBKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQDATAMsg;
import com.fennovik.commons.mobileprotocol.hq.HQDZMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFJBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQLINKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQNewCodeListMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPYMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZHPMMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The quote handlers of the stand-in server. */
final class HQHandlers {

	private HQHandlers() {
	}

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
	private static final BigDecimal WAN = BigDecimal.valueOf(10000);
	/** Largest KFloat mantissa: 32 bits less the 3 bits of decimals. */
	private static final long MAX_MANTISSA = (1L << 28) - 1;

	/** Daily change pattern going back in time (sums to 0, so old prices do not drift away). */
	private static final double[] DAY_CHANGE = { 0.012, -0.008, 0.005, -0.015, 0.020, -0.003, 0.009, -0.011, 0.004,
			-0.006, 0.013, -0.020 };
	/** Open against the previous close, going back in time. */
	private static final double[] DAY_OPEN = { 0.002, -0.003, 0.004, -0.001, 0.0 };
	/** Volume of an older day against today's volume. */
	private static final double[] DAY_VOLUME = { 1.0, 0.9, 1.1, 0.8, 1.2, 0.95 };
	/** Small zig-zag, in price ticks, laid over the intraday path. */
	private static final int[] WIGGLE = { 0, 1, -1, 2, 1, 0, -2, -1 };
	/** Relative order-book volumes of the 5 bid and 5 ask levels. */
	private static final int[] BID_SHAPE = { 31, 18, 25, 12, 40 };
	private static final int[] ASK_SHAPE = { 22, 35, 14, 27, 19 };

	static void register(BrokerServer s) {
		// Messages whose main function number is 1, or 40 for the HK market 33.
		for (int main : new int[] { 1, 40 }) {
			s.on(main, HQFSMsg.HQ_FS, (req, reply) -> fs(new Hq(s.state, req.main), req, reply));
			s.on(main, HQFSZHMsg.HQ_FSZH, (req, reply) -> fszh(new Hq(s.state, req.main), req, reply));
			s.on(main, HQFBMsg.HQ_FB, (req, reply) -> fb(new Hq(s.state, req.main), req, reply));
			s.on(main, HQFJBMsg.HQ_FJB, (req, reply) -> fjb(new Hq(s.state, req.main), req, reply));
			s.on(main, HQKXMsg.HQ_KX, (req, reply) -> kx(new Hq(s.state, req.main), req, reply));
			s.on(main, HQKXZHMsg.HQ_KXZH, (req, reply) -> kxzh(new Hq(s.state, req.main), req, reply));
			s.on(main, HQNewCodeListMsg.HQ_NEWCODELIST, (req, reply) -> newCodeList(new Hq(s.state, req.main), req, reply));
			s.on(main, HQPXMsg.HQ_PX, (req, reply) -> px(new Hq(s.state, req.main), req, reply));
			s.on(main, HQZXMsg.HQ_ZX, (req, reply) -> zx(new Hq(s.state, req.main), req, reply));
		}
		s.on(1, HQBKMsg.HQ_BK, (req, reply) -> bk(new Hq(s.state, req.main), req, reply));
		s.on(1, HQDATAMsg.HQ_DATA, (req, reply) -> data(new Hq(s.state, req.main), req, reply));
		s.on(1, HQDZMsg.HQ_DZ, (req, reply) -> dz(new Hq(s.state, req.main), req, reply));
		s.on(1, HQLINKMsg.HQ_LINK, (req, reply) -> link(new Hq(s.state, req.main), req, reply));
		s.on(1, HQPYMsg.HQ_PY, (req, reply) -> py(new Hq(s.state, req.main), req, reply));
		s.on(1, HQQHFBMsg.HQ_QHFB, (req, reply) -> qhfb(new Hq(s.state, req.main), req, reply));
		s.on(1, HQQHFSZHMsg.HQ_QHFSZH, (req, reply) -> qhfszh(new Hq(s.state, req.main), req, reply));
		s.on(1, HQQHKXZHMsg.HQ_QHKXZH, (req, reply) -> qhkxzh(new Hq(s.state, req.main), req, reply));
		s.on(1, HQQHPXMsg.HQ_QHPX, (req, reply) -> qhpx(new Hq(s.state, req.main), req, reply));
		s.on(1, HQZHPMMsg.HQ_ZHPM, (req, reply) -> zhpm(new Hq(s.state, req.main), req, reply));
	}

	// ------------------------------------------------------------------------------------------
	// Handlers, in the order of the message files
	// ------------------------------------------------------------------------------------------

	/** HQBK 板块指数: the boards of one category, sorted and paged. */
	private static void bk(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		short type = r.getShort();
		byte sort = r.getByte();
		byte direct = r.getByte();
		short from = r.getShort();
		short count = r.getShort();
		String category = r.getString().trim();
		List<Q> boards = new ArrayList<Q>();
		for (Map<String, String> b : h.st.table("hq_boards")) {
			String c = b.get("category");
			boolean match = category.isEmpty() ? (type <= 0 || toInt(c) == type) : (c.equals(category) || toInt(c) == toInt(category));
			if (match && marketMatch(market, 3)) {
				boards.add(h.board(b));
			}
		}
		h.sort(boards, sort, direct);
		List<Q> page = page(boards, from, count);
		w.addShort((short) page.size());
		if (page.isEmpty()) {
			return;
		}
		for (Q q : page) {
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.code, false);
			w.addString(q.name, true);
			w.addInt32(h.price(q, q.zgcj));
			w.addInt32(h.price(q, q.zdcj));
			w.addInt32(h.price(q, q.zjcj));
			w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
			w.addInt32(kf(q.amountWan(), 2));
			w.addInt32(h.price(q, q.zd()));
			w.addInt32(kf(q.zdf(), 2));
			w.addInt32(kf(h.zgb(q), 2));
			w.addInt32(kf(h.scb(q), 2));
			w.addInt32(kf(h.qzdf(q), 2));
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(kf(h.syl(q), 2));
			Q lead = null;
			int rise = 0;
			for (Q m : q.members) {
				if (m.zd().signum() > 0) {
					rise++;
				}
				if (!m.suspended() && (lead == null || m.zdf().compareTo(lead.zdf()) > 0)) {
					lead = m;
				}
			}
			w.addShort((short) q.members.size());
			w.addShort((short) rise);
			w.addString(lead == null ? "" : lead.code, false);
			w.addString(lead == null ? "" : lead.name, true);
		}
		if (req.cmdVersion >= 1) {
			w.addShort((short) boards.size());
		}
	}

	/** HQDATA 行情数据: one security's snapshot and its order book. */
	private static void data(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		String code = req.body.getString().trim();
		Q q = h.need(market, code);
		w.addShort((short) q.market);
		w.addShort((short) q.type);
		w.addString(q.code, false);
		w.addString(q.name, true);
		h.writePrices(w, q, q.zrsp, q.jrkp, q.zgcj, q.zdcj, q.zjcj);
		w.addInt32(h.price(q, q.zd()));
		w.addInt32(kf(q.zdf(), 2));
		w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
		w.addInt32(kf(q.amountWan(), 2));
		w.addInt32(kf(h.hsl(q), 2));
		w.addInt32(kf(h.syl(q), 2));
		Day d = h.today(q);
		w.addInt32(kf(BigDecimal.valueOf(d.buyVol), 0));
		w.addInt32(kf(BigDecimal.valueOf(d.sellVol), 0));
		w.addInt32(h.price(q, h.limUp(q)));
		w.addInt32(h.price(q, h.limDown(q)));
		w.addByte((byte) (q.suspended() ? 1 : 0));
		Book b = h.book(q);
		int levels = b.empty() ? 0 : 5;
		w.addShort((short) levels);
		for (int i = 0; i < levels; i++) {
			w.addInt32(h.price(q, b.bid[i]));
			w.addInt32(kf(BigDecimal.valueOf(b.bidVol[i]), 0));
			w.addInt32(h.price(q, b.ask[i]));
			w.addInt32(kf(BigDecimal.valueOf(b.askVol[i]), 0));
		}
	}

	/** HQDZ AH股对照: A shares and their H shares in the requested HK market, sorted and paged. */
	private static void dz(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		byte sort = r.getByte();
		byte direct = r.getByte();
		short from = r.getShort();
		short count = r.getShort();
		int hMarket = market == 32 || market == 33 ? market : 33;
		List<Q[]> pairs = new ArrayList<Q[]>();
		for (Map<String, String> p : h.st.table("hq_ah")) {
			Q a = h.find(toInt(p.get("amarket")), p.get("acode"));
			Q hq = h.find(hMarket, p.get("hcode"));
			if (a != null && hq != null) {
				pairs.add(new Q[] { a, hq });
			}
		}
		if (sort >= 1 && sort <= 5) {
			Comparator<Q[]> c = Comparator.comparing((Q[] p) -> dzKey(h, p, sort));
			pairs.sort(direct == 1 ? c.reversed() : c);
		}
		List<Q[]> page = page(pairs, from, count);
		w.addShort((short) page.size());
		for (Q[] p : page) {
			w.addString(p[0].name, true);
			w.addShort((short) p[0].market);
			w.addString(p[0].code, false);
			w.addInt32(h.price(p[0], p[0].zjcj));
			w.addInt32(kf(p[0].zdf(), 2));
			w.addShort((short) p[1].market);
			w.addString(p[1].code, false);
			w.addInt32(h.price(p[1], p[1].zjcj));
			w.addInt32(kf(p[1].zdf(), 2));
			w.addInt32(kf(h.premium(p[0], p[1]), 2));
		}
		w.addShort((short) pairs.size());
	}

	/** Sort key of an AH pair: 1 A price, 2 A change, 3 H price, 4 H change, 5 premium. */
	private static BigDecimal dzKey(Hq h, Q[] p, int sort) {
		switch (sort) {
		case 1:
			return p[0].zjcj;
		case 2:
			return p[0].zdf();
		case 3:
			return p[1].zjcj;
		case 4:
			return p[1].zdf();
		default:
			return h.premium(p[0], p[1]);
		}
	}

	/** HQFB 分笔成交: the ticks of today, the latest ones (from -1) or a range. */
	private static void fb(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		short from = r.getShort();
		short count = r.getShort();
		Q q = h.need(market, code);
		Day d = h.today(q);
		writeHead9(w, h, q);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(h.price(q, q.zjcj));
		int[] range = tickRange(d.n, from, count);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			w.addInt32(d.tickTime[i]);
			w.addByte(d.side[i]);
			w.addInt32(h.price(q, d.price[i]));
			w.addInt32(kf(BigDecimal.valueOf(d.vol[i]), 0));
		}
	}

	/** HQFJB 分价表: today's volume per traded price, highest price first. */
	private static void fjb(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		String code = req.body.getString(9).trim();
		Q q = h.need(market, code);
		Day d = h.today(q);
		writeHead9(w, h, q);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(h.price(q, q.zjcj));
		java.util.TreeMap<BigDecimal, long[]> byPrice = new java.util.TreeMap<BigDecimal, long[]>(Comparator.reverseOrder());
		for (int i = 0; i < d.n; i++) {
			long[] v = byPrice.computeIfAbsent(d.price[i], k -> new long[3]);
			v[0] += d.vol[i];
			v[d.side[i] == 1 ? 1 : 2] += d.vol[i];
		}
		w.addShort((short) byPrice.size());
		for (Map.Entry<BigDecimal, long[]> e : byPrice.entrySet()) {
			w.addInt32(h.price(q, e.getKey()));
			w.addInt32(kf(BigDecimal.valueOf(e.getValue()[0]), 0));
			w.addInt32(kf(BigDecimal.valueOf(e.getValue()[1]), 0));
			w.addInt32(kf(BigDecimal.valueOf(e.getValue()[2]), 0));
		}
	}

	/** HQFS 分时: minute rows with the quote, and from version 3 on the order book. */
	private static void fs(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		String code = r.getString(9).trim();
		int date = r.getInt();
		byte freq = r.getByte();
		int time = r.getInt();
		short market = r.getShort();
		int v = req.cmdVersion;
		Q q = h.find(market, code);
		if (q == null) {// 交易页的分时请求带交易所代码 (0 深圳A, 1 上海A)，不是行情市场
			q = h.need(0, code);
		}
		List<Day> days = h.minuteDays(q, date, freq);
		Day today = h.today(q);
		w.addShort((short) q.market);
		w.addShort((short) q.type);
		w.addInt32(days.isEmpty() ? h.lastTradingDay() : days.get(days.size() - 1).date);
		w.addString(q.code, 9);
		uni26(w, q.name);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(today.lastTime());
		w.addInt32(h.price(q, q.jrkp));
		w.addInt32(h.price(q, q.zgcj));
		w.addInt32(h.price(q, q.zdcj));
		w.addInt32(h.price(q, q.zjcj));
		w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
		w.addInt32(kf(q.amountWan(), 2));
		w.addInt32(kf(BigDecimal.valueOf(maxVol(days)), 0));
		w.addInt32(kf(h.hsl(q), 2));
		if (v >= 1) {
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(kf(h.syl(q), 2));
		}
		List<int[]> rows = minuteRows(days, freq == 5 ? 0 : time);
		w.addShort((short) rows.size());
		for (int[] row : rows) {
			Day d = days.get(row[0]);
			int i = row[1];
			w.addInt32(d.time[i]);
			w.addInt32(h.price(q, d.price[i]));
			w.addInt32(kf(pct(d.price[i].subtract(d.yclose), d.yclose), 2));
			w.addInt32(kf(BigDecimal.valueOf(d.vol[i]), 0));
			w.addInt32(kf(wan(d.amt[i]), 2));
			w.addInt32(h.price(q, d.avg[i]));
			w.addString("", true);
			if (v >= 2) {
				w.addInt32(kf(BigDecimal.valueOf(d.ccl[i]), 0));
			}
			if (v >= 5) {
				w.addInt32(kf(h.minuteLb(q, d, i), 2));
			}
		}
		if (v >= 3) {
			Book b = h.book(q);
			w.addInt32(kf(BigDecimal.valueOf(today.buyVol), 0));
			w.addInt32(kf(BigDecimal.valueOf(today.sellVol), 0));
			w.addInt32(kf(h.lb(q), 2));
			w.addInt32(kf(q.zf(), 2));
			w.addInt32(h.price(q, b.bid[0]));
			w.addInt32(h.price(q, b.ask[0]));
			w.addInt32(h.price(q, h.limUp(q)));
			w.addInt32(h.price(q, h.limDown(q)));
			for (int i = 0; i < 5; i++) {
				w.addInt32(h.price(q, b.bid[i]));
				w.addInt32(kf(BigDecimal.valueOf(b.bidVol[i]), 0));
			}
			for (int i = 0; i < 5; i++) {
				w.addInt32(h.price(q, b.ask[i]));
				w.addInt32(kf(BigDecimal.valueOf(b.askVol[i]), 0));
			}
			w.addByte((byte) (q.suspended() ? 1 : 0));
		}
		if (v >= 4) {
			w.addInt32(kf(h.dec(q, "bvps"), 2));
			w.addInt32(kf(h.dec(q, "zgb"), 2));
			w.addInt32(kf(h.dec(q, "ltgb"), 2));
			w.addInt32(kf(h.dec(q, "eps"), 3));
			Q bk = h.boardOf(q);
			w.addString(h.linkFlag(q), false);
			w.addString(bk == null ? "" : bk.code, false);
			w.addString(bk == null ? "" : bk.name, true);
			w.addInt32(bk == null ? 0 : kf(bk.zdf(), 2));
		}
	}

	/** HQFSZH 走势综合: quote, order book, indexes, latest ticks, minute rows and company figures. */
	private static void fszh(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		int date = r.getInt();
		short freq = r.getShort();
		int time = r.getInt();
		int v = req.cmdVersion;
		Q q = h.find(market, code);
		if (q == null) {// 交易页的分时请求带交易所代码 (0 深圳A, 1 上海A)，不是行情市场
			q = h.need(0, code);
		}
		List<Day> days = h.minuteDays(q, date, freq);
		Day today = h.today(q);
		Book b = h.book(q);
		writeHead9(w, h, q);
		w.addInt32(days.isEmpty() ? h.lastTradingDay() : days.get(days.size() - 1).date);
		w.addShort((short) 0);
		h.writePrices(w, q, q.zrsp, q.jrkp, q.zgcj, q.zdcj, q.zjcj);
		w.addInt32(kf(BigDecimal.valueOf(maxVol(days)), 0));
		w.addInt32(kf(h.hsl(q), 2));
		w.addInt32(h.price(q, q.zd()));
		w.addInt32(kf(q.zdf(), 2));
		w.addInt32(kf(q.zf(), 2));
		w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
		w.addInt32(kf(q.amountWan(), 2));
		int[] ud = h.upDown(q);
		w.addShort((short) ud[0]);
		w.addShort((short) ud[1]);
		Q bk = h.boardOf(q);
		w.addString(bk == null ? "" : bk.code, false);
		w.addString(bk == null ? "" : bk.name, true);
		w.addInt32(bk == null ? 0 : kf(bk.zdf(), 2));
		w.addInt32(kf(BigDecimal.valueOf(today.buyVol), 0));
		w.addInt32(kf(BigDecimal.valueOf(today.sellVol), 0));
		w.addInt32(kf(h.lb(q), 2));
		w.addInt32(h.price(q, b.bid[0]));
		w.addInt32(h.price(q, b.ask[0]));
		w.addInt32(h.price(q, h.limUp(q)));
		w.addInt32(h.price(q, h.limDown(q)));
		w.addString(h.linkFlag(q), false);
		w.addByte((byte) (q.suspended() ? 1 : 0));
		writeBook(w, h, q, b);
		writeIndexes(w, h, q);
		int[] range = tickRange(today.n, (short) -1, (short) 10);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			w.addInt32(today.tickTime[i]);
			w.addByte(today.side[i]);
			w.addInt32(h.price(q, today.price[i]));
			w.addInt32(kf(BigDecimal.valueOf(today.vol[i]), 0));
		}
		List<int[]> rows = minuteRows(days, freq == 5 ? 0 : time);
		w.addShort((short) rows.size());
		for (int[] row : rows) {
			Day d = days.get(row[0]);
			int i = row[1];
			w.addInt32(d.time[i]);
			w.addInt32(h.price(q, d.price[i]));
			w.addInt32(kf(pct(d.price[i].subtract(d.yclose), d.yclose), 2));
			w.addInt32(kf(BigDecimal.valueOf(d.vol[i]), 0));
			w.addInt32(kf(wan(d.amt[i]), 2));
			w.addInt32(h.price(q, d.avg[i]));
			w.addString("", true);
			w.addInt32(kf(BigDecimal.valueOf(d.ccl[i]), 0));
			w.addInt32(kf(h.minuteLb(q, d, i), 2));
			if (v >= 3) {
				int[] n = h.minuteUpDown(q, d, i);
				w.addInt32(n[0]);
				w.addInt32(n[1]);
			}
		}
		BigDecimal eps = h.dec(q, "eps");
		BigDecimal bvps = h.dec(q, "bvps");
		BigDecimal zgb = h.dec(q, "zgb");
		w.addInt32(kf(eps, 3));
		w.addInt32(kf(eps, 3));
		w.addInt32(kf(bvps, 2));
		w.addInt32(kf(bvps.signum() == 0 ? BigDecimal.ZERO : pct(eps, bvps), 2));
		w.addInt32(0);
		w.addInt32(0);
		w.addInt32(0);
		w.addInt32(kf(eps.multiply(zgb), 2));
		w.addInt32(kf(bvps.multiply(zgb), 2));
		if (v >= 2) {
			w.addInt32(today.n == 0 ? 0 : kf(BigDecimal.valueOf(today.vol[today.n - 1]), 0));
			w.addInt32(kf(q.zjcj.multiply(zgb), 2));
			w.addInt32(0);
			w.addInt32(0);
			w.addInt32(0);
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(kf(h.syl(q), 2));
			w.addInt32(kf(h.dec(q, "ltgb"), 2));
		}
		if (v >= 4) {
			w.addString("", false);
		}
		if (v >= 6) {
			// The quote header marks a margin target with 84 ('T'); see the report.
			byte margin = (byte) ("1".equals(h.info(q).get("margin")) ? 84 : 0);
			w.addByte(margin);
			w.addByte(margin);
		}
	}

	/** HQKX K线: the bars only. */
	private static void kx(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		int date = r.getInt();
		short kxType = r.getShort();
		short count = r.getShort();
		Q q = h.need(market, code);
		writeHead9(w, h, q);
		w.addInt32(h.price(q, q.zrsp));
		writeBars(w, h, q, h.bars(q, kxType, date, count), false);
	}

	/** HQKXZH K线综合: quote, order book, latest ticks and the bars. */
	private static void kxzh(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		int date = r.getInt();
		short kxType = r.getShort();
		short count = r.getShort();
		Q q = h.need(market, code);
		List<Bar> bars = h.bars(q, kxType, date, count);
		writeKxHead(w, h, q, bars, false);
		writeBook(w, h, q, h.book(q));
		Day today = h.today(q);
		int[] range = tickRange(today.n, (short) -1, (short) 10);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			w.addInt32(today.tickTime[i]);
			w.addByte(today.side[i]);
			w.addInt32(h.price(q, today.price[i]));
			w.addInt32(kf(BigDecimal.valueOf(today.vol[i]), 0));
		}
		writeBars(w, h, q, bars, false);
	}

	/** HQLINK 关联行情: the securities linked to one (A/H share, index/futures). */
	private static void link(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		String code = req.body.getString().trim();
		Q q = h.need(market, code);
		List<Q> linked = h.linked(q);
		w.addShort((short) linked.size());
		for (Q l : linked) {
			w.addShort((short) l.market);
			w.addShort((short) l.type);
			w.addString(l.code, false);
			w.addString(l.name, true);
			w.addInt32(h.price(l, l.zrsp));
			w.addInt32(h.price(l, l.zjcj));
			w.addInt32(h.price(l, l.zd()));
			w.addInt32(kf(l.zdf(), 2));
		}
	}

	/** HQNewCodeList 代码表更新: every code of the market when the app's table is older, and removed codes. */
	private static void newCodeList(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		int since = req.body.getInt();
		int listDate = toInt(h.setting("codelist_date", String.valueOf(h.lastTradingDay())));
		List<Map<String, String>> removed = new ArrayList<Map<String, String>>();
		for (Map<String, String> d : h.st.table("hq_delisted")) {
			int date = toInt(d.get("date"));
			listDate = Math.max(listDate, date);
			if (date > since && marketMatch(market, toInt(d.get("market")))) {
				removed.add(d);
			}
		}
		List<Q> added = new ArrayList<Q>();
		if (since < listDate) {
			for (Q q : h.all()) {
				if (marketMatch(market, q.market)) {
					added.add(q);
				}
			}
		}
		w.addInt32(listDate);
		w.addShort((short) added.size());
		for (Q q : added) {
			w.addString(q.code, false);
			w.addString(q.name, true);
			w.addString(h.py(q), false);
			w.addShort((short) q.market);
			w.addShort((short) q.type);
		}
		w.addShort((short) removed.size());
		for (Map<String, String> d : removed) {
			w.addString(d.get("code"), false);
		}
	}

	/** HQPX 行情排序: the securities of a market and type (or of a board), sorted and paged. */
	private static void px(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		short type = r.getShort();
		byte sort = r.getByte();
		byte direct = r.getByte();
		short from = r.getShort();
		short count = r.getShort();
		String bkCode = r.getString().trim();
		List<Q> list = new ArrayList<Q>();
		if (!bkCode.isEmpty()) {
			Map<String, String> b = h.st.find("hq_boards", "code", bkCode);
			if (b != null) {
				for (Q m : h.board(b).members) {
					if (marketMatch(market, m.market)) {
						list.add(m);
					}
				}
			}
		} else {
			for (Q q : h.all()) {
				if (marketMatch(market, q.market) && typeMatch(type, q.type)) {
					list.add(q);
				}
			}
		}
		h.sort(list, sort, direct);
		List<Q> page = page(list, from, count);
		w.addShort((short) page.size());
		for (Q q : page) {
			Book b = h.book(q);
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.code, false);
			w.addString(q.name, true);
			h.writePrices(w, q, q.zrsp, q.jrkp, q.zgcj, q.zdcj, q.zjcj);
			w.addInt32(h.price(q, q.zd()));
			w.addInt32(kf(q.zdf(), 2));
			w.addInt32(kf(q.zf(), 2));
			w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
			w.addInt32(kf(q.amountWan(), 2));
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(kf(h.syl(q), 2));
			w.addInt32(kf(h.lb(q), 2));
			w.addInt32(h.price(q, b.bid[0]));
			w.addInt32(h.price(q, b.ask[0]));
			w.addByte((byte) (q.suspended() ? 1 : 0));
		}
		w.addShort((short) list.size());
	}

	/** HQPY 拼音检索: codes starting with the text, then pinyin initials starting with it, then names containing it. */
	private static void py(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		String text = req.body.getString().trim().toUpperCase();
		short count = req.body.getShort();
		int max = count <= 0 ? 20 : count;
		Set<Q> found = new LinkedHashSet<Q>();
		if (!text.isEmpty()) {
			for (int pass = 0; pass < 3; pass++) {
				for (Q q : h.all()) {
					if (!marketMatch(market, q.market)) {
						continue;
					}
					boolean match = pass == 0 ? q.code.toUpperCase().startsWith(text)
							: pass == 1 ? h.py(q).toUpperCase().startsWith(text) : q.name.contains(text);
					if (match) {
						found.add(q);
					}
				}
			}
		}
		List<Q> list = new ArrayList<Q>(found);
		list = list.subList(0, Math.min(max, list.size()));
		w.addShort((short) list.size());
		for (Q q : list) {
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.code, false);
			w.addString(q.name, true);
			w.addString(h.py(q), false);
		}
	}

	/** HQQHFB 期货分笔成交: ticks with the change of open interest and the trade's nature. */
	private static void qhfb(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		short from = r.getShort();
		short count = r.getShort();
		Q q = h.need(market, code);
		Day d = h.today(q);
		writeHead9(w, h, q);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(h.price(q, q.zjcj));
		int[] range = tickRange(d.n, from, count);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			writeFuturesTick(w, h, q, d, i);
		}
	}

	/** HQQHFSZH 期货走势综合: futures quote, order book, indexes, ticks and minute rows. */
	private static void qhfszh(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		int date = r.getInt();
		byte freq = r.getByte();
		int time = r.getInt();
		Q q = h.need(market, code);
		List<Day> days = h.minuteDays(q, date, freq);
		Day today = h.today(q);
		writeHead9(w, h, q);
		w.addInt32(days.isEmpty() ? h.lastTradingDay() : days.get(days.size() - 1).date);
		w.addShort((short) 0);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(today.lastTime());
		w.addInt32(h.price(q, q.jrkp));
		w.addInt32(h.price(q, q.zgcj));
		w.addInt32(h.price(q, q.zdcj));
		w.addInt32(h.price(q, q.zjcj));
		w.addInt32(kf(BigDecimal.valueOf(maxVol(days)), 0));
		writeFuturesQuoteTail(w, h, q, today);
		writeBook(w, h, q, h.book(q));
		writeIndexes(w, h, q);
		int[] range = tickRange(today.n, (short) -1, (short) 10);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			writeFuturesTick(w, h, q, today, i);
		}
		List<int[]> rows = minuteRows(days, freq == 5 ? 0 : time);
		w.addShort((short) rows.size());
		for (int[] row : rows) {
			Day d = days.get(row[0]);
			int i = row[1];
			w.addInt32(d.time[i]);
			w.addInt32(h.price(q, d.price[i]));
			w.addInt32(kf(pct(d.price[i].subtract(d.yclose), d.yclose), 2));
			w.addInt32(kf(BigDecimal.valueOf(d.vol[i]), 0));
			w.addInt32(kf(wan(d.amt[i]), 2));
			w.addInt32(h.price(q, d.avg[i]));
			w.addString("", true);
			w.addInt32(kf(BigDecimal.valueOf(d.ccl[i]), 0));
			w.addInt32(kf(h.minuteLb(q, d, i), 2));
		}
	}

	/** HQQHKXZH 期货K线综合: futures quote, order book, indexes, ticks and bars with open interest. */
	private static void qhkxzh(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		String code = r.getString(9).trim();
		int date = r.getInt();
		short kxType = r.getShort();
		short count = r.getShort();
		Q q = h.need(market, code);
		List<Bar> bars = h.bars(q, kxType, date, count);
		writeKxHead(w, h, q, bars, true);
		writeBook(w, h, q, h.book(q));
		writeIndexes(w, h, q);
		Day today = h.today(q);
		int[] range = tickRange(today.n, (short) -1, (short) 10);
		w.addShort((short) (range[1] - range[0]));
		for (int i = range[0]; i < range[1]; i++) {
			writeFuturesTick(w, h, q, today, i);
		}
		writeBars(w, h, q, bars, true);
	}

	/** HQQHPX 期货行情排序: futures contracts of a market and type, sorted and paged. */
	private static void qhpx(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short market = r.getShort();
		short type = r.getShort();
		byte sort = r.getByte();
		byte direct = r.getByte();
		short from = r.getShort();
		short count = r.getShort();
		List<Q> list = new ArrayList<Q>();
		for (Q q : h.all()) {
			if (marketMatch(market, q.market) && typeMatch(type, q.type)) {
				list.add(q);
			}
		}
		h.sort(list, sort, direct);
		List<Q> page = page(list, from, count);
		w.addShort((short) page.size());
		for (Q q : page) {
			Book b = h.book(q);
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.code, false);
			w.addString(q.name, true);
			h.writePrices(w, q, q.zrsp, q.jrkp, q.zgcj, q.zdcj, q.zjcj);
			w.addInt32(h.price(q, q.zd()));
			w.addInt32(kf(q.zdf(), 2));
			w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
			w.addInt32(kf(q.amountWan(), 2));
			w.addInt32(h.price(q, h.vwap(q)));
			w.addInt32(kf(BigDecimal.valueOf(h.ccl(q)), 0));
			w.addInt32(kf(BigDecimal.valueOf(h.cc(q)), 0));
			w.addInt32(h.price(q, b.bid[0]));
			w.addInt32(h.price(q, b.ask[0]));
			w.addByte((byte) (q.suspended() ? 1 : 0));
		}
		w.addShort((short) list.size());
	}

	/** HQZHPM 综合排名: the top entries of each of the 9 lists for a market and type. */
	private static void zhpm(Hq h, BrokerServer.Request req, RequestCoder w) {
		short market = req.body.getShort();
		short type = req.body.getShort();
		short count = req.body.getShort();
		int n = count <= 0 ? 5 : count;
		List<Q> pool = new ArrayList<Q>();
		for (Q q : h.all()) {
			if (marketMatch(market, q.market) && typeMatch(type, q.type) && !q.suspended()) {
				pool.add(q);
			}
		}
		List<Object[]> out = new ArrayList<Object[]>();
		for (int list = 0; list <= 8; list++) {
			final int l = list;
			List<Q> sorted = new ArrayList<Q>(pool);
			Comparator<Q> c = Comparator.comparing((Q q) -> zhpmValue(h, q, l));
			boolean descending = l == 0 || l == 2 || l == 3 || l == 5 || l == 6 || l == 8;
			sorted.sort(descending ? c.reversed() : c);
			for (Q q : sorted.subList(0, Math.min(n, sorted.size()))) {
				out.add(new Object[] { l, q });
			}
		}
		w.addShort((short) out.size());
		for (Object[] e : out) {
			int l = (Integer) e[0];
			Q q = (Q) e[1];
			w.addByte((byte) l);
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.code, false);
			w.addString(q.name, true);
			w.addInt32(h.price(q, q.zjcj));
			w.addInt32(l == 8 ? kf(q.amountWan(), 2) : kf(zhpmValue(h, q, l), 2));
		}
	}

	/** The value a ranking list is ordered by: 0/1 change, 2 amplitude, 3/4 five-minute change, 5 volume ratio, 6/7 order imbalance, 8 amount. */
	private static BigDecimal zhpmValue(Hq h, Q q, int list) {
		switch (list) {
		case 0:
		case 1:
			return q.zdf();
		case 2:
			return q.zf();
		case 3:
		case 4:
			return h.fiveMinute(q);
		case 5:
			return h.lb(q);
		case 6:
		case 7:
			return h.book(q).weibi();
		default:
			return q.amount;
		}
	}

	/** HQZX 自选查询: the requested codes' quotes, in request order unless a sort field is given. */
	private static void zx(Hq h, BrokerServer.Request req, RequestCoder w) {
		ResponseDecoder r = req.body;
		short count = r.getShort();
		String codes = r.getString();
		byte sort = r.getByte();
		byte direct = r.getByte();
		short from = r.getShort();
		String markets = r.getString();
		String[] cs = codes.split(",");
		String[] ms = markets.split(",");
		List<Q> list = new ArrayList<Q>();
		for (int i = 0; i < cs.length; i++) {
			String code = cs[i].trim();
			if (code.isEmpty()) {
				continue;
			}
			int market = ms.length == cs.length ? toInt(ms[i].trim()) : -1;
			Q q = h.find(market == 0 ? -1 : market, code);
			if (q != null) {
				list.add(q);
			}
		}
		h.sort(list, sort, direct);
		List<Q> page = page(list, from, count <= 0 ? (short) list.size() : count);
		w.addShort((short) page.size());
		for (Q q : page) {
			Book b = h.book(q);
			Day today = h.today(q);
			w.addShort((short) q.market);
			w.addShort((short) q.type);
			w.addString(q.name, true);
			w.addString(q.code, false);
			w.addInt32(h.price(q, q.zrsp));
			w.addInt32(today.lastTime());
			w.addInt32(h.price(q, q.jrkp));
			w.addInt32(h.price(q, q.zgcj));
			w.addInt32(h.price(q, q.zdcj));
			w.addInt32(h.price(q, q.zjcj));
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(h.price(q, q.zd()));
			w.addInt32(kf(q.zdf(), 2));
			w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
			w.addInt32(kf(q.amountWan(), 2));
			w.addInt32(h.price(q, h.vwap(q)));
			w.addInt32(kf(BigDecimal.valueOf(h.ccl(q)), 0));
			w.addInt32(h.price(q, h.limUp(q)));
			w.addInt32(h.price(q, h.limDown(q)));
			for (int i = 0; i < 5; i++) {
				w.addInt32(h.price(q, b.ask[i]));
				w.addInt32(h.price(q, b.bid[i]));
				w.addInt32(kf(BigDecimal.valueOf(b.askVol[i]), 0));
				w.addInt32(kf(BigDecimal.valueOf(b.bidVol[i]), 0));
			}
			w.addInt32(kf(BigDecimal.valueOf(today.buyVol), 0));
			Q bk = h.boardOf(q);
			w.addString(bk == null ? "" : bk.name, true);
			w.addString(bk == null ? "" : bk.code, false);
			w.addInt32(bk == null ? 0 : kf(bk.zdf(), 2));
			w.addInt32(kf(h.lb(q), 2));
			w.addString(h.linkFlag(q), false);
			w.addByte((byte) (q.suspended() ? 1 : 0));
			w.addInt32(kf(h.fiveMinute(q), 2));
			w.addInt32(0);
			w.addInt32(kf(h.syl(q), 2));
			w.addInt32(0);
			w.addString("", false);
			w.addInt32(h.price(q, b.bid[0]));
			w.addInt32(h.price(q, b.ask[0]));
			w.addInt32(kf(h.hsl(q), 2));
		}
	}

	// ------------------------------------------------------------------------------------------
	// Shared reply blocks
	// ------------------------------------------------------------------------------------------

	/** market, type, 9-byte code, 26-unit name: the head of the single-security replies. */
	private static void writeHead9(RequestCoder w, Hq h, Q q) {
		w.addShort((short) q.market);
		w.addShort((short) q.type);
		w.addString(q.code, 9);
		uni26(w, q.name);
	}

	/** The five-level block (count, then bid price, bid volume, ask price, ask volume per level). */
	private static void writeBook(RequestCoder w, Hq h, Q q, Book b) {
		int levels = b.empty() ? 0 : 5;
		w.addShort((short) levels);
		for (int i = 0; i < levels; i++) {
			w.addInt32(h.price(q, b.bid[i]));
			w.addInt32(kf(BigDecimal.valueOf(b.bidVol[i]), 0));
			w.addInt32(h.price(q, b.ask[i]));
			w.addInt32(kf(BigDecimal.valueOf(b.askVol[i]), 0));
		}
	}

	/** The index block: code, name, price, change rate, previous close of the indexes that go with q. */
	private static void writeIndexes(RequestCoder w, Hq h, Q q) {
		List<Q> zs = h.indexesFor(q);
		w.addShort((short) zs.size());
		for (Q z : zs) {
			w.addString(z.code, false);
			w.addString(z.name, true);
			w.addInt32(h.price(z, z.zjcj));
			w.addInt32(kf(z.zdf(), 2));
			w.addInt32(h.price(z, z.zrsp));
		}
	}

	/** From the change on (zd zdf zf cjss cjje cjjj ccl cc wb wc lb buyp selp limup limdown linkflag suspended). */
	private static void writeFuturesQuoteTail(RequestCoder w, Hq h, Q q, Day today) {
		Book b = h.book(q);
		w.addInt32(kf(h.hsl(q), 2));
		w.addInt32(h.price(q, q.zd()));
		w.addInt32(kf(q.zdf(), 2));
		w.addInt32(kf(q.zf(), 2));
		w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
		w.addInt32(kf(q.amountWan(), 2));
		w.addInt32(h.price(q, h.vwap(q)));
		w.addInt32(kf(BigDecimal.valueOf(h.ccl(q)), 0));
		w.addInt32(kf(BigDecimal.valueOf(h.cc(q)), 0));
		w.addInt32(kf(BigDecimal.valueOf(today.buyVol), 0));
		w.addInt32(kf(BigDecimal.valueOf(today.sellVol), 0));
		w.addInt32(kf(h.lb(q), 2));
		w.addInt32(h.price(q, b.bid[0]));
		w.addInt32(h.price(q, b.ask[0]));
		w.addInt32(h.price(q, h.limUp(q)));
		w.addInt32(h.price(q, h.limDown(q)));
		w.addString(h.linkFlag(q), false);
		w.addByte((byte) (q.suspended() ? 1 : 0));
	}

	/**
	 * A futures tick: time, side, price, volume, change of open interest, nature (1 多开 long open,
	 * 2 空开 short open, 3 多平 long close, 4 空平 short close, 5 多换 and 6 空换 turnover).
	 */
	private static void writeFuturesTick(RequestCoder w, Hq h, Q q, Day d, int i) {
		long cc = d.ccl[i] - (i == 0 ? h.zrccl(q) : d.ccl[i - 1]);
		boolean up = d.side[i] == 1;
		byte nature = (byte) (cc > 0 ? (up ? 1 : 2) : cc < 0 ? (up ? 4 : 3) : (up ? 5 : 6));
		w.addInt32(d.tickTime[i]);
		w.addByte(d.side[i]);
		w.addInt32(h.price(q, d.price[i]));
		w.addInt32(kf(BigDecimal.valueOf(d.vol[i]), 0));
		w.addInt32(kf(BigDecimal.valueOf(cc), 0));
		w.addByte(nature);
	}

	/** The quote head of HQKXZH / HQQHKXZH, up to and including the highest and lowest bar price. */
	private static void writeKxHead(RequestCoder w, Hq h, Q q, List<Bar> bars, boolean futures) {
		Day today = h.today(q);
		Book b = h.book(q);
		writeHead9(w, h, q);
		w.addInt32(h.price(q, q.zrsp));
		w.addInt32(today.lastTime());
		w.addInt32(h.price(q, q.jrkp));
		w.addInt32(h.price(q, q.zgcj));
		w.addInt32(h.price(q, q.zdcj));
		w.addInt32(h.price(q, q.zjcj));
		w.addInt32(kf(BigDecimal.valueOf(today.maxVol), 0));
		if (futures) {
			writeFuturesQuoteTail(w, h, q, today);
		} else {
			w.addInt32(kf(h.hsl(q), 2));
			w.addInt32(h.price(q, q.zd()));
			w.addInt32(kf(q.zdf(), 2));
			w.addInt32(kf(q.zf(), 2));
			w.addInt32(kf(BigDecimal.valueOf(q.hands()), 0));
			w.addInt32(kf(q.amountWan(), 2));
			w.addInt32(kf(BigDecimal.valueOf(today.buyVol), 0));
			w.addInt32(kf(BigDecimal.valueOf(today.sellVol), 0));
			w.addInt32(kf(h.lb(q), 2));
			w.addInt32(h.price(q, b.bid[0]));
			w.addInt32(h.price(q, b.ask[0]));
			w.addInt32(h.price(q, h.limUp(q)));
			w.addInt32(h.price(q, h.limDown(q)));
			w.addString(h.linkFlag(q), false);
			w.addByte((byte) (q.suspended() ? 1 : 0));
		}
		BigDecimal max = null;
		BigDecimal min = null;
		for (Bar bar : bars) {
			max = max == null || bar.high.compareTo(max) > 0 ? bar.high : max;
			min = min == null || bar.low.compareTo(min) < 0 ? bar.low : min;
		}
		w.addInt32(h.price(q, max));
		w.addInt32(h.price(q, min));
	}

	/** The K-line block: count, then per bar the fields of the K-line records (with open interest for futures). */
	private static void writeBars(RequestCoder w, Hq h, Q q, List<Bar> bars, boolean futures) {
		w.addShort((short) bars.size());
		for (Bar b : bars) {
			BigDecimal turnover = h.turnover(q, b.hands);
			w.addInt32(b.date);
			w.addInt32(h.price(q, b.yclose));
			w.addInt32(h.price(q, b.open));
			w.addInt32(h.price(q, b.high));
			w.addInt32(h.price(q, b.low));
			w.addInt32(h.price(q, b.close));
			w.addInt32(kf(pct(b.close.subtract(b.yclose), b.yclose), 2));
			w.addInt32(kf(wan(b.amount), 2));
			w.addInt32(kf(BigDecimal.valueOf(b.hands), 0));
			if (futures) {
				w.addInt32(kf(BigDecimal.valueOf(b.ccl), 0));
			}
			w.addInt32(kf(turnover, 2));
			w.addInt32(kf(h.pe(q, b.close), 2));
			w.addInt32(h.price(q, b.ma[0]));
			w.addInt32(h.price(q, b.ma[1]));
			w.addInt32(h.price(q, b.ma[2]));
			w.addInt32(kf(b.volMa[0], 0));
			w.addInt32(kf(b.volMa[1], 0));
			w.addInt32(kf(b.volMa[2], 0));
			w.addString("", true);
			w.addInt32(kf(turnover, 2));
			w.addByte((byte) 0);
			w.addInt32(h.price(q, b.close.subtract(b.yclose)));
		}
	}

	// ------------------------------------------------------------------------------------------
	// Small helpers
	// ------------------------------------------------------------------------------------------

	/** A value as the app's packed KFloat with at most dec decimals, fewer when the mantissa would not fit. */
	static int kf(BigDecimal v, int dec) {
		if (v == null || v.signum() == 0) {
			return 0;
		}
		BigDecimal x = v.setScale(Math.min(7, dec), RoundingMode.HALF_UP);
		while (x.unscaledValue().abs().longValue() > MAX_MANTISSA && x.scale() > 0) {
			x = x.setScale(x.scale() - 1, RoundingMode.HALF_UP);
		}
		long m = x.unscaledValue().longValue();
		m = Math.max(-MAX_MANTISSA, Math.min(MAX_MANTISSA, m));
		return (int) ((m << 3) | x.scale());
	}

	/** A 26-unit fixed UTF-16 field. */
	private static void uni26(RequestCoder w, String s) {
		for (int i = 0; i < 26; i++) {
			w.addShort((short) (i < s.length() ? s.charAt(i) : 0));
		}
	}

	static BigDecimal pct(BigDecimal part, BigDecimal whole) {
		if (whole == null || whole.signum() == 0 || part == null) {
			return BigDecimal.ZERO;
		}
		return part.multiply(HUNDRED).divide(whole, 4, RoundingMode.HALF_UP);
	}

	static BigDecimal wan(BigDecimal yuan) {
		return yuan.divide(WAN, 4, RoundingMode.HALF_UP);
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static BigDecimal toDec(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (RuntimeException e) {
			return BigDecimal.ZERO;
		}
	}

	static boolean isFuturesMarket(int m) {
		return m == 17 || m == 18 || m == 20 || m == 24 || m == 31;
	}

	/** Whether a record of market row answers a request for market req (see the file comment). */
	static boolean marketMatch(int req, int row) {
		if (req <= 0 || req == row) {
			return true;
		}
		if (req == 3) {
			return row == 1 || row == 2;
		}
		return req == 31 && isFuturesMarket(row);
	}

	/** Whether a record of type row answers a request for type req (see the file comment). */
	static boolean typeMatch(int req, int row) {
		if (req <= 0 || req == row) {
			return true;
		}
		if ((req & 0xFF) != 0) {
			return (req & row & 0xFF) != 0;
		}
		return (req & row) != 0;
	}

	/** The page [from, from + count) of a list; a count of 0 or less is 20. */
	static <T> List<T> page(List<T> list, int from, int count) {
		int start = Math.max(0, Math.min(from, list.size()));
		int n = count <= 0 ? 20 : count;
		return new ArrayList<T>(list.subList(start, Math.min(list.size(), start + n)));
	}

	/** The tick index range [start, end): from -1 is the latest count ticks; a count of 0 or less is all. */
	static int[] tickRange(int n, short from, short count) {
		int c = count <= 0 ? n : Math.min(count, n);
		int start = from < 0 ? n - c : Math.min(from, n);
		return new int[] { start, Math.min(n, start + c) };
	}

	/** (day index, minute index) of the minute rows after the minute of day afterMinute. */
	static List<int[]> minuteRows(List<Day> days, int afterMinute) {
		List<int[]> rows = new ArrayList<int[]>();
		for (int d = 0; d < days.size(); d++) {
			Day day = days.get(d);
			for (int i = 0; i < day.n; i++) {
				int t = day.time[i];
				if (afterMinute <= 0 || (t / 100) * 60 + t % 100 > afterMinute) {
					rows.add(new int[] { d, i });
				}
			}
		}
		return rows;
	}

	static long maxVol(List<Day> days) {
		long m = 0;
		for (Day d : days) {
			m = Math.max(m, d.maxVol);
		}
		return m;
	}

	// ------------------------------------------------------------------------------------------
	// The data model
	// ------------------------------------------------------------------------------------------

	/** One security, or a board computed from its members. */
	static final class Q {
		int market;
		int type;
		String code;
		String name;
		BigDecimal zrsp, jrkp, zgcj, zdcj, zjcj;
		/** shares (contracts for futures) and yuan */
		long volume;
		BigDecimal amount;
		BigDecimal tick;
		int dec;
		int lot;
		/** the key of the quote row (market:code) even when the code shown is an alias */
		String key;
		/** where this security starts in the fixed history patterns (from its code, so each differs) */
		int phase;
		List<Q> members;
		Day today;
		Book book;

		boolean index() {
			return (type & 0x10) != 0 || (type & 0x40) != 0;
		}

		boolean futures() {
			return isFuturesMarket(market);
		}

		boolean hk() {
			return market == 32 || market == 33;
		}

		boolean suspended() {
			return members == null && volume == 0;
		}

		long hands() {
			return volume / lot;
		}

		BigDecimal amountWan() {
			return wan(amount);
		}

		BigDecimal zd() {
			return suspended() ? BigDecimal.ZERO : zjcj.subtract(zrsp);
		}

		BigDecimal zdf() {
			return pct(zd(), zrsp);
		}

		BigDecimal zf() {
			return suspended() ? BigDecimal.ZERO : pct(zgcj.subtract(zdcj), zrsp);
		}

		Q copy(String newCode) {
			Q c = new Q();
			c.market = market;
			c.type = type;
			c.code = newCode;
			c.name = name;
			c.zrsp = zrsp;
			c.jrkp = jrkp;
			c.zgcj = zgcj;
			c.zdcj = zdcj;
			c.zjcj = zjcj;
			c.volume = volume;
			c.amount = amount;
			c.tick = tick;
			c.dec = dec;
			c.lot = lot;
			c.key = key;
			c.phase = phase;
			c.members = members;
			return c;
		}
	}

	/** A day's minute series (also the ticks: one per minute). */
	static final class Day {
		int date;
		int n;
		BigDecimal yclose;
		int[] time = new int[0];
		BigDecimal[] price = new BigDecimal[0];
		BigDecimal[] avg = new BigDecimal[0];
		BigDecimal[] amt = new BigDecimal[0];
		long[] vol = new long[0];
		long[] ccl = new long[0];
		byte[] side = new byte[0];
		int[] tickTime = new int[0];
		long maxVol;
		long buyVol;
		long sellVol;

		/** The time of the last trade HHMMSS, 0 without trades. */
		int lastTime() {
			return n == 0 ? 0 : time[n - 1] * 100;
		}
	}

	/** The five bid and ask levels. */
	static final class Book {
		BigDecimal[] bid = new BigDecimal[5];
		BigDecimal[] ask = new BigDecimal[5];
		long[] bidVol = new long[5];
		long[] askVol = new long[5];

		boolean empty() {
			return bid[0] == null && ask[0] == null;
		}

		/** 委比: (bid volume - ask volume) / (bid volume + ask volume) * 100. */
		BigDecimal weibi() {
			long b = Arrays.stream(bidVol).sum();
			long a = Arrays.stream(askVol).sum();
			return b + a == 0 ? BigDecimal.ZERO : pct(BigDecimal.valueOf(b - a), BigDecimal.valueOf(b + a));
		}
	}

	/** One K-line bar. */
	static final class Bar {
		int date;
		BigDecimal yclose, open, high, low, close;
		long hands;
		BigDecimal amount;
		long ccl;
		BigDecimal[] ma = new BigDecimal[3];
		BigDecimal[] volMa = new BigDecimal[3];
	}

	/** The quote data of one request: the tables of the state seen as securities. */
	static final class Hq {
		final State st;
		final int main;
		private List<Q> all;
		private final Map<String, Q> boards = new HashMap<String, Q>();

		Hq(State st, int main) {
			this.st = st;
			this.main = main;
		}

		/** Every quote row, in table order. */
		List<Q> all() {
			if (all == null) {
				all = new ArrayList<Q>();
				for (Map<String, String> row : st.table("quotes")) {
					all.add(fromRow(row));
				}
			}
			return all;
		}

		Q fromRow(Map<String, String> row) {
			Q q = new Q();
			q.market = toInt(row.get("market"));
			q.type = toInt(row.get("type"));
			q.code = row.get("code");
			q.key = q.market + ":" + q.code;
			q.phase = phaseOf(q.code);
			q.name = row.get("name") == null ? "" : row.get("name");
			q.zrsp = toDec(row.get("zrsp"));
			q.zjcj = toDec(row.get("zjcj")).signum() > 0 ? toDec(row.get("zjcj")) : q.zrsp;
			q.jrkp = toDec(row.get("jrkp")).signum() > 0 ? toDec(row.get("jrkp")) : q.zjcj;
			// A quote another family moved (a fill) may lie outside the stored high and low.
			q.zgcj = toDec(row.get("zgcj")).max(q.zjcj).max(q.jrkp);
			BigDecimal low = toDec(row.get("zdcj"));
			q.zdcj = (low.signum() > 0 ? low : q.zjcj).min(q.zjcj).min(q.jrkp);
			try {
				q.volume = Long.parseLong(row.get("cjsl").trim());
			} catch (RuntimeException e) {
				q.volume = 0;
			}
			q.amount = toDec(row.get("cjje"));
			q.lot = q.futures() ? 1 : 100;
			Map<String, String> f = futuresRow(q);
			if (f != null) {
				q.tick = toDec(f.get("tick"));
			} else if (q.hk() && !q.index()) {
				q.tick = hkTick(q.zjcj);
			} else {
				q.tick = new BigDecimal("0.01");
			}
			q.dec = Math.max(q.tick.stripTrailingZeros().scale(), 0);
			for (BigDecimal p : new BigDecimal[] { q.zrsp, q.jrkp, q.zgcj, q.zdcj, q.zjcj }) {
				q.dec = Math.max(q.dec, p.scale());
			}
			q.dec = Math.min(q.dec, 4);
			return q;
		}

		/** A fixed offset into the history patterns: the sum of the code's characters. */
		static int phaseOf(String code) {
			int s = 0;
			for (char c : code.toCharArray()) {
				s += c;
			}
			return s;
		}

		/** The HK spread table. */
		static BigDecimal hkTick(BigDecimal p) {
			double[][] table = { { 0.25, 0.001 }, { 0.5, 0.005 }, { 10, 0.01 }, { 20, 0.02 }, { 100, 0.05 }, { 200, 0.1 },
					{ 500, 0.2 }, { 1000, 0.5 }, { 2000, 1 }, { 5000, 2 } };
			for (double[] t : table) {
				if (p.doubleValue() < t[0]) {
					return BigDecimal.valueOf(t[1]);
				}
			}
			return BigDecimal.valueOf(5);
		}

		/** A board as a security: index 1000 at the previous close, moved by its members' mean change. */
		Q board(Map<String, String> b) {
			Q q = boards.get(b.get("code"));
			if (q != null) {
				return q;
			}
			q = new Q();
			q.market = 3;
			q.type = 64;
			q.code = b.get("code");
			q.key = "board:" + q.code;
			q.phase = phaseOf(q.code);
			q.name = b.get("name");
			q.members = new ArrayList<Q>();
			for (String m : b.get("members").split(",")) {
				String[] mc = m.trim().split(":");
				Q member = mc.length == 2 ? find(toInt(mc[0]), mc[1]) : null;
				if (member != null) {
					q.members.add(member);
				}
			}
			BigDecimal base = BigDecimal.valueOf(1000);
			BigDecimal[] sums = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
			q.amount = BigDecimal.ZERO;
			for (Q m : q.members) {
				sums[0] = sums[0].add(ratio(m.jrkp, m.zrsp));
				sums[1] = sums[1].add(ratio(m.zgcj, m.zrsp));
				sums[2] = sums[2].add(ratio(m.zdcj, m.zrsp));
				sums[3] = sums[3].add(ratio(m.zjcj, m.zrsp));
				q.volume += m.volume;
				q.amount = q.amount.add(m.amount);
			}
			int n = Math.max(1, q.members.size());
			q.zrsp = base.setScale(2);
			q.jrkp = sums[0].multiply(base).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
			q.zgcj = sums[1].multiply(base).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
			q.zdcj = sums[2].multiply(base).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
			q.zjcj = sums[3].multiply(base).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
			if (q.members.isEmpty()) {
				q.jrkp = q.zgcj = q.zdcj = q.zjcj = q.zrsp;
			}
			q.zgcj = q.zgcj.max(q.zjcj).max(q.jrkp);
			q.zdcj = q.zdcj.min(q.zjcj).min(q.jrkp);
			q.tick = new BigDecimal("0.01");
			q.dec = 2;
			q.lot = 100;
			boards.put(q.code, q);
			return q;
		}

		private static BigDecimal ratio(BigDecimal a, BigDecimal b) {
			return b.signum() == 0 ? BigDecimal.ONE : a.divide(b, 8, RoundingMode.HALF_UP);
		}

		/**
		 * The security a request names. Without a market (-1 or 0) or with a market group (3, 31 futures)
		 * several rows may carry the code: stocks before indexes, and on main function 40 HK Stock
		 * Connect (33) first, then HK (32); otherwise Shanghai, Shenzhen, NEEQ, futures, HK, HK
		 * Connect. A code found nowhere may be an alias ([hq_alias]) or a board. Null when unknown.
		 */
		Q find(int market, String code) {
			List<Integer> order = main == 40 ? Arrays.asList(33, 32, 2, 1, 4, 24) : Arrays.asList(2, 1, 4, 24, 32, 33);
			Q best = null;
			int bestRank = Integer.MAX_VALUE;
			for (Q q : all()) {
				if (!q.code.equalsIgnoreCase(code) || !marketMatch(market, q.market)) {
					continue;
				}
				int pos = order.indexOf(q.market);
				int rank = (q.index() ? 100 : 0) + (pos < 0 ? 50 : pos);
				if (market == q.market) {
					rank = -1;
				}
				if (rank < bestRank) {
					best = q;
					bestRank = rank;
				}
			}
			if (best != null) {
				return best;
			}
			for (Map<String, String> a : st.table("hq_alias")) {
				if (code.equals(a.get("alias")) && (market <= 0 || market == 3 || marketMatch(market, toInt(a.get("market"))))) {
					Q target = find(toInt(a.get("market")), a.get("code"));
					return target == null ? null : target.copy(code);
				}
			}
			Map<String, String> b = st.find("hq_boards", "code", code);
			return b == null ? null : board(b);
		}

		Q need(int market, String code) {
			Q q = find(market, code);
			if (q == null) {
				throw new BrokerServer.Refusal(-201, "无此证券代码: " + code);
			}
			return q;
		}

		Map<String, String> futuresRow(Q q) {
			return st.find("hq_futures", "market", String.valueOf(q.market), "code", q.key.substring(q.key.indexOf(':') + 1));
		}

		/** The [hq_info] row of q (an HK row may borrow the other HK market's), or an empty row. */
		Map<String, String> info(Q q) {
			if (q.members != null) {
				return new HashMap<String, String>();
			}
			String code = q.key.substring(q.key.indexOf(':') + 1);
			Map<String, String> r = st.find("hq_info", "market", String.valueOf(q.market), "code", code);
			if (r == null && q.hk()) {
				r = st.find("hq_info", "market", q.market == 32 ? "33" : "32", "code", code);
			}
			return r == null ? new HashMap<String, String>() : r;
		}

		BigDecimal dec(Q q, String column) {
			String v = info(q).get(column);
			return v == null ? BigDecimal.ZERO : toDec(v);
		}

		String py(Q q) {
			String p = info(q).get("py");
			return p == null || p.isEmpty() ? q.code : p;
		}

		String setting(String key, String dflt) {
			Map<String, String> r = st.find("hq_settings", "key", key);
			return r == null ? dflt : r.get("value");
		}

		int price(Q q, BigDecimal v) {
			return kf(v, q.dec);
		}

		void writePrices(RequestCoder w, Q q, BigDecimal... prices) {
			for (BigDecimal p : prices) {
				w.addInt32(price(q, p));
			}
		}

		/** Total shares in 10 000 shares (a board: its members' sum). */
		BigDecimal zgb(Q q) {
			if (q.members == null) {
				return dec(q, "zgb");
			}
			BigDecimal s = BigDecimal.ZERO;
			for (Q m : q.members) {
				s = s.add(dec(m, "zgb"));
			}
			return s;
		}

		/** Turnover rate of a volume in hands against the float shares (a board: its members'). */
		BigDecimal turnover(Q q, long hands) {
			BigDecimal ltgb = BigDecimal.ZERO;
			if (q.members == null) {
				ltgb = dec(q, "ltgb");
			} else {
				for (Q m : q.members) {
					ltgb = ltgb.add(dec(m, "ltgb"));
				}
			}
			if (ltgb.signum() == 0) {
				return BigDecimal.ZERO;
			}
			return pct(BigDecimal.valueOf(hands * q.lot), ltgb.multiply(WAN));
		}

		BigDecimal hsl(Q q) {
			return turnover(q, q.hands());
		}

		/** Price / earnings at price p (a board: market value / earnings of its members). */
		BigDecimal pe(Q q, BigDecimal p) {
			if (q.members == null) {
				BigDecimal eps = dec(q, "eps");
				return eps.signum() <= 0 ? BigDecimal.ZERO : p.divide(eps, 2, RoundingMode.HALF_UP);
			}
			BigDecimal value = BigDecimal.ZERO;
			BigDecimal earnings = BigDecimal.ZERO;
			for (Q m : q.members) {
				value = value.add(m.zjcj.multiply(dec(m, "zgb")));
				earnings = earnings.add(dec(m, "eps").multiply(dec(m, "zgb")));
			}
			return earnings.signum() <= 0 ? BigDecimal.ZERO : value.divide(earnings, 2, RoundingMode.HALF_UP);
		}

		BigDecimal syl(Q q) {
			return pe(q, q.zjcj);
		}

		/** A board's share of the A-share amount, percent. */
		BigDecimal scb(Q q) {
			BigDecimal total = BigDecimal.ZERO;
			for (Q a : all()) {
				if ((a.market == 1 || a.market == 2) && !a.index()) {
					total = total.add(a.amount);
				}
			}
			return pct(q.amount, total);
		}

		/** A board's change weighted by its members' total shares. */
		BigDecimal qzdf(Q q) {
			BigDecimal s = BigDecimal.ZERO;
			BigDecimal w = BigDecimal.ZERO;
			for (Q m : q.members) {
				BigDecimal zgb = dec(m, "zgb");
				s = s.add(m.zdf().multiply(zgb));
				w = w.add(zgb);
			}
			return w.signum() == 0 ? q.zdf() : s.divide(w, 2, RoundingMode.HALF_UP);
		}

		/** H share premium: A price / (H price in yuan) - 1, percent. */
		BigDecimal premium(Q a, Q hq) {
			BigDecimal rate = toDec(setting("hkd_cny", "1"));
			BigDecimal hYuan = hq.zjcj.multiply(rate);
			return hYuan.signum() == 0 ? BigDecimal.ZERO : pct(a.zjcj.subtract(hYuan), hYuan);
		}

		/** Price limits: 10% for A shares (5% "ST", 20% 300xxx/688xxx), 30% NEEQ, 10% futures; none for indexes and HK. */
		BigDecimal limit(Q q, int sign) {
			if (q.index() || q.hk() || q.members != null) {
				return null;
			}
			BigDecimal rate;
			if (q.market == 4) {
				rate = new BigDecimal("0.30");
			} else if (q.name.contains("ST")) {
				rate = new BigDecimal("0.05");
			} else if (q.code.startsWith("300") || q.code.startsWith("688")) {
				rate = new BigDecimal("0.20");
			} else {
				rate = new BigDecimal("0.10");
			}
			BigDecimal v = q.zrsp.multiply(BigDecimal.ONE.add(rate.multiply(BigDecimal.valueOf(sign))));
			return roundTick(q, v, sign > 0 ? RoundingMode.DOWN : RoundingMode.UP);
		}

		BigDecimal limUp(Q q) {
			return limit(q, 1);
		}

		BigDecimal limDown(Q q) {
			return limit(q, -1);
		}

		static BigDecimal roundTick(Q q, BigDecimal v, RoundingMode mode) {
			return v.divide(q.tick, 0, mode).multiply(q.tick).setScale(q.dec, RoundingMode.HALF_UP);
		}

		/** The five levels around the latest price, one price tick apart, volumes leaning with the day's change. */
		Book book(Q q) {
			if (q.book != null) {
				return q.book;
			}
			Book b = new Book();
			q.book = b;
			if (q.suspended() || q.index() || q.members != null) {
				return b;
			}
			BigDecimal up = limUp(q);
			BigDecimal down = limDown(q);
			long unit = Math.max(1, q.hands() / 2000);
			int lean = q.zdf().multiply(BigDecimal.valueOf(5)).intValue();
			for (int i = 0; i < 5; i++) {
				BigDecimal bid = q.zjcj.subtract(q.tick.multiply(BigDecimal.valueOf(i))).setScale(q.dec, RoundingMode.HALF_UP);
				BigDecimal ask = q.zjcj.add(q.tick.multiply(BigDecimal.valueOf(i + 1))).setScale(q.dec, RoundingMode.HALF_UP);
				if (bid.signum() > 0 && (down == null || bid.compareTo(down) >= 0)) {
					b.bid[i] = bid;
					b.bidVol[i] = Math.max(1, unit * BID_SHAPE[i] * (100 + lean) / 100);
				}
				if (up == null || ask.compareTo(up) <= 0) {
					b.ask[i] = ask;
					b.askVol[i] = Math.max(1, unit * ASK_SHAPE[i] * (100 - lean) / 100);
				}
			}
			return b;
		}

		/** Futures open interest today and yesterday, 0 for other securities. */
		long ccl(Q q) {
			Map<String, String> f = futuresRow(q);
			return f == null ? 0 : Long.parseLong(f.get("ccl").trim());
		}

		long zrccl(Q q) {
			Map<String, String> f = futuresRow(q);
			return f == null ? 0 : Long.parseLong(f.get("zrccl").trim());
		}

		long cc(Q q) {
			return ccl(q) - zrccl(q);
		}

		/** The day's volume-weighted average price (the latest price without trades). */
		BigDecimal vwap(Q q) {
			Day d = today(q);
			return d.n == 0 ? q.zjcj : d.avg[d.n - 1];
		}

		/** 量比: today's volume / the mean volume of the 5 days before. */
		BigDecimal lb(Q q) {
			if (q.suspended()) {
				return BigDecimal.ZERO;
			}
			return BigDecimal.valueOf(1 / pastVolume(q)).setScale(2, RoundingMode.HALF_UP);
		}

		/** The mean volume of the 5 days before today, as a multiple of today's. */
		static double pastVolume(Q q) {
			double mean = 0;
			for (int k = 1; k <= 5; k++) {
				mean += DAY_VOLUME[(k + q.phase) % DAY_VOLUME.length] / 5;
			}
			return mean;
		}

		/** 量比 at minute i: the mean volume per minute so far against the 5-day mean per minute. */
		BigDecimal minuteLb(Q q, Day d, int i) {
			long cum = 0;
			for (int j = 0; j <= i; j++) {
				cum += d.vol[j];
			}
			double perMinute = q.hands() * pastVolume(q) / Math.max(1, d.n);
			return perMinute <= 0 ? BigDecimal.ZERO
					: BigDecimal.valueOf(cum / (double) (i + 1) / perMinute).setScale(2, RoundingMode.HALF_UP);
		}

		/** The change of the last five minutes, percent. */
		BigDecimal fiveMinute(Q q) {
			Day d = today(q);
			if (d.n < 6) {
				return BigDecimal.ZERO;
			}
			return pct(d.price[d.n - 1].subtract(d.price[d.n - 6]), d.price[d.n - 6]);
		}

		/** The members an index or a board counts rising and falling: a board's, or the stocks of an index's market. */
		List<Q> constituents(Q q) {
			if (q.members != null) {
				return q.members;
			}
			List<Q> list = new ArrayList<Q>();
			if (q.index()) {
				for (Q s : all()) {
					if (s.market == q.market && !s.index()) {
						list.add(s);
					}
				}
			}
			return list;
		}

		/** {rising, falling} members. */
		int[] upDown(Q q) {
			int[] n = new int[2];
			for (Q m : constituents(q)) {
				int s = m.zd().signum();
				if (s > 0) {
					n[0]++;
				} else if (s < 0) {
					n[1]++;
				}
			}
			return n;
		}

		/** {rising, falling} members at minute i of today (compared with their previous close). */
		int[] minuteUpDown(Q q, Day d, int i) {
			int[] n = new int[2];
			for (Q m : constituents(q)) {
				Day md = today(m);
				if (md.n != d.n || d.date != md.date) {
					continue;
				}
				int s = md.price[i].compareTo(m.zrsp);
				if (s > 0) {
					n[0]++;
				} else if (s < 0) {
					n[1]++;
				}
			}
			return n;
		}

		/** The board q belongs to: the first of [hq_boards] in table order that lists it. */
		Q boardOf(Q q) {
			if (q.members != null) {
				return null;
			}
			for (Map<String, String> b : st.table("hq_boards")) {
				for (String m : b.get("members").split(",")) {
					if (m.trim().equals(q.key)) {
						return board(b);
					}
				}
			}
			return null;
		}

		/** The indexes shown with q: an A share's Shanghai and Shenzhen indexes, HK's HK index, a futures contract's underlying. */
		List<Q> indexesFor(Q q) {
			List<Q> list = new ArrayList<Q>();
			Map<String, String> f = futuresRow(q);
			if (f != null && f.get("underlying").contains(":")) {
				String[] u = f.get("underlying").split(":");
				Q z = find(toInt(u[0]), u[1]);
				if (z != null) {
					list.add(z);
				}
				return list;
			}
			int[] markets = q.hk() ? new int[] { 32 } : new int[] { 1, 2 };
			for (int m : markets) {
				for (Q z : all()) {
					if (z.market == m && z.index()) {
						list.add(z);
						break;
					}
				}
			}
			return list;
		}

		/** Linked securities: the A/H partner(s) and [hq_links] partners, both directions. */
		List<Q> linked(Q q) {
			List<Q> list = new ArrayList<Q>();
			String code = q.key.substring(q.key.indexOf(':') + 1);
			for (Map<String, String> p : st.table("hq_ah")) {
				if (q.market == toInt(p.get("amarket")) && code.equals(p.get("acode"))) {
					for (int m : new int[] { 32, 33 }) {
						addIfFound(list, m, p.get("hcode"));
					}
				} else if (q.hk() && code.equals(p.get("hcode"))) {
					addIfFound(list, toInt(p.get("amarket")), p.get("acode"));
				}
			}
			for (Map<String, String> l : st.table("hq_links")) {
				if (q.market == toInt(l.get("market")) && code.equals(l.get("code"))) {
					addIfFound(list, toInt(l.get("lmarket")), l.get("lcode"));
				} else if (q.market == toInt(l.get("lmarket")) && code.equals(l.get("lcode"))) {
					addIfFound(list, toInt(l.get("market")), l.get("code"));
				}
			}
			return list;
		}

		private void addIfFound(List<Q> list, int market, String code) {
			for (Q q : all()) {
				if (q.market == market && q.code.equals(code)) {
					list.add(q);
					return;
				}
			}
		}

		/** The kinds of link q has ("AH", "QH", comma separated), empty without links. */
		String linkFlag(Q q) {
			Set<String> kinds = new LinkedHashSet<String>();
			String code = q.key.substring(q.key.indexOf(':') + 1);
			for (Map<String, String> p : st.table("hq_ah")) {
				if ((q.market == toInt(p.get("amarket")) && code.equals(p.get("acode"))) || (q.hk() && code.equals(p.get("hcode")))) {
					kinds.add("AH");
				}
			}
			for (Map<String, String> l : st.table("hq_links")) {
				if ((q.market == toInt(l.get("market")) && code.equals(l.get("code")))
						|| (q.market == toInt(l.get("lmarket")) && code.equals(l.get("lcode")))) {
					kinds.add(l.get("kind"));
				}
			}
			return String.join(",", kinds);
		}

		/** Sorts by the shared field numbers (file comment); 0 keeps the order. */
		void sort(List<Q> list, int field, int direct) {
			if (field <= 0) {
				return;
			}
			Comparator<Q> c;
			if (field == 1) {
				c = Comparator.comparing((Q q) -> q.name);
			} else {
				c = Comparator.comparing((Q q) -> key(q, field));
			}
			list.sort(direct == 1 ? c.reversed() : c);
		}

		BigDecimal key(Q q, int field) {
			switch (field) {
			case 2:
				return q.zrsp;
			case 3:
				return q.jrkp;
			case 4:
				return q.zgcj;
			case 5:
				return q.zdcj;
			case 6:
				return q.zjcj;
			case 7:
				return q.zd();
			case 8:
				return q.zdf();
			case 9:
				return q.zf();
			case 10:
				return BigDecimal.valueOf(q.hands());
			case 11:
				return q.amount;
			case 12:
			case 13:
				return hsl(q);
			case 14:
				return syl(q);
			case 15:
				return lb(q);
			case 16:
				return orZero(book(q).bid[0]);
			case 17:
				return orZero(book(q).ask[0]);
			case 18:
				return vwap(q);
			case 19:
				return BigDecimal.valueOf(ccl(q));
			case 20:
				return BigDecimal.valueOf(cc(q));
			case 21:
				return zgb(q);
			case 22:
				return q.members == null ? BigDecimal.ZERO : scb(q);
			case 23:
				return q.members == null ? q.zdf() : qzdf(q);
			case 24:
				return fiveMinute(q);
			default:
				return q.zdf();
			}
		}

		static BigDecimal orZero(BigDecimal v) {
			return v == null ? BigDecimal.ZERO : v;
		}

		// ---- dates -----------------------------------------------------------------------

		static LocalDate lastTradingDate() {
			LocalDate d = LocalDate.now();
			while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
				d = d.minusDays(1);
			}
			return d;
		}

		int lastTradingDay() {
			return ymd(lastTradingDate());
		}

		static int ymd(LocalDate d) {
			return Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE));
		}

		static LocalDate previousTradingDate(LocalDate d) {
			LocalDate p = d.minusDays(1);
			while (p.getDayOfWeek() == DayOfWeek.SATURDAY || p.getDayOfWeek() == DayOfWeek.SUNDAY) {
				p = p.minusDays(1);
			}
			return p;
		}

		// ---- intraday ----------------------------------------------------------------------

		/** The minute labels HHMM of a session: A 9:31-11:30 and 13:01-15:00, HK 9:31-12:00 and 13:01-16:00. */
		static int[] sessionTimes(Q q) {
			int morningEnd = q.hk() ? 12 * 60 : 11 * 60 + 30;
			int afternoonEnd = q.hk() ? 16 * 60 : 15 * 60;
			List<Integer> t = new ArrayList<Integer>();
			for (int m = 9 * 60 + 31; m <= morningEnd; m++) {
				t.add((m / 60) * 100 + m % 60);
			}
			for (int m = 13 * 60 + 1; m <= afternoonEnd; m++) {
				t.add((m / 60) * 100 + m % 60);
			}
			return t.stream().mapToInt(Integer::intValue).toArray();
		}

		/** Today's minute series of q. */
		Day today(Q q) {
			if (q.today == null) {
				Map<String, String> f = futuresRow(q);
				long zrccl = f == null ? 0 : zrccl(q);
				long ccl = f == null ? 0 : ccl(q);
				q.today = day(q, lastTradingDay(), q.jrkp, q.zgcj, q.zdcj, q.zjcj, q.zrsp, q.suspended() ? 0 : q.hands(), q.amount,
						zrccl, ccl);
			}
			return q.today;
		}

		/**
		 * A day's minutes: the price runs from the open to the day's low (rising day) or high near the
		 * first fifth, to the other extreme near three quarters and ends at the close, with a small
		 * zig-zag of price ticks, always within [low, high]. Volume follows a fixed U shape (3 in the
		 * first 30 minutes, 2 in the last 30, 1 between) and adds up to the day's volume; the amount is
		 * shared in proportion to volume x price and adds up to the day's amount.
		 */
		Day day(Q q, int date, BigDecimal open, BigDecimal high, BigDecimal low, BigDecimal close, BigDecimal yclose, long hands,
				BigDecimal amount, long ccl0, long ccl1) {
			Day d = new Day();
			d.date = date;
			d.yclose = yclose;
			if (hands <= 0) {
				return d;
			}
			int[] times = sessionTimes(q);
			int n = times.length;
			d.n = n;
			d.time = times;
			d.price = new BigDecimal[n];
			d.avg = new BigDecimal[n];
			d.amt = new BigDecimal[n];
			d.vol = new long[n];
			d.ccl = new long[n];
			d.side = new byte[n];
			d.tickTime = new int[n];
			boolean rising = close.compareTo(open) >= 0;
			int a = n / 5;
			int b = n * 3 / 4;
			int[] at = { 0, a, b, n - 1 };
			BigDecimal[] pv = { open, rising ? low : high, rising ? high : low, close };
			for (int i = 0; i < n; i++) {
				int s = i < a ? 0 : i < b ? 1 : 2;
				BigDecimal f = BigDecimal.valueOf(i - at[s]).divide(BigDecimal.valueOf(Math.max(1, at[s + 1] - at[s])), 8,
						RoundingMode.HALF_UP);
				BigDecimal p = pv[s].add(pv[s + 1].subtract(pv[s]).multiply(f));
				boolean anchor = i == 0 || i == a || i == b || i == n - 1;
				if (!anchor) {
					p = p.add(q.tick.multiply(BigDecimal.valueOf(WIGGLE[i % WIGGLE.length])));
				}
				p = p.max(low).min(high);
				d.price[i] = i == n - 1 ? close.setScale(q.dec, RoundingMode.HALF_UP) : roundTick(q, p, RoundingMode.HALF_UP).max(low).min(high);
			}
			long weights = 0;
			long[] wt = new long[n];
			for (int i = 0; i < n; i++) {
				wt[i] = i < 30 ? 3 : i >= n - 30 ? 2 : 1;
				weights += wt[i];
			}
			long given = 0;
			for (int i = 0; i < n; i++) {
				d.vol[i] = hands * wt[i] / weights;
				given += d.vol[i];
			}
			d.vol[n - 1] += hands - given;
			BigDecimal pvSum = BigDecimal.ZERO;
			for (int i = 0; i < n; i++) {
				pvSum = pvSum.add(d.price[i].multiply(BigDecimal.valueOf(d.vol[i])));
			}
			BigDecimal cumPv = BigDecimal.ZERO;
			long cumVol = 0;
			for (int i = 0; i < n; i++) {
				BigDecimal share = d.price[i].multiply(BigDecimal.valueOf(d.vol[i]));
				d.amt[i] = pvSum.signum() == 0 ? BigDecimal.ZERO : amount.multiply(share).divide(pvSum, 2, RoundingMode.HALF_UP);
				cumPv = cumPv.add(share);
				cumVol += d.vol[i];
				d.avg[i] = cumVol == 0 ? d.price[i] : cumPv.divide(BigDecimal.valueOf(cumVol), q.dec, RoundingMode.HALF_UP);
				d.ccl[i] = ccl0 + (ccl1 - ccl0) * (i + 1) / n;
				BigDecimal prev = i == 0 ? yclose : d.price[i - 1];
				int c = d.price[i].compareTo(prev);
				d.side[i] = (byte) (c > 0 ? 1 : c < 0 ? 2 : (i % 2 == 0 ? 1 : 2));
				int minute = (times[i] / 100) * 60 + times[i] % 100 - 1;
				d.tickTime[i] = ((minute / 60) * 100 + minute % 60) * 100 + (i * 13 + 7) % 60;
				d.maxVol = Math.max(d.maxVol, d.vol[i]);
				if (d.side[i] == 1) {
					d.buyVol += d.vol[i];
				} else {
					d.sellVol += d.vol[i];
				}
			}
			return d;
		}

		/**
		 * The days of a minute request: today, or the day date (0 is today) when it is an earlier
		 * trading day, or with freq 5 the five days up to it.
		 */
		List<Day> minuteDays(Q q, int date, int freq) {
			List<Day> days = new ArrayList<Day>();
			int last = lastTradingDay();
			int upTo = date == 0 || date >= last ? last : date;
			int want = freq == 5 ? 5 : 1;
			List<Bar> bars = daily(q, upTo, want, 0);
			for (Bar b : bars) {
				if (b.date == last) {
					days.add(today(q));
				} else {
					long zrccl = zrccl(q);
					days.add(day(q, b.date, b.open, b.high, b.low, b.close, b.yclose, b.hands, b.amount, zrccl, zrccl));
				}
			}
			if (freq != 5 && !days.isEmpty() && days.get(0).date != upTo) {
				days.clear();
			}
			return days;
		}

		// ---- K-lines -----------------------------------------------------------------------

		/**
		 * count daily bars ending on or before upTo (0: the latest), oldest first, after `extra` more
		 * older bars kept for the moving averages. Today's bar is the quote itself; each older bar
		 * closes at the next bar's previous close and moves by the fixed DAY_* patterns.
		 */
		List<Bar> daily(Q q, int upTo, int count, int extra) {
			List<Bar> newestFirst = new ArrayList<Bar>();
			LocalDate date = lastTradingDate();
			long baseHands = q.hands() > 0 ? q.hands() : 10000;
			BigDecimal baseAmount = q.amount.signum() > 0 ? q.amount
					: q.zrsp.multiply(BigDecimal.valueOf(baseHands * q.lot));
			BigDecimal close = q.zrsp;
			long zrccl = zrccl(q);
			int need = count + extra;
			for (int k = 0; k < 20000 && newestFirst.size() < need; k++) {
				Bar b = new Bar();
				b.date = ymd(date);
				if (k == 0) {
					if (q.suspended()) {
						date = previousTradingDate(date);
						continue;
					}
					b.yclose = q.zrsp;
					b.open = q.jrkp;
					b.high = q.zgcj;
					b.low = q.zdcj;
					b.close = q.zjcj;
					b.hands = q.hands();
					b.amount = q.amount;
					b.ccl = ccl(q);
				} else {
					b.close = close;
					b.yclose = roundTick(q, close.divide(BigDecimal.valueOf(1 + DAY_CHANGE[(k + q.phase) % DAY_CHANGE.length]), 8,
							RoundingMode.HALF_UP), RoundingMode.HALF_UP);
					b.open = roundTick(q, b.yclose.multiply(BigDecimal.valueOf(1 + DAY_OPEN[(k + q.phase) % DAY_OPEN.length])),
							RoundingMode.HALF_UP);
					b.high = roundTick(q, b.open.max(b.close).multiply(BigDecimal.valueOf(1.006)), RoundingMode.HALF_UP);
					b.low = roundTick(q, b.open.min(b.close).multiply(BigDecimal.valueOf(0.993)), RoundingMode.HALF_UP);
					double v = DAY_VOLUME[(k + q.phase) % DAY_VOLUME.length];
					b.hands = Math.round(baseHands * v);
					b.amount = baseAmount.multiply(BigDecimal.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
					b.ccl = zrccl;
				}
				close = b.yclose;
				date = previousTradingDate(date);
				if (upTo == 0 || b.date <= upTo) {
					newestFirst.add(b);
				}
			}
			List<Bar> bars = new ArrayList<Bar>(newestFirst);
			java.util.Collections.reverse(bars);
			return bars;
		}

		/** count bars (0: 100, at most 1000) of a K-line type, ending on or before date (0: the latest). */
		List<Bar> bars(Q q, int kxType, int date, int count) {
			int n = count <= 0 ? 100 : Math.min(count, 1000);
			final int lookback = 19;
			List<Bar> all;
			if (kxType >= 1 && kxType <= 5) {
				int period = new int[] { 1, 5, 15, 30, 60 }[kxType - 1];
				all = minuteBars(q, period);
			} else if (kxType == 7 || kxType == 8) {
				int days = Math.min(8000, (n + lookback + 1) * (kxType == 7 ? 5 : 23));
				all = group(daily(q, date, days, 0), kxType == 7);
			} else {
				all = daily(q, date, n, lookback);
			}
			movingAverages(all);
			return new ArrayList<Bar>(all.subList(Math.max(0, all.size() - n), all.size()));
		}

		/** Today's minutes grouped by period; the date field is MMddHHmm. */
		List<Bar> minuteBars(Q q, int period) {
			Day d = today(q);
			List<Bar> bars = new ArrayList<Bar>();
			int mmdd = d.date % 10000;
			BigDecimal prevClose = q.zrsp;
			BigDecimal prevPrice = q.jrkp;
			for (int start = 0; start < d.n; start += period) {
				int end = Math.min(d.n, start + period);
				Bar b = new Bar();
				b.yclose = prevClose;
				b.open = prevPrice;
				b.high = prevPrice;
				b.low = prevPrice;
				b.amount = BigDecimal.ZERO;
				for (int i = start; i < end; i++) {
					b.high = b.high.max(d.price[i]);
					b.low = b.low.min(d.price[i]);
					b.hands += d.vol[i];
					b.amount = b.amount.add(d.amt[i]);
				}
				b.close = d.price[end - 1];
				b.ccl = d.ccl[end - 1];
				b.date = mmdd * 10000 + d.time[end - 1];
				prevClose = b.close;
				prevPrice = b.close;
				bars.add(b);
			}
			return bars;
		}

		/** Daily bars grouped by ISO week or by month; each group's date is its last trading day. */
		static List<Bar> group(List<Bar> daily, boolean week) {
			List<Bar> out = new ArrayList<Bar>();
			Bar cur = null;
			int curKey = -1;
			for (Bar d : daily) {
				LocalDate ld = LocalDate.parse(String.valueOf(d.date), DateTimeFormatter.BASIC_ISO_DATE);
				int key = week ? ld.get(IsoFields.WEEK_BASED_YEAR) * 100 + ld.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
						: ld.getYear() * 100 + ld.getMonthValue();
				if (cur == null || key != curKey) {
					cur = new Bar();
					cur.yclose = d.yclose;
					cur.open = d.open;
					cur.high = d.high;
					cur.low = d.low;
					cur.amount = BigDecimal.ZERO;
					out.add(cur);
					curKey = key;
				}
				cur.high = cur.high.max(d.high);
				cur.low = cur.low.min(d.low);
				cur.close = d.close;
				cur.date = d.date;
				cur.hands += d.hands;
				cur.amount = cur.amount.add(d.amount);
				cur.ccl = d.ccl;
			}
			return out;
		}

		/** MA5, MA10, MA20 of the close and of the volume over the bars so far. */
		static void movingAverages(List<Bar> bars) {
			int[] periods = { 5, 10, 20 };
			for (int i = 0; i < bars.size(); i++) {
				for (int p = 0; p < 3; p++) {
					int from = Math.max(0, i - periods[p] + 1);
					BigDecimal sum = BigDecimal.ZERO;
					long vol = 0;
					for (int j = from; j <= i; j++) {
						sum = sum.add(bars.get(j).close);
						vol += bars.get(j).hands;
					}
					int k = i - from + 1;
					bars.get(i).ma[p] = sum.divide(BigDecimal.valueOf(k), 4, RoundingMode.HALF_UP);
					bars.get(i).volMa[p] = BigDecimal.valueOf(vol / k);
				}
			}
		}
	}
}
