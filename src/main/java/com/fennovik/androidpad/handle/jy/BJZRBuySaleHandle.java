/*
 * Adds the 意向 (intent) order kinds on top of the inherited order screen. onBind maps
 * bjzr_buysale_flag to the parent's xxzr_buysale_flag and then binds the parent. For flags 0 and 1
 * it shows the contact row and points the submit button at confirmIntent. confirmIntent validates
 * the fields, asks for confirmation, sends the order through JYServices.jy_wtqr_xxzr, and
 * IntentListener shows the reply text.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JYServices;

/**
 * 报价转让买卖 (menu bjzr_yxmr / bjzr_yxmc / bjzr_djmr / bjzr_djmc / bjzr_cjmr / bjzr_cjmc, bjzr_buysale_flag 0 to 5):
 * the order screen of its twin BJZRBuySaleNewHandle (same layout). 定价买入 / 定价卖出 and 成交买入 / 成交卖出 (flag 2 to 5)
 * are its xxzr_buysale_flag 0 to 3 (成交 picking seat and agreement number from the intent list). 意向买入 / 意向卖出
 * (flag 0 / 1) show the 定价 form (code, price, quantity) and a 联系方式 row, and are sent here as JYWTQR order kinds
 * 1c / 1d with the contact in YDH (the message's 电话).
 */
public class BJZRBuySaleHandle extends BJZRBuySaleNewHandle {

	private int bjzr_buysale_flag;
	private IntentListener intentListener = new IntentListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		bjzr_buysale_flag = bundle.getInt("bjzr_buysale_flag");
		// Flags 0 and 1 pass through unchanged, and flags 2 to 5 drop by two. For example, flag 4
		// (成交买入) becomes xxzr_buysale_flag 2. It is written before super.onBind so it is already
		// in the bundle while the parent binds.
		bundle.putInt("xxzr_buysale_flag", bjzr_buysale_flag < 2 ? bjzr_buysale_flag : bjzr_buysale_flag - 2);
		super.onBind(context, bundle, viewInfo);
		// Runs after super.onBind, so the visibility chosen here is the one the contact row ends
		// up with.
		CA.getView("LLayout_LXFS").setVisibility(bjzr_buysale_flag < 2 ? View.VISIBLE : View.GONE);
		if (bjzr_buysale_flag < 2) {
			((TextView) CA.getView("et_trade_lxfs")).setText("");
			// Set after the parent has bound, so for intent kinds a submit click goes to
			// confirmIntent. Flags 2 to 5 keep whatever the parent wired.
			CA.getView("btn_trade_submit").setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Sys.hideInputMethod();
					confirmIntent();
				}
			});
		}
	}

	private static String text(String id) {
		// Reads a bound TextView by id and trims it, so input made only of spaces counts as empty
		// in the checks below.
		return ((TextView) CA.getView(id)).getText().toString().trim();
	}

	/** 意向申报确认：代码、价格、数量、联系方式都要有 */
	private void confirmIntent() {
		// The selected spinner position indexes both TradeAccounts.sGDDM and TradeAccounts.sJYSDM.
		// The holder code and its exchange therefore always come from the same account slot.
		final int gd = ((Spinner) CA.getView("snr_trade_gddm")).getSelectedItemPosition();
		final String code = text("et_trade_stockcode");
		final String price = text("et_trade_jg");
		final String sl = text("et_trade_sl");
		final String lxfs = text("et_trade_lxfs");
		// Checks run in order and only the first failure is shown; nothing is sent until all pass.
		// The code must be exactly 6 characters. The price only has to be non-empty. The quantity
		// must be digits only, so "1.5" or "-100" is refused.
		if (code.length() != 6) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的" + Res.getString("txt_stock_code") + "！");
		} else if (StringUtils.isEmpty(price)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入价格！");
		} else if (StringUtils.isEmpty(sl) || !NumberUtils.isDigits(sl)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入数量！");
		} else if (StringUtils.isEmpty(lxfs)) {
			Dialogs.showConfirmDialog("错误提示", "确定", "请输入联系方式！");
		} else {
			String sb = "\n股东代码：" + TradeAccounts.sGDDM[gd] + "\n" + Res.getString("txt_stock_code") + "：" + code
					+ "\n意向价格：" + price + " 元\n" + (bjzr_buysale_flag == 0 ? "意向买入" : "意向卖出") + "：" + sl + " 股"
					+ "\n联系方式：" + lxfs + "\n您确认委托此单吗？";
			Dialogs.showConfirmDialogYesNo("委托确认", sb, "取消", null, "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The kind is 1c for 意向买入 (flag 0) and 1d otherwise, and lxfs goes in the
					// contact slot. After sending, the quantity box is cleared but the code and
					// price stay.
					JYServices.jy_wtqr_xxzr(TradeAccounts.sJYSDM[gd], TradeAccounts.sGDDM[gd], TradeAccounts.jymm,
							bjzr_buysale_flag == 0 ? "1c" : "1d", code, sl, price, "", TradeAccounts.tradeMark, TradeAccounts.deptID,
							TradeAccounts.customerId, "", lxfs, "", "", "1", intentListener, EMsgLevel.normal, "jy_wtqr", 6,
							BJZRBuySaleHandle.this, null);
					((TextView) CA.getView("et_trade_sl")).setText("");
				}
			});
		}
	}

	private class IntentListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Only a JYWTQRMsg reply is shown; its resp_sXX text is displayed as received.
			if (msg instanceof JYWTQRMsg) {
				Dialogs.showConfirmDialog("温馨提示", "确定", ((JYWTQRMsg) msg).resp_sXX);
			}
		}
	}
}
