package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 内部转账: moves money from one of the customer's fund accounts to another. The reply is the
 * transfer's serial number and a message text.
 */
public class JYNBZZMsg extends ANetMsg {

	/** 内部转账 */
	public static final short JY_NBZZ = 4204;	//内部转账

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sZCZJZH;	// 转出资金账号
	public String req_sZCZJMM;	// 转出资金密码
	public String req_sHBDM;	// 货币代码
	public String req_sZCJE;	// 转出金额
	public String req_sZRZJZH;	// 转入资金账号
	public String req_sWLDZ;	// 网络地址
	public String req_sYYBDM;	// 营业部代码
	public String req_sCPID;	// 产品标识
	public String req_sIMEI;	// 设备 IMEI
	public String req_sUserMblPhone;	// 用户手机号
	public String req_sCZFS;	// 操作方式
	public String req_sCZLX;	// 操作类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sLSH;	// 流水号
	public String resp_wsFHXX;	// 返回信息

	public JYNBZZMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_NBZZ, cmdVersion, false, true);
	}

}
