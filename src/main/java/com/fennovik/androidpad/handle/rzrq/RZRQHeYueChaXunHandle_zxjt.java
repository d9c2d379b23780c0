/*
 * A variant of the contract query view whose date fields start from Sys.initMonthDate, and whose
 * row taps take the stock code, name and direction text from adapter columns 1, 2 and 5 instead of
 * the accumulated row keys. Popup menu choice and actions are the parent's.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;

public class RZRQHeYueChaXunHandle_zxjt extends RZRQHeYueChaXunHandle {

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// Runs after the parent's onBind has filled the week range, so these values replace it.
		Sys.initMonthDate(edit_rzrq_heyue_begin_date, edit_rzrq_heyue_end_date, true);
	}
	
	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent's handling runs first; the values written below then replace its STOCK_CODE
		// and STOCK_NAME, while STOCK_HTBH keeps the parent's value.
		super.itemClick(parent, view, position, id);
		try {
			String code = "", name = "", fxsm = "";
			String[] temp = (String[])adapter.getItem(position - 1);
			if( temp!=null && temp.length > 0 ){
				// Column indexes are tied to the adapter row layout, so a change to the column set
				// shifts what is read here.
				code = temp[1];//证券代码
				name = temp[2];
				fxsm = temp[5];//融资融券方向说明
			}
			bundle.putString("STOCK_CODE", code);
			bundle.putString("STOCK_NAME", name);
			bundle.putString("STOCK_PRICE", "");
			if (hylb.equals("0")) {// 未平仓合约
				if (StringUtils.isEmpty(hyfx)) {// 全部
					if (!TextUtils.isEmpty(fxsm)) {//判断融资融券的方向
						if (TextUtils.equals("融资", fxsm)
								|| TextUtils.equals("融资买入", fxsm)
								|| fxsm.contains("融资")) {
							initPopupActionMenu(0);
							mQuickAction.show(view);
						} else if (TextUtils.equals("融券", fxsm)
								|| TextUtils.equals("融券卖出", fxsm)
								|| fxsm.contains("融券")) {
							initPopupActionMenu(1);
							mQuickAction.show(view);
						}
					}
				} else {
					if (hyfx.equals("0")) {// 融资
						initPopupActionMenu(0);
						mQuickAction.show(view);
					} else if (hyfx.equals("1")) {// 融券
						initPopupActionMenu(1);
						mQuickAction.show(view);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
