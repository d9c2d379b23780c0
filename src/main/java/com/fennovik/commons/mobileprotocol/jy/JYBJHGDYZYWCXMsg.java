package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 报价回购对应质押物查询 (JY_BJHGDYZYWCX). The reply is a counted list of pledged-collateral
 * records, 29 fields each.
 */
public class JYBJHGDYZYWCXMsg extends ANetMsg {

	/** 报价回购对应质押物查询 */
	public static final short JY_BJHGDYZYWCX = 4302;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_sKHH;		// 客户号
	public String req_sFundid;	// 资金账号
	public String req_sMarket;	// 交易市场代码
	public String req_sSecuid;	// 股东代码
	public String req_sProductcode;	// 产品代码
	public String req_sMatchdate;	// 成交日期
	public String req_sMatchcode;	// 成交编号
	public short req_wCount;	// 请求记录数

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;		// 记录数
	public String[] resp_sPosstr_s;		// 0 定位串
	public String[] resp_sServerid_s;	// 1 服务实例id
	public String[] resp_sOrgid_s;		// 2 机构代码
	public String[] resp_sBrhid_s;		// 3 分支机构代码
	public String[] resp_sFundid_s;		// 4 资金账号
	public String[] resp_sCustid_s;		// 5 客户代码
	public String[] resp_sMarket_s;		// 6 交易市场代码
	public String[] resp_wsMarketName_s;	// 7 交易市场名称
	public String[] resp_sSecuid_s;		// 8 股东代码
	public String[] resp_sStkcode_s;	// 9 证券代码
	public String[] resp_wsStkcodeName_s;	// 10 证券名称
	public String[] resp_sSeat_s;		// 11 席位
	public String[] resp_sZywdm_s;		// 12 质押物代码
	public String[] resp_wsZywmc_s;		// 13 质押物名称
	public String[] resp_sZywlx_s;		// 14 质押物类型
	public String[] resp_wsZywlx_s;		// 15 质押物类型说明
	public String[] resp_sStkbal_s;		// 16 质押数量
	public String[] resp_sMatchdate_s;	// 17 成交日期
	public String[] resp_sMatchcode_s;	// 18 成交编号
	public String[] resp_sTargetseat_s;	// 19 对方席位
	public String[] resp_sSjlx_s;		// 20 数据类型
	public String[] resp_wsSjlx_s;		// 21 数据类型说明
	public String[] resp_sLtlx_s;		// 22 流通类型
	public String[] resp_wsLtlx_s;		// 23 流通类型说明
	public String[] resp_sQylb_s;		// 24 权益类别
	public String[] resp_wsQylb_s;		// 25 权益类别说明
	public String[] resp_sGpnf_s;		// 26 挂牌年份
	public String[] resp_sFzdm_s;		// 27 辅助代码
	public String[] resp_wsText_s;		// 28 备注

	public JYBJHGDYZYWCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2,
				JY_BJHGDYZYWCX, cmdVersion, false, true);
	}

}
