/*
 * Links the framework's progress callback to the shared spinner: true shows it on the current
 * activity's window, and false sets isStop so its polling dismisses it.
 */
package com.fennovik.androidpad;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.INetProgressBarShower;

/**
 * 网络交互进度条：共用的 ProgressBar，显示在屏幕中央
 */
public class NetProgressBarShower implements INetProgressBarShower {

	@Override
	public void showProgressBar(boolean show) {
		ProgressBar bar = ProgressBar.getInstance(false);
		if (show) {
			// Because ProgressBar uses LEFT|TOP gravity, the popup's top-left corner, not its
			// centre, lands on the screen midpoint.
			bar.showProgressBar(null, CA.getActivity().getWindow().getDecorView(), CA.getScreenWidth() / 2,
					CA.getScreenHeight() / 2);
		} else {
			bar.isStop = true;
		}
	}
}
