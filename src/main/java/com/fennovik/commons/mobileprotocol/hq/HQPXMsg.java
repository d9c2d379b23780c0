package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 行情排序: 按市场、类别(或板块)分页取排序后的行情列表(排名、股转、港股通等列表)。
 */
public class HQPXMsg extends ANetMsg {

	/** 命令字: 行情排序 */
	public static final short HQ_PX = 0x29;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID */
	public short req_wMarketID;
	/** 类别 */
	public short req_wType;
	/** 排序字段 */
	public byte req_bSort;
	/** 排序方向 */
	public byte req_bDirect;
	/** 起始位置 */
	public short req_wFrom;
	/** 请求个数 */
	public short req_wCount;
	/** 板块代码, 空串表示不按板块 */
	public String req_pszBKCode;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 返回记录数 */
	public short resp_wCount;
	/** 市场ID, 类别 */
	public short[] resp_wMarketID_s, resp_wType_s;
	/** 证券代码, 证券名称 */
	public String[] resp_pszCode_s, resp_pszName_s;
	/** 昨收, 今开, 最高, 最低, 最新 */
	public int[] resp_nZrsp_s, resp_nJrkp_s, resp_nZgcj_s, resp_nZdcj_s, resp_nZjcj_s;
	/** 涨跌, 涨跌幅, 振幅 */
	public int[] resp_nZd_s, resp_nZdf_s, resp_nZf_s;
	/** 成交数手, 成交金额, 换手 */
	public int[] resp_nCjss_s, resp_nCjje_s, resp_nHsj_s;
	/** 换手率, 市盈率, 量比 */
	public int[] resp_nHsl_s, resp_nSyl_s, resp_nLb_s;
	/** 买价, 卖价 */
	public int[] resp_nBP_s, resp_nSP_s;
	/** 停牌标志 */
	public byte[] resp_bSuspended_s;
	/** 符合条件的总记录数 */
	public short resp_wTotalCount;

	/** Main function number 1. */
	public HQPXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_PX, cmdVersion, true, false);
	}

	/** The caller picks the main function number (40 for the HK market 33). */
	public HQPXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, short Mfunction, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				Mfunction, HQ_PX, cmdVersion, true, false);
	}
}
