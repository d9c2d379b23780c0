/*
 * Builds an order-entry page for exchange business types that share one form: account picker,
 * security code, business type, optional price and quantity. Typing a 6-character code triggers a
 * quantity and quote query. Its reply fills the name, the available quantity and the wudang page,
 * may prefill the price, and then requests intraday data for the fenshi page. Submitting validates
 * the form, shows a confirmation and sends the order once, after which the quantity query is
 * repeated. Subclasses change behavior through initType(), isPriceNeeded() and the type arrays,
 * and stockCode is the shared key that lets stale quote replies be dropped.
 */
package com.fennovik.androidpad.handle.jy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.androidpad.view.widgets.ViewFlow;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.IViewHandle;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.android.base.ViewProxy;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.HQServices;
import com.fennovik.commons.services.JYServices;

/**
 * 可转债转股回售：选股东账号、输入转债代码，选业务类别（转股 / 回售，买卖类别取 jy_zghs_mmlb），
 * 输入数量后委托（JYWTQR）。输入代码后查询可用数量和五档（JYKMGSCX）、分时（HQFS），右侧五档 / 分时两页可左右滑动切换。
 * 要约收购、质押入库出库、质押式回购是同样的委托页面，子类只换业务类别、标签和价格的用法。
 */
public class JYZGHSViewHandle extends ADefaultViewHandle {

	protected Spinner snr_trade_gddm;// 股东代码
	protected EditText et_trade_stockcode;// 证券代码
	protected TextView tv_trade_stockname;// 证券名称
	protected View llayout_trade_type;// 业务类别一行
	protected Spinner snr_trade_type;// 业务类别
	protected View llayout_trade_jg;// 价格一行
	protected TextView tv_trade_jg_label;
	protected EditText et_trade_jg;// 价格
	protected TextView tv_trade_kysl_label;
	protected TextView tv_trade_kysl;// 可用数量
	protected TextView tv_trade_sl_label;
	protected EditText et_trade_sl;// 数量
	protected Button btn_trade_submit;

	/** 业务类别名称和对应的买卖类别 */
	protected String[] typeNames = new String[0];
	/**
	 * Parallel to typeNames by index; getMmlb() and getTypeName() read the same picker position
	 * from each. Both stay empty until initType() fills them.
	 */
	protected String[] typeMmlbs = new String[0];
	/** 页面名称（确认框标题等） */
	protected String pageTitle = "转股回售";

	/**
	 * Last code the watcher acted on; replies whose request code differs are discarded, and
	 * clearForm() resets it to "".
	 */
	protected String stockCode = "";
	/**
	 * Market id from the latest accepted quantity reply, passed on to the intraday request.
	 */
	protected short wMarketID = 0;
	/**
	 * Latest accepted quantity reply; it is null before one arrives and after any code change,
	 * which makes showKysl() do nothing.
	 */
	protected JYKMGSCXMsg kmgscxMsg;
	/**
	 * Stops the same confirmed order from being sent twice; it is reset each time a new
	 * confirmation dialog is built.
	 */
	private boolean submitTraded = false;

	private View wudangView, fenshiView;
	private ViewFlow viewFlow;
	private JYBuySaleWuDangHandle wudangHandle;
	private JYFenShiView fenshiHandle;

	protected NetListener listener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
		et_trade_stockcode = (EditText) CA.getView("et_trade_stockcode");
		tv_trade_stockname = (TextView) CA.getView("tv_trade_stockname");
		llayout_trade_type = CA.getView("llayout_trade_type");
		snr_trade_type = (Spinner) CA.getView("snr_trade_type");
		llayout_trade_jg = CA.getView("llayout_trade_jg");
		tv_trade_jg_label = (TextView) CA.getView("tv_trade_jg_label");
		et_trade_jg = (EditText) CA.getView("et_trade_jg");
		tv_trade_kysl_label = (TextView) CA.getView("tv_trade_kysl_label");
		tv_trade_kysl = (TextView) CA.getView("tv_trade_kysl");
		tv_trade_sl_label = (TextView) CA.getView("tv_trade_sl_label");
		et_trade_sl = (EditText) CA.getView("et_trade_sl");
		btn_trade_submit = (Button) CA.getView("btn_trade_submit");

