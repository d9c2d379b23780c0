/*
 * Drives a drill-down news screen: a right-hand list of resource titles where tapping an entry
 * opens either a nested list or a text body. Navigation is a stack of three parallel string lists
 * (key, title, type) kept in the inherited bundle. requestRight pushes an entry, requestBack pops
 * one, and the pull-to-refresh callbacks re-request the top entry. Type 0 entries fetch text into
 * the scroll view; other types fetch list pages, which RightNetListener appends to the right_*
 * arrays and to the HuanCunDao cache while dwOffset counts the rows received.
 */
package com.fennovik.androidpad.handle.sgb;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.handle.hq.adapter.InfoRightAdapter;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.dbutil.HuanCunDao;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBResourceKey;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.XXServices;

import java.util.ArrayList;

import org.json.JSONObject;

public class SGBXinGuZXViewHandle extends ADefaultViewHandle {
	private LinearLayout info_bs_layout;
	private LinearLayout info_loading_layout;

	private WebView infoWebView;

	private LinearLayout info_cs_layout;
	private ListView info_left_list;
	private LinearLayout right_title_layout;
	private TextView right_title_tv;
	private TextView right_back_tv;
	private PullToRefreshListView info_right_list;
	private ListView right_lv;
	private ScrollView info_sv;
	private TextView info_content_tv;

	private InfoRightAdapter rightAdapter;
	private boolean rzrq_xgzx_flag = false;
	/**
	 * Chooses the top-level resource in onBind: 1 and 2 each select a resource key and title, and
	 * any other value leaves resourceKey empty and titles null.
	 */
	private int sgzx_flag = 1;

	private Handler handler = new Handler();
	// 已有自选的股票代码列表对象
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();

	/** 资源主键 */
	private String resourceKey = "";
	/**
	 * Passed unchanged to every xx_hqlb page request; nothing in this class changes it from -1.
	 */
	private long khh = -1;
	/** 资源主键 */
	private String[] keys = null;
	/** 资源名称 */
	private String[] left_titles = null;
	/**
	 * Title pushed onto the stack together with resourceKey; it is set only when sgzx_flag is 1 or
	 * 2.
	 */
	private String titles = null;
	/** 资源属性 */
	private byte[] left_types = null;
	/** 资源预留字段 */
	private String[] left_expands = null;
	/** 资源主键 */
	private String[] right_keys = null;
	/** 资源名称 */
	private String[] right_titles = null;
	/** 资源属性 */
	private byte[] right_types = null;
	/** 资源预留字段 */
	private String[] right_expands = null;

	/**
	 * Working copies of the stack lists, re-read from the bundle in requestRight; RightNetListener
	 * reads NEWS_KEY and NEWS_TITLE to find the current key and title.
	 */
	ArrayList<String> NEWS_KEY = null;
	ArrayList<String> NEWS_TITLE = null;
	ArrayList<String> NEWS_TYPE = null;
	ArrayList<String> NEWS_EXPAND = null;
	/**
	 * Bundle keys of the navigation stack; every push and pop touches the key, title and type
	 * lists at the same index, so the three must stay the same length.
	 */
	final String NEWS_KEY_FLAG = "NEWS_KEY";
	final String NEWS_TITLE_FLAG = "NEWS_TITLE";
	final String NEWS_TYPE_FLAG = "NEWS_TYPE";
	final String NEWS_EXPAND_FLAG = "NEWS_EXPAND";
	/** 预留字段（起始位置取变量） */
	private int dwOffset = 0;
	/** 预留字段（请求数量） */
	private int dwCount = 25;

	/**
	 * A single listener serves both list and text requests and tells the replies apart by message
	 * class.
	 */
	private RightNetListener rightNetListener = new RightNetListener();

