/*
 * Holds the request and reply fields for one call to interface HGT_TPSB. JYHGTTPSBMsgCoder sends
 * the req_ strings in its own order and then stores the two reply values in the resp_ fields.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**

* 投票申报
* @note 请求的接口号为3995
 */
public class JYHGTTPSBMsg extends ANetMsg {
	public static final short HGT_TPSB = 3995;
	/**
	 * Forwards the caller's owner, timer, connection, timeout settings and server version to
	 * ANetMsg, with the interface number fixed to HGT_TPSB.
	 */
	public JYHGTTPSBMsg(INetMsgOwner netMsgOwner, NetTimer netTimer,
            ConnectionInfo connectionInfo, EMsgLevel reqTimeOutLevel,
            String revTimeOutHint, int cmdServerVersion) {
        super(netMsgOwner,  netTimer, connectionInfo, reqTimeOutLevel, revTimeOutHint,
              (short)2, HGT_TPSB,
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
	public String 	req_sGGBH;
	public String 	req_sYABH;
	// 交易帐号
	public String 	req_sJYZH;
	public String 	req_sISIN;
	// 支持票数
	public String 	req_sZCPS;
	// 反对票数
	public String 	req_sFDPS;
	// 弃权票数
	public String 	req_sQQPS;
	// 机构代码
	public String 	req_sJGDM;
	public String 	req_sCCZS;
	
	// 响应参数解析

	// 业务流水号
	public String 	resp_sYWLSH;
	// 文本信息
	public String 	resp_wsXX;

}
