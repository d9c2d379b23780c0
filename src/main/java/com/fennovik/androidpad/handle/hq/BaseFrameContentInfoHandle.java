/*
 * Drives the information centre in one of two modes set by resources. In the "BS" mode a single
 * web view loads one site. Otherwise a column list on the left comes from an XXHQLB request, and
 * choosing a column opens it on the right. Each resource opened on the right is pushed onto stack,
 * and show chooses the text, list or web view by the resource's type. Replies are tagged with the
 * resource key, so a reply that arrives after the user has moved on is dropped. List pages are
 * requested PAGE_COUNT at a time, and a short page turns pull-up off.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.hq.adapter.InfoLeftAdapter;
import com.fennovik.androidpad.handle.hq.adapter.InfoRightAdapter;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBResourceKey;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.XXServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯中心（baseframe_content_info，MAIN_FLAG 6）。资源 info_type 为 "BS" 时在 info_web_view 中打开资讯网站
 * （bs_info_center_url）；否则左边 info_left_list 列出资讯栏目（XXHQLB，根资源 NEWS?MENU_ID=0），右边按所选资源的类型显示：
 * 类型 1 为列表（XXHQLB，info_right_list 下拉刷新、上拉取下一页），0 为正文（XXHQWB，info_content_tv），2 为网址
 * （info_content_webview；访问级别 1 要先登录交易，地址中的 [C] 换成客户号，级别 2 的 [M] 换成登录手机号）。
 * 右边逐层打开的资源记在一个栈里，right_back_tv 返回上一层。
 */
public class BaseFrameContentInfoHandle extends ADefaultViewHandle {

	/** 右边每页条数 */
	private static final int PAGE_COUNT = 25;

	protected LinearLayout info_bs_layout;
	protected LinearLayout info_loading_layout;
	protected WebView infoWebView;
	protected LinearLayout info_cs_layout;
	protected ListView info_left_list;
	protected TextView right_title_tv;
	protected TextView right_back_tv;
	protected PullToRefreshListView info_right_list;
	protected ListView right_lv;
	protected ScrollView info_sv;
	protected TextView info_content_tv;
	protected WebView info_content_webview;

	private InfoLeftAdapter leftAdapter;
	private InfoRightAdapter rightAdapter;

	private Item[] leftItems = new Item[0];
	/**
	 * Accumulates every page loaded for the current list; its size is the offset of the next
	 * pull-up request.
	 */
	private final List<Item> rightItems = new ArrayList<Item>();
	/** 右边逐层打开的资源 */
	private final List<Item> stack = new ArrayList<Item>();

	private final LeftNetListener leftNetListener = new LeftNetListener();
	private final RightNetListener rightNetListener = new RightNetListener();

	/** 资讯资源 */
	protected static class Item {
		String key, title, level, notice;
		/**
		 * Resource type: 0 is text, 2 is a web address, and any other value is shown as a list.
		 */
		byte type;
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		init();
		// Each bind starts with an empty path and list, even though the view objects may be
		// reused.
		stack.clear();
		rightItems.clear();
		if (TextUtils.equals(Res.getString("info_type"), "BS")) {
			String url = Res.getString("bs_info_center_url");
			if (TextUtils.isEmpty(url)) {
				Toast.makeText(CA.getActivity(), "暂无资讯信息！", Toast.LENGTH_LONG).show();
			} else {
				infoWebView.loadUrl(dealUrl(url));
			}
			// The "BS" mode returns before requestLeft, so the left column list is never requested
			// in that mode.
			return;
		}
		requestLeft();
	}

	/** 左边栏目的根资源 */
	protected String getRootKey() {
		return XXHQLBResourceKey.hqlb_news("0", "0");
	}

