/*
 * Turns each margin-trading screen action into one JYServices call, filling the account part of
 * every call from the static fields of RzrqAccounts at the moment of the call rather than from any
 * state kept here. The class holds nothing but its single instance, so requests can be made in any
 * order, and a change to RzrqAccounts shows up on the next request. Callers supply the listener,
 * the message owner and usually the command version. Each method adds its own fixed tag string
 * starting with "rzrq_" and, in most calls, the customer number chosen by khh(). Every method
 * returns void and hands the listener on to the service.
 */
package com.fennovik.androidpad.handle.rzrq;

import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.JYServices;

/**
 * 融资融券请求：把融资融券界面的每个请求转成一次 JYServices 调用，与 JYRequest 的做法相同，
 * 只是账户取自 RzrqAccounts（信用资金账号 xyzjzh、交易密码 jymm、营业部 deptID、信用客户号 customerId、
 * 网络地址 tradeMark），在每次调用时读取。
 */
public class RzrqRequest {

	/**
	 * Created eagerly when the class loads, and the private constructor below keeps it the only
	 * instance; with no fields of its own, sharing it between screens carries no state.
	 */
	private static RzrqRequest instance = new RzrqRequest();

	private RzrqRequest() {
	}

	public static RzrqRequest getInstance() {
		return instance;
	}

	/** 信用客户号（customerId）；没有时依次用 xykhh、信用资金账号 */
	private static String khh() {
		// Example: customerId empty, xykhh empty and xyzjzh "880001" gives "880001"; if xykhh were
		// "K1" it would win over xyzjzh. Emptiness at each step is decided by StringUtils.isEmpty.
		if (!StringUtils.isEmpty(RzrqAccounts.customerId)) {
			return RzrqAccounts.customerId;
		}
		return StringUtils.isEmpty(RzrqAccounts.xykhh) ? RzrqAccounts.xyzjzh : RzrqAccounts.xykhh;
	}

	/** 融资融券登录：客户鉴权，交易方式 "1" 为信用（融资融券）登录 */
	public void reqLogin(ANetReceiveListener listener, INetMsgOwner owner, int version, String khbslx, String account,
			String password) {
		// Unlike every other method here, the account and password come from the arguments, not
		// from RzrqAccounts.xyzjzh and jymm. tradeMark and deptID are still read from
		// RzrqAccounts, so whatever they hold at this moment is sent.
		JYServices.jy_khjy(khbslx, account, password, "2", RzrqAccounts.tradeMark, RzrqAccounts.deptID, "", "", "1",
				listener, EMsgLevel.normal, "rzrq_khjy", version, owner, null);
	}

