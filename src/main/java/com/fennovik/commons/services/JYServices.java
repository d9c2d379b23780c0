package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.DICTNOMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJCXMsg;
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
     * This tag marks every request log line from this class. The proxy line in jy_khjy uses "RZRQ"
     * instead.
     */
    private static final String Tag = "NetReq";

    /**
     * All factories share one logger instance. The proxy log line fetches the logger again instead
     * of using this field.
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

        // The password and the dynamic token are replaced with asterisks so neither value is
        // written to the log. This call also evaluates level.toString(), so a null level fails
        // here with a NullPointerException before any message is built.
        log.d(Tag, String.format("jy_khjy(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sDLMS:%s," +
                "sWLDZ:%s, sYYBDM:%s, sKHH:%s, sDTLP:%s, sJYFS:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sDLMS, sWLDZ, sYYBDM, sKHH, "******", sJYFS, level.toString(), msgFlag, cmdVersion));

        // Every factory in this class builds its connection info from server type 8 and false.
        // Changing the value in one method affects only that request's connection info.
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);

        // This line runs at error level on every login call under its own tag, before the message
        // is built. It reads the proxy host and port from the connection info just created.
        Logger.getLogger().e("RZRQ", "------融资融券" + connInfo.getProxyHost() + ",port" + connInfo.getProxyPort());

        JYKHJYMsg msg = new JYKHJYMsg(owner, timer, connInfo, level, msgFlag,cmdVersion);

        // Only the first 16 bytes of the engine key are copied into a new array. A key shorter
        // than 16 bytes makes System.arraycopy throw IndexOutOfBoundsException, and any bytes
        // after the sixteenth are dropped.
        byte[] sEncryptKey = new byte[16];
        System.arraycopy(KCodeEngine.create().getEncryptKey(), 0, sEncryptKey, 0,
                16);
        // The message holds its own 16-byte array, so later writes to req_sEncryptKey do not
        // change the array the engine returned.
        msg.req_sEncryptKey = sEncryptKey;

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sDLMS = sDLMS;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_sKHH = sKHH;
        msg.req_sDTLP = sDTLP;
        msg.req_sJYFS = sJYFS;

        // The listener is attached and all request fields are filled before the message is queued,
        // so the queue only ever holds a complete message.
        msg.setListener(listener);
        // Login always goes to the foreground queue, because this method takes no queue argument.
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

        // The password is masked in the log. Because level.toString() is evaluated here, level
        // must not be null.
        log.d(Tag, String.format("jy_GFCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, sZQBS:%s, sGDMS:%s, sCXLX:%s, sYYBDM:%s, khh:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sZQBSLX, sZQBS, sGDMS, sCXLX, sYYBDM, khh, wCount, wOffset, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo = ConnectionInfo .newConnectionInfoSockePost(serverType, false);

        JYGFCXMsg msg = new JYGFCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sZQBSLX = sZQBSLX;
        msg.req_sZQBS = sZQBS;
        msg.req_sGDMS = sGDMS;
        msg.req_sCXLX = sCXLX;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        msg.req_wCount = wCount;
        // wCount and wOffset are shorts, so the page size and offset cannot exceed 32767.
        msg.req_wOffset = wOffset;

        msg.setListener(listener);
        // This query always uses the foreground queue. By contrast, jy_ZJCX and jy_CCCX let the
        // caller choose the queue.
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


        // The password is masked. Because level.toString() runs before the message exists, level
        // must not be null.
        log.d(Tag, String.format("jy_ZJCX(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sKHBSLX, sKHBS, "******", sYYBDM,khh, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        JYZJCXMsg msg =
                new JYZJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

        msg.req_sKHBSLX = sKHBSLX;
        msg.req_sKHBS = sKHBS;
        msg.req_sJYMM = sJYMM;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;

        msg.setListener(listener);
        // Here the caller picks the queue, unlike the login, order and cancel factories.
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

        // The password is masked. Because level.toString() runs here, level must not be null.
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

        msg.setListener(listener);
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

        // This log line reuses the jy_CCCX label and leaves out sHGTBZ, so entries from jy_CCCX
        // and jy_CCCX_7 look the same in the log.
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
        // This is the only request field that jy_CCCX_7 sets and jy_CCCX does not.
        msg.req_sHGTBZ = sHGTBZ;

        msg.setListener(listener);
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

        // This method writes no log line, so it never calls level.toString() itself.
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        DICTNOMsg msg = new DICTNOMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        // The dictionary identifier is the only request field this message sets.
        msg.req_DICTNO = sDICTNO;

        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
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

        // The password is masked. The other fields, including sPoststr and sQryflag, are logged as
        // given. Because level.toString() runs here, level must not be null.
        log.d(Tag, String.format
                ("jy_drwtcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, sZQBS:%s, sHTXH:%s, sGDMS:%s, sCDMS:%s, sYYBDM:%s, khh:%s, sQueryType:%s, wCount:%s, wOffset:%s, sPoststr:%s, sQryflag:%s,ProType%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                        sKHBSLX, sKHBS, "******", sZQBSLX, sZQBS, sHTXH, sGDMS, sCDMS, sYYBDM, khh, sQueryType, wCount, wOffset,sPoststr,sQryflag, ProType,
                        level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo
                        .newConnectionInfoSockePost(serverType, false);
        JYDRWTCXMsg msg =
                new JYDRWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        // Each input is copied one-to-one into a request field of the same name, except ProType.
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
        // ProType is stored in req_sProType, a field whose name differs from the parameter's.
        msg.req_sProType =ProType ;
        msg.req_wCount = wCount;
        // wCount and wOffset are shorts, so the page size and offset are limited to 32767.
        msg.req_wOffset = wOffset;
        msg.req_sPoststr = sPoststr;
        msg.req_sQryflag = sQryflag;

        msg.setListener(listener);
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

        // This method has no log line. sQueryType is a request field, not a queue choice, and the
        // message always joins the foreground queue.
        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTCDMsg msg =
                new JYWTCDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        msg.req_sGDMS = sGDMS;
        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sHTXH = sHTXH;
        msg.req_sBZXX = sBZXX;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        msg.req_sQueryType = sQueryType;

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

        // The password is masked and the two arrays are not logged. Because level.toString() runs
        // here, level must not be null.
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
        // req_wCount takes num directly. The same value is written again below as the
        // exchange-code count.
        msg.req_wCount = num;
        // Array assignment keeps the caller's arrays, not copies. Changing pData or jysdms after
        // this call, before the message is encoded, changes what is sent.
        msg.req_sLSH_s = pData;

        // The same num is sent as both the contract-number count and the exchange-code count, so
        // pData and jysdms share one count. For example, cancelling 3 orders means num 3, with
        // three entries in pData and three in jysdms.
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

        // The log reuses the jy_wtcdnew label and leaves out sQueryType and both arrays, so it
        // reads the same as a jy_wtcdnew entry.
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
        // req_wCount takes num directly, and req_wNumJYS below reuses the same num.
        msg.req_wCount = num;
        msg.req_sLSH_s = pData;

        // As in jy_wtcdnew, num sets both req_wCount and req_wNumJYS, so pData and jysdms are
        // described by one count.
        msg.req_wNumJYS = num;
        msg.req_sJYSDM_s = jysdms;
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

        // The log reuses the jy_wtcdnew label and leaves out sQueryType, cdNum, wtrq and the other
        // arrays.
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
        // req_wCount and req_wNumJYS both take num, while req_numCD takes cdNum.
        msg.req_wCount = num;
        msg.req_sLSH_s = pData;

        msg.req_wNumJYS = num;
        msg.req_sJYSDM_s = jysdms;
        msg.req_sQueryType=sQueryType;
        // cdNum is set separately from num, so the cancel count and the two array counts can
        // differ. wtrq is kept by reference, like pData and jysdms.
        msg.req_numCD=cdNum;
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

        // The log labels this call jy_sjwtqr and masks only the password. Share count and price
        // appear exactly as passed.
        log.d(Tag, String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s," +
                        "sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s," +
                        "khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ, sYYBDM, khh, sDSJYXW,
                sYDH,EndDate, level.toString(), msgFlag, cmdVersion));

        int serverType = 8;
        ConnectionInfo connInfo =
                ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        JYWTQRMsg msg =
                new JYWTQRMsg(owner, timer, connInfo, level, msgFlag,cmdVersion);

        msg.req_sJYSDM = sJYSDM;
        msg.req_sGDDM = sGDDM;
        msg.req_sJYMM = sJYMM;
        msg.req_sMMLB = sMMLB;
        msg.req_sZQDM = sZQDM;
        // Share count and price are stored as the caller's strings without parsing, so their
        // format is the caller's to get right.
        msg.req_sWTGS = sWTGS;
        msg.req_sWTJG = sWTJG;
        msg.req_sBZXX = sBZXX;
        msg.req_sWLDZ = sWLDZ;
        msg.req_sYYBDM = sYYBDM;
        msg.req_khh = khh;
        msg.req_sDSJYXW = sDSJYXW;
        msg.req_sYDH = sYDH;
        // EndDate is stored in req_sEndDate.
        msg.req_sEndDate = EndDate;

        msg.setListener(listener);
        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
        return msg;
    }

}
