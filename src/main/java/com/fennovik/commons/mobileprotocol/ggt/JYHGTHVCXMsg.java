/*
 * Holds eight request strings and a reply laid out as rows in parallel resp_ arrays, with
 * resp_wNum as their length. Two of the arrays, resp_sMRFDHL and resp_sMCFDHL, are filled only
 * when the command server version is at least 1. JYHGTHVCXMsgCoder does all the encoding and
 * decoding.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYHGTHVCXMsg extends ANetMsg {

	/**
	 * Fixed code for this message type, passed to the ANetMsg constructor by every instance.
	 */
	public static final short HGT_HVCX = 3983;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJYSDM;
	public String req_sHBDM;
	public String req_sSTRDATE;
	public String req_sENDDATE;

	public short resp_wNum;
	public String []resp_sJYSCDM;
	public String []resp_sJYSCJC;
	public String []resp_sHBDM;
	public String []resp_sMRCKHL;
	public String []resp_sRJMRCKHL;
	public String []resp_sYSMRCKHL;
	public String []resp_sMCCKHL;
	public String []resp_sRJMCCKHL;
	public String []resp_sYSMCCKHL;
	public String []resp_sZJCKHL;
	public String []resp_sSYRQ;
	public String []resp_sJSHL;
	/**
	 * This array and resp_sMCFDHL stay null on a fresh message when the server version is below 1,
	 * so callers must check them before indexing.
	 */
	public String []resp_sMRFDHL;
	public String []resp_sMCFDHL;
	public JYHGTHVCXMsg(INetMsgOwner owner, NetTimer netTimer,
			ConnectionInfo conninfo, EMsgLevel msgLevel, String cmdCode,
			int reqVerno) {
		super(owner, netTimer, conninfo, msgLevel, cmdCode, (short) 2, 
			HGT_HVCX, reqVerno, false, true);
	}

}
