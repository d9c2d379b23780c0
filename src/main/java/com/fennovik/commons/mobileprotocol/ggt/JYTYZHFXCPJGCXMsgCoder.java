/*
 * Encodes message 4000 requests and decodes its replies. getRequestBody writes eight request
 * strings in a fixed wire order. decode reads a short record count, then nine values per record,
 * then one trailing Unicode string, storing all of it on the JYTYZHFXCPJGCXMsg it is given.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 分析产品结果查询(4000)的编解码器<br>
 */
public class JYTYZHFXCPJGCXMsgCoder extends
		ANetMsgCoder {

	/** 生成 cmdVersion 版本号的请求体 */
	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		JYTYZHFXCPJGCXMsg msg = (JYTYZHFXCPJGCXMsg) coderSrcMsg;
		RequestCoder requestCoder = new RequestCoder();
		// Wire order is not declaration order: req_sYYBDM goes fourth, before req_sZDLX. The
		// server's field positions set this sequence, not the class layout.
		requestCoder.addString(msg.req_sKHBSLX, false);
		requestCoder.addString(msg.req_sKHBS, false);
		requestCoder.addString(msg.req_sJYMM, false);
		requestCoder.addString(msg.req_sYYBDM, false);// 营业部代码
		requestCoder.addString(msg.req_sZDLX, false);
		requestCoder.addString(msg.req_sSTBH, false);
		requestCoder.addString(msg.req_sKHH, false);
		requestCoder.addString(msg.req_sYYLSH, false);
		return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		JYTYZHFXCPJGCXMsg msg = (JYTYZHFXCPJGCXMsg) coderDstMsg;
		ResponseDecoder decoder = new ResponseDecoder(coderDstMsg.getReceiveData());
		short num = decoder.getShort();

		msg.resp_wNum = num;
		// 服务器端的版本号，这不用
		msg.getCmdServerVersion();
		// With a count of zero or less no records are read and the resp_ arrays keep their
		// previous values (null on a new message). resp_sXX is still read after this block.
		if (num > 0) {
			msg.resp_sKHH = new String[num];
			msg.resp_sYYLSH = new String[num];
			msg.resp_sSTBH = new String[num];
			msg.resp_sCPDF = new String[num];
			msg.resp_sPJJB = new String[num];
			msg.resp_wsJBMC = new String[num];
			msg.resp_sYXJZRQ = new String[num];
			msg.resp_sPJRQ = new String[num];
			msg.resp_sYXBZ = new String[num];

			for (int i = 0; i < num; i++) {
				msg.resp_sKHH[i] = decoder.getString();
				msg.resp_sYYLSH[i] = decoder.getString();
				msg.resp_sSTBH[i] = decoder.getString();
				msg.resp_sCPDF[i] = decoder.getString();
				msg.resp_sPJJB[i] = decoder.getString();
				// Only this column is read with getUnicodeString. Each read advances the decoder,
				// so a wrong reader type here misaligns every later field.
				msg.resp_wsJBMC[i] = decoder.getUnicodeString();
				msg.resp_sYXJZRQ[i] = decoder.getString();
				msg.resp_sPJRQ[i] = decoder.getString();
				msg.resp_sYXBZ[i] = decoder.getString();
			}
		}

		msg.resp_sXX = decoder.getUnicodeString(); // 提示信息

	}
}
