/*
 * Sends trade and account requests to the server through one shared instance. Each public method
 * reads the current static fields of TradeAccounts, or RzrqAccounts on the credit-account paths.
 * It adds the caller's arguments and fixed literal codes, then forwards everything to one static
 * builder in JYServices or JJServices, together with the caller's listener, owner, version and a
 * string tag that labels the reply. Nothing is returned: results reach the listener that was
 * passed in. The account fields are read at call time, so they must be filled before a request is
 * made, and a later change to them affects only later requests. Two methods instead build their
 * message object themselves and push it onto the foreground queue of NetMsgQueuesProxy.
 */
package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHHYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHPZXXCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.JJServices;
import com.fennovik.commons.services.JYServices;

/**
 * Each public method turns its arguments plus the stored account fields into one outgoing request
 * and returns at once. Overloads with the same name differ only in which extra fields they forward
 * to the matching service overload.
 */
public class JYRequest {

	/**
	 * Created when the class is loaded, so getInstance needs no locking and never returns null;
	 * every caller shares this one instance.
	 */
	private static JYRequest instance = new JYRequest();
	private Logger log = null;

	/**
	 * Private, so the static instance above is the only one; all it does is fetch the logger.
	 */
	private JYRequest() {
		log = Logger.getLogger();
	}

	public static JYRequest getInstance() {
		return instance;
	}

