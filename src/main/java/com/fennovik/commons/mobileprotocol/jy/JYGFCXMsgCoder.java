/*
 * Serializes a JYGFCXMsg holding query and parses its reply into the message's parallel response
 * arrays. getRequestBody writes nine strings and then the two paging shorts. decode reads a count,
 * allocates the base arrays plus those each command version enables, and reads records in order
 * from one ResponseDecoder. The same cmdVersion thresholds gate both allocation and reading, so a
 * field added for a new version needs both an array allocation and a read in the matching block.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

/**
 * 股份查询: nine strings and the two paging shorts in the order jy_GFCX fills them. Each reply
 * record carries 17 fields, plus 1 from version 1, 3 more from version 2 and 4 more from version 3
 * (the counts JYResponse.respGFCXQuery reads).
 */
public class JYGFCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYGFCXMsg msg = (JYGFCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false); /* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false); /* 客户标识 */
		reqCoder.addString(msg.req_sJYMM, false); /* 交易密码 */
		reqCoder.addString(msg.req_sZQBSLX, false); /* 证券标识类型 */
		reqCoder.addString(msg.req_sZQBS, false); /* 证券标识 */
		reqCoder.addString(msg.req_sGDMS, false); /* 股东帐号 */
		reqCoder.addString(msg.req_sCXLX, false); /* 查询类型 */
		reqCoder.addString(msg.req_sYYBDM, false); /* 营业部代码 */
		reqCoder.addString(msg.req_khh, false); /* 客户号 */
		// The paging shorts follow all the strings. Moving them would shift every field the server
		// parses after them.
		reqCoder.addShort(msg.req_wCount); /* 请求数量 */
		reqCoder.addShort(msg.req_wOffset); /* 偏移量 */
		return reqCoder.getData();
	}

	@Override
	public void decode(ANetMsg aNetMsg) {
		JYGFCXMsg msg = (JYGFCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
		int cmdVersion = msg.getCmdVersion();
		// The short count is widened to int. A zero or negative value returns before any array is
		// allocated, which leaves the response arrays as they were, null on a fresh message.
		int count = r.getShort();
		msg.resp_count = count;
		if (count <= 0) {
			return;
		}
		msg.resp_iJYSDM = new String[count];
		msg.resp_iJYSJC = new String[count];
		msg.resp_iGDDM = new String[count];
		msg.resp_iGDXM = new String[count];
		msg.resp_iZQDM = new String[count];
		msg.resp_iZQMC = new String[count];
		msg.resp_iGFYE = new String[count];
		msg.resp_iGFKYS = new String[count];
		msg.resp_iMRDJS = new String[count];
		msg.resp_iMCDJS = new String[count];
		msg.resp_iYCDJS = new String[count];
		msg.resp_iDJS = new String[count];
		msg.resp_iCKCB = new String[count];
		msg.resp_iCKCBJG = new String[count];
		msg.resp_iCKSZ = new String[count];
		msg.resp_iCKSZJG = new String[count];
		msg.resp_iCKYK = new String[count];
		// Each threshold here mirrors one in the loop. A version 2 message allocates the four
		// optional arrays of the version 1 and version 2 groups and leaves the version 3 arrays
		// null.
		if (cmdVersion >= 1) {
			msg.resp_iYGS = new String[count];
		}
		if (cmdVersion >= 2) {
			msg.resp_iYKBL = new String[count];
			msg.resp_iDBPZSL = new String[count];
			msg.resp_iSFWDBP = new String[count];
		}
		if (cmdVersion >= 3) {
			msg.resp_sKCJZTBZ = new String[count];
			msg.resp_wsKCJZTBZSM = new String[count];
			msg.resp_sQMCS = new String[count];
			msg.resp_sCKYKCBJG = new String[count];
		}
		// Each record holds 17 fields at version 0, 18 at version 1, 21 at version 2 and 25 at
		// version 3 or above. So a count of 3 at version 2 reads 63 fields.
		for (int i = 0; i < count; i++) {
			msg.resp_iJYSDM[i] = r.getString(); /* 交易所代码 */
			msg.resp_iJYSJC[i] = r.getUnicodeString(); /* 交易所简称 */
			msg.resp_iGDDM[i] = r.getString(); /* 股东代码 */
			msg.resp_iGDXM[i] = r.getUnicodeString(); /* 股东姓名 */
			msg.resp_iZQDM[i] = r.getString(); /* 证券代码 */
			msg.resp_iZQMC[i] = r.getUnicodeString(); /* 证券名称 */
			msg.resp_iGFYE[i] = r.getString(); /* 股份余额 */
			msg.resp_iGFKYS[i] = r.getString(); /* 股份可用数 */
			msg.resp_iMRDJS[i] = r.getString(); /* 买入冻结数 */
			msg.resp_iMCDJS[i] = r.getString(); /* 卖出冻结数 */
			msg.resp_iYCDJS[i] = r.getString(); /* 异常冻结数 */
			msg.resp_iDJS[i] = r.getString(); /* 冻结数 */
			msg.resp_iCKCB[i] = r.getString(); /* 参考成本 */
			msg.resp_iCKCBJG[i] = r.getString(); /* 参考成本价格 */
			msg.resp_iCKSZ[i] = r.getString(); /* 参考市值 */
			msg.resp_iCKSZJG[i] = r.getString(); /* 参考市值价格 */
			msg.resp_iCKYK[i] = r.getString(); /* 参考盈亏 */
			if (cmdVersion >= 1) {
				msg.resp_iYGS[i] = r.getString(); /* 已过户数 */
			}
			if (cmdVersion >= 2) {
				msg.resp_iYKBL[i] = r.getString(); /* 盈亏比例 */
				msg.resp_iDBPZSL[i] = r.getString(); /* 担保品折算率 */
				msg.resp_iSFWDBP[i] = r.getString(); /* 是否为担保品 */
			}
			if (cmdVersion >= 3) {
				msg.resp_sKCJZTBZ[i] = r.getString(); /* 可充抵保证金标志 */
				// Only this version 3 field is Unicode text. Reading it with getString would
				// misalign the two fields after it.
				msg.resp_wsKCJZTBZSM[i] = r.getUnicodeString(); /* 可充抵保证金标志说明 */
				msg.resp_sQMCS[i] = r.getString(); /* 期末残数 */
				msg.resp_sCKYKCBJG[i] = r.getString(); /* 成本单价 */
			}
		}
	}
}
