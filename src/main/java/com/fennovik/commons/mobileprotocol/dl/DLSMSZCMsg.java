/*
 * Carries the SMS registration command: one phone number goes out and one prompt text comes back.
 * It uses main function 5 and command RZ_SMSZC, with the command version supplied by the caller.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 短信注册：以手机号注册，服务端以短信下发登录密码，回执一条提示信息。
 */
public class DLSMSZCMsg extends ANetMsg {

    /**
     * Command code passed to the base constructor with the leading constant 5.
     */
    public static final short RZ_SMSZC = 0x21;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_sMobilePhone;           // 手机号码
////////////////////////////////回包////////////////////////////////////////////////////////////
    public String   resp_sInfo;                 // 提示信息

    /**
     * The trailing flags (false, true) match the other login messages in this package, while the
     * quote messages use (true, false).
     */
    public DLSMSZCMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_SMSZC, cmdVersion, false, true);
    }
}
