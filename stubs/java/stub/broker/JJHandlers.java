/*
 * Stand-in broker server: fund handlers (main function 2, package commons.mobileprotocol.jj: funds,
 * ETF/LOF business, cash-treasure 现金宝, agreements, agreed repurchase). Part of the stand-in in
 * stubs/, not the broker's software; each handler mirrors the coder of its message (request read
 * as getRequestBody writes it, reply written as decode reads it).
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFHSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTJMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJKHZLCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJUPDATERISKLEVELMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXYWHMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHHYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHPZXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHKHMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHYWMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fund business of the stand-in server.
 *
 * <p>Which orders stay unconfirmed (the only ones JJCXYW / JJETFCD can cancel):
 * <ul>
 * <li>A subscription, purchase (JJSGYW) or redemption (JJSHYW) with an appointment date (req_yyrq)
 * later than today stays 未确认 (zt 0): a purchase holds its cash in [accounts].frozen, a redemption
 * holds its shares in [fund_shares].djfe. It confirms on the first fund request handled on or after
 * that date, at the fund's net value of then. Without a date, or dated today, it confirms at once.</li>
 * <li>An ETF 网下现金认购 (JJETFSQ buying an ETF that is still in its subscription period, [funds].zt 1)
 * stays unconfirmed, its cash frozen, until the day after the ETF's rgjsrq; ETF 申购/赎回 confirm at once.
 * A 网下股票认购 (委托类别 2) names the ETF in etfdm (its code or subscription code) and the stock in cfgdm (at
 * gljysdm): it subscribes that ETF when it is in its subscription period on the ETF shareholder's exchange; the
 * stocks ([positions].gfkys) stay frozen the same way and are then paid in at their price for ETF shares at the
 * net value.</li>
 * <li>Everything else (conversion, dividend choice, LOF and money-fund business on the exchange) confirms
 * at once.</li>
 * </ul>
 * Confirmation: purchase shares = amount / (1 + sgfl) / net value (fee charged on top), redemption cash =
 * shares * net value * (1 - shfl). Money as the trade handlers keep it: [accounts].cash is the balance,
 * [accounts].frozen the part of it unconfirmed orders hold, available = cash - frozen. A confirmed
 * purchase takes cash (and releases its frozen part), a redemption adds cash, and a line is added to
 * [cashflow] (zydm 11 基金申购/认购, 12 基金赎回).
 *
 * <p>Tables (funds.tsv): [fund_companies], [funds], [fund_accounts], [fund_customers], [fund_shares],
 * [fund_orders], [risk_levels], [fund_risk], [risk_questions], [fund_dt_plans], [fund_ds_plans],
 * [wealth_products], [xjb_products], [xjb_contracts], [xjb_withdrawals], [agreement_types], [agreements],
 * [ydgh_contracts], [ydgh_pz], [fund_texts]; created by requests: [etf_orders]. Shared (broker.tsv):
 * [accounts] (cash, frozen), [shareholders], [positions] (for 配债; an ETF 网下股票认购 freezes and pays in
 * stocks), [cashflow] (appended).
 * [agreement_types] and [agreements] (general rows: jjdm empty) are read by JYOtherHandlers too; a
 * JJSGYW / JJSHYW for an agency-product code ([dxcp_products]) is handed to JYOtherHandlers.dxcpOrder, a
 * JJCXYW of an agency-product order number to JYOtherHandlers.dxcpCancel.
 */
final class JJHandlers {

	private JJHandlers() {
	}

	private static final int MAIN = 2;

	/** A handler body with the state at hand. */
	private interface Body {
		void run(State st, BrokerServer.Request req, RequestCoder reply);
	}

	/** Registers one message; due unconfirmed orders are confirmed before every fund request. */
	private static void on(BrokerServer s, int sub, Body body) {
		s.on(MAIN, sub, (req, reply) -> {
			// Confirmation runs on demand: there is no clock or batch run, so an order whose yyrq
			// has come stays zt 0 until some fund request, from any customer, passes through here.
			settle(s.state);
			body.run(s.state, req, reply);
		});
	}

	static void register(BrokerServer s) {
		// Fund list, company info, trade facts.
		on(s, JJHQCXMsg.JJ_HQCX, JJHandlers::hqcx);
		on(s, JJGSXXMsg.JJ_GSXX, JJHandlers::gsxx);
		on(s, JJMMXXCXMsg.JJ_MMXXCX, JJHandlers::mmxxcx);
		// Accounts and customer data.
		on(s, JJJYZHCXMsg.JJ_JYZHCX, JJHandlers::jyzhcx);
		on(s, JJZHKHMsg.JJ_ZHKH, JJHandlers::zhkh);
		on(s, JJKHZLCXMsg.JJ_KHZLCX, JJHandlers::khzlcx);
		// Risk.
		on(s, JJFXCXMsg.JJ_FXCX, JJHandlers::fxcx);
		on(s, JJFXCPSTCXMsg.JJ_FXCPSTCX, JJHandlers::fxcpstcx);
		on(s, JJFXCPSTJMsg.JJ_FXCPSTJ, JJHandlers::fxcpstj);
		on(s, JJUPDATERISKLEVELMsg.JJ_UPDATERISKLEVEL, JJHandlers::updateRiskLevel);
		// Business.
		on(s, JJSGYWMsg.JJ_SGYW, JJHandlers::sgyw);
		on(s, JJSHYWMsg.JJ_SHYW, JJHandlers::shyw);
		on(s, JJZHYWMsg.JJ_ZHYW, JJHandlers::zhyw);
		on(s, JJFHSZMsg.JJ_FHSZ, JJHandlers::fhsz);
		on(s, JJCXYWMsg.JJ_CXYW, JJHandlers::cxyw);
		// Queries of orders, confirmations and shares.
		on(s, JJWTCXMsg.JJ_WTCX, JJHandlers::wtcx);
		on(s, JJCJCXMsg.JJ_CJCX, JJHandlers::cjcx);
		on(s, JJLSWTCXMsg.JJ_LSWTCX, JJHandlers::lswtcx);
		on(s, JJLSCJCXMsg.JJ_LSCJCX, JJHandlers::lscjcx);
		on(s, JJFECXMsg.JJ_FECX, JJHandlers::fecx);
		// Fixed investment and fixed redemption, short-term wealth products.
		on(s, JJDTXDMsg.JJ_DTXD, JJHandlers::dtxd);
		on(s, JJDTCXMsg.JJ_DTCX, JJHandlers::dtcx);
		on(s, JJDTCDMsg.JJ_DTCD, JJHandlers::dtcd);
		on(s, JJDSXDMsg.JJ_DSXD, JJHandlers::dsxd);
		on(s, JJDSCXMsg.JJ_DSCX, JJHandlers::dscx);
		on(s, JJDSCDMsg.JJ_DSCD, JJHandlers::dscd);
		on(s, JJDQLCCXMsg.JJ_DQLCCX, JJHandlers::dqlccx);
		// ETF and LOF.
		on(s, JJETFSQMsg.JJ_ETFSQ, JJHandlers::etfsq);
		on(s, JJETFCXMsg.JJ_ETFCX, JJHandlers::etfcx);
		on(s, JJETFCDMsg.JJ_ETFCD, JJHandlers::etfcd);
		on(s, JJLOFYWMsg.JJ_LOFYW, JJHandlers::lofyw);
		// Cash treasure (现金宝).
		on(s, JJXJLCPPZXXMsg.JJ_XJLCPPZXX, JJHandlers::xjlcppzxx);
		on(s, JJXJLCPCXMsg.JJ_XJLCPCX, JJHandlers::xjlcpcx);
		on(s, JJXJLCPSQMsg.JJ_XJLCPSQ, JJHandlers::xjlcpsq);
		on(s, JJYYQKCXMsg.JJ_YYQKCX, JJHandlers::yyqkcx);
		on(s, JJYYQKSZMsg.JJ_YYQKSZ, JJHandlers::yyqksz);
		on(s, JJYQSYCXMsg.JJ_YQSYCX, JJHandlers::yqsycx);
		on(s, JJXJBXYQYQKCXMsg.JJ_XJBXYQYQKCX, JJHandlers::xyqyqkcx);
		on(s, JJXJBQYHTNRMsg.JJ_XJBQYHTNR, JJHandlers::qyhtnr);
		on(s, JJXJBXYQSCXMsg.JJ_XYQSCX, JJHandlers::xyqscx);
		// Fund agreements, agreed repurchase.
		on(s, JJXYCXMsg.JJ_XYCX, JJHandlers::xycx);
		on(s, JJXYWHMsg.JJ_XYWH, JJHandlers::xywh);
		on(s, JJYDGHHYCXMsg.JJ_YDGHHYCX, JJHandlers::ydghhycx);
		on(s, JJYDGHPZXXCXMsg.JJ_YDGHPZXXCX, JJHandlers::ydghpzxxcx);
	}

	// ------------------------------------------------------------------ small helpers

	private static BrokerServer.Refusal refuse(int no, String text) {
		return new BrokerServer.Refusal(no, text);
	}

	private static String v(Map<String, String> row, String col) {
		String x = row == null ? null : row.get(col);
		return x == null ? "" : x;
	}

	private static boolean empty(String x) {
		return x == null || x.trim().isEmpty();
	}

	/** "" and "0" both mean "any" in the code filters the screens send. */
	private static boolean any(String x) {
		return empty(x) || "0".equals(x.trim());
	}

	private static String t(String x) {
		return x == null ? "" : x.trim();
	}

