/*
 * Runs a small state machine over a flat list of sites. startTest snapshots each type's default
 * and resets the results, next() advances current and sends one ping, and PingListener calls
 * next() again on each reply or error until the list runs out and endTest restores the defaults.
 * refreshRows rebuilds the display strings from sites, testing and originals after every step.
 * stopTimers ends an unfinished test when the page is left, and select() is refused until a test
 * has ended.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.fennovik.androidpad.AuthServerInfoUtils;
import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ping.PingSiteTestSpeedMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.ServerInfo;
import com.fennovik.commons.netformwork.ServerInfoMgr;
import com.fennovik.commons.netformwork.quque.NetMsgQueuesProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统设置-站点设置（测速）。列出各类服务器（test_speed_server_types / test_speed_server_names）的站点，
 * 依次向每个站点发一个 PingSiteTestSpeedMsg，从发出到应答的时间即该站点的速度。
 * 消息总是发往该类型的默认站点，所以测某站点时暂时把它设为默认，测完恢复原来的默认站点。
 * 点一个站点即设为该类型的默认站点并保存（认证、行情、交易、在线客服站点下次启动仍用它）。
 */
public class SetTestSpeedViewHandle extends ADefaultViewHandle {

	/** 一个站点及其测速结果 */
	private static class Site {
		/**
		 * Server type code from test_speed_server_types; select() persists types 1, 4, 8 and 18.
		 */
		int type;
		String typeName;
		ServerInfo info;
		/**
		 * -1 means untested or failed; otherwise the round-trip time in ms, never negative because
		 * onSuccess clamps it.
		 */
		long millis = -1;
		/**
		 * Status text added to the end of the row: waiting, testing, a time such as 42ms, or a
		 * failure reason.
		 */
		String result = "";
	}

	private ListView lv_test_speed;
	private Button btn_test_speed;
	private ArrayAdapter<String> adapter;
	private final List<Site> sites = new ArrayList<Site>();
	/**
	 * Backing list of the adapter, rebuilt in place by refreshRows with one string per site in the
	 * same order as sites, so a list position is also an index into sites.
	 */
	private final List<String> rows = new ArrayList<String>();

