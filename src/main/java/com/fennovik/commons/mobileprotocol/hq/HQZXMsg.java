/*
 * Defines the message object for one request type. It fixes the second code passed to ANetMsg to
 * HQ_ZX and carries request and response values as public fields. Request fields are set on the
 * instance before it is sent, and response arrays stay null until something assigns them.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/*
 * 自选查询
 */
public class HQZXMsg extends ANetMsg {
	/**
	 * Both constructors pass this as the second code argument, so every instance carries this
	 * value.
	 */
	public static final short	HQ_ZX					= 3;

	public HQZXMsg(INetMsgOwner aNetMsgOwner, NetTimer aTimer, ConnectionInfo
			aConInfo, EMsgLevel aMsgLevel, String aActivityID, int cmdVersion) {
		// Uses 1 as the first code; the other constructor lets the caller choose it and passes the
		// remaining arguments the same way.
		super(aNetMsgOwner, aTimer, aConInfo, aMsgLevel, aActivityID,
				(short) 1, HQ_ZX, cmdVersion, true, false);
	}
		
	public HQZXMsg(INetMsgOwner aNetMsgOwner, NetTimer aTimer, ConnectionInfo
			aConInfo, EMsgLevel aMsgLevel, String aActivityID,short Mfunction, int cmdVersion) {
		super(aNetMsgOwner, aTimer, aConInfo, aMsgLevel, aActivityID,
				Mfunction, HQ_ZX, cmdVersion, true, false);
	}

	/** 请求参数 **/

	public String req_pszCodes; // 请求股票代码列表
	public String req_marketList; // 请求股票对应的市场ID
	public byte req_bSort;
	public byte req_bDirect;
	/**
	 * req_wFrom and req_wCount are shorts, so each is limited to 32767.
	 */
	public short req_wFrom;
	public short req_wCount;

	/** 回应参数 **/
	public short resp_wCount;
	/**
	 * The response arrays sit beside resp_wCount. As plain arrays, their lengths are set by
	 * whoever assigns them and are not checked against that count.
	 */
	public short[] resp_wMarketID_s;
	public short[] resp_wType_s;
	public String[] resp_pszName_s;
	public String[] resp_pszCode_s;
	public int[] resp_nZrsp_s; 
	public int[] resp_nZhsj_s; 
	public int[] resp_nJrkp_s; 
	public int[] resp_nZgcj_s; 
	public int[] resp_nZdcj_s; 
	public int[] resp_nZjcj_s; 
	public int[] resp_nHsj_s; 
	public int[] resp_nZd_s; 
	public int[] resp_nZdf_s; 
	public int[] resp_nCjss_s; 
	public int[] resp_nCjje_s; 
	public int[] resp_nCjjj_s; 
	public int[] resp_nCcl_s; 
	public int[] resp_nLimUp_s; 
	public int[] resp_nLimDown_s; 

	public int[] resp_nSjg1_s;
	public int[] resp_nBjg1_s;
	public int[] resp_nSss1_s;
	public int[] resp_nBss1_s;

	public int[] resp_nSjg2_s;
	public int[] resp_nBjg2_s;
	public int[] resp_nSss2_s;
	public int[] resp_nBss2_s;

	public int[] resp_nSjg3_s;
	public int[] resp_nBjg3_s;
	public int[] resp_nSss3_s;
	public int[] resp_nBss3_s;

	public int[] resp_nSjg4_s;
	public int[] resp_nBjg4_s;
	public int[] resp_nSss4_s;
	public int[] resp_nBss4_s;

	public int[] resp_nSjg5_s;
	public int[] resp_nBjg5_s;
	public int[] resp_nSss5_s;
	public int[] resp_nBss5_s;
	
	public int[] resp_nWb_s; 
	
	public String[] resp_pszBKName_s; 
	public String[] resp_pszBKCode_s; 
	public int[] resp_nBKzdf_s; 
	public int[] resp_nLb_s;
	
	public String[] resp_sLinkFlag_s; 
	public byte[] resp_bSuspended_s; 
	public int[] resp_n5Min_s; 
	
	public int[] resp_nZl_s; 
	public int[] resp_nSyl_s; 
	
	public int[] resp_nZZZQValPrice_s; 
	public String[] resp_sZZZQValPrice_s; 
	
	public int[] resp_nBP_s; 
	public int[] resp_nSP_s; 
	public int[] resp_nHsl_s; 
 	
}
