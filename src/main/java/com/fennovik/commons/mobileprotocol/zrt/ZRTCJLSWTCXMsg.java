package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4504: 转融通历史出借委托查询 (lending orders in a date range). Built by
 * JYServices.jy_zrtlscjdrwt; the reply is a counted list read by JYResponse.respZRTLSCJDRWTCX,
 * field j of a record being case j there.
 */
public class ZRTCJLSWTCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_CJLSWTCX = 4504;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sZQDM; // 证券代码
	public String req_sWTBH; // 委托编号(合同号)
	public String req_sKSRQ; // 开始日期
	public String req_sJSRQ; // 结束日期
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sWTBH; // 委托编号
	public String[] resp_sWTRQ; // 委托日期
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sXWDM; // 席位代码
	public String[] resp_sRQSL; // 申报数量
	public String[] resp_sHYQX; // 回购(合约)期限
	public String[] resp_sYWBZ; // 业务标志
	public String[] resp_wsYWMC; // 业务名称
	public String[] resp_sDFGDDM; // 对方股东代码
	public String[] resp_sDFXWDM; // 对方席位代码
	public String[] resp_sDFWTBH; // 对方委托编号
	public String[] resp_sZTBZ; // 状态标志
	public String[] resp_wsZTSM; // 状态说明
	public String[] resp_sHFBZ; // 回复标志
	public String[] resp_wsHFBZSM; // 回复标志说明
	public String[] resp_sSBXH; // 申报序号
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_poststr; // 定位串

	public ZRTCJLSWTCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_CJLSWTCX, cmdVersion, false, true);
	}

}
