/*
 * Holds the request and reply values of one message type as public String fields. Callers fill the
 * req_ fields, and JYWTQRMsgCoder writes them to the wire in its own order. On reply, the coder
 * sets the four resp_ fields. Fields whose comment carries a 版本 number are sent only when the
 * command version is at least that number; the coder adds the others unconditionally.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * No field has a default value, so any req_ field left unset is still null when the coder reads
 * it.
 */
public class JYWTQRMsg extends ANetMsg {

    /**
     * 委托确认
     */
    public static final short JY_WTQR = 3900;
    
    // 客户号 
    public String req_khh;
    // 交易密码 
    public String req_sJYMM;
    // 密码类别1 
    public String req_sMMLB;
    // 证券代码 
    public String req_sZQDM;
    // 委托股数 
    public String req_sWTGS;
    // 委托价格 
    public String req_sWTJG;
    // 备注A/B/整数份标志 
    public String req_sBZXX;
    // 物理地址 
    public String req_sWLDZ;
    // 营业部代码 
    public String req_sYYBDM;
    // 股东代码 
    public String req_sGDDM;
    // 交易市场代码 
    public String req_sJYSDM;
    // 对手席位(版本1) 
    public String req_sDSJYXW;
    // 电话(版本1) 
    public String req_sYDH;
    // 截至日期(版本2) 
    public String req_sEndDate;
    // 股票市场代码(版本3) 
    public String req_sGPSCDM;
    // 对方资金账号(版本4) 
    public String req_sDFZJZH;
    // 对方交易密码(版本4) 
    public String req_sDFJYMM;
    // 对方股东代码(版本4) 
    public String req_sDFGDDM;
    // 对方客户号(版本4) 
    public String req_sDFKHH;
    // 对方营业部代码(版本4) 
    public String req_sDFYYBDM;
    // 开始日期(版本5) 
    public String req_sKSRQ;
    // req_sYWLX(版本5) 
    public String req_sYWLX;
    // req_sHYBH(版本5) 
    public String req_sHYBH;
    // req_sBJSSB(版本6) 
    public String req_sBJSSB;
    // 产品编号(版本7) 
    public String req_prodcode;
    // 可做约定式待购到期日类型(版本8) 
    public String req_sDDYXSJLX;
    
    // 合同序号
    public String resp_sHTXH;
    // 可用资金
    public String resp_sKYZJ;
    // 可用股份
    public String resp_sKYGF;
    // 信息
    public String resp_sXX;
    
    /**
     * version goes to the base constructor. The coder's getCmdVersion checks then decide how many
     * trailing request fields are appended.
     */
    public JYWTQRMsg(INetMsgOwner netMsgOwner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel msgLevel,
            String netRequest, int version) {
        // (short) 2 and JY_WTQR are the same for every instance. Only the owner, timer,
        // connection, level, request string and version vary between messages of this type.
        super(netMsgOwner, timer, connectionInfo, msgLevel, netRequest,
                (short) 2, JY_WTQR, version, false, false);
    }    
    
}
