package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 市价委托确认. jy_sjwtqr fills the base fields (callers send version 0); jy_sjwtqr_2 also fills
 * the fund account, business type and contract number, which the coder sends from version 1. The
 * reply carries one message text.
 */
public class JYSJWTQRMsg extends ANetMsg {

	/** 市价委托确认 */
	public static final short JY_SJWTQR = 4105;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sJYSDM;	// 交易市场代码
	public String req_sGDDM;	// 股东代码
	public String req_sJYMM;	// 交易密码
	public String req_sMMLB;	// 买卖类别
	public String req_sZQDM;	// 证券代码
	public String req_sWTGS;	// 委托股数
	public String req_sWTJG;	// 委托价格
	public String req_sWTLX;	// 委托类型(市价方式)
	public String req_sBZXX;	// 备注信息
	public String req_sWLDZ;	// 网络地址
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	/* 请求字段 (cmdVersion >= 1) */
	public String req_sZJZH;	// 资金帐号
	public String req_sYWLX;	// 业务类型
	public String req_sHYBH;	// 合约编号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;		// 消息

	public JYSJWTQRMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_SJWTQR, cmdVersion, false, true);
	}
}
