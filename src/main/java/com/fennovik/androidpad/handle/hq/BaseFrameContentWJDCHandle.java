/*
 * Runs an information-center screen in one of two modes, picked in onBind from the "info_type"
 * resource: "BS" loads one configured page into a WebView, and any other value shows a two-pane
 * browser of resource lists. In list mode the left pane shows root entries, first from the
 * HuanCunDao cache and then from an XXServices request. Picking an entry either opens a link in
 * the content WebView, gated by its access level, or pushes a level onto a navigation stack kept
 * in the bundle and requests a sub-list or a text body. LeftNetListener and RightNetListener take
 * the replies, fill the adapters, page the right list with dwOffset and dwCount, and write results
 * back to the cache.
 */
package com.fennovik.androidpad.handle.hq;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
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
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.dbutil.HuanCunDao;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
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

import org.json.JSONObject;

public class BaseFrameContentWJDCHandle extends ADefaultViewHandle{		
	
	/**
	 * Static, so the value is shared by every instance; onBind overwrites it from the "info_type"
	 * resource. "BS" selects single-page web mode, and any other value selects the two-pane list
	 * mode.
	 */
	private static String infoType = "BS";	
	private LeftNetListener leftNetListener = new LeftNetListener();
	
	private Handler handler = new Handler();
	
	/**
	 * Set in init from the "bs_info_center_url" resource and loaded by the Runnable that onBind
	 * posts in "BS" mode.
	 */
	private String info_url = "";
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();

	/**
	 * Root key for the left-list request, built in onBind from hqlb_dcwjlb("0", "0").
	 */
	private String resourceKey = "";
	/**
	 * Sent as the account argument of every xx_hqlb call; it stays -1 because nothing in this
	 * class assigns it.
	 */
	private long khh = -1 ;
	/**
	 * Parallel arrays indexed by left-list position, filled from the cache in onBind or from
	 * LeftNetListener; an entry's key, title, type, access level and notice share one index.
	 */
	private String[] left_keys = null;
	private String[] left_titles = null;
	private byte[] left_types = null;
	private String[] left_expands = null;
	
	/**
	 * Parallel arrays for the right list that grow page by page through addRightData and are
	 * dropped by resetRightData; item clicks read them at list position minus one.
	 */
	private String[] right_keys = null;
	private String[] right_titles = null;
	private byte[] right_types = null;
	private String[] right_expands = null;
	/**
	 * Copies of the bundle's navigation lists, refreshed by requestRight; RightNetListener reads
	 * their last entry as the current level.
	 */
	ArrayList<String> NEWS_KEY = null;
	ArrayList<String> NEWS_TITLE = null;
	ArrayList<String> NEWS_TYPE = null;
	ArrayList<String> NEWS_EXPAND = null;
	/**
	 * Bundle keys of the navigation stack; the entries at one index in the key, title and type
	 * lists describe one level, with the type stored as a decimal string.
	 */
	final String NEWS_KEY_FLAG = "NEWS_KEY";
	final String NEWS_TITLE_FLAG = "NEWS_TITLE";
	final String NEWS_TYPE_FLAG = "NEWS_TYPE";
	final String NEWS_EXPAND_FLAG = "NEWS_EXPAND";
	
	
	
	/**
	 * Per-entry access level and notice text consumed by reqUrl: "0" opens a link directly, "1"
	 * needs a trade login, "2" substitutes the stored login name.
	 */
	private String [] left_sAcessLevel;
	private String [] left_sNoticeInfo;
	private String [] right_sAcessLevel;
	private String [] right_sNoticeInfo;
	
	/**
	 * Number of right-list items received so far for the current level, sent as the offset of the
	 * next page request; it is reset to 0 before a new level, a back step or a pull-down.
	 */
	private int dwOffset = 0;
	private int dwCount = 25;
	private LinearLayout info_bs_layout;
	private LinearLayout info_loading_layout;
	private WebView infoWebView;

	private LinearLayout info_cs_layout;
	private ListView info_left_list;
	private InfoLeftAdapter leftAdapter;
	
	private LinearLayout right_title_layout;
	private TextView right_title_tv;
	private TextView right_back_tv;
	
	private PullToRefreshListView info_right_list;
	private ListView right_lv;
	private InfoRightAdapter rightAdapter;
	private ScrollView info_sv;
	private TextView info_content_tv;
	private WebView info_content_webview;

	
	private RightNetListener rightNetListener = new RightNetListener();
	/**
	 * Selects which left-list request onBind sends: 5 sends xx_hqlb_5 and 0 sends xx_hqlb; any
	 * other value sends neither.
	 */
	int info_center_cmdversion = 5;