	private static BigDecimal num(String x) {
		if (empty(x)) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(x.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/** A positive decimal from the request, or a refusal naming the field. */
	private static BigDecimal positive(String x, String what) {
		BigDecimal d;
		try {
			d = new BigDecimal(t(x));
		} catch (NumberFormatException e) {
			throw refuse(-301, what + "不正确");
		}
		if (d.signum() <= 0) {
			throw refuse(-301, what + "必须大于0");
		}
		return d;
	}

	private static String m2(BigDecimal d) {
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String shares(BigDecimal d) {
		return d.setScale(2, RoundingMode.DOWN).toPlainString();
	}

	private static String nav(BigDecimal d) {
		return d.setScale(4, RoundingMode.HALF_UP).toPlainString();
	}

	private static void str(RequestCoder c, String x) {
		c.addString(x == null ? "" : x, false);
	}

	private static void uni(RequestCoder c, String x) {
		c.addString(x == null ? "" : x, true);
	}

	private static String today() {
		return Rules.today();
	}

	/** A yyyyMMdd date from the request, checked. */
	private static String date(String x, String what) {
		String d = t(x);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		f.setLenient(false);
		try {
			if (d.length() != 8) {
				throw new ParseException(d, 0);
			}
			f.parse(d);
		} catch (ParseException e) {
			throw refuse(-302, what + "格式不正确，应为yyyyMMdd");
		}
		return d;
	}

	private static String showDate(String yyyymmdd) {
		return yyyymmdd.length() == 8
				? yyyymmdd.substring(0, 4) + "-" + yyyymmdd.substring(4, 6) + "-" + yyyymmdd.substring(6)
				: yyyymmdd;
	}

	private static boolean inRange(String d, String from, String to) {
		return (empty(from) || d.compareTo(t(from)) >= 0) && (empty(to) || d.compareTo(t(to)) <= 0);
	}

	/** The four fields most requests start with. */
	private static final class Head {
		String khbslx;
		String khbs;
		String yybdm;
		String jymm;
	}

	private static Head head(ResponseDecoder b) {
		Head h = new Head();
		h.khbslx = b.getString();
		h.khbs = b.getString();
		h.yybdm = b.getString();
		h.jymm = b.getString();
		return h;
	}

	/**
	 * The trading account a request names: the customer identifier is the fund account zjzh (or the
	 * customer number); agreement requests made per shareholder account send the shareholder code.
	 */
	private static Map<String, String> acct(State st, String khbs, String jymm) {
		if (empty(khbs)) {
			throw refuse(-101, "客户标识不能为空");
		}
		String id = t(khbs);
		if (st.find("accounts", "zjzh", id) == null && st.find("accounts", "khh", id) == null) {
			Map<String, String> sh = st.find("shareholders", "gddm", id);
			if (sh != null) {
				id = v(sh, "zjzh");
			}
		}
		return Rules.account(st, id, jymm);
	}

	/** Available cash: the balance less what unconfirmed orders hold (as the trade handlers count it). */
	private static BigDecimal cash(Map<String, String> a) {
		return num(v(a, "cash")).subtract(num(v(a, "frozen")));
	}

	/** Moves the balance (cash) and the held part of it (frozen). */
	private static void addCash(Map<String, String> a, BigDecimal cashDelta, BigDecimal frozenDelta) {
		a.put("cash", m2(num(v(a, "cash")).add(cashDelta)));
		a.put("frozen", m2(num(v(a, "frozen")).add(frozenDelta)));
	}

	private static void cashflow(State st, Map<String, String> a, String zydm, String zysm, BigDecimal amount,
			String lsh, String jysdm, String gddm, Map<String, String> f, String price, String qty) {
		st.insert("cashflow", "rq", today(), "sj", Rules.now(), "zjzh", v(a, "zjzh"), "zydm", zydm, "zysm", zysm,
				"amount", m2(amount), "balance", v(a, "cash"), "htxh", lsh, "jysdm", jysdm, "gddm", gddm,
				"zqdm", v(f, "jjdm"), "zqmc", v(f, "jjmc"), "cjjg", price, "cjsl", qty, "cjje", m2(amount.abs()),
				"mmlb", amount.signum() < 0 ? "B" : "S");
	}

	// ------------------------------------------------------------------ funds, companies, risk

	private static Map<String, String> fund(State st, String jjdm) {
		Map<String, String> f = empty(jjdm) ? null : st.find("funds", "jjdm", t(jjdm));
		if (f == null) {
			throw refuse(-303, "基金代码" + t(jjdm) + "不存在");
		}
		return f;
	}

	/**
	 * A code of an agency product ([dxcp_products], kept by JYOtherHandlers) rather than a fund: the
	 * agency-product screens order those through JJSGYW / JJSHYW, and JYOtherHandlers.dxcpOrder fills them.
	 */
	private static boolean agencyProduct(State st, String code) {
		return !empty(code) && st.find("funds", "jjdm", t(code)) == null && st.find("dxcp_products", "cpdm", t(code)) != null;
	}

	private static String companyName(State st, String jjgsdm) {
		return v(st.find("fund_companies", "jjgsdm", jjgsdm), "jjgsmc");
	}

	private static String fundStatus(String zt) {
		switch (t(zt)) {
		case "0":
			return "正常";
		case "1":
			return "认购期";
		case "4":
			return "暂停申购";
		case "5":
			return "暂停赎回";
		case "9":
			return "基金终止";
		default:
			return "未知状态";
		}
	}

	private static boolean exchangeOnly(Map<String, String> f) {
		String lx = v(f, "lx");
		return "ETF".equals(lx) || "分级".equals(lx) || "场内货币".equals(lx);
	}

	private static int level(String x) {
		try {
			return Integer.parseInt(t(x));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Product risk name of a fund level (低风险 ...). */
	private static String productRisk(State st, String fxdj) {
		String n = v(st.find("risk_levels", "fxdj", t(fxdj)), "cpmc");
		return n.isEmpty() ? "未评级" : n;
	}

	/** Customer risk name of a level (保守型 ...). */
	private static String customerRisk(State st, String fxdj) {
		String n = v(st.find("risk_levels", "fxdj", t(fxdj)), "khmc");
		return n.isEmpty() ? "未测评" : n;
	}

	private static Map<String, String> riskOf(State st, Map<String, String> a) {
		return st.find("fund_risk", "zjzh", v(a, "zjzh"));
	}

	/** The customer's assessment, or a refusal when there is none. */
	private static Map<String, String> assessed(State st, Map<String, String> a) {
		Map<String, String> r = riskOf(st, a);
		if (r == null) {
			throw refuse(-321, "您尚未进行基金风险测评，请先完成风险测评");
		}
		return r;
	}

	private static Map<String, String> fundAccount(State st, Map<String, String> a, Map<String, String> f) {
		Map<String, String> fa = st.find("fund_accounts", "zjzh", v(a, "zjzh"), "jjgsdm", v(f, "jjgsdm"));
		if (fa == null) {
			throw refuse(-313, "您尚未开立" + companyName(st, v(f, "jjgsdm")) + "的基金账户，请先开户");
		}
		return fa;
	}

	// ------------------------------------------------------------------ shares

	/** Off-exchange shares of a fund, or null. */
	private static Map<String, String> offShares(State st, String zjzh, String jjdm) {
		return st.find("fund_shares", "zjzh", zjzh, "jjdm", jjdm, "jysdm", "");
	}

	private static Map<String, String> offSharesOrNew(State st, String zjzh, Map<String, String> f, String jjzh) {
		Map<String, String> sh = offShares(st, zjzh, v(f, "jjdm"));
		if (sh == null) {
			sh = st.insert("fund_shares", "zjzh", zjzh, "jjdm", v(f, "jjdm"), "jjzh", jjzh, "jysdm", "", "gddm", "",
					"fe", "0.00", "kyfe", "0.00", "djfe", "0.00", "fhfs", "1", "cbje", "0.00");
		}
		return sh;
	}

	/** Exchange-side shares of a fund at one shareholder account, or null. */
	private static Map<String, String> exShares(State st, String zjzh, String jjdm, String gddm) {
		for (Map<String, String> r : st.select("fund_shares", "zjzh", zjzh, "jjdm", jjdm)) {
			if (!v(r, "jysdm").isEmpty() && (empty(gddm) || t(gddm).equals(v(r, "gddm")))) {
				return r;
			}
		}
		return null;
	}

	private static Map<String, String> exSharesOrNew(State st, String zjzh, String jjdm, String jysdm, String gddm) {
		Map<String, String> sh = exShares(st, zjzh, jjdm, gddm);
		if (sh == null) {
			sh = st.insert("fund_shares", "zjzh", zjzh, "jjdm", jjdm, "jjzh", "", "jysdm", jysdm, "gddm", gddm,
					"fe", "0.00", "kyfe", "0.00", "djfe", "0.00", "fhfs", "1", "cbje", "0.00");
		}
		return sh;
	}

	/** Adds (or with a negative n takes) available shares and cost. */
	private static void addShares(Map<String, String> sh, BigDecimal n, BigDecimal cost) {
		sh.put("fe", shares(num(v(sh, "fe")).add(n)));
		sh.put("kyfe", shares(num(v(sh, "kyfe")).add(n)));
		sh.put("cbje", m2(num(v(sh, "cbje")).add(cost).max(BigDecimal.ZERO)));
	}

	/** The cost share of n out of the row's total shares. */
	private static BigDecimal costOf(Map<String, String> sh, BigDecimal n) {
		BigDecimal fe = num(v(sh, "fe"));
		if (fe.signum() <= 0) {
			return BigDecimal.ZERO;
		}
		return num(v(sh, "cbje")).multiply(n).divide(fe, 2, RoundingMode.HALF_UP);
	}

	// ------------------------------------------------------------------ orders and confirmation

	private static Map<String, String> newOrder(State st, Map<String, String> a, Map<String, String> f, String jjzh,
			String ywdm, String ywmc, String jylx) {
		String lsh = String.valueOf(st.next("fund_lsh", 1001));
		return st.insert("fund_orders", "lsh", lsh, "zjzh", v(a, "zjzh"), "jjdm", v(f, "jjdm"), "jjgsdm",
				v(f, "jjgsdm"), "jjzh", jjzh, "ywdm", ywdm, "ywmc", ywmc, "jylx", jylx, "wtje", "0.00", "wtsl", "0.00",
				"wtrq", today(), "wtsj", Rules.now(), "yyrq", "", "jefs", "", "mbjjdm", "", "jysdm", "", "gddm", "",
				"zt", "0", "djje", "0.00", "djfe", "0.00", "cjfe", "", "cjje", "", "cjjz", "", "sxf", "", "qrrq", "");
	}

	private static void confirmed(Map<String, String> o, BigDecimal fe, BigDecimal je, BigDecimal jz, BigDecimal fee) {
		o.put("zt", "2");
		o.put("cjfe", shares(fe));
		o.put("cjje", m2(je));
		o.put("cjjz", nav(jz));
		o.put("sxf", m2(fee));
		o.put("qrrq", today());
	}

	/** Confirms an unconfirmed off-exchange purchase (020/022) or redemption (024). */
	private static void confirm(State st, Map<String, String> o) {
		Map<String, String> a = st.find("accounts", "zjzh", v(o, "zjzh"));
		Map<String, String> f = st.find("funds", "jjdm", v(o, "jjdm"));
		if (a == null || f == null) {
			return;
		}
		// Every confirmation uses the fund row's current jjjz, whatever the order or appointment
		// date; no history of net values is kept.
		BigDecimal jz = num(v(f, "jjjz"));
		if ("024".equals(v(o, "ywdm"))) {
			BigDecimal n = num(v(o, "djfe"));
			Map<String, String> sh = offShares(st, v(o, "zjzh"), v(o, "jjdm"));
			if (sh == null) {
				return;
			}
			BigDecimal cost = costOf(sh, n);
			sh.put("djfe", shares(num(v(sh, "djfe")).subtract(n)));
			sh.put("fe", shares(num(v(sh, "fe")).subtract(n)));
			sh.put("cbje", m2(num(v(sh, "cbje")).subtract(cost).max(BigDecimal.ZERO)));
			BigDecimal gross = n.multiply(jz).setScale(2, RoundingMode.HALF_UP);
			BigDecimal fee = gross.multiply(num(v(f, "shfl"))).setScale(2, RoundingMode.HALF_UP);
			BigDecimal net = gross.subtract(fee);
			addCash(a, net, BigDecimal.ZERO);
			o.put("djfe", "0.00");
			confirmed(o, n, net, jz, fee);
			cashflow(st, a, "12", "基金赎回", net, v(o, "lsh"), "", "", f, nav(jz), shares(n));
		} else {
			BigDecimal amt = num(v(o, "djje"));
			// Only a front-end fee is modelled: 1000.00 at sgfl 0.015 gives net 985.22 and fee
			// 14.78, and at net value 1.2000 that buys 821.01 shares (rounded down).
			BigDecimal net = amt.divide(BigDecimal.ONE.add(num(v(f, "sgfl"))), 2, RoundingMode.HALF_UP);
			BigDecimal fee = amt.subtract(net);
			BigDecimal n = jz.signum() > 0 ? net.divide(jz, 2, RoundingMode.DOWN) : BigDecimal.ZERO;
			Map<String, String> sh = offSharesOrNew(st, v(o, "zjzh"), f, v(o, "jjzh"));
			addShares(sh, n, amt);
			addCash(a, amt.negate(), amt.negate());
			o.put("djje", "0.00");
			confirmed(o, n, amt, jz, fee);
			cashflow(st, a, "11", "基金" + v(o, "ywmc"), amt.negate(), v(o, "lsh"), "", "", f, nav(jz), shares(n));
		}
	}

	/** Confirms every order whose appointment date has come, and ETF subscriptions whose period has ended. */
	private static void settle(State st) {
		String today = today();
		for (Map<String, String> o : new ArrayList<Map<String, String>>(st.table("fund_orders"))) {
			if ("0".equals(v(o, "zt")) && !v(o, "yyrq").isEmpty() && v(o, "yyrq").compareTo(today) <= 0) {
				confirm(st, o);
			}
		}
		for (Map<String, String> o : new ArrayList<Map<String, String>>(st.table("etf_orders"))) {
			Map<String, String> f = st.find("funds", "jjdm", v(o, "etfdm"));
			if ("0".equals(v(o, "zt")) && f != null && !v(f, "rgjsrq").isEmpty() && v(f, "rgjsrq").compareTo(today) < 0) {
				Map<String, String> a = st.find("accounts", "zjzh", v(o, "zjzh"));
				BigDecimal n = num(v(o, "wtsl"));
				BigDecimal amt = num(v(o, "djje"));
				// A stock-paid ETF subscription moves no cash: the frozen stocks leave gfye, are
				// valued at JYOtherHandlers.price on the day settle runs, and no cashflow line is
				// added.
				if (WTLB_STOCKS.equals(v(o, "wtlb"))) { // the frozen stocks are paid in at their price, no cash moves
					Map<String, String> pos = st.find("positions", "zjzh", v(o, "zjzh"), "jysdm", v(o, "gljysdm"), "zqdm",
							v(o, "gfrgdjdm"));
					pos.put("gfye", num(v(pos, "gfye")).subtract(n).toPlainString());
					amt = n.multiply(JYOtherHandlers.price(st, v(o, "gljysdm"), v(o, "gfrgdjdm"))).setScale(2, RoundingMode.HALF_UP);
					addShares(exSharesOrNew(st, v(o, "zjzh"), v(o, "etfdm"), v(o, "jysdm"), v(o, "gddm")),
							amt.divide(num(v(f, "jjjz")), 0, RoundingMode.DOWN), amt);
					o.put("zt", "2");
					o.put("czrq", today);
					continue;
				}
				addCash(a, amt.negate(), amt.negate());
				addShares(exSharesOrNew(st, v(o, "zjzh"), v(o, "etfdm"), v(o, "jysdm"), v(o, "gddm")), n, amt);
				o.put("zt", "2");
				o.put("djje", "0.00");
				o.put("czrq", today);
				cashflow(st, a, "11", "ETF网下认购", amt.negate(), v(o, "wtbh"), v(o, "jysdm"), v(o, "gddm"), f,
						nav(num(v(f, "jjjz"))), shares(n));
			}
		}
	}

	private static String orderStatus(Map<String, String> o) {
		switch (v(o, "zt")) {
		case "0":
			return v(o, "yyrq").isEmpty() ? "未确认" : "已预约，" + showDate(v(o, "yyrq")) + "确认";
		case "2":
			return "已确认";
		case "4":
			return "已撤单";
		default:
			return "未知";
		}
	}

	// ------------------------------------------------------------------ fund list, company info, trade facts

	/** JJHQCX: funds filtered by code, company, type, TA and period (认购期 / 申购期), one page. */
	private static void hqcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		head(b);
		String jjdm = b.getString();
		short count = b.getShort();
		short offset = b.getShort();
		String jjgsdm = b.getString();
		b.getString(); // cxlb: the screens send "4" (all funds); no other category is kept
		String jjlx = b.getString();
		String tadm = b.getString();
		String rgsgbz = req.cmdVersion >= 6 ? b.getString() : "";
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> f : st.table("funds")) {
			Map<String, String> c = st.find("fund_companies", "jjgsdm", v(f, "jjgsdm"));
			if ((!empty(jjdm) && !v(f, "jjdm").startsWith(t(jjdm)))
					|| (!any(jjgsdm) && !t(jjgsdm).equals(v(f, "jjgsdm")))
					|| (!empty(jjlx) && !t(jjlx).equals(v(f, "lx")))
					|| (!empty(tadm) && !t(tadm).equals(v(c, "tadm")))) {
				continue;
			}
			if ("1".equals(t(rgsgbz)) && (!"1".equals(v(f, "zt")) || exchangeOnly(f))) {
				continue;
			}
			if ("2".equals(t(rgsgbz)) && (!("0".equals(v(f, "zt")) || "5".equals(v(f, "zt"))) || exchangeOnly(f))) {
				continue;
			}
			rows.add(f);
		}
		int from = Math.max(0, Math.min(offset, rows.size()));
		int to = count <= 0 ? rows.size() : Math.min(rows.size(), from + count);
		reply.addShort((short) (to - from));
		for (Map<String, String> f : rows.subList(from, to)) {
			str(reply, v(f, "jjdm"));
			uni(reply, v(f, "jjmc"));
			str(reply, v(f, "jjgsdm"));
			uni(reply, companyName(st, v(f, "jjgsdm")));
			str(reply, v(f, "jjjz"));
			str(reply, v(f, "jzrq"));
			uni(reply, fundStatus(v(f, "zt")));
			str(reply, v(f, "zxrgje"));
			str(reply, v(f, "zxsgje"));
			str(reply, productRisk(st, v(f, "fxdj")));
		}
	}

	/** JJGSXX: fund companies with the customer's fund account there (empty when none), then the risk notice. */
	private static void gsxx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjgsdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.table("fund_companies")) {
			if (any(jjgsdm) || t(jjgsdm).equals(v(c, "jjgsdm"))) {
				rows.add(c);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> c : rows) {
			str(reply, v(c, "jjgsdm"));
			uni(reply, v(c, "jjgsmc"));
			str(reply, v(st.find("fund_accounts", "zjzh", v(a, "zjzh"), "jjgsdm", v(c, "jjgsdm")), "jjzh"));
		}
		uni(reply, v(st.find("fund_texts", "name", "fxts"), "value"));
	}

	/**
	 * JJMMXXCX: one fund's facts for a buy/sell screen. Available shares: off-exchange for 130/140;
	 * at the shareholder account for 606 (场内), where LOF merge (B) counts the parent shares the A and B
	 * shares make up and split (F) the parent shares.
	 */
	private static void mmxxcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm: the screens send "0"; the company follows from the fund
		String ywdm = b.getString();
		b.getString(); // jysdm: the fund's own exchange is answered
		String gddm = b.getString();
		String jylx = b.getString();
		if (req.cmdVersion >= 4) {
			b.getString(); // zczh
			b.getString(); // jjzzh
		}
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> f = fund(st, jjdm);
		String zjzh = v(a, "zjzh");
		BigDecimal ky;
		if ("606".equals(t(ywdm))) {
			if (v(f, "jysdm").isEmpty()) {
				throw refuse(-311, "该基金不能在场内交易");
			}
			if ("B".equals(t(jylx)) && !v(f, "parts").isEmpty()) {
				String[] p = v(f, "parts").split(",");
				BigDecimal x = num(v(exShares(st, zjzh, p[0], gddm), "kyfe"));
				BigDecimal y = num(v(exShares(st, zjzh, p[1], gddm), "kyfe"));
				ky = x.min(y).multiply(BigDecimal.valueOf(2));
			} else {
				ky = num(v(exShares(st, zjzh, v(f, "jjdm"), gddm), "kyfe"));
			}
		} else {
			ky = num(v(offShares(st, zjzh, v(f, "jjdm")), "kyfe"));
		}
		uni(reply, v(f, "jjmc"));
		str(reply, v(f, "jjjz"));
		str(reply, v(f, "jysdm"));
		uni(reply, fundStatus(v(f, "zt")));
		str(reply, m2(cash(a)));
		str(reply, shares(ky));
		str(reply, v(f, "zxrgje"));
		str(reply, v(f, "zxsgje"));
		str(reply, v(f, "zxshfe"));
	}

	// ------------------------------------------------------------------ accounts

	/** JJJYZHCX: the customer's fund accounts. */
	private static void jyzhcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjgsdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : st.select("fund_accounts", "zjzh", v(a, "zjzh"))) {
			if (any(jjgsdm) || t(jjgsdm).equals(v(r, "jjgsdm"))) {
				rows.add(r);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> r : rows) {
			Map<String, String> c = st.find("fund_companies", "jjgsdm", v(r, "jjgsdm"));
			str(reply, v(r, "jjgsdm"));
			uni(reply, v(c, "jjgsmc"));
			str(reply, v(r, "jjzh"));
			str(reply, v(r, "jyzh"));
			str(reply, v(c, "tadm"));
			str(reply, v(r, "khrq"));
			uni(reply, "0".equals(v(r, "zt")) ? "正常" : "冻结");
		}
	}

