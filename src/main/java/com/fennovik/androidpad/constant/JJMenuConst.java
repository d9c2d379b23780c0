/*
 * Defines the string ids for fund trading menu entries: open-fund items use lowercase jj_ values,
 * while bank-fund items use uppercase values equal to their constant names.
 */
package com.fennovik.androidpad.constant;

/**
 * 基金菜单api
 */
public class JJMenuConst {
	/**
	 * The value jj_tcjj does not follow the constant's name, so code matching by literal must use
	 * the value.
	 */
	public static final String JJ_EXITJY = "jj_tcjj";// 退出交易
	/* 开基 */
	public static final String JJ_JIJINDAIMA = "jj_jijindaima";// 基金代码
	/**
	 * This is the same string that ViewInfoMgr_zxjt passes as the first argument when
	 * getJJFenEView builds the fund share pane.
	 */
	public static final String JJ_FENE = "jj_fene";// 基金份额
	public static final String JJ_JIJINFXCP = "jj_jijinfxcp";// 基金风险测评
	public static final String JJ_KAIHU = "jj_kaihu";// 基金开户
	public static final String JJ_ZHANGHAOCHAXUN = "jj_zhanghaochaxun";// 基金账号查询
	public static final String JJ_FXXXCX = "jj_fxxxcx";// 风险信息查询
	public static final String JJ_FENHONG = "jj_fenhong";// 基金分红
	/**
	 * JJ_DINGTOU and JJ_DINGTOU_NEW share a comment but hold different strings, so a check against
	 * one does not match the other.
	 */
	public static final String JJ_DINGTOU = "jj_dingtou";// 定投
	public static final String JJ_DINGSHU = "jj_dingshu";// 定赎
	public static final String JJ_ZHUANHUAN = "jj_zhuanhuan";// 转换
	public static final String JJ_SHENGOU = "jj_shengou"; // 申购
	public static final String JJ_SHUHUI = "jj_shuhui"; // 赎回
	public static final String JJ_RENGOU = "jj_rengou"; // 认购
	public static final String JJ_WEITUOCHAXUN = "jj_weituochaxun";// 委托查询
	public static final String JJ_LISHIWEITUOCHAXUN = "jj_lishiweituochaxun";// 历史委托查询
	public static final String JJ_CHENGJIAOCHAXUN = "jj_chengjiaochaxun";// 成交查询
	public static final String JJ_LISHICHENGJIAOCHAXUN = "jj_lishichengjiaochaxun";// 历史成交查询
	public static final String JJ_CHEDAN = "jj_chedan";// 开基委托撤单
	public static final String JJ_DINGTOU_NEW = "jj_dingtou_new";// 定投
	public static final String JJ_DINGSHIDINGTOU = "jj_dingshidingtou";// 定时定投
	public static final String JJ_DUANQILICAI = "jj_duanqilicai";// 短期理财
	/* 银基 */
	public static final String JJYYWT_SHENGOU = "JJYYWT_SHENGOU";// 银基申购
	public static final String JJYYWT_SHUHUI = "JJYYWT_SHUHUI";// 银基赎回
	public static final String JJYYWT_CHEDAN = "JJYYWT_CHEDAN";// 银基撤单
	public static final String JJYYWT_RENGOU = "JJYYWT_RENGOU";// 银行认购
	public static final String JJYYWT_WEITUOCHAXUN = "JJYYWT_WEITUOCHAXUN";// 银行委托查询
	public static final String JJYYWT_JJXINXICHAXUN = "JJYYWT_JJXINXICHAXUN";// 基金信息查询
}
