/*
 * Base for quote list screens: it reads the list type from the shared bundle, builds a header row
 * and adapter over the scrolling table, sorts when a header is clicked and pages when the list is
 * swiped at either end, and sends every request through the subclass's req(). beginIndex,
 * lastBeginIndex and isRefreshing work as a small protocol. Before each req() the current start is
 * saved and the new start set. setDatas commits the new start, while refreshComplete without data
 * rolls back to the saved start. onBind builds the table at once and also posts a rebuild to the
 * main loop, so a MAIN_FLAG that a subclass sets after super.onBind still takes effect.
 */
package com.fennovik.androidpad.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.fennovik.androidpad.view.adapter.GGTHQStockSLVAdapter;
import com.fennovik.androidpad.view.adapter.HQStockSLVAdapter;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

import java.util.Arrays;

/**
 * 行情列表界面的基类（自选、港股通自选、港股通、股转、板块 ...）：左列固定、其余列可左右滑动的行情表（ScrollListView），
 * 每页 20 行。
 * <ul>
 * <li>onBind 从共用的 bundle 取 MAIN_FLAG（表头由 HQViewControl.getDataTitles(MAIN_FLAG) 给出）和 cmd_verion；子类的 onBind
 * 可以在 super.onBind 之后改 MAIN_FLAG：表格在 onBind 之后（主线程下一轮）才按当时的 MAIN_FLAG 建立，MAIN_FLAG 为 5、43、44（港股）时用
 * GGTHQStockSLVAdapter。</li>
 * <li>表格放在本界面布局中 id 为 slv_hq 的 ScrollListView 里；布局中没有时建一个放到布局的根视图中。</li>
 * <li>点可排序的表头按该列排序（再点同一列反向），列表在顶部下拉时请求上一页、在底部上拉时请求下一页，都从 beginIndex 调子类的 req()。</li>
 * <li>子类收到应答后调 setTotoalCount、setDatas（失败时 refreshComplete）。</li>
 * </ul>
 */
