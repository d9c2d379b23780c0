package com.fennovik.androidpad.handle.jy;

import android.graphics.Color;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;

/**
 * Holds the rows of one table built from a response message. Each resp method replaces both arrays
 * when it succeeds.
 */
public class JYResponse {

	/** 表格行内容 */
	public String[][] rowItemTXT = null;
	/**
	 * Text color for each cell, with the same shape as rowItemTXT: one row per record, one column
	 * per table column.
	 */
	public int[][] rowItemTXTColor = null;

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTLSCJDRWTCX(ZRTCJLSWTCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Row i reads element i of every resp_ array below, so each of those arrays must hold at
		// least count entries.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			// New arrays are made on each call. A cell with no field mapped to it keeps null text
			// and color 0 unless the yellow pass below reaches it.
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				// 21 is the number of fields the switch handles. j is the field's position in the
				// response, and every value of j needs a case.
				for (int j = 0; j < 21; j++) {

					// A result of -1 means field j is not shown in this table. Any other result is
					// used as a column, so it must be below tablecolcount.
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
					// This runs after the field pass, so it overwrites the white set above for
					// columns 0 to indexes.length - 1. With indexes.length 3 and tablecolcount 5,
					// columns 0-2 end up yellow, and columns 3-4 keep white or 0. If
					// indexes.length exceeds tablecolcount, this line throws.
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			// True means at least one row was built.
			return true;
		} else {
			// Returns without touching rowItemTXT or rowItemTXTColor, so both keep whatever an
			// earlier call put there.
			return false;
		}

	}

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTLSCJHYCX(ZRTCJLSYLJHYCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Each row i reads element i of every resp_ array below, so each array must hold at least
		// count entries.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				// 25 is the number of fields the switch handles. The loop bound and the cases must
				// change together.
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
					// This runs after the field pass and overwrites its white for columns 0 to
					// indexes.length - 1. It needs indexes.length <= tablecolcount.
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			return true;
		} else {
			// The arrays from any earlier call are left in place.
			return false;
		}

	}

	/**
	 * 
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respZRTCJQXFLCX(ZRTCJQXFLCXMsg mJYBJHGXXCXMsg, int tablecolcount, int[] indexes) {

		// Each row i reads element i of every resp_ array below, so each array must hold at least
		// count entries.
		int count = mJYBJHGXXCXMsg.resp_wCount;

		if (count > 0) {
			rowItemTXT = new String[count][tablecolcount];
			rowItemTXTColor = new int[count][tablecolcount];
			for (int i = 0; i < count; i++) {
				// 11 is the number of fields the switch handles. The loop bound and the cases must
				// change together.
				for (int j = 0; j < 11; j++) {

					// -1 skips field j. Any other value is a column below tablecolcount.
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
					// This overwrites the white set above for columns 0 to indexes.length - 1. It
					// needs indexes.length <= tablecolcount.
					rowItemTXTColor[i][j] = Color.YELLOW;
				}

			}
			return true;
		} else {
			// The arrays from any earlier call are left in place.
			return false;
		}

	}

	/**
	 * 将应答数据填入表格行内容
	 * 
	 * */
	public boolean respBZQHZCX(JYBZQHZCXMsg mJYBZQHZCXMsg, int tablecolcount, int[] indexes) {

		// The count comes from resp_wNum here, not resp_wCount. Zero or a negative count returns
		// false before the arrays are replaced.
		int count = mJYBZQHZCXMsg.resp_wNum;
		if (count <= 0) {
			return false;
		}

		rowItemTXT = new String[count][tablecolcount];
		rowItemTXTColor = new int[count][tablecolcount];
		for (int i = 0; i < count; i++) {
			// 19 is the number of fields the switch handles. The loop bound and the cases must
			// change together.
			for (int j = 0; j < 19; j++) {

				// -1 skips field j. Any other value is a column below tablecolcount.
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
				// This overwrites the white set above for columns 0 to indexes.length - 1. It
				// needs indexes.length <= tablecolcount.
				rowItemTXTColor[i][j] = Color.YELLOW;
			}

		}

		return true;

	}

}
