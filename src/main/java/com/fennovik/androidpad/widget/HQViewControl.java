/*
 * Maps a list type to its header texts and to one field number per data column, and turns sort,
 * watch-list and block replies into display text and colours. Each resp* method copies one reply
 * row into a Row, reading any missing numeric array as 0. It then calls fill, which looks up each
 * column's field in text() and color(). Callers allocate hqData and colors beforehand. Rows
 * written are capped at the smaller of the reply count and hqData.length, and columns at the
 * smallest of the header count plus 1, the field count and the row array lengths. Header and field
 * tables are returned as copies, so callers cannot change the shared arrays.
 */
package com.fennovik.androidpad.widget;

import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.mobileprotocol.hq.HQBKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;

/**
 * 行情列表的表头和数据：按 MAIN_FLAG 给出表头（getDataTitles）和每个数据列的字段号（getTitleIndexFields），
 * 并把行情应答（排序 HQPX、自选 HQZX、板块 HQBK）填成 String[行][列] 的文字和 int[行][列] 的颜色。
 * <p>
 * 数据列比表头多一列：第 0 列名称（表头 0），第 1 列代码（显示在名称下面，没有表头），第 j 列（j &gt;= 2）对应表头 j-1。
 * getTitleIndexFields 的长度等于数据列数，字段号见 FIELD_*（2 为代码列，4 为涨跌幅列）。
 */
public class HQViewControl {

	/** 字段号：名称 */
	public static final int FIELD_NAME = 1;
	/** 代码 */
	public static final int FIELD_CODE = 2;
	/** 最新价 */
	public static final int FIELD_ZJCJ = 3;
	/** 涨跌幅 */
	public static final int FIELD_ZDF = 4;
	/** 涨跌 */
	public static final int FIELD_ZD = 5;
	/** 成交量（总手） */
	public static final int FIELD_CJSS = 6;
	/** 成交额 */
	public static final int FIELD_CJJE = 7;
	/** 最高 */
	public static final int FIELD_ZGCJ = 8;
	/** 最低 */
	public static final int FIELD_ZDCJ = 9;
	/** 今开 */
	public static final int FIELD_JRKP = 10;
	/** 昨收 */
	public static final int FIELD_ZRSP = 11;
	/** 换手率 */
	public static final int FIELD_HSL = 12;
	/** 振幅 */
	public static final int FIELD_ZF = 13;
	/** 市盈率 */
	public static final int FIELD_SYL = 14;
	/** 量比 */
	public static final int FIELD_LB = 15;
	/** 买价 */
	public static final int FIELD_BP = 16;
	/** 卖价 */
	public static final int FIELD_SP = 17;
	/** 板块：领涨股 */
	public static final int FIELD_LZG = 18;
	/** 板块：上涨家数/总家数 */
	public static final int FIELD_RISE = 19;

	private static final String NONE = "--";

	/**
	 * Each TITLES_* table has one entry fewer than its FIELDS_* table (16 and 17 here), because
	 * FIELD_CODE in column 1 has no header; column j >= 2 must stay aligned with header j - 1 when
	 * either table is edited.
	 */
	private static final String[] TITLES_STOCK = { "名称", "最新", "涨幅", "涨跌", "总手", "金额", "最高", "最低", "今开", "昨收",
			"换手率", "振幅", "市盈率", "量比", "买价", "卖价" };
	private static final int[] FIELDS_STOCK = { FIELD_NAME, FIELD_CODE, FIELD_ZJCJ, FIELD_ZDF, FIELD_ZD, FIELD_CJSS,
			FIELD_CJJE, FIELD_ZGCJ, FIELD_ZDCJ, FIELD_JRKP, FIELD_ZRSP, FIELD_HSL, FIELD_ZF, FIELD_SYL, FIELD_LB, FIELD_BP,
			FIELD_SP };

