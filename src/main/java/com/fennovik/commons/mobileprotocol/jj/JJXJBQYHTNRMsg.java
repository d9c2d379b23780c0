package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 现金宝（理财产品）签约合同内容查询. The reply is the contract text that the signing screens show
 * before the client signs.
 */
public class JJXJBQYHTNRMsg extends ANetMsg {

	/**
	 * 签约合同内容
	 */
	public static final short JJ_XJBQYHTNR 			= 4612;

	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	public String req_cpdm;				// 产品代码
	public int		req_ksxh;			// 开始序号
	public int		req_zsl;			// 总数量

	/*             ---返回字段定义区----                */
	public String resp_htnr_s;			// 合同内容

	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXJBQYHTNRMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, msgLevel, msgFlag, (short) 2,
				JJ_XJBQYHTNR, cmdVersion, false, true);
	}

}
