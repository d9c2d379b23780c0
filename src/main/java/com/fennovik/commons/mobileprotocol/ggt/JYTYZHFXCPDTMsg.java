/*
 * Holds a 2-4002 request made of seven identifying strings, a count req_num and four parallel
 * answer arrays, plus a three-field reply. JYTYZHFXCPDTMsgCoder writes the request and fills
 * resp_sCPDF, resp_sPJJB and resp_sJBMC.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 *2-4002:	统一账户风险承受能力测评等级
 */
public class JYTYZHFXCPDTMsg extends ANetMsg {
	// 消息代码
	public static final short JY_TYZH_FXCPDT = (short)0x0fa2;	
	
	// 请求包消息成员
	public String req_sKHBSLX;//	14	开户标识类型
	public String req_sKHBS;//	18	开户标识
	public String req_sJYMM;//	32	交易密码
	public String req_sYYBDM;//	7	营业部代码
	public String req_sZDLX;//	2	账号类型
	public String req_sKHH;//	20	客户号
	public String req_sYYLSH;//	20	营业流水号
	/**
	 * This count is sent as a short, but the coder always writes twenty answer groups whatever its
	 * value.
	 */
	public short req_num; //题目数
	/**
	 * The coder reads indexes 0 to 19 of this array and the next three, so each one needs at least
	 * twenty elements.
	 */
	public String[] req_sSTBH_s;//	36	试题编号
	public String[] req_sSTLZ_s;//	21	题类型
	public String[] req_sTH_s;//   21	题号
	public String[] req_sXXBM_s;//	151	选项编码
	
	// 响应包体消息成员
	
	public String resp_sCPDF;//	12	测评得分
	public String resp_sPJJB;//	2	评级级别
	public String resp_sJBMC;//	40	级别名称
	
	public JYTYZHFXCPDTMsg(INetMsgOwner owner, 
			NetTimer netTimer, 
			ConnectionInfo connectionInfo, 
			EMsgLevel msgLevel, 
			String netMsgHint, 
			int cmdVersion) {
		super(owner,
			netTimer,
			connectionInfo, 
			msgLevel, 
			netMsgHint, 
			(short) 2, 
			JY_TYZH_FXCPDT,
			cmdVersion,
			false,	//加密
			true);
	}
}
