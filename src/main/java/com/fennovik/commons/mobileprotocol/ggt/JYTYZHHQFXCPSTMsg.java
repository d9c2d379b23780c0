/*
 * Holds the request inputs and decoded reply of message 4001. The constructor hands the 4001 code
 * and the caller's cmdVersion to ANetMsg. JYTYZHHQFXCPSTMsgCoder encodes the seven req_ strings
 * and fills the resp_ arrays.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 通用资讯-获取分析产品题目(4001) <br>
 */
public class JYTYZHHQFXCPSTMsg extends ANetMsg {
	static public final short JY_TYZH_HQFXCPST = (short) 4001;

	// / req字段
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sTMLB;
	public String req_sSTBH;
	public String req_sYHLX;

	// resp字段
	public short resp_wNum; // 记录数

	/**
	 * Parallel arrays indexed by record. decode sizes each to resp_wNum and leaves them unassigned
	 * when that count is zero or negative.
	 */
	public String[] resp_sSTBM;
	public String[] resp_sSTLZ;
	public String[] resp_STBH;
	public String[] resp_sXXBM;
	public String[] resp_sXXNR;
	public String[] resp_sXXFZ;
	public String[] resp_sSTNR;
	public String[] resp_sXXLX;

	/**
	 * 创建 4001 消息对象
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
	public JYTYZHHQFXCPSTMsg(INetMsgOwner relatedMsgOwner, NetTimer netTimer, ConnectionInfo connInfo, EMsgLevel msgLevel,
			String netTimerOwnerTag, int cmdVersion) {
		super(relatedMsgOwner, netTimer, connInfo, msgLevel, netTimerOwnerTag, (short) 2, JY_TYZH_HQFXCPST, cmdVersion, false, true);
	}

}
