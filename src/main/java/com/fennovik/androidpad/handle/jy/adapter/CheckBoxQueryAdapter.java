/*
 * Adapts the query table so each row carries a checkbox showing whether that row is chosen. The
 * chosen rows live in the static chooseIndex list, shared by every instance. That list is cleared
 * when an adapter is created and whenever data is reloaded. The adapter never changes the
 * selection itself: callers flip a row through ViewHolder.toggleCheckStatus. getView re-reads
 * chooseIndex on every bind, so recycled row views always show the current state.
 */
package com.fennovik.androidpad.handle.jy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.jyhorlistview.ItemHorScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带复选框的查询表格（撤单、提前购回等多选页面）。选中的数据行号放在静态的 chooseIndex 中，
 * 所有实例共用；重新装数据（clearData）时清空。
 */
public class CheckBoxQueryAdapter extends BaseQueryAdapter {

	/** 选中的数据行号（从 0 起） */
	public static List<Integer> chooseIndex = new ArrayList<Integer>();

	public CheckBoxQueryAdapter(Activity self, HeadHorLayout head_hor_layout) {
		super(self, head_hor_layout);
		// Because the list is static, a new adapter also wipes any selection made through another
		// live instance.
		chooseIndex.clear();
	}

	@Override
	public void clearData() {
		super.clearData();
		chooseIndex.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Row layouts are inflated and wired only when there is no recycled view to reuse.
			convertView = mInflater.inflate(R.layout.jy_list_item_checkbox_layout, null);
			holder = new ViewHolder();
			holder.jy_item_cb = (CheckBox) convertView.findViewById(R.id.jy_item_cb);
			holder.jy_item_tv1 = (TextView) convertView.findViewById(R.id.jy_item_tv1);
			holder.jy_item_hor_sv = (ItemHorScrollView) convertView.findViewById(R.id.jy_item_hor_sv);
			holder.jy_item_right_layout = (LinearLayout) convertView.findViewById(R.id.jy_item_right_layout);
			// 行点击由表格处理，复选框只显示状态
			holder.jy_item_cb.setClickable(false);
			holder.jy_item_cb.setFocusable(false);
			// The first column is left out of the count; for example, 5 columns make the first 4
			// right-side TextViews visible and the rest GONE.
			if (rowItemTXT != null && rowItemTXT[0].length > 1) {
				int childCount = holder.jy_item_right_layout.getChildCount();
				int showItemCount = rowItemTXT[0].length - 1;
				for (int i = 0; i < childCount; i++) {
					View child = holder.jy_item_right_layout.getChildAt(i);
					if (i < showItemCount && child instanceof TextView) {
						child.setVisibility(View.VISIBLE);
						holder.itemTvs.add((TextView) child);
					} else {
						child.setVisibility(View.GONE);
					}
				}
			}
			convertView.setTag(holder);
			// Each new row view registers a listener on the header's scroll view so its horizontal
			// scroll follows the header.
			head_hor_layout.getHeadSv().AddOnScrollChangedListener(new OnScrollChangedListenerImp(holder.jy_item_hor_sv));
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.position = position;
		// The checkbox is set on every bind because a recycled view still carries the checked
		// state of its previous row.
		holder.jy_item_cb.setChecked(chooseIndex.contains(Integer.valueOf(position)));
		// The row at selectedPos gets the pressed background, and all others get the normal one.
		if (selectedPos == position) {
			convertView.setBackgroundResource(R.drawable.jy_list_item_bg_pressed);
		} else {
			convertView.setBackgroundDrawable(bitmap);
		}
		setItemWidth(holder);
		setItemData(position, holder);
		return convertView;
	}

	/** 一行的视图；toggleCheckStatus 切换该行的选中状态 */
	public static class ViewHolder extends BaseQueryAdapter.ViewHolder {
		CheckBox jy_item_cb;
		/**
		 * Stays -1 until getView binds the holder to a row.
		 */
		int position = -1;

		/**
		 * Acts on the position argument, not the holder's own position field.
		 */
		public void toggleCheckStatus(int position) {
			// The position is boxed so that remove(Object) deletes that value rather than the
			// element at that list index.
			Integer index = Integer.valueOf(position);
			if (chooseIndex.contains(index)) {
				chooseIndex.remove(index);
			} else {
				chooseIndex.add(index);
			}
			// The checkbox may be null if the holder was never filled by getView; the selection
			// still changes.
			if (jy_item_cb != null) {
				jy_item_cb.setChecked(chooseIndex.contains(index));
			}
		}
	}
}
