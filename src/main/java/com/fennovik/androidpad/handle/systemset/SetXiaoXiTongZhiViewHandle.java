/*
 * Drives a settings screen for push notifications, where three on/off buttons mirror and change
 * flags held by the shared PushStateMgr, and a label plus a dropdown arrow open a wheel popup that
 * picks the alert-time mode. onBind loads the mode names and the matching int array, and then init
 * reads the stored states to paint each button and the label and to attach the listeners. Turning
 * a switch on takes effect at once, while turning it off waits for the user to confirm in a
 * dialog. Confirming a time mode stores it, updates the label and then starts or stops the push
 * service according to PushServiceControler.isAlarmTime().
 */
package com.fennovik.androidpad.handle.systemset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.push.PushServiceControler;
import com.fennovik.androidpad.push.PushStateMgr;
import com.fennovik.androidpad.view.adapter.ArrayWheelAdapter;
import com.fennovik.androidpad.widget.OnWheelChangedListener;
import com.fennovik.androidpad.widget.WheelView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

public class SetXiaoXiTongZhiViewHandle extends ADefaultViewHandle{
	
	/**
	 * One listener instance serves all three switch buttons and tells them apart by comparing the
	 * clicked view.
	 */
	private ButtonOnClickListener clickListener = new ButtonOnClickListener();
	private Button btn_gpyj_saveshow,btn_gszx_saveshow,btn_xxtz_saveshow;
	private TextView tv_tzsd;
	/**
	 * A mode number is used directly as an index into this array and into setTimeIds, so both need
	 * an entry for every position the wheel can produce.
	 */
	private String[] wheel_TimeNames = null;
	private int[] setTimeIds = null;
	/**
	 * Created in onBind, so the delayed justify steps run on the looper of the thread that bound
	 * the view.
	 */
	private Handler handler;
	
	/** 时间下拉选择菜单 */
	private PopupWindow mPopupWindow = null;
	private View contentView;
	/**
	 * Built together with the popup on its first open and reused afterwards; it stays null until
	 * then.
	 */
	private WheelView wheeltime;
	private Button market_cancel_btn;
	private Button market_ok_btn;
	
	private ImageButton img_button;
	//下拉选择菜单打开时的初始下标
	private int curIndex=0;
	private BaseActivity activity;
	/**
	 * Set on confirm to the setTimeIds entry at the chosen wheel index.
	 */
	private int timeId=0;
	
	//点击次数，决定开关按钮下一次是开启还是关闭
	private int save_gpjy_count;
	private int save_gszx_count;
	private int save_xxtz_count;
	private PushStateMgr pushMgr;

	public SetXiaoXiTongZhiViewHandle(){
		wheel_TimeNames = null;
		setTimeIds = null;
		mPopupWindow = null;
		curIndex=0;
		timeId=0;
		save_gpjy_count = 0;
		save_gszx_count = 0;
		save_xxtz_count = 0;
	}
	@Override
	public void onBind(IContext context, Bundle savedInstanceState, ViewInfo viewInfo){
		super.onBind(context, savedInstanceState, viewInfo);
		
		// Both arrays must be loaded before init runs, because init indexes wheel_TimeNames with
		// the stored alert mode.
		wheel_TimeNames = Res.getStringArray("wheel_timeNames");
		setTimeIds = Res.getIntArray("setTimeTypes");
		handler=new Handler();
		// The context must be a BaseActivity, since this reference is what the push service start
		// and stop calls receive.
		activity=(BaseActivity) context;
		init();
	}
	
	
	/**
	 * 初始化
	 */
	public void init(){
		pushMgr = PushStateMgr.getInstance();
		btn_gpyj_saveshow = (Button)CA.getView(R.id.btn_gpyj_saveshow);
		btn_gszx_saveshow = (Button)CA.getView(R.id.btn_gszx_saveshow);
		btn_xxtz_saveshow = (Button)CA.getView(R.id.btn_xxtz_saveshow);
		tv_tzsd = (TextView)CA.getView(R.id.tv_tzsd);
		// Each switch shows save_on or save_off according to its persisted flag, so the screen
		// reflects the stored state when it opens.
		btn_gpyj_saveshow.setBackgroundDrawable(pushMgr.getGPYJState()?Res.getDrawable("save_on"):Res.getDrawable("save_off"));
		btn_gszx_saveshow.setBackgroundDrawable(pushMgr.getGSZXState()?Res.getDrawable("save_on"):Res.getDrawable("save_off"));
		btn_xxtz_saveshow.setBackgroundDrawable(pushMgr.getXXTZState()?Res.getDrawable("save_on"):Res.getDrawable("save_off"));
		btn_gpyj_saveshow.setOnClickListener(clickListener);
		btn_gszx_saveshow.setOnClickListener(clickListener);
		btn_xxtz_saveshow.setOnClickListener(clickListener);
		tv_tzsd.setOnClickListener(mBtnClickListener);
		// For example, a stored mode of 2 shows wheel_TimeNames[2], and a mode outside the array's
		// range would throw here.
		tv_tzsd.setText(wheel_TimeNames[pushMgr.getAlarmTimeMode()]);
		img_button = (ImageButton)CA.getView(R.id.ib_dropdown_dept);
		// The label and the arrow share mBtnClickListener, so either one opens the same popup.
		img_button.setOnClickListener(mBtnClickListener);
	}

