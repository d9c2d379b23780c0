/*
 * Static helpers for the lending and borrowing screens. They build string and colour grids for
 * list views from parallel reply arrays, read arrays without risk of index or null errors, fill
 * spinners, take the paging cursor, shift dates and parse numbers leniently. Missing or bad input
 * gives "", 0 or today instead of an exception, so callers do not need null checks.
 */
package com.fennovik.androidpad.handle.zrt.zrtcj;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.CA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 转融通各界面共用的小工具：没有 JYResponse 读法的应答按 ids 排成列表的行，股东代码下拉框，
 * 分页定位串和日期。
 */
public final class ZRTResponse {

	/** 列表文字的缺省颜色（白） */
	public static final int TEXT_COLOR = -1;

	private ZRTResponse() {
	}

	/**
	 * 按 ids 把应答各字段排成列表的行：fields[j] 是字段 j 各记录的值，ids 按显示顺序列出要显示的字段号
	 * （同 Sys.getMappingIndex）。缺少的值显示为空。
	 */
	public static String[][] rows(int count, int titleLen, int[] ids, String[]... fields) {
		// Cells that no field maps to stay null. Mapped cells get "" when the field array is null,
		// too short or holds null.
		String[][] rows = new String[count][titleLen];
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < fields.length; j++) {
				// Example: if ids maps field 3 to column 0, then rows[i][0] is fields[3][i]. A
				// field that is not listed gives -1 and is skipped.
				int col = Sys.getMappingIndex(j, ids);
				// The bound check drops mappings that point past the title count, so a longer ids
				// array cannot overflow the row.
				if (col != -1 && col < titleLen) {
					String[] f = fields[j];
					rows[i][col] = f != null && i < f.length && f[i] != null ? f[i] : "";
				}
			}
		}
		return rows;
	}

	/** 同一颜色的各行 */
	public static int[][] colors(int count, int titleLen, int color) {
		int[][] colors = new int[count][titleLen];
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < titleLen; j++) {
				colors[i][j] = color;
			}
		}
		return colors;
	}

	/** 最后一条记录的定位串，作为下一页的起点；没有时为 "" */
	public static String lastPoststr(String[] poststr) {
		if (poststr == null || poststr.length == 0 || poststr[poststr.length - 1] == null) {
			return "";
		}
		return poststr[poststr.length - 1];
	}

	/** 取数组第 i 个值，越界或为 null 时为 "" */
	public static String at(String[] values, int i) {
		return values != null && i >= 0 && i < values.length && values[i] != null ? values[i] : "";
	}

	/**
	 * 股东代码下拉框：各项为“交易所简称 股东代码”，与 sGDDM 一一对应（sJYSDM、sGDDM 为平行数组）。
	 *
	 * @return 股东代码的个数，未登录（sGDDM 为 null）时为 0
	 */
	public static int fillGDDMSpinner(Spinner spinner, String[] sJYSJC, String[] sGDDM) {
		int n = sGDDM == null ? 0 : sGDDM.length;
		String[] titles = new String[n];
		for (int i = 0; i < n; i++) {
			// Example label: exchange short name, a space, then the account number. The account
			// alone is used when the short name is missing for that index.
			titles[i] = sJYSJC != null && i < sJYSJC.length && sJYSJC[i] != null ? sJYSJC[i] + " " + sGDDM[i] : sGDDM[i];
		}
		fillSpinner(spinner, titles);
		return n;
	}

	/** 用文字数组填下拉框，选中第一项 */
	public static void fillSpinner(Spinner spinner, String[] titles) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		if (titles.length > 0) {
			spinner.setSelection(0);
		}
	}

	/** 今天起 days 天后的日期（yyyyMMdd），days 为 0 时为今天 */
	public static String dateAfter(int days) {
		Calendar c = Calendar.getInstance();
		// Calendar.add carries over month and year ends, so a day count past the month's end moves
		// into the next month.
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.getTime());
	}

	/** 日期（yyyyMMdd）days 天后的日期（yyyyMMdd）；不是日期时从今天算起 */
	public static String dateAfter(String yyyyMMdd, int days) {
		// Non-digits are removed, so a form with separators also works. Anything that is not eight
		// digits after that falls back to counting from today.
		String digits = yyyyMMdd == null ? "" : yyyyMMdd.replaceAll("[^0-9]", "");
		if (digits.length() != 8) {
			return dateAfter(days);
		}
		Calendar c = Calendar.getInstance();
		// clear() resets time and other fields so only the parsed year, month (zero-based, hence
		// the -1) and day count.
		c.clear();
		c.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
				Integer.parseInt(digits.substring(6, 8)));
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.getTime());
	}

	/** 正整数的文字，否则为 0 */
	public static int toInt(String text) {
		try {
			// Text with a decimal point, such as "1.5", or empty text gives 0.
			return Integer.parseInt(text == null ? "" : text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 正数的文字（可带小数），否则为 0 */
	public static double toDouble(String text) {
		try {
			return Double.parseDouble(text == null ? "" : text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
