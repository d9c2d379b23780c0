/*
 * Holds the login and guest credentials in static fields mirrored to the mf_system_data
 * preferences, works out the identifier string that stands for the current user, and packs the
 * stored login user id into bytes. Setters write both the field and the preference, while the
 * getters shown read back only from preferences.
 */
package com.fennovik.androidpad;

import android.text.TextUtils;

import com.fennovik.commons.android.base.AndroidSystemInfo;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

public class SysUserInfo {

	public static String identifierType = "0";

	// 安卓标识
	private static String identifier = null;

	/**
	 * Picks the identifier by precedence. For four fixed config_cpid values it uses the stored
	 * user name, one of them only when non-empty. Otherwise it tries kdsId, then the user name,
	 * then the guest name. Last comes a device string: IMEI, or ANDROID_ID when IMEI is empty,
	 * followed by WIFI_MAC. Any exception falls back to kdsId.
	 */
	public static String getUserIdentifier() {
		String userName = "";
		try {
			// Refreshes the cached user and guest names from preferences first, so the choices
			// below see the persisted values.
			String[] userInfo = getUser();
			if (userInfo != null) SysUserInfo.userName = userInfo[0];
			String[] guestInfo = getGuest();
			if (guestInfo != null) guestName = guestInfo[0];
			if (TextUtils.equals(Res.getString("config_cpid"), "100008")) {
				userName = SysUserInfo.userName;
			}
			else if (TextUtils.equals(Res.getString("config_cpid"), "600275")) {
				userName = SysUserInfo.userName;
			}
			else if (TextUtils.equals(Res.getString("config_cpid"), "600213") && !StringUtils.isEmpty(SysUserInfo.userName)) {
				userName = SysUserInfo.userName;
			}
			else if (TextUtils.equals(Res.getString("config_cpid"), "600320")) {
				userName = SysUserInfo.userName;
			}
			else if (!StringUtils.isEmpty(kdsId)) {
				userName = kdsId;
			}
			else if (!StringUtils.isEmpty(SysUserInfo.userName)) {
				userName = SysUserInfo.userName;
			}
			else if (!StringUtils.isEmpty(guestName)) {
				userName = guestName;
			}
			else {
				if (AndroidSystemInfo.IMEI.equals("")) {
					identifier = AndroidSystemInfo.ANDROID_ID + AndroidSystemInfo.WIFI_MAC;
				}
				else {
					identifier = AndroidSystemInfo.IMEI + AndroidSystemInfo.WIFI_MAC;
				}
				userName = identifier;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			userName = kdsId;
		}

		return userName;
	}

	public static String kdsId = "";

	private static String userName, userPassword, guestName, guestPassword, userZjzhbd;

	public static void setUser(String getName, String getPwd) {
		userName = getName;
		userPassword = getPwd;
		Sys.setPreference("mf_system_data", "PRES_SYS_USER_NAME", getName);
		Sys.setPreference("mf_system_data", "PRES_SYS_USER_PASSWORD", getPwd);
	}

	public static void setGuest(String getName, String getPwd) {
		guestName = getName;
		guestPassword = getPwd;
		Sys.setPreference("mf_system_data", "PRES_SYS_GUEST_USER_NAME", getName);
		Sys.setPreference("mf_system_data", "PRES_SYS_GUEST_USER_PASSWORD", getPwd);
	}

	public static void setZjzhbd(String getZjzhbd) {
		userZjzhbd = getZjzhbd;
		Sys.setPreference("mf_system_data", "PRES_SYS_USER_ZJZHBD", getZjzhbd);
	}

	public static String getZjzhbd() {
		String userzjzh = (String) Sys.getPreference("mf_system_data", "PRES_SYS_USER_ZJZHBD", 2);
		return userzjzh;
	}

	/**
	 * Shares the userZjzhbd field with setZjzhbd but persists under a separate key, so getZjzhbd
	 * and getNewZjzhbd return different values.
	 */
	public static void setNewZjzhbd(String getZjzhbd) {
		userZjzhbd = getZjzhbd;
		Sys.setPreference("mf_system_data", "PRES_SYS_USER_New_ZJZHBD", getZjzhbd);
	}

	public static String getNewZjzhbd() {
		String userzjzh = (String) Sys.getPreference("mf_system_data", "PRES_SYS_USER_New_ZJZHBD", 2);
		return userzjzh;
	}

	/**
	 * Returns the name, then the password, as read from preferences.
	 */
	public static String[] getUser() {
		String[] user = new String[] { //
				(String) Sys.getPreference("mf_system_data", "PRES_SYS_USER_NAME", 2), //
				(String) Sys.getPreference("mf_system_data", "PRES_SYS_USER_PASSWORD", 2), //
		};
		return user;
	}

	public static String[] getGuest() {
		String[] user = new String[] { //
				(String) Sys.getPreference("mf_system_data", "PRES_SYS_GUEST_USER_NAME", 2), //
				(String) Sys.getPreference("mf_system_data", "PRES_SYS_GUEST_USER_PASSWORD", 2), //
		};
		return user;
	}

	// long 转 byte 数组
	@SuppressWarnings("boxing")
	public static byte[] longToByte() {
		// Packs the stored login user id little-endian: 258 gives bytes 2, 1, then six zeros, and
		// the arithmetic shift makes a negative id fill the upper bytes with 0xFF.
		long temp = (Long) Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_USERID", 4, 0L);
		byte[] b = new byte[8];
		for (int i = 0; i < b.length; i++) {
			b[i] = new Long(temp & 0xff).byteValue();// 将最低位保存在最低位
			temp = temp >> 8;// 向右移8位
		}
		return b;
	}
}
