/*
 * Static helpers that share no state. They convert loosely typed values to short, scan text for
 * special characters, read the clock, describe a date relative to now, and pick a market label for
 * a code.
 */
package com.fennovik.androidpad.utils;

import com.fennovik.commons.mobileprotocol.ProtocolUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 通用小工具：Bundle 取值转换、输入校验、时间。
 */
public class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * 把 Bundle 中取出的值转成 short：数字（putInt、putShort 等存入的）取其 short 值，
	 * 数字文字按十进制解析，null 或其他值为 0。
	 */
	public static short toShort(Object value) {
		if (value instanceof Number) {
			// Keeps only the low 16 bits; for example, an int 70000 becomes 4464.
			return ((Number) value).shortValue();
		}
		if (value instanceof String) {
			try {
				// Example: " 12 " gives 12, while "1.5" and "40000" fail to parse and give 0.
				return Short.parseShort(((String) value).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * 是否含有数字、字母以外的字符（特殊字符）。null 或空文字为 false。
	 */
	public static boolean isConSpeCharacters(String s) {
		if (s == null) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			// Returns at the first character that ValidateUtil.isSpecial accepts.
			if (ValidateUtil.isSpecial(s.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** 本地当前时间，毫秒 */
	public static long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 相对于现在的时间说明：一分钟内为“刚刚”，一小时内为“N分钟前”，当天为“N小时前”，
	 * 前一天为“昨天 HH:mm”，更早为“yyyy-MM-dd HH:mm”。
	 */
	public static String getRelativeDate(Date date) {
		if (date == null) {
			return "";
		}
		// The clock is read once, so the difference and midnight both come from the same instant.
		long now = getTime();
		long diff = now - date.getTime();
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long startOfToday = today.getTimeInMillis();
		if (diff >= 0 && diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff >= 0 && diff < 60 * 60 * 1000L) {
			return (diff / (60 * 1000L)) + "分钟前";
		}
		// Example: at 15:30, a date of 09:10 today is 6 h 20 min old and gives "6小时前".
		if (diff >= 0 && date.getTime() >= startOfToday) {
			return (diff / (60 * 60 * 1000L)) + "小时前";
		}
		// A future date skips every branch above because diff is negative, and fails this test as
		// well, so it falls through to the full date.
		if (date.getTime() < startOfToday && date.getTime() >= startOfToday - 24 * 60 * 60 * 1000L) {
			// A new formatter on each call, so no formatter is shared between threads.
			return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	/**
	 * 证券代码前显示的市场标识：港股（含港股通）为 "HK"，其他市场不加标识（""）。
	 */
	public static String getMarketTypeFlag(int marketId) {
		// The market type comes from ProtocolUtils; only the two types below get a label.
		int type = ProtocolUtils.getMarketType(marketId);
		if (type == ProtocolUtils.MARKET_TYPE_HK || type == ProtocolUtils.MARKET_TYPE_GGT) {
			return "HK";
		}
		return "";
	}
}
