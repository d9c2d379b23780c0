/*
 * Encodes a JYWDQBJHGCXMsg request and decodes the reply into the message's parallel resp_ arrays.
 * getRequestBody always writes twelve strings, and from cmdVersion 4 it adds req_type,
 * req_prodcode and req_matchcode. decode reads a short row count and allocates the base arrays
 * plus those each version threshold enables. It then reads every row column by column under the
 * same thresholds. Allocation and reading use identical gates, so an array is read into only when
 * it was created in the same call. The decoder takes fields strictly in sequence, so the read
 * order must match the response layout for the message's version.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYWDQBJHGCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		JYWDQBJHGCXMsg msg = (JYWDQBJHGCXMsg)aNetMsg;
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);/*客户标识类型*/
		reqCoder.addString(msg.req_sKHBS, false);/*客户标识*/
		reqCoder.addString(msg.req_sJYMM, false);/*交易密码*/
		reqCoder.addString(msg.req_sYYBDM, false);/*营业部代码*/
		reqCoder.addString(msg.req_sKHH, false);/*客户号*/
		reqCoder.addString(msg.req_sCPDM, false);/*产品代码*/
		reqCoder.addString(msg.req_sMarket, false);/*交易市场代码*/
		reqCoder.addString(msg.req_sSecuid, false);/*股东号*/
		reqCoder.addString(msg.req_sDateType, false);/*日期类型*/
		reqCoder.addString(msg.req_sBeginDate, false);/*开始日期*/
		reqCoder.addString(msg.req_sEndDate, false);/*结束日期*/
		reqCoder.addString(msg.req_sQryType, false);/*合同状态*/
		// Below version 4 the body ends after req_sQryType, so the three trailing fields are left
		// out entirely rather than sent empty.
		if(msg.getCmdVersion() >= 4){
			reqCoder.addString(msg.req_type, false);// 类型
			reqCoder.addString(msg.req_prodcode, false);// 产品状态
			reqCoder.addString(msg.req_matchcode, false);// 成交编号
		}
		return reqCoder.getData();
	}
	
	@Override
	public void decode(ANetMsg aNetMsg) {
		JYWDQBJHGCXMsg msg = (JYWDQBJHGCXMsg)aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());
		// The leading short is the row count and is stored on the message whatever its value.
		short count = r.getShort();
		msg.resp_wCount=count;
		// A count of zero or less allocates nothing and the loop does not run, so earlier array
		// contents remain on the message.
		if (count > 0) {
			msg.resp_sJYSDM_s = new String[count];
			msg.resp_wsJYSMC_s = new String[count];
			msg.resp_sOrgId_s = new String[count];
			msg.resp_sBrhId_s = new String[count];
			msg.resp_sCustId_s = new String[count];
			msg.resp_sFundId_s = new String[count];
			msg.resp_sSecuId_s = new String[count];
			msg.resp_sCPDM_s = new String[count];
			msg.resp_wsCPMC_s = new String[count];
			msg.resp_sLastrate_s = new String[count];
			msg.resp_sCallrate_s = new String[count];
			msg.resp_sLastraten_s = new String[count];
			msg.resp_sCallraten_s = new String[count];
			msg.resp_sMatchqty_s = new String[count];
			msg.resp_sMatchamt_s = new String[count];
			msg.resp_sOrderdate_s = new String[count];
			msg.resp_sMatchdate_s = new String[count];
			msg.resp_sMatchcode_s = new String[count];
			msg.resp_sAutoBuyFlag_s= new String[count];
			msg.resp_wsAutoBuyFlag_s= new String[count];
			msg.resp_sBrkcontflag_s= new String[count];
			msg.resp_wsBrkcontflag_s= new String[count];
			// Each versioned block here mirrors a block in the loop below; changing one threshold
			// without the other either leaves an array null at read time or leaves it allocated
			// but unread.
			if(msg.getCmdVersion() >= 1){
				msg.resp_sHYJYXWBZ_s = new String[count];
				msg.resp_wsHYJYXWSM_s = new String[count];
			}
			if(msg.getCmdVersion() >= 2){
				msg.resp_sZQZZRQ_s = new String[count];
			}
			// aNetMsg and msg are the same object, so this check sees the same version as the
			// others.
			if(aNetMsg.getCmdVersion() >= 3){
				msg.resp_wsZTCL_s = new String[count];
			}
			if(msg.getCmdVersion() >= 4){
				msg.resp_matchdate_s = new String[count];// 融券合同签订日期
				msg.resp_remainqty_s = new String[count];// 需清补数量
				msg.resp_backqty_s = new String[count];// 可购回数量
				msg.resp_backqty_real_s = new String[count];// 委托购回数量
				msg.resp_remainamt_s = new String[count];// 需清补金额
				msg.resp_fundint_calc_s = new String[count];// 应付利息
				msg.resp_contqty_s = new String[count];// 已清补回数量
				msg.resp_prodcode_s = new String[count];// 产品代码
			}
			// Each row starts with 22 fixed reads. For example, at version 4 a row takes 22 + 2 +
			// 1 + 1 + 8 = 34 reads, and at version 0 only the 22.
			for (int i = 0; i < count; i++) {
				msg.resp_sJYSDM_s[i] = r.getString();
				msg.resp_wsJYSMC_s[i] = r.getUnicodeString();
				msg.resp_sOrgId_s[i] = r.getString();
				msg.resp_sBrhId_s[i] = r.getString();
				msg.resp_sCustId_s[i] = r.getString();
				msg.resp_sFundId_s[i] = r.getString();
				msg.resp_sSecuId_s[i] = r.getString();
				msg.resp_sCPDM_s[i] = r.getString();
				msg.resp_wsCPMC_s[i] = r.getUnicodeString();
				msg.resp_sLastrate_s[i] = r.getString();
				msg.resp_sCallrate_s[i] = r.getString();
				msg.resp_sLastraten_s[i] = r.getString();
				msg.resp_sCallraten_s[i] = r.getString();
				msg.resp_sMatchqty_s[i] = r.getString();
				msg.resp_sMatchamt_s[i] = r.getString();
				msg.resp_sOrderdate_s[i] = r.getString();
				msg.resp_sMatchdate_s[i] = r.getString();
				msg.resp_sMatchcode_s[i] = r.getString();
				msg.resp_sAutoBuyFlag_s[i] =r.getString();
				msg.resp_wsAutoBuyFlag_s[i] =r.getUnicodeString();
				msg.resp_sBrkcontflag_s[i] = r.getString();
				msg.resp_wsBrkcontflag_s[i] = r.getUnicodeString();
				if(msg.getCmdVersion() >= 1){
					msg.resp_sHYJYXWBZ_s[i] = r.getString();
					msg.resp_wsHYJYXWSM_s[i] = r.getUnicodeString();
				}
				if(msg.getCmdVersion() >= 2){
					msg.resp_sZQZZRQ_s[i] = r.getString();
				}
				if(aNetMsg.getCmdVersion() >= 3){
					msg.resp_wsZTCL_s[i] = r.getUnicodeString();
				}
				// The version-4 columns come last in every row, after the column added at version
				// 3.
				if(msg.getCmdVersion() >= 4){
					msg.resp_matchdate_s[i] = r.getString();// 融券合同签订日期
					msg.resp_remainqty_s[i] =  r.getString();// 需清补数量
					msg.resp_backqty_s[i] =  r.getString();// 可购回数量
					msg.resp_backqty_real_s[i] =  r.getString();// 委托购回数量
					msg.resp_remainamt_s[i] = r.getString();// 需清补金额
					msg.resp_fundint_calc_s[i] =  r.getString();// 应付利息
					msg.resp_contqty_s[i] =  r.getString();// 已清补回数量
					msg.resp_prodcode_s[i] = r.getString();// 产品代码
				}
			}
		}
	}
	
	
}
