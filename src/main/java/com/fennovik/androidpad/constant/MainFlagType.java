/*
 * Declares named int flags, grouped by area in comments. The values are small integers that repeat
 * across groups and within a group (1 stands for both MAIN_FLAG_BUY and MAIN_FLAG_CHENGJIAO_QUERY,
 * for example), so a flag's number has meaning only in the context that reads it. As interface
 * fields they are implicitly public static final compile-time constants, inlined into callers when
 * those are compiled, and a class implementing the interface can use the names unqualified.
 */
package com.fennovik.androidpad.constant;

public interface MainFlagType {
    //交易
    int MAIN_FLAG_CHENGJIAO_QUERY = 1;//成交查询
    int MAIN_FLAG_PEIHAO_QUERY = 1;    //配号查询
    int MAIN_FLAG_ZHONGQIAN_QUERY = 2;
    int MAIN_FLAG_CHICANG_QUERY = 0;//持仓查询
    int MAIN_FLAG_WEITUO_QUERY = 1;        //委托查询
    int MAIN_FLAG_BUY = 1;//买入
    int MAIN_FLAG_SALE = 2;//卖出
    int MAIN_FLAG_WEITUO_CHEDAN_CHAXUN = 1; //委托撤单查询
    int MAIN_FLAG_PAIMING = 4;//排名
    int MAIN_FLAG_ZIXUAN = 0;    //自选
    int MAIN_FLAG_HISTORY = 1;//历史记录
    int MAIN_FLAG_BANKUAI = 3;//板块
    /**
     * 13 lies outside the 0 to 6 range that the other flags in this group use.
     */
    int MAIN_FLAG_BANKUAI_PARENT = 13;//上层板块(上一级板块)
    int MAIN_FLAG_ZHISHU = 2;    //指数
    int MAIN_FLAG_GANGGU = 5;    //港股
    int MAIN_FLAG_ZIXUN = 6;
    int MAIN_FLAG_SGB_XGZX = 1;//申购表申购查询.
    int MAIN_FLAG_SGB_DFXG = 2;//申购表、打包申购

    //融资融券
    int MAIN_FLAG_RZRQ_CHICANG_QUERY = 0;
    int MAIN_FLAG_RZRQ_BUY = 1;
    int MAIN_FLAG_RZRQ_SALE = 2;
    int MAIN_FLAG_RZRQ_CHENGJIAO_QUERY = 1;
    int MAIN_FLAG_RZRQ_ChENGJIAO_HIS_QUERY = 2;
    int MAIN_FLAG_RZRQ_WEITUO_QUERY = 1;
    int MAIN_FLAG_RZRQ_WEITUO_HIS_QUERY = 2;
    int MAIN_FLAG_RZRQ_WEITUO_CHAXUN = 3;


    //IMMainActivity
    int MAIN_FLAG_IM = 7;
    int MAIN_FLAG_WEB = 8;    //云平台
    int MAIN_FLAG_JIAOYI = 9; //交易
    int MAIN_FLAG_KHJL = 37; //客户经理
    int MAIN_FLAG_LXWM = 38; //联系我们
    int MAIN_FLAG_YYBXX = 36; //营业部信息
    int MAIN_FLAG_JJYYWT = 28;  //基金预约委托
    int MAIN_FLAG_GYSD = 34;  //供应商堂
    int MAIN_FLAG_XWZX = 33;  //新闻资讯
    int MAIN_FLAG_GLZX = 35;//格隆咨询
    int MAIN_FLAG_TZZBH = 24;//统计综合
    int MAIN_FLAG_ZHANGHU_FXCP = 3;//风险测评
    int MAIN_FLAG_ZHANGHU_FXXX = 4;//风险信息
    int MAIN_FLAG_GGWEB = 25;    //广告网页
    int MAIN_FLAG_ZRTCJ = 26;
    int MAIN_FLAG_ZRTJR = 27;
    int MAIN_FLAG_XGSG = 30;    //新股申购
    int MAIN_FLAG_LCCP = 20;//理财产品.(一代)
    int MAIN_FLAG_LCCP_TWO = 39;//理财产品(二代)
    int MAIN_FLAG_JRCP = 32;//金融产品.
    int MAIN_FLAG_LCZX = 31;
    int MAIN_FLAG_SYSTEM_SET = 14;    //系统设置
    int MAIN_FLAG_VIDEO = 15; //视频
    int MAIN_FLAG_YJSZ = 16;
    int MAIN_FLAG_QUANQIUZHISHU = 17; //全球指数
    int MAIN_FLAG_JIJIN = 10;//基金
    int MAIN_FLAG_QIHUO = 11;//期货
    int MAIN_FLAG_RONGZI = 12;//融资
    int MAIN_FLAG_WAIHUI = 18;//外汇
    int MAIN_FLAG_BJZR = 19;
    int MAIN_FLAG_GUZHUAN = 40;//股转
    
