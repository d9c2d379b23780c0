/*
 * Shared top-right bar that first forces stockCount in the bundle to 4 or 6 and then binds as
 * usual.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;

import com.fennovik.androidpad.handle.baseframe.BaseFrameTopRightViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 多股同列的右上角栏（baseframe_top_right）：与公共的右上角栏相同（消息盒子未读数等，推送和消息盒子按
 * BaseFrameTopRightViewHandle 取用），另外把多股同列的每屏股数 stockCount 限定为 4 或 6，缺省 4。
 */
public class DGTLTopRightViewHandle extends BaseFrameTopRightViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		int count = bundle.getInt("stockCount");
		// Any other value becomes 4, including 0 when the key is missing; 6 stays 6. This runs
		// before super.onBind, so binding sees the normalized value.
		if (count != 4 && count != 6) {
			bundle.putInt("stockCount", 4);
		}
		super.onBind(context, bundle, viewInfo);
	}
}
