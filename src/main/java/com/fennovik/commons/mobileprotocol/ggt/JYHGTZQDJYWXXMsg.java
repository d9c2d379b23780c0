/*
 * Holds one 2-3993 request of twelve strings and its reply. The reply is a resp_wNum count plus
 * twenty-five parallel arrays with one entry per record. JYHGTZQDJYWXXMsgCoder writes the req_
 * fields and fills the resp_ fields. The caller therefore reads the arrays only after decode has
 * run, and only when resp_wNum is above 0.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-3993:	港股通本日委托及成交查询
 */
public class JYHGTZQDJYWXXMsg extends ANetMsg {
	// 消息代码
	public static final short HGT_ZQDJYWXX = (short)0x0f99;	
	
	// 请求包消息成员
	public String req_sKHBSLX;//14	开户标识类型
	public String req_sKHBS;//18	开户标识
	public String req_sJYMM;//32	交易密码
	public String req_sYYBDM;//7	营业部代码
	public String req_sQSRQ;//8	起始日期
	public String req_sZZRQ;//8 	终止日期
	public String req_sLSXH;//20
	public String req_sFWLX;//3	   	服务类型
	public String req_sQSBH;//4
	public String req_sJYZH;//22	   交易账号
	public String req_sJGDM;//13	 	机构代码
	public String req_sFWM;//13	服务码
	
	// 响应包体消息成员
	public short resp_wNum;//记录数
	/**
	 * Each array is indexed by record number, so entry i of every array belongs to the same
	 * record.
	 */
	public String[] resp_sJYZH;//22	交易账号
	public String[] resp_sQSBH;//4
	public String[] resp_sSLBH;//22	      受理编号
	public String[] resp_sYWLSH;//11	     业务流水号
	public String[] resp_sYWLX;//1	       业务类型
	public String[] resp_sSBLX;//1	       申报类型
	public String[] resp_sGSXWDM;//15	   公司行为代码
	public String[] resp_sSQSL;//13	申请数量
	public String[] resp_sSLSJ;//17	受理时间
	public String[] resp_sFHXX;//256	返回消息
	public String[] resp_sISINDM;//12	ISIN代码
	public String[] resp_sGGBH;//3	公告编号
	public String[] resp_sYABH;//16	      议案编号
	public String[] resp_sZCPS;//13	赞成票数
	public String[] resp_sFDPS;//13	反对票数
	public String[] resp_sQQPS;//13	弃权票数
	public String[] resp_sJGDM;//13	机构代码
	public String[] resp_sZQDM;//8	    证券代码
	public String[] resp_sWTZT;//2	委托状态
	public String[] resp_sBZ;//64	备注
	public String[] resp_sFSRQ;//9	发生日期
	public String[] resp_sFSSJ;//9	发生时间
	public String[] resp_sYWLXSM;//180	 业务类型说明
	public String[] resp_sWTZTSM;//180	委托状态说明
	
	/**
	 * Decode allocates this array with the others, but fills it only when getCmdServerVersion() is
	 * above 0. Otherwise its entries stay null.
	 */
	public String[] resp_sSBLXSM; // 申报类型说明
	
	public JYHGTZQDJYWXXMsg(INetMsgOwner owner, 
			NetTimer netTimer, 
			ConnectionInfo connectionInfo, 
			EMsgLevel msgLevel, 
			String netMsgHint, 
			int cmdVersion) {
		// HGT_ZQDJYWXX is 0x0f99, which is 3993 in decimal, matching the 2-3993 in the class
		// comment.
		super(owner,
			netTimer,
			connectionInfo, 
			msgLevel, 
			netMsgHint, 
			(short) 2, 
			HGT_ZQDJYWXX,
			cmdVersion,
			false,	//加密
			true);
	}
}
