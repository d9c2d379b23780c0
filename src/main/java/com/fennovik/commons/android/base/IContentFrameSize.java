package com.fennovik.commons.android.base;

/**
 * 内容框架的尺寸
 */
public interface IContentFrameSize {
}
