/*
 * Adapter for the pop-up list of shortcut phrases. Each row inflates, or reuses, one layout and
 * shows the string at its position. Item IDs are the positions.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.androidpad.R;

import java.util.List;

/**
 * 快捷用语（问候语、常用语）弹出列表的适配器：每行一条用语。
 */
public class IACTShortcutAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<String> list;

	public IACTShortcutAdapter(Context context, List<String> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list never asks getView or getItem for a row.
		return list == null ? 0 : list.size();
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
			// A recycled row is reused as it is, and only its text is replaced below.
			convertView = inflater.inflate(R.layout.iact_shortcut_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_shortcut_text)).setText(list.get(position));
		return convertView;
	}
}
