package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 短期理财产品查询: a counted list of short-term wealth products.
 */
public class JJDQLCCXMsg extends ANetMsg {

	/**
	 * 短期理财产品查询
	 */
	public static final short JJ_DQLCCX = 4723;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_cpdm;			// 产品代码, 空为全部

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_cpdm_s;	// 产品代码
	public String[] resp_cpmc_s;	// 产品名称
	public String[] resp_yqsyl_s;	// 预期收益率
	public String[] resp_tzqx_s;	// 投资期限(天)
	public String[] resp_qgje_s;	// 起购金额
	public String[] resp_ksrq_s;	// 募集开始日期
	public String[] resp_jsrq_s;	// 募集结束日期
	public String[] resp_dqrq_s;	// 到期日期
	public String[] resp_cpztsm_s;	// 产品状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJDQLCCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_DQLCCX, cmdVersion, false, true);
	}
}
