/*
 * Immutable menu entry: the constructor sets the id, title and icon, and only getters follow, so
 * an item never changes after it is created.
 */
package com.fennovik.androidpad.data;

import android.graphics.drawable.Drawable;

/**
 * 弹出操作菜单（QuickAction）的一项：编号、文字和图标（可为 null）。
 */
public class ActionItem {

	private int actionId;
	private String title;
	private Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
