/*
 * Blocking HTTP calls over HttpURLConnection. post sends url-encoded UTF-8 form fields and returns
 * the reply body as text; getNetBitmap streams an image into the given file and decodes it at half
 * size through BitmapUtil. Both copy streams with FileUtil.copyFile, use the same timeout,
 * disconnect in finally, and turn an exception or a non-200 status into null.
 */
package com.cymetix.function;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 网络请求。用HttpURLConnection，所以遵守JVM的代理设置（http.proxyHost/http.proxyPort）
 */
public class HttpTools {

	/**
	 * In milliseconds, set both for connecting and for each read.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * 以表单(UTF-8)POST参数，返回服务器的回复文本；任何失败返回null
	 */
	public static String post(String url, List<? extends NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			// 拼接表单，null值按空串发送
			StringBuilder sb = new StringBuilder();
			if (params != null) {
				for (NameValuePair pair : params) {
					if (sb.length() > 0) sb.append('&');
					String value = pair.getValue() == null ? "" : pair.getValue();
					sb.append(URLEncoder.encode(pair.getName(), "UTF-8"));
					sb.append('=');
					sb.append(URLEncoder.encode(value, "UTF-8"));
				}
			}
			// Fixed-length streaming needs the exact byte count, so the body is built before the
			// connection opens; a null or empty list posts a zero-length body.
			byte[] body = sb.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(body.length);

			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();

			// Any other status, including 201 or 204, returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			FileUtil.copyFile(in, bos);
			in.close();
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	/**
	 * 下载图片到文件f再解码（与磁盘缓存同样缩小一半）；空地址或失败返回null
	 */
	public static Bitmap getNetBitmap(String url, File f) {
		// url must be non-null; an empty one returns null without connecting.
		if (url.length() == 0) return null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setInstanceFollowRedirects(true);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

			InputStream in = conn.getInputStream();
			OutputStream os = new FileOutputStream(f);
			// Closing in finally releases the file even when the copy throws, so the catch below
			// can delete it.
			try {
				FileUtil.copyFile(in, os);
			} finally {
				os.close();
				in.close();
			}
			// A download that saves but does not decode gives null and stays in the file.
			return BitmapUtil.getFileBitmap(f, 2);
		} catch (Exception e) {
			e.printStackTrace();
			// 不留下下载了一半的文件
			f.delete();
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}
}
