/*
 * Posts the resume's basic fields as separate form fields, under an operation name the caller
 * passes in "f". This differs from GetUserInfoManager.writeUserData, which packs the fields into
 * one JSON "param". The reply's status is kept in a static flag, and then the optional listener is
 * notified with the raw reply.
 */
package com.cymetix.manager;

import android.os.Handler;
import android.util.Log;

import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteUserDataManager {
	
	private static final String tag = "WriteUserDataManager";
	/**
	 * Shared by all calls. It stays false until a reply parses, and each parsed reply overwrites
	 * it.
	 */
	private static boolean status;

	// 保存结果要等回复到达：到达后(也包括null)回调listener(可为null)
	public static void writeUserData(String f, String uid, String head_img, String real_name, String edu_id,
			String job_year, String email, String job_objective, String city_id, String salary_id, String self_status, 
			String gender, final onDataListener listener) {
		
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();

		// f is taken from the caller, so the same field set can be sent under different operation
		// names.
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("head_img", head_img));
		paramList.add(new BasicNameValuePair("real_name", real_name));
		paramList.add(new BasicNameValuePair("edu_id", edu_id));
		paramList.add(new BasicNameValuePair("job_year", job_year));
		paramList.add(new BasicNameValuePair("email", email));
		paramList.add(new BasicNameValuePair("job_objective", job_objective));
		paramList.add(new BasicNameValuePair("city_id", city_id));
		paramList.add(new BasicNameValuePair("salary_id", salary_id));
		paramList.add(new BasicNameValuePair("self_status", self_status));
		paramList.add(new BasicNameValuePair("gender", gender));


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
						// optBoolean yields false when "status" is absent or not convertible, so a
						// reply without it records a failure.
						status = object.optBoolean("status");
						Log.e(tag, "status---------" + status);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The listener runs in every case, including null replies and JSON that failed to
				// parse, so it must check the result itself.
				if (listener != null) {
					listener.onCompleted(result);
				}

			}
		});

	}

}
