/*
 * Single callback, destroy, for tearing down framework state; FormworkDestroyProxy holds the
 * instance.
 */
package com.fennovik.commons.android.base.destroy;

/**
 * 退出时销毁框架
 */
public interface IFormworkDestroy {
	void destroy();
}
