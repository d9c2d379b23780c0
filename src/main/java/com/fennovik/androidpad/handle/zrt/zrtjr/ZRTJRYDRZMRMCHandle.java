/*
 * Places a buy or sell order tied to an agreed-borrowing contract. onBind reads the bundle flag
 * through readFlag, wires the views and asks for the contracts; their reply fills the contract
 * spinner and runs onContractSelected. A chosen contract or a typed six-digit code leads to
 * reqKMMGS. Its reply sets the security name, shareholder code, quantity limit kmsl, a default
 * price and the five-level quote, and it requests the intraday chart. stockCode is the single
 * record of the current security: the watcher, the contract handler, the reply filter and submit
 * all read it, and subclasses change only the fields readFlag sets.
 */
package com.fennovik.androidpad.handle.zrt.zrtjr;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.JYBuySaleHandle;
import com.fennovik.androidpad.handle.jy.JYBuySaleWuDangHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTResponse;
import com.fennovik.androidpad.view.JYFenShiView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.HQServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 转融通约定融资买入 / 约定融券卖出（信用账户，bundle 的 zrtjr_rzmrmc_flag：1 买入、2 卖出）。
 * 选一笔未了结的借入合约（ZRTYDJRHYCXMsg，融资买入用融资合约，融券卖出用融券合约，证券代码取自合约），
 * 输入证券代码后查可买卖数量和五档（JYKMMGSMsg，jy_kmmgs_zrt 版本 3，带业务类型和合约编号），五档显示在
 * jy_wudang_layout 的节点、分时显示在 jy_fenshi_layout 的节点；委托为 JYWTQRMsg（jy_wtqr_zrt 版本 5）：
 * 买卖类别 B/S，业务类型为合约方向，带合约编号。子类（买券还券、卖券还款）改变方向和业务类型。
 */
public class ZRTJRYDRZMRMCHandle extends ADefaultViewHandle {

	/** 可买卖数量查询的版本：3 起发送 ZRT 字段 */
	protected static final int KMMGS_VERSION = 3;
	/** 委托的版本：5 起发送开始日期、业务类型、合约编号 */
	protected static final int WTQR_VERSION = 5;

	/** true 为买入 */
	protected boolean buy = true;
	/** 可选合约的方向：1 融资、2 融券 */
	protected String hyfx = "1";
	/** 委托的业务类型 */
	protected String ywlx = "1";
	/** 页面的操作名称 */
	protected String pageTitle = "约定融资买入";
	/** 证券代码取自所选合约（融券合约） */
	protected boolean codeFromContract = false;

	protected Spinner snr_zrt_gddm = null, snr_zrt_hybh = null;
	protected EditText et_zrt_zqdm = null, et_zrt_jg = null, et_zrt_sl = null;
	protected TextView tv_zrt_title = null, tv_zrt_zqmc = null, tv_zrt_kmsl_label = null, tv_zrt_kmsl = null;
	protected Button btn_zrt_submit = null, btn_zrt_reset = null;

	protected JYBuySaleWuDangHandle wudangHandle = null;
	protected JYFenShiView fenshiHandle = null;

	/** 可选的合约 */
	protected ZRTYDJRHYCXMsg mHYMsg = null;
	/**
	 * Maps each contract spinner position to its row in mHYMsg; fillContracts adds every reply
	 * row, so position and row are equal here.
	 */
	protected List<Integer> contractRows = new ArrayList<Integer>();
	protected String stockCode = "";
	/**
	 * Quantity limit from the last quantity reply; -1 means unknown, in which case submit does not
	 * cap the quantity.
	 */
	protected long kmsl = -1;

	protected JYRequest request = JYRequest.getInstance();
	protected NetListener listener = new NetListener();

