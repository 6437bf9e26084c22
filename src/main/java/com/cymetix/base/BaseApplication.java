/*
 * Keeps the running Application in a static field set in onCreate, and passes the chat user name
 * on to the DemoHXSDKHelper singleton.
 */
package com.cymetix.base;

import android.app.Application;

import com.cymetix.easemob.content.DemoHXSDKHelper;

public class BaseApplication extends Application {

	private static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	/**
	 * 保存聊天账号的用户名
	 */
	public void setUserName(String username) {
		DemoHXSDKHelper.getInstance().setHXId(username);
	}
}
