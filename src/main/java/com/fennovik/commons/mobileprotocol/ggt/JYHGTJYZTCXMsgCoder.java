/*
 * Builds the JYHGTJYZTCXMsg request body, whose length depends on the command version, and decodes
 * the reply into eight parallel arrays. The reply is a short row count followed by eight strings
 * per row, read in sequence.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTJYZTCXMsgCoder extends ANetMsgCoder
{

	// --------------------------- 请求包 ----------------------------
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJYZTCXMsg msg = (JYHGTJYZTCXMsg)aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX,false);
		reqCoder.addString(msg.req_sKHBS,false);
		reqCoder.addString(msg.req_sJYMM,false);
		reqCoder.addString(msg.req_sYYBDM,false);
		reqCoder.addString(msg.req_sJYSDM,false);
		// 版本一及以上多了开始日期和结束日期
		if (msg.getCmdVersion() >= 1)
		{
			// Version 0 sends five strings, and version 1 or higher sends seven. The dates are
			// appended after the other five, which keep the same positions in both layouts.
			reqCoder.addString(msg.req_sSTARDATE,false);
			reqCoder.addString(msg.req_sEDNDATE,false);
		}
		return reqCoder.getData();
	}

	// --------------------------- 回答包 ----------------------------
	@Override
	public void decode(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJYZTCXMsg msg = (JYHGTJYZTCXMsg)aNetMsg;

		// 获取响应信息
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		// 获取返回的个数
		short wCount = respDecoder.getShort();
		// The count is stored before the positive check, so a zero or negative count leaves the
		// arrays as they were.
		msg.resp_wNum = wCount;

		// 返回的列表数据
		if (wCount > 0)
		{
			msg.resp_sJYSDM = new String[wCount];
			msg.resp_sJYSJC = new String[wCount];
			msg.resp_sMRCSED = new String[wCount];
			msg.resp_sRZSYED = new String[wCount];
			msg.resp_sEDZT = new String[wCount];
			msg.resp_sEDZTSM = new String[wCount];
			msg.resp_sSCJYZT = new String[wCount];
			msg.resp_sSCJYZTSM = new String[wCount];

			// With wCount 2 the loop performs sixteen reads; the market name and the two status
			// descriptions are the fields read with getUnicodeString.
			for (int i = 0; i < wCount; i++)
			{
				msg.resp_sJYSDM[i] = respDecoder.getString(); // 交易市场代码
				msg.resp_sJYSJC[i] = respDecoder.getUnicodeString(); // 交易市场名称
				msg.resp_sMRCSED[i] = respDecoder.getString(); // 每日初始额度
				msg.resp_sRZSYED[i] = respDecoder.getString(); // 日中剩余额度
				msg.resp_sEDZT[i] = respDecoder.getString(); // 额度状态
				msg.resp_sEDZTSM[i] = respDecoder.getUnicodeString(); // 额度状态说明
				msg.resp_sSCJYZT[i] = respDecoder.getString(); // 市场交易状态
				msg.resp_sSCJYZTSM[i] = respDecoder.getUnicodeString(); // 市场交易状态说明

			}
		}
	}
}
