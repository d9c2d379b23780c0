package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 系统-- 券商营业部列表（交易登录时选择营业部）
 */
public class XTQSLBMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short XT_QSLB = 1;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHDBB;// 客户端版本号
	public String req_sBrokerCode;// 券商代码（产品号）

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wDeptCount;// 营业部个数
	/**
	 * The arrays are allocated with resp_wDeptCount entries (none when it is zero or less).
	 */
	public String[] resp_sDeptCode_s;// 营业部代码
	public String[] resp_sDeptId_s;// 营业部ID
	public String[] resp_sDeptShortName_s;// 营业部简称

	public XTQSLBMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, XT_QSLB, cmdVersion, false, true);
	}
}
