/*
 * Converts dates to and from two fixed text patterns; the parse helpers return null for null or
 * unparseable input instead of throwing.
 */
package com.fennovik.commons.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：解析失败时返回 null，不抛受检异常
 */
public class DateUtils {

	private static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
	private static final String YYYY_MM_DD = "yyyy-MM-dd";

	public static Date parse_YYYYMMDDHHMMSS(String s) {
		return parse(YYYYMMDDHHMMSS, s);
	}

	public static Date parse_YYYY_MM_DD(String s) {
		return parse(YYYY_MM_DD, s);
	}

	public static String format_YYYYMMDDHHMMSS(Date d) {
		// Builds a new formatter on each call because SimpleDateFormat keeps mutable state and is
		// not thread-safe, so one shared instance could not be used safely across threads.
		return new SimpleDateFormat(YYYYMMDDHHMMSS).format(d);
	}

	public static String format_YYYY_MM_DD(Date d) {
		return new SimpleDateFormat(YYYY_MM_DD).format(d);
	}

	private static Date parse(String pattern, String s) {
		if (s == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}
}
