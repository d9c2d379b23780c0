package com.fennovik.commons.services;

import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

// Static factory methods that build request messages for various trading queries and operations,
// fill in their request fields, attach a listener, and enqueue them on the foreground message queue.
public class JYServices {

	/**
	 * Arguments are stored on the message without null or format checks. reSend is passed through
	 * to the connection, and the server type is the literal 8 used by every builder in this class.
	 */
	public static JYHGTFZCXMsg ggt_FZCX(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,		
			String sYYBDM,		
			String sHBDM, 
			String sFZLX, 
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,			
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		// Each call builds its own ConnectionInfo, so no connection settings are shared between
		// queued messages.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(8, reSend);
		JYHGTFZCXMsg msg = new JYHGTFZCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sHBDM = sHBDM;
		msg.req_sFZLX = sFZLX;
		// The listener and every request field are set before the message is enqueued, so the
		// message is already complete when the queue receives it.
		msg.setListener(listener);
		// Messages go on the foreground queue. Nothing here waits for a reply; the result reaches
		// the caller only through the listener.
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		// The returned object is the same instance that was queued, so callers can keep it to
		// match or track this request.
		return msg;
	}	
	
	/**
	 * This builder takes no reSend argument.
	 */
	public static JYHGTDZDCXMsg ggt_DZDCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sCDBZ,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// reSend is always false for this query, whatever the caller wants.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTDZDCXMsg msg = new JYHGTDZDCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCDBZ = sCDBZ;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryFlag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}

