/*
 * Lists the alert tab with the same binding as MsgAdapter, using the yujing row layout and id
 * prefix; recycled rows are rebound on every getView call.
 */
package com.fennovik.androidpad.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.commons.android.base.Res;

import org.json.JSONArray;

/**
 * 消息盒子“预警”页的列表：每行为一条股价预警消息（标题、内容、时间、已读标记 yujing_read_flag）。
 */
public class YuJingAdapter extends MsgAdapter {

	public YuJingAdapter(Context context, JSONArray data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView
				: inflater.inflate(Res.getLayoutID("messagebox_yujing_item"), parent, false);
		bind(v, data.optJSONObject(position), "yujing");
		return v;
	}
}
