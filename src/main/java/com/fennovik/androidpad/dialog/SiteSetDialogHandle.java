/*
 * Lists the server infos that ServerInfoMgr returns for argument 1 and marks the default one with
 * a check. When a row is tapped, it stores that site's URL and name as a preference, calls
 * AuthServerInfoUtils.save() and dismisses the hosting dialog, which must be a BaseDialog.
 */
package com.fennovik.androidpad.dialog;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.fennovik.androidpad.AuthServerInfoUtils;
import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.netformwork.ServerInfo;
import com.fennovik.commons.netformwork.ServerInfoMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点设置：列出认证站点，点选一个后记为所选站点并保存站点设置，然后关闭对话框
 */
public class SiteSetDialogHandle extends ADefaultViewHandle {

	@Override
	public void onBind(final IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		final List<ServerInfo> sites = ServerInfoMgr.getInstance().getServerInfos(1);
		ServerInfo current = ServerInfoMgr.getInstance().getDefaultServerInfo(1);
		List<String> names = new ArrayList<String>();
		for (ServerInfo site : sites) {
			// The mark is chosen by reference identity, so it appears only when
			// getDefaultServerInfo returns the very object held in the list. A row reads "√ ",
			// then the name, two spaces and the URL.
			names.add((site == current ? "√ " : "") + site.getServerName() + "  " + site.getUrl());
		}
		ListView list = (ListView) CA.getView("lv_site_set");
		list.setAdapter(new ArrayAdapter<String>(CA.getActivity(), android.R.layout.simple_list_item_1, names));
		// position indexes sites directly because names was filled in the same order, one row per
		// site.
		list.setOnItemClickListener((parent, view, position, id) -> {
			ServerInfo site = sites.get(position);
			// Stored as URL, comma, name: URL U and name N give "U,N".
			Sys.setPreference("mf_system_data", "PRES_XML_AUTH_SITE_CLICK_URL",
					site.getUrl() + "," + site.getServerName());
			AuthServerInfoUtils.save();
			((BaseDialog) context).dismiss();
		});
		Button close = (Button) CA.getView("btn_site_set_close");
		close.setOnClickListener(v -> ((BaseDialog) context).dismiss());
	}
}
