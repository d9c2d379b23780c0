package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 网络服务service
 */
public class JYServices {
	/**
	 * One logger is shared by all the static request methods, and each of them logs its request
	 * under the tag "NetReq".
	 */
	private static Logger log = Logger.getLogger();
	
	/**
	 * 合约持仓查询接口
	 */	
	public static JYHYCXMsg jy_hycx_7(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, 
			String sKHH, String sBZ, String sRZRQFX,String  sRZRQZT, String sJYSDM, String sZQDM, 
			String sQSRQ, String sZZRQ,short wCount,short wOffset,
			String sYWLX,String sHYBH,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The password argument is never formatted. A literal "***" takes its slot, so the log
		// line shows the argument list without the secret. level.toString() is called here, so a
		// null level throws NullPointerException before any message is built or queued.
		log.d("NetReq", 
				String.format(
						//合约持仓查询接口
				"jy_hycx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s," +"sKHH:%s, sBZ:%s, sRZRQFX:%s, sRZRQZT:%s, sJYSDM:%s,"+
						                                                    " sZQDM:%s,"+"sQSRQ:%s, sZZRQ:%s, wCount:%s, wOffset:%s, level:%s," +
				                                                    " msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sBZ,sRZRQFX,sRZRQZT,sJYSDM,
				        sZQDM,sQSRQ,sZZRQ,wCount,wOffset,level.toString(), msgFlag, cmdVersion));
		
		// A new ConnectionInfo is made for each call, with the same first argument 8 that every
		// method in this class uses. reSend is passed through unchanged.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYHYCXMsg msg = new JYHYCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sBZ = sBZ;
		msg.req_sRZRQFX  = sRZRQFX;
		msg.req_sRZRQZT  = sRZRQZT; 
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM  = sZQDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		// wCount and wOffset are shorts in this method, so callers holding an int must cast and
		// stay within -32768..32767. For example, 40000 cast to short becomes -25536.
		msg.req_wCount =wCount;
		msg.req_wOffset=wOffset;
		msg.req_sYWLX  = sYWLX;
		msg.req_sHYBH = sHYBH; 
		msg.setListener(listener);
		// Every request field and the listener are set before this call, and the message is
		// returned only after it is queued. Keep new assignments above this line so the message
		// already carries them when the queue receives it.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 正常用户资产负债查询接口
	 */	
	public static JYZCFZCXMsg jy_zcfzcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH, String sBZ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// level must be non-null because toString() is called on it while the log line is built.
		// The password is masked in the same way as in the other methods.
		log.d("NetReq", 
				String.format(
				"jy_zcfzcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sBZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH, sBZ,level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYZCFZCXMsg msg = new JYZCFZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sBZ = sBZ;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 信用账户股份查询接口 
	 */		
	public static JYXYZHGFCXMsg jy_xyzhgfcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sJYSDM,String sGDDM,String sZQDM,String khdmgj,String sCount, 
			String sOffset,String sBZ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		log.d("NetReq", 
				String.format(
				"jy_zcfzcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s," +			
				                " sBZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sBZ, level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYXYZHGFCXMsg msg = new JYXYZHGFCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZQDM = sZQDM;
		msg.req_khdmgj = khdmgj;
		// sCount and sOffset are strings here, unlike the numeric count and offset of the other
		// queries. They reach the message without any narrowing or range check in this class.
		msg.req_sCount = sCount;
		msg.req_sOffset = sOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票下单
	 */		
	public static JYTPXDMsg jy_tpxd(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM,
			String sGDDM,String sDLRDM,String sTPDM,String sYADM,String sYALX,String sTPJG,String sCZGX,String sWLDZ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The password is masked, and a null level throws here before the message exists. All
		// other arguments, including sWLDZ and sTPJG, are logged as given.
		log.d("NetReq", 
				String.format(
						"jy_tpxd(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sGDDM:%s, "+ 
								"sDLRDM:%s, sTPDM:%s, sYADM:%s,sYALX:%s, sTPJG:%s, sCZGX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sGDDM,sDLRDM, sTPDM,sYADM,sYALX,sTPJG,sCZGX,sWLDZ,level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPXDMsg msg = new JYTPXDMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sDLRDM = sDLRDM;
		msg.req_sTPDM = sTPDM;
		msg.req_sYADM = sYADM;
		msg.req_sYALX = sYALX;
		msg.req_sTPJG = sTPJG; 
		msg.req_sCZGX = sCZGX;
		msg.req_sWLDZ = sWLDZ;
						
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票结果查询
	 */		
	public static JYTPJGCXMsg jy_tpjgcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,String sJYSDM,String sTPDM,String sYADM,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag, int cmdVersion,
			boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// The password is masked and level must be non-null. The int count and offset are boxed
		// for %s, so they print as plain decimal numbers.
		log.d("NetReq", 
				String.format(
				"jy_tpjgcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sTPDM:%s, sYADM:%s,"+
				             " wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
				sKHBSLX, sKHBS, "***", sYYBDM, sKHH, sJYSDM, sTPDM, sYADM,
				wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPJGCXMsg msg = new JYTPJGCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);			
	     msg.req_sKHBSLX  = sKHBSLX;
	     msg.req_sKHBS	 = sKHBS;
	     msg.req_sJYMM	 = sJYMM;
	     msg.req_sYYBDM   = sYYBDM;
	     msg.req_sKHH     = sKHH;
	     msg.req_sJYSDM	 = sJYSDM;
	     msg.req_sTPDM    = sTPDM;
	     msg.req_sYADM    = sYADM;
	     // wCount and wOffset are ints here, so nothing is narrowed between the caller and the
	     // message.
	     msg.req_wCount   = wCount;
	     msg.req_wOffset  = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 投票统计
	 */		
	public static JYTPJGTJMsg jy_tpjgtj(String sKHBSLX, String sKHBS, String sJYMM, 
			String sYYBDM, String sKHH,String sJYSDM,String sTPDM,String sYADM,String sQSSJ 
			,String sZZSJ,String sCZGX,
			short wCount,short wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		log.d("NetReq", 
				String.format(
				"jy_tpjgtj(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,"+"sKHH:%s, sJYSDM:%s, sTPDM:%s, sYADM:%s,"+ 
									      " sQSSJ:%s, sZZSJ:%s,"+"sCZGX:%s, wCount:%s, wOffset:%s, level:%s," +
          	                            " msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sTPDM,sYADM,sQSSJ,sZZSJ,sCZGX,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYTPJGTJMsg msg = new JYTPJGTJMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		  msg.req_sKHBSLX = sKHBSLX;
		  msg.req_sKHBS   = sKHBS;
		  msg.req_sJYMM   = sJYMM;
		  msg.req_sYYBDM  = sYYBDM;
		  msg.req_sKHH    = sKHH;
		  msg.req_sJYSDM  = sJYSDM;
		  msg.req_sTPDM   = sTPDM;
		  msg.req_sYADM   = sYADM;
		  msg.req_sQSSJ   = sQSSJ;
		  msg.req_sZZSJ   = sZZSJ;
		  msg.req_sCZGX   = sCZGX;
		  // As in jy_hycx_7, count and offset are shorts. A caller holding an int must cast, and
		  // values above 32767 wrap to negative numbers.
		  msg.req_wCount  = wCount;
		  msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 可投票原案查询
	 */	
	public static JYKTPYACXMsg jy_ktpyacx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH,
			String sJYSDM,String sTPDM,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		log.d("NetReq", 
				String.format(
				"jy_ktpyacx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, "+
	                  "sJYSDM:%s, sTPDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH,sJYSDM,sTPDM,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYKTPYACXMsg msg = new JYKTPYACXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		   msg.req_sKHBSLX =  sKHBSLX;
		   msg.req_sKHBS = sKHBS;
		   msg.req_sJYMM = sJYMM;
		   msg.req_sYYBDM = sYYBDM;
		   msg.req_sKHH = sKHH;
		   msg.req_sJYSDM = sJYSDM;
		   msg.req_sTPDM = sTPDM;
		   msg.req_wCount = wCount;
		   msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	/**
	 * 可转融担保品查询
	 */	
	public static JYKZRDBPCXMsg jy_kzrdbpcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sKHH, String sJYSDM,String sGDDM,String sZQDM ,
			int wCount,int wOffset,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		log.d("NetReq", 
				String.format(
				"jy_kzrdbpcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sGDDM:%s, sZQDM:%s,"+ 
				        " wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)"	, 
				sKHBSLX, sKHBS, "***", sYYBDM,sKHH, sJYSDM,sGDDM,sZQDM,wCount,wOffset,
				level.toString(), msgFlag, cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYKZRDBPCXMsg msg = new JYKZRDBPCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		   msg.req_sKHBSLX =  sKHBSLX;
		   msg.req_sKHBS = sKHBS;
		   msg.req_sJYMM = sJYMM;
		   msg.req_sYYBDM = sYYBDM;
		   msg.req_sKHH = sKHH;
		   msg.req_sJYSDM = sJYSDM;
		   msg.req_sGDDM = sGDDM;
		   msg.req_sZQDM =sZQDM;
		   msg.req_wCount = wCount;
		   msg.req_wOffset = wOffset;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	
	/**
	 *资金余额查询
	 */	
	public static JYDZHZJCXMsg jy_dzhzjcx(String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM,
			 String khh,String hbdm,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		// This log line does not call level.toString(), so unlike the other methods a null level
		// is not rejected at this point.
		log.d("NetReq", 
				String.format(
						"jy_dzhzjcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, khh:%s,hbdm:%s, cmdVersion:%s)"	, 
						sKHBSLX, sKHBS, "***", sYYBDM,khh,hbdm,cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYDZHZJCXMsg msg = new JYDZHZJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = khh;
		msg.req_sHBDM = hbdm;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	
	/**
	 *银证转账（银证互转）
	 */	
	public static JYYJHJMsg jy_yjhj(String sKHBS, String sZJZH, String sHBDM, String sCASHCHECK,
			 String sYYBDM, String sWLDZ,
			String sZjmm, String sKHBSLX,String sJYMM,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// Both sZjmm and sJYMM are replaced with "***" in the log. The real values go only into
		// the message fields below.
		log.d("NetReq", 
				String.format(
						"jy_yjhj(sKHBS:%s, sZJZH:%s, sHBDM:%s, sCASHCHECK:%s, sYYBDM:%s, sWLDZ:%s, sZjmm:%s, "+ 
			                    "sKHBSLX:%s, sJYMM:%s, cmdVersion:%s)"	, 
				        sKHBS, sZJZH, sHBDM, sCASHCHECK,sYYBDM, sWLDZ, "***", sKHBSLX, "***",cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYYJHJMsg msg = new JYYJHJMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBS =  sKHBS;
		msg.req_sZJZH = sZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sCASHCHECK = sCASHCHECK;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sWLDZ = sWLDZ;
		
		msg.req_sZjmm = sZjmm;
		msg.req_sKHBSLX =  sKHBSLX;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}	

	/**
	 *资金调拨（资金调整）
	 */	
	public static JYZJTZJZZMsg jy_zjtzzz(String sKHBS, String sZCZJZH, String sZCZJMM, String sZRZJZH,
			 String sHBDM, String sZZJE,
			String sCASHCHECK, String sYYBDM,String sWLDZ,
			String sKHBSLX, String sJYMM ,
			ANetReceiveListener listener, EMsgLevel level,
			String msgFlag, int cmdVersion, boolean reSend, INetMsgOwner owner, NetTimer timer) {
		
		// sZCZJMM and sJYMM are masked with "***". Account numbers and the amount sZZJE are logged
		// exactly as given.
		log.d("NetReq", 
				String.format(
						"jy_zjtzzz(sKHBS:%s, sZCZJZH:%s, sZCZJMM:%s, sZRZJZH:%s,sHBDM:%s, sZZJE:%s, sCASHCHECK:%s, sYYBDM:%s, sWLDZ:%s, "+ 
			                    "sKHBSLX:%s, sJYMM:%s, cmdVersion:%s)"	, 
				sKHBS, sZCZJZH, "***", sZRZJZH,sHBDM, sZZJE, sCASHCHECK,sYYBDM, sWLDZ, sKHBSLX, "***",cmdVersion));
		
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend); 
		//实例化消息
		JYZJTZJZZMsg msg = new JYZJTZJZZMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		
		msg.req_sKHBS =  sKHBS;
		msg.req_sZCZJZH = sZCZJZH;
		msg.req_sZCZJMM = sZCZJMM;
		msg.req_sZRZJZH = sZRZJZH;
		msg.req_sHBDM = sHBDM;
		msg.req_sZZJE =sZZJE;
		msg.req_sCASHCHECK =sCASHCHECK;
		msg.req_sYYBDM =sYYBDM;
		msg.req_sWLDZ =sWLDZ ;
		
		msg.req_sKHBSLX =  sKHBSLX;
		msg.req_sJYMM =  sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;			
	}
	
}
