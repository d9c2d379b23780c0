package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 行情数据: 单只证券的实时行情快照及买卖盘口(档数 + 各档价量)。
 */
public class HQDATAMsg extends ANetMsg {

	/** 命令字: 行情数据 */
	public static final short HQ_DATA = 0x20;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 证券代码 */
	public String req_pszCode;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 证券代码, 证券名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨收, 今开, 最高, 最低, 最新 */
	public int resp_nZrsp, resp_nJrkp, resp_nZgcj, resp_nZdcj, resp_nZjcj;
	/** 涨跌, 涨跌幅, 成交数手, 成交金额 */
	public int resp_nZd, resp_nZdf, resp_nCjss, resp_nCjje;
	/** 换手率, 市盈率, 外盘, 内盘 */
	public int resp_nHsl, resp_nSyl, resp_nWb, resp_nWc;
	/** 涨停价, 跌停价 */
	public int resp_nLimUp, resp_nLimDown;
	/** 停牌标志 */
	public byte resp_bSuspended;
	/** 盘口档数 */
	public short resp_wCount;
	/** 买价, 买量, 卖价, 卖量 (第 i 档) */
	public int[] resp_nBjg_s, resp_nBsl_s, resp_nSjg_s, resp_nSsl_s;

	public HQDATAMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_DATA, cmdVersion, true, false);
	}
}
