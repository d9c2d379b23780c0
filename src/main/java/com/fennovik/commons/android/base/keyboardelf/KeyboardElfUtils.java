/*
 * Reads and writes the raw bytes of a KeyboardElfData, either from a file in the application's
 * private files directory or from a raw resource in the package. Each successful read replaces the
 * holder's whole array. I/O failures are logged and leave the holder's data unchanged, and save
 * overwrites the file.
 */
package com.fennovik.commons.android.base.keyboardelf;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 键盘精灵数据的读写：应用私有目录中的文件，或打包的 raw 资源
 */
public class KeyboardElfUtils {

	private static final String TAG = "KeyboardElf";

	public static boolean fileExist(String fileName) {
		return new File(CA.getApplication().getFilesDir(), fileName).exists();
	}

	public static void readFromFile(String fileName, KeyboardElfData data) {
		try (InputStream in = CA.getApplication().openFileInput(fileName)) {
			// The array is assigned only after readAllBytes has returned the whole content, so a
			// failure mid-read leaves data as it was.
			data.data = in.readAllBytes();
		} catch (IOException e) {
			Logger.getLogger().e(TAG, "read " + fileName + ": " + e.getMessage());
		}
	}

	/** 没有该 raw 资源时数据不变 */
	public static void readFromRes(String rawName, KeyboardElfData data) {
		int id = CA.getApplication().getResources().getIdentifier(rawName, "raw", CA.getApplication().getPackageName());
		if (id == 0) {
			return;
		}
		try (InputStream in = CA.getApplication().getResources().openRawResource(id)) {
			data.data = in.readAllBytes();
		} catch (IOException e) {
			Logger.getLogger().e(TAG, "read " + rawName + ": " + e.getMessage());
		}
	}

	public static void save(KeyboardElfData data, String fileName) {
		// Mode 0 is private mode, which replaces any existing file instead of appending to it.
		try (OutputStream out = CA.getApplication().openFileOutput(fileName, 0)) {
			out.write(data.data);
		} catch (IOException e) {
			Logger.getLogger().e(TAG, "save " + fileName + ": " + e.getMessage());
		}
	}
}
