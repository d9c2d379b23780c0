/*
 * Holds six request strings and a reply laid out as rows in parallel resp_ arrays, where index i
 * in every array belongs to the same row. JYHGTBDZQCXMsgCoder writes the req_ fields into the
 * request and fills resp_wNum and the arrays from the reply.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYHGTBDZQCXMsg extends ANetMsg {

	/**
	 * Fixed code for this message type, passed to the ANetMsg constructor by every instance.
	 */
	public static final short HGT_BDZQCX = 3989;
	
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJYSDM;
	public String req_sZQDM;

	/**
	 * Row count read first from the reply. The arrays are allocated only when it is above zero;
	 * otherwise they keep their previous value, which is null on a fresh message.
	 */
	public short resp_wNum;
	public String []resp_sJYSDM;
	public String []resp_sJYSJC;
	public String []resp_sZQDM;
	public String []resp_sZQMC;
	public String []resp_sZSJYZT;
	public String []resp_sZSJYZTSM;
	public String []resp_sLGJYZT;
	public String []resp_sLGJYZTSM;
	public String []resp_sGXRQ;
	public String []resp_sBZXX;

	public JYHGTBDZQCXMsg(INetMsgOwner netMsgOwner, NetTimer netTimer, ConnectionInfo connectionInfo,
			EMsgLevel msglevel, String cmdCode, int reqVerno) {
		super(netMsgOwner, netTimer,connectionInfo, msglevel, cmdCode, (short) 2, 
			HGT_BDZQCX, reqVerno, false, true);
	}

}
