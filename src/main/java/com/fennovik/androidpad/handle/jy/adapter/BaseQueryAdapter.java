/*
 * Backs a two-part table list in which column 0 of each row sits in a fixed TextView and the
 * remaining columns sit in a horizontal scroll view that follows the header's scroll position.
 * Rows come from rowItemTXT, and each row has a matching array of text colours in rowItemTXTColor.
 * The header titles and the cell texts are measured with one shared Paint, and the widest result
 * for each column is kept in itemTvs_max_width. That list is pushed to head_hor_layout and is
 * applied to every row view in getView. head_hor_layout must be set before setTitle, setData or
 * getView run; setTitle should come before setData so that titles count toward the column widths.
 */
package com.fennovik.androidpad.handle.jy.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.utils.DisplayUtil;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorScrollView;
import com.fennovik.androidpad.view.widgets.jyhorlistview.ItemHorScrollView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;

import java.util.ArrayList;
import java.util.List;

public class BaseQueryAdapter extends BaseAdapter {
	public LayoutInflater mInflater;

	public BitmapDrawable bitmap = new BitmapDrawable();
	/**
	 * Holds the row that gets the pressed background; -1 matches no position.
	 */
	public int selectedPos = -1;

	/**
	 * The constructors overwrite these three widths through intItemWidth; itemTextSize keeps its
	 * resource value and sets the size of the measuring Paint.
	 */
	public int itemWidth = Res.getDimen("jy_list_item_width2");
	public int itemPaddingLeft = Res.getDimen("jy_list_item_padding_left2");
	public int itemPaddingRight = Res.getDimen("jy_list_item_padding_right2");
	public int itemTextSize = Res.getDimen("jy_list_item_textsize2");
	public static final int extraWidth = 5;
	private Paint testPaint;
	
	/**
	 * Holds one width per column, where index 0 is the fixed first column. Entries start at
	 * itemWidth plus both paddings and only ever grow.
	 */
	public List<Integer> itemTvs_max_width = new ArrayList<Integer>();
	public String[] titles;

	public BaseQueryAdapter(Activity self) {
		this.mInflater = LayoutInflater.from(self);
		intItemWidth(self);
		initPaint();
	}
	
	/**
	 * This is the only constructor that sets head_hor_layout, which setData, the title measurement
	 * and getView all dereference.
	 */
	public BaseQueryAdapter(Activity self, HeadHorLayout head_hor_layout) {
		this.mInflater = LayoutInflater.from(self);
		intItemWidth(self);
		initPaint();
		this.head_hor_layout = head_hor_layout;
	}
	
	public BaseQueryAdapter(Activity self, String[][] rowItemTXT, int[][] rowItemTXTColor) {
		this.mInflater = LayoutInflater.from(self);
		intItemWidth(self);
		initPaint();
		this.rowItemTXT = rowItemTXT;
		this.rowItemTXTColor = rowItemTXTColor;
	}
	
	/**
	 * Centre alignment does not change measureText. Only the text size affects the widths computed
	 * below.
	 */
	private void initPaint() {
		testPaint = new Paint();
		testPaint.setTextSize(itemTextSize);
		testPaint.setTextAlign(Paint.Align.CENTER);
	}
	
	private void intItemWidth(Activity self) {
		itemWidth = DisplayUtil.dip2px(self, Res.getDimen("jy_list_item_width2"));
		itemPaddingLeft = DisplayUtil.dip2px(self, Res.getDimen("jy_list_item_padding_left2"));
		itemPaddingRight = DisplayUtil.dip2px(self, Res.getDimen("jy_list_item_padding_right2"));
	}
	
	public void setTitle(String[] title) {
		this.titles = title;
		jisuanTitleWidth();
	}
	
	public HeadHorLayout head_hor_layout;
	public void setData(String[][] rowItemTXT, int[][] rowItemTXTColor) {
		this.rowItemTXT = rowItemTXT;
		this.rowItemTXTColor = rowItemTXTColor;
		
		jisuanColumnMaxWidth();
		head_hor_layout.setColumnWidth(itemTvs_max_width);
	}
	
	public void clearData() {
		this.rowItemTXT = null;
		this.rowItemTXTColor = null;
	}
	
	public String[][] rowItemTXT;
	public int[][] rowItemTXTColor;
	
