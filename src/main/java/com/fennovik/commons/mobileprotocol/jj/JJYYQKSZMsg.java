package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金宝预约取款设置: books (req_lx "A") or cancels (req_lx "D") one withdrawal appointment. The
 * reply carries one message text.
 */
public class JJYYQKSZMsg extends ANetMsg {

	/**
	 * 预约取款设置
	 */
	public static final short JJ_YYQKSZ 				= 4609;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_cpdm;				// 产品代码
	public String req_yyqk;				// 预约取款日期 yyyyMMdd
	public String req_ssje;				// 取款金额
	public String req_lx;				// 操作类型 A-设置 D-取消
	public String req_wldz;				// 网络地址

	/*             ---返回字段定义区----                */
	public String resp_xx_s;			// 消息

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJYYQKSZMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_YYQKSZ, cmdVersion, false, true);
	}

}
