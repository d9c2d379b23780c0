/*
 * Adapter for the article title list on the right of the info center. The title array can be
 * swapped through setData, and the row at selectedPos is drawn highlighted.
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
 * 资讯中心右边的文章标题列表（info_right_list）：setData 换成新的一页标题，选中行（selectedPos）高亮。
 */
public class InfoRightAdapter extends BaseAdapter {

	/** 选中的行 */
	public int selectedPos = -1;

	private final LayoutInflater inflater;
	private String[] titles;

	public InfoRightAdapter(Context context, String[] titles) {
		this.inflater = LayoutInflater.from(context);
		// The constructor uses setData, so the initial array and every later one get the same null
		// handling.
		setData(titles);
	}

	/** 换成新的标题（调用者随后 notifyDataSetChanged） */
	public void setData(String[] titles) {
		// Replaces the array itself, turning null into an empty array; the rows do not change
		// until the list redraws.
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
		View v = convertView != null ? convertView : inflater.inflate(R.layout.info_right_list_item, parent, false);
		TextView tv = (TextView) v.findViewById(R.id.tv_info_right_title);
		tv.setText(titles[position] == null ? "" : titles[position].trim());
		// Set on every call so a recycled row never keeps a stale highlight; -1 highlights
		// nothing.
		v.setBackgroundResource(position == selectedPos ? R.drawable.hq_list_item_bg_pressed
				: R.drawable.hq_list_item_bg_normal);
		return v;
	}
}
