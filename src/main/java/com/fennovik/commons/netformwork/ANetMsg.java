/*
 * Base for every request/response message. It holds the header values fixed at construction (main
 * and sub function numbers, command version, compress and encrypt flags), the encoded request
 * bytes, and the raw and unwrapped reply bytes. It also holds the send, receive and overall
 * statuses that ANetConnection updates as it works. Subclasses add public fields that their coder
 * reads and writes. The userId array and the send user id are static, so all messages share them.
 */
package com.fennovik.commons.netformwork;

import com.fennovik.commons.netformwork.quque.ANetMsgQueue;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * 网络消息包抽象类
 */
public abstract class ANetMsg implements Cloneable{

	/**
	 * Every message returns this same array from getUserId, so writing into it changes the id
	 * encoded for all later messages.
	 */
	public static byte[] userId = new byte[8];

	/**
	 * Written through any instance's setSendUserId but read statically by encodePad, so the last
	 * value set applies to every message encoded afterwards.
	 */
	private static long sendUserID;// 发送随机id

	private String msgFlag;

	private short nMFuncNo;

	private short nSFuncNo;

	private byte bCompress;

	private byte bEncrypt;

	private ConnectionInfo connectionInfo;

	/**
	 * 发送数据包
	 */
	private byte[] sendData;

	/**
	 * 服务器原始接收数据包
	 */
	private byte[] receiveServerData;

	/**
	 * 接收数据包(解码后)
	 */
	private byte[] receiveData = new byte[0];

	private INetMsgOwner owner;

	private ANetReceiveListener listener;

	/**
	 * Chosen by the caller and used by the coders to decide which fields exist; cmdServerVersion
	 * stays -1 until a reply has been unwrapped.
	 */
	private int cmdVersion = 0;

	private int cmdServerVersion = -1;

	private EMsgLevel msgLevel = EMsgLevel.normal;

	/**
	 * Starts as wait; ANetConnection unwraps and decodes a reply only while this is success.
	 */
	private EMsgStatus msgStatus = EMsgStatus.wait;

	private String serverMsg;

	private int serverErrNo;

	private ANetMsgQueue queue;

	private NetTimer timer;

	private EMsgSendStatus sendStatus=EMsgSendStatus.wait;

	private EMsgReceiveStatus receiveStatus=EMsgReceiveStatus.wait;

	private long sendTime;

	private long timeout;

	// 接收后是否解码
	private boolean isDecodeOnReceive = true;

	// 接收后长连接是否关闭
	private boolean isCloseOnReceived = false;

	public ANetMsg(INetMsgOwner owner,NetTimer timer,ConnectionInfo connectionInfo, EMsgLevel msgLevel,
				   String msgFlag, short nMFuncNo, short nSFuncNo, int cmdVersion,boolean isCompress,boolean isEncrypt) {
		this.owner=owner;
		this.timer=timer;
		this.connectionInfo = connectionInfo;
		this.msgFlag = msgFlag;
		this.nMFuncNo = nMFuncNo;
		this.nSFuncNo = nSFuncNo;
		this.cmdVersion = cmdVersion;
		this.msgLevel = msgLevel;
		// The booleans become 0/1 flag bytes; for example, isCompress true and isEncrypt false
		// give bCompress 1 and bEncrypt 0.
		if(isCompress)
			this.bCompress = 0x01;
		else
			this.bCompress = 0x00;
		if(isEncrypt)
			this.bEncrypt = 0x01;
		else
			this.bEncrypt = 0x00;
	}


	public void setSendData(byte[] sendData) {
		this.sendData = sendData;
	}

	public byte[] getSendData() {
		return sendData;
	}

	public byte[] getReceiveServerData() {
		return receiveServerData;
	}

	public void setReceiveServerData(byte[] receiveServerData) {
		this.receiveServerData = receiveServerData;
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}

	/**
	 * 取消息标识。
	 *
	 * @return
	 */
	public String getMsgFlag() {
		return this.msgFlag;
	}

	public EMsgLevel getMsgLevel() {
		return msgLevel;
	}

	public ANetReceiveListener getListener() {
		return listener;
	}

	public void setListener(ANetReceiveListener listener) {
		this.listener = listener;
	}

	/**
	 * 取消息的状态。
	 *
	 * @return
	 */
	public EMsgStatus getMsgStatus() {
		return this.msgStatus;
	}

