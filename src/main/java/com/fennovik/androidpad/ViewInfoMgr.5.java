package com.fennovik.androidpad;

import com.fennovik.androidpad.handle.jy.BJZRBuySaleHandle;
import com.fennovik.androidpad.handle.jy.BJZRBuySaleNewHandle;
import com.fennovik.androidpad.handle.jy.BJZRYiXiangDanHandle;
import com.fennovik.androidpad.handle.jy.YDGHBDZQXXCXHandle;
import com.fennovik.androidpad.handle.jy.YDGHHYCXHandle;
import com.fennovik.androidpad.handle.jy.YDGHPZXXCXHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQBuySaleHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQBuySaleQuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQCheDanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQChengJiaoChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQChiCangViewHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQDBPHuaZhuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQGuiHuanRongQuanFeiYongHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQHeYueChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLeftListViewHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQLeftTopHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQQYBDDBPChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQTouPiaoHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQTouPiaoJieGuoHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQUpdatePasswordHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQWeiTuoChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQXinYongZhangHuGuFenChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQYZZZHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZDYHYSXCHHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZZChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZhiJieHuanKuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZhiJieHuanQuanHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZiChanFuZhaiChaXunHandle;
import com.fennovik.androidpad.handle.rzrq.RZRQZiJinLiuShuiHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds the view trees of the margin-trading (RZRQ) screens and related trade screens.
 * Each handle is created once and reused by every view built for it.
 */
public class ViewInfoMgr extends AViewInfoMgr{
	/**
	 * Each handle stays null until its getter first runs, then is kept for the life of this
	 * manager. Calling a getter again returns a new ViewInfo carrying the same handle.
	 */
	IViewHandle rzrqLeftTopHandle = null;
	IViewHandle rzrqListHandle = null;
	IViewHandle rzrqChiCangHandle = null;
	IViewHandle rzrqBuySaleHandle = null;
	IViewHandle rzrqBuySaleQuanHandle = null;
	IViewHandle rzrqzhijiehuankuanHandle = null;
	IViewHandle rzrqzhijiehuanquanHandle = null;
	IViewHandle rzrqchedanHandle = null;
	IViewHandle rzrqguihuanrongquanfeiyongHandle = null;
	IViewHandle rzrqdbphzHandle = null;
	IViewHandle rzrqyzzzHandle = null;
	IViewHandle rzrqzzcxHandle = null;
	IViewHandle rzrqwtcxHandle = null;
	IViewHandle rzrqcjcxHandle = null;
	IViewHandle rzrqzcfzcxHandle = null;
	IViewHandle rzrqxyzhgfcxHandle = null;
	IViewHandle rzrqhycxHandle = null;
	IViewHandle rzrqcxHandle = null;
	IViewHandle rzrqzjlsHandle = null;
	IViewHandle rzrqtpHandle = null;
	IViewHandle rzrqtpcxHandle = null;
	IViewHandle rzrqzdyhysxchHandle = null;
	IViewHandle updaterzrqpasswordHandle = null;
	
	/**
	 * 融资融券
	 */
	protected void initViewRZRQ() {
		// The top bar is assembled first: the base top frame holding the RZRQ left-top block, then
		// the top-right block.
		ViewInfo viewBsIn1 = this.getViewBaseFrameTop();								// 融资融券 基础布局
		ViewInfo viewBsIn2 = this.getRZRQLeftTop();								// 融资融券 基础布局
		ViewInfo viewBsIn3 = this.getViewTopRight();								// 融资融券 基础布局
		viewBsIn1.addChild(viewBsIn2);												// 基础布局 加入主页面布局
		viewBsIn1.addChild(viewBsIn3);												// 基础布局 加入主页面布局

		ViewInfo viewBsIn4 = this.getViewBaseFrameContent();							// 融资融券 基础布局
		ViewInfo viewJFIn = this.getViewContentRZRQ();										// 融资融券 内容主框架
		viewBsIn4.addChild(viewJFIn);												// 内容主框架 加入主页面布局
		// The content frame is added to viewBsIn4 before the top frame, so its children are, in
		// order, content then top.
		viewBsIn4.addChild(viewBsIn1);												// 融资融券 所有基础布局 加入 融资融券布局
		
		ViewInfo viewRight = this.getViewContentRZRQRight();						// 右边布局
		viewRight.addChild(getRZRQChiCangView());									// 融资融券 持仓 加入 右边布局
		
		// viewJFIn is filled after it has been attached to viewBsIn4. Its children go in left list
		// first, then the right pane.
		viewJFIn.addChild(this.getViewContentRZRQLeft());									// 融资融券列表 布局加入融资融券框架
		viewJFIn.addChild(viewRight);												// 右边布局 加入融资融券
		// Only viewBsIn4 is registered; the other frames built above are reachable only as its
		// descendants.
		putViewInfo("KEY_VIEW_FLAG_RZRQ", viewBsIn4);
	}

