/*
 * Writes the ten req_ strings of a JYHGTJGDCXMsg as the request body and, on reply, rebuilds
 * thirty parallel resp_ arrays from the received bytes. Both directions are purely positional: the
 * RequestCoder appends strings in call order, and the ResponseDecoder is consumed in sequence,
 * first a short row count and then thirty strings per row. decode writes into the message passed
 * in, so the caller reads results from that same object.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTJGDCXMsgCoder extends ANetMsgCoder
{
	// --------------------------- 请求包 ----------------------------
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJGDCXMsg msg = (JYHGTJGDCXMsg)aNetMsg;
		// The order here matches the field declarations in JYHGTJGDCXMsg. The receiver sees only
		// positions, so inserting or swapping a call shifts every later field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX,false);
		reqCoder.addString(msg.req_sKHBS,false);
		reqCoder.addString(msg.req_sJYMM,false);
		reqCoder.addString(msg.req_sYYBDM,false);
		reqCoder.addString(msg.req_sQSRQ,false);
		reqCoder.addString(msg.req_sZZRQ,false);
		reqCoder.addString(msg.req_sCDBZ,false);
		reqCoder.addString(msg.req_sCount,false);
		reqCoder.addString(msg.req_sPoststr,false);
		reqCoder.addString(msg.req_sQryFlag,false);
		return reqCoder.getData();
	}

	// --------------------------- 回答包 ----------------------------
	@Override
	public void decode(ANetMsg aNetMsg)
	{
		// 向下转型
		JYHGTJGDCXMsg msg = (JYHGTJGDCXMsg)aNetMsg;

		// 获取响应信息
		ResponseDecoder respDecoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// 获取返回的个数
		short wCount = respDecoder.getShort();
		// The raw count is stored before any check, so a caller sees zero or a negative value here
		// even though no arrays are allocated in that case.
		msg.resp_wNum = wCount;

		// 返回的列表数据
		if (wCount > 0)
		{
			// All thirty arrays are sized from the same count, which keeps index i aligned across
			// them so that row i can be read field by field.
			msg.resp_sPoststr = new String[wCount];
			msg.resp_sJSRQ = new String[wCount];
			msg.resp_sYWDM = new String[wCount];
			msg.resp_sYWDMSM = new String[wCount];
			msg.resp_sZJZH = new String[wCount];
			msg.resp_sHBDM = new String[wCount];
			msg.resp_sHBMC = new String[wCount];
			msg.resp_sJYSDM = new String[wCount];
			msg.resp_sJYSJC = new String[wCount];
			msg.resp_sGDDM = new String[wCount];
			msg.resp_sHTXH = new String[wCount];
			msg.resp_sZQDM = new String[wCount];
			msg.resp_sZQMC = new String[wCount];
			msg.resp_sCJSL = new String[wCount];
			msg.resp_sCJJG = new String[wCount];
			msg.resp_sCJJE = new String[wCount];
			msg.resp_sQSF = new String[wCount];
			msg.resp_sYHS = new String[wCount];
			msg.resp_sBZSXF = new String[wCount];
			msg.resp_sSXF = new String[wCount];
			msg.resp_sGFJSF = new String[wCount];
			msg.resp_sJYF = new String[wCount];
			msg.resp_sZJBCYE = new String[wCount];
			msg.resp_sGFBCYE = new String[wCount];
			msg.resp_sJSHL = new String[wCount];
			msg.resp_sQTFY = new String[wCount];
			msg.resp_sJYXTSYF = new String[wCount];
			msg.resp_sJYZF = new String[wCount];
			msg.resp_sYJGHF = new String[wCount];
			msg.resp_sQTF = new String[wCount];
			// Each pass consumes exactly thirty values from the decoder; with wCount 3 the loop
			// performs ninety reads after the leading short.
			for (int i = 0; i < wCount; i++)
			{
				// Read order follows the reply layout, not the declaration order in the message
				// class: the locator string comes first and the settlement date second.
				msg.resp_sPoststr[i] = respDecoder.getString(); // 定位串
				msg.resp_sJSRQ[i] = respDecoder.getString(); // 结算日期
				msg.resp_sYWDM[i] = respDecoder.getString(); // 业务标志
				// Four name-like fields are read with getUnicodeString: business name, currency
				// name, market short name and security name. The other twenty-six use getString.
				msg.resp_sYWDMSM[i] = respDecoder.getUnicodeString(); // 业务名称
				msg.resp_sZJZH[i] = respDecoder.getString(); // 资金账号
				msg.resp_sHBDM[i] = respDecoder.getString(); // 币别代码
				msg.resp_sHBMC[i] = respDecoder.getUnicodeString(); // 币别名称
				msg.resp_sJYSDM[i] = respDecoder.getString(); // 交易市场代码
				msg.resp_sJYSJC[i] = respDecoder.getUnicodeString(); // 交易市场简称
				msg.resp_sGDDM[i] = respDecoder.getString(); // 股东代码
				msg.resp_sHTXH[i] = respDecoder.getString(); // 合同序号
				msg.resp_sZQDM[i] = respDecoder.getString(); // 证券代码
				msg.resp_sZQMC[i] = respDecoder.getUnicodeString(); // 证券名称
				// Quantities, prices, amounts and fees arrive as strings and are stored unparsed.
				msg.resp_sCJSL[i] = respDecoder.getString(); // 成交数量
				msg.resp_sCJJG[i] = respDecoder.getString(); // 成交价格
				msg.resp_sCJJE[i] = respDecoder.getString(); // 成交金额
				msg.resp_sQSF[i] = respDecoder.getString(); // 清算费
				msg.resp_sYHS[i] = respDecoder.getString(); // 印花税
				msg.resp_sBZSXF[i] = respDecoder.getString(); // 标准手续费
				msg.resp_sSXF[i] = respDecoder.getString(); // 手续费
				msg.resp_sGFJSF[i] = respDecoder.getString(); // 股份结算费
				msg.resp_sJYF[i] = respDecoder.getString(); // 交易费
				msg.resp_sZJBCYE[i] = respDecoder.getString(); // 资金本次余额
				msg.resp_sGFBCYE[i] = respDecoder.getString(); // 股份本次余额
				msg.resp_sJSHL[i] = respDecoder.getString(); // 结算汇率
				msg.resp_sQTFY[i] = respDecoder.getString(); // 其他费用
				msg.resp_sJYXTSYF[i] = respDecoder.getString(); // 交易系统使用费
				msg.resp_sJYZF[i] = respDecoder.getString(); // 交易征费
				msg.resp_sYJGHF[i] = respDecoder.getString(); // 已付过户费
				msg.resp_sQTF[i] = respDecoder.getString(); // 其他费
			}
		}
	}
}
