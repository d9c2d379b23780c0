package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 标准券汇总查询 (JY_BZQHZCX). The reply is a counted, paged list of standard-bond records, 19
 * fields each.
 */
public class JYBZQHZCXMsg extends ANetMsg {

	/** 标准券汇总查询 */
	public static final short JY_BZQHZCX = 4309;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sKHBSLX;	// 客户标识类型
	public String req_sKHBS;	// 客户标识
	public String req_sJYMM;	// 交易密码
	public String req_sYYBDM;	// 营业部代码
	public String req_market;	// 市场代码
	public String req_secuid;	// 证券帐户
	public String req_stkcode;	// 证券代码
	public String req_qryflag;	// 查询方向
	public short req_count;		// 请求记录数
	public String req_poststr;	// 定位串

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wNum;			// 记录数
	public String[] resp_poststr_s;		// 0 定位串
	public String[] resp_serverid_s;	// 1 服务实例id
	public String[] resp_orgid_s;		// 2 营业部代码
	public String[] resp_custid_s;		// 3 客户号
	public String[] resp_fundid_s;		// 4 资金帐户
	public String[] resp_market_s;		// 5 市场代码
	public String[] resp_secuid_s;		// 6 证券帐户
	public String[] resp_stkcode_s;		// 7 证券代码
	public String[] resp_MoneytypeName_s;	// 8 币种名称
	public String[] resp_moneytype_s;	// 9 币种
	public String[] resp_exchrate_s;	// 10 汇率
	public String[] resp_bondassetavl_s;	// 11 标准券可用数量
	public String[] resp_bondunfrz_s;	// 12 待入标准券数量
	public String[] resp_bondfrz_s;		// 13 待出标准券数量
	public String[] resp_remainqty_s;	// 14 可申报资金
	public String[] resp_ywlb_s;		// 15 业务类别代码
	public String[] resp_ywlbsm_s;		// 16 业务类别说明
	public String[] resp_stkname_s;		// 17 证券名称
	public String[] resp_maketname_s;	// 18 市场名称

	public JYBZQHZCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_BZQHZCX,
				cmdVersion, false, true);
	}

}