	private static final String[] TITLES_ZIXUAN = { "名称", "最新", "涨幅", "涨跌", "总手", "金额", "最高", "最低", "今开",
			"昨收", "换手率", "量比", "买价", "卖价" };
	private static final int[] FIELDS_ZIXUAN = { FIELD_NAME, FIELD_CODE, FIELD_ZJCJ, FIELD_ZDF, FIELD_ZD, FIELD_CJSS,
			FIELD_CJJE, FIELD_ZGCJ, FIELD_ZDCJ, FIELD_JRKP, FIELD_ZRSP, FIELD_HSL, FIELD_LB, FIELD_BP, FIELD_SP };

	private static final String[] TITLES_ZHISHU = { "名称", "最新", "涨幅", "涨跌", "总手", "金额", "最高", "最低", "今开",
			"昨收", "振幅" };
	private static final int[] FIELDS_ZHISHU = { FIELD_NAME, FIELD_CODE, FIELD_ZJCJ, FIELD_ZDF, FIELD_ZD, FIELD_CJSS,
			FIELD_CJJE, FIELD_ZGCJ, FIELD_ZDCJ, FIELD_JRKP, FIELD_ZRSP, FIELD_ZF };

	private static final String[] TITLES_BANKUAI = { "板块名称", "涨幅", "最新", "涨跌", "领涨股", "涨家数", "总手", "金额",
			"换手率" };
	/**
	 * The block columns put change percent before the latest price, to match their headers;
	 * FIELD_LZG and FIELD_RISE have no sort field, so those two headers are not clickable.
	 */
	private static final int[] FIELDS_BANKUAI = { FIELD_NAME, FIELD_CODE, FIELD_ZDF, FIELD_ZJCJ, FIELD_ZD, FIELD_LZG,
			FIELD_RISE, FIELD_CJSS, FIELD_CJJE, FIELD_HSL };

	/**
	 * 列表的表头（数据列 0 和 2 以后的列）。0 自选、1 最新浏览、44 港股通自选；2 指数、17 全球指数；13 板块；其余（3 板块成分、4 排名、
	 * 5 港股、40 股转、43 港股通 ...）为个股列表。
	 */
	public static String[] getDataTitles(int mainFlag) {
		switch (mainFlag) {
		case 0:
		case 1:
		case 44:
			return TITLES_ZIXUAN.clone();
		case 2:
		case 17:
			return TITLES_ZHISHU.clone();
		case 13:
			return TITLES_BANKUAI.clone();
		default:
			return TITLES_STOCK.clone();
		}
	}

	/** 每个数据列的字段号，长度为表头数 + 1 */
	public static int[] getTitleIndexFields(int mainFlag) {
		switch (mainFlag) {
		case 0:
		case 1:
		case 44:
			return FIELDS_ZIXUAN.clone();
		case 2:
		case 17:
			return FIELDS_ZHISHU.clone();
		case 13:
			return FIELDS_BANKUAI.clone();
		default:
			return FIELDS_STOCK.clone();
		}
	}

	/**
	 * 字段号对应的服务器排序字段（HQPX/HQZX/HQBK 的 bSort：1 名称、2 昨收、3 今开、4 最高、5 最低、6 最新、7 涨跌、8 涨跌幅、
	 * 9 振幅、10 总手、11 金额、13 换手率、14 市盈率、15 量比、16 买价、17 卖价）；不能排序的字段为 -1
	 */
	public static int getSortField(int field) {
		// Field numbers are mapped to the server's sort codes; FIELD_CODE, FIELD_LZG, FIELD_RISE
		// and unknown fields give -1, which callers treat as not sortable.
		switch (field) {
		case FIELD_NAME:
			return 1;
		case FIELD_ZRSP:
			return 2;
		case FIELD_JRKP:
			return 3;
		case FIELD_ZGCJ:
			return 4;
		case FIELD_ZDCJ:
			return 5;
		case FIELD_ZJCJ:
			return 6;
		case FIELD_ZD:
			return 7;
		case FIELD_ZDF:
			return 8;
		case FIELD_ZF:
			return 9;
		case FIELD_CJSS:
			return 10;
		case FIELD_CJJE:
			return 11;
		case FIELD_HSL:
			return 13;
		case FIELD_SYL:
			return 14;
		case FIELD_LB:
			return 15;
		case FIELD_BP:
			return 16;
		case FIELD_SP:
			return 17;
		default:
			return -1;
		}
	}

