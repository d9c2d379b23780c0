/*
 * Sends an xt_newBBCX version query as soon as the view is bound. NetListener fills the text view
 * from the reply and shows or hides the upgrade button. For a newer version it also stores the
 * download address in mUpdateURL. The click listener reads that field and passes it to
 * UpdateManager.checkUpdate. Clicks therefore act only after a reply that carried a version, since
 * that is the only path that sets mUpdateURL.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.utils.UpdateManager;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.xt.XTNewBBCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.XTServices;

public class SetRuanJianShengJiViewHandle extends ADefaultViewHandle {

	private BaseActivity activity;
	private TextView ruanjianshengji_tv;
	private Button btn_set_buttom;
	/**
	 * Written by NetListener and read by the click listener.
	 */
	String mUpdateURL;

	private NetListener mNetListener = new NetListener();
	private INetMsgOwner mINetMsgOwner = null;
	private android.view.View.OnClickListener mOnClickListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The button id must match and an address must be stored. Otherwise the tap does
			// nothing.
			if (v.getId() == Res.getID("btn_set_buttom")
					&& !StringUtils.isEmpty(mUpdateURL)) {
				UpdateManager up = new UpdateManager(activity);
				up.checkUpdate(mUpdateURL, 5.687688E06);
			}
		}
	};

	@Override
	public void onBind(final IContext context, final Bundle data,
			final ViewInfo viewInfo) {
		super.onBind(context, data, viewInfo);
		// The context must be a BaseActivity, or this cast throws. UpdateManager needs the
		// activity.
		activity = (BaseActivity) context;

		init();
		// The handle itself is passed as the owner of the request.
		mINetMsgOwner = this;
		XTServices.xt_newBBCX(SysConfig.config_version, "kds", "gpad",
				SysConfig.cpid, SysConfig.apptype, mNetListener,
				EMsgLevel.normal, "xt_newBBCX", 0, mINetMsgOwner, null);
	}

	public void init() {
		// The layout id differs from the field name but points to the text view that shows the
		// version message.
		ruanjianshengji_tv = (TextView) CA.getView(R.id.shiyongshuoming_tv);

		btn_set_buttom = (Button) CA.getView(R.id.btn_set_buttom);
		btn_set_buttom.setOnClickListener(mOnClickListener);
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof XTNewBBCXMsg) {
				XTNewBBCXMsg xtNewBBCXMsg = (XTNewBBCXMsg) msg;
				StringBuffer updateMsg = new StringBuffer();
				byte bJR = xtNewBBCXMsg.resp_bJR;
				// A non-empty newest-version string means an upgrade is offered. An empty one
				// means the current version is up to date.
				if (!StringUtils.isEmpty(xtNewBBCXMsg.resp_sZXKHDBB)) {
					updateMsg.append("您目前的版本号是：")
							.append(Res.getString("about_txt_version"))
							.append(",最新版本：")
							.append(xtNewBBCXMsg.resp_sZXKHDBB);
					// bJR 0 picks the "must upgrade to keep using" wording. Any other value asks
					// the user to confirm.
					if (bJR == 0) {
						updateMsg.append(",只有升级到新版本才能正常使用! \n");
					} else {
						updateMsg.append(",确定升级吗? \n");
					}
					updateMsg.append(xtNewBBCXMsg.resp_sGXSM);
					// The button becomes visible and enabled together with this address being
					// stored.
					mUpdateURL = xtNewBBCXMsg.resp_sXZDZ;
					if (!btn_set_buttom.isEnabled()) {
						btn_set_buttom.setEnabled(true);
					}
					btn_set_buttom.setVisibility(View.VISIBLE);
				} else {
					// In this branch mUpdateURL is not changed. The button is disabled and hidden
					// instead.
					String ver = null;
					ver = Res.getString("about_txt_version");
					updateMsg.append("您目前的版本是最新的：\n     ").append(ver);
					if (btn_set_buttom.isEnabled()) {
						btn_set_buttom.setEnabled(false);
					}
					btn_set_buttom.setVisibility(View.GONE);
				}

				ruanjianshengji_tv.setText(updateMsg.toString());
			}
		}
	}

}
