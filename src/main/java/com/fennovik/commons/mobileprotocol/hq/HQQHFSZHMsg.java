package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 期货走势综合: 期货合约的行情、五档、指数、分笔与分时明细。
 */
public class HQQHFSZHMsg extends ANetMsg {

	/** 命令字: 取期货分时综合 */
	public static final short HQ_QHFSZH = 0x2c;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	/** 市场ID. Static: set before the message is built; the coder sends the value kept in wMarketID. */
	public static short req_wMarketID;
	/** 本请求的市场ID（建消息时的 req_wMarketID）：发送线程编码时静态字段可能已被下一个请求改写 */
	public final short wMarketID = req_wMarketID;
	/** 合约代码 */
	public String req_pszCode;
	/** 日期 */
	public int req_nDate;
	/** 五日标志 1表示分钟,5表示5日 */
	public byte req_bFreq;
	/** 当前时间(分) */
	public int req_nTime;

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	/** 市场ID, 类别 */
	public short resp_wMarketID, resp_wType;
	/** 合约代码, 合约名称 */
	public String resp_pszCode, resp_pszName;
	/** 日期,年月日 */
	public int resp_dwDate;
	/** 超预大盘币种 */
	public short resp_wCYDZS;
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
	public int[] resp_nFBZjcj_s, resp_nFBCjss_s, resp_nFBCc_s;
	/** 成交性质 */
	public byte[] resp_bCjxz_s;

	/** 分时明细条数 */
	public short resp_wFSDataCount;
	/** 分时时间, 最新价, 涨跌幅, 成交手, 成交金额, 均价 */
	public int[] resp_nTime_s, resp_nZjcj_s, resp_nZdf_s, resp_nCjss_s, resp_nCjje_s, resp_nCjjj_s;
	/** 信息公告 */
	public String[] resp_sXxgg_s;
	/** 持仓量, 量比 */
	public int[] resp_nCcl_s, resp_nLb_s;

	public HQQHFSZHMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo,
			EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag,
				(short) 1, HQ_QHFSZH, cmdVersion, true, false);
	}
}
