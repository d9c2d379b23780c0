/*
 * Drives a money-fund redemption form. Typing a six-digit fund code sends a lookup whose reply
 * fills the fund name, the two quantity fields and the matching spinner entry. Submitting checks
 * the share count, asks for confirmation, and sends the redemption with business code "H2". The
 * lookup and the redemption both reply through the one NetListener, which branches on message
 * type. The spinner position indexes TradeAccounts.sGDDM and TradeAccounts.sJYSDM in parallel, so
 * those arrays must match entry for entry.
 */
package com.fennovik.androidpad.handle.hbjj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

// 货币基金赎回
public class HBJJShuHuiViewHandle extends BaseJYListViewHandle {

    /**
     * Its positions correspond to TradeAccounts.sGDDM, and each selected position below is also
     * used to index sJYSDM.
     */
    private Spinner snr_hbjj_gddm;
    private EditText et_jjdm = null; // 基金代码
    private EditText et_jjmc = null; // 基金名称
    private EditText et_kymoney = null; // 可用赎回份额
    private EditText et_jine = null; // 赎回份额
    private EditText et_suplimit= null; // 赎回上限
    private Button btn_submit = null; // 提交
    private String sZtdm = "0"; // 暂时固定为0
    private String jjCode = "";
    protected boolean isUserChangeGDDMReRequest = false;
    protected Handler handler = new Handler();
    /**
     * Rises by one per lookup sent and drops to 0 when the code stops being six characters; only a
     * nonzero count lets that drop schedule reBind.
     */
    protected int isInput = 0; // 输入基金代码的次数

    protected JJRequest request = JJRequest.getInstance();
    protected JJRespone response = JJRespone.getInstance();

    // 基金代码查询
    private int cmdversion_jjmmxx = 4;

    /**
     * Shared by the code lookup and the redemption request, so both replies land in the same
     * onSuccess.
     */
    private NetListener mNetListener = new NetListener();

