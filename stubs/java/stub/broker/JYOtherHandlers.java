/*
 * Stand-in broker server: the "other" trade messages (bond repos, share-transfer intentions, votes
 * and agreements, margin trading, agency products, SMS passcodes). Part of the stand-in broker
 * server in stubs (see BrokerServer.java), not the broker's software. Each handler mirrors the coder
 * of its message in com.fennovik.commons.mobileprotocol.jy; seed tables are in stubs/data/business.tsv.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.jy.DXCPCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTLXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers of the other trade messages. The rules, kept plain:
 *
 * <p><b>Bond repos</b> (tables repo_products, repo_contracts, repo_collateral, pledge_bonds).
 * <ul>
 * <li>A 报价回购 order of a product whose begindate is after today is booked: an open order (mmlb B) that
 * freezes its amount and may be cancelled (core cancel rules); at the first repo request on or after the
 * begindate it becomes a contract as below, under the same contract number.</li>
 * <li>A repo order becomes an open contract at once: a JYWTQR with mmlb "BH" (the 报价回购 screens)
 * or of a code in [repo_products] is claimed through JYHandlers.ORDER_HOOKS ({@link #repoHook})
 * and recorded by {@link #repoOrder}; a ZYHG order whose mmlb ends in B is a 正回购. Amount =
 * quantity x unit. A ZYHG contract's rate is the order's price (the typed 年收益率), a BJHG one's the
 * product's. 报价回购 (kind BJHG) and 逆回购 (kind ZYHG, bsflag S) take the amount from the cash;
 * 正回购 (ZYHG, bsflag B) needs one standard bond per 100 yuan (standard bonds = pledge_bonds qty x
 * ratio, less what open 正回购 use) and brings the amount in. The order is also recorded as a filled
 * order with its fill ([orders], [fills]) for the order and fill queries.</li>
 * <li>JYKMGSCX of a repo product ({@link #repoQuantities}): the 份 the available cash buys (正回购: the
 * free standard bonds cover). 质押入库 / 质押出库 (JYWTQR mmlb n / p of a bond, {@link #pledge}) move
 * bonds between the holdings and [pledge_bonds].</li>
 * <li>A contract ends on matchdate + days. At the first repo request on or after that day a BJHG
 * contract with autobuy 1 renews for another term (its interest is paid to the cash); any other
 * contract settles: amount + interest back to the cash (正回购: paid out). Interest = amount x
 * rate% x days / 365.</li>
 * <li>JYBJHGZZ names contracts by date (order or match date) and match code. Action 0 = early
 * termination now (amount + interest at the early rate for the days held); action 1 = no renewal
 * (autobuy 0). An item quantity (数量, the Shenzhen screen sends it) below the contract's qty does
 * this to that many 份 only: they are split off into a contract of their own (a new match code), the
 * rest stays under the old one. When the item carries a reservation date (YYZXRQ for action 0, YYJZRQ for action 1)
 * the same is only reserved for that date and happens at the first repo request on or after it.
 * Action 2 = reserve early termination for the next day (YYBZ 1) or cancel the reservation
 * (YYBZ 0); with no YYBZ it toggles the reservation.</li>
 * <li>Unexpired-repo queries list open contracts (3923: kind BJHG, 4310: kind ZYHG); 3926 lists
 * contracts that carry a reservation (yybz 1 pending, 2 done, 0 cancelled).</li>
 * </ul>
 *
 * <p><b>Share transfer</b>: a code of the NEEQ quote market (4) trades on the Shenzhen shareholder
 * account as a stock under the core order rules ({@link #transferQuote}); the order kinds 1e/1g/1j
 * buy and 1f/1h/1k sell (1b/1s end in B/S). The intent board (4400) lists [transfer_intents]. An intent order
 * (JYWTQR 1c 意向买入 / 1d 意向卖出 of a NEEQ code, price and quantity above 0; {@link #intentHook}) is no order and
 * freezes nothing: it adds a row there, reported from this system (mark A) under this broker's seat YX and member
 * 000123, its contact (联系方式) from YDH, its agreement number (约定号) its own number, which the reply names.
 * A 成交确认 (JYWTQR 1g buy / 1h sell) whose 约定号 (YDH) names an intent of the code on the other side
 * ({@link #answeredIntent}) fills at once at the intent's price; the filled quantity comes off the intent, which
 * leaves the board when none is left.
 *
 * <p><b>Margin trading</b> (tables credit_contracts, margin_targets, collateral_securities,
 * lending_pool). The credit account is the [accounts] row with credit=1; a request naming an
 * ordinary account uses the credit account of the same customer (same name). The target securities
 * (4207 标的证券查询, [margin_targets]) are listed to any customer: 登记过户 asks with an ordinary account.
 * <ul>
 * <li>Financing = a contract (fx 0) for the amount bought; short sale = a contract (fx 1) for the
 * shares sold. JYHandlers records them with {@link #financedBuy} / {@link #shortSale}.</li>
 * <li>Interest accrues per calendar day on what is unpaid (financing: unpaid amount, 8.35%/360;
 * short: unreturned shares x quote price, 10.35%/360), brought up to date at every margin
 * request. Fees (hyfy) are only what the seed or the contract carries.</li>
 * <li>Cash repayment (JYZJHK, or 卖券还款 via {@link #repayCash}) goes to financing contracts in
 * order of the repayment priority (yxj 1, 2, ... first, then unset), then oldest first; within a
 * contract interest, then fee, then principal. A contract number that names an open financing
 * contract of the account takes all of it; any other value (the app sends "6") means all
 * contracts. The cash drops by what was used.</li>
 * <li>JYGHRQXF (归还融券费用) pays interest, then fee, of the short contracts in the same order.</li>
 * <li>Shares bought to return (买券还券 via {@link #returnShares}) reduce the unreturned shares of the
 * short contracts of that code, oldest first (only the named one for 指定合约); the shares used
 * leave the credit account's positions.</li>
 * <li>Margin orders (JYWTQR / JYSJWTQR of the credit account, see JYHandlers): RZB 融资买入 and RQS
 * 融券卖出 are checked at entry ({@link #checkCreditOrder}: a target of that kind, a lot of 100, the
 * pool for a short sale) and freeze nothing; their fill opens the contract. SQ 卖券还款 sells held
 * shares and repays with the proceeds (all financing contracts, in repayment order; with YWLX 6
 * 指定合约, the contract HYBH names); BQ 买券还券 buys and returns the shares.</li>
 * <li>HQ 直接还券 ({@link #marginHook}) returns held shares of the code to its short contracts at once
 * (like 买券还券, without a buy); refused when the account holds fewer available shares or owes none.</li>
 * <li>ZRB / ZCS 担保品划转 ({@link #marginHook}) move available shares of a collateral security at once
 * between the credit account and the counterparty ordinary account (DFZJZH, DFJYMM) of the same
 * customer: ZRB in to the credit account, ZCS out of it; the cost price goes with them.</li>
 * <li>A contract is closed when nothing of it is unpaid.</li>
 * <li>Assets: cash + positions at quote prices; debt: unpaid financing + unreturned shares at
 * quote prices + all fees and interest; ratio (维持担保比例) = assets / debt x 100.</li>
 * </ul>
 *
 * <p><b>Business orders</b> (业务委托, tables warrants, convertibles, tender_offers, tenders): JYWTQR with mmlb
 * XQ, ZS, HS, YS or JS is claimed ({@link #businessHook}) and done at once, no order row.
 * <ul>
 * <li>XQ 权证行权 names the exercise code ([warrants].xqdm) at the exercise price: the account gives up
 * that many held warrants and pays price x quantity x ratio for quantity x ratio shares of the stock
 * (at the exercise price as cost).</li>
 * <li>ZS 转股 of a [convertibles] bond: the bonds (100 yuan face each) become face / zgjg whole shares of
 * the stock; the remainder is paid in cash. HS 回售 sells the bonds back for hsjg each.</li>
 * <li>YS 预受要约 of a [tender_offers] code (sbdm) sets held available shares of its stock aside
 * (gfkys drops, recorded in [tenders]); JS 解除预受 gives tendered shares back.</li>
 * <li>JYKMGSCX of these codes ({@link #businessQuantities}): the held warrants or bonds, the
 * available shares of the stock for YS, the tendered shares for JS.</li>
 * </ul>
 *
 * <p><b>Votes</b>: a motion ([vote_motions]) is open to an account holding its stock; the vote
 * counts the shares held; a new vote on the same motion replaces the old one; TPJG 1 同意, 2 反对,
 * 3 弃权. The tally (4212) adds up every account's votes.
 *
 * <p><b>Agreements</b>: the types ([agreement_types]) and signings ([agreements], general rows with
 * jjdm empty, zt 1 signed) are the jj handlers' tables, since they answer the signing message
 * JJXJBXYQSCX; the text shown for an unsigned agreement comes from [agreement_texts].
 *
 * <p><b>Agency products</b> (dxcp_products, dxcp_shares, dxcp_orders, dxcp_fills): a purchase
 * or redemption ({@link #dxcpOrder}, called by the JJSGYW/JJSHYW handler for a product code) is
 * filled at once at the product's net value: an order, a fill, and shares and cash moved. A subscription
 * (认购) of a product in its offering period (ztbz 1) waits for the period's end as 已报 (ztbz 2), its
 * amount held in [accounts].frozen, and can be cancelled until then ({@link #dxcpCancel}, called by the
 * JJCXYW handler); a cancelled order is 已撤单 (ztbz 8) and frees its cash.
 *
 * <p><b>SMS passcode</b> (HQDXKL): a 6-digit code is recorded in [sms_passcodes] for the phone of
 * the app user with the account holder's name; the reply says where it went.
 */
public final class JYOtherHandlers {

	private JYOtherHandlers() {
	}

	static final BigDecimal RZ_RATE = new BigDecimal("8.35");
	static final BigDecimal RQ_RATE = new BigDecimal("10.35");
	private static final BigDecimal HUNDRED = new BigDecimal(100);
	private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

	/** Claims JYWTQR repo orders (see {@link #repoHook}); added once to JYHandlers' hooks. */
	private static final JYHandlers.OrderHook REPO_HOOK = JYOtherHandlers::repoHook;
	/** Claims the margin JYWTQR codes that are no buy or sell (see {@link #marginHook}). */
	private static final JYHandlers.OrderHook MARGIN_HOOK = JYOtherHandlers::marginHook;
	/** Claims the business-order JYWTQR codes (see {@link #businessHook}). */
	private static final JYHandlers.OrderHook BUSINESS_HOOK = JYOtherHandlers::businessHook;
	/** Claims the share-transfer intent orders (see {@link #intentHook}). */
	private static final JYHandlers.OrderHook INTENT_HOOK = JYOtherHandlers::intentHook;

	static void register(BrokerServer s) {
		final State st = s.state;
		synchronized (JYHandlers.ORDER_HOOKS) {
			if (!JYHandlers.ORDER_HOOKS.contains(REPO_HOOK)) {
				JYHandlers.ORDER_HOOKS.add(REPO_HOOK);
			}
			if (!JYHandlers.ORDER_HOOKS.contains(MARGIN_HOOK)) {
				JYHandlers.ORDER_HOOKS.add(MARGIN_HOOK);
			}
			if (!JYHandlers.ORDER_HOOKS.contains(BUSINESS_HOOK)) {
				JYHandlers.ORDER_HOOKS.add(BUSINESS_HOOK);
			}
			if (!JYHandlers.ORDER_HOOKS.contains(INTENT_HOOK)) {
				JYHandlers.ORDER_HOOKS.add(INTENT_HOOK);
			}
		}
		// bond repos
		s.on(2, JYBJHGXXCXMsg.JY_BJHGXXCX, (req, r) -> bjhgxxcx(st, req, r));
		s.on(2, JYBJHGZZMsg.JY_BJHGZZ, (req, r) -> bjhgzz(st, req, r));
		s.on(2, JYBJHGZQCXMsg.JY_BJHGZZ, (req, r) -> bjhgzqcx(st, req, r));
		s.on(2, JYBJHGDYZYWCXMsg.JY_BJHGDYZYWCX, (req, r) -> bjhgdyzywcx(st, req, r));
		s.on(2, JYWDQBJHGCXMsg.JY_WDQBJHGCX, (req, r) -> wdqbjhgcx(st, req, r));
		s.on(2, JYYYTQZZCXMsg.JY_YYTQZZCX, (req, r) -> yytqzzcx(st, req, r));
		s.on(2, JYBZQHZCXMsg.JY_BZQHZCX, (req, r) -> bzqhzcx(st, req, r));
		s.on(2, JYWDQHGCXMsg.JY_WDQHGCX, (req, r) -> wdqhgcx(st, req, r));
		// share transfer
		s.on(2, JYBJZRYXDCXMsg.JY_BJZRYXHQCX, (req, r) -> bjzryxdcx(st, req, r));
		// votes, agreements, order types
		s.on(2, JYTPXDMsg.JY_TPXD, (req, r) -> tpxd(st, req, r));
		s.on(2, JYTPJGCXMsg.JY_TPJGCX, (req, r) -> tpjgcx(st, req, r));
		s.on(2, JYTPJGTJMsg.JY_TPJGTJ, (req, r) -> tpjgtj(st, req, r));
		s.on(2, JYKTPYACXMsg.JY_KTPYACX, (req, r) -> ktpyacx(st, req, r));
		s.on(2, JYXYLBCXMsg.JY_XYLBCX, (req, r) -> xylbcx(st, req, r));
		s.on(2, JYXYQYQKCXMsg.JY_XYQYQKCX, (req, r) -> xyqyqkcx(st, req, r));
		s.on(2, JYWTLXCXMsg.JY_WTLXCX, (req, r) -> wtlxcx(st, req, r));
		// margin trading
		s.on(2, JYHYCXMsg.JY_HYCX, (req, r) -> hycx(st, req, r));
		s.on(2, JYZCFZCXMsg.JY_ZCFZCX, (req, r) -> zcfzcx(st, req, r));
		s.on(2, JYXYZHGFCXMsg.JY_XYZHGFCX, (req, r) -> xyzhgfcx(st, req, r));
		s.on(2, JYRQZHCTCXMsg.JY_RQZHCTCX, (req, r) -> rqzhctcx(st, req, r));
		s.on(2, JYBDZQCXMsg.JY_BDZQCX, (req, r) -> bdzqcx(st, req, r));
		s.on(2, JYDBPZQCXMsg.JY_DBPZQCX, (req, r) -> dbpzqcx(st, req, r));
		s.on(2, JYGHRQXFMsg.JY_GHRQXF, (req, r) -> ghrqxf(st, req, r));
		s.on(2, JYZJHKMsg.JY_ZJHK, (req, r) -> zjhk(st, req, r));
		s.on(2, JYKZRDBPCXMsg.JY_KZRDBPCX, (req, r) -> kzrdbpcx(st, req, r));
		s.on(2, JYZDYHYSXCHMsg.JY_ZDYHYSXCH, (req, r) -> zdyhysxch(st, req, r));
		s.on(2, JYZDYHYSXSZMsg.JY_ZDYHYSXSZ, (req, r) -> zdyhysxsz(st, req, r));
		// agency products
		s.on(2, DXCPCXMsg.JY_DRCJCX, (req, r) -> dxcpcx(st, req, r));
		s.on(2, DXCPCJCXMsg.JY_DXCPCJCX, (req, r) -> dxcpcjcx(st, req, r));
		s.on(2, DXCPFenECXMsg.JY_DXCPFECX, (req, r) -> dxcpfecx(st, req, r));
		s.on(2, DXCPWTCXMsg.JY_DXCPWTCX, (req, r) -> dxcpwtcx(st, req, r));
		// SMS passcode
		s.on(2, HQDXKLMsg.JY_HQDXKL, (req, r) -> hqdxkl(st, req, r));
	}

