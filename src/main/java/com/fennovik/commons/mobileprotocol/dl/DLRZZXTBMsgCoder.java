/*
 * Encodes a list of code and market groups for sending and decodes the server's reply into
 * DLRZZXTBMsg. Below command version 1, both directions carry one flat code string and one flat
 * market string. From version 1, they carry a count followed by per-group strings.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class DLRZZXTBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		DLRZZXTBMsg msg = (DLRZZXTBMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(msg.req_IdentityCode, false);
		reqCoder.addString(msg.req_IdentityCodeType, false);
		reqCoder.addString(msg.req_ReqType, false);
		reqCoder.addString(msg.req_CPID, false);
		int cmdVersion = msg.getCmdVersion();
		if (cmdVersion < 1) {
			reqCoder.addString(msg.req_CodeList, false);
			reqCoder.addString(msg.req_MarketList, false);
		} 
		
		if (cmdVersion >= 1) {
			reqCoder.addShort(msg.req_wGroupCount);
			if (msg.req_wGroupCount > 0) {
				// Each req_ array must hold at least req_wGroupCount entries, or indexing throws.
				// Each group writes seven strings, and only the name is passed true.
				for (int i = 0; i < msg.req_wGroupCount; ++i) {
					reqCoder.addString(msg.req_codelist[i], false);
					reqCoder.addString(msg.req_marketlist[i], false);
					reqCoder.addString(msg.req_nDateTimeVersion[i], false);
					reqCoder.addString(msg.req_wGroupCode[i], false);
					reqCoder.addString(msg.req_wGroupName[i], true);
					reqCoder.addString(msg.req_wGroupType[i], false);
					reqCoder.addString(msg.req_bIncFlag[i], false);
				}
			}
		}
		System.out.println("自选同步发送进来");

		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {

		try {
			System.out.println("自选同步解析进来");
			DLRZZXTBMsg msg = (DLRZZXTBMsg) aNetMsg;

			ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

			msg.resp_sInfo = r.getUnicodeString();
			
			// Uses getCmdVersion rather than the server version, so the reply is parsed with the
			// version the request was sent with.
			int cmdVersion = msg.getCmdVersion();
			if (cmdVersion < 1) {
				msg.resp_CodeList = r.getString();
				msg.resp_MarketList = r.getString();
			}
			
			if (cmdVersion >= 1) {
				short num = r.getShort();
				msg.resp_wGroupCount = num;
				if (num > 0) {
					msg.resp_codelist = new String[num];
					msg.resp_marketlist = new String[num];
					msg.resp_wGroupCode = new String[num];
					msg.resp_wGroupName = new String[num];
					msg.resp_nDateTimeVersion = new String[num];
					msg.resp_wGroupType = new String[num];
					// Reply groups hold six strings in a different order from the request: the
					// date-time version comes fifth instead of third, and there is no increment
					// flag.
					for (int i = 0; i < num; i++) {
						msg.resp_codelist[i] = r.getString();
						msg.resp_marketlist[i] = r.getString();
						msg.resp_wGroupCode[i] = r.getString();
						msg.resp_wGroupName[i] = r.getUnicodeString();
						msg.resp_nDateTimeVersion[i] = r.getString();
						msg.resp_wGroupType[i] = r.getString();
					}
				}
			}
			
		} catch (Exception e) {
			// Any exception, such as one from a short buffer, is printed and swallowed, so the
			// message keeps whatever fields were set before the failure.
			e.printStackTrace();
		}
	}
}
