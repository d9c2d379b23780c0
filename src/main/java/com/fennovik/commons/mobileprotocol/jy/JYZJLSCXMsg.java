package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 资金流水查询. The reply is one counted block of fund-flow records with the 30 fields
 * JYResponse.respZJLSQuery maps, in that order. The customer number goes in req_sKHH.
 */
public class JYZJLSCXMsg extends ANetMsg {

	/** 资金流水查询 */
	public static final short JY_ZJLSCX = 4109;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sQSRQ;	// 起始日期
	public String req_sZZRQ;	// 终止日期
	public String req_sCXTS;	// 查询条数
	public String req_sYYBDM;	// 营业部代码
	public String req_sJYMM;	// 交易密码
	public String req_sKHH;		// 客户号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sFSRQ_s;	// 0 发生日期
	public String[] resp_sFSSJ_s;	// 1 发生时间
	public String[] resp_sZYDM_s;	// 2 摘要代码
	public String[] resp_sZYDMSM_s;	// 3 摘要说明
	public String[] resp_sZJZH_s;	// 4 资金帐号
	public String[] resp_sHBDM_s;	// 5 货币代码
	public String[] resp_sHBMC_s;	// 6 货币名称
	public String[] resp_sJYSDM_s;	// 7 交易所代码
	public String[] resp_sJYSJC_s;	// 8 交易所简称
	public String[] resp_sGDDM_s;	// 9 股东代码
	public String[] resp_sGDXM_s;	// 10 股东姓名
	public String[] resp_sZJFSS_s;	// 11 资金发生数
	public String[] resp_sHZJE_s;	// 12 后资金额
	public String[] resp_sZJBCYE_s;	// 13 资金本次余额
	public String[] resp_sCJJG_s;	// 14 成交价格
	public String[] resp_sCJSL_s;	// 15 成交数量
	public String[] resp_sHTXH_s;	// 16 合同序号
	public String[] resp_sZQDM_s;	// 17 证券代码
	public String[] resp_sZQMC_s;	// 18 证券名称
	public String[] resp_sZQLB_s;	// 19 证券类别
	public String[] resp_sZQLBSM_s;	// 20 证券类别说明
	public String[] resp_sJYLX_s;	// 21 交易类型
	public String[] resp_sJYLXSM_s;	// 22 交易类型说明
	public String[] resp_sCJJE_s;	// 23 成交金额
	public String[] resp_sYHS_s;	// 24 印花税
	public String[] resp_sBZSXF_s;	// 25 标准手续费
	public String[] resp_sSXF_s;	// 26 实际手续费
	public String[] resp_sGHF_s;	// 27 过户费
	public String[] resp_sQSF_s;	// 28 清算费
	public String[] resp_sJYGF_s;	// 29 交易规费

	public JYZJLSCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZJLSCX, cmdVersion, false, true);
	}
}
