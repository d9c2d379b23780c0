/*
 * Callback run when the user cancels an update download.
 */
package com.fennovik.androidpad.utils;

public interface OnCancelUpdateListener {
	public void onCancelUpdate();
}
