/*
 * Shows a stock's F10 profile in the right-hand quote pane, either as a list of sections with text
 * content or, for market 33, as a web page. onBind and reBind read the stock from the bundle,
 * switch between the two layouts and then call request. request either asks the server directly or
 * first fills the list from the HuanCunDao cache and then refreshes it. All server replies arrive
 * in one NetListener, which switches on the message class to fill the list, fetch the first
 * section, show text and write the cache, while touch listeners feed a GestureDetector that
 * reports horizontal flings.
 */
package com.fennovik.androidpad.handle.hq;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.handle.hq.adapter.F10Adapter;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.dbutil.HuanCunDao;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.NetProgressBarShowerProxy;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;
import com.fennovik.commons.mobileprotocol.xx.XXHQCD2Msg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBResourceKey;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.XXServices;

import org.json.JSONObject;

public class HQRightContentF10Handle extends ADefaultViewHandle {
	private Handler handler = new Handler();
	private String stockCode = "";
	private String stockName = "";
	/**
	 * init sets these only when the bs_info_url resource exists, and reBind sets only the market,
	 * so without that resource init's layout test sees market 0.
	 */
	private short stockMarket = 0;
	private short stockType = 0;
	private TextView f10_content_tv;

	public void onBind(IContext ctx, Bundle params, ViewInfo vi) {
		super.onBind(ctx, params, vi);
		isHuanCunF10 = Res.getDimen("info_is_huancun");
		infoType = Res.getString("info_type");
		// "f" marks that no section has been chosen yet; request sends it as the first key, and
		// NetListener swaps it for the first real key once a list arrives.
		resourceKey = "f";
		sMemo = null;
		keys = null;
		titles = null;
		// Must exist before init attaches touchLis, because touchLis only forwards events when the
		// detector is non-null.
		gestureDetector = new GestureDetector(CA.getActivity(),
				mGestureListener);
		final short sMarketCategory = CommonUtil.toShort(params
				.get("STOCK_MARKET"));
		final short sCategory = CommonUtil
				.toShort(params.get("STOCK_TYPE"));

		init();
		// 指数及其他市场无F10信息
		if (ProtocolUtils.isStockIndex(sCategory) || (ProtocolUtils.getMarketType(sMarketCategory)!=5 && ProtocolUtils.getMarketType(sMarketCategory)!=0)) {
			f10_content_tv.setText("当前股票：" + stockName + "(" + stockCode
					+ ")没有F10信息!");
		} else if (sMarketCategory != 33) {
			request();
		}
	}