	/** 查询当日委托 */
	public void reqWeiTuoQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sCDMS, String sQueryType, short wCount,
			short wOffset, String sPoststr, String sQryflag, String sProType) {
		// Paging is under caller control: wCount and wOffset bound the page and sPoststr carries
		// the position string. The literals "Z" and "2" are sent unchanged on every call. The
		// reply is tagged "jy_drwtcxs", not "jy_drwtcx".
		JYServices.jy_drwtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, "Z", null, null, "2", sCDMS,
				TradeAccounts.deptID, TradeAccounts.customerId, sQueryType, wCount, wOffset, sPoststr, sQryflag, sProType, mNetListener,
				EMsgQueueType.foreground, EMsgLevel.normal, "jy_drwtcxs", version, owner, null);
	}

	/** 查询当日委托<撤单用> */
	public void reqWeiTuoQuery2(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sCDMS, String sQueryType,
			short wCount, short wOffset, String sPoststr, String sQryflag, String sProType) {
		// Same service call as reqWeiTuoQuery, but it always sends a zero count, a zero offset and
		// a null position string. It tags the reply "jy_drwtcx", so a listener that switches on
		// the tag can tell it apart from the paged query.
		JYServices.jy_drwtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, "Z", null, null, "2", sCDMS,
				TradeAccounts.deptID, TradeAccounts.customerId, sQueryType, (short) 0, (short) 0, null, sQryflag, sProType, mNetListener,
				EMsgQueueType.foreground, EMsgLevel.normal, "jy_drwtcx", version, owner, null);
	}

	/** 查询历史委托 */
	public void reqWeiTuoHisQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate, String endDate,
			short wCount, short wOffset, String sQueryType, String sPoststr, String sQryflag, String sProType) {
		// Date-ranged history query from beginDate to endDate, with the same wCount, wOffset and
		// sPoststr paging as the same-day query. Unlike that query it passes no EMsgQueueType
		// argument; the fixed "2" and three nulls come before the dates.
		JYServices.jy_lswtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, "2", null, null, null, beginDate,
				endDate, null, TradeAccounts.deptID, TradeAccounts.customerId, wCount, wOffset, sQueryType, sPoststr, sQryflag, sProType,
				mNetListener, EMsgLevel.normal, "jy_lswtcx", version, owner, null);
	}

	/** 数据字典查询 */
	public void reqDICTNOQuery(String lb, ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Needs no account fields: only the category lb is sent, with null passed right after the
		// listener, under tag "jy_dictno".
		JYServices.jy_dictno(lb, mNetListener, null, EMsgLevel.normal, "jy_dictno", version, owner, null);
	}

	/** 查询当日成交 */
	public void reqChengJiaoQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, short wOffset,
			String sQueryType, String sPoststr, String sQryflag, String sProType) {
		// Uses the same account values and paging scheme as the same-day order query: three nulls
		// and a fixed "2" come before deptID. It is queued in the foreground under tag
		// "jy_drcjcx".
		JYServices.jy_drcjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, null, null, null, "2",
				TradeAccounts.deptID, TradeAccounts.customerId, sQueryType, wCount, wOffset, sPoststr, sQryflag, sProType, mNetListener,
				EMsgQueueType.foreground, EMsgLevel.normal, "jy_drcjcx", version, owner, null);
	}

	/** 查询成交历史 */
	public void reqChengJiaoHisQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate, String endDate,
			short wCount, short wOffset, String sQueryType, String sPoststr, String sQryflag, String sProType) {
		// Mirrors reqWeiTuoHisQuery argument for argument but calls jy_lscjcx under tag
		// "jy_lscjcx".
		JYServices.jy_lscjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, "2", null, null, null, beginDate,
				endDate, null, TradeAccounts.deptID, TradeAccounts.customerId, wCount, wOffset, sQueryType, sPoststr, sQryflag, sProType,
				mNetListener, EMsgLevel.normal, "jy_lscjcx", version, owner, null);

	}

	/** 公司行动查询jy_XGPHCX */
	public void reqJYXGPHQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate, String endDate,
			String sZQBZ) {
		// Date range plus the sZQBZ filter, sent on the foreground queue under tag "jy_XGPHCX";
		// there is no paging for this query.
		JYServices.jy_XGPHCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, "2", null, null, beginDate,
				endDate, null, TradeAccounts.deptID, TradeAccounts.customerId, sZQBZ, mNetListener, EMsgQueueType.foreground,
				EMsgLevel.normal, "jy_XGPHCX", version, owner, null);

	}

	/** 银证转账查询 */
	public void reqYZZZQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Sends only khbslx, zjzh and customerId from TradeAccounts, plus a null and the fixed
		// "0"; jymm is not among its arguments, unlike most calls here.
		JYServices.jy_YZZZCX(TradeAccounts.khbslx, TradeAccounts.zjzh, null, "0", TradeAccounts.customerId, mNetListener, EMsgLevel.normal,
				"jy_YZZZCX", version, owner, null);

	}

	/** 查询资金流水 */
	public void reqZiJinLiuShuiQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate, String endDate) {
		// Forwards the date range with the stored credentials and one null slot after endDate. The
		// reply carries the tag "jy_zijinliushui", which listeners must match.
		JYServices.jy_ZJLS(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, beginDate, endDate, null, TradeAccounts.deptID,
				TradeAccounts.customerId, mNetListener, EMsgLevel.normal, "jy_zijinliushui", version, owner, null);

	}

	/** 查询撤单列表功能<服务类型必须为“1：撤单>” */
	public void reqWeiTuoCheDanQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sProType) {
		// The sCDMS position is fixed to "1" and sQueryType is also "1", so the caller only picks
		// sProType. Count and offset are zero and the position string and sQryflag are null, so
		// the whole cancel list is asked for in one request.
		JYServices.jy_drwtcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, null, null, null, "2", "1",
				TradeAccounts.deptID, TradeAccounts.customerId, "1", (short) 0, (short) 0, null, null, sProType, mNetListener,
				EMsgQueueType.foreground, EMsgLevel.normal, "jy_drwtcx", version, owner, null);
	}

	/** 委托撤单——查询 */
	public void req_JYWTCDNEW(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String CDBS, String[] pData, String[] jysdms) {
		// The record count is derived from pData.length cast to short; for example, three selected
		// entries send 3. pData must be non-null because its length is read, and a length above
		// 32767 would wrap negative in the cast.
		JYServices.jy_wtcdnew("2", sJYSDM, sGDDM, TradeAccounts.jymm, TradeAccounts.tradeMark, TradeAccounts.deptID,
				TradeAccounts.customerId, CDBS, (short) pData.length, pData,
				jysdms, mNetListener, EMsgLevel.normal, "jy_wtcdnew", version, owner, null);

	}

	/** 委托撤单——查询 */
	public void req_JYWTCDNEW_2(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String CDBS, String[] pData, String[] jysdms, String sQueryType) {
		// Same as req_JYWTCDNEW but also forwards sQueryType through jy_wtcdnew_2. Both methods
		// use the reply tag "jy_wtcdnew", so the tag alone does not tell them apart.
		JYServices.jy_wtcdnew_2("2", sJYSDM, sGDDM, TradeAccounts.jymm, TradeAccounts.tradeMark, TradeAccounts.deptID,
				TradeAccounts.customerId, CDBS, (short) pData.length, // 总共数目
				pData, jysdms, sQueryType, mNetListener, EMsgLevel.normal, "jy_wtcdnew", version, owner, null);

	}

	/** 委托撤单—执行 */
	public void req_JYWTCD(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sHTXH, String sQueryType) {
		// Executes one cancel identified by sHTXH, with a null slot after it. It also reuses the
		// tag "jy_wtcdnew", so a handler keyed on that tag receives this reply as well as the two
		// query replies above.
		JYServices.jy_wtcd("2", sJYSDM, sGDDM, TradeAccounts.jymm, sHTXH, null, TradeAccounts.tradeMark, TradeAccounts.deptID,
				TradeAccounts.customerId, sQueryType, mNetListener, EMsgLevel.normal, "jy_wtcdnew", version, owner, null);

	}

	/** 查询持仓 */
	public void reqChiCangQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String sZQLX) {
		// The queue is chosen from the timer. A null timer sends the request on the foreground
		// queue; a non-null NetTimer selects the background queue and is passed on as the last
		// argument. For example, reqChiCangQuery(l, o, null, 1, z) goes foreground, while the same
		// call with a timer goes background.
		JYServices.jy_CCCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.customerId,
				sZQLX, mNetListener, timer == null ? EMsgQueueType.foreground : EMsgQueueType.background, EMsgLevel.normal,
				"jy_CCCX_chicang", version, owner, timer);

	}

	/** 查询持仓，增加港股通市场标志 */
	public void reqChiCangQuery_7(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String sZQLX,
			String sHGTBZ) {
		// Same timer-driven queue choice and same reply tag "jy_CCCX_chicang" as reqChiCangQuery;
		// sHGTBZ is passed right after the queue type to jy_CCCX_7.
		JYServices.jy_CCCX_7(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.customerId,
				sZQLX, mNetListener, timer == null ? EMsgQueueType.foreground : EMsgQueueType.background, sHGTBZ, EMsgLevel.normal,
				"jy_CCCX_chicang", version, owner, timer);

	}

	/** 查询当日汇总资金 */
	public void reqDZHZJCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Puts TradeAccounts.khh, not customerId, after deptID, then a null, and passes false
		// ahead of the owner.
		JYServices.jy_dzhzjcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.khh, null,
				mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);

	}

	/** 一键回籍 */
	public void reqYJHJ(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sGFZH, String sHBDM, String sZJBMM) {
		// Argument order differs from the query methods: zjzh comes first and khbslx and jymm near
		// the end, with the caller's sGFZH, sHBDM and sZJBMM between them.
		JYServices.jy_yjhj(TradeAccounts.zjzh, sGFZH, sHBDM, null, TradeAccounts.deptID, TradeAccounts.tradeMark, sZJBMM,
				TradeAccounts.khbslx, TradeAccounts.jymm, mNetListener, EMsgLevel.normal, "jy_yjhj", version, false, owner, null);

	}

	/** 资金调拨 */
	public void reqZJTZZZ(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZCZJZH, String sZCZJMM,
			String sZRZJZH, String sHBDM, String sZZJE) {
		// Forwards sZCZJZH, sZCZJMM, sZRZJZH, sHBDM and sZZJE unchanged after the stored zjzh;
		// deptID, tradeMark, khbslx and jymm follow a null slot.
		JYServices.jy_zjtzzz(TradeAccounts.zjzh, sZCZJZH, sZCZJMM, sZRZJZH, sHBDM, sZZJE, null, TradeAccounts.deptID,
				TradeAccounts.tradeMark, TradeAccounts.khbslx, TradeAccounts.jymm, mNetListener, EMsgLevel.normal, "jy_zjtzzz", version,
				false, owner, null);

	}

	/** 查询交易所报价回购信息 */
	public void reqBJHGXXCX(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String CPDM, String JYSDM,
			String TYPE) {
		// Passes the caller's timer, which may be null, straight through as the last argument; no
		// queue type is chosen here, unlike reqChiCangQuery.
		JYServices.jy_bjhgxxcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.customerId,
				CPDM, JYSDM, TYPE, mNetListener, EMsgLevel.normal, "jy_bjhgxxcx", version, false, owner, timer);

	}

	/**
	 * 报价回购执行 Matchdate_s 订单日期 Matchcode_s 订单编号
	 */
	public void reqBJHGZZ(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, String Action, short count,
			String[] Matchdate_s, String[] Matchcode_s) {
		// This overload sends version 1 in place of a version parameter, and sends zjzh twice, the
		// second time after customerId. count is forwarded as given and is not compared with the
		// lengths of Matchdate_s or Matchcode_s.
		JYServices.jy_bjhgzz(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, TradeAccounts.zjzh, Action, count, Matchdate_s, Matchcode_s, TradeAccounts.tradeMark,
				mNetListener, EMsgLevel.normal, "jy_bjhgzz", 1, false, owner, timer);

	}

	/** 报价回购执行2 */
	public void reqBJHGZZ(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, String Action, short count,
			String[] Matchdate_s, String[] Matchcode_s, String[] sJYSDM, String[] sGDDM, String[] sZQDM, String[] sHYJYXWBZs,
			String[] sMatchamts, String[] sMatchqtys, String[] sYYBZ_s, String type, int version) {
		// Extended overload: it adds the sJYSDM through sYYBZ_s arrays and type, and takes an
		// explicit version. count is still forwarded as given, not derived from any array length.
		JYServices.jy_bjhgzz(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, TradeAccounts.zjzh, Action, count, Matchdate_s, Matchcode_s, sJYSDM, sGDDM, sZQDM, sHYJYXWBZs,
				sMatchamts, sMatchqtys, sYYBZ_s, type, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jy_bjhgzz", version,
				false, owner, timer);

	}

	/** 报价回购执行2 */
	public void reqBJHGZZ2(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, String Action, short count,
			String[] Matchdate_s, String[] Matchcode_s, short req_wNum2, String[] req_sJYSDM, String[] req_sGDDM, String[] req_sZQDM,
			String[] req_sJYXW, String[] req_sJG, String[] req_sSL, String[] req_sYYZXRQ, String[] req_sYYJZRQ, String[] req_sYYBZ,
			int version) {
		// Carries two record sets: count for the Matchdate_s/Matchcode_s pair and req_wNum2 for
		// the req_ arrays. Both counts are forwarded as given, and the reply uses the same tag
		// "jy_bjhgzz".
		JYServices.jy_bjhgzz_2(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, TradeAccounts.zjzh, Action, count, Matchdate_s, Matchcode_s, TradeAccounts.tradeMark, req_wNum2,
				req_sJYSDM, req_sGDDM, req_sZQDM, req_sJYXW, req_sJG, req_sSL, req_sYYZXRQ, req_sYYJZRQ, req_sYYBZ, mNetListener,
				EMsgLevel.normal, "jy_bjhgzz", version, false, owner, timer);

	}

	/** 查询我的请求报价回购 jy_wdqbjhgcx */
	public void reqWDQBJHGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String CPDM, String JYSDM,
			String GDDM, String DateType, String BeginDate, String EndDate, String QueryType) {
		// The reply is tagged "jy_bjhgxxcx", the tag reqBJHGXXCX uses, so a listener keyed on that
		// tag receives both kinds of reply.
		JYServices.jy_wdqbjhgcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, CPDM, JYSDM, GDDM, DateType, BeginDate, EndDate, QueryType, mNetListener, EMsgLevel.normal,
				"jy_bjhgxxcx", version, false, owner, timer);

	}

	/** 查询我的请求报价回购 jy_wdqbjhgcx */
	public void reqWDQBJHGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String CPDM, String JYSDM,
			String GDDM, String DateType, String BeginDate, String EndDate, String QueryType, String req_type, String req_prodcode,
			String req_matchcode) {
		// Identical to the overload above except that req_type, req_prodcode and req_matchcode
		// follow QueryType.
		JYServices.jy_wdqbjhgcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, CPDM, JYSDM, GDDM, DateType, BeginDate, EndDate, QueryType, req_type, req_prodcode, req_matchcode,
				mNetListener, EMsgLevel.normal, "jy_bjhgxxcx", version, false, owner, timer);

	}

	/** 报价回购预约提前终止查询 jy_bjhgyytqzzcx */
	public void reqYYTQZZCX(ANetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String sStkcode,
			String sMarket, String sSecuid, String sBeginDate, String sEndDate, String sYYBZ) {
		// Also tagged "jy_bjhgxxcx". The stored khbslx and zjzh are sent twice: at the start and
		// again after sStkcode.
		JYServices.jy_bjhgyytqzzcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, sStkcode, TradeAccounts.khbslx, TradeAccounts.zjzh, sBeginDate, sEndDate, sYYBZ, mNetListener,
				EMsgLevel.normal, "jy_bjhgxxcx", version, false, owner, timer);

	}

	/** 查询交易所报价回购约定式购回业务持仓 */
	public void reqBJHGDYZYWCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String JYSDM, String GDDM, String CPDM,
			String CJRQ, String CJBH, short wCount, String sPoststr, String Qryflag) {
		// Tagged "jy_drwtcxs", the same as reqWeiTuoQuery. zjzh is sent a second time after
		// customerId, and paging uses wCount and sPoststr with no offset.
		JYServices.jy_bjhgdyzywcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, TradeAccounts.zjzh, JYSDM, GDDM, CPDM, CJRQ, CJBH, wCount, sPoststr, Qryflag, mNetListener,
				EMsgLevel.normal, "jy_drwtcxs", version, false, owner, null);

	}

	/** 查询交易所报价回购可提前购回业务持仓 */
	public void reqSZBJHGZYWCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, String sPoststr,
			String Qryflag) {
		// Same layout and tag as reqBJHGDYZYWCX without the code, date and number filters: only
		// wCount, sPoststr and Qryflag come from the caller.
		JYServices.jy_SZ_bjhgzywcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, TradeAccounts.zjzh, wCount, sPoststr, Qryflag, mNetListener, EMsgLevel.normal, "jy_drwtcxs",
				version, false, owner, null);

	}

	/** 报价逆回购查询融券专用回购券情况 */
	public void reqBJZRYXDCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Sends an empty code and an empty final flag around jymm. Here false comes before
		// version, the reverse of most calls in this class.
		JYServices.jy_bjzryxdcx(TradeAccounts.khbslx, TradeAccounts.zjzh, "", TradeAccounts.jymm, "", mNetListener, EMsgLevel.normal,
				"jy_rjzryxdcx", false, version, owner, null);
	}

	/** 报价逆回购查询融券专用回购券情况 */
	public void reqBJZRYXDCX_2(ANetReceiveListener mNetListener, String code, INetMsgOwner owner, int version) {
		// Same as reqBJZRYXDCX but sends the caller's code and the flag "1" in place of the two
		// empty strings.
		JYServices.jy_bjzryxdcx(TradeAccounts.khbslx, TradeAccounts.zjzh, code, TradeAccounts.jymm, "1", mNetListener, EMsgLevel.normal,
				"jy_rjzryxdcx", false, version, owner, null);
	}

	/** ETF现金等替代申赎jj_etfxdrg */
	public void reqETFXDRG(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String ETF_jysdm, String ETF_gddm,
			String wtlb, String mmlb, String wtsl, String cfgjysdm, String cfgdm, String gljysdm, String glgddm, String wldz) {
		// Goes through JJServices rather than JYServices. The stored values are ordered khbslx,
		// zjzh, deptID, jymm, as in the other JJServices calls built from TradeAccounts here, and
		// the ETF arguments follow unchanged.
		JJServices.jj_etfxdrg(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, ETF_jysdm, ETF_gddm,
				wtlb, mmlb, wtsl, cfgjysdm, cfgdm, gljysdm, glgddm, wldz, mNetListener, EMsgLevel.normal, "jy_etfxdrg", version, false,
				owner, null);

	}

	/** ETF申购赎回查询jj_etfcx */
	public void reqETFRGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJJSPDM) {
		// Shares the reply tag "jy_etfxdrg" with the ETF request and cancel calls, so the tag
		// alone does not tell these three replies apart.
		JJServices.jj_etfcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, sJJSPDM, mNetListener,
				EMsgLevel.normal, "jy_etfxdrg", version, false, owner, null);

	}

	/** ETF申购赎回撤单 */
	public void reqETFRGCD(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wRsNum, String[] pData1,
			String[] pData2, String[] pData3) {
		// wRsNum is sent as the record count exactly as given; pData1 to pData3 are passed through
		// without being checked against it. tradeMark is included here, unlike the ETF query.
		JJServices.jj_etfcd(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, TradeAccounts.tradeMark,
				wRsNum, pData1, pData2, pData3, mNetListener, EMsgLevel.normal, "jy_etfxdrg", version, false, owner, null);

	}

	/** jj_lofyw(LOF业务) */
	public void reqLOFYW(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String jysdm, String gddm, String wtlb,
			String zqdm, String wtsl) {
		// tradeMark comes right after the four stored account values and before the caller's
		// fields; tag "jy_lofyw".
		JJServices.jj_lofyw(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, TradeAccounts.tradeMark,
				jysdm, gddm, wtlb, zqdm, wtsl, mNetListener, EMsgLevel.normal, "jy_lofyw", version, false, owner, null);

	}

	// 新零售产品

	/** 发行基金信用产品信息 */
	public void reqXJLCPPZXX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Built only from the stored account values. The tag "jy_xjlcppzxx" is shared with the
		// product query and application calls below.
		JJServices.jj_xjlcppzxx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, mNetListener,
				EMsgLevel.normal, "jy_xjlcppzxx", version, false, owner, null);
	}

	/** 查询历史可参与的信基产品 */
	public void reqXJLCPCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String zqdm) {
		// Overload without a product type; jj_xjlcpcx receives zqdm alone after the account
		// values.
		JJServices.jj_xjlcpcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, zqdm, mNetListener,
				EMsgLevel.normal, "jy_xjlcppzxx", version, false, owner, null);

	}

	/**
	 * 查询历史可参与的信基产品
	 * 
	 * @param cplx
	 *            产品类型(0：优选 1：信基)
	 */
	public void reqXJLCPCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String zqdm, String cplx) {
		// Adds cplx after zqdm and keeps the shared tag "jy_xjlcppzxx".
		JJServices.jj_xjlcpcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, zqdm, cplx, mNetListener,
				EMsgLevel.normal, "jy_xjlcppzxx", version, false, owner, null);
	}

	/**
	 * 信基产品申请
	 * 
	 * @param tzjcjc
	 *            特征及出借期限
	 * @param tzjcjdjc
	 *            特征及冻结期限
	 * @param yxxqz
	 *            有效限期至
	 * @param tslx
	 *            推送类型
	 */
	public void reqXJLCPSQ(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm, String tzjcjc, String tzjcjdjc,
			String yxxqz, String tslx) {
		// tradeMark is sent after the caller's five fields, and the reply shares the
		// "jy_xjlcppzxx" tag.
		JJServices.jj_xjlcpsq(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, tzjcjc, tzjcjdjc,
				yxxqz, tslx, TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jy_xjlcppzxx", version, false, owner, null);
	}

	/**
	 * Sends cpdm after the four stored account values under tag "jj_yyqkcx".
	 */
	public void reqYYQKCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm) {
		JJServices.jj_yyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, mNetListener,
				EMsgLevel.normal, "jj_yyqkcx", version, false, owner, null);
	}

	/**
	 * Forwards cpdm, yyqk, ssje and lx followed by tradeMark under tag "jj_yyqksz".
	 */
	public void reqYYQKSZ(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm, String yyqk, String ssje, String lx) {
		JJServices.jj_yyqksz(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, yyqk, ssje, lx,
				TradeAccounts.tradeMark, mNetListener, EMsgLevel.normal, "jj_yyqksz", version, false, owner, null);
	}

	/**
	 * Takes no business arguments: the request is made only of the stored account values.
	 */
	public void reqYQSYQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		JJServices.jj_yqsycx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, mNetListener,
				EMsgLevel.normal, "jj_yqsycx", version, false, owner, null);
	}

	/**
	 * 信用产品与可返回标识(0:维持担保比例不足平仓，1：签订质押、补仓、还款、申购和赎回)
	 * 
	 * @param cpdm
	 *            产品代码
	 */
	public void reqXYQYQKQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm) {
		// Sends only cpdm; the overload below also sends cplx, and both use tag "jj_xyqyqkcx".
		JJServices.jj_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, mNetListener,
				EMsgLevel.normal, "jj_xyqyqkcx", version, false, owner, null);
	}

	/**
	 * 信用产品与可返回标识
	 * 
	 * @param cpdm
	 *            产品代码
	 * @param cplx
	 *            产品类型
	 */
	public void reqXYQYQKQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm, String cplx) {
		// Same as the overload above with cplx added after cpdm.
		JJServices.jj_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, cplx, mNetListener,
				EMsgLevel.normal, "jj_xyqyqkcx", version, false, owner, null);
	}

	/** 信用品种代码信息 */
	public void reqQYHTNR(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm, int ksxh, int zsl) {
		// ksxh and zsl are ints rather than the short counts used elsewhere and are passed through
		// as given.
		JJServices.jj_qyhtnr(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, ksxh, zsl,
				mNetListener, EMsgLevel.normal, "jj_qyhtnr", version, false, owner, null);
	}

	/** 信用期数查询 */
	public void reqXYQSCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cpdm, String czlx, String xylx, String khbs,
			String khmm) {
		// Unlike the other JJServices calls, the first two account values come from the caller's
		// khbs and khmm rather than TradeAccounts, so the caller decides which account is queried.
		// deptID, jymm and tradeMark still come from TradeAccounts.
		JJServices.jj_xyqscx(khbs, khmm, TradeAccounts.deptID, TradeAccounts.jymm, cpdm, czlx, xylx, TradeAccounts.tradeMark, mNetListener,
				EMsgLevel.normal, "jj_xyqscx", version, false, owner, null);
	}

	/** 港股通港股通--港股分类持仓查询 */
	public void reqGFCXQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, NetTimer timer, int version, String sZQBSLX,
			String sZQBS, String sGDMS, String sCXLX, short wCount, short wOffset) {
		// Pages with wCount and wOffset, and passes the caller's timer through as the last
		// argument, as reqBJHGXXCX does.
		JYServices.jy_GFCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, sZQBSLX, sZQBS, sGDMS, sCXLX, TradeAccounts.deptID,
				TradeAccounts.customerId, wCount, wOffset, mNetListener, EMsgLevel.normal, "jy_gfcx", version, owner, timer);
	}

	/** 转融通未了结合约查询 */
	public void reqZRTWLJHYQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sHYBH,
			short wCount, String poststr) {
		// Paged by wCount and poststr with no offset. Only deptID follows the stored credentials;
		// no customerId is sent.
		JYServices.jy_zrtwljhy(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZQDM, sHYBH, wCount,
				poststr, mNetListener, EMsgLevel.normal, "jy_zrtwljhycx", version, owner, null);

	}

	/** 转融通出借当日委托查询 */
	public void reqZRTCJDRWTQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sHYBH,
			String sCXMS, short wCount, String poststr) {
		// Adds sCXMS after the code and number filters; paging is by wCount and poststr.
		JYServices.jy_zrtcjdrwt(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZQDM, sHYBH, sCXMS,
				wCount, poststr, mNetListener, EMsgLevel.normal, "jy_zrtcjdrwtcx", version, owner, null);

	}

	/** 转融通历史出借委托查询 */
	public void reqZRTLSCJDRWTQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sHYBH,
			String sKSRQ, String sJSRQ, short wCount, String poststr) {
		// Same layout as the lending query above with the sKSRQ to sJSRQ range in place of the
		// mode.
		JYServices.jy_zrtlscjdrwt(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZQDM, sHYBH, sKSRQ,
				sJSRQ, wCount, poststr, mNetListener, EMsgLevel.normal, "jy_zrtlscjdrwtcx", version, owner, null);

	}

	/** 转融通历史出借合约查询 */
	public void reqZRTLSCJHYQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sHYBH,
			String sKSRQ, String sJSRQ, short wCount, String poststr) {
		// Same argument layout as reqZRTLSCJDRWTQuery, calling jy_zrtlscjhy under its own tag.
		JYServices.jy_zrtlscjhy(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZQDM, sHYBH, sKSRQ,
				sJSRQ, wCount, poststr, mNetListener, EMsgLevel.normal, "jy_zrtlscjhycx", version, owner, null);

	}

	/** 转融通出借期限费率查询 */
	public void reqZRTCJQXFLQuery(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, String poststr) {
		// Only the stored credentials, deptID and the wCount/poststr paging are sent.
		JYServices.jy_zrtcjqxflcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, wCount, poststr,
				mNetListener, EMsgLevel.normal, "jy_zrtcjqxflcx", version, owner, null);

	}

	/** 转融通出借同意展期 */
	public void reqZRTCJTYZQ(BaseNetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String req_sZQDM, String req_sHYBH, String req_sHYRQ, String req_sDFZJBH, String req_sTYZQSL, String req_sYWLX,
			String req_sKCRQ, String req_wsTQSHYY, short wCount, String poststr) {
		// Sends no khbslx or zjzh: the caller's sJYSDM and sGDDM lead, then the stored jymm and
		// deptID, then the req_ fields in parameter order.
		JYServices.jy_zrttyzq_1(sJYSDM, sGDDM, TradeAccounts.jymm, TradeAccounts.deptID, req_sZQDM, req_sHYBH, req_sHYRQ, req_sDFZJBH,
				req_sTYZQSL, req_sYWLX, req_sKCRQ, req_wsTQSHYY, mNetListener, EMsgLevel.normal, "jy_zrttyzq", version, owner, null);

	}

	/** 新股申购额度查询jy_XGSGEDCX */
	public void reqXGSGEDQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String code, String offset, String count) {
		// The service receives count before offset, the reverse of this method's parameter order,
		// and both stay strings; two nulls come before code. The reply reuses tag "jy_YZZZCX" from
		// reqYZZZQuery.
		JYServices.jy_XGSGEDCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, null, null, code, count,
				offset, mNetListener, EMsgLevel.normal, "jy_YZZZCX", version, owner, null);

	}

	/**
	 * Tagged "jy_dzhzjcx" like reqDZHZJCX; several ggt_ queries below share that tag, so a
	 * listener keyed on it receives all of them.
	 */
	public void reqHuiZhuanZiJinQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		JYServices.ggt_HZZJ(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, null, null, mNetListener,
				EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * 查询证券组合费结收
	 * 
	 * @param sHBDM
	 *            货币代码
	 * @param sKSRQ
	 *            开始日期
	 * @param sJSRQ
	 *            截止日期
	 */
	public void reqZQZHFJSQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sHBDM, String sKSRQ,
			String sJSRQ, String sCount, String poststr) {
		// sKSRQ and sJSRQ are each sent twice: once after the stored credentials and again after
		// customerId. A fixed "6" comes before sHBDM, and sCount and poststr are strings.
		JYServices.ggt_ZQZHFJSCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, sKSRQ, sJSRQ, null, TradeAccounts.deptID, "6",
				sHBDM, TradeAccounts.customerId, sKSRQ, sJSRQ, sCount, poststr, mNetListener, EMsgLevel.normal,
				"ggt_zhengquanzuhefeijiaoshouchaxun", version, owner, null);
	}

	/**
	 * No caller arguments: the fixed "6" and two nulls follow the stored values.
	 */
	public void reqJiaChaQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		JYServices.ggt_JCCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "6", null, null,
				mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * Sends the fixed "6", a null, then the strDate to endDate range.
	 */
	public void reqHuiLvQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String strDate, String endDate) {
		JYServices.ggt_HLCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "6", null, strDate, endDate,
				mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * Same as reqJiaChaQuery with one null instead of two.
	 */
	public void reqBiaoDeQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		JYServices.ggt_BDCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "6", null, mNetListener,
				EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * The fixed "6" is followed directly by the date range.
	 */
	public void reqEDUQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String statrDate, String endDate) {
		JYServices.ggt_EDCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "6", statrDate, endDate,
				mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * Unlike its neighbours it sends no "6", only two nulls after deptID.
	 */
	public void reqFUZHAIQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		JYServices.ggt_FZCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, null, null, mNetListener,
				EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/**
	 * 港股通对账单查询
	 * 
	 * @param version
	 */
	public void reqDuiZhangDanQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String kssj, String jssj,
			String sCount, String poststr, String sQryFlag) {
		// A fixed "0" sits between the date range and the paging values; sQryFlag is forwarded
		// after poststr.
		JYServices.ggt_DZDCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, kssj, jssj, "0", sCount,
				poststr, sQryFlag, mNetListener, EMsgLevel.normal, "ggt_duizhangdan", version, owner, null);
	}

	/**
	 * Same layout as reqDuiZhangDanQuery but calls ggt_JGDCX under tag "ggt_jiaogedan".
	 */
	public void reqJiaoGeDanQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String kssj, String jssj, String sCount,
			String poststr, String sQryFlag) {
		JYServices.ggt_JGDCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, kssj, jssj, "0", sCount,
				poststr, sQryFlag, mNetListener, EMsgLevel.normal, "ggt_jiaogedan", version, owner, null);
	}

	/**
	 * 港股通新股申购---通知信息文件查询
	 * 
	 * @param version
	 */
	public void reqTongZhiXinXiWenJianQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String kssj, String jssj) {
		// Two empty strings follow the date range, and the reply tag is "ggt_tongzhixinxi".
		JYServices.ggt_TZXXWJCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, kssj, jssj, "", "",
				mNetListener, EMsgLevel.normal, "ggt_tongzhixinxi", version, owner, null);
	}

	/**
	 * 港股通未交收明细查询
	 * 
	 * @param version
	 */
	public void reqWeiJiaoShouMingXiQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sZQDM, String sCount, String poststr, String sQryFlag) {
		// Sends the fixed "6" before sGDDM and reuses the tag "ggt_duizhangdan" of the statement
		// query.
		JYServices.ggt_WJSMXCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "6", sGDDM, sZQDM, sCount,
				poststr, sQryFlag, mNetListener, EMsgLevel.normal, "ggt_duizhangdan", version, owner, null);
	}

	/**
	 * A date range plus poststr with no count; the reply is also tagged "ggt_duizhangdan".
	 */
	public void reqJiaoYiRiLiQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sKSRQ, String sJSRQ,
			String poststr) {
		JYServices.ggt_JYRLCX(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sKSRQ, sJSRQ, poststr,
				mNetListener, EMsgLevel.normal, "ggt_duizhangdan", version, owner, null);
	}

	/** 沪港通登记业务信息查询 */
	public void reqHGTZQDJYWXXCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sFWLX, String sQSRQ, String sJSRQ,
			String sJYSDM) {
		// The dates come first after deptID, with sFWLX and sJYSDM placed between null slots; the
		// tag is "jy_dzhzjcx".
		JYServices.jy_zqdjywxxcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sQSRQ, sJSRQ, null,
				sFWLX, null, sJYSDM, null, null, mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/** 沪港通投资者行为申报 */
	public void reqHGTXingWeiShenBao(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sGGYWLX, String sGGSBYW,
			String sZQDM, String sGSXWDM, String sJYZH, String sSBSL, String sJGBM) {
		// Forwards the seven caller values in parameter order after the stored credentials.
		JYServices.jy_xingweishenbao(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sGGYWLX, sGGSBYW,
				sZQDM, sGSXWDM, sJYZH, sSBSL, sJGBM, mNetListener, EMsgLevel.normal, "jy_dzhzjcx", version, false, owner, null);
	}

	/** 沪港通网络投票业务申报 */
	public void reqHGTTouPiaoShenBao(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sGGBH,
			String sYABH, String sISINBH, String sZCPS, String sFDPS, String sQQPS, String sJYZH, String sJGBM,
			String sCCZS) {
		// Argument order differs from the parameter order: sJYZH is sent right after sYABH and
		// before sISINBH.
		JYServices.jy_toupiaoshenbao(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZQDM, sGGBH,
				sYABH, sJYZH, sISINBH, sZCPS, sFDPS, sQQPS, sJGBM, sCCZS, mNetListener, EMsgLevel.normal,
				"jy_dzhzjcx", version, false, owner, null);
	}

	/** 沪港通客户协议情况查询 */
	public void reqHGTKeHuXieYi(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sKHDM, String sXYLX,
			String sDJYCXT, String sSCBK, String sJYZH) {
		// Adds TradeAccounts.khh, a second copy of zjzh and the device IMEI from AndroidSystemInfo
		// alongside the caller's values.
		JYServices.jy_hgt_kehuxieyichaxun(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.khh, sXYLX, sDJYCXT, TradeAccounts.zjzh, sSCBK, sJYZH, AndroidSystemInfo.IMEI, mNetListener, EMsgLevel.normal,
				"jy_dzhzjcx", version, false, owner, null);
	}

	/** 风险产品结果查询 */
	public void reqFXCPJGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZDLX, String sSTBM) {
		// TradeAccounts.khh fills the slot after sSTBM, followed by a null.
		JYServices.jy_tyzh_fxcpjgcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZDLX, sSTBM,
				TradeAccounts.khh, null, mNetListener, EMsgLevel.normal, "zhfxcpcx", version, false, owner, null);
	}

	/** 风险产品结果查询 */
	public void reqRZRQFXCPJGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZDLX, String sSTBM) {
		// Credit-account counterpart: every account value comes from RzrqAccounts, with xyzjzh in
		// the account slot and customerId where the normal version uses khh. The tag "zhfxcpcx" is
		// the same for both.
		JYServices.jy_tyzh_fxcpjgcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, sZDLX, sSTBM,
				RzrqAccounts.customerId, null, mNetListener, EMsgLevel.normal, "zhfxcpcx", version, false, owner, null);
	}

	/** 风险产品试题查询 */
	public void reqFXCPST(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sTMLB, String sSTBM, String sFXTPLX) {
		// Forwards sTMLB, sSTBM and sFXTPLX; shares the "zhfxcpcx" tag with the other risk calls.
		JYServices.jy_tyzh_hqfxcpst(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sTMLB, sSTBM,
				sFXTPLX, mNetListener, EMsgLevel.normal, "zhfxcpcx", version, false, owner, null);
	}

	/** 风险产品答题 */
	public void reqFXCPDT(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZDLX, short wRsNum, String[] pBPPData1,
			String[] pBPPData2, String[] pBPPData3, String[] pBPPData4) {
		// wRsNum is forwarded as the record count for the four pBPPData arrays without checking
		// their lengths; khh and a null come before it.
		JYServices.jy_tyzh_fxcpdt(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, sZDLX, TradeAccounts.khh,
				null, wRsNum, pBPPData1, pBPPData2, pBPPData3, pBPPData4, mNetListener, EMsgLevel.normal, "zhfxcpcx", version, false, owner,
				null);

	}

	// ============================== 交易（资金、协议、回购、登记过户）请求 ==============================

	/** 多账户资金调拨流水查询 */
	public void reqDZHZJDBLSCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String qsrq, String zzrq) {
		// Sends zjzh twice and no khbslx or jymm; the date range qsrq to zzrq follows deptID.
		JYServices.jy_dzhzjdblscx(TradeAccounts.zjzh, TradeAccounts.zjzh, TradeAccounts.deptID, qsrq, zzrq, mNetListener,
				EMsgLevel.normal, "jy_dzhzjdblscx", version, false, owner, null);
	}

	/** 标准券汇总查询 */
	public void reqBZQHZCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short count, String poststr) {
		// Three empty filters and a fixed "1" come before the count; poststr continues the paging.
		JYServices.jy_bzqhzcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, "", "", "", "1",
				count, poststr, mNetListener, EMsgLevel.normal, "jy_bzqhzcx", version, owner, null);
	}

	/** 未到期质押回购查询 */
	public void reqWDQHGCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short count, String poststr) {
		// zjzh is sent again after deptID, followed by six empty filters and the count/poststr
		// paging.
		JYServices.jy_wdqhgcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, TradeAccounts.zjzh,
				"", "", "", "", "", "", count, poststr, mNetListener, EMsgLevel.normal, "jy_wdqhgcx", version, owner, null);
	}

	/** 获取短信口令（手机密令绑定/解绑）；kllx 口令类型 */
	public void reqHQDXKL(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String kllx) {
		// The fixed "0" follows kllx.
		JYServices.jy_hqdxkl(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID, kllx, "0",
				mNetListener, EMsgLevel.normal, "jy_hqdxkl", version, owner, null);
	}

	/** 某类协议的签约情况查询（xylx 协议类型） */
	public void reqXYQYQKCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String xylx) {
		// Count and offset are fixed at zero, and false comes before version. The tag "jj_xyqscx"
		// is the same as that of reqXYQSCX.
		JYServices.jy_xyqyqkcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.deptID, TradeAccounts.jymm, xylx, (short) 0,
				(short) 0, mNetListener, EMsgLevel.normal, "jj_xyqscx", false, version, owner, null);
	}

	/** 登记过户合约查询：cxlb 0 待过户、1 已签、2 已过户、5 结算 */
	public void reqYDGHHYCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String cxlb) {
		// Builds the message object directly instead of through a service helper.
		// ConnectionInfo.newConnectionInfoSockePost(8, false) supplies the connection details, and
		// the second constructor argument is null.
		JJYDGHHYCXMsg msg = new JJYDGHHYCXMsg(owner, null, ConnectionInfo.newConnectionInfoSockePost(8, false),
				EMsgLevel.normal, "jj_ydghhycx", version);
		// The request fields are copied from TradeAccounts now, so the message carries the account
		// values as they stand at this call.
		msg.req_khbslx = TradeAccounts.khbslx;
		msg.req_khbs = TradeAccounts.zjzh;
		msg.req_yybdm = TradeAccounts.deptID;
		msg.req_jymm = TradeAccounts.jymm;
		msg.req_cxlb = cxlb;
		// req_zqdm is set to an empty string rather than left unset.
		msg.req_zqdm = "";
		// Listener and fields are set before the message is queued, so it is complete when the
		// queue receives it.
		msg.setListener(mNetListener);
		// Hands the message to the foreground queue of the shared queues; nothing is returned to
		// the caller.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	}

	/** 登记过户配债信息查询 */
	public void reqYDGHPZXXCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version) {
		// Same direct construction as reqYDGHHYCX, with tag "jj_ydghpzxxcx" and no cxlb field.
		JJYDGHPZXXCXMsg msg = new JJYDGHPZXXCXMsg(owner, null, ConnectionInfo.newConnectionInfoSockePost(8, false),
				EMsgLevel.normal, "jj_ydghpzxxcx", version);
		msg.req_khbslx = TradeAccounts.khbslx;
		msg.req_khbs = TradeAccounts.zjzh;
		msg.req_yybdm = TradeAccounts.deptID;
		msg.req_jymm = TradeAccounts.jymm;
		msg.req_zqdm = "";
		// Listener is attached before queuing, as in reqYDGHHYCX.
		msg.setListener(mNetListener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	}

	/** 登记过户标的证券查询 */
	public void reqYDGHBDZQCX(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, short wOffset) {
		// Three empty filters precede wCount and wOffset, and false precedes the owner.
		JYServices.jy_bdzqcx(TradeAccounts.khbslx, TradeAccounts.zjzh, TradeAccounts.jymm, TradeAccounts.deptID,
				TradeAccounts.customerId, "", "", "", wCount, wOffset, mNetListener, EMsgLevel.normal, "jy_bdzqcx", version, false,
				owner, null);
	}

	// ==================================================================================
	// 转融通（ZRT）请求：出借（ZRTCJ）用普通账户 TradeAccounts，借入（ZRTJR）用信用账户 RzrqAccounts
	// ==================================================================================

	/** 转融通借入用的信用客户号；登录应答没有客户号时用信用资金账号 */
	private static String zrtjrKhh() {
		// Returns xykhh unless it is null or empty, in which case xyzjzh is used; for example, a
		// null xykhh gives xyzjzh, while a non-empty xykhh is returned as is. It is evaluated on
		// every call, so later changes to RzrqAccounts are picked up.
		return RzrqAccounts.xykhh == null || RzrqAccounts.xykhh.length() == 0 ? RzrqAccounts.xyzjzh : RzrqAccounts.xykhh;
	}

	/**
	 * 转融通出借可出借数量查询（版本 3 起发送借入期限、开始日期、业务类型、合约编号）
	 *
	 * @param sJRQX 期限（天）
	 */
	public void reqZRTCJKMMGS(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sZQDM, String sMMLB, String sJRQX, String sKSRQ, String sYWLX, String sHYBH) {
		// Lending-side query: the account values come from TradeAccounts, and a fixed "0" plus two
		// empty strings fill the slots after sMMLB. The tag ends in _zrtcj, keeping it apart from
		// the borrowing query, which calls the same jy_kmmgs_zrt.
		JYServices.jy_kmmgs_zrt(sJYSDM, sGDDM, TradeAccounts.zjzh, sZQDM, "", TradeAccounts.deptID, TradeAccounts.customerId,
				TradeAccounts.jymm, sMMLB, "0", "", sJRQX, sKSRQ, sYWLX, sHYBH, mNetListener, EMsgLevel.normal, "jy_kmmgs_zrtcj",
				version, owner, null);
	}

	/**
	 * 转融通出借委托（出借申报等，版本 5 起发送开始日期、业务类型、合约编号）
	 *
	 * @param sEndDate 到期日期
	 */
	public void reqZRTCJWTQR(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sMMLB, String sZQDM, String sWTGS, String sWTJG, String sEndDate, String sKSRQ, String sYWLX, String sHYBH) {
		// Lending order through jy_wtqr_zrt with TradeAccounts credentials and tradeMark. The
		// borrowing counterpart reqZRTJRWTQR calls the same service with RzrqAccounts values and a
		// _zrtjr tag.
		JYServices.jy_wtqr_zrt(sJYSDM, sGDDM, TradeAccounts.jymm, sMMLB, sZQDM, sWTGS, sWTJG, "", TradeAccounts.tradeMark,
				TradeAccounts.deptID, TradeAccounts.customerId, "", "", sEndDate, sKSRQ, sYWLX, sHYBH, mNetListener,
				EMsgLevel.normal, "jy_wtqr_zrtcj", version, owner, null);
	}

	/**
	 * 转融通出借委托撤单（版本 2 起发送委托日期）：各数组一一对应
	 *
	 * @param sWTBHs 委托编号
	 */
	public void reqZRTCJWTCD(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String[] sWTBHs, String[] sJYSDMs, String[] sWTRQs) {
		// Two counts are derived separately: sWTBHs.length for the order numbers and sWTRQs.length
		// for the dates, so two orders with two dates send 2 and 2. Both arrays must be non-null
		// because their lengths are read.
		JYServices.jy_wtcdnew_zrt("2", sJYSDM, sGDDM, TradeAccounts.jymm, TradeAccounts.tradeMark, TradeAccounts.deptID,
				TradeAccounts.customerId, "0", (short) sWTBHs.length, sWTBHs, sJYSDMs, "", (short) sWTRQs.length, sWTRQs,
				mNetListener, EMsgLevel.normal, "jy_wtcdnew_zrtcj", version, owner, null);
	}

	/** 转融通借入可借数量查询（信用账户，版本 3 起发送 ZRT 字段） */
	public void reqZRTJRKMMGS(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sZQDM, String sMMLB, String sWTJG, String sJRQX, String sKSRQ, String sYWLX, String sHYBH) {
		// Borrowing counterpart of reqZRTCJKMMGS: credit values come from RzrqAccounts and the
		// customer number from zrtjrKhh(). The caller's sWTJG is sent where the lending query
		// sends an empty string.
		JYServices.jy_kmmgs_zrt(sJYSDM, sGDDM, RzrqAccounts.xyzjzh, sZQDM, "", RzrqAccounts.deptID, zrtjrKhh(), RzrqAccounts.jymm,
				sMMLB, "0", sWTJG, sJRQX, sKSRQ, sYWLX, sHYBH, mNetListener, EMsgLevel.normal, "jy_kmmgs_zrtjr", version, owner,
				null);
	}

	/** 转融通借入委托（借入申请、约定融资融券买卖、还款还券、展期、提前归还，信用账户） */
	public void reqZRTJRWTQR(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String sMMLB, String sZQDM, String sWTGS, String sWTJG, String sEndDate, String sKSRQ, String sYWLX, String sHYBH) {
		// Same argument layout as reqZRTCJWTQR with RzrqAccounts jymm, tradeMark and deptID and
		// the customer number from zrtjrKhh().
		JYServices.jy_wtqr_zrt(sJYSDM, sGDDM, RzrqAccounts.jymm, sMMLB, sZQDM, sWTGS, sWTJG, "", RzrqAccounts.tradeMark,
				RzrqAccounts.deptID, zrtjrKhh(), "", "", sEndDate, sKSRQ, sYWLX, sHYBH, mNetListener, EMsgLevel.normal,
				"jy_wtqr_zrtjr", version, owner, null);
	}

	/** 转融通约定借入委托撤单（信用账户，版本 2 起发送委托日期） */
	public void reqZRTJRWTCD(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String[] sWTBHs, String[] sJYSDMs, String[] sWTRQs) {
		// Counts are derived from sWTBHs.length and sWTRQs.length exactly as in reqZRTCJWTCD; only
		// the account source and the tag differ.
		JYServices.jy_wtcdnew_zrt("2", sJYSDM, sGDDM, RzrqAccounts.jymm, RzrqAccounts.tradeMark, RzrqAccounts.deptID, zrtjrKhh(),
				"0", (short) sWTBHs.length, sWTBHs, sJYSDMs, "", (short) sWTRQs.length, sWTRQs, mNetListener, EMsgLevel.normal,
				"jy_wtcdnew_zrtjr", version, owner, null);
	}

	/**
	 * 转融通借入当日委托查询
	 *
	 * @param sCXMS 查询模式："1" 只查可撤单的委托
	 */
	public void reqZRTJRDRWTQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sZQDM, String sWTBH,
			String sCXMS, short wCount, String poststr) {
		// Built from RzrqAccounts values with xyzjzh as the account; paging is by wCount and
		// poststr.
		JYServices.jy_jrdrwtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, sZQDM, sWTBH, sCXMS,
				wCount, poststr, mNetListener, EMsgLevel.normal, "jy_jrdrwtcx", version, owner, null);
	}

	/**
	 * 转融通约定借入合约查询
	 *
	 * @param sHYZT 合约状态（0 未了结、1 已了结、2 逾期，空为全部）
	 * @param sHYFX 合约方向（1 融资、2 融券，空为全部）
	 */
	public void reqZRTYDJRHYQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sHYZT, String sHYFX,
			String sKSRQ, String sJSRQ, String sZQDM, short wCount, String poststr) {
		// Forwards the status, direction, date range and code filters after the credit-account
		// values.
		JYServices.jy_ydjrhycx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, sHYZT, sHYFX, sKSRQ,
				sJSRQ, sZQDM, wCount, poststr, mNetListener, EMsgLevel.normal, "jy_ydjrhycx", version, owner, null);
	}

	/** 转融通专用头寸资金查询 */
	public void reqZRTZYTCZJQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, String poststr) {
		// Sends zrtjrKhh() after deptID, unlike reqZRTZYTCCCQuery below, which sends no customer
		// number.
		JYServices.jy_zytczjcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, zrtjrKhh(), wCount,
				poststr, mNetListener, EMsgLevel.normal, "jy_zytczjcx", version, owner, null);
	}

	/** 转融通专用头寸持仓查询 */
	public void reqZRTZYTCCCQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sZQDM,
			short wCount, String poststr) {
		// Credit-account values plus sJYSDM, sZQDM and the wCount/poststr paging.
		JYServices.jy_zytccccx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, sJYSDM, sZQDM, wCount,
				poststr, mNetListener, EMsgLevel.normal, "jy_zytccccx", version, owner, null);
	}

	/**
	 * 转融通合约偿还明细查询
	 *
	 * @param sRZRQFX 融资融券方向（1 融资、2 融券，空为全部）
	 */
	public void reqZRTHYCHMXQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sZQDM,
			String sRZRQFX, String sKSRQ, String sJSRQ, String sHYBH, short wCount, String poststr) {
		// Forwards the filters in parameter order after the credit-account values.
		JYServices.jy_hychmxcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, sJYSDM, sZQDM, sRZRQFX,
				sKSRQ, sJSRQ, sHYBH, wCount, poststr, mNetListener, EMsgLevel.normal, "jy_hychmxcx", version, owner, null);
	}

	/**
	 * 转融通借入（信用账户）当日委托查询
	 *
	 * @param sCDMS 撤单模式："1" 只查可撤单的委托
	 */
	public void reqZRTJRWeiTuoQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sCDMS, short wCount,
			short wOffset, String sPoststr, String sQryflag) {
		// Credit-account version of reqWeiTuoQuery: sQueryType and sProType go as empty strings.
		// The tag "jy_drwtcx_zrtjr" keeps the reply apart from the normal account's order replies.
		JYServices.jy_drwtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "Z", null, null, "2", sCDMS,
				RzrqAccounts.deptID, zrtjrKhh(), "", wCount, wOffset, sPoststr, sQryflag, "", mNetListener, EMsgQueueType.foreground,
				EMsgLevel.normal, "jy_drwtcx_zrtjr", version, owner, null);
	}

	/** 转融通借入（信用账户）历史委托查询 */
	public void reqZRTJRWeiTuoHisQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate,
			String endDate, short wCount, short wOffset, String sPoststr, String sQryflag) {
		// Mirrors reqWeiTuoHisQuery with RzrqAccounts values, zrtjrKhh() and empty strings for
		// sQueryType and sProType.
		JYServices.jy_lswtcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "2", null, null, null, beginDate, endDate,
				null, RzrqAccounts.deptID, zrtjrKhh(), wCount, wOffset, "", sPoststr, sQryflag, "", mNetListener, EMsgLevel.normal,
				"jy_lswtcx_zrtjr", version, owner, null);
	}

	/** 转融通借入（信用账户）当日成交查询 */
	public void reqZRTJRChengJiaoQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, short wCount, short wOffset,
			String sPoststr, String sQryflag) {
		// Mirrors reqChengJiaoQuery with RzrqAccounts values, zrtjrKhh() and empty query and
		// product types.
		JYServices.jy_drcjcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, null, null, null, "2", RzrqAccounts.deptID,
				zrtjrKhh(), "", wCount, wOffset, sPoststr, sQryflag, "", mNetListener, EMsgQueueType.foreground, EMsgLevel.normal,
				"jy_drcjcx_zrtjr", version, owner, null);
	}

	/** 转融通借入（信用账户）历史成交查询 */
	public void reqZRTJRChengJiaoHisQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String beginDate,
			String endDate, short wCount, short wOffset, String sPoststr, String sQryflag) {
		// Mirrors reqChengJiaoHisQuery for the credit account under tag "jy_lscjcx_zrtjr".
		JYServices.jy_lscjcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, "2", null, null, null, beginDate, endDate,
				null, RzrqAccounts.deptID, zrtjrKhh(), wCount, wOffset, "", sPoststr, sQryflag, "", mNetListener, EMsgLevel.normal,
				"jy_lscjcx_zrtjr", version, owner, null);
	}

	/**
	 * 转融通借入（信用账户）委托撤单（批量）
	 *
	 * @param CDBS 撤单标识：0 所选、3 全部
	 */
	public void reqZRTJRXYWTCD(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sJYSDM, String sGDDM,
			String CDBS, String[] pData, String[] jysdms) {
		// Calls the same jy_wtcdnew as req_JYWTCDNEW but with credit-account values; the count is
		// again pData.length cast to short, so pData must be non-null.
		JYServices.jy_wtcdnew("2", sJYSDM, sGDDM, RzrqAccounts.jymm, RzrqAccounts.tradeMark, RzrqAccounts.deptID, zrtjrKhh(), CDBS,
				(short) pData.length, pData, jysdms, mNetListener, EMsgLevel.normal, "jy_wtcdnew_zrtjr", version, owner, null);
	}

	/** 转融通借入（信用账户）资产负债查询，sBZ 为空时查全部币种 */
	public void reqZRTJRZCFZQuery(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sBZ) {
		// Credit-account values and zrtjrKhh() precede sBZ, and false precedes the owner.
		JYServices.jy_zcfzcx(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, zrtjrKhh(), sBZ,
				mNetListener, EMsgLevel.normal, "jy_zcfzcx_zrtjr", version, false, owner, null);
	}

	/** 转融通约定直接还款（版本 1 起发送业务类型和合约编号） */
	public void reqZRTJRZJHK(ANetReceiveListener mNetListener, INetMsgOwner owner, int version, String sBZ, String sHKJE, String sYWLX,
			String sHYBH) {
		// An empty string comes before sBZ and another after sHKJE, and tradeMark precedes sYWLX
		// and sHYBH.
		JYServices.jy_zjhk_1(RzrqAccounts.khbslx, RzrqAccounts.xyzjzh, RzrqAccounts.jymm, RzrqAccounts.deptID, zrtjrKhh(), "", sBZ,
				sHKJE, "", RzrqAccounts.tradeMark, sYWLX, sHYBH, mNetListener, EMsgLevel.normal, "jy_zjhk_zrtjr", version, false,
				owner, null);
	}
	// ============================== 转融通（ZRT）请求结束 ==============================
}
