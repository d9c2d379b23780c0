/*
 * Holds the request fields and the two reply strings for interface HGT_XWSB. The req_ strings
 * carry the request values, and resp_sYWLSH and resp_wsXX carry the reply.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**

* @note 请求的接口号为3996
 */
public class JYHGTXWSBMsg extends ANetMsg {
	public static final short HGT_XWSB = 3996;
	/**
	 * Forwards the caller's owner, timer, connection, timeout settings and server version to
	 * ANetMsg, with the interface number fixed to HGT_XWSB.
	 */
	public JYHGTXWSBMsg(INetMsgOwner netMsgOwner, NetTimer netTimer,
            ConnectionInfo connectionInfo, EMsgLevel reqTimeOutLevel,
            String revTimeOutHint, int cmdServerVersion) {
        super(netMsgOwner,  netTimer, connectionInfo, reqTimeOutLevel, revTimeOutHint,
              (short)2, HGT_XWSB,
              cmdServerVersion, false, true);
	}

	// 请求参数解析
	// 客户标识类型
	public String 	req_sKHBSLX;
	// 客户标识
	public String 	req_sKHBS;
	// 交易密码
	public String 	req_sJYMM;
	// 营业部代码
	public String 	req_sYYBDM;
	// 证券代码
	public String 	req_sZQDM;
	public String 	req_sGGSBLX;
	public String 	req_sGGYWLX;
	// 申报数量
	public String 	req_sSBSL;
	// 交易帐号
	public String 	req_sJYZH;
	public String 	req_sGSXWDM;
	// 机构代码
	public String 	req_sJGDM;
	
	// 响应参数解析

	// 业务流水号
	public String 	resp_sYWLSH;
	// 提示信息
	public String 	resp_wsXX;

}
