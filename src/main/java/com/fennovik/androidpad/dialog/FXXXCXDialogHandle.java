/*
 * Shows a dialog with the account's risk-assessment result. onBind turns the bundle flag into a
 * survey number, looks up the text views and sends one network query. NetListener then either
 * fills the views from the returned JJFXCXMsg or, when the level type is "100", shows the
 * not-assessed warning row with fixed texts. The OK button dismisses the hosting dialog. The views
 * must be found before req() runs, because the reply handler writes into them.
 */
package com.fennovik.androidpad.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;

/**
 * 风险信息查询对话框
 */
public class FXXXCXDialogHandle extends ADefaultViewHandle {

	// 控件
	private TextView risk_info_cpdf;
	private TextView risk_info_cprq;
	private TextView risk_info_djmc;
	private TextView risk_info_fxdj;
	private TextView risk_info_wxts;
	private LinearLayout risk_info_layout_wxts;
	private Button btn_ok;

	private BaseDialog dialog;
	/**
	 * Survey number sent as the last query argument; it stays "1" when the flag is neither 11 nor
	 * 4.
	 */
	private String survey_sn = "1";
	private int survey_sn_fxxx_flag = 0;
	
	public void onBind( IContext context, Bundle bundle, ViewInfo currentViewInfo ) {
		super.onBind( context, bundle, currentViewInfo );
		
		// 获得传过来的待查询数据
		survey_sn_fxxx_flag = bundle.getInt("survey_sn_fxxx_flag");
		// Flag 11 selects survey "3" and flag 4 selects "1". A missing key reads as 0 from
		// Bundle.getInt, so the default is kept.
		if(survey_sn_fxxx_flag == 11) {
			survey_sn = "3";
		} else if(survey_sn_fxxx_flag == 4) {
			survey_sn = "1";
		}
		
		// The bind context must be the BaseDialog hosting this view, since the OK button closes it
		// through this reference.
		dialog = (BaseDialog)context;
		
		risk_info_cpdf = (TextView) CA.getView("risk_info_cpdf");
		risk_info_cprq = (TextView) CA.getView("risk_info_cprq");
		risk_info_djmc = (TextView) CA.getView("risk_info_djmc");
		risk_info_fxdj = (TextView) CA.getView("risk_info_fxdj");
		risk_info_wxts = (TextView) CA.getView("risk_info_wxts");
		risk_info_layout_wxts = (LinearLayout) CA.getView("risk_info_layout_wxts");
		
		// 确定按钮
		btn_ok = (Button) CA.getView("btn_ok");
		btn_ok.setOnClickListener(mOnClickListener);
		
		// 请求网络数据
		req();
	}
	
	/**
	 * 请求网络数据
	 */
	private void req() {
		// The request is tagged "jj_fxxxcx" and carries survey_sn; the reply or error arrives in
		// mNetListener.
		JJRequest.getInstance().reqTJJJFXCX(mNetListener, "jj_fxxxcx", 5, false, null, null, survey_sn);
	}
	
	/**
	 * 设置数据
	 */
	private void setData(JJFXCXMsg msg) {
		// Each field is written only when non-empty, so a blank reply value leaves the layout's
		// own text in place. resp_cpfs goes to risk_info_cpdf and resp_levelmsg to risk_info_djmc.
		if (!StringUtils.isEmpty(msg.resp_cpfs))
			risk_info_cpdf.setText(msg.resp_cpfs);
		if (!StringUtils.isEmpty(msg.resp_levelmsg))
			risk_info_djmc.setText(msg.resp_levelmsg);
		if (!StringUtils.isEmpty(msg.resp_leveltype))
			risk_info_fxdj.setText(msg.resp_leveltype);
		if (!StringUtils.isEmpty(msg.resp_wxts))
			risk_info_wxts.setText(msg.resp_wxts);
		if (!StringUtils.isEmpty(msg.resp_cprq))
			risk_info_cprq.setText(msg.resp_cprq);
	}
	
	/**
	 * 按钮监听事件
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the OK button is wired to this listener; any other view is ignored.
			if( v == btn_ok ){
				dialog.dismiss();
			}
		}
	};
	
	/**
	 * 网络监听
	 */
	private NetListener mNetListener = new NetListener() ;
	private class NetListener extends BaseNetReceiveListener{
		@Override public void onSuccess(ANetMsg msg) {
			if(msg instanceof JJFXCXMsg) {
				// Replies of any other message type are ignored. A level type of "100" skips
				// setData and shows the warning row with fixed texts and level "0"; any other
				// value hides the row and copies the non-empty fields.
				JJFXCXMsg mJJFXCXMsg = (JJFXCXMsg)msg;
				//resp_leveltype=100，显示未做风测警示
				if(!(mJJFXCXMsg.resp_leveltype.equals("100"))){
					//隐藏未进行风测提示
					risk_info_layout_wxts.setVisibility(View.GONE);
					//数据处理
					setData(mJJFXCXMsg);
				}else{
					//显示未进行风测
					risk_info_layout_wxts.setVisibility(View.VISIBLE);
					risk_info_djmc.setText("未测评");
					risk_info_fxdj.setText("0");
					risk_info_wxts.setText( "您的账户未做风险测评，请进行账户风险测评!" );
				}
			}
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false keeps the base listener from showing its own system message, so the
			// error text appears once, in this confirm dialog.
			String message = super.onError(msg, false);
			Dialogs.showConfirmDialog("温馨提示",	"确  定", message);
			return message;
		}
	}
}
