/*
 * Carries a query with ten string parameters and its reply, held as twenty-two parallel string
 * arrays. Index i in each resp_..._s array belongs to the same row, and resp_wNum holds the row
 * count. JYHGTDZDCXMsgCoder builds the request bytes from the req_ fields and populates the resp_
 * arrays from the reply.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYHGTDZDCXMsg extends ANetMsg {

	/**
	 * Fixed code for this message type, passed to the ANetMsg constructor by every instance.
	 */
	public static final short HGT_DZDCX = 3991;
	
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sQSRQ;
	public String req_sZZRQ;
	public String req_sCDBZ;
	public String req_sCount;
	public String req_sPoststr;
	public String req_sQryFlag;

	/**
	 * Set from the first short of the reply. When it is zero or less, the arrays stay null on a
	 * fresh message, so code that reads them must check the count first.
	 */
	public short resp_wNum;
	public String []resp_sPoststr_s;
	public String []resp_sQSRQ_s;
	public String []resp_sJSRQ_s;
	public String []resp_sYWDM_s;
	public String []resp_sYWDMSM_s;
	public String []resp_sHBDM_s;
	public String []resp_sHBMC_s;
	public String []resp_sJYSDM_s;
	public String []resp_sJYSJC_s;
	public String []resp_sGDDM_s;
	public String []resp_sHTXH_s;
	public String []resp_sZQDM_s;
	public String []resp_sZQMC_s;
	public String []resp_sCJSL_s;
	public String []resp_sCJJG_s;
	public String []resp_sCJJE_s;
	public String []resp_sZJFSS_s;
	public String []resp_sZJBCYE_s;
	public String []resp_sGFBCYE_s;
	public String []resp_sWTSL_s;
	public String []resp_sWTJG_s;
	public String []resp_sJSHL_s;

	public JYHGTDZDCXMsg(INetMsgOwner netMsgOwner, NetTimer netTimer, ConnectionInfo connectionInfo,
			EMsgLevel msglevel, String cmdCode, int reqVerno) {
		super(netMsgOwner, netTimer,connectionInfo, msglevel, cmdCode, (short) 2, 
			HGT_DZDCX, reqVerno, false, true);
	}

}
