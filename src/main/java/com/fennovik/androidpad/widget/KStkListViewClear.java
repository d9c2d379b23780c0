/*
 * Builds a vertical layout from three parts: a header row of equally weighted text cells, a grey
 * update-time line, and a ListView whose rows an inner adapter draws from the shared datas, colors
 * and styles arrays. initGrid sets colCount, which decides how many cells the header and every row
 * get, so it must run before data is shown. setGridData then swaps in the arrays and refreshes the
 * list. Tapping a row stores its position in selectIndex and redraws so only that row is
 * highlighted, and getKey and getStkCode read column 0 of a row.
 */
package com.fennovik.androidpad.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 简单的证券表格：一行表头加一个列表，列数、表头在 initGrid 中给出，数据用 setGridData 填入。
 * 点一行即选中该行（selectIndex），getKey(i) 为第 i 行第一列（代码）。drawHeight 大于 0 时表格高度不超过它。
 */
public class KStkListViewClear extends LinearLayout {

	/** 表格可用的高度、距屏幕顶部的距离（像素），由子类按所在界面算出 */
	public int drawHeight = 0;
	public int drawMarginTop = 0;
	/** 选中的行，-1 为没有 */
	public int selectIndex = -1;

	protected String[] titles = new String[0];
	protected int colCount = 0;
	protected int fixCols = 0;
	/**
	 * These arrays are held by reference and read by GridAdapter on every getView, so changing
	 * them in place shows up only after the next refresh.
	 */
	protected String[][] datas = null;
	protected int[][] colors = null;
	protected int[] styles = null;
	protected int beginIndex = 0;
	/** 表头右边是否显示刷新时间 */
	private boolean showUpdateTime = true;

	private final LinearLayout header;
	private final TextView updateTimeView;
	private final ListView listView;
	private final GridAdapter adapter = new GridAdapter();

	public KStkListViewClear(Context context) {
		super(context);
		setOrientation(VERTICAL);
		header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		updateTimeView = new TextView(context);
		updateTimeView.setTextColor(Color.GRAY);
		updateTimeView.setGravity(Gravity.RIGHT);
		addView(updateTimeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is the adapter position, which indexes datas directly because the
				// adapter maps rows one-to-one onto datas.
				selectIndex = position;
				// A full refresh is needed so the previously selected row loses its background as
				// well as the new one gaining it.
				adapter.notifyDataSetChanged();
			}
		});
		// A height of 0 with weight 1 lets the list take whatever height is left after the header
		// and the time line.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** 是否显示数据的刷新时间 */
	public void setUpdateTime(boolean show) {
		showUpdateTime = show;
		// GONE also removes the line from layout so the list gains its space, and setGridData
		// stops writing the time while it is false.
		updateTimeView.setVisibility(show ? VISIBLE : GONE);
	}

	/**
	 * @param titles 表头
	 * @param colCount 列数
	 * @param fixCols 固定列数（表格不横向滚动，只用于对齐）
	 */
	public void initGrid(String[] titles, int colCount, int fixCols) {
		this.titles = titles == null ? new String[0] : titles;
		this.colCount = colCount;
		this.fixCols = fixCols;
		header.removeAllViews();
		for (int i = 0; i < colCount; i++) {
			// Titles beyond colCount are ignored and missing ones become empty cells, e.g. 3
			// titles with colCount 5 give 5 header cells, the last 2 blank.
			TextView tv = cell(i < this.titles.length ? this.titles[i] : "", Color.LTGRAY, Gravity.CENTER);
			// Width 0 with weight 1 gives each column an equal share, and rows use the same params
			// so cells line up under their titles.
			header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}

	/**
	 * 填入数据；datas 为 null 时清空表格。
	 *
	 * @param styles 各列的对齐方式（Gravity）
	 * @param beginIndex 第一行的序号
	 */
	public void setGridData(String[][] datas, int[][] colors, int[] styles, int beginIndex) {
		this.datas = datas;
		this.colors = colors;
		this.styles = styles;
		this.beginIndex = beginIndex;
		// A selection is kept by index only while it still exists, e.g. selectIndex 7 with new
		// 5-row data becomes -1; an in-range index stays even if that row now holds another code.
		if (datas == null || selectIndex >= datas.length) {
			selectIndex = -1;
		}
		if (showUpdateTime) {
			// The time is taken at the moment of the refresh, in 24-hour hours:minutes:seconds.
			updateTimeView.setText(DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
		}
		adapter.notifyDataSetChanged();
	}

	/** 界面按钮的事件（what 为按钮编号）；缺省不处理 */
	public void onHandleEvent(int what, Bundle data) {
	}

	/** 选中行的代码，没有选中时为 "" */
	public String getStkCode() {
		return getKey(selectIndex);
	}

	/** 第 index 行第一列；超出范围时为 "" */
	public String getKey(int index) {
		// Every invalid case yields "", so getStkCode returns "" when selectIndex is -1.
		if (datas == null || index < 0 || index >= datas.length || datas[index] == null || datas[index].length == 0) {
			return "";
		}
		String key = datas[index][0];
		return key == null ? "" : key;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The cap applies only when the parent has not fixed the height, e.g. an UNSPECIFIED or
		// AT_MOST spec with drawHeight 600 becomes AT_MOST 600 px.
		if (drawHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(drawHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private TextView cell(String text, int color, int gravity) {
		TextView tv = new TextView(getContext());
		tv.setText(text);
		tv.setTextColor(color);
		tv.setGravity(gravity);
		tv.setSingleLine(true);
		// 4 dp converted to pixels, e.g. density 2 gives 8 px on each side.
		int pad = (int) (4 * getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		return tv;
	}

	private class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return datas == null ? 0 : datas.length;
		}

		@Override
		public Object getItem(int position) {
			return datas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row;
			// A recycled row is reused only if it has exactly colCount cells, so after initGrid
			// changes the column count old rows are rebuilt instead of indexed past their
			// children.
			if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == colCount) {
				row = (LinearLayout) convertView;
			} else {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				for (int i = 0; i < colCount; i++) {
					row.addView(cell("", Color.WHITE, Gravity.CENTER), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
				}
			}
			String[] rowData = datas[position];
			for (int i = 0; i < colCount; i++) {
				TextView tv = (TextView) row.getChildAt(i);
				// A short row, a null row or a null cell shows empty text.
				tv.setText(rowData != null && i < rowData.length && rowData[i] != null ? rowData[i] : "");
				int color = Color.WHITE;
				// Text defaults to white unless colors holds an entry for this row and this
				// column.
				if (colors != null && position < colors.length && colors[position] != null && i < colors[position].length) {
					color = colors[position][i];
				}
				tv.setTextColor(color);
				// Without a style for the column the cell keeps its current gravity, which is
				// CENTER for a newly built cell.
				if (styles != null && i < styles.length) {
					tv.setGravity(styles[i]);
				}
			}
			// The background is set on every bind because rows are recycled and would otherwise
			// keep a stale highlight.
			row.setBackgroundColor(position == selectIndex ? 0xff334466 : Color.TRANSPARENT);
			return row;
		}
	}
}
