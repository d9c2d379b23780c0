package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 委托类型查询: the order types an exchange offers for a trade type, as a counted list.
 */
public class JYWTLXCXMsg extends ANetMsg {

	/** 委托类型查询 */
	public static final short JY_WTLXCX = 4203;	//委托类型查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sJYSDM;	// 交易市场代码
	public String req_sWTLX;	// 委托类型
	public String req_sJYLX;	// 交易类型
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYMM;	// 交易密码

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_sWTLX_s;	// 委托类型
	public String[] resp_wsWTLXMC_s;	// 委托类型名称

	public JYWTLXCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_WTLXCX, cmdVersion, false, true);
	}

}
