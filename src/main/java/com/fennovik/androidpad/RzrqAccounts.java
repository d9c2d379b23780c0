/*
 * Static holder of the credit account session: fields filled from the login reply, locally entered
 * credentials and a login flag. loginIn and loginOut flip the flag and clear bankInfo.
 * setLoginStatus shows the shared online indicator from this flag and TradeAccounts.isLogined.
 */
package com.fennovik.androidpad;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;

public class RzrqAccounts {
	
	// 界面固定参数,用于对界面做一些特殊控制
	public static short wGNTXZ;// 功能选项卡
	public static String wsXTZT;// 系统状态
	public static String sJYTS;// 交易提示
	public static String sFXTS;// 风险提示
	public static String zqdm;// 证券代码
	public static String wapURL;// 交易密码修改/自助开户WAP地址
	public static String deptID;// 推荐人代码
	// 登录返回
	public static String xykhh;// 信用客户号
	public static String customerId = "";// 客户流水号
	public static String sKHZL;// 客户资料
	public static String[] sKHH;// 客户号
	public static String[] sKHXM;// 客户姓名
	public static String[] sHBDM;// 货币代码
	public static String[] sGDDM;// 普通股股东代码(普通A股\配股\基金)
	public static String[] sGDXM;// 股东姓名
	public static String[] sZJZH;// 资金账号
	public static String[] sJYSDM;// 交易所代码
	public static String[] sJYSJC;// 交易所简称
	public static String[] sFZDM;// 指定分支代码(可能是营业部分支代码)
	
	
	
	public static String[][] bankInfo;// 签约
	
	public static String count;
	public static String offset;
	public static String[][] cpList;
	// 本地
	public static String khbs;                   // 客户标识
	public static String khbslx="Z";             // 客户标识类型
	public static String gddm;                   // 股东代码	
	public static String xyzjzh="";              // 资金账号	
	public static String jymm="";                // 交易密码
	public static String zjmm="";                // 资金密码

	public static int forward_transfer = 0;      // 转账方向
	public static String hflmc[];                // 回复类名称
	public static String khfl[];                 // 客户分类
	public static String jysdm;                  // 交易所代码
	public static String yybdm;                  // 营业部代码
	public static String khdmgj;                 // 快捷卡号
    public static String[][] detpList;//营业部列表
	
	
	// 登录成功标记,true表示已登陆成功
	public static boolean isLogined=false;
	// 发送证书认证包标志
	public static String tradeMark = "";
	// 注销登录
	public static void loginOut(){
		// Logging out also sets TradeAccounts.isRzrqLogined to false, so both flags for this
		// session read false.
		bankInfo=null;
		isLogined=false;
		TradeAccounts.isRzrqLogined=false;
	}
	// 登录成功后调用方法
	public static void loginIn(){
		// Bank info from an earlier session is dropped on each login as well.
		bankInfo =null;
		isLogined=true;
		
	}
	
	// 更改交易登录标识
	public static void setLoginStatus() {
		ImageButton iv_btn_trade_login_status = 
			(ImageButton)CA.getActivity().findViewById(Res.getID("iv_btn_trade_login_status"));
		Drawable drawBg;
		// The icon shows online while either this account or the TradeAccounts account is logged
		// in.
		if (RzrqAccounts.isLogined||TradeAccounts.isLogined) {
			drawBg = Res.getDrawable("trade_login_on_line");
		} else {
			drawBg = Res.getDrawable("trade_login_off_line");
		}
		// findViewById returns null when the current activity's layout lacks the button, so the
		// background is set only when it exists.
		if (iv_btn_trade_login_status!=null){
			iv_btn_trade_login_status.setBackgroundDrawable(drawBg);
		}
	}
	
	public static String phoneID="0";
	public static String phonePSW="0";
	public static String client_ver = "3.0.8";
	public static String client_type = "01000";
    /**
     * Possible values for mTradeLoginTag, which starts at 0.
     */
    public static final int mTradeLoginTag_V1=1;
    public static final int mTradeLoginTag_V2=2;
    public static int mTradeLoginTag=0;
    
    
    public static String nDateTimeVersion_server = "";
	
}
