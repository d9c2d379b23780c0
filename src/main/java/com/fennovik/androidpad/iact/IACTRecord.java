/*
 * Holds one message of the online customer-service chat. There is a getter and a setter per field,
 * except the text colour flag, which has only a setter. The class has no logic or checks, so each
 * setter stores whatever it is given, including null.
 */
package com.fennovik.androidpad.iact;

/**
 * 一条在线客服聊天记录：所属服务、坐席、显示的名称、时间、文字颜色标志、内容、头像，
 * 以及 msgFlag（IACTDao 中保存的来源：1 客服发来，0 自己发出）。
 */
public class IACTRecord {

	private String sServiceID;
	private String sAgentID;
	private String sAgentName;
	/**
	 * The time is kept as display text and is never parsed here.
	 */
	private String sTimer;
	/**
	 * A plain int with no range check; the colour it stands for is decided by whoever reads it.
	 */
	private int sTextColor;
	private String sText;
	private int sChattingIcon;
	private int msgFlag;

	public String getsServiceID() {
		return sServiceID;
	}

	public void setsServiceID(String sServiceID) {
		this.sServiceID = sServiceID;
	}

	public String getsAgentID() {
		return sAgentID;
	}

	public void setsAgentID(String sAgentID) {
		this.sAgentID = sAgentID;
	}

	public String getsAgentName() {
		return sAgentName;
	}

	public void setsAgentName(String sAgentName) {
		this.sAgentName = sAgentName;
	}

	public String getsTimer() {
		return sTimer;
	}

	public void setsTimer(String sTimer) {
		this.sTimer = sTimer;
	}

	public void setsTextColor(int sTextColor) {
		this.sTextColor = sTextColor;
	}

	public String getsText() {
		return sText;
	}

	public void setsText(String sText) {
		this.sText = sText;
	}

	public int getsChattingIcon() {
		return sChattingIcon;
	}

	public void setsChattingIcon(int sChattingIcon) {
		this.sChattingIcon = sChattingIcon;
	}

	public int getMsgFlag() {
		return msgFlag;
	}

	public void setMsgFlag(int msgFlag) {
		this.msgFlag = msgFlag;
	}
}
