package com.fennovik.androidpad;

import com.fennovik.commons.android.base.IContentFrameSize;

/**
 * 内容框架尺寸（界面按布局自适应，没有要调整的尺寸）
 */
public class ContentFrameSize implements IContentFrameSize {
}
