/*
 * Holds two static menu states. flag_hq is reset by the content frame's bind. flag_select_main is
 * read by replaceViewToOther to highlight an icon before it swaps the left and right content
 * frames. Callers set it through setFlag_select_main beforehand, and it keeps its value until set
 * again.
 */
package com.fennovik.androidpad.handle.baseframe;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 主菜单的选中状态和按主菜单切换内容框架。主菜单标识就是该模块的 MAIN_FLAG。
 */
public class MainMenuUtils {

	/** 主菜单项及其 MAIN_FLAG */
	public enum MainMenuFlag {
		jiaoyi(9);// 交易

		private final int flag;

		MainMenuFlag(int flag) {
			this.flag = flag;
		}

		public int getFlag() {
			return flag;
		}
	}

	/** 当前是否在行情模块中 */
	public static boolean flag_hq = false;

	/** 要选中的主菜单的 MAIN_FLAG，replaceViewToOther 时用来高亮主菜单 */
	private static int flag_select_main = 0;

	public static void setFlag_select_main(int flag) {
		// Kept until the next call; replaceViewToOther does not reset it.
		flag_select_main = flag;
	}

	/**
	 * 高亮 setFlag_select_main 设下的主菜单图标，并切换内容框架中的页面。key 为空的框架不切换。
	 *
	 * @param isLeft true 时左边框架（base_frame_content_left）换成 leftKey 的界面；右边框架（base_frame_content_right）总是换成 rightKey 的界面
	 */
	public static void replaceViewToOther(boolean isLeft, String leftKey, String rightKey, Bundle data) {
		ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(root, "base_frame_menu");
		// selectButton ignores flags that have no icon, so an unmapped value leaves the highlight
		// unchanged.
		if (menuInfo != null && menuInfo.getHandle() instanceof BaseFrameMenuHandle) {
			((BaseFrameMenuHandle) menuInfo.getHandle()).selectButton(flag_select_main);
		}
		// leftKey is used only when isLeft is true; an empty key on either side skips that frame.
		if (isLeft && !TextUtils.isEmpty(leftKey)) {
			ViewGuide.replaceViewToOther("base_frame_content_left", leftKey, data);
		}
		if (!TextUtils.isEmpty(rightKey)) {
			ViewGuide.replaceViewToOther("base_frame_content_right", rightKey, data);
		}
	}
}
