package com.fennovik.androidpad.constant;

/**
 * 系统设置菜单Const
 */
public class SystemSetMenuConst {
	/** 消息通知管理 */
	public final static String SET_XIAOXITONGZHI = "set_xxtzgl";
	/** 风险提示 */
	public final static String SET_FENGXIANTISHI = "set_fxts";
	/** 参数设置 */
	public final static String SET_CANSHUSHEZHI = "set_cssz";
	/** 资金账号绑定 */
	public final static String SET_ZHIJINZHANGHAO = "set_zjzhbd";
	/** 站点设置 */
	public final static String SET_ZHANDIANSHEZHI = "set_zdsz";
	/** 恢复默认 */
	public final static String SET_HUIFUMOREN = "set_hfmr";
	/** 清除缓存 */
	public final static String SET_QINGCHUHUANCUN = "set_qchc";
	/** 使用说明 */
	public final static String SET_SHIYONGSHUOMING = "set_sysm";
	/** 免责声明 */
	public final static String SET_MIANZESHENGMING = "set_mzsm";
	/** 软件升级 */
	public final static String SET_RUANJIANSHENGJI = "set_rjsj";
	/** 关于我们 */
	public final static String SET_GUANYUWOMEN = "set_gywm";
	/** 客服热线 */
	public final static String SET_KEFUREXIAN = "set_kfrx";
	/** 版本信息 */
	public final static String SET_BANBENXINXI = "set_bbxx";
	/** 首页设置 */
	public final static String SET_SHOUYESHEZHI = "set_sysz";
}
