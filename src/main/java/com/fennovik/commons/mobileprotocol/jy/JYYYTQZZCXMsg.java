/*
 * Holds a query whose eleven req_ strings are sent in declaration order by JYYYTQZZCXMsgCoder. The
 * reply fills resp_wNum and sixteen parallel resp_ arrays, one entry per record.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYYYTQZZCXMsg extends ANetMsg {

	/**
	 * Passed to the base constructor as this message's code.
	 */
	public static final short JY_YYTQZZCX = 3926;
	
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sStkcode;
	public String req_sMarket;
	public String req_sSecuid;
	public String req_sBeginDate;
	public String req_sEndDate;
	public String req_sYYBZ;
	
	/**
	 * Record count from the reply. When it is positive, all sixteen arrays below get this length;
	 * otherwise they stay null on a fresh message.
	 */
	public short resp_wNum;
	
	public String[] resp_sYYTJRQ_s;
	public String[] resp_sYYZXRQ_s;
	public String[] resp_sHYJYRQ_s;
	public String[] resp_sHYKHDM_s;
	public String[] resp_sGDDM_s;
	public String[] resp_sHYJYXW_s;
	public String[] resp_sJYSDM_s;
	public String[] resp_sLSH_s;
	public String[] resp_sZQDM_s;
	public String[] resp_wsZQMC_s;
	public String[] resp_sZZJE_s;
	public String[] resp_sYYBZ_s;
	public String[] resp_wsYYBZSM_s;
	public String[] resp_wsJYSJC_s;
	public String[] resp_sHYDQR_s;
	public String[] resp_wsJYXWSM_s;
	
	public JYYYTQZZCXMsg(INetMsgOwner netMsgOwner, NetTimer timer, ConnectionInfo connectionInfo, EMsgLevel msgLevel, String netRequest, int version) {
		// The last two flags are false and true, matching JYXGSGEDCXMsg.
		super(netMsgOwner, timer, connectionInfo, msgLevel, netRequest, (short) 2, JY_YYTQZZCX, version, false, true);
	}

}
