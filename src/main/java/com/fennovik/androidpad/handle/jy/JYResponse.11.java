package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;

import java.lang.reflect.Array;

/**
 * 交易处理
 */
public class JYResponse {

	/**二维表格内容*/
	public String[][] rowItemTXT = null;
	/**二维表格内容的颜色*/
	public int[][] rowItemTXTColor = null;

	public boolean respJYHGTJCCXCanvas(final JYHGTJCCXMsg mJYHGTJCCXMsg, final int maxListItemCount, final int[] listItemIds) {
		boolean b = false;
		try {
			if(mJYHGTJCCXMsg.resp_wNum>0) {
				int itemCount = 6;// 6个数据字段
				// Both tables are replaced here, before any cell is filled. An exception later in
				// the loop leaves partly filled arrays in the fields while the method returns
				// false. When resp_wNum is zero or less, nothing is replaced and the previous
				// tables stay.
				rowItemTXT = new String[mJYHGTJCCXMsg.resp_wNum][maxListItemCount];
				rowItemTXTColor = new int[mJYHGTJCCXMsg.resp_wNum][maxListItemCount];
				for(int i=0; i<mJYHGTJCCXMsg.resp_wNum; ++i) {
					for(int item=0; item<itemCount; ++item) {
						// Field numbers 0 to 5 are fixed by the switch below. -1 means the layout
						// has no column for that field; any other result is used as the column
						// index and must be below maxListItemCount.
						int mappedItem = Sys.getMappingIndex(item, listItemIds);
						if(mappedItem!=-1) {
							switch(item) {
							case 0:	// 交易所代码
								// Every per-record array must hold at least resp_wNum entries. A
								// shorter one throws, the exception is caught below, and the call
								// returns false.
								rowItemTXT[i][mappedItem] = mJYHGTJCCXMsg.resp_sJYSDM[i];
								// Every filled cell gets colour -1. Columns that no field maps to
								// keep the int default of 0.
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
				b = true;
			}
		} catch (Exception e) { e.printStackTrace(); }

		return b;
	}

	/**汇率查询*/
	public boolean respJYHGTHLCXCanvas(final JYHGTHVCXMsg mJYHGTHVCXMsg, final int maxListItemCount, final int[] listItemIds) {
		// This always builds exactly one row, from index 0 of each response array, whatever the
		// response holds.
		boolean b = false;
		int i = 0;
		try {
			// 固定返回1笔数据
			int rowCount = 1;
			rowItemTXT = new String[rowCount][maxListItemCount];
			rowItemTXTColor = new int[rowCount][maxListItemCount];

			int len = 14;

			for (i = 0; i < rowCount; ++i) {

				for (int item = 0; item < len; ++item) {
					int mappedItem = Sys.getMappingIndex(item, listItemIds);
					if (mappedItem != -1) {
						switch (item) {
						case 0: // 交易市场
							if (StringUtils.isEmpty(mJYHGTHVCXMsg.resp_sJYSCDM[i])
									|| "0".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "深A";
							} else if ("1".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "沪A";
							} else if ("6".equals(mJYHGTHVCXMsg.resp_sHBDM[i])) {
								rowItemTXT[i][mappedItem] = "港股通";
							}
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 1: // 交易市场简称
							rowItemTXT[i][mappedItem] = mJYHGTHVCXMsg.resp_sJYSCJC[i];
							rowItemTXTColor[i][mappedItem] = -1;
							break;
						case 2: // 货币代码
							// Only "0", "1" and "2" get a name. Any other non-empty code leaves
							// this cell null while its colour is still set.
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
							// The rate is wrapped as it arrives, so "0.8650" becomes
							// "￥0.8650=HK$1". A null rate becomes "￥null=HK$1" through string
							// concatenation.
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
							// This value is shown as received, without the rate wrapping the
							// neighbouring fields get.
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
			// True means the row was built, even if some cells stayed null.
			b = true;
		} catch (Exception e) { e.printStackTrace(); }

		return b;
	}

	public boolean respJYHGTBDCXCanvas(final JYHGTBDZQCXMsg mJYHGTBDZQCXMsg, final int maxListItemCount, final int[] listItemIds) {
		// Same contract as respJYHGTJCCXCanvas, with ten fields per record.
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
		// This builds one row from index 0 of each response array and returns false only if
		// filling it throws.
		boolean b = false;
		try {
			// 固定返回1笔数据
			int rowCount = 1;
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
        // Unlike the other builders, this one reads single-valued fields of the response rather
        // than arrays, so the row index never selects data.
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

		// This method has no try/catch, unlike the other builders. An index or null error goes to
		// the caller instead of producing false.
		boolean b = false;

		int i = 0;
		int item =0;
		// When resp_wNum is zero or less, this returns false and leaves the tables from the
		// previous call.
		if(mJYHGTDZDCXMsg.resp_wNum>0) {
			rowItemTXT = new String[mJYHGTDZDCXMsg.resp_wNum][maxListItemCount];
			rowItemTXTColor = new int[mJYHGTDZDCXMsg.resp_wNum][maxListItemCount];
			for(i=0; i<rowItemTXT.length; ++i)
			{
				int color = -1;
				// Only field numbers 0 to 21 have a case; higher numbers produce nothing.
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
				// This sets the colour of the first listItemIds.length columns of the row to -1,
				// including columns no field maps to, which would otherwise stay 0. It throws if
				// listItemIds is longer than maxListItemCount.
				for(int n=0;n<listItemIds.length;n++){
					rowItemTXTColor[i][n] = color;
				}
			}
			b = true;
		}

		return b;
	}
}
