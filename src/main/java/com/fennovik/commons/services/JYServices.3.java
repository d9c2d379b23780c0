package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZLSMXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Factory methods that each build one trading request message, fill in its
 * request fields, attach a listener and queue it on the network message queues.
 */
public class JYServices {

	/**
	 * One logger shared by all static factory methods; every request is logged under the "NetReq"
	 * tag.
	 */
	private static Logger log = Logger.getLogger();

	/**
	 * Builds and queues a 历史成交查询 request. Apart from the password, every argument is logged as
	 * given under the "NetReq" tag. Returns the same instance that was queued.
	 */
	public static JYLSCJCXMsg jy_lscjcx(
			String sKHBSLX,		//客户标识类型
			String sKHBS,		//客户标识
			String sJYMM,		//交易密码
			String sGDMS,		//（当前算法）股东帐号数组
			String sZQBSLX,		//证券标识类型
			String sZQBS,		//证券标识
			String sHTXH,		//合同序号
			String sQSRQ,		//起始日期
			String sZZRQ,		//终止日期
			String sCXTS,		//查询条数
			String sYYBDM,		//营业部代码
			String khh,			//客户号
			short wCount,		//页码
			short wOffset,		//偏移量
			String sQueryType,	//查询类型
			String sPoststr, 	//结束位置
			String sQryflag,	//查询标志
			String sProType,	//协议类型(NET)
			
			ANetReceiveListener listener,
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timer) {
		
		// The trading password is logged as "***" and never in plain form. level.toString() runs
		// before the message exists, so a null level throws here and nothing gets queued.
		log.d("NetReq", 
			String.format("jy_lscjcx(" +
				"sKHBSLX:%s, " +		// 客户标识类型
				"sKHBS:%s, " +		// 客户标识
				"sJYMM:%s, " +		// 交易密码
				"sGDMS:%s, " +	// （当前算法）股东帐号数组
				"sZQBSLX:%s, " +	// 证券标识类型
				"sZQBS:%s, " +	// 证券标识
				"sHTXH:%s, " +		// 合同序号
				"sQSRQ:%s, " +	// 起始日期
				"sZZRQ:%s, " +	// 终止日期
				"sCXTS:%s, " +	// 查询条数
				"sYYBDM:%s, " +	// 营业部代码
				"khh:%s, " +	// 客户号		
				"wCount:%s, " +	// 页码
				"wOffset:%s, " +	// 偏移量
				"sQueryType:%s, " + // 查询类型
				"sPoststr:%s, " +	// 结束位置
				"sQryflag:%s, " +	// 查询标志
				"sProType:%s, " + // 协议类型(NET)
				"level:%s, " +
				"msgFlag:%s, " +
				"cmdVersion:%s)"							
			,
			sKHBSLX,
			sKHBS,
			"***",
			sGDMS,
			sZQBSLX,
			sZQBS,
			sHTXH,
			sQSRQ,
			sZZRQ,
			sCXTS,
			sYYBDM,
			khh,
			wCount,		
			wOffset,
			sQueryType,
			sPoststr,
			sQryflag,
			sProType,
			
			level.toString(),
			msgFlag,
			cmdVersion
		));
		
		// All methods in this class use server type 8. Changing it here moves only this request to
		// another connection type.
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYLSCJCXMsg msg = new JYLSCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		// The real password goes into the request; only the log line above masks it.
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sHTXH = sHTXH;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// wCount and wOffset are shorts, so pages and offsets above 32767 cannot be passed.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
		msg.req_sQueryType = sQueryType;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryflag = sQryflag;
		msg.req_sProType = sProType;
		msg.setListener(listener);
		// Fill every request field and attach the listener before this call. Once the message is
		// on the queue it may be sent and answered, so later writes could miss the request or the
		// reply.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Same fields and order as jy_lscjcx, but it writes no log line. So level is not dereferenced
	 * here before the message is built.
	 */
	public static JYLSWTCXMsg jy_lswtcx(String sKHBSLX, String sKHBS, String sJYMM,
			String sGDMS, String sZQBSLX, String sZQBS, String sHTXH, String sQSRQ,
			String sZZRQ, String sCXTS, String sYYBDM, String khh,
			short wCount, short wOffset, String sQueryType,
			String sPoststr,String sQryflag,String sProType,
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYLSWTCXMsg msg = new JYLSWTCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sHTXH = sHTXH;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
		msg.req_sQueryType = sQueryType;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryflag = sQryflag;
		msg.req_sProType = sProType;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Queues a 资金流水 request. The customer number goes into req_sKHH, not req_khh as in the other
	 * query messages.
	 */
	public static JYZJLSCXMsg jy_ZJLS(String sKHBSLX, String sKHBS, String sJYMM, String sQSRQ, String sZZRQ, String sCXTS, String sYYBDM, String khh,
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		log.d("NetReq", 
				String.format("jy_ZJLS(" +
					"sKHBSLX:%s, " +		// 客户标识类型
					"sKHBS:%s, " +			// 客户标识
					"sJYMM:%s, " +			// 交易密码
					"sQSRQ:%s, " +			// 起始日期
					"sZZRQ:%s, " +			// 终止日期
					"sCXTS:%s, " +			// 查询条数
					"sYYBDM:%s, " +			// 营业部代码
					"khh:%s, " +			// 客户号		
					"level:%s, " +
					"msgFlag:%s, " +
					"cmdVersion:%s)"							
				,
				sKHBSLX,
				sKHBS,
				"***",
				sQSRQ,
				sZZRQ,
				sCXTS,
				sYYBDM,
				khh,
				
				level.toString(),
				msgFlag,
				cmdVersion
			));
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYZJLSCXMsg msg = new JYZJLSCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYMM = sJYMM;
		// The field names on JYZJLSCXMsg differ in case from the parameter names; match them by
		// meaning, not by spelling.
		msg.req_sKHH = khh;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 新股配号查询
	 */
	public static JYXGPHCXMsg jy_XGPHCX(String sKHBSLX, String sKHBS, String sJYMM, String sGDMS, String sZQBSLX,
			String sZQBS, String sQSRQ, String sZZRQ, String sCXTS, String sYYBDM,String khh, String sZQBZ, ANetReceiveListener listener,
			EMsgQueueType queueType, EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// The password is masked. Every other listed argument is logged as given.
		log.d("NetReq", String.format("jy_XGPHCX(" + "sKHBSLX:%s, " + // 客户标识类型
				"sKHBS:%s, " + // 客户标识
				"sJYMM:%s, " + // 交易密码
				"sGDMS:%s, " + // 股东标识
				"sZQBSLX:%s," + // 证券标识类型
				"sZQBS:%s, " + // 证券标识
				"sQSRQ:%s, " + // 起始日期
				"sZZRQ:%s, " + // 终止日期
				"sCXTS:%s, " + // 查询条数
				"sYYBDM:%s, " + // 营业部代码
				"khh:%s, " + // 客户号
				"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)", 
				sKHBSLX, sKHBS,"***", sGDMS, sZQBSLX,sZQBS,sQSRQ, sZZRQ,sCXTS,sYYBDM,khh,
				level.toString(), msgFlag,cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYXGPHCXMsg msg = new JYXGPHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sGDMS = sGDMS;
		msg.req_sZQBSLX = sZQBSLX;
		msg.req_sZQBS = sZQBS;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCXTS = sCXTS;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		msg.req_sZQBZ = sZQBZ;

		msg.setListener(listener);
		// Only this method lets the caller pick the queue; every other method here uses the
		// foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(queueType, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-银行查询
	 * @param zjzh 资金账户
	 * @param jymm 交易密码
	 * @param deptid 开户银行代码
	 */
	public static JYYZZZYHCXMsg jy_YZZZYHCX(String zjzh, String jymm,String deptid, String khh, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// The password is masked; the fund account and bank code are logged as given.
		log.d("NetReq", String.format("jyYZZZYHCX(" + 
				"zjzh:%s, " + // 资金账号 
				"jymm:%s, " + // 交易密码
				"deptid:%s, " + // 开户银行代码
				"khh:%s, " + //客户号
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				zjzh,"***",deptid,khh,
				level.toString(), 
				msgFlag, 
				cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYYZZZYHCXMsg msg = new JYYZZZYHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		
		msg.req_zjzh = zjzh;
		msg.req_jymm = jymm;
		msg.req_deptid = deptid;
		msg.req_khh = khh;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-银行绑定
	 */
	public static JYYZZJHBMsg jy_YZZJHB(String sZJZH, String sHBDM, String sZJMM,
			String sYHDM, String sYHMM, String sHBFX, String sZJFSS, String sBZXX,
			String sYYBDM, String sWLDZ, String sJYMM, String sDYZJZH,
			String dyzjzhzcbs, String hbzjzh, String hbzjzhzcbs, String zzjzh,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		// Three secrets are masked: the fund password, the bank password and the trading password,
		// in that argument order.
		log.d("NetReq", String.format("jy_YZZJHB(" + 
				"sZJZH:%s, " + 		// 资金账号
				"sHBDM:%s, " + 		// 柜台系统+币种
				"sZJMM:%s, " + 		// 资金密码
				"sYHDM:%s," + 		// 银行代码
				"sYHMM:%s, " +			// 银行密码
				"sHBFX:%s, " + 
				"sZJFSS:%s, " + 
				"sBZXX:%s, " + 
				"sYYBDM:%s" + 		// 营业部代码
				"sWLDZ:%s, " + 		// 网络单元地址
				"sJYMM:%s, " + 		// 交易密码
				"sDYZJZH:%s, " + 		// 对应的证券资金帐号
				"dyzjzhzcbs:%s, " +
				"hbzjzh:%s, " + 
				"hbzjzhzcbs:%s, " + 
				"zzjzh:%s, " + 
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s" + " )", 
				sZJZH,
				sHBDM,
				"***",
				sYHDM,
				"***",
				sHBFX,
				sZJFSS,
				sBZXX,
				sYYBDM,
				sWLDZ,
				"***",
				sDYZJZH,
				dyzjzhzcbs,
				hbzjzh,
				hbzjzhzcbs,
				zzjzh,				
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		JYYZZJHBMsg msg = new JYYZZJHBMsg(owner, timer, connInfo,
				level, msgFlag, cmdVersion);
		
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sZJMM = sZJMM;
		msg.req_sYHDM = sYHDM;
		msg.req_sYHMM = sYHMM;
		msg.req_sHBFX = sHBFX;
		msg.req_sZJFSS = sZJFSS;
		msg.req_sBZXX = sBZXX;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sWLDZ = sWLDZ;
		msg.req_sJYMM = sJYMM;
		msg.req_sDYZJZH = sDYZJZH;
		msg.req_dyzjzhzcbs = dyzjzhzcbs;
		msg.req_hbzjzh = hbzjzh;
		msg.req_hbzjzhzcbs = hbzjzhzcbs;
		msg.req_zzjzh = zzjzh;		
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 *邮政转账-银证资产查询
	 */
	public static JYYZZZCXMsg jy_YZZZCX(String sKHBSLX, String sKHBS, String sHTXH,
			String sCXMS,
			String sYYBDM, ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion,INetMsgOwner owner, 
			NetTimer timer) {
		// This request carries no password, so every argument is logged as given.
		log.d("NetReq", String.format("jy_YZZZCX(" + 
				"sKHBSLX:%s, " +		// 客户标识类型
				"sKHBS:%s, " +			// 客户标识
				"sHTXH:%s, " +			// 合同序号
				"sCXMS:%s, " + 		// 查询模式
				"sYYBDM:%s, " + 		// 营业部代码
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				sKHBSLX, 
				sKHBS,
				sHTXH,
				sCXMS,
				sYYBDM,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
	// Same steps as the other methods: build, fill, attach listener, then queue.
	JYYZZZCXMsg msg = new JYYZZZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
	msg.req_sKHBSLX = sKHBSLX;
	msg.req_sKHBS = sKHBS;
	msg.req_sHTXH = sHTXH;
	msg.req_sCXMS = sCXMS;
	msg.req_sYYBDM = sYYBDM;
	msg.setListener(listener);
	NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	return msg;
	}
	
	/**
	 * 邮政转账-流水明细查询
	 */
	public static JYYZZZLSMXCXMsg jy_YZZZLSMXCX(
			String sQSRQ, String sZZRQ, String sZJZH, String sHBDM, String sYHDM, String sYHZH,
			String sCQKLSH, String sCQLB, String sCLJG, String sKHLB, String sYYBDM,
			String sYYBTJBZ, String sREC_ST, String sREC_OFFSET, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion, INetMsgOwner owner, NetTimer timer) {
		
		// No password in this request; all fourteen query fields are logged as given. sREC_ST and
		// sREC_OFFSET are passed as strings, not numbers.
		log.d("NetReq", String.format("jy_YZZZLSMXCX(" + 
				"sQSRQ:%s, " +	// 起始日期
				"sZZRQ:%s, " +	// 终止日期
				"sZJZH:%s," +	// 资金账号
				"sHBDM:%s, " +	// 货币代码
				"sYHDM:%s, " +	// 银行代码
				"sYHZH:%s, " +  // 银行账号
				"sCQKLSH:%s, " + // 出入款流水号
				"sCQLB:%s, " + // 出入款标志
				"sCLJG:%s, " + // 处理结果
				"sKHLB:%s," + // 客户类别
				"sYYBDM:%s, " + // 营业部代码
				"sYYBTJBZ:%s, " +// 营业部条件标志
				"sREC_ST:%s, " + // 数据起始位置
				"sREC_OFFSET:%s, " + // 数据偏移量
				"level:%s, " + 
				"msgFlag:%s, " +
				"cmdVersion:%s)", 
				sQSRQ,
				sZZRQ,
				sZJZH,
				sHBDM,
				sYHDM,
				sYHZH,
				sCQKLSH,
				sCQLB,
				sCLJG,
				sKHLB,
				sYYBDM,
				sYYBTJBZ,				
				sREC_ST,
				sREC_OFFSET,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYYZZZLSMXCXMsg msg = new JYYZZZLSMXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sYHDM = sYHDM;
		msg.req_sYHZH = sYHZH;
		msg.req_sCQKLSH = sCQKLSH;
		msg.req_sCQLB = sCQLB;
		msg.req_sCLJG = sCLJG;
		msg.req_sKHLB = sKHLB;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sYYBTJBZ = sYYBTJBZ;		
		msg.req_sREC_ST = sREC_ST;
		msg.req_sREC_OFFSET = sREC_OFFSET;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * 邮政转账-查询银行余额
	 */
	public static JYCXYHYEMsg jy_CXYHYE(String sZJZH, String sHBDM, String sZJMM, String sYHDM,
			String sYHMM, String sYYBDM, String sWLDZ, String sJYMM,
			String sDYZJZH, ANetReceiveListener listener,
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer) {

		// The fund password, bank password and trading password are masked, in the same order as
		// the parameters.
		log.d("NetReq", String.format("jy_CXYHYE(" + 
				"sZJZH:%s, " +		// 资金账号
				"sHBDM:%s, " +		// 货币代码
				"sZJMM:%s, " +		// 资金密码
				"sYHDM:%s, " +		// 银行代码
				"sYHMM:%s, " + 	// 银行密码
				"sYYBDM:%s, " + 	// 营业部代码
				"sWLDZ:%s, " + 	// 网络单元地址
				"sJYMM:%s, " +		// 交易密码
				"sDYZJZH:%s, " +	// 对应的证券资金帐号
				"level:%s, " +
				"msgFlag:%s, " + 
				"cmdVersion:%s)",
				sZJZH,
				sHBDM,
				"***",
				sYHDM,
				"***",
				sYYBDM,
				sWLDZ,
				"***",
				sDYZJZH,
				level.toString(), 
				msgFlag, 
				cmdVersion
		));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		
		JYCXYHYEMsg msg = new JYCXYHYEMsg(
				owner, 
				timer, 
				connInfo, 
				level, 
				msgFlag, 
				cmdVersion
		);
		msg.req_sZJZH	= sZJZH;
		msg.req_sHBDM	= sHBDM;
		msg.req_sZJMM	= sZJMM;
		msg.req_sYHDM	= sYHDM;
		msg.req_sYHMM	= sYHMM;
		msg.req_sYYBDM	= sYYBDM;
		msg.req_sWLDZ	= sWLDZ;
		msg.req_sJYMM	= sJYMM;
		msg.req_sDYZJZH	= sDYZJZH;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Queues a 多存管银行查询 request that needs only the fund account and the trading password. The
	 * reSend flag goes to the connection, not the message.
	 */
	public static JYDZHYHCXMsg jy_dzhyhcx(String sZJZH, String sJYMM,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {

		log.d("NetReq", String.format("jy_dzhyhcx(" + "sZJZH:%s, " + // 证券资金帐号
				"sJYMM:%s, " + // 交易密码 
				"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)", sZJZH, "***",
				level.toString(), msgFlag, cmdVersion));

		int serverType = 8;
		// Only this method lets the caller choose the resend flag; every other method here passes
		// false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, reSend);
		JYDZHYHCXMsg msg = new JYDZHYHCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	
	/**
	 * Queues a password change request. Both the old and new passwords go into the message, but
	 * both are masked in the log.
	 */
	public static JYJYMMMsg jy_xgjymm(String sKHBSLX, String sKHBS, String sJYMM,
			String sXJYMM, String sWLDZ, String sYYBDM, String khh, String sMMLX,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer) {

		// The old and new passwords are replaced by "***"; keep the masks lined up with sJYMM and
		// sXJYMM if arguments are reordered.
		log.d("NetReq",
				String.format("jy_xgjymm(" + "sKHBSLX:%s, " + // 客户标识类型
						"sKHBS:%s, " + // 客户
						"sJYMM:%s, " + // 原交易密码
						"sXJYMM:%s," + // 新交易密码
						"sWLDZ:%s, " + // 网络单元代码
						"sYYBDM:%s, " + // 营业部代码
						"khh:%s, " + // 客户号
						"sMMLX:%s, " + // 密码类型
						"level:%s, " + "msgFlag:%s, " + "cmdVersion:%s)",
						sKHBSLX, sKHBS,"***", "***", sWLDZ,sYYBDM,khh,sMMLX,
						level.toString(), msgFlag,cmdVersion));

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(
				serverType, false);
		
		JYJYMMMsg msg = new JYJYMMMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);
		// JYJYMMMsg uses lower-case and mixed-case field names; each assignment pairs one
		// parameter with one field of the same meaning.
		msg.req_khbslx = sKHBSLX;
		msg.req_khbs = sKHBS;
		msg.req_jymm= sJYMM;
		msg.req_xjymm= sXJYMM;
		msg.req_wldz=sWLDZ;
		msg.req_YYBDM=sYYBDM;
		msg.req_KHH=khh;
		msg.req_mmlx=sMMLX;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}

}
