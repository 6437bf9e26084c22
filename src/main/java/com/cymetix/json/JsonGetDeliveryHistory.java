/*
 * Parses a top-level JSON array of delivery-history entries, each describing a job and its
 * company, into GetDeliveryHistory objects kept in array order. Each entry is read field by field
 * into locals and then copied into a new object. Besides building the returned list, the loop
 * writes each finished object to the shared Constant.getDeliveryHistory, so after the call that
 * field holds the last entry parsed. On any parse error the entries read so far are returned,
 * never null.
 */
package com.cymetix.json;

import com.cymetix.entity.Constant;
import com.cymetix.entity.GetDeliveryHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetDeliveryHistory {
	public final static List<GetDeliveryHistory> jsonGetDeliveryHistory(String jsonStr){
		List<GetDeliveryHistory> list=new ArrayList<GetDeliveryHistory>();
		try {
			JSONArray JsonArr=new JSONArray(jsonStr);
			for (int i = 0; i < JsonArr.length(); i++) {
				JSONObject jsonObject=JsonArr.getJSONObject(i);
			    // uid and oid use the throwing getters, so an entry missing either one ends the
			    // loop there; for example, with three entries where the second lacks oid, the
			    // result holds only the first.
			    int  uid=jsonObject.getInt("uid");
			    String  oid=jsonObject.getString("oid");
			    String  title=jsonObject.optString("title");
			    String  province=jsonObject.optString("province");
			    String  city=jsonObject.optString("city");
			    String address=jsonObject.optString("address");
			    // Salaries are kept as strings, so a numeric value such as 5000 comes back from
			    // optString as "5000".
			    String  salary_min=jsonObject.optString("salary_min");
			    String  salary_max=jsonObject.optString("salary_max");
			    String  jobyear=jsonObject.optString("jobyear");
			    String  edu=jsonObject.optString("edu");
			    String  company_name=jsonObject.optString("company_name");
			    String  company_logo=jsonObject.optString("company_logo");
			    String  scope=jsonObject.optString("scope");
			    long    time_add=jsonObject.optLong("time_add");
			    String  company_jobname=jsonObject.optString("company_jobname");
			    String  company_person_name=jsonObject.optString("company_person_name");
			    String  company_tel=jsonObject.optString("company_tel");
			    String  company_tag_array=jsonObject.optString("com_tag_array");
			    String  product_type_array=jsonObject.optString("product_type_array");
	            String  content=jsonObject.optString("content");
	            int is_authenticate=jsonObject.optInt("is_authenticate");
	            String company_about=jsonObject.optString("company_about");
	            // The "hx_name" key feeds setHx_uname below; a missing key gives an empty string.
	            String hx_name=jsonObject.optString("hx_name");
	            GetDeliveryHistory  getDeliveryHistory=new GetDeliveryHistory();
	            getDeliveryHistory.setUid(uid);
	            getDeliveryHistory.setOid(oid);
	            getDeliveryHistory.setTitle(title);
	            getDeliveryHistory.setProvince(province);
	            getDeliveryHistory.setCity(city);
	            getDeliveryHistory.setSalary_min(salary_min);
	            getDeliveryHistory.setSalary_max(salary_max);
	            getDeliveryHistory.setJobyear(jobyear);
	            getDeliveryHistory.setEdu(edu);
	            getDeliveryHistory.setAddress(address);
	            getDeliveryHistory.setContent(content);
	            getDeliveryHistory.setCompany_name(company_name);
	            getDeliveryHistory.setCompany_logo(company_logo);
	            getDeliveryHistory.setTime_add(time_add);
	            getDeliveryHistory.setScope(scope);
	            getDeliveryHistory.setCompany_jobname(company_jobname);
	            getDeliveryHistory.setCompany_person_name(company_person_name);
	            getDeliveryHistory.setCompany_tel(company_tel);
	            getDeliveryHistory.setCom_tag_array(company_tag_array);
	            getDeliveryHistory.setProduct_type_array(product_type_array);
	            getDeliveryHistory.setCompany_about(company_about);
	            getDeliveryHistory.setHx_uname(hx_name);
	            getDeliveryHistory.setAuthenticate(is_authenticate);
	            
	            // Overwritten on every pass, before the add, so it tracks the latest completed
	            // entry; an empty array leaves it unchanged.
	            Constant.getDeliveryHistory=getDeliveryHistory;
	            list.add(getDeliveryHistory);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
		
	}

}
