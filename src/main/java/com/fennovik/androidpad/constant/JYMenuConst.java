/*
 * Defines string keys for trading-menu entries, one public static final String per entry, grouped
 * by business area and mostly sharing a value prefix per group (for example jy_, ggt_jy_,
 * sz_bjhg_, bjhg_, xxzr_, ytl_). The class holds no logic and no mutable state. Each field is a
 * compile-time constant, so the Java compiler copies the literal into every class that references
 * it, and a changed value reaches those callers only after they are recompiled. A few constants
 * hold the same value, as noted where they occur, so mapping a value back to a single constant
 * cannot tell such pairs apart.
 */
package com.fennovik.androidpad.constant;

/**
 * The annotation only tells tools not to warn about members that nothing references; it has no
 * effect at run time.
 */
@SuppressWarnings("unused")
public class JYMenuConst {

	/**
	 * The stored value is jy_tcjy, which does not repeat the constant's name, so a search of
	 * configuration or logs must use the value rather than the name.
	 */
	public static final String JY_EXITJY = "jy_tcjy";			//退出交易
	
	public static final String JY_DZHTQS = "jy_dzhtqs";			//电子合同签署.
	public static final String JY_DZHTCX = "jy_dzhtcx";			//电子合同查询.
	/**
	 * Unlike most keys here, the value ends in an underscore and a digit, so any comparison must
	 * include the trailing _3 exactly.
	 */
	public static final String JY_DZQY_3 = "jy_dzqy_3";
	
	/**
	 * Same-day and history keys for trades and for orders, plus a holdings key; the same drcj,
	 * lscj, drwt and lswt suffixes recur under the ggt_jy_, sz_bjhg_, bjhg_ and ytl_ prefixes, and
	 * each full string is distinct.
	 */
	public static final String JY_DANGRICHENGJIAO = "jy_drcj";	//当日成交
	public static final String JY_LISHICHENGJIAO  = "jy_lscj";	//历史成交
	public static final String JY_DANGRIWEITUO    = "jy_drwt";	//当日委托
	public static final String JY_LISHIWEITUO     = "jy_lswt";	//历史委托
	public static final String JY_CHICANGCHAXUN   = "jy_cccx";	//持仓查询.
	
	/**
	 * Similar actions recur under other prefixes with different strings, so a handler that matches
	 * jy_wtmr does not also match ggt_jy_mrwt or sz_bjhg_mr.
	 */
	public static final String JY_WEITUOMAIRU     = "jy_wtmr";	//委托买入
	public static final String JY_WEITUOMAICHU    = "jy_wtmc";	//委托卖出
	public static final String JY_WEITUOCHEDAN    = "jy_wtcd";	//委托撤单.
	
	public static final String JY_YINHANGYUE 	  = "jy_yhye";			//银行余额
	public static final String JY_ZHENGQUANTOYINHANG   = "jy_zqzyh";	//证券转银行
	public static final String JY_YINHANGTOZHEGNQUAN   = "jy_yhzzq";	//银行转证券
	
	public static final String JY_ZIJINYUE 	  	= "jy_zjye";			//资金余额.
	public static final String JY_ZHUANZHANGCHAXUN 	= "jy_zzcx";			//转账查询.
	public static final String JY_ZIJINLIUSHUI 	= "jy_zjls";		//资金流水查询
	public static final String JY_ZIJINDIAOBO 	= "jy_zjdb";		//资金调拨查询
	
	public static final String JY_CHANGEPASSWORD  = "jy_xgmm";			//密码管理.
	public static final String JY_CHANGEACCOUNT  = "jy_ghzh";		//账号管理.
	
	public static final String JY_XINGUZHONGQIAN 	= "jy_xgzq";	//新股中签
	public static final String JY_XINGUEDU 	 = "jy_xged";			//新股额度
	public static final String JY_ZIJINGUIJI   = "jy_zjgj";			//资金轨迹
	/**
	 * These two keys have no label of their own; their values differ from JY_FXCP and the like by
	 * the zh in the middle, so jy_zhfxcp and jy_fxcp are separate keys.
	 */
	public static final String JY_ZHFXCP  	  = "jy_zhfxcp";
	public static final String JY_ZHFXXX 	  = "jy_zhfxxx";
	public static final String JY_XINGUPEIHAO = "jy_xgph";				//配号查询
	public static final String JY_YAOYUESHOUGOU = "jy_yysg";		//邀约申购
	public static final String JY_DIAOBOLIUSHUI	= "jy_dbls";				//调拨流水
	public static final String JY_JIAOYICHAOSHI  = "jy_jycs";			//交易超时提示。
	
