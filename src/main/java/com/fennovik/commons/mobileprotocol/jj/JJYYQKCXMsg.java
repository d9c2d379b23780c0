package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金宝预约取款查询. The reply is a counted list of withdrawal appointments.
 */
public class JJYYQKCXMsg extends ANetMsg {

	/**
	 * 预约取款查询
	 */
	public static final short JJ_YYQKCX 				= 4608;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_cpdm;				// 产品代码，空为全部

	/*             ---返回字段定义区----                */
	public short	resp_wYYQKCount;	// 预约记录条数
	/**
	 * Filled only when resp_wYYQKCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_wtbh_s;		// 委托编号
	public String[] resp_wtrq_s;		// 委托日期
	public String[] resp_yyqkr_s;		// 预约取款日
	public String[] resp_cpgsdm_s;		// 产品公司代码
	public String[] resp_cpdm_s;		// 产品代码
	public String[] resp_bzbz_s;		// 币种标志
	public String[] resp_bzsm_s;		// 币种说明
	public String[] resp_yyqkje_s;		// 预约取款金额
	public String[] resp_ztbz_s;		// 状态标志
	public String[] resp_ztsm_s;		// 状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJYYQKCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_YYQKCX, cmdVersion, false, true);
	}

}