	/** 资金流水 */
	public void reqZJLSQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String beginDate,
			String endDate, NetTimer timer) {
		// Only this request and reqGFCXQuery forward a caller-supplied NetTimer; every other call
		// passes null in that position.
		JYServices.jy_ZJLS(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, beginDate, endDate, null,
				RzrqAccounts.deptID, khh(), listener, EMsgLevel.normal, "rzrq_zjls", version, owner, timer);
	}

	/** 信用账户股份查询（全部，不分页） */
	public void reqXinYongZhangHuGuFenQuery(ANetReceiveListener listener, INetMsgOwner owner, String sBZ, int version) {
		// The only request here that reads RzrqAccounts.khdmgj, and it does not send khh().
		JYServices.jy_xyzhgfcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, "", "",
				"", RzrqAccounts.khdmgj, "", "", sBZ, listener, EMsgLevel.normal, "rzrq_xyzhgfcx", version, false, owner,
				null);
	}

	/** 当日委托（分页） */
	public void reqWeiTuoQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sCDMS,
			String sQueryType, short wCount, short wOffset, String sPoststr, String sQryflag) {
		// Paging values pass straight through. RzrqResponse reverses the rows unless the sQryflag
		// it is given is empty or "1", so the caller should hand it the same flag used here.
		JYServices.jy_drwtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "Z", null, null, "2", sCDMS,
				RzrqAccounts.deptID, khh(), sQueryType, wCount, wOffset, sPoststr, sQryflag, "", listener,
				EMsgQueueType.foreground, EMsgLevel.normal, "rzrq_drwtcx", version, owner, null);
	}

	/** 可撤单的当日委托（撤单模式 "1"，全部） */
	public void reqWeiTuoCheDanQuery(ANetReceiveListener listener, INetMsgOwner owner, int version) {
		// Uses the same service and tag as reqWeiTuoQuery, with count and offset fixed at 0 and
		// sQryflag fixed at "1". The two calls differ only in their arguments, not in their tag.
		JYServices.jy_drwtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, null, null, null, "2", "1",
				RzrqAccounts.deptID, khh(), "", (short) 0, (short) 0, null, "1", "", listener,
				EMsgQueueType.foreground, EMsgLevel.normal, "rzrq_drwtcx", version, owner, null);
	}

	/** 历史委托（分页） */
	public void reqWeiTuoHisQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String beginDate,
			String endDate, short wCount, short wOffset, String sQueryType, String sPoststr, String sQryflag) {
		// The caller's sQueryType reaches jy_lswtcx after wCount and wOffset, although this
		// method's parameter list puts it before the dates. Positions must follow jy_lswtcx, not
		// the order of this method's parameters.
		JYServices.jy_lswtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "2", null, null, null,
				beginDate, endDate, null, RzrqAccounts.deptID, khh(), wCount, wOffset, sQueryType, sPoststr, sQryflag,
				"", listener, EMsgLevel.normal, "rzrq_lswtcx", version, owner, null);
	}

	/** 当日成交（分页） */
	public void reqChengJiaoQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, short wCount,
			short wOffset, String sPoststr, String sQryflag) {
		JYServices.jy_drcjcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, null, null, null, "2",
				RzrqAccounts.deptID, khh(), "", wCount, wOffset, sPoststr, sQryflag, "", listener,
				EMsgQueueType.foreground, EMsgLevel.normal, "rzrq_drcjcx", version, owner, null);
	}

	/** 历史成交（分页） */
	public void reqChengJiaoHisQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String beginDate,
			String endDate, short wCount, short wOffset, String sPoststr, String sQryflag) {
		// Passes an empty string in the position where reqWeiTuoHisQuery passes sQueryType, so
		// historical trades take no query type from the caller.
		JYServices.jy_lscjcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "2", null, null, null,
				beginDate, endDate, null, RzrqAccounts.deptID, khh(), wCount, wOffset, "", sPoststr, sQryflag, "",
				listener, EMsgLevel.normal, "rzrq_lscjcx", version, owner, null);
	}

	/**
	 * 批量撤单
	 *
	 * @param CDBS 撤单标识：0 所选、1 全部买入、2 全部卖出、3 全部
	 */
	public void req_JYWTCDNEW(ANetReceiveListener listener, INetMsgOwner owner, int version, String sJYSDM,
			String sGDDM, String CDBS, String[] pData, String[] jysdms) {
		// The record count is pData.length narrowed to short. pData must therefore be non-null,
		// since a NullPointerException is thrown before the call otherwise, and must hold fewer
		// than 32768 entries for the count to arrive unchanged. On the account side only jymm,
		// tradeMark, deptID and khh() are sent, with no khbslx or xyzjzh.
		JYServices.jy_wtcdnew("2", sJYSDM, sGDDM, RzrqAccounts.jymm, RzrqAccounts.tradeMark, RzrqAccounts.deptID, khh(),
				CDBS, (short) pData.length, pData, jysdms, listener, EMsgLevel.normal, "rzrq_wtcdnew", version, owner,
				null);
	}

	/**
	 * 合约查询
	 *
	 * @param hyfx 融资融券方向：0 融资、1 融券、空为全部
	 * @param hylb 合约状态：0 未了结、1 已了结
	 */
	public void reqHeYueQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String hyfx,
			String hylb, String beginDate, String endDate, int wFrom, int wCount) {
		// wFrom and wCount arrive as int and are narrowed to short. jy_hycx receives the count
		// before the start position, the reverse of this method's parameter order; for example,
		// wFrom 20 and wCount 10 are sent as (10, 20).
		JYServices.jy_hycx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), "",
				hyfx, hylb, "", "", beginDate, endDate, (short) wCount, (short) wFrom, listener, EMsgLevel.normal,
				"rzrq_hycx", version, false, owner, null);
	}

	/**
	 * 合约查询，带业务类型和合约编号（版本 7 起发送）
	 *
	 * @param wCount 0 为全部
	 */
	public void reqHeYueQuery_7(ANetReceiveListener listener, INetMsgOwner owner, int version, String hyfx,
			String hylb, String beginDate, String endDate, int wFrom, int wCount, String sYWLX, String sHYBH) {
		// Shares the tag "rzrq_hycx" with reqHeYueQuery and differs only by calling jy_hycx_7 with
		// the trailing sYWLX and sHYBH. The same narrowing to short and the same
		// count-before-offset order apply.
		JYServices.jy_hycx_7(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				"", hyfx, hylb, "", "", beginDate, endDate, (short) wCount, (short) wFrom, sYWLX, sHYBH, listener,
				EMsgLevel.normal, "rzrq_hycx", version, false, owner, null);
	}

	/** 股份（持仓）查询，同 JYRequest.reqGFCXQuery，账户为信用账户 */
	public void reqGFCXQuery(ANetReceiveListener listener, INetMsgOwner owner, NetTimer timer, int version,
			String sZQBSLX, String sZQBS, String sGDMS, String sCXLX, short wCount, short wOffset) {
		JYServices.jy_GFCX(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, sZQBSLX, sZQBS, sGDMS, sCXLX,
				RzrqAccounts.deptID, khh(), wCount, wOffset, listener, EMsgLevel.normal, "rzrq_gfcx", version, owner,
				timer);
	}

	/** 资产负债查询，版本取 RZRQZCFZCX_cmdVersion */
	public void reqZiChanFuZhaiQuery(ANetReceiveListener listener, INetMsgOwner owner, String sBZ) {
		// The version is not a parameter here. It is read from the dimension resource on every
		// call, so changing that resource changes the command version for all callers.
		JYServices.jy_zcfzcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), sBZ,
				listener, EMsgLevel.normal, "rzrq_zcfzcx", Res.getDimen("RZRQZCFZCX_cmdVersion"), false, owner, null);
	}

	/**
	 * 直接还款（版本 1 起发送业务类型和合约编号）
	 *
	 * @param sBZ   币种
	 * @param sHKJE 还款金额
	 */
	public void reqZhiJieHuanKuan_1(ANetReceiveListener listener, INetMsgOwner owner, int version, String sBZ,
			String sHKJE, String sYWLX, String sHYBH) {
		// sHKJE is forwarded as a string, neither parsed nor checked here; tradeMark is sent
		// alongside the caller's sYWLX and sHYBH.
		JYServices.jy_zjhk_1(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), "",
				sBZ, sHKJE, "", RzrqAccounts.tradeMark, sYWLX, sHYBH, listener, EMsgLevel.normal, "rzrq_zjhk",
				version, false, owner, null);
	}

	/** 归还融券费用 */
	public void reqGHRQFYSubmit(ANetReceiveListener listener, INetMsgOwner owner, int version, String sHKJE) {
		// In this call the false flag comes before version, while the other calls here that take
		// both put version first. khh() is not sent.
		JYServices.jy_ghrqxf(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, "", "",
				sHKJE, RzrqAccounts.tradeMark, "", listener, EMsgLevel.normal, "rzrq_ghrqxf", false, version, owner,
				null);
	}

	/** 信用账户新股申购额度查询 */
	public void reqRZRQXGSGEDQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String code,
			String offset, String count) {
		// The method receives offset before count, but jy_XGSGEDCX gets count before offset. Both
		// stay strings and are not parsed here.
		JYServices.jy_XGSGEDCX(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, null,
				null, code, count, offset, listener, EMsgLevel.normal, "rzrq_xgsgedcx", version, owner, null);
	}

	/** 信用账户新股配号查询 */
	public void reqRZRQXGPHQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String beginDate,
			String endDate, String sZQBZ) {
		// Besides the date range, the caller's sZQBZ is the only filter. Like the same-day order
		// and trade queries, this request uses the foreground queue.
		JYServices.jy_XGPHCX(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "2", null, null, beginDate,
				endDate, null, RzrqAccounts.deptID, khh(), sZQBZ, listener, EMsgQueueType.foreground,
				EMsgLevel.normal, "rzrq_xgphcx", version, owner, null);
	}

	/** 融券券源（可融券证券）查询 */
	public void reqRQZQQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sZQDM,
			short wCount, short wOffset) {
		JYServices.jy_rqzhctcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				"", sZQDM, wCount, wOffset, listener, EMsgLevel.normal, "rzrq_rqzqcx", version, false, owner, null);
	}

	/**
	 * 标的证券查询
	 *
	 * @param sBDLX 标的类型：0 融资标的、1 融券标的、空为全部
	 */
	public void reqBDZQQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sZQDM,
			String sBDLX, short wCount, short wOffset) {
		JYServices.jy_bdzqcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				"", sZQDM, sBDLX, wCount, wOffset, listener, EMsgLevel.normal, "rzrq_bdzqcx", version, false, owner,
				null);
	}

	/** 担保品证券查询 */
	public void reqDBPZQQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sZQDM,
			short wCount, short wOffset) {
		JYServices.jy_dbpzqcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				"", sZQDM, wCount, wOffset, listener, EMsgLevel.normal, "rzrq_dbpzqcx", version, false, owner, null);
	}

	/** 可转入担保品查询（同一客户普通账户中可转入信用账户的证券） */
	public void reqKZRDBPQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sZQDM) {
		// Paging is fixed at 0 and 0, unlike the other securities lists here, which take wCount
		// and wOffset from the caller.
		JYServices.jy_kzrdbpcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				"", "", sZQDM, 0, 0, listener, EMsgLevel.normal, "rzrq_kzrdbpcx", version, false, owner, null);
	}

	/**
	 * 担保品划转委托：信用账户一方为本方，普通账户（TradeAccounts，须已登录）为对方。
	 *
	 * @param sMMLB 划转方向的买卖类别
	 * @param sGDDM 信用账户的股东代码
	 * @param sDFGDDM 普通账户同一市场的股东代码
	 */
	public void reqDBPHZ(ANetReceiveListener listener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sMMLB, String sZQDM, String sWTGS, String sDFGDDM) {
		// Combines both accounts. The credit side sends RzrqAccounts.jymm, tradeMark, deptID and
		// khh(), and the ordinary side sends TradeAccounts.zjzh, jymm and deptID. The ordinary
		// customer number falls back just one step, to TradeAccounts.zjzh when TradeAccounts.khh
		// is empty; there is no customerId step as in khh().
		JYServices.rzrq_dbphz_wtqr(sJYSDM, sGDDM, RzrqAccounts.jymm, sMMLB, sZQDM, sWTGS, "0", "",
				RzrqAccounts.tradeMark, RzrqAccounts.deptID, khh(), "", "", "", TradeAccounts.zjzh, TradeAccounts.jymm,
				sDFGDDM, StringUtils.isEmpty(TradeAccounts.khh) ? TradeAccounts.zjzh : TradeAccounts.khh,
				TradeAccounts.deptID, listener, EMsgLevel.normal, "rzrq_dbphz", version, owner, null);
	}

	/**
	 * 融资融券委托（限价）
	 *
	 * @param sYWLX 业务类型，sHYBH 合约编号：还款、还券时指定，其他为空
	 */
	public void reqWTQR(ANetReceiveListener listener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sMMLB, String sZQDM, String sWTGS, String sWTJG, String sYWLX, String sHYBH) {
		// Sends no khbslx or xyzjzh, whereas reqSJWTQR does pass RzrqAccounts.xyzjzh. sYWLX and
		// sHYBH are forwarded as given, empty or not.
		JYServices.jy_wtqr_zrt(sJYSDM, sGDDM, RzrqAccounts.jymm, sMMLB, sZQDM, sWTGS, sWTJG, "", RzrqAccounts.tradeMark,
				RzrqAccounts.deptID, khh(), "", "", "", "", sYWLX, sHYBH, listener, EMsgLevel.normal, "rzrq_wtqr",
				version, owner, null);
	}

	/** 融资融券市价委托 */
	public void reqSJWTQR(ANetReceiveListener listener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sMMLB, String sZQDM, String sWTGS, String sWTLX) {
		JYServices.jy_sjwtqr_2(sJYSDM, sGDDM, RzrqAccounts.jymm, sMMLB, sZQDM, sWTGS, "", sWTLX, "",
				RzrqAccounts.tradeMark, RzrqAccounts.deptID, khh(), RzrqAccounts.xyzjzh, "", "", listener,
				EMsgLevel.normal, "rzrq_sjwtqr", version, owner, null);
	}

	/** 可买卖数量查询（限价） */
	public void reqKMGS(ANetReceiveListener listener, INetMsgOwner owner, int version, String sMMLB, String sJYSDM,
			String sGDDM, String sZQDM, String sWTJG) {
		// The buy/sell category leads the argument list here, while in reqSJKMGS jy_sjkmgscx takes
		// it after jymm. Each call follows its own service's parameter order.
		JYServices.jy_kmgscx(sMMLB, sJYSDM, sGDDM, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, sZQDM, sWTJG,
				RzrqAccounts.deptID, khh(), listener, EMsgLevel.normal, "rzrq_kmgscx", version, owner, null);
	}

	/** 可买卖数量查询（市价） */
	public void reqSJKMGS(ANetReceiveListener listener, INetMsgOwner owner, int version, String sMMLB, String sJYSDM,
			String sGDDM, String sZQDM, String sWTLX) {
		JYServices.jy_sjkmgscx(sJYSDM, sGDDM, RzrqAccounts.xyzjzh, sZQDM, sWTLX, RzrqAccounts.deptID, khh(),
				RzrqAccounts.jymm, sMMLB, listener, EMsgLevel.normal, "rzrq_sjkmgscx", version, owner, null);
	}

	/** 指定合约顺序偿还：合约查询（未了结合约，按偿还顺序） */
	public void reqZDYHYSXCHQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sZQDM,
			short wCount, String poststr) {
		// Neither this query nor reqZDYHYSXSZ sends khh(). Paging here uses wCount and poststr,
		// with no offset.
		JYServices.jy_zdyhysxchcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, "",
				sZQDM, wCount, poststr, listener, EMsgLevel.normal, "rzrq_zdyhysxch", version, owner, null);
	}

	/**
	 * 指定合约顺序偿还：设置一个合约的偿还优先级
	 *
	 * @param sSZYXJ 优先级，"0" 取消指定
	 */
	public void reqZDYHYSXSZ(ANetReceiveListener listener, INetMsgOwner owner, int version, String sFSRQ,
			String sHYBH, String sSZYXJ) {
		JYServices.jy_zdyhysxchsz(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID,
				sFSRQ, sHYBH, sSZYXJ, listener, EMsgLevel.normal, "rzrq_zdyhysxsz", version, owner, null);
	}

	/** 可投票议案查询 */
	public void reqKTPYAQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sTPDM) {
		JYServices.jy_ktpyacx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), "",
				sTPDM, 0, 0, listener, EMsgLevel.normal, "rzrq_ktpyacx", version, false, owner, null);
	}

	/**
	 * 投票下单
	 *
	 * @param sTPJG 表决意见：1 同意、2 反对、3 弃权
	 */
	public void reqTPXD(ANetReceiveListener listener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sTPDM, String sYADM, String sYALX, String sTPJG) {
		JYServices.jy_tpxd(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(),
				sJYSDM, sGDDM, "", sTPDM, sYADM, sYALX, sTPJG, "", RzrqAccounts.tradeMark, listener, EMsgLevel.normal,
				"rzrq_tpxd", version, false, owner, null);
	}

	/** 投票结果查询 */
	public void reqTPJGQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sTPDM) {
		JYServices.jy_tpjgcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), "",
				sTPDM, "", 0, 0, listener, EMsgLevel.normal, "rzrq_tpjgcx", version, false, owner, null);
	}

	/** 投票结果统计 */
	public void reqTPJGTJQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sTPDM) {
		JYServices.jy_tpjgtj(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), "",
				sTPDM, "", "", "", "", (short) 0, (short) 0, listener, EMsgLevel.normal, "rzrq_tpjgtj", version, false,
				owner, null);
	}

	/**
	 * 修改密码
	 *
	 * @param sMMLX 密码类型：1 交易密码、2 资金密码
	 */
	public void reqUpdatePassword(ANetReceiveListener listener, INetMsgOwner owner, int version, String oldPassword,
			String newPassword, String sMMLX) {
		// The old and new passwords come from the arguments. RzrqAccounts.jymm is neither sent nor
		// updated by this method.
		JYServices.jy_xgjymm(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, oldPassword, newPassword, RzrqAccounts.tradeMark,
				RzrqAccounts.deptID, khh(), sMMLX, listener, EMsgLevel.normal, "rzrq_xgjymm", version, owner, null);
	}

	/** 信用资金账号的存管银行查询 */
	public void reqBankInfo(ANetReceiveListener listener, INetMsgOwner owner, int version) {
		// Sends no khbslx; the account side is xyzjzh, jymm, deptID and khh().
		JYServices.jy_YZZZYHCX(RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, khh(), listener,
				EMsgLevel.normal, "rzrq_yzzzyhcx", version, owner, null);
	}

	/**
	 * 银证转账
	 *
	 * @param sHBFX 划拨方向：1 银行转证券、2 证券转银行
	 */
	public void reqYZZJHB(ANetReceiveListener listener, INetMsgOwner owner, int version, String sHBDM, String sZJMM,
			String sYHDM, String sYHMM, String sHBFX, String sZJFSS) {
		// The caller's sZJMM and sYHMM travel together with the stored RzrqAccounts.jymm; khh() is
		// not sent.
		JYServices.jy_YZZJHB(RzrqAccounts.xyzjzh, sHBDM, sZJMM, sYHDM, sYHMM, sHBFX, sZJFSS, "", RzrqAccounts.deptID,
				RzrqAccounts.tradeMark, RzrqAccounts.jymm, "", "", "", "", "", listener, EMsgLevel.normal, "rzrq_yzzjhb",
				version, owner, null);
	}

	/** 查询银行余额 */
	public void reqCXYHYE(ANetReceiveListener listener, INetMsgOwner owner, int version, String sHBDM, String sZJMM,
			String sYHDM, String sYHMM) {
		JYServices.jy_CXYHYE(RzrqAccounts.xyzjzh, sHBDM, sZJMM, sYHDM, sYHMM, RzrqAccounts.deptID, RzrqAccounts.tradeMark,
				RzrqAccounts.jymm, "", listener, EMsgLevel.normal, "rzrq_cxyhye", version, owner, null);
	}

	/**
	 * 银证转账记录查询
	 *
	 * @param sHTXH 合同序号，空为全部；sCXMS 查询模式 "0"
	 */
	public void reqYZZZQuery(ANetReceiveListener listener, INetMsgOwner owner, int version, String sHTXH,
			String sCXMS) {
		// Sends neither jymm nor khh(); the account side is only khbslx, xyzjzh and deptID.
		JYServices.jy_YZZZCX(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, sHTXH, sCXMS, RzrqAccounts.deptID, listener,
				EMsgLevel.normal, "rzrq_yzzzcx", version, owner, null);
	}
}
