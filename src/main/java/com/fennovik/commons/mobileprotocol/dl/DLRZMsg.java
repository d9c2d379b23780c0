/*
 * Carries one login request and its reply as public fields: DLRZMsgCoder writes the req_ fields
 * and fills the resp_ fields in its decode. Which fields take part depends on the command version.
 * The request side checks the client version and the reply side checks the server version, so
 * reply fields beyond that version stay at their defaults.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class DLRZMsg extends ANetMsg{

    public static final short RZ_DL = 0x01;
    
////////////////////////////////发包/////////////////////////////////////////////////////////////
    public long		req_qwUserId;				// 手机端用户ID, 由用户在登录时输入或者通过手机号匹配...
    public String	req_sMobilePhone;			// 手机号码
    /**
     * Sent first, as a raw buffer ahead of the user id.
     */
    public byte[]	req_sJMMS;
    public String	req_sKHDBB;					// 客户点版本号
    public String	req_sCSPP;					// 手机品牌
    public String	req_sZDLX;					// 设备类型
    public String	req_sRJID;					// 软件ID
    public String	req_sRJLX;					// 软件类型
    public String	req_sCSDM;					// 城市代码
    public String	req_sDLMC;					// 登录名称
    public String	req_sDLFS;					// 登录方式
    public String	req_sDLMM;					// 登录密码
    public String	req_sIMEI;					// IMEI手机唯一标识
    public String	req_sIMSI;					// IMSI手机唯一标识2
    
    /**
     * Sent only from command version 5, right after req_sIMSI.
     */
    public String	req_sZJZH;	//资金账号
    
    /**
     * Sent together with req_sFlowsDateTime, only from command version 6.
     */
    public String   req_sAddedFlows;            // 用户本次流量
    public String   req_sFlowsDateTime;         // 流量时间
    // 新增设备信息，内容格式：设备型号 + ‘|’ + 手机系统版本
    public String   req_sEquipInfo;             // 设备信息
////////////////////////////////回包////////////////////////////////////////////////////////////
    public long		resp_qwUserID;				// 服务端维护的用户ID
    public int		resp_dwSessionId;			// 会话ID, 标识用户登陆成功的唯一标识
    public int		resp_nDate;					// 服务器日期	
    public int		resp_nTime;					// 服务器时间,北京时间
    public byte		resp_bHoliday;				// 是否在交易时间段（节假日或周日）
    public byte		resp_bJR;					// 是否为节日（1-法定节日  2-逢周六日）
    public String	resp_sZXKHDBB;				// 最新的有效的客户端版本
    public String   resp_sXZDZ;					// 下载地址（安全或者非安全两种）
    public String	resp_sGXSM;					// 更新说明（“-”符号隔开不同更新）
    public String	resp_sRJMC;					// 软件名称
    public String	resp_sPZXX;					// 行情配置项说明
    
    /**
     * Filled only when the server version is at least 5.
     */
    public String   resp_sIMEI;                 // 返回imei设备验证值, 若设置止步设备更新, 则返回null空值
   
    public String resp_userLevel;           // 是否皇冠用户1-皇冠 2-金银铜铁用户
    public String resp_sGG;                 // 公告信息
    public String	resp_sUserInfo;				// 运营商标识  (CM-移动 UN-联通 CT-电信)
    public String	resp_sSJCGInfo;				// 实名制提供提成(短信码会推荐开通的服务)	
    public String   resp_sAuthType;         	// 认证类型   (1-短信认证 2-上网认证)
    public String   resp_sAuthTime;         	// 认证时间 // 分钟
    public String   resp_wapurl;            	// 页面认证提交地址
    public String   resp_smsOrder;          	// 短信认证订单号
    public String   resp_smsPort;           	// 短信认证通道号
    public String   resp_smsOperators;      	// 短信认证运营商
    public String   resp_sAuthPageHint;     	// 认证提示说明
    public String   resp_sysConfig;
    
    /**
     * Number of service entries. The five _s arrays below are parallel and sized by it, and they
     * are read only when the server version is at least 1.
     */
    public short		resp_wCount;
    public String[]		resp_sFWLX_s;				// 服务类型(001官网、002服务大厅、008行情)
    public String[] 	resp_sFWDZ_s;				// 地址
    public String[]		resp_sFWDK_s;				// 服务端口
    public String[] 	resp_sCSDM_s;				// 城市代码
    public String[] 	resp_sCSMC_s;				// 城市名称
    
    /**
     * Count for the two operation arrays below, read only from server version 4, after the service
     * list.
     */
    public short		resp_wZHCZCount;
    public String[] 	resp_ZHCZDM_s;				// 综合操作编码
    public String[] 	resp_ZHCZMC_s;			    // 综合操作汉字描述
    
    public String       resp_sOverFlowHint;         // 流量超用提示说明
    
    /**
     * Read as a string together with resp_nDateTimeVersion, from server version 7.
     */
    public String		resp_nGroupCount;
    public String		resp_nDateTimeVersion;          // 更新时间
    
    /**
     * Read from server version 8; the next field needs version 9.
     */
    public String       resp_sKdsId;                // 开打所编号
    
    public String       resp_sYJZZLX;               // 基金、托管账号
    
    /**
     * Read last, and only from server version 10.
     */
    public String       resp_sZjZH;                 // 资金账号，证券编码，查询、交易时使用

    public DLRZMsg(INetMsgOwner owner, NetTimer timer,
            ConnectionInfo connectionInfo, EMsgLevel eMsgLevel, String msgFlag, int cmdVersion) {
        // Passes RZ_DL as the command code, with the same (short) 5 that DLZJZHBDMsg uses.
        super(owner, timer, connectionInfo, eMsgLevel, msgFlag, (short) 5, RZ_DL, cmdVersion, false, true);
    }
    
}
