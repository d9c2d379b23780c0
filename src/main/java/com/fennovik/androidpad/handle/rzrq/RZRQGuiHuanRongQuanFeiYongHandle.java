/*
 * Lets the user repay securities-lending fees and shows open contracts in a pull-to-refresh list.
 * On bind it looks up views and sends an asset-liability query, and NetListener fills the three
 * fee fields from the first entry of that reply. After a fee submission, NetListener shows the
 * server's message and sends the query again. The submit button checks the entered amount, asks
 * for confirmation, then sends the fee request through the shared RzrqRequest singleton. Pulling
 * down clears the list and, when logged in, sends a contract query; RZFZNetListListener turns the
 * reply into rows, and itemClick later reads the contract numbers from that reply.
 */
package com.fennovik.androidpad.handle.rzrq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class RZRQGuiHuanRongQuanFeiYongHandle extends BaseRZRQListViewHandle {
	/**
	 * Column titles for the contract list. titles.length and ids are passed together when the
	 * contract reply becomes rows, so the two resources must line up.
	 */
	private final String[] titles = Res.getStringArray("rzrqRqfzQuery");
	private final int[] ids = Res.getIntArray("rzrqRqfzQueryIds");
	private RzrqRequest request = RzrqRequest.getInstance();
	private RzrqResponse response = RzrqResponse.getInstance();
	private NetListener mNetListener = new NetListener();
	private Logger log = Logger.getLogger();
	/**
	 * Passed as the owner with every request this screen sends.
	 */
	private INetMsgOwner owner = this;
	/**
	 * Latest asset-liability reply. It is reset on bind so the currency spinner refuses to build
	 * until a fresh reply arrives.
	 */
	private JYZCFZCXMsg mJYZCFZCXMsg = null;

	private int hk_type = 0;
	private String[] hkfsNames = Res.getStringArray("array_rzrqMQHQHkfsNames");
	private final int[] hkfsIds = Res.getIntArray("array_rzrqMQHQKhfsIds");

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		mJYZCFZCXMsg = null;
		getViews();
		// The reply arrives in NetListener.onSuccess, which fills the fee fields from index 0.
		request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
		
	}

	private EditText edit_rzrq_guihuanrongquanfeiyong_required_payment;
	private EditText edit_rzrq_guihuanrongquanfeiyong_required_interest;
	private EditText edit_rzrq_guihuanrongquanfeiyong_required_all;
	private EditText edit_rzrq_guihuanrongquanfeiyong_repayment_all;
	private Button btn_rzrq_guihuanrongquanfeiyong_submit;

	private void getViews() {
		edit_rzrq_guihuanrongquanfeiyong_required_payment = (EditText) CA
				.getView(Res.getID("edit_rzrq_guihuanrongquanfeiyong_required_payment"));
		edit_rzrq_guihuanrongquanfeiyong_required_interest = (EditText) CA
				.getView(Res.getID("edit_rzrq_guihuanrongquanfeiyong_required_interest"));
		edit_rzrq_guihuanrongquanfeiyong_required_all = (EditText) CA
				.getView(Res.getID("edit_rzrq_guihuanrongquanfeiyong_required_all"));
		edit_rzrq_guihuanrongquanfeiyong_repayment_all = (EditText) CA
				.getView(Res.getID("edit_rzrq_guihuanrongquanfeiyong_repayment_all"));
		btn_rzrq_guihuanrongquanfeiyong_submit = (Button) CA.getView(Res.getID("btn_rzrq_guihuanrongquanfeiyong_submit"));
		btn_rzrq_guihuanrongquanfeiyong_submit.setOnClickListener(mOnClickListener);
		
		edit_rzrq_guihuanrongquanfeiyong_repayment_all.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// Each edit counts as margin activity for TimerInterval.
				TimerInterval.updateLastRzrqTime();
				String etWTPriceText = edit_rzrq_guihuanrongquanfeiyong_repayment_all.getText().toString().trim();
				// Keep at most three decimal places
				if (etWTPriceText.indexOf(".") != -1) {
					// Example: "12.34567" splits into "12" and "34567" and is rewritten as
					// "12.345". That setText runs this watcher again, which then takes the other
					// branch. "12." splits into one part only.
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edit_rzrq_guihuanrongquanfeiyong_repayment_all.setText(priceSplit[0]+"."+priceSplit[1].substring(0, 3));

						}else{
							// Replaces any filters on the field with a plain 100-character limit;
							// every branch that does not truncate does the same.
							edit_rzrq_guihuanrongquanfeiyong_repayment_all.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
						}
					}else{
						edit_rzrq_guihuanrongquanfeiyong_repayment_all.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
					}
				}else{
					edit_rzrq_guihuanrongquanfeiyong_repayment_all.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
				}
			}
		});
	}
	
	private ArrayAdapter<String> adapter;
	private Spinner spinner_rzrq_zhijiehuankuan_currency;
	

    /**
     * Builds the currency dropdown from the asset reply, one entry per currency code. A code other
     * than "0", "1" or "2" leaves a null name at that position.
     */
    private void setCurrencySpinnerAdapter() {
        //资产负债不为空的话才加载下拉Spinner
        if (mJYZCFZCXMsg == null ||mJYZCFZCXMsg.resp_wCount<=0) {
            return;
        }
        String[] bzName = new String[mJYZCFZCXMsg.resp_sBZ_s.length];
        for(int i=0;i<mJYZCFZCXMsg.resp_sBZ_s.length;i++){
            if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("0")){
                bzName[i] = "人民币";
            }else if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("1")){
                bzName[i] = "港币";
            }else if(mJYZCFZCXMsg.resp_sBZ_s[i].equals("2")){
                bzName[i] = "美元";
            }
        }
        adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, bzName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_rzrq_zhijiehuankuan_currency.setAdapter(adapter);
        // The selected position indexes the debt-total and available-funds arrays of the same
        // reply, so those arrays must be at least as long as the currency array.
        spinner_rzrq_zhijiehuankuan_currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	TimerInterval.updateLastRzrqTime();
                setRequiredPayment(mJYZCFZCXMsg.resp_sZFZJEHJ_s[position]);
                setAvailableAmount(mJYZCFZCXMsg.resp_sZJKYS_s[position]);
                setRepaymentAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_rzrq_zhijiehuankuan_currency.setSelection(0, true);
    }

    private EditText edit_rzrq_zhijiehuankuan_required_payment;
    private EditText edit_rzrq_zhijiehuankuan_available_amount;
    private EditText edit_rzrq_zhijiehuankuan_repayment_amount;
    private Button btn_rzrq_zhijiehuankuan_submit;

    private void setRequiredPayment(String text) {
        edit_rzrq_zhijiehuankuan_required_payment.setText(text);
    }

    private void setAvailableAmount(String text) {
        edit_rzrq_zhijiehuankuan_available_amount.setText(text);
    }

    /**
     * Reads the debt and available texts back from their fields, builds a KFloat from each and
     * writes one of the two texts into the repayment field. Both texts need a decimal point:
     * without one, indexOf returns -1, substring throws, and the catch leaves the repayment field
     * unchanged.
     */
    private void setRepaymentAmount() {
        try {
            KFloat intPart = new KFloat();
            KFloat floatPart = new KFloat();
            KFloat proxyFloat = new KFloat();
            KFloat fzzje = proxyFloat;
            KFloat proxyFloat1 = new KFloat();
            KFloat kyje = proxyFloat1;
            String sFzzje = edit_rzrq_zhijiehuankuan_required_payment.getText().toString().trim();
            String sKyje = edit_rzrq_zhijiehuankuan_available_amount.getText().toString().trim();
            int iIndex = sFzzje.indexOf(".");
            String sIntpart = sFzzje.substring(0, iIndex);
            String sfloatpart = sFzzje.substring(iIndex + 1);
            intPart.init(Integer.parseInt(sIntpart), 0, 0);
            // The fraction is parsed as an integer and its digit count is passed as well, since
            // "05" alone would parse to 5.
            floatPart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
            KFloatUtils.add(fzzje, floatPart, intPart);
            iIndex = sKyje.indexOf(".");
            sIntpart = sKyje.substring(0, iIndex);
            sfloatpart = sKyje.substring(iIndex + 1);
            // An available amount with eight or more integer digits goes through longInit. The
            // debt total is always parsed with the int initialiser.
            if (iIndex >= 8) {
                intPart.longInit(Long.parseLong(sIntpart), 0, 0);
            } else {
                intPart.init(Integer.parseInt(sIntpart), 0, 0);
            }
            floatPart.init(Integer.parseInt(sfloatpart), sfloatpart.length(), 0);
            // Only a compare result of 1 shows the debt text; any other result, equality included,
            // shows the available text.
            KFloatUtils.add(kyje, floatPart, intPart);
            // Repay the smaller of the debt total and the available funds
            edit_rzrq_zhijiehuankuan_repayment_amount.setText(KFloatUtils.compare(kyje, fzzje) == 1 ? sFzzje : sKyje);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private Button.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (v.equals(btn_rzrq_guihuanrongquanfeiyong_submit)) {
				// Only an empty field or the exact text "0" is rejected here; "0.0" or "00" pass
				// on to the parse below.
				if (!StringUtils.isEmpty(edit_rzrq_guihuanrongquanfeiyong_repayment_all.getText().toString().trim())&&!"0".equals(edit_rzrq_guihuanrongquanfeiyong_repayment_all.getText().toString().trim())) {
					final String payment = edit_rzrq_guihuanrongquanfeiyong_repayment_all.getText().toString().trim();
					// Used only for the confirmation text. A non-numeric entry is ignored here, and no
					// dialog or request follows.
					double HKJE;
					try {
						HKJE=Double.valueOf(payment);
					} catch (NumberFormatException e) {
						return;
					}
					StringBuffer sb = new StringBuffer();
					// The confirmation shows the parsed double, so "12.500" appears as 12.5, while
					// the original text is what gets sent.
					sb.append("\n归还融券费用：").append(HKJE);
					Dialogs.showConfirmDialogYesNo("归还融券费用确认",
							sb.toString(), "取消", null, "确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// payment was captured before the field was cleared below, so
									// the amount sent is the one the user confirmed even though
									// the field is already empty.
									request.reqGHRQFYSubmit(mNetListener, owner, 0, payment);
									edit_rzrq_guihuanrongquanfeiyong_repayment_all.setText("");
									dialog.dismiss();
								}
							});
					// Empties the field as soon as the dialog opens, whether or not the user later
					// confirms.
					edit_rzrq_guihuanrongquanfeiyong_repayment_all.setText("");
				}else{
					edit_rzrq_guihuanrongquanfeiyong_repayment_all.setFocusable(true);
					Dialogs.showConfirmDialog("温馨提示", "确定", "还款金额不能为空！");
				}
			}
		}
	};
	
	@Override
	public void initListViews() {
		jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
		mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.rzrq_zjhk_list);
		setTitle(titles);
		// Only pull-down refresh is enabled; the list has no load-more at the bottom.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
	}

	@Override
	public void reqPullDownData() {
		super.reqPullDownData();
		req();
	}

	/**
	 * Clears the shown rows and forgets the previous contract reply, so itemClick cannot read rows
	 * that are no longer shown. When the margin account is not logged in the query is skipped and
	 * the list stays empty.
	 */
	private void req() {
		clearListDatas();
		mJYHYCXMsg = null;
		if (RzrqAccounts.isLogined) {
			reqRqfzQuery(null);
		}
	}

	private void clearListDatas() {
		response.clearListDatas();
		clearData();
		setEmptyData();
	}

	private Handler handler = new Handler();
	private RZFZNetListListener rzfzListNetListener = new RZFZNetListListener();

	/**
	 * The timer argument is not used. The query always goes to rzfzListNetListener, so its reply
	 * fills the list rather than the fee fields.
	 */
	private void reqRqfzQuery(NetTimer timer) {
		request.reqHeYueQuery_7(rzfzListNetListener, owner,
				7, "0", "02",
				null, null, 0, 0, "5","");
	}

	/**
	 * Raises the integer in the field by 100; for example 250 becomes 350.
	 */
	private void addSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		et.setText(String.valueOf(number + 100));
	}

	/**
	 * Lowers the integer by 100 but never below zero: 150 becomes 50, then 0, and stays 0.
	 */
	private void delSL(EditText et) {
		int number = NumberUtils.toInt(et.getText().toString().trim());
		number -= 100;
		if (number <= 0) {
			number = 0;
		}
		et.setText(String.valueOf(number));
	}

	private ConfirmListener confirmListener = new ConfirmListener();

	/**
	 * Empties the debt, available and repayment fields of the currency section.
	 */
	private void clearToDefault() {
        edit_rzrq_zhijiehuankuan_required_payment.setText("");
        edit_rzrq_zhijiehuankuan_available_amount.setText("");
        edit_rzrq_zhijiehuankuan_repayment_amount.setText("");
	}

	/**
	 * The single ConfirmListener is reconfigured on each call, so the flag from the latest call
	 * decides what its button does.
	 */
	private void showConfirmDialog(String msg, boolean gotoWeituoChaxun) {
		confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
		Dialogs.showConfirmDialog("温馨提示", msg, "确认", confirmListener, null);
	}

	private class ConfirmListener implements DialogInterface.OnClickListener {
		private boolean isGotoWeituoChaxun = false;

		public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
			this.isGotoWeituoChaxun = isGotoWeituoChaxun;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// When the flag is set, closing the dialog sends the asset query again to refresh the
			// fee fields.
			if (isGotoWeituoChaxun) {
				request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
			}
		}
	}

	private class RZFZNetListListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			try {
				// Ends the refresh animation first, so it stops even when building the rows
				// throws.
				refreshingComplete();
				if (msg instanceof JYHYCXMsg) {
					mJYHYCXMsg = (JYHYCXMsg) msg;
					// respHeYueQueryCanvas fills response.rowItemTXT and rowItemTXTColor. A false
					// result shows the empty view instead.
					if (response.respHeYueQueryCanvas(mJYHYCXMsg, titles.length, ids)) {
						clearData();
						setListData(response.rowItemTXT, response.rowItemTXTColor);
					} else {
						setEmptyView();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			refreshingComplete();
			// Gets the server message with false as the show flag and shows its own dialog. An
			// empty message falls back to a no-data text.
			String errorMsg = super.onError(msg, false);
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = "没有找到条件内的数据！";
			}
			setEmptyView();
			// Dropping the reply stops itemClick from using rows of an older query.
			mJYHYCXMsg = null;
			Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
			return errorMsg;
		}
	};

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof JYZCFZCXMsg) {
				mJYZCFZCXMsg = (JYZCFZCXMsg) msg;
				// Only the first entry of each fee array is shown, however many currencies the
				// reply holds.
				edit_rzrq_guihuanrongquanfeiyong_required_payment.setText(mJYZCFZCXMsg.resp_sYHRQHYFY_s[0]);
				edit_rzrq_guihuanrongquanfeiyong_required_interest.setText(mJYZCFZCXMsg.resp_sYHRQHYLX_s[0]);
				edit_rzrq_guihuanrongquanfeiyong_required_all.setText(mJYZCFZCXMsg.resp_sYFRQSZ_s[0]);
			} else if (msg instanceof JYGHRQXFMsg) {
				JYGHRQXFMsg JYghrqxfMsgMsg = (JYGHRQXFMsg) msg;
				String info = JYghrqxfMsgMsg.resp_wsFHXX;
				// Shows the server's message with the re-query flag set and also queries at once.
				// After a submission the asset query is therefore sent here and once more when the
				// dialog is confirmed.
				showConfirmDialog(info, true);
				request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// Picks a fallback text per message type when the server gives none; other types show
			// whatever super.onError returned.
			String message = super.onError(msg, false);
			if (msg instanceof JYZJHKMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "直接还款失败！";
				}
			} else if (msg instanceof JYZCFZCXMsg) {
				if (StringUtils.isEmpty(message)) {
					message = "信用客户资产负债查询失败！";
				}
			}
			Dialogs.showConfirmDialog("错误提示", "确定", message);
			// Other errors send the asset query again; a failed asset query is not repeated.
			if (!(msg instanceof JYZCFZCXMsg)) {
				request.reqZiChanFuZhaiQuery(mNetListener, owner, "0");
			}
			return message;
		}
	}

	private JYHYCXMsg mJYHYCXMsg;

	@Override
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		super.itemClick(parent, view, position, id);
		try {
			if (mJYHYCXMsg != null) {
				// The position is shifted by one to index the contract numbers. A click at
				// position 0 gives index -1, and the catch below absorbs the exception.
				String hybh = mJYHYCXMsg.resp_sHYBH_s[position - 1];
				// The contract number is copied into its box only when the selected repayment
				// method's id is 1.
				if (hkfsIds[snr_trade_hkfs.getSelectedItemPosition()] == 1) {
					et_trade_hybh.setText(hybh == null ? "" : hybh);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private LinearLayout layout_hkfs;
	private Spinner snr_trade_hkfs;
	private LinearLayout layout_htbh;
	private EditText et_trade_hybh;// 合约编号框
	private String submitTradeStockCode;
	private String submitTradeSl;
	private String submitTradeGDDM;
	private boolean submitTraded;

	@Override
	public void stopTimers() {
		super.stopTimers();
		// After the base timers stop, the trade keys in the bundle are set to empty strings rather
		// than removed.
		bundle.putString("TRADE_STOCK_CODE", "");
		bundle.putString("TRADE_STOCK_NAME", "");
		bundle.putString("TRADE_STOCK_PRICE", "");
	}

}
