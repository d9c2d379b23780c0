/*
 * Shows headline titles from the scrolling-news service in one marquee TextView, rotates to the
 * next title on a fixed delay, and opens the full text in a dialog when tapped. onBind requests
 * titles once in the foreground, then a NetTimer repeats the request in the background while a
 * Handler runnable advances the index. Both the title reply and the body reply arrive at the
 * shared NetListener. For titles it replaces keys and titles and resets the index; for a body it
 * shows the text under the title saved at tap time. The runnable, the click handler and the
 * listener all read and write keys, titles and current.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXPMDMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.XXServices;

/**
 * 底部跑马灯右边（baseframe_marquee_right）：跑马灯资讯（XXServices.xx_pmd，资源 pmd_resource_key）的标题轮流滚动显示，
 * 每 TimerInterval.PMD_TIME_INTERVAL 重新取一次。点标题以对话框显示正文（XXServices.xx_hqwb）。
 */
public class PaoMaDengRightHandle extends ADefaultViewHandle {

	/**
	 * Repeating timer whose tick calls req with itself, so refreshes go out as background messages
	 * rather than foreground ones; it gets its listener, is registered and is started in onBind.
	 */
	private final NetTimer timer = NetTimer.createTimer(this, "TIMER_FLAG_PMD_RIGHT", TimerInterval.PMD_TIME_INTERVAL,
			false);
	private final NetListener mNetListener = new NetListener();
	private final Handler handler = new Handler();
	private TextView tv_marquee_right;

	/**
	 * keys and titles come from the same reply and are read at the same index: the key at current
	 * is sent to fetch the body of the title at current. Both start empty, so the click handler
	 * does nothing until the first reply arrives.
	 */
	private String[] keys = new String[0];
	private String[] titles = new String[0];
	/**
	 * Index of the title on screen; it wraps by modulo in the runnable and is reset to 0 on every
	 * new list.
	 */
	private int current = 0;
	/** 正在打开的标题 */
	private String openingTitle = "";

	private final Runnable rotate = new Runnable() {
		@Override
		public void run() {
			// With no titles the runnable still reposts itself, so rotation starts on its own once
			// a list arrives. Example: with 3 titles, current goes 1, 2, 0, 1 on successive runs.
			if (titles.length > 0) {
				current = (current + 1) % titles.length;
				show();
			}
			handler.postDelayed(this, Const.HQ_MENU_DELAY_TIME);
		}
	};

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_marquee_right = (TextView) CA.getView(R.id.tv_marquee_right);
		// A marquee-ellipsized TextView scrolls only while selected; show selects it again after
		// each text change.
		tv_marquee_right.setSelected(true);
		tv_marquee_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps before any list has loaded, while keys is still empty.
				if (current < keys.length) {
					// Saved here because the dialog opens later in onSuccess, and the rotation may
					// have moved current by then.
					openingTitle = titles[current];
					XXServices.xx_hqwb(keys[current], 0, 10000, SysConfig.cpid, mNetListener,
							EMsgQueueType.foreground, EMsgLevel.normal, "pmd_hqwb", 0, PaoMaDengRightHandle.this,
							null);
				}
			}
		});
		req(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				req(timer);
			}
		});
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
		// Removing first means a repeated onBind cannot leave two rotation loops posted on the
		// same Handler.
		handler.removeCallbacks(rotate);
		handler.postDelayed(rotate, Const.HQ_MENU_DELAY_TIME);
	}

	private void req(NetTimer t) {
		String mobile = (String) Sys.getPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", 2, "");
		// The account is sent only when logged in with a non-null account; a non-empty account
		// also sets the flag argument before it to "1", otherwise both are empty.
		String account = TradeAccounts.isLogined && TradeAccounts.khh != null ? TradeAccounts.khh : "";
		XXServices.xx_pmd(Res.getString("pmd_resource_key"), 0, Res.getDimen("pmd_count"), mobile == null ? "" : mobile,
				account.length() > 0 ? "1" : "", account, mNetListener,
				t == null ? EMsgQueueType.foreground : EMsgQueueType.background, EMsgLevel.low, "xx_pmd", 0, this, t);
	}

	private void show() {
		if (current < titles.length) {
			tv_marquee_right.setText(titles[current] == null ? "" : titles[current].trim());
			tv_marquee_right.setSelected(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the rotation loop so the Handler no longer updates the view after destruction.
		handler.removeCallbacks(rotate);
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof XXPMDMsg) {
				XXPMDMsg pmd = (XXPMDMsg) msg;
				// A reply counts as non-empty only when its count is positive and the title array
				// is present; otherwise both arrays are emptied and the marquee is cleared.
				int n = pmd.resp_wCount > 0 && pmd.resp_sResourceTitle_s != null ? pmd.resp_wCount : 0;
				keys = n > 0 ? pmd.resp_sResourceKey_s : new String[0];
				titles = n > 0 ? pmd.resp_sResourceTitle_s : new String[0];
				current = 0;
				if (n > 0) {
					show();
				} else {
					tv_marquee_right.setText("");
				}
			} else if (msg instanceof XXHQWBMsg) {
				XXHQWBMsg wb = (XXHQWBMsg) msg;
				// A total count of zero or less shows a fixed no-information message instead of
				// the partial content.
				String text = wb.resp_dwTotalCount <= 0 ? "没有相关信息！" : wb.resp_sPartialContent;
				Dialogs.showConfirmDialog(openingTitle, "确  定", text);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// 取标题失败时不打扰用户；打开正文失败时提示
			return super.onError(msg, msg instanceof XXHQWBMsg && bShowSysMessage);
		}
	}
}