	/**
	 * Resets the widths to one base entry per title, widens any column whose title needs more
	 * room, and sends the result to the header. When titles is null, the list is simply left
	 * empty.
	 */
	public void jisuanTitleWidth() {
		try {
			int showItemCount = 0;
			itemTvs_max_width.clear();
			
			if(titles != null) {
				showItemCount = this.titles.length;

				for(int j = 0; j < showItemCount; j++) {
					itemTvs_max_width.add(itemWidth+itemPaddingLeft+itemPaddingRight);
				}
				
				for(int i = 0; i < titles.length; i++) {
					
					float width_title = testPaint.measureText(titles[i]);
					if (titles[i].length() >= 10) {
						width_title = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(titles[i]));
					}					
					// A title of 10 or more characters also meets this test, so the 1.3f scaled
					// result replaces the one computed just above.
					if(titles[i].length() >= 5) {
						width_title = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(titles[i]), 1.3f);
					}
					
					int titNewWidth = DisplayUtil.dip2px(CA.getActivity(), width_title + itemPaddingLeft + itemPaddingRight);
					int tmpMax = itemTvs_max_width.get(i);
					// For example, if titNewWidth is 150 and the entry holds 120, the entry is
					// replaced by a width that adds extraWidth 5 before conversion. A smaller
					// result leaves the entry unchanged.
					if (titNewWidth > tmpMax) {
						itemTvs_max_width.set(i, DisplayUtil.dip2px(CA.getActivity(), width_title + itemPaddingLeft + itemPaddingRight + extraWidth));
					}
				}

				head_hor_layout.setColumnWidth(itemTvs_max_width);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the widths from the titles first and then from every cell, so each entry ends up as
	 * the largest need found in its column. With null data, the old list is kept.
	 */
	public void jisuanColumnMaxWidth() {
		try {
			if (rowItemTXT != null) {
				itemTvs_max_width.clear();
				// The length of the first row sets the column count for every row. A shorter row,
				// or more titles than columns, throws an exception, which is caught below and
				// leaves the widths computed up to that point.
				int showItemCount = rowItemTXT[0].length;
				
				for(int j = 0; j < showItemCount; j++) {
					itemTvs_max_width.add(itemWidth+itemPaddingLeft+itemPaddingRight);
				}
				
				if(titles != null)
					for(int i = 0; i < titles.length; i++) {

						float width_title = testPaint.measureText(titles[i]);
						if (titles[i].length() >= 10) {
							width_title = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(titles[i]));
						}
						if(titles[i].length() >= 5) {
							width_title = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(titles[i]), 1.3f);
						}

						int titNewWidth = DisplayUtil.dip2px(CA.getActivity(), width_title + itemPaddingLeft + itemPaddingRight);
						int tmpMax = itemTvs_max_width.get(i);
						if (titNewWidth > tmpMax) {
							itemTvs_max_width.set(i, DisplayUtil.dip2px(CA.getActivity(), width_title + itemPaddingLeft + itemPaddingRight + extraWidth));
						}
					}

				for(int i = 0, rowLength = rowItemTXT.length; i < rowLength; i++) {
					for(int j = 0; j < showItemCount; j++) {
						String itemData = rowItemTXT[i][j];
						if (!TextUtils.isEmpty(itemData)) {
							float width = testPaint.measureText(itemData);
							if (itemData.length() >= 6) {
								width = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(itemData));
							}
							
							// Reads the FONT_SIZE preference again for each non-empty cell, using
							// 1 as the default. When the value is 1, cells of 5 characters also
							// take the converted width, not just those of 6 or more.
							int type = (Integer)Sys.getPreference("mf_user_data", "FONT_SIZE", 1);
							if (type == 1 && itemData.length() >= 5) { 
								width = DisplayUtil.dip2pxStr(CA.getActivity(), testPaint.measureText(itemData));
							}
							
							int newWidth = DisplayUtil.dip2px(CA.getActivity(), width + itemPaddingLeft + itemPaddingRight);
							int tempMax = itemTvs_max_width.get(j);
							if (newWidth > tempMax) {
								itemTvs_max_width.set(j, DisplayUtil.dip2px(CA.getActivity(), width + itemPaddingLeft + itemPaddingRight + extraWidth));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		// After clearData this returns 0, and getItem must not be called.
		return rowItemTXT == null ? 0 : rowItemTXT.length;
	}

	@Override
	public Object getItem(int position) {
		return rowItemTXT[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The set of column TextViews is fixed once, when a row view is inflated, using the column
		// count of the data at that moment. Recycled views keep that set.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.jy_list_item_layout, null);
			holder = new ViewHolder();
			holder.jy_item_tv1 = (TextView) convertView.findViewById(R.id.jy_item_tv1);
			holder.jy_item_hor_sv = (ItemHorScrollView) convertView.findViewById(R.id.jy_item_hor_sv);
			holder.jy_item_right_layout = (LinearLayout) convertView.findViewById(R.id.jy_item_right_layout);
			
			int showItemCount = 0;
			// Column 0 goes to jy_item_tv1, so the scrolling part shows length minus 1 columns. A
			// row with only one column shows none of them.
			if(rowItemTXT != null && rowItemTXT[0].length > 1) {
				
				int childCount = holder.jy_item_right_layout.getChildCount();
				
				showItemCount = rowItemTXT[0].length-1;
				holder.itemTvs.clear();
				for(int i = 0; i < showItemCount; i++) {
					TextView temp = (TextView) holder.jy_item_right_layout.getChildAt(i);
					if(temp !=null) {
						temp.setVisibility(View.VISIBLE);
						holder.itemTvs.add(temp);
						if(i == showItemCount-1) { // extra right padding on the last column
							temp.setPadding(
									temp.getPaddingLeft(), 
									temp.getPaddingTop(), 
									temp.getPaddingRight()+extraWidth, 
									temp.getPaddingBottom());
						}
					}
				}
				
				// Hides the layout's spare children beyond the data's column count. For example,
				// with 8 children and 4 data columns, children 3 to 7 become GONE.
				for(int i = showItemCount; i < childCount; i++) {
					holder.jy_item_right_layout.getChildAt(i).setVisibility(View.GONE);
				}
			}

			convertView.setTag(holder);
			
			// Each newly inflated row registers its own listener, so scrolling the header moves
			// every row created so far.
			head_hor_layout.getHeadSv().AddOnScrollChangedListener(
					new OnScrollChangedListenerImp(holder.jy_item_hor_sv));
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The selected row view is stored as the parent's tag. Every other row gets the shared
		// empty BitmapDrawable, which replaces any pressed background a recycled view still
		// carries.
		if(selectedPos == position) {
			parent.setTag(convertView);
			convertView.setBackgroundResource(R.drawable.jy_list_item_bg_pressed);
		} else {
			convertView.setBackgroundDrawable(bitmap);
		}

		setItemWidth(holder);
		setItemData(position, holder);
		return convertView;
	}
	
	/**
	 * Width entry 0 goes to the fixed column and entry i+1 goes to scrolling column i. Any
	 * exception is printed, and the views not yet reached keep their previous widths.
	 */
	public void setItemWidth(ViewHolder holder) {
		try {
			ViewGroup.LayoutParams temp = holder.jy_item_tv1.getLayoutParams();
			temp.width = itemWidth+itemPaddingLeft+itemPaddingRight;
			if(itemTvs_max_width.get(0) != null) {
				temp.width = itemTvs_max_width.get(0);
			}
			holder.jy_item_tv1.setLayoutParams(temp);
			
			for(int i = 0; i < holder.itemTvs.size(); i++) {
				ViewGroup.LayoutParams lp = holder.itemTvs.get(i).getLayoutParams();
				lp.width = itemWidth+itemPaddingLeft+itemPaddingRight;
				if(itemTvs_max_width.get(i+1) != null) {
					lp.width = itemTvs_max_width.get(i+1);
				}
				holder.itemTvs.get(i).setLayoutParams(lp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The colour row must be at least as long as the text row. Each int is passed straight to
	 * setTextColor as a colour value.
	 */
	public void setItemData(int position, ViewHolder holder) {
		try{
			String[] rowTXT =  rowItemTXT[position];
			int[] rowTXTColor =  rowItemTXTColor[position];
			
			holder.jy_item_tv1.setText(rowTXT[0]);
			holder.jy_item_tv1.setTextColor(rowTXTColor[0]);
			
			for(int i = 0; i < holder.itemTvs.size(); i++) {
				holder.itemTvs.get(i).setText(rowTXT[i+1]);
				holder.itemTvs.get(i).setTextColor(rowTXTColor[i+1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static class ViewHolder {
		TextView jy_item_tv1;
		ItemHorScrollView jy_item_hor_sv;
		LinearLayout jy_item_right_layout;
		List<TextView> itemTvs = new ArrayList<TextView>();
	}
	
	/**
	 * Mirrors the header's horizontal offset onto one row's scroll view by calling smoothScrollTo
	 * on every header scroll change.
	 */
	class OnScrollChangedListenerImp implements HeadHorScrollView.OnScrollChangedListener {
		ItemHorScrollView item_hor_sv;
		public OnScrollChangedListenerImp(ItemHorScrollView itemHorSv) {
			item_hor_sv = itemHorSv;
		}
		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			item_hor_sv.smoothScrollTo(l, t);
		}
	}
	
}
