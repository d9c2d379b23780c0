/*
 * Reuses JJDTViewHandle and changes only getApplyKey, the key of the page opened for a new plan.
 */
package com.fennovik.androidpad.handle.jj;

/**
 * 场外基金 -> 基金定投（新）：与 JJDTViewHandle 相同的定投协议查询和撤销，新增时转到新的定投申请页面。
 */
public class JJDTNewViewHandle extends JJDTViewHandle {

	@Override
	protected String getApplyKey() {
		return "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING_NEW";
	}
}
