/*
 * Shows the welcome layout and, after SPLASH_DISPLAY_LENGHT milliseconds, sends the user to one of
 * two screens based on a boolean kept in the private "pager" preferences file. On the first run
 * the flag is cleared and HomepagerActivity opens. On later runs MainActivity opens and, when the
 * chat helper reports a login, groups and conversations are loaded. Both branches finish this
 * activity, so Back does not return to it.
 */
package com.cymetix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.cymetix.base.BaseActivity;
import com.cymetix.easemob.content.DemoHXSDKHelper;

public class WelcomeActivity extends BaseActivity {
	private final int SPLASH_DISPLAY_LENGHT = 3000;
	private static final String tag = "WelcomeActivity";
	private SharedPreferences preferences;
	private Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);


		preferences = getSharedPreferences("pager", Context.MODE_PRIVATE);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				// A missing key reads as true, so a fresh install counts as the first start.
				if (preferences.getBoolean("firststart", true)) {
					editor = preferences.edit();
					editor.putBoolean("firststart", false);
					// commit writes synchronously, so the flag is already stored when the next
					// screen opens.
					editor.commit();
					Intent intent = new Intent();
					intent.setClass(WelcomeActivity.this,
							HomepagerActivity.class);
					startActivity(intent);
					finish();
				} else {
					Intent mainIntent = new Intent(WelcomeActivity.this,
							MainActivity.class);
					WelcomeActivity.this.startActivity(mainIntent);
					WelcomeActivity.this.finish();

					if (DemoHXSDKHelper.getInstance().isLogined()) {
						System.currentTimeMillis();
						EMGroupManager.getInstance().loadAllGroups();
						EMChatManager.getInstance().loadAllConversations();
					}
				}

			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	@Override
	public void processMessage(Message msg) {
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}

	/**
	 * Returns the installed versionName, or the Version_number_is_wrong string when the package
	 * lookup fails.
	 */
	private String getVersion() {
		String st = getResources().getString(
				R.string.Version_number_is_wrong);
		PackageManager pm = getPackageManager();
		try {
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
			st = packinfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return st;
	}
}