	/**
	 * Binds the views and wires the WebView, builds the info URL and shows either the web layout
	 * (market 33) or the list-and-text layout.
	 */
	private void init() {
		f10_bs_layout = (LinearLayout) CA
				.getView(R.id.f10_bs_layout);

		f10WebView = (WebView) CA.getView(R.id.f10_web_view);
		f10WebView.setOnTouchListener(touchLis);

		f10_loading_layout = (LinearLayout) CA.getView(R.id.f10_loading_layout);
		f10_loading_layout.setOnTouchListener(touchLis);

		// Returning false keeps links inside this WebView; page start hides it behind the loading
		// layout and shows the progress bar, and page finish reverses both.
		f10WebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {

				super.onPageStarted(view, url, favicon);

		   	    NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(true);

				f10WebView.setVisibility(View.GONE);
				f10_loading_layout.setVisibility(View.VISIBLE);

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

		   	    NetProgressBarShowerProxy.getInstance().getShower().showProgressBar(false);

				f10_loading_layout.setVisibility(View.GONE);
				f10WebView.setVisibility(View.VISIBLE);

			}
		});

		f10WebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});

		f10WebView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
			}
		});

		f10WebView.getSettings().setJavaScriptEnabled(true);
		f10WebView.setVerticalScrollBarEnabled(true);

		stockCode = bundle.getString("STOCK_CODE");
		stockName = bundle.getString("STOCK_NAME");

		// 不同行情端咨讯 URL
		info_url = Res.getString("bs_info_url");
		// The URL is assembled only when the resource exists, as base + query + stock code +
		// paging, e.g. "...gpad_single_index?cp_id=0&stock_code=600000&page_index=1&page_size=20".
		if (info_url != null) {
			info_url += "gpad_single_index?cp_id=0&stock_code=";
			info_url += stockCode;
			info_url += "&page_index=1&page_size=20";

			stockMarket = CommonUtil
					.toShort(bundle.get("STOCK_MARKET"));
			stockType = CommonUtil.toShort(bundle
					.get("STOCK_TYPE"));

			// 是否为指数行情 或者非沪深市场
			if (ProtocolUtils.isStockIndex(stockType)
					|| ProtocolUtils.getMarketType(stockMarket) != 0) {
				info_url += "&iszs=1";
			}
		} else {
			Toast.makeText(CA.getActivity(), "暂无资讯信息！", Toast.LENGTH_LONG)
					.show();
		}

		f10_cs_layout = (LinearLayout) CA.getView(R.id.f10_cs_layout);

		// list
		f10_list = (ListView) CA.getView(R.id.f10_list);
		f10_list.setOnItemClickListener(itemLis);
		f10_list.setAdapter(null);

		// 内容
		ScrollView f10_sv = (ScrollView) CA.getView(R.id.f10_sv);
		f10_sv.setOnTouchListener(touchLis);
		f10_content_tv = (TextView) CA.getView(R.id.f10_content_tv);

		if (stockMarket == 33) {
			f10_bs_layout.setVisibility(View.VISIBLE);
			f10_cs_layout.setVisibility(View.GONE);
		} else {
			f10_cs_layout.setVisibility(View.VISIBLE);
			f10_bs_layout.setVisibility(View.GONE);
		}
	}

	private LinearLayout f10_bs_layout;
	private WebView f10WebView;
	private LinearLayout f10_loading_layout;

	private LinearLayout f10_cs_layout;
	private ListView f10_list;

	/** 资讯信息 URL */
	private String info_url = "";

	/** 是否使用本地缓存F10 0 否 */
	private int isHuanCunF10 = 0;

	/** 资讯类型 */
	private static String infoType = "BS";

	/** 当前资源KEY */
	private String resourceKey = "";

	/** F10资源KEY */
	private String[] keys = null;

	/** F10资源名 */
	private String[] titles = null;

	/** 消息监听 */
	private NetListener mNetListener = new NetListener();

	/**
	 * Handles every reply sent with mNetListener; the branch is chosen by the message class, and
	 * any exception, such as a short array, is caught and printed so one bad reply does not stop
	 * later ones.
	 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				if (msg instanceof XXHQCD2Msg) {
					XXHQCD2Msg xxhqlbMsg = (XXHQCD2Msg) msg;

					sMemo = xxhqlbMsg.resp_sMemo;

					// F10 内容信息
					int lbCount = xxhqlbMsg.resp_wCount;
					// A positive count means a section list came back; otherwise the memo text, or
					// a fixed notice, is shown.
					if (lbCount > 0) {
						// 不同资源名称索引
						keys = xxhqlbMsg.resp_sResourceKey_s;
						titles = xxhqlbMsg.resp_sResourceTitle_s;

						// adapter
						f10Adapter = new F10Adapter(CA.getActivity(), titles);
						f10Adapter.selectedPos = 0;
						f10_list.setAdapter(f10Adapter);

						// 默认选择第一条 f10 记录
						if ("f" == resourceKey && keys != null) {
							resourceKey = keys[0];
							XXServices.xx_hqcd2(
									resourceKey,
									"1",
									stockCode,
									SysConfig.cpid,
									mNetListener,
									EMsgLevel.normal,
									"f10_xx_hqcd2", 1, null, null);
						}
					} else if (!TextUtils.isEmpty(sMemo)) {
						f10_content_tv.setText(sMemo);
					} else {
						f10_content_tv.setText("没有相关信息!");
					}
				} else if (msg instanceof XXHQLBMsg) {
					XXHQLBMsg xxhqlbMsg = (XXHQLBMsg) msg;

					// Cache-mode list reply; tps holds each section's type and is used again on
					// item clicks.
					int newsCount = xxhqlbMsg.resp_dwTotalCount;
					if (newsCount > 0) {
						keys = xxhqlbMsg.resp_sResourceKey_s;
						titles = xxhqlbMsg.resp_sResourceTitle_s;
						tps = xxhqlbMsg.resp_bResourceType_s;

						f10Adapter = new F10Adapter(CA.getActivity(), titles);
						f10Adapter.selectedPos = 0;
						f10_list.setAdapter(f10Adapter);

						// A first section of type 0 has its text fetched by hqwb, tagged with its
						// key so the XXHQWBMsg branch can match it to the selection.
						if (tps != null && tps[0] == 0) {
							XXServices.xx_hqwb(
									keys[0],
									0,
									10000,
									SysConfig.cpid,
									mNetListener,
									EMsgQueueType.background,
									EMsgLevel.normal,
									"new_right_hqwb:" + keys[0], 0, null, null);
						}

						// F10 记录保存本地
						HuanCunDao dao = HuanCunDao.getInstance();
						// The stock's old rows are deleted first so the cache holds only this
						// list; the loop reads keys, titles and tps up to newsCount.
						dao.deleteF10DataByCode(stockCode);
						for (int i = 0; i < newsCount; i++) {
							dao.addF10Data(stockCode, keys[i], titles[i],
									tps[i]);
						}
					}
				} else if (msg instanceof XXHQWBMsg) {
					// 已离开该条目时的应答不显示
					if (!TextUtils.equals(msg.getMsgFlag(), "new_right_hqwb:" + keys[f10Adapter.selectedPos])) {
						// Drops replies for a section no longer selected: after tapping B while
						// A's text is loading, A's flag "new_right_hqwb:A" differs from
						// "new_right_hqwb:B".
						return;
					}
					XXHQWBMsg xxhqwbMsg = (XXHQWBMsg) msg;

					int wbCount = xxhqwbMsg.resp_dwTotalCount;
					sMemo = "";

					if (wbCount <= 0) {
						sMemo = "没有相关信息！";
					} else {
						sMemo = xxhqwbMsg.resp_sPartialContent;
					}

					f10_content_tv.setText(sMemo);

					// 记录内容
					HuanCunDao dao = HuanCunDao.getInstance();
					// The full content is stored under the selected key, so the cache path can
					// show it later without a request.
					dao.updateF10Content(stockCode, keys[f10Adapter.selectedPos],
							wbCount, xxhqwbMsg.resp_sPartialContent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private F10Adapter f10Adapter;
	byte[] tps = null;

	/** 请求 */
	private void request() {
		// 0 means no cache: hqcd2 is sent with the current key, which is "f" after onBind or
		// reBind and so starts the list-then-first-section chain.
		if (isHuanCunF10 == 0) {
			XXServices.xx_hqcd2(resourceKey, "1",
					stockCode, SysConfig.cpid, mNetListener,
					EMsgLevel.normal, "f10_xx_hqcd2", 1, this, null);
		} else {
			HuanCunDao dao = HuanCunDao.getInstance();
			JSONObject json = dao.queryF10Data(stockCode);
			// Cached sections are shown at once, with the first cached content as the initial
			// text.
			if (json.optInt("resp_dwTotalCount") > 0) {
				keys = (String[]) json.opt("resp_sResourceKey_s");
				titles = (String[]) json.opt("resp_sResourceTitle_s");
				// adapter
				f10Adapter = new F10Adapter(CA.getActivity(), titles);
				f10Adapter.selectedPos = 0;
				f10_list.setAdapter(f10Adapter);
				// 历史F10 内容
				String[] pc = (String[]) json.opt("resp_sPartialContent");
				if (pc != null) {
					sMemo = pc[0];
					if (!TextUtils.isEmpty(sMemo)) {
						f10_content_tv.setText(sMemo);
					} else {
						f10_content_tv.setText("没有相关信息!");
					}
				}

				// 重新请求
			}
			// The list is always re-requested, even after a cache hit; its reply goes through the
			// XXHQLBMsg branch, which rewrites the cache.
			String temp = XXHQLBResourceKey.hqlb_f10(stockCode, "0");
			XXServices.xx_hqlb(temp, 0, 1000, SysConfig.cpid, -1L,
					mNetListener, EMsgQueueType.foreground,
					EMsgLevel.normal,"new_left_hqlb", 0, this, null);
		}
	}

	// ---------------事件---------------//
	public View.OnTouchListener touchLis = new View.OnTouchListener() {
		// Sets flag before the detector sees the event, so onDown answers per view.
		public boolean onTouch(View v, MotionEvent event) {
			boolean result = false;
			switch (v.getId()) {
			// The web view and scroll view get false, so touchLis returns false on their down
			// events and they keep their own scrolling; other views get true and the listener
			// consumes the stream.
			case R.id.f10_web_view:
			case R.id.f10_sv:
				flag = false;
				break;
			default:
				flag = true;
				break;
			}
			if (gestureDetector != null) {
				result = gestureDetector.onTouchEvent(event);
			}
			return result;
		}
	};
	boolean flag = false;

	private GestureDetector gestureDetector;

	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		// Its return value becomes the detector's result for a down event, and so the return value
		// of touchLis.
		public boolean onDown(MotionEvent e) {
			return flag;
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// Only a mainly horizontal fling faster than 1000 counts: velocityX -1500 with
			// velocityY 300 reports LEFT, while velocityX 800 is ignored.
			if (Math.abs(velocityX) > Math.abs(velocityY)
					&& Math.abs(velocityX) > 1000) {
				if (onViewChangeListener != null) {
					if (velocityX < 0) {
						onViewChangeListener.onViewChange(Const.ViewType.F10,
								Const.FangXiangType.LEFT);
					} else {
						onViewChangeListener.onViewChange(Const.ViewType.F10,
								Const.FangXiangType.RIGHT);
					}
				}
			}

			// Always false, so the fling never counts as consumed here.
			return false;
		}
	};

	private BaseFrameContentHQRightHandle.OnViewChangeListener onViewChangeListener;

	/**
	 * the right view change listener
	 * 
	 * @param onViewChangeListener
	 */
	public void setOnViewChangeListener(BaseFrameContentHQRightHandle.OnViewChangeListener onViewChangeListener) {
		this.onViewChangeListener = onViewChangeListener;
	}

	public void stopTimers() {
		super.stopTimers();
	}

	/** F10 内容 */
	private String sMemo;

	// 取消选中时的背景
	private BitmapDrawable bitmap = new BitmapDrawable();
	/**
	 * Highlights the tapped row, records its position in selectedPos and loads that section's
	 * content.
	 */
	private android.widget.AdapterView.OnItemClickListener itemLis = new android.widget.AdapterView.OnItemClickListener() {
		public void onItemClick(android.widget.AdapterView<?> l, View v,
				int position, long id) {
			// 背景色
			if (f10_list.getTag() != null) {
				((View) f10_list.getTag()).setBackgroundDrawable(bitmap);
			}

			// The previously highlighted row, kept in the list's tag, has just been cleared to the
			// empty drawable.
			v.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);

			f10_list.setTag(v);

			String key = keys[position];

			// 选择位置
			f10Adapter.selectedPos = position;

			// Without cache, hqcd2 fetches the section directly.
			if (isHuanCunF10 == 0) {
				XXServices.xx_hqcd2(key, "1",
						stockCode, SysConfig.cpid, mNetListener,
						EMsgLevel.normal, "f10_xx_hqcd2", 1, null, null);
			} else {
				HuanCunDao dao = HuanCunDao.getInstance();
				JSONObject json = dao.queryF10Data(stockCode);
				if (json.optInt("resp_dwTotalCount") > 0) {
					String[] pc = (String[]) json.opt("resp_sPartialContent");
					if (pc != null) {
						// In cache mode the stored content for this position is shown first, and a
						// fresh request follows.
						sMemo = pc[position];
						if (!TextUtils.isEmpty(sMemo)) {
							f10_content_tv.setText(sMemo);
						}
					}
				}

				// 重新请求
				if (tps != null && tps[position] == 1) {
					// Sections of type 1 are asked for as a list with hqlb_5.
					XXServices.xx_hqlb_5(key, 0,
							1000, SysConfig.cpid, (short) 1000, "",
							"", "", "", mNetListener,
							EMsgQueueType.foreground, EMsgLevel.high,
							"new_left_hqlb", 3, null, null);
				} else {
					// The flag uses the same key whose position was just stored in selectedPos, so
					// the XXHQWBMsg branch accepts this reply.
					XXServices.xx_hqwb(key,
							0, 10000, SysConfig.cpid,
							mNetListener, EMsgQueueType.background,
							EMsgLevel.normal, "new_right_hqwb:" + key, 0, null, null);
				}
			}
		}
	};

	/**
	 * Re-reads the stock from the bundle and reloads without rebuilding views; init must have run
	 * first because the views it uses are bound there.
	 */
	public void reBind() {
		stockCode = bundle.getString("STOCK_CODE");
		stockName = bundle.getString("STOCK_NAME");
		// Restoring "f" lets the next list reply chain the first-section request again.
		resourceKey = "f";
		f10_content_tv.setText("");
		short sMarketCategory = CommonUtil.toShort(bundle
				.get("STOCK_MARKET"));
		short sCategory = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		stockMarket = sMarketCategory;
		// stockMarket is set just above, so both layouts follow the new stock's market.
		f10_bs_layout.setVisibility(stockMarket == 33 ? View.VISIBLE : View.GONE);
		f10_cs_layout.setVisibility(stockMarket == 33 ? View.GONE : View.VISIBLE);
		if (ProtocolUtils.isStockIndex(sCategory)
				|| (ProtocolUtils.getMarketType(sMarketCategory) != 5 && ProtocolUtils.getMarketType(sMarketCategory) != 0)) {
			f10_content_tv.setText("当前股票：" + stockName + "(" + stockCode
					+ ")没有F10信息!");
		} else if (sMarketCategory == 33) {
			// Market 33 loads a web page through the handler, with a URL built from the
			// PREF_GGT_F10 preference and the stock code; a failure is printed and the page stays
			// unloaded.
			handler.post(new Runnable() {
				public void run() {
					try {
						String hqUrl = (String) Sys.getPreference(
								"mf_system_data", "PREF_GGT_F10", 2);
						String url = XXHQLBResourceKey.hqlb_ggt_f10(hqUrl,
								stockCode, "0");
						f10WebView.loadUrl(url);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			request();
		}
	}

}
