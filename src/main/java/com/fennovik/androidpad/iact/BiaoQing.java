package com.fennovik.androidpad.iact;

/**
 * 一个表情：插入聊天内容的短语（如“[微笑]”）和显示它的图片。
 */
public class BiaoQing {

	private final String phrase;
	private final int iconId;

	/**
	 * @param phrase 短语
	 * @param iconId 图片的 drawable id
	 */
	public BiaoQing(String phrase, int iconId) {
		this.phrase = phrase;
		this.iconId = iconId;
	}

	public String getPhrase() {
		return phrase;
	}

	public int getIconId() {
		return iconId;
	}
}
