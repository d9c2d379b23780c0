package com.fennovik.androidpad;
import com.fennovik.androidpad.handle.dxcp.DXCPCXViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPCheDanViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPChengJiaoCXViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPFenEViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPRenGouViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPShenGouViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPShuHuiViewHandle;
import com.fennovik.androidpad.handle.dxcp.DXCPWeiTuoCXViewHandle;
import com.fennovik.androidpad.handle.ggt.GGTGSXWHandle;
import com.fennovik.androidpad.handle.ggt.GGTHuiZhuanZiJinQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGTJiaoYiRiLiQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGTQYHandle;
import com.fennovik.androidpad.handle.ggt.GGTZQZHFJSMXQueryHandle;
import com.fennovik.androidpad.handle.ggt.GGT_TPSBHandle;
import com.fennovik.androidpad.handle.ggt.JYGGTBuySaleHandle;
import com.fennovik.androidpad.handle.hbjj.HBJJShenGouViewHandle;
import com.fennovik.androidpad.handle.hbjj.HBJJShuHuiViewHandle;
import com.fennovik.androidpad.handle.jy.JYXGSGEDQueryHandle;
import com.fennovik.androidpad.handle.jy.XXKFRXHandle;
import com.fennovik.androidpad.handle.jy.XXTZGWHandle;
import com.fennovik.androidpad.handle.jy.ZQHGZhgNhgViewHandle;
import com.fennovik.androidpad.handle.lczx.LCZXJHZCGLHTHandle;
import com.fennovik.androidpad.handle.sgb.SGBPeiHaoCXViewHandle;
import com.fennovik.androidpad.handle.sgb.SGBXinGuZXViewHandle;
import com.fennovik.androidpad.handle.xgsg.XGSGHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds and registers the trade screens. Each get...View method inflates a new ViewInfo from an
 * XML layout and attaches a handle. Each initView... method places that view inside the right-hand
 * trade area and registers it under a KEY_VIEW_FLAG_ string. Lookups elsewhere must use exactly
 * that string.
 */
public class ViewInfoMgr extends AViewInfoMgr {
	// 存储处理器实例
	IViewHandle dxcprengouHandle = null;
	IViewHandle dxcpshengouHandle = null;
	IViewHandle dxcpshuhuiHandle = null;
	IViewHandle dxcpchedanHandle = null;
	IViewHandle dxcpfeneHandle = null;
	IViewHandle dxcpcxHandle = null;
	IViewHandle dxcpwtcxHandle = null;
	IViewHandle dxcpcjcxHandle = null;
	
	IViewHandle xgsgedqueryHandle = null;
	IViewHandle xgsgHandle = null;
	
	IViewHandle sgbpeihaocxHandle = null;
	IViewHandle sgbxinguzxHandle = null;

	IViewHandle hbjjshuhuiHandle = null;
	IViewHandle hbjjshengouHandle = null;
	
	IViewHandle zqhgzhgnhgHandle = null;
	
	IViewHandle tzgwHandle = null;
	IViewHandle kfrxHandle = null;
	
	IViewHandle jhzcHandle = null;
	
	// 港股通
	// 港股通买卖
	IViewHandle ggtbuysaleHandle = null;
	// 港股通-资金
	IViewHandle ggthzzjHandle = null;
	// 港股通-资金流水
	IViewHandle ggtzqzhfjsmxHandle = null;
	// 港股通-公司行为
	IViewHandle ggtgsxwHandle = null;
	// 港股通-投票申报
	IViewHandle ggttpsbHandle = null;
	// 港股通-交易日历
	IViewHandle ggtjyrlcxHandle = null;
	// 港股通-港股通权益
	IViewHandle ggtqyHandle = null;

	// 单项产品申购
	// （1）人购