	public static final String JY_FXCP			  = "jy_fxcp";			//风险测评
	public static final String JY_FXJSS			  = "jy_fxjss";		//风险揭示书
	public static final String JY_QUANZHENGXINGQUAN 	  = "jy_qzxq";	//权证行权
	/**
	 * Holds the same string, jy_qzxq, as JY_QUANZHENGXINGQUAN, so the two compare equal with
	 * equals and, as interned compile-time constants, also with ==; using both as case labels in
	 * one switch over strings is a compile error.
	 */
	public static final String JY_QZXQ 	  = "jy_qzxq";	
	/**
	 * Although these names start with JY_, their values start with zqhg_, the prefix shared by
	 * ZQHG_ZHUIGOU and ZQHG_NHUIGOU further down, so grouping by value prefix places them with
	 * those keys.
	 */
	public static final String JY_BZQHZCX  	  = "zqhg_bzqhzcx";			//债券回购，标准券查询。
	public static final String JY_WDQHGCX  	  = "zqhg_wdqhgcx";			//债券回购，未到期回购查询。
	public static final String JY_ZYRK  	  = "zqhg_zyrk";			//债券回购，质押入库。
	public static final String JY_ZYCK  	  = "zqhg_zyck";			//债券回购，质押出库。
	
	//x交易界面短信产品
	 public static final String DXCP_WTCX		=	"DXCP_WTCX";		//委托查询
	 public static final String DXCP_CJCX     	=	"DXCP_CJCX";		//成交查询
	 public static final String DXCP_RG      	= 	"DXCP_RG";			//认购
	 public static final String DXCP_SG        	=  	"DXCP_SG";			//申购
	 public static final String DXCP_CX        	= 	"DXCP_CX";			//查询业务
	 public static final String DXCP_FE         =	"DXCP_FE";			//分红备案/不分红
	 public static final String DXCP_CD		    =   "DXCP_CD";			//委托撤单
	 public static final String DXCP_SH			=	"DXCP_SH";			//赎回
	 
     /**
      * Both values end in the digit 1, which is part of the key and must be kept in any
      * comparison.
      */
     public static final String JY_SJMLBD     = "jy_sjmlbd1";                 //手机密令绑定
     public static final String JY_SJMLJB     = "jy_sjmljb1";                 //手机密令解绑 
     
     
    /**
     * SGB_PHCX holds sgb_phcx while JY_XINGUPEIHAO holds jy_xgph under the same label, so the two
     * entry points are separate keys.
     */
    public static final String SGB_XGZX = "sgb_xgzx";//新股资讯.
    public static final String SGB_SGXG = "sgb_sgxg";//申购新股.
    public static final String SGB_PTZH = "sgb_ptzh";//普通账户.
    public static final String SGB_PHCX = "sgb_phcx";//配号查询.
    public static final String SGB_DRWTCX = "sgb_drwtcx";//当日委托.
    public static final String SGB_LSWTCX = "sgb_lswtcx";//历史委托.
    public static final String SGB_DFXG = "sgb_dfxg";//打包申购和打包配号
    
	//*************基金申购赎回交易************************//
	 public static final String LOF_JJSG = "lof_jjsg";//申购
	 public static final String LOF_JJSH = "lof_jjsh";//赎回
	 public static final String LOF_JJFC = "lof_jjfc";//份额转托管
	 public static final String LOF_JJRG = "lof_jjrg";//认购
	 public static final String LOF_JJHB = "lof_jjhb";//划转(份额互换)
	 public static final String HBFUND_SHENGOU = "hbfund_shengou";//华宝基金申购.
	 public static final String HBFUND_SHUHUI = "hbfund_shuhui";//华宝基金赎回.
	 
	 /**
	  * No label accompanies this key, and no other constant here uses the lczx_ prefix.
	  */
	 public static final String LCZX_ZCDZHT = "lczx_zcdzht";
		  
	//***************************港股通****************************//
	public static final String GGT_JY_ZHCX_HUIZHUANZIJIN = "ggt_jy_hzzj";         //资金帐户查询.
	public static final String GGT_JY_ZHCX_ZQZHFJSMX = "ggt_jy_zqzhfjsmx";         //证券帐户分级声明明细查询.
	public static final String GGT_JIACHA = "ggt_jy_jccx";                 //价差查询.
	public static final String GGT_DUIZHANGDAN = "ggt_jy_dzdcx";         //对账单查询.
	public static final String GGT_JIAOYIRILI = "ggt_jy_ggtjyrlcx";         //港股通交易日历查询.
	public static final String GGT_HUILV = "ggt_jy_hlcx";                 //汇率查询.
	public static final String GGT_EDU = "ggt_jy_edcx";                 //额度查询.
	