	/**
	 * 排序应答填表。
	 *
	 * @param titleLen 表头数（数据列数为 titleLen + 1）
	 * @param fields getTitleIndexFields 的结果
	 * @param beginIndex 本页起始序号（行号由列表显示，这里不用）
	 * @param codeIndex 代码列
	 * @param zsIndex 涨跌幅列，-1 为没有
	 * @param selectedCode 选中的代码
	 * @return selectedCode 所在的行，没有时为 -1
	 */
	public static int respHQPXQuery(HQPXMsg msg, int titleLen, int[] fields, short beginIndex, int codeIndex,
			int zsIndex, String selectedCode, String[][] hqData, int[][] colors) {
		// A negative reply count gives 0 rows, and a count above hqData.length is capped, so extra
		// reply rows are dropped.
		int count = rows(msg.resp_wCount, hqData);
		int selected = -1;
		for (int i = 0; i < count; i++) {
			Row row = new Row();
			// Names and codes are read without the bounds check that at() applies, so those arrays
			// must hold at least count entries.
			row.name = msg.resp_pszName_s[i];
			row.code = msg.resp_pszCode_s[i];
			row.zrsp = at(msg.resp_nZrsp_s, i);
			row.jrkp = at(msg.resp_nJrkp_s, i);
			row.zgcj = at(msg.resp_nZgcj_s, i);
			row.zdcj = at(msg.resp_nZdcj_s, i);
			row.zjcj = at(msg.resp_nZjcj_s, i);
			row.zd = at(msg.resp_nZd_s, i);
			row.zdf = at(msg.resp_nZdf_s, i);
			row.zf = at(msg.resp_nZf_s, i);
			row.cjss = at(msg.resp_nCjss_s, i);
			row.cjje = at(msg.resp_nCjje_s, i);
			row.hsl = at(msg.resp_nHsl_s, i);
			row.syl = at(msg.resp_nSyl_s, i);
			row.lb = at(msg.resp_nLb_s, i);
			row.bp = at(msg.resp_nBP_s, i);
			row.sp = at(msg.resp_nSP_s, i);
			// A row counts as suspended only when its flag byte is exactly 1; a missing or short
			// flag array means trading.
			row.suspended = msg.resp_bSuspended_s != null && i < msg.resp_bSuspended_s.length
					&& msg.resp_bSuspended_s[i] == 1;
			fill(row, titleLen, fields, zsIndex, hqData[i], colors[i]);
			// The first row whose code column equals selectedCode wins; it is matched against the
			// trimmed code text that fill just wrote.
			if (selected == -1 && isCode(hqData[i], codeIndex, selectedCode)) {
				selected = i;
			}
		}
		return selected;
	}

	/** 自选应答填表，参数和返回值同 respHQPXQuery */
	public static int respHQZXQuery(HQZXMsg msg, int titleLen, int[] fields, short beginIndex, int codeIndex,
			int zsIndex, String selectedCode, String[][] hqData, int[][] colors) {
		int count = rows(msg.resp_wCount, hqData);
		int selected = -1;
		for (int i = 0; i < count; i++) {
			Row row = new Row();
			row.name = msg.resp_pszName_s[i];
			row.code = msg.resp_pszCode_s[i];
			row.zrsp = at(msg.resp_nZrsp_s, i);
			row.jrkp = at(msg.resp_nJrkp_s, i);
			row.zgcj = at(msg.resp_nZgcj_s, i);
			row.zdcj = at(msg.resp_nZdcj_s, i);
			row.zjcj = at(msg.resp_nZjcj_s, i);
			row.zd = at(msg.resp_nZd_s, i);
			row.zdf = at(msg.resp_nZdf_s, i);
			row.cjss = at(msg.resp_nCjss_s, i);
			row.cjje = at(msg.resp_nCjje_s, i);
			row.hsl = at(msg.resp_nHsl_s, i);
			row.syl = at(msg.resp_nSyl_s, i);
			row.lb = at(msg.resp_nLb_s, i);
			row.bp = at(msg.resp_nBP_s, i);
			row.sp = at(msg.resp_nSP_s, i);
			row.suspended = msg.resp_bSuspended_s != null && i < msg.resp_bSuspended_s.length
					&& msg.resp_bSuspended_s[i] == 1;
			fill(row, titleLen, fields, zsIndex, hqData[i], colors[i]);
			if (selected == -1 && isCode(hqData[i], codeIndex, selectedCode)) {
				selected = i;
			}
		}
		return selected;
	}

