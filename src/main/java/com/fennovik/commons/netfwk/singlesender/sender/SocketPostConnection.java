/*
 * Sends one message as the body of an HTTP POST and keeps the whole reply for
 * getReceiveServerData. send opens the connection, writes the frame, requires status 200 and reads
 * to the end of the stream. A timeout only sets the send status; any other IOException reaches the
 * caller after the connection is closed.
 */
package com.fennovik.commons.netfwk.singlesender.sender;

import com.fennovik.commons.netformwork.ANetConnection;
import com.fennovik.commons.netformwork.EMsgSendStatus;
import com.fennovik.commons.netformwork.EMsgStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 以 HTTP POST 把消息帧发到站点地址，并读回应答帧；有代理时经代理发送
 */
public class SocketPostConnection extends ANetConnection {

	/** 没有给消息设置超时时的连接与读取超时（毫秒） */
	public static final int DEFAULT_TIMEOUT = 30000;

	private HttpURLConnection conn;
	private byte[] receiveData;

	@Override
	protected void open() throws IOException {
		if (serverInfo == null) {
			throw new IOException("no server of type " + connectionInfo.getServerType());
		}
		URL url = new URL(serverInfo.getUrl());
		String proxyHost = connectionInfo.getProxyHost();
		// An empty host counts as no proxy, the same as null.
		if (proxyHost != null && proxyHost.length() > 0) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, connectionInfo.getProxyPort()));
			conn = (HttpURLConnection) url.openConnection(proxy);
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}
		// The same value is used for connecting and for each read. A timeout of zero or less
		// selects 30000 ms.
		int timeout = netMsg.getTimeout() > 0 ? (int) netMsg.getTimeout() : DEFAULT_TIMEOUT;
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/octet-stream");
	}

	@Override
	protected void send() throws IOException {
		open();
		try {
			byte[] data = netMsg.getSendData();
			// Sends a Content-Length header and streams the data instead of buffering it first.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int code = conn.getResponseCode();
			// In this case, receiveData stays null and this method does not set the message
			// status.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			receiveData = bytes.toByteArray();
			netMsg.setMsgStatus(EMsgStatus.success);
		} catch (SocketTimeoutException e) {
			// The exception is swallowed here, so receiveData stays null and no exception reaches
			// the caller.
			netMsg.setSendStatus(EMsgSendStatus.sentTimeout);
		} finally {
			close();
		}
	}

	@Override
	protected byte[] getReceiveServerData() {
		return receiveData;
	}

	@Override
	protected void close() {
		// conn is still null if open threw before creating it, for example when no server is
		// found.
		HttpURLConnection c = conn;
		if (c != null) {
			c.disconnect();
		}
	}
}