		// initType() must run before the type picker is filled and before the visibility and
		// button-text steps, which depend on the arrays and on the pageTitle it sets.
		initType();
		setSpinner(snr_trade_type, typeNames);
		// With a single business type the row is hidden and getMmlb() always reads index 0.
		llayout_trade_type.setVisibility(typeNames.length > 1 ? View.VISIBLE : View.GONE);
		llayout_trade_jg.setVisibility(isPriceNeeded() ? View.VISIBLE : View.GONE);
		btn_trade_submit.setText(pageTitle);
		initGDDM();
		// clearForm() sets stockCode to "" before emptying the field, so even a watcher still
		// attached from an earlier bind sees no change and sends nothing.
		clearForm();

		// Removing first keeps the single watcher instance from being added twice when onBind runs
		// again.
		et_trade_stockcode.removeTextChangedListener(codeWatcher);
		et_trade_stockcode.addTextChangedListener(codeWatcher);
		// Changing the type can switch between buy and sell direction, so the quantity label and
		// value are refreshed.
		snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showKysl();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		btn_trade_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				confirmTrade();
			}
		});
		// Pages are wired last; addPages() reads the saved page index from bundle.
		addPages();
	}

	/** 输入满 6 位代码后查询 */
	private TextWatcher codeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The same code as before does nothing, so repeated text events don't resend the
			// query.
			String code = s.toString().trim();
			if (code.equals(stockCode)) {
				return;
			}
			stockCode = code;
			// Any change clears the previous quote, even for incomplete codes; e.g. deleting one
			// digit of a 6-digit code blanks name and quantity without sending a query.
			clearQuote();
			if (code.length() == 6) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				reqKMGS();
			}
		}
	};

	/** 业务类别、页面名称和标签；子类改写 */
	protected void initType() {
		pageTitle = "转股回售";
		typeNames = Res.getStringArray("jy_zghs_types");
		typeMmlbs = Res.getStringArray("jy_zghs_mmlb");
		tv_trade_sl_label.setText("委托数量:");
		tv_trade_kysl_label.setText("可用数量:");
	}

	/** 是否要输入价格 */
	protected boolean isPriceNeeded() {
		return false;
	}

	/** 当前业务类别的买卖类别 */
	protected String getMmlb() {
		// A position of -1 (no selection) is clamped to 0; an index beyond typeMmlbs yields "".
		int i = Math.max(0, snr_trade_type.getSelectedItemPosition());
		return i < typeMmlbs.length ? typeMmlbs[i] : "";
	}

	/** 当前业务类别的名称 */
	protected String getTypeName() {
		int i = Math.max(0, snr_trade_type.getSelectedItemPosition());
		// An out-of-range index falls back to pageTitle.
		return i < typeNames.length ? typeNames[i] : pageTitle;
	}

	/** 买卖类别以 B 结尾的是买方向，显示可买数量；其余显示可用（可卖）数量 */
	protected boolean isBuy() {
		String mmlb = getMmlb();
		// Case-insensitive check of the last character; e.g. "xB" and "xb" count as buy, while
		// "xS" and "" do not.
		return mmlb.length() > 0 && Character.toUpperCase(mmlb.charAt(mmlb.length() - 1)) == 'B';
	}

	protected void setSpinner(Spinner spinner, String[] items) {
		ArrayAdapter<String> a = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, items);
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(a);
	}

	/** 股东账号：交易所简称 + 股东代码 */
	private void initGDDM() {
		// A null account list gives an empty picker, which confirmTrade() then rejects because
		// selGDDM() returns "".
		String[] gddm = TradeAccounts.sGDDM == null ? new String[0] : TradeAccounts.sGDDM;
		String[] titles = new String[gddm.length];
		for (int i = 0; i < gddm.length; i++) {
			// A missing or shorter exchange-name array gives an empty prefix, so the label is just
			// a space followed by the code.
			String jc = TradeAccounts.sJYSJC != null && TradeAccounts.sJYSJC.length > i ? TradeAccounts.sJYSJC[i] : "";
			titles[i] = jc + " " + gddm[i];
		}
		setSpinner(snr_trade_gddm, titles);
	}

	protected void clearForm() {
		stockCode = "";
		et_trade_stockcode.setText("");
		et_trade_jg.setText("");
		et_trade_sl.setText("");
		clearQuote();
	}

	private void clearQuote() {
		kmgscxMsg = null;
		tv_trade_stockname.setText("");
		tv_trade_kysl.setText("");
		if (wudangHandle != null) {
			// The quote pages are reset only once addPages() has found their handles; during the
			// first bind's clearForm() they are still null.
			wudangHandle.resetData();
		}
		if (fenshiHandle != null) {
			fenshiHandle.resetData();
		}
	}

	private String selJYSDM() {
		// Both selectors use the account picker position to index parallel TradeAccounts arrays;
		// -1, a null array or a short array yields "".
		int i = snr_trade_gddm.getSelectedItemPosition();
		return i >= 0 && TradeAccounts.sJYSDM != null && i < TradeAccounts.sJYSDM.length ? TradeAccounts.sJYSDM[i] : "";
	}

	private String selGDDM() {
		int i = snr_trade_gddm.getSelectedItemPosition();
		return i >= 0 && TradeAccounts.sGDDM != null && i < TradeAccounts.sGDDM.length ? TradeAccounts.sGDDM[i] : "";
	}

	/** 查询证券名称、可用数量和五档 */
	private void reqKMGS() {
		// Also sends the current price field, which is blank unless the page uses prices and it
		// was filled; the reply is matched back through req_sZQDM against stockCode.
		JYServices.jy_kmgscx(getMmlb(), selJYSDM(), selGDDM(), TradeAccounts.zjzh, TradeAccounts.jymm, stockCode,
				et_trade_jg.getText().toString().trim(), TradeAccounts.deptID, TradeAccounts.customerId, listener,
				EMsgLevel.normal, "jy_kmgscx", 4, this, null);
	}

	private void showKysl() {
		if (kmgscxMsg == null) {
			return;
		}
		// Buy direction shows resp_sKMSL under a buy label; otherwise resp_sGFKYS is shown.
		tv_trade_kysl_label.setText(isBuy() ? "可买数量:" : "可用数量:");
		tv_trade_kysl.setText(isBuy() ? kmgscxMsg.resp_sKMSL : kmgscxMsg.resp_sGFKYS);
	}

	private void confirmTrade() {
		final String code = et_trade_stockcode.getText().toString().trim();
		// The price is sent as "" on pages without a price row.
		final String price = isPriceNeeded() ? et_trade_jg.getText().toString().trim() : "";
		final String sl = et_trade_sl.getText().toString().trim();
		final String jysdm = selJYSDM();
		final String gddm = selGDDM();
		final String mmlb = getMmlb();
		String err = null;
		// Checks stop at the first failure; the price check runs only when isPriceNeeded() is
		// true, and its message reuses the label text with colons removed.
		if (StringUtils.isEmpty(gddm)) {
			err = "没有可用的股东账号！";
		} else if (code.length() != 6) {
			err = "请输入6位证券代码！";
		} else if (isPriceNeeded() && (StringUtils.isEmpty(price) || NumberUtils.toFloat(price) <= 0)) {
			err = "请输入" + tv_trade_jg_label.getText().toString().replace(":", "") + "！";
		} else if (StringUtils.isEmpty(sl) || !NumberUtils.isDigits(sl) || NumberUtils.toInt(sl) <= 0) {
			err = "请输入数量！";
		}
		if (err != null) {
			Dialogs.showConfirmDialog("错误提示", "确定", err);
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("业务类别：").append(getTypeName());
		sb.append("\n股东代码：").append(gddm);
		sb.append("\n证券名称：").append(tv_trade_stockname.getText());
		sb.append("\n证券代码：").append(code);
		if (isPriceNeeded()) {
			sb.append("\n").append(tv_trade_jg_label.getText().toString().replace(":", "")).append("：").append(price);
		}
		sb.append("\n委托数量：").append(sl);
		sb.append("\n\n您确认委托此单吗？");
		// Each new confirmation re-arms submission; the flag is then set by the first
		// tradeSubmit() call.
		submitTraded = false;
		Dialogs.showConfirmDialogYesNo(pageTitle + "确认", sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Uses the values captured when the dialog was built, not the current form
				// contents.
				tradeSubmit(jysdm, gddm, mmlb, code, sl, price);
			}
		});
	}

	private void tradeSubmit(String jysdm, String gddm, String mmlb, String code, String sl, String price) {
		TimerInterval.updateLastTradeTime();
		// A second call for the same confirmation only shows a notice.
		if (submitTraded) {
			Dialogs.showConfirmDialog("温馨提示", "确定", "此委托己提交，不可重复提交");
			return;
		}
		submitTraded = true;
		JYServices.jy_wtqr_3(jysdm, gddm, TradeAccounts.jymm, mmlb, code, sl, price, "", TradeAccounts.tradeMark,
				TradeAccounts.deptID, TradeAccounts.customerId, "", "", "", "", listener, EMsgLevel.normal, "jy_wtqr", 3,
				this, null);
		// Only the quantity is cleared; code, price and account stay for a follow-up order.
		et_trade_sl.setText("");
	}

	/** 五档、分时两页 */
	private void addPages() {
		viewFlow = (ViewFlow) CA.getView("currentIndexTitle");
		wudangView = CA.getView("jy_wudang_layout");
		fenshiView = CA.getView("jy_fenshi_layout");
		// The page handles are found in the view-info tree by frame name; if one is missing or of
		// another type it stays null and every later use skips it.
		ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
		ViewInfo wudangInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_wudang_layout");
		ViewInfo fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_fenshi_layout");
		wudangHandle = wudangInfo != null && wudangInfo.getHandle() instanceof JYBuySaleWuDangHandle
				? (JYBuySaleWuDangHandle) wudangInfo.getHandle() : null;
		fenshiHandle = fenshiInfo != null && fenshiInfo.getHandle() instanceof JYFenShiView
				? (JYFenShiView) fenshiInfo.getHandle() : null;
		if (wudangView != null) {
			// Each page view carries its ViewInfo as its tag, so the switch listener can stop that
			// page's timers and rebind it.
			wudangView.setTag(wudangInfo);
		}
		if (fenshiView != null) {
			fenshiView.setTag(fenshiInfo);
		}
		if (wudangHandle != null) {
			wudangHandle.setOnViewChangeListener(onViewChangeListener);
			wudangHandle.setOnWuDangClickListener(new JYBuySaleHandle.OnWuDangClickListener() {
				@Override
				public void onWuDangClick(KFloat value) {
					TimerInterval.updateLastTradeTime();
					// Clicking a quote level fills the price only on pages that use a price.
					if (isPriceNeeded()) {
						et_trade_jg.setText(value.toString());
					}
				}
			});
		}
		if (fenshiHandle != null) {
			fenshiHandle.setOnViewChangeListener(onViewChangeListener);
		}
		// Starts on the page index saved in bundle; with no saved value getInt returns 0, the
		// wudang page.
		showPage(bundle.getInt("JY_PAGE_INDEX"));
	}

	private void showPage(int index) {
		if (viewFlow != null) {
			// Two pages: index 0 is wudang and 1 is fenshi, and any other index hides both.
			viewFlow.setTotalCount(2);
			viewFlow.setCurPoint(index);
		}
		if (wudangView != null) {
			wudangView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		}
		if (fenshiView != null) {
			fenshiView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
		}
	}

	/** 五档、分时之间切换：离开的一页停定时器，到达的一页重新绑定 */
	private JYBuySaleHandle.OnViewChangeListener onViewChangeListener = new JYBuySaleHandle.OnViewChangeListener() {
		@Override
		public void onViewChange(Const.JY_ViewType currentViewType, Const.FangXiangType fxType) {
			// The listener reports the page being left: leaving FENSHI goes to 0 (wudang), and any
			// other type goes to 1 (fenshi).
			int next = currentViewType == Const.JY_ViewType.FENSHI ? 0 : 1;
			// Saved in bundle so later binds, and the target page's onBind, see the new index.
			bundle.putInt("JY_PAGE_INDEX", next);
			View current = next == 0 ? fenshiView : wudangView;
			View target = next == 0 ? wudangView : fenshiView;
			showPage(next);
			if (current != null && current.getTag() != null) {
				// The page being left has its timers stopped before the target is rebound with the
				// shared context and bundle.
				ViewProxy.toStopTimers((ViewInfo) current.getTag());
			}
			if (target != null && target.getTag() != null) {
				IViewHandle handle = ((ViewInfo) target.getTag()).getHandle();
				if (handle != null) {
					handle.onBind(context, bundle, (ViewInfo) target.getTag());
				}
			}
		}
	};

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (fenshiHandle != null) {
			// Also resets the fenshi page's data whenever timers stop.
			fenshiHandle.resetData();
		}
	}

	/** 可用数量、分时、委托的应答 */
	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYKMGSCXMsg) {
				// 应答的代码已不是当前输入的代码则丢弃
				if (!stockCode.equals(((JYKMGSCXMsg) msg).req_sZQDM)) {
					return;
				}
				kmgscxMsg = (JYKMGSCXMsg) msg;
				tv_trade_stockname.setText(kmgscxMsg.resp_pszName);
				// Kept for the intraday request below.
				wMarketID = kmgscxMsg.resp_wMarketID;
				showKysl();
				if (wudangHandle != null) {
					wudangHandle.setData(kmgscxMsg);
				}
				// The price is prefilled from resp_nZrsp only on price pages whose field is empty
				// and only when the KFloat text isn't KFloat.NO_VALUE, so a typed price is never
				// overwritten.
				if (isPriceNeeded() && StringUtils.isEmpty(et_trade_jg.getText().toString().trim())) {
					String zrsp = new KFloat(kmgscxMsg.resp_nZrsp).toString();
					if (!KFloat.NO_VALUE.equals(zrsp)) {
						et_trade_jg.setText(zrsp);
					}
				}
				// Intraday data is requested only after a quantity reply for the current code has
				// been accepted, using its market id.
				HQServices.hq_fs(stockCode, 0, 2, 0, wMarketID, listener, EMsgQueueType.foreground, EMsgLevel.normal,
						"hq_fs_trade", 5, JYZGHSViewHandle.this, null);
			} else if (msg instanceof HQFSMsg) {
				if (fenshiHandle != null) {
					fenshiHandle.setData((HQFSMsg) msg);
				}
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg m = (JYWTQRMsg) msg;
				String message = m.resp_sXX;
				if (StringUtils.isEmpty(message)) {
					message = "委托已提交，合同号：" + m.resp_sHTXH;
				}
				Dialogs.showConfirmDialog("温馨提示", "确定", message);
				// After an order, the available quantity is re-queried if a full 6-character code
				// is still entered.
				if (stockCode.length() == 6) {
					reqKMGS();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorMsg = super.onError(msg, false);
			// Intraday failures return without showing a dialog.
			if (msg instanceof HQFSMsg) {
				return errorMsg;
			}
			if (StringUtils.isEmpty(errorMsg)) {
				// The fallback text names the order when the order failed, and a generic query
				// failure otherwise.
				errorMsg = msg instanceof JYWTQRMsg ? pageTitle + "委托失败！" : "查询失败！";
			}
			Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			return errorMsg;
		}
	}
}
