/*
 * Holds nothing but public static final String keys, each tagged KEY_VIEW_FLAG_ and arranged in
 * blocks under short headings. Every value is the exact text of its own field name. Because field
 * names are unique within a class, no two keys share a value, and any value met at runtime names
 * the field it came from. The class has no methods and no per-instance state. Every field is a
 * compile-time constant, so javac copies the literal into each class that reads it, and a changed
 * value reaches those classes only after they are recompiled.
 */
package com.fennovik.androidpad;

/**
 * No constructor is declared, so the implicit public one exists, but an instance would carry
 * nothing. Reading a field such as KEY_VIEW_FLAG_ROOT does not even initialize this class, because
 * a reference to a constant variable is resolved at compile time rather than treated as a use of
 * the class.
 */
public class ViewInfoKeys
{
	//主界面
	public static final String KEY_VIEW_FLAG_ROOT = "KEY_VIEW_FLAG_ROOT";
	/**
	 * Every field follows one rule: the literal matches the identifier character for character.
	 * Keep that rule when adding or renaming a key. An IDE rename changes only the identifier and
	 * leaves the old text in the literal. A copied line with only the name edited would give two
	 * fields the same value and break the uniqueness above.
	 */
	public static final String KEY_VIEW_FLAG_TOP = "KEY_VIEW_FLAG_TOP";

	/**
	 * A prefix test does not isolate the plain menu key: startsWith("KEY_VIEW_FLAG_MENU") is true
	 * for both KEY_VIEW_FLAG_MENU and KEY_VIEW_FLAG_MENU_VIDEO. Likewise, endsWith("VIDEO")
	 * matches MENU_VIDEO as well as the standalone KEY_VIEW_FLAG_VIDEO further down. Only equals
	 * on the whole string picks out one of them.
	 */
	public static final String KEY_VIEW_FLAG_MENU = "KEY_VIEW_FLAG_MENU";
	public static final String KEY_VIEW_FLAG_MENU_VIDEO = "KEY_VIEW_FLAG_MENU_VIDEO";
	public static final String KEY_VIEW_FLAG_BASEFRAME = "KEY_VIEW_FLAG_BASEFRAME";
	public static final String KEY_VIEW_FLAG_CONTENT = "KEY_VIEW_FLAG_CONTENT";
	public static final String KEY_VIEW_FLAG_FIRST = "KEY_VIEW_FLAG_FIRST";

	//系统设置
	public static final String KEY_VIEW_FLAG_SETTING = "KEY_VIEW_FLAG_SETTING";
	/**
	 * Fourteen keys carry the KEY_VIEW_FLAG_SET_ infix. The group head KEY_VIEW_FLAG_SETTING
	 * continues with T, not an underscore. So startsWith("KEY_VIEW_FLAG_SET_") selects the
	 * fourteen sub-keys and leaves SETTING out, while startsWith("KEY_VIEW_FLAG_SET") catches all
	 * fifteen. KEY_VIEW_FLAG_SITE_SET_DIALOG matches neither test.
	 */
	public static final String KEY_VIEW_FLAG_SET_CSSZ = "KEY_VIEW_FLAG_SET_CSSZ";
	public static final String KEY_VIEW_FLAG_SET_ZDSZ = "KEY_VIEW_FLAG_SET_ZDSZ";
	public static final String KEY_VIEW_FLAG_SET_QCHC = "KEY_VIEW_FLAG_SET_QCHC";
	public static final String KEY_VIEW_FLAG_SET_BBXX = "KEY_VIEW_FLAG_SET_BBXX";
	public static final String KEY_VIEW_FLAG_SET_XXTZGL = "KEY_VIEW_FLAG_SET_XXTZGL";
	public static final String KEY_VIEW_FLAG_SET_FXTS = "KEY_VIEW_FLAG_SET_FXTS";
	/**
	 * This key and KEY_VIEW_FLAG_KFRX, declared much further down, end in the same code but are
	 * different strings. Code that matches one of them with equals will not match the other.
	 */
	public static final String KEY_VIEW_FLAG_SET_KFRX = "KEY_VIEW_FLAG_SET_KFRX";
	public static final String KEY_VIEW_FLAG_SET_ZJZHBD = "KEY_VIEW_FLAG_SET_ZJZHBD";
	public static final String KEY_VIEW_FLAG_SET_SYSZ = "KEY_VIEW_FLAG_SET_SYSZ";
	public static final String KEY_VIEW_FLAG_SET_MZSM = "KEY_VIEW_FLAG_SET_MZSM";
	public static final String KEY_VIEW_FLAG_SET_HFMR = "KEY_VIEW_FLAG_SET_HFMR";
	public static final String KEY_VIEW_FLAG_SET_GYWM = "KEY_VIEW_FLAG_SET_GYWM";
	public static final String KEY_VIEW_FLAG_SET_SYSM = "KEY_VIEW_FLAG_SET_SYSM";
	public static final String KEY_VIEW_FLAG_SET_RJSJ = "KEY_VIEW_FLAG_SET_RJSJ";
	


	//自选
	public static final String KEY_VIEW_FLAG_ZIXUAN = "KEY_VIEW_FLAG_ZIXUAN";
	/**
	 * startsWith("KEY_VIEW_FLAG_ZIXUAN") is true for exactly the six keys of this block, including
	 * the head. KEY_VIEW_FLAG_GGT_ZIXUAN and GGT_ZIXUAN_EDIT fall outside it because GGT_ comes
	 * first. KEY_VIEW_FLAG_ZIXUN also falls outside: its fifth letter after the prefix is N, not
	 * A.
	 */
	public static final String KEY_VIEW_FLAG_ZIXUAN_LIST = "KEY_VIEW_FLAG_ZIXUAN_LIST";
	public static final String KEY_VIEW_FLAG_ZIXUAN_TOP = "KEY_VIEW_FLAG_ZIXUAN_TOP";
	/**
	 * endsWith("_EDIT") is true for three keys in the class: this one, ZIXUAN_YUND_EDIT and
	 * GGT_ZIXUAN_EDIT. A suffix check therefore mixes blocks.
	 */
	public static final String KEY_VIEW_FLAG_ZIXUAN_EDIT = "KEY_VIEW_FLAG_ZIXUAN_EDIT";
	public static final String KEY_VIEW_FLAG_ZIXUAN_YUND_EDIT = "KEY_VIEW_FLAG_ZIXUAN_YUND_EDIT";
	public static final String KEY_VIEW_FLAG_ZIXUAN_ALL = "KEY_VIEW_FLAG_ZIXUAN_ALL";
	
