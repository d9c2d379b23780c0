package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 直接还款: margin account repays debt in cash. jy_zjhk fills the base fields; jy_zjhk_1 adds
 * the business type and contract number, which go out only from command version 1. The
 * reply is one message text.
 */
public class JYZJHKMsg extends ANetMsg {

	/** 直接还款 */
	public static final short JY_ZJHK = 4205;	//直接还款

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sHTXH;	// 合同序号
	public String req_sBZ;	// 币种
	public String req_sHKJE;	// 还款金额
	public String req_sBZXX;	// 备注信息
	public String req_sWLDZ;	// 网络地址
	/** Sent only from command version 1 (filled by jy_zjhk_1). */
	public String req_sYWLX;	// 业务类型
	/** Sent only from command version 1 (filled by jy_zjhk_1). */
	public String req_sHYBH;	// 合约编号

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_wsFHXX;	// 返回信息

	public JYZJHKMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZJHK, cmdVersion, false, true);
	}

}
