package com.fennovik.commons.services;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Static factories for trade requests. Each one builds a message, fills its req_ fields, attaches
 * the listener, puts it on the foreground queue and returns it. The call only enqueues the
 * message; the reply reaches the listener later.
 */
public class JYServices {
	private static Logger log = Logger.getLogger();

	public static JYDZHZJDBLSCXMsg jy_dzhzjdblscx(String khbs, String zjzh,
			String yybdm, String qsrq, String zzrq,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// Every argument is logged as given. None of them is a password, so nothing is masked
		// here.
		log.d("NetReq",
				String.format(
						"jy_dzhzjdblscx(khbs:%s, zjzh:%s, yybdm:%s, qsrq:%s,zzrq:%s, cmdVersion:%s)",
						khbs, zjzh, yybdm, qsrq, zzrq, cmdVersion));
		// All requests in this class use connection type 8 and pass the caller's reSend flag
		// through; only jy_kmmgs fixes reSend to false.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYDZHZJDBLSCXMsg msg = new JYDZHZJDBLSCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_khbs = khbs;
		msg.req_zjzh = zjzh;
		msg.req_yybdm = yybdm;
		msg.req_qsrq = qsrq;
		msg.req_zzrq = zzrq;

		// The listener is attached before the message is queued, so it is already in place
		// whenever the queue sends the message.
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		// The returned message is already queued. Changing its req_ fields after this point races
		// with the send.
		return msg;
	}
	
