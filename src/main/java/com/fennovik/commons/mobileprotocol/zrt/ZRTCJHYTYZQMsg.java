package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4501: 转融通出借合约同意展期 (agree to extend a lending contract). Built by
 * JYServices.jy_zrttyzq (the eight base fields) and JYServices.jy_zrttyzq_1 (the same plus
 * req_sYWLX, req_sKCRQ and req_wsTQSHYY, sent from command version 1; JYRequest.reqZRTCJTYZQ uses
 * that one). No present code reads the reply (its screen is missing): like the other trade
 * submissions (JYWTQRMsg) it returns the order number and a message text.
 */
public class ZRTCJHYTYZQMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_CJHYTYZQ = 4501;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sJYSDM; // 交易所代码
	public String req_sGDDM; // 股东代码
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sZQDM; // 证券代码
	public String req_sHYBH; // 合约编号
	public String req_sDFZJBH; // 对方资金账号(编号)
	public String req_sTYZQSL; // 同意展期数量

	/* 请求字段 (cmdVersion >= 1) */
	public String req_sYWLX; // 业务类型
	public String req_sKCRQ; // 开仓日期
	public String req_wsTQSHYY; // 原因说明 (Unicode)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public String resp_sWTBH; // 委托编号
	public String resp_wsXX; // 信息

	public ZRTCJHYTYZQMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_CJHYTYZQ, cmdVersion, false, true);
	}

}