	//行情
	public static final String KEY_VIEW_FLAG_HQ_LIST = "KEY_VIEW_FLAG_HQ_LIST";
	/**
	 * endsWith("_LIST") matches HQ_LIST, GG_LIST, GZ_LIST, QH_LIST, ZIXUAN_LIST and BANKUAI_LIST.
	 * startsWith("KEY_VIEW_FLAG_GG") matches this key plus GGWEBVIEW and every GGT_ key.
	 */
	public static final String KEY_VIEW_FLAG_GG_LIST = "KEY_VIEW_FLAG_GG_LIST";
	public static final String KEY_VIEW_FLAG_GZ_LIST = "KEY_VIEW_FLAG_GZ_LIST";
	public static final String KEY_VIEW_FLAG_QH_LIST = "KEY_VIEW_FLAG_QH_LIST";
	public static final String KEY_VIEW_FLAG_QIHUO = "KEY_VIEW_FLAG_QIHUO";
	/**
	 * startsWith("KEY_VIEW_FLAG_GANGGU") is true for both GANGGU and GANGGUTONG.
	 */
	public static final String KEY_VIEW_FLAG_GANGGU = "KEY_VIEW_FLAG_GANGGU";
	public static final String KEY_VIEW_FLAG_GANGGUTONG = "KEY_VIEW_FLAG_GANGGUTONG";
	public static final String KEY_VIEW_FLAG_WAIHUI = "KEY_VIEW_FLAG_WAIHUI";
	public static final String KEY_VIEW_FLAG_HQ_FENSHI = "KEY_VIEW_FLAG_HQ_FENSHI";
	public static final String KEY_VIEW_FLAG_KLINE_CYCLE = "KEY_VIEW_FLAG_KLINE_CYCLE";
	/**
	 * startsWith("KEY_VIEW_FLAG_HQ") is true for this key, HQ_LIST and HQ_FENSHI. Only equals
	 * singles out the bare key.
	 */
	public static final String KEY_VIEW_FLAG_HQ = "KEY_VIEW_FLAG_HQ";
	
	//沪A
	public static final String KEY_VIEW_FLAG_ZHISHU = "KEY_VIEW_FLAG_ZHISHU";
	/**
	 * This key begins with KEY_VIEW_FLAG_RIGHT_FRAME like the long blocks near the end of the
	 * class. As a result, startsWith("KEY_VIEW_FLAG_RIGHT_FRAME") also returns this key, not only
	 * those blocks.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY = "KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY";
	public static final String KEY_VIEW_FLAG_PAIMING = "KEY_VIEW_FLAG_PAIMING";;
	/**
	 * endsWith("PAIMING") is true for both PAIMING and ZONGHEPAIMING.
	 */
	public static final String KEY_VIEW_FLAG_ZONGHEPAIMING = "KEY_VIEW_FLAG_ZONGHEPAIMING";

	/**
	 * These two keys sit in this block yet end in _DIALOG. endsWith("_DIALOG") collects keys from
	 * several blocks at once, among them KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG,
	 * KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG and KEY_VIEW_FLAG_SITE_SET_DIALOG.
	 */
	public static final String KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG = "KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG";
	public static final String KEY_VIEW_FLAG_FUND_FXCPST_DIALOG = "KEY_VIEW_FLAG_FUND_FXCPST_DIALOG";
	
	//交易连接
	public static final String KEY_VIEW_FLAG_JY_YYSG = "KEY_VIEW_FLAG_JY_YYSG";
	/**
	 * startsWith("KEY_VIEW_FLAG_JY_XGSG") is true both here and for KEY_VIEW_FLAG_JY_XGSG lower in
	 * this block. Neither key equals KEY_VIEW_FLAG_XGSG in its own group further down. Only a
	 * whole-string equals tells the three apart.
	 */
	public static final String KEY_VIEW_FLAG_JY_XGSGEDCX = "KEY_VIEW_FLAG_JY_XGSGEDCX";
	/**
	 * Many JY_ codes recur behind other infixes. DRWT, DRCJ, CCCX, WTCD, ZJLS, ZZCX, LSCJ, LSWT,
	 * YHYE, ZQZYH, YHZZQ and XGMM each also appear behind RZRQ_. CCCX, WTCD and BUYSALE also
	 * appear behind GGT_JY_. The full strings differ, for example KEY_VIEW_FLAG_JY_DRWT and
	 * KEY_VIEW_FLAG_RZRQ_DRWT, so code keyed on one block never picks up its counterpart through
	 * equals.
	 */
	public static final String KEY_VIEW_FLAG_JY_DRWT = "KEY_VIEW_FLAG_JY_DRWT";
	public static final String KEY_VIEW_FLAG_JY_CCCX = "KEY_VIEW_FLAG_JY_CCCX";
	public static final String KEY_VIEW_FLAG_JY_DRCJ = "KEY_VIEW_FLAG_JY_DRCJ";
	public static final String KEY_VIEW_FLAG_JY_BUYSALE = "KEY_VIEW_FLAG_JY_BUYSALE";
	/**
	 * endsWith("_WTCD") is true for JY_WTCD, RZRQ_WTCD, GGT_JY_WTCD and ZRTJR_WTCD. It is false
	 * for KEY_VIEW_FLAG_ZRTJR_WTCD2, whose value ends in a digit.
	 */
	public static final String KEY_VIEW_FLAG_JY_WTCD = "KEY_VIEW_FLAG_JY_WTCD";
	public static final String KEY_VIEW_FLAG_JY_SJMLBD = "KEY_VIEW_FLAG_JY_SJMLBD";
	public static final String KEY_VIEW_FLAG_JY_SJMLJB = "KEY_VIEW_FLAG_JY_SJMLJB";
	public static final String KEY_VIEW_FLAG_JY_ZJDB = "KEY_VIEW_FLAG_JY_ZJDB";
	public static final String KEY_VIEW_FLAG_JY_ZZCX = "KEY_VIEW_FLAG_JY_ZZCX";
	public static final String KEY_VIEW_FLAG_JY_ZJLS = "KEY_VIEW_FLAG_JY_ZJLS";
	public static final String KEY_VIEW_FLAG_JY_ZJYE = "KEY_VIEW_FLAG_JY_ZJYE";
	public static final String KEY_VIEW_FLAG_JY_ZJGJ = "KEY_VIEW_FLAG_JY_ZJGJ";
	/**
	 * contains("BJHG") matches this key, KEY_VIEW_FLAG_TRADE_BJHG_XXCX_DIALOG and every
	 * RIGHT_FRAME_ALL_BJHG_ and RIGHT_FRAME_ALL_SZ_BJHG_ key. contains("BJHG_XXCX") alone still
	 * matches two keys: the dialog key and RIGHT_FRAME_ALL_BJHG_XXCX.
	 */
	public static final String KEY_VIEW_FLAG_JY_BJHGDZXY = "KEY_VIEW_FLAG_JY_BJHGDZXY";
	public static final String KEY_VIEW_FLAG_JY_LSCJ = "KEY_VIEW_FLAG_JY_LSCJ";

