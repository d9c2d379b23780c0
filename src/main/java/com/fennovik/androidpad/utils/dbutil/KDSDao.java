/*
 * Serves as a layer over the KDSDBUtils singleton for two kinds of data: pushed messages, and
 * watch-list stock groups stored in two parallel sets of tables (plain and GGT). Read methods take
 * a Cursor from KDSDBUtils, copy each row into a JSONObject (or a JSONArray of them), and close
 * the cursor. Write methods pass their arguments through and return the helper's result. The write
 * wrappers print any exception and return a default (false or -1) instead of throwing. Stock-group
 * calls are scoped by the owner string from getUser(), while type-based message queries are scoped
 * by SysUserInfo.kdsId.
 */
package com.fennovik.androidpad.utils.dbutil;

import android.database.Cursor;
import android.text.TextUtils;

import com.fennovik.androidpad.SysUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务逻辑类。通过KDSDBUtils中的方法进行业务操作，
 * 并把查询结果转换成JSON数据返回
 */
public class KDSDao{
	
	/**
	 * Lazily created shared instance; the class holds no other state, so every caller sees the
	 * same stateless wrapper.
	 */
	private static KDSDao instance = null;
	/**
	 * Synchronized so that two threads calling at once cannot each see null and build separate
	 * instances.
	 */
	public synchronized static KDSDao getInstance() {
		 if (instance == null) {
			 instance = new KDSDao();
		 }
		 return instance;
	}
	
	/*****************************************推送消息表*************************************/
	
	
	/**
	 * 查询所有的未读消息数量
	 * @return 所有消息中未读的个数
	 */
	public int queryAllUnReadNum() {
		// Sums the un_read_num column over every returned row, so rows holding 3 and 2 give 5, and
		// an empty cursor gives 0.
		int unReadNumAll = 0;
		Cursor c = KDSDBUtils.getInstance().queryAllUnReadNum();
		while(c.moveToNext()) {
			int temp = c.getInt(c.getColumnIndex("un_read_num"));
			unReadNumAll += temp;
		}
		c.close();
		return unReadNumAll;
	}
	