	public static final String GGT_DANGRICHENGJIAO = "ggt_jy_drcj";         //当日成交.
	public static final String GGT_LISHICHENGJIAO = "ggt_jy_lscj";         //历史成交.
	public static final String GGT_DANGRIWEITUO = "ggt_jy_drwt";         //当日委托.
	public static final String GGT_LISHIWEITUO = "ggt_jy_lswt";         //历史委托.
	public static final String GGT_JY_MAIRUWEITUO = "ggt_jy_mrwt";         //买入委托.
	public static final String GGT_JY_MAICHUWEITUO = "ggt_jy_mcwt";         //卖出委托.
	public static final String GGT_JY_CHICANGCHAXUN = "ggt_jy_cccx";         //持仓查询.
	public static final String GGT_WEITUOCHEDAN = "ggt_jy_wtcd";         //委托撤单.
	
	/**
	 * The buy key in this group is sz_bjhg_mr, which differs from the bjhg_mr held by both
	 * BJHG_MAIRU and YTL_HGSB.
	 */
	public static final String SZ_BJHG_CPCX = "sz_bjhg_cpcx" ; //(深A)产品查询
	public static final String SZ_BJHG_ZYWCX = "sz_bjhg_zywcx" ; //(深A)质押物查询----深圳回购行权提前购回 界面.
	
	
	public static final String SZ_BJHG_DRCJ = "sz_bjhg_drcj" ; //(深A)当日成交
	public static final String SZ_BJHG_LSCJ = "sz_bjhg_lscj" ; //(深A)历史成交
	public static final String SZ_BJHG_DRWT = "sz_bjhg_drwt" ; //(深A)当日委托
	public static final String SZ_BJHG_LSWT = "sz_bjhg_lswt" ; //(深A)历史委托
	
	public static final String SZ_BJHG_XZBG = "sz_bjhg_xzbg" ; //(深A)行情报加.(报价回购)
	public static final String SZ_BJHG_MAIRU = "sz_bjhg_mr" ; //(深A)买入(普通委托买入)
	public static final String SZ_BJHG_TQGH = "sz_bjhg_tqgh" ; //(深A)提前购回(购回指定到期日)
	
	/**
	 * Despite the (深A) label it shares with the sz_bjhg_ group, this value uses the jy_ prefix.
	 */
	public static final String JY_ZHUANGUHUISHOU= "jy_zghs" ; //(深A)转股回售
	
	// 行权融资菜单
	public static final String XJB_XYQSCX          = "xjb_xyqscx" ; //(行权融资)续约签署查询
	public static final String XJB_XYCXSZ          = "xjb_xycxsz" ; //(行权融资)续约撤销/设置
	public static final String XJB_YYTKSZ          = "xjb_yytksz" ; //(行权融资)预约提款设置
	public static final String XJB_DZQMYDS         = "xjb_dzqmyds"; //(行权融资)电子签名与电子头寸
	public static final String XJB_YQSYCX          = "xjb_yqsycx";  //(行权融资)已签收益查询
	
	//ETF交易(上证)
	public static final String ETF_SG = "etf_sg"; //申购
	public static final String ETF_SH = "etf_sh"; //赎回
	public static final String ETF_WXGPRG = "etf_wxgprg"; //无限购篮子认购
	public static final String ETF_WXXJRG = "etf_wxxjrg"; //无限现金篮子认购
	public static final String ETF_CXCD = "etf_cxcd"; //查询撤单
	
	//以下为交易里面的子模块:
	
	 //债券回购从划购到购 深圳回购
	public static final String	 ZQHG_ZHUIGOU    =    "zqhg_zhuigou" ;//债券回购从划购到购
	 
