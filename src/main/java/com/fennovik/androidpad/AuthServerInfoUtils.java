/*
 * Loads the authentication server list into ServerInfoMgr at startup and writes the chosen servers
 * back to the "mf_system_data" preferences on save. FormworkInit calls getServerInfoFromConfig and
 * then getServerInfoFromSysFile. Both test the same stored URL list, so SysConfig defaults are
 * used when nothing is stored and the stored list otherwise. save stores the type 1 list and picks
 * a default server for types 4, 8, 18 and 1. It then stores the type 1 default as "url,name,type",
 * the string getServerInfoFromSysFile parses on the next start.
 */
package com.fennovik.androidpad;

import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.netformwork.ServerInfo;
import com.fennovik.commons.netformwork.ServerInfoMgr;

import java.util.List;

public class AuthServerInfoUtils {
    /**
     * 认证地址设置
     *
     *
     * 1 从配置文件读取认证地址
     *
     * 2 重新设置了认证地址
     *
     */

    public static final void getServerInfoFromConfig() {
        String sys_defaultServers =
            (String) Sys.getPreference(
                "mf_system_data",
                "PRES_SYS_DEFAULE_LOGIN_SERVER_URLS",
                2);
        // Only an empty stored URL list falls back to the built-in SysConfig addresses; a
        // non-empty one is left to getServerInfoFromSysFile.
        if (StringUtils.isEmpty(sys_defaultServers)) {
            addToServerInfos(SysConfig.defaultServerAddress,
                    SysConfig.defaultServerNames);
        }
    }

    public static final void getServerInfoFromSysFile() {
        String sys_defaultServers =
            (String) Sys.getPreference(
                "mf_system_data",
                "PRES_SYS_DEFAULE_LOGIN_SERVER_URLS",
            		2);
        if (!StringUtils.isEmpty(sys_defaultServers)) {
        		clear();
            String sys_defaultServerNames = (String) Sys.getPreference(
                    "mf_system_data",
                    "PRES_SYS_DEFAULE_LOGIN_SERVER_NAMES",
                    2);
            addToServerInfos(sys_defaultServers, sys_defaultServerNames);
            // The auth site preference holds the "url,name,type" string written at the end of
            // save, so index 0 is the URL, 1 the name and 2 the type as text; for example
            // "host,Main,1" gives a type 1 ServerInfo for host named Main.
            String url=(String)Sys.getPreference(
    				"mf_system_data", 
    				"PRES_SYS_AUTH_SITE_URL",
    				2);
            if(!StringUtils.isEmpty(url)){
    	    	// Emptying the clicked site means the next save has no click to match, so it keeps
    	    	// this restored type 1 default.
    	    	Sys.setPreference("mf_system_data", 
    					"PRES_XML_AUTH_SITE_CLICK_URL", "");
    		    String[] serverInfo=url.split(",");
    			ServerInfo si=new ServerInfo(StringUtils.stringToInt(serverInfo[2]), serverInfo[0], serverInfo[1], serverInfo[0], false);
    			ServerInfoMgr.getInstance().setDefaultServerInfo(si);
    		}
        }
    }



    /**
     * 重置默认认证服务器
     */
    public static final void clear(){
    	// Removes the default entries for server type 1, the type addToServerInfos creates.
    	ServerInfoMgr.getInstance().clearDefaultServerInfo(1);
    }

    /**
     * Splits both comma lists and registers one type 1 server per URL, both in the manager's list
     * and in its defaults via ServerInfoUtil. Names are paired by position only when both lists
     * have the same length; otherwise every server is named "default". For example, URLs "a,b"
     * with names "X" give two servers named "default". An empty URL list adds nothing.
     */
    private static final void addToServerInfos(String sServers,
            String mServerNames) {
        if (!StringUtils.isEmpty(sServers)) {
            String[] servers;
            if (sServers.indexOf(",") != -1)
                servers = sServers.split(",");
            else
                servers = new String[] { sServers };

            String[] serverNames = null;
            if (!StringUtils.isEmpty(mServerNames)) {
                if (mServerNames.indexOf(",") != -1)
                    serverNames = mServerNames.split(",");
                else
                    serverNames = new String[] { mServerNames };
            }
            for (int i = 0; i < servers.length; i++) {
                String serverName;
                if (serverNames != null && serverNames.length == servers.length)
                    serverName = serverNames[i];
                else
                    serverName = "default";
                ServerInfo serverInfo = new ServerInfo(
                        1, servers[i], serverName,
                        servers[i], false);
                ServerInfoMgr.getInstance().addServerInfo(serverInfo);
                ServerInfoUtil.addServerInfoToDefaultServerInfo(serverInfo);
            }
        }
    }

    /**
     * 保存默认地址到系统配置文件
     */

