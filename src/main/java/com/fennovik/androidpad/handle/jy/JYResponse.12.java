package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;

/**
 * Holds the table fields that the response handlers fill, and the handlers
 * that copy fields from response messages into those tables, one handler
 * per message type.
 */
public class JYResponse
{

	/**
	 * Both tables are rows by titleLen and each handler replaces them together. A handler that
	 * finds no rows leaves the previous tables in place.
	 */
	public	String[][] 	rowItemTXT	= null; //行列对应的描述
	public	int[][] 	rowItemTXTColor = null; //行列对应的颜色

	/**
	 * Fills the tables from a JYHGTWJSMXCXMsg. ids lists the source column numbers to show.
	 * ids.length must not exceed titleLen, and each resp_..._s array must hold at least resp_wNum
	 * entries. Returns true once every row is filled, and false when there are no rows or anything
	 * throws.
	 */
	public boolean respJYHGTWJSMXCXCanvas(final JYHGTWJSMXCXMsg mJYHGTWJSMXCXMsg, final int titleLen, final int[] ids)
	{
		// Any exception is logged and turned into false. By then the fields may already point at
		// the new, partly filled tables.
		try
		{
			final short rowCount = mJYHGTWJSMXCXMsg.resp_wNum;
			// A count of zero or below means nothing to show, so the tables are not touched.
			if(rowCount > 0)
			{
				rowItemTXT 		= new String[rowCount][titleLen];
				rowItemTXTColor = new int[rowCount][titleLen];

				int column;
				int rowColor 	= -1;
				for(int row=0; row<rowCount; row++)
				{
					// rowColor is reset to -1 for each row and never changed, so every cell
					// written in this handler gets -1.
					rowColor = -1;
					// 30 is a fixed bound on source column numbers. Only 0 to 26 have a field, so
					// a mapped number from 27 to 29 falls to default and leaves that cell null.
					for(column=0; column<30; column++)
					{
						// -1 means this source column is skipped. Any other result is used as the
						// output column, so it must be below titleLen or the write throws.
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
					// Writes rowColor again over the first ids.length colours of the row,
					// including cells that got no text. Colours at ids.length and beyond, if
					// titleLen is larger and no id mapped there, stay 0. An ids longer than
					// titleLen throws here.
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
	 * Same mapping as respJYHGTWJSMXCXCanvas, for JYHGTTZXXWJCXMsg with source columns 0 to 20.
	 * There is no try block, so a short field array or an ids longer than titleLen throws to the
	 * caller instead of returning false. The tables may already be replaced by then.
	 */
	public boolean respTongZhiXinXiQuery(final JYHGTTZXXWJCXMsg mJYHGTTZXXWJCXMsg,
			final int titleLen, final int[] ids)
	{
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
				// Only 0 to 20 have a field; a mapped number from 21 to 29 leaves its text null.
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
				// Same closing colour pass as in respJYHGTWJSMXCXCanvas; it throws if ids.length
				// exceeds titleLen.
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
	 * Same mapping for JYHGTJYRLCXMsg with source columns 0 to 9. Exceptions reach the caller here
	 * too.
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
				// Only 0 to 9 have a field; a mapped number from 10 to 29 leaves its text null.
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
	 * Fills the tables from a JYHGTZQDJYWXXMsg. Unlike the other handlers, this one has no closing
	 * colour pass. Output cells that no id maps to keep colour 0 and text null. Returns false when
	 * there are no rows or on any exception, which is logged. The fields may already hold the new,
	 * partly filled tables when it does.
	 */
	public boolean respJYHGTZQDJYWXXCXCanvas(final JYHGTZQDJYWXXMsg mJYHGTZQDJYWXXMsg, final int titleLen, final int[] ids)
	{
		try
		{
			// Read into an int here rather than a short. A count of zero or below still leaves the
			// tables unchanged.
			final int rowColumn = mJYHGTZQDJYWXXMsg.resp_wNum;
			if(rowColumn > 0)
			{
				rowItemTXT 		= new String[rowColumn][titleLen];
				rowItemTXTColor = new int[rowColumn][titleLen];

				int mapIndex 	= -1;
				int column 		= -1;
				int row 		= -1;
				// 25 matches cases 0 to 24, so every mapped source column below 25 gets a value.
				// Source columns 25 and above are never asked for.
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
							// Source column 0 is the only one given a colour other than -1.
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

}
