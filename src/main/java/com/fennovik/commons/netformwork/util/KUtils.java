/*
 * Holds the latest 4-character check code in a public static field. Each codeGenerator call
 * overwrites it.
 */
package com.fennovik.commons.netformwork.util;

import java.security.SecureRandom;

/**
 * 校验码：codeGenerator() 生成新的随机校验码并存入 validateCode
 */
public class KUtils {

	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private static final SecureRandom random = new SecureRandom();

	public static String validateCode;

	public static void codeGenerator() {
		char[] code = new char[4];
		for (int i = 0; i < code.length; i++) {
			// CHARS has 32 characters, so there are 32^4 = 1,048,576 possible codes.
			code[i] = CHARS.charAt(random.nextInt(CHARS.length()));
		}
		validateCode = new String(code);
	}
}
