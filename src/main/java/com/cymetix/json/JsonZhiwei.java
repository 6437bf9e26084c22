/*
 * Parses a JSON response into a list of Zhiwei objects, one for each element of the "data" array,
 * copying the listed fields from each element. Every object is also given the response-level
 * "status" and "count". An empty "data" array gives an empty list, and any JSONException gives
 * null.
 */
package com.cymetix.json;

import com.cymetix.entity.Zhiwei;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonZhiwei {
	public static final List<Zhiwei> Jsonzhiwei(String JsonStr) {
		List<Zhiwei> list = new ArrayList<Zhiwei>();
		try {

			JSONObject JsonObj = new JSONObject(JsonStr);
			// Missing "status" defaults to false and missing "count" to 0. Both are read once and
			// then copied onto every item, so a caller can read them from any element.
			boolean status = JsonObj.optBoolean("status", false);
			int count = JsonObj.optInt("count", 0);
			// getJSONArray throws when "data" is absent or is not an array, so that case returns
			// null rather than an empty list.
			JSONArray JsonArr = JsonObj.getJSONArray("data");
			for (int i = 0; i < JsonArr.length(); i++) {
				Zhiwei zhiwei = new Zhiwei();
				JSONObject JsonObj2 = JsonArr.getJSONObject(i);
				zhiwei.setUid(JsonObj2.optString("uid")); // 职位信息
				// optInt falls back to 0 when the key is missing or not numeric, and the salary
				// fields below behave the same way. optString falls back to an empty string.
				zhiwei.setOid(JsonObj2.optInt("oid", 0)); // 具体职位ID
				zhiwei.setTitle(JsonObj2.optString("title"));// 职位标题
				zhiwei.setSalary_min(JsonObj2.optInt("salary_min")); // 最低月薪
				zhiwei.setSalary_max(JsonObj2.optInt("salary_max")); // 最高月薪
				zhiwei.setOffer_treatment(JsonObj2.optString("offer_treatment")); // 招聘类型
				zhiwei.setCompany_name(JsonObj2.optString("company_name"));// 公司全称
				zhiwei.setCompany_name_short(JsonObj2.optString("company_name_short"));// 公司简称
				zhiwei.setContent(JsonObj2.optString("content"));// 职位描述
				zhiwei.setScope(JsonObj2.optString("scope"));// 职位要求
				zhiwei.setJobyear(JsonObj2.optString("jobyear"));// 工龄
				zhiwei.setEdu(JsonObj2.optString("edu"));// 学历
				zhiwei.setCompany_config(JsonObj2.optString("company_config"));// 经营性质
				zhiwei.setCity(JsonObj2.optString("city"));// 城市
				// address is read with getString, unlike the other fields. An element without it
				// throws, and the whole call returns null, dropping items already parsed.
				zhiwei.setAddress(JsonObj2.getString("address"));// 地址
				zhiwei.setCompany_logo(JsonObj2.optString("company_logo"));// 公司图标
				zhiwei.setCompany_jobname(JsonObj2.optString("company_jobname"));// 职业类型
				zhiwei.setCompany_person_name(JsonObj2.optString("company_person_name"));
				zhiwei.setCompany_tel(JsonObj2.optString("company_tel"));
				zhiwei.setCompany_about(JsonObj2.optString("company_about"));

				zhiwei.setStatus(status);
				zhiwei.setCount(count);

				list.add(zhiwei);
			}

			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
		}
		// Only reached after a JSONException, so callers must tell null (a parse failure) apart
		// from an empty list.
		return null;

	}
}
