/*
 * Holds one list query. Ten req_ strings make up the request, and the reply is a count plus
 * sixteen parallel resp_ arrays indexed by record. JYXYZHGFCXMsgCoder writes the request and fills
 * the reply.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYXYZHGFCXMsg extends ANetMsg {
// 	信用账户股份查询
    public static final short JY_XYZHGFCX = 3981;
    
    public String req_sKHBSLX;
    public String req_sKHBS;
    public String req_sJYMM;
    public String req_sYYBDM;
    public String req_sJYSDM;
    public String req_sGDDM;
    public String req_sZQDM;
    public String req_khdmgj;
	public String req_sCount;
	public String req_sOffset;
	
	/**
	 * Declared int but filled from a short read, so its value stays within the short range.
	 */
	public int resp_wNum;
	/**
	 * Left null until a reply with a positive count allocates it and its fifteen siblings at
	 * resp_wNum entries each.
	 */
	public String[] resp_KHH;
	public String[] resp_ZJZH;
	public String[] resp_GDDM;
	public String[] resp_YYBDM;
	public String[] resp_JYSDM;
	public String[] resp_BOARD;
	public String[] resp_ZQNM;
	public String[] resp_GFYE;
	public String[] resp_GFKY;
	public String[] resp_DQCB;
	public String[] resp_ZYGFYE;
	public String[] resp_ZYGFKYS;
	public String[] resp_ZYZQSZ;
	public String[] resp_RZGFYE;
	public String[] resp_RZGFKYS;
	public String[] resp_RZZQSZ;
	
	public JYXYZHGFCXMsg(INetMsgOwner netMsgOwner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel,
			String netRequest, int version) {
		// The fourth-from-last argument is true and the last is false, the reverse of
		// JYXGSGEDCXMsg and JYYYTQZZCXMsg.
		super(netMsgOwner, timer, connectionInfo, msgLevel, netRequest,
				(short) 2, JY_XYZHGFCX, version, true, false);
	}
}
