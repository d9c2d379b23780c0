/*
 * Holds the fields of a request that binds or unbinds a fund account, with a short return flag and
 * a message in the reply.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 绑定或解绑资金账户
 */
public class DLZJZHBDMsg extends ANetMsg {

    public static final short RZ_BDYJB = 0x11;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_sKdsId;                 // 开打所编号(6位)
    public String   req_sFundAccount;           // 资金账号
    public short    req_wFlag;                  // 绑定为非0值，解绑为0
////////////////////////////////回包////////////////////////////////////////////////////////////
    public short    resp_wRetFlag;              // 返回标志
    public String   resp_wsRetMsg;              // 回执内容

    public DLZJZHBDMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        // Uses RZ_BDYJB as the command code, with the same (short) 5 and trailing false, true
        // arguments as DLRZMsg.
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_BDYJB, cmdVersion, false, true);
    }
}
