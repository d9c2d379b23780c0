package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金定赎查询: a counted list of the customer's scheduled redemption plans.
 */
public class JJDSCXMsg extends ANetMsg {

	/**
	 * 基金定赎查询
	 */
	public static final short JJ_DSCX = 4720;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码, 空为全部

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_xyh_s;		// 定赎协议号
	public String[] resp_jjdm_s;	// 基金代码
	public String[] resp_jjmc_s;	// 基金名称
	public String[] resp_jjgsdm_s;	// 基金公司代码
	public String[] resp_jjgsmc_s;	// 基金公司名称
	public String[] resp_mqfe_s;	// 每期份额
	public String[] resp_shzq_s;	// 赎回周期
	public String[] resp_shr_s;		// 赎回日
	public String[] resp_ksrq_s;	// 开始日期
	public String[] resp_jsrq_s;	// 终止日期
	public String[] resp_zt_s;		// 状态
	public String[] resp_ztsm_s;	// 状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJDSCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_DSCX, cmdVersion, false, true);
	}
}