	public static final String KEY_VIEW_FLAG_JY_LSWT = "KEY_VIEW_FLAG_JY_LSWT";
	/**
	 * startsWith("KEY_VIEW_FLAG_JY_DZHT") is true for both DZHTCX and DZHTQS.
	 */
	public static final String KEY_VIEW_FLAG_JY_DZHTCX = "KEY_VIEW_FLAG_JY_DZHTCX";
	public static final String KEY_VIEW_FLAG_JY_DZHTQS = "KEY_VIEW_FLAG_JY_DZHTQS";
	public static final String KEY_VIEW_FLAG_JY_ZGHS = "KEY_VIEW_FLAG_JY_ZGHS";
	public static final String KEY_VIEW_FLAG_JY_YHZZQ = "KEY_VIEW_FLAG_JY_YHZZQ";
	public static final String KEY_VIEW_FLAG_JY_ZQZYH = "KEY_VIEW_FLAG_JY_ZQZYH";
	public static final String KEY_VIEW_FLAG_JY_YHYE = "KEY_VIEW_FLAG_JY_YHYE";
	/**
	 * startsWith("KEY_VIEW_FLAG_JY_XG") matches five keys: XGSG, XGZQ, XGPH and XGMM here, plus
	 * XGSGEDCX above.
	 */
	public static final String KEY_VIEW_FLAG_JY_XGSG = "KEY_VIEW_FLAG_JY_XGSG";
	public static final String KEY_VIEW_FLAG_JY_XGZQ = "KEY_VIEW_FLAG_JY_XGZQ";
	public static final String KEY_VIEW_FLAG_JY_XGPH = "KEY_VIEW_FLAG_JY_XGPH";
	public static final String KEY_VIEW_FLAG_JY_XGMM = "KEY_VIEW_FLAG_JY_XGMM";
	public static final String KEY_VIEW_FLAG_JY_JYCS = "KEY_VIEW_FLAG_JY_JYCS";
	public static final String KEY_VIEW_FLAG_JY_QZXQ = "KEY_VIEW_FLAG_JY_QZXQ";
	public static final String KEY_VIEW_FLAG_JY_DBLS = "KEY_VIEW_FLAG_JY_DBLS";
	
	//港股通  	
	public static final String KEY_VIEW_FLAG_GGT_ZIXUAN = "KEY_VIEW_FLAG_GGT_ZIXUAN";
	/**
	 * The GGT_ keys are split across this block, the GGT_JY_ block and the GGTQY, TPSB and GSXW
	 * keys further down. startsWith("KEY_VIEW_FLAG_GGT_") returns all twelve, while
	 * KEY_VIEW_FLAG_GANGGUTONG is not among them.
	 */
	public static final String KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT = "KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT";
	public static final String KEY_VIEW_FLAG_GGT_TRADE = "KEY_VIEW_FLAG_GGT_TRADE";
	/**
	 * Three keys share the KEY_VIEW_FLAG_GGT_ZHCX_ prefix.
	 */
	public static final String KEY_VIEW_FLAG_GGT_ZHCX_GGTJYRLCX = "KEY_VIEW_FLAG_GGT_ZHCX_GGTJYRLCX";
	public static final String KEY_VIEW_FLAG_GGT_ZHCX_HZZJ = "KEY_VIEW_FLAG_GGT_ZHCX_HZZJ";
	public static final String KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX = "KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX";
	
