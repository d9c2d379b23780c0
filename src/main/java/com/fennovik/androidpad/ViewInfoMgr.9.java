package com.fennovik.androidpad;

import com.fennovik.androidpad.dialog.FXXXCXDialogHandle;
import com.fennovik.androidpad.dialog.JJFXCPSTDialogHandle;
import com.fennovik.androidpad.dialog.TYZHCPSTDialogHandle;
import com.fennovik.androidpad.handle.hq.HQDgtl4Handle;
import com.fennovik.androidpad.handle.hq.HQDgtlHandle;
import com.fennovik.androidpad.handle.jj.JJDSSQViewHandle;
import com.fennovik.androidpad.handle.jj.JJDSViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTNewViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTSQNewViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTSQViewHandle;
import com.fennovik.androidpad.handle.jj.JJDTViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgDYZYWCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgSZZYWCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgTqghViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgWDQXXCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgXXCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgYYTQZZCXViewHandle;
import com.fennovik.androidpad.handle.jy.BjhgYYTqghViewHandle;
import com.fennovik.androidpad.handle.jy.JYDianZiHeTongCXHandle;
import com.fennovik.androidpad.handle.jy.JYDianZiHeTongQSHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZDBLSHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJDBHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJGJHandle;
import com.fennovik.androidpad.handle.jy.JYYZZZZJYEHandle;
import com.fennovik.androidpad.handle.jy.SZBjhgTqghViewHandle;
import com.fennovik.androidpad.handle.systemset.SetQingChuHuanCunViewHandle;
import com.fennovik.androidpad.view.DgtlFenShiView;
import com.fennovik.androidpad.view.DgtlKXianView;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * Builds the screen tree for this app. Each get... method pairs a viewId with a layout name and
 * the container it is placed in, and attaches a handle. Each init... method hangs one such view
 * under a parent container and registers that container with putViewInfo under a string key.
 */
public class ViewInfoMgr extends AViewInfoMgr {
	
	//**************************************************************************************************
	//														报价回购
	//**************************************************************************************************
	