	/** 读 bundle 中的标志，设方向、合约方向、业务类型和名称 */
	protected void readFlag() {
		if (bundle.getInt("zrtjr_rzmrmc_flag") == 2) {
			buy = false;
			hyfx = "2";
			ywlx = "2";
			pageTitle = "约定融券卖出";
			codeFromContract = true;
		} else {
			buy = true;
			hyfx = "1";
			ywlx = "1";
			pageTitle = "约定融资买入";
			codeFromContract = false;
		}
	}

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// readFlag runs before any view is set up, because the title, label, button text and
		// whether the code box is editable all follow from it; subclasses override it to switch
		// mode.
		readFlag();
		snr_zrt_gddm = (Spinner) CA.getView("snr_zrt_gddm");
		snr_zrt_hybh = (Spinner) CA.getView("snr_zrt_hybh");
		et_zrt_zqdm = (EditText) CA.getView("et_zrt_zqdm");
		et_zrt_jg = (EditText) CA.getView("et_zrt_jg");
		et_zrt_sl = (EditText) CA.getView("et_zrt_sl");
		tv_zrt_title = (TextView) CA.getView("tv_zrt_title");
		tv_zrt_zqmc = (TextView) CA.getView("tv_zrt_zqmc");
		tv_zrt_kmsl_label = (TextView) CA.getView("tv_zrt_kmsl_label");
		tv_zrt_kmsl = (TextView) CA.getView("tv_zrt_kmsl");
		btn_zrt_submit = (Button) CA.getView("btn_zrt_submit");
		btn_zrt_reset = (Button) CA.getView("btn_zrt_reset");

