package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTHYCHMXCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTJRDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/*交易*/
public class JYServices {
	/**
	 * One logger is shared by all static methods in this class.
	 */
	private static Logger log = Logger.getLogger();
	
	/**
	 * Every method in this class follows one pattern. It opens a socket-post ConnectionInfo for
	 * server type 8, builds the message, copies the arguments into its req_ fields, attaches the
	 * listener, queues the message as foreground and returns it. No argument is checked, so nulls
	 * and empty strings reach the message as given.
	 */
	public static ZRTCJQXFLCXMsg jy_zrtcjqxflcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// All methods here hard-code server type 8. Changing the target server means editing each
		// method.
		int serverType = 8;

		
		// false turns resend off for this request. Only ggt_HZZJ, ggt_JCCX, ggt_HLCX, ggt_BDCX and
		// ggt_EDCX let the caller choose.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTCJQXFLCXMsg netMsg = new ZRTCJQXFLCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
	
		// req_count is a short, so the requested count must lie within -32768..32767. It is copied
		// without any range check.
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		// The listener and every req_ field are set before addMsg, because once the message is in
		// the foreground queue it may be picked up at any time.
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		// The returned object is the same instance that was queued.
		return netMsg;
	}

	/** 约定交易日合约查询 - 证石通*/
	public static ZRTYDJRHYCXMsg jy_ydjrhycx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_hyzt, 
			String req_hyfx, 
			String req_ksrq, 
			String req_jsrq, 
			String req_zqdm,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTYDJRHYCXMsg netMsg = new ZRTYDJRHYCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sHYZT = req_hyzt;
		netMsg.req_sHYFX = req_hyfx;
		// Start and end dates are passed through as strings, with no format or order check between
		// them.
		netMsg.req_sKSRQ = req_ksrq;
		netMsg.req_sJSRQ = req_jsrq;
		netMsg.req_sZQDM = req_zqdm;
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}

	/**
	 * Same pattern as jy_zrtcjqxflcx, adding req_zqdm, req_wtbh and req_cxms. Resend stays off.
	 */
	public static ZRTJRDRWTCXMsg jy_jrdrwtcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_zqdm, 
			String req_wtbh, 
			String req_cxms, 
			short req_count, 
			String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTJRDRWTCXMsg netMsg = new ZRTJRDRWTCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sZQDM = req_zqdm;
		netMsg.req_sWTBH = req_wtbh;
		netMsg.req_sCXMS = req_cxms;		
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**
	 * Same pattern as jy_zrtcjqxflcx, with req_khh as the only extra field.
	 */
	public static ZRTZYTCZJCXMsg jy_zytczjcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_khh,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTZYTCZJCXMsg netMsg = new ZRTZYTCZJCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sKHH = req_khh;
		
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	
	/** 证券通查询持仓 */
	public static ZRTZYTCCCCXMsg jy_zytccccx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_jysdm,
			String req_zqdm,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTZYTCCCCXMsg netMsg = new ZRTZYTCCCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sJYSDM = req_jysdm;		
		netMsg.req_sZQDM = req_zqdm;	
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**  证石通合约查询	 */
	public static ZRTHYCHMXCXMsg jy_hychmxcx(
			String req_sKHBSLX, 
			String req_sKHBS, 
			String req_sJYMM,
			String req_sYYBDM, 
			String req_jysdm,
			String req_zqdm,
			String req_sRZRQFX,
			String req_sKSRQ,
			String req_sJSRQ,
			String req_sHYBH,
			short req_count,
		    String req_poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		ZRTHYCHMXCXMsg netMsg = new ZRTHYCHMXCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sJYSDM = req_jysdm;		
		netMsg.req_sZQDM = req_zqdm;	
				
		// The direction, start date, end date and contract number are copied as given. There is no
		// check that req_sKSRQ comes before req_sJSRQ.
		netMsg.req_sRZRQFX = req_sRZRQFX;
		netMsg.req_sKSRQ = req_sKSRQ;
		netMsg.req_sJSRQ = req_sJSRQ;
		netMsg.req_sHYBH = req_sHYBH;
				
		netMsg.req_count=req_count;		
		netMsg.req_poststr=req_poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/** 标准券回转查询	 */
	public static JYBZQHZCXMsg jy_bzqhzcx(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String market,
			String secuid,
			String stkcode,
			String qryflag,
			short count,
		    String poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYBZQHZCXMsg netMsg = new JYBZQHZCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		
		// The parameters here drop the req_ prefix, but the fields keep it: market goes to
		// req_market, and count goes to req_count.
		netMsg.req_market = market;		
		netMsg.req_secuid = secuid;	
		netMsg.req_stkcode = stkcode;
		netMsg.req_qryflag = qryflag;
				
		netMsg.req_count=count;		
		netMsg.req_poststr=poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	public static JYWDQHGCXMsg jy_wdqhgcx(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String fundid,
			String market,
			String secuid,
			String stkcode,
			String datetype,
			String begindate,
			String enddate,
			short count,
		    String poststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYWDQHGCXMsg netMsg = new JYWDQHGCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);
		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		
		netMsg.req_fundid = fundid;	
		netMsg.req_market = market;		
		netMsg.req_secuid = secuid;	
		netMsg.req_stkcode = stkcode;
		// The date type, begin date and end date are copied unchecked, and none of them depends on
		// the others here.
		netMsg.req_datetype = datetype;
		netMsg.req_begindate = begindate;
		netMsg.req_enddate = enddate;		
		netMsg.req_count=count;		
		netMsg.req_poststr=poststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * Unlike the query methods, this one carries no count or paging position. Only req_sKLLX and
	 * req_sGTLX are added to the common fields.
	 */
	public static HQDXKLMsg jy_hqdxkl(String req_sKHBSLX, String req_sKHBS
			, String req_sJYMM, String req_sYYBDM, String req_sKLLX, String req_sGTLX
			, ANetReceiveListener listenerNetWork, EMsgLevel level, String msgFlag, int cmdVersion
			, INetMsgOwner owner, NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		HQDXKLMsg netMsg = new HQDXKLMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=req_sKHBSLX;
		netMsg.req_sKHBS=req_sKHBS;
		netMsg.req_sJYMM=req_sJYMM;
		netMsg.req_sYYBDM=req_sYYBDM;
		netMsg.req_sKLLX = req_sKLLX;
		netMsg.req_sGTLX = req_sGTLX;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**
	 * 申购额度查询(新股)
	 */
	public  static JYXGSGEDCXMsg jy_XGSGEDCX(
				    String sKHBSLX,
				    String sKHBS, 
				    String req_sJYMM,
				    String req_sYYBDM,
				    String req_sJYSDM,
				    String req_sGDDM,
				    String req_sZQDM,
				    String req_wCount,
				    String req_wOffset,
				    ANetReceiveListener listenerNetWork,
				    EMsgLevel level,
					String msgFlag,int cmdVersion,
					INetMsgOwner owner,NetTimer timerTask){
		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType,false);
		
		JYXGSGEDCXMsg netMsg = new JYXGSGEDCXMsg(owner,timerTask,connInfo,level,msgFlag,cmdVersion);
		
		//请求变量赋值
		netMsg.req_sKHBSLX    =   sKHBSLX;       //客户标识类型       
		netMsg.req_sKHBS      =   sKHBS;		 //客户标识   	   	 
		netMsg.req_sJYMM      =   req_sJYMM;
		netMsg.req_sYYBDM     =   req_sYYBDM;
		netMsg.req_sJYSDM     =   req_sJYSDM;
		netMsg.req_sGDDM      =   req_sGDDM;
		netMsg.req_sZQDM      =   req_sZQDM;
		// Count and offset are Strings here, not a short and a post string. They are copied
		// unparsed, so a non-numeric value is not caught on this side.
		netMsg.req_wCount     =   req_wCount;
		netMsg.req_wOffset    =   req_wOffset;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);
		
		return netMsg;
	}
	
	/**
	 * 沪港通 - 资金账号余额查询
	 */
	public static JYHGTZJZCCXMsg ggt_HZZJ(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sYYBDM, 
			String zjkm,
			String hbdm,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			boolean reSend,
			INetMsgOwner owner,NetTimer timerTask) {

		int serverType = 8;
		// reSend comes from the caller and is passed to the connection info, unlike the fixed
		// false in the jy_ methods.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTZJZCCXMsg netMsg = new JYHGTZJZCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS = sKHBS;
		netMsg.req_sJYMM = sJYMM;
		netMsg.req_sYYBDM = sYYBDM;
		netMsg.req_sZJKM = zjkm;
		netMsg.req_sHBDM = hbdm;
	
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * level must not be null: the log call below dereferences it before the message is built, so a
	 * null level throws NullPointerException and nothing is queued.
	 */
	public static JYHGTZQZHFJSCXMsg ggt_ZQZHFJSCX(
			String sKHBSLX, 
			String sKHBS, 
			String sJYMM,
			String sQSRQ,
			String sZZRQ, 
			String sCXTS, 
			String sYYBDM, 
			String sJYSDM, 
			String sHBDM,
			String khh,
			String beginDate,
			String endDate,
			String sCount,
		    String sPoststr,
			ANetReceiveListener listenerNetWork, 
			EMsgLevel level,
			String msgFlag,
			int cmdVersion,
			INetMsgOwner owner,
			NetTimer timerTask) {
		
		// 交易密码不写入日志
		log.d("NetReq", String.format("jy_ZJLS(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sQSRQ:%s, sZZRQ:%s, sCXTS:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sKHBSLX, sKHBS, "******", sQSRQ, sZZRQ, sCXTS, sYYBDM, khh, level.toString(), msgFlag, cmdVersion));
		
		int serverType = 8;

		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);				

		JYHGTZQZHFJSCXMsg netMsg = new JYHGTZQZHFJSCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值
		netMsg.req_sKHBSLX=sKHBSLX;
		netMsg.req_sKHBS=sKHBS;
		netMsg.req_sJYMM=sJYMM;
		netMsg.req_sYYBDM=sYYBDM;
		netMsg.req_sJYSDM=sJYSDM;	
		netMsg.req_sHBDM = sHBDM;
		netMsg.req_sKSSJ = beginDate;
		netMsg.req_sJSSJ = endDate;
		// Count and paging position are Strings here, as in jy_XGSGEDCX, and are passed through
		// without parsing.
		netMsg.req_sCount = sCount;		
		netMsg.req_sPoststr=sPoststr;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * Same pattern as ggt_HZZJ, with the caller's reSend flag. It adds req_sJYSDM, req_sZQLB and
	 * req_sWTJG.
	 */
	public static JYHGTJCCXMsg ggt_JCCX(String sKHBSLX,	String sKHBS, String sJYMM, String sYYBDM, String sJYSDM
			,String sZQLB, String sWTJG, ANetReceiveListener listenerNetWork,EMsgLevel level, String msgFlag
			,int cmdVersion,boolean reSend,INetMsgOwner owner, NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTJCCXMsg netMsg = new JYHGTJCCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX  = sKHBSLX;
		netMsg.req_sKHBS    = sKHBS;
		netMsg.req_sJYMM    = sJYMM;
		netMsg.req_sYYBDM   = sYYBDM;
		netMsg.req_sJYSDM   = sJYSDM;
		netMsg.req_sZQLB    = sZQLB; 
		netMsg.req_sWTJG    = sWTJG;
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}

	public static JYHGTHVCXMsg ggt_HLCX(String sKHBSLX,	String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sHBDM,String strDate, String endDate,
			ANetReceiveListener listenerNetWork,EMsgLevel level, String msgFlag,
			int cmdVersion,boolean reSend,INetMsgOwner owner, NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTHVCXMsg netMsg = new JYHGTHVCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS   = sKHBS;
		netMsg.req_sJYMM   = sJYMM;
		netMsg.req_sYYBDM  = sYYBDM;
		netMsg.req_sJYSDM  = sJYSDM;
		netMsg.req_sHBDM   = sHBDM;
		
		// 起止日期仅从版本 1 起发送
		if(cmdVersion >=1){
			// With cmdVersion 0 or below, both date fields keep whatever value the constructor
			// gave them, and strDate and endDate are ignored. With cmdVersion 1 or higher, both
			// are set together.
			netMsg.req_sSTRDATE = strDate;
			netMsg.req_sENDDATE = endDate;
		}
		
		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * Same pattern as ggt_HZZJ, with the caller's reSend flag. It adds req_sJYSDM and req_sZQDM.
	 */
	public static JYHGTBDZQCXMsg ggt_BDCX(String sKHBSLX,	String sKHBS, String sJYMM,
			String sYYBDM, String sJYSDM, String sZQDM, ANetReceiveListener listenerNetWork
			,EMsgLevel level, String msgFlag ,int cmdVersion,boolean reSend,INetMsgOwner owner
			,NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTBDZQCXMsg netMsg = new JYHGTBDZQCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX = sKHBSLX;
		netMsg.req_sKHBS   = sKHBS;
		netMsg.req_sJYMM   = sJYMM;
		netMsg.req_sYYBDM  = sYYBDM;
		netMsg.req_sJYSDM  = sJYSDM;
		netMsg.req_sZQDM   = sZQDM;

		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
	/**
	 * 港股通 - 港股额度控制查询
	 */
	public static JYHGTJYZTCXMsg ggt_EDCX(String sKHBSLX, String sKHBS, String sJYMM
			,String sYYBDM, String sJYSDM, String statrDate, String endDate
			,ANetReceiveListener listenerNetWork, EMsgLevel level, String msgFlag, int cmdVersion,boolean reSend
			,INetMsgOwner owner, NetTimer timerTask) {

		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);				

		JYHGTJYZTCXMsg netMsg = new JYHGTJYZTCXMsg(owner,
				timerTask, connInfo, level,msgFlag, cmdVersion);

		//请求变量赋值 
		netMsg.req_sKHBSLX      = sKHBSLX;
		netMsg.req_sKHBS        = sKHBS;
		netMsg.req_sJYMM        = sJYMM;
		netMsg.req_sYYBDM       = sYYBDM;
		netMsg.req_sJYSDM       = sJYSDM;
		// statrDate is stored in req_sSTARDATE and endDate in req_sEDNDATE. These field names
		// differ from ggt_HLCX's req_sSTRDATE and req_sENDDATE.
		netMsg.req_sSTARDATE    = statrDate;
		netMsg.req_sEDNDATE     = endDate;

		netMsg.setListener(listenerNetWork);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, netMsg);

		return netMsg;
	}
	
}
