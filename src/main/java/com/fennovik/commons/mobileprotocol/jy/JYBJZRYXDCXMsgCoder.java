/*
 * Packs the request body for JYBJZRYXDCXMsg and unpacks its response into the message's parallel
 * arrays. getRequestBody writes the request strings in a fixed order and adds one more when the
 * command version is 2 or higher. decode reads a short record count, then that many records of
 * twenty fields each, storing field k of record i at index i of the matching array. Both methods
 * rely on the field order and reader choice matching the wire layout, because the coders consume
 * and append fields strictly in sequence.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYBJZRYXDCXMsgCoder extends ANetMsgCoder {
	/**
	 * 请求报文打包
	 * 
	 * @param aNetMsg
	 * @return
	 */
	@Override
	protected byte[] getRequestBody(ANetMsg aNetMsg) {
		// The cast means this coder only accepts JYBJZRYXDCXMsg; any other ANetMsg subtype throws
		// ClassCastException here.
		JYBJZRYXDCXMsg msg = (JYBJZRYXDCXMsg) aNetMsg;
		RequestCoder reqCoder = new RequestCoder();

		// 生成Request
		reqCoder.addString(msg.req_sKHBSLX, false);/* 客户标识类型 */
		reqCoder.addString(msg.req_sKHBS, false);/* 客户标识 */
		reqCoder.addString(msg.req_sZQDM, false);/* 证券代码 */
		reqCoder.addString(msg.req_sJYMM, false);/* 交易密码 */
		// The version-gated string is appended after the four fixed ones, so a version-1 request
		// carries four strings and version 2 and later carry five, and older layouts are left
		// unchanged.
		if (msg.getCmdVersion() >= 2) {
			reqCoder.addString(msg.req_sbjssb, false);/* 报价设备 */
		}
		return reqCoder.getData();
	}

	/**
	 * 服务器响应解包
	 * 
	 * @param aNetMsg
	 */
	@Override
	public void decode(ANetMsg aNetMsg) {
		JYBJZRYXDCXMsg msg = (JYBJZRYXDCXMsg) aNetMsg;
		ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

		// A count of zero or below skips allocation entirely, so the response arrays keep their
		// previous references (null on a new message) while resp_wCount still records the value
		// read.
		short count = r.getShort();
		msg.resp_wCount = count;
		if (count > 0) {
			msg.resp_sYXSBXH_s = new String[count];/* 申报序号 */
			msg.resp_sYXZQDM_s = new String[count];/* 证券代码 */
			msg.resp_sYXSBSL_s = new String[count];/* 申报数量 */
			msg.resp_sYXSBJG_s = new String[count];/* 申报价格 */
			msg.resp_sYXMMLB_s = new String[count];/* 买卖类别 */
			msg.resp_sYXMMLBSM_s = new String[count];/* 买卖类别说明 */
			msg.resp_sYXXWDM_s = new String[count];/* 行为代码 */
			msg.resp_sYXLSH_s = new String[count];/* 会员代码 */
			msg.resp_sYXYHDM_s = new String[count];/* 营业部代码 */
			msg.resp_sYXYHMC_s = new String[count];/* 营业部名 */
			msg.resp_sYXLXFS_s = new String[count];/* 联系方式 */
			msg.resp_sYXSBSJ_s = new String[count];/* 申报时间 */
			msg.resp_sYXZDYDH_s = new String[count];
			msg.resp_sYXMARK_s = new String[count];/* 说明 */
			msg.resp_sYXJLZT_s = new String[count];/* 交割单状态 */
			msg.resp_sYXWTRQ_s = new String[count];/* 委托日期 */
			msg.resp_sYXBYBZ_s = new String[count];/* 备用标志 */
			msg.resp_sYXZQMC_s = new String[count];/* 证券名称 */
			msg.resp_sYXGDDM_s = new String[count];
			msg.resp_sYXJYSDM_s = new String[count];
			// The decoder reads sequentially, so both the order of reads and the choice between
			// getString and getUnicodeString for each field must match the response layout;
			// changing either one for a single field changes what every later field receives.
			for (int i = 0; i < count; i++) {
				msg.resp_sYXSBXH_s[i] = r.getString();/* 申报序号 */
				msg.resp_sYXZQDM_s[i] = r.getString();    /* 证券代码 */
				msg.resp_sYXSBSL_s[i] = r.getString();    /* 申报数量 */
				msg.resp_sYXSBJG_s[i] = r.getString();    /* 申报价格 */
				msg.resp_sYXMMLB_s[i] = r.getString();    /* 买卖类别 */
				msg.resp_sYXMMLBSM_s[i] = r.getUnicodeString();    /* 买卖类别说明 */
				msg.resp_sYXXWDM_s[i] = r.getString();    /* 行为代码 */
				msg.resp_sYXLSH_s[i] = r.getString();    /* 会员代码 */
				msg.resp_sYXYHDM_s[i] = r.getString();    /* 营业部代码 */
				msg.resp_sYXYHMC_s[i] = r.getUnicodeString();    /* 营业部名 */
				msg.resp_sYXLXFS_s[i] = r.getString();    /* 联系方式 */
				msg.resp_sYXSBSJ_s[i] = r.getString();    /* 申报时间 */
				msg.resp_sYXZDYDH_s[i] = r.getString();
				msg.resp_sYXMARK_s[i] = r.getUnicodeString();      /* 说明 */
				msg.resp_sYXJLZT_s[i] = r.getUnicodeString();  /* 交割单状态 */
				msg.resp_sYXWTRQ_s[i] = r.getString(); 
				msg.resp_sYXBYBZ_s[i] = r.getUnicodeString();       /* 备用标志 */
				msg.resp_sYXZQMC_s[i] = r.getUnicodeString();      /* 证券名称 */
				msg.resp_sYXGDDM_s[i] = r.getString();//gddm
				msg.resp_sYXJYSDM_s[i] = r.getString();//jysdm

			}
		}
	}
}
