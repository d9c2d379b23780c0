/*
 * Builds the request messages for trading, credit, cross-border, repurchase and account queries
 * and orders, one public static factory per request type. A typical method logs its arguments with
 * passwords masked, gets a ConnectionInfo for server type 8 from
 * ConnectionInfo.newConnectionInfoSockePost, constructs one protocol message from the caller's
 * owner, timer, level, flag and command version, and copies each argument into a req_ field. It
 * then attaches the listener and adds the message to a queue obtained through NetMsgQueuesProxy.
 * Some fields are written only above a given command version. The method returns the same object
 * it queued, so the caller can keep it and match it to replies.
 */
package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.DICTNOMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYNBZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTLXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZLSMXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTHYCHMXCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTJRDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.coder.KCodeEngine;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factory methods that build trading request messages, fill in their
 * request fields, attach a listener and place them on a message queue.
 */
public class JYServices {
    /**
     * Log tag used by the methods in the first, javadoc-documented style. Most later methods pass
     * the same text "NetReq" as a literal, so their lines share this tag.
     */
    private static final String Tag = "NetReq";

    /**
     * Logger shared by every method here, fetched once when the class is loaded. jy_khjy also
     * calls Logger.getLogger() directly for its proxy line, in addition to using this field.
     */
    private static Logger log = Logger.getLogger();

