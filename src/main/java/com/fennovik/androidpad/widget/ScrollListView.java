/*
 * Builds a header and a list in which each row splits into a fixed part and a horizontally
 * scrolling part, all created by an abstract ScrollListViewAdapter subclass. setAdapter must come
 * first: it links the adapter back to this view, clears the registered scroll views, and builds
 * the header and then the ListView. Every MoveScrollView is registered in moveViews, starting with
 * the header's and followed by one per newly built row. When any of them scrolls, onMoveScrolled
 * moves the others to the same x, and a view being laid out snaps to the stored moveScrollX. Taps
 * on a row's scrolling part are passed to the ListView as item clicks.
 */
package com.fennovik.androidpad.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.commons.android.base.Res;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 左列固定、右边各列可左右滑动的列表：上面是表头（固定部分 + 可滑动部分），下面是 ListView（lv），
 * 每行也由固定部分和可滑动部分组成；表头和所有行的可滑动部分一起滑动。
 * 表头、行和 ListView 都由 ScrollListViewAdapter 的子类建立。
 */
public class ScrollListView extends LinearLayout {

	/** 列表 */
	public ListView lv;

	private ViewGroup header;
	private View headerMoveView;
	private ScrollListViewAdapter<?> adapter;
	/** 表头和各行的可滑动部分 */
	private final List<MoveScrollView> moveViews = new ArrayList<MoveScrollView>();
	/** 当前的横向滑动位置 */
	private int moveScrollX = 0;
	/**
	 * Guards against re-entry: scrollTo on another view fires that view's onScrollChanged, which
	 * would call onMoveScrolled again without this flag.
	 */
	private boolean syncing = false;

