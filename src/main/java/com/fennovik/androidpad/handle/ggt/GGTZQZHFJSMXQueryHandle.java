/*
 * One list screen serves four queries, chosen by the "query_flag" bundle int (1 to 4, as the field
 * comment lists). onBind reads the flag, wires the date fields and the query button, and picks the
 * matching column titles and ids. It then builds the list and sends the matching request for the
 * dates shown in the fields. The same flag chooses the request again on a button click, after the
 * date range is checked, and on a pull-down refresh. Replies reach ListNetListener, which matches
 * on the message type, has the shared JYResponse parse the reply against titles.length and ids,
 * and then either fills the list from the parsed rows or shows the empty view.
 */
package com.fennovik.androidpad.handle.ggt;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.handle.jy.BaseJYListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.JYResponse;
import com.fennovik.androidpad.view.widgets.jyhorlistview.HeadHorLayout;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshBase;
import com.fennovik.androidpad.view.widgets.pulllistview.PullToRefreshListView;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

public class GGTZQZHFJSMXQueryHandle extends BaseJYListViewHandle {

    private EditText edit_jy_zjls_begin_date;// 开始日期
    private EditText edit_jy_zjls_end_date;// 结束日期
    private Button btn_jy_zjls_date_ok;// 查询按钮

    private LinearLayout lLayout_jy_zjls_date;

    /**
     * Column headings and column ids for the current query, loaded from resources in onBind;
     * titles.length is handed to the parsers as the column count.
     */
    private String[] titles = null;
    private int[] ids = null;

    /**
     * Command version sent with query types 1 to 3; type 4 reads its own version from a resource.
     */
    private int cmdVersion = 0;
    /**
     * Both are shared singletons. response holds the parsed rows that the list is filled from, and
     * it is cleared before each request.
     */
    private JYRequest request = JYRequest.getInstance();
    private JYResponse response = JYResponse.getInstance();

    /**
     * Passed with each request as the message owner.
     */
    private INetMsgOwner owner = this;
    private ListNetListener mListNetListener = new ListNetListener();

    private int query_flag = 0;// 查询标记 = 1(证券转化分级数明细),2(对账单),3(交割单),4(通知信息文件)

    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        // Bundle.getInt gives 0 when the key is absent, and with 0 (or any value outside 1 to 4)
        // no switch below matches: no request is sent and titles and ids stay null.
        query_flag = bundle.getInt("query_flag");

        // init view
        this.lLayout_jy_zjls_date = (LinearLayout) CA.getView("lLayout_jy_zjls_date");
        this.edit_jy_zjls_begin_date = (EditText) CA.getView("edit_jy_zjls_begin_date");
        this.edit_jy_zjls_end_date = (EditText) CA.getView("edit_jy_zjls_end_date");
        Sys.initWeekDate6(this.edit_jy_zjls_begin_date, this.edit_jy_zjls_end_date, true);

