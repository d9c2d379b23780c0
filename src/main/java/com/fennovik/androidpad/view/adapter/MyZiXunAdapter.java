/*
 * Lists the my-news tab. Rows are bound like notices with the myzixun prefix. The row whose msg_id
 * equals selectedId gets the selected background on its first child, and every other row gets the
 * normal selector.
 */
package com.fennovik.androidpad.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.commons.android.base.Res;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息盒子“我的资讯”页的列表：每行的根视图为 RelativeLayout，其第一个子视图为内容区（标题、时间、已读标记
 * myzixun_read_flag），msg_id 等于 selectedId 的一行内容区为选中背景。
 */
public class MyZiXunAdapter extends MsgAdapter {

	private final int selectedId;

	public MyZiXunAdapter(Context context, JSONArray data, int selectedId) {
		super(context, data);
		this.selectedId = selectedId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView
				: inflater.inflate(Res.getLayoutID("messagebox_myzixun_item"), parent, false);
		JSONObject o = data.optJSONObject(position);
		bind(v, o, "myzixun");
		// Assumes the inflated root is a ViewGroup; the background goes on its first child, not on
		// the root.
		View content = ((ViewGroup) v).getChildAt(0);
		// The default -2 keeps a row without msg_id from matching. Recycled rows are reset on
		// every call, so a reused row that was selected loses its highlight.
		boolean selected = o != null && o.optInt("msg_id", -2) == selectedId;
		content.setBackgroundResource(Res.getDrawableID(selected ? "msg_box_content_sel" : "msg_box_content_selector"));
		if (selected) {
			// 让 MessageBoxViewHandle 下次点别的行时能把这一行恢复
			parent.setTag(content);
		}
		return v;
	}
}
