/*
 * Holds the customer-service session in static fields, written after login, together with a login
 * flag on a lazily created single instance. loginIn only sets the flag. loginOut clears the
 * credentials, session and service list but keeps sKHDBB, wPingTime and sPrompt.
 */
package com.fennovik.androidpad.iact;

/**
 * 在线客服(IACT)账户：登录应答中的客户ID、会话ID、心跳间隔和服务列表（TradeLoginDialogHandle 收到 IACTLoginMsg 后写入），
 * 以及是否已登录。IACTRequest 的每个请求都带上这里的客户ID和会话ID。
 */
public class IACTAccounts {

	/**
	 * Created on the first getInstance call. Only the login flag lives on the instance, while the
	 * other fields are static.
	 */
	private static IACTAccounts instance = null;

	/** 登录账号（资金账号）和密码 */
	public static String sKHDBB;
	public static String sPassword;
	/** IACT客户ID、ID类型、会话ID */
	public static String sIactKHID;
	public static short wIDType;
	public static String sIactSessionId;
	/** 心跳间隔，秒 */
	public static short wPingTime;
	/** 服务数及各服务的名称、ID（下标一一对应） */
	public static short dwServiceNum;
	public static String[] sServiceNAME;
	public static String[] sServiceID;
	/** 登录应答的服务提示信息 */
	public static String sServicePrompt;
	/** 退出应答的提示信息；退出后仍保留，供显示 */
	public static String sPrompt;

	private boolean isIACTLogined = false;

	private IACTAccounts() {
	}

	/**
	 * synchronized, so two threads calling first cannot create two instances.
	 */
	public static synchronized IACTAccounts getInstance() {
		if (instance == null) {
			instance = new IACTAccounts();
		}
		return instance;
	}

	public boolean getIsIACTLogined() {
		return isIACTLogined;
	}

	/** 登录应答的各字段写入后调用 */
	public void loginIn() {
		isIACTLogined = true;
	}

	/** 退出：清除密码、会话和服务列表（心跳间隔和退出提示保留） */
	public void loginOut() {
		isIACTLogined = false;
		sPassword = null;
		sIactKHID = null;
		wIDType = 0;
		sIactSessionId = null;
		dwServiceNum = 0;
		sServiceNAME = null;
		sServiceID = null;
		sServicePrompt = null;
	}
}
