package com.fennovik.androidpad.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股价预警订制管理：在内存中保存当前用户的预警订制(XTServices.xt_yjdzcx 的应答)，供自选股列表显示预警标记、
 * 删除自选股或恢复默认设置时撤销订制(XTServices.xt_yjdz)使用。
 * <p>
 * The map is keyed by stock code; each entry is one order laid out as {order id, service id, stock
 * code, param2 (涨跌值), param3 (涨跌比较)}. The watch-list handles fill it from the query reply and
 * remove codes whose orders they cancel. The refresh flag tells them the map is stale (a pushed
 * alert arrived or orders were changed) and must be queried again.
 */
public class YJManageUtil {

	private static YJManageUtil instance = new YJManageUtil();

	private final Map<String, List<String[]>> yjdzMap = new HashMap<String, List<String[]>>();

	/**
	 * Starts true: nothing has been queried yet.
	 */
	private boolean isRefreshAlerts = true;

	private YJManageUtil() {
	}

	public static YJManageUtil getInstance() {
		return instance;
	}

	/**
	 * The live map, shared by all callers; changes made through it are seen by everyone.
	 */
	public Map<String, List<String[]>> getYJDZMap() {
		return yjdzMap;
	}

	public boolean getIsRefreshAlerts() {
		return isRefreshAlerts;
	}

	public void setIsRefreshAlerts(boolean isRefreshAlerts) {
		this.isRefreshAlerts = isRefreshAlerts;
	}
}
