package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 历史成交查询. The reply is one counted block of fill records; fields marked (版本N) are present
 * only when the command version is at least N (the field counts JYResponse.respChengJiaoHis5Query
 * reads: 20, 21 from version 1, 22 from 3, 23 from 4, 25 from 5).
 */
public class JYLSCJCXMsg extends ANetMsg {

	/** 历史成交查询 */
	public static final short JY_LSCJCX = 4107;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sGDMS;	// 股东帐号
	public String req_sZQBSLX;	// 证券标识类型
	public String req_sZQBS;	// 证券标识
	public String req_sHTXH;	// 合同序号
	public String req_sQSRQ;	// 起始日期
	public String req_sZZRQ;	// 终止日期
	public String req_sCXTS;	// 查询条数
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	public short req_wCount;	// 请求数量
	public short req_wOffset;	// 偏移量
	public String req_sQueryType;	// 查询类型
	public String req_sPoststr;	// 分页定位串
	public String req_sQryflag;	// 查询方向
	public String req_sProType;	// 产品类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sCJRQ_s;	// 0 成交日期
	public String[] resp_sWTSJ_s;	// 1 委托时间
	public String[] resp_sZYDM_s;	// 2 摘要代码
	public String[] resp_sZYMC_s;	// 3 摘要名称
	public String[] resp_sJYSDM_s;	// 4 交易所代码
	public String[] resp_sJYSJC_s;	// 5 交易所简称
	public String[] resp_sGDDM_s;	// 6 股东代码
	public String[] resp_sGDXM_s;	// 7 股东姓名
	public String[] resp_sZJZH_s;	// 8 资金帐号
	public String[] resp_sHBDM_s;	// 9 货币代码
	public String[] resp_sHBMC_s;	// 10 货币名称
	public String[] resp_sHTXH_s;	// 11 合同序号
	public String[] resp_sZQDM_s;	// 12 证券代码
	public String[] resp_sZQMC_s;	// 13 证券名称
	public String[] resp_sWTSL_s;	// 14 委托数量
	public String[] resp_sWTJG_s;	// 15 委托价格
	public String[] resp_sCJSJ_s;	// 16 成交时间
	public String[] resp_sCJSL_s;	// 17 成交数量
	public String[] resp_sCJJG_s;	// 18 成交价格
	public String[] resp_sCJJE_s;	// 19 成交金额
	public String[] resp_sCJBH_s;	// 20 (版本1) 成交编号
	public String[] resp_sPoststr;	// 21 (版本3) 分页定位串
	public String[] resp_sBondintr;	// 22 (版本4) 债券利息
	public String[] resp_wsWTLX_s;	// 23 (版本5) 委托类型
	public String[] resp_sWTRQ_s;	// 24 (版本5) 委托日期

	public JYLSCJCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_LSCJCX, cmdVersion, false, true);
	}
}
