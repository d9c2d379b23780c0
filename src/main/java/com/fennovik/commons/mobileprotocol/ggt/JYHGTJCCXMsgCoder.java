/*
 * Serializes a JYHGTJCCXMsg request into a flat sequence of strings and unpacks the reply into
 * parallel per-row arrays on the same message object. getRequestBody reads the caller-filled req_
 * fields, and decode reads getReceiveData() and writes the resp_ fields, so decode must run only
 * after a reply has arrived.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTJCCXMsgCoder extends ANetMsgCoder
{
	// --------------------------- 请求包 ----------------------------
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJCCXMsg msg = (JYHGTJCCXMsg)aNetMsg;
		// The seven fields go out in a fixed order with no names or tags, so the receiver relies
		// on position alone, and reordering these calls changes the wire layout.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX,false);
		reqCoder.addString(msg.req_sKHBS,false);
		reqCoder.addString(msg.req_sJYMM,false);
		reqCoder.addString(msg.req_sYYBDM,false);
		reqCoder.addString(msg.req_sJYSDM,false);
		reqCoder.addString(msg.req_sZQLB,false);
		reqCoder.addString(msg.req_sWTJG,false);
		return reqCoder.getData();
	}

	// --------------------------- 回答包 ----------------------------
	@Override
	public void decode(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJCCXMsg msg = (JYHGTJCCXMsg)aNetMsg;

		// 获取响应信息
		ResponseDecoder respDecoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// 获取返回的个数
		short wCount = respDecoder.getShort();
		msg.resp_wNum = wCount;

		// 返回的列表数据
		if (wCount > 0)
		{
			// Arrays are created only for a positive count; for zero or a negative short they are
			// left as they were, which is null on a fresh message.
			msg.resp_sJYSDM = new String[wCount];
			msg.resp_sJYSJC = new String[wCount];
			msg.resp_sZQLB = new String[wCount];
			msg.resp_sJGXX = new String[wCount];
			msg.resp_sJGSX = new String[wCount];
			msg.resp_sJW = new String[wCount];
			for (int i = 0; i < wCount; i++)
			{
				// Each row is six reads in this order, so a count of 2 consumes twelve strings
				// after the leading short; the market name is the only field read with
				// getUnicodeString.
				msg.resp_sJYSDM[i] = respDecoder.getString(); // 交易市场代码
				msg.resp_sJYSJC[i] = respDecoder.getUnicodeString(); // 交易市场名称
				msg.resp_sZQLB[i] = respDecoder.getString(); // 证券类别
				msg.resp_sJGXX[i] = respDecoder.getString(); // 价格下限
				msg.resp_sJGSX[i] = respDecoder.getString(); // 价格上限
				msg.resp_sJW[i] = respDecoder.getString(); // 价位
			}
		}
	}
}
