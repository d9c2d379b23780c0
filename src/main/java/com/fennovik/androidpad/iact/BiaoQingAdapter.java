/*
 * Feeds emoticon images into a grid. Each cell inflates iact_biaoqing_item and shows the icon of
 * the BiaoQing at that position, with its phrase as the content description.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fennovik.androidpad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情选择框（GridView）的适配器：每格一个表情图片，短语作为图片的说明文字。
 */
public class BiaoQingAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<BiaoQing> list = new ArrayList<BiaoQing>();

	public BiaoQingAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setList(List<BiaoQing> list) {
		// A null list becomes an empty one, so getCount and getView never need a null check. The
		// adapter keeps the caller's list itself.
		this.list = list == null ? new ArrayList<BiaoQing>() : list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled cells are reused as they are, and only the image and the description are
			// reset.
			convertView = inflater.inflate(R.layout.iact_biaoqing_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_biaoqing_item);
		BiaoQing bq = list.get(position);
		iv.setImageResource(bq.getIconId());
		iv.setContentDescription(bq.getPhrase());
		return convertView;
	}
}
