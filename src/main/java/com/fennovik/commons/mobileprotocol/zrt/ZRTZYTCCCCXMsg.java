package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4510: 转融通专用头寸持仓查询 (dedicated-position securities). Built by
 * JYServices.jy_zytccccx.
 *
 * No present code reads this reply (its screen is missing); the record holds what that screen
 * needs, shaped like the other ZRT lists (JYResponse.respZRTCJDRWTCX).
 */
public class ZRTZYTCCCCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_ZYTCCCCX = 4510;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sJYSDM; // 交易所代码
	public String req_sZQDM; // 证券代码
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sTCBH; // 头寸编号
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sTCSL; // 头寸数量
	public String[] resp_sTCKYSL; // 头寸可用数量
	public String[] resp_sTCYYSL; // 头寸已用数量
	public String[] resp_poststr; // 定位串

	public ZRTZYTCCCCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_ZYTCCCCX, cmdVersion, false, true);
	}

}
