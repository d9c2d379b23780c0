/*
 * Single in-process watcher for the margin-trading login. initRZRQTimer keeps the screen bundle
 * and registers one NetTimer with NetTimerMgr. On each tick, while logged in, the timer asks
 * TimerInterval.rzrqMonitor whether the session timed out. On a timeout it logs out, posts the
 * screen clean-up to the looper of OriginalThreadHandlerMgr's handler and removes its own timer,
 * so checks resume only after the next initRZRQTimer. restartHQTimers separately pushes
 * HQ_TIME_INTERVAL to whichever quote timers exist.
 */
package com.fennovik.androidpad;

import android.os.Bundle;
import android.os.Handler;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.handler.OriginalThreadHandlerMgr;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;

/**
 * 融资融券的进程内单例，与 JYTimer 相同的做法：定时检查融资融券交易是否超时，超时则注销融资融券
 * 登录，并在处于融资融券界面时退出；另外负责调整行情定时器的时间间隔。
 */
public class RZRQTimer {
	private static RZRQTimer instance = new RZRQTimer();
	/** 与 JYTimer 调整的是同一组行情定时器 */
	private static final String TIMER_FLAGS[] =
		{
			JYTimer.TIMER_FLAG_HQZXLIST,
			JYTimer.TIMER_FLAG_HQLIST,
			JYTimer.TIMER_FLAG_KLINE,
			JYTimer.TIMER_FLAG_MINUTE,
			JYTimer.TIMER_FLAG_F10,
			JYTimer.TIMER_FLAG_MINGXI,
			JYTimer.TIMER_FLAG_PAOMADENG
		};
	private String timer_flag = "RZRQTimer";
	private NetTimer timer;
	private Bundle bundle;
	private RZRQTimer() {}
	public static RZRQTimer getInstance() {
		return instance;
	}

	/**
	 * 融资融券登录成功后调用。之前的融资融券定时器先停掉，所以重复登录也只有一个定时器在跑。
	 */
	public void initRZRQTimer(Bundle bundle) {
		// Only the reference is kept, so the MAIN_FLAG read at timeout time reflects any later
		// change made to this same bundle.
		this.bundle = bundle;
		stop();
		timer = NetTimer.createTimer(null, timer_flag, 10000, false);
		timer.setListener(new RZRQTimerNetListener());//定时检查融资融券是否超时，超时则注销
		NetTimerMgr.getInstance().addTimer(timer);
	}

	/** 停止融资融券定时器 */
	private void stop() {
		if (timer != null) {
			timer.pause();
			NetTimerMgr.getInstance().removeTimer(timer);
			timer = null;
		}
	}

	/**
	 * 把行情刷新间隔应用到已存在的行情定时器上；不存在的和融资融券定时器不变。
	 */
	public void restartHQTimers() {
		// 修改行情定时器的时间间隔
		for (String timer_flag : TIMER_FLAGS) {
			NetTimer timer = NetTimerMgr.getInstance().getTimer(timer_flag);
			if (timer != null) {
				// Flags with no registered timer are skipped, so this never creates a timer.
				timer.setTimeInterval(TimerInterval.HQ_TIME_INTERVAL);
			}
		}
	}

	private class RZRQTimerNetListener implements INetTimerListener {
		@Override
		public void onTime() {
			// rzrqMonitor 本身不看登录状态，只在已登录时检查
			if (RzrqAccounts.isLogined && TimerInterval.rzrqMonitor()) {
				RzrqAccounts.loginOut();
				RzrqAccounts.mTradeLoginTag = 0;
				// Without a bundle the flag is 0, so the screen is not left.
				int flag = bundle == null ? 0 : bundle.getInt("MAIN_FLAG");
				// 12 融资融券、27 转融通借入（也用融资融券登录）是融资融券界面，需要退出
				boolean inRzrq = flag == 12 || flag == 27;
				// 界面操作转到启动时设定的 Handler 的线程中执行
				new Handler(
						OriginalThreadHandlerMgr.getInstance().getHandler().getLooper()
					).post(new RZRQTimerUpdateUI(inRzrq));
				// Removing the timer right after posting means one timeout causes exactly one
				// clean-up; the posted runnable reads the bundle field only when it runs.
				stop();
			}
		}
	}

	/** 界面跳转处理 */
	private class RZRQTimerUpdateUI implements Runnable {
		private boolean inRzrq;
		RZRQTimerUpdateUI(boolean inRzrq) {
			this.inRzrq = inRzrq;
		}
		@Override
		public void run() {
			Sys.hideInputMethod();
			if (bundle != null) {
				// Clearing the menu id and stock fields means the next screen built from this
				// bundle starts without the old order details.
				bundle.putString("rzrq_menu_id", "");
				bundle.remove("TRADE_STOCK_CODE");
				bundle.remove("TRADE_STOCK_NAME");
				bundle.remove("TRADE_STOCK_PRICE");
			}
			// 关闭所有正在显示的对话框
			CA.closeAllShowingCustomDialog();
			CA.closeAllShowingSystemDialog();
			// 处于融资融券界面时退出
			if (inRzrq) {
				Sys.outTrade(bundle);
			}
			RzrqAccounts.setLoginStatus();
		}
	}
}
