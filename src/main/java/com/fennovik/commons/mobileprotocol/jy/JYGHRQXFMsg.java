package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 归还融券费用 (JY_GHRQXF). The reply carries only the returned message text.
 */
public class JYGHRQXFMsg extends ANetMsg {

	/** 归还融券费用 */
	public static final short JY_GHRQXF = 4304;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sHTXH;	// 合同号
	public String req_sBZ;		// 备注
	public String req_sHKJE;	// 划款金额
	public String req_sWLDZ;	// 往来地址
	public String req_sHKSZ;	// 扩展字段

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_wsFHXX;	// 返回信息

	public JYGHRQXFMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_GHRQXF,
				cmdVersion, false, true);
	}

}
