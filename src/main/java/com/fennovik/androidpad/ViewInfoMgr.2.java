package com.fennovik.androidpad;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.ViewInfo;

/**
 *  用于对页面的管理。<br/>
 *
 */
public class ViewInfoMgr extends AViewInfoMgr{	
	
	/**
	 * 初始化各ViewInfo的信息
	 */
	@Override
	protected void initViewInfos() {
		// Each init method builds one page tree from the base-class getters and stores it under
		// its own string key through putViewInfo.
		initFirstView();
		initViewBaseFrame();
		initViewZixuanAll();
		initViewHistory();
		initViewPaiming();
		initViewZhiShu();
		initViewQuanQiuZhiShu();
		initViewWaiHui();
		initViewBanKuai();
		initViewBanKuaiDetail();
		initViewBanKuaiList();
		initViewBaseFrameContent();
		initViewBaseFrameContentHQ();
		initViewZixuanTop();
		initViewZixuan();
		initViewQihuo();
		initViewGanggu();
		initViewGanggutong();
		
		initViewZixuanEditList();
		initViewZixuanList();
		initViewHQRight();
		initViewHQList();
		initViewQiHuoList();
		initViewGangGuList();
		initViewGuZhuan();
		initViewGuZhuanList();
		initDialogTradeLogin();
		initViewZiXun();
		initViewGLZX();
		initViewWDZXDIALOG();
		initViewWebView();
		initViewGGWebView();
		initViewZongHePaiMing();
		initViewTZZBH();
		initViewWJDC();
		initViewBaseFrameContentIACT();
		initViewJiaoYi();
		initViewJYChiCangChaXun();
		initViewJYBuySale();
		initViewJYCheDan();
		initViewJYDangRiWeiTuo();
		initViewJYLiShiWeiTuo();
		initViewJYDangRiChengJiao();
		initViewJYLiShiChengJiao();
		initViewJYZiJinLiuShui();
		initViewJYXinGuPeiHao();
		initViewJYXinGuZhongQian();
		initViewJYBankToZhengQuan();
		initViewJYZhengQuanToBank();
		initViewJYZhuanZhangQuery();
		initViewJYBankYuEQuery();
		initJYYZZZDBLSView();
		initJYYZZZZJDBView();
		initJYYZZZZJGJView();
		initJYYZZZZJYEView();
		initJYDZHTQSView();
		initJYDZHTCXView();
		initJYFXJSSView();
		initViewBJHGDZXY();
		initSJMLBDView();
		initSJMLJBView();
		initViewJYUpdatePassword();
		initViewJYChaoShiSet();
		initViewJYXGSGEDQuery();
		initViewJYQuanZhengXingQuan();
		initViewETFWXXJRG();
		initViewETFWXGPRG();
		initViewETFSG();
		initViewETFSH();
		initViewETFCXCD();
		initViewLOFJJHB();
		initViewLOFJJFC();
		initViewLOFJJRG();
		initViewLOFJJSG();
		initViewLOFJJSH();
		initViewXJBXYQSCX();
		initViewXJBXYCXSZ();
		initViewXJBYYQKSZ();
		initViewXJBYQSYCX();
		initViewYZLDZQMYESQS();
		initViewJiJin();
		initViewJJFenE();
		initViewJJRenGou();
		initViewJJShenGou();
		initViewJJShuHui();
		initViewJJCheDan();
		initViewJJZhuanHuan();
		initViewJJKaiHu();
		initViewJJFenHong();
		initViewJJWeiTuoChaXun();
		initViewJJChengJiaoChaXun();
		initViewAccountchaxun();
		initViewJJDaiMa();
		initViewJJDuanQiLiCai();
		initDialogJJFXCPSTView();
		initDialogJJFXXXCXView();
		initDialogTYZHCPCXView();
		initDialogRZRQLogin();
		initViewRZRQ();
		initViewRZRQChiCangChaXun();
		initViewRZRQDBPBuy();
		initViewRZRQDBPSale();
		initViewRZRQRZBuy();
		initViewRZRQRQSale();
		initViewRZRQBuyQHQ();
		initViewRZRQSaleQHK();
		initViewRZRQZhiJieHuanKuan();
		initViewRZRQZhiJieHuanQuan();
		initViewRZRQGuiHuanRongQuanFeiYong();
		initViewRZRQCheDan();
		initViewRZRQDBPHuaZhuan();
		initViewRZRQYHZZZ();
		initViewRZRQZQZYH();
		initViewRZRQYHYE();
		initViewRZRQZZCX();
		initViewRZRQDRWT();
		initViewRZRQLSWT();
		initViewRZRQDRCJ();
		initViewRZRQLSCJ();
		initViewRZRQZCFZCX();
		initViewRZRQXYZHGFCX();
		initViewRZRQHYCX();
		initViewRZRQRQQYCX();
		initViewRZRQBDZQCX();
		initViewRZRQDBPCX();
		initViewRZRQZJLS();
		initViewRZRQTP();
		initViewRZRQTPCX();
		initViewRZRQZDYHESXCH();
		initViewRZRQUpdatePassword();
		initViewSystemSet();
		initViewKeFuReXian();
		initViewFengXianTiShi();
		initViewGuanYuWoMen();
		initViewShiYongShuoMing();
		initViewMianZeShengMing();
		initViewCanShuSheZhi();
		initViewRuanJianShengJi();
		initViewHuiFuMoRen();
		initViewBanBenXinXi();
		initViewTestSpeed();
		initViewXiaoXiTongZhi();
		initViewZhiJinZhanghao();
		initViewMenuVideo();
		initViewVideo();
		initViewLive();
		initDialogSiteSet();
		initViewBjhgMr();
		initViewBjhgXXCX();
		initViewBjhgWDQCX();
		initViewBjhgDYDYWCX();
		initViewBjhgTqgh();
		initViewBjhtYYTqgh();
		initViewBjhtYYTqzzCX();
		
		initViewSZBjhgMr();
		initViewBjhg_SZ_DYWCX();
		initViewSZBjhgTqgh();
		
		initViewYDGHDGHHYCX();
		initViewYDGHZQXXCX();
		initViewYDGHPZXXCX();
		initViewYDGHHYCX();
		initViewYDGHYQHYCX();
		initViewYDGHCWJSHYCX();
		initJJDTView();
		initJJDTSQView();
		initJJDTNewView();
		initJJDTSQNewView();
		initJJDSView();
		initJJDSSQView();
		initViewBJZRYXMR();
		initViewBJZRYXMC();
		initViewBJZRDJMR();
		initViewBJZRDJMC();
		initViewBJZRCJMR();
		initViewBJZRCJMC();
		initViewBJZRYXD();
		initViewXXZRDJMR();
		initViewXXZRDJMC();
		initViewXXZRCJMR();
		initViewXXZRCJMC();
		initViewXXZRHBMR();
		initViewXXZRHBMC();
		initViewXXZRXJMR();
		initViewXXZRXJMC();
		initViewLCCP();
		initViewBJZR();
		initViewCLJJ();
		initJYEmptyView();
		initViewDGTL();
		initViewQingChuHuanCun();

		initViewZRTCJ();
		initViewZRTCJ_ZQFYDCJ();
		initViewZRTCJ_ZQCJTYZQ();
		initViewZRTCJ_CJSQCD();
		initViewZRTCJ_CJWTCX();
		initViewZRTCJ_CJHYCX();
		initViewZRTCJ_LSCJWTCX();
		initViewZRTCJ_LSCJHYCX();
		initViewZRTCJ_CJQXFLCX();
		initViewZRTCJ_CJHYCX_NEW();
		initViewZRTCJ_TQSH();

		initViewZRTJR();
		initViewZRTJR_YDRZJRSQ();
		initViewZRTJR_YDRQJRSQ();
		initViewZRTJR_YDZQSQ();
		initViewZRTJR_YDTQGH();
		initViewZRTJR_YDJRWTCD();
		initViewZRTJR_YDDRWTCX();
		initViewZRTJR_YDHYCX();
		initViewZRTJR_YDRZMR();
		initViewZRTJR_YDRQMC();
		initViewZRTJR_YDMQHQ();
		initViewZRTJR_YDMQHK();
		initViewZRTJR_YDZJHK();
		initViewZRTJR_YDZJHQ();

		initViewZRTJR_ZXRZRQWTCD();
		initViewZRTJR_ZXRZRQDRWTCX();
		initViewZRTJR_ZXRZRQDRCJCX();
		initViewZRTJR_ZXRZRQLSWTCX();
		initViewZRTJR_ZXRZRQLSCJCX();
		initViewZRTJR_ZCFZCX();
		initViewZRTJR_ZXRZRQHYCX();
		initViewZRTJR_ZYTCZJCX();
		initViewZRTJR_ZYTCCCCX();
		initViewJYZhuanGuHuiShou();
		initViewgetJYYaoYueShouGou();
		initViewZQHGZYRK();
		initViewZQHGZYCK();
		initViewZQHGBZQHZCX();
		initViewZQHGWDQHGCX();
		initViewJJYYWT();
		initViewJJYYWTRenGou();
		initViewJJYYWTShenGou();
		initViewJJYYWTShuHui();
		initViewJJYYWTCheDan();
		initViewJJYYWTJJXXChaXun();
		initViewJJYYWTWeiTuoChaXun();
		initViewDXCPRenGou();
		initViewDXCPShenGou();
		initViewDXCPShuHui();
		initViewDXCPCheDan();
		initViewDXCPFenE();
		initViewDXCPCX();
		initViewDXCPWeiTuoCX();
		initViewDXCPChengJiaoCX();
		
		initViewXGSG();//新股申购
		initViewXGSGView();//新股申购详情
		initViewSGBPeiHaoCX();//申购配号查询
		initViewSGBXGZX();
		initViewLCCP_TWO();//理财产品详细信息
		initViewHBJJShenGou();//货币基金委托——申购
		initViewHBJJShuHui();//货币基金委托——赎回
		initViewZqhgZhgNhg();
		initViewKhjl();
		initViewTzgw();
		initViewlxwm();
		initViewKfrx();
		initViewJhzccx();
		initViewGGTZixuanAll();
		initViewGGTJiaoYi();
		initViewGGTJYChiCangChaXun();
		initViewGGTZixuanEditList();
		initViewGGTJYBuySale();
		initViewGGTZHCX_hzzj();
		initViewGGTZHCX_zqzhfjsmx();
		initViewGGT_gsxw();
		initViewGGT_tpsb();
		initViewGGTZHCX_jyrlcx();
		initViewGGT_qy();
		initViewGGTJYCheDan();
	}

