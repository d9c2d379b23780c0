/*
 * Plain holder for one left-menu entry. Each field starts as an empty string, false, zero or an
 * empty list. Callers fill the child list in place through getChildMenus, because the class has no
 * setter for it.
 */
package com.fennovik.androidpad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧菜单项：菜单 id、显示名称、子菜单，以及图标。
 * 子菜单列表从不为 null；hasChild 单独记录，电子签约这类动态菜单在子项查回之前子菜单为空。
 */
public class MenuModel {

	private String menuId = "";
	private String menuName = "";
	private boolean hasChild = false;
	/**
	 * Created with the model and never replaced, so a list reference taken from getChildMenus
	 * stays valid.
	 */
	private List<MenuModel> childMenus = new ArrayList<MenuModel>();
	private int normalIconId = 0;// 普通状态图标
	private int selIconId = 0;// 选中状态图标
	private String selIconName = "";// 选中状态图标的资源名

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	/** 子菜单；调用者可以直接增删其中的项 */
	public List<MenuModel> getChildMenus() {
		return childMenus;
	}

	public int getNormalIconId() {
		return normalIconId;
	}

	public void setNormalIconId(int normalIconId) {
		this.normalIconId = normalIconId;
	}

	/**
	 * Stays 0 until setSelIconId is called.
	 */
	public int getSelIconId() {
		return selIconId;
	}

	public void setSelIconId(int selIconId) {
		this.selIconId = selIconId;
	}

	public String getSelIconName() {
		return selIconName;
	}

	public void setSelIconName(String selIconName) {
		this.selIconName = selIconName;
	}
}
