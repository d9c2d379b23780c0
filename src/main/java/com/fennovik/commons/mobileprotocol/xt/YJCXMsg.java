package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 预警查询：已触发的股价预警记录（预警列表），可按证券代码过滤。
 */
public class YJCXMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short YJ_CX = 7;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sCPID;// 产品号
	public String req_sIdentifierType;// 用户标识类型
	public String req_sIdentifier;// 用户标识（开打所编号）
	public String req_sStockCode;// 证券代码，空为全部

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;// 记录个数
	/**
	 * The arrays stay null when resp_wCount is zero or less.
	 */
	public int[] resp_nOrderId_s;// 订制ID
	public int[] resp_nServiceId_s;// 预警服务ID
	public String[] resp_sStockCode_s;// 证券代码
	public String[] resp_sTime_s;// 触发时间
	public String[] resp_sContent_s;// 预警内容

	public YJCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, YJ_CX, cmdVersion, false, true);
	}
}
