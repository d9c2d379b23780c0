/*
 * Carries the request fields and the per-record reply fields for interface HGT_TZXXWJCX.
 * JYHGTTZXXWJCXMsgCoder sends the eight req_ strings and fills resp_wNum and the resp_ arrays, one
 * slot per returned record.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**

*  提示性信息文件查询
* @note 请求的接口号为3994
 */
public class JYHGTTZXXWJCXMsg extends ANetMsg {
	public static final short HGT_TZXXWJCX = 3994;
	/**
	 * Passes the caller's settings and cmdServerVersion up to ANetMsg. The coder later checks
	 * getCmdServerVersion() to decide how many fields it reads per record.
	 */
	public JYHGTTZXXWJCXMsg(INetMsgOwner netMsgOwner, NetTimer netTimer,
            ConnectionInfo connectionInfo, EMsgLevel reqTimeOutLevel,
            String revTimeOutHint, int cmdServerVersion) {
        super(netMsgOwner,  netTimer, connectionInfo, reqTimeOutLevel, revTimeOutHint,
              (short)2, HGT_TZXXWJCX,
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
	// 起始日期
	public String 	req_sQSRQ;
	// 结束日期
	public String 	req_sJSRQ;
	// 证券代码
	public String 	req_sZQDM;
	public String 	req_sCSDM;

	// 响应参数解析

	// 记录条数
	public short 	resp_wNum;
	// 记录序号
	public String[] resp_sJLXH_s;
	public String[] resp_sTZLX_s;
	public String[] resp_sTZRQ_s;
	public String[] resp_sZQDM_s;
	public String[] resp_sLTLX_s;
	public String[] resp_sQYLB_s;
	public String[] resp_sGPNF_s;
	public String[] resp_sQYCS_s;
	public String[] resp_sJG_s;
	public String[] resp_sBZ_s;
	public String[] resp_sHL_s;
	// 备用
	public String[] resp_sBY_s;
	public String[] resp_sTZLBSM_s;
	public String[] resp_sLTLXSM_s;
	public String[] resp_sBZSM_s;
	/**
	 * resp_sFZDM through resp_sQYLBSM are filled only when getCmdServerVersion() is 1 or more, and
	 * resp_sJYRQ only at 2 or more. Below those versions they are allocated, but their slots stay
	 * null.
	 */
	public String[] resp_sFZDM;
	public String[] resp_sDATE1;
	public String[] resp_sDATE2;
	public String[] resp_sDATE3;
	public String[] resp_sQYLBSM;// 权益类别说明
	public String[] resp_sJYRQ;// 交易日期

}
