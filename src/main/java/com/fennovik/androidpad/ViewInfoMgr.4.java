package com.fennovik.androidpad;
import com.fennovik.androidpad.handle.jj.JJChaXunViewHandle;
import com.fennovik.androidpad.handle.jj.JJCheDanViewHandle;
import com.fennovik.androidpad.handle.jj.JJDuanQiLiCaiViewHandle;
import com.fennovik.androidpad.handle.jj.JJFenEViewHandle;
import com.fennovik.androidpad.handle.jj.JJFenHongViewHandle;
import com.fennovik.androidpad.handle.jj.JJKaiHuViewHandle;
import com.fennovik.androidpad.handle.jj.JJLeftListViewHandle;
import com.fennovik.androidpad.handle.jj.JJLeftTopHandle;
import com.fennovik.androidpad.handle.jj.JJRenGouViewHandle;
import com.fennovik.androidpad.handle.jj.JJShenGouViewHandle;
import com.fennovik.androidpad.handle.jj.JJShuHuiViewHandle;
import com.fennovik.androidpad.handle.jj.JJZhuanHuanViewHandle;
import com.fennovik.androidpad.handle.jy.JYBJHGDZXYHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Registers the trading and fund screens as ViewInfo trees under string keys through putViewInfo.
 * Each getter builds a new ViewInfo on every call, but its handle is created once per manager and
 * then reused.
 */
public class ViewInfoMgr extends AViewInfoMgr{

	/**
	 * Created on the first getBJHGDZXYView call. Every tree built afterwards points at this same
	 * instance.
	 */
	IViewHandle jyBJHGDZXYHandle = null;