public abstract class HQListActivity extends ADefaultViewHandle
		implements AdapterView.OnItemClickListener, View.OnCreateContextMenuListener {

	/** 每页行数 */
	protected static final int PAGE_SIZE = 20;

	/** 界面类型，决定表头 */
	protected int MAIN_FLAG = 0;
	protected short wMarketId = 0;
	protected short wType = 0;
	/** 排序字段（请求的 bSort），0 为不排序 */
	protected byte pxField = 0;
	/** 排序方向（请求的 bDirect），1 为降序 */
	protected int mTitleCurrentClickIndexStatus = 1;
	/** 本页起始序号 */
	protected int beginIndex = 0;
	/** 翻页前的起始序号，新页没有数据时恢复 */
	protected int lastBeginIndex = 0;
	/** 总行数 */
	protected int totalCount = 0;
	/** 数据列数和显示列数（表头数 + 1） */
	protected int dataLen = 0;
	protected int showDataLen = 0;
	/** 板块代码或本页的自选代码 */
	protected String pSZBKCode = "";
	protected int cmdVersion = 0;
	protected String[][] hqData = new String[0][];
	protected int[][] colors = new int[0][];
	protected HQStockSLVAdapter hqSLVAdapter = null;
	protected ScrollListView slv_hq = null;
	/** 行的普通背景（取消高亮时用） */
	protected Drawable bitmap = new ColorDrawable(Color.TRANSPARENT);
	protected Handler handler = new Handler(Looper.getMainLooper());
	/** 共用的 bundle，同 bundle */
	protected Bundle mBundle = null;
	/** 正在等翻页或排序的应答 */
	protected boolean isRefreshing = false;

	private View listRoot = null;
	private float touchDownY = 0;
	private boolean buildPosted = false;

	/**
	 * Clears buildPosted before building so that a later onBind can post again; together with the
	 * guard in onBind, at most one build is pending at a time.
	 */
	private final Runnable buildList = new Runnable() {
		@Override
		public void run() {
			buildPosted = false;
			initListView();
		}
	};

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		mBundle = bundle;
		MAIN_FLAG = bundle.getInt("MAIN_FLAG", MAIN_FLAG);
		cmdVersion = bundle.getInt("cmd_verion", cmdVersion);
		isRefreshing = false;
		View root = viewInfo == null ? null : viewInfo.getView();
		// Compared by reference: binding the same inflated view again keeps the existing table,
		// adapter and selection.
		if (root != listRoot) {
			// 新填充的布局：表格重建
			listRoot = root;
			slv_hq = null;
			hqSLVAdapter = null;
			// 之前发出的请求的回复可能先于 buildList 到达：表格立即建好，buildList 再按子类设定的 MAIN_FLAG 更新
			initListView();
		}
		// Several onBind calls before the main loop runs the posted build still post it only once.
		if (!buildPosted) {
			buildPosted = true;
			handler.post(buildList);
		}
	}

	/** 按当前的 MAIN_FLAG 建立（或更新）表格 */
	private void initListView() {
		if (listRoot == null) {
			return;
		}
		if (slv_hq == null) {
			View v = listRoot.findViewById(Res.getID("slv_hq"));
			if (v instanceof ScrollListView) {
				slv_hq = (ScrollListView) v;
			} else if (listRoot instanceof ViewGroup) {
				slv_hq = new ScrollListView(listRoot.getContext());
				((ViewGroup) listRoot).addView(slv_hq, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			} else {
				return;
			}
		}
		String[] titles = HQViewControl.getDataTitles(MAIN_FLAG);
		showDataLen = titles.length + 1;
		// dataLen is set only the first time; a later MAIN_FLAG with a different header count
		// changes showDataLen but not dataLen.
		if (dataLen <= 0) {
			dataLen = showDataLen;
		}
		boolean ggt = MAIN_FLAG == 5 || MAIN_FLAG == 43 || MAIN_FLAG == 44;
		// Rebuilds when there is no adapter, when the market kind changed, when the header texts
		// changed (compared by content, since each call returns a fresh copy) or when the column
		// count changed; otherwise only the rows are refreshed.
		if (hqSLVAdapter == null || (hqSLVAdapter instanceof GGTHQStockSLVAdapter) != ggt
				|| !Arrays.equals(hqSLVAdapter.getTitles(), titles) || hqSLVAdapter.showDataLen != showDataLen) {
			Activity activity = CA.getActivity();
			// The selected row is carried over to the new adapter so that a rebuild keeps the
			// highlight.
			int selected = hqSLVAdapter == null ? -1 : hqSLVAdapter.getSelectedPosition();
			byte[] clickIdxs = clickableTitles(MAIN_FLAG, titles.length);
			if (ggt) {
				hqSLVAdapter = new GGTHQStockSLVAdapter(activity, titles, clickIdxs, hqData, colors, showDataLen, this,
						null, this, titleClickListener, listTouchListener);
			} else {
				hqSLVAdapter = new HQStockSLVAdapter(activity, titles, clickIdxs, hqData, colors, showDataLen, this,
						null, this, titleClickListener, listTouchListener);
			}
			hqSLVAdapter.setDatas(hqData, colors, beginIndex);
			slv_hq.setAdapter(hqSLVAdapter);
			if (selected >= 0) {
				hqSLVAdapter.setSelectedPosition(selected);
			}
		} else {
			hqSLVAdapter.setDatas(hqData, colors, beginIndex);
			hqSLVAdapter.notifyDataSetChanged();
		}
	}

	/** 可点击排序的表头序号 */
	private static byte[] clickableTitles(int mainFlag, int titleLen) {
		int[] fields = HQViewControl.getTitleIndexFields(mainFlag);
		byte[] tmp = new byte[titleLen];
		int n = 0;
		// Header t shows data column t + 1, because column 1 is the code row under the name. For
		// the stock headers, t = 1 ("最新") maps to fields[2] = FIELD_ZJCJ, sort field 6, so 1 is
		// clickable. Header 0 (name) is skipped.
		for (int t = 1; t < titleLen && t + 1 < fields.length; t++) {
			if (HQViewControl.getSortField(fields[t + 1]) > 0) {
				tmp[n++] = (byte) t;
			}
		}
		return Arrays.copyOf(tmp, n);
	}

	/** 点表头排序：第 t 个表头对应数据列 t + 1 */
	private final View.OnClickListener titleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The clicked header view's id is taken as its header index.
			int t = v.getId();
			int[] fields = HQViewControl.getTitleIndexFields(MAIN_FLAG);
			if (t < 1 || t + 1 >= fields.length) {
				return;
			}
			int sort = HQViewControl.getSortField(fields[t + 1]);
			if (sort <= 0) {
				return;
			}
			// Clicking the same sort field again flips the direction between 1 and 0; a new field
			// always starts at 1, which is descending.
			if (pxField == sort) {
				mTitleCurrentClickIndexStatus = mTitleCurrentClickIndexStatus == 1 ? 0 : 1;
			} else {
				pxField = (byte) sort;
				mTitleCurrentClickIndexStatus = 1;
			}
			// Jumps to the first page but saves the old start, so a failed reply can restore it
			// through refreshComplete.
			lastBeginIndex = beginIndex;
			beginIndex = 0;
			if (hqSLVAdapter != null) {
				hqSLVAdapter.setSelectedPosition(-1);
			}
			isRefreshing = true;
			req();
		}
	};

	/** 顶部下拉翻到上一页，底部上拉翻到下一页 */
	private final View.OnTouchListener listTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (!(v instanceof AbsListView)) {
				return false;
			}
			AbsListView lv = (AbsListView) v;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchDownY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				float dy = event.getY() - touchDownY;
				// The threshold is 40 dp in pixels, for example 80 px at density 2. Only the
				// distance between down and up counts, and returning false leaves normal scrolling
				// to the list.
				float slop = v.getResources().getDisplayMetrics().density * 40;
				// A positive dy means the finger moved down, which is a pull at the top and asks
				// for the previous page.
				if (dy > slop && isAtTop(lv)) {
					prevPage();
				} else if (dy < -slop && isAtBottom(lv)) {
					nextPage();
				}
				break;
			default:
				break;
			}
			return false;
		}
	};

	private static boolean isAtTop(AbsListView lv) {
		return lv.getCount() == 0 || (lv.getFirstVisiblePosition() == 0
				&& (lv.getChildCount() == 0 || lv.getChildAt(0).getTop() >= lv.getPaddingTop()));
	}

	private static boolean isAtBottom(AbsListView lv) {
		int count = lv.getCount();
		// Only checks that the last position is visible, not that its bottom edge is fully shown.
		return count == 0 || lv.getLastVisiblePosition() >= count - 1;
	}

	/** 请求上一页 */
	protected void prevPage() {
		if (isRefreshing || beginIndex <= 0) {
			return;
		}
		lastBeginIndex = beginIndex;
		// Start 30 becomes 10; start 10 is clamped to 0 instead of -10.
		beginIndex = Math.max(0, beginIndex - PAGE_SIZE);
		isRefreshing = true;
		req();
	}

	/** 请求下一页 */
	protected void nextPage() {
		int shown = hqData == null ? 0 : hqData.length;
		// Stops at the end: with start 40, 20 rows shown and a total of 60, 40 + 20 >= 60, so
		// nothing is requested.
		if (isRefreshing || beginIndex + shown >= totalCount) {
			return;
		}
		lastBeginIndex = beginIndex;
		// Advancing by at least 1 means an empty page still moves the start forward instead of
		// asking for the same page again.
		beginIndex = beginIndex + Math.max(shown, 1);
		isRefreshing = true;
		req();
	}

	/** 按 beginIndex、pxField、mTitleCurrentClickIndexStatus 请求一页 */
	protected abstract void req();

	/** 总行数（翻页用） */
	public void setTotoalCount(int count) {
		totalCount = count;
	}

	/** 显示一页数据；beginRows 为本页起始序号（行号从 beginRows + 1 起） */
	public void setDatas(String[][] datas, int[][] colors, int beginRows) {
		// Compared with the adapter's start before it is updated, so the list jumps back to its
		// first row only when a different page arrives.
		boolean pageChanged = beginRows != (hqSLVAdapter == null ? 0 : hqSLVAdapter.beginRowNo);
		this.hqData = datas == null ? new String[0][] : datas;
		this.colors = colors == null ? new int[0][] : colors;
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setDatas(this.hqData, this.colors, beginRows);
			hqSLVAdapter.notifyDataSetChanged();
			if (pageChanged && slv_hq != null && slv_hq.lv != null) {
				slv_hq.lv.setSelection(0);
			}
		}
		// Commits the current start: since lastBeginIndex now equals beginIndex, the
		// refreshComplete call that follows has nothing to roll back.
		lastBeginIndex = beginIndex;
		refreshComplete();
	}

	/** 结束翻页、排序的等待状态 */
	public void refreshComplete() {
		if (isRefreshing) {
			// Still waiting means the reply brought no data, so the start reverts to the one
			// before the page or sort request.
			beginIndex = lastBeginIndex;
		}
		isRefreshing = false;
	}

	/** 市场或类别变了：回到第一页，取消选中 */
	protected void reSet() {
		beginIndex = 0;
		lastBeginIndex = 0;
		totalCount = 0;
		isRefreshing = false;
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setSelectedPosition(-1);
		}
		if (slv_hq != null && slv_hq.lv != null) {
			slv_hq.lv.setTag(null);
		}
	}

	/** 行情数据、选中行或预警标记变了，重画列表 */
	protected void notifyStockChange() {
		if (hqSLVAdapter != null) {
			hqSLVAdapter.notifyDataSetChanged();
		}
	}

	/** 选中被点的行；子类接着把该股票显示到右边 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setSelectedPosition(position);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	public boolean onContextItemSelected(MenuItem item) {
		return false;
	}
}
