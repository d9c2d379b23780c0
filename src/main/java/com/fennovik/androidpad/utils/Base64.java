package com.fennovik.androidpad.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码，用于拼在网址中的参数。
 */
public class Base64 {

	private Base64() {
	}

	/**
	 * 文字按 UTF-8 取字节后做标准 Base64 编码（不换行）。null 为 ""。
	 */
	public static String base64encoders(String s) {
		if (s == null) {
			return "";
		}
		return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}
}
