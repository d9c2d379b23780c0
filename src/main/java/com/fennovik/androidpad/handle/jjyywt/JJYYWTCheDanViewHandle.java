/*
 * Lists fund reservation orders that can still be withdrawn, lets the user tick rows, and sends
 * withdrawal requests for the ticked rows. onBind wires both buttons, builds the list through
 * initListViews, then calls req() to start the order query. ListNetListener stores the query reply
 * in mJJWTCXMsg and count and fills the list through JJRespone. The ticked rows are kept as
 * indexes in the static CheckBoxQueryAdapter.chooseIndex list, which the click handler uses to
 * read values from the reply's parallel arrays. A successful withdrawal reply calls req() again,
 * so the list reloads and the select-all toggle resets.
 */
package com.fennovik.androidpad.handle.jjyywt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.androidpad.handle.jj.JJRespone;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.adapter.CheckBoxQueryAdapter;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

import java.util.List;

/**
 * 基金预约委托撤单
 */
public class JJYYWTCheDanViewHandle extends BaseJYListViewHandle {

    // 按钮
    private Button btn_fund_withdrawals_one = null;
    private Button btn_fund_withdrawals_all = null;
    /**
     * Column titles and ids are loaded from resources when the object is built. titles.length and
     * ids are passed to JJRespone.resqJJWTCX when the query reply is turned into list rows.
     */
    private final String[] titles = Res.getStringArray("fund_jjyywtcd");
    private final int[] ids = Res.getIntArray("fund_jjyywtcdid");
    /**
     * This handler is passed as the message owner of every query and withdrawal request.
     */
    private INetMsgOwner owner = this;
    /**
     * Number of records in the last query reply, taken from resp_wCount. req() resets it to 0, and
     * both the select-all range and the empty-data message depend on it.
     */
    private int count = 0;
    /**
     * Last query reply. Its resp_*_s arrays are parallel, one entry per record, and are indexed by
     * the values in chooseIndex. req() sets it back to null until the next reply arrives.
     */
    private JJWTCXMsg mJJWTCXMsg = null;
    private ListNetListener mNetListener = new ListNetListener();
    /**
     * Flipped on every select-all press and reset to false after each query or withdrawal reply,
     * together with the button label.
     */
    private boolean isChooseAll = false;
    /**
     * Command versions: 2 is used for the order query and 1 for the withdrawal request.
     */
    int cmdversion_jjyywtcdcx = 2; // 基金预约委托撤单查询
    int cmdversion_jjyywtcd = 1; // 基金预约委托撤单

