/*
 * Encodes market and local code-table date, then decodes the server date followed by two counted
 * blocks: added or changed codes with name, pinyin, market and type, then deleted codes alone. The
 * delete block's count is read right after the last add record, so both blocks are always read, in
 * that order.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 代码表更新 编码解码: 日期, 新增代码块(个数+记录), 删除代码块(个数+代码)。
 */
public class HQNewCodeListMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg coderSrcMsg) {
		HQNewCodeListMsg msg = (HQNewCodeListMsg) coderSrcMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(msg.req_wMarketID);
		reqCoder.addInt32(msg.req_nDate);
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg coderDstMsg) {
		HQNewCodeListMsg msg = (HQNewCodeListMsg) coderDstMsg;
		ResponseDecoder r = new ResponseDecoder(coderDstMsg.getReceiveData());
		// The server date comes first in the reply, ahead of both counts.
		msg.resp_nDate = r.getInt();

		// A block with a count of zero or less leaves its arrays null; the readers accept null.
		short addCount = r.getShort();
		msg.resp_wAddCount = addCount;
		if (addCount > 0) {
			msg.resp_addcodepszCode_s = new String[addCount];
			msg.resp_addcodepszName_s = new String[addCount];
			msg.resp_addcodepszPYCode_s = new String[addCount];
			msg.resp_addcodewMarketID_s = new short[addCount];
			msg.resp_addcodewCodeType_s = new short[addCount];
			// Each added record reads code, name, pinyin, market and type in turn; with 2 adds the
			// loop fills index 0 and 1 of all five arrays before the delete count is read.
			for (int i = 0; i < addCount; i++) {
				msg.resp_addcodepszCode_s[i] = r.getString();
				msg.resp_addcodepszName_s[i] = r.getUnicodeString();
				msg.resp_addcodepszPYCode_s[i] = r.getString();
				msg.resp_addcodewMarketID_s[i] = r.getShort();
				msg.resp_addcodewCodeType_s[i] = r.getShort();
			}
		}

		short delCount = r.getShort();
		msg.resp_wDelCount = delCount;
		if (delCount > 0) {
			msg.resp_delcodepszCode_s = new String[delCount];
			for (int i = 0; i < delCount; i++) {
				msg.resp_delcodepszCode_s[i] = r.getString();
			}
		}
	}
}
