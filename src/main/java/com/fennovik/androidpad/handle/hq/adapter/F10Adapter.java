/*
 * Supplies one row per F10 section title. Convert views are reused, the row at selectedPos gets
 * the pressed background and every other row gets the normal one.
 */
package com.fennovik.androidpad.handle.hq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.androidpad.R;

/**
 * 个股 F10 栏目列表（hq_right_f10 的 f10_list）：每行一个栏目名，选中行（selectedPos）高亮。
 */
public class F10Adapter extends BaseAdapter {

	/** 选中的栏目 */
	public int selectedPos = -1;

	private final LayoutInflater inflater;
	private String[] titles;

	public F10Adapter(Context context, String[] titles) {
		this.inflater = LayoutInflater.from(context);
		// A null title array becomes an empty one, so the list shows no rows and getCount never
		// dereferences null.
		this.titles = titles == null ? new String[0] : titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : inflater.inflate(R.layout.hq_menu_list_item, parent, false);
		TextView tv = (TextView) v.findViewById(R.id.tv_menu_item);
		tv.setText(titles[position] == null ? "" : titles[position].trim());
		// The background is set on every call, including recycled views, so a reused row never
		// keeps an old highlight; the initial value of -1 highlights no row. A new selectedPos
		// shows only when the rows are redrawn.
		v.setBackgroundResource(position == selectedPos ? R.drawable.hq_list_item_bg_pressed
				: R.drawable.hq_list_item_bg_normal);
		return v;
	}
}