	public static JYWDQBJHGCXMsg jy_wdqbjhgcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String CPDM,String Market,String Secuid,String DateType,
			String BeginDate,String EndDate,String QryType,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// the trading password is masked in the log
		log.d("NetReq",
				String.format(
						"jy_wdqbjhgcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,Market%s,Secuid%s,DateType%s,BeginDate%s,EndDate%s,QryType%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,Market,Secuid,DateType,BeginDate,EndDate,QryType,cmdVersion));
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYWDQBJHGCXMsg msg = new JYWDQBJHGCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sCPDM = CPDM;
		msg.req_sMarket = Market;
		msg.req_sSecuid = Secuid;
		msg.req_sDateType = DateType;
		msg.req_sBeginDate = BeginDate;
		msg.req_sEndDate = EndDate;
		msg.req_sQryType = QryType;
		

		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * This overload accepts Type, Prodcode and Matchcode. Only Type reaches the message, and only
	 * from command version 4.
	 */
	public static JYWDQBJHGCXMsg jy_wdqbjhgcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String CPDM,String Market,String Secuid,String DateType,
			String BeginDate,String EndDate,String QryType,String Type,String Prodcode,
			String Matchcode,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_wdqbjhgcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,Market%s,Secuid%s,DateType%s,BeginDate%s,EndDate%s,QryType%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,Market,Secuid,DateType,BeginDate,EndDate,QryType,cmdVersion));
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYWDQBJHGCXMsg msg = new JYWDQBJHGCXMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sCPDM = CPDM;
		msg.req_sMarket = Market;
		msg.req_sSecuid = Secuid;
		msg.req_sDateType = DateType;
		msg.req_sBeginDate = BeginDate;
		msg.req_sEndDate = EndDate;
		msg.req_sQryType = QryType;
		// The check reads the version back from the message rather than the cmdVersion argument.
		// Versions below 4 leave req_type unset.
		if (msg.getCmdVersion() >= 4){
			msg.req_type = Type;
		}
		
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static JYBJHGZZMsg jy_bjhgzz(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String wldz,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		// The trading password is logged as "***". The other arguments, including the arrays, do
		// not appear in the log.
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		msg.req_sWldz = wldz;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
		.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

    /**
     * From version 2 this overload fills the per-item arrays from the caller's data. Price and the
     * three appointment fields are sent as empty strings.
     */
    public static JYBJHGZZMsg jy_bjhgzz(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String[] sJYSDM,String[] sGDDM,String[] sZQDM,
			String[] sHYJYXWBZs,String[] sMatchamts,String[] sMatchqtys,String[] sYYBZ_s,String type,String wldz,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		msg.req_sWldz = wldz;
		// sJYSDM must be non-null when cmdVersion is 2 or higher, because its length is read here.
		// Versions below 2 ignore all of the extra arrays.
		if (cmdVersion >= 2) {	
			// The item count follows the length of sJYSDM, narrowed to short. For example, three
			// exchange codes give req_wNum2 = 3. A length above 32767 would wrap.
			msg.req_wNum2 = (short) sJYSDM.length;
			// empty strings for the fields that are not supplied
			String[] s = new String[sJYSDM.length];
			for(int i=0;i<sJYSDM.length;i++){
				s[i] = "";
			}
			msg.req_sJYSDM_s = sJYSDM;
			msg.req_sGDDM_s = sGDDM;
			msg.req_sZQDM_s = sZQDM;
			msg.req_sJYXW_s = sHYJYXWBZs;
			msg.req_sJG_s = s;
			msg.req_sSL_s = sMatchqtys;
			msg.req_sYYZXRQ_s = s;
			msg.req_sYYJZRQ_s = s;
			msg.req_sYYBZ_s = s;
		}
		// req_type is sent only from command version 3. Lower versions leave it unset.
		if (cmdVersion >= 3) {
			msg.req_type = type;
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
		.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/**
	 * Unlike jy_bjhgzz, this variant takes req_wNum2 and every per-item array from the caller.
	 * Nothing checks the count against the array lengths.
	 */
	public static JYBJHGZZMsg jy_bjhgzz_2(String KHBSLX, String KHBS, String JYMM, String YYBDM,
			String KHH,String Fundid,String Action,short count,String[] sMatchdate_s,
			String[] sMatchcode_s,String wldz,short req_wNum2,String[] req_sJYSDM,  
			String[] req_sGDDM, String[] req_sZQDM, String[] req_sJYXW, String[] req_sJG,
			String[] req_sSL,String[] req_sYYZXRQ,String[] req_sYYJZRQ,String[] req_sYYBZ,
			ANetReceiveListener listener, EMsgLevel level, String msgFlag,
			int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
		log.d("NetReq",
				String.format(
						"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Action%s, cmdVersion:%s)",
						KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Action,cmdVersion));
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYBJHGZZMsg msg = new JYBJHGZZMsg(owner, timer, connInfo, level,
				msgFlag, cmdVersion);

		msg.req_sKHBSLX = KHBSLX;
		msg.req_sKHBS = KHBS;
		msg.req_sJYMM = JYMM;
		msg.req_sYYBDM = YYBDM;
		msg.req_sKHH = KHH;
		
		msg.req_sFundid = Fundid;
		msg.req_sAction = Action;
		msg.req_sMatchdate_s = sMatchdate_s;
		msg.req_sMatchcode_s = sMatchcode_s;
		msg.req_wCount = count;
		msg.req_sWldz = wldz;
		if (cmdVersion >= 2) {	
			// The count is copied as given, not derived from any array length.
			msg.req_wNum2 = req_wNum2;	
			msg.req_sJYSDM_s = req_sJYSDM;		
			msg.req_sGDDM_s = req_sGDDM;
			msg.req_sZQDM_s = req_sZQDM;
			msg.req_sJYXW_s = req_sJYXW;
			msg.req_sJG_s = req_sJG;
			msg.req_sSL_s = req_sSL;
			msg.req_sYYZXRQ_s = req_sYYZXRQ;
			msg.req_sYYJZRQ_s = req_sYYJZRQ;
			msg.req_sYYBZ_s = req_sYYBZ;	
		}
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues()
				.addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
		/**
		 * The log tag text reads jy_bjhgzz, although this method queues a JYBJHGXXCXMsg.
		 */
		public static JYBJHGXXCXMsg jy_bjhgxxcx(String KHBSLX,String KHBS, String JYMM,
				String YYBDM,String KHH,String CPDM,String JYSDM,String TYPE,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			log.d("NetReq",
					String.format(
							"jy_bjhgzz(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,CPDM:%s,JYSDM%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,CPDM,JYSDM,cmdVersion));
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGXXCXMsg msg = new JYBJHGXXCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.req_sKHH = KHH;
			
			msg.req_sCPDM = CPDM;
			msg.req_sJYSDM = JYSDM;
			// req_type is set for every command version from 1 upward. Version 0 leaves it unset.
			if (cmdVersion >= 1) {
				msg.req_type = TYPE;
			}
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * This method writes no log entry. All eleven request fields are copied unchanged.
		 */
		public static JYYYTQZZCXMsg jy_bjhgyytqzzcx(String sKHBSLX, String sKHBS, String sJYMM,
				String sYYBDM, String sKHH, String sStkcode, String sMarket, String sSecuid,
				String sBeginDate, String sEndDate, String sYYBZ,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYYYTQZZCXMsg msg = new JYYYTQZZCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = sKHBSLX;
			msg.req_sKHBS = sKHBS;
			msg.req_sJYMM = sJYMM;
			msg.req_sYYBDM = sYYBDM;
			msg.req_sKHH = sKHH;
			
			msg.req_sStkcode = sStkcode;
			msg.req_sMarket = sMarket;
			msg.req_sSecuid = sSecuid;
			msg.req_sBeginDate = sBeginDate;
			msg.req_sEndDate = sEndDate;
			msg.req_sYYBZ = sYYBZ;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Count is passed through as a short, unchanged. Posstr appears in the log but is not
		 * copied into the message.
		 */
		public static JYBJHGDYZYWCXMsg jy_bjhgdyzywcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
				String KHH,String Fundid,String Market,String Secuid,String Productcode,String Matchdate,
				String Matchcode,short Count,String Posstr,String Qryflag,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			log.d("NetReq",
					String.format(
							"jy_bjhgdyzywcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Market%s,Secuid%s,Productcode%s,Matchdate%s,Matchcode%s,Count%s,Posstr%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Market,Secuid,Productcode,Matchdate,Matchcode,Count,Posstr,cmdVersion));
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGDYZYWCXMsg msg = new JYBJHGDYZYWCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.req_sKHH = KHH;
			
			msg.req_sFundid = Fundid;
			msg.req_sMarket = Market;
			msg.req_sSecuid = Secuid;
			msg.req_sProductcode = Productcode;
			msg.req_sMatchdate = Matchdate;
			msg.req_sMatchcode = Matchcode;
			
			msg.req_wCount = Count;
			
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		public static JYBJHGZQCXMsg jy_SZ_bjhgzywcx(String KHBSLX, String KHBS, String JYMM, String YYBDM,
				String KHH,String Fundid,short Count,String Posstr,String Qryflag,
				ANetReceiveListener listener, EMsgLevel level, String msgFlag,
				int cmdVersion, boolean reSend,INetMsgOwner owner, NetTimer timer) {
			// The log tag reads jy_bjhgdyzywcx, although this method queues a JYBJHGZQCXMsg.
			log.d("NetReq",
					String.format(
							"jy_bjhgdyzywcx(KHBSLX:%s, KHBS:%s, JYMM:%s, YYBDM:%s,KHH:%s,Fundid:%s,Count%s,Posstr%s, cmdVersion:%s)",
							KHBSLX,KHBS,"***",YYBDM,KHH,Fundid,Count,Posstr,cmdVersion));
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
			JYBJHGZQCXMsg msg = new JYBJHGZQCXMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);

			// Only the four account identification fields are copied into the message.
			msg.req_sKHBSLX = KHBSLX;
			msg.req_sKHBS = KHBS;
			msg.req_sJYMM = JYMM;
			msg.req_sYYBDM = YYBDM;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}

		/**
		 * Unlike the other factories, this one takes no reSend flag and always builds its
		 * connection with reSend false.
		 */
		public static JYKMMGSMsg jy_kmmgs(String sJYSDM, String sGDDM,
				String sZJZH, String sZQDM, String WTLX, String sYYBDM,
				String khh, String sJYMM, String sMMLB, String SJBZ,
				String sWTJG, ANetReceiveListener listener,
				final EMsgLevel level, String msgFlag, int cmdVersion,
				INetMsgOwner owner, NetTimer timer) {
			// level.toString() is called here, so a null level throws before any message is built
			// or queued.
			log.d("NetReq",
					String
							.format(
									"jy_kmmgs(sJYSDM:%s, sGDDM:%s, sZJZH:%s, sZQDM:%s, WTLX:%s, sYYBDM:%s, khh:%s, sJYMM:%s, sMMLB:%s,SJBZ:%s,sWTJG:%s, level:%s, msgFlag:%s, cmdVersion:%s)",
									sJYSDM, sGDDM, sZJZH, sZQDM, WTLX,
									sYYBDM, khh, "***", sMMLB, SJBZ, sWTJG,
									level.toString(), msgFlag, cmdVersion));
			// The same server type, 8, is used as in the other factories. It is named here only as
			// a local variable.
			int serverType = 8;
			ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
			JYKMMGSMsg msg = new JYKMMGSMsg(owner, timer, connInfo, level,
					msgFlag, cmdVersion);
			msg.req_sJYSDM = sJYSDM;
			msg.req_sGDDM = sGDDM;
			msg.req_sZJZH = sZJZH;
			msg.req_sZQDM = sZQDM;
			msg.req_sWTLX = WTLX;
			msg.req_sYYBDM = sYYBDM;
			msg.req_khh = khh;
			msg.req_sJYMM = sJYMM;
			msg.req_sMMLB = sMMLB;
			msg.req_sSJBZ = SJBZ;
			msg.req_sWTJG = sWTJG;
			msg.setListener(listener);
			NetMsgQueuesProxy.getInstance().getQueues()
					.addMsg(EMsgQueueType.foreground, msg);
			return msg;
		}


}
