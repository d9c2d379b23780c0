/*
 * Checked exception that carries the server's numeric error code alongside the message text
 * returned by getMessage.
 */
package com.fennovik.commons.netformwork;

/**
 * 服务器返回的错误应答：错误号与错误信息
 */
public class ServerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int errorNo;

	public ServerException(int errorNo, String message) {
		super(message);
		this.errorNo = errorNo;
	}

	public int getErrorNo() {
		return errorNo;
	}
}
