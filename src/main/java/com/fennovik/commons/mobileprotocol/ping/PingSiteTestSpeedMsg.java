package com.fennovik.commons.mobileprotocol.ping;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 7-1: 站点测速. A ping sent to one server site by the site speed test (站点设置/测速);
 * the measure is the round trip itself (from getSendTime() to the reply), so neither the request nor
 * the reply carries any field. No present code builds or reads it.
 */
public class PingSiteTestSpeedMsg extends ANetMsg {

	/** 功能号 */
	public static final short PING_SITETESTSPEED = 1;

	public PingSiteTestSpeedMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel level, String msgFlag, int cmdVersion) {
		super(owner, timer, connInfo, level, msgFlag, (short) 7, PING_SITETESTSPEED, cmdVersion, false, true);
	}

}
