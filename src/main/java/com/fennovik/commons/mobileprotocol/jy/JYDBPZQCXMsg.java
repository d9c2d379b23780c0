package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 担保品证券查询: securities accepted as margin collateral, with their haircut ratio, as a counted
 * list paged by req_wCount / req_wOffset.
 */
public class JYDBPZQCXMsg extends ANetMsg {

	/** 担保品证券查询 */
	public static final short JY_DBPZQCX = 4206;	//担保品证券查询

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;	// 客户号
	public String req_sJYSDM;	// 交易市场代码
	public String req_sZQDM;	// 证券代码
	public short req_wCount;	// 查询数据条数
	public short req_wOffset;	// 查询数据偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录条数
	public String[] resp_sJYSDM_s;	// 交易市场代码
	public String[] resp_wsJYSMC_s;	// 交易市场名称
	public String[] resp_sZQDM_s;	// 证券代码
	public String[] resp_wsZQMC_s;	// 证券名称
	public String[] resp_sZSL_s;	// 折算率

	public JYDBPZQCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_DBPZQCX, cmdVersion, false, true);
	}

}
