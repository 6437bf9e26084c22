/*
 * Maps image URLs to files in an images folder under the app cache directory, and creates the
 * folder when constructed.
 */
package com.cymetix.function;

import android.content.Context;

import java.io.File;

/**
 * 图片的磁盘缓存，文件放在应用的缓存目录下
 */
public class FileCache {

	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		if (!cacheDir.exists()) cacheDir.mkdirs();
	}

	/**
	 * url对应的缓存文件，文件名取url的hashCode，文件不一定存在
	 */
	public File getFile(String url) {
		// URLs with equal hashCode share one file.
		String filename = String.valueOf(url.hashCode());
		return new File(cacheDir, filename);
	}
}
