package com.fennovik.commons.mobileprotocol.jj;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

public class JJFXCPSTCXMsg extends ANetMsg {
	/**
	 * 基金产品适当性题目查询
	 */
	public static final short JJ_FXCPSTCX 				= 0x01f8;
	
	/*             ---请求字段定义区----                */
	public String req_khbslx;			// 客户标识类型
	public String req_khbs;				// 客户标识
	public String req_yybdm;			// 营业部代码
	public String req_jymm;				// 交易密码
	
	/** 问卷分类 */
	public String req_SURVEY_CLS;
	/** 问卷编号 */
	public String req_SURVEY_SN;
	/** 用于表示柜台传递是单列模式还是多列模式，0:  多列，1:  单列 */
	public String req_zkgsx;
 
	
	/*             ---返回字段定义区----                */
    public short	resp_wCount; 		// 返回题目数量wCount > 0
	/**
	 * Filled only when resp_wCount is above zero; otherwise these arrays keep their previous
	 * values, null on a new message.
	 */
	public String[] resp_stbh_s;		// 题目编号
	public String[] resp_stnr_s;		// 题目内容
	public String[] resp_stxx_s;		// 题目选项
	public String[] resp_xxdf_s;		// 选项得分
	public String[] resp_tmnr_s;		// 题目类型
	/**
	 * Filled only when the server version is 1 or more; otherwise the array exists but holds
	 * nulls.
	 */
	public String[] resp_dxfx_s;		// 多选标志
	
	/**
	 * @param owner 消息所有者
	 * @param timer 消息定时器
	 * @param serverInfo 连接信息
	 * @param msgLevel 消息优先级
	 * @param msgFlag 业务唯一解析ID
	 * @param cmdVersion 版本号
	 */
	public JJFXCPSTCXMsg(INetMsgOwner owner, NetTimer timer,
			ConnectionInfo serverInfo, EMsgLevel msgLevel, String msgFlag, int cmdVersion) {
		// JJ_FXCPSTCX is the command id; the other literal arguments match the sibling messages in
		// this package.
		super(owner, timer, serverInfo, msgLevel, msgFlag, (short) 2,
				JJ_FXCPSTCX, cmdVersion, false, true);
	}
}
