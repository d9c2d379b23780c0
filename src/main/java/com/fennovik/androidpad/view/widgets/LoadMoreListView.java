/*
 * A ListView that registers itself as its own scroll listener and forwards scroll events to an
 * optional outside listener. It turns scroll positions into two callbacks: a refresh flag while
 * the visible range stays within the first page, and a load-more request when the last item comes
 * into view during a scroll. The caller answers with onLoadComplete, which clears the in-progress
 * flag, shows or hides a footer and writes a "(from-to/total条)" range into it. mIsLoadingMore is
 * shared by these paths, so one load-more fires until a completion method or prepareForRefresh
 * clears it.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.Const;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	private static final String TAG = "LoadMoreListView";
	protected static final int REFRESHING = 2;
	protected static final int LOADING_MORE = 3;
	private static final int TAP_TO_REFRESH = 1;

	/**
	 * 刷新方式，分为刷新和加载更多
	 * 
	 */
	public enum LoadType {
		REFRESH,LOAD_MORE
	}
	
	/**
	 * 是否正在加载更多
	 */
	private boolean mIsLoadingMore=false; 
	/**
	 * Outside listener; setOnScrollListener stores it here instead of replacing this view as the
	 * real listener.
	 */
	private AbsListView.OnScrollListener mOnScrollListener;
	private OnLoadMoreListener mOnLoadMoreListener;
	private OnRefreshDataListener mOnRefreshDataListener;
	/**
	 * Set to TAP_TO_REFRESH or LOADING_MORE by the scroll and completion paths.
	 */
	protected int mRefreshState;
	private LayoutInflater mInflater;
	private LinearLayout loadProgress;

	private TextView headText;
	private View footer;
	/**
	 * 序号任务条的Layout
	 */
	private TextView numIndexText;
	
	private View header;
	/**
	 * 当前滑动到的状态
	 */
	private int mCurrentScrollState;

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mRefreshState = TAP_TO_REFRESH;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is added at construction, before any adapter is set, which older ListView
		// versions require for addFooterView.
		addFooter();
		// Calls the superclass directly because the override below only records an outside
		// listener.
		super.setOnScrollListener(this);
	}

	private void addHeader() {
	}

	private void addFooter() {
		if (footer == null) {
			// Inflated once with attachToRoot false so addFooterView can attach it. It stays
			// hidden until a completion call passes isNeedShowFooter as true.
			footer = (LinearLayout) mInflater.inflate(R.layout.listview_foot, this, false);
			footer.setVisibility(GONE);
			numIndexText = (TextView) footer.findViewById(R.id.numIndexText);
		}
		addFooterView(footer);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * 配置列表滑动时触发事件
	 * 
	 * @param l
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// Does not register l with the ListView; onScroll and onScrollStateChanged pass each event
		// on to it.
		mOnScrollListener = l;
	}

	/**
	 * 配置后listview滑动到底时开始加载下一页数据
	 * 
	 * @param onLoadMoreListener
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}

	/**
	 * 配置后listview滑动到顶部时开始刷新数据
	 * 
	 * @param onRefreshDataListener
	 */
	public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
		mOnRefreshDataListener = onRefreshDataListener;
	}

	/**
	 * @param firstVisibleItem
	 *            当前滑动后屏幕显示的第一项的下标
	 * @param visibleItemCount
	 *            当前屏幕显示的最大的item数量
	 * @param totalItemCount
	 *            item的最大数量
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		
		// The quotient is 0 while first plus visible is below one page size, so refresh is
		// requested; any later position reports false. This runs on every onScroll call.
		int temp = (firstVisibleItem + visibleItemCount )/Const.MINGXI_PER_PAGE_NUM;
		if(temp==0){
			onRefreshData(true);
		}else {
			onRefreshData(false);
		}
		
		if (mOnLoadMoreListener != null) {
			// When every item fits on screen the footer is hidden and no load is started.
			if(visibleItemCount==totalItemCount){
				hideFooter();
				mRefreshState = TAP_TO_REFRESH;
			}else {
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
				// The non-idle check stops onScroll calls made while the list is at rest from
				// starting a load. mIsLoadingMore blocks repeats until a completion method clears
				// it.
				if (!mIsLoadingMore&& loadMore  && mCurrentScrollState != SCROLL_STATE_IDLE) {
					mIsLoadingMore = true;
					mRefreshState = LOADING_MORE;
					onLoadMore();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Recorded for the idle check in onScroll.
		mCurrentScrollState = scrollState;
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * 显示刷新状态
	 */
	public void showRefresh() {
		prepareForRefresh();
	}


	/**
	 * 状态切换为点击刷新
	 */
	public void prepareForRefresh() {
		// Returns to the idle state, clears the range text and hides the footer. showRefresh does
		// nothing beyond calling this.
		mRefreshState = TAP_TO_REFRESH;
	    numIndexText.setText("");
	    mIsLoadingMore = false;
	    hideFooter();
	}

	public void hideFooter() {
		footer.setVisibility(GONE);
	}
	public void showFoot(){
		footer.setVisibility(VISIBLE);
	}

	public void onRefreshData(boolean isNeedRefresh) {
		if (mOnRefreshDataListener != null) {
			mOnRefreshDataListener.onRefreshData(isNeedRefresh);
		}
	}
	public void onLoadMore() {
		if (mOnLoadMoreListener != null) {
			mOnLoadMoreListener.onLoadMore();
		}
	}
	
	/**
	 * 加载完成,刷新完成
	 * @param loadType
	 * @param isNeedShowFooter
	 * @param leftSize
	 * @param rightSize
	 * @param mxDataSize
	 */
	public void onLoadComplete(LoadType loadType, boolean isNeedShowFooter, int leftSize, int rightSize, int mxDataSize) {
		// Exceptions from either completion path or from setNumIndex are printed and not rethrown.
		try {
			if (loadType == LoadType.REFRESH) {
				onRefreshDataComplete(isNeedShowFooter);
			}else if(loadType==LoadType.LOAD_MORE){
				onLoadMoreComplete(isNeedShowFooter);
			}
			
			//更新序号
			if(isNeedShowFooter){
				// The range text changes only when the footer is being shown.
				setNumIndex(leftSize, rightSize, mxDataSize);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onLoadMoreComplete(boolean isNeedShowFooter) {

		// Both completion methods clear mIsLoadingMore, so the next scroll to the end can load
		// again.
		mRefreshState = TAP_TO_REFRESH;
		mIsLoadingMore = false;
		if(isNeedShowFooter){
			showFoot();
		}else {
			hideFooter();
		}
		
	}
	
	public void onRefreshDataComplete(boolean isNeedShowFooter) {
		mIsLoadingMore = false;
		mRefreshState = TAP_TO_REFRESH;
		
		if(isNeedShowFooter){
			showFoot();
		}else {
			hideFooter();
		}
	}
	
	/**
	 * 显示末尾条数序号
	 * @param leftSize
	 * @param rightSize
	 * @param mxDataSize
	 */
	public void setNumIndex(int leftSize,int rightSize,int mxDataSize) {
		// Example, taking the page size as 20: left 10, right 10 and total 100 give headerIndex
		// 20, rightBegin 40 and footIndex 60, shown as "(20-60/100条)". Each bound is capped at the
		// total, so a total of 30 gives "(20-30/30条)".
		int headerIndex = leftSize+rightSize;
		int footIndex = leftSize+rightSize+Const.MINGXI_PER_PAGE_NUM;
		
		if(headerIndex>mxDataSize){
			headerIndex = mxDataSize;
		}
		if(footIndex>mxDataSize){
			footIndex = mxDataSize;
		}
		
		int rightBegin = footIndex;
		footIndex = rightBegin+Const.MINGXI_PER_PAGE_NUM;
		if(footIndex>mxDataSize){
			footIndex = mxDataSize;
		}
		String numString ="("+headerIndex +"-"+footIndex+"/"+mxDataSize+"条)";
		// numIndexText comes from the footer layout's numIndexText id; the check skips the text
		// when the lookup found nothing.
		if(numIndexText!=null){
			numIndexText.setText(numString);
		}
	}

	/**
	 * 列表滑动时通知是否需要刷新数据
	 */
	public interface OnRefreshDataListener {
		public void onRefreshData(boolean isNeedRefresh);
	}

	/**
	 * <p>
	 * Interface definition for a callback to be invoked when list reaches the
	 * last item (the user load more items in the list)
	 * </p>
	 */
	public interface OnLoadMoreListener {
		/**
		 * 加载更多
		 */
		public void onLoadMore();
	}
}
