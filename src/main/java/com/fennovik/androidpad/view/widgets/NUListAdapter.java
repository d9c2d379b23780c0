/*
 * Adapter for the drop-down boxes. It hands count, items and views to one listener, passing the
 * current modeID so one listener can serve several boxes. Its filter ignores the typed text and
 * reports the full count, so the list always shows every item.
 */
package com.fennovik.androidpad.view.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * 下拉输入框（NUDropTextView）的列表数据：项数、项和项的视图都向 AdapterListener 要，按 modeID 区分是哪个下拉框
 * （一个界面的几个下拉框共用一个监听器）。不按输入文字过滤，总是列出全部项。
 */
public class NUListAdapter extends BaseAdapter implements Filterable {

	/** 提供下拉列表数据的监听器 */
	public interface AdapterListener {
		int getCount(int mode);

		Object getItem(int pos, int mode);

		View getView(int pos, View cView, ViewGroup parent, int mode);
	}

	private int modeID = 0;
	private AdapterListener adapterListener;
	private Filter filter;

	public void setModeID(int modeID) {
		this.modeID = modeID;
	}

	public int getModeID() {
		return modeID;
	}

	public void setAdapterListener(AdapterListener listener) {
		this.adapterListener = listener;
		// Notifies observers so an attached list reloads from the new listener.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return adapterListener == null ? 0 : adapterListener.getCount(modeID);
	}

	@Override
	public Object getItem(int position) {
		return adapterListener == null ? null : adapterListener.getItem(position, modeID);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Requires a listener. Without one getCount is 0, so a list should not ask for rows.
		return adapterListener.getView(position, convertView, parent, modeID);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults results = new FilterResults();
					// The constraint is not used; the count is all items, and publishResults only
					// refreshes the list.
					results.count = getCount();
					return results;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					notifyDataSetChanged();
				}

				@Override
				public CharSequence convertResultToString(Object resultValue) {
					// The text placed in the box after a click is the item's toString, or empty
					// for null.
					return resultValue == null ? "" : resultValue.toString();
				}
			};
		}
		return filter;
	}
}
