package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金理财（现金宝）产品申请: sets or changes the renewal settings of one product. The reply
 * carries one message text.
 */
public class JJXJLCPSQMsg extends ANetMsg {

	/**
	 * 现金理财产品申请
	 */
	public static final short JJ_XJLCPSQ 				= 4607;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_cpdm;				// 产品代码
	public String req_tzjcjc;			// 特征及出借期限
	public String req_tzjcjdjc;			// 特征及冻结期限
	public String req_yxxqz;			// 有效期限至
	public String req_tslx;				// 推送类型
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
	public JJXJLCPSQMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_XJLCPSQ, cmdVersion, false, true);
	}

}
