/*
 * Builds resource key strings, each a category name followed by query-style key=value parameters
 * filled in through String.format. Every method is static and keeps no state. Arguments are
 * substituted with %s, so a null argument appears as the text "null", and no value is URL-encoded.
 */
package com.fennovik.commons.mobileprotocol.xx;

/**
 * 消息类别Key
 */
public class XXHQLBResourceKey {

	public static String hqlb_news(String MENU_ID, String CUSTOMER_LEVEL) {
		// For MENU_ID "12" and CUSTOMER_LEVEL "3" this returns NEWS?MENU_ID=12&CUSTOMER_LEVEL=3.
		return format("NEWS?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_dcwjlb(String MENU_ID, String CUSTOMER_LEVEL) {
		return format("DCWJLB?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_qssd(String MENU_ID, String CUSTOMER_LEVEL) {
		return format("QSSD?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_productNews(String MENU_ID, String khh) {
		return format("PRODUCTNEWS?MENU_ID=%s&khh=%s", MENU_ID, khh);
	}

	public static String hqlb_tzjy(String MENU_ID, String CUSTOMER_LEVEL) {
		return format("TZJY?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_services(String MENU_ID, String CUSTOMER_LEVEL) {
		return format("SERVICES?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_qhnews (String MENU_ID, String CUSTOMER_LEVEL) {
		return format("QHNEWS?MENU_ID=%s&CUSTOMER_LEVEL=%s", MENU_ID, CUSTOMER_LEVEL);
	}

	public static String hqlb_fxts(String cpid) {
		// Keys from this method and hqlb_khrx carry only the product number.
		return format("FXTS?CPID=%s", cpid);
	}

	public static String hqlb_khrx(String cpid) {
		return format("HOTLINE?CPID=%s", cpid);
	}

	public static String hqlb_f10(String StockCode, String MENU_ID) {
		return format("F10?StockCode=%s&MENU_ID=%s", StockCode, MENU_ID);
	}

	/**
	 * 港股通F10地址，将其中的%kds_code%替换为股票代码
	 * @param ggt_f10
	 * @param StockCode
	 * @param MENU_ID
	 * @return
	 */
	public static String hqlb_ggt_f10(String ggt_f10, String StockCode, String MENU_ID) {
		// Unlike the other builders, this takes the given template and replaces every %kds_code%
		// in it with StockCode; for example, "x?code=%kds_code%" with "00700" gives
		// "x?code=00700".
		return ggt_f10.replace("%kds_code%",StockCode);
	}

	public static String hqlb_xxdl(String StockCode, String MENU_ID, String max_count) {
		return format("XXDL?StockCode=%s&MENU_ID=%s&max_count=%s", StockCode, MENU_ID, max_count);
	}

	public static String hqlb_lsdl(String StockCode, String sBeginTime, String sEndTime, String max_count, String MENU_ID) {
		// Parameters appear in the key in a different order from the method arguments: MENU_ID
		// comes first, then StockCode.
		return format("LSDL?MENU_ID=%s&StockCode=%s&sBeginTime=%s&sEndTime=%s&max_count=%s", MENU_ID, StockCode, sBeginTime, sEndTime, max_count);
	}

	public static String hqlb_jsbb(String MENU_ID, String CUSTOMER_LEVEL, String latest_count) {
		return format("JSBB?MENU_ID=%s&CUSTOMER_LEVEL=%s&latest_count=%s", MENU_ID, CUSTOMER_LEVEL, latest_count);
	}

	public static String hqlb_xgzx(String MENU_ID, String CUSTOMER_LEVEL, String latest_count) {
		return format("NEWSTOCK?MENU_ID=%s", MENU_ID, CUSTOMER_LEVEL, latest_count);
	}

	public static String hqlb_dfxg(String MENU_ID, String CUSTOMER_LEVEL, String latest_count) {
		return format("TOBESTOCK?MENU_ID=%s", MENU_ID, CUSTOMER_LEVEL, latest_count);
	}

	private static String format(String format, Object... objs) {
		// All builders share this one formatting call; String.format throws if the template needs
		// more arguments than are supplied.
		return String.format(format, objs);
	}
}
