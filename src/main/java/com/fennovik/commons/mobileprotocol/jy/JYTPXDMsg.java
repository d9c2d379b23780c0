package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 投票下单: casts a shareholder-meeting vote on one motion. The reply is the order's contract
 * number and a message text.
 */
public class JYTPXDMsg extends ANetMsg {

	/** 投票下单 */
	public static final short JY_TPXD = 4210;	//投票下单

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sGDDM;	// 股东代码
	public String req_sDLRDM;	// 代理人代码
	public String req_sTPDM;	// 投票代码
	public String req_sYADM;	// 议案代码
	public String req_sYALX;	// 议案类型
	public String req_sTPJG;	// 投票结果 (表决意见)
	public String req_sCZGX;	// CZGX, sent as the caller gives it
	public String req_sWLDZ;	// 网络地址

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sHTXH;	// 合同序号
	public String resp_wsFHXX;	// 返回信息

	public JYTPXDMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_TPXD, cmdVersion, false, true);
	}

}
