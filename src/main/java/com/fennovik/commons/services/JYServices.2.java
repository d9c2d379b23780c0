package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factories for trade requests. Each one builds a message, copies the arguments into its
 * request fields, attaches the listener, queues it, and returns it. The caller gets back a message
 * that is already queued.
 */
public class JYServices {
    
    private static Logger log = Logger.getLogger();

	public static JYWTQRMsg jy_wtqr(String sJYSDM, String sGDDM, String sJYMM,
			String sMMLB, String sZQDM, String sPRODCODE, String sWTGS, String sWTJG,
			String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
			String sYDH, String EndDate, 
			ANetReceiveListener listener,
			EMsgLevel level, String msgFlag,
			int cmdVersion, INetMsgOwner owner, NetTimer timer){
			// the trade password is masked in the log
			log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s,sPRODCODE:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
			sJYSDM, sGDDM, "******", sMMLB, sZQDM,sPRODCODE, sWTGS, sWTJG, sBZXX, sWLDZ,
			sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
			// Every factory here uses the same server type and passes false for the connection
			// flag. A new request type should use the same values unless it targets another
			// server.
			int serverType = 8;
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
			JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
			msg.req_sJYSDM = sJYSDM;
			msg.req_sGDDM = sGDDM;
			msg.req_sJYMM = sJYMM;
			msg.req_sMMLB = sMMLB;
			msg.req_sZQDM = sZQDM;
			msg.req_sWTGS = sWTGS;
			msg.req_sWTJG = sWTJG;
			msg.req_sBZXX = sBZXX;
			msg.req_sWLDZ = sWLDZ;
			msg.req_sYYBDM = sYYBDM;
			msg.req_khh = khh;
			msg.req_sDSJYXW = sDSJYXW;
			msg.req_sYDH = sYDH;
			msg.req_sEndDate = EndDate;
			// The product code is sent only when the message reports command version 7 or higher.
			// Below that, sPRODCODE is dropped without any error.
			if(msg.getCmdVersion() >= 7){
			msg.req_prodcode = sPRODCODE;
			}
			// The listener is attached before the message is queued, so it is in place whenever
			// the queue starts handling the message.
			msg.setListener(listener);
			// Entrust confirmations always go to the foreground queue. Only jy_drcjcx lets the
			// caller choose the queue.
			NetMsgQueuesProxy.getInstance().getQueues()
			.addMsg(EMsgQueueType.foreground, msg);
			return msg;

	 }
	 /**
	  * This overload has the same name as the one above but a different argument order. sPRODCODE
	  * comes after EndDate here, and DDYXSJLX is added. Callers that pass many Strings
	  * positionally can bind to the wrong overload without a compile error.
	  */
	 public static JYWTQRMsg jy_wtqr(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate,String sPRODCODE,String DDYXSJLX, 
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				// The log masks the password and omits sPRODCODE and DDYXSJLX. level.toString()
				// throws on a null level before any message is built, and the same holds in every
				// method here.
				log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				
				// Version gates stack. Version 7 adds the product code and version 8 also adds
				// DDYXSJLX. At version 7, DDYXSJLX is discarded.
				if(msg.getCmdVersion() >= 7){
				msg.req_prodcode = sPRODCODE;
				}
				if(msg.getCmdVersion() >=  8){
				msg.req_sDDYXSJLX = DDYXSJLX;
				}
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		 }
		 
