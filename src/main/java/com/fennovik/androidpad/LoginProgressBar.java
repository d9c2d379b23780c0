/*
 * Gives login its own spinner, whose isStop flag and popup are kept apart from the shared network
 * spinner.
 */
package com.fennovik.androidpad;

/**
 * 登录时的进度条
 */
public class LoginProgressBar extends ProgressBar {

	private static final LoginProgressBar shared = new LoginProgressBar();

	public static LoginProgressBar getInstance(boolean newInstance) {
		return newInstance ? new LoginProgressBar() : shared;
	}
}
