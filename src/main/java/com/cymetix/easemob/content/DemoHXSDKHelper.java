/*
 * Lazily created singleton holding the current chat account name. isLogined is true only when that
 * name is neither null nor empty.
 */
package com.cymetix.easemob.content;

import android.text.TextUtils;

/**
 * 聊天 SDK 帮助类：保存当前聊天账号名
 */
public class DemoHXSDKHelper {
	private static DemoHXSDKHelper instance = null;

	// 当前聊天账号名，未登录时为空
	private String hxId = null;

	/**
	 * Synchronized so that two threads cannot each create an instance.
	 */
	public static synchronized DemoHXSDKHelper getInstance() {
		if (instance == null) {
			instance = new DemoHXSDKHelper();
		}
		return instance;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getHXId() {
		return hxId;
	}

	/**
	 * 是否已登录聊天账号
	 */
	public boolean isLogined() {
		return !TextUtils.isEmpty(hxId);
	}
}
