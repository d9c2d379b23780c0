/*
 * Reads body fields in order from one little-endian ByteBuffer, whose position acts as the cursor.
 * Each getter advances the cursor by the bytes it consumes, so calls must follow the order in
 * which the fields were written.
 */
package com.fennovik.commons.netformwork.coder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 应答包体的顺序读取器，格式见 RequestCoder。读过包尾时抛出 BufferUnderflowException。
 */
public class ResponseDecoder {

	private final ByteBuffer buffer;

	public ResponseDecoder(byte[] data) {
		// A null body reads as empty, so the first getter throws BufferUnderflowException.
		buffer = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
	}

	public byte getByte() {
		return buffer.get();
	}

	public short getShort() {
		return buffer.getShort();
	}

	public int getInt() {
		return buffer.getInt();
	}

	public long getLong() {
		return buffer.getLong();
	}

	/** 以 0 字节结束的 UTF-8 字符串 */
	public String getString() {
		int start = buffer.position();
		int end = start;
		// The terminator is consumed as well, so the position ends just after it. Indexing
		// buffer.array() with start is valid because wrap gives an array offset of 0.
		while (buffer.get() != 0) {
			end++;
		}
		return new String(buffer.array(), start, end - start, StandardCharsets.UTF_8);
	}

	/** 定长 fixedLength 字节，到第一个 0 字节为止 */
	public String getString(int fixedLength) {
		byte[] b = new byte[fixedLength];
		buffer.get(b);
		int n = 0;
		while (n < fixedLength && b[n] != 0) {
			n++;
		}
		return new String(b, 0, n, StandardCharsets.UTF_8);
	}

	/** 以两个 0 字节结束的 UTF-16LE 字符串 */
	public String getUnicodeString() {
		StringBuilder sb = new StringBuilder();
		char c;
		// getChar follows the little-endian order set in the constructor, which matches UTF-16LE.
		while ((c = buffer.getChar()) != 0) {
			sb.append(c);
		}
		return sb.toString();
	}

	/** 定长 fixedLength 个 UTF-16 字符，到第一个 0 字符为止 */
	public String getUnicodeString(int fixedLength) {
		StringBuilder sb = new StringBuilder();
		boolean end = false;
		// All fixedLength characters are consumed even after a zero, so the position always moves
		// 2 × fixedLength bytes.
		for (int i = 0; i < fixedLength; i++) {
			char c = buffer.getChar();
			end |= c == 0;
			if (!end) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