	/** JJZHKH: opens a fund account at one company and keeps the contact details given. */
	private static void zhkh(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjgsdm = b.getString();
		String lxdh = b.getString();
		String yzbm = b.getString();
		String txdz = b.getUnicodeString();
		String email = b.getString();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> c = empty(jjgsdm) ? null : st.find("fund_companies", "jjgsdm", t(jjgsdm));
		if (c == null) {
			throw refuse(-304, "基金公司代码" + t(jjgsdm) + "不存在");
		}
		Map<String, String> old = st.find("fund_accounts", "zjzh", v(a, "zjzh"), "jjgsdm", v(c, "jjgsdm"));
		if (old != null) {
			throw refuse(-305, "您已在" + v(c, "jjgsmc") + "开户，基金账号" + v(old, "jjzh"));
		}
		// The fund account number is made up locally from the company code, an eight-digit counter
		// starting at 1001 and a constant 01, so company 80's first account is 800000100101.
		String jjzh = v(c, "jjgsdm") + String.format("%08d", st.next("fund_jjzh", 1001)) + "01";
		st.insert("fund_accounts", "zjzh", v(a, "zjzh"), "jjgsdm", v(c, "jjgsdm"), "jjzh", jjzh, "jyzh",
				"J" + v(a, "zjzh"), "khrq", today(), "zt", "0");
		Map<String, String> cu = st.find("fund_customers", "zjzh", v(a, "zjzh"));
		if (cu == null) {
			cu = st.insert("fund_customers", "zjzh", v(a, "zjzh"), "zjlb", "0", "zjhm", "", "lxdh", "", "yzbm", "",
					"txdz", "", "email", "");
		}
		String[][] given = { { "lxdh", lxdh }, { "yzbm", yzbm }, { "txdz", txdz }, { "email", email } };
		for (String[] g : given) {
			if (!empty(g[1])) {
				cu.put(g[0], t(g[1]));
			}
		}
		str(reply, jjzh);
		uni(reply, "开户成功，" + v(c, "jjgsmc") + "基金账号：" + jjzh);
	}

	/** JJKHZLCX: the customer's data for the account opening screen. */
	private static void khzlcx(State st, BrokerServer.Request req, RequestCoder reply) {
		Head h = head(req.body);
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> cu = st.find("fund_customers", "zjzh", v(a, "zjzh"));
		uni(reply, v(a, "name"));
		str(reply, v(cu, "zjlb"));
		str(reply, v(cu, "zjhm"));
		str(reply, v(cu, "lxdh"));
		str(reply, v(cu, "yzbm"));
		uni(reply, v(cu, "txdz"));
		str(reply, v(cu, "email"));
	}

	// ------------------------------------------------------------------ risk

