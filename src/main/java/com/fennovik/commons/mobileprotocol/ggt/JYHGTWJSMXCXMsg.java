/*
 * Holds the request fields and the per-record reply fields for interface HGT_WJSMXCX.
 * JYHGTWJSMXCXMsgCoder sends the ten req_ strings and fills resp_wNum and the twenty-seven resp_
 * arrays.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * @note 请求的接口号为3992
 */
public class JYHGTWJSMXCXMsg extends ANetMsg {
	public static final short HGT_WJSMXCX = 3992;
	/**
	 * Forwards the caller's settings and cmdServerVersion to ANetMsg, with the interface number
	 * fixed to HGT_WJSMXCX.
	 */
	public JYHGTWJSMXCXMsg(INetMsgOwner netMsgOwner, NetTimer netTimer,
            ConnectionInfo connectionInfo, EMsgLevel reqTimeOutLevel,
            String revTimeOutHint, int cmdServerVersion) {
        super(netMsgOwner,  netTimer, connectionInfo, reqTimeOutLevel, revTimeOutHint,
              (short)2, HGT_WJSMXCX,
              cmdServerVersion, false, true);
	}

	// 请求参数解析
	// 客户标识类型
	public String 	req_sKHBSLX;
	// 客户标识
	public String 	req_sKHBS;
	// 交易密码
	public String 	req_sJYMM;
	// 营业部代码
	public String 	req_sYYBDM;
	public String 	req_sJYSDM;
	// 股东代码
	public String 	req_sGDDM;
	// 证券代码
	public String 	req_sZQDM;
	// 笔数
	public String 	req_sCount;
	/**
	 * Sent ninth and tenth together with req_sQryflag, as plain strings like every other request
	 * field.
	 */
	public String 	req_sPoststr;
	public String 	req_sQryflag;

	// 响应参数解析

	// 返回记录数
	public short 	resp_wNum;
	/**
	 * Each array from here on holds one field per returned record, and entry i of every array
	 * belongs to record i. The coder sizes them to resp_wNum and leaves them untouched when the
	 * count is zero or less.
	 */
	public String[] resp_sPoststr_s;
	public String[] resp_sQSRQ_s;
	public String[] resp_sYWDM_s;
	public String[] resp_sYWDMSM_s;
	public String[] resp_sHBDM_s;
	public String[] resp_sHBMC_s;
	public String[] resp_sJYSDM_s;
	public String[] resp_sJYSJC_s;
	public String[] resp_sGDDM_s;
	public String[] resp_sHTXH_s;
	public String[] resp_sZQDM_s;
	public String[] resp_sZQMC_s;
	public String[] resp_sCJSL_s;
	public String[] resp_sCJJG_s;
	public String[] resp_sCJJE_s;
	public String[] resp_sZJFSS_s;
	public String[] resp_sZJBCYE_s;
	public String[] resp_sGFBCYE_s;
	public String[] resp_sJSHL_s;
	public String[] resp_sYHS_s;
	public String[] resp_sBZSXF_s;
	public String[] resp_sSXF_s;
	public String[] resp_sGFJSF_s;
	public String[] resp_sJYF_s;
	public String[] resp_sQTFY_s;
	public String[] resp_sJYXTSYF_s;
	public String[] resp_sJYZF_s;

}