	// ------------------------------------------------------------------ small helpers

	private static String str(BrokerServer.Request req) {
		return req.body.getString();
	}

	private static void a(RequestCoder r, String s) {
		r.addString(s == null ? "" : s, false);
	}

	private static void u(RequestCoder r, String s) {
		r.addString(s == null ? "" : s, true);
	}

	private static void count(RequestCoder r, int n) {
		r.addShort((short) n);
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** An empty filter matches everything. */
	private static boolean match(String filter, String value) {
		return blank(filter) || filter.trim().equals(value);
	}

	static BigDecimal dec(String s) {
		if (blank(s)) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			throw new BrokerServer.Refusal(-110, "数值格式错误：" + s);
		}
	}

	private static long num(String s) {
		return dec(s).setScale(0, RoundingMode.DOWN).longValue();
	}

	private static String money(BigDecimal v) {
		return Rules.money(v);
	}

	private static String today() {
		return Rules.today();
	}

	private static LocalDate date(String ymd) {
		return LocalDate.parse(ymd.trim(), YMD);
	}

	private static String ymd(LocalDate d) {
		return d.format(YMD);
	}

	/** Is the date (yyyyMMdd...) between from and to (either may be empty)? */
	private static boolean inRange(String d, String from, String to) {
		String day = d == null ? "" : d.length() > 8 ? d.substring(0, 8) : d;
		String f = blank(from) ? "" : from.trim().length() > 8 ? from.trim().substring(0, 8) : from.trim();
		String t = blank(to) ? "" : to.trim().length() > 8 ? to.trim().substring(0, 8) : to.trim();
		return (f.isEmpty() || day.compareTo(f) >= 0) && (t.isEmpty() || day.compareTo(t) <= 0);
	}

	private static <T> List<T> page(List<T> rows, int offset, int count) {
		int from = Math.max(0, Math.min(offset, rows.size()));
		int to = count > 0 ? Math.min(rows.size(), from + count) : rows.size();
		to = Math.min(to, from + Short.MAX_VALUE);
		return new ArrayList<T>(rows.subList(from, to));
	}

