/*
 * Loads three parallel resource arrays and keeps one selected index. putSelected writes that
 * index's name and URL into the shared bundle before a right-side page is opened, and the page
 * reads them from there. The number of rows is the length of the shortest array, so extra entries
 * in longer arrays are ignored.
 */
package com.fennovik.androidpad.handle.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 视频左侧列表：直播频道和点播视频（资源 video_names / video_urls / video_types，类型 1 直播、0 点播）。
 * 点一项把名称和地址放进 bundle（VIDEO_NAME、VIDEO_URL），右侧换成直播间（KEY_VIEW_FLAG_LIVE）或播放页（KEY_VIEW_FLAG_VIDEO）。
 * 进入视频模块时右侧已是直播间，默认选中第一项。
 */
public class VideoLeftHandle extends ADefaultViewHandle {

	/**
	 * Bundle keys also read by LiveContentHandle and VideoContentHandle.
	 */
	public static final String VIDEO_NAME = "VIDEO_NAME";
	public static final String VIDEO_URL = "VIDEO_URL";

	/**
	 * Any other type value is treated as on-demand video.
	 */
	private static final int TYPE_LIVE = 1;

	private String[] names;
	private String[] urls;
	private int[] types;
	/**
	 * Index of the highlighted row; -1 when there is no live channel.
	 */
	private int selected = 0;
	private ListView lv_video;
	private VideoAdapter adapter;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		names = Res.getStringArray("video_names");
		urls = Res.getStringArray("video_urls");
		types = Res.getIntArray("video_types");
		// Starts on the first live entry because the right side opens as the live room; e.g. types
		// {0, 1, 1} select index 1.
		selected = firstLive();
		// Written on every bind; with selected at -1 both keys are removed, so a live room reading
		// them finds no URL.
		putSelected();

		lv_video = (ListView) CA.getView(R.id.lv_video);
		adapter = new VideoAdapter();
		lv_video.setAdapter(adapter);
		// tv_video_empty is shown when count() is 0.
		lv_video.setEmptyView(CA.getView(R.id.tv_video_empty));
		lv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicking the current item again still reloads the right page.
				selected = position;
				adapter.notifyDataSetChanged();
				putSelected();
				// types[position] is in range because the list only has count() rows.
				String key = types[position] == TYPE_LIVE ? "KEY_VIEW_FLAG_LIVE" : "KEY_VIEW_FLAG_VIDEO";
				// The bundle passed here is the inherited field that putSelected has just written.
				ViewGuide.replaceViewToOther("base_frame_content_right", key, VideoLeftHandle.this.bundle);
			}
		});
	}

	/** 第一个直播频道（右侧默认是直播间）；没有直播时为 -1 */
	private int firstLive() {
		// Scans only up to count(), so a live type beyond the shortest array is never chosen.
		for (int i = 0; i < count(); i++) {
			if (types[i] == TYPE_LIVE) {
				return i;
			}
		}
		return -1;
	}

	private void putSelected() {
		// The range check covers -1 from firstLive as well as an index past the arrays.
		if (selected >= 0 && selected < count()) {
			bundle.putString(VIDEO_NAME, names[selected]);
			bundle.putString(VIDEO_URL, urls[selected]);
		} else {
			bundle.remove(VIDEO_NAME);
			bundle.remove(VIDEO_URL);
		}
	}

	/** 三个资源数组的公共长度 */
	private int count() {
		// E.g. 5 names, 4 urls and 6 types give 4 rows.
		return Math.min(names.length, Math.min(urls.length, types.length));
	}

	private class VideoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return count();
		}

		@Override
		public Object getItem(int position) {
			return names[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
			}
			TextView name = (TextView) convertView.findViewById(R.id.tv_video_name);
			TextView type = (TextView) convertView.findViewById(R.id.tv_video_type);
			name.setText(names[position]);
			type.setText(types[position] == TYPE_LIVE ? "直播" : "点播");
			// Highlight follows selected, so with -1 no row is highlighted.
			boolean sel = position == selected;
			convertView.setBackgroundResource(sel ? R.color.sys_list_sel_bg : R.color.sys_list_bg);
			int color = parent.getContext().getResources().getColor(
					sel ? R.color.sys_list_sel_text : R.color.sys_list_text, null);
			name.setTextColor(color);
			type.setTextColor(color);
			return convertView;
		}
	}
}
