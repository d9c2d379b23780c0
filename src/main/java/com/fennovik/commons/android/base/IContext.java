package com.fennovik.commons.android.base;

/**
 * 界面的宿主：BaseActivity 或 BaseDialog，绑定时传给各界面的 onBind
 */
public interface IContext {
}
