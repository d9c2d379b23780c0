package com.fennovik.androidpad.handle.jy;
import android.graphics.Color;
import android.util.Log;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;

/**
 * Holds the table built by the last parse. Both arrays are indexed [row][display column] and are
 * always allocated together with the same shape, so a text cell and its colour share indices.
 */
public class JYResponse {
	// 表格中数据
	public String[][] rowItemTXT = null;
	public int[][] rowItemTXTColor = null;

    /**
     * 新股申购结果查询（返回成功）
     **/
	public boolean respXGPHQuery(JYXGPHCXMsg mJYXGPHCXMsg, int cols, int[] columnIds, int queryType) {
		try {
            int respCount = mJYXGPHCXMsg.resp_xgph_count;
            // Counts matching rows first so the arrays can be sized exactly. Example: 5 rows with
            // flags "1","0","","2","1" give rows=2 for type 1 (the "0" and "" rows) and rows=2 for
            // type 2 (the two "1" rows). The "2" row appears in neither list.
            int rows = 0;
            if (queryType == 1) {// 未中签结果
                for (int i = 0; i < respCount; i++) {
                    // For type 1, an empty flag counts as not won, the same as "0".
                    if (StringUtils.isEmpty(mJYXGPHCXMsg.resp_sZQBS[i])
                            || mJYXGPHCXMsg.resp_sZQBS[i].equals("0")) {
                        rows++;
                    }
                }
            } else if (queryType == 2) { // 中签结果
                for (int i = 0; i < respCount; i++) {
                    // For type 2, only an exact "1" counts.
                    if (mJYXGPHCXMsg.resp_sZQBS[i].equals("1")) {
                        rows++;
                    }
                }
            } else {
                // Any other queryType returns before either field is touched, so the previous
                // table stays as it was.
                return false;
            }
			// When nothing matches, false is returned and the fields still hold the previous
			// table. They are never cleared here.
			if (rows != 0) {
				rowItemTXT = new String[rows][cols];
				rowItemTXTColor = new int[rows][cols];

				String sPHRQ_text = " ";	//配号日期
				String sZJZH_text = " ";	//证券账号
				String sJYSDM_text = " ";	//所交易代码
				String sJYSJC_text = " ";	//交易缩简称
				String sZQDM_text = " ";	//证券代码
				String sZQMC_text = " ";	//证券名称
				String sHTXH_text = " ";	//所合同序号
				String sCJSL_text = " ";	//成交数量
				String sSGPH_text = " ";	//配号
				String sZQBS_text = " ";	//中签标识
				String sZQBSSM_text = " ";	//中签标识说明
				String sGDDM_text = " ";	//股东代码
				String sCJJG_text = " ";	//成交价格

				int sPHRQ_index = -1;	//配号日期
				int sZJZH_index = -1;	//证券账号
				int sJYSDM_index = -1;	//所交易代码
				int sJYSJC_index = -1;	//交易缩简称
				int sZQDM_index = -1;	//证券代码
				int sZQMC_index = -1;	//证券名称
				int sHTXH_index = -1;	//所合同序号
				int sCJSL_index = -1;	//成交数量
				int sSGPH_index = -1;	//配号
				int sZQBS_index = -1;	//中签标识
				int sZQBSSM_index = -1;	//中签标识说明
				int sGDDM_index = -1;	//股东代码
				int sCJJG_index = -1;	//成交价格

                // Output row counter. It advances only for rows that pass the filter, so output
                // rows are packed with no gaps while i walks every response row.
                int row_pos = 0;
                // Version 0 messages stop at column 11, so case 12 (成交价格) and resp_sCJJG are only
                // read when getCmdVersion() is 1 or higher.
                int COLUMN_COUNT = 12;
                if (mJYXGPHCXMsg.getCmdVersion() >= 1) {
                    COLUMN_COUNT = 13;
                }
				for (int i = 0; i < respCount; i++) {
					for (int j = 0; j < COLUMN_COUNT; j++) {
                        // -1 means the column is not displayed. Cells for such columns are never
                        // written, so they stay null in rowItemTXT and 0 in rowItemTXTColor, as do
                        // any of the cols slots that no column maps to.
                        int index = Sys.getMappingIndex(j, columnIds);
                        switch (j) {
							case 0: {// 配号日期
								// 响应中的行号，未显示该列时为 -1
								int sPHRQ_pos;
								if (index != -1) {
									sPHRQ_text = mJYXGPHCXMsg.resp_sPHRQ[i];
									sPHRQ_index = index;
									sPHRQ_pos = i;
                                } else {
									// Every text and index is reset on each row, so a hidden
									// column never carries a value over from an earlier row.
									sPHRQ_text = " ";
									sPHRQ_index = -1;
									sPHRQ_pos = -1;
								}
								Log.e("", "sPHRQ_pos:" + sPHRQ_pos);
							}
									break;
							case 1: {// 证券账号
                                if (index != -1) {
                                    sZJZH_text = mJYXGPHCXMsg.resp_sZJZH[i];
                                    sZJZH_index = index;
								} else {
									sZJZH_text = " ";
									sZJZH_index = -1;
								}
							}
									break;
							case 2: {// 所交易代码
                                if (index != -1) {
                                    sJYSDM_text = mJYXGPHCXMsg.resp_sJYSDM[i];
                                    sJYSDM_index = index;
								} else {
									sJYSDM_text = " ";
									sJYSDM_index = -1;
								}
							}
									break;
							case 3: {// 交易缩简称
                                if (index != -1) {
                                    sJYSJC_text = mJYXGPHCXMsg.resp_sJYSJC[i];
                                    sJYSJC_index = index;
								} else {
									sJYSJC_text = " ";
									sJYSJC_index = -1;
								}
							}
									break;
							case 4: {// 证券代码
                                if (index != -1) {
                                    sZQDM_text = mJYXGPHCXMsg.resp_sZQDM[i];
                                    sZQDM_index = index;
								} else {
									sZQDM_text = " ";
									sZQDM_index = -1;
								}
							}
									break;
							case 5: {// 证券名称
                                if (index != -1) {
                                    sZQMC_text = mJYXGPHCXMsg.resp_sZQMC[i];
                                    sZQMC_index = index;
								} else {
									sZQMC_text = " ";
									sZQMC_index = -1;
								}
							}
									break;
							case 6: {// 所合同序号
                                if (index != -1) {
                                    sHTXH_text = mJYXGPHCXMsg.resp_sHTXH[i];
                                    sHTXH_index = index;
								} else {
									sHTXH_text = " ";
									sHTXH_index = -1;
								}
							}
									break;
							case 7: {// 成交数量
                                if (index != -1) {
                                    sCJSL_text = mJYXGPHCXMsg.resp_sCJSL[i];
                                    sCJSL_index = index;
								} else {
									sCJSL_text = " ";
									sCJSL_index = -1;
								}
							}
									break;
							case 8: {// 配号
                                if (index != -1) {
                                    sSGPH_text = mJYXGPHCXMsg.resp_sSGPH[i];
                                    sSGPH_index = index;
								} else {
									sSGPH_text = " ";
									sSGPH_index = -1;
								}
							}
									break;
							case 9: {// 中签标识
								// The flag is read whether or not its column is shown. The row
								// filter below tests sZQBS_text, so if it fell back to " " like
								// the other columns, hiding the flag column would change which
								// rows pass the filter.
								sZQBS_text = mJYXGPHCXMsg.resp_sZQBS[i];
								sZQBS_index = index;
							}
									break;
							case 10: {// 中签标识说明
                                if (index != -1) {
                                    sZQBSSM_text = mJYXGPHCXMsg.resp_sZQBSSM[i];
                                    sZQBSSM_index = index;
								} else {
									sZQBSSM_text = " ";
									sZQBSSM_index = -1;
								}
							}
									break;
							case 11: {// 股东代码
                                if (index != -1) {
                                    sGDDM_text = mJYXGPHCXMsg.resp_sGDDM[i];
                                    sGDDM_index = index;
								} else {
									sGDDM_text = " ";
									sGDDM_index = -1;
								}
							}
									break;
							case 12: {// 成交价格
                                if (index != -1) {
                                    sCJJG_text = mJYXGPHCXMsg.resp_sCJJG[i];
                                    sCJJG_index = index;
                                } else {
									sCJJG_text = " ";
									sCJJG_index = -1;
								}
							}
									break;
						}
					}
                    // This filter must match the counting pass exactly. If it accepted more rows
                    // than were counted, row_pos would run past the array and the exception
                    // handler would return false. If it accepted fewer, trailing rows would stay
                    // null.
                    if (queryType == 1) {// 未中签结果
                        if (StringUtils.isEmpty(sZQBS_text)
                                || sZQBS_text.equals("0")) {
                            if (sPHRQ_index != -1) {
                                rowItemTXT[row_pos][sPHRQ_index] = sPHRQ_text;
                                rowItemTXTColor[row_pos][sPHRQ_index] = Color.WHITE;
                            }
                            if (sZJZH_index != -1) {
                                rowItemTXT[row_pos][sZJZH_index] = sZJZH_text;
                                rowItemTXTColor[row_pos][sZJZH_index] = Color.WHITE;
                            }
                            if (sJYSDM_index != -1) {
                                rowItemTXT[row_pos][sJYSDM_index] = sJYSDM_text;
                                rowItemTXTColor[row_pos][sJYSDM_index] = Color.WHITE;
                            }
                            if (sJYSJC_index != -1) {
                                rowItemTXT[row_pos][sJYSJC_index] = sJYSJC_text;
                                rowItemTXTColor[row_pos][sJYSJC_index] = Color.WHITE;
                            }
                            // Code, name and flag description are drawn in yellow. All other
                            // columns are white. The type 2 branch repeats the same colour scheme.
                            if (sZQDM_index != -1) {
                                rowItemTXT[row_pos][sZQDM_index] = sZQDM_text;
                                rowItemTXTColor[row_pos][sZQDM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sZQMC_index != -1) {
                                rowItemTXT[row_pos][sZQMC_index] = sZQMC_text;
                                rowItemTXTColor[row_pos][sZQMC_index] = Colors.COLOR_YELLOW;
                            }
                            if (sHTXH_index != -1) {
                                rowItemTXT[row_pos][sHTXH_index] = sHTXH_text;
                                rowItemTXTColor[row_pos][sHTXH_index] = Color.WHITE;
                            }
                            if (sCJSL_index != -1) {
                                rowItemTXT[row_pos][sCJSL_index] = sCJSL_text;
                                rowItemTXTColor[row_pos][sCJSL_index] = Color.WHITE;
                            }
                            if (sSGPH_index != -1) {
                                rowItemTXT[row_pos][sSGPH_index] = sSGPH_text;
                                rowItemTXTColor[row_pos][sSGPH_index] = Color.WHITE;
                            }
                            if (sZQBS_index != -1) {
                                rowItemTXT[row_pos][sZQBS_index] = sZQBS_text;
                                rowItemTXTColor[row_pos][sZQBS_index] = Color.WHITE;
                            }
                            if (sZQBSSM_index != -1) {
                                rowItemTXT[row_pos][sZQBSSM_index] = sZQBSSM_text;
                                rowItemTXTColor[row_pos][sZQBSSM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sGDDM_index != -1) {
                                rowItemTXT[row_pos][sGDDM_index] = sGDDM_text;
                                rowItemTXTColor[row_pos][sGDDM_index] = Color.WHITE;
                            }
                            if (sCJJG_index != -1) {
                                rowItemTXT[row_pos][sCJJG_index] = sCJJG_text;
                                rowItemTXTColor[row_pos][sCJJG_index] = Color.WHITE;
                            }
                            // Advance only after a row has been written, so the next accepted row
                            // goes to the following slot.
                            row_pos++;
                        }
                    } else if (queryType == 2) {// 中签结果
                        // The same copy as the type 1 branch. Only the row filter differs.
                        if (sZQBS_text.equals("1")) {
                            if (sPHRQ_index != -1) {
                                rowItemTXT[row_pos][sPHRQ_index] = sPHRQ_text;
                                rowItemTXTColor[row_pos][sPHRQ_index] = Color.WHITE;
                            }
                            if (sZJZH_index != -1) {
                                rowItemTXT[row_pos][sZJZH_index] = sZJZH_text;
                                rowItemTXTColor[row_pos][sZJZH_index] = Color.WHITE;
                            }
                            if (sJYSDM_index != -1) {
                                rowItemTXT[row_pos][sJYSDM_index] = sJYSDM_text;
                                rowItemTXTColor[row_pos][sJYSDM_index] = Color.WHITE;
                            }
                            if (sJYSJC_index != -1) {
                                rowItemTXT[row_pos][sJYSJC_index] = sJYSJC_text;
                                rowItemTXTColor[row_pos][sJYSJC_index] = Color.WHITE;
                            }
                            if (sZQDM_index != -1) {
                                rowItemTXT[row_pos][sZQDM_index] = sZQDM_text;
                                rowItemTXTColor[row_pos][sZQDM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sZQMC_index != -1) {
                                rowItemTXT[row_pos][sZQMC_index] = sZQMC_text;
                                rowItemTXTColor[row_pos][sZQMC_index] = Colors.COLOR_YELLOW;
                            }
                            if (sHTXH_index != -1) {
                                rowItemTXT[row_pos][sHTXH_index] = sHTXH_text;
                                rowItemTXTColor[row_pos][sHTXH_index] = Color.WHITE;
                            }
                            if (sCJSL_index != -1) {
                                rowItemTXT[row_pos][sCJSL_index] = sCJSL_text;
                                rowItemTXTColor[row_pos][sCJSL_index] = Color.WHITE;
                            }
                            if (sSGPH_index != -1) {
                                rowItemTXT[row_pos][sSGPH_index] = sSGPH_text;
                                rowItemTXTColor[row_pos][sSGPH_index] = Color.WHITE;
                            }
                            if (sZQBS_index != -1) {
                                rowItemTXT[row_pos][sZQBS_index] = sZQBS_text;
                                rowItemTXTColor[row_pos][sZQBS_index] = Color.WHITE;
                            }
                            if (sZQBSSM_index != -1) {
                                rowItemTXT[row_pos][sZQBSSM_index] = sZQBSSM_text;
                                rowItemTXTColor[row_pos][sZQBSSM_index] = Colors.COLOR_YELLOW;
                            }
                            if (sGDDM_index != -1) {
                                rowItemTXT[row_pos][sGDDM_index] = sGDDM_text;
                                rowItemTXTColor[row_pos][sGDDM_index] = Color.WHITE;
                            }
                            if (sCJJG_index != -1) {
                                rowItemTXT[row_pos][sCJJG_index] = sCJJG_text;
                                rowItemTXTColor[row_pos][sCJJG_index] = Color.WHITE;
			        }
                            row_pos++;
		        }
                    }
				}

				// True means the fields now hold a fully built table of exactly rows rows.
				return true;
			} else {
				return false;
			}
        } catch (Exception e) {
			// Any exception gives false. The fields may already point to the new, partly filled
			// arrays, because they are assigned before the loop.
			e.printStackTrace();
			return false;
		}
    }

    /**
     * 银证转账查询(返回成功)
     **/
	public boolean respYZZZQuery(JYYZZZCXMsg mJYYZZZCXMsg, int cols, int[] columnIds) {
		try {
			// All response rows are shown here with no filter, so response row i is table row i.
			int rows = mJYYZZZCXMsg.resp_wCount;
			// A count of zero or less returns false and leaves the previous table in the fields.
			if (rows > 0) {
				// 表格中数据
                rowItemTXT = new String[rows][cols];
                rowItemTXTColor = new int[rows][cols];
				String sWTRQ_text = " ";	//委托日期
				String sWTSJ_text = " ";	//委托时间
				String sZJZH_text = " ";	//资金帐号
				String sZJXM_text = " ";	//资金姓名
				String sHBDM_text = " ";	//币别代码
				String sHBMC_text = " ";	//币别名称
				String sYHDM_text = " ";	//银行代码
				String sYHMC_text = " ";	//银行名称
				String sFQF_text = " ";	//发起方
				String sFQFSM_text = " ";	//发起方说明
				String sCQLB_text = " ";	//存取类别
				String sCQLBSM_text = " ";	//存取类别说明
				String sHTXH_text = " ";	//合同序号
				String sWTJE_text = " ";	//委托金额
				String sFSBZ_text = " ";	//返回标志
				String sFSBZSM_text = " ";	//返回标志说明
				String sCJBZ_text = " ";	//成交标志
				String sCJBZSM_text = " ";	//成交标志说明
				String sCJSJ_text = " ";	//成交时间
				String sCZFS_text = " ";	//冲正方式
				String sCZFSSM_text = " ";	//冲正方式说明
				String sGYDM_text = " ";	//柜员代码
				String sYHYE_text = " ";	//银行余额
				String sBZXX_text = " ";	//备注信息
				String sCDBZ_text = " ";	//撤单标志
				String sCDBZSM_text = " ";	//撤单标志说明

				for (int i = 0; i < rows; i++) {
					// 26 fixed source columns, 0 to 25, matching the cases below. Any column that
					// does not map to a display column is skipped, and its cell stays null with
					// colour 0.
					for (int j = 0; j < 26; j++) {
                        int index = Sys.getMappingIndex(j, columnIds);
						if (index != -1) {
							// The colour is set once per row from the deposit/withdrawal type and
							// applies to every shown cell of that row: "CR" red, "QC" green,
							// anything else white. It is set before the switch, so even a column
							// with no case still gets a colour.
							if (mJYYZZZCXMsg.resp_sCQLB_s[i].equals("CR")) {
                                rowItemTXTColor[i][index] = Color.RED;
                            } else if (mJYYZZZCXMsg.resp_sCQLB_s[i].equals("QC")) {
                                rowItemTXTColor[i][index] = Color.GREEN;
						} else {
                                rowItemTXTColor[i][index] = Color.WHITE;
                            }
                            switch (j) {
                                case 0: {// 委托日期
										sWTRQ_text = mJYYZZZCXMsg.resp_sWTRQ_s[i];
                                    rowItemTXT[i][index] = sWTRQ_text;
                                }
									break;
                                case 1: {// 委托时间
										sWTSJ_text = mJYYZZZCXMsg.resp_sWTSJ_s[i];
                                    rowItemTXT[i][index] = sWTSJ_text;
								}
									break;
                                case 2: {// 资金帐号
										sZJZH_text = mJYYZZZCXMsg.resp_sZJZH_s[i];
                                    rowItemTXT[i][index] = sZJZH_text;
								}
									break;
                                case 3: {// 资金姓名
										sZJXM_text = mJYYZZZCXMsg.resp_sZJXM_s[i];
                                    rowItemTXT[i][index] = sZJXM_text;
								}
									break;
                                case 4: {// 币别代码
										sHBDM_text = mJYYZZZCXMsg.resp_sHBDM_s[i];
                                    rowItemTXT[i][index] = sHBDM_text;
								}
									break;
                                case 5: {// 币别名称
										sHBMC_text = mJYYZZZCXMsg.resp_sHBMC_s[i];
                                    rowItemTXT[i][index] = sHBMC_text;
								}
									break;
                                case 6: {// 银行代码
										sYHDM_text = mJYYZZZCXMsg.resp_sYHDM_s[i];
                                    rowItemTXT[i][index] = sYHDM_text;
								}
									break;
                                case 7: {// 银行名称
										sYHMC_text = mJYYZZZCXMsg.resp_sYHMC_s[i];
                                    rowItemTXT[i][index] = sYHMC_text;
								}
									break;
                                case 8: {// 发起方
										sFQF_text = mJYYZZZCXMsg.resp_sFQF_s[i];
                                    rowItemTXT[i][index] = sFQF_text;
								}
									break;
                                case 9: {// 发起方说明
										sFQFSM_text = mJYYZZZCXMsg.resp_sFQFSM_s[i];
                                    rowItemTXT[i][index] = sFQFSM_text;
								}
									break;
                                case 10: {// 存取类别
										sCQLB_text = mJYYZZZCXMsg.resp_sCQLB_s[i];
                                    rowItemTXT[i][index] = sCQLB_text;
								}
									break;
                                case 11: {// 存取类别说明
										sCQLBSM_text = mJYYZZZCXMsg.resp_sCQLBSM_s[i];
                                    rowItemTXT[i][index] = sCQLBSM_text;
											// When the server sends no description, a fixed label
											// is derived from the type code. An unknown code keeps
											// the empty description as it arrived.
											if (StringUtils.isEmpty(sCQLBSM_text)) {
                                            if ("CR".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "银行转证券";
                                            } else if ("QC".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "证券转银行";
                                            } else if ("YE".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "银行余额查询";
                                            } else if ("MM".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "修改银行密码";
                                            } else if ("CZ".equals(mJYYZZZCXMsg.resp_sCQLB_s[i])) {
                                                rowItemTXT[i][index] = "冲正";
                                            }
                                        }
                                }
									break;
                                case 12: {// 合同序号
										sHTXH_text = mJYYZZZCXMsg.resp_sHTXH_s[i];
                                    rowItemTXT[i][index] = sHTXH_text;
                                }
									break;
                                case 13: {// 委托金额
										sWTJE_text = mJYYZZZCXMsg.resp_sWTJE_s[i];
                                    rowItemTXT[i][index] = sWTJE_text;
                                }
									break;
                                case 14: {// 返回标志
										sFSBZ_text = mJYYZZZCXMsg.resp_sFSBZ_s[i];
                                    rowItemTXT[i][index] = sFSBZ_text;
                                }
									break;
                                case 15: {// 返回标志说明
										sFSBZSM_text = mJYYZZZCXMsg.resp_sFSBZSM_s[i];
                                    rowItemTXT[i][index] = sFSBZSM_text;
                                }
									break;
                                case 16: {// 成交标志
										sCJBZ_text = mJYYZZZCXMsg.resp_sCJBZ_s[i];
                                    rowItemTXT[i][index] = sCJBZ_text;
								}
									break;
                                case 17: {// 成交标志说明
										sCJBZSM_text = mJYYZZZCXMsg.resp_sCJBZSM_s[i];
                                    rowItemTXT[i][index] = sCJBZSM_text;
								}
									break;
                                case 18: {// 成交时间
										sCJSJ_text = mJYYZZZCXMsg.resp_sCJSJ_s[i];
                                    rowItemTXT[i][index] = sCJSJ_text;
								}
									break;
                                case 19: {// 冲正方式
										sCZFS_text = mJYYZZZCXMsg.resp_sCZFS_s[i];
                                    rowItemTXT[i][index] = sCZFS_text;
								}
									break;
                                case 20: {// 冲正方式说明
										sCZFSSM_text = mJYYZZZCXMsg.resp_sCZFSSM_s[i];
                                    rowItemTXT[i][index] = sCZFSSM_text;
								}
									break;
                                case 21: {// 柜员代码
										sGYDM_text = mJYYZZZCXMsg.resp_sGYDM_s[i];
                                    rowItemTXT[i][index] = sGYDM_text;
								}
									break;
                                case 22: {// 银行余额
										sYHYE_text = mJYYZZZCXMsg.resp_sYHYE_s[i];
                                    rowItemTXT[i][index] = sYHYE_text;
								}
									break;
                                case 23: {// 备注信息
										sBZXX_text = mJYYZZZCXMsg.resp_sBZXX_s[i];
                                    rowItemTXT[i][index] = sBZXX_text;
								}
									break;
                                case 24: {// 撤单标志
										sCDBZ_text = mJYYZZZCXMsg.resp_sCDBZ_s[i];
                                    rowItemTXT[i][index] = sCDBZ_text;
								}
									break;
                                case 25: {// 撤单标志说明
										sCDBZSM_text = mJYYZZZCXMsg.resp_sCDBZSM_s[i];
                                    rowItemTXT[i][index] = sCDBZSM_text;
                                }
									break;
                            }
                        }
                    }

                }
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any exception gives false. The fields may already hold the new, partly filled
			// arrays.
			e.printStackTrace();
			return false;
		}
    }
}
