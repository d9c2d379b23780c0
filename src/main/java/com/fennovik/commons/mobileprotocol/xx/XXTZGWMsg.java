/*
 * Carries the customer number for sub function number XX_TZGW under main function number 4,
 * compressed and not encrypted, and receives three strings that XXTZGWMsgCoder decodes.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/***
 * 投资顾问类
 */

public class XXTZGWMsg extends ANetMsg {

	private static final short XX_TZGW = 2006;

	// 请求数据包数据
	public String req_sKhh;

	//响应数据包数据
	public String resp_sContent;//邀请语内容
	public String resp_BrokerMobile;//投资顾问手机号码
	public String resp_ServiceOnLine;//投资顾问客服时间

	public XXTZGWMsg(INetMsgOwner owner,
					  NetTimer timer, ConnectionInfo connectionInfo,
					  EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_TZGW, cmdVersion,true,false);
	}
}
