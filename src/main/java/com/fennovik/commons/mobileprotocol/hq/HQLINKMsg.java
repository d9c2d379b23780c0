/*
 * Declares the request (market and code) and the per-record reply arrays for the linked-security
 * quote command 0x27; HQLINKMsgCoder fills the arrays, each of length resp_wCount when that count
 * is positive.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 关联行情: 取与某证券关联的证券(行情回包的 LinkFlag 所指, 如A股/H股、正股/转债)及其行情。
 */
public class HQLINKMsg extends ANetMsg {

	/** 命令字: 关联行情 */
	public static final short HQ_LINK = 0x27;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 证券代码 */
	public String req_pszCode;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数 */
	public short resp_wCount;
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 证券代码, 证券名称 */
	public String[] resp_pszCode_s, resp_pszName_s;
	/** 昨收, 最新, 涨跌, 涨跌幅 */
	public int[] resp_nZrsp_s, resp_nZjcj_s, resp_nZd_s, resp_nZdf_s;

	public HQLINKMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		// The main function number is fixed at 1: unlike HQFSMsg or HQKXMsg, the market does not
		// choose it, and req_wMarketID is a per-instance field rather than static.
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_LINK, cmdVersion, true, false);
	}
}