	public void setMsgStatus(EMsgStatus msgStatus) {
		this.msgStatus = msgStatus;
	}


	/**
	 * 取主功能号
	 *
	 * @return
	 */
	public short getnMFuncNo() {
		return nMFuncNo;
	}

	/**
	 * 取从功能号
	 *
	 * @return
	 */
	public short getnSFuncNo() {
		return nSFuncNo;
	}

	/**
	 * 取版本号
	 *
	 * @return
	 */
	public int getCmdVersion() {
		return cmdVersion;
	}

	/**
	 * 取压缩标识
	 *
	 * @return
	 */
	public  byte getbCompress() {
		return bCompress;
	}

	/**
	 * 取加密标识
	 *
	 * @return
	 */
	public byte getbEncrypt() {
		return bEncrypt;
	}

	/**
	 * 客户标识
	 *
	 * @return
	 */
	public byte[] getUserId() {
		return userId;
	}

	/**
	 * 服务接收后是否进行解码
	 * @return
	 */
	public boolean isDecodeOnReceive() {
		return isDecodeOnReceive;
	}


	/**
	 * API设置随机ID
	 */
	public void setSendUserId(long SendUserIDs) {
		sendUserID = SendUserIDs;
	}

	/**
	 * API获得随机ID
	 *
	 * @return
	 */
	public static long getSendUserId() {
		return sendUserID;
	}

	/**
	 * 取接收的数据包(解码后的)
	 *
	 * @return
	 */
	public byte[] getReceiveData() {
		return receiveData;
	}

	public void setReceiveData(byte[] receiveData) {
		this.receiveData = receiveData;
	}

	/**
	 * 取服务器返回的提示信息。
	 *
	 * @return
	 */
	public String getServerMsg() {
		return this.serverMsg;
	}

	public void setServerMsg(String serverMsg) {
		this.serverMsg = serverMsg;
	}

	/**
	 * 取服务器返回的错误号。
	 *
	 * @return
	 */
	public int getServerErrNo() {
		return this.serverErrNo;
	}

	public void setServerErrNo(int serverErrNo) {
		this.serverErrNo = serverErrNo;
	}


	/**
	 * 服务器版本
	 *
	 * @return
	 */
	public int getCmdServerVersion() {
		return cmdServerVersion;
	}

	public void setCmdServerVersion(int cmdServerVersion) {
		this.cmdServerVersion=cmdServerVersion;
	}

	public NetTimer getTimer() {
		return timer;
	}

	public Object getOwner() {
		return owner;
	}

	public EMsgSendStatus getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(EMsgSendStatus sendStatus) {
		this.sendStatus = sendStatus;
	}

	public long getSendTime() {
		return sendTime;
	}

	/**
	 * Stamps the current wall-clock time in milliseconds; ANetConnection calls this just before
	 * encoding.
	 */
	public void setSendTime() {
		this.sendTime = System.currentTimeMillis();
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public EMsgReceiveStatus getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(EMsgReceiveStatus receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public ANetMsgQueue getQueue() {
		return queue;
	}

	public void setQueue(ANetMsgQueue queue) {
		this.queue = queue;
	}

	@Override
	public boolean equals(Object obj) {
		// Only the flag is compared, so messages of different classes or contents with the same
		// msgFlag count as equal.
		if(obj instanceof ANetMsg){
			ANetMsg msg=(ANetMsg)obj;
			if(msg.getMsgFlag().equals(msgFlag)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	protected Object clone() {
		// The copy is shallow except for a non-empty sendData, which gets its own array, so
		// changing the clone's bytes leaves the original intact; the other arrays and object
		// references stay shared with the original.
		ANetMsg clone = null;
		try {
			clone=(ANetMsg)super.clone();
			if(clone.sendData != null && clone.sendData.length>0){
				clone.sendData=new byte[clone.sendData.length];
				System.arraycopy(sendData, 0, clone.sendData, 0, sendData.length);
			}
		} catch (CloneNotSupportedException e) {
			clone=null;
		}
		return clone;
	}


	/**
	 * 长连接接收到后关闭
	 * @param isClosed
	 */
	protected void setCloseLongConnectionOnReceived(boolean isClosed){
		// Only subclasses can set this, while the getter below exposes it to any caller.
		this.isCloseOnReceived=isClosed;
	}

	public boolean getIsCloseLongConnectionOnReceived(){
		return this.isCloseOnReceived;
	}

}
