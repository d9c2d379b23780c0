package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 修改密码 (trade or fund password, type in req_mmlx). No present screen reads the reply (the
 * password screens are missing); like JYWTCDMsg it carries one message text.
 */
public class JYJYMMMsg extends ANetMsg {

	/** 修改交易密码 */
	public static final short JY_JYMM = 4117;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_khbslx;	// 客户标识类型
	public String req_khbs;	// 客户标识
	public String req_jymm;	// 原交易密码
	public String req_xjymm;	// 新交易密码
	public String req_wldz;	// 网络地址
	public String req_YYBDM;	// 营业部代码
	public String req_KHH;	// 客户号
	public String req_mmlx;	// 密码类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public String resp_sXX;	// 消息

	public JYJYMMMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level,
			String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 2, JY_JYMM, cmdVersion, false, true);
	}
}
