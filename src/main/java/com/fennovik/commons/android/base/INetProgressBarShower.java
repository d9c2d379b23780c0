/*
 * Single-method interface for showing (true) or hiding (false) a network progress indicator;
 * NetProgressBarShowerProxy holds the implementation.
 */
package com.fennovik.commons.android.base;

/**
 * 网络交互进度条
 */
public interface INetProgressBarShower {
	void showProgressBar(boolean show);
}