	/**
	 * 查询所有未读的消息
	 * @return
	 */
	public JSONArray queryAllUnReadMsg() {
		// Builds one JSONObject per row, keyed by the same names as the columns, in cursor order;
		// with no unread rows the array is empty rather than null.
		JSONArray unreadMsgs = new JSONArray();
		Cursor c = KDSDBUtils.getInstance().queryAllUnReadMsg();
		while(c.moveToNext()) {
			JSONObject msgObj = new JSONObject();
			long msg_id = c.getLong(c.getColumnIndex("msg_id"));
			String msg_content = c.getString(c.getColumnIndex("msg_content"));
			String msg_title = c.getString(c.getColumnIndex("msg_title"));
			String msg_type = c.getString(c.getColumnIndex("msg_type"));
			long msg_time = c.getLong(c.getColumnIndex("msg_time"));
			int msg_read_flag = c.getInt(c.getColumnIndex("msg_read_flag"));
			// A JSONException here is printed and the object is still appended, so one bad row
			// does not stop the rest from being returned.
			try {
				msgObj.put("msg_id", msg_id);
				msgObj.put("msg_content", msg_content);
				msgObj.put("msg_title", msg_title);
				msgObj.put("msg_type", msg_type);
				msgObj.put("msg_time", msg_time);
				msgObj.put("msg_read_flag", msg_read_flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			unreadMsgs.put(msgObj);
		}
		c.close();
		return unreadMsgs;
	}
	
	/**
	 * 查询某一类型的未读消息数量
	 * @param type
	 * @return 每类消息未读的个数
	 */
	public int queryUnReadNumByType(String type) {
		int unReadNumByType = 0;
		// Selection arguments go in the order type, then SysUserInfo.kdsId, so the count is
		// limited to that user's messages of the given type and summed the same way as
		// queryAllUnReadNum.
		Cursor c = KDSDBUtils.getInstance().queryUnReadNumByType(new String[]{type, SysUserInfo.kdsId});
		while(c.moveToNext()) {
			int temp = c.getInt(c.getColumnIndex("un_read_num"));
			unReadNumByType += temp;
		}
		c.close();
		return unReadNumByType;
	}
	
	/**
	 * 查询某一类的消息
	 * @param type 消息类型
	 * @return
	 */
	public JSONArray queryMsgByType(String type) {
		JSONArray msgContents = new JSONArray();
		// Same type-then-user argument order as queryUnReadNumByType; rows are mapped to JSON
		// exactly as in queryAllUnReadMsg.
		String[] typeAndUserIds = new String[] {type, SysUserInfo.kdsId};
		Cursor c = KDSDBUtils.getInstance().queryMsgByType(typeAndUserIds);
		while(c.moveToNext()) {
			JSONObject msgObj = new JSONObject();
			long msg_id = c.getLong(c.getColumnIndex("msg_id"));
			String msg_content = c.getString(c.getColumnIndex("msg_content"));
			String msg_title = c.getString(c.getColumnIndex("msg_title"));
			String msg_type = c.getString(c.getColumnIndex("msg_type"));
			long msg_time = c.getLong(c.getColumnIndex("msg_time"));
			int msg_read_flag = c.getInt(c.getColumnIndex("msg_read_flag"));
			try {
				msgObj.put("msg_id", msg_id);
				msgObj.put("msg_content", msg_content);
				msgObj.put("msg_title", msg_title);
				msgObj.put("msg_type", msg_type);
				msgObj.put("msg_time", msg_time);
				msgObj.put("msg_read_flag", msg_read_flag);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			msgContents.put(msgObj);
		}
		c.close();
		return msgContents;
	}
	
	/**
	 * 修改单个消息的状态
	 * @param msgId  消息的ID
	 * @param msgFlag 消息是否已读
	 * @return
	 */
	public boolean updateMsgReadFlag(long msgId, int msgFlag) {
		// Stays false if KDSDBUtils throws, so callers cannot tell an exception from an update the
		// helper reported as unsuccessful.
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().updateMsgReadFlag(msgId, msgFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * 修改某一类的所有消息
	 * @param msgType  消息类型
	 * @param msgFlag			 消息是否已读
	 * @return
	 */
	public boolean updateMsgReadFlagByType(String msgType, int msgFlag) {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().updateMsgReadFlagByType(msgType, msgFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 添加新的消息
	 * @param msgContent
	 * @param msgTitle
	 * @param msgType
	 * @param msgTime
	 * @param msgFlag
	 * @return 返回新插入消息的ID
	 */
	public long addPushMsg(String msgContent, String msgTitle, String msgType, long msgTime, int msgFlag) {
		// Returns the helper's new row ID; -1 is kept only when the helper throws.
		long result = -1;
		try {
			result = KDSDBUtils.getInstance().addPushMsg(msgContent, msgTitle, msgType, msgTime, msgFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 根据消息ID删除某一条消息
	 * @param msgId
	 * @return
	 */
	public boolean deleteMsgById(long msgId) {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteMsgById(msgId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 根据多个消息ID，删除多条消息
	 * @param deleteIds
	 */
	public void deleteMsgById(long[] deleteIds) {
		// The try wraps the whole loop, so an exception on one ID stops the remaining deletions
		// while earlier ones stay done. A null array is caught the same way, and each per-ID
		// result is ignored.
		try {
			for(int i = 0; i < deleteIds.length; i++) {
				KDSDBUtils.getInstance().deleteMsgById(deleteIds[i]);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据消息的类型删除某一类的所有消息
	 * @param msgType
	 * @return
	 */
	public boolean deleteMsgByType(String msgType) {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteMsgByType(msgType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 删除所有的消息
	 * @return
	 */
	public boolean deleteAllMsg() {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteAllMsg();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	
	
	/*******************************自选股表*************************************/
	
	
	/**
	 *查询所有的自选股数据
	 * @return
	 */
	public JSONArray queryAllStockGroup() {
		JSONArray allGroups = new JSONArray();
		try {
			// Every stock-group query and write is scoped to the owner string from getUser().
			String[] gCodes = new String[] {getUser()};
			Cursor c = KDSDBUtils.getInstance().queryAllStockGroup(gCodes);
			while(c.moveToNext()) {
				JSONObject groupInfo = new JSONObject();
				long tId = c.getLong(c.getColumnIndex("t_id"));
				String sCodes = c.getString(c.getColumnIndex("stock_codes"));
				String sMarkets = c.getString(c.getColumnIndex("stock_markets"));
				String sVersion = c.getString(c.getColumnIndex("stock_version"));
				String pre_V = c.getString(c.getColumnIndex("pre_version"));
				String gCode = c.getString(c.getColumnIndex("group_code"));
				String gName = c.getString(c.getColumnIndex("group_name"));
				// JSON keys differ from the column names (t_id becomes tid, stock_codes becomes
				// codes, stock_markets becomes markets, stock_version becomes version), so callers
				// must read these keys.
				groupInfo.put("tid", tId);
				groupInfo.put("codes", sCodes);
				groupInfo.put("markets", sMarkets);
				groupInfo.put("version", sVersion);
				groupInfo.put("pre_version", pre_V);
				groupInfo.put("group_code", gCode);
				groupInfo.put("group_name", gName);
				allGroups.put(groupInfo);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allGroups;
	}
	
	/**
	 * 查询指定分组的自选股数据
	 * @param gCode
	 * @return
	 */
	public JSONObject queryStockGroupByGroupCode(String gCode) {
		JSONObject groupInfo = new JSONObject();
		try {
			String[] groupCodes = new String[] {gCode, getUser()};
			Cursor c = KDSDBUtils.getInstance().queryStockGroupByGroupCode(groupCodes);
			// Only the first matching row is read; if gCode has no row for this user, the returned
			// object is empty, not null.
			if(c.moveToFirst()) {
				long tId = c.getLong(c.getColumnIndex("t_id"));
				String sCodes = c.getString(c.getColumnIndex("stock_codes"));
				String sMarkets = c.getString(c.getColumnIndex("stock_markets"));
				String sVersion = c.getString(c.getColumnIndex("stock_version"));
				String pre_V = c.getString(c.getColumnIndex("pre_version"));
				String gCode2 = c.getString(c.getColumnIndex("group_code"));
				String gName = c.getString(c.getColumnIndex("group_name"));
				// Unlike queryAllStockGroup, the single-group result also carries the owning user.
				String belong_user = c.getString(c.getColumnIndex("belong_user"));
				groupInfo.put("tid", tId);
				groupInfo.put("codes", sCodes);
				groupInfo.put("markets", sMarkets);
				groupInfo.put("version", sVersion);
				groupInfo.put("pre_version", pre_V);
				groupInfo.put("group_code", gCode2);
				groupInfo.put("group_name", gName);
				groupInfo.put("belong_user", belong_user);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupInfo;
	}
	
	/**
	 * 添加新的自选股分组
	 * @param sCodes 股票代码，每个代码之间用逗号间开
	 * @param sMarkets 股票的市场Id,每个市场的ID之间也是用逗号分割，并且与股票代码对应
	 * @param sVersion 版本号
	 * @param gCode 分组Id
	 * @param gName 分组的名称
	 * @return
	 */
	public long addMyStockCodeGroup(String sCodes, String sMarkets, String sVersion, String gCode,String gName) {
		long flag = -1;
		try {
			// The owner from getUser() is appended as the last argument, so new groups belong to
			// the same user that later queries filter on.
			flag = KDSDBUtils.getInstance().addMyStockCodeGroup(sCodes, sMarkets, sVersion, gCode, gName, getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 修改当前的自选股分组中股票代码
	 * @param gCode 当前的分组ID
	 * @param sCodes 修改过相应操作的股票代码，顺带修改市场ID
	 * @param sMarkets 修改过相应操作的股票对应的市场ID
	 * @param sVersion 版本号
	 * @return
	 */
	public boolean updateMyStockCode(String gCode, String sCodes,
			String sMarkets,String sVersion) {
		boolean flag = false;
		try {
			// The helper takes the group code and owner first, then codes, markets and version,
			// which differs from this method's own parameter order.
			flag = KDSDBUtils.getInstance().updateMyStockCode(gCode, getUser(), sCodes, sMarkets,sVersion);
			} catch (Exception e) {
				e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 将preVersion更新为该分组当前的版本号
	 * @param gCode
	 * @return
	 */
	public boolean updatePreVersion(String gCode) {
		
		boolean flag = false;
		// Reads the stored current version first, then copies it into pre_version. If the group is
		// missing, or its version was null (a null put leaves no key), optString yields an empty
		// string, which is still written.
		JSONObject data = queryStockGroupByGroupCode(gCode);
		String sVersion = data.optString("version");
		try {
			flag = KDSDBUtils.getInstance().updatePreVersion(gCode, getUser(), sVersion);
			} catch (Exception e) {
				e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 根据分组Id进行删除某一分组的自选股
	 * @param gCode 需要删除的分组ID
	 * @return
	 */
	public boolean deleteStockGroup(String gCode) {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteStockGroup(gCode, getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 删除当前用户所有的自选股分组
	 * @return 
	 */
	public boolean deleteAllStockGroup() {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteAllStockGroup(getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	
	public String getUser() {
		// Starts as the literal "-1" and is never reassigned from any other source, so as written
		// every call returns "-1" and all groups are read and written under that owner.
		String userId = "-1";
		// Guards against an empty owner so a blank ID is replaced by "-1".
		if(TextUtils.isEmpty(userId)) {
			userId = "-1";
		}
		return userId;
	}
	
	
	
	
	/*******************************自选股表 给有港股功能的客户*************************************/
	
	
	/**
	 *查询所有的自选股数据
	 * @return
	 */
	public JSONArray queryGGTAllStockGroup() {
		// The GGT methods repeat the plain stock-group methods key for key, but call the GGT
		// variants of KDSDBUtils, so the two group sets are stored and queried separately.
		JSONArray allGroups = new JSONArray();
		try {
			String[] gCodes = new String[] {getUser()};
			Cursor c = KDSDBUtils.getInstance().queryGGTAllStockGroup(gCodes);
			while(c.moveToNext()) {
				JSONObject groupInfo = new JSONObject();
				long tId = c.getLong(c.getColumnIndex("t_id"));
				String sCodes = c.getString(c.getColumnIndex("stock_codes"));
				String sMarkets = c.getString(c.getColumnIndex("stock_markets"));
				String sVersion = c.getString(c.getColumnIndex("stock_version"));
				String pre_V = c.getString(c.getColumnIndex("pre_version"));
				String gCode = c.getString(c.getColumnIndex("group_code"));
				String gName = c.getString(c.getColumnIndex("group_name"));
				groupInfo.put("tid", tId);
				groupInfo.put("codes", sCodes);
				groupInfo.put("markets", sMarkets);
				groupInfo.put("version", sVersion);
				groupInfo.put("pre_version", pre_V);
				groupInfo.put("group_code", gCode);
				groupInfo.put("group_name", gName);
				allGroups.put(groupInfo);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allGroups;
	}
	
	/**
	 * 查询指定分组的自选股数据
	 * @param gCode
	 * @return
	 */
	public JSONObject queryGGTStockGroupByGroupCode(String gCode) {
		JSONObject groupInfo = new JSONObject();
		try {
			String[] groupCodes = new String[] {gCode, getUser()};
			Cursor c = KDSDBUtils.getInstance().queryGGTStockGroupByGroupCode(groupCodes);
			// Like queryStockGroupByGroupCode, reads only the first row and returns an empty
			// object when nothing matches.
			if(c.moveToFirst()) {
				long tId = c.getLong(c.getColumnIndex("t_id"));
				String sCodes = c.getString(c.getColumnIndex("stock_codes"));
				String sMarkets = c.getString(c.getColumnIndex("stock_markets"));
				String sVersion = c.getString(c.getColumnIndex("stock_version"));
				String pre_V = c.getString(c.getColumnIndex("pre_version"));
				String gCode2 = c.getString(c.getColumnIndex("group_code"));
				String gName = c.getString(c.getColumnIndex("group_name"));
				String belong_user = c.getString(c.getColumnIndex("belong_user"));
				groupInfo.put("tid", tId);
				groupInfo.put("codes", sCodes);
				groupInfo.put("markets", sMarkets);
				groupInfo.put("version", sVersion);
				groupInfo.put("pre_version", pre_V);
				groupInfo.put("group_code", gCode2);
				groupInfo.put("group_name", gName);
				groupInfo.put("belong_user", belong_user);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupInfo;
	}
	
	/**
	 * 添加新的自选股分组
	 * @param sCodes 股票代码，每个代码之间用逗号间开
	 * @param sMarkets 股票的市场Id,每个市场的ID之间也是用逗号分割，并且与股票代码对应
	 * @param sVersion 版本号
	 * @param gCode 分组Id
	 * @param gName 分组的名称
	 * @return
	 */
	public long addMyGGTStockCodeGroup(String sCodes, String sMarkets, String sVersion, String gCode,String gName) {
		long flag = -1;
		try {
			// Owner comes from getUser() here as well, so GGT groups share the same owner scoping
			// as the plain groups.
			flag = KDSDBUtils.getInstance().addMyGGTStockCodeGroup(sCodes, sMarkets, sVersion, gCode, gName, getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 修改当前的自选股分组中股票代码
	 * @param gCode 当前的分组ID
	 * @param sCodes 修改过相应操作的股票代码，顺带修改市场ID
	 * @param sMarkets 修改过相应操作的股票对应的市场ID
	 * @param sVersion 版本号
	 * @return
	 */
	public boolean updateMyGGTStockCode(String gCode, String sCodes,
			String sMarkets,String sVersion) {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().updateMyGGTStockCode(gCode, getUser(), sCodes, sMarkets,sVersion);
			} catch (Exception e) {
				e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 将preVersion更新为该分组当前的版本号
	 * @param gCode
	 * @return
	 */
	public boolean updateGGTPreVersion(String gCode) {
		
		boolean flag = false;
		// Reads the GGT group's version first so that pre_version is set from the same GGT table
		// that updateGGTPreVersion writes.
		JSONObject data = queryGGTStockGroupByGroupCode(gCode);
		String sVersion = data.optString("version");
		try {
			flag = KDSDBUtils.getInstance().updateGGTPreVersion(gCode, getUser(), sVersion);
			} catch (Exception e) {
				e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 根据分组Id进行删除某一分组的自选股
	 * @param gCode 需要删除的分组ID
	 * @return
	 */
	public boolean deleteGGTStockGroup(String gCode) {
		boolean flag = false;
		try {
			// Deletes only the given group code under the current owner; deleteGGTAllStockGroup
			// removes every GGT group for that owner.
			flag = KDSDBUtils.getInstance().deleteGGTStockGroup(gCode, getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 删除当前用户所有的自选股分组
	 * @return 
	 */
	public boolean deleteGGTAllStockGroup() {
		boolean flag = false;
		try {
			flag = KDSDBUtils.getInstance().deleteGGTAllStockGroup(getUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