    // 当前页面
    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        // 按钮绑定
        btn_fund_withdrawals_one = (Button) CA.getView("btn_fund_withdrawals_one");
        btn_fund_withdrawals_all = (Button) CA.getView("btn_fund_withdrawals_all");
        btn_fund_withdrawals_one.setOnClickListener(mOnClickListener);
        btn_fund_withdrawals_all.setOnClickListener(mOnClickListener);
        // The list views are set up first, and req() then starts the first query.
        initListViews();
        req();
    }

    @Override
    public void initListViews() {
        jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
        mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jj_chedan_list);
        super.dealView();
        setTitle(titles);
        // Pull-down is the only refresh mode set here. reqPullDownData answers it by calling
        // req().
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void setListAdapter() {
        // Uses the check-box adapter, whose row holders are toggled in itemClick.
        adapter = new CheckBoxQueryAdapter(CA.getActivity(), jy_list_header);
    }

    /**
     * Clears the previous reply, the record count and JJRespone's stored rows before sending the
     * query, so the button handlers see no records until the new reply arrives.
     */
    private void req() {
        mJJWTCXMsg = null;
        count = 0;
        JJRespone.getInstance().clearListDatas();
        showRefreshing();
        JJRequest.getInstance().reqJJWTCX_2(mNetListener,
                "jj_wtcx",
                cmdversion_jjyywtcdcx,
                false,
                owner, null,
                null,
                null,
                "1",
                "1");
    }

    @Override
    public void setEmptyView() {
        // Fills the list with empty data and attaches the inflated placeholder layout, sized to
        // fill its parent, as the list's empty view.
        setEmptyData();
        View emptyView = LayoutInflater.from(CA.getActivity())
                .inflate(R.layout.jy_list_empty_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        jy_lv.setEmptyView(emptyView);
    }

    @Override
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        super.itemClick(parent, view, position, id);
        try {
            CheckBoxQueryAdapter.ViewHolder holder = (CheckBoxQueryAdapter.ViewHolder) view.getTag();
            // The row index is position minus one, so position 1 maps to row 0. Any failure here,
            // such as a view whose tag is not this holder, is caught and printed.
            holder.toggleCheckStatus(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新
    @Override
    public void reqPullDownData() {
        super.reqPullDownData();
        req();
    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Both buttons count as trade activity and refresh the last-trade timestamp.
                TimerInterval.updateLastTradeTime();
                CheckBoxQueryAdapter adapter = (CheckBoxQueryAdapter) JJYYWTCheDanViewHandle.this.adapter;
                List<Integer> chooseIndex = CheckBoxQueryAdapter.chooseIndex;
                // Resets the confirmation text and the selection arrays on every click so that a
                // previous selection is never reused.
                text = "";
                lsh = null;
                codes = null;
                wtrqs = null;
                if (v.equals(btn_fund_withdrawals_all)) {
                    // The flag flips before count is checked, so the label switches even when
                    // there is no data. For example, with count 3 and the flag now true,
                    // chooseIndex becomes [0, 1, 2]. When the flag turns false, the list is
                    // emptied.
                    isChooseAll = !isChooseAll;
                    if (count > 0) {
                        if (isChooseAll) {
                            chooseIndex.clear();
                            for (int i = 0; i < count; i++) {
                                chooseIndex.add(i);
                            }
                        } else {
                            chooseIndex.clear();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Dialogs.showConfirmDialog("错误提示",
                                "确  定",
                                "没有满足条件的数据!");
                    }
                    if (isChooseAll) {
                        btn_fund_withdrawals_all.setText("全部取消");
                    } else {
                        btn_fund_withdrawals_all.setText("全部选中");
                    }
                } else if (v.equals(btn_fund_withdrawals_one)) {
                    // Copies the serial number, fund code and order date of each chosen record, in
                    // selection order. For example, chooseIndex [2, 0] gives lsh = {resp_lsh_s[2],
                    // resp_lsh_s[0]}.
                    int len = chooseIndex.size();
                    lsh = new String[len];
                    codes = new String[len];
                    wtrqs = new String[len];
                    for (int i = 0; i < len; i++) {
                        int temp = chooseIndex.get(i);
                        lsh[i] = mJJWTCXMsg.resp_lsh_s[temp];
                        codes[i] = mJJWTCXMsg.resp_jjdm_s[temp];
                        wtrqs[i] = mJJWTCXMsg.resp_wtrq_s[temp];
                    }
                    // When nothing is ticked, the message tells apart "no records loaded" (count
                    // of 0 or less) from "nothing chosen".
                    if (len == 0) {
                        String msg = "您还没选择要撤单的记录!";
                        if (count <= 0) {
                            msg = "没有满足条件的数据!";
                        }
                        Dialogs.showConfirmDialog("错误提示",
                                "确  定",
                                msg);
                        return;
                    } else {
                        text = "共有" + len + "笔委托需要撤单，请确认！";
                        // A single record gets a detailed confirmation showing its name, code,
                        // share amount, money amount, business name and order number.
                        if (len == 1) {
                            final int index = chooseIndex.get(0);
                            text += "\n基金名称：" + mJJWTCXMsg.resp_jjmc_s[index];
                            text += "\n基金代码：" + mJJWTCXMsg.resp_jjdm_s[index];
                            text += "\n委托份额：" + mJJWTCXMsg.resp_wtsl_s[index] + "(份)";
                            text += "\n委托金额：" + mJJWTCXMsg.resp_wtje_s[index] + "(元)";
                            text += "\n业务名称：" + mJJWTCXMsg.resp_ywmc_s[index];
                            text += "\n委托编号：" + mJJWTCXMsg.resp_lsh_s[index];
                            Dialogs.showConfirmDialogYesNo("撤单确认",
                                    text,
                                    "取消",
                                    null,
                                    "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Sends one withdrawal with a count of 1 and
                                            // one-element arrays built from the index captured
                                            // when the dialog opened.
                                            JJRequest.getInstance().reqJJCXYW_1(mNetListener,
                                                    "jj_cxyw_one",
                                                    cmdversion_jjyywtcd,
                                                    false,
                                                    owner, null,
                                                    (short) 1,
                                                    new String[]{mJJWTCXMsg.resp_jjdm_s[index]},
                                                    new String[]{mJJWTCXMsg.resp_lsh_s[index]},
                                                    new String[]{mJJWTCXMsg.resp_wtrq_s[index]},
                                                    "1");
                                            dialog.dismiss();
                                        }
                                    });
                        } else if (mJJWTCXMsg != null) {
                            // For several records only the count is shown, for example "共有3笔…".
                            StringBuffer sb = new StringBuffer();
                            sb.append(text + "\n");
                            Dialogs.showConfirmDialogYesNo("撤单确认",
                                    sb.toString(),
                                    "取消",
                                    null,
                                    "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Reads the lsh, codes and wtrqs fields at the moment
                                            // 确定 is pressed and sends lsh.length as the record
                                            // count.
                                            JJRequest.getInstance().reqJJCXYW_1(mNetListener,
                                                    "jj_cxyw_all",
                                                    cmdversion_jjyywtcd,
                                                    false,
                                                    owner, null,
                                                    (short) lsh.length,
                                                    codes,
                                                    lsh,
                                                    wtrqs,
                                                    "1");
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Selection snapshot built by the withdraw button and read by the multi-record confirmation
     * callback.
     */
    private String text = "";
    private String[] lsh = null;
    private String[] codes = null;
    private String[] wtrqs = null;

    /**
     * Handles both the query reply and the withdrawal reply and tells them apart by message type.
     */
    private class ListNetListener extends BaseNetReceiveListener {

        @Override
        public void onSuccess(ANetMsg msg) {
            try {
                // The refresh indicator is stopped first, whatever the message type.
                refreshingComplete();
                if (msg instanceof JJWTCXMsg) {
                    mJJWTCXMsg = (JJWTCXMsg) msg;
                    count = mJJWTCXMsg.resp_wCount;
                    // resqJJWTCX builds the row text and colours. When it returns false, the empty
                    // view is shown instead of rows.
                    if (JJRespone.getInstance()
                            .resqJJWTCX(mJJWTCXMsg, titles.length, ids)) {
                        clearData();
                        setListData(JJRespone.getInstance().rowItemTXT, JJRespone.getInstance().rowItemTXTColor);
                    } else {
                        setEmptyView();
                    }
                    isChooseAll = false;
                    btn_fund_withdrawals_all.setText("全部选中");
                } else if (msg instanceof JJCXYWMsg) {
                    JJCXYWMsg mJJCXYWMsg = (JJCXYWMsg) msg;
                    // Shows the server's message text, or a default success text if that is empty,
                    // and then reloads the order list.
                    String message = mJJCXYWMsg.resp_sXX;
                    if (StringUtils.isEmpty(mJJCXYWMsg.resp_sXX))
                        message = "基金撤单提交成功！";
                    Dialogs.showConfirmDialog("温馨提示",
                            "确  定",
                            message);
                    req();
                    isChooseAll = false;
                    btn_fund_withdrawals_all.setText("全部选中");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String onError(ANetMsg msg, boolean b) {
            refreshingComplete();
            // The base handler's text is used first. A failed query also clears the stored rows
            // and shows the empty view, and each message type has its own fallback text. The
            // returned text is the one the dialog showed.
            String errorMsg = super.onError(msg, false);
            if (msg instanceof JJWTCXMsg) {
                JJRespone.getInstance().clearListDatas();
                setEmptyView();
                if (StringUtils.isEmpty(errorMsg))
                    errorMsg = "基金撤单查询失败！";
            } else if (msg instanceof JJCXYWMsg) {
                if (StringUtils.isEmpty(errorMsg))
                    errorMsg = "基金撤单失败！";
            }
            Dialogs.showConfirmDialog("温馨提示",
                    "确  定",
                    errorMsg);
            return errorMsg;
        }
    }
}