	/**
	 * 左上角信息
	 */
	protected ViewInfo getRZRQLeftTop() {
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_top_rzrq", "baseframe_top_left", "base_frame_top_left");
		if(rzrqLeftTopHandle==null)
			rzrqLeftTopHandle = new RZRQLeftTopHandle();
		vi.setHandle(rzrqLeftTopHandle);
		return vi;
	}
	
	protected ViewInfo getViewContentRZRQLeft() {
		ViewInfo vi = ViewInfo.newViewInfoXML("listview_rzrq","listview_jy", "base_frame_content_left");
		if(rzrqListHandle==null)
			rzrqListHandle = new RZRQLeftListViewHandle();
		vi.setHandle(rzrqListHandle);
		return vi;
	}
	
	/**
	 * No handle is set on this frame or the right frame; they only group the panes added by
	 * initViewRZRQ.
	 */
	protected ViewInfo getViewContentRZRQ() {
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_content_rzrq", "baseframe_content_jy", "base_frame_content_all");
		return vi;
	}
	
	protected ViewInfo getViewContentRZRQRight() {
		ViewInfo vi = ViewInfo.newViewInfoXML("baseframe_content_rzrq_right", "baseframe_content_jy_right", "base_frame_content_right");
		return vi;
	}
	
	protected ViewInfo getRZRQChiCangView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_chicang", "rzrq_chicang", "baseframe_content_jy_right");
		if(rzrqChiCangHandle == null)
			rzrqChiCangHandle = new RZRQChiCangViewHandle();
		vi.setHandle(rzrqChiCangHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQBuySaleView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_buy_sale", "rzrq_buy_sale", "baseframe_content_jy_right");		// 买入卖出视图
		if(rzrqBuySaleHandle == null)
			rzrqBuySaleHandle = new RZRQBuySaleHandle();
		vi.setHandle(rzrqBuySaleHandle);
		// The buy/sell view is the parent of the five-level quote and the intraday chart, so every
		// screen built from it shows both.
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	protected ViewInfo getRZRQBuySaleQuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_buy_sale_quan", "rzrq_buy_sale_quan", "baseframe_content_jy_right");		// 买入卖出视图
		if(rzrqBuySaleQuanHandle == null)
			rzrqBuySaleQuanHandle = new RZRQBuySaleQuanHandle();
		vi.setHandle(rzrqBuySaleQuanHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	protected ViewInfo getRZRQZhiJieHuanKuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhk", "rzrq_zhijiehuankuan", "baseframe_content_jy_right");		// 直接还款
		if(rzrqzhijiehuankuanHandle== null)
			rzrqzhijiehuankuanHandle = new RZRQZhiJieHuanKuanHandle();
		vi.setHandle(rzrqzhijiehuankuanHandle);
		return vi;
	}
	protected ViewInfo getRZRQZhiJieHuanQuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhq", "rzrq_zhijiehuanquan", "baseframe_content_jy_right");		// 直接还券
		if(rzrqzhijiehuanquanHandle== null)
			rzrqzhijiehuanquanHandle = new RZRQZhiJieHuanQuanHandle();
		vi.setHandle(rzrqzhijiehuanquanHandle);
		return vi;
	}
	protected ViewInfo getRZRQGuiHuanRongQuanFeiYongView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjhk", "rzrq_ghrqfy", "baseframe_content_jy_right");		// 归还融券费用
		if(rzrqguihuanrongquanfeiyongHandle== null)
			rzrqguihuanrongquanfeiyongHandle = new RZRQGuiHuanRongQuanFeiYongHandle();
		vi.setHandle(rzrqguihuanrongquanfeiyongHandle);
		return vi;
	}

	
	protected ViewInfo getRZRQCheDanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_chedan", "rzrq_chedan", "baseframe_content_jy_right");		// 融资融券撤单
		if(rzrqchedanHandle== null)
			rzrqchedanHandle = new RZRQCheDanHandle();
		vi.setHandle(rzrqchedanHandle);
		return vi;
	}
	protected ViewInfo getRZRQDBPHuaZhuanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_dbphz", "rzrq_dbphuazhuan", "baseframe_content_jy_right");		// 担保品划转
		if(rzrqdbphzHandle== null)
			rzrqdbphzHandle = new RZRQDBPHuaZhuanHandle();
		vi.setHandle(rzrqdbphzHandle);
		return vi;
	}
	
	
	
	protected ViewInfo getRZRQYZZZView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_yzzz", "rzrq_yzzz", "baseframe_content_jy_right");		// 银证转账
		if(rzrqyzzzHandle== null)
			rzrqyzzzHandle = new RZRQYZZZHandle();
		vi.setHandle(rzrqyzzzHandle);
		return vi;
	}
	
	
	
	/*************查询**************/
	protected ViewInfo getRZRQZZCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zzcx", "rzrq_zzchaxun", "baseframe_content_jy_right");
		if(rzrqzzcxHandle== null)
			rzrqzzcxHandle = new RZRQZZChaXunHandle();
		vi.setHandle(rzrqzzcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQWTCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_wtcx", "rzrq_weituo", "baseframe_content_jy_right");		// 委托查询
		if(rzrqwtcxHandle== null)
			rzrqwtcxHandle = new RZRQWeiTuoChaXunHandle();
		vi.setHandle(rzrqwtcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQCJCXView() {
		// Same second argument as the entrustment query view; only the handle,
		// RZRQChengJiaoChaXunHandle, differs.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_cjcx", "rzrq_weituo", "baseframe_content_jy_right");		// 成交查询
		if(rzrqcjcxHandle== null)
			rzrqcjcxHandle = new RZRQChengJiaoChaXunHandle();
		vi.setHandle(rzrqcjcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZCFZCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zcfzcx", "rzrq_zcfzchaxun", "baseframe_content_jy_right");		// 资产负债查询
		if(rzrqzcfzcxHandle== null)
			rzrqzcfzcxHandle = new RZRQZiChanFuZhaiChaXunHandle();
		vi.setHandle(rzrqzcfzcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQXYZHGFCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_xyzhgfcx", "rzrq_xyzhgfchaxun", "baseframe_content_jy_right");		// 信用账户股份查询
		if(rzrqxyzhgfcxHandle== null)
			rzrqxyzhgfcxHandle = new RZRQXinYongZhangHuGuFenChaXunHandle();
		vi.setHandle(rzrqxyzhgfcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQHYCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_hycx", "rzrq_heyuechaxun", "baseframe_content_jy_right");		// 合约查询
		if(rzrqhycxHandle== null)
			rzrqhycxHandle = new RZRQHeYueChaXunHandle();
		vi.setHandle(rzrqhycxHandle);
		return vi;
	}
	protected ViewInfo getRZRQCXView() {
		// Named rzrqcxHandle, but it holds an RZRQQYBDDBPChaXunHandle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_cx", "rzrq_chaxun", "baseframe_content_jy_right");
		if(rzrqcxHandle== null)
			rzrqcxHandle = new RZRQQYBDDBPChaXunHandle();
		vi.setHandle(rzrqcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZJLSView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zjls", "rzrq_zijinliushui", "baseframe_content_jy_right");		// 资金流水
		if(rzrqzjlsHandle== null)
			rzrqzjlsHandle = new RZRQZiJinLiuShuiHandle();
		vi.setHandle(rzrqzjlsHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQTPView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_tp", "rzrq_toupiao", "baseframe_content_jy_right");		// 投票
		if(rzrqtpHandle== null)
			rzrqtpHandle = new RZRQTouPiaoHandle();
		vi.setHandle(rzrqtpHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQTPCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_tpcx", "rzrq_toupiaoresult", "baseframe_content_jy_right");		// 投票结果
		if(rzrqtpcxHandle== null)
			rzrqtpcxHandle = new RZRQTouPiaoJieGuoHandle();
		vi.setHandle(rzrqtpcxHandle);
		return vi;
	}
	protected ViewInfo getRZRQZDYHYSXCHView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_zdyhysxch", "rzrq_zdyhysxch", "baseframe_content_jy_right");
		if(rzrqzdyhysxchHandle== null)
			rzrqzdyhysxchHandle = new RZRQZDYHYSXCHHandle();
		vi.setHandle(rzrqzdyhysxchHandle);
		return vi;
	}
	
	protected ViewInfo getRZRQUpdatePasswordView() {
		// The second argument reuses "jy_update_password" rather than an rzrq name; the handle
		// bound here is RZRQUpdatePasswordHandle.
		ViewInfo vi = ViewInfo.newViewInfoXML("rzrq_update_password", "jy_update_password", "baseframe_content_jy_right");
		if(this.updaterzrqpasswordHandle==null)
			updaterzrqpasswordHandle = new RZRQUpdatePasswordHandle();
		vi.setHandle(updaterzrqpasswordHandle);
		return vi;
	}
	
	
	/**
	 * Handles for the trade screens below follow the same create-once rule as the RZRQ handles
	 * above.
	 */
	IViewHandle ydghhycxHandle = null;
	IViewHandle bjzrbuysaleHandle = null;
	IViewHandle xxzrbuysaleHandle = null;
	IViewHandle bjzryxdHandle = null;
	IViewHandle ydghbdzqcxHandle = null;
	IViewHandle ydghpzxxcxHandle = null;
	
	protected ViewInfo getYDGHHYCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_dghhycx", "ydgh_hycx", "baseframe_content_jy_right");
		if(ydghhycxHandle== null)
			ydghhycxHandle = new YDGHHYCXHandle();
		vi.setHandle(ydghhycxHandle);
		return vi;
	}
	
	
	protected ViewInfo getBJZRBUYSALEView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_buy_sale", "bjzr_buy_sale", "baseframe_content_jy_right");
		if(bjzrbuysaleHandle== null)
			bjzrbuysaleHandle = new BJZRBuySaleHandle();
		vi.setHandle(bjzrbuysaleHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	
	/**
	 * Same three arguments as getBJZRBUYSALEView, but binds BJZRBuySaleNewHandle, kept in its own
	 * field, so these two views never share a handle.
	 */
	protected ViewInfo getXXZRBUYSALENEWView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_buy_sale", "bjzr_buy_sale", "baseframe_content_jy_right");
		if(xxzrbuysaleHandle== null)
			xxzrbuysaleHandle = new BJZRBuySaleNewHandle();
		vi.setHandle(xxzrbuysaleHandle);
		vi.addChild(getViewJYWuDang());																					// 五档行情
		vi.addChild(getViewJYFenShi());																					// 分时
		return vi;
	}
	
	protected ViewInfo getBJZRYiXiangDanView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("bjzr_yixiangdan", "bjzr_yixiangdan", "baseframe_content_jy_right");
		if(bjzryxdHandle== null)
			bjzryxdHandle = new BJZRYiXiangDanHandle();
		vi.setHandle(bjzryxdHandle);
		return vi;
	}
	
	
	protected ViewInfo getYDGHBDZQCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_bdzqcx", "ydgh_bdzqcx", "baseframe_content_jy_right");
		if(ydghbdzqcxHandle== null)
			ydghbdzqcxHandle = new YDGHBDZQXXCXHandle();
		vi.setHandle(ydghbdzqcxHandle);
		return vi;
	}

	protected ViewInfo getYDGHPZXXCXView() {
		ViewInfo vi = ViewInfo.newViewInfoXML("ydgh_pzxxcx", "ydgh_pzxxcx", "baseframe_content_jy_right");
		if(ydghpzxxcxHandle== null)
			ydghpzxxcxHandle = new YDGHPZXXCXHandle();
		vi.setHandle(ydghpzxxcxHandle);
		return vi;
	}
	
	
	/**
	 * The position pane registered here and the one inside KEY_VIEW_FLAG_RZRQ are separate
	 * ViewInfo objects bound to the same RZRQChiCangViewHandle.
	 */
	protected void initViewRZRQChiCangChaXun(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQChiCangView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_CCCX", viewRight);
	}
	
	/**
	 * Four screens (DBPMR, DBPMC, RZMR, RQMC) each get a new view tree. All four trees hold the
	 * same RZRQBuySaleHandle instance, so any state that handle keeps carries over between these
	 * buy and sell screens.
	 */
	protected void initViewRZRQDBPBuy(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPMR", viewRight);
	}
	
	protected void initViewRZRQDBPSale(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPMC", viewRight);
	}
	
	protected void initViewRZRQRZBuy(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_RZMR", viewRight);
	}
	
	protected void initViewRZRQRQSale(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_RQMC", viewRight);
	}
	
	/**
	 * MQHQ and MQHK likewise share one RZRQBuySaleQuanHandle, since both go through
	 * getRZRQBuySaleQuanView.
	 */
	protected void initViewRZRQBuyQHQ(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_MQHQ", viewRight);
	}
	
	protected void initViewRZRQSaleQHK(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQBuySaleQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_MQHK", viewRight);
	}
	
	protected void initViewRZRQZhiJieHuanKuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQZhiJieHuanKuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZJHK", viewRight);
	}
	
	protected void initViewRZRQZhiJieHuanQuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQZhiJieHuanQuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZJHQ", viewRight);
	}
	
	protected void initViewRZRQGuiHuanRongQuanFeiYong(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQGuiHuanRongQuanFeiYongView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_GHRQFY", viewRight);
	}
	
	protected void initViewRZRQCheDan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQCheDanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_WTCD", viewRight);
	}
	
	protected void initViewRZRQDBPHuaZhuan(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQDBPHuaZhuanView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_DBPHZ", viewRight);
	}
	
	/**
	 * YHZZQ and ZQZYH are two keys over the same transfer layout and the same RZRQYZZZHandle; only
	 * the registered key tells them apart.
	 */
	protected void initViewRZRQYHZZZ(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQYZZZView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_YHZZQ", viewRight);
	}
	
	protected void initViewRZRQZQZYH(){
		ViewInfo viewRight = this.getViewContentJYRight();						// 右边布局
		viewRight.addChild(getRZRQYZZZView());
		putViewInfo("KEY_VIEW_FLAG_RZRQ_ZQZYH", viewRight);
	}
	
}
