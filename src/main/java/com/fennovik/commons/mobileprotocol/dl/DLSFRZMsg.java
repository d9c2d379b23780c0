/*
 * Holds the request and reply fields of the identity authentication command, which uses a phone
 * number and a password. DLSFRZMsgCoder writes the req_ fields in declaration order and fills the
 * two resp_ fields from the reply. The constructor fixes main function 5 and command RZ_SFRZ and
 * passes the caller's command version through.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 身份认证（手机号 + 密码）。成功后返回服务端用户ID和开打所编号。
 */
public class DLSFRZMsg extends ANetMsg {

    /**
     * Command code passed to the base constructor with the leading constant 5.
     */
    public static final short RZ_SFRZ = 0x20;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_sCPID;                  // 产品号
    public String   req_sYHBSLX;                // 用户标识类型
    /**
     * This and every other string request field go out in the non-Unicode form (flag false).
     */
    public String   req_sYHBS;                  // 用户标识（手机号）
    public String   req_sDLMM;                  // 登录密码
    public String   req_sRZLX;                  // 认证类型
    public String   req_sMobilePhone;           // 手机号码
    /**
     * The only numeric request field; it is encoded as a 64-bit value between the mobile phone and
     * the software type.
     */
    public long     req_qwUserId;               // 手机端用户ID
    public String   req_sRJLX;                  // 软件类型
////////////////////////////////回包////////////////////////////////////////////////////////////
    public long     resp_qwUserID;              // 服务端维护的用户ID
    /**
     * Read as a non-Unicode string right after the 64-bit user ID, so it must stay second in the
     * reply.
     */
    public String   resp_sKdsId;                // 开打所编号

    /**
     * Uses the same main function and trailing flags (false, true) as the other login messages in
     * this package.
     */
    public DLSFRZMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_SFRZ, cmdVersion, false, true);
    }
}
