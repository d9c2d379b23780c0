package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 未到期回购查询 (JY_WDQHGCX). The reply is a counted, paged list of unexpired pledged-repo
 * records, 31 fields each.
 */
public class JYWDQHGCXMsg extends ANetMsg {

	/** 未到期回购查询 */
	public static final short JY_WDQHGCX = 4310;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_fundid;	// 资金帐户
	public String req_market;	// 市场代码
	public String req_secuid;	// 证券帐户
	public String req_stkcode;	// 证券代码
	public String req_datetype;	// 日期类型
	public String req_begindate;	// 开始日期
	public String req_enddate;	// 结束日期
	public short req_count;		// 请求记录数
	public String req_poststr;	// 定位串

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wNum;			// 记录数
	public String[] resp_poststr_s;		// 0 定位串
	public String[] resp_orgid_s;		// 1 机构代码
	public String[] resp_fundid_s;		// 2 资金帐户
	public String[] resp_custid_s;		// 3 客户号
	public String[] resp_custname_s;	// 4 客户姓名
	public String[] resp_moneytype_s;	// 5 币种
	public String[] resp_market_s;		// 6 市场代码
	public String[] resp_stkname_s;		// 7 证券名称
	public String[] resp_stkcode_s;		// 8 证券代码
	public String[] resp_seat_s;		// 9 席位
	public String[] resp_secuid_s;		// 10 证券帐户
	public String[] resp_orderdate_s;	// 11 委托日期
	public String[] resp_matchdate_s;	// 12 成交日期
	public String[] resp_orderid_s;		// 13 合同序号
	public String[] resp_matchcode_s;	// 14 成交编号
	public String[] resp_orderprice_s;	// 15 委托价格
	public String[] resp_orderqty_s;	// 16 委托数量
	public String[] resp_matchprice_s;	// 17 成交价格
	public String[] resp_matchqty_s;	// 18 成交数量
	public String[] resp_matchmt_s;		// 19 成交金额
	public String[] resp_clearedamt_s;	// 20 清算金额
	public String[] resp_brhid_s;		// 21 分支机构代码
	public String[] resp_Bsflagdec_s;	// 22 买卖方向说明
	public String[] resp_bsflag_s;		// 23 买卖方向
	public String[] resp_trdid_s;		// 24 交易类型
	public String[] resp_busitype_s;	// 25 业务类型
	public String[] resp_operway_s;		// 26 操作方式
	public String[] resp_status_s;		// 27 状态
	public String[] resp_fee_sxf_s;		// 28 手续费
	public String[] resp_breakflag_s;	// 29 违约标志
	public String[] resp_discratio_s;	// 30 折算率

	public JYWDQHGCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_WDQHGCX,
				cmdVersion, false, true);
	}

}
