package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金协议查询: a counted list of the fund agreements of the customer and their state.
 */
public class JJXYCXMsg extends ANetMsg {

	/**
	 * 基金协议查询
	 */
	public static final short JJ_XYCX = 4725;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码, 空为全部
	public String req_xylx;			// 协议类型

	/*             ---返回字段定义区----                */
	public short resp_wCount;		// 记录数
	/**
	 * Filled only when resp_wCount is above zero.
	 */
	public String[] resp_jjdm_s;	// 基金代码
	public String[] resp_jjmc_s;	// 基金名称
	public String[] resp_xylx_s;	// 协议类型
	public String[] resp_xymc_s;	// 协议名称
	public String[] resp_xyzt_s;	// 协议状态
	public String[] resp_qsrq_s;	// 签署日期

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXYCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_XYCX, cmdVersion, false, true);
	}
}
