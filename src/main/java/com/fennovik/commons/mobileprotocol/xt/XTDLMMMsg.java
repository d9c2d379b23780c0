package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 系统-- 修改（手机端用户的）登录密码
 */
public class XTDLMMMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short XT_DLMM = 3;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sDLMC;// 登录名称（手机号）
	public String req_sDLMM;// 原登录密码
	public String req_sXDLMM;// 新登录密码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wRetFlag;// 返回标志：0 成功
	public String resp_wsRetMsg;// 回执内容

	public XTDLMMMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, XT_DLMM, cmdVersion, false, true);
	}
}
