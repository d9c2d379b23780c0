/*
 * Lets the user pick how many idle minutes end the trading session, from the resource list
 * jyChaoShiMinutes. onBind shows the timeout in effect and preselects the nearest choice. The OK
 * button's save stores the choice in milliseconds in TimerInterval and in preferences, marks it as
 * user-set, and restarts JYTimer when the user is logged in.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.JYTimer;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 交易超时设置：选择无操作多少分钟后自动退出交易。保存到偏好 mf_user_data 的 JY_TIME_INTERVAL
 * （毫秒，JY_TIME_SET 置为 false 表示使用用户设置而不是配置 tradeOverTime），并在已登录时重启交易定时器，
 * TimerInterval.tradeMonitor 按新的时间判断超时。
 */
public class JYChaoShiSetHandle extends ADefaultViewHandle {

	private TextView tv_jy_chaoshi_current;
	private Spinner snr_jy_chaoshi_time;
	private Button btn_jy_chaoshi_ok;
	/** 可选的超时分钟数 */
	private int[] minutes;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_jy_chaoshi_current = (TextView) CA.getView("tv_jy_chaoshi_current");
		snr_jy_chaoshi_time = (Spinner) CA.getView("snr_jy_chaoshi_time");
		btn_jy_chaoshi_ok = (Button) CA.getView("btn_jy_chaoshi_ok");

		// These values both label the spinner and are read back by position in the OK handler, so
		// the two stay aligned.
		minutes = Res.getIntArray("jyChaoShiMinutes");
		String[] names = new String[minutes.length];
		for (int i = 0; i < minutes.length; i++) {
			names[i] = minutes[i] + "分钟";
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(),
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_jy_chaoshi_time.setAdapter(adapter);

		int current = getCurrentMinutes();
		showCurrent(current);
		// 选中与当前设置最接近的一项
		int sel = 0;
		for (int i = 0; i < minutes.length; i++) {
			// The strict less-than keeps the earlier entry on a tie. For example, with options 5,
			// 10 and 30 and a current value of 20, 10 wins over 30.
			if (Math.abs(minutes[i] - current) < Math.abs(minutes[sel] - current)) {
				sel = i;
			}
		}
		// An empty list leaves the spinner unselected; the OK handler's bounds check then does
		// nothing.
		if (minutes.length > 0) {
			snr_jy_chaoshi_time.setSelection(sel);
		}

		btn_jy_chaoshi_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				int pos = snr_jy_chaoshi_time.getSelectedItemPosition();
				if (pos < 0 || pos >= minutes.length) {
					return;
				}
				save(minutes[pos]);
			}
		});
	}

	/** 当前生效的超时分钟数，与 TimerInterval.tradeMonitor 的取法相同 */
	private int getCurrentMinutes() {
		// While the JY_TIME_SET flag is true, the configured tradeOverTime is in effect; otherwise
		// the stored milliseconds are converted, e.g. 600000 gives 10.
		if (TimerInterval.getSetTime()) {
			return Res.getDimen("tradeOverTime");
		}
		return TimerInterval.getJYTime() / 60 / 1000;
	}

	private void showCurrent(int current) {
		// A value of zero or less is shown as no timeout.
		tv_jy_chaoshi_current.setText(current > 0 ? current + "分钟" : "不超时");
	}

	private void save(int minute) {
		// Converts minutes to milliseconds, e.g. 15 becomes 900000; int overflow would need more
		// than 35791 minutes.
		int interval = minute * 60 * 1000;
		TimerInterval.JY_TIME_INTERVAL = interval;
		Sys.setPreference("mf_user_data", "JY_TIME_INTERVAL", interval);
		// False tells getCurrentMinutes and the timeout monitor to use the stored interval instead
		// of the config value.
		Sys.setPreference("mf_user_data", "JY_TIME_SET", false);
		// 交易定时器只在登录状态下运行，重建后按新的时间检查
		if (TradeAccounts.isLogined) {
			// Stop comes before init, so the timer is rebuilt with the new interval.
			JYTimer.getInstance().stop();
			JYTimer.getInstance().initJYTimer(bundle);
		}
		showCurrent(minute);
		Dialogs.showConfirmDialog("温馨提示", "确定", "交易超时时间已设置为" + minute + "分钟！");
	}
}
