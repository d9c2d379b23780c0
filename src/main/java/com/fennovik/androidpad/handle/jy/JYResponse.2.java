package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;

import java.lang.reflect.Array;

/**
 * 交易回应信息
 * 
 */
public class JYResponse {

    private Logger log = Logger.getLogger();

    /**
     * Each respond method replaces both arrays, and callers read them after a true return. A false
     * return leaves the arrays from the previous call in place.
     */
    public String[][] rowItemTXT = null;// 文本项文本
    public int[][] rowItemTXTColor = null;// 文本项文本颜色

    /**
     * 响应当日成交查询
     * 
     * 
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoQuery(JYDRCJCXMsg mJYDRCJCXMsg, final int titleLen, final int[] ids) {
        // There is no check on count here. Zero gives empty arrays and still returns true. A
        // negative value makes Array.newInstance throw NegativeArraySizeException.
        int count = mJYDRCJCXMsg.resp_wCount;
        log.e("respChengJiaoQuery", String.format("count=%s, titleLen=%s, ids.len=%s", //
                count, titleLen, ids.length));

        // 字段个数随命令版本增加
        int namelistLen = 19;

        // Field count by command version: 0 gives 19, 1 gives 22, 2 or 3 give 24, 4 gives 25, and
        // 5 or above gives 26. Fields at or past namelistLen are never read, so arrays a version
        // does not carry are never touched.
        if (mJYDRCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 22;
            if (mJYDRCJCXMsg.getCmdVersion() >= 2) {
                namelistLen = 24;
                if (mJYDRCJCXMsg.getCmdVersion() >= 5) {
                    namelistLen = 26;
                } else if (mJYDRCJCXMsg.getCmdVersion() >= 4) {
                    namelistLen = 25;
                }
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        titleLen, count});// 文本项文本
        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        titleLen, count});// 文本项文本颜色
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < namelistLen; j++) {
                // An empty qryflag selects record order, so the row index is i and the repeated i
                // in place of tmpi is never used.
                respDRCJMethod(mJYDRCJCXMsg, "", i, i, j, ids);
            }
            String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
            final int mmlbColor = getMMLBColor(s14);
            int arrLen = ids.length;
            for (int j = 0; j < arrLen; j++) {
                rowItemTXTColor[j][i] = mmlbColor;
            }
        }
        return true;
    }

    /**
     * 当日成交查询
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param allCount
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiao5Query(JYDRCJCXMsg mJYDRCJCXMsg, String qryflag, int allCount,
            int titleLen, int[] ids) {
        int count = mJYDRCJCXMsg.resp_wCount;
        // An empty response returns false before either array is reallocated.
        if (count <= 0) {
            return false;
        }

        // 字段个数随命令版本增加
        int namelistLen = 19;

        if (mJYDRCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 22;
            if (mJYDRCJCXMsg.getCmdVersion() >= 2) {
                namelistLen = 24;
                if (mJYDRCJCXMsg.getCmdVersion() >= 5) {
                    namelistLen = 26;
                } else if (mJYDRCJCXMsg.getCmdVersion() >= 4) {
                    namelistLen = 25;
                }
            }
        }

        // Rows are records and columns are display columns. Every index from Sys.getMappingIndex,
        // and ids.length, must stay below titleLen.
        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        count, titleLen });// 文本项文本

        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        count, titleLen });// 文本项文本颜色

        // tmpi counts the rows written so far. In the forward branch it always equals i. In the
        // reverse branch the last record is written first, so with count 3 the records 2, 1, 0
        // land in text rows 0, 1, 2.
        int tmpi = 0;
        if (StringUtils.isEmpty(qryflag) || "1".equals(qryflag)) { // 正序排列
            for (int i = 0; i < count; i++) {

                String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
                final int mmlbColor = getMMLBColor(s14);

                // All fields of a record are written before the row colour loop below.
                for (int j = 0; j < namelistLen; j++) {
                    respDRCJMethod(mJYDRCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                // This runs after the field loop, so in this branch the row colour replaces every
                // per-field colour set for the first ids.length columns, yellow ones included.
                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }
        else {// 反向排列
            // Walks the records from last to first. The text row comes from tmpi inside
            // respDRCJMethod.
            for (int i = count - 1; i >= 0; i--) {
                String s14 = mJYDRCJCXMsg.resp_sMMLB_s[i];// 委托类别/买卖类别
                final int mmlbColor = getMMLBColor(s14);

                for (int j = 0; j < namelistLen; j++) {
                    respDRCJMethod(mJYDRCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }

        return true;
    }

    /**
     * 响应当日成交查询,将第i条记录的第j个字段写入对应的文本项.
     * 
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param tmpi 倒序排列时使用的行号
     * @param i 记录下标
     * @param j 字段下标
     * @param ids
     */
	private void respDRCJMethod(JYDRCJCXMsg mJYDRCJCXMsg, String qryflag, int tmpi, int i,
			int j, int[] ids) {
        // -1 means field j has no display column in ids. The field is then skipped with nothing
        // written.
        int arrIndex = Sys.getMappingIndex(j, ids);
        // This must be the same test the callers use to choose the loop direction, or text rows
        // would not follow tmpi as the loop expects.
        boolean isDanjiFlag = StringUtils.isEmpty(qryflag) || "1".equals(qryflag);
        // 正序时行号即记录下标,倒序时取写入顺序
        final int rowIndex = isDanjiFlag ? i : tmpi;
        if (arrIndex == -1) {
            return;
        }
        // Case numbers are field positions in the daily trade record. Cases 22 and 23 are reached
        // only from version 2, case 24 from version 4, and case 25 from version 5, because j stops
        // below namelistLen.
        switch (j) {
            case 0: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTRQ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 1: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 2: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sJYSDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 3: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sJYSJC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 4: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sGDDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 5: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sGDXM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 6: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZJZH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 7: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHBDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 8: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHBMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 9: {
                // 合同序号
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sHTXH_s[i];
                // Contract number, trade number and security name are the only yellow fields. -1
                // marks the other plain fields.
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 10: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJBH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 11: {
                // 证券代码
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZQDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 12: {
                // 证券名称
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sZQMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;

            // The category code and its description (case 14) are both coloured from the category
            // code.
            case 13: {// 委托类别/买卖方向
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sMMLB_s[i];
                int mmlbColor = getMMLBColor(mJYDRCJCXMsg.resp_sMMLB_s[i]);
                rowItemTXTColor[rowIndex][arrIndex] = mmlbColor;
            }
             break;
            case 14: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_mmlbsm_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYDRCJCXMsg.resp_sMMLB_s[i]);
            }
                break;
            case 15: { // sWTSL_s
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 16: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sWTJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 17: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 18: {// 成交数量
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 19: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 20: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJJE_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 21: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sBJFS_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 22: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJLX_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 23: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sCJLXSM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 24: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sPoststr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 25: {
                rowItemTXT[rowIndex][arrIndex] = mJYDRCJCXMsg.resp_sBondintr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // A field index past 25 writes nothing.
            default: {
            }
                break;
        }
    }

    /**
     * 响应历史成交查询
     * 
     * 
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoHisQuery(JYLSCJCXMsg mJYLSCJCXMsg, int titleLen,
            int[] ids) {
        int count = mJYLSCJCXMsg.resp_wCount;

        // 字段个数随命令版本增加
        int namelistLen = 20;
        // Field count by command version: 0 gives 20, 1 or 2 give 21, 3 gives 22, 4 gives 23, and
        // 5 or above gives 25.
        if (mJYLSCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 21;
            if (mJYLSCJCXMsg.getCmdVersion() >= 5) {
                namelistLen = 25;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 4) {
                namelistLen = 23;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 3) {
                namelistLen = 22;
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        titleLen, count});// 文本项文本
        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        titleLen, count});// 文本项文本颜色
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < namelistLen; j++) {
                // An empty qryflag selects record order, so the row index is i.
                respLSCJMethod(mJYLSCJCXMsg, "", i, i, j, ids);
            }
        }

        return true;
    }

    /**
     * 响应历史成交查询
     * 
     * @param qryflag 查询方向；为空或"1"时按正序排列，其它值按倒序排列。
     * @param allCount
     * @param titleLen
     * @param ids
     */
    public boolean respChengJiaoHis5Query(JYLSCJCXMsg mJYLSCJCXMsg, String qryflag,
            int allCount, int titleLen, int[] ids) {
        int count = mJYLSCJCXMsg.resp_wCount;
        // An empty response returns false before either array is reallocated.
        if (count <= 0) {
            return false;
        }

        // 字段个数随命令版本增加
        int namelistLen = 20;
        if (mJYLSCJCXMsg.getCmdVersion() >= 1) {
            namelistLen = 21;
            if (mJYLSCJCXMsg.getCmdVersion() >= 5) {
                namelistLen = 25;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 4) {
                namelistLen = 23;
            } else if (mJYLSCJCXMsg.getCmdVersion() >= 3) {
                namelistLen = 22;
            }
        }

        rowItemTXT =
                (String[][]) Array.newInstance(String.class, new int[] {
                        count, titleLen });// 文本项文本

        rowItemTXTColor =
                (int[][]) Array.newInstance(int.class, new int[] {
                        count, titleLen });// 文本项文本颜色

        int tmpi = 0;
        if (StringUtils.isEmpty(qryflag) || "1".equals(qryflag)) { // 正序排列
            for (int i = 0; i < count; i++) {
                // History rows are coloured from the summary code, passed through the same
                // getMMLBColor used for buy/sell categories in daily trades.
                String s15 = mJYLSCJCXMsg.resp_sZYDM_s[i];// 摘要代码
                final int mmlbColor = getMMLBColor(s15);
                for (int j = 0; j < namelistLen; j++) {
                    respLSCJMethod(mJYLSCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }
        else {// 反向排列
            for (int i = count - 1; i >= 0; i--) {
                String s15 = mJYLSCJCXMsg.resp_sZYDM_s[i];// 摘要代码
                final int mmlbColor = getMMLBColor(s15);
                for (int j = 0; j < namelistLen; j++) {
                    respLSCJMethod(mJYLSCJCXMsg, qryflag, tmpi, i, j, ids);
                }
                tmpi++;

                int arrLen = ids.length;
                for (int j = 0; j < arrLen; j++) {
                    rowItemTXTColor[i][j] = mmlbColor;
                }
            }
        }

        return true;
    }

    // 响应历史成交查询,将第i条记录的第j个字段写入对应的文本项
    private void respLSCJMethod(JYLSCJCXMsg mJYLSCJCXMsg, String qryflag, int tmpi, int i,
            int j, int[] ids) {
        // -1 means field j has no display column in ids. The field is then skipped with nothing
        // written.
        int arrIndex = Sys.getMappingIndex(j, ids);
        // This must be the same test the callers use to choose the loop direction.
        boolean isDanjiFlag = StringUtils.isEmpty(qryflag) || "1".equals(qryflag);
        // 正序时行号即记录下标,倒序时取写入顺序
        final int rowIndex = isDanjiFlag ? i : tmpi;
        if (arrIndex == -1) {
            return;
        }
        // Field order differs from the daily record: case 0 is the trade date and the order date
        // comes last. Case 20 is reached from version 1, case 21 from version 3, case 22 from
        // version 4, and cases 23 and 24 only from version 5.
        switch (j) {
            case 0: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJRQ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 1: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // The summary code and its name (case 3) are both coloured from the summary code.
            case 2: {// 摘要代码
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZYDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYLSCJCXMsg.resp_sZYDM_s[i]);
            }
                break;
            case 3: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZYMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = getMMLBColor(mJYLSCJCXMsg.resp_sZYDM_s[i]);
            }
                break;
            case 4: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sJYSDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 5: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sJYSJC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 6: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sGDDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 7: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sGDXM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 8: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZJZH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 9: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHBDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 10: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHBMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 11: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sHTXH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 12: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZQDM_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 13: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sZQMC_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = Colors.COLOR_YELLOW;
            }
                break;
            case 14: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 15: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 16: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJSJ_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 17: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJSL_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 18: { // 成交价格
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJJG_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 19: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJJE_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 20: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sCJBH_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 21: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sPoststr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 22: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sBondintr[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 23: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_wsWTLX_s[i];
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            case 24: {
                rowItemTXT[rowIndex][arrIndex] = mJYLSCJCXMsg.resp_sWTRQ_s[i];// 委托日期
                rowItemTXTColor[rowIndex][arrIndex] = -1;
            }
                break;
            // A field index past 24 writes nothing.
            default: {
            }
                break;
        }
    }
}