	/**
	 * Always returns null, whatever the key. The pages built here are reached only through the
	 * keys given to putViewInfo.
	 */
	public ViewInfo init(String keyViewFlag) {
		return null;
	}
	
	// 以下为各个具体的ViewInfo的初始化

	protected void initViewZixuanAll(){
		// The root frame holds three children, added in this order: the content area, the bottom
		// menu and the bottom marquee.
		ViewInfo viewInfo = getViewBaseFrame();
		ViewInfo contentVI = getViewBaseFrameContent();
		ViewInfo bottomMarquee = getViewBaseFrameMarquee();
		ViewInfo bottomMenu = getViewBaseFrameMenu();
		viewInfo.addChild(contentVI);
		viewInfo.addChild(bottomMenu);
		viewInfo.addChild(bottomMarquee);

		// The top bar holds the page-specific strip on the left and the shared getViewTopRight
		// controls.
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		bottomMarquee.addChild(getViewMarqueeLeft());
		bottomMarquee.addChild(getViewMarqueeRight());
		
		// The HQ area gets the left list, the right panel and the right menu, in that order.
		ViewInfo ZX = getViewContentHQ();
		// Here the top bar is added to the content area before the HQ area. initViewZixuan and the
		// other content pages add it after.
		contentVI.addChild(topVI);
		contentVI.addChild(ZX);
		ZX.addChild(getViewContentZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		// Only this page registers the whole frame root, so this key also carries the bottom menu
		// and the marquee.
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_ALL", viewInfo);
	}
	
	protected void initViewGGTZixuanAll(){
		// This has the same content layout as initViewZixuanAll, but with the GGT top strip and
		// the GGT left list. There is no outer frame, menu or marquee.
		ViewInfo contentVI = getViewBaseFrameContent();

		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewGGTTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo ZX = getViewContentHQ();
		contentVI.addChild(topVI);
		contentVI.addChild(ZX);
		ZX.addChild(getViewContentGGTZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		// Only the content area is registered under this key.
		putViewInfo("KEY_VIEW_FLAG_GGT_ZIXUAN", contentVI);
	}
	
	protected void initViewZixuanTop(){
		// Registers the Zixuan top strip on its own, without a base-frame top bar around it.
		ViewInfo topVIL = getViewTopZixuan();
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_TOP", topVIL);
	}
	
	protected void initViewZixuan(){
		// The content pages share one shape. A top bar holds a page-specific left strip plus
		// getViewTopRight. An HQ area holds a page-specific left list, getViewContentHQRight and
		// getRightMenuHqView.
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopZixuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo ZX = getViewContentHQ();
		// The HQ area goes in first and the top bar second. The content pages keep this order,
		// except initViewZixuanAll and initViewGGTZixuanAll.
		view.addChild(ZX);
		view.addChild(topVI);
		ZX.addChild(getViewContentZixuanLeft());
		ZX.addChild(getViewContentHQRight());
		ZX.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN", view);
	}

	protected void initViewZixuanList() {
		// Registers the left list alone. This method builds no parent tree around it.
		ViewInfo ZX = getViewContentZixuanLeft();
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_LIST", ZX);
	}

	protected void initViewZixuanEditList() {
		// Registers the edit list alone, under a key separate from the GGT edit list.
		ViewInfo ZXEdit = getViewZixuanEditList();
		
		putViewInfo("KEY_VIEW_FLAG_ZIXUAN_EDIT", ZXEdit);
	}
	
	protected void initViewGGTZixuanEditList() {
		ViewInfo ZXEdit = getViewGGTZixuanEditList();
		
		putViewInfo("KEY_VIEW_FLAG_GGT_ZIXUAN_EDIT", ZXEdit);
	}

	protected void initViewHistory(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopLeft();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo history = getViewContentHQ();
		view.addChild(history);
		view.addChild(topVI);
		history.addChild(getViewContentHistoryLeft());
		history.addChild(getViewContentHQRight());
		history.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_HISTORY", view);
	}
	
	protected void initViewPaiming(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopPaiming();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);
		paiming.addChild(getViewContentHQLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_PAIMING", view);
	}
	
	protected void initViewGanggutong(){
		// The left list is getViewContentGGTLeft. The right panel and the right menu are the same
		// as on the other HQ pages.
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopGanggutong();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);

		paiming.addChild(getViewContentGGTLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_GANGGUTONG", view);
	}
	
	protected void initViewHQList(){
		// Builds the HQ area with its three children. The key below does not receive paiming; it
		// gets the result of a separate getViewContentHQLeft() call.
		ViewInfo paiming = getViewContentHQ();
		paiming.addChild(getViewContentHQLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		// Only the left list is stored under KEY_VIEW_FLAG_HQ_LIST. The assembled HQ area is kept
		// by no key in this method.
		putViewInfo("KEY_VIEW_FLAG_HQ_LIST", getViewContentHQLeft());
	}
	
	protected void initViewGuZhuan(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopGuZhuan();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo paiming = getViewContentHQ();
		view.addChild(paiming);
		view.addChild(topVI);
		
		paiming.addChild(getViewContentGuZhuanLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_GUZHUAN", view);
	}
	
	protected void initViewGuZhuanList(){
		// This follows the same pattern as initViewHQList, but with the GuZhuan left list.
		ViewInfo paiming = getViewContentHQ();
		paiming.addChild(getViewContentGuZhuanLeft());
		paiming.addChild(getViewContentHQRight());
		paiming.addChild(getRightMenuHqView());
		
		// Only the GuZhuan left list is registered here. It comes from a second getter call, not
		// from the paiming tree.
		putViewInfo("KEY_VIEW_FLAG_GZ_LIST", getViewContentGuZhuanLeft());
	}
	
	protected void initViewZhiShu(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopZhiShu();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		zhishu.addChild(getViewContentZhiShuLeft());
		zhishu.addChild(getViewContentHQRight());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_ZHISHU", view);
	}
	
	
	protected void initViewQuanQiuZhiShu(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopQuanQiuZhiShu();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		// This HQ area has no getViewContentHQRight child, only the left list and the right menu.
		zhishu.addChild(getViewContentQuanQiuZhiShuLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_QUANQIUZHISHU", view);
	}

	protected void initViewWaiHui(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopWaiHui();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		// Like QuanQiuZhiShu, this page has no getViewContentHQRight child.
		zhishu.addChild(getViewContentWaiHuiLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_WAIHUI", view);
	}

	protected void initViewBanKuai(){
		ViewInfo topVI = getViewBaseFrameTop();
		ViewInfo topVIL = getViewTopBanKuai();
		ViewInfo topVIR = getViewTopRight();
		topVI.addChild(topVIL);
		topVI.addChild(topVIR);
		
		ViewInfo view = getViewBaseFrameContent();
		ViewInfo zhishu = getViewContentHQ();
		view.addChild(zhishu);
		view.addChild(topVI);
		// Like QuanQiuZhiShu, this page has no getViewContentHQRight child. The key name ends in
		// _PARENT, while the method is initViewBanKuai.
		zhishu.addChild(getViewContentBanKuaiParentLeft());
		zhishu.addChild(getRightMenuHqView());
		
		putViewInfo("KEY_VIEW_FLAG_BANKUAI_PARENT", view);
	}

}
