/*
 * Holds one list request and its decoded reply for sub function number XX_HQLB under main function
 * number 4, built with compression on and encryption off. XXHQLBMsgCoder writes the request fields
 * into the body and fills the response fields from the reply. The command version given to the
 * constructor decides which of those fields are used.
 */
package com.fennovik.commons.mobileprotocol.xx;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

import java.util.List;
import java.util.Map;

/**
 * 行情处信息类
 */
public class XXHQLBMsg extends ANetMsg {
	public static final short XX_HQLB = 3001;

	// 请求数据包数据
	public String req_sResourceKey;
	public int req_dwOffset;
	public int req_dwCount;
	public String req_sCPID;
	public long req_Khh; // 客户号（版本1起）
	public short wListCount; // 列表个数
	public String sLoadContDec; // 加载内容描述
	public String sMobile;// 客户手机号码
	public String bAccountType;// 账户类型
	public String sAccount;// 账户

	// 响应数据包数据
	public int resp_dwTotalCount;
	/**
	 * Each response array has resp_dwTotalCount entries, and index i in every array describes the
	 * same item; an array whose version threshold is above the command version stays null.
	 */
	public String[] resp_sResourceKey_s;
	public String[] resp_sResourceTitle_s;
	public byte[] resp_bResourceType_s; // 资源类型
	public String[] resp_sExpand_s; // 拓展字符串
	public List<Map<String, String>> resp_sExpand_list; // 拓展字符串-list
	public String[] wsSource;// 来源
	public String[] sTime;// 发表时间

	public short[] wListLevel;// 列表级别
	public String[] sResourceType; // 资讯类型
	public String[] sContentDec; // 加载内容描述
	public String[] sAcessLevel; // 级别访问限制
	public String[] sNoticeInfo; // 公告消息

	public XXHQLBMsg(INetMsgOwner owner,
			NetTimer timer, ConnectionInfo connectionInfo,
			EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		super(owner, timer, connectionInfo, msgLevel, msgFlag, (short) 4, XX_HQLB, cmdVersion,true,false);
	}
}
