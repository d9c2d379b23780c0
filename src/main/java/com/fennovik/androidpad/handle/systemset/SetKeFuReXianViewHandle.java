/*
 * Fills two text views with the first entry of two string-array resources when the view is bound.
 * No other state is kept.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;

public class SetKeFuReXianViewHandle extends ADefaultViewHandle {
	protected TextView kfrx_1_tv;
	protected TextView gswz_2_tv;

	@Override
	public void onBind(final IContext context, final Bundle data,
			final ViewInfo viewInfo) {
		super.onBind(context, data, viewInfo);

		init();
	}

	public void init(){
		kfrx_1_tv = (TextView) CA.getView(R.id.kfrx_1_tv);
		// Only index 0 is used. An empty array would throw ArrayIndexOutOfBoundsException here.
		String[] m_customer_service_tel_Names = Res.getStringArray("m_customer_service_tel_Names");
		kfrx_1_tv.setText(m_customer_service_tel_Names[0]);
		
		gswz_2_tv = (TextView) CA.getView(R.id.gswz_2_tv);
		String[] m_customer_service_gswz = Res.getStringArray("m_customer_service_gswz");
		gswz_2_tv.setText(m_customer_service_gswz[0]);
	}
}
