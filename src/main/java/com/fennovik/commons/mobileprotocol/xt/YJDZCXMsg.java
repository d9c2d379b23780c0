package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 预警订制查询：用户已订制的股价预警。
 * Zero in req_nOrderId / req_nServiceId and null or "" in a parameter mean "any".
 */
public class YJDZCXMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short YJ_DZCX = 6;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sCPID;// 产品号
	public String req_sIdentifierType;// 用户标识类型
	public String req_sIdentifier;// 用户标识（开打所编号）
	public int req_nOrderId;// 订制ID，0 为全部
	public int req_nServiceId;// 预警服务ID，0 为全部
	public String req_sParam1;// 参数1（证券代码）过滤
	public String req_sParam2;// 参数2过滤
	public String req_sParam3;// 参数3过滤
	public String req_sParam4;// 参数4过滤
	public String req_sParam5;// 参数5过滤

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;// 记录个数
	/**
	 * The arrays stay null when resp_wCount is zero or less.
	 */
	public int[] resp_nOrderId_s;// 订制ID
	public int[] resp_nServiceId_s;// 预警服务ID
	public String[] resp_sParam1_s;// 参数1：证券代码
	public String[] resp_sParam2_s;// 参数2：阈值
	public String[] resp_sParam3_s;// 参数3：比较值

	public YJDZCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, YJ_DZCX, cmdVersion, false, true);
	}
}
