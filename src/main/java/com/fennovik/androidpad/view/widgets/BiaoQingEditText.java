/*
 * Edit box that inserts a phrase at the cursor, replacing any selected text.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 在线客服的消息输入框：可在光标处插入表情短语。
 */
public class BiaoQingEditText extends EditText {

	public BiaoQingEditText(Context context) {
		super(context);
	}

	public BiaoQingEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 在光标处（有选中文字时替换之）插入表情短语，光标移到其后 */
	public void setBiaoQingText(CharSequence phrase) {
		if (phrase == null || phrase.length() == 0) {
			return;
		}
		Editable text = getText();
		// Taking the min and max puts the selection ends in order, and the clamp to 0 covers a
		// negative selection. For example, selection 5..2 becomes replace(2, 5), and the cursor
		// moves to 2 plus the phrase length.
		int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
		int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
		text.replace(start, end, phrase);
		setSelection(Math.min(text.length(), start + phrase.length()));
		requestFocus();
	}
}
