package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * K线: 单只证券的K线数据(不带盘口, 如多股同列的K线小图)。
 */
public class HQKXMsg extends ANetMsg {

	/** 命令字: 取K线 */
	public static final short HQ_KX = 0x25;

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
	/** K线起始日期, 0表示取到最新 */
	public int req_dwKXDate;
	/** K线类型(日、周、月、分钟) */
	public short req_wKXType;
	/** K线根数 */
	public short req_KXCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 证券代码, 证券名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘 */
	public int resp_nZrsp;
	/** K线条数 */
	public short resp_wKXDataCount;
	/** 时间, 昨收, 开盘, 最高, 最低, 收盘 */
	public int[] resp_dwTime_s, resp_nYClose_s, resp_nOpen_s, resp_nZgcj_s, resp_nZdcj_s, resp_nClose_s;
	/** 涨跌幅, 成交金额, 成交数手, 换手率, 市盈率 */
	public int[] resp_nZdf_s, resp_nCjje_s, resp_nCjss_s, resp_nHsl_s, resp_nSyl_s;
	/** 均线1-3, 指标1-3 */
	public int[] resp_nMA1_s, resp_nMA2_s, resp_nMA3_s, resp_nTech1_s, resp_nTech2_s, resp_nTech3_s;
	/** 信息公告 */
	public String[] resp_wsXxgg_s;
	/** 换手 */
	public int[] resp_nHsj_s;
	/** 标志 */
	public byte[] resp_bFlag_s;
	/** 涨跌 */
	public int[] resp_nZd_s;

	/**
	 * Reads the static req_wMarketID: market 33 (HK) gives main function 40, any other market 1.
	 */
	public HQKXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(HQKXMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_KX, cmdVersion, true, false);
	}
}
