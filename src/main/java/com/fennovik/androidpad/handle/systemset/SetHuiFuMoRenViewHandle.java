/*
 * Resets this app's local settings after the user confirms a dialog, then closes the activity and
 * exits. When the resource value isYj is 1, clearYJDZ first copies every entry of YJManageUtil's
 * map into six parallel list fields, and requestYJDZ sends them in one xt_yjdz request.
 * HQNetListener then wipes local data and exits, either on a YJDZMsg success or on any error. For
 * any other isYj value the wipe and exit happen at once. The list fields are shared state that
 * clearYJDZ must fill before requestYJDZ reads them.
 */
package com.fennovik.androidpad.handle.systemset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.utils.LishiliulanStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDBUtils;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.XTServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetHuiFuMoRenViewHandle extends ADefaultViewHandle {

	/**
	 * Receives the xt_yjdz response, and finishes the reset only after that request returns.
	 */
	private HQNetListener mNetListener = new HQNetListener();
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private TextView tv_huifumoren;
	private Button btn_submit;
	/**
	 * Read from resources in onBind. Only the value 1 sends the network request before wiping.
	 */
	private int isYj = 0;
	private android.view.View.OnClickListener mOnClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			confirmTrade();
		}
	};

	@Override
	public void onBind(final IContext context, final Bundle data,
			final ViewInfo viewInfo) {
		super.onBind(context, data, viewInfo);
		isYj = Res.getDimen("isYj");
		init();
	}

	private void init() {
		tv_huifumoren = (TextView) CA.getView("tv_huifumoren");
		tv_huifumoren.setText(Res.getString("text_huifumoren"));

		btn_submit = (Button) CA.getView("btn_huifumoren");
		btn_submit.setOnClickListener(mOnClickListener);
	}

	protected void confirmTrade() {
		// Only the "确定" button has a listener, so the reset runs only on confirm.
		Dialogs.showConfirmDialogYesNo("恢复默认",
				"是否确定恢复系统默认设置？", "取消", null,
				"确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (isYj == 1) {
							clearYJDZ();
						} else {
							clearSavePreferenceData();
							// The activity is finished before CA.exit() ends the app, so the wiped
							// preferences are not used by a screen that is still open.
							CA.getActivity().finish();
							CA.exit();
						}

						// The dialog is dismissed on both branches. On the isYj path the request
						// is still pending when this runs.
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
	}

	protected void clearYJDZ() {
		// Each key maps to a list of String arrays. Each array needs at least five elements, and
		// elements 0 and 1 must parse as integers or Integer.parseInt throws.
		Map<String,List<String[]>> map = YJManageUtil.getInstance().getYJDZMap();
    	
    	Set<String> keySet = map.keySet();
    	Iterator<String> iterator2 = keySet.iterator();
    	
    	// Every collected entry gets orderType 0, and every entry is later sent on channel 1.
    	short orderType = (short) 0;
    	String cpjjCode = null;
    	short channel = (short) 1;
    	// The lists are emptied first, so pressing confirm again does not send the earlier entries
    	// twice.
    	orderTypeList.clear();
    	orderIdList.clear();
    	serviceIdList.clear();
    	stockCodeList.clear();
    	zdValueList.clear();
    	zdbjList.clear();
    	while(iterator2.hasNext()) {
    		cpjjCode = iterator2.next();//基金代码
    		
    		List<String[]> list = null;
    		list = map.get(cpjjCode);
    		// A key with a null list adds nothing. An empty map still sends a request with a count
    		// of 0.
    		if (list == null) {
    			continue;
    		}
    		
    		for (String[] strings : list) {
    			//取出Map中List里面的值
    			orderTypeList.add(orderType);
    			// For example, {"12","3","600000","1.5","x"} appends 12 to orderIdList, 3 to
    			// serviceIdList and "600000" to stockCodeList, all at the same index.
    			orderIdList.add(Integer.parseInt(strings[0]));
    			serviceIdList.add(Integer.parseInt(strings[1]));
    			stockCodeList.add(strings[2]);
    			zdValueList.add(strings[3]);
    			zdbjList.add(strings[4]);
			}
		}
    	
    	requestYJDZ(channel);
	}

	protected void clearSavePreferenceData() {
		// 1清空模拟自选股数据
		KDSDao.getInstance().deleteAllStockGroup();
		// 2清除当前用户信息
		SysUserInfo.setUser("", "");
		// 3设置不自动登录
		Sys.setPreference("mf_user_data", "PRES_SYS_INIT_AUTOLOGIN", 0);
		// 4将最后登录用户置为空
		Sys.setPreference("mf_system_data", "PRES_SYS_LAST_KDSID", "");
		
		// 5删除消息
		KDSDBUtils.getInstance().deleteAllMsg();
		//清空本地历史浏览股票代码
		LishiliulanStockCodesUtil.getInstance().clearCodes();
		// 6并初始化行情交易的默认设置值
		Sys.setPreference("mf_user_data", "HQ_TIME_INTERVAL", Res.getDimen("marketRefreshTime")*1000);// 定时请求间隔，单位秒
		// The resource value is in minutes, so 5 gives 5*60*1000 = 300000 ms.
		Sys.setPreference("mf_user_data", "JY_TIME_INTERVAL", Res.getDimen("tradeOverTime")*60*1000);// 定时请求间隔，单位分钟
		Sys.setPreference("mf_user_data", "RZRQ_TIME_INTERVAL", Res.getDimen("rzrqOverTime")*60*1000);// 定时请求间隔，单位分钟
		// Fixed at 15 minutes, which is 900000 ms.
		Sys.setPreference("mf_user_data", "PMD_TIME_INTERVAL", 15 * 60 * 1000);
		Sys.setPreference("mf_user_data", "JY_TIME_SET", true);
		Sys.setPreference("mf_user_data", "user_key_trade_login", "");

		// 7清空保存的登录名
		Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_NAME", "");
		//清空保存的登录密码
		Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_PASSWORD", "");
		Sys.setPreference("mf_user_data", "PRES_SYS_LOGIN_USERID", 0l);
	}

	/**
	 * Parallel lists: index i across all six lists describes one entry from the map.
	 */
	List<Short> orderTypeList = new ArrayList<Short>();
	List<Integer> orderIdList = new ArrayList<Integer>();
	List<Integer> serviceIdList = new ArrayList<Integer>();
	List<String> stockCodeList = new ArrayList<String>();
	List<String> zdValueList = new ArrayList<String>();
	List<String>  zdbjList = new ArrayList<String>();
	private void requestYJDZ(short channel) {
		String kdsid = SysUserInfo.kdsId;
		String custtype = SysUserInfo.identifierType;
		
    	int orderIds[] = toIntArray(orderIdList);
    	// All the arrays below take this length. It is cast to short when passed to xt_yjdz.
    	int countOrderId = orderIds.length;//集合中元素的个数
    	
    	short orderType[] = toShortArray(orderTypeList);
    	
		int services_id[] = toIntArray(serviceIdList);
		
		String stock_codes[] = new String[countOrderId];
		// The target array already has the list's exact size, so toArray fills it and returns it.
		stock_codes=stockCodeList.toArray(stock_codes);
		
		String zdvalue[] = new String[countOrderId];
		zdvalue=zdValueList.toArray(zdvalue);
		
		String zdbj[] = new String[countOrderId];
		zdbj=zdbjList.toArray(zdbj);
		
		// Holds one channel value per entry, repeating the same channel for each.
		short nElemCount_6[] = new short[countOrderId];
		for (int i = 0; i < countOrderId; i++) {
			nElemCount_6[i] = channel;
		}
		XTServices.xt_yjdz(SysConfig.cpid, custtype, kdsid, (short) countOrderId, 
				orderIds, orderType, services_id, stock_codes, zdvalue, zdbj, null, 
				null, nElemCount_6, mNetListener, EMsgLevel.normal,
				"xt_yjdz", 1, null,null);
	}
	/**
	 * 列表转化为数组
	 * @param list
	 * @return
	 */
	private int[] toIntArray(List<Integer> list) {
		int[] ret = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}
	
	/**
	 * Same as toIntArray, but unboxes Short values into a short array.
	 */
	private short[] toShortArray(List<Short> list) {
		short[] ret = new short[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	/**
	 * Both callbacks end in the same wipe and exit, so the reset completes whether the request
	 * succeeds or fails.
	 */
	private class HQNetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {

			// 一键到账注销返回
			if (msg instanceof YJDZMsg) {
				// Other message types reaching onSuccess are ignored and leave the app open.
				mProgressBar.isStop = true;
				
				clearSavePreferenceData();
				CA.getActivity().finish();
				CA.exit();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base class handles the error first. Its message is returned after the local
			// wipe.
			String errorMsg = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			clearSavePreferenceData();
			CA.getActivity().finish();
			CA.exit();
			return errorMsg;
		}
	}

}
