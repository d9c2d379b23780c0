package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 资金调拨 (资金账号间转账): moves an amount from one fund account to another. The reply is the
 * transfer's serial number and a message text.
 */
public class JYZJTZJZZMsg extends ANetMsg {

	/** 资金调拨 */
	public static final short JY_ZJTZJZZ = 4216;	//资金调拨

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBS;	// 客户标识
	public String req_sZCZJZH;	// 转出资金账号
	public String req_sZCZJMM;	// 转出资金密码
	public String req_sZRZJZH;	// 转入资金账号
	public String req_sHBDM;	// 货币代码
	public String req_sZZJE;	// 转账金额
	public String req_sCASHCHECK;	// 钞汇标志
	public String req_sYYBDM;	// 营业部代码
	public String req_sWLDZ;	// 网络地址
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sJYMM;	// 交易密码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sLSH;	// 流水号
	public String resp_wsFHXX;	// 返回信息

	public JYZJTZJZZMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZJTZJZZ, cmdVersion, false, true);
	}

}