	/** 板块应答填表（涨跌按涨跌幅的正负着色） */
	public static void respHQBKQuery(HQBKMsg msg, int titleLen, int[] fields, String[][] hqData, int[][] colors) {
		// Block replies carry no previous close, open, volume ratio, bid, ask or suspension flag,
		// so those values stay 0 and show as "--".
		int count = rows(msg.resp_wCount, hqData);
		for (int i = 0; i < count; i++) {
			Row row = new Row();
			row.name = msg.resp_pszName_s[i];
			row.code = msg.resp_pszCode_s[i];
			row.zgcj = at(msg.resp_nZgcj_s, i);
			row.zdcj = at(msg.resp_nZdcj_s, i);
			row.zjcj = at(msg.resp_nZjcj_s, i);
			row.zd = at(msg.resp_nZd_s, i);
			row.zdf = at(msg.resp_nZdf_s, i);
			row.cjss = at(msg.resp_nCjss_s, i);
			row.cjje = at(msg.resp_nCjje_s, i);
			row.hsl = at(msg.resp_nHsl_s, i);
			row.syl = at(msg.resp_nSyl_s, i);
			row.lzg = msg.resp_nLzStockName != null && i < msg.resp_nLzStockName.length ? msg.resp_nLzStockName[i]
					: null;
			if (msg.resp_nRiseCount_s != null && msg.resp_nTotalCount_s != null && i < msg.resp_nRiseCount_s.length
					&& i < msg.resp_nTotalCount_s.length) {
				// With 12 rising and 30 in total the column shows "12/30"; if either array is
				// missing or short, rise stays null and shows "--".
				row.rise = msg.resp_nRiseCount_s[i] + "/" + msg.resp_nTotalCount_s[i];
			}
			// bk makes price columns take their colour from the sign of the change rather than
			// from a comparison with the previous close.
			row.bk = true;
			fill(row, titleLen, fields, -1, hqData[i], colors[i]);
		}
	}

	/** 一行行情 */
	private static class Row {
		String name, code, lzg, rise;
		int zrsp, jrkp, zgcj, zdcj, zjcj, zd, zdf, zf, cjss, cjje, hsl, syl, lb, bp, sp;
		boolean suspended;
		/** 板块：没有昨收，按涨跌着色 */
		boolean bk;
	}

	private static int rows(int count, String[][] hqData) {
		// For example, a count of 25 with 20 allocated rows gives 20, and a count of -1 gives 0.
		return Math.max(0, Math.min(count, hqData.length));
	}

	private static int at(int[] values, int i) {
		return values != null && i < values.length ? values[i] : 0;
	}

	private static boolean isCode(String[] rowData, int codeIndex, String code) {
		return code != null && code.length() > 0 && codeIndex >= 0 && codeIndex < rowData.length
				&& code.equals(rowData[codeIndex]);
	}

	private static void fill(Row row, int titleLen, int[] fields, int zsIndex, String[] data, int[] color) {
		// For a watch list with 14 headers, 15 fields and rows of length 15, all 15 columns are
		// filled; a shorter row array cuts the fill short instead of failing.
		int cols = Math.min(Math.min(titleLen + 1, fields.length), Math.min(data.length, color.length));
		for (int j = 0; j < cols; j++) {
			data[j] = text(row, fields[j]);
			color[j] = color(row, fields[j]);
			// Only the column at zsIndex has "--" replaced by "0.00%"; a zsIndex of -1 turns this
			// off.
			if (j == zsIndex && NONE.equals(data[j])) {
				data[j] = "0.00%";
			}
		}
	}