	/**
	 * 报价回购 - 信息查询
	 */
	IViewHandle bjhgXXCXViewHandle = null;
	protected ViewInfo getBjhgXXCXView(){
		final String viewId = "BjhgXXCXView";
		final String resViewId = "bjhg_xxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Created once and kept in the field. Every ViewInfo returned by this getter shares the
		// same handle, and therefore its state.
		if(bjhgXXCXViewHandle==null){
			bjhgXXCXViewHandle = new BjhgXXCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgXXCXViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 未到期信息查询
	 */
	IViewHandle bjhgWDQCXViewHandle = null;
	protected ViewInfo getBjhgWDQCXView(){
		final String viewId = "BjhgWDQCXView";
		final String resViewId = "bjhg_wdqxxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgWDQCXViewHandle==null){
			bjhgWDQCXViewHandle = new BjhgWDQXXCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgWDQCXViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 当月信息查询
	 */
	IViewHandle bjhgDYZYWCXViewHandle = null;
	protected ViewInfo getBjhgDYZYWCXView(){
		final String viewId = "BjhgDYZYWCXView";
		final String resViewId = "bjhg_xxcx";//复用通用信息查询View
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgDYZYWCXViewHandle==null){
			bjhgDYZYWCXViewHandle = new BjhgDYZYWCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgDYZYWCXViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 深圳信息查询
	 */
	IViewHandle bjhgSZ_ZYWCXViewHandle = null;
	protected ViewInfo getBjhg_SZ_ZYWCXView(){
		final String viewId = "BjhgSZ_ZYWCXView";
		final String resViewId = "bjhg_sz_xxcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgSZ_ZYWCXViewHandle==null){
			bjhgSZ_ZYWCXViewHandle = new BjhgSZZYWCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgSZ_ZYWCXViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 明日详细页面
	 */
	protected ViewInfo getBjhgMrDetailView(){
		final String viewId = "JYBjhgMrDetailView";
		final String resViewId = "bjhg_mr_detail";
		// The parent is "bjhg_mr_1_1" rather than the right-hand trading frame, so this view sits
		// inside another layout. No handle is attached.
		final String resParentId = "bjhg_mr_1_1";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 提前购回
	 */
	IViewHandle bjhgTqghViewHandle = null;
	protected ViewInfo getBjhgTqghView(){
		final String viewId = "BjhgTqghView";
		final String resViewId = "bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgTqghViewHandle==null){
			bjhgTqghViewHandle = new BjhgTqghViewHandle();
		}
		xmlViewInfo.setHandle(bjhgTqghViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 深圳提前购回
	 */
	IViewHandle szbjhgTqghViewHandle = null;
	protected ViewInfo getSZBjhgTqghView(){
		// This is the same viewId as in getBjhgTqghView and getBjhgYYTqghView, though the layout
		// and handle differ. Anything keyed on the viewId alone cannot tell these three views
		// apart.
		final String viewId = "BjhgTqghView";
		final String resViewId = "sz_bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId,
				                                           resParentId);
		if(szbjhgTqghViewHandle==null){
			szbjhgTqghViewHandle = new SZBjhgTqghViewHandle();
		}
		xmlViewInfo.setHandle(szbjhgTqghViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 约定提前购回
	 */
	IViewHandle bjhgYYTqghViewHandle = null;
	protected ViewInfo getBjhgYYTqghView(){
		// Shares both viewId and layout with getBjhgTqghView. Only the handle class makes this
		// view behave differently.
		final String viewId = "BjhgTqghView";
		final String resViewId = "bjhg_tqgh";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgYYTqghViewHandle==null){
			bjhgYYTqghViewHandle = new BjhgYYTqghViewHandle();
		}
		xmlViewInfo.setHandle(bjhgYYTqghViewHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 报价回购 - 预约提前终止查询
	 */
	IViewHandle bjhgYYTQZZCXViewHandle = null;
	protected ViewInfo getBjhgYYTQZZCXView(){
		// Here the viewId equals the layout name instead of following the Bjhg...View pattern used
		// by the other repo views.
		final String viewId = "jy_chengjiao";
		final String resViewId = "jy_chengjiao";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(bjhgYYTQZZCXViewHandle==null){
			bjhgYYTQZZCXViewHandle = new BjhgYYTQZZCXViewHandle();
		}
		xmlViewInfo.setHandle(bjhgYYTQZZCXViewHandle);
		return xmlViewInfo;
	}
	
	
	//**************************************************************************************************
	//														基金
	//**************************************************************************************************
	
	/**
	 * 基金定投查询初始化
	 */
	protected void initJJDTView() {
		
		// The child is added before registration, so the container stored under this key already
		// holds the query view.
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN", mJYRightView);
	}

	
	IViewHandle jjDTHandle = null;
	/**
	 *  基金定投查询
	 */
	protected ViewInfo getJJDTView(){
		final String viewId = "JJDTViewHandle";
		final String resViewId = "jj_dt";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Cached the same way: repeated calls reuse one JJDTViewHandle.
		if(jjDTHandle==null){
			jjDTHandle = new JJDTViewHandle();
		}
		xmlViewInfo.setHandle(jjDTHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投申请初始化
	 */
	protected void initJJDTSQView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTSQView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING", mJYRightView);
	}
	
	
	IViewHandle jjDTSQHandle = null;
	/**
	 *  基金定投申请
	 */
	protected ViewInfo getJJDTSQView(){
		final String viewId = "JJDTSQViewHandle";
		final String resViewId = "jj_dt_sq";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTSQHandle==null){
			jjDTSQHandle = new JJDTSQViewHandle();
		}
		xmlViewInfo.setHandle(jjDTSQHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投查询初始化(new)
	 */
	protected void initJJDTNewView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTNewView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW", mJYRightView);
	}

	
	IViewHandle jjDTNewHandle = null;
	/**
	 *  基金定投查询(new)
	 */
	protected ViewInfo getJJDTNewView(){
		// Same viewId as getJJDTView while the layout and handle differ. The two query screens
		// differ only by the keys they are registered under.
		final String viewId = "JJDTViewHandle";
		final String resViewId = "jj_dt_new";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTNewHandle==null){
			jjDTNewHandle = new JJDTNewViewHandle();
		}
		xmlViewInfo.setHandle(jjDTNewHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定投申请初始化(New)
	 */
	protected void initJJDTSQNewView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDTSQNewView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_SHENQING_NEW", mJYRightView);
	}
	
	
	IViewHandle jjDTSQNewHandle = null;
	/**
	 *  基金定投申请(New)
	 */
	protected ViewInfo getJJDTSQNewView(){
		final String viewId = "JJDTSQNewViewHandle";
		final String resViewId = "jj_dt_sq_new";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDTSQNewHandle==null){
			jjDTSQNewHandle = new JJDTSQNewViewHandle();
		}
		xmlViewInfo.setHandle(jjDTSQNewHandle);
		
		return xmlViewInfo;
	}
	
	
	
	/**
	 * 基金定赎查询初始化
	 */
	protected void initJJDSView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDSView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN", mJYRightView);
	}

	
	IViewHandle jjDSHandle = null;
	/**
	 *  基金定赎查询
	 */
	protected ViewInfo getJJDSView(){
		final String viewId = "JJDSViewHandle";
		final String resViewId = "jj_ds";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDSHandle==null){
			jjDSHandle = new JJDSViewHandle();
		}
		xmlViewInfo.setHandle(jjDSHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 基金定赎申请初始化
	 */
	protected void initJJDSSQView() {
		
		ViewInfo mJYRightView = getViewContentJYRight();
		
		mJYRightView.addChild(getJJDSSQView());
		
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_SHENQING", mJYRightView);
	}
	
	
	IViewHandle jjDSSQHandle = null;
	/**
	 *  基金定赎申请
	 */
	protected ViewInfo getJJDSSQView(){
		final String viewId = "JJDSSQViewHandle";
		final String resViewId = "jj_ds_sq";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjDSSQHandle==null){
			jjDSSQHandle = new JJDSSQViewHandle();
		}
		xmlViewInfo.setHandle(jjDSSQHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 初始化基金风险承受能力及购买发现Dialog
	 */
	private void initDialogJJFXCPSTView(){
		// Dialog content hangs off the dialog root rather than the trading frame. Its layout
		// parent is "dialog_frame_content".
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogJJFXCPSTView());
		putViewInfo("KEY_VIEW_FLAG_FUND_FXCPST_DIALOG", mDialogContentView);
	}
	
	IViewHandle jjFXCPSTDialogHandle = null;
	private ViewInfo getDialogJJFXCPSTView(){
		final String viewId = "JJFXCPSTDialogHandle";
		final String resViewId = "dialog_jj_fxcpst";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjFXCPSTDialogHandle==null){
			jjFXCPSTDialogHandle = new JJFXCPSTDialogHandle();
		}
		xmlViewInfo.setHandle(jjFXCPSTDialogHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 初始化同业账户风险承受能力及购买发现Dialog
	 */
	private void initDialogTYZHCPCXView(){
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogTYZHCPCXView());
		putViewInfo("KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", mDialogContentView);
	}
	
	IViewHandle tyzhFXXXCXDialogHandle = null;
	private ViewInfo getDialogTYZHCPCXView() {
		// This viewId starts in lower case, unlike the neighbouring dialog ids. Code matching on
		// the id must use this exact spelling.
		final String viewId = "tyzhFXXXCXDialogHandle";
		final String resViewId = "dialog_tyzhfxcp";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId,resViewId, resParentId);
		if (tyzhFXXXCXDialogHandle == null) {
			tyzhFXXXCXDialogHandle = new TYZHCPSTDialogHandle();
		}
		xmlViewInfo.setHandle(tyzhFXXXCXDialogHandle);
		return xmlViewInfo;
	}
	
	/**
	 * 初始化基金风险等级匹配信息
	 */
	private void initDialogJJFXXXCXView(){
		ViewInfo mDialogContentView = getDialogRootView();
		mDialogContentView.addChild(getDialogFXXXCXView());
		putViewInfo("KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG", mDialogContentView);
	}
	
	IViewHandle jjFXXXCXDialogHandle = null;
	private ViewInfo getDialogFXXXCXView(){
		final String viewId = "FXXXCXDialogHandle";
		final String resViewId = "dialog_fxcpxx";
		final String resParentId = "dialog_frame_content";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jjFXXXCXDialogHandle==null){
			jjFXXXCXDialogHandle = new FXXXCXDialogHandle();
		}
		xmlViewInfo.setHandle(jjFXXXCXDialogHandle);
		
		return xmlViewInfo;
	}
	
	
	//**************************************************************************************************
	//														交易
	//**************************************************************************************************
	
	
	/**
	 * 交易资金归集
	 */
	IViewHandle jyYZZZZJGJHandle = null;
	protected ViewInfo getJYYZZZZJGJView(){
		final String viewId = "JYYZZZZJGJHandle";
		final String resViewId = "jy_yzzz_zjgj";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Unlike most handles in this class, this one is rebuilt on every call and the field is
		// overwritten. Each returned ViewInfo gets its own handle, and the field holds only the
		// latest one.
		jyYZZZZJGJHandle = new JYYZZZZJGJHandle();
		xmlViewInfo.setHandle(jyYZZZZJGJHandle);
		
		return xmlViewInfo;
	}
	
	IViewHandle jyYZZZZJDBHandle = null;
	protected ViewInfo getJYYZZZZJDBView(){
		final String viewId = "jyYZZZZJDBHandle";
		final String resViewId = "jy_yzzz_zjdb";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Also rebuilt on every call, so the field keeps only the handle of the last view built.
		jyYZZZZJDBHandle = new JYYZZZZJDBHandle();
		xmlViewInfo.setHandle(jyYZZZZJDBHandle);
		
		return xmlViewInfo;
	}
	
	IViewHandle jyYZZZZJYEHandle = null;
	protected ViewInfo getJYYZZZZJYEView(){
		final String viewId = "jyYZZZZJYEHandle";
		final String resViewId = "jy_yzzz_zjye";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jyYZZZZJYEHandle==null){
			jyYZZZZJYEHandle = new JYYZZZZJYEHandle();
		}
		xmlViewInfo.setHandle(jyYZZZZJYEHandle);
		
		return xmlViewInfo;
	}
	
	IViewHandle jyYZZZDBLSHandle = null;
	protected ViewInfo getJYYZZZDBLSView(){
		final String viewId = "JYYZZZDBLSHandle";
		final String resViewId = "jy_yzzz_dbls";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Also rebuilt per call. ViewInfo objects returned by earlier calls do not share this
		// instance.
		jyYZZZDBLSHandle = new JYYZZZDBLSHandle();
		xmlViewInfo.setHandle(jyYZZZDBLSHandle);
		
		return xmlViewInfo;
	}
	
	
	/**
	 * 资金归集界面初始化
	 */
	protected void initJYYZZZZJGJView() {
	
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJGJView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJGJ", mJYRightView);
	}
	
	/**
	 * 资金余额界面初始化
	 */
	protected void initJYYZZZZJYEView(){
		
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJYEView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJYE", mJYRightView);
	}
	
	/**
	 * 资金冻结界面初始化
	 */
	protected void initJYYZZZZJDBView(){
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZZJDBView());
		putViewInfo("KEY_VIEW_FLAG_JY_ZJDB", mJYRightView);
	}
	
	/**
	 * 担保流水界面初始化
	 */
	protected void initJYYZZZDBLSView(){
		
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYYZZZDBLSView());
		putViewInfo("KEY_VIEW_FLAG_JY_DBLS", mJYRightView);
	}
	
	
	/******************************************
	 * 界面占位
	 ******************************************/
	protected ViewInfo getJYEmptyView(){
		// A placeholder layout in the right trading frame with no handle attached.
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML("JYEmptyHandle", "jy_empty", "baseframe_content_jy_right");
		return xmlViewInfo;
	}
	
	/**
	 * 定义空View
	 */
	protected void initJYEmptyView() {
		ViewInfo mJYRightView = getViewContentJYRight();
		mJYRightView.addChild(getJYEmptyView());
		putViewInfo("KEY_VIEW_FLAG_RIGHT_FRAME_EMPTY", mJYRightView);
	}

	
	//**************************************************************************************************
	//														系统
	//**************************************************************************************************
	IViewHandle dgtlHandle = null;
	protected ViewInfo getViewContentDGTL(){
		// Fills the whole content area and holds the four-chart grid as its child. The outer
		// handle is cached, but getDgtl4View builds new handles every time it runs.
		ViewInfo viewInfo = ViewInfo.newViewInfoXML("hq_dgtl", "hq_dgtl", "base_frame_content_all");
		if(dgtlHandle==null){
			dgtlHandle = new HQDgtlHandle();
		}
		viewInfo.setHandle(dgtlHandle);
		viewInfo.addChild(getDgtl4View());
		return viewInfo;
	}
	
	
	/**
	 * 分时图
	 */
	public ViewInfo getViewDgtlFenShi_1_1(){
		// A plain view rather than an inflated layout. Its id and resource id are both the cell
		// name, and each call creates a new DgtlFenShiView.
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row1_1", "hq_row1_1");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_1_2(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row1_2", "hq_row1_2");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_2_2(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row2_2", "hq_row2_2");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);
		return mDgtlView;
	}
	
	public ViewInfo getViewDgtlFenShi_2_1(){
		ViewInfo mDgtlView = ViewInfo.newViewInfoView("hq_row2_1", "hq_row2_1");
		IViewHandle aviewHandle = new DgtlFenShiView();
		mDgtlView.setHandle(aviewHandle);	
		return mDgtlView;
	}
	
	
	/**
	 * 日K线
	 */
	public ViewInfo getViewDgtlKXian_1_1(){
		// The K-line counterpart for the same cell. The "_kxian" suffix keeps its id distinct from
		// the intraday view in that cell.
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row1_1_kxian", "hq_row1_1_kxian");
		IViewHandle aviewHandle = new DgtlKXianView(); 
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_1_2(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row1_2_kxian", "hq_row1_2_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_2_2(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row2_2_kxian", "hq_row2_2_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	public ViewInfo getViewDgtlKXian_2_1(){
		ViewInfo mDgtlKXianView = ViewInfo.newViewInfoView("hq_row2_1_kxian", "hq_row2_1_kxian");
		IViewHandle aviewHandle = new DgtlKXianView();
		mDgtlKXianView.setHandle(aviewHandle);
		return mDgtlKXianView;
	}
	
	
	/**
	 * 四个行情图
	 */
	protected ViewInfo getDgtl4View(){
		// Rebuilt on every call: a new HQDgtl4Handle plus eight new chart handles, none of them
		// kept in fields.
		ViewInfo mDgtl4View = ViewInfo.newViewInfoXML("hq_dgtl4", "hq_dgtl_4", "hq_dgtl4_layout");
		IViewHandle aViewHandle = new HQDgtl4Handle();
		mDgtl4View.setHandle(aViewHandle);
		
		//分时图
		mDgtl4View.addChild(getViewDgtlFenShi_1_1());
		mDgtl4View.addChild(getViewDgtlFenShi_1_2());
		mDgtl4View.addChild(getViewDgtlFenShi_2_1());
		mDgtl4View.addChild(getViewDgtlFenShi_2_2());
		//K线图
		mDgtl4View.addChild(getViewDgtlKXian_1_1());
		mDgtl4View.addChild(getViewDgtlKXian_1_2());
		mDgtl4View.addChild(getViewDgtlKXian_2_1());
		mDgtl4View.addChild(getViewDgtlKXian_2_2());
		
		return mDgtl4View;
	}
	
	
	/**
	 * 初始化清除缓存界面
	 */
	protected void initViewQingChuHuanCun() {

		// Placed under the system-settings right frame, which matches the layout parent named in
		// getQingChuHuanCunView.
		ViewInfo mTyContentView = getViewContentSystemSetRight();
		ViewInfo mTyTYZHBBCXContent = getQingChuHuanCunView();
		mTyContentView.addChild(mTyTYZHBBCXContent);
		putViewInfo("KEY_VIEW_FLAG_SET_QCHC", mTyContentView);
	}
	
	IViewHandle qingchuhuancunHandle = null;
	/**
	 * 系统设置-清除缓存 界面
	 */
	protected ViewInfo getQingChuHuanCunView(){
		final String viewId = "system_set_qingchuhuancun";
		final String resViewId = "system_set_qingchuhuancun";
		final String resParentId = "baseframe_content_system_set_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		// Cached, so the settings screen keeps one handle across rebuilds of its ViewInfo.
		if(qingchuhuancunHandle==null){
			qingchuhuancunHandle = new SetQingChuHuanCunViewHandle();
		}
		xmlViewInfo.setHandle(qingchuhuancunHandle);
		return xmlViewInfo;
	}

	IViewHandle jyDZHTQSHandle = null;
	/**
	 * 交易-电子合同签署 界面
	 */
	protected ViewInfo getJYDZHTQSView(){
		final String viewId = "jy_dzhtqs";
		final String resViewId = "jy_dzhtqs";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jyDZHTQSHandle==null){
			jyDZHTQSHandle = new JYDianZiHeTongQSHandle();
		}
		xmlViewInfo.setHandle(jyDZHTQSHandle);
		return xmlViewInfo;
	}
	
	IViewHandle jyDZHTCXHandle = null;
	/**
	 * 交易-电子合同查询 界面
	 */
	protected ViewInfo getJYDZHTCXView(){
		final String viewId = "jy_dzhtcx";
		final String resViewId = "jy_dzhtcx";
		final String resParentId = "baseframe_content_jy_right";
		ViewInfo xmlViewInfo = ViewInfo.newViewInfoXML(viewId, resViewId, resParentId);
		if(jyDZHTCXHandle==null){
			jyDZHTCXHandle = new JYDianZiHeTongCXHandle();
		}
		xmlViewInfo.setHandle(jyDZHTCXHandle);
		return xmlViewInfo;
	}
}
