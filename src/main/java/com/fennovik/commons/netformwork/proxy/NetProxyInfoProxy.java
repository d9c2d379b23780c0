/*
 * Singleton that passes proxy lookups to the factory that was set last. Until a factory is set,
 * the host is null and the port is 0.
 */
package com.fennovik.commons.netformwork.proxy;

/**
 * 网络代理信息工厂的持有者
 */
public class NetProxyInfoProxy {

	private static final NetProxyInfoProxy instance = new NetProxyInfoProxy();

	private INetProxyInfoFactory factory;

	public static NetProxyInfoProxy getInstance() {
		return instance;
	}

	public void setNetProxyInfoFactory(INetProxyInfoFactory factory) {
		this.factory = factory;
	}

	public String getProxyHost() {
		return factory == null ? null : factory.getProxyHost();
	}

	public int getProxyPort() {
		return factory == null ? 0 : factory.getProxyPort();
	}
}
