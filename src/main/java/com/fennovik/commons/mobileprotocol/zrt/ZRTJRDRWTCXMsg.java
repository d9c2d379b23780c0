package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4508: 转融通借入当日委托查询 (today's agreed-term borrowing orders; also the
 * list the borrowing-cancel screen picks from). Built by JYServices.jy_jrdrwtcx.
 *
 * No present code reads this reply (its screen is missing); the record holds what that screen
 * needs, shaped like the other ZRT lists (JYResponse.respZRTCJDRWTCX).
 */
public class ZRTJRDRWTCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_JRDRWTCX = 4508;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sZQDM; // 证券代码
	public String req_sWTBH; // 委托编号(合同号)
	public String req_sCXMS; // 查询模式
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sWTBH; // 委托编号
	public String[] resp_sWTRQ; // 委托日期
	public String[] resp_sWTSJ; // 委托时间
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sYWBZ; // 业务标志
	public String[] resp_wsYWMC; // 业务名称
	public String[] resp_sWTSL; // 委托数量
	public String[] resp_sWTJE; // 委托金额
	public String[] resp_sHYQX; // 合约期限
	public String[] resp_sHYLL; // 合约利率
	public String[] resp_sZTBZ; // 状态标志
	public String[] resp_wsZTSM; // 状态说明
	public String[] resp_sCDBZ; // 撤单标志
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_poststr; // 定位串

	public ZRTJRDRWTCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_JRDRWTCX, cmdVersion, false, true);
	}

}
