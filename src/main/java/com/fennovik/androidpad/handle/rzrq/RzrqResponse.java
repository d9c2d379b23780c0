/*
 * Turns decoded reply messages into a display table. Each resp method lists the reply's per-field
 * arrays in a fixed order, picks one colour per row, and passes them to fill, which writes
 * rowItemTXT and rowItemTXTColor. These two fields are shared state on the single instance and are
 * replaced as a pair only when a reply has at least one record. An empty reply returns false and
 * leaves the previous table, so callers must check the result before reading the fields. The ids
 * array maps field numbers to display columns, and any field that maps outside titleLen is
 * dropped.
 */
package com.fennovik.androidpad.handle.rzrq;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;

/**
 * 融资融券应答数据加工：把应答的各字段数组按显示列映射成表格文本和颜色（rowItemTXT、rowItemTXTColor）。
 * 与 JYResponse 一样只有一个实例，保存最近一次加工的结果，调用者在下一次加工前取走。
 * ids 按显示顺序列出字段号，字段号与 JYResponse 中同一应答的编号相同（委托、成交、股份、资金流水），
 * 其余应答按解码顺序从 0 编号（见各方法的说明）。应答中没有的字段（低版本）显示为空。
 */
public class RzrqResponse {

	/**
	 * Eager single instance, so every screen writes into and reads from the same two arrays below.
	 */
	private static RzrqResponse instance = new RzrqResponse();

	/** 行记录的列列表文本值 */
	public String[][] rowItemTXT = null;
	/** 行记录的列列表文本颜色 */
	public int[][] rowItemTXTColor = null;

	private RzrqResponse() {
	}

	public static RzrqResponse getInstance() {
		return instance;
	}

	/**
	 * Nulls both arrays together, so a reader sees null rather than an old table until the next
	 * successful fill sets them again.
	 */
	public void clearListDatas() {
		rowItemTXT = null;
		rowItemTXTColor = null;
	}

	/**
	 * 通用映射：第 i 条记录的字段 j 取 fields[j][i]，放到 ids 中字段 j 所在的列。
	 *
	 * @param rowColors 每行的颜色，为 null 时都是白色（-1）
	 * @param reverse   true 时倒序（最后一条记录在第一行）
	 * @return 没有记录时 false，表格不变
	 */
	private boolean fill(int count, String[][] fields, int titleLen, int[] ids, int[] rowColors, boolean reverse) {
		// A zero or negative count returns before anything is allocated, so the two result arrays
		// keep whatever the previous call left.
		if (count <= 0) {
			return false;
		}
		// Built in local arrays and assigned only at the end, so text and colours are always
		// replaced together, each with count rows of titleLen cells.
		String[][] txt = new String[count][titleLen];
		int[][] color = new int[count][titleLen];
		for (int i = 0; i < count; i++) {
			// Reversal moves only the target row. The record index i still drives both the field
			// lookup and rowColors[i], so colours follow their record; with count 3 and reverse
			// true, record 0 lands in row 2 and record 2 in row 0.
			int row = reverse ? count - 1 - i : i;
			// rowColors, when given, needs at least count entries; the colour helpers below build
			// arrays of exactly max(count, 0).
			int rowColor = rowColors == null ? -1 : rowColors[i];
			for (int k = 0; k < titleLen; k++) {
				// Every cell starts as "" in the row colour, so columns that no field maps to stay
				// blank but are still coloured.
				txt[row][k] = "";
				color[row][k] = rowColor;
			}
			for (int j = 0; j < fields.length; j++) {
				int index = Sys.getMappingIndex(j, ids);
				// A mapped column that is negative or not below titleLen is skipped, leaving that
				// field out of the table.
				if (index >= 0 && index < titleLen) {
					txt[row][index] = value(fields[j], i);
				}
			}
		}
		rowItemTXT = txt;
		rowItemTXTColor = color;
		return true;
	}

	/** 字段 ids 即列号 0..n-1 的映射 */
	private boolean fill(int count, String[][] fields, int titleLen, int[] rowColors) {
		// With more fields than titleLen, the trailing fields are dropped; for example, 12 fields
		// and titleLen 8 show fields 0 to 7.
		int[] ids = new int[fields.length];
		for (int j = 0; j < ids.length; j++) {
			ids[j] = j;
		}
		return fill(count, fields, titleLen, ids, rowColors, false);
	}