	/**
	 * 45 and 46 differ from MAIN_FLAG_XWZX (33) even though all three carry the same label, so
	 * code tells them apart by number, not by label.
	 */
	int MAIN_FLAG_WDZX = 45;//新闻资讯
	int MAIN_FLAG_WDZX_DIALOG = 46;//新闻资讯

    //新世纪系统
    int MAIN_FLAG_SZ_CPCX = 0;    //(深A)产品查询
    int MAIN_FLAG_SZ_BJHG_XZSLSZ = 1;    //(深A)行权/升路/死当

    /**
     * The trade flags use the same 11 and 12 as the order flags below, so the value alone does not
     * say whether trades or orders are meant.
     */
    int MAIN_FLAG_SZ_BJHG_DRCJCX = 11;    //(深A)当日成交
    int MAIN_FLAG_SZ_BJHG_LSCJCX = 12;    //(深A)历史成交

    int MAIN_FLAG_SZ_BJHG_DRWTCX = 11;    //(深A)当日委托
    int MAIN_FLAG_SZ_BJHG_LSWTCX = 12;    //(深A)历史委托


    int MAIN_FLAG_SZ_BJHG_TQGH = 0;    //(深A)提前购回

    int MAIN_FLAG_WJDC = 29;

    //基金
    int MAIN_FLAG_FUND_ASSETS_QUERY = 0;    //资产查询
    int MAIN_FLAG_FUND_WEITUO_QUERY = 1;    //委托查询
    int MAIN_FLAG_FUND_DQLC_QUERY = 9;    //到期理财
    int MAIN_FLAG_FUND_CHENGJIAO_QUERY = 3;    //基金当日成交
    int MAIN_FLAG_FUND_ACCOUNT_QUERY = 5;    //基金公司账号查询
    int MAIN_FLAG_FUND_CODE_QUERY = 6;    //基金代码查询
    int MAIN_FLAG_FUND_NET_QUERY = 0;        //基金净值查询
    int MAIN_FLAG_FUND_RG_QUERY = 2;        //认购基金查询
    int MAIN_FLAG_FUND_SG_QUERY = 3;        //申购基金查询
    int MAIN_FLAG_FUND_SH_QUERY = 4;        //赎回基金查询
    int MAIN_FLAG_FUND_HIS_WEITUO_QUERY = 2;//历史委托查询
    int MAIN_FLAG_FUND_HIS_CHENGJIAO_QUERY = 4;//历史成交查询
    int MAIN_FLAG_FUND_DINGTOU_QUERY = 7;//定投查询
    int MAIN_FLAG_FUND_DINGSHU_QUERY = 8;//定赎查询
    int MAIN_FLAG_FUND_JJFXCP = 10;//基金风险测评
    int MAIN_FLAG_FUND_FXXXCX = 11;	//基金风险信息查询
    int MAIN_FLAG_FUND_KAIHU = 12;//新基金开户界面.
    
    //LOF基金查询
    int  MAIN_FLAG_LOF_JJHB = 0;//基金互换查询	 
    int  MAIN_FLAG_LOF_JJRG = 0;//基金认购查询. 
    int  MAIN_FLAG_LOF_JJSG = 1;//基金申购查询.
    int  MAIN_FLAG_LOF_JJSH = 2;//基金赎回查询.

    //ETF
    int MAIN_FLAG_ETF_SG = 0;//申购
    int MAIN_FLAG_ETF_SH = 1;//赎回
    
    int MAIN_FLAG_DGTL=23;    //电广通联
    int MAIN_FLAG_CLJJ = 21;     //策略精境

    //综合排名
    int MAIN_FLAG_ZONGHEPAIMING = 22;

    // 联交所
    int MAIN_FLAG_GGTJY = 42;
    int MAIN_FLAG_GGTHQ = 43;
    int MAIN_FLAG_GGT_ZIXUAN =44;//港股通自选股入口

    //港股通查询
    int MAIN_FLAG_GGT_DRCJCX = 13;
    int MAIN_FLAG_GGT_LSCJCX = 14;
    int MAIN_FLAG_GGT_DRWTCX = 13;
    int MAIN_FLAG_GGT_LSWTCX = 14;
    int MAIN_FLAG_GGT_WEITUO_CHEDAN_QUERY = 5;
    int MAIN_FLAG_GGT_ZHCX_HZZJCX = 1;
    int MAIN_FLAG_GGT_ZHCX_ZQZHFJSMX = 1;
    int MAIN_FLAG_GGT_ZHCX_JCCX = 2;
    int MAIN_FLAG_GGT_ZHCX_DZDCX = 2;
    int MAIN_FLAG_GGT_ZHCX_HLCX = 3;
    int MAIN_FLAG_GGT_ZHCX_JGDCX = 3;
    int MAIN_FLAG_GGT_ZHCX_BDCX = 4;
    int MAIN_FLAG_GGT_ZHCX_GGTTZXXCX = 4;
    int MAIN_FLAG_GGT_ZHCX_EDCX = 5;
    int MAIN_FLAG_GGT_ZHCX_GGTJYRLCX = 5;
    int MAIN_FLAG_GGT_ZHCX_FZCX = 6;
    int MAIN_FLAG_GGT_ZHCX_WJSMXCX = 7;

