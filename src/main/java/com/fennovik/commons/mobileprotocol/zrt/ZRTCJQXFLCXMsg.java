package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4506: 转融通出借期限费率查询 (lending terms and rates). Built by JYServices.jy_zrtcjqxflcx;
 * the reply is a counted list read by JYResponse.respZRTCJQXFLCX, field j of a record being case
 * j there.
 */
public class ZRTCJQXFLCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_CJQXFLCX = 4506;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sYWBZ; // 业务标志
	public String[] resp_wsYWMC; // 业务名称
	public String[] resp_sHYQX; // 合约期限
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sHYLL; // 合约利率(费率)
	public String[] resp_wsBZ; // 币种
	public String[] resp_sQMCS; // 期满处理方式
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_poststr; // 定位串

	public ZRTCJQXFLCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_CJQXFLCX, cmdVersion, false, true);
	}

}
