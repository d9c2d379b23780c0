package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 协议签约情况查询 (JY_XYQYQKCX). The reply is the signing status of one agreement type and the
 * agreement text (or a notice) to show.
 */
public class JYXYQYQKCXMsg extends ANetMsg {

	/** 协议签约情况查询 */
	public static final short JY_XYQYQKCX = 4306;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sXYLX;	// 协议类型
	public short req_dwIndex;	// 起始序号
	public short req_dwCount;	// 请求个数

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sQYZT;	// 签约状态: 0-未签署, 1-已签署
	public String resp_wsXX;	// 协议内容 / 提示信息

	public JYXYQYQKCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_XYQYQKCX,
				cmdVersion, false, true);
	}

}
