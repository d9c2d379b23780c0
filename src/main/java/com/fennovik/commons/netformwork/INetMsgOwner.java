package com.fennovik.commons.netformwork;

/**
 * 消息的所有者（发出请求的界面）
 */
public interface INetMsgOwner {
}
