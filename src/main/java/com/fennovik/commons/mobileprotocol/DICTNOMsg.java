/*
 * Holds one dictionary lookup exchange. The request names a dictionary, and the decoder fills four
 * parallel response arrays along with their count.
 */
package com.fennovik.commons.mobileprotocol;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 代码对应表
 */
public class DICTNOMsg extends ANetMsg {

	public static final short DICTNO = 1000;

	public String req_DICTNO; // 需要请求的字典

	/**
	 * Set from the decoded count. Entry i of each of the four arrays below belongs together, and
	 * the arrays are left unset when the count is zero or negative.
	 */
	public long resp_wNum;
	public String[] resp_sDICTNO; // 返回字典中数据代码
	public String[] resp_sDICTNONAME; // 返回字典中数据代码名称
	public String[] resp_sKEY; // 返回字典中数据编码
	public String[] resp_sVALUE; // 返回字典中数据值

	public DICTNOMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag,
			int cmdVersion) {
		super(owner, timer, connectionInfo, eMsgLevel, msgFlag,
				(short) 2, DICTNO, cmdVersion, false, true);
	}

}
