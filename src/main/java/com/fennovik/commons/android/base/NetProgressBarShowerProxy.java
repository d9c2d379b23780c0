/*
 * Process-wide singleton holding one INetProgressBarShower; getShower returns null until
 * setNetProgressBarShower is called, and each set replaces the earlier value.
 */
package com.fennovik.commons.android.base;

/**
 * 网络交互进度条的持有者
 */
public class NetProgressBarShowerProxy {

	private static final NetProgressBarShowerProxy instance = new NetProgressBarShowerProxy();

	private INetProgressBarShower shower;

	public static NetProgressBarShowerProxy getInstance() {
		return instance;
	}

	public void setNetProgressBarShower(INetProgressBarShower shower) {
		this.shower = shower;
	}

	public INetProgressBarShower getShower() {
		return shower;
	}
}
