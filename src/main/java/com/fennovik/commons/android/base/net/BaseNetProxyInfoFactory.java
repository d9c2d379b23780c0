/*
 * Supplies the proxy host and port to the network layer by reading the values APNEngine last
 * recorded: a null host and port 0 when there is none.
 */
package com.fennovik.commons.android.base.net;

import com.fennovik.commons.android.base.net.apn.APNEngine;
import com.fennovik.commons.netformwork.proxy.INetProxyInfoFactory;

/**
 * 网络代理信息取自 APN 引擎
 */
public class BaseNetProxyInfoFactory implements INetProxyInfoFactory {

	@Override
	public String getProxyHost() {
		return APNEngine.getProxyHost();
	}

	@Override
	public int getProxyPort() {
		return APNEngine.getProxyPort();
	}
}
