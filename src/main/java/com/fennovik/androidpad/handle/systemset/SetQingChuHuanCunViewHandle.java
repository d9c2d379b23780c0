/*
 * Shows a description and a button; a click opens a yes/no dialog, and only the confirm branch
 * runs clear(), whose boolean result picks the message shown.
 */
package com.fennovik.androidpad.handle.systemset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.utils.dbutil.HuanCunDBUtils;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 系统设置-清除缓存：确认后清空本地缓存库（分时、K线、资讯、问卷调查、F10、信息地雷）。
 */
public class SetQingChuHuanCunViewHandle extends ADefaultViewHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView tv = (TextView) CA.getView(R.id.tv_qingchuhuancun);
		tv.setText(Res.getString("text_qingchuhuancun"));
		Button btn = (Button) CA.getView(R.id.btn_qingchuhuancun);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
	}

	private void confirm() {
		// The cancel button gets no listener, so cancelling never reaches clear().
		Dialogs.showConfirmDialogYesNo("清除缓存", "是否确定清除本地缓存的行情、资讯等数据？", "取消", null, "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is closed before the deletes run, which happen on this same
						// click callback.
						if (dialog != null) {
							dialog.dismiss();
						}
						Sys.showMessage(clear() ? "缓存已清除" : "清除缓存失败");
					}
				});
	}

	/**
	 * Deletes the six cached tables in a fixed order and returns true only if none of the calls
	 * throws; an exception midway leaves the earlier tables already emptied, skips the rest and
	 * returns false.
	 */
	private boolean clear() {
		try {
			HuanCunDBUtils db = HuanCunDBUtils.getInstance();
			db.deleteFSDataAll();
			db.deleteKXDataAll();
			db.deleteInfoDataAll();
			db.deleteWJDCDataAll();
			db.deleteF10DataAll();
			db.deleteXXDLDataAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
