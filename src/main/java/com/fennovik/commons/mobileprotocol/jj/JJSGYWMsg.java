package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金认购/申购 (also 预约认购/预约申购 and agency products): one order. A reply with resp_Status
 * other than "0" asks the user to confirm; the screen then sends the order again with
 * req_Status set to that status.
 */
public class JJSGYWMsg extends ANetMsg {

	/**
	 * 基金认购/申购
	 */
	public static final short JJ_SGYW = 4704;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 基金代码
	public String req_jjgsdm;		// 基金公司代码
	public String req_wtsl;			// 委托份额
	public String req_wtje;			// 委托金额
	public String req_jylx;			// 交易类型: YYRG 预约认购, YSG 预约申购, ...
	public String req_yyrq;			// 预约日期 yyyyMMdd, 空为下一交易日
	public String req_wldz;			// 物理地址
	public String req_Status;		// 确认状态: 首次为0, 确认后回送 resp_Status
	public String req_sffs;			// 收费方式

	/*             ---返回字段定义区----                */
	public String resp_Status;		// 状态: 0 已受理, 其它为需确认
	public String resp_lsh;			// 委托编号(流水号)
	public String resp_sXX;			// 信息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJSGYWMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_SGYW, cmdVersion, false, true);
	}
}