    public static final void save() {
        // Joins the type 1 URLs and names into parallel comma lists with the trailing comma cut
        // off; an empty list writes nothing, so the stored lists keep their old values.
        List<ServerInfo> lstServerInfo = ServerInfoMgr.getInstance()
                .getServerInfos(1);
        StringBuilder sBuilder = new StringBuilder();
        StringBuilder sBuilderName = new StringBuilder();
        for (ServerInfo info : lstServerInfo) {
            sBuilder.append(info.getUrl()).append(",");
            sBuilderName.append(info.getServerName()).append(",");
        }
        if (sBuilder.length() > 0) {
            String servers = sBuilder.substring(0, sBuilder.length() - 1);
            String names = sBuilderName.substring(0, sBuilderName.length() - 1);
            Sys.setPreference("mf_system_data",
                    "PRES_SYS_DEFAULE_LOGIN_SERVER_URLS", servers);
            Sys.setPreference("mf_system_data",
                    "PRES_SYS_DEFAULE_LOGIN_SERVER_NAMES", names);
        }
        /*设置行情、交易等服务器的默认地址*/
    	String url=(String)Sys.getPreference(
    				"mf_system_data", 
    				"PRES_SYS_HQ_SITE_URL",
    				2);
    	
		// The same scan runs for types 4, 8 and 18. A server whose URL equals the trimmed stored
		// site URL, ignoring case, becomes the default. If none matches and the type has no
		// default yet, the first server is chosen on reaching the last element. For example, with
		// servers A, B, C and no match, index 0 remembers A and index 2 makes A the default. An
		// empty stored URL skips the scan.
		lstServerInfo = ServerInfoMgr.getInstance().getServerInfos(4);
		int index=0;
		ServerInfo mServerInfo=null;
    	if(!StringUtils.isEmpty(url.trim())){
			for(ServerInfo mSInfo : lstServerInfo){
				if(mSInfo != null && mSInfo.getUrl().equalsIgnoreCase(url.trim())){
					ServerInfoMgr.getInstance().setDefaultServerInfo(mSInfo);
					break;
				}else{
					if(index == 0)
						mServerInfo = mSInfo;
					if(mServerInfo != null && index == lstServerInfo.size() - 1 && !ServerInfoMgr.getInstance().getDefaultServers().containsKey(4))
						ServerInfoMgr.getInstance().setDefaultServerInfo(mServerInfo);
				}
				index++;
			}
		}
    	
    	
    	url=(String)Sys.getPreference(
				"mf_system_data", 
				"PRES_SYS_JY_SITE_URL",
				2);
		lstServerInfo = ServerInfoMgr.getInstance().getServerInfos(8);
		index=0;
		mServerInfo=null;
    	if(!StringUtils.isEmpty(url.trim())){
			for(ServerInfo mSInfo : lstServerInfo){
				if(mSInfo != null && mSInfo.getUrl().equalsIgnoreCase(url.trim())){
					ServerInfoMgr.getInstance().setDefaultServerInfo(mSInfo);
					break;
				}else{
					if(index == 0)
						mServerInfo = mSInfo;
					if(mServerInfo != null && index == lstServerInfo.size() - 1 && !ServerInfoMgr.getInstance().getDefaultServers().containsKey(8))
						ServerInfoMgr.getInstance().setDefaultServerInfo(mServerInfo);
				}
				index++;
			}
		}


    	url=(String)Sys.getPreference("mf_system_data", "PRES_SYS_IACT_SITE_URL",2);
		lstServerInfo = ServerInfoMgr.getInstance().getServerInfos(18);
		index=0;
		mServerInfo=null;
    	if(!StringUtils.isEmpty(url.trim())){
			for(ServerInfo mSInfo : lstServerInfo){
				if(mSInfo != null && mSInfo.getUrl().equalsIgnoreCase(url.trim())){
					ServerInfoMgr.getInstance().setDefaultServerInfo(mSInfo);
					break;
				}else{
					if(index == 0)
						mServerInfo = mSInfo;
					if(mServerInfo != null && index == lstServerInfo.size() - 1 && !ServerInfoMgr.getInstance().getDefaultServers().containsKey(18))
						ServerInfoMgr.getInstance().setDefaultServerInfo(mServerInfo);
				}
				index++;
			}
		}
		// This second pass over the type 18 list sets a default only on a URL match, with no
		// fallback to the first server.
		index=0;
    	if(!StringUtils.isEmpty(url.trim())){
			for(ServerInfo mSInfo : lstServerInfo){
				if(mSInfo != null && mSInfo.getUrl().equalsIgnoreCase(url.trim())){
					ServerInfoMgr.getInstance().setDefaultServerInfo(mSInfo);
					break;
				}
				index++;
			}
		}
        //获取认证列表,上次选择的服务器地址
        String selectSiteName = (String)Sys.getPreference("mf_system_data",
                				"PRES_XML_AUTH_SITE_CLICK_URL",2);
        // The clicked site is read as "url,name"; serverInfos is only indexed when selectSiteName
        // is non-empty, which the left side of the condition below checks first.
        String[] serverInfos = null;
        if(!StringUtils.isEmpty(selectSiteName.trim())){
        	serverInfos = selectSiteName.split(",");
        	selectSiteName = serverInfos[1].trim();
        }
        // A type 1 server wins when its name contains the clicked name or its URL equals the
        // clicked URL ignoring case; with no match or no click, the first server becomes default
        // only if type 1 has none yet.
        lstServerInfo = ServerInfoMgr.getInstance().getServerInfos(1);
        index=0;
        for(ServerInfo mSInfo : lstServerInfo){
        	if(!StringUtils.isEmpty(selectSiteName) && (mSInfo.getServerName().contains(selectSiteName) || mSInfo.getUrl().equalsIgnoreCase(serverInfos[0]))){
        		ServerInfoMgr.getInstance().setDefaultServerInfo(mSInfo);
            	break;
        	}else{
        		if(index == lstServerInfo.size() - 1 && !ServerInfoMgr.getInstance().getDefaultServers().containsKey(1))
        			ServerInfoMgr.getInstance().setDefaultServerInfo(lstServerInfo.get(0));
        	}
        	index++;
        }
    	ServerInfo mDefaultServerInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(1);
        Sys.setPreference("mf_system_data", "PRES_SYS_AUTH_SITE_URL", 
        		mDefaultServerInfo.getUrl()+","+mDefaultServerInfo.getServerName()+","+mDefaultServerInfo.getServerType());
           
    }
}