	@Override
	public void onBind(IContext context, Bundle savedInstanceState,
			ViewInfo viewInfo) {
		super.onBind(context, savedInstanceState, viewInfo);
		// savedInstanceState is read without a null check, so onBind needs a non-null bundle
		// carrying these flags.
		sgzx_flag = savedInstanceState.getInt("xgzx_flag");
		rzrq_xgzx_flag = savedInstanceState.getBoolean("rzrq_xgzx_flag");

		if (sgzx_flag == 1) {
			titles = "新股资讯";
			resourceKey = XXHQLBResourceKey.hqlb_xgzx("0", "0", "1000");
		} else if (sgzx_flag == 2) {
			titles = "待发新股";
			resourceKey = XXHQLBResourceKey.hqlb_dfxg("0", "0", "1000");
		}

		// 控件初始化
		this.init();

		// 将缓存的列表数据从数据库读取并显示
		try {
			// Rows cached under a null key are shown before any network reply, so the screen has
			// content at once.
			HuanCunDao huanCunDao = HuanCunDao.getInstance();
			JSONObject jsonObject = huanCunDao.queryInfoListData(null);
			// optInt yields 0 when the field is absent, so an empty cache skips this whole branch.
			int total = jsonObject.optInt("resp_dwTotalCount");// 总笔数
			if (total > 0) {
				info_loading_layout.setVisibility(View.GONE);
				info_cs_layout.setVisibility(View.VISIBLE);
				keys = (String[]) jsonObject
						.opt("resp_sResourceKey_s");// 资源主键
				left_titles = (String[]) jsonObject
						.opt("resp_sResourceTitle_s");// 标题组
				left_types = (byte[]) jsonObject
						.opt("resp_bResourceType_s");// 资源属性
				left_expands = (String[]) jsonObject
						.opt("resp_sExpand_s");// 资源预留字段

				// Clears the stack and pushes the first cached entry with isNeedRequestList false,
				// so only that entry's cached rows are loaded and no list request is sent.
				if (keys != null) {
					rightAdapter = new InfoRightAdapter(CA.getActivity(),
							left_titles);
					rightAdapter.selectedPos = 0;
					info_left_list.setAdapter(rightAdapter);
					showOrHideBack(false);
					// 初始化清空操作
					removeRightBundleKey();
					emptyRightList();
					resetRightData();
					dwOffset = 0;
					requestRight(keys[0], left_titles[0], left_types[0], false);
				}
			}
			// In every case, the top-level resource is then pushed as a list entry (type 1) and
			// fetched from the network; when the cache branch ran, it sits above the cached entry.
			dwOffset = 0;
			requestRight(this.resourceKey, titles, (byte) 1, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 控件初始化
	 */
	private void init() {
		// Every widget is looked up through CA, so this must run before any other method touches a
		// view; onBind calls it first.
		info_bs_layout = (LinearLayout) CA.getView(R.id.info_bs_layout);
		info_loading_layout = (LinearLayout) CA
				.getView(R.id.info_loading_layout);

		infoWebView = (WebView) CA.getView(R.id.info_web_view);
		// Returning false from shouldOverrideUrlLoading keeps link navigation inside this WebView.
		infoWebView.setWebViewClient(new WebViewClient() {
			/* 在WebView中而不是系统默认浏览器打开网页 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			/* 页面开始加载时调用 */
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// While a page loads, the progress bar and loading layout replace the content
				// layout; onPageFinished swaps them back.
				NetProgressBarShowerProxy.getInstance().getShower()
						.showProgressBar(true);

				info_bs_layout.setVisibility(View.GONE);
				info_loading_layout.setVisibility(View.VISIBLE);
			}

			/* 页面加载完成时调用 */
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				NetProgressBarShowerProxy.getInstance().getShower()
						.showProgressBar(false);

				info_loading_layout.setVisibility(View.GONE);
				info_bs_layout.setVisibility(View.VISIBLE);
			}
		});
		infoWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		infoWebView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
			}
		});
		// With JavaScript on, page scripts can call jsGetStockCode.getStockCode() to read the
		// user's saved codes.
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.setHorizontalScrollBarEnabled(false);
		infoWebView.setVerticalScrollBarEnabled(true);
		infoWebView.addJavascriptInterface(new JsgetStockCode(),
				"jsGetStockCode");

		info_cs_layout = (LinearLayout) CA.getView(R.id.info_cs_layout);
		info_left_list = (ListView) CA.getView(R.id.info_left_list);
		// The left list starts hidden and empty; onBind may later give it an adapter built from
		// cached titles.
		info_left_list.setVisibility(View.GONE);
		info_left_list.setAdapter(null);
		info_left_list.setOnItemClickListener(itemLis);
		right_title_layout = (LinearLayout) CA.getView(R.id.right_title_layout);
		right_title_tv = (TextView) CA.getView(R.id.right_title_tv);
		right_back_tv = (TextView) CA.getView(R.id.right_back_tv);
		// Resetting dwOffset first makes the parent list reload from its first row.
		right_back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 返回
				dwOffset = 0;
				requestBack();
			}
		});

		info_right_list = (PullToRefreshListView) CA
				.getView(R.id.info_right_list);
		// BOTH allows pull-down (reload) and pull-up (next page); onSuccess narrows this to
		// pull-down once a short page arrives.
		info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
		info_right_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// Reloads the top stack entry from offset 0. resetRightData makes the next
					// successful page replace the right_* arrays rather than extend them. With
					// only one entry on the stack (pos 0), the back button is hidden.
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 下拉
						int pos = 0;
						dwOffset = 0;
						// 清空右表数据存储
						resetRightData();
						ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
						pos = NEWS_KEY.size() - 1;
						if (pos <= 0) {
							showOrHideBack(false);
						}

						ArrayList<String> s;
						s = bundle.getStringArrayList(NEWS_TYPE_FLAG);
						String k = NEWS_KEY.get(pos);
						// Types are stored as decimal strings, so Byte.valueOf turns them back
						// into the byte that picks text (0) or list.
						if (Byte.valueOf(s.get(pos)) == (byte) 0) {
							info_right_list.setVisibility(View.GONE);
							info_sv.setVisibility(View.VISIBLE);
							info_content_tv.setText("");
							XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid,
									rightNetListener,
									EMsgQueueType.background,
									EMsgLevel.normal, "new_right_hqwb", 0,
									SGBXinGuZXViewHandle.this, null);
						} else {
							XXServices.xx_hqlb(k, dwOffset, dwCount,
									SysConfig.cpid, khh, rightNetListener,
									EMsgQueueType.background,
									EMsgLevel.normal, "news_right_hqlb", 0,
									SGBXinGuZXViewHandle.this, null);
						}
					}

					// Keeps dwOffset and the stored rows, so a list entry asks for the next
					// dwCount rows after those already received. For example, after a first page
					// of 25 rows it requests offset 25.
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 上拉
						int pos = 0;
						ArrayList<String> s;
						ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
						pos = NEWS_KEY.size() - 1;
						if (pos <= 0) {
							showOrHideBack(false);
						}
							s = bundle.getStringArrayList(NEWS_TYPE_FLAG);
							String k = NEWS_KEY.get(pos);
							if (Byte.valueOf(s.get(pos)) == (byte) 0) {
								info_right_list.setVisibility(View.GONE);
								info_sv.setVisibility(View.VISIBLE);
								info_content_tv.setText("");
								XXServices.xx_hqwb(k, 0, 10000,
										SysConfig.cpid, rightNetListener,
										EMsgQueueType.background,
										EMsgLevel.normal, "new_right_hqwb",
										0, SGBXinGuZXViewHandle.this, null);
							} else {
								XXServices.xx_hqlb(k, dwOffset, dwCount,
										SysConfig.cpid, khh, rightNetListener,
										EMsgQueueType.background,
										EMsgLevel.normal, "news_right_hqlb",
										0, SGBXinGuZXViewHandle.this, null);
							}
					}
				});
		// right_lv is the inner ListView; itemLis compares ids with it to recognise right-hand
		// clicks.
		right_lv = info_right_list.getRefreshableView();
		rightAdapter = new InfoRightAdapter(CA.getActivity(), new String[] {});
		right_lv.setAdapter(rightAdapter);
		right_lv.setOnItemClickListener(itemLis);

		info_sv = (ScrollView) CA.getView(R.id.info_sv);
		info_content_tv = (TextView) CA.getView(R.id.info_content_tv);

		// Only the loading layout is visible until a reply or cached data switches the view.
		info_loading_layout.setVisibility(View.VISIBLE);
		info_bs_layout.setVisibility(View.GONE);
		info_cs_layout.setVisibility(View.GONE);
	}

	/**
	 * Dropping the stored rows makes the next addRightData start a fresh list; right_expands is
	 * not cleared here but is overwritten by each reply.
	 */
	private void resetRightData() {
		right_titles = null;
		right_keys = null;
		right_types = null;
	}

	/**
	 * Appends a page to the three parallel arrays by allocating arrays of the combined length. For
	 * example, 25 stored titles plus 10 new ones give 35, with indices 25..34 taken from ts[0..9].
	 * When nothing is stored yet, the incoming arrays are adopted directly. ks, ts and tps must be
	 * non-null.
	 */
	private void addRightData(String[] ks, String[] ts, byte[] tps) {
		if (right_titles != null) {// 之前有数据
			String[] temp = new String[right_titles.length + ts.length];
			for (int i = 0; i < right_titles.length; i++) {
				temp[i] = right_titles[i];
			}
			for (int i = right_titles.length; i < temp.length; i++) {
				temp[i] = ts[i - right_titles.length];
			}
			right_titles = temp;
		} else {
			right_titles = ts;
		}

		if (right_keys != null) {// 之前有数据
			String[] temp = new String[right_keys.length + ks.length];
			for (int i = 0; i < right_keys.length; i++) {
				temp[i] = right_keys[i];
			}
			for (int i = right_keys.length; i < temp.length; i++) {
				temp[i] = ks[i - right_keys.length];
			}
			right_keys = temp;
		} else {
			right_keys = ks;
		}

		if (right_types != null) {// 之前有数据
			byte[] temp = new byte[right_types.length + tps.length];
			for (int i = 0; i < right_types.length; i++) {
				temp[i] = right_types[i];
			}
			for (int i = right_types.length; i < temp.length; i++) {
				temp[i] = tps[i - right_types.length];
			}
			right_types = temp;
		} else {
			right_types = tps;
		}
	}

	/**
	 * 发送咨讯模块右侧内容请求
	 * 
	 * @param key
	 * @param title
	 */
	private void requestRight(String key, String title, byte type,
			boolean isNeedRequestList) {
		ArrayList<String> mArr;
		// Pushes key, title and type (as its decimal string) onto the stack, creating all three
		// lists when the key list is absent or empty.
		NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		if (NEWS_KEY != null && NEWS_KEY.size() != 0) {
			int i = NEWS_KEY.size() - 1 + 1;
			mArr = bundle.getStringArrayList(NEWS_KEY_FLAG);
			mArr.add(key);
			bundle.putStringArrayList(NEWS_KEY_FLAG, mArr);

			mArr = bundle.getStringArrayList(NEWS_TITLE_FLAG);
			mArr.add(title);
			bundle.putStringArrayList(NEWS_TITLE_FLAG, mArr);

			mArr = bundle.getStringArrayList(NEWS_TYPE_FLAG);
			mArr.add(String.valueOf(type));
			bundle.putStringArrayList(NEWS_TYPE_FLAG, mArr);
		} else {
			int i = 0;
			mArr = new ArrayList<String>();
			mArr.add(i, key);
			bundle.putStringArrayList(NEWS_KEY_FLAG, mArr);

			mArr = new ArrayList<String>();
			mArr.add(i, title);
			bundle.putStringArrayList(NEWS_TITLE_FLAG, mArr);

			mArr = new ArrayList<String>();
			mArr.add(i, String.valueOf(type));
			bundle.putStringArrayList(NEWS_TYPE_FLAG, mArr);
		}

		// Re-reads the lists so the fields and the following steps see the entry just pushed.
		NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		NEWS_TITLE = bundle.getStringArrayList(NEWS_TITLE_FLAG);
		NEWS_TYPE = bundle.getStringArrayList(NEWS_TYPE_FLAG);
		if (NEWS_KEY == null || NEWS_TYPE == null) {
			return;
		}
		// The top of the stack is the entry pushed above, so the request below is always for it.
		int pos = NEWS_TITLE.size() - 1;
		String k = NEWS_KEY.get(pos);
		// Type 0 is a text entry: the list is hidden, the old text is cleared and xx_hqwb is
		// called with start 0 and size 10000.
		if (Byte.valueOf(NEWS_TYPE.get(pos)) == (byte) 0) {
			info_right_list.setVisibility(View.GONE);
			info_sv.setVisibility(View.VISIBLE);
			info_content_tv.setText("");
			XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid, rightNetListener,
					EMsgQueueType.background, EMsgLevel.normal,
					"new_right_hqwb", 0, SGBXinGuZXViewHandle.this, null);
		} else {
			info_right_list.setVisibility(View.VISIBLE);
			info_sv.setVisibility(View.GONE);
			// For a list entry, old rows are cleared and the refresh spinner is shown; cached rows
			// for this key are displayed while the request is in flight.
			emptyRightList();
			resetRightData();
			info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
			info_right_list.setRefreshing();

			HuanCunDao huanCunDao = HuanCunDao.getInstance();
			JSONObject jsonObject = huanCunDao.queryInfoListData(k);
			int total = jsonObject.optInt("resp_dwTotalCount");// 总笔数
			if (total > 0) {
				String[] ks = (String[]) jsonObject
						.opt("resp_sResourceKey_s");// 资源主键
				String[] ts = (String[]) jsonObject
						.opt("resp_sResourceTitle_s");// 标题组
				byte[] bs = (byte[]) jsonObject
						.opt("resp_bResourceType_s");// 资源属性
				right_expands = (String[]) jsonObject
						.opt("resp_sExpand_s");// 资源预留字段

				// Only the cached titles reach the adapter; right_keys and right_types stay empty
				// until a network page arrives.
				rightAdapter.setData(ts);
				// 切换数据源之后，重新加载数据
				rightAdapter.notifyDataSetChanged();
				String text = NEWS_TITLE.get(NEWS_TITLE.size() - 1);
				if (text != null) {
					right_title_tv.setText(text);
				}
			}
			// When isNeedRequestList is true, xx_hqlb_5 asks for up to 1000 rows from offset 0 on
			// the foreground queue at high priority. When it is false, only the cached rows are
			// shown.
			if (isNeedRequestList) {
				XXServices.xx_hqlb_5(k, 0, 1000, SysConfig.cpid,
						(short) 3, "", "", "", "", rightNetListener,
						EMsgQueueType.foreground, EMsgLevel.high,
						"new_left_hqlb", 3, SGBXinGuZXViewHandle.this, null);
			}
		}
	}

	/**
	 * 返回上一级资讯内容并重新请求
	 */
	private void requestBack() {
		// Pops the top entry and shows the one beneath it. With one entry or none (pos <= 0),
		// nothing is popped. Example: with 3 entries, index 2 is removed, the new top is index 1
		// and back stays visible; with 2 entries, the new top is index 0 and back is hidden.
		ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		int pos = NEWS_KEY.size() - 1;
		if (pos <= 0) {
			showOrHideBack(false);
		} else {
			showOrHideBack(true);
			info_right_list.setVisibility(View.GONE);
			info_sv.setVisibility(View.GONE);
			NEWS_KEY.remove(pos);
			bundle.putStringArrayList(NEWS_KEY_FLAG, NEWS_KEY);

			// The literal key equals NEWS_TITLE_FLAG, so this is the same title list that
			// requestRight pushes to.
			ArrayList<String> NEWS_TITLE = bundle.getStringArrayList("NEWS_TITLE");
			NEWS_TITLE.remove(pos);
			bundle.putStringArrayList("NEWS_TITLE", NEWS_TITLE);

			ArrayList<String> NEWS_TYPE = bundle.getStringArrayList("NEWS_TYPE");
			NEWS_TYPE.remove(pos);
			bundle.putStringArrayList("NEWS_TYPE", NEWS_TYPE);

			pos -= 1;
			if (pos <= 0) {
				showOrHideBack(false);
			}
			String k = NEWS_KEY.get(pos);
			if (Byte.valueOf(NEWS_TYPE.get(pos)) == (byte) 0) {
				info_right_list.setVisibility(View.GONE);
				info_sv.setVisibility(View.VISIBLE);
				info_content_tv.setText("");
				XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid, rightNetListener,
						EMsgQueueType.background, EMsgLevel.normal,
						"new_right_hqwb", 0, SGBXinGuZXViewHandle.this, null);
			} else {
				info_right_list.setVisibility(View.VISIBLE);
				info_sv.setVisibility(View.GONE);
				emptyRightList();
				// 清空右表数据存储
				resetRightData();
				info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
				info_right_list.setRefreshing();

				HuanCunDao huanCunDao = HuanCunDao.getInstance();
				JSONObject jsonObject = huanCunDao.queryInfoListData(k);
				int total = jsonObject.optInt("resp_dwTotalCount");// 总笔数
				if (total > 0) {
					String[] ks = (String[]) jsonObject
							.opt("resp_sResourceKey_s");// 资源主键
					String[] ts = (String[]) jsonObject
							.opt("resp_sResourceTitle_s");// 标题组
					byte[] bs = (byte[]) jsonObject
							.opt("resp_bResourceType_s");// 资源属性
					right_expands = (String[]) jsonObject
							.opt("resp_sExpand_s");// 资源预留字段

					rightAdapter.setData(ts);
					// 切换数据源之后，重新加载数据
					rightAdapter.notifyDataSetChanged();
					String text = NEWS_TITLE.get(NEWS_TITLE.size() - 1);
					if (text != null) {
						right_title_tv.setText(text);
					}
				}
				// Unlike requestRight, this reloads the parent with xx_hqlb using dwOffset and
				// dwCount, which is one page of 25 from offset 0 after the back click.
				XXServices.xx_hqlb(k, dwOffset, dwCount, SysConfig.cpid, khh,
						rightNetListener, EMsgQueueType.background,
						EMsgLevel.normal, "news_right_hqlb", 0,
						SGBXinGuZXViewHandle.this, null);
			}
		}
	}

	/**
	 * Blanks the visible rows without touching the stored right_* arrays.
	 */
	private void emptyRightList() {
		rightAdapter.setData(new String[] {});
		rightAdapter.notifyDataSetChanged();
	}

	/**
	 * Deletes the whole navigation stack; the next requestRight starts new lists.
	 */
	private void removeRightBundleKey() {
		bundle.remove(NEWS_KEY_FLAG);
		bundle.remove(NEWS_TITLE_FLAG);
		bundle.remove(NEWS_TYPE_FLAG);
		bundle.remove(NEWS_EXPAND_FLAG);
	}

	private void showOrHideBack(boolean flag) {
		if (flag) {
			right_back_tv.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the button's space in the title row.
			right_back_tv.setVisibility(View.INVISIBLE);
		}
	}

	private class RightNetListener extends BaseNetReceiveListener {
		/**
		 * First fetches the error text with the system message suppressed. Only when that text is
		 * empty or does not mention the server is onError called again with the caller's flag, so
		 * server-related errors are not shown as system messages.
		 */
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorInfo = super.onError(msg, false);
			if (TextUtils.isEmpty(errorInfo) || !errorInfo.contains("服务器")) {
				super.onError(msg, bShowSysMessage);
			}
			return errorInfo;
		}

		/**
		 * Dispatches on message type: list pages (XXHQLBMsg) extend the right list and the cache,
		 * and text replies (XXHQWBMsg) fill the content view. Any exception is printed and the
		 * reply is dropped.
		 */
		public void onSuccess(ANetMsg msg) {
			try {
				if (msg instanceof XXHQLBMsg) {
					XXHQLBMsg xxhqlbMsg = (XXHQLBMsg) msg;
					int total = xxhqlbMsg.resp_dwTotalCount;// 总笔数
					if (total > 0) {
						info_cs_layout.setVisibility(View.VISIBLE);
						right_title_layout.setVisibility(View.VISIBLE);
						info_loading_layout.setVisibility(View.GONE);

						// dwOffset counts rows received for the current list, so the next pull-up
						// starts after them.
						dwOffset += total;
						String[] ks = xxhqlbMsg.resp_sResourceKey_s;
						String[] ts = xxhqlbMsg.resp_sResourceTitle_s;
						byte[] tps = xxhqlbMsg.resp_bResourceType_s;
						right_expands = xxhqlbMsg.resp_sExpand_s;

						addRightData(ks, ts, tps);

						rightAdapter.setData(right_titles);
						rightAdapter.notifyDataSetChanged();
						info_right_list.onRefreshComplete();
						String text = NEWS_TITLE.get(NEWS_TITLE.size() - 1);
						if (text != null) {
							right_title_tv.setText(text);
						}
						// A page shorter than dwCount (25) means no more rows, so pull-up is
						// disabled. For example, 10 rows give pull-down only, while 25 rows, or
						// the up to 1000 from xx_hqlb_5, keep BOTH.
						if (total < dwCount) {
							// 下拉
							info_right_list.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
						} else {
							info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
						}

						HuanCunDao huanCunDao = HuanCunDao.getInstance();
						// dwOffset equals total only for the first page after a reset (0 + total),
						// so the cache for the current key is replaced then and extended on later
						// pages. For example, with pages of 25 then 10, dwOffset goes 25 (equal,
						// cache cleared) and then 35 (not equal, rows appended).
						if (dwOffset == total) {
							huanCunDao.deleteInfoDataByKey(NEWS_KEY.get(NEWS_TITLE.size()-1));
						}
						// Assumes ks, ts and tps each hold at least total entries.
						for(int i = 0; i < total; i++){
							huanCunDao.addInfoData(ks[i], ts[i], tps[i],NEWS_KEY.get(NEWS_TITLE.size() - 1));
						}
					} else {
						// Zero rows replace the list with a no-data message in the text view.
						info_right_list.setVisibility(View.GONE);
						info_sv.setVisibility(View.VISIBLE);
						info_content_tv.setText("没有相关数据！");
					}
				} else if (msg instanceof XXHQWBMsg) {
					XXHQWBMsg xxhqwbMsg = (XXHQWBMsg) msg;
					// 已离开该正文时的应答不显示
					ArrayList<String> keys = bundle.getStringArrayList(NEWS_KEY_FLAG);
					if (!TextUtils.equals(xxhqwbMsg.req_sResourceKey, keys.get(keys.size() - 1))) {
						return;
					}
					int total = xxhqwbMsg.resp_dwTotalCount;// 总笔数
					String txt;
					if(total <= 0){
						txt = "没有相关信息！";
					}else{
						txt = xxhqwbMsg.resp_sPartialContent;
					}
					
					// The body text is set only when the current title is non-null.
					String text = NEWS_TITLE.get(NEWS_TITLE.size() - 1);
					if (text != null) {
						right_title_tv.setText(text);
						info_content_tv.setText(txt);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles clicks for both lists, but acts only on the right list; the left list's clicks do
	 * nothing here.
	 */
	private AdapterView.OnItemClickListener itemLis = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int pos,
				long id) {
			try {
				dwOffset = 0;
				if (adapterView.getId() == right_lv.getId()) {
					// 右表
					showOrHideBack(true);
					// Position pos maps to array index pos - 1 in the right_* arrays. The clicked
					// entry is pushed and requested with isNeedRequestList true.
					requestRight(right_keys[pos - 1], right_titles[pos - 1],
							right_types[pos - 1], true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private BitmapDrawable bitmap = new BitmapDrawable();

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Clears the WebView's cache, history and form data, then drops the navigation stack so a
		// later bind starts with an empty one.
		infoWebView.clearCache(true);
		infoWebView.clearHistory();
		infoWebView.clearFormData();
		// 清空右表数据存储
		removeRightBundleKey();
	}

	final class JsgetStockCode {
		/**
		 * Returns the saved stock codes to page scripts, or "0" when there are none.
		 */
		public String getStockCode() {
			String codes = stockCodesUtil.getMyCodes();
			if (TextUtils.isEmpty(codes)) {
				codes = "0";
			}
			return codes;
		}
	}
}
