package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 基金转换: converts shares of one fund into another fund of the same company; the reply is the
 * order number and a message.
 */
public class JJZHYWMsg extends ANetMsg {

	/**
	 * 基金转换
	 */
	public static final short JJ_ZHYW = 4716;

	/*             ---请求字段定义区----                */
	public String req_khbslx;		// 客户标识类型
	public String req_khbs;			// 客户标识
	public String req_yybdm;		// 营业部代码
	public String req_jymm;			// 交易密码
	public String req_jjdm;			// 转出基金代码
	public String req_jjgsdm;		// 基金公司代码
	public String req_mbjjdm;		// 转入基金代码
	public String req_wtsl;			// 转换份额
	public String req_jefs;			// 巨额赎回方式: 1 取消, 0 顺延
	public String req_wldz;			// 物理地址

	/*             ---返回字段定义区----                */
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
	public JJZHYWMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_ZHYW, cmdVersion, false, true);
	}
}