	//债券回购
	public static final String KEY_VIEW_FLAG_ZQHG_ZYCK = "KEY_VIEW_FLAG_ZQHG_ZYCK";
	/**
	 * Five keys start with KEY_VIEW_FLAG_ZQHG_, and no key elsewhere does.
	 */
	public static final String KEY_VIEW_FLAG_ZQHG_BZQHZCX = "KEY_VIEW_FLAG_ZQHG_BZQHZCX";
	public static final String KEY_VIEW_FLAG_ZQHG_ZYRK = "KEY_VIEW_FLAG_ZQHG_ZYRK";
	public static final String KEY_VIEW_FLAG_ZQHG_WDQHGCX = "KEY_VIEW_FLAG_ZQHG_WDQHGCX";
	public static final String KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU = "KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU";
	
	
	//本交所期权
	public static final String KEY_VIEW_FLAG_BJZR = "KEY_VIEW_FLAG_BJZR";
	
	
	//融资融券
	public static final String KEY_VIEW_FLAG_RZRQ = "KEY_VIEW_FLAG_RZRQ";
	/**
	 * Thirty-two keys start with KEY_VIEW_FLAG_RZRQ_, split into two runs. The eight DXCP_ keys in
	 * between do not carry that prefix, so a prefix test for this block leaves them out even
	 * though they sit inside it.
	 */
	public static final String KEY_VIEW_FLAG_RZRQ_XYZHGFCX = "KEY_VIEW_FLAG_RZRQ_XYZHGFCX";
	public static final String KEY_VIEW_FLAG_RZRQ_TP = "KEY_VIEW_FLAG_RZRQ_TP";
	/**
	 * startsWith("KEY_VIEW_FLAG_RZRQ_TP") is true for both TP and TPCX.
	 */
	public static final String KEY_VIEW_FLAG_RZRQ_TPCX = "KEY_VIEW_FLAG_RZRQ_TPCX";
	public static final String KEY_VIEW_FLAG_RZRQ_RQMC = "KEY_VIEW_FLAG_RZRQ_RQMC";
	/**
	 * startsWith("KEY_VIEW_FLAG_RZRQ_DBP") matches four keys: DBPMR, DBPMC, DBPHZ and DBPZQCX.
	 */
	public static final String KEY_VIEW_FLAG_RZRQ_DBPMR = "KEY_VIEW_FLAG_RZRQ_DBPMR";
	public static final String KEY_VIEW_FLAG_RZRQ_GHRQFY = "KEY_VIEW_FLAG_RZRQ_GHRQFY";
	public static final String KEY_VIEW_FLAG_RZRQ_ZQZYH = "KEY_VIEW_FLAG_RZRQ_ZQZYH";
	public static final String KEY_VIEW_FLAG_RZRQ_YHZZQ = "KEY_VIEW_FLAG_RZRQ_YHZZQ";
	public static final String KEY_VIEW_FLAG_RZRQ_ZDYHYSXCH = "KEY_VIEW_FLAG_RZRQ_ZDYHYSXCH";
	public static final String KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG = "KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG";
	public static final String KEY_VIEW_FLAG_RZRQ_RZMR = "KEY_VIEW_FLAG_RZRQ_RZMR";
	/**
	 * MQHK, MQHQ, ZJHK and ZJHQ also occur behind ZRTJR_YD. For example, endsWith("MQHK") is true
	 * for both RZRQ_MQHK and ZRTJR_YDMQHK.
	 */
	public static final String KEY_VIEW_FLAG_RZRQ_MQHK = "KEY_VIEW_FLAG_RZRQ_MQHK";
	public static final String KEY_VIEW_FLAG_RZRQ_MQHQ = "KEY_VIEW_FLAG_RZRQ_MQHQ";
	public static final String KEY_VIEW_FLAG_RZRQ_ZJHK = "KEY_VIEW_FLAG_RZRQ_ZJHK";
	public static final String KEY_VIEW_FLAG_RZRQ_ZJHQ = "KEY_VIEW_FLAG_RZRQ_ZJHQ";
	public static final String KEY_VIEW_FLAG_RZRQ_DBPMC = "KEY_VIEW_FLAG_RZRQ_DBPMC";
	public static final String KEY_VIEW_FLAG_RZRQ_YHYE = "KEY_VIEW_FLAG_RZRQ_YHYE";
	public static final String KEY_VIEW_FLAG_RZRQ_ZCFZCX = "KEY_VIEW_FLAG_RZRQ_ZCFZCX";
	public static final String KEY_VIEW_FLAG_RZRQ_DBPHZ = "KEY_VIEW_FLAG_RZRQ_DBPHZ";
	public static final String KEY_VIEW_FLAG_RZRQ_HYCX = "KEY_VIEW_FLAG_RZRQ_HYCX";
	public static final String KEY_VIEW_FLAG_RZRQ_XGMM = "KEY_VIEW_FLAG_RZRQ_XGMM";
	public static final String KEY_VIEW_FLAG_RZRQ_BDZQCX = "KEY_VIEW_FLAG_RZRQ_BDZQCX";
	public static final String KEY_VIEW_FLAG_RZRQ_LSCJ = "KEY_VIEW_FLAG_RZRQ_LSCJ";
	/**
	 * startsWith("KEY_VIEW_FLAG_DXCP_C") matches three of these eight keys: CX, CD and CJCX. WTCX
	 * and CJCX also recur behind JJ_, and WTCX also behind JJYYWT_.
	 */
	public static final String KEY_VIEW_FLAG_DXCP_FE = "KEY_VIEW_FLAG_DXCP_FE";
	public static final String KEY_VIEW_FLAG_DXCP_RG = "KEY_VIEW_FLAG_DXCP_RG";
	public static final String KEY_VIEW_FLAG_DXCP_SG = "KEY_VIEW_FLAG_DXCP_SG";
	public static final String KEY_VIEW_FLAG_DXCP_CX = "KEY_VIEW_FLAG_DXCP_CX";
	public static final String KEY_VIEW_FLAG_DXCP_WTCX = "KEY_VIEW_FLAG_DXCP_WTCX";
	public static final String KEY_VIEW_FLAG_DXCP_SH = "KEY_VIEW_FLAG_DXCP_SH";
	public static final String KEY_VIEW_FLAG_DXCP_CD = "KEY_VIEW_FLAG_DXCP_CD";
	public static final String KEY_VIEW_FLAG_DXCP_CJCX = "KEY_VIEW_FLAG_DXCP_CJCX";
	public static final String KEY_VIEW_FLAG_RZRQ_LSWT = "KEY_VIEW_FLAG_RZRQ_LSWT";
	public static final String KEY_VIEW_FLAG_RZRQ_CCCX = "KEY_VIEW_FLAG_RZRQ_CCCX";
	public static final String KEY_VIEW_FLAG_RZRQ_ZZCX = "KEY_VIEW_FLAG_RZRQ_ZZCX";
	public static final String KEY_VIEW_FLAG_RZRQ_WTCD = "KEY_VIEW_FLAG_RZRQ_WTCD";
	public static final String KEY_VIEW_FLAG_RZRQ_ZJLS = "KEY_VIEW_FLAG_RZRQ_ZJLS";
	public static final String KEY_VIEW_FLAG_RZRQ_DRWT = "KEY_VIEW_FLAG_RZRQ_DRWT";
	public static final String KEY_VIEW_FLAG_RZRQ_DRCJ = "KEY_VIEW_FLAG_RZRQ_DRCJ";
	public static final String KEY_VIEW_FLAG_RZRQ_DBPZQCX = "KEY_VIEW_FLAG_RZRQ_DBPZQCX";
	public static final String KEY_VIEW_FLAG_RZRQ_RQQYCX = "KEY_VIEW_FLAG_RZRQ_RQQYCX";
	
