/*
 * Gathers app-wide intervals, thresholds, auth mode codes and small view-type enums as static
 * members; several are not final, so any code can change them and every reader in the process sees
 * the change.
 */
package com.fennovik.androidpad.constant;

public class Const {
	public static final int GUANGGAO_TIME = 6000;// 广告间隔时间
	public static final long PAO_MA_DENG_RIGHT_TIME = 150L;// 跑马灯右键监听器内循环间隔时间
	public static final long PAO_MA_DENG_RIGHT_TIME2 = 70L;// 跑马灯右键监听器内循环间隔时间
	public static final int PAO_MA_DENG_LEFT_TIME = 1000;// 跑马灯左键监听器内循环间隔时间
	public static final int HQ_DELAY_TIME = 60;// 行情刷新间隔时间
	public static final int MINGXI_DELAY_TIME = 1500;// 明细刷新间隔时间
	public static final int HQ_MENU_DELAY_TIME = 5000;// 行情刷新菜单按钮的飞出到下一个的的间隔时间
	public static final int MIN_FLING_V = 1000;//拖动的（切换到下一页）的距离阀值
	public static final int MIN_FLING_V2 = 500;//拖动的（切换到下一页）的速度阀值、
	/**
	 * Written as 40 * 1000, giving 40000.
	 */
	public static final int AUTO_TONGBU_TIME = 40 * 1000;//自动同步时间
	public static final String EMPYT_STR = "--";
	/**
	 * The AUTH_* codes are strings, not ints, and are not final; the set of values is 0, 1, 2 and
	 * 4, with no 3.
	 */
	public static String AUTH_NONE = "0";
	public static String AUTH_PHONEONLY = "1";
	public static String AUTH_PHONEANDPWD = "2";
	public static String AUTH_ONEKEYREGISTER = "4";

	public static final int AniTime = 600;

	public static final int ZHOUQI_ZHIBIAO_AniTime = 500;

	/** K线 */
	public static final int KXIAN_MAX_NUM = 144;//K线最多条数

	public enum ViewType {
		FENSHI, KXIAN, MINGXI, F10
	}

	/**
	 * MINGXI_PER_PAGE_NUM and BIG_VALUE are mutable statics, unlike the final timing values above.
	 */
	public static int MINGXI_PER_PAGE_NUM = 20;//明细每页条数

	public static float BIG_VALUE = 1.15f;// 日线技术指标缩放率

	public enum JY_ViewType {
		WUDANG, FENSHI, ZIJIN
	}

	/**
	 * Both flags start false and, as non-final statics, are shared by all code that reads them.
	 */
	public static boolean GGT_QY = false;// 是否是港股通企业
	public static boolean SELECT_GGTQY = false;// 是否切换了港股通的公司，如果切换了则需要刷新列表

	public enum FangXiangType {
		LEFT, RIGHT
	}

}
