package com.fennovik.androidpad.handle.jy;

import android.text.TextUtils;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;

/**
 * Holds one rendered table: rowItemTXT[i][c] is the text and rowItemTXTColor[i][c] the colour of
 * row i, display column c. Both are replaced on each successful query and keep their old contents
 * when a query returns false.
 */
public class JYResponse {
	public String[][] rowItemTXT = null;
	public int[][] rowItemTXTColor = null;

	/**
	 * Fills the table from a fund-flow reply. Returns false without touching the arrays when
	 * resp_wCount is zero or negative. Every resp_*_s array read here needs at least resp_wCount
	 * entries, and titlelen must be at least selcolids.length.
	 */
	public boolean respZJLSQuery(JYZJLSCXMsg mJYZJLSCXMsg, int titlelen, int[] selcolids) {
		if (mJYZJLSCXMsg.resp_wCount > 0) {
			int len = mJYZJLSCXMsg.resp_wCount;
			rowItemTXT = new String[len][titlelen];
			rowItemTXTColor = new int[len][titlelen];
			for (int i = 0; i < len; i++) {
				// Row colour. It stays -1 unless field 11 is among the selected columns.
				int color = -1;
				for (int j = 0; j < 30; j++) {
					// -1 means field j is not shown; otherwise idx is its column, which must be
					// below titlelen.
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
							// trim() throws on a null amount. Only a '-' as the first character of
							// the untrimmed text counts, so " -5" takes the non-negative colour.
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
				// Overwrites every cell colour set in the switch for columns 0 to
				// selcolids.length-1, so the whole row shows the row colour.
				for (int j = 0; j < selcolids.length; j++) {
					rowItemTXTColor[i][j] = color;
				}
			}
			return true;
		}

		return false;
	}

	/**
	 * Fills the table from a holdings reply, with the same return, sizing and array-length rules
	 * as respZJLSQuery.
	 */
	public boolean respChiCangQuery(JYCCCXMsg mJYCCCXMsg, int titlelen, int[] selcolids) {
		if (mJYCCCXMsg.resp_GF_count > 0) {
			int len = mJYCCCXMsg.resp_GF_count;
			rowItemTXT = new String[len][titlelen];
			rowItemTXTColor = new int[len][titlelen];

			// Number of fields read depends on the server version: below 3 reads 18, 3 reads 21, 4
			// reads 24, 5 reads 25, 6 to 8 read 28, and 9 or above reads 32. These checks must
			// stay in ascending order because each later one overwrites the earlier value. Arrays
			// for fields at or beyond the count are never read.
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
							String mCostPrice = mJYCCCXMsg.resp_iCKCBJG[i];
							String mCurrentPrice = mJYCCCXMsg.resp_iCKSZJG[i];
							KFloat intpart = new KFloat();
							KFloat floatpart = new KFloat();
							KFloat proxyFloat = new KFloat();
							KFloat costPrice = new KFloat();
							// Both price strings must contain a '.' with digits on each side that
							// fit in an int. Otherwise substring or parseInt throws, for example
							// with "12" or "12.".
							int iIndex = mCostPrice.indexOf(".");
							String sIntpart = mCostPrice.substring(0, iIndex);
							String sfloatpart = mCostPrice.substring(iIndex + 1);
							intpart.init(Integer.parseInt(sIntpart), 0, 0);
							// Passing the digit count keeps leading zeros. For "1.05", parseInt
							// gives 5 with length 2, so the fraction stays hundredths rather than
							// tenths.
							floatpart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
							KFloatUtils.add(proxyFloat, floatpart, intpart);
							// costPrice aliases proxyFloat. The current price is therefore summed
							// into a new proxyFloat1, while intpart and floatpart are safe to
							// re-init.
							costPrice = proxyFloat;

							KFloat currentPrice = new KFloat();
							iIndex = mCurrentPrice.indexOf(".");
							sIntpart = mCurrentPrice.substring(0, iIndex);
							sfloatpart = mCurrentPrice.substring(iIndex + 1);
							intpart.init(Integer.parseInt(sIntpart), 0, 0);
							floatpart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
							KFloat proxyFloat1 = new KFloat();
							KFloatUtils.add(proxyFloat1, floatpart, intpart);
							currentPrice = proxyFloat1;

							// The +1 shifts a comparison result of -1, 0 or 1 to index 0, 1 or 2
							// of COLORS_ZD. Any other result would index outside that range.
							rowItemTXTColor[i][idx] = Colors.COLORS_ZD[KFloatUtils.compare(currentPrice, costPrice) + 1];
							break;
						case 16:
							rowItemTXT[i][idx] = mJYCCCXMsg.resp_iCKYK[i];
							// A '-' anywhere in the text picks the loss colour. This case also
							// sets the row colour used by the final loop.
							if (mJYCCCXMsg.resp_iCKYK[i] != null && mJYCCCXMsg.resp_iCKYK[i].indexOf("-") != -1) {
								rowItemTXTColor[i][idx] = -16711936;
								color = -16711936;
							} else {
								rowItemTXTColor[i][idx] = -65536;
								color = -65536;
								// Only the exact texts "0", "0.0" and "0.00" get -1. "0.000" or
								// "-0.00" keep the colour chosen above.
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
							// Same colouring rule as field 16, applied to the percentage form.
							// Unlike field 16, this does not change the row colour.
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
							// Concatenation turns the flag value into text, so no null check is
							// needed here.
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
				for (int j = 0; j < selcolids.length; j++) {
					rowItemTXTColor[i][j] = color;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Maps a trade-direction code to a text colour. Matching is exact and case-sensitive, and a
	 * null or unlisted code gives -1. The literal is always the receiver of equals, so null input
	 * cannot throw.
	 */
	public int getMMLBColor(String mmlb) {
		int color = -1;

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
		return color;
	}

}
