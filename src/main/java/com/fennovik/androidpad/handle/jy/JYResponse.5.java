package com.fennovik.androidpad.handle.jy;

import android.text.TextUtils;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;

/**
 * Turns one query response into display rows. rowItemTXT[i][c] holds the text and
 * rowItemTXTColor[i][c] the colour of record i in display column c. Each fill method replaces both
 * arrays only when the response has at least one record.
 */
public class JYResponse
{
	public String[][] rowItemTXT = null;
	
	public int[][] rowItemTXTColor = null;
	
	/**
	 * 将资金查询应答的各字段按列映射填入表格
	 */
	public boolean respJYDZHZJCXCanvas(JYDZHZJCXMsg mResp,int colsLength,int[] mapRef)
	{
		try
		{
			// For this response, a record is usable only if it is below wCount.
			int wCount = mResp.resp_wCount; 	// 有效记录条数
			//判断不同版本功能号
			int cuItem = 6; 					// 表格内元素种类个数初始化
			// With zero or negative records, the method returns false and leaves the previous
			// call's arrays in place.
			if(wCount > 0)
			{	
				// The field count grows with the command version. Version 0 reads fields 0 to 5.
				// Version 1 adds the password configuration (6). Version 2 and above also add bank
				// name, bank code and account name (7 to 9). So the arrays for the higher fields
				// are read only when the version says they are present.
				if(mResp.getCmdVersion() >= 1)
				{
					cuItem = 7;
					if(mResp.getCmdVersion() >= 2)
					{
						cuItem = 10;
					}
				}
			
				// Every response array read below must hold at least wCount entries, or indexing
				// throws.
				rowItemTXT = new String[wCount][colsLength];
				rowItemTXTColor = new int[wCount][colsLength];
				
				for (int i = 0,index = 0; i < wCount; i++)
				{
					for (int j = 0; j < cuItem; j++)
					{
						// getMappingIndex gives the display column for field j, or -1 when that
						// field is not shown. A returned column must be below colsLength. Columns
						// that no field maps to keep null text and colour 0.
						index = Sys.getMappingIndex(j, mapRef);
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
								// An empty or "0" currency code shows RMB, "1" shows HKD and "2"
								// shows USD. Any other code leaves the cell text null but still
								// sets its colour.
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
								// Only "0" shows the secondary mark. Every other value, including
								// empty or null, shows primary.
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
			// Rethrowing into the inner catch always ends in returning false, so the caller sees
			// failure instead of an exception. The arrays may by then be allocated and partly
			// filled.
			try
			{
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
		int wCount = mResp.resp_wCount; 	// 有效记录条数
		int cuItem = 17; 					// 表格内元素种类个数初始化
	    // No try block here, so a short response array or a null transfer amount throws out to the
	    // caller. With zero or negative records, the method returns false and keeps the earlier
	    // arrays.
	    if(wCount > 0)
	    {
	    	// Version 1 and above adds field 17, the transfer date. Version 0 reads fields 0 to
	    	// 16.
	    	if(mResp.getCmdVersion() >= 1)
			{
				cuItem = 18;
			}
	        rowItemTXT = new String[wCount][colsLength];
	        rowItemTXTColor = new int[wCount][colsLength];
	        
	        for(int i = 0, index = 0; i < wCount; i++)
	        {
	        	// rowColor is set only by field 13 and then applied to the whole row after the
	        	// field loop.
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
	                        // The currency code follows the same mapping as the fund query: empty
	                        // or "0", then "1", then "2". Any other code leaves the cell text
	                        // null.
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
	                    	// The sign is read from the first character of the untrimmed text.
	                    	// "-100.00" gives green. "100.00", or text that starts with a space,
	                    	// gives red. An empty or all-blank amount also gives red.
	                    	if(!TextUtils.isEmpty(mResp.resp_dbje[i].trim()) && mResp.resp_dbje[i].charAt(0) == '-')
	                    	{
	                    		// The green and red values are ARGB ints. -65536 is 0xFFFF0000 and
	                    		// -16711936 is 0xFF00FF00.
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
	            // Columns 0 to mapRef.length-1 of the row all get rowColor, which replaces the
	            // yellow and -1 set in the switch above. mapRef.length must not exceed colsLength.
	            // If field 13 is not mapped, rowColor stays -1 for the whole row.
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
		int wCount = mResp.resp_wCount; 	// 有效记录条数
		// All 34 fields are read whatever the command version, so every response array must have
		// at least wCount entries.
		int cuItem = 34; 					// 表格内元素种类个数初始化
	    // With zero or negative records, the method returns false and the earlier arrays stay.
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
		// The record count for this response comes from resp_wNum rather than resp_wCount.
		int wCount = mResp.resp_wNum; 	// 有效记录条数
		int cuItem = 16; 					// 表格内元素种类个数初始化
	    // With zero or negative records, the method returns false and the earlier arrays stay.
	    if(wCount > 0)
	    {
	        rowItemTXT = new String[wCount][colsLength];
	        rowItemTXTColor = new int[wCount][colsLength];
	        
	        for(int i = 0, index = 0; i < wCount; i++)
	        {
	            for(int j = 0; j < cuItem; j++)
	            {
	            	// Unmapped fields are skipped. Every mapped field is shown with colour -1, so
	            	// rows are not coloured by content here.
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
	}
	
}
