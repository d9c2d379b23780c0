package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 指定合约顺序偿还 - 设置 (JY_ZDYHYSXSZ): sets the repayment priority of one contract, named by its
 * date and number from JYZDYHYSXCHMsg. The reply carries only a message text.
 */
public class JYZDYHYSXSZMsg extends ANetMsg {

	/** 指定合约顺序偿还设置 */
	public static final short JY_ZDYHYSXSZ = 4308;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sXTRQ;	// 负债发生日期 (jy_zdyhysxchsz 的 req_sFZRQ)
	public String req_sFZHYBH;	// 负债合约编号
	public String req_sSZYXJ;	// 设置的优先级

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;		// 消息

	public JYZDYHYSXSZMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_ZDYHYSXSZ,
				cmdVersion, false, true);
	}

}
