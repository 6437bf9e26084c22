package com.cymetix.function;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	/**
	 * Copies in 1024-byte chunks until read returns 0 or less. An IOException is printed and
	 * swallowed, and the method returns normally either way. Neither stream is closed here.
	 */
	public final static void copyFile(InputStream in, OutputStream out) {
		byte[] buf = new byte[1024];
		int count;
		try {
			while ((count = in.read(buf)) > 0) {
				out.write(buf, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
