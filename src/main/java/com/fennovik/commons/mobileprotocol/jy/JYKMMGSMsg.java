package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 多市场可买卖股数查询 (JY_KMMGS). The reply lists the security once per market it trades in, with
 * the buyable/sellable quantity, the five-level book and the risk-disclosure text.
 * <p>
 * Request versions: jy_kmmgs sends the first eleven fields (version 2); from version 3 the
 * jy_kmmgs_zrt fields follow, from version 4 req_sBJSSB, from version 5 req_prodcode and from
 * version 6 req_zqjylx (jy_kmmgs_xxzr, versions 4 and 6).
 */
public class JYKMMGSMsg extends ANetMsg {

	/** 多市场可买卖股数查询 */
	public static final short JY_KMMGS = 4303;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sJYSDM;	// 交易所代码 (空: 所有市场)
	public String req_sGDDM;	// 股东代码
	public String req_sZJZH;	// 资金账号
	public String req_sZQDM;	// 证券代码
	public String req_sWTLX;	// 委托类型 (市价委托方式)
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	public String req_sJYMM;	// 交易密码
	public String req_sMMLB;	// 买卖类别
	public String req_sSJBZ;	// 市价标志 0-限价 1-市价
	public String req_sWTJG;	// 委托价格

	/* 请求字段 (cmdVersion >= 3, jy_kmmgs_zrt) */
	public String req_sRQCS;	// 借入期限
	public String req_sKSRQ;	// 开始日期
	public String req_sYWLX;	// 业务类型
	public String req_sHYBH;	// 合约编号

	/* 请求字段 (cmdVersion >= 4, jy_kmmgs_xxzr) */
	public String req_sBJSSB;	// 报价申报标识
	/* 请求字段 (cmdVersion >= 5) */
	public String req_prodcode;	// 产品编号
	/* 请求字段 (cmdVersion >= 6) */
	public String req_zqjylx;	// 证券交易类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数 (匹配的市场个数)
	public short[] resp_wMarketID_s;	// 市场代码
	public String[] resp_pszCode_s;		// 证券代码
	public String[] resp_pszName_s;		// 证券名称
	public String[] resp_sGDDM_s;		// 股东代码
	public String[] resp_sZJKYS_s;		// 资金可用数 (可买金额)
	public String[] resp_sKMSL_s;		// 可买数量
	public String[] resp_sGFKYS_s;		// 股份可用数 (可卖数量)
	public String[] resp_sWTDW_s;		// 委托单位
	public int[] resp_nZrsp_s;		// 昨日收盘价 (KFloat)
	/** 五档买盘: 价格 / 数量 (KFloat) */
	public int[] resp_nBjg1_s, resp_nBss1_s, resp_nBjg2_s, resp_nBss2_s, resp_nBjg3_s,
			resp_nBss3_s, resp_nBjg4_s, resp_nBss4_s, resp_nBjg5_s, resp_nBss5_s;
	/** 五档卖盘: 价格 / 数量 (KFloat) */
	public int[] resp_nSjg1_s, resp_nSss1_s, resp_nSjg2_s, resp_nSss2_s, resp_nSjg3_s,
			resp_nSss3_s, resp_nSjg4_s, resp_nSss4_s, resp_nSjg5_s, resp_nSss5_s;
	public short[] resp_wSFJJTS_s;		// 是否需要接受风险揭示
	public String[] resp_wsFXTSSM_s;	// 风险提示说明
	public String[] resp_wsXYNR_s;		// 协议内容 (风险揭示书)

	public JYKMMGSMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_KMMGS,
				cmdVersion, false, true);
	}

}
