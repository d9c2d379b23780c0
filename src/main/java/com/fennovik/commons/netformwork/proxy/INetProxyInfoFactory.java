package com.fennovik.commons.netformwork.proxy;

/**
 * 网络代理信息（如 APN 的代理）
 */
public interface INetProxyInfoFactory {
	/** 代理主机，不用代理时为 null */
	String getProxyHost();

	int getProxyPort();
}
