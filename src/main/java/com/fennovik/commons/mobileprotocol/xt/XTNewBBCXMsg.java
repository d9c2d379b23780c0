package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 系统-- 新版本查询（软件升级）。resp_sZXKHDBB 为空表示当前已是最新版本。
 */
public class XTNewBBCXMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short XT_NEWBBCX = 2;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	// Same client description, in the same order, as the DLRZ login request.
	public String req_sKHDBB;// 客户端版本号
	public String req_sCSPP;// 厂商（品牌）
	public String req_sZDLX;// 设备类型
	public String req_sRJID;// 软件ID（产品号）
	public String req_sRJLX;// 软件类型

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public byte resp_bJR;// 升级方式：0 必须升级，其他 可选升级
	public String resp_sZXKHDBB;// 最新的有效的客户端版本，空表示无需升级
	public String resp_sXZDZ;// 下载地址
	public String resp_sGXSM;// 更新说明（“-”符号隔开不同更新）

	public XTNewBBCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, XT_NEWBBCX, cmdVersion, false, true);
	}
}
