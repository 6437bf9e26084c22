/*
 * Posts a job offer to the http.php endpoint as a saveCompanyOffer request. The offer fields are
 * put into one JSON object, which is wrapped under the key "Person" and sent as "param". uid and
 * oid are sent as separate form fields. The reply's status and info are only logged, and there is
 * no listener, so callers learn nothing of the outcome.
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

public class SaveCompanyOfferManager {
	private final static String tag = "SaveCompanyOfferManager"; 
	public static void SaveCompanyOffer(//填写数据
			String title,//职位标题
			String offer_treatment,//招聘类型
			String iid1,//第一行业
			String iid2,//第二行业
			String iid3,//第三行业
			String department,//所属部门
			String work_id,//职业id
			String salary_min,//最小薪资
			String salary_max,//最大薪资
			String province_id,//省
			String city_id,//市
			String jobyear_id,//工龄
			String edu_id,//学历
			String address,//地址
			String mail_to,//接受地址
			String content,//职位描述
			String uid, //用户id
			String oid)//uid,oid

	{

		// Every value is a String, so each is sent as a JSON string, salaries included.
		// JSONObject.put with a null value removes the key, so null arguments are simply left out
		// of the payload.
		JSONObject ClientKey = new JSONObject();
		try {
			ClientKey.put("title", title);
			ClientKey.put("offer_treatment", offer_treatment);
			ClientKey.put("iid1", iid1);
			ClientKey.put("iid2", iid2);
			ClientKey.put("iid3", iid3);
			ClientKey.put("department", department);
			ClientKey.put("work_id", work_id);
			ClientKey.put("salary_min", salary_min);
			ClientKey.put("salary_max", salary_max);
			ClientKey.put("province_id", province_id);
			ClientKey.put("city_id", city_id);
			ClientKey.put("jobyear_id", jobyear_id);
			ClientKey.put("edu_id", edu_id);
			ClientKey.put("address", address);
			ClientKey.put("mail_to", mail_to);
			ClientKey.put("content", content);
			JSONObject Person = new JSONObject();
			// The result has the shape {"Person":{"title":...,"offer_treatment":...,...}}, with
			// the offer fields one level down.
			Person.put("Person", ClientKey);
			String content1 = String.valueOf(Person);
			List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
			paramlist.add(new BasicNameValuePair("f", "saveCompanyOffer"));
			// uid and oid are the only parameters not placed inside the "Person" object.
			paramlist.add(new BasicNameValuePair("uid", uid));
			paramlist.add(new BasicNameValuePair("oid", oid));
			paramlist.add(new BasicNameValuePair("param", content1));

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
							// getBoolean throws when "status" is missing or not boolean, and the
							// exception is only printed.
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
}
