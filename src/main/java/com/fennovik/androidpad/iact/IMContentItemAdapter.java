/*
 * Adapter that shows chat lines held in a JSONArray. setArray swaps the whole batch and one colour
 * flag, then refreshes the list. For each row, getView reads the fields with opt methods, so a
 * missing field shows as empty. It turns emoticon phrases in the content into image spans, using
 * an emoticon list that is loaded on first need and kept. Rows are recycled, so every view in a
 * row is reset on every call.
 */
package com.fennovik.androidpad.iact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.androidpad.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 在线客服聊天内容的适配器。每项是一个 JSONObject：user_name 名称，im_time 时间，im_icon 头像 drawable id（可无），
 * im_content 内容（其中的表情短语显示为表情图片）。color 为整批内容的颜色标志：0 自己，1 客服，2 系统；
 * 头像为“我”的项总按自己的颜色显示。
 */
public class IMContentItemAdapter extends BaseAdapter {

	/**
	 * Colour flags; any other value, such as 2, picks the system colour in getView.
	 */
	private static final int USER_COLOR = 0, SERVICE_COLOR = 1;

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Starts empty, so getCount returns 0 before the first setArray.
	 */
	private JSONArray array = new JSONArray();
	private int color = SERVICE_COLOR;
	/**
	 * Loaded the first time some content contains '[', and then kept for this adapter's life.
	 */
	private List<BiaoQing> biaoQings;

	public IMContentItemAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setArray(JSONArray array, int color) {
		// Null becomes an empty array, so getCount and getView never see a null array.
		this.array = array == null ? new JSONArray() : array;
		this.color = color;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return array.length();
	}

	@Override
	public Object getItem(int position) {
		// Gives null for an entry that is not a JSONObject.
		return array.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_content_item, parent, false);
		}
		JSONObject item = array.optJSONObject(position);
		// A missing or non-object entry is drawn as an empty row instead of failing.
		if (item == null) {
			item = new JSONObject();
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.im_item_icon);
		TextView name = (TextView) convertView.findViewById(R.id.im_item_name);
		TextView time = (TextView) convertView.findViewById(R.id.im_item_time);
		TextView content = (TextView) convertView.findViewById(R.id.im_item_content);

		// With no im_icon field the value is 0, which hides the icon.
		int iconId = item.optInt("im_icon", 0);
		if (iconId != 0) {
			icon.setImageResource(iconId);
			icon.setVisibility(View.VISIBLE);
		} else {
			// The image is cleared as well as hidden, so a recycled row does not keep the previous
			// row's avatar.
			icon.setImageDrawable(null);
			icon.setVisibility(View.GONE);
		}
		name.setText(item.optString("user_name", ""));
		time.setText(item.optString("im_time", ""));
		content.setText(withBiaoQing(item.optString("im_content", "")));

		// Example: with color 2, a row with the "me" icon uses the user colour, and any other row
		// uses the system colour.
		int flag = iconId == R.drawable.im_icon_chatting_me ? USER_COLOR : color;
		// getColor with a theme argument exists only from API 23.
		int textColor = context.getResources().getColor(flag == USER_COLOR ? R.color.iact_text_user
				: flag == SERVICE_COLOR ? R.color.iact_text_service : R.color.iact_text_system, null);
		name.setTextColor(textColor);
		content.setTextColor(textColor);
		return convertView;
	}

	/** 把内容中的表情短语换成表情图片 */
	private CharSequence withBiaoQing(String text) {
		// Content with no '[' is returned as it is, and the emoticon list is not loaded.
		if (text.indexOf('[') < 0) {
			return text;
		}
		if (biaoQings == null) {
			biaoQings = BiaoQingParseConfig.getBiaoQings(context);
		}
		SpannableString ss = new SpannableString(text);
		// The icon edge is 20 dip in pixels, truncated; for example, density 1.5 gives 30 px.
		int size = (int) (context.getResources().getDisplayMetrics().density * 20);
		for (BiaoQing bq : biaoQings) {
			String phrase = bq.getPhrase();
			// Finds occurrences that do not overlap by starting each search after the end of the
			// last match. Example: phrase "[a]" in "[a][a]" is found at 0 and at 3, and then the
			// search from 6 returns -1.
			for (int i = text.indexOf(phrase); i >= 0; i = text.indexOf(phrase, i + phrase.length())) {
				// Each occurrence gets its own drawable, with the same square bounds.
				Drawable d = context.getResources().getDrawable(bq.getIconId(), null);
				d.setBounds(0, 0, size, size);
				ss.setSpan(new ImageSpan(d), i, i + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}
}
