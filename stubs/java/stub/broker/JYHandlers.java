/*
 * Stand-in broker server: the core trade messages (package commons.mobileprotocol.jy and DICTNO):
 * login, funds and holdings, order entry, cancel, order and fill queries, bank-securities
 * transfers, multi-account fund moves, password change and new-issue subscription. Each handler
 * mirrors the coder of its message (request read in the order getRequestBody writes it, reply
 * written in the order decode reads it, with the same command-version branches).
 *
 * Rules of this stand-in:
 * - Fill rule: a limit order fills at once and wholly when its price crosses the quote's last price
 *   ([quotes].zjcj): a buy with price >= zjcj, a sell with price <= zjcj. It fills at zjcj. Otherwise
 *   it stays open (and is matched again whenever an order, fund or holding query runs, should the
 *   quote have moved). A market order (JYSJWTQR, or a JYWTQR/JYKMMGS market type) fills at once at zjcj. A share
 *   transfer 成交确认 that answers an intent fills at once at the intent's price (JYOtherHandlers.answeredIntent).
 * - A buy freezes price x quantity ([accounts].frozen); the fill takes the cost from cash and releases
 *   the freeze; a sell freezes the shares (gfkys); cancel releases what the order froze. No fees, no
 *   T+1: bought shares can be sold at once. HK Stock Connect (jysdm 6, quotes market 33) is priced 1:1
 *   in the account's currency and has no 100-share lot rule. JYKMGSCX's 最小价差 is 0.01; for HK Stock Connect
 *   it is the tick of the price's band in [ggt_spreads] (the price sent, else the last price). An HK order
 *   changes the daily quota's use (GGTHandlers.useQuota): a buy takes price x quantity, a sell gives it back,
 *   a cancel undoes what its order did.
 * - JYKMGSCX / JYSJKMGSCX of a code that the given A-share exchange (0, 1) does not trade are answered from the other
 *   one when it trades there, named in the reply's 市场代码 (the order screens select the holder from it); a code
 *   that trades on neither is refused.
 * - Order and fill queries keep the rows of their 查询类型: "5" HK Stock Connect, "2" / "3" share transfer (codes of
 *   the NEEQ quote market), any other every row. They also keep those of their 产品类型: "1" the 报价回购 rows in
 *   Shanghai, "10" in Shenzhen (codes of kind BJHG in [repo_products] on that exchange), any other every row.
 *   LSCJCX of 查询类型 "5" also lists the HK fills of [ggt_fills].
 * - The five bid and ask levels (KMGSCX, SJKMGSCX, KMMGS) step from the last price (bid 1) by 0.01; for HK Stock
 *   Connect by the tick of the last price's band in [ggt_spreads].
 * - A JYWTQR buy of a code in [ipo] is a new-issue subscription: multiple of the unit, at most
 *   min(quota, max) shares, once per issue and account, no money frozen; it gets one lot number per
 *   unit and cannot be cancelled. A lot number wins when it ends in the win_tail. XGPHCX lists a
 *   配号 record per subscription (flag 0: first number, count) and a 中签 record for its winning numbers
 *   (flag 1: first winning number, how many).
 * - The fund password is the trading password ([accounts].password); the bank password is
 *   [banks].password. Bank to securities needs the bank password, securities to bank the fund
 *   password, a bank balance query the bank password.
 * - Multi-account fund moves: the fund accounts of one customer are the [accounts] rows with the same
 *   name (户名); the logged-in account is the main one.
 * - Margin order codes (credit account only, rules in JYOtherHandlers): RZB 融资买入 and RQS 融券卖出
 *   freeze nothing (checked against the targets and the lending pool) and open a contract when they
 *   fill; SQ 卖券还款 is a sell whose proceeds repay the financing; BQ 买券还券 is a buy whose shares
 *   return the borrowed ones: with YWLX 6 指定合约 the contract HYBH names, else in repayment order.
 *   HQ 直接还券 and ZRB / ZCS 担保品划转 are claimed by JYOtherHandlers' hook.
 * - Business orders (XQ 权证行权, ZS 转股, HS 回售, YS 预受要约, JS 解除预受; rules in JYOtherHandlers) are claimed by
 *   JYOtherHandlers' hook; JYKMGSCX of their codes is answered there too.
 */
package stub.broker;

import com.fennovik.commons.mobileprotocol.DICTNOMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYNBZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZLSMXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsg;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Handlers of the core trade messages, and the order, fill, position and money rules they share. */
public final class JYHandlers {

	private JYHandlers() {
	}

	private static final BigDecimal TICK = new BigDecimal("0.01");
	private static final BigDecimal HUNDRED = new BigDecimal(100);

	/**
	 * Other families may claim a JYWTQR request before the plain buy/sell rule (e.g. by its mmlb):
	 * return true when the hook answered it. The request map holds the coder's fields by name
	 * without the req_ prefix (JYSDM, GDDM, JYMM, MMLB, ZQDM, WTGS, WTJG, khh, ...).
	 */
	public interface OrderHook {
		boolean answer(State state, Map<String, String> request, RequestCoder reply);
	}

	public static final List<OrderHook> ORDER_HOOKS = new ArrayList<OrderHook>();

	static void register(BrokerServer s) {
		final State st = s.state;
		s.on(2, JYKHJYMsg.JY_KHJY, (q, r) -> khjy(st, q, r));
		s.on(2, DICTNOMsg.DICTNO, (q, r) -> dictno(st, q, r));
		s.on(2, JYZJCXMsg.JY_ZJCX, (q, r) -> zjcx(st, q, r));
		s.on(2, JYGFCXMsg.JY_GFCX, (q, r) -> gfcx(st, q, r));
		s.on(2, JYCCCXMsg.JY_CCCX, (q, r) -> cccx(st, q, r));
		s.on(2, JYZJLSCXMsg.JY_ZJLSCX, (q, r) -> zjlscx(st, q, r));
		s.on(2, JYKMGSCXMsg.JY_KMGSCX, (q, r) -> kmgscx(st, q, r));
		s.on(2, JYSJKMGSCXMsg.JY_SJKMGSCX, (q, r) -> sjkmgscx(st, q, r));
		s.on(2, JYKMMGSMsg.JY_KMMGS, (q, r) -> kmmgs(st, q, r));
		s.on(2, JYWTQRMsg.JY_WTQR, (q, r) -> wtqr(st, q, r));
		s.on(2, JYSJWTQRMsg.JY_SJWTQR, (q, r) -> sjwtqr(st, q, r));
		s.on(2, JYWTCDMsg.JY_WTCD, (q, r) -> wtcd(st, q, r));
		s.on(2, JYWTCDNEWMsg.JY_WTCDNEW, (q, r) -> wtcdnew(st, q, r));
		s.on(2, JYDRWTCXMsg.JY_DRWTCX, (q, r) -> drwtcx(st, q, r));
		s.on(2, JYLSWTCXMsg.JY_LSWTCX, (q, r) -> lswtcx(st, q, r));
		s.on(2, JYDRCJCXMsg.JY_DRCJCX, (q, r) -> drcjcx(st, q, r));
		s.on(2, JYLSCJCXMsg.JY_LSCJCX, (q, r) -> lscjcx(st, q, r));
		s.on(2, JYYZZZYHCXMsg.JY_YZZZYHCX, (q, r) -> yzzzyhcx(st, q, r));
		s.on(2, JYYZZZCXMsg.JY_YZZZCX, (q, r) -> yzzzcx(st, q, r));
		s.on(2, JYYZZZLSMXCXMsg.JY_YZZZLSMXCX, (q, r) -> yzzzlsmxcx(st, q, r));
		s.on(2, JYCXYHYEMsg.JY_CXYHYE, (q, r) -> cxyhye(st, q, r));
		s.on(2, JYDZHYHCXMsg.JY_DZHYHCX, (q, r) -> dzhyhcx(st, q, r));
		s.on(2, JYYZZJHBMsg.JY_YZZJHB, (q, r) -> yzzjhb(st, q, r));
		s.on(2, JYZJTZJZZMsg.JY_ZJTZJZZ, (q, r) -> zjtzjzz(st, q, r));
		s.on(2, JYDZHZJCXMsg.JY_DZHZJCX, (q, r) -> dzhzjcx(st, q, r));
		s.on(2, JYDZHZJDBLSCXMsg.JY_DZHZJDBLSCX, (q, r) -> dzhzjdblscx(st, q, r));
		s.on(2, JYYJHJMsg.JY_YJHJ, (q, r) -> yjhj(st, q, r));
		s.on(2, JYNBZZMsg.JY_NBZZ, (q, r) -> nbzz(st, q, r));
		s.on(2, JYJYMMMsg.JY_JYMM, (q, r) -> jymm(st, q, r));
		s.on(2, JYXGSGEDCXMsg.JY_BDZQCX, (q, r) -> xgsgedcx(st, q, r));
		s.on(2, JYXGPHCXMsg.JY_XGPHCX, (q, r) -> xgphcx(st, q, r));
	}

	/* ====================================================================================== */
	/* Login and dictionary */
	/* ====================================================================================== */

	/** 客户鉴权: the account and password against [accounts]; the reply lists its [shareholders]. */
	private static void khjy(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		skipBuffer(b); // 加密密钥
		b.getString(); // 客户标识类型 ("Z": fund account)
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 登录模式
		b.getString(); // 网络地址
		b.getString(); // 营业部代码
		String khh = b.getString();
		b.getString(); // 动态令牌
		String jyfs = b.getString();
		if (jymm.isEmpty()) {
			throw new BrokerServer.Refusal(-102, "请输入交易密码");
		}
		String id = !khbs.isEmpty() ? khbs : khh;
		Map<String, String> a = Rules.account(st, id, jymm);
		boolean credit = "1".equals(a.get("credit"));
		if ("1".equals(jyfs) && !credit) {
			throw new BrokerServer.Refusal(-103, "该账号不是信用账户，请使用普通交易登录");
		}
		if (!"1".equals(jyfs) && credit) {
			throw new BrokerServer.Refusal(-103, "该账号是信用账户，请使用融资融券交易登录");
		}
		List<Map<String, String>> holders = st.select("shareholders", "zjzh", a.get("zjzh"));
		sh(r, holders.size());
		for (Map<String, String> h : holders) {
			a(r, v(h, "jysdm")); // 交易所代码
			u(r, v(h, "jysjc")); // 交易所简称
			a(r, v(h, "gddm")); // 股东代码
			a(r, v(h, "gddm")); // 交易所股东
			u(r, v(a, "name")); // 股东姓名
			a(r, v(a, "zjzh")); // 资金帐号
			a(r, v(a, "bz")); // 币种
			a(r, v(a, "khh")); // 客户号
			u(r, v(a, "name")); // 客户姓名
			a(r, v(a, "yybdm")); // 分支代码
			a(r, v(a, "khfl")); // 客户分类
			u(r, credit ? "信用客户" : "普通客户"); // 客户分类名称
		}
		u(r, ""); // 风险提示
		a(r, ""); // 交易WAP地址
		u(r, ""); // 交易提示
		u(r, v(a, "name") + " " + v(a, "zjzh")); // 客户资料
		sh(r, 0); // 功能选项卡
		u(r, ""); // 系统状态
	}

	/** 数据字典: the requested dictionaries ("1,2", or empty for all) from [dict]. */
	private static void dictno(State st, BrokerServer.Request q, RequestCoder r) {
		String wanted = q.body.getString();
		List<String> ids = new ArrayList<String>();
		for (String p : wanted.split("[,;|\\s]+")) {
			if (!p.isEmpty()) {
				ids.add(p);
			}
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> d : st.table("dict")) {
			if (ids.isEmpty() || ids.contains(v(d, "dictno"))) {
				rows.add(d);
			}
		}
		if (rows.isEmpty()) {
			throw new BrokerServer.Refusal(-601, "没有找到字典 " + wanted);
		}
		sh(r, rows.size());
		for (Map<String, String> d : rows) {
			a(r, v(d, "dictno"));
			a(r, v(d, "dictname"));
			a(r, v(d, "key"));
			u(r, v(d, "value"));
		}
	}

	/* ====================================================================================== */
	/* Funds, holdings, money flow */
	/* ====================================================================================== */

