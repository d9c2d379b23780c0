/*
 * Sets up the top-left frame bar for the product section: after the base binding it sets the title
 * and hides the edit and finish buttons.
 */
package com.fennovik.androidpad.handle.lczx;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

public class LCZXLeftTopHandle extends BaseFrameLeftTopHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		((TextView)CA.getView("tv_title")).setText("理财产品");
		Button btn_edit = (Button) CA.getView("btn_edit");
		// INVISIBLE hides the buttons but keeps their space in the layout.
		btn_edit.setVisibility(Button.INVISIBLE);
		Button btn_finish = (Button) CA.getView("btn_finish");	
		btn_finish.setVisibility(Button.INVISIBLE);
	}
	
	
}
