/*
 * ListView for chat lines that turns on normal transcript mode in both constructors.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在线客服聊天内容列表：新消息加入时若已在底部则随之滚到最后一条。
 */
public class IMContentListView extends ListView {

	public IMContentListView(Context context) {
		super(context);
		init();
	}

	public IMContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Runs in both constructors, so the mode holds whether the list is built in code or inflated
	 * from XML.
	 */
	private void init() {
		setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
	}
}
