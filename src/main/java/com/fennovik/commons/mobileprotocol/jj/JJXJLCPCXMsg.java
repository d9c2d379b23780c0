package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金理财（现金宝）产品查询: the products the client has signed up for. The reply is a counted
 * list; req_cplx is sent only from command version 1.
 */
public class JJXJLCPCXMsg extends ANetMsg {

	/**
	 * 现金理财产品查询
	 */
	public static final short JJ_XJLCPCX 				= 4606;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_zqdm;				// 产品代码，空为全部
	/**
	 * 产品类型(0：优选 1：信基). Sent only from command version 1.
	 */
	public String req_cplx;

	/*             ---返回字段定义区----                */
	public short	resp_wCPXXCount;	// 产品条数
	/**
	 * Filled only when resp_wCPXXCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_cpdm_s;		// 产品代码
	public String[] resp_cpmc_s;		// 产品名称
	public String[] resp_cpgsdm_s;		// 产品公司代码
	public String[] resp_cpgsmc_s;		// 产品公司名称
	public String[] resp_jjzh_s;		// 基金账号
	public String[] resp_jyzh_s;		// 经营账号
	public String[] resp_lsh_s;			// 流水号
	public String[] resp_qsrq_s;		// 起始日期
	public String[] resp_qssj_s;		// 起始时间
	public String[] resp_bled_s;		// 保留额度
	public String[] resp_blqx_s;		// 保留期限
	public String[] resp_ztsmbz_s;		// 状态标志
	public String[] resp_ztsm_s;		// 状态说明
	public String[] resp_ztqx_s;		// 状态期限

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXJLCPCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_XJLCPCX, cmdVersion, false, true);
	}

}
