package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 一键归集: collects the money of the customer's other fund accounts into one account. The fields
 * are those JYYJHJMsgCoder writes and reads: the fund password goes out from command version 1,
 * the client id type and trade password from version 2, and the reply message from version 1.
 */
public class JYYJHJMsg extends ANetMsg {

	/** 一键归集 */
	public static final short JY_YJHJ = 4217;	//一键归集

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBS;	// 客户标识
	public String req_sZJZH;	// 资金账号
	public String req_sHBDM;	// 货币代码
	/**
	 * 钞汇标志. jy_yjhj fills it, but JYYJHJMsgCoder does not send it.
	 */
	public String req_sCASHCHECK;
	public String req_sYYBDM;	// 营业部代码
	public String req_sWLDZ;	// 网络地址
	/** Sent only from command version 1. */
	public String req_sZjmm;	// 资金密码
	/** Sent only from command version 2. */
	public String req_sKHBSLX;	// 客户标识类型
	/** Sent only from command version 2. */
	public String req_sJYMM;	// 交易密码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sHJJE;	// 归集金额
	public String resp_sHJBS;	// 归集笔数
	/** Read only from command version 1. */
	public String resp_xx;	// 消息

	public JYYJHJMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_YJHJ, cmdVersion, false, true);
	}

}
