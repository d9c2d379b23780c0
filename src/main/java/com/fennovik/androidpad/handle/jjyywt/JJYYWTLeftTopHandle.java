/*
 * Sets up the top bar of the left frame according to MAIN_FLAG in the bundle. Flag 28 titles it
 * for fund reservation orders and flag 30 for new share subscription, and both hide the edit and
 * finish buttons. Any other value leaves the base setup unchanged.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 基金预约委托TOP
 */
public class JJYYWTLeftTopHandle extends BaseFrameLeftTopHandle {

    private int mainFlag = 0;

    // 当前页面
    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        // Bundle.getInt returns 0 when the key is absent, which matches neither branch. The bundle
        // itself must be non-null.
        mainFlag = bundle.getInt("MAIN_FLAG");
        if (mainFlag == 28) {
            ((TextView) CA.getView("tv_title")).setText("基金预约委托");
            Button btn = (Button) CA.getView("btn_edit");
            btn.setVisibility(View.INVISIBLE);
            Button btn2 = (Button) CA.getView("btn_finish");
            btn2.setVisibility(View.INVISIBLE);
        } else if (mainFlag == 30) {
            ((TextView) CA.getView("tv_title")).setText("新股申购");
            Button btn = (Button) CA.getView("btn_edit");
            btn.setVisibility(View.INVISIBLE);
            Button btn2 = (Button) CA.getView("btn_finish");
            btn2.setVisibility(View.INVISIBLE);
        }
    }
}
