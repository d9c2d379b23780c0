/*
 * Singleton registry of sites per server type. addServerInfo appends to a per-type list, and the
 * default map holds the site that ConnectionInfo.getServerInfo returns. setDefaultServerInfo
 * overwrites an existing default, while addDefaultServerInfo keeps it. clearAllServerInfo prunes
 * both structures but leaves sites marked keep.
 */
package com.fennovik.commons.netformwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 站点管理：每种服务器类型一个站点列表（按加入顺序）和一个默认站点
 */
public class ServerInfoMgr {

	private static final ServerInfoMgr instance = new ServerInfoMgr();

	private final Map<Integer, List<ServerInfo>> serverInfos = new ConcurrentHashMap<Integer, List<ServerInfo>>();

	private final Map<Integer, ServerInfo> defaultServers = new ConcurrentHashMap<Integer, ServerInfo>();

	public static ServerInfoMgr getInstance() {
		return instance;
	}

	public synchronized void addServerInfo(ServerInfo si) {
		getServerInfos(si.getServerType()).add(si);
	}

	/** 不返回 null */
	public synchronized List<ServerInfo> getServerInfos(int type) {
		List<ServerInfo> list = serverInfos.get(type);
		if (list == null) {
			list = new ArrayList<ServerInfo>();
			// The list is created and stored inside the synchronized method, so two callers asking
			// for a new type share one list. The stored ArrayList itself is returned, so a caller
			// that adds to it changes the registry.
			serverInfos.put(type, list);
		}
		return list;
	}

	public void setDefaultServerInfo(ServerInfo si) {
		defaultServers.put(si.getServerType(), si);
	}

	/** 该类型还没有默认站点时才设为默认 */
	public void addDefaultServerInfo(ServerInfo si) {
		defaultServers.putIfAbsent(si.getServerType(), si);
	}

	public ServerInfo getDefaultServerInfo(int type) {
		return defaultServers.get(type);
	}

	public Map<Integer, ServerInfo> getDefaultServers() {
		return defaultServers;
	}

	public void clearDefaultServerInfo(int type) {
		defaultServers.remove(type);
	}

	/** 清除连接站点，保留的站点除外 */
	public synchronized void clearAllServerInfo() {
		for (List<ServerInfo> list : serverInfos.values()) {
			for (Iterator<ServerInfo> it = list.iterator(); it.hasNext();) {
				if (!it.next().isKeep()) {
					it.remove();
				}
			}
		}
		// Removing through the values iterator deletes the map entry, so a type whose default is
		// not kept has no default until one is set again.
		for (Iterator<ServerInfo> it = defaultServers.values().iterator(); it.hasNext();) {
			if (!it.next().isKeep()) {
				it.remove();
			}
		}
	}
}