		 /**
		  * Unlike jy_wtqr, ksrq, ywlx and hybh are set with no command-version check, and the
		  * product code field is never set.
		  */
		 public static JYWTQRMsg jy_wtqr_zrt(String sJYSDM, String sGDDM, String sJYMM,
					String sMMLB, String sZQDM, String sWTGS, String sWTJG,
					String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
					String sYDH, String EndDate,String ksrq,String ywlx,String hybh, 
					ANetReceiveListener listener,
					EMsgLevel level, String msgFlag,
					int cmdVersion, INetMsgOwner owner, NetTimer timer){
					log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
					sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
					sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
					int serverType = 8;
					ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
					JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
					msg.req_sJYSDM = sJYSDM;
					msg.req_sGDDM = sGDDM;
					msg.req_sJYMM = sJYMM;
					msg.req_sMMLB = sMMLB;
					msg.req_sZQDM = sZQDM;
					msg.req_sWTGS = sWTGS;
					msg.req_sWTJG = sWTJG;
					msg.req_sBZXX = sBZXX;
					msg.req_sWLDZ = sWLDZ;
					msg.req_sYYBDM = sYYBDM;
					msg.req_khh = khh;
					msg.req_sDSJYXW = sDSJYXW;
					msg.req_sYDH = sYDH;
					msg.req_sEndDate = EndDate;
					msg.req_sKSRQ = ksrq;
					msg.req_sYWLX = ywlx;
					msg.req_sHYBH = hybh;
					
					msg.setListener(listener);
					NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
					return msg;

			 }	
			 
