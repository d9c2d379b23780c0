/*
 * Holds six request strings and seven single-valued reply strings. Unlike the list queries beside
 * it, the reply has no row count or arrays. JYHGTFZCXMsgCoder writes the req_ fields and sets the
 * resp_ fields.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYHGTFZCXMsg extends ANetMsg {

	/**
	 * Fixed code for this message type, passed to the ANetMsg constructor by every instance.
	 */
	public static final short HGT_FZCX = 3986;
	

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sHBDM;
	public String req_sFZLX;

	public String resp_sHBDM;
	public String resp_sHBMC;
	public String resp_sZJZH;
	public String resp_sFZLX;
	public String resp_sWZFJE;
	public String resp_sYZFJE;
	public String resp_sYFZJE;

	public JYHGTFZCXMsg(INetMsgOwner owner, NetTimer netTimer,
			ConnectionInfo conninfo, EMsgLevel msgLevel, String cmdCode,
			int reqVerno) {
		super(owner, netTimer, conninfo, msgLevel, cmdCode, (short) 2, 
				HGT_FZCX, reqVerno, false, true);
		
	}


}
