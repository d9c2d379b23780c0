package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;

/**
 * Holds the text and colour grids built from one trade query response, one row per returned
 * record.
 */
public class JYResponse {

	/** 界面上表格实际显示字串 */
	public String[][] rowItemTXT = null;
	/** 界面上表格实际显示字串颜色 */
	public int[][] rowItemTXTColor = null;

	/**
	 * Copies the fields of the delivery-note (交割单) query response into the
	 * text and colour grids; columns are placed through the given mapping.
	 */
	public boolean respJiaoGeDanQuery(JYHGTJGDCXMsg mJYHGTJGDCXMsg, int titleLen, int[] ids) {
		final int wRowCnt = mJYHGTJGDCXMsg.resp_wNum;
		if (wRowCnt > 0) {
			// Fresh grids replace any earlier result only when rows exist, so an empty response
			// keeps the previous grids.
			rowItemTXT = new String[wRowCnt][titleLen];
			rowItemTXTColor = new int[wRowCnt][titleLen];

			// Every cell gets this one colour; no field is coloured by its value.
			int defaultColor = -1;
			for (int i = 0; i < wRowCnt; i++) {
				// Field IDs 0 to 29 each pick one response array; every such array must hold at
				// least resp_wNum entries.
				for (int colID = 0; colID < 30; colID++) {
					// A returned index must be below titleLen; -1 leaves that grid cell untouched,
					// so unmapped text cells stay null.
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
				// This pass sets the colour of each of the first ids.length columns, mapped or
				// not, so ids.length must not exceed titleLen or the row index throws.
				final int wColCnt = ids.length;
				for (int j = 0; j < wColCnt; j++) {
					rowItemTXTColor[i][j] = defaultColor;
				}
			}
			return true;
		} else {
			// A count of zero or less returns false, and rowItemTXT and rowItemTXTColor keep
			// whatever they held before.
			return false;
		}
	}

}
