package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4502: 转融通出借未了结合约查询 (lending contracts outstanding). Built by JYServices.jy_zrtwljhy;
 * the reply is a counted list read by JYResponse.respZRTCJWLJHYCX, field j of a record being
 * case j there.
 */
public class ZRTCJWLJHYCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_CJWLJHYCX = 4502;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sZQDM; // 证券代码
	public String req_sHYBH; // 合约编号
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sHYBH; // 合约编号
	public String[] resp_sKCRQ; // 开仓日期
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sXWDM; // 席位代码
	public String[] resp_sYWBZ; // 业务标志
	public String[] resp_wsYWMC; // 业务名称
	public String[] resp_sHYRQ; // 合约日期
	public String[] resp_sRQSL; // 融券(出借)数量
	public String[] resp_sYJLX; // 预计利息
	public String[] resp_sDQR; // 到期日
	public String[] resp_sRZJE; // 融资金额
	public String[] resp_sTYZQBZ; // 同意展期标志
	public String[] resp_wsTYZQBZSM; // 同意展期标志说明
	public String[] resp_sHYLL; // 合约利率
	public String[] resp_sQMCS; // 期满处理方式
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_poststr; // 定位串

	public ZRTCJWLJHYCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_CJWLJHYCX, cmdVersion, false, true);
	}

}
