package com.fennovik.androidpad;
import com.fennovik.androidpad.handle.AppFirstViewHandle;
import com.fennovik.androidpad.handle.hq.GGWebLeftTopHandle;
import com.fennovik.androidpad.handle.hq.InfoLeftTopHandle;
import com.fennovik.androidpad.handle.hq.TZZBHLeftTopHandle;
import com.fennovik.androidpad.handle.hq.WJDCLeftTopHandle;
import com.fennovik.androidpad.handle.hq.WebLeftTopHandle;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLoginDialogHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 视图信息，存放所有<br>
 * 布局和所关联的代码<br>
 */
public class ViewInfoMgr extends AViewInfoMgr {
	
	/**
	 * Each handle stays null until its getter first runs. After that it is kept for the life of
	 * this manager and reused on every later call.
	 */
	IViewHandle infoLeftTopHandle = null;
	IViewHandle wjdcLeftTopHandle = null;
	IViewHandle webLeftTopHandle = null;
	IViewHandle ggwebLeftTopHandle = null;
	IViewHandle tzzbhLeftTopHandle = null;
	

	
	/**
	 * Builds the sector screen. The top bar holds the sector left part and the shared right part.
	 * The quote pane holds the sector list, the chart pane and the right menu. Both go under one
	 * content frame, which is registered as KEY_VIEW_FLAG_BANKUAI.
	 */
	protected void initViewBanKuaiDetail() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopBanKuaiSub();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);

		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentBanKuaiSubLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());

		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BANKUAI", baseFrameContentVi);
	}
	
	/**
	 * Registers only the left list, without the frame, so the list can be shown on its own.
	 */
	protected void initViewBanKuaiList() {
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BANKUAI_LIST", this.getViewContentBanKuaiParentLeft());
	}
	
	/** 分时 */
	public void initViewHQRight() 
	{
		final ViewInfo vi = getViewContentHQRight();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_HQ_FENSHI", vi);
	}
	
	/**
	 * This builder follows the same layout as initViewBanKuaiDetail, with the Ganggu top-left and
	 * GG list swapped in.
	 */
	protected void initViewGanggu() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopGangGu(); 
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = this.getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentGGLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GANGGU", baseFrameContentVi);
	}
	
	protected void initViewGangGuList() 
	{
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GG_LIST", this.getViewContentGGLeft());
	}
	/**
	 * This builder follows the same layout as initViewBanKuaiDetail, with the Qihuo top-left and
	 * QH list swapped in.
	 */
	protected void initViewQihuo() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopQiHuo();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo pmViewVi = this.getViewContentHQ(); 
		baseFrameContentVi.addChild(pmViewVi);
		baseFrameContentVi.addChild(vi1);
		pmViewVi.addChild(getViewContentQHLeft());
		pmViewVi.addChild(getViewContentHQRight());
		pmViewVi.addChild(getRightMenuHqView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_QIHUO", baseFrameContentVi);
	}
	protected void initViewQiHuoList() 
	{
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_QH_LIST", this.getViewContentQHLeft());
	}
	/** 咨询 */
	protected void initViewZiXun(){
		// The content view is added before the top bar, in the same order as the quote screens.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_ZIXUN", baseFrameContentVi);
	}
	/**
	 * This builder reuses the info top bar and changes only the content view.
	 */
	protected void initViewGLZX(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewGLZXContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GLZX", baseFrameContentVi);
	}
	/** 我的自选 */
	protected void initViewWDZXDIALOG(){
		// This builder also reuses the info top bar, with the WDZX dialog content below it.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getInfoLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewWDZXDIALOGContentInfo();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WDZX_DIALOG", baseFrameContentVi);
	}
	/** 投资者调查 */
	protected void initViewWJDC(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getWJDCLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentWJDC();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WJDC", baseFrameContentVi);
	}
	
	/** webview */
	protected void initViewWebView(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getWebLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentWeb();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_WEBVIEW", baseFrameContentVi);
	}
	
	/** ggwebview */
	protected void initViewGGWebView(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getGGWebLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewGGContentWeb();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGWEBVIEW", baseFrameContentVi);
	}
	
	protected void initViewTZZBH(){
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = gettzzbhLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zxViewVi = getViewContentTZZBH();
		baseFrameContentVi.addChild(zxViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TZZBH", baseFrameContentVi);
	}
	
	
	/** 综合排名 */
	protected void initViewZongHePaiMing() {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopZongHe();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo zhpmViewVi = getViewZongHePaiMing();
		baseFrameContentVi.addChild(zhpmViewVi);
		baseFrameContentVi.addChild(vi1);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_ZONGHEPAIMING", baseFrameContentVi);
	}
	
	/** 启动首页 */
	@Override
	public void initFirstView()
	{
		final ViewInfo vi = ViewInfo.newViewInfoXML("firstView", "appfirst", "");
		IViewHandle firstViewHandle = null;
		// This condition is always true, so the first view always gets an AppFirstViewHandle and
		// never a null handle.
		if (0 == 0) {
			firstViewHandle = new AppFirstViewHandle();
		}
		vi.setHandle(firstViewHandle);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_FIRST", vi);
	}
	
	/** 主框架 */
	public void initViewBaseFrame()
	{
		// The menu is added before the content, so the content frame is the second child of the
		// main frame.
		final ViewInfo baseFrameVi = getViewBaseFrame();
		final ViewInfo baseFrameMenuVi = getViewBaseFrameMenu();
		getViewBaseFrameTop();
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		baseFrameVi.addChild(baseFrameMenuVi);
		baseFrameVi.addChild(baseFrameContentVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_BASEFRAME", baseFrameVi);
	}
	
	public void initViewBaseFrameContent()
	{
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_CONTENT", baseFrameContentVi);
	}
	
	public void initViewBaseFrameContentIACT()
	{
		final ViewInfo baseFrameContentVi = getViewBaseFrameContentIACT();
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_IM", baseFrameContentVi);
	}
	
	public void initViewBaseFrameContentHQ()
	{
		// The HQ pane is attached to the content frame, but only the pane itself is registered
		// under KEY_VIEW_FLAG_HQ.
		final ViewInfo baseFrameContentVi = getViewBaseFrameContent();
		final ViewInfo baseFrameContentHQVi = getViewContentHQ();
		baseFrameContentVi.addChild(baseFrameContentHQVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_HQ", baseFrameContentHQVi);
	}
	
	protected void initViewDGTL() {
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getViewTopDGTL();
		final ViewInfo rightTopVi = getViewTopRightDGTL();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo dgtlViewVi = getViewContentDGTL();
		// Unlike the other screen builders, this one adds the top bar before the content view. Its
		// top right is also the DGTL variant, not getViewTopRight.
		baseFrameContentVi.addChild(vi1);
		baseFrameContentVi.addChild(dgtlViewVi);
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_DGTL", baseFrameContentVi);
	}
	

	/** 咨询信息 */
	protected ViewInfo getInfoLeftTop() 
	{
		// The info, WJDC and web top bars use the same layout names. They differ only in the
		// handle set on them.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        // Only the first call creates the handle. Every top-left view built here gets a new
        // ViewInfo but shares this one InfoLeftTopHandle, so any state the handle holds is shared
        // too.
        if( infoLeftTopHandle == null ) {
        	infoLeftTopHandle = new InfoLeftTopHandle();
        }
        viewInfo.setHandle(infoLeftTopHandle);
		return viewInfo;
	}
	
	/** wjdc */
	protected ViewInfo getWJDCLeftTop() 
	{
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        // As in getInfoLeftTop, one WJDCLeftTopHandle is shared by every view this getter returns.
        if( wjdcLeftTopHandle == null ) {
        	wjdcLeftTopHandle = new WJDCLeftTopHandle();
        }
        viewInfo.setHandle(wjdcLeftTopHandle);
		return viewInfo;
	}
	
	/** web */
	protected ViewInfo getWebLeftTop() 
	{
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_info", "baseframe_top_left", "base_frame_top_left");
        // As in getInfoLeftTop, one WebLeftTopHandle is shared by every view this getter returns.
        if( webLeftTopHandle == null ) {
        	webLeftTopHandle = new WebLeftTopHandle();
        }
        viewInfo.setHandle(webLeftTopHandle);
		return viewInfo;
	}
	
	/** WebView */
	protected ViewInfo getGGWebLeftTop() 
	{
		// This getter uses its own top layout name, unlike the info, WJDC and web getters.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_gginfo", "baseframe_top_left", "base_frame_top_left");
        if( ggwebLeftTopHandle == null ) {
        	ggwebLeftTopHandle = new GGWebLeftTopHandle();
        }
        viewInfo.setHandle(ggwebLeftTopHandle);
		return viewInfo;
	}
	
	protected ViewInfo gettzzbhLeftTop() 
	{
		// This getter also uses its own top layout name, and its handle is cached in the same way
		// as the others.
		final ViewInfo viewInfo = ViewInfo.newViewInfoXML("baseframe_top_tzzbh", "baseframe_top_left", "base_frame_top_left");
        if( tzzbhLeftTopHandle == null ) {
        	tzzbhLeftTopHandle = new TZZBHLeftTopHandle();
        }
        viewInfo.setHandle(tzzbhLeftTopHandle);
		return viewInfo;
	}
	
	
	protected IViewHandle tradeLoginDialogHandle = null;
	/**
	 * The trade login view becomes a child of the dialog root, and the root is what gets
	 * registered.
	 */
	protected void initDialogTradeLogin( )
	{
		// 获取根视图
		final ViewInfo dialogRootVi = getDialogRootView();
		dialogRootVi.addChild(getDialogTradeLoginView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TRADE_LOGIN_DIALOG", dialogRootVi);
	}
	protected ViewInfo getDialogTradeLoginView()
	{
		final ViewInfo vi = ViewInfo.newViewInfoXML("TradeLoginView", "dialog_trade_login", "dialog_frame_content");
        // The login handle is created once and reused, so reopening the dialog sets the same
        // handle instance on a new view.
        if( tradeLoginDialogHandle == null ) {
        	tradeLoginDialogHandle = new TradeLoginDialogHandle();
        }
        vi.setHandle(tradeLoginDialogHandle);
		return vi;
	}
	
	protected IViewHandle rzrqLoginDialogHandle = null;
	protected void initDialogRZRQLogin( )
	{
		// 获取根视图
		final ViewInfo dialogRootVi = getDialogRootView();
		dialogRootVi.addChild(getDialogRZRQLoginView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_RZRQ_LOGIN_DIALOG", dialogRootVi);
	}
	
	protected ViewInfo getDialogRZRQLoginView()
	{
		final ViewInfo vi = ViewInfo.newViewInfoXML("RZRQLoginView", "dialog_rzrq_login", "dialog_frame_content");
        // The handle is created once and reused here too, as with the trade login handle.
        if( rzrqLoginDialogHandle == null ) {
        	rzrqLoginDialogHandle = new RZRQLoginDialogHandle();
        }
        vi.setHandle(rzrqLoginDialogHandle);
		return vi;
	}
	
	/** 交易相关 */
	protected void initViewJiaoYi( ) {
		// The trade screen puts the JY content before the top bar. Its right pane depends on the
		// risk-test setting below.
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getJiaoYiLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo jiaoYiViewVi = this.getViewContentJY();
		baseFrameContentVi.addChild(jiaoYiViewVi);
		baseFrameContentVi.addChild(vi1);
		final ViewInfo contentRightVi = getViewContentJYRight();
        // A "hasFXCP" dimension of exactly 1 opens the trade screen on an empty right pane. Any
        // other value opens it on the holdings view.
        if(Res.getDimen("hasFXCP") == 1){//如果有风险测评
        	contentRightVi.addChild(getJYEmptyView());
        }else{//如果没有风险测评
        	contentRightVi.addChild(getChiCangView());
        }
		jiaoYiViewVi.addChild(getViewContentJiaoYiLeft());
		jiaoYiViewVi.addChild(contentRightVi);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_TRADE", baseFrameContentVi);
	}
	
	protected void initViewGGTJiaoYi( ) {
		final ViewInfo vi1 = getViewBaseFrameTop();
		final ViewInfo leftTopVi = getGGTJiaoYiLeftTop();
		final ViewInfo rightTopVi = getViewTopRight();
		vi1.addChild(leftTopVi);
		vi1.addChild(rightTopVi);
		final ViewInfo baseFrameContentVi = this.getViewBaseFrameContent();
		final ViewInfo jiaoYiViewVi = this.getViewContentJY();
		baseFrameContentVi.addChild(jiaoYiViewVi);
		baseFrameContentVi.addChild(vi1);
		
		final ViewInfo contentRightVi = getViewContentJYRight();
		// This is the same switch as in initViewJiaoYi, but the fallback is the GGT holdings view.
		if(Res.getDimen("hasFXCP") == 1){//如果有风险测评
        	contentRightVi.addChild(getJYEmptyView());
        }else{//如果没有风险测评
        	contentRightVi.addChild(getGGTChiCangView());//持仓查询
        }
		jiaoYiViewVi.addChild(getViewContentJiaoYiLeft());
		jiaoYiViewVi.addChild(contentRightVi);
		
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_TRADE", baseFrameContentVi);
	}
	
	/** 持仓查询 */
	protected void initViewJYChiCangChaXun( )
	{
		// Each trade right-pane entry registers the JY right container with one child. The key
		// decides which trade function is shown in it.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getChiCangView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_CCCX", vi);
	}
	
	/** 港股通持仓查询 */
	protected void initViewGGTJYChiCangChaXun( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getGGTChiCangView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_JY_CCCX", vi);
	}
	
	/** 买入卖出 */
	protected void initViewJYBuySale( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBuySaleView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_BUYSALE", vi);
	}
	
	/** 委托撤单 */
	protected void initViewJYCheDan( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getCheDanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_WTCD", vi);
	}
	
	/** 港股通委托撤单 */
	protected void initViewGGTJYCheDan( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getGGTCheDanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_GGT_JY_WTCD", vi);
	}
	
	/** 当日委托 */
	protected void initViewJYDangRiWeiTuo( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getWeiTuoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_DRWT", vi);
	}

	/** 历史委托 */
	protected void initViewJYLiShiWeiTuo( )
	{
		// This shares getWeiTuoView with the current-day order screen. Only the registration key
		// tells the two apart.
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getWeiTuoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_LSWT", vi);
	}
	
	/** 当日成交 */
	protected void initViewJYDangRiChengJiao( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getChengJiaoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_DRCJ", vi);
	}

	/** 历史成交 */
	protected void initViewJYLiShiChengJiao( )
	{
		final ViewInfo vi = getViewContentJYRight();
		// This shares getChengJiaoView with the current-day fill screen. Only the key differs.
		vi.addChild(getChengJiaoView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_LSCJ", vi);
	}
	
	/** 资金流水 */
	protected void initViewJYZiJinLiuShui( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZiJinLiuShuiView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZJLS", vi);
	}
	
	/** 新股配号 */
	protected void initViewJYXinGuPeiHao( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getPeiHaoZhongQianView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_XGPH", vi);
	}
	
	/** 新股中签 */
	protected void initViewJYXinGuZhongQian( )
	{
		final ViewInfo vi = getViewContentJYRight();
		// This shares getPeiHaoZhongQianView with the XGPH screen. Only the key differs.
		vi.addChild(getPeiHaoZhongQianView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_XGZQ", vi);
	}
	
	/** 银行转证券 */
	protected void initViewJYBankToZhengQuan( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBankToZhengQuanView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_YHZZQ", vi);
	}
	
	/** 证券转银行 */
	protected void initViewJYZhengQuanToBank( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZhengQuanToBankView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZQZYH", vi);
	}
	
	/** 转账查询 */
	protected void initViewJYZhuanZhangQuery( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getZhuanZhangQueryView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_ZZCX", vi);
	}
	
	/** 银行余额查询 */
	protected void initViewJYBankYuEQuery( )
	{
		final ViewInfo vi = getViewContentJYRight();
		vi.addChild(getBankYuEQueryView());
		// 添加到视图管理器
		this.putViewInfo("KEY_VIEW_FLAG_JY_YHYE", vi);
	}
	
}