	private void requestLeft() {
		int version = Res.getDimen("info_center_cmdversion");
		// From command version 5 the extended request with more arguments is used; both forms ask
		// for up to 1000 columns from offset 0.
		if (version >= 5) {
			XXServices.xx_hqlb_5(getRootKey(), 0, 1000, SysConfig.cpid, (short) 1000, "", "", "", "", leftNetListener,
					EMsgQueueType.foreground, EMsgLevel.high, "info_left_hqlb", version, this, null);
		} else {
			XXServices.xx_hqlb(getRootKey(), 0, 1000, SysConfig.cpid, -1L, leftNetListener, EMsgQueueType.foreground,
					EMsgLevel.high, "info_left_hqlb", version, this, null);
		}
	}

	protected void init() {
		info_bs_layout = (LinearLayout) CA.getView(R.id.info_bs_layout);
		info_loading_layout = (LinearLayout) CA.getView(R.id.info_loading_layout);
		infoWebView = (WebView) CA.getView(R.id.info_web_view);
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.setWebChromeClient(new WebChromeClient());
		infoWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(true);
				info_bs_layout.setVisibility(View.GONE);
				info_loading_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(false);
				info_loading_layout.setVisibility(View.GONE);
				info_bs_layout.setVisibility(View.VISIBLE);
			}
		});

		info_cs_layout = (LinearLayout) CA.getView(R.id.info_cs_layout);
		info_left_list = (ListView) CA.getView(R.id.info_left_list);
		// Clears any old adapter; a new one is built only when the column reply arrives.
		info_left_list.setAdapter(null);
		info_left_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards against clicks outside leftItems, for example before the first reply.
				if (position < 0 || position >= leftItems.length) {
					return;
				}
				leftAdapter.selectedPos = position;
				leftAdapter.notifyDataSetChanged();
				// Picking a column starts a new path, so earlier levels are dropped and back stays
				// hidden.
				stack.clear();
				open(leftItems[position]);
			}
		});

		right_title_tv = (TextView) CA.getView(R.id.right_title_tv);
		right_back_tv = (TextView) CA.getView(R.id.right_back_tv);
		right_back_tv.setVisibility(View.INVISIBLE);
		right_back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		info_right_list = (PullToRefreshListView) CA.getView(R.id.info_right_list);
		info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
		info_right_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down reloads the current list from offset 0; pull-up asks for the next page
				// after the rows already loaded.
				requestList(current(), 0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestList(current(), rightItems.size());
			}
		});
		right_lv = info_right_list.getRefreshableView();
		rightAdapter = new InfoRightAdapter(CA.getActivity(), new String[0]);
		right_lv.setAdapter(rightAdapter);
		right_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表的第 0 行是下拉刷新的头
				int i = position - right_lv.getHeaderViewsCount();
				if (i >= 0 && i < rightItems.size()) {
					rightAdapter.selectedPos = i;
					open(rightItems.get(i));
				}
			}
		});

		info_sv = (ScrollView) CA.getView(R.id.info_sv);
		info_content_tv = (TextView) CA.getView(R.id.info_content_tv);
		info_content_webview = (WebView) CA.getView(R.id.info_content_webview);
		info_content_webview.getSettings().setJavaScriptEnabled(true);
		info_content_webview.setWebChromeClient(new WebChromeClient());
		// Links clicked in the content view load in the same view; infoWebView instead returns
		// false and lets the WebView handle them itself.
		info_content_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Starts on the loading layout; the column reply or the web page's finish event replaces
		// it.
		info_loading_layout.setVisibility(View.VISIBLE);
		info_bs_layout.setVisibility(View.GONE);
		info_cs_layout.setVisibility(View.GONE);
	}

	private Item current() {
		// Returns null while nothing is open.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** 在右边打开一项资源，记入栈 */
	protected void open(Item item) {
		stack.add(item);
		show(item);
	}

	/** 返回上一层 */
	private void back() {
		// The bottom entry is never popped, so back always leaves the column's first level
		// showing.
		if (stack.size() > 1) {
			stack.remove(stack.size() - 1);
			show(current());
		}
	}

	private void show(Item item) {
		// Back is offered only when a deeper level is open.
		right_back_tv.setVisibility(stack.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		right_title_tv.setText(item.title == null ? "" : item.title.trim());
		if (item.type == 2) {
			showUrl(item);
		} else if (item.type == 0) {
			info_right_list.setVisibility(View.GONE);
			info_sv.setVisibility(View.VISIBLE);
			info_content_webview.setVisibility(View.GONE);
			info_content_tv.setVisibility(View.VISIBLE);
			info_content_tv.setText("");
			// The tag carries the key so RightNetListener can drop text replies for a resource
			// that is no longer on top.
			XXServices.xx_hqwb(item.key, 0, 10000, SysConfig.cpid, rightNetListener, EMsgQueueType.foreground,
					EMsgLevel.normal, "info_right_hqwb:" + item.key, 0, this, null);
		} else {
			info_right_list.setVisibility(View.VISIBLE);
			info_sv.setVisibility(View.GONE);
			rightItems.clear();
			rightAdapter.selectedPos = -1;
			// The old rows are cleared before the request, so the previous list does not stay
			// visible while the new one loads.
			rightAdapter.setData(new String[0]);
			rightAdapter.notifyDataSetChanged();
			info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
			requestList(item, 0);
		}
	}

	private void requestList(Item item, int offset) {
		// Also ends the refresh animation when a pull happens while no list resource is on top.
		if (item == null || item.type == 0 || item.type == 2) {
			info_right_list.onRefreshComplete();
			return;
		}
		// An offset of 0 restarts the list, so a pull-down replaces the rows instead of appending
		// to them.
		if (offset == 0) {
			rightItems.clear();
		}
		XXServices.xx_hqlb(item.key, offset, PAGE_COUNT, SysConfig.cpid, -1L, rightNetListener,
				EMsgQueueType.foreground, EMsgLevel.normal, "info_right_hqlb:" + item.key, 0, this, null);
	}

	/** 打开网址资源：按访问级别替换 [C]、[M]，级别 1 未登录交易时先登录 */
	private void showUrl(final Item item) {
		info_right_list.setVisibility(View.GONE);
		info_sv.setVisibility(View.VISIBLE);
		info_content_tv.setVisibility(View.GONE);
		info_content_webview.setVisibility(View.VISIBLE);
		// A missing level counts as "0", which loads the address unchanged.
		String level = item.level == null ? "0" : item.level;
		if (TextUtils.equals("1", level)) {
			if (TradeAccounts.isLogined) {
				// [C] in the address is replaced by TradeAccounts.khh only when the user is
				// already logged in to trading.
				info_content_webview.loadUrl(dealUrl(item.key.replace("[C]", TradeAccounts.khh)));
			} else {
				if (!TextUtils.isEmpty(item.notice)) {
					Sys.showMessage(item.notice);
				}
				// Without a login the page is not loaded now; the listener loads it with the
				// client number after a successful login.
				TradeLoginDialogUtils.showTradeLoginPopupWindowByInfo(bundle,
						new BaseFrameContentWJDCHandle.OnLoginSuccessListener() {
							@Override
							public void onLoginSuccess() {
								info_content_webview.loadUrl(dealUrl(item.key.replace("[C]", TradeAccounts.khh)));
							}
						});
			}
		} else if (TextUtils.equals("2", level)) {
			String phone = (String) Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2, "");
			// [M] is replaced by the stored login name, or removed when none is stored.
			info_content_webview.loadUrl(dealUrl(item.key.replace("[M]", phone == null ? "" : phone)));
		} else {
			info_content_webview.loadUrl(dealUrl(item.key));
		}
	}

	private static String dealUrl(String url) {
		if (!TextUtils.isEmpty(url) && !url.contains("://")) {
			return "http://" + url;
		}
		return url;
	}

	/** 应答中的资源 */
	private static Item[] items(XXHQLBMsg msg) {
		// The key array sets the row count; when another array is missing or shorter, the row gets
		// a default: empty title, type 1 (list), level "0", empty notice.
		int n = msg.resp_sResourceKey_s == null ? 0 : msg.resp_sResourceKey_s.length;
		Item[] items = new Item[n];
		for (int i = 0; i < n; i++) {
			Item it = new Item();
			it.key = msg.resp_sResourceKey_s[i];
			it.title = msg.resp_sResourceTitle_s != null && i < msg.resp_sResourceTitle_s.length
					? msg.resp_sResourceTitle_s[i] : "";
			it.type = msg.resp_bResourceType_s != null && i < msg.resp_bResourceType_s.length
					? msg.resp_bResourceType_s[i] : 1;
			it.level = msg.sAcessLevel != null && i < msg.sAcessLevel.length ? msg.sAcessLevel[i] : "0";
			it.notice = msg.sNoticeInfo != null && i < msg.sNoticeInfo.length ? msg.sNoticeInfo[i] : "";
			items[i] = it;
		}
		return items;
	}

	private static String[] titles(List<Item> list) {
		String[] t = new String[list.size()];
		for (int i = 0; i < t.length; i++) {
			t[i] = list.get(i).title;
		}
		return t;
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Also stops any load in the "BS" mode web view; the content web view is not stopped here.
		if (infoWebView != null) {
			infoWebView.stopLoading();
		}
	}

	private class LeftNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (!(msg instanceof XXHQLBMsg)) {
				return;
			}
			leftItems = items((XXHQLBMsg) msg);
			// With no columns the loading layout is hidden but the column layout stays hidden, so
			// only the message appears.
			if (leftItems.length == 0) {
				info_loading_layout.setVisibility(View.GONE);
				Sys.showMessage("没有相关数据!");
				return;
			}
			info_loading_layout.setVisibility(View.GONE);
			info_cs_layout.setVisibility(View.VISIBLE);
			List<Item> list = new ArrayList<Item>();
			for (Item it : leftItems) {
				list.add(it);
			}
			leftAdapter = new InfoLeftAdapter(CA.getActivity(), titles(list));
			// The first row is highlighted to match the first column, which is opened just below.
			leftAdapter.selectedPos = 0;
			info_left_list.setAdapter(leftAdapter);
			stack.clear();
			open(leftItems[0]);
		}
	}

	private class RightNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			Item cur = current();
			if (msg instanceof XXHQLBMsg) {
				// The refresh animation is ended before the tag check, so it stops even for a
				// reply that is dropped.
				info_right_list.onRefreshComplete();
				// 已离开该列表时的应答不显示
				if (cur == null || !TextUtils.equals(msg.getMsgFlag(), "info_right_hqlb:" + cur.key)) {
					return;
				}
				Item[] page = items((XXHQLBMsg) msg);
				for (Item it : page) {
					rightItems.add(it);
				}
				// An empty result on the first page shows a message in the text area; an empty
				// later page keeps the rows already shown.
				if (rightItems.isEmpty()) {
					info_right_list.setVisibility(View.GONE);
					info_sv.setVisibility(View.VISIBLE);
					info_content_webview.setVisibility(View.GONE);
					info_content_tv.setVisibility(View.VISIBLE);
					info_content_tv.setText("没有相关数据！");
					return;
				}
				rightAdapter.setData(titles(rightItems));
				rightAdapter.notifyDataSetChanged();
				// For example pages of 25 and then 10 rows: after the second page only pull-down
				// stays on.
				info_right_list.setMode(page.length < PAGE_COUNT ? PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH
						: PullToRefreshBase.Mode.BOTH);
			} else if (msg instanceof XXHQWBMsg) {
				// 已离开该正文时的应答不显示
				if (cur == null || cur.type != 0 || !TextUtils.equals(msg.getMsgFlag(), "info_right_hqwb:" + cur.key)) {
					return;
				}
				XXHQWBMsg wb = (XXHQWBMsg) msg;
				// A total count of 0 or less shows a fixed message instead of the content.
				info_content_tv.setText(wb.resp_dwTotalCount <= 0 ? "没有相关信息！" : wb.resp_sPartialContent);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			info_right_list.onRefreshComplete();
			return super.onError(msg, bShowSysMessage);
		}
	}
}