    //以下是交易系统上所有交易的查询
    int MAIN_FLAG_ChENGJIAO_HIS_QUERY = 2;//历史成交查询
    int MAIN_FLAG_WEITUO_HIS_QUERY = 2;//历史委托查询
    //交易系统上所有交易的查询菜单目前统一放在统一的一个页面上,根据填入的参数动态显示不同的数据
    
	// +股转-- start
	public final static int MAIN_FLAG_BJHG_XXCX = 1; // 报价回购-行情查询
	public final static int MAIN_FLAG_BJHG_BZXZ = 3; // 保证行政
	/**
	 * BJHG_BZXZ, BJHG_CHENGJIAO_QUERY and BJHG_WEITUO_QUERY all equal 3, and 4 is shared by
	 * CHENGJIAO_HIS_QUERY, TQGH and WEITUO_HIS_QUERY.
	 */
	public final static int MAIN_FLAG_BJHG_CHENGJIAO_QUERY = 3; // 成交查询
	public final static int MAIN_FLAG_BJHG_CHENGJIAO_HIS_QUERY = 4; // 历史成交查询
	public final static int MAIN_FLAG_BJHG_WDQCX = 2; // 未到期查询
	public final static int MAIN_FLAG_BJHG_TQGH = 4; // 提前购回
	public final static int MAIN_FLAG_BJHG_WEITUO_QUERY = 3; // 委托
	public final static int MAIN_FLAG_BJHG_WEITUO_HIS_QUERY = 4; // 历史委托
	public final static int MAIN_FLAG_BJHG_WEITUO_CHEDAN_CHAXUN = 2; // 委托撤单查询
	public final static int MAIN_FLAG_BJHG_YYTQGH = 6; // 邀约提前购回
	public final static int MAIN_FLAG_BJHG_YYTQGHCX = 7; // 邀约提前购回查询

	//预提类
	public final static int MAIN_FLAG_YTL_ZDZQHYCX = 1; // 指定证券会员查询
	public final static int MAIN_FLAG_YTL_YYTQZZ = 1;
	public final static int MAIN_FLAG_YTL_YYBZXZ = 2; // 预约保证行政
	public final static int MAIN_FLAG_YTL_TQZZ = 5; // 提前转移
	//预提类

	// +股转交易--end
	
	//股转-买入原股票菜单参数参数start
	public final static int MAIN_FLAG_XXZR_CHENGJIAO_QUERY = 7; //信贷资产买入原股票
	public final static int MAIN_FLAG_XXZR_CHENGJIAO_HIS_QUERY = 8;
	public final static int MAIN_FLAG_XXZR_WEITUO_QUERY = 9; 
	public final static int MAIN_FLAG_XXZR_WEITUO_HIS_QUERY = 10;
	public final static int MAIN_FLAG_XXZR_WEITUO_CHEDAN_QUERY = 4;
	
	
	/**
	 * The BJZR_ flags use 5 and 6 for the order queries, the trade queries and CJMR/CJMC alike; 7
	 * and 8, used by DJMR/DJMC, are also taken by the XXZR_ trade queries and by SGB_WEITUO_QUERY
	 * and SGB_WEITUO_HIS_QUERY.
	 */
	public final static int MAIN_FLAG_BJZR_WEITUO_QUERY = 5;//是主板报价转让买入原股票
	public final static int MAIN_FLAG_BJZR_WEITUO_HIS_QUERY = 6;
	public final static int MAIN_FLAG_BJZR_WEITUO_CHEDAN_QUERY = 3;
	public final static int MAIN_FLAG_BJZR_CHENGJIAO_QUERY = 5;
	public final static int MAIN_FLAG_BJZR_CHENGJIAO_HIS_QUERY = 6;
	public final static int MAIN_FLAG_BJZR_CJMR = 5;
	public final static int MAIN_FLAG_BJZR_CJMC = 6;
	public final static int MAIN_FLAG_BJZR_DJMR = 7;
	public final static int MAIN_FLAG_BJZR_DJMC = 8;
	public final static int MAIN_FLAG_BJZR_YXMR = 3;
	public final static int MAIN_FLAG_BJZR_YXMC = 4;
	
	/**
	 * No other flag in the interface uses 41.
	 */
	public final static int MAIN_FLAG_BJZR_New = 41;

	public final static int MAIN_FLAG_SGB_WEITUO_QUERY = 7;
	public final static int MAIN_FLAG_SGB_WEITUO_HIS_QUERY = 8;
	
	//股转-买入原股票菜单参数参数end
}
