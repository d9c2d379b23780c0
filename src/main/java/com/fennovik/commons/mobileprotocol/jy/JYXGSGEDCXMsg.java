/*
 * Carries a list query. The req_ strings identify the client, account and security, and req_wCount
 * and req_wOffset are sent after them. The reply is a record count plus twenty-one parallel String
 * arrays, where index i of every array belongs to record i. JYXGSGEDCXMsgCoder sends the nine req_
 * values and allocates and fills the arrays.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JYXGSGEDCXMsg extends ANetMsg {
    
    /**
     * 新股申购额度查询
     */
    public static final short JY_BDZQCX = 3980;
    
    public String                    req_sKHBSLX;     // 客户标识类型
    public String                    req_sKHBS;     // 客户标识
    public String                    req_sJYMM;       // 交易密码
    public String                    req_sYYBDM;      // 营业部代码
    public String                    req_sJYSDM;      // 市场代码
    public String                    req_sGDDM;       // 股东代码
    public String                    req_sZQDM;       // 证券代码
    
    
    /**
     * Count and offset are Strings even though they hold quantities; the coder sends them with
     * addString like every other request value.
     */
    public String                    req_wCount;      // 请求数量
    public String                    req_wOffset;     // 偏移数量
    
    /**
     * Filled from a short read off the wire. After a reply with a positive count, every array
     * below has exactly this length.
     */
    public short                    resp_wCount;                  // 返回记录数
    /**
     * The arrays are not allocated here; they stay null on a fresh message until decode sees a
     * positive count.
     */
    public String[]                 sXH;                // 序号
    public String[]                 sKHH;               // 客户号
    public String[]                 sJGBM;              // 机构编码
    public String[]                 sJDBM;              // 节点代码
    public String[]                 sJYSDM;             // 交易市场代码
    public String[]                 wsJYSMC;            // 交易市场名称
    public String[]                 sGDDM;              // 股东代码
    public String[]                 sSZED;              // 数值额度
    /**
     * wsBZ and sBZ are separate fields: the coder reads wsBZ with getUnicodeString and sBZ with
     * getString, at different positions in each record.
     */
    public String[]                 wsBZ;               // 币种
    public String[]                 sZQDM;             // 证券代码
    public String[]                 sZQMC;              // 证券名称
    public String[]                 sZQLB;              // 证券类别
    public String[]                 wsZQLBSM;           // 证券类别说明
    public String[]                 sBZ;                // 币种
    public String[]                 wsBZSM;             // 币种说明
    public String[]                 sZQSL;              // 证券数量
    public String[]                 sDRMCWTSL;          // 当日卖出委托数量
    public String[]                 sDZRQ;              // 到账日期
    public String[]                 sJCCL;              // 解冻持有证券(1表示持有,0表示不持有)
    public String[]                 sRGRQ;              // 认购日期
    public String[]                 poststr;            // 定位串
    
    
    public JYXGSGEDCXMsg(INetMsgOwner netMsgOwner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel msgLevel,
            String netRequest, int version) {
        // Unlike JYWTQRMsg, the last constructor argument is true here. The message code passed is
        // JY_BDZQCX.
        super(netMsgOwner, timer, connectionInfo, msgLevel, netRequest,
                (short) 2, JY_BDZQCX, version, false, true);
    }
    
    
}