    private INetMsgOwner owner = this;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.equals(CA.getView("btn_fund_redemption_submit"))) {
                // 记录时间
                TimerInterval.updateLastTradeTime();
                Sys.hideInputMethod();

                String fundCode = et_jjdm.getText().toString().trim();

                if (StringUtils.isEmpty(fundCode)) {
                    Sys.showMessage("基金代码不能为空！");
                    return;
                } else {

                    String avMoney = et_kymoney.getText().toString().trim();
                    final String buyAmoney = et_jine.getText().toString()
                            .trim();

                    if (StringUtils.isEmpty(buyAmoney)) {
                        Sys.showMessage("赎回份额不能为空！");
                        return;
                    }
                    try {
                    // Example: "1.5x" throws and shows the format message, "0" shows the
                    // must-be-positive message, and "200" passes; the trimmed text itself is what
                    // gets submitted.
                    if (Double.valueOf(buyAmoney) <= 0) {
                        Sys.showMessage("赎回份额必须大于0！");
                        return;
                    }
                    } catch (NumberFormatException e) {
                        Sys.showMessage("赎回份额格式不正确！");
                        return;
                    }
                    sZtdm = "0";

                    // The summary shows the account code at the spinner's present position, which
                    // onSubmit uses again after confirmation.
                    StringBuffer sb = new StringBuffer();
                    sb.append("操作类别：").append("货币基金赎回")
                            .append("\n基金代码：").append(fundCode)
                            .append("\n基金名称：")
                            .append(et_jjmc.getText().toString().trim())
                            .append("\n赎回份额：")
                            .append(buyAmoney + "(份)")
                            .append("\n股东代码：")
                            .append(TradeAccounts.sGDDM[snr_hbjj_gddm
                                    .getSelectedItemPosition()]);
                    // Cancelling has no listener and sends nothing; confirming calls onSubmit,
                    // which re-reads the fields instead of using the values validated above.
                    Dialogs.showConfirmDialogYesNo("赎回确认", sb.toString(),
                            "取消", null, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    onSubmit();
                                    dialog.dismiss();
                                }
                            });
                }
            }

        }
    };

    private ConfirmListener confirmListener = new ConfirmListener();

    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        getViews();
    }

    private void getViews() {
        et_jjdm = (EditText) CA.getView("edit_fund_redemption_fundCode");
        et_jjmc = (EditText) CA.getView("edit_fund_redemption_fundName");
        et_kymoney = (EditText) CA.getView("edit_hbfund_redemption_avmoney");
        et_jine = (EditText) CA.getView("edit_hbfund_redemption_buyAmoney");
        et_suplimit = (EditText) CA.getView("edit_hbfund_redemption_shangxian");
        btn_submit = (Button) CA.getView("btn_fund_redemption_submit");
        btn_submit.setOnClickListener(mOnClickListener);

        snr_hbjj_gddm = (Spinner) CA.getView("snr_fund_redemption_gddm");

        initView();
    }

    protected void initView() {
        // When sGDDM is null nothing is set up, leaving the spinner without an adapter and the
        // code field without a watcher.
        if (TradeAccounts.sGDDM != null) {
            String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
            for (int index = 0; index < gddm_titles.length; index++) {
                // Example: sJYSJC null with sGDDM {"111"} gives the single title "[NULL]111", so
                // every account code still gets an entry.
                if ((TradeAccounts.sJYSJC != null)
                        && (TradeAccounts.sJYSJC.length > index)) {
                    gddm_titles[index] = TradeAccounts.sJYSJC[index] + " "
                            + TradeAccounts.sGDDM[index];
                } else {
                    gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    CA.getActivity(), android.R.layout.simple_spinner_item,
                    gddm_titles);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_hbjj_gddm.setAdapter(adapter);
            et_jjdm.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start,
                        int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                        int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 记录时间
                    TimerInterval.updateLastTradeTime();
                    // A lookup goes out only at exactly six characters, and again for every later
                    // edit that keeps the length at six.
                    if (s.toString().length() == 6) {
                        jjCode = s.toString();
                        // 清除上一次查询的数据
                        setDataEmpty(false);

                        // The preceding setDataEmpty(false) put the spinner back at position 0
                        // without touching the code field, so this lookup uses the first entry's
                        // codes and passes "H2" rather than the purchase screen's "S2".
                        JJRequest.getInstance().reqJJMMXXCX(mNetListener,
                                cmdversion_jjmmxx, false, owner, null, jjCode,
                                "0",
                                "606",
                                TradeAccounts.sJYSDM[snr_hbjj_gddm
                                        .getSelectedItemPosition()],
                                TradeAccounts.sGDDM[snr_hbjj_gddm
                                        .getSelectedItemPosition()],
                                "H2", "", "");

                        // Example: entering "000001" sends a lookup with isInput becoming 1;
                        // adding a seventh character resets it to 0 and schedules one reBind.
                        isInput++;
                    } else if (isInput != 0) {
                        isInput = 0;
                        reBind("");
                    }
                }

            });

        }
    }

    private class NetListener extends BaseNetReceiveListener {
        @Override
        public void onSuccess(ANetMsg msg) {
            // Any other message type is ignored by this listener.
            if (msg instanceof JJMMXXCXMsg) {
                JJMMXXCXMsg mJJMMXXCXMsg = (JJMMXXCXMsg) msg;

                // 填充内容
                et_jjmc.setText(mJJMMXXCXMsg.resp_jjmc);
                et_kymoney.setText(mJJMMXXCXMsg.resp_sZJKYS);
                et_suplimit.setText(mJJMMXXCXMsg.resp_sGFKYS);
                // Moves the spinner to the first index whose sJYSDM equals resp_jysdm_s, so a
                // later submit uses that entry; without a match the selection is left as it is.
                for (int i = 0; i < TradeAccounts.sJYSDM.length; i++) {
                    if (TradeAccounts.sJYSDM[i]
                            .equals(mJJMMXXCXMsg.resp_jysdm_s)) {
                        snr_hbjj_gddm.setSelection(i);
                        break;
                    }
                }

            } else if (msg instanceof JJLOFYWMsg) {
                JJLOFYWMsg mJJLOFYWMsg = (JJLOFYWMsg) msg;
                String message = mJJLOFYWMsg.resp_cwxx_s;
                // Shows resp_cwxx_s unchanged, and the "确认" button hands off to confirmListener to
                // clear the form.
                Dialogs.showConfirmDialog("温馨提示", message, "确认", confirmListener,
                        null);
            }

        }
    }

    /**
     * Passing true also clears the code field and drops "STOCK_CODE" from the inherited bundle;
     * that clearing fires the watcher at length 0, scheduling reBind if a lookup had been sent.
     */
    private void setDataEmpty(boolean isClearCode) {
        if (isClearCode) {
            et_jjdm.setText("");
            bundle.remove("STOCK_CODE");
        }
        et_jjmc.setText("");
        et_jine.setText("");
        et_kymoney.setText("");
        et_suplimit.setText("");
        snr_hbjj_gddm.setSelection(0);
    }

    /**
     * Takes the code and share count as they stand at confirmation and sends them with the current
     * spinner position indexing sJYSDM and sGDDM.
     */
    private void onSubmit() {
        String tradeType = "H2"; // 业务代码 ,货币基金赎回
        String fundCode = et_jjdm.getText().toString().trim(); // 基金代码
        String fundSgje = et_jine.getText().toString().trim(); // 基金份额

        JYRequest.getInstance().reqLOFYW(mNetListener, owner, 0,
                TradeAccounts.sJYSDM[snr_hbjj_gddm.getSelectedItemPosition()],
                TradeAccounts.sGDDM[snr_hbjj_gddm.getSelectedItemPosition()],
                tradeType, fundCode, fundSgje);
    }

    // 点击确定清空所有控件
    private class ConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Clearing with true empties the code too, resetting the form for another redemption.
            setDataEmpty(true);
        }
    }

    // 重新绑定数据
    protected void reBind(final String inputCode) {
        // After a 200 ms delay on this object's handler, empties every field but the code and
        // selects the first spinner entry if the adapter has one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDataEmpty(false);
                if (snr_hbjj_gddm.getAdapter().getCount() != 0)
                    snr_hbjj_gddm.setSelection(0);
            }
        }, 200);
    }
}
