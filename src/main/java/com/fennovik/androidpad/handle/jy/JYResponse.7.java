package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;

/**
 * Flattens one query reply message into the shared rowItemTXT/rowItemTXTColor tables, one row per
 * record and one column per displayed item. Each resp method overwrites both tables, so only the
 * most recent successful call's rows remain.
 */
public class JYResponse 
{
	//<--议价状态——询价利差信息查询
	public boolean respXjlcpQuery(JJXJLCPCXMsg mJJXJLCPCXMsg, int itemCount, int[] items)
	{
		boolean result = false;
		// The record count comes from the reply. When it is zero or negative, nothing is allocated
		// and both tables keep whatever an earlier call left in them, or null.
		int count = mJJXJLCPCXMsg.resp_wCPXXCount;
		if (0 < count)
		{
			// This must match the number of cases in the switch below (0 to 13). A lower value
			// silently drops the trailing fields, and a higher one only reaches the empty default.
			int tempItemCount = 14;
			
			// New tables are allocated on every call. Columns that no field maps to stay null in
			// rowItemTXT and 0 in rowItemTXTColor, unlike filled cells, which get -1. For example,
			// count 3 and itemCount 5 give 3x5 tables, and if items maps only fields 0 and 1,
			// columns 2 to 4 stay null.
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					// mc is used directly as the column index, so every mapped value must lie in
					// 0..itemCount-1, or the store throws ArrayIndexOutOfBoundsException.
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							// wIndex runs up to count, so every resp_*_s array read here must hold
							// at least count entries.
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpdm_s[wIndex];
							// Every filled cell gets -1 in the colour table, whatever its field.
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "基金账号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_jjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "流水号"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_lsh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "起始日期"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_qsrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "起始时间"
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_qssj_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_bled_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_blqx_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztsmbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 13:
							rowItemTXT[wIndex][mc] = mJJXJLCPCXMsg.resp_ztqx_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			// true only when at least one row was built.
			result = true;
		}

		// false means the tables were not touched by this call.
		return result;
	}

	//<--议价状态——预约签约情况查询
	public boolean respYyqkQuery(JJYYQKCXMsg mJJYYQKCXMsg, int itemCount, int[] items)
	{
		boolean result = false;
		int count = mJJYYQKCXMsg.resp_wYYQKCount;
		if (0 < count)
		{
			// Matches the ten cases 0 to 9 below.
			int tempItemCount = 10;
			
			// Replaces the tables built by any earlier call, with the same null/0 defaults for
			// unmapped columns.
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "委托编号"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_wtbh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "委托日期"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_wtrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2:
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_yyqkr_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "币种标志"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_bzbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "币种说明"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_bzsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7:
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_yyqkje_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "状态标志"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_ztbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9: // "状态说明"
							rowItemTXT[wIndex][mc] = mJJYYQKCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	//<--议价状态——额度使用情况查询
	public boolean respYqsyQuery(JJYQSYCXMsg mJJYQSYCXMsg, int itemCount, int[] items)
	{
		boolean result = false;
		int count = mJJYQSYCXMsg.resp_wYQSYCount;
		if (0 < count)
		{
			// Matches the ten cases 0 to 9 below.
			int tempItemCount = 10;
			
			// Replaces the tables built by any earlier call, with the same null/0 defaults for
			// unmapped columns.
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "客户号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_khh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "客户名称"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_khmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "资金账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_zjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "基金账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_jjzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJJYQSYCXMsg.resp_yqsyje_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	//<--议价状态——协议签约情况查询
	public boolean respXyQyqkQuery(JJXJBXYQYQKCXMsg mJJXJBXYQYQKCXMsg, int itemCount, int[] items)
	{
		boolean result = false;
		int count = mJJXJBXYQYQKCXMsg.resp_wQYCPCount;
		if (0 < count)
		{
			// Thirteen fields (cases 0 to 12) are always read. Cases 13 and 14 depend on the
			// server version check below.
			int tempItemCount = 13;
			// 服务器协议版本 >= 1 时多返回两项
			int cmdServerVersion = mJJXJBXYQYQKCXMsg.getCmdServerVersion();
			// For server version 1 or above, two more fields are read, giving 15. Below that,
			// cases 13 and 14 are never reached, so their reply arrays are not read and any
			// columns mapped to them stay null.
			if (cmdServerVersion >= 1)
			{
				tempItemCount = 15;
			}
			// The table width is itemCount, not tempItemCount, so the version change alters which
			// cells are filled, never the table shape.
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "产品代码"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "产品名称"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "状态标志"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_ztbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "状态说明"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_ztsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4: // "产品公司代码"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpgsdm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5: // "产品公司名称"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_cpgsmc_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6: // "理财账号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_lczh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7: // "经营账号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_jyzh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8: // "合同类型标志"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_htlxbz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9: // "合同类型标志说明"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_htlxbzsm_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10: // "流水号"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_lsh_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11: // "起始日期"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_qsrq_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12: // "起始时间"
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_qssj_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						// Reached only when tempItemCount was raised to 15.
						case 13:
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_sQSTJ_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 14:
							rowItemTXT[wIndex][mc] = mJJXJBXYQYQKCXMsg.resp_sQSTJSM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}

			result = true;
		}

		return result;
	}

	//<--报价回购信息查询
	public boolean respBJHGXXCX(JYBJHGXXCXMsg mJYBJHGXXCXMsg, int itemCount, int[] items)
	{
		boolean result = false;
		int count = mJYBJHGXXCXMsg.resp_wCount;
		if (0 < count)
		{
			// Matches the 27 cases 0 to 26 below. Change both together.
			int tempItemCount = 27;
			
			// Replaces the tables built by any earlier call, with the same null/0 defaults for
			// unmapped columns.
			rowItemTXT = new String[count][itemCount];
			rowItemTXTColor = new int[count][itemCount];
			
			for (int wIndex = 0; wIndex < count; wIndex++)
			{
				for (int i = 0; i < tempItemCount; i++)
				{
					//<--获取映射值：-1无此项
					int mc = Sys.getMappingIndex(i, items);
					if (-1 != mc)
					{
						switch (i)
						{
						case 0: // "交易所代码"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sJYSDM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 1: // "交易所名称"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsJYSMC_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 2: // "产品代码"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sCPDM_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 3: // "产品名称"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsCPMC_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 4:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sGhDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 5:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBuyUnit_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 6:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMinQty_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 7:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sLastRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 8:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sCallRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 9:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMaxBondAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 10:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBalAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 11:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondAvlAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 12:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sLastContract_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 13:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBackBal_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 14:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBrk_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 15:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBondBrkUnfrz_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 16:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 17:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsAutoBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 18:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 19:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_wsBuyFlag_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 20:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sContMaxDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 21:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sMinPrebookAmt_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 22: // "开始日期"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sBeginDate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 23: // "结束日期"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sEndDate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 24: // "剩余天数"
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sRemainDays_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 25:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sNextLastRate_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						case 26:
							rowItemTXT[wIndex][mc] = mJYBJHGXXCXMsg.resp_sProdcode_s[wIndex];
							rowItemTXTColor[wIndex][mc] = -1;
							break;
						default:
							break;
						}
					}
				}
			}
			
			result = true;
		}

		return result;
	}

	/**
	 * 行数据明细
	 * String[][]rowItemTXT 第一维是表格内容的行数，第二维对应表格选项（列）
	 */
	public String[][] rowItemTXT = null;
	/**
	 * 行数据明细颜色，维度同行数据明细。
	 */
	public int[][] rowItemTXTColor = null;
	
}
