package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4505: 转融通历史已了结(出借)合约查询 (settled lending contracts in a date range). Built by
 * JYServices.jy_zrtlscjhy; the reply is a counted list read by JYResponse.respZRTLSCJHYCX, field
 * j of a record being case j there.
 */
public class ZRTCJLSYLJHYCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_CJLSYLJHYCX = 4505;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sZQDM; // 证券代码
	public String req_sHYBH; // 合约编号
	public String req_sKSRQ; // 开始日期
	public String req_sJSRQ; // 结束日期
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sQSZQ; // 清算周期
	public String[] resp_sCJRQ; // 初始日期
	public String[] resp_sHYBH; // 合约编号
	public String[] resp_sKCRQ; // 开仓日期
	public String[] resp_sYWBZ; // 业务标志
	public String[] resp_wsYWMC; // 业务名称
	public String[] resp_sXWDM; // 席位代码
	public String[] resp_sHYQX; // 合约期限
	public String[] resp_sRQSL; // 融券(出借)数量
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sJSSL; // 结算数量
	public String[] resp_sJSJE; // 结算金额
	public String[] resp_sJSBJ; // 结算本金
	public String[] resp_sJSLX; // 结算利息
	public String[] resp_sJSFX; // 结算罚息
	public String[] resp_sJSWYJ; // 结算违约金
	public String[] resp_sJSQTFY; // 结算其他费用
	public String[] resp_sSPJ; // 实盘价
	public String[] resp_wsBZ; // 币种
	public String[] resp_sJSRQ; // 结算日期
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_sJYSMC; // 交易所名称 (名称, 按 Unicode 读)
	public String[] resp_poststr; // 定位串

	public ZRTCJLSYLJHYCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_CJLSYLJHYCX, cmdVersion, false, true);
	}

}