			 /**
			  * Dygddm goes into the same req_sDFGDDM field that rzrq_dbphz_wtqr fills with the
			  * counterparty holder code. It is not logged, but bjssb is.
			  */
			 public static JYWTQRMsg jy_wtqr_xxzr(String sJYSDM, String sGDDM, String sJYMM,
						String sMMLB, String sZQDM, String sWTGS, String sWTJG,
						String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
						String sYDH, String EndDate,String Dygddm,String bjssb, 
						ANetReceiveListener listener,
						EMsgLevel level, String msgFlag,
						int cmdVersion, INetMsgOwner owner, NetTimer timer){
						log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s,bjssb:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
						sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
						sYYBDM, khh, sDSJYXW, sYDH, EndDate,bjssb, level.toString(), msgFlag, cmdVersion));
						int serverType = 8;
						ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
						JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
						msg.req_sJYSDM = sJYSDM;
						msg.req_sGDDM = sGDDM;
						msg.req_sJYMM = sJYMM;
						msg.req_sMMLB = sMMLB;
						msg.req_sZQDM = sZQDM;
						msg.req_sWTGS = sWTGS;
						msg.req_sWTJG = sWTJG;
						msg.req_sBZXX = sBZXX;
						msg.req_sWLDZ = sWLDZ;
						msg.req_sYYBDM = sYYBDM;
						msg.req_khh = khh;
						msg.req_sDSJYXW = sDSJYXW;
						msg.req_sYDH = sYDH;
						msg.req_sEndDate = EndDate;
						// This shares req_sDFGDDM with the counterparty holder code in
						// rzrq_dbphz_wtqr.
						msg.req_sDFGDDM = Dygddm;
						msg.req_sBJSSB = bjssb;
						msg.setListener(listener);
						NetMsgQueuesProxy.getInstance().getQueues()
						.addMsg(EMsgQueueType.foreground, msg);
						return msg;

				 }	

	   /**
	    * This carries two sets of credentials: the client's own, and the counterparty's in the sDF
	    * fields. Both passwords are masked in the log.
	    */
	   public static JYWTQRMsg rzrq_dbphz_wtqr(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate,String sDFZJZH,String sDFJYMM,String sDFGDDM,String sDFKHH,String sDFYYBDM, 
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				// The counterparty password sDFJYMM is also replaced by a mask here. Any new
				// secret field needs the same treatment.
				log.d("NetReq", String.format("jy_sjwtqr_dbphz" +
						"(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, " +
				"sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s,sDFZJZH:%s" +
				",sDFJYMM:%s,sDFGDDM:%s,sDFKHH:%s,sDFYYBDM:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate,sDFZJZH,"******",sDFGDDM,sDFKHH,sDFYYBDM, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				
				msg.req_sDFZJZH = sDFZJZH;
				// The counterparty password is stored unmasked on the message. Only the log text
				// is masked.
				msg.req_sDFJYMM = sDFJYMM;
				msg.req_sDFGDDM = sDFGDDM;
				msg.req_sDFKHH  = sDFKHH;
				msg.req_sDFYYBDM= sDFYYBDM;
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		 }

	   /**
	    * This builds a JYSJWTQRMsg rather than a JYWTQRMsg. It carries an entrust type wtlx and
	    * has no sDSJYXW, sYDH or EndDate fields.
	    */
	   public static JYSJWTQRMsg jy_sjwtqr(String sJYSDM, String sGDDM, String sJYMM,
	            String sMMLB, String sZQDM, String sWTGS, String sWTJG, String wtlx,
	            String sBZXX, String sWLDZ, String sYYBDM, String khh,
	            ANetReceiveListener listener,           
	            EMsgLevel level, String msgFlag,int cmdVersion, INetMsgOwner owner, NetTimer timer) {
	        log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, wtlx:%s, sBZXX:%s, "
	                        + "sWLDZ:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion)",
	                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, wtlx, sBZXX,
	                sWLDZ, sYYBDM, khh, level.toString(), msgFlag,cmdVersion));

	        int serverType = 8;
	        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

	        JYSJWTQRMsg msg = new JYSJWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

	        msg.req_sJYSDM = sJYSDM;
	        msg.req_sGDDM = sGDDM;
	        msg.req_sJYMM = sJYMM;
	        msg.req_sMMLB = sMMLB;
	        msg.req_sZQDM = sZQDM;
	        msg.req_sWTGS = sWTGS;
	        msg.req_sWTJG = sWTJG;
	        msg.req_sWTLX = wtlx;
	        msg.req_sBZXX = sBZXX;
	        msg.req_sWLDZ = sWLDZ;
	        msg.req_sYYBDM = sYYBDM;
	        msg.req_khh = khh;

	        msg.setListener(listener);
	        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	        return msg;

	    }
	   /**
	    * This is the same as jy_sjwtqr plus zjzh, ywlx and hybh. Those three are set
	    * unconditionally and are not logged.
	    */
	   public static JYSJWTQRMsg jy_sjwtqr_2(String sJYSDM, String sGDDM, String sJYMM,
	            String sMMLB, String sZQDM, String sWTGS, String sWTJG, String wtlx,
	            String sBZXX, String sWLDZ, String sYYBDM, String khh,String zjzh,
	            String ywlx,String hybh,
	            ANetReceiveListener listener,           
	            EMsgLevel level, String msgFlag,int cmdVersion, INetMsgOwner owner, NetTimer timer) {
	        log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, wtlx:%s, sBZXX:%s, "
	                        + "sWLDZ:%s, sYYBDM:%s, khh:%s, level:%s, msgFlag:%s, cmdVersion)",
	                sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, wtlx, sBZXX,
	                sWLDZ, sYYBDM, khh, level.toString(), msgFlag,cmdVersion));

	        int serverType = 8;
	        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);

	        JYSJWTQRMsg msg = new JYSJWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);

	        msg.req_sJYSDM = sJYSDM;
	        msg.req_sGDDM = sGDDM;
	        msg.req_sJYMM = sJYMM;
	        msg.req_sMMLB = sMMLB;
	        msg.req_sZQDM = sZQDM;
	        msg.req_sWTGS = sWTGS;
	        msg.req_sWTJG = sWTJG;
	        msg.req_sWTLX = wtlx;
	        msg.req_sBZXX = sBZXX;
	        msg.req_sWLDZ = sWLDZ;
	        msg.req_sYYBDM = sYYBDM;
	        msg.req_khh = khh;
	        
	    	msg.req_sZJZH =zjzh;
			msg.req_sYWLX = ywlx;
			msg.req_sHYBH =  hybh;

	        msg.setListener(listener);
	        NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	        return msg;

	    }

		/**
		 * This is the same as jy_wtqr with sGPSCDM added. There is no version gate and no product
		 * code.
		 */
		public static JYWTQRMsg jy_wtqr_3(String sJYSDM, String sGDDM, String sJYMM,
				String sMMLB, String sZQDM, String sWTGS, String sWTJG,
				String sBZXX, String sWLDZ, String sYYBDM, String khh, String sDSJYXW,
				String sYDH, String EndDate, String GPSCDM,
				ANetReceiveListener listener,
				EMsgLevel level, String msgFlag,
				int cmdVersion, INetMsgOwner owner, NetTimer timer){
				log.d("NetReq", String.format("jy_sjwtqr(sJYSDM:%s, sGDDM:%s, sJYMM:%s, sMMLB:%s,sZQDM:%s, sWTGS:%s, sWTJG:%s, sBZXX:%s, sWLDZ:%s, sYYBDM:%s,khh:%s, sDSJYXW:%s, sYDH:%s,EndDate:%s, level:%s, msgFlag:%s, cmdVersion:%s)", 
				sJYSDM, sGDDM, "******", sMMLB, sZQDM, sWTGS, sWTJG, sBZXX, sWLDZ,
				sYYBDM, khh, sDSJYXW, sYDH, EndDate, level.toString(), msgFlag, cmdVersion));
				int serverType = 8;
				ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
				JYWTQRMsg msg = new JYWTQRMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
				msg.req_sJYSDM = sJYSDM;
				msg.req_sGDDM = sGDDM;
				msg.req_sJYMM = sJYMM;
				msg.req_sMMLB = sMMLB;
				msg.req_sZQDM = sZQDM;
				msg.req_sWTGS = sWTGS;
				msg.req_sWTJG = sWTJG;
				msg.req_sBZXX = sBZXX;
				msg.req_sWLDZ = sWLDZ;
				msg.req_sYYBDM = sYYBDM;
				msg.req_khh = khh;
				msg.req_sDSJYXW = sDSJYXW;
				msg.req_sYDH = sYDH;
				msg.req_sEndDate = EndDate;
				msg.req_sGPSCDM = GPSCDM;
				msg.setListener(listener);
				NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
				return msg;

		}

    /**
     * A query message, unlike the entrust methods above. The caller chooses the queue, and paging
     * is given by wCount and wOffset together with sPoststr.
     */
    public static JYDRCJCXMsg jy_drcjcx(String sKHBSLX, String sKHBS,String sJYMM,
            String sZQBSLX,String sZQBS, String sHTXH, String sGDMS,
            String sYYBDM, String khh,String sQueryType, 
            short wCount,short wOffset,
            String sPoststr, String sQryflag, String sProType,
            ANetReceiveListener listener,EMsgQueueType queueType,
            EMsgLevel level, String msgFlag,
            int cmdVersion, INetMsgOwner owner, NetTimer timer) {
        log.d("NetReq", String.format("jy_drcjcx(sKHBSLX:%s, sKHBS:%s, sJYMM:%s, sZQBSLX:%s, " +
                "sZQBS:%s, sHTXH:%s, sGDMS:%s, sYYBDM:%s, khh:%s, sQueryType:%s, " +
                "wCount:%s, wOffset:%s, sPoststr:%s, sQryflag:%s, sProType:%s, " +
                "level:%s, msgFlag:%s, cmdVersion:%s)", sKHBSLX,sKHBS,"******",
                sZQBSLX,sZQBS,sHTXH,sGDMS,
                sYYBDM, khh,sQueryType,
                wCount,wOffset,
                sPoststr,sQryflag,sProType,
                 level.toString(), msgFlag, cmdVersion));
        
        int serverType = 8; 
        ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
        
        JYDRCJCXMsg msg = new JYDRCJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
        
          msg.req_sKHBSLX = sKHBSLX;
          msg.req_sKHBS = sKHBS;
          msg.req_sJYMM = sJYMM;
          msg.req_sZQBSLX = sZQBSLX;
          msg.req_sZQBS = sZQBS;
          msg.req_sHTXH = sHTXH;
          msg.req_sGDMS = sGDMS;
          msg.req_sYYBDM = sYYBDM;
          msg.req_khh = khh;
          msg.req_sQueryType = sQueryType;
          
          msg.req_wCount = wCount;
          msg.req_wOffset = wOffset;
          msg.req_sPoststr = sPoststr;
          msg.req_sQryflag = sQryflag;
          msg.req_sProType = sProType;
  
           msg.setListener(listener); 
        // queueType comes from the caller. A null here is passed straight to addMsg.
        NetMsgQueuesProxy.getInstance().getQueues()
        .addMsg(queueType, msg);
        return msg;
    }
}
