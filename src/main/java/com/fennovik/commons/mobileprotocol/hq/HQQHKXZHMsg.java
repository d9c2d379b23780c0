package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 期货K线综合: 期货合约的行情、五档、指数、分笔与K线数据。
 */
public class HQQHKXZHMsg extends ANetMsg {

	/** 命令字: 取期货K线综合 */
	public static final short HQ_QHKXZH = 0x2d;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID. Static: the coder sends HQQHKXZHMsg.req_wMarketID, shared by every instance. */
	public static short req_wMarketID;
	/** 合约代码 */
	public String req_pszCode;
	/** K线起始日期 */
	public int req_dwKXDate;
	/** K线类型 */
	public short req_wKXType;
	/** K线根数 */
	public short req_KXCount;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 合约代码, 合约名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘, 最后时间, 今日开盘, 最高, 最低, 最新, 最高量, 换手 */
	public int resp_nZrsp, resp_nZhsj, resp_nJrkp, resp_nZgcj, resp_nZdcj, resp_nZjcj, resp_nMaxVol, resp_nHsj;
	/** 涨跌, 涨跌幅, 振幅, 成交数手, 成交金额, 均价 */
	public int resp_nZd, resp_nZdf, resp_nZf, resp_nCjss, resp_nCjje, resp_nCjjj;
	/** 持仓量, 仓差 */
	public int resp_nCcl, resp_nCc;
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

	/** 指数个数 */
	public short resp_wZSDataCount;
	/** 指数代码, 指数名称 */
	public String[] resp_sZSPszCode_s, resp_wsZSPszName_s;
	/** 指数现价, 涨跌幅, 昨收 */
	public int[] resp_nZSXj_s, resp_nZSZdf_s, resp_nZSZrsp_s;

	/** 分笔成交条数 */
	public short resp_wFBDataCount;
	/** 分笔时间 */
	public int[] resp_dwFBTime_s;
	/** 分笔类别 */
	public byte[] resp_bFBCjlb_s;
	/** 分笔最新价, 分笔成交数, 分笔仓差 */
	public int[] resp_nFBZjcj_s, resp_nFBCjss_s, resp_nCc_s;
	/** 成交性质 */
	public byte[] resp_bCjxz_s;

	/** K线条数 */
	public short resp_wKXDataCount;
	/** 时间, 昨收, 开盘, 最高, 最低, 收盘 */
	public int[] resp_dwTime_s, resp_nYClose_s, resp_nOpen_s, resp_nZgcj_s, resp_nZdcj_s, resp_nClose_s;
	/** 涨跌幅, 成交金额, 成交数手, 持仓量, 换手率, 市盈率 */
	public int[] resp_nZdf_s, resp_nCjje_s, resp_nCjss_s, resp_nCcl_s, resp_nHsl_s, resp_nSyl_s;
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

	public HQQHKXZHMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_QHKXZH, cmdVersion, true, false);
	}
}
