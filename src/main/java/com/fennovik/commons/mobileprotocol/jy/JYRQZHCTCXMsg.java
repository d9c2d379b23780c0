/*
 * Holds the request fields and the parallel response arrays for command 3913. JYRQZHCTCXMsgCoder
 * encodes and decodes the message. Callers set the req_ fields before encoding, and after decoding
 * resp_wCount gives the length of every resp_ array. When that count is zero or less, the arrays
 * are not allocated.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 融券证券查询
 */
public class JYRQZHCTCXMsg extends ANetMsg {

	/** 融券证券查询 */
	public static final short JY_RQZHCTCX = 3913;	//融券证券查询
	
	/* * * * * * * * * * 请求字段：P020* * * * * * * * * */
	public String	req_sKHBSLX	;//	1	002			客户标识类型
	public String	req_sKHBS	;//	2	003			客户标识
	public String	req_sJYMM	;//	3	004			交易密码
	public String	req_sYYBDM	;//	5	012			营业部代码
	public String	req_sKHH	;//	6	013			客户号
	public String	req_sJYSDM	;//	7	024			交易市场代码
	public String	req_sZQDM	;//	8	032			证券代码
	public short	req_wCount	;//	9	021			查询数据条数
	public short	req_wOffset	;//	10	022			查询数据偏移量
	
	/* * * * * * * * * * 返回字段：P020* * * * * * * * * */
	public short	resp_wCount			;//	0	021		数据个数
	public String	[] resp_sJYSDM_s	;//	1	024		交易市场代码
	public String	[] resp_wsJYSMC_s	;//	2	181		交易市场名称
	public String	[] resp_sZQDM_s	;//	3	032		证券代码
	public String	[] resp_wsZQMC_s	;//	4	033		证券名称
	public String	[] resp_sZQYE_s	;//	5	047		证券余额
	public String	[] resp_sZQKYS_s	;//	6	048		证券可用数
	/**
	 * Allocated with the other arrays, but filled only when cmdVersion is 1 or higher; at version
	 * 0 every entry is null.
	 */
	public String  [] resp_sRQBZJBL_s; //	10			融券保证金比例
	public JYRQZHCTCXMsg(INetMsgOwner aNetMsgOwner, NetTimer aNetTimer,
			ConnectionInfo connectionInfo, EMsgLevel aMsgLevel, String title,
			int cmdVersion) {
		// Passes the command code and the caller's cmdVersion to ANetMsg; the coder reads that
		// version back through getCmdVersion.
		super(aNetMsgOwner, aNetTimer, connectionInfo, aMsgLevel, title,
				(short) 2, JY_RQZHCTCX, cmdVersion, true, false);
	}
	
}
