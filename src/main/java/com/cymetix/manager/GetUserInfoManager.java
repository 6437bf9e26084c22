/*
 * Reads and updates the user's profile through the http.php endpoint. getUserInfo posts the
 * request and hands the reply to JsonGetUserInfo. writeUserData packs the resume's basic fields
 * into one JSON string sent as "param". writeUserData2 sends a single field the same way. When the
 * server reports success, writeUserData2 updates Constant.checkUserLogin for "self_status" and
 * calls getUserInfo again with the shared refreshListener. A one-field edit therefore chains a
 * write reply into a fresh profile read.
 */
package com.cymetix.manager;

import android.os.Handler;
import android.util.Log;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserInfo;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoManager {

	private static final String tag = "GetUserInfoManager";
	/**
	 * Holds the most recent parsed result and is overwritten by every non-null reply.
	 */
	private static GetUserInfo mGetUserInfo;
	// writeUserData2刷新资料后回调(资料页显示新值)，可为null
	public static onDataListener refreshListener;

	public static void getUserInfo(String f, String uid, String username,
			String detail) {
		// Overload with no listener: the reply is parsed and stored, and no one is notified.
		getUserInfo(f, uid, username, detail, null);
	}

	// 获取到用户信息后回调listener(可为null)
	public static void getUserInfo(String f, String uid, String username,
			String detail, final onDataListener listener) {
		List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
		paramlist.add(new BasicNameValuePair("f", f));
		paramlist.add(new BasicNameValuePair("uid", uid));
		paramlist.add(new BasicNameValuePair("username", username));
		paramlist.add(new BasicNameValuePair("detail", detail));
		DataUtil.loadPost(new Handler(), paramlist,
				"http://www.recruit-portal.example/Api/http.php", new onDataListener() {

			@Override
			public void onCompleted(String result) {
				// A null reply is only logged; the listener is not called on this path, so a
				// caller waiting on it gets no callback.
				if (result == null) {
					Log.e(tag, "---------------" + result);
				} else {
					Log.e(tag, "---------------" + result);
					//获取结果了，这个时候开始解析json,返回的数据都放在GetUserInfo里面了，所以在这里只需要获取json即可
					mGetUserInfo = JsonGetUserInfo.jsonGetUserInfo(result);
					if (listener != null) {
						listener.onCompleted(result);
					}
				}
			}
		});
	}

	// 简历填写基本信息上传数据
	public static void writeUserData(String writeUserData, String uid,
			String head_img, String real_name, String gender,
			String job_objective, String salary_id, String city_id,
			String self_status, String edu_id, String job_year) {

		JSONObject ClientKey = new JSONObject();
		try {
			ClientKey.put("uid", uid);
			ClientKey.put("head_img", head_img);
			ClientKey.put("real_name", real_name);
			ClientKey.put("gender", gender);
			ClientKey.put("job_objective", job_objective);
			ClientKey.put("salary_id", salary_id);
			ClientKey.put("city_id", city_id);
			ClientKey.put("self_status", self_status);
			ClientKey.put("edu_id", edu_id);
			ClientKey.put("job_year", job_year);
			// String.valueOf on a JSONObject yields its compact JSON text. For example,
			// {"uid":"7","gender":"1",...}, with key order decided by JSONObject.
			String content = String.valueOf(ClientKey);
			Log.e(tag, "content----------" + content);
			List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
			// The operation name comes from the caller, and uid travels inside "param" rather than
			// as its own form field.
			paramlist.add(new BasicNameValuePair("f", writeUserData));
			paramlist.add(new BasicNameValuePair("param", content));

			DataUtil.loadPost(new Handler(), paramlist,
					"http://www.recruit-portal.example/Api/http.php", new onDataListener() {

				@Override
				public void onCompleted(String result) {
					if (result == null) {
						Log.e(tag, "---------------" + result);
					} else {
						Log.e(tag, "---------------" + result);
						try {
							JSONObject object = new JSONObject(result);
							// getBoolean throws when "status" is missing or not boolean, which
							// skips the log lines and only prints the exception.
							boolean status = object.getBoolean("status");
							String info = object.optString("info");
							Log.e(tag, "status---------------" + status);
							Log.e(tag, "info---------------" + info);

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	// 上传单个字段数据
		public static void writeUserData2(final String uid,final String setName,final String setValue) {
	
			JSONObject ClientKey = new JSONObject();
			try {
				ClientKey.put("uid", uid);
				// setName is used as the key. For example, ("7", "self_status", "x") sends
				// {"uid":"7","self_status":"x"}. A setName of "uid" would replace the uid value.
				ClientKey.put(setName, setValue);
				String content = String.valueOf(ClientKey);
				Log.e(tag, "content----------" + content);
				List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
				// The operation is fixed to "writeUserData" whatever field is sent.
				paramlist.add(new BasicNameValuePair("f", "writeUserData"));
				paramlist.add(new BasicNameValuePair("param", content));

				DataUtil.loadPost(new Handler(), paramlist,
						"http://www.recruit-portal.example/Api/http.php", new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e(tag, "---------------" + result);
						} else {
							Log.e(tag, "---------------" + result);
							try {
								JSONObject object = new JSONObject(result);
								boolean status = object.getBoolean("status");
								String info = object.optString("info");
								Log.e(tag, "status---------------" + status);
								Log.e(tag, "info---------------" + info);
								// refreshListener is read when the reply arrives, not when
								// writeUserData2 was called. A failed write (status false) neither
								// updates local state nor refreshes.
								if (status) {
									// 求职状态存在Constant.checkUserLogin里
									if (setName.equals("self_status")) {
										// Constant.checkUserLogin must already be set, since this
										// calls a setter on it.
										Constant.checkUserLogin.setSelf_status(setValue);
									}
									// 刷新Constant.getUserInfo，刷新后资料页显示新值
									getUserInfo("getUserInfo", uid, "", "1", refreshListener);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
}
