package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 期货分笔成交: 期货合约的逐笔成交明细(含仓差与成交性质)。
 */
public class HQQHFBMsg extends ANetMsg {

	/** 命令字: 取期货分笔成交 */
	public static final short HQ_QHFB = 0x2b;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID. Static like HQQHFSZHMsg.req_wMarketID, shared by every instance. */
	public static short req_wMarketID;
	/** 合约代码 */
	public String req_pszCode;
	/** 起始位置, -1表示取最新的若干笔 */
	public short req_wFrom;
	/** 请求笔数 */
	public short req_wCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 合约代码, 合约名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘, 最新 */
	public int resp_nZrsp, resp_nZjcj;
	/** 分笔成交条数 */
	public short resp_wCount;
	/** 分笔成交时间 */
	public int[] resp_dwFBTime_s;
	/** 分笔类别(买盘/卖盘) */
	public byte[] resp_bFBCjlb_s;
	/** 分笔成交价, 分笔成交数, 分笔仓差 */
	public int[] resp_nFBZjcj_s, resp_nFBCjss_s, resp_nFBCc_s;
	/** 成交性质 */
	public byte[] resp_bCjxz_s;

	public HQQHFBMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_QHFB, cmdVersion, true, false);
	}
}
