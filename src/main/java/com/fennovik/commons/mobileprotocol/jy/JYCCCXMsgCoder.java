/*
 * Serialises the 4401 query request and parses its response into JYCCCXMsg. getRequestBody writes
 * five fixed strings plus optional ones gated by command version. decode then reads two counted
 * sections in sequence, funds records first and holdings records second, and each record is a
 * fixed series of fields whose length grows with the version. Because the decoder consumes the
 * buffer in order, the funds section has to be read completely before the holdings count. Each
 * version threshold in this file must also match the layout sent for that version, or every later
 * field is read from the wrong place.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYCCCXMsgCoder extends ANetMsgCoder {
    /**
     * 请求报文打包
     * 
     * @param aNetMsg
     * @return
     */
    @Override
    protected byte[] getRequestBody(ANetMsg aNetMsg) {
	// The cast means only JYCCCXMsg is accepted; another ANetMsg subtype throws
	// ClassCastException.
	JYCCCXMsg msg = (JYCCCXMsg) aNetMsg;
	RequestCoder reqCoder = new RequestCoder();

	// 生成Request
	reqCoder.addString(msg.req_sKHBSLX, false);/* 客户标识类别 1 */
	reqCoder.addString(msg.req_sKHBS, false);/* 客户标识 */
	reqCoder.addString(msg.req_sJYMM, false);/* 交易密码 */
	reqCoder.addString(msg.req_sYYBDM, false);/* 营业部代码 2 */
	reqCoder.addString(msg.req_khh, false);/* 客户号 */
	// Versions 5 and 6 send the same six strings as version 4, and version 7 and up add a seventh.
	// For example, version 6 sends req_sKHBSLX, req_sKHBS, req_sJYMM, req_sYYBDM, req_khh,
	// req_sZQLX.
	if (msg.getCmdVersion() >= 4) {
	    reqCoder.addString(msg.req_sZQLX, false);//证券类型
	}

	if (msg.getCmdVersion() >= 7) {
	    reqCoder.addString(msg.req_sHGTBZ, false);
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
	JYCCCXMsg msg = (JYCCCXMsg) aNetMsg;
	ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

	int count;

	// The count is read as a short and widened to int. Zero or below skips the funds section,
	// leaves the funds arrays as they were, and makes the next read the holdings count.
	count = r.getShort();
	msg.resp_ZJ_count = count;
	if (count > 0) {
	    msg.resp_sZJZH = new String[count];
	    msg.resp_sHBDM = new String[count];
	    msg.resp_sZJYE = new String[count];
	    msg.resp_sZJKYS = new String[count];
	    msg.resp_sZQSZ = new String[count];
	    msg.resp_zzc = new String[count];
	    msg.resp_sCKYK = new String[count];
	    msg.resp_sGHJE = new String[count];
	    msg.resp_sKQJE = new String[count];
	    msg.resp_sCCBL = new String[count];
	    msg.resp_sEJZJKYJE = new String[count];
	    // Each funds record has seven strings, three more from version 5 and one more from version
	    // 6. So a version-4 record is 7 strings, version 5 is 10 and version 6 or later is 11.
	    for (int i = 0; i < count; i++) {
		msg.resp_sZJZH[i] = r.getString();
		msg.resp_sHBDM[i] = r.getString();
		msg.resp_sZJYE[i] = r.getString();
		msg.resp_sZJKYS[i] = r.getString();
		msg.resp_sZQSZ[i] = r.getString();
		msg.resp_zzc[i] = r.getString();
		msg.resp_sCKYK[i] = r.getString();
		// The three version-5 arrays are allocated regardless of version, so below version 5 their
		// entries remain null rather than empty strings.
		if (msg.getCmdVersion() >= 5) {
		    msg.resp_sGHJE[i] = r.getString();
		    msg.resp_sKQJE[i] = r.getString();
		    msg.resp_sCCBL[i] = r.getString();
		}
		if (msg.getCmdVersion() >= 6) {
		    msg.resp_sEJZJKYJE[i] = r.getString();//二级资金可用资金
		}

	    }
	}

	// This read is correct only after every funds record has been consumed, since the decoder has
	// no offsets and takes whatever bytes come next.
	count = r.getShort();
	msg.resp_GF_count = count;
	if (count > 0) {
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
	    msg.resp_iYGS = new String[count];
	    // These allocations use the same thresholds as the reads in the loop, so no element is
	    // ever stored into a null array; when the thresholds aren't met the message keeps null for
	    // these fields.
	    if (msg.getCmdVersion() >= 3) {
		msg.resp_sYKBL = new String[count];
		msg.resp_sDBPZSL = new String[count];
		msg.resp_sSFWDBP = new String[count];
	    }
	    if (msg.getCmdVersion() >= 4) {
		msg.resp_sZQLX = new String[count];
		msg.resp_wsZQLXSM = new String[count];
		msg.resp_wBuyFlag = new int[count];
	    }

	    if (msg.getCmdVersion() >= 5) {
		msg.resp_sKHDM = new String[count];
	    }

	    if (msg.getCmdVersion() >= 6) {
		msg.resp_ztmr = new String[count];
		msg.resp_ztmc = new String[count];
		msg.resp_sCKYKCBJG = new String[count];
	    }

	    // Unlike the gated arrays above, these are allocated whenever holdings exist, so callers
	    // find non-null arrays with null entries below versions 8 and 9.
	    msg.resp_iCKYK_LV = new String[count];
	    msg.resp_sZJZH_FZ = new String[count];// 经纪人面对面登录时,存储当前持仓分组

	    // cmdVersion>=9时多返回两个域: 当前成本和成本价格
	    msg.resp_dqcb = new String[count];// 交易员面对面登录
	    msg.resp_cbjg = new String[count];

	    KFloat ckykTemp1 = new KFloat();
	    KFloat ckykTemp2 = new KFloat();
	    KFloat ckykTemp3 = new KFloat();
	    KFloat ckykTemp4 = new KFloat();

	    // Each holdings record has 18 base fields, then adds 3 at version 3, 3 at version 4 (the
	    // last a short), 1 at version 5, 3 at version 6, 2 at version 8 and 2 at version 9.
	    // Version 7 adds nothing here, so a version-7 record has 28 fields and a version-9 record
	    // 32.
	    for (int i = 0; i < count; i++) {
		msg.resp_iJYSDM[i] = r.getString();
		msg.resp_iJYSJC[i] = r.getUnicodeString();
		msg.resp_iGDDM[i] = r.getString();
		msg.resp_iGDXM[i] = r.getUnicodeString();
		msg.resp_iZQDM[i] = r.getString();
		msg.resp_iZQMC[i] = r.getUnicodeString();
		msg.resp_iGFYE[i] = r.getString();
		msg.resp_iGFKYS[i] = r.getString();
		msg.resp_iMRDJS[i] = r.getString();
		msg.resp_iMCDJS[i] = r.getString();
		msg.resp_iYCDJS[i] = r.getString();
		msg.resp_iDJS[i] = r.getString();
		msg.resp_iCKCB[i] = r.getString();
		msg.resp_iCKCBJG[i] = r.getString();
		msg.resp_iCKSZ[i] = r.getString();
		msg.resp_iCKSZJG[i] = r.getString();
		msg.resp_iCKYK[i] = r.getString();
		msg.resp_iYGS[i] = r.getString();
		if (msg.getCmdVersion() >= 3) {
		    msg.resp_sYKBL[i] = r.getString();
		    msg.resp_sDBPZSL[i] = r.getString();
		    msg.resp_sSFWDBP[i] = r.getString();
		}

		if (msg.getCmdVersion() >= 4) {
		    msg.resp_sZQLX[i] = r.getString();
		    msg.resp_wsZQLXSM[i] = r.getUnicodeString();
		    // Read as a short rather than a string; it is the only non-string field in a holdings
		    // record and must be read with getShort to keep the following fields aligned.
		    msg.resp_wBuyFlag[i] = r.getShort();
		}
		if (msg.getCmdVersion() >= 5) {
		    msg.resp_sKHDM[i] = r.getString();
		}

		if (msg.getCmdVersion() >= 6) {
		    msg.resp_ztmr[i] = r.getString();
		    msg.resp_ztmc[i] = r.getString();
		    msg.resp_sCKYKCBJG[i] = r.getString(); // 原成本单价
		}

		// Versions 8 and 9 add fields only at the end of each record, so earlier positions are the
		// same for all versions from 6 upward.
		if (msg.getCmdVersion() >= 8) {
		    msg.resp_iCKYK_LV[i] = r.getString(); // 参考亏盈点位
		    msg.resp_sZJZH_FZ[i] = r.getString();
		}

		if (msg.getCmdVersion() >= 9) {
		    msg.resp_dqcb[i] = r.getString();
		    msg.resp_cbjg[i] = r.getString();
		}
	    }
	}

    }

    /**
     * 按 (现价 - 成本单价) / 成本单价 * 100% 计算参考盈亏比率, 未被调用.
     */
    @SuppressWarnings("unused")
	private void getCKYKL_Old(JYCCCXMsg msg, int i, KFloat ckykTemp1, KFloat ckykTemp2, KFloat ckykTemp3, KFloat ckykTemp4) {
	if ("".equals(msg.resp_iCKYK[i]) || "0".equals(msg.resp_iCKYK[i])) {
	    msg.resp_iCKYK[i] = "0.0";
	}
	String sYK = new String("0");// 盈亏数量(分数)
	String sYKGS = new String("0");// 盈亏数量(整数)

	String pTmp = null;// 中间变量(临时)
	int iIndex = msg.resp_iCKYK[i].indexOf(".");// 返回指定子字符在字符串中第一次出现的处的索引

	if (iIndex >= 0) {
	    sYKGS = msg.resp_iCKYK[i].substring(0, iIndex);
	    sYK = msg.resp_iCKYK[i].substring(iIndex + 1);
	} else {
	    sYKGS = msg.resp_iCKYK[i];
	}

	String sChengBenDanJia = msg.resp_iCKCBJG[i];// 成本单价
	String sXianJia = msg.resp_iCKSZJG[i];// 现价

	int iInt = 0;// 整数数值
	int iTmp = 0;// 计算用整数数值
	String sTmp;// 中间变量(整数)
	if ("".equals(sChengBenDanJia) || "0".equals(sChengBenDanJia)) {
	    sChengBenDanJia = "0.0";
	}
	iIndex = sChengBenDanJia.indexOf(".");
	if (iIndex >= 0) {
	    pTmp = sChengBenDanJia.substring(0, iIndex);
	    sTmp = sChengBenDanJia.substring(iIndex + 1);
	} else {
	    pTmp = sChengBenDanJia;
	    sTmp = "0";
	}
	iInt = Integer.parseInt(pTmp);// 返回一个带符号的十进制表示法中指定的 String 参数的
	// int。
	iTmp = Integer.parseInt(sTmp);
	ckykTemp3.init(iInt, 0, 0);
	ckykTemp4.init(iTmp, sTmp.length(), 0);
	KFloatUtils.add(ckykTemp1, ckykTemp4, ckykTemp3);

	if ("".equals(sXianJia) || "0".equals(sXianJia)) {
	    sXianJia = "0.0";
	}
	iIndex = sXianJia.indexOf(".");
	if (iIndex >= 0) {
	    pTmp = sXianJia.substring(0, iIndex);
	    sTmp = sXianJia.substring(iIndex + 1);
	} else {
	    pTmp = sXianJia;
	    sTmp = "0";
	}
	iInt = Integer.parseInt(pTmp);
	iTmp = Integer.parseInt(sTmp);
	ckykTemp3.init(iInt, 0, 0);
	ckykTemp4.init(iTmp, sTmp.length(), 0);
	KFloatUtils.add(ckykTemp2, ckykTemp4, ckykTemp3);// 将ckykTemp4和ckykTemp3相加到ckykTemp2上

	KFloatUtils.sub(ckykTemp2, ckykTemp1);
	KFloatUtils.mul(ckykTemp2, 100);

	KFloat kfOk = new KFloat();
	KFloatUtils.div(kfOk, ckykTemp2, ckykTemp1);
	String okValue = kfOk.toString("%");
	if (okValue.indexOf(".") != -1) {
	    String[] SX;
	    try {
		SX = okValue.split("\\.");
		if (SX[1].length() >= 3) {
		    okValue = SX[0] + "." + SX[1].substring(0, 2) + "%";
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	}
	msg.resp_iCKYK_LV[i] = okValue;
    }

}