	/**
	 * 单项产品申购 - 人购
	 */
	protected ViewInfo getDXCPRenGouView() {
		ViewInfo dxcp_rg_view_info = ViewInfo.newViewInfoXML("dxcp_rengou", "dxcp_rengou",
				"baseframe_content_jy_right");
		// The handle is created only on the first call and then kept in the field. Every later
		// ViewInfo built by this getter gets the same handle instance, so any state the handle
		// holds carries over between builds.
		if (null == dxcprengouHandle)
			dxcprengouHandle = new DXCPRenGouViewHandle();
		dxcp_rg_view_info.setHandle(dxcprengouHandle);
		return dxcp_rg_view_info;
	}
	
	// （2）申购
	protected void initViewDXCPShenGou() {
		// Same pattern as every initView method below: fetch the right-hand trade container, add
		// this screen as its child, then register the container under the flag key.
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPShenGouView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_SG", contentRight);
	}

	protected ViewInfo getDXCPShenGouView() {
		ViewInfo dxcp_sg_view_info = ViewInfo.newViewInfoXML("dxcp_shengou", "dxcp_shengou",
				"baseframe_content_jy_right");
		if (null == dxcpshengouHandle)
			dxcpshengouHandle = new DXCPShenGouViewHandle();
		dxcp_sg_view_info.setHandle(dxcpshengouHandle);
		return dxcp_sg_view_info;
	}