	//交易界面公共部分
	public static final String KEY_VIEW_FLAG_TRADE = "KEY_VIEW_FLAG_TRADE";
	
	//登陆框
	public static final String KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG = "KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG";
	/**
	 * startsWith("KEY_VIEW_FLAG_TRADE") matches three keys: the plain TRADE key above,
	 * TRADE_LOGIN_DIALOG and this one. RIGHT_FRAME_ALL_TRADE_ keys and GGT_TRADE are not included.
	 */
	public static final String KEY_VIEW_FLAG_TRADE_BJHG_XXCX_DIALOG = "KEY_VIEW_FLAG_TRADE_BJHG_XXCX_DIALOG";
	public static final String KEY_VIEW_FLAG_XXDL_DIALOG = "KEY_VIEW_FLAG_XXDL_DIALOG";
	public static final String KEY_VIEW_FLAG_WDZX_DIALOG = "KEY_VIEW_FLAG_WDZX_DIALOG";
	public static final String KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG = "KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG";
	
	//公告
	public static final String KEY_VIEW_FLAG_GGWEBVIEW = "KEY_VIEW_FLAG_GGWEBVIEW";
	/**
	 * endsWith("WEBVIEW") is true for both GGWEBVIEW and this key.
	 */
	public static final String KEY_VIEW_FLAG_WEBVIEW = "KEY_VIEW_FLAG_WEBVIEW";
	public static final String KEY_VIEW_FLAG_HISTORY = "KEY_VIEW_FLAG_HISTORY";
	
	//网络问卷调查标记
	public static final String KEY_VIEW_FLAG_WJDC = "KEY_VIEW_FLAG_WJDC";
	
	//网址设置对话框
	public static final String KEY_VIEW_FLAG_SITE_SET_DIALOG = "KEY_VIEW_FLAG_SITE_SET_DIALOG";
	
	
	public static final String KEY_VIEW_FLAG_GUZHUAN = "KEY_VIEW_FLAG_GUZHUAN";
	public static final String KEY_VIEW_FLAG_MINGXI = "KEY_VIEW_FLAG_MINGXI";
	
	//基金界面
	public static final String KEY_VIEW_FLAG_JIJIN = "KEY_VIEW_FLAG_JIJIN";
	
	//基金申购
	public static final String KEY_VIEW_FLAG_JJ_JJSG = "KEY_VIEW_FLAG_JJ_JJSG";
	/**
	 * startsWith("KEY_VIEW_FLAG_JJ") matches the JJ_ keys and also every JJYYWT key. Adding the
	 * underscore, as in KEY_VIEW_FLAG_JJ_, leaves the JJYYWT keys out. KEY_VIEW_FLAG_JIJIN matches
	 * neither form.
	 */
	public static final String KEY_VIEW_FLAG_JJ_JJRG = "KEY_VIEW_FLAG_JJ_JJRG";
	public static final String KEY_VIEW_FLAG_JJ_JJFE = "KEY_VIEW_FLAG_JJ_JJFE";
	/**
	 * endsWith("_SH") is true for DXCP_SH and JJYYWT_SH but not for JJ_JJSH, because the code
	 * there is preceded by JJ rather than an underscore. The same holds for _CD against JJ_JJCD.
	 */
	public static final String KEY_VIEW_FLAG_JJ_JJCD = "KEY_VIEW_FLAG_JJ_JJCD";
	public static final String KEY_VIEW_FLAG_JJ_JJSH = "KEY_VIEW_FLAG_JJ_JJSH";
	
	public static final String KEY_VIEW_FLAG_JJ_DQLC = "KEY_VIEW_FLAG_JJ_DQLC";
	
	public static final String KEY_VIEW_FLAG_JJ_FHSZ = "KEY_VIEW_FLAG_JJ_FHSZ";
	
	//基金查询
	public static final String KEY_VIEW_FLAG_JJ_WTCX = "KEY_VIEW_FLAG_JJ_WTCX";
	/**
	 * WTCX and CJCX recur behind DXCP_ and JJYYWT_, so a suffix test joins keys from up to three
	 * blocks.
	 */
	public static final String KEY_VIEW_FLAG_JJ_CJCX = "KEY_VIEW_FLAG_JJ_CJCX";
	public static final String KEY_VIEW_FLAG_JJ_ZHCX = "KEY_VIEW_FLAG_JJ_ZHCX";
	public static final String KEY_VIEW_FLAG_JJ_JJDM = "KEY_VIEW_FLAG_JJ_JJDM";
	public static final String KEY_VIEW_FLAG_JJ_JJZH = "KEY_VIEW_FLAG_JJ_JJZH";
	public static final String KEY_VIEW_FLAG_JJ_JJKH = "KEY_VIEW_FLAG_JJ_JJKH";
	
