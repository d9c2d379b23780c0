package com.fennovik.commons.mobileprotocol.zrt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 2-4507: 转融通约定借入合约查询 (agreed-term borrowing contracts). Built by
 * JYServices.jy_ydjrhycx.
 *
 * No present code reads this reply (its screen is missing); the record holds what that screen
 * needs, shaped like the other ZRT lists (JYResponse.respZRTCJDRWTCX).
 */
public class ZRTYDJRHYCXMsg extends ANetMsg {

	/** 功能号 */
	public static final short ZRT_YDJRHYCX = 4507;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sHYZT; // 合约状态
	public String req_sHYFX; // 合约方向
	public String req_sKSRQ; // 开始日期
	public String req_sJSRQ; // 结束日期
	public String req_sZQDM; // 证券代码
	public short req_count; // 请求条数
	public String req_poststr; // 定位串(分页)

	/* * * * * * * * * * 应答字段 * * * * * * * * * */
	public short resp_wCount; // 记录数
	public String[] resp_sHYBH; // 合约编号
	public String[] resp_sHYRQ; // 合约日期
	public String[] resp_sHYFX; // 合约方向(融资/融券)
	public String[] resp_wsHYFXSM; // 合约方向说明
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_sHYSL; // 合约数量
	public String[] resp_sHYJE; // 合约金额
	public String[] resp_sHYQX; // 合约期限
	public String[] resp_sHYLL; // 合约利率
	public String[] resp_sDQR; // 到期日
	public String[] resp_sWHSL; // 未还数量
	public String[] resp_sWHJE; // 未还金额
	public String[] resp_sYFLX; // 应付利息
	public String[] resp_sHYZT; // 合约状态
	public String[] resp_wsHYZTSM; // 合约状态说明
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_poststr; // 定位串

	public ZRTYDJRHYCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, ZRT_YDJRHYCX, cmdVersion, false, true);
	}

}
