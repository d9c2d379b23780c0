package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 电子签约协议类别查询 (JY_XYLBCX). The reply lists the agreement types with their descriptions;
 * the two arrays are always set (empty when there are none), since the left menus take a non-null
 * type array as "list loaded".
 */
public class JYXYLBCXMsg extends ANetMsg {

	/** 协议类别查询 */
	public static final short JY_XYLBCX = 4305;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wXYCount;		// 协议个数
	public String[] resp_sXYLX_s;		// 协议类型
	public String[] resp_wsXYLXSM_s;	// 协议类型说明

	public JYXYLBCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_XYLBCX,
				cmdVersion, false, true);
	}

}
