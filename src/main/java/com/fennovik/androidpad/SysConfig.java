/*
 * Loads branding and protocol settings from app resources into static fields and fills the
 * TimerInterval globals. Each timer takes a user-stored value when one applies and otherwise a
 * resource or built-in default; the string fields stay null until init runs.
 */
package com.fennovik.androidpad;

import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.NumberUtils;

public class SysConfig {

	/**
	 * 默认服务器地址
	 */
	public static String defaultServerAddress;

	public static String defaultServerNames;

	public static String cpid;

	public static String apptype;

	public static String config_version;

	public static String GGT_XYQSWZ;//协议签署网站

	public static String GGT_XYQS_TSXX;//网站签署提示

	public static int loglevel = 2;

	public static void init() {
		defaultServerAddress = Res.getString("defaultServerAddress");
		defaultServerNames = Res.getString("defaultServerNames");
		cpid = Res.getString("config_cpid");
		apptype = Res.getString("config_apptype");
		config_version = Res.getString("config_version");
		// A missing or non-numeric config_loglevel keeps 2. In the timer lines below, a stored
		// quote or news time is used only when positive. The trade and margin timeouts come from
		// resources in minutes only when getSetTime() is true; for example, a tradeOverTime of 30
		// gives 1,800,000 ms, and the news default is 900,000 ms.
		loglevel = NumberUtils.toInt(Res.getString("config_loglevel"), loglevel);
		// 行情刷新时间
		TimerInterval.HQ_TIME_INTERVAL = TimerInterval.getHQTime() <= 0 ?  Res.getDimen("marketRefreshTime") * 1000 : TimerInterval.getHQTime(); // 单位ms
		// 交易超时
		TimerInterval.JY_TIME_INTERVAL = TimerInterval.getSetTime() ? Res.getDimen("tradeOverTime") * 60 * 1000 : TimerInterval.getJYTime(); // 单位ms
		// 融资融券超时
		TimerInterval.RZRQ_TIME_INTERVAL = TimerInterval.getSetTime() ? Res.getDimen("rzrqOverTime") * 60 * 1000 : TimerInterval.getRZRQTime();// 单位ms
		// 要闻快递刷新时间
		TimerInterval.PMD_TIME_INTERVAL = TimerInterval.getPMDTime() <= 0 ? 15 * 60 * 1000 : TimerInterval.getPMDTime();// 单位ms
		// 精选均线
		TimerInterval.JX_MA1_INTERVAL = TimerInterval.getJXMA1Day() <= 0 ? 5 : TimerInterval.getJXMA1Day();
		// Each moving-average period falls back to its default of 5, 10, 30, 60 or 120 days when
		// the stored value is zero or negative.
		TimerInterval.JX_MA2_INTERVAL = TimerInterval.getJXMA2Day() <= 0 ? 10 : TimerInterval.getJXMA2Day();
		TimerInterval.JX_MA3_INTERVAL = TimerInterval.getJXMA3Day() <= 0 ? 30 : TimerInterval.getJXMA3Day();
		TimerInterval.JX_MA4_INTERVAL = TimerInterval.getJXMA4Day() <= 0 ? 60 : TimerInterval.getJXMA4Day();
		TimerInterval.JX_MA5_INTERVAL = TimerInterval.getJXMA5Day() <= 0 ? 120 : TimerInterval.getJXMA5Day();

	}

}
