package com.fennovik.androidpad.search;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the keyboard-elf databases: check whether a database file is present, and copy
 * a database bundled in the assets to the app's database directory.
 */
public class DbUtils {

	/**
	 * @param path full path of the database file
	 * @return true when the file exists and is not empty
	 */
	public static boolean checkDataBase(String path) {
		File file = new File(path);
		return file.isFile() && file.length() > 0;
	}

	/**
	 * Copies the asset assetName to outPath, creating the parent directory when needed. The asset is
	 * opened first, so a missing asset leaves no file behind; a copy that fails midway deletes its
	 * partial output.
	 * 
	 * @throws IOException when the asset is missing or the file cannot be written
	 */
	public static void copyDataBase(Context context, String assetName, String outPath) throws IOException {
		InputStream in = context.getAssets().open(assetName);
		File outFile = new File(outPath);
		try {
			File dir = outFile.getParentFile();
			if (dir != null && !dir.exists() && !dir.mkdirs()) {
				throw new IOException("cannot create " + dir);
			}
			OutputStream out = new FileOutputStream(outFile);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.flush();
			} catch (IOException e) {
				out.close();
				outFile.delete();
				throw e;
			}
			out.close();
		} finally {
			in.close();
		}
	}
}
