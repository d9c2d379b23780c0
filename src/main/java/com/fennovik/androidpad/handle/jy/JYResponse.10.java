package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.handle.sgb.NewStockContent;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;

/**
 * Response-to-table converters that fill the row text and row colour grids
 * from the trading response messages, using the column mapping supplied by the caller.
 */
public class JYResponse {
	/**
	 * Both grids stay null until a converter allocates them. Each call with rows replaces both
	 * with new arrays of rows × textSize. A call that finds no rows returns false and leaves the
	 * previous grids in place.
	 */
	public String rowItemTXT[][] = null;					//每行每一竖列的数值
	public int rowItemTXTColor[][] = null;					//每行每一竖列的数值颜色
	
	/**
	 * 未到期购汇查询
	 * @param mJYWDQHGCXMsg		报文
	 * @param textSize				每行的列数
	 * @param mapping				列表数据项映射关系
	 * @return
	 */
	public boolean respWDQHGCX(JYWDQHGCXMsg mJYWDQHGCXMsg, int textSize, int mapping[]){
		int count = mJYWDQHGCXMsg.resp_wNum;
		if(count > 0){
			// Field indexes 0 to 30 are tried. Every column that mapping yields must be below
			// textSize, or the store throws.
			int dataItemLen = 31;
			rowItemTXT = new String[count][textSize];
			rowItemTXTColor = new int[count][textSize];
			// Each resp_*_s array must hold at least resp_wNum entries. There is no catch here, so
			// a short array throws to the caller, unlike respXGSGEDQuery, which returns false.
			for(int i = 0; i < count; i++){
				for(int j = 0; j < dataItemLen; j++){
					// A return of -1 means field j has no column in this table, so it is skipped
					// and neither grid is written for it.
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
					// This overrides every per-cell -1 set above. Every column below
					// mapping.length gets -256, which is 0xFFFFFF00 as a 32-bit int, including
					// columns that no field filled. mapping.length must not be larger than
					// textSize, or this throws ArrayIndexOutOfBoundsException.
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
		// The row count comes from the name list, so every other list in content must be at least
		// as long. The casts assume String elements. An empty list gives zero-row grids, and true
		// is still returned.
		rowItemTXT = new String[content.getName().size()][textSize];
		rowItemTXTColor = new int[content.getName().size()][textSize];	
		
		//-------------------------------------------------------------------
		//解析报文内容
		for(int i = 0; i < content.getName().size(); i++){
			for(int j = 0; j < 21; j++){
				int offset = Sys.getMappingIndex(j, mapping);
				if(offset == -1) continue;
				switch (j) {
				case 0:
					rowItemTXT[i][offset] = (String) content.getMarket().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 1:
					rowItemTXT[i][offset] = (String) content.getType().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 2:
					rowItemTXT[i][offset] = (String) content.getCode().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 3:
					rowItemTXT[i][offset] = (String) content.getName().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 4:
					rowItemTXT[i][offset] = (String) content.getSGDM().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 5:
					rowItemTXT[i][offset] = (String) content.getFxjg().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 6:
					rowItemTXT[i][offset] = (String) content.getSgrq().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 7:
					rowItemTXT[i][offset] = (String) content.getFxsl().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 8:
					rowItemTXT[i][offset] = (String) content.getSyl().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;	
				case 9:
					rowItemTXT[i][offset] = (String) content.getSgsx().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 10:
					rowItemTXT[i][offset] = (String) content.getSsrq().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 11:
					rowItemTXT[i][offset] = (String) content.getBzxx().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				case 12:
					rowItemTXT[i][offset] = (String) content.getPURCHASEFLAG().get(i);
					rowItemTXTColor[i][offset] = -1;
					break;
				}
			}
		}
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
		// Any exception is printed and turned into false, for example a message array shorter than
		// resp_wCount. By that point the fields may already hold the new, partly filled grids.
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
							// Only the account column uses Colors.COLOR_YELLOW; the other cells
							// get -1. No whole-row colour pass follows in this method, so the
							// yellow is kept.
							rowItemTXTColor[i][offset] = Colors.COLOR_YELLOW;
							break;
						case 1:
							// Currency code to display name: an empty code or "0" gives 人民币, "1"
							// gives 港币 and "2" gives 美元. Any other code leaves the text cell null,
							// although its colour is still set below.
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
		// A count of zero or less returns false without touching the grids from an earlier call.
		// There is no catch, so short message arrays throw to the caller.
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
					// This is the same -1 used per cell, but it also reaches columns below
					// mapping.length that no field filled, which would otherwise stay 0.
					// mapping.length must not be larger than textSize.
					rowItemTXTColor[i][j] = -1;
				}
			}
			return true;
		}else{
			return false;
		}
	}
}
