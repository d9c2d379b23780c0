package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 新股配号查询. The reply is one counted block of allotment records (12 fields, 13 from version 1,
 * as JYResponse.respXGPHQuery reads them).
 */
public class JYXGPHCXMsg extends ANetMsg {

	/** 新股配号查询 */
	public static final short JY_XGPHCX = 4110;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sGDMS;	// 股东标识
	public String req_sZQBSLX;	// 证券标识类型
	public String req_sZQBS;	// 证券标识
	public String req_sQSRQ;	// 起始日期
	public String req_sZZRQ;	// 终止日期
	public String req_sCXTS;	// 查询条数
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	public String req_sZQBZ;	// 中签标志

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public int resp_xgph_count;		// 记录数
	public String[] resp_sPHRQ;		// 0 配号日期
	public String[] resp_sZJZH;		// 1 资金帐号
	public String[] resp_sJYSDM;	// 2 交易所代码
	public String[] resp_sJYSJC;	// 3 交易所简称
	public String[] resp_sZQDM;		// 4 证券代码
	public String[] resp_sZQMC;		// 5 证券名称
	public String[] resp_sHTXH;		// 6 合同序号
	public String[] resp_sCJSL;		// 7 成交数量
	public String[] resp_sSGPH;		// 8 申购配号
	public String[] resp_sZQBS;		// 9 中签标识 ("1" 中签)
	public String[] resp_sZQBSSM;	// 10 中签标识说明
	public String[] resp_sGDDM;		// 11 股东代码
	public String[] resp_sCJJG;		// 12 (版本1) 成交价格

	public JYXGPHCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_XGPHCX, cmdVersion, false, true);
	}
}
