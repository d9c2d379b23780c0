package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金公司信息查询: a counted list of fund companies (with the customer's fund account there, if
 * any), followed by the risk notice shown before opening a fund account.
 */
public class JJGSXXMsg extends ANetMsg {

	/**
	 * 基金公司信息查询
	 */
	public static final short JJ_GSXX = 4708;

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
	public String[] resp_jjzh_s;	// 基金账号, 空为未开户
	public String resp_fxts;		// 风险提示

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJGSXXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_GSXX, cmdVersion, false, true);
	}
}
