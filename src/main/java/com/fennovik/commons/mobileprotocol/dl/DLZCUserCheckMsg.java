/*
 * Holds the user-name availability check sent before registration: one user name goes out, and a
 * short flag plus a Unicode reply text come back. It uses main function 5 and command
 * RZ_ZC_USERCHECK.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 注册前检查用户名是否可用。
 */
public class DLZCUserCheckMsg extends ANetMsg {

    /**
     * Command code passed to the base constructor with the leading constant 5.
     */
    public static final short RZ_ZC_USERCHECK = 0x23;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_sUserName;              // 用户名
////////////////////////////////回包////////////////////////////////////////////////////////////
    public short    resp_wRetFlag;              // 返回标志：0 可以注册，非0 已被使用
    /**
     * Decoded after resp_wRetFlag as a Unicode string, so it can carry Chinese text alongside the
     * numeric flag.
     */
    public String   resp_wsRetMsg;              // 回执内容

    /**
     * Same main function and trailing flags as the registration message.
     */
    public DLZCUserCheckMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_ZC_USERCHECK, cmdVersion, false, true);
    }
}
