package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金历史成交(确认)查询: a counted list of fund confirmations between two dates.
 */
public class JJLSCJCXMsg extends ANetMsg {

	/**
	 * 基金历史成交查询
	 */
	public static final short JJ_LSCJCX = 4711;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码, 空为全部
	public String req_ksrq;			// 开始日期 yyyyMMdd
	public String req_jsrq;			// 结束日期 yyyyMMdd

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjdm_s;	// 基金代码
	public String[] resp_jjmc_s;	// 基金名称
	public String[] resp_jjgsdm_s;	// 基金公司代码
	public String[] resp_jjgsmc_s;	// 基金公司名称
	public String[] resp_lsh_s;		// 委托编号(流水号)
	public String[] resp_ywmc_s;	// 业务名称
	public String[] resp_cjrq_s;	// 确认日期
	public String[] resp_cjfe_s;	// 确认份额
	public String[] resp_cjje_s;	// 确认金额
	public String[] resp_cjjz_s;	// 确认净值
	public String[] resp_sxf_s;		// 手续费
	public String[] resp_cjzt_s;	// 确认状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJLSCJCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_LSCJCX, cmdVersion, false, true);
	}
}
