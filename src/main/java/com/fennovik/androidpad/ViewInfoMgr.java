package com.fennovik.androidpad;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 *
 * 界面信息管理器
 *
 * @see AViewInfoMgr
 *
 */
public class ViewInfoMgr
	extends AViewInfoMgr {

	IViewHandle infoLeftTopHandle = null;
	IViewHandle wjdcLeftTopHandle = null;
	IViewHandle webLeftTopHandle = null;
	IViewHandle ggwebLeftTopHandle = null;
	IViewHandle tzzbhLeftTopHandle = null;
	/**
	 * Unlike the slots around them, the two login dialog handles are protected, so a subclass in
	 * another package can read or replace them directly.
	 */
	protected IViewHandle tradeLoginDialogHandle = null;
	protected IViewHandle rzrqLoginDialogHandle = null;

	IViewHandle jyBJHGDZXYHandle = null;

	IViewHandle jjLeftTopHandle = null;
	IViewHandle jjListHandle = null;
	IViewHandle jjfeneHandle = null;
	IViewHandle jjrengouHandle = null;
	IViewHandle jjshengouHandle = null;
	IViewHandle jjshuhuiHandle = null;
	IViewHandle jjchedanHandle = null;

	IViewHandle jjzhuanhuanHandle = null;// 基金转换
	IViewHandle jjkaihuHandle = null;// 基金开户

	IViewHandle jjfenhongHandle = null;// 基金分红
	IViewHandle jjchaxunHandle = null;// 基金查询

	IViewHandle jjdqlcHandle = null;// 基金定期理财

	IViewHandle rzrqLeftTopHandle = null;
	IViewHandle rzrqListHandle = null;
	IViewHandle rzrqChiCangHandle = null;

	IViewHandle rzrqBuySaleHandle = null;
	IViewHandle rzrqBuySaleQuanHandle = null;

	IViewHandle rzrqzhijiehuankuanHandle = null;
	IViewHandle rzrqzhijiehuanquanHandle = null;
	IViewHandle rzrqchedanHandle = null;
	IViewHandle rzrqguihuanrongquanfeiyongHandle = null;
	IViewHandle rzrqdbphzHandle = null;// 担保品划转

	IViewHandle rzrqyzzzHandle = null;
	IViewHandle rzrqzzcxHandle = null;
	IViewHandle rzrqwtcxHandle = null;// 融资融券委托查询
	IViewHandle rzrqcjcxHandle = null;// 融资融券成交查询
	IViewHandle rzrqzcfzcxHandle = null;// 融资融券资产负债查询
	IViewHandle rzrqxyzhgfcxHandle = null;
	IViewHandle rzrqhycxHandle = null;// 融资融券合约查询
	IViewHandle rzrqcxHandle = null;

	IViewHandle rzrqzjlsHandle = null;// 融资融券资金流水查询
	IViewHandle rzrqtpHandle = null;
	IViewHandle rzrqtpcxHandle = null;
	IViewHandle rzrqzdyhysxchHandle = null;
	IViewHandle updaterzrqpasswordHandle = null;// 融资融券修改密码

	IViewHandle ydghhycxHandle = null;
	IViewHandle bjzrbuysaleHandle = null;
	IViewHandle xxzrbuysaleHandle = null;
	IViewHandle bjzryxdHandle = null;
	IViewHandle ydghbdzqcxHandle = null;
	IViewHandle ydghpzxxcxHandle = null;

	/**
	 * This is protected for the same reason as the login dialog handles, so subclasses outside
	 * this package can reach the base frame root handle.
	 */
	protected IViewHandle baseFrameRootViewHandle = null;

	IViewHandle hqRightMenuHandle = null;// 行情右侧菜单
	IViewHandle infoHandle = null;
	IViewHandle infoGLZXHandle = null;
	IViewHandle infoWDZXDIALOGHandle = null;
	IViewHandle wjdcHandle = null;

	IViewHandle zongheHandle = null;
	IViewHandle webHandle = null;
	IViewHandle ggwebHandle = null;
	IViewHandle tzzbhHandle = null;

	IViewHandle ganggutongLeftHandle = null;
	IViewHandle zhishuLeftHandle = null;
	IViewHandle quanqiuzhishuLeftHandle = null;
	IViewHandle guzhuanLeftHandle = null;
	IViewHandle waihuiLeftHandle = null;
	IViewHandle bankuaiParentLeftHandle = null;
	IViewHandle bankuaiSubLeftHandle = null;
	IViewHandle ZixuanEditHandle = null;
	IViewHandle GgtZixuanEditHandle = null;

	IViewHandle zhishuHandle = null;
	IViewHandle quanqiuzhishuHandle = null;
	IViewHandle waihuiHandle = null;
	IViewHandle bankuaiHandle = null;
	IViewHandle guzhuanHandle = null;
	// 板块子视图
	IViewHandle bankuaiSubHandle = null;
	IViewHandle marqueeLeftHandle = null;
	IViewHandle marqueeRightHandle = null;

	IViewHandle fenShiView = null;// 分时
	IViewHandle kxianView = null;// k线
	IViewHandle jyLeftTopHandle = null;
	IViewHandle ggtjyLeftTopHandle = null;
	IViewHandle jyListHandle = null;
	IViewHandle lczxLeftTopHandle = null;
	IViewHandle lczxListHandle = null;

	IViewHandle chicangHandle = null;
	IViewHandle ggtchicangHandle = null;
	IViewHandle buysaleHandle = null;
	IViewHandle chedanHandle = null;
	IViewHandle ggtchedanHandle = null;
	/**
	 * Only the weituo and chengjiao handles in this group are protected. The other handles here
	 * stay package-private, so a subclass in another package sees only these two.
	 */
	protected IViewHandle weituoHandle = null;
	protected IViewHandle chengjiaoHandle = null;
	IViewHandle zijinliushuiHandle = null;
	IViewHandle peihaozhongqianHandle = null;
	IViewHandle banktozhengquanHandle = null;
	IViewHandle zhengquantobankHandle = null;
	IViewHandle zhuanzhangqueryHandle = null;
	IViewHandle bankyuequeryHandle = null;

	// 交易-->工具（工具包括：改密码；超时设置；）
	IViewHandle updatepasswordHandle = null;
	IViewHandle jychaoshisetHandle = null;

	IViewHandle qzxqHandle = null;
	// ETF
	IViewHandle etfwxxjrgHandle = null;
	IViewHandle etfwxgprgHandle = null;
	IViewHandle etfsgHandle = null;
	IViewHandle etfshHandle = null;
	IViewHandle etfcxcdHandle = null;
	// LOF-->(LOF包括：拆分合并，(认购，申购，赎回))
	IViewHandle lofhbfcHandle = null;
	IViewHandle lofrgsgshHandle = null;
	IViewHandle xjbxyqscxHandle = null;
	IViewHandle xjbxycxszHandle = null;
	IViewHandle lczxyzldzqsHandle = null;
	IViewHandle xjbyyqkszHandle = null;
	IViewHandle xjbyqsycxHandle = null;
	IViewHandle jyzghsHandle = null;
	IViewHandle jyyysgHandle = null;
	IViewHandle zqhgzyrckHandle = null;
	IViewHandle zqhgbzqhzcxHandle = null;
	IViewHandle zqhgwdqhgcxHandle = null;

	IViewHandle messageboxHandle = null;
	IViewHandle yujingsetHandle = null;
	IViewHandle userRegLoginHandle = null;

	// 系统设置
	IViewHandle systemSetLeftTopHandle = null;
	IViewHandle systemSetListHandle = null;
	IViewHandle kefurexianHandle = null;
	IViewHandle fengxiantishiHandle = null;
	IViewHandle guanyuwomenHandle = null;
	IViewHandle shiyongshuomingHandle = null;
	IViewHandle mianzeshengmingHandle = null;
	IViewHandle canshushezhiHandle = null;
	IViewHandle ruanjianshengjiHandle = null;
	IViewHandle huifumorenHandle = null;
	IViewHandle banbenxinxiHandle = null;
	IViewHandle testspeedHandle = null;
	IViewHandle zhijinzhanghaoHandle = null;
	IViewHandle xiaoxitongzhiHandle = null;

	// 视频
	IViewHandle videoLeftTopHandle = null;
	IViewHandle videoLeftHandle = null;
	IViewHandle videoContentHandle = null;
	IViewHandle liveContentHandle = null;

	IViewHandle bjhgMrHandle = null;
	IViewHandle SZbjhgMrHandle = null;
	IViewHandle bjhgXXCXViewHandle = null;
	IViewHandle bjhgWDQCXViewHandle = null;
	IViewHandle bjhgDYZYWCXViewHandle = null;
	IViewHandle bjhgSZ_ZYWCXViewHandle = null;
	IViewHandle bjhgTqghViewHandle = null;
	IViewHandle szbjhgTqghViewHandle = null;
	IViewHandle bjhgYYTqghViewHandle = null;
	IViewHandle bjhgYYTQZZCXViewHandle = null;

	IViewHandle jjDTHandle = null;
	IViewHandle jjDTSQHandle = null;
	IViewHandle jjDTNewHandle = null;
	IViewHandle jjDTSQNewHandle = null;
	IViewHandle jjDSHandle = null;
	IViewHandle jjDSSQHandle = null;

	IViewHandle jjFXCPSTDialogHandle = null;
	IViewHandle tyzhFXXXCXDialogHandle = null; // 统一账户风险信息查询
	IViewHandle jjFXXXCXDialogHandle = null; // 风险信息查询

	IViewHandle jyYZZZZJGJHandle = null;
	IViewHandle jyYZZZZJDBHandle = null;
	IViewHandle jyYZZZZJYEHandle = null;
	IViewHandle jyYZZZDBLSHandle = null;

	IViewHandle dgtlHandle = null;
	IViewHandle qingchuhuancunHandle = null; // 清除缓存
	IViewHandle jyDZHTQSHandle = null; // 电子合同签署
	IViewHandle jyDZHTCXHandle = null; // 电子合同查询
	IViewHandle sjmlbdHandle = null;
	IViewHandle sjmljbHandle = null;
	IViewHandle jyFXJSSHandle = null;

	IViewHandle zrtLeftTopHandle = null;

	IViewHandle zrtcjListHandle = null;
	IViewHandle zrtjrListHandle = null;

	IViewHandle zrtcj_zqfydcjHandle = null;
	IViewHandle zrtcj_zqcjtyzqHandle = null;
	IViewHandle zrtcj_cjsqcdHandle = null;
	IViewHandle zrtcj_cjwtcxHandle = null;
	IViewHandle zrtcj_cjhycxHandle = null;
	IViewHandle zrtcj_cjhycxnewHandle = null;
	IViewHandle zrtcj_tqshHandle = null;
	IViewHandle zrtcj_cjqxflcxHandle = null;

	IViewHandle zrtjr_ydrzjrsqHandle = null;
	IViewHandle zrtjr_ydrqjrsqHandle = null;
	IViewHandle zrtjr_ydzqsqHandle = null;

	IViewHandle zrtjr_ydtqghHandle = null;
	IViewHandle zrtjr_ydjrwtcdHandle = null;
	IViewHandle zrtjr_yddrwtcxHandle = null;
	IViewHandle zrtjr_ydhycxHandle = null;
	IViewHandle zrtjr_ydrzmrHandle = null;
	IViewHandle zrtjr_ydmqhqHandle = null;
	IViewHandle zrtjr_ydzjhkHandle = null;
	IViewHandle zrtjr_ydzjhqHandle = null;

	IViewHandle zrtjr_zxrzrqwtcdHandle = null;
	IViewHandle zrtjr_zxrzrqdrwtcxHandle = null;
	IViewHandle zrtjr_zxrzrqdrcjcxHandle = null;
	IViewHandle zrtjr_zxrzrqlswtcxHandle = null;
	IViewHandle zrtjr_zxrzrqlscjcxHandle = null;
	IViewHandle zrtjr_zcfzcxHandle = null;
	IViewHandle zrtjr_zxrzrqhycxHandle = null;
	IViewHandle zrtjr_zytczjcxHandle = null;
	IViewHandle zrtjr_zytccccxHandle = null;

	IViewHandle jjyywtLeftTopHandle = null;// 基金业务Tab
	IViewHandle jjyywtListHandle = null; // 基金业务的显示列表 -- 基金业务Tab
	IViewHandle xgsgListHandle = null;

	IViewHandle jjyywtrengouHandle = null; // 认购
	IViewHandle jjyywtshengouHandle = null; // 申购
	IViewHandle jjyywtshuhuiHandle = null; // 赎回
	IViewHandle jjyywtchedanHandle = null; // 撤单
	IViewHandle jjyywtxxcxHandle = null; // 基金信息查询
	IViewHandle jjyywtwtcxHandle = null; // 基金委托查询

	IViewHandle dxcprengouHandle = null;
	IViewHandle dxcpshengouHandle = null;
	IViewHandle dxcpshuhuiHandle = null;
	IViewHandle dxcpchedanHandle = null;
	IViewHandle dxcpfeneHandle = null;
	IViewHandle dxcpcxHandle = null;
	IViewHandle dxcpwtcxHandle = null;
	IViewHandle dxcpcjcxHandle = null;

	IViewHandle xgsgedqueryHandle = null; // 新股申购额度查询

	IViewHandle xgsgHandle = null; // 新股申购
	IViewHandle sgbpeihaocxHandle = null; // 申购配号查询
	IViewHandle sgbxinguzxHandle = null; // 新股中签
	IViewHandle hbjjshuhuiHandle = null; // 货币基金赎回
	IViewHandle hbjjshengouHandle = null; // 货币基金申购

	IViewHandle zqhgzhgnhgHandle = null;
	IViewHandle tzgwHandle = null;
	IViewHandle kfrxHandle = null;
	IViewHandle jhzcHandle = null;

	// 港股通
	IViewHandle ggtbuysaleHandle = null;
	IViewHandle ggthzzjHandle = null;
	IViewHandle ggtzqzhfjsmxHandle = null;
	IViewHandle ggtgsxwHandle = null;
	IViewHandle ggttpsbHandle = null;
	IViewHandle ggtjyrlcxHandle = null;
	IViewHandle ggtqyHandle = null;

	@Override
	protected ViewInfo initRootView() {
		// The root view is chosen by the plain string key "KEY_VIEW_FLAG_FIRST", so a typo or
		// rename in the key is not caught at compile time. Any change must keep this literal
		// identical to the key the view is registered under.
		return getViewInfo("KEY_VIEW_FLAG_FIRST", true);
	}

}
