package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Message for function 2913. Its last two constructor flags are the reverse of those in JYCCCXMsg.
 */
public class JYDRWTCXMsg extends ANetMsg {
    public final static short JY_DRWTCX = 2913;// 功能号

    /* 请求数据 */
    public String req_sKHBSLX; // 客户标识类型
    public String req_sKHBS; // 客户标识
    public String req_sJYMM; // 交易密码
    public String req_sYYBDM; // 营业部代码
    public String req_khh; // 客户号
    public String req_sZQBSLX; // 证券标识类型
    public String req_sZQBS; // 证券标识
    public String req_sHTXH; // 合同序号
    public String req_sCDMS; // 撤单模式
    public String req_sQryflag; // 区分查询是 1是委托单查询2是合同单查询
    public String req_sProType; // 产品类型
    public String req_sQueryType; // 查询类型
    /**
     * The count and offset are 16-bit shorts, so the page size and start position cannot exceed
     * 32767.
     */
    public short req_wCount; // 查询条数
    public short req_wOffset; // 起始位置
    /**
     * The request sends a single paging string, while the response carries an array of them,
     * resp_sPoststr.
     */
    public String req_sPoststr; // 分页定位串
    public String req_sGDMS; // 股东模式
    /* 应答数据 */
    public short resp_wCount;// 返回值
    public String[] resp_sWTRQ_s; // 委托日期
    public String[] resp_sWTSJ_s; // 委托时间
    public String[] resp_sHTXH_s; // 合同序号
    public String[] resp_sZQDM_s; // 证券代码
    public String[] resp_sZQMC_s; // 证券名称
    public String[] resp_sJYSDM_s; // 交易所代码
    public String[] resp_sJYSJC_s; // 交易所
    public String[] resp_sZJZH_s; // 资金帐号
    public String[] resp_sGDDM_s; // 股东代码 上海方式
    public String[] resp_sGDXM_s; // 股东姓名
    public String[] resp_sWTSL_s; // 委托数量
    public String[] resp_sWTJG_s; // 委托价格
    public String[] resp_sCJSL_s; // 成交数量
    public String[] resp_sMMLB_s; // 买卖类别
    public String[] resp_mmlbsm_s; // 买卖类别说明
    public String[] resp_sCDBZ_s; // 撤单标志
    public String[] resp_cdbzsm_s; // 撤单标志说明
    public String[] resp_sCDSL_s; // 撤单数量
    public String[] resp_bjfs_s; // 报价方式
    public String[] resp_bjfssm_s; // 报价方式说明
    public String[] resp_sWTZTSM_s; // 委托状态说明
    public String[] resp_sHBDM_s; // 货币代码
    public String[] resp_sHBMC_s; // 货币名称
    public String[] resp_ZQZZRQ_s; // 债券质押日期
    public String[] resp_CKHL_s; // 参考成交金额
    public String[] resp_sBondintr; // 参考成交利息
    public String[] resp_sCJJE; // 成交金额
    public String[] resp_sCJJG_s; // 成交约定购回率
    public String[] resp_WTZT_s; // 委托状态
    public String[] resp_ZDZQZT_s; // 自动质押状态
    public String[] resp_sPoststr;// 分页定位串
    public String[] resp_sCzrq_s;// 成交日期

    public JYDRWTCXMsg(INetMsgOwner owner, NetTimer timer, ConnectionInfo connInfo, EMsgLevel levelMsg, String tokenMsg, int cmdVersion) {
	super(owner, timer, connInfo, levelMsg, tokenMsg, (short) 2, JY_DRWTCX, cmdVersion, false, true);
    }
}
