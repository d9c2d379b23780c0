/*
 * Represents one 2-3985 request and its reply. There are ten req_ strings, and the reply is a
 * resp_wNum count plus twelve parallel arrays. JYHGTZQZHFJSCXMsgCoder writes the request and fills
 * the arrays, which stay null when the count is 0 or less.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 *2-3985:	港股通资金及持仓查询
 */
public class JYHGTZQZHFJSCXMsg extends ANetMsg {
	// 消息代码
	public static final short HGT_ZQZHFJSCX = (short)0x0f91;	
	
	// 请求包消息成员
	public String req_sPoststr;//	18页标志
	/**
	 * req_sPoststr and req_sCount are declared first here, but the coder writes them last, after
	 * req_sJSSJ. The declaration order is not the wire order.
	 */
	public String req_sCount;//	 8    期望的返回记录数
	public String req_sKHBSLX;//	14	开户标识类型
	public String req_sKHBS;//	18	开户标识
	public String req_sJYMM;//	32	交易密码
	public String req_sYYBDM;//	7	营业部代码
	public String req_sJYSDM;//	6	交易所代码
	public String req_sHBDM;//	3	货币代码
	public String req_sKSSJ;//	8	日期起始(YYYYMMDD)
	public String req_sJSSJ;//	8	日期结束(YYYYMMDD)
	
	// 响应包体消息成员
	public short resp_wNum;//	记录数
	/**
	 * This is the first field of every response record. It is decoded into its own array, so each
	 * record keeps its own value.
	 */
	public String[] resp_sPoststr_s;//	18	页标志
	public String[] resp_sHBDM_s;//	3	货币代码
	public String[] resp_sHBMC_s;//	64	货币名称
	public String[] resp_sZJZH_s;//	22	资金账号
	public String[] resp_sJYSDM_s;//	6	交易所代码
	public String[] resp_sJYSJC_s;//	64	交易所简称
	public String[] resp_sQSRQ_s;//	8	起始日期
	public String[] resp_sJSRQ_s;//	8	结束日期
	public String[] resp_sT1CYSZ_s;//	13	T+1日持有市值
	public String[] resp_sJSHV_s;//	13
	public String[] resp_sGBYSFJE_s;//	15	港币已收付金额
	public String[] resp_sRMBYSFJE_s;//	15	人民币已收付金额
	
	public JYHGTZQZHFJSCXMsg(INetMsgOwner owner, 
			NetTimer netTimer, 
			ConnectionInfo connectionInfo, 
			EMsgLevel msgLevel, 
			String netMsgHint, 
			int cmdVersion) {
		// HGT_ZQZHFJSCX is 0x0f91, which is 3985 in decimal, matching the 2-3985 in the class
		// comment.
		super(owner,
			netTimer,
			connectionInfo, 
			msgLevel, 
			netMsgHint, 
			(short) 2, 
			HGT_ZQZHFJSCX,
			cmdVersion,
			false,	//加密
			true);
	}
}
