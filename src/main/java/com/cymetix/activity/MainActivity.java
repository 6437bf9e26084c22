/*
 * Builds the tabbed main screen. It publishes itself and its TabHost through static fields,
 * refreshes the stored login when s_status says the user is logged in, and then picks three tabs
 * by the type value in the T_TYPE preferences. Type "1" gets the 牛人/动态/我 set. Any other value,
 * including the default "0", gets the job set, where 动态 shows UnloginActivity to a logged-out
 * user.
 */
package com.cymetix.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import com.cymetix.base.BaseActivity;
import com.cymetix.manager.GetUserInfoManager;
import com.cymetix.manager.LoginManager;
import com.cymetix.tab.ActionActivity;
import com.cymetix.tab.CompanyActionActivity;
import com.cymetix.tab.CompanyInfoActivity;
import com.cymetix.tab.GerenActivity;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.tab.ZhiyeActivity;

/**
 * 主页面：按用户类型(T_TYPE)装入三个标签页，标签名为各页的类名
 */
public class MainActivity extends TabActivity {
	public static MainActivity instance;
	private TabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		instance = this;
		mTabHost = getTabHost();
		// Shared with every BaseActivity through a static field, so other screens can reach these
		// tabs.
		BaseActivity.mTabhost = mTabHost;
		SharedPreferences spf = getSharedPreferences("s_status", Context.MODE_PRIVATE);
		boolean status = spf.getBoolean("status", false);
		if (status) {
			// 已登录：刷新Constant中的用户数据
			String uname = spf.getString("uname", "");
			// Uses the overload without a listener, so no result is read here.
			LoginManager.checkUserLogin(uname, spf.getString("upwd", ""));
			GetUserInfoManager.getUserInfo("getUserInfo", "", uname, "1");
		}
		String type = getSharedPreferences("T_TYPE", Context.MODE_PRIVATE).getString("type", "0");
		if ("1".equals(type)) {
			addTab("牛人", ZhiyeActivity.class);
			addTab("动态", CompanyActionActivity.class);
			addTab("我", CompanyInfoActivity.class);
		} else {
			addTab("职位", ZhiweiActivity.class);
			addTab("动态", status ? ActionActivity.class : UnloginActivity.class);
			addTab("我", GerenActivity.class);
		}
	}

	/**
	 * The tag is the activity's full class name, so a tab can be found by its class.
	 */
	private void addTab(String label, Class<?> cls) {
		mTabHost.addTab(mTabHost.newTabSpec(cls.getName()).setIndicator(label)
				.setContent(new Intent(this, cls)));
	}
}