	/** 资金查询: one fund record of the account. */
	private static void zjcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		matchOpenOrders(st);
		BigDecimal[] f = funds(st, a);
		sh(r, 1);
		a(r, v(a, "zjzh"));
		a(r, v(a, "bz"));
		u(r, currencyName(v(a, "bz")));
		a(r, Rules.money(f[0])); // 资金余额
		a(r, Rules.money(f[1])); // 资金可用数
		a(r, Rules.money(f[1])); // 可取金额
		a(r, Rules.money(f[2])); // 证券市值
		a(r, Rules.money(f[3])); // 总资产
		a(r, Rules.money(f[4])); // 参考盈亏
	}

	/** 股份查询: the account's holdings (optionally one code), paged by count and offset. */
	private static void gfcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		b.getString(); // 股东帐号 (mode)
		b.getString(); // 查询类型
		b.getString(); // 营业部代码
		String khh = b.getString();
		short count = b.getShort();
		short offset = b.getShort();
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		matchOpenOrders(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.select("positions", "zjzh", a.get("zjzh"))) {
			if (zqbs.isEmpty() || zqbs.equals(v(p, "zqdm"))) {
				rows.add(holding(st, a, p));
			}
		}
		rows = page(rows, offset, count, null);
		int ver = q.cmdVersion;
		sh(r, rows.size());
		for (Map<String, String> h : rows) {
			holdingBase(r, h);
			if (ver >= 1) {
				a(r, h.get("gfye")); // 已过户数
			}
			if (ver >= 2) {
				a(r, h.get("ykbl"));
				a(r, "0.70"); // 担保品折算率
				a(r, "1"); // 是否为担保品
			}
			if (ver >= 3) {
				a(r, "1"); // 可充抵保证金标志
				u(r, "可充抵保证金");
				a(r, "0"); // 期末残数
				a(r, h.get("ckcbjg")); // 成本单价
			}
		}
	}

	/** 持仓查询: the fund block and the holdings block. */
	private static void cccx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		b.getString(); // 客户标识类别
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		if (ver >= 4) {
			b.getString(); // 证券类型 (not filtered)
		}
		String hgtbz = ver >= 7 ? b.getString() : "";
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		matchOpenOrders(st);
		BigDecimal[] f = funds(st, a);
		sh(r, 1);
		a(r, v(a, "zjzh"));
		a(r, currencyCode(v(a, "bz"))); // 币种代码: 0 人民币, 1 港币, 2 美元
		a(r, Rules.money(f[0])); // 资金余额
		a(r, Rules.money(f[1])); // 资金可用数
		a(r, Rules.money(f[2])); // 证券市值
		a(r, Rules.money(f[3])); // 总资产
		a(r, Rules.money(f[4])); // 参考盈亏
		if (ver >= 5) {
			a(r, "0.00"); // 过户金额
			a(r, Rules.money(f[1])); // 可取金额
			a(r, f[3].signum() == 0 ? "0.00%" : percent(f[2].multiply(HUNDRED).divide(f[3], 4, RoundingMode.HALF_UP))); // 持仓比例
		}
		if (ver >= 6) {
			a(r, Rules.money(f[1])); // 二级资金可用
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : st.select("positions", "zjzh", a.get("zjzh"))) {
			boolean hk = "6".equals(v(p, "jysdm"));
			if ("1".equals(hgtbz) && !hk || "0".equals(hgtbz) && hk) {
				continue; // 沪港通标志: "1" HK Stock Connect only, "0" A shares only, else all
			}
			rows.add(holding(st, a, p));
		}
		sh(r, rows.size());
		for (Map<String, String> h : rows) {
			holdingBase(r, h);
			a(r, h.get("gfye")); // 已过户数
			if (ver >= 3) {
				a(r, h.get("ykbl"));
				a(r, "0.70"); // 担保品折算率
				a(r, "1"); // 是否为担保品
			}
			if (ver >= 4) {
				boolean hk = "6".equals(h.get("jysdm"));
				a(r, hk ? "G" : "0"); // 证券类型
				u(r, hk ? "港股通" : "A股");
				sh(r, 1); // 可买标志
			}
			if (ver >= 5) {
				a(r, v(a, "khh")); // 客户代码
			}
			if (ver >= 6) {
				a(r, h.get("ztmr")); // 涨停最新买入价
				a(r, h.get("ztmc")); // 跌停最新卖出价
				a(r, h.get("ckcbjg")); // 原成本单价
			}
			if (ver >= 8) {
				a(r, h.get("ykbl")); // 参考亏盈点位
				a(r, v(a, "zjzh"));
			}
			if (ver >= 9) {
				a(r, h.get("ckcb")); // 当前成本
				a(r, h.get("ckcbjg")); // 成本价格
			}
		}
	}

	/** The 17 holding fields GFCX and CCCX share (交易所代码 .. 参考盈亏). */
	private static void holdingBase(RequestCoder r, Map<String, String> h) {
		a(r, h.get("jysdm"));
		u(r, h.get("jysjc"));
		a(r, h.get("gddm"));
		u(r, h.get("gdxm"));
		a(r, h.get("zqdm"));
		u(r, h.get("zqmc"));
		a(r, h.get("gfye"));
		a(r, h.get("gfkys"));
		a(r, "0"); // 买入冻结数
		a(r, h.get("djs")); // 卖出冻结数
		a(r, "0"); // 异常冻结数
		a(r, h.get("djs")); // 冻结数
		a(r, h.get("ckcb"));
		a(r, h.get("ckcbjg"));
		a(r, h.get("cksz"));
		a(r, h.get("ckszjg"));
		a(r, h.get("ckyk"));
	}

	/** 资金流水: the account's money flow ([cashflow]: fills, bank transfers, fund moves) by date range. */
	private static void zjlscx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String qsrq = b.getString();
		String zzrq = b.getString();
		String cxts = b.getString();
		b.getString(); // 营业部代码
		String jymm = b.getString();
		String khh = b.getString();
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("cashflow", "zjzh", a.get("zjzh"))) {
			if (inRange(v(c, "rq"), qsrq, zzrq)) {
				rows.add(c);
			}
		}
		rows = page(rows, 0, parseInt(cxts), null);
		sh(r, rows.size());
		for (Map<String, String> c : rows) {
			String jysdm = v(c, "jysdm");
			a(r, v(c, "rq"));
			a(r, v(c, "sj"));
			a(r, v(c, "zydm"));
			u(r, v(c, "zysm"));
			a(r, v(a, "zjzh"));
			a(r, v(a, "bz"));
			u(r, currencyName(v(a, "bz")));
			a(r, jysdm);
			u(r, jysdm.isEmpty() ? "" : exchangeName(st, v(a, "zjzh"), jysdm));
			a(r, v(c, "gddm"));
			u(r, jysdm.isEmpty() ? "" : v(a, "name"));
			a(r, v(c, "amount")); // 资金发生数
			a(r, v(c, "balance")); // 后资金额
			a(r, v(c, "balance")); // 资金本次余额
			a(r, v(c, "cjjg"));
			a(r, v(c, "cjsl"));
			a(r, v(c, "htxh"));
			a(r, v(c, "zqdm"));
			u(r, v(c, "zqmc"));
			a(r, jysdm.isEmpty() ? "" : ("6".equals(jysdm) ? "G" : "0")); // 证券类别
			u(r, jysdm.isEmpty() ? "" : ("6".equals(jysdm) ? "港股通" : "A股"));
			a(r, v(c, "mmlb")); // 交易类型
			u(r, v(c, "zysm"));
			a(r, v(c, "cjje"));
			for (int i = 0; i < 6; i++) {
				a(r, jysdm.isEmpty() ? "" : "0.00"); // 印花税, 标准手续费, 实际手续费, 过户费, 清算费, 交易规费
			}
		}
	}

	/* ====================================================================================== */
	/* Order entry */
	/* ====================================================================================== */

	/** 可买卖股数查询 (one market). */
	private static void kmgscx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		String mmlb = b.getString(); // 买卖类别 (both quantities are answered)
		String jysdm = b.getString();
		b.getString(); // 股东代码
		String zjzh = b.getString();
		String jymm = b.getString();
		String zqdm = b.getString();
		String wtjg = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		if (ver >= 5) {
			b.getString(); // 产品代码
		}
		Map<String, String> a = Rules.account(st, first(zjzh, khh), jymm);
		if (JYOtherHandlers.repoQuantities(st, a, zqdm, mmlb, ver, r)
				|| JYOtherHandlers.businessQuantities(st, a, jysdm, zqdm, mmlb, ver, r)) {
			return;
		}
		if (jysdm.isEmpty()) {
			jysdm = marketOf(zqdm);
		}
		jysdm = listing(st, jysdm, zqdm);
		Security sec = security(st, jysdm, zqdm);
		maxQuantities(st, a, jysdm, sec, dec(wtjg), false, r);
		if (ver >= 4) {
			sh(r, 0); // 是否需要接受风险揭示
			u(r, "");
			u(r, "");
		}
		if (ver >= 6) {
			a(r, "6".equals(jysdm) ? hkTick(st, dec(wtjg).signum() > 0 ? dec(wtjg) : sec.last()) : TICK.toPlainString()); // 最小价差
			a(r, "6".equals(jysdm) ? "1.0000" : ""); // 参考汇率
			a(r, lotText(jysdm, sec)); // 最小交易单位
		}
	}

	/** The HK tick ([ggt_spreads].jw of stocks) of the band holding the price; 0.01 outside every band. */
	private static String hkTick(State st, BigDecimal price) {
		for (Map<String, String> t : st.select("ggt_spreads", "jysdm", "6", "zqlb", "0")) {
			if (price.compareTo(dec(v(t, "jgxx"))) >= 0 && price.compareTo(dec(v(t, "jgsx"))) < 0) {
				return v(t, "jw");
			}
		}
		return TICK.toPlainString();
	}

	/** 市价委托可买卖股数查询: as KMGSCX, priced at the last price. */
	private static void sjkmgscx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		String jysdm = b.getString();
		b.getString(); // 股东代码
		String zjzh = b.getString();
		String zqdm = b.getString();
		b.getString(); // 委托类型
		b.getString(); // 营业部代码
		String khh = b.getString();
		String jymm = b.getString();
		b.getString(); // 买卖类别 (the app sends none)
		Map<String, String> a = Rules.account(st, first(zjzh, khh), jymm);
		if (jysdm.isEmpty()) {
			jysdm = marketOf(zqdm);
		}
		jysdm = listing(st, jysdm, zqdm);
		Security sec = security(st, jysdm, zqdm);
		maxQuantities(st, a, jysdm, sec, BigDecimal.ZERO, true, r);
		if (ver >= 4) {
			sh(r, 0);
			u(r, "");
			u(r, "");
		}
	}

	/** Name, market id, available cash, max buy, available shares, unit, previous close and 5 levels. */
	private static void maxQuantities(State st, Map<String, String> a, String jysdm, Security sec, BigDecimal price,
			boolean market, RequestCoder r) {
		u(r, sec.name); // 证券名称
		sh(r, parseInt(jysdm)); // 市场代码 (the exchange code, as the app compares it)
		a(r, Rules.money(available(a))); // 资金可用数
		a(r, String.valueOf(maxBuy(st, a, jysdm, sec, price, market))); // 可买数量
		a(r, String.valueOf(sellable(st, v(a, "zjzh"), jysdm, sec.code))); // 股份可用数
		u(r, "股"); // 委托单位
		quoteLevels(st, jysdm, r, sec);
	}

	/** 可买卖股数 over markets: every market of the account where the code trades (or the given one). */
	private static void kmmgs(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		String jysdm = b.getString();
		String gddm = b.getString();
		String zjzh = b.getString();
		String zqdm = b.getString();
		b.getString(); // 委托类型
		b.getString(); // 营业部代码
		String khh = b.getString();
		String jymm = b.getString();
		b.getString(); // 买卖类别 (both quantities are answered)
		String sjbz = b.getString();
		String wtjg = b.getString();
		if (ver >= 3) {
			b.getString();
			b.getString();
			b.getString();
			b.getString();
		}
		if (ver >= 4) {
			b.getString();
		}
		if (ver >= 5) {
			b.getString();
		}
		if (ver >= 6) {
			b.getString();
		}
		Map<String, String> a = Rules.account(st, first(zjzh, khh), jymm);
		boolean market = "1".equals(sjbz);
		List<String> markets = new ArrayList<String>();
		if (!jysdm.isEmpty()) {
			markets.add(jysdm);
		} else {
			for (Map<String, String> h : st.select("shareholders", "zjzh", a.get("zjzh"))) {
				String m = v(h, "jysdm");
				if (!markets.contains(m) && tradable(st, m, zqdm)) {
					markets.add(m);
				}
			}
		}
		List<Security> found = new ArrayList<Security>();
		List<String> foundMarkets = new ArrayList<String>();
		for (String m : markets) {
			if (tradable(st, m, zqdm)) {
				found.add(security(st, m, zqdm));
				foundMarkets.add(m);
			}
		}
		if (found.isEmpty()) {
			throw new BrokerServer.Refusal(-201, "证券代码不存在: " + zqdm);
		}
		sh(r, found.size());
		for (int i = 0; i < found.size(); i++) {
			String m = foundMarkets.get(i);
			Security sec = found.get(i);
			Map<String, String> h = shareholder(st, v(a, "zjzh"), m, jysdm.isEmpty() ? "" : gddm);
			sh(r, parseInt(m)); // 市场代码
			a(r, zqdm);
			u(r, sec.name);
			a(r, h == null ? "" : v(h, "gddm"));
			a(r, Rules.money(available(a)));
			a(r, String.valueOf(maxBuy(st, a, m, sec, dec(wtjg), market)));
			a(r, String.valueOf(sellable(st, v(a, "zjzh"), m, zqdm)));
			u(r, "股");
			quoteLevels(st, m, r, sec);
			sh(r, 0); // 是否需要接受风险揭示
			u(r, "");
			u(r, "");
		}
	}

	/** 委托确认: a buy or sell (or a new-issue subscription) becomes an order with a new contract number. */
	private static void wtqr(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		Map<String, String> f = new LinkedHashMap<String, String>();
		for (String k : new String[] { "JYSDM", "GDDM", "JYMM", "MMLB", "ZQDM", "WTGS", "WTJG", "BZXX", "WLDZ", "YYBDM", "khh" }) {
			f.put(k, b.getString());
		}
		if (ver >= 1) {
			f.put("DSJYXW", b.getString());
			f.put("YDH", b.getString());
		}
		if (ver >= 2) {
			f.put("EndDate", b.getString());
		}
		if (ver >= 3) {
			f.put("GPSCDM", b.getString());
		}
		if (ver >= 4) {
			for (String k : new String[] { "DFZJZH", "DFJYMM", "DFGDDM", "DFKHH", "DFYYBDM" }) {
				f.put(k, b.getString());
			}
		}
		if (ver >= 5) {
			f.put("KSRQ", b.getString());
			f.put("YWLX", b.getString());
			f.put("HYBH", b.getString());
		}
		if (ver >= 6) {
			f.put("BJSSB", b.getString());
		}
		if (ver >= 7) {
			f.put("prodcode", b.getString());
		}
		if (ver >= 8) {
			f.put("DDYXSJLX", b.getString());
		}
		for (OrderHook hook : ORDER_HOOKS) {
			if (hook.answer(st, f, r)) {
				return;
			}
		}
		Map<String, String> a = orderAccount(st, f.get("khh"), f.get("JYSDM"), f.get("GDDM"), f.get("ZQDM"), f.get("JYMM"));
		String jysdm = f.get("JYSDM").isEmpty() ? marketOf(f.get("ZQDM")) : f.get("JYSDM");
		Map<String, String> x = JYOtherHandlers.answeredIntent(st, f); // a 成交确认 fills at its intent's price
		Map<String, String> o = placeOrder(st, a, jysdm, f.get("GDDM"), f.get("ZQDM"), f.get("MMLB"), dec(f.get("WTJG")),
				quantity(f.get("WTGS")), "0", "6".equals(f.get("YWLX")) ? f.get("HYBH") : "", x == null ? null : dec(v(x, "sbjg")));
		JYOtherHandlers.takeOffIntent(st, x, o);
		a(r, v(o, "htxh")); // 合同序号
		a(r, Rules.money(available(a))); // 可用资金
		a(r, String.valueOf(sellable(st, v(a, "zjzh"), jysdm, v(o, "zqdm")))); // 可用股份
		u(r, orderText(st, o)); // 信息
	}

	/** 市价委托确认: a market order, filled at once at the last price. */
	private static void sjwtqr(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String jysdm = b.getString();
		String gddm = b.getString();
		String jymm = b.getString();
		String mmlb = b.getString();
		String zqdm = b.getString();
		String wtgs = b.getString();
		b.getString(); // 委托价格 (none for a market order)
		String wtlx = b.getString();
		b.getString(); // 备注信息
		b.getString(); // 网络地址
		b.getString(); // 营业部代码
		String khh = b.getString();
		String zjzh = "";
		String ywlx = "";
		String hybh = "";
		if (q.cmdVersion >= 1) {
			zjzh = b.getString();
			ywlx = b.getString(); // 业务类型
			hybh = b.getString(); // 合约编号
		}
		Map<String, String> a = orderAccount(st, first(zjzh, khh), jysdm, gddm, zqdm, jymm);
		if (jysdm.isEmpty()) {
			jysdm = marketOf(zqdm);
		}
		Map<String, String> o = placeOrder(st, a, jysdm, gddm, zqdm, mmlb, BigDecimal.ZERO, quantity(wtgs),
				wtlx.isEmpty() || "0".equals(wtlx) ? "1" : wtlx, "6".equals(ywlx) ? hybh : "", null);
		u(r, orderText(st, o));
	}

	/* ====================================================================================== */
	/* Cancel and order / fill queries */
	/* ====================================================================================== */

	/** 委托撤单: one open order of the account. */
	private static void wtcd(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 挂单描述
		String jysdm = b.getString();
		String gddm = b.getString();
		String jymm = b.getString();
		String htxh = b.getString();
		b.getString(); // 备注信息
		b.getString(); // 网络地址
		b.getString(); // 营业部代码
		String khh = b.getString();
		if (q.cmdVersion >= 1) {
			b.getString(); // 功能号
		}
		Map<String, String> a = orderAccount(st, khh, jysdm, gddm, "", jymm);
		Map<String, String> o = cancellable(st, a, htxh);
		cancelOrder(st, o);
		u(r, "撤单成功，合同序号 " + htxh);
	}

	/** 批量撤单: the listed orders, or all open buys ("1"), sells ("2") or orders ("3") when none is listed. */
	private static void wtcdnew(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 股东帐号
		String jysdm = b.getString();
		String gddm = b.getString();
		String jymm = b.getString();
		b.getString(); // 网络地址
		b.getString(); // 营业部代码
		String khh = b.getString();
		String cdbs = b.getString();
		List<String> htxhs = readList(b);
		readList(b); // 交易所代码
		if (q.cmdVersion >= 1) {
			b.getString(); // 查询类型
		}
		if (q.cmdVersion >= 2) {
			readList(b); // 委托日期
		}
		Map<String, String> a = orderAccount(st, khh, jysdm, gddm, "", jymm);
		List<Map<String, String>> targets = new ArrayList<Map<String, String>>();
		for (String htxh : htxhs) {
			if (!htxh.isEmpty()) {
				targets.add(cancellable(st, a, htxh));
			}
		}
		if (targets.isEmpty()) {
			if (!"1".equals(cdbs) && !"2".equals(cdbs) && !"3".equals(cdbs)) {
				throw new BrokerServer.Refusal(-303, "请选择要撤销的委托");
			}
			for (Map<String, String> o : st.select("orders", "zjzh", a.get("zjzh"), "status", "open")) {
				String dir = direction(v(o, "mmlb"));
				if ("3".equals(cdbs) || "1".equals(cdbs) && "B".equals(dir) || "2".equals(cdbs) && "S".equals(dir)) {
					targets.add(o);
				}
			}
			if (targets.isEmpty()) {
				throw new BrokerServer.Refusal(-304, "没有可撤销的委托");
			}
		}
		for (Map<String, String> o : targets) {
			cancelOrder(st, o);
		}
		u(r, "撤单成功，共撤销 " + targets.size() + " 笔委托");
	}

	/** The 查询类型 filter of an order or fill row: "5" HK Stock Connect only, "2" / "3" share transfer only (NEEQ codes). */
	private static boolean ofQueryType(State st, String queryType, Map<String, String> row) {
		if ("2".equals(queryType) || "3".equals(queryType)) {
			return JYOtherHandlers.transferQuote(st, v(row, "jysdm"), v(row, "zqdm")) != null;
		}
		return !"5".equals(queryType) || "6".equals(v(row, "jysdm"));
	}

	/** 产品类型 "1" keeps the 报价回购 rows in Shanghai, "10" those in Shenzhen; any other every row. */
	private static boolean ofProductType(State st, String proType, Map<String, String> row) {
		if (!"1".equals(proType) && !"10".equals(proType)) {
			return true;
		}
		return st.find("repo_products", "kind", "BJHG", "cpdm", v(row, "zqdm"), "jysdm", "1".equals(proType) ? "1" : "0") != null;
	}

	/** 当日委托查询: today's orders; 撤单模式 "1" (the cancel screen) lists only open ones. */
	private static void drwtcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		String htxh = b.getString();
		b.getString(); // 股东模式
		String cdms = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		String queryType = b.getString();
		String proType = b.getString(); // 产品类型 (see ofProductType)
		short count = b.getShort();
		short offset = b.getShort();
		String poststr = b.getString();
		b.getString(); // 查询标志
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		matchOpenOrders(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("orders", "zjzh", a.get("zjzh"), "wtrq", Rules.today())) {
			if ("1".equals(cdms) && !"open".equals(v(o, "status"))) {
				continue;
			}
			if (!ofQueryType(st, queryType, o) || !ofProductType(st, proType, o)) {
				continue;
			}
			if (!zqbs.isEmpty() && !zqbs.equals(v(o, "zqdm")) || !htxh.isEmpty() && !htxh.equals(v(o, "htxh"))) {
				continue;
			}
			rows.add(o);
		}
		List<String> posts = new ArrayList<String>();
		rows = page(rows, offset, count, poststr, posts);
		sh(r, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			Map<String, String> o = rows.get(i);
			orderBase(st, r, a, o);
			if (ver >= 2) {
				a(r, v(o, "cjje"));
			}
			if (ver >= 3) {
				a(r, posts.get(i));
			}
			if (ver >= 4) {
				a(r, "0.00"); // 参考成交利息
			}
			if (ver >= 5) {
				a(r, "filled".equals(v(o, "status")) ? v(o, "wtrq") : ""); // 成交日期
			}
			if (ver >= 6) {
				u(r, ""); // 自动质押状态
				a(r, "");
			}
			if (ver >= 7) {
				a(r, v(o, "cjje")); // 参考成交金额
				a(r, statusCode(o));
				u(r, statusText(o));
			}
		}
	}

	/** 历史委托查询: the account's orders dated in [起始日期, 终止日期]. */
	private static void lswtcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 股东帐号
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		String htxh = b.getString();
		String qsrq = b.getString();
		String zzrq = b.getString();
		String cxts = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		short count = 0;
		short offset = 0;
		String poststr = "";
		String queryType = "";
		String proType = "";
		if (ver >= 1) {
			count = b.getShort();
			offset = b.getShort();
		}
		if (ver >= 2) {
			queryType = b.getString(); // 查询类型 (see ofQueryType)
		}
		if (ver >= 4) {
			poststr = b.getString();
			b.getString(); // 查询方向
		}
		if (ver >= 5) {
			proType = b.getString(); // 产品类型 (see ofProductType)
		}
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> o : st.select("orders", "zjzh", a.get("zjzh"))) {
			if (inRange(v(o, "wtrq"), qsrq, zzrq) && (zqbs.isEmpty() || zqbs.equals(v(o, "zqdm")))
					&& (htxh.isEmpty() || htxh.equals(v(o, "htxh"))) && ofQueryType(st, queryType, o)
					&& ofProductType(st, proType, o)) {
				rows.add(o);
			}
		}
		if (count <= 0) {
			count = (short) parseInt(cxts);
		}
		List<String> posts = new ArrayList<String>();
		rows = page(rows, offset, count, poststr, posts);
		sh(r, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			Map<String, String> o = rows.get(i);
			orderBase(st, r, a, o);
			if (ver >= 3) {
				a(r, v(o, "cjje"));
			}
			if (ver >= 4) {
				a(r, posts.get(i));
			}
			if (ver >= 5) {
				a(r, "0.00"); // 债券利息
			}
			if (ver >= 6) {
				a(r, "filled".equals(v(o, "status")) ? v(o, "wtrq") : ""); // 成交日期
			}
			if (ver >= 7) {
				u(r, "");
				a(r, "");
			}
			if (ver >= 8) {
				a(r, v(o, "cjje"));
				a(r, statusCode(o));
				u(r, statusText(o));
			}
		}
	}

	/** The 23 order fields DRWTCX and LSWTCX share (委托日期 .. 报价方式说明). */
	private static void orderBase(State st, RequestCoder r, Map<String, String> a, Map<String, String> o) {
		boolean market = isMarket(v(o, "wtlx"));
		a(r, v(o, "wtrq"));
		a(r, v(o, "wtsj"));
		a(r, v(o, "jysdm"));
		u(r, exchangeName(st, v(o, "zjzh"), v(o, "jysdm")));
		a(r, v(o, "gddm"));
		u(r, v(a, "name"));
		a(r, v(o, "zjzh"));
		a(r, v(a, "bz"));
		u(r, currencyName(v(a, "bz")));
		a(r, v(o, "htxh"));
		a(r, v(o, "zqdm"));
		u(r, v(o, "zqmc"));
		a(r, v(o, "mmlb"));
		u(r, "1".equals(v(o, "ipo")) ? "新股申购" : ("B".equals(direction(v(o, "mmlb"))) ? "买入" : "卖出"));
		a(r, v(o, "wtsl"));
		a(r, v(o, "wtjg"));
		a(r, "0"); // 撤单标志: an order row (not a cancel row)
		u(r, statusText(o)); // 撤单标志说明 (the order's state)
		a(r, v(o, "cjsl"));
		a(r, v(o, "cjjg"));
		a(r, v(o, "cdsl"));
		a(r, market ? v(o, "wtlx") : "0"); // 报价方式
		u(r, market ? "市价委托" : "限价委托");
	}

	/** 当日成交查询: today's fills of the account. */
	private static void drcjcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		String htxh = b.getString();
		b.getString(); // 股东帐号
		b.getString(); // 营业部代码
		String khh = b.getString();
		String queryType = b.getString();
		short count = b.getShort();
		short offset = b.getShort();
		String poststr = b.getString();
		b.getString(); // 查询方向
		String proType = b.getString(); // 产品类型 (see ofProductType)
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		matchOpenOrders(st);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : st.select("fills", "zjzh", a.get("zjzh"), "cjrq", Rules.today())) {
			if ((zqbs.isEmpty() || zqbs.equals(v(c, "zqdm"))) && (htxh.isEmpty() || htxh.equals(v(c, "htxh")))
					&& ofQueryType(st, queryType, c) && ofProductType(st, proType, c)) {
				rows.add(c);
			}
		}
		List<String> posts = new ArrayList<String>();
		rows = page(rows, offset, count, poststr, posts);
		sh(r, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			Map<String, String> c = rows.get(i);
			a(r, v(c, "wtrq"));
			a(r, v(c, "wtsj"));
			a(r, v(c, "jysdm"));
			u(r, exchangeName(st, v(c, "zjzh"), v(c, "jysdm")));
			a(r, v(c, "gddm"));
			u(r, v(a, "name"));
			a(r, v(c, "zjzh"));
			a(r, v(a, "bz"));
			u(r, currencyName(v(a, "bz")));
			a(r, v(c, "htxh"));
			a(r, v(c, "cjbh"));
			a(r, v(c, "zqdm"));
			u(r, v(c, "zqmc"));
			a(r, v(c, "mmlb"));
			u(r, "B".equals(direction(v(c, "mmlb"))) ? "买入" : "卖出");
			a(r, v(c, "wtsl"));
			a(r, v(c, "wtjg"));
			a(r, v(c, "cjsj"));
			a(r, v(c, "cjsl"));
			if (ver >= 1) {
				a(r, v(c, "cjjg"));
				a(r, v(c, "cjje"));
				a(r, "0"); // 报价方式
			}
			if (ver >= 2) {
				a(r, "0"); // 成交类型
				u(r, "普通成交");
			}
			if (ver >= 4) {
				a(r, posts.get(i));
			}
			if (ver >= 5) {
				a(r, "0.00"); // 债券利息
			}
		}
	}

	/** 历史成交查询: the account's fills dated in [起始日期, 终止日期]. */
	private static void lscjcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		int ver = q.cmdVersion;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 股东帐号
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		String htxh = b.getString();
		String qsrq = b.getString();
		String zzrq = b.getString();
		String cxts = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		short count = b.getShort();
		short offset = b.getShort();
		String queryType = b.getString(); // 查询类型 (see ofQueryType)
		String poststr = b.getString();
		b.getString(); // 查询方向
		String proType = b.getString(); // 产品类型 (see ofProductType)
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		List<Map<String, String>> fills = new ArrayList<Map<String, String>>(st.select("fills", "zjzh", a.get("zjzh")));
		if ("5".equals(queryType)) { // HK Stock Connect: the HK fills of [ggt_fills] too, as [fills] rows
			for (Map<String, String> g : st.select("ggt_fills", "zjzh", a.get("zjzh"))) {
				Map<String, String> c = new LinkedHashMap<String, String>(g);
				c.put("jysdm", GGTHandlers.HK);
				c.put("mmlb", v(g, "mmbz"));
				c.put("cjje", GGTHandlers.fillAmount(g).toPlainString());
				fills.add(c);
			}
		}
		for (Map<String, String> c : fills) {
			if (inRange(v(c, "cjrq"), qsrq, zzrq) && (zqbs.isEmpty() || zqbs.equals(v(c, "zqdm")))
					&& (htxh.isEmpty() || htxh.equals(v(c, "htxh"))) && ofQueryType(st, queryType, c)
					&& ofProductType(st, proType, c)) {
				rows.add(c);
			}
		}
		if (count <= 0) {
			count = (short) parseInt(cxts);
		}
		List<String> posts = new ArrayList<String>();
		rows = page(rows, offset, count, poststr, posts);
		sh(r, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			Map<String, String> c = rows.get(i);
			boolean buy = "B".equals(direction(v(c, "mmlb")));
			a(r, v(c, "cjrq"));
			a(r, v(c, "wtsj"));
			a(r, v(c, "mmlb")); // 摘要代码
			u(r, buy ? "证券买入" : "证券卖出");
			a(r, v(c, "jysdm"));
			u(r, exchangeName(st, v(c, "zjzh"), v(c, "jysdm")));
			a(r, v(c, "gddm"));
			u(r, v(a, "name"));
			a(r, v(c, "zjzh"));
			a(r, v(a, "bz"));
			u(r, currencyName(v(a, "bz")));
			a(r, v(c, "htxh"));
			a(r, v(c, "zqdm"));
			u(r, v(c, "zqmc"));
			a(r, v(c, "wtsl"));
			a(r, v(c, "wtjg"));
			a(r, v(c, "cjsj"));
			a(r, v(c, "cjsl"));
			a(r, v(c, "cjjg"));
			a(r, v(c, "cjje"));
			if (ver >= 1) {
				a(r, v(c, "cjbh"));
			}
			if (ver >= 3) {
				a(r, posts.get(i));
			}
			if (ver >= 4) {
				a(r, "0.00");
			}
			if (ver >= 5) {
				u(r, "限价委托"); // 委托类型
				a(r, v(c, "wtrq"));
			}
		}
	}

	/* ====================================================================================== */
	/* Bank-securities transfers */
	/* ====================================================================================== */

	/** 银证转账银行查询: the account's banks and which passwords each direction needs. */
	private static void yzzzyhcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String zjzh = b.getString();
		String jymm = b.getString();
		b.getString(); // 开户营业部代码
		String khh = b.getString();
		Map<String, String> a = Rules.account(st, first(zjzh, khh), jymm);
		List<Map<String, String>> banks = st.select("banks", "zjzh", a.get("zjzh"));
		sh(r, banks.size());
		for (Map<String, String> k : banks) {
			a(r, v(k, "yhdm"));
			u(r, v(k, "yhmc"));
			a(r, v(k, "hbdm"));
			bankFlags(r);
		}
	}

	/** 银行转证券 / 证券转银行 / 查余额: which password each needs (bank, fund, bank). */
	private static void bankFlags(RequestCoder r) {
		a(r, "0"); // 银行转证券需资金密码
		a(r, "1"); // 银行转证券需银行密码
		a(r, "1"); // 证券转银行需资金密码
		a(r, "0"); // 证券转银行需银行密码
		a(r, "1"); // 可查银行余额
		a(r, "0"); // 查余额需资金密码
		a(r, "1"); // 查余额需银行密码
	}

	/** 银证转账查询: today's transfers (and balance queries) of the account, or the one with that serial number. */
	private static void yzzzcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String htxh = b.getString();
		b.getString(); // 查询模式
		b.getString(); // 营业部代码
		Map<String, String> a = Rules.account(st, khbs, null);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : st.table("transfers")) {
			if (!inGroup(st, a, v(t, "zjzh"))) {
				continue;
			}
			if (htxh.isEmpty() ? Rules.today().equals(v(t, "rq")) : htxh.equals(v(t, "lsh"))) {
				rows.add(t);
			}
		}
		sh(r, rows.size());
		for (Map<String, String> t : rows) {
			Map<String, String> owner = st.find("accounts", "zjzh", v(t, "zjzh"));
			a(r, v(t, "rq"));
			a(r, v(t, "sj"));
			a(r, v(t, "zjzh"));
			u(r, v(owner, "name"));
			a(r, v(t, "hbdm"));
			u(r, currencyName(v(t, "hbdm")));
			a(r, v(t, "yhdm"));
			u(r, v(t, "yhmc"));
			a(r, "1"); // 发起方
			u(r, "证券发起");
			a(r, v(t, "cqlb"));
			u(r, transferName(v(t, "cqlb")));
			a(r, v(t, "lsh"));
			a(r, v(t, "amount"));
			a(r, "0"); // 返回标志
			u(r, "成功");
			a(r, "1"); // 成交标志
			u(r, "已成功");
			a(r, v(t, "sj"));
			a(r, "0"); // 冲正方式
			u(r, "");
			a(r, ""); // 柜员代码
			a(r, v(t, "yhye")); // 银行余额
			u(r, v(t, "bzxx"));
			a(r, "0"); // 撤单标志
			u(r, "");
		}
	}

	/** 银证转账流水明细: the account's transfers by date range, bank, serial number and direction. */
	private static void yzzzlsmxcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String qsrq = b.getString();
		String zzrq = b.getString();
		String zjzh = b.getString();
		b.getString(); // 货币代码
		String yhdm = b.getString();
		b.getString(); // 银行帐号
		String lsh = b.getString();
		String cqlb = b.getString();
		b.getString(); // 处理结果
		b.getString(); // 客户类别
		b.getString(); // 营业部代码
		b.getString(); // 营业部条件标志
		String start = b.getString();
		String size = b.getString();
		Map<String, String> a = Rules.account(st, zjzh, null);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> t : st.select("transfers", "zjzh", a.get("zjzh"))) {
			if (inRange(v(t, "rq"), qsrq, zzrq) && (yhdm.isEmpty() || yhdm.equals(v(t, "yhdm")))
					&& (lsh.isEmpty() || lsh.equals(v(t, "lsh"))) && (cqlb.isEmpty() || cqlb.equals(v(t, "cqlb")))) {
				rows.add(t);
			}
		}
		rows = page(rows, parseInt(start), parseInt(size), null);
		sh(r, rows.size());
		for (Map<String, String> t : rows) {
			a(r, v(t, "rq"));
			a(r, v(t, "sj"));
			a(r, v(t, "zjzh"));
			a(r, v(t, "hbdm"));
			a(r, v(t, "yhdm"));
			u(r, v(t, "yhmc"));
			a(r, v(t, "yhzh"));
			a(r, v(t, "lsh"));
			a(r, v(t, "cqlb"));
			u(r, transferName(v(t, "cqlb")));
			a(r, v(t, "amount"));
			a(r, "0"); // 处理结果
			u(r, "成功");
			u(r, v(t, "bzxx"));
		}
	}

	/** 查询银行余额: checks the bank password, records the query, returns its serial number. */
	private static void cxyhye(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String zjzh = b.getString();
		b.getString(); // 货币代码
		b.getString(); // 资金密码 (not needed for a balance query, see bankFlags)
		String yhdm = b.getString();
		String yhmm = b.getString();
		b.getString(); // 营业部代码
		b.getString(); // 网络地址
		String jymm = b.getString();
		String dyzjzh = b.getString();
		Map<String, String> a = Rules.account(st, zjzh, jymm);
		Map<String, String> holder = groupAccount(st, a, dyzjzh);
		Map<String, String> bank = bank(st, holder, yhdm);
		checkBankPassword(bank, yhmm);
		Map<String, String> t = recordTransfer(st, holder, bank, "3", BigDecimal.ZERO);
		a(r, Rules.money(available(holder))); // 资金本次可用数
		a(r, v(t, "lsh")); // 出入款流水号
	}

	/** 多账户银行查询: the banks of the customer's fund accounts. */
	private static void dzhyhcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String zjzh = b.getString();
		String jymm = b.getString();
		Map<String, String> a = Rules.account(st, zjzh, jymm);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> g : group(st, a)) {
			rows.addAll(st.select("banks", "zjzh", g.get("zjzh")));
		}
		sh(r, rows.size());
		for (Map<String, String> k : rows) {
			Map<String, String> owner = st.find("accounts", "zjzh", v(k, "zjzh"));
			a(r, v(k, "zjzh"));
			u(r, accountLabel(owner, a));
			a(r, v(k, "yhdm"));
			u(r, v(k, "yhmc"));
			a(r, v(k, "hbdm"));
			bankFlags(r);
		}
	}

	/** 银证资金划拨: 划拨方向 "1" bank to securities, "2" securities to bank. */
	private static void yzzjhb(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String zjzh = b.getString();
		b.getString(); // 货币代码
		String zjmm = b.getString();
		String yhdm = b.getString();
		String yhmm = b.getString();
		String hbfx = b.getString();
		String zjfss = b.getString();
		b.getString(); // 备注信息
		b.getString(); // 营业部代码
		b.getString(); // 网络地址
		String jymm = b.getString();
		String dyzjzh = b.getString();
		b.getString(); // 对应资金帐号主从标识
		b.getString(); // 划拨资金帐号
		b.getString(); // 划拨资金帐号主从标识
		b.getString(); // 主资金帐号
		Map<String, String> a = Rules.account(st, zjzh, jymm);
		Map<String, String> holder = groupAccount(st, a, dyzjzh);
		Map<String, String> bank = bank(st, holder, yhdm);
		BigDecimal amount = amount(zjfss);
		Map<String, String> t;
		if ("1".equals(hbfx)) {
			checkBankPassword(bank, yhmm);
			t = bankTransfer(st, holder, bank, true, amount);
		} else if ("2".equals(hbfx)) {
			checkFundPassword(holder, zjmm);
			t = bankTransfer(st, holder, bank, false, amount);
		} else {
			throw new BrokerServer.Refusal(-408, "划拨方向错误: " + hbfx);
		}
		a(r, Rules.money(available(holder))); // 资金本次可用数
		a(r, v(t, "lsh")); // 出入款流水号
	}

	/* ====================================================================================== */
	/* Multi-account fund moves */
	/* ====================================================================================== */

	/** 资金调拨: from one fund account of the customer to another. */
	private static void zjtzjzz(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String khbs = b.getString();
		String zczjzh = b.getString();
		String zczjmm = b.getString();
		String zrzjzh = b.getString();
		b.getString(); // 货币代码
		String zzje = b.getString();
		b.getString(); // 钞汇标志
		b.getString(); // 营业部代码
		b.getString(); // 网络地址
		b.getString(); // 客户标识类型
		String jymm = b.getString();
		Map<String, String> a = Rules.account(st, khbs, jymm);
		Map<String, String> from = groupAccount(st, a, zczjzh);
		Map<String, String> to = groupAccount(st, a, zrzjzh);
		if (from != a || !zczjmm.isEmpty()) {
			checkFundPassword(from, zczjmm);
		}
		Map<String, String> m = moveCash(st, from, to, amount(zzje), "资金调拨");
		a(r, v(m, "lsh"));
		u(r, "资金调拨成功，" + v(from, "zjzh") + " 转入 " + v(to, "zjzh") + " " + v(m, "amount") + " 元");
	}

	/** 多账户资金查询: every fund account of the customer; the logged-in one is the main one. */
	private static void dzhzjcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		b.getString(); // 货币代码
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		List<Map<String, String>> g = group(st, a);
		sh(r, g.size());
		for (Map<String, String> x : g) {
			Map<String, String> k = st.find("banks", "zjzh", x.get("zjzh"));
			a(r, v(x, "zjzh"));
			a(r, currencyCode(v(x, "bz"))); // 币种代码: 0 人民币, 1 港币, 2 美元
			a(r, x == a ? "1" : "0"); // 主从标志
			a(r, Rules.money(dec(v(x, "cash"))));
			a(r, Rules.money(available(x)));
			a(r, Rules.money(available(x)));
			if (q.cmdVersion >= 1) {
				a(r, "1"); // 密码配置: the fund password is needed to move money out
			}
			if (q.cmdVersion >= 2) {
				u(r, v(k, "yhmc"));
				a(r, v(k, "yhdm"));
				u(r, accountLabel(x, a));
			}
		}
	}

	/** 多账户资金调拨流水: fund moves and bank transfers of the customer's fund accounts by date range. */
	private static void dzhzjdblscx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String khbs = b.getString();
		String zjzh = b.getString();
		b.getString(); // 营业部代码
		String qsrq = b.getString();
		String zzrq = b.getString();
		Map<String, String> a = Rules.account(st, first(khbs, zjzh), null);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : st.table("moves")) {
			if ((inGroup(st, a, v(m, "zczjzh")) || inGroup(st, a, v(m, "zrzjzh"))) && inRange(v(m, "rq"), qsrq, zzrq)) {
				rows.add(m);
			}
		}
		for (Map<String, String> t : st.table("transfers")) {
			if (inGroup(st, a, v(t, "zjzh")) && !"3".equals(v(t, "cqlb")) && inRange(v(t, "rq"), qsrq, zzrq)) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				boolean in = "1".equals(v(t, "cqlb"));
				m.put("lsh", v(t, "lsh"));
				m.put("rq", v(t, "rq"));
				m.put("sj", v(t, "sj"));
				m.put("zjzh", v(t, "zjzh"));
				m.put("ywmc", transferName(v(t, "cqlb")));
				m.put("zczjzh", in ? "" : v(t, "zjzh"));
				m.put("zrzjzh", in ? v(t, "zjzh") : "");
				m.put("zcyh", in ? v(t, "yhmc") : "");
				m.put("zryh", in ? "" : v(t, "yhmc"));
				m.put("amount", v(t, "amount"));
				rows.add(m);
			}
		}
		sh(r, rows.size());
		for (Map<String, String> m : rows) {
			String own = v(m, "zjzh").isEmpty() ? v(m, "zrzjzh") : v(m, "zjzh");
			Map<String, String> x = st.find("accounts", "zjzh", own);
			Map<String, String> k = st.find("banks", "zjzh", own);
			a(r, own);
			a(r, x == a ? "1" : "0"); // 账户类别
			u(r, x == a ? "主资金账户" : "辅资金账户");
			a(r, currencyCode(v(x, "bz"))); // 币种代码: 0 人民币, 1 港币, 2 美元
			a(r, Rules.money(dec(v(x, "cash"))));
			a(r, Rules.money(available(x)));
			a(r, v(k, "yhdm"));
			u(r, v(k, "yhmc"));
			a(r, v(m, "sj"));
			a(r, v(m, "lsh"));
			u(r, v(m, "ywmc"));
			a(r, v(m, "zczjzh"));
			a(r, v(m, "zrzjzh"));
			a(r, v(m, "amount"));
			u(r, "成功");
			u(r, v(m, "zcyh"));
			u(r, v(m, "zryh"));
			if (q.cmdVersion >= 1) {
				a(r, v(m, "rq"));
			}
		}
	}

	/** 一键归集: the available cash of the customer's other fund accounts into one account. */
	private static void yjhj(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String khbs = b.getString();
		String zjzh = b.getString();
		b.getString(); // 货币代码
		b.getString(); // 营业部代码
		b.getString(); // 网络地址
		String zjmm = q.cmdVersion >= 1 ? b.getString() : "";
		String jymm = "";
		if (q.cmdVersion >= 2) {
			b.getString(); // 客户标识类型
			jymm = b.getString();
		}
		Map<String, String> a = Rules.account(st, first(khbs, zjzh), jymm);
		if (!zjmm.isEmpty()) {
			checkFundPassword(a, zjmm);
		}
		Map<String, String> to = groupAccount(st, a, zjzh);
		BigDecimal total = BigDecimal.ZERO;
		int n = 0;
		for (Map<String, String> x : group(st, a)) {
			BigDecimal avail = available(x);
			if (x != to && avail.signum() > 0) {
				moveCash(st, x, to, avail, "一键归集");
				total = total.add(avail);
				n++;
			}
		}
		a(r, Rules.money(total)); // 归集金额
		a(r, String.valueOf(n)); // 归集笔数
		if (q.cmdVersion >= 1) {
			u(r, n == 0 ? "没有可归集的资金" : "归集成功，共 " + n + " 笔 " + Rules.money(total) + " 元转入 " + v(to, "zjzh"));
		}
	}

	/** 内部转账: between two fund accounts of one customer, with the paying account's password. */
	private static void nbzz(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		String zczjzh = b.getString();
		String zczjmm = b.getString();
		b.getString(); // 货币代码
		String zcje = b.getString();
		String zrzjzh = b.getString();
		for (int i = 0; i < 7; i++) {
			b.getString(); // 网络地址, 营业部代码, 产品标识, IMEI, 手机号, 操作方式, 操作类型
		}
		Map<String, String> from = Rules.account(st, zczjzh, null);
		checkFundPassword(from, zczjmm);
		Map<String, String> to = groupAccount(st, from, zrzjzh);
		Map<String, String> m = moveCash(st, from, to, amount(zcje), "内部转账");
		a(r, v(m, "lsh"));
		u(r, "转账成功，" + v(from, "zjzh") + " 转入 " + v(to, "zjzh") + " " + v(m, "amount") + " 元");
	}

	/* ====================================================================================== */
	/* Password and new issues */
	/* ====================================================================================== */

	/** 修改交易密码: after checking the old one. */
	private static void jymm(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String old = b.getString();
		String neu = b.getString();
		b.getString(); // 网络地址
		b.getString(); // 营业部代码
		String khh = b.getString();
		b.getString(); // 密码类型 (one password per account here)
		Map<String, String> a = Rules.account(st, first(khbs, khh), null);
		if (!old.equals(v(a, "password"))) {
			throw new BrokerServer.Refusal(-501, "原交易密码错误");
		}
		if (neu.isEmpty()) {
			throw new BrokerServer.Refusal(-502, "新密码不能为空");
		}
		a.put("password", neu);
		u(r, "密码修改成功");
	}

	/** 新股申购额度查询: the account's quota per exchange from [ipo_quota]. */
	private static void xgsgedcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 营业部代码
		String jysdm = b.getString();
		b.getString(); // 股东代码
		String zqdm = b.getString();
		b.getString(); // 请求数量
		b.getString(); // 偏移数量
		Map<String, String> a = Rules.account(st, khbs, jymm);
		if (jysdm.isEmpty() && !zqdm.isEmpty()) {
			for (Map<String, String> i : st.select("ipo", "zqdm", zqdm)) {
				jysdm = v(i, "jysdm");
			}
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> e : st.select("ipo_quota", "zjzh", a.get("zjzh"))) {
			if (jysdm.isEmpty() || jysdm.equals(v(e, "jysdm"))) {
				rows.add(e);
			}
		}
		sh(r, rows.size());
		int n = 0;
		for (Map<String, String> e : rows) {
			String m = v(e, "jysdm");
			Map<String, String> h = shareholder(st, v(a, "zjzh"), m, "");
			n++;
			a(r, String.valueOf(n)); // 序号
			a(r, v(a, "khh"));
			a(r, v(a, "yybdm")); // 机构编码
			a(r, ""); // 节点代码
			a(r, m);
			u(r, exchangeName(st, v(a, "zjzh"), m));
			a(r, h == null ? "" : v(h, "gddm"));
			a(r, v(e, "quota")); // 数值额度
			u(r, currencyName(v(a, "bz")));
			a(r, ""); // 证券代码
			u(r, "");
			a(r, ""); // 证券类别
			u(r, "新股申购额度");
			a(r, v(a, "bz"));
			u(r, currencyName(v(a, "bz")));
			a(r, v(e, "quota")); // 证券数量
			a(r, "0"); // 当日卖出委托数量
			a(r, ""); // 到账日期
			a(r, "0"); // 解冻持有证券
			a(r, Rules.today()); // 认购日期
			a(r, String.valueOf(n)); // 定位串
		}
	}

	/** 新股配号查询: lot numbers of the account's subscriptions (中签标志 "1": winners only). */
	private static void xgphcx(State st, BrokerServer.Request q, RequestCoder r) {
		ResponseDecoder b = q.body;
		b.getString(); // 客户标识类型
		String khbs = b.getString();
		String jymm = b.getString();
		b.getString(); // 股东标识
		b.getString(); // 证券标识类型
		String zqbs = b.getString();
		String qsrq = b.getString();
		String zzrq = b.getString();
		String cxts = b.getString();
		b.getString(); // 营业部代码
		String khh = b.getString();
		String zqbz = b.getString();
		Map<String, String> a = Rules.account(st, first(khbs, khh), jymm);
		// each subscription is a 配号 record (flag 0: first number and count); its winning numbers,
		// when it has any, are a 中签 record (flag 1: the first winning number and how many won)
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> l : st.select("ipo_lots", "zjzh", a.get("zjzh"))) {
			if (inRange(v(l, "rq"), qsrq, zzrq) && (zqbs.isEmpty() || zqbs.equals(v(l, "zqdm")))) {
				if (!"1".equals(zqbz)) {
					rows.add(l);
				}
				if (parseInt(v(l, "won")) > 0) {
					Map<String, String> w = new LinkedHashMap<String, String>(l);
					String tail = v(ipo(st, v(l, "jysdm"), v(l, "zqdm")), "win_tail");
					long n = parseLong(v(l, "start"));
					while (!String.valueOf(n).endsWith(tail)) {
						n++;
					}
					w.put("start", String.valueOf(n));
					w.put("count", v(l, "won"));
					w.put("zqbz", "1");
					rows.add(w);
				}
			}
		}
		rows = page(rows, 0, parseInt(cxts), null);
		sh(r, rows.size());
		for (Map<String, String> l : rows) {
			boolean won = "1".equals(v(l, "zqbz"));
			a(r, v(l, "rq")); // 配号日期
			a(r, v(l, "zjzh"));
			a(r, v(l, "jysdm"));
			u(r, exchangeName(st, v(l, "zjzh"), v(l, "jysdm")));
			a(r, v(l, "zqdm"));
			u(r, v(l, "zqmc"));
			a(r, v(l, "htxh"));
			a(r, v(l, "count")); // 配号数量 (中签数量)
			a(r, v(l, "start")); // 起始配号 (中签配号)
			a(r, won ? "1" : "0");
			u(r, won ? "中签 " + v(l, "count") + " 个" : "已配号，中签 " + v(l, "won") + " 个");
			a(r, v(l, "gddm"));
			if (q.cmdVersion >= 1) {
				a(r, v(l, "price"));
			}
		}
	}

	/* ====================================================================================== */
	/* Order, fill and position rules (callable by other families) */
	/* ====================================================================================== */

	/** A tradable code: its quote row (null for a new issue), new-issue row (or null), name and code. */
	public static final class Security {
		public final String code;
		public final String name;
		public final Map<String, String> quote;
		public final Map<String, String> ipo;

		Security(String code, String name, Map<String, String> quote, Map<String, String> ipo) {
			this.code = code;
			this.name = name;
			this.quote = quote;
			this.ipo = ipo;
		}

		public BigDecimal last() {
			return quote == null ? dec(v(ipo, "price")) : dec(v(quote, "zjcj"));
		}
	}

	/** Whether the code trades on that exchange: a stock quote (type 1) or a new issue. */
	public static boolean tradable(State st, String jysdm, String code) {
		Map<String, String> q = quote(st, jysdm, code);
		return q != null && "1".equals(v(q, "type")) || ipo(st, jysdm, code) != null;
	}

	/** The exchange where the code trades: the given one, else the other A-share exchange (0, 1) when it trades there (as HQFS looks in every market). */
	public static String listing(State st, String jysdm, String code) {
		String other = "1".equals(jysdm) ? "0" : "0".equals(jysdm) ? "1" : jysdm;
		return tradable(st, jysdm, code) || !tradable(st, other, code) ? jysdm : other;
	}

	/** The tradable code on that exchange (jysdm 1, 2, 6); refuses an unknown code or an index. */
	public static Security security(State st, String jysdm, String code) {
		Map<String, String> quote = quote(st, jysdm, code);
		Map<String, String> ipo = ipo(st, jysdm, code);
		if (quote == null && ipo == null) {
			throw new BrokerServer.Refusal(-201, "证券代码不存在: " + code);
		}
		if (ipo == null && !"1".equals(v(quote, "type"))) {
			throw new BrokerServer.Refusal(-207, "该证券不能交易: " + code);
		}
		return new Security(code, ipo != null ? v(ipo, "zqmc") : v(quote, "name"), quote, ipo);
	}

	/** The [quotes] market of an exchange code: 1 Shanghai (quote market 2), 0 Shenzhen (quote market 1), 6 HK Stock Connect (33). */
	public static String quoteMarket(String jysdm) {
		return "6".equals(jysdm) ? "33" : "1".equals(jysdm) ? "2" : "0".equals(jysdm) ? "1" : jysdm;
	}

	/** The exchange of a code when the request names none: 5 digits HK Stock Connect, 5/6/7/9xxxxx Shanghai, else Shenzhen. */
	public static String marketOf(String code) {
		if (code == null || code.isEmpty()) {
			return "";
		}
		if (code.length() == 5) {
			return "6";
		}
		char c = code.charAt(0);
		return c == '5' || c == '6' || c == '7' || c == '9' ? "1" : "0";
	}

	public static Map<String, String> quote(State st, String jysdm, String code) {
		Map<String, String> q = st.find("quotes", "market", quoteMarket(jysdm), "code", code);
		return q != null ? q : JYOtherHandlers.transferQuote(st, jysdm, code);
	}

	public static Map<String, String> ipo(State st, String jysdm, String code) {
		return st.find("ipo", "jysdm", jysdm, "zqdm", code);
	}

	/** "B" or "S" from a buy/sell category ("B", "S", "3B", "2S" ..., margin BQ 买券还券 and SQ 卖券还款); null otherwise. */
	public static String direction(String mmlb) {
		if (mmlb == null || mmlb.isEmpty()) {
			return null;
		}
		if ("BQ".equals(mmlb) || "SQ".equals(mmlb)) {
			return mmlb.substring(0, 1);
		}
		char c = Character.toUpperCase(mmlb.charAt(mmlb.length() - 1));
		return c == 'B' ? "B" : c == 'S' ? "S" : JYOtherHandlers.transferDirection(mmlb);
	}

	/** Available cash: cash - frozen. */
	public static BigDecimal available(Map<String, String> acct) {
		return dec(v(acct, "cash")).subtract(dec(v(acct, "frozen")));
	}

	/** The account a trade request is for: its customer number / fund account, else its shareholder code. */
	public static Map<String, String> orderAccount(State st, String khh, String jysdm, String gddm, String code, String password) {
		if (khh != null && !khh.isEmpty()) {
			return Rules.account(st, khh, password);
		}
		String m = jysdm == null || jysdm.isEmpty() ? marketOf(code) : jysdm;
		Map<String, String> h = m.isEmpty() ? st.find("shareholders", "gddm", gddm) : st.find("shareholders", "jysdm", m, "gddm", gddm);
		if (h == null) {
			throw new BrokerServer.Refusal(-101, "股东代码不存在: " + gddm);
		}
		return Rules.account(st, v(h, "zjzh"), password);
	}

	/** The account's shareholder row on an exchange (that gddm when given), or null. */
	public static Map<String, String> shareholder(State st, String zjzh, String jysdm, String gddm) {
		if (gddm != null && !gddm.isEmpty()) {
			return st.find("shareholders", "zjzh", zjzh, "jysdm", jysdm, "gddm", gddm);
		}
		return st.find("shareholders", "zjzh", zjzh, "jysdm", jysdm);
	}

	public static Map<String, String> position(State st, String zjzh, String jysdm, String code) {
		return st.find("positions", "zjzh", zjzh, "jysdm", jysdm, "zqdm", code);
	}

	/** Shares of the code the account can sell now. */
	public static long sellable(State st, String zjzh, String jysdm, String code) {
		Map<String, String> p = position(st, zjzh, jysdm, code);
		return p == null ? 0 : parseLong(v(p, "gfkys"));
	}

	/**
	 * Places an order: checks price, quantity (A-share buys in 100s), cash (buys freeze price x
	 * quantity) or shares (sells freeze them), adds an [orders] row with a new contract number and
	 * fills it at once when it crosses the last price (see the fill rule at the top). A buy of a code
	 * in [ipo] is a new-issue subscription instead. wtlx "" or "0" is a limit order, anything else a
	 * market order (priced at the last price). hybh ("" for none) is the contract a 卖券还款 / 买券还券
	 * fill repays. An order given a fill price (fillAt not null) fills at once at that price. Refuses with
	 * BrokerServer.Refusal.
	 */
	public static Map<String, String> placeOrder(State st, Map<String, String> acct, String jysdm, String gddm, String code,
			String mmlb, BigDecimal price, long qty, String wtlx, String hybh, BigDecimal fillAt) {
		String dir = direction(mmlb);
		if (dir == null) {
			throw new BrokerServer.Refusal(-209, "不支持的买卖类别: " + mmlb);
		}
		String zjzh = v(acct, "zjzh");
		Map<String, String> h = shareholder(st, zjzh, jysdm, gddm);
		if (h == null) {
			throw new BrokerServer.Refusal(-210, "没有该市场的股东账号: " + jysdm + " " + (gddm == null ? "" : gddm));
		}
		Security sec = security(st, jysdm, code);
		if (qty <= 0) {
			throw new BrokerServer.Refusal(-203, "委托数量必须大于0");
		}
		if (sec.ipo != null && "B".equals(dir)) {
			return subscribe(st, acct, h, sec, mmlb, qty);
		}
		if (sec.quote == null) {
			throw new BrokerServer.Refusal(-207, "新股只能申购: " + code);
		}
		boolean market = isMarket(wtlx);
		if (market) {
			price = sec.last();
		}
		if (price == null || price.signum() <= 0) {
			throw new BrokerServer.Refusal(-202, "委托价格必须大于0");
		}
		price = priceScale(price);
		BigDecimal frozen = BigDecimal.ZERO;
		boolean credit = JYOtherHandlers.isCreditOrder(mmlb);
		if (credit) { // 融资买入 RZB / 融券卖出 RQS: borrowed money or shares, nothing frozen
			JYOtherHandlers.checkCreditOrder(st, acct, mmlb, jysdm, code, qty);
		} else if ("B".equals(dir)) {
			if (!"6".equals(jysdm) && qty % 100 != 0) {
				throw new BrokerServer.Refusal(-206, "买入数量必须是100股的整数倍");
			}
			frozen = price.multiply(BigDecimal.valueOf(qty)).setScale(2, RoundingMode.HALF_UP);
			if (available(acct).compareTo(frozen) < 0) {
				throw new BrokerServer.Refusal(-204, "可用资金不足: 需要 " + Rules.money(frozen) + " 元，可用 " + Rules.money(available(acct)) + " 元");
			}
			acct.put("frozen", Rules.money(dec(v(acct, "frozen")).add(frozen)));
		} else {
			Map<String, String> p = position(st, zjzh, jysdm, code);
			long can = p == null ? 0 : parseLong(v(p, "gfkys"));
			if (can < qty) {
				throw new BrokerServer.Refusal(-205, "可用股份不足: 可卖 " + can + " 股");
			}
			p.put("gfkys", String.valueOf(can - qty));
		}
		Map<String, String> o = st.insert("orders", "htxh", String.valueOf(st.next("htxh", 1001)), "zjzh", zjzh, "jysdm", jysdm,
				"gddm", v(h, "gddm"), "zqdm", code, "zqmc", sec.name, "mmlb", mmlb, "wtsl", String.valueOf(qty),
				"wtjg", price.toPlainString(), "wtlx", market ? wtlx : "0", "cjsl", "0", "cjjg", "", "cjje", "", "cdsl", "0",
				"status", "open", "frozen", Rules.money(frozen), "wtrq", Rules.today(), "wtsj", Rules.now(), "ipo", "0", "hybh", hybh);
		if ("6".equals(jysdm)) {
			BigDecimal amount = price.multiply(BigDecimal.valueOf(qty));
			GGTHandlers.useQuota(st, "B".equals(dir) ? amount : amount.negate());
		}
		BigDecimal last = sec.last();
		if (fillAt != null || market || crosses(dir, price, last)) {
			fillOrder(st, o, fillAt != null ? fillAt : last);
		}
		return o;
	}

	/** Whether a limit order at that price fills against the last price. */
	public static boolean crosses(String dir, BigDecimal price, BigDecimal last) {
		if (last == null || last.signum() <= 0) {
			return false;
		}
		return "B".equals(dir) ? price.compareTo(last) >= 0 : price.compareTo(last) <= 0;
	}

	/** Fills an open order wholly at that price: cash, freeze, position, a [fills] and a [cashflow] row. */
	public static void fillOrder(State st, Map<String, String> o, BigDecimal price) {
		Map<String, String> acct = st.find("accounts", "zjzh", v(o, "zjzh"));
		long qty = parseLong(v(o, "wtsl"));
		price = priceScale(price);
		BigDecimal amount = price.multiply(BigDecimal.valueOf(qty)).setScale(2, RoundingMode.HALF_UP);
		boolean buy = "B".equals(direction(v(o, "mmlb")));
		String jysdm = v(o, "jysdm");
		String mmlb = v(o, "mmlb");
		if ("RZB".equals(mmlb)) { // 融资买入: the amount is lent to the cash first
			JYOtherHandlers.financedBuy(st, acct, jysdm, v(o, "gddm"), v(o, "zqdm"), v(o, "zqmc"), qty, price);
		} else if ("RQS".equals(mmlb)) { // 融券卖出: a short contract; the positions stay as they are
			JYOtherHandlers.shortSale(st, acct, jysdm, v(o, "gddm"), v(o, "zqdm"), v(o, "zqmc"), qty, price);
		}
		Map<String, String> p = position(st, v(o, "zjzh"), jysdm, v(o, "zqdm"));
		BigDecimal cash = dec(v(acct, "cash"));
		if ("RQS".equals(mmlb)) {
			cash = cash.add(amount);
		} else if (buy) {
			cash = cash.subtract(amount);
			acct.put("frozen", Rules.money(dec(v(acct, "frozen")).subtract(dec(v(o, "frozen"))).max(BigDecimal.ZERO)));
			if (p == null) {
				p = st.insert("positions", "zjzh", v(o, "zjzh"), "jysdm", jysdm, "gddm", v(o, "gddm"), "zqdm", v(o, "zqdm"),
						"zqmc", v(o, "zqmc"), "gfye", "0", "gfkys", "0", "cbjg", "0");
			}
			long old = parseLong(v(p, "gfye"));
			BigDecimal cost = dec(v(p, "cbjg")).multiply(BigDecimal.valueOf(old)).add(amount);
			p.put("gfye", String.valueOf(old + qty));
			p.put("gfkys", String.valueOf(parseLong(v(p, "gfkys")) + qty));
			p.put("cbjg", cost.divide(BigDecimal.valueOf(old + qty), 3, RoundingMode.HALF_UP).toPlainString());
		} else {
			cash = cash.add(amount);
			long left = parseLong(v(p, "gfye")) - qty;
			if (left <= 0 && parseLong(v(p, "gfkys")) <= 0) {
				st.table("positions").remove(p);
			} else {
				p.put("gfye", String.valueOf(Math.max(0, left)));
			}
		}
		acct.put("cash", Rules.money(cash));
		o.put("cjsl", String.valueOf(qty));
		o.put("cjjg", price.toPlainString());
		o.put("cjje", Rules.money(amount));
		o.put("status", "filled");
		o.put("frozen", "0.00");
		String rq = Rules.today();
		String sj = Rules.now();
		st.insert("fills", "cjbh", String.valueOf(st.next("cjbh", 5001)), "htxh", v(o, "htxh"), "zjzh", v(o, "zjzh"),
				"jysdm", jysdm, "gddm", v(o, "gddm"), "zqdm", v(o, "zqdm"), "zqmc", v(o, "zqmc"), "mmlb", v(o, "mmlb"),
				"wtsl", v(o, "wtsl"), "wtjg", v(o, "wtjg"), "cjsl", String.valueOf(qty), "cjjg", price.toPlainString(),
				"cjje", Rules.money(amount), "cjrq", rq, "cjsj", sj, "wtrq", v(o, "wtrq"), "wtsj", v(o, "wtsj"));
		st.insert("cashflow", "rq", rq, "sj", sj, "zjzh", v(o, "zjzh"), "zydm", buy ? "1" : "2", "zysm", buy ? "证券买入" : "证券卖出",
				"amount", Rules.money(buy ? amount.negate() : amount), "balance", Rules.money(cash), "htxh", v(o, "htxh"),
				"jysdm", jysdm, "gddm", v(o, "gddm"), "zqdm", v(o, "zqdm"), "zqmc", v(o, "zqmc"), "cjjg", price.toPlainString(),
				"cjsl", String.valueOf(qty), "cjje", Rules.money(amount), "mmlb", v(o, "mmlb"));
		if ("SQ".equals(mmlb)) { // 卖券还款: the proceeds repay the financing
			JYOtherHandlers.repayCash(st, acct, amount, v(o, "hybh"));
		} else if ("BQ".equals(mmlb)) { // 买券还券: the bought shares return the borrowed ones
			JYOtherHandlers.returnShares(st, acct, v(o, "zqdm"), qty, v(o, "hybh"));
		}
	}

	/** Cancels an open order: releases the frozen cash or shares. */
	public static void cancelOrder(State st, Map<String, String> o) {
		if (JYOtherHandlers.isCreditOrder(v(o, "mmlb"))) {
			// 融资买入 / 融券卖出 froze nothing
		} else if ("B".equals(direction(v(o, "mmlb")))) {
			Map<String, String> acct = st.find("accounts", "zjzh", v(o, "zjzh"));
			acct.put("frozen", Rules.money(dec(v(acct, "frozen")).subtract(dec(v(o, "frozen"))).max(BigDecimal.ZERO)));
		} else {
			Map<String, String> p = position(st, v(o, "zjzh"), v(o, "jysdm"), v(o, "zqdm"));
			if (p != null) {
				p.put("gfkys", String.valueOf(parseLong(v(p, "gfkys")) + parseLong(v(o, "wtsl"))));
			}
		}
		if ("6".equals(v(o, "jysdm"))) {
			BigDecimal amount = dec(v(o, "wtjg")).multiply(BigDecimal.valueOf(parseLong(v(o, "wtsl"))));
			GGTHandlers.useQuota(st, "B".equals(direction(v(o, "mmlb"))) ? amount.negate() : amount);
		}
		o.put("cdsl", v(o, "wtsl"));
		o.put("frozen", "0.00");
		o.put("status", "cancelled");
	}

	/** An open order of the account with that contract number; refuses otherwise. */
	public static Map<String, String> cancellable(State st, Map<String, String> acct, String htxh) {
		Map<String, String> o = st.find("orders", "htxh", htxh, "zjzh", v(acct, "zjzh"));
		if (o == null) {
			throw new BrokerServer.Refusal(-301, "委托不存在: " + htxh);
		}
		if (!"open".equals(v(o, "status"))) {
			throw new BrokerServer.Refusal(-302, "该委托" + statusText(o) + "，不能撤单: " + htxh);
		}
		return o;
	}

	/** Fills every open order whose price now crosses its quote's last price. */
	public static void matchOpenOrders(State st) {
		for (Map<String, String> o : new ArrayList<Map<String, String>>(st.select("orders", "status", "open"))) {
			Map<String, String> q = quote(st, v(o, "jysdm"), v(o, "zqdm"));
			BigDecimal last = q == null ? null : dec(v(q, "zjcj"));
			if (crosses(direction(v(o, "mmlb")), dec(v(o, "wtjg")), last)) {
				fillOrder(st, o, last);
			}
		}
	}

	/** A new-issue subscription: quota, unit and once per issue; lot numbers in [ipo_lots]. */
	private static Map<String, String> subscribe(State st, Map<String, String> acct, Map<String, String> h, Security sec,
			String mmlb, long qty) {
		String zjzh = v(acct, "zjzh");
		String jysdm = v(sec.ipo, "jysdm");
		long unit = Math.max(1, parseLong(v(sec.ipo, "unit")));
		long limit = ipoLimit(st, acct, jysdm, sec);
		if (qty % unit != 0) {
			throw new BrokerServer.Refusal(-208, "申购数量必须是 " + unit + " 股的整数倍");
		}
		if (qty > limit) {
			throw new BrokerServer.Refusal(-208, "超过申购上限 " + limit + " 股");
		}
		if (st.find("ipo_lots", "zjzh", zjzh, "zqdm", sec.code) != null) {
			throw new BrokerServer.Refusal(-208, "该新股已申购，不能重复申购");
		}
		String price = v(sec.ipo, "price");
		Map<String, String> o = st.insert("orders", "htxh", String.valueOf(st.next("htxh", 1001)), "zjzh", zjzh, "jysdm", jysdm,
				"gddm", v(h, "gddm"), "zqdm", sec.code, "zqmc", sec.name, "mmlb", mmlb, "wtsl", String.valueOf(qty), "wtjg", price,
				"wtlx", "0", "cjsl", "0", "cjjg", "", "cjje", "", "cdsl", "0", "status", "ipo", "frozen", "0.00",
				"wtrq", Rules.today(), "wtsj", Rules.now(), "ipo", "1");
		long lots = qty / unit;
		long start = 0;
		for (long i = 0; i < lots; i++) {
			long n = st.next("lot_" + jysdm + "_" + sec.code, 100000001);
			if (i == 0) {
				start = n;
			}
		}
		String tail = v(sec.ipo, "win_tail");
		long won = 0;
		if (!tail.isEmpty()) {
			for (long n = start; n < start + lots; n++) {
				if (String.valueOf(n).endsWith(tail)) {
					won++;
				}
			}
		}
		st.insert("ipo_lots", "htxh", v(o, "htxh"), "zjzh", zjzh, "jysdm", jysdm, "gddm", v(h, "gddm"), "zqdm", sec.code,
				"zqmc", sec.name, "rq", Rules.today(), "start", String.valueOf(start), "count", String.valueOf(lots),
				"won", String.valueOf(won), "price", price);
		return o;
	}

	/** Most shares of a new issue the account may subscribe: min(quota on its exchange, issue max). */
	private static long ipoLimit(State st, Map<String, String> acct, String jysdm, Security sec) {
		Map<String, String> e = st.find("ipo_quota", "zjzh", v(acct, "zjzh"), "jysdm", jysdm);
		long quota = e == null ? 0 : parseLong(v(e, "quota"));
		long max = parseLong(v(sec.ipo, "max"));
		long unit = Math.max(1, parseLong(v(sec.ipo, "unit")));
		long limit = max > 0 ? Math.min(quota, max) : quota;
		return limit / unit * unit;
	}

	/** Most shares the account can buy at that price (the ask when none, the last price for a market order). */
	private static long maxBuy(State st, Map<String, String> acct, String jysdm, Security sec, BigDecimal price, boolean market) {
		if (sec.ipo != null) {
			return ipoLimit(st, acct, jysdm, sec);
		}
		if (market || price == null || price.signum() <= 0) {
			price = market ? sec.last() : sec.last().add(TICK);
		}
		if (price.signum() <= 0) {
			return 0;
		}
		long n = available(acct).divide(price, 0, RoundingMode.FLOOR).longValue();
		return "6".equals(jysdm) ? n : n / 100 * 100;
	}

	/**
	 * 5 bid and 5 ask levels derived from the last price in steps of 0.01 (for HK Stock Connect, the tick of the
	 * last price's band in [ggt_spreads]); zeros for a new issue.
	 */
	private static void quoteLevels(State st, String jysdm, RequestCoder r, Security sec) {
		Map<String, String> q = sec.quote;
		i32(r, q == null ? Rules.kfloat(v(sec.ipo, "price")) : Rules.kfloat(v(q, "zrsp"))); // 昨收价
		BigDecimal last = q == null ? BigDecimal.ZERO : dec(v(q, "zjcj"));
		BigDecimal tick = "6".equals(jysdm) ? dec(hkTick(st, last)) : TICK;
		int scale = Math.max(2, tick.stripTrailingZeros().scale());
		long base = q == null ? 0 : Math.max(1, parseLong(v(q, "cjsl")) / 100000);
		for (int i = 1; i <= 5; i++) { // 买一 .. 买五
			BigDecimal p = last.subtract(tick.multiply(BigDecimal.valueOf(i - 1)));
			i32(r, q == null || p.signum() <= 0 ? 0 : Rules.kfloat(p.setScale(scale, RoundingMode.HALF_UP).toPlainString()));
			i32(r, q == null ? 0 : (int) (base * 100 * (6 - i)));
		}
		for (int i = 1; i <= 5; i++) { // 卖一 .. 卖五
			BigDecimal p = last.add(tick.multiply(BigDecimal.valueOf(i)));
			i32(r, q == null || last.signum() <= 0 ? 0 : Rules.kfloat(p.setScale(scale, RoundingMode.HALF_UP).toPlainString()));
			i32(r, q == null ? 0 : (int) (base * 100 * (5 + i)));
		}
	}

	/**
	 * Funds of an account: {cash, available, market value, total assets, profit}; market value and
	 * profit over its holdings at the last price.
	 */
	public static BigDecimal[] funds(State st, Map<String, String> acct) {
		BigDecimal value = BigDecimal.ZERO;
		BigDecimal profit = BigDecimal.ZERO;
		for (Map<String, String> p : st.select("positions", "zjzh", acct.get("zjzh"))) {
			BigDecimal qty = BigDecimal.valueOf(parseLong(v(p, "gfye")));
			BigDecimal last = lastPrice(st, p);
			value = value.add(last.multiply(qty));
			profit = profit.add(last.subtract(dec(v(p, "cbjg"))).multiply(qty));
		}
		BigDecimal cash = dec(v(acct, "cash"));
		return new BigDecimal[] { cash, available(acct), value, cash.add(value), profit };
	}

	/** A position's last price: its quote's zjcj, else its cost price. */
	public static BigDecimal lastPrice(State st, Map<String, String> p) {
		Map<String, String> q = quote(st, v(p, "jysdm"), v(p, "zqdm"));
		BigDecimal last = q == null ? BigDecimal.ZERO : dec(v(q, "zjcj"));
		return last.signum() > 0 ? last : dec(v(p, "cbjg"));
	}

	/** A position row with the computed fields GFCX and CCCX send. */
	private static Map<String, String> holding(State st, Map<String, String> acct, Map<String, String> p) {
		Map<String, String> h = new LinkedHashMap<String, String>();
		long qty = parseLong(v(p, "gfye"));
		long can = parseLong(v(p, "gfkys"));
		BigDecimal cost = dec(v(p, "cbjg"));
		BigDecimal last = lastPrice(st, p);
		BigDecimal q = BigDecimal.valueOf(qty);
		Map<String, String> quote = quote(st, v(p, "jysdm"), v(p, "zqdm"));
		BigDecimal zrsp = quote == null ? last : dec(v(quote, "zrsp"));
		h.put("jysdm", v(p, "jysdm"));
		h.put("jysjc", exchangeName(st, v(p, "zjzh"), v(p, "jysdm")));
		h.put("gddm", v(p, "gddm"));
		h.put("gdxm", v(acct, "name"));
		h.put("zqdm", v(p, "zqdm"));
		h.put("zqmc", v(p, "zqmc"));
		h.put("gfye", String.valueOf(qty));
		h.put("gfkys", String.valueOf(can));
		h.put("djs", String.valueOf(Math.max(0, qty - can)));
		h.put("ckcb", Rules.money(cost.multiply(q)));
		h.put("ckcbjg", cost.setScale(3, RoundingMode.HALF_UP).toPlainString());
		h.put("cksz", Rules.money(last.multiply(q)));
		h.put("ckszjg", last.setScale(3, RoundingMode.HALF_UP).toPlainString());
		h.put("ckyk", Rules.money(last.subtract(cost).multiply(q)));
		h.put("ykbl", cost.signum() == 0 ? "0.00%"
				: percent(last.subtract(cost).multiply(HUNDRED).divide(cost, 4, RoundingMode.HALF_UP)));
		h.put("ztmr", zrsp.multiply(new BigDecimal("1.1")).setScale(2, RoundingMode.HALF_UP).toPlainString());
		h.put("ztmc", zrsp.multiply(new BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP).toPlainString());
		return h;
	}

	/* ====================================================================================== */
	/* Money: bank transfers and fund moves (callable by other families) */
	/* ====================================================================================== */

	/** Moves money between a [banks] row and the account's cash; refuses when the payer lacks it. */
	public static Map<String, String> bankTransfer(State st, Map<String, String> acct, Map<String, String> bank, boolean toSecurities,
			BigDecimal amount) {
		BigDecimal balance = dec(v(bank, "balance"));
		BigDecimal cash = dec(v(acct, "cash"));
		if (toSecurities) {
			if (balance.compareTo(amount) < 0) {
				throw new BrokerServer.Refusal(-405, "银行余额不足");
			}
			balance = balance.subtract(amount);
			cash = cash.add(amount);
		} else {
			if (available(acct).compareTo(amount) < 0) {
				throw new BrokerServer.Refusal(-406, "可取资金不足: 可取 " + Rules.money(available(acct)) + " 元");
			}
			balance = balance.add(amount);
			cash = cash.subtract(amount);
		}
		bank.put("balance", Rules.money(balance));
		acct.put("cash", Rules.money(cash));
		Map<String, String> t = recordTransfer(st, acct, bank, toSecurities ? "1" : "2", amount);
		st.insert("cashflow", "rq", v(t, "rq"), "sj", v(t, "sj"), "zjzh", v(acct, "zjzh"), "zydm", toSecurities ? "3" : "4",
				"zysm", toSecurities ? "银行转存" : "银行转取", "amount", Rules.money(toSecurities ? amount : amount.negate()),
				"balance", Rules.money(cash));
		return t;
	}

	private static Map<String, String> recordTransfer(State st, Map<String, String> acct, Map<String, String> bank, String cqlb,
			BigDecimal amount) {
		return st.insert("transfers", "lsh", String.valueOf(st.next("lsh", 3001)), "zjzh", v(acct, "zjzh"), "yhdm", v(bank, "yhdm"),
				"yhmc", v(bank, "yhmc"), "hbdm", v(bank, "hbdm"), "yhzh", v(bank, "yhzh"), "cqlb", cqlb, "amount", Rules.money(amount),
				"yhye", v(bank, "balance"), "rq", Rules.today(), "sj", Rules.now(), "bzxx", transferName(cqlb));
	}

	/** Moves available cash from one trading account to another; a [moves] row and two [cashflow] rows. */
	public static Map<String, String> moveCash(State st, Map<String, String> from, Map<String, String> to, BigDecimal amount,
			String ywmc) {
		if (from == to) {
			throw new BrokerServer.Refusal(-409, "转出和转入账号不能相同");
		}
		if (available(from).compareTo(amount) < 0) {
			throw new BrokerServer.Refusal(-406, "可用资金不足: 可用 " + Rules.money(available(from)) + " 元");
		}
		BigDecimal a = dec(v(from, "cash")).subtract(amount);
		BigDecimal b = dec(v(to, "cash")).add(amount);
		from.put("cash", Rules.money(a));
		to.put("cash", Rules.money(b));
		String rq = Rules.today();
		String sj = Rules.now();
		Map<String, String> m = st.insert("moves", "lsh", String.valueOf(st.next("lsh", 3001)), "rq", rq, "sj", sj,
				"zjzh", v(from, "zjzh"), "zczjzh", v(from, "zjzh"), "zrzjzh", v(to, "zjzh"), "amount", Rules.money(amount), "ywmc", ywmc,
				"zcyh", "", "zryh", "");
		st.insert("cashflow", "rq", rq, "sj", sj, "zjzh", v(from, "zjzh"), "zydm", "6", "zysm", ywmc + "转出",
				"amount", Rules.money(amount.negate()), "balance", Rules.money(a));
		st.insert("cashflow", "rq", rq, "sj", sj, "zjzh", v(to, "zjzh"), "zydm", "5", "zysm", ywmc + "转入",
				"amount", Rules.money(amount), "balance", Rules.money(b));
		return m;
	}

	/** The customer's fund accounts: the [accounts] rows with the account's name, the account first. */
	public static List<Map<String, String>> group(State st, Map<String, String> acct) {
		List<Map<String, String>> g = new ArrayList<Map<String, String>>();
		g.add(acct);
		for (Map<String, String> x : st.select("accounts", "name", v(acct, "name"))) {
			if (x != acct) {
				g.add(x);
			}
		}
		return g;
	}

	private static boolean inGroup(State st, Map<String, String> acct, String zjzh) {
		for (Map<String, String> x : group(st, acct)) {
			if (v(x, "zjzh").equals(zjzh)) {
				return true;
			}
		}
		return false;
	}

	/** A fund account of the customer by number ("" is the account itself); refuses another customer's. */
	private static Map<String, String> groupAccount(State st, Map<String, String> acct, String zjzh) {
		if (zjzh == null || zjzh.isEmpty() || zjzh.equals(v(acct, "zjzh"))) {
			return acct;
		}
		for (Map<String, String> x : group(st, acct)) {
			if (v(x, "zjzh").equals(zjzh)) {
				return x;
			}
		}
		throw new BrokerServer.Refusal(-407, "资金账号不属于本客户: " + zjzh);
	}

	private static Map<String, String> bank(State st, Map<String, String> acct, String yhdm) {
		Map<String, String> k = yhdm == null || yhdm.isEmpty() ? st.find("banks", "zjzh", v(acct, "zjzh"))
				: st.find("banks", "zjzh", v(acct, "zjzh"), "yhdm", yhdm);
		if (k == null) {
			throw new BrokerServer.Refusal(-401, "没有绑定该银行: " + (yhdm == null ? "" : yhdm));
		}
		return k;
	}

	private static void checkBankPassword(Map<String, String> bank, String yhmm) {
		if (yhmm == null || yhmm.isEmpty()) {
			throw new BrokerServer.Refusal(-402, "请输入银行密码");
		}
		if (!yhmm.equals(v(bank, "password"))) {
			throw new BrokerServer.Refusal(-402, "银行密码错误");
		}
	}

	private static void checkFundPassword(Map<String, String> acct, String zjmm) {
		if (zjmm == null || zjmm.isEmpty()) {
			throw new BrokerServer.Refusal(-403, "请输入资金密码");
		}
		if (!zjmm.equals(v(acct, "password"))) {
			throw new BrokerServer.Refusal(-403, "资金密码错误");
		}
	}

	private static BigDecimal amount(String s) {
		BigDecimal a;
		try {
			a = dec(s);
		} catch (NumberFormatException e) {
			a = BigDecimal.ZERO;
		}
		if (a.signum() <= 0) {
			throw new BrokerServer.Refusal(-404, "转账金额必须大于0");
		}
		return a.setScale(2, RoundingMode.HALF_UP);
	}

	/* ====================================================================================== */
	/* Small helpers */
	/* ====================================================================================== */

	private static String orderText(State st, Map<String, String> o) {
		String s = v(o, "status");
		if ("ipo".equals(s)) {
			Map<String, String> l = st.find("ipo_lots", "htxh", v(o, "htxh"));
			return "新股申购已提交，合同序号 " + v(o, "htxh") + "，配号 " + v(l, "count") + " 个，起始配号 " + v(l, "start");
		}
		if ("filled".equals(s)) {
			return "委托已成交，合同序号 " + v(o, "htxh") + "，成交价格 " + v(o, "cjjg") + "，成交数量 " + v(o, "cjsl");
		}
		return "委托已提交，合同序号 " + v(o, "htxh");
	}

	private static String statusCode(Map<String, String> o) {
		String s = v(o, "status");
		return "filled".equals(s) ? "8" : "cancelled".equals(s) ? "6" : "2";
	}

	private static String statusText(Map<String, String> o) {
		String s = v(o, "status");
		return "filled".equals(s) ? "已成" : "cancelled".equals(s) ? "已撤" : "ipo".equals(s) ? "已申购" : "已报";
	}

	private static boolean isMarket(String wtlx) {
		return wtlx != null && !wtlx.isEmpty() && !"0".equals(wtlx);
	}

	private static String lotText(String jysdm, Security sec) {
		if (sec.ipo != null) {
			return v(sec.ipo, "unit");
		}
		return "6".equals(jysdm) ? "1" : "100";
	}

	private static String exchangeName(State st, String zjzh, String jysdm) {
		Map<String, String> h = st.find("shareholders", "zjzh", zjzh, "jysdm", jysdm);
		if (h != null && !v(h, "jysjc").isEmpty()) {
			return v(h, "jysjc");
		}
		return "1".equals(jysdm) ? "上海A" : "0".equals(jysdm) ? "深圳A" : "6".equals(jysdm) ? "港股通" : jysdm;
	}

	/** The currency code the app's screens read: 0 RMB, 1 HKD, 2 USD. */
	private static String currencyCode(String bz) {
		return "HKD".equals(bz) || "1".equals(bz) ? "1" : "USD".equals(bz) || "2".equals(bz) ? "2" : "0";
	}

	private static String currencyName(String bz) {
		return "HKD".equals(bz) || "1".equals(bz) ? "港币" : "USD".equals(bz) || "2".equals(bz) ? "美元" : "人民币";
	}

	private static String transferName(String cqlb) {
		return "1".equals(cqlb) ? "银行转证券" : "2".equals(cqlb) ? "证券转银行" : "3".equals(cqlb) ? "查询银行余额" : cqlb;
	}

	private static String accountLabel(Map<String, String> x, Map<String, String> main) {
		return v(x, "name") + (x == main ? " 主账户 " : " 辅账户 ") + v(x, "zjzh");
	}

	private static String percent(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
	}

	/** Prices keep 2 decimals, or 3 when given. */
	private static BigDecimal priceScale(BigDecimal p) {
		int scale = Math.min(3, Math.max(2, p.stripTrailingZeros().scale()));
		return p.setScale(scale, RoundingMode.HALF_UP);
	}

	/** Whether yyyyMMdd date d lies in [from, to] (an empty bound is open). */
	private static boolean inRange(String d, String from, String to) {
		return (from == null || from.isEmpty() || d.compareTo(from) >= 0) && (to == null || to.isEmpty() || d.compareTo(to) <= 0);
	}

	/** A page of rows: from the position string (when numeric) or the offset, at most count rows (0: all). */
	private static List<Map<String, String>> page(List<Map<String, String>> rows, int offset, int count, String poststr) {
		return page(rows, offset, count, poststr, new ArrayList<String>());
	}

	/** As page; fills posts with each returned row's position string (its 1-based index). */
	private static List<Map<String, String>> page(List<Map<String, String>> rows, int offset, int count, String poststr,
			List<String> posts) {
		int start = Math.max(0, offset);
		if (poststr != null && poststr.matches("\\d+")) {
			start = Integer.parseInt(poststr);
		}
		int end = count > 0 ? Math.min(rows.size(), start + count) : rows.size();
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (int i = start; i < end; i++) {
			out.add(rows.get(i));
			posts.add(String.valueOf(i + 1));
		}
		return out;
	}

	private static List<String> readList(ResponseDecoder b) {
		short n = b.getShort();
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			l.add(b.getString());
		}
		return l;
	}

	private static void skipBuffer(ResponseDecoder b) {
		short n = b.getShort();
		for (int i = 0; i < n; i++) {
			b.getByte();
		}
	}

	private static long quantity(String s) {
		try {
			BigDecimal q = dec(s);
			if (q.signum() <= 0 || q.stripTrailingZeros().scale() > 0) {
				throw new BrokerServer.Refusal(-203, "委托数量必须是大于0的整数");
			}
			return q.longValueExact();
		} catch (NumberFormatException | ArithmeticException e) {
			throw new BrokerServer.Refusal(-203, "委托数量错误: " + s);
		}
	}

	static String v(Map<String, String> row, String col) {
		if (row == null) {
			return "";
		}
		String s = row.get(col);
		return s == null ? "" : s;
	}

	static BigDecimal dec(String s) {
		return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
	}

	private static int parseInt(String s) {
		try {
			return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static long parseLong(String s) {
		try {
			return s == null || s.trim().isEmpty() ? 0 : new BigDecimal(s.trim()).longValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String first(String... ids) {
		for (String id : ids) {
			if (id != null && !id.isEmpty()) {
				return id;
			}
		}
		return "";
	}

	private static void a(RequestCoder r, String s) {
		r.addString(s, false);
	}

	private static void u(RequestCoder r, String s) {
		r.addString(s, true);
	}

	private static void sh(RequestCoder r, int n) {
		r.addShort((short) n);
	}

	private static void i32(RequestCoder r, int n) {
		r.addInt32(n);
	}
}
