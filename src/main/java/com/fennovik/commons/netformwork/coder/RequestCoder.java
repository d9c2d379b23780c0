/*
 * Builds a request body in memory: each add call appends its bytes in call order. getData returns
 * a copy of everything written so far, and later adds do not change that copy.
 */
package com.fennovik.commons.netformwork.coder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 请求包体的写入器：字段按调用顺序写入，不带标记。整数为小端序。
 * <ul>
 * <li>字符串：UTF-8 字节，以一个 0 字节结束（null 写成空串）；</li>
 * <li>Unicode 字符串：UTF-16LE，以两个 0 字节结束；</li>
 * <li>定长字符串：正好 n 个字节的 UTF-8，不足补 0，超出截断；</li>
 * <li>缓冲区：short 长度，再跟字节。</li>
 * </ul>
 * ResponseDecoder 以同样的格式读出。
 */
public class RequestCoder {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void addByte(byte v) {
		out.write(v);
	}

	public void addShort(short v) {
		// Low byte first: 0x1234 is written as 0x34 and then 0x12.
		out.write(v & 0xFF);
		out.write((v >> 8) & 0xFF);
	}

	public void addInt32(int v) {
		for (int i = 0; i < 4; i++) {
			out.write((v >> (8 * i)) & 0xFF);
		}
	}

	public void addLong64(long v) {
		for (int i = 0; i < 8; i++) {
			out.write((int) (v >> (8 * i)) & 0xFF);
		}
	}

	/**
	 * @param unicode true 时写 Unicode 字符串（用于可能含中文的用户文字）
	 */
	public void addString(String s, boolean unicode) {
		if (s == null) {
			s = "";
		}
		// UTF_16LE writes no byte-order mark, so the reader can decode character pairs starting
		// from the first byte.
		byte[] b = s.getBytes(unicode ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_8);
		out.write(b, 0, b.length);
		out.write(0);
		if (unicode) {
			out.write(0);
		}
	}

	public void addString(String s, int fixedLength) {
		byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
		byte[] field = new byte[fixedLength];
		// Truncation counts bytes, so a multi-byte character can be cut. A negative fixedLength
		// makes the allocation above throw.
		System.arraycopy(b, 0, field, 0, Math.min(b.length, fixedLength));
		out.write(field, 0, fixedLength);
	}

	public void addBuffer(byte[] buffer) {
		if (buffer == null) {
			buffer = new byte[0];
		}
		// Lengths above 32767 wrap on the cast: a 40000-byte buffer is announced as -25536, while
		// all 40000 bytes still follow.
		addShort((short) buffer.length);
		out.write(buffer, 0, buffer.length);
	}

	public byte[] getData() {
		return out.toByteArray();
	}
}