	 public static final String  ZQHG_NHUIGOU     =    "zqhg_nhuigou" ;//债券回购标准券转更多品种

	  
	 // 报价回购
	 public static final String BJHG_WEIDAOQICHAXUN   	= "bjhg_wdqcx"; 	  		 //报价回购：未到期查询。
	 public static final String BJHG_XINXICHAXUN	 		= "bjhg_xxcx"; 	 	 //报价回购：信息查询。
	 public static final String BJHG_CHEDAN	 			= "bjhg_cd"; 	 		 //报价回购：撤单。
	 public static final String BJHG_DANGRICHENGJIAO	 	= "bjhg_drcj"; 	 		 //报价回购：当日成交。
	 public static final String BJHG_DANGRIWEITTUO		= "bjhg_drwt"; 	 	 //报价回购：当日委托。
	 public static final String BJHG_LISHICHENGJIAO		= "bjhg_lscj"; 		 //报价回购：历史成交。
	 public static final String BJHG_LISHIWEITTUO  	 	= "bjhg_lswt"; 	 		 //报价回购：历史委托。
	 public static final String BJHG_DUIYINGZHIYAWU  	 	= "bjhg_dyzywcx"; 	 		 //报价回购：对应质押物查询。
	 public static final String BJHG_TIQIANGOUHUI	 		= "bjhg_tqgh"; 	  		 //报价回购：提前购回。
	 /**
	  * bjhg_mr is also the value of YTL_HGSB at the end of the class, so these two constants are
	  * equal strings.
	  */
	 public static final String BJHG_MAIRU 	   			= "bjhg_mr"; 	  	 	 //报价回购：买入。
	 public static final String BJHG_XUZUO 				= "bjhg_xzbg"; 		 //报价回购：行情报价（续作报价）。
	 
	 
	 /**
	  * The eight unlabelled keys below form four pairs that differ only in a final mr or mc; the
	  * labelled keys are the cancel and query entries.
	  */
	 public static final String XXZR_CDCX = "xxzr_cdcx"; //信贷资产质押式-撤单查询
	 public static final String XXZR_CJMR = "xxzr_cjmr";
	 public static final String XXZR_CJMC = "xxzr_cjmc";
	 public static final String XXZR_DJMR = "xxzr_djmr";
	 public static final String XXZR_DJMC = "xxzr_djmc";
	 public static final String XXZR_HBMR = "xxzr_hbmr";
	 public static final String XXZR_HBMC = "xxzr_hbmc";
	 public static final String XXZR_XJMR = "xxzr_xjmr";
	 public static final String XXZR_XJMC = "xxzr_xjmc";
	 public static final String XXZR_DRWTCX = "xxzr_drwtcx"; //信贷资产质押式-当日委托查询
	 public static final String XXZR_LSWTCX = "xxzr_lswtcx"; //信贷资产质押式-历史委托查询
	 public static final String XXZR_DRCJCX = "xxzr_drcjcx"; //信贷资产质押式-当日成交查询
	 public static final String XXZR_LSCJCX = "xxzr_lscjcx"; //信贷资产质押式-历史成交查询
	 
	 
	 /**
	  * Three more keys under the same bjzr_ prefix, BJZR_YXMR, BJZR_YXMC and BJZR_YXD, are
	  * declared further down.
	  */
	 public static final String BJZR_CJMR = "bjzr_cjmr"; //公开市场债券报价转让-成交买入
	 public static final String BJZR_CJMC = "bjzr_cjmc"; //公开市场债券报价转让-成交卖出
	 public static final String BJZR_DJMC = "bjzr_djmc"; //公开市场债券报价转让-冻结卖出
	 public static final String BJZR_DJMR = "bjzr_djmr"; //公开市场债券报价转让-冻结买入
	 public static final String BJZR_DRCJCX = "bjzr_drcjcx"; //公开市场债券报价转让-当日成交查询
	 public static final String BJZR_LSCJCX = "bjzr_lscjcx"; //公开市场债券报价转让-历史成交查询
	 public static final String BJZR_DRWTCX = "bjzr_drwtcx"; //公开市场债券报价转让-当日委托查询
	 public static final String BJZR_LSWTCX = "bjzr_lswtcx"; //公开市场债券报价转让-历史委托查询
	 
	 
	 public static final String GGT_TOUPIAOSHENBAO = "ggt_jy_tpsb"; //港股通-投票申报
	 public static final String GGT_WEIJIAOSHOUMINGXI = "ggt_jy_wjsmxcx"; //港股通-未交收明细查询
	 public static final String GGT_GONGSIXINGWEI = "ggt_jy_gsxw";//港股通-公司行为查询.
	 public static final String GGT_TONGZHIXINXI = "ggt_jy_ggttzxxcx";//港股通-通知信息查询.
	 public static final String GGT_GANGGUDONGQIANYUE = "ggt_jy_ggtqy";//联交香港交易所--港股通协议签署.

	 public static final String GGT_JIAOGEDAN = "ggt_jy_jgdcx";//港股通交割单查询
	 public static final String GGT_FUZHAI = "ggt_jy_fzcx";//港股通负债查询
	 