	private static String value(String[] field, int i) {
		// Covers replies from older versions, where a field array is absent or shorter than the
		// record count: the cell becomes "" instead of throwing.
		if (field == null || i >= field.length || field[i] == null) {
			return "";
		}
		return field[i];
	}

	/** 买卖方向：买卖类别以 B 结尾为 "B"（买），以 S 结尾为 "S"（卖），其他为 "" */
	public static String direction(String mmlb) {
		// Trimmed and upper-cased first, so " 1b " gives "B", and a null category gives "".
		String v = mmlb == null ? "" : mmlb.trim().toUpperCase();
		return v.endsWith("B") ? "B" : v.endsWith("S") ? "S" : "";
	}

	/** 买卖类别的颜色：买红、卖绿、其他白 */
	public int getMMLBColor(String mmlb) {
		String d = direction(mmlb);
		return "B".equals(d) ? Colors.COLOR_RED : "S".equals(d) ? Colors.COLOR_GREEN : -1;
	}

	private int[] mmlbColors(int count, String[] mmlb) {
		int[] colors = new int[Math.max(count, 0)];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = getMMLBColor(value(mmlb, i));
		}
		return colors;
	}

	/** 数值的颜色：正数红、负数绿、零或非数值白 */
	private int[] signColors(int count, String[] values) {
		int[] colors = new int[Math.max(count, 0)];
		for (int i = 0; i < colors.length; i++) {
			// Every "%" is removed before parsing, so "-3.2%" gives green and "12%" gives red. An
			// empty string, or text such as "1,000", throws NumberFormatException and stays -1,
			// and "NaN" parses but is neither above nor below zero.
			String v = value(values, i).trim();
			colors[i] = -1;
			try {
				double d = Double.parseDouble(v.replace("%", ""));
				colors[i] = d > 0 ? Colors.COLOR_RED : d < 0 ? Colors.COLOR_GREEN : -1;
			} catch (NumberFormatException e) {
				// 非数值为白色
			}
		}
		return colors;
	}

	/** 融资融券方向的颜色：融资（0）红、融券（1）绿 */
	private int[] directionColors(int count, String[] rzrqfx) {
		int[] colors = new int[Math.max(count, 0)];
		for (int i = 0; i < colors.length; i++) {
			String fx = value(rzrqfx, i).trim();
			// Only an exact "0" or "1" after trimming is coloured; any other value, including "",
			// gives -1.
			colors[i] = "0".equals(fx) ? Colors.COLOR_RED : "1".equals(fx) ? Colors.COLOR_GREEN : -1;
		}
		return colors;
	}

	private static boolean isForward(String sQryflag) {
		// Any flag other than empty or "1", such as "2", makes fill reverse the rows.
		return StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag);
	}

	/**
	 * 资金流水。字段号同 JYZJLSCXMsg 的注释：0 发生日期 … 29 交易规费。
	 */
	public boolean respZJLSQuery(JYZJLSCXMsg msg, int titleLen, int[] ids) {
		String[][] f = { msg.resp_sFSRQ_s, msg.resp_sFSSJ_s, msg.resp_sZYDM_s, msg.resp_sZYDMSM_s, msg.resp_sZJZH_s,
				msg.resp_sHBDM_s, msg.resp_sHBMC_s, msg.resp_sJYSDM_s, msg.resp_sJYSJC_s, msg.resp_sGDDM_s,
				msg.resp_sGDXM_s, msg.resp_sZJFSS_s, msg.resp_sHZJE_s, msg.resp_sZJBCYE_s, msg.resp_sCJJG_s,
				msg.resp_sCJSL_s, msg.resp_sHTXH_s, msg.resp_sZQDM_s, msg.resp_sZQMC_s, msg.resp_sZQLB_s,
				msg.resp_sZQLBSM_s, msg.resp_sJYLX_s, msg.resp_sJYLXSM_s, msg.resp_sCJJE_s, msg.resp_sYHS_s,
				msg.resp_sBZSXF_s, msg.resp_sSXF_s, msg.resp_sGHF_s, msg.resp_sQSF_s, msg.resp_sJYGF_s };
		// Row colour comes from the sign of field 11 (resp_sZJFSS_s), not from a buy/sell
		// category.
		return fill(msg.resp_wCount, f, titleLen, ids, signColors(msg.resp_wCount, msg.resp_sZJFSS_s), false);
	}

	/**
	 * 信用账户股份，固定列：证券代码、股东代码、交易所代码、股份余额、股份可用、当前成本、自有股份余额、
	 * 自有股份可用、自有市值、融资股份余额、融资股份可用、融资市值（多于 titleLen 的列不显示）。
	 */
	public boolean respXinYongZhangHuGuFenQueryNewCanvas_gy(JYXYZHGFCXMsg msg, int titleLen) {
		String[][] f = { msg.resp_ZQNM, msg.resp_GDDM, msg.resp_JYSDM, msg.resp_GFYE, msg.resp_GFKY, msg.resp_DQCB,
				msg.resp_ZYGFYE, msg.resp_ZYGFKYS, msg.resp_ZYZQSZ, msg.resp_RZGFYE, msg.resp_RZGFKYS, msg.resp_RZZQSZ };
		// Takes resp_wNum as the record count and uses the identity mapping, so the array order
		// above fixes the column order and no ids are taken.
		return fill(msg.resp_wNum, f, titleLen, null);
	}

	/** 当日委托的字段数组，编号同 JYResponse 的当日委托：0 委托日期 … 31 委托状态说明 */
	private static String[][] drwtFields(JYDRWTCXMsg m) {
		return new String[][] { m.resp_sWTRQ_s, m.resp_sWTSJ_s, m.resp_sJYSDM_s, m.resp_sJYSJC_s, m.resp_sGDDM_s,
				m.resp_sGDXM_s, m.resp_sZJZH_s, m.resp_sHBDM_s, m.resp_sHBMC_s, m.resp_sHTXH_s, m.resp_sZQDM_s,
				m.resp_sZQMC_s, m.resp_sMMLB_s, m.resp_mmlbsm_s, m.resp_sWTSL_s, m.resp_sWTJG_s, m.resp_sCDBZ_s,
				m.resp_cdbzsm_s, m.resp_sCJSL_s, m.resp_sCJJG_s, m.resp_sCDSL_s, m.resp_bjfs_s, m.resp_bjfssm_s,
				m.resp_sCJJE, m.resp_sPoststr, m.resp_sBondintr, m.resp_sCzrq_s, m.resp_ZDZQZT_s, m.resp_ZQZZRQ_s,
				m.resp_CKHL_s, m.resp_WTZT_s, m.resp_sWTZTSM_s };
	}

	/** 当日委托；sQryflag 为空或 "1" 时按应答顺序，否则倒序 */
	public boolean respDRWeiTuo5QueryCanvas(JYDRWTCXMsg msg, String sQryflag, int showCount, int titleLen, int[] ids) {
		// Row colours come from field 12 (resp_sMMLB_s) through the B/S suffix rule. The reverse
		// flag is the negation of isForward.
		return fill(msg.resp_wCount, drwtFields(msg), titleLen, ids, mmlbColors(msg.resp_wCount, msg.resp_sMMLB_s),
				!isForward(sQryflag));
	}

	/** 可撤单的当日委托（应答顺序） */
	public boolean respWeiTuoCheDanQuery(JYDRWTCXMsg msg, int titleLen, int[] ids) {
		// Passing "1" forces reply order.
		return respDRWeiTuo5QueryCanvas(msg, "1", 0, titleLen, ids);
	}

	/** 历史委托，字段号同当日委托 */
	public boolean respWeiTuoHis5QueryCanvas(JYLSWTCXMsg m, String sQryflag, int showCount, int titleLen, int[] ids) {
		String[][] f = { m.resp_sWTRQ_s, m.resp_sWTSJ_s, m.resp_sJYSDM_s, m.resp_sJYSJC_s, m.resp_sGDDM_s,
				m.resp_sGDXM_s, m.resp_sZJZH_s, m.resp_sHBDM_s, m.resp_sHBMC_s, m.resp_sHTXH_s, m.resp_sZQDM_s,
				m.resp_sZQMC_s, m.resp_sMMLB_s, m.resp_sMMLBSM_s, m.resp_sWTSL_s, m.resp_sWTJG_s, m.resp_sCDBZ_s,
				m.resp_sCDBZSM_s, m.resp_sCJSL_s, m.resp_sCJJG_s, m.resp_sCDSL_s, m.resp_sBJFS_s, m.resp_sBJFSSM_s,
				m.resp_sCJJE, m.resp_sPoststr, m.resp_sBondintr, m.resp_sCzrq_s, m.resp_ZDZQZT_s, m.resp_ZQZZRQ_s,
				m.resp_CKHL_s, m.resp_WTZT_s, m.resp_WTZTSM_s };
		// Uses the same field numbering as drwtFields; only the sources for 13, 17, 21, 22 and 31
		// carry the history message's own names. This lets one ids array serve both tables.
		return fill(m.resp_wCount, f, titleLen, ids, mmlbColors(m.resp_wCount, m.resp_sMMLB_s), !isForward(sQryflag));
	}

	/** 当日成交，字段号同 JYResponse 的当日成交：0 委托日期 … 25 债券利息 */
	public boolean respChengJiao5Query(JYDRCJCXMsg m, String sQryflag, int showCount, int titleLen, int[] ids) {
		String[][] f = { m.resp_sWTRQ_s, m.resp_sWTSJ_s, m.resp_sJYSDM_s, m.resp_sJYSJC_s, m.resp_sGDDM_s,
				m.resp_sGDXM_s, m.resp_sZJZH_s, m.resp_sHBDM_s, m.resp_sHBMC_s, m.resp_sHTXH_s, m.resp_sCJBH_s,
				m.resp_sZQDM_s, m.resp_sZQMC_s, m.resp_sMMLB_s, m.resp_mmlbsm_s, m.resp_sWTSL_s, m.resp_sWTJG_s,
				m.resp_sCJSJ_s, m.resp_sCJSL_s, m.resp_sCJJG_s, m.resp_sCJJE_s, m.resp_sBJFS_s, m.resp_sCJLX_s,
				m.resp_sCJLXSM_s, m.resp_sPoststr, m.resp_sBondintr };
		return fill(m.resp_wCount, f, titleLen, ids, mmlbColors(m.resp_wCount, m.resp_sMMLB_s), !isForward(sQryflag));
	}

	/** 历史成交，字段号同 JYResponse 的历史成交：0 成交日期 … 24 委托日期 */
	public boolean respChengJiaoHis5Query(JYLSCJCXMsg m, String sQryflag, int showCount, int titleLen, int[] ids) {
		String[][] f = { m.resp_sCJRQ_s, m.resp_sWTSJ_s, m.resp_sZYDM_s, m.resp_sZYMC_s, m.resp_sJYSDM_s,
				m.resp_sJYSJC_s, m.resp_sGDDM_s, m.resp_sGDXM_s, m.resp_sZJZH_s, m.resp_sHBDM_s, m.resp_sHBMC_s,
				m.resp_sHTXH_s, m.resp_sZQDM_s, m.resp_sZQMC_s, m.resp_sWTSL_s, m.resp_sWTJG_s, m.resp_sCJSJ_s,
				m.resp_sCJSL_s, m.resp_sCJJG_s, m.resp_sCJJE_s, m.resp_sCJBH_s, m.resp_sPoststr, m.resp_sBondintr,
				m.resp_wsWTLX_s, m.resp_sWTRQ_s };
		// Row colour is taken from field 2 (resp_sZYDM_s) through the same B/S suffix rule; this
		// field list has no resp_sMMLB_s entry.
		return fill(m.resp_wCount, f, titleLen, ids, mmlbColors(m.resp_wCount, m.resp_sZYDM_s), !isForward(sQryflag));
	}

	/**
	 * 合约查询。字段号按解码顺序：0 合约编号、1 证券代码、2 证券名称、3 交易市场代码、4 融资融券方向、
	 * 5 方向说明、6 开仓日期、7 合约数量、8 合约金额、9 合约费用、10 合约利息、11 已还数量、12 已还金额、
	 * 13 未还数量、14 未还金额、15 到期日期、16 币种、17 合约状态说明。融资行红色，融券行绿色。
	 */
	public boolean respHeYueQueryCanvas(JYHYCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sHYBH_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sJYSDM_s, m.resp_sRZRQFX_s,
				m.resp_wsRZRQFXSM_s, m.resp_sKCRQ_s, m.resp_sHYSL_s, m.resp_sHYJE_s, m.resp_sHYFY_s, m.resp_sHYLX_s,
				m.resp_sYHSL_s, m.resp_sYHJE_s, m.resp_sWHSL_s, m.resp_sWHJE_s, m.resp_sDQRQ_s, m.resp_sBZ_s,
				m.resp_wsHYZTSM_s };
		return fill(m.resp_wCount, f, titleLen, ids, directionColors(m.resp_wCount, m.resp_sRZRQFX_s), false);
	}

	/**
	 * 股份（持仓）查询，字段号同 JYResponse 的股份查询：0 交易所代码 … 24 成本单价。行颜色按参考盈亏（字段 16）。
	 */
	public boolean respGFCXQuery(JYGFCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_iJYSDM, m.resp_iJYSJC, m.resp_iGDDM, m.resp_iGDXM, m.resp_iZQDM, m.resp_iZQMC,
				m.resp_iGFYE, m.resp_iGFKYS, m.resp_iMRDJS, m.resp_iMCDJS, m.resp_iYCDJS, m.resp_iDJS, m.resp_iCKCB,
				m.resp_iCKCBJG, m.resp_iCKSZ, m.resp_iCKSZJG, m.resp_iCKYK, m.resp_iYGS, m.resp_iYKBL, m.resp_iDBPZSL,
				m.resp_iSFWDBP, m.resp_sKCJZTBZ, m.resp_wsKCJZTBZSM, m.resp_sQMCS, m.resp_sCKYKCBJG };
		// Uses resp_count rather than resp_wCount as the record count. Colour follows the sign of
		// field 16, so a value such as "-120.50" paints the row green.
		return fill(m.resp_count, f, titleLen, ids, signColors(m.resp_count, m.resp_iCKYK), false);
	}

	/**
	 * 资产负债。字段号按解码顺序：0 币种、1 总资产、2 总负债、3 净资产、4 资金可用数、5 维持担保比例、
	 * 6 融资负债、7 融券负债、8 应还融券费用、9 应还融券利息、10 应付融券费用合计。
	 */
	public boolean respZiChanFuZhaiQuery(JYZCFZCXMsg m, int titleLen, int[] ids) {
		// No row colours, so every cell is -1. The field array comes from the public
		// ziChanFuZhaiFields, which keeps the numbering listed above.
		return fill(m.resp_wCount, ziChanFuZhaiFields(m), titleLen, ids, null, false);
	}

	/** 资产负债应答的字段数组，编号见 respZiChanFuZhaiQuery */
	public String[][] ziChanFuZhaiFields(JYZCFZCXMsg m) {
		return new String[][] { m.resp_sBZ_s, m.resp_sZZC_s, m.resp_sZFZJEHJ_s, m.resp_sJZC_s, m.resp_sZJKYS_s,
				m.resp_sWCDBBL_s, m.resp_sRZFZ_s, m.resp_sRQFZ_s, m.resp_sYHRQHYFY_s, m.resp_sYHRQHYLX_s,
				m.resp_sYFRQSZ_s };
	}

	/**
	 * 融券券源。字段号：0 交易市场代码、1 市场名称、2 证券代码、3 证券名称、4 证券余额、5 可融券数量、
	 * 6 融券保证金比例。
	 */
	public boolean respRQZQQuery(JYRQZHCTCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_wsJYSMC_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sZQYE_s,
				m.resp_sZQKYS_s, m.resp_sRQBZJBL_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/**
	 * 标的证券。字段号：0 交易市场代码、1 市场名称、2 证券代码、3 证券名称、4 融资保证金比例、5 融券保证金比例。
	 */
	public boolean respBDZQQuery(JYBDZQCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_wsJYSMC_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sRZBZJBL_s,
				m.resp_sRQBZJBL_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/** 担保品证券。字段号：0 交易市场代码、1 市场名称、2 证券代码、3 证券名称、4 折算率。 */
	public boolean respDBPZQQuery(JYDBPZQCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_wsJYSMC_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sZSL_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/**
	 * 可转入担保品。字段号：0 交易市场代码、1 股东代码、2 证券代码、3 证券名称、4 股份余额、5 可转入数量。
	 */
	public boolean respKZRDBPQuery(JYKZRDBPCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_sGDDM_s, m.resp_sZQDM_s, m.resp_wsZQMC_s, m.resp_sGFYE_s,
				m.resp_sKZRSL_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/**
	 * 指定合约顺序偿还的合约。字段号：0 发生日期、1 合约编号、2 交易所代码、3 证券代码、4 证券名称、
	 * 5 融资融券方向、6 方向说明、7 合约金额、8 未还金额、9 合约数量、10 未还数量、11 到期日期、12 偿还优先级。
	 */
	public boolean respZDYHYSXCHQuery(JYZDYHYSXCHMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sFSRQ_s, m.resp_sHYBH_s, m.resp_sJYSDM_s, m.resp_sZQDM_s, m.resp_wsZQMC_s,
				m.resp_sRZRQFX_s, m.resp_wsRZRQFXSM_s, m.resp_sHYJE_s, m.resp_sWHJE_s, m.resp_sHYSL_s, m.resp_sWHSL_s,
				m.resp_sDQRQ_s, m.resp_sYXJ_s };
		return fill(m.resp_wCount, f, titleLen, ids, directionColors(m.resp_wCount, m.resp_sRZRQFX_s), false);
	}

	/**
	 * 可投票议案。字段号：0 交易市场代码、1 投票代码、2 投票简称、3 议案代码、4 议案名称、5 议案类型、6 股权登记日。
	 */
	public boolean respKTPYAQuery(JYKTPYACXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_sTPDM_s, m.resp_wsTPJC_s, m.resp_sYADM_s, m.resp_wsYAMC_s,
				m.resp_sYALX_s, m.resp_sGQDJR_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/**
	 * 投票结果。字段号：0 交易市场代码、1 股东代码、2 投票代码、3 议案代码、4 议案名称、5 表决意见、6 投票数量、
	 * 7 委托日期、8 状态说明。表决意见 1/2/3 显示为同意/反对/弃权。
	 */
	public boolean respTPJGQuery(JYTPJGCXMsg m, int titleLen, int[] ids) {
		String[] yj = null;
		// When resp_sTPJG_s is missing, yj stays null and value() turns field 5 into "" on every
		// row; otherwise each code is translated once before fill.
		if (m.resp_sTPJG_s != null) {
			yj = new String[m.resp_sTPJG_s.length];
			for (int i = 0; i < yj.length; i++) {
				yj[i] = voteText(m.resp_sTPJG_s[i]);
			}
		}
		String[][] f = { m.resp_sJYSDM_s, m.resp_sGDDM_s, m.resp_sTPDM_s, m.resp_sYADM_s, m.resp_wsYAMC_s, yj,
				m.resp_sTPSL_s, m.resp_sWTRQ_s, m.resp_wsZTSM_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/** 表决意见的文字：1 同意、2 反对、3 弃权 */
	public static String voteText(String tpjg) {
		// Codes are trimmed before comparing, so " 2" gives 反对. Unknown codes such as "4" come
		// back trimmed, and null comes back as "".
		String v = tpjg == null ? "" : tpjg.trim();
		if ("1".equals(v)) {
			return "同意";
		} else if ("2".equals(v)) {
			return "反对";
		} else if ("3".equals(v)) {
			return "弃权";
		}
		return v;
	}

	/**
	 * 投票结果统计。字段号：0 交易市场代码、1 投票代码、2 议案代码、3 议案名称、4 同意数量、5 反对数量、6 弃权数量。
	 */
	public boolean respTPJGTJQuery(JYTPJGTJMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sJYSDM_s, m.resp_sTPDM_s, m.resp_sYADM_s, m.resp_wsYAMC_s, m.resp_sTYSL_s,
				m.resp_sFDSL_s, m.resp_sQQSL_s };
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}

	/** 银证转账记录，字段号同 JYYZZZCXMsg 的注释：0 委托日期 … 25 撤单标志说明 */
	public boolean respYZZZQuery(JYYZZZCXMsg m, int titleLen, int[] ids) {
		String[][] f = { m.resp_sWTRQ_s, m.resp_sWTSJ_s, m.resp_sZJZH_s, m.resp_sZJXM_s, m.resp_sHBDM_s,
				m.resp_sHBMC_s, m.resp_sYHDM_s, m.resp_sYHMC_s, m.resp_sFQF_s, m.resp_sFQFSM_s, m.resp_sCQLB_s,
				m.resp_sCQLBSM_s, m.resp_sHTXH_s, m.resp_sWTJE_s, m.resp_sFSBZ_s, m.resp_sFSBZSM_s, m.resp_sCJBZ_s,
				m.resp_sCJBZSM_s, m.resp_sCJSJ_s, m.resp_sCZFS_s, m.resp_sCZFSSM_s, m.resp_sGYDM_s, m.resp_sYHYE_s,
				m.resp_sBZXX_s, m.resp_sCDBZ_s, m.resp_sCDBZSM_s };
		// No row colours, so every cell is -1.
		return fill(m.resp_wCount, f, titleLen, ids, null, false);
	}
}
