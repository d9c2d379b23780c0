package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 多账户资金调拨流水查询 (JY_DZHZJDBLSCX). The reply is a counted list of transfer records; the
 * transfer date (resp_dbrq) is present from command version 1.
 */
public class JYDZHZJDBLSCXMsg extends ANetMsg {

	/** 多账户资金调拨流水查询 */
	public static final short JY_DZHZJDBLSCX = 4301;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_khbs;		// 客户标识
	public String req_zjzh;		// 资金账号
	public String req_yybdm;	// 营业部代码
	public String req_qsrq;		// 起始日期
	public String req_zzrq;		// 终止日期

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;	// 记录数
	public String[] resp_zjzh;	// 0 资金账号
	public String[] resp_zhlb;	// 1 账户类别
	public String[] resp_zhlbsm;	// 2 账户类别说明
	public String[] resp_hbdm;	// 3 货币代码
	public String[] resp_zjye;	// 4 资金余额
	public String[] resp_kys;	// 5 可用数
	public String[] resp_yhdm;	// 6 银行代码
	public String[] resp_yhmc;	// 7 银行名称
	public String[] resp_dbsj;	// 8 调拨时间
	public String[] resp_lsh;	// 9 流水号
	public String[] resp_ywmc;	// 10 业务名称
	public String[] resp_zczjzh;	// 11 转出资金账号
	public String[] resp_zrzjzh;	// 12 转入资金账号
	public String[] resp_dbje;	// 13 调拨金额
	public String[] resp_clzt;	// 14 处理状态
	public String[] resp_zcyh;	// 15 转出银行
	public String[] resp_zryh;	// 16 转入银行
	public String[] resp_dbrq;	// 17 调拨日期 (cmdVersion >= 1)

	public JYDZHZJDBLSCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel level, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2,
				JY_DZHZJDBLSCX, cmdVersion, false, true);
	}

}