	 public static final String GGT_BIAODI = "ggt_jy_bdzqcx";//港股通标的证券查询
	 
	 //**自营存管*************start***********************************
	 
	 public static final String BJZR_YXMR    = "bjzr_yxmr" ;//公开市场债券报价转让-意向买入。
	 public static final String BJZR_YXMC   = "bjzr_yxmc" ;//公开市场债券报价转让-意向卖出。
	 
	 public static final String BJZR_YXD    = "bjzr_yxd"; //公开市场债券报价转让-意向单。
	 
	 public static final String ZSZR_MR = "zszr_mr"; //公开市场则仅报价转让-买入。
	 public static final String ZSZR_MC = "zszr_mc"; //公开市场则仅报价转让-卖出。
	 
	 public static final String KHZX_KEHUJINGLI = "khzx_khjl"; //客户中心-我的客户经理
	 
	 public static final String KHZX_LIANXIWOMEN = "khzx_lxwm"; //客户中心-联系我们

	 //**自营存管*************end*************************************
	 
	 
	 public static final String JY_XGSG        = "JY_XGSG";
	 public static final String JY_XGSGEDCX    = "JY_XGSGEDCX";
    
    
	 /**
	  * All six values start with ydgh_; YDGH_BDZQXXCX stores ydgh_bdzqcx, which is shorter than
	  * the constant's name.
	  */
	 public static final String YDGH_GHHYCX = "ydgh_ghhycx";//过户查询。
	 public static final String YDGH_PZXXCX = "ydgh_pzxxcx";//凭证明细查询。
	 public static final String YDGH_BDZQXXCX = "ydgh_bdzqcx";//查询指定股东账户变动证券信息。
	 public static final String YDGH_DGHHYCX = "ydgh_dghhycx";//查询待办理过户信息。
	 public static final String YDGH_CWJSHYCX = "ydgh_cwjshycx";//查询股转会员委托冲、维一级结算数据。
	 public static final String YDGH_YQHYCX = "ydgh_yqhycx";//查询有缺陷的股转会员操作信息。
	 
	 
	 /**
	  * Every YTL_ constant has a value starting with ytl_ except YTL_HGSB at the end of the class.
	  */
	 public static final String YTL_ZDZQHYCX = "ytl_zdzqhycx";//预提类持仓界面上查询指定证券会员功能
	 public static final String YTL_TQZZ = "ytl_tqzz";//预提类持仓界面 提前转移
	 public static final String YTL_BZXZ = "ytl_bzxz";//预提类持仓界面-保证行政
	 
	 public static final String YTL_DZQMYDSQS = "ytl_dzqmydsqs";//预提类持仓界面-电子签名与电子头寸签署
	 /**
	  * The stored value is ytl_ytlxyqs, which does not match the constant's name letter for
	  * letter; lookups must use the value.
	  */
	 public static final String YTL_YZLXYQS = "ytl_ytlxyqs";//预提类持仓界面-协议签署
	 public static final String YTL_BJHGXXCX = "ytl_bjhgxxcx";//预提类持仓界面-报价回购信息查询
	 /**
	  * The value ends in bzxz while the name ends in XX; the value is what gets compared.
	  */
	 public static final String YTL_YYBZXX = "ytl_yybzxz";//预提类持仓界面-预约保证行政
	 
	 public static final String YTL_YYTQZZCX = "ytl_yytqzzcx";//预提类持仓界面-查询邀约提前转移交易
	 public static final String YTL_YYTQZZ = "ytl_yytqzz";//预提类持仓界面-邀约提前转移交易
	 
	 public static final String YTL_DANGRIWEITTUO     = "ytl_drwt"; 					//预提类交易-当日委托
	 public static final String YTL_DANGRICHENGJIAO   = "ytl_drcj";					//预提类交易-当日成交
	 public static final String YTL_LISHIWEITTUO     = "ytl_lswt"; 					//预提类交易-历史委托
	 public static final String YTL_LISHICHENGJIAO   = "ytl_lscj";					//预提类交易-历史成交
	 public static final String YTL_WDQBJHGCX   = "ytl_wdqbjhgcx";					//预提类交易-未到期报价回购查询
	 
	 
	 /**
	  * Equal to BJHG_MAIRU (bjhg_mr), not to SZ_BJHG_MAIRU (sz_bjhg_mr), so BJHG_MAIRU and
	  * YTL_HGSB select the same entry by value and cannot both be case labels in one string
	  * switch.
	  */
	 public static final String YTL_HGSB  = "bjhg_mr";								//预提类交易-回购申报===>(深A)买入(普通委托买入)

}
