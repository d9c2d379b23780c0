/*
 * Reuses JJDTSQViewHandle and changes only getQueryKey, so back and success lead to the new query
 * page.
 */
package com.fennovik.androidpad.handle.jj;

/**
 * 场外基金 -> 基金定投申请（新）：与 JJDTSQViewHandle 相同的申请，完成或返回时回到新的定投查询页面。
 */
public class JJDTSQNewViewHandle extends JJDTSQViewHandle {

	@Override
	protected String getQueryKey() {
		return "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW";
	}
}