	public static JYHGTJGDCXMsg ggt_JGDCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sCDBZ,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// reSend is fixed to false, as in ggt_DZDCX.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTJGDCXMsg msg = new JYHGTJGDCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sCDBZ = sCDBZ;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		msg.req_sQryFlag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	public static JYHGTTZXXWJCXMsg ggt_TZXXWJCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sZZRQ,		
			String sZQDM,		
			String sCSDM,		
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// reSend is fixed to false; this builder has no reSend argument.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTTZXXWJCXMsg msg = new JYHGTTZXXWJCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		// The sZZRQ argument is stored in req_sJSRQ on this message type, so the end-date field
		// name differs from the other date-range builders in this class.
		msg.req_sJSRQ = sZZRQ;
		msg.req_sZQDM = sZQDM;
		msg.req_sCSDM = sCSDM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	public static JYHGTWJSMXCXMsg ggt_WJSMXCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sJYSDM,		
			String sGDDM,		
			String sZQDM,		
			String sCount,		
			String sPoststr,	
			String sQryFlag,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// reSend is fixed to false; this builder has no reSend argument.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTWJSMXCXMsg msg = new JYHGTWJSMXCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sJYSDM = sJYSDM;
		msg.req_sGDDM = sGDDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sCount = sCount;
		msg.req_sPoststr = sPoststr;
		// This message type spells its flag field req_sQryflag, with a lower-case f, unlike
		// req_sQryFlag on the other query messages.
		msg.req_sQryflag = sQryFlag;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	public static JYHGTJYRLCXMsg ggt_JYRLCX(
			String sKHBSLX,		
			String sKHBS,		
			String sJYMM,		
			String sYYBDM,		
			String sQSRQ,		
			String sCount,		
			String sPoststr,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion,
			INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		// reSend is fixed to false; this builder has no reSend argument.
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, false);
		JYHGTJYRLCXMsg msg = new JYHGTJYRLCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		// sQSRQ fills req_sJYRQ here, and the count and position arguments go to the upper-case
		// fields req_sCOUNT and req_sPOSTSTR.
		msg.req_sJYRQ = sQSRQ;
		msg.req_sCOUNT = sCount;
		msg.req_sPOSTSTR = sPoststr;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	

	
	/**
	 * Unlike the ggt_ query builders, this one and the builders below take a reSend argument and
	 * pass it to the connection.
	 */
	public static JYHGTZQDJYWXXMsg jy_zqdjywxxcx(
			String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sQSRQ,
			String sZZRQ,	
			String sLSXH,	
			String sFWLX,	
			String sQSBH,	
			String sJYZH,	
			String sJGDM,	
			String sFWM,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTZQDJYWXXMsg msg = new JYHGTZQDJYWXXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sQSRQ = sQSRQ;
		msg.req_sZZRQ = sZZRQ;
		msg.req_sLSXH = sLSXH;
		msg.req_sFWLX = sFWLX;
		msg.req_sQSBH = sQSBH;
		msg.req_sJYZH = sJYZH;
		msg.req_sJGDM = sJGDM;
		msg.req_sFWM = sFWM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	/*************************************************************************
	 * 行为申报
	 * 
	 */
	public static JYHGTXWSBMsg jy_xingweishenbao(
			String sKHBSLX, String sKHBS, String sJYMM, String sYYBDM, String sGGYWLX,
			String sGGSBYW,	
			String sZQDM,	
			String sGSXWDM,	
			String sJYZH,	
			String sSBSL,	
			String sJGBM,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTXWSBMsg msg = new JYHGTXWSBMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sGGYWLX = sGGYWLX;
		// The sGGSBYW argument is written into req_sGGSBLX.
		msg.req_sGGSBLX = sGGSBYW;
		msg.req_sZQDM = sZQDM;
		msg.req_sGSXWDM = sGSXWDM;
		msg.req_sJYZH = sJYZH;
		msg.req_sSBSL = sSBSL;
		// The sJGBM argument is written into req_sJGDM.
		msg.req_sJGDM = sJGBM;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/*************************************************************************
	 * 投票申报
	 * 
	 */
	public static JYHGTTPSBMsg jy_toupiaoshenbao(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,	
			String sYYBDM,	
			String sZQDM,	
			String sGGBH,	
			String sYABH,	
			String sJYZH,	
			String sISINBH,	
			String sZCPS,	
			String sFDPS,	
			String sQQPS,	
			String sJGBM,	
			String sCCZS,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTTPSBMsg msg = new JYHGTTPSBMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZQDM = sZQDM;
		msg.req_sGGBH = sGGBH;
		msg.req_sYABH = sYABH;
		msg.req_sJYZH = sJYZH;
		msg.req_sJYZH = sJYZH;
		// sISINBH is stored in req_sISIN.
		msg.req_sISIN = sISINBH;
		msg.req_sZCPS = sZCPS;
		msg.req_sFDPS = sFDPS;
		msg.req_sQQPS = sQQPS;
		// As in the other declaration builder, sJGBM is written into req_sJGDM.
		msg.req_sJGDM = sJGBM;
		msg.req_sCCZS = sCCZS;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	/*************************************************************************
	 * 客户协议查询
	 * 
	 */
	public static JYHGTKHXYCXMsg jy_hgt_kehuxieyichaxun(
			String sKHBSLX,
			String sKHBS,	
			String sJYMM,	
			String sYYBDM,	
			String sKHDM,	
			String sXYLX,	
			String sDJYCXT,	
			String sZJZH,	
			String sSCBK,	
			String sJYZH,	
			String sIMEI,	
			ANetReceiveListener listener, 
			EMsgLevel level, String msgFlag, int cmdVersion, 
			boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYHGTKHXYCXMsg msg = new JYHGTKHXYCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sKHDM = sKHDM;
		msg.req_sXYLX = sXYLX;
		msg.req_sDJYCXT = sDJYCXT;
		msg.req_sZJZH = sZJZH;
		msg.req_sSCBK = sSCBK;
		msg.req_sJYZH = sJYZH;
		msg.req_sIMEI = sIMEI;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;
	}
	
	
	/**
	 * sSTBH is stored once as a single string here, whereas jy_tyzh_fxcpdt takes it as an array.
	 */
	public static JYTYZHFXCPJGCXMsg jy_tyzh_fxcpjgcx(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,
		String sYYBDM,
		String sZDLX,
		String sSTBH,
		String sKHH,	
		String sYYLSH,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){		
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHFXCPJGCXMsg msg = new JYTYZHFXCPJGCXMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZDLX = sZDLX;
		msg.req_sSTBH = sSTBH;
		msg.req_sKHH = sKHH;
		msg.req_sYYLSH = sYYLSH;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	
	public static JYTYZHHQFXCPSTMsg jy_tyzh_hqfxcpst(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,
		String sYYBDM,
		String sTMLB,
		String sSTBH,
		String sYHLX,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHHQFXCPSTMsg msg = new JYTYZHHQFXCPSTMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sTMLB = sTMLB;
		msg.req_sSTBH = sSTBH;
		msg.req_sYHLX = sYHLX;
		msg.setListener(listener);
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}
	
	/**
	 * This builder sends a batch: num goes in alongside four parallel arrays, and the message is
	 * queued like the single-value builders.
	 */
	public static JYTYZHFXCPDTMsg jy_tyzh_fxcpdt(
		String sKHBSLX,
		String sKHBS,
		String sJYMM,	
		String sYYBDM,
		String sZDLX,
		String sKHH,
		String sYYLSH,
		short num,	
		String[] sSTBM_s,
		String[] sSTLZ_s,
		String[] sTH_s,	
		String[] sXXBM_s,
		ANetReceiveListener listener, 
		EMsgLevel level, String msgFlag, int cmdVersion, 
		boolean reSend, INetMsgOwner owner, NetTimer timer){
		int serverType = 8;
		ConnectionInfo connInfo = ConnectionInfo.newConnectionInfoSockePost(serverType, reSend);
		JYTYZHFXCPDTMsg msg = new JYTYZHFXCPDTMsg(owner, timer, connInfo, level, msgFlag, cmdVersion);
		msg.req_sKHBSLX = sKHBSLX;
		msg.req_sKHBS = sKHBS;
		msg.req_sJYMM = sJYMM;
		msg.req_sYYBDM = sYYBDM;
		msg.req_sZDLX = sZDLX;
		msg.req_sKHH = sKHH;
		msg.req_sYYLSH = sYYLSH;
		// num is stored as given and is not compared here with the lengths of the four arrays that
		// follow.
		msg.req_num = num;
		// The message keeps the caller's array objects rather than copies, and sSTBM_s goes into
		// req_sSTBH_s.
		msg.req_sSTBH_s = sSTBM_s;
		msg.req_sSTLZ_s = sSTLZ_s;
		msg.req_sTH_s = sTH_s;
		msg.req_sXXBM_s = sXXBM_s;
		msg.setListener(listener);		
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
		return msg;		
	}	
}
