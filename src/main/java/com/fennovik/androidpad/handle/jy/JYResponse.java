/*
 * Turns decoded trading-protocol query responses into two parallel grids that a table view reads:
 * rowItemTXT holds the cell text and rowItemTXTColor holds the matching ARGB cell colour, laid out
 * as rows of records by displayed columns. A resp method takes the number of records (from the
 * message, a fixed one, or a list size), allocates both grids, and for each record offers the
 * message's field numbers to Sys.getMappingIndex, which gives the displayed column or -1 when the
 * user has not selected that field. The number of field numbers walked often grows with the
 * command or server version of the message. Colours come from getMMLBColor, from the sign of an
 * amount, or from fixed values, and many methods end by painting columns 0..ids.length-1 of each
 * row with one row colour. The grids live on one shared instance and are replaced on each
 * successful call, so a caller must read them before the next resp call; most methods return false
 * without touching them when no records came back.
 */
package com.fennovik.androidpad.handle.jy;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.handle.sgb.NewStockContent;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import java.lang.reflect.Array;

/**
 * 交易响应数据加工处理
 */
public class JYResponse {
	/**
	 * Single shared instance handed out by getInstance; because the constructor is private, every
	 * caller reads and overwrites the same rowItemTXT and rowItemTXTColor grids.
	 */
	private static JYResponse				instance		= new JYResponse();
	/**
	 * Logger used by respWeiTuoHisQuery and respChengJiaoQuery to record the record count, the
	 * grid width and the number of selected fields before their grids are built.
	 */
	private Logger							log				= Logger.getLogger();

	// 指标线颜色
	private int[]							indexColor		= { 0xff00ff00, 0xffffffff, 0xffff0000 };
	/**
	 * Cell text of the last processed response, rows of records by displayed columns; null until a
	 * resp method runs or after clearListDatas. Cells whose field is not selected, or whose field
	 * number the version does not reach, stay null.
	 */
	public String rowItemTXT[][] = null;
	/**
	 * Cell colours parallel to rowItemTXT, as ARGB ints: -1 is 0xFFFFFFFF (white), -65536 is
	 * 0xFFFF0000 (red), -16711936 is 0xFF00FF00 (green) and -256 is 0xFFFFFF00 (yellow). Cells
	 * that no step writes keep the int default 0.
	 */
	public int rowItemTXTColor[][] = null;

	/**
	 * Private so the static instance is the only one; nothing is set up here because each resp
	 * method allocates its own grids.
	 */
	private JYResponse() {
	}

	/**
	 * Returns the instance created when the class is loaded, so every call yields the same object
	 * and therefore the same grids.
	 */
	public static JYResponse getInstance() {
		return instance;
	}

	/**
	 * Drops both grids so that a view reading them sees null instead of rows left from the
	 * previous response; the next successful resp call allocates fresh ones.
	 */
	public void clearListDatas() {
		rowItemTXT = null;
		rowItemTXTColor = null;
	}

