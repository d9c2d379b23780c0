/*
 * Carries the request and reply fields of an agreement-signing query as public fields that
 * JJXJBXYQSCXMsgCoder writes and reads; the constructor only passes command code JJ_XYQSCX and the
 * caller's settings to ANetMsg.
 */
package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 协议签署查询
 */
public class JJXJBXYQSCXMsg extends ANetMsg {

	public static final short JJ_XYQSCX 				= 0x026a;

	/*             ---请求字段定义区----                */
    public String req_khbslx;
    public String req_khbs;
    public String req_yybdm; 
    public String req_jymm; 
    public String req_cpdm; 
	public String req_czlx; 
	public String req_wldz; 
    /*             ---返回字段定义区----                */
    public String resp_xt_s; 
	public String resp_xx_s;
	/*协议类型*/
	public String req_xylx;
	/**
	 * req_zcfw is written only from version 3, after req_khqx, and req_xylx from version 1, so
	 * declaration order is not wire order.
	 */
	public String req_zcfw;
	/*客户群组*/
	public String req_khqx;
	
	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param connectionInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJXJBXYQSCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag,
				(short) 2, JJ_XYQSCX, cmdVersion,
				false, true);
	}

}