	/**
	 * JJFXCX: the customer's risk level ("100" when never assessed); with a fund code the warning
	 * compares the fund's level with the customer's.
	 */
	private static void fxcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // khbslx
		String khbs = b.getString();
		String jjdm = b.getString();
		String jymm = null;
		if (req.cmdVersion >= 5) {
			b.getString(); // SURVEY_SN: one assessment per customer, whatever the survey
			jymm = b.getString();
			b.getString(); // YYBDM
		}
		Map<String, String> a = acct(st, khbs, jymm);
		Map<String, String> r = riskOf(st, a);
		Map<String, String> f = empty(jjdm) ? null : fund(st, jjdm);
		boolean over = r != null && f != null && level(v(f, "fxdj")) > level(v(r, "fxdj"));
		String wxts;
		if (r == null) {
			wxts = "您的账户未做风险测评，请进行账户风险测评!";
		} else if (f == null) {
			wxts = "您的风险承受能力等级为" + customerRisk(st, v(r, "fxdj")) + "，请选择与之相匹配的产品";
		} else if (over) {
			wxts = "该基金风险等级(" + productRisk(st, v(f, "fxdj")) + ")高于您的风险承受能力("
					+ customerRisk(st, v(r, "fxdj")) + ")，请谨慎投资";
		} else {
			wxts = "该基金风险等级(" + productRisk(st, v(f, "fxdj")) + ")与您的风险承受能力相匹配";
		}
		str(reply, r == null ? "100" : v(r, "fxdj"));
		uni(reply, r == null ? "您尚未进行基金风险测评" : customerRisk(st, v(r, "fxdj")));
		if (req.cmdVersion >= 5) {
			str(reply, v(r, "score"));
			str(reply, v(r, "cprq"));
			uni(reply, wxts);
			// The last field is constant: empty when never assessed, 无 otherwise.
			str(reply, r == null ? "" : "无");
		}
		if (req.cmdVersion >= 6) {
			str(reply, over ? "1" : "0");
		}
	}

	/** The rows of a survey; a survey without rows of its own uses survey 1. */
	private static List<Map<String, String>> survey(State st, String sn) {
		List<Map<String, String>> rows = st.select("risk_questions", "survey_sn", empty(sn) ? "1" : t(sn));
		// A survey code with no rows of its own falls back to survey 1 rather than being refused.
		return rows.isEmpty() ? st.select("risk_questions", "survey_sn", "1") : rows;
	}

	/** JJFXCPSTCX: the questionnaire, one record per option. */
	private static void fxcpstcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String sn = "1";
		if (req.cmdVersion >= 1) {
			b.getString(); // SURVEY_CLS
			sn = b.getString();
			b.getString(); // zkgsx: single or multiple columns, the records are the same
		}
		acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = survey(st, sn);
		reply.addShort((short) rows.size());
		for (Map<String, String> q : rows) {
			str(reply, v(q, "stbh"));
			uni(reply, v(q, "stnr"));
			str(reply, v(q, "stxx"));
			str(reply, v(q, "xxdf"));
			uni(reply, v(q, "tmnr"));
			if (req.cmdVersion >= 1) {
				str(reply, v(q, "dxfx"));
			}
		}
	}

	/** JJFXCPSTJ: scores the answers from the questionnaire table and stores the level. */
	private static void fxcpstj(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		short n = b.getShort();
		List<String[]> answers = new ArrayList<String[]>();
		for (int i = 0; i < n; i++) {
			answers.add(new String[] { t(b.getString()), t(b.getString()), b.getString() });
		}
		String sn = req.cmdVersion >= 5 ? b.getString() : "1";
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = survey(st, sn);
		Set<String> questions = new LinkedHashSet<String>();
		for (Map<String, String> q : rows) {
			questions.add(v(q, "stbh"));
		}
		Map<String, Integer> picked = new LinkedHashMap<String, Integer>();
		int score = 0;
		for (String[] ans : answers) {
			Map<String, String> opt = null;
			for (Map<String, String> q : rows) {
				if (v(q, "stbh").equals(ans[0]) && v(q, "stxx").equals(ans[1])) {
					opt = q;
				}
			}
			if (opt == null) {
				throw refuse(-322, "第" + ans[0] + "题的选项" + ans[1] + "不存在");
			}
			int times = picked.getOrDefault(ans[0], 0) + 1;
			if (times > 1 && !"1".equals(v(opt, "dxfx"))) {
				throw refuse(-323, "第" + ans[0] + "题是单选题");
			}
			picked.put(ans[0], times);
			score += level(v(opt, "xxdf"));
		}
		if (!picked.keySet().containsAll(questions)) {
			throw refuse(-324, "请回答全部题目（共" + questions.size() + "题）");
		}
		// A score below every minscore still yields level 1; the table can only raise the level.
		String fxdj = "1";
		for (Map<String, String> l : st.table("risk_levels")) {
			if (score >= level(v(l, "minscore")) && level(v(l, "fxdj")) > level(fxdj)) {
				fxdj = v(l, "fxdj");
			}
		}
		Map<String, String> r = riskOf(st, a);
		if (r == null) {
			r = st.insert("fund_risk", "zjzh", v(a, "zjzh"));
		}
		r.put("score", String.valueOf(score));
		r.put("fxdj", fxdj);
		r.put("cprq", today());
		r.put("survey_sn", empty(sn) ? "1" : t(sn));
		str(reply, fxdj);
		uni(reply, customerRisk(st, fxdj));
		if (req.cmdVersion >= 4) {
			str(reply, String.valueOf(score));
		}
	}

	/** JJUPDATERISKLEVEL: sets the customer's fund risk level (the assessment must exist). */
	private static void updateRiskLevel(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String fxdj = t(b.getString());
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		if (st.find("risk_levels", "fxdj", fxdj) == null) {
			throw refuse(-325, "风险等级" + fxdj + "不正确");
		}
		// Any level present in risk_levels is accepted without a new questionnaire, but only for a
		// customer who already has an assessment.
		Map<String, String> r = assessed(st, a);
		String old = v(r, "fxdj");
		r.put("fxdj", fxdj);
		uni(reply, "风险等级已由" + customerRisk(st, old) + "更新为" + customerRisk(st, fxdj));
	}

	// ------------------------------------------------------------------ business

	/**
	 * JJSGYW: subscription (jylx containing RG, fund in its subscription period) or purchase. A fund
	 * riskier than the customer answers resp_Status "1" and places nothing until the order comes back
	 * with req_Status not "0".
	 */
	private static void sgyw(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm: "0" from the screens; the company follows from the fund
		b.getString(); // wtsl: "0"; a purchase is by amount
		String wtje = b.getString();
		String jylx = t(b.getString());
		String yyrq = t(b.getString());
		b.getString(); // wldz
		String status = t(b.getString());
		b.getString(); // sffs: front-end fee only
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		if (agencyProduct(st, jjdm)) {
			Map<String, String> o = JYOtherHandlers.dxcpOrder(st, a, t(jjdm), jylx.contains("RG") ? "RG" : "SG", t(wtje), "0");
			str(reply, "0");
			str(reply, v(o, "wtbh"));
			uni(reply, "代销产品" + v(o, "ywmc") + ("2".equals(v(o, "ztbz")) ? "已受理，委托编号" + v(o, "wtbh") + "，认购期结束后确认，确认前可撤单"
					: "成功，委托编号" + v(o, "wtbh") + "，确认份额" + v(o, "wtfe") + "份"));
			return;
		}
		Map<String, String> f = fund(st, jjdm);
		if (exchangeOnly(f)) {
			throw refuse(-311, "该基金只能在场内交易");
		}
		boolean rg = jylx.contains("RG");
		String zt = v(f, "zt");
		if (rg && !"1".equals(zt)) {
			throw refuse(-312, "该基金不在认购期，不能认购");
		}
		if (!rg && "1".equals(zt)) {
			throw refuse(-312, "该基金处于认购期，请选择认购");
		}
		if (!rg && !("0".equals(zt) || "5".equals(zt))) {
			throw refuse(-312, "该基金当前" + fundStatus(zt) + "，不能申购");
		}
		BigDecimal amt = positive(wtje, "委托金额").setScale(2, RoundingMode.HALF_UP);
		BigDecimal least = num(v(f, rg ? "zxrgje" : "zxsgje"));
		if (amt.compareTo(least) < 0) {
			throw refuse(-314, "委托金额低于最低" + (rg ? "认购" : "申购") + "金额" + m2(least) + "元");
		}
		Map<String, String> fa = fundAccount(st, a, f);
		if (!yyrq.isEmpty()) {
			date(yyrq, "预约日期");
			if (yyrq.compareTo(today()) < 0) {
				throw refuse(-315, "预约日期不能早于今天");
			}
		}
		Map<String, String> r = assessed(st, a);
		if (level(v(f, "fxdj")) > level(v(r, "fxdj")) && (status.isEmpty() || "0".equals(status))) {
			str(reply, "1");
			str(reply, "");
			uni(reply, "该基金风险等级(" + productRisk(st, v(f, "fxdj")) + ")高于您的风险承受能力("
					+ customerRisk(st, v(r, "fxdj")) + ")，是否确认继续购买？");
			return;
		}
		if (cash(a).compareTo(amt) < 0) {
			throw refuse(-331, "可用资金不足，可用" + m2(cash(a)) + "元");
		}
		addCash(a, BigDecimal.ZERO, amt);
		Map<String, String> o = newOrder(st, a, f, v(fa, "jjzh"), rg ? "020" : "022", rg ? "认购" : "申购",
				jylx.isEmpty() ? (rg ? "RG" : "SG") : jylx);
		o.put("wtje", m2(amt));
		o.put("djje", m2(amt));
		String msg;
		if (yyrq.compareTo(today()) > 0) {
			o.put("yyrq", yyrq);
			msg = "预约" + v(o, "ywmc") + "已受理，委托编号" + v(o, "lsh") + "，将于" + showDate(yyrq) + "确认，确认前可撤单";
		} else {
			confirm(st, o);
			msg = v(o, "ywmc") + "成功，委托编号" + v(o, "lsh") + "，确认份额" + v(o, "cjfe") + "份（净值" + v(o, "cjjz")
					+ "，手续费" + v(o, "sxf") + "元）";
		}
		str(reply, "0");
		str(reply, v(o, "lsh"));
		uni(reply, msg);
	}

	/** JJSHYW: redemption of off-exchange shares. */
	private static void shyw(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm
		String wtsl = b.getString();
		b.getString(); // wtje: a redemption is by shares
		String jylx = t(b.getString());
		String jefs = t(b.getString());
		b.getString(); // syts
		String yyrq = t(b.getString());
		b.getString(); // wldz
		b.getString(); // sffs
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		if (agencyProduct(st, jjdm)) {
			Map<String, String> o = JYOtherHandlers.dxcpOrder(st, a, t(jjdm), "SH", "0", t(wtsl));
			str(reply, v(o, "wtbh"));
			uni(reply, "代销产品赎回成功，委托编号" + v(o, "wtbh") + "，赎回" + v(o, "wtfe") + "份，到账" + v(o, "wtje") + "元");
			return;
		}
		Map<String, String> f = fund(st, jjdm);
		if (exchangeOnly(f)) {
			throw refuse(-311, "该基金只能在场内交易");
		}
		String zt = v(f, "zt");
		if ("1".equals(zt) || "5".equals(zt) || "9".equals(zt)) {
			throw refuse(-312, "该基金当前" + fundStatus(zt) + "，不能赎回");
		}
		BigDecimal n = positive(wtsl, "赎回份额").setScale(2, RoundingMode.DOWN);
		Map<String, String> sh = offShares(st, v(a, "zjzh"), v(f, "jjdm"));
		BigDecimal ky = num(v(sh, "kyfe"));
		if (ky.signum() <= 0) {
			throw refuse(-332, "您没有" + v(f, "jjmc") + "的可用份额");
		}
		if (n.compareTo(ky) > 0) {
			throw refuse(-332, "可用份额不足，可用" + shares(ky) + "份");
		}
		if (n.compareTo(num(v(f, "zxshfe"))) < 0 && n.compareTo(ky) != 0) {
			throw refuse(-314, "赎回份额低于最低赎回份额" + v(f, "zxshfe") + "份");
		}
		if (!yyrq.isEmpty()) {
			date(yyrq, "预约日期");
			if (yyrq.compareTo(today()) < 0) {
				throw refuse(-315, "预约日期不能早于今天");
			}
		}
		sh.put("kyfe", shares(ky.subtract(n)));
		sh.put("djfe", shares(num(v(sh, "djfe")).add(n)));
		Map<String, String> o = newOrder(st, a, f, v(sh, "jjzh"), "024", "赎回", jylx.isEmpty() ? "SH" : jylx);
		o.put("wtsl", shares(n));
		o.put("djfe", shares(n));
		o.put("jefs", jefs);
		String msg;
		if (yyrq.compareTo(today()) > 0) {
			o.put("yyrq", yyrq);
			msg = "预约赎回已受理，委托编号" + v(o, "lsh") + "，将于" + showDate(yyrq) + "确认，确认前可撤单";
		} else {
			confirm(st, o);
			msg = "赎回成功，委托编号" + v(o, "lsh") + "，赎回" + v(o, "cjfe") + "份，到账金额" + v(o, "cjje") + "元（手续费"
					+ v(o, "sxf") + "元）";
		}
		str(reply, v(o, "lsh"));
		uni(reply, msg);
	}

	/** JJZHYW: converts off-exchange shares into another fund of the same company, at once. */
	private static void zhyw(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm
		String mbjjdm = b.getString();
		String wtsl = b.getString();
		String jefs = t(b.getString());
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> f = fund(st, jjdm);
		Map<String, String> g = fund(st, mbjjdm);
		if (v(f, "jjdm").equals(v(g, "jjdm"))) {
			throw refuse(-316, "转入基金不能与转出基金相同");
		}
		if (!v(f, "jjgsdm").equals(v(g, "jjgsdm"))) {
			throw refuse(-316, "只能在同一基金公司的基金之间转换");
		}
		if (exchangeOnly(f) || exchangeOnly(g)) {
			throw refuse(-311, "场内基金不能转换");
		}
		if ("1".equals(v(f, "zt")) || "5".equals(v(f, "zt")) || "9".equals(v(f, "zt"))) {
			throw refuse(-312, v(f, "jjmc") + "当前" + fundStatus(v(f, "zt")) + "，不能转出");
		}
		if (!("0".equals(v(g, "zt")) || "5".equals(v(g, "zt")))) {
			throw refuse(-312, v(g, "jjmc") + "当前" + fundStatus(v(g, "zt")) + "，不能转入");
		}
		Map<String, String> r = assessed(st, a);
		if (level(v(g, "fxdj")) > level(v(r, "fxdj"))) {
			throw refuse(-326, "转入基金风险等级(" + productRisk(st, v(g, "fxdj")) + ")高于您的风险承受能力("
					+ customerRisk(st, v(r, "fxdj")) + ")");
		}
		BigDecimal n = positive(wtsl, "转换份额").setScale(2, RoundingMode.DOWN);
		Map<String, String> sh = offShares(st, v(a, "zjzh"), v(f, "jjdm"));
		BigDecimal ky = num(v(sh, "kyfe"));
		if (n.compareTo(ky) > 0) {
			throw refuse(-332, "可用份额不足，可用" + shares(ky) + "份");
		}
		BigDecimal jzOut = num(v(f, "jjjz"));
		BigDecimal jzIn = num(v(g, "jjjz"));
		BigDecimal gross = n.multiply(jzOut).setScale(2, RoundingMode.HALF_UP);
		BigDecimal fee = gross.multiply(num(v(f, "shfl"))).setScale(2, RoundingMode.HALF_UP);
		BigDecimal net = gross.subtract(fee);
		// Conversion charges only the source fund's redemption rate (shfl); no purchase rate of
		// the target fund is applied, and the order is confirmed in the same request.
		BigDecimal in = net.divide(jzIn, 2, RoundingMode.DOWN);
		BigDecimal cost = costOf(sh, n);
		addShares(sh, n.negate(), cost.negate());
		addShares(offSharesOrNew(st, v(a, "zjzh"), g, v(sh, "jjzh")), in, cost);
		Map<String, String> o = newOrder(st, a, f, v(sh, "jjzh"), "036", "基金转换", "ZH");
		o.put("wtsl", shares(n));
		o.put("mbjjdm", v(g, "jjdm"));
		o.put("jefs", jefs);
		confirmed(o, in, net, jzIn, fee);
		str(reply, v(o, "lsh"));
		uni(reply, "转换成功，委托编号" + v(o, "lsh") + "：" + v(f, "jjmc") + shares(n) + "份转为" + v(g, "jjmc") + shares(in)
				+ "份（手续费" + m2(fee) + "元）");
	}

	/** JJFHSZ: dividend method of a held fund: 0 红利再投资, 1 现金分红. */
	private static void fhsz(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm
		String fhfs = t(b.getString());
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> f = fund(st, jjdm);
		if (!"0".equals(fhfs) && !"1".equals(fhfs)) {
			throw refuse(-317, "分红方式不正确（0 红利再投资，1 现金分红）");
		}
		Map<String, String> sh = offShares(st, v(a, "zjzh"), v(f, "jjdm"));
		if (sh == null || num(v(sh, "fe")).signum() <= 0) {
			throw refuse(-332, "您没有持有" + v(f, "jjmc") + "，不能设置分红方式");
		}
		if (fhfs.equals(v(sh, "fhfs"))) {
			throw refuse(-318, "分红方式未改变，当前为" + dividendName(fhfs));
		}
		sh.put("fhfs", fhfs);
		// The dividend-method change is logged as an order confirmed at once with zero shares,
		// amount and fee, at the fund's current net value.
		Map<String, String> o = newOrder(st, a, f, v(sh, "jjzh"), "029", "分红方式设置", "FHSZ");
		confirmed(o, BigDecimal.ZERO, BigDecimal.ZERO, num(v(f, "jjjz")), BigDecimal.ZERO);
		str(reply, v(o, "lsh"));
		uni(reply, v(f, "jjmc") + "的分红方式已改为" + dividendName(fhfs) + "，委托编号" + v(o, "lsh"));
	}

	private static String dividendName(String fhfs) {
		return "0".equals(fhfs) ? "红利再投资" : "现金分红";
	}

	/** JJCXYW: cancels unconfirmed orders; the cash or shares they held come back. */
	private static void cxyw(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // khbslx
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // wldz
		short n = b.getShort();
		List<String> lshs = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			b.getString(); // jjdm
			lshs.add(t(b.getString()));
			if (req.cmdVersion >= 1) {
				b.getString(); // wtrq
			}
		}
		if (req.cmdVersion >= 1) {
			b.getString(); // ywlb
		}
		Map<String, String> a = acct(st, khbs, jymm);
		if (lshs.isEmpty()) {
			throw refuse(-341, "没有要撤单的委托");
		}
		int done = 0;
		List<String> failed = new ArrayList<String>();
		for (String lsh : lshs) {
			Map<String, String> o = st.find("fund_orders", "lsh", lsh, "zjzh", v(a, "zjzh"));
			String dxcp = o == null ? JYOtherHandlers.dxcpCancel(st, a, lsh) : null;
			if (dxcp != null) {
				if (dxcp.isEmpty()) {
					done++;
				} else {
					failed.add(dxcp);
				}
			} else if (o == null) {
				failed.add("委托" + lsh + "不存在");
			} else if (!"0".equals(v(o, "zt"))) {
				failed.add("委托" + lsh + orderStatus(o) + "，不能撤单");
			} else {
				if ("024".equals(v(o, "ywdm"))) {
					Map<String, String> sh = offShares(st, v(a, "zjzh"), v(o, "jjdm"));
					BigDecimal x = num(v(o, "djfe"));
					sh.put("djfe", shares(num(v(sh, "djfe")).subtract(x)));
					sh.put("kyfe", shares(num(v(sh, "kyfe")).add(x)));
				} else {
					BigDecimal x = num(v(o, "djje"));
					addCash(a, BigDecimal.ZERO, x.negate());
				}
				o.put("zt", "4");
				o.put("djje", "0.00");
				o.put("djfe", "0.00");
				o.put("cdrq", today());
				done++;
			}
		}
		if (done == 0) {
			throw refuse(-342, String.join("；", failed));
		}
		uni(reply, "撤单成功" + done + "笔" + (failed.isEmpty() ? "" : "；" + String.join("；", failed)));
	}

	// ------------------------------------------------------------------ order, confirmation and share queries

	/** JJWTCX: today's orders, or (wtType "1") the orders that can still be cancelled, whatever their date. */
	private static void wtcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		b.getString(); // khbslx
		String khbs = b.getString();
		String jjdm = b.getString();
		String lsh = b.getString();
		String jymm = b.getString();
		String wtType = t(b.getString());
		if (req.cmdVersion >= 2) {
			b.getString(); // ywlb: all business kinds are answered
		}
		Map<String, String> a = acct(st, khbs, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("fund_orders", "zjzh", v(a, "zjzh"))) {
			boolean pick = "1".equals(wtType) ? "0".equals(v(o, "zt")) : today().equals(v(o, "wtrq"));
			if (pick && (empty(jjdm) || t(jjdm).equals(v(o, "jjdm"))) && (empty(lsh) || t(lsh).equals(v(o, "lsh")))) {
				rows.add(o);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> o : rows) {
			Map<String, String> f = st.find("funds", "jjdm", v(o, "jjdm"));
			Map<String, String> c = st.find("fund_companies", "jjgsdm", v(o, "jjgsdm"));
			Map<String, String> fa = st.find("fund_accounts", "zjzh", v(o, "zjzh"), "jjgsdm", v(o, "jjgsdm"));
			str(reply, v(o, "jjdm"));
			uni(reply, v(f, "jjmc"));
			str(reply, v(o, "jjgsdm"));
			uni(reply, v(c, "jjgsmc"));
			str(reply, v(o, "lsh"));
			str(reply, v(o, "jylx"));
			str(reply, v(o, "wtje"));
			str(reply, v(o, "wtsl"));
			str(reply, v(o, "wtrq"));
			str(reply, v(o, "wtsj"));
			str(reply, v(o, "jjzh").isEmpty() ? v(o, "gddm") : v(o, "jjzh"));
			str(reply, v(o, "jefs"));
			// A constant 1 is sent for every order; no value is kept for this field.
			str(reply, "1");
			str(reply, "2".equals(v(o, "zt")) ? "1" : "0");
			str(reply, v(fa, "jyzh"));
			str(reply, v(c, "tadm"));
			str(reply, v(o, "zjzh"));
			str(reply, v(o, "zt"));
			uni(reply, orderStatus(o));
			uni(reply, v(o, "ywmc"));
			if (req.cmdVersion >= 1) {
				str(reply, v(o, "cjfe"));
				str(reply, v(f, "fxdj"));
				uni(reply, productRisk(st, v(f, "fxdj")));
			}
		}
	}

	/** JJCJCX: today's confirmations. */
	private static void cjcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String jjgsdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("fund_orders", "zjzh", v(a, "zjzh"), "zt", "2", "qrrq", today())) {
			if ((empty(jjdm) || t(jjdm).equals(v(o, "jjdm"))) && (any(jjgsdm) || t(jjgsdm).equals(v(o, "jjgsdm")))) {
				rows.add(o);
			}
		}
		confirmations(st, rows, reply);
	}

	/** JJLSCJCX: confirmations between two dates (either may be empty). */
	private static void lscjcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String ksrq = b.getString();
		String jsrq = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("fund_orders", "zjzh", v(a, "zjzh"), "zt", "2")) {
			if ((empty(jjdm) || t(jjdm).equals(v(o, "jjdm"))) && inRange(v(o, "qrrq"), ksrq, jsrq)) {
				rows.add(o);
			}
		}
		confirmations(st, rows, reply);
	}

	private static void confirmations(State st, List<Map<String, String>> rows, RequestCoder reply) {
		reply.addShort((short) rows.size());
		for (Map<String, String> o : rows) {
			str(reply, v(o, "jjdm"));
			uni(reply, v(st.find("funds", "jjdm", v(o, "jjdm")), "jjmc"));
			str(reply, v(o, "jjgsdm"));
			uni(reply, companyName(st, v(o, "jjgsdm")));
			str(reply, v(o, "lsh"));
			uni(reply, v(o, "ywmc"));
			str(reply, v(o, "qrrq"));
			str(reply, v(o, "cjfe"));
			str(reply, v(o, "cjje"));
			str(reply, v(o, "cjjz"));
			str(reply, v(o, "sxf"));
			// Every confirmation row carries the constant text 确认成功; no confirmation here can
			// fail.
			uni(reply, "确认成功");
		}
	}

	/** JJLSWTCX: orders placed between two dates (either may be empty). */
	private static void lswtcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String ksrq = b.getString();
		String jsrq = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("fund_orders", "zjzh", v(a, "zjzh"))) {
			if ((empty(jjdm) || t(jjdm).equals(v(o, "jjdm"))) && inRange(v(o, "wtrq"), ksrq, jsrq)) {
				rows.add(o);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> o : rows) {
			str(reply, v(o, "jjdm"));
			uni(reply, v(st.find("funds", "jjdm", v(o, "jjdm")), "jjmc"));
			str(reply, v(o, "jjgsdm"));
			uni(reply, companyName(st, v(o, "jjgsdm")));
			str(reply, v(o, "lsh"));
			uni(reply, v(o, "ywmc"));
			str(reply, v(o, "wtrq"));
			str(reply, v(o, "wtsj"));
			str(reply, v(o, "wtje"));
			str(reply, v(o, "wtsl"));
			str(reply, v(o, "zt"));
			uni(reply, orderStatus(o));
		}
	}

	/** JJFECX: off-exchange fund shares (exchange-side shares are answered by JJMMXXCX with 606). */
	private static void fecx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String jjgsdm = b.getString();
		String jjzh = b.getString();
		if (req.cmdVersion >= 3) {
			b.getString(); // ywlb
		}
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> sh : st.select("fund_shares", "zjzh", v(a, "zjzh"), "jysdm", "")) {
			Map<String, String> f = st.find("funds", "jjdm", v(sh, "jjdm"));
			if (num(v(sh, "fe")).signum() > 0 && (empty(jjdm) || t(jjdm).equals(v(sh, "jjdm")))
					&& (any(jjgsdm) || t(jjgsdm).equals(v(f, "jjgsdm"))) && (empty(jjzh) || t(jjzh).equals(v(sh, "jjzh")))) {
				rows.add(sh);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> sh : rows) {
			Map<String, String> f = st.find("funds", "jjdm", v(sh, "jjdm"));
			BigDecimal jz = num(v(f, "jjjz"));
			str(reply, v(sh, "jjdm"));
			uni(reply, v(f, "jjmc"));
			str(reply, v(f, "jjgsdm"));
			uni(reply, companyName(st, v(f, "jjgsdm")));
			str(reply, v(sh, "jjzh"));
			str(reply, v(sh, "fe"));
			str(reply, v(sh, "kyfe"));
			str(reply, v(sh, "djfe"));
			str(reply, v(f, "jjjz"));
			str(reply, m2(num(v(sh, "fe")).multiply(jz)));
			str(reply, v(sh, "fhfs"));
			uni(reply, dividendName(v(sh, "fhfs")));
		}
	}

	// ------------------------------------------------------------------ fixed investment / redemption

	private static String cycleName(String zq) {
		switch (t(zq)) {
		case "0":
			return "每月";
		case "1":
			return "每周";
		case "2":
			return "每两周";
		default:
			return "";
		}
	}

	/** Checks a cycle and day: 0 每月 with day 1-28, 1 每周 / 2 每两周 with day 1-5 (周一..周五). */
	private static String cycleDay(String zq, String day, String what) {
		String name = cycleName(zq);
		if (name.isEmpty()) {
			throw refuse(-351, what + "周期不正确（0 每月，1 每周，2 每两周）");
		}
		int d = level(day);
		int max = "0".equals(t(zq)) ? 28 : 5;
		if (d < 1 || d > max) {
			throw refuse(-352, what + "日不正确（1-" + max + "）");
		}
		return "0".equals(t(zq)) ? name + d + "日" : name + "周" + "一二三四五".charAt(d - 1);
	}

	/** Start and end dates of a plan: start defaults to today and may not be earlier; end is open or later. */
	private static String[] planDates(String ksrq, String jsrq) {
		String from = empty(ksrq) ? today() : date(ksrq, "开始日期");
		if (from.compareTo(today()) < 0) {
			throw refuse(-353, "开始日期不能早于今天");
		}
		String to = empty(jsrq) ? "" : date(jsrq, "终止日期");
		if (!to.isEmpty() && to.compareTo(from) <= 0) {
			throw refuse(-353, "终止日期必须晚于开始日期");
		}
		return new String[] { from, to };
	}

	private static String planStatus(Map<String, String> p) {
		if ("1".equals(v(p, "zt"))) {
			return "已撤销";
		}
		if (!v(p, "jsrq").isEmpty() && v(p, "jsrq").compareTo(today()) < 0) {
			return "已到期";
		}
		if (v(p, "ksrq").compareTo(today()) > 0) {
			return "未开始";
		}
		return "正常";
	}

	/** JJDTXD: a fixed-investment plan (the fund must be open for purchase and suit the customer's risk level). */
	private static void dtxd(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm
		String mqje = b.getString();
		String kkzq = t(b.getString());
		String kkr = t(b.getString());
		String ksrq = b.getString();
		String jsrq = b.getString();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> f = fund(st, jjdm);
		if (exchangeOnly(f) || !("0".equals(v(f, "zt")) || "5".equals(v(f, "zt")))) {
			throw refuse(-312, v(f, "jjmc") + "当前不能定投");
		}
		fundAccount(st, a, f);
		Map<String, String> r = assessed(st, a);
		if (level(v(f, "fxdj")) > level(v(r, "fxdj"))) {
			throw refuse(-326, "该基金风险等级(" + productRisk(st, v(f, "fxdj")) + ")高于您的风险承受能力("
					+ customerRisk(st, v(r, "fxdj")) + ")，不能定投");
		}
		BigDecimal amt = positive(mqje, "每期金额");
		BigDecimal least = num(v(f, "zxsgje"));
		if (amt.compareTo(least) < 0) {
			throw refuse(-314, "每期金额不能低于" + m2(least) + "元");
		}
		String when = cycleDay(kkzq, kkr, "扣款");
		String[] d = planDates(ksrq, jsrq);
		String xyh = String.valueOf(st.next("fund_xyh", 2001));
		// The plan is only stored: nothing here deducts the periodic amount or places purchases on
		// kkr.
		st.insert("fund_dt_plans", "xyh", xyh, "zjzh", v(a, "zjzh"), "jjdm", v(f, "jjdm"), "jjgsdm", v(f, "jjgsdm"),
				"mqje", m2(amt), "kkzq", kkzq, "kkr", kkr, "ksrq", d[0], "jsrq", d[1], "zt", "0", "djrq", today(),
				"cxrq", "");
		str(reply, xyh);
		uni(reply, "定投协议登记成功，协议号" + xyh + "：" + v(f, "jjmc") + "，" + when + "扣款" + m2(amt) + "元，自"
				+ showDate(d[0]) + "起" + (d[1].isEmpty() ? "" : "至" + showDate(d[1])));
	}

	/** JJDTCX: the customer's fixed-investment plans. */
	private static void dtcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		plans(st, "fund_dt_plans", a, jjdm, new String[] { "mqje", "kkzq", "kkr" }, reply);
	}

	private static void plans(State st, String table, Map<String, String> a, String jjdm, String[] cols,
			RequestCoder reply) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.select(table, "zjzh", v(a, "zjzh"))) {
			if (empty(jjdm) || t(jjdm).equals(v(p, "jjdm"))) {
				rows.add(p);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> p : rows) {
			str(reply, v(p, "xyh"));
			str(reply, v(p, "jjdm"));
			uni(reply, v(st.find("funds", "jjdm", v(p, "jjdm")), "jjmc"));
			str(reply, v(p, "jjgsdm"));
			uni(reply, companyName(st, v(p, "jjgsdm")));
			for (String c : cols) {
				str(reply, v(p, c));
			}
			str(reply, v(p, "ksrq"));
			str(reply, v(p, "jsrq"));
			str(reply, v(p, "zt"));
			uni(reply, planStatus(p));
		}
	}

	/** JJDTCD / JJDSCD: ends an active plan. */
	private static void cancelPlan(State st, String table, String what, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String xyh = t(b.getString());
		String jjdm = b.getString();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> p = st.find(table, "xyh", xyh, "zjzh", v(a, "zjzh"));
		if (p == null || (!empty(jjdm) && !t(jjdm).equals(v(p, "jjdm")))) {
			throw refuse(-354, what + "协议" + xyh + "不存在");
		}
		if (!"0".equals(v(p, "zt"))) {
			throw refuse(-355, what + "协议" + xyh + "已撤销");
		}
		p.put("zt", "1");
		p.put("cxrq", today());
		uni(reply, what + "协议" + xyh + "已撤销");
	}

	private static void dtcd(State st, BrokerServer.Request req, RequestCoder reply) {
		cancelPlan(st, "fund_dt_plans", "定投", req, reply);
	}

	/** JJDSXD: a fixed-redemption plan of a held fund. */
	private static void dsxd(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		b.getString(); // jjgsdm
		String mqfe = b.getString();
		String shzq = t(b.getString());
		String shr = t(b.getString());
		String ksrq = b.getString();
		String jsrq = b.getString();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> f = fund(st, jjdm);
		if (exchangeOnly(f) || "1".equals(v(f, "zt")) || "9".equals(v(f, "zt"))) {
			throw refuse(-312, v(f, "jjmc") + "当前不能定赎");
		}
		Map<String, String> sh = offShares(st, v(a, "zjzh"), v(f, "jjdm"));
		if (sh == null || num(v(sh, "fe")).signum() <= 0) {
			throw refuse(-332, "您没有持有" + v(f, "jjmc") + "，不能设置定赎");
		}
		BigDecimal n = positive(mqfe, "每期份额").setScale(2, RoundingMode.DOWN);
		if (n.compareTo(num(v(f, "zxshfe"))) < 0) {
			throw refuse(-314, "每期份额不能低于最低赎回份额" + v(f, "zxshfe") + "份");
		}
		String when = cycleDay(shzq, shr, "赎回");
		String[] d = planDates(ksrq, jsrq);
		String xyh = String.valueOf(st.next("fund_xyh", 2001));
		// As with fixed investment, the plan is only stored; no redemptions are placed on its
		// dates.
		st.insert("fund_ds_plans", "xyh", xyh, "zjzh", v(a, "zjzh"), "jjdm", v(f, "jjdm"), "jjgsdm", v(f, "jjgsdm"),
				"mqfe", shares(n), "shzq", shzq, "shr", shr, "ksrq", d[0], "jsrq", d[1], "zt", "0", "djrq", today(),
				"cxrq", "");
		str(reply, xyh);
		uni(reply, "定赎协议登记成功，协议号" + xyh + "：" + v(f, "jjmc") + "，" + when + "赎回" + shares(n) + "份");
	}

	private static void dscx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		plans(st, "fund_ds_plans", a, jjdm, new String[] { "mqfe", "shzq", "shr" }, reply);
	}

	private static void dscd(State st, BrokerServer.Request req, RequestCoder reply) {
		cancelPlan(st, "fund_ds_plans", "定赎", req, reply);
	}

	/** JJDQLCCX: short-term wealth products, status from their dates. */
	private static void dqlccx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = b.getString();
		acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.table("wealth_products")) {
			if (empty(cpdm) || t(cpdm).equals(v(p, "cpdm"))) {
				rows.add(p);
			}
		}
		String today = today();
		reply.addShort((short) rows.size());
		for (Map<String, String> p : rows) {
			String zt;
			// The status follows from the three dates and today alone.
			if (today.compareTo(v(p, "ksrq")) < 0) {
				zt = "未开始募集";
			} else if (today.compareTo(v(p, "jsrq")) <= 0) {
				zt = "募集中";
			} else if (today.compareTo(v(p, "dqrq")) <= 0) {
				zt = "运作中";
			} else {
				zt = "已到期";
			}
			str(reply, v(p, "cpdm"));
			uni(reply, v(p, "cpmc"));
			str(reply, v(p, "yqsyl"));
			str(reply, v(p, "tzqx"));
			str(reply, v(p, "qgje"));
			str(reply, v(p, "ksrq"));
			str(reply, v(p, "jsrq"));
			str(reply, v(p, "dqrq"));
			uni(reply, zt);
		}
	}

	// ------------------------------------------------------------------ ETF and LOF

	/** The shareholder account of the trading account, checked against the exchange when one is given. */
	private static Map<String, String> holder(State st, Map<String, String> a, String jysdm, String gddm) {
		Map<String, String> sh = empty(gddm) ? null : st.find("shareholders", "zjzh", v(a, "zjzh"), "gddm", t(gddm));
		if (sh == null) {
			throw refuse(-306, "股东代码" + t(gddm) + "不属于该资金账户");
		}
		if (!empty(jysdm) && !t(jysdm).equals(v(sh, "jysdm"))) {
			throw refuse(-306, "股东代码与交易所不符");
		}
		return sh;
	}

	/**
	 * JJETFSQ: ETF cash business. The ETF is named in cfgdm (its code or subscription code; etfdm for a
	 * 网下股票认购, whose cfgdm is the stock); mmlb 1/B
	 * buys (网下现金认购 while the ETF is in its subscription period, else 申购), 2/S redeems. Quantities are
	 * whole creation units (zxdw); the amount is shares * net value * (1 + sgfl).
	 */
	private static void etfsq(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jysdm = b.getString();
		String gddm = b.getString();
		String wtlb = b.getString();
		String mmlb = t(b.getString());
		String wtsl = b.getString();
		b.getString(); // cfgjysdm
		String cfgdm = t(b.getString());
		String gljysdm = t(b.getString());
		b.getString(); // glgddm
		b.getString(); // wldz
		String etfdm = t(b.getString());
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> sh = holder(st, a, jysdm, gddm);
		boolean basket = WTLB_STOCKS.equals(t(wtlb));
		String code = basket ? etfdm : cfgdm;
		Map<String, String> f = null;
		for (Map<String, String> x : st.table("funds")) {
			if ("ETF".equals(v(x, "lx")) && !code.isEmpty() && (code.equals(v(x, "jjdm")) || code.equals(v(x, "rgdm")))) {
				f = x;
			}
		}
		if (f == null) {
			throw refuse(-303, "ETF代码" + code + "不存在");
		}
		if (!v(f, "jysdm").equals(v(sh, "jysdm"))) {
			throw refuse(-306, v(f, "jjmc") + "不在该股东代码的交易所上市");
		}
		if (basket && !"1".equals(v(f, "zt"))) {
			throw refuse(-312, v(f, "jjmc") + "不在认购期");
		}
		if (basket) {
			stockSubscription(st, reply, a, sh, f, wtsl, gljysdm, cfgdm);
			return;
		}
		boolean buy = "1".equals(mmlb) || "B".equalsIgnoreCase(mmlb);
		boolean sell = "2".equals(mmlb) || "S".equalsIgnoreCase(mmlb);
		if (!buy && !sell) {
			throw refuse(-307, "买卖类别不正确（1 申购/认购，2 赎回）");
		}
		BigDecimal n = positive(wtsl, "委托数量");
		BigDecimal unit = num(v(f, "zxdw"));
		if (n.stripTrailingZeros().scale() > 0 || (unit.signum() > 0 && n.remainder(unit).signum() != 0)) {
			throw refuse(-308, "委托数量须为最小申赎单位" + unit.toPlainString() + "份的整数倍");
		}
		boolean rg = "1".equals(v(f, "zt"));
		if (rg && sell) {
			throw refuse(-312, v(f, "jjmc") + "处于认购期，不能赎回");
		}
		if (!rg && !"0".equals(v(f, "zt")) && !(buy ? "5" : "4").equals(v(f, "zt"))) {
			throw refuse(-312, v(f, "jjmc") + "当前" + fundStatus(v(f, "zt")));
		}
		BigDecimal jz = num(v(f, "jjjz"));
		BigDecimal value = n.multiply(jz).setScale(2, RoundingMode.HALF_UP);
		// ETF order numbers come from their own counter, from 3001 on a fresh state, separate from
		// fund order numbers (from 1001).
		String wtbh = String.valueOf(st.next("etf_wtbh", 3001));
		String kind = rg ? "网下现金认购" : buy ? "申购" : "赎回";
		Map<String, String> o = st.insert("etf_orders", "wtbh", wtbh, "zjzh", v(a, "zjzh"), "wtrq", today(), "wtsj",
				Rules.now(), "etfdm", v(f, "jjdm"), "etfmc", v(f, "jjmc"), "bz", "RMB", "jysdm", v(sh, "jysdm"), "gddm",
				v(sh, "gddm"), "rgdm", v(f, "rgdm"), "rgmc", v(f, "jjmc") + "认购", "mmbz", buy ? "1" : "2", "mmbzsm", kind,
				"wtsl", n.toPlainString(), "wtje", "0.00", "djje", "0.00", "wybl", "0.00", "df", "0.00", "zt", "0",
				"cdbz", "0", "gfrgdjdm", "", "sgwtrq", today(), "sgwtxh", wtbh, "qszqbz", "0", "czrq", today(),
				"wtlb", t(wtlb));
		String msg;
		if (buy) {
			BigDecimal amt = value.add(value.multiply(num(v(f, "sgfl"))).setScale(2, RoundingMode.HALF_UP));
			if (cash(a).compareTo(amt) < 0) {
				// The order row is inserted before the cash check and removed again on refusal, so
				// a refused order leaves no row but its number is still used up.
				st.table("etf_orders").remove(o);
				throw refuse(-331, "可用资金不足，需" + m2(amt) + "元，可用" + m2(cash(a)) + "元");
			}
			o.put("wtje", m2(amt));
			if (rg) {
				addCash(a, BigDecimal.ZERO, amt);
				o.put("djje", m2(amt));
				msg = "ETF网下现金认购已受理，委托编号" + wtbh + "，冻结资金" + m2(amt) + "元，认购期结束后确认，确认前可撤单";
			} else {
				// An ETF 申购 or 赎回 settles in cash at once at the current net value; no stock
				// basket changes hands.
				addCash(a, amt.negate(), BigDecimal.ZERO);
				addShares(exSharesOrNew(st, v(a, "zjzh"), v(f, "jjdm"), v(sh, "jysdm"), v(sh, "gddm")), n, amt);
				o.put("zt", "2");
				cashflow(st, a, "11", "ETF申购", amt.negate(), wtbh, v(sh, "jysdm"), v(sh, "gddm"), f, nav(jz),
						n.toPlainString());
				msg = "ETF申购成功，委托编号" + wtbh + "，" + v(f, "jjmc") + n.toPlainString() + "份，付款" + m2(amt) + "元";
			}
		} else {
			Map<String, String> held = exShares(st, v(a, "zjzh"), v(f, "jjdm"), v(sh, "gddm"));
			if (num(v(held, "kyfe")).compareTo(n) < 0) {
				st.table("etf_orders").remove(o);
				throw refuse(-332, "可用份额不足，可用" + shares(num(v(held, "kyfe"))) + "份");
			}
			BigDecimal amt = value.subtract(value.multiply(num(v(f, "shfl"))).setScale(2, RoundingMode.HALF_UP));
			addShares(held, n.negate(), costOf(held, n).negate());
			addCash(a, amt, BigDecimal.ZERO);
			o.put("wtje", m2(amt));
			o.put("zt", "2");
			cashflow(st, a, "12", "ETF赎回", amt, wtbh, v(sh, "jysdm"), v(sh, "gddm"), f, nav(jz), n.toPlainString());
			msg = "ETF赎回成功，委托编号" + wtbh + "，" + v(f, "jjmc") + n.toPlainString() + "份，到账" + m2(amt) + "元";
		}
		str(reply, wtbh);
		uni(reply, msg);
	}

	/** 委托类别 of an ETF 网下股票认购: the stocks are the payment. */
	private static final String WTLB_STOCKS = "2";

	/**
	 * JJETFSQ 网下股票认购: subscribes the named ETF (in its subscription period, on the ETF shareholder's exchange)
	 * with wtsl shares of the stock cfgdm (held at gljysdm), which stay frozen ([positions].gfkys) until the
	 * period ends or the order is cancelled.
	 */
	private static void stockSubscription(State st, RequestCoder reply, Map<String, String> a, Map<String, String> sh,
			Map<String, String> f, String wtsl, String gljysdm, String cfgdm) {
		BigDecimal n = positive(wtsl, "成份股数量");
		if (n.stripTrailingZeros().scale() > 0) {
			throw refuse(-308, "成份股数量须为整数");
		}
		Map<String, String> pos = st.find("positions", "zjzh", v(a, "zjzh"), "jysdm", gljysdm, "zqdm", cfgdm);
		if (pos == null || num(v(pos, "gfkys")).compareTo(n) < 0) {
			throw refuse(-332, "成份股" + cfgdm + "可用数量不足，可用" + (pos == null ? "0" : v(pos, "gfkys")) + "股");
		}
		pos.put("gfkys", num(v(pos, "gfkys")).subtract(n).toPlainString());
		String wtbh = String.valueOf(st.next("etf_wtbh", 3001));
		st.insert("etf_orders", "wtbh", wtbh, "zjzh", v(a, "zjzh"), "wtrq", today(), "wtsj", Rules.now(), "etfdm",
				v(f, "jjdm"), "etfmc", v(f, "jjmc"), "bz", "RMB", "jysdm", v(sh, "jysdm"), "gddm", v(sh, "gddm"), "rgdm",
				v(f, "rgdm"), "rgmc", v(f, "jjmc") + "认购", "mmbz", "1", "mmbzsm", "网下股票认购", "wtsl", n.toPlainString(),
				"wtje", "0.00", "djje", "0.00", "wybl", "0.00", "df", "0.00", "zt", "0", "cdbz", "0", "gfrgdjdm", cfgdm,
				"sgwtrq", today(), "sgwtxh", wtbh, "qszqbz", "0", "czrq", today(), "wtlb", WTLB_STOCKS, "gljysdm", gljysdm);
		str(reply, wtbh);
		uni(reply, "ETF网下股票认购已受理，委托编号" + wtbh + "，以" + v(pos, "zqmc") + n.toPlainString() + "股认购" + v(f, "jjmc")
				+ "，股票冻结至认购期结束，确认前可撤单");
	}

	/** JJETFCX: the customer's ETF orders. */
	private static void etfcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String code = t(b.getString());
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("etf_orders", "zjzh", v(a, "zjzh"))) {
			if (code.isEmpty() || code.equals(v(o, "etfdm")) || code.equals(v(o, "rgdm"))) {
				rows.add(o);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> o : rows) {
			String zt = v(o, "zt");
			str(reply, v(o, "wtbh"));
			str(reply, v(o, "wtrq"));
			str(reply, v(o, "wtsj"));
			str(reply, v(o, "etfdm"));
			uni(reply, v(o, "etfmc"));
			str(reply, v(o, "bz"));
			// The currency name is the constant 人民币 whatever bz holds; orders are inserted with
			// RMB.
			uni(reply, "人民币");
			str(reply, v(o, "gddm"));
			str(reply, v(o, "rgdm"));
			uni(reply, v(o, "rgmc"));
			str(reply, v(o, "mmbz"));
			uni(reply, v(o, "mmbzsm"));
			str(reply, v(o, "wtsl"));
			str(reply, v(o, "wtje"));
			str(reply, v(o, "djje"));
			str(reply, v(o, "wybl"));
			str(reply, v(o, "df"));
			uni(reply, "0".equals(zt) ? "已报，待确认" : "2".equals(zt) ? "已确认" : "已撤单");
			str(reply, "4".equals(zt) ? "1" : "0");
			uni(reply, "4".equals(zt) ? "已撤单" : "0".equals(zt) ? "可撤单" : "不可撤单");
			str(reply, v(o, "gfrgdjdm"));
			str(reply, v(o, "sgwtrq"));
			str(reply, v(o, "sgwtxh"));
			str(reply, v(o, "qszqbz"));
			// The settlement term is the constant T+0 for every order.
			uni(reply, "T+0");
			if (req.cmdVersion >= 1) {
				str(reply, v(o, "czrq"));
			}
		}
	}

	/** JJETFCD: cancels unconfirmed ETF orders (网下现金认购); the frozen cash comes back. */
	private static void etfcd(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		b.getString(); // wldz
		short n = b.getShort();
		List<String[]> items = new ArrayList<String[]>();
		for (int i = 0; i < n; i++) {
			items.add(new String[] { t(b.getString()), t(b.getString()), t(b.getString()) });
		}
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		if (items.isEmpty()) {
			throw refuse(-341, "没有要撤单的委托");
		}
		int done = 0;
		List<String> failed = new ArrayList<String>();
		for (String[] it : items) {
			Map<String, String> o = st.find("etf_orders", "wtbh", it[0], "zjzh", v(a, "zjzh"));
			if (o == null || (!it[2].isEmpty() && !it[2].equals(v(o, "gddm")))) {
				failed.add("委托" + it[0] + "不存在");
			} else if (!"0".equals(v(o, "zt"))) {
				failed.add("委托" + it[0] + ("4".equals(v(o, "zt")) ? "已撤单" : "已确认") + "，不能撤单");
			} else {
				BigDecimal x = num(v(o, "djje"));
				// A stock-paid order holds no djje, so this step releases nothing for it; its
				// stocks go back to gfkys below.
				addCash(a, BigDecimal.ZERO, x.negate());
				if (WTLB_STOCKS.equals(v(o, "wtlb"))) {
					Map<String, String> pos = st.find("positions", "zjzh", v(a, "zjzh"), "jysdm", v(o, "gljysdm"), "zqdm",
							v(o, "gfrgdjdm"));
					pos.put("gfkys", num(v(pos, "gfkys")).add(num(v(o, "wtsl"))).toPlainString());
				}
				o.put("zt", "4");
				o.put("cdbz", "1");
				o.put("djje", "0.00");
				o.put("czrq", today());
				done++;
			}
		}
		if (done == 0) {
			throw refuse(-342, String.join("；", failed));
		}
		uni(reply, "撤单成功" + done + "笔" + (failed.isEmpty() ? "" : "；" + String.join("；", failed)));
	}

	/**
	 * JJLOFYW: exchange-side fund business at a shareholder account, confirmed at once. wtlb S* buys by
	 * amount (S2 货币基金申购), R* the same for a fund in its subscription period (认购), H* redeems by
	 * shares (H2 货币基金赎回), B merges A+B shares into parent shares, F splits parent shares (wtsl even:
	 * 2 parent = 1 A + 1 B).
	 */
	private static void lofyw(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		b.getString(); // wldz
		String jysdm = b.getString();
		String gddm = b.getString();
		String wtlb = t(b.getString()).toUpperCase();
		String zqdm = b.getString();
		String wtsl = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> sh = holder(st, a, jysdm, gddm);
		Map<String, String> f = fund(st, zqdm);
		if (!v(f, "jysdm").equals(v(sh, "jysdm"))) {
			throw refuse(-306, v(f, "jjmc") + "不在该股东代码的交易所交易");
		}
		String zjzh = v(a, "zjzh");
		String ex = v(sh, "jysdm");
		String gd = v(sh, "gddm");
		BigDecimal jz = num(v(f, "jjjz"));
		String ywmc;
		String detail;
		BigDecimal amount = BigDecimal.ZERO;
		BigDecimal qty;
		if (wtlb.startsWith("S") || wtlb.startsWith("R")) {
			boolean rg = wtlb.startsWith("R");
			String yw = rg ? "认购" : "申购";
			if ((rg ? !"1".equals(v(f, "zt")) : !("0".equals(v(f, "zt")) || "5".equals(v(f, "zt")))) || "分级".equals(v(f, "lx"))) {
				throw refuse(-312, v(f, "jjmc") + "当前不能" + yw);
			}
			amount = positive(wtsl, yw + "金额").setScale(2, RoundingMode.HALF_UP);
			String least = v(f, rg ? "zxrgje" : "zxsgje");
			if (amount.compareTo(num(least)) < 0) {
				throw refuse(-314, yw + "金额低于最低" + yw + "金额" + least + "元");
			}
			if (cash(a).compareTo(amount) < 0) {
				throw refuse(-331, "可用资金不足，可用" + m2(cash(a)) + "元");
			}
			BigDecimal net = amount.divide(BigDecimal.ONE.add(num(v(f, "sgfl"))), 2, RoundingMode.HALF_UP);
			qty = net.divide(jz, 2, RoundingMode.DOWN);
			addCash(a, amount.negate(), BigDecimal.ZERO);
			addShares(exSharesOrNew(st, zjzh, v(f, "jjdm"), ex, gd), qty, amount);
			ywmc = v(f, "lx").contains("货币") ? "货币基金申购" : "场内" + yw;
			detail = yw + m2(amount) + "元，确认" + shares(qty) + "份";
			amount = amount.negate();
		} else if (wtlb.startsWith("H")) {
			if ("5".equals(v(f, "zt")) || "9".equals(v(f, "zt")) || "分级".equals(v(f, "lx"))) {
				throw refuse(-312, v(f, "jjmc") + "当前不能赎回");
			}
			qty = positive(wtsl, "赎回份额").setScale(2, RoundingMode.DOWN);
			Map<String, String> held = exShares(st, zjzh, v(f, "jjdm"), gd);
			if (num(v(held, "kyfe")).compareTo(qty) < 0) {
				throw refuse(-332, "可用份额不足，可用" + shares(num(v(held, "kyfe"))) + "份");
			}
			BigDecimal gross = qty.multiply(jz).setScale(2, RoundingMode.HALF_UP);
			amount = gross.subtract(gross.multiply(num(v(f, "shfl"))).setScale(2, RoundingMode.HALF_UP));
			addShares(held, qty.negate(), costOf(held, qty).negate());
			addCash(a, amount, BigDecimal.ZERO);
			ywmc = v(f, "lx").contains("货币") ? "货币基金赎回" : "场内赎回";
			detail = "赎回" + shares(qty) + "份，到账" + m2(amount) + "元";
		} else if ("B".equals(wtlb) || "F".equals(wtlb)) {
			if (v(f, "parts").isEmpty()) {
				throw refuse(-309, v(f, "jjmc") + "不是分级基金的母基金，不能" + ("B".equals(wtlb) ? "合并" : "分拆"));
			}
			qty = positive(wtsl, "B".equals(wtlb) ? "合并份额" : "分拆份额");
			if (qty.stripTrailingZeros().scale() > 0 || qty.remainder(BigDecimal.valueOf(2)).signum() != 0) {
				throw refuse(-308, "份额须为2的整数倍");
			}
			BigDecimal half = qty.divide(BigDecimal.valueOf(2));
			String[] p = v(f, "parts").split(",");
			Map<String, String> parent = exSharesOrNew(st, zjzh, v(f, "jjdm"), ex, gd);
			if ("B".equals(wtlb)) {
				Map<String, String> pa = exShares(st, zjzh, p[0], gd);
				Map<String, String> pb = exShares(st, zjzh, p[1], gd);
				if (num(v(pa, "kyfe")).compareTo(half) < 0 || num(v(pb, "kyfe")).compareTo(half) < 0) {
					throw refuse(-332, "子份额不足：合并" + qty.toPlainString() + "份需" + p[0] + "与" + p[1] + "各" + half.toPlainString() + "份");
				}
				BigDecimal cost = costOf(pa, half).add(costOf(pb, half));
				addShares(pa, half.negate(), costOf(pa, half).negate());
				addShares(pb, half.negate(), costOf(pb, half).negate());
				addShares(parent, qty, cost);
				ywmc = "基金合并";
				detail = p[0] + "与" + p[1] + "各" + half.toPlainString() + "份合并为" + v(f, "jjmc") + qty.toPlainString() + "份";
			} else {
				if (num(v(parent, "kyfe")).compareTo(qty) < 0) {
					throw refuse(-332, "可用份额不足，可用" + shares(num(v(parent, "kyfe"))) + "份");
				}
				BigDecimal cost = costOf(parent, qty);
				BigDecimal halfCost = cost.divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
				addShares(parent, qty.negate(), cost.negate());
				addShares(exSharesOrNew(st, zjzh, p[0], ex, gd), half, halfCost);
				addShares(exSharesOrNew(st, zjzh, p[1], ex, gd), half, cost.subtract(halfCost));
				ywmc = "基金分拆";
				detail = v(f, "jjmc") + qty.toPlainString() + "份分拆为" + p[0] + "与" + p[1] + "各" + half.toPlainString() + "份";
			}
		} else {
			throw refuse(-307, "不支持的业务类别" + wtlb);
		}
		Map<String, String> o = newOrder(st, a, f, "", wtlb, ywmc, wtlb);
		o.put("jysdm", ex);
		o.put("gddm", gd);
		o.put("wtsl", shares(qty));
		o.put("wtje", m2(amount.abs()));
		confirmed(o, qty, amount.abs(), jz, BigDecimal.ZERO);
		if (amount.signum() != 0) {
			cashflow(st, a, amount.signum() < 0 ? "11" : "12", ywmc, amount, v(o, "lsh"), ex, gd, f, nav(jz), shares(qty));
		}
		uni(reply, ywmc + "委托成功，委托编号" + v(o, "lsh") + "：" + detail);
	}

	// ------------------------------------------------------------------ cash treasure (现金宝)

	private static Map<String, String> product(State st, String cpdm) {
		Map<String, String> p = empty(cpdm) ? null : st.find("xjb_products", "cpdm", t(cpdm));
		if (p == null) {
			throw refuse(-361, "产品代码" + t(cpdm) + "不存在");
		}
		return p;
	}

	/** The customer's signed contract of a product, or null. */
	private static Map<String, String> contract(State st, Map<String, String> a, String cpdm) {
		return st.find("xjb_contracts", "zjzh", v(a, "zjzh"), "cpdm", cpdm, "zt", "1");
	}

	/** Signs a product: reuses an ended contract row or adds one, with the product's default settings. */
	private static Map<String, String> sign(State st, Map<String, String> a, Map<String, String> p, String qstj) {
		Map<String, String> c = st.find("xjb_contracts", "zjzh", v(a, "zjzh"), "cpdm", v(p, "cpdm"));
		Map<String, String> fa = st.find("fund_accounts", "zjzh", v(a, "zjzh"), "jjgsdm", v(p, "cpgsdm"));
		if (c == null) {
			c = st.insert("xjb_contracts", "zjzh", v(a, "zjzh"), "cpdm", v(p, "cpdm"));
		}
		String[] defaults = { "bled", "blqx", "tzjcjc", "tzjcjdjc", "yxxqz", "tslx" };
		for (String d : defaults) {
			c.put(d, v(p, d));
		}
		// Without a fund account at the product's company, the wealth account is made up as LC
		// followed by the trading account.
		c.put("lczh", fa != null ? v(fa, "jjzh") : "LC" + v(a, "zjzh"));
		c.put("jyzh", "J" + v(a, "zjzh"));
		c.put("lsh", String.valueOf(st.next("xjb_lsh", 7001)));
		c.put("qsrq", today());
		c.put("qssj", Rules.now());
		c.put("zt", "1");
		c.put("ztqx", v(p, "yxxqz"));
		c.put("qstj", qstj);
		return c;
	}

	/** JJXJLCPPZXX: the products a customer can set up, with the customer's current settings. */
	private static void xjlcppzxx(State st, BrokerServer.Request req, RequestCoder reply) {
		Head h = head(req.body);
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = st.table("xjb_products");
		reply.addShort((short) rows.size());
		for (Map<String, String> p : rows) {
			Map<String, String> c = contract(st, a, v(p, "cpdm"));
			Map<String, String> s = c != null ? c : p;
			str(reply, v(p, "cpdm"));
			uni(reply, v(p, "cpmc"));
			str(reply, v(p, "cpgsdm"));
			uni(reply, v(p, "cpgsmc"));
			str(reply, v(s, "tzjcjc"));
			str(reply, v(s, "tzjcjdjc"));
			str(reply, v(s, "yxxqz"));
			str(reply, v(s, "tslx"));
		}
	}

	/** JJXJLCPCX: the products the customer has signed. */
	private static void xjlcpcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String zqdm = b.getString();
		String cplx = req.cmdVersion >= 1 ? b.getString() : "";
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("xjb_contracts", "zjzh", v(a, "zjzh"), "zt", "1")) {
			Map<String, String> p = st.find("xjb_products", "cpdm", v(c, "cpdm"));
			if (p != null && (empty(zqdm) || t(zqdm).equals(v(c, "cpdm"))) && (empty(cplx) || t(cplx).equals(v(p, "cplx")))) {
				rows.add(c);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> c : rows) {
			Map<String, String> p = st.find("xjb_products", "cpdm", v(c, "cpdm"));
			str(reply, v(c, "cpdm"));
			uni(reply, v(p, "cpmc"));
			str(reply, v(p, "cpgsdm"));
			uni(reply, v(p, "cpgsmc"));
			str(reply, v(c, "lczh"));
			str(reply, v(c, "jyzh"));
			str(reply, v(c, "lsh"));
			str(reply, v(c, "qsrq"));
			str(reply, v(c, "qssj"));
			str(reply, v(c, "bled"));
			str(reply, v(c, "blqx"));
			str(reply, v(c, "zt"));
			uni(reply, "已签约");
			str(reply, v(c, "ztqx"));
		}
	}

	/** JJXJLCPSQ: sets a product's renewal settings; a product not yet signed is signed with them. */
	private static void xjlcpsq(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = b.getString();
		String tzjcjc = b.getString();
		String tzjcjdjc = b.getString();
		String yxxqz = b.getString();
		String tslx = b.getString();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> p = product(st, cpdm);
		if (!empty(yxxqz) && date(yxxqz, "有效期限").compareTo(today()) <= 0) {
			throw refuse(-362, "有效期限须晚于今天");
		}
		Map<String, String> c = contract(st, a, v(p, "cpdm"));
		boolean signed = c == null;
		if (signed) {
			c = sign(st, a, p, "2");
		}
		String[][] given = { { "tzjcjc", tzjcjc }, { "tzjcjdjc", tzjcjdjc }, { "yxxqz", yxxqz }, { "tslx", tslx } };
		for (String[] g : given) {
			if (!empty(g[1])) {
				c.put(g[0], t(g[1]));
			}
		}
		c.put("ztqx", v(c, "yxxqz"));
		uni(reply, (signed ? v(p, "cpmc") + "申请成功，已签约" : v(p, "cpmc") + "设置已更新") + "，有效期至" + showDate(v(c, "yxxqz")));
	}

	/** JJYYQKCX: withdrawal bookings. */
	private static void yyqkcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> w : st.select("xjb_withdrawals", "zjzh", v(a, "zjzh"))) {
			if (empty(cpdm) || t(cpdm).equals(v(w, "cpdm"))) {
				rows.add(w);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> w : rows) {
			str(reply, v(w, "wtbh"));
			str(reply, v(w, "wtrq"));
			str(reply, v(w, "yyqkr"));
			str(reply, v(st.find("xjb_products", "cpdm", v(w, "cpdm")), "cpgsdm"));
			str(reply, v(w, "cpdm"));
			str(reply, v(w, "bz"));
			uni(reply, "人民币");
			str(reply, v(w, "yyqkje"));
			str(reply, v(w, "zt"));
			// A booking past its date shows 已取款 by its date alone; no cash leaves the account
			// here, it only stops counting in booked.
			uni(reply, "0".equals(v(w, "zt")) ? (v(w, "yyqkr").compareTo(today()) < 0 ? "已取款" : "已预约") : "已取消");
		}
	}

	/** The booked (not cancelled, not yet due) withdrawals of a customer. */
	private static BigDecimal booked(State st, Map<String, String> a) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Map<String, String> w : st.select("xjb_withdrawals", "zjzh", v(a, "zjzh"), "zt", "0")) {
			if (v(w, "yyqkr").compareTo(today()) >= 0) {
				sum = sum.add(num(v(w, "yyqkje")));
			}
		}
		return sum;
	}

	/** JJYYQKSZ: books (A) or cancels (D) a withdrawal; the cancel names the booking by product, date and amount. */
	private static void yyqksz(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = t(b.getString());
		String yyqk = t(b.getString());
		String ssje = b.getString();
		String lx = t(b.getString()).toUpperCase();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		Map<String, String> p = product(st, cpdm);
		if ("A".equals(lx)) {
			if (contract(st, a, cpdm) == null) {
				throw refuse(-363, "您尚未签约" + v(p, "cpmc") + "，不能预约取款");
			}
			if (date(yyqk, "预约取款日期").compareTo(today()) <= 0) {
				throw refuse(-364, "预约取款日期须晚于今天");
			}
			BigDecimal amt = positive(ssje, "取款金额").setScale(2, RoundingMode.HALF_UP);
			BigDecimal free = cash(a).subtract(booked(st, a));
			if (amt.compareTo(free) > 0) {
				throw refuse(-331, "预约金额超过可预约资金" + m2(free.max(BigDecimal.ZERO)) + "元");
			}
			for (Map<String, String> w : st.select("xjb_withdrawals", "zjzh", v(a, "zjzh"), "cpdm", cpdm, "zt", "0")) {
				if (yyqk.equals(v(w, "yyqkr"))) {
					throw refuse(-365, showDate(yyqk) + "已有预约取款，请先取消");
				}
			}
			String wtbh = String.valueOf(st.next("xjb_wtbh", 4001));
			st.insert("xjb_withdrawals", "wtbh", wtbh, "zjzh", v(a, "zjzh"), "cpdm", cpdm, "wtrq", today(), "yyqkr", yyqk,
					"bz", "RMB", "yyqkje", m2(amt), "zt", "0");
			uni(reply, "预约取款设置成功，委托编号" + wtbh + "，" + showDate(yyqk) + "取款" + m2(amt) + "元");
		} else if ("D".equals(lx)) {
			Map<String, String> hit = null;
			for (Map<String, String> w : st.select("xjb_withdrawals", "zjzh", v(a, "zjzh"), "cpdm", cpdm, "zt", "0")) {
				if (yyqk.equals(v(w, "yyqkr")) && (empty(ssje) || num(ssje).compareTo(num(v(w, "yyqkje"))) == 0)) {
					hit = w;
				}
			}
			if (hit == null) {
				throw refuse(-366, "没有找到" + showDate(yyqk) + "的预约取款，或已取消");
			}
			if (yyqk.compareTo(today()) < 0) {
				throw refuse(-366, "该预约取款已执行，不能取消");
			}
			hit.put("zt", "1");
			uni(reply, "预约取款已取消，委托编号" + v(hit, "wtbh"));
		} else {
			throw refuse(-367, "操作类型不正确（A 设置，D 取消）");
		}
	}

	/**
	 * JJYQSYCX: per signed product, the cash it uses. The available cash less booked withdrawals is
	 * shared out over the signed products in order, each leaving its kept amount (bled) behind.
	 */
	private static void yqsycx(State st, BrokerServer.Request req, RequestCoder reply) {
		Head h = head(req.body);
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = st.select("xjb_contracts", "zjzh", v(a, "zjzh"), "zt", "1");
		BigDecimal left = cash(a).subtract(booked(st, a)).max(BigDecimal.ZERO);
		reply.addShort((short) rows.size());
		for (Map<String, String> c : rows) {
			Map<String, String> p = st.find("xjb_products", "cpdm", v(c, "cpdm"));
			// The figure is only computed for display and no cash moves: available 5000.00 less
			// 1000.00 booked, with bled 1000.00 and 500.00 on two products, gives 3000.00 and then
			// 500.00.
			BigDecimal used = left.subtract(num(v(c, "bled"))).max(BigDecimal.ZERO);
			left = left.subtract(used);
			str(reply, v(c, "cpdm"));
			uni(reply, v(p, "cpmc"));
			str(reply, v(p, "cpgsdm"));
			uni(reply, v(p, "cpgsmc"));
			str(reply, v(a, "khh"));
			uni(reply, v(a, "name"));
			str(reply, v(a, "zjzh"));
			str(reply, v(c, "lczh"));
			str(reply, v(c, "jyzh"));
			str(reply, m2(used));
		}
	}

	/** JJXJBXYQYQKCX: every product with the customer's signing state. */
	private static void xyqyqkcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = b.getString();
		String cplx = req.cmdVersion >= 1 ? b.getString() : "";
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.table("xjb_products")) {
			if ((empty(cpdm) || t(cpdm).equals(v(p, "cpdm"))) && (empty(cplx) || t(cplx).equals(v(p, "cplx")))) {
				rows.add(p);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> p : rows) {
			Map<String, String> c = contract(st, a, v(p, "cpdm"));
			str(reply, v(p, "cpdm"));
			uni(reply, v(p, "cpmc"));
			str(reply, c != null ? "1" : "0");
			uni(reply, c != null ? "已签约" : "未签约");
			str(reply, v(p, "cpgsdm"));
			uni(reply, v(p, "cpgsmc"));
			str(reply, v(c, "lczh"));
			str(reply, v(c, "jyzh"));
			// The contract form is constant: code 0, 电子合同.
			str(reply, "0");
			uni(reply, "电子合同");
			str(reply, v(c, "lsh"));
			str(reply, v(c, "qsrq"));
			str(reply, v(c, "qssj"));
			if (req.cmdVersion >= 1) {
				str(reply, v(c, "qstj"));
				// Contracts signed through these handlers always get qstj 2, so 柜台 appears only
				// for rows present in the loaded state.
				uni(reply, c == null ? "" : "1".equals(v(c, "qstj")) ? "柜台" : "网上/手机");
			}
		}
	}

	/** JJXJBQYHTNR: a product's contract text (cpdm empty: the general one), from character ksxh, zsl characters (0 all). */
	private static void qyhtnr(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = b.getString();
		int ksxh = b.getInt();
		int zsl = b.getInt();
		acct(st, h.khbs, h.jymm);
		String text = empty(cpdm) ? v(st.find("fund_texts", "name", "htnr"), "value") : v(product(st, cpdm), "htnr");
		int from = Math.max(0, Math.min(ksxh, text.length()));
		int to = zsl <= 0 ? text.length() : Math.min(text.length(), from + zsl);
		uni(reply, text.substring(from, to));
	}

	private static String agreementName(State st, String xylx) {
		String n = v(st.find("agreement_types", "xylx", t(xylx)), "xymc");
		return n.isEmpty() ? "协议" + t(xylx) : n;
	}

	/**
	 * JJXJBXYQSCX: with a product code, signs (A) or ends (D) the cash-treasure contract; without one,
	 * signs or ends the agreement of type xylx ([agreements], per trading account). Any other czlx
	 * only asks the state. resp_xt_s is the state after the request: 1 signed, 0 not.
	 */
	private static void xyqscx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cpdm = t(b.getString());
		String czlx = t(b.getString()).toUpperCase();
		b.getString(); // wldz
		String xylx = req.cmdVersion >= 1 ? t(b.getString()) : "";
		String khqx = "";
		String zcfw = "";
		if (req.cmdVersion >= 3) {
			khqx = b.getString();
			zcfw = b.getString();
		}
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		if (!cpdm.isEmpty()) {
			Map<String, String> p = product(st, cpdm);
			Map<String, String> c = contract(st, a, cpdm);
			if ("A".equals(czlx)) {
				if (c != null) {
					throw refuse(-368, "您已签约" + v(p, "cpmc") + "，无需重复签署");
				}
				sign(st, a, p, "2");
				str(reply, "1");
				uni(reply, v(p, "cpmc") + "协议签署成功");
			} else if ("D".equals(czlx)) {
				if (c == null) {
					throw refuse(-363, "您尚未签约" + v(p, "cpmc"));
				}
				c.put("zt", "0");
				str(reply, "0");
				uni(reply, v(p, "cpmc") + "协议已解约");
			} else {
				str(reply, c != null ? "1" : "0");
				uni(reply, v(p, "cpmc") + (c != null ? "已签约" : "未签约"));
			}
			return;
		}
		if (xylx.isEmpty()) {
			throw refuse(-369, "协议类型不能为空");
		}
		String name = agreementName(st, xylx);
		Map<String, String> g = st.find("agreements", "zjzh", v(a, "zjzh"), "jjdm", "", "xylx", xylx);
		boolean signed = g != null && "1".equals(v(g, "zt"));
		if ("A".equals(czlx)) {
			if (g == null) {
				g = st.insert("agreements", "zjzh", v(a, "zjzh"), "jjdm", "", "xylx", xylx);
			}
			Map<String, String> holder = st.find("shareholders", "gddm", t(h.khbs));
			// The shareholder code is kept only when the request identified the customer by one;
			// otherwise it stays empty.
			g.put("gddm", holder != null ? v(holder, "gddm") : "");
			g.put("zt", "1");
			g.put("qsrq", today());
			g.put("qssj", Rules.now());
			g.put("khqx", t(khqx));
			g.put("zcfw", t(zcfw));
			str(reply, "1");
			uni(reply, signed ? "您已签署《" + name + "》，签署日期已更新" : "《" + name + "》签署成功");
		} else if ("D".equals(czlx)) {
			if (!signed) {
				throw refuse(-370, "您尚未签署《" + name + "》");
			}
			g.put("zt", "0");
			str(reply, "0");
			uni(reply, "《" + name + "》已撤销");
		} else {
			str(reply, signed ? "1" : "0");
			uni(reply, "《" + name + "》" + (signed ? "已签署" : "未签署"));
		}
	}

	// ------------------------------------------------------------------ fund agreements, agreed repurchase

	/** JJXYCX: the customer's agreements (fund ones and general ones), filtered by fund and type. */
	private static void xycx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String xylx = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> g : st.select("agreements", "zjzh", v(a, "zjzh"))) {
			if ((empty(jjdm) || t(jjdm).equals(v(g, "jjdm"))) && (empty(xylx) || t(xylx).equals(v(g, "xylx")))) {
				rows.add(g);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> g : rows) {
			str(reply, v(g, "jjdm"));
			uni(reply, v(st.find("funds", "jjdm", v(g, "jjdm")), "jjmc"));
			str(reply, v(g, "xylx"));
			uni(reply, agreementName(st, v(g, "xylx")));
			str(reply, v(g, "zt"));
			str(reply, v(g, "qsrq"));
		}
	}

	/** JJXYWH: signs (czlx 1 or A) or ends (2 or D) the agreement of type xylx for one fund. */
	private static void xywh(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String jjdm = b.getString();
		String xylx = t(b.getString());
		String czlx = t(b.getString()).toUpperCase();
		b.getString(); // wldz
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		String code = empty(jjdm) ? "" : v(fund(st, jjdm), "jjdm");
		if (xylx.isEmpty()) {
			throw refuse(-369, "协议类型不能为空");
		}
		String name = agreementName(st, xylx);
		String jjmc = code.isEmpty() ? "" : v(st.find("funds", "jjdm", code), "jjmc");
		Map<String, String> g = st.find("agreements", "zjzh", v(a, "zjzh"), "jjdm", code, "xylx", xylx);
		boolean signed = g != null && "1".equals(v(g, "zt"));
		if ("1".equals(czlx) || "A".equals(czlx)) {
			if (signed) {
				throw refuse(-368, "您已签署" + jjmc + "《" + name + "》");
			}
			if (g == null) {
				g = st.insert("agreements", "zjzh", v(a, "zjzh"), "jjdm", code, "gddm", "", "xylx", xylx);
			}
			g.put("zt", "1");
			g.put("qsrq", today());
			g.put("qssj", Rules.now());
			uni(reply, jjmc + "《" + name + "》签署成功");
		} else if ("2".equals(czlx) || "D".equals(czlx)) {
			if (!signed) {
				throw refuse(-370, "您尚未签署" + jjmc + "《" + name + "》");
			}
			g.put("zt", "0");
			uni(reply, jjmc + "《" + name + "》已解除");
		} else {
			throw refuse(-367, "操作类型不正确（1 签署，2 解除）");
		}
	}

	/** JJYDGHHYCX: agreed-repurchase contracts by category (0 待过户, 1 已签, 2 已过户, 5 结算; empty all). */
	private static void ydghhycx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String cxlb = t(b.getString());
		String zqdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("ydgh_contracts", "zjzh", v(a, "zjzh"))) {
			if ((cxlb.isEmpty() || cxlb.equals(v(c, "zt"))) && (empty(zqdm) || t(zqdm).equals(v(c, "zqdm")))) {
				rows.add(c);
			}
		}
		reply.addShort((short) rows.size());
		for (Map<String, String> c : rows) {
			String zt = v(c, "zt");
			String sm;
			switch (zt) {
			case "0":
				sm = "待过户";
				break;
			case "1":
				// Agreed-repurchase contracts are only read here; the text follows zt and, for zt
				// 1, today against dqrq, and no settlement takes place.
				sm = v(c, "dqrq").compareTo(today()) < 0 ? "已到期，待购回" : "已签约";
				break;
			case "2":
				sm = "已过户";
				break;
			case "5":
				sm = "已结算";
				break;
			default:
				sm = "未知";
			}
			str(reply, v(c, "hybh"));
			str(reply, v(c, "zqdm"));
			uni(reply, v(c, "zqmc"));
			str(reply, v(c, "jysdm"));
			str(reply, v(c, "gddm"));
			str(reply, v(c, "hysl"));
			str(reply, v(c, "hyje"));
			str(reply, v(c, "ksrq"));
			str(reply, v(c, "dqrq"));
			uni(reply, sm);
		}
	}

	/** JJYDGHPZXXCX: bond allotments of the securities the customer holds ([positions]), with the quantity allowed. */
	private static void ydghpzxxcx(State st, BrokerServer.Request req, RequestCoder reply) {
		ResponseDecoder b = req.body;
		Head h = head(b);
		String zqdm = b.getString();
		Map<String, String> a = acct(st, h.khbs, h.jymm);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map<String, String> p : st.table("ydgh_pz")) {
			if (!empty(zqdm) && !t(zqdm).equals(v(p, "zqdm"))) {
				continue;
			}
			BigDecimal held = BigDecimal.ZERO;
			for (Map<String, String> pos : st.select("positions", "zjzh", v(a, "zjzh"), "zqdm", v(p, "zqdm"))) {
				held = held.add(num(v(pos, "gfye")));
			}
			if (held.signum() > 0) {
				// The allowed quantity is the shares held times pzbl per hundred, rounded down:
				// 1050 held at pzbl 3 gives 31.
				BigDecimal k = held.multiply(num(v(p, "pzbl"))).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN);
				rows.add(new String[] { v(p, "zqdm"), v(p, "zqmc"), v(p, "pzdm"), v(p, "pzmc"), v(p, "pzbl"), v(p, "djr"),
						v(p, "jkr"), k.toPlainString() });
			}
		}
		reply.addShort((short) rows.size());
		for (String[] r : rows) {
			str(reply, r[0]);
			uni(reply, r[1]);
			str(reply, r[2]);
			uni(reply, r[3]);
			str(reply, r[4]);
			str(reply, r[5]);
			str(reply, r[6]);
			str(reply, r[7]);
		}
	}
}