	public static final String KEY_VIEW_FLAG_JJYYWT = "KEY_VIEW_FLAG_JJYYWT";
	/**
	 * Seven keys start with KEY_VIEW_FLAG_JJYYWT. The head key has no trailing underscore, so
	 * startsWith("KEY_VIEW_FLAG_JJYYWT_") leaves it out.
	 */
	public static final String KEY_VIEW_FLAG_JJYYWT_CD = "KEY_VIEW_FLAG_JJYYWT_CD";
	public static final String KEY_VIEW_FLAG_JJYYWT_JJXXCX = "KEY_VIEW_FLAG_JJYYWT_JJXXCX";
	public static final String KEY_VIEW_FLAG_JJYYWT_RG = "KEY_VIEW_FLAG_JJYYWT_RG";
	public static final String KEY_VIEW_FLAG_JJYYWT_SG = "KEY_VIEW_FLAG_JJYYWT_SG";
	public static final String KEY_VIEW_FLAG_JJYYWT_SH = "KEY_VIEW_FLAG_JJYYWT_SH";
	public static final String KEY_VIEW_FLAG_JJYYWT_WTCX = "KEY_VIEW_FLAG_JJYYWT_WTCX";
	
	/**
	 * startsWith("KEY_VIEW_FLAG_HBFUND_") matches SHENGOU and SHUIHUI only.
	 */
	public static final String KEY_VIEW_FLAG_HBFUND_SHENGOU = "KEY_VIEW_FLAG_HBFUND_SHENGOU";
	public static final String KEY_VIEW_FLAG_HBFUND_SHUIHUI = "KEY_VIEW_FLAG_HBFUND_SHUIHUI";
	public static final String KEY_VIEW_FLAG_CLJJ = "KEY_VIEW_FLAG_CLJJ";
	public static final String KEY_VIEW_FLAG_DGTL = "KEY_VIEW_FLAG_DGTL";
	
	//新股申购
	public static final String KEY_VIEW_FLAG_XGSG = "KEY_VIEW_FLAG_XGSG";
	
	
	//指标股部分
	public static final String KEY_VIEW_FLAG_BANKUAI_PARENT = "KEY_VIEW_FLAG_BANKUAI_PARENT";//这是板块的最外层父容器
	/**
	 * startsWith("KEY_VIEW_FLAG_BANKUAI") is true for all three keys of this block, PARENT
	 * included.
	 */
	public static final String KEY_VIEW_FLAG_BANKUAI = "KEY_VIEW_FLAG_BANKUAI";
	public static final String KEY_VIEW_FLAG_BANKUAI_LIST = "KEY_VIEW_FLAG_BANKUAI_LIST";
	
	// 视频模块
	public static final String KEY_VIEW_FLAG_VIDEO = "KEY_VIEW_FLAG_VIDEO";
	
	//港股通交易
	public static final String KEY_VIEW_FLAG_GGT_JY_CCCX 	  = 	"KEY_VIEW_FLAG_GGT_JY_CCCX";
	/**
	 * The extra spaces and tabs only align the declarations. Each value still matches its name
	 * exactly.
	 */
	public static final String KEY_VIEW_FLAG_GGT_JY_WTCD 	  = 	"KEY_VIEW_FLAG_GGT_JY_WTCD";
	public static final String KEY_VIEW_FLAG_GGT_JY_BUYSALE   = 	"KEY_VIEW_FLAG_GGT_JY_BUYSALE";

	// 客服热线
	public static final String KEY_VIEW_FLAG_KFRX = "KEY_VIEW_FLAG_KFRX";
	
	// 客户经理
	public static final String KEY_VIEW_FLAG_KHJL = "KEY_VIEW_FLAG_KHJL";
	
	public static final String KEY_VIEW_FLAG_LXWM = "KEY_VIEW_FLAG_LXWM";
	/**
	 * startsWith("KEY_VIEW_FLAG_TZ") is true for both TZGW and TZZBH.
	 */
	public static final String KEY_VIEW_FLAG_TZGW = "KEY_VIEW_FLAG_TZGW";
	public static final String KEY_VIEW_FLAG_TZZBH = "KEY_VIEW_FLAG_TZZBH";
	
	//直播入口
	public static final String KEY_VIEW_FLAG_IM = "KEY_VIEW_FLAG_IM";
	
	//港股通港股通权益-》产品权益
	public static final String KEY_VIEW_FLAG_GGT_GGTQY = "KEY_VIEW_FLAG_GGT_GGTQY";
	//港股市场
	public static final String KEY_VIEW_FLAG_GGT_TPSB = "KEY_VIEW_FLAG_GGT_TPSB";
	/**
	 * These two GGT_ keys sit apart from the other GGT_ blocks but share the same prefix.
	 */
	public static final String KEY_VIEW_FLAG_GGT_GSXW = "KEY_VIEW_FLAG_GGT_GSXW";

	//全球指数
	public static final String KEY_VIEW_FLAG_QUANQIUZHISHU = "KEY_VIEW_FLAG_QUANQIUZHISHU";
	
