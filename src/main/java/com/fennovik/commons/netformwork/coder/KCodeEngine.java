/*
 * Builds request frames and parses response frames in the wire format given in the class comment,
 * using zlib to compress request bodies and inflate response bodies. encode writes a 36-byte
 * request header and the body into one little-endian buffer. decode checks the 17-byte response
 * header and returns the server version byte and the body, or throws ServerException when the
 * error number is non-zero. The session ID and the 16-byte random key are static, so every
 * instance made by create() shares them.
 */
package com.fennovik.commons.netformwork.coder;

import com.fennovik.commons.netformwork.ServerException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 消息帧的编码与解码。整数都是小端序。
 * <pre>
 * 请求帧：'K' 'C' | short 主功能号 | short 子功能号 | int 会话号 | int 命令版本 | byte 压缩 | byte 加密
 *        | byte[8] 客户标识 | long 发送随机ID | int 包体长度 | 包体
 * 应答帧：'K' 'C' | short 主功能号 | short 子功能号 | byte 服务器命令版本 | byte 压缩 | byte 加密
 *        | int 错误号 | int 包体长度 | 包体
 * </pre>
 * 压缩标识为 1 时包体是 zlib（Deflater）压缩的；加密标识只在帧头中传递，包体不加密。
 * 错误号不为 0 时包体是错误信息（ResponseDecoder.getUnicodeString 的格式）。
 */
public class KCodeEngine {

	public static final byte MAGIC_0 = 'K';
	public static final byte MAGIC_1 = 'C';
	/**
	 * 36 = 2 magic + 2 + 2 function numbers + 4 session + 4 version + 1 + 1 flags + 8 user ID + 8
	 * send ID + 4 body length.
	 */
	public static final int REQUEST_HEAD_LENGTH = 36;
	/**
	 * 17 = 2 magic + 2 + 2 function numbers + 1 version + 1 + 1 flags + 4 error number + 4 body
	 * length.
	 */
	public static final int RESPONSE_HEAD_LENGTH = 17;

	private static volatile int sessionID;

	/** 本进程的会话密钥，所有引擎共用 */
	private static final byte[] encryptKey = new byte[16];

	static {
		// Filled once when the class loads. getEncryptKey hands out copies, so callers cannot
		// change the shared key.
		new SecureRandom().nextBytes(encryptKey);
	}

	public static KCodeEngine create() {
		return new KCodeEngine();
	}

	public static void setSessionID(int id) {
		sessionID = id;
	}

	public int getSessionID() {
		return sessionID;
	}

	public byte[] getEncryptKey() {
		return encryptKey.clone();
	}

	/**
	 * The header carries the sessionID argument. The static field set by setSessionID is only read
	 * through getSessionID.
	 */
	public byte[] encode(short nMFuncNo, short nSFuncNo, int sessionID, int cmdVersion, byte bCompress,
			byte bEncrypt, byte[] userId, byte[] body, long sendUserId) {
		if (body == null) {
			body = new byte[0];
		}
		// Compression runs before allocation, so the buffer size and the length field both
		// describe the compressed body.
		if (bCompress == 1) {
			body = compress(body);
		}
		ByteBuffer b = ByteBuffer.allocate(REQUEST_HEAD_LENGTH + body.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put(MAGIC_0).put(MAGIC_1);
		b.putShort(nMFuncNo).putShort(nSFuncNo);
		b.putInt(sessionID).putInt(cmdVersion);
		b.put(bCompress).put(bEncrypt);
		byte[] id = new byte[8];
		if (userId != null) {
			// A user ID longer than 8 bytes is cut to 8. A shorter or null ID is padded with zero
			// bytes.
			System.arraycopy(userId, 0, id, 0, Math.min(8, userId.length));
		}
		b.put(id);
		b.putLong(sendUserId);
		b.putInt(body.length);
		b.put(body);
		return b.array();
	}

	/**
	 * @return {{服务器命令版本}, 包体}；帧不完整或无法解压时为 null
	 * @throws ServerException 服务器返回错误应答
	 */
	public byte[][] decode(byte[] raw) throws ServerException {
		if (raw == null || raw.length < RESPONSE_HEAD_LENGTH || raw[0] != MAGIC_0 || raw[1] != MAGIC_1) {
			return null;
		}
		ByteBuffer b = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
		// Skips the magic and both function numbers (2 + 2 + 2 bytes), which the response check
		// does not use.
		b.position(6);
		byte cmdServerVersion = b.get();
		byte bCompress = b.get();
		b.get(); // 加密标识
		int errorNo = b.getInt();
		int length = b.getInt();
		// The declared length must equal the bytes left exactly. For example, a 20-byte frame
		// passes only with length 3, and any extra or missing bytes give null.
		if (length < 0 || length != b.remaining()) {
			return null;
		}
		byte[] body = new byte[length];
		b.get(body);
		if (bCompress == 1) {
			body = decompress(body);
			if (body == null) {
				return null;
			}
		}
		// This check comes after decompression, so a compressed error text is inflated before it
		// is read as a Unicode string.
		if (errorNo != 0) {
			throw new ServerException(errorNo, new ResponseDecoder(body).getUnicodeString());
		}
		return new byte[][] { { cmdServerVersion }, body };
	}

	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return out.toByteArray();
	}

	/** 数据不完整时为 null */
	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					return null;
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			return null;
		} finally {
			inflater.end();
		}
		return out.toByteArray();
	}
}
