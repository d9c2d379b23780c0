/*
 * Process-wide singleton holding one IFormworkDestroy; getFormworkDestroy returns null until
 * setFormworkDestroy is called, and each set replaces the previous value.
 */
package com.fennovik.commons.android.base.destroy;

/**
 * 框架销毁者的持有者
 */
public class FormworkDestroyProxy {

	private static final FormworkDestroyProxy instance = new FormworkDestroyProxy();

	private IFormworkDestroy formworkDestroy;

	public static FormworkDestroyProxy getInstance() {
		return instance;
	}

	public void setFormworkDestroy(IFormworkDestroy formworkDestroy) {
		this.formworkDestroy = formworkDestroy;
	}

	public IFormworkDestroy getFormworkDestroy() {
		return formworkDestroy;
	}
}
