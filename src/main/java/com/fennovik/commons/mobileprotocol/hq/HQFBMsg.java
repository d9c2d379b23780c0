package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 分笔成交: 单只证券的逐笔成交明细(个股详情的明细页)。
 */
public class HQFBMsg extends ANetMsg {

	/** 命令字: 取分笔成交 */
	public static final short HQ_FB = 0x22;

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
	/** 起始位置, -1表示取最新的若干笔 */
	public short req_wFrom;
	/** 请求笔数 */
	public short req_wCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 证券代码, 证券名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘, 最新 */
	public int resp_nZrsp, resp_nZjcj;
	/** 分笔成交条数 */
	public short resp_wCount;
	/** 分笔成交时间 */
	public int[] resp_dwFBTime_s;
	/** 分笔类别(买盘/卖盘) */
	public byte[] resp_bFBCjlb_s;
	/** 分笔成交价, 分笔成交数 */
	public int[] resp_nFBZjcj_s, resp_nFBCjss_s;

	/**
	 * Reads the static req_wMarketID: market 33 (HK) gives main function 40, any other market 1.
	 */
	public HQFBMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(HQFBMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_FB, cmdVersion, true, false);
	}
}
