/*
 * Keeps a process-wide map from each sent message to the engine that encoded it. Lookup uses
 * object identity, and get removes the entry, so a second get for the same message returns null.
 */
package com.fennovik.commons.netformwork.coder;

import com.fennovik.commons.netformwork.ANetMsg;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 每条消息编码时所用的引擎，按消息对象本身（不是 equals）登记，解码应答时再取出
 */
public class KCodeEngineMgr {

	private static final KCodeEngineMgr instance = new KCodeEngineMgr();

	private final Map<ANetMsg, KCodeEngine> engines = Collections.synchronizedMap(new IdentityHashMap<ANetMsg, KCodeEngine>());

	public static KCodeEngineMgr getInstance() {
		return instance;
	}

	public void put(ANetMsg msg, KCodeEngine engine) {
		engines.put(msg, engine);
	}

	/** 取出并移除 */
	public KCodeEngine get(ANetMsg msg) {
		return engines.remove(msg);
	}
}
