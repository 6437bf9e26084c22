/*
 * Helpers for the screen height in pixels and for setting a view's layout size. getdes builds a
 * request signature: the MD5 of the parameter values joined in list order, names left out.
 */
package com.cymetix.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.security.MessageDigest;
import java.util.List;

import org.apache.http.NameValuePair;

public class Properties {

	/**
	 * 窗口可显示的高度(px)
	 */
	public static int getReallyShowWindowHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 设置View的宽高(px)，-1即MATCH_PARENT
	 */
	public static void setViewWidthAndHeight(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// A view with no parent yet has no params, so plain ViewGroup.LayoutParams are made.
		// setLayoutParams runs in both branches so the view requests a new layout.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(width, height);
		} else {
			lp.width = width;
			lp.height = height;
		}
		view.setLayoutParams(lp);
	}

	/**
	 * 请求签名：按顺序拼接各参数的值（null为空串），取MD5的小写十六进制
	 */
	public static String getdes(List<? extends NameValuePair> list) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair pair : list) {
			// Values are joined with no separator, so the value lists "ab","c" and "a","bc" give
			// the same digest. A null value adds nothing, just like an empty one.
			if (pair.getValue() != null) sb.append(pair.getValue());
		}
		return md5(sb.toString());
	}

	/**
	 * 32位小写md5
	 */
	public static String md5(String str) throws Exception {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] bytes = md.digest(str.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// The mask maps each byte to 0..255 for two lowercase hex digits, so 16 digest bytes
			// give 32 characters; 0x0f prints as 0f.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