        // Returning true consumes the touch so the field never handles it itself. The date is set
        // through the dialog instead, which receives both fields.
        this.edit_jy_zjls_begin_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Sys.hideInputMethod();
                Dialogs.showDateDialog("日期选择", edit_jy_zjls_begin_date, edit_jy_zjls_end_date, 1);
                return true;
            }
        });

        // Same handling as the begin field, with the same dialog call that receives both fields.
        this.edit_jy_zjls_end_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Sys.hideInputMethod();
                Dialogs.showDateDialog("日期选择", edit_jy_zjls_begin_date, edit_jy_zjls_end_date, 1);
                return true;
            }
        });

        this.btn_jy_zjls_date_ok = (Button) CA.getView("btn_jy_zjls_date_ok");
        this.btn_jy_zjls_date_ok.setOnClickListener(mOnClickListener);

        // Picks the column layout for the query type; it must come before initListViews, which
        // passes titles to setTitle.
        switch (query_flag) {
            case 1:
                titles = Res.getStringArray("ggtzqzhfjsmxQuery");
                ids = Res.getIntArray("ggtzqzhfjsmxQueryIds");
                break;
            case 2:
                titles = Res.getStringArray("ggtDuiZhangDanQuery");
                ids = Res.getIntArray("ggtDuiZhangDanQueryIds");
                break;
            case 3:
                titles = Res.getStringArray("ggtJiaoGeDanQuery");
                ids = Res.getIntArray("ggtJiaoGeDanQueryIds");
                break;
            case 4:
                titles = Res.getStringArray("ggtTongZhiXinXiQuery");
                ids = Res.getIntArray("ggtTongZhiXinXiQueryIds");
                break;
        }

        initListViews();
        // req data
        switch (query_flag) {
            case 1:
                req_zqzhfjsmx();
                break;
            case 2:
                req_dzdcx();
                break;
            case 3:
                req_jgdcx();
                break;
            case 4:
                req_ggttzxxcx();
                break;
        }
    }

    /**
     * 初始化列表Views
     */
    @Override
    public void initListViews() {
        jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
        mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_zjls_list);
        super.dealView();
        // titles must already be set by onBind at this point.
        setTitle(titles);
        // Only pulling down is enabled, and that path reaches reqPullDownData, which repeats the
        // current query.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    /**
     * 证券转化分级数明细
     */
    private void req_zqzhfjsmx() {
        clearListDatas();
        showRefreshing();
        // Both dates are read from the fields with style 0 at the time of the call. The literal
        // "999" and the null arguments pass through unchanged.
        request.reqZQZHFJSQuery(mListNetListener, owner, cmdVersion, null, getBeginDate(0), getEndDate(0), "999", null);
    }

    /**
     * 对账单查询
     */
    private void req_dzdcx() {
        clearListDatas();
        showRefreshing();
        request.reqDuiZhangDanQuery(mListNetListener, owner, cmdVersion, getBeginDate(0), getEndDate(0), "999", null, "1");
    }

    /**
     * 交割单查询
     */
    private void req_jgdcx() {
        clearListDatas();
        showRefreshing();
        request.reqJiaoGeDanQuery(mListNetListener, owner, cmdVersion, getBeginDate(0), getEndDate(0), "999", null, "1");
    }

    /**
     * 通知信息文件查询
     */
    private void req_ggttzxxcx() {
        clearListDatas();
        showRefreshing();
        // Unlike the other three queries, this one takes its command version from the
        // "ggt_tzxxcx_CmdVersion" resource instead of cmdVersion.
        int cmdversions = Res.getDimen("ggt_tzxxcx_CmdVersion");
        request.reqTongZhiXinXiWenJianQuery(mListNetListener, owner, cmdversions, getBeginDate(0), getEndDate(0));
    }

    /**
     * 获取开始时间
     */
    private String getBeginDate(int isStyle) {
        // The trimmed field text is converted by Sys.getInputDate; every caller in this class
        // passes style 0.
        String beginDate = Sys.getInputDate(edit_jy_zjls_begin_date.getText().toString().trim(), isStyle);
        return beginDate;
    }

    /**
     * 获取截止时间
     */
    private String getEndDate(int isStyle) {
        String endDate = Sys.getInputDate(edit_jy_zjls_end_date.getText().toString().trim(), isStyle);
        return endDate;
    }

    /**
     * 清除数据
     */
    private void clearListDatas() {
        // Clears the shared response rows and this handle's row arrays, then shows empty data, so
        // rows from an earlier query never stay on screen while a new one runs.
        response.clearListDatas();
        rowItemTXT = null;
        rowItemTXTColor = null;
        setEmptyData();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(btn_jy_zjls_date_ok)) {
                // Records this click as trade activity through TimerInterval before the query
                // runs.
                TimerInterval.updateLastTradeTime();
                Sys.hideInputMethod();
                clearListDatas();
                // 验证日期间隔
                long day = Sys.getTimeIntervalDay(edit_jy_zjls_begin_date.getText().toString().trim(), edit_jy_zjls_end_date.getText().toString().trim(), "-");
                int maxDays = Res.getDimen("jyZJPHZQDays");
                if (maxDays != 0 && day < -maxDays) {
                    Dialogs.showConfirmDialog("提示", "确   定", "查询日期间隔超出" + maxDays + "天！");
                } else if (day > 0) {
                    Dialogs.showConfirmDialog("提示", "确  定", "查询日期选择错误：开始日期应小于结束日期！");
                } else {
                    switch (query_flag) {
                        case 1:
                            req_zqzhfjsmx();
                            break;
                        case 2:
                            req_dzdcx();
                            break;
                        case 3:
                            req_jgdcx();
                            break;
                        case 4:
                            req_ggttzxxcx();
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void reqPullDownData() {
        // The base class handles the pull first, then the flag resends the same query as onBind
        // and the button do.
        super.reqPullDownData();
        switch (query_flag) {
            case 1:
                req_zqzhfjsmx();
                break;
            case 2:
                req_dzdcx();
                break;
            case 3:
                req_jgdcx();
                break;
            case 4:
                req_ggttzxxcx();
                break;
        }
    }

    /**
     * 网络事件监听
     */
    private class ListNetListener extends BaseNetReceiveListener {
        @Override
        public void onSuccess(ANetMsg msg) {
            // The refresh indicator stops before any branch runs, so it ends even when the reply
            // type matches none of them.
            refreshingComplete();

            // 证券转化分级数明细
            if (msg instanceof JYHGTZQZHFJSCXMsg) {
                JYHGTZQZHFJSCXMsg mJYHGTZQZHFJSCXMsg = (JYHGTZQZHFJSCXMsg) msg;
                // 解析应答数据
                boolean isSuccess = response.respZQZHFJSMXQuery(mJYHGTZQZHFJSCXMsg, titles.length, ids);
                if (!isSuccess) {
                    setEmptyView();
                } else {
                    // 刷新列表view
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                }
            }
            // 对账单查询
            else if (msg instanceof JYHGTDZDCXMsg) {
                JYHGTDZDCXMsg mJYHGTDZDCXMsg = (JYHGTDZDCXMsg) msg;
                // 解析应答数据
                boolean isSuccess = response.respDuiZhangDanQuery(mJYHGTDZDCXMsg, titles.length, ids);
                if (!isSuccess) {
                    setEmptyView();
                } else {
                    // 刷新列表view
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                }
            }
            // 通知信息文件查询
            else if (msg instanceof JYHGTTZXXWJCXMsg) {
                JYHGTTZXXWJCXMsg mJYHGTTZXXWJCXMsg = (JYHGTTZXXWJCXMsg) msg;
                // 解析应答数据
                boolean isSuccess = response.respTongZhiXinXiQuery(mJYHGTTZXXWJCXMsg, titles.length, ids);
                if (!isSuccess) {
                    setEmptyView();
                } else {
                    // 刷新列表view
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                }
            }
            // 交易日历查询
            else if (msg instanceof JYHGTJYRLCXMsg) {
                // A trading-calendar reply is parsed and shown the same way, against whichever
                // titles and ids the current flag loaded.
                JYHGTJYRLCXMsg mJYHGTJYRLCXMsg = (JYHGTJYRLCXMsg) msg;
                // 解析应答数据
                boolean isSuccess = response.respJiaoYiRiLiQuery(mJYHGTJYRLCXMsg, titles.length, ids);
                if (!isSuccess) {
                    setEmptyView();
                } else {
                    // 刷新列表view
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                }
            }
            // 交割单查询
            else if (msg instanceof JYHGTJGDCXMsg) {
                JYHGTJGDCXMsg mJYHGTJGDCXMsg = (JYHGTJGDCXMsg) msg;
                // 解析应答数据
                boolean isSuccess = response.respJiaoGeDanQuery(mJYHGTJGDCXMsg, titles.length, ids);
                if (!isSuccess) {
                    setEmptyView();
                } else {
                    // 刷新列表view
                    clearData();
                    setListData(response.rowItemTXT, response.rowItemTXTColor);
                }
            }
        }

        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
            refreshingComplete();
            // Passing false keeps the base listener from showing its own message, because this
            // method shows a dialog itself; the caller's bShowSysMessage is not used.
            String errorMsg = super.onError(msg, false);
            if (StringUtils.isEmpty(errorMsg)) {
                // Falls back to a generic failure text when the base listener returns no message.
                errorMsg = "查询失败！";
            }
            // Clears the shared parsed rows so a later fill cannot reuse data from before the
            // failed request.
            response.clearListDatas();
            Dialogs.showConfirmDialog("温馨提示", "确  定", errorMsg);
            return errorMsg;
        }
    }
}
