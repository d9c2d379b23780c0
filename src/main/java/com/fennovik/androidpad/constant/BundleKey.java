/*
 * Declares shared string key constants for stock, menu, info-bar, trade and K-line values, grouped
 * by the section comments; as interface fields they are implicitly public, static and final.
 */
package com.fennovik.androidpad.constant;

public interface BundleKey {

	/* 通用 */
	/**
	 * "CUR_STOCK_CODE" - 当前股票代码
	 */
	public static final String CUR_STOCK_CODE = "CUR_STOCK_CODE";
	// 当前股票名称
	public static final String CUR_STOCK_NAME = "CUR_STOCK_NAME";
	public static final String STOCK_MARKET = "STOCK_MARKET";
	/**
	 * STOCK_CODE, CUR_STOCK_CODE and TRADE_STOCK_CODE hold different strings, so a value stored
	 * under one is not found under the others.
	 */
	public static final String STOCK_CODE = "STOCK_CODE";
	public static final String STOCK_NAME = "STOCK_NAME";
	public static final String STOCK_TYPE = "STOCK_TYPE";
	public static final String PRODE_CODE = "PRODE_CODE";

	/** 股票价格 */
	public static final String STOCK_PRICE = "STOCK_PRICE";

	/**
	 * The key is the string value, which here is lowercase and not the same as the constant's
	 * name.
	 */
	public static final String CMD_VERSION = "cmd_verion";

	public static final String MODE_ID = "MODE_ID";
	public static final String BK_CODE = "BK_CODE";

	/**
	 * The value MAIN_FLAG differs from the constant name; COOR_X and COOR_Y (POSITION_X,
	 * POSITION_Y) and YJSZ_FINISH (YJ_FINISH) do the same, so code using literals must use the
	 * values.
	 */
	public static final String MAIN_MENU_FLAG = "MAIN_FLAG";

	public static final String SYSTEM_MENU_ID = "SYSTEM_MENU_ID";
	public static final String TRADE_MENU_ID = "TRADE_MENU_ID";

	public static final String MODULE_TITLE = "MODULE_TITLE";
	public static final String MAIN_TITLE = "MAIN_TITLE";

	/* 行情 附加值 */
	public static final String HQ_PAGE_INDEX = "HQ_PAGE_INDEX";

	/* 信息栏 */
	public static final String IACT_ICON_ID = "IACT_ICON_ID";
	public static final String IACT_NAME_ID = "IACT_NAME_ID";
	public static final String PUSH_CONTENT = "PUSH_CONTENT";
	/* 交易模块 */
	public static final String TRADE_STOCK_CODE = "TRADE_STOCK_CODE";
	public static final String TRADE_STOCK_NAME = "TRADE_STOCK_NAME";
	public static final String TRADE_STOCK_PRICE = "TRADE_STOCK_PRICE";
	public static final String TRADE_BUY_SALE = "TRADE_BUY_SALE";
	public static final String TRADE_STOCK_HTBH = "TRADE_STOCK_HTBH";
	public static final String TRADE_ZQHG_ZYLX = "TRADE_ZQHG_ZYLX";
	public static final String TRADE_PRODE_CODE = "TRADE_PRODE_CODE";
	/**
	 * STOCK_HTBH and TRADE_STOCK_HTBH are separate keys, just as STOCK_CODE and TRADE_STOCK_CODE
	 * are.
	 */
	public static final String STOCK_HTBH = "STOCK_HTBH";
	public static final String SITE_SET_TYPE = "SITE_SET_TYPE";

	/* K线周期 */
	public static final String KLINE_CYCLE_TYPE = "KLINE_CYCLE_TYPE";
	public static final String KLINE_CYCLE_NAME = "KLINE_CYCLE_NAME";
	public static final String HQ_ABC_LINKAGE = "HQ_ABC_LINKAGE";
	public static final String STOCK_SORT = "STOCK_SORT";
	public static final String ZX_EDIT_FLAG = "ZX_EDIT_FLAG";
	// 港股通自选编辑标志
	public static final String GGT_ZX_EDIT_FLAG = "GGT_ZX_EDIT_FLAG";

	public static final String COOR_X = "POSITION_X";
	public static final String COOR_Y = "POSITION_Y";

	public static final String TRADE_LIST_FLAG = "TRADE_LIST_FLAG";
	public static final String YJSZ_FINISH = "YJ_FINISH";
	public static final String ZX_REFRESH_ALERTS = "ZX_REFRESH_ALERTS";
}
