package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 委托撤单（批量）. Three factories fill it: jy_wtcdnew (version 0, the base fields),
 * jy_wtcdnew_2 (version 1, adds req_sQueryType) and jy_wtcdnew_zrt (version 2, adds req_numCD and
 * req_sWTRQ). Each array goes out after its count: req_wCount before req_sLSH_s, req_wNumJYS before
 * req_sJYSDM_s, req_numCD before req_sWTRQ. The reply carries one message text.
 */
public class JYWTCDNEWMsg extends ANetMsg {

	/** 委托撤单（批量） */
	public static final short JY_WTCDNEW = 4104;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sGDMS;		// 股东帐号(挂单描述)
	public String req_sJYSDM;		// 交易所代码
	public String req_sGDDM;		// 股东代码
	public String req_sJYMM;		// 交易密码
	public String req_sWLDZ;		// 网络地址
	public String req_sYYBDM;		// 营业部代码
	public String req_khh;			// 客户号
	public String req_sCDBS;		// 撤单标识
	public short req_wCount;		// 合同序号条数
	public String[] req_sLSH_s;		// 合同序号
	public short req_wNumJYS;		// 交易所代码条数
	public String[] req_sJYSDM_s;	// 交易所代码
	/* 请求字段 (cmdVersion >= 1) */
	public String req_sQueryType;	// 查询类型
	/* 请求字段 (cmdVersion >= 2) */
	public short req_numCD;			// 撤单数量(委托日期条数)
	public String[] req_sWTRQ;		// 委托日期

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;			// 消息

	public JYWTCDNEWMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_WTCDNEW, cmdVersion, false, true);
	}
}
