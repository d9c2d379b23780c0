/*
 * Immutable description of one server site: its type, which keys it in ServerInfoMgr's lists and
 * default map, plus its URL, display name and address.
 */
package com.fennovik.commons.netformwork;

/**
 * 一个服务器站点
 */
public class ServerInfo {

	/**
	 * ConnectionInfo.getServerInfo uses this type to find the default site for a message.
	 */
	private final int serverType;
	private final String url;
	private final String serverName;
	private final String address;
	/** 保留的站点在 clearAllServerInfo 时不清除 */
	private final boolean keep;

	public ServerInfo(int serverType, String url, String serverName, String address, boolean keep) {
		this.serverType = serverType;
		this.url = url;
		this.serverName = serverName;
		this.address = address;
		this.keep = keep;
	}

	public int getServerType() {
		return serverType;
	}

	/** 如 "http://host:port" */
	public String getUrl() {
		return url;
	}

	public String getServerName() {
		return serverName;
	}

	public String getAddress() {
		return address;
	}

	public boolean isKeep() {
		return keep;
	}
}
