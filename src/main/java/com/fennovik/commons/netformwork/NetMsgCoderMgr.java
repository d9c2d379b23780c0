/*
 * Process-wide map from a message class to the coder that builds its request body and decodes its
 * reply. Lookups match the exact class, so a subclass needs its own entry.
 */
package com.fennovik.commons.netformwork;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息类到编码解码器的登记表
 */
public class NetMsgCoderMgr {

	private static final NetMsgCoderMgr instance = new NetMsgCoderMgr();

	private final Map<Class<?>, ANetMsgCoder> coders = new ConcurrentHashMap<Class<?>, ANetMsgCoder>();

	public static NetMsgCoderMgr getInstance() {
		return instance;
	}

	/** 同一消息类再次登记时替换原来的 */
	public void putCoder(Class<? extends ANetMsg> msgClass, ANetMsgCoder coder) {
		coders.put(msgClass, coder);
	}

	public ANetMsgCoder getNetMsgCoder(Class<?> msgClass) {
		// Returns null for a class that was never registered.
		return coders.get(msgClass);
	}
}
