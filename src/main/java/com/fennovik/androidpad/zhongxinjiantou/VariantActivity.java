/*
 * Starts the app through BaseActivity, supplying ViewInfoMgr_zxjt from createViewInfoMgr and
 * adding nothing else.
 */
package com.fennovik.androidpad.zhongxinjiantou;

import com.fennovik.androidpad.ViewInfoMgr_zxjt;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.BaseActivity;

/**
 * 变体的启动 Activity：把 ViewInfoMgr_zxjt 交给框架，其余与主启动相同
 */
public class VariantActivity extends BaseActivity {

	@Override
	protected AViewInfoMgr createViewInfoMgr() {
		return new ViewInfoMgr_zxjt();
	}
}
