package com.cymetix.function;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	/**
	 * Copies in 1024-byte chunks until read returns 0 or less. A read or write error is thrown
	 * to the caller, so a cut-off copy is not taken for a whole one. Neither stream is closed here.
	 */
	public final static void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[1024];
		int count;
		while ((count = in.read(buf)) > 0) {
			out.write(buf, 0, count);
		}
	}
}
