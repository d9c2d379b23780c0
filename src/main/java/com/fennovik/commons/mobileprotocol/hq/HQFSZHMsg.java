package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 走势综合
 */
public class HQFSZHMsg extends ANetMsg {

	/** 命令字: 取分时综合 */
	public static final short HQ_FSZH = 0x0e;

	/** 市场ID   */
	public static short req_wMarketID;
	/** 本请求的市场ID（建消息时的 req_wMarketID）：发送线程编码时静态字段可能已被下一个请求改写 */
	public final short wMarketID = req_wMarketID;

	/** 证券代码 */
	public String req_pszCode;

	/** 五日标志 1表示分钟,5表示5日*/
	public short	req_bFreq;	
	/** 日 	若为分钟,这个字段无用*/
	public int 	req_nDate;	
	/** 当前时间(分),一天开始算起。如9:32此字段就是 571 无用时设为0*/
	public int 	req_nTime;	
	
	/** ---------------------------------------------------------------------- */
	/** 返回结构 */
	
	/** 回送数据 市场ID*/
	public short	resp_wMarketID; 
	/** 回送数据 类别*/
	public short	resp_wType;     	
	/** 回送数据 证券代码*/
	public String resp_pszCode;  	
	/** 回送数据 证券名称*/
	public String resp_pszName;  
	/** 回送数据 日期,年月日*/
	public int 	resp_dwDate;     
	/** 回送数据 超预大盘币种*/
	public short	resp_wCYDZS;		
	/** 回送数据 昨日收盘*/
	public int 	resp_nZrsp;		
	/** 回送数据 今日开盘*/
	public int 	resp_nJrkp;		
	/** 回送数据 最高*/
	public int 	resp_nZgcj;		
	/** 回送数据 最低*/
	public int 	resp_nZdcj;		
	/** 回送数据 最新*/
	public int 	resp_nZjcj;		
	/** 回送数据 最高量*/
	public int 	resp_nMaxVol;
	/** 回送数据 换手率*/
	public int 	resp_nHsj;		
	/** 回送数据 涨跌*/
	public int 	resp_nZd;		
	/** 回送数据 涨跌幅*/
	public int 	resp_nZdf;		
	/** 回送数据 振幅*/
	public int 	resp_nZf;			
	/** 回送数据 成交数手*/
	public int 	resp_nCjss;		
	/** 回送数据 成交金额*/
	public int 	resp_nCjje;		
	/** 回送数据 涨家数*/
	public short	resp_wZjs;		
	/** 回送数据 平家数*/
	public short	resp_wDjs;		
	/** 回送数据 板块指数*/
	public String resp_sBKCode;	
	/** 回送数据 板块指数名称*/
	public String resp_wsBKName;	
	/** 回送数据 板块指数涨跌幅*/
	public int 	resp_nBKZF;	
	/** 回送数据 外盘*/
	public int 	resp_nWb;			
	/** 回送数据 内盘*/
	public int 	resp_nWc;			
	/** 回送数据 量比*/
	public int 	resp_nLb;			
	/** 回送数据 委买报价*/
	public int 	resp_nBuyp;		
	/** 回送数据 委卖报价*/
	public int 	resp_nSelp;		
	/** 回送数据 涨停价*/
	public int 	resp_nLimUp;		
	/** 回送数据 跌停价*/
	public int 	resp_nLimDown;	
	/** 回送数据 LinkerFlag*/
	public String resp_sLinkFlag;	
	/** 回送数据 停牌标志*/
	public byte	resp_bSuspended;
	/** 回送数据 沪市货币基金行情 买一价,买一量,卖一价，卖一量*/
	public short 	resp_wMMFADataCount;
	/**
	 * Each of these four arrays holds resp_wMMFADataCount entries at the same index. When the
	 * count is zero or negative, decode never assigns them, so on a new message they stay null.
	 */
	public int[] 	resp_nBjg_s,resp_nBsl_s,resp_nSjg_s,resp_nSsl_s;
	/** 回送数据 沪市指数个数*/
	public short 	resp_wZSDataCount;
	/** 回送数据 指数代码,指数名称,现价,涨跌幅,涨跌*/
	public String[] 	resp_sZSPszCode_s,resp_wsZSPszName_s;
	/**
	 * These run parallel to the index code and name arrays above, with resp_wZSDataCount entries
	 * each.
	 */
	public int[]	resp_nZSXj_s,resp_nZSZdf_s,resp_nZSZrsp_s;
	
