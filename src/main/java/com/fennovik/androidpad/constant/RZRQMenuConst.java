/*
 * Holds the string keys for the margin-trading menu entries as public constants; the class has no
 * methods and no state beyond these fixed values. Keys starting with "sgb_xy" cover the new-share
 * subscription items under the credit account, and keys starting with "rzrq_" cover trading,
 * transfer, query, voting, password, exit and cancel items. Every value in the class is distinct,
 * so any value names exactly one constant.
 */
package com.fennovik.androidpad.constant;

/**
 *  融资融券菜单Const 
 */
public class RZRQMenuConst {
	/** 信用账户 */
	public final static String	SGB_XYZH						= "sgb_xyzh";

	/** 信用账户-新股资讯 */
	public final static String	SGB_XY_XGZX						= "sgb_xy_xgzx";

	/** 信用账户-申购新股 */
	public final static String	SGB_XY_SGXG						= "sgb_xy_sgxg";
	
	/** 信用账户-当日委托查询 */
	public final static String	SGB_XY_DRWTCX					= "sgb_xy_drwtcx";
	
	/** 信用账户-历史委托查询 */
	public final static String	SGB_XY_LSWTCX					= "sgb_xy_lswtcx";
	
	/** 信用账户-配号查询 */
	public final static String	SGB_XY_PHCX						= "sgb_xy_phcx";
	
	/**
	 * Unlike its neighbours this key has no description; its value follows the same "sgb_xy_"
	 * prefix as the subscription items above it.
	 */
	public final static String	SGB_XY_DFXG						= "sgb_xy_dfxg";
	
	/** 信用账户-当日成交 */
	public final static String	RZRQ_DANGRICHENGJIAO			= "rzrq_drcj";

	/** 信用账户-历史成交 */
	public final static String	RZRQ_LISHICHENGJIAO				= "rzrq_lscj";

	/** 信用账户-当日委托 */
	public final static String	RZRQ_DANGRIWEITUO				= "rzrq_drwt";

	/** 信用账户-历史委托 */
	public final static String	RZRQ_LISHIWEITUO				= "rzrq_lswt";

	/** 信用账户-银行转证券 */
	public final static String	RZRQ_YINHANGTOZHENGQUAN			= "rzrq_yhzzq";

	/** 信用账户-证券转银行 */
	public final static String	RZRQ_ZHENGQUANTOYINHANG			= "rzrq_zqzyh";

	/** 信用账户-资金流水 */
	public final static String	RZRQ_ZIJINLIUSHUI				= "rzrq_zjls";

	/** 信用账户-标的证券查询 */
	public final static String	RZRQ_BIAODIZHENGQUANCHAXUN		= "rzrq_bdzqcx";

	/** 信用账户-担保证券查询 */
	public final static String	RZRQ_DANBAOPINZHENGQUANCHAXUN	= "rzrq_dbpzqcx";

	/** 信用账户-持仓查询 */
	public final static String	RZRQ_CHICANGCHAXUN				= "rzrq_cccx";

	/** 信用账户-银行余额 */
	public final static String	RZRQ_YINHANGYUE					= "rzrq_yhye";
	
	/** 信用账户-可融券券源查询 */
	public final static String	RZRQ_RONGQUANQUANYUANCHAXUAN	= "rzrq_rqqycx";
	
	/** 信用账户-合约查询 */
	public final static String	RZRQ_HEYUECHAXUN				= "rzrq_hycx";

	/** 信用账户-融资买入 */
	public final static String	RZRQ_RONGZIMAIRU				= "rzrq_rzmr";

	/** 信用账户-融券卖出 */
	public final static String	RZRQ_RONGQUANMAICHU				= "rzrq_rqmc";

	/** 信用账户-担保品买入 */
	public final static String	RZRQ_DANBAOPINMAIRU				= "rzrq_dbpmr";

	/** 信用账户-担保品卖出 */
	public final static String	RZRQ_DANBAOPINMAICHU			= "rzrq_dbmmc";

	/** 信用账户-买券还款 */
	public final static String	RZRQ_MAIQUANHUANKUAN			= "rzrq_mqhk";

	/** 信用账户-卖券还券 */
	public final static String	RZRQ_MAIQUANHUANQUAN			= "rzrq_mqhq";

	/** 信用账户-直接还款 */
	public final static String	RZRQ_ZHIJIEHUANKUAN				= "rzrq_zjhk";

	/** 信用账户-直接还券 */
	public final static String	RZRQ_ZHIJIEHUANQUAN				= "rzrq_zjhq";

	/** 信用账户-信用账户转账查询 */
	public final static String	RZRQ_ZHUANZHUANGCHAXUAN			= "rzrq_zzcx";

	/** 信用账户-信用账户-归还融券费用 */
	public final static String	RZRQ_GUIHUANRONGQUANFEIYONG		= "rzrq_ghrqfy";

	/** 信用账户-信用账户资产负债查询 */
	public final static String	RZRQ_ZICHANFUZHAICHAXUN			= "rzrq_zcfzcx";
	
	/**
	 * This key also has no description; its value uses the "rzrq_" prefix shared by the
	 * credit-account entries around it, and no other constant here repeats it.
	 */
	public final static String	RZRQ_ZDYHYSXCH					= "rzrq_zdyhysxch";
	
	/** 信用账户-信用账户股份查询 */
	public final static String	RZRQ_XYZHGFCX					= "rzrq_xyzhgfcx";

	/** 信用账户-信用账户投票 */
	public final static String	RZRQ_TOUPIAO					= "rzrq_tp";

	/** 信用账户-信用账户投票结果查询 */
	public final static String	RZRQ_TOUPIAOJIEGUOCHAXUN		= "rzrq_tpjgcx";

	/** 交易-修改密码 */
	public final static String	RZRQ_XGMM						= "rzrq_xgmm";

	/** 交易-退出交易 */
	public final static String	RZRQ_EXITJY						= "rzrq_tcjy";
	
	/** 交易委托撤单 */
	public final static String	RZRQ_WEITUOCHEDAN				= "rzrq_wtcd";
	
}