	// （3）赎回
	protected void initViewDXCPShuHui() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_SH", contentRight);
	}

	protected ViewInfo getDXCPShuHuiView() {
		ViewInfo dxcp_sh_view_info = ViewInfo.newViewInfoXML("dxcp_shuhui", "dxcp_shuhui",
				"baseframe_content_jy_right");
		if (null == dxcpshuhuiHandle)
			dxcpshuhuiHandle = new DXCPShuHuiViewHandle();
		dxcp_sh_view_info.setHandle(dxcpshuhuiHandle);
		return dxcp_sh_view_info;
	}

	// (4)撤单
	protected void initViewDXCPCheDan() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCheDanView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CD", contentRight);
	}

	protected ViewInfo getDXCPCheDanView() {
		ViewInfo dxcp_cd_view_info = ViewInfo.newViewInfoXML("dxcp_chedan", "dxcp_chedan",
				"baseframe_content_jy_right");
		if (null == dxcpchedanHandle)
			dxcpchedanHandle = new DXCPCheDanViewHandle();
		dxcp_cd_view_info.setHandle(dxcpchedanHandle);
		return dxcp_cd_view_info;
	}

	// （5）分额
	protected void initViewDXCPFenE() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPFenEView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_FE", contentRight);
	}

	protected ViewInfo getDXCPFenEView() {
		ViewInfo dxcp_fe_view_info = ViewInfo.newViewInfoXML("dxcp_fene", "dxcp_fene",
				"baseframe_content_jy_right");
		if (null == dxcpfeneHandle)
			dxcpfeneHandle = new DXCPFenEViewHandle();
		dxcp_fe_view_info.setHandle(dxcpfeneHandle);
		return dxcp_fe_view_info;
	}

	// （6）查询
	protected void initViewDXCPCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CX", contentRight);
	}

	protected ViewInfo getDXCPCXView() {
		ViewInfo dxcp_cx_view_info = ViewInfo.newViewInfoXML("dxcp_cx", "dxcp_cx",
				"baseframe_content_jy_right");
		if (null == dxcpcxHandle)
			dxcpcxHandle = new DXCPCXViewHandle();
		dxcp_cx_view_info.setHandle(dxcpcxHandle);
		return dxcp_cx_view_info;
	}

	// (7)委托查询
	protected void initViewDXCPWeiTuoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPWTCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_WTCX", contentRight);
	}

	protected ViewInfo getDXCPWTCXView() {
		ViewInfo dxcp_wtcx_view_info = ViewInfo.newViewInfoXML("dxcp_weituocx", "dxcp_weituocx",
				"baseframe_content_jy_right");
		if (null == dxcpwtcxHandle)
			dxcpwtcxHandle = new DXCPWeiTuoCXViewHandle();
		dxcp_wtcx_view_info.setHandle(dxcpwtcxHandle);
		return dxcp_wtcx_view_info;
	}

	// （8）成交查询
	protected void initViewDXCPChengJiaoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getDXCPCJCXView());
		putViewInfo("KEY_VIEW_FLAG_DXCP_CJCX", contentRight);
	}

	protected ViewInfo getDXCPCJCXView() {
		ViewInfo dxcp_cjcx_view_info = ViewInfo.newViewInfoXML("dxcp_chengjiaocx", "dxcp_chengjiaocx",
				"baseframe_content_jy_right");
		if (null == dxcpcjcxHandle)
			dxcpcjcxHandle = new DXCPChengJiaoCXViewHandle();
		dxcp_cjcx_view_info.setHandle(dxcpcjcxHandle);
		return dxcp_cjcx_view_info;
	}
	
	// 新股申购额度查询
	protected void initViewJYXGSGEDQuery() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getXGSGEDQueryView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGSGEDCX", contentRight);
	}
	
	protected ViewInfo getXGSGEDQueryView() {
		ViewInfo jyxgsgexquery_view_info = ViewInfo.newViewInfoXML("jy_xgsgedquery", "jy_xgsgedquery",
				"baseframe_content_jy_right");
		if (null == xgsgedqueryHandle)
			xgsgedqueryHandle = new JYXGSGEDQueryHandle();
		jyxgsgexquery_view_info.setHandle(xgsgedqueryHandle);
		return jyxgsgexquery_view_info;
	}
	
	protected void initViewXGSGView() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getXGSGView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGSG", contentRight);
	}
	
	protected ViewInfo getXGSGView() {
		ViewInfo xgsg_view_info = ViewInfo.newViewInfoXML("xgsg_xgsg", "xgsg_xgsg",
				"baseframe_content_jy_right");
		if (null == xgsgHandle)
			xgsgHandle = new XGSGHandle();
		xgsg_view_info.setHandle(xgsgHandle);
		return xgsg_view_info;
	}
	
	/*
	 * 配号查询 
	 */
	protected void initViewSGBPeiHaoCX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getSGBPeiHaoView());
		putViewInfo("KEY_VIEW_FLAG_SGB_PHCX", contentRight);
	}
	
	/*
	 * 配号查询
	 */
	protected ViewInfo getSGBPeiHaoView() {
		ViewInfo sgbpeihao_view_info = ViewInfo.newViewInfoXML("jy_xingupeihao_zhongqian", "jy_xingupeihao_zhongqian",
				"baseframe_content_jy_right");
		if (null == sgbpeihaocxHandle)
			sgbpeihaocxHandle = new SGBPeiHaoCXViewHandle();
		sgbpeihao_view_info.setHandle(sgbpeihaocxHandle);
		return sgbpeihao_view_info;
	}
	
	protected void initViewSGBXGZX() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getSGBXGZXView());
		putViewInfo("KEY_VIEW_FLAG_SGB_XGZX", contentRight);
	}
	
	protected ViewInfo getSGBXGZXView() {
			// This screen uses the generic baseframe_content_info layout instead of a layout of
			// its own, so only the handle sets it apart.
			ViewInfo sgbxingzhongqian_view_info = ViewInfo.newViewInfoXML("baseframe_content_info", "baseframe_content_info",
				"baseframe_content_jy_right");
			if (null == sgbxinguzxHandle)
				sgbxinguzxHandle = new SGBXinGuZXViewHandle();
			sgbxingzhongqian_view_info.setHandle(sgbxinguzxHandle);
			return sgbxingzhongqian_view_info;
	}
	
	/*
	 * 货币基金赎回
	 */
	protected ViewInfo getHBJJShuHuiView() {
		ViewInfo hbjjshuhuiview_view_info = ViewInfo.newViewInfoXML("hbjj_sh", "hbjj_sh",
				"baseframe_content_jy_right");
		if (null == hbjjshuhuiHandle)
			hbjjshuhuiHandle = new HBJJShuHuiViewHandle();
		hbjjshuhuiview_view_info.setHandle(hbjjshuhuiHandle);
		return hbjjshuhuiview_view_info;
	}
	
	/*
	 * 货币基金赎回
	 */
	protected void initViewHBJJShuHui() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getHBJJShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_HBFUND_SHUIHUI", contentRight);
	}
	
	/*
	 * 货币基金申购
	 */
	protected ViewInfo getHBJJShenGouView() {
		ViewInfo hbjjshenggouview_view_info = ViewInfo.newViewInfoXML("hbjj_sg", "hbjj_sg",
				"baseframe_content_jy_right");
		if (null == hbjjshengouHandle)
			hbjjshengouHandle = new HBJJShenGouViewHandle();
		hbjjshenggouview_view_info.setHandle(hbjjshengouHandle);
		return hbjjshenggouview_view_info;
	}
	
	/*
	 * 货币基金申购
	 */
	protected void initViewHBJJShenGou() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getHBJJShenGouView());
		putViewInfo("KEY_VIEW_FLAG_HBFUND_SHENGOU", contentRight);
	}
	/**
	 * 债券回购
	 */
	protected ViewInfo getZqhgZhgNhgView() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("zqhg_zhg_nhg", "zqhg_zhg_nhg",
				"baseframe_content_jy_right");
		if (null == zqhgzhgnhgHandle)
			zqhgzhgnhgHandle = new ZQHGZhgNhgViewHandle();
		viewInfo.setHandle(zqhgzhgnhgHandle);

		// The repurchase screen is the only domestic screen here that nests the five-level quote
		// and time-share panels. They are added after the handle is set.
		viewInfo.addChild(getViewJYWuDang());
		viewInfo.addChild(getViewJYFenShi());
		return viewInfo;
	}
	
	/**
	 * 债券回购
	 */
	protected void initViewZqhgZhgNhg() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getZqhgZhgNhgView());
		putViewInfo("KEY_VIEW_FLAG_ZQHG_ZHUIGOU_NHUIGOU", contentRight);
	}
	
	/**
	 * 客户经理
	 */
	protected void initViewKhjl() {
		/**
		 * 顶级布局的模板
		 */
		ViewInfo topViewInfo = getViewBaseFrameTop();
		// The client-manager screen builds the whole frame (top bar plus trade area) instead of
		// just the right-hand pane used by initViewTzgw.
		ViewInfo topLeftViewInfo = getJiaoYiLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jiaoyiViewInfo = getViewContentJY();
		contentViewInfo.addChild(jiaoyiViewInfo);

		// The trade area is added to the content frame before the top bar. Changing the order
		// changes the order of the frame's children.
		contentViewInfo.addChild(topViewInfo);

		// This goes through getViewContentInfoTZGW, so this screen and the one registered by
		// initViewTzgw share the single tzgwHandle instance.
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoTZGW());
		jiaoyiViewInfo.addChild(getViewContentJiaoYiLeft());
		jiaoyiViewInfo.addChild(contentRight);
		// This registers the full content frame, not the right pane, so this key maps to a
		// complete page.
		putViewInfo("KEY_VIEW_FLAG_KHJL", contentViewInfo);
	}
	
	/**
	 * 投资顾问
	 */
	protected void initViewTzgw() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoTZGW());
		putViewInfo("KEY_VIEW_FLAG_TZGW", contentRight);
	}
	
	/**
	 * The layout name xx_tzgw_lxwm is also used by getViewContentInfoKFRX. Which of the two
	 * screens appears depends only on the handle attached here.
	 */
	protected ViewInfo getViewContentInfoTZGW() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("xx_tzgw_lxwm", "xx_tzgw_lxwm",
				"baseframe_content_jy_right");
		if (null == tzgwHandle)
			tzgwHandle = new XXTZGWHandle();
		viewInfo.setHandle(tzgwHandle);
		return viewInfo;
	}
	
	protected void initViewlxwm() {
		/**
		 * 顶级布局的模板
		 */
		ViewInfo topViewInfo = getViewBaseFrameTop();
		ViewInfo topLeftViewInfo = getJiaoYiLeftTop();
		ViewInfo topRightViewInfo = getViewTopRight();
		topViewInfo.addChild(topLeftViewInfo);
		topViewInfo.addChild(topRightViewInfo);

		// Same full-frame build as initViewKhjl, but the right pane holds the customer-hotline
		// content.
		ViewInfo contentViewInfo = getViewBaseFrameContent();
		ViewInfo jiaoyiViewInfo = getViewContentJY();
		contentViewInfo.addChild(jiaoyiViewInfo);

		contentViewInfo.addChild(topViewInfo);

		ViewInfo contentRight = getViewContentJYRight();
		// This shares kfrxHandle with the screen registered by initViewKfrx, because both go
		// through getViewContentInfoKFRX.
		contentRight.addChild(getViewContentInfoKFRX());
		jiaoyiViewInfo.addChild(getViewContentJiaoYiLeft());
		jiaoyiViewInfo.addChild(contentRight);
		putViewInfo("KEY_VIEW_FLAG_LXWM", contentViewInfo);
	}
	
	/**
	 * 客服热线，与tzgw共用布局但使用各自的handle
	 */
	protected void initViewKfrx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoKFRX());
		putViewInfo("KEY_VIEW_FLAG_KFRX", contentRight);
	}
	
	/**
	 * 获取联系我们内容区
	 */
	protected ViewInfo getViewContentInfoKFRX() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("xx_tzgw_lxwm", "xx_tzgw_lxwm",
									"baseframe_content_jy_right");
		// This is kept separate from tzgwHandle so that the shared xx_tzgw_lxwm layout can behave
		// differently for each screen.
		if (null == kfrxHandle)
			kfrxHandle = new XXKFRXHandle();
		viewInfo.setHandle(kfrxHandle);
		return viewInfo;
	}
	
	/**
	 * 计划资产管理及合同查询
	 */
	protected void initViewJhzccx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getViewContentInfoJHZC());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_LCZX_YZL_JHZCGLJHDZHT", contentRight);
	}
	
	protected ViewInfo getViewContentInfoJHZC() {
		// 内容区域
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("jy_xjb_xyqscx", "jy_xjb_xyqscx",
				"baseframe_content_jy_right");
		if (null == jhzcHandle)
			jhzcHandle = new LCZXJHZCGLHTHandle();
		viewInfo.setHandle(jhzcHandle);
		return viewInfo;
	}
	
	/**
	 * 港股通买入卖出
	 */
	protected void initViewGGTJYBuySale() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_GGT_JY_BUYSALE", contentRight);
	}
	
	/**
	 * 港股通买入卖出View
	 */
	protected ViewInfo getGGTBuySaleView() {
		ViewInfo buysaleview_info = ViewInfo.newViewInfoXML("ggt_jy_buysale",
				"ggt_jy_buy_sale",
				"baseframe_content_jy_right");
		if (null == ggtbuysaleHandle)
			ggtbuysaleHandle = new JYGGTBuySaleHandle();
		buysaleview_info.setHandle(ggtbuysaleHandle);

		// The Hong Kong connect order screen nests its own quote and time-share panels (the GGT
		// variants), not the ones used by the repurchase screen.
		buysaleview_info.addChild(getViewGGTJYWuDang());
		buysaleview_info.addChild(getViewGGTJYFenShi());

		return buysaleview_info;
	}
	
	/**
	 * 港股通账户查询-资金信息
	 */
	protected void initViewGGTZHCX_hzzj() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXhzzjView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_HZZJ", contentRight);
	}
	
	protected ViewInfo getGGTZHCXhzzjView() {
		// The first name passed here is not a layout. The second argument, jy_yzzz_zjye, names the
		// layout this screen inflates.
		ViewInfo ggtzhcxhzzjview_info = ViewInfo.newViewInfoXML("GGTHuiZhuanZiJinQueryHandle",
				"jy_yzzz_zjye",
				"baseframe_content_jy_right");
		if (null == ggthzzjHandle)
			ggthzzjHandle = new GGTHuiZhuanZiJinQueryHandle();
		ggtzhcxhzzjview_info.setHandle(ggthzzjHandle);
		return ggtzhcxhzzjview_info;
	}
	
	/**
	 * 港股通账户查询-资金流水
	 */
	protected void initViewGGTZHCX_zqzhfjsmx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXzqzhfjsmxView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_ZQZHFJSMX", contentRight);
	}
	
	protected ViewInfo getGGTZHCXzqzhfjsmxView() {
		ViewInfo ggtzhcxzfjsview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"jy_zijinliushui",
				"baseframe_content_jy_right");
		if (null == ggtzqzhfjsmxHandle)
			ggtzqzhfjsmxHandle = new GGTZQZHFJSMXQueryHandle();
		ggtzhcxzfjsview_info.setHandle(ggtzqzhfjsmxHandle);
		return ggtzhcxzfjsview_info;
	}
	
	/**
	 * 港股通-公司行为
	 */
	protected void initViewGGT_gsxw() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTgsxwView());
		putViewInfo("KEY_VIEW_FLAG_GGT_GSXW", contentRight);
	}
	
	protected ViewInfo getGGTgsxwView() {
		ViewInfo ggtgsxwview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_gsxw",
				"baseframe_content_jy_right");
		if (null == ggtgsxwHandle)
			ggtgsxwHandle = new GGTGSXWHandle();
		ggtgsxwview_info.setHandle(ggtgsxwHandle);
		return ggtgsxwview_info;
	}
	
	/**
	 * 港股通-投票申报
	 */
	protected void initViewGGT_tpsb() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTtpsbView());
		putViewInfo("KEY_VIEW_FLAG_GGT_TPSB", contentRight);
	}
	
	protected ViewInfo getGGTtpsbView() {
		ViewInfo ggttpsbview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_tpsb",
				"baseframe_content_jy_right");
		if (null == ggttpsbHandle)
			ggttpsbHandle = new GGT_TPSBHandle();
		ggttpsbview_info.setHandle(ggttpsbHandle);
		return ggttpsbview_info;
	}
	
	/**
	 * 港股通-交易日历查询
	 */
	protected void initViewGGTZHCX_jyrlcx() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTZHCXjyrlcxView());
		putViewInfo("KEY_VIEW_FLAG_GGT_ZHCX_GGTJYRLCX", contentRight);
	}
	
	protected ViewInfo getGGTZHCXjyrlcxView() {
		ViewInfo ggtzhcxjyrlview_info = ViewInfo.newViewInfoXML("GGTJYRLQueryHandle",
				"ggt_jiaoyirilichaxun",
				"baseframe_content_jy_right");
		if (null == ggtjyrlcxHandle)
			ggtjyrlcxHandle = new GGTJiaoYiRiLiQueryHandle();
		ggtzhcxjyrlview_info.setHandle(ggtjyrlcxHandle);
		return ggtzhcxjyrlview_info;
	}
	
	/**
	 * 港股通-权益查询
	 */
	protected void initViewGGT_qy() {
		ViewInfo contentRight = getViewContentJYRight();
		contentRight.addChild(getGGTqyView());
		putViewInfo("KEY_VIEW_FLAG_GGT_GGTQY", contentRight);
	}
	
	protected ViewInfo getGGTqyView() {
		ViewInfo ggtqyview_info = ViewInfo.newViewInfoXML("GGTZQZHFJSMXQueryHandle",
				"ggt_qy",
				"baseframe_content_jy_right");
		if (null == ggtqyHandle)
			ggtqyHandle = new GGTQYHandle();
		ggtqyview_info.setHandle(ggtqyHandle);
		return ggtqyview_info;
	}
}
