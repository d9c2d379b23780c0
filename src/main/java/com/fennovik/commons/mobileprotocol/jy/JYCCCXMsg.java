/*
 * Carries the request inputs and the decoded response of the 4401 query. Callers fill the req_
 * fields before sending, and JYCCCXMsgCoder writes them in its own fixed order. It then fills two
 * groups of parallel resp_ arrays, funds and holdings, with one entry per record, and several of
 * those arrays exist or get values only at higher command versions.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYCCCXMsg extends ANetMsg {

    /** 功能号 */
    public final static short JY_CCCX = 4401;

    /** 请求 */
    public String req_sKHBSLX;
    public String req_sKHBS;
    public String req_sJYMM;
    public String req_sYYBDM;/* 营业部代码 2 */
    public String req_khh;
    public String req_sZQLX;
    public String req_sHGTBZ;

    /** 应答 */
    /** 资金信息 */
    public int resp_ZJ_count;
    /**
     * Funds arrays, each resp_ZJ_count long when that count is positive; resp_sGHJE, resp_sKQJE
     * and resp_sCCBL get entries from command version 5 and resp_sEJZJKYJE from version 6, so
     * below that their entries stay null.
     */
    public String[] resp_sZJZH;
    public String[] resp_sHBDM;
    public String[] resp_sZJYE;
    public String[] resp_sZJKYS;
    public String[] resp_sZQSZ;
    public String[] resp_zzc;
    public String[] resp_sCKYK;
    public String[] resp_sGHJE;
    public String[] resp_sKQJE;
    public String[] resp_sCCBL;
    public String[] resp_sEJZJKYJE;

    /** 股份信息 */
    public int resp_GF_count;
    /**
     * Holdings arrays, each resp_GF_count long; the trailing number is the field's position inside
     * one record on the wire, e.g. position 28 is preceded by 28 fields at version 8.
     */
    public String[] resp_iJYSDM; // 0
    public String[] resp_iJYSJC; // 1
    public String[] resp_iGDDM; // 2
    public String[] resp_iGDXM; // 3
    public String[] resp_iZQDM; // 4
    public String[] resp_iZQMC; // 5
    public String[] resp_iGFYE; // 6
    public String[] resp_iGFKYS; // 7
    public String[] resp_iMRDJS; // 8
    public String[] resp_iMCDJS; // 9
    public String[] resp_iYCDJS; // 10
    public String[] resp_iDJS; // 11
    public String[] resp_iCKCB; // 12
    public String[] resp_iCKCBJG; // 13
    public String[] resp_iCKSZ; // 14
    public String[] resp_iCKSZJG; // 15
    public String[] resp_iCKYK; // 16
    public String[] resp_iYGS;// 17
    public String[] resp_sYKBL; // 18
    public String[] resp_sDBPZSL; // 19
    public String[] resp_sSFWDBP; // 20

    /**
     * These are allocated only from version 4, resp_sKHDM from 5 and resp_ztmr through
     * resp_sCKYKCBJG from 6, so for older versions the references stay null; resp_wBuyFlag holds a
     * short widened to int.
     */
    public String[] resp_sZQLX; // 21
    public String[] resp_wsZQLXSM; // 22
    public int[] resp_wBuyFlag; // 23

    public String[] resp_sKHDM; // 24

    public String[] resp_ztmr; // 25 涨停最新买入价
    public String[] resp_ztmc; // 26 跌停最新卖出价
    public String[] resp_sCKYKCBJG; // 27 成本单价
    /**
     * These four are allocated whenever holdings exist, but resp_iCKYK_LV and resp_sZJZH_FZ get
     * values only from version 8, and resp_dqcb and resp_cbjg only from version 9.
     */
    public String[] resp_iCKYK_LV; // 28 参考亏盈点位
    public String[] resp_sZJZH_FZ; // 29 经纪人面对面登录时,返回到"资金帐号"的描述字段
    public String[] resp_dqcb; // 交易员面对面登录时,返回到当前成本
    public String[] resp_cbjg; // 交易员面对面登录时,返回到成本价格

    /**
     * cmdVersion decides which optional fields the coder writes in the request and expects in the
     * response.
     */
    public JYCCCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel levelMsg, String tokenMsg, int cmdVersion) {
	super(owner, timer, connInfo, levelMsg, tokenMsg, (short) 2, JY_CCCX, cmdVersion, true, false);
    }

}
