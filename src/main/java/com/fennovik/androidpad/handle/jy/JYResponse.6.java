package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;

/**
 * Turns a parsed trade query response into a display grid. rowItemTXT holds cell text and
 * rowItemTXTColor the matching cell color, both indexed [row][display column]. Each call that
 * finds rows replaces both arrays with new ones.
 */
public class JYResponse {

	/** 项目文本 */
	public String rowItemTXT[][] = null; // ~\\ 0=行 1=列
	/** 项目文本颜色 */
	public int rowItemTXTColor[][] = null; // ~\\ 0=行 1=列

	/**
	 * 债券质押式融资协议到期处理应答
	 * 
	 * @param mJYBJHGDYZYWCXMsg
	 */
	public boolean respBJHGDYZYWCX(JYBJHGDYZYWCXMsg mJYBJHGDYZYWCXMsg,
			int mAllCount, int[] mIDS) {
		// An empty response returns false before the arrays are replaced. A caller that reads the
		// grid after a false return still sees the previous query's rows.
		boolean ret = false;
		if (mJYBJHGDYZYWCXMsg.resp_wCount > 0) {
			ret = true;
		} else {
			return false;
		}
		// Every resp_*_s array read below must hold at least rowcnt entries, or the row loop
		// throws.
		int rowcnt = mJYBJHGDYZYWCXMsg.resp_wCount;
		int colcnt = 0;
		colcnt = mAllCount;
		// Rows are sized by the response count and columns by mAllCount, so every index the
		// mapping returns must be below mAllCount. A display column that no field maps to keeps a
		// null text and color 0.
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			for (int col = 0, maxcol = 22; col < maxcol; col++) {
				// col is the response field number. The mapping turns it into a display column,
				// and a result of -1 skips the field for every row.
				int idx = Sys.getMappingIndex(col, mIDS);
				if (idx != -1) {
					switch (col) {
					case 0:
						rowItemTXT[i][idx] = mJYBJHGDYZYWCXMsg.resp_sPosstr_s[i];
						// 0xffffffff is opaque white as an ARGB int. It is the default color for
						// cells with no category coloring.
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
		boolean ret = false;
		if (mJYBJHGZQCXMsg.resp_wNum > 0) {
			ret = true;
		} else {
			return false;
		}
		// The row count here comes from resp_wNum. The sizing and index rules of the method above
		// apply unchanged.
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
		boolean ret = false;

		if (mJYBJZRYXDCXMsg.resp_wCount > 0) {
			ret = true;
		} else {
			return false;
		}
		
		// The row count comes from resp_wCount, so the same bounds apply: each resp_sYX*_s array
		// needs at least rowcnt entries.
		int rowcnt = mJYBJZRYXDCXMsg.resp_wCount;
		int colcnt = 0;
		colcnt = mAllCount;
		rowItemTXT = new String[rowcnt][colcnt];
		rowItemTXTColor = new int[rowcnt][colcnt];
		for (int i = 0; i < rowcnt; i++) {
			// Reset to white for each row. Only fields 4 and 5 change it, and both derive the
			// color from the category code resp_sYXMMLB_s. A row whose fields 4 and 5 are both
			// unmapped stays white, and mapping both gives the same color.
			int RowItemColor = 0xffffffff;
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
				// This overwrites every color the switch set for this row, so only RowItemColor
				// survives. The loop covers mIDS.length columns, so mIDS must not be longer than
				// mAllCount or it throws ArrayIndexOutOfBoundsException.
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
		boolean ret = false;
		int rowcnt = 0;
		if (mJJETFCXMsg.resp_num > 0) {
			ret = true;
			rowcnt = mJJETFCXMsg.resp_num;
		} else {
			return false;
		}
		int cnt = 25;
		// The server version sets how many fields are read: 25 (fields 0 to 24), or 26 from
		// version 1 on. resp_sCzrq_s is therefore read only when scv >= 1.
		final int scv = mJJETFCXMsg.getCmdServerVersion();
		if (scv >= 1) {
			// server version 1 and later also sends the operation date column
			cnt = 25 + 1;
		}
		int colcnt = 0;
		colcnt = mAllCount;
		// Sized the same way as the other queries. The extra field 25 needs no extra array column,
		// because its place comes from the mapping.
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
						// The color follows the buy/sell flag through getMMLBColor. Field 11
						// passes its own text to the same method, so its color can differ from
						// field 10's.
						rowItemTXTColor[i][idx] =  getMMLBColor(mJJETFCXMsg.resp_mmbz_s[i]); 
						break;
					case 11:
						rowItemTXT[i][idx] = mJJETFCXMsg.resp_mmbzsm_s[i];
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
}
