/*
 * Process-wide singleton holding one IContentFrameSize; each setContentFrameSize call replaces the
 * stored value.
 */
package com.fennovik.commons.android.base;

/**
 * 内容框架尺寸的持有者
 */
public class ContentFrameSizeProxy {

	private static final ContentFrameSizeProxy instance = new ContentFrameSizeProxy();

	private IContentFrameSize contentFrameSize;

	public static ContentFrameSizeProxy getInstance() {
		return instance;
	}

	public void setContentFrameSize(IContentFrameSize contentFrameSize) {
		this.contentFrameSize = contentFrameSize;
	}
}