	private static String text(Row row, int field) {
		switch (field) {
		case FIELD_NAME:
			// Full-width ideographic spaces are removed before trimming, so padded names line up.
			return row.name == null ? "" : row.name.replaceAll("　", "").trim();
		case FIELD_CODE:
			return row.code == null ? "" : row.code.trim();
		case FIELD_ZJCJ:
			// 停牌时显示昨收
			return price(row.suspended && row.zjcj == 0 ? row.zrsp : row.zjcj);
		case FIELD_ZDF:
			// Zero change and zero change percent show as "0.00%" and "0.00", never as "--".
			return row.zdf == 0 ? "0.00%" : new KFloat(row.zdf).toString("%");
		case FIELD_ZD:
			return row.zd == 0 ? "0.00" : new KFloat(row.zd).toString();
		case FIELD_HSL:
		case FIELD_ZF:
			// Turnover and amplitude show "--" when suspended or when the value is 0.
			return row.suspended || (field == FIELD_HSL ? row.hsl : row.zf) == 0 ? NONE
					: new KFloat(field == FIELD_HSL ? row.hsl : row.zf).toString("%");
		case FIELD_CJSS:
			return price(row.cjss);
		case FIELD_CJJE:
			return price(row.cjje);
		case FIELD_ZGCJ:
			return price(row.zgcj);
		case FIELD_ZDCJ:
			return price(row.zdcj);
		case FIELD_JRKP:
			return price(row.jrkp);
		case FIELD_ZRSP:
			return price(row.zrsp);
		case FIELD_SYL:
			return price(row.syl);
		case FIELD_LB:
			return price(row.lb);
		case FIELD_BP:
			return price(row.bp);
		case FIELD_SP:
			return price(row.sp);
		case FIELD_LZG:
			return row.lzg == null || row.lzg.trim().length() == 0 ? NONE : row.lzg.replaceAll("　", "").trim();
		case FIELD_RISE:
			return row.rise == null ? NONE : row.rise;
		default:
			return NONE;
		}
	}

	private static String price(int packed) {
		// A packed value of 0 means no value and shows as "--".
		return packed == 0 ? NONE : new KFloat(packed).toString();
	}

	private static int color(Row row, int field) {
		switch (field) {
		case FIELD_NAME:
		case FIELD_CODE:
			return Colors.COLOR_WHITE;
		case FIELD_ZJCJ:
		case FIELD_ZGCJ:
		case FIELD_ZDCJ:
		case FIELD_JRKP:
		case FIELD_BP:
		case FIELD_SP: {
			int value = field == FIELD_ZJCJ ? row.zjcj
					: field == FIELD_ZGCJ ? row.zgcj
							: field == FIELD_ZDCJ ? row.zdcj
									: field == FIELD_JRKP ? row.jrkp : field == FIELD_BP ? row.bp : row.sp;
			// Price columns stay white when the stock is suspended or the value is missing.
			if (row.suspended || value == 0) {
				return Colors.COLOR_WHITE;
			}
			if (row.bk || row.zrsp == 0) {
				return zdColor(row);
			}
			// The comparison result plus one is used as an index into COLORS_ZD, so the comparison
			// is expected to give -1, 0 or 1.
			return Colors.COLORS_ZD[KFloatUtils.compare(new KFloat(value), new KFloat(row.zrsp)) + 1];
		}
		case FIELD_ZD:
		case FIELD_ZDF:
			return row.suspended ? Colors.COLOR_WHITE : zdColor(row);
		case FIELD_CJSS:
		case FIELD_CJJE:
			return Colors.COLOR_YELLOW;
		default:
			return Colors.COLOR_WHITE;
		}
	}

	/** 按涨跌（没有时按涨跌幅）的正负着色 */
	private static int zdColor(Row row) {
		// Uses the change when it is non-zero and otherwise the change percent; when both are 0,
		// the value is compared with a default KFloat.
		int v = row.zd != 0 ? row.zd : row.zdf;
		KFloat k = new KFloat(v);
		return Colors.COLORS_ZD[KFloatUtils.compare(k, new KFloat()) + 1];
	}
}
