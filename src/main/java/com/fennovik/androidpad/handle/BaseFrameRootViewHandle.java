/*
 * Root frame handle of the app. On bind it may show a one-time full-screen guide, then, after 3 s,
 * an announcement dialog whose HTML links open inside the content frame; finally it resumes
 * analytics. The back key opens an exit confirmation guarded by the shared
 * Dialogs.isShowExitDialog flag and posts stock-code syncs. Confirming clears cached host URLs and
 * sync timers, then finishes the activity. onDestroy cancels the same timers and destroys the
 * Formwork. Each optional feature runs only when its Res.getDimen switch equals 1.
 */
package com.fennovik.androidpad.handle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.utils.MyGGTStockCodeTongBuUtil;
import com.fennovik.androidpad.utils.MyStockCodeTongBuUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.destroy.FormworkDestroyProxy;
import com.umeng.analytics.MobclickAgent;

public class BaseFrameRootViewHandle extends ADefaultViewHandle {
	/**
	 * Announcement dialog; it is held in a field so the rewritten link spans can dismiss it.
	 */
	AlertDialog dialog;
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo currentViewInfo) {
		super.onBind(context, bundle, currentViewInfo);
		
		// 首次使用
		int isShowHelpPage = Res.getDimen("isShowHelpPage");
		if(isShowHelpPage == 1) {
			// An absent preference counts as first use, so the guide shows until a tap on it
			// stores false.
			boolean isFirstUse = (Boolean)Sys.getPreference("mf_system_data", "is_first_use", 0, Boolean.valueOf(true));
			if(isFirstUse) {
				// This local dialog shadows the field; the field is used only for the
				// announcement.
				final Dialog dialog = new Dialog(CA.getActivity(), R.style.Dialog_Fullscreen);
				dialog.setContentView(R.layout.first_use_dialog);
				View layout = dialog.findViewById(R.id.first_use_layout);
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Sys.setPreference("mf_system_data", "is_first_use", false);
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		}
		
		// 公告
		boolean gg_isshow = (Boolean)Sys.getPreference("mf_system_data", "gg_isshow", 0, Boolean.valueOf(false));
		if(gg_isshow) {
			// new Handler() binds to the calling thread's looper, so the dialog is built on that
			// thread 3000 ms later.
			new Handler().postDelayed(new Runnable() { 
				public void run() {
					try {
						View gonggaoView = CA.getActivity().getLayoutInflater().inflate(R.layout.gonggao_layout, null);
						// The field is assigned before the spans below are built, so each
						// MyURLSpan receives this dialog. "Today don't show" only stores
						// gg_todaydontshow; this method never reads it.
						dialog = new AlertDialog.Builder(CA.getActivity())
						.setView(gonggaoView)
						.setNegativeButton("确定", null)
						.setPositiveButton("今日不再提示", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Sys.setPreference("mf_system_data", "gg_todaydontshow", true);
							}})
						.show();
						TextView gg_message = (TextView) gonggaoView.findViewById(R.id.gg_message);
						gg_message.setMovementMethod(LinkMovementMethod.getInstance());
						// The stored announcement HTML is parsed into a Spanned;
						// LinkMovementMethod set above makes its spans clickable.
						gg_message.setText(Html.fromHtml((String)Sys.getPreference( "mf_system_data", "gg_info", 2, "" )));
						
						// 拦截HTML的超链接
						CharSequence text = gg_message.getText();
						// Empty or non-Spannable text keeps the default URLSpan behaviour, and the
						// rewrite is skipped.
						if (TextUtils.isEmpty(text) || !(text instanceof Spannable)) {
							return;
						}
						int End = text.length();
						Spannable sp = (Spannable) gg_message.getText();
						URLSpan[] urls = sp.getSpans(0, End, URLSpan.class);
						// The copy is stripped of every span, including HTML styling, then gets
						// one MyURLSpan per original link over the same range. For example, a link
						// spanning chars 5–12 becomes a MyURLSpan on 5–12.
						SpannableStringBuilder style = new SpannableStringBuilder(text);
						style.clearSpans();
						for (URLSpan url : urls) {
							// All spans share the handle's own bundle, which is mutated on click.
							MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), BaseFrameRootViewHandle.this.bundle, dialog);
							style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						gg_message.setText(style);
					} catch (Exception e) {
						// A failure here is only printed; the dialog may already be showing with
						// unrewritten links.
						e.printStackTrace();
					}
				}
			}, 3000L);
		}

		resumeUmeng();

	}
	
	/**
	 * Link span that replaces the content frame with an in-app web view instead of following the
	 * URL directly.
	 */
	private static class MyURLSpan extends ClickableSpan {
		private String mUrl;
		private Bundle bundle;
		private AlertDialog dialog;
		MyURLSpan(String url, Bundle bundle, AlertDialog dialog) {
			mUrl = url;
			this.bundle = bundle;
			this.dialog = dialog;
		}
		@Override
		public void onClick(View widget) {
			try {
				if(dialog != null) {
					dialog.dismiss();
				}
				// gg_url and MAIN_FLAG 25 are written into the shared bundle before the view swap
				// reads it.
				bundle.putString("gg_url", mUrl);
				bundle.putInt("MAIN_FLAG", 25);
				// The menu's selection is cleared because the announcement page matches no menu
				// entry.
				ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
				BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle)menuInfo.getHandle();
				if(menuHandle != null) {
					menuHandle.setUnSelected();
				}
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_GGWEBVIEW", bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	}
	
	/**
	 * 应用销毁的时候，进行一些析构处理
	 */
	public void onDestroy() {
		super.onDestroy();
		
		// 析构同步代码的timer
		MyStockCodeTongBuUtil.getInstance().cancelUpdateLoad();
		
		// 析构同步代码的timer
		int hasGGT = Res.getDimen("hasGGT");
		if (hasGGT == 1) {
			// The GGT timer is cancelled only when the hasGGT switch is on, matching where its
			// sync is started.
			MyGGTStockCodeTongBuUtil.getInstance().cancelUpdateLoad();
		}
		
		// 销毁Formwork
		FormworkDestroyProxy.getInstance().getFormworkDestroy().destroy();
	}
	
	/**
	 * 捕获事件，主要是用于，退出的交互确认处理
	 */
	private Handler handler = new Handler();
	@Override
	public boolean onDispatchKeyEvent(KeyEvent event) {
		boolean  isHandled = false;
        // Only the back key is handled; other keys return false and pass on.
        switch ( event.getKeyCode() ) {
		
        	case KeyEvent.KEYCODE_BACK : {  // 返回键
	
        		// The flag is cleared before the exit dialog is shown and set back only by Cancel.
        		// A second back press while the dialog is up is therefore not handled.
        		if( Dialogs.isShowExitDialog ){
        			// Stock-code sync is posted at 50 ms, and the GGT sync at 300 ms, so the two
        			// start one after the other.
        			handler.postDelayed(new Runnable() {
						@Override
						public void run() {
		        			MyStockCodeTongBuUtil.getInstance().zidongtongbuStockCode();
						}
					}, 50);
        			int hasGGT = Res.getDimen("hasGGT");
        			if(hasGGT == 1) {
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// 自动同步港股代码
		            			MyGGTStockCodeTongBuUtil.getInstance().zidongtongbuStockCode();
							}
						}, 300);
        			}
					
        			Dialogs.isShowExitDialog = false;
					Dialogs.showConfirmDialogYesNo(
							"退出确认", "请问您现在是否要退出程序？",
							"取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Dialogs.isShowExitDialog = true;
								}
							},
							"退出", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// 友盟统计回调
									pauseUmeng();
								
									// Exit saves browsing history, clears the cached quote and
									// trade host URLs and the account binding, then cancels the
									// sync timers before finishing the activity.
									LishiliulanStockCodesUtil.getInstance().save();
									
									// 清空缓存的行情、交易主机信息
									Sys.setPreference("mf_system_data", "PRES_SYS_HQ_SITE_URL",  ""); 
									Sys.setPreference("mf_system_data", "PRES_SYS_JY_SITE_URL",  ""); 	
									// 资金账号绑定记录
									SysUserInfo.setZjzhbd("");
									// 析构同步代码的timer
									MyStockCodeTongBuUtil.getInstance().cancelUpdateLoad();
									
									// 析构同步代码的timer
									int hasGGT = Res.getDimen("hasGGT");
									if(hasGGT == 1) {
										MyGGTStockCodeTongBuUtil.getInstance().cancelUpdateLoad();
									}
									Sys.setPreference("mf_system_data", "is_first_usewdxx", false);
									
									CA.getActivity().finish();
									CA.exit();
									
									// Here dialog is the DialogInterface parameter, not the
									// announcement field.
									if (dialog != null) {
										dialog.dismiss();
									}
								}
							});

			        // Back is consumed only when the exit dialog was opened.
			        isHandled = true;

        		}
        		

        	} break;
        }
		return  isHandled ;
	}
	
	/**
	 * 友盟统计，在引用了该基类的类的生命周期，调用
	 */
	public void resumeUmeng() {
		int is_open_umeng = Res.getDimen("is_open_umeng");
		// MobclickAgent is called only when the is_open_umeng switch is 1; pauseUmeng uses the
		// same check, so the calls stay paired.
		if(is_open_umeng == 1) {
			MobclickAgent.onResume(CA.getActivity());
		}
	}
	
	/**
	 * 友盟统计，在引用了该基类的类的生命周期，调用
	 */
	public void pauseUmeng() {
		int is_open_umeng = Res.getDimen("is_open_umeng");
		if(is_open_umeng == 1) {
			MobclickAgent.onPause(CA.getActivity());
		}
	}

}
