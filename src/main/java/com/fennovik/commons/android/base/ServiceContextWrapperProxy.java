/*
 * Process-wide singleton holding one Context; each call to setServiceContextWrapper replaces the
 * stored one.
 */
package com.fennovik.commons.android.base;

import android.content.Context;

/**
 * 非界面代码使用的 Context（Application）
 */
public class ServiceContextWrapperProxy {

	private static final ServiceContextWrapperProxy instance = new ServiceContextWrapperProxy();

	private Context context;

	public static ServiceContextWrapperProxy getInstance() {
		return instance;
	}

	public void setServiceContextWrapper(Context context) {
		this.context = context;
	}
}
