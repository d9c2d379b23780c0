/*
 * Keeps push settings in the PNAME_PUSH_MGR preference store through Sys: the master push switch,
 * three per-category switches, and the alarm time mode read by PushServiceControler.isAlarmTime.
 * The single instance is created on the first getInstance call. All state lives in preferences, so
 * any extra instance made through the public constructor reads and writes the same values.
 */
package com.fennovik.androidpad.push;

import com.fennovik.androidpad.Sys;

public class PushStateMgr{
    public PushStateMgr(){}  
    private static PushStateMgr instance;  
    
    public static PushStateMgr getInstance(){
        if(instance == null)
            instance = new PushStateMgr(); 
        return instance;
    }
	
	private final String pName = "PNAME_PUSH_MGR";
	
	//推送
	private final String key_PUSH = "KEY_PUSH";
	//盘中通知
	private final String key_GPYJ = "KEY_PUSH_GPYJ";
	//公司资讯
	private final String key_GSZX = "KEY_PUSH_GSZX";
	//信息通知
	private final String key_XXTZ = "KEY_PUSH_XXTZ";
	
	//提醒时方式
	private final String key_Alarm_Time = "key_Alarm_Time";
	
	public void setPushOpen(boolean value){
		Sys.setPreference(pName, key_PUSH , value);
	}
	/** 推送未关闭过即为开启（没有保存过时开启） */
	public boolean getIsPushOpen(){
		return (Boolean)Sys.getPreference(pName, key_PUSH, 0, true);
	}
	
	//盘中通知
	public void setGPYJState(boolean value){
		Sys.setPreference(pName, key_GPYJ , value);
	}
	public Boolean getGPYJState(){
		return (Boolean)Sys.getPreference(pName, key_GPYJ, 0);
	}
	
	//公司资讯
	public void setGSZXState(boolean value){
		Sys.setPreference(pName, key_GSZX , value);
		
	}
	public boolean getGSZXState(){
		return (Boolean)Sys.getPreference(pName, key_GSZX, 0);
	}
	
	//信息通知
	public void setXXTZState(boolean value){
		Sys.setPreference(pName, key_XXTZ , value);
		
	}
	public boolean getXXTZState(){
		return (Boolean)Sys.getPreference(pName, key_XXTZ, 0);
	}
	
	//提醒方式
	/**0为全天，1为上午，2为下午。*/
	public void setAlarmTimeMode(int value){
		// Values outside 0–2 are stored as given; isAlarmTime treats them as allowing alerts at
		// any hour.
		Sys.setPreference(pName, key_Alarm_Time , value);
		
	}
	public int getAlarmTimeMode(){
		return (Integer)Sys.getPreference(pName, key_Alarm_Time, 1);
	}
	
	
	
	
}
