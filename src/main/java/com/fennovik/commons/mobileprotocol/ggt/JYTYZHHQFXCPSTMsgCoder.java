/*
 * Encodes message 4001 requests and decodes its replies. getRequestBody writes the seven request
 * strings in declaration order. decode reads a short record count, then eight values per record,
 * into the parallel arrays of JYTYZHHQFXCPSTMsg. Unlike the 4000 decoder, nothing is read after
 * the records.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 获取分析产品题目(4001)的编解码器<br>
 */
public class JYTYZHHQFXCPSTMsgCoder extends
		ANetMsgCoder {

	/** 生成 cmdVersion 版本号的请求体 */
	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {

		JYTYZHHQFXCPSTMsg msg = (JYTYZHHQFXCPSTMsg) coderSrcMsg;
		RequestCoder requestCoder = new RequestCoder();
		requestCoder.addString(msg.req_sKHBSLX, false);
		requestCoder.addString(msg.req_sKHBS, false);
		requestCoder.addString(msg.req_sJYMM, false);
		requestCoder.addString(msg.req_sYYBDM, false);
		requestCoder.addString(msg.req_sTMLB, false);
		requestCoder.addString(msg.req_sSTBH, false);
		requestCoder.addString(msg.req_sYHLX, false);
		return requestCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		JYTYZHHQFXCPSTMsg msg = (JYTYZHHQFXCPSTMsg) coderDstMsg;
		ResponseDecoder decoder = new ResponseDecoder(coderDstMsg.getReceiveData());
		// The count is stored before the check below, so resp_wNum shows a zero or negative count
		// even though no arrays are allocated for it.
		short num = decoder.getShort();
		msg.resp_wNum = num;
		// 服务器端的版本号，这不用
		msg.getCmdServerVersion();
		if (num > 0) {
			msg.resp_sSTBM = new String[num];
			msg.resp_sSTLZ = new String[num];
			msg.resp_STBH = new String[num];
			msg.resp_sXXBM = new String[num];
			msg.resp_sXXNR = new String[num];
			msg.resp_sXXFZ = new String[num];
			msg.resp_sSTNR = new String[num];
			msg.resp_sXXLX = new String[num];

			for (int i = 0; i < num; i++) {
				msg.resp_sSTBM[i] = decoder.getString();
				msg.resp_sSTLZ[i] = decoder.getString();
				msg.resp_STBH[i] = decoder.getString();
				msg.resp_sXXBM[i] = decoder.getString();
				// resp_sXXNR and resp_sSTNR use getUnicodeString; the other columns use getString.
				// Each call advances the decoder, so this sequence must match the reply layout
				// exactly.
				msg.resp_sXXNR[i] = decoder.getUnicodeString();
				msg.resp_sXXFZ[i] = decoder.getString();
				msg.resp_sSTNR[i] = decoder.getUnicodeString();
				msg.resp_sXXLX[i] = decoder.getString();
			}
		}
	}
}
