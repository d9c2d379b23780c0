/*
 * Drives an order-entry screen with two modes chosen by baojiahuigou_mr_flag (0 or 1). onBind
 * reads the mode and codes from the bundle, looks up the views, sets a default end date and the
 * list titles, then req() loads a product list into a pull-to-refresh list. When that reply
 * arrives, ListNetListener stores it in mJYBJHGXXCXMsg and initProductcodeView fills the product
 * spinner and calls reqKMGS. reqKMGS copies the chosen row into the form through setViewValue and
 * queries the maximum buyable amount. The submit button runs confirmTrade, whose yes/no dialog
 * calls tradeSubmit, and submitTraded stops a repeated send.
 */
package com.fennovik.androidpad.handle.jy;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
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
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.services.JYServices;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class SZBjhgMrHandle extends BaseJYListViewHandle {

    /**
     * Read from TRADE_STOCK_CODE in onBind, or "" when that is empty; in mode 1
     * initProductcodeView selects the spinner row whose resp_sCPDM_s equals it.
     */
    private String productCode;
    private String productName;
    /**
     * Read from the bundle only in mode 0, where initProductcodeView matches it against
     * resp_sProdcode_s to preselect a product.
     */
    private String prodCode; 
    /**
     * Passed unchanged to both jy_kmgscx and jy_wtqr, so the amount query and the order carry the
     * same value.
     */
    private String mmlb = "BH";
    private Spinner snr_trade_gddm, snr_bjhg_productcode;
    private TextView tv_bjhg_productname, tv_bjhg_maxnum, tv_bjhg_minnum, tv_bjhg_tradeunit, tv_bjhg_hyqx, tv_bjhg_hyll, tv_bjhg_tqghll_name, tv_chb_end_date, tv_bjhg_tqghll,
        tv_trade_dw;
    private EditText et_end_date,et_trade_sl;
    private Button btn_trade_submit;
    /**
     * Used only by the date click listener, which resets it to todaydate before seeding the
     * picker.
     */
    final Calendar calendar = Calendar.getInstance();
    Date date = new Date();
    /**
     * Cleared at the start of every confirmTrade and set by the first tradeSubmit, so a second
     * tradeSubmit without a new confirmTrade shows a warning instead of sending.
     */
    private boolean submitTraded;
    private String submitTradeGDDM;
    private String submitTradeJYSDM;
    private String submitTradeStockCode;
    private String submitTradeSl;
    private String str_trade_sl, str_bjhg_tradeunit;
    private String submitTradePrice;
    /**
     * Null unless the end-date checkbox was checked at submit time; tradeSubmit sets it back to
     * null after each send.
     */
    private String str_end_Date; // 去掉日期里面所有非数字字符后的字符串
    /**
     * Latest product-list reply; it is null while a request is pending, after an empty reply or
     * after a JYGFCXMsg error, and confirmTrade and itemClick return early when it is null.
     */
    private JYBJHGXXCXMsg mJYBJHGXXCXMsg;
    private FrameLayout bjhg_mr_2;
    private long afterTime;
    private int submitTradeBjfsIndex;
    public int baojiahuigou_mr_flag = 1; // 0：深圳报价回购; 1：报价回购
    /**
     * Row index into the reply arrays that confirmTrade submits; set by preselection, the spinner
     * listener and, in mode 0, itemClick.
     */
    public int select_position = 0;
    private String[] titles; // 报价回购／深圳报价回购信息查询列表标题
    private int[] ids;
    private Set<String> setProductCode = new HashSet<String>();
    private CheckBox chb_end_date;
    private String submitTradeprodcode;
    private String JYSDM;
    private String mDefaultPrice;
    /**
     * Despite the name, holds the default end date computed in onBind (one year ahead, minus one
     * day), not today.
     */
    private Date todaydate;
    private Format formatter;

    // 响应接口
    private NetListener listener = new NetListener();
    /**
     * Stays 0 when no code came in the bundle, otherwise counts up by one per bind.
     */
    private int isInput = 0;
    private Logger log = Logger.getLogger();
    private JYRequest request = JYRequest.getInstance();
    private JYResponse response = JYResponse.getInstance();
    private INetMsgOwner owner = this;
    /**
     * Receives only the list query; the amount and order replies go to listener instead.
     */
    private ListNetListener mListNetListener = new ListNetListener();
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TimerInterval.updateLastTradeTime();
            Sys.hideInputMethod();             
            // Only the date field is handled here; it is disabled until the checkbox is checked,
            // and a disabled view gets no clicks.
            if (v.equals(et_end_date)) { // 合约截至日期
                // The picker always opens on the default date, not on whatever date is already in
                // the field.
                calendar.setTime(todaydate);
                new DatePickerDialog(CA.getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based and GregorianCalendar takes zero-based
                        // months too, so the value passes through unchanged, with the time at
                        // midnight.
                        Calendar cd = new GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        Date date = cd.getTime();
                        // Shown as yyyy-MM-dd; tradeSubmit later strips the dashes to an
                        // eight-digit yyyyMMdd string.
                        et_end_date.setText(formatter.format(date));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }          
        }
    };
    
    private ConfirmListener confirmListener = new ConfirmListener();
    
    @Override
    public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
        super.onBind(context, bundle, viewInfo);
        // Kept so gotoWeituoChaxun can reuse the same bundle.
        this.bundle = bundle;
        /** 购回与买入的页面判断*/
        this.baojiahuigou_mr_flag = bundle.getInt("baojiahuigou_mr_flag");
        productCode = this.bundle.getString("TRADE_STOCK_CODE");  
        // Blanking the key means any later reader of this same bundle sees no code to preselect.
        this.bundle.putString("TRADE_STOCK_CODE", "");        
        
        if (StringUtils.isEmpty(productCode)) {
            productCode = "";
            isInput = 0;
        } else {
            isInput += 1;
        }
        this.productName = this.bundle.getString("TRADE_STOCK_NAME");
        
        if(baojiahuigou_mr_flag == 0){ // 深圳报价回购，默认加载产品代码
            this.prodCode = this.bundle.getString("TRADE_PRODE_CODE"); 
        }
        
        if (StringUtils.isEmpty(this.productName)) {
            this.productName = "";
        }
        log.e("BjhgMrHandle",String.format("onBind():::stockCode=[%s], stockName=[%s]",productCode,productName));
        
        // UI
        snr_trade_gddm = (Spinner) CA.getView("snr_trade_gddm");
        snr_bjhg_productcode = (Spinner) CA.getView("snr_bjhg_productcode");
        tv_bjhg_productname = (TextView) CA.getView("tv_bjhg_productname");
        et_trade_sl = (EditText) CA.getView("et_trade_sl");
        tv_trade_dw = (TextView) CA.getView("tv_trade_dw");
        tv_bjhg_maxnum = (TextView) CA.getView("tv_bjhg_maxnum");
        tv_bjhg_minnum = (TextView) CA.getView("tv_bjhg_minnum");
        tv_bjhg_tradeunit = (TextView) CA.getView("tv_bjhg_tradeunit");
        tv_bjhg_hyqx = (TextView) CA.getView("tv_bjhg_hyqx");
        tv_bjhg_hyll = (TextView) CA.getView("tv_bjhg_hyll");
        tv_bjhg_tqghll_name = (TextView) CA.getView("tv_bjhg_tqghll_name");
        tv_chb_end_date = (TextView) CA.getView("tv_chb_end_date");
        tv_bjhg_tqghll = (TextView) CA.getView("tv_bjhg_tqghll");
        chb_end_date = (CheckBox) CA.getView("chb_end_date");
        et_end_date = (EditText) CA.getView("et_end_date");
        et_end_date.setOnClickListener(mOnClickListener);
        // Enabled and disabled again only by the checkbox listener set up in initView.
        et_end_date.setEnabled(false);        
        btn_trade_submit = (Button) CA.getView("btn_trade_submit");
        bjhg_mr_2 = (FrameLayout) CA.getView("bjhg_mr_2");
        // 绑定监听
        btn_trade_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerInterval.updateLastTradeTime();
                Sys.hideInputMethod();
                confirmTrade();
            }
        });
        // 默认截止日期：一年后的前一天
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        todaydate = c.getTime();
        // setYear moves the date one year ahead, and subtracting 86400000 ms (24 × 60 × 60 × 1000)
        // steps back exactly one day at the same clock time.
        todaydate.setYear(todaydate.getYear() + 1);
        todaydate.setTime(todaydate.getTime()-86400000); //减一天
        c.setTime(todaydate);
        
        // Only flags 0 and 1 load titles and ids; both the list header and respBJHGXXCX read them,
        // and any other flag leaves them null.
        switch (baojiahuigou_mr_flag) {       	
            case 0: // 深圳报价回购
            	titles = Res.getStringArray("szbjhgXXCXTitles");
            	ids = Res.getIntArray("szbjhgXXCXIds");
            	break;
            case 1: //报价回购
            	titles = Res.getStringArray("bjhgXXCXTitles");
            	ids = Res.getIntArray("bjhgXXCXIds");
                break;
            default:
                break;
        }   
        
        // initView must run before any reqKMGS because it gives the account spinner its adapter,
        // and req is sent last so its reply finds every view set up.
        initView();
        initListViews();
        if (baojiahuigou_mr_flag == 0){
            tv_chb_end_date.setText("展期");
        }
        
        req();
    }
    
    @Override
    public void initListViews(){
    	// The header and list must be found before dealView, which works on these base-class
    	// fields.
    	jy_list_header = (HeadHorLayout) CA.getView(R.id.jy_list_header);
    	mPullRefreshListView = (PullToRefreshListView) CA.getView(R.id.jy_list);
    	super.dealView();
        
    	setTitle(titles);
        
        // Pull-down is the only refresh gesture, and it reaches req through reqPullDownData.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    /**
     * Clears old rows and drops the old reply first, so clicks and submits are ignored until the
     * new reply arrives.
     */
    private void req() {
        response.clearListDatas();
        showRefreshing();
        mJYBJHGXXCXMsg = null;
        // 报价回购信息查询
        if(baojiahuigou_mr_flag == 0){
            request.reqBJHGXXCX(mListNetListener, owner, null, 1 , "", null, "0");
        }else{
        	request.reqBJHGXXCX(mListNetListener, owner, null, 0, "", null, "1");
        }
    }
    
    /**
     * Snapshots the account, product and quantity into the submit fields, which tradeSubmit sends
     * after the user confirms the dialog.
     */
    private void confirmTrade(){
        submitTraded = false;
        if (mJYBJHGXXCXMsg == null) {
            return;
        }
        // The account spinner position indexes the TradeAccounts arrays in parallel, so sJYSDM and
        // sGDDM come from the same entry.
        submitTradeJYSDM = TradeAccounts.sJYSDM[snr_trade_gddm.getSelectedItemPosition()];
        submitTradeGDDM = TradeAccounts.sGDDM[snr_trade_gddm.getSelectedItemPosition()]; // 股东代码     	
        int position = select_position;        
        submitTradeStockCode = mJYBJHGXXCXMsg.resp_sCPDM_s[position]; // 产品代码 
        // resp_sProdcode_s is read only for command version 1 or higher; otherwise
        // submitTradeprodcode keeps whatever value it held before.
        if (mJYBJHGXXCXMsg.getCmdVersion() >= 1) {
            submitTradeprodcode = mJYBJHGXXCXMsg.resp_sProdcode_s[position]; // 深圳报价回购----产品代码
        }
        String submitTradeStockName = tv_bjhg_productname.getText().toString(); // 产品名称
        submitTradeSl = et_trade_sl.getText().toString(); // 委托数量
        tv_bjhg_tradeunit.getText().toString(); // 委托单位
        String submitDqll = tv_bjhg_hyll.getText().toString(); // 到期合约利率
        // The code must have at least six characters, so a five-character code is rejected here
        // with a dialog.
        if (StringUtils.isEmpty(submitTradeStockCode) || (submitTradeStockCode.length() < 6)) {
            Dialogs.showConfirmDialog("错误提示", "确定", "请输入正确的产品代码！");
            return;
        }
        // The order dialog appears only when the quantity is non-empty and NumberUtils.isDigits
        // accepts it.
        if (StringUtils.isEmpty(submitTradeSl) || !NumberUtils.isDigits(submitTradeSl)) {
            Dialogs.showConfirmDialog("错误提示", "确定", "请输入" + Res.getString("txt_trade_wtsl") + "！");
        } else {
            // The dialog shows the prodcode value, not the CPDM code, and its confirm button
            // dismisses the dialog before calling tradeSubmit.
            Dialogs.showConfirmDialogYesNo("委托确认", "股东代码：" + submitTradeGDDM+ "\n"+
            		                        "产品代码：" + submitTradeprodcode + "\n"+
                                            "产品名称：" + submitTradeStockName + "\n" + 
                                            Res.getString("txt_trade_wtsl") + "：" + submitTradeSl + "\n"+
                                            "到期合约利率：" + submitDqll + "\n"+                                          
                                            "您确认委托此单吗？", "取消", null, "确定",
                    new DialogInterface.OnClickListener() {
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
            Dialogs.showConfirmDialog("温馨提示", "确认", "此委托己提交，不可重复提交");
        } else {
            submitTraded = true;
            // The end date is sent only when the checkbox is checked; every non-digit is stripped,
            // so yyyy-MM-dd becomes eight digits.
            if(chb_end_date.isChecked()){
                str_end_Date = et_end_date.getText().toString();
                str_end_Date = str_end_Date.replaceAll("[^\\d]*", "");
            }
            // Mode 0 adds submitTradeprodcode after the product code and uses command version 7;
            // mode 1 omits it and uses version 2, and both pass the end date.
            if(baojiahuigou_mr_flag == 0){  // 深圳报价回购-----发送的参数不同
                JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, mmlb, 
                		submitTradeStockCode, submitTradeprodcode, submitTradeSl, "",  "",
                		TradeAccounts.tradeMark, TradeAccounts.deptID,TradeAccounts.customerId, "", "" ,
                		str_end_Date, listener, EMsgLevel.normal, "jy_wtqr",7, SZBjhgMrHandle.this, null);         		
          }else{  // 普通报价回购
              JYServices.jy_wtqr(submitTradeJYSDM, submitTradeGDDM, TradeAccounts.jymm, mmlb, 
            		             submitTradeStockCode, submitTradeSl, "", "", TradeAccounts.tradeMark,
            		             TradeAccounts.deptID, TradeAccounts.customerId, "", "", 
            		             str_end_Date, listener, EMsgLevel.normal, "jy_wtqr",2, SZBjhgMrHandle.this, null);
          }
          // Clearing the date makes an unchecked next order send null, and the quantity is cleared
          // for the next entry.
          str_end_Date = null;
          et_trade_sl.setText("");
        }
    }

    /**
     * 初始化股东代码选择框
     */
    private void initView() {

        // When sGDDM is null the account spinner gets no adapter and the checkbox gets no
        // listener.
        if (TradeAccounts.sGDDM != null) {
            String[] gddm_titles = new String[TradeAccounts.sGDDM.length];
            // 股东代码字符串格式为：交易所简称 + 空格 + 股东代码
            for (int index = 0; index < gddm_titles.length; index++) {
                // Labels read as the short name, a space and the account, e.g. "X 123"; without a
                // short name the label is "[NULL]" followed directly by the account.
                if ((TradeAccounts.sJYSJC != null) && (TradeAccounts.sJYSJC.length > index)) {
                    gddm_titles[index] = "" + TradeAccounts.sJYSJC[index] + " " + TradeAccounts.sGDDM[index];
                } else {
                    gddm_titles[index] = "[NULL]" + TradeAccounts.sGDDM[index];
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, gddm_titles);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            snr_trade_gddm.setAdapter(adapter);
                      
            // The checkbox only toggles whether the date field can be clicked; tradeSubmit reads
            // isChecked itself.
            chb_end_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        et_end_date.setEnabled(true);// 日期可用
                    } else {
                        et_end_date.setEnabled(false);
                    }
                }
            });
        }
    }
    
    /**
     * 显示产品代码 	
     */
    private void initProductcodeView(){
    	// The spinner lists resp_sProdcode_s in reply order, so a spinner position is also an
    	// index into every other reply array.
    	ArrayAdapter<String> CPDMAdapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_spinner_item, mJYBJHGXXCXMsg.resp_sProdcode_s);
    	CPDMAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	snr_bjhg_productcode.setAdapter(CPDMAdapter);
    	select_position = 0;

    	// Mode 0 queries with command version 5 and mode 1 with version 2; onItemSelected and
    	// itemClick repeat the same rule.
    	int cmdVersion = 2;
    	if(baojiahuigou_mr_flag == 0){
    	    cmdVersion = 5;
    	}
    	// 默认查询产品代码的可买总额
    	reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[select_position], mJYBJHGXXCXMsg.getCmdVersion()>=1 ? mJYBJHGXXCXMsg.resp_sProdcode_s[select_position] : null, select_position,cmdVersion);
    	if(!StringUtils.isEmpty(prodCode)){
    	    if(baojiahuigou_mr_flag == 0){
    	        // Each index whose prodcode matches prodCode reselects and queries again, so with
    	        // duplicates the last match is the one left in place.
    	        for (int i = 0; i < mJYBJHGXXCXMsg.resp_sProdcode_s.length; i++) {
    	            if(prodCode.equals(mJYBJHGXXCXMsg.resp_sProdcode_s[i])){
    	                select_position = i;
    	                snr_bjhg_productcode.setSelection(i);
    	                reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[select_position], mJYBJHGXXCXMsg.getCmdVersion()>=1 ? mJYBJHGXXCXMsg.resp_sProdcode_s[select_position] : null, select_position,cmdVersion);
    	            }
    	        }
    	        
    	    }else{
    	        // Mode 1 only moves the spinner to the matching CPDM row and does not set
    	        // select_position here.
    	        for(int i = 0;i < mJYBJHGXXCXMsg.resp_sCPDM_s.length;i++) {  // 产品代码- 在列表中所选位置
                    if (mJYBJHGXXCXMsg.resp_sCPDM_s[i].equals(productCode)) {                       
                        snr_bjhg_productcode.setSelection(i); // 产品代码选择框			
                    }           
    	        }
    	    }
    	}
    	// Registered after the preselection; each later selection updates select_position and
    	// loads and queries that row.
    	snr_bjhg_productcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
    		@Override
    		public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
    	        select_position = position;
    	        int cmdVersion = 2;
                if(baojiahuigou_mr_flag == 0){
                    cmdVersion = 5;
                }
    			reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[position],mJYBJHGXXCXMsg.getCmdVersion()>=1 ? mJYBJHGXXCXMsg.resp_sProdcode_s[position] : null, position, cmdVersion);						
    		}

    		@Override
    		public void onNothingSelected(AdapterView<?> parent) {
    		}
    	});
    }
    
    /**
     * A negative index blanks the form; otherwise setViewValue runs first because it can move the
     * account spinner, and the account for the query is read after that.
     */
    private void reqKMGS(String stockCode, String prodcode, int index, int cmdVersion) {
        if(index >= 0){
            setViewValue(index);
            int gddmIndex = snr_trade_gddm.getSelectedItemPosition(); // 股东代码
            String sJYSDM = TradeAccounts.sJYSDM[gddmIndex]; // 交易市场代码
            String sGDDM = TradeAccounts.sGDDM[gddmIndex]; // 股东代码
            JYServices.jy_kmgscx(mmlb, sJYSDM, sGDDM, TradeAccounts.zjzh, TradeAccounts.jymm, stockCode, prodcode, "", 
            		TradeAccounts.deptID, TradeAccounts.customerId, listener, EMsgLevel.normal, "jy_kmgscx",cmdVersion, SZBjhgMrHandle.this, null);
        }else{
            clearFormData();
        }
    }
    
    private void clearFormData(){
        tv_bjhg_maxnum.setText("");
        tv_bjhg_productname.setText("");
        tv_bjhg_minnum.setText("");
        et_trade_sl.setText("");
        tv_bjhg_hyll.setText("");
        tv_bjhg_tradeunit.setText("");
        tv_bjhg_hyqx.setText("");
        tv_bjhg_tqghll.setText("");
    }
    
    /**
     * 显示提示对话框
     * @param msg 显示的消息
     * @param gotoWeituoChaxun 是否转到委托查询界面
     */
    private void showConfirmDialog(String msg, boolean gotoWeituoChaxun){
        confirmListener.setGotoWeituoChaxun(gotoWeituoChaxun);
        Dialogs.showConfirmDialog(null, msg, "确认", confirmListener, null);
    }
    
    /**
     * Writes the target menu id into the shared bundle and rebinds the left content frame with it.
     */
    private void gotoWeituoChaxun() {
        bundle.putString("TRADE_MENU_ID", "bjhg_drwt");
        ViewGuide.reBindView("base_frame_content_left", bundle);
    }    

    /**
     * 设置填充的数据
     */   
    private void setViewValue(int index){
    	// Selects the first account whose market code equals the row's; if none matches, the
    	// current account stays selected.
    	JYSDM = mJYBJHGXXCXMsg.resp_sJYSDM_s[index];
    	for(int i = 0 ; i < TradeAccounts.sJYSDM.length; i++){
    		if(JYSDM.equals(TradeAccounts.sJYSDM[i])){
    			snr_trade_gddm.setSelection(i);   // 常量股东代码与交易市场代码的关系
    			break;
    		}
    	}
    	tv_bjhg_productname.setText(mJYBJHGXXCXMsg.resp_wsCPMC_s[index]);   			
    	// A null minimum quantity is shown as an empty field.
    	str_trade_sl = (mJYBJHGXXCXMsg.resp_sMinQty_s[index]!=null ? mJYBJHGXXCXMsg.resp_sMinQty_s[index] : "");
		tv_bjhg_minnum.setText(str_trade_sl);
		// Any typed quantity is cleared whenever another product row is loaded.
		et_trade_sl.setText("");
		tv_bjhg_hyll.setText(mJYBJHGXXCXMsg.resp_sLastRate_s[index]);
		str_bjhg_tradeunit = mJYBJHGXXCXMsg.resp_sBuyUnit_s[index];
		tv_bjhg_tradeunit.setText(str_bjhg_tradeunit);
		tv_bjhg_hyqx.setText(mJYBJHGXXCXMsg.resp_sGhDays_s[index]);
		tv_bjhg_tqghll.setText(mJYBJHGXXCXMsg.resp_sCallRate_s[index]);        
        // Flag "1" enables and checks the end-date box and "0" disables and unchecks it; any other
        // value leaves the box as it was.
        if (mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[index].equals("1")){
            chb_end_date.setEnabled(true);// 日期可用
            chb_end_date.setChecked(true);
        }else if(mJYBJHGXXCXMsg.resp_sAutoBuyFlag_s[index].equals("0")){
            chb_end_date.setEnabled(false);
            chb_end_date.setChecked(false);
        }
        // The date field is reset to the default end date on every row load.
        et_end_date.setText(formatter.format(todaydate));
    }

    /**
     * List positions are one higher than reply indexes, so clicking position 1 loads reply row 0.
     */
    @Override
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        super.itemClick(parent, view, position, id);
        if (mJYBJHGXXCXMsg == null) {
            return;
        }
        int cmdVersion = 2;
        if(baojiahuigou_mr_flag == 0){
            cmdVersion = 5;
        }
        // 产品代码选择框
        if(baojiahuigou_mr_flag == 0){   // 深圳报价回购
            // Only mode 0 sets select_position here; mode 1 relies on the spinner selection.
            select_position = position - 1;
            for(int i = 0; i < mJYBJHGXXCXMsg.resp_sProdcode_s.length; i++) {
                // The spinner moves to the last index whose prodcode equals the clicked row's.
                if(mJYBJHGXXCXMsg.resp_sProdcode_s[position - 1].equals(mJYBJHGXXCXMsg.resp_sProdcode_s[i])){                        
                    snr_bjhg_productcode.setSelection(i); // 产品代码选择框                      
                }
            }
        }else{ // 报价回购
            for(int i = 0; i <mJYBJHGXXCXMsg.resp_sCPDM_s.length; i++) {
                if(mJYBJHGXXCXMsg.resp_sCPDM_s[position - 1].equals(mJYBJHGXXCXMsg.resp_sCPDM_s[i])){						
                    snr_bjhg_productcode.setSelection(i); // 产品代码选择框
                }
            }
        }
        reqKMGS(mJYBJHGXXCXMsg.resp_sCPDM_s[position - 1],mJYBJHGXXCXMsg.getCmdVersion()>=1 ? mJYBJHGXXCXMsg.resp_sProdcode_s[position - 1] : null, position - 1, cmdVersion);            
    }

    @Override
    public void reqPullDownData() {
        // The base refresh runs first, then the list is queried again from scratch.
        super.reqPullDownData();
        req();
    }
    
    /**
     * Closes the result dialog and, when the flag is set, opens the other menu view.
     */
    private class ConfirmListener implements DialogInterface.OnClickListener {
        private boolean isGotoWeituoChaxun = false;
        
        public void setGotoWeituoChaxun(boolean isGotoWeituoChaxun) {
            this.isGotoWeituoChaxun = isGotoWeituoChaxun;
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (isGotoWeituoChaxun) {
                gotoWeituoChaxun();
            }
        }
    }
    
    /** 数据请求监听 */
    private class NetListener extends BaseNetReceiveListener {

        @Override
        public void onSuccess(ANetMsg msg) {
            // An amount reply fills the maximum quantity; an order reply shows the server text in
            // a dialog that does not navigate away.
            if (msg instanceof JYKMGSCXMsg) {
                JYKMGSCXMsg jykmgscxMsg = (JYKMGSCXMsg) msg;
                tv_bjhg_maxnum.setText(jykmgscxMsg.resp_sKMSL);// 可买最大数量
            } else if (msg instanceof JYWTQRMsg) {
                JYWTQRMsg jywtqrMsg = (JYWTQRMsg) msg;
                showConfirmDialog(jywtqrMsg.resp_sXX, false);
            }
        }

        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
            // When the server sends no text, a timed-out order gets its own dialog and returns at
            // once, without reaching super.onError.
            String errorMsg = msg.getServerMsg(); // 服务端返回的错误信息
            if (StringUtils.isEmpty(errorMsg)) { // 有的消息没有服务端返回的错误信息
                switch (msg.getMsgStatus()) {
                    case netErrorTimeout:
                    case sentTimeout:
                        if ((msg instanceof JYWTQRMsg) || (msg instanceof JYSJWTQRMsg)) {
                            // 数据请求发送超时
                            showConfirmDialog("数据请求发送超时！", false);
                            return errorMsg;
                        }
                        break;
                    default:
                        break;
                }
            }

            if (msg instanceof JYKMGSCXMsg) {
                log.e("onError", String.format("JYKMGSCXMsg::::[%s]", "error"));
            } else if (msg instanceof JYSJKMGSCXMsg) {
                log.e("onError", String.format("JYSJKMGSCXMsg::::[%s]", "error"));
            }
            // Every other error calls super.onError with false, and its return value becomes the
            // text of the error dialog.
            errorMsg = super.onError(msg, false);
            Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
            return errorMsg;
        }
    }
    
    /** 数据请求监听 */
    private class ListNetListener extends BaseNetReceiveListener {
        
        @Override
        public void onSuccess(ANetMsg msg) {
        	// The refresh indicator stops for every reply, whatever its type.
        	refreshingComplete();
        	if(msg instanceof JYBJHGXXCXMsg){
        		mJYBJHGXXCXMsg = (JYBJHGXXCXMsg)msg;
                int count = mJYBJHGXXCXMsg.resp_wCount;
                // A reply with zero rows empties the list and drops the reply.
                if (count > 0){
                	// The spinner is filled from the reply even if the conversion below fails and
                	// only the empty view is shown.
                	initProductcodeView();
                	// respBJHGXXCX builds rowItemTXT and rowItemTXTColor sized by titles.length
                	// and ids; on false the reply stays stored while the list shows empty.
                	if( response.respBJHGXXCX(mJYBJHGXXCXMsg, titles.length, ids) ){ 
                		clearData();  //删除原数据
                        setListData(response.rowItemTXT, response.rowItemTXTColor);
                    } else {
                        setEmptyView();
                    }
                } else {
                    mJYBJHGXXCXMsg = null;
                    setEmptyView();
                }
        	}
            
        }

        @Override
        public String onError(ANetMsg msg, boolean bShowSysMessage) {
        	// Only a JYGFCXMsg error clears the stored reply and falls back to a default text;
        	// other errors show whatever super.onError returns.
        	refreshingComplete();
        	String errorMsg = super.onError(msg, false);
            if(msg instanceof JYGFCXMsg){
                mJYBJHGXXCXMsg = null;
                if (StringUtils.isEmpty(errorMsg)) {
                    errorMsg = "没有找到满足条件的数据！";
                }
            }
            Dialogs.showConfirmDialog("错误提示", "确  定", errorMsg);
            return errorMsg;
        }
    }        
}