	/**
	 * Each single-pane initView method follows this pattern. It creates a new right container,
	 * adds one child view and registers the container under its key. Trees are never shared
	 * between keys.
	 */
	protected void initViewJYUpdatePassword() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getUpdatePasswordView());
		putViewInfo("KEY_VIEW_FLAG_JY_XGMM", baseFrame_content_right);
	}
	protected void initViewJYChaoShiSet() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getChaoShiSetView());
		putViewInfo("KEY_VIEW_FLAG_JY_JYCS", baseFrame_content_right);
	}
	protected void initViewJYQuanZhengXingQuan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getQZXQView());
		putViewInfo("KEY_VIEW_FLAG_JY_QZXQ", baseFrame_content_right);
	}
	protected void initViewJYZhuanGuHuiShou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJYZGHSView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZGHS", baseFrame_content_right);
	}
	protected void initViewgetJYYaoYueShouGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJYYYSGView());
		putViewInfo("KEY_VIEW_FLAG_JY_YYSG", baseFrame_content_right);
	}
	
	/**
	 * A new ViewInfo is made on every call, but all of them share one JYBJHGDZXYHandle. State kept
	 * in the handle is therefore seen by every tree that holds this view.
	 */
	protected ViewInfo getBJHGDZXYView(){
		ViewInfo viewInfo_GBHGDZXY = ViewInfo.newViewInfoXML("jy_bjhgdzxy", "jy_dz_bjhgdzxy", "baseframe_content_jy_right");
		if(jyBJHGDZXYHandle == null)
			jyBJHGDZXYHandle = new JYBJHGDZXYHandle();
		viewInfo_GBHGDZXY.setHandle(jyBJHGDZXYHandle);
		return viewInfo_GBHGDZXY;
	}
	protected void initViewBJHGDZXY(){
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getBJHGDZXYView());
		putViewInfo("KEY_VIEW_FLAG_JY_BJHGDZXY", baseFrame_content_right);
	}

	protected void initViewETFWXXJRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFWXXJRGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXXJRG", baseFrame_content_right);
	}

	protected void initViewETFWXGPRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFWXGPRGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_WXGPRG", baseFrame_content_right);
	}

	// ETF subscription and redemption share one view key
	protected void initViewETFSG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFSGView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH", baseFrame_content_right);
	}

	protected void initViewETFSH() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_SGSH", baseFrame_content_right);
	}

	protected void initViewETFCXCD() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getETFCXCDView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_ETF_CXCD", baseFrame_content_right);
	}

	protected void initViewLOFJJHB() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJHBFCView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", baseFrame_content_right);
	}

	/**
	 * Builds the same view under the same key as initViewLOFJJHB, so the two methods produce
	 * identical entries.
	 */
	protected void initViewLOFJJFC() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJHBFCView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJHBFC", baseFrame_content_right);
	}

	protected void initViewLOFJJRG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	/**
	 * Rengou, shengou and shuhui for LOF all add getLOFJJRGSGSHView under one shared key. Any one
	 * of the three methods yields the same entry.
	 */
	protected void initViewLOFJJSG() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	protected void initViewLOFJJSH() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLOFJJRGSGSHView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_LOF_JJRGSGSH", baseFrame_content_right);
	}

	protected void initViewXJBXYQSCX() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBXYQSCXView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XYQSCX", baseFrame_content_right);
	}

	/**
	 * The registered key does not follow the method name. Lookups must use the key string as
	 * written here.
	 */
	protected void initViewXJBXYCXSZ() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBXYCXSZView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_XJLCPXX", baseFrame_content_right);
	}

	/**
	 * This pane is the same view that initViewLCCP_TWO places in its right pane.
	 */
	protected void initViewYZLDZQMYESQS() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLCZXYZTDZQSView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_YZL_DZQMYESQS", baseFrame_content_right);
	}

	protected void initViewXJBYYQKSZ() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBYYQKSZView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YYQKSZ", baseFrame_content_right);
	}

	protected void initViewXJBYQSYCX() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getXJBYQSYCXView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_ALL_TRADE_XJB_YQSYCX", baseFrame_content_right);
	}
	
	/*
	 * 场内基金
	 */
	IViewHandle jjLeftTopHandle = null, jjListHandle = null;

	/**
	 * Builds the full fund frame: a top bar with the fund left-top and shared top-right, and a
	 * content area with the fund list on the left and one pane on the right.
	 */
	protected void initViewJiJin() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiJinLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jijin = getViewContentJJ();
		baseFrame_content.addChild(baseFrame_content_jijin);

		// The top bar is added to the content frame after the content area, so it is the second
		// child.
		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJJRight();
		// The resource dimension hasFXCP equal to exactly 1 puts only an empty placeholder in the
		// right pane. Any other value shows the fund share view.
		if(Res.getDimen("hasFXCP") == 1){
			//仅有空容器
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getJJFenEView());
		}
		
		// The left list goes in before the right pane. The right pane is already filled when it is
		// attached.
		baseFrame_content_jijin.addChild(getViewContentJiJinLeft());
		baseFrame_content_jijin.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_JIJIN", baseFrame_content);
	}

	/**
	 * Same frame layout as initViewJiJin, but with the trading left-top and trading left list. The
	 * default right pane is getBJZRBUYSALEView.
	 */
	protected void initViewBJZR() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		// When hasFXCP is 1, only the empty placeholder is shown, as in initViewJiJin.
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getBJZRBUYSALEView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_BJZR", baseFrame_content);
	}

	/**
	 * Same frame as initViewBJZR. Only the default right pane (getBjhgMrView) and the key differ.
	 */
	protected void initViewLCCP() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getBjhgMrView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_LCCP", baseFrame_content);
	}

	/**
	 * Unlike the other frame builders, this one has no hasFXCP check. The right pane always gets
	 * getLCZXYZTDZQSView. The top-left and left list come from the licai-center getters.
	 */
	protected void initViewLCCP_TWO() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getLiCaiCenterLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getLCZXYZTDZQSView());

		baseFrame_content_jiaoyi.addChild(getViewContentLiCaiCenterLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_LCCP_TWO", baseFrame_content);
	}

	/**
	 * Same frame as initViewBJZR, with getETFWXXJRGView as the default right pane.
	 */
	protected void initViewCLJJ() {
		ViewInfo baseFrame_top = getViewBaseFrameTop();
		ViewInfo baseFrame_top_left = getJiaoYiLeftTop();
		ViewInfo baseFrame_top_right = getViewTopRight();
		baseFrame_top.addChild(baseFrame_top_left);
		baseFrame_top.addChild(baseFrame_top_right);

		ViewInfo baseFrame_content = getViewBaseFrameContent();

		ViewInfo baseFrame_content_jiaoyi = getViewContentJY();
		baseFrame_content.addChild(baseFrame_content_jiaoyi);

		baseFrame_content.addChild(baseFrame_top);
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		if(Res.getDimen("hasFXCP") == 1){
			baseFrame_content_right.addChild(getJYEmptyView());
		}else{
			baseFrame_content_right.addChild(getETFWXXJRGView());
		}

		baseFrame_content_jiaoyi.addChild(getViewContentJiaoYiLeft());
		baseFrame_content_jiaoyi.addChild(baseFrame_content_right);

		putViewInfo("KEY_VIEW_FLAG_CLJJ", baseFrame_content);
	}

	/**
	 * Every fund top-left view built by this manager shares the single JJLeftTopHandle.
	 */
	protected ViewInfo getJiJinLeftTop() {
		ViewInfo viewInfo_JiJinTop = ViewInfo.newViewInfoXML("baseframe_top_jijini", "baseframe_top_left",
				"base_frame_top_left");
		if (jjLeftTopHandle == null) {
			jjLeftTopHandle = new JJLeftTopHandle();
		}
		viewInfo_JiJinTop.setHandle(jjLeftTopHandle);
		return viewInfo_JiJinTop;
	}

	/**
	 * The fund left list shares one JJLeftListViewHandle across all trees that include it.
	 */
	protected ViewInfo getViewContentJiJinLeft() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("listview_jj", "listview_jy", "base_frame_content_left");
		if (jjListHandle == null) {
			jjListHandle = new JJLeftListViewHandle();
		}
		viewInfo.setHandle(jjListHandle);
		return viewInfo;
	}

	/**
	 * A plain container with no handle attached. A new instance is returned on each call.
	 */
	protected ViewInfo getViewContentJJ() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_jj", "baseframe_content_jy",
				"base_frame_content_all");
		return viewInfo;
	}

	/**
	 * Used only by initViewJiJin. The standalone fund panes below wrap their views in
	 * getViewContentJYRight instead.
	 */
	protected ViewInfo getViewContentJJRight() {
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_content_jj_right", "baseframe_content_jy_right",
				"base_frame_content_right");
		return viewInfo;
	}
	/*
	 * 场内基金之 JJFenEView
	 */
	IViewHandle jjfeneHandle = null;

	/**
	 * All of the fund view getters below share the same shape. They build a new ViewInfo whose
	 * parent container name is baseframe_content_jy_right, then attach a lazily created handle
	 * that is kept for the life of this manager.
	 */
	protected ViewInfo getJJFenEView() {
		ViewInfo viewInfo_fene = ViewInfo.newViewInfoXML("jj_fene", "jj_fene", "baseframe_content_jy_right");

		if (jjfeneHandle == null) {
			jjfeneHandle = new JJFenEViewHandle();
		}
		viewInfo_fene.setHandle(jjfeneHandle);
		return viewInfo_fene;
	}

	/*
	 * 场内基金之 JJRenGouView
	 */
	IViewHandle jjrengouHandle = null;

	protected ViewInfo getJJRenGouView() {
		ViewInfo viewInfo_rengou = ViewInfo.newViewInfoXML("jj_rengou", "jj_rengou", "baseframe_content_jy_right");

		if (jjrengouHandle == null) {
			jjrengouHandle = new JJRenGouViewHandle();
		}
		viewInfo_rengou.setHandle(jjrengouHandle);
		return viewInfo_rengou;
	}

	/*
	 * 场内基金之 JJShenGouView
	 */
	IViewHandle jjshengouHandle = null;

	protected ViewInfo getJJShenGouView() {
		ViewInfo viewInfo_shengou = ViewInfo.newViewInfoXML("jj_shengou", "jj_shengou", "baseframe_content_jy_right");

		if (jjshengouHandle == null) {
			jjshengouHandle = new JJShenGouViewHandle();
		}
		viewInfo_shengou.setHandle(jjshengouHandle);
		return viewInfo_shengou;
	}

	/*
	 * 场内基金之 JJShuHuiView
	 */
	IViewHandle jjshuhuiHandle = null;

	protected ViewInfo getJJShuHuiView() {
		ViewInfo viewInfo_shuhui = ViewInfo.newViewInfoXML("jj_shuhui", "jj_shuhui", "baseframe_content_jy_right");

		if (jjshuhuiHandle == null) {
			jjshuhuiHandle = new JJShuHuiViewHandle();
		}
		viewInfo_shuhui.setHandle(jjshuhuiHandle);
		return viewInfo_shuhui;
	}

	/*
	 * 场内基金之 JJCheDanView
	 */
	IViewHandle jjchedanHandle = null;

	protected ViewInfo getJJCheDanView() {
		ViewInfo viewInfo_jjchedan = ViewInfo.newViewInfoXML("jj_chedan", "jj_chedan", "baseframe_content_jy_right");

		if (jjchedanHandle == null) {
			jjchedanHandle = new JJCheDanViewHandle();
		}
		viewInfo_jjchedan.setHandle(jjchedanHandle);
		return viewInfo_jjchedan;
	}

	/*
	 * 场内基金之 JJZhuanHuanView
	 */
	IViewHandle jjzhuanhuanHandle = null;

	protected ViewInfo getJJZhuanHuanView() {
		ViewInfo viewInfo_jjzhuanhuan = ViewInfo.newViewInfoXML("jj_zhuanhuan", "jj_zhuanhuan",
				"baseframe_content_jy_right");

		if (jjzhuanhuanHandle == null) {
			jjzhuanhuanHandle = new JJZhuanHuanViewHandle();
		}
		viewInfo_jjzhuanhuan.setHandle(jjzhuanhuanHandle);
		return viewInfo_jjzhuanhuan;
	}

	/*
	 * 场内基金之 JJKaiHuView
	 */
	IViewHandle jjkaihuHandle = null;

	protected ViewInfo getJJKaiHuView() {
		ViewInfo viewInfo_jjkaihu = ViewInfo.newViewInfoXML("jj_kaihu", "jj_kaihu", "baseframe_content_jy_right");

		if (jjkaihuHandle == null) {
			jjkaihuHandle = new JJKaiHuViewHandle();
		}
		viewInfo_jjkaihu.setHandle(jjkaihuHandle);
		return viewInfo_jjkaihu;
	}

	/*
	 * 场内基金之 JJFenHongView
	 */
	IViewHandle jjfenhongHandle = null;

	protected ViewInfo getJJFenHongView() {
		ViewInfo viewInfo_jjfenhong = ViewInfo.newViewInfoXML("jj_fenhong", "jj_fenhong", "baseframe_content_jy_right");

		if (jjfenhongHandle == null) {
			jjfenhongHandle = new JJFenHongViewHandle();
		}
		viewInfo_jjfenhong.setHandle(jjfenhongHandle);
		return viewInfo_jjfenhong;
	}

	/*
	 * 场内基金之 JJChaXunView
	 */
	IViewHandle jjchaxunHandle = null;

	/**
	 * Unlike its siblings, the second argument ("jj_cx") differs from the first. This view is
	 * reused by four keys, so all four trees share one JJChaXunViewHandle.
	 */
	protected ViewInfo getJJChaXunView() {
		ViewInfo viewInfo_jjchaxun = ViewInfo.newViewInfoXML("jj_chaxun", "jj_cx", "baseframe_content_jy_right");

		if (jjchaxunHandle == null) {
			jjchaxunHandle = new JJChaXunViewHandle();
		}
		viewInfo_jjchaxun.setHandle(jjchaxunHandle);
		return viewInfo_jjchaxun;
	}

	/*
	 * 场内基金之 JJDuanQiLiCai
	 */
	IViewHandle jjdqlcHandle = null;

	/**
	 * Uses its own handle field (jjdqlcHandle), apart from the query view's handle, despite the
	 * local variable name.
	 */
	protected ViewInfo getJJDuanQiLiCaiView() {
		ViewInfo viewInfo_jjchaxun = ViewInfo.newViewInfoXML("jj_duanqilicai", "jj_duanqilicai", "baseframe_content_jy_right");

		if (jjdqlcHandle == null) {
			jjdqlcHandle = new JJDuanQiLiCaiViewHandle();
		}
		viewInfo_jjchaxun.setHandle(jjdqlcHandle);
		return viewInfo_jjchaxun;
	}
	
	/**
	 * Standalone fund panes are registered inside the JY right container, not the JJ one used by
	 * initViewJiJin.
	 */
	protected void initViewJJFenE() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJFenEView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJFE", baseFrame_content_right);
	}

	protected void initViewJJRenGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJRenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJRG", baseFrame_content_right);
	}

	protected void initViewJJShenGou() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJShenGouView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJSG", baseFrame_content_right);
	}

	protected void initViewJJShuHui() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJShuHuiView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJSH", baseFrame_content_right);
	}

	protected void initViewJJCheDan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJCheDanView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJCD", baseFrame_content_right);
	}

	protected void initViewJJZhuanHuan() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJZhuanHuanView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJZH", baseFrame_content_right);
	}

	protected void initViewJJKaiHu() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJKaiHuView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJKH", baseFrame_content_right);
	}

	protected void initViewJJFenHong() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJFenHongView());
		putViewInfo("KEY_VIEW_FLAG_JJ_FHSZ", baseFrame_content_right);
	}

	/**
	 * Entrust query, deal query, account query and fund code all register getJJChaXunView. The
	 * distinct keys are the only thing that tells the four entries apart.
	 */
	protected void initViewJJWeiTuoChaXun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_WTCX", baseFrame_content_right);
	}

	protected void initViewJJChengJiaoChaXun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_CJCX", baseFrame_content_right);
	}

	protected void initViewAccountchaxun() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_ZHCX", baseFrame_content_right);
	}

	protected void initViewJJDaiMa() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJChaXunView());
		putViewInfo("KEY_VIEW_FLAG_JJ_JJDM", baseFrame_content_right);
	}
	
	protected void initViewJJDuanQiLiCai() {
		ViewInfo baseFrame_content_right = getViewContentJYRight();
		baseFrame_content_right.addChild(getJJDuanQiLiCaiView());
		putViewInfo("KEY_VIEW_FLAG_JJ_DQLC", baseFrame_content_right);
	}

}
