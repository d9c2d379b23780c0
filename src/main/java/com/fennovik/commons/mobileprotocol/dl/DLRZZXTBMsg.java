package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 登录-- 自选股云端同步（上传、下载、合并、删除）
 * Before command version 1 the watch list travels as two flat comma lists (codes, markets); from
 * version 1 it travels per group, each group with its own version time.
 */
public class DLRZZXTBMsg extends ANetMsg {

    /**
     * Command code passed to the base constructor with the leading constant 5.
     */
    public static final short RZ_ZXTB = 0x24;

////////////////////////////////发包/////////////////////////////////////////////////////////////
    public String   req_IdentityCode;           // 用户标识（资金账号、手机号等）
    public String   req_IdentityCodeType;       // 用户标识类型
    public String   req_ReqType;                // 同步类型（0下载 1上传 2合并 3获取云端 4删除云端）
    public String   req_CPID;                   // 产品号
    /**
     * Sent only below command version 1.
     */
    public String   req_CodeList;               // 股票代码列表，逗号分隔
    public String   req_MarketList;             // 市场代码列表，逗号分隔
    /**
     * Sent only from command version 1. Each array below must hold at least req_wGroupCount
     * entries.
     */
    public short    req_wGroupCount;            // 分组个数
    public String[] req_codelist;               // 分组股票代码列表
    public String[] req_marketlist;             // 分组市场代码列表
    public String[] req_nDateTimeVersion;       // 分组版本（时间）
    public String[] req_wGroupCode;             // 分组代码
    public String[] req_wGroupName;             // 分组名称
    public String[] req_wGroupType;             // 分组类型
    public String[] req_bIncFlag;               // 增量标志
////////////////////////////////回包////////////////////////////////////////////////////////////
    public String   resp_sInfo;                 // 提示信息
    /**
     * Read only below command version 1.
     */
    public String   resp_CodeList;              // 股票代码列表，逗号分隔
    public String   resp_MarketList;            // 市场代码列表，逗号分隔
    /**
     * Read only from command version 1. The arrays stay null when the count is zero or less.
     */
    public short    resp_wGroupCount;           // 分组个数
    public String[] resp_codelist;              // 分组股票代码列表
    public String[] resp_marketlist;            // 分组市场代码列表
    public String[] resp_wGroupCode;            // 分组代码
    public String[] resp_wGroupName;            // 分组名称
    public String[] resp_nDateTimeVersion;      // 分组版本（时间）
    public String[] resp_wGroupType;            // 分组类型

    public DLRZZXTBMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_ZXTB, cmdVersion, false, true);
    }
}
