/*
 * Records the system's default HTTP proxy from the connectivity service in static fields each time
 * buildAPNEngine runs. The getters return those saved values, so they stay null and 0 until the
 * first call and change only when buildAPNEngine runs again.
 */
package com.fennovik.commons.android.base.net.apn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

/**
 * APN 引擎：记下当前网络的 HTTP 代理
 */
public class APNEngine {

	private static String proxyHost;
	private static int proxyPort;

	public static void buildAPNEngine(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service or a default proxy, the host is null and the port 0.
		ProxyInfo proxy = cm == null ? null : cm.getDefaultProxy();
		proxyHost = proxy == null ? null : proxy.getHost();
		proxyPort = proxy == null ? 0 : proxy.getPort();
	}

	/** 没有代理时为 null */
	public static String getProxyHost() {
		return proxyHost;
	}

	public static int getProxyPort() {
		return proxyPort;
	}
}
