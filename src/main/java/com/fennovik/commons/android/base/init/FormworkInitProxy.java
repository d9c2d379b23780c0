/*
 * Process-wide singleton holding the IFormworkInit that BaseActivity.onCreate calls; it must be
 * set before the first BaseActivity is created.
 */
package com.fennovik.commons.android.base.init;

/**
 * 框架初始化者的持有者
 */
public class FormworkInitProxy {

	private static final FormworkInitProxy instance = new FormworkInitProxy();

	private IFormworkInit formworkInit;

	public static FormworkInitProxy getInstance() {
		return instance;
	}

	public void setFormworkInit(IFormworkInit formworkInit) {
		this.formworkInit = formworkInit;
	}

	public IFormworkInit getFormworkInit() {
		return formworkInit;
	}
}
