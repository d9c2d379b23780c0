package com.fennovik.commons.mobileprotocol.xt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 预警订制（设置或取消股价预警）。
 * One request carries req_wCount alert records in parallel arrays. Record i is: order id (0 for a
 * new alert), order type (0 取消, 1 订制), service id (8201, 8202, 8207, 8222, 8223 ... the
 * alert condition), three parameters (证券代码, 阈值, 比较值), an optional alert type and detail
 * id, and the notification channel.
 */
public class YJDZMsg extends ANetMsg {

	/**
	 * Sub function number; the constructor pairs it with main function number 3 (系统).
	 */
	public static final short YJ_DZ = 5;

	/* * * * * * * * * * 请求字段 * * * * * * * * * */
	public String req_sCPID;// 产品号
	public String req_sIdentifierType;// 用户标识类型
	public String req_sIdentifier;// 用户标识（开打所编号）
	public short req_wCount;// 记录个数
	/**
	 * Every array below that is not null must hold at least req_wCount entries.
	 * req_sYJDZLX_s and req_nYJMXId_s may be null; the coder then sends "" and 0.
	 */
	public int[] req_nOrderId_s;// 订制ID
	public short[] req_wOrderType_s;// 订制类别：0 取消，1 订制
	public int[] req_nServiceId_s;// 预警服务ID
	public String[] req_sParam1_s;// 参数1：证券代码
	public String[] req_sParam2_s;// 参数2：阈值
	public String[] req_sParam3_s;// 参数3：比较值
	public String[] req_sYJDZLX_s;// 预警订制类型
	public int[] req_nYJMXId_s;// 预警明细ID
	public short[] req_wChannel_s;// 通知渠道

	/* * * * * * * * * * 返回字段 * * * * * * * * * */
	public short resp_wCount;// 处理的记录个数
	/**
	 * Null when resp_wCount is zero or less.
	 */
	public int[] resp_nOrderId_s;// 订制ID（新订制时为服务端分配的ID）

	public YJDZMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo connectionInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 3, YJ_DZ, cmdVersion, false, true);
	}
}
