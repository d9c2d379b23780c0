package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 标的证券查询: securities eligible for margin buying or short selling (filtered by req_sBDLX),
 * with their margin ratios, as a counted list paged by req_wCount / req_wOffset.
 */
public class JYBDZQCXMsg extends ANetMsg {

	/** 标的证券查询 */
	public static final short JY_BDZQCX = 4207;	//标的证券查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sZQDM;	// 证券代码
	public String req_sBDLX;	// 标的类型
	public short req_wCount;	// 查询数据条数
	public short req_wOffset;	// 查询数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_wsJYSMC_s;	// 交易市场名称
	public String[] resp_sZQDM_s;	// 证券代码
	public String[] resp_wsZQMC_s;	// 证券名称
	public String[] resp_sRZBZJBL_s;	// 融资保证金比例
	public String[] resp_sRQBZJBL_s;	// 融券保证金比例

	public JYBDZQCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_BDZQCX, cmdVersion, false, true);
	}

}