	/**
	 * 委托查询
	 * 
	 * @param mJYDRWTCXMsg
	 * @param titleLen
	 * @param ids
	 */
	public boolean respWeiTuoQuery(JYDRWTCXMsg mJYDRWTCXMsg, int titleLen, int[] ids) {
		// Fills the grids from a same-day order query in record order. The number of field numbers
		// walked rises with the command version; each is passed to respDRWTMethod with an empty
		// flag, so record i is written to row i. After a record's fields, columns 0..ids.length-1
		// of that row get the colour getMMLBColor gives for the record's buy/sell code. A zero or
		// negative count returns false and leaves the grids as they were.
		int count = mJYDRWTCXMsg.resp_wCount;
		if (count > 0) {
			int elementCount = 0; // 元素个数: 字段个数
			// Version ladder: below 2 only fields 0..22 are walked; 2 gives 24, 3 gives 25, 4
			// gives 26 and 5 or later 27. Example: command version 4 gives 26, so fields 0..25 are
			// offered to the mapper and fields 26 and up are never read.
			elementCount = 23; // 1版本字段
			if (mJYDRWTCXMsg.getCmdVersion() >= 2) {
				elementCount = 24; // 2版本字段
				if (mJYDRWTCXMsg.getCmdVersion() >= 5) {
					elementCount = 27; // 5版本字段
				} else if (mJYDRWTCXMsg.getCmdVersion() >= 4) {
					elementCount = 26; // 4版本字段
				} else if (mJYDRWTCXMsg.getCmdVersion() >= 3) {
					elementCount = 25; // 3版本字段
				}
			}
			
			/** 行记录的列列表文本值 */
			rowItemTXT = (String[][]) Array.newInstance(String.class, new int[] { count, titleLen }); // 初始化rowItemTXT
			/** 行记录的列列表文本颜色 */
			rowItemTXTColor = (int[][]) Array.newInstance(int.class, new int[] { count, titleLen }); // 初始化rowItemTXTColor
			// Array.newInstance with the dimensions {count, titleLen} builds the same rectangular
			// arrays as new String[count][titleLen]; titleLen must exceed every column index the
			// mapper can return, or a write below throws.
			for (int i = 0; i < count; i++) {
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					// Passing i as both row and record together with an empty flag makes
					// respDRWTMethod write record i into row i; only field numbers inside the
					// version's count are requested.
					respDRWTMethod(mJYDRWTCXMsg, "", i, i, j, ids);
				}

				// 可显示字段
				int itemLen = ids.length;
				// The row colour is applied after the field pass, so for columns below ids.length
				// it replaces the per-field colours just written, for example the white of the
				// order date; columns past ids.length keep their per-field colour.
				int rowColor = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
				for (int k = 0; k < itemLen; k++) {
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		} else {
			// Nothing was allocated on this path, so rowItemTXT still holds whatever the previous
			// response left there.
			return false;
		}
		
		return true;
	}
	
	/**
	 * 委托查询
	 * 
	 * @param mJYDRWTCXMsg
	 * @param sQryflag
	 * @param showCount
	 * @param titleLen
	 * @param ids
	 */
	public boolean respWeiTuo5Query(JYDRWTCXMsg mJYDRWTCXMsg, String sQryflag, int showCount, int titleLen, int[] ids) {
		// Same-day order query with a longer version ladder (up to 32 fields) and a direction
		// flag: an empty flag or "1" keeps record order, any other value walks the records from
		// last to first. After each record, columns 0..ids.length-1 of colour row i are set to the
		// record's buy/sell colour. Returns false with the grids untouched when no records came
		// back.
		int count = mJYDRWTCXMsg.resp_wCount;
		if (count <= 0) {
			return false;
		}

		int elementCount = 0; // 元素个数: 字段个数
		// Example: command version 6 gives 29 fields (0..28); version 7 or later gives 32, adding
		// the field group up to the order status description, which is the full set handled by
		// respDRWTMethod's switch.
		elementCount = 23; // 1版本字段
		if (mJYDRWTCXMsg.getCmdVersion() >= 2) {
			elementCount = 24; // 2版本字段
			if (mJYDRWTCXMsg.getCmdVersion() >= 7) {
				elementCount = 32; // 7版本字段
			} else if (mJYDRWTCXMsg.getCmdVersion() >= 6) {
				elementCount = 29; // 6版本字段
			} else if (mJYDRWTCXMsg.getCmdVersion() >= 5) {
				elementCount = 27; // 5版本字段
			} else if (mJYDRWTCXMsg.getCmdVersion() >= 4) {
				elementCount = 26; // 4版本字段
			} else if (mJYDRWTCXMsg.getCmdVersion() >= 3) {
				elementCount = 25; // 3版本字段
			}
		}
		
		/** 行记录的列列表文本值 */
		rowItemTXT = (String[][]) Array.newInstance(String.class, new int[] { count, titleLen }); // 初始化rowItemTXT
		/** 行记录的列列表文本颜色 */
		rowItemTXTColor = (int[][]) Array.newInstance(int.class, new int[] { count, titleLen }); // 初始化rowItemTXTColor
		// The test here must agree with respDRWTMethod's own flag test, since that method decides
		// from the same flag whether the row is the record index or the running counter.
		if (StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag)) {
			// 委托承载记录数
			int mDRWTIndex = 0;
			// 所有返回委托记录处理
			for (int i = 0; i < count; i++) {
				
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					// Forward branch: respDRWTMethod uses i as the row, so mDRWTIndex advances in
					// step but is not the row chosen.
					respDRWTMethod(mJYDRWTCXMsg, sQryflag, mDRWTIndex, i, j, ids);
				}
				mDRWTIndex++;
				
				// 可显示字段
				int itemLen = ids.length;
				for (int k = 0; k < itemLen; k++) {
					// 根据委托类别设置该行字段的颜色
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		} else {
			// 委托承载记录数
			int mDRWTIndex = 0;
			// 所有返回委托记录处理(倒序)
			for (int i = count - 1; i >= 0; i--) {
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					// Reverse branch: the counter gives the row, so with 3 records record 2 is
					// written to row 0, record 1 to row 1 and record 0 to row 2, while values are
					// still read from record index i.
					respDRWTMethod(mJYDRWTCXMsg, sQryflag, mDRWTIndex, i, j, ids);
				}
				mDRWTIndex++;
				
				// 可显示字段
				int itemLen = ids.length;
				for (int k = 0; k < itemLen; k++) {
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		}

		// Reached for any positive count, whatever the flag; the grids now hold this response.
		return true;
	}

	/**
	 * 从第i条记录中映射第j个字段-解析响应数据包委托查询返回委托记录
	 * 
	 * @param mJYDRWTCXMsg
	 * @param sQryflag
	 * @param mDRWTIndex
	 * @param i
	 * @param j
	 * @param ids
	 */
	private void respDRWTMethod(JYDRWTCXMsg mJYDRWTCXMsg, String sQryflag, int mDRWTIndex, int i, int j, int[] ids) {
		// Writes one field j of order record i into the grids. The mapper turns j into a displayed
		// column, and -1 means the field is not selected, so nothing is written. The row is i for
		// an empty or "1" flag and mDRWTIndex otherwise, while the source value is always read at
		// record index i. Fields are written white except the buy/sell code and its description,
		// which take getMMLBColor of the code.
		int index = Sys.getMappingIndex(j, ids);
		// This test must match the callers' direction test; if they disagreed, reverse-walked
		// records would be written into rows the caller did not intend.
		boolean isFlag = StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag);
		int mIndex = 0;
		if (isFlag) {
			mIndex = i; 
		} else {
			mIndex = mDRWTIndex;
		}
		// Skipping unmapped fields leaves their cells null with colour 0, which is how hidden
		// fields are represented.
		if (index != -1) {
			switch (j) {
				case 0: // 委托日期
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sWTRQ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 1: // 委托时间
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sWTSJ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 2: // 交易所代码
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sJYSDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 3: // 交易所简称
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sJYSJC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 4: // 股东代码
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sGDDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 5: // 股东姓名
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sGDXM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 6: // 资金帐号
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sZJZH_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 7: // 货币代码
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sHBDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 8: // 货币名称
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sHBMC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 9: // 合同序号
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sHTXH_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 10: // 证券代码
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sZQDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 11: // 证券名称
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sZQMC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 12: // 买卖类别
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sMMLB_s[i];
					// The colour comes from the raw code, so for example a code of "S" gives green
					// and a code missing from getMMLBColor's table gives white.
					rowItemTXTColor[mIndex][index] = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
					break;
				case 13: // 买卖类别说明
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_mmlbsm_s[i];
					// The description is coloured from the code, not from its own text, so the
					// code cell and the description cell of one record always share a colour.
					rowItemTXTColor[mIndex][index] = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
					break;
				case 14: // 委托数量
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sWTSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 15: // 委托价格
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sWTJG_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 16: // 撤单标志
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCDBZ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 17: // 撤单标志说明
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_cdbzsm_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 18: // 成交数量
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCJSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 19: // 成交价格
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCJJG_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 20: // 撤单数量
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCDSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 21: // 报价方式
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_bjfs_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 22: // 报价方式说明
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_bjfssm_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				// Fields from 23 on are only reached when the caller's ladder allows j this high;
				// for example field 23 needs command version 2 or later in either caller.
				case 23: // 成交金额
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCJJE[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 24: // POSTSTR
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sPoststr[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 25: // 单个品种债券利息
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sBondintr[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 26:
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCzrq_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				// Fields 27 to 31 are only reached through respWeiTuo5Query, whose ladder goes to
				// 29 and 32 fields; respWeiTuoQuery stops at 27 fields, numbers 0..26.
				case 27: // 指定证券状态
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_ZDZQZT_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 28: // 质权终止日期
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_ZQZZRQ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 29:
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_CKHL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 30: // 委托状态
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_WTZT_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 31: // 委托状态说明
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sWTZTSM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 历史委托查询
	 * 
	 * @param mJYLSWTCXMsg
	 * @param titleLen
	 * @param ids
	 * @return
	 */
	public boolean respWeiTuoHisQuery(JYLSWTCXMsg mJYLSWTCXMsg, int titleLen, int[] ids) {
		// Builds the grids for a historical order query in record order, with no direction flag
		// and no row-colour pass, so each cell keeps the colour respLSWTMethod gives it. There is
		// no count check: a count of zero yields empty grids and still returns true.
		int count = mJYLSWTCXMsg.resp_wCount;
		
		// Logs count, grid width and the number of selected fields at error level through the
		// shared logger; reading ids.length here means ids must not be null.
		log.e("respWeiTuoHisQuery", String.format("count=%s, titleLen=%s, ids.len=%s", new Object[]{count, titleLen, ids.length}));

		int elementCount = 0; // 元素个数: 字段个数
		// Ladder: versions below 3 give 23 fields, 3 gives 24, 4 gives 25, 5 or later 26. Example:
		// version 4 lets fields 0..24 through, ending with the position string.
		elementCount = 23; // 1版本字段
		if (mJYLSWTCXMsg.getCmdVersion() >= 3) {
			elementCount = 24; // 3版本字段
			if (mJYLSWTCXMsg.getCmdVersion() >= 5) {
				elementCount = 26; // 5版本字段
			} else if (mJYLSWTCXMsg.getCmdVersion() >= 4) {
				elementCount = 25; // 4版本字段
			}
		}
		/** 行记录的列列表文本值 */
		rowItemTXT = (String[][]) Array.newInstance(String.class, new int[] { count, titleLen }); // 初始化rowItemTXT
		/** 行记录的列列表文本颜色 */
		rowItemTXTColor = (int[][]) Array.newInstance(int.class, new int[] { count, titleLen }); // 初始化rowItemTXTColor

		// Every record is visited in order; unlike the same-day method there is no colouring step
		// after the field loop.
		for (int i = 0; i < count; i++) {
			// 从第i条记录中映射各字段
			for (int j = 0; j < elementCount; j++) {
				// Row and record index are the same here, and the empty flag selects the forward
				// row rule in respLSWTMethod.
				respLSWTMethod(mJYLSWTCXMsg, "", i, i, j, ids);
			}
		}

		// Returned for any count, including zero, after the grids were replaced.
		return true;
	}

	/**
	 * 历史委托查询-初始化响应数据canvas.
	 * 
	 * @param mJYLSWTCXMsg
	 * @param sQryflag
	 * @param titleLen
	 * @param ids
	 */
	public boolean respWeiTuoHis5QueryCanvas(JYLSWTCXMsg mJYLSWTCXMsg, String sQryflag, int showCount, int titleLen, int[] ids) {
		// Historical-order variant with a direction flag and a ladder reaching 32 fields at
		// command version 8. Rows are filled in record order for an empty or "1" flag and reversed
		// otherwise, and after each record columns 0..ids.length-1 of colour row i are set to the
		// record's buy/sell colour. Returns false with the grids untouched when no records came
		// back.
		int count = mJYLSWTCXMsg.resp_wCount;
		if (count <= 0) {
			return false;
		}

		int elementCount = 0; // 元素个数: 字段个数
		// Example: version 8 or later gives 32 fields (0..31), version 7 gives 29, version 6 gives
		// 27, version 5 gives 26 and version 4 gives 25.
		elementCount = 23; // 1版本字段
		if (mJYLSWTCXMsg.getCmdVersion() >= 3) {
			elementCount = 24; // 3版本字段
			if (mJYLSWTCXMsg.getCmdVersion() >= 8) {
				elementCount = 32; // 8版本字段
			} else if (mJYLSWTCXMsg.getCmdVersion() >= 7) {
				elementCount = 29; // 7版本字段
			} else if (mJYLSWTCXMsg.getCmdVersion() >= 6) {
				elementCount = 27; // 6版本字段
			} else if (mJYLSWTCXMsg.getCmdVersion() >= 5) {
				elementCount = 26; // 5版本字段
			} else if (mJYLSWTCXMsg.getCmdVersion() >= 4) {
				elementCount = 25; // 4版本字段
			}
		}

		/** 行记录的列列表文本值 */
		rowItemTXT = (String[][]) Array.newInstance(String.class, new int[] { count, titleLen }); // 初始化rowItemTXT
		/** 行记录的列列表文本颜色 */
		rowItemTXTColor = (int[][]) Array.newInstance(int.class, new int[] { count, titleLen }); // 初始化rowItemTXTColor

		// Same flag rule as respLSWTMethod: an empty flag or "1" means forward order, anything
		// else reversed.
		if (StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag)) {
			// 委托承载记录数
			int mLSWTIndex = 0;
			// 所有返回委托记录处理
			for (int i = 0; i < count; i++) {
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYLSWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					// Forward: row equals the record index; mLSWTIndex is counted but
					// respLSWTMethod does not use it for this flag.
					respLSWTMethod(mJYLSWTCXMsg, sQryflag, mLSWTIndex, i, j, ids);
				}
				mLSWTIndex++;
				
				// 可显示字段
				int itemLen = ids.length;
				for (int k = 0; k < itemLen; k++) {
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		} else {
			// 委托承载记录数
			int mLSWTIndex = 0;
			// 所有返回委托记录处理(倒序)
			for (int i = count - 1; i >= 0; i--) {
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYLSWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					// Reverse: the counter gives the row, so the last record is written to row 0
					// and the first record to the last row.
					respLSWTMethod(mJYLSWTCXMsg, sQryflag, mLSWTIndex, i, j, ids);
				}
				mLSWTIndex++;
				
				// 可显示字段
				int itemLen = ids.length;
				for (int k = 0; k < itemLen; k++) {
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		}

		return true;
	}

	/**
	 * 从第i条记录中映射第j个字段-解析响应数据包历史委托查询返回委托记录
	 * 
	 * @param mJYLSWTCXMsg
	 * @param sQryflag
	 * @param mLSWTIndex
	 * @param i
	 * @param j
	 * @param ids
	 */
	private void respLSWTMethod(JYLSWTCXMsg mJYLSWTCXMsg, String sQryflag, int mLSWTIndex, int i, int j, int[] ids) {
		// Writes one field of historical order i, mirroring respDRWTMethod: the mapper picks the
		// column, the flag picks record index or counter as the row, and the value is always read
		// from record i. Field numbers match the same-day writer, though several arrays carry
		// different names, such as the buy/sell and cancel descriptions.
		int index = Sys.getMappingIndex(j, ids);
		// Must give the same answer as the caller's direction test so that row choice and loop
		// direction agree.
		boolean isFlag = StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag);
		int mIndex = 0;
		if (isFlag) {
			mIndex = i; 
		} else {
			mIndex = mLSWTIndex;
		}
		// A -1 mapping leaves the cell null with colour 0, the representation of a hidden field.
		if (index != -1) {
			switch (j) {
				case 0: // 委托日期
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sWTRQ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 1: // 委托时间
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sWTSJ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 2: // 交易所代码
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sJYSDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 3: // 交易所简称
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sJYSJC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 4: // 股东代码
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sGDDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 5: // 股东姓名
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sGDXM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 6: // 资金帐号
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sZJZH_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 7: // 货币代码
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sHBDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 8: // 货币名称
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sHBMC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 9: // 合同序号
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sHTXH_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 10: // 证券代码
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sZQDM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 11: // 证券名称
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sZQMC_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 12: // 买卖类别
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sMMLB_s[i];
					// Code and description (fields 12 and 13) both use getMMLBColor of the raw
					// code; every other field is written white.
					rowItemTXTColor[mIndex][index] = getMMLBColor(mJYLSWTCXMsg.resp_sMMLB_s[i]);
					break;
				case 13: // 买卖类别说明
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sMMLBSM_s[i];
					rowItemTXTColor[mIndex][index] = getMMLBColor(mJYLSWTCXMsg.resp_sMMLB_s[i]);
					break;
				case 14: // 委托数量
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sWTSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 15: // 委托价格
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sWTJG_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 16: // 撤单标志
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCDBZ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 17: // 撤单标志说明
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCDBZSM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 18: // 成交数量
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCJSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 19: // 成交价格
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCJJG_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 20: // 撤单数量
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCDSL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 21: // 报价方式
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sBJFS_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 22: // 报价方式说明
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sBJFSSM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 23: // 成交金额
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCJJE[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				// Fields from 24 on need command version 4 or later in either caller, since 25
				// fields cover numbers 0..24.
				case 24: // POSTSTR
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sPoststr[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 25: // 单个品种债券利息
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sBondintr[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 26:
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_sCzrq_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 27: // 指定证券状态
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_ZDZQZT_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 28: // 质权终止日期
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_ZQZZRQ_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 29:
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_CKHL_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				// The order status pair, fields 30 and 31, is only requested by
				// respWeiTuoHis5QueryCanvas at command version 8 or later (32 fields).
				case 30: // 委托状态
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_WTZT_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				case 31: // 委托状态说明
					rowItemTXT[mIndex][index] = mJYLSWTCXMsg.resp_WTZTSM_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
				default:
					break;
			}
		}
	}// 文本项文本颜色

    /**
     * 响应当日成交查询
     * 
     * 
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoQuery(JYDRCJCXMsg mJYDRCJCXMsg, final int titleLen, final int[] ids) {
        // Same-day fill query in record order: the field count follows the command version,
        // respDRCJMethod writes each field with an empty flag, and a per-record loop then applies
        // the record's buy/sell colour. There is no count check, so a zero count still returns
        // true.
        int count = mJYDRCJCXMsg.resp_wCount;
        // Logs count, grid width and number of selected fields before any allocation; ids must not
        // be null because its length is read here.
        log.e("respChengJiaoQuery", String.format("count=%s, titleLen=%s, ids.len=%s", //
                count, titleLen, ids.length));

        // 字段个数随命令版本增加
        int namelistLen = 19;

        // Ladder: below 1 gives 19 fields, 1 gives 22, 2 or 3 give 24, 4 gives 25, 5 or later 26.
        // Example: version 3 passes the version 2 test but neither inner test, so it stays at 24
        // and fields 0..23 are walked.
        if (mJYDRCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 22;
            if (mJYDRCJCXMsg.getCmdVersion() >= 2) {
                namelistLen = 24;
                if (mJYDRCJCXMsg.getCmdVersion() >= 5) {
                    namelistLen = 26;
                } else if (mJYDRCJCXMsg.getCmdVersion() >= 4) {
                    namelistLen = 25;
                }
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        titleLen, count});// 文本项文本
        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        titleLen, count});// 文本项文本颜色
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < namelistLen; j++) {
                respDRCJMethod(mJYDRCJCXMsg, "", i, i, j, ids);
            }
            // The buy/sell code is read once per record and its colour reused for every iteration
            // of the colour loop below.
            String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
            final int mmlbColor = getMMLBColor(s14);
            int arrLen = ids.length;
            for (int j = 0; j < arrLen; j++) {
                rowItemTXTColor[j][i] = mmlbColor;
            }
        }
        // Returned for any count, including zero.
        return true;
    }

    /**
     * 当日成交查询
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param allCount
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiao5Query(JYDRCJCXMsg mJYDRCJCXMsg, String qryflag, int allCount,
            int titleLen, int[] ids) {
        // Same-day fill query with a direction flag: empty or "1" keeps record order, anything
        // else walks records from last to first with tmpi as the target row. After each record's
        // fields are written, columns 0..ids.length-1 of colour row i get that record's buy/sell
        // colour. Returns false and keeps the old grids when no records came back.
        int count = mJYDRCJCXMsg.resp_wCount;
        if (count <= 0) {
            return false;
        }

        // 字段个数随命令版本增加
        int namelistLen = 19;

        // Same ladder as respChengJiaoQuery; for example version 1 gives 22 fields and version 5
        // gives 26, the full set handled by respDRCJMethod.
        if (mJYDRCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 22;
            if (mJYDRCJCXMsg.getCmdVersion() >= 2) {
                namelistLen = 24;
                if (mJYDRCJCXMsg.getCmdVersion() >= 5) {
                    namelistLen = 26;
                } else if (mJYDRCJCXMsg.getCmdVersion() >= 4) {
                    namelistLen = 25;
                }
            }
        }

        // Sized as records by columns; titleLen must exceed every column index the mapper can
        // return.
        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        count, titleLen });// 文本项文本

        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        count, titleLen });// 文本项文本颜色

        // tmpi counts records written so far; respDRCJMethod uses it as the row only in the
        // reverse branch.
        int tmpi = 0;
        // The direction test must match respDRCJMethod's, which repeats it to pick the row.
        if (StringUtils.isEmpty(qryflag) || "1".equals(qryflag)) { // 正序排列
            for (int i = 0; i < count; i++) {

                String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
                final int mmlbColor = getMMLBColor(s14);

                for (int j = 0; j < namelistLen; j++) {
                    respDRCJMethod(mJYDRCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }
        else {// 反向排列
            // Reverse walk: record count-1 is written first, into row 0 via tmpi. Example with 4
            // records: records 3, 2, 1, 0 go to rows 0, 1, 2, 3.
            for (int i = count - 1; i >= 0; i--) {
                String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
                final int mmlbColor = getMMLBColor(s14);

                for (int j = 0; j < namelistLen; j++) {
                    respDRCJMethod(mJYDRCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }

        // Reached for any positive count after both grids were replaced.
        return true;
    }

    /**
     * 响应当日成交查询,将第i条记录的第j个字段写入对应的文本项.
     * 
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param tmpi 倒序排列时使用的行号
     * @param i 记录下标
     * @param j 字段下标
     * @param ids
     */
	private void respDRCJMethod(JYDRCJCXMsg mJYDRCJCXMsg, String qryflag, int tmpi, int i,
			int j, int[] ids) {
        // Writes one field of same-day fill i into the grids. A -1 from the mapper means the field
        // is not shown and the method returns at once. Order number, fill number and security name
        // are coloured Colors.COLOR_YELLOW, the buy/sell code and its description take
        // getMMLBColor of the code, and the remaining fields are white.
        int arrIndex = Sys.getMappingIndex(j, ids);
        // Repeats the callers' direction test so the chosen row matches the loop direction: record
        // index forward, tmpi in reverse.
        boolean isDanjiFlag = StringUtils.isEmpty(qryflag) || "1".equals(qryflag);
        // 正序时行号即记录下标,倒序时取写入顺序
        final int rowIndex = isDanjiFlag ? i : tmpi;
        // Returning before the switch means hidden fields leave their cells null with colour 0.
        if (arrIndex == -1) {
            return;
        }
        switch (j) {
            case 0: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTRQ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 1: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 2: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sJYSDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 3: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sJYSJC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 4: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sGDDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 5: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sGDXM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 6: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZJZH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 7: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHBDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 8: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHBMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 9: {
                // 合同序号
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHTXH_s[i];
                // Fields 9, 10 and 12 get Colors.COLOR_YELLOW; callers that paint the row
                // afterwards replace this colour for columns below ids.length.
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 10: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJBH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 11: {
                // 证券代码
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZQDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 12: {
                // 证券名称
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZQMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;

            // Here the buy/sell code is field 13, one position later than in the order writers,
            // because field 10 of this message is the fill number and the security code and name
            // follow it.
            case 13: {// 委托类别/买卖方向
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sMMLB_s[i];
                int mmlbColor = getMMLBColor(mJYDRCJCXMsg.resp_sMMLB_s[i]);
                rowItemTXTColor[rowIndex][arrIndex] = mmlbColor;
            }
             break;
            case 14: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_mmlbsm_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYDRCJCXMsg.resp_sMMLB_s[i]);
            }
                break;
            // Fields 15 to 19 carry order quantity and price, fill time, quantity and price, all
            // written white.
            case 15: { // sWTSL_s
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 16: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 17: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 18: {// 成交数量
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 19: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // Fields 20 and 21 need command version 1 (22 fields), 22 and 23 need version 2 (24
            // fields), 24 needs version 4 and 25 needs version 5, matching the ladder in both
            // callers.
            case 20: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJJE_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 21: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sBJFS_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 22: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJLX_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 23: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJLXSM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 24: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sPoststr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 25: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sBondintr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            default: {
            }
                break;
        }
    }

    /**
     * 响应历史成交查询
     * 
     * 
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoHisQuery(JYLSCJCXMsg mJYLSCJCXMsg, int titleLen,
            int[] ids) {
        // Historical fill query in record order with no direction flag, no count check and no
        // row-colour pass: each cell keeps the colour respLSCJMethod gives it, and a zero count
        // still returns true.
        int count = mJYLSCJCXMsg.resp_wCount;

        // 字段个数随命令版本增加
        int namelistLen = 20;
        // Ladder: below 1 gives 20 fields, 1 or 2 give 21, 3 gives 22, 4 gives 23, 5 or later 25.
        // Example: version 2 matches none of the inner tests and stays at 21, fields 0..20.
        if (mJYLSCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 21;
            if (mJYLSCJCXMsg.getCmdVersion() >= 5) {
                namelistLen = 25;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 4) {
                namelistLen = 23;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 3) {
                namelistLen = 22;
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        titleLen, count});// 文本项文本
        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        titleLen, count});// 文本项文本颜色
        // Each record is written to the row of the same index through the empty flag.
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < namelistLen; j++) {
                respLSCJMethod(mJYLSCJCXMsg, "", i, i, j, ids);
            }
        }

        // Returned for any count; the grids were replaced either way.
        return true;
    }

    /**
     * 响应历史成交查询
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param allCount
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoHis5Query(JYLSCJCXMsg mJYLSCJCXMsg, String qryflag,
            int allCount, int titleLen, int[] ids) {
        // Historical fill query with the direction flag. Unlike the same-day version, the row
        // colour comes from the summary code (field 2) rather than from a buy/sell code, still
        // looked up through getMMLBColor, and fills columns 0..ids.length-1 of colour row i.
        // Returns false with the grids untouched when there are no records.
        int count = mJYLSCJCXMsg.resp_wCount;
        if (count <= 0) {
            return false;
        }

        // 字段个数随命令版本增加
        int namelistLen = 20;
        // Same ladder as respChengJiaoHisQuery; version 5 gives 25 fields, 0..24, the last being
        // the order date.
        if (mJYLSCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 21;
            if (mJYLSCJCXMsg.getCmdVersion() >= 5) {
                namelistLen = 25;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 4) {
                namelistLen = 23;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 3) {
                namelistLen = 22;
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        count, titleLen });// 文本项文本

        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        count, titleLen });// 文本项文本颜色

        // tmpi is the row used in the reverse branch; in the forward branch it only counts.
        int tmpi = 0;
        if (StringUtils.isEmpty(qryflag) || "1".equals(qryflag)) { // 正序排列
            for (int i = 0; i < count; i++) {
                // getMMLBColor is applied to the summary code, so only a summary code that equals
                // an entry in its table gets red or green; any other gives white.
                String s15 = mJYLSCJCXMsg.resp_sZYDM_s[i];// 摘要代码
                final int mmlbColor = getMMLBColor(s15);
                for (int j = 0; j < namelistLen; j++) {
                    respLSCJMethod(mJYLSCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }
        else {// 反向排列
            // Reverse branch: tmpi, not i, is the target row, so the last record lands in row 0.
            for (int i = count - 1; i >= 0; i--) {
                String s15 = mJYLSCJCXMsg.resp_sZYDM_s[i];// 摘要代码
                final int mmlbColor = getMMLBColor(s15);
                for (int j = 0; j < namelistLen; j++) {
                    respLSCJMethod(mJYLSCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }

        return true;
    }

    // 响应历史成交查询,将第i条记录的第j个字段写入对应的文本项
    private void respLSCJMethod(JYLSCJCXMsg mJYLSCJCXMsg, String qryflag, int tmpi, int i,
            int j, int[] ids) {
        // Writes one field of historical fill i. Field 0 is the fill date; fields 2 and 3, summary
        // code and name, are coloured by getMMLBColor of the summary code; the order number (11)
        // and security name (13) are Colors.COLOR_YELLOW; the rest are white. A -1 mapping returns
        // immediately.
        int arrIndex = Sys.getMappingIndex(j, ids);
        // Shared direction test; if it differed from the callers', reverse-walked records would be
        // written to the wrong rows.
        boolean isDanjiFlag = StringUtils.isEmpty(qryflag) || "1".equals(qryflag);
        // 正序时行号即记录下标,倒序时取写入顺序
        final int rowIndex = isDanjiFlag ? i : tmpi;
        if (arrIndex == -1) {
            return;
        }
        switch (j) {
            case 0: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJRQ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 1: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // The summary code occupies the slot the order writers use for exchange fields, so
            // column layouts for fills and orders are not interchangeable.
            case 2: {// 摘要代码
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZYDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYLSCJCXMsg.resp_sZYDM_s[i]);
            }
                break;
            case 3: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZYMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYLSCJCXMsg.resp_sZYDM_s[i]);
            }
                break;
            case 4: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sJYSDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 5: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sJYSJC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 6: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sGDDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 7: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sGDXM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 8: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZJZH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 9: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHBDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 10: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHBMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 11: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHTXH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 12: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZQDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 13: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZQMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 14: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 15: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 16: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 17: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 18: { // 成交价格
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 19: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJJE_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // Field 20 (fill number) needs version 1 or later, 21 needs 3, 22 needs 4, and 23 and
            // 24 need 5, matching the ladder in both callers.
            case 20: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJBH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 21: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sPoststr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 22: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sBondintr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 23: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_wsWTLX_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 24: {
                // The order date is the last field, present only when the ladder reaches 25
                // fields.
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTRQ_s[i];// 委托日期
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            default: {
            }
                break;
        }
    }

    /**
     * 新股申购结果查询（返回成功）
     **/
	public boolean respXGPHQuery(JYXGPHCXMsg mJYXGPHCXMsg, int cols, int[] columnIds, int queryType) {
		// Builds the grids for new-share allotment results, keeping only records that match
		// queryType: 1 keeps records whose win flag is empty or "0", 2 keeps those whose flag is
		// "1", and any other type returns false. A first pass counts matches so the grids can be
		// sized exactly; a second pass gathers each record's fields into locals and copies them to
		// the next free row only if the record matches. Any exception is printed and becomes a
		// false return.
		try {
            int respCount = mJYXGPHCXMsg.resp_xgph_count;
            // rows is the number of matching records; for example 5 records with flags "0", "1",
            // "", "1", "0" give 3 rows for type 1 and 2 rows for type 2.
            int rows = 0;
            // Type 1 treats an empty flag the same as "0".
            if (queryType == 1) {// 未中签结果
                for (int i = 0; i < respCount; i++) {
                    if (StringUtils.isEmpty(mJYXGPHCXMsg.resp_sZQBS[i])
                            || mJYXGPHCXMsg.resp_sZQBS[i].equals("0")) {
                        rows++;
                    }
                }
            } else if (queryType == 2) { // 中签结果
                for (int i = 0; i < respCount; i++) {
                    // A null flag throws here; the surrounding catch turns that into a false
                    // return.
                    if (mJYXGPHCXMsg.resp_sZQBS[i].equals("1")) {
                        rows++;
                    }
                }
            } else {
                // An unknown queryType returns before allocation, so the previous grids remain.
                return false;
            }
			// Grids are allocated only when at least one record matches; otherwise false is
			// returned and the previous grids stay.
			if (rows != 0) {
				rowItemTXT = new String[rows][cols];
				rowItemTXTColor = new int[rows][cols];

				// Per-record holders for each field's text; a field that is not displayed is reset
				// to a single space.
				String sPHRQ_text = " ";	//配号日期
				String sZJZH_text = " ";	//证券账号
				String sJYSDM_text = " ";	//所交易代码
				String sJYSJC_text = " ";	//交易缩简称
				String sZQDM_text = " ";	//证券代码
				String sZQMC_text = " ";	//证券名称
				String sHTXH_text = " ";	//所合同序号
				String sCJSL_text = " ";	//成交数量
				String sSGPH_text = " ";	//配号
				String sZQBS_text = " ";	//中签标识
				String sZQBSSM_text = " ";	//中签标识说明
				String sGDDM_text = " ";	//股东代码
				String sCJJG_text = " ";	//成交价格

				// Column for each field, or -1 when the field is not displayed; every field up to
				// COLUMN_COUNT is rewritten for each record, so no index carries over between
				// records.
				int sPHRQ_index = -1;	//配号日期
				int sZJZH_index = -1;	//证券账号
				int sJYSDM_index = -1;	//所交易代码
				int sJYSJC_index = -1;	//交易缩简称
				int sZQDM_index = -1;	//证券代码
				int sZQMC_index = -1;	//证券名称
				int sHTXH_index = -1;	//所合同序号
				int sCJSL_index = -1;	//成交数量
				int sSGPH_index = -1;	//配号
				int sZQBS_index = -1;	//中签标识
				int sZQBSSM_index = -1;	//中签标识说明
				int sGDDM_index = -1;	//股东代码
				int sCJJG_index = -1;	//成交价格

                // row_pos is the next free grid row; it advances only for matching records, so
                // kept records are packed from row 0 in their original order.
                int row_pos = 0;
                // Field 12, the fill price, is walked only from command version 1; at version 0
                // sCJJG_index keeps its initial -1 and that column is never written.
                int COLUMN_COUNT = 12;
                if (mJYXGPHCXMsg.getCmdVersion() >= 1) {
                    COLUMN_COUNT = 13;
                }
				// Walks every record again, not just matching ones, because a record's match is
				// only known after its flag is read in case 9.
				for (int i = 0; i < respCount; i++) {
					for (int j = 0; j < COLUMN_COUNT; j++) {
                        int index = Sys.getMappingIndex(j, columnIds);
                        switch (j) {
							case 0: {// 配号日期
								// 响应中的行号，未显示该列时为 -1
								int sPHRQ_pos;
								if (index != -1) {
									sPHRQ_text = mJYXGPHCXMsg.resp_sPHRQ[i];
									sPHRQ_index = index;
									sPHRQ_pos = i;
                                } else {
									sPHRQ_text = " ";
									sPHRQ_index = -1;
									sPHRQ_pos = -1;
								}
								// Logs which record supplied the allotment date, or -1 when the
								// date column is not shown.
								Log.e("", "sPHRQ_pos:" + sPHRQ_pos);
							}
									break;
							case 1: {// 证券账号
                                if (index != -1) {
                                    sZJZH_text = mJYXGPHCXMsg.resp_sZJZH[i];
                                    sZJZH_index = index;
								} else {
									sZJZH_text = " ";
									sZJZH_index = -1;
								}
							}
									break;
							case 2: {// 所交易代码
                                if (index != -1) {
                                    sJYSDM_text = mJYXGPHCXMsg.resp_sJYSDM[i];
                                    sJYSDM_index = index;
								} else {
									sJYSDM_text = " ";
									sJYSDM_index = -1;
								}
							}
									break;
							case 3: {// 交易缩简称
                                if (index != -1) {
                                    sJYSJC_text = mJYXGPHCXMsg.resp_sJYSJC[i];
                                    sJYSJC_index = index;
								} else {
									sJYSJC_text = " ";
									sJYSJC_index = -1;
								}
							}
									break;
							case 4: {// 证券代码
                                if (index != -1) {
                                    sZQDM_text = mJYXGPHCXMsg.resp_sZQDM[i];
                                    sZQDM_index = index;
								} else {
									sZQDM_text = " ";
									sZQDM_index = -1;
								}
							}
									break;
							case 5: {// 证券名称
                                if (index != -1) {
                                    sZQMC_text = mJYXGPHCXMsg.resp_sZQMC[i];
                                    sZQMC_index = index;
								} else {
									sZQMC_text = " ";
									sZQMC_index = -1;
								}
							}
									break;
							case 6: {// 所合同序号
                                if (index != -1) {
                                    sHTXH_text = mJYXGPHCXMsg.resp_sHTXH[i];
                                    sHTXH_index = index;
								} else {
									sHTXH_text = " ";
									sHTXH_index = -1;
								}
							}
									break;
							case 7: {// 成交数量
                                if (index != -1) {
                                    sCJSL_text = mJYXGPHCXMsg.resp_sCJSL[i];
                                    sCJSL_index = index;
								} else {
									sCJSL_text = " ";
									sCJSL_index = -1;
								}
							}
									break;
							case 8: {// 配号
                                if (index != -1) {
                                    sSGPH_text = mJYXGPHCXMsg.resp_sSGPH[i];
                                    sSGPH_index = index;
								} else {
									sSGPH_text = " ";
									sSGPH_index = -1;
								}
							}
									break;
							case 9: {// 中签标识
								// The win flag is stored whatever the mapping says, because the
								// row filter below needs it even when the flag column is hidden;
								// sZQBS_index can therefore be -1.
								sZQBS_text = mJYXGPHCXMsg.resp_sZQBS[i];
								sZQBS_index = index;
							}
									break;
							case 10: {// 中签标识说明
                                if (index != -1) {
                                    sZQBSSM_text = mJYXGPHCXMsg.resp_sZQBSSM[i];
                                    sZQBSSM_index = index;
								} else {
									sZQBSSM_text = " ";
									sZQBSSM_index = -1;
								}
							}
									break;
							case 11: {// 股东代码
                                if (index != -1) {
                                    sGDDM_text = mJYXGPHCXMsg.resp_sGDDM[i];
                                    sGDDM_index = index;
								} else {
									sGDDM_text = " ";
									sGDDM_index = -1;
								}
							}
									break;
							case 12: {// 成交价格
                                if (index != -1) {
                                    sCJJG_text = mJYXGPHCXMsg.resp_sCJJG[i];
                                    sCJJG_index = index;
                                } else {
									sCJJG_text = " ";
									sCJJG_index = -1;
								}
							}
									break;
						}
					}
                    // The filter repeats the first pass's test, so exactly rows records are
                    // written and row_pos never passes the end of the grid.
                    if (queryType == 1) {// 未中签结果
                        if (StringUtils.isEmpty(sZQBS_text)
                                || sZQBS_text.equals("0")) {
                            if (sPHRQ_index != -1) {
                                rowItemTXT[row_pos][sPHRQ_index] = sPHRQ_text;
                                rowItemTXTColor[row_pos][sPHRQ_index] = Color.WHITE;
                            }
                            if (sZJZH_index != -1) {
                                rowItemTXT[row_pos][sZJZH_index] = sZJZH_text;
                                rowItemTXTColor[row_pos][sZJZH_index] = Color.WHITE;
                            }
                            if (sJYSDM_index != -1) {
                                rowItemTXT[row_pos][sJYSDM_index] = sJYSDM_text;
                                rowItemTXTColor[row_pos][sJYSDM_index] = Color.WHITE;
                            }
                            if (sJYSJC_index != -1) {
                                rowItemTXT[row_pos][sJYSJC_index] = sJYSJC_text;
                                rowItemTXTColor[row_pos][sJYSJC_index] = Color.WHITE;
                            }
                            if (sZQDM_index != -1) {
                                rowItemTXT[row_pos][sZQDM_index] = sZQDM_text;
                                // Security code and name and the win-flag description use
                                // Colors.COLOR_YELLOW; every other column uses Color.WHITE, and no
                                // row-colour pass follows.
                                rowItemTXTColor[row_pos][sZQDM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sZQMC_index != -1) {
                                rowItemTXT[row_pos][sZQMC_index] = sZQMC_text;
                                rowItemTXTColor[row_pos][sZQMC_index] = Colors.COLOR_YELLOW;
                            }
                            if (sHTXH_index != -1) {
                                rowItemTXT[row_pos][sHTXH_index] = sHTXH_text;
                                rowItemTXTColor[row_pos][sHTXH_index] = Color.WHITE;
                            }
                            if (sCJSL_index != -1) {
                                rowItemTXT[row_pos][sCJSL_index] = sCJSL_text;
                                rowItemTXTColor[row_pos][sCJSL_index] = Color.WHITE;
                            }
                            if (sSGPH_index != -1) {
                                rowItemTXT[row_pos][sSGPH_index] = sSGPH_text;
                                rowItemTXTColor[row_pos][sSGPH_index] = Color.WHITE;
                            }
                            if (sZQBS_index != -1) {
                                rowItemTXT[row_pos][sZQBS_index] = sZQBS_text;
                                rowItemTXTColor[row_pos][sZQBS_index] = Color.WHITE;
                            }
                            if (sZQBSSM_index != -1) {
                                rowItemTXT[row_pos][sZQBSSM_index] = sZQBSSM_text;
                                rowItemTXTColor[row_pos][sZQBSSM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sGDDM_index != -1) {
                                rowItemTXT[row_pos][sGDDM_index] = sGDDM_text;
                                rowItemTXTColor[row_pos][sGDDM_index] = Color.WHITE;
                            }
                            if (sCJJG_index != -1) {
                                rowItemTXT[row_pos][sCJJG_index] = sCJJG_text;
                                rowItemTXTColor[row_pos][sCJJG_index] = Color.WHITE;
                            }
                            // row_pos moves only after a matching record is copied, keeping rows
                            // contiguous.
                            row_pos++;
                        }
                    } else if (queryType == 2) {// 中签结果
                        // For type 2 only an exact "1" counts; a null flag would have thrown
                        // already in the first pass.
                        if (sZQBS_text.equals("1")) {
                            if (sPHRQ_index != -1) {
                                rowItemTXT[row_pos][sPHRQ_index] = sPHRQ_text;
                                rowItemTXTColor[row_pos][sPHRQ_index] = Color.WHITE;
                            }
                            if (sZJZH_index != -1) {
                                rowItemTXT[row_pos][sZJZH_index] = sZJZH_text;
                                rowItemTXTColor[row_pos][sZJZH_index] = Color.WHITE;
                            }
                            if (sJYSDM_index != -1) {
                                rowItemTXT[row_pos][sJYSDM_index] = sJYSDM_text;
                                rowItemTXTColor[row_pos][sJYSDM_index] = Color.WHITE;
                            }
                            if (sJYSJC_index != -1) {
                                rowItemTXT[row_pos][sJYSJC_index] = sJYSJC_text;
                                rowItemTXTColor[row_pos][sJYSJC_index] = Color.WHITE;
                            }
                            if (sZQDM_index != -1) {
                                rowItemTXT[row_pos][sZQDM_index] = sZQDM_text;
                                rowItemTXTColor[row_pos][sZQDM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sZQMC_index != -1) {
                                rowItemTXT[row_pos][sZQMC_index] = sZQMC_text;
                                rowItemTXTColor[row_pos][sZQMC_index] = Colors.COLOR_YELLOW;
                            }
                            if (sHTXH_index != -1) {
                                rowItemTXT[row_pos][sHTXH_index] = sHTXH_text;
                                rowItemTXTColor[row_pos][sHTXH_index] = Color.WHITE;
                            }
                            if (sCJSL_index != -1) {
                                rowItemTXT[row_pos][sCJSL_index] = sCJSL_text;
                                rowItemTXTColor[row_pos][sCJSL_index] = Color.WHITE;
                            }
                            if (sSGPH_index != -1) {
                                rowItemTXT[row_pos][sSGPH_index] = sSGPH_text;
                                rowItemTXTColor[row_pos][sSGPH_index] = Color.WHITE;
                            }
                            if (sZQBS_index != -1) {
                                rowItemTXT[row_pos][sZQBS_index] = sZQBS_text;
                                rowItemTXTColor[row_pos][sZQBS_index] = Color.WHITE;
                            }
                            if (sZQBSSM_index != -1) {
                                rowItemTXT[row_pos][sZQBSSM_index] = sZQBSSM_text;
                                rowItemTXTColor[row_pos][sZQBSSM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sGDDM_index != -1) {
                                rowItemTXT[row_pos][sGDDM_index] = sGDDM_text;
                                rowItemTXTColor[row_pos][sGDDM_index] = Color.WHITE;
                            }
                            if (sCJJG_index != -1) {
                                rowItemTXT[row_pos][sCJJG_index] = sCJJG_text;
                                rowItemTXTColor[row_pos][sCJJG_index] = Color.WHITE;
			        }
                            row_pos++;
		        }
                    }
				}

				return true;
			} else {
				// No record matched the requested type, so nothing was allocated.
				return false;
			}
        } catch (Exception e) {
			// The stack trace is printed and false returned; grids replaced before the failure
			// keep what had been written.
			e.printStackTrace();
			return false;
		}
    }

    /**
     * 银证转账查询(返回成功)
     **/
	public boolean respYZZZQuery(JYYZZZCXMsg mJYYZZZCXMsg, int cols, int[] columnIds) {
		// Builds the grids for a bank-securities transfer query: 26 fields per record, each
		// displayed cell first coloured by the transfer category ("CR" red, "QC" green, anything
		// else white) and then given its text. An empty category description is replaced by a
		// label chosen from the category code. Returns false for no records or on any exception,
		// which is printed.
		try {
			int rows = mJYYZZZCXMsg.resp_wCount;
			// rows comes straight from the message count; grids are allocated only when it is
			// positive.
			if (rows > 0) {
				// 表格中数据
                rowItemTXT = new String[rows][cols];
                rowItemTXTColor = new int[rows][cols];
				String sWTRQ_text = " ";	//委托日期
				String sWTSJ_text = " ";	//委托时间
				String sZJZH_text = " ";	//资金帐号
				String sZJXM_text = " ";	//资金姓名
				String sHBDM_text = " ";	//币别代码
				String sHBMC_text = " ";	//币别名称
				String sYHDM_text = " ";	//银行代码
				String sYHMC_text = " ";	//银行名称
				String sFQF_text = " ";	//发起方
				String sFQFSM_text = " ";	//发起方说明
				String sCQLB_text = " ";	//存取类别
				String sCQLBSM_text = " ";	//存取类别说明
				String sHTXH_text = " ";	//合同序号
				String sWTJE_text = " ";	//委托金额
				String sFSBZ_text = " ";	//返回标志
				String sFSBZSM_text = " ";	//返回标志说明
				String sCJBZ_text = " ";	//成交标志
				String sCJBZSM_text = " ";	//成交标志说明
				String sCJSJ_text = " ";	//成交时间
				String sCZFS_text = " ";	//冲正方式
				String sCZFSSM_text = " ";	//冲正方式说明
				String sGYDM_text = " ";	//柜员代码
				String sYHYE_text = " ";	//银行余额
				String sBZXX_text = " ";	//备注信息
				String sCDBZ_text = " ";	//撤单标志
				String sCDBZSM_text = " ";	//撤单标志说明

				for (int i = 0; i < rows; i++) {
					// A fixed 26 field numbers with no version ladder; all 26 have a case below.
					for (int j = 0; j < 26; j++) {
                        int index = Sys.getMappingIndex(j, columnIds);
						if (index != -1) {
							// The colour is set before the switch, so every displayed cell of a
							// record shares one colour; a null category throws here, and the catch
							// turns that into a false return.
							if (mJYYZZZCXMsg.resp_sCQLB_s[i].equals("CR")) {
                                rowItemTXTColor[i][index] = Color.RED;
                            } else if (mJYYZZZCXMsg.resp_sCQLB_s[i].equals("QC")) {
                                rowItemTXTColor[i][index] = Color.GREEN;
						} else {
                                rowItemTXTColor[i][index] = Color.WHITE;
                            }
                            switch (j) {
                                case 0: {// 委托日期
										sWTRQ_text = mJYYZZZCXMsg.resp_sWTRQ_s[i];
                                    rowItemTXT[i][index] = sWTRQ_text;
                                }
									break;
                                case 1: {// 委托时间
										sWTSJ_text = mJYYZZZCXMsg.resp_sWTSJ_s[i];
                                    rowItemTXT[i][index] = sWTSJ_text;
								}
									break;
                                case 2: {// 资金帐号
										sZJZH_text = mJYYZZZCXMsg.resp_sZJZH_s[i];
                                    rowItemTXT[i][index] = sZJZH_text;
								}
									break;
                                case 3: {// 资金姓名
										sZJXM_text = mJYYZZZCXMsg.resp_sZJXM_s[i];
                                    rowItemTXT[i][index] = sZJXM_text;
								}
									break;
                                case 4: {// 币别代码
										sHBDM_text = mJYYZZZCXMsg.resp_sHBDM_s[i];
                                    rowItemTXT[i][index] = sHBDM_text;
								}
									break;
                                case 5: {// 币别名称
										sHBMC_text = mJYYZZZCXMsg.resp_sHBMC_s[i];
                                    rowItemTXT[i][index] = sHBMC_text;
								}
									break;
                                case 6: {// 银行代码
										sYHDM_text = mJYYZZZCXMsg.resp_sYHDM_s[i];
                                    rowItemTXT[i][index] = sYHDM_text;
								}
									break;
                                case 7: {// 银行名称
										sYHMC_text = mJYYZZZCXMsg.resp_sYHMC_s[i];
                                    rowItemTXT[i][index] = sYHMC_text;
								}
									break;
                                case 8: {// 发起方
										sFQF_text = mJYYZZZCXMsg.resp_sFQF_s[i];
                                    rowItemTXT[i][index] = sFQF_text;
								}
									break;
                                case 9: {// 发起方说明
										sFQFSM_text = mJYYZZZCXMsg.resp_sFQFSM_s[i];
                                    rowItemTXT[i][index] = sFQFSM_text;
								}
									break;
                                case 10: {// 存取类别
										sCQLB_text = mJYYZZZCXMsg.resp_sCQLB_s[i];
                                    rowItemTXT[i][index] = sCQLB_text;
								}
									break;
                                case 11: {// 存取类别说明
										sCQLBSM_text = mJYYZZZCXMsg.resp_sCQLBSM_s[i];
                                    rowItemTXT[i][index] = sCQLBSM_text;
											// Fallback label when the description is empty: codes
											// CR, QC, YE, MM and CZ each have a fixed text; any
											// other code leaves the empty description as written.
											if (StringUtils.isEmpty(sCQLBSM_text)) {
                                            if ("CR".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "银行转证券";
                                            } else if ("QC".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "证券转银行";
                                            } else if ("YE".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "银行余额查询";
                                            } else if ("MM".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "修改银行密码";
                                            } else if ("CZ".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "冲正";
                                            }
                                        }
                                }
									break;
                                case 12: {// 合同序号
										sHTXH_text = mJYYZZZCXMsg.resp_sHTXH_s[i];
                                    rowItemTXT[i][index] = sHTXH_text;
                                }
									break;
                                case 13: {// 委托金额
										sWTJE_text = mJYYZZZCXMsg.resp_sWTJE_s[i];
                                    rowItemTXT[i][index] = sWTJE_text;
                                }
									break;
                                case 14: {// 返回标志
										sFSBZ_text = mJYYZZZCXMsg.resp_sFSBZ_s[i];
                                    rowItemTXT[i][index] = sFSBZ_text;
                                }
									break;
                                case 15: {// 返回标志说明
										sFSBZSM_text = mJYYZZZCXMsg.resp_sFSBZSM_s[i];
                                    rowItemTXT[i][index] = sFSBZSM_text;
                                }
									break;
                                case 16: {// 成交标志
										sCJBZ_text = mJYYZZZCXMsg.resp_sCJBZ_s[i];
                                    rowItemTXT[i][index] = sCJBZ_text;
								}
									break;
                                case 17: {// 成交标志说明
										sCJBZSM_text = mJYYZZZCXMsg.resp_sCJBZSM_s[i];
                                    rowItemTXT[i][index] = sCJBZSM_text;
								}
									break;
                                case 18: {// 成交时间
										sCJSJ_text = mJYYZZZCXMsg.resp_sCJSJ_s[i];
                                    rowItemTXT[i][index] = sCJSJ_text;
								}
									break;
                                case 19: {// 冲正方式
										sCZFS_text = mJYYZZZCXMsg.resp_sCZFS_s[i];
                                    rowItemTXT[i][index] = sCZFS_text;
								}
									break;
                                case 20: {// 冲正方式说明
										sCZFSSM_text = mJYYZZZCXMsg.resp_sCZFSSM_s[i];
                                    rowItemTXT[i][index] = sCZFSSM_text;
								}
									break;
                                case 21: {// 柜员代码
										sGYDM_text = mJYYZZZCXMsg.resp_sGYDM_s[i];
                                    rowItemTXT[i][index] = sGYDM_text;
								}
									break;
                                case 22: {// 银行余额
										sYHYE_text = mJYYZZZCXMsg.resp_sYHYE_s[i];
                                    rowItemTXT[i][index] = sYHYE_text;
								}
									break;
                                case 23: {// 备注信息
										sBZXX_text = mJYYZZZCXMsg.resp_sBZXX_s[i];
                                    rowItemTXT[i][index] = sBZXX_text;
								}
									break;
                                case 24: {// 撤单标志
										sCDBZ_text = mJYYZZZCXMsg.resp_sCDBZ_s[i];
                                    rowItemTXT[i][index] = sCDBZ_text;
								}
									break;
                                case 25: {// 撤单标志说明
										sCDBZSM_text = mJYYZZZCXMsg.resp_sCDBZSM_s[i];
                                    rowItemTXT[i][index] = sCDBZSM_text;
                                }
									break;
                            }
                        }
                    }

                }
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any exception, including a null category, ends here with a printed trace and false;
			// the grids may be partly filled.
			e.printStackTrace();
			return false;
		}
    }

	/**
	 * Builds the grids for a funds-flow query: each record is walked over a fixed 30 fields, each
	 * displayed field is written white, and the row colour follows the sign of the amount in field
	 * 11, a leading '-' giving green and anything else red. When field 11 is not displayed the row
	 * colour stays -1 (white). Columns 0..selcolids.length-1 are then overwritten with the row
	 * colour. There is no try block, so a null amount propagates as an exception.
	 */
	public boolean respZJLSQuery(JYZJLSCXMsg mJYZJLSCXMsg, int titlelen, int[] selcolids) {
		if (mJYZJLSCXMsg.resp_wCount > 0) {
			int len = mJYZJLSCXMsg.resp_wCount;
			rowItemTXT = new String[len][titlelen];
			rowItemTXTColor = new int[len][titlelen];
			for (int i = 0; i < len; i++) {
				// Row colour defaults to white and changes only when field 11 is mapped: "-120.50"
				// gives green and "300.00" gives red.
				int color = -1;
				// Thirty field numbers, 0..29, each with a case; the count does not depend on the
				// version.
				for (int j = 0; j < 30; j++) {
					int idx = Sys.getMappingIndex(j, selcolids);
					if (idx != -1) {
						switch (j) {
						case 0: // 发生日期
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sFSRQ_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 1: // 发生时间
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sFSSJ_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 2: // 摘要代码
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZYDM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 3: // 摘要说明
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZYDMSM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 4: // 资金帐号
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZJZH_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 5: // 货币代码
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sHBDM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 6: // 货币名称
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sHBMC_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 7: // 交易所代码
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sJYSDM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 8: // 交易所
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sJYSJC_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 9: // 股东代码
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sGDDM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 10: // 股东名称
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sGDXM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 11: // 资金发生数
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZJFSS_s[i];
							rowItemTXTColor[i][idx] = -1;
							// An amount that is blank after trimming counts as non-negative and
							// gives red.
							if (!TextUtils.isEmpty(mJYZJLSCXMsg.resp_sZJFSS_s[i].trim())
									&& mJYZJLSCXMsg.resp_sZJFSS_s[i].charAt(0) == '-') {
								color = -16711936;
							} else {
								color = -65536;
							}
							break;
						case 12:
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sHZJE_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 13:
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZJBCYE_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 14: // 成交价格
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sCJJG_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 15: // 成交数量
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sCJSL_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 16: // 合同序号
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sHTXH_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 17: // 证券代码
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZQDM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 18: // 证券名称
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZQMC_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 19: // 证券类别
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZQLB_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 20: // 证券类别说明
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sZQLBSM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 21: // 交易类型
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sJYLX_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 22: // 交易类型说明
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sJYLXSM_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 23: // 成交金额
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sCJJE_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 24: // 印花税
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sYHS_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 25: // 标准手续费
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sBZSXF_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 26: // 实际手续费
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sSXF_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 27: // 过户费
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sGHF_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 28: // 清算费
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sQSF_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 29:
							rowItemTXT[i][idx] = mJYZJLSCXMsg.resp_sJYGF_s[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						}
					}
				}
				// Runs after all 30 fields, so it replaces the white written above for columns
				// 0..selcolids.length-1; columns past that keep their per-field colour.
				for (int j = 0; j < selcolids.length; j++) {
					rowItemTXTColor[i][j] = color;
				}
			}
			return true;
		}

		// No records: nothing was allocated and the previous grids remain.
		return false;
	}

	/**
	 * Builds the grids for a holdings query. The field count grows with the server version, each
	 * displayed field is written, and the current price cell is coloured by comparing current and
	 * cost price as KFloat values. The floating profit field decides a row colour (green when the
	 * text contains '-', white for exact zero text, otherwise red) that finally fills columns
	 * 0..selcolids.length-1. Returns false when no records came back.
	 */
	public boolean respChiCangQuery(JYCCCXMsg mJYCCCXMsg, int titlelen, int[] selcolids) {
		if (mJYCCCXMsg.resp_GF_count > 0) {
			int len = mJYCCCXMsg.resp_GF_count;
			rowItemTXT = new String[len][titlelen];
			rowItemTXTColor = new int[len][titlelen];

			// The thresholds are separate ifs, so the last one met wins: server version 3 gives
			// 21, 5 gives 25, 7 or 8 still give 28, 9 or later 32.
			int idl_len = 18;
			// addV3
			if (mJYCCCXMsg.getCmdServerVersion() >= 3) {
				idl_len = 21;
			}
			if (mJYCCCXMsg.getCmdServerVersion() >= 4) {
				idl_len = 24;
			}
			// addV5
			if (mJYCCCXMsg.getCmdServerVersion() >= 5) {
				idl_len = 25;
			}
			// addV6
			if (mJYCCCXMsg.getCmdServerVersion() >= 6) {
				idl_len = 28;
			}
			if (mJYCCCXMsg.getCmdServerVersion() >= 9) {
				idl_len = 32;
			}
			for (int i = 0; i < len; i++) {
				// Row colour stays white unless the profit field 16 is displayed.
				int color = -1;
				for (int j = 0; j < idl_len; j++) {
					int idx = Sys.getMappingIndex(j, selcolids);
					if (idx != -1) {
						switch (j) {
						case 0:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iJYSDM[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 1:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iJYSJC[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 2:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iGDDM[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 3:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iGDXM[i];
							rowItemTXTColor[i][idx] = Colors.COLOR_YELLOW;
							break;
						case 4:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iZQDM[i];
							rowItemTXTColor[i][idx] = Colors.COLOR_YELLOW;
							break;
						case 5:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iZQMC[i];
							rowItemTXTColor[i][idx] = Colors.COLOR_YELLOW;
							break;
						case 6:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iGFYE[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 7:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iGFKYS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 8:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iMRDJS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 9:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iMCDJS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 10:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iYCDJS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 11:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iDJS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 12:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKCB[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 13:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKCBJG[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 14:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKSZ[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 15:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKSZJG[i];
							// Both prices are split at the first '.': "12.34" gives integer part
							// 12 and fraction 34 with its digit count 2, and the two parts are
							// added into a fresh KFloat. A price without '.' makes substring
							// throw, and with no catch here the exception reaches the caller.
							String mCostPrice = mJYCCCXMsg.resp_iCKCBJG[i];
							String mCurrentPrice = mJYCCCXMsg.resp_iCKSZJG[i];
							KFloat intpart = new KFloat();
							KFloat floatpart = new KFloat();
							KFloat proxyFloat = new KFloat();
							KFloat costPrice = new KFloat();
							int iIndex = mCostPrice.indexOf(".");
							String sIntpart = mCostPrice.substring(0, iIndex);
							String sfloatpart = mCostPrice.substring(iIndex + 1);
							// The integer part is initialised with zero digits, the fraction with
							// its own digit count, so "7.5" gives 7 and 5 with length 1.
							intpart.init(Integer.parseInt(sIntpart), 0, 0);
							floatpart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
							KFloatUtils.add(proxyFloat, floatpart, intpart);
							costPrice = proxyFloat;

							// The current price is parsed the same way, reusing intpart and
							// floatpart after the cost sum was stored in its own object.
							KFloat currentPrice = new KFloat();
							iIndex = mCurrentPrice.indexOf(".");
							sIntpart = mCurrentPrice.substring(0, iIndex);
							sfloatpart = mCurrentPrice.substring(iIndex + 1);
							intpart.init(Integer.parseInt(sIntpart), 0, 0);
							floatpart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
							KFloat proxyFloat1 = new KFloat();
							KFloatUtils.add(proxyFloat1, floatpart, intpart);
							currentPrice = proxyFloat1;

							// The comparison result plus one indexes Colors.COLORS_ZD, so a result
							// of -1 selects entry 0, 0 selects entry 1 and 1 selects entry 2.
							rowItemTXTColor[i][idx] = Colors.COLORS_ZD[KFloatUtils.compare(currentPrice, costPrice) + 1];
							break;
						case 16:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKYK[i];
							// A '-' anywhere in the text counts as a loss; the colour is stored
							// both for this cell and as the row colour.
							if (mJYCCCXMsg.resp_iCKYK[i] != null && mJYCCCXMsg.resp_iCKYK[i].indexOf("-") != -1) {
								rowItemTXTColor[i][idx] = -16711936;
								color = -16711936;
							} else {
								rowItemTXTColor[i][idx] = -65536;
								color = -65536;
								// Exact "0", "0.0" or "0.00" resets cell and row to white; other
								// zero spellings such as "0.000" stay red.
								if (mJYCCCXMsg.resp_iCKYK[i] != null && (mJYCCCXMsg.resp_iCKYK[i].equals("0") || mJYCCCXMsg.resp_iCKYK[i].equals("0.0") || mJYCCCXMsg.resp_iCKYK[i].equals("0.00"))) {
									rowItemTXTColor[i][idx] = -1;
									color = -1;
								}
							}
							break;
						case 17:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iYGS[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 18:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sYKBL[i];
							// The profit ratio uses the same sign rule with percent spellings, but
							// only colours its own cell, not the row.
							if (mJYCCCXMsg.resp_sYKBL[i] != null && mJYCCCXMsg.resp_sYKBL[i].indexOf("-") != -1) {
								rowItemTXTColor[i][idx] = -16711936;
							} else {
								rowItemTXTColor[i][idx] = -65536;
								if (mJYCCCXMsg.resp_sYKBL[i] != null && (mJYCCCXMsg.resp_sYKBL[i].equals("0%") || mJYCCCXMsg.resp_sYKBL[i].equals("0.0%") || mJYCCCXMsg.resp_sYKBL[i].equals("0.00%"))) {
									rowItemTXTColor[i][idx] = -1;
								}
							}
							break;
						case 19:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sDBPZSL[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 20:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sSFWDBP[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 21:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sZQLX[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 22:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_wsZQLXSM[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 23:
							// The buy flag is concatenated with an empty string to turn the value
							// into text.
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_wBuyFlag[i] + "";
							rowItemTXTColor[i][idx] = -1;
							break;
						case 24:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sKHDM[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 25:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_ztmr[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 26:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_ztmc[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 27:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sCKYKCBJG[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 28:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKYK_LV[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 29:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_sZJZH_FZ[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 30:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_dqcb[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						case 31:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_cbjg[i];
							rowItemTXTColor[i][idx] = -1;
							break;
						}
					}
				}
				// Applied after all fields, so for columns 0..selcolids.length-1 the profit-based
				// row colour replaces the yellow, white or price-comparison colours written above.
				for (int j = 0; j < selcolids.length; j++) {
					rowItemTXTColor[i][j] = color;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Maps a buy/sell category code to a display colour by exact, case-sensitive string match:
	 * each listed code gives red (-65536) or green (-16711936), and a null, empty or unlisted code
	 * gives white (-1). For example "B" and "b" give red, "S" gives green, and "s" is not listed
	 * and gives white. Used for order and fill rows, transfer intents and ETF rows.
	 */
	public int getMMLBColor(String mmlb) {
		int color = -1;

		// The checks run in order and stop at the first match, so a code appearing twice would
		// take its first colour; adding a code means one more else-if.
		if ("B".equals(mmlb)) {
			color = -65536;
		} else if ("S".equals(mmlb)) {
			color = -16711936;
		} else if ("b".equals(mmlb)) {
			color = -65536;
		} else if ("a".equals(mmlb)) {
			color = -65536;
		} else if ("c".equals(mmlb)) {
			color = -65536;
		} else if ("d".equals(mmlb)) {
			color = -65536;
		} else if ("e".equals(mmlb)) {
			color = -65536;
		} else if ("g".equals(mmlb)) {
			color = -16711936;
		} else if ("f".equals(mmlb)) {
			color = -16711936;
		} else if ("h".equals(mmlb)) {
			color = -16711936;
		} else if ("i".equals(mmlb)) {
			color = -16711936;
		} else if ("j".equals(mmlb)) {
			color = -16711936;
		} else if ("q".equals(mmlb)) {
			color = -65536;
		} else if ("I".equals(mmlb)) {
			color = -65536;
		} else if ("R".equals(mmlb)) {
			color = -16711936;
		} else if ("5".equals(mmlb)) {
			color = -65536;
		} else if ("Y".equals(mmlb)) {
			color = -65536;
		} else if ("E".equals(mmlb)) {
			color = -16711936;
		} else if ("p".equals(mmlb)) {
			color = -65536;
		} else if ("F".equals(mmlb)) {
			color = -65536;
		} else if ("X".equals(mmlb)) {
			color = -16711936;
		} else if ("W".equals(mmlb)) {
			color = -65536;
		} else if ("P".equals(mmlb)) {
			color = -65536;
		} else if ("D".equals(mmlb)) {
			color = -65536;
		} else if ("7".equals(mmlb)) {
			color = -16711936;
		} else if ("1M".equals(mmlb)) {
			color = -16711936;
		} else if ("BH".equals(mmlb)) {
			color = -65536;
		} else if ("1b".equals(mmlb)) {
			color = -65536;
		} else if ("1s".equals(mmlb)) {
			color = -16711936;
		} else if ("1e".equals(mmlb)) {
			color = -65536;
		} else if ("1f".equals(mmlb)) {
			color = -16711936;
		} else if ("1g".equals(mmlb)) {
			color = -65536;
		} else if ("1h".equals(mmlb)) {
			color = -16711936;
		} else if ("1j".equals(mmlb)) {
			color = -65536;
		} else if ("1k".equals(mmlb)) {
			color = -16711936;
		} else if ("3B".equals(mmlb)) {
			color = -65536;
		} else if ("2B".equals(mmlb)) {
			color = -65536;
		} else if ("3S".equals(mmlb)) {
			color = -16711936;
		} else if ("2S".equals(mmlb)) {
			color = -16711936;
		} else if ("4S".equals(mmlb)) {
			color = -16711936;
		} else if ("HB".equals(mmlb)) {
			color = -65536;
		} else if ("HS".equals(mmlb)) {
			color = -16711936;
		} else if ("1B".equals(mmlb)) {
			color = -65536;
		} else if ("1S".equals(mmlb)) {
			color = -16711936;
		} else if ("OB".equals(mmlb)) {
			color = -65536;
		} else if ("OS".equals(mmlb)) {
			color = -16711936;
		} else if ("82".equals(mmlb)) {
			color = -65536;
		} else if ("84".equals(mmlb)) {
			color = -16711936;
		} else if ("85".equals(mmlb)) {
			color = -16711936;
		} else if ("86".equals(mmlb)) {
			color = -65536;
		} else if ("89".equals(mmlb)) {
			color = -16711936;
		} else if ("90".equals(mmlb)) {
			color = -65536;
		} else if ("91".equals(mmlb)) {
			color = -16711936;
		} else if ("1".equals(mmlb)) {
			color = -65536;
		} else if ("2".equals(mmlb)) {
			color = -16711936;
		} else if ("3".equals(mmlb)) {
			color = -65536;
		} else if ("4".equals(mmlb)) {
			color = -16711936;
		} else if ("GH".equals(mmlb)) {
			color = -16711936;
		} else if ("BG".equals(mmlb)) {
			color = -16711936;
		}
		// Unmatched input falls through with the initial -1, so callers always get a usable
		// colour.
		return color;
	}
	
	/**
	 * 将资金查询应答的各字段按列映射填入表格
	 */
	public boolean respJYDZHZJCXCanvas(JYDZHZJCXMsg mResp,int colsLength,int[] mapRef)
	{
		try
		{
			// Builds the grids for a multi-account funds query: 6 fields at command version 0, 7
			// at version 1 and 10 from version 2. The account column is Colors.COLOR_YELLOW, the
			// currency and master/sub flag are shown as labels, and all other fields are white.
			// Any exception is printed and the method returns false; otherwise it returns true
			// when records were present.
			int wCount = mResp.resp_wCount; 	// 有效记录条数
			//判断不同版本功能号
			int cuItem = 6; 					// 表格内元素种类个数初始化
			if(wCount > 0)
			{	
				// Example: version 2 or higher walks fields 0..9, adding bank name, bank code and
				// account name; version 1 adds only the password setting, field 6.
				if(mResp.getCmdVersion() >= 1)
				{
					cuItem = 7;
					if(mResp.getCmdVersion() >= 2)
					{
						cuItem = 10;
					}
				}
			
				// Allocated only after the count check, so a zero count leaves the previous grids.
				rowItemTXT = new String[wCount][colsLength];
				rowItemTXTColor = new int[wCount][colsLength];
				
				for (int i = 0,index = 0; i < wCount; i++)
				{
					for (int j = 0; j < cuItem; j++)
					{
						index = Sys.getMappingIndex(j, mapRef);
						// continue skips hidden fields, leaving their cells null with colour 0.
						if(index == -1)
						{
							continue;
						}
						
						switch (j)
						{
							case 0:// 资金账号
								rowItemTXT[i][index] = mResp.resp_sZJZH_s[i];
								rowItemTXTColor[i][index] = Colors.COLOR_YELLOW;
								break;
							case 1:// 基础货币
								// Currency code empty or "0", "1" and "2" map to three fixed
								// labels; any other code leaves the cell null.
								if (StringUtils.isEmpty(mResp.resp_sHBDM_s[i]) ||"0".equals(mResp.resp_sHBDM_s[i]))
								{
									rowItemTXT[i][index] = "人民币";
								} else if ("1".equals(mResp.resp_sHBDM_s[i]))
								{
									rowItemTXT[i][index] = "港币";
								} else if ("2".equals(mResp.resp_sHBDM_s[i]))
								{
									rowItemTXT[i][index] = "美元";
								}
								rowItemTXTColor[i][index] = -1;
								break;
							case 2:// 主从标志
								// Only the exact value "0" gives the sub label; anything else,
								// including null, gives the master label.
								if ("0".equals(mResp.resp_sZZBZ_s[i]))
								{
									rowItemTXT[i][index] = "从";
								} else
								{
									rowItemTXT[i][index] = "主";
								}
								rowItemTXTColor[i][index] = -1;
								break;
							case 3:// 资金余额
								rowItemTXT[i][index] = mResp.resp_sZJYE_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 4:// 可用资金
								rowItemTXT[i][index] = mResp.resp_sZJKYS_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 5:// 可取资金
								rowItemTXT[i][index] = mResp.resp_sZJKQS_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 6:// 密码配置
								rowItemTXT[i][index] = mResp.resp_sPWDConfig[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 7:// 银行名称
								rowItemTXT[i][index] = mResp.resp_wsYHMC_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 8:// 银行代码
								rowItemTXT[i][index] = mResp.resp_sYHDM_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
							case 9:// 资金账号名称
								rowItemTXT[i][index] = mResp.resp_wsZJZHMC_s[i];
								rowItemTXTColor[i][index] = -1;
								break;
						}
					}
				}
			}
			else
			{
				return false;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			try
			{
				// The caught exception is rethrown and caught again at once, so any failure ends
				// with a printed trace and a false return; the grids may already have been
				// replaced and partly filled.
				throw e;
			}
			catch (Exception e1)
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 将调拨流水查询应答的各字段按列映射填入表格，整行按调拨金额正负着色
	 */
	public boolean respJYDZHZJDBLSCXCanvas(JYDZHZJDBLSCXMsg mResp,int colsLength,int[] mapRef)
	{
		// Builds the grids for a funds-transfer record query: 17 fields, 18 from command version
		// 1, which adds the transfer date. The account column is written Colors.COLOR_YELLOW and
		// the currency is shown as a label, but columns 0..mapRef.length-1 of each row are finally
		// set from the sign of the transfer amount in field 13: a leading '-' gives green,
		// otherwise red, and white when field 13 is not displayed.
		int wCount = mResp.resp_wCount; 	// 有效记录条数
		int cuItem = 17; 					// 表格内元素种类个数初始化
	    if(wCount > 0)
	    {
	    	// Version 1 or later extends the walk to field 17, the transfer date.
	    	if(mResp.getCmdVersion() >= 1)
			{
				cuItem = 18;
			}
	        rowItemTXT = new String[wCount][colsLength];
	        rowItemTXTColor = new int[wCount][colsLength];
	        
	        for(int i = 0, index = 0; i < wCount; i++)
	        {
	        	// Reset for every record, so one record's amount never colours the next row.
	        	int rowColor = -1;
	            for(int j = 0; j < cuItem; j++)
	            {
	            	index = Sys.getMappingIndex(j, mapRef);
					if(index == -1)
						continue;
					
	                switch(j)
	                {
	                    case 0:
	                        rowItemTXT[i][index] = mResp.resp_zjzh[i];
	                        rowItemTXTColor[i][index] = Colors.COLOR_YELLOW;
	                        break;

	                    case 1:
	                        rowItemTXT[i][index] = mResp.resp_zhlb[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 2:
	                        rowItemTXT[i][index] = mResp.resp_zhlbsm[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 3:
	                        // Currency code empty or "0", "1" and "2" select one of three fixed
	                        // escaped labels, the same codes handled by respJYDZHZJCXCanvas; other
	                        // codes leave the cell null.
	                        if(StringUtils.isEmpty(mResp.resp_hbdm[i]) || "0".equals(mResp.resp_hbdm[i]))
	                            rowItemTXT[i][index] = "\u4EBA\u6C11\u5E01";
	                        else
	                        if("1".equals(mResp.resp_hbdm[i]))
	                            rowItemTXT[i][index] = "\u6E2F\u5E01";
	                        else
	                        if("2".equals(mResp.resp_hbdm[i]))
	                            rowItemTXT[i][index] = "\u7F8E\u5143";
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 4:
	                        rowItemTXT[i][index] = mResp.resp_zjye[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 5:
	                        rowItemTXT[i][index] = mResp.resp_kys[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 6:
	                        rowItemTXT[i][index] = mResp.resp_yhdm[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 7:
	                        rowItemTXT[i][index] = mResp.resp_yhmc[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 8:
	                        rowItemTXT[i][index] = mResp.resp_dbsj[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 9:
	                        rowItemTXT[i][index] = mResp.resp_lsh[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 10:
	                        rowItemTXT[i][index] = mResp.resp_ywmc[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 11:
	                        rowItemTXT[i][index] = mResp.resp_zczjzh[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 12:
	                        rowItemTXT[i][index] = mResp.resp_zrzjzh[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 13:
	                    	rowItemTXT[i][index] = mResp.resp_dbje[i];
	                    	rowItemTXTColor[i][index] = -1;
	                    	// A null amount makes trim throw; this method has no catch, so the
	                    	// exception reaches the caller.
	                    	if(!TextUtils.isEmpty(mResp.resp_dbje[i].trim()) && mResp.resp_dbje[i].charAt(0) == '-')
	                    	{
	                    		rowColor = -16711936;	// 绿色
	                    	}
	                    	else
	                    	{
	                    		rowColor = -65536;	// 红色
	                    	}
	                    	break;
	                    case 14:
	                        rowItemTXT[i][index] = mResp.resp_clzt[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 15:
	                        rowItemTXT[i][index] = mResp.resp_zcyh[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 16:
	                        rowItemTXT[i][index] = mResp.resp_zryh[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 17:
	                        rowItemTXT[i][index] = mResp.resp_dbrq[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;
	                }
	            }

	            // 整行统一使用按调拨金额确定的颜色
	            int itemLen = mapRef.length;
	            // Written after the field loop, so for columns below mapRef.length the
	            // amount-based colour replaces the yellow of the account column.
	            for(int j = 0; j < itemLen; j++)
	            {
	            	rowItemTXTColor[i][j] = rowColor;
	            }
	        }
	    } else
	    {
	        return false;
	    }
		return true;
	}
	
	/**
	 * 将查询应答的各字段按列映射填入表格
	 */
	public boolean respWDQBJHGCX(JYWDQBJHGCXMsg mResp,int colsLength,int[] mapRef)
	{
		// Builds the grids for an unexpired quoted-repo query: a fixed 34 fields per record, every
		// displayed cell written white, with no version ladder and no row-colour pass. Returns
		// false and keeps the previous grids when no records came back.
		int wCount = mResp.resp_wCount; 	// 有效记录条数
		int cuItem = 34; 					// 表格内元素种类个数初始化
	    // Allocation happens only inside this branch; on false the old grids remain visible.
	    if(wCount > 0)
	    {
	        rowItemTXT = new String[wCount][colsLength];
	        rowItemTXTColor = new int[wCount][colsLength];
	        
	        for(int i = 0, index = 0; i < wCount; i++)
	        {
	            for(int j = 0; j < cuItem; j++)
	            {
	            	index = Sys.getMappingIndex(j, mapRef);
					if(index == -1)
						continue;
					
	                switch(j)
	                {
	                    case 0:
	                        rowItemTXT[i][index] = mResp.resp_sJYSDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 1:
	                        rowItemTXT[i][index] = mResp.resp_wsJYSMC_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 2:
	                        rowItemTXT[i][index] = mResp.resp_sOrgId_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 3:
	                        rowItemTXT[i][index] = mResp.resp_sBrhId_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 4:
	                        rowItemTXT[i][index] = mResp.resp_sCustId_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 5:
	                        rowItemTXT[i][index] = mResp.resp_sFundId_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 6:
	                        rowItemTXT[i][index] = mResp.resp_sSecuId_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 7:
	                        rowItemTXT[i][index] = mResp.resp_sCPDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 8:
	                        rowItemTXT[i][index] = mResp.resp_wsCPMC_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 9:
	                        rowItemTXT[i][index] = mResp.resp_sLastrate_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 10:
	                        rowItemTXT[i][index] = mResp.resp_sCallrate_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 11:
	                        rowItemTXT[i][index] = mResp.resp_sLastraten_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 12:
	                        rowItemTXT[i][index] = mResp.resp_sCallraten_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 13:
	                        rowItemTXT[i][index] = mResp.resp_sMatchqty_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 14:
	                        rowItemTXT[i][index] = mResp.resp_sMatchamt_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 15:
	                        rowItemTXT[i][index] = mResp.resp_sOrderdate_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 16:
	                        rowItemTXT[i][index] = mResp.resp_sMatchdate_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 17:
	                        rowItemTXT[i][index] = mResp.resp_sMatchcode_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 18:
	                        rowItemTXT[i][index] = mResp.resp_sAutoBuyFlag_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 19:
	                        rowItemTXT[i][index] = mResp.resp_wsAutoBuyFlag_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 20:
	                        rowItemTXT[i][index] = mResp.resp_sBrkcontflag_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 21:
	                        rowItemTXT[i][index] = mResp.resp_wsBrkcontflag_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 22:
	                        rowItemTXT[i][index] = mResp.resp_sHYJYXWBZ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 23:
	                        rowItemTXT[i][index] = mResp.resp_wsHYJYXWSM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 24:
	                        rowItemTXT[i][index] = mResp.resp_sZQZZRQ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 25:
	                        rowItemTXT[i][index] = mResp.resp_wsZTCL_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 26:
	                        rowItemTXT[i][index] = mResp.resp_matchdate_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 27:
	                        rowItemTXT[i][index] = mResp.resp_remainqty_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 28:
	                        rowItemTXT[i][index] = mResp.resp_backqty_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 29:
	                        rowItemTXT[i][index] = mResp.resp_backqty_real_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 30:
	                        rowItemTXT[i][index] = mResp.resp_remainamt_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 31:
	                        rowItemTXT[i][index] = mResp.resp_fundint_calc_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 32:
	                        rowItemTXT[i][index] = mResp.resp_contqty_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 33:
	                        rowItemTXT[i][index] = mResp.resp_prodcode_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;
	                }
	            }

	        }
	    } else
	    {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * 将预约查询应答的各字段按列映射填入表格
	 */
	public boolean respYYTQZZCX(JYYYTQZZCXMsg mResp,int colsLength,int[] mapRef)
	{
		// Appointment query: the record count comes from resp_wNum rather than resp_wCount, and a
		// fixed 16 fields are copied white into their mapped columns. Returns false without
		// touching the grids for a non-positive count.
		int wCount = mResp.resp_wNum; 	// 有效记录条数
		int cuItem = 16; 					// 表格内元素种类个数初始化
	    if(wCount > 0)
	    {
	        rowItemTXT = new String[wCount][colsLength];
	        rowItemTXTColor = new int[wCount][colsLength];
	        
	        for(int i = 0, index = 0; i < wCount; i++)
	        {
	            for(int j = 0; j < cuItem; j++)
	            {
	            	index = Sys.getMappingIndex(j, mapRef);
					if(index == -1)
						continue;
					
	                switch(j)
	                {
	                    case 0:
	                        rowItemTXT[i][index] = mResp.resp_sYYTJRQ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 1:
	                        rowItemTXT[i][index] = mResp.resp_sYYZXRQ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 2:
	                        rowItemTXT[i][index] = mResp.resp_sHYJYRQ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 3:
	                        rowItemTXT[i][index] = mResp.resp_sHYKHDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 4:
	                        rowItemTXT[i][index] = mResp.resp_sGDDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 5:
	                        rowItemTXT[i][index] = mResp.resp_sHYJYXW_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 6:
	                        rowItemTXT[i][index] = mResp.resp_sJYSDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 7:
	                        rowItemTXT[i][index] = mResp.resp_sLSH_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 8:
	                        rowItemTXT[i][index] = mResp.resp_sZQDM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 9:
	                        rowItemTXT[i][index] = mResp.resp_wsZQMC_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 10:
	                        rowItemTXT[i][index] = mResp.resp_sZZJE_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 11:
	                        rowItemTXT[i][index] = mResp.resp_sYYBZ_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 12:
	                        rowItemTXT[i][index] = mResp.resp_wsYYBZSM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 13:
	                        rowItemTXT[i][index] = mResp.resp_wsJYSJC_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 14:
	                        rowItemTXT[i][index] = mResp.resp_sHYDQR_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;

	                    case 15:
	                        rowItemTXT[i][index] = mResp.resp_wsJYXWSM_s[i];
	                        rowItemTXTColor[i][index] = -1;
	                        break;
	                }
	            }
	        }
	    } else
	    {
	        return false;
	    }
	    return true;
	} // ~\\ 0=行 1=列

	/**
	 * 债券质押式融资协议到期处理应答
	 * 
	 * @param mJYBJHGDYZYWCXMsg
	 */
	public boolean respBJHGDYZYWCX(JYBJHGDYZYWCXMsg mJYBJHGDYZYWCXMsg,
			int mAllCount, int[] mIDS) {
		// Builds the grids for a bond pledge agreement expiry query. The grid width is the
		// caller's mAllCount, the column loop offers field numbers 0..21 to the mapper, and each
		// displayed field is written 0xffffffff, the same value as -1 (white). ret becomes true
		// only when records exist; a non-positive count returns false before any allocation.
		boolean ret = false;
		if (mJYBJHGDYZYWCXMsg.resp_wCount > 0) {
			ret = true;
		} else {
			return false;
		}
		int rowcnt = mJYBJHGDYZYWCXMsg.resp_wCount;
		int colcnt = 0;
		colcnt = mAllCount;
		// mAllCount must exceed every column index the mapper returns for mIDS.
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			// maxcol fixes the field numbers offered to the mapper at 0..21.
			for (int col = 0, maxcol = 22; col < maxcol; col++) {
				int idx = Sys.getMappingIndex(col, mIDS);
				if (idx != -1) {
					switch (col) {
					case 0:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sPosstr_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 1:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sServerid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 2:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sOrgid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 3:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sBrhid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 4:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sFundid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 5:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sCustid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 6:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sMarket_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 7:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsMarketName_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 8:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sSecuid_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 9:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sStkcode_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 10:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsStkcodeName_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 11:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sSeat_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 12:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sZywdm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 13:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsZywmc_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 14:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sZywlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 15:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsZywlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 16:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sStkbal_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 17:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sMatchdate_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 18:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sMatchcode_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 19:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sTargetseat_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 20:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sSjlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 21:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsSjlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 22:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sLtlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 23:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsLtlx_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 24:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sQylb_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 25:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsQylb_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 26:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sGpnf_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 27:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sFzdm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 28:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_wsText_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * 债券质押式回购到期质押券业务查询应答
	 * 
	 * @param mJYBJHGZQCXMsg
	 */
	public boolean respBJHGSZ_ZYWCX(JYBJHGZQCXMsg mJYBJHGZQCXMsg,
			int mAllCount, int[] mIDS) {
		// Builds the grids for the repo bond query from resp_wNum records, offering field numbers
		// 0..21 to the mapper; the switch writes the five value fields, numbers 0..4, in white.
		// Returns false for a non-positive count without touching the grids.
		boolean ret = false;
		if (mJYBJHGZQCXMsg.resp_wNum > 0) {
			ret = true;
		} else {
			return false;
		}
		int rowcnt = mJYBJHGZQCXMsg.resp_wNum;
		int colcnt = 0;
		colcnt = mAllCount;
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			for (int col = 0, maxcol = 22; col < maxcol; col++) {
				int idx = Sys.getMappingIndex(col, mIDS);
				if (idx != -1) {
					switch (col) {
					case 0:
						rowItemTXT[i][idx] = mJYBJHGZQCXMsg.resp_stkvalue_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 1:
						rowItemTXT[i][idx] = mJYBJHGZQCXMsg.resp_fundavl_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 2:
						rowItemTXT[i][idx] = mJYBJHGZQCXMsg.resp_stdbond_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 3:
						rowItemTXT[i][idx] = mJYBJHGZQCXMsg.resp_undueamt_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 4:
						rowItemTXT[i][idx] = mJYBJHGZQCXMsg.resp_totalbond_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * 证券转让意向单查询应答
	 * 
	 * @param mJYBJZRYXDCXMsg
	 */
	public boolean respYiXiangDanQueryCanvas(JYBJZRYXDCXMsg mJYBJZRYXDCXMsg,
			int width, int mAllCount, int[] mIDS) {
		// Builds the grids for transfer-intent orders: 20 fields per record, white except the
		// buy/sell code and description, which take getMMLBColor of the code. That colour becomes
		// the row colour written over columns 0..mIDS.length-1; if neither field 4 nor field 5 is
		// displayed the row stays white. Returns false before allocation when no records came
		// back.
		boolean ret = false;

		if (mJYBJZRYXDCXMsg.resp_wCount > 0) {
			ret = true;
		} else {
			return false;
		}
		
		int rowcnt = mJYBJZRYXDCXMsg.resp_wCount;
		int colcnt = 0;
		colcnt = mAllCount;
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			// Reset to white for every record, so the row colour only comes from this record's
			// code.
			int RowItemColor = 0xffffffff;
			// 19 + 1 gives 20 field numbers, 0..19, one for each case below.
			for (int col = 0, maxcol = 19 + 1; col < maxcol; col++) {
				int idx = Sys.getMappingIndex(col, mIDS);
				if (idx != -1) {
					switch (col) {
					case 0:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXSBXH_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 1:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXZQDM_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 2:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXSBSL_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 3:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXSBJG_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 4:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXMMLB_s[i];
						rowItemTXTColor[i][idx] = getMMLBColor(mJYBJZRYXDCXMsg.resp_sYXMMLB_s[i]);
						// Either the code or its description column being displayed is enough to
						// set the row colour, since both read the raw code.
						RowItemColor = getMMLBColor(mJYBJZRYXDCXMsg.resp_sYXMMLB_s[i]);
						break;
						
					case 5:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXMMLBSM_s[i];
						rowItemTXTColor[i][idx] = getMMLBColor(mJYBJZRYXDCXMsg.resp_sYXMMLB_s[i]);
						RowItemColor = getMMLBColor(mJYBJZRYXDCXMsg.resp_sYXMMLB_s[i]);
						break;
						
					case 6:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXXWDM_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 7:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXLSH_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 8:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXYHDM_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 9:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXYHMC_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 10:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXLXFS_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 11:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXSBSJ_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 12:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXZDYDH_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 13:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXMARK_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;

					case 14:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXJLZT_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 15:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXWTRQ_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					
					case 16:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXBYBZ_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 17:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXZQMC_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 18:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXGDDM_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
						
					case 19:
						rowItemTXT[i][idx] = mJYBJZRYXDCXMsg.resp_sYXJYSDM_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					}
				}
			}
			// the whole row takes the buy/sell category color
			for (int j = 0, len = mIDS.length; j < len; j++) {
				// Runs after the fields, so columns below mIDS.length take the row colour whatever
				// was written for them.
				rowItemTXTColor[i][j] = RowItemColor;
			}
		}
		return ret;
	}
	
	/**
	 * ETF 申赎查询应答
	 * 
	 * @param mJJETFCXMsg
	 */
	public boolean respETFQuery(JJETFCXMsg mJJETFCXMsg, int mAllCount, int[] mIDS) {
		// Builds the grids for ETF subscription and redemption records: 25 fields, or 26 from
		// server version 1, which adds the operation date. All fields are white except the
		// buy/sell flag and its description, which go through getMMLBColor. No row-colour pass
		// follows, so these per-cell colours remain. Returns false for no records.
		boolean ret = false;
		int rowcnt = 0;
		if (mJJETFCXMsg.resp_num > 0) {
			ret = true;
			rowcnt = mJJETFCXMsg.resp_num;
		} else {
			return false;
		}
		// Example: server version 0 walks fields 0..24; version 1 or later also reaches field 25.
		int cnt = 25;
		final int scv = mJJETFCXMsg.getCmdServerVersion();
		if (scv >= 1) {
			// server version 1 and later also sends the operation date column
			cnt = 25 + 1;
		}
		int colcnt = 0;
		colcnt = mAllCount;
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			for (int col = 0, maxcol = cnt; col < maxcol; col++) {
				int idx = Sys.getMappingIndex(col, mIDS);
				if (idx != -1) {
					switch (col) {
					case 0:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtbh_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 1:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtrq_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 2:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtsj_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 3:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_etfdm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 4:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_etfmc_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 5:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_bz_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 6:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_bzsm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 7:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_gddm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 8:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_etfrgdm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 9:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_etfrgmc_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 10:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_mmbz_s[i];
						rowItemTXTColor[i][idx] =  getMMLBColor(mJJETFCXMsg.resp_mmbz_s[i]); 
						break;
					case 11:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_mmbzsm_s[i];
						// Here the description text itself is passed to getMMLBColor; it gives red
						// or green only when the text equals one of the listed codes, otherwise
						// white.
						rowItemTXTColor[i][idx] = getMMLBColor(mJJETFCXMsg.resp_mmbzsm_s[i]);
						break;
					case 12:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtsl_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 13:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtje_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 14:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wtdjje_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 15:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_wybl_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 16:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_df_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 17:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_ztsm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 18:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_cdbz_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 19: 
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_cdbzsm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 20:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_gfrgdjdm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 21:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_sgwtrq_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 22: 
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_sgwtxh_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 23: 
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_qszqbz_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 24:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_qszqsm_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					case 25:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_sCzrq_s[i];
						rowItemTXTColor[i][idx] = 0xffffffff;
						break;
					
					
					default :break;
					}
				}
			}
		}
		return ret;

	}
	//<--议价状态——询价利差信息查询
	public boolean respXjlcpQuery(JJXJLCPCXMsg mJJXJLCPCXMsg, int itemCount, int[] items)
	{
		// Builds the grids for the negotiated-rate product spread query: resp_wCPXXCount records,
		// 14 fields each, all written white. result stays false and the grids keep their previous
		// contents when the count is zero or negative.
		boolean result = false;
		int count = mJJXJLCPCXMsg.resp_wCPXXCount;
		if (0 < count)
		{
			// Fixed field count with no version ladder; numbers 0..13 each have a case.
			int tempItemCount = 14;
			
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					// A -1 mapping means the field is not shown, and its cell stays null with
					// colour 0.
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "基金账号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_jjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "流水号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_lsh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "起始日期"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_qsrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "起始时间"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_qssj_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_bled_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_blqx_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztsmbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 13:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztqx_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			// Set only after every record was written; no exception handling surrounds the loop.
			result = true;
		}

		return result;
	}

	//<--议价状态——预约签约情况查询
	public boolean respYyqkQuery(JJYYQKCXMsg mJJYYQKCXMsg, int itemCount, int[] items)
	{
		// Same shape as respXjlcpQuery for the appointment query: resp_wYYQKCount records and 10
		// fields, all white; no records means false and untouched grids.
		boolean result = false;
		int count = mJJYYQKCXMsg.resp_wYYQKCount;
		if (0 < count)
		{
			int tempItemCount = 10;
			
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "委托编号"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_wtbh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "委托日期"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_wtrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2:
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_yyqkr_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "币种标志"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_bzbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "币种说明"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_bzsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7:
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_yyqkje_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "状态标志"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_ztbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9: // "状态说明"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	//<--议价状态——额度使用情况查询
	public boolean respYqsyQuery(JJYQSYCXMsg mJJYQSYCXMsg, int itemCount, int[] items)
	{
		// Same shape for the quota-usage query: resp_wYQSYCount records and 10 fields written
		// white, with false and untouched grids when there are none.
		boolean result = false;
		int count = mJJYQSYCXMsg.resp_wYQSYCount;
		if (0 < count)
		{
			int tempItemCount = 10;
			
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "客户号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_khh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "客户名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_khmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "资金账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_zjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "基金账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_jjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_yqsyje_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	//<--议价状态——协议签约情况查询
	public boolean respXyQyqkQuery(JJXJBXYQYQKCXMsg mJJXJBXYQYQKCXMsg, int itemCount, int[] items)
	{
		// Builds the grids for agreement signing status: 13 fields, or 15 when the server version
		// is 1 or later, adding fields 13 and 14. All cells are white; false with untouched grids
		// when no records came back.
		boolean result = false;
		int count = mJJXJBXYQYQKCXMsg.resp_wQYCPCount;
		if (0 < count)
		{
			int tempItemCount = 13;
			// 服务器协议版本 >= 1 时多返回两项
			int cmdServerVersion = mJJXJBXYQYQKCXMsg.getCmdServerVersion();
			// Uses the server version rather than the command version used by most other methods.
			if (cmdServerVersion >= 1)
			{
				tempItemCount = 15;
			}
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "状态标志"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_ztbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "状态说明"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "理财账号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_lczh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "合同类型标志"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_htlxbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9: // "合同类型标志说明"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_htlxbzsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10: // "流水号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_lsh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11: // "起始日期"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_qsrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12: // "起始时间"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_qssj_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 13:
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_sQSTJ_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 14:
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_sQSTJSM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}

			result = true;
		}

		return result;
	}

	//<--报价回购信息查询
	public boolean respBJHGXXCX(JYBJHGXXCXMsg mJYBJHGXXCXMsg, int itemCount, int[] items)
	{
		// Builds the grids for quoted-repo product information: resp_wCount records with a fixed
		// 27 fields each, all white, and no row-colour pass. Returns false with untouched grids
		// when there are none.
		boolean result = false;
		int count = mJYBJHGXXCXMsg.resp_wCount;
		if (0 < count)
		{
			int tempItemCount = 27;
			
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "交易所代码"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sJYSDM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "交易所名称"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsJYSMC_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品代码"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sCPDM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品名称"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsCPMC_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sGhDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBuyUnit_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMinQty_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sLastRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sCallRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMaxBondAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBalAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondAvlAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sLastContract_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 13:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBackBal_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 14:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBrk_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 15:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBrkUnfrz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 16:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 17:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsAutoBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 18:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 19:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 20:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sContMaxDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 21:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMinPrebookAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 22: // "开始日期"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBeginDate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 23: // "结束日期"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sEndDate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 24: // "剩余天数"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sRemainDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 25:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sNextLastRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 26:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sProdcode_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	// ----------------------------------账号-股份查询----------------------------------
	public boolean respGFCXQuery(JYGFCXMsg mJYGFCXMsg, final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		/* 设置服务端返回的列表数据 */
		int respCount = mJYGFCXMsg.resp_count;

		// Builds the grids for a shareholding query in the same way as respChiCangQuery: fields by
		// command version, the current-price cell coloured by comparing current and cost price,
		// and the profit field deciding a row colour that is finally written over columns
		// 0..screenID_AllListSelectItem.length-1. Returns false for no records.
		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			/* version 0 */
			int respCountEle = 17;

			/* version 1 */
			if (mJYGFCXMsg.getCmdVersion() >= 1) {
				// Ladder: version 0 gives 17 fields, 1 gives 18, 2 gives 21, 3 or later 25; the
				// version 3 test follows the version 2 test, so it overrides it.
				respCountEle = 18;

				/* version 2 */
				if (mJYGFCXMsg.getCmdVersion() >= 2) {
					respCountEle = 21;
				}
				/* version 3 */
				if (mJYGFCXMsg.getCmdVersion() >= 3) {
					respCountEle = 25;
				}
			}

			for (int iRow = 0; iRow < respCount; iRow++) {
				// Row colour white until field 16 decides otherwise.
				int iRowColor = -1;
				/* 根据返回值数目设置相应的列表数据 */
				for (int j = 0; j < respCountEle; j++) {
					int mappingIndex = Sys.getMappingIndex(j,
							screenID_AllListSelectItem);
					if (mappingIndex != -1) {
						switch (j) {
						case 0:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iJYSDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 1:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iJYSJC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 2:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iGDDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 3:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iGDXM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 4:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iZQDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = Colors.COLOR_YELLOW;
							break;
						case 5:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iZQMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = Colors.COLOR_YELLOW;
							break;
						case 6:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iGFYE[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 7:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iGFKYS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 8:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iMRDJS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 9:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iMCDJS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 10:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iYCDJS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 11:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iDJS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 12:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKCB[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 13:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKCBJG[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 14:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKSZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 15: {
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKSZJG[iRow];
							// Prices are split at the first '.', so "8.05" gives integer part 8
							// and fraction 5 with length 2: Integer.parseInt drops the leading
							// zero and the length keeps it. The parts are summed into a new
							// KFloat. A price without '.' or with a non-numeric part throws, and
							// there is no catch here.
							String costPrice = mJYGFCXMsg.resp_iCKCBJG[iRow];
							String currentPrice = mJYGFCXMsg.resp_iCKSZJG[iRow];

							// 保存s_intpart，s_fracpart两个整数变量的对象变量
							KFloat mb_intpart = new KFloat();
							KFloat mb_fracpart = new KFloat();
							// 保存现价，成本价对象的变量
							KFloat kcurrentPrice = new KFloat();
							KFloat kcostPrice = new KFloat();

							int iindex = costPrice.indexOf(".");
							String s_intpart = costPrice.substring(0, iindex);
							String s_fracpart = costPrice
									.substring(iindex + 1);
							// The same two KFloat holders are re-initialised for the current price
							// after the cost sum has been stored in its own object.
							mb_intpart.init(Integer.parseInt(s_intpart), 0, 0);
							mb_fracpart.init(Integer.parseInt(s_fracpart),
									s_fracpart.length(), 0);
							// 初始化mainFloat成本价对象
							KFloat mainFloat = new KFloat();
							KFloatUtils.add(mainFloat, mb_fracpart, mb_intpart);
							kcostPrice = mainFloat;

							iindex = currentPrice.indexOf(".");
							s_intpart = currentPrice.substring(0, iindex);
							s_fracpart = currentPrice.substring(iindex + 1);
							mb_intpart.init(Integer.parseInt(s_intpart), 0, 0);
							mb_fracpart.init(Integer.parseInt(s_fracpart),
									s_fracpart.length(), 0);
							// 初始化mainFloat现价KFloat对象
							KFloat mainFloat1 = new KFloat();
							KFloatUtils.add(mainFloat1, mb_fracpart,
									mb_intpart);
							kcurrentPrice = mainFloat1;

							// The comparison result plus one selects the entry of
							// Colors.COLORS_ZD, so a result of 0 picks entry 1.
							rowItemTXTColor[iRow][mappingIndex] = Colors.COLORS_ZD[KFloatUtils
									.compare(kcurrentPrice, kcostPrice) + 1];
							break;
						}
						case 16:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKYK[iRow];
							// A '-' anywhere in the profit text gives green for the cell and the
							// row.
							if (mJYGFCXMsg.resp_iCKYK[iRow] != null
									&& mJYGFCXMsg.resp_iCKYK[iRow]
											.indexOf("-") != -1) {
								rowItemTXTColor[iRow][mappingIndex] = -16711936;
								iRowColor = -16711936;
							} else {
								rowItemTXTColor[iRow][mappingIndex] = -65536;
								iRowColor = -65536;
								// Only the exact spellings "0", "0.0" and "0.00" reset the profit
								// cell and row to white.
								if (mJYGFCXMsg.resp_iCKYK[iRow] != null
										&& (mJYGFCXMsg.resp_iCKYK[iRow]
												.equals("0")
												|| mJYGFCXMsg.resp_iCKYK[iRow]
														.equals("0.0") || mJYGFCXMsg.resp_iCKYK[iRow]
												.equals("0.00"))) {
									rowItemTXTColor[iRow][mappingIndex] = -1;
									iRowColor = -1;
								}
							}
							break;
						case 17:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iYGS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 18:
							// The profit ratio colours only its own cell, using percent spellings
							// of zero for white.
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iYKBL[iRow];
							if (mJYGFCXMsg.resp_iYKBL[iRow] != null
									&& mJYGFCXMsg.resp_iYKBL[iRow]
											.indexOf("-") != -1) {
								rowItemTXTColor[iRow][mappingIndex] = -16711936;
							} else {
								rowItemTXTColor[iRow][mappingIndex] = -65536;
								if (mJYGFCXMsg.resp_iYKBL[iRow] != null
										&& (mJYGFCXMsg.resp_iYKBL[iRow]
												.equals("0%")
												|| mJYGFCXMsg.resp_iYKBL[iRow]
														.equals("0.0%") || mJYGFCXMsg.resp_iYKBL[iRow]
												.equals("0.00%"))) {
									rowItemTXTColor[iRow][mappingIndex] = -1;
								}
							}
							break;
						case 19:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iDBPZSL[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 20:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iSFWDBP[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 21:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_sKCJZTBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 22:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_wsKCJZTBZSM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 23:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_sQMCS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 24:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_sCKYKCBJG[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;

						}
					}
				}
				// After the field pass, columns 0..screenID_AllListSelectItem.length-1 take the
				// profit-based row colour, replacing the yellow and comparison colours written
				// above.
				for (int j = 0, l = screenID_AllListSelectItem.length; j < l; j++) {
					rowItemTXTColor[iRow][j] = iRowColor;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds the grids for unexpired refinancing contracts: a fixed 20 fields written white, after
	 * which columns 0..screenID_AllListSelectItem.length-1 of every row are set to -256
	 * (0xFFFFFF00, yellow). Returns false with untouched grids for no records.
	 */
	public boolean respZRTCJWLJHYCX(ZRTCJWLJHYCXMsg mJYBJHGXXCXMsg,
			final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		
		int respCount = mJYBJHGXXCXMsg.resp_wCount;

		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			// Field numbers 0..19, each with a case; no version ladder.
			int respCountEle = 20;

			for (int iRow = 0; iRow < respCount; iRow++) {
				/* 根据返回值数目设置相应的列表数据 */
				for (int j = 0; j < respCountEle; j++) {
					int mappingIndex = Sys.getMappingIndex(j,
							screenID_AllListSelectItem);
					if (mappingIndex != -1) {
						switch (j) {
						case 0:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sHYBH[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 1:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sKCRQ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 2:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sZQDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 3:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsZQMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 4:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sXWDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 5:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sYWBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 6:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsYWMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 7:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sHYRQ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 8:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sRQSL[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 9:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sYJLX[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 10:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sDQR[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 11:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sRZJE[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 12:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sTYZQBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 13:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsTYZQBZSM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 14:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sHYLL[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 15:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sQMCS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 16:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sGDDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 17:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sJYSDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 18:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsJYSMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 19:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_poststr[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;

						}
					}
				}
				// Written after the fields, so columns below the selection length end up yellow.
				for (int j = 0, l = screenID_AllListSelectItem.length; j < l; j++) {
					rowItemTXTColor[iRow][j] = -256;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds the grids for same-day refinancing orders: a fixed 23 fields written white, then -256
	 * (yellow) written over columns 0..screenID_AllListSelectItem.length-1 of every row. Returns
	 * false and leaves the grids alone when no records came back.
	 */
	public boolean respZRTCJDRWTCX(ZRTCJDRWTCXMsg mJYBJHGXXCXMsg,
			final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		

		int respCount = mJYBJHGXXCXMsg.resp_wCount;

		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			int respCountEle = 23;

			for (int iRow = 0; iRow < respCount; iRow++) {
				/* 根据返回值数目设置相应的列表数据 */
				for (int j = 0; j < respCountEle; j++) {
					int mappingIndex = Sys.getMappingIndex(j,
							screenID_AllListSelectItem);
					if (mappingIndex != -1) {
						switch (j) {
						case 0:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sWTBH[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 1:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sWTRQ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 2:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sZQDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 3:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsZQMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 4:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sXWDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 5:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sRQSL[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 6:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sHYQX[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 7:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sYWBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 8:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsYWMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 9:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sDFGDDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 10:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sDFXWDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 11:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sDFWTBH[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 12:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sZTBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 13:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsZTSM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 14:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sHFBZ[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 15:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsHFBZSM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 16:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sSBXH[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 17:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sYDXH[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 18:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sQMCS[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 19:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sGDDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 20:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_sJYSDM[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 21:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_wsJYSMC[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						case 22:
							rowItemTXT[iRow][mappingIndex] = mJYBJHGXXCXMsg.resp_poststr[iRow];
							rowItemTXTColor[iRow][mappingIndex] = -1;
							break;
						}
					}
				}
				// Row colour pass, replacing the white written for the first columns.
				for (int j = 0, l = screenID_AllListSelectItem.length; j < l; j++) {
					rowItemTXTColor[iRow][j] = -256;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTLSCJDRWTCX(ZRTCJLSWTCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Builds the grids for historical refinancing orders: 21 fields written Color.WHITE, then
		// columns 0..indexes.length-1 of each row set to Color.YELLOW, the same value as the -256
		// used in the other refinancing methods. Returns false before allocating when there are no
		// records.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				for (int j = 0; j < 21; j++) {

					int index = Sys.getMappingIndex(j, indexes);

					if (index == -1) {
						continue;
					}

					switch (j) {
					case 0:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sWTBH[i];// 委托编号
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 1:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sWTRQ[i];// 委托日期
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 2:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sZQDM[i];// 证券代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 3:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsZQMC[i];// 证券名称
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 4:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sXWDM[i];// 席位代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 5:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sRQSL[i];// 申报数量
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 6:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHYQX[i];// 回购期限
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 7:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sYWBZ[i];// 业务标志
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 8:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsYWMC[i];// 业务名称
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 9:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sDFGDDM[i];// 对方股东代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 10:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sDFXWDM[i];// 对方席位代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 11:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sDFWTBH[i];// 对方委托编号
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 12:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sZTBZ[i];// 状态标志
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 13:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsZTSM[i];// 状态说明
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 14:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHFBZ[i];// 回复标志
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 15:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsHFBZSM[i];// 回复标志说明
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 16:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sSBXH[i];// 申报序号
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 17:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sGDDM[i];// 股东代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 18:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJYSDM[i];// 交易所代码
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 19:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsJYSMC[i];// 交易所名称
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					case 20:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_poststr[i];// 定位串
						rowItemTXTColor[i][index] = Color.WHITE;

						break;
					}

				}
				// 整行统一设为黄色

				for (int j = 0; j < indexes.length; j++) {
					// Applied after every field of the row, so it replaces Color.WHITE for those
					// columns.
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTLSCJHYCX(ZRTCJLSYLJHYCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Builds the grids for historical refinancing contracts: 25 fields written white, then
		// columns 0..indexes.length-1 of each row set to Color.YELLOW. Returns false with the
		// grids untouched for a non-positive count.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				for (int j = 0; j < 25; j++) {

					int index = Sys.getMappingIndex(j, indexes);

					if (index == -1) {
						continue;
					}

					switch (j) {
					case 0:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sQSZQ[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 1:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sCJRQ[i];// 初始日期
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 2:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHYBH[i];// 合约编号
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 3:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sKCRQ[i];// 开存日期
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 4:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sYWBZ[i];// 业务标志
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 5:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsYWMC[i];// 业务名称
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 6:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sXWDM[i];// 席位代码
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 7:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHYQX[i];// 合约期限
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 8:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sRQSL[i];// 入券数量
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 9:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sZQDM[i];// 证券代码
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 10:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsZQMC[i];// 证券名称
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 11:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSSL[i];// 结算数量
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 12:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSJE[i];// 结算金额
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 13:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSBJ[i];// 结算本金
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 14:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSLX[i];// 结算利息
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 15:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSFX[i];// 结算罚息
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 16:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSWYJ[i];// 结算违约金
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 17:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSQTFY[i];// 结算其他费用
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 18:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sSPJ[i];// 实盘价
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 19:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsBZ[i];// 币种
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 20:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJSRQ[i];// 结算日期
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 21:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sGDDM[i];// 股东代码
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 22:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJYSDM[i];// 交易所代码
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 23:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJYSMC[i];// 交易所名称
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 24:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_poststr[i];// 定位串
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					}

				}
				// 整行统一设为黄色

				for (int j = 0; j < indexes.length; j++) {
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTCJQXFLCX(ZRTCJQXFLCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Builds the grids for the refinancing term and rate query: 11 fields written white and
		// the first indexes.length colour cells of each row then set to Color.YELLOW. Returns
		// false with untouched grids for no records.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				for (int j = 0; j < 11; j++) {

					int index = Sys.getMappingIndex(j, indexes);

					if (index == -1) {
						continue;
					}

					switch (j) {
					case 0:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sYWBZ[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 1:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsYWMC[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 2:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHYQX[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 3:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sZQDM[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 4:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsZQMC[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 5:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sHYLL[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 6:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsBZ[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 7:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sQMCS[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 8:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_sJYSDM[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 9:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_wsJYSMC[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					case 10:
						rowItemTXT[i][index] = mJYBJHGXXCXMsg.resp_poststr[i];
						rowItemTXTColor[i][index] = Color.WHITE;
						break;
					}

				}
				// 整行统一设为黄色

				for (int j = 0; j < indexes.length; j++) {
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respBZQHZCX(JYBZQHZCXMsg mJYBZQHZCXMsg, int tablecolcount, int[] indexes) {

		// Standard-bond summary query: resp_wNum records, 19 fields written white, then the first
		// indexes.length colour cells of each row set to Color.YELLOW. Returns false before any
		// allocation for a non-positive count.
		int count = mJYBZQHZCXMsg.resp_wNum;
		if (count <= 0) {
			return false;
		}

		rowItemTXT = new String[count][tablecolcount];
		rowItemTXTColor = new int[count][tablecolcount];
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < 19; j++) {

				int index = Sys.getMappingIndex(j, indexes);

				if (index == -1) {
					continue;
				}

				switch (j) {
				case 0:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_poststr_s[i];// 回应包序列号
					rowItemTXTColor[i][index] = Color.WHITE;

					break;
				case 1:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_serverid_s[i];// 应用分配的服务实例id
					rowItemTXTColor[i][index] = Color.WHITE;

					break;
				case 2:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_orgid_s[i];// 营业部代码
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 3:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_custid_s[i];// 客户号
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 4:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_fundid_s[i];// 资金帐户
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 5:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_market_s[i];// 市场代码
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 6:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_secuid_s[i];// 证券帐户
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 7:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_stkcode_s[i];// 证券代码
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 8:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_MoneytypeName_s[i];// 币种名称
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 9:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_moneytype_s[i];// 币种
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 10:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_exchrate_s[i];// 汇率
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 11:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_bondassetavl_s[i];// 标准券可用数量
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 12:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_bondunfrz_s[i];// 待入标准券数量
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 13:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_bondfrz_s[i];// 待出标准券数量
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 14:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_remainqty_s[i];// 可申报资金
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 15:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_ywlb_s[i];// 业务类别代码
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 16:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_ywlbsm_s[i];// 业务类别说明
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 17:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_stkname_s[i];// 证券名称
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				case 18:
					rowItemTXT[i][index] = mJYBZQHZCXMsg.resp_maketname_s[i];// 市场名称
					rowItemTXTColor[i][index] = Color.WHITE;
					break;
				}

			}
			// 整行统一设为黄色

			for (int j = 0; j < indexes.length; j++) {
				// Overwrites the white of columns below indexes.length; columns past that keep
				// Color.WHITE.
				rowItemTXTColor[i][j] = Color.YELLOW;
			}

		}

		return true;

	}					//每行每一竖列的数值颜色
	
	/**
	 * 未到期购汇查询
	 * @param mJYWDQHGCXMsg		报文
	 * @param textSize				每行的列数
	 * @param mapping				列表数据项映射关系
	 * @return
	 */
	public boolean respWDQHGCX(JYWDQHGCXMsg mJYWDQHGCXMsg, int textSize, int mapping[]){
		// Unexpired repurchase query: resp_wNum records and 31 fields, numbers 0..30, each written
		// white, then -256 (yellow) written over columns 0..mapping.length-1 of every row. Returns
		// false with untouched grids for no records.
		int count = mJYWDQHGCXMsg.resp_wNum;
		if(count > 0){
			int dataItemLen = 31;
			rowItemTXT = new String[count][textSize];
			rowItemTXTColor = new int[count][textSize];
			for(int i = 0; i < count; i++){
				for(int j = 0; j < dataItemLen; j++){
					int offset = Sys.getMappingIndex(j, mapping);
					if(offset == -1) continue;
					switch (j) {
					case 0:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_poststr_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 1:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_orgid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 2:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_fundid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 3:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_custid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 4:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_custname_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 5:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_moneytype_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 6:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_market_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 7:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_stkname_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 8:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_stkcode_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 9:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_seat_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 10:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_secuid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 11:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_orderdate_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 12:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_matchdate_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 13:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_orderid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 14:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_matchcode_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 15:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_orderprice_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 16:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_orderqty_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 17:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_matchprice_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 18:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_matchqty_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 19:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_matchmt_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 20:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_clearedamt_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 21:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_brhid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 22:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_Bsflagdec_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 23:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_bsflag_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 24:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_trdid_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 25:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_busitype_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 26:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_operway_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 27:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_status_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 28:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_fee_sxf_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 29:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_breakflag_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 30:
						rowItemTXT[i][offset] = mJYWDQHGCXMsg.resp_discratio_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					}
				}
				//整行统一使用同一颜色
				for (int j = 0, size = mapping.length; j<size; j++) {
					// Runs after all fields, so those columns end yellow whatever the field pass
					// wrote.
					rowItemTXTColor[i][j] = -256;
				}
			}
			return true;
		}else{
			return false;
		}
	}
	
	
	
	//新股申购查询
	/**
	 * 我的新股申购查询
	 * @param xxhq				行情通知消息报文
	 * @param content			新股数据
	 * @param textSize				每行的列数
	 * @param mapping				列表数据项映射关系
	 * @return
	 */
	public boolean respXGSGQuery(XXHQWBMsg xxhq, NewStockContent content, int textSize, int mapping[]) {	
		// Builds the grids for the new-share list from a NewStockContent instead of a protocol
		// message: the row count is the size of the name list, and field numbers 0..20 are offered
		// to the mapper, of which 0..12 have a source list. Each list read must hold at least as
		// many entries as the name list, or get(i) throws. Always returns true, even for an empty
		// list, after which both grids have zero rows.
		rowItemTXT = new String[content.getName().size()][textSize];
		rowItemTXTColor = new int[content.getName().size()][textSize];	
		
		//-------------------------------------------------------------------
		//解析报文内容
		for(int i = 0; i < content.getName().size(); i++){
			// Field numbers 13..20 have no case, so selected columns for them stay null.
			for(int j = 0; j < 21; j++){
				int offset = Sys.getMappingIndex(j, mapping);
				if(offset == -1) continue;
				switch (j) {
				case 0:
					rowItemTXT[i][offset] = content.getMarket().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 1:
					rowItemTXT[i][offset] = content.getType().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 2:
					rowItemTXT[i][offset] = content.getCode().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 3:
					rowItemTXT[i][offset] = content.getName().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 4:
					rowItemTXT[i][offset] = content.getSGDM().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 5:
					rowItemTXT[i][offset] = content.getFxjg().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 6:
					rowItemTXT[i][offset] = content.getSgrq().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 7:
					rowItemTXT[i][offset] = content.getFxsl().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 8:
					rowItemTXT[i][offset] = content.getSyl().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 9:
					rowItemTXT[i][offset] = content.getSgsx().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 10:
					rowItemTXT[i][offset] = content.getSsrq().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 11:
					rowItemTXT[i][offset] = content.getBzxx().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 12:
					rowItemTXT[i][offset] = content.getPURCHASEFLAG().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				}
			}
		}
		// No other return exists; failures surface as exceptions to the caller.
		return true;
	}
	
	
	
	//新股申购额度查询
	/**
	 * 新股申购额度查询
	 * @param mJYYZZZCXMsg		报文
	 * @param textSize				每行的列数
	 * @param mapping				列表数据项映射关系
	 * @return
	 */
	public boolean respXGSGEDQuery(JYXGSGEDCXMsg mJYYZZZCXMsg, int textSize, int mapping[]){
		// New-share subscription quota query: resp_wCount records and 21 fields read from the
		// message's arrays without the resp_ prefix, every cell white. Any exception is printed
		// and gives false; no records also gives false.
		try {
			if(mJYYZZZCXMsg.resp_wCount > 0 ){
					rowItemTXT = new String[mJYYZZZCXMsg.resp_wCount][textSize];
					rowItemTXTColor = new int[mJYYZZZCXMsg.resp_wCount][textSize];
					for (int i = 0; i<mJYYZZZCXMsg.resp_wCount; i++) {
					for(int j = 0; j<21; j++){
						int offset = Sys.getMappingIndex(j, mapping);
						if(offset == -1) continue;
						switch (j) {
						case 0:
							// Field numbers 0..20 each have a case, so every selected field is
							// filled.
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sXH[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 1:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sKHH[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 2:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sJGBM[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 3:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sJDBM[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 4:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sJYSDM[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 5:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.wsJYSMC[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 6:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sGDDM[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 7:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sSZED[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 8:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.wsBZ[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 9:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sZQDM[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 10:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sZQMC[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 11:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sZQLB[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 12:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.wsZQLBSM[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 13:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sBZ[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 14:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.wsBZSM[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 15:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sZQSL[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 16:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sDRMCWTSL[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 17:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sDZRQ[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 18:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sJCCL[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 19:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.sRGRQ[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 20:
							rowItemTXT[i][offset] = mJYYZZZCXMsg.poststr[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						}
					}
				}
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	////////////////////////////资金管理/////////////////////////////////////////////
	/**
	 * 交易互通资金账号查询
	 * @param mJYHGTZJZCCXMsg    		报文
	 * @param textSize				每行的列数
	 * @param mapping				列表数据项映射关系
	 * @return
	 */
	public boolean respJYHGTZJZCCXCanvas(JYHGTZJZCCXMsg mJYHGTZJZCCXMsg, int textSize, int mapping[]){
		// Connect-account funds query: resp_wNum records and 11 fields, with the account column in
		// Colors.COLOR_YELLOW and currency codes empty or "0", "1" and "2" shown as fixed labels;
		// other codes leave the cell null. Exceptions are printed and give false.
		try {
			if(mJYHGTZJZCCXMsg.resp_wNum > 0 ){					
					int dataItemLen = 11;
					rowItemTXT = new String[mJYHGTZJZCCXMsg.resp_wNum][textSize];
					rowItemTXTColor = new int[mJYHGTZJZCCXMsg.resp_wNum][textSize];
					for (int i = 0; i<mJYHGTZJZCCXMsg.resp_wNum; i++) {
					for(int j = 0; j<dataItemLen; j++){
						int offset = Sys.getMappingIndex(j, mapping);
						if(offset == -1) continue;
						switch (j) {
						case 0:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sZJZH_s[i];
							rowItemTXTColor[i][offset] = Colors.COLOR_YELLOW;
							break;
						case 1:
							// Empty and "0" both fall to the first label, so a missing code is
							// shown as the first currency.
							if(StringUtils.isEmpty(mJYHGTZJZCCXMsg.resp_sHBDM_s[i])||"0".equals(mJYHGTZJZCCXMsg.resp_sHBDM_s[i])){
								rowItemTXT[i][offset] = "人民币";
							}else if("1".equals(mJYHGTZJZCCXMsg.resp_sHBDM_s[i])){
								rowItemTXT[i][offset] = "港币";
							}else if("2".equals(mJYHGTZJZCCXMsg.resp_sHBDM_s[i])){
								rowItemTXT[i][offset] = "美元";
							}
							rowItemTXTColor[i][offset] = -1;
							break;
						case 2:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sHBMC_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 3:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sDQZS_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 4:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sKYS_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 5:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sZTRZ_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 6:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sZTCZ_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 7:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sSSRZ_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 8:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sSSCZ_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;	
						case 9:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sHRJE_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						case 10:
							rowItemTXT[i][offset] = mJYHGTZJZCCXMsg.resp_sHCJE_s[i];
							rowItemTXTColor[i][offset] = -1;
							break;
						}
					}
				}
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 互通资金分解明细查询
	 * @param mJYHGTZQZHFJSCXMsg		(互通/资金)账户分解查询
	 * @param textSize					每行的列数
	 * @param mapping					列表数据项映射关系
	 * @return 有数据时返回true
	 */
	public boolean respZQZHFJSMXQuery(JYHGTZQZHFJSCXMsg mJYHGTZQZHFJSCXMsg, int textSize, int mapping[]){
		// Account breakdown query: field numbers 0..29 are offered to the mapper but only 0..11
		// have cases, all written white, and the final pass writes white again over columns
		// 0..mapping.length-1. Returns false and keeps the previous grids when no records came
		// back.
		int count = mJYHGTZQZHFJSCXMsg.resp_wNum;
		if(count > 0){
			int dataItemLen = 30;
			rowItemTXT = new String[count][textSize];
			rowItemTXTColor = new int[count][textSize];
			for(int i = 0; i < count; i++){
				for(int j = 0; j < dataItemLen; j++){
					int offset = Sys.getMappingIndex(j, mapping);
					if(offset == -1) continue;
					switch (j) {
					case 0:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sPoststr_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 1:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sHBDM_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 2:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sHBMC_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 3:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sZJZH_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 4:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sJYSDM_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;	
					case 5:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sJYSJC_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 6:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sQSRQ_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 7:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sJSRQ_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 8:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sT1CYSZ_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 9:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sJSHV_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 10:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sGBYSFJE_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					case 11:
						rowItemTXT[i][offset] = mJYHGTZQZHFJSCXMsg.resp_sRMBYSFJE_s[i];
						rowItemTXTColor[i][offset] = -1;
						break;
					}
				}
				//整行统一使用同一颜色
				for (int j = 0, size = mapping.length; j<size; j++) {
					// Gives every column below mapping.length colour -1, including columns with no
					// case whose text stays null.
					rowItemTXTColor[i][j] = -1;
				}
			}
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Connect tick-size query: resp_wNum records and 6 fields, all white. b turns true only after
	 * all rows are written, so an exception midway, which is printed, still returns false although
	 * the grids were already replaced.
	 */
	public boolean respJYHGTJCCXCanvas(final JYHGTJCCXMsg mJYHGTJCCXMsg, final int maxListItemCount, final int[] listItemIds) {
		boolean b = false;
		try {
			// A non-positive count skips everything and b stays false, leaving the previous grids.
			if(mJYHGTJCCXMsg.resp_wNum>0) {
				int itemCount = 6;// 6个数据字段
				rowItemTXT = new String[mJYHGTJCCXMsg.resp_wNum][maxListItemCount];
				rowItemTXTColor = new int[mJYHGTJCCXMsg.resp_wNum][maxListItemCount];
				for(int i=0; i<mJYHGTJCCXMsg.resp_wNum; ++i) {
					for(int item=0; item<itemCount; ++item) {
						int mappedItem = Sys.getMappingIndex(item, listItemIds);
						if(mappedItem!=-1) {
							switch(item) {
							case 0:	// 交易所代码
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJYSDM[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 1:	// 交易所简称
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJYSJC[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 2:	// 证券类别
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sZQLB[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 3:	// 价格信息
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJGXX[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 4:	// 价格属性
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJGSX[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 5:	// 价位
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJW[i];
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							}
						}
					}
				}
				// Reached only when every row was written without an exception.
				b = true;
			}
		} catch (Exception e) { e.printStackTrace(); }

		return b;
	}

	/**汇率查询*/
	public boolean respJYHGTHLCXCanvas(final JYHGTHVCXMsg mJYHGTHVCXMsg, final int maxListItemCount, final int[] listItemIds) {
		// Exchange-rate query: always one row, built from index 0 of each rate array. Market codes
		// empty or "0", "1" and "6" and currency codes "0" to "2" become fixed labels; each rate
		// is wrapped as "￥" + value + "=HK$1", so "0.88" shows as "￥0.88=HK$1". The grids are
		// replaced before any field is read; an exception such as an empty rate array is printed
		// and gives false.
		boolean b = false;
		int i = 0;
		try {
			// 固定返回1笔数据
			int rowCount = 1;
			// Allocation happens before any check on the message, so even a failing call replaces
			// the previous grids.
			rowItemTXT = new String[rowCount][maxListItemCount];
			rowItemTXTColor = new int[rowCount][maxListItemCount];

			int len = 14;

			for (i = 0; i < rowCount; ++i) {

				for (int item = 0; item < len; ++item) {
					int mappedItem = Sys.getMappingIndex(item, listItemIds);
					if (mappedItem != -1) {
						switch (item) {
						case 0: // 交易市场
							// Empty and "0" both map to the first market label; an unlisted code
							// leaves the cell null.
							if (StringUtils.isEmpty(mJYHGTHVCXMsg.resp_sJYSCDM[i])
									|| "0".equals(mJYHGTHVCXMsg.resp_sJYSCDM[i])) {
								rowItemTXT[i][mappedItem] = "深A";
							} else if ("1".equals(mJYHGTHVCXMsg.resp_sJYSCDM[i])) {
								rowItemTXT[i][mappedItem] = "沪A";
							} else if ("6".equals(mJYHGTHVCXMsg.resp_sJYSCDM[i])) {
								rowItemTXT[i][mappedItem] = "港股通";
							}
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 1: // 交易市场简称
							rowItemTXT[i][mappedItem] = mJYHGTHVCXMsg.resp_sJYSCJC[i];
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 2: // 货币代码
							// An empty currency code gives an empty string here, unlike the market
							// code, where empty falls back to the first label.
							if (StringUtils.isEmpty(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "";
							} else if ("0".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "人民币";
							} else if ("1".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "港币";
							} else if ("2".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "美元";
							}
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 3: // 买入参考汇率
							// A null rate value is concatenated as the text "null", since string
							// concatenation does not throw on null.
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sMRCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 4:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sRJMRCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 5:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sYSMRCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 6: // 卖出参考汇率
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sMCCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 7:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sRJMCCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 8:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sYSMCCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 9:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sZJCKHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 10:
							rowItemTXT[i][mappedItem] = mJYHGTHVCXMsg.resp_sSYRQ[i];
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 11:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sJSHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 12:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sMRFDHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 13:
							rowItemTXT[i][mappedItem] = "￥" + mJYHGTHVCXMsg.resp_sMCFDHL[i] + "=HK$1";
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						}
					}
				}
			}
			// Set even if the message's fields were empty strings, as long as no exception
			// occurred.
			b = true;
		} catch (Exception e) { e.printStackTrace(); }

		return b;
	}

	/**
	 * Connect eligible-securities query: resp_wNum records and 10 fields written white; exceptions
	 * are printed and yield false, and no records also yields false with the grids untouched.
	 */
	public boolean respJYHGTBDCXCanvas(final JYHGTBDZQCXMsg mJYHGTBDZQCXMsg, final int maxListItemCount, final int[] listItemIds) {
		boolean b = false;
		try {
			if(mJYHGTBDZQCXMsg.resp_wNum >0) {
				int itemCount = 10;// 10个数据字段
				rowItemTXT = new String[mJYHGTBDZQCXMsg.resp_wNum][maxListItemCount];
				rowItemTXTColor = new int[mJYHGTBDZQCXMsg.resp_wNum][maxListItemCount];
				for(int i = 0; i < mJYHGTBDZQCXMsg.resp_wNum; ++i) {
					for(int item = 0; item < itemCount; ++item) {
						int mappedItem = Sys.getMappingIndex(item, listItemIds);
						if(mappedItem!=-1) {
							switch (item){
								case 0://交易所代码
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sJYSDM[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 1://交易所简称
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sJYSJC[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 2://证券代码
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sZQDM[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 3://证券名称
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sZQMC[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 4:
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sZSJYZT[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 5:
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sZSJYZTSM[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 6:
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sLGJYZT[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 7:
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sLGJYZTSM[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 8://更新日期
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sGXRQ[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
								case 9://备注信息
									rowItemTXT[i][mappedItem] = mJYHGTBDZQCXMsg.resp_sBZXX[i] ;
									rowItemTXTColor[i][mappedItem] = -1;
									break;
							}
						}
					}
				}
				b = true;
			}
		} catch (Exception e) { e.printStackTrace();	}

		return b;
	}

	/**额度查询*/
	public boolean respJYHGTEDCXCanvas(final JYHGTJYZTCXMsg mJYHGTJYZTCXMsg, final int maxListItemCount, final int[] listItemIds) {
		// Quota query with one fixed row built from index 0 of each array; 9 fields, all white.
		// Exceptions are printed and give false after the grids were already replaced.
		boolean b = false;
		try {
			// 固定返回1笔数据
			int rowCount = 1;
			// With rowCount fixed at 1 this branch does not return, so the grids are always
			// reallocated.
			if( rowCount <= 0) { return b; }

			int itemCount = 9;

			rowItemTXT = new String[rowCount][maxListItemCount];
			rowItemTXTColor = new int[rowCount][maxListItemCount];

			for(int i=0; i<rowCount; ++i) {
				for(int item=0; item<itemCount; ++item) {
					int mappedItem = Sys.getMappingIndex(item, listItemIds);
					if(mappedItem!=-1) {
						switch (item){
							case 0://交易所代码
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sJYSDM[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 1://交易所简称
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sJYSJC[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 2://每日额度
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sMRCSED[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 3://剩余额度
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sRZSYED[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 4://额度状态
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sEDZT[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 5://额度状态说明
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sEDZTSM[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 6://市场交易状态
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sSCJYZT[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 7://市场交易状态说明
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sSCJYZTSM[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
							case 8://更新日期
								rowItemTXT[i][mappedItem] = mJYHGTJYZTCXMsg.resp_sGXRQ[i] ;
								rowItemTXTColor[i][mappedItem] = -1;
								break;
						}
					}
				}
			}
			b = true;
		} catch (Exception e) { e.printStackTrace();	}

		return b;
	}

    /**费用信息*/
    public boolean respJYHGTFZCXCanvas(final JYHGTFZCXMsg mJYHGTFZCXMsg, final int maxListItemCount, final int[] listItemIds) {
        // Fee query with one fixed row; the message fields here are single strings rather than
        // arrays, so the row is filled directly from them, 7 fields in white.
        boolean b = false;
        try {
            // 固定返回1笔数据
            int rowCount = 1;
            if( rowCount <= 0) { return b; }

            int itemCount = 7;

            rowItemTXT = new String[rowCount][maxListItemCount];
            rowItemTXTColor = new int[rowCount][maxListItemCount];

            for(int i=0; i<rowCount; ++i) {
                for(int item=0; item<itemCount; ++item) {
                    int mappedItem = Sys.getMappingIndex(item, listItemIds);
                    if(mappedItem!=-1) {
                        switch (item){
                            case 0://币种代码
                                // Reading a scalar field means the row index i plays no part in
                                // the value.
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sHBDM ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 1://货币名称
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sHBMC ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 2://资金账号
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sZJZH ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 3:
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sFZLX ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 4:
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sWZFJE ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 5:
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sYZFJE ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                            case 6://应付总金额
                                rowItemTXT[i][mappedItem] = mJYHGTFZCXMsg.resp_sYFZJE ;
                                rowItemTXTColor[i][mappedItem] = -1;
                                break;
                        }
                    }
                }
            }
            b = true;
        } catch (Exception e) { e.printStackTrace();	}

        return b;
    }

	// ------------------------------------- 对账单 --------------------------------
	/**对账单查询*/
	public boolean respDuiZhangDanQuery(final JYHGTDZDCXMsg mJYHGTDZDCXMsg,final int maxListItemCount, final int[] listItemIds) {

		// Statement query: resp_wNum rows, field numbers 0..29 offered to the mapper with cases
		// for 0..21, and every cell and then columns 0..listItemIds.length-1 written with colour
		// -1 (white). b is true only when rows exist; otherwise the old grids remain.
		boolean b = false;

		int i = 0;
		int item =0;
		if(mJYHGTDZDCXMsg.resp_wNum>0) {
			rowItemTXT = new String[mJYHGTDZDCXMsg.resp_wNum][maxListItemCount];
			rowItemTXTColor = new int[mJYHGTDZDCXMsg.resp_wNum][maxListItemCount];
			// Loops to rowItemTXT.length, just set to resp_wNum, so the bound always equals the
			// allocated row count.
			for(i=0; i<rowItemTXT.length; ++i)
			{
				// No field changes color, so every written cell and the final row pass use -1.
				int color = -1;
				for(item=0; item<30; ++item){
					int mappedItem = Sys.getMappingIndex(item, listItemIds);
					if(mappedItem!=-1)
					{
						
						switch(item)
						{
						case 0:// 序号
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sPoststr_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 1:// 起始日期
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sQSRQ_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 2:// 结束日期
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sJSRQ_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 3:// 业务代码
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sYWDM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 4:// 业务代码说明
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sYWDMSM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 5:// 货币代码
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sHBDM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 6:// 货币名称
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sHBMC_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 7:// 交易所代码
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sJYSDM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 8:// 交易所简称
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sJYSJC_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 9:// 股东代码
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sGDDM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 10:// 合同序号
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sHTXH_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 11:// 证券代码
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sZQDM_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 12:// 证券名称
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sZQMC_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 13:// 成交数量
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sCJSL_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 14:// 成交价格
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sCJJG_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 15:// 成交金额
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sCJJE_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 16:// 资金发生数
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sZJFSS_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 17:// 资金本次余额
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sZJBCYE_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 18:// 股份本次余额
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sGFBCYE_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 19:// 委托数量
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sWTSL_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 20:// 委托价格
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sWTJG_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;
						case 21:// 结算汇率
							rowItemTXT[i][mappedItem] = mJYHGTDZDCXMsg.resp_sJSHL_s[i];
							rowItemTXTColor[i][mappedItem] = color;
							break;

						}
					}
					
				}
				// Fills the first listItemIds.length colour cells, including those of fields with
				// no case, with white.
				for(int n=0;n<listItemIds.length;n++){
					rowItemTXTColor[i][n] = color;
				}
			}
			b = true;
		}

		return b;
	} //行列对应的颜色

	/**
	 * Unsettled-detail query: a short resp_wNum row count, field numbers 0..29 offered with cases
	 * 0..26, all cells white through rowColor, which is reset to -1 for each row before the final
	 * pass over columns 0..ids.length-1. Any exception is printed; only a filled grid returns
	 * true.
	 */
	public boolean respJYHGTWJSMXCXCanvas(final JYHGTWJSMXCXMsg mJYHGTWJSMXCXMsg, final int titleLen, final int[] ids)
	{
		try
		{
			// The count is read as a short; zero or negative skips to the false return with the
			// grids untouched.
			final short rowCount = mJYHGTWJSMXCXMsg.resp_wNum;
			if(rowCount > 0)
			{
				rowItemTXT 		= new String[rowCount][titleLen];
				rowItemTXTColor = new int[rowCount][titleLen];

				int column;
				int rowColor 	= -1;
				for(int row=0; row<rowCount; row++)
				{
					// Reset per row so the row colour never carries from one record to the next.
					rowColor = -1;
					for(column=0; column<30; column++)
					{
						int mapIndex 	= Sys.getMappingIndex(column, ids);
						if(mapIndex == -1) continue;
						switch (column) {
						case 0:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sPoststr_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 1:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sQSRQ_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 2:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sYWDM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 3:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sYWDMSM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 4:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sHBDM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 5:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sHBMC_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 6:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJYSDM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 7:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJYSJC_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 8:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sGDDM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 9:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sHTXH_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 10:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sZQDM_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 11:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sZQMC_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 12:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sCJSL_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 13:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sCJJG_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 14:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sCJJE_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 15:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sZJFSS_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 16:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sZJBCYE_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 17:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sGFBCYE_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 18:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJSHL_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 19:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sYHS_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 20:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sBZSXF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 21:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sSXF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 22:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sGFJSF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 23:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJYF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 24:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sQTFY_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 25:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJYXTSYF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						case 26:
							rowItemTXT[row][mapIndex] = mJYHGTWJSMXCXMsg.resp_sJYZF_s[row];
							rowItemTXTColor[row][mapIndex] = rowColor;
							break;
						default:
							break;
						}
					}
					// Row pass after the fields gives columns below ids.length the row colour.
					int size = ids.length;
					for(column=0; column<size; column++)
					{
						rowItemTXTColor[row][column] = rowColor;
					}
				}
				return true;
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Notification query: the same pattern with cases for field numbers 0..20 out of the 30
	 * offered, all white, and a final row pass over columns 0..ids.length-1. There is no try
	 * block, so exceptions reach the caller.
	 */
	public boolean respTongZhiXinXiQuery(final JYHGTTZXXWJCXMsg mJYHGTTZXXWJCXMsg,
			final int titleLen, final int[] ids)
	{
		// A non-positive count skips allocation and returns false, keeping the old grids.
		final short rowCount = mJYHGTTZXXWJCXMsg.resp_wNum;
		if(rowCount > 0)
		{
			rowItemTXT 		= new String[rowCount][titleLen];
			rowItemTXTColor = new int[rowCount][titleLen];

			int column;
			int rowColor 	= -1;
			for(int row=0; row<rowCount; row++)
			{
				rowColor = -1;
				for(column=0; column<30; column++)
				{
					int mapIndex 	= Sys.getMappingIndex(column, ids);
					if(mapIndex == -1) continue;
					switch (column) {
					case 0:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sJLXH_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 1:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sTZLX_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 2:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sTZRQ_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 3:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sZQDM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 4:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sLTLX_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 5:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sQYLB_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 6:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sGPNF_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 7:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sQYCS_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 8:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sJG_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 9:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sBZ_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 10:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sHL_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 11:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sBY_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 12:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sTZLBSM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 13:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sLTLXSM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 14:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sBZSM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 15:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sFZDM[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 16:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sDATE1[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 17:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sDATE2[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 18:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sDATE3[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 19:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sQYLBSM[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 20:
						rowItemTXT[row][mapIndex] = mJYHGTTZXXWJCXMsg.resp_sJYRQ[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					default:
						break;
					}
				}
				int size = ids.length;
				for(column=0; column<size; column++)
				{
					rowItemTXTColor[row][column] = rowColor;
				}
			}
			return true;
		}

		return false;
	}


	/**
	 * Trading-calendar query: the same pattern with cases for field numbers 0..9 out of the 30
	 * offered, all white, then the row pass over columns 0..ids.length-1; false with untouched
	 * grids for no records.
	 */
	public boolean respJiaoYiRiLiQuery(final JYHGTJYRLCXMsg mJYHGTJYRLCXMsg, final int titleLen, final int[] ids)
	{
		final short rowCount = mJYHGTJYRLCXMsg.resp_wNum;
		if(rowCount > 0)
		{
			rowItemTXT 		= new String[rowCount][titleLen];
			rowItemTXTColor = new int[rowCount][titleLen];

			int column;
			int rowColor 	= -1;
			for(int row=0; row<rowCount; row++)
			{
				rowColor = -1;
				for(column=0; column<30; column++)
				{
					int mapIndex 	= Sys.getMappingIndex(column, ids);
					if(mapIndex == -1) continue;
					switch (column) {
					case 0:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sPOSTSTR_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 1:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJYSDM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 2:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJYSJC_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 3:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sHBDM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 4:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sHBMC_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 5:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sWLRQ_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 6:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJYRBZ_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 7:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJYRBZSM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 8:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJSRBZ_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					case 9:
						rowItemTXT[row][mapIndex] = mJYHGTJYRLCXMsg.resp_sJSRBZSM_s[row];
						rowItemTXTColor[row][mapIndex] = rowColor;
						break;
					default:
						break;
					}
				}
				int size = ids.length;
				for(column=0; column<size; column++)
				{
					rowItemTXTColor[row][column] = rowColor;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Corporate-action query: resp_wNum records and 25 fields; the account column is
	 * Colors.COLOR_YELLOW and the rest white, with no row pass, so the account colour remains.
	 * Exceptions are printed and give false.
	 */
	public boolean respJYHGTZQDJYWXXCXCanvas(final JYHGTZQDJYWXXMsg mJYHGTZQDJYWXXMsg, final int titleLen, final int[] ids)
	{
		try
		{
			final int rowColumn = mJYHGTZQDJYWXXMsg.resp_wNum;
			if(rowColumn > 0)
			{
				rowItemTXT 		= new String[rowColumn][titleLen];
				rowItemTXTColor = new int[rowColumn][titleLen];

				int mapIndex 	= -1;
				int column 		= -1;
				int row 		= -1;
				// Field numbers 0..24, each with a case; no version ladder.
				int columnSize 	= 25;
				for(row=0; row<rowColumn; row++)
				{
					for(column=0; column<columnSize; column++)
					{
						mapIndex 	= Sys.getMappingIndex(column, ids);
						if(mapIndex == -1) continue;

						switch (column)
						{
						case 0:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sJYZH[row];
							// This yellow stays, since no final loop repaints the row.
							rowItemTXTColor[row][mapIndex] = Colors.COLOR_YELLOW;
							break;
						case 1:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sQSBH[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 2:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sSLBH[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 3:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sYWLSH[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 4:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sYWLX[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 5:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sSBLX[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 6:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sGSXWDM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 7:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sSQSL[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 8:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sSLSJ[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 9:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sFHXX[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 10:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sISINDM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 11:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sGGBH[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 12:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sYABH[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 13:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sZCPS[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 14:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sFDPS[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 15:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sQQPS[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 16:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sJGDM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 17:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sZQDM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 18:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sWTZT[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 19:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sBZ[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 20:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sFSRQ[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 21:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sFSSJ[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 22:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sYWLXSM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 23:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sWTZTSM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						case 24:
							rowItemTXT[row][mapIndex] = mJYHGTZQDJYWXXMsg.resp_sSBLXSM[row];
							rowItemTXTColor[row][mapIndex] = -1;
							break;
						default:
							break;
						}
					}
				}
				return true;
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Copies the fields of the delivery-note (交割单) query response into the
	 * text and colour grids; columns are placed through the given mapping.
	 */
	public boolean respJiaoGeDanQuery(JYHGTJGDCXMsg mJYHGTJGDCXMsg, int titleLen, int[] ids) {
		// Delivery-note query: resp_wNum records and 30 fields, numbers 0..29, each written with
		// defaultColor -1 (white), then the same colour over columns 0..ids.length-1. Returns
		// false with the previous grids kept when no records came back.
		final int wRowCnt = mJYHGTJGDCXMsg.resp_wNum;
		if (wRowCnt > 0) {
			rowItemTXT = new String[wRowCnt][titleLen];
			rowItemTXTColor = new int[wRowCnt][titleLen];

			// One colour for every cell, kept in a variable so the field writes and the row pass
			// agree.
			int defaultColor = -1;
			for (int i = 0; i < wRowCnt; i++) {
				for (int colID = 0; colID < 30; colID++) {
					int colIndex = Sys.getMappingIndex(colID, ids);
					if (colIndex != -1) {
						switch (colID) {
						case 0:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sPoststr[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 1:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJSRQ[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 2:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sYWDM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 3:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sYWDMSM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 4:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sZJZH[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 5:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sHBDM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 6:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sHBMC[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 7:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJYSDM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 8:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJYSJC[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 9:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sGDDM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 10:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sHTXH[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 11:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sZQDM[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 12:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sZQMC[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 13:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sCJSL[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 14:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sCJJG[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 15:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sCJJE[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 16:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sQSF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 17:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sYHS[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 18:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sBZSXF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 19:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sSXF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 20:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sGFJSF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 21:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJYF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 22:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sZJBCYE[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 23:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sGFBCYE[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 24:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJSHL[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 25:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sQTFY[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 26:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJYXTSYF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 27:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sJYZF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 28:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sYJGHF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						case 29:
							rowItemTXT[i][colIndex] = mJYHGTJGDCXMsg.resp_sQTF[i];
							rowItemTXTColor[i][colIndex] = defaultColor;
							break;
						}
					}
				}
				// Gives columns below ids.length colour -1, including selected columns whose text
				// stayed null.
				final int wColCnt = ids.length;
				for (int j = 0; j < wColCnt; j++) {
					rowItemTXTColor[i][j] = defaultColor;
				}
			}
			return true;
		} else {
			return false;
		}
	}

}
