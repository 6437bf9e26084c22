/*
 * Parses a reply envelope whose "data" array lists resumes into GetUserResumeList objects kept in
 * array order. The envelope's "status" and "count" are stamped onto every item. Each item is also
 * written to the shared Constant.getUserResumeList right after it is added, so that field ends at
 * the last item parsed. A malformed reply or a missing "data" array yields an empty list, and a
 * non-object entry ends the loop and returns the items before it.
 */
package com.cymetix.json;

import android.util.Log;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserResumeList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserResumeList {

	public final static List<GetUserResumeList> jsonGetUserResumeList(
			String jsonStr) {
		List<GetUserResumeList> list = new ArrayList<GetUserResumeList>();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Read once from the envelope and reused for each item below; a missing key gives
			// false or 0.
			boolean status = jsonObject.optBoolean("status");
			int count = jsonObject.optInt("count");
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				GetUserResumeList getUserResumeList = new GetUserResumeList();
				JSONObject jsonObject1 = jsonArray.getJSONObject(i);
				getUserResumeList.setId(jsonObject1.optInt("id"));
				getUserResumeList.setUid(jsonObject1.optInt("uid"));
				getUserResumeList.setHead_img(jsonObject1.optString("head_img"));
				getUserResumeList
						.setReal_name(jsonObject1.optString("real_name"));
				getUserResumeList.setAge(jsonObject1.optInt("age"));
				// Gender is read as a string here, while age and the id fields are read as ints.
				getUserResumeList.setGender(jsonObject1.optString("gender"));
				getUserResumeList.setBirthday(jsonObject1.optInt("brithday"));
				getUserResumeList.setJob_year(jsonObject1.optString("job_year"));
				getUserResumeList
						.setProvince_id(jsonObject1.optInt("province_id"));
				getUserResumeList.setCity_id(jsonObject1.optInt("city_id"));
				getUserResumeList.setEdu_id(jsonObject1.optInt("edu_id"));
				getUserResumeList.setContent(jsonObject1.optString("content"));
				getUserResumeList.setIs_plus(jsonObject1.optInt("is_plus"));
				getUserResumeList.setTime_update(jsonObject1
						.optInt("time_update"));
				getUserResumeList.setWord_url(jsonObject1.optString("word_url"));
				getUserResumeList.setJob_objective(jsonObject1
						.optString("job_objective"));
				getUserResumeList.setEmail(jsonObject1.optString("email"));
				getUserResumeList.setSelf_status(jsonObject1
						.optString("self_status"));
				getUserResumeList.setSalary_id(jsonObject1.optInt("salary_id"));
				getUserResumeList.setTime_login(jsonObject1
						.optInt("time_login"));
				getUserResumeList.setUname(jsonObject1.optString("uname"));
				getUserResumeList.setMobile(jsonObject1.optString("mobile"));
				getUserResumeList.setProvice(jsonObject1.optString("provice"));
				getUserResumeList.setCity(jsonObject1.optString("city"));
				getUserResumeList.setEdu(jsonObject1.optString("edu"));
				getUserResumeList.setSalary(jsonObject1.optString("salary"));
				getUserResumeList.setStatus(status);
				getUserResumeList.setCount(count);
				list.add(getUserResumeList);
				// Updated after the add on every pass; an empty "data" array leaves the earlier
				// value in place.
				Constant.getUserResumeList = getUserResumeList;

			}

		} catch (JSONException e) {
			e.printStackTrace();
			// The list returned below still holds the items parsed before the error.
			Log.e("error-----------------", "" + e);
		}
		return list;

	}

}
