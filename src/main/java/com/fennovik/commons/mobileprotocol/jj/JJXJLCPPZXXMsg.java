package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金理财（现金宝）产品品种信息查询: the products a client can set up, each with its current
 * renewal settings, the values that JJXJLCPSQMsg submits. The reply is a counted list.
 */
public class JJXJLCPPZXXMsg extends ANetMsg {

	/**
	 * 现金理财产品品种信息
	 */
	public static final short JJ_XJLCPPZXX 			= 4605;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码

	/*             ---返回字段定义区----                */
	public short	resp_wPZXXCount;	// 产品条数
	/**
	 * Filled only when resp_wPZXXCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_cpdm_s;		// 产品代码
	public String[] resp_cpmc_s;		// 产品名称
	public String[] resp_cpgsdm_s;		// 产品公司代码
	public String[] resp_cpgsmc_s;		// 产品公司名称
	public String[] resp_tzjcjc_s;		// 特征及出借期限
	public String[] resp_tzjcjdjc_s;	// 特征及冻结期限
	public String[] resp_yxxqz_s;		// 有效期限至
	public String[] resp_tslx_s;		// 推送类型

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXJLCPPZXXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_XJLCPPZXX, cmdVersion, false, true);
	}

}
