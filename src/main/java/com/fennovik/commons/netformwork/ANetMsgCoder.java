/*
 * Base for per-message coders. encodePad wraps the subclass's request body in the framed packet
 * and stores the result as the message's send data. decode parses the unwrapped reply into the
 * message's fields.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.coder.KCodeEngineMgr;

/**
 * 网络消息编码解码类
 */
public abstract class ANetMsgCoder {
	/**
	 * 预加密，编码后的数据写入消息的发送数据包
	 * @param netMsg
	 */
	public final void encodePad(ANetMsg netMsg){
		KCodeEngine coder= KCodeEngine.create();

		// A fresh engine is registered under the message so that ANetConnection can fetch the same
		// engine to unwrap the reply.
		KCodeEngineMgr.getInstance().put(netMsg, coder);

		byte[] data=coder.encode(netMsg.getnMFuncNo(), netMsg.getnSFuncNo(), coder.getSessionID(), netMsg.getCmdVersion(), netMsg.getbCompress(), netMsg.getbEncrypt(), netMsg.getUserId(), getRequestBody(netMsg),ANetMsg.getSendUserId());
		netMsg.setSendData(data);
	}

	/**
	 * 生成请求包体
	 * @param netMsg
	 * @return
	 */
	protected abstract byte[] getRequestBody(ANetMsg netMsg);

	/**
	 *  解码
	 * @param netMsg
	 */
	public abstract void decode(ANetMsg netMsg);
}
