package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金账号查询: a counted list of the customer's fund-company accounts.
 */
public class JJJYZHCXMsg extends ANetMsg {

	/**
	 * 基金账号查询
	 */
	public static final short JJ_JYZHCX = 4712;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjgsdm;		// 基金公司代码, 空为全部

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjgsdm_s;	// 基金公司代码
	public String[] resp_jjgsmc_s;	// 基金公司名称
	public String[] resp_jjzh_s;	// 基金账号
	public String[] resp_jyzh_s;	// 交易账号
	public String[] resp_tadm_s;	// TA代码
	public String[] resp_khrq_s;	// 开户日期
	public String[] resp_zhzt_s;	// 账户状态说明

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJJYZHCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_JYZHCX, cmdVersion, false, true);
	}
}
