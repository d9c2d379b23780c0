/*
 * Builds the emoticon list from an XML resource on every call, checking that each entry has a
 * phrase and resolves to a drawable id.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.fennovik.commons.log.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 读表情配置表 res/xml/biaoqing_config.xml。格式：根元素 biaoqings，每个 biaoqing 元素一个表情，
 * phrase 为短语，icon 为图片的 drawable 名：
 * <pre>
 * &lt;biaoqings&gt;
 *     &lt;biaoqing phrase="[微笑]" icon="bq_weixiao" /&gt;
 * &lt;/biaoqings&gt;
 * </pre>
 * 按表中顺序返回；缺短语或图片不存在的项跳过，配置表不存在或读错时返回空列表。每次调用都重新解析。
 */
public class BiaoQingParseConfig {

	private static final String TAG = "BiaoQingParseConfig";
	private static final String CONFIG_NAME = "biaoqing_config";

	public static List<BiaoQing> getBiaoQings(Context context) {
		List<BiaoQing> list = new ArrayList<BiaoQing>();
		// getIdentifier returns 0 when no such resource exists. The method then returns an empty
		// list without parsing.
		int id = context.getResources().getIdentifier(CONFIG_NAME, "xml", context.getPackageName());
		if (id == 0) {
			Logger.getLogger().e(TAG, "no config " + CONFIG_NAME);
			return list;
		}
		XmlResourceParser parser = context.getResources().getXml(id);
		try {
			// Walks every event up to the end of the document. Only biaoqing start tags are read,
			// so their nesting and any other elements are ignored.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "biaoqing".equals(parser.getName())) {
					String phrase = parser.getAttributeValue(null, "phrase");
					String icon = parser.getAttributeValue(null, "icon");
					// The icon name is trimmed and looked up as a drawable. A missing attribute or
					// an unknown name gives 0, and that entry is dropped.
					int iconId = icon == null ? 0
							: context.getResources().getIdentifier(icon.trim(), "drawable", context.getPackageName());
					if (phrase != null && phrase.length() > 0 && iconId != 0) {
						list.add(new BiaoQing(phrase, iconId));
					}
				}
			}
		} catch (Exception e) {
			Logger.getLogger().e(TAG, "bad config " + CONFIG_NAME + ": " + e);
			// A parse error discards even the entries already read, so callers get either the
			// whole table or nothing.
			list.clear();
		} finally {
			// The parser is closed on both the normal and the error path.
			parser.close();
		}
		return list;
	}
}