	/**
	 * startsWith("KEY_VIEW_FLAG_ZRTCJ") covers this head, the ZRTCJ_ keys below it and
	 * KEY_VIEW_FLAG_ZRTCJ_ZQCJTYZQ, which sits under a separate heading further down.
	 */
	public static final String KEY_VIEW_FLAG_ZRTCJ = "KEY_VIEW_FLAG_ZRTCJ";
	public static final String KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ = "KEY_VIEW_FLAG_ZRTCJ_ZQFYDCJ";//p_zrTCJ_ZQFYDCJ: // 证券分0D成交界面
	public static final String KEY_VIEW_FLAG_ZRTCJ_CJSQCD = "KEY_VIEW_FLAG_ZRTCJ_CJSQCD";//p_zrTCJ_CJSQCD: // 成交申请撤单界面
	public static final String KEY_VIEW_FLAG_ZRTCJ_CJHYCX = "KEY_VIEW_FLAG_ZRTCJ_CJHYCX";//p_zrTCJ_CJHYCX: // 成交合约查询界面
	/**
	 * startsWith("KEY_VIEW_FLAG_ZRTCJ_CJHYCX") is true for both this key and the one above.
	 * endsWith("CJHYCX") instead matches the one above and LSCJHYCX, but not this key.
	 */
	public static final String KEY_VIEW_FLAG_ZRTCJ_CJHYCX_NEW = "KEY_VIEW_FLAG_ZRTCJ_CJHYCX_NEW";
	public static final String KEY_VIEW_FLAG_ZRTCJ_CJQXFLCX = "KEY_VIEW_FLAG_ZRTCJ_CJQXFLCX";//p_zrTCJ_CJQXFLCX: // 行权分配查询界面 
	public static final String KEY_VIEW_FLAG_ZRTCJ_CJWTCX = "KEY_VIEW_FLAG_ZRTCJ_CJWTCX";//p_zrTCJ_CJWTCX: // 成交委托查询界面
	public static final String KEY_VIEW_FLAG_ZRTCJ_TQSH = "KEY_VIEW_FLAG_ZRTCJ_TQSH";//p_zrTCJ_TQSH
	public static final String KEY_VIEW_FLAG_ZRTCJ_LSCJHYCX = "KEY_VIEW_FLAG_ZRTCJ_LSCJHYCX";//p_zrTCJ_LSCJHYCX:// 历史成交合约查询界面
	public static final String KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX = "KEY_VIEW_FLAG_ZRTCJ_LSCJWTCX";//p_zrTCJ_LSCJWTCX://历史成交委托查询界面
	
	
	/**
	 * This ZRTJR_ key is declared apart from the main ZRTJR block and still shares its prefix.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR_YDRZMR = "KEY_VIEW_FLAG_ZRTJR_YDRZMR";
	
	//IM 在线分享
	public static final String KEY_VIEW_FLAG_LIVE = "KEY_VIEW_FLAG_LIVE";
	
	//其它界面
	public static final String KEY_VIEW_FLAG_INFO = "KEY_VIEW_FLAG_INFO";
	
	
	/**
	 * ZRTJR keys are spread over four places: this block, the single key above, the keys after the
	 * bond heading and the block under its own heading below. startsWith("KEY_VIEW_FLAG_ZRTJR")
	 * returns every one of them.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR = "KEY_VIEW_FLAG_ZRTJR";
	public static final String KEY_VIEW_FLAG_ZRTJR_DRWTCX = "KEY_VIEW_FLAG_ZRTJR_DRWTCX";  
	public static final String KEY_VIEW_FLAG_ZRTJR_LSWTCX = "KEY_VIEW_FLAG_ZRTJR_LSWTCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_DRCJCX = "KEY_VIEW_FLAG_ZRTJR_DRCJCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_LSCJCX = "KEY_VIEW_FLAG_ZRTJR_LSCJCX";
	/**
	 * YDRQJRSQ here and YDRZJRSQ below differ in one character, so a typo yields the other
	 * existing key, not a compile error.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR_YDRQJRSQ = "KEY_VIEW_FLAG_ZRTJR_YDRQJRSQ";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDZJHQ = "KEY_VIEW_FLAG_ZRTJR_YDZJHQ";
	public static final String KEY_VIEW_FLAG_ZRTJR_ZYTCCCCX = "KEY_VIEW_FLAG_ZRTJR_ZYTCCCCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_ZYTCZJCX = "KEY_VIEW_FLAG_ZRTJR_ZYTCZJCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDRZJRSQ = "KEY_VIEW_FLAG_ZRTJR_YDRZJRSQ";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDMQHQ = "KEY_VIEW_FLAG_ZRTJR_YDMQHQ"; 
	public static final String KEY_VIEW_FLAG_ZRTJR_YDMQHK = "KEY_VIEW_FLAG_ZRTJR_YDMQHK";
	/**
	 * endsWith("TQGH") is true for four keys: this one, RIGHT_FRAME_ALL_BJHG_TQGH,
	 * RIGHT_FRAME_ALL_BJHG_YYTQGH and RIGHT_FRAME_ALL_SZ_BJHG_TQGH.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR_YDTQGH = "KEY_VIEW_FLAG_ZRTJR_YDTQGH";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDHYCX = "KEY_VIEW_FLAG_ZRTJR_YDHYCX";
	
	
	//债券申购
	public static final String KEY_VIEW_FLAG_ZRTCJ_ZQCJTYZQ = "KEY_VIEW_FLAG_ZRTCJ_ZQCJTYZQ"; 

	public static final String KEY_VIEW_FLAG_GLZX = "KEY_VIEW_FLAG_GLZX";
	/**
	 * endsWith("DRWTCX") is true for both ZRTJR_DRWTCX and this key.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR_YDDRWTCX = "KEY_VIEW_FLAG_ZRTJR_YDDRWTCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDZQSQ = "KEY_VIEW_FLAG_ZRTJR_YDZQSQ";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDZJHK = "KEY_VIEW_FLAG_ZRTJR_YDZJHK";
	public static final String KEY_VIEW_FLAG_ZRTJR_WTCD2 = "KEY_VIEW_FLAG_ZRTJR_WTCD2";
	
	// 炒股邦
	public static final String KEY_VIEW_FLAG_SGB_PHCX = "KEY_VIEW_FLAG_SGB_PHCX";
	/**
	 * Two keys start with KEY_VIEW_FLAG_SGB_.
	 */
	public static final String KEY_VIEW_FLAG_SGB_XGZX = "KEY_VIEW_FLAG_SGB_XGZX";
	
