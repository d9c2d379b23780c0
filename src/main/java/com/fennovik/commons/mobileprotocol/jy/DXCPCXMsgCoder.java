/*
 * Turns a DXCPCXMsg into a request body and parses the reply back into it. getRequestBody writes
 * six strings in a fixed order. decode reads a total-count string, a short record count, then
 * fifteen strings per record, so record j lands at index j of every array.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class DXCPCXMsgCoder extends ANetMsgCoder {

	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		DXCPCXMsg msg = (DXCPCXMsg) netMsg;
		
		RequestCoder coder = new RequestCoder();
		// Fields go out by position with no tags, so the order of these calls is the request
		// layout.
		coder.addString(msg.req_sKHBSLX, false);//客户标识类型
		coder.addString(msg.req_sKHBS, false); //客户标识
		coder.addString(msg.req_sJYMM, false);  //交易密码
		coder.addString(msg.req_sYYBDM, false);  //营业部代码(必填)
		coder.addString(msg.req_sCPDM, false);  //产品代码（可以不传）
		coder.addString(msg.req_sCXBZ, false);//1-当日成交，2-历史成交
		return coder.getData();
	}

	@Override
	public void decode(ANetMsg netMsg) {
		final DXCPCXMsg msg = (DXCPCXMsg) netMsg;
		ResponseDecoder rdb = new ResponseDecoder(netMsg.getReceiveData());
		// Zjkys comes before the count in the reply, so it must be read first or every later field
		// shifts.
		msg.Zjkys = rdb.getString();
		msg.resp_wCount = rdb.getShort();
		
		// With a count of 0 or less, no arrays are created and nothing more is read.
		if (msg.resp_wCount > 0) {
			msg.Ztbz 	= new String[msg.resp_wCount];//成交状态标识:4-未成交;5-部分成交;6-已成交
			msg.Ztbzsm 	= new String[msg.resp_wCount];// 成交状态标识说明
			msg.Cpdm 	= new String[msg.resp_wCount];// 产品代码
			msg.Cpmc 	= new String[msg.resp_wCount];// 产品名称
			msg.Cpjz 	= new String[msg.resp_wCount];// 产品净值
			msg.Qyztbz 	= new String[msg.resp_wCount];// 签约状态标识:-1-未启动，0-启动，1-到期停止
			msg.Qyztbzsm= new String[msg.resp_wCount];//签约状态标识说明
			msg.Gsdm 	= new String[msg.resp_wCount];// 公司代码
			msg.Gdmc 	= new String[msg.resp_wCount];// 公司名称
			msg.Cpfxdjbz= new String[msg.resp_wCount];// 产品风险等级标识
			msg.cpfxdjsm= new String[msg.resp_wCount];// 风险等级说明
			msg.Zxrgje 	= new String[msg.resp_wCount];// 最小认购金额
			msg.Zxsgje 	= new String[msg.resp_wCount];// 最小申购金额
			msg.Zxshfe 	= new String[msg.resp_wCount];// 最小赎回份额
			msg.Zxzjje 	= new String[msg.resp_wCount];// 最小追加金额
			
			// Fields are interleaved by record, not grouped by column: with a count of 2 the
			// reader takes fifteen strings for record 0, then fifteen for record 1, which is 30 in
			// all after the count.
			for (int j = 0; j < msg.resp_wCount; j++) {
				msg.Ztbz[j]		= rdb.getString();
				msg.Ztbzsm[j]	= rdb.getUnicodeString();
				msg.Cpdm[j]		= rdb.getString();
				msg.Cpmc[j]		= rdb.getUnicodeString();
				msg.Cpjz[j]		= rdb.getString();
				msg.Qyztbz[j]	= rdb.getString();
				msg.Qyztbzsm[j]	= rdb.getUnicodeString();
				msg.Gsdm[j]		= rdb.getString();
				msg.Gdmc[j]		= rdb.getUnicodeString();
				msg.Cpfxdjbz[j]	= rdb.getString();
				msg.cpfxdjsm[j]	= rdb.getUnicodeString();
				msg.Zxrgje[j]	= rdb.getString();
				msg.Zxsgje[j]	= rdb.getString();
				msg.Zxshfe[j]	= rdb.getString();
				msg.Zxzjje[j]	= rdb.getString();
			}
		}
	}

}
