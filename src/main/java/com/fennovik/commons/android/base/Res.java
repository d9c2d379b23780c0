/*
 * Looks up resources by name with getIdentifier against the Application's own package, turning a
 * name into an id and then into a value. Every lookup goes through CA.getApplication, so
 * setApplication must have been called first.
 */
package com.fennovik.commons.android.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 按名字读应用的资源（只需 Application，任何 Activity 之前可用）。
 * getDimen 读 dimen（像素）或 integer 资源；名字不存在时 getString 返回 null，各 id 返回 0。
 */
public class Res {

	private static Context context() {
		return CA.getApplication();
	}

	private static int id(String name, String type) {
		Context c = context();
		// getIdentifier returns 0 when the name does not exist for that type; getDimen and
		// getString treat 0 as not found.
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}

	public static int getDimen(String name) {
		int id = id(name, "dimen");
		if (id != 0) {
			return context().getResources().getDimensionPixelSize(id);
		}
		// A name with no dimen resource is tried as an integer, so an integer resource of 8
		// returns 8 unscaled, while a dimen returns its size in pixels.
		id = id(name, "integer");
		return id == 0 ? 0 : context().getResources().getInteger(id);
	}

	public static String getString(String name) {
		int id = id(name, "string");
		return id == 0 ? null : context().getString(id);
	}

	public static String getString(int resId) {
		return context().getString(resId);
	}

	public static String[] getStringArray(String name) {
		// The array, drawable and color getters pass the id straight to Resources, which throws
		// Resources.NotFoundException for an unknown name.
		return context().getResources().getStringArray(id(name, "array"));
	}

	public static int[] getIntArray(String name) {
		return context().getResources().getIntArray(id(name, "array"));
	}

	public static Drawable getDrawable(String name) {
		return context().getResources().getDrawable(getDrawableID(name), null);
	}

	public static int getColor(String name) {
		return context().getResources().getColor(id(name, "color"), null);
	}

	public static int getID(String name) {
		return id(name, "id");
	}

	public static int getLayoutID(String name) {
		return id(name, "layout");
	}

	public static int getDrawableID(String name) {
		return id(name, "drawable");
	}
}