    /**
     * @function 交易：客户鉴权
     * @param sKHBSLX 客户标识类型
     * @param sKHBS 客户标识
     * @param sJYMM 交易密码
     * @param sDLMS 登录模式
     * @param sWLDZ 网络地址
     * @param sYYBDM 营业部代码
     * @param sKHH 客户号
     * @param sDTLP 动态令牌
     * @param sJYFS 交易方式
     * @param listener 消息处理的回掉接口
     * @param level 创建的消息的级别定义：高、中、低
     * @param msgFlag 创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *            如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *            当前老系统默认为0的，新系统的为1的
     */
    public static JYKHJYMsg jy_khjy(
            final String sKHBSLX,
            final String sKHBS,
            final String sJYMM,
            final String sDLMS,
            final String sWLDZ,
            final String sYYBDM,
            final String sKHH,
            final String sDTLP,
            final String sJYFS,
            final ANetReceiveListener listener,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer){

        // Every argument except the trade password and the dynamic token sDTLP is written in clear
        // text; those two print as six asterisks. Because level.toString() is called while the log
        // line is built, a null level throws NullPointerException here, before any connection or
        // message exists.
        log.d(Tag, String.format("jy_khjy(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sDLMS:%s," +
                "sWLDZ:%s, sYYBDM:%s, sKHH:%s, sDTLP:%s, sJYFS:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sDLMS, sWLDZ, sYYBDM, sKHH, "******", sJYFS, level.toString(), msgFlag, cmdVersion));

        // Server type 8 with reSend false is the connection setting for this request. The value 8
        // is interpreted inside ConnectionInfo, and every factory in this class passes the same
        // number.
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);

        // Writes the proxy host and port chosen for this connection at error level under the RZRQ
        // tag, separate from the debug line above, so the routing of the login request shows up in
        // the log.
        Logger.getLogger().e("RZRQ", "------融资融券" + connInfo.getProxyHost() + ",port" + connInfo.getProxyPort());

        JYKHJYMsg msg = new JYKHJYMsg(owner, timer, connInfo, level, msgFlag,cmdVersion);

        // The login message gets its own 16-byte array filled from the first 16 bytes of the
        // engine's key, so it holds a copy rather than the engine's array. System.arraycopy throws
        // IndexOutOfBoundsException if getEncryptKey() returns fewer than 16 bytes, and the
        // request is then never queued.
        byte[] sEncryptKey = new byte[16];
        System.arraycopy(KCodeEngine.create().getEncryptKey(), 0, sEncryptKey, 0,
                16);
        msg.req_sEncryptKey = sEncryptKey;

        // The nine login values are copied as given, including the clear-text password and token.
        // Only the log line above masks them; the message carries the real values to the encoder.
        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sDLMS = sDLMS;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_sKHH = sKHH;
        msg.req_sDTLP = sDTLP;
        msg.req_sJYFS = sJYFS;

        // The listener is attached before the message is queued, so it is already in place when
        // the queue picks the message up. Every method below keeps this order: fill the fields,
        // set the listener, then enqueue.
        msg.setListener(listener);
        // Login always goes to the foreground queue. This method takes no queue argument.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

    /**
     * @function 股份查询
     * @param sKHBSLX 客户标识类型
     * @param sKHBS 客户标识
     * @param sJYMM 交易密码
     * @param sZQBSLX 证券标识类型
     * @param sZQBS 证券标识
     * @param sGDMS 股东帐号
     * @param sCXLX 查询类型
     * @param sYYBDM 营业部代码
     * @param khh 客户号
     * @param wCount 请求数量
     * @param wOffset 偏移量
     * @param listener 消息处理的回掉接口
     * @param level 创建的消息的级别定义：高、中、低
     * @param msgFlag 创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *            如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *            当前老系统默认为0的，新系统的为1的
     */
    public static JYGFCXMsg jy_GFCX(final String sKHBSLX,
                                    final String sKHBS,
                                    final String sJYMM,
                                    final String sZQBSLX,
                                    final String sZQBS,
                                    final String sGDMS,
                                    final String sCXLX,
                                    final String sYYBDM,
                                    final String khh,
                                    final short wCount,
                                    final short wOffset,
                                    final ANetReceiveListener listener,
                                    final EMsgLevel level,
                                    final String msgFlag,
                                    final int cmdVersion,
                                    final INetMsgOwner owner,
                                    final NetTimer timer) {

        // Logs the paging pair wCount and wOffset as numbers along with every filter value; only
        // sJYMM is masked.
        log.d(Tag, String.format("jy_GFCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, sZQBS:%s, sGDMS:%s, sCXLX:%s, sYYBDM:%s, khh:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sZQBSLX, sZQBS, sGDMS, sCXLX, sYYBDM, khh, wCount, wOffset, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        // Connection setup is the same as in the other factories: server type 8 and no resend.
        ConnectionInfo connInfo = ConnectionInfo .newConnectionInfoSockePost(serverType, false);

        JYGFCXMsg msg = new JYGFCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        // The order of assignment has no effect because these are plain field writes. Identity
        // comes first, then the security filter sZQBSLX and sZQBS, the holder sGDMS and query type
        // sCXLX, then branch, customer number and the paging window.
        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sZQBSLX = sZQBSLX;
        msg.req_sZQBS = sZQBS;
        msg.req_sGDMS = sGDMS;
        msg.req_sCXLX = sCXLX;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        // wCount and wOffset are shorts, so neither can exceed 32767. With wCount 20 and wOffset
        // 40 the request asks for twenty rows after skipping forty, which is the third page of
        // twenty.
        msg.req_wCount = wCount;
        msg.req_wOffset = wOffset;

        msg.setListener(listener);
        // Unlike jy_ZJCX and jy_CCCX below, this query has no queue argument and always uses the
        // foreground queue.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

    /**
     * @function 资金查询
     * @param sKHBSLX 客户标识类型
     * @param sKHBS 客户标识
     * @param sJYMM 交易密码
     * @param sYYBDM 营业部代码
     * @param khh 客户号
     * @param listener 消息处理的回掉接口
     * @param queueType 消息加入的队列
     * @param level 创建的消息的级别定义：高、中、低
     * @param msgFlag 创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *            如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *            当前老系统默认为0的，新系统的为1的
     */
    public static JYZJCXMsg jy_ZJCX(
            final String sKHBSLX,
            final String sKHBS,
            final String sJYMM,
            final String sYYBDM,
            final String khh,
            final ANetReceiveListener listener,
            final EMsgQueueType queueType,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer) {


        // Only sJYMM is masked; khh and the branch code sYYBDM are logged in full together with
        // level, flag and version.
        log.d(Tag, String.format("jy_ZJCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sYYBDM,khh, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        // The message is built before any request field is set, with the owner, timer and
        // connection it will be sent under.
        JYZJCXMsg msg =
                new JYZJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sYYBDM = sYYBDM;
        // Five request values in all; the balance query takes no paging or currency filter.
        msg.req_khh = khh;

        msg.setListener(listener);
        // The caller's queueType decides where this message waits, so a balance refresh can go to
        // a non-foreground queue. The value is passed to addMsg unchanged.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
        return msg;
    }


    /**
     * @function 持仓查询（所有证券类型）
     * @param sKHBSLX 客户标识类型
     * @param sKHBS 客户标识
     * @param sJYMM 交易密码
     * @param sYYBDM 营业部代码
     * @param khh 客户号
     * @param sZQLX 证券类型
     * @param listener 消息处理的回掉接口
     * @param queueType 消息加入的队列
     * @param level 创建的消息的级别定义：高、中、低
     * @param msgFlag 创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *            如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *            当前老系统默认为0的，新系统的为1的
     */
    public static JYCCCXMsg jy_CCCX(
            final String sKHBSLX,
            final String sKHBS,
            final String sJYMM,
            final String sYYBDM,
            final String khh,
            final String sZQLX,
            final ANetReceiveListener listener,
            final EMsgQueueType queueType,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer) {

        // sZQLX + "" turns a null security type into the text "null" for this log line only; the
        // message still receives the original value, null included.
        log.d(Tag, String.format("jy_CCCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s,sYYBDM:%s, khh:%s, sZQLX:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sYYBDM, khh, sZQLX + "", level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        JYCCCXMsg msg =
                new JYCCCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        // sZQLX limits the position list to one security type. It is copied as given with no check
        // for null or empty.
        msg.req_sZQLX = sZQLX;

        msg.setListener(listener);
        // Like jy_ZJCX, the caller chooses the queue.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
        return msg;
    }

    /**
     * @function 持仓查询（所有证券类型，带沪港通标志）
     * @param sKHBSLX 客户标识类型
     * @param sKHBS 客户标识
     * @param sJYMM 交易密码
     * @param sYYBDM 营业部代码
     * @param khh 客户号
     * @param sZQLX 证券类型
     * @param listener 消息处理的回掉接口
     * @param queueType 消息加入的队列
     * @param sHGTBZ 沪港通标志
     * @param level 创建的消息的级别定义：高、中、低
     * @param msgFlag 创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *            如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *            当前老系统默认为0的，新系统的为1的
     */
    public static JYCCCXMsg jy_CCCX_7(
            final String sKHBSLX,
            final String sKHBS,
            final String sJYMM,
            final String sYYBDM,
            final String khh,
            final String sZQLX,
            final ANetReceiveListener listener,
            final EMsgQueueType queueType,
            final String sHGTBZ,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer) {

        // The log line matches jy_CCCX word for word and does not include sHGTBZ, so the extra
        // flag can only be seen on the message itself.
        log.d(Tag, String.format("jy_CCCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s,sYYBDM:%s, khh:%s, sZQLX:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sYYBDM, khh, sZQLX + "", level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        JYCCCXMsg msg =
                new JYCCCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        msg.req_sZQLX = sZQLX;
        // The one addition over jy_CCCX: the flag is written unconditionally, whatever cmdVersion
        // is.
        msg.req_sHGTBZ = sHGTBZ;

        msg.setListener(listener);
        // The caller's queueType is used, as in jy_CCCX.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
        return msg;
    }



    /**
     * 按字典标识查询字典
     * @param sDICTNO     字典标识
     * @param listener    消息处理的回掉接口
     * @param queueType   队列类型（消息总是加入前台队列）
     * @param level       创建的消息的级别定义：高、中、低
     * @param msgFlag     创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                    如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion  该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                    当前老系统默认为0的，新系统的为1的
     * @return DICTNOMsg    创建的消息
     */
    public static DICTNOMsg jy_dictno(
            final String sDICTNO,
            final ANetReceiveListener listener,
            final EMsgQueueType queueType,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer) {

        // No log line is written for dictionary lookups, so a null level does not fail here the
        // way it does in the methods that call level.toString().
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        DICTNOMsg msg = new DICTNOMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        // The only request value is the dictionary key; the reply reaches the caller through the
        // listener set next.
        msg.req_DICTNO = sDICTNO;

        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        // The returned DICTNOMsg is the queued instance.
        return msg;
    }

    /**
     *         交易   当日委托查询<br>
     * @param sKHBSLX     客户类型
     * @param sKHBS       客户标识
     * @param sJYMM       客户登录密码
     * @param sZQBSLX     证券标识
     * @param sZQBS       证券代码
     * @param sHTXH       合同序号
     * @param sGDMS       股东代码市场
     * @param sCDMS       撤单标识
     * @param sYYBDM      营业部代码
     * @param khh         表示深圳的股东的客户号或则上海的客户号，从客户登录返回的股东信息中取<br>
     * @param sQueryType  查询类型
     * @param wCount      请求数量
     * @param wOffset     偏移量
     * @param sPoststr    分页查询可用 <br>
     * @param sQryflag    查询标志<br>
     * @param ProType     产品类型
     * @param listener 消息处理的回掉接口
     * @param queueType 消息加入的队列
     * @param level    创建的消息的级别定义：高、中、低
     * @param msgFlag  创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                 如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                 当前老系统默认为0的，新系统的为1的
     */
    public static JYDRWTCXMsg jy_drwtcx(
            final String sKHBSLX,
            final String sKHBS,
            final String sJYMM,
            final String sZQBSLX,
            final String sZQBS,
            final String sHTXH,
            final String sGDMS,
            final String sCDMS,
            final String sYYBDM,
            final String khh,
            final String sQueryType,   //查询类型
            final short wCount,	   // 请求数量
            final short wOffset,	   // 偏移量
            final String sPoststr,	   // 分页查询可用
            final String sQryflag,
            final String ProType,
            final ANetReceiveListener listener,
            final EMsgQueueType queueType,
            final EMsgLevel level, final String msgFlag, final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer){

        // All sixteen request values are logged, including the paging cursor sPoststr, the query
        // flag and ProType; only the password is masked.
        log.d(Tag, String.format
                ("jy_drwtcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, sZQBS:%s, sHTXH:%s, sGDMS:%s, sCDMS:%s, sYYBDM:%s, khh:%s, sQueryType:%s, wCount:%s, wOffset:%s, sPoststr:%s, sQryflag:%s,ProType%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                        sKHBSLX, sKHBS, "******", sZQBSLX, sZQBS, sHTXH, sGDMS, sCDMS, sYYBDM, khh, sQueryType, wCount, wOffset,sPoststr,sQryflag, ProType,
                        level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        // The message is constructed with the caller's level, flag and version before its fields
        // are filled.
        JYDRWTCXMsg msg =
                new JYDRWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sZQBSLX = sZQBSLX;
        msg.req_sZQBS = sZQBS;
        msg.req_sHTXH = sHTXH;
        msg.req_sGDMS = sGDMS;
        msg.req_sCDMS = sCDMS;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        msg.req_sQueryType = sQueryType;
        // ProType is stored in req_sProType; its place among the assignments does not matter
        // because each line is an independent field write.
        msg.req_sProType =ProType ;
        // Both the numeric window wCount and wOffset and the position string sPoststr are copied.
        // This method does not choose between them; the caller supplies whichever values its
        // paging needs.
        msg.req_wCount = wCount;
        msg.req_wOffset = wOffset;
        msg.req_sPoststr = sPoststr;
        msg.req_sQryflag = sQryflag;

        msg.setListener(listener);
        // The caller's queueType is used, so same-day order lists can be refreshed on a queue
        // other than foreground.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
        return msg;
    }

    /**
     *         交易   委托撤单<br>
     * @param sGDMS     股东帐号
     * @param sJYSDM    交易所代码
     * @param sGDDM     股东代码
     * @param sJYMM     客户登录密码
     * @param sHTXH     合同序号
     * @param sBZXX     备注信息
     * @param sWLDZ     网络地址
     * @param sYYBDM    营业部代码
     * @param khh       客户号
     * @param sQueryType 查询类型
     * @param listener 消息处理的回掉接口
     * @param level    创建的消息的级别定义：高、中、低
     * @param msgFlag  创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                 如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                 当前老系统默认为0的，新系统的为1的
     */
    public static JYWTCDMsg jy_wtcd(
            final String sGDMS,
            final String sJYSDM,
            final String sGDDM,
            final String sJYMM,
            final String sHTXH,
            final String sBZXX,
            final String sWLDZ,
            final String sYYBDM,
            final String khh,
            final String sQueryType,
            final ANetReceiveListener listener,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer){

        // Cancelling a single order writes no log line, unlike the batch cancel methods below.
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTCDMsg msg =
                new JYWTCDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        // The cancel request is keyed by holder sGDMS, exchange sJYSDM and holder code sGDDM, with
        // the order number in sHTXH.
        msg.req_sGDMS = sGDMS;
        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sHTXH = sHTXH;
        msg.req_sBZXX = sBZXX;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        // sQueryType is carried with the cancel request as given.
        msg.req_sQueryType = sQueryType;

        msg.setListener(listener);
        // Cancels always use the foreground queue.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

    /**
     * @function 委托撤单（批量）
     * @param sGDMS     股东帐号
     * @param sJYSDM    交易所代码
     * @param sGDDM     股东代码
     * @param sJYMM     客户登录密码
     * @param sWLDZ     网络地址
     * @param sYYBDM    营业部代码
     * @param khh       客户号
     * @param CDBS      撤单标识
     * @param num       条数
     * @param pData     合同序号
     * @param jysdms    交易所代码
     * @param listener  消息处理的回掉接口
     * @param level     创建的消息的级别定义：高、中、低
     * @param msgFlag   创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                  如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion  该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                  当前老系统默认为0的，新系统的为1的
     */
    public static JYWTCDNEWMsg jy_wtcdnew(final String sGDMS,
                                          final String sJYSDM, final String sGDDM, final String sJYMM,
                                          final String sWLDZ, final String sYYBDM, final String khh,
                                          final String CDBS, final short num,
                                          final String[] pData, final String[] jysdms,
                                          final ANetReceiveListener listener, final EMsgLevel level,
                                          final String msgFlag, final int cmdVersion,
                                          final INetMsgOwner owner,
                                          final NetTimer timer) {

        // The log shows num but not the contents of pData or jysdms, so the individual order
        // numbers in a batch do not appear in this line.
        log.d(Tag, String.format("jy_wtcdnew(sGDMS:%s, sJYSDM:%s, sGDDM:%s, sJYMM:%s, sWLDZ:%s, sYYBDM:%s, khh:%s, CDBS:%s, num:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sGDMS, sJYSDM, sGDDM, "******", sWLDZ, sYYBDM, khh, CDBS, num,
                level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTCDNEWMsg msg =
                new JYWTCDNEWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        msg.req_sGDMS = sGDMS;
        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;

        // CDBS is the single cancel flag that applies to the whole batch.
        msg.req_sCDBS = CDBS;
        // num is written to both req_wCount and req_wNumJYS, so the message always reports the
        // same count for order numbers and exchange codes. For num 3, pData and jysdms are
        // expected to hold three entries each; their lengths are not checked here.
        msg.req_wCount = num;
        // The arrays are stored by reference, not copied, so changing pData or jysdms after this
        // call changes what the queued message holds.
        msg.req_sLSH_s = pData;

        msg.req_wNumJYS = num;
        msg.req_sJYSDM_s = jysdms;
        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

    /**
     * @function 委托撤单（批量）
     * @param sGDMS     股东帐号
     * @param sJYSDM    交易所代码
     * @param sGDDM     股东代码
     * @param sJYMM     客户登录密码
     * @param sWLDZ     网络地址
     * @param sYYBDM    营业部代码
     * @param khh       客户号
     * @param CDBS      撤单标识
     * @param num       条数
     * @param pData     合同序号
     * @param jysdms    交易所代码
     * @param sQueryType 查询类型
     * @param listener  消息处理的回掉接口
     * @param level     创建的消息的级别定义：高、中、低
     * @param msgFlag   创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                  如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion  该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                  当前老系统默认为0的，新系统的为1的
     */
    public static JYWTCDNEWMsg jy_wtcdnew_2(final String sGDMS,
                                            final String sJYSDM, final String sGDDM, final String sJYMM,
                                            final String sWLDZ, final String sYYBDM, final String khh,
                                            final String CDBS, final short num,
                                            final String[] pData, final String[] jysdms,final String sQueryType,
                                            final ANetReceiveListener listener, final EMsgLevel level,
                                            final String msgFlag, final int cmdVersion,
                                            final INetMsgOwner owner,
                                            final NetTimer timer) {

        // Logs under the same jy_wtcdnew label as the batch cancel above; sQueryType is not part
        // of the line.
        log.d(Tag, String.format("jy_wtcdnew(sGDMS:%s, sJYSDM:%s, sGDDM:%s, sJYMM:%s, sWLDZ:%s, sYYBDM:%s, khh:%s, CDBS:%s, num:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sGDMS, sJYSDM, sGDDM, "******", sWLDZ, sYYBDM, khh, CDBS, num,
                level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTCDNEWMsg msg =
                new JYWTCDNEWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        msg.req_sGDMS = sGDMS;
        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;

        msg.req_sCDBS = CDBS;
        msg.req_wCount = num;
        msg.req_sLSH_s = pData;

        // As in jy_wtcdnew, the one num value sizes both the order-number list and the
        // exchange-code list.
        msg.req_wNumJYS = num;
        msg.req_sJYSDM_s = jysdms;
        // The only field beyond jy_wtcdnew: sQueryType is written after the arrays.
        msg.req_sQueryType=sQueryType;
        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }


    /**
     * @function 委托撤单（批量）
     * @param sGDMS     股东帐号
     * @param sJYSDM    交易所代码
     * @param sGDDM     股东代码
     * @param sJYMM     客户登录密码
     * @param sWLDZ     网络地址
     * @param sYYBDM    营业部代码
     * @param khh       客户号
     * @param CDBS      撤单标识
     * @param num       条数
     * @param pData     合同序号
     * @param jysdms    交易所代码
     * @param sQueryType 查询类型
     * @param cdNum     撤单数量
     * @param wtrq      委托日期
     * @param listener  消息处理的回掉接口
     * @param level     创建的消息的级别定义：高、中、低
     * @param msgFlag   创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                  如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion  该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                  当前老系统默认为0的，新系统的为1的
     */
    public static JYWTCDNEWMsg jy_wtcdnew_zrt(final String sGDMS,
                                              final String sJYSDM, final String sGDDM, final String sJYMM,
                                              final String sWLDZ, final String sYYBDM, final String khh,
                                              final String CDBS, final short num,
                                              final String[] pData, final String[] jysdms,final String sQueryType,
                                              final short cdNum, final String[] wtrq,
                                              final ANetReceiveListener listener, final EMsgLevel level,
                                              final String msgFlag, final int cmdVersion,
                                              final INetMsgOwner owner,
                                              final NetTimer timer) {

        // Same log label and fields as jy_wtcdnew; neither cdNum nor wtrq is logged.
        log.d(Tag, String.format("jy_wtcdnew(sGDMS:%s, sJYSDM:%s, sGDDM:%s, sJYMM:%s, sWLDZ:%s, sYYBDM:%s, khh:%s, CDBS:%s, num:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sGDMS, sJYSDM, sGDDM, "******", sWLDZ, sYYBDM, khh, CDBS, num,
                level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTCDNEWMsg msg =
                new JYWTCDNEWMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        msg.req_sGDMS = sGDMS;
        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;

        msg.req_sCDBS = CDBS;
        // num drives both req_wCount and req_wNumJYS here too.
        msg.req_wCount = num;
        msg.req_sLSH_s = pData;

        msg.req_wNumJYS = num;
        msg.req_sJYSDM_s = jysdms;
        msg.req_sQueryType=sQueryType;
        // cdNum is a separate short from num. num counts the entries in pData and jysdms, while
        // cdNum goes to req_numCD together with the per-order dates in wtrq.
        msg.req_numCD=cdNum;
        // wtrq is stored by reference like pData, so the caller should not reuse the array while
        // the message is queued.
        msg.req_sWTRQ = wtrq;
        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

    /**
     * @function 委托确认
     * @param sJYSDM    交易所
     * @param sGDDM     股东代码
     * @param sJYMM     客户登录密码
     * @param sMMLB     买卖类别
     * @param sZQDM     证券代码
     * @param sWTGS     委托个数
     * @param sWTJG     委托价格
     * @param sBZXX     备注信息
     * @param sWLDZ     网络地址
     * @param sYYBDM    营业部代码
     * @param khh       客户号
     * @param sDSJYXW   对手交易席位
     * @param sYDH      约定号
     * @param EndDate   结束日期
     * @param listener 消息处理的回掉接口
     * @param level    创建的消息的级别定义：高、中、低
     * @param msgFlag  创建的消息的标记，用作发布消息时获取相同类型标记的消息<li>
     *                 如"SYSTEM_LOGIN"，然后判断哪个消息对应该标记的，从而做相应的处理
     * @param cmdVersion 该消息的cmd版本号,0表示用默认的；1表示用改对应值的；，
     *                 当前老系统默认为0的，新系统的为1的
     */
    public static JYWTQRMsg jy_wtqr(
            final String sJYSDM,
            final String sGDDM,
            final String sJYMM,
            final String sMMLB,
            final String sZQDM,
            final String sWTGS,
            final String sWTJG,
            final String sBZXX,
            final String sWLDZ,
            final String sYYBDM,
            final String khh,
            final String sDSJYXW,
            final String sYDH,
            final String EndDate,
            final ANetReceiveListener listener,
            final EMsgLevel level,
            final String msgFlag,
            final int cmdVersion,
            final INetMsgOwner owner,
            final NetTimer timer){

        // Order details are logged in clear, including side sMMLB, code sZQDM, quantity sWTGS and
        // price sWTJG; only sJYMM is masked.
        log.d(Tag, String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s," +
                        "sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s," +
                        "khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ, sYYBDM, khh, sDSJYXW,
                sYDH,EndDate, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        // The order message is created before its fields are set, under server type 8 with no
        // resend.
        JYWTQRMsg msg =
                new JYWTQRMsg(owner, timer, connInfo, level, msgFlag,cmdVersion);

        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sMMLB = sMMLB;
        msg.req_sZQDM = sZQDM;
        msg.req_sWTGS = sWTGS;
        msg.req_sWTJG = sWTJG;
        msg.req_sBZXX = sBZXX;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        // sDSJYXW, sYDH and EndDate are copied for every order. Callers pass whatever their order
        // type needs, and this method never inspects them.
        msg.req_sDSJYXW = sDSJYXW;
        msg.req_sYDH = sYDH;
        msg.req_sEndDate = EndDate;

        msg.setListener(listener);
        // Order entry always goes to the foreground queue.
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

	/**
	 * Overload that also takes sPRODCODE, placed right after sZQDM in the argument list; every
	 * other field matches the first jy_wtqr.
	 */
	public static JYWTQRMsg jy_wtqr(String sJYSDM, String sGDDM, String sJYMM,
			String sMMLB, String sZQDM, String sPRODCODE, String sWTGS, String sWTJG,
			String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
			String sYDH, String EndDate, 
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer){
			// the trade password is masked in the log
			log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s,sPRODCODE:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
			sJYSDM, sGDDM, "******", sMMLB, sZQDM,sPRODCODE, sWTGS, sWTJG, sBZXX, sWLDZ,
			sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
			// Same connection settings as the other order methods.
			int serverType = 8;
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
			JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
			msg.req_sJYSDM = sJYSDM;
			msg.req_sGDDM = sGDDM;
			msg.req_sJYMM = sJYMM;
			msg.req_sMMLB = sMMLB;
			msg.req_sZQDM = sZQDM;
			msg.req_sWTGS = sWTGS;
			msg.req_sWTJG = sWTJG;
			msg.req_sBZXX = sBZXX;
			msg.req_sWLDZ = sWLDZ;
			msg.req_sYYBDM = sYYBDM;
			msg.req_khh = khh;
			msg.req_sDSJYXW = sDSJYXW;
			msg.req_sYDH = sYDH;
			msg.req_sEndDate = EndDate;
			// sPRODCODE reaches the message only when the message reports command version 7 or
			// above. With version 6 the field keeps whatever value the message class starts with.
			// The check reads msg.getCmdVersion() after construction rather than the cmdVersion
			// argument.
			if(msg.getCmdVersion() >= 7){
			msg.req_prodcode = sPRODCODE;
			}
			msg.setListener(listener);
			// Foreground queue, as for all order entry.
			NetMsgQueuesProxy.getInstance().getQueues()
			.addMsg(EMsgQueueType.foreground, msg);
			return msg;

	 }
	 /**
	  * Overload that takes sPRODCODE after EndDate rather than after sZQDM, and adds DDYXSJLX.
	  */
	 public static JYWTQRMsg jy_wtqr(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate,String sPRODCODE,String DDYXSJLX, 
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				// Neither sPRODCODE nor DDYXSJLX appears in this log line; only the shared order
				// fields are logged.
				log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				// Built the same way as the other overloads; only the version-gated fields differ.
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				
				// The two optional fields use separate thresholds. With a reported version of 7
				// only req_prodcode is set; with 8 or more both are set; below 7 neither is.
				if(msg.getCmdVersion() >= 7){
				msg.req_prodcode = sPRODCODE;
				}
				if(msg.getCmdVersion() >=  8){
				msg.req_sDDYXSJLX = DDYXSJLX;
				}
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		 }
		 
		 /**
		  * Order entry that also carries ksrq, ywlx and hybh; apart from those three, each field
		  * matches the first jy_wtqr overload.
		  */
		 public static JYWTQRMsg jy_wtqr_zrt(String sJYSDM, String sGDDM, String sJYMM,
					String sMMLB, String sZQDM, String sWTGS, String sWTJG,
					String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
					String sYDH, String EndDate,String ksrq,String ywlx,String hybh, 
					ANetReceiveListener listener,
					EMsgLevel level, String msgFlag,
					int cmdVersion, INetMsgOwner owner, NetTimer timer){
					// The log leaves out ksrq, ywlx and hybh.
					log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
					sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
					sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
					int serverType = 8;
					ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
					JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
					msg.req_sJYSDM = sJYSDM;
					msg.req_sGDDM = sGDDM;
					msg.req_sJYMM = sJYMM;
					msg.req_sMMLB = sMMLB;
					msg.req_sZQDM = sZQDM;
					msg.req_sWTGS = sWTGS;
					msg.req_sWTJG = sWTJG;
					msg.req_sBZXX = sBZXX;
					msg.req_sWLDZ = sWLDZ;
					msg.req_sYYBDM = sYYBDM;
					msg.req_khh = khh;
					msg.req_sDSJYXW = sDSJYXW;
					msg.req_sYDH = sYDH;
					msg.req_sEndDate = EndDate;
					// The three extra values are written without a version check, unlike the
					// product code in the overloads above.
					msg.req_sKSRQ = ksrq;
					msg.req_sYWLX = ywlx;
					msg.req_sHYBH = hybh;
					
					// Listener first, then the foreground queue.
					msg.setListener(listener);
					NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
					return msg;

			 }	
			 
			 /**
			  * Order entry with Dygddm and bjssb added to the common order fields.
			  */
			 public static JYWTQRMsg jy_wtqr_xxzr(String sJYSDM, String sGDDM, String sJYMM,
						String sMMLB, String sZQDM, String sWTGS, String sWTJG,
						String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
						String sYDH, String EndDate,String Dygddm,String bjssb, 
						ANetReceiveListener listener,
						EMsgLevel level, String msgFlag,
						int cmdVersion, INetMsgOwner owner, NetTimer timer){
						// bjssb is logged after EndDate; Dygddm is not logged.
						log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s,bjssb:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
						sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
						sYYBDM, khh, sDSJYXW, sYDH, EndDate,bjssb, level.toString(), msgFlag, cmdVersion));
						int serverType = 8;
						ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
						JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
						msg.req_sJYSDM = sJYSDM;
						msg.req_sGDDM = sGDDM;
						msg.req_sJYMM = sJYMM;
						msg.req_sMMLB = sMMLB;
						msg.req_sZQDM = sZQDM;
						msg.req_sWTGS = sWTGS;
						msg.req_sWTJG = sWTJG;
						msg.req_sBZXX = sBZXX;
						msg.req_sWLDZ = sWLDZ;
						msg.req_sYYBDM = sYYBDM;
						msg.req_khh = khh;
						msg.req_sDSJYXW = sDSJYXW;
						msg.req_sYDH = sYDH;
						msg.req_sEndDate = EndDate;
						// Dygddm is stored in req_sDFGDDM, the same field that rzrq_dbphz_wtqr
						// fills from its own sDFGDDM argument.
						msg.req_sDFGDDM = Dygddm;
						// bjssb goes to req_sBJSSB with no version condition.
						msg.req_sBJSSB = bjssb;
						msg.setListener(listener);
						NetMsgQueuesProxy.getInstance().getQueues()
						.addMsg(EMsgQueueType.foreground, msg);
						return msg;

				 }	

	   /**
	    * Order entry carrying a second account's details in sDFZJZH, sDFJYMM, sDFGDDM, sDFKHH and
	    * sDFYYBDM, in addition to the common order fields.
	    */
	   public static JYWTQRMsg rzrq_dbphz_wtqr(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate,String sDFZJZH,String sDFJYMM,String sDFGDDM,String sDFKHH,String sDFYYBDM, 
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				// Both passwords are masked: sJYMM and sDFJYMM print as six asterisks. The
				// counterpart fund account, holder code, customer number and branch are logged in
				// full.
				log.d("NetReq", String.format("jy_sjwtqr_dbphz" +
						"(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, " +
				"sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s,sDFZJZH:%s" +
				",sDFJYMM:%s,sDFGDDM:%s,sDFKHH:%s,sDFYYBDM:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate,sDFZJZH,"******",sDFGDDM,sDFKHH,sDFYYBDM, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				// The message type is the same JYWTQRMsg used by the plain order overloads; only
				// the extra fields set below differ.
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				
				// The five counterpart fields follow the shared order fields. None is checked for
				// null or empty here, so an empty counterpart is sent as empty.
				msg.req_sDFZJZH = sDFZJZH;
				msg.req_sDFJYMM = sDFJYMM;
				msg.req_sDFGDDM = sDFGDDM;
				msg.req_sDFKHH  = sDFKHH;
				msg.req_sDFYYBDM= sDFYYBDM;
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		 }

	   /**
	    * Builds a JYSJWTQRMsg; wtlx is the extra order-type value that sits between the price and
	    * sBZXX in the argument list.
	    */
	   public static JYSJWTQRMsg jy_sjwtqr(String sJYSDM, String sGDDM, String sJYMM,
	            String sMMLB, String sZQDM, String sWTGS, String sWTJG, String wtlx,
	            String sBZXX, String sWLDZ, String sYYBDM, String khh,
	            ANetReceiveListener listener,           
	            EMsgLevel level, String msgFlag,int cmdVersion, INetMsgOwner owner, NetTimer timer) {
	        // wtlx is logged next to the price, and sJYMM is masked.
	        log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, wtlx:%s, sBZXX:%s, "
	                        + "sWLDZ:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion)",
	                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, wtlx, sBZXX,
	                sWLDZ, sYYBDM, khh, level.toString(), msgFlag,cmdVersion));

	        int serverType = 8;
	        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

	        // A different message class from jy_wtqr, built with the same owner, timer,
	        // connection, level, flag and version.
	        JYSJWTQRMsg msg = new JYSJWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

	        msg.req_sJYSDM = sJYSDM;
	        msg.req_sGDDM = sGDDM;
	        msg.req_sJYMM = sJYMM;
	        msg.req_sMMLB = sMMLB;
	        msg.req_sZQDM = sZQDM;
	        msg.req_sWTGS = sWTGS;
	        msg.req_sWTJG = sWTJG;
	        // wtlx lands in req_sWTLX.
	        msg.req_sWTLX = wtlx;
	        msg.req_sBZXX = sBZXX;
	        msg.req_sWLDZ = sWLDZ;
	        msg.req_sYYBDM = sYYBDM;
	        msg.req_khh = khh;

	        msg.setListener(listener);
	        // Foreground queue, as for the other order methods.
	        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	        return msg;

	    }
	   /**
	    * Same as jy_sjwtqr with zjzh, ywlx and hybh added after khh.
	    */
	   public static JYSJWTQRMsg jy_sjwtqr_2(String sJYSDM, String sGDDM, String sJYMM,
	            String sMMLB, String sZQDM, String sWTGS, String sWTJG, String wtlx,
	            String sBZXX, String sWLDZ, String sYYBDM, String khh,String zjzh,
	            String ywlx,String hybh,
	            ANetReceiveListener listener,           
	            EMsgLevel level, String msgFlag,int cmdVersion, INetMsgOwner owner, NetTimer timer) {
	        // Logs the same fields as jy_sjwtqr; the three extra arguments appear only on the
	        // message.
	        log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, wtlx:%s, sBZXX:%s, "
	                        + "sWLDZ:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion)",
	                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, wtlx, sBZXX,
	                sWLDZ, sYYBDM, khh, level.toString(), msgFlag,cmdVersion));

	        int serverType = 8;
	        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

	        JYSJWTQRMsg msg = new JYSJWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

	        msg.req_sJYSDM = sJYSDM;
	        msg.req_sGDDM = sGDDM;
	        msg.req_sJYMM = sJYMM;
	        msg.req_sMMLB = sMMLB;
	        msg.req_sZQDM = sZQDM;
	        msg.req_sWTGS = sWTGS;
	        msg.req_sWTJG = sWTJG;
	        msg.req_sWTLX = wtlx;
	        msg.req_sBZXX = sBZXX;
	        msg.req_sWLDZ = sWLDZ;
	        msg.req_sYYBDM = sYYBDM;
	        msg.req_khh = khh;
	        
	    	// The extra three are assigned without a version condition, after the fields shared
	    	// with jy_sjwtqr.
	    	msg.req_sZJZH =zjzh;
			msg.req_sYWLX = ywlx;
			msg.req_sHYBH =  hybh;

	        msg.setListener(listener);
	        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	        return msg;

	    }

		/**
		 * Variant of the first jy_wtqr with GPSCDM added after EndDate.
		 */
		public static JYWTQRMsg jy_wtqr_3(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate, String GPSCDM,
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				// GPSCDM is not part of the log line.
				log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				// GPSCDM goes to req_sGPSCDM unconditionally.
				msg.req_sGPSCDM = GPSCDM;
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		}

    /**
     * Same-day fill query with the identity and paging fields of jy_drwtcx except the cancel flag;
     * the caller chooses the queue.
     */
    public static JYDRCJCXMsg jy_drcjcx(String sKHBSLX, String sKHBS,String sJYMM,
            String sZQBSLX,String sZQBS, String sHTXH, String sGDMS,
            String sYYBDM, String khh,String sQueryType, 
            short wCount,short wOffset,
            String sPoststr, String sQryflag, String sProType,
            ANetReceiveListener listener,EMsgQueueType queueType,
            EMsgLevel level, String msgFlag,
            int cmdVersion, INetMsgOwner owner, NetTimer timer) {
        // Every request value is logged, including the paging cursor and sProType; the password is
        // masked.
        log.d("NetReq", String.format("jy_drcjcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, " +
                "sZQBS:%s, sHTXH:%s, sGDMS:%s, sYYBDM:%s, khh:%s, sQueryType:%s, " +
                "wCount:%s, wOffset:%s, sPoststr:%s, sQryflag:%s, sProType:%s, " +
                "level:%s, msgFlag:%s, cmdVersion:%s)", sKHBSLX,sKHBS,"******",
                sZQBSLX,sZQBS,sHTXH,sGDMS,
                sYYBDM, khh,sQueryType,
                wCount,wOffset,
                sPoststr,sQryflag,sProType,
                 level.toString(), msgFlag, cmdVersion));
        
        int serverType = 8; 
        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        
        // The message is created before any field is filled.
        JYDRCJCXMsg msg = new JYDRCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        
          msg.req_sKHBSLX = sKHBSLX;
          msg.req_sKHBS = sKHBS;
          msg.req_sJYMM = sJYMM;
          msg.req_sZQBSLX = sZQBSLX;
          msg.req_sZQBS = sZQBS;
          msg.req_sHTXH = sHTXH;
          msg.req_sGDMS = sGDMS;
          msg.req_sYYBDM = sYYBDM;
          msg.req_khh = khh;
          msg.req_sQueryType = sQueryType;
          
          // wCount and wOffset are shorts, limited to 32767; sPoststr and sQryflag are copied next
          // to them as given.
          msg.req_wCount = wCount;
          msg.req_wOffset = wOffset;
          msg.req_sPoststr = sPoststr;
          msg.req_sQryflag = sQryflag;
          msg.req_sProType = sProType;
  
           msg.setListener(listener); 
        // The message goes to the caller's queueType rather than a fixed queue.
        NetMsgQueuesProxy.getInstance().getQueues()
        .addMsg(queueType, msg);
        return msg;
    }

	public static JYLSCJCXMsg jy_lscjcx(
			String sKHBSLX,		//客户标识类型
			String sKHBS,		//客户标识
			String sJYMM,		//交易密码
			String sGDMS,		//（当前算法）股东帐号数组
			String sZQBSLX,		//证券标识类型
			String sZQBS,		//证券标识
			String sHTXH,		//合同序号
			String sQSRQ,		//起始日期
			String sZZRQ,		//终止日期
			String sCXTS,		//查询条数
			String sYYBDM,		//营业部代码
			String khh,			//客户号
			short wCount,		//页码
			short wOffset,		//偏移量
			String sQueryType,	//查询类型
			String sPoststr, 	//结束位置
			String sQryflag,	//查询标志
			String sProType,	//协议类型(NET)
			
			ANetReceiveListener listener,
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timer) {
		
		// The trade password prints as three asterisks here rather than the six used by the
		// earlier methods.
		log.d("NetReq", 
			String.format("jy_lscjcx(" +
				"sKHBSLX:%s, " +		// 客户标识类型
				"sKHBS:%s, " +		// 客户标识
				"sJYMM:%s, " +		// 交易密码
				"sGDMS:%s, " +	// （当前算法）股东帐号数组
				"sZQBSLX:%s, " +	// 证券标识类型
				"sZQBS:%s, " +	// 证券标识
				"sHTXH:%s, " +		// 合同序号
				"sQSRQ:%s, " +	// 起始日期
				"sZZRQ:%s, " +	// 终止日期
				"sCXTS:%s, " +	// 查询条数
				"sYYBDM:%s, " +	// 营业部代码
				"khh:%s, " +	// 客户号		
				"wCount:%s, " +	// 页码
				"wOffset:%s, " +	// 偏移量
				"sQueryType:%s, " + // 查询类型
				"sPoststr:%s, " +	// 结束位置
				"sQryflag:%s, " +	// 查询标志
				"sProType:%s, " + // 协议类型(NET)
				"level:%s, " +
				"msgFlag:%s, " +
				"cmdVersion:%s)"							
			,
			sKHBSLX,
			sKHBS,
			"***",
			sGDMS,
			sZQBSLX,
			sZQBS,
			sHTXH,
			sQSRQ,
			sZZRQ,
			sCXTS,
			sYYBDM,
			khh,
			wCount,		
			wOffset,
			sQueryType,
			sPoststr,
			sQryflag,
			sProType,
			
			level.toString(),
			msgFlag,
			cmdVersion
		));
		
		// Connection and message setup are the same as the other queries.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYLSCJCXMsg msg = new JYLSCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sHTXH = sHTXH;
		// The date range sQSRQ to sZZRQ is copied as text and is not validated or ordered here; an
		// end date before the start date is sent as is.
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// Both the text count sCXTS and the short pair wCount and wOffset are copied, so the
		// message carries two independent size values.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
		msg.req_sQueryType = sQueryType;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryflag = sQryflag;
		msg.req_sProType = sProType;
		msg.setListener(listener);
		// History queries always use the foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Takes the same argument list as jy_lscjcx but builds a JYLSWTCXMsg and writes no log line.
	 */
	public static JYLSWTCXMsg jy_lswtcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,
			short wCount, short wOffset, String sQueryType,
			String sPoststr,String sQryflag,String sProType,
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		
		// Without a log line, a null level reaches the message constructor rather than failing in
		// level.toString().
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYLSWTCXMsg msg = new JYLSWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sHTXH = sHTXH;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// Paging values are copied the same way as in jy_lscjcx.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
		msg.req_sQueryType = sQueryType;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryflag = sQryflag;
		msg.req_sProType = sProType;
		msg.setListener(listener);
		// Foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Fund flow query over a date range.
	 */
	public static JYZJLSCXMsg jy_ZJLS(String sKHBSLX, String sKHBS, String sJYMM, String sQSRQ, String sZZRQ, String sCXTS, String sYYBDM, String khh,
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		// The password prints as three asterisks; every other argument is logged in the order
		// given.
		log.d("NetReq", 
				String.format("jy_ZJLS(" +
					"sKHBSLX:%s, " +		// 客户标识类型
					"sKHBS:%s, " +			// 客户标识
					"sJYMM:%s, " +			// 交易密码
					"sQSRQ:%s, " +			// 起始日期
					"sZZRQ:%s, " +			// 终止日期
					"sCXTS:%s, " +			// 查询条数
					"sYYBDM:%s, " +			// 营业部代码
					"khh:%s, " +			// 客户号		
					"level:%s, " +
					"msgFlag:%s, " +
					"cmdVersion:%s)"							
				,
				sKHBSLX,
				sKHBS,
				"***",
				sQSRQ,
				sZZRQ,
				sCXTS,
				sYYBDM,
				khh,
				
				level.toString(),
				msgFlag,
				cmdVersion
			));
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		// Built with server type 8 and no resend.
		JYZJLSCXMsg msg = new JYZJLSCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYMM = sJYMM;
		// The customer number goes into req_sKHH here, whereas the order queries above use
		// req_khh; each message class names its own field.
		msg.req_sKHH = khh;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 新股配号查询
	 */
	public static JYXGPHCXMsg jy_XGPHCX(String sKHBSLX, String sKHBS, String sJYMM, String sGDMS, String sZQBSLX,
			String sZQBS, String sQSRQ, String sZZRQ, String sCXTS, String sYYBDM,String khh, String sZQBZ, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// sZQBZ is the only request value left out of the log line.
		log.d("NetReq", String.format("jy_XGPHCX(" + "sKHBSLX:%s, " + // 客户标识类型
				"sKHBS:%s, " + // 客户标识
				"sJYMM:%s, " + // 交易密码
				"sGDMS:%s, " + // 股东标识
				"sZQBSLX:%s," + // 证券标识类型
				"sZQBS:%s, " + // 证券标识
				"sQSRQ:%s, " + // 起始日期
				"sZZRQ:%s, " + // 终止日期
				"sCXTS:%s, " + // 查询条数
				"sYYBDM:%s, " + // 营业部代码
				"khh:%s, " + // 客户号
				"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)", 
				sKHBSLX, sKHBS,"***", sGDMS, sZQBSLX,sZQBS,sQSRQ, sZZRQ,sCXTS,sYYBDM,khh,
				level.toString(), msgFlag,cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		// The message is constructed before any field is set.
		JYXGPHCXMsg msg = new JYXGPHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// sZQBZ is copied last; it carries no version condition.
		msg.req_sZQBZ = sZQBZ;

		msg.setListener(listener);
		// The caller's queueType is used, one of the few methods here that takes a queue choice.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-银行查询
	 * @param zjzh 资金账户
	 * @param jymm 交易密码
	 * @param deptid 开户银行代码
	 */
	public static JYYZZZYHCXMsg jy_YZZZYHCX(String zjzh, String jymm,String deptid, String khh, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// Only jymm is masked; the fund account zjzh, deptid and khh are logged in full.
		log.d("NetReq", String.format("jyYZZZYHCX(" + 
				"zjzh:%s, " + // 资金账号 
				"jymm:%s, " + // 交易密码
				"deptid:%s, " + // 开户银行代码
				"khh:%s, " + //客户号
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				zjzh,"***",deptid,khh,
				level.toString(), 
				msgFlag, 
				cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		// The bank query message is created with the caller's owner and timer.
		JYYZZZYHCXMsg msg = new JYYZZZYHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		
		// The field names are lower case (req_zjzh, req_jymm, req_deptid, req_khh) and each
		// argument maps to the field with the same name.
		msg.req_zjzh = zjzh;
		msg.req_jymm = jymm;
		msg.req_deptid = deptid;
		msg.req_khh = khh;
		
		msg.setListener(listener);
		// Foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-银行绑定
	 */
	public static JYYZZJHBMsg jy_YZZJHB(String sZJZH, String sHBDM, String sZJMM,
			String sYHDM, String sYHMM, String sHBFX, String sZJFSS, String sBZXX,
			String sYYBDM, String sWLDZ, String sJYMM, String sDYZJZH,
			String dyzjzhzcbs, String hbzjzh, String hbzjzhzcbs, String zzjzh,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		// Three secrets are masked: sZJMM, sYHMM and sJYMM. The other thirteen request values are
		// logged in full.
		log.d("NetReq", String.format("jy_YZZJHB(" + 
				"sZJZH:%s, " + 		// 资金账号
				"sHBDM:%s, " + 		// 柜台系统+币种
				"sZJMM:%s, " + 		// 资金密码
				"sYHDM:%s," + 		// 银行代码
				"sYHMM:%s, " +			// 银行密码
				"sHBFX:%s, " + 
				"sZJFSS:%s, " + 
				"sBZXX:%s, " + 
				"sYYBDM:%s" + 		// 营业部代码
				"sWLDZ:%s, " + 		// 网络单元地址
				"sJYMM:%s, " + 		// 交易密码
				"sDYZJZH:%s, " + 		// 对应的证券资金帐号
				"dyzjzhzcbs:%s, " +
				"hbzjzh:%s, " + 
				"hbzjzhzcbs:%s, " + 
				"zzjzh:%s, " + 
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s" + " )", 
				sZJZH,
				sHBDM,
				"***",
				sYHDM,
				"***",
				sHBFX,
				sZJFSS,
				sBZXX,
				sYYBDM,
				sWLDZ,
				"***",
				sDYZJZH,
				dyzjzhzcbs,
				hbzjzh,
				hbzjzhzcbs,
				zzjzh,				
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		// Same connection settings as the other transfer requests.
		JYYZZJHBMsg msg = new JYYZZJHBMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		
		// Sixteen request values are copied one to one, each into the req_ field of the same name,
		// with the clear-text passwords included.
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sZJMM = sZJMM;
		msg.req_sYHDM = sYHDM;
		msg.req_sYHMM = sYHMM;
		msg.req_sHBFX = sHBFX;
		msg.req_sZJFSS = sZJFSS;
		msg.req_sBZXX = sBZXX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sWLDZ = sWLDZ;
		msg.req_sJYMM = sJYMM;
		msg.req_sDYZJZH = sDYZJZH;
		msg.req_dyzjzhzcbs = dyzjzhzcbs;
		msg.req_hbzjzh = hbzjzh;
		msg.req_hbzjzhzcbs = hbzjzhzcbs;
		msg.req_zzjzh = zzjzh;		
		
		msg.setListener(listener);
		// Foreground queue, like every transfer request.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 *邮政转账-银证资产查询
	 */
	public static JYYZZZCXMsg jy_YZZZCX(String sKHBSLX, String sKHBS, String sHTXH,
			String sCXMS,
			String sYYBDM, ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion,INetMsgOwner owner, 
			NetTimer timer) {
		// No password is taken or logged; the request is identified by sKHBSLX, sKHBS and sHTXH
		// together with the query mode sCXMS.
		log.d("NetReq", String.format("jy_YZZZCX(" + 
				"sKHBSLX:%s, " +		// 客户标识类型
				"sKHBS:%s, " +			// 客户标识
				"sHTXH:%s, " +			// 合同序号
				"sCXMS:%s, " + 		// 查询模式
				"sYYBDM:%s, " + 		// 营业部代码
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				sKHBSLX, 
				sKHBS,
				sHTXH,
				sCXMS,
				sYYBDM,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
	// The message is built and filled with only five values.
	JYYZZZCXMsg msg = new JYYZZZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
	msg.req_sKHBSLX = sKHBSLX;
	msg.req_sKHBS = sKHBS;
	msg.req_sHTXH = sHTXH;
	msg.req_sCXMS = sCXMS;
	msg.req_sYYBDM = sYYBDM;
	msg.setListener(listener);
	// Foreground queue.
	NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	return msg;
	}
	
	/**
	 * 邮政转账-流水明细查询
	 */
	public static JYYZZZLSMXCXMsg jy_YZZZLSMXCX(
			String sQSRQ, String sZZRQ, String sZJZH, String sHBDM, String sYHDM, String sYHZH,
			String sCQKLSH, String sCQLB, String sCLJG, String sKHLB, String sYYBDM,
			String sYYBTJBZ, String sREC_ST, String sREC_OFFSET, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		
		// Every argument is logged in full because none of them is a password.
		log.d("NetReq", String.format("jy_YZZZLSMXCX(" + 
				"sQSRQ:%s, " +	// 起始日期
				"sZZRQ:%s, " +	// 终止日期
				"sZJZH:%s," +	// 资金账号
				"sHBDM:%s, " +	// 货币代码
				"sYHDM:%s, " +	// 银行代码
				"sYHZH:%s, " +  // 银行账号
				"sCQKLSH:%s, " + // 出入款流水号
				"sCQLB:%s, " + // 出入款标志
				"sCLJG:%s, " + // 处理结果
				"sKHLB:%s," + // 客户类别
				"sYYBDM:%s, " + // 营业部代码
				"sYYBTJBZ:%s, " +// 营业部条件标志
				"sREC_ST:%s, " + // 数据起始位置
				"sREC_OFFSET:%s, " + // 数据偏移量
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				sQSRQ,
				sZZRQ,
				sZJZH,
				sHBDM,
				sYHDM,
				sYHZH,
				sCQKLSH,
				sCQLB,
				sCLJG,
				sKHLB,
				sYYBDM,
				sYYBTJBZ,				
				sREC_ST,
				sREC_OFFSET,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		// Built with server type 8 and no resend.
		JYYZZZLSMXCXMsg msg = new JYYZZZLSMXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sYHDM = sYHDM;
		msg.req_sYHZH = sYHZH;
		msg.req_sCQKLSH = sCQKLSH;
		msg.req_sCQLB = sCQLB;
		msg.req_sCLJG = sCLJG;
		msg.req_sKHLB = sKHLB;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sYYBTJBZ = sYYBTJBZ;		
		// sREC_ST and sREC_OFFSET are Strings, so this query pages with text values rather than
		// the short counters used elsewhere; they are copied without parsing.
		msg.req_sREC_ST = sREC_ST;
		msg.req_sREC_OFFSET = sREC_OFFSET;
		msg.setListener(listener);
		// Foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-查询银行余额
	 */
	public static JYCXYHYEMsg jy_CXYHYE(String sZJZH, String sHBDM, String sZJMM, String sYHDM,
			String sYHMM, String sYYBDM, String sWLDZ, String sJYMM,
			String sDYZJZH, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// sZJMM, sYHMM and sJYMM print as three asterisks each; the accounts and bank code are
		// logged in full.
		log.d("NetReq", String.format("jy_CXYHYE(" + 
				"sZJZH:%s, " +		// 资金账号
				"sHBDM:%s, " +		// 货币代码
				"sZJMM:%s, " +		// 资金密码
				"sYHDM:%s, " +		// 银行代码
				"sYHMM:%s, " + 	// 银行密码
				"sYYBDM:%s, " + 	// 营业部代码
				"sWLDZ:%s, " + 	// 网络单元地址
				"sJYMM:%s, " +		// 交易密码
				"sDYZJZH:%s, " +	// 对应的证券资金帐号
				"level:%s, " +
				"msgFlag:%s, " + 
				"cmdVersion:%s)",
				sZJZH,
				sHBDM,
				"***",
				sYHDM,
				"***",
				sYYBDM,
				sWLDZ,
				"***",
				sDYZJZH,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		
		// The message is constructed with the standard six arguments.
		JYCXYHYEMsg msg = new JYCXYHYEMsg(
				owner, 
				timer, 
				connInfo, 
				level, 
				msgFlag, 
				cmdVersion
		);
		// Each of the nine arguments goes to the field of the same name, passwords included.
		msg.req_sZJZH	= sZJZH;
		msg.req_sHBDM	= sHBDM;
		msg.req_sZJMM	= sZJMM;
		msg.req_sYHDM	= sYHDM;
		msg.req_sYHMM	= sYHMM;
		msg.req_sYYBDM	= sYYBDM;
		msg.req_sWLDZ	= sWLDZ;
		msg.req_sJYMM	= sJYMM;
		msg.req_sDYZJZH	= sDYZJZH;
		
		msg.setListener(listener);
		// Foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Bank query for a fund account, whose caller chooses reSend.
	 */
	public static JYDZHYHCXMsg jy_dzhyhcx(String sZJZH, String sJYMM,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {

		// sJYMM is masked; only the fund account and message settings are logged.
		log.d("NetReq", String.format("jy_dzhyhcx(" + "sZJZH:%s, " + // 证券资金帐号
				"sJYMM:%s, " + // 交易密码 
				"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)", sZJZH, "***",
				level.toString(), msgFlag, cmdVersion));

		int serverType = 8;
		// The caller's reSend flag is passed straight into the connection settings instead of the
		// fixed false used by most earlier queries.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, reSend);
		JYDZHYHCXMsg msg = new JYDZHYHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// Only two request values: the fund account and the password.
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	
	/**
	 * Password change request.
	 */
	public static JYJYMMMsg jy_xgjymm(String sKHBSLX, String sKHBS, String sJYMM,
			String sXJYMM, String sWLDZ, String sYYBDM, String khh, String sMMLX,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		// Both the old and the new trade password print as three asterisks; everything else is
		// logged.
		log.d("NetReq",
				String.format("jy_xgjymm(" + "sKHBSLX:%s, " + // 客户标识类型
						"sKHBS:%s, " + // 客户
						"sJYMM:%s, " + // 原交易密码
						"sXJYMM:%s," + // 新交易密码
						"sWLDZ:%s, " + // 网络单元代码
						"sYYBDM:%s, " + // 营业部代码
						"khh:%s, " + // 客户号
						"sMMLX:%s, " + // 密码类型
						"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)",
						sKHBSLX, sKHBS,"***", "***", sWLDZ,sYYBDM,khh,sMMLX,
						level.toString(), msgFlag,cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		
		// The message is built before its fields are filled.
		JYJYMMMsg msg = new JYJYMMMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// The message class uses lower-case and mixed-case field names (req_khbslx, req_xjymm,
		// req_YYBDM, req_KHH), so each argument is matched to its field by hand.
		msg.req_khbslx = sKHBSLX;
		msg.req_khbs = sKHBS;
		msg.req_jymm= sJYMM;
		msg.req_xjymm= sXJYMM;
		msg.req_wldz=sWLDZ;
		msg.req_YYBDM=sYYBDM;
		msg.req_KHH=khh;
		msg.req_mmlx=sMMLX;
		
		msg.setListener(listener);
		// Foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}

	/**
	 * Overload with sProdcode placed between sZQDM and sWTJG.
	 */
	public static JYKMGSCXMsg jy_kmgscx(
			final String sMMLB,
			final String sJYSDM,
			final String sGDDM,
			final String sZJZH, 
			final String sJYMM,
			final String sZQDM,
			final String sProdcode,
			final String sWTJG,
			final String sYYBDM,
			final String khh,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer ) {

		// This overload writes no log line; it only prints sMMLB to standard output.
		System.out.println( "sMMLB: " + sMMLB );
		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		// reqBatchNo is passed to the constructor in the flag position, so it serves as this
		// message's flag.
		JYKMGSCXMsg msg = new JYKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sMMLB = sMMLB;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTJG = sWTJG;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// sProdcode is copied only when the message reports command version 5 or above; below
		// that, the field keeps whatever the message class starts with.
		if ( msg.getCmdVersion() >= 5 ){
		msg.req_prodcode = sProdcode;
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	/**
	 * Overload without a product code.
	 */
	public static JYKMGSCXMsg jy_kmgscx(
			final String sMMLB,
			final String sJYSDM,
			final String sGDDM, 
			final String sZJZH,
			final String sJYMM,
			final String sZQDM,
			final String sWTJG,
			final String sYYBDM,
			final String khh,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		// reqBatchNo is logged under the msgFlag label because the constructor receives it as the
		// message's flag.
		log.d( "NetReq",
				String.format( "jy_kmgscx(sMMLB:%s, sJYSDM:%s, sGDDM:%s, sZJZH:%s, sJYMM:%s, sZQDM:%s, sWTJG:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sMMLB, sJYSDM, sGDDM, sZJZH, "******", sZQDM, sWTJG, sYYBDM, khh, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );
		
		// Besides the log line, sMMLB is also printed to standard output.
		System.out.println( "sMMLB: " + sMMLB );
		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYKMGSCXMsg msg = new JYKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sMMLB = sMMLB;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTJG = sWTJG;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// With no product code to send, req_prodcode is set to an empty string from version 5 on.
		// The test uses the cmdVersion argument, while the other overload reads
		// msg.getCmdVersion().
		if ( cmdVersion >= 5 ){
		msg.req_prodcode = "";
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}


	/**
	 * The arguments come in a different order from jy_kmgscx (exchange, holder code, fund account,
	 * code and wtlx first; branch, customer, password and side last), so each one is mapped to its
	 * field by name.
	 */
	public static JYSJKMGSCXMsg jy_sjkmgscx( final String jysdm, final String gddm, final String zjzh, 
			final String zqdm, final String wtlx,
			final String sYYBDM, final String sKHH, final String sJYMM, final String sMMLB, 			
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		// The password is masked; wtlx is logged between the code and the branch.
		log.d( "NetReq",
				String.format( "jy_sjkmgscx(jysdm:%s, gddm:%s, zjzh:%s, zqdm:%s, wtlx:%s, sYYBDM:%s, sKHH:%s, sJYMM:%s, sMMLB:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						jysdm, gddm, zjzh, zqdm, wtlx, sYYBDM, sKHH, "******", sMMLB, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		// reqBatchNo again serves as the message flag.
		JYSJKMGSCXMsg msg = new JYSJKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sJYSDM = jysdm;
		msg.req_sGDDM = gddm;
		msg.req_sZJZH = zjzh;
		msg.req_sZQDM = zqdm;
		// wtlx goes to req_sWTLX; no price is carried by this request.
		msg.req_sWTLX = wtlx;		
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = sKHH;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Looks up order types by exchange sJYSDM, order type sWTLX and trade type sJYLX.
	 */
	public static JYWTLXCXMsg jy_wtlxcx(final String sJYSDM, final String sWTLX, final String sJYLX,
			final String sYYBDM, final String sKHH, final String sJYMM, final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		// sJYMM is masked; the three filters are logged in full.
		log.d( "NetReq",
				String.format( "jy_wtlxcx(sJYSDM:%s, sWTLX:%s, sJYLX:%s, sYYBDM:%s, sKHH:%s, sJYMM:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sWTLX, sJYLX, sYYBDM, sKHH, "******", reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYWTLXCXMsg msg = new JYWTLXCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		// The three filters come first, then the branch, customer and password.
		msg.req_sJYSDM = sJYSDM;
		msg.req_sWTLX = sWTLX;
		msg.req_sJYLX = sJYLX;
		
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	/**
	 * Internal transfer between a source account sZCZJZH and a target account sZRZJZH, also
	 * carrying sCPID, sIMEI and sUsrPhone.
	 */
	public static JYNBZZMsg jy_nbzz(
			String sZCZJZH, String sZCZJMM, String sHBDM, String sZCJE,
			String sZRZJZH, String sWLDZ, String sYYBDM, String sCPID,
			String sIMEI, String sUsrPhone, String sCZFS, String sCZLX,			
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer ) {

		// Only the source account's password sZCZJMM is masked; the amount, phone number and IMEI
		// are logged in full.
		log.d( "NetReq",
				String.format("jy_nbzz(sZCZJZH:%s, sZCZJMM:%s, sHBDM:%s, sZCJE:%s, sZRZJZH:%s, sWLDZ:%s, sYYBDM:%s, sCPID:%s, sIMEI:%s, sUsrPhone:%s, sCZFS:%s, sCZLX:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sZCZJZH,  "******",  sHBDM,  sZCJE,  sZRZJZH,  sWLDZ,  sYYBDM,  sCPID,  sIMEI,  sUsrPhone,  sCZFS,  sCZLX, reqLevel.toString(), reqBatchNo,cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		//构建用于发送的消息
		JYNBZZMsg msg = new JYNBZZMsg( owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sZCZJZH = sZCZJZH;
		msg.req_sZCZJMM = sZCZJMM;
		msg.req_sHBDM = sHBDM;
		// The amount sZCJE is copied as text and is not parsed or range-checked here.
		msg.req_sZCJE = sZCJE;
		msg.req_sZRZJZH = sZRZJZH;		
		msg.req_sWLDZ = sWLDZ;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sCPID = sCPID;
		msg.req_sIMEI = sIMEI;
		// sUsrPhone is stored in req_sUserMblPhone, one of the few fields whose name differs from
		// its argument.
		msg.req_sUserMblPhone = sUsrPhone;
		msg.req_sCZFS = sCZFS;
		msg.req_sCZLX = sCZLX;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;

	}

	/**
	 * Repayment request whose caller chooses reSend.
	 */
	public static JYZJHKMsg jy_zjhk(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sHTXH,
			String sBZ, 
			String sHKJE,
			String sBZXX,
			String sWLDZ,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// The repayment amount sHKJE is logged in clear text; only the password is masked.
		log.d( "NetReq",
				String.format( "jy_zjhk(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sHTXH:%s, sBZ:%s, sHKJE:%s, sBZXX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH, sHTXH, sBZ,sHKJE, sBZXX, sWLDZ, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		// Passes the literal 8 with the caller's reSend instead of a local serverType variable;
		// the effect is the same.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		
		JYZJHKMsg msg = new JYZJHKMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		// sHKJE is copied as text without parsing.
		msg.req_sHKJE = sHKJE;
		msg.req_sBZXX = sBZXX;
		msg.req_sWLDZ = sWLDZ;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	//同 jy_zjhk, 另带业务类型和合约编号
	public static JYZJHKMsg jy_zjhk_1(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sHTXH,
			String sBZ, 
			String sHKJE,
			String sBZXX,
			String sWLDZ,
			String sYWLX,
			String sHYBH,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// Logs the same fields as jy_zjhk; sYWLX and sHYBH are not in the log.
		log.d( "NetReq",
				String.format( "jy_zjhk(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sHTXH:%s, sBZ:%s, sHKJE:%s, sBZXX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH, sHTXH, sBZ,sHKJE, sBZXX, sWLDZ, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		// Same connection settings as jy_zjhk, with the caller's reSend.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		
		JYZJHKMsg msg = new JYZJHKMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		msg.req_sHKJE = sHKJE;
		msg.req_sBZXX = sBZXX;
		msg.req_sWLDZ = sWLDZ;
		// The two extra fields are the only difference from jy_zjhk.
		msg.req_sYWLX = sYWLX;
		msg.req_sHYBH = sHYBH;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Collateral security query, filtered by exchange and code and paged by short counters.
	 */
	public static JYDBPZQCXMsg jy_dbpzqcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// The password is masked; the paging pair is logged as numbers.
		log.d( "NetReq",
				String.format( "jy_dbpzqcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sZQDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );
		
		// The caller's reSend is used.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYDBPZQCXMsg msg = new JYDBPZQCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		// wCount and wOffset are shorts, so a window beyond 32767 rows cannot be requested.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Like jy_dbpzqcx with the extra filter sBDLX.
	 */
	public static JYBDZQCXMsg jy_bdzqcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			String sBDLX,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// sBDLX is logged between the code and the paging values.
		log.d( "NetReq",
				String.format( "jy_bdzqcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sZQDM:%s, sBDLX:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, sBDLX, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBDZQCXMsg msg = new JYBDZQCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		// sBDLX is copied before the paging fields.
		msg.req_sBDLX	= sBDLX;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Query with the same argument shape as jy_dbpzqcx, building a JYRQZHCTCXMsg.
	 */
	public static JYRQZHCTCXMsg jy_rqzhctcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// The password is masked; every other value is logged.
		log.d( "NetReq",
				String.format( "jy_rqzhctcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sZQDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		// The caller's reSend is used.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYRQZHCTCXMsg msg = new JYRQZHCTCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Contract query filtered by currency sBZ, direction sRZRQFX, state sRZRQZT, exchange,
	 * security and date range, with short paging.
	 */
	public static JYHYCXMsg jy_hycx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sBZ,
			String sRZRQFX,
			String sRZRQZT,
			String sJYSDM,
			String sZQDM,
			String sQSRQ,
			String sZZRQ,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// All twelve filters and the paging pair are logged; the password is masked.
		log.d( "NetReq",
				String.format( "jy_hycx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sBZ:%s, sRZRQFX:%s, sRZRQZT:%s, sJYSDM:%s, sZQDM:%s,sQSRQ:%s, sZZRQ:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sBZ, sRZRQFX, sRZRQZT, sJYSDM, sZQDM,sQSRQ, sZZRQ , wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		// The caller's reSend goes into the connection.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYHYCXMsg msg = new JYHYCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sBZ = sBZ;
		msg.req_sRZRQFX = sRZRQFX;
		msg.req_sRZRQZT = sRZRQZT;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		// The paging pair is copied last.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * 合约持仓查询接口
	 */	
	public static JYHYCXMsg jy_hycx_7(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
			String sKHH, String sBZ, String sRZRQFX,String  sRZRQZT, String sJYSDM, String sZQDM, 
			String sQSRQ, String sZZRQ,short wCount,short wOffset,
			String sYWLX,String sHYBH,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Logs the same fields as jy_hycx; sYWLX and sHYBH are not included.
		log.d("NetReq", 
				String.format(
						//合约持仓查询接口
				"jy_hycx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s," +"sKHH:%s, sBZ:%s, sRZRQFX:%s, sRZRQZT:%s, sJYSDM:%s,"+
						                                                    " sZQDM:%s,"+"sQSRQ:%s, sZZRQ:%s, wCount:%s, wOffset:%s, level:%s," +
				                                                    " msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sBZ,sRZRQFX,sRZRQZT,sJYSDM,
				        sZQDM,sQSRQ,sZZRQ,wCount,wOffset,level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is passed through.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYHYCXMsg msg = new JYHYCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sBZ = sBZ;
		msg.req_sRZRQFX  = sRZRQFX;
		msg.req_sRZRQZT  = sRZRQZT; 
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM  = sZQDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_wCount =wCount;
		msg.req_wOffset=wOffset;
		// The two fields beyond jy_hycx, written without any version condition.
		msg.req_sYWLX  = sYWLX;
		msg.req_sHYBH = sHYBH; 
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 正常用户资产负债查询接口
	 */	
	public static JYZCFZCXMsg jy_zcfzcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH, String sBZ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Only currency sBZ is added to the identity fields, and the password is masked.
		log.d("NetReq", 
				String.format(
				"jy_zcfzcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sBZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH, sBZ,level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYZCFZCXMsg msg = new JYZCFZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		// sBZ is the last of six request values.
		msg.req_sBZ = sBZ;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 信用账户股份查询接口 
	 */		
	public static JYXYZHGFCXMsg jy_xyzhgfcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sJYSDM,String sGDDM,String sZQDM,String khdmgj,String sCount, 
			String sOffset,String sBZ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The log covers the identity fields and sBZ only; the filters and paging values are not
		// written.
		log.d("NetReq", 
				String.format(
				"jy_zcfzcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s," +			
				                " sBZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sBZ, level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYXYZHGFCXMsg msg = new JYXYZHGFCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZQDM = sZQDM;
		// khdmgj is copied as given, next to the exchange, holder and code filters.
		msg.req_khdmgj = khdmgj;
		// Paging here uses the Strings sCount and sOffset rather than shorts, copied without
		// parsing.
		msg.req_sCount = sCount;
		msg.req_sOffset = sOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票下单
	 */		
	public static JYTPXDMsg jy_tpxd(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM,
			String sGDDM,String sDLRDM,String sTPDM,String sYADM,String sYALX,String sTPJG,String sCZGX,String sWLDZ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Every voting value is logged, including the vote code sTPDM and result sTPJG; the
		// password is masked.
		log.d("NetReq", 
				String.format(
						"jy_tpxd(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sGDDM:%s, "+ 
								"sDLRDM:%s, sTPDM:%s, sYADM:%s,sYALX:%s, sTPJG:%s, sCZGX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sGDDM,sDLRDM, sTPDM,sYADM,sYALX,sTPJG,sCZGX,sWLDZ,level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPXDMsg msg = new JYTPXDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		// Fourteen values are copied one to one into the fields of the same name.
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sDLRDM = sDLRDM;
		msg.req_sTPDM = sTPDM;
		msg.req_sYADM = sYADM;
		msg.req_sYALX = sYALX;
		msg.req_sTPJG = sTPJG; 
		msg.req_sCZGX = sCZGX;
		msg.req_sWLDZ = sWLDZ;
						
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票结果查询
	 */		
	public static JYTPJGCXMsg jy_tpjgcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM,String sTPDM,String sYADM,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The paging values are ints here and are logged as numbers.
		log.d("NetReq", 
				String.format(
				"jy_tpjgcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sTPDM:%s, sYADM:%s,"+
				             " wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				sKHBSLX, sKHBS, "***", sYYBDM, sKHH, sJYSDM, sTPDM, sYADM,
				wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPJGCXMsg msg = new JYTPJGCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);			
	     msg.req_sKHBSLX  = sKHBSLX;
	     msg.req_sKHBS	 = sKHBS;
	     msg.req_sJYMM	 = sJYMM;
	     msg.req_sYYBDM   = sYYBDM;
	     msg.req_sKHH     = sKHH;
	     msg.req_sJYSDM	 = sJYSDM;
	     msg.req_sTPDM    = sTPDM;
	     msg.req_sYADM    = sYADM;
	     // wCount and wOffset arrive as ints rather than the shorts used by most queries.
	     msg.req_wCount   = wCount;
	     msg.req_wOffset  = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票统计
	 */		
	public static JYTPJGTJMsg jy_tpjgtj(String sKHBSLX, String sKHBS, String sJYMM, 
			String sYYBDM, String sKHH,String sJYSDM,String sTPDM,String sYADM,String sQSSJ 
			,String sZZSJ,String sCZGX,
			short wCount,short wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// All thirteen request values are logged; the password is masked.
		log.d("NetReq", 
				String.format(
				"jy_tpjgtj(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,"+"sKHH:%s, sJYSDM:%s, sTPDM:%s, sYADM:%s,"+ 
									      " sQSSJ:%s, sZZSJ:%s,"+"sCZGX:%s, wCount:%s, wOffset:%s, level:%s," +
          	                            " msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sTPDM,sYADM,sQSSJ,sZZSJ,sCZGX,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPJGTJMsg msg = new JYTPJGTJMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		  msg.req_sKHBSLX = sKHBSLX;
		  msg.req_sKHBS   = sKHBS;
		  msg.req_sJYMM   = sJYMM;
		  msg.req_sYYBDM  = sYYBDM;
		  msg.req_sKHH    = sKHH;
		  msg.req_sJYSDM  = sJYSDM;
		  msg.req_sTPDM   = sTPDM;
		  msg.req_sYADM   = sYADM;
		  // The time range sQSSJ to sZZSJ is copied as text and not validated.
		  msg.req_sQSSJ   = sQSSJ;
		  msg.req_sZZSJ   = sZZSJ;
		  msg.req_sCZGX   = sCZGX;
		  // wCount and wOffset are shorts in this method, unlike the int pair in jy_tpjgcx.
		  msg.req_wCount  = wCount;
		  msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 可投票原案查询
	 */	
	public static JYKTPYACXMsg jy_ktpyacx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,
			String sJYSDM,String sTPDM,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The password is masked; paging is logged as numbers.
		log.d("NetReq", 
				String.format(
				"jy_ktpyacx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, "+
	                  "sJYSDM:%s, sTPDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sTPDM,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYKTPYACXMsg msg = new JYKTPYACXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		   msg.req_sKHBSLX =  sKHBSLX;
		   msg.req_sKHBS = sKHBS;
		   msg.req_sJYMM = sJYMM;
		   msg.req_sYYBDM = sYYBDM;
		   msg.req_sKHH = sKHH;
		   msg.req_sJYSDM = sJYSDM;
		   msg.req_sTPDM = sTPDM;
		   // int paging values, as in jy_tpjgcx.
		   msg.req_wCount = wCount;
		   msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 可转融担保品查询
	 */	
	public static JYKZRDBPCXMsg jy_kzrdbpcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH, String sJYSDM,String sGDDM,String sZQDM ,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Exchange, holder and code filters are logged with the paging pair; the password is
		// masked.
		log.d("NetReq", 
				String.format(
				"jy_kzrdbpcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sGDDM:%s, sZQDM:%s,"+ 
				        " wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH, sJYSDM,sGDDM,sZQDM,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYKZRDBPCXMsg msg = new JYKZRDBPCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		   msg.req_sKHBSLX =  sKHBSLX;
		   msg.req_sKHBS = sKHBS;
		   msg.req_sJYMM = sJYMM;
		   msg.req_sYYBDM = sYYBDM;
		   msg.req_sKHH = sKHH;
		   msg.req_sJYSDM = sJYSDM;
		   msg.req_sGDDM = sGDDM;
		   msg.req_sZQDM =sZQDM;
		   // int paging values.
		   msg.req_wCount = wCount;
		   msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	
	/**
	 *资金余额查询
	 */	
	public static JYDZHZJCXMsg jy_dzhzjcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM,
			 String khh,String hbdm,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		// The log omits level and msgFlag, so a null level does not fail at this point.
		log.d("NetReq", 
				String.format(
						"jy_dzhzjcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, khh:%s,hbdm:%s, cmdVersion:%s)"	, 
						sKHBSLX, sKHBS, "***", sYYBDM,khh,hbdm,cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYDZHZJCXMsg msg = new JYDZHZJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = khh;
		// The currency code hbdm goes to req_sHBDM.
		msg.req_sHBDM = hbdm;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	
	/**
	 *银证转账（银证互转）
	 */	
	public static JYYJHJMsg jy_yjhj(String sKHBS, String sZJZH, String sHBDM, String sCASHCHECK,
			 String sYYBDM, String sWLDZ,
			String sZjmm, String sKHBSLX,String sJYMM,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Both the fund password sZjmm and the trade password sJYMM are masked; the log has no
		// level or flag.
		log.d("NetReq", 
				String.format(
						"jy_yjhj(sKHBS:%s, sZJZH:%s, sHBDM:%s, sCASHCHECK:%s, sYYBDM:%s, sWLDZ:%s, sZjmm:%s, "+ 
			                    "sKHBSLX:%s, sJYMM:%s, cmdVersion:%s)"	, 
				        sKHBS, sZJZH, sHBDM, sCASHCHECK,sYYBDM, sWLDZ, "***", sKHBSLX, "***",cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYYJHJMsg msg = new JYYJHJMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		// Fields are set in argument order; sKHBSLX comes near the end of the argument list but is
		// still copied.
		msg.req_sKHBS =  sKHBS;
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sCASHCHECK = sCASHCHECK;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sWLDZ = sWLDZ;
		
		// Both passwords are copied in clear text to the message; only the log masks them.
		msg.req_sZjmm = sZjmm;
		msg.req_sKHBSLX =  sKHBSLX;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	

	/**
	 *资金调拨（资金调整）
	 */	
	public static JYZJTZJZZMsg jy_zjtzzz(String sKHBS, String sZCZJZH, String sZCZJMM, String sZRZJZH,
			 String sHBDM, String sZZJE,
			String sCASHCHECK, String sYYBDM,String sWLDZ,
			String sKHBSLX, String sJYMM ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The source account password sZCZJMM and the trade password sJYMM are masked; the amount
		// sZZJE is logged.
		log.d("NetReq", 
				String.format(
						"jy_zjtzzz(sKHBS:%s, sZCZJZH:%s, sZCZJMM:%s, sZRZJZH:%s,sHBDM:%s, sZZJE:%s, sCASHCHECK:%s, sYYBDM:%s, sWLDZ:%s, "+ 
			                    "sKHBSLX:%s, sJYMM:%s, cmdVersion:%s)"	, 
				sKHBS, sZCZJZH, "***", sZRZJZH,sHBDM, sZZJE, sCASHCHECK,sYYBDM, sWLDZ, sKHBSLX, "***",cmdVersion));
		
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYZJTZJZZMsg msg = new JYZJTZJZZMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBS =  sKHBS;
		msg.req_sZCZJZH = sZCZJZH;
		msg.req_sZCZJMM = sZCZJMM;
		msg.req_sZRZJZH = sZRZJZH;
		msg.req_sHBDM = sHBDM;
		// The transfer amount is copied as text without parsing.
		msg.req_sZZJE =sZZJE;
		msg.req_sCASHCHECK =sCASHCHECK;
		msg.req_sYYBDM =sYYBDM;
		msg.req_sWLDZ =sWLDZ ;
		
		msg.req_sKHBSLX =  sKHBSLX;
		msg.req_sJYMM =  sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}

	public static JYDZHZJDBLSCXMsg jy_dzhzjdblscx(String khbs, String zjzh,
			String yybdm, String qsrq, String zzrq,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// No password is involved here, so every argument is logged.
		log.d("NetReq",
				String.format(
						"jy_dzhzjdblscx(khbs:%s, zjzh:%s, yybdm:%s, qsrq:%s,zzrq:%s, cmdVersion:%s)",
						khbs, zjzh, yybdm, qsrq, zzrq, cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYDZHZJDBLSCXMsg msg = new JYDZHZJDBLSCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		// Lower-case field names, each filled from the argument of the same name.
		msg.req_khbs = khbs;
		msg.req_zjzh = zjzh;
		msg.req_yybdm = yybdm;
		msg.req_qsrq = qsrq;
		msg.req_zzrq = zzrq;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * First overload, with filters and a date range but no type argument.
	 */
	public static JYWDQBJHGCXMsg jy_wdqbjhgcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String CPDM,String Market,String Secuid,String DateType,
			String BeginDate,String EndDate,String QryType,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// the trading password is masked in the log
		log.d("NetReq",
				String.format(
						"jy_wdqbjhgcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,Market%s,Secuid%s,DateType%s,BeginDate%s,EndDate%s,QryType%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,Market,Secuid,DateType,BeginDate,EndDate,QryType,cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYWDQBJHGCXMsg msg = new JYWDQBJHGCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sCPDM = CPDM;
		msg.req_sMarket = Market;
		msg.req_sSecuid = Secuid;
		msg.req_sDateType = DateType;
		msg.req_sBeginDate = BeginDate;
		msg.req_sEndDate = EndDate;
		// QryType is copied last, with no version condition.
		msg.req_sQryType = QryType;
		

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Overload adding Type, Prodcode and Matchcode to the first one's arguments.
	 */
	public static JYWDQBJHGCXMsg jy_wdqbjhgcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String CPDM,String Market,String Secuid,String DateType,
			String BeginDate,String EndDate,String QryType,String Type,String Prodcode,
			String Matchcode,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// The log is the same as the first overload's; the added arguments are not logged.
		log.d("NetReq",
				String.format(
						"jy_wdqbjhgcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,Market%s,Secuid%s,DateType%s,BeginDate%s,EndDate%s,QryType%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,Market,Secuid,DateType,BeginDate,EndDate,QryType,cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYWDQBJHGCXMsg msg = new JYWDQBJHGCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sCPDM = CPDM;
		msg.req_sMarket = Market;
		msg.req_sSecuid = Secuid;
		msg.req_sDateType = DateType;
		msg.req_sBeginDate = BeginDate;
		msg.req_sEndDate = EndDate;
		msg.req_sQryType = QryType;
		// Type is written only when the message reports command version 4 or above; with version 3
		// it is left as the message class sets it.
		if (msg.getCmdVersion() >= 4){
			msg.req_type = Type;
		}
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Batch request over matched trades identified by the parallel arrays sMatchdate_s and
	 * sMatchcode_s.
	 */
	public static JYBJHGZZMsg jy_bjhgzz(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String wldz,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// The arrays are not logged; only identity, Fundid and Action are.
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		// Both arrays are stored by reference, and count goes to req_wCount separately; their
		// lengths are not compared with count here.
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		// wldz goes to req_sWldz after the count.
		msg.req_sWldz = wldz;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
		.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

    /**
     * Overload that also takes per-entry arrays and a type string, used from command version 2 and
     * 3 on.
     */
    public static JYBJHGZZMsg jy_bjhgzz(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String[] sJYSDM,String[] sGDDM,String[] sZQDM,
			String[] sHYJYXWBZs,String[] sMatchamts,String[] sMatchqtys,String[] sYYBZ_s,String type,String wldz,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// Same log line as the first overload; none of the arrays is logged.
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		msg.req_sWldz = wldz;
		// The detail arrays are written only from command version 2, and that test reads the
		// cmdVersion argument directly.
		if (cmdVersion >= 2) {	
			// The entry count comes from sJYSDM's length, so sJYSDM must be non-null at version 2
			// or above. The cast to short wraps above 32767; for example a length of 40000 becomes
			// -25536.
			msg.req_wNum2 = (short) sJYSDM.length;
			// empty strings for the fields that are not supplied
			String[] s = new String[sJYSDM.length];
			for(int i=0;i<sJYSDM.length;i++){
				s[i] = "";
			}
			// sJYSDM, sGDDM, sZQDM, sHYJYXWBZs and sMatchqtys are stored by reference; sHYJYXWBZs
			// fills req_sJYXW_s and sMatchqtys fills req_sSL_s.
			msg.req_sJYSDM_s = sJYSDM;
			msg.req_sGDDM_s = sGDDM;
			msg.req_sZQDM_s = sZQDM;
			msg.req_sJYXW_s = sHYJYXWBZs;
			// The same empty-string array instance is shared by req_sJG_s, req_sYYZXRQ_s,
			// req_sYYJZRQ_s and req_sYYBZ_s, so writing into one of them changes all four.
			msg.req_sJG_s = s;
			msg.req_sSL_s = sMatchqtys;
			msg.req_sYYZXRQ_s = s;
			msg.req_sYYJZRQ_s = s;
			msg.req_sYYBZ_s = s;
		}
		// type is added only from command version 3, again based on the argument.
		if (cmdVersion >= 3) {
			msg.req_type = type;
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
		.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Variant in which the caller supplies the entry count and each detail array directly, instead
	 * of having them derived from sJYSDM.
	 */
	public static JYBJHGZZMsg jy_bjhgzz_2(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String wldz,short req_wNum2,String[] req_sJYSDM,  
			String[] req_sGDDM, String[] req_sZQDM, String[] req_sJYXW, String[] req_sJG,
			String[] req_sSL,String[] req_sYYZXRQ,String[] req_sYYJZRQ,String[] req_sYYBZ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// Same log line as the other jy_bjhgzz methods.
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		msg.req_sWldz = wldz;
		// From version 2, req_wNum2 takes the caller's count as given, and the nine arrays are
		// stored by reference; this method does not check that their lengths agree.
		if (cmdVersion >= 2) {	
			msg.req_wNum2 = req_wNum2;	
			msg.req_sJYSDM_s = req_sJYSDM;		
			msg.req_sGDDM_s = req_sGDDM;
			msg.req_sZQDM_s = req_sZQDM;
			msg.req_sJYXW_s = req_sJYXW;
			msg.req_sJG_s = req_sJG;
			msg.req_sSL_s = req_sSL;
			msg.req_sYYZXRQ_s = req_sYYZXRQ;
			msg.req_sYYJZRQ_s = req_sYYJZRQ;
			msg.req_sYYBZ_s = req_sYYBZ;	
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
		/**
		 * Product information query filtered by CPDM and JYSDM.
		 */
		public static JYBJHGXXCXMsg jy_bjhgxxcx(String KHBSLX,String KHBS, String JYMM,
				String YYBDM,String KHH,String CPDM,String JYSDM,String TYPE,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			// The password is masked; TYPE is not logged.
			log.d("NetReq",
					String.format(
							"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,JYSDM%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,JYSDM,cmdVersion));
			// The caller's reSend is used.
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGXXCXMsg msg = new JYBJHGXXCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.req_sKHH = KHH;
			
			msg.req_sCPDM = CPDM;
			msg.req_sJYSDM = JYSDM;
			// TYPE is sent only when cmdVersion is 1 or more; with version 0 the field is left
			// unset.
			if (cmdVersion >= 1) {
				msg.req_type = TYPE;
			}
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Query with a stock, market and date range filter; this method writes no log line.
		 */
		public static JYYYTQZZCXMsg jy_bjhgyytqzzcx(String sKHBSLX, String sKHBS, String sJYMM,
				String sYYBDM, String sKHH, String sStkcode, String sMarket, String sSecuid,
				String sBeginDate, String sEndDate, String sYYBZ,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			// The caller's reSend is used.
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYYYTQZZCXMsg msg = new JYYYTQZZCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = sKHBSLX;
			msg.req_sKHBS = sKHBS;
			msg.req_sJYMM = sJYMM;
			msg.req_sYYBDM = sYYBDM;
			msg.req_sKHH = sKHH;
			
			msg.req_sStkcode = sStkcode;
			msg.req_sMarket = sMarket;
			msg.req_sSecuid = sSecuid;
			msg.req_sBeginDate = sBeginDate;
			msg.req_sEndDate = sEndDate;
			// sYYBZ is copied last.
			msg.req_sYYBZ = sYYBZ;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Query keyed by Fundid, market, holder, product, match date and match code.
		 */
		public static JYBJHGDYZYWCXMsg jy_bjhgdyzywcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
				String KHH,String Fundid,String Market,String Secuid,String Productcode,String Matchdate,
				String Matchcode,short Count,String Posstr,String Qryflag,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			// The password is masked; Count and Posstr are logged.
			log.d("NetReq",
					String.format(
							"jy_bjhgdyzywcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Market%s,Secuid%s,Productcode%s,Matchdate%s,Matchcode%s,Count%s,Posstr%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Market,Secuid,Productcode,Matchdate,Matchcode,Count,Posstr,cmdVersion));
			// The caller's reSend is used.
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGDYZYWCXMsg msg = new JYBJHGDYZYWCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.req_sKHH = KHH;
			
			msg.req_sFundid = Fundid;
			msg.req_sMarket = Market;
			msg.req_sSecuid = Secuid;
			msg.req_sProductcode = Productcode;
			msg.req_sMatchdate = Matchdate;
			msg.req_sMatchcode = Matchcode;
			
			// Count is a short written to req_wCount.
			msg.req_wCount = Count;
			
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Builds a JYBJHGZQCXMsg from the identity fields.
		 */
		public static JYBJHGZQCXMsg jy_SZ_bjhgzywcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
				String KHH,String Fundid,short Count,String Posstr,String Qryflag,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			// The password is masked; Fundid, Count and Posstr are logged.
			log.d("NetReq",
					String.format(
							"jy_bjhgdyzywcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Count%s,Posstr%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Count,Posstr,cmdVersion));
			// The caller's reSend is used.
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGZQCXMsg msg = new JYBJHGZQCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			// The message is identified by type, identifier, password and branch.
			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Order-quantity request carrying an order type, a data field SJBZ and a price.
		 */
		public static JYKMMGSMsg jy_kmmgs(String sJYSDM, String sGDDM,
				String sZJZH, String sZQDM, String WTLX, String sYYBDM,
				String khh, String sJYMM, String sMMLB, String SJBZ,
				String sWTJG, ANetReceiveListener listener,
				final EMsgLevel level, String msgFlag, int cmdVersion,
				INetMsgOwner owner, NetTimer timer) {
			// The password prints as three asterisks; the remaining values, SJBZ included, are
			// logged.
			log.d("NetReq",
					String
							.format(
									"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
									sJYSDM, sGDDM, sZJZH, sZQDM, WTLX,
									sYYBDM, khh, "***", sMMLB, SJBZ, sWTJG,
									level.toString(), msgFlag, cmdVersion));
			int serverType = 8;
			// Built with server type 8 and no resend.
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
			JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);
			msg.req_sJYSDM = sJYSDM;
			msg.req_sGDDM = sGDDM;
			msg.req_sZJZH = sZJZH;
			msg.req_sZQDM = sZQDM;
			msg.req_sWTLX = WTLX;
			msg.req_sYYBDM = sYYBDM;
			msg.req_khh = khh;
			msg.req_sJYMM = sJYMM;
			msg.req_sMMLB = sMMLB;
			// SJBZ goes to req_sSJBZ, just after the side.
			msg.req_sSJBZ = SJBZ;
			msg.req_sWTJG = sWTJG;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

	/**
	 * Same as jy_kmmgs with jrqx, ksrq, ywlx and hybh added.
	 */
	public static JYKMMGSMsg jy_kmmgs_zrt(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String sZJZH,// 资金账号
			String sZQDM,// 证券代码
			String WTLX,// 委托类型
			String sYYBDM,// 营业部代码
			String khh,// 客户号
			String sJYMM,// 交易密码
			String sMMLB,// 密码
			String SJBZ,// 数据包
			String sWTJG,// 签名
			String jrqx, String ksrq, String ywlx, String hybh,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// Same log line as jy_kmmgs; the four extra arguments are not logged.
		log.d("NetReq",
				String.format(
						"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sGDDM, sZJZH, sZQDM, WTLX, sYYBDM, khh, "******",
						sMMLB, SJBZ, sWTJG, level.toString(), msgFlag,
						cmdVersion));
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		// The message class is the same JYKMMGSMsg as in jy_kmmgs.
		JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTLX = WTLX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.req_sSJBZ = SJBZ;
		msg.req_sWTJG = sWTJG;
		// jrqx is stored in req_sRQCS, whose name differs from the argument; the other three use
		// matching names.
		msg.req_sRQCS = jrqx;
		msg.req_sKSRQ = ksrq;
		msg.req_sYWLX = ywlx;
		msg.req_sHYBH = hybh;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Extends jy_kmmgs_zrt with bjssb, prodcode and zqjylx.
	 */
	public static JYKMMGSMsg jy_kmmgs_xxzr(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String sZJZH,// 资金账号
			String sZQDM,// 证券代码
			String WTLX,// 委托类型
			String sYYBDM,// 营业部代码
			String khh,// 客户号
			String sJYMM,// 交易密码
			String sMMLB,// 密码
			String SJBZ,// 数据包
			String sWTJG,// 签名
			String jrqx, String ksrq, String ywlx, String hybh, String bjssb,
			String prodcode, String zqjylx,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// Same log line as jy_kmmgs.
		log.d("NetReq",
				String.format(
						"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sGDDM, sZJZH, sZQDM, WTLX, sYYBDM, khh, "******",
						sMMLB, SJBZ, sWTJG, level.toString(), msgFlag,
						cmdVersion));
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		// Built like the other jy_kmmgs variants.
		JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTLX = WTLX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.req_sSJBZ = SJBZ;
		msg.req_sWTJG = sWTJG;
		msg.req_sRQCS = jrqx;
		msg.req_sKSRQ = ksrq;
		msg.req_sYWLX = ywlx;
		msg.req_sHYBH = hybh;
		// bjssb is written unconditionally.
		msg.req_sBJSSB = bjssb;
		// prodcode needs cmdVersion 5 or more and zqjylx needs 6 or more, both tested on the
		// argument. With version 5 only prodcode is set; below 5 neither is.
		if (cmdVersion >= 5) {
			msg.req_prodcode = prodcode;
		}
		if (cmdVersion >= 6) {
			msg.req_zqjylx = zqjylx;
		}

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Lookup by security code sZQDM with the extra value sbjssb.
	 */
	public static JYBJZRYXDCXMsg jy_bjzryxdcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sZQDM,// 证券代码
			String sJYMM,// 交易密码
			String sbjssb,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// The password is masked; sbjssb is not logged.
		log.d("NetReq",
				String.format(
						"jy_bjzryxdcx(sKHBSLX:%s, sKHBS:%s, sZQDM:%s, sJYMM:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, sZQDM, "******", level.toString(),
						msgFlag, cmdVersion));
		int serverType = 8;
		// The connection is built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYBJZRYXDCXMsg msg = new JYBJZRYXDCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sZQDM = sZQDM;
		msg.req_sJYMM = sJYMM;
		// sbjssb goes to req_sbjssb.
		msg.req_sbjssb = sbjssb;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Request carrying a contract number sHTXH, an amount sHKJE and an extra value sHKSZ.
	 */
	public static JYGHRQXFMsg jy_ghrqxf(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sJYMM,// 交易密码
			String sYYBDM,// 营业部代码
			String sHTXH,// 合同号
			String sBZ,// 备注
			String sHKJE,// 划款金额
			String sWLDZ,// 往来地址
			String sHKSZ,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		// The password is masked; the other values are logged in the order given.
		log.d("NetReq",
				String.format(
						"jy_ghrqxf(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sHTXH:%s, sZQDM:%s, sZQDM:%s, sZQDM:%s, sZQDM:%s,level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sHTXH, sBZ, sHKJE,
						sWLDZ, sHKSZ, level.toString(), msgFlag, cmdVersion));
		int serverType = 8;
		// The connection is built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);

		JYGHRQXFMsg msg = new JYGHRQXFMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;

		msg.req_sYYBDM = sYYBDM;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		// The amount is copied as text.
		msg.req_sHKJE = sHKJE;
		msg.req_sWLDZ = sWLDZ;
		msg.req_sHKSZ = sHKSZ;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Small list query by identity and branch; no log line is written.
	 */
	public static JYXYLBCXMsg jy_xylbcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sYYBDM,// 营业部代码
			String sJYMM,// 交易密码
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// The connection is built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYXYLBCXMsg msg = new JYXYLBCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		// Four values in all.
		msg.req_sYYBDM = sYYBDM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Query by credit type xylx, paged by a short start index and count.
	 */
	public static JYXYQYQKCXMsg jy_xyqyqkcx(String sKHBSLX,// 客户标识类型
			String sKHBS,// 客户标识
			String sYYBDM,// 营业部代码
			String sJYMM,// 交易密码
			String xylx,// 信用类型
			short index, short count,

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			boolean reSend, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// The connection is built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYXYQYQKCXMsg msg = new JYXYQYQKCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sXYLX = xylx;
		// The short index and count go to req_dwIndex and req_dwCount.
		msg.req_dwIndex = index;
		msg.req_dwCount = count;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Query filtered by exchange and code, paged by a short count and a position string; no log
	 * line.
	 */
	public static JYZDYHYSXCHMsg jy_zdyhysxchcx(String req_sKHBSLX,
			String req_sKHBS, String req_sJYMM, String req_sYYBDM,
			String req_sJYSDM, String req_sZQDM, short req_wCount,
			String req_poststr, ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYZDYHYSXCHMsg msg = new JYZDYHYSXCHMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sJYSDM = req_sJYSDM;
		msg.req_sZQDM = req_sZQDM;
		// req_wCount and req_poststr carry the page size and position.
		msg.req_wCount = req_wCount;
		msg.req_poststr = req_poststr;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Setting request with a date, a contract number and a value; no log line.
	 */
	public static JYZDYHYSXSZMsg jy_zdyhysxchsz(String req_sKHBSLX,
			String req_sKHBS, String req_sJYMM, String req_sYYBDM,
			String req_sFZRQ, String req_sFZHYBH, String req_sSZYXJ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYZDYHYSXSZMsg msg = new JYZDYHYSXSZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		// req_sFZRQ is stored in req_sXTRQ, the field name the message class uses.
		msg.req_sXTRQ = req_sFZRQ;
		msg.req_sFZHYBH = req_sFZHYBH;
		msg.req_sSZYXJ = req_sSZYXJ;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Contract request with a quantity and counterpart account; no log line is written.
	 */
	public static ZRTCJHYTYZQMsg jy_zrttyzq(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH, // 合约编号
			String req_sHYRQ,// 合约日期
			String req_sDFZJBH,// 对方会费资金帐号
			String req_sTYZQSL,// 数量

			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJHYTYZQMsg msg = new ZRTCJHYTYZQMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		// The counterpart fund account and quantity are copied as text.
		msg.req_sDFZJBH = req_sDFZJBH;
		msg.req_sTYZQSL = req_sTYZQSL;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;

	}

	/**
	 * Same as jy_zrttyzq with three more values: sYWLX, sKCRQ and wsTQSHYY.
	 */
	public static ZRTCJHYTYZQMsg jy_zrttyzq_1(String sJYSDM,// 交易市场
			String sGDDM,// 股东代码
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH, // 合约编号
			String req_sHYRQ,// 合约日期
			String req_sDFZJBH,// 对方会费资金帐号
			String req_sTYZQSL,// 数量
			String req_sYWLX,
			String req_sKCRQ,
			String req_wsTQSHYY,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJHYTYZQMsg msg = new ZRTCJHYTYZQMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		msg.req_sDFZJBH = req_sDFZJBH;
		msg.req_sTYZQSL = req_sTYZQSL;
		// The three extra fields are written after the shared ones, with no version check.
		msg.req_sYWLX = req_sYWLX;
		msg.req_sKCRQ = req_sKCRQ;
		msg.req_wsTQSHYY = req_wsTQSHYY;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;

	}

	/**
	 * Contract query by code and contract number, paged by a short count and a position string.
	 */
	public static ZRTCJWLJHYCXMsg jy_zrtwljhy(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH,// 合约编号
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJWLJHYCXMsg msg = new ZRTCJWLJHYCXMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		// req_count and req_poststr carry the page size and position.
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Same-day order query by code, order number and query mode.
	 */
	public static ZRTCJDRWTCXMsg jy_zrtcjdrwt(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sWTBH,// 合同号
			String req_sCXMS,// 查询方式
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJDRWTCXMsg msg = new ZRTCJDRWTCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sWTBH = req_sWTBH;
		// sCXMS selects the query mode and is copied as given.
		msg.req_sCXMS = req_sCXMS;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	/**
	 * Historical order query over a date range, paged by count and position.
	 */
	public static ZRTCJLSWTCXMsg jy_zrtlscjdrwt(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sWTBH,// 合同号
			String req_sKSRQ,// 扩展字段,开始日期
			String req_sJSRQ,// 扩展字段,结束日期
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJLSWTCXMsg msg = new ZRTCJLSWTCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sWTBH = req_sWTBH;
		// The date range is copied as text, without validation.
		msg.req_sKSRQ = req_sKSRQ;
		msg.req_sJSRQ = req_sJSRQ;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);

		return msg;
	}

	/**
	 * Historical contract query with the same shape as jy_zrtlscjdrwt, keyed by contract number.
	 */
	public static ZRTCJLSYLJHYCXMsg jy_zrtlscjhy(String req_sKHBSLX,// 客户标识类型
			String req_sKHBS,// 客户标识
			String req_sJYMM,// 交易密码
			String req_sYYBDM,// 营业部代码
			String req_sZQDM,// 证券代码
			String req_sHYBH,// 合约编号
			String req_sKSRQ,// 扩展字段,开始日期
			String req_sJSRQ,// 扩展字段,结束日期
			short req_count,// 数量
			String req_poststr,// 扩展字段
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		ZRTCJLSYLJHYCXMsg msg = new ZRTCJLSYLJHYCXMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		// 设置请求参数
		msg.req_sKHBSLX = req_sKHBSLX;
		msg.req_sKHBS = req_sKHBS;
		msg.req_sJYMM = req_sJYMM;
		msg.req_sYYBDM = req_sYYBDM;
		msg.req_sZQDM = req_sZQDM;
		msg.req_sHYBH = req_sHYBH;
		// Start and end dates are copied as given.
		msg.req_sKSRQ = req_sKSRQ;
		msg.req_sJSRQ = req_sJSRQ;
		msg.req_count = req_count;
		msg.req_poststr = req_poststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Query needing only identity, password, branch and paging.
	 */
	public static ZRTCJQXFLCXMsg jy_zrtcjqxflcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		int serverType = 8;

		
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTCJQXFLCXMsg netMsg = new ZRTCJQXFLCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
	
		// The short count and the position string are the only paging controls.
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}

	/** 约定交易日合约查询 - 证石通*/
	public static ZRTYDJRHYCXMsg jy_ydjrhycx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_hyzt, 
			String req_hyfx, 
			String req_ksrq, 
			String req_jsrq, 
			String req_zqdm,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTYDJRHYCXMsg netMsg = new ZRTYDJRHYCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		// State, direction, date range and code filters are copied as given before the paging
		// pair.
		netMsg.req_sHYZT = req_hyzt;
		netMsg.req_sHYFX = req_hyfx;
		netMsg.req_sKSRQ = req_ksrq;
		netMsg.req_sJSRQ = req_jsrq;
		netMsg.req_sZQDM = req_zqdm;
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}

	public static ZRTJRDRWTCXMsg jy_jrdrwtcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_zqdm, 
			String req_wtbh, 
			String req_cxms, 
			short req_count, 
			String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTJRDRWTCXMsg netMsg = new ZRTJRDRWTCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		// Code, order number and query mode come before the paging pair.
		netMsg.req_sZQDM = req_zqdm;
		netMsg.req_sWTBH = req_wtbh;
		netMsg.req_sCXMS = req_cxms;		
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	public static ZRTZYTCZJCXMsg jy_zytczjcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_khh,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTZYTCZJCXMsg netMsg = new ZRTZYTCZJCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		// The customer number goes to req_sKHH.
		netMsg.req_sKHH = req_khh;
		
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	
	/** 证券通查询持仓 */
	public static ZRTZYTCCCCXMsg jy_zytccccx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_jysdm,
			String req_zqdm,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTZYTCCCCXMsg netMsg = new ZRTZYTCCCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		// Exchange and code filters come before paging.
		netMsg.req_sJYSDM = req_jysdm;		
		netMsg.req_sZQDM = req_zqdm;	
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**  证石通合约查询	 */
	public static ZRTHYCHMXCXMsg jy_hychmxcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_jysdm,
			String req_zqdm,
			String req_sRZRQFX,
			String req_sKSRQ,
			String req_sJSRQ,
			String req_sHYBH,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTHYCHMXCXMsg netMsg = new ZRTHYCHMXCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sJYSDM = req_jysdm;		
		netMsg.req_sZQDM = req_zqdm;	
				
		// Direction, date range and contract number filters are copied as given.
		netMsg.req_sRZRQFX = req_sRZRQFX;
		netMsg.req_sKSRQ = req_sKSRQ;
		netMsg.req_sJSRQ = req_sJSRQ;
		netMsg.req_sHYBH = req_sHYBH;
				
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/** 标准券回转查询	 */
	public static JYBZQHZCXMsg jy_bzqhzcx(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String market,
			String secuid,
			String stkcode,
			String qryflag,
			short count,
		    String poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYBZQHZCXMsg netMsg = new JYBZQHZCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		
		// Market, holder, code and query flag use lower-case field names that match the arguments.
		netMsg.req_market = market;		
		netMsg.req_secuid = secuid;	
		netMsg.req_stkcode = stkcode;
		netMsg.req_qryflag = qryflag;
				
		netMsg.req_count=count;		
		netMsg.req_poststr=poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * Query by fund, market, holder, code, date type and range.
	 */
	public static JYWDQHGCXMsg jy_wdqhgcx(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String fundid,
			String market,
			String secuid,
			String stkcode,
			String datetype,
			String begindate,
			String enddate,
			short count,
		    String poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYWDQHGCXMsg netMsg = new JYWDQHGCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		
		// Eight filter and paging values are copied into lower-case fields.
		netMsg.req_fundid = fundid;	
		netMsg.req_market = market;		
		netMsg.req_secuid = secuid;	
		netMsg.req_stkcode = stkcode;
		netMsg.req_datetype = datetype;
		netMsg.req_begindate = begindate;
		netMsg.req_enddate = enddate;		
		netMsg.req_count=count;		
		netMsg.req_poststr=poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * Request with a type sKLLX and sGTLX; no log line.
	 */
	public static HQDXKLMsg jy_hqdxkl(String req_sKHBSLX, String req_sKHBS
			, String req_sJYMM, String req_sYYBDM, String req_sKLLX, String req_sGTLX
			, ANetReceiveListener listenerNetWork, EMsgLevel level, String msgFlag, int cmdVersion
			, INetMsgOwner owner, NetTimer timerTask) {

		// Connection built with reSend false.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		HQDXKLMsg netMsg = new HQDXKLMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		// sKLLX and sGTLX are copied last.
		netMsg.req_sKLLX = req_sKLLX;
		netMsg.req_sGTLX = req_sGTLX;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**
	 * 申购额度查询(新股)
	 */
	public  static JYXGSGEDCXMsg jy_XGSGEDCX(
				    String sKHBSLX,
				    String sKHBS, 
				    String req_sJYMM,
				    String req_sYYBDM,
				    String req_sJYSDM,
				    String req_sGDDM,
				    String req_sZQDM,
				    String req_wCount,
				    String req_wOffset,
				    ANetReceiveListener listenerNetWork,
				    EMsgLevel level,
					String msgFlag,int cmdVersion,
					INetMsgOwner owner,NetTimer timerTask){
		
		// Quota query with String paging values; no log line.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType,false);
		
		// The message is created with the caller's timer and flag.
		JYXGSGEDCXMsg netMsg = new JYXGSGEDCXMsg(owner,timerTask,connInfo,level,msgFlag,cmdVersion);
		
		//请求变量赋值
		netMsg.req_sKHBSLX    =   sKHBSLX;       //客户标识类型       
		netMsg.req_sKHBS      =   sKHBS;		 //客户标识   	   	 
		netMsg.req_sJYMM      =   req_sJYMM;
		netMsg.req_sYYBDM     =   req_sYYBDM;
		netMsg.req_sJYSDM     =   req_sJYSDM;
		netMsg.req_sGDDM      =   req_sGDDM;
		netMsg.req_sZQDM      =   req_sZQDM;
		// req_wCount and req_wOffset are Strings here, copied without parsing.
		netMsg.req_wCount     =   req_wCount;
		netMsg.req_wOffset    =   req_wOffset;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**
	 * 沪港通 - 资金账号余额查询
	 */
	public static JYHGTZJZCCXMsg ggt_HZZJ(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String zjkm,
			String hbdm,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			boolean reSend,
			INetMsgOwner owner,NetTimer timerTask) {

		// Balance query; the caller chooses reSend.
		int serverType = 8;
		// The caller's reSend is passed into the connection settings.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTZJZCCXMsg netMsg = new JYHGTZJZCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS = sKHBS;
		netMsg.req_sJYMM = sJYMM;
		netMsg.req_sYYBDM = sYYBDM;
		// zjkm and hbdm go to req_sZJKM and req_sHBDM.
		netMsg.req_sZJKM = zjkm;
		netMsg.req_sHBDM = hbdm;
	
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	public static JYHGTZQZHFJSCXMsg ggt_ZQZHFJSCX(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sQSRQ,
			String sZZRQ, 
			String sCXTS, 
			String sYYBDM, 
			String sJYSDM, 
			String sHBDM,
			String khh,
			String beginDate,
			String endDate,
			String sCount,
		    String sPoststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// 交易密码不写入日志
		log.d("NetReq", String.format("jy_ZJLS(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sQSRQ:%s, sZZRQ:%s, sCXTS:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sKHBSLX, sKHBS, "******", sQSRQ, sZZRQ, sCXTS, sYYBDM, khh, level.toString(), msgFlag, cmdVersion));
		
		// The log line above masks the password.
		int serverType = 8;

		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYHGTZQZHFJSCXMsg netMsg = new JYHGTZQZHFJSCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		netMsg.req_sJYSDM=sJYSDM;	
		netMsg.req_sHBDM = sHBDM;
		// beginDate and endDate fill req_sKSSJ and req_sJSSJ; paging uses the Strings sCount and
		// sPoststr.
		netMsg.req_sKSSJ = beginDate;
		netMsg.req_sJSSJ = endDate;
		netMsg.req_sCount = sCount;		
		netMsg.req_sPoststr=sPoststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	public static JYHGTJCCXMsg ggt_JCCX(String sKHBSLX,	String sKHBS, String sJYMM, String sYYBDM, String sJYSDM
			,String sZQLB, String sWTJG, ANetReceiveListener listenerNetWork,EMsgLevel level, String msgFlag
			,int cmdVersion,boolean reSend,INetMsgOwner owner, NetTimer timerTask) {

		// The caller's reSend is used.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTJCCXMsg netMsg = new JYHGTJCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX  = sKHBSLX;
		netMsg.req_sKHBS    = sKHBS;
		netMsg.req_sJYMM    = sJYMM;
		netMsg.req_sYYBDM   = sYYBDM;
		netMsg.req_sJYSDM   = sJYSDM;
		// Category sZQLB and price sWTJG are copied as text.
		netMsg.req_sZQLB    = sZQLB; 
		netMsg.req_sWTJG    = sWTJG;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}

	public static JYHGTHVCXMsg ggt_HLCX(String sKHBSLX,	String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sHBDM,String strDate, String endDate,
			ANetReceiveListener listenerNetWork,EMsgLevel level, String msgFlag,
			int cmdVersion,boolean reSend,INetMsgOwner owner, NetTimer timerTask) {

		// The caller's reSend is used.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTHVCXMsg netMsg = new JYHGTHVCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS   = sKHBS;
		netMsg.req_sJYMM   = sJYMM;
		netMsg.req_sYYBDM  = sYYBDM;
		netMsg.req_sJYSDM  = sJYSDM;
		netMsg.req_sHBDM   = sHBDM;
		
		// 起止日期仅从版本 1 起发送
		if(cmdVersion >=1){
			// With cmdVersion 0 the two dates are dropped even when supplied; with 1 or more both
			// are sent together.
			netMsg.req_sSTRDATE = strDate;
			netMsg.req_sENDDATE = endDate;
		}
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	public static JYHGTBDZQCXMsg ggt_BDCX(String sKHBSLX,	String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, ANetReceiveListener listenerNetWork
			,EMsgLevel level, String msgFlag ,int cmdVersion,boolean reSend,INetMsgOwner owner
			,NetTimer timerTask) {

		// The caller's reSend is used.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTBDZQCXMsg netMsg = new JYHGTBDZQCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS   = sKHBS;
		netMsg.req_sJYMM   = sJYMM;
		netMsg.req_sYYBDM  = sYYBDM;
		netMsg.req_sJYSDM  = sJYSDM;
		// A single code filter sZQDM.
		netMsg.req_sZQDM   = sZQDM;

		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * 港股通 - 港股额度控制查询
	 */
	public static JYHGTJYZTCXMsg ggt_EDCX(String sKHBSLX, String sKHBS, String sJYMM
			,String sYYBDM, String sJYSDM, String statrDate, String endDate
			,ANetReceiveListener listenerNetWork, EMsgLevel level, String msgFlag, int cmdVersion,boolean reSend
			,INetMsgOwner owner, NetTimer timerTask) {

		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTJYZTCXMsg netMsg = new JYHGTJYZTCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX      = sKHBSLX;
		netMsg.req_sKHBS        = sKHBS;
		netMsg.req_sJYMM        = sJYMM;
		netMsg.req_sYYBDM       = sYYBDM;
		netMsg.req_sJYSDM       = sJYSDM;
		// statrDate and endDate go to req_sSTARDATE and req_sEDNDATE, the field names the message
		// class declares.
		netMsg.req_sSTARDATE    = statrDate;
		netMsg.req_sEDNDATE     = endDate;

		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}

	public static JYHGTFZCXMsg ggt_FZCX(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,		
			String sYYBDM,		
			String sHBDM, 
			String sFZLX, 
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,			
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		// Passes 8 directly with the caller's reSend.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYHGTFZCXMsg msg = new JYHGTFZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sHBDM = sHBDM;
		// Currency sHBDM and type sFZLX are the only filters.
		msg.req_sFZLX = sFZLX;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}	
	
	public static JYHGTDZDCXMsg ggt_DZDCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sCDBZ,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTDZDCXMsg msg = new JYHGTDZDCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		// Flag sCDBZ, String count, position and query flag are copied as given.
		msg.req_sCDBZ = sCDBZ;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryFlag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static JYHGTJGDCXMsg ggt_JGDCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sCDBZ,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTJGDCXMsg msg = new JYHGTJGDCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		// Same field set as ggt_DZDCX, in a JYHGTJGDCXMsg.
		msg.req_sCDBZ = sCDBZ;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryFlag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	public static JYHGTTZXXWJCXMsg ggt_TZXXWJCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sZQDM,		
			String sCSDM,		
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTTZXXWJCXMsg msg = new JYHGTTZXXWJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		// sZZRQ is stored in req_sJSRQ, the end-date field of this message class.
		msg.req_sJSRQ = sZZRQ;
		msg.req_sZQDM = sZQDM;
		msg.req_sCSDM = sCSDM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	public static JYHGTWJSMXCXMsg ggt_WJSMXCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sJYSDM,		
			String sGDDM,		
			String sZQDM,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTWJSMXCXMsg msg = new JYHGTWJSMXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		// sQryFlag goes to req_sQryflag, the message's spelling.
		msg.req_sQryflag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	public static JYHGTJYRLCXMsg ggt_JYRLCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sCount,		
			String sPoststr,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// Connection built with reSend false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTJYRLCXMsg msg = new JYHGTJYRLCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		// sQSRQ fills req_sJYRQ, and the paging values go to the upper-case req_sCOUNT and
		// req_sPOSTSTR.
		msg.req_sJYRQ = sQSRQ;
		msg.req_sCOUNT = sCount;
		msg.req_sPOSTSTR = sPoststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	

	
	public static JYHGTZQDJYWXXMsg jy_zqdjywxxcx(
			String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sQSRQ,
			String sZZRQ,	
			String sLSXH,	
			String sFWLX,	
			String sQSBH,	
			String sJYZH,	
			String sJGDM,	
			String sFWM,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTZQDJYWXXMsg msg = new JYHGTZQDJYWXXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		// Sequence, service type, participant, account, agency and service code follow the date
		// range.
		msg.req_sLSXH = sLSXH;
		msg.req_sFWLX = sFWLX;
		msg.req_sQSBH = sQSBH;
		msg.req_sJYZH = sJYZH;
		msg.req_sJGDM = sJGDM;
		msg.req_sFWM = sFWM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	/*************************************************************************
	 * 行为申报
	 * 
	 */
	public static JYHGTXWSBMsg jy_xingweishenbao(
			String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sGGYWLX,
			String sGGSBYW,	
			String sZQDM,	
			String sGSXWDM,	
			String sJYZH,	
			String sSBSL,	
			String sJGBM,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTXWSBMsg msg = new JYHGTXWSBMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sGGYWLX = sGGYWLX;
		// sGGSBYW is stored in req_sGGSBLX.
		msg.req_sGGSBLX = sGGSBYW;
		msg.req_sZQDM = sZQDM;
		msg.req_sGSXWDM = sGSXWDM;
		msg.req_sJYZH = sJYZH;
		msg.req_sSBSL = sSBSL;
		// sJGBM is stored in req_sJGDM.
		msg.req_sJGDM = sJGBM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/*************************************************************************
	 * 投票申报
	 * 
	 */
	public static JYHGTTPSBMsg jy_toupiaoshenbao(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,	
			String sYYBDM,	
			String sZQDM,	
			String sGGBH,	
			String sYABH,	
			String sJYZH,	
			String sISINBH,	
			String sZCPS,	
			String sFDPS,	
			String sQQPS,	
			String sJGBM,	
			String sCCZS,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTTPSBMsg msg = new JYHGTTPSBMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sGGBH = sGGBH;
		msg.req_sYABH = sYABH;
		msg.req_sJYZH = sJYZH;
		msg.req_sJYZH = sJYZH;
		// sISINBH goes to req_sISIN, and sJGBM to req_sJGDM below.
		msg.req_sISIN = sISINBH;
		msg.req_sZCPS = sZCPS;
		msg.req_sFDPS = sFDPS;
		msg.req_sQQPS = sQQPS;
		msg.req_sJGDM = sJGBM;
		msg.req_sCCZS = sCCZS;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/*************************************************************************
	 * 客户协议查询
	 * 
	 */
	public static JYHGTKHXYCXMsg jy_hgt_kehuxieyichaxun(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,	
			String sYYBDM,	
			String sKHDM,	
			String sXYLX,	
			String sDJYCXT,	
			String sZJZH,	
			String sSCBK,	
			String sJYZH,	
			String sIMEI,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTKHXYCXMsg msg = new JYHGTKHXYCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHDM = sKHDM;
		msg.req_sXYLX = sXYLX;
		msg.req_sDJYCXT = sDJYCXT;
		msg.req_sZJZH = sZJZH;
		msg.req_sSCBK = sSCBK;
		msg.req_sJYZH = sJYZH;
		// sIMEI is copied last.
		msg.req_sIMEI = sIMEI;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	public static JYTYZHFXCPJGCXMsg jy_tyzh_fxcpjgcx(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,
		String sYYBDM,
		String sZDLX,
		String sSTBH,
		String sKHH,	
		String sYYLSH,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){		
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHFXCPJGCXMsg msg = new JYTYZHFXCPJGCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZDLX = sZDLX;
		msg.req_sSTBH = sSTBH;
		msg.req_sKHH = sKHH;
		// sZDLX, sSTBH, sKHH and sYYLSH are copied as given.
		msg.req_sYYLSH = sYYLSH;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	
	public static JYTYZHHQFXCPSTMsg jy_tyzh_hqfxcpst(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,
		String sYYBDM,
		String sTMLB,
		String sSTBH,
		String sYHLX,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHHQFXCPSTMsg msg = new JYTYZHHQFXCPSTMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		// Category sTMLB, number sSTBH and type sYHLX are the filters.
		msg.req_sTMLB = sTMLB;
		msg.req_sSTBH = sSTBH;
		msg.req_sYHLX = sYHLX;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	public static JYTYZHFXCPDTMsg jy_tyzh_fxcpdt(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,	
		String sYYBDM,
		String sZDLX,
		String sKHH,
		String sYYLSH,
		short num,	
		String[] sSTBM_s,
		String[] sSTLZ_s,
		String[] sTH_s,	
		String[] sXXBM_s,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// The caller's reSend is used.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHFXCPDTMsg msg = new JYTYZHFXCPDTMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZDLX = sZDLX;
		msg.req_sKHH = sKHH;
		msg.req_sYYLSH = sYYLSH;
		// num is copied as given and is not compared with the array lengths; for num 5 each of the
		// four arrays is expected to hold five entries.
		msg.req_num = num;
		// The four arrays are stored by reference; sSTBM_s fills req_sSTBH_s.
		msg.req_sSTBH_s = sSTBM_s;
		msg.req_sSTLZ_s = sSTLZ_s;
		msg.req_sTH_s = sTH_s;
		msg.req_sXXBM_s = sXXBM_s;
		msg.setListener(listener);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}

}
