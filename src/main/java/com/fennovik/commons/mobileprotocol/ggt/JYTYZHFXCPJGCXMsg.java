/*
 * Holds the request inputs and decoded reply of message 4000. The constructor hands the 4000 code
 * and the caller's cmdVersion to ANetMsg. JYTYZHFXCPJGCXMsgCoder writes the req_ strings into the
 * request body and fills the resp_ fields from the reply.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 通用资讯-分析产品结果查询(4000) <br>
 */
public class JYTYZHFXCPJGCXMsg extends ANetMsg {
	/**
	 * Message code handed to the ANetMsg constructor below.
	 */
	static public final short JY_TYZH_FXCPJGCX = (short) 4000;

	// / req字段
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sZDLX;
	public String req_sSTBH;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sYYLSH;

	// resp字段
	public short resp_wNum; // 记录数

	/**
	 * Parallel per-record arrays: index i of each belongs to the same record. Each has length
	 * resp_wNum when the reply holds records; otherwise decode does not assign them.
	 */
	public String[] resp_sKHH;
	public String[] resp_sYYLSH;
	public String[] resp_sSTBH;
	public String[] resp_sCPDF;
	public String[] resp_sPJJB;
	public String[] resp_wsJBMC;
	public String[] resp_sYXJZRQ;
	public String[] resp_sPJRQ;
	public String[] resp_sYXBZ;
	public String resp_sXX;

	/**
	 * 创建 4000 消息对象
	 * 
	 * @param relatedMsgOwner
	 *            相关的消息拥有者
	 * @param netTimer
	 *            通信状态监视定时器
	 * @param connInfo
	 *            对应的连接信息
	 * @param msgLevel
	 *            消息级别，解析中可能会用到
	 * @param netTimerOwnerTag
	 *            消息标识
	 * @param cmdVersion
	 *            表示生成该请求消息内容时的命令版本号
	 */
	public JYTYZHFXCPJGCXMsg(INetMsgOwner relatedMsgOwner, NetTimer netTimer, ConnectionInfo connInfo, EMsgLevel msgLevel,
			String netTimerOwnerTag, int cmdVersion) {
		super(relatedMsgOwner, netTimer, connInfo, msgLevel, netTimerOwnerTag, (short) 2, JY_TYZH_FXCPJGCX, cmdVersion, false, true);
	}

}
