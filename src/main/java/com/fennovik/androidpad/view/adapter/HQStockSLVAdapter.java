/*
 * Adapter that feeds a ScrollListView table whose rows split into a fixed left part and a
 * horizontally movable part. datas and colors are row-major, datas[row][col]. Columns 0 and 1 go
 * into the fixed part; columns 2 up to showDataLen-1 go into the movable part, coloured from
 * colors. In the header, titles[0] is fixed, and titles 1 onward are movable views whose ids equal
 * their index and which share onClickListener. getViewHolder sizes a TextView slot array, the
 * create*View methods fill it, and setListViewData later rewrites every slot for a new position.
 */
package com.fennovik.androidpad.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.widget.ScrollListView;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.log.Logger;

/**
 * 初始化证券信息
 * 
 */
public class HQStockSLVAdapter extends ScrollListView.ScrollListViewAdapter<HQStockSLVAdapter.HQViewHolder> {

	private Activity mActivity;
	private String[] titles; // 表头
	/**
	 * Returned by getPXColumns. Only the byte[] constructor sets it.
	 */
	private byte[] titlesClickIdxs; // 可点击排序的表头index
	public String[][] datas; // 行列数据
	public int[][] colors; // 行列颜色
	public Context context;
	public LayoutInflater layoutInflater;

	public AdapterView.OnItemClickListener onItemClickListener;
	public AbsListView.OnScrollListener onScrollListener;
	public View.OnTouchListener onTouchListener;
	
	public View.OnCreateContextMenuListener onCreateContextMenuListener;
	public View.OnClickListener onClickListener;
	/**
	 * Number of cells per row bound to views. colors must have at least this many entries per row,
	 * or colouring throws.
	 */
	public int showDataLen; // 显示数据列数
	/**
	 * Added to position so row numbers continue across pages, e.g. 20 makes the first row show 21.
	 */
	public int beginRowNo; // 行号起点

