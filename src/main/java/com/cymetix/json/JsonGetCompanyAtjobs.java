/*
 * Turns a reply object whose "atJobs" array lists job postings into a list of GetCompanyAtjobs,
 * one per entry in array order. Most reads are optional, with defaults of 0 or an empty string. A
 * malformed reply, a missing "atJobs" array, a non-object entry or an entry without "address"
 * makes the whole call return null rather than a partial list, so callers must check for null.
 */
package com.cymetix.json;

import com.cymetix.entity.GetCompanyAtjobs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetCompanyAtjobs {

	public final static List<GetCompanyAtjobs> Jsonzhiwei(String JsonStr) {
		List<GetCompanyAtjobs> list = new ArrayList<GetCompanyAtjobs>();
		try {
				
			JSONObject jsonObject=new JSONObject(JsonStr);
			JSONArray JsonArr=jsonObject.getJSONArray("atJobs");
			for (int i = 0; i < JsonArr.length(); i++) {
				GetCompanyAtjobs zhiwei=new GetCompanyAtjobs();
				JSONObject JsonObj2 = JsonArr.getJSONObject(i);
				zhiwei.setUid(JsonObj2.optInt("uid", 0));
				zhiwei.setOid(JsonObj2.optInt("oid", 0));
				zhiwei.setTitle(JsonObj2.optString("title"));
				zhiwei.setSalary_min(JsonObj2.optInt("salary_min"));
				zhiwei.setSalary_max(JsonObj2.optInt("salary_max"));
				zhiwei.setOffer_treatment(JsonObj2.optString("offer_treatment"));
				zhiwei.setCompany_name(JsonObj2.optString("company_name"));
				zhiwei.setCompany_name_short(JsonObj2.optString("company_name_short"));
				zhiwei.setContent(JsonObj2.optString("content"));
				zhiwei.setScope(JsonObj2.optString("scope"));
				zhiwei.setJobyear(JsonObj2.optString("jobyear"));
				zhiwei.setEdu(JsonObj2.optString("edu"));
				zhiwei.setCompany_config(JsonObj2.optString("company_config"));
				zhiwei.setCity(JsonObj2.optString("city"));
				// getString, unlike the opt reads around it, throws when "address" is absent;
				// control then goes to the catch and the entries already parsed are discarded.
				zhiwei.setAddress(JsonObj2.getString("address"));
				zhiwei.setCompany_logo(JsonObj2.optString("company_logo"));
				zhiwei
						.setCompany_jobname(JsonObj2
								.optString("company_jobname"));
				zhiwei.setCompany_person_name(JsonObj2
						.optString("company_person_name"));
				zhiwei.setCompany_tel(JsonObj2.optString("company_tel"));
				zhiwei.setCompany_about(JsonObj2.optString("company_about"));
				list.add(zhiwei);
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println(e);
			// Null replaces the partial list here, while an empty "atJobs" array still yields an
			// empty list.
			return null;
		}
		return list;
	}

}
