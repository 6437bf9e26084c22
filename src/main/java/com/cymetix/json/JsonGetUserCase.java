/*
 * Parses a reply envelope whose "data" array holds user cases into GetUserCase objects in array
 * order. The envelope's "status" and "count" are copied into every item, so each item carries the
 * same values. A malformed reply or a missing "data" array gives an empty list, and a non-object
 * entry returns the items read before it.
 */
package com.cymetix.json;

import com.cymetix.entity.GetUserCase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserCase {

	public final static List<GetUserCase> JsongetUserCase(String JsonStr) {
		List<GetUserCase> list = new ArrayList<GetUserCase>();
		try {
			JSONObject JsonObj=new JSONObject(JsonStr);
			boolean status=JsonObj.optBoolean("status", false);
			int count=JsonObj.optInt("count", 0);
			JSONArray JsonArr=JsonObj.getJSONArray("data");
			for (int i = 0; i < JsonArr.length(); i++) {
				
				GetUserCase getUserCase=new GetUserCase();
				JSONObject JsonObj2 = JsonArr.getJSONObject(i);
				getUserCase.setId(JsonObj2.optInt("id", 0));
				getUserCase.setUid(JsonObj2.optInt("uid", 0));
				getUserCase.setPic_url(JsonObj2.optString("pic_url"));
				// time_add is read as an int with a default of 0 and passed to setTime.
				getUserCase.setTime(JsonObj2.optInt("time_add", 0));
				getUserCase.setTitle(JsonObj2.optString("title"));
				getUserCase.setCase_type_id(JsonObj2.optInt("case_type_id", 0));
				getUserCase.setReal_name(JsonObj2.optString("real_name"));
				getUserCase.setHead_img(JsonObj2.optString("head_img"));
				getUserCase.setCase_type(JsonObj2.optString("case_type"));
				getUserCase.setStatus(status);
				getUserCase.setCount(count);
				list.add(getUserCase);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
		}
		return list;
	}

}