	@Override  
	public void onBind(IContext ctx, Bundle bundle, ViewInfo viewInfo) {		
		super.onBind(ctx, bundle, viewInfo);
		infoType =Res.getString("info_type");
		resourceKey = XXHQLBResourceKey.hqlb_dcwjlb("0", "0");
		
		// init looks up every view and installs every listener, and both branches below use those
		// views, so it must run first.
		init();
		
		if(TextUtils.equals(infoType, "BS")){
			// The load is posted to the handler rather than called inline, so it runs on a later
			// pass of the message loop, after onBind has returned.
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						infoWebView.loadUrl(info_url);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}else{
			try {
				// The cached root list (null key) is shown at once so the pane has content while
				// the network reply is pending; the request further down is still sent, and
				// LeftNetListener then replaces this data.
				JSONObject obj = HuanCunDao.getInstance().queryWJDCListData(null);
				int total_count = obj.optInt("resp_dwTotalCount");
				if(total_count > 0){
					info_loading_layout.setVisibility(View.GONE);
					info_cs_layout.setVisibility(View.VISIBLE);
					
					// The casts assume the cache stores the raw arrays in the JSON object under
					// these names; a missing name yields null and the left_keys check below skips
					// the display.
					left_keys = ((String[]) obj.opt("resp_sResourceKey_s"));
					left_titles = ((String[]) obj.opt("resp_sResourceTitle_s"));
					left_types = (byte[]) obj.opt("resp_bResourceType_s");
					left_expands = ((String[]) obj.opt("resp_sExpand_s"));
					left_sAcessLevel = ((String[]) obj.opt("sAcessLevel"));
					left_sNoticeInfo = ((String[]) obj.opt("sNoticeInfo"));
					left_expands = ((String[]) obj.opt("resp_sExpand_s"));
					
					if(left_keys!=null){
						leftAdapter = new InfoLeftAdapter(CA.getActivity(), left_titles);
						leftAdapter.selectedPos = 0;
						info_left_list.setAdapter(leftAdapter);
						
						// The right pane and the navigation stack are cleared before the first
						// entry is opened automatically, so no level from an earlier list
						// survives.
						showOrHideBack(false);
						removeRightBundleKey();
						emptyRightList();
						resetRightData();
						dwOffset = 0;
						
						// Debug logging of each entry's type and key only.
						for (int i = 0; i < left_types.length; i++) {
							Log.e("", resourceKey + "************type:" + left_types[i]);
							Log.e("", "************key:" + left_keys[i]);
						}
						
						// Type 2 marks a link entry, which goes to reqUrl. Any other type goes to
						// requestRight with isNeedRequestList false, so at this stage only the
						// cached sub-list is shown and no sub-list request is sent.
						if(left_types[0] == 2){
							reqUrl(left_keys[0], left_sAcessLevel[0], left_sNoticeInfo[0]);
						}else{
							requestRight(left_keys[0], left_titles[0], left_types[0], false);
						}
					}
				}
				
				// Offset 0 and count 1000 ask for the whole root list in a single request.
				if(info_center_cmdversion==0){
					XXServices.xx_hqlb(resourceKey, 0, 1000, SysConfig.cpid, khh,
							leftNetListener, EMsgQueueType.foreground, EMsgLevel.high,
							"new_left_hqlb", 0, this, null);
				}else if (info_center_cmdversion ==5){
					XXServices.xx_hqlb_5(resourceKey, 0, 1000, SysConfig.cpid, (short)1000,"","","","",
					        leftNetListener, EMsgQueueType.foreground, EMsgLevel.high,
							"new_left_hqlb",info_center_cmdversion, this, null);
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void init(){
		info_bs_layout = (LinearLayout) CA.getView(R.id.info_bs_layout);
		info_loading_layout = (LinearLayout) CA.getView(R.id.info_loading_layout);
		
		infoWebView = (WebView) CA.getView(R.id.info_web_view);
		// Returning false lets this WebView follow links itself. Page start and finish swap the
		// loading layout with the "BS" layout and toggle the shared progress bar.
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
		
		infoWebView.setWebChromeClient(new WebChromeClient() {  
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		 
		});  
	 
		infoWebView.setDownloadListener(new DownloadListener() {  
		 
			@Override  
			public void onDownloadStart(String url, String userAgent,  
					String contentDisposition, String mimetype, long contentLength) {
			}  
		});   
		 
		// JavaScript is enabled so page scripts can call the JsgetStockCode bridge registered
		// under the name "jsGetStockCode".
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.setHorizontalScrollBarEnabled(false);
		infoWebView.setVerticalScrollBarEnabled(true);
		infoWebView.addJavascriptInterface(new JsgetStockCode(), "jsGetStockCode");
		info_url = Res.getString("bs_info_center_url");
		// When the resource is missing, the user only gets a toast saying there is no information
		// yet.
		if (info_url == null) {
			Toast.makeText(CA.getActivity(), "暂无资讯信息！", Toast.LENGTH_LONG).show();
		}
		
		info_cs_layout = (LinearLayout) CA.getView(R.id.info_cs_layout);
		info_left_list = (ListView) CA.getView(R.id.info_left_list);
		info_left_list.setAdapter(null);
		// Both lists share itemLis, which tells them apart by the parent view's id.
		info_left_list.setOnItemClickListener(itemLis);
		
		right_title_layout = (LinearLayout) CA.getView(R.id.right_title_layout);
		right_title_tv = (TextView) CA.getView(R.id.right_title_tv);
		right_back_tv = (TextView) CA.getView(R.id.right_back_tv);
		// The offset is reset so the level being returned to reloads from its first page.
		right_back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dwOffset = 0;
				
				requestBack();
			}
		});
		
		info_right_list=(PullToRefreshListView) CA.getView(R.id.info_right_list);
		// BOTH lets pull-down reload the current level from offset 0 and lets pull-up fetch the
		// next page from dwOffset.
		info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
		info_right_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				
				// Pull-down starts paging over and drops the accumulated arrays, then re-requests
				// the top of the stack. For example, with keys [A, B], position is 1, so B is
				// requested: as a text body through xx_hqwb if its type is "0", otherwise as a
				// list from offset 0.
				dwOffset = 0;
				resetRightData();
				
				ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
				int count = NEWS_KEY.size();
				
				int position = count -1 ;
				
				if(position<=0)
					showOrHideBack(false);
				

				ArrayList<String> NEWS_TITLE = bundle.getStringArrayList(NEWS_TITLE_FLAG);
				ArrayList<String> NEWS_TYPE = bundle.getStringArrayList(NEWS_TYPE_FLAG);
				
				String k = NEWS_KEY.get(position);
				byte type = Byte.valueOf(NEWS_TYPE.get(position));
				
				if(type == 0){
		
					info_right_list.setVisibility(View.GONE);
					info_sv.setVisibility(View.VISIBLE);
					info_content_tv.setText("");
					
					XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid, rightNetListener, 
							EMsgQueueType.background, EMsgLevel.normal, "new_right_hqwb", 0, 
							BaseFrameContentWJDCHandle.this, null);
				}else{
					XXServices.xx_hqlb(k, dwOffset,dwCount, SysConfig.cpid, khh , rightNetListener, 
							EMsgQueueType.background, EMsgLevel.normal, "news_right_hqlb", 0, 
							BaseFrameContentWJDCHandle.this, null);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Pull-up keeps dwOffset, so after 25 items have arrived the xx_hqlb call asks for
				// offset 25 and count 25, and RightNetListener appends the reply.
				ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
				int count = NEWS_KEY.size();
				
				int position = count -1 ;
				
				if(position<=0)
					showOrHideBack(false);

					ArrayList<String> NEWS_TITLE = bundle.getStringArrayList(NEWS_TITLE_FLAG);
					ArrayList<String> NEWS_TYPE = bundle.getStringArrayList(NEWS_TYPE_FLAG);
					
					String k = NEWS_KEY.get(position);
					byte type = Byte.valueOf(NEWS_TYPE.get(position));
					
					if(type == 0){
			
						info_right_list.setVisibility(View.GONE);
						info_sv.setVisibility(View.VISIBLE);
						info_content_tv.setText("");
						
						XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid, rightNetListener, 
								EMsgQueueType.background, EMsgLevel.normal, "new_right_hqwb", 0, 
								BaseFrameContentWJDCHandle.this, null);
					}else{
						XXServices.xx_hqlb(k, dwOffset,dwCount, SysConfig.cpid, khh , rightNetListener, 
								EMsgQueueType.background, EMsgLevel.normal, "news_right_hqlb", 0, 
								BaseFrameContentWJDCHandle.this, null);
					}
			}
		});
		
		// The pull-to-refresh widget wraps an inner ListView; the adapter starts with no rows.
		right_lv = info_right_list.getRefreshableView();
		rightAdapter = new InfoRightAdapter(CA.getActivity(), new String[0]);
		right_lv.setAdapter(rightAdapter);
		
		right_lv.setOnItemClickListener(itemLis);



		info_sv = (ScrollView) CA.getView(R.id.info_sv);
		info_content_tv = (TextView)CA.getView(R.id.info_content_tv);
		
		// Only the loading layout is visible until a list reply arrives or a page finishes
		// loading.
		info_loading_layout.setVisibility(View.VISIBLE);
		info_bs_layout.setVisibility(View.GONE);
		info_cs_layout.setVisibility(View.GONE);
		info_content_webview = (WebView)CA.getView(R.id.info_content_webview);
		// 页面内跳转仍在当前WebView中加载
		info_content_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	view.loadUrl(url);
                return true;
            }
        });
		info_content_webview.getSettings().setJavaScriptEnabled(true);
		info_content_webview.setHorizontalScrollBarEnabled(false);
		info_content_webview.setVerticalScrollBarEnabled(true);
		info_content_webview.setWebChromeClient(new WebChromeClient(){      

		 
		   // 以原生对话框显示页面的alert
		   @Override
		   public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

		    // The page's alert text is shown in a native dialog. Calling result.confirm on the
		    // positive button lets the script continue, and returning true tells the WebView the
		    // alert has been handled.
		    new AlertDialog.Builder(CA.getActivity())
		    .setTitle("温馨提示")
		    .setMessage(message)
		    .setPositiveButton("确定",new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		       result.confirm();
		      }
		    })
		    .create()
		    .show();

		    return true;

		   }

		  });
		// The content WebView starts with no cache, history or displayed page.
		clearWebView(info_content_webview);
	}
	
	
	/**
	 * 方法描述：清除右侧缓存数据
	 * 无参无返回值
	 */
	private void resetRightData(){
		// With these fields null, the next addRightData call adopts the incoming arrays as they
		// are instead of concatenating.
		right_titles = null;
		right_keys = null;
		right_types = null;
		
		right_sAcessLevel = null;
		right_sNoticeInfo = null;
	}
	
	/**
	 * Appends one page to each accumulated array by allocating an array of the combined length.
	 * For example, 25 stored titles plus 10 new ones give 35, with the new titles at indices 25 to
	 * 34. A null field simply takes the incoming array. All five arrays are handled the same way,
	 * so they stay index-aligned as long as each page's arrays have equal lengths.
	 */
	private void addRightData(String[] ks, String[] ts, byte[] tps ,String [] sAcessLevel,String []sNoticeInfo){
		
		if(right_titles != null){
			String [] temp = new String[right_titles.length + ts.length];
			
			for ( int i = 0; i < right_titles.length; i++) {
				temp[i] = right_titles[i];
			}
			
			for ( int i = right_titles.length; i < temp.length; i++) {
				temp[i] = ts[i-right_titles.length];
			}
			right_titles=temp;
		}else{
			right_titles = ts;
		}
		
		if(right_keys != null){
			String [] temp = new String[right_keys.length + ks.length];
			
			for ( int i = 0; i < right_keys.length; i++) {
				temp[i] = right_keys[i];
			}
			
			for ( int i = right_keys.length; i < temp.length; i++) {
				temp[i] = ks[i-right_keys.length];
			}
			right_keys=temp;
		}else{
			right_keys = ks;
		}
		
		if(right_types != null){
			byte [] temp = new byte[right_types.length + tps.length];
			
			for ( int i = 0; i < right_types.length; i++) {
				temp[i] = right_types[i];
			}
			
			for ( int i = right_types.length; i < temp.length; i++) {
				temp[i] = tps[i-right_types.length];
			}
			right_types=temp;
		}else{
			right_types = tps;
		}
		
		if(right_sAcessLevel != null){
			String [] temp = new String[right_sAcessLevel.length + sAcessLevel.length];
			
			for ( int i = 0; i < right_sAcessLevel.length; i++) {
				temp[i] = right_sAcessLevel[i];
			}
			
			for ( int i = right_sAcessLevel.length; i < temp.length; i++) {
				temp[i] = sAcessLevel[i-right_sAcessLevel.length];
			}
			right_sAcessLevel=temp;
		}else{
			right_sAcessLevel = sAcessLevel;
		}
		
		if(right_sNoticeInfo != null){
			String [] temp = new String[right_sNoticeInfo.length + sNoticeInfo.length];
			
			for ( int i = 0; i < right_sNoticeInfo.length; i++) {
				temp[i] = right_sNoticeInfo[i];
			}
			
			for ( int i = right_sNoticeInfo.length; i < temp.length; i++) {
				temp[i] = sNoticeInfo[i-right_sNoticeInfo.length];
			}
			right_sNoticeInfo=temp;
		}else{
			right_sNoticeInfo = sNoticeInfo;
		}
		
		
	}
	
	
	/**
	 * 方法描述：请求右侧列表
	 * @param bundleKey  资源key，追加到bundle中的导航记录
	 * @param title  标题内容
	 * @param type  资源类型
	 * @param isNeedRequestList  是否向服务器请求列表数据
	 * 无返回值
	 */
	private void requestRight(String bundleKey, String title, byte type, boolean isNeedRequestList){
		
		
		// Pushes a level onto the navigation stack. If the stack is empty, fresh lists are
		// created; otherwise the key, title and type are appended to the existing lists.
		NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		if(NEWS_KEY==null||NEWS_KEY.size()==0){
			
			int index = 0;
			ArrayList<String> mArr = new ArrayList<String>();
			mArr.add(index,bundleKey);
			bundle.putStringArrayList(NEWS_KEY_FLAG, mArr);
			
			ArrayList<String> mArr1 = new ArrayList<String>();
			mArr1.add(index,title);
			bundle.putStringArrayList(NEWS_TITLE_FLAG, mArr1);
			
			ArrayList<String> mArr2 = new ArrayList<String>();
			mArr2.add(index,String.valueOf(type));
			bundle.putStringArrayList(NEWS_TYPE_FLAG, mArr2);
			
			
		}else{
			
			int index = NEWS_KEY.size()-1;
			
			int position = index+1;
			ArrayList<String> mArr = bundle.getStringArrayList(NEWS_KEY_FLAG);
			mArr.add(bundleKey);
			bundle.putStringArrayList(NEWS_KEY_FLAG, mArr);
			
			 mArr =bundle.getStringArrayList(NEWS_TITLE_FLAG);
			 mArr.add(title);
			bundle.putStringArrayList(NEWS_TITLE_FLAG, mArr);
			
			 mArr = bundle.getStringArrayList(NEWS_TYPE_FLAG);
			 mArr.add(String.valueOf(type));
			bundle.putStringArrayList(NEWS_TYPE_FLAG, mArr);
			
		}
		
		// The fields are re-read so the listeners see the stack that now includes the pushed
		// level.
		NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		
		NEWS_TITLE = bundle.getStringArrayList(NEWS_TITLE_FLAG);
		NEWS_TYPE = bundle.getStringArrayList(NEWS_TYPE_FLAG);
		
		if (NEWS_KEY!=null && NEWS_TYPE!=null) {
			
			// The last index is the level just pushed.
			int position = NEWS_TITLE.size()-1;
			
			String k = NEWS_KEY.get(position);
			// Type 0 is a text body, fetched through xx_hqwb and shown in info_content_tv; any
			// other type is a list shown in the pull-to-refresh view.
			if(Byte.valueOf(NEWS_TYPE.get(position)) == 0){
				
				info_right_list.setVisibility(View.GONE);
				info_sv.setVisibility(View.VISIBLE);
				
				info_content_tv.setText("");
				
				XXServices.xx_hqwb(k,0,10000, SysConfig.cpid, rightNetListener, EMsgQueueType.background,
						EMsgLevel.normal, "new_right_hqwb", 0, this, null);
				info_content_tv.setVisibility(View.VISIBLE);
				info_content_webview.setVisibility(View.GONE);
			}else{
				info_right_list.setVisibility(View.VISIBLE);
				info_sv.setVisibility(View.GONE);
				
				
				// The rows are cleared before the cached page is shown, so rows from the previous
				// level are not mixed in.
				emptyRightList();
				resetRightData();
				
				
				info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
				info_right_list.setRefreshing();
				
				
				// Cached children of this key are shown right away, using only their titles, until
				// the server reply replaces them.
				JSONObject obj = HuanCunDao.getInstance().queryWJDCListData(k);
				int total_count = obj.optInt("resp_dwTotalCount");
				if(total_count > 0){
					String[] keys = ((String[]) obj.opt("resp_sResourceKey_s"));
					String[] titles = ((String[]) obj.opt("resp_sResourceTitle_s"));
					byte[] types = (byte[]) obj.opt("resp_bResourceType_s");
					right_expands = ((String[]) obj.opt("resp_sExpand_s"));
					
					rightAdapter.setData(titles);
					rightAdapter.notifyDataSetChanged();
					
					String title_text = NEWS_TITLE.get(NEWS_TITLE.size()-1);
					if(title_text != null){
						right_title_tv.setText(title_text);
					}
				}
				
				
				// The sub-list request is sent only when the caller asks for it; onBind passes
				// false.
				if(isNeedRequestList)
					XXServices.xx_hqlb(k, dwOffset,dwCount, SysConfig.cpid, khh , rightNetListener, 
							EMsgQueueType.background, EMsgLevel.normal, "news_right_hqlb", 0, 
							this, null);
			}
		}
	}
	
	
	/**
	 * 方法描述：返回上一级列表
	 * 无参无返回值
	 */
	private void requestBack(){


		// Pops the top level. For example, with keys [A, B, C], position is 2, so C is removed and
		// B at index 1 is reloaded, and the back link stays visible because 1 is not <= 0. With a
		// single entry nothing is popped and the back link is hidden.
		ArrayList<String> NEWS_KEY = bundle.getStringArrayList(NEWS_KEY_FLAG);
		int count = NEWS_KEY.size();
		
		int position = count -1 ;
		
		if(position<=0)
			showOrHideBack(false);
		else{
			
			showOrHideBack(true);
			
			// Both panes are hidden until the branch below shows the one that fits the level's
			// type.
			info_right_list.setVisibility(View.GONE);
			info_sv.setVisibility(View.GONE);
			
			
			NEWS_KEY.remove(position);
			bundle.putStringArrayList(NEWS_KEY_FLAG, NEWS_KEY);
			
			ArrayList<String> NEWS_TITLE = bundle.getStringArrayList(NEWS_TITLE_FLAG);
			NEWS_TITLE.remove(position);
			bundle.putStringArrayList(NEWS_TITLE_FLAG, NEWS_TITLE);
			
			ArrayList<String> NEWS_TYPE = bundle.getStringArrayList(NEWS_TYPE_FLAG);
			NEWS_TYPE.remove(position);
			bundle.putStringArrayList(NEWS_TYPE_FLAG, NEWS_TYPE);
			 
			// Back at the root level (index 0), the back link is hidden.
			if(position-1<=0)
				showOrHideBack(false);
			
			String k = NEWS_KEY.get(position-1);
			if(Byte.valueOf(NEWS_TYPE.get(position-1)) == 0){
	
				info_right_list.setVisibility(View.GONE);
				info_sv.setVisibility(View.VISIBLE);
				info_content_tv.setText("");
				
				
				XXServices.xx_hqwb(k, 0, 10000, SysConfig.cpid, rightNetListener, 
						EMsgQueueType.background, EMsgLevel.normal, "new_right_hqwb", 0, 
						BaseFrameContentWJDCHandle.this, null);
			}else{
				info_right_list.setVisibility(View.VISIBLE);
				info_sv.setVisibility(View.GONE);
				
				
				
				emptyRightList();
				resetRightData();
				
				
				info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
				info_right_list.setRefreshing();
				
				
				JSONObject obj = HuanCunDao.getInstance().queryWJDCListData(k);
				int total_count = obj.optInt("resp_dwTotalCount");
				if(total_count > 0){
					String[] keys = ((String[]) obj.opt("resp_sResourceKey_s"));
					String[] titles = ((String[]) obj.opt("resp_sResourceTitle_s"));
					byte[] types = (byte[]) obj.opt("resp_bResourceType_s");
					right_expands = ((String[]) obj.opt("resp_sExpand_s"));
					
					rightAdapter.setData(titles);
					rightAdapter.notifyDataSetChanged();
					String title_text = NEWS_TITLE.get(NEWS_TITLE.size()-1);
					if(title_text != null){
						right_title_tv.setText(title_text);
					}
				}
				
				// Unlike requestRight, this always asks the server for the list; dwOffset was
				// reset to 0 by the back click.
				XXServices.xx_hqlb(k, dwOffset,dwCount, SysConfig.cpid, khh , rightNetListener, 
						EMsgQueueType.background, EMsgLevel.normal, "news_right_hqlb", 0, 
						BaseFrameContentWJDCHandle.this, null);
			}
		}	
	
	}
	
	
	/**
	 * 方法描述：清空右侧列表
	 * 无参无返回值
	 */
	private void emptyRightList(){
		// An empty array rather than null gives the adapter zero rows.
		rightAdapter.setData(new String[0]);
		rightAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 方法描述：清除bundle中右侧列表的导航记录
	 * 无参无返回值
	 */
	private void removeRightBundleKey(){
		// Removing the stack makes the next requestRight start a new root level.
		bundle.remove(NEWS_KEY_FLAG);
		bundle.remove(NEWS_TITLE_FLAG);
		bundle.remove(NEWS_TYPE_FLAG);
		bundle.remove(NEWS_EXPAND_FLAG);
	}
	

	/**
	 * INVISIBLE rather than GONE keeps the link's space in the title row.
	 */
	private void showOrHideBack(boolean flag){
		if(flag){
			right_back_tv.setVisibility(View.VISIBLE);
		}else{
			right_back_tv.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Handles clicks on both lists. A left click starts a new root level, and a right click goes
	 * one level deeper from the current list.
	 */
	private AdapterView.OnItemClickListener itemLis = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 try {


			// A new level always starts paging from the first page.
			dwOffset = 0;
			 
				if(parent.getId() == info_left_list.getId()){
					
					// The view kept in the list's tag is the highlighted row; its background is
					// reset to the empty bitmap drawable, and the clicked row gets the pressed
					// background and becomes the new tag.
					if(info_left_list.getTag()!=null)
					((View)info_left_list.getTag()).setBackgroundDrawable(bitmap);
					view.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
					info_left_list.setTag(view);
					
					leftAdapter.selectedPos = position;
					
					showOrHideBack(false);
					removeRightBundleKey();
					emptyRightList();
					resetRightData();
					
					// As in onBind, type 2 opens a link; otherwise a new root level is pushed and
					// its list is requested from the server.
					if(left_types[position]==2){
						reqUrl(left_keys[position], left_sAcessLevel[position], left_sNoticeInfo[position]);
					}else{
						requestRight(left_keys[position], left_titles[position], left_types[position], true);
					}
					
				}else if(parent.getId() == right_lv.getId()){
					
					// The back link is shown because at least one level now sits above the root.
					// Right-list data is read at position minus one.
					showOrHideBack(true);
					if(right_types[position-1]==2){
						reqUrl(right_keys[position-1], right_sAcessLevel[position-1], right_sNoticeInfo[position-1]);
					}else{
						requestRight(right_keys[position-1], right_titles[position-1], right_types[position-1], true);
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		}
	};
	
	
	
	/**
	 * An empty drawable used to clear the highlight of the previously selected left row.
	 */
	private BitmapDrawable bitmap = new BitmapDrawable();
	
	/**
	 * Shows the content WebView in the scroll area and loads a link according to its access level.
	 * "0" loads directly. "1" needs a trade login: if not logged in, the login popup opens (after
	 * a confirm dialog when a notice text exists), and the URL loads after login; if logged in,
	 * "[C]" is replaced with the account at once. "2" replaces "[M]" with the stored login name.
	 * An empty or other level leaves the WebView cleared.
	 */
	private void reqUrl(final String url, String sAcessLevel,String sNoticeInfo) {
		try {
			info_right_list.setVisibility(View.GONE);
			info_sv.setVisibility(View.VISIBLE);
			
			clearWebView(info_content_webview);
			info_content_tv.setVisibility(View.GONE);
			
			info_content_webview.setVisibility(View.VISIBLE);
			Log.e("", sAcessLevel + "************请求URL:" + url);
			if (!TextUtils.isEmpty(sAcessLevel)) {
				if (TextUtils.equals("0", sAcessLevel)) {
					info_content_webview.loadUrl(dealUrl(url));
				} else if (TextUtils.equals("1", sAcessLevel)) {
					if (!TradeAccounts.isLogined) {
						if (TextUtils.isEmpty(sNoticeInfo)) {
							MyOnLoginSuccessListener lis = new MyOnLoginSuccessListener(url);
							TradeLoginDialogUtils.showTradeLoginPopupWindowByInfo(
								bundle, lis);
						} else {
							Dialogs.showConfirmDialogYesNo("温馨提示", sNoticeInfo, 
								"取消", null, "确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											MyOnLoginSuccessListener lis = new MyOnLoginSuccessListener(url);
											TradeLoginDialogUtils.showTradeLoginPopupWindowByInfo(
												bundle, lis);
										}
									});
						}
					} else {
						String replaceUrl = url.replace("[C]", TradeAccounts.khh);
						info_content_webview.loadUrl(dealUrl(replaceUrl));
					}
				} else if (TextUtils.equals("2", sAcessLevel)) {
					// The login name comes from the "mf_user_data" preferences, with an empty
					// string as the default.
					String userPhone = (String) Sys.getPreference("mf_user_data", 
						"PRES_SYS_LOGIN_NAME", 2, "");
					String replaceUrl = url.replace("[M]", userPhone);
					info_content_webview.loadUrl(dealUrl(replaceUrl));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Clears the cache including disk files, the back history, saved form data and the shown page,
	 * then requests a redraw.
	 */
	public void clearWebView(WebView w){
		w.clearCache(true);
		w.clearHistory();
		w.clearFormData();
		w.clearView();
		w.invalidate();
	}
	
	@Override
	public void stopTimers() {
		super.stopTimers();
		
		infoWebView.clearCache(true);
		infoWebView.clearHistory();
		infoWebView.clearFormData();
		
		removeRightBundleKey();
	}
	
	private String dealUrl(String url){
		if(!TextUtils.isEmpty(url)){
			if(!url.contains("http")){
				return "http://" + url;
			}
		}
		return url;
	}


	/**
	 * Bridge object exposed to page scripts: returns the user's watchlist codes string, or "0"
	 * when the list is empty.
	 */
	final class JsgetStockCode {
		public String getStockCode() {
			String codes = stockCodesUtil.getMyCodes();
			if (TextUtils.isEmpty(codes)) {
				//没有自选股
				codes = "0";
			}
			return codes;
		}
	}
	
	/**
	 * Handles the root-list reply. A positive count replaces the left arrays, rebuilds the adapter
	 * with row 0 selected, resets the right pane and opens the first entry with a server request.
	 * It then rewrites the cache by deleting the root entries (null key) and storing each item
	 * again with a null parent. A zero count shows a "no related data" message.
	 */
	public class LeftNetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			try {
					
				if (msg instanceof XXHQLBMsg) {
					XXHQLBMsg xxhqlbMsg = (XXHQLBMsg) msg;
					int total_count = xxhqlbMsg.resp_dwTotalCount;
					if(total_count > 0){
						info_loading_layout.setVisibility(View.GONE);
						info_cs_layout.setVisibility(View.VISIBLE);
						
						
						left_keys = xxhqlbMsg.resp_sResourceKey_s;
						left_titles = xxhqlbMsg.resp_sResourceTitle_s;
						left_types = xxhqlbMsg.resp_bResourceType_s;
						left_expands = xxhqlbMsg.resp_sExpand_s;

						left_sAcessLevel = xxhqlbMsg.sAcessLevel;
						left_sNoticeInfo = xxhqlbMsg.sNoticeInfo;
						
						if(left_keys!=null){
							leftAdapter = new InfoLeftAdapter(CA.getActivity(), left_titles);
							leftAdapter.selectedPos = 0;
							info_left_list.setAdapter(leftAdapter);
							
							showOrHideBack(false);
							removeRightBundleKey();
							emptyRightList();
							resetRightData();
							dwOffset = 0;
							if (left_types[0] == 2) {
								reqUrl(left_keys[0], left_sAcessLevel[0], left_sNoticeInfo[0]);
							} else {
								requestRight(left_keys[0], left_titles[0], left_types[0], true);
							}
							

							HuanCunDao dao = HuanCunDao.getInstance();
							dao.deleteWJDCDataByKey(null);
							// The loop runs to total_count, so the reply arrays are expected to
							// hold at least that many entries.
							for (int i = 0; i < total_count; i++) {
								dao.addWJDCData(left_keys[i], left_titles[i], left_types[i], null);
							}
						}
					}else{
						Sys.showMessage("没有相关数据!");
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
    /**
     * Handles sub-list and text-body replies for the level on top of the navigation stack.
     */
    private class RightNetListener extends BaseNetReceiveListener {

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {

			// The refresh indicator is stopped before the error is reported, so a failed pull does
			// not leave it spinning.
			info_right_list.onRefreshComplete();
			// The first call passes false to get the error text without showing it. The second
			// call shows it only when the text is empty or does not contain "服务器" ("server"), so
			// server-side errors stay silent. The text is returned either way.
			String preCheck = super.onError(msg,false);
			if (TextUtils.isEmpty(preCheck) || !preCheck.contains("服务器")) {
				super.onError(msg,bShowSysMessage);
			}
			return preCheck;
		}
    	
    
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
			if (msg instanceof XXHQLBMsg) {
				XXHQLBMsg xxhqlbMsg = (XXHQLBMsg) msg;
				
				int total_count = xxhqlbMsg.resp_dwTotalCount;
				if(total_count>0){
					
					// For example, pages of 25 and then 10 items move dwOffset from 0 to 25 and
					// then to 35.
					dwOffset+=total_count;
					
					String[] keys = xxhqlbMsg.resp_sResourceKey_s;
					String[] titles = xxhqlbMsg.resp_sResourceTitle_s;
					byte[] types = xxhqlbMsg.resp_bResourceType_s;
					
					String [] sAcessLevel = xxhqlbMsg.sAcessLevel;
					String [] sNoticeInfo = xxhqlbMsg.sNoticeInfo;
					right_expands = xxhqlbMsg.resp_sExpand_s;
					
					addRightData(keys, titles, types,sAcessLevel,sNoticeInfo);
					
					rightAdapter.setData(right_titles);
					rightAdapter.notifyDataSetChanged();
					info_right_list.onRefreshComplete();
					
				
					
					String title_text = NEWS_TITLE.get(NEWS_TITLE.size()-1);
					if(title_text != null){
						right_title_tv.setText(title_text);
					}
					// A page shorter than dwCount means no more pages, so pull-up is disabled.
					// With 10 of 25 only pull-down remains; a full page keeps both directions.
					if(total_count < dwCount){
						info_right_list.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
					}else{
						info_right_list.setMode(PullToRefreshBase.Mode.BOTH);
					}
						
					
					HuanCunDao dao = HuanCunDao.getInstance();
					// The equality holds on the first page after a reset (offset 0 plus that
					// page's count), so only then are the cached children of the current key
					// deleted; later pages append to the cache.
					if(dwOffset == total_count){
						dao.deleteWJDCDataByKey(NEWS_KEY.get(NEWS_TITLE.size()-1));
					}
					
					for (int i = 0; i < total_count; i++) {
						// Cached items are stored under the key on top of the stack, which is the
						// parent key requestRight later queries.
						dao.addWJDCData(keys[i], titles[i], types[i], NEWS_KEY.get(NEWS_TITLE.size()-1));
					}
					
				}else if(dwOffset > 0){
					info_right_list.onRefreshComplete();
					info_right_list.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
				}else{
					info_right_list.setVisibility(View.GONE);
					info_sv.setVisibility(View.VISIBLE);
					info_content_tv.setText("没有相关数据！");
				}
			}else if (msg instanceof XXHQWBMsg) {
				XXHQWBMsg xxhqwbMsg = (XXHQWBMsg) msg;
				
				int total_count = xxhqwbMsg.resp_dwTotalCount;
				String text = "";
				// A non-positive count shows a "no related information" message in place of the
				// body text.
				if(total_count <= 0){
					text = "没有相关信息！";
				}else{
					text = xxhqwbMsg.resp_sPartialContent;
				}
				
				// The title and the body are both set only when the current level's title is
				// non-null.
				String title_text = NEWS_TITLE.get(NEWS_TITLE.size()-1);
				if(title_text != null){
					right_title_tv.setText(title_text);
					info_content_tv.setText(text);
				}
			}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * Keeps the link template until the trade login succeeds, then replaces "[C]" with the account
	 * and loads it into the content WebView; an empty template loads nothing.
	 */
	class MyOnLoginSuccessListener implements OnLoginSuccessListener{
		String key = "";

		public MyOnLoginSuccessListener(String key) {
			this.key = key;
		}

		@Override
		public void onLoginSuccess() {
			try {
				if (!TextUtils.isEmpty(key)) {
					String replaceUrl = key.replace("[C]", TradeAccounts.khh);
					info_content_webview.loadUrl(dealUrl(replaceUrl));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 类描述： 打开页面的登录成功接口
	 */
	public interface OnLoginSuccessListener {
    	//登录成功
    	public void onLoginSuccess();
    }
}
