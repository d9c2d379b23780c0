package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * K线综合: 个股详情K线页所需的行情、五档、分笔与K线数据(股票版的 HQQHKXZHMsg)。
 */
public class HQKXZHMsg extends ANetMsg {

	/** 命令字: 取K线综合 */
	public static final short HQ_KXZH = 0x26;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/**
	 * 市场ID. Static like HQFSZHMsg.req_wMarketID: the constructor reads it, so it must be set
	 * before the message is built (market 33 gives main function 40, any other market 1).
	 */
	public static short req_wMarketID;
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
	/** 昨日收盘, 最后时间, 今日开盘, 最高, 最低, 最新, 最高量, 换手 */
	public int resp_nZrsp, resp_nZhsj, resp_nJrkp, resp_nZgcj, resp_nZdcj, resp_nZjcj, resp_nMaxVol, resp_nHsj;
	/** 涨跌, 涨跌幅, 振幅, 成交数手, 成交金额 */
	public int resp_nZd, resp_nZdf, resp_nZf, resp_nCjss, resp_nCjje;
	/** 外盘, 内盘, 量比, 委买报价, 委卖报价, 涨停价, 跌停价 */
	public int resp_nWb, resp_nWc, resp_nLb, resp_nBuyp, resp_nSelp, resp_nLimUp, resp_nLimDown;
	/** LinkerFlag */
	public String resp_sLinkFlag;
	/** 停牌标志 */
	public byte resp_bSuspended;
	/** 最高价, 最低价 */
	public int resp_nMaxPrice, resp_nMinPrice;

	/** 五档条数 */
	public short resp_wMMFADataCount;
	/** 买价, 买量, 卖价, 卖量 */
	public int[] resp_nBjg_s, resp_nBsl_s, resp_nSjg_s, resp_nSsl_s;

	/** 分笔成交条数 */
	public short resp_wFBDataCount;
	/** 分笔时间 */
	public int[] resp_dwFBTime_s;
	/** 分笔类别 */
	public byte[] resp_bFBCjlb_s;
	/** 分笔最新价, 分笔成交数 */
	public int[] resp_nFBZjcj_s, resp_nFBCjss_s;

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
	public HQKXZHMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(HQKXZHMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_KXZH, cmdVersion, true, false);
	}
}