	/** 回送数据 分笔成交数据条数*/
	public short 	resp_wFBDataCount;
	/** 回送数据 分笔成交时间,分笔类别,分笔最新价,分笔成交数*/
	public int[]		resp_dwFBTime_s;
	/**
	 * One byte per trade. It runs parallel to resp_dwFBTime_s and the two arrays below, with
	 * resp_wFBDataCount entries.
	 */
	public byte[]	resp_bFBCjlb_s;
	public int[]	resp_nFBZjcj_s,resp_nFBCjss_s;
	/** 回送数据 分时明细条数*/
	public short 	resp_wFSDataCount;
	/**当日实际品种和五日分钟品种*/
	/** 回送数据 分时时间,分时最新价,分时涨跌幅,分时成交手,分时成交金额,分时均价,分时线，量比 */
	public int[] 	resp_nTime_s,resp_nZjcj_s,resp_nZdf_s,resp_nCjss_s,resp_nCjje_s,resp_nCjjj_s;
	public String[] resp_sXxgg_s;
	/**
	 * resp_zNum and resp_dNum are filled only when the command server version is 3 or higher.
	 * Below that they stay unassigned, even when the other minute arrays have entries.
	 */
	public int[]	resp_nCcl_s,resp_nLb_s,resp_zNum,resp_dNum;
	/** 当日实际品种有这几个属性 */
	/** 回送数据 送送转红利*/
	public int resp_nSY, resp_nSYKC, resp_nJZC,resp_nJZCSYL; 
	/** 回送数据 周转率*/
	public int resp_nZBGJJ;
	/** 回送数据 未分配利润,现金流量,净利润,股东权益*/
	public int resp_nWFPLY,resp_nXJLL,resp_nJLY,resp_nGDQY;
	/** 回送数据 小量,总值,基金,季三价平,平均值,市盈率,流通盘*/
	public int resp_nXL, resp_nZSZ, resp_nJJ,resp_nJQJJ, resp_nPP, resp_nHSL,resp_nSYL,resp_nLTP;
	/** 转债止赎价*/
	public String	resp_nsZZZQValPrice_s;
	/** 融资标的 1为融资标的，0为非融资标的 */
	public byte resp_nbRZBD;
	/** 融券标的 1为融券标的，0为非融券标的 */
	public byte resp_nbRQBD;
	
	/**
	 * This reads the static req_wMarketID during construction, so it must be set before this call.
	 * Market 33 gives function code 40 and any other market gives 1. The request body sends the
	 * value kept in wMarketID.
	 */
	public HQFSZHMsg(INetMsgOwner netMsgOwner, NetTimer  netTimer,
			ConnectionInfo okConnectionInfo, EMsgLevel EMsgLevel, String connectionKey, int cmdServerVersion) {
		super(netMsgOwner, netTimer, okConnectionInfo,
				EMsgLevel, connectionKey,
				(HQFSZHMsg.req_wMarketID == 33 ? (short) 40 : (short) 1),
				HQ_FSZH,
				cmdServerVersion, true, false);
	}
	/**
	 * The caller's function code is used as given, whatever req_wMarketID holds.
	 */
	public HQFSZHMsg(INetMsgOwner netMsgOwner, NetTimer  netTimer,
		ConnectionInfo okConnectionInfo, EMsgLevel EMsgLevel, String connectionKey, int cmdServerVersion,short Mfunciton) {
		super(netMsgOwner, netTimer, okConnectionInfo,
				EMsgLevel, connectionKey,
				Mfunciton,HQ_FSZH,
				cmdServerVersion, true, false);
	}

}