	private static int parseInt(String s, int dflt) {
		try {
			return blank(s) ? dflt : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	/** The account the request names, with its password; an empty account is refused. */
	private static Map<String, String> account(State st, String khbs, String jymm) {
		if (blank(khbs)) {
			throw new BrokerServer.Refusal(-101, "请先登录交易账户");
		}
		return Rules.account(st, khbs.trim(), jymm);
	}

	/** The margin (credit) account of the customer the request names. */
	static Map<String, String> creditAccount(State st, String khbs, String jymm) {
		Map<String, String> a = account(st, khbs, jymm);
		if ("1".equals(a.get("credit"))) {
			return a;
		}
		for (Map<String, String> c : st.select("accounts", "credit", "1")) {
			if (c.get("name") != null && c.get("name").equals(a.get("name"))) {
				return c;
			}
		}
		throw new BrokerServer.Refusal(-120, "未开通信用账户");
	}

	static BigDecimal available(Map<String, String> acc) {
		return dec(acc.get("cash")).subtract(dec(acc.get("frozen")));
	}

	/** Moves cash of an account (signed) and writes a money-flow row. */
	static void moveCash(State st, Map<String, String> acc, BigDecimal delta, String zysm) {
		BigDecimal c = dec(acc.get("cash")).add(delta);
		acc.put("cash", money(c));
		st.insert("cashflow", "rq", today(), "sj", Rules.now(), "zjzh", acc.get("zjzh"), "zydm", "9", "zysm", zysm,
				"amount", money(delta), "balance", money(c), "htxh", "", "jysdm", "", "gddm", "", "zqdm", "", "zqmc",
				"", "cjjg", "", "cjsl", "", "cjje", "", "mmlb", "");
	}

	private static String quoteMarket(String jysdm) {
		return JYHandlers.quoteMarket(jysdm);
	}

	/** Latest price of a security (quotes), or its cost price in positions, or 0. */
	static BigDecimal price(State st, String jysdm, String zqdm) {
		Map<String, String> q = st.find("quotes", "market", quoteMarket(jysdm), "code", zqdm);
		if (q != null && !blank(q.get("zjcj"))) {
			return dec(q.get("zjcj"));
		}
		Map<String, String> p = st.find("positions", "jysdm", jysdm, "zqdm", zqdm);
		return p == null ? BigDecimal.ZERO : dec(p.get("cbjg"));
	}

	private static String securityName(State st, String jysdm, String zqdm) {
		Map<String, String> q = st.find("quotes", "market", quoteMarket(jysdm), "code", zqdm);
		if (q != null) {
			return q.get("name");
		}
		Map<String, String> p = st.find("positions", "jysdm", jysdm, "zqdm", zqdm);
		return p == null ? zqdm : p.get("zqmc");
	}

	static String marketName(State st, String jysdm) {
		if ("1".equals(jysdm)) {
			return "上海A";
		}
		if ("0".equals(jysdm)) {
			return "深圳A";
		}
		Map<String, String> sh = st.find("shareholders", "jysdm", jysdm);
		return sh == null ? jysdm : sh.get("jysjc");
	}

	static String gddm(State st, String zjzh, String jysdm) {
		Map<String, String> sh = st.find("shareholders", "zjzh", zjzh, "jysdm", jysdm);
		return sh == null ? "" : sh.get("gddm");
	}

	/** An exchange filter the account really has; anything else (e.g. a customer id put there) is no filter. */
	private static String marketFilter(State st, String zjzh, String jysdm) {
		return !blank(jysdm) && st.find("shareholders", "zjzh", zjzh, "jysdm", jysdm.trim()) != null ? jysdm.trim() : "";
	}

	private static String holderFilter(State st, String zjzh, String gddm) {
		return !blank(gddm) && st.find("shareholders", "zjzh", zjzh, "gddm", gddm.trim()) != null ? gddm.trim() : "";
	}

	// ================================================================== bond repos

	private static BigDecimal interest(BigDecimal amount, String rate, long days) {
		return amount.multiply(dec(rate)).multiply(BigDecimal.valueOf(days))
				.divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP);
	}

	/**
	 * Records a repo order (from {@link #repoHook}) as an open contract and moves the cash; refuses (nothing changed) when the product, the
	 * quantity, the cash or the standard bonds do not allow it. An order of a 报价回购 product that has not begun yet
	 * (begindate after today) is booked instead: the open order is returned (status open). bsflag "B" on a ZYHG product is a
	 * 正回购 (borrowing), anything else lends. htxh is the order's contract number (may be empty); rate the order's
	 * price, a ZYHG contract's rate (blank: the product's).
	 * Returns the contract; its matchcode is the 成交编号 to show.
	 */
	static Map<String, String> repoOrder(State st, Map<String, String> account, String jysdm, String gddm,
			String cpdm, long qty, String bsflag, String htxh, String rate) {
		settleRepos(st);
		Map<String, String> p = st.find("repo_products", "cpdm", cpdm);
		if (p == null) {
			throw new BrokerServer.Refusal(-130, "回购产品不存在：" + cpdm);
		}
		if (qty < num(p.get("minqty")) || qty <= 0) {
			throw new BrokerServer.Refusal(-131, "委托数量低于最小数量" + p.get("minqty"));
		}
		String market = blank(jysdm) ? p.get("jysdm") : jysdm;
		String holder = blank(gddm) ? gddm(st, account.get("zjzh"), market) : gddm;
		BigDecimal amount = dec(p.get("unit")).multiply(BigDecimal.valueOf(qty));
		boolean borrow = "ZYHG".equals(p.get("kind")) && "B".equals(bsflag);
		if (borrow) {
			long avail = stdBonds(st, account.get("zjzh"), market) - stdBondsUsed(st, account.get("zjzh"), market);
			if (amount.divide(HUNDRED, 0, RoundingMode.UP).longValue() > avail) {
				throw new BrokerServer.Refusal(-132, "可用标准券不足，可用" + avail + "张");
			}
		} else if (available(account).compareTo(amount) < 0) {
			throw new BrokerServer.Refusal(-133, "可用资金不足");
		}
		String day = today();
		if ("BJHG".equals(p.get("kind")) && !blank(p.get("begindate")) && date(p.get("begindate")).isAfter(LocalDate.now())) {
			// booked until the product begins: an open order that freezes its amount (cancellable)
			account.put("frozen", money(dec(account.get("frozen")).add(amount)));
			return st.insert("orders", "htxh", String.valueOf(st.next("htxh", 1001)), "zjzh", account.get("zjzh"), "jysdm",
					market, "gddm", holder, "zqdm", cpdm, "zqmc", p.get("cpmc"), "mmlb", "B", "wtsl", String.valueOf(qty), "wtjg",
					p.get("unit"), "wtlx", "0", "cjsl", "0", "cjjg", "", "cjje", "", "cdsl", "0", "status", "open", "frozen",
					money(amount), "wtrq", day, "wtsj", Rules.now(), "ipo", "0");
		}
		String code = String.valueOf(st.next("repo_matchcode", 70101));
		Map<String, String> c = st.insert("repo_contracts", "kind", p.get("kind"), "zjzh", account.get("zjzh"), "khh",
				account.get("khh"), "jysdm", market, "gddm", holder, "cpdm", cpdm, "prodcode", p.get("prodcode"), "cpmc",
				p.get("cpmc"), "bsflag", borrow ? "B" : "S", "qty", String.valueOf(qty), "unit", p.get("unit"), "amount",
				money(amount), "rate", "ZYHG".equals(p.get("kind")) && !blank(rate) ? rate.trim() : p.get("rate"), "callrate", p.get("callrate"), "days", p.get("days"), "orderdate",
				day, "matchdate", day, "matchcode", code, "orderid", blank(htxh) ? code : htxh, "enddate",
				ymd(LocalDate.now().plusDays(num(p.get("days")))), "autobuy", "BJHG".equals(p.get("kind")) ? p.get("autobuy") : "0",
				"status", "0", "yybz", "", "yylx", "", "yytjrq", "", "yyzxrq", "", "closedate", "", "closeamt", "");
		moveCash(st, account, borrow ? amount : amount.negate(), borrow ? "正回购融入" : ("BJHG".equals(p.get("kind")) ? "报价回购买入" : "逆回购融出"));
		// the order and its fill, for the order and fill queries (a repo order fills at once)
		String mmlb = "ZYHG".equals(p.get("kind")) && !borrow ? "S" : "B";
		String no = blank(htxh) ? String.valueOf(st.next("htxh", 1001)) : htxh, now = Rules.now();
		st.insert("orders", "htxh", no, "zjzh", account.get("zjzh"), "jysdm", market, "gddm", holder, "zqdm", cpdm, "zqmc",
				p.get("cpmc"), "mmlb", mmlb, "wtsl", String.valueOf(qty), "wtjg", p.get("unit"), "wtlx", "0", "cjsl",
				String.valueOf(qty), "cjjg", p.get("unit"), "cjje", money(amount), "cdsl", "0", "status", "filled", "frozen",
				"0.00", "wtrq", day, "wtsj", now, "ipo", "0");
		st.insert("fills", "cjbh", String.valueOf(st.next("cjbh", 5001)), "htxh", no, "zjzh", account.get("zjzh"), "jysdm",
				market, "gddm", holder, "zqdm", cpdm, "zqmc", p.get("cpmc"), "mmlb", mmlb, "wtsl", String.valueOf(qty), "wtjg",
				p.get("unit"), "cjsl", String.valueOf(qty), "cjjg", p.get("unit"), "cjje", money(amount), "cjrq", day, "cjsj",
				now, "wtrq", day, "wtsj", now);
		return c;
	}

	/**
	 * JYWTQR hook: a 报价回购 order (mmlb "BH") or any order of a [repo_products] code is a repo
	 * order: it becomes a contract at once ({@link #repoOrder}). The reply is JYWTQR's: contract
	 * number (the match code), available cash, available shares (0), text. Other orders are left to
	 * JYHandlers.
	 */
	static boolean repoHook(State st, Map<String, String> f, RequestCoder r) {
		String mmlb = f.get("MMLB") == null ? "" : f.get("MMLB").trim();
		String code = f.get("ZQDM") == null ? "" : f.get("ZQDM").trim();
		boolean pledge = "n".equalsIgnoreCase(mmlb) || "p".equalsIgnoreCase(mmlb);
		if (!"BH".equalsIgnoreCase(mmlb) && !isRepoProduct(st, code) && !pledge) {
			return false;
		}
		Map<String, String> acc;
		if (!blank(f.get("khh"))) {
			acc = Rules.account(st, f.get("khh").trim(), f.get("JYMM"));
		} else {
			Map<String, String> sh = st.find("shareholders", "gddm", f.get("GDDM") == null ? "" : f.get("GDDM").trim());
			if (sh == null) {
				throw new BrokerServer.Refusal(-101, "股东代码不存在");
			}
			acc = Rules.account(st, sh.get("zjzh"), f.get("JYMM"));
		}
		long qty = num(f.get("WTGS"));
		if (pledge) {
			boolean in = "n".equalsIgnoreCase(mmlb);
			Map<String, String> b = pledge(st, acc, f.get("JYSDM"), code, qty, in);
			a(r, String.valueOf(st.next("htxh", 1001)));
			a(r, money(available(acc)));
			a(r, b.get("qty"));
			u(r, (in ? "质押入库" : "质押出库") + "成功：" + b.get("zqmc") + " " + qty + "张，质押数量" + b.get("qty") + "张");
			return true;
		}
		String bs = "BH".equalsIgnoreCase(mmlb) ? "S" : mmlb.toUpperCase().endsWith("B") ? "B" : "S";
		Map<String, String> c = repoOrder(st, acc, f.get("JYSDM"), f.get("GDDM"), code, qty, bs, "", f.get("WTJG"));
		if ("open".equals(c.get("status"))) {
			a(r, c.get("htxh"));
			a(r, money(available(acc)));
			a(r, "0");
			u(r, "报价回购委托已受理：" + c.get("zqmc") + " " + qty + "份，金额" + money(dec(c.get("frozen"))) + "元，产品起始日"
					+ st.find("repo_products", "cpdm", code).get("begindate") + "成交，委托编号" + c.get("htxh"));
			return true;
		}
		String kind = "BJHG".equals(c.get("kind")) ? "报价回购" : "B".equals(c.get("bsflag")) ? "正回购" : "逆回购";
		a(r, c.get("matchcode"));
		a(r, money(available(acc)));
		a(r, "0");
		u(r, kind + "委托已成交：" + c.get("cpmc") + " " + c.get("qty") + "份，金额" + c.get("amount") + "元，到期日" + c.get("enddate")
				+ "，成交编号" + c.get("matchcode"));
		return true;
	}

	/**
	 * JYKMGSCX of a repo product or of a bond for pledge (the repo order screens ask it), no quote
	 * levels: a 报价回购 or 逆回购 (mmlb BH / S) can take the 份 the available cash buys, a 正回购 (B) what
	 * the free standard bonds cover; 质押出库 (p) the pledged bonds, 质押入库 (n) the bonds held. False
	 * for any other code.
	 */
	static boolean repoQuantities(State st, Map<String, String> acc, String code, String mmlb, int ver, RequestCoder r) {
		Map<String, String> p = st.find("repo_products", "cpdm", code);
		Map<String, String> bond = p != null ? null : st.find("pledge_bonds", "zjzh", acc.get("zjzh"), "zqdm", code);
		if (p == null && bond == null) {
			return false;
		}
		String m = p != null ? p.get("jysdm") : bond.get("jysdm");
		long buy = 0, sell = 0;
		if (p != null && "ZYHG".equals(p.get("kind")) && mmlb.toUpperCase().endsWith("B")) {
			long free = stdBonds(st, acc.get("zjzh"), m) - stdBondsUsed(st, acc.get("zjzh"), m);
			buy = HUNDRED.multiply(BigDecimal.valueOf(free)).divide(dec(p.get("unit")), 0, RoundingMode.DOWN).longValue();
		} else if (p != null) {
			buy = available(acc).divide(dec(p.get("unit")), 0, RoundingMode.DOWN).longValue();
			sell = "ZYHG".equals(p.get("kind")) ? buy : 0;
		} else if ("p".equalsIgnoreCase(mmlb)) {
			sell = num(bond.get("qty"));
		} else {
			Map<String, String> held = JYHandlers.position(st, acc.get("zjzh"), m, code);
			sell = held == null ? 0 : num(held.get("gfkys"));
		}
		quantities(r, ver, p != null ? p.get("cpmc") : bond.get("zqmc"), m, acc, buy, sell, p != null ? "份" : "张",
				p != null ? p.get("minqty") : "1");
		return true;
	}

	/** The JYKMGSCX reply without quote levels: name, market, available cash, quantities, unit. */
	private static void quantities(RequestCoder r, int ver, String name, String m, Map<String, String> acc, long buy,
			long sell, String unit, String minqty) {
		u(r, name);
		r.addShort((short) parseInt(m, 0));
		a(r, money(available(acc)));
		a(r, String.valueOf(buy));
		a(r, String.valueOf(sell));
		u(r, unit);
		for (int i = 0; i < 21; i++) {
			r.addInt32(0); // 昨收价, 买一..买五, 卖一..卖五
		}
		if (ver >= 4) {
			count(r, 0);
			u(r, "");
			u(r, "");
		}
		if (ver >= 6) {
			a(r, "");
			a(r, "");
			a(r, minqty);
		}
	}

	/**
	 * JYWTQR 质押入库 (mmlb n) / 质押出库 (p) of a bond: moves the quantity between the holdings and
	 * [pledge_bonds] (standard bonds = qty x ratio); 出库 may not take bonds that open 正回购 use.
	 */
	static Map<String, String> pledge(State st, Map<String, String> acc, String jysdm, String code, long qty, boolean in) {
		String zjzh = acc.get("zjzh");
		Map<String, String> bond = st.find("pledge_bonds", "zjzh", zjzh, "zqdm", code);
		String m = bond != null ? bond.get("jysdm") : blank(jysdm) ? JYHandlers.marketOf(code) : jysdm;
		Map<String, String> held = JYHandlers.position(st, zjzh, m, code);
		if (qty <= 0) {
			throw new BrokerServer.Refusal(-141, "委托数量必须大于0");
		}
		if (in && (held == null || num(held.get("gfkys")) < qty)) {
			throw new BrokerServer.Refusal(-142, "可用债券不足：" + code);
		}
		if (!in && (bond == null || num(bond.get("qty")) < qty)) {
			throw new BrokerServer.Refusal(-143, "质押债券不足：" + code);
		}
		if (!in && stdBonds(st, zjzh, m) - dec(bond.get("ratio")).multiply(BigDecimal.valueOf(qty)).longValue()
				< stdBondsUsed(st, zjzh, m)) {
			throw new BrokerServer.Refusal(-144, "标准券已用于正回购，不能出库");
		}
		if (bond == null) {
			bond = st.insert("pledge_bonds", "zjzh", zjzh, "jysdm", m, "gddm", held.get("gddm"), "zqdm", code, "zqmc",
					held.get("zqmc"), "qty", "0", "ratio", "1.00");
		}
		if (held == null) {
			held = st.insert("positions", "zjzh", zjzh, "jysdm", m, "gddm", bond.get("gddm"), "zqdm", code, "zqmc",
					bond.get("zqmc"), "gfye", "0", "gfkys", "0", "cbjg", "100.00");
		}
		long d = in ? -qty : qty;
		held.put("gfye", String.valueOf(num(held.get("gfye")) + d));
		held.put("gfkys", String.valueOf(num(held.get("gfkys")) + d));
		bond.put("qty", String.valueOf(num(bond.get("qty")) - d));
		if (num(held.get("gfye")) <= 0) {
			st.table("positions").remove(held);
		}
		return bond;
	}

	// ------------------------------------------------------------------ business orders (业务委托)

	/**
	 * JYWTQR hook of the business orders (rules at the top): XQ 权证行权, ZS 转股, HS 回售, YS 预受要约,
	 * JS 解除预受. The reply is JYWTQR's: no contract number, available cash, available shares, text.
	 */
	static boolean businessHook(State st, Map<String, String> f, RequestCoder r) {
		String mmlb = f.get("MMLB") == null ? "" : f.get("MMLB").trim().toUpperCase();
		if (!"XQ".equals(mmlb) && !"ZS".equals(mmlb) && !"HS".equals(mmlb) && !"YS".equals(mmlb) && !"JS".equals(mmlb)) {
			return false;
		}
		String code = f.get("ZQDM") == null ? "" : f.get("ZQDM").trim();
		String jysdm = blank(f.get("JYSDM")) ? JYHandlers.marketOf(code) : f.get("JYSDM").trim();
		Map<String, String> acc = JYHandlers.orderAccount(st, f.get("khh"), jysdm, f.get("GDDM"), code, f.get("JYMM"));
		long qty = num(f.get("WTGS"));
		if (qty <= 0) {
			throw new BrokerServer.Refusal(-203, "委托数量必须大于0");
		}
		String text;
		String held;
		if ("XQ".equals(mmlb)) {
			Map<String, String> w = st.find("warrants", "jysdm", jysdm, "xqdm", code);
			if (w == null) {
				throw new BrokerServer.Refusal(-191, "行权代码不存在: " + code);
			}
			BigDecimal price = dec(w.get("price"));
			if (dec(f.get("WTJG")).compareTo(price) != 0) {
				throw new BrokerServer.Refusal(-192, "行权价格应为" + w.get("price"));
			}
			long shares = dec(w.get("ratio")).multiply(BigDecimal.valueOf(qty)).longValue();
			BigDecimal pay = price.multiply(BigDecimal.valueOf(shares));
			if (available(acc).compareTo(pay) < 0) {
				throw new BrokerServer.Refusal(-193, "可用资金不足，行权需" + money(pay) + "元");
			}
			takeShares(st, acc, jysdm, w.get("qzdm"), qty);
			moveCash(st, acc, pay.negate(), "权证行权");
			addShares(st, acc, jysdm, w.get("stock"), securityName(st, jysdm, w.get("stock")), shares, price);
			held = w.get("qzdm");
			text = "权证行权成功：" + w.get("qzmc") + qty + "份，行权金额" + money(pay) + "元，转入" + securityName(st, jysdm, w.get("stock"))
					+ shares + "股";
		} else if ("ZS".equals(mmlb) || "HS".equals(mmlb)) {
			Map<String, String> c = st.find("convertibles", "jysdm", jysdm, "zqdm", code);
			if (c == null) {
				throw new BrokerServer.Refusal(-194, "非可转债: " + code);
			}
			takeShares(st, acc, jysdm, code, qty);
			held = code;
			if ("ZS".equals(mmlb)) {
				BigDecimal face = HUNDRED.multiply(BigDecimal.valueOf(qty));
				BigDecimal zgjg = dec(c.get("zgjg"));
				long shares = face.divide(zgjg, 0, RoundingMode.DOWN).longValue();
				BigDecimal rest = face.subtract(zgjg.multiply(BigDecimal.valueOf(shares)));
				addShares(st, acc, jysdm, c.get("stock"), securityName(st, jysdm, c.get("stock")), shares, zgjg);
				if (rest.signum() > 0) {
					moveCash(st, acc, rest, "转股零头");
				}
				text = "转股成功：" + c.get("zqmc") + qty + "张转为" + securityName(st, jysdm, c.get("stock")) + shares + "股";
			} else {
				BigDecimal amount = dec(c.get("hsjg")).multiply(BigDecimal.valueOf(qty));
				moveCash(st, acc, amount, "债券回售");
				text = "回售成功：" + c.get("zqmc") + qty + "张，回售金额" + money(amount) + "元";
			}
		} else {
			Map<String, String> o = st.find("tender_offers", "jysdm", jysdm, "sbdm", code);
			if (o == null) {
				throw new BrokerServer.Refusal(-195, "要约收购申报代码不存在: " + code);
			}
			Map<String, String> p = JYHandlers.position(st, acc.get("zjzh"), jysdm, o.get("stock"));
			Map<String, String> t = st.find("tenders", "zjzh", acc.get("zjzh"), "sbdm", code);
			long tendered = t == null ? 0 : num(t.get("qty"));
			long can = "YS".equals(mmlb) ? (p == null ? 0 : num(p.get("gfkys"))) : tendered;
			if (can < qty) {
				throw new BrokerServer.Refusal(-196, ("YS".equals(mmlb) ? "可用股份不足，可预受" : "预受数量不足，可解除") + can + "股");
			}
			long d = "YS".equals(mmlb) ? qty : -qty;
			if (t == null) {
				t = st.insert("tenders", "zjzh", acc.get("zjzh"), "sbdm", code, "qty", "0");
			}
			t.put("qty", String.valueOf(tendered + d));
			p.put("gfkys", String.valueOf(num(p.get("gfkys")) - d));
			held = o.get("stock");
			text = ("YS".equals(mmlb) ? "预受要约成功：" : "解除预受要约成功：") + o.get("name") + " " + qty + "股，已预受" + (tendered + d)
					+ "股";
		}
		a(r, "");
		a(r, money(available(acc)));
		a(r, String.valueOf(JYHandlers.sellable(st, acc.get("zjzh"), jysdm, held)));
		u(r, text);
		return true;
	}

	/**
	 * JYKMGSCX of a warrant exercise code, a convertible bond or a tender-offer code: the held
	 * warrants or bonds, the stock's available shares (YS) or the tendered ones (JS). False otherwise.
	 */
	static boolean businessQuantities(State st, Map<String, String> acc, String jysdm, String code, String mmlb, int ver,
			RequestCoder r) {
		String m = blank(jysdm) ? JYHandlers.marketOf(code) : jysdm;
		Map<String, String> w = st.find("warrants", "jysdm", m, "xqdm", code);
		Map<String, String> c = st.find("convertibles", "jysdm", m, "zqdm", code);
		Map<String, String> o = st.find("tender_offers", "jysdm", m, "sbdm", code);
		long sell;
		String name;
		if (w != null || c != null) {
			name = w != null ? w.get("qzmc") : c.get("zqmc");
			sell = JYHandlers.sellable(st, acc.get("zjzh"), m, w != null ? w.get("qzdm") : code);
		} else if (o != null) {
			name = o.get("name");
			Map<String, String> t = st.find("tenders", "zjzh", acc.get("zjzh"), "sbdm", code);
			sell = "JS".equalsIgnoreCase(mmlb == null ? "" : mmlb.trim()) ? (t == null ? 0 : num(t.get("qty")))
					: JYHandlers.sellable(st, acc.get("zjzh"), m, o.get("stock"));
		} else {
			return false;
		}
		quantities(r, ver, name, m, acc, 0, sell, c != null ? "张" : "股", "1");
		return true;
	}

	/** Takes available shares (warrants, bonds) of a code out of the account's positions. */
	private static void takeShares(State st, Map<String, String> acc, String jysdm, String code, long qty) {
		Map<String, String> p = JYHandlers.position(st, acc.get("zjzh"), jysdm, code);
		long can = p == null ? 0 : num(p.get("gfkys"));
		if (can < qty) {
			throw new BrokerServer.Refusal(-197, "可用数量不足，可用" + can);
		}
		p.put("gfkys", String.valueOf(can - qty));
		p.put("gfye", String.valueOf(num(p.get("gfye")) - qty));
		if (num(p.get("gfye")) <= 0) {
			st.table("positions").remove(p);
		}
	}

	/** Adds shares of a code to the account's positions at the given cost price (averaged with held ones). */
	private static void addShares(State st, Map<String, String> acc, String jysdm, String code, String name, long qty,
			BigDecimal cost) {
		Map<String, String> q = JYHandlers.position(st, acc.get("zjzh"), jysdm, code);
		if (q == null) {
			q = st.insert("positions", "zjzh", acc.get("zjzh"), "jysdm", jysdm, "gddm", gddm(st, acc.get("zjzh"), jysdm),
					"zqdm", code, "zqmc", name, "gfye", "0", "gfkys", "0", "cbjg", "0");
		}
		long old = num(q.get("gfye"));
		BigDecimal total = dec(q.get("cbjg")).multiply(BigDecimal.valueOf(old)).add(cost.multiply(BigDecimal.valueOf(qty)));
		q.put("gfye", String.valueOf(old + qty));
		q.put("gfkys", String.valueOf(num(q.get("gfkys")) + qty));
		q.put("cbjg", total.divide(BigDecimal.valueOf(old + qty), 3, RoundingMode.HALF_UP).toPlainString());
	}

	/** True when the code is a repo product (so a JYWTQR of it goes to {@link #repoOrder}). */
	static boolean isRepoProduct(State st, String cpdm) {
		return st.find("repo_products", "cpdm", cpdm) != null;
	}

	private static long stdBonds(State st, String zjzh, String jysdm) {
		BigDecimal total = BigDecimal.ZERO;
		for (Map<String, String> b : st.select("pledge_bonds", "zjzh", zjzh, "jysdm", jysdm)) {
			total = total.add(dec(b.get("qty")).multiply(dec(b.get("ratio"))));
		}
		return total.setScale(0, RoundingMode.DOWN).longValue();
	}

	private static long stdBondsUsed(State st, String zjzh, String jysdm) {
		long used = 0;
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", zjzh, "jysdm", jysdm, "kind", "ZYHG",
				"bsflag", "B", "status", "0")) {
			used += dec(c.get("amount")).divide(HUNDRED, 0, RoundingMode.UP).longValue();
		}
		return used;
	}

	private static void endEarly(State st, Map<String, String> c, String why) {
		Map<String, String> acc = st.find("accounts", "zjzh", c.get("zjzh"));
		long held = Math.max(0, ChronoUnit.DAYS.between(date(c.get("matchdate")), LocalDate.now()));
		BigDecimal back = dec(c.get("amount")).add(interest(dec(c.get("amount")), c.get("callrate"), held));
		c.put("status", "1");
		c.put("closedate", today());
		c.put("closeamt", money(back));
		if (acc != null) {
			moveCash(st, acc, back, why);
		}
	}

	/** Carries out due reservations, renewals and maturities of every open repo contract. */
	static void settleRepos(State st) {
		LocalDate now = LocalDate.now();
		for (Map<String, String> o : new ArrayList<Map<String, String>>(st.select("orders", "status", "open"))) {
			Map<String, String> p = st.find("repo_products", "kind", "BJHG", "cpdm", o.get("zqdm"));
			if (p != null && !date(p.get("begindate")).isAfter(now) && st.table("orders").remove(o)) {
				Map<String, String> acc = st.find("accounts", "zjzh", o.get("zjzh"));
				acc.put("frozen", money(dec(acc.get("frozen")).subtract(dec(o.get("frozen"))).max(BigDecimal.ZERO)));
				repoOrder(st, acc, o.get("jysdm"), o.get("gddm"), o.get("zqdm"), num(o.get("wtsl")), "S", o.get("htxh"), "");
			}
		}
		for (Map<String, String> c : new ArrayList<Map<String, String>>(st.select("repo_contracts", "status", "0"))) {
			if ("1".equals(c.get("yybz")) && !blank(c.get("yyzxrq")) && !date(c.get("yyzxrq")).isAfter(now)) {
				c.put("yybz", "2");
				if ("0".equals(c.get("yylx"))) {
					endEarly(st, c, "报价回购预约提前终止");
					continue;
				}
				c.put("autobuy", "0");
			}
			Map<String, String> acc = st.find("accounts", "zjzh", c.get("zjzh"));
			while ("0".equals(c.get("status")) && !date(c.get("enddate")).isAfter(now)) {
				long days = ChronoUnit.DAYS.between(date(c.get("matchdate")), date(c.get("enddate")));
				BigDecimal amount = dec(c.get("amount"));
				BigDecimal lx = interest(amount, c.get("rate"), days);
				if ("BJHG".equals(c.get("kind")) && "1".equals(c.get("autobuy"))) {
					if (acc != null) {
						moveCash(st, acc, lx, "报价回购续做利息");
					}
					c.put("matchdate", c.get("enddate"));
					c.put("enddate", ymd(date(c.get("enddate")).plusDays(Math.max(1, num(c.get("days"))))));
				} else {
					BigDecimal back = amount.add(lx);
					c.put("status", "2");
					c.put("closedate", c.get("enddate"));
					c.put("closeamt", money(back));
					if (acc != null) {
						boolean borrow = "B".equals(c.get("bsflag"));
						moveCash(st, acc, borrow ? back.negate() : back, borrow ? "正回购到期购回" : "回购到期返还");
					}
				}
			}
		}
	}

	/** 3922 报价回购产品信息查询. */
	private static void bjhgxxcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String cpdm = str(req);
		String jysdm = str(req);
		if (req.cmdVersion >= 1) {
			str(req); // 类型: 1 上日余额, 2 实时余额 (one balance here)
		}
		Map<String, String> acc = blank(khbs) ? null : account(st, khbs, jymm);
		settleRepos(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.select("repo_products", "kind", "BJHG")) {
			if (match(cpdm, p.get("cpdm")) && match(jysdm, p.get("jysdm"))) {
				rows.add(p);
			}
		}
		count(r, rows.size());
		for (Map<String, String> p : rows) {
			BigDecimal used = BigDecimal.ZERO;
			int mine = 0;
			for (Map<String, String> c : st.select("repo_contracts", "cpdm", p.get("cpdm"), "status", "0")) {
				used = used.add(dec(c.get("amount")));
				if (acc != null && acc.get("zjzh").equals(c.get("zjzh"))) {
					mine++;
				}
			}
			a(r, p.get("jysdm"));
			u(r, marketName(st, p.get("jysdm")));
			a(r, p.get("cpdm"));
			u(r, p.get("cpmc"));
			a(r, p.get("days"));
			a(r, p.get("unit"));
			a(r, p.get("minqty"));
			a(r, p.get("rate"));
			a(r, p.get("callrate"));
			a(r, money(dec(p.get("quota"))));
			a(r, money(used));
			a(r, money(dec(p.get("quota")).subtract(used).max(BigDecimal.ZERO)));
			a(r, String.valueOf(mine));
			a(r, "0.00");
			a(r, "1");
			a(r, "0");
			a(r, p.get("autobuy"));
			u(r, "1".equals(p.get("autobuy")) ? "到期自动续做" : "到期不续做");
			a(r, p.get("buyflag"));
			u(r, p.get("buyflagsm"));
			a(r, p.get("maxdays"));
			a(r, p.get("minprebook"));
			if (req.cmdVersion >= 1) {
				a(r, p.get("begindate"));
				a(r, p.get("enddate"));
				long left = blank(p.get("enddate")) ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), date(p.get("enddate")));
				a(r, String.valueOf(Math.max(0, left)));
				a(r, p.get("nextrate"));
				a(r, p.get("prodcode"));
			}
		}
	}

	/** 3920 报价回购提前购回 / 不再续做 / 预约. */
	private static void bjhgzz(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String fundid = str(req);
		String action = str(req).trim();
		int n = req.body.getShort();
		String[] dates = new String[Math.max(0, n)];
		String[] codes = new String[Math.max(0, n)];
		for (int i = 0; i < n; i++) {
			dates[i] = str(req);
			codes[i] = str(req);
		}
		if (req.cmdVersion >= 1) {
			str(req); // 外联地址
		}
		int n2 = 0;
		String[][] items = new String[0][];
		if (req.cmdVersion >= 2) {
			n2 = req.body.getShort();
			items = new String[Math.max(0, n2)][];
			for (int j = 0; j < n2; j++) {
				String[] it = new String[9];
				for (int k = 0; k < 9; k++) {
					it[k] = str(req); // 交易所 股东 证券 行为 价格 数量 预约最新购回日 预约结转日 预约标准
				}
				items[j] = it;
			}
		}
		if (req.cmdVersion >= 3) {
			str(req); // 类型
		}
		Map<String, String> acc = account(st, blank(khbs) ? fundid : khbs, jymm);
		if (n <= 0) {
			throw new BrokerServer.Refusal(-134, "没有选择要处理的合约");
		}
		if (!"0".equals(action) && !"1".equals(action) && !"2".equals(action)) {
			throw new BrokerServer.Refusal(-135, "操作类型无效：" + action);
		}
		settleRepos(st);
		// all named contracts first, so a bad one changes nothing
		List<Map<String, String>> picked = new ArrayList<Map<String, String>>();
		for (int i = 0; i < n; i++) {
			Map<String, String> c = null;
			for (Map<String, String> x : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "matchcode", codes[i])) {
				if (blank(dates[i]) || dates[i].equals(x.get("orderdate")) || dates[i].equals(x.get("matchdate"))) {
					c = x;
				}
			}
			if (c == null) {
				throw new BrokerServer.Refusal(-136, "合约不存在：" + dates[i] + " " + codes[i]);
			}
			if (!"0".equals(c.get("status"))) {
				throw new BrokerServer.Refusal(-137, "合约已了结：" + codes[i]);
			}
			if (!"BJHG".equals(c.get("kind"))) {
				throw new BrokerServer.Refusal(-138, "非报价回购合约：" + codes[i]);
			}
			picked.add(c);
		}
		BigDecimal back = BigDecimal.ZERO;
		int ended = 0, noRenew = 0, reserved = 0, cancelled = 0;
		for (int i = 0; i < picked.size(); i++) {
			Map<String, String> c = picked.get(i);
			String[] it = i < items.length ? items[i] : null;
			String yyzxrq = it == null ? "" : it[6].trim();
			String yyjzrq = it == null ? "" : it[7].trim();
			String yybz = it == null ? "" : it[8].trim();
			if (("0".equals(action) && !yyzxrq.isEmpty()) || ("1".equals(action) && !yyjzrq.isEmpty())) {
				String day = "0".equals(action) ? yyzxrq : yyjzrq;
				if (day.compareTo(today()) < 0) {
					throw new BrokerServer.Refusal(-139, "预约日期不能早于今天");
				}
				c.put("yybz", "1");
				c.put("yylx", action);
				c.put("yytjrq", today());
				c.put("yyzxrq", day);
				reserved++;
			} else if ("0".equals(action)) {
				c = part(st, c, it);
				endEarly(st, c, "报价回购提前购回");
				back = back.add(dec(c.get("closeamt")));
				ended++;
			} else if ("1".equals(action)) {
				part(st, c, it).put("autobuy", "0");
				noRenew++;
			} else {
				boolean cancel = "0".equals(yybz) || (yybz.isEmpty() && "1".equals(c.get("yybz")));
				if (cancel) {
					if (!"1".equals(c.get("yybz"))) {
						throw new BrokerServer.Refusal(-140, "合约没有待执行的预约：" + c.get("matchcode"));
					}
					c.put("yybz", "0");
					cancelled++;
				} else {
					c.put("yybz", "1");
					c.put("yylx", "0");
					c.put("yytjrq", today());
					c.put("yyzxrq", ymd(LocalDate.now().plusDays(1)));
					reserved++;
				}
			}
		}
		StringBuilder text = new StringBuilder("处理成功：");
		if (ended > 0) {
			text.append("提前购回").append(ended).append("笔，返还资金").append(money(back)).append("元；");
		}
		if (noRenew > 0) {
			text.append("不再续做").append(noRenew).append("笔；");
		}
		if (reserved > 0) {
			text.append("预约").append(reserved).append("笔；");
		}
		if (cancelled > 0) {
			text.append("撤销预约").append(cancelled).append("笔；");
		}
		u(r, text.toString());
	}

	/**
	 * The part of an open contract an item's quantity names: the contract itself when the item has no quantity or
	 * one not below the contract's qty; else that many 份 split off into a new contract (own match code).
	 */
	private static Map<String, String> part(State st, Map<String, String> c, String[] it) {
		long q = it == null ? 0 : num(it[5]), qty = num(c.get("qty"));
		if (q <= 0 || q >= qty) {
			return c;
		}
		BigDecimal amount = dec(c.get("unit")).multiply(BigDecimal.valueOf(q));
		c.put("qty", String.valueOf(qty - q));
		c.put("amount", money(dec(c.get("amount")).subtract(amount)));
		Map<String, String> p = new HashMap<String, String>(c);
		p.put("qty", String.valueOf(q));
		p.put("amount", money(amount));
		p.put("matchcode", String.valueOf(st.next("repo_matchcode", 70101)));
		st.table("repo_contracts").add(p);
		return p;
	}

	/** 3982 报价回购账证资查询: one record for the account. */
	private static void bjhgzqcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		Map<String, String> acc = account(st, khbs, jymm);
		settleRepos(st);
		BigDecimal value = BigDecimal.ZERO;
		for (Map<String, String> p : st.select("positions", "zjzh", acc.get("zjzh"))) {
			value = value.add(dec(p.get("gfye")).multiply(price(st, p.get("jysdm"), p.get("zqdm"))));
		}
		BigDecimal undue = BigDecimal.ZERO;
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "kind", "BJHG", "status", "0")) {
			undue = undue.add(dec(c.get("amount")));
		}
		long total = 0, used = 0;
		for (String m : new String[] { "1", "0" }) {
			total += stdBonds(st, acc.get("zjzh"), m);
			used += stdBondsUsed(st, acc.get("zjzh"), m);
		}
		count(r, 1);
		a(r, money(value));
		a(r, money(available(acc)));
		a(r, String.valueOf(total - used));
		a(r, money(undue));
		a(r, String.valueOf(total));
	}

	private static List<Map<String, String>> collateralOf(State st, String cpdm) {
		List<Map<String, String>> rows = st.select("repo_collateral", "cpdm", cpdm);
		return rows.isEmpty() ? st.select("repo_collateral", "cpdm", "*") : rows;
	}

	/** 4302 报价回购对应质押物查询. */
	private static void bjhgdyzywcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String fundid = str(req);
		String market = str(req);
		String secuid = str(req);
		String product = str(req);
		String matchdate = str(req);
		String matchcode = str(req);
		int want = req.body.getShort();
		Map<String, String> acc = account(st, blank(khbs) ? fundid : khbs, jymm);
		settleRepos(st);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "kind", "BJHG", "status", "0")) {
			if (!match(market, c.get("jysdm")) || !match(secuid, c.get("gddm")) || !match(matchdate, c.get("matchdate"))
					|| !match(matchcode, c.get("matchcode"))
					|| !(match(product, c.get("cpdm")) || match(product, c.get("prodcode")))) {
				continue;
			}
			for (Map<String, String> z : collateralOf(st, c.get("cpdm"))) {
				BigDecimal bal = dec(c.get("amount")).divide(HUNDRED).multiply(dec(z.get("share")))
						.setScale(0, RoundingMode.UP);
				rows.add(new String[] { String.valueOf(rows.size() + 1), "1", acc.get("yybdm"), acc.get("yybdm"),
						acc.get("zjzh"), acc.get("khh"), c.get("jysdm"), marketName(st, c.get("jysdm")), c.get("gddm"),
						c.get("cpdm"), c.get("cpmc"), "", z.get("zqdm"), z.get("zqmc"), z.get("zywlx"), z.get("zywlxsm"),
						bal.toPlainString(), c.get("matchdate"), c.get("matchcode"), "", "1", "质押", "0", "无限售流通",
						"00", "无", "", "", "" });
			}
		}
		List<String[]> shown = page(rows, 0, want);
		count(r, shown.size());
		boolean[] unicode = new boolean[29];
		for (int k : new int[] { 7, 10, 13, 15, 21, 23, 25, 28 }) {
			unicode[k] = true;
		}
		for (String[] row : shown) {
			for (int k = 0; k < 29; k++) {
				if (unicode[k]) {
					u(r, row[k]);
				} else {
					a(r, row[k]);
				}
			}
		}
	}

	/** 3923 未到期报价回购查询. */
	private static void wdqbjhgcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String cpdm = str(req);
		String market = str(req);
		String secuid = str(req);
		String dateType = str(req);
		String begin = str(req);
		String end = str(req);
		String qryType = str(req).trim();
		String prodcode = "", matchcode = "";
		if (req.cmdVersion >= 4) {
			str(req); // 类型
			prodcode = str(req);
			matchcode = str(req);
		}
		Map<String, String> acc = account(st, khbs, jymm);
		settleRepos(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "kind", "BJHG", "status", "0")) {
			String day = "2".equals(dateType.trim()) ? c.get("enddate") : c.get("orderdate");
			boolean ok = match(cpdm, c.get("cpdm")) && match(market, c.get("jysdm")) && match(secuid, c.get("gddm"))
					&& inRange(day, begin, end) && match(prodcode, c.get("prodcode")) && match(matchcode, c.get("matchcode"));
			if ("2".equals(qryType)) {
				ok &= "1".equals(c.get("autobuy"));
			} else if ("3".equals(qryType)) {
				ok &= !"1".equals(c.get("yybz"));
			} else if ("4".equals(qryType)) {
				ok &= "1".equals(c.get("yybz"));
			}
			if (ok) {
				rows.add(c);
			}
		}
		count(r, rows.size());
		for (Map<String, String> c : rows) {
			boolean auto = "1".equals(c.get("autobuy"));
			long held = Math.max(0, ChronoUnit.DAYS.between(date(c.get("matchdate")), LocalDate.now()));
			a(r, c.get("jysdm"));
			u(r, marketName(st, c.get("jysdm")));
			a(r, acc.get("yybdm"));
			a(r, acc.get("yybdm"));
			a(r, acc.get("khh"));
			a(r, acc.get("zjzh"));
			a(r, c.get("gddm"));
			a(r, c.get("cpdm"));
			u(r, c.get("cpmc"));
			a(r, c.get("rate"));
			a(r, c.get("callrate"));
			a(r, "1.00");
			a(r, "1.00");
			a(r, c.get("qty"));
			a(r, c.get("amount"));
			a(r, c.get("orderdate"));
			a(r, c.get("matchdate"));
			a(r, c.get("matchcode"));
			a(r, auto ? "1" : "0");
			u(r, auto ? "到期自动续做" : "到期不再续做");
			a(r, "0");
			u(r, "否");
			if (req.cmdVersion >= 1) {
				a(r, auto ? "1" : "0");
				u(r, auto ? "允许续做" : "不再续做");
			}
			if (req.cmdVersion >= 2) {
				a(r, c.get("enddate"));
			}
			if (req.cmdVersion >= 3) {
				u(r, "1.00");
			}
			if (req.cmdVersion >= 4) {
				a(r, c.get("matchdate"));
				a(r, c.get("qty")); // 剩余数量 (the Shenzhen screen's 最大可购回)
				a(r, c.get("qty"));
				a(r, "1".equals(c.get("yybz")) ? c.get("qty") : "0");
				a(r, "0.00");
				a(r, money(interest(dec(c.get("amount")), c.get("callrate"), held)));
				a(r, auto ? c.get("qty") : "0"); // 续做数量
				a(r, c.get("prodcode"));
			}
		}
	}

	/** 3926 报价回购预约提前终止查询: contracts that carry a reservation. */
	private static void yytqzzcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String stkcode = str(req);
		String market = str(req);
		String secuid = str(req);
		String begin = str(req);
		String end = str(req);
		String yybz = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		settleRepos(st);
		// the app puts the account's id type and number into market and secuid: those are no filter
		String m = marketFilter(st, acc.get("zjzh"), market);
		String g = holderFilter(st, acc.get("zjzh"), secuid);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "kind", "BJHG")) {
			if (!blank(c.get("yybz")) && match(stkcode, c.get("cpdm")) && match(m, c.get("jysdm")) && match(g, c.get("gddm"))
					&& match(yybz, c.get("yybz")) && inRange(c.get("yytjrq"), begin, end)) {
				rows.add(c);
			}
		}
		count(r, rows.size());
		for (Map<String, String> c : rows) {
			String bz = c.get("yybz");
			a(r, c.get("yytjrq"));
			a(r, c.get("yyzxrq"));
			a(r, c.get("matchdate"));
			a(r, c.get("khh"));
			a(r, c.get("gddm"));
			a(r, c.get("yylx"));
			a(r, c.get("jysdm"));
			a(r, c.get("matchcode"));
			a(r, c.get("cpdm"));
			u(r, c.get("cpmc"));
			a(r, c.get("amount"));
			a(r, bz);
			u(r, "1".equals(bz) ? "已预约" : "2".equals(bz) ? "已执行" : "已撤销");
			u(r, marketName(st, c.get("jysdm")));
			a(r, c.get("enddate"));
			u(r, "0".equals(c.get("yylx")) ? "预约提前终止" : "预约不再续做");
		}
	}

	/** 4309 标准券汇总查询: one record per market where the account has bonds for pledge. */
	private static void bzqhzcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String market = str(req);
		String secuid = str(req);
		String stkcode = str(req);
		str(req); // 查询方向
		int want = req.body.getShort();
		String poststr = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		settleRepos(st);
		List<String[]> rows = new ArrayList<String[]>();
		for (String m : new String[] { "1", "0" }) {
			long total = stdBonds(st, acc.get("zjzh"), m);
			if (total == 0 && st.select("pledge_bonds", "zjzh", acc.get("zjzh"), "jysdm", m).isEmpty()) {
				continue;
			}
			String code = "1".equals(m) ? "888880" : "131990";
			String holder = gddm(st, acc.get("zjzh"), m);
			if (!match(market, m) || !match(secuid, holder) || !match(stkcode, code)) {
				continue;
			}
			long avail = total - stdBondsUsed(st, acc.get("zjzh"), m);
			rows.add(new String[] { String.valueOf(rows.size() + 1), "1", acc.get("yybdm"), acc.get("khh"), acc.get("zjzh"),
					m, holder, code, "人民币", "0", "1.00", String.valueOf(avail), "0", "0",
					money(BigDecimal.valueOf(avail).multiply(HUNDRED)), "ZYHG", "质押式回购", "标准券", marketName(st, m) });
		}
		List<String[]> shown = page(rows, parseInt(poststr, 0), want);
		count(r, shown.size());
		for (String[] x : shown) {
			for (int k = 0; k < 19; k++) {
				if (k == 8 || k >= 16) {
					u(r, x[k]);
				} else {
					a(r, x[k]);
				}
			}
		}
	}

	/** 4310 未到期质押式回购查询. */
	private static void wdqhgcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String fundid = str(req);
		String market = str(req);
		String secuid = str(req);
		String stkcode = str(req);
		String dateType = str(req);
		String begin = str(req);
		String end = str(req);
		int want = req.body.getShort();
		String poststr = str(req);
		Map<String, String> acc = account(st, blank(khbs) ? fundid : khbs, jymm);
		settleRepos(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("repo_contracts", "zjzh", acc.get("zjzh"), "kind", "ZYHG", "status", "0")) {
			String day = "2".equals(dateType.trim()) ? c.get("enddate") : c.get("orderdate");
			if (match(market, c.get("jysdm")) && match(secuid, c.get("gddm")) && match(stkcode, c.get("cpdm"))
					&& inRange(day, begin, end)) {
				rows.add(c);
			}
		}
		int from = parseInt(poststr, 0);
		List<Map<String, String>> shown = page(rows, from, want);
		count(r, shown.size());
		int i = from;
		for (Map<String, String> c : shown) {
			boolean borrow = "B".equals(c.get("bsflag"));
			long days = ChronoUnit.DAYS.between(date(c.get("matchdate")), date(c.get("enddate")));
			BigDecimal amount = dec(c.get("amount"));
			BigDecimal cleared = amount.add(interest(amount, c.get("rate"), days));
			a(r, String.valueOf(++i));
			a(r, acc.get("yybdm"));
			a(r, acc.get("zjzh"));
			a(r, acc.get("khh"));
			u(r, acc.get("name"));
			a(r, "0");
			a(r, c.get("jysdm"));
			u(r, c.get("cpmc"));
			a(r, c.get("cpdm"));
			a(r, "");
			a(r, c.get("gddm"));
			a(r, c.get("orderdate"));
			a(r, c.get("matchdate"));
			a(r, c.get("orderid"));
			a(r, c.get("matchcode"));
			a(r, c.get("rate"));
			a(r, c.get("qty"));
			a(r, c.get("rate"));
			a(r, c.get("qty"));
			a(r, c.get("amount"));
			a(r, money(borrow ? cleared.negate() : cleared));
			a(r, acc.get("yybdm"));
			u(r, borrow ? "融资回购" : "融券回购");
			a(r, c.get("bsflag"));
			a(r, "0");
			a(r, "ZYHG");
			a(r, "1");
			a(r, "0");
			a(r, "0.00");
			a(r, "0");
			a(r, "1.00");
		}
	}

	// ================================================================== share transfer

	/**
	 * Share transfer (股份转让) trades on the Shenzhen shareholder account: a code of the NEEQ quote market
	 * (4) is tradable there as a stock at its last price, so the core order rules (fill, freeze, cancel)
	 * apply to it.
	 */
	static Map<String, String> transferQuote(State st, String jysdm, String code) {
		Map<String, String> q = "0".equals(jysdm) ? st.find("quotes", "market", "4", "code", code) : null;
		if (q == null) {
			return null;
		}
		Map<String, String> copy = new HashMap<String, String>(q);
		copy.put("type", "1");
		return copy;
	}

	/** Buy or sell of the share-transfer order kinds (1e/1f 定价, 1g/1h 成交确认, 1j/1k 互报; 1b/1s end in B/S). */
	static String transferDirection(String mmlb) {
		return mmlb.matches("1[egj]") ? "B" : mmlb.matches("1[fhk]") ? "S" : null;
	}

	/** JYWTQR 1c / 1d: a quoted-transfer intent buy / sell becomes a row of [transfer_intents]. */
	static boolean intentHook(State st, Map<String, String> f, RequestCoder r) {
		String mmlb = f.get("MMLB") == null ? "" : f.get("MMLB").trim();
		if (!"1c".equals(mmlb) && !"1d".equals(mmlb)) {
			return false;
		}
		String code = f.get("ZQDM").trim();
		Map<String, String> q = transferQuote(st, "0", code);
		if (q == null) {
			throw new BrokerServer.Refusal(-211, "非股份转让证券: " + code);
		}
		Map<String, String> acc = JYHandlers.orderAccount(st, f.get("khh"), "0", f.get("GDDM"), code, f.get("JYMM"));
		BigDecimal price = dec(f.get("WTJG"));
		long qty = num(f.get("WTGS"));
		if (price.signum() <= 0 || qty <= 0) {
			throw new BrokerServer.Refusal(-212, "意向价格和数量必须大于0");
		}
		Map<String, String> h = JYHandlers.shareholder(st, acc.get("zjzh"), "0", f.get("GDDM"));
		String sbxh = String.valueOf(st.next("intent", 2001));
		boolean buy = "1c".equals(mmlb);
		st.insert("transfer_intents", "sbxh", sbxh, "jysdm", "0", "gddm", h == null ? "" : h.get("gddm"), "zqdm", code, "zqmc",
				q.get("name"), "sbjg", price.setScale(2, RoundingMode.HALF_UP).toPlainString(), "sbsl", String.valueOf(qty), "mmlb",
				buy ? "1" : "2", "mmlbsm", buy ? "意向买入" : "意向卖出", "xwdm", "YX", "hydm", "000123", "yybdm", acc.get("yybdm"),
				"yybmc", "", "lxfs", f.get("YDH"), "sbsj", Rules.now(), "zdydh", sbxh, "mark", "A", "jlzt", "有效", "wtrq", today(),
				"bybz", "");
		a(r, sbxh); // 合同序号
		a(r, money(JYHandlers.available(acc))); // 可用资金
		a(r, "0"); // 可用股份
		u(r, "意向申报已提交，申报序号 " + sbxh + "，约定号 " + sbxh);
		return true;
	}

	/** The intent a JYWTQR 1g / 1h 成交确认 answers: the code's intent on the other side with that 约定号 (YDH), or null. */
	static Map<String, String> answeredIntent(State st, Map<String, String> f) {
		String mmlb = f.get("MMLB") == null ? "" : f.get("MMLB").trim();
		if (!"1g".equals(mmlb) && !"1h".equals(mmlb) || blank(f.get("YDH"))) {
			return null;
		}
		return st.find("transfer_intents", "zqdm", f.get("ZQDM").trim(), "zdydh", f.get("YDH").trim(), "mmlb", "1g".equals(mmlb) ? "2" : "1");
	}

	/** Takes the order's filled quantity off the intent it answered (none: nothing); the intent goes when none is left. */
	static void takeOffIntent(State st, Map<String, String> x, Map<String, String> o) {
		if (x == null) {
			return;
		}
		long left = num(x.get("sbsl")) - num(o.get("cjsl"));
		if (left > 0) {
			x.put("sbsl", String.valueOf(left));
		} else {
			st.table("transfer_intents").remove(x);
		}
	}

	/** 4400 股转意向行情查询 (market-wide intention orders from [transfer_intents]). */
	private static void bjzryxdcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String zqdm = str(req);
		String jymm = str(req);
		String onlyLocal = req.cmdVersion >= 2 ? str(req) : "";
		account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> x : st.table("transfer_intents")) {
			if (match(zqdm, x.get("zqdm")) && (!"1".equals(onlyLocal.trim()) || !"C".equals(x.get("mark")))) {
				rows.add(x);
			}
		}
		count(r, rows.size());
		for (Map<String, String> x : rows) {
			a(r, x.get("sbxh"));
			a(r, x.get("zqdm"));
			a(r, x.get("sbsl"));
			a(r, x.get("sbjg"));
			a(r, x.get("mmlb"));
			u(r, x.get("mmlbsm"));
			a(r, x.get("xwdm"));
			a(r, x.get("hydm"));
			a(r, x.get("yybdm"));
			u(r, x.get("yybmc"));
			a(r, x.get("lxfs"));
			a(r, x.get("sbsj"));
			a(r, x.get("zdydh"));
			u(r, "C".equals(x.get("mark")) ? "非本机上报" : "本机上报");
			u(r, x.get("jlzt"));
			a(r, x.get("wtrq"));
			u(r, x.get("bybz"));
			u(r, x.get("zqmc"));
			a(r, x.get("gddm"));
			a(r, x.get("jysdm"));
		}
	}

	// ================================================================== votes, agreements, order types

	private static long held(State st, String zjzh, String jysdm, String zqdm) {
		long n = 0;
		for (Map<String, String> p : st.select("positions", "zjzh", zjzh, "jysdm", jysdm, "zqdm", zqdm)) {
			n += num(p.get("gfye"));
		}
		return n;
	}

	/** 4210 投票下单. */
	private static void tpxd(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String gddm = str(req);
		str(req); // 代理人代码
		String tpdm = str(req);
		String yadm = str(req);
		str(req); // 议案类型
		String tpjg = str(req).trim();
		str(req); // CZGX
		str(req); // 网络地址
		Map<String, String> acc = account(st, khbs, jymm);
		Map<String, String> m = null;
		for (Map<String, String> x : st.select("vote_motions", "tpdm", tpdm.trim(), "yadm", yadm.trim())) {
			if (match(jysdm, x.get("jysdm"))) {
				m = x;
			}
		}
		if (m == null) {
			throw new BrokerServer.Refusal(-150, "议案不存在：" + tpdm + " " + yadm);
		}
		long qty = held(st, acc.get("zjzh"), m.get("jysdm"), m.get("zqdm"));
		if (qty <= 0) {
			throw new BrokerServer.Refusal(-151, "未持有" + m.get("zqmc") + "，没有投票权");
		}
		if (!"1".equals(tpjg) && !"2".equals(tpjg) && !"3".equals(tpjg)) {
			throw new BrokerServer.Refusal(-152, "表决意见无效（1同意 2反对 3弃权）");
		}
		String holder = blank(gddm) ? gddm(st, acc.get("zjzh"), m.get("jysdm")) : gddm.trim();
		String htxh = String.valueOf(st.next("vote_htxh", 60001));
		Map<String, String> v = st.find("vote_records", "zjzh", acc.get("zjzh"), "tpdm", m.get("tpdm"), "yadm", m.get("yadm"));
		if (v == null) {
			v = st.insert("vote_records", "zjzh", acc.get("zjzh"), "jysdm", m.get("jysdm"), "tpdm", m.get("tpdm"), "yadm", m.get("yadm"));
		}
		v.put("gddm", holder);
		v.put("yamc", m.get("yamc"));
		v.put("tpjg", tpjg);
		v.put("tpsl", String.valueOf(qty));
		v.put("wtrq", today());
		v.put("wtsj", Rules.now());
		v.put("htxh", htxh);
		a(r, htxh);
		u(r, "投票已申报，议案" + m.get("yadm") + "：" + ("1".equals(tpjg) ? "同意" : "2".equals(tpjg) ? "反对" : "弃权") + " " + qty + "股");
	}

	/** 4211 投票结果查询 (the account's votes). */
	private static void tpjgcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String tpdm = str(req);
		String yadm = str(req);
		int want = req.body.getInt();
		int offset = req.body.getInt();
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> v : st.select("vote_records", "zjzh", acc.get("zjzh"))) {
			if (match(jysdm, v.get("jysdm")) && match(tpdm, v.get("tpdm")) && match(yadm, v.get("yadm"))) {
				rows.add(v);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> v : rows) {
			a(r, v.get("jysdm"));
			a(r, v.get("gddm"));
			a(r, v.get("tpdm"));
			a(r, v.get("yadm"));
			u(r, v.get("yamc"));
			a(r, v.get("tpjg"));
			a(r, v.get("tpsl"));
			a(r, v.get("wtrq"));
			u(r, "已申报");
		}
	}

	/** 4212 投票结果统计: totals of every account's votes per motion. */
	private static void tpjgtj(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String tpdm = str(req);
		String yadm = str(req);
		String from = str(req);
		String to = str(req);
		str(req); // CZGX
		int want = req.body.getShort();
		int offset = req.body.getShort();
		account(st, khbs, jymm);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map<String, String> m : st.table("vote_motions")) {
			if (!match(jysdm, m.get("jysdm")) || !match(tpdm, m.get("tpdm")) || !match(yadm, m.get("yadm"))) {
				continue;
			}
			long[] n = new long[4];
			for (Map<String, String> v : st.select("vote_records", "tpdm", m.get("tpdm"), "yadm", m.get("yadm"))) {
				if (inRange(v.get("wtrq"), from, to)) {
					n[(int) Math.max(1, Math.min(3, num(v.get("tpjg"))))] += num(v.get("tpsl"));
				}
			}
			rows.add(new String[] { m.get("jysdm"), m.get("tpdm"), m.get("yadm"), m.get("yamc"), String.valueOf(n[1]),
					String.valueOf(n[2]), String.valueOf(n[3]) });
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (String[] x : rows) {
			a(r, x[0]);
			a(r, x[1]);
			a(r, x[2]);
			u(r, x[3]);
			a(r, x[4]);
			a(r, x[5]);
			a(r, x[6]);
		}
	}

	/** 4213 可投票议案查询: motions of the stocks the account holds. */
	private static void ktpyacx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String tpdm = str(req);
		int want = req.body.getInt();
		int offset = req.body.getInt();
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : st.table("vote_motions")) {
			if (match(jysdm, m.get("jysdm")) && match(tpdm, m.get("tpdm"))
					&& held(st, acc.get("zjzh"), m.get("jysdm"), m.get("zqdm")) > 0) {
				rows.add(m);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> m : rows) {
			a(r, m.get("jysdm"));
			a(r, m.get("tpdm"));
			u(r, m.get("tpjc"));
			a(r, m.get("yadm"));
			u(r, m.get("yamc"));
			a(r, m.get("yalx"));
			a(r, m.get("gqdjr"));
		}
	}

	/** 4305 协议类别查询 (the agreement types of [agreement_types], shared with the jj handlers). */
	private static void xylbcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		account(st, khbs, jymm);
		List<Map<String, String>> rows = st.table("agreement_types");
		count(r, rows.size());
		for (Map<String, String> x : rows) {
			a(r, x.get("xylx"));
			u(r, x.get("xymc"));
		}
	}

	/**
	 * 4306 协议签约情况查询: signed when [agreements] (kept by the jj handlers, which answer the
	 * signing message JJXJBXYQSCX) has a general row (jjdm empty) of the type with zt 1.
	 */
	private static void xyqyqkcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String xylx = str(req).trim();
		req.body.getShort(); // 起始序号
		req.body.getShort(); // 请求个数
		Map<String, String> acc = account(st, khbs, jymm);
		Map<String, String> t = st.find("agreement_types", "xylx", xylx);
		if (t == null) {
			throw new BrokerServer.Refusal(-160, "协议类型不存在：" + xylx);
		}
		Map<String, String> signed = st.find("agreements", "zjzh", acc.get("zjzh"), "jjdm", "", "xylx", xylx, "zt", "1");
		if (signed != null) {
			a(r, "1");
			u(r, "您已于" + signed.get("qsrq") + "签署《" + t.get("xymc") + "》。");
		} else {
			Map<String, String> text = st.find("agreement_texts", "xylx", xylx);
			a(r, "0");
			u(r, text != null ? text.get("text") : "《" + t.get("xymc") + "》：请您仔细阅读本协议全部条款，充分了解相关业务规则与风险后再签署。");
		}
	}

	/** 4203 委托类型查询 (from [wtlx_types]). */
	private static void wtlxcx(State st, BrokerServer.Request req, RequestCoder r) {
		String jysdm = str(req);
		String wtlx = str(req);
		String jylx = str(req);
		str(req); // 营业部代码
		String khh = str(req);
		String jymm = str(req);
		if (!blank(khh)) {
			account(st, khh, jymm);
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> x : st.table("wtlx_types")) {
			if (match(jysdm, x.get("jysdm")) && match(wtlx, x.get("wtlx"))
					&& (blank(jylx) || "*".equals(x.get("jylx")) || jylx.trim().equals(x.get("jylx")))) {
				rows.add(x);
			}
		}
		count(r, rows.size());
		for (Map<String, String> x : rows) {
			a(r, x.get("jysdm"));
			a(r, x.get("wtlx"));
			u(r, x.get("wtlxmc"));
		}
	}

	// ================================================================== margin trading

	private static BigDecimal whje(Map<String, String> c) {
		return dec(c.get("hyje")).subtract(dec(c.get("yhje")));
	}

	private static long whsl(Map<String, String> c) {
		return num(c.get("hysl")) - num(c.get("yhsl"));
	}

	/** Brings the interest of the open contracts up to today. */
	static void accrue(State st) {
		LocalDate now = LocalDate.now();
		for (Map<String, String> c : st.select("credit_contracts", "zt", "0")) {
			String from = blank(c.get("jxrq")) ? c.get("kcrq") : c.get("jxrq");
			long days = ChronoUnit.DAYS.between(date(from), now);
			if (days <= 0) {
				continue;
			}
			boolean rz = "0".equals(c.get("fx"));
			BigDecimal base = rz ? whje(c) : BigDecimal.valueOf(whsl(c)).multiply(price(st, c.get("jysdm"), c.get("zqdm")));
			BigDecimal lx = base.multiply(rz ? RZ_RATE : RQ_RATE).multiply(BigDecimal.valueOf(days))
					.divide(new BigDecimal(36000), 2, RoundingMode.HALF_UP);
			c.put("hylx", money(dec(c.get("hylx")).add(lx)));
			c.put("jxrq", ymd(now));
		}
	}

	private static void closeIfDone(Map<String, String> c) {
		boolean principal = "0".equals(c.get("fx")) ? whje(c).signum() <= 0 : whsl(c) <= 0;
		if (principal && dec(c.get("hyfy")).signum() <= 0 && dec(c.get("hylx")).signum() <= 0) {
			c.put("zt", "1");
			c.put("pcrq", today());
		}
	}

	/** Open contracts of one direction (fx, or all when empty) in repayment order. */
	private static List<Map<String, String>> repayOrder(State st, String zjzh, String fx) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("credit_contracts", "zjzh", zjzh, "zt", "0")) {
			if (blank(fx) || fx.equals(c.get("fx"))) {
				rows.add(c);
			}
		}
		rows.sort(Comparator.<Map<String, String>>comparingLong(c -> {
			long p = parseInt(c.get("yxj"), 0);
			return p > 0 ? p : Long.MAX_VALUE;
		}).thenComparing(c -> c.get("kcrq")).thenComparingLong(c -> parseInt(c.get("hybh"), 0)));
		return rows;
	}

	private static Map<String, String> namedContract(State st, String zjzh, String hybh) {
		Map<String, String> c = st.find("credit_contracts", "zjzh", zjzh, "hybh", hybh.trim());
		if (c == null || !"0".equals(c.get("zt"))) {
			throw new BrokerServer.Refusal(-171, "合约不存在或已了结：" + hybh);
		}
		return c;
	}

	/** Pays interest, fee and (when principal) unpaid amount of the contracts in turn; returns what was used. */
	private static BigDecimal pay(List<Map<String, String>> contracts, BigDecimal amount, boolean principal) {
		BigDecimal left = amount;
		for (Map<String, String> c : contracts) {
			for (String col : principal ? new String[] { "hylx", "hyfy", "whje" } : new String[] { "hylx", "hyfy" }) {
				if (left.signum() <= 0) {
					break;
				}
				BigDecimal owed = "whje".equals(col) ? whje(c) : dec(c.get(col));
				BigDecimal part = owed.min(left);
				if (part.signum() <= 0) {
					continue;
				}
				if ("whje".equals(col)) {
					c.put("yhje", money(dec(c.get("yhje")).add(part)));
				} else {
					c.put(col, money(owed.subtract(part)));
				}
				left = left.subtract(part);
			}
			closeIfDone(c);
		}
		return amount.subtract(left);
	}

	/**
	 * For JYHandlers: a filled financed buy (融资买入) of the credit account. Call it before the
	 * buy's cost is taken from the cash: it records the contract and lends the amount to the cash.
	 */
	static Map<String, String> financedBuy(State st, Map<String, String> credit, String jysdm, String gddm, String zqdm,
			String zqmc, long qty, BigDecimal price) {
		return openContract(st, credit, "0", jysdm, gddm, zqdm, zqmc, qty, price);
	}

	/**
	 * For JYHandlers: a filled short sale (融券卖出) of the credit account: records the contract
	 * (refused when the lending pool lacks the shares). The sale itself credits its proceeds to the
	 * cash as usual, without taking shares from the positions.
	 */
	static Map<String, String> shortSale(State st, Map<String, String> credit, String jysdm, String gddm, String zqdm,
			String zqmc, long qty, BigDecimal price) {
		return openContract(st, credit, "1", jysdm, gddm, zqdm, zqmc, qty, price);
	}

	/** RZB 融资买入 and RQS 融券卖出: the order codes that borrow (money or shares). */
	static boolean isCreditOrder(String mmlb) {
		return "RZB".equals(mmlb) || "RQS".equals(mmlb);
	}

	/** For JYHandlers at order entry: a RZB / RQS order of the credit account that may open its contract. */
	static void checkCreditOrder(State st, Map<String, String> credit, String mmlb, String jysdm, String zqdm, long qty) {
		if (qty % 100 != 0) {
			throw new BrokerServer.Refusal(-206, "委托数量必须是100股的整数倍");
		}
		checkContract(st, credit, "RZB".equals(mmlb) ? "0" : "1", jysdm, zqdm, qty);
	}

	private static void checkContract(State st, Map<String, String> credit, String fx, String jysdm, String zqdm, long qty) {
		if (!"1".equals(credit.get("credit"))) {
			throw new BrokerServer.Refusal(-120, "非信用账户");
		}
		Map<String, String> t = st.find("margin_targets", "jysdm", jysdm, "zqdm", zqdm);
		if (t == null || !"1".equals("0".equals(fx) ? t.get("rz") : t.get("rq"))) {
			throw new BrokerServer.Refusal(-172, ("0".equals(fx) ? "非融资标的：" : "非融券标的：") + zqdm);
		}
		if ("1".equals(fx) && qty > poolAvailable(st, jysdm, zqdm)) {
			throw new BrokerServer.Refusal(-173, "券源不足，可融券" + poolAvailable(st, jysdm, zqdm) + "股");
		}
	}

	private static Map<String, String> openContract(State st, Map<String, String> credit, String fx, String jysdm,
			String gddm, String zqdm, String zqmc, long qty, BigDecimal price) {
		checkContract(st, credit, fx, jysdm, zqdm, qty);
		accrue(st);
		BigDecimal amount = price.multiply(BigDecimal.valueOf(qty));
		String day = today();
		Map<String, String> c = st.insert("credit_contracts", "hybh", String.valueOf(st.next("credit_hybh", 1001)), "zjzh",
				credit.get("zjzh"), "jysdm", jysdm, "gddm", blank(gddm) ? gddm(st, credit.get("zjzh"), jysdm) : gddm, "zqdm",
				zqdm, "zqmc", blank(zqmc) ? securityName(st, jysdm, zqdm) : zqmc, "fx", fx, "kcrq", day, "hysl",
				String.valueOf(qty), "hyje", money(amount), "hyfy", "0.00", "hylx", "0.00", "yhsl", "0", "yhje", "0.00",
				"dqrq", ymd(LocalDate.now().plusDays(180)), "bz", "0", "zt", "0", "yxj", "", "jxrq", day, "pcrq", "");
		if ("0".equals(fx)) {
			moveCash(st, credit, amount, "融资借入");
		}
		return c;
	}

	/**
	 * For JYHandlers (卖券还款 SQ) and JYZJHK: repays financing contracts with cash (all, or the named
	 * open financing contract when hybh names one) and takes what was used from the cash. Returns
	 * the amount used.
	 */
	static BigDecimal repayCash(State st, Map<String, String> credit, BigDecimal amount, String hybh) {
		accrue(st);
		Map<String, String> named = blank(hybh) ? null : st.find("credit_contracts", "zjzh", credit.get("zjzh"), "hybh", hybh.trim(), "fx", "0", "zt", "0");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (named == null) {
			rows = repayOrder(st, credit.get("zjzh"), "0");
		} else {
			rows.add(named);
		}
		BigDecimal used = pay(rows, amount, true);
		if (used.signum() > 0) {
			moveCash(st, credit, used.negate(), "融资还款");
		}
		return used;
	}

	/**
	 * For JYHandlers (买券还券 BQ): returns bought shares to the short contracts of the code, oldest
	 * first (to the open short contract hybh names, when it names one), and takes them out of the
	 * credit account's positions. Returns the shares used.
	 */
	static long returnShares(State st, Map<String, String> credit, String zqdm, long qty, String hybh) {
		accrue(st);
		long left = qty;
		Map<String, String> named = blank(hybh) ? null : st.find("credit_contracts", "zjzh", credit.get("zjzh"), "hybh", hybh.trim(), "fx", "1", "zt", "0");
		for (Map<String, String> c : named == null ? repayOrder(st, credit.get("zjzh"), "1") : List.of(named)) {
			if (left <= 0 || !zqdm.equals(c.get("zqdm"))) {
				continue;
			}
			long part = Math.min(left, whsl(c));
			if (part <= 0) {
				continue;
			}
			BigDecimal unit = dec(c.get("hyje")).divide(BigDecimal.valueOf(Math.max(1, num(c.get("hysl")))), 6, RoundingMode.HALF_UP);
			c.put("yhsl", String.valueOf(num(c.get("yhsl")) + part));
			c.put("yhje", money(num(c.get("yhsl")) >= num(c.get("hysl")) ? dec(c.get("hyje"))
					: unit.multiply(BigDecimal.valueOf(num(c.get("yhsl"))))));
			left -= part;
			closeIfDone(c);
			long take = part;
			for (Map<String, String> p : st.select("positions", "zjzh", credit.get("zjzh"), "jysdm", c.get("jysdm"), "zqdm", zqdm)) {
				long t = Math.min(take, num(p.get("gfye")));
				p.put("gfye", String.valueOf(num(p.get("gfye")) - t));
				p.put("gfkys", String.valueOf(Math.max(0, num(p.get("gfkys")) - t)));
				take -= t;
			}
		}
		return qty - left;
	}

	/**
	 * JYWTQR hook: HQ 直接还券 and ZRB / ZCS 担保品划转 of the credit account (rules at the top). The
	 * reply is JYWTQR's: contract number (none), available cash, available shares, text.
	 */
	static boolean marginHook(State st, Map<String, String> f, RequestCoder r) {
		String mmlb = f.get("MMLB") == null ? "" : f.get("MMLB").trim().toUpperCase();
		if (!"HQ".equals(mmlb) && !"ZRB".equals(mmlb) && !"ZCS".equals(mmlb)) {
			return false;
		}
		String zqdm = f.get("ZQDM") == null ? "" : f.get("ZQDM").trim();
		String jysdm = blank(f.get("JYSDM")) ? JYHandlers.marketOf(zqdm) : f.get("JYSDM").trim();
		Map<String, String> credit = JYHandlers.orderAccount(st, f.get("khh"), jysdm, f.get("GDDM"), zqdm, f.get("JYMM"));
		if (!"1".equals(credit.get("credit"))) {
			throw new BrokerServer.Refusal(-120, "非信用账户");
		}
		long qty = num(f.get("WTGS"));
		if (qty <= 0) {
			throw new BrokerServer.Refusal(-203, "委托数量必须大于0");
		}
		String text;
		if ("HQ".equals(mmlb)) {
			long held = JYHandlers.sellable(st, credit.get("zjzh"), jysdm, zqdm);
			if (held < qty) {
				throw new BrokerServer.Refusal(-182, "可用股份不足，可还券" + held + "股");
			}
			long used = returnShares(st, credit, zqdm, qty, "");
			if (used <= 0) {
				throw new BrokerServer.Refusal(-183, "没有需要归还的融券负债：" + zqdm);
			}
			text = "直接还券成功，归还" + securityName(st, jysdm, zqdm) + used + "股";
		} else {
			if (blank(f.get("DFZJZH"))) {
				throw new BrokerServer.Refusal(-184, "请先登录普通交易账户");
			}
			Map<String, String> ordinary = Rules.account(st, f.get("DFZJZH").trim(), f.get("DFJYMM"));
			if ("1".equals(ordinary.get("credit")) || !credit.get("name").equals(ordinary.get("name"))) {
				throw new BrokerServer.Refusal(-185, "对方账户不是本客户的普通账户");
			}
			if (st.find("collateral_securities", "jysdm", jysdm, "zqdm", zqdm) == null) {
				throw new BrokerServer.Refusal(-186, "非担保品证券：" + zqdm);
			}
			boolean in = "ZRB".equals(mmlb);
			moveShares(st, in ? ordinary : credit, in ? credit : ordinary, jysdm, zqdm, qty);
			text = (in ? "担保品转入成功：" : "担保品转出成功：") + securityName(st, jysdm, zqdm) + qty + "股";
		}
		a(r, "");
		a(r, money(available(credit)));
		a(r, String.valueOf(JYHandlers.sellable(st, credit.get("zjzh"), jysdm, zqdm)));
		u(r, text);
		return true;
	}

	/** Moves available shares of a code between two accounts; the cost price goes with them. */
	private static void moveShares(State st, Map<String, String> from, Map<String, String> to, String jysdm, String zqdm,
			long qty) {
		Map<String, String> p = JYHandlers.position(st, from.get("zjzh"), jysdm, zqdm);
		long can = p == null ? 0 : num(p.get("gfkys"));
		if (can < qty) {
			throw new BrokerServer.Refusal(-187, "可划转数量不足，可划转" + can + "股");
		}
		String gddm = gddm(st, to.get("zjzh"), jysdm);
		if (gddm.isEmpty()) {
			throw new BrokerServer.Refusal(-210, "没有该市场的股东账号: " + jysdm);
		}
		p.put("gfkys", String.valueOf(can - qty));
		p.put("gfye", String.valueOf(num(p.get("gfye")) - qty));
		if (num(p.get("gfye")) <= 0) {
			st.table("positions").remove(p);
		}
		Map<String, String> q = JYHandlers.position(st, to.get("zjzh"), jysdm, zqdm);
		if (q == null) {
			q = st.insert("positions", "zjzh", to.get("zjzh"), "jysdm", jysdm, "gddm", gddm, "zqdm", zqdm, "zqmc",
					p.get("zqmc"), "gfye", "0", "gfkys", "0", "cbjg", p.get("cbjg"));
		}
		long old = num(q.get("gfye"));
		BigDecimal cost = dec(q.get("cbjg")).multiply(BigDecimal.valueOf(old))
				.add(dec(p.get("cbjg")).multiply(BigDecimal.valueOf(qty)));
		q.put("gfye", String.valueOf(old + qty));
		q.put("gfkys", String.valueOf(num(q.get("gfkys")) + qty));
		q.put("cbjg", cost.divide(BigDecimal.valueOf(old + qty), 3, RoundingMode.HALF_UP).toPlainString());
	}

	private static long poolAvailable(State st, String jysdm, String zqdm) {
		Map<String, String> p = st.find("lending_pool", "jysdm", jysdm, "zqdm", zqdm);
		if (p == null) {
			return 0;
		}
		long lent = 0;
		for (Map<String, String> c : st.select("credit_contracts", "jysdm", jysdm, "zqdm", zqdm, "fx", "1", "zt", "0")) {
			lent += whsl(c);
		}
		return Math.max(0, num(p.get("zqye")) - lent);
	}

	/** 4208 合约查询. */
	private static void hycx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String bz = str(req);
		String fx = str(req);
		String zt = str(req).trim();
		String jysdm = str(req);
		String zqdm = str(req);
		String from = str(req);
		String to = str(req);
		int want = req.body.getShort();
		int offset = req.body.getShort();
		String hybh = "";
		if (req.cmdVersion >= 7) {
			str(req); // 业务类型
			hybh = str(req);
		}
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		accrue(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("credit_contracts", "zjzh", acc.get("zjzh"))) {
			boolean open = "0".equals(c.get("zt"));
			boolean status = zt.isEmpty() || ("1".equals(zt) || "01".equals(zt) ? !open : open);
			if (status && match(bz, c.get("bz")) && match(fx, c.get("fx")) && match(jysdm, c.get("jysdm"))
					&& match(zqdm, c.get("zqdm")) && match(hybh, c.get("hybh")) && inRange(c.get("kcrq"), from, to)) {
				rows.add(c);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> c : rows) {
			boolean rz = "0".equals(c.get("fx"));
			a(r, c.get("hybh"));
			a(r, c.get("zqdm"));
			u(r, c.get("zqmc"));
			a(r, c.get("jysdm"));
			a(r, c.get("fx"));
			u(r, rz ? "融资买入" : "融券卖出");
			a(r, c.get("kcrq"));
			a(r, c.get("hysl"));
			a(r, c.get("hyje"));
			a(r, c.get("hyfy"));
			a(r, c.get("hylx"));
			a(r, c.get("yhsl"));
			a(r, c.get("yhje"));
			a(r, String.valueOf(whsl(c)));
			a(r, money(whje(c)));
			a(r, c.get("dqrq"));
			a(r, c.get("bz"));
			u(r, "0".equals(c.get("zt")) ? "未了结" : "已了结");
		}
	}

	/** 4209 资产负债查询 (one RMB record). */
	private static void zcfzcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String bz = str(req);
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		accrue(st);
		if (!match(bz, "0")) {
			count(r, 0);
			return;
		}
		BigDecimal value = BigDecimal.ZERO;
		for (Map<String, String> p : st.select("positions", "zjzh", acc.get("zjzh"))) {
			value = value.add(dec(p.get("gfye")).multiply(price(st, p.get("jysdm"), p.get("zqdm"))));
		}
		BigDecimal rzfz = BigDecimal.ZERO, rqfz = BigDecimal.ZERO, rzCost = BigDecimal.ZERO, rqFee = BigDecimal.ZERO,
				rqLx = BigDecimal.ZERO;
		for (Map<String, String> c : st.select("credit_contracts", "zjzh", acc.get("zjzh"), "zt", "0")) {
			if ("0".equals(c.get("fx"))) {
				rzfz = rzfz.add(whje(c));
				rzCost = rzCost.add(dec(c.get("hyfy"))).add(dec(c.get("hylx")));
			} else {
				rqfz = rqfz.add(BigDecimal.valueOf(whsl(c)).multiply(price(st, c.get("jysdm"), c.get("zqdm"))));
				rqFee = rqFee.add(dec(c.get("hyfy")));
				rqLx = rqLx.add(dec(c.get("hylx")));
			}
		}
		BigDecimal assets = dec(acc.get("cash")).add(value);
		BigDecimal debt = rzfz.add(rqfz).add(rzCost).add(rqFee).add(rqLx);
		count(r, 1);
		a(r, "0");
		a(r, money(assets));
		a(r, money(debt));
		a(r, money(assets.subtract(debt)));
		a(r, money(available(acc)));
		a(r, debt.signum() > 0 ? assets.multiply(HUNDRED).divide(debt, 2, RoundingMode.HALF_UP).toPlainString() : "");
		a(r, money(rzfz));
		a(r, money(rqfz));
		a(r, money(rqFee));
		a(r, money(rqLx));
		a(r, money(rqFee.add(rqLx)));
	}

	/** 3981 信用账户股份查询. */
	private static void xyzhgfcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String jysdm = str(req);
		String gddm = str(req);
		String zqdm = str(req);
		str(req); // 快捷卡号
		String want = str(req);
		String offset = str(req);
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.select("positions", "zjzh", acc.get("zjzh"))) {
			if (match(jysdm, p.get("jysdm")) && match(gddm, p.get("gddm")) && match(zqdm, p.get("zqdm")) && num(p.get("gfye")) > 0) {
				rows.add(p);
			}
		}
		rows = page(rows, parseInt(offset, 0), parseInt(want, 0));
		count(r, rows.size());
		for (Map<String, String> p : rows) {
			long gfye = num(p.get("gfye"));
			long gfky = num(p.get("gfkys"));
			long financed = 0;
			for (Map<String, String> c : st.select("credit_contracts", "zjzh", acc.get("zjzh"), "zqdm", p.get("zqdm"), "fx", "0", "zt", "0")) {
				financed += num(c.get("hysl"));
			}
			financed = Math.min(financed, gfye);
			long own = gfye - financed;
			long ownAvail = Math.min(own, gfky);
			long rzAvail = Math.max(0, gfky - ownAvail);
			BigDecimal px = price(st, p.get("jysdm"), p.get("zqdm"));
			a(r, acc.get("khh"));
			a(r, acc.get("zjzh"));
			a(r, p.get("gddm"));
			a(r, acc.get("yybdm"));
			a(r, p.get("jysdm"));
			a(r, "0");
			a(r, p.get("zqdm"));
			a(r, String.valueOf(gfye));
			a(r, String.valueOf(gfky));
			a(r, p.get("cbjg"));
			a(r, String.valueOf(own));
			a(r, String.valueOf(ownAvail));
			a(r, money(px.multiply(BigDecimal.valueOf(own))));
			a(r, String.valueOf(financed));
			a(r, String.valueOf(rzAvail));
			a(r, money(px.multiply(BigDecimal.valueOf(financed))));
		}
	}

	/** 3913 融券券源查询 (lending pool less what is lent). */
	private static void rqzhctcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String zqdm = str(req);
		int want = req.body.getShort();
		int offset = req.body.getShort();
		creditAccount(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.table("lending_pool")) {
			if (match(jysdm, p.get("jysdm")) && match(zqdm, p.get("zqdm"))) {
				rows.add(p);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> p : rows) {
			a(r, p.get("jysdm"));
			u(r, marketName(st, p.get("jysdm")));
			a(r, p.get("zqdm"));
			u(r, p.get("zqmc"));
			a(r, p.get("zqye"));
			a(r, String.valueOf(poolAvailable(st, p.get("jysdm"), p.get("zqdm"))));
			if (req.cmdVersion >= 1) {
				a(r, p.get("rqbzjbl"));
			}
		}
	}

	/** 4207 标的证券查询: BDLX 0 financing targets, 1 short-sale targets, else all. */
	private static void bdzqcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String zqdm = str(req);
		String bdlx = str(req).trim();
		int want = req.body.getShort();
		int offset = req.body.getShort();
		account(st, khbs, jymm); // 登记过户 asks with the ordinary account
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : st.table("margin_targets")) {
			boolean kind = "0".equals(bdlx) ? "1".equals(t.get("rz")) : "1".equals(bdlx) ? "1".equals(t.get("rq")) : true;
			if (kind && match(jysdm, t.get("jysdm")) && match(zqdm, t.get("zqdm"))) {
				rows.add(t);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> t : rows) {
			a(r, t.get("jysdm"));
			u(r, marketName(st, t.get("jysdm")));
			a(r, t.get("zqdm"));
			u(r, t.get("zqmc"));
			a(r, t.get("rzbzjbl"));
			a(r, t.get("rqbzjbl"));
		}
	}

	/** 4206 担保品证券查询. */
	private static void dbpzqcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String zqdm = str(req);
		int want = req.body.getShort();
		int offset = req.body.getShort();
		creditAccount(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : st.table("collateral_securities")) {
			if (match(jysdm, t.get("jysdm")) && match(zqdm, t.get("zqdm"))) {
				rows.add(t);
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> t : rows) {
			a(r, t.get("jysdm"));
			u(r, marketName(st, t.get("jysdm")));
			a(r, t.get("zqdm"));
			u(r, t.get("zqmc"));
			a(r, t.get("zsl"));
		}
	}

	/** 4304 归还融券费用: pays interest, then fee, of the short contracts. */
	private static void ghrqxf(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String htxh = str(req);
		str(req); // 备注
		String hkje = str(req);
		str(req); // 往来地址
		str(req); // 扩展字段
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		BigDecimal amount = dec(hkje);
		if (amount.signum() <= 0) {
			throw new BrokerServer.Refusal(-174, "还款金额须大于0");
		}
		if (amount.compareTo(available(acc)) > 0) {
			throw new BrokerServer.Refusal(-175, "可用资金不足");
		}
		accrue(st);
		Map<String, String> named = blank(htxh) ? null : st.find("credit_contracts", "zjzh", acc.get("zjzh"), "hybh", htxh.trim(), "fx", "1", "zt", "0");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (named == null) {
			rows = repayOrder(st, acc.get("zjzh"), "1");
		} else {
			rows.add(named);
		}
		BigDecimal used = pay(rows, amount, false);
		if (used.signum() <= 0) {
			throw new BrokerServer.Refusal(-177, "没有需要归还的融券费用");
		}
		moveCash(st, acc, used.negate(), "归还融券费用");
		u(r, "归还融券费用成功，实际归还" + money(used) + "元");
	}

	/** 4205 直接还款. */
	private static void zjhk(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String htxh = str(req);
		String bz = str(req);
		String hkje = str(req);
		str(req); // 备注信息
		str(req); // 网络地址
		String hybh = "";
		if (req.cmdVersion >= 1) {
			str(req); // 业务类型
			hybh = str(req);
		}
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		if (!match(bz, "0")) {
			throw new BrokerServer.Refusal(-178, "该币种没有负债");
		}
		BigDecimal amount = dec(hkje);
		if (amount.signum() <= 0) {
			throw new BrokerServer.Refusal(-174, "还款金额须大于0");
		}
		if (amount.compareTo(available(acc)) > 0) {
			throw new BrokerServer.Refusal(-175, "还款金额不能大于可用资金");
		}
		BigDecimal used = repayCash(st, acc, amount, blank(hybh) ? htxh : hybh);
		if (used.signum() <= 0) {
			throw new BrokerServer.Refusal(-179, "没有需要偿还的融资负债");
		}
		u(r, "直接还款成功，实际还款" + money(used) + "元");
	}

	/** 4214 可转入担保品查询: holdings of the customer's ordinary account(s) that count as collateral. */
	private static void kzrdbpcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		str(req); // 客户号
		String jysdm = str(req);
		String gddm = str(req);
		String zqdm = str(req);
		int want = req.body.getInt();
		int offset = req.body.getInt();
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> ordinary = new ArrayList<Map<String, String>>();
		for (Map<String, String> x : st.table("accounts")) {
			if (!"1".equals(x.get("credit")) && x.get("name") != null && x.get("name").equals(acc.get("name"))) {
				ordinary.add(x);
			}
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : ordinary) {
			for (Map<String, String> p : st.select("positions", "zjzh", o.get("zjzh"))) {
				if (st.find("collateral_securities", "jysdm", p.get("jysdm"), "zqdm", p.get("zqdm")) != null
						&& match(jysdm, p.get("jysdm")) && match(gddm, p.get("gddm")) && match(zqdm, p.get("zqdm"))
						&& num(p.get("gfye")) > 0) {
					rows.add(p);
				}
			}
		}
		rows = page(rows, offset, want);
		count(r, rows.size());
		for (Map<String, String> p : rows) {
			a(r, p.get("jysdm"));
			a(r, p.get("gddm"));
			a(r, p.get("zqdm"));
			u(r, p.get("zqmc"));
			a(r, p.get("gfye"));
			a(r, p.get("gfkys"));
		}
	}

	/** 4307 指定合约顺序偿还 - 合约查询 (open contracts in repayment order). */
	private static void zdyhysxch(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String jysdm = str(req);
		String zqdm = str(req);
		int want = req.body.getShort();
		String poststr = str(req);
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		accrue(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : repayOrder(st, acc.get("zjzh"), "")) {
			if (match(jysdm, c.get("jysdm")) && match(zqdm, c.get("zqdm"))) {
				rows.add(c);
			}
		}
		int from = parseInt(poststr, 0);
		rows = page(rows, from, want);
		count(r, rows.size());
		int i = from;
		for (Map<String, String> c : rows) {
			boolean rz = "0".equals(c.get("fx"));
			a(r, c.get("kcrq"));
			a(r, c.get("hybh"));
			a(r, c.get("jysdm"));
			a(r, c.get("zqdm"));
			u(r, c.get("zqmc"));
			a(r, c.get("fx"));
			u(r, rz ? "融资买入" : "融券卖出");
			a(r, c.get("hyje"));
			a(r, money(whje(c)));
			a(r, c.get("hysl"));
			a(r, String.valueOf(whsl(c)));
			a(r, c.get("dqrq"));
			a(r, blank(c.get("yxj")) ? "0" : c.get("yxj"));
			a(r, String.valueOf(++i));
		}
	}

	/** 4308 指定合约顺序偿还 - 设置. */
	private static void zdyhysxsz(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String fsrq = str(req);
		String hybh = str(req);
		String yxj = str(req).trim();
		Map<String, String> acc = creditAccount(st, khbs, jymm);
		Map<String, String> c = namedContract(st, acc.get("zjzh"), hybh);
		if (!match(fsrq, c.get("kcrq"))) {
			throw new BrokerServer.Refusal(-171, "合约不存在：" + fsrq + " " + hybh);
		}
		int p = parseInt(yxj, -1);
		if (p < 0) {
			throw new BrokerServer.Refusal(-180, "优先级须为非负整数");
		}
		c.put("yxj", p == 0 ? "" : String.valueOf(p));
		u(r, p == 0 ? "已取消合约" + hybh + "的指定偿还顺序" : "合约" + hybh + "的偿还优先级已设为" + p);
	}

	// ================================================================== agency products

	/**
	 * For the JJSGYW / JJSHYW handler: an order for a product of [dxcp_products]. ywlx RG 认购, SG
	 * 申购 (amount in yuan), SH 赎回 (shares). It is filled at once at the product's net value: the
	 * cash and the shares move, and an order and a fill are recorded. Returns the order (wtbh).
	 */
	static Map<String, String> dxcpOrder(State st, Map<String, String> account, String cpdm, String ywlx, String amount,
			String shares) {
		Map<String, String> p = st.find("dxcp_products", "cpdm", cpdm);
		if (p == null) {
			throw new BrokerServer.Refusal(-190, "产品不存在：" + cpdm);
		}
		String zjzh = account.get("zjzh");
		BigDecimal nav = dec(p.get("cpjz"));
		Map<String, String> h = st.find("dxcp_shares", "zjzh", zjzh, "cpdm", cpdm);
		BigDecimal je, fe;
		String ywmc;
		if ("SH".equals(ywlx)) {
			ywmc = "赎回";
			fe = dec(shares);
			if (fe.signum() <= 0 || fe.compareTo(dec(p.get("zxshfe"))) < 0 && h != null && fe.compareTo(dec(h.get("zfe"))) < 0) {
				throw new BrokerServer.Refusal(-191, "赎回份额低于最小赎回份额" + p.get("zxshfe"));
			}
			if (h == null || fe.compareTo(dec(h.get("zfe")).subtract(dec(h.get("djfe")))) > 0) {
				throw new BrokerServer.Refusal(-192, "可用份额不足");
			}
			je = fe.multiply(nav).setScale(2, RoundingMode.HALF_UP);
			h.put("zfe", money(dec(h.get("zfe")).subtract(fe)));
			moveCash(st, account, je, "产品赎回");
		} else {
			boolean rg = "RG".equals(ywlx);
			ywmc = rg ? "认购" : "申购";
			je = dec(amount);
			BigDecimal min = dec(p.get(rg ? "zxrgje" : "zxsgje"));
			if (je.signum() <= 0 || je.compareTo(min) < 0) {
				throw new BrokerServer.Refusal(-193, ywmc + "金额低于最低" + ywmc + "金额" + money(min));
			}
			if (je.compareTo(available(account)) > 0) {
				throw new BrokerServer.Refusal(-194, "可用资金不足");
			}
			fe = je.divide(nav.signum() > 0 ? nav : BigDecimal.ONE, 2, RoundingMode.DOWN);
			if (rg && "1".equals(p.get("ztbz"))) { // offering period: held until it ends
				account.put("frozen", money(dec(account.get("frozen")).add(je)));
				return st.insert("dxcp_orders", "wtbh", String.valueOf(st.next("dxcp_wtbh", 40001)), "zjzh", zjzh, "wtrq",
						today(), "wtsj", Rules.now(), "cpdm", cpdm, "ywmc", ywmc, "wtfe", money(fe), "wtje", money(je), "ztbz",
						"2", "ztbzsm", "已报");
			}
			if (h == null) {
				h = st.insert("dxcp_shares", "zjzh", zjzh, "cpdm", cpdm, "zfe", "0.00", "djfe", "0.00", "fhfs", p.get("fhfs"));
			}
			h.put("zfe", money(dec(h.get("zfe")).add(fe)));
			moveCash(st, account, je.negate(), "产品" + ywmc);
		}
		String wtbh = String.valueOf(st.next("dxcp_wtbh", 40001));
		String day = today(), time = Rules.now();
		Map<String, String> o = st.insert("dxcp_orders", "wtbh", wtbh, "zjzh", zjzh, "wtrq", day, "wtsj", time, "cpdm", cpdm,
				"ywmc", ywmc, "wtfe", money(fe), "wtje", money(je), "ztbz", "6", "ztbzsm", "已成交");
		st.insert("dxcp_fills", "cjbh", String.valueOf(st.next("dxcp_cjbh", 45001)), "wtbh", wtbh, "zjzh", zjzh, "cjrq", day,
				"cjsj", time, "cpdm", cpdm, "ywmc", ywmc, "cpjz", p.get("cpjz"), "cjfe", money(fe), "cjje", money(je), "ztbz",
				"6", "ztbzsm", "已成交");
		return o;
	}

	/**
	 * For the JJCXYW handler: cancels an agency-product order of the account that is still 已报 (a
	 * subscription waiting for the offering period's end), freeing its cash. Returns null when wtbh is no
	 * agency-product order, else the reason it cannot be cancelled, or "" when it was.
	 */
	static String dxcpCancel(State st, Map<String, String> account, String wtbh) {
		Map<String, String> o = st.find("dxcp_orders", "wtbh", wtbh, "zjzh", account.get("zjzh"));
		if (o == null) {
			return null;
		}
		if (!"2".equals(o.get("ztbz"))) {
			return "委托" + wtbh + o.get("ztbzsm") + "，不能撤单";
		}
		account.put("frozen", money(dec(account.get("frozen")).subtract(dec(o.get("wtje")))));
		o.put("ztbz", "8");
		o.put("ztbzsm", "已撤单");
		return "";
	}

	/** "1" today only, "2" history (before today), anything else all. */
	private static boolean dayFlag(String cxbz, String day) {
		String f = cxbz == null ? "" : cxbz.trim();
		return "1".equals(f) ? today().equals(day) : "2".equals(f) ? day != null && day.compareTo(today()) < 0 : true;
	}

	/** 510 代销产品查询 (the product list, with the account's available cash first). */
	private static void dxcpcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String cpdm = str(req);
		str(req); // 查询标志
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.table("dxcp_products")) {
			if (match(cpdm, p.get("cpdm"))) {
				rows.add(p);
			}
		}
		a(r, money(available(acc)));
		count(r, rows.size());
		for (Map<String, String> p : rows) {
			a(r, p.get("ztbz"));
			u(r, p.get("ztbzsm"));
			a(r, p.get("cpdm"));
			u(r, p.get("cpmc"));
			a(r, p.get("cpjz"));
			a(r, p.get("qyztbz"));
			u(r, p.get("qyztbzsm"));
			a(r, p.get("gsdm"));
			u(r, p.get("gsmc"));
			a(r, p.get("fxdj"));
			u(r, p.get("fxdjsm"));
			a(r, p.get("zxrgje"));
			a(r, p.get("zxsgje"));
			a(r, p.get("zxshfe"));
			a(r, p.get("zxzjje"));
		}
	}

	private static Map<String, String> product(State st, String cpdm) {
		Map<String, String> p = st.find("dxcp_products", "cpdm", cpdm);
		return p != null ? p : new java.util.HashMap<String, String>();
	}

	/** 4312 代销产品成交查询. */
	private static void dxcpcjcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String cpdm = str(req);
		String cxbz = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> f : st.select("dxcp_fills", "zjzh", acc.get("zjzh"))) {
			if (match(cpdm, f.get("cpdm")) && dayFlag(cxbz, f.get("cjrq"))) {
				rows.add(f);
			}
		}
		count(r, rows.size());
		for (Map<String, String> f : rows) {
			Map<String, String> p = product(st, f.get("cpdm"));
			a(r, f.get("cjbh"));
			a(r, f.get("wtbh"));
			a(r, f.get("cjrq"));
			a(r, f.get("cjsj"));
			a(r, f.get("cpdm"));
			u(r, p.get("cpmc"));
			a(r, p.get("gsdm"));
			u(r, p.get("gsmc"));
			u(r, f.get("ywmc"));
			a(r, f.get("cpjz"));
			a(r, f.get("cjfe"));
			a(r, f.get("cjje"));
			a(r, f.get("ztbz"));
			u(r, f.get("ztbzsm"));
		}
	}

	/** 4313 代销产品份额查询. */
	private static void dxcpfecx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String cpdm = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> h : st.select("dxcp_shares", "zjzh", acc.get("zjzh"))) {
			if (match(cpdm, h.get("cpdm")) && dec(h.get("zfe")).signum() > 0) {
				rows.add(h);
			}
		}
		count(r, rows.size());
		for (Map<String, String> h : rows) {
			Map<String, String> p = product(st, h.get("cpdm"));
			BigDecimal zfe = dec(h.get("zfe"));
			String fhfs = blank(h.get("fhfs")) ? p.get("fhfs") : h.get("fhfs");
			a(r, h.get("cpdm"));
			u(r, p.get("cpmc"));
			a(r, p.get("gsdm"));
			u(r, p.get("gsmc"));
			a(r, p.get("cpjz"));
			a(r, money(zfe));
			a(r, money(zfe.subtract(dec(h.get("djfe")))));
			a(r, money(dec(h.get("djfe"))));
			a(r, money(zfe.multiply(dec(p.get("cpjz")))));
			a(r, fhfs);
			u(r, "1".equals(fhfs) ? "红利再投资" : "现金分红");
		}
	}

	/** 4314 代销产品委托查询. */
	private static void dxcpwtcx(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String cpdm = str(req);
		String cxbz = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("dxcp_orders", "zjzh", acc.get("zjzh"))) {
			if (match(cpdm, o.get("cpdm")) && dayFlag(cxbz, o.get("wtrq"))) {
				rows.add(o);
			}
		}
		count(r, rows.size());
		for (Map<String, String> o : rows) {
			Map<String, String> p = product(st, o.get("cpdm"));
			a(r, o.get("wtbh"));
			a(r, o.get("wtrq"));
			a(r, o.get("wtsj"));
			a(r, o.get("cpdm"));
			u(r, p.get("cpmc"));
			a(r, p.get("gsdm"));
			u(r, p.get("gsmc"));
			u(r, o.get("ywmc"));
			a(r, o.get("wtfe"));
			a(r, o.get("wtje"));
			a(r, o.get("ztbz"));
			u(r, o.get("ztbzsm"));
		}
	}

	// ================================================================== SMS passcode

	/** 4311 获取短信口令 (手机密令绑定). */
	private static void hqdxkl(State st, BrokerServer.Request req, RequestCoder r) {
		str(req); // 客户标识类型
		String khbs = str(req);
		String jymm = str(req);
		str(req); // 营业部代码
		String kllx = str(req);
		String gtlx = str(req);
		Map<String, String> acc = account(st, khbs, jymm);
		Map<String, String> user = st.find("users", "name", acc.get("name"));
		if (user == null || blank(user.get("phone"))) {
			throw new BrokerServer.Refusal(-195, "该账户未绑定手机号码");
		}
		int n = st.next("sms_passcode", 1);
		String code = String.format("%06d", (n * 7919L + 271828L) % 1000000L);
		String phone = user.get("phone");
		st.insert("sms_passcodes", "zjzh", acc.get("zjzh"), "kllx", kllx, "gtlx", gtlx, "phone", phone, "code", code, "rq",
				today(), "sj", Rules.now());
		String masked = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
		u(r, "短信口令已发送至手机" + masked + "，5分钟内有效");
	}
}
