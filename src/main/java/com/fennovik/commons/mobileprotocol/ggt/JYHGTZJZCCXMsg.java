/*
 * Carries one 2-3984 request and its reply. The coder encodes the six req_ fields and, on decode,
 * fills resp_wNum and the parallel resp_ arrays. The caller sets the req_ fields before the body
 * is built, and reads the resp_ fields only after decode has run.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-3984:	港股通资金及持仓查询
 */
public class JYHGTZJZCCXMsg extends ANetMsg {
	// 消息代码
	public static final short HGT_ZJZCCX = (short)0x0f90;	// 2-3984:	港股通资金及持仓查询
	
	// 请求包消息成员
	public String req_sKHBSLX;				//14	开户标识类型
	public String req_sKHBS;				//18	开户标识
	public String req_sJYMM;				//32	交易密码
	public String req_sYYBDM;				//7	营业部代码	
	public String req_sZJKM;				//2	资金科目
	public String req_sHBDM;				//3	货币代码
	
	// 响应包体消息成员
	public short resp_wNum;			//记录数
	/**
	 * Each resp_ array below holds one entry per record, and the coder sizes all of them to
	 * resp_wNum. If resp_wNum is zero or less, decode leaves them null.
	 */
	public String[] resp_sZJZH_s;			//22  资金账号
	public String[] resp_sHBDM_s;			//3  	货币代码
	public String[] resp_sHBMC_s;			//64  货币名称
	public String[] resp_sDQZS_s;			//7	             本日额度总数
	public String[] resp_sKYS_s;			//7	     可用数
	public String[] resp_sZTRZ_s;			//7
	public String[] resp_sZTCZ_s;			//7
	public String[] resp_sSSRZ_s;			//7
	public String[] resp_sSSCZ_s;			//7
	public String[] resp_sHRJE_s;			//13	划入金额
	public String[] resp_sHCJE_s;			//13	划出金额
	/**
	 * This array and resp_sZJKMSM_s are allocated like the others, but decode fills them only when
	 * getCmdServerVersion() is above 0.
	 */
	public String[] resp_sZJKM_s;	//资金科目				
	public String[] resp_sZJKMSM_s;	//资金科目说明
	
	public JYHGTZJZCCXMsg(INetMsgOwner owner, 
			NetTimer netTimer, 
			ConnectionInfo connectionInfo, 
			EMsgLevel msgLevel, 
			String netMsgHint, 
			int cmdVersion) {
		// HGT_ZJZCCX is 0x0f90, which is 3984 in decimal. Together with the (short)2 it matches
		// the 2-3984 in the class comment.
		super(owner,
			netTimer,
			connectionInfo, 
			msgLevel, 
			netMsgHint, 
			(short) 2, 
			HGT_ZJZCCX,
			cmdVersion,
			false,	//加密
			true);
	}
}
