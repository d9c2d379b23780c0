package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 股份查询. The reply is one counted block of holding records; fields marked (版本N) are present
 * only when the command version is at least N.
 */
public class JYGFCXMsg extends ANetMsg {

	/** 股份查询 */
	public static final short JY_GFCX = 4102;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sZQBSLX;	// 证券标识类型
	public String req_sZQBS;	// 证券标识
	public String req_sGDMS;	// 股东帐号
	public String req_sCXLX;	// 查询类型
	public String req_sYYBDM;	// 营业部代码
	public String req_khh;		// 客户号
	public short req_wCount;	// 请求数量
	public short req_wOffset;	// 偏移量

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public int resp_count;			// 记录数
	public String[] resp_iJYSDM;	// 0 交易所代码
	public String[] resp_iJYSJC;	// 1 交易所简称
	public String[] resp_iGDDM;		// 2 股东代码
	public String[] resp_iGDXM;		// 3 股东姓名
	public String[] resp_iZQDM;		// 4 证券代码
	public String[] resp_iZQMC;		// 5 证券名称
	public String[] resp_iGFYE;		// 6 股份余额
	public String[] resp_iGFKYS;	// 7 股份可用数
	public String[] resp_iMRDJS;	// 8 买入冻结数
	public String[] resp_iMCDJS;	// 9 卖出冻结数
	public String[] resp_iYCDJS;	// 10 异常冻结数
	public String[] resp_iDJS;		// 11 冻结数
	public String[] resp_iCKCB;		// 12 参考成本
	public String[] resp_iCKCBJG;	// 13 参考成本价格
	public String[] resp_iCKSZ;		// 14 参考市值
	public String[] resp_iCKSZJG;	// 15 参考市值价格(现价)
	public String[] resp_iCKYK;		// 16 参考盈亏
	public String[] resp_iYGS;		// 17 (版本1) 已过户数
	public String[] resp_iYKBL;		// 18 (版本2) 盈亏比例
	public String[] resp_iDBPZSL;	// 19 (版本2) 担保品折算率
	public String[] resp_iSFWDBP;	// 20 (版本2) 是否为担保品
	public String[] resp_sKCJZTBZ;	// 21 (版本3) 可充抵保证金标志
	public String[] resp_wsKCJZTBZSM;	// 22 (版本3) 可充抵保证金标志说明
	public String[] resp_sQMCS;		// 23 (版本3) 期末残数
	public String[] resp_sCKYKCBJG;	// 24 (版本3) 成本单价

	public JYGFCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_GFCX, cmdVersion, false, true);
	}
}