	// 转融通
	public static final String KEY_VIEW_FLAG_ZRTJR_ZCFZCX = "KEY_VIEW_FLAG_ZRTJR_ZCFZCX";
	/**
	 * endsWith("_HYCX") is true for RZRQ_HYCX and ZRTJR_HYCX but not for ZRTJR_YDHYCX.
	 */
	public static final String KEY_VIEW_FLAG_ZRTJR_WTCD = "KEY_VIEW_FLAG_ZRTJR_WTCD";
	public static final String KEY_VIEW_FLAG_ZRTJR_HYCX = "KEY_VIEW_FLAG_ZRTJR_HYCX";
	public static final String KEY_VIEW_FLAG_ZRTJR_YDRQMC = "KEY_VIEW_FLAG_ZRTJR_YDRQMC";
	
	
	//------------------------------------- 报价回购
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_DYZYWCX";
	/**
	 * startsWith("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_") matches the eight keys of this block. It
	 * does not match the two RIGHT_FRAME_ALL_SZ_BJHG_ keys below, where SZ_ comes first. MR and
	 * TQGH occur in both blocks, so each such pair is told apart only by that SZ_ segment.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_MR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_SZ_ZYWCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_SZ_ZYWCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_TQGH";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_WDQCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_XXCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQGH";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQZZCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_BJHG_YYTQZZCX";
	
	
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_MR = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_MR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_TQGH = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_SZ_BJHG_TQGH";
	
	/**
	 * This key carries the RIGHT_FRAME_ALL_FUND_ infix, and it is the only key that does.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_FUND_MYFUND = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_FUND_MYFUND"; // 我的基金 
	
	//------------------------------------- LOF基金交易----------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH= "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH";// LOF基金申购赎回
	/**
	 * Two keys share the RIGHT_FRAME_ALL_TRADE_LOF_ prefix.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC= "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC";
	
	//------------------------------------- ETF基金交易----------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH";// ETF基金申购赎回
	/**
	 * Four keys start with KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_CXCD = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_CXCD";// ETF基金撤销撤单
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXGPRG = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXGPRG";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG";
	
	//-----------------------------------------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_DJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_DJMR";
	/**
	 * This block and the RIGHT_FRAME_BJZR_ block below reuse the same six codes: DJMR, DJMC, CJMR,
	 * CJMC, YXMR and YXMC. Only the ALL_TRADE_ segment separates, for example,
	 * KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_DJMR from KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMR.
	 * Neither block matches the bare KEY_VIEW_FLAG_BJZR by equals.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_DJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_DJMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CJMR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CJMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YXMR = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YXMR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YXMC = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YXMC";
	//----------------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YIXIANGDAN_QUERY = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_YIXIANGDAN_QUERY"; // 意向单查询
	/**
	 * These three query keys share the RIGHT_FRAME_ALL_TRADE_BJZR_ prefix with the six above, so
	 * startsWith on that prefix returns nine keys.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_WEITUO_QUERY = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_WEITUO_QUERY"; // 委托查询
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CHENGJIAO_QUERY = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_BJZR_CHENGJIAO_QUERY";// 成交单查询

	//----------------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMR";
	/**
	 * This block repeats the six codes above without ALL_TRADE_ and adds a seventh key, YXD.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_DJMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_CJMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMR = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMC = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXD = "KEY_VIEW_FLAG_RIGHT_FRAME_BJZR_YXD";

	
	//-------------------------------------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX";// 现金宝
	/**
	 * Four keys start with KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YQSYCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YQSYCX";// 现金宝 
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX";// 现金宝 
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ";// 现金宝 
	
		
	//-------------------------------------
	public static final String  KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMR";
	/**
	 * CJMR, CJMC, DJMR and DJMC appear a third time here. endsWith("_CJMR") is therefore true for
	 * three keys: ALL_TRADE_BJZR_CJMR, RIGHT_FRAME_BJZR_CJMR and XXZR_CJMR.
	 */
	public static final String  KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_CJMC";
	public static final String  KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMR";
	public static final String  KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_DJMC";
	//----------------
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMR = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMR";
	/**
	 * With these four, eight keys start with KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMC = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_XJMC";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMR = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMR";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMC = "KEY_VIEW_FLAG_RIGHT_FRAME_XXZR_HBMC";

	
	//交易
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS = "KEY_VIEW_FLAG_RIGHT_FRAME_JY_FXJSS";// 风险揭示书签署
	
	//资讯
	public static final String KEY_VIEW_FLAG_ZIXUN = "KEY_VIEW_FLAG_ZIXUN";
	
	/**
	 * This key starts with KEY_VIEW_FLAG_RIGHT_ but not KEY_VIEW_FLAG_RIGHT_FRAME, so a
	 * RIGHT_FRAME prefix test skips it.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_LCZX_YZL_JHZCGLJHDZHT = "KEY_VIEW_FLAG_RIGHT_LCZX_YZL_JHZCGLJHDZHT";
	
	/**
	 * contains("_YZL_") is true for this key and the one above, which otherwise share no prefix
	 * beyond KEY_VIEW_FLAG_RIGHT_.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS = "KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS";
	
	/**
	 * Six keys start with KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_BDZQXXCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_BDZQXXCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_DGHHYCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_DGHHYCX";// 待购回合约查询
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_YQHYCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_YQHYCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_CWJSHYCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_CWJSHYCX";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_GHHYCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_GHHYCX";// 购回合约查询
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_PZXXCX = "KEY_VIEW_FLAG_RIGHT_FRAME_YDGH_PZXXCX";
	/**
	 * startsWith("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_") matches the DINGSHU and DINGTOU keys here and
	 * the two _NEW keys below.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_SHENQING = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_SHENQING";
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN";// 定投查询
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING";// 定投申请
	
	/**
	 * These two keys carry the same trailing comments as the pair above but are different strings.
	 * startsWith("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN") is true for both CHAXUN keys.
	 */
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW";// 定投查询
	public static final String KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING_NEW = "KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING_NEW";// 定投申请
	
	public static final String KEY_VIEW_FLAG_LCCP = "KEY_VIEW_FLAG_LCCP";
	/**
	 * startsWith("KEY_VIEW_FLAG_LCCP") is true for both LCCP and LCCP_TWO.
	 */
	public static final String KEY_VIEW_FLAG_LCCP_TWO = "KEY_VIEW_FLAG_LCCP_TWO";
}
