package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;

// 报文接收处理类
public class JYResponse {
	/* 列表体显示数据 */
	public String rowItemTXT[][] = null;
	/**
	 * Both tables are reallocated together, only when a response has at least one row. On a zero
	 * or negative count they keep the previous response's contents, and the method returns false.
	 */
	public int rowItemTXTColor[][] = null;

	// ----------------------------------账号-股份查询----------------------------------
	public boolean respGFCXQuery(JYGFCXMsg mJYGFCXMsg, final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		/* 设置服务端返回的列表数据 */
		int respCount = mJYGFCXMsg.resp_count;

		// The table is [respCount][TITLE_NUM]. Every index from Sys.getMappingIndex and every
		// position of screenID_AllListSelectItem must be below TITLE_NUM. Each resp_ array read
		// below must hold at least respCount entries.
		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			/* version 0 */
			int respCountEle = 17;

			/* version 1 */
			if (mJYGFCXMsg.getCmdVersion() >= 1) {
				// The field count grows with the command version: 17 for version 0, 18 from
				// version 1, 21 from 2 and 25 from 3. Fields beyond the count are never read, so
				// older messages need not fill those arrays.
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
				int iRowColor = -1;
				/* 根据返回值数目设置相应的列表数据 */
				for (int j = 0; j < respCountEle; j++) {
					// A result of -1 means field j has no column on this screen and is skipped.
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
							String costPrice = mJYGFCXMsg.resp_iCKCBJG[iRow];
							String currentPrice = mJYGFCXMsg.resp_iCKSZJG[iRow];

							// 保存s_intpart，s_fracpart两个整数变量的对象变量
							KFloat mb_intpart = new KFloat();
							KFloat mb_fracpart = new KFloat();
							// 保存现价，成本价对象的变量
							KFloat kcurrentPrice = new KFloat();
							KFloat kcostPrice = new KFloat();

							// Both prices must contain a '.' with digits on each side. With no
							// '.', indexOf gives -1 and substring(0, -1) throws. A null price or a
							// non-numeric part also throws. For example, "12.05" splits into "12"
							// and "05".
							int iindex = costPrice.indexOf(".");
							String s_intpart = costPrice.substring(0, iindex);
							String s_fracpart = costPrice
									.substring(iindex + 1);
							mb_intpart.init(Integer.parseInt(s_intpart), 0, 0);
							// parseInt("05") gives 5 and drops the leading zero, so the text
							// length (2) is passed as well to keep ".05" apart from ".5".
							mb_fracpart.init(Integer.parseInt(s_fracpart),
									s_fracpart.length(), 0);
							// 初始化mainFloat成本价对象
							KFloat mainFloat = new KFloat();
							KFloatUtils.add(mainFloat, mb_fracpart, mb_intpart);
							kcostPrice = mainFloat;

							iindex = currentPrice.indexOf(".");
							s_intpart = currentPrice.substring(0, iindex);
							s_fracpart = currentPrice.substring(iindex + 1);
							// The two part objects are reused for the current price. The cost
							// price already sits in its own mainFloat, so this re-init does not
							// disturb it.
							mb_intpart.init(Integer.parseInt(s_intpart), 0, 0);
							mb_fracpart.init(Integer.parseInt(s_fracpart),
									s_fracpart.length(), 0);
							// 初始化mainFloat现价KFloat对象
							KFloat mainFloat1 = new KFloat();
							KFloatUtils.add(mainFloat1, mb_fracpart,
									mb_intpart);
							kcurrentPrice = mainFloat1;

							// compare's result plus one is used as an index into Colors.COLORS_ZD,
							// so a result of -1, 0 or 1 picks entry 0, 1 or 2.
							rowItemTXTColor[iRow][mappingIndex] = Colors.COLORS_ZD[KFloatUtils
									.compare(kcurrentPrice, kcostPrice) + 1];
							break;
						}
						case 16:
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iCKYK[iRow];
							// The colour is chosen from the text alone. A '-' anywhere gives
							// -16711936. Exactly "0", "0.0" or "0.00" gives -1. Anything else,
							// including null, gives -65536. Other zero spellings such as "0.000"
							// fall in the last group, and "-0.00" falls in the first.
							if (mJYGFCXMsg.resp_iCKYK[iRow] != null
									&& mJYGFCXMsg.resp_iCKYK[iRow]
											.indexOf("-") != -1) {
								rowItemTXTColor[iRow][mappingIndex] = -16711936;
								// The same value becomes the row colour applied after the field
								// loop. If column 16 is not on screen, the row colour stays -1.
								iRowColor = -16711936;
							} else {
								rowItemTXTColor[iRow][mappingIndex] = -65536;
								iRowColor = -65536;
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
							rowItemTXT[iRow][mappingIndex] = mJYGFCXMsg.resp_iYKBL[iRow];
							// This uses the same rule as field 16, with zero written as "0%",
							// "0.0%" or "0.00%". It sets only this cell and leaves the row colour
							// alone.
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
				// This runs after the switch, so it overwrites every colour set above for the
				// first screenID_AllListSelectItem.length columns, including the field 4, 5, 15
				// and 18 colours. The whole row ends up in the field 16 colour, or -1.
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
	 * Fills the tables from a ZRTCJWLJHYCXMsg, with 20 fields per row. It returns true only when
	 * resp_wCount is positive.
	 */
	public boolean respZRTCJWLJHYCX(ZRTCJWLJHYCXMsg mJYBJHGXXCXMsg,
			final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		
		int respCount = mJYBJHGXXCXMsg.resp_wCount;

		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			// The field count is fixed here and does not depend on the command version.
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
				for (int j = 0, l = screenID_AllListSelectItem.length; j < l; j++) {
					// This replaces the -1 set per cell above, so every shown column in each row
					// gets -256.
					rowItemTXTColor[iRow][j] = -256;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Fills the tables from a ZRTCJDRWTCXMsg, with 23 fields per row. It returns true only when
	 * resp_wCount is positive.
	 */
	public boolean respZRTCJDRWTCX(ZRTCJDRWTCXMsg mJYBJHGXXCXMsg,
			final int TITLE_NUM, int[] screenID_AllListSelectItem) {
		

		int respCount = mJYBJHGXXCXMsg.resp_wCount;

		if (respCount > 0) {
			rowItemTXT = new String[respCount][TITLE_NUM];
			rowItemTXTColor = new int[respCount][TITLE_NUM];

			// The field count is fixed here and does not depend on the command version.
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
				for (int j = 0, l = screenID_AllListSelectItem.length; j < l; j++) {
					// As in respZRTCJWLJHYCX, all per-cell colours are overwritten with -256 for
					// every shown column.
					rowItemTXTColor[iRow][j] = -256;
				}
			}
			return true;
		} else {
			return false;
		}
	}

}
