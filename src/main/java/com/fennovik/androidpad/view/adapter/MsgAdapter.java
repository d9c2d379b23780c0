/*
 * Backs the notice tab of the message box from a JSON array of message objects. getView reuses or
 * inflates a row and passes it to the static bind, which finds views by an id-name prefix. The
 * subclasses for the other tabs therefore share the same field mapping with their own layouts and
 * prefixes. A row whose layout lacks one of the ids just leaves that part unset.
 */
package com.fennovik.androidpad.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.commons.android.base.Res;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * 消息盒子“公告”页的列表：每行标题、内容、时间和已读标记（msg_read_flag 为 1 时已读）。
 * 数据为 KDSDao.queryMsgByType 的结果。
 */
public class MsgAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;
	protected final JSONArray data;

	public MsgAdapter(Context context, JSONArray data) {
		this.inflater = LayoutInflater.from(context);
		// A null array becomes an empty one, so getCount is 0 and no other method needs a null
		// check.
		this.data = data == null ? new JSONArray() : data;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int position) {
		return data.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		JSONObject o = data.optJSONObject(position);
		// Falls back to the row position when the entry is not an object or has no msg_id.
		return o == null ? position : o.optLong("msg_id", position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView
				: inflater.inflate(Res.getLayoutID("messagebox_msg_item"), parent, false);
		bind(v, data.optJSONObject(position), "msg");
		return v;
	}

	/** 把一条消息填入行；prefix 为行中视图 id 的前缀（yujing、myzixun、msg） */
	static void bind(View v, JSONObject o, String prefix) {
		if (o == null) {
			return;
		}
		// findViewById returns null when the layout has no view with that id, so every setter
		// below is guarded.
		TextView title = (TextView) v.findViewById(Res.getID(prefix + "_title"));
		TextView content = (TextView) v.findViewById(Res.getID(prefix + "_content"));
		TextView time = (TextView) v.findViewById(Res.getID(prefix + "_time"));
		ImageView flag = (ImageView) v.findViewById(Res.getID(prefix + "_read_flag"));
		if (title != null) {
			title.setText(o.optString("msg_title"));
		}
		if (content != null) {
			content.setText(o.optString("msg_content"));
		}
		if (time != null) {
			// msg_time is read as epoch milliseconds for Date; a missing value gives 0.
			time.setText(CommonUtil.getRelativeDate(new Date(o.optLong("msg_time"))));
		}
		if (flag != null) {
			flag.setImageResource(Res.getDrawableID(o.optInt("msg_read_flag") == 1 ? "read_flag" : "unread_flag"));
		}
	}
}
