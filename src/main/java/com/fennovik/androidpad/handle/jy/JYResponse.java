package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;

import java.lang.reflect.Array;

/**
 * 交易响应数据加工处理
 */
public class JYResponse {
	/**
	 * One shared instance holds the result of the last query. Each query method replaces
	 * rowItemTXT and rowItemTXTColor, so a caller must read them before the next query runs.
	 */
	private static JYResponse				instance		= new JYResponse();
	private Logger							log				= Logger.getLogger();

	// 指标线颜色
	private int[]							indexColor		= { 0xff00ff00, 0xffffffff, 0xffff0000 };

	/** 行记录的列列表文本值 */
	public String[][] rowItemTXT = null;
	/** 行记录的列列表文本颜色 */
	public int[][] rowItemTXTColor = null;

	private JYResponse() {
	}

	public static JYResponse getInstance() {
		return instance;
	}

	/**
	 * After this call both tables are null until the next successful query, so readers must check
	 * for null.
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
		// Returns false without touching the tables when there are no records, so the tables from
		// the previous query stay in place.
		int count = mJYDRWTCXMsg.resp_wCount;
		if (count > 0) {
			int elementCount = 0; // 元素个数: 字段个数
			// The field count depends on the protocol version, and only fields 0 to elementCount-1
			// are read from the message. For example, version 4 gives 26 fields (j = 0..25). Here
			// the count never exceeds 27, so the mappings for fields 27 to 31 are never reached
			// from this method.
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
			// The tables are String[count][titleLen] and int[count][titleLen]. Cells with no
			// mapped field stay null and 0.
			for (int i = 0; i < count; i++) {
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
					respDRWTMethod(mJYDRWTCXMsg, "", i, i, j, ids);
				}

				// 可显示字段
				int itemLen = ids.length;
				// This fill runs after the per-field mapping, so columns 0 to ids.length-1 end up
				// with the row's buy/sell color, replacing the -1 or per-field color written
				// during mapping. ids.length must not exceed titleLen, or this loop goes out of
				// bounds.
				int rowColor = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
				for (int k = 0; k < itemLen; k++) {
					rowItemTXTColor[i][k] = rowColor;
				}
			}
		} else {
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
		// showCount is not read. Returns false when there are no records and leaves the previous
		// tables in place.
		int count = mJYDRWTCXMsg.resp_wCount;
		if (count <= 0) {
			return false;
		}

		int elementCount = 0; // 元素个数: 字段个数
		elementCount = 23; // 1版本字段
		// Versions 6 and 7 add fields here, up to 32, so every mapping case 0 to 31 can be
		// reached.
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
		// An empty flag or "1" keeps the server order. Any other value reverses the rows.
		if (StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag)) {
			// 委托承载记录数
			int mDRWTIndex = 0;
			// 所有返回委托记录处理
			for (int i = 0; i < count; i++) {
				
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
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
					// Record i is written to text row mDRWTIndex, which counts up from 0 while i
					// counts down. For example, with count = 3, record 2 goes to row 0 and record
					// 0 goes to row 2.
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
		// -1 means field j has no display column in ids, and nothing is written for it.
		int index = Sys.getMappingIndex(j, ids);
		// This must apply the same rule as the caller. In forward mode i and the carried index are
		// equal, so either works; in reverse mode only the carried index gives the reversed row.
		boolean isFlag = StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag);
		int mIndex = 0;
		if (isFlag) {
			mIndex = i; 
		} else {
			mIndex = mDRWTIndex;
		}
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
					// Both buy/sell columns take the buy/sell color; all other fields use -1.
					rowItemTXTColor[mIndex][index] = getMMLBColor(mJYDRWTCXMsg.resp_sMMLB_s[i]);
					break;
				case 13: // 买卖类别说明
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_mmlbsm_s[i];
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
				// Field 26 is only read when elementCount is at least 27.
				case 26:
					rowItemTXT[mIndex][index] = mJYDRWTCXMsg.resp_sCzrq_s[i];
					rowItemTXTColor[mIndex][index] = -1;
					break;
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
		// Unlike the other queries, there is no check for count <= 0 here. A count of 0 gives
		// empty tables and still returns true, while a negative count makes Array.newInstance
		// throw NegativeArraySizeException.
		int count = mJYLSWTCXMsg.resp_wCount;
		
		log.e("respWeiTuoHisQuery", String.format("count=%s, titleLen=%s, ids.len=%s", new Object[]{count, titleLen, ids.length}));

		int elementCount = 0; // 元素个数: 字段个数
		elementCount = 23; // 1版本字段
		// History messages gain fields from version 3 onward. Versions 1 and 2 both give 23
		// fields, and the count here tops out at 26.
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

		// This method applies no row color fill, so a cell's color is only what the mapping wrote:
		// -1, the buy/sell color, or 0 for unmapped columns.
		for (int i = 0; i < count; i++) {
			// 从第i条记录中映射各字段
			for (int j = 0; j < elementCount; j++) {
				respLSWTMethod(mJYLSWTCXMsg, "", i, i, j, ids);
			}
		}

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
		// showCount is not read. An empty result returns false and keeps the previous tables.
		int count = mJYLSWTCXMsg.resp_wCount;
		if (count <= 0) {
			return false;
		}

		int elementCount = 0; // 元素个数: 字段个数
		elementCount = 23; // 1版本字段
		// The version thresholds are shifted from the current-day query by one. Version 8 gives
		// all 32 fields, and version 4 gives 25.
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

		// An empty flag or "1" keeps the server order. Any other value writes text rows in
		// reverse, as in respWeiTuo5Query.
		if (StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag)) {
			// 委托承载记录数
			int mLSWTIndex = 0;
			// 所有返回委托记录处理
			for (int i = 0; i < count; i++) {
				// 根据委托列表中的委托类别设置相应委托的颜色
				int rowColor = getMMLBColor(mJYLSWTCXMsg.resp_sMMLB_s[i]);
				
				// 从第i条记录中映射各字段
				for (int j = 0; j < elementCount; j++) {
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
					// The running index, not i, selects the text row in reverse mode.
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
		// The history mapping follows the same field numbering as respDRWTMethod. The field names
		// differ, but field j must mean the same column in both so that a single ids layout fits
		// either query.
		int index = Sys.getMappingIndex(j, ids);
		boolean isFlag = StringUtils.isEmpty(sQryflag) || "1".equals(sQryflag);
		int mIndex = 0;
		if (isFlag) {
			mIndex = i; 
		} else {
			mIndex = mLSWTIndex;
		}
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
	}

}