	/** 测速开始前各类型的默认站点，测完恢复 */
	private final Map<Integer, ServerInfo> originals = new HashMap<Integer, ServerInfo>();
	/**
	 * True from startTest until endTest; while set, startTest returns at once and select() only
	 * shows a message.
	 */
	private boolean testing = false;
	/**
	 * Index into sites of the site being pinged; -1 before the first next().
	 */
	private int current = -1;
	/** 正在等应答的测速消息；其他消息（已放弃的）的应答忽略 */
	private PingSiteTestSpeedMsg pending = null;
	private final PingListener listener = new PingListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		lv_test_speed = (ListView) CA.getView(R.id.lv_test_speed);
		btn_test_speed = (Button) CA.getView(R.id.btn_test_speed);
		// Sites must be loaded before the adapter is built and the rows are filled.
		loadSites();
		adapter = new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_list_item_1, rows);
		lv_test_speed.setAdapter(adapter);
		lv_test_speed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With no sites the list still shows one placeholder row at position 0, which this
				// check skips.
				if (position < sites.size()) {
					select(sites.get(position));
				}
			}
		});
		btn_test_speed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTest();
			}
		});
		refreshRows();
		// A test starts automatically on every bind.
		startTest();
	}

	/**
	 * Builds one Site per server of each configured type, grouped by type in resource order; a
	 * type with no matching name falls back to its number, e.g. types {1, 4} with a single name
	 * label type 4 as "4".
	 */
	private void loadSites() {
		sites.clear();
		int[] types = Res.getIntArray("test_speed_server_types");
		String[] names = Res.getStringArray("test_speed_server_names");
		for (int i = 0; i < types.length; i++) {
			for (ServerInfo si : ServerInfoMgr.getInstance().getServerInfos(types[i])) {
				Site site = new Site();
				site.type = types[i];
				site.typeName = i < names.length ? names[i] : String.valueOf(types[i]);
				site.info = si;
				sites.add(site);
			}
		}
	}

	private void refreshRows() {
		rows.clear();
		// First pass: the fastest successful time per type, skipping -1; e.g. type 4 sites at 80,
		// -1 and 35 ms give 35.
		Map<Integer, Long> fastest = new HashMap<Integer, Long>();
		for (Site s : sites) {
			Long best = fastest.get(s.type);
			if (s.millis >= 0 && (best == null || s.millis < best)) {
				fastest.put(s.type, s.millis);
			}
		}
		for (Site s : sites) {
			// During a test the default is temporarily the site under test, so the check mark uses
			// the snapshot in originals to keep marking the real default.
			ServerInfo def = testing ? originals.get(s.type) : ServerInfoMgr.getInstance().getDefaultServerInfo(s.type);
			StringBuilder sb = new StringBuilder();
			// The check mark compares by reference, so it shows only when the default is the same
			// ServerInfo object stored in this site.
			sb.append(s.info == def ? "√ " : "   ").append('[').append(s.typeName).append("] ").append(s.info.getServerName())
					.append("  ").append(s.info.getUrl()).append("  ").append(s.result);
			// The fastest label appears only after a test, on each site whose time equals its
			// type's minimum, so a tie marks several sites.
			if (!testing && s.millis >= 0 && fastest.get(s.type) == s.millis) {
				sb.append("  最快");
			}
			rows.add(sb.toString());
		}
		if (sites.isEmpty()) {
			rows.add("没有可测速的站点");
		}
		// The null checks let refreshRows run before the views are bound.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (btn_test_speed != null) {
			btn_test_speed.setEnabled(!testing);
			btn_test_speed.setText(testing ? "正在测速…" : "重新测速");
		}
	}

	/** 依次测每个站点 */
	private void startTest() {
		// Does nothing while a test is running or when there is nothing to test.
		if (testing || sites.isEmpty()) {
			return;
		}
		originals.clear();
		// Each type's default is snapshotted once, before any is overwritten; a null default is
		// kept so endTest clears that type instead of setting it.
		for (Site s : sites) {
			if (!originals.containsKey(s.type)) {
				originals.put(s.type, ServerInfoMgr.getInstance().getDefaultServerInfo(s.type));
			}
			s.millis = -1;
			s.result = "等待测速";
		}
		testing = true;
		current = -1;
		// next() increments current first, so starting from -1 tests site 0.
		next();
	}

	private void next() {
		// With 3 sites, current reaching 3 ends the test.
		current++;
		if (current >= sites.size()) {
			endTest();
			return;
		}
		Site s = sites.get(current);
		s.result = "测速中…";
		refreshRows();
		// The ping goes to the type's default server, so the site is made default just before the
		// message is built.
		ServerInfoMgr.getInstance().setDefaultServerInfo(s.info);
		PingSiteTestSpeedMsg msg = new PingSiteTestSpeedMsg(this, null,
				ConnectionInfo.newConnectionInfoSockePost(s.type, false), EMsgLevel.normal, "ping_sitetestspeed", 0);
		msg.setListener(listener);
		// Recording the message lets the listener ignore replies to any message that is no longer
		// awaited.
		pending = msg;
		NetMsgQueuesProxy.getInstance().getQueues().addMsg(EMsgQueueType.foreground, msg);
	}

	/** 结束（或放弃）测速：恢复各类型原来的默认站点 */
	private void endTest() {
		// Clearing pending first makes any late reply or error be ignored.
		pending = null;
		testing = false;
		// Restores the default of every type in the snapshot; types that had none before are
		// cleared.
		for (Map.Entry<Integer, ServerInfo> e : originals.entrySet()) {
			if (e.getValue() != null) {
				ServerInfoMgr.getInstance().setDefaultServerInfo(e.getValue());
			} else {
				ServerInfoMgr.getInstance().clearDefaultServerInfo(e.getKey());
			}
		}
		originals.clear();
		refreshRows();
	}

	/** 设为该类型的默认站点并保存 */
	private void select(Site s) {
		// Refused during a test because the default is being swapped per site and endTest would
		// overwrite the choice.
		if (testing) {
			Sys.showMessage("正在测速，请稍候");
			return;
		}
		ServerInfoMgr.getInstance().setDefaultServerInfo(s.info);
		String url = s.info.getUrl();
		// Only types 1, 4, 8 and 18 write a preference; type 1 stores the URL and server name
		// joined by a comma and also calls AuthServerInfoUtils.save(), while other types only get
		// setDefaultServerInfo.
		if (s.type == 1) {
			Sys.setPreference("mf_system_data", "PRES_XML_AUTH_SITE_CLICK_URL", url + "," + s.info.getServerName());
			AuthServerInfoUtils.save();
		} else if (s.type == 4) {
			Sys.setPreference("mf_system_data", "PRES_SYS_HQ_SITE_URL", url);
		} else if (s.type == 8) {
			Sys.setPreference("mf_system_data", "PRES_SYS_JY_SITE_URL", url);
		} else if (s.type == 18) {
			Sys.setPreference("mf_system_data", "PRES_SYS_IACT_SITE_URL", url);
		}
		refreshRows();
		Sys.showMessage("已选择" + s.typeName + "：" + s.info.getServerName());
	}

	/**
	 * Leaving the page mid-test ends the test so the temporary default does not stay in effect.
	 */
	@Override
	public void stopTimers() {
		super.stopTimers();
		if (testing) {
			endTest();
		}
	}

	private class PingListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// Replies to other messages, or to a test already ended, are dropped.
			if (msg != pending) {
				return;
			}
			Site s = sites.get(current);
			// Time from the message's send time to now, clamped at 0; e.g. sent at 1000 and
			// answered at 1042 gives 42ms.
			s.millis = Math.max(0, System.currentTimeMillis() - msg.getSendTime());
			s.result = s.millis + "ms";
			next();
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base listener is called with false for bShowSysMessage; the text it returns goes
			// into the row.
			String text = super.onError(msg, false);
			// A failed site keeps millis -1 so it never counts as fastest, and the test moves on
			// to the next site instead of stopping.
			if (msg == pending) {
				Site s = sites.get(current);
				s.millis = -1;
				s.result = "失败（" + text + "）";
				next();
			}
			return text;
		}
	}
}
