package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 系统-- 取设备（IMEI）信息：服务端为该设备记录的验证值和绑定的手机号，用于启动时自动填入登录手机号。
 */
public class XTGetImeiInfoMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short XT_GETIMEIINFO = 4;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sCPID;// 产品号
	public String req_sIMEI;// IMEI手机唯一标识
	public String req_sIMSI;// IMSI手机唯一标识2

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sIMEI;// imei设备验证值，设备未登记时为空
	public String resp_sMobilePhone;// 该设备绑定的手机号码，未绑定时为空

	public XTGetImeiInfoMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, XT_GETIMEIINFO, cmdVersion, false, true);
	}
}