		tv_zrt_title.setText(pageTitle);
		tv_zrt_kmsl_label.setText(buy ? "可买数量" : "可卖数量");
		btn_zrt_submit.setText(pageTitle);
		// When the code comes from a contract, the box is read-only and set only by
		// onContractSelected.
		et_zrt_zqdm.setEnabled(!codeFromContract);
		ZRTResponse.fillGDDMSpinner(snr_zrt_gddm, RzrqAccounts.sJYSJC, RzrqAccounts.sGDDM);
		et_zrt_zqdm.removeTextChangedListener(codeWatcher);
		et_zrt_zqdm.addTextChangedListener(codeWatcher);
		btn_zrt_submit.setOnClickListener(mOnClickListener);
		btn_zrt_reset.setOnClickListener(mOnClickListener);
		snr_zrt_hybh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				onContractSelected();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		initQuoteViews();
		reset();
		// Empties the contract spinner until the reply arrives, so no contract from an earlier
		// binding stays selectable and contractRow returns -1 meanwhile.
		mHYMsg = null;
		fillContracts();
		// Asks for contracts with direction hyfx; the rest of the page is driven from the reply in
		// the listener.
		request.reqZRTYDJRHYQuery(listener, this, 0, "0", hyfx, "", "", "", (short) 0, "");
	}

	/** 取五档、分时两个子节点的控制器：点五档的价格填入委托价格 */
	protected void initQuoteViews() {
		wudangHandle = null;
		fenshiHandle = null;
		try {
			// The quote panels are sibling nodes found by frame name from the root. If either is
			// missing or of another type, its field stays null and every later use of it is
			// skipped, and any exception leaves the page working without quotes.
			ViewInfo root = CA.getActivity().getViewProxy().getRootNodeViewInfo();
			ViewInfo wudangInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_wudang_layout");
			if (wudangInfo != null && wudangInfo.getHandle() instanceof JYBuySaleWuDangHandle) {
				wudangHandle = (JYBuySaleWuDangHandle) wudangInfo.getHandle();
				wudangHandle.setOnWuDangClickListener(new JYBuySaleHandle.OnWuDangClickListener() {
					@Override
					public void onWuDangClick(KFloat value) {
						TimerInterval.updateLastRzrqTime();
						Sys.hideInputMethod();
						// A blank quote level (NO_VALUE) does not overwrite the price.
						if (value != null && !KFloat.NO_VALUE.equals(value.toString())) {
							et_zrt_jg.setText(value.toString());
						}
					}
				});
			}
			ViewInfo fenshiInfo = AViewInfoMgr.getViewInfoByFrameName(root, "jy_fenshi_layout");
			if (fenshiInfo != null && fenshiInfo.getHandle() instanceof JYFenShiView) {
				fenshiHandle = (JYFenShiView) fenshiInfo.getHandle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 清空证券、价格、数量 */
	protected void reset() {
		stockCode = "";
		kmsl = -1;
		et_zrt_zqdm.setText("");
		et_zrt_jg.setText("");
		et_zrt_sl.setText("");
		tv_zrt_zqmc.setText("");
		tv_zrt_kmsl.setText("");
		if (fenshiHandle != null) {
			fenshiHandle.resetData();
		}
	}

	/** 合约下拉框：未了结且方向相同的合约 */
	protected void fillContracts() {
		contractRows.clear();
		List<String> names = new ArrayList<String>();
		int n = mHYMsg == null ? 0 : mHYMsg.resp_wCount;
		for (int i = 0; i < n; i++) {
			contractRows.add(i);
			String name = ZRTResponse.at(mHYMsg.resp_sHYBH, i) + " " + ZRTResponse.at(mHYMsg.resp_wsHYFXSM, i);
			// A contract without a security code is labelled by number, direction and due date
			// only.
			if (ZRTResponse.at(mHYMsg.resp_sZQDM, i).length() > 0) {
				name += " " + ZRTResponse.at(mHYMsg.resp_sZQDM, i) + " " + ZRTResponse.at(mHYMsg.resp_wsZQMC, i);
			}
			names.add(name + " 到期" + ZRTResponse.at(mHYMsg.resp_sDQR, i));
		}
		ZRTResponse.fillSpinner(snr_zrt_hybh, names.toArray(new String[names.size()]));
	}

	/** 所选合约在合约应答中的行，没有时为 -1 */
	protected int contractRow() {
		int pos = snr_zrt_hybh.getSelectedItemPosition();
		// Guards against no selection (-1) and against positions past the loaded rows.
		return pos >= 0 && pos < contractRows.size() ? contractRows.get(pos) : -1;
	}

	/** 选了合约：证券代码取自合约时填入代码，否则按新合约重查可买卖数量 */
	protected void onContractSelected() {
		int row = contractRow();
		if (row < 0) {
			return;
		}
		if (codeFromContract) {
			String code = ZRTResponse.at(mHYMsg.resp_sZQDM, row);
			// If the contract's code is already current, setting the same text would hit the
			// watcher's early return and nothing would be queried, so the query is sent directly;
			// otherwise setting the text lets the watcher send it.
			if (code.trim().equals(stockCode)) {
				reqKMMGS();
			} else {
				et_zrt_zqdm.setText(code);
			}
		} else {
			reqKMMGS();
		}
	}

	protected TextWatcher codeWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String code = s.toString().trim();
			if (code.equals(stockCode)) {
				return;
			}
			// A code of any length but six leaves stockCode empty, so submit and reqKMMGS refuse
			// until six characters are typed. The price is cleared so the next reply can fill a
			// fresh default.
			stockCode = code.length() == 6 ? code : "";
			kmsl = -1;
			tv_zrt_zqmc.setText("");
			tv_zrt_kmsl.setText("");
			et_zrt_jg.setText("");
			if (stockCode.length() == 6) {
				Sys.hideInputMethod();
				reqKMMGS();
			}
		}
	};

	/** 查当前证券的可买卖数量和五档 */
	protected void reqKMMGS() {
		if (stockCode.length() != 6) {
			return;
		}
		// 新代码（名称未显示）时交易所和股东代码送空，应答给出代码所在的市场
		int gd = tv_zrt_zqmc.length() > 0 ? snr_zrt_gddm.getSelectedItemPosition() : -1;
		// The selected contract's number is sent along, or an empty one when no contract is
		// selected.
		int row = contractRow();
		request.reqZRTJRKMMGS(listener, this, KMMGS_VERSION, gd >= 0 ? ZRTResponse.at(RzrqAccounts.sJYSDM, gd) : "",
				gd >= 0 ? ZRTResponse.at(RzrqAccounts.sGDDM, gd) : "", stockCode, buy ? "B" : "S",
				et_zrt_jg.getText().toString().trim(), "", "", ywlx, row >= 0 ? ZRTResponse.at(mHYMsg.resp_sHYBH, row) : "");
	}

	protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TimerInterval.updateLastRzrqTime();
			Sys.hideInputMethod();
			if (v == btn_zrt_reset) {
				reset();
				// reset blanked the code box, so a contract-bound page refills it from the
				// selected contract; the watcher then sees a new code and queries again.
				if (codeFromContract) {
					onContractSelected();
				}
			} else if (v == btn_zrt_submit) {
				submit();
			}
		}
	};

	/** 检查输入后弹出确认框 */
	protected void submit() {
		int gd = snr_zrt_gddm.getSelectedItemPosition();
		final int row = contractRow();
		final String jg = et_zrt_jg.getText().toString().trim();
		final String sl = et_zrt_sl.getText().toString().trim();
		String error = null;
		// Checks run in order and only the first failure is shown; the contract check comes before
		// the code check, so a page without contracts never reaches the price and quantity checks.
		if (gd < 0 || RzrqAccounts.sGDDM == null) {
			error = "没有可用的股东代码！";
		} else if (row < 0) {
			error = "没有可用的约定借入合约！";
		} else if (stockCode.length() != 6) {
			error = "请输入6位证券代码！";
		} else if (ZRTResponse.toDouble(jg) <= 0) {
			error = "请输入委托价格！";
		} else if (ZRTResponse.toInt(sl) <= 0) {
			error = "请输入委托数量！";
		} else if (kmsl >= 0 && ZRTResponse.toInt(sl) > kmsl) {
			// With kmsl 500 and quantity 600 the message names 500; with kmsl -1 this check is
			// skipped.
			error = "委托数量不能大于" + (buy ? "可买" : "可卖") + "数量" + kmsl + "！";
		}
		if (error != null) {
			Dialogs.showConfirmDialog("提示", "确  定", error);
			return;
		}
		final String jysdm = RzrqAccounts.sJYSDM[gd];
		final String gddm = RzrqAccounts.sGDDM[gd];
		final String hybh = ZRTResponse.at(mHYMsg.resp_sHYBH, row);
		String text = "操作：" + pageTitle + "\n合约编号：" + hybh + "\n股东代码：" + gddm + "\n证券：" + stockCode + " "
				+ tv_zrt_zqmc.getText() + "\n委托价格：" + jg + "\n委托数量：" + sl + "\n您确认委托此单吗？";
		Dialogs.showConfirmDialogYesNo("委托确认", text, "取消", null, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The order carries side B or S, the code, the quantity and price as typed, empty
				// dates, and the mode's business type with the contract number.
				request.reqZRTJRWTQR(listener, ZRTJRYDRZMRMCHandle.this, WTQR_VERSION, jysdm, gddm, buy ? "B" : "S", stockCode, sl, jg,
						"", "", ywlx, hybh);
			}
		});
	}

	/** 五档的第一档价格作为缺省委托价格：买入取卖一，卖出取买一 */
	protected String defaultPrice(JYKMMGSMsg m, int index) {
		// Buying starts from the first sell-side price array and selling from the buy side. A
		// missing array, an index beyond it or a zero price falls back to resp_nZrsp_s at the same
		// index, and a NO_VALUE result becomes empty.
		int[] prices = buy ? m.resp_nSjg1_s : m.resp_nBjg1_s;
		if (prices == null || index >= prices.length || prices[index] == 0) {
			prices = m.resp_nZrsp_s;
		}
		if (prices == null || index >= prices.length) {
			return "";
		}
		String jg = new KFloat(prices[index]).toString();
		return KFloat.NO_VALUE.equals(jg) ? "" : jg;
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof ZRTYDJRHYCXMsg) {
				mHYMsg = (ZRTYDJRHYCXMsg) msg;
				// Each contract reply rebuilds the spinner and then applies the current selection
				// directly, so the code and limits follow the new list.
				fillContracts();
				onContractSelected();
			} else if (msg instanceof JYKMMGSMsg) {
				JYKMMGSMsg m = (JYKMMGSMsg) msg;
				// Replies with no rows, or for a code that is no longer current, are dropped so a
				// late answer cannot overwrite the form.
				if (m.resp_wCount <= 0 || !stockCode.equals(ZRTResponse.at(m.resp_pszCode_s, 0))) {
					return;
				}
				int index = 0;
				int gd = snr_zrt_gddm.getSelectedItemPosition();
				String gddm = gd >= 0 ? ZRTResponse.at(RzrqAccounts.sGDDM, gd) : "";
				// Picks the reply row whose shareholder code matches the selected one, with the
				// last match winning and row 0 as default; with rows for two markets and the
				// second one's code selected, index becomes 1.
				for (int i = 0; i < m.resp_wCount; i++) {
					if (gddm.equals(ZRTResponse.at(m.resp_sGDDM_s, i))) {
						index = i;
					}
				}
				tv_zrt_zqmc.setText(ZRTResponse.at(m.resp_pszName_s, index));
				// 股东代码跟随证券所在的市场
				for (int i = 0; RzrqAccounts.sGDDM != null && i < RzrqAccounts.sGDDM.length; i++) {
					// Skips the current position, so a selection that already matches is not set
					// again.
					if (i != gd && ZRTResponse.at(m.resp_sGDDM_s, index).equals(RzrqAccounts.sGDDM[i])) {
						snr_zrt_gddm.setSelection(i);
					}
				}
				String sl = ZRTResponse.at(buy ? m.resp_sKMSL_s : m.resp_sGFKYS_s, index);
				// Buying is limited by resp_sKMSL_s and selling by resp_sGFKYS_s, cut to a whole
				// number.
				kmsl = (long) ZRTResponse.toDouble(sl);
				tv_zrt_kmsl.setText(sl);
				// A price the user typed is kept; only an empty box gets the default.
				if (et_zrt_jg.getText().toString().trim().length() == 0) {
					et_zrt_jg.setText(defaultPrice(m, index));
				}
				if (wudangHandle != null) {
					wudangHandle.setData3(m, index);
				}
				if (m.resp_wMarketID_s != null && index < m.resp_wMarketID_s.length) {
					// The intraday chart is requested only when the reply carries a market id for
					// the chosen row; its reply lands in the HQFSMsg branch below.
					HQServices.hq_fs(stockCode, 0, 2, 0, m.resp_wMarketID_s[index], listener, EMsgQueueType.foreground,
							EMsgLevel.normal, "hq_fs_zrtjr", 5, ZRTJRYDRZMRMCHandle.this, null);
				}
			} else if (msg instanceof HQFSMsg) {
				if (fenshiHandle != null) {
					fenshiHandle.setData((HQFSMsg) msg);
				}
			} else if (msg instanceof JYWTQRMsg) {
				JYWTQRMsg m = (JYWTQRMsg) msg;
				String message = StringUtils.isEmpty(m.resp_sXX) ? pageTitle + "委托已提交！" : m.resp_sXX;
				if (!StringUtils.isEmpty(m.resp_sHTXH)) {
					message += "\n合同序号：" + m.resp_sHTXH;
				}
				Dialogs.showConfirmDialog("温馨提示", "确  定", message);
				et_zrt_sl.setText("");
				// Querying again after an order refreshes the limit and the quote.
				reqKMMGS();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			if (msg instanceof HQFSMsg) {
				// 分时图取不到时不提示
				return super.onError(msg, false);
			}
			String errorMsg = super.onError(msg, false);
			// Without a server message, each failure gets a fixed text by reply type, and any
			// reply not matched falls to the contract-query text.
			if (StringUtils.isEmpty(errorMsg)) {
				if (msg instanceof JYWTQRMsg) {
					errorMsg = pageTitle + "委托失败！";
				} else if (msg instanceof JYKMMGSMsg) {
					errorMsg = "可买卖数量查询失败！";
				} else {
					errorMsg = "约定借入合约查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
			return errorMsg;
		}
	}
}
