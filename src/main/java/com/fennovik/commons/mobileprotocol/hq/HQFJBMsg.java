package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 分价表: 单只证券当日按成交价汇总的成交量(每个价位的总量、外盘、内盘)。
 */
public class HQFJBMsg extends ANetMsg {

	/** 命令字: 取分价表 */
	public static final short HQ_FJB = 0x23;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/**
	 * 市场ID. Static like HQFSZHMsg.req_wMarketID: the constructor reads it, so it must be set
	 * before the message is built (market 33 gives main function 40, any other market 1).
	 */
	public static short req_wMarketID;
	/** 本请求的市场ID（建消息时的 req_wMarketID）：发送线程编码时静态字段可能已被下一个请求改写 */
	public final short wMarketID = req_wMarketID;
	/** 证券代码 */
	public String req_pszCode;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 证券代码, 证券名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘, 最新 */
	public int resp_nZrsp, resp_nZjcj;
	/** 价位个数 */
	public short resp_wCount;
	/** 价格, 成交数手, 外盘, 内盘 */
	public int[] resp_nJg_s, resp_nCjss_s, resp_nWb_s, resp_nWc_s;

	/**
	 * Reads the static req_wMarketID: market 33 (HK) gives main function 40, any other market 1.
	 */
	public HQFJBMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(HQFJBMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_FJB, cmdVersion, true, false);
	}
}
