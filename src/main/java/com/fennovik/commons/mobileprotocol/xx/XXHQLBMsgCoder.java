/*
 * Turns an XXHQLBMsg request into a body and parses the reply back into its response fields, with
 * the command version deciding which trailing fields are written and read. getRequestBody appends
 * fields in a fixed order, and each later version adds its fields at the end. decode reads a
 * header, then one record per item, reading each field only when the version reaches its
 * threshold, so the read order must mirror what the server sends for that version. stringToMap
 * turns each item's expand string into a map.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 行情类别-消息协议编码解码类
 */
public class XXHQLBMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		XXHQLBMsg msg = (XXHQLBMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		// Field order here is the wire order; inserting or reordering a field would shift
		// everything the server reads after it.
		reqCoder.addString(msg.req_sResourceKey, false);
		reqCoder.addInt32(msg.req_dwOffset); // 起始位置
		reqCoder.addInt32(msg.req_dwCount); // 个数
		reqCoder.addString(msg.req_sCPID, false); // 产品号
		// Version gates add up: at version 3 the customer number and list count are written, but
		// not the load description or the account fields.
		if(msg.getCmdVersion()>=1)  reqCoder.addLong64(msg.req_Khh); // 客户号
		if(msg.getCmdVersion()>=3)  reqCoder.addShort(msg.wListCount);
		if(msg.getCmdVersion()>=4)  reqCoder.addString(msg.sLoadContDec, false);//加载内容描述
		if(msg.getCmdVersion()>=5){
			reqCoder.addString(msg.sMobile, false);
			reqCoder.addString(msg.bAccountType, false);
			reqCoder.addString(msg.sAccount, false);
		}
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		XXHQLBMsg msg = (XXHQLBMsg) aNetMsg;
		ResponseDecoder decoder = new ResponseDecoder(aNetMsg.getReceiveData());
		// The leading int is read and discarded only to move the decoder forward; the item count
		// comes from the short that follows it.
		decoder.getInt(); // 跳过未使用的字段
		int dwTotalCount = msg.resp_dwTotalCount = decoder.getShort();

		// A zero or negative count returns before any array is created, so every response array
		// stays null and callers must check them as well as resp_dwTotalCount.
		if(dwTotalCount <= 0 ) return;

		msg.resp_sResourceKey_s = new String[dwTotalCount];
		msg.resp_sResourceTitle_s = new String[dwTotalCount];
		msg.resp_bResourceType_s = new byte[dwTotalCount];
		if(msg.getCmdVersion()>=1) {
			msg.resp_sExpand_s = new String[dwTotalCount];
			msg.resp_sExpand_list = new ArrayList<Map<String,String>>();
		}
		if(msg.getCmdVersion()>=2) {
			msg.wsSource = new String[dwTotalCount];
			msg.sTime = new String[dwTotalCount];
		}
		if(msg.getCmdVersion()>=3)  msg.wListLevel = new short[dwTotalCount];
		if(msg.getCmdVersion()>=4) {
			msg.sResourceType = new String[dwTotalCount];
			msg.sContentDec = new String[dwTotalCount];
		}
		if(msg.getCmdVersion()>=5) {
			msg.sAcessLevel = new String[dwTotalCount];
			msg.sNoticeInfo = new String[dwTotalCount];
		}
		// Each item's fields are read back to back in this order; at version 2, for example, an
		// item is key, title, type byte, expand string, source and time.
		for (int nIndex = 0; nIndex < dwTotalCount; nIndex++) {
			msg.resp_sResourceKey_s[nIndex] = decoder.getString();
			msg.resp_sResourceTitle_s[nIndex] = decoder.getUnicodeString();
			msg.resp_bResourceType_s[nIndex] = decoder.getByte();
			if(msg.getCmdVersion()>=1) {
				msg.resp_sExpand_s[nIndex] = decoder.getUnicodeString();
				// Each parsed map is appended in item order, so a list index matches the array
				// index.
				msg.resp_sExpand_list.add(stringToMap(msg.resp_sExpand_s[nIndex]));
			}
			if(msg.getCmdVersion()>=2) {
				msg.wsSource[nIndex] = decoder.getUnicodeString();
				msg.sTime[nIndex] = decoder.getString();
			}
			if(msg.getCmdVersion()>=3)  msg.wListLevel[nIndex] = decoder.getShort();
			if(msg.getCmdVersion()>=4) {
				msg.sResourceType[nIndex] = decoder.getString();
				msg.sContentDec[nIndex] = decoder.getUnicodeString();
			}
			if(msg.getCmdVersion()>=5) {
				msg.sAcessLevel[nIndex] = decoder.getString();
				msg.sNoticeInfo[nIndex] = decoder.getUnicodeString();
			}
		}
	}

	/**
	 * 字符串转map，格式为 key=value,key=value
	 */
	private static Map<String, String> stringToMap(String propertieStr) {
		// When StringUtils.isEmpty reports the input empty, an empty map is returned. For
		// "a=1,b=2,c" the result is {a=1, b=2}: pieces without exactly one '=', such as "c" or
		// "x=1=2", are skipped, and a repeated key keeps its last value.
		Map<String, String> result = new HashMap<String, String>();
		if (!StringUtils.isEmpty(propertieStr)) {
			String[] strParent = propertieStr.split(",");
			for (String s : strParent) {
				String[] subStrs = s.split("=");
				if (subStrs.length == 2) {
					result.put(subStrs[0], subStrs[1]);
				}
			}
			return result;
		} else {
			return result;
		}
	}
}
