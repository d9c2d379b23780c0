package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金宝（理财产品）协议签约情况查询. The reply is a counted list of products with their signing
 * state; req_cplx is sent only from command version 1.
 */
public class JJXJBXYQYQKCXMsg extends ANetMsg {

	/**
	 * 协议签约情况查询
	 */
	public static final short JJ_XJBXYQYQKCX 			= 4611;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_cpdm;				// 产品代码，空为全部
	/**
	 * 产品类型. Sent only from command version 1.
	 */
	public String req_cplx;

	/*             ---返回字段定义区----                */
	public short	resp_wQYCPCount;	// 产品条数
	/**
	 * Filled only when resp_wQYCPCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_cpdm_s;		// 产品代码
	public String[] resp_cpmc_s;		// 产品名称
	public String[] resp_ztbz_s;		// 状态标志
	public String[] resp_ztsm_s;		// 状态说明
	public String[] resp_cpgsdm_s;		// 产品公司代码
	public String[] resp_cpgsmc_s;		// 产品公司名称
	public String[] resp_lczh_s;		// 理财账号
	public String[] resp_jyzh_s;		// 经营账号
	public String[] resp_htlxbz_s;		// 合同类型标志
	public String[] resp_htlxbzsm_s;	// 合同类型标志说明
	public String[] resp_lsh_s;			// 流水号
	public String[] resp_qsrq_s;		// 起始日期
	public String[] resp_qssj_s;		// 起始时间
	/**
	 * Filled only when the server version is 1 or more.
	 */
	public String[] resp_sQSTJ_s;		// 签署途径
	public String[] resp_sQSTJSM_s;		// 签署途径说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXJBXYQYQKCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_XJBXYQYQKCX, cmdVersion, false, true);
	}

}
