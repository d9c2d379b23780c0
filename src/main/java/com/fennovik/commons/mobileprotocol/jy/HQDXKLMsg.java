package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 获取短信口令 (JY_HQDXKL; "HQ" is 获取, not quotes): asks the trading server to send an SMS
 * passcode of the given kind to the account's bound phone (手机密令绑定). It is built by
 * JYServices.jy_hqdxkl on the trading connection, so it uses the trade main function number. The
 * reply carries only a message text.
 */
public class HQDXKLMsg extends ANetMsg {

	/** 获取短信口令 */
	public static final short JY_HQDXKL = 4311;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKLLX;	// 口令类型
	public String req_sGTLX;	// 柜台类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;		// 消息

	public HQDXKLMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_HQDXKL,
				cmdVersion, false, true);
	}

}
