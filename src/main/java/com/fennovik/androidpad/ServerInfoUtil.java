/*
 * Turns the server list in a DLRZ reply into ServerInfo entries. Each entry's type code is
 * normalized, and its address and port become an http URL. The entry is then registered with
 * ServerInfoMgr as a server and, if it passes the site filter, as a default. For the two push
 * server types, the URL is also written to the mf_system_data preferences.
 */
package com.fennovik.androidpad;

import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.netformwork.ServerInfo;
import com.fennovik.commons.netformwork.ServerInfoMgr;

import java.util.Arrays;
import java.util.List;

public class ServerInfoUtil {

	/**
	 * 从DLRZ协议中读取服务信息
	 * 	增加默认服务器
	 * @param msg
	 */
	@SuppressWarnings("boxing")
	public static void addServerInfoFromNetMsg(DLRZMsg msg) {
		int[] keepServers = Res.getIntArray("keep_servers");
		// A boxed copy is needed because Arrays.asList on an int[] would give a one-element list
		// holding the array, so contains() on a normalized type would never match.
		Integer[] intKeepServers = new Integer[keepServers.length];
		for (int j = 0; j < keepServers.length; j++) {
			intKeepServers[j] = keepServers[j];
		}
		List<Integer> list = Arrays.asList(intKeepServers);
		// 添加所有IP地址
		ServerInfo serverInfo = null;
		for (int i = 0; i < msg.resp_wCount; i++) {
			int serverType = NumberUtils.toInt(msg.resp_sFWLX_s[i]);
			// Normalization examples: 150 is at most 192 and above 128, so it becomes 22; 100
			// becomes 36; 6064 becomes 6000; 1088 drops 64 to 1024, which is in the exempt set, so
			// it stays 1024; 300 drops 64 to 236, which is not exempt, then another 64 to 172.
			if (serverType <= 192) {
				if (serverType > 128) {
					serverType -= 128;
				}
				else {
					serverType -= 64;
				}
			}
			else {
				if(serverType == 6064 || serverType == 6128) {
					if (serverType == 6064) {
						serverType -= 64;
					} else if (serverType == 6128) {
						serverType -= 128;
					}
				}
				else {
					serverType -= 64;
					if(serverType == 1024 || serverType == 2048
							|| serverType == 128 || serverType == 256
							|| serverType == 512){
					}else{
						serverType -= 64;
					}
				}
			}
			String url = String.format("http://%s:%s", //
					msg.resp_sFWDZ_s[i], msg.resp_sFWDK_s[i]);
			serverInfo = new ServerInfo(//
					serverType, //
					url, //
					msg.resp_sCSMC_s[i], //
					url, //
					list.contains(serverType)//
					);
			// 服务器地址分组操作
			ServerInfoMgr.getInstance().addServerInfo(serverInfo);
			// 默认服务器地址分组操作
			addServerInfoToDefaultServerInfo(serverInfo);
			if(serverType == 2048){
				Sys.setPreference("mf_system_data", "PRES_SERVER_PUSH_MID", url);
			}else if(serverType == 1024){
				Sys.setPreference("mf_system_data", "PRES_SERVER_PUSH", url);
			}
		}
	}

	/**
	 * 添加到默认服务器
	 * @param serverInfo
	 */
	public static void addServerInfoToDefaultServerInfo(ServerInfo serverInfo) {
		String siteStr = (String) Sys.getPreference("mf_system_data", "PRES_XML_AUTH_SITE_CLICK_URL", 2);//需要默认进入列表
		if(StringUtils.isEmpty(siteStr)){
			siteStr = (String) Sys.getPreference("mf_system_data", "PRES_SYS_AUTH_SITE_URL", 2);//需要默认进入列表
		}
		if(StringUtils.isEmpty(siteStr) || serverInfo.getServerType() != 1){
			ServerInfoMgr.getInstance().addDefaultServerInfo(serverInfo);
		}
		else{
			String[] sites = siteStr.split(",");
			String siteName = sites[1];
			String ip = sites[0].split(":")[1];
			if((siteName.length() == serverInfo.getServerName().length() && siteName.equalsIgnoreCase(serverInfo.getServerName()))
					|| ip.equalsIgnoreCase(serverInfo.getUrl().split(":")[1])){
				ServerInfoMgr.getInstance().addDefaultServerInfo(serverInfo);
			}
		}
	}

}
