package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 当日成交查询. The reply is one counted block of fill records; fields marked (版本N) are present
 * only when the command version is at least N (the field counts JYResponse.respChengJiao5Query
 * reads: 19, 22 from version 1, 24 from 2, 25 from 4, 26 from 5).
 */
public class JYDRCJCXMsg extends ANetMsg {

	/** 当日成交查询 */
	public static final short JY_DRCJCX = 4106;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sZQBSLX;	// 证券标识类型
	public String req_sZQBS;	// 证券标识
	public String req_sHTXH;	// 合同序号
	public String req_sGDMS;	// 股东帐号
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	public String req_sQueryType;	// 查询类型
	public short req_wCount;	// 请求数量
	public short req_wOffset;	// 偏移量
	public String req_sPoststr;	// 分页定位串
	public String req_sQryflag;	// 查询方向
	public String req_sProType;	// 产品类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sWTRQ_s;	// 0 委托日期
	public String[] resp_sWTSJ_s;	// 1 委托时间
	public String[] resp_sJYSDM_s;	// 2 交易所代码
	public String[] resp_sJYSJC_s;	// 3 交易所简称
	public String[] resp_sGDDM_s;	// 4 股东代码
	public String[] resp_sGDXM_s;	// 5 股东姓名
	public String[] resp_sZJZH_s;	// 6 资金帐号
	public String[] resp_sHBDM_s;	// 7 货币代码
	public String[] resp_sHBMC_s;	// 8 货币名称
	public String[] resp_sHTXH_s;	// 9 合同序号
	public String[] resp_sCJBH_s;	// 10 成交编号
	public String[] resp_sZQDM_s;	// 11 证券代码
	public String[] resp_sZQMC_s;	// 12 证券名称
	public String[] resp_sMMLB_s;	// 13 买卖类别
	public String[] resp_mmlbsm_s;	// 14 买卖类别说明
	public String[] resp_sWTSL_s;	// 15 委托数量
	public String[] resp_sWTJG_s;	// 16 委托价格
	public String[] resp_sCJSJ_s;	// 17 成交时间
	public String[] resp_sCJSL_s;	// 18 成交数量
	public String[] resp_sCJJG_s;	// 19 (版本1) 成交价格
	public String[] resp_sCJJE_s;	// 20 (版本1) 成交金额
	public String[] resp_sBJFS_s;	// 21 (版本1) 报价方式
	public String[] resp_sCJLX_s;	// 22 (版本2) 成交类型
	public String[] resp_sCJLXSM_s;	// 23 (版本2) 成交类型说明
	public String[] resp_sPoststr;	// 24 (版本4) 分页定位串
	public String[] resp_sBondintr;	// 25 (版本5) 债券利息

	public JYDRCJCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_DRCJCX, cmdVersion, false, true);
	}
}
