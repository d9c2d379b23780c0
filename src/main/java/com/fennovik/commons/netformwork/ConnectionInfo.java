/*
 * Describes how one message is sent. The server type and resend flag are fixed at creation, and
 * the proxy host and port are read once from NetProxyInfoProxy when the object is built. The
 * connection in use is set later. The target site is not stored: each getServerInfo call looks it
 * up again, so a new default set in ServerInfoMgr also applies to messages created before it.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.proxy.NetProxyInfoProxy;

/**
 * 一条消息的连接信息：服务器类型、是否重发、代理，以及发送时的连接
 */
public class ConnectionInfo {

	private final int serverType;
	private final boolean reSend;
	private final String proxyHost;
	private final int proxyPort;
	/**
	 * Volatile so that a connection set by the sending thread is seen by another thread calling
	 * getNetConnection.
	 */
	private volatile ANetConnection netConnection;

	private ConnectionInfo(int serverType, boolean reSend) {
		this.serverType = serverType;
		this.reSend = reSend;
		NetProxyInfoProxy proxy = NetProxyInfoProxy.getInstance();
		this.proxyHost = proxy.getProxyHost();
		this.proxyPort = proxy.getProxyPort();
	}

	/**
	 * 以 HTTP POST 把消息发到该类型的默认站点
	 *
	 * @param serverType 服务器类型（1 认证，2 资讯，4 行情，8 交易 …）
	 * @param reSend 失败后是否重发
	 */
	public static ConnectionInfo newConnectionInfoSockePost(int serverType, boolean reSend) {
		return new ConnectionInfo(serverType, reSend);
	}

	public int getServerType() {
		return serverType;
	}

	public boolean isReSend() {
		return reSend;
	}

	/** 发送时取该类型的默认站点，没有时为 null */
	public ServerInfo getServerInfo() {
		return ServerInfoMgr.getInstance().getDefaultServerInfo(serverType);
	}

	/** 代理主机，没有代理时为 null */
	public String getProxyHost() {
		return proxyHost;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setNetConnection(ANetConnection netConnection) {
		this.netConnection = netConnection;
	}

	/** 正在发送该消息的连接，可用来中途丢弃它 */
	public ANetConnection getNetConnection() {
		return netConnection;
	}
}
