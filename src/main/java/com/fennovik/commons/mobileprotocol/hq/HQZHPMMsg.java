package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 综合排名: 一次取某市场、类别的各个榜单前 N 名。
 * <p>
 * The reply is one counted list; each record names its list in resp_bPmlx_s:
 * 0 涨幅榜, 1 跌幅榜, 2 振幅榜, 3 五分钟涨幅榜, 4 五分钟跌幅榜, 5 量比榜, 6 委比前列, 7 委比后列,
 * 8 成交金额榜. resp_nValue_s holds the value the list is ranked on (KFloat).
 */
public class HQZHPMMsg extends ANetMsg {

	/** 命令字: 综合排名 */
	public static final short HQ_ZHPM = 0x2f;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 类别 */
	public short req_wType;
	/** 每个榜单的个数 */
	public short req_wCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数(所有榜单合计) */
	public short resp_wCount;
	/** 榜单类型 */
	public byte[] resp_bPmlx_s;
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 证券代码, 证券名称 */
	public String[] resp_pszCode_s, resp_pszName_s;
	/** 最新价, 排名值 */
	public int[] resp_nZjcj_s, resp_nValue_s;

	public HQZHPMMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_ZHPM, cmdVersion, true, false);
	}
}
