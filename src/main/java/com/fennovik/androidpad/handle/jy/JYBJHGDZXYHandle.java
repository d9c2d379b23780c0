/*
 * Drives a screen for signing an agreement. onBind looks up the views and asks for dictionary
 * codes "1,2". The NetListener reply splits the rows into two key/value lists that fill the two
 * spinners. Choosing an item stores its key in the static khqx or zjfw, and the yes button sends a
 * sign request with those keys plus xylx. NetListener also shows each content, sign or error reply
 * in a confirm dialog.
 */
package com.fennovik.androidpad.handle.jy;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.DICTNOMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JJServices;
import com.fennovik.commons.services.JYServices;

public class JYBJHGDZXYHandle extends ADefaultViewHandle {

	private final String TAG = "JYBJHGDZXYHandle"; 
	private DICTNOMsg mDICTNOMsg;// 下拉框的字典数据
	private String[] khVALUE;
	private String[] khKEY;
	/**
	 * Static, so the keys and the selections khqx/zjfw outlive one instance and are shared by all
	 * instances.
	 */
	private static String[] zcVALUE;
	private static String[] zcKEY;
	protected class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof DICTNOMsg) {
				mDICTNOMsg = (DICTNOMsg) msg;
				int j = 0;
				int k = 0;

				// Sized to the full response because the per-code counts are only known after the
				// loop. Rows with any other DICTNO are skipped; e.g. codes 1,2,1,2,2 give j=2 and
				// k=3.
				khVALUE = new String[mDICTNOMsg.resp_sVALUE.length];
				khKEY = new String[mDICTNOMsg.resp_sKEY.length];
				zcVALUE = new String[mDICTNOMsg.resp_sVALUE.length];
				zcKEY = new String[mDICTNOMsg.resp_sKEY.length];

				for (int i = 0; i < mDICTNOMsg.resp_wNum; i++) {
					if (mDICTNOMsg.resp_sDICTNO[i].equals("1")) {
						khVALUE[j] = mDICTNOMsg.resp_sVALUE[i];
						khKEY[j] = mDICTNOMsg.resp_sKEY[i];
						j++;
					} else if (mDICTNOMsg.resp_sDICTNO[i].equals("2")) {
						zcVALUE[k] = mDICTNOMsg.resp_sVALUE[i];
						zcKEY[k] = mDICTNOMsg.resp_sKEY[i];
						k++;
					}
				}
				//去空
				String[] khVALUE_new = new String[j];
				// Trailing slots of the full arrays stay null, so the adapters get prefix copies
				// holding only the filled entries.
				String[] khKEY_new = new String[j];
				String[] zcVALUE_new = new String[k];
				String[] zcKEY_new = new String[k];
				System.arraycopy(khVALUE, 0, khVALUE_new, 0, j);// 拷贝数组
				System.arraycopy(khKEY, 0, khKEY_new, 0, j);// 拷贝数组
				System.arraycopy(zcVALUE, 0, zcVALUE_new, 0, k);// 拷贝数组
				System.arraycopy(zcKEY, 0, zcKEY_new, 0, k);// 拷贝数组

				// These defaults are what reqXYQS sends until a spinner selection replaces them.
				// Reading index 1 and 2 needs at least two code "1" rows and three code "2" rows.
				khqx = khKEY[1];
				zjfw = zcKEY[2];
				initZJFWView(zcVALUE_new);
				initKHQXView(khVALUE_new);			
				// Called only after both adapters are set, because reBind reads their counts.
				reBind();
			} 
			else if(msg instanceof JYXYQYQKCXMsg){
					Dialogs.showConfirmDialog("元添利协议", "确定", 
							((JYXYQYQKCXMsg) msg).resp_wsXX);
			}
			else if(msg instanceof JJXJBXYQSCXMsg){
					mJJXJBXYQSCXMsg = (JJXJBXYQSCXMsg) msg;
					Dialogs.showConfirmDialog("温馨提示", "确定", mJJXJBXYQSCXMsg.resp_xx_s);
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Passing false leaves the single dialog at the end of this method as the only error
			// message.
			String res = super.onError(msg, false); // 调用父类，此处必须传入false
			// For a JYCCCXMsg error the shared response list and the dictionary reply are dropped.
			// An empty text becomes a default message.
			if (msg instanceof JYCCCXMsg) {
				response.clearListDatas();
				mDICTNOMsg = null;
				if (StringUtils.isEmpty(res)) {
					res = "没有找到满足条件的数据！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", res);
			return res;
		}
	}
	private NetListener listener = new NetListener();
	private JYResponse response = JYResponse.getInstance();
	private JYRequest request = JYRequest.getInstance();
	private TextView tv_dzxy_bjhgxy;
	private TextView tv_dzxy_xfbjhgxy;
	private Spinner snr_dzxy_zcfw;
	private Spinner snr_dzxy_khqx;
	
	private static String khqx;
	private static String zjfw;
	private Button btn_yes;
	private Button btn_no;

	private JJXJBXYQSCXMsg mJJXJBXYQSCXMsg;

	/**
	 * Same class as listener, so dictionary replies are handled by the same onSuccess branches.
	 */
	protected NetListener listenerdic = new NetListener();
	private Handler handler = new Handler();
	/**
	 * Starts as "3". reqXYQYQKCX overwrites it, and reqXYQS sends whatever value it holds.
	 */
	protected String xylx="3";//协议类型

	private INetMsgOwner owner = this;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		this.bundle = bundle;

		snr_dzxy_zcfw = (Spinner) CA.getView("kds_bjhgdzxy_zcfw");
		snr_dzxy_khqx = (Spinner) CA.getView("kds_bjhgdzxy_khqx");
		tv_dzxy_bjhgxy = (TextView) CA.getView("kds_dz_baojia");
		tv_dzxy_xfbjhgxy = (TextView) CA.getView("kds_dz_neirong");

		// Hidden here, so its content query runs only if other code shows the view again.
		tv_dzxy_bjhgxy.setVisibility(View.GONE);

		btn_no = (Button) CA.getView("kds_bjhgdzxy_no");
		btn_yes = (Button) CA.getView("kds_bjhgdzxy_yes");
		// One request covers both dictionaries; the reply is split by code in onSuccess.
		req("1,2");//刷新下拉框
		
		btn_no.setOnClickListener(new View.OnClickListener() {//取消

			@Override
			public void onClick(View v) {
			}
		});
		
		btn_yes.setOnClickListener(new View.OnClickListener() {//确定

			@Override
			public void onClick(View v) {
				reqXYQS("A");
			}
		});

		tv_dzxy_bjhgxy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reqXYQYQKCX("3");
			}

		});


	}


	private void req(String dictno) {

		// When not logged in nothing is sent, so the spinners get no adapter and reBind never
		// runs.
		if (TradeAccounts.isLogined) {
			// Clears the last reply while the new one is awaited.
			mDICTNOMsg = null;
			request.reqDICTNOQuery(dictno, listenerdic, owner, 0);
		}
	}

	/**
	 * 请求元添利协议内容查询功能号
	 * @param xylx_param 协议类型
	 */
	protected void reqXYQYQKCX(String xylx_param) {
		xylx=xylx_param;
		// Both sort arguments are zero for this query.
		short sort_colno=0;
		short sort_order=0;
		JYServices.jy_xyqyqkcx(TradeAccounts.khbslx,
				TradeAccounts.zjzh,
				TradeAccounts.deptID,
				TradeAccounts.jymm,
				xylx,sort_colno, sort_order, 
				listener, EMsgLevel.normal, "jj_xyqscx",
				false, 0, owner, null);
	}

	/**
	 * 请求签署协议功能号
	 * @param cz_lx 操作类型，A-签署
	 */
	protected void reqXYQS(String cz_lx) {

		// Uses the first exchange and holder-code entries. khqx and zjfw are read from the
		// statics, so before any dictionary reply they hold what an earlier instance left, or
		// null.
		JJServices.jy_bjhgdzxy(TradeAccounts.sJYSDM[0],
				TradeAccounts.sGDDM[0], 
				TradeAccounts.deptID, 
				TradeAccounts.jymm, "", 
				cz_lx,xylx, TradeAccounts.tradeMark, khqx, zjfw,
				listener, EMsgLevel.normal, "jj_xyqscx", 
				3, false, owner, null);
	}



	/**
	 * 重新绑定组件的值
	 */
	private void reBind() {

		// The selection runs 0.2 s later on this handler's thread, after the adapters set in
		// onSuccess are in place. khqx defaults to its second item and zjfw to its first.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				if (0 != snr_dzxy_zcfw.getAdapter().getCount()) {
					snr_dzxy_zcfw.setSelection(0);
				}

				if (0 != snr_dzxy_khqx.getAdapter().getCount()) {
					snr_dzxy_khqx.setSelection(1);
				}
			}
		}, 200);// 0.2秒
	}

	/**
	 * 设置资产范围下拉框所显示的list
	 * 
	 * @param zjfwValues
	 */
	private void initZJFWView(String[] zjfwValues) {
		// 使用ArrayAdapter类适配器
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, zjfwValues);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将适配器与spinner挂接
		snr_dzxy_zcfw.setAdapter(adapter);
		// 为spinner设置触摸监听器
		snr_dzxy_zcfw.setOnTouchListener(new View.OnTouchListener() {
			// Returning false leaves the touch to the spinner. The MOVE and UP cases do nothing.
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					break;
				}
				return false;
			}
		});
		// 为spinner绑定选中监听器
		snr_dzxy_zcfw.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Each selection counts as user activity for the trade timer.
				TimerInterval.updateLastTradeTime();
				// The position indexes zcKEY directly. This works because the adapter array is a
				// prefix copy in the same order; e.g. position 2 shows zcVALUE[2] and stores
				// zcKEY[2].
				zjfw = zcKEY[position]; // 選中某項後，資產範圍變換為該項
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * 设置客户权限
	 * @param khqxValues
	 */

	private void initKHQXView(String[] khqxValues) {
		// 使用ArrayAdapter类适配器
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, khqxValues);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将适配器与spinner挂接
		snr_dzxy_khqx.setAdapter(adapter);
		// 为spinner设置触摸监听器
		snr_dzxy_khqx.setOnTouchListener(new View.OnTouchListener() {
			// Same pass-through touch handling as the asset-range spinner.
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					break;
				}
				return false;
			}
		});
		// 为spinner绑定选中监听器
		snr_dzxy_khqx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TimerInterval.updateLastTradeTime();
				// khqx is set by position the same way, from the prefix copy of khVALUE.
				khqx = khKEY[position]; // 選中某項後，客户权限變換為該項
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

}