	private class ButtonOnClickListener implements View.OnClickListener{

		public void onClick(View v) {
			Sys.hideInputMethod(v);
			
			if (v.equals(btn_gpyj_saveshow)){
				// Switching on needs no confirmation, and the drawable and the flag change
				// together.
				if (!pushMgr.getGPYJState()) {
					btn_gpyj_saveshow.setBackgroundDrawable(Res.getDrawable("save_on"));
					pushMgr.setGPYJState(true);
				}else {
					// Switching off happens only from the positive button, and cancelling leaves
					// both the drawable and the flag on.
					Dialogs.showConfirmDialogYesNo("温馨提示",
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到股票预警信息，建议保持开启状态，是否继续关闭?",
							"确定",new DialogInterface.OnClickListener() {
						    	 public void onClick(DialogInterface dialog,int which){
						    		 dialog.dismiss();
						    		 
						    		 btn_gpyj_saveshow.setBackgroundDrawable(Res.getDrawable("save_off"));
						    		 pushMgr.setGPYJState(false);
						    	 }
							},
							"取消",new DialogInterface.OnClickListener() {								
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
				}				
				// Counted on every click of this button, including clicks whose dialog is then
				// cancelled.
				save_gpjy_count++;
			}
			
			if (v.equals(btn_gszx_saveshow)){
				if (!pushMgr.getGSZXState()) {
					btn_gszx_saveshow.setBackgroundDrawable(Res.getDrawable("save_on"));
					pushMgr.setGSZXState(true);
				}else {
					Dialogs.showConfirmDialogYesNo("温馨提示",
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到股市资讯信息，建议保持开启状态，是否继续关闭?",
							"确定",new DialogInterface.OnClickListener() {
						    	 public void onClick(DialogInterface dialog,int which){
						    		 dialog.dismiss();
						    		 
						    		 btn_gszx_saveshow.setBackgroundDrawable(Res.getDrawable("save_off"));
						    		 pushMgr.setGSZXState(false);
						    	 }
							},
							"取消",new DialogInterface.OnClickListener() {								
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
				}
				save_gszx_count++;
			}
			
			if (v.equals(btn_xxtz_saveshow)){
				if (!pushMgr.getXXTZState()) {
					btn_xxtz_saveshow.setBackgroundDrawable(Res.getDrawable("save_on"));
					pushMgr.setXXTZState(true);
				}else {
					Dialogs.showConfirmDialogYesNo("温馨提示",
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到消息通知信息，建议保持开启状态，是否继续关闭?",
							"确定",new DialogInterface.OnClickListener() {
						    	 public void onClick(DialogInterface dialog,int which){
						    		 dialog.dismiss();
						    		 
						    		 btn_xxtz_saveshow.setBackgroundDrawable(Res.getDrawable("save_off"));
						    		 pushMgr.setXXTZState(false);
						    	 }
							},
							"取消",new DialogInterface.OnClickListener() {								
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
				}
				save_xxtz_count++;
			}
		}
	}
	
	//底部时间设置下拉组件监听器
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v)
		{
			new PushServiceControler();
			// This listener is also attached to the popup's cancel and OK buttons, so it
			// dispatches on the view id: the label or arrow opens the popup, cancel dismisses it,
			// and OK commits the wheel's choice.
			if (v.getId() == Res.getID("tv_tzsd") || v.getId() == Res.getID("ib_dropdown_dept")) {
				// The popup is inflated and wired only once. Every open puts the wheel on the
				// stored alert-time mode.
				if (mPopupWindow == null)
				{
					contentView = CA.getActivity().getLayoutInflater()
							.inflate(R.layout.dialog_market, null);
					market_cancel_btn = (Button) contentView
							.findViewById(R.id.market_cancel_btn);
					market_cancel_btn.setOnClickListener(mBtnClickListener);
					market_ok_btn = (Button) contentView
							.findViewById(R.id.market_ok_btn);
					market_ok_btn.setOnClickListener(mBtnClickListener);
					
					wheeltime = (WheelView) contentView
							.findViewById(R.id.wheel_market);

					wheeltime.setTextSize(Res.getDimen("dialog_item_text_size"));
					wheeltime.setVisibleItems(Res.getDimen("visible_items"));
					
					wheeltime.setAdapter(new ArrayWheelAdapter<String>(wheel_TimeNames));
					wheeltime.addChangingListener(new OnWheelChangedListener() {
						
						public void onChanged(WheelView wheel, int oldValue, int newValue) {
						}
					});
					// For example, a stored mode of 1 puts the wheel on its second entry when the
					// popup first opens.
					wheeltime.setCurrentItem(pushMgr.getAlarmTimeMode());
					
					mPopupWindow = new PopupWindow(contentView,
							Res.getDimen("dialog_market_width"),
							Res.getDimen("dialog_market_height"), true);
					mPopupWindow.setBackgroundDrawable(Res.getDrawable("bgnull"));
					// Anchors the popup under the clicked view's parent, shifted right by the
					// clicked view's left offset inside that parent.
					mPopupWindow.showAsDropDown((View) v.getParent(), v.getLeft(), 0);
					mPopupWindow.update();
				}
				else if (!mPopupWindow.isShowing())
				{   
					// Resetting here discards any wheel position left over from a cancelled visit,
					// and if the popup is already showing, neither branch runs and the wheel keeps
					// its current item.
					wheeltime.setCurrentItem(pushMgr.getAlarmTimeMode());
					mPopupWindow.showAsDropDown((View) v.getParent(), v.getLeft(), 0);
					mPopupWindow.update();
					
				}
				
				//延时令justify在弹窗显示之后生效
				handler.postDelayed(new Runnable() {
			         public void run() {
			        	 // This is scheduled on every click of the label or arrow, even when the
			        	 // popup was already showing, and with the nested post, justify runs about
			        	 // 200 ms after the click.
			        	 makeWheelViewTextRightShow();
			         }
			     }, 100);
			}else if (v.getId() == Res.getID("market_cancel_btn")) {
				// Cancel leaves the stored mode, the label, timeId and the service state
				// untouched.
				if (mPopupWindow != null)
					mPopupWindow.dismiss();
			}
			else if (v.getId() == Res.getID("market_ok_btn")) {
				// The wheel index is used as the mode number, so index 3 stores mode 3, shows
				// wheel_TimeNames[3] and sets timeId to setTimeIds[3].
				int index=wheeltime.getCurrentItem();
				pushMgr.setAlarmTimeMode(index);
				tv_tzsd.setText(wheel_TimeNames[index]);
				timeId=setTimeIds[index];
				
				// The mode is stored before this check, and the service then follows the result,
				// starting when it is true and stopping when it is false.
				if(PushServiceControler.isAlarmTime()){
					PushServiceControler.start(activity);
				}else{
					PushServiceControler.stop(activity);
				}
				
				// The popup is dismissed only after the label and the service have been updated.
				if (mPopupWindow != null && mPopupWindow.isShowing())
					mPopupWindow.dismiss();
			}
		}
	};
	
	//确保现实正确，调整位置
	private void makeWheelViewTextRightShow(){
		// Adds a second 100 ms delay on top of the caller's, and both steps are null-guarded
		// because the wheel and content view stay null until the popup is first built.
		handler.postDelayed(new Runnable() {
	         public void run() {
	         	if(wheeltime!=null)
	         		wheeltime.justify();
	         	
         	// The content is forced visible only after the wheel has been justified.
         	if(contentView!=null)
         		contentView.setVisibility(View.VISIBLE);
	         }
	     }, 100);
	}
}