	public ScrollListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** 用 adapter 建立表头和列表（原有的表头和列表被替换） */
	public void setAdapter(ScrollListViewAdapter<?> adapter) {
		this.adapter = adapter;
		// This link must exist before getView builds rows so that each row's scroll view registers
		// in this view's moveViews.
		adapter.scrollListView = this;
		removeAllViews();
		// Scroll views of the old rows are dropped with the old views, and the position restarts
		// at 0 for the new content.
		moveViews.clear();
		moveScrollX = 0;

		header = adapter.createHeaderLayout();
		header.addView(adapter.createHeaderFixView());
		MoveScrollView headerScroll = new MoveScrollView(getContext());
		headerMoveView = adapter.createHeaderMoveView();
		headerScroll.addView(headerMoveView);
		header.addView(headerScroll, moveLayoutParams(header));
		// The header's scroll view is always at index 0 of moveViews; MoveScrollView.onTouchEvent
		// relies on this to skip tap forwarding for the header.
		moveViews.add(headerScroll);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		lv = adapter.createListView();
		lv.setAdapter(adapter);
		addView(lv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		// Called after both the ListView and the header views exist so the adapter can attach
		// listeners to them.
		adapter.resetViewLis(lv, headerMoveView);
	}

	public ScrollListViewAdapter<?> getAdapter() {
		return adapter;
	}

	/** 表头的可滑动部分（各列表头） */
	public View getHeaderMoveView() {
		return headerMoveView;
	}

	private static ViewGroup.LayoutParams moveLayoutParams(ViewGroup parent) {
		// Inside a LinearLayout, width 0 with weight 1 makes the scrolling part fill the row's
		// width left over beside the fixed part.
		if (parent instanceof LinearLayout) {
			return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		}
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** 一个可滑动部分滑动后，其余的滑到同一位置 */
	void onMoveScrolled(MoveScrollView source, int x) {
		if (syncing) {
			return;
		}
		syncing = true;
		moveScrollX = x;
		for (MoveScrollView v : moveViews) {
			// The source view and views already at x are skipped, which avoids redundant scrolls
			// and callbacks.
			if (v != source && v.getScrollX() != x) {
				v.scrollTo(x, 0);
			}
		}
		syncing = false;
	}

	/** 行中可滑动部分上的单击当作列表项单击 */
	void onMoveTapped(View moveView) {
		if (lv == null) {
			return;
		}
		View row = moveView;
		ViewParent p = row.getParent();
		// Walks up from the scroll view to the direct child of lv, the row view that
		// getPositionForView expects.
		while (p instanceof View && p != lv) {
			row = (View) p;
			p = row.getParent();
		}
		// If the walk ended without reaching lv, the view is not in this list and the tap is
		// dropped.
		if (p != lv) {
			return;
		}
		int position = lv.getPositionForView(row);
		if (position != ListView.INVALID_POSITION) {
			// performItemClick runs the list's item-click listener as if the row itself had been
			// tapped.
			lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
		}
	}

	/** 可滑动部分：滑动时带动其它部分，单击转给列表 */
	class MoveScrollView extends HorizontalScrollView {
		private float downX, downY;
		private boolean moved;
		private final int touchSlop;

		MoveScrollView(Context context) {
			super(context);
			setHorizontalScrollBarEnabled(false);
			// fillViewport stretches content that is narrower than the view to the view's width.
			setFillViewport(true);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			onMoveScrolled(this, l);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
			// A new or recycled row may be at a different offset, so it snaps to the shared one.
			// syncing is set so this scroll does not rebroadcast, and the old value is restored
			// because layout can happen during a sync.
			if (getScrollX() != moveScrollX) {
				boolean old = syncing;
				syncing = true;
				scrollTo(moveScrollX, 0);
				syncing = old;
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				moved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Movement past the system touch slop on either axis counts as a drag, so the
				// gesture is not treated as a tap.
				if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
					moved = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Index 0 is the header's scroll view, so taps on the header's scrolling part are
				// not forwarded.
				if (!moved && this != moveViews.get(0)) {
					onMoveTapped(this);
				}
				break;
			default:
				break;
			}
			// The event still goes to the scroll view so horizontal dragging works normally.
			return super.onTouchEvent(ev);
		}
	}

	/** 行的视图缓存，子类加上各列的视图 */
	public static class ViewHolder {
		/** 行的可滑动部分 */
		public HorizontalScrollView moveView;
	}

	/**
	 * ScrollListView 的数据适配器：子类建立表头、行（固定部分和可滑动部分）和 ListView，并把数据填入行。
	 * 适配器记着选中的行（高亮）和预警代码（行中 img_list_item_alert 图标，代码取自 tv_list_item_row2）。
	 */
	public abstract static class ScrollListViewAdapter<VH extends ViewHolder> extends BaseAdapter {

		protected Activity activity;
		ScrollListView scrollListView;
		private int selectedPosition = -1;
		private Map<String, Integer> alertCodes;
		private View.OnClickListener alertListener;

		public void setActivity(Activity activity) {
			this.activity = activity;
		}

		public Activity getActivity() {
			return activity;
		}

		/** 高亮第 position 行，-1 为不高亮 */
		public void setSelectedPosition(int position) {
			selectedPosition = position;
			notifyDataSetChanged();
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		/**
		 * 设预警代码：代码 -&gt; 0（可设预警）或 1（已有预警单）。这些行显示预警图标（有预警单时不透明），
		 * 图标的 tag 为代码，点击时调用 listener。
		 */
		public void setAlertCodes(Map<String, Integer> codes, View.OnClickListener listener) {
			alertCodes = codes;
			alertListener = listener;
			notifyDataSetChanged();
		}

		protected abstract View createHeaderFixView();

		protected abstract View createHeaderMoveView();

		protected abstract View createListItemFixView(int position, VH viewHolder);

		protected abstract View createListItemMoveView(int position, VH viewHolder);

		protected abstract VH getViewHolder(int position);

		protected abstract void setListViewData(int position, VH viewHolder);

		protected abstract ListView createListView();

		protected abstract ViewGroup createHeaderLayout();

		protected abstract ViewGroup createListItemLayout();

		/** 把监听器设到列表和表头各列 */
		protected abstract void resetViewLis(ListView lv, View header);

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VH holder;
			View row;
			// A new row is built when there is nothing to recycle or the recycled view's tag is
			// not a ViewHolder; otherwise the holder is taken from the tag.
			if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
				holder = getViewHolder(position);
				ViewGroup itemLayout = createListItemLayout();
				itemLayout.addView(createListItemFixView(position, holder));
				ScrollListView owner = scrollListView;
				Context context = activity != null ? activity : parent.getContext();
				HorizontalScrollView move;
				// With an owning ScrollListView the row gets a MoveScrollView that joins the
				// shared scrolling; without one, its plain scroll view scrolls on its own.
				if (owner != null) {
					MoveScrollView m = owner.new MoveScrollView(context);
					// Registration happens only when a row is built, so recycled rows keep their
					// entry and the list is cleared only by setAdapter.
					owner.moveViews.add(m);
					move = m;
				} else {
					move = new HorizontalScrollView(context);
				}
				move.addView(createListItemMoveView(position, holder));
				itemLayout.addView(move, moveLayoutParams(itemLayout));
				holder.moveView = move;
				itemLayout.setTag(holder);
				row = itemLayout;
			} else {
				row = convertView;
				holder = (VH) convertView.getTag();
			}
			// Data is bound before showAlert because showAlert reads the code from the bound text
			// of tv_list_item_row2.
			setListViewData(position, holder);
			if (position == selectedPosition) {
				row.setBackgroundResource(Res.getDrawableID("hq_list_item_bg_pressed"));
			} else {
				// Resource 0 clears the background, which recycled rows need after having been
				// highlighted.
				row.setBackgroundResource(0);
			}
			showAlert(row);
			return row;
		}

		private void showAlert(View row) {
			View alert = row.findViewById(Res.getID("img_list_item_alert"));
			if (alert == null) {
				return;
			}
			View codeView = row.findViewById(Res.getID("tv_list_item_row2"));
			String code = codeView instanceof TextView ? ((TextView) codeView).getText().toString().trim() : null;
			// A code missing from the map, or no map or no code view, gives null and hides the
			// icon.
			Integer state = alertCodes == null || code == null ? null : alertCodes.get(code);
			if (state == null) {
				alert.setVisibility(View.GONE);
				alert.setOnClickListener(null);
			} else {
				alert.setVisibility(View.VISIBLE);
				// State 1 shows the icon fully opaque; any other mapped value shows it at 0.4
				// alpha.
				alert.setAlpha(state.intValue() == 1 ? 1f : 0.4f);
				// The listener can read which code was tapped from the icon's tag.
				alert.setTag(code);
				alert.setOnClickListener(alertListener);
			}
		}
	}
}
