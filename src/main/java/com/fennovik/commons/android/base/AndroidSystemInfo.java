/*
 * Holds device identifiers in static fields that init fills. ANDROID_ID is also copied to IMEI;
 * the MAC is the first 6-byte hardware address of a non-loopback interface, and localIp is the
 * first non-loopback IPv4 address. The fields stay empty strings until init runs or when nothing
 * is found.
 */
package com.fennovik.commons.android.base;

import android.content.Context;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息，登录等请求中发送。设备号取 ANDROID_ID（应用不读电话状态，IMSI 为空）
 */
public class AndroidSystemInfo {

	public static String IMEI = "";
	public static String IMSI = "";
	public static String WIFI_MAC = "";
	public static String ANDROID_ID = "";
	public static String localIp = "";

	public static void init(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ID is stored as "" so the static fields never hold null.
		ANDROID_ID = id == null ? "" : id;
		IMEI = ANDROID_ID;
		WIFI_MAC = mac();
		localIp = getLocalIp();
	}

	/** 本机第一个非回环 IPv4 地址，没有时为 "" */
	public static String getLocalIp() {
		try {
			// Interfaces and addresses are checked in enumeration order, and any exception during
			// the walk ends with "".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
						return a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// 没有网络接口
		}
		return "";
	}

	private static String mac() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] b = ni.getHardwareAddress();
				if (b != null && b.length == 6 && !ni.isLoopback()) {
					// The six bytes print as colon-separated two-digit uppercase hex; a byte of -1
					// prints as FF because Formatter adds 2^8 to negative Byte values.
					return String.format("%02X:%02X:%02X:%02X:%02X:%02X", b[0], b[1], b[2], b[3], b[4], b[5]);
				}
			}
		} catch (Exception e) {
			// 没有网络接口
		}
		return "";
	}
}
