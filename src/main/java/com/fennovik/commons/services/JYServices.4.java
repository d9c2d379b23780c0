package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYNBZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTLXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 为证券交易查询、下单提供的一些访问服务接口,
 * 封装各请求消息的构造, 并执行入队操作, 返回消息对象实例供后续用于继续封装请求内容和监听.
 *
 */
public class JYServices {
	/**
	 * Shared logger for the class. Every method that logs uses the "NetReq" tag.
	 */
	private static Logger log  = Logger.getLogger();

	/**
	 * Builds and queues a JYKMGSCXMsg that can carry a product code. The other overload sends a
	 * blank code instead.
	 */
	public static JYKMGSCXMsg jy_kmgscx(
			final String sMMLB,
			final String sJYSDM,
			final String sGDDM,
			final String sZJZH, 
			final String sJYMM,
			final String sZQDM,
			final String sProdcode,
			final String sWTJG,
			final String sYYBDM,
			final String khh,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer ) {

		// This overload writes sMMLB to standard output and has no NetReq debug line. Because of
		// that, reqLevel is not dereferenced before the message is built.
		System.out.println( "sMMLB: " + sMMLB );
		// Every request in this class goes to server type 8. Methods without a reSend parameter
		// always pass false.
		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYKMGSCXMsg msg = new JYKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sMMLB = sMMLB;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTJG = sWTJG;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// The product code is sent only when the message's own command version is 5 or higher.
		// Below 5, sProdcode is dropped and req_prodcode keeps whatever default the message gives
		// it.
		if ( msg.getCmdVersion() >= 5 ){
		msg.req_prodcode = sProdcode;
		}
		msg.setListener(listener);
		// The listener is attached before the message is queued, so it is already in place by the
		// time the queue can send it. The message handed back to the caller is already in the
		// foreground queue.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	/**
	 * Same request as the overload above, but without a product code argument.
	 */
	public static JYKMGSCXMsg jy_kmgscx(
			final String sMMLB,
			final String sJYSDM,
			final String sGDDM, 
			final String sZJZH,
			final String sJYMM,
			final String sZQDM,
			final String sWTJG,
			final String sYYBDM,
			final String khh,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		// reqLevel must not be null. toString() is called here, so a null level throws before any
		// message is built or queued. The password is always written as "******", never as given.
		log.d( "NetReq",
				String.format( "jy_kmgscx(sMMLB:%s, sJYSDM:%s, sGDDM:%s, sZJZH:%s, sJYMM:%s, sZQDM:%s, sWTJG:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sMMLB, sJYSDM, sGDDM, sZJZH, "******", sZQDM, sWTJG, sYYBDM, khh, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );
		
		System.out.println( "sMMLB: " + sMMLB );
		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYKMGSCXMsg msg = new JYKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sMMLB = sMMLB;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZJZH = sZJZH;
		msg.req_sJYMM = sJYMM;
		msg.req_sZQDM = sZQDM;
		msg.req_sWTJG = sWTJG;
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = khh;
		// This overload takes no product code, so with command version 5 or higher it sends an
		// empty string. Below 5 the field is left untouched.
		if ( cmdVersion >= 5 ){
		msg.req_prodcode = "";
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}


	/**
	 * Builds and queues a JYSJKMGSCXMsg. The password is masked in the log but placed in the
	 * message as given.
	 */
	public static JYSJKMGSCXMsg jy_sjkmgscx( final String jysdm, final String gddm, final String zjzh, 
			final String zqdm, final String wtlx,
			final String sYYBDM, final String sKHH, final String sJYMM, final String sMMLB, 			
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		log.d( "NetReq",
				String.format( "jy_sjkmgscx(jysdm:%s, gddm:%s, zjzh:%s, zqdm:%s, wtlx:%s, sYYBDM:%s, sKHH:%s, sJYMM:%s, sMMLB:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						jysdm, gddm, zjzh, zqdm, wtlx, sYYBDM, sKHH, "******", sMMLB, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYSJKMGSCXMsg msg = new JYSJKMGSCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sJYSDM = jysdm;
		msg.req_sGDDM = gddm;
		msg.req_sZJZH = zjzh;
		msg.req_sZQDM = zqdm;
		msg.req_sWTLX = wtlx;		
		msg.req_sYYBDM = sYYBDM;
		msg.req_khh = sKHH;
		msg.req_sJYMM = sJYMM;
		msg.req_sMMLB = sMMLB;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Builds and queues a JYWTLXCXMsg. The fields are copied as given, with no checks on null or
	 * empty values.
	 */
	public static JYWTLXCXMsg jy_wtlxcx(final String sJYSDM, final String sWTLX, final String sJYLX,
			final String sYYBDM, final String sKHH, final String sJYMM, final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer) {

		log.d( "NetReq",
				String.format( "jy_wtlxcx(sJYSDM:%s, sWTLX:%s, sJYLX:%s, sYYBDM:%s, sKHH:%s, sJYMM:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sJYSDM, sWTLX, sJYLX, sYYBDM, sKHH, "******", reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		JYWTLXCXMsg msg = new JYWTLXCXMsg(  owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion);

		msg.req_sJYSDM = sJYSDM;
		msg.req_sWTLX = sWTLX;
		msg.req_sJYLX = sJYLX;
		
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYMM = sJYMM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	/**
	 * Builds and queues a JYNBZZMsg. Only sZCZJMM is masked in the log; every other argument
	 * appears there as given.
	 */
	public static JYNBZZMsg jy_nbzz(
			String sZCZJZH, String sZCZJMM, String sHBDM, String sZCJE,
			String sZRZJZH, String sWLDZ, String sYYBDM, String sCPID,
			String sIMEI, String sUsrPhone, String sCZFS, String sCZLX,			
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format("jy_nbzz(sZCZJZH:%s, sZCZJMM:%s, sHBDM:%s, sZCJE:%s, sZRZJZH:%s, sWLDZ:%s, sYYBDM:%s, sCPID:%s, sIMEI:%s, sUsrPhone:%s, sCZFS:%s, sCZLX:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sZCZJZH,  "******",  sHBDM,  sZCJE,  sZRZJZH,  sWLDZ,  sYYBDM,  sCPID,  sIMEI,  sUsrPhone,  sCZFS,  sCZLX, reqLevel.toString(), reqBatchNo,cmdVersion ) );

		int serverType = 8;
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

		//构建用于发送的消息
		JYNBZZMsg msg = new JYNBZZMsg( owner, reqTimer, connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sZCZJZH = sZCZJZH;
		msg.req_sZCZJMM = sZCZJMM;
		msg.req_sHBDM = sHBDM;
		msg.req_sZCJE = sZCJE;
		msg.req_sZRZJZH = sZRZJZH;		
		msg.req_sWLDZ = sWLDZ;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sCPID = sCPID;
		msg.req_sIMEI = sIMEI;
		msg.req_sUserMblPhone = sUsrPhone;
		msg.req_sCZFS = sCZFS;
		msg.req_sCZLX = sCZLX;
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;

	}

	/**
	 * Builds and queues a JYZJHKMsg, whose connection info takes the caller's reSend flag.
	 */
	public static JYZJHKMsg jy_zjhk(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sHTXH,
			String sBZ, 
			String sHKJE,
			String sBZXX,
			String sWLDZ,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format( "jy_zjhk(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sHTXH:%s, sBZ:%s, sHKJE:%s, sBZXX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH, sHTXH, sBZ,sHKJE, sBZXX, sWLDZ, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		// The earlier methods always pass false here. This one forwards the caller's reSend flag
		// into the connection info instead.
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		
		JYZJHKMsg msg = new JYZJHKMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		msg.req_sHKJE = sHKJE;
		msg.req_sBZXX = sBZXX;
		msg.req_sWLDZ = sWLDZ;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}

	//同 jy_zjhk, 另带业务类型和合约编号
	public static JYZJHKMsg jy_zjhk_1(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sHTXH,
			String sBZ, 
			String sHKJE,
			String sBZXX,
			String sWLDZ,
			String sYWLX,
			String sHYBH,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		// This trace uses the jy_zjhk name and leaves out sYWLX and sHYBH, so in the log it reads
		// the same as a jy_zjhk call.
		log.d( "NetReq",
				String.format( "jy_zjhk(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sHTXH:%s, sBZ:%s, sHKJE:%s, sBZXX:%s, sWLDZ:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH, sHTXH, sBZ,sHKJE, sBZXX, sWLDZ, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		
		JYZJHKMsg msg = new JYZJHKMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sHTXH = sHTXH;
		msg.req_sBZ = sBZ;
		msg.req_sHKJE = sHKJE;
		msg.req_sBZXX = sBZXX;
		msg.req_sWLDZ = sWLDZ;
		msg.req_sYWLX = sYWLX;
		msg.req_sHYBH = sHYBH;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Builds and queues a JYDBPZQCXMsg. wCount and wOffset are passed through unchanged.
	 */
	public static JYDBPZQCXMsg jy_dbpzqcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format( "jy_dbpzqcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sZQDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );
		
		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYDBPZQCXMsg msg = new JYDBPZQCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		// wCount and wOffset are shorts, so neither can exceed 32767. They are copied to the
		// message unchanged.
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Builds and queues a JYBDZQCXMsg. It takes the same fields as jy_dbpzqcx plus sBDLX.
	 */
	public static JYBDZQCXMsg jy_bdzqcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			String sBDLX,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format( "jy_bdzqcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sJYSDM:%s, sZQDM:%s, sBDLX:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, sBDLX, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBDZQCXMsg msg = new JYBDZQCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sBDLX	= sBDLX;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Builds and queues a JYRQZHCTCXMsg. It takes the same fields as jy_dbpzqcx.
	 */
	public static JYRQZHCTCXMsg jy_rqzhctcx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sJYSDM,
			String sZQDM,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format( "jy_rqzhctcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s, sKHH:%s, sJYSDM:%s, sZQDM:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sJYSDM, sZQDM, wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYRQZHCTCXMsg msg = new JYRQZHCTCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}
	
	/**
	 * Builds and queues a JYHYCXMsg. sQSRQ and sZZRQ are passed through as strings with no format
	 * check.
	 */
	public static JYHYCXMsg jy_hycx(
			String sKHBSLX,
			String sKHBS,
			String sJYMM,
			String sYYBDM, 
			String sKHH,
			String sBZ,
			String sRZRQFX,
			String sRZRQZT,
			String sJYSDM,
			String sZQDM,
			String sQSRQ,
			String sZZRQ,
			short  wCount,
			short  wOffset,
			final ANetReceiveListener  listener, 
			final EMsgLevel  reqLevel, final String reqBatchNo, final int cmdVersion, final boolean reSend, final INetMsgOwner owner, NetTimer reqTimer ) {

		log.d( "NetReq",
				String.format( "jy_hycx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sYYBDM:%s,sKHH:%s, sBZ:%s, sRZRQFX:%s, sRZRQZT:%s, sJYSDM:%s, sZQDM:%s,sQSRQ:%s, sZZRQ:%s, wCount:%s, wOffset:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
						sKHBSLX, sKHBS, "******", sYYBDM, sKHH,sBZ, sRZRQFX, sRZRQZT, sJYSDM, sZQDM,sQSRQ, sZZRQ , wCount, wOffset, reqLevel.toString(), reqBatchNo,
						cmdVersion ) );

		ConnectionInfo connectionInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYHYCXMsg msg = new JYHYCXMsg( owner, reqTimer,
				connectionInfo, reqLevel, reqBatchNo, cmdVersion );

		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHH = sKHH;
		msg.req_sBZ = sBZ;
		msg.req_sRZRQFX = sRZRQFX;
		msg.req_sRZRQZT = sRZRQZT;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_wCount = wCount;
		msg.req_wOffset = wOffset;
	
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg( EMsgQueueType.foreground, msg );
		return msg;
	}


}
