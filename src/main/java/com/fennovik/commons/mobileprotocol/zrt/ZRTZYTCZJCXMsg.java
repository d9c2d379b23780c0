package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4509: 转融通专用头寸资金查询 (dedicated-position funds). Built by
 * JYServices.jy_zytczjcx.
 *
 * No present code reads this reply (its screen is missing); the record holds what that screen
 * needs, shaped like the other ZRT lists (JYResponse.respZRTCJDRWTCX).
 */
public class ZRTZYTCZJCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_ZYTCZJCX = 4509;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sKHH; // 客户号
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sTCBH; // 头寸编号
	public String[] resp_sZJZH; // 资金账号
	public String[] resp_sHBDM; // 货币代码
	public String[] resp_wsBZ; // 币种
	public String[] resp_sTCZE; // 头寸总额
	public String[] resp_sTCKY; // 头寸可用
	public String[] resp_sTCYY; // 头寸已用
	public String[] resp_sKSRQ; // 开始日期
	public String[] resp_sJSRQ; // 结束日期
	public String[] resp_poststr; // 定位串

	public ZRTZYTCZJCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_ZYTCZJCX, cmdVersion, false, true);
	}

}
