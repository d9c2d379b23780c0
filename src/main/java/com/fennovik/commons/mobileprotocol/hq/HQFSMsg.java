package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 分时走势: 单只证券的分时明细与行情(买卖页面的分时图、五档)。
 */
public class HQFSMsg extends ANetMsg {

	/** 命令字: 取分时 */
	public static final short HQ_FS = 0x24;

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
	/** 日期 */
	public int req_nDate;
	/** 频率 */
	public byte req_bFreq;
	/** 当前时间(分) */
	public int req_nTime;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 日期 */
	public int resp_nDate;
	/** 证券代码, 证券名称 */
	public String resp_pszCode, resp_pszName;
	/** 昨日收盘, 最后时间, 今日开盘, 最高, 最低, 最新 */
	public int resp_nZrsp, resp_nZhsj, resp_nJrkp, resp_nZgcj, resp_nZdcj, resp_nZjcj;
	/** 成交数手, 成交金额, 最高量, 换手 */
	public int resp_nCjss, resp_nCjje, resp_nMaxVol, resp_nHsj;
	/** 换手率, 市盈率 (cmdVersion >= 1) */
	public int resp_nHsl, resp_nSyl;
	/** 分时明细条数 */
	public short resp_wCount;
	/** 分时时间, 最新价, 涨跌幅, 成交手, 成交金额, 均价 */
	public int[] resp_nTime_s, resp_nZjcj_s, resp_nZdf_s, resp_nCjss_s, resp_nCjje_s, resp_nCjjj_s;
	/** 信息公告 */
	public String[] resp_sXxgg_s;
	/** 持仓量 (cmdVersion >= 2), 量比 (cmdVersion >= 5) */
	public int[] resp_nCcl_s, resp_nLb_s;
	/** 外盘, 内盘, 量比, 振幅, 委买报价, 委卖报价, 涨停价, 跌停价 (cmdVersion >= 3) */
	public int resp_nWb, resp_nWc, resp_nLb, resp_nZf, resp_nBuyp, resp_nSelp, resp_nLimUp, resp_nLimDown;
	/** 买一至买五 价格/数量 (cmdVersion >= 3) */
	public int resp_nBjg1, resp_nBss1, resp_nBjg2, resp_nBss2, resp_nBjg3, resp_nBss3, resp_nBjg4, resp_nBss4, resp_nBjg5, resp_nBss5;
	/** 卖一至卖五 价格/数量 (cmdVersion >= 3) */
	public int resp_nSjg1, resp_nSss1, resp_nSjg2, resp_nSss2, resp_nSjg3, resp_nSss3, resp_nSjg4, resp_nSss4, resp_nSjg5, resp_nSss5;
	/** 停牌标志 (cmdVersion >= 3) */
	public byte resp_bSuspended;
	/** 净资产, 总股本, 流通股本, 收益 (cmdVersion >= 4) */
	public int resp_nJZC, resp_nGB, resp_nLTGB, resp_nSy;
	/** LinkerFlag, 板块代码, 板块名称 (cmdVersion >= 4) */
	public String resp_sLinkFlag, resp_sBKCode, resp_sBKName;
	/** 板块涨幅 (cmdVersion >= 4) */
	public int resp_nBKZf;

	/**
	 * Reads the static req_wMarketID: market 33 (HK) gives main function 40, any other market 1.
	 */
	public HQFSMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(HQFSMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_FS, cmdVersion, true, false);
	}
}
