/*
 * Posts a username and password as a CheckUserLogin request to the http.php endpoint. The reply's
 * "status" is recorded in a static flag, the full reply goes to JsonCheckUserLogin, and then the
 * optional listener is notified. The login outcome exists only after the asynchronous reply
 * arrives, so callers that need it must pass a listener.
 */
package com.cymetix.manager;

import android.os.Handler;
import android.util.Log;

import com.cymetix.entity.CheckUserLogin;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonCheckUserLogin;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

	private static final String tag = "LoginManager";
	private static CheckUserLogin mCheckUserLogin;
	/**
	 * Shared by all calls; holds the status of the latest reply that parsed as a JSON object.
	 */
	private static boolean status;

	public static void checkUserLogin(String currentUsername,
			String currentPassword) {
		checkUserLogin(currentUsername, currentPassword, null);
	}

	// 登录结果要等回复到达：到达后(也包括null)回调listener(可为null)
	public static void checkUserLogin(String currentUsername,
			String currentPassword, final onDataListener listener) {

		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();

		paramList.add(new BasicNameValuePair("f", "CheckUserLogin"));
		paramList.add(new BasicNameValuePair("uname", currentUsername));
		paramList.add(new BasicNameValuePair("upwd", currentPassword));

		DataUtil.loadPost(new Handler(), paramList,
				"http://www.recruit-portal.example/Api/http.php", new onDataListener() {

			@Override
			public void onCompleted(String result) {
				if (result == null) {
					Log.e(tag, result + "");
				} else {
					Log.e(tag, result + "");
					try {
						JSONObject object = new JSONObject(result);
						// optBoolean gives false when "status" is missing or not convertible, so a
						// malformed reply reads as a failed login.
						status = object.optBoolean("status");
						Log.e(tag, "status---------" + status);
						//将返回的数据存进CheckUserLogin实体类中
						mCheckUserLogin=JsonCheckUserLogin.checkUserLogins(result);
						Log.e(tag, "status---------" + status);
					} catch (JSONException e) {
						e.printStackTrace();
						System.out.println(e);
					}
				}
				// Called for null replies and after parse failures too, so the listener must check
				// the result itself.
				if (listener != null) {
					listener.onCompleted(result);
				}

			}
		});

	}

}
