/*
 * Holds the agent lists in static arrays. AgentInfoIn pads them so that reads by service index
 * find no null and stay in range. fill builds the padded copies, and AgentInfoIn gives any padded
 * service slot the matching IACTAccounts service ID. AgentInfoOut sets everything back to empty.
 */
package com.fennovik.androidpad.iact;

/**
 * 在线客服坐席信息（IACTAgentDataMsg 的应答）：在线坐席ID，以及与服务一一对应的坐席记录
 * （第 i 条是 IACTAccounts.sServiceID[i] 的坐席）。由 BaseFrameContentIACTHandle 整体替换。
 */
public class IACTAgentInfo {

	/** 在线坐席数及其ID */
	public static short wOnlineNum;
	public static String[] sAgentID_online;
	/** 坐席记录数及各记录的服务ID、坐席ID、坐席名称、电话、扩展信息 */
	public static short nNum;
	public static String[] sServiceID;
	public static String[] sAgentID;
	public static String[] sAgentName;
	public static String[] sPhone;
	public static String[] wsExpand;

	/**
	 * 各字段写入后调用：没有的数组补成相应长度（坐席记录至少与 IACTAccounts 的服务一样多），空项补成 ""，
	 * 以后按服务下标读取时不会遇到 null 或越界。补出的记录取该服务的ID，坐席ID为 ""，即离线。nNum 不变。
	 */
	public static void AgentInfoIn() {
		// Negative counts from the reply are treated as 0 before they are used as array lengths.
		if (wOnlineNum < 0) {
			wOnlineNum = 0;
		}
		if (nNum < 0) {
			nNum = 0;
		}
		sAgentID_online = fill(sAgentID_online, wOnlineNum);
		// The record arrays are sized to the larger of nNum and the service count. For example,
		// nNum 2 with 3 services gives 3-slot arrays, and slot 2 takes the third service ID and an
		// empty agent ID.
		int n = Math.max(nNum, IACTAccounts.dwServiceNum);
		String[] services = fill(sServiceID, n);
		for (int i = 0; i < services.length; i++) {
			// Only slots left empty by fill take the account's service ID. Existing IDs from the
			// reply are kept.
			if (services[i].length() == 0 && IACTAccounts.sServiceID != null && i < IACTAccounts.sServiceID.length
					&& IACTAccounts.sServiceID[i] != null) {
				services[i] = IACTAccounts.sServiceID[i];
			}
		}
		sServiceID = services;
		sAgentID = fill(sAgentID, n);
		sAgentName = fill(sAgentName, n);
		sPhone = fill(sPhone, n);
		wsExpand = fill(wsExpand, n);
	}

	/** 退出在线客服时清空 */
	public static void AgentInfoOut() {
		wOnlineNum = 0;
		sAgentID_online = null;
		nNum = 0;
		sServiceID = null;
		sAgentID = null;
		sAgentName = null;
		sPhone = null;
		wsExpand = null;
	}

	/** 长度至少为 n、没有 null 项的数组 */
	private static String[] fill(String[] src, int n) {
		// Never shorter than the source. For example, src of length 4 with n 2 keeps all 4
		// entries, and null src with n 3 gives three empty strings.
		int len = Math.max(n, src == null ? 0 : src.length);
		String[] out = new String[len];
		for (int i = 0; i < len; i++) {
			out[i] = src != null && i < src.length && src[i] != null ? src[i] : "";
		}
		return out;
	}
}