	public HQStockSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener) {
		this(activity, titles, datas, colors, showDataLen, onItemClickListener, null, null);
		this.beginRowNo = 0;
	}

	public HQStockSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onSVScrollListener) {
		this(activity, titles, datas, colors, showDataLen,  onItemClickListener, onSVScrollListener, null);
	}

	public HQStockSLVAdapter(Activity activity, String[] titles, int[] titleClickIndexs, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener, View.OnCreateContextMenuListener onCreateContextMenuListener) {
		this(activity, titles, datas, colors, showDataLen, onItemClickListener, null, onCreateContextMenuListener);
	}

	/**
	 * onClickListener and onTouchListener stay null with this constructor.
	 */
	public HQStockSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onSVScrollListener, View.OnCreateContextMenuListener onCreateContextMenuListener) {
		beginRowNo = 0;
		this.mActivity = activity;
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onSVScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.layoutInflater = LayoutInflater.from(this.context);
		setTitles(titles);
		setDatas(datas, colors, 0);
		this.showDataLen = showDataLen;
	}

	/**
	 * @param activity
	 * @param titles
	 * @param titlesClickIdxs
	 *            - 可点击列号
	 * @param datas
	 * @param colors
	 * @param showDataLen
	 * @param onItemClickListener
	 * @param onSVScrollListener
	 * @param onCreateContextMenuListener
	 * @param onClickListener
	 * @param onTouchListener
	 */
	public HQStockSLVAdapter(Activity activity, String[] titles, byte[] titlesClickIdxs, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onSVScrollListener, View.OnCreateContextMenuListener onCreateContextMenuListener,
			View.OnClickListener onClickListener, View.OnTouchListener onTouchListener) {
		this.mActivity = activity;
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onSVScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onClickListener = onClickListener;
		this.onTouchListener = onTouchListener;

		this.layoutInflater = LayoutInflater.from(this.context);
		setTitles(titles);
		this.titlesClickIdxs = titlesClickIdxs;
		setDatas(datas, colors, 0);

		this.showDataLen = showDataLen;
	}

	public void setOnclickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	/**
	 * Replaces the table and its row offset, and passes the activity to the base class each time.
	 */
	public void setDatas(String[][] datas, int[][] colors, int beginRows) {
		this.beginRowNo = beginRows;
		this.datas = datas;
		this.colors = colors;

		super.setActivity(mActivity);
	}

	@Override
	public int getCount() {
		// Counts rows, so a null table shows an empty list.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public byte[] getPXColumns() {
		return titlesClickIdxs;
	}

	public String[] getTitles() {
		return titles;
	}

	@Override
	protected View createHeaderFixView() {
		// Only titles[0] goes into the fixed header, so titles must be non-empty.
		LinearLayout ll_title_fix = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_head_ll"), null);

		// 构造表头0
		LinearLayout ll_head_fix = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_head_tv_column1"), ll_title_fix, false);
		TextView tv_head_fix = (TextView) ll_head_fix.findViewById(Res.getID("tv_head_column1"));
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(ll_head_fix);
		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_head_ll"), null);
		// Starts at 1 because title 0 is fixed. setId(index) lets the shared click listener tell
		// columns apart, e.g. titles[2] gets id 2.
		for (int index = 1; index < titles.length; index++) {
			LinearLayout ll = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_head_tv_normal"), ll_title_move, false);
			ll_title_move.addView(ll);

			TextView tv = (TextView) ll.findViewById(Res.getID("tv_list_head_order"));
			ImageView img_order = (ImageView) ll.findViewById(Res.getID("img_list_head_order"));

			tv.setText(titles[index]);
			ll.setId(index);
			ll.setFocusable(true);
			ll.setOnClickListener(onClickListener);
		}

		return ll_title_move;
	}

	@Override
	protected View createListItemFixView(int position, HQViewHolder viewHolder) {
		LinearLayout ll = new LinearLayout(context);
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_item_ll_2rows"), ll, false);

		// 构造列1
		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(Res.getID("tv_list_item_row1"));
		tv_list_item_row1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_list_item_row1.setText(String.format(" %s.%s", beginRowNo + position + 1, getValue(datas, position, 0)));
		viewHolder.tvs[0] = tv_list_item_row1;

		// 构造列2
		TextView tv_list_item_row2 = (TextView) ll_listitem_fix.findViewById(Res.getID("tv_list_item_row2"));
		String stockCode = this.getValue(datas, position, 1);
		tv_list_item_row2.setText(stockCode);
		viewHolder.tvs[1] = tv_list_item_row2;

		// 价格预警
		ImageView iv_item_alert = (ImageView) ll_listitem_fix.findViewById(Res.getID("img_list_item_alert"));

		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, HQViewHolder viewHolder) {
		// Builds cells 2 up to showDataLen-1 and fills the matching holder slots. An exception,
		// such as a colors row that is too short, is logged, and the row is returned with the
		// cells built so far.
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(Res.getLayoutID("hq_slv_item_ll_1rows"), null);

		try {
			for (int index = 2; index < showDataLen; index++) {
				TextView tv = (TextView) layoutInflater.inflate(Res.getLayoutID("hq_slv_item_tv"), ll_listitem_move, false);
				ll_listitem_move.addView(tv);
				tv.setText(getValue(datas, position, index));
				tv.setTextColor(colors[position][index]);
				viewHolder.tvs[index] = tv;
			}

		} catch (Exception ex) {
			Logger.getLogger().e("HQStock", "position:" + position + ", showDataLen:" + showDataLen + ", " + ex.getMessage());
		}

		return ll_listitem_move;
	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		// One slot per shown column: slots 0 and 1 are filled by the fixed view, and 2 onward by
		// the movable view.
		HQViewHolder viewHolder = new HQViewHolder();

		viewHolder.tvs = new TextView[showDataLen];
		viewHolder.img = null;

		return viewHolder;
	}

	@Override
	protected void setListViewData(int position, HQViewHolder viewHolder) {
		// Rewrites each slot for the new position; the row number here has no leading space. Only
		// movable cells (index 2 onward) get colours.
		for (int index = 0; index < showDataLen; index++) {
			if (index == 0) {
				viewHolder.tvs[index].setText(String.format("%s.%s", beginRowNo + position + 1, getValue(datas, position, index)));
			} else {
				viewHolder.tvs[index].setText(getValue(datas, position, index));
			}
			if (index >= 2) {
				viewHolder.tvs[index].setTextColor(colors[position][index]);
			}
		}
	}

	@Override
	protected ListView createListView() {
		// Listeners are attached only when set, so null ones leave the ListView's defaults.
		LinearLayout ll = new LinearLayout(context);
		ListView lv_hq = (ListView) layoutInflater.inflate(Res.getLayoutID("hq_slv_listview"), ll, false);

		if (onItemClickListener != null) {
			lv_hq.setOnItemClickListener(onItemClickListener);
		}
		if (onScrollListener != null) {
			lv_hq.setOnScrollListener(onScrollListener);
		}
		if (onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		if (onTouchListener != null) {
			lv_hq.setOnTouchListener(onTouchListener);
		}
		return lv_hq;
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup) layoutInflater.inflate(Res.getLayoutID("hq_slv_head_ll"), null);
	}

	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(Res.getLayoutID("hq_slv_item_ll"), null);
	}

	@Override
	protected void resetViewLis(ListView lv, View header) {
		lv.setOnItemClickListener(onItemClickListener);
		lv.setOnScrollListener(onScrollListener);
		lv.setOnTouchListener(onTouchListener);
		lv.setOnCreateContextMenuListener(onCreateContextMenuListener);

		LinearLayout h = (LinearLayout) header;
		int count = h.getChildCount();
		for (int i = 0; i < count; i++) {
			View temp = h.getChildAt(i);
			temp.setOnClickListener(onClickListener);
		}
	}

	/**
	 * @param data
	 * @param i
	 * @param j
	 * @return data[i][j] str
	 */
	public String getValue(String[][] data, int i, int j) {
		String value = "";
		if (data != null) {
			int rows = data.length;
			int cols = data[0].length;
			if (rows > i && cols > j) {
				value = data[i][j];
			}
		}
		return value;
	}

	/**
	 * Holds the cell views of one row so setListViewData can refresh them without looking them up
	 * again.
	 */
	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		TextView[] tvs;
		ImageView img;
	}
}
