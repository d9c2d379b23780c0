/*
 * Singleton that watches the trade login with a 10 second NetTimer and logs out when
 * TimerInterval.tradeMonitor reports true. initJYTimer must run first: it stores the Bundle that
 * the listener and UI runnable read and registers the timer with NetTimerMgr. On timeout the
 * listener clears the session and posts JYTimerUpdateUI to the looper of the handler held by
 * OriginalThreadHandlerMgr, where dialogs and views can be touched. The class also resets market
 * data timer intervals and computes list item widths.
 */
package com.fennovik.androidpad;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.handler.OriginalThreadHandlerMgr;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;

public class JYTimer {
	private static JYTimer instance = new JYTimer();
	public static final String TIMER_FLAG_HQZXLIST      = "TIMER_FLAG_HQZX"; // HQZXList
	public static final String TIMER_FLAG_HQLIST        = "TIMER_FLAG_HQ"; // HQList
	public static final String TIMER_FLAG_KLINE  = "TIMER_FLAG_KLINE";
	public static final String TIMER_FLAG_MINUTE = "TIMER_FLAG_MINUTE";
	public static final String TIMER_FLAG_F10    = "TIMER_FLAG_F10";
	public static final String TIMER_FLAG_MINGXI = "TIMER_FLAG_MINGXI";
	public static final String TIMER_FLAG_PAOMADENG = "TIMER_FLAG_PAOMADENG";
	/**
	 * Flags of the timers restartHQTimers looks up; timers under other flags keep their intervals.
	 */
	private static final String TIMER_FLAGS[] = 
		{
			TIMER_FLAG_HQZXLIST, 
			TIMER_FLAG_HQLIST,
			TIMER_FLAG_KLINE,
			TIMER_FLAG_MINUTE,
			TIMER_FLAG_F10,
			TIMER_FLAG_MINGXI,
			TIMER_FLAG_PAOMADENG
		};
	private String timer_flag = "JYTimer";
	private NetTimer timer;
	private Bundle bundle;
	private JYTimer() {}
	public static JYTimer getInstance() {
		return instance;
	}
	
	public void initJYTimer(Bundle bundle) {
		this.bundle = bundle;
		timer = NetTimer.createTimer(null, timer_flag, 10000, false);
		timer.setListener(new JYTimerNetListener());//定时检查交易是否超时，超时则注销交易
        NetTimerMgr.getInstance().addTimer(timer);
	}
	
	/** 停止交易定时器 */
	public void stop(){
		// Before initJYTimer the timer is null, so stop does nothing.
		if (timer!=null) {
			timer.pause();
			NetTimerMgr.getInstance().removeTimer(timer);
		}
	}
	
	public void restartHQTimers() {
		// 修改行情定时器的时间间隔
		// 注意：定时器的一些属性不要乱改，若果不了解定时器的使用方式的话。
		for (String timer_flag : TIMER_FLAGS) {
			// A flag with no registered timer returns null and is skipped.
			NetTimer timer = NetTimerMgr.getInstance().getTimer(timer_flag);
			if (timer != null) {
				timer.setTimeInterval(TimerInterval.HQ_TIME_INTERVAL);
			}
		}
	}
	
	private class JYTimerNetListener implements INetTimerListener {
		@Override
		public void onTime() {
			if(TradeAccounts.isLogined){
				if(TimerInterval.tradeMonitor()){
					TradeAccounts.loginOut();
					TradeAccounts.mTradeLoginTag = 0;
					// MAIN_FLAG values in the list below map to 1, which makes the UI runnable
					// also call Sys.outTrade; every other value maps to 2, which only refreshes
					// the login status. For example 20 gives 1 and 5 gives 2.
					int flag = bundle.getInt("MAIN_FLAG");
					if (flag == 9
						|| flag == 10
						|| flag == 20
						|| flag == 31
						|| flag == 21
						|| flag == 19
						|| flag == 26
						|| flag == 28
						|| flag == 30
						|| flag == 37
						|| flag == 39
						|| flag == 42) {
						flag=1;
					} else {
						flag=2;
					}
					new Handler(
							OriginalThreadHandlerMgr.getInstance().getHandler().getLooper()
						).post(new JYTimerUpdateUI(flag));
				    // Pausing and unregistering means one timeout causes a single logout;
				    // initJYTimer must run again to resume watching.
				    stop();
				}
			}
		}
	}
	
	/** 界面跳转处理 */
	private class JYTimerUpdateUI implements Runnable {
		private int flag = 0;
		JYTimerUpdateUI(int flag){
			this.flag = flag;
		}
		@Override
		public void run() {
			Sys.hideInputMethod();
			// The trade stock code, name and price are removed from the shared bundle so they are
			// not carried past the logout.
			bundle.remove("TRADE_STOCK_CODE");
			bundle.remove("TRADE_STOCK_NAME");
			bundle.remove("TRADE_STOCK_PRICE");
			// 关闭所有正在显示的对话框
			CA.closeAllShowingCustomDialog();
			CA.closeAllShowingSystemDialog();
			// 处于交易界面时退出交易
			if (flag==1) {
				Sys.outTrade(bundle);
			}
			TradeAccounts.setTradeLoginStatus();
		}
	}

	/**
	 * Splits the screen width left after the left top frame and right submenu frame evenly over
	 * titlesLength columns, rounding down. For example, screen 1280, left 200, right 80 and 4
	 * titles give (1280-200-80)/4 = 250. Both frames are measured with UNSPECIFIED specs, so their
	 * natural widths are used; titlesLength 0 throws ArithmeticException.
	 */
	public int setJYListItemWidth(int titlesLength) {
		// 右子菜单与左子菜单的控件宽度
		FrameLayout FRAME_RIGHT_SUBMENU = 
			(FrameLayout)CA.getActivityView("base_frame_content_right_menu");
		int frsW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		int frsH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		FRAME_RIGHT_SUBMENU.measure(frsW, frsH);
		int frsWidth = FRAME_RIGHT_SUBMENU.getMeasuredWidth();
		FrameLayout BASE_FRAME_LEFT_ALL = 
			(FrameLayout)CA.getActivityView("base_frame_left_top");
		int flaW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		int flaH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
		BASE_FRAME_LEFT_ALL.measure(flaW, flaH);
		int flaWidth = BASE_FRAME_LEFT_ALL.getMeasuredWidth();
		int mItemWidth = CA.getScreenWidth() - flaWidth - frsWidth;
		mItemWidth = mItemWidth/titlesLength;
		return mItemWidth;
	}

}
