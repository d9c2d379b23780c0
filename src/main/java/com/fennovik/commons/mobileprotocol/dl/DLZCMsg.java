/*
 * Holds the user registration command. User name, password, phone and e-mail go out through
 * DLZCMsgCoder in that order, and the reply fills the registered user name and a reply text. The
 * message is built with main function 5, command RZ_ZC and the caller's command version.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 用户注册（用户名、密码、手机号、邮箱）。回执注册成功的用户名：试用（游客）注册时由服务端分配。
 */
public class DLZCMsg extends ANetMsg {

    /**
     * Command code passed to the base constructor with the leading constant 5.
     */
    public static final short RZ_ZC = 0x22;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_sUserName;              // 用户名
    /**
     * Unlike the user name, the password is sent in the non-Unicode string form, as are the phone
     * and the e-mail.
     */
    public String   req_sPassword;              // 密码
    public String   req_sMobilePhone;           // 手机号码
    public String   req_sEmail;                 // 邮箱
////////////////////////////////回包////////////////////////////////////////////////////////////
    public String   resp_sUserName;             // 注册成功的用户名
    /**
     * Decoded as a Unicode string after resp_sUserName.
     */
    public String   resp_wsRetMsg;              // 回执内容

    /**
     * Uses the same main function and trailing flags as the other login messages.
     */
    public DLZCMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_ZC, cmdVersion, false, true);
    }
}
