package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 可买卖股数查询: the buy/sell screens' maximum buyable (or sellable) quantity, sent with the
 * security's name, market and a five-level quote. Prices (resp_n*) are packed KFloat ints.
 * req_prodcode goes out only from command version 5; the risk-disclosure fields come back from
 * version 4 and the Stock Connect fields (price step, exchange rate, lot size) from version 6.
 */
public class JYKMGSCXMsg extends ANetMsg {

	/** 可买卖股数查询 */
	public static final short JY_KMGSCX = 4201;	//可买卖股数查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sMMLB;	// 买卖类别
	public String req_sJYSDM;	// 交易市场代码
	public String req_sGDDM;	// 股东代码
	public String req_sZJZH;	// 资金账号
	public String req_sJYMM;	// 交易密码
	public String req_sZQDM;	// 证券代码
	public String req_sWTJG;	// 委托价格
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;	// 客户号
	/** Sent only from command version 5 (the services set it only then). */
	public String req_prodcode;	// 产品代码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_pszName;	// 证券名称
	public short resp_wMarketID;	// 市场代码
	public String resp_sZJKYS;	// 资金可用数 (可买金额)
	public String resp_sKMSL;	// 可买数量
	public String resp_sGFKYS;	// 股份可用数 (可卖数量)
	public String resp_sWTDW;	// 委托单位 (股/张/份)
	public int resp_nZrsp;	// 昨收价 (KFloat)
	public int resp_nBjg1;	// 买1价 (KFloat)
	public int resp_nBss1;	// 买1量
	public int resp_nBjg2;	// 买2价 (KFloat)
	public int resp_nBss2;	// 买2量
	public int resp_nBjg3;	// 买3价 (KFloat)
	public int resp_nBss3;	// 买3量
	public int resp_nBjg4;	// 买4价 (KFloat)
	public int resp_nBss4;	// 买4量
	public int resp_nBjg5;	// 买5价 (KFloat)
	public int resp_nBss5;	// 买5量
	public int resp_nSjg1;	// 卖1价 (KFloat)
	public int resp_nSss1;	// 卖1量
	public int resp_nSjg2;	// 卖2价 (KFloat)
	public int resp_nSss2;	// 卖2量
	public int resp_nSjg3;	// 卖3价 (KFloat)
	public int resp_nSss3;	// 卖3量
	public int resp_nSjg4;	// 卖4价 (KFloat)
	public int resp_nSss4;	// 卖4量
	public int resp_nSjg5;	// 卖5价 (KFloat)
	public int resp_nSss5;	// 卖5量
	/** Read only from command version 4. */
	public short resp_wSFJJTS;	// 是否需要接受风险揭示 (1 需要)
	/** Read only from command version 4. */
	public String resp_wsFXTSSM;	// 风险提示说明
	/** Read only from command version 4. */
	public String resp_wsXYNR;	// 风险揭示协议内容
	/** Read only from command version 6. */
	public String resp_sZXJC;	// 最小价差
	/** Read only from command version 6. */
	public String resp_sCKHL;	// 参考汇率
	/** Read only from command version 6. */
	public String resp_sZXDW;	// 最小交易单位 (每手股数)

	public JYKMGSCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_KMGSCX, cmdVersion, false, true);
	}

}
