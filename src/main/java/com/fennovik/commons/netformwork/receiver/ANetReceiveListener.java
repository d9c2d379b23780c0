package com.fennovik.commons.netformwork.receiver;

import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 消息处理的回调接口
 */
public abstract class ANetReceiveListener {

	/** 消息成功返回并已解码 */
	public abstract void onSuccess(ANetMsg msg);

	/**
	 * 消息失败（网络、超时、服务器错误等，见 msg.getMsgStatus()）
	 *
	 * @param bShowSysMessage 是否显示系统提示
	 * @return 错误提示
	 */
	public abstract String onError(ANetMsg msg, boolean bShowSysMessage);
}
