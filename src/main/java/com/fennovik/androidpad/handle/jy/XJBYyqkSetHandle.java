/*
 * Books and cancels appointment withdrawals for the products returned by a product query, and
 * lists the existing appointments. Binding sends two requests: the product reply goes to
 * mNetListener and fills the code spinner, the name and a default date of tomorrow; the
 * appointment query goes to mListNetListener and fills the list. Submit runs confirmTrade, then a
 * yes/no dialog, then tradeSubmit, which sends code "A". Cancel uses the row stored by itemClick
 * and sends code "D". A success message from either path rebinds the screen through
 * ConfirmListener, and submitTraded guards against sending twice.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class XJBYyqkSetHandle extends BaseJYListViewHandle {

    private Spinner spinner_productCode = null;
    private EditText edit_productName = null;
    private EditText edit_Amount = null;
    private EditText edit_Date = null;
    private Button btn_submit = null;
    private Button btn_cancel = null;

    /**
     * The handle itself is the owner passed with every request it sends.
     */
    private INetMsgOwner            owner           = this;
    private JYRequest               request         = JYRequest.getInstance();
    private JYResponse              response        = JYResponse.getInstance();
    private NetListener             mNetListener    = new NetListener();
    private String[] titles = Res.getStringArray("xjbYYQKCXTitles");
    private int[]ids = Res.getIntArray("xjbYYQKCXIds");
    private int                     CmdVersion      = 0;
    private JJXJLCPCXMsg            mJJXJLCPCXMsg   = null;
    private JJYYQKCXMsg mJJYYQKCXMsg = null;
    private JJYYQKSZMsg mJJYYQKSZMsg = null;

    /**
     * Set only by the spinner's selection listener, so it stays null until a non-empty product
     * list arrives, and confirmTrade then refuses to go on.
     */
    private String  str_productCode;
    private String str_productName;

    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    final Calendar calendar = Calendar.getInstance();
    private Date date = new Date();

    /**
     * Code, date and amount of the last clicked list row, set only in itemClick; the cancel button
     * needs all three to be non-null.
     */
    String cpdm = null;
    String qkrq = null;
    String qkje = null;
    private String str_Date;
    private String str_edit_Amount;
    /**
     * Reset to false when a submit or cancel starts and set to true just before the request is
     * sent, so a second send in the same flow shows a warning instead.
     */
    private boolean submitTraded;

    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        request.reqXJLCPCX(mNetListener, owner, CmdVersion, "");
        getView();
        initListViews();
        // req clears the stored rows before querying, so rows from an earlier query are not shown
        // again.
        req();
    }

    @Override public void initListViews() {
        jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
        mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.xjb_yyqksz_list);
        super.dealView();
        setTitle(titles);
        // Only pull-down is enabled; it reaches reqPullDownData, which calls req again.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    private void req() {
        response.clearListDatas();
        showRefreshing();
        request.reqYYQKCX(mListNetListener, owner, CmdVersion, "");
    }

    private void getView() {
        spinner_productCode = (Spinner)CA.getView("spinner_xjb_productcode");
        edit_productName = (EditText)CA.getView("et_xjb_productname");
        edit_Amount = (EditText)CA.getView("et_xjb_qkamount");
        edit_Date =(EditText)CA.getView("et_xjb_yuyuedate");
        // With no input type the keyboard does not open, so the date can only be set through the
        // picker.
        edit_Date.setInputType(InputType.TYPE_NULL);
        btn_submit = (Button)CA.getView("btn_xjb_submit");
        btn_cancel = (Button)CA.getView("btn_xjb_cancel");

        btn_cancel.setOnClickListener(mOnClickListener);
        edit_Amount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keep at most two digits after the decimal point
            @Override public void afterTextChanged(Editable s) {
                // Runs after every edit and removes one excess decimal. For "12.345", posDot is 2
                // and 6 - 2 - 1 = 3 > 2, so the character at index 5 is deleted, which leaves
                // "12.34".
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot -1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerInterval.updateLastTradeTime();
                Sys.hideInputMethod();
                confirmTrade();
            }
        });

        edit_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an empty field the picker opens on the date taken when the handle was
                // built.
                calendar.setTime(date);
                String str_data = edit_Date.getText().toString().trim();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // A yyyy-MM-dd value splits on '-' into year, 1-based month and day.
                if (!TextUtils.isEmpty(str_data)) {
                    year = Integer.valueOf(str_data.split("-")[0]);
                    month = Integer.valueOf(str_data.split("-")[1]);
                    day = Integer.valueOf(str_data.split("-")[2]);
                }
                DatePickerDialog choseDateDialog = new DatePickerDialog(CA.getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Both the picker and GregorianCalendar use 0-based months, so
                                // monthOfYear is passed as it is; the time is set to midnight.
                                GregorianCalendar cd=new GregorianCalendar(year,monthOfYear,dayOfMonth,0,0,0);
                                Date date = cd.getTime();
                                edit_Date.setText(formatter.format(date));//输入选中的日期
                            }
                        }, year, month - 1, day);
                choseDateDialog.show();

            }
        });
    }

    private void confirmTrade() {
        submitTraded = false;
        str_productName = edit_productName.getText().toString();
        str_edit_Amount = edit_Amount.getText().toString();
        // Removing every non-digit turns yyyy-MM-dd into yyyyMMdd for the request, while the
        // dialog still shows the field text unchanged.
        str_Date = edit_Date.getText().toString().replaceAll("[^\\d]*", "");
        if (StringUtils.isEmpty(str_productCode)) {
            Dialogs.showConfirmDialog("错误提示", "确定",
                    "请输入产品代码！");
        } else if (StringUtils.isEmpty(str_edit_Amount)) {
            Dialogs.showConfirmDialog("错误提示", "确定",
                    "请输入取消金额！");
        } else {
            Dialogs.showConfirmDialogYesNo("委托确认",
                    "\n产品代码：" + str_productCode + "\n产品名称：" + str_productName + "\n预约日期："
                            + edit_Date.getText().toString() + "\n取款金额：" + str_edit_Amount,
                    "取消", null, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tradeSubmit();
                        }
                    });
        }
    }

    private void tradeSubmit() {
        TimerInterval.updateLastTradeTime();
        if (submitTraded) {
            Dialogs.showConfirmDialog("温馨提示", "确认",
                    "此委托己提交，不可重复提交");
        }
        else {
            submitTraded = true;
            // The reply goes to mNetListener; the cancel path sends the same request with "D" and
            // the stored row values.
            request.reqYYQKSZ(mNetListener, owner, CmdVersion, str_productCode, str_Date, str_edit_Amount, "A");
        }
    }

    /**
     * Fills the spinner from the product codes and matches each position to the name array at the
     * same index, so the two arrays must be parallel.
     */
    private void initProductcodeView() {
        ArrayAdapter<String> CPDMAdapter = new ArrayAdapter<String>(CA.getActivity(),
                android.R.layout.simple_spinner_item, mJJXJLCPCXMsg.resp_cpdm_s);
        CPDMAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_productCode.setAdapter(CPDMAdapter);
        spinner_productCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_productCode = spinner_productCode.getItemAtPosition(position).toString();
                edit_productName.setText(mJJXJLCPCXMsg.resp_cpmc_s[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void reqPullDownData() {
        super.reqPullDownData();
        req();
    }

    @Override
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        super.itemClick(parent, view, position, id);
        try {
            if (mJJYYQKCXMsg != null) {
            // Record index is list position minus one, so the row at position 1 maps to record 0.
            // A position outside the arrays throws, the exception is caught here, and the earlier
            // values stay in place.
            cpdm = mJJYYQKCXMsg.resp_cpdm_s[position - 1];
            qkrq = mJJYYQKCXMsg.resp_yyqkr_s[position - 1];
            qkje = mJJYYQKCXMsg.resp_yyqkje_s[position - 1];
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitTraded = false;
            // Any missing value means no row has been picked yet, so the cancel stops at an error
            // dialog.
            if ((cpdm == null) ||(qkrq == null) || (qkje == null)) {
                String msg = "您还没选择要撤单的记录!";
                Dialogs.showConfirmDialog("错误提示", "确  定", msg);
                return;
            } else {
                Dialogs.showConfirmDialogYesNo("温馨提示",
                        "操作类别：取消预约" +
                                "\n产品代码：" + cpdm +
                                "\n预约日期：" + qkrq +
                                "\n取款金额：" + qkje + "\n您确定要删除该预约取款记录",
                        "取消", null, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                TimerInterval.updateLastTradeTime();
                                if (submitTraded) {
                                    Dialogs.showConfirmDialog("温馨提示",
                                            "确认", "此委托己提交，不可重复提交");
                                } else {
                                    submitTraded = true;
                                    // This reply goes to the list listener, whose JJYYQKSZMsg
                                    // branch shows the same result dialog as the submit path.
                                    request.reqYYQKSZ(mListNetListener, owner, CmdVersion, cpdm, qkrq, qkje, "D");
                                }

                            }
                        });
            }
        }
    };

    private ConfirmListener confirmListener    = new ConfirmListener();
    private ListNetListener mListNetListener = new ListNetListener();
    /**
     * Receives the appointment query and also the cancel reply. It stops the refresh spinner first
     * on both success and error.
     */
    private class ListNetListener extends BaseNetReceiveListener {
        @Override
        public void onSuccess(ANetMsg msg) {
            refreshingComplete();
            if (msg instanceof JJYYQKCXMsg) {
                mJJYYQKCXMsg = (JJYYQKCXMsg) msg;
                // respYyqkQuery builds rowItemTXT and rowItemTXTColor from the message using the
                // column count and ids. When it returns false, the empty view is shown instead of
                // old rows.
                if (response.respYyqkQuery(mJJYYQKCXMsg, titles.length, ids)) {
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                } else {
                    setEmptyView();
                }
            } else if (msg instanceof JJYYQKSZMsg) {
                mJJYYQKSZMsg = (JJYYQKSZMsg) msg;
                Dialogs.showConfirmDialog("温馨提示", mJJYYQKSZMsg.resp_xx_s, "确认",
                        confirmListener, null);
            }
        }

        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
            refreshingComplete();
            // Passing false stops the base class from showing its own system message, and this
            // dialog is shown instead, with fixed text when the base gives no message.
            String errorMsg = super.onError(msg, false);
            if (StringUtils.isEmpty(errorMsg)) {
                errorMsg = "查询相关数据失败！";
            }
            response.clearListDatas();
            setEmptyView();
            Dialogs.showConfirmDialog("错误提示", "确   定", errorMsg);
            return errorMsg;
        }
    }

    /**
     * Receives the product list and the result of a submitted appointment.
     */
    private class NetListener extends BaseNetReceiveListener {
        @Override
        public void onSuccess(ANetMsg msg) {
            if (msg instanceof JJYYQKSZMsg) {
                mJJYYQKSZMsg = (JJYYQKSZMsg) msg;
                Dialogs.showConfirmDialog("温馨提示", mJJYYQKSZMsg.resp_xx_s, "确认",
                        confirmListener, null);
            } else if (msg instanceof JJXJLCPCXMsg) {
                mJJXJLCPCXMsg = (JJXJLCPCXMsg) msg;
                // An empty product list leaves the form without a product. Spinner and default date
                // are only set up once a non-empty list arrives.
                short count = mJJXJLCPCXMsg.resp_wCPXXCount;
                if (count <= 0) {
                    edit_productName.setText("");
                } else {
                    initProductcodeView();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            edit_productName.setText(mJJXJLCPCXMsg.resp_cpmc_s[i]);
                        }
                        // Default the appointment date to tomorrow
                        calendar.setTime(date);
                        // Adds 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, to the date taken
                        // when the handle was built.
                        calendar.setTime(new Date(calendar.getTime().getTime() + 1000 * 60 * 60 * 24));
                        edit_Date.setText(formatter.format(calendar.getTime()));
                    }
                }
            }
        }

        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
            // Shows the server's message directly, with a different dialog title for each message
            // type; any other type returns the message with no dialog.
            String errorMsg = msg.getServerMsg();
            if (msg instanceof JJYYQKSZMsg) {
                Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
            } else if (msg instanceof JJXJLCPCXMsg) {
                Dialogs.showConfirmDialog("温馨提示", "确定", errorMsg);
            }
            return errorMsg;
        }
    }

    /**
     * After the user confirms a result message, it tags the bundle with this screen's menu id and
     * asks ViewGuide to rebind the left content frame with it.
     */
    private class ConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            bundle.putString("TRADE_MENU_ID", "xjb_yytksz");
            ViewGuide.reBindView("base_frame_content_left", bundle);
        }
    }
}
