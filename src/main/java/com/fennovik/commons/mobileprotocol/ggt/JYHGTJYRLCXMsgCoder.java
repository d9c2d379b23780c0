/*
 * Encodes a JYHGTJYRLCXMsg request as seven positional strings and decodes the reply into ten
 * parallel arrays on the same message. The reply starts with a short row count followed by ten
 * strings per row, read strictly in sequence.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTJYRLCXMsgCoder extends ANetMsgCoder
{
	// --------------------------- 请求包 ----------------------------
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJYRLCXMsg msg = (JYHGTJYRLCXMsg)aNetMsg;
		// Field order here is the wire layout, and it matches the declaration order in the message
		// class.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX,false);
		reqCoder.addString(msg.req_sKHBS,false);
		reqCoder.addString(msg.req_sJYMM,false);
		reqCoder.addString(msg.req_sYYBDM,false);
		reqCoder.addString(msg.req_sJYRQ,false);
		reqCoder.addString(msg.req_sCOUNT,false);
		reqCoder.addString(msg.req_sPOSTSTR,false);
		return reqCoder.getData();
	}

	// --------------------------- 回答包 ----------------------------
	@Override
	public void decode(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJYRLCXMsg msg = (JYHGTJYRLCXMsg)aNetMsg;

		// 获取响应信息
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		// 获取返回的个数
		short wCount = respDecoder.getShort();
		// The count is stored unchecked, so zero or a negative value is visible to callers while
		// the arrays below stay untouched.
		msg.resp_wNum = wCount;

		// 返回的列表数据
		if (wCount > 0)
		{

			// For wCount 2, each array gets length 2 and the loop makes twenty reads.
			msg.resp_sPOSTSTR_s = new String[wCount];
			msg.resp_sJYSDM_s = new String[wCount];
			msg.resp_sJYSJC_s = new String[wCount];
			msg.resp_sHBDM_s = new String[wCount];
			msg.resp_sHBMC_s = new String[wCount];
			msg.resp_sWLRQ_s = new String[wCount];
			msg.resp_sJYRBZ_s = new String[wCount];
			msg.resp_sJYRBZSM_s = new String[wCount];
			msg.resp_sJSRBZ_s = new String[wCount];
			msg.resp_sJSRBZSM_s = new String[wCount];
			for (int i = 0; i < wCount; i++)
			{
				msg.resp_sPOSTSTR_s[i] = respDecoder.getString(); // 定位串
				msg.resp_sJYSDM_s[i] = respDecoder.getString(); // 交易市场代码
				// Four descriptive text fields are read with getUnicodeString: market short name,
				// currency name and the two flag descriptions. Codes, dates and flags use
				// getString.
				msg.resp_sJYSJC_s[i] = respDecoder.getUnicodeString(); // 交易市场简称
				msg.resp_sHBDM_s[i] = respDecoder.getString(); // 货币代码
				msg.resp_sHBMC_s[i] = respDecoder.getUnicodeString(); // 货币名称
				msg.resp_sWLRQ_s[i] = respDecoder.getString(); // 物理日期
				msg.resp_sJYRBZ_s[i] = respDecoder.getString(); // 交易日标志
				msg.resp_sJYRBZSM_s[i] = respDecoder.getUnicodeString(); // 交易日标志说明
				msg.resp_sJSRBZ_s[i] = respDecoder.getString(); // 交收日标志
				msg.resp_sJSRBZSM_s[i] = respDecoder.getUnicodeString(); // 交收日标志说明
			}
		}
	}
}
