/*
 * Holds seven request strings for one query. The reply is held as a short count, resp_wNum, plus
 * six string arrays, and index i in each array belongs to the same entry.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYHGTJCCXMsg extends ANetMsg {

	/**
	 * Fixed code for this message type, passed to the ANetMsg constructor by every instance.
	 */
	public static final short HGT_JCCX = 3987;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQLB;
	public String req_sJYSDM;
	public String req_sWTJG;
	
	public short resp_wNum;
	public String []resp_sJYSDM;
	public String []resp_sJYSJC;
	public String []resp_sZQLB;
	public String []resp_sJGSX;
	public String []resp_sJW;
	public String []resp_sJGXX;
	
	public JYHGTJCCXMsg(INetMsgOwner owner, NetTimer netTimer,
			ConnectionInfo conninfo, EMsgLevel msgLevel, String cmdCode,
			int reqVerno) {
		super(owner, netTimer, conninfo, msgLevel, cmdCode, (short) 2, 
			HGT_JCCX, reqVerno, false, true);
	}

}
